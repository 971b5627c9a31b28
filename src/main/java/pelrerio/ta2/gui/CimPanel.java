/*
 * Swing panel for entering and showing an address: postal code, settlement, street name and type,
 * house number, building, staircase, floor and door, plus move-in, move-out and fictitious
 * move-out dates. setAllFields copies a TajTeljesCimInfo into the widgets and fillCimInfo copies
 * the widget values back into one. fillComboBoxes and fillHelysegComboBox build SQL for the two
 * query combo boxes and load their rows. The street-type combo gets its rows only from
 * fillComboBoxes. Focus listeners react as the user moves through the fields, and validFields
 * checks the entries before they are used.
 */
package pelrerio.ta2.gui;

import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvStringConv;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.tajszam.TajTeljesCimInfo;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import org.apache.log4j.Category;

/**
 * Cím paraméterinek megadására és megjelenítésére szolgál.
 */
public class CimPanel extends JdvPanel {

    /**
     * Input widgets are public fields; a new widget also has to be added to setEnabled, clear,
     * setAllFields and fillCimInfo to take part in them.
     */
    public JdvTextField irSzamTextField;
    public JdvQueryComboBox helysegComboBox;
    public JdvTextField kozterTextField;
    public JdvQueryComboBox kozterJellegComboBox;
    public JdvTextField hazSzamTextField;
    public JdvTextField epuletTextField;
    public JdvTextField lepcsohazTextField;
    public JdvTextField emeletTextField;
    public JdvTextField ajtoTextField;
    public JdvDatePanel bejelentPanel;
    public JdvDatePanel kijelentPanel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel11;
    private JdvLabel jdvLabel12;
    /**
     * setEnabled always keeps this panel disabled, so it only shows the date given to
     * setAllFields.
     */
    public JdvDatePanel fiktivPanel;

    private static final Category log = Category.getInstance(CimPanel.class);

