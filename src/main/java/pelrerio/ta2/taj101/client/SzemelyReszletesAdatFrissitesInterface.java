package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.util.JdvNumber;

/**
 * The constants are short, the same type that getSorTipus and getHivasHelye return, so they
 * compare without casts.
 */
public interface SzemelyReszletesAdatFrissitesInterface {
  //static variables to SOR_TIPUS
  public static final short SOR_TIPUS_AKTUALIS = 0;
  public static final short SOR_TIPUS_ARCHIV = 1;
  public static final short SOR_TIPUS_POTLAS = 2;

  //static variables to HIVAS_HELYE
  public static final short HIVAS_AKARHONNAN = 0;
  public static final short HIVAS_KOZP_EGYEDI_BELEP = 1;
  /**
   * The HIVAS_ codes are not contiguous: values 2 to 4 are not defined here.
   */
  public static final short HIVAS_ADATTISZTITAS = 5;
  public static final short HIVAS_BELSO_ADATSZOLG = 6;

  /**
   * Részletes személyfrissítési form-ot indítja
   * @param mk_id felhasználó id
   * @param megjegyzes opcionális megjegyzés a hiba mellé
   */
  public void ganyolas(JdvNumber mk_id, String megjegyzes);

  public JdvNumber getSzemelyId();

  public short getSorTipus();

  public short getHivasHelye();
}
