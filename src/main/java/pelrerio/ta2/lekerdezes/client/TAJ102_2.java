/*
 * A modal confirmation dialog that asks the user to retype a person's birth names, birthplace,
 * birth date, mother's names and sex, then checks each entry against the values held by the parent
 * frame. initComponents builds a fixed-position form. The action button runs the checks in a set
 * order and stops at the first mismatch, showing an error and moving focus to that field. Only
 * when every value matches does it set modalResult to 1 and close the dialog, so callers read
 * getModalResult after the modal dialog returns to learn the outcome.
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
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

public class TAJ102_2 extends JdvDialog
{

    private static final Category log=Category.getInstance(TAJ102_2.class);

    /**
     * Stays 0 until a confirmation succeeds, then becomes 1. It is private and only the action
     * handler assigns it, so cancelling or closing the dialog any other way leaves it at 0.
     */
    private int modalResult=0;
    private JdvTextField anyjaUtonev1TextField;
    private JdvTextField anyjaVezeteknevTextField;
    private ButtonGroup buttonGroup1;
    private JdvRadioButton ferfiRadioButton;
    private JdvButtonHelp jdvButtonHelp;
    private JdvButton jdvButtonKereses;
    private JdvButtonVissza jdvButtonVissza;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvPanel jdvPanel1;
    private JdvRadioButton noRadioButton;
    private JdvPanel panel2;
    private JdvDatePanel szuletesiDate;
    private JdvTextField szuletesiUtonev1TextField;
    private JdvTextField szuletesiVezeteknevTextField;
    private JdvTextField szuletesihelyTextField;


    /** A TAJ102_2 objektum konstruktora */
    public TAJ102_2(){
        // Uses a freshly created Frame as the owner and makes the dialog modal.
        this(new Frame(), true);
    }

    /** A TAJ102_2 objektum konstruktora */
    public TAJ102_2(Frame parent, boolean modal){
        super(parent, modal);
        initComponents();
        // Must run after initComponents, because jdvButtonHelp is only created there and would
        // still be null before that call.
        jdvButtonHelp.setTopic("TAJ102");
    }

    /**
     * Creates every component first, then configures each one and adds it to panel2. Because
     * panel2 has no layout manager, each child gets its position and size from its own setBounds
     * call.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup1 = new ButtonGroup();
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        szuletesiVezeteknevTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        szuletesiUtonev1TextField = new JdvTextField();
        szuletesihelyTextField = new JdvTextField();
        szuletesiDate = new JdvDatePanel();
        anyjaVezeteknevTextField = new JdvTextField();
        anyjaUtonev1TextField = new JdvTextField();
        ferfiRadioButton = new JdvRadioButton();
        noRadioButton = new JdvRadioButton();

        setTitle("Megerősítés - Új személy beléptetése");
        setName("TAJ102_2");
        panel2.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));
        // With a null layout, the setBounds calls below fully decide where every label, field and
        // button appears.
        panel2.setLayout(null);

        jdvLabel1.setText("Megerősítésül kérem, ismételje meg a személyi adatokat!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(70, 50, 410, 19);

        jdvLabel2.setText("* Születési vezetéknév");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 100, 150, 19);

        // Surname fields accept up to 50 letters and convert input to upper case. The later checks
        // compare the text with exact String.equals, so the parent's stored values must use the
        // same letter case to match.
        szuletesiVezeteknevTextField.setMaxNrOfChars(50);
        szuletesiVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
        szuletesiVezeteknevTextField.setOnlyAlphabet(true);
        szuletesiVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
        szuletesiVezeteknevTextField.setUpperCase(true);
        panel2.add(szuletesiVezeteknevTextField);
        szuletesiVezeteknevTextField.setBounds(40, 127, 170, 24);

        jdvButtonKereses.setMnemonic('B');
        jdvButtonKereses.setText("Beléptetés");
        jdvButtonKereses.setPreferredSize(new Dimension(100, 25));
        // Routes clicks on the "Beléptetés" button to the validation handler below.
        jdvButtonKereses.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(30, 360, 480, 30);

        jdvLabel4.setText("* Születési utónév1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(320, 100, 130, 19);

        jdvLabel5.setText("* Születési hely");
        panel2.add(jdvLabel5);
        jdvLabel5.setBounds(40, 166, 230, 19);

        jdvLabel6.setText("* Születési dátum");
        panel2.add(jdvLabel6);
        jdvLabel6.setBounds(320, 166, 160, 19);

        jdvLabel7.setText("* Anyja vezetékneve");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 228, 140, 19);

        jdvLabel8.setText("* Anyja utóneve1");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(320, 228, 120, 19);

        // Given-name fields are limited to 25 characters and the birthplace field to 27, against
        // 50 for the surname fields.
        szuletesiUtonev1TextField.setMaxNrOfChars(25);
        szuletesiUtonev1TextField.setOnlyAlphabet(true);
        szuletesiUtonev1TextField.setUpperCase(true);
        panel2.add(szuletesiUtonev1TextField);
        szuletesiUtonev1TextField.setBounds(320, 127, 170, 25);

        szuletesihelyTextField.setMaxNrOfChars(27);
        szuletesihelyTextField.setOnlyAlphabet(true);
        szuletesihelyTextField.setUpperCase(true);
        panel2.add(szuletesihelyTextField);
        szuletesihelyTextField.setBounds(40, 193, 170, 25);

        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(320, 193, 90, 26);

        anyjaVezeteknevTextField.setMaxNrOfChars(50);
        anyjaVezeteknevTextField.setOnlyAlphabet(true);
        anyjaVezeteknevTextField.setUpperCase(true);
        panel2.add(anyjaVezeteknevTextField);
        anyjaVezeteknevTextField.setBounds(40, 255, 170, 25);

        anyjaUtonev1TextField.setMaxNrOfChars(25);
        anyjaUtonev1TextField.setOnlyAlphabet(true);
        anyjaUtonev1TextField.setUpperCase(true);
        panel2.add(anyjaUtonev1TextField);
        anyjaUtonev1TextField.setBounds(320, 255, 170, 25);

        // Putting both radio buttons in one ButtonGroup lets at most one be selected. Neither is
        // selected at start, so the handler sees no sex until the user picks one.
        buttonGroup1.add(ferfiRadioButton);
        ferfiRadioButton.setText("Férfi");
        ferfiRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        panel2.add(ferfiRadioButton);
        ferfiRadioButton.setBounds(60, 310, 80, 25);

        buttonGroup1.add(noRadioButton);
        noRadioButton.setText("Nő");
        noRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        panel2.add(noRadioButton);
        noRadioButton.setBounds(150, 310, 80, 27);

        getContentPane().add(panel2, BorderLayout.CENTER);

        // Centres the 542×466 dialog on the screen. For example, a 1920×1080 screen gives x =
        // (1920−542)/2 = 689 and y = (1080−466)/2 = 307.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-542)/2, (screenSize.height-466)/2, 542, 466);
    }//GEN-END:initComponents

    /**
     * Does nothing at all unless the parent frame implements SzemelyTalalatiListaInterface, which
     * supplies the expected values.
     */
    private void jdvButtonKeresesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
        if (getParentFrame() instanceof SzemelyTalalatiListaInterface){

            SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)getParentFrame();
            // nem kódja: "1" = férfi, "2" = nő
            String neme=null;

            // Turns the radio selection into the code the parent returns from getNeme. It stays
            // null when neither button is selected.
            if (ferfiRadioButton.isSelected())
                neme="1";
            else
                if (noRadioButton.isSelected())
                    neme="2";

            // The checks run in screen order: birth surname, birth given name, birthplace, birth
            // date, mother's names, then sex. Only the first mismatch is reported. If the parent
            // returns null for a name, equals yields false and that field is reported as wrong.
            if(!szuletesiVezeteknevTextField.getText().equals(sz.getSzuletesiVezeteknev())){
                // Shows message 1045 with the field's label as its parameter, and the focus call
                // puts the cursor back on the field that failed.
                JdvMessage.errorMsg(this, 1045,"Születési vezetéknév");
                szuletesiVezeteknevTextField.requestFocus();
            }
            else
                if(!szuletesiUtonev1TextField.getText().equals(sz.getSzuletesiUtonev1())){
                    JdvMessage.errorMsg(this, 1045,"Születési utónév1");
                    szuletesiUtonev1TextField.requestFocus();
                }
                else if(!szuletesihelyTextField.getText().equals(sz.getSzuletesiHely())){
                    JdvMessage.errorMsg(this, 1045,"Születési hely");
                    szuletesihelyTextField.requestFocus();
                }
                else if(szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum() ||
                        (szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) != 0) ){

                    JdvMessage.errorMsg(this, 1045,"Születési dátum");
                    // A date panel has more than one input, so focus goes to its first field
                    // rather than to the panel itself.
                    szuletesiDate.requestFocustoFirstField();
                }
                else if(!anyjaVezeteknevTextField.getText().equals(sz.getAnyjaVezeteknev())){
                    JdvMessage.errorMsg(this, 1045,"Anyja vezetékneve");
                    anyjaVezeteknevTextField.requestFocus();
                }
                else if(!anyjaUtonev1TextField.getText().equals(sz.getAnyjaUtonev1())){
                    JdvMessage.errorMsg(this, 1045,"Anyja utóneve1");
                    anyjaUtonev1TextField.requestFocus();
                }
                else if (neme == null)
                    JdvMessage.errorMsg(this, "A személy nemének a megadása kötelező!");

                else
                    if(!neme.equals(sz.getNeme()))
                        JdvMessage.errorMsg(this, 1045,"Neme");

                    else {
                        // The only place that reports success: it is reached only after all seven
                        // checks pass, and it is set before closeDialog so the caller sees 1 once
                        // the modal call returns.
                        modalResult=1;
                        closeDialog();
                    }
        }
    }//GEN-LAST:event_jdvButtonKeresesActionPerformed

    /**
     * Gives 1 after a successful confirmation in this dialog and 0 otherwise. Read it after the
     * modal dialog has closed.
     */
    public int getModalResult() {
        return modalResult;
    }


}
