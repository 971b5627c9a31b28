/*
 * Key constants whose names become the first path segment of URLs built by URLMappings, kept as
 * single instances across serialization.
 */
package pelrerio.jdvt.util.client;

import java.io.ObjectStreamException;

/**
 * Used as a key constant for URLMappings.getURL(),getImage() etc.<br/>
 * Package: pelrerio.jdvt.util.client<br/>
 * Class: URLMapKey<br/>
 */
public class URLMapKey
{                                
    /** Typesafe enums, */
    private URLMapKey(String name)
    {
        enum_name = name;
    }
    public String toString()
    {
        return enum_name;
    }
    transient private final String enum_name;
    private static int nextIndex = 0;
    /**
     * Static fields initialise in textual order, so HELP gets index 0 and IMAGE gets 1; VALUES
     * must list the constants in this same order.
     */
    private final int index = nextIndex++;
    public static final URLMapKey HELP     = new URLMapKey("help");   
    public static final URLMapKey IMAGE    = new URLMapKey("image");
    private static final URLMapKey[] VALUES = { HELP, IMAGE}; 
    /**
     * Replaces a deserialized copy with the matching constant; the copy's own name would be null
     * because enum_name is transient.
     */
    private Object readResolve() throws ObjectStreamException
    {
        return VALUES[index];
    }
}
