package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.util.JdvNumber;

/**
 * Lets a component supply the current ATI id without depending on the class that holds it.
 */
public interface AtiIdProvider {

    /**
     * Returns the ID of the ATI.
     */
    JdvNumber getAtiId();

}
