/*
 * Confirmation dialog that has the user type the birth surname, birth given name 1 and birth place
 * again, then checks them against the values held by the parent frame. Clicking Keresés compares
 * the three fields in a fixed order and stops at the first mismatch. When all three match,
 * modalResult becomes 1 and the dialog closes, so the opener can read getModalResult after the
 * modal dialog returns to decide whether to go on. The Vissza and Help buttons get no listener in
 * this class.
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

import org.apache.log4j.Category;

/**
 * Megerősítő párbeszédablak: a bekért születési nevet és születési helyet
 * összeveti a szülő ablak (SzemelyTalalatiListaInterface) értékeivel.
 */
public class TAJ101_06_2 extends JdvDialog {
    private static final Category log = Category.getInstance(TAJ101_06_2.class);
    
    
    /**
     * Starts at 0 and is set to 1 only when all three fields match; nothing here resets it, so
     * once an instance has confirmed it keeps reporting 1.
     */
    private int modalResult = 0;
        
    /** Creates new form TAJ101_06_2 */
    public TAJ101_06_2() {
        // Delegates to the two-argument constructor with a newly created Frame as owner and modal
        // set to true.
        this(new Frame(),true);
    }
    
    /**
     * Creates new form TAJ101_06_2
     */
    public TAJ101_06_2(java.awt.Frame parent,boolean modal) {
        super(parent, modal);
        // initComponents must run first because it creates jdvButtonHelp; setting the help topic
        // before it would hit a null field.
        initComponents();
        jdvButtonHelp.setTopic("TAJ101_06");
        
    }
    
    /**
     * The panel uses a null layout, so every child is placed only by its own setBounds call. The
     * three input fields are limited to 50, 25 and 27 characters.
     */
    private void initComponents(){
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
        szuletesiUtonev1TextField = new JdvTextField();
        szuletesihelyTextField = new JdvTextField();
        
        setTitle("Megerősítés - Személy keresés születési név és születési hely szerint");
        setName("TAJ101_06_2");
        panel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel2.setPreferredSize(new java.awt.Dimension(600, 450));
        panel2.setLayout(null);
        
        jdvLabel1.setText("Megerősítésül kérem, ismételje meg a személyi adatokat!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(70, 50, 410, 19);
        
        jdvLabel2.setText("* Születési vezetéknév");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 100, 150, 19);
        
        szuletesiVezeteknevTextField.setMaxNrOfChars(50);
        szuletesiVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
        szuletesiVezeteknevTextField.setOnlyAlphabet(true);
        szuletesiVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
        szuletesiVezeteknevTextField.setUpperCase(true);
        panel2.add(szuletesiVezeteknevTextField);
        szuletesiVezeteknevTextField.setBounds(40, 127, 170, 24);
        
        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(85, 25));
        // The anonymous listener only forwards the event, keeping the comparison logic in a named
        // method.
        jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
            /**
             * Életre kelti jdvButtonKereses gombot.
             */
            public void actionPerformed(java.awt.event.ActionEvent evt){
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
        jdvLabel4.setBounds(320, 100, 130, 19);
        
        jdvLabel5.setText("* Születési hely");
        panel2.add(jdvLabel5);
        jdvLabel5.setBounds(40, 166, 230, 19);
        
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
        
        // The dialog is sized to 533x388 and centred by integer division: on a 1024x768 screen the
        // origin is ((1024-533)/2, (768-388)/2) = (245, 190).
        getContentPane().add(panel2, java.awt.BorderLayout.CENTER);        
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-533)/2, (screenSize.height-388)/2, 533, 388);        
    }//initComponents
    
    
    
    
    /**
     * Akkor hívódik meg ha a "Keresés" gombra kattintunk. A születési vezetéknevet,
     * a születési utónév1-et és a születési helyet hasonlítja össze az
     * SzemelyTalalatiListaInterface-ben levő értékekkel.
     */
    private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt){
        // If the parent frame is not a SzemelyTalalatiListaInterface, the click does nothing: no
        // message, modalResult unchanged and the dialog stays open.
        if (this.getParentFrame() instanceof SzemelyTalalatiListaInterface){
            SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)this.getParentFrame();
            // The comparison uses exact String.equals, so a null from the parent's getter also
            // counts as a mismatch. The first field that differs shows message 1045 with that
            // field's label and gets the focus, so the user corrects one field per click.
            if (!szuletesiVezeteknevTextField.getText().equals(sz.getSzuletesiVezeteknev())) {
                JdvMessage.errorMsg(this,1045,"Születési vezetéknév");
                szuletesiVezeteknevTextField.requestFocus();
            } else if (!szuletesiUtonev1TextField.getText().equals(sz.getSzuletesiUtonev1())) {
                JdvMessage.errorMsg(this,1045,"Születési utónév1");
                szuletesiUtonev1TextField.requestFocus();
            } else if (!szuletesihelyTextField.getText().equals(sz.getSzuletesiHely())) {
                JdvMessage.errorMsg(this,1045,"Születési hely");
                szuletesihelyTextField.requestFocus();
            } else {
                // Ha rendben van minden
                modalResult = 1;
                // modalResult is set before closeDialog so the value is already in place when the
                // dialog goes away.
                closeDialog();
            }
        }            
    }//jdvButtonKeresesActionPerformed
    
    /**
     * Megadja az ablak eredményét: 1, ha az adatok megegyeztek, egyébként 0.
     */
    public int getModalResult(){
        return modalResult;
    }
    
    private JdvTextField szuletesiVezeteknevTextField;
    private JdvTextField szuletesiUtonev1TextField;
    private JdvTextField szuletesihelyTextField;
    private JdvLabel jdvLabel2;
    private JdvPanel jdvPanel1;
    private JdvButton jdvButtonKereses;
    private JdvButtonVissza jdvButtonVissza;
    private JdvButtonHelp jdvButtonHelp;
    private JdvLabel jdvLabel1;
    private JdvPanel panel2;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    
}//TAJ101_06_2
