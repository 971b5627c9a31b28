/*
 * One-method interface for objects that return a filing number as a JdvNumber.
 */
package pelrerio.ta2.taj101;

import pelrerio.jdvt.util.JdvNumber;

public interface GetIktatoszam {
	public JdvNumber getIktatoszam();
}
