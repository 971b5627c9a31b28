package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32_C_Bf;

import java.util.Vector;

/**
 * Client stub for BSZJ_32_C_Bf. Method indexes 0 to 7 follow the method order here.
 * iktatoszamKeres and elerhetoseg are 3 and 4, not the 1 and 2 used in the other stubs.
 */
public class BSZJ_32_C_BfClient extends JdvBfClient implements BSZJ_32_C_Bf {

    @Override
    public boolean isTajSzam(String tajSzam, String nev) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0, tajSzam);
        request.setParameter(1, nev);

        JdvBfResponse response = getResponse(request);

        boolean retValue = response.getBooleanReturnValue();

        return retValue;
    }

    @Override
    public void bszjVisszavon(String bszjSzam, JdvNumber ugyfelId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[2]);
        request.setParameter(0, bszjSzam);
        request.setParameter(1, ugyfelId);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    @Override
    public void updateHibalistaDatumAlszam(String datum, String alszam, String hibalista) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(2);
        // The parameter order is datum, alszam, hibalista. Swapping the strings would not be
        // caught at compile time because all three are String.
        request.setParameters(new Object[3]);
        request.setParameter(0, datum);
        request.setParameter(1, alszam);
        request.setParameter(2, hibalista);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    @Override
    public Vector iktatoszamKeres(String ev, String iktatoszam, String ugyszam, JdvNumber ugyfelId, String nev,
                                  String cim, boolean kulonbozo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        // Index 3 is specific to this interface. Copying this method from another stub without
        // changing the index would invoke a different remote method.
        request.setMethod(3);
        request.setParameters(new Object[7]);
        request.setParameter(0, ev);
        request.setParameter(1, iktatoszam);
        request.setParameter(2, ugyszam);
        request.setParameter(3, ugyfelId);
        request.setParameter(4, nev);
        request.setParameter(5, cim);
        request.setParameter(6, kulonbozo);

        JdvBfResponse response = getResponse(request);

        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

    @Override
    public Vector elerhetoseg(JdvNumber ugyintezoId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[1]);
        request.setParameter(0, ugyintezoId);

        JdvBfResponse response = getResponse(request);

        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

    @Override
    public boolean updateTetelek(JdvNumber id, JdvNumber tetelId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[2]);
        request.setParameter(0, id);
        request.setParameter(1, tetelId);

        JdvBfResponse response = getResponse(request);

        // The meaning of the boolean is defined by the server. This stub only passes it on.
        boolean retValue = response.getBooleanReturnValue();

        return retValue;
    }

    @Override
    public void insertFigyelmeztetesek(String tipus, String iktatoszam, String ugyszam, String targy, JdvNumber id,
                                       String nev, String cim, String telefon, JdvNumber tetelId, String datum, JdvNumber userId,
                                       String megjegyzes, JdvNumber szint, String szoveg) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(6);
        // Fourteen positional slots must stay in step with the server's signature. Several
        // neighbouring parameters are Strings, so a misordering still compiles.
        request.setParameters(new Object[14]);
        request.setParameter(0, tipus);
        request.setParameter(1, iktatoszam);
        request.setParameter(2, ugyszam);
        request.setParameter(3, targy);
        request.setParameter(4, id);
        request.setParameter(5, nev);
        request.setParameter(6, cim);
        request.setParameter(7, telefon);
        request.setParameter(8, tetelId);
        request.setParameter(9, datum);
        request.setParameter(10, userId);
        request.setParameter(11, megjegyzes);
        request.setParameter(12, szint);
        request.setParameter(13, szoveg);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    @Override
    public JdvNumber insertFajl(String nev, String tipus, String utvonal, String leiras, String kiterjesztes,
                                String tartalom, String tipusKod, String tulajdonos, String datum, String megjegyzes,
                                String kod) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(7);
        // The file data goes as the String tartalom inside the same request as the metadata
        // fields.
        request.setParameters(new Object[11]);
        request.setParameter(0, nev);
        request.setParameter(1, tipus);
        request.setParameter(2, utvonal);
        request.setParameter(3, leiras);
        request.setParameter(4, kiterjesztes);
        request.setParameter(5, tartalom);
        request.setParameter(6, tipusKod);
        request.setParameter(7, tulajdonos);
        request.setParameter(8, datum);
        request.setParameter(9, megjegyzes);
        request.setParameter(10, kod);

        JdvBfResponse response = getResponse(request);

        // The server is expected to return a JdvNumber. Any other type fails here with
        // ClassCastException, and null is returned as is.
        JdvNumber retValue = (JdvNumber) response.getReturnValue();

        return retValue;
    }

}
