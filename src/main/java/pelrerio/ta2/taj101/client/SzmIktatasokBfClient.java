package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.taj101.SzmIktatasokBf;

import java.util.Hashtable;

/**
 * TAJ számigénylések iktatására szolgáló modul
 */
public class SzmIktatasokBfClient extends JdvBfClient implements SzmIktatasokBf {
  public SzmIktatasokBfClient() {
  }

  /**
   * TAJ igénylőlap adatok lekérdezése.
   * @param iktatoszam Iktatószám
   * @param foszam Főszám
   * @param sav Sáv
   * @param alszam Alszám
   * @param iktatasDatum Iktatás dátuma
   * @return Igénylőlap adatok
   * @throws pelrerio.jdvt.bf.JdvBfException
   */
  public Hashtable getIktatasRec(String iktatoszam, JdvNumber foszam, String sav,
          JdvNumber alszam, String iktatasDatum) throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.SzmIktatasokBf");
    request.setMethod(0);
    request.setParameters(new Object[]{null, null, null, null, null});
    request.setParameter(0, iktatoszam);
    request.setParameter(1, foszam);
    request.setParameter(2, sav);
    request.setParameter(3, alszam);
    request.setParameter(4, iktatasDatum);
    // get response
    JdvBfResponse response = getResponse(request);
    // get return value from response
    Hashtable retValue = (java.util.Hashtable) response.getReturnValue();
    return retValue;
  }

  /**
   * Ügyintéző nevének visszaadása Megye Kód alapján.
   * @param megyeKod
   * @throws pelrerio.jdvt.bf.JdvBfException
   * @return Ügyintéző neve.
   */
  public String getMepNev(String megyeKod) throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.SzmIktatasokBf");
    request.setMethod(1);
    request.setParameters(new Object[]{null});
    request.setParameter(0, megyeKod);
    // get response
    JdvBfResponse response = getResponse(request);
    // get return value from response
    String retValue = (java.lang.String) response.getReturnValue();
    return retValue;
  }

  /**
   * Felhasználói azonosító visszaadása.
   * @throws pelrerio.jdvt.bf.JdvBfException
   * @return String
   */
  public String getTajIktat() throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.SzmIktatasokBf");
    request.setMethod(2);
    request.setParameters(new Object[]{});
    // get response
    JdvBfResponse response = getResponse(request);
    // get return value from response
    String retValue = (java.lang.String) response.getReturnValue();
    return retValue;
  }

  /**
   * TAJ igénylőlap iktatása.
   * @param iktatoszam Iktatószám
   * @param taj TAJ szám
   * @param modosito Módosító
   * @param megjegyzes Megjegyzés
   * @throws pelrerio.jdvt.bf.JdvBfException
   * @return Státusz
   */
  public int iktat(String iktatoszam, String taj, JdvNumber modosito, String megjegyzes) throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.SzmIktatasokBf");
    request.setMethod(3);
    request.setParameters(new Object[]{null, null, null, null});
    request.setParameter(0, iktatoszam);
    request.setParameter(1, taj);
    request.setParameter(2, modosito);
    request.setParameter(3, megjegyzes);
    // get response
    JdvBfResponse response = getResponse(request);
    // get return value from response
    int retValue = response.getIntReturnValue();
    return retValue;
  }

  public String getTajIktatoszamhoz(String iktatoszam, JdvNumber foszam, String sav,
          JdvNumber alszam, String iktatasDatum) throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.SzmIktatasokBf");
    request.setMethod(4);
    request.setParameters(new Object[]{null, null, null, null, null});
    request.setParameter(0, iktatoszam);
    request.setParameter(1, foszam);
    request.setParameter(2, sav);
    request.setParameter(3, alszam);
    request.setParameter(4, iktatasDatum);
    // get response
    JdvBfResponse response = getResponse(request);
    // get return value from response
    String retValue = (java.lang.String) response.getReturnValue();
    return retValue;
  }

}
