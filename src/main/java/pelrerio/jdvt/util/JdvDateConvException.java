package pelrerio.jdvt.util;

/**
 * Egyedi kivétel fordul elő, ha a JdvDateConv dátum konvertálása nem sikerült.
 */
public class JdvDateConvException extends Exception {

	public JdvDateConvException() {
	}

	/**
	 * The message is passed on to Exception, so getMessage() returns it.
	 */
	public JdvDateConvException(String msg) {
		super(msg);
	}
}