    public CimPanel() {
        initComponents();
        // 750x94 covers the null-layout bounds below: the rightmost input ends at 620+125=745 and
        // the lowest row ends at 65+26=91.
        setPreferredSize(new Dimension(750, 94));
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        irSzamTextField = new JdvTextField();
        helysegComboBox = new JdvQueryComboBox();
        kozterTextField = new JdvTextField();
        kozterJellegComboBox = new JdvQueryComboBox();
        hazSzamTextField = new JdvTextField();
        epuletTextField = new JdvTextField();
        lepcsohazTextField = new JdvTextField();
        emeletTextField = new JdvTextField();
        ajtoTextField = new JdvTextField();
        bejelentPanel = new JdvDatePanel();
        kijelentPanel = new JdvDatePanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        jdvLabel10 = new JdvLabel();
        jdvLabel11 = new JdvLabel();
        jdvLabel12 = new JdvLabel();
        fiktivPanel = new JdvDatePanel();

        // With a null layout each component sits where setBounds puts it: labels at y 0 and 45,
        // inputs at y 20 and 65.
        setLayout(null);

        // The placeholder text stays visible until clear or setAllFields overwrites it.
        irSzamTextField.setText("jdvTextField1");
        add(irSzamTextField);
        irSzamTextField.setBounds(5, 20, 45, 24);
        // The postal code accepts digits only, at most 4.
        irSzamTextField.setOnlyNumber(true);
        irSzamTextField.setMaxNrOfChars(4);

        // Leaving the postal code field refills and rearranges the settlement combo; see
        // irSzamTextFieldFocusLost.
        irSzamTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                irSzamTextFieldFocusLost(evt);
            }
        });

        add(helysegComboBox);
        helysegComboBox.setBounds(55, 20, 185, 24);

        kozterTextField.setText("jdvTextField6");
        add(kozterTextField);
        kozterTextField.setBounds(245, 20, 195, 24);
        kozterTextField.setUpperCase(true);
        kozterTextField.setMaxNrOfChars(25);

        // Leaving the street name field may default the street type; see
        // kozterTextFieldFieldFocusLost.
        kozterTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                kozterTextFieldFieldFocusLost(evt);
            }
        });

        add(kozterJellegComboBox);
        kozterJellegComboBox.setBounds(445, 20, 170, 25);

        hazSzamTextField.setText("jdvTextField7");
        add(hazSzamTextField);
        hazSzamTextField.setBounds(620, 20, 125, 24);
        hazSzamTextField.setUpperCase(true);
        hazSzamTextField.setMaxNrOfChars(11);

        epuletTextField.setText("jdvTextField2");
        add(epuletTextField);
        epuletTextField.setBounds(5, 65, 65, 24);
        epuletTextField.setUpperCase(true);
        epuletTextField.setMaxNrOfChars(4);

        lepcsohazTextField.setText("jdvTextField8");
        add(lepcsohazTextField);
        lepcsohazTextField.setBounds(75, 65, 88, 24);
        lepcsohazTextField.setUpperCase(true);
        lepcsohazTextField.setMaxNrOfChars(4);

        emeletTextField.setText("jdvTextField9");
        add(emeletTextField);
        emeletTextField.setBounds(170, 65, 70, 24);
        emeletTextField.setUpperCase(true);
        emeletTextField.setMaxNrOfChars(2);

        ajtoTextField.setText("jdvTextField10");
        add(ajtoTextField);
        ajtoTextField.setBounds(245, 65, 96, 24);
        ajtoTextField.setUpperCase(true);
        ajtoTextField.setMaxNrOfChars(4);

        jdvLabel1.setText("Irszám");
        add(jdvLabel1);
        jdvLabel1.setBounds(5, 0, 40, 20);

        jdvLabel2.setText("Helységnév");
        add(jdvLabel2);
        jdvLabel2.setBounds(55, 0, 73, 20);

        jdvLabel3.setText("Közterület neve");
        add(jdvLabel3);
        jdvLabel3.setBounds(245, 0, 98, 20);

        jdvLabel4.setText("Közterület jellege");
        add(jdvLabel4);
        jdvLabel4.setBounds(445, 0, 108, 20);

        jdvLabel5.setText("Házszám");
        add(jdvLabel5);
        jdvLabel5.setBounds(620, 0, 55, 20);

        jdvLabel6.setText("Épület");
        add(jdvLabel6);
        jdvLabel6.setBounds(5, 45, 40, 20);

        jdvLabel7.setText("Lépcsőház");
        add(jdvLabel7);
        jdvLabel7.setBounds(75, 45, 68, 20);

        jdvLabel8.setText("Emelet");
        add(jdvLabel8);
        jdvLabel8.setBounds(170, 45, 43, 20);

        jdvLabel9.setText("Ajtó");
        add(jdvLabel9);
        jdvLabel9.setBounds(245, 45, 24, 20);

        jdvLabel10.setText("Bejelentés dátuma");
        add(jdvLabel10);
        jdvLabel10.setBounds(350, 45, 117, 20);

        add(bejelentPanel);
        bejelentPanel.setBounds(350, 65, 90, 26);

        jdvLabel11.setText("Kijelentés dátuma");
        add(jdvLabel11);
        jdvLabel11.setBounds(480, 45, 112, 20);

        add(kijelentPanel);
        kijelentPanel.setBounds(480, 65, 90, 26);

        jdvLabel12.setText("Fiktív kijelentés dát.");
        add(jdvLabel12);
        jdvLabel12.setBounds(610, 45, 160, 20);

        // Starts disabled, and setEnabled sets it back to disabled on every call.
        fiktivPanel.setEnabled(false);

        add(fiktivPanel);
        fiktivPanel.setBounds(610, 65, 90, 26);

    }//GEN-END:initComponents

    private void irSzamTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_irSzamTextFieldFocusLost
	// The current choice is taken before the reload so that it can be put back once the list is
	// refilled.
	Object selectedItem = helysegComboBox.getSelectedItem();
	fillHelysegComboBox(JdvStringConv.toString(irSzamTextField.getText()));
	// Chosen by how many rows the reload gives: for a code matching two settlements the count is
	// 2, so the combo is enabled and focused for a choice. With exactly 1 row the combo is
	// disabled and focus jumps to the street name. With 0 rows the combo is left enabled.
	if (helysegComboBox.getItemCount() > 1) {
	    if (selectedItem != null) {
		helysegComboBox.setSelectedItem(selectedItem);
	    }
	    helysegComboBox.setEnabled(true);
	    helysegComboBox.requestFocus();
	} else if (helysegComboBox.getItemCount() == 1) {
	    kozterTextField.requestFocus();
	    helysegComboBox.setEnabled(false);
	} else {
	    helysegComboBox.setEnabled(true);
	}
    }//GEN-LAST:event_irSzamTextFieldFocusLost

    private void kozterTextFieldFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_kozterTextFieldFieldFocusLost
	// Sets "UTCA" only when a street name was typed and no street type is selected yet, so an
	// existing choice is kept.
	if (!kozterTextField.isEmpty()) {
	    if (kozterJellegComboBox.getSelectedRow() == null) {
		kozterJellegComboBox.setSelectedItem("UTCA");
	    }
	}
    }//GEN-LAST:event_kozterTextFieldFieldFocusLost


    /**
     * !Overrided method!
     */
    public void setEnabled(boolean enabled) {
	// Passes the flag on to every input, but fiktivPanel is forced to false whatever the flag is.
	super.setEnabled(enabled);
	irSzamTextField.setEnabled(enabled);
	helysegComboBox.setEnabled(enabled);
	kozterTextField.setEnabled(enabled);
	kozterJellegComboBox.setEnabled(enabled);
	hazSzamTextField.setEnabled(enabled);
	epuletTextField.setEnabled(enabled);
	lepcsohazTextField.setEnabled(enabled);
	emeletTextField.setEnabled(enabled);
	ajtoTextField.setEnabled(enabled);
	bejelentPanel.setEnabled(enabled);
	kijelentPanel.setEnabled(enabled);
	fiktivPanel.setEnabled(false);
    }

    /**
     * Inicializálja a mezőket.
     */
    public void clear() {
	irSzamTextField.setText("");
	// Both combos are reset to no selection; their loaded rows stay in place.
	helysegComboBox.setSelectedItem(null);
	kozterTextField.setText("");
	kozterJellegComboBox.setSelectedItem(null);
	hazSzamTextField.setText("");
	epuletTextField.setText("");
	lepcsohazTextField.setText("");
	emeletTextField.setText("");
	ajtoTextField.setText("");
	bejelentPanel.clear();
	kijelentPanel.clear();
	fiktivPanel.clear();
    }

    /**
     * Kitölti a mezőket.
     */
    public void setAllFields(final TajTeljesCimInfo cimInfo) {
	irSzamTextField.setText(cimInfo.getIranyitoszam());
	// With a postal code, the list is narrowed to the settlements for that code before the stored
	// settlement name is selected. Without one, the full list is loaded with a leading empty row.
	if (!irSzamTextField.isEmpty()) {
	    fillHelysegComboBox(
		    JdvStringConv.toString(irSzamTextField.getText()));
	    helysegComboBox.setSelectedItem(cimInfo.getJelenTelepules());
	} else {
	    fillHelysegComboBox(null);
	    if (cimInfo.getJelenTelepules() != null) {
		helysegComboBox.setSelectedItem(cimInfo.getJelenTelepules());
	    } else {
		helysegComboBox.setSelectedItem(null);
	    }
	}
	kozterTextField.setText(cimInfo.getKozterulet());
	// The street type is matched by its id, while the settlement is matched by its name.
	kozterJellegComboBox.setSelectedItemById(cimInfo.getKtjId());
	hazSzamTextField.setText(cimInfo.getHazSzam());
	epuletTextField.setText(cimInfo.getEpulet());
	lepcsohazTextField.setText(cimInfo.getLepcsohaz());
	emeletTextField.setText(cimInfo.getSzint());
	ajtoTextField.setText(cimInfo.getAjto());
	bejelentPanel.setDatum(cimInfo.getBejelentkezesDatum());
	kijelentPanel.setDatum(cimInfo.getKijelentkezesDatum());
	fiktivPanel.setDatum(cimInfo.getFiktivDatum());
    }

    /**
     * A mezőkből kitölti a cím adatait.
     */
    public void fillCimInfo(TajTeljesCimInfo cimInfo) {
	cimInfo.setIranyitoszam(irSzamTextField.getText());
	// The settlement id and name both come from the selected row, and both are set to null when
	// nothing is selected.
	if (helysegComboBox.getSelectedRow() != null) {
	    cimInfo
		    .setJtpId((JdvNumber) helysegComboBox.getSelectedRow()
			    .getId());
	    cimInfo
		    .setJelenTelepules((String) helysegComboBox
			    .getSelectedRow().getDescription());
	} else {
	    cimInfo.setJtpId(null);
	    cimInfo.setJelenTelepules(null);
	}
	cimInfo.setKozterulet(kozterTextField.getText());
	// Only the street type's id is stored; a missing selection stores null.
	if (kozterJellegComboBox.getSelectedRow() != null) {
	    cimInfo.setKtjId((JdvNumber) kozterJellegComboBox.getSelectedRow()
		    .getId());
	} else {
	    cimInfo.setKtjId(null);
	}
	cimInfo.setHazSzam(hazSzamTextField.getText());
	cimInfo.setEpulet(epuletTextField.getText());
	cimInfo.setLepcsohaz(lepcsohazTextField.getText());
	cimInfo.setSzint(emeletTextField.getText());
	cimInfo.setAjto(ajtoTextField.getText());
	// If one date getter throws, the remaining date setters are skipped and the exception is only
	// printed.
	try {
	    cimInfo.setBejelentkezesDatum(bejelentPanel.getDate());
	    cimInfo.setKijelentkezesDatum(kijelentPanel.getDate());
	    cimInfo.setFiktivDatum(fiktivPanel.getDate());
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Kitölti a kitöltendő combo-boxokat.
     */
    public void fillComboBoxes(Boolean mindenKell) {
	// Builds a union of one placeholder row (null name and id, sorrend '-') with the street-type
	// table; the embedded SQL comment carries the current user's id.
	StringBuffer sb = new StringBuffer();
	sb.append(" select /*RAGADO CimPanel-kozter-"
		+ JdvClientSystem.getAktualisFelhasznalo().getId()
		+ "*/ null as nev , null as id, '-' as sorrend from dual ");
	sb.append(" union ");
	sb
		.append(" select nev, id, nev as sorrend from TAJ_KOD_KOZTERULET_JELLEGEK ");
	// mindenKell is a Boolean, so a null value throws NullPointerException when it is unboxed
	// here. When it is false, only rows with szerkesztesnel_eng_boo = 'I' are listed.
	if (!mindenKell) {
	    sb.append(" where szerkesztesnel_eng_boo = 'I'");
	}
	sb.append(" order by sorrend , id ");
	kozterJellegComboBox.setSql(sb.toString());
	try {
	    // A load failure is printed and logged, not rethrown; after a successful load the
	    // selection is cleared.
	    kozterJellegComboBox.loadHits();
	    kozterJellegComboBox.setSelectedItem(null);
	} catch (Exception e) {
	    e.printStackTrace();
	    log.error("cimpanel.fillComboBoxes: " + e.toString());
	}
    }

    /**
     * Irányítószámból kitölti a helységnév combo-boxot.
     * 
     * @param irszam
     */
    public void fillHelysegComboBox(String irszam) {
	// Raises the row cap to 1000000 so that the unfiltered settlement list is not cut short.
	helysegComboBox.getQueryModel().setMaxRows(1000000);
	String irszamCondition = "";
	String eleje = "";
	// A non-blank code is trimmed and matched exactly, so " 1011 " yields AND (i.iranyitoszam =
	// '1011'). A null or blank code gives no filter and adds an empty placeholder row in front.
	if ((irszam != null) && !(irszam.trim().equals(""))) {
	    // az aposztrófok duplázása, hogy az érték ne törhesse meg az SQL literált
	    irszamCondition = " AND (i.iranyitoszam = '" + irszam.trim().replace("'", "''") + "')";
	} else {
	    eleje = "select null as nev, null as id, '-' as sorrend  from dual union ";
	}
	// Lists only approved settlements ('I') in the country whose iso_szamkod is '348', valid
	// today: their start lies before SYSDATE, and a null end date is read as SYSDATE + 1, so it
	// never expires.
	String sql = eleje
		+ "select /*RAGADO CimPanel-hely-"
		+ JdvClientSystem.getAktualisFelhasznalo().getId()
		+ "*/ t.nev, t.id, t.nev as sorrend"
		+ " from taj_kod_jelen_telepulesek t, taj_kod_telepul_iranyitoszamok i"
		+ " where (t.id = i.jtp_id)" + irszamCondition + " AND ("
		+ "t.ervenyesseg_kezdet_datum < SYSDATE) AND ("
		+ "NVL(t.ervenyesseg_vege_datum,SYSDATE + 1) > SYSDATE)"
		+ " AND (t.JOVAHAGYVA_BOO = 'I')"
		+ " AND t.ors_id = (select id from taj_kod_orszagok ors where ors.iso_szamkod='348') "
		+ " order by sorrend, id";

	helysegComboBox.setSql(sql);
	try {
	    // A load failure is printed and logged, not rethrown.
	    helysegComboBox.loadHits();
	} catch (Exception e) {
	    e.printStackTrace();
	    log.error("cimpanel.fillHelysegComboBox: " + e.toString());
	}
    }

    /**
     * Ellenőrzi a mezőket.
     */
    public boolean validFields(String cimTipus) {
	boolean retValue = true;
	// A new client is created on each call to check values against the code tables.
	AdatellenorzesClient adatellClient = new AdatellenorzesClient();
	String incorrectField = "";
	try {
	    // Only a non-empty street name is sent for the "kozter" check; an empty one passes.
	    if (!kozterTextField.isEmpty()) {
		if (!adatellClient.ellenorzes("kozter", kozterTextField
			.getText())) {
		    retValue = false;
		    incorrectField = "közterület";
		}
	    }
	    // When the check passed, || short-circuits and no dialog appears. Otherwise the user is
	    // asked to confirm the unknown value, and that answer decides whether validation goes on.
	    retValue = (retValue || (JdvMessage
		    .javitas_Jovahagyva(this, "A(z) '" + cimTipus + " "
			    + incorrectField
			    + "' mező értéke még nem szerepel a kódtárban!")));
	    if (retValue) {
		// The checks run in order and the first failure shows its message, moves focus to that
		// field and ends the chain. A typed postal code needs a selected settlement with an id,
		// and each date must be valid and not later than today (compareToToday() > 0 rejects it).
		if (!irSzamTextField.isEmpty()
			&& ((helysegComboBox.getSelectedRow() == null) || (helysegComboBox
				.getSelectedRow().getId() == null))) {
		    retValue = false;
		    JdvMessage.errorMsg(this, "A(z) '" + cimTipus
			    + " irányítószám'-hoz nem tartozik település!");
		    irSzamTextField.requestFocus();
		} else if (!bejelentPanel.isValidDatum()) {
		    retValue = false;
		    JdvMessage.errorMsg(this, "A(z) '" + cimTipus
			    + " bejelentés dátuma' mező értéke hibás!");
		    bejelentPanel.requestFocustoFirstField();
		} else if (!kijelentPanel.isValidDatum()) {
		    retValue = false;
		    JdvMessage.errorMsg(this, "A(z) '" + cimTipus
			    + " kijelentés dátuma' mező értéke hibás!");
		    kijelentPanel.requestFocustoFirstField();
		} else if ((bejelentPanel.getDate() != null)
			&& (bejelentPanel.compareToToday() > 0)) {
		    retValue = false;
		    JdvMessage
			    .errorMsg(
				    this,
				    "A(z) '"
					    + cimTipus
					    + " bejelentés dátuma' nem lehet nagyobb a mai napnál!");
		    bejelentPanel.requestFocustoFirstField();
		} else if ((kijelentPanel.getDate() != null)
			&& (kijelentPanel.compareToToday() > 0)) {
		    retValue = false;
		    JdvMessage
			    .errorMsg(
				    this,
				    "A(z) '" + cimTipus
					    + " kijelentés dátuma' nem lehet nagyobb a mai napnál!");
		    kijelentPanel.requestFocustoFirstField();
		} else if ((kijelentPanel.getDate() != null)
			&& (kijelentPanel.compareToToday() > 0)) {
		    retValue = false;
		    JdvMessage
			    .errorMsg(
				    this,
				    "A(z) '"
					    + cimTipus
					    + " kijelentés dátuma' nem lehet nagyobb a mai napnál!");
		    kijelentPanel.requestFocustoFirstField();
		}
	    }
	} catch (Exception e) {
	    // Any exception during the checks counts as invalid, and it is shown to the user and
	    // logged.
	    retValue = false;
	    JdvMessage.errorMsg(this, "Nem sikerült a '" + cimTipus
		    + "' címpanel kitöltésének ellenőrzése!");
	    log.error("Nem sikerült a '" + cimTipus
		    + "' címpanel kitöltésének ellenőrzése!", e);
	}
	return retValue;
    }

    /**
     * Elrejti a dátumokhoz tartozó címkéket.
     */
    public void datumotElrejt() {
	// Only the three date labels are hidden; the date panels themselves stay visible.
	jdvLabel10.setVisible(false);
	jdvLabel11.setVisible(false);
	jdvLabel12.setVisible(false);
    }

}
