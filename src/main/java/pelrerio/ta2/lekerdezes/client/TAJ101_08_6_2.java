/*
 * A modal Swing dialog asks the user to re-enter a person's married (husband's) surname and given
 * names, own surname and given names, and birth date. It then compares each entry with the values
 * the parent frame exposes through SzemelyTalalatiListaInterface. The constructors build a fixed,
 * absolutely positioned form in initComponents and set the help topic. The search button checks
 * the fields in a fixed order and stops at the first mismatch, showing message 1045 with that
 * field's name and focusing it. Only when every check passes is modalResult set to 1 and the
 * dialog closed, so callers read getModalResult afterwards to learn whether the person was
 * confirmed.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;

import java.awt.Frame;

import org.apache.log4j.Category;

/**
 * Dialog feladata annak megerősítése, hogy a megadott személy
 * viselt neve, saját neve és születési dátuma egyezik a találati
 * listában kiválasztott személyével.
 */
public class TAJ101_08_6_2 extends JdvDialog {

    private static final Category log = Category.getInstance(TAJ101_08_6_2.class);

    /**
     * Starts at 0 and becomes 1 only in the search handler's success branch; nothing shown resets
     * it, so a reused instance keeps 1 once confirmed.
     */
    private int modalResult = 0;

    /** Creates new form TAJ101_08_6_2 */
    public TAJ101_08_6_2() {
        // Delegates with a new plain java.awt.Frame as owner and modal set to true; a plain Frame
        // does not implement SzemelyTalalatiListaInterface.
        this(new Frame(), true);
    }

    /** Creates new form TAJ101_08_6_2 */
    public TAJ101_08_6_2(Frame parent, boolean modal) {

        super(parent, modal);

        // Must run before setTopic below, because jdvButtonHelp is only created inside
        // initComponents and would still be null otherwise.
        initComponents();

        jdvButtonHelp.setTopic("TAJ101_08_6");

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        ferjVezeteknevTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        ferjUtonev1TextField = new JdvTextField();
        ferjUtonev2TextField = new JdvTextField();
        sajatVezeteknevTextField = new JdvTextField();
        sajatUtonev1TextField = new JdvTextField();
        sajatUtonev2TextField = new JdvTextField();
        szuletesiDate = new JdvDatePanel();
        jdvLabel3 = new JdvLabel();
        jdvLabel9 = new JdvLabel();

        setTitle("Megerősítés - Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");
        // With a null layout every child is placed solely by its setBounds call, so the preferred
        // and minimum sizes set on children do not change where or how large they appear.
        panel2.setLayout(null);

        panel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel2.setPreferredSize(new java.awt.Dimension(600, 450));
        jdvLabel1.setText("Megerősítésül kérem, adja meg a jellemző adatokat!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 420, 20);

        jdvLabel2.setText("* Férj vezetéknéve");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 140, 117, 20);

        ferjVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
        // Letters only, at most 50 characters, forced to upper case; upper-casing matters because
        // the search handler compares the text with the parent's stored value using case-sensitive
        // String.equals.
        ferjVezeteknevTextField.setOnlyAlphabet(true);
        ferjVezeteknevTextField.setMaxNrOfChars(50);
        ferjVezeteknevTextField.setUpperCase(true);
        ferjVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
        panel2.add(ferjVezeteknevTextField);
        ferjVezeteknevTextField.setBounds(40, 167, 220, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
        // The anonymous listener only forwards the event to jdvButtonKeresesActionPerformed, where
        // all validation happens.
        jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(140, 340, 480, 30);

        jdvLabel4.setText("* Férj utóneve1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(320, 140, 97, 20);

        jdvLabel5.setText("* Előző házas vezeték neve");
        panel2.add(jdvLabel5);
        jdvLabel5.setBounds(40, 206, 230, 20);

        jdvLabel6.setText("Saját utónév1");
        panel2.add(jdvLabel6);
        jdvLabel6.setBounds(320, 206, 160, 20);

        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 268, 116, 20);

        jdvLabel8.setText("Férj utóneve2");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(550, 140, 88, 20);

        ferjUtonev1TextField.setOnlyAlphabet(true);
        ferjUtonev1TextField.setMaxNrOfChars(25);
        ferjUtonev1TextField.setUpperCase(true);
        panel2.add(ferjUtonev1TextField);
        ferjUtonev1TextField.setBounds(320, 167, 170, 24);

        ferjUtonev2TextField.setOnlyAlphabet(true);
        ferjUtonev2TextField.setMaxNrOfChars(25);
        ferjUtonev2TextField.setUpperCase(true);
        panel2.add(ferjUtonev2TextField);
        ferjUtonev2TextField.setBounds(550, 167, 170, 24);

        sajatVezeteknevTextField.setOnlyAlphabet(true);
        sajatVezeteknevTextField.setMaxNrOfChars(50);
        sajatVezeteknevTextField.setUpperCase(true);
        panel2.add(sajatVezeteknevTextField);
        sajatVezeteknevTextField.setBounds(40, 233, 220, 24);

        sajatUtonev1TextField.setOnlyAlphabet(true);
        sajatUtonev1TextField.setMaxNrOfChars(25);
        sajatUtonev1TextField.setUpperCase(true);
        panel2.add(sajatUtonev1TextField);
        sajatUtonev1TextField.setBounds(320, 233, 170, 24);

        sajatUtonev2TextField.setOnlyAlphabet(true);
        sajatUtonev2TextField.setMaxNrOfChars(25);
        sajatUtonev2TextField.setUpperCase(true);
        panel2.add(sajatUtonev2TextField);
        sajatUtonev2TextField.setBounds(550, 235, 170, 24);

        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 295, 87, 26);

        // The short label sits just right of the husband's second given-name field, at x 720, past
        // that field's right edge of 550 + 170.
        jdvLabel3.setText("né");
        panel2.add(jdvLabel3);
        jdvLabel3.setBounds(720, 169, 16, 20);

        jdvLabel9.setText("Saját utónév2");
        panel2.add(jdvLabel9);
        jdvLabel9.setBounds(550, 205, 170, 20);

        getContentPane().add(panel2, java.awt.BorderLayout.CENTER);

        // pack lays the window out first, then setSize overrides its size with a fixed 768 by 411
        // and centres it; for example, a 1920 by 1080 screen gives location ((1920 - 768) / 2,
        // (1080 - 411) / 2) = (576, 334) after integer division.
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(768, 411));
        setLocation((screenSize.width - 768) / 2, (screenSize.height - 411) / 2);
    }

