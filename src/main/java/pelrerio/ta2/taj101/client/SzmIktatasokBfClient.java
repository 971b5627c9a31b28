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
   * @param megyekod Megyekód
   * @param foszam Főszám
   * @param sav Sáv
   * @param alszam Alszám
   * @param iktatasDatum Iktatás dátuma
   * @return Igénylőlap adatok
   * @throws pelrerio.jdvt.bf.JdvBfException
   */
  public Hashtable getIktatasRec(String megyekod, JdvNumber foszam, String sav,
          JdvNumber alszam, String iktatasDatum) throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.SzmIktatasokBf");
    // Each method of this client sends its own index, 0 to 4, and fills its parameters in argument
    // order. Changing either changes which remote call and which arguments are sent.
    request.setMethod(0);
    // Five null slots are created first so that indices 0 to 4 can be filled.
    request.setParameters(new Object[]{null, null, null, null, null});
    request.setParameter(0, megyekod);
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
   * @param mepId
   * @throws pelrerio.jdvt.bf.JdvBfException
   * @return Ügyintéző neve.
   */
  public String getMepNev(String mepId) throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.SzmIktatasokBf");
    // Index 1 takes a single parameter slot.
    request.setMethod(1);
    request.setParameters(new Object[]{null});
    request.setParameter(0, mepId);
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
    // Empty array: this call sends no parameters.
    request.setParameters(new Object[]{});
    // get response
    JdvBfResponse response = getResponse(request);
    // get return value from response
    String retValue = (java.lang.String) response.getReturnValue();
    return retValue;
  }

  /**
   * TAJ igénylőlap iktatása.
   * @param megyekod Megyekód
   * @param sav Sáv
   * @param felhasznaloId Módosító
   * @param felhasznaloNev Felhasználó neve
   * @throws pelrerio.jdvt.bf.JdvBfException
   * @return Státusz
   */
  public int iktat(String megyekod, String sav, JdvNumber felhasznaloId, String felhasznaloNev) throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.SzmIktatasokBf");
    request.setMethod(3);
    request.setParameters(new Object[]{null, null, null, null});
    request.setParameter(0, megyekod);
    request.setParameter(1, sav);
    request.setParameter(2, felhasznaloId);
    request.setParameter(3, felhasznaloNev);
    // get response
    JdvBfResponse response = getResponse(request);
    // get return value from response
    int retValue = response.getIntReturnValue();
    return retValue;
  }

  /**
   * Takes the same five arguments, in the same order, as getIktatasRec, but sends method index 4
   * and returns a String.
   */
  public String getTajIktatoszamhoz(String megyekod, JdvNumber foszam, String sav,
          JdvNumber alszam, String iktatasDatum) throws pelrerio.jdvt.bf.JdvBfException {
    // create request
    JdvBfRequest request = new JdvBfRequest();
    // initializes request
    request.setInterfaceName("pelrerio.ta2.taj101.SzmIktatasokBf");
    request.setMethod(4);
    request.setParameters(new Object[]{null, null, null, null, null});
    request.setParameter(0, megyekod);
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
