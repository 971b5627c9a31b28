package pelrerio.ta2.lekerdezes;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

/**
 * Extends JdvBf, so each check below reports failures as JdvBfException rather than through its
 * return value.
 */
public interface Adatellenorzes extends JdvBf {

/**
 A kapott név ellenőrzése a kódtípus szerinti kódtárban.
*/

  public boolean ellenorzes(String kodTipus, String nev)
    throws JdvBfException;

/*
 ****************************************************************************
  **     Metódus neve  : duplaAdatbevitel()
  **     leírása       : Azonos igazolványszámú szemelyek adatait tartalmazó rekordok jelzése
  *****************************************************************************
*/

  public boolean duplaAdatbevitel()
    throws JdvBfException;
  /****************************************************
       **     Függvény neve  :
          legnagyobbTajszam
            *     Leírás         :
             visszaadja az adatbázisban tárolt legnagyobb tajszámot
                      *****************************************************
                         **/
  public int legnagyobbTajszam() throws JdvBfException;
/****************************************************
       **     Függvény neve  :
          letezikTajszam
            *     Leírás         :
             megvizsgálja hogy létezik-e a kapott tajszám
                   *      Paraméter: Tajszam
                      *****************************************************
                         **/
  public boolean letezikTajszam(String tajszam) throws JdvBfException;

  /**
   * Returns a raw Vector; the element type is not fixed by this signature, so callers must know
   * what each element holds.
   */
  public Vector getIktatasRecord(JdvNumber iktatasId) throws
      JdvBfException;

  /**
   * Checks one given name and returns the result as a String array rather than a boolean.
   */
  public String[] ellenorzesUtonev(String utonev) throws JdvBfException;

}
