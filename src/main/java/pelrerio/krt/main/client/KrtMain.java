/*
 * Starts the desktop client. main passes the first argument to initialize, which reads the
 * properties file it names and uses it to configure logging, mappings and client subsystems,
 * registering a servlet client on JdvBfClient. main then starts a KrtMainForm and listens for it
 * to finish. Finishing the menu ends the process with status 0; any startup exception ends it with
 * status 1.
 */
package pelrerio.krt.main.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.bf.client.JdvBfServletClient;
import pelrerio.jdvt.http.client.JdvBfServletClientImpl;
import pelrerio.jdvt.util.JdvDirectoryMappings;
import pelrerio.jdvt.util.JdvProperties;
import pelrerio.jdvt.util.client.URLMappings;
import pelrerio.krt.menu.client.KrtMenuHandler;
import pelrerio.krt.menu.client.KrtMenuModul;
import pelrerio.krt.menu.client.KrtMenuModulEvent;
import pelrerio.krt.menu.client.KrtMenuModulListener;
import pelrerio.krt.util.client.JdvClientSystem;

import java.io.FileInputStream;

import javax.swing.UIManager;

import org.apache.log4j.Category;
import org.apache.log4j.PropertyConfigurator;

/**
 *  Starts the application as a Java process using the menu module.
 */
public class KrtMain implements KrtMenuModulListener {
    private static Category log;
    private JdvBfServletClient servletClient;
    
    private KrtMenuModul menuModul;
    
    public void initialize(String propertiesFile) throws Exception {
        JdvProperties properties = new JdvProperties();
        properties.load(new FileInputStream(propertiesFile));
        // Logging is configured before the logger is fetched, so the static log stays null if
        // loading the file fails.
        PropertyConfigurator.configure(properties);
        
        log = Category.getInstance(KrtMain.class);
        

        log.info("-----  application started -----");
        
        URLMappings.setProperties(properties);
        JdvDirectoryMappings dm = JdvClientSystem.getDirectoryMappings();
        dm.putAll(properties);
        dm.create(properties);
        KrtMainForm.setProperties(properties);
        JdvClientSystem.initialize(properties);
        KrtMenuHandler.initialize(properties);

        servletClient = new JdvBfServletClientImpl();
        servletClient.initialize(properties);
        // Registered as a static setting on JdvBfClient, the base of the business-function
        // clients, before the menu form is built.
        JdvBfClient.setServletClient(servletClient);
        menuModul = new KrtMainForm();
    }
    
    public static void main(String args[]) {
        KrtMain app = new KrtMain();
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            app.initialize(args[0]);
            app.menuModul.addMenuModulListener(app);
            app.menuModul.start();
        } catch (Exception e) {
            // log is null when the failure happens before initialize reaches logging, for example
            // when no argument is given and args[0] throws.
            if (log != null) {
                log.error("JdvMain.main()", e);
            }
            e.printStackTrace();
            System.exit(1);
        }
    }
    
    public void modulFinished(KrtMenuModulEvent e) {
        System.exit(0);
    }
}
