/*
 * Client-side stubs for the Valaszido server commands. Each method builds a JdvBfRequest that
 * names the Valaszido interface, a fixed method index from 0 to 3 and a parameter array, then
 * blocks in getResponse until the answer arrives. The two void commands throw JdvBfException if
 * the reply carries a return value. The two lookup commands cast whatever comes back to
 * TesztekRec.
 */
package pelrerio.ta2.vteszt.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.vteszt.TesztekRec;
import pelrerio.ta2.vteszt.Valaszido;

/** Valaszido szerver-parancsainak hivasi client oldali kezelese. */
public class ValaszidoClient extends JdvBfClient implements Valaszido {

  /** Valaszido rekord letarolasa. */
  public void insert(TesztekRec teszt) throws JdvBfException {
    JdvBfRequest request=new JdvBfRequest(); // parancs:
    request.setInterfaceName(Valaszido.class.getName());
    // Index 0 is the store command; the array is sized to one before slot 0 is filled.
    request.setMethod(0);
    request.setParameters(new Object[1]);
    request.setParameter(0,teszt);
    JdvBfResponse response=getResponse(request); // responsehoz varas  
    // Any non-void reply is unexpected here and is reported with the class name of the returned
    // value.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: "+response.getReturnValue().getClass().getName());
    }  
  }
  
  /** Vonal-ellenorzes. */
  public void tesztVonal() throws JdvBfException {
    JdvBfRequest request=new JdvBfRequest(); // parancs:
    request.setInterfaceName(Valaszido.class.getName());
    request.setMethod(1);
    // The array is empty because the check sends no data; only the round trip matters to the
    // caller's timing.
    request.setParameters(new Object[0]);
    JdvBfResponse response=getResponse(request); // responsehoz varas  
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: "+response.getReturnValue().getClass().getName());
    }  
  }
  /** Teszt-TAJ szamra beolvasas. */
  public TesztekRec tesztTaj(String taj) throws JdvBfException {
    JdvBfRequest request=new JdvBfRequest(); // parancs:
    request.setInterfaceName(Valaszido.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[1]);
    request.setParameter(0,taj);
    JdvBfResponse response=getResponse(request); // responsehoz varas  
    // A null return passes through as null, while a value of any other type fails the cast with
    // ClassCastException.
    TesztekRec retValue=(TesztekRec)response.getReturnValue();
    return retValue;
  }
 /** Teszt-BSZJ szamra beolvasas. */
  public TesztekRec tesztBszj(String bszj) throws JdvBfException {
    JdvBfRequest request=new JdvBfRequest(); // parancs:
    request.setInterfaceName(Valaszido.class.getName());
    request.setMethod(3);
    request.setParameters(new Object[1]);
    request.setParameter(0,bszj);
    JdvBfResponse response=getResponse(request); // responsehoz varas  
    TesztekRec retValue=(TesztekRec)response.getReturnValue();
    return retValue;
  }
  
}
