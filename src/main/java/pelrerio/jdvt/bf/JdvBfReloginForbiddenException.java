/*
 * JdvBfException subtype that JdvBfClient answers by showing the message and exiting.
 */
package pelrerio.jdvt.bf;

public class JdvBfReloginForbiddenException extends JdvBfException {
	
	public JdvBfReloginForbiddenException(String message) {
		super(message);
	}

}
