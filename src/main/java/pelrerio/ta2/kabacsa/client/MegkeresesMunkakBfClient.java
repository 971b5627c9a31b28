/*
 * Client-side proxy for the MegkeresesMunkakBf interface. Each method packs its arguments into a
 * JdvBfRequest under the interface name and a numeric method index, sends it through getResponse,
 * and casts the returned value to MegkeresesMunkakRec. The index and parameter positions form the
 * contract with the receiving side, so they must stay in step with it.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.MegkeresesMunkakBf;
import pelrerio.ta2.kabacsa.MegkeresesMunkakRec;

/**
 * Kliens oldali proxy a MegkeresesMunkakBf szerver oldali
 * funkcióinak eléréséhez.
 */
public class MegkeresesMunkakBfClient extends JdvBfClient implements
         MegkeresesMunkakBf {

  public  MegkeresesMunkakRec insertMegkeresesMunkak(
        // INPUT
		  JdvNumber sor,
		  String taj,
		  String hasznaltNev,
		  JdvNumber letrehozo,
		  String vanAdat,
		  JdvNumber atiId)
      throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(MegkeresesMunkakBf.class.getName());
    // Index 0 selects insert; the six parameters go in the declared order, sor through atiId.
    request.setMethod(0);
    request.setParameters(new Object[6]);
    request.setParameter(0,sor);
    request.setParameter(1,taj);
    request.setParameter(2,hasznaltNev);
    request.setParameter(3,letrehozo);
    request.setParameter(4,vanAdat);
    request.setParameter(5,atiId);

    // getResponse performs the call; its JdvBfException propagates to the caller unchanged.
    JdvBfResponse response=getResponse(request);
    MegkeresesMunkakRec retValue = (MegkeresesMunkakRec) response.getReturnValue();
    return retValue;
  }

  public  MegkeresesMunkakRec deleteMegkeresesMunkak(
        // INPUT
		  JdvNumber id)
      throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(MegkeresesMunkakBf.class.getName());
    // Index 1 selects delete, which still returns a record rather than nothing.
    request.setMethod(1);
    request.setParameters(new Object[1]);
    request.setParameter(0,id);

    JdvBfResponse response=getResponse(request);
    MegkeresesMunkakRec retValue = (MegkeresesMunkakRec) response.getReturnValue();
    return retValue;
  }

  public  MegkeresesMunkakRec getMegkeresesMunkak(
        // INPUT
		  JdvNumber id)
      throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(MegkeresesMunkakBf.class.getName());
    // Index 2 selects the lookup by id.
    request.setMethod(2);
    request.setParameters(new Object[1]);
    request.setParameter(0,id);

    JdvBfResponse response=getResponse(request);
    MegkeresesMunkakRec retValue = (MegkeresesMunkakRec) response.getReturnValue();
    return retValue;
  }

}
