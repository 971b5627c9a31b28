package pelrerio.ta2.bszjuj;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Services for the notification workflow: lookups, saving warnings and files, and registering
 * them.
 */
public interface JogvegErtesites extends JdvBf {

  /**
   * Looks up the nyilvántartási szám belonging to a tax number (adószám).
   */
  public String getNyilvantartasiSzam(String adoszamSzoveg) throws JdvBfException;

  //az eredmeny 2 elemu string tomb
  //0-nyilvantartasiSzam
  //1-joghiv1
  public String[] getFoglAdatok(String ugyfelAzonosito) throws JdvBfException;

    /**
     * Adja a rögzítő MEP adatait.
     *
     * @param mepId A felhasználó MEP-jének azonosítója.
     * @return String[] -
     *
     * result[0] az azonosítója
     * result[1] a személyi azonosítója
     * result[2] az utóneve
     * result[3] a vezetéknevének első tagja
     * result[4] a vezetéknevének második tagja
     * result[5] a megyekódja
     * result[6] az iroda kódja
     * result[7] a csoport kódja
     *
     */
    public String[] getFelhasznaloMepAdatok(JdvNumber mepId)
        throws JdvBfException;

  /**
   * Saves one warning with its client, reference, employment and recorder identifiers.
   */
  public void mentFigyelmeztetes(String ugyfelAzonosito, String hivatkozasiSzam,
                                 String megyekod, String taj,
                                 String jelentesTipus, String szemelyNeve,
                                 JdvDate valtozasDatum, JdvNumber nyilvszam,
                                 JdvNumber felhasznaloId, JdvNumber fajlId) throws JdvBfException;


  //@param szoveg a fájl tartalma (az értesítés szövege)
  //@param azonosito a dokumentum azonosítója
  //@param irany irány kód
  //@param tipus fájl típus kód
  //@param felhasznaloId
  public JdvNumber mentFajl(String szoveg, String azonosito,
                            String irany, String tipus,
                            JdvNumber felhasznaloId) throws JdvBfException;

  /**
   * Registers the warning for the given county code and registration number; the meaning of the returned
   * array elements is not documented here.
   */
  public String[] figyelmeztetesIktatas(String megyekod, String nyilvszam) throws
      JdvBfException;

}
