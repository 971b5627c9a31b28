/*
 * Client side of IktatoszamKiadasBf, with two remote calls numbered 0 and 1. Each sends one
 * IktSzamKiadRec and casts the reply back to IktSzamKiadRec.
 */
package pelrerio.ta2.bszjuj.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.bszjuj.IktSzamKiadRec;
import pelrerio.ta2.bszjuj.IktatoszamKiadasBf;

public class IktatoszamKiadasBfClient extends JdvBfClient implements IktatoszamKiadasBf {

   public IktSzamKiadRec iktSzamKiadFs( IktSzamKiadRec forras )
        throws JdvBfException
   {

      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName( IktatoszamKiadasBf.class.getName() );
      request.setMethod( 0 );
      request.setParameters( new Object[ 1 ] );
      request.setParameter( 0, forras );

      JdvBfResponse response = getResponse( request );
      IktSzamKiadRec retValue = (IktSzamKiadRec) response.getReturnValue();

      return retValue;

   }

   public IktSzamKiadRec iktSzamKiad( IktSzamKiadRec forras )
           throws JdvBfException
   {

      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName( IktatoszamKiadasBf.class.getName() );
      // The method number is all that tells this request apart from iktSzamKiadFs, since both
      // carry the same interface name and a single IktSzamKiadRec.
      request.setMethod( 1 );
      request.setParameters( new Object[ 1 ] );
      request.setParameter( 0, forras );

      JdvBfResponse response = getResponse( request );
      IktSzamKiadRec retValue = (IktSzamKiadRec) response.getReturnValue();

      return retValue;

   }

}
