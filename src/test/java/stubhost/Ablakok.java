// Server stand-in (stubs/host), tests: what the parts' screen helpers share: the client logged in
// through a settings file the way KrtTestMain starts a module; a screen opened as the menu does and
// typed into; a watcher thread that answers the questions (JdvAskDialog) and closes the messages
// (JOptionPane) the screens show, noting their texts; waits for a message, a window or a query
// model's loader; a screen's field or button found by name, whichever class of its hierarchy
// declares it.
package stubhost;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import pelrerio.jdvt.gui.JdvAskDialog;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.main.client.KrtTestMain;
import pelrerio.krt.menu.client.KrtMenuModul;

/** The parts' helpers extend it, so their tests reach these through the helper's name too. */
public class Ablakok
{
	protected Ablakok()
	{
	}

	/**
	 * Logs the user in to the application of the id given against the stand-in, as KrtTestMain does
	 * it from a settings file (conf/krt.properties with the stand-in's address, written to fajl),
	 * starting the module given.
	 */
	public static void bejelentkezes(Host host, String user, String password, String alkalmazas, String modul, String fajl) throws Exception
	{
		Properties p = new Properties();
		FileInputStream in = new FileInputStream("conf/krt.properties");
		p.load(in);
		in.close();
		// Only warnings and above are logged, and the servlet address points the client at the
		// host given.
		p.setProperty("log4j.rootCategory", "WARN, console");
		p.setProperty("pelrerio.jdvt.http.client.JdvBfServletClientImpl.servletURL", host.getServletURL());
		p.setProperty(KrtTestMain.PROPERTYNAME_MODUL, modul);
		p.setProperty(KrtTestMain.PROPERTIYNAME_USER_NAME, user);
		p.setProperty(KrtTestMain.PROPERTIYNAME_PASSWORD, password);
		p.setProperty(KrtTestMain.PROPERTIYNAME_APPLICATION, alkalmazas);
		// Written to a file, because KrtTestMain reads its settings from a path.
		File settings = new File(fajl);
		FileOutputStream out = new FileOutputStream(settings);
		p.store(out, null);
		out.close();
		new KrtTestMain().initialize(settings.getPath());
	}

