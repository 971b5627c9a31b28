/*
 * Reads the version key from version.properties once, at class initialization, for getVersion to
 * return.
 */
package pelrerio.krt.util;

import java.util.Properties;

/**
 * Az alkalmazás aktuális verziószámát tartalmazza statikus adatként.
 *
 */
public abstract class Version
{
    private static String version;

    static
    {
        Properties p = new Properties();
        String defaultVersion = "?";
        try
        {
            p.load(Version.class.getClassLoader().getResourceAsStream("version.properties"));
            version = p.getProperty("version", defaultVersion);
        }
        catch(Exception ex)
        {
            // If loading fails, whatever p holds is still consulted, so version is "?" unless a
            // version key was read.
            version = p.getProperty("version", defaultVersion);
        }
    }

    public static String getVersion()
    {
        return version;
    }
}
