package pelrerio.krt.main.client;

import static org.junit.Assert.assertNotNull;

import java.awt.Window;

import org.junit.Test;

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
			Window dialog = waitForWindow(app[1]);
			assertNotNull(app[0] + " opened no " + app[1], dialog);
			dialog.dispose();
			login.join(5000);
			form.dispose();
		}
	}

	private static Window waitForWindow(String className) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w.getClass().getName().equals(className)) {
					return w;
				}
			}
			Thread.sleep(100);
		}
		return null;
	}
}
