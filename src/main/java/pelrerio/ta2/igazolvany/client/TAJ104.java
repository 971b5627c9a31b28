/*
 * Swing frame that looks up a TAJ number, loads the holder's addresses and any earlier certificate
 * record through IgazolvanyBfClient, and records a certificate that is either handed over in
 * person or posted. tajKeres validates the typed number, then initValues, getCimek and
 * getRegiAdatok fill shared fields; cimtipus copies the cached address into the postal text boxes
 * whenever the address type or delivery mode changes. The print button's branch of actionPerformed
 * writes or updates the issue record and, for in-person delivery, calls nyomtat, which makes a PDF
 * or opens a Word template. Either the PDF path or osCommandExecuted then asks whether printing
 * worked and marks the record successful. The nyomtatott flag and hivasiMod, set through
 * setHivasiMod, decide whether the frame resets for the next TAJ or closes through its Back
 * button.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.OSCommand;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;
import pelrerio.ta2.lekerdezes.client.TAJ101_02_2;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.taj101.client.TAJ100;
import pelrerio.ta2.taj101.client.TAJ101_12;
import pelrerio.ta2.tajszam.client.TajSzamClient;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

public class TAJ104 extends KrtMenuModulFrame implements ActionListener, OSCommandListener
 {
    private static final Category log = Category.getInstance(TAJ104.class);

	private TajSzamClient tajszamc = new pelrerio.ta2.tajszam.client.TajSzamClient();
	private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
	private NaplozasClient naplozas = new NaplozasClient();
	/**
	 * Back-end client used for every certificate read and write: addresses, expiry date, earlier
	 * records, new records, updates and the success mark.
	 */
	private IgazolvanyBfClient igazolvany = new IgazolvanyBfClient();
	/**
	 * Used only after a confirmed print, to attach the TAJ to the filing-number item.
	 */
	private TajSzemelyInterfaceClient iktatas = new TajSzemelyInterfaceClient();


	/**
	 * Calling mode. The default 4 means free search: after each issue, kovetkezo empties the form
	 * for the next TAJ. setHivasiMod can set any other value, which preloads the TAJ and makes a
	 * finished issue close the frame through the Back button. Values 1 and 2 also change the flow:
	 * 1 always creates a new record and 2 never asks about a missing expiry date.
	 */
	private int hivasiMod = 4;
	/**
	 * Person id from igazolvany.getId. It stays -1 until a lookup succeeds, and it is sent to the
	 * back end as text, so getId() returns "-1" at that point.
	 */
	private BigDecimal id = new BigDecimal(-1);
	/**
	 * Zero-padded nine-character TAJ of the record in progress. It is set only after tajKeres
	 * validates it, or from the parent frame or filing record in setHivasiMod.
	 */
	private String tajszam = "";

	/**
	 * Address cache filled by getCimek and never left null: every null becomes "". The mode
	 * handlers enable a radio button only when both its postcode and its street are non-empty.
	 */
	private String lakohelyIrszam = "";
	private String tartozkodasiIrszam = "";
	private String lakohelyHelyseg = "";
	private String tartozkodasiHelyseg = "";
	private String lakohelyCim = "";
	private String tartozkodasiCim = "";
	/**
	 * The name and birth date are written only into the Word data file in nyomtat.
	 */
	private String nev = "";
	private String szuldatum = "";

	/**
	 * Id of the earlier certificate record found by getRegiAdatok. "" means there is none, and
	 * then the print handler creates a new record instead of updating one.
	 */
	private String igazolvanyid = "";

	/**
	 * false while a looked-up TAJ has not been finished; the Next button and closeFrameAccepting
	 * ask for confirmation in that state. It starts true, so an empty frame closes without a
	 * question.
	 */
	private boolean nyomtatott = true;
	/**
	 * Filing number taken from a TAJ100 ancestor in setHivasiMod. When it is null, the filing item
	 * is not updated after printing.
	 */
	private pelrerio.jdvt.util.JdvNumber iktatoszam = null;
    
	public TAJ104()
	{
		initComponents();
		jdvButtonVissza.setLastClosedFrame(this);
		statusBar.setFrame("TAJ104");
		jdvButtonHelp1.setTopic("TAJ104");

		keresButton.addActionListener(this);
		rogzitButton.addActionListener(this);
		nyomtatButton.addActionListener(this);
		korabbanButton.addActionListener(this);
		kovetkezoButton.addActionListener(this);
		jdvButtonVissza.addActionListener(this);
		jdvButtonKilep1.addActionListener(this);

		// Order matters: the print handler sends index + 1 as the document type code, so index 0
		// gives "1" and index 1 gives "2".
		bizonylatComboBox.addItem("Hatósági igazolvány");
		bizonylatComboBox.addItem("Külföldinek hatósági igazolás");

		// Index 0 (in person) writes delivery code "1" and prints; index 1 (posted) writes code
		// "2" and needs a postal address.
		modComboBox.addItem("Személyesen átvéve");
		modComboBox.addItem("Postázva");

		// Everything except the TAJ field and the search button stays locked until a lookup
		// succeeds. Of these, only bizonylatComboBoxActionPerformed and modComboBoxActionPerformed
		// turn the delivery mode and the address widgets back on.
		bizonylatComboBox.setEnabled(false);
		modComboBox.setEnabled(false);

		lakohelyRadioButton.setEnabled(false);
		tartozkodasiRadioButton.setEnabled(false);
		egyebRadioButton.setEnabled(false);
		iranyitoszamTextField.setEnabled(false);
		helysegnevTextField.setEnabled(false);
		utcaTextField.setEnabled(false);
		ujraCheckBox.setEnabled(false);
		nyomtatButton.setEnabled(false);
		korabbanButton.setEnabled(false);
		kovetkezoButton.setEnabled(false);

		lakohelyRadioButton.setSelected(true);
		
		// The expiry date is shown read-only. The date editor and its Rögzít button come back only
		// when the print handler asks to record a missing date.
		disableHatIgFields();
	}

	/**
	 * Called by the constructor and by kovetkezo, so each new TAJ starts with the expiry editor
	 * locked and hidden.
	 */
	private void disableHatIgFields() 
	{
		hatIgLejaratPanel.setEnabled(false);
		rogzitButton.setVisible(false);
	}

	/**
	 * Fills the expiry panel and the address cache for tajszam. The back end returns an eight-item
	 * vector: postcodes (0, 1), towns (2, 3), streets (4, 5), name (6) and birth date (7). Each
	 * null becomes "" and both streets are trimmed, so the equals("") checks in the mode handlers
	 * and nev.length() in nyomtat never see null. A null vector clears all eight fields, and so
	 * does any back-end error; the error is also shown.
	 */
	private void getCimek()
	{
		try 
		{
			// Runs first, so a failure reading the expiry date also clears the whole address cache
			// through the catch below.
			hatIgLejaratPanel.setDatum(igazolvany.getHatIgLejarat(tajszam));
			
			Vector v = igazolvany.getCimek(tajszam);
			if (null != v)
			{
				lakohelyIrszam = (String)v.get(0);
				if (lakohelyIrszam == null)
				{
					lakohelyIrszam = "";
				}
				tartozkodasiIrszam = (String)v.get(1);
				if (tartozkodasiIrszam == null)
				{
					tartozkodasiIrszam = "";
				}
				lakohelyHelyseg = (String)v.get(2);
				if (lakohelyHelyseg == null)
				{
					lakohelyHelyseg = "";
				}
				tartozkodasiHelyseg = (String)v.get(3);
				if (tartozkodasiHelyseg == null)
				{
					tartozkodasiHelyseg = "";
				}
				lakohelyCim = (String)v.get(4);
				if (lakohelyCim == null)
				{
					lakohelyCim = "";
				}
				else
				{
					lakohelyCim = lakohelyCim.trim();
				}
				tartozkodasiCim = (String)v.get(5);
				if (tartozkodasiCim == null)
				{
					tartozkodasiCim = "";
				}
				else
				{
					tartozkodasiCim = tartozkodasiCim.trim();
				}
				nev = (String)v.get(6);
				if (nev == null)
				{
					nev = "";
				}
				szuldatum = (String)v.get(7);
				if (szuldatum == null)
				{
					szuldatum = "";
				}
			}
			else
			{
				lakohelyIrszam = "";
				tartozkodasiIrszam = "";
				lakohelyHelyseg = "";
				tartozkodasiHelyseg = "";
				lakohelyCim = "";
				tartozkodasiCim = "";
				nev = "";
				szuldatum = "";
			}
		}
		catch (JdvBfException jbe)
		{
			lakohelyIrszam = "";
			tartozkodasiIrszam = "";
			lakohelyHelyseg = "";
			tartozkodasiHelyseg = "";
			lakohelyCim = "";
			tartozkodasiCim = "";
			nev = "";
			szuldatum = "";
			JdvMessage.errorMsg(this, jbe.getMessage());
		}
	}

	/**
	 * Loads the earlier certificate record for id: item 0 is the document type, 1 the delivery
	 * code, 2 to 4 the postal address and 5 the record id. igazolvanyid is reset first so that a
	 * record from the previous TAJ cannot be updated by mistake. The re-post box is enabled only
	 * when an earlier record exists and getUjraPostaz allows it, and it always ends unchecked.
	 */
	private void getRegiAdatok()
	{
		try
		{
			String s = "";
			igazolvanyid = "";
			Vector v = igazolvany.getElozoAdatok(id);
			if (null != v)
			{
				s = (String)v.get(0);
				// Both document-type codes "1" and "2" select index 0. modComboBox is only given two
				// items, so delivery code "3" selects index 0 too.
				if (s.equals("1"))
				{
					bizonylatComboBox.setSelectedIndex(0);
				}
				else if (s.equals("2"))
				{
					bizonylatComboBox.setSelectedIndex(0);
				}
				// Selecting residence first gives a default. For delivery code "2", Egyéb is then
				// selected, and cimtipus empties the postal fields, which the stored address text
				// set just after refills. Reversing these steps would wipe the stored address.
				lakohelyRadioButton.setSelected(true);
				s = (String)v.get(1);
				if (s.equals("1"))
				{
					modComboBox.setSelectedIndex(0);
				}
				else if (s.equals("2"))
				{
					modComboBox.setSelectedIndex(1);
					egyebRadioButton.setSelected(true);
					cimtipus();
				}
				else if (s.equals("3"))
				{
					modComboBox.setSelectedIndex(0);
				}
				iranyitoszamTextField.setText((String)v.get(2));
				helysegnevTextField.setText((String)v.get(3));
				utcaTextField.setText((String)v.get(4));
				igazolvanyid = (String)v.get(5);
			}
			if (!igazolvanyid.equals("") && igazolvany.getUjraPostaz(igazolvanyid))
			{
				ujraCheckBox.setEnabled(true);
			}
			else
			{
				ujraCheckBox.setEnabled(false);
			}
			ujraCheckBox.setSelected(false);
		}
		catch (JdvBfException jbe)
		{
			JdvMessage.errorMsg(this, jbe.getMessage());
		}
	}

	private void initComponents()
	{
		buttonGroup1 = new ButtonGroup();
		backgroundPanel = new pelrerio.jdvt.gui.JdvPanel();
		adatPanel = new pelrerio.jdvt.gui.JdvPanel();
		jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
		tajTextField = new pelrerio.jdvt.gui.JdvTextField();
		keresButton = new pelrerio.jdvt.gui.JdvButton();
		jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
		bizonylatComboBox = new pelrerio.jdvt.gui.JdvComboBox();
		jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
		modComboBox = new pelrerio.jdvt.gui.JdvComboBox();
		hatIgLejaratPanel = new pelrerio.jdvt.gui.JdvDatePanel();
		jdvLabel5 = new pelrerio.jdvt.gui.JdvLabel();
		lakohelyRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
		tartozkodasiRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
		egyebRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
		ujraCheckBox = new pelrerio.jdvt.gui.JdvCheckBox();
		iranyitoszamTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel6 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
		jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
		helysegnevTextField = new pelrerio.jdvt.gui.JdvTextField();
		utcaTextField = new pelrerio.jdvt.gui.JdvTextField();
		jdvLabel9 = new pelrerio.jdvt.gui.JdvLabel();
		buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
		nyomtatButton = new pelrerio.jdvt.gui.JdvButton();
		korabbanButton = new pelrerio.jdvt.gui.JdvButton();
		kovetkezoButton = new pelrerio.jdvt.gui.JdvButton();
		jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonKilep();
		jdvButtonKilep1 = new pelrerio.jdvt.gui.JdvButtonKilep();
		jdvButtonHelp1 = new pelrerio.jdvt.gui.JdvButtonHelp();
		jdvLabel10 = new pelrerio.jdvt.gui.JdvLabel();
		rogzitButton = new pelrerio.jdvt.gui.JdvButton();
		statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

		setTitle("Hatósági igazolvány másodlat kiadása");
		setName("TAJ104");
		// Null layouts on both panels mean every component is placed only by its setBounds call.
		backgroundPanel.setLayout(null);

		adatPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		adatPanel.setLayout(null);

		jdvLabel1.setText("Kérem a hatósági igazolvány kiadásához szükséges adatokat!");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		adatPanel.add(jdvLabel1);
		jdvLabel1.setBounds(170, 20, 440, 20);

		jdvLabel2.setText("TAJ szám:");
		adatPanel.add(jdvLabel2);
		jdvLabel2.setBounds(100, 70, 70, 19);

		// Nine characters is also the padding width that tajKeres and getTajSzam read back through
		// getMaxNrOfChars.
		tajTextField.setMaxNrOfChars(9);
		adatPanel.add(tajTextField);
		tajTextField.setBounds(100, 90, 80, 25);

		keresButton.setMnemonic('R');
		keresButton.setText("Keres");
		adatPanel.add(keresButton);
		keresButton.setBounds(190, 90, 60, 25);

		jdvLabel3.setText("Bizonylat típusa:");
		adatPanel.add(jdvLabel3);
		jdvLabel3.setBounds(390, 70, 102, 19);

		bizonylatComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				bizonylatComboBoxActionPerformed(evt);
			}
		});

		adatPanel.add(bizonylatComboBox);
		bizonylatComboBox.setBounds(390, 90, 210, 25);

		jdvLabel4.setText("Hatósági igazolvány kiadásának módja:");
		adatPanel.add(jdvLabel4);
		jdvLabel4.setBounds(100, 140, 250, 19);

		modComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				modComboBoxActionPerformed(evt);
			}
		});

		adatPanel.add(modComboBox);
		modComboBox.setBounds(100, 160, 160, 25);

		adatPanel.add(hatIgLejaratPanel);
		hatIgLejaratPanel.setBounds(390, 160, 89, 26);

		jdvLabel5.setText("Cím típusa:");
		adatPanel.add(jdvLabel5);
		jdvLabel5.setBounds(100, 210, 80, 19);

		buttonGroup1.add(lakohelyRadioButton);
		lakohelyRadioButton.setSelected(true);
		lakohelyRadioButton.setText("Lakóhely cím");
		lakohelyRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		lakohelyRadioButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				lakohelyRadioButtonActionPerformed(evt);
			}
		});

		adatPanel.add(lakohelyRadioButton);
		lakohelyRadioButton.setBounds(130, 230, 107, 27);

		buttonGroup1.add(tartozkodasiRadioButton);
		tartozkodasiRadioButton.setText("Tartózkodási cím");
		tartozkodasiRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		tartozkodasiRadioButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				tartozkodasiRadioButtonActionPerformed(evt);
			}
		});

		adatPanel.add(tartozkodasiRadioButton);
		tartozkodasiRadioButton.setBounds(130, 250, 131, 27);

		buttonGroup1.add(egyebRadioButton);
		egyebRadioButton.setText("Egyéb");
		egyebRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		egyebRadioButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				egyebRadioButtonActionPerformed(evt);
			}
		});

		adatPanel.add(egyebRadioButton);
		egyebRadioButton.setBounds(130, 270, 65, 27);

		ujraCheckBox.setText("Újra postázni");
		adatPanel.add(ujraCheckBox);
		ujraCheckBox.setBounds(100, 390, 114, 27);

		// The postcode accepts at most four digits. Leaving the field triggers the town lookup in
		// iranyitoszamTextFieldFocusLost.
		iranyitoszamTextField.setMaxNrOfChars(4);
		iranyitoszamTextField.setOnlyNumber(true);
		iranyitoszamTextField.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusLost(java.awt.event.FocusEvent evt)
			{
				iranyitoszamTextFieldFocusLost(evt);
			}
		});

		adatPanel.add(iranyitoszamTextField);
		iranyitoszamTextField.setBounds(100, 360, 40, 25);

		jdvLabel6.setText("Postázási cím:");
		adatPanel.add(jdvLabel6);
		jdvLabel6.setBounds(100, 320, 90, 19);

		jdvLabel7.setText("Irányítószám");
		adatPanel.add(jdvLabel7);
		jdvLabel7.setBounds(100, 340, 90, 19);

		jdvLabel8.setText("Helységnév");
		adatPanel.add(jdvLabel8);
		jdvLabel8.setBounds(200, 340, 80, 19);

		// The town field accepts letters only and is forced to upper case. It is editable only
		// when the postcode lookup finds no town.
		helysegnevTextField.setOnlyAlphabet(true);
		helysegnevTextField.setMaxNrOfChars(27);
		helysegnevTextField.setUpperCase(true);
		adatPanel.add(helysegnevTextField);
		helysegnevTextField.setBounds(200, 360, 210, 25);

		utcaTextField.setMaxNrOfChars(100);
		utcaTextField.setUpperCase(true);
		adatPanel.add(utcaTextField);
		utcaTextField.setBounds(430, 360, 240, 25);

		jdvLabel9.setText("Utca hsz. / Pf.");
		adatPanel.add(jdvLabel9);
		jdvLabel9.setBounds(430, 340, 100, 19);

		nyomtatButton.setMnemonic('N');
		nyomtatButton.setText("Nyomtat/Feljegyez");
		nyomtatButton.setPreferredSize(new Dimension(145, 25));
		buttonPanel.add(nyomtatButton);

		korabbanButton.setMnemonic('I');
		korabbanButton.setText("Korábban kiadott igazolványok");
		korabbanButton.setPreferredSize(new Dimension(235, 25));
		buttonPanel.add(korabbanButton);

		kovetkezoButton.setMnemonic('T');
		kovetkezoButton.setText("Következő TAJ szám");
		kovetkezoButton.setPreferredSize(new Dimension(160, 25));
		buttonPanel.add(kovetkezoButton);

		jdvButtonVissza.setMnemonic('V');
		jdvButtonVissza.setText("Vissza");
		jdvButtonVissza.setPreferredSize(new Dimension(60, 25));
		buttonPanel.add(jdvButtonVissza);

		jdvButtonKilep1.setPreferredSize(new Dimension(60, 25));
		buttonPanel.add(jdvButtonKilep1);

		jdvButtonHelp1.setPreferredSize(new Dimension(60, 25));
		buttonPanel.add(jdvButtonHelp1);

		adatPanel.add(buttonPanel);
		buttonPanel.setBounds(0, 440, 770, 30);

		jdvLabel10.setText("Hatósági igazolvány lejárat:");
		adatPanel.add(jdvLabel10);
		jdvLabel10.setBounds(390, 140, 175, 19);

		rogzitButton.setMnemonic('R');
		rogzitButton.setText("Rögzít");
		adatPanel.add(rogzitButton);
		rogzitButton.setBounds(495, 160, 60, 25);

		backgroundPanel.add(adatPanel);
		adatPanel.setBounds(10, 20, 770, 490);

		getContentPane().add(backgroundPanel, java.awt.BorderLayout.CENTER);

		getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

	}

	/**
	 * Validates the typed TAJ and, if it passes, loads the person. An empty field, a failed check
	 * digit (cdvRendben), a checkTajszam result of 0 or 1, or a back-end error each show a message
	 * and return focus to the field. Any other checkTajszam result is accepted. Only after that
	 * are tajszam and id replaced and initValues run.
	 */
	private void tajKeres()
	{
		String taj = "";
		boolean ok = true;

		if (tajTextField.getText().equals(""))
		{
			JdvMessage.errorMsg(this, 10301);

			ok = false;
		}
		else
		{
			taj = tajTextField.getText();
			// Left-pads with zeros up to the field's maximum: "12345678" becomes "012345678".
			for (;tajTextField.getMaxNrOfChars() > taj.length(); )
			{
				taj = "0" + taj;
			}
			try
			{
				if (!tajszamc.cdvRendben(taj))
				{
					ok = false;
					JdvMessage.errorMsg(this, 10303);
				}
				else
				{
					int check = igazolvany.checkTajszam(taj);
					if (check == 0)
					{
						// The number without its last digit, parsed so leading zeros drop:
						// "012345678" gives 1234567. Comparing it with legnagyobbTajszam only
						// chooses which of the two messages is shown; the TAJ is rejected either
						// way.
						Integer i = new Integer(taj.substring(0, taj.length() - 1));
						if (ellenorzes.legnagyobbTajszam() >= i.intValue())
						{
							JdvMessage.errorMsg(this, 1058);
						}
						else
						{
							JdvMessage.errorMsg(this, 10302);
						}
						ok = false;
					}
					else if (check == 1)
					{
						JdvMessage.errorMsg(this, "A megadott TAJ számhoz nem lehet kártyát kiadni!");
						ok = false;
					}
				}
			}
			catch (JdvBfException jbe)
			{
				JdvMessage.errorMsg(this, jbe.toString());
				ok = false;
			}
		}
		if (!ok)
		{
			tajTextField.requestFocus();
		}
		else
		{
			try
			{
				// With double data entry switched on, a modal TAJ101_02_2 dialog must return
				// result 1 before the person is loaded; otherwise tajszam and id keep their
				// previous values.
				if (ellenorzes.duplaAdatbevitel())
				{
					TAJ101_02_2 taj101_02_2 = (TAJ101_02_2)createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_02_2", true, false);
					taj101_02_2.setVisible(true);
					if (taj101_02_2.getModalResult() == 1)
					{
						tajszam = taj;
						id = igazolvany.getId(taj);
						initValues();
					}
				}
				else
				{
					tajszam = taj;
					id = igazolvany.getId(taj);
					initValues();
				}
				// Set even when the double-entry dialog was not confirmed, so moving on or closing
				// will ask for confirmation.
				nyomtatott = false;
			}
			catch (JdvBfException jbe)
			{
				JdvMessage.errorMsg(this, jbe.toString());
			}
		}
	}

	/**
	 * Prepares the form after a successful lookup. It sets the document type, loads the address
	 * cache, resets the radio buttons and delivery mode to their defaults and enables the action
	 * buttons. It runs getRegiAdatok last, so values from an earlier record override those
	 * defaults.
	 */
	private void initValues()
	{
		try
		{
			// Both results of getOrszag leave the document-type box disabled on index 0; they
			// differ only in whether the index is set before or after disabling. The only place in
			// this class that enables modComboBox is bizonylatComboBoxActionPerformed, which runs
			// through the box's action listener.
			if (igazolvany.getOrszag(id) == 348)
			{
				bizonylatComboBox.setEnabled(false);
				bizonylatComboBox.setSelectedIndex(0);
			}
			else
			{
				bizonylatComboBox.setSelectedIndex(0);
				bizonylatComboBox.setEnabled(false);
			}
		}
		catch (JdvBfException jbe)
		{
			JdvMessage.errorMsg(this, jbe.toString());
		}
		
		getCimek();
		
		if (bizonylatComboBox.isEnabled())
		{
			bizonylatComboBox.requestFocus();
		}
		else if (modComboBox.isEnabled())
		{
			modComboBox.requestFocus();
		}
		
		lakohelyRadioButton.setSelected(true);
		// Resets to in-person delivery; getRegiAdatok may then switch it to posted from the
		// earlier record.
		modComboBox.setSelectedIndex(0);

		nyomtatButton.setEnabled(true);
		korabbanButton.setEnabled(true);
		kovetkezoButton.setEnabled(true);

		getRegiAdatok();
	}

	/**
	 * All three radio handlers only re-run cimtipus, so the postal fields always follow the
	 * selected address type.
	 */
	private void egyebRadioButtonActionPerformed(ActionEvent evt)
	{
		cimtipus();
	}

	private void tartozkodasiRadioButtonActionPerformed(ActionEvent evt)
	{
		cimtipus();
	}

	private void lakohelyRadioButtonActionPerformed(ActionEvent evt)
	{
		cimtipus();
	}

	/**
	 * Shows the address for the selected type. Because the three buttons share buttonGroup1, at
	 * most one branch runs. Residence and stay copy the cached address and lock all three fields.
	 * Egyéb empties them and unlocks the postcode and street. The town stays locked until the
	 * postcode's focus-loss lookup fails to find it.
	 */
	private void cimtipus()
	{
		if (lakohelyRadioButton.isSelected())
		{
			iranyitoszamTextField.setText(lakohelyIrszam);
			helysegnevTextField.setText(lakohelyHelyseg);
			utcaTextField.setText(lakohelyCim);

			iranyitoszamTextField.setEnabled(false);
			helysegnevTextField.setEnabled(false);
			utcaTextField.setEnabled(false);
		}
		if (tartozkodasiRadioButton.isSelected())
		{
			iranyitoszamTextField.setText(tartozkodasiIrszam);
			helysegnevTextField.setText(tartozkodasiHelyseg);
			utcaTextField.setText(tartozkodasiCim);

			iranyitoszamTextField.setEnabled(false);
			helysegnevTextField.setEnabled(false);
			utcaTextField.setEnabled(false);
		}
		if (egyebRadioButton.isSelected())
		{
			iranyitoszamTextField.setText("");
			helysegnevTextField.setText("");
			utcaTextField.setText("");

			iranyitoszamTextField.setEnabled(true);
			helysegnevTextField.setEnabled(false);
			utcaTextField.setEnabled(true);
		}
	}

	/**
	 * Index 0 makes the delivery mode selectable. With index 0 and posted delivery, only address
	 * types whose postcode and street are both known can be chosen; Egyéb is always available.
	 * Index 1 forces in-person delivery and clears and locks the whole postal address.
	 */
	private void bizonylatComboBoxActionPerformed(ActionEvent evt)
	{
		if (bizonylatComboBox.getSelectedIndex() == 0)
		{
			modComboBox.setEnabled(true);
		}
		if (bizonylatComboBox.getSelectedIndex() == 0 && modComboBox.getSelectedIndex() == 1)
		{
			if (!lakohelyIrszam.equals("") && !lakohelyCim.equals(""))
			{
				lakohelyRadioButton.setEnabled(true);
			}
			else
			{
				lakohelyRadioButton.setEnabled(false);
			}
			if (!tartozkodasiIrszam.equals("") && !tartozkodasiCim.equals(""))
			{
				tartozkodasiRadioButton.setEnabled(true);
			}
			else
			{
				tartozkodasiRadioButton.setEnabled(false);
			}
			egyebRadioButton.setEnabled(true);
			cimtipus();
		}
		if (bizonylatComboBox.getSelectedIndex() == 1)
		{
			modComboBox.setEnabled(false);
			modComboBox.setSelectedIndex(0);

			lakohelyRadioButton.setEnabled(false);
			tartozkodasiRadioButton.setEnabled(false);
			egyebRadioButton.setEnabled(false);
			iranyitoszamTextField.setText("");
			iranyitoszamTextField.setEnabled(false);
			helysegnevTextField.setText("");
			helysegnevTextField.setEnabled(false);
			utcaTextField.setText("");
			utcaTextField.setEnabled(false);
		}
	}

	/**
	 * Keeps the delivery mode and the address widgets consistent. With posted delivery, a radio
	 * button is enabled only when its cached postcode and street are both non-empty, and Egyéb is
	 * always enabled. In-person delivery locks and clears everything, so no radio button is
	 * enabled and the final selection step does nothing.
	 */
	private void modComboBoxActionPerformed(ActionEvent evt)
	{
		// A checked re-post box does not allow in-person delivery, so index 0 is switched back to
		// posted. The rest of the handler reads the index again and goes on as posted either way.
		if (ujraCheckBox.isSelected() && modComboBox.getSelectedIndex() == 0)
		{
			modComboBox.setSelectedIndex(1);
		}

		if (modComboBox.getSelectedIndex() == 1)
		{
			if (!lakohelyIrszam.equals("") && !lakohelyCim.equals(""))
			{
				lakohelyRadioButton.setEnabled(true);
			}
			else
			{
				lakohelyRadioButton.setEnabled(false);
			}
			if (!tartozkodasiIrszam.equals("") && !tartozkodasiCim.equals(""))
			{
				tartozkodasiRadioButton.setEnabled(true);
			}
			else
			{
				tartozkodasiRadioButton.setEnabled(false);
			}
			egyebRadioButton.setEnabled(true);
			cimtipus();
		}
		else
		{
			lakohelyRadioButton.setEnabled(false);
			tartozkodasiRadioButton.setEnabled(false);
			egyebRadioButton.setEnabled(false);
			iranyitoszamTextField.setText("");
			iranyitoszamTextField.setEnabled(false);
			helysegnevTextField.setText("");
			helysegnevTextField.setEnabled(false);
			utcaTextField.setText("");
			utcaTextField.setEnabled(false);
		}
		
		// Selects the first enabled type in the order residence, stay, Egyéb. For example, if the
		// residence postcode is "" but the stay address is complete, the stay button is selected
		// and its address is shown.
		if(lakohelyRadioButton.isEnabled()) {
			lakohelyRadioButton.setSelected(true);
			cimtipus();
		}
		else if(tartozkodasiRadioButton.isEnabled()) {
			tartozkodasiRadioButton.setSelected(true);
			cimtipus();
		}
		else if(egyebRadioButton.isEnabled()) {
			egyebRadioButton.setSelected(true);
			cimtipus();
		}
		
	}
	
	/**
	 * An empty postcode unlocks the town for manual entry and moves focus there. Otherwise the
	 * town is looked up: if found, it is filled in and locked and focus moves to the street. If it
	 * is not found, or the lookup fails (the error is shown and the name stays null), the town is
	 * cleared, unlocked and focused.
	 */
	private void iranyitoszamTextFieldFocusLost(java.awt.event.FocusEvent evt)
	{
		if (iranyitoszamTextField.getText() == null || iranyitoszamTextField.getText().equals(""))
		{
			helysegnevTextField.setEnabled(true);
			helysegnevTextField.setText("");
			helysegnevTextField.requestFocus();
		}
		else
		{
			String helynev = null;
			try
			{
				helynev = igazolvany.getHelysegnev(iranyitoszamTextField.getText());
			}
			catch (JdvBfException jbe)
			{
				JdvMessage.errorMsg(this, jbe.toString());
			}
			if (helynev == null)
			{
				helysegnevTextField.setEnabled(true);
				helysegnevTextField.setText("");
				helysegnevTextField.requestFocus();
			}
			else
			{
				helysegnevTextField.setEnabled(false);
				helysegnevTextField.setText(helynev);
				utcaTextField.requestFocus();
			}
		}
	}

	/**
	 * Saves the expiry date for tajszam only when the panel holds a valid date; otherwise it shows
	 * a message and focuses the date. Any exception is logged and shown, and the Rögzít button
	 * stays visible, so the operator can try again before printing.
	 */
	private void hatIgRogzit()
	{
		if(hatIgLejaratPanel.isValidDatum()) {
			try
			{
				igazolvany.updateHatIgLejarat(tajszam, hatIgLejaratPanel.getDate());
				JdvMessage.infoMsg(this, "A rögzítés rendben megtörtént!\nMost már nyomtathat.");
			}
			catch (Exception jbe)
			{
				log.error(jbe);
				JdvMessage.errorMsg(this, jbe.getMessage());
			}
		}
		else {
			JdvMessage.errorMsg(this, "A hat.ig. lejárat nincs helyesen megadva!");
			hatIgLejaratPanel.requestFocustoFirstField();
		}
	}

