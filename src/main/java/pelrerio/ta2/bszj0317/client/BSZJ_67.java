/*
 * Lets the user enter query criteria for legal relationships: a registration number or a tax
 * number, an optional date, open or all relationships, and a report type. On Keres or Csv, the
 * number is validated first and then the date. A tax number is looked up and replaced in the field
 * by the registration number it maps to. After both checks pass, Keres opens the BSZJ_58 child
 * frame in view mode. Csv instead builds criteria text and SQL through a BSZJ_58 instance and
 * hands them to BSZJ_80.csvIndit. The public getters expose the current field values, and `this`
 * is passed to BSZJ_58.cvsFeltetelek.
 */
package pelrerio.ta2.bszj0317.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.bszjuj.client.JogvegErtesitesClient;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Jogviszonyok lekérése
 */
public class BSZJ_67 extends KrtMenuModulFrame implements ActionListener {
    /**
     * Used only to log exceptions raised by the tax-number lookup in adoszamRendben.
     */
    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(pelrerio.ta2.bszj0317.client.BSZJ_67.class);

    private NyilvSzamClient nyilvSzam = new NyilvSzamClient();
    /**
     * Client that adoszamRendben uses to turn a tax number into a registration number.
     */
    private JogvegErtesitesClient jogvegErtesitesBf = new JogvegErtesitesClient();

    private JdvRadioButton adoSzamRadioButton;
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButton buttonKeres;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonTorol;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvDatePanel idopontDatePanel;
    private JdvLabel idopontLabel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvComboBox jelentesTipusCombo;
    private JdvLabel jelentesTipusLabel;
    private JdvLabel jogviszonyAllapotLabel;
    private JdvPanel loweredPanel;
    private JdvRadioButton nyilvSzamRadioButton;
    /**
     * Makes the registration-number and tax-number radios mutually exclusive, so exactly one
     * decides how the shared text field is read.
     */
    private ButtonGroup nyilvszamAdoszamButtonGroup;
    /**
     * Holds either kind of number, as chosen by the radio pair. After a successful tax-number
     * lookup it holds the registration number instead.
     */
    private JdvTextField nyilvszamAdoszamField;
    private JdvRadioButton nyitottJogviszonyRadioButton;
    /**
     * Groups the open/all radios. idopontRendben overwrites this choice after a successful date
     * check.
     */
    private ButtonGroup nyitottOsszesJogvButtonGroup;
    private JdvRadioButton osszesJogviszonyRadioButton;