	/**
	 * Opens a screen the way the menu does (its start()), on the event thread; a second later, as
	 * the screens load their combo boxes on threads of their own.
	 */
	public static <T> T nyit(final Class<T> modul) throws Exception
	{
		// A one-element array carries the instance out of the anonymous Runnable.
		final Object[] f = new Object[1];
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					f[0] = modul.getDeclaredConstructor().newInstance();
					((KrtMenuModul) f[0]).start();
				}
				catch (Exception e)
				{
					// invokeAndWait hands this back to the caller wrapped in an
					// InvocationTargetException.
					throw new RuntimeException(e);
				}
			}
		});
		Thread.sleep(1000);
		return modul.cast(f[0]);
	}

	/**
	 * Types into the named field of the screen: a text field, or a date panel (yyyymmdd).
	 */
	public static void ir(Object kepernyo, String mezo, final String szoveg) throws Exception
	{
		final Object c = mezo(kepernyo, mezo);
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				if (c instanceof JdvDatePanel)
				{
					((JdvDatePanel) c).setDatum(szoveg);
				}
				else
				{
					((JTextComponent) c).setText(szoveg);
				}
			}
		});
	}

	/**
	 * A daemon thread that runs the step every periodus ms (on the event thread when edt is set)
	 * until it is interrupted.
	 */
	public static Thread figyelo(final long periodus, final boolean edt, final Runnable lepes)
	{
		Thread t = new Thread()
		{
			public void run()
			{
				// An interrupt, or a step that throws, ends the watcher. On the event thread the
				// step's exception is dropped without a trace.
				while (!isInterrupted())
				{
					try
					{
						Thread.sleep(periodus);
						if (edt)
						{
							EventQueue.invokeAndWait(lepes);
						}
						else
						{
							lepes.run();
						}
					}
					catch (InterruptedException | InvocationTargetException e)
					{
						return;
					}
				}
			}
		};
		// Daemon, so a watcher left running does not keep the JVM from exiting.
		t.setDaemon(true);
		t.start();
		return t;
	}

	/**
	 * The watcher of valaszol, every 100 ms on the event thread.
	 */
	public static Thread valaszolo(final List<String> uzenetek, final LinkedList<Boolean> valaszok)
	{
		return figyelo(100, true, new Runnable()
		{
			public void run()
			{
				valaszol(uzenetek, valaszok);
			}
		});
	}

	/**
	 * Notes the text of each showing question (JdvAskDialog) and message (JOptionPane) in uzenetek;
	 * answers the question by the next of valaszok ("Igen" when none is left, or valaszok is null)
	 * and closes the message. On the event thread.
	 */
	public static void valaszol(List<String> uzenetek, LinkedList<Boolean> valaszok)
	{
		for (Window w : Window.getWindows())
		{
			if (!w.isShowing())
			{
				continue;
			}
			if (w instanceof JdvAskDialog)
			{
				synchronized (uzenetek)
				{
					uzenetek.add(((JdvAskDialog) w).getMessage());
				}
				// valaszok is used from the front, one answer per question.
				Boolean valasz = valaszok == null || valaszok.isEmpty() ? Boolean.TRUE : valaszok.removeFirst();
				gomb(w, valasz.booleanValue() ? "Igen" : "Nem").doClick();
			}
			else if (w instanceof JDialog)
			{
				// Other dialogs, with no option pane in them, are left open.
				JOptionPane pane = optionPane(w);
				if (pane != null)
				{
					synchronized (uzenetek)
					{
						uzenetek.add(String.valueOf(pane.getMessage()));
					}
					// Closed by dispose, not by a button, so no option is chosen.
					w.dispose();
				}
			}
		}
	}

	/**
	 * The option pane that is c or lies in it; null when none.
	 */
	public static JOptionPane optionPane(Component c)
	{
		if (c instanceof JOptionPane)
		{
			return (JOptionPane) c;
		}
		if (c instanceof Container)
		{
			for (Component child : ((Container) c).getComponents())
			{
				JOptionPane p = optionPane(child);
				if (p != null)
				{
					return p;
				}
			}
		}
		return null;
	}

	/**
	 * The button of the text in c; null when none.
	 */
	public static AbstractButton gomb(Container c, String szoveg)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof AbstractButton && szoveg.equals(((AbstractButton) child).getText()))
			{
				return (AbstractButton) child;
			}
			// Depth first: the first match in component order wins.
			AbstractButton b = child instanceof Container ? gomb((Container) child, szoveg) : null;
			if (b != null)
			{
				return b;
			}
		}
		return null;
	}

	/**
	 * The value of the object's field, declared by its class or a superclass, whatever its access.
	 */
	public static Object mezo(Object o, String nev) throws NoSuchFieldException
	{
		// Nearest class first, so a field that hides one of the same name in a superclass is the
		// one read.
		for (Class c = o.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field f = c.getDeclaredField(nev);
				f.setAccessible(true);
				return f.get(o);
			}
			catch (NoSuchFieldException e)
			{
				// in the superclass
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		throw new NoSuchFieldException(nev);
	}

	/**
	 * Waits until a message containing the text is in uzenetek; false when none comes in ten seconds.
	 */
	public static boolean uzent(List<String> uzenetek, String szoveg) throws InterruptedException
	{
		// 100 tries 100 ms apart make ten seconds. The message stays in the list, so it matches
		// again on a later call.
		for (int i = 0; i < 100; i++)
		{
			synchronized (uzenetek)
			{
				for (String u : uzenetek)
				{
					if (u.contains(szoveg))
					{
						return true;
					}
				}
			}
			Thread.sleep(100);
		}
		return false;
	}

	/**
	 * Waits for a message holding the text in uzenetek (its watcher notifies the list) and takes it
	 * out; null after ten seconds.
	 */
	public static String varUzenet(List uzenetek, String szoveg) throws InterruptedException
	{
		// Unlike uzent, this removes the match, so each message is taken once. wait releases the
		// lock so the watcher can add, and the 200 ms bound rechecks even without a notify.
		long vege = System.currentTimeMillis() + 10000;
		synchronized (uzenetek)
		{
			while (System.currentTimeMillis() < vege)
			{
				for (int i = 0; i < uzenetek.size(); i++)
				{
					if (((String) uzenetek.get(i)).indexOf(szoveg) >= 0)
					{
						return (String) uzenetek.remove(i);
					}
				}
				uzenetek.wait(200);
			}
		}
		return null;
	}

	/**
	 * The showing window of the class, waited for up to ten seconds; null when none comes.
	 */
	public static <T extends Window> T ablak(Class<T> osztaly) throws InterruptedException
	{
		for (int i = 0; i < 100; i++)
		{
			for (Window w : Window.getWindows())
			{
				// isInstance takes subclasses too; varAblak below matches the exact class name
				// only.
				if (w.isShowing() && osztaly.isInstance(w))
				{
					return osztaly.cast(w);
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	/**
	 * The showing window of the class named, waited for up to ten seconds; null when none comes.
	 */
	public static Window varAblak(String className) throws InterruptedException
	{
		for (int i = 0; i < 100; i++)
		{
			for (Window w : Window.getWindows())
			{
				if (w.isShowing() && w.getClass().getName().equals(className))
				{
					return w;
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	/**
	 * True while the query model's loader runs (it tells the screen, which may select a row, after
	 * the rows have come).
	 */
	public static boolean tolt(Object model) throws NoSuchFieldException
	{
		// Reads the loader's private loaderThread by reflection; it is non-null while a load runs.
		// Other models never count as loading.
		return model instanceof JdvQueryTableModel && mezo(((JdvQueryTableModel) model).hitsLoader, "loaderThread") != null;
	}

	/**
	 * Waits until the model has loaded rows and its loader has told the screen (ten seconds at
	 * most), then utana ms more; its row count.
	 */
	public static int sorok(TableModel m, long utana) throws Exception
	{
		// Stops after ten seconds even if no row came, so the count returned can be 0.
		for (int i = 0; i < 100 && (m.getRowCount() == 0 || tolt(m)); i++)
		{
			Thread.sleep(100);
		}
		Thread.sleep(utana);
		return m.getRowCount();
	}

	/**
	 * Waits until the model holds the rows and its loader has told the screen (the screen's listener
	 * touches its fields on the loader's thread, so the test waits before it touches them itself);
	 * ten seconds at most.
	 */
	public static void betoltve(JdvQueryTableModel model, int sorok) throws Exception
	{
		// Returns without failing when the rows do not come in ten seconds, so the caller's own
		// checks must catch it.
		for (int w = 0; w < 100 && (model.getRowCount() < sorok || tolt(model)); w++)
		{
			Thread.sleep(100);
		}
	}
}
