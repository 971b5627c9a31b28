/*
 * JdvBfException subtype with an optional message and no wrapped exception.
 */
package pelrerio.jdvt.bf;

public class JdvNoDataFoundException extends JdvBfException {
	
	public JdvNoDataFoundException() {
		super();
	}
	
	public JdvNoDataFoundException(String msg) {
		super(msg);
	}

}
