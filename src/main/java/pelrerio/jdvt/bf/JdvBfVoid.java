/*
 * Serializable placeholder that JdvBfResponse stores to mean a call returned nothing.
 */
package pelrerio.jdvt.bf;

import java.io.Serializable;

public final class JdvBfVoid implements Serializable {
	
	public JdvBfVoid() {
		
	}
	
}
