/*
 * Runs the client inside a browser page. init loads properties from a file beside the page, sets
 * up logging, mappings and client subsystems, builds the servlet client by class name and calls
 * the page's appletReady function. requestStartOrRestore and requestRestore queue work on the
 * Swing event thread, where startOrRestore either opens a new KrtMainForm or brings the last
 * active window forward, depending on loggedIn. When the menu finishes, the applet logs off,
 * notifies the page, disposes the form and clears loggedIn.
 */
package pelrerio.krt.main.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.bf.client.JdvBfServletClient;
import pelrerio.jdvt.util.JdvDirectoryMappings;
import pelrerio.jdvt.util.JdvProperties;
import pelrerio.jdvt.util.client.URLMappings;
import pelrerio.jdvt.util.client.WindowActivationTracer;
import pelrerio.krt.menu.client.KrtMenuHandler;
import pelrerio.krt.menu.client.KrtMenuModul;
import pelrerio.krt.menu.client.KrtMenuModulEvent;
import pelrerio.krt.menu.client.KrtMenuModulListener;
import pelrerio.krt.util.client.JdvClientSystem;

import java.applet.Applet;
import java.awt.Window;
import java.io.Serializable;
import java.net.URL;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import netscape.javascript.JSObject;

import org.apache.log4j.Category;
import org.apache.log4j.PropertyConfigurator;

/**
 * Starts the application as an applet using the menu module.
 * The servlet client class is read from the properties file named by the "name" applet parameter.
 */