/**
 * Runs only when the parent frame implements SzemelyTalalatiListaInterface; otherwise the click
 * does nothing, with no message, and the dialog stays open with modalResult still 0.
 */
private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {
    if (getParentFrame() instanceof SzemelyTalalatiListaInterface) {
        SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface) getParentFrame();

        // Each check is an exact, case-sensitive equals of the field text against the parent's
        // value; a null from the parent never matches, since equals(null) is false, and an
        // optional field left blank passes only if the stored value equals that field's text.
        if (!ferjVezeteknevTextField.getText().equals(sz.getViseltVezeteknev())) {
            JdvMessage.errorMsg(this, 1045, "Férj vezetéknéve");
            ferjVezeteknevTextField.requestFocus();
        }
        else if (!ferjUtonev1TextField.getText().equals(sz.getViseltUtonev1())) {
            JdvMessage.errorMsg(this, 1045, "Férj utóneve1");
            ferjUtonev1TextField.requestFocus();
        }
        else if (!ferjUtonev2TextField.getText().equals(sz.getViseltUtonev2())) {
            JdvMessage.errorMsg(this, 1045, "Férj utóneve2");
            ferjUtonev2TextField.requestFocus();
        }
        else if (!sajatVezeteknevTextField.getText().equals(sz.getSzuletesiVezeteknev())) {
            JdvMessage.errorMsg(this, 1045, "Saját vezetéknév");
            sajatVezeteknevTextField.requestFocus();
        }
        else if (!sajatUtonev1TextField.getText().equals(sz.getSzuletesiUtonev1())) {
            JdvMessage.errorMsg(this, 1045, "saját utónév");
            sajatUtonev1TextField.requestFocus();
        }
        else if (!sajatUtonev2TextField.getText().equals(sz.getSzuletesiUtonev2())) {
            JdvMessage.errorMsg(this, 1045, "saját utónév2");
            sajatUtonev2TextField.requestFocus();
        }
        else if (szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum()  || szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) != 0) {
            JdvMessage.errorMsg(this, 1045, "Születési dátum");
            szuletesiDate.requestFocustoFirstField();
        }
        else {
            // The result is stored before closing, so a caller blocked on the modal dialog sees 1
            // as soon as it returns.
            modalResult = 1;
            closeDialog();
        }
    }
}


    /**
     * Returns 1 after a successful confirmation and 0 in every other case, including when the
     * dialog is closed without passing all checks.
     */
    public int getModalResult() {
        return modalResult;
    }

    /**
     * The components are public and are assigned only in initComponents, so other classes can read
     * or adjust them once a constructor has finished.
     */
    public JdvPanel jdvPanel1;
    public JdvDatePanel szuletesiDate;
    public JdvTextField ferjUtonev1TextField;
    public JdvButtonVissza jdvButtonVissza;
    public JdvButton jdvButtonKereses;
    public JdvTextField ferjUtonev2TextField;
    public JdvPanel panel2;
    public JdvTextField sajatVezeteknevTextField;
    public JdvTextField ferjVezeteknevTextField;
    public JdvTextField sajatUtonev1TextField;
    public JdvLabel jdvLabel9;
    public JdvLabel jdvLabel8;
    public JdvTextField sajatUtonev2TextField;
    public JdvLabel jdvLabel7;
    public JdvButtonHelp jdvButtonHelp;
    public JdvLabel jdvLabel6;
    public JdvLabel jdvLabel5;
    public JdvLabel jdvLabel4;
    public JdvLabel jdvLabel3;
    public JdvLabel jdvLabel2;
    public JdvLabel jdvLabel1;
}
