package pelrerio.ta2.nevesites.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.nevesites.Nevesites;

/**
 * This is the java class for the <b>Nevesites</b> JDV Business Facade.
 */
public class NevesitesClient
        extends JdvBfClient
        implements Nevesites {

    /**
     * getFelhasznaloNev
     * lekérdezi az érintett személy nevét
     * @param val a kód
     * @return a felhasznalo neve
     * @throws JdvBfException
     */
    public String getFelhasznaloNev(JdvNumber val)
            throws JdvBfException {
        // Each facade call builds a request from the interface name, a method index and a
        // positional parameter array, then casts the reply to the declared return type.
        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Nevesites.class.getName());
        // The index selects the method on the receiving side. Indices follow the declaration order
        // in Nevesites, so inserting or reordering methods there means renumbering every client
        // method.
        request.setMethod(0);

        // The array length must equal the method's parameter count before setParameter fills
        // position 0.
        request.setParameters(new Object[1]);
        request.setParameter(0, val);

        response = getResponse(request);

        // A null return value passes the cast as null. A non-String return value throws
        // ClassCastException here rather than JdvBfException.
        String retValue = (String) response.getReturnValue();

        return retValue;

    }

    /**
     * getUsernev
     * lekérdezi az érintett személy nevét
     * @param val a kód
     * @return a felhasznalo neve
     * @throws JdvBfException
     */
    public String getUsernev(JdvNumber val)
            throws JdvBfException {
        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Nevesites.class.getName());
        // Index 1 is the second method in Nevesites. It takes the same JdvNumber argument as index
        // 0 but is a separate call.
        request.setMethod(1);

        request.setParameters(new Object[1]);
        request.setParameter(0, val);

        response = getResponse(request);

        String retValue = (String) response.getReturnValue();

        return retValue;

    }

    /** getMepNev
      * lekérdezi az érintett személy nevét
      * @param val a mep_azon
      * @return mep_nev
      * @throws JdvBfException
      */
    public String getMepNev(String val)
            throws JdvBfException {

        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Nevesites.class.getName());
        // From here on the methods take a String key instead of a JdvNumber. The parameter's
        // runtime type must match what index 2 expects.
        request.setMethod(2);

        request.setParameters(new Object[1]);
        request.setParameter(0, val);

        response = getResponse(request);

        String retValue = (String) response.getReturnValue();

        return retValue;

    }

    /** getPztNev
      * lekérdezi az érintett személy nevét
      * @param val a mep_azon
      * @return pzt_nev
      * @throws JdvBfException
      */
    public String getPztNev(String val)
            throws JdvBfException {

        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Nevesites.class.getName());
        // Index 3 matches getPztNev's position in Nevesites.
        request.setMethod(3);

        request.setParameters(new Object[1]);
        request.setParameter(0, val);

        response = getResponse(request);

        String retValue = (String) response.getReturnValue();

        return retValue;

    }

    /** getJogcim
     * lekérdezi az érintett személy nevét
     * @param val a mep_azon
     * @return jogcim
     * @throws JdvBfException
     */
    public String getJogcim(String val)
            throws JdvBfException {

        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Nevesites.class.getName());
        // Index 4 matches getJogcim's position in Nevesites.
        request.setMethod(4);

        request.setParameters(new Object[1]);
        request.setParameter(0, val);

        response = getResponse(request);

        String retValue = (String) response.getReturnValue();

        return retValue;

    }

    /** getIktatasStatusz
    * lekérdezi az iktatás nevét
    * @param val a mep_azon
    * @return megnevezés
    * @throws JdvBfException
    */
    public String getIktatasStatusz(String val)
            throws JdvBfException {

        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Nevesites.class.getName());
        // Index 5 matches getIktatasStatusz's position in Nevesites.
        request.setMethod(5);

        request.setParameters(new Object[1]);
        request.setParameter(0, val);

        response = getResponse(request);

        String retValue = (String) response.getReturnValue();

        return retValue;

    }

    /** getTetelStatusz
    * lekérdezi a tétel nevét
    * @param val a mep_azon
    * @return megnevezés
    * @throws JdvBfException
    */
    public String getTetelStatusz(String val)
            throws JdvBfException {

        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Nevesites.class.getName());
        // Index 6 matches getTetelStatusz's position in Nevesites.
        request.setMethod(6);

        request.setParameters(new Object[1]);
        request.setParameter(0, val);

        response = getResponse(request);

        String retValue = (String) response.getReturnValue();

        return retValue;

    }

    /** getBszjAdatforrasTaj
    * lekérdez
    * @param val a mep_azon
    * @return megnevezés
    * @throws JdvBfException
    */
    public String getBszjAdatforrasTaj(String val)
            throws JdvBfException {

        JdvBfResponse response = null;

        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(Nevesites.class.getName());
        // Index 7 is the last method in Nevesites. A new method added to the interface would take
        // index 8.
        request.setMethod(7);

        request.setParameters(new Object[1]);
        request.setParameter(0, val);

        response = getResponse(request);

        String retValue = (String) response.getReturnValue();

        return retValue;

    }
}
