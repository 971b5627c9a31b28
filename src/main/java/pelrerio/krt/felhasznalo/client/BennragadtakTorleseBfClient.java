/*
 * Sends both `BennragadtakTorleseBf` operations as requests through the inherited `getResponse`.
 * Each request names the interface, a method index (0 for `torles`, 1 for `lekerdezes`) and five
 * positional parameters, then casts the response's return value to the record type.
 */
package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.BennragadtakTorleseBf;
import pelrerio.krt.felhasznalo.BennragadtakTorleseRecord;

public class BennragadtakTorleseBfClient extends JdvBfClient implements BennragadtakTorleseBf
{


 /** Felhasználó törlés.
 * @param usernev
 * @param felId
 * @param alkId
 */
 public BennragadtakTorleseRecord torles(String usernev,  JdvNumber felId, JdvNumber alkId, JdvNumber aktFelhasznalo, JdvNumber aktAlkalmazas ) throws JdvBfException
  {
        JdvBfRequest request=new JdvBfRequest();

        request.setInterfaceName(BennragadtakTorleseBf.class.getName());
        // Index 0 identifies this call in the request; `lekerdezes` sends 1.
        request.setMethod(0);
        // The array is sized to five before slots 0 to 4 are filled in argument order.
        request.setParameters( new Object[5] );
        request.setParameter(0, usernev);
        request.setParameter(1, felId);
        request.setParameter(2, alkId);
        request.setParameter(3, aktFelhasznalo);
        request.setParameter(4, aktAlkalmazas);
        
        JdvBfResponse response=getResponse(request);

        // The return value is cast without a check, so a null return value comes back as null.
        BennragadtakTorleseRecord  retValue = (BennragadtakTorleseRecord)response.getReturnValue();
        return retValue;
    }
 

 /** Lekérdezi a felhasználó bejelentkezési adatait az adott alkalmazásban.
 * @param user
 * @param felAlkId
 * @param alkId
 */
 public BennragadtakTorleseRecord lekerdezes(String user,  JdvNumber felAlkId, JdvNumber alkId, JdvNumber szervezetId, JdvNumber mepId  ) throws JdvBfException
  {
        JdvBfRequest request=new JdvBfRequest();

        request.setInterfaceName(BennragadtakTorleseBf.class.getName());
        // Apart from this index, the request is built the same way as in `torles`.
        request.setMethod(1);
        request.setParameters( new Object[5] );
        request.setParameter(0, user);
        request.setParameter(1, felAlkId);
        request.setParameter(2, alkId);
        request.setParameter(3, szervezetId);
        request.setParameter(4, mepId);
        
        JdvBfResponse response=getResponse(request);

        BennragadtakTorleseRecord  retValue = (BennragadtakTorleseRecord)response.getReturnValue();
        return retValue;
    }
 
}
