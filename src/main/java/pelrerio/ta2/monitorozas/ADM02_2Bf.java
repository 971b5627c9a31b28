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
	 * @param fajlId
	 *          A lezárandó fájl (FJL_ID) értéke.
	 * @param ftnId
	 *          A fájlhoz tartozó futási napló (FTN_ID) értéke.
	 * @throws JdvBfException
	 *           Hiba esetén.
	 */
	void lezar(JdvNumber fajlId, JdvNumber ftnId) throws JdvBfException;
}
