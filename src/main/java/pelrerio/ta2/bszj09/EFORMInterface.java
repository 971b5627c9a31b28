/*
 * Declares, as a JdvBf, the remote operations on EFORM records and their items: loading an
 * EFORMInfo or EFORMTetelInfo by id, inserting and modifying an item, computing statistics from a
 * StatisztikaParameter, and lezaras by efoId.
 */
package pelrerio.ta2.bszj09;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

public interface EFORMInterface extends JdvBf {
   EFORMInfo getEFORMInfo(JdvNumber id) throws JdvBfException;
   EFORMTetelInfo getEFORMTetelInfo(JdvNumber id) throws JdvBfException;
   void eformTetelModositas(EFORMTetelInfo  tetel, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException;
   JdvNumber eformTetelFelvitel(EFORMTetelInfo  tetel) throws JdvBfException;
   StatisztikaEredmeny getStatisztika(StatisztikaParameter param) throws JdvBfException;
   void lezaras(JdvNumber efoId) throws JdvBfException;
}
