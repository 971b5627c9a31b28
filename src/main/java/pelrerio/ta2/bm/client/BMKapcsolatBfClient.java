/*
 * Client-side stub for BMKapcsolatBf: each method packs its arguments into a JdvBfRequest and
 * passes it to the inherited getResponse. It then unpacks the JdvBfResponse. The interface name
 * and a numeric method index identify the target call.
 */
package pelrerio.ta2.bm.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.bm.BMKapcsolatBf;
import pelrerio.ta2.bm.BmAdatokRec;

public class BMKapcsolatBfClient extends JdvBfClient implements BMKapcsolatBf {

  public BMKapcsolatBfClient() {
    super();
  }


  public BmAdatokRec getBmAdatok(String tajSzam) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();

    request.setInterfaceName(BMKapcsolatBf.class.getName());
    // Index 0 selects getBmAdatok; rogzit uses 1.
    request.setMethod(0);

    // Sizes the argument array first, because setParameter fills it by position.
    request.setParameters(new Object[1]);
    request.setParameter(0, tajSzam);

    JdvBfResponse response = getResponse(request);

    // A reply of any other type fails this cast with ClassCastException; a null return value is
    // passed through as null.
    final BmAdatokRec retValue = (BmAdatokRec) response.getReturnValue();
    return retValue;
  }

  public void rogzit(String tajSzam, boolean isBmKKJelzesBekapcsolva, boolean isBmSzinkronJelzesBekapcsolva) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();

    request.setInterfaceName(BMKapcsolatBf.class.getName());
    request.setMethod(1);

    request.setParameters(new Object[3]);
    request.setParameter(0, tajSzam);
    // Both booleans are autoboxed to Boolean to fit the Object[] slots.
    request.setParameter(1, isBmKKJelzesBekapcsolva);
    request.setParameter(2, isBmSzinkronJelzesBekapcsolva);

    JdvBfResponse response = getResponse(request);

    // Any non-void reply becomes a JdvBfException naming the returned class.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " +
                               response.getReturnValue().getClass().getName());
    }
  }
}
