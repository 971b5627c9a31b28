/*
 * Client side of OsszeferhetetlenJogcimekBf: one query and two void updates, numbered 0 to 2. Each
 * is built as its own JdvBfRequest and sent through the inherited getResponse. The query reads a
 * primitive boolean from the reply, while the update calls only check that the reply carries no
 * value.
 */
package pelrerio.ta2.bszjuj.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.OsszeferhetetlenJogcimekBf;
import pelrerio.ta2.bszjuj.OsszeferhetetlenJogcimekRec;

public class OsszeferhetetlenJogcimekBfClient extends JdvBfClient implements OsszeferhetetlenJogcimekBf {

   /**
    * The two codes go out as parameters 0 and 1 in argument order, and getBooleanReturnValue
    * yields the primitive result, so no cast or null check is needed here.
    */
   public boolean vanJogcimParos( String jogcimkod_1, String jogcimkod_2 )
        throws JdvBfException
   {

      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName( OsszeferhetetlenJogcimekBf.class.getName() );
      request.setMethod( 0 );
      request.setParameters( new Object[ 2 ] );
      request.setParameter( 0, jogcimkod_1 );
      request.setParameter( 1, jogcimkod_2 );

      JdvBfResponse response = getResponse( request );
      boolean retValue = response.getBooleanReturnValue();

      return retValue;
   }

   public void insertOsszeferhetetlenJogcimek( OsszeferhetetlenJogcimekRec rec )
        throws JdvBfException
   {

      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName( OsszeferhetetlenJogcimekBf.class.getName() );
      request.setMethod( 1 );
      request.setParameters( new Object[ 1 ] );
      request.setParameter( 0, rec );

      JdvBfResponse response = getResponse( request );
      if ( !response.isVoidReturnValue() )
         throw new JdvBfException( "Unexpected class of return value: " + response.getReturnValue().getClass().getName() );

   }

   /**
    * Takes three ids in the fixed order id, szuloId, modositoId; all are JdvNumber, so mixing them
    * up still compiles but sends the values into the wrong positions.
    */
   public void deletetOsszeferhetetlenJogcimek( JdvNumber id, JdvNumber szuloId, JdvNumber modositoId )
        throws JdvBfException
   {

      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName( OsszeferhetetlenJogcimekBf.class.getName() );
      request.setMethod( 2 );
      request.setParameters( new Object[ 3 ] );
      request.setParameter( 0, id );
      request.setParameter( 1, szuloId );
      request.setParameter( 2, modositoId );

      JdvBfResponse response = getResponse( request );
      if ( !response.isVoidReturnValue() )
         throw new JdvBfException( "Unexpected class of return value: " + response.getReturnValue().getClass().getName() );

   }

}
