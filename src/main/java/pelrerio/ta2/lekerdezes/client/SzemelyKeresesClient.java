/*
 * Implements SzemelyKereses on the client by turning each of its eleven methods into a
 * JdvBfRequest with the SzemelyKereses interface name and a method number from 0 to 10. Arguments
 * go into a fixed-size Object array in the order each method declares them. Every method except
 * bMKapcsolatTorles reads the reply back as a String[] cast from the return value.
 * bMKapcsolatTorles instead expects a void reply and raises JdvBfException otherwise. No fields
 * are declared, so the calls do not depend on each other.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.lekerdezes.SzemelyKereses;

import java.util.Date;

/**
 * Személy keresés művetelei kliens oldalon.
 */
public class SzemelyKeresesClient extends JdvBfClient implements SzemelyKereses {

  @Override
  public String[] talalatiLista(String vezeteknev, String utonev1, String szuletesiHely, Date szuletesDatuma,
          String anyjaVezeteknev, String anyjaUtonev, String nem) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(0);
    // The seven slots mirror the signature: the name and place Strings, szuletesDatuma as a
    // java.util.Date at slot 3, and nem last at slot 6.
    request.setParameters(new Object[7]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev1);
    request.setParameter(2, szuletesiHely);
    request.setParameter(3, szuletesDatuma);
    request.setParameter(4, anyjaVezeteknev);
    request.setParameter(5, anyjaUtonev);
    request.setParameter(6, nem);
    JdvBfResponse response = getResponse(request);
    // If getReturnValue returns null, the cast passes it on, so callers get null rather than an
    // empty array; a value of another type throws ClassCastException.
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista1(String nevkulcs) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[1]);
    // talalatiLista1 sends a single nevkulcs string instead of separate name fields.
    request.setParameter(0, nevkulcs);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista2(String vezeteknev, String utonev1, Date szuletesDatuma) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[3]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev1);
    // talalatiLista2 and talalatiLista3 share their first two slots and differ only in slot 2,
    // which holds a Date here and a szuletesiHely String in method 3.
    request.setParameter(2, szuletesDatuma);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista3(String vezeteknev, String utonev1, String szuletesiHely) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(3);
    request.setParameters(new Object[3]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev1);
    request.setParameter(2, szuletesiHely);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista4(String vezeteknev, String utonev1, String anyjaVezeteknev, String anyjaUtonev) 
          throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    // talalatiLista4 sends the two anyja fields after vezeteknev and utonev1, with no date or
    // place.
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(4);
    request.setParameters(new Object[4]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev1);
    request.setParameter(2, anyjaVezeteknev);
    request.setParameter(3, anyjaUtonev);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista5(int hivasiMod, Date szuletesDatuma, String nevResz1, String nevResz2, String nevResz3,
          String nevResz4, String nevResz5) throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(5);
    request.setParameters(new Object[7]);
    // hivasiMod is placed first as a boxed Integer, ahead of the date and the five nevResz values;
    // talalatiLista6 uses the same leading pair.
    request.setParameter(0, hivasiMod);
    request.setParameter(1, szuletesDatuma);
    request.setParameter(2, nevResz1);
    request.setParameter(3, nevResz2);
    request.setParameter(4, nevResz3);
    request.setParameter(5, nevResz4);
    request.setParameter(6, nevResz5);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista6(int hivasiMod, Date szuletesDatuma, String sajatVezeteknev, String sajatUtonev1, String sajatUtonev2,
          String ferjVezeteknev, String ferjUtonev1, String ferjUtonev2) throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(6);
    // There are eight slots: hivasiMod and the date, then three sajat fields followed by three
    // ferj fields, each group ordered Vezeteknev, Utonev1, Utonev2.
    request.setParameters(new Object[8]);
    request.setParameter(0, hivasiMod);
    request.setParameter(1, szuletesDatuma);
    request.setParameter(2, sajatVezeteknev);
    request.setParameter(3, sajatUtonev1);
    request.setParameter(4, sajatUtonev2);
    request.setParameter(5, ferjVezeteknev);
    request.setParameter(6, ferjUtonev1);
    request.setParameter(7, ferjUtonev2);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  /**
   * Here the int tetel sits at index 2, after mep and hibakod, whereas in the search methods
   * the int hivasiMod comes first.
   */
  @Override
  public String[] adattisztitas(String mep, String hibakod, int tetel, Date szuletesTol, Date szuletesIg, 
          String szuletesiHely) throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(7);
    request.setParameters(new Object[6]);
    request.setParameter(0, mep);
    request.setParameter(1, hibakod);
    request.setParameter(2, tetel);
    // szuletesTol and szuletesIg are sent as two separate Dates in slots 3 and 4; the client does
    // not check that one precedes the other.
    request.setParameter(3, szuletesTol);
    request.setParameter(4, szuletesIg);
    request.setParameter(5, szuletesiHely);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] hethet(String vezeteknev, String utonev1, String szuletesiHely, Date szuletesDatuma, String anyjaVezeteknev,
          String anyjaUtonev, String nem) throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    // hethet fills exactly the same seven slots as talalatiLista, in the same order, so method
    // number 8 is all that tells the two calls apart.
    request.setMethod(8);
    request.setParameters(new Object[7]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev1);
    request.setParameter(2, szuletesiHely);
    request.setParameter(3, szuletesDatuma);
    request.setParameter(4, anyjaVezeteknev);
    request.setParameter(5, anyjaUtonev);
    request.setParameter(6, nem);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public void bMKapcsolatTorles(String taj, int felhasznalo) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(9);
    request.setParameters(new Object[2]);
    request.setParameter(0, taj);
    // felhasznalo is an int here and is sent as an Integer, whereas the JovahagyasBf methods pass
    // felhasznalo as a String.
    request.setParameter(1, felhasznalo);
    JdvBfResponse response = getResponse(request);
    // A non-void reply is reported with the name of the class that arrived, as in the other void
    // calls of these clients.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  @Override
  public String[] talalatiLista0(Date szuletesDatuma, String vezeteknev, String utonev1, String utonev2) 
          throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    // talalatiLista0 is method 10, not 0, and puts the date first, before the three name fields.
    request.setMethod(10);
    request.setParameters(new Object[4]);
    request.setParameter(0, szuletesDatuma);
    request.setParameter(1, vezeteknev);
    request.setParameter(2, utonev1);
    request.setParameter(3, utonev2);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

}
