/*
 * Lets a parent frame supply KA_11_1 with the id of the record to load.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.util.JdvNumber;

public interface KA_11_1DataProvider
{

  JdvNumber getAdatszolgaltatasokId();

}
