/*
 * Modal yes/no question dialog. Once show returns, getValue gives TRUE for yes, FALSE for no, or
 * null if the dialog was closed with Escape or the window control. initComponents builds the
 * panels, then myInitComponents sets the icon and message and creates both buttons with shared
 * listeners. The initial value picks the default button, and on each activation focus moves to
 * whichever button is the default, so Enter answers with it.
 */
package pelrerio.jdvt.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import org.apache.log4j.Category;

public class JdvAskDialog
	extends JDialog
{
	private static final Category log = Category.getInstance(JdvAskDialog.class);

	public JdvAskDialog(Frame parent, String message, Boolean initialValue)
	{
		super(parent, true);
		initComponents();
		myInitComponents(parent, message, initialValue);
	}

	public JdvAskDialog(Dialog parent, String message, Boolean initialValue)
	{
		super(parent, true);
		initComponents();
		myInitComponents(parent, message, initialValue);
	}

	/**
	 * Gives the dialog instance to code in the inner classes.
	 */
	private JdvAskDialog getThis()
	{
		return this;
	}
	
	/**
	 * Must run after initComponents, because it fills components that method creates. Resetting
	 * value to null means a dismissal without a button leaves no answer.
	 */
	private void myInitComponents(Window parent, String message, Boolean initialValue)
	{
		iconLabel.setIcon(HelperUI.getTheIcon());
		messageTextArea.setBackground(getBackground());
		messageTextArea.setForeground(getForeground());
		messageTextArea.setFont(getFont());
		setMessage(message);
		value = null;
		

		


		// Focus is requested later on the event thread, so it happens after the activation event
		// has been handled.
		windowListener = new WindowAdapter() {
			public void windowActivated(WindowEvent evt)
			{
				SwingUtilities.invokeLater(new WindowActivatedInvoker());
			}
		};
		addWindowListener(windowListener);
		

		// Each button's action command is its label, so the label constants decide the answer.
		// Disposing the dialog ends the modal wait.
		actionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				JButton button = ((JButton) actionEvent.getSource());
				String actionCommand = button.getActionCommand();
				if (actionCommand.equals(YES_LABEL))
				{
					value = Boolean.TRUE;
				}
				else if (actionCommand.equals(NO_LABEL))
				{
					value = Boolean.FALSE;
				}
				else
				{
					throw new RuntimeException("Unknown actionCommand: " + actionCommand);
				}
				JdvAskDialog.this.dispose();
			}
		};
		
		// Makes whichever button gains focus the default, so Enter triggers the focused button
		// rather than the initial one.
		focusListener = new FocusAdapter()
		{
			public void focusGained(FocusEvent evt)
			{
				Object source = evt.getSource();
				if (source instanceof JButton)
				{
					getRootPane().setDefaultButton((JButton)source);
				}
			}
		};
		
		// Escape disposes the dialog without setting value, so getValue stays null. The listener
		// is added to the dialog and to each button, because key events go to the focused
		// component.
		keyListener = new KeyAdapter()
		{
			public void keyPressed(KeyEvent evt)
			{
				if (evt.getKeyCode() == KeyEvent.VK_ESCAPE)
				{
					JdvAskDialog.this.dispose();
				}
			}
		};
		addKeyListener(keyListener);
		
		
		yesButton = new MyButton(YES_LABEL, actionListener, focusListener, keyListener);
		yesButtonGridBagConstraints = new GridBagConstraints();
		yesButtonGridBagConstraints.gridx = 0;
		yesButtonGridBagConstraints.gridy = 0;
		yesButtonGridBagConstraints.insets = new Insets(0, 10, 0, 5);
		
		noButton = new MyButton(NO_LABEL, actionListener, focusListener, keyListener);
		noButtonGridBagConstraints = new GridBagConstraints();
		noButtonGridBagConstraints.gridx = 1;
		noButtonGridBagConstraints.gridy = 0;
		noButtonGridBagConstraints.insets = new Insets(0, 5, 0, 10);
		
		// Tab cycles between the two buttons only.
		yesButton.setNextFocusableComponent(noButton);
		noButton.setNextFocusableComponent(yesButton);
		
		// Only an explicit FALSE makes No the default; null and TRUE both make Yes the default.
		// gridx keeps Yes in column 0 and No in column 1 in both branches; only the order of
		// adding differs.
		if (initialValue != null && initialValue.booleanValue() == false)
		{
			
			getRootPane().setDefaultButton(noButton);
			buttonPanel.add(noButton, noButtonGridBagConstraints);
			buttonPanel.add(yesButton, yesButtonGridBagConstraints);
			
		}
		else
		{
			getRootPane().setDefaultButton(yesButton);
			buttonPanel.add(yesButton, yesButtonGridBagConstraints);
			buttonPanel.add(noButton, noButtonGridBagConstraints);
		}
		
		// pack sizes the dialog to the message before it is centred on the parent.
		pack();


		setLocationRelativeTo(parent);
	}
	
	
	
	private GridBagConstraints yesButtonGridBagConstraints;
	private GridBagConstraints noButtonGridBagConstraints;


	private JPanel buttonPanel;
	private JPanel iconPanel;
	private JPanel compaundPanel;
	private JLabel iconLabel;
	private JTextArea messageTextArea;
	private JPanel messagePanel;
	private JPanel topPanel;


	private Boolean value;
	private ActionListener actionListener;

	private static final String NO_LABEL = "Nem";
	private static final String YES_LABEL = "Igen";

	private JButton yesButton;
	private JButton noButton;

	private FocusListener focusListener;
	private KeyListener keyListener;
	private WindowListener windowListener;

	/**
	 * Lays out a dialog that cannot be resized: the icon sits left of the message, with the button
	 * row below. The window-closing handler hides and disposes the dialog.
	 */
	private void initComponents()
	{
		topPanel = new JPanel();
		buttonPanel = new JPanel();
		compaundPanel = new JPanel();
		iconPanel = new JPanel();
		iconLabel = new JLabel();
		messagePanel = new JPanel();
		messageTextArea = new JTextArea();

		setTitle("Kérdés");
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent evt)
				{
					closeDialog(evt);
				}
			});

		topPanel.setLayout(new BorderLayout());

		topPanel.setBorder(new EmptyBorder(new Insets(10, 20, 10, 15)));

		buttonPanel.setLayout(new GridBagLayout());

		
		buttonPanel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));

		topPanel.add(buttonPanel, BorderLayout.SOUTH);

		compaundPanel.setLayout(new BorderLayout());

		iconPanel.setLayout(new BorderLayout());



		iconPanel.setBorder(new EmptyBorder(new Insets(5, 0, 5, 5)));
		

		iconLabel.setIcon(new ImageIcon(""));
		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setPreferredSize(new Dimension(32, 32));
		iconLabel.setOpaque(true);
		iconPanel.add(iconLabel, BorderLayout.CENTER);

		compaundPanel.add(iconPanel, BorderLayout.WEST);

		messagePanel.setLayout(new BorderLayout());


		messagePanel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
		

		// Read-only and not focused by mouse clicks, so keyboard focus stays on the buttons.
		messageTextArea.setEditable(false);
		messageTextArea.setRequestFocusEnabled(false);

		messagePanel.add(messageTextArea, BorderLayout.CENTER);

		compaundPanel.add(messagePanel, BorderLayout.CENTER);

		topPanel.add(compaundPanel, BorderLayout.WEST);

		getContentPane().add(topPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Leaves value untouched, so closing from the window control gives null.
	 */
	private void closeDialog(WindowEvent evt)
	{
		setVisible(false);
		dispose();
	}
	
	
	



	/**
	 * Demo: each show blocks until the dialog is answered, then prints the value. System.exit ends
	 * the program, because the frames it created keep it running.
	 */
	public static void main(String args[])
	{
		JdvAskDialog _mainClass = new JdvAskDialog(new JFrame(), "Hülye vagy?", Boolean.FALSE);
		_mainClass.show();
		System.out.println("Value: " + _mainClass.value);
		_mainClass = new JdvAskDialog(new JFrame(), "Tényleg?", Boolean.TRUE);
		_mainClass.show();
		System.out.println("Value: " + _mainClass.value);
		System.exit(0);
	}

	/**
	 * The label serves as action command and text, and its first character is the mnemonic, for
	 * example 'I' for YES_LABEL and 'N' for NO_LABEL.
	 */
	private static class MyButton
		extends JButton
	{

		public MyButton(
			String label,
			ActionListener actionListener,
			FocusListener focusListener,
			KeyListener keyListener)
		{
			setActionCommand(label);
			setText(label);
			setMnemonic(label.charAt(0));
			addActionListener(actionListener);
			addFocusListener(focusListener);
			addKeyListener(keyListener);
			setDefaultCapable(true);
			setFont(new Font("Dialog", Font.BOLD, 12));
		}

		/**
		 * Returns the label, so the debug log in windowActivated prints the button text.
		 */
		public String toString()
		{
			return getText();
		}
	}
	
	
	/**
	 * Subclassing BasicOptionPaneUI makes its protected getIcon callable; getTheIcon calls it on a
	 * new instance.
	 */
	private static class HelperUI
		extends BasicOptionPaneUI
	{
		public static Icon getTheIcon()
		{
			HelperUI stupidHelperUIIntance = new HelperUI();
			return stupidHelperUIIntance.getIcon();
		}
	}
	
	
	
	
	
	
	/**
	 * Runs through WindowActivatedInvoker. It relies on a default button being set, which
	 * myInitComponents does in both branches.
	 */
	private void windowActivated()
	{
		JButton defaultButton = getThis().getRootPane().getDefaultButton();
		log.debug("Ask dilaog Activated default button: " + defaultButton);
		defaultButton.requestDefaultFocus();
		defaultButton.requestFocus();
	}
	
	private class WindowActivatedInvoker
		implements Runnable
	{
		public void run()
		{
			windowActivated();
		}
	}

	public String getMessage()
	{
		return messageTextArea.getText();
	}
	public Boolean getValue()
	{
		return value;
	}
	private void setMessage(String message)
	{
		messageTextArea.setText(message);
	}
	private void setValue(Boolean newValue)
	{
		this.value = newValue;
	}
}
