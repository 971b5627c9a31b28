// Server stand-in (stubs/host), tests: the client set up as KrtTestMain does it (conf/krt.properties),
// talking to an in-process stand-in, logged in as KRTADMIN into the central application; and the
// texts of the message dialogs and questions a screen shows meanwhile.
package stubhost.tajszam;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import pelrerio.jdvt.gui.JdvAskDialog;

import pelrerio.jdvt.util.JdvDirectoryMappings;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvProperties;
import pelrerio.jdvt.util.client.URLMappings;
import pelrerio.krt.main.client.KrtMainForm;
import pelrerio.krt.util.client.JdvClientSystem;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * Kliens has only static helpers, so it is never instantiated.
 */
final class Kliens extends stubhost.Ablakok
{
	private Kliens()
	{
	}

	static void belep(Host host) throws Exception
	{
		JdvProperties properties = new JdvProperties();
		// The path is resolved against the working directory. The stream is closed even when load
		// throws.
		FileInputStream in = new FileInputStream("conf/krt.properties");
		try
		{
			properties.load(in);
		}
		finally
		{
			in.close();
		}
		// Every component gets the properties before JdvClientSystem.initialize, in the same order
		// KrtTestMain uses.
		URLMappings.setProperties(properties);
		JdvDirectoryMappings dm = JdvClientSystem.getDirectoryMappings();
		dm.putAll(properties);
		dm.create(properties);
		KrtMainForm.setProperties(properties);
		JdvClientSystem.initialize(properties);
		// The host connection is made first, then the client logs in, then it logs into
		// application 1.
		HostFixture.connect(host, "KRTADMIN", "admin123");
		JdvClientSystem.login("KRTADMIN", "admin123", 0);
		JdvClientSystem.login(new JdvNumber("1"));
	}

	/**
	 * Closes the option pane dialogs showing now (by their first button) and answers the questions
	 * (by igen), and gives their texts.
	 */
	static List uzenetek() throws Exception
	{
		final List szovegek = new ArrayList();
		// This uses invokeAndWait, so it must not be called from the event thread.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
				{
					if (windows[i] instanceof JDialog && windows[i].isShowing())
					{
						JOptionPane pane = optionPane(((JDialog) windows[i]).getContentPane());
						// Ask dialogs are checked first: their text comes from the first
						// JTextArea, and they are answered with the button chosen by igen.
						if (windows[i] instanceof JdvAskDialog)
						{
							szovegek.add(((JTextArea) elso(windows[i], JTextArea.class, null)).getText());
							((JButton) elso(windows[i], JButton.class, igen ? "Igen" : "Nem")).doClick();
						}
						else if (pane != null)
						{
							szovegek.add(String.valueOf(pane.getMessage()));
							// When the pane has no custom options, YES_OPTION is set as its value.
							// That value is what the dialog's caller reads as the answer.
							pane.setValue(pane.getOptions() != null ? pane.getOptions()[0] : Integer.valueOf(JOptionPane.YES_OPTION));
							windows[i].dispose();
						}
					}
				}
			}
		});
		return szovegek;
	}

	/** The answer given to the yes/no questions (JdvAskDialog). */
	static boolean igen = true;

	/**
	 * This is a depth-first search that returns the first match. When szoveg is given, the match
	 * is cast to JButton.
	 */
	private static Component elso(Container c, Class osztaly, String szoveg)
	{
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (osztaly.isInstance(children[i]) && (szoveg == null || szoveg.equals(((JButton) children[i]).getText())))
			{
				return children[i];
			}
			if (children[i] instanceof Container)
			{
				Component found = elso((Container) children[i], osztaly, szoveg);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}
}
