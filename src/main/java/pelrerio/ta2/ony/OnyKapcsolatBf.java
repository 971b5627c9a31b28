package pelrerio.ta2.ony;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.math.BigDecimal;

/**
 * This is the java interface for the "<b>OnyKapcsolat</b>"
 * JDV Business Facade.
 *
 */
public interface OnyKapcsolatBf
        extends JdvBf {


    /** kapcsKodCsere
     * a kapcsolat értékét cseréli
     * @param tranzAzon tranzakció azonosító
     * @param kod a csere értke
     * @throws JdvBfException 
     */
    void kapcsKodCsere(String tranzAzon, JdvNumber kod)
            throws JdvBfException;


    /** kapcsKodTorles
    * a kapcsolat értékét TÖRLI
    * @param tranzAzon tranzakció azonosító
    * @param kod a kód
    * @throws JdvBfException 
    */
   void kapcsKodTorles(String tranzAzon, JdvNumber kod)
           throws JdvBfException;


   /** ujFelvitel
    * új kapcsolat felvitele
    * @param tranzAzon tranzakció azonosító
    * @param kod a kód
    * @throws JdvBfException 
    */
   void ujFelvitel(String tranzAzon, JdvNumber kod)
           throws JdvBfException;



   /**
    * Returns the before/after record for a transaction and an id. In the client this call is
    * method index 3.
    */
   public  NegyTValtozasRec getNegyTValtozasok(String tranzAzon, BigDecimal oneId)
           throws JdvBfException;

   /**
    * Takes no parameters and is sent as an empty parameter array, method index 4.
    */
   String getUtolsoOnyKapcsolat()
           throws JdvBfException;

    /**
     * Method index 5. The client names the second argument onyAzon, while here it is kapcsolat.
     */
    boolean isElsoBejegyzes(String tranzAzon, String kapcsolat)
            throws JdvBfException;
}
