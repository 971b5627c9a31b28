package pelrerio.jdvt.util;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Java Properties, amely IllegalArgumentException-t dob, ha a kulcs null, vagy
 * a keresett property nem található és nincs alapértelmezett érték.
 */
public class JdvProperties extends Properties {

	/**
	 * Creates an empty property list (with no default values).
	 */
	public JdvProperties() {
		super();
	};
	
	/**
	 * Creates properties from a java default properties list object.
	 */
	public JdvProperties(Properties properties) {
		super();

		// Only the keys of the given object are copied, not its defaults list; getProperty(key)
		// still reads the defaults, so those values are copied in too. The cast fails on
		// non-String keys.
		Enumeration keys = properties.keys();
	    while (keys.hasMoreElements()) {
			String key = (String)keys.nextElement();
	    	this.setProperty(key, properties.getProperty(key));
	    }

	};
  
	/**
	 * Visszaadja a kulcshoz tartozó értéket.
	 * 
	 * @param key kulcsszó
	 * @param defaultValue  default érték a kulcshoz tartozó properties értéknek
	 * @return a kulcshoz tartozó érték
	 * @throws IllegalArgumentException ha a kulcs null, vagy nincs érték
	 */
	public String getProperty(String key, String defaultValue) {
		// Unlike Properties, a missing value is an exception rather than null, unless defaultValue
		// is not null.
		if (key == null) {
			throw new IllegalArgumentException(this.getClass().getName() + ".getProperty(): key parameter is null");
		}
		String value = super.getProperty(key, defaultValue);
		if (value == null) {
			throw new IllegalArgumentException(this.getClass().getName() + ".getProperty(): property is not found: " + key);
		}
		return value;
	}
	
	/**
	 * Visszaadja a kulcshoz tartozó értéket int-ként.
	 * 
	 * @param key kulcsszó
	 * @param defaultValue  default érték a kulcshoz tartozó properties értéknek
	 * @return a kulcshoz tartozó érték
	 */
	public int getIntProperty(String key, String defaultValue) {
		String sProperty = getProperty(key, defaultValue);
        // A non-numeric value throws NumberFormatException.
        Integer intVal = new Integer(sProperty);
        return intVal.intValue();
	}
	
	/**
	 * Visszaadja a kulcshoz tartozó értéket boolean-ként.
	 * 
	 * @param key kulcsszó
	 * @param defaultValue  default érték a kulcshoz tartozó properties értéknek
	 * @return a kulcshoz tartozó érték
	 */
	public boolean getBooleanProperty(String key, String defaultValue) {
		String sProperty = getProperty(key, defaultValue);
        // Anything other than "true", ignoring case, gives false, and no error is raised.
        Boolean booVal = new Boolean(sProperty);
        return booVal.booleanValue();
	}
}
