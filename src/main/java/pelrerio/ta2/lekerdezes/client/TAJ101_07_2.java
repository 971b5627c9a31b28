/*
 * Shows a modal confirmation dialog where the user types four name values again, and accepts only
 * if every entry matches the value supplied by the parent frame. The Kereses button handler reads
 * the parent through SzemelyTalalatiListaInterface and compares the fields one by one. When all
 * four agree, it records a result of 1 and closes the dialog. The caller reads that result through
 * getModalResult after the modal dialog returns, and any other way of closing leaves it at 0.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;

import java.awt.Frame;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_07_2 extends JdvDialog {
    private static final Category log = Category.getInstance(TAJ101_07_2.class);
    /**
     * Starts at 0 and stays there until a confirmation with all four fields matching. Only the
     * success branch of the Kereses handler sets it to 1, and nothing resets it afterwards.
     */
    private int modalResult = 0;
    private JdvPanel jdvPanel1;
    private JdvTextField szuletesiVezeteknevTextField;
    private JdvTextField anyjaVezeteknevTextField;
    private JdvButtonVissza jdvButtonVissza;
    private JdvButton jdvButtonKereses;
    private JdvPanel panel2;
    private JdvTextField anyjaUtonev1TextField;
    private JdvLabel jdvLabel8;
    private JdvTextField szuletesiUtonev1TextField;
    private JdvLabel jdvLabel7;
    private JdvButtonHelp jdvButtonHelp;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel1;

    /** Creates new form TAJ101_07_2 */
    public TAJ101_07_2() {
        // Owner is a newly created Frame and the dialog is modal.
        this(new Frame(),true);
    }
    
   /**
    * Creates new form TAJ101_07_2
    */
    public TAJ101_07_2(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        
        // Must run before setTopic, because jdvButtonHelp is only created inside initComponents;
        // reversing the two calls would dereference a null field.
        initComponents();
        jdvButtonHelp.setTopic("TAJ101_07");
        
    }
    
    private void initComponents() { //GEN-BEGIN:initComponents
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        szuletesiVezeteknevTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel4 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        szuletesiUtonev1TextField = new JdvTextField();
        anyjaVezeteknevTextField = new JdvTextField();
        anyjaUtonev1TextField = new JdvTextField();

        setTitle("Megerősítés - Személy keresés születési név és anyja neve szerint");
        setName("__NAME__");

        // With a null layout, no layout manager sizes the children of panel2, so each one needs
        // its own setBounds call or it gets no visible area.
        panel2.setLayout(null);

        panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));

        panel2.setPreferredSize(new java.awt.Dimension(600, 450));

        jdvLabel1.setText("Megerősítésül kérem, ismételje meg a személyi adatokat!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(70, 50, 396, 17);

        jdvLabel2.setText("* Születési vezetéknév");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 100, 140, 20);

        // The two surname fields accept up to 50 characters and the two given-name fields up to
        // 25; all four are set to alphabet-only and upper case.
        szuletesiVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
        szuletesiVezeteknevTextField.setOnlyAlphabet(true);
        szuletesiVezeteknevTextField.setMaxNrOfChars(50);
        szuletesiVezeteknevTextField.setUpperCase(true);
        szuletesiVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
        panel2.add(szuletesiVezeteknevTextField);
        szuletesiVezeteknevTextField.setBounds(40, 127, 170, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
        // Only Kereses gets a listener here; the Vissza and Help buttons are added without one in
        // this class.
        jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(30, 310, 480, 30);

        jdvLabel4.setText("* Születési utónév1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(320, 100, 120, 20);

        jdvLabel7.setText("* Anyja vezetékneve");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 228, 127, 20);

        jdvLabel8.setText("* Anyja utóneve1");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(320, 228, 107, 20);

        szuletesiUtonev1TextField.setOnlyAlphabet(true);
        szuletesiUtonev1TextField.setMaxNrOfChars(25);
        szuletesiUtonev1TextField.setUpperCase(true);
        panel2.add(szuletesiUtonev1TextField);
        szuletesiUtonev1TextField.setBounds(320, 127, 170, 24);

        anyjaVezeteknevTextField.setOnlyAlphabet(true);
        anyjaVezeteknevTextField.setMaxNrOfChars(50);
        anyjaVezeteknevTextField.setUpperCase(true);
        panel2.add(anyjaVezeteknevTextField);
        anyjaVezeteknevTextField.setBounds(40, 255, 170, 24);

        anyjaUtonev1TextField.setOnlyAlphabet(true);
        anyjaUtonev1TextField.setMaxNrOfChars(25);
        anyjaUtonev1TextField.setUpperCase(true);
        panel2.add(anyjaUtonev1TextField);
        anyjaUtonev1TextField.setBounds(320, 255, 170, 24);

        getContentPane().add(panel2, java.awt.BorderLayout.CENTER);

        // pack first computes a preferred size, then setSize replaces it with a fixed 533x377. The
        // location centres that fixed size; for example, on a 1024x768 screen the dialog lands at
        // (245, 195).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(533, 377));
        setLocation((screenSize.width-533)/2,(screenSize.height-377)/2);
    }//GEN-END:initComponents
    
    private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
        // If the parent frame does not implement SzemelyTalalatiListaInterface, the click does
        // nothing: no message appears, the result does not change and the dialog stays open.
        if (this.getParentFrame() instanceof pelrerio.ta2.lekerdezes.client.SzemelyTalalatiListaInterface) {
            SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)this.getParentFrame();
            // The checks run in field order and stop at the first mismatch. That field's label is
            // shown with message 1045 and focus moves to it for correction. Comparison is exact
            // String.equals, so case, spacing and accents must all match the parent's value.
            if (!szuletesiVezeteknevTextField.getText().equals(sz.getSzuletesiVezeteknev())) {
                JdvMessage.errorMsg(this,1045,"Születési vezetéknév");
                szuletesiVezeteknevTextField.requestFocus();
            } else if (!szuletesiUtonev1TextField.getText().equals(sz.getSzuletesiUtonev1())) {
                JdvMessage.errorMsg(this,1045,"Születési utónév1");
                szuletesiUtonev1TextField.requestFocus();
            } else if (!anyjaVezeteknevTextField.getText().equals(sz.getAnyjaVezeteknev())) {
                JdvMessage.errorMsg(this,1045,"Anyja vezetékneve");
                anyjaVezeteknevTextField.requestFocus();
            } else if (!anyjaUtonev1TextField.getText().equals(sz.getAnyjaUtonev1())) {
                JdvMessage.errorMsg(this,1045,"Anyja utóneve1");
                anyjaUtonev1TextField.requestFocus();
            } else {
                // Reached only when all four entries equal the parent's values. The result is set
                // before closing so that the caller sees 1 as soon as the modal call returns.
                modalResult = 1;
                this.closeDialog();
            }
        }
    }//GEN-LAST:event_jdvButtonKeresesActionPerformed
    
    /**
     * Returns an int indicating how the dialog was closed.
     * 
     * A <code>TAJ101_07_2</code> panel kilépésének módjáról ad visszatérési érték alapján
     * felvilágostást.
     *
     * @return int 1=OK ELSE CANCEL
     *
     */
    public int getModalResult() {
        // Returns 1 when confirmed and 0 for any other way of closing.
        return modalResult;
    }
    
}
