/*
 * Help button. A click disables it and asks HelpManager to show the current topic.
 * osCommandExecuted, registered on that manager, re-enables the button when the command finishes.
 * A failure reported by the manager, or an exception thrown while starting, shows an error
 * message.
 */
package pelrerio.jdvt.gui;

import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.jdvt.util.client.HelpManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.apache.log4j.Category;

public class JdvButtonHelp
	extends JdvButton
	implements ActionListener, OSCommandListener
{
	private static final Category log = Category.getInstance(JdvButtonHelp.class);

	public final static String TEXT = "Súgó";
	private String topic;
	private HelpManager helpManager = new HelpManager();
	public JdvButtonHelp()
	{
		super();
		initComponents();
	}
	private void initComponents()
	{
		setPreferredSize(new Dimension(70, 25));
		setText(TEXT);
		setMnemonic(KeyEvent.VK_S);
		addActionListener(this);
		
		helpManager.addOSCommandListener(this);
	}
	public void actionPerformed(ActionEvent e)
	{
		showHelp();
	}
	
	/**
	 * If no topic has been set, getDefaultTopic supplies one on first use, and it is then kept.
	 */
	public String getTopic()
	{
		if (topic == null)
			setTopic(getDefaultTopic());
		return topic;
	}
	
	public void setTopic(String newTopic)
	{
		// Rejects null, empty or all-blank topics.
		if (newTopic == null || newTopic.trim().length() == 0)
			throw new IllegalArgumentException("topic can not be null or empty string");
		else if (newTopic.equals(topic) == false)
		{
			topic = newTopic;
		}
	}
	
	public void osCommandExecuted(OSCommandEvent e)
	{
		// Ignores events from other sources. An exception or a nonzero exit value means the help
		// was not shown.
		if (helpManager == e.getSource())
		{
			Component rootComponent = SwingUtilities.getRoot(this);
			if (helpManager.getException() != null || helpManager.getExitValue() != 0)
			{
				JdvMessage.infoMsg(rootComponent, "Hiba miatt a segély documentum nem jeleníthető meg.");
			}
				setEnabled(true);
		}
	}

	public void showHelp()
	{
		try
		{

			// Disabled first, so repeated clicks cannot start a second command while one is
			// running.
			setEnabled(false);
			helpManager.showHelp(getTopic());
		}
		catch (Exception ex)
		{
			log.error("Unexpected error", ex);
			Component rootComponent = SwingUtilities.getRoot(this);
			JdvMessage.infoMsg(rootComponent, "Hiba miatt a segély documentum nem jeleníthető meg.");
			setEnabled(true);
		}
	}
	
	/**
	 * Uses the root component's name, or its class name when the name is empty.
	 */
	public String getDefaultTopic()
	{
		Component c = SwingUtilities.getRoot(this);
		if (!c.getName().equals(""))
			return c.getName();
		else
			return c.getClass().getName();
	}
}
