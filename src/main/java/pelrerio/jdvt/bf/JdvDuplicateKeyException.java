/*
 * JdvBfException subtype with an optional message and wrapped exception; its message code stays
 * MSG_CODE_UNDEFINED.
 */
package pelrerio.jdvt.bf;

public class JdvDuplicateKeyException extends JdvBfException {
	
	public JdvDuplicateKeyException() {
		super();
	}
	
	public JdvDuplicateKeyException(String msg) {
		super(msg);
	}

    public JdvDuplicateKeyException(String msg, Exception originalException) {
        super(msg, originalException);
    }
}
