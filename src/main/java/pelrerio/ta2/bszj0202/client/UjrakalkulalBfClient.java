package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.UjrakalkulalBf;

/**
 * Grafikus program és szerver kapcsolata, a kliens oldalon.
 */
public class UjrakalkulalBfClient extends JdvBfClient implements UjrakalkulalBf
{
  /**
   * Visszaadja a megadott nyilvántartási számhoz tartozó tételek és azokhoz tartozó TAJ-ok számát,
   * valamint azt, hogy történt-e már újrakalkulálás
   * @param nyilvszam Nyilvántartási szám
   * @return tömb: 0. eleme igaz, ha már történt újrakalkulálás, egyébként hamis<br>
   * 1. eleme a tételek számát, 2. eleme a TAJ-ok számát adja vissza
   * @throws JdvBfException Ha történt hiba
   */
  public String[] ujrakalkTetelekTajok(final JdvNumber nyilvszam) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(UjrakalkulalBf.class.getName());
    // Method index 0 selects ujrakalkTetelekTajok on the server; indices must match the server's
    // numbering of UjrakalkulalBf.
    request.setMethod(0);
    // Array size must equal the number of parameters set below.
    request.setParameters(new Object[1]);
    request.setParameter(0, nyilvszam);
    JdvBfResponse response = getResponse(request);
    // Cast fails with ClassCastException if the server returns anything but a String array; a null
    // return passes through as null.
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  /**
   * Bejegyzi az újrakalkulálást
   * @param nyilvszam Érintett nyilvántartási szám
   * @param feladatTipus Típus
   * @param program Modulkód
   * @param mepKod Felhasználó
   * @throws JdvBfException Ha történt hiba
   */
  public void ujrakalkBejegyez(final JdvNumber nyilvszam, final String feladatTipus, final String program, final String mepKod) throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(UjrakalkulalBf.class.getName());
    // Method index 1 selects ujrakalkBejegyez; parameter order nyilvszam, tipus, modulKod, mepKod
    // must match the server.
    request.setMethod(1);
    request.setParameters(new Object[4]);
    request.setParameter(0, nyilvszam);
    request.setParameter(1, feladatTipus);
    request.setParameter(2, program);
    request.setParameter(3, mepKod);
    JdvBfResponse response = getResponse(request);
    // A void call must come back with no value; any returned object is treated as a protocol
    // mismatch.
    if (!response.isVoidReturnValue())
    {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }
}
