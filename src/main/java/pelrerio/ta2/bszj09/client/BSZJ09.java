/*
 * Builds a Swing search form for EFORM records and hands the entered criteria to a result frame.
 * The constructor lays out the widgets, then fills the county, discrepancy type, status, case
 * worker and action type combo boxes from SQL queries. Two radio buttons choose between a
 * discrepancy search and a case-handling search, and setFeltetelMezok enables only the fields of
 * the chosen mode. The search button checks the TAJ number and the date ranges before opening
 * BSZJ09_01 in view mode. The public getters return each criterion as a string, with LIKE
 * wildcards added to the free-text fields.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * Acts as its own listener: buttons and mode radio buttons report to actionPerformed, and the TAJ
 * field reports to focusLost.
 */
public class BSZJ09 extends KrtMenuModulFrame implements ActionListener, FocusListener {
  	private static final Category log = Category.getInstance(BSZJ09.class);
  	static public final String ALLAPOT_LEZARVA = "2";
  	/**
  	 * Validator used by kereses to check the TAJ field before any date is examined.
  	 */
  	private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();
  	/**
  	 * Call mode. Only the value "1" lets the user pick a county; any other value, including the
  	 * initial empty string, locks the county to the current user's.
  	 */
  	private String hivasiMod = "";
    private JdvQueryComboBox allapotComboBox;
    private JdvLabel allapotLabel;
    private JdvRadioButton baKezdodikRadioButton;
    private JdvRadioButton baTartalmazzaRadioButton;
    private JdvRadioButton baVegzodikRadioButton;
    private JdvTextField belsoAzonositoField;
    private ButtonGroup belsoAzonositoGroup;
    private JdvLabel belsoAzonositoLabel;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonRogzit;
    private JdvButton buttonTorol;
    private JdvTextField eformAzonositoField;
    private JdvLabel eformAzonositoLabel;
    private JdvRadioButton elteresRadioButton;
    private JdvQueryComboBox elteresTipusComboBox;
    private JdvLabel elteresTipusLabel;
    private JdvPanel felsoPanel;
    private ButtonGroup feltetelGroup;
    private JdvPanel gombPanel;
    private JdvDatePanel intezkedesIg;
    private JdvLabel intezkedesLabel;
    private JdvQueryComboBox intezkedesTipusComboBox;
    private JdvLabel intezkedesTipusLabel;
    private JdvDatePanel intezkedesTol;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvDatePanel keletkezesIg;
    private JdvLabel keletkezesLabel;
    private JdvDatePanel keletkezesTol;
    private JdvPanel loweredPanel;
    private JdvRadioButton megjKezdodikRadioButton;
    private JdvRadioButton megjTartalmazzaRadioButton;
    private JdvRadioButton megjVegzodikRadioButton;
    private JdvTextField megjegyzesField;
    private ButtonGroup megjegyzesGroup;
    private JdvLabel megjegyzesLabel;
    private JdvQueryComboBox megyekodComboBox;
    private JdvLabel megyekodLabel;
    private JdvLabel tajSzamLabel;
    private JdvTextField tajTextField;
    private JdvRadioButton ugyintezesRadioButton;
    private JdvQueryComboBox ugyintezoComboBox;
    private JdvLabel ugyintezoLabel;
    
    /**
     * initComponents must run first because myInitComponents loads data into, and attaches
     * listeners to, the components it creates.
     */
    public BSZJ09() {
        this.setBuildVer("1.01");
        initComponents();
        myInitComponents();
    }
    
