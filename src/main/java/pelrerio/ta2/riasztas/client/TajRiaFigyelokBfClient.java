/*
 * A client-side proxy for TajRiaFigyelokBf, following the same request pattern: the interface
 * name, a fixed method index (0 get, 1 insert, 2 update, 3 delete) and one argument, which is
 * either a record or an id. Each call is sent through the inherited getResponse. The three
 * record-returning methods cast the reply to TajRiaFigyelokRec, and the delete expects a void
 * reply. RIA02_1 uses the get, insert and update calls.
 */
package pelrerio.ta2.riasztas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.riasztas.TajRiaFigyelokBf;
import pelrerio.ta2.riasztas.TajRiaFigyelokRec;

public class TajRiaFigyelokBfClient extends JdvBfClient
  implements TajRiaFigyelokBf {

  public TajRiaFigyelokRec getTajRiaFigyelokRec(JdvNumber id)
    throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(TajRiaFigyelokBf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[1]);
    // The id is sent as the only parameter; the record that comes back is cast without checking.
    request.setParameter(0, id);

    JdvBfResponse response = getResponse(request);
    TajRiaFigyelokRec retValue =
      (TajRiaFigyelokRec) response.getReturnValue();

    return retValue;
  }

  public TajRiaFigyelokRec insertRec(TajRiaFigyelokRec rec)
    throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(TajRiaFigyelokBf.class.getName());
    // Index 1 must correspond to insertRec on the receiving side; a mismatch would silently run a
    // different operation.
    request.setMethod(1);
    request.setParameters(new Object[1]);
    request.setParameter(0, rec);

    JdvBfResponse response = getResponse(request);
    TajRiaFigyelokRec retValue =
      (TajRiaFigyelokRec) response.getReturnValue();

    return retValue;
  }

  public TajRiaFigyelokRec updateRec(TajRiaFigyelokRec rec)
    throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(TajRiaFigyelokBf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[1]);
    request.setParameter(0, rec);

    JdvBfResponse response = getResponse(request);
    TajRiaFigyelokRec retValue =
      (TajRiaFigyelokRec) response.getReturnValue();

    return retValue;
  }

  public void deleteRec(JdvNumber id) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(TajRiaFigyelokBf.class.getName());
    request.setMethod(3);
    request.setParameters(new Object[1]);
    request.setParameter(0, id);

    JdvBfResponse response = getResponse(request);

    // A delete that returns anything other than void is reported as a JdvBfException carrying the
    // returned class name.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: "
        + response.getReturnValue().getClass().getName());
    }
  }
}
