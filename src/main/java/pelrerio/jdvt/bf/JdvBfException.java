/*
 * Checked exception of the bf layer, carrying an optional message, an optional wrapped exception
 * and an integer message code. The code stays MSG_CODE_UNDEFINED unless a code constructor sets
 * it. Constructors chain through this(...) so each sets only its own field, and toString joins the
 * class name, the message and the wrapped exception's text.
 */
package pelrerio.jdvt.bf;

public class JdvBfException extends Exception {

    public static final String ORA_02049 = "ORA-02049";

    public static final int MSG_CODE_UNDEFINED = 0;

    /**
     * Kept in its own field rather than passed to the superclass, so getCause() stays null and
     * only toString and getOriginalException expose it.
     */
    private Exception originalException;

    private int msgCode = MSG_CODE_UNDEFINED;

    public JdvBfException() {
        super();
    }

    public JdvBfException(String msg) {
        super(msg);
    }

    public JdvBfException(int msgCode) {
        this();
        this.msgCode = msgCode;
    }

    public JdvBfException(String msg, Exception originalException) {
        this(msg);
        this.originalException = originalException;
    }

    public JdvBfException(int msgCode, Exception originalException) {
        this(msgCode);
        this.originalException = originalException;
    }

    /**
     * The message comes from the wrapped exception, so a null argument throws
     * NullPointerException.
     */
    public JdvBfException(Exception originalException) {
        this(originalException.getMessage(), originalException);
    }

	public JdvBfException(String msg, int msgCode) {
		this(msg);
		this.msgCode = msgCode;
	}

    public Exception getOriginalException() {
        return originalException;
    }

    /**
     * Builds "ClassName: message: cause", leaving a slot empty when its part is null; e.g. message
     * "x" with cause IOException("y") gives "...JdvBfException: x: java.io.IOException: y".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(this.getClass().getName());
        sb.append(": ");
        if (getMessage() != null) {
            sb.append(getMessage());
        }
        sb.append(": ");
        if (originalException != null) {
            String origExc = originalException.toString();
            // When the cause text contains the ORA_02049 code, the buffer is cleared and only a
            // fixed localized message is returned, hiding class name and message.
            if (origExc.indexOf(ORA_02049) != - 1) {
                sb.setLength(0);
                sb.append("Az \u00e9rintett adatokon m\u00e1sok dolgoznak,\n ism\u00e9telje meg a m\u0171veletet egy k\u00e9s\u0151bbi id\u0151pontban");
            }
            else {
                sb.append(origExc);
            }

        }
        return sb.toString();
    }

    public int getMsgCode() {
        return msgCode;
    }

}
