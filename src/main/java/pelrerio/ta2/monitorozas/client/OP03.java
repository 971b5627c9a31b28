/*
 * Collects person-search filters from a form, turns the filled-in ones into an SQL where clause,
 * and opens a child frame that runs the search with that clause. A click reaches actionPerformed,
 * which either clears the form or calls clickKeresestIndit; that method validates the date fields,
 * builds the clause through whereOsszeallitasa, and refuses an empty clause. whereOsszeallitasa
 * calls the setWhere* helpers in a fixed order, and they all append to one shared StringBuffer.
 * The first condition written gets " where " and every later one gets " and ". The child frame
 * receives the clause before it is shown and before its own search is started.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * A menu-module frame that is also the listener for its search and clear buttons; the exit button
 * is added without a listener from this class.
 */
public class OP03 extends KrtMenuModulFrame implements ActionListener
{
    private static final Category log = Category.getInstance(OP03.class);

    private JdvPanel adatPanel;
    private JdvTextField anyjaUtonev1TextField;
    private JdvTextField anyjaUtonev2TextField;
    private JdvTextField anyjaVeznevTextField;
    private JdvTextField bmKapcsolatTextField;
    private JdvPanel buttonPanel;
    private JdvPanel foPanel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel11;
    private JdvLabel jdvLabel12;
    private JdvLabel jdvLabel13;
    private JdvLabel jdvLabel14;
    private JdvLabel jdvLabel15;
    private JdvLabel jdvLabel16;
    private JdvLabel jdvLabel17;
    private JdvLabel jdvLabel18;
    private JdvLabel jdvLabel19;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    /**
     * Exact-match date filter, unlike the two birth-date panels below, which together form a
     * range.
     */
    private JdvDatePanel karbantartasDatumDatePanel;
    private JdvButton keresestInditButton;
    private JdvButtonKilep kilepButton;
    private JdvComboBox lakovaltJelzesComboBox;
    private JdvButton mezoketTorolButton;
    private JdvComboBox nemeComboBox;
    private JdvStatusBarPanel statusBarPanel;
    private JdvComboBox szemvaltJelzesComboBox;
    private JdvDatePanel szulDatumigDatePanel;
    private JdvDatePanel szulDatumtolDatePanel;
    private JdvTextField szulHelyTextField;
    private JdvTextField szulUtonev1TextField;
    private JdvTextField szulUtonev2TextField;
    private JdvTextField szulVeznevTextField;
    private JdvPanel szuresPanel;
    private JdvComboBox tartvaltJelzesComboBox;
    private JdvTextField viseltUtonev1TextField;
    private JdvTextField viseltUtonev2TextField;
    private JdvTextField viseltVeznevTextField;

    /**
     * initComponents must run first: it calls setName("OP03"), and afterInitComponents reads that
     * name back with getName().
     */
    public OP03() {
	initComponents();
	afterInitComponents();
    }

