/*
 * Client stub for URF03_3Bf. Each method puts its six arguments into a JdvBfRequest addressed to
 * the interface name pelrerio.ta2.kodtar.URF03_3Bf, tagged with a method index, and sends it
 * through the inherited getResponse. Because both calls return nothing, a reply that carries a
 * non-void value raises JdvBfException naming the class of that value.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.kodtar.URF03_3Bf;

public class URF03_3BfClient extends JdvBfClient implements URF03_3Bf {
    
    /** Creates new URF03_3BfClient */
    public URF03_3BfClient() {
    }
    
    public void jovahagyas(pelrerio.jdvt.util.JdvNumber id, pelrerio.jdvt.util.JdvDate ervKezdDatum, java.lang.Boolean jovahagyvaBoo, pelrerio.jdvt.util.JdvNumber modosito, pelrerio.jdvt.util.JdvDateTime modositasIdo, pelrerio.jdvt.util.JdvNumber aktualisFelhasznalo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        
        request.setInterfaceName( "pelrerio.ta2.kodtar.URF03_3Bf" );
        // Method index 0 marks this call as jovahagyas; elutasitas sends the same layout with
        // index 1.
        request.setMethod( 0 );
        // The parameter array is sized to six before slots 0 to 5 are filled, in the same order as
        // the method's arguments.
        request.setParameters( new Object[ 6 ] );
        request.setParameter( 0, id );
        request.setParameter( 1, ervKezdDatum );
        request.setParameter( 2, jovahagyvaBoo );
        request.setParameter( 3, modosito );
        request.setParameter( 4, modositasIdo );
        request.setParameter( 5, aktualisFelhasznalo );
        
        JdvBfResponse response = getResponse( request );
        if ( ! response.isVoidReturnValue() )
            throw new JdvBfException( "Unexpected class of return value: " + response.getReturnValue().getClass().getName() );
        
    }
    
    public void elutasitas(pelrerio.jdvt.util.JdvNumber id, pelrerio.jdvt.util.JdvDate ervKezdDatum, java.lang.Boolean jovahagyvaBoo, pelrerio.jdvt.util.JdvNumber modosito, pelrerio.jdvt.util.JdvDateTime modositasIdo, pelrerio.jdvt.util.JdvNumber aktualisFelhasznalo) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        
        request.setInterfaceName( "pelrerio.ta2.kodtar.URF03_3Bf" );
        // The only difference from jovahagyas is the method index, 1 here.
        request.setMethod( 1 );
        request.setParameters( new Object[ 6 ] );
        request.setParameter( 0, id );
        request.setParameter( 1, ervKezdDatum );
        request.setParameter( 2, jovahagyvaBoo );
        request.setParameter( 3, modosito );
        request.setParameter( 4, modositasIdo );
        request.setParameter( 5, aktualisFelhasznalo );
        
        JdvBfResponse response = getResponse( request );
        if ( ! response.isVoidReturnValue() )
            throw new JdvBfException( "Unexpected class of return value: " + response.getReturnValue().getClass().getName() );
        
    }
}
