// Server stand-in (stubs/host), tests of the queries and lists: the client started the way
// KrtTestMain starts a module (settings, transport, login as KRTADMIN to the central application)
// against an in-process stand-in, and small helpers to drive the screens under Xvfb.
package stubhost.lekerdezes;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.table.TableModel;

import pelrerio.jdvt.gui.JdvAskDialog;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.main.client.KrtTestMain;
import pelrerio.krt.util.client.JdvClientSystem;
import stubhost.Host;
import stubhost.HostFixture;

final class LekerdezesKliens
{
	private LekerdezesKliens()
	{
	}

	/**
	 * A stand-in of its own, and the client logged in to it.
	 */
	static Host start() throws Exception
	{
		Host host = HostFixture.start();
		Properties p = new Properties();
		FileInputStream in = new FileInputStream("conf/krt.properties");
		p.load(in);
		in.close();
		p.setProperty("pelrerio.jdvt.http.client.JdvBfServletClientImpl.servletURL", host.getServletURL());
		p.setProperty("pelrerio.krt.main.client.KrtTestMain.modul", "pelrerio.ta2.lekerdezes.client.TAJ101");
		p.setProperty("pelrerio.krt.main.client.KrtTestMain.userName", "KRTADMIN");
		p.setProperty("pelrerio.krt.main.client.KrtTestMain.password", "admin123");
		p.setProperty("pelrerio.krt.main.client.KrtTestMain.application", "1");
		p.setProperty("log4j.rootCategory", "WARN, console");
		File file = new File("target/lekerdezes-test.properties");
		FileOutputStream out = new FileOutputStream(file);
		p.store(out, null);
		out.close();
		new KrtTestMain().initialize(file.getPath());
		return host;
	}

	/**
	 * Closes the windows, logs off (so the next class logs in anew) and stops the stand-in.
	 */
	static void stop(Host host) throws Exception
	{
		bezar();
		JdvClientSystem.logoff();
		host.stop();
	}

	static Object mezo(Object o, String nev) throws Exception
	{
		Field f = o.getClass().getDeclaredField(nev);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * Calls a method of the screen (its own handler) on the event thread.
	 */
	static void hiv(final Object o, String nev, final Object[] args, Class[] types) throws Exception
	{
		final Method m = o.getClass().getDeclaredMethod(nev, types);
		m.setAccessible(true);
		final Exception[] hiba = new Exception[1];
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					m.invoke(o, args);
				}
				catch (Exception e)
				{
					hiba[0] = e;
				}
			}
		});
		if (hiba[0] != null)
		{
			throw hiba[0];
		}
	}

	/**
	 * Calls a method of the screen on the event thread without waiting (it may open a modal
	 * message, answered by valasz).
	 */
	static void hivKesobb(final Object o, String nev, final Object[] args, Class[] types) throws Exception
	{
		final Method m = o.getClass().getDeclaredMethod(nev, types);
		m.setAccessible(true);
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					m.invoke(o, args);
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
	}

	/**
	 * Presses the screen's button (a field of the screen) on the event thread, without waiting.
	 */
	static void kattint(Object o, String gomb) throws Exception
	{
		final AbstractButton b = (AbstractButton) mezo(o, gomb);
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				b.doClick();
			}
		});
		Thread.sleep(300);
	}

	/**
	 * The text of the message the screen shows (waited for up to 10 seconds), answered with the
	 * option given (JOptionPane.YES_OPTION, OK_OPTION...); null when none showed.
	 */
	static String valasz(int opcio) throws Exception
	{
		for (int i = 0; i < 100; i++)
		{
			Window[] ablakok = Window.getWindows();
			for (int j = 0; j < ablakok.length; j++)
			{
				if (ablakok[j].isShowing() && ablakok[j] instanceof JDialog)
				{
					JOptionPane pane = pane(((JDialog) ablakok[j]).getContentPane());
					if (pane != null)
					{
						String uzenet = String.valueOf(pane.getMessage());
						pane.setValue(Integer.valueOf(opcio));
						Thread.sleep(200);
						return uzenet;
					}
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	/**
	 * The question the screen asks (JdvMessage.yesNo, waited for up to 10 seconds), answered yes
	 * or no; null when none showed.
	 */
	static String kerdes(boolean igen) throws Exception
	{
		Window kerdes = ablak(JdvAskDialog.class);
		if (kerdes == null)
		{
			return null;
		}
		String szoveg = ((JTextArea) mezo(kerdes, "messageTextArea")).getText();
		final AbstractButton gomb = (AbstractButton) mezo(kerdes, igen ? "yesButton" : "noButton");
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				gomb.doClick();
			}
		});
		Thread.sleep(300);
		return szoveg;
	}

	private static JOptionPane pane(Container c)
	{
		Component[] elemek = c.getComponents();
		for (int i = 0; i < elemek.length; i++)
		{
			if (elemek[i] instanceof JOptionPane)
			{
				return (JOptionPane) elemek[i];
			}
			if (elemek[i] instanceof Container)
			{
				JOptionPane pane = pane((Container) elemek[i]);
				if (pane != null)
				{
					return pane;
				}
			}
		}
		return null;
	}

	/**
	 * The showing window of the class, waited for up to 10 seconds.
	 */
	static Window ablak(Class c) throws InterruptedException
	{
		for (int i = 0; i < 100; i++)
		{
			Window[] ablakok = Window.getWindows();
			for (int j = 0; j < ablakok.length; j++)
			{
				if (ablakok[j].isShowing() && c.isInstance(ablakok[j]))
				{
					return ablakok[j];
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	/**
	 * The row count of the model once its load has brought rows (10 seconds at most).
	 */
	static int sorok(TableModel model) throws Exception
	{
		for (int i = 0; i < 100 && (model.getRowCount() == 0 || tolt(model)); i++)
		{
			Thread.sleep(100);
		}
		Thread.sleep(300);
		return model.getRowCount();
	}

	/**
	 * True while the query model's loader runs (it tells the screen, which may select a row, after
	 * the rows have come).
	 */
	static boolean tolt(Object model) throws Exception
	{
		return model instanceof JdvQueryTableModel && mezo(((JdvQueryTableModel) model).hitsLoader, "loaderThread") != null;
	}

	static void bezar()
	{
		Window[] ablakok = Window.getWindows();
		for (int i = 0; i < ablakok.length; i++)
		{
			ablakok[i].dispose();
		}
	}

}
