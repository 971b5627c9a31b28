/*
 * Declares the two remote business calls: error rows by location and row id, and a type lookup by
 * code.
 */
package pelrerio.ta2.hiba;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface Hibak extends JdvBf {
	public Vector getHibak(String hibaHely, JdvNumber sorId)
			throws JdvBfException;

	public TipusHiba getTipusHiba(String hibakod) throws JdvBfException;
}
