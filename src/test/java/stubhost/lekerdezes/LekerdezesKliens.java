// Server stand-in (stubs/host), tests of the queries and lists: the client started the way
// KrtTestMain starts a module (settings, transport, login as KRTADMIN to the central application)
// against an in-process stand-in, and small helpers to drive the screens under Xvfb.
package stubhost.lekerdezes;

import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Method;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.table.TableModel;

import pelrerio.jdvt.gui.JdvAskDialog;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.client.TAJ101_05;
import stubhost.Host;
import stubhost.HostFixture;

final class LekerdezesKliens extends stubhost.Ablakok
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
		bejelentkezes(host, "KRTADMIN", "admin123", "1", "pelrerio.ta2.lekerdezes.client.TAJ101", "target/lekerdezes-test.properties");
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
	 * TAJ101_05 started and searched for the birth name and date (yyyymmdd) given.
	 */
	static void szemelytKeres(final TAJ101_05 kereso, String vezeteknev, String utonev, String szuletes) throws Exception
	{
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				kereso.start();
			}
		});
		((JdvTextField) mezo(kereso, "szuletesiVezeteknevTextField")).setText(vezeteknev);
		((JdvTextField) mezo(kereso, "szuletesiUtonev1TextField")).setText(utonev);
		((JdvDatePanel) mezo(kereso, "szuletesiDate")).setDatum(szuletes);
		kattint(kereso, "jdvButtonKereses");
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
					JOptionPane pane = optionPane(((JDialog) ablakok[j]).getContentPane());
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

	/**
	 * The row count of the model once its load has brought rows (10 seconds at most).
	 */
	static int sorok(TableModel model) throws Exception
	{
		return sorok(model, 300);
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
