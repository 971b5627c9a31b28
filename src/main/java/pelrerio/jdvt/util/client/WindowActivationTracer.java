/*
 * Remembers the most recently activated window so other code can use it as a parent for message
 * boxes. Callers must add the listener from getWindowListener to each window to be tracked.
 * Activation events write the shared field and getLastActivatedWindow reads it, both under the
 * same lock. One shared instance is exposed through getInstance.
 */
package pelrerio.jdvt.util.client;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import org.apache.log4j.Category;

/**
 * Tracks activated windows and provides access for the last one.<br/>
 * Used for getting availble parent components for messageboxes.<br/>
 * Package: pelrerio.jdvt.util.client<br/>
 * Class: WindowActivationTracer<br/>
 */
public class WindowActivationTracer
{
    private static final Category log = Category.getInstance(WindowActivationTracer.class);
    private Object lock = new Object();
    private WindowListener windowListener = new WindowAdapter()
    {        
        public void windowActivated(WindowEvent evt)
        {
            synchronized (lock)
            {
                lastActivatedWindow = (Window)evt.getSource();
                if (log.isDebugEnabled())
                    log.debug("lastActivatedWindow: "+lastActivatedWindow.getName()); 
            }
        }
    };
    public WindowListener getWindowListener()
    {
        return windowListener;
    }

    /**
     * Null until a registered window is activated; a closed window stays here until another one
     * activates.
     */
    private Window lastActivatedWindow;
    public Window getLastActivatedWindow()
    {
        synchronized (lock)
        {
            return lastActivatedWindow;
        }
    }
    
    final private static WindowActivationTracer instance = new WindowActivationTracer();
    public static WindowActivationTracer getInstance()
    {
        return instance;
    }
}
