/*
 * Bold button with a fixed 25-pixel height that defers focus requests to the event queue.
 */
package pelrerio.jdvt.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

public class JdvButton
	extends JButton
	implements JdvControl
{


	public JdvButton()
	{
		super();
		initComponents();
	}

	public JdvButton(String s)
	{
		super(s);
		initComponents();
	}

	private void initComponents()
	{

		setFont(new Font("SansSerif", Font.BOLD, 14));
		setPreferredSize(new Dimension(150, 25));
		setMaximumSize(new Dimension(600, 25));
		setMinimumSize(new Dimension(10, 25));
		setMargin(new Insets(2, 5, 2, 5));
		// Mouse clicks do not give this button focus.
		setRequestFocusEnabled(false);
	}
	
	

	/**
	 * Queues the request. doRFocus calls the superclass version, so the queued call does not
	 * recurse into this override.
	 */
	public void requestFocus()
	{
		SwingUtilities.invokeLater(new DoRequestFocus());
	}

	public void doRFocus()
	{
		super.requestFocus();
	}


	class DoRequestFocus
		implements Runnable
	{
		public void run()
		{
			doRFocus();
		}
	};


}
