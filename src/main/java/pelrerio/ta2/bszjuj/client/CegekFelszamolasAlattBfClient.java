/*
 * Client side of CegekFelszamolasAlattBf. Each method packs its arguments into a JdvBfRequest
 * naming that interface and a fixed method number, sends it with the inherited getResponse, and
 * unwraps the reply. The two methods keep no state between calls, so they can be called in any
 * order.
 */
package pelrerio.ta2.bszjuj.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.CegekFelszamolasAlattBf;

import java.util.Vector;

public class CegekFelszamolasAlattBfClient extends JdvBfClient implements CegekFelszamolasAlattBf {

   public Vector getNyitottJogviszonyokLista( JdvNumber cegazonJv )
        throws JdvBfException
   {

      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName( CegekFelszamolasAlattBf.class.getName() );
      request.setMethod( 0 );
      request.setParameters( new Object[ 1 ] );
      request.setParameter( 0, cegazonJv );

      JdvBfResponse response = getResponse( request );
      // A null return value passes the cast and comes back as null; any other non-Vector result
      // throws ClassCastException.
      Vector retValue = (Vector) response.getReturnValue();

      return retValue;

   }

   public void updateLevelIktatoszam( JdvNumber levelId, String iktatoszam, JdvNumber modositoId )
        throws JdvBfException
   {

      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName( CegekFelszamolasAlattBf.class.getName() );
      request.setMethod( 1 );
      request.setParameters( new Object[ 3 ] );
      request.setParameter( 0, levelId );
      request.setParameter( 1, iktatoszam );
      request.setParameter( 2, modositoId );

      JdvBfResponse response = getResponse( request );
      if ( !response.isVoidReturnValue() )
         throw new JdvBfException( "Unexpected class of return value: " + response.getReturnValue().getClass().getName() );

   }

}
