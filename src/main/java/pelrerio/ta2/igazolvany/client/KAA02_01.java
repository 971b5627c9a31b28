/*
 * Reads a chosen text file line by line, pads each line with leading zeros to at least nine
 * characters, and submits it with the logged-in user's id to kaaBf.regisztralTaj. It sorts the
 * result codes into three counters shown in read-only fields. All buttons go through
 * actionPerformed. The file button fills the path field, Feldolgoz processes the file, Mezőket
 * töröl zeroes the counters, and Nyomtat opens a TAJ202 child frame. The counters keep growing
 * across runs until they are cleared. After any registration, Nyomtat is enabled and Feldolgoz
 * disabled until sikeresNyomtatas swaps them back.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import javax.swing.JFileChooser;

public class KAA02_01 extends KrtMenuModulFrame implements ActionListener
{
	private static final org.apache.log4j.Category log =
		org.apache.log4j.Category.getInstance(KAA02_01.class);	

	/**
	 * Client for the registration call; one instance serves every processed line.
	 */
	private KAA0201BfClient kaaBf = new KAA0201BfClient();
	/**
	 * Running totals for result codes 3, 1 and 2, in that order. They are never reset by
	 * processing, only by the clear button.
	 */
	private int regisztralt = 0;
	private int nemazonositott = 0;
	private int rogzitett = 0;



	private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
	private pelrerio.jdvt.gui.JdvTextField nemazonositottTextField;
	private pelrerio.jdvt.gui.JdvPanel buttonPanel;
	private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
	private pelrerio.jdvt.gui.JdvTextField regisztraltTextField;
	private pelrerio.jdvt.gui.JdvButton fajlButton;
	private pelrerio.jdvt.gui.JdvButton torolButton;
	private pelrerio.jdvt.gui.JdvButton feldolgozButton;
	private pelrerio.jdvt.gui.JdvButton nyomtatButton;
	private pelrerio.jdvt.gui.JdvPanel mainPanel;
	private pelrerio.jdvt.gui.JdvTextField rogzitettTextField;
	private pelrerio.jdvt.gui.JdvTextField fajlTextField;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
	private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
	private pelrerio.jdvt.gui.JdvPanel adatPanel;

	public KAA02_01()
	{
		// Components must exist before the listeners and texts below touch them.
		initComponents();

		statusBar.setFrame("KAA02_01");
		helpButton.setTopic("KAA02_01");
		fajlButton.addActionListener(this);
		feldolgozButton.addActionListener(this);
		nyomtatButton.addActionListener(this);
		torolButton.addActionListener(this);
		// Show the starting zero values so the fields are not blank.
		regisztraltTextField.setText("" + regisztralt);
		nemazonositottTextField.setText("" + nemazonositott);
		rogzitettTextField.setText("" + rogzitett);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		mainPanel = new pelrerio.jdvt.gui.JdvPanel();
		jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
		fajlTextField = new pelrerio.jdvt.gui.JdvTextField();
		fajlButton = new pelrerio.jdvt.gui.JdvButton();
		buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
		feldolgozButton = new pelrerio.jdvt.gui.JdvButton();
		nyomtatButton = new pelrerio.jdvt.gui.JdvButton();
		torolButton = new pelrerio.jdvt.gui.JdvButton();
		kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
		helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
		adatPanel = new pelrerio.jdvt.gui.JdvPanel();
		jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
		regisztraltTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
		nemazonositottTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
		rogzitettTextField = new pelrerio.jdvt.gui.JdvTextField();
		statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

		setTitle("BM hatósági igazolvány másodlat kiadás regisztrálása, adatfájlban beküldött TAJ számok alapján");
		setName("__NAME__");
		// Null layout, so every child below is placed with absolute setBounds coordinates.
		mainPanel.setLayout(null);

		jdvLabel1.setText("* Fájl választás");
		mainPanel.add(jdvLabel1);
		jdvLabel1.setBounds(160, 50, 100, 20);

		mainPanel.add(fajlTextField);
		fajlTextField.setBounds(270, 50, 330, 24);

		fajlButton.setText("...");
		mainPanel.add(fajlButton);
		fajlButton.setBounds(610, 50, 30, 25);

		feldolgozButton.setMnemonic('F');
		feldolgozButton.setText("Feldolgoz");
		feldolgozButton.setPreferredSize(new java.awt.Dimension(90, 25));
		buttonPanel.add(feldolgozButton);

		nyomtatButton.setMnemonic('N');
		nyomtatButton.setText("Nyomtat");
		nyomtatButton.setPreferredSize(new java.awt.Dimension(90, 25));
		// Printing starts disabled and is only enabled once a line has been registered.
		nyomtatButton.setEnabled(false);
		buttonPanel.add(nyomtatButton);

		torolButton.setMnemonic('M');
		torolButton.setText("Mezőket töröl");
		torolButton.setPreferredSize(new java.awt.Dimension(120, 25));
		buttonPanel.add(torolButton);

		buttonPanel.add(kilepButton);

		buttonPanel.add(helpButton);

		mainPanel.add(buttonPanel);
		buttonPanel.setBounds(0, 460, 800, 40);

		adatPanel.setLayout(null);

		adatPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
		jdvLabel2.setText("A beolvasás eredménye");
		jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		adatPanel.add(jdvLabel2);
		jdvLabel2.setBounds(160, 20, 170, 20);

		jdvLabel3.setText("Regisztrált kérések száma");
		adatPanel.add(jdvLabel3);
		jdvLabel3.setBounds(50, 80, 170, 20);

		// Disabled fields act as display-only counters; only code writes them.
		regisztraltTextField.setEnabled(false);
		adatPanel.add(regisztraltTextField);
		regisztraltTextField.setBounds(380, 80, 50, 24);

		jdvLabel4.setText("Nem azonosított kérések száma");
		adatPanel.add(jdvLabel4);
		jdvLabel4.setBounds(50, 140, 200, 20);

		nemazonositottTextField.setEnabled(false);
		adatPanel.add(nemazonositottTextField);
		nemazonositottTextField.setBounds(380, 140, 50, 24);

		jdvLabel5.setText("Már rögzített hatósági igazolvány kérések száma");
		adatPanel.add(jdvLabel5);
		jdvLabel5.setBounds(50, 200, 310, 20);

		rogzitettTextField.setEnabled(false);
		adatPanel.add(rogzitettTextField);
		rogzitettTextField.setBounds(380, 200, 50, 24);

		mainPanel.add(adatPanel);
		adatPanel.setBounds(160, 140, 480, 260);

		getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

		getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

		// The fixed 800x600 size overrides pack. The window is then centred, e.g. on a 1920x1080
		// screen it goes to (560, 240).
		pack();
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new java.awt.Dimension(800, 600));
		setLocation( (screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
	}




	public void actionPerformed(java.awt.event.ActionEvent evt)
	{
		// Each branch below is a separate if, not else-if, and matches the event's action command
		// against one button's command.
		String command = evt.getActionCommand();
		if (command.equals(fajlButton.getActionCommand()) )
		{
			try
			{
				javax.swing.JFileChooser fc = new javax.swing.JFileChooser();
				fc.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
				fc.setDialogTitle("Fájl választás");
				fc.setApproveButtonText("Rendben");
				fc.setApproveButtonMnemonic('R');
				// The path field changes only on approval; cancelling keeps the previous text.
				if(fc.showOpenDialog(fajlTextField)==JFileChooser.APPROVE_OPTION)
				{
					File f = fc.getSelectedFile();
					fajlTextField.setText(f.getAbsolutePath());
				}
			}
			catch (Exception x)
			{
			}

		}
		// Any exception stops the loop. Counts from lines already processed are kept and still
		// shown by the updates after the catch.
		if (command.equals(feldolgozButton.getActionCommand()) )
		{
			String sor;
			File f = null;

			try
			{
				// The user id is fetched once and sent with every line.
				int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
				f = new File(fajlTextField.getText());
				// The file is decoded as ISO-8859-2 (Latin-2) rather than the platform default.
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f), "iso-8859-2"));

				sor = br.readLine();
				while (sor != null)
				{
					// TAJ szám kiegészítése 9 jegyre vezető nullákkal
					while (sor.length() < 9)
					{
						// Example: "12345" becomes "000012345". A line of nine or more characters
						// is sent unchanged.
						sor = "0" + sor;
					}

					// Return values other than 1, 2 or 3 match no case and are counted nowhere.
					switch (kaaBf.regisztralTaj(sor, felId) )
					{
						case 1: // nem azonosított
							nemazonositott++;
							break;
						case 2: // már rögzített
							rogzitett++;

							break;
						case 3: // regisztrált
							regisztralt++;
							// The first registered line switches the buttons, so the same file
							// cannot be processed again until sikeresNyomtatas runs.
							nyomtatButton.setEnabled(true);
							feldolgozButton.setEnabled(false);
							break;
					}
					sor = br.readLine();
				}

			}
			catch (Exception e)
			{
				// f is still null only if the user lookup or the File construction failed. A
				// missing or unreadable file fails after f is set, so it is logged through the
				// second branch.
				if (f == null)
					log.error("Nincs ilyen állomány:" + fajlTextField.getText(), e);
				else
					log.error("Hibás állomány:" + f.getAbsolutePath(), e);

			}

			regisztraltTextField.setText("" + regisztralt);
			nemazonositottTextField.setText("" + nemazonositott);
			rogzitettTextField.setText("" + rogzitett);
		}
		if (command.equals(torolButton.getActionCommand()) )
		{
			// Only counters and fields are reset; the path field and the button states are left as
			// they are.
			regisztralt = 0;
			nemazonositott = 0;
			rogzitett = 0;
			regisztraltTextField.setText("" + regisztralt);
			nemazonositottTextField.setText("" + nemazonositott);
			rogzitettTextField.setText("" + rogzitett);
		}
		if (command.equals(nyomtatButton.getActionCommand()) )
		{
			// Hivasi mod "2" is passed to the child frame before it is shown.
			TAJ202 taj202 = (TAJ202)createChildFrame("pelrerio.ta2.igazolvany.client.TAJ202");
			taj202.setHivasiMod("2");
			taj202.setVisible(true);

		}
	}

	/**
	 * Restores the button states from before a registration, so another file can be processed.
	 */
	public void sikeresNyomtatas()
	{
		nyomtatButton.setEnabled(false);
		feldolgozButton.setEnabled(true);
	}

}
