package pelrerio.krt.main.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import pelrerio.krt.menu.client.KrtMenuModulEvent;
import pelrerio.krt.menu.client.KrtMenuModulListener;
import stubhost.Ablakok;

/**
 * The start path of each application: its settings file loads through KrtTestMain, and the main
 * form opens the login dialog the settings name. Needs a display (Xvfb).
 */
public class KrtStartTest {

	@Test
	public void eachSettingsFileOpensItsLoginDialog() throws Exception {
		String[][] apps = {
			{"conf/krt.properties", "pelrerio.krt.authorization.client.LoginDialog"},
			{"conf/bta.properties", "pelrerio.bta.menu.client.LoginDialog"},
			{"conf/tau.properties", "pelrerio.tau.menu.client.LoginDialog"}};
		for (String[] app : apps) {
			new KrtTestMain().initialize(app[0]);
			final KrtMainForm form = new KrtMainForm();
			Thread login = new Thread(new Runnable() {
				public void run() {
					form.showLoginDialog();
				}
			});
			login.start();
			Window dialog = Ablakok.varAblak(app[1]);
			assertNotNull(app[0] + " opened no " + app[1], dialog);
			dialog.dispose();
			login.join(5000);
			form.dispose();
		}
	}

	/**
	 * The settings' startAgain=false holds for a new main form, so stopping it ends the module
	 * instead of showing the login again.
	 */
	@Test
	public void newFormKeepsStartAgainOfSettings() throws Exception {
		new KrtTestMain().initialize("conf/krt.properties");
		new KrtMainForm().dispose();
		assertFalse(KrtMainForm.isStartAgain());
	}

	/**
	 * Mégsem on the login window closes the main form and tells its starter (KrtMain, KrtTestMain,
	 * the applet), whose modulFinished ends the process.
	 */
	@Test
	public void cancelledLoginEndsTheMainForm() throws Exception {
		new KrtTestMain().initialize("conf/krt.properties");
		final KrtMainForm form = new KrtMainForm();
		final List<KrtMenuModulEvent> events = Collections.synchronizedList(new ArrayList<KrtMenuModulEvent>());
		form.addMenuModulListener(new KrtMenuModulListener() {
			public void modulFinished(KrtMenuModulEvent e) {
				events.add(e);
			}
		});
		Thread start = new Thread(new Runnable() {
			public void run() {
				form.start();
			}
		});
		start.start();
		Window dialog = Ablakok.varAblak("pelrerio.krt.authorization.client.LoginDialog");
		assertNotNull(dialog);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Ablakok.gomb(dialog, "M\u00e9gsem").doClick();
			}
		});
		start.join(5000);
		assertEquals("the starter was not told that the main form ended", 1, events.size());
		assertFalse(form.isDisplayable());
	}
}