//implements ActionListener-----------------------------------------------------------------

	public void actionPerformed(ActionEvent evt)
	{
		// Each button is matched by its action command, and the branches are separate if
		// statements rather than else-if.
		String command = evt.getActionCommand();

		if (command.equals(keresButton.getActionCommand()))//TAJ
		{
			tajKeres();
		}
		if (command.equals(rogzitButton.getActionCommand()))
		{
			hatIgRogzit();
		}
		if (command.equals(nyomtatButton.getActionCommand()))//NYOMTAT
		{
			boolean thereIsAsk = false;
			try {
				// The question is asked only outside mode 2, when the expiry date is empty and
				// isForeigner reports true for the TAJ. Answering yes opens the expiry editor and
				// writes nothing on this press. The operator saves the date with Rögzít and
				// presses print again.
				if(hivasiMod != 2 && hatIgLejaratPanel.isEmpty() && igazolvany.isForeigner(tajszam)) {
					thereIsAsk = true;
				}
			
				if (thereIsAsk && JdvMessage.yesNo(this, "Nincs lejárat dátum beállítva a TAJ-nak, szeretné rögzíteni?"))
				{
					rogzitButton.setVisible(true);
					hatIgLejaratPanel.setEnabled(true);
					hatIgLejaratPanel.requestFocustoFirstField();				
				}
				else
				{

				int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
				// Captured before any writes, because kovetkezo, called in the branches below,
				// resets igazolvanyid to "". The re-post call at the end needs the earlier id.
				String ujraId = igazolvanyid;
	
				// In-person delivery. With an earlier record and hivasiMod above 1, the record is
				// updated; otherwise a new one is written. In both cases the type code is the
				// document index + 1. The certificate itself goes to nyomtat, which leaves
				// nyomtatott false until the operator confirms the print. The other document type
				// is marked successful at once.
				if (modComboBox.getSelectedIndex() == 0)
				{
					if (hivasiMod > 1 && !igazolvanyid.equals(""))//update
					{
						igazolvany.updateNyomtat(igazolvanyid, "1", "" + felId, "" + (bizonylatComboBox.getSelectedIndex() + 1),hatIgLejaratPanel.getDate());
					}
					else
					{
						igazolvany.igazolas("" + id, "1", "", "" + felId, "" + (bizonylatComboBox.getSelectedIndex() + 1), hatIgLejaratPanel.getDate());
					}
					if (bizonylatComboBox.getSelectedIndex() == 0)//hatósági igazolvány
					{
						nyomtat();
					}
					else//külföldieknek
					{
						igazolvany.sikeres(id);
								
						if (hivasiMod != 4)
						{
							nyomtatott = true;
							jdvButtonVissza.actionPerformed(null);
						}
						else
						{
							kovetkezo();
							nyomtatott = true;
						}
					}
				}
				// Posted delivery checks that the postcode and street are present, and the town
				// too when isEnabledDeMostTenyleg reports the field as editable. Each missing
				// field shows message 1006 with the field's label. It then updates the earlier
				// record (log type "11") or creates one through tajkartya (log type "10"). No
				// document is printed, so the TAJ is finished straight away.
				if (modComboBox.getSelectedIndex() == 1)
				{
					if (iranyitoszamTextField.getText().equals(""))
					{
						JdvMessage.errorMsg(this, "Irányítószám", 1006);
					}
					else if (helysegnevTextField.isEnabledDeMostTenyleg() && helysegnevTextField.getText().equals(""))
					{
						JdvMessage.errorMsg(this, "Helységnév", 1006);
					}
					else if (utcaTextField.getText().equals(""))
					{
						JdvMessage.errorMsg(this, "Utca hsz. / Pf.", 1006);
					}
					else
					{
						if (hivasiMod > 1 && !igazolvanyid.equals(""))
						{
							igazolvany.update(igazolvanyid, "2", "" + felId, helysegnevTextField.getText(), utcaTextField.getText(), iranyitoszamTextField.getText(),
									"" + id, hatIgLejaratPanel.getDate());
							naplo("11");
						}
						else
						{
							igazolvany.tajkartya("" + id, "2", null, "" + felId, helysegnevTextField.getText(), utcaTextField.getText(),iranyitoszamTextField.getText(), hatIgLejaratPanel.getDate());
							naplo("10");
						}
						if (hivasiMod != 4)
						{
							nyomtatott = true;
							jdvButtonVissza.actionPerformed(null);
						}
						else
						{
							kovetkezo();
							nyomtatott = true;
						}
					}
				}
				if (modComboBox.getSelectedIndex() == 2)
				{
					if (hivasiMod > 1 && !igazolvanyid.equals(""))
					{
						igazolvany.update(igazolvanyid, "3", "" + felId, helysegnevTextField.getText(), utcaTextField.getText(),iranyitoszamTextField.getText(), "" + id, hatIgLejaratPanel.getDate());
						naplo("11");
					}
					else
					{
						igazolvany.igazolas("" + id, "3", null, "" + felId, "" + (bizonylatComboBox.getSelectedIndex() + 1), hatIgLejaratPanel.getDate());
						naplo("10");
					}
					if (hivasiMod != 4)
					{
						nyomtatott = true;
						jdvButtonVissza.actionPerformed(null);
					}
					else
					{
						kovetkezo();
						nyomtatott = true;
					}
				}
				// Sends the re-post request for the earlier record id captured before the writes.
				if (ujraCheckBox.isSelected())
				{
					igazolvany.ujraPostaz(ujraId);
				}
				
				} 
			
			} catch (Exception jbe) {
				log.error(jbe);
				JdvMessage.errorMsg(this, jbe.toString());
			}
		}
		if (command.equals(korabbanButton.getActionCommand()))//KORÁBBAN
		{
			// Opens the list of earlier certificates; setAdatok is called before the frame is
			// shown.
			TAJ104_01 taj104_01 = (TAJ104_01)createChildFrame("pelrerio.ta2.igazolvany.client.TAJ104_01");
			taj104_01.setAdatok();
			taj104_01.setVisible(true);
		}

		if (command.equals(kovetkezoButton.getActionCommand()))//KÖVETKEZŐ
		{
			// An unfinished TAJ needs a yes before the form is emptied; answering no keeps the
			// current data.
			if (!nyomtatott)
			{
				if (JdvMessage.yesNo(this, "A TAJ kártya nyomtatása elmaradt! Biztos, hogy folytatja?"))
				{
					kovetkezo();
				}
			}
			else
			{
				kovetkezo();
			}
		}
	}

	/**
	 * Asks only while an exit is in progress and the current TAJ is unfinished. A no answer clears
	 * the exit flag and returns false, so the frame stays open.
	 */
	public boolean closeFrameAccepting()
	{
		boolean retValue = true;
		if (isKilepesFolyamatban() && !nyomtatott)
		{
			retValue = JdvMessage.yesNo(this, "A TAJ kártya nyomtatása elmaradt! Biztos, hogy folytatja?");
			if (!retValue)
			{
				setKilepesFolyamatban(false);
			}
		}
		return retValue;
	}
	/**
	 * Returns the form to its state before a lookup. tajszam, id and the address cache are not
	 * cleared; the next lookup overwrites them. igazolvanyid is cleared so that the next print
	 * cannot update this TAJ's record. nyomtatott is left to the callers, which set it after the
	 * call.
	 */
	private void kovetkezo()
	{
		tajTextField.setText("");
		bizonylatComboBox.setSelectedIndex(0);
		bizonylatComboBox.setEnabled(false);
		modComboBox.setSelectedIndex(0);
		modComboBox.setEnabled(false);
		lakohelyRadioButton.setSelected(true);
		lakohelyRadioButton.setEnabled(false);
		tartozkodasiRadioButton.setEnabled(false);
		egyebRadioButton.setEnabled(false);
		iranyitoszamTextField.setEnabled(false);
		helysegnevTextField.setEnabled(false);
		utcaTextField.setEnabled(false);

		ujraCheckBox.setEnabled(false);
		nyomtatButton.setEnabled(false);
		korabbanButton.setEnabled(false);
		kovetkezoButton.setEnabled(false);
		igazolvanyid = "";
		
		hatIgLejaratPanel.clear();
		disableHatIgFields();
	}

	/**
	 * After a yes, PDF_vagy_WORD picks the output. A true result makes a PDF for the single quoted
	 * TAJ. Otherwise a tab-separated data file is written to the temp directory and the Word
	 * template is opened through an external program; osCommandExecuted handles the result.
	 */
	private void nyomtat()
	{
		if (JdvMessage.yesNo(this, "Indulhat a nyomtatás?"))
		{
			if (JdvMessage.PDF_vagy_WORD(this,"Kérem adja meg az előálló dokumentum típusát!"))
			{
				PDFNyomtatas("'" + tajszam + "'", "TAJ_hat_ig");
			}
			else
			{
				PrintWriter o = null;
				try
				{
					String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
					String fileName = tempPath + File.separatorChar + "Hat_ig_1.txt";
					o = new PrintWriter(new FileOutputStream(fileName));
					o.println("Azonosító=Hat_ig_1");
					o.println("Table=start");
	
					String taj = tajszam;
					// Zero-pads to nine characters and then groups in threes: "012345678" becomes
					// "012 345 678".
					for (;taj.length() < 9; )
					{
						taj = "0" + taj;
					}
	
					Date d = new Date();
					// The issue date uses today's date with the month name in the default locale;
					// the expiry date uses numeric fields and stays "" when the panel has no date.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy. MMMM dd.");
					String sdatum = sdf.format(d);
	
					taj = taj.substring(0, 3) + " " + taj.substring(3, 6) + " " + taj.substring(6, 9);
	
					String n1 = "";
					String n2 = "";
					// -10000000 marks that no split point was found. Names of 20 characters or
					// fewer, or names with no space near the middle, go whole into n1, and n2
					// stays "".
					int j = -10000000;
					if (nev.length() > 20)
					{
						// Searches outward from the middle, checking the right side first at each
						// step; the first space found becomes the split point. For example,
						// "AAAAAAAAAA BBBBBBBBBBBB" (23 characters) has its middle at 11. Step 1
						// finds the space at 10, so j = -1, n1 = "AAAAAAAAAA" and n2 =
						// "BBBBBBBBBBBB".
						for (int i = 0; i < nev.length() / 2; i++)
						{
							if (nev.charAt(nev.length() / 2 + i) == ' ' && j == -10000000)
							{
								j = i;
							}
							if (nev.charAt(nev.length() / 2 - i) == ' ' && j == -10000000)
							{
								j = -i;
							}
						}
					}
	
					if (j != -10000000)
					{
						n1 = nev.substring(0, nev.length() / 2 + j);
						n2 = nev.substring(nev.length() / 2 + j + 1, nev.length());
					}
					else
					{
						n1 = nev;
					}
					
					SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd.");
					String sHatIgLejar = "";
					if(hatIgLejaratPanel.getDate()!= null) {
						sHatIgLejar = sdf2.format(hatIgLejaratPanel.getDate());
					}
					
					// One data row with the columns name part 1, name part 2, birth date, TAJ,
					// issue date and expiry date, between the Table=start and Table=stop marker
					// lines.
					String kiir = n1 + "\t" + n2 + "\t" + szuldatum + "\t" + taj + "\t" + sdatum + "\t" + sHatIgLejar;
					o.println(kiir);
	
					o.println("Table=stop");
					// The file is closed before the template is opened, so the external program
					// reads a complete file. The finally block closes it if an exception comes
					// first.
					o.close();
					o = null;
	
					String dotPath = JdvClientSystem.getDirectoryMappings().getPath("dot");
					String binPath = JdvClientSystem.getDirectoryMappings().getPath("bin");
					String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
					String dotFileName = dotPath + File.separatorChar + "Hat_ig_1.dot";
	
	
					OSCommand os_command = new OSCommand();
					os_command.addOSCommandListener(this);
					// Runs WinAPIShellExecute.exe with "new" and the quoted template path; this
					// frame is registered as listener for the completion callback.
					os_command.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
					os_command.setCreateBatchFile(false);
					Thread runCmd = new Thread(os_command);
					// run() is called instead of start(), so the command runs on the calling
					// thread.
					runCmd.run();
				}
				catch (Exception exc)
				{
					// A failure here is only logged: the operator sees no message, and no success
					// question is asked.
					log.error("Hiba TXT írása közben", exc);
				}
				finally
				{
					if (o != null)
					{
						o.close();
					}
				}
			}
		}
	}

	/**
	 * hívja a kinyomtató metódust, a parameterekkel meghivatkozva
	 *
	 */
	private void PDFNyomtatas(String tajSzamok, String docName)
	{
		// P_TAJOK receives the caller's list of quoted TAJ numbers, such as "'012345678'". The
		// output identifier adds a timestamp, for example TAJ_hat_ig_ plus yyyyMMddHHmmss, so
		// repeated prints get different names.
		Map parameterHashMap = new HashMap();
		pelrerio.ta2.jasper.client.JasperHelper jasperHelper = new pelrerio.ta2.jasper.client.JasperHelper();


		parameterHashMap.put("AZONOSITO",docName);
		parameterHashMap.put("P_TAJOK",tajSzamok);
		
		pelrerio.ta2.jasper.TAJHatIgDataSourceParameter jParameter = new pelrerio.ta2.jasper.TAJHatIgDataSourceParameter();
		jParameter.setNev(docName);
		jParameter.setJrxmlFilename(docName+".jrxml");

		String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
		jParameter.setFileazonosito(docName+"_"+datumAzonosito);
		
		log.error(" jParameter.getFileazonosito(): " + jParameter.getFileazonosito());

		jParameter.setParameterHashMap(parameterHashMap);
		
		jParameter.setRtfShow(false);
		jParameter.setPdfShow(true);
		
		jasperHelper.setJParameter(jParameter);

		log.error(" docName++datumAzonosito: " + docName + "_" + datumAzonosito);
		try {
			log.error("pics: " + docName + ".pdf");
			jasperHelper.showPdf();
		    
		} catch (Exception exc) {
			// A failed PDF returns before the success question, so the record is not marked
			// successful and nyomtatott stays false.
			JdvMessage.clearMessage();
			log.error("clickPDFNyomtatas() hiba:", exc);
			JdvMessage.errorMsg(this, exc.toString());
			return;
		}
		
		
		if ("TAJ_hat_ig".equals(docName)) 
		{
			// The dialog returns 0 for Igen, 1 for Nem, 2 for repeat, or -1 if it is closed. Igen
			// marks success, logs type "12", updates the filing item unless the parent is
			// TAJ101_12 or there is no filing number, and then closes or resets the frame. Repeat
			// calls nyomtat again. Nem or closing changes nothing.
			int i = this.sikerult(this, "A hatósági igazolvány nyomtatása rendben megtörtént?");
			try {
	
				if (i == 0)//IGEN
				{
					igazolvany.sikeres(id);
					naplo("12");
					if (!(getParentFrame() instanceof TAJ101_12) &&(iktatoszam != null))
					{
						iktatas.updateIktatoSzamTetel(iktatoszam, tajszam);
					}
	
					if (hivasiMod != 4)
					{
						nyomtatott = true;
						jdvButtonVissza.actionPerformed(null);
					}
					else
					{
						kovetkezo();
						nyomtatott = true;
					}
				}
				if (i == 2)//ISMÉTLÉS
				{
					nyomtat();
				}
			}
			catch (JdvBfException jbe)
			{
				JdvMessage.errorMsg(this, jbe.toString());
			}
		}
	}	

	/**
	 * Logs a person event for tajszam with the current application and user, the given type code
	 * and the filing number. Callers use "10" for a new record, "11" for an update and "12" for a
	 * confirmed print. Errors are only shown.
	 */
	private void naplo(String tipus)
	{
		try
		{
			int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();
			int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();

			String naploId = "";
			Vector result = naplozas.szemelyEsemeny(tajszam, alkId, felId, tipus, "I", iktatoszam);

			naploId = (String)result.get(2);
		}
		catch (JdvBfException jbe)
		{
			JdvMessage.errorMsg(this, jbe.getMessage());
		}
	}

	//------------------------OSCOMMAND
	public void osCommandExecuted(OSCommandEvent e)
	{
		// Callback after the Word command has run; it asks the same success question and handles
		// the answers the same way as the PDF path in PDFNyomtatas.
		int i = this.sikerult(this, "A hatósági igazolvány nyomtatása rendben megtörtént?");

		try {

			if (i == 0)//IGEN
			{

				igazolvany.sikeres(id);
				naplo("12");
				if (!(getParentFrame() instanceof TAJ101_12) &&(iktatoszam != null))
				{
					iktatas.updateIktatoSzamTetel(iktatoszam, tajszam);
				}

				if (hivasiMod != 4)
				{
					nyomtatott = true;
					jdvButtonVissza.actionPerformed(null);
				}
				else
				{
					kovetkezo();
					nyomtatott = true;
				}
			}
			if (i == 2)//ISMÉTLÉS
			{
				nyomtat();
			}
		}
		catch (JdvBfException jbe)
		{
			JdvMessage.errorMsg(this, jbe.toString());
		}

	}

	/**
	 * The three custom labels replace the buttons of YES_NO_OPTION. The result is the index of the
	 * pressed label, or JOptionPane.CLOSED_OPTION (-1) when the dialog is closed.
	 */
	private int sikerult(Component parentComponent, String message)
	{
		Object[] buttons =
		{ "Igen", "Nem", "Kérem ismételni" };
		return JOptionPane.showOptionDialog(parentComponent, message, "Kérdés",
		JOptionPane.YES_NO_OPTION,
		JOptionPane.QUESTION_MESSAGE, null, buttons,
		buttons[0]);
	}

	public String getTajszam()
	{
		return tajszam;
	}


	/**
	 * Returns the id as text, so "-1" before any lookup.
	 */
	public String getId()
	{
		return ""+id;
	}

	/**
	 * Applies a calling mode, normally straight after construction. Any mode other than 4 takes
	 * the TAJ from a parent that implements IgazolvanyInterface; otherwise the current tajszam is
	 * kept. It locks the TAJ field, hides search and Next, and loads the addresses. Mode 1 also
	 * hides the history and the re-post option. Mode 4 loads a TAJ only when a TAJ100 ancestor has
	 * exactly one item whose filing record holds one.
	 */
	public void setHivasiMod(int mod)
	{
		hivasiMod = mod;

		if (hivasiMod != 4)
		{
			// An externally supplied TAJ counts as unfinished from the start, so closing asks for
			// confirmation.
			nyomtatott = false;
			TAJ100 taj100;
			try
			{
				if (getParentFrame() instanceof IgazolvanyInterface)
				{
					tajszam = ((IgazolvanyInterface)getParentFrame()).getTajszam();
					id = igazolvany.getId(tajszam);
				}
				if (igazolvany.getOrszag(id) == 348)
				{
					bizonylatComboBox.setEnabled(false);
					bizonylatComboBox.setSelectedIndex(0);
				}
				else
				{
					bizonylatComboBox.setSelectedIndex(0);
					bizonylatComboBox.setEnabled(false);
				}
			}
			catch (JdvBfException jbe)
			{
				JdvMessage.errorMsg(this, jbe.toString());
			}
			tajTextField.setEnabled(false);
			tajTextField.setText(tajszam);
			keresButton.setVisible(false);
			kovetkezoButton.setVisible(false);
			nyomtatButton.setEnabled(true);
			korabbanButton.setEnabled(true);
			getCimek();
			if (hivasiMod == 1)
			{
				korabbanButton.setVisible(false);
				ujraCheckBox.setEnabled(false);
				ujraCheckBox.setSelected(false);
			}
			else
			{
				getRegiAdatok();
			}

			// Modes 1 and 2 retarget the Back button by walking the whole parent chain. Under a
			// TAJ101_12 parent, the target is the farthest TAJ101_09 ancestor. Otherwise it is the
			// frame directly below the farthest TAJ101_09 ancestor, which is k, the frame visited
			// just before it.
			if (hivasiMod < 3)
			{
				Object j = getParentFrame();
				JdvFrame k;

				if (j instanceof TAJ101_12)
				{
					JdvFrame last = null;

					for (;j != null && j instanceof JdvFrame; j = ((JdvFrame)j).getParentFrame())
					{
						if (j instanceof TAJ101_09)
						{
							last = (JdvFrame)j;
						}
					}
					if (last != null)
					{
						jdvButtonVissza.setLastClosedFrame(last);
					}
				}
				else
				{
					JdvFrame last = null;

					for (k = null;j != null && j instanceof JdvFrame; k = (JdvFrame)j, j = ((JdvFrame)j).getParentFrame())
					{
						if (j instanceof TAJ101_09)
						{
							last = k;
						}
					}
					if (last != null)
					{
						jdvButtonVissza.setLastClosedFrame(last);
					}
				}
			}

			//getIktatoszam
			JdvFrame par = this;
			JdvFrame eloz = this;
			JdvFrame k;
			// Walks up to the nearest TAJ100 ancestor; eloz ends as the frame just below it on the
			// path. It is used as the Back target, overriding the choice made above.
			for (;par != null && !(par instanceof TAJ100); k = par, par = (JdvFrame)par.getParentFrame(), eloz = k)
			{
				;
			}

			if (par != null)
			{
				taj100 = (TAJ100)par;
				iktatoszam = taj100.getIktatoszam();
				jdvButtonVissza.setLastClosedFrame(eloz);
			}
		}
		else
		{

			JdvFrame par = this;
			for (;par != null && !(par instanceof TAJ100); par = (JdvFrame)par.getParentFrame())
			{
				;
			}

			if (par != null)
			{
				TAJ100 taj100 = (TAJ100)par;
				iktatoszam = taj100.getIktatoszam();

				try
				{
					if(taj100.getTetelekSzama() == 1)
					{
						// Item 10 of the filing record is the TAJ. An empty or null value leaves
						// the form in search mode.
						Vector result = ellenorzes.getIktatasRecord(iktatoszam);
						tajszam = (String)result.get(10);
						if (tajszam != null && !tajszam.equals(""))
						{
							id = igazolvany.getId(tajszam);
							if (igazolvany.getOrszag(id) == 348)
							{
								bizonylatComboBox.setEnabled(false);
								bizonylatComboBox.setSelectedIndex(0);
							}
							else
							{
								bizonylatComboBox.setSelectedIndex(0);
								bizonylatComboBox.setEnabled(false);
							}
							getCimek();
							tajTextField.setEnabled(false);
							tajTextField.setText(tajszam);
							keresButton.setVisible(false);
							kovetkezoButton.setVisible(false);
							nyomtatButton.setEnabled(true);
							korabbanButton.setEnabled(true);
							korabbanButton.setVisible(false);
							ujraCheckBox.setEnabled(false);
							ujraCheckBox.setSelected(false);
						}
					}
				}
				catch (JdvBfException jbe)
				{
					JdvMessage.errorMsg(this, jbe.toString());
				}
			}
		}
		// Modes 3 and above keep the duplicate-issue title set by initComponents; modes 1 and 2
		// get the plain issue title.
		if (hivasiMod >= 3)
		{
			setTitle("Hatósági igazolvány másodlat kiadása");
		}
		else
		{
			setTitle("Hatósági igazolvány kiadása");
		}
	}

	/**
	 * Unlike getTajszam, this returns the field text zero-padded to the field's maximum, even
	 * before validation: "1234" gives "000001234".
	 */
	public String getTajSzam()
	{
		String taj = tajTextField.getText();
		for (;tajTextField.getMaxNrOfChars() > taj.length(); )
		{
			taj = "0" + taj;
		}
		return taj;
	}
	

	// Variables declaration - do not modify
	private pelrerio.jdvt.gui.JdvPanel adatPanel;
	private pelrerio.jdvt.gui.JdvPanel backgroundPanel;
	private pelrerio.jdvt.gui.JdvComboBox bizonylatComboBox;
	private ButtonGroup buttonGroup1;
	private pelrerio.jdvt.gui.JdvPanel buttonPanel;
	private pelrerio.jdvt.gui.JdvRadioButton egyebRadioButton;
	private pelrerio.jdvt.gui.JdvDatePanel hatIgLejaratPanel;
	private pelrerio.jdvt.gui.JdvTextField helysegnevTextField;
	private pelrerio.jdvt.gui.JdvTextField iranyitoszamTextField;
	private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp1;
	private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonKilep1;
	private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonVissza;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel10;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel6;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel8;
	private pelrerio.jdvt.gui.JdvLabel jdvLabel9;
	private pelrerio.jdvt.gui.JdvButton keresButton;
	private pelrerio.jdvt.gui.JdvButton korabbanButton;
	private pelrerio.jdvt.gui.JdvButton kovetkezoButton;
	private pelrerio.jdvt.gui.JdvRadioButton lakohelyRadioButton;
	private pelrerio.jdvt.gui.JdvComboBox modComboBox;
	private pelrerio.jdvt.gui.JdvButton nyomtatButton;
	private pelrerio.jdvt.gui.JdvButton rogzitButton;
	private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
	private pelrerio.jdvt.gui.JdvTextField tajTextField;
	private pelrerio.jdvt.gui.JdvRadioButton tartozkodasiRadioButton;
	private pelrerio.jdvt.gui.JdvCheckBox ujraCheckBox;
	private pelrerio.jdvt.gui.JdvTextField utcaTextField;
	// End of variables declaration

}
