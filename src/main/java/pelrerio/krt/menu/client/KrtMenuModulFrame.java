/*
 * A frame that works as a menu modul. It offers the same parameter-string and reflective-setter
 * configuration and the same listener list as the dialog version. The modul event is raised by a
 * window listener on windowClosing, which AWT sends when the user asks to close the window; stop
 * only calls closeFrame and does not fire the event itself. start shows the frame without waiting,
 * and the command sent is whatever menuCommandOnStop holds when closing is requested.
 */
package pelrerio.krt.menu.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.util.JdvStringConv;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.event.EventListenerList;

public class KrtMenuModulFrame  extends JdvFrame implements KrtMenuModul
{
    private final static org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(KrtMenuModulFrame.class);
    /**
     * Keeps class and listener pairs for KrtMenuModulListener; fireMenuModulEvent walks them.
     */
    private EventListenerList listenerList = new EventListenerList();
    
    /**
     * The command code rised as modul event when the frame is closing
     * Command codes: KrtMenuModulEvent.KEEP_CURRENT_MENU 
     * and KrtMenuModulEvent.BACK_TO_MAIN_MENU.
     */
    private int menuCommandOnStop = KrtMenuModulEvent.BACK_TO_MAIN_MENU;

    public KrtMenuModulFrame()
    {
        // windowClosing arrives on a close request, before the window goes away, so listeners hear
        // of it at that point; menuCommandOnStop is read then.
        addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    fireMenuModulEvent(new KrtMenuModulEvent(KrtMenuModulFrame.this, menuCommandOnStop));
                }
            });
    }

    /**
     * Sets a property of the object.
     */
    public void setBeanProperty(String propertyName, String value)
    {
        // The setter name is "set" plus the capitalised property, so "applicationDescription"
        // becomes "setApplicationDescription", which NotImplemented declares. An empty name makes
        // charAt throw.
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
            // getClass() gives the runtime subclass, so setters declared in subclasses are found
            // as long as they are public and take one String.
            Method setMethod = getClass().getMethod(methodName.toString(), 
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
            // Each failure is logged with its cause, then rethrown as an unchecked exception that
            // carries only the message.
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
        // Setters run in Hashtable order, not in written order, and the first failure stops the
        // loop.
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
        // An escaped colon is hidden behind a placeholder before splitting on ':', so "a=1\:2:b=3"
        // gives the pairs "a=1${colon}2" and "b=3".
        StringTokenizer propertyTokens = new StringTokenizer(JdvStringConv.replaceAll(parameters, "\\:", "${colon}"), ":");
        while (propertyTokens.hasMoreTokens())
        {
            StringTokenizer propertyToken = new StringTokenizer(
                JdvStringConv.replaceAll(propertyTokens.nextToken(), "\\=", "${equal}"), "=");
            String key = propertyToken.nextToken().trim();
            // Only the second token counts. A pair without '=' or with an empty value throws
            // NoSuchElementException.
            String value = propertyToken.nextToken().trim();
            value = JdvStringConv.replaceAll(value, "${colon}", ":");
            // Restores the escaped characters in the value, so "1${colon}2" becomes "1:2".
            value = JdvStringConv.replaceAll(value, "${equal}", "=");
            properties.setProperty(key, value);
        }
        setBeanProperties(properties);
    }
    
    /**
     * Call method of super class. Subclass may overrides this method.
     */
    public void start()
    {
        // show makes the frame visible and returns at once; unlike a modal dialog, it does not
        // wait.
        show();
    }

    /**
     * Close frame.
     */
    public void stop()
    {
        // This method does not fire the modul event itself; the windowClosing handler does.
        closeFrame();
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
        // There is no range check, so any int becomes the command of later events.
        this.menuCommandOnStop = menuCommandOnStop;
    }
}
