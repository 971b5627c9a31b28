package pelrerio.ta2.bszj2601.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTextArea;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

/**
 * Indokolás rögzítése / megtekintése párbeszédablak.
 */
public class BSZJ2601_1 extends JdvDialog  implements ActionListener
{
private MegallIndoklasBfClient megallBf = new MegallIndoklasBfClient();

BigDecimal id;

  private JdvPanel buttonPanel;
  private JdvPanel foPanel;
  private JdvScrollPane indokolasScrollPane;
  private JdvTextArea indokolasTextArea;
  private JdvButton megseButton;
  private JdvButton mentesButton;

  public BSZJ2601_1()
  {
    initComponents();
  }


  private void initComponents()
  {
    foPanel = new JdvPanel();
    indokolasScrollPane = new JdvScrollPane();
    indokolasTextArea = new JdvTextArea();
    buttonPanel = new JdvPanel();
    mentesButton = new JdvButton();
    megseButton = new JdvButton();

    setTitle("Indokolás rögzítése");
    setName("BSZJ2601_1");
    
    foPanel.setPreferredSize(new Dimension(500, 280));
    foPanel.setLayout(null);

    indokolasTextArea.setColumns(20);
    indokolasTextArea.setRows(5);
    indokolasScrollPane.setViewportView(indokolasTextArea);

    foPanel.add(indokolasScrollPane);
    // The scroll pane is 555 wide inside a 500-wide panel, so with the null layout it overflows
    // the preferred size.
    indokolasScrollPane.setBounds(20, 20, 555, 265);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(600, 40));
    mentesButton.addActionListener(this);

    mentesButton.setText("Mentés");
    buttonPanel.add(mentesButton);

    megseButton.addActionListener(this);

    megseButton.setText("Mégse");
    buttonPanel.add(megseButton);

    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers a 600x370 dialog on the screen; the numbers must match the setBounds size.
    this.setBounds((screenSize.width - 600)/2, (screenSize.height - 370)/2, 600, 370);
    
  }
  
	public void actionPerformed(ActionEvent e) 
	{
		String actionCommand = e.getActionCommand();

		// Commands are matched by button text, so csakMegtekint renaming Mentés to Bezárás keeps
		// it routed here; in view-only mode it only closes the dialog.
		if (mentesButton.getActionCommand().equals(actionCommand)) { if (indokolasTextArea.isEnabled()) clickMentes(); else close(); }
		else if (megseButton.getActionCommand().equals(actionCommand)) clickMegse();
	}

	private void clickMentes()
	{
		// An empty text area blocks saving and keeps the dialog open.
		if (indokolasTextArea.isEmpty())
		{
			JdvMessage.errorMsg(this, "Indoklás megadása kötelező!");
			return;
		}

		// A failed save is printed to the console and shown to the user; the dialog stays open.
		try 
		{
			// The id comes from setId; if it was never called, null is sent.
			megallBf.indoklastRogzit(id, indokolasTextArea.getText());
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			JdvMessage.errorMsg(this, "Az indoklás mentése sikertelen!");
			return;
		}

		close();
	}

	private void clickMegse()
	{
		close();
	}

	public String getIndokolas()
	{
		return indokolasTextArea.getText();
	}
	
	public void setIndokolas(String str)
	{
		indokolasTextArea.setText(str);
	}


	/**
	 * View-only mode: the text is disabled and the save button reads Bezárás and only closes
	 * the dialog.
	 */
	public void csakMegtekint()
	{
		indokolasTextArea.setEnabled(false);
		mentesButton.setText("Bezárás");
	}
  
	/**
	 * Undoes csakMegtekint so the same dialog can be reused for editing.
	 */
	public void szerkesztesreMegnyit()
	{
		indokolasTextArea.setEnabled(true);
		mentesButton.setText("Mentés");
	}

	public void setId(BigDecimal id)
	{
		this.id = id;
	}

}
