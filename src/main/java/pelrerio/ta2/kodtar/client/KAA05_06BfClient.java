package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.KAA05_06Bf;
import pelrerio.ta2.kodtar.MepInfo;
import pelrerio.ta2.kodtar.MepRec;

/**
 * Client-side proxy for KAA05_06Bf: each method packs its arguments into a JdvBfRequest tagged
 * with the interface name and a method index, sends it through getResponse, and unwraps the
 * result. The index and the parameter positions are the whole contract with the receiving side, so
 * reordering methods or arguments here breaks calls without any compile error.
 */
public class KAA05_06BfClient extends JdvBfClient implements pelrerio.ta2.kodtar.KAA05_06Bf
{
    public KAA05_06BfClient()
    {
    }
    
    public pelrerio.ta2.kodtar.MepInfo getMepInfo(JdvNumber id)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        // Index 0 selects getMepInfo; indexes run 0 to 8 in declaration order and must stay in
        // step with whatever dispatches them.
        request.setMethod(0);
        // The array length must equal the number of setParameter calls, since each slot is filled
        // by position.
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        JdvBfResponse response = getResponse(request);
        // The cast throws ClassCastException rather than JdvBfException if the response carries
        // some other type; a null return value passes through as null.
        MepInfo retValue = (MepInfo)response.getReturnValue();
        return retValue;
    }
    
    public MepRec insertMep(String tipus, String kod, String nev, String leiras,
                            String cim, String irsz, String varos,
                            String utca, String hazszam, JdvDate ervKezd,
                            JdvDate ervVege, JdvNumber prtId)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        request.setMethod(1);
        // Twelve slots, filled in the same order as the method signature, so ervKezd is slot 9 and
        // prtId is slot 11.
        request.setParameters(new Object[12]);
        request.setParameter(0, tipus);
        request.setParameter(1, kod);
        request.setParameter(2, nev);
        request.setParameter(3, leiras);
        request.setParameter(4, cim);
        request.setParameter(5, irsz);
        request.setParameter(6, varos);
        request.setParameter(7, utca);
        request.setParameter(8, hazszam);
        request.setParameter(9, ervKezd);
        request.setParameter(10, ervVege);
        request.setParameter(11, prtId);
        JdvBfResponse response = getResponse(request);
        MepRec retValue = (MepRec)response.getReturnValue();
        return retValue;
    }
    
    public MepRec updateMep(JdvNumber id, String tipus, String kod, String nev,
                            String leiras, String cim, String irsz,
                            String varos, String utca, String hazszam,
                            JdvNumber prtId, JdvDate ervKezd, JdvNumber verzio,
                            JdvDateTime modositasIdo, JdvNumber modositoId,
                            JdvDate ervVege)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        request.setMethod(2);
        // Sixteen slots. The order here differs from insertMep: prtId sits at slot 10 before
        // ervKezd at 11, and ervVege comes last at 15.
        request.setParameters(new Object[16]);
        request.setParameter(0, id);
        request.setParameter(1, tipus);
        request.setParameter(2, kod);
        request.setParameter(3, nev);
        request.setParameter(4, leiras);
        request.setParameter(5, cim);
        request.setParameter(6, irsz);
        request.setParameter(7, varos);
        request.setParameter(8, utca);
        request.setParameter(9, hazszam);
        request.setParameter(10, prtId);
        request.setParameter(11, ervKezd);
        // verzio, modositasIdo and modositoId travel with every changing call, which lets the
        // receiving side compare them against the stored record.
        request.setParameter(12, verzio);
        request.setParameter(13, modositasIdo);
        request.setParameter(14, modositoId);
        request.setParameter(15, ervVege);
        JdvBfResponse response = getResponse(request);
        MepRec retValue = (MepRec)response.getReturnValue();
        return retValue;
    }
    
    public MepRec Ervenytelenites(JdvNumber id, JdvNumber verzio,
                                  JdvDateTime modositasIdo, JdvDate ervVege,
                                  JdvNumber modositoId, JdvNumber prtId)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        request.setMethod(3);
        // Six slots; ervVege is slot 3 here, between modositasIdo and modositoId.
        request.setParameters(new Object[6]);
        request.setParameter(0, id);
        request.setParameter(1, verzio);
        request.setParameter(2, modositasIdo);
        request.setParameter(3, ervVege);
        request.setParameter(4, modositoId);
        request.setParameter(5, prtId);
        JdvBfResponse response = getResponse(request);
        MepRec retValue = (MepRec)response.getReturnValue();
        return retValue;
    }
    
    public void deleteMep(JdvNumber id, JdvNumber verzio, JdvNumber modositoId,
                          JdvDateTime modositasIdo)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[4]);
        request.setParameter(0, id);
        request.setParameter(1, verzio);
        request.setParameter(2, modositoId);
        request.setParameter(3, modositasIdo);
        JdvBfResponse response = getResponse(request);
        // A void call must come back marked void; any value returned instead is reported as a
        // JdvBfException naming its class.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    public void jovahagyas(JdvNumber id, JdvDate ervKezd, Boolean jovahagyva,
                           JdvNumber modositoId, JdvDateTime modositasIdo,
                           JdvNumber verzio, JdvNumber prtId)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        request.setMethod(5);
        // jovahagyas and elutasitas send the same seven slots in the same order and differ only in
        // method index, 5 or 6.
        request.setParameters(new Object[7]);
        request.setParameter(0, id);
        request.setParameter(1, ervKezd);
        request.setParameter(2, jovahagyva);
        request.setParameter(3, modositoId);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, verzio);
        request.setParameter(6, prtId);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    public void elutasitas(JdvNumber id, JdvDate ervKezd, Boolean jovahagyva,
                           JdvNumber modositoId, JdvDateTime modositasIdo,
                           JdvNumber verzio, JdvNumber prtId)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        request.setMethod(6);
        request.setParameters(new Object[7]);
        request.setParameter(0, id);
        request.setParameter(1, ervKezd);
        request.setParameter(2, jovahagyva);
        request.setParameter(3, modositoId);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, verzio);
        request.setParameter(6, prtId);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
    
    public boolean Egyediseg(String kod, JdvDate ervKezd)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        request.setMethod(7);
        request.setParameters(new Object[2]);
        request.setParameter(0, kod);
        request.setParameter(1, ervKezd);
        JdvBfResponse response = getResponse(request);
        // Read through getBooleanReturnValue instead of a cast, because the result is the
        // primitive boolean.
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }
    
    public String getMessage(String kod)
        throws JdvBfException
    {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(pelrerio.ta2.kodtar.KAA05_06Bf.class.getName());
        request.setMethod(8);
        request.setParameters(new Object[1]);
        request.setParameter(0, kod);
        JdvBfResponse response = getResponse(request);
        String retValue = (String)response.getReturnValue();
        return retValue;
    }
}
