// Server stand-in (stubs/host), tests: menu modules closed by their own exit buttons raise the
// module event the main menu waits for (NotImplemented, DBA04_2); a module dialog that refuses to
// close stays open; a dialog's child dialog and operation (JdvDialog), under Xvfb.
package stubhost.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.krt.alkmenu.client.DBA04_2;
import pelrerio.krt.menu.client.KrtMenuModulDialog;
import pelrerio.krt.menu.client.KrtMenuModulEvent;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.menu.client.KrtMenuModulListener;
import pelrerio.krt.menu.client.NotImplemented;
import stubhost.Host;
import stubhost.HostFixture;

public class ModulCloseTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		HostFixture.connect(host, "KRTADMIN", "admin123");
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	/**
	 * Depth-first search of the component tree: each child is checked, then searched into before
	 * its next sibling, so the first match in that order is returned, or null if there is none.
	 * The type must be an AbstractButton class, or the cast fails.
	 */
	private static AbstractButton find(Container c, Class type)
	{
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (type.isInstance(children[i]))
			{
				return (AbstractButton) children[i];
			}
			// Every Swing component is a Container, so nested panels are searched too.
			if (children[i] instanceof Container)
			{
				AbstractButton found = find((Container) children[i], type);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Starts the module as the menu does, clicks its exit button and tells whether the module
	 * event came.
	 */
	private static boolean closedByButton(final Class modulClass, final Class buttonClass) throws Exception
	{
		// One-element arrays let the Runnables on the event thread pass their results back to this
		// thread.
		final boolean[] finished = new boolean[1];
		final KrtMenuModulFrame[] modul = new KrtMenuModulFrame[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					modul[0] = (KrtMenuModulFrame) modulClass.getDeclaredConstructor().newInstance();
				}
				catch (Exception e)
				{
					throw new IllegalStateException(e);
				}
				// The listener is added before start(), so an event raised from start() onward is
				// recorded.
				modul[0].addMenuModulListener(new KrtMenuModulListener()
				{
					public void modulFinished(KrtMenuModulEvent e)
					{
						finished[0] = true;
					}
				});
				modul[0].start();
			}
		});
		// The click is a separate invokeAndWait, so it runs after start() has finished on the
		// event thread. It also returns only once the click handler is done, so finished[0] is
		// safe to read here.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				find(modul[0].getContentPane(), buttonClass).doClick();
			}
		});
		// Hiding the window is checked apart from the event, so a module must both close and
		// notify.
		assertFalse(modul[0].isShowing());
		return finished[0];
	}

	@Test
	public void exitButtonsGiveTheMenuBack() throws Exception
	{
		assertTrue(closedByButton(NotImplemented.class, javax.swing.JButton.class));
		assertTrue(closedByButton(DBA04_2.class, JdvButtonKilep.class));
	}

	@Test
	public void refusedCloseKeepsTheDialog() throws Exception
	{
		final KrtMenuModulDialog[] dialog = new KrtMenuModulDialog[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// Overriding closeFrameAccepting to return false makes close() face a refusal.
				dialog[0] = new KrtMenuModulDialog(new Frame(), false)
				{
					public boolean closeFrameAccepting()
					{
						return false;
					}
				};
				dialog[0].start();
				dialog[0].close();
			}
		});
		assertTrue(dialog[0].isShowing());
		// The dialog stayed open, so it is disposed here.
		dialog[0].dispose();
	}

	@Test
	public void childDialogFindsTheFrameAboveItsParentDialog() throws Exception
	{
		JdvFrame frame = new JdvFrame();
		frame.setName("SZULO");
		// Two levels deep: the lookup must climb past the middle dialog to reach the frame named
		// SZULO.
		JdvDialog child = frame.createChildDialog("pelrerio.jdvt.gui.JdvDialog", false).createChildDialog("pelrerio.jdvt.gui.JdvDialog", false);
		assertSame(frame, child.getParentFrame("SZULO"));
		frame.dispose();
	}

	@Test
	public void operationWithoutLabelKeepsTheStatusBar() throws Exception
	{
		JdvDialog dialog = new JdvDialog((Frame) null, false);
		dialog.getContentPane().add(new JdvStatusBarPanel(), BorderLayout.SOUTH);
		dialog.setOperation(JdvDialog.OPERATION_NEW);
		// 4 has no label: the bar must keep "Felvitel" from OPERATION_NEW.
		dialog.setOperation(4);
		assertEquals("Felvitel", dialog.getSBPanel().getMegj());
		dialog.dispose();
		JdvFrame frame = new JdvFrame();
		frame.getContentPane().add(new JdvStatusBarPanel(), BorderLayout.SOUTH);
		// The frame is only required to accept operation 4 without throwing; nothing is asserted.
		frame.setOperation(4);
		frame.dispose();
	}
}
