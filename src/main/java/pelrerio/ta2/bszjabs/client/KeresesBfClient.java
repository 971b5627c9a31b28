/*
 * Client-side proxy for a remote search service: each method packs its arguments positionally into
 * a JdvBfRequest tagged with the KeresesBf interface name and a method number, sends it through
 * the inherited getResponse, and unpacks the reply. The parameter order and array size in each
 * method must match what the server side expects for that method number, since nothing but
 * position identifies an argument.
 */
package pelrerio.ta2.bszjabs.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjabs.KeresesBf;

import java.math.BigDecimal;

public class KeresesBfClient
    extends JdvBfClient
    implements KeresesBf
{

  public BigDecimal kereses(String iktatoszam, BigDecimal iktatoszam_sorszam, String torles_d, String szuletesi_d, String tt_azon, String ado_azon, String kereso_partner,int mod, JdvNumber aktualis_felhasznalo_partnere, String megjegyzes) throws JdvBfException
  {
    // The request is rebuilt on every call, so no state is shared between calls on the same
    // client.
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KeresesBf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[10]);
    request.setParameter(0, iktatoszam);
    request.setParameter(1, iktatoszam_sorszam);
    request.setParameter(2, torles_d);
    request.setParameter(3, szuletesi_d);
    request.setParameter(4, tt_azon);
    request.setParameter(5, ado_azon);
    request.setParameter(6, kereso_partner);
    // The int mode is autoboxed to an Integer when stored as a parameter.
    request.setParameter(7,mod);
    request.setParameter(8, aktualis_felhasznalo_partnere);
    request.setParameter(9, megjegyzes);

    JdvBfResponse response = getResponse(request);
    // A null return value comes back as null; any type other than BigDecimal makes the cast throw
    // ClassCastException.
    BigDecimal retValue = (BigDecimal)response.getReturnValue();
    return retValue;
  }


  public BigDecimal korabbiKereses(String iktatoszam, BigDecimal iktatoszam_sorszam, String torles_d, String szuletesi_d, String tt_azon, String ado_azon, String kereso_partner,int mod) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KeresesBf.class.getName());
    request.setMethod(1);
    // Eight slots: the same leading arguments as kereses, without the current user's partner and
    // the note.
    request.setParameters(new Object[8]);
    request.setParameter(0, iktatoszam);
    request.setParameter(1, iktatoszam_sorszam);
    request.setParameter(2, torles_d);
    request.setParameter(3, szuletesi_d);
    request.setParameter(4, tt_azon);
    request.setParameter(5, ado_azon);
    request.setParameter(6, kereso_partner);
    request.setParameter(7, mod);
    JdvBfResponse response = getResponse(request);
    BigDecimal retValue = (BigDecimal)response.getReturnValue();
    return retValue;
  }

  public void elemzes(BigDecimal keresesi_id) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KeresesBf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[1]);
    request.setParameter(0, keresesi_id);

    JdvBfResponse response = getResponse(request);
    // A void operation must get a void reply; any actual return value is reported as a
    // JdvBfException naming its class.
    if (!response.isVoidReturnValue()) {
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }
}
