package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Az <code>AktivAlkalmazasBf</code> a felhasználóhoz rendelt alkalmazások
 * kezelését biztosítja.
 */
public interface AktivAlkalmazasBf extends JdvBf {
	/**
	 * Alkalmazás törlése azonosító alapján.
	 * @throws JdvBfException 
	 */
	public FelhasznaloAlkalmazasRec deleteAlkalmazas(JdvNumber id) throws JdvBfException;
	
	/**
	 * Alkalmazás kiolvasása azonosító alapján.
	 */
	public FelhasznaloAlkalmazasRec getAlkalmazas(JdvNumber id) throws JdvBfException;
}
