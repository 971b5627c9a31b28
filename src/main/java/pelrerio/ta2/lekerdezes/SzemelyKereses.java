package pelrerio.ta2.lekerdezes;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Person search facade. Every variant returns matches as a String array, and the criteria differ
 * per variant.
 */
public interface SzemelyKereses extends JdvBf{
  /**
   * The broadest search combines name, mother's surname, birth date, birthplace, sex, and TAJ
   * number.
   */
  public String[] talalatiLista(String vezeteknev, String utonev1,
                                String anyjaVezeteknev,
                                java.util.Date szuletesDatuma,
                                String szuletesHeyle, String nem,
                                String taj) throws JdvBfException;

  /**
   * Searches by TAJ number alone.
   */
  public String[] talalatiLista1(String taj) throws JdvBfException;
  public String[] talalatiLista2(String vezeteknev, String utonev1,
                                 java.util.Date szuletesDatuma) throws JdvBfException;

  public String[] talalatiLista3(String vezeteknev, String utonev1,
                                 String anyjaVezeteknev) throws JdvBfException;

  public String[] talalatiLista4(String vezeteknev, String utonev1,
                                 String anyjaVezeteknev,
                                 String szuletesHelye) throws JdvBfException;

  /**
   * Takes a district number as an int, in addition to the name and birth fields.
   */
  public String[] talalatiLista5(int uzem_kerulet, java.util.Date szuletesDatuma,
                                 String vezeteknev, String utonev1,
                                 String ajaNeve, String szuletesHelye,
                                 String nem) throws JdvBfException;

  public String[] talalatiLista6(int uzem_kerulet, java.util.Date szuletesDatuma,
                                 String vezeteknev, String utonev,
                                 String anyjaNeve, String szuletesiHely,
                                 String nem, String taj) throws JdvBfException;

  /**
   * Takes two birth dates and a district number as well as name and birthplace, so it can match on
   * more than one date.
   */
  public String[] adattisztitas(String vezeteknev, String utonev,
                                int uzem_kerulet, java.util.Date szuletesDatuma,
                                java.util.Date szuletesDatuma2, String szuletesiHely) throws
      JdvBfException;
  public String[] hethet(String vezeteknev, String utonev, String anyjaNeve,
                                java.util.Date szuletesDatuma,
                                String szuletesHeyle, String nem,
                                String taj) throws JdvBfException;

  // BM kapcsolat törlése
  public void bMKapcsolatTorles(String taj, int ujrafuttatasNelkule) throws JdvBfException;

   /**
    * Searches by birth date, name, and mother's surname, without the birthplace, sex, or TAJ
    * number.
    */
   public String[] talalatiLista0(java.util.Date szuletesDatuma,  String vezeteknev, String utonev1, String anyjaVezeteknev) throws JdvBfException;

  }
