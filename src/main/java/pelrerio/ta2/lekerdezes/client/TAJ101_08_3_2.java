/*
 * A modal dialog that asks the user to type the husband's surname, the own (birth) surname, the
 * own first given name and the birth date a second time, and checks them against the values in the
 * parent frame. When Keresés is pressed, it reads the parent through SzemelyTalalatiListaInterface
 * and compares the fields one by one in a fixed order. At the first mismatch it shows message 1045
 * with that field's label and moves the focus there. Only when all four match does it set
 * modalResult to 1 and close. The caller reads getModalResult after the modal setVisible call
 * returns.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvDate;

import java.awt.Frame;

/**
 * A formon a felhasználó a TAJ101_08_3 form szemely tábla viselt vezetéknév,
 * viselt utónév1, születési dátum mezőit duplán bevitel segítségével ellenőrizi.
 *
 */
public class TAJ101_08_3_2 extends pelrerio.jdvt.gui.JdvDialog {

    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(TAJ101_08_3_2.class);
    /**
     * Starts at 0 and is changed only on a full match. TAJ101_08_3 runs its search only when this
     * reads 1, so closing the dialog any other way leaves the search unrun.
     */
    private int modalResult = 0;

    /**
     * Creates new form TAJ101_08_3_2
     */
    public TAJ101_08_3_2() {
        // The no-argument form creates a new Frame as the owner and always makes the dialog modal.
        this(new Frame(), true);
    }

    /**
     * Creates new TAJ101_08_3_2
     * @param owner a szülő frame
     * @param modal modális-e a dialógus
     */
    public TAJ101_08_3_2(Frame owner, boolean modal) {
        super(owner, modal);
        initComponents();
        // The help topic is the parent form's topic, so both windows open the same help page.
        jdvButtonHelp.setTopic("TAJ101_08_3");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        panel2 = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        ferjVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
        jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        jdvButtonKereses = new pelrerio.jdvt.gui.JdvButton();
        jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
        sajatVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
        sajatUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
        szuletesiDate = new pelrerio.jdvt.gui.JdvDatePanel();
        jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();

        setTitle("Megerősítés - Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");
        // With a null layout, every component is placed only by its own setBounds call below.
        panel2.setLayout(null);

        panel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel2.setPreferredSize(new java.awt.Dimension(600, 450));
        jdvLabel1.setText("Megerősítésül kérem, ismételje meg a jellemző adatokat!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 420, 17);

        jdvLabel2.setText("* Férj vezetékneve");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 110, 117, 20);

        ferjVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
        // These input limits match those of the same field on TAJ101_08_3. Because the matching
        // test uses case-sensitive String.equals, forcing both sides to upper case lets a re-typed
        // name compare equal to the first entry.
        ferjVezeteknevTextField.setOnlyAlphabet(true);
        ferjVezeteknevTextField.setMaxNrOfChars(50);
        ferjVezeteknevTextField.setUpperCase(true);
        ferjVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
        panel2.add(ferjVezeteknevTextField);
        ferjVezeteknevTextField.setBounds(40, 137, 220, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
        jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(140, 280, 480, 30);

        jdvLabel4.setText("* Saját (születési) vezetéknév");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(300, 110, 200, 20);

        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 208, 116, 20);

        jdvLabel8.setText("* Saját utónév1");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(550, 110, 96, 20);

        sajatVezeteknevTextField.setOnlyAlphabet(true);
        sajatVezeteknevTextField.setMaxNrOfChars(50);
        sajatVezeteknevTextField.setUpperCase(true);
        panel2.add(sajatVezeteknevTextField);
        sajatVezeteknevTextField.setBounds(300, 137, 220, 24);

        sajatUtonev1TextField.setOnlyAlphabet(true);
        sajatUtonev1TextField.setMaxNrOfChars(25);
        sajatUtonev1TextField.setUpperCase(true);
        panel2.add(sajatUtonev1TextField);
        sajatUtonev1TextField.setBounds(550, 137, 170, 24);

        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 235, 87, 26);

        jdvLabel3.setText("né");
        panel2.add(jdvLabel3);
        jdvLabel3.setBounds(260, 139, 16, 20);

        getContentPane().add(panel2, java.awt.BorderLayout.CENTER);

        // pack() runs first, then a fixed 760x350 size replaces the packed size. The window is
        // then centred: on a 1280x1024 screen it is placed at (260, 337).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(760, 350));
        setLocation((screenSize.width-760)/2, (screenSize.height-350)/2);
    }//GEN-END:initComponents

    private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
    // If the parent frame does not implement the interface, the button does nothing: no message is
    // shown and modalResult stays 0.
    if (getParentFrame() instanceof SzemelyTalalatiListaInterface)
    {
        SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)getParentFrame();
        // The checks form an else-if chain, so only the first mismatching field is reported on
        // each press.
        if (!ferjVezeteknevTextField.getText().equals(sz.getViseltVezeteknev()))
        {
            JdvMessage.errorMsg(this, 1045, "Férj vezetékneve");
            ferjVezeteknevTextField.requestFocus();
        }
        else if (!sajatVezeteknevTextField.getText().equals(sz.getViseltUtonev1()))
        {
            JdvMessage.errorMsg(this, 1045, "Saját (születési) vezetéknév");
            sajatVezeteknevTextField.requestFocus();
        }
        else if (!sajatUtonev1TextField.getText().equals(sz.getViseltUtonev2()))
        {
            JdvMessage.errorMsg(this, 1045, "Saját utónév1");
            sajatUtonev1TextField.requestFocus();
        }
        else if (szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum()
            || szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) != 0)
        {
            JdvMessage.errorMsg(this, 1045, "Születési dátum");
            szuletesiDate.requestFocustoFirstField();
        }
        else
        {
            // The result is set before the dialog closes, so the caller already sees 1 when its
            // blocking setVisible call returns.
            modalResult = 1;
            closeDialog();
        }
    }
    }//GEN-LAST:event_jdvButtonKeresesActionPerformed

    /**
     * Returns 1 after a confirmed match, and 0 otherwise.
     */
    public int getModalResult()
    {
        return modalResult;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvPanel panel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvTextField ferjVezeteknevTextField;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    private pelrerio.jdvt.gui.JdvButton jdvButtonKereses;
    private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza;
    private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel8;
    private pelrerio.jdvt.gui.JdvTextField sajatVezeteknevTextField;
    private pelrerio.jdvt.gui.JdvTextField sajatUtonev1TextField;
    private pelrerio.jdvt.gui.JdvDatePanel szuletesiDate;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    // End of variables declaration//GEN-END:variables
}
