/*
 * Serializable call description that an executor's getResponse consumes. It holds an interface
 * name, an integer method selector and a positional Object parameter array. The setParameter
 * overloads box primitive values into wrappers and the typed getters unbox them, so each index
 * must be read with the getter that matches the type it was set with.
 */
package pelrerio.jdvt.bf;

import java.io.Serializable;

public class JdvBfRequest implements Serializable {
	
	/**
	 * Fixed as "object/" plus the class name, i.e. object/pelrerio.jdvt.bf.JdvBfRequest.
	 */
	private static final String mimeType = "object/" + JdvBfRequest.class.getName();
	
    private String interfaceName;

    private int method;

    /**
     * Starts null, so setParameters must supply an array of the needed length before any indexed
     * get or set, or a NullPointerException follows; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private Object[] parameters;

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public Object getParameter(int index) {
        return parameters[index];
    }

    /**
     * Each typed getter casts to the exact wrapper, so an int stored at an index and read with
     * getLongParameter throws ClassCastException, and a null slot throws NullPointerException.
     */
    public byte   getByteParameter(int index)    { return ((Byte)getParameter(index)).byteValue(); }
    public char   getCharParameter(int index)    { return ((Character)getParameter(index)).charValue(); }
    public double getDoubleParameter(int index)  { return ((Double)getParameter(index)).doubleValue(); }
    public float  getFloatParameter(int index)   { return ((Float)getParameter(index)).floatValue(); }
    public int    getIntParameter(int index)     { return ((Integer)getParameter(index)).intValue(); }
    public long   getLongParameter(int index)    { return ((Long)getParameter(index)).longValue(); }
    public short  getShortParameter(int index)   { return ((Short)getParameter(index)).shortValue(); }
    public boolean getBooleanParameter(int index) { return ((Boolean)getParameter(index)).booleanValue(); }


    /**
     * Returns the held array itself, so writes through it change this request.
     */
    public Object[] getParameters() {
        return parameters;
    }

    public void setParameter(int index, Object parameter) {
        parameters[index] = parameter;
    }

    public void setParameter(int index, byte parameter){ parameters[index] = new Byte(parameter); }
    public void setParameter(int index, char parameter){ parameters[index] = new Character(parameter); }
    public void setParameter(int index, double parameter){ parameters[index] = new Double(parameter); }
    public void setParameter(int index, float parameter){ parameters[index] = new Float(parameter); }
    public void setParameter(int index, int parameter){ parameters[index] = new Integer(parameter); }
    public void setParameter(int index, long parameter){ parameters[index] = new Long(parameter); }
    public void setParameter(int index, short parameter){ parameters[index] = new Short(parameter); }
    public void setParameter(int index, boolean parameter){ parameters[index] = new Boolean(parameter); }

    /**
     * The request serializes only if every element stored here is serializable; otherwise writing
     * it throws NotSerializableException.
     */
    public void setParameters(Object[] parameters) {
        this.parameters = parameters;
    }

	public static String getMimeType() {
		return mimeType;
	}

}
