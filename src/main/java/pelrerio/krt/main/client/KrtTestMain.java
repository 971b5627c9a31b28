/*
 * Test launcher that reads a properties file named by the first argument and sets up logging, URL
 * and directory mappings, the main-form settings, the client system, the menu handler and the
 * servlet client from it. Unless the configured module is KrtMainForm, it then logs in with the
 * user, password and application given in the properties. Next it creates the module by
 * reflection, passes it any parameter string, registers itself as listener and starts it. When the
 * module reports that it finished, the launcher logs off and exits with status 0; reflection,
 * properties-file and login failures log off and exit with status 1.
 */
package pelrerio.krt.main.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.bf.client.JdvBfServletClient;
import pelrerio.jdvt.util.JdvDirectoryMappings;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvProperties;
import pelrerio.jdvt.util.client.URLMappings;
import pelrerio.krt.menu.client.KrtMenuHandler;
import pelrerio.krt.menu.client.KrtMenuModul;
import pelrerio.krt.menu.client.KrtMenuModulEvent;
import pelrerio.krt.menu.client.KrtMenuModulListener;
import pelrerio.krt.util.client.JdvClientSystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.UIManager;

import org.apache.log4j.Category;
import org.apache.log4j.PropertyConfigurator;

public class KrtTestMain implements KrtMenuModulListener {

	/**
	 * Stays null until initialize has configured log4j, so logException prints to standard output
	 * for failures that happen before that point.
	 */
	private static Category log;
	
	public static final String PROPERTYNAME_SERVLETCLIENT = KrtTestMain.class.getName()+".servletClient";
	public static final String PROPERTYNAME_MODUL = KrtTestMain.class.getName()+".modul";
	public static final String PROPERTYNAME_MODUL_PARAM = KrtTestMain.class.getName()+".modulParameter";
	public static final String PROPERTIYNAME_USER_NAME = KrtTestMain.class.getName() + ".userName";
	public static final String PROPERTIYNAME_PASSWORD = KrtTestMain.class.getName() + ".password";
	public static final String PROPERTIYNAME_APPLICATION = KrtTestMain.class.getName() + ".application";

	private JdvBfServletClient servletClient;
	private KrtMenuModul menuModul;
	
