/*
 * Asks the user to retype a person's birth surname, first given name and birth date in a modal
 * dialog, then checks them against the values held by the parent frame. The parent must implement
 * SzemelyTalalatiListaInterface. The search button compares each field with the matching getter in
 * a fixed order and stops at the first mismatch, which shows an error and moves focus to that
 * field. Only when all three match is modalResult set to 1 and the dialog closed, so a caller
 * reads getModalResult afterwards to learn whether the entry was confirmed.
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

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_05_2 extends JdvDialog {
    
    //Logger
    private static final Category log = Category.getInstance(TAJ101_05_2.class);

    //Modalis eredmeny
    private int modalResult = 0;
    
    //Components
    private JdvPanel jdvPanel1;
    private JdvDatePanel szuletesiDate;
    private JdvTextField szuletesiVezeteknevTextField;
    private JdvButtonVissza jdvButtonVissza;
    private JdvButton jdvButtonKereses;
    private JdvPanel panel2;
    private JdvTextField szuletesiUtonev1TextField;

    private JdvButtonHelp jdvButtonHelp;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel1;
    
    /**
     * Uses a new, unowned Frame as parent and opens the dialog modal.
     */
    public TAJ101_05_2() {
        this(new Frame(), true); 
    } 
    
    public TAJ101_05_2(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The help button only exists once initComponents has run, so the topic must be set after
        // it.
        jdvButtonHelp.setTopic("TAJ101_05");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        szuletesiVezeteknevTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel4 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        szuletesiUtonev1TextField = new JdvTextField();
        szuletesiDate = new JdvDatePanel();

        setTitle("Megerősítés - Személy keresés születési név és születési dátum szerint");
        setName("__NAME__");
        // With a null layout every child is placed by the setBounds calls below; the preferred
        // size only feeds pack().
        panel2.setLayout(null);

        panel2.setBorder( new BevelBorder(BevelBorder.LOWERED) );

        panel2.setPreferredSize(new Dimension(600, 450));
        jdvLabel1.setText("Megerősítésül kérem, ismételje meg a személyi adatokat!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(70, 50, 396, 17);

        jdvLabel2.setText("* Születési vezetéknév");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 100, 140, 20);

        szuletesiVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
        // The surname is limited to letters, forced to upper case and capped at 50 characters,
        // while the check in the search handler compares it exactly with the parent's value.
        szuletesiVezeteknevTextField.setOnlyAlphabet(true);
        szuletesiVezeteknevTextField.setMaxNrOfChars(50);
            szuletesiVezeteknevTextField.setUpperCase(true);
            szuletesiVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
            panel2.add(szuletesiVezeteknevTextField);
        szuletesiVezeteknevTextField.setBounds(40, 127, 170, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
        // The search button, with mnemonic R, runs the confirmation check.
        jdvButtonKereses.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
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

        jdvLabel6.setText("* Születési dátum");
        panel2.add(jdvLabel6);
        jdvLabel6.setBounds(40, 166, 240, 20);

        szuletesiUtonev1TextField.setOnlyAlphabet(true);
        // The given-name field is capped at 25 characters, half the surname's limit.
        szuletesiUtonev1TextField.setMaxNrOfChars(25);
        szuletesiUtonev1TextField.setUpperCase(true);
        panel2.add(szuletesiUtonev1TextField);
        szuletesiUtonev1TextField.setBounds(320, 127, 170, 24);

        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 193, 87, 26);

        getContentPane().add(panel2, BorderLayout.CENTER);
        pack();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // pack() sizes the window from panel2's preferred size, but the fixed 533x377 size set
        // here overrides it. The centring uses the same constants, so change both together; on a
        // 1920x1080 screen the location is ((1920-533)/2, (1080-377)/2) = (693, 351).
        setSize(new Dimension(533, 377));
        setLocation((screenSize.width - 533) / 2, (screenSize.height - 377) / 2);
    }

    private void jdvButtonKeresesActionPerformed(ActionEvent evt) {
        // When the parent frame does not implement the interface, the click does nothing: no
        // message is shown and modalResult stays 0.
        if(getParentFrame() instanceof SzemelyTalalatiListaInterface){
            SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface) getParentFrame();
            //Nevek ellenorzese
            if(!szuletesiVezeteknevTextField.getText().equals(sz.getSzuletesiVezeteknev())){
                // Strings are compared with equals, so any difference in spacing or case counts as
                // a mismatch.
                JdvMessage.errorMsg(this, 1045, "Születési vezetéknév");
                szuletesiVezeteknevTextField.requestFocus();
            }else if(!szuletesiUtonev1TextField.getText().equals(sz.getSzuletesiUtonev1())){
                JdvMessage.errorMsg(this, 1045, "Születési utónév1");
                szuletesiUtonev1TextField.requestFocus();
            }else if(szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum() // Ha a datum ures vagy rossz, vagy nem egyezik a szuletesidatumokkal
                    || szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) != 0){
                JdvMessage.errorMsg(this, 1045, "Születési dátum");
                // Focus goes to the first sub-field of the date panel.
                szuletesiDate.requestFocustoFirstField();
            }else{
                // Tehat ha igen, akkor true
                modalResult = 1;
                // modalResult is set before closing, so it is already 1 when the caller regains
                // control.
                closeDialog();
            }
        }
    }
    /**
     * Returns 1 only after the search handler found all three values matching; otherwise it keeps
     * its initial 0, however the dialog was closed.
     */
    public int getModalResult() {
        return modalResult;
    }
}
