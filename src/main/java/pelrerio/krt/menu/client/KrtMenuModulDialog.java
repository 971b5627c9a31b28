/*
 * A dialog that works as a menu modul: it is configured from a colon-separated parameter string
 * whose pairs become calls of public one-String setters found by reflection, and it reports its
 * end to registered listeners with a modul event. setParameters parses the string into Properties,
 * setBeanProperties walks them, and setBeanProperty builds and invokes each setter. The event is
 * raised by stop and also by the window listener that each owner constructor adds for the closed
 * window. The command is read from menuCommandOnStop when the event is built, so
 * setMenuCommandOnStop must be called before closing to take effect.
 */
package pelrerio.krt.menu.client;

import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.util.JdvStringConv;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.event.EventListenerList;

/**
 * Base class for modul dialogs.
 */
public class KrtMenuModulDialog  extends JdvDialog implements KrtMenuModul
{
    private final static org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(KrtMenuModulFrame.class);
    /**
     * Keeps class and listener pairs; this class adds only KrtMenuModulListener entries, and
     * fireMenuModulEvent walks them.
     */
    private EventListenerList listenerList = new EventListenerList();
    
    /**
     * The command code rised as modul event when the dialog is closed
     * Command codes: KrtMenuModulEvent.KEEP_CURRENT_MENU 
     * and KrtMenuModulEvent.BACK_TO_MAIN_MENU.
     */
    private int menuCommandOnStop = KrtMenuModulEvent.BACK_TO_MAIN_MENU;

    public KrtMenuModulDialog()
    {
        // No owner is passed in, so a new Frame is created to own the dialog, and the dialog is
        // modal.
        this(new Frame(), true);
    }
    
    public KrtMenuModulDialog(Frame owner, boolean modal)
    {
        super(owner, modal);
        // AWT sends windowClosed after the window has been disposed, not when the user only asks
        // to close it; menuCommandOnStop is read at that moment.
        addWindowListener(new WindowAdapter()
            {
                public void windowClosed(WindowEvent e)
                {
                    fireMenuModulEvent(new KrtMenuModulEvent(KrtMenuModulDialog.this, menuCommandOnStop));
                }
            });
    }
    
    public KrtMenuModulDialog(Dialog dialog, boolean modal)
    {
        super(dialog, modal);
        // This is the same listener as in the Frame-owner constructor; the no-argument constructor
        // gets it through this(...).
        addWindowListener(new WindowAdapter()
            {
                public void windowClosed(WindowEvent e)
                {
                    fireMenuModulEvent(new KrtMenuModulEvent(KrtMenuModulDialog.this, menuCommandOnStop));
                }
            });
    }

    /**
     * Sets a property of the object.
     */
    public void setBeanProperty(String propertyName, String value)
    {
        // The setter name is "set" plus the property with its first letter upper-cased, so "title"
        // becomes "setTitle". An empty property name leaves no character at index 3, and charAt
        // throws StringIndexOutOfBoundsException.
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
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // String; setters with other parameter types are not matched.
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
            // Each failure is logged with its cause and then rethrown as an unchecked exception
            // that carries only the message, so the cause appears only in the log.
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
            // The exception thrown inside the setter is unwrapped for the log.
            log.error(msg, ex.getTargetException());
            throw new RuntimeException(msg);
        }
    }
    
    /**
     * Sets properties of the object.
     */
    public void setBeanProperties(java.util.Properties properties)
    {
        // Properties is a Hashtable, so setters run in hash order, not in the order the pairs were
        // written. The first failing setter stops the loop and leaves the earlier ones applied.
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
        // Escaped colons are swapped for a placeholder before splitting, so they stay inside a
        // value. For example, "title=A\:B:mode=x\=y" splits into "title=A${colon}B" and
        // "mode=x\=y". StringTokenizer skips empty parts such as "::", and an empty string yields
        // no pairs.
        StringTokenizer propertyTokens = new StringTokenizer(JdvStringConv.replaceAll(parameters, "\\:", "${colon}"), ":");
        while (propertyTokens.hasMoreTokens())
        {
            StringTokenizer propertyToken = 
                    new StringTokenizer(JdvStringConv.replaceAll(propertyTokens.nextToken(), "\\=", "${equal}"), "=");
            String key = propertyToken.nextToken().trim();
            // Only the second token is kept. A pair with no '=' or with an empty value throws
            // NoSuchElementException, and any text after a further unescaped '=' is dropped. Key
            // and value are both trimmed.
            String value = propertyToken.nextToken().trim();
            value = JdvStringConv.replaceAll(value, "${colon}", ":");
            // The placeholders are turned back into plain characters, giving the values "A:B" and
            // "x=y"; keys are not restored this way.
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
        // For a modal dialog this call blocks the caller until the dialog is hidden.
        setVisible(true);
    }

    /**
     * Close dialog and raise event.
     */
    public void stop()
    {
        // closeDialog runs before the listeners are notified.
        closeDialog();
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
        // EventListenerList keeps duplicates, so a listener added twice is notified twice.
        listenerList.add(KrtMenuModulListener.class, p_l);
    }

    public int getMenuCommandOnStop()
    {
        return this.menuCommandOnStop;
    }

    public void setMenuCommandOnStop(int menuCommandOnStop)
    {
        // There is no range check: any int is stored and sent as the event's command, not only
        // KEEP_CURRENT_MENU or BACK_TO_MAIN_MENU.
        this.menuCommandOnStop = menuCommandOnStop;
    }
}
