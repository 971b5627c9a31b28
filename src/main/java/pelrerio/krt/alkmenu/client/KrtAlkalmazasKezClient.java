/*
 * Client-side proxy for the KrtAlkalmazasKez operations. Insert, update and delete each build a
 * JdvBfRequest carrying the interface name, an operation number from 0 to 2 and positional
 * parameters. Each sends the request through the inherited getResponse and casts the reply to
 * KrtAlkalmazasRec. The class keeps no state between calls.
 */
package pelrerio.krt.alkmenu.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.alkmenu.KrtAlkalmazasKez;
import pelrerio.krt.alkmenu.KrtAlkalmazasRec;

/**
 * The client side of the KrtAlkalmazas business functions.
 */
public class KrtAlkalmazasKezClient extends JdvBfClient 
    implements KrtAlkalmazasKez {
   
    ////////////////////////////////////////////////////////////////////////////
    // Insert record
    ////////////////////////////////////////////////////////////////////////////    
    @Override
    public KrtAlkalmazasRec alkInsert( String kod, JdvNumber tipusId, 
        String leiras, JdvNumber sorszam, JdvNumber parentId, String nev, String megjegyzes) 
        throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtAlkalmazasKez.class.getName());
        // Operation 0. No id is sent, and parentId goes in slot 4 between sorszam and nev. Slot
        // order is all the request records of which value is which.
        request.setMethod(0);
        request.setParameters(new Object[7]);
        request.setParameter(0, kod);
        request.setParameter(1, tipusId);
        request.setParameter(2, leiras);
        request.setParameter(3, sorszam);
        request.setParameter(4, parentId);
        request.setParameter(5, nev);
        request.setParameter(6, megjegyzes);
        JdvBfResponse response = getResponse(request);
        KrtAlkalmazasRec retValue =
            (KrtAlkalmazasRec) response.getReturnValue();
        return retValue;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Update record
    ////////////////////////////////////////////////////////////////////////////
    @Override
    public KrtAlkalmazasRec alkUpdate( JdvNumber id, String kod, JdvNumber tipusId, 
        String leiras, JdvNumber sorszam, String nev, String megjegyzes) 
        throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtAlkalmazasKez.class.getName());
        // Operation 1. The id leads in slot 0 and no parentId is sent. Compared with insert, kod
        // through sorszam move one slot right (kod goes from 0 to 1), while nev and megjegyzes
        // stay in slots 5 and 6.
        request.setMethod(1);
        request.setParameters(new Object[7]);
        request.setParameter(0, id);
        request.setParameter(1, kod);
        request.setParameter(2, tipusId);
        request.setParameter(3, leiras);
        request.setParameter(4, sorszam);
        request.setParameter(5, nev);
        request.setParameter(6, megjegyzes);
        JdvBfResponse response = getResponse(request);
        KrtAlkalmazasRec retValue =
            (KrtAlkalmazasRec) response.getReturnValue();
        return retValue;
    }
    
    ////////////////////////////////////////////////////////////////////////////
    //  Delete record
    ////////////////////////////////////////////////////////////////////////////
    @Override
    public KrtAlkalmazasRec alkDelete( JdvNumber id) 
        throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KrtAlkalmazasKez.class.getName());
        // Operation 2 sends only the id. The reply is cast like the others, so a value of another
        // class fails with ClassCastException.
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        JdvBfResponse response = getResponse(request);
        KrtAlkalmazasRec retValue =
            (KrtAlkalmazasRec) response.getReturnValue();
        return retValue;
    }
}
