/*
 * Client-side proxy for SzolgaltatottAdatokBf. Both methods send their arguments in a JdvBfRequest
 * with a fixed method index and parameter order, call getResponse, and cast the returned value.
 * The indexes and positions must match the receiving side.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.SzolgaltatottAdatokBf;
import pelrerio.ta2.kabacsa.SzolgaltatottAdatokRec;

public class SzolgaltatottAdatokBfClient extends JdvBfClient implements
         SzolgaltatottAdatokBf {

  public  SzolgaltatottAdatokRec szolgaltatottAdatokInsert(
        // INPUT
		  JdvNumber atiId,
		  JdvNumber sdaId,
		  boolean csoportos,
		  JdvDate datumTol,
		  JdvDate datumIg)
      throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzolgaltatottAdatokBf.class.getName());
    // Index 0 selects insert, with parameters atiId, sdaId, csoportos, datumTol and datumIg in
    // that order.
    request.setMethod(0);
    request.setParameters(new Object[5]);
    request.setParameter(0,atiId);
    request.setParameter(1,sdaId);
    // The primitive boolean is stored in the Object parameter array as a Boolean.
    request.setParameter(2,csoportos);
    request.setParameter(3,datumTol);
    request.setParameter(4,datumIg);

    JdvBfResponse response=getResponse(request);
    SzolgaltatottAdatokRec retValue = (SzolgaltatottAdatokRec) response.getReturnValue();
    return retValue;
  }

  public  java.util.Date[] getSzolgaltatottDatumTolIg(
        // INPUT
		  JdvNumber atiId)
      throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzolgaltatottAdatokBf.class.getName());
    // Index 1 selects the lookup of the date range for one atiId.
    request.setMethod(1);
    request.setParameters(new Object[1]);
    request.setParameter(0,atiId);

    JdvBfResponse response=getResponse(request);
    // The reply is cast to a java.util.Date array, not to JdvDate values.
    java.util.Date[] retValue = (java.util.Date[]) response.getReturnValue();
    return retValue;
  }

}
