/*
 * Declares a service with two calls on one identifier: a String lookup taking a BigDecimal, and an
 * action taking a JdvNumber plus an int.
 */
package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.math.BigDecimal;

public interface MakUjszBf extends JdvBf {
	public String getMuaAdatok(BigDecimal mausorId) throws JdvBfException;

	public void muaRUjrafeldolgozas(JdvNumber mausorId, int sorszam) throws JdvBfException;
}
