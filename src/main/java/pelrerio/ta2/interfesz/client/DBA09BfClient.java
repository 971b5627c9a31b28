/*
 * Client-side stub for DBA09Bf: each method packs its arguments into a JdvBfRequest naming the
 * interface, a method index and positional parameters, sends it through getResponse and unwraps
 * the reply. The indices 0 and 1 and the parameter order must match what the server side
 * dispatches on. DBA09 uses these calls to check for duplicates and to build the output file.
 */
package pelrerio.ta2.interfesz.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.interfesz.DBA09Bf;
import pelrerio.ta2.interfesz.InterfeszSqlRec;

public class DBA09BfClient extends JdvBfClient implements DBA09Bf {

  public DBA09BfClient() {
    super();
  }


  // Ellenorzi, hogy az adott nevu fajlt feldolgoztak-e mar
  public boolean marFeldolgoztak(String fajlNev) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(DBA09Bf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[1]);
    request.setParameter(0, fajlNev);

    JdvBfResponse response = getResponse(request);
    // The reply is expected to carry a boolean; getResponse may throw JdvBfException, which DBA09
    // reports and treats as a reason to stop.
    boolean retValue = response.getBooleanReturnValue();
    return retValue;
  }



  // Letrehozza a valaszfajlt, es visszaadja a szerveroldali eleresi utjat.
  public String letrehozValaszFajl(FajlRec fajlRec, String inputFajlNev, String outputFajlNev, InterfeszSqlRec sqlRec) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName( DBA09Bf.class.getName() );
    request.setMethod( 1 );
    request.setParameters(new Object[4]);
    request.setParameter(0, fajlRec );
    request.setParameter(1, inputFajlNev );
    request.setParameter(2, outputFajlNev );
    request.setParameter(3, sqlRec );

    JdvBfResponse response = getResponse(request);
    // The server returns the path of the output file in its own file system, and DBA09 passes it
    // unchanged to fileDownLoad.
    String retValue = (String)response.getReturnValue();
    return retValue;
  }

}
