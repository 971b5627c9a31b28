// Server stand-in (stubs/host), tests: drives the insurance register screens under Xvfb the way a
// user does: logs in through the client's own start path (KrtTestMain), types into a screen's
// fields, presses its buttons, answers its questions and notes its messages.
package stubhost.bszj1;

import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractButton;

import pelrerio.jdvt.gui.JdvFrame;
import stubhost.Host;

/**
 * Static helpers only, never instantiated; the waits and lookups come from Ablakok, and these wrap
 * them with this part's message and answer lists.
 */
final class Kepernyo extends stubhost.Ablakok
{
	/** The messages the screens showed (JOptionPane) and the questions they asked (JdvAskDialog). */
	static final List<String> uzenetek = Collections.synchronizedList(new ArrayList<String>());

	/** The answers to the next questions, in order; "Igen" when none is left. */
	static final LinkedList<Boolean> valaszok = new LinkedList<Boolean>();

	/**
	 * Started at the first login only; later logins reuse it, so it keeps serving these same two
	 * lists.
	 */
	private static Thread figyelo;

	private Kepernyo()
	{
	}

	/**
	 * Logs the user in to the central application against the stand-in, as KrtTestMain does.
	 */
	static void bejelentkezes(Host host, String user, String password) throws Exception
	{
		bejelentkezes(host, user, password, "1", "pelrerio.ta2.bszj0201.client.BSZJ_40");
	}

	/**
	 * The same into the application of the id given, starting the module given.
	 */
	static void bejelentkezes(Host host, String user, String password, String alkalmazas, String modul) throws Exception
	{
		// Each user gets its own properties file under target.
		bejelentkezes(host, user, password, alkalmazas, modul, "target/bszj1-" + user + ".properties");
		if (figyelo == null)
		{
			figyelo = valaszolo(uzenetek, valaszok);
		}
	}

	/**
	 * Presses the named button of the screen (later, on the event thread, so the screen may ask).
	 */
	static void nyom(Object kepernyo, String gombMezo) throws Exception
	{
		final AbstractButton b = (AbstractButton) mezo(kepernyo, gombMezo);
		// The click is queued rather than run here, so a modal dialog it opens does not block the
		// test thread. The empty task queued after it then returns once the queue has reached it,
		// so the click has been dispatched before the test goes on.
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				b.doClick();
			}
		});
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
			}
		});
	}

	/**
	 * Waits until a message containing the text was shown; false when none comes in ten seconds.
	 */
	static boolean uzent(String szoveg) throws Exception
	{
		return uzent(uzenetek, szoveg);
	}

	/**
	 * Waits until the query model of the screen (its named field) has loaded rows; its row count.
	 */
	static int sorok(Object kepernyo, String modelMezo) throws Exception
	{
		return sorok((javax.swing.table.TableModel) mezo(kepernyo, modelMezo), 200);
	}

	/**
	 * Closes every window left open.
	 */
	static void bezar() throws Exception
	{
		// Only showing windows are disposed, on the event thread as Swing requires.
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				for (Window w : Window.getWindows())
				{
					if (w.isShowing())
					{
						w.dispose();
					}
				}
			}
		});
		synchronized (uzenetek)
		{
			// Messages are cleared so the next wait sees only what was shown after this point.
			uzenetek.clear();
		}
		// Answers a test queued but was never asked for are dropped here, so they cannot answer
		// the next test's questions.
		valaszok.clear();
	}

	/**
	 * Closes the windows, logs off as the program's exit does and stops the stand-in.
	 */
	static void kilep(Host host) throws Exception
	{
		bezar();
		pelrerio.krt.util.client.JdvClientSystem.logoff();
		host.stop();
	}

	/**
	 * The same lookup as ablak, typed to frames.
	 */
	static JdvFrame keret(Class<? extends JdvFrame> osztaly) throws Exception
	{
		return ablak(osztaly);
	}
}
