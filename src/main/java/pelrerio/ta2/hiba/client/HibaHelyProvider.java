/*
 * Supplies the location and row id that the error grids query.
 */
package pelrerio.ta2.hiba.client;

import pelrerio.jdvt.util.JdvNumber;

public interface HibaHelyProvider {
	public String getHibaHely();
	public JdvNumber getSorId();
}
