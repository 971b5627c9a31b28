package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.monitorozas.MakUjszBf;

/**
 * MakUjszBfClient osztály. Kliens a MakUjszBf interfészm
 * eljárásainak hívására.
 */
public class MakUjszBfClient extends JdvBfClient implements MakUjszBf {

    /**
     * getMuaAdatok metódus. Kliens a getMuaAdatok metódus hívására.
     * @param mausorId
     * @return
     * @throws JdvBfException
     */
    public String getMuaAdatok(java.math.BigDecimal mausorId)throws JdvBfException {
        // request összeállítás //
        JdvBfRequest request=new JdvBfRequest();

        request.setInterfaceName(MakUjszBf.class.getName());
        // Method index 0 selects getMuaAdatok on the interface; the server side dispatches by this
        // number.
        request.setMethod(0);

       // The parameter array length must match the number of arguments of the called method.
       request.setParameters(new Object[1]);
       request.setParameter(0,mausorId);

        // request küldése és válasz fogadás ( ha van kliens szintű hiba exceptiont dobja)//
        JdvBfResponse response=getResponse(request);

        // response visszaadási értéke kiszedendő és konvertálandó a return értéket ellenőrizni kell !!!!!!//
        String retValue=(String)response.getReturnValue();

        // The value is cast unchecked, so a non-String reply fails with ClassCastException here.
        return retValue;
    }

    /**
     * muaRUjrafeldolgozas metódus. Kliens a muaRUjrafeldolgozas metódus hívására.
     * @param mausorId
     * @param sorszam
     * @throws JdvBfException
     */
    public void muaRUjrafeldolgozas(pelrerio.jdvt.util.JdvNumber mausorId,int sorszam)throws JdvBfException {
        // request összeállítás //
        JdvBfRequest request=new JdvBfRequest();

        request.setInterfaceName(MakUjszBf.class.getName());
        // Method index 1 selects muaRUjrafeldolgozas; it must match its position on the server
        // side.
        request.setMethod(1);

       request.setParameters(new Object[2]);
       request.setParameter(0,mausorId);
       // The int sorszam is passed into the Object array and so is sent boxed as an Integer.
       request.setParameter(1,sorszam);

        // request küldése és válasz fogadás ( ha van kliens szintű hiba exceptiont dobja)//
        JdvBfResponse response=getResponse(request);

        // response visszaadási értéke VOID ezért ellenőrizni kell//
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: "+response.getReturnValue().getClass().getName());
    }

}
