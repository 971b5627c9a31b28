package pelrerio.ta2.bszj0101;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.iktatoszam.Iktatoszam;

import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * Remote contract for registration (iktatas) and item (tetel) handling; implementations are
 * reached through JdvBf, so arguments and results must be serializable.
 */
public interface Bizonylat extends JdvBf {

  /**
   * Operation codes passed as the muvelet argument of iktatastRogzit: new, new manual, modify,
   * delete.
   */
  public final static String MUVELET_UJ = "U";
  public final static String MUVELET_UJ_KEZI = "K";
  public final static String MUVELET_JAVIT = "M";
  public final static String MUVELET_TOROL = "T";

  /**
   * Bejelentesek szama lekerdezese
   */
  public Hashtable getBejelentesekSzama() throws JdvBfException;

  //iktatoszam

  /**
   * Iktatoszam ervenyessegenek ellenorzese
   * @param iktatoszam
   * @throws JdvBfException
   */
  public boolean iktatoszamRendben(Iktatoszam iktatoszam) throws JdvBfException;

  /**
   * Iktatoszam ervenyessegenek ellenorzese (fuggeszcos vizsgalattal)
   * @param iktatoszam
   * @param folyamat
   * @throws JdvBfException
   */
  public boolean iktatoszamRendben(Iktatoszam iktatoszam, String folyamat) throws JdvBfException;

  /**
   * Iktatoszam lekerdezesse azonositoval
   * @param iktatasId
   * @throws JdvBfException
   */
  public Iktatoszam getIktatoszam(JdvNumber iktatasId) throws JdvBfException;


  /**
   * Iktatas rekord lekerdesese azonositoval
   * @param iktatasId
   * @throws JdvBfException
   */
  public IktatasAdatokRec getIktatasAdatokRec(JdvNumber iktatasId) throws JdvBfException;

  /**
   * Iktatas rekord lekerdezese iktatoszammal
   * @param iktatoszam
   * @throws JdvBfException
   */
  public IktatasAdatokRec getIktatasAdatokRec(Iktatoszam iktatoszam) throws JdvBfException;

  /**
   * iktatas elfogadas es statusz allitas
   * @param iktatasId
   * @throws JdvBfException
   */
  public IktatasAdatokRec iktatastElfogad(JdvNumber iktatasId) throws JdvBfException;

  /**
   * iktatas visszaadas statusz allitassal
   * @param iktatasId
   * @throws JdvBfException
   */
  public JdvNumber iktatastVissza(JdvNumber iktatasId) throws JdvBfException;

  /**
   * Records the registration for the given operation code (one of the MUVELET_ constants); the
   * token and alias travel with the request unchanged.
   */
  public JdvNumber iktatastRogzit(JdvNumber iktatasId, String muvelet, String token, String alias) throws JdvBfException;

  /**
   * Tea rekord lekerdezes azonositoval
   * @param tetelId
   * @throws JdvBfException
   */
  public TetelAdatokRec getTetelAdatokRec(JdvNumber tetelId) throws JdvBfException;

  /**
   * Iktatas utolso tea rekord lekerdezese
   * @param iktatasId
   * @throws JdvBfException
   */
  public TetelAdatokRec getUtolsoTEA(JdvNumber iktatasId) throws JdvBfException;

  /**
   * Iktatas elozo tea rekord lekerdezese
   * @param iktatasId
   * @param tetelId
   * @throws JdvBfException
   */
  public TetelAdatokRec getElozoTEA(JdvNumber iktatasId, JdvNumber tetelId) throws JdvBfException;

  /**
   * Iktatas kovetkezo tea rekord lekerdezese
   * @param iktatasId
   * @param tetelId
   * @throws JdvBfException
   */
  public TetelAdatokRec getKovetkezoTEA(JdvNumber iktatasId, JdvNumber tetelId) throws JdvBfException;

  /**
   * Szemely azonosito tajszam alapjan keresessel (beolvasott elektronikus biztositi kartyabol)
   * @param kartyaBeolvasott
   * @throws JdvBfException
   */
  public JdvNumber getSzemelyId(String kartyaBeolvasott) throws JdvBfException;

  /**
   * Returns display names for the person's coded data as a SzemelyiAdatokNevek.
   */
  public SzemelyiAdatokNevek getSzemelyiAdatokNevek(JdvNumber szemelyId) throws JdvBfException;

  //rogzites
  /**
   * Alapadatfelvitel rogzitese
   * @param tetelAdatok
   * @param muvelet
   * @return tetel adatai
   * @throws JdvBfException
   */
  public TetelAdatokRec keziRogzites(TetelAdatokRec tetelAdatok, String muvelet) throws JdvBfException;

  /**
   * Tetel figyelmen kivul hagyasa
   * @param tetelId
   * @param tetelTabla
   * @param indokolas
   * @throws JdvBfException
   */
  public void figyelmenKivulHagy(JdvNumber tetelId, String tetelTabla, String indokolas) throws JdvBfException;

  /**
   * Tetel kategoria lekerdezese
   * @param tetelId
   * @throws JdvBfException
   */
  public String getTetelKategoria(JdvNumber tetelId) throws JdvBfException;

  /**
   * Ellenorzi, hogy a tetel egy ofer hibaval zarodott-e le
   * @param tetelId
   * @throws JdvBfException
   */
  public boolean oferhetetlenMiattiEll(JdvNumber tetelId) throws JdvBfException;

  /**
   * Hatarozatigazolas ellenorzes
   */
  public String hatIgazolasEllenorzes(String ugyTipus, String tajSzam, BigDecimal igazolasId) throws JdvBfException;

  /**
   * Ellenorzi, hogy az iktatoszam nem foglalt-e
   * @param foszam
   * @param iktatasDatum
   * @param sav
   * @param alszam
   * @param felhasznaloId
   * @param mepKod
   * @throws JdvBfException
   */

  public boolean iktatoszamNemFoglalte(JdvNumber foszam, String iktatasDatum, String sav, String alszam, JdvNumber felhasznaloId, String mepKod) throws JdvBfException;

  /**
   * Iktatoszam kitol foglalt
   * @param foszam
   * @param iktatasDatum
   * @param sav
   * @param felhasznaloId
   * @param mepKod
   * @throws JdvBfException
   */
  public String iktatoszamKihezTart(JdvNumber foszam, String iktatasDatum, String sav, JdvNumber felhasznaloId, String mepKod) throws JdvBfException;


  /**
   * Szemely rogzitese, ha elofordul a kartyaolvasas soran
   * @param foszam
   * @param iktatasDatum
   * @param sav
   * @param alszam
   * @param felhasznaloId
   * @param mepKod
   * @param tajSzam
   * @param ugyTipus
   * @throws JdvBfException
   */

  public BigDecimal szemelytRogzitIktatashoz(JdvNumber foszam, String iktatasDatum, String sav, String alszam, JdvNumber felhasznaloId, String mepKod, String tajSzam, String ugyTipus) throws JdvBfException;
  /**
   * pdf fajl mentese
   * @param pdfNev
   * @param pdfHely
   * @param igazolasId
   * @throws JdvBfException
   */
  public void pdfMentes(String pdfNev, String pdfHely, BigDecimal igazolasId) throws JdvBfException;

}
