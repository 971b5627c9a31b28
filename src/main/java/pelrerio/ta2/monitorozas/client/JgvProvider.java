/*
 * Supplies a string code and a JdvNumber id through two getters.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.util.JdvNumber;

public interface JgvProvider
{
	public String getJgvKod();
	public JdvNumber getJgvId();
}