public class KrtMainApplet extends Applet
       implements Serializable,  KrtMenuModulListener {
    /**
     * Log4j logger.
     */
    private static Category log;
    
    /**
     * Servlet client used by the business function clients.
     */
    private JdvBfServletClient servletClient;
    
    private KrtMenuModul menuModul;
    
    private void myInit() {
        System.out.println("Initializing " + getClass().getName());
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            // browserWindow must be set before callJavaScript runs; every JavaScript call in this
            // class goes through it.
            browserWindow = JSObject.getWindow(this);
            URL documentBaseURL = getDocumentBase();
            System.out.println("Document base: " + documentBaseURL.toExternalForm());
            JdvProperties properties = new JdvProperties();
            // The file name comes from the name applet parameter, so a value of krt gives
            // krt.properties, resolved against the document base; a missing parameter yields
            // null.properties.
            String propertiesFileName = getParameter("name") + ".properties";
            System.out.println("propertiesFileName: " + propertiesFileName);
            URL url = new URL(documentBaseURL, propertiesFileName);
            System.out.println("Properties url: " + url.toExternalForm());
            
            properties.load(url.openStream());
            
            PropertyConfigurator.configure(properties);
            log = Category.getInstance(getClass());
            
            log.info("-----  application started -----");
            
            URLMappings.setProperties(properties);
            JdvDirectoryMappings dm = JdvClientSystem.getDirectoryMappings();
            dm.putAll(properties);
            dm.create(properties);
            
            KrtMainForm.setProperties(properties);
            JdvClientSystem.initialize(properties);
            KrtMenuHandler.initialize(properties);
            
            String servetClientClassName = properties.getProperty(PROPERTYNAME_SERVLETCLIENT, null);
            // The servlet client class is chosen by the PROPERTYNAME_SERVLETCLIENT property and
            // created through its no-argument constructor, then registered on JdvBfClient before
            // it is initialized.
            servletClient = (JdvBfServletClient) Class.forName(servetClientClassName).newInstance();
            JdvBfClient.setServletClient(servletClient);
            servletClient.initialize(properties);
            
            // Reached only if every step above succeeded; otherwise the exception is printed to
            // standard output when logging is not yet configured, or logged once it is.
            callJavaScript("appletReady");
        } catch (Exception ex) {
            String msg = "Initialize error";
            if (log == null) {
                System.out.println(msg);
                ex.printStackTrace();
            } else {
                log.error(msg, ex);
            }
        }
    }
    
    private void callJavaScript(String method) {
        log.debug("Calling " + method + "() JavaScript method");
        Object[] args = new Object[0];
        browserWindow.call(method, args);
    }
    
    public void modulFinished(KrtMenuModulEvent e) {
    	// Cleared first, so a start-or-restore request handled after this point opens a new menu.
    	this.loggedIn = false;
    	log.debug("Menu modul finished. State is " + (loggedIn ? "" : "not ") + "logged in");
        if (menuModul != null) {
            // Logoff and window cleanup sit in separate try blocks so a logoff failure does not
            // stop the page notification and disposal; menuModul is cleared either way, so a
            // repeated call does nothing.
            try {
                JdvClientSystem.logoff();
            } catch (Exception ex) {
                log.error("Unexpected exception", ex);
            }
            try {
                callJavaScript("menuModulFinished");
                menuModul.removeMenuModulListener(this);
                ((Window)menuModul).dispose();
            } catch (Exception ex) {
                log.error("Unexpected exception", ex);
            }
            menuModul = null;
        }
    }
    
    private void startMenu() {
        log.debug("Menu modul is starting");
        try {
            callJavaScript("menuModulStarted");
            menuModul = new KrtMainForm();
            menuModul.addMenuModulListener(this);
            menuModul.start();
            // Set only after start returns without an exception; if anything above throws, the
            // state stays not logged in.
            this.loggedIn = true;
        } catch (Exception ex) {
            log.error("Unexpected exception", ex);
        }
    }

    /**
     * The property key is the class name of KrtTestMain followed by .servletClient.
     */
    public static final String PROPERTYNAME_SERVLETCLIENT = KrtTestMain.class.getName() + ".servletClient";
    private JSObject browserWindow;
    /**
     * volatile because requestStartOrRestore reads it on whatever thread calls it, while the
     * queued tasks change it on the Swing event thread.
     */
    private volatile boolean loggedIn = false;
    
    public void restore() {
    	log.debug("restore called");
    	// When not logged in, nothing is brought forward; a window that is no longer displayable,
    	// such as a disposed one, is also left alone.
    	if (loggedIn) {
    		Window lastActivatedWindow = WindowActivationTracer.getInstance().getLastActivatedWindow();
    		if (lastActivatedWindow == null) {
    			log.debug("Last actvated window is null");
    		} else
    		if (lastActivatedWindow.isDisplayable()) {
    			log.debug("Performing toFront on the last activated window");
    			lastActivatedWindow.requestFocus();
    			lastActivatedWindow.toFront();
    		} else {
    			log.debug("Last actvated window (" + lastActivatedWindow.getName() + ") is not diplayable");
    		}
    	} else {
    		log.debug("toFrontLastActivatedWindow called in state of not logged in");
    	}
    }

    public void requestStartOrRestore() {
    	log.debug("Start or restore requested in state of " + (loggedIn ? "" : "not ") + "logged in");
    	try {
    		StartOrRestoreTask task = new StartOrRestoreTask();
    		// The choice is made later on the event thread, not here; two quick requests while
    		// logged out start the menu and then restore it, because a successful first task sets
    		// loggedIn before the second runs.
    		SwingUtilities.invokeLater(task);
        } catch (Exception ex) {
            log.error("Command execution error.", ex);
        }
    }
    
    public void requestRestore() {
    	log.debug("Restore requested");
    	try {
    		RestoreTask task = new RestoreTask();
    		SwingUtilities.invokeLater(task);
        } catch (Exception ex) {
            log.error("Command execution error.", ex);
        }
    }
    
    private class StartOrRestoreTask implements Runnable {

		public StartOrRestoreTask() {
		}

		public void run() {
			startOrRestore();
		}
    }
    
    private class RestoreTask implements Runnable {

		public RestoreTask() {
		}

		public void run() {
			restore();
		}
    }
    
    private void startOrRestore() {
    	log.debug("Start or restore called in state of " + (loggedIn ? "" : "not ") + "logged in");
    	if (loggedIn) {
    		restore();
    	} else {
    		startMenu();
    	}
    }

    public void init() {
        super.init();
        myInit();
    }
}
