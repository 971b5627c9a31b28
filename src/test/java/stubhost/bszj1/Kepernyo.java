// Server stand-in (stubs/host), tests: drives the insurance register screens under Xvfb the way a
// user does: logs in through the client's own start path (KrtTestMain), types into a screen's
// fields, presses its buttons, answers its questions and notes its messages.
package stubhost.bszj1;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

import pelrerio.jdvt.gui.JdvAskDialog;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.main.client.KrtTestMain;
import stubhost.Host;

final class Kepernyo
{
	/** The messages the screens showed (JOptionPane) and the questions they asked (JdvAskDialog). */
	static final List<String> uzenetek = Collections.synchronizedList(new ArrayList<String>());

	/** The answers to the next questions, in order; "Igen" when none is left. */
	static final LinkedList<Boolean> valaszok = new LinkedList<Boolean>();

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
		Properties p = new Properties();
		FileInputStream in = new FileInputStream("conf/krt.properties");
		p.load(in);
		in.close();
		p.setProperty("log4j.rootCategory", "WARN, console");
		p.setProperty("pelrerio.jdvt.http.client.JdvBfServletClientImpl.servletURL", host.getServletURL());
		p.setProperty(KrtTestMain.PROPERTYNAME_MODUL, modul);
		p.setProperty(KrtTestMain.PROPERTIYNAME_USER_NAME, user);
		p.setProperty(KrtTestMain.PROPERTIYNAME_PASSWORD, password);
		p.setProperty(KrtTestMain.PROPERTIYNAME_APPLICATION, alkalmazas);
		File settings = new File("target/bszj1-" + user + ".properties");
		FileOutputStream out = new FileOutputStream(settings);
		p.store(out, null);
		out.close();
		new KrtTestMain().initialize(settings.getPath());
		if (figyelo == null)
		{
			figyelo = new Thread()
			{
				public void run()
				{
					while (true)
					{
						try
						{
							Thread.sleep(100);
							EventQueue.invokeAndWait(new Runnable()
							{
								public void run()
								{
									valaszol();
								}
							});
						}
						catch (Exception e)
						{
							return;
						}
					}
				}
			};
			figyelo.setDaemon(true);
			figyelo.start();
		}
	}

	private static void valaszol()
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
				Boolean valasz = valaszok.isEmpty() ? Boolean.TRUE : valaszok.removeFirst();
				gomb(w, valasz.booleanValue() ? "Igen" : "Nem").doClick();
			}
			else if (w instanceof JDialog)
			{
				JOptionPane pane = optionPane((JDialog) w);
				if (pane != null)
				{
					synchronized (uzenetek)
					{
						uzenetek.add(String.valueOf(pane.getMessage()));
					}
					w.dispose();
				}
			}
		}
	}

	private static JOptionPane optionPane(Container c)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof JOptionPane)
			{
				return (JOptionPane) child;
			}
			if (child instanceof Container)
			{
				JOptionPane p = optionPane((Container) child);
				if (p != null)
				{
					return p;
				}
			}
		}
		return null;
	}

	private static AbstractButton gomb(Container c, String szoveg)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof AbstractButton && szoveg.equals(((AbstractButton) child).getText()))
			{
				return (AbstractButton) child;
			}
			if (child instanceof Container)
			{
				AbstractButton b = gomb((Container) child, szoveg);
				if (b != null)
				{
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * Opens a screen the way the menu does (its start()), on the event thread.
	 */
	static <T> T nyit(final Class<T> modul) throws Exception
	{
		final Object[] f = new Object[1];
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					f[0] = modul.getDeclaredConstructor().newInstance();
					((pelrerio.krt.menu.client.KrtMenuModul) f[0]).start();
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		// the screens load their combo boxes on threads of their own
		Thread.sleep(1000);
		return modul.cast(f[0]);
	}

	/**
	 * Types into the named field of the screen: a text field, or a date panel (yyyymmdd).
	 */
	static void ir(final Object kepernyo, final String mezo, final String szoveg) throws Exception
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
	 * Presses the named button of the screen (later, on the event thread, so the screen may ask).
	 */
	static void nyom(Object kepernyo, String gombMezo) throws Exception
	{
		final AbstractButton b = (AbstractButton) mezo(kepernyo, gombMezo);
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

	static Object mezo(Object kepernyo, String nev) throws Exception
	{
		for (Class c = kepernyo.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field f = c.getDeclaredField(nev);
				f.setAccessible(true);
				return f.get(kepernyo);
			}
			catch (NoSuchFieldException e)
			{
				// in the superclass
			}
		}
		throw new NoSuchFieldException(nev);
	}

	/**
	 * The showing window of the class, waited for up to ten seconds; null when none comes.
	 */
	static <T extends Window> T ablak(Class<T> osztaly) throws Exception
	{
		for (int i = 0; i < 100; i++)
		{
			for (Window w : Window.getWindows())
			{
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
	 * Waits until a message containing the text was shown; false when none comes in ten seconds.
	 */
	static boolean uzent(String szoveg) throws Exception
	{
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
	 * Waits until the query model of the screen (its named field) has loaded rows; its row count.
	 */
	static int sorok(Object kepernyo, String modelMezo) throws Exception
	{
		javax.swing.table.TableModel m = (javax.swing.table.TableModel) mezo(kepernyo, modelMezo);
		for (int i = 0; i < 100 && (m.getRowCount() == 0 || tolt(m)); i++)
		{
			Thread.sleep(100);
		}
		Thread.sleep(200);
		return m.getRowCount();
	}

	/**
	 * True while the query model's loader runs (it tells the screen, which may select a row, after
	 * the rows have come).
	 */
	static boolean tolt(Object model) throws Exception
	{
		return model instanceof JdvQueryTableModel && mezo(((JdvQueryTableModel) model).hitsLoader, "loaderThread") != null;
	}

	/**
	 * Closes every window left open.
	 */
	static void bezar() throws Exception
	{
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
			uzenetek.clear();
		}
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

	static JdvFrame keret(Class<? extends JdvFrame> osztaly) throws Exception
	{
		return ablak(osztaly);
	}
}
