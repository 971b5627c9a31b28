// Server stand-in (stubs/host), tests: the statistics screens run against the in-process stand-in:
// the client set up from conf/krt.properties and logged in as KRTADMIN, the message dialogs the
// screens show read and answered, the windows they open found.
package stubhost.statisztika;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.main.client.KrtTestMain;
import pelrerio.krt.util.client.JdvClientSystem;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * Shared setup for the statistics screens; start creates the dialog watcher only when none runs,
 * and stop ends it.
 */
final class Kepernyok extends stubhost.Ablakok
{
	/** the messages of the dialogs seen so far */
	static final List uzenetek = Collections.synchronizedList(new ArrayList());

	/** the answer given to yes/no questions */
	static volatile boolean igen = true;

	private static Thread figyelo;

	private Kepernyok()
	{
	}

	static Host start() throws Exception
	{
		Host host = HostFixture.start();
		// The client configuration is read before the connect and the logins that follow.
		new KrtTestMain().initialize("conf/krt.properties");
		HostFixture.connect(host, "KRTADMIN", "admin123");
		JdvClientSystem.login("KRTADMIN", "admin123", 0);
		JdvClientSystem.login(new JdvNumber("1"));
		if (figyelo == null)
		{
			figyelo = figyelo(100, false, new Runnable()
			{
				public void run()
				{
					valaszol();
				}
			});
		}
		return host;
	}

	static void stop(Host host) throws Exception
	{
		// the next test classes (of other parts) read the dialogs themselves
		figyelo.interrupt();
		figyelo = null;
		JdvClientSystem.logoff();
		host.stop();
	}

	/**
	 * Notes the message of each option pane dialog showing and closes it: a question with the
	 * answer of igen, the rest with their first button.
	 */
	private static void valaszol()
	{
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
		{
			// Only showing dialogs are read; one hidden by an earlier answer is skipped.
			if (!(windows[i] instanceof JDialog) || !windows[i].isShowing())
			{
				continue;
			}
			final JOptionPane pane = optionPane(windows[i]);
			if (pane == null)
			{
				continue;
			}
			synchronized (uzenetek)
			{
				// notifyAll under the list's own lock wakes the threads waiting on it for a
				// message.
				uzenetek.add(String.valueOf(pane.getMessage()));
				uzenetek.notifyAll();
			}
			// Any option type but DEFAULT_OPTION (yes/no, ok/cancel and the like) is taken as a
			// question.
			final boolean kerdes = pane.getOptionType() != JOptionPane.DEFAULT_OPTION;
			final Window dialog = windows[i];
			// The answer and the hiding run on the event thread, since this watcher is another
			// thread.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					if (kerdes)
					{
						Object[] options = pane.getOptions();
						// Without custom options the index itself is the answer: 0 is YES_OPTION,
						// 1 is NO_OPTION.
						pane.setValue(options != null ? options[igen ? 0 : 1] : Integer.valueOf(igen ? 0 : 1));
					}
					else
					{
						pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
					}
					dialog.setVisible(false);
				}
			});
			try
			{
				// The pause gives the event thread time to hide the dialog before it can be noted
				// again.
				Thread.sleep(200);
			}
			catch (InterruptedException e)
			{
				// stop() ended the watcher: its loop ends too
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/**
	 * Waits for a dialog message holding the text; returns the message, null after 10 s.
	 */
	static String varUzenet(String szoveg) throws InterruptedException
	{
		return varUzenet(uzenetek, szoveg);
	}

	/**
	 * Runs the task on the event thread and waits for it.
	 */
	static void edt(final Runnable task) throws Exception
	{
		// invokeAndWait throws if called from the event thread itself, so tasks must not call edt
		// from there.
		SwingUtilities.invokeAndWait(task);
	}

	/**
	 * Clicks the button (on the event thread, without waiting: the click may open modal dialogs).
	 */
	static void kattint(final JButton button)
	{
		// doClick runs listeners synchronously; a modal dialog would block until the watcher
		// answers it, so the test thread must not wait.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				button.doClick();
			}
		});
	}
}
