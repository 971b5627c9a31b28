package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business-function contract; implementations report every failure as JdvBfException rather than
 * an unchecked exception.
 */
public interface ADM02_2Bf extends JdvBf {
	/**
	 * Adatszolgáltatás lezárása.
	 * 
	 * @param id
	 *          Az adatszolgáltatás tábla id mezőjének értéke.
	 * @param adiId
	 *          Az adatszolgáltatáshoz tartozó adiId értéke.
	 * @throws JdvBfException
	 *           Hiba esetén.
	 */
	void lezar(JdvNumber id, JdvNumber adiId) throws JdvBfException;
}
