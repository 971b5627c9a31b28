/*
 * Builds resource URLs from a shared base URL, a key segment and a relative path, and loads images
 * from them. setProperties must run before getURL or getImage, because both resolve against the
 * static baseUrl. getImage(key, spec) wraps getURL and turns a malformed URL into a logged null.
 */
package pelrerio.jdvt.util.client;

import pelrerio.jdvt.util.JdvProperties;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Category;

/**
 * URLMapKey&rt;relative path<br/> is used to construct complete URL that 
 * locates the resource.<br/>
 * Package: pelrerio.jdvt.util.client<br/>
 * Class: URLMappings<br/> 
 * 
 */
abstract public class URLMappings
{
    private static final Category log = Category.getInstance(URLMappings.class);

    private static URL baseUrl = null;
    /** baseurl of the server extracted from properties 
     */
    public static final String PROPERTYNAME_BASE_URL = URLMappings.class.getName()
                                                          + ".baseURL";
    
    /**
     * Overwrites the base for all later calls. A malformed value is rethrown unchecked, carrying
     * only its message text.
     */
    public static void setProperties(JdvProperties p)
    {
        try
        {
            String s = p.getProperty(PROPERTYNAME_BASE_URL, null);
            baseUrl = new URL(s);
            log.info("Base URL: "+baseUrl.toExternalForm());
        }
        catch (MalformedURLException ex)
        {
            throw new RuntimeException(ex.toString());
        }
    }

    /** Construct URL */
    public static URL getURL(URLMapKey mapKey, String spec)
            throws MalformedURLException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(mapKey);
        sb.append("/");
        sb.append(spec);
        return new URL(baseUrl,sb.toString());
    }
    
    /** Construct URL, and get Image. */
    public static Image getImage(URLMapKey mapKey,String spec)
    {
        try
        {
            return getImage(getURL(mapKey, spec));
        }
        catch (MalformedURLException ex)
        {
            log.error("Malformed URL for image: "+mapKey+"/"+spec);
            return null;
        }
    }

    /** Get image from resource URL. */
    public static Image getImage(URL imageURL)
    {
        Image i = null;
        // Toolkit.getImage returns at once and loads the data asynchronously, so a non-null Image
        // does not mean the resource exists.
        i = Toolkit.getDefaultToolkit().getImage(imageURL);        
        return i;
    }
}
