package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Az <code>AdatszolgaltatasBf</code> metódust biztosít az
 * adatszolgáltatás rekordok elérésére.
 */
public interface AdatszolgaltatasBf extends JdvBf {

	/**
	 * Adatszolgáltatás rekord kiolvasása az adatbázisból.
	 * 
	 * @param id
	 *          Az adatszolgáltatásra hivatkozó azonosító.
	 * @return A kiolvasott rekord mezőit tartalmazó objektum.
	 * @throws JdvBfException
	 *           Hiba esetén.
	 * 
	 * @see AdatszolgaltatasRec
	 */
	AdatszolgaltatasRec getAdatszolgaltatas(JdvNumber id) throws JdvBfException;

}
