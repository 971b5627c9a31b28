/*
 * Declares one service call that returns a JdvNumber for a given table name, or throws
 * JdvBfException.
 */
package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface MaxRekordszam extends JdvBf {
	/**
	 * Maximális rekordszám megállapítása
	 */
	public JdvNumber maxRekordszam(String tabla) throws JdvBfException;
}
