/*
 * Exit button. A click closes the nearest enclosing JdvFrame or JdvDialog after passing it
 * lastClosedFrame and marking an exit in progress.
 */
package pelrerio.jdvt.gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class JdvButtonKilep
	extends JdvButton
	implements ActionListener
{

	public final static String TEXT = "Kilép";

	private Window lastClosedFrame = null;
	
	public JdvButtonKilep()
	{
		super();
		initComponents();
		addActionListener(this);
	}
	private void initComponents()
	{
		setPreferredSize(new Dimension(80, 25));
		setText(TEXT);
		setMnemonic(KeyEvent.VK_K);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		Object o = this;
		// Walks up the parent chain until it reaches a JdvFrame or JdvDialog or runs out of
		// parents. Only a frame also gets setBejelentkezesre(false).
		while (o != null)
		{
			if (o instanceof JdvFrame)
			{
				((JdvFrame)o).setLastClosedFrame(lastClosedFrame);
				((JdvFrame)o).setKilepesFolyamatban(true);
				((JdvFrame)o).setBejelentkezesre(false);
				((JdvFrame)o).close();
				o = null;
			}
			else if (o instanceof JdvDialog)
			{
				((JdvDialog)o).setLastClosedFrame(lastClosedFrame);
				((JdvDialog)o).setKilepesFolyamatban(true);
				((JdvDialog)o).close();
				o = null;
			}
			else
				o = ((Container)o).getParent();
		}
	}

	public void setLastClosedFrame(Window frame)
	{
		lastClosedFrame = frame;
	}
	
	public Window getLastClosedFrame()
	{
		return lastClosedFrame;
	}


}
