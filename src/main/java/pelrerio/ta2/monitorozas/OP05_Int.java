/*
 * Declares one operation that takes a JdvNumber identifier, returns nothing and reports failure
 * through JdvBfException.
 */
package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface OP05_Int extends JdvBf {
	/**
	 * Hibatörlések
	 */
	public void hibaTorlesek(JdvNumber kapcsolodoId) throws JdvBfException;
}
