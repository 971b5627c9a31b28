package pelrerio.krt.main.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvProperties;
import pelrerio.jdvt.util.client.URLMapKey;
import pelrerio.jdvt.util.client.URLMappings;
import pelrerio.krt.authorization.client.LoginEvent;
import pelrerio.krt.authorization.client.LoginListener;
import pelrerio.krt.menu.client.KrtLoginDialog;
import pelrerio.krt.menu.client.KrtMenuHandler;
import pelrerio.krt.menu.client.KrtMenuModulEvent;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.lang.reflect.Constructor;

import javax.swing.JMenuBar;

import org.apache.log4j.Category;

/**
 * Main menu frame: runs the login dialog on start, builds the menu after a successful login, and
 * on stop logs off and either restarts login or really stops.
 */
public class KrtMainForm extends KrtMenuModulFrame{

	private static final Category log = Category.getInstance(KrtMainForm.class);
	private KrtMenuHandler menuHandler;
	public KrtLoginDialog loginDialog;
	
	/**
	 * Főablak konstruktora
	 */
	public KrtMainForm() {
		initComponents();
		postInitComponents();
	}
	
	/**
	 * Komponensek betöltése, beállítása.
	 */
	private void initComponents() {
		menuBar = new JMenuBar();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("TAJ rendszer");
        setName(KrtMainForm.class.getSimpleName());
        statusBarPanel.setFrame("MENU");
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);
        // SIZE
        pack();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        // Centres the fixed 800x600 frame, e.g. on a 1280x1024 screen the top-left corner lands at
        // (240, 212).
        setLocation((dim.width - 800) / 2, (dim.height- 600) / 2);
	}

	/**
	 * Komponensek még utáni betöltése.
	 *
	 */
	private void postInitComponents() {
        // Menu Handler letrehozasa es beallitasa
        menuHandler = new KrtMenuHandler();
        menuHandler.setMenuFrame(this);
        
        // Frame hattere beallitasa
        setBackgroundImage(URLMappings.getImage(URLMapKey.IMAGE,"menuBackground.jpg"));
        
        JdvClientSystem.setKrtMainForm(this);
        
        // Each new form starts from the flag setProperties loaded; login failure or cancel of an
        // earlier form may have cleared it.
        startAgain = startAgainProperty;
	}
	
	/**
	 * A bejelentkező ablak megjelenítése.
	 */	
	public void showLoginDialog() {
        // loginClassName is static and comes from setProperties or setLoginClassName; it must be
        // set before start, or Class.forName gets null and fails.
        log.debug("Login is about starting as " + loginClassName);
        
        Class clazz;
        
		try {
			clazz = Class.forName(loginClassName);
			
			// Prefers a (Dialog, boolean) constructor with this frame as owner and true as the
			// flag; classes without it fall back to the no-argument constructor.
			Class[] paramTypes = {Dialog.class,Boolean.TYPE};
			try {
				Constructor constructor = clazz.getConstructor(paramTypes);
				Object[] args = {this,new Boolean(true)};
		        loginDialog = (KrtLoginDialog)constructor.newInstance(args);
			} catch (NoSuchMethodException ex) {
				loginDialog = (KrtLoginDialog)clazz.newInstance();
			}
		} catch (Exception e) {
			log.error(e);
		}

        log.debug("Login started as " + loginDialog.getClass().getName());

        loginDialog.addLoginListener(loginListener);
        loginDialog.show();
	}

	/**
	 * Megadja a Főablakot, hogy ne csak onnan lehessen,
	 * hanem mondjuk dialógusablakból is vissza lehessen
	 * jutni a menühöz.
	 */
	public KrtMainForm getCurrentKrtMainFormInstance() {
		return this;
	}
	
	// Indítást követi a bejelentkező ablak
	public void start() {
		super.start();

		showLoginDialog();
	}

	private void buildMenu() {
		try {
			menuHandler.buildMenu(JdvClientSystem.getAktualisAlkalmazas().getAlkId());
			menuBar = menuHandler.getMenuBar();
		} 
		catch (Exception e) {
			String message = "Nem siker\u00fclt a men\u00fc fel\u00e9p\u00edt\u00e9se";
			log.error(message, e);
			JdvMessage.errorMsg(this,message);
			// On a menu build failure this logs off and, if startAgain is set, shows the login
			// dialog again.
			stop();
			return;
		}
		
		setJMenuBar(menuBar);
		
		String fejlec = JdvClientSystem.getAktualisAlkalmazas().getFejlec();
		String megenevezes = JdvClientSystem.getAktualisAlkalmazas().getAlkMegnevezes();
		setTitle(fejlec == null ? megenevezes : fejlec);
		
		validate();
		
		// The login dialog is disposed only after the menu is installed, and the field is cleared
		// so a later stop cannot reuse it.
		if (loginDialog!=null) {
			loginDialog.dispose();
			loginDialog = null;
		}
	}

	/**
	 * A menüből elérhető modul leállítása.
	 */
	public void stopActiveModul() {
		// Notifies the handler with a null event, then logs off through stop.
		menuHandler.modulFinished(null);
		stop();
	}
	
	public void stop(){
		try {
			log.info("Logging off");
			// A failed logoff calls super.stop here, yet the startAgain branch below still runs,
			// so login can restart after that.
			JdvClientSystem.logoff();
		} catch (Exception e) {
            String msg = "Hiba miatt nem siker\u00fclt kijeletkezni az alkalmaz\u00e1sb\u00f3l!";
            log.error(msg, e);
            JdvMessage.showMessage(this, msg);
            super.stop();
		}
		// startAgain decides whether stopping logs off and returns to the login dialog or shuts
		// down the frame and tells the listeners (the starter) that the module ended; login
		// failure and cancel clear it first.
		if (startAgain){
			start();
		} else {
			super.stop();
			fireMenuModulEvent(new KrtMenuModulEvent(this, getMenuCommandOnStop()));
		}
	}

	/**
	 * Illesztőfelület a login események kezeléséhez
	 */
	public LoginListener loginListener = new LoginListener() {
		/**
		 * Bejelentkező ablakon való sikeres bejelentkezés esemény
		 * kezelője
		 * @param event a LoginEvent objektum
		 */
		public void loginSucceded (LoginEvent event) {
			log.debug("Login succeded, building menu...");
			buildMenu();
		}

		public void loginFailed(LoginEvent e){
			log.debug("Login failed, exiting...");
			startAgain = false;
			stop();
		}
		
		public void loginCancelled(LoginEvent e) {
			log.debug("Login cancelled, exiting...");
			startAgain = false;
			stop();
		}

	};
	
    private JMenuBar menuBar;
    private JdvStatusBarPanel statusBarPanel;
    
	/**
	 * Static, so it is shared by every instance and set both by setProperties and by the
	 * constructor.
	 */
	private static boolean startAgain = true;
	
	/** The value setProperties loaded, which the constructor starts each form from. */
	private static boolean startAgainProperty = true;
	
	public static boolean isStartAgain() {
		return startAgain;
	}
	
	public static void setStartAgain(boolean startAgain) {
		KrtMainForm.startAgain = startAgain;
	}
	
	public static final String PROPERTYNAME_START_AGAIN = KrtMainForm.class.getName() + ".startAgain";
	public static final String PROPERTYNAME_LOGIN_CLASS = KrtMainForm.class.getName() + ".loginClassName";
	
	
	public static void setProperties(JdvProperties properties) {
		// Defaults to false when the property is absent.
		startAgain = startAgainProperty = properties.getBooleanProperty(PROPERTYNAME_START_AGAIN,"false");
		loginClassName = properties.getProperty(PROPERTYNAME_LOGIN_CLASS,"pelrerio.krt.authorization.client.LoginDialog");
	}

	private static String loginClassName;
	
	public void setLoginClassName(String loginClassName) {
		KrtMainForm.loginClassName = loginClassName;
	}

	private String user;
	
	private String password;

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
