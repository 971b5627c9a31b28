package applethost;

import pelrerio.krt.main.client.KrtMainApplet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Example host for KrtMainApplet: does the browser's part. It creates the applet, hands it the
 * document base (the settings folder) and the "name" parameter (the settings file without
 * ".properties"), runs init and start in a window, then asks for the menu as the page's
 * script does once the applet is ready.
 * Usage: KrtAppletHost [settingsFolder [name]], by default conf krt.
 */
public class KrtAppletHost implements AppletStub {

	private final URL documentBase;
	private final String name;

	public KrtAppletHost(URL documentBase, String name) {
		this.documentBase = documentBase;
		this.name = name;
	}

	public static void main(String[] args) throws Exception {
		String folder = args.length > 0 ? args[0] : "conf";
		String name = args.length > 1 ? args[1] : "krt";
		KrtMainApplet applet = new KrtMainApplet();
		applet.setStub(new KrtAppletHost(new File(folder).getAbsoluteFile().toURI().toURL(), name));
		JFrame window = new JFrame("KrtMainApplet");
		window.getContentPane().add(applet);
		window.setSize(300, 100);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setVisible(true);
		applet.init();
		applet.start();
		applet.requestStartOrRestore();
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return documentBase;
	}

	public URL getCodeBase() {
		return documentBase;
	}

	public String getParameter(String parameterName) {
		return "name".equals(parameterName) ? name : null;
	}

	public AppletContext getAppletContext() {
		// Null, unlike a browser, which gives the page's context.
		return null;
	}

	/**
	 * Ignored; a browser resizes the applet.
	 */
	public void appletResize(int width, int height) {
	}
}
