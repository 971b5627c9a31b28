/*
 * Client-side stub for the logging interface: each method packs its arguments into a JdvBfRequest
 * tagged with the interface name and a method index, sends it through the inherited getResponse,
 * and turns the response into the declared return type. Parameter positions and method indices
 * describe the call, so reordering parameters or renumbering methods changes which call and which
 * arguments the request carries.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.ta2.tajszam.Naplozas;

import java.util.Vector;

public class NaplozasClient extends JdvBfClient implements Naplozas {

  public NaplozasClient() {
    super();
  }

  public Vector szemelyEsemeny(String tajszam, int esemenyTipus, int esemenyAlTipus, String nevSajat, String nevAnyja,
    String irsz, String telepules, String kozterulet, String hazszam, String epulet, String lepcsohaz, JdvDate datum)
    throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Naplozas.class.getName());
    // Index 0 marks the twelve-argument overload with a date; the overload without a date uses 1,
    // so the two stay distinguishable even though they share a name.
    request.setMethod(0);
    // The array is sized to the exact argument count before the indexed setParameter calls fill
    // slots 0 to 11.
    request.setParameters(new Object[12]);
    request.setParameter(0, tajszam);
    request.setParameter(1, esemenyTipus);
    request.setParameter(2, esemenyAlTipus);
    request.setParameter(3, nevSajat);
    request.setParameter(4, nevAnyja);
    request.setParameter(5, irsz);
    request.setParameter(6, telepules);
    request.setParameter(7, kozterulet);
    request.setParameter(8, hazszam);
    request.setParameter(9, epulet);
    request.setParameter(10, lepcsohaz);
    request.setParameter(11, datum);

    JdvBfResponse response = getResponse(request);
    // The cast assumes the return value is a Vector: a null return is passed back as null, and any
    // other type raises ClassCastException rather than JdvBfException.
    Vector retValue = (Vector)response.getReturnValue();
    return retValue;
  }

  public Vector szemelyEsemeny(String tajszam, int esemenyTipus, int esemenyAlTipus, String nevSajat, String nevAnyja,
    String irsz, String telepules, String kozterulet, String hazszam, String epulet, String lepcsohaz)
    throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Naplozas.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[11]);
    request.setParameter(0, tajszam);
    request.setParameter(1, esemenyTipus);
    request.setParameter(2, esemenyAlTipus);
    request.setParameter(3, nevSajat);
    request.setParameter(4, nevAnyja);
    request.setParameter(5, irsz);
    request.setParameter(6, telepules);
    request.setParameter(7, kozterulet);
    request.setParameter(8, hazszam);
    request.setParameter(9, epulet);
    request.setParameter(10, lepcsohaz);

    JdvBfResponse response = getResponse(request);
    Vector retValue = (Vector)response.getReturnValue();
    return retValue;
  }

  public void kepnezesEsemeny(String tajszam, String nev, String anyjaNeve, String szuletesiHely, String szuletesiIdo,
    String irsz, String telepules, String kozterulet, String hazszam, JdvDate datum, String lepcsohaz)
    throws JdvBfException {

    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(Naplozas.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[11]);
    request.setParameter(0, tajszam);
    request.setParameter(1, nev);
    request.setParameter(2, anyjaNeve);
    request.setParameter(3, szuletesiHely);
    request.setParameter(4, szuletesiIdo);
    request.setParameter(5, irsz);
    request.setParameter(6, telepules);
    request.setParameter(7, kozterulet);
    request.setParameter(8, hazszam);
    request.setParameter(9, datum);
    request.setParameter(10, lepcsohaz);

    JdvBfResponse response = getResponse(request);
    // No result is expected, so a response carrying a value is treated as an error and reported
    // with the value's class name.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }
}
