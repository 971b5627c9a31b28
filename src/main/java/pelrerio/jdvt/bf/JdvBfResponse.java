/*
 * Serializable result of a bf call, holding a return value and an optional JdvBfException. The
 * return value is preset to a JdvBfVoid marker, so a call that never sets one reads as void. The
 * setReturnValue overloads box primitive results and the typed getters unbox them, and JdvBfClient
 * throws any stored exception instead of returning the response.
 */
package pelrerio.jdvt.bf;

import java.io.Serializable;

public class JdvBfResponse implements Serializable {	
	
	private static final String mimeType = "object/" + JdvBfResponse.class.getName();

    /**
     * A fresh response counts as void until a value is set.
     */
    private Object returnValue = new JdvBfVoid();

    private JdvBfException exception;

    public Object getReturnValue() {
        return returnValue;
    }

    /**
     * Typed getters cast to the exact wrapper, so reading a void marker this way throws
     * ClassCastException and a null value throws NullPointerException.
     */
    public byte   getByteReturnValue()    { return ((Byte)getReturnValue()).byteValue(); }
    public char   getCharReturnValue()    { return ((Character)getReturnValue()).charValue(); }
    public double getDoubleReturnValue()  { return ((Double)getReturnValue()).doubleValue(); }
    public float  getFloatReturnValue()   { return ((Float)getReturnValue()).floatValue(); }
    public int    getIntReturnValue()     { return ((Integer)getReturnValue()).intValue(); }
    public long   getLongReturnValue()    { return ((Long)getReturnValue()).longValue(); }
    public short  getShortReturnValue()   { return ((Short)getReturnValue()).shortValue(); }
    public boolean getBooleanReturnValue() { return ((Boolean)getReturnValue()).booleanValue(); }

    public void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }

    public void setReturnValue(byte returnValue){ setReturnValue(new Byte(returnValue)); }
    public void setReturnValue(char returnValue){ setReturnValue(new Character(returnValue)); }
    public void setReturnValue(double returnValue){ setReturnValue(new Double(returnValue)); }
    public void setReturnValue(float returnValue){ setReturnValue(new Float(returnValue)); }
    public void setReturnValue(int returnValue){ setReturnValue(new Integer(returnValue)); }
    public void setReturnValue(long returnValue){ setReturnValue(new Long(returnValue)); }
    public void setReturnValue(short returnValue){ setReturnValue(new Short(returnValue)); }
    public void setReturnValue(boolean returnValue) { setReturnValue(new Boolean(returnValue)); }

    /**
     * Puts back the initial void marker after a value was set.
     */
    public void setVoidReturnValue() {
        this.returnValue = new JdvBfVoid();
    }

    public JdvBfException getException() {
        return exception;
    }

    public void setException(JdvBfException exception) {
        this.exception = exception;
    }

    /**
     * An existing JdvBfException is stored as is and msg is ignored; any other exception, or null,
     * is wrapped with msg as its message.
     */
    public void setException(String msg, Exception e) {
        if (e instanceof JdvBfException) {
            this.exception = (JdvBfException)e;
        }
        else {
            this.exception = new JdvBfException(msg, e);
        }
    }

    /**
     * Only a JdvBfVoid instance counts, so setReturnValue(null) leaves a non-void response that
     * holds null.
     */
    public boolean isVoidReturnValue() {
        boolean isVoid = false;
        if (returnValue != null) {
            isVoid = (returnValue instanceof JdvBfVoid);
        }
        return isVoid;
    }

	public static String getMimeType() {
		return mimeType;
	}

}