    /**
     * szuresPanel and adatPanel use absolute positioning, so every child needs its own setBounds
     * call. Each row is a 19-pixel label above a 25-pixel input, and rows are 60 pixels apart. The
     * three columns start at x = 10, 260 and 510.
     */
    private void initComponents() { //GEN-BEGIN:initComponents
        statusBarPanel = new JdvStatusBarPanel();
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        szuresPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        karbantartasDatumDatePanel = new JdvDatePanel();
        jdvLabel2 = new JdvLabel();
        bmKapcsolatTextField = new JdvTextField();
        jdvLabel3 = new JdvLabel();
        szulVeznevTextField = new JdvTextField();
        jdvLabel4 = new JdvLabel();
        szulUtonev1TextField = new JdvTextField();
        jdvLabel5 = new JdvLabel();
        szulUtonev2TextField = new JdvTextField();
        jdvLabel6 = new JdvLabel();
        szulDatumtolDatePanel = new JdvDatePanel();
        jdvLabel7 = new JdvLabel();
        szulDatumigDatePanel = new JdvDatePanel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        szulHelyTextField = new JdvTextField();
        jdvLabel10 = new JdvLabel();
        nemeComboBox = new JdvComboBox();
        jdvLabel11 = new JdvLabel();
        anyjaVeznevTextField = new JdvTextField();
        jdvLabel12 = new JdvLabel();
        anyjaUtonev1TextField = new JdvTextField();
        jdvLabel13 = new JdvLabel();
        anyjaUtonev2TextField = new JdvTextField();
        jdvLabel14 = new JdvLabel();
        viseltVeznevTextField = new JdvTextField();
        jdvLabel15 = new JdvLabel();
        viseltUtonev1TextField = new JdvTextField();
        jdvLabel16 = new JdvLabel();
        viseltUtonev2TextField = new JdvTextField();
        jdvLabel17 = new JdvLabel();
        lakovaltJelzesComboBox = new JdvComboBox();
        jdvLabel18 = new JdvLabel();
        tartvaltJelzesComboBox = new JdvComboBox();
        jdvLabel19 = new JdvLabel();
        szemvaltJelzesComboBox = new JdvComboBox();
        buttonPanel = new JdvPanel();
        keresestInditButton = new JdvButton();
        mezoketTorolButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        setTitle("Be nem dolgozott KEKKH t\u00e9telek keres\u00e9se");
        setName("OP03");

        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        foPanel.setLayout(new BorderLayout());

        // A null layout means components added to this panel keep their explicit bounds and are
        // not rearranged when the frame is resized.
        adatPanel.setLayout(null);

        szuresPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        szuresPanel.setLayout(null);

        jdvLabel1.setText("KEKKH karb. d\u00e1tuma");
        szuresPanel.add(jdvLabel1);
        jdvLabel1.setBounds(10, 20, 240, 19);

        szuresPanel.add(karbantartasDatumDatePanel);
        karbantartasDatumDatePanel.setBounds(10, 45, 89, 26);

        jdvLabel2.setText("Kapcsolati azonos\u00edt\u00f3");
        szuresPanel.add(jdvLabel2);
        jdvLabel2.setBounds(260, 20, 240, 19);

        // setWhereNumber writes this field's trimmed text into the clause without quotes, as a
        // numeric literal.
        bmKapcsolatTextField.setOnlyNumber(true);
        szuresPanel.add(bmKapcsolatTextField);
        bmKapcsolatTextField.setBounds(260, 45, 150, 25);

        jdvLabel3.setText("Sz\u00fclet\u00e9si vezet\u00e9kn\u00e9v");
        szuresPanel.add(jdvLabel3);
        jdvLabel3.setBounds(10, 80, 240, 19);

        // Name and place fields are set to upper case. setWhereString does not change case itself
        // and compares with an exact "=", so the text as typed is what gets matched.
        szulVeznevTextField.setUpperCase(true);
        szuresPanel.add(szulVeznevTextField);
        szulVeznevTextField.setBounds(10, 105, 240, 25);

        jdvLabel4.setText("Sz\u00fclet\u00e9si ut\u00f3n\u00e9v1");
        szuresPanel.add(jdvLabel4);
        jdvLabel4.setBounds(260, 80, 240, 19);

        szulUtonev1TextField.setUpperCase(true);
        szuresPanel.add(szulUtonev1TextField);
        szulUtonev1TextField.setBounds(260, 105, 240, 25);

        jdvLabel5.setText("Sz\u00fclet\u00e9si ut\u00f3n\u00e9v2");
        szuresPanel.add(jdvLabel5);
        jdvLabel5.setBounds(510, 80, 240, 19);

        szulUtonev2TextField.setUpperCase(true);
        szuresPanel.add(szulUtonev2TextField);
        szulUtonev2TextField.setBounds(510, 105, 240, 25);

        jdvLabel6.setText("Sz\u00fclet\u00e9si d\u00e1tum");
        szuresPanel.add(jdvLabel6);
        jdvLabel6.setBounds(10, 140, 240, 19);

        szuresPanel.add(szulDatumtolDatePanel);
        szulDatumtolDatePanel.setBounds(10, 165, 89, 26);

        jdvLabel7.setText("-t\u00f3l");
        szuresPanel.add(jdvLabel7);
        jdvLabel7.setBounds(100, 167, 25, 19);

        szuresPanel.add(szulDatumigDatePanel);
        szulDatumigDatePanel.setBounds(130, 165, 89, 26);

        jdvLabel8.setText("-ig");
        szuresPanel.add(jdvLabel8);
        jdvLabel8.setBounds(220, 167, 25, 19);

        jdvLabel9.setText("Sz\u00fclet\u00e9si hely");
        szuresPanel.add(jdvLabel9);
        jdvLabel9.setBounds(260, 140, 240, 19);

        szulHelyTextField.setUpperCase(true);
        szuresPanel.add(szulHelyTextField);
        szulHelyTextField.setBounds(260, 165, 240, 25);

        jdvLabel10.setText("Neme");
        szuresPanel.add(jdvLabel10);
        jdvLabel10.setBounds(510, 140, 240, 19);

        // Item order is significant: setWhereNeme maps index 0 to no condition, index 1 to 'F' and
        // any higher index to 'N'. Reordering these strings silently changes the filter.
        nemeComboBox.setModel(new DefaultComboBoxModel(new String[] { "\u00d6SSZES", "F\u00c9RFI", "N\u0150" }));
        szuresPanel.add(nemeComboBox);
        nemeComboBox.setBounds(510, 165, 100, 25);

        jdvLabel11.setText("Anyja vezet\u00e9kneve");
        szuresPanel.add(jdvLabel11);
        jdvLabel11.setBounds(10, 200, 240, 19);

        anyjaVeznevTextField.setUpperCase(true);
        szuresPanel.add(anyjaVeznevTextField);
        anyjaVeznevTextField.setBounds(10, 225, 240, 25);

        jdvLabel12.setText("Anyja ut\u00f3n\u00e9v1");
        szuresPanel.add(jdvLabel12);
        jdvLabel12.setBounds(260, 200, 240, 19);

        anyjaUtonev1TextField.setUpperCase(true);
        szuresPanel.add(anyjaUtonev1TextField);
        anyjaUtonev1TextField.setBounds(260, 225, 240, 25);

        jdvLabel13.setText("Anyja ut\u00f3n\u00e9v2");
        szuresPanel.add(jdvLabel13);
        jdvLabel13.setBounds(510, 200, 240, 19);

        anyjaUtonev2TextField.setUpperCase(true);
        szuresPanel.add(anyjaUtonev2TextField);
        anyjaUtonev2TextField.setBounds(510, 225, 240, 25);

        jdvLabel14.setText("Viselt vezet\u00e9kn\u00e9v");
        szuresPanel.add(jdvLabel14);
        jdvLabel14.setBounds(10, 260, 240, 19);

        viseltVeznevTextField.setUpperCase(true);
        szuresPanel.add(viseltVeznevTextField);
        viseltVeznevTextField.setBounds(10, 285, 240, 25);

        jdvLabel15.setText("Viselt ut\u00f3n\u00e9v1");
        szuresPanel.add(jdvLabel15);
        jdvLabel15.setBounds(260, 260, 240, 19);

        viseltUtonev1TextField.setUpperCase(true);
        szuresPanel.add(viseltUtonev1TextField);
        viseltUtonev1TextField.setBounds(260, 285, 240, 25);

        jdvLabel16.setText("Viselt ut\u00f3n\u00e9v2");
        szuresPanel.add(jdvLabel16);
        jdvLabel16.setBounds(510, 260, 240, 19);

        viseltUtonev2TextField.setUpperCase(true);
        szuresPanel.add(viseltUtonev2TextField);
        viseltUtonev2TextField.setBounds(510, 285, 240, 25);

        jdvLabel17.setText("Lak\u00f3hely v\u00e1ltoz\u00e1s jelz\u00e9se");
        szuresPanel.add(jdvLabel17);
        jdvLabel17.setBounds(10, 320, 240, 19);

        // Same three-item order for all three change-flag combos: index 0 adds no condition, index
        // 1 matches '1', index 2 matches '0' (see setWhereValtozasJelzes).
        lakovaltJelzesComboBox.setModel(new DefaultComboBoxModel(new String[] { "\u00d6SSZES", "VAN V\u00c1LTOZ\u00c1S JELZ\u00c9S", "NINCS V\u00c1LTOZ\u00c1S JELZ\u00c9S" }));
        szuresPanel.add(lakovaltJelzesComboBox);
        lakovaltJelzesComboBox.setBounds(10, 345, 210, 25);

        jdvLabel18.setText("Tart\u00f3zkod\u00e1si hely v\u00e1ltoz\u00e1s jelz\u00e9se");
        szuresPanel.add(jdvLabel18);
        jdvLabel18.setBounds(260, 320, 240, 19);

        tartvaltJelzesComboBox.setModel(new DefaultComboBoxModel(new String[] { "\u00d6SSZES", "VAN V\u00c1LTOZ\u00c1S JELZ\u00c9S", "NINCS V\u00c1LTOZ\u00c1S JELZ\u00c9S" }));
        szuresPanel.add(tartvaltJelzesComboBox);
        tartvaltJelzesComboBox.setBounds(260, 345, 210, 25);

        jdvLabel19.setText("Szem\u00e9lyi adat v\u00e1ltoz\u00e1s jelz\u00e9se");
        szuresPanel.add(jdvLabel19);
        jdvLabel19.setBounds(510, 320, 240, 19);

        szemvaltJelzesComboBox.setModel(new DefaultComboBoxModel(new String[] { "\u00d6SSZES", "VAN V\u00c1LTOZ\u00c1S JELZ\u00c9S", "NINCS V\u00c1LTOZ\u00c1S JELZ\u00c9S" }));
        szuresPanel.add(szemvaltJelzesComboBox);
        szemvaltJelzesComboBox.setBounds(510, 345, 210, 25);

        adatPanel.add(szuresPanel);
        // The 770x390 filter box sits inside the 800x600 frame set at the end of this method,
        // leaving space for the button panel below it.
        szuresPanel.setBounds(10, 30, 770, 390);

        foPanel.add(adatPanel, BorderLayout.CENTER);

        // The preferred height reserves a 50-pixel strip for the buttons in the SOUTH slot of
        // foPanel's BorderLayout.
        buttonPanel.setPreferredSize(new Dimension(770, 50));
        keresestInditButton.setMnemonic('i');
        keresestInditButton.setText("Keres\u00e9st ind\u00edt");
        keresestInditButton.setPreferredSize(new Dimension(140, 25));
        // Both listened buttons route to this frame's actionPerformed, which tells them apart by
        // action command.
        keresestInditButton.addActionListener(this);

        buttonPanel.add(keresestInditButton);

        mezoketTorolButton.setMnemonic('t');
        mezoketTorolButton.setText("Mez\u0151ket t\u00f6r\u00f6l");
        mezoketTorolButton.setPreferredSize(new Dimension(140, 25));
        mezoketTorolButton.addActionListener(this);

        buttonPanel.add(mezoketTorolButton);

        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        // Centers an 800x600 frame on the screen. For example, on a 1920x1080 screen x =
        // (1920-800)/2 = 560 and y = (1080-600)/2 = 240.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }//GEN-END:initComponents

    private void afterInitComponents() {
	// Passes the frame name set in initComponents to the status bar.
	statusBarPanel.setFrame(this.getName());
    }

    /**
     * Dispatches by comparing the event's action command with each listened button's current
     * action command; a command matching neither is ignored.
     */
    public void actionPerformed(ActionEvent e)
    {
	String ac = e.getActionCommand();	
	if (mezoketTorolButton.getActionCommand().equals(ac)){
	    clickMezoketTorol();
	} else if (keresestInditButton.getActionCommand().equals(ac)){
	    clickKeresestIndit();
	}
    }

    /**** Mezőket töröl
    *********************************************************************************************/
    private void clickMezoketTorol()
    {
	// Returns every filter to the state in which its helper adds no condition: empty text and date
	// panels, and combos back to index 0.
	karbantartasDatumDatePanel.clear();
	bmKapcsolatTextField.setText("");
	szulVeznevTextField.setText("");
	szulUtonev1TextField.setText("");
	szulUtonev2TextField.setText("");
	szulDatumtolDatePanel.clear();
	szulDatumigDatePanel.clear();
	szulHelyTextField.setText("");
	nemeComboBox.setSelectedIndex(0);
	anyjaVeznevTextField.setText("");
	anyjaUtonev1TextField.setText("");
	anyjaUtonev2TextField.setText("");
	viseltVeznevTextField.setText("");
	viseltUtonev1TextField.setText("");
	viseltUtonev2TextField.setText("");
	lakovaltJelzesComboBox.setSelectedIndex(0);
	tartvaltJelzesComboBox.setSelectedIndex(0);
	szemvaltJelzesComboBox.setSelectedIndex(0);
    }

    /**** Keresést indít
    *********************************************************************************************/
    private void clickKeresestIndit()
    {
	// Validation runs before the clause is built, so no child frame is opened while a date entry
	// is invalid or the range is reversed.
	if (!validFrame()) { return; }
	String whereSqlBmkSzemelyek = whereOsszeallitasa();
	// An empty clause means no field contributed a condition; an unfiltered search is refused with
	// an error message.
	if (whereSqlBmkSzemelyek.length() == 0) { 
	    JdvMessage.errorMsg(this, "Legalább 1 keresési feltétel megadása kötelező!"); 
	    return; 
	}
	
	// ablak létrehozás, adatok beállítása, megjelenítés, keresésindítás
	OP03_2 op03_2 = (OP03_2)createChildFrame("pelrerio.ta2.monitorozas.client.OP03_2");
	op03_2.setWhereSqlBmkSzemelyek(whereSqlBmkSzemelyek);
	op03_2.setVisible(true);
	op03_2.clickKeresestIndit();
    }

    /**** Ellenőrzés
    *********************************************************************************************/
    private boolean validFrame()
    {
	// karbantartás dátuma megadva de nem érvényes
	if (!karbantartasDatumDatePanel.isEmpty() && !karbantartasDatumDatePanel.isValidDatum()) {
	    JdvMessage.errorMsg(this, 100, "  KEKKH karbantartás dátuma");
	    karbantartasDatumDatePanel.requestFocustoFirstField();
	    return false;
	}
	// születési dátum ... -tól megadva de nem érvényes
	if (!szulDatumtolDatePanel.isEmpty() && !szulDatumtolDatePanel.isValidDatum()) {
	    JdvMessage.errorMsg(this, 100, "  Születési dátum ... -tól");
	    szulDatumtolDatePanel.requestFocustoFirstField();
	    return false;
	}
	// születési dátum ... -ig megadva de nem érvényes
	if (!szulDatumigDatePanel.isEmpty() && !szulDatumigDatePanel.isValidDatum()) {
	    JdvMessage.errorMsg(this, 100, "  Születési dátum ... -ig");
	    szulDatumigDatePanel.requestFocustoFirstField();
	    return false;
	}
	// születési dátum ... -ig < születési dátum ... -tól
	if (!szulDatumtolDatePanel.isEmpty() && !szulDatumigDatePanel.isEmpty()) {
	    if (szulDatumigDatePanel.compareTo(szulDatumtolDatePanel) < 0) {
		JdvMessage.errorMsg(this, 1102);
		szulDatumigDatePanel.requestFocustoFirstField();
		return false;
	    }
	}
	// Reaching this line means every entered date is valid and any two-sided birth-date range is
	// in order.
	return true;
    }

    /**** Where feltétel összeállítása
    *********************************************************************************************/
    private String whereOsszeallitasa()
    {
	// The buffer's length is the only state the helpers share: it decides whether " where " or "
	// and " comes first. Conditions appear in the order of these calls. For example, with only
	// UTONEV1 = ANNA and the second sex option chosen, the result is " where UTONEV1='ANNA' and
	// NEME='F'".
	StringBuffer sb = new StringBuffer();
	setWhereDatum(sb, "KARBANTARTAS_DATUM", karbantartasDatumDatePanel);
	setWhereNumber(sb, "BM_KAPCSOLAT", bmKapcsolatTextField);
	setWhereString(sb, "VEZETEKNEV", szulVeznevTextField);
	setWhereString(sb, "UTONEV1", szulUtonev1TextField);
	setWhereString(sb, "UTONEV2", szulUtonev2TextField);
	setWhereSzulDatum(sb, "SZULETES_DATUM");
	setWhereString(sb, "SZULETESI_HELYE", szulHelyTextField);
	setWhereNeme(sb, "NEME");
	setWhereString(sb, "ANYJA_VEZETEKNEVE", anyjaVeznevTextField);
	setWhereString(sb, "ANYJA_UTONEVE1", anyjaUtonev1TextField);
	setWhereString(sb, "ANYJA_UTONEVE2", anyjaUtonev2TextField);
	setWhereString(sb, "VISELT_VEZETEKNEV", viseltVeznevTextField);
	setWhereString(sb, "VISELT_UTONEV1", viseltUtonev1TextField);
	setWhereString(sb, "VISELT_UTONEV2", viseltUtonev2TextField);
	setWhereValtozasJelzes(sb, "LAKOVALT_JELZES", lakovaltJelzesComboBox);
	setWhereValtozasJelzes(sb, "TARTVALT_JELZES", tartvaltJelzesComboBox);
	setWhereValtozasJelzes(sb, "SZEMVALT_JELZES", szemvaltJelzesComboBox);
	return sb.toString();
    }

    /**
     * Appends an exact-equality condition on a quoted string. A null text is treated as empty, and
     * text that is blank after trimming adds nothing.
     */
    private void setWhereString(StringBuffer sb, String fieldName, JdvTextField tf)
    {
	String str = tf.getText();
	if (str == null) { str = ""; }
	str = str.trim();
	if (str.length() == 0) { return; }
	// Doubling each apostrophe keeps the value a single SQL string literal: O'BRIEN is written as
	// 'O''BRIEN'.
	str = str.replaceAll("'", "''");
	sb.append(((sb.length() == 0) ? " where " : " and "));
	sb.append(fieldName + "='" + str + "'");
    }

    /**
     * Same null, trim and blank handling as setWhereString, but the value is appended unquoted.
     */
    private void setWhereNumber(StringBuffer sb, String fieldName, JdvTextField tf)
    {
	String str = tf.getText();
	if (str == null) { str = ""; }
	str = str.trim();
	if (str.length() == 0) { return; }
	sb.append(((sb.length() == 0) ? " where " : " and "));
	sb.append(fieldName + "=" + str);
    }

    /**
     * The panel's date string is parsed with the 'YYYY.MM.DD' mask, so getDateStr must return that
     * pattern; the condition is exact equality on the column.
     */
    private void setWhereDatum(StringBuffer sb, String fieldName, JdvDatePanel dp)
    {
	if (dp.isEmpty()) { return; }
	sb.append(((sb.length() == 0) ? " where " : " and "));
	sb.append(fieldName + "=to_date('" + dp.getDateStr() + "','YYYY.MM.DD')");
    }

    /**
     * Reads both birth-date panels directly instead of taking them as parameters. It calls
     * length() on both strings, so getDateStr is expected to return an empty string, not null, for
     * an empty panel.
     */
    private void setWhereSzulDatum(StringBuffer sb, String fieldName)
    {
	String d1 = szulDatumtolDatePanel.getDateStr();
	String d2 = szulDatumigDatePanel.getDateStr();
	if (d1.length() == 0 && d2.length() == 0) { return; }
	sb.append(((sb.length() == 0) ? " where " : " and "));
	// Both ends filled gives an inclusive between. One end gives an open-ended >= or <=. For
	// example, only "-ig" 1990.12.31 yields SZULETES_DATUM<=to_date('1990.12.31','YYYY.MM.DD').
	if (d1.length() > 0 && d2.length() > 0) {
	    sb.append(fieldName);
	    sb.append(" between to_date('"+d1+"','YYYY.MM.DD')");
	    sb.append(" and to_date('"+d2+"','YYYY.MM.DD')");
	} else if (d1.length() > 0) {
	    sb.append(fieldName + ">=to_date('"+d1+"','YYYY.MM.DD')");
	} else if (d2.length() > 0) {
	    sb.append(fieldName + "<=to_date('"+d2+"','YYYY.MM.DD')");
	}
    }

    private void setWhereNeme(StringBuffer sb, String fieldName)
    {
	int idx = nemeComboBox.getSelectedIndex();
	// An index below 1 covers both the first item and no selection (-1); neither adds a condition.
	if (idx < 1) { return; }
	String str;
	if (idx == 1) {
	    str = "F";
	} else {
	    str = "N";
	}
	sb.append(((sb.length() == 0) ? " where " : " and "));
	sb.append(fieldName + "='" + str + "'");
    }

    /**
     * Index 1 asks for rows flagged '1', and any higher index asks for rows flagged '0'.
     */
    private void setWhereValtozasJelzes(StringBuffer sb, String fieldName, JdvComboBox cb)
    {
	int idx = cb.getSelectedIndex();
	if (idx < 1) { return; }
	String str;
	if (idx == 1) {
	    str = "1";
	} else {
	    str = "0";
	}
	sb.append(((sb.length() == 0) ? " where " : " and "));
	// nvl treats a null flag column as '0', so rows with no flag value are matched by the second
	// option (index 2) and not by the first (index 1).
	sb.append("nvl("+fieldName + ",'0')='" + str + "'");
    }
}