    /**
     * Creates new form BSZJ_67
     */
    public BSZJ_67() {
        // Must run before setFrame. It creates jdvStatusBarPanel and sets the name "BSZJ_67" that
        // getName returns on the next line.
        initComponents();
        jdvStatusBarPanel.setFrame(getName());
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        this.nyilvszamAdoszamButtonGroup = new javax.swing.ButtonGroup();
        this.nyitottOsszesJogvButtonGroup = new javax.swing.ButtonGroup();
        this.felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        this.loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
        this.nyilvSzamRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        this.adoSzamRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        this.nyilvszamAdoszamField = new pelrerio.jdvt.gui.JdvTextField();
        this.idopontLabel = new pelrerio.jdvt.gui.JdvLabel();
        this.idopontDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
        this.jogviszonyAllapotLabel = new pelrerio.jdvt.gui.JdvLabel();
        this.nyitottJogviszonyRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        this.osszesJogviszonyRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        this.gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        this.buttonKeres = new pelrerio.jdvt.gui.JdvButton();
        // Only Keres, Torol and Csv register this frame as listener, so only their clicks reach
        // actionPerformed.
        this.buttonKeres.addActionListener(this);
        this.buttonTorol = new pelrerio.jdvt.gui.JdvButton();
        this.buttonTorol.addActionListener(this);
        this.buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        this.buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        this.buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        this.buttonCsv = new pelrerio.jdvt.gui.JdvButton();
        this.buttonCsv.addActionListener(this);
        this.jelentesTipusCombo = new pelrerio.jdvt.gui.JdvComboBox();
        this.jelentesTipusLabel = new pelrerio.jdvt.gui.JdvLabel();
        this.jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        setTitle("Jogviszonyok lekérdezése");
        setName("BSZJ_67"); // NOI18N

        // Null layouts mean every child is placed by the absolute setBounds calls below.
        this.felsoPanel.setLayout(null);

        this.loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        this.loweredPanel.setLayout(null);

        this.nyilvszamAdoszamButtonGroup.add(this.nyilvSzamRadioButton);
        // Registration number is the default interpretation of the text field.
        this.nyilvSzamRadioButton.setSelected(true);
        this.nyilvSzamRadioButton.setText("Nyilvántartási szám:");
        this.nyilvSzamRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        this.loweredPanel.add(this.nyilvSzamRadioButton);
        this.nyilvSzamRadioButton.setBounds(170, 100, 150, 27);

        this.nyilvszamAdoszamButtonGroup.add(this.adoSzamRadioButton);
        this.adoSzamRadioButton.setText("Adószám:");
        this.adoSzamRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        this.loweredPanel.add(this.adoSzamRadioButton);
        this.adoSzamRadioButton.setBounds(170, 130, 100, 27);

        // Input is capped at 11 characters and limited to digits, whichever radio is selected.
        this.nyilvszamAdoszamField.setMaxNrOfChars(11);
        this.nyilvszamAdoszamField.setOnlyNumber(true);
        this.nyilvszamAdoszamField.setPreferredSize(new java.awt.Dimension(135, 24));
        this.loweredPanel.add(this.nyilvszamAdoszamField);
        this.nyilvszamAdoszamField.setBounds(330, 120, 135, 24);

        this.idopontLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.idopontLabel.setText("* Időpont");
        this.loweredPanel.add(this.idopontLabel);
        this.idopontLabel.setBounds(170, 190, 100, 20);
        this.loweredPanel.add(this.idopontDatePanel);
        this.idopontDatePanel.setBounds(330, 190, 90, 26);

        this.jogviszonyAllapotLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.jogviszonyAllapotLabel.setText("Jogviszony állapot");
        this.loweredPanel.add(this.jogviszonyAllapotLabel);
        this.jogviszonyAllapotLabel.setBounds(170, 275, 150, 20);

        this.nyitottOsszesJogvButtonGroup.add(this.nyitottJogviszonyRadioButton);
        // Open relationships are the default, and with this default idopontRendben requires a
        // date.
        this.nyitottJogviszonyRadioButton.setSelected(true);
        this.nyitottJogviszonyRadioButton.setText("nyitott");
        this.nyitottJogviszonyRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        this.loweredPanel.add(this.nyitottJogviszonyRadioButton);
        this.nyitottJogviszonyRadioButton.setBounds(330, 260, 100, 27);

        this.nyitottOsszesJogvButtonGroup.add(this.osszesJogviszonyRadioButton);
        this.osszesJogviszonyRadioButton.setText("összes");
        this.osszesJogviszonyRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        this.loweredPanel.add(this.osszesJogviszonyRadioButton);
        this.osszesJogviszonyRadioButton.setBounds(330, 290, 100, 27);

        this.buttonKeres.setMnemonic('R');
        this.buttonKeres.setText("Keres");
        this.buttonKeres.setPreferredSize(new java.awt.Dimension(80, 25));
        this.gombPanel.add(this.buttonKeres);

        this.buttonTorol.setMnemonic('M');
        this.buttonTorol.setText("Mezőket töröl");
        this.buttonTorol.setPreferredSize(new java.awt.Dimension(120, 25));
        this.gombPanel.add(this.buttonTorol);

        this.gombPanel.add(this.buttonVissza);

        this.gombPanel.add(this.buttonKilep);

        this.gombPanel.add(this.buttonHelp);

        this.buttonCsv.setMnemonic('M');
        this.buttonCsv.setText("Közvetlen csv indítás");
        this.buttonCsv.setPreferredSize(new java.awt.Dimension(200, 25));
        this.gombPanel.add(this.buttonCsv);

        this.loweredPanel.add(this.gombPanel);
        this.gombPanel.setBounds(10, 390, 660, 40);

        // The first entry, "összes", is selected initially. getJelentesTipusCombo returns it as
        // that literal text, not as null.
        this.jelentesTipusCombo.setModel(new DefaultComboBoxModel<>(new String[]{"összes", "08", "09", "91", "92"}));
        this.loweredPanel.add(this.jelentesTipusCombo);
        this.jelentesTipusCombo.setBounds(330, 330, 70, 25);

        this.jelentesTipusLabel.setText("Jelentés típus");
        this.loweredPanel.add(this.jelentesTipusLabel);
        this.jelentesTipusLabel.setBounds(170, 330, 86, 19);

        this.felsoPanel.add(this.loweredPanel);
        this.loweredPanel.setBounds(60, 60, 680, 440);

        getContentPane().add(this.felsoPanel, BorderLayout.CENTER);
        getContentPane().add(this.jdvStatusBarPanel, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers an 800x600 window. For example, on a 1920x1080 screen x = (1920-800)/2 = 560 and
        // y = (1080-600)/2 = 240.
        setBounds((screenSize.width - 800)/2, (screenSize.height - 600)/2, 800, 600);
    }//GEN-END:initComponents

    // Ellenőrzi a nyilvántartási számot vagy adószámot
    // Ha kitöltötték true-val tér vissza
    private boolean nyilvszamAdoszamRendben(JdvTextField f) {
    	// The empty check runs first, so adoszamRendben is never reached with empty text.
    	if (BszjUtil.isEmptyOrNull(f.getText())) {
    	    JdvMessage.errorMsg(this, "Nyilvántartási szám vagy adószám megadása kötelező!"); 
    	    f.requestFocus();
    	    return false;
    	}
    	
    	// A number entered with the registration-number radio is only checked for being non-empty.
    	// Only a tax number gets the lookup.
    	if (adoSzamRadioButton.isSelected() && !adoszamRendben(f.getText())) {
    	    f.requestFocus();
    	    return false;
    	}
        return true;
    }    

    // Ellenőrzi az időpontot
    // Visszaadja, hogy rendben volt-e, avagy sem
    private boolean idopontRendben(JdvDatePanel f) {
    	// With "nyitott" selected, an empty date is rejected with message 10307.
    	if (nyitottJogviszonyRadioButton.isSelected() && f.isEmpty()) {
    	    JdvMessage.errorMsg(this, 10307);
    	    f.requestFocustoFirstField();
    	    return false;
    	}
    	
    	// A date that is filled in must be valid, and any positive compareToToday result is
    	// rejected with message 10308.
    	if (!f.isEmpty() && (!f.isValidDatum() ||  f.compareToToday() > 0)) {
    	    JdvMessage.errorMsg(this, 10308); 
    	    f.requestFocustoFirstField();
    	    return false;
    	}

    	// Forces the radios to match the date: an empty date selects "összes", a filled one
    	// selects "nyitott". A user who picks "összes" and enters a date is switched back to
    	// "nyitott".
    	if (f.isEmpty()) {
    	    osszesJogviszonyRadioButton.setSelected(true);
    	} else {
    	    nyitottJogviszonyRadioButton.setSelected(true);
    	}
        return true;
    }

    // Ha van nyilvántartási szám true-t ad vissza
    private boolean adoszamRendben(String adoszam) {
        // Starts true, so empty input passes here. Callers already reject empty text.
        boolean rendben = true;    
    	String nyilvszam = null;
    	
        if (!BszjUtil.isEmptyOrNull(adoszam)) {
    	    try {
    	        // A null result means the tax number is unknown, while a thrown exception means
    	        // the lookup itself failed.
    	        nyilvszam = jogvegErtesitesBf.getNyilvantartasiSzam(adoszam);
    	        if (nyilvszam != null) {
        	    	// Rewrites the field and switches to the registration-number radio, so the
        	    	// getters and any later click treat the value as a registration number without
        	    	// repeating the lookup.
        	    	nyilvszamAdoszamField.setText(nyilvszam);
        	    	nyilvSzamRadioButton.setSelected(true);
    	        } else {
    	            JdvMessage.errorMsg(this, "Ismeretlen adószám!"); 
    	            rendben = false;
    	        }
    	    } catch (Exception exc) {
    	    	log.error(exc);
    	    	JdvMessage.errorMsg(this, exc.getMessage()); 
    	    	rendben = false;
    	    }
        }
    	return rendben;
    }
	
	@Override
    public void actionPerformed(ActionEvent evt) {
    	// Dispatches by comparing the event's action command with each button's command. Keres and
    	// Csv share the same validation path.
    	final String command = evt.getActionCommand();
    	if (command.equals(buttonKeres.getActionCommand()) || command.equals(buttonCsv.getActionCommand())) {
			// The && short-circuits, so the date is not checked when the number fails. The number
			// check may also rewrite the field before the date is checked.
			if (this.nyilvszamAdoszamRendben(nyilvszamAdoszamField)
					&& (this.idopontRendben(idopontDatePanel))) {
    			if (command.equals(buttonKeres.getActionCommand())) {
    				// Creates the child frame from its class name and shows it in view mode.
    				JdvFrame bszj58 = createChildFrame("pelrerio.ta2.bszj0317.client.BSZJ_58");
    				bszj58.setOperation(OPERATION_VIEW);
    				bszj58.setVisible(true);
    			} else {
    				// A fresh BSZJ_58 is created only to produce the criteria text and the SQL. It
    				// is given this frame and the values from the three getters.
    				BSZJ_58 bszj_58 = new BSZJ_58();
    				String feltetelek = bszj_58.cvsFeltetelek(this);
    		        String sql = bszj_58.getBszj_58_Sql(this.getFoglalkoztatoNyilvantartasiSzam(), this.getIdopontString(), this.getJelentesTipusCombo());
    		        BSZJ_80 f = new BSZJ_80();
    		        // The SQL and criteria text are passed on together with fixed arguments
    		        // "JOGVLEK", "BSZJ_58", true and null.
    		        f.csvIndit(sql, feltetelek, "JOGVLEK", "BSZJ_58", true, null);
    			}
    		}
    	} else if (command.equals(buttonTorol.getActionCommand())) {
			// Clearing resets only the number field and the date. The radios and the report-type
			// combo keep their current state.
			nyilvszamAdoszamField.setText("");
            idopontDatePanel.clear();
            nyilvszamAdoszamField.requestFocus();
    	}
    }

    /**
     * Returns the raw field text. After a tax-number lookup this is the registration number found,
     * not the tax number typed.
     */
    public String getFoglalkoztatoNyilvantartasiSzam() {
        return nyilvszamAdoszamField.getText();
    }

    /**
     * Returns null when no date is entered; otherwise returns the panel's date string.
     */
    public String getIdopontString() {
        if (!idopontDatePanel.isEmpty()) {
            return idopontDatePanel.getDateStr();
        }
        return null;
    }

    /**
     * Returns the selected item's text, such as "08" or "összes", and null when nothing is
     * selected.
     */
    public String getJelentesTipusCombo() {
        if (jelentesTipusCombo.getSelectedItem() != null) {
            return jelentesTipusCombo.getSelectedItem().toString();
        }
        return null;
    }
}
