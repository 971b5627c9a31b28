/*
 * Lets a component hand out its current TetelAdatokRec through one getter.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.ta2.bszj0101.TetelAdatokRec;

public interface TetelRecProvider {
	public TetelAdatokRec getTetelRec();
}
