// Server stand-in (stubs/host), tests of the ta2.kodtar screens: the client started as KrtTestMain
// starts it (settings file, logged in as KRTADMIN) against an in-process stand-in, a screen
// opened the way the menu opens it, and the questions and messages it shows answered and kept.
package stubhost.kodtar;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import pelrerio.jdvt.gui.JdvAskDialog;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulEvent;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.menu.client.KrtMenuModulListener;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * Static state shared by every screen test in the JVM. Each test class starts and stops it once.
 */
final class Screens extends stubhost.Ablakok
{
	/** The texts of the questions and messages the screens showed, in order. */
	static final List messages = Collections.synchronizedList(new ArrayList());

	/** The answer to the next questions (JdvAskDialog). */
	static volatile boolean answerYes = true;

	/**
	 * At most one per JVM: startAnswerer returns if one is running, and stop interrupts and clears
	 * it.
	 */
	private static volatile Thread answerer;

	private Screens()
	{
	}

	/**
	 * A stand-in of its own, and the client logged in to it as KRTADMIN (application 1).
	 */
	static Host start() throws Exception
	{
		Host host = HostFixture.start();
		bejelentkezes(host, "KRTADMIN", "admin123", "1", "pelrerio.ta2.kodtar.client.KAA05_11", "target/kodtar-test.properties");
		startAnswerer();
		return host;
	}

	/**
	 * Closes the windows left, logs the client off and stops the stand-in.
	 */
	static void stop(Host host) throws Exception
	{
		answerer.interrupt();
		answerer = null;
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
				{
					windows[i].dispose();
				}
			}
		});
		pelrerio.krt.util.client.JdvClientSystem.logoff();
		host.stop();
	}

	/**
	 * Answers every question and message the screens show, keeping their texts.
	 */
	private static synchronized void startAnswerer()
	{
		if (answerer != null)
		{
			return;
		}
		answerer = figyelo(50, true, new Runnable()
		{
			public void run()
			{
				answer();
			}
		});
	}

	/** The dialogs seen showing at the last look; a dialog is answered once it has settled. */
	private static final java.util.Set seen = new java.util.HashSet();

	private static void answer()
	{
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
		{
			// The first sighting only records a window. A later look that still finds it showing
			// answers it and forgets it, so a dialog shown again is waited for afresh.
			if (!windows[i].isShowing() || seen.add(windows[i]))
			{
				continue;
			}
			seen.remove(windows[i]);
			if (windows[i] instanceof JdvAskDialog)
			{
				JdvAskDialog ask = (JdvAskDialog) windows[i];
				// The text is kept before the click, so texts stay in the order shown.
				messages.add(ask.getMessage());
				((AbstractButton) field(ask, answerYes ? "yesButton" : "noButton")).doClick();
			}
			else if (windows[i] instanceof JDialog)
			{
				// A JDialog without an option pane is left open.
				JOptionPane pane = optionPane(((JDialog) windows[i]).getContentPane());
				if (pane != null)
				{
					messages.add(String.valueOf(pane.getMessage()));
					// The first option if the pane has its own buttons, otherwise OK_OPTION.
					// Setting the value is what closes a JOptionPane dialog.
					pane.setValue(pane.getOptions() != null ? pane.getOptions()[0] : Integer.valueOf(JOptionPane.OK_OPTION));
				}
			}
		}
	}

	/**
	 * The screen made and started as the menu does it, once its lists are loaded.
	 */
	static KrtMenuModulFrame open(final String className) throws Exception
	{
		final KrtMenuModulFrame[] frame = new KrtMenuModulFrame[1];
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					// Needs a no-argument constructor. It is built and started on the event
					// thread, as Swing requires.
					frame[0] = (KrtMenuModulFrame) Class.forName(className).getDeclaredConstructor().newInstance();
					frame[0].start();
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		settle();
		return frame[0];
	}

	/**
	 * Runs an action of a screen (a button's handler) on the event thread and waits for what it
	 * loads.
	 */
	static void run(final Runnable action) throws Exception
	{
		// Exceptions in the action stay on the event thread. The caller sees the action only
		// through its effects after settle.
		EventQueue.invokeLater(action);
		settle();
	}

	/**
	 * Waits until no list of a showing window is loading and the event queue is idle.
	 */
	static void settle() throws Exception
	{
		for (int i = 0; i < 100; i++)
		{
			// Sleeping first gives a just-queued action time to start its load before the check.
			Thread.sleep(100);
			final boolean[] loading = new boolean[1];
			EventQueue.invokeAndWait(new Runnable()
			{
				public void run()
				{
					Window[] windows = Window.getWindows();
					for (int w = 0; w < windows.length; w++)
					{
						// invokeAndWait returns only after the events queued before it have run,
						// which covers the idle-queue part.
						loading[0] |= windows[w].isShowing() && loading(windows[w]);
					}
				}
			});
			// At least three looks (about 300 ms) before returning. After 100 looks (about 10 s)
			// it returns even if still loading.
			if (!loading[0] && i > 1)
			{
				return;
			}
		}
	}

	private static boolean loading(Object screen)
	{
		// Scans fields up to Window, so list models declared anywhere in the screen's own classes
		// count.
		for (Class c = screen.getClass(); c != null && c != Window.class; c = c.getSuperclass())
		{
			Field[] fields = c.getDeclaredFields();
			for (int i = 0; i < fields.length; i++)
			{
				if (JdvQueryTableModel.class.isAssignableFrom(fields[i].getType()))
				{
					JdvQueryTableModel model = (JdvQueryTableModel) field(screen, fields[i].getName());
					// A model counts as loading while its hitsLoader has a loaderThread set.
					if (model != null && model.hitsLoader != null && field(model.hitsLoader, "loaderThread") != null)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Closes the screen by its window's close box; true when it told the menu it has finished.
	 */
	static boolean close(final Window frame) throws Exception
	{
		final boolean[] finished = new boolean[1];
		// Only a KrtMenuModulFrame can report finishing. Any other window always gives false.
		if (frame instanceof KrtMenuModulFrame)
		{
			((KrtMenuModulFrame) frame).addMenuModulListener(new KrtMenuModulListener()
			{
				public void modulFinished(KrtMenuModulEvent e)
				{
					finished[0] = true;
				}
			});
		}
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			}
		});
		settle();
		return finished[0];
	}

	/**
	 * A field of the object (of its class or a superclass), whatever its access.
	 */
	static Object field(Object o, String name)
	{
		try
		{
			return mezo(o, name);
		}
		catch (NoSuchFieldException e)
		{
			// Turned unchecked so callers need not declare it, and the message names the class.
			throw new IllegalArgumentException(o.getClass().getName() + " has no field " + name);
		}
	}

	/**
	 * The screen's lists (its JdvQueryTableModel fields) with their row counts, for messages.
	 */
	static String lists(Object screen)
	{
		StringBuffer sb = new StringBuffer();
		// Stops at KrtMenuModulFrame, so only the screen's own lists are shown.
		for (Class c = screen.getClass(); c != null && c != KrtMenuModulFrame.class; c = c.getSuperclass())
		{
			Field[] fields = c.getDeclaredFields();
			for (int i = 0; i < fields.length; i++)
			{
				if (JdvQueryTableModel.class.isAssignableFrom(fields[i].getType()))
				{
					JdvQueryTableModel model = (JdvQueryTableModel) field(screen, fields[i].getName());
					sb.append(fields[i].getName()).append('=').append(model == null ? "null" : String.valueOf(model.getRowCount())).append(' ');
				}
			}
		}
		return sb.toString();
	}
}
