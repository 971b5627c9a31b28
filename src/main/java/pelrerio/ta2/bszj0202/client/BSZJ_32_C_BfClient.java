/*
 * Client-side stub for BSZJ_32_C_Bf, whose eight methods are numbered 0 to 7 in declaration order
 * and each sent as a JdvBfRequest through the inherited getResponse. The numbering differs from
 * the A and B clients: here iktatoszamKeres is method 3 and elerhetoseg is method 4, because
 * isTajSzam, bszjVisszavon and updateHibalistaDatumAlszam come first. Void methods reject any
 * returned value with JdvBfException, boolean methods read a primitive, and the Vector and
 * JdvNumber methods cast the raw return value.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_32_C_Bf;

import java.util.Vector;

public class BSZJ_32_C_BfClient extends JdvBfClient implements BSZJ_32_C_Bf {

    /**
     * Method 0 sends megyekod and bejelento as Strings and reads the result as a primitive
     * boolean.
     */
    @Override
    public boolean isTajSzam(String megyekod, String bejelento) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(0);
        request.setParameters(new Object[2]);
        request.setParameter(0, megyekod);
        request.setParameter(1, bejelento);

        JdvBfResponse response = getResponse(request);

        boolean retValue = response.getBooleanReturnValue();

        return retValue;
    }

    /**
     * Method 1 identifies the record only by table name and id; a response that carries a value is
     * rejected.
     */
    @Override
    public void bszjVisszavon(String iktatasTabla, JdvNumber id) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[2]);
        request.setParameter(0, iktatasTabla);
        request.setParameter(1, id);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    @Override
    public void updateHibalistaDatumAlszam(String bikId, String tabla, String alszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        // Method 2 adds alszam as slot 2 after bikId and tabla; like the other void calls, it must
        // get no value back.
        request.setMethod(2);
        // The parameter order is bikId, tabla, alszam. Swapping the strings would not be
        // caught at compile time because all three are String.
        request.setParameters(new Object[3]);
        request.setParameter(0, bikId);
        request.setParameter(1, tabla);
        request.setParameter(2, alszam);

        JdvBfResponse response = getResponse(request);

        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    @Override
    public Vector iktatoszamKeres(String mep, String foszam, String beerkezesDatum, JdvNumber bejelentoFoglalkoztato, String bikId,
                                  String tabla, boolean egyezesMinta) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        // Method 3 sends the same seven slots as method 1 of the A and B clients, with the boolean
        // match flag boxed in slot 6.
        request.setMethod(3);
        request.setParameters(new Object[7]);
        request.setParameter(0, mep);
        request.setParameter(1, foszam);
        request.setParameter(2, beerkezesDatum);
        request.setParameter(3, bejelentoFoglalkoztato);
        request.setParameter(4, bikId);
        request.setParameter(5, tabla);
        request.setParameter(6, egyezesMinta);

        JdvBfResponse response = getResponse(request);

        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

    @Override
    public Vector elerhetoseg(JdvNumber mepId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[1]);
        request.setParameter(0, mepId);

        JdvBfResponse response = getResponse(request);

        // A null result passes through; a non-Vector result throws ClassCastException, not
        // JdvBfException.
        Vector retValue = (Vector) response.getReturnValue();

        return retValue;
    }

    /**
     * Method 5 sends iktatasId in slot 0 and mepId in slot 1; both are JdvNumber, so swapping them
     * would still compile.
     */
    @Override
    public boolean updateTetelek(JdvNumber iktatasId, JdvNumber mepId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[2]);
        request.setParameter(0, iktatasId);
        request.setParameter(1, mepId);

        JdvBfResponse response = getResponse(request);

        boolean retValue = response.getBooleanReturnValue();

        return retValue;
    }

    @Override
    public void insertFigyelmeztetesek(String ugyintezoHh, String figyelmHh, String kod, String targyhonap, JdvNumber mepId,
                                       String alapTabla, String kodAlapTabla, String info, JdvNumber nyHozzId, String cetelekCkod, JdvNumber megyekod,
                                       String figyelmeztetesKod, JdvNumber iktatasId, String mezoNevek) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        request.setMethod(6);
        // Fourteen slots in argument order, mixing types: mepId is in slot 4, nyHozzId in slot 8,
        // megyekod in slot 10 and iktatasId in slot 12 as JdvNumber, and every other slot holds a
        // String.
        request.setParameters(new Object[14]);
        request.setParameter(0, ugyintezoHh);
        request.setParameter(1, figyelmHh);
        request.setParameter(2, kod);
        request.setParameter(3, targyhonap);
        request.setParameter(4, mepId);
        request.setParameter(5, alapTabla);
        request.setParameter(6, kodAlapTabla);
        request.setParameter(7, info);
        request.setParameter(8, nyHozzId);
        request.setParameter(9, cetelekCkod);
        request.setParameter(10, megyekod);
        request.setParameter(11, figyelmeztetesKod);
        request.setParameter(12, iktatasId);
        request.setParameter(13, mezoNevek);

        JdvBfResponse response = getResponse(request);

        // No value may come back; a returned object raises JdvBfException with its class name.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: "
                    + response.getReturnValue().getClass().getName());
        }

    }

    @Override
    public JdvNumber insertFajl(String szoveg, String azonosito, String irany, String tipus, String tableName,
                                String info, String cAblakId, String felhasznaloId, String filepath, String targyhonap,
                                String jelentestipus) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(BSZJ_32_C_Bf.class.getName());
        // Method 7 is the only call here that returns a JdvNumber; all eleven arguments are
        // Strings, so their slot order is not type-checked.
        request.setMethod(7);
        // The file data goes as the String szoveg inside the same request as the metadata
        // fields.
        request.setParameters(new Object[11]);
        request.setParameter(0, szoveg);
        request.setParameter(1, azonosito);
        request.setParameter(2, irany);
        request.setParameter(3, tipus);
        request.setParameter(4, tableName);
        request.setParameter(5, info);
        request.setParameter(6, cAblakId);
        request.setParameter(7, felhasznaloId);
        request.setParameter(8, filepath);
        request.setParameter(9, targyhonap);
        request.setParameter(10, jelentestipus);

        JdvBfResponse response = getResponse(request);

        // The raw result is cast to JdvNumber: null is returned as null, and any other type throws
        // ClassCastException.
        JdvNumber retValue = (JdvNumber) response.getReturnValue();

        return retValue;
    }

}
