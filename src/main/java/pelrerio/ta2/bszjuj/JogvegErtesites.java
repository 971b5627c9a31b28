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
   * Looks up the nyilvántartási szám belonging to a TAJ number.
   */
  public String getNyilvantartasiSzam(String tajSzam) throws JdvBfException;

  //az eredmeny 2 elemu string tomb
  //0-nyilvantartasiSzam
  //1-joghiv1
  public String[] getFoglAdatok(String ugyfelAzonosito) throws JdvBfException;

    /**
     * Adja a rögzítő MEP adatait.
     *
     * @param rogzitoId Rögzítő azonosítója.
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
    public String[] getFelhasznaloMepAdatok(JdvNumber rogzitoId)
        throws JdvBfException;

  /**
   * Saves one warning with its client, reference, employment and recorder identifiers.
   */
  public void mentFigyelmeztetes(String ugyfelAzonosito, String hivatkozasiSzam,
                                 String telepitesId, String foglKod,
                                 String nyilvantartasiSzam, String figyelmeztetes,
                                 JdvDate figyelmeztetesiDatum, JdvNumber datumMegallap,
                                 JdvNumber oleLevelId, JdvNumber rogzitoId) throws JdvBfException;


  //@param hosszuMegye megyekod
  //@param hosszuAzonosito nyilvantartasiSzam
  //@param hosszuFajlNev a fájl neve
  //@param tipus fájl típus kód
  //@param feladoMepId
  public JdvNumber mentFajl(String hosszuMegye, String hosszuAzonosito,
                            String hosszuFajlNev, String tipus,
                            JdvNumber feladoMepId) throws JdvBfException;

  /**
   * Registers the warning for the given pFoglJov and pAzonJov values; the meaning of the returned
   * array elements is not documented here.
   */
  public String[] figyelmeztetesIktatas(String pFoglJov, String pAzonJov) throws
      JdvBfException;

}
