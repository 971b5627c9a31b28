/*
 * Client-side stub for InterfeszMenuBf that turns each call into a JdvBfRequest carrying the
 * interface name, a method index and an array of positional parameters, then sends it through
 * getResponse. The indices run 0 to 5 in this order: insert, update, delete and get for an
 * interface record, then insert and delete for an outgoing-data row. Methods that return a record
 * cast the reply to InterfeszMenuRec or KimenoAdatokRec. Void methods throw JdvBfException if the
 * server sends any value back. Reordering indices or parameters breaks the match with the
 * server-side dispatch.
 */
package pelrerio.ta2.interfesz.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.interfesz.InterfeszMenuBf;
import pelrerio.ta2.interfesz.InterfeszMenuRec;
import pelrerio.ta2.interfesz.KimenoAdatokRec;

public class InterfeszMenuBfClient extends JdvBfClient implements InterfeszMenuBf {

  public InterfeszMenuBfClient() {
    super();
  }







  /**
   * Sends the new record's fields in slots 0 to 5 and returns the record the server stores;
   * letrehozo fills slot 4 and tnu slot 5.
   */
  public InterfeszMenuRec insertInterfeszMenu(String alkalmazas, String eljaras, String input, String jelszo, JdvNumber letrehozo, String tnu) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(InterfeszMenuBf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[6]);
    request.setParameter(0, alkalmazas);
    request.setParameter(1, eljaras);
    request.setParameter(2, input);
    request.setParameter(3, jelszo);
    request.setParameter(4, letrehozo);
    request.setParameter(5, tnu);
    JdvBfResponse response = getResponse(request);
    InterfeszMenuRec retValue = (InterfeszMenuRec)response.getReturnValue();
    return retValue;
  }






  /**
   * Method 1 sends the id, the new input and jelszo, the caller's elozoModosito and
   * elozoModositasIdo, then the new modosito and tnu, in that order across seven slots.
   */
  public InterfeszMenuRec updateInterfeszMenu(JdvNumber id, String input, String jelszo, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvNumber modosito, String tnu) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(InterfeszMenuBf.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[7]);
    request.setParameter(0, id);
    request.setParameter(1, input);
    request.setParameter(2, jelszo);
    request.setParameter(3, elozoModosito);
    request.setParameter(4, elozoModositasIdo);
    request.setParameter(5, modosito);
    request.setParameter(6, tnu);
    JdvBfResponse response = getResponse(request);
    InterfeszMenuRec retValue = (InterfeszMenuRec)response.getReturnValue();
    return retValue;
  }






  /**
   * Method 2. jovahagyva is sent as a boxed Boolean in slot 4. Any non-void reply is treated as a
   * protocol error.
   */
  public void deleteInterfeszMenu(JdvNumber id, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvNumber modosito, boolean jovahagyva) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(InterfeszMenuBf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[5]);
    request.setParameter(0, id);
    request.setParameter(1, elozoModosito);
    request.setParameter(2, elozoModositasIdo);
    request.setParameter(3, modosito);
    request.setParameter(4, jovahagyva);
    JdvBfResponse response = getResponse(request);
    if (!response.isVoidReturnValue()) throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
  }






  /**
   * Method 3 fetches a single interface record by id; the reply is cast to InterfeszMenuRec, so a
   * reply of any other type fails with ClassCastException.
   */
  public InterfeszMenuRec getInterfeszMenu(JdvNumber id) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(InterfeszMenuBf.class.getName());
    request.setMethod(3);
    request.setParameters(new Object[1]);
    request.setParameter(0, id);
    JdvBfResponse response = getResponse(request);
    InterfeszMenuRec retValue = (InterfeszMenuRec)response.getReturnValue();
    return retValue;
  }






  /**
   * Method 4 adds one row of outgoing data, numbered by sorszam, linked to the interface through
   * intId, and returns the stored row.
   */
  public KimenoAdatokRec insertKimenoAdatok(JdvNumber sorszam, String adat, JdvNumber intId) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(InterfeszMenuBf.class.getName());
    request.setMethod(4);
    request.setParameters(new Object[3]);
    request.setParameter(0, sorszam);
    request.setParameter(1, adat);
    request.setParameter(2, intId);
    JdvBfResponse response = getResponse(request);
    KimenoAdatokRec retValue = (KimenoAdatokRec)response.getReturnValue();
    return retValue;
  }






  /**
   * Method 5 deletes one outgoing-data row by id, with the same void-reply check as
   * deleteInterfeszMenu.
   */
  public void deleteKimenoAdatok(JdvNumber id) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(InterfeszMenuBf.class.getName());
    request.setMethod(5);
    request.setParameters(new Object[1]);
    request.setParameter(0, id);
    JdvBfResponse response = getResponse(request);
    if (!response.isVoidReturnValue()) throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
  }

}
