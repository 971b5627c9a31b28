package pelrerio.ta2.lekerdezes;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Person search facade. Every variant returns matches as a String array, and the criteria differ
 * per variant.
 */
public interface SzemelyKereses extends JdvBf{
  /**
   * The broadest search combines name, birthplace, birth date, mother's name, and sex.
   */
  public String[] talalatiLista(String vezeteknev, String utonev1,
                                String szuletesiHely,
                                java.util.Date szuletesDatuma,
                                String anyjaVezeteknev, String anyjaUtonev,
                                String nem) throws JdvBfException;

  /**
   * Searches by name key alone.
   */
  public String[] talalatiLista1(String nevkulcs) throws JdvBfException;
  public String[] talalatiLista2(String vezeteknev, String utonev1,
                                 java.util.Date szuletesDatuma) throws JdvBfException;

  public String[] talalatiLista3(String vezeteknev, String utonev1,
                                 String szuletesiHely) throws JdvBfException;

  public String[] talalatiLista4(String vezeteknev, String utonev1,
                                 String anyjaVezeteknev,
                                 String anyjaUtonev) throws JdvBfException;

  /**
   * Takes the call mode as an int, in addition to the birth date and the parts of the name borne.
   */
  public String[] talalatiLista5(int hivasiMod, java.util.Date szuletesDatuma,
                                 String nevResz1, String nevResz2,
                                 String nevResz3, String nevResz4,
                                 String nevResz5) throws JdvBfException;

  public String[] talalatiLista6(int hivasiMod, java.util.Date szuletesDatuma,
                                 String sajatVezeteknev, String sajatUtonev1,
                                 String sajatUtonev2, String ferjVezeteknev,
                                 String ferjUtonev1, String ferjUtonev2) throws JdvBfException;

  /**
   * Takes the county office, the error code and the item state as well as two birth dates and the
   * birthplace, so it can match on a range of dates.
   */
  public String[] adattisztitas(String mep, String hibakod,
                                int tetel, java.util.Date szuletesTol,
                                java.util.Date szuletesIg, String szuletesiHely) throws
      JdvBfException;
  public String[] hethet(String vezeteknev, String utonev1, String szuletesiHely,
                                java.util.Date szuletesDatuma,
                                String anyjaVezeteknev, String anyjaUtonev,
                                String nem) throws JdvBfException;

  // BM kapcsolat törlése
  public void bMKapcsolatTorles(String taj, int felhasznalo) throws JdvBfException;

   /**
    * Searches by birth date, surname, and the two given names, without the birthplace, sex, or
    * mother's name.
    */
   public String[] talalatiLista0(java.util.Date szuletesDatuma,  String vezeteknev, String utonev1, String utonev2) throws JdvBfException;

  }
