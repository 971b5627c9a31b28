/*
 * JdvBfException subtype with an optional message and wrapped exception; its message code stays
 * MSG_CODE_UNDEFINED.
 */
package pelrerio.jdvt.bf;

public class JdvDataIntegrityException extends JdvBfException {
	
	public JdvDataIntegrityException() {
		super();
	}
	
	public JdvDataIntegrityException(String msg) {
		super(msg);
	}

    public JdvDataIntegrityException(String msg, Exception originalException) {
        super(msg, originalException);
    }
}
