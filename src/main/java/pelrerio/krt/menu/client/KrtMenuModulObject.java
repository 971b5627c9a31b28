/*
 * A menu modul with no window. Subclasses supply the work, and this base class supplies
 * configuration from the parameter string through reflective String setters, plus the listener
 * list. stop does nothing but raise a modul event with the command held in menuCommandOnStop.
 * Within this class stop is the only caller of fireMenuModulEvent, so the calling menu is told of
 * the end only through stop or a direct fireMenuModulEvent call.
 */
package pelrerio.krt.menu.client;

import pelrerio.jdvt.util.JdvStringConv;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.event.EventListenerList;

public abstract class KrtMenuModulObject implements KrtMenuModul
{
    /**
     * The command code rised as modul event when the modul is stopped
     * Command codes: KrtMenuModulEvent.KEEP_CURRENT_MENU 
     * and KrtMenuModulEvent.BACK_TO_MAIN_MENU.
     */
    private int menuCommandOnStop = KrtMenuModulEvent.BACK_TO_MAIN_MENU;

    private final static org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(KrtMenuModulObject.class);
    /**
     * Keeps class and listener pairs for KrtMenuModulListener, read by fireMenuModulEvent.
     */
    private EventListenerList listenerList = new EventListenerList();

    /**
     * Sets a property of the object.
     */
    public void setBeanProperty(String propertyName, String value)
    {
        // "title" becomes "setTitle" by adding "set" and upper-casing the first letter; an empty
        // property name makes charAt throw StringIndexOutOfBoundsException.
        final int prefixLength = "set".length();
        //setTitle
        StringBuffer methodName = new StringBuffer(
                prefixLength+propertyName.length());
        //set
        methodName.append("set");
        //<title>
        methodName.append(propertyName);
        //setTitle
        methodName.setCharAt(prefixLength, 
                Character.toUpperCase(methodName.charAt(prefixLength)));
        try
        {
            // this.getClass() is the concrete subclass, so its public one-String setters are
            // found, inherited ones included.
            Method setMethod = this.getClass().getMethod(methodName.toString(), 
                    new Class[]
                    {
                        String.class
                    });
            setMethod.invoke(this, new Object[]
                    {
                        value
                    });
        }
        catch (NoSuchMethodException ex)
        {
            String msg = "'" + propertyName + "' modul property does not exists." + 
                    " There is not " + methodName + "(String param) method.";
            log.error(msg, ex);
            // Each failure is logged with its cause, and only the message is passed on in the
            // unchecked exception.
            throw new RuntimeException(msg);
        }
        catch (IllegalAccessException ex)
        {
            String msg = "Can not access '" + propertyName + "' modul property.";
            log.error(msg, ex);
            throw new RuntimeException(msg);
        }
        catch (InvocationTargetException ex)
        {
            String msg = "Exception thrown while setting the valoue of '" + propertyName + "' modul property.";
            log.error(msg, ex.getTargetException());
            throw new RuntimeException(msg);
        }
    }
    
    /**
     * Sets properties of the object.
     */
    public void setBeanProperties(java.util.Properties properties)
    {
        // Setters are called in Hashtable order, and a failure stops the remaining ones while
        // earlier ones stay applied.
        Iterator propertyNames = properties.keySet().iterator();
        while (propertyNames.hasNext())
        {
            String propertyName = (String) propertyNames.next();
            String value = properties.getProperty(propertyName);
            setBeanProperty(propertyName, value);
        }
    }
    
    /**
     * Parameters are coded as: param_name_1=param_value_1:param_name_2=param_value_2...
     * If paramter value contains the ':' or '=' character it must preceded with '\' character.
     */ 
    public void setParameters(String parameters)
    {
        Properties properties = new Properties();
        // Hiding "\:" behind a placeholder lets a value hold a colon; "k=a\:b:n=1" splits into
        // "k=a${colon}b" and "n=1". An empty string yields no pairs.
        StringTokenizer propertyTokens = new StringTokenizer(JdvStringConv.replaceAll(parameters, "\\:", "${colon}"), ":");
        while (propertyTokens.hasMoreTokens())
        {
            StringTokenizer propertyToken = 
                    new StringTokenizer(JdvStringConv.replaceAll(propertyTokens.nextToken(), "\\=", "${equal}"), "=");
            String key = propertyToken.nextToken().trim();
            // A pair with no '=' or an empty value makes this nextToken throw
            // NoSuchElementException, and text after another unescaped '=' is lost.
            String value = propertyToken.nextToken().trim();
            value = JdvStringConv.replaceAll(value, "${colon}", ":");
            // After this step the value "a${colon}b" reads "a:b" again; keys keep any placeholder.
            value = JdvStringConv.replaceAll(value, "${equal}", "=");
            properties.setProperty(key, value);
        }
        setBeanProperties(properties);
    }

    /**
     * Raise event.
     */
    public void stop()
    {
        // This object is the event source, and the command is read at the moment stop is called.
        fireMenuModulEvent(new KrtMenuModulEvent(this, menuCommandOnStop));
    }

    public void fireMenuModulEvent(KrtMenuModulEvent p_e)
    {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) 
            if (listeners[i]==KrtMenuModulListener.class) 
                ((KrtMenuModulListener)listeners[i+1]).modulFinished(p_e);
    }

    public void removeMenuModulListener(KrtMenuModulListener p_l)
    {
        listenerList.remove(KrtMenuModulListener.class, p_l);
    }

    public void addMenuModulListener(KrtMenuModulListener p_l)
    {
        listenerList.add(KrtMenuModulListener.class, p_l);
    }

    public int getMenuCommandOnStop()
    {
        return this.menuCommandOnStop;
    }

    public void setMenuCommandOnStop(int menuCommandOnStop)
    {
        // Any int is accepted and sent as the command of the next event.
        this.menuCommandOnStop = menuCommandOnStop;
    }
}
