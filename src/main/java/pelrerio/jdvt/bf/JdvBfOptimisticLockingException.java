/*
 * JdvBfException subtype with an optional message only; its message code stays MSG_CODE_UNDEFINED.
 */
package pelrerio.jdvt.bf;

public class JdvBfOptimisticLockingException extends JdvBfException {
	
	public JdvBfOptimisticLockingException() {
		super();
	}
	
	public JdvBfOptimisticLockingException(String msg) {
		super(msg);
	}

}