	public void initialize(String propertiesFile) {
		JdvProperties properties = new JdvProperties();
		File pf = new File(propertiesFile);
		try {
			properties.load(new FileInputStream(pf));
		} catch (FileNotFoundException ex) {
			logException("Properties file "+pf.getAbsolutePath()+" can not be found",ex);
			applicationExit(1);
		} catch (IOException ex) {
			logException("Can not read properties file "+pf.getAbsolutePath(), ex);
			applicationExit(1);
		}

		// Logging is configured from the same properties first; only afterwards is the logger
		// fetched and used.
		PropertyConfigurator.configure(properties);
		log = Category.getInstance(KrtTestMain.class);
		log.info("-----  application started -----");
		
		URLMappings.setProperties(properties);
		JdvDirectoryMappings dm = JdvClientSystem.getDirectoryMappings();
		dm.putAll(properties);
		dm.create(properties);		
		// Loads the startAgain flag and the login dialog class that KrtMainForm uses once it is
		// started as the module.
		KrtMainForm.setProperties(properties);
		
		JdvClientSystem.initialize(properties);
		
	 	try {
            JdvClientSystem.setRendszer(properties.getProperty("pelrerio.jdvt.authorization.rendszer", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
		try {
			// If reading or applying the login mode throws, the mode falls back to -1, which is
			// also the property's default.
			JdvClientSystem.setBejMod(properties.getIntProperty("pelrerio.jdvt.authorization.bejelentkezesModja", "-1"));
			JdvClientSystem.setRendszer(properties.getProperty("pelrerio.jdvt.authorization.rendszer", ""));
		} catch (Exception e) {
			JdvClientSystem.setBejMod(-1);
		}
		
		KrtMenuHandler.initialize(properties);
		
		// This property has no default, so a missing entry gives null; Class.forName then throws
		// NullPointerException, which none of these catches handle, and it reaches main's
		// catch-all handler.
		String servetClientClassName = properties.getProperty(PROPERTYNAME_SERVLETCLIENT,null);
		try {
			servletClient = (JdvBfServletClient) (Class.forName(servetClientClassName)).newInstance();
		} catch (ClassNotFoundException ex) {
			log.error("Servlet client class not found",ex);
			applicationExit(1);
		} catch (InstantiationException ex) {
			log.error("Servlet client can not instanciated",ex);
			applicationExit(1);
		} catch (IllegalAccessException ex) {
			log.error("Servlet client can not accessed",ex);
			applicationExit(1);
		}
		// set JdvBfClient
		JdvBfClient.setServletClient(servletClient);
		// The client is installed on JdvBfClient before the login calls below run.
		servletClient.initialize(properties);

		// bejelentkezés, ha nem az alkalmazás főablakát indítják el
        String modulClassName = properties.getProperty(PROPERTYNAME_MODUL,null);
        // KrtMainForm shows its own login dialog on start, so only other modules are logged in
        // here; the application property is parsed into a JdvNumber for the second login step.
        if (!modulClassName.equals(KrtMainForm.class.getName())) {
            String userName = properties.getProperty(PROPERTIYNAME_USER_NAME, null);
            String password = properties.getProperty(PROPERTIYNAME_PASSWORD, null);
            String application = properties.getProperty(PROPERTIYNAME_APPLICATION, null);

            try {
                JdvClientSystem.login(userName, password, 0);
                JdvClientSystem.login(new JdvNumber(application));
            } catch (JdvBfException ex) {
                log.error("Login exception", ex);
                applicationExit(1);
            }
        }

		try {
			menuModul = (KrtMenuModul) (Class.forName(modulClassName)).newInstance();
		} catch (ClassNotFoundException ex) {
			log.error("Modul class not found",ex);
			applicationExit(1);
		} catch (InstantiationException ex) {
			log.error("Modul can not instanciated",ex);
			applicationExit(1);
		} catch (IllegalAccessException ex) {
			log.error("Modul can not accessed",ex);
			applicationExit(1);
		}

		// The parameter string is handed over unchanged, and only when the property is present.
		String modulParam = properties.getProperty(PROPERTYNAME_MODUL_PARAM);
		if (modulParam!=null) {
			menuModul.setParameters(modulParam);
		}
		
	}
	
	/**
	 * args[0] must be the properties file path; with no argument the indexing throws, and the
	 * catch logs it and exits with status 1.
	 */
	public static void main(String[] args) {
		KrtTestMain app = new KrtTestMain();
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			app.initialize(args[0]);
			
			// The listener is registered before start so that the module's finish event reaches
			// modulFinished.
			app.menuModul.addMenuModulListener(app);
			app.menuModul.start();
		} catch (Exception e) {
			app.logException("Unexpected exception", e);
			app.applicationExit(1);
		}
	}
	
	/**
	 * Logoff is attempted first; the finally block makes System.exit run with the given status
	 * even when logoff throws.
	 */
	private void applicationExit(int exitValue) {
		try {
			JdvClientSystem.logoff();
		} catch (JdvBfException bfEx) {
			logException("BF exception while logging off", bfEx);
		} catch (Exception ex) {
			logException("Unexpected exception while logging off", ex);
		} finally {
			System.exit(exitValue);
		}
	}
	
	private void logException(String msg, Exception e) {
		if (log==null) {
			System.out.println(msg);
			e.printStackTrace();
		} else {
			log.error(msg,e);
		}
	}

	/**
	 * For KrtMainForm this fires when stop runs with startAgain false, for example after a failed
	 * or cancelled login.
	 */
	public void modulFinished(KrtMenuModulEvent e) {
		applicationExit(0);
	}
	
}