  	/**
  	 * Creates every component and places it with absolute coordinates; no data is loaded here.
  	 */
  	private void initComponents() {
        belsoAzonositoGroup = new javax.swing.ButtonGroup();
        megjegyzesGroup = new javax.swing.ButtonGroup();
        feltetelGroup = new javax.swing.ButtonGroup();
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
        megyekodLabel = new pelrerio.jdvt.gui.JdvLabel();
        megyekodComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        tajSzamLabel = new pelrerio.jdvt.gui.JdvLabel();
        tajTextField = new pelrerio.jdvt.gui.JdvTextField();
        elteresTipusLabel = new pelrerio.jdvt.gui.JdvLabel();
        elteresTipusComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        allapotLabel = new pelrerio.jdvt.gui.JdvLabel();
        allapotComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        eformAzonositoLabel = new pelrerio.jdvt.gui.JdvLabel();
        eformAzonositoField = new pelrerio.jdvt.gui.JdvTextField();
        keletkezesLabel = new pelrerio.jdvt.gui.JdvLabel();
        keletkezesTol = new pelrerio.jdvt.gui.JdvDatePanel();
        keletkezesIg = new pelrerio.jdvt.gui.JdvDatePanel();
        ugyintezoLabel = new pelrerio.jdvt.gui.JdvLabel();
        ugyintezoComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        buttonRogzit = new pelrerio.jdvt.gui.JdvButton();
        // Search, clear and both mode radio buttons go to actionPerformed; the exit and help
        // buttons get no listener from this class.
        buttonRogzit.addActionListener(this);
        buttonTorol = new pelrerio.jdvt.gui.JdvButton();
        buttonTorol.addActionListener(this);
        buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        belsoAzonositoLabel = new pelrerio.jdvt.gui.JdvLabel();
        belsoAzonositoField = new pelrerio.jdvt.gui.JdvTextField();
        baKezdodikRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        baTartalmazzaRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        baVegzodikRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        intezkedesTipusLabel = new pelrerio.jdvt.gui.JdvLabel();
        intezkedesTipusComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        intezkedesLabel = new pelrerio.jdvt.gui.JdvLabel();
        intezkedesTol = new pelrerio.jdvt.gui.JdvDatePanel();
        intezkedesIg = new pelrerio.jdvt.gui.JdvDatePanel();
        megjegyzesLabel = new pelrerio.jdvt.gui.JdvLabel();
        megjegyzesField = new pelrerio.jdvt.gui.JdvTextField();
        megjKezdodikRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        megjTartalmazzaRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        megjVegzodikRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        elteresRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        elteresRadioButton.addActionListener(this);
        ugyintezesRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        ugyintezesRadioButton.addActionListener(this);

        setTitle("EFORM adatok keresési feltételek");
        setName("BSZJ09");
        // The status bar is tied to the frame name, so setName must come before this call.
        jdvStatusBarPanel.setFrame(this.getName());
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        // With no layout manager, the lowered panel appears only where the setBounds call at the
        // end of this method places it.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        loweredPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        megyekodLabel.setText("Megye");
        loweredPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 25, -1, -1));

        megyekodComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        loweredPanel.add(megyekodComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 25, -1, -1));

        tajSzamLabel.setText("TAJ szám");
        loweredPanel.add(tajSzamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, -1, -1));

        tajTextField.setPreferredSize(new java.awt.Dimension(300, 24));
        // Nine is also the width that focusLost pads to, because it reads the limit back through
        // getMaxNrOfChars.
        tajTextField.setMaxNrOfChars(9);
        tajTextField.setMinimumSize(new java.awt.Dimension(300, 24));
        tajTextField.setOnlyNumber(true);
        loweredPanel.add(tajTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 55, 80, -1));

        elteresTipusLabel.setText("Eltérés típus");
        loweredPanel.add(elteresTipusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 120, -1, -1));

        elteresTipusComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        loweredPanel.add(elteresTipusComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 120, 205, -1));

        allapotLabel.setText("Állapot");
        loweredPanel.add(allapotLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(405, 120, -1, -1));

        allapotComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        loweredPanel.add(allapotComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 120, 205, -1));

        eformAzonositoLabel.setText("EFORM azonosító");
        eformAzonositoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        loweredPanel.add(eformAzonositoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 150, -1, -1));

        eformAzonositoField.setPreferredSize(new java.awt.Dimension(100, 24));
        eformAzonositoField.setMaxNrOfChars(10);
        eformAzonositoField.setOnlyNumber(true);
        loweredPanel.add(eformAzonositoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 150, 205, -1));

        keletkezesLabel.setText("Keletkezés dátuma");
        keletkezesLabel.setHorizontalAlignment(SwingConstants.CENTER);
        keletkezesLabel.setPreferredSize(new java.awt.Dimension(120, 20));
        loweredPanel.add(keletkezesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 180, -1, -1));
        loweredPanel.add(keletkezesTol, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 180, 90, -1));
        loweredPanel.add(keletkezesIg, new org.netbeans.lib.awtextra.AbsoluteConstraints(285, 180, 90, -1));

        ugyintezoLabel.setText("Ügyintéző");
        loweredPanel.add(ugyintezoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 240, -1, -1));

        ugyintezoComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        loweredPanel.add(ugyintezoComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 240, -1, -1));

        gombPanel.setPreferredSize(new java.awt.Dimension(660, 40));

        buttonRogzit.setMnemonic('R');
        buttonRogzit.setText("Keres");
        gombPanel.add(buttonRogzit);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        gombPanel.add(buttonTorol);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        loweredPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

        belsoAzonositoLabel.setText("Belső azonosító");
        belsoAzonositoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        loweredPanel.add(belsoAzonositoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 270, -1, -1));

        belsoAzonositoField.setPreferredSize(new java.awt.Dimension(100, 24));
        belsoAzonositoField.setMaxNrOfChars(30);
        // Internal ID and remark text are forced to upper case as typed, so the LIKE patterns
        // built from them are upper case too.
        belsoAzonositoField.setUpperCase(true);
        loweredPanel.add(belsoAzonositoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 270, 205, -1));

        belsoAzonositoGroup.add(baKezdodikRadioButton);
        baKezdodikRadioButton.setText("kezdődik");
        baKezdodikRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        loweredPanel.add(baKezdodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 270, 80, -1));

        belsoAzonositoGroup.add(baTartalmazzaRadioButton);
        // "tartalmazza" is the default match mode, so a plain entry is searched anywhere in the
        // value; clear restores this default.
        baTartalmazzaRadioButton.setSelected(true);
        baTartalmazzaRadioButton.setText("tartalmazza");
        baTartalmazzaRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        loweredPanel.add(baTartalmazzaRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(485, 270, -1, -1));

        belsoAzonositoGroup.add(baVegzodikRadioButton);
        baVegzodikRadioButton.setText("végződik");
        baVegzodikRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        loweredPanel.add(baVegzodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 270, -1, -1));

        intezkedesTipusLabel.setText("Intézkedés típus");
        loweredPanel.add(intezkedesTipusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 300, -1, -1));

        intezkedesTipusComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        loweredPanel.add(intezkedesTipusComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 300, 205, -1));

        intezkedesLabel.setText("Intézkedés dátuma");
        intezkedesLabel.setHorizontalAlignment(SwingConstants.CENTER);
        intezkedesLabel.setPreferredSize(new java.awt.Dimension(120, 20));
        loweredPanel.add(intezkedesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 330, -1, -1));
        loweredPanel.add(intezkedesTol, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 330, 90, -1));
        loweredPanel.add(intezkedesIg, new org.netbeans.lib.awtextra.AbsoluteConstraints(285, 330, 90, -1));

        megjegyzesLabel.setText("Megjegyzés");
        megjegyzesLabel.setHorizontalAlignment(SwingConstants.CENTER);
        loweredPanel.add(megjegyzesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 360, -1, -1));

        megjegyzesField.setPreferredSize(new java.awt.Dimension(100, 24));
        megjegyzesField.setMaxNrOfChars(30);
        megjegyzesField.setUpperCase(true);
        loweredPanel.add(megjegyzesField, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 360, 205, -1));

        megjegyzesGroup.add(megjKezdodikRadioButton);
        megjKezdodikRadioButton.setText("kezdődik");
        megjKezdodikRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        loweredPanel.add(megjKezdodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 360, 80, -1));

        megjegyzesGroup.add(megjTartalmazzaRadioButton);
        megjTartalmazzaRadioButton.setSelected(true);
        megjTartalmazzaRadioButton.setText("tartalmazza");
        megjTartalmazzaRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        loweredPanel.add(megjTartalmazzaRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(485, 360, -1, -1));

        megjegyzesGroup.add(megjVegzodikRadioButton);
        megjVegzodikRadioButton.setText("végződik");
        megjVegzodikRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        loweredPanel.add(megjVegzodikRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 360, -1, -1));
        loweredPanel.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(73, 98, 605, -1));
        loweredPanel.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(98, 218, 580, -1));

        feltetelGroup.add(elteresRadioButton);
        elteresRadioButton.setMnemonic('E');
        // Discrepancy mode is selected at build time; myInitComponents selects it again before
        // enabling fields.
        elteresRadioButton.setSelected(true);
        elteresRadioButton.setText("Eltérés");
        loweredPanel.add(elteresRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 85, -1, -1));

        feltetelGroup.add(ugyintezesRadioButton);
        ugyintezesRadioButton.setMnemonic('g');
        ugyintezesRadioButton.setText("Ügyintézés");
        loweredPanel.add(ugyintezesRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 205, -1, -1));

        felsoPanel.add(loweredPanel);
        // Absolute bounds of the lowered panel inside the null-layout top panel; the panel is 680
        // wide by 485 high, and the button panel sits at y 440 inside it.
        loweredPanel.setBounds(60, 15, 680, 485);

        getContentPane().add(felsoPanel, BorderLayout.CENTER);
    }
      
  	/**
  	 * Returns false only when hivasiMod is "1"; every other value counts as a preset county.
  	 */
  	private boolean isMegyekodGiven() {
  		return !hivasiMod.equals("1");
  	}
  
  	/**
  	 * Can run after construction; it re-enables or relocks the county box to match the new mode.
  	 */
  	public void setHivasiMod(String hivasiMod) {
  		this.hivasiMod = hivasiMod;
  		if (!isMegyekodGiven()) {
  			this.megyekodComboBox.setEnabled(true);
  		}
  		else {
  			this.megyekodComboBox.setEnabled(false);
  			// When locking, the box is moved back to the user's own county, discarding any
  			// selection made earlier.
  			this.megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
  		}
  	}

  	public String getHivasiMod() {
  		return this.hivasiMod;
  	}
  
    /**
     * Loads all combo boxes, applies the initial mode and attaches the TAJ focus listener; the
     * county box is loaded while hivasiMod is still empty, so it starts out locked.
     */
    private void myInitComponents() {
  		initMegyekodComboBox();
      	initElteresTipusComboBox();
      	initAllapotComboBox();
      	initUgyintezoComboBox();
      	initIntezkedesTipusComboBox();
      	// Selecting the radio button programmatically fires no action here, so setFeltetelMezok is
      	// called directly to sync the fields.
      	elteresRadioButton.setSelected(true);
        setFeltetelMezok();
      	tajTextField.addFocusListener(this);
  	}

  	private void initMegyekodComboBox() {
    	StringBuffer sb = new StringBuffer();
      	// When the application flag is "K" the validity date filter is dropped and every approved
      	// county is listed; otherwise only counties valid today are listed.
      	String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? "" :
              		"and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
      	sb.append("SELECT mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' " + erv + " ORDER BY mepkod");
      	if (log.isDebugEnabled()) {
      		log.debug("initMegyekodComboBox(): " + sb.toString());
    	}
      	megyekodComboBox.setSql(sb.toString());
      	megyekodComboBox.loadHits();
      	// The box is enabled only when there is a real choice (two or more counties) and the call
      	// mode lets the user choose.
      	megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1 && !isMegyekodGiven());
      	// Preselects the user's county only if the query returned it.
      	if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null) {
        	megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    	}
      	else {
        	// With no matching county the box is left empty; in locked mode the search button is
        	// disabled and the status bar names the county code, since no other county can be
        	// picked.
        	megyekodComboBox.setSelectedItem(null);
      		if (isMegyekodGiven()) {
      			getSBPanel().setEgyeb("Érvénytelen megye: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      			log.info("Érvénytelen megyekód miatt a modul nem használható!!! (megyekód: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod() + ")");
      			buttonRogzit.setEnabled(false);		
			}
      	}
	}

  	/**
  	 * Discrepancy types are filtered only on today's validity, with no approval flag, unlike the
  	 * status and action type queries.
  	 */
  	private void initElteresTipusComboBox() {
    	if (log.isDebugEnabled()) {
      		log.debug("initElteresTipusComboBox():");
    	}
    	StringBuffer sb = new StringBuffer();
    	sb.append("select kod||', '||megnevezes description, kod id");
    	sb.append(" from krt_kodtarak");
    	sb.append(" where kcs_kodcsoport='BSZJ ELTÉRÉS TÍPUS TAJ'");
    	sb.append(" and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))");
    	sb.append(" order by megnevezes");
		elteresTipusComboBox.setSql(sb.toString());
    	elteresTipusComboBox.loadHits();
    	// An empty row is put first so that the user can leave this criterion unset.
    	elteresTipusComboBox.getQueryModel().insertRowAt(elteresTipusComboBox.getQueryModel().getEmptyRow(),0);
    	elteresTipusComboBox.setSelectedItem(null);
    }
  
  	/**
  	 * Loads approved status codes valid today, adds an empty first row and preselects the code
  	 * with id "0" when it is present.
  	 */
  	private void initAllapotComboBox() {
    	if (log.isDebugEnabled()) {
      		log.debug("initAllapotComboBox():");
    	}
    	StringBuffer sb = new StringBuffer();
    	sb.append("select kod||', '||megnevezes description, kod id");
    	sb.append(" from krt_kodtarak");
    	sb.append(" where kcs_kodcsoport='BSZJ EFORM TAJ'");
    	sb.append(" and jovahagyva_boo='I' and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))");
    	sb.append(" order by megnevezes");
    	allapotComboBox.setSql(sb.toString());
    	allapotComboBox.loadHits();
    	allapotComboBox.getQueryModel().insertRowAt(allapotComboBox.getQueryModel().getEmptyRow(),0);
    	allapotComboBox.setSelectedItemById("0");
  	}
  
  	/**
  	 * Loads approved action type codes valid today, adds an empty first row and starts with no
  	 * selection.
  	 */
  	private void initIntezkedesTipusComboBox() {
    	if (log.isDebugEnabled()) {
      		log.debug("initIntezkedesTipusComboBox():");
    	}
    	StringBuffer sb = new StringBuffer();
    	sb.append("select kod||', '||megnevezes description, kod id");
    	sb.append(" from krt_kodtarak");
    	sb.append(" where kcs_kodcsoport='BSZJ INTÉZKEDÉS TÍPUS TAJ'");
    	sb.append(" and jovahagyva_boo='I' and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))");
    	sb.append(" order by megnevezes");
    	intezkedesTipusComboBox.setSql(sb.toString());
    	intezkedesTipusComboBox.loadHits();
    	intezkedesTipusComboBox.getQueryModel().insertRowAt(intezkedesTipusComboBox.getQueryModel().getEmptyRow(),0);
    	intezkedesTipusComboBox.setSelectedItem(null);
  	}
  
    /**
     * Lists the users of the current user's organisation, ordered by surname then given name, with
     * an empty first row.
     */
    private void initUgyintezoComboBox() {
        StringBuffer sb=new StringBuffer();
        sb.append("SELECT vezetek_neve||' '||uto_neve description, id id");
        sb.append(" FROM krt_felhasznalok");
        // The organisation id is concatenated straight into the SQL text.
        sb.append(" WHERE prt_id="+JdvClientSystem.getAktualisFelhasznalo().getSzervezetId());
        sb.append(" ORDER BY vezetek_neve, uto_neve");
        if (log.isDebugEnabled()) {
      		log.debug("initUgyintezoComboBox(): " + sb.toString());
    	}
        ugyintezoComboBox.setSql(sb.toString());
        ugyintezoComboBox.loadHits();
        ugyintezoComboBox.getQueryModel().insertRowAt(ugyintezoComboBox.getQueryModel().getEmptyRow(),0);
      	// The current user is preselected as the case worker.
      	ugyintezoComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getId());
  	}
  
  	/**
  	 * Works out which control fired by comparing the event's action command with the command of
  	 * each of the four sources; if two sources shared a command, only the first matching branch
  	 * would run.
  	 */
  	public void actionPerformed(ActionEvent evt) {
    	String command = evt.getActionCommand();
    	String rogzit  = buttonRogzit.getActionCommand();
    	String torol   = buttonTorol.getActionCommand();
    	String elter   = elteresRadioButton.getActionCommand();
    	String ugyint  = ugyintezesRadioButton.getActionCommand();

    	if (command.equals(rogzit)) {
        	kereses();
		}
      	else if (command.equals(torol)) {
        	clear();
    	}
      	else if (command.equals(elter)) {
        	// Both mode buttons call the same method, which reads the current selection itself.
        	setFeltetelMezok();
    	}
      	else if (command.equals(ugyint)) {
        	setFeltetelMezok();
    	}
    }
  
  	/**
  	 * Enables the discrepancy fields (type, status, EFORM ID, creation dates) when discrepancy
  	 * mode is selected, and the case-handling fields (case worker, internal ID, action type and
  	 * dates, remark, match options) otherwise. Disabled fields keep their values.
  	 */
  	private void setFeltetelMezok() {
        boolean elterBool = elteresRadioButton.isSelected();
        elteresTipusComboBox.setEnabled(elterBool);    
      	allapotComboBox.setEnabled(elterBool);    
      	eformAzonositoField.setEnabled(elterBool);    
      	keletkezesTol.setEnabled(elterBool);    
      	keletkezesIg.setEnabled(elterBool);    
      	// The case worker box is tied to case-handling mode only; the county and TAJ fields stay
      	// enabled in both modes.
      	ugyintezoComboBox.setEnabled(!elterBool);    
      	belsoAzonositoField.setEnabled(!elterBool);    
      	baKezdodikRadioButton.setEnabled(!elterBool);
      	baTartalmazzaRadioButton.setEnabled(!elterBool);
      	baVegzodikRadioButton.setEnabled(!elterBool);
      	intezkedesTipusComboBox.setEnabled(!elterBool);
      	intezkedesTol.setEnabled(!elterBool);    
      	intezkedesIg.setEnabled(!elterBool);    
      	megjegyzesField.setEnabled(!elterBool);    
      	megjKezdodikRadioButton.setEnabled(!elterBool);
      	megjTartalmazzaRadioButton.setEnabled(!elterBool);
      	megjVegzodikRadioButton.setEnabled(!elterBool);
  	}
  
    /**
     * Runs the checks in a fixed order, and each one runs only while ok is still true. At most one
     * error message appears, and focus goes to the first field that failed.
     */
    public void kereses() {
        boolean ok = true;

		// The TAJ check comes first; if it fails no date is examined. Its dialogs and focus
		// handling happen inside the validator.
		if (!tajSzamEllenorzes.tajSzamRendben(this, tajTextField, false)) {
			ok = false;
		}
        try {
            // keletkezés dátumok logikája:
	    		if (ok && !keletkezesTol.isEmpty() && keletkezesTol.compareToToday() == 1) {
					ok = false;
					JdvMessage.errorMsg(this,"A keletkezés időpontja tól nem lehet nagyobb a mai napnál!");
					keletkezesTol.requestFocustoFirstField();
                }
            if(ok && !keletkezesIg.isEmpty() && keletkezesIg.compareToToday()==1) {
                    ok=false;
                    JdvMessage.errorMsg(this,"A keletkezés időpontja ig nem lehet nagyobb a mai napnál!");
                    keletkezesIg.requestFocustoFirstField();
            }
            // Both ends must be filled; the range is rejected only when compareTo returns -1, so
            // equal dates pass.
            if(ok && !keletkezesTol.isEmpty() && !keletkezesIg.isEmpty() && keletkezesIg.compareTo(keletkezesTol)==-1) {
                    ok=false;
                    JdvMessage.errorMsg(this,"A keletkezés időpontja tól nem lehet nagyobb az ig-nél!");
            		keletkezesIg.requestFocustoFirstField();
            }
            // intézkedés dátumok logikája:
	        if(ok && !intezkedesTol.isEmpty() && intezkedesTol.compareToToday()==1) {
                    ok=false;
                    JdvMessage.errorMsg(this,"Az intézkedés időpontja tól nem lehet nagyobb a mai napnál!");
                    intezkedesTol.requestFocustoFirstField();
            }
            if(ok && !intezkedesIg.isEmpty() && intezkedesIg.compareToToday()==1) {
                    ok=false;
                    JdvMessage.errorMsg(this,"Az intézkedés időpontja ig nem lehet nagyobb a mai napnál!");
                    intezkedesIg.requestFocustoFirstField();
            }
            if(ok && !intezkedesTol.isEmpty() && !intezkedesIg.isEmpty() && intezkedesIg.compareTo(intezkedesTol)==-1) {
            	ok=false;
                JdvMessage.errorMsg(this,"Az intézkedés időpontja tól nem lehet nagyobb az ig-nél!");
                intezkedesIg.requestFocustoFirstField();
            }
        }
        catch(Exception e) {
            ok=false;
            JdvMessage.errorMsg(this, e.toString());
        }
        // The result frame is created and shown only after every check passed.
        if (ok) {
			BSZJ09_01 cf = (BSZJ09_01) createChildFrame("pelrerio.ta2.bszj09.client.BSZJ09_01", false);
	        // The child is opened for viewing; with false as the second argument of
	        // createChildFrame.
	        cf.setOperation(OPERATION_VIEW);
	        cf.setVisible(true);
		}
    }
  
  	/**
  	 * Empties the search fields and restores the "contains" match modes; the county, case worker
  	 * and mode selection are left as they are, so a locked county stays locked.
  	 */
  	public void clear() {
    	tajTextField.setText("");
      	elteresTipusComboBox.setSelectedItem(null);
      	// Unlike initAllapotComboBox, which preselects id "0", this leaves the status box with no
      	// selection.
      	allapotComboBox.setSelectedItem(null);
      	eformAzonositoField.setText("");
      	keletkezesTol.clear();
      	keletkezesIg.clear();
      	belsoAzonositoField.setText("");
      	baTartalmazzaRadioButton.setSelected(true);
      	intezkedesTipusComboBox.setSelectedItem(null);
      	intezkedesTol.clear();
      	intezkedesIg.clear();
      	megjegyzesField.setText("");
      	megjTartalmazzaRadioButton.setSelected(true);
    }
  
  	/**
  	 * Returns the selected county id as text, or an empty string when nothing is selected or the
  	 * row has no id.
  	 */
  	public String getMegyekod() {
	    JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
	    if (row != null) {
	    	return (row.getId() == null ? "" : row.getId().toString());
		}
		return "";
	}
 
  	/**
  	 * Returns the label text of the selected county row, or an empty string when nothing is
  	 * selected or the label is null.
  	 */
  	public String getMegyeNev() {
	    JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
	    if (row != null) {
	    	return (row.getDescription() == null ? "" : (String) row.getDescription());
		}
		return "";
	}

  
  	/**
  	 * Returns the field text as it is; it is zero-padded only if focusLost ran after the last
  	 * edit.
  	 */
  	public String getTaj() {
    	return tajTextField.getText();
  	}
  
  	/**
  	 * Returns the selected discrepancy type code, or an empty string when no row or an id-less row
  	 * is selected.
  	 */
  	public String getElteresTipus() {
    	JdvQueryComboBoxRow row = elteresTipusComboBox.getQueryModel().getSelectedRow();
    	String retValue = "";

    	if (row != null && row.getId() != null) {
      		retValue = row.getId().toString();
    	}
    	return retValue;
  	}
  
  	public String getAllapot() {
    	JdvQueryComboBoxRow row = allapotComboBox.getQueryModel().getSelectedRow();
    	String retValue = "";

    	if (row != null && row.getId() != null) {
      		retValue = row.getId().toString();
    	}
    	return retValue;
  	}
  
  	public String getEFORMAzonosito() {
    	return eformAzonositoField.getText();
  	}
  
  	/**
  	 * Date getters hand back the panel's own string form, with no conversion in this class.
  	 */
  	public String getKeletkezesTol() {
  		return keletkezesTol.getDateStr();
  	}
  
  	public String getKeletkezesIg() {
  		return keletkezesIg.getDateStr();
  	}
  
  	/**
  	 * Returns the selected user id as text, or an empty string when no row or an id-less row is
  	 * selected.
  	 */
  	public String getUgyintezo() {
    	JdvQueryComboBoxRow row = ugyintezoComboBox.getQueryModel().getSelectedRow();
    	String retValue = "";
    	if (row != null && row.getId() != null) {
      		retValue = row.getId().toString();
    	}
    	return retValue;
  	}
  
  	/**
  	 * Builds a LIKE pattern from the internal ID and the chosen match mode. For "AB12": starts
  	 * with gives "AB12%", contains gives "%AB12%", ends with gives "%AB12". An empty field is
  	 * returned unchanged, without wildcards.
  	 */
  	public String getBelsoAzonosito() {
    	StringBuffer retValue = new StringBuffer(belsoAzonositoField.getText());

    	if (!belsoAzonositoField.isEmpty()) {
      		if (baKezdodikRadioButton.isSelected()) {
        		retValue.append("%");
      		}
      		else if (baTartalmazzaRadioButton.isSelected()) {
        		retValue.append("%");
        		retValue.insert(0,"%");
      		}
      		else if (baVegzodikRadioButton.isSelected()) {
        		retValue.insert(0,"%");
      		}
    	}
    	return retValue.toString();
  	}
  
  	/**
  	 * Returns the selected action type code, or an empty string when no row or an id-less row is
  	 * selected.
  	 */
  	public String getIntezkedes() {
    	JdvQueryComboBoxRow row = intezkedesTipusComboBox.getQueryModel().getSelectedRow();
    	String retValue = "";

    	if (row != null && row.getId() != null) {
      		retValue = row.getId().toString();
    	}
    	return retValue;
  	}
  
  	public String getIntezkedesTol() {
    	return intezkedesTol.getDateStr();
  	}
  
  	public String getIntezkedesIg() {
    	return intezkedesIg.getDateStr();
  	}
  
  	/**
  	 * Same pattern building as getBelsoAzonosito, with the remark field and its own three match
  	 * buttons.
  	 */
  	public String getMegjegyzes() {
    	StringBuffer retValue = new StringBuffer(megjegyzesField.getText());

    	if (!megjegyzesField.isEmpty()) {
      		if (megjKezdodikRadioButton.isSelected()) {
        		retValue.append("%");
      		}
      		else if (megjTartalmazzaRadioButton.isSelected()) {
        		retValue.append("%");
        		retValue.insert(0,"%");
      		}
      		else if (megjVegzodikRadioButton.isSelected()) {
        		retValue.insert(0,"%");
      		}
    	}
    	return retValue.toString();
  	}
  
  	/**
  	 * Encodes the mode as 0 for discrepancy search and 1 for case-handling search.
  	 */
  	public int getFeltetelTipus() {
    	int retValue = 0;

    	if (ugyintezesRadioButton.isSelected()) {
    		retValue = 1;
		}
    	return retValue;
  	}
  
  	/**
  	 * Trims the text and pads it on the left with zeros up to nrOfChars. For "  4567 " with 9 the
  	 * result is "000004567". Text already that long or longer is returned trimmed but otherwise
  	 * unchanged, and null is treated as empty.
  	 */
  	private String changeText(boolean change, String text, int nrOfChars) {
    	String value = text;
    	if (value == null) {
    		value = "";
		}
      	value = value.trim();
    	// With change false, an empty value stays empty and is not turned into a string of zeros;
    	// with change true, it would become nrOfChars zeros.
    	if (value.length() == 0 && !change) {
    		return value;
		}
    	// Adds one zero per pass, so the loop runs nrOfChars minus the current length times and
    	// does nothing when the text is already long enough.
    	for (int i = value.length(); i < nrOfChars; i++) {
    		value = "0"+value;
		}
    	return value;
	}

    // FocusListener interface function implementation
    public void focusLost(java.awt.event.FocusEvent focusEvent) {
      	// Only the TAJ field is registered, but the check keeps other components from being
      	// rewritten if the listener is added elsewhere later.
      	if (focusEvent.getComponent() == tajTextField) {
    		// Uses the field's own maximum length (9), so a short TAJ entry is zero-padded as soon
    		// as the user leaves the field.
    		tajTextField.setText(changeText(false, tajTextField.getText(), tajTextField.getMaxNrOfChars()));
		}
	}

    /**
     * Required by FocusListener; nothing happens when a field gains focus.
     */
    public void focusGained(java.awt.event.FocusEvent focusEvent) {
	}
}
