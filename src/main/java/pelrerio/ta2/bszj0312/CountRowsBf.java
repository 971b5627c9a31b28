/*
 * Declares the service call that returns a row count, as a JdvNumber, for a given TAJ number.
 */
package pelrerio.ta2.bszj0312;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface CountRowsBf extends JdvBf {
	public JdvNumber getRowCount(String tajSzam) throws JdvBfException;
}
