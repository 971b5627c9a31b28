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

  /**
   * Methods 0 to 10 of SzemelyKereses are bound by number; talalatiLista0 uses 10 even though its
   * name suggests 0, so the number must not follow the name.
   */
  @Override
  public String[] talalatiLista(String vezeteknev, String utonev1, String utonev2, Date szuletesiDatum,
          String szuletesiHely, String anyjaVezeteknev, String anyjaUtonev) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[7]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev1);
    request.setParameter(2, utonev2);
    // The Date goes out as it was given; a null date is passed on unchanged.
    request.setParameter(3, szuletesiDatum);
    request.setParameter(4, szuletesiHely);
    request.setParameter(5, anyjaVezeteknev);
    request.setParameter(6, anyjaUtonev);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista1(String tajszam) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[1]);
    request.setParameter(0, tajszam);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista2(String vezeteknev, String utonev, Date szuletesiDatum) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[3]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev);
    request.setParameter(2, szuletesiDatum);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista3(String vezeteknev, String utonev, String szuletesiHely) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(3);
    request.setParameters(new Object[3]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev);
    request.setParameter(2, szuletesiHely);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  @Override
  public String[] talalatiLista4(String vezeteknev, String utonev, String anyjaVezeteknev, String anyjaUtonev) 
          throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(4);
    request.setParameters(new Object[4]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev);
    request.setParameter(2, anyjaVezeteknev);
    request.setParameter(3, anyjaUtonev);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  /**
   * talalatiLista5 puts hivasiMod first and the date second, unlike talalatiLista, which starts
   * with the names; the server reads them by index.
   */
  @Override
  public String[] talalatiLista5(int hivasiMod, Date szuletesiDatum, String vezeteknev, String utonev1, String utonev2,
          String anyjaVezeteknev, String anyjaUtonev) throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(5);
    request.setParameters(new Object[7]);
    request.setParameter(0, hivasiMod);
    request.setParameter(1, szuletesiDatum);
    request.setParameter(2, vezeteknev);
    request.setParameter(3, utonev1);
    request.setParameter(4, utonev2);
    request.setParameter(5, anyjaVezeteknev);
    request.setParameter(6, anyjaUtonev);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  /**
   * talalatiLista6 keeps the parameter order of talalatiLista5 and adds neme at index 7, so the
   * array length grows from 7 to 8.
   */
  @Override
  public String[] talalatiLista6(int hivasiMod, Date szuletesiDatum, String vezeteknev, String utonev1, String utonev2,
          String anyjaVezeteknev, String anyjaUtonev, String neme) throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(6);
    request.setParameters(new Object[8]);
    request.setParameter(0, hivasiMod);
    request.setParameter(1, szuletesiDatum);
    request.setParameter(2, vezeteknev);
    request.setParameter(3, utonev1);
    request.setParameter(4, utonev2);
    request.setParameter(5, anyjaVezeteknev);
    request.setParameter(6, anyjaUtonev);
    request.setParameter(7, neme);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  /**
   * Here hivasiMod sits at index 2, after the two names, which is different from the search
   * methods where it comes first.
   */
  @Override
  public String[] adattisztitas(String vezeteknev, String utonev, int hivasiMod, Date kezdoDatum, Date vegDatum, 
          String nevkulcs) throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(7);
    request.setParameters(new Object[6]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev);
    request.setParameter(2, hivasiMod);
    request.setParameter(3, kezdoDatum);
    request.setParameter(4, vegDatum);
    request.setParameter(5, nevkulcs);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  /**
   * hethet sends the same seven parameters in the same order as talalatiLista but uses method 8.
   */
  @Override
  public String[] hethet(String vezeteknev, String utonev1, String utonev2, Date szuletesiDatum, String szuletesiHely,
          String anyjaVezeteknev, String anyjaUtonev) throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(8);
    request.setParameters(new Object[7]);
    request.setParameter(0, vezeteknev);
    request.setParameter(1, utonev1);
    request.setParameter(2, utonev2);
    request.setParameter(3, szuletesiDatum);
    request.setParameter(4, szuletesiHely);
    request.setParameter(5, anyjaVezeteknev);
    request.setParameter(6, anyjaUtonev);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

  /**
   * The only void operation of this interface; any non-void response is reported as an exception.
   */
  @Override
  public void bMKapcsolatTorles(String tajszam, int sorszam) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(9);
    request.setParameters(new Object[2]);
    request.setParameter(0, tajszam);
    request.setParameter(1, sorszam);
    JdvBfResponse response = getResponse(request);
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  /**
   * talalatiLista0 is bound to method number 10 and sends the date first, then the names and neme.
   */
  @Override
  public String[] talalatiLista0(Date szuletesiDatum, String vezeteknev, String utonev, String neme) 
          throws JdvBfException 
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(SzemelyKereses.class.getName());
    request.setMethod(10);
    request.setParameters(new Object[4]);
    request.setParameter(0, szuletesiDatum);
    request.setParameter(1, vezeteknev);
    request.setParameter(2, utonev);
    request.setParameter(3, neme);
    JdvBfResponse response = getResponse(request);
    String[] retValue = (String[]) response.getReturnValue();
    return retValue;
  }

}
