/*
 * Collects a person's birth surname, first given name and birth place, validates them, runs a
 * search and opens a result frame. The search button checks each field for emptiness and then
 * through AdatellenorzesClient in a fixed order, stopping at the first failure. When
 * duplaAdatbevitel reports true, a TAJ101_06_2 dialog must return modal result 1 before kereses
 * runs. kereses stores the identifiers returned by SzemelyKeresesClient in azonosito and opens
 * TAJ101_09 only for one to ten hits. As a SzemelyTalalatiListaInterface, the frame returns the
 * current text for its three fields and an empty string or null for every other criterion.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_06 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface{
    
    // Logger
    private static final Category log = Category.getInstance(TAJ101_06.class);
    
    //Classes
    private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
    /**
     * This is the search service used by kereses; ellenorzes, declared above it, validates field
     * contents and decides whether a confirmation dialog is needed.
     */
    private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
    
    //Components
    private JdvButtonHelp jdvButtonHelp;
    private JdvButton jdvButtonKereses;
    private JdvButtonKilep jdvButtonKilep;
    private JdvButton jdvButtonMezokTorlese;
    private JdvButtonVissza jdvButtonVissza;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvPanel jdvPanel1;
    private JdvPanel panel1;
    private JdvPanel panel2;
    private JdvStatusBarPanel statusBar;
    private JdvTextField szuletesiUtonev1TextField;
    private JdvTextField szuletesiVezeteknevTextField;
    private JdvTextField szuletesihelyTextField;
    
    // A talalati lista azonositoi
    private String[] azonosito = null;
    
    // Hivasi mod
    private int hivasiMode = 1;
    
    /**
     * Passed unchanged to the TAJ101_09 result frame opened by kereses and settable from outside
     * through setKabAlkalmazas.
     */
    private boolean kabAlkalmazas = false;
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        statusBar = new JdvStatusBarPanel();
        panel1 = new JdvPanel();
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        szuletesiVezeteknevTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonMezokTorlese = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        szuletesiUtonev1TextField = new JdvTextField();
        szuletesihelyTextField = new JdvTextField();

        setTitle("Személy keresés születési név és születési hely szerint");
        setName("TAJ101_06");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // Both panels use null layouts: panel2 is placed at (100, 50) inside panel1, and every
        // field and button inside panel2 is placed with setBounds.
        panel1.setLayout(null);

        panel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        panel2.setPreferredSize(new Dimension(600, 450));
        panel2.setLayout(null);

        jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemző adatait!");
            jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
            panel2.add(jdvLabel1);
            jdvLabel1.setBounds(90, 50, 440, 19);

            jdvLabel2.setText("* Születési vezetéknév");
            panel2.add(jdvLabel2);
            jdvLabel2.setBounds(40, 140, 150, 19);

            szuletesiVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
            // The surname accepts only letters, is forced to upper case and holds at most 50
            // characters; the given-name and place fields below are capped at 25 and 27.
            szuletesiVezeteknevTextField.setOnlyAlphabet(true);
            szuletesiVezeteknevTextField.setMaxNrOfChars(50);
            szuletesiVezeteknevTextField.setUpperCase(true);
            szuletesiVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
            panel2.add(szuletesiVezeteknevTextField);
            szuletesiVezeteknevTextField.setBounds(40, 167, 170, 24);

            jdvButtonKereses.setMnemonic('R');
            jdvButtonKereses.setText("Keresés");
            jdvButtonKereses.setPreferredSize(new Dimension(85, 25));
            jdvButtonKereses.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    jdvButtonKeresesActionPerformed(evt);
                }
            });
            jdvPanel1.add(jdvButtonKereses);

            jdvButtonMezokTorlese.setMnemonic('T');
            jdvButtonMezokTorlese.setText("Mezők törlése");
            jdvButtonMezokTorlese.setPreferredSize(new Dimension(125, 25));
            jdvButtonMezokTorlese.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    jdvButtonMezokTorleseActionPerformed(evt);
                }
            });
            jdvPanel1.add(jdvButtonMezokTorlese);

            jdvPanel1.add(jdvButtonVissza);

            jdvPanel1.add(jdvButtonKilep);

            jdvPanel1.add(jdvButtonHelp);

            panel2.add(jdvPanel1);
            // The button row sits near panel2's bottom edge: y 410 plus a height of 30 ends at 440
            // of its 450 pixels.
            jdvPanel1.setBounds(60, 410, 480, 30);

            jdvLabel4.setText("* Születési utónév1");
            panel2.add(jdvLabel4);
            jdvLabel4.setBounds(320, 140, 130, 19);

            jdvLabel5.setText("* Születési hely");
            panel2.add(jdvLabel5);
            jdvLabel5.setBounds(40, 206, 230, 19);

            szuletesiUtonev1TextField.setOnlyAlphabet(true);
            szuletesiUtonev1TextField.setMaxNrOfChars(25);
            szuletesiUtonev1TextField.setUpperCase(true);
            panel2.add(szuletesiUtonev1TextField);
            szuletesiUtonev1TextField.setBounds(320, 167, 170, 25);

            szuletesihelyTextField.setOnlyAlphabet(true);
            szuletesihelyTextField.setMaxNrOfChars(27);
            szuletesihelyTextField.setUpperCase(true);
            panel2.add(szuletesihelyTextField);
            szuletesihelyTextField.setBounds(40, 233, 170, 25);

            panel1.add(panel2);
            panel2.setBounds(100, 50, 600, 450);

            getContentPane().add(panel1, BorderLayout.CENTER);

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // The frame is 800x600 and centred; on a 1920x1080 screen it lands at ((1920-800)/2,
            // (1080-600)/2) = (560, 240).
            setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    
    /**
     * statusBar and the help button are created in initComponents, so they can only be configured
     * after it returns.
     */
    public TAJ101_06() {
        initComponents();
        statusBar.setFrame("TAJ101_06");
        jdvButtonHelp.setTopic("TAJ101_06");
    }

    /**
     * Clears only the three input fields; azonosito keeps the previous search result.
     */
    private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt) {
            szuletesiVezeteknevTextField.setText("");
            szuletesiUtonev1TextField.setText("");
            szuletesihelyTextField.setText("");
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows a message and focuses
     * the offending field. Each field is tested for emptiness before its content is passed to
     * ellenorzes under its own key: vezeteknev, utonev or helynev.
     */
    private void jdvButtonKeresesActionPerformed(ActionEvent evt) {
        try{
            if(szuletesiVezeteknevTextField.isEmpty()){
                JdvMessage.errorMsg(this, "Születési vezetéknév", 1006);
                szuletesiVezeteknevTextField.requestFocus();
            }else if(!ellenorzes.ellenorzes("vezeteknev", szuletesiVezeteknevTextField.getText())){
                JdvMessage.errorMsg2(this, 1037 ,"Születési vezetéknév");
                szuletesiVezeteknevTextField.requestFocus();
            }else if(szuletesiUtonev1TextField.isEmpty()){
                JdvMessage.errorMsg(this, "Születési utónév1", 1006);
                szuletesiUtonev1TextField.requestFocus();
            }else if(!ellenorzes.ellenorzes("utonev", szuletesiUtonev1TextField.getText())){
                JdvMessage.errorMsg2(this, 1037 ,"Születési utónév1");
                szuletesiUtonev1TextField.requestFocus();
            }else if(szuletesihelyTextField.isEmpty()){
                JdvMessage.errorMsg(this, "Születési hely", 1006);
                szuletesihelyTextField.requestFocus();
            }else if(!ellenorzes.ellenorzes("helynev", szuletesihelyTextField.getText())){
                JdvMessage.errorMsg2(this, 1037, "Születési hely");
                szuletesihelyTextField.requestFocus();
            }else if(ellenorzes.duplaAdatbevitel()){
                    // The cast assumes createChildDialog builds an instance of the named class.
                    TAJ101_06_2 taj101_06_2 = (TAJ101_06_2) this.createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_06_2", true, false);
                    taj101_06_2.setVisible(true);
                    if(taj101_06_2.getModalResult() == 1){
                        kereses();
                    }

            }else{
                kereses();
            }
        }catch(JdvBfException jbe){
            JdvMessage.errorMsg(this, jbe.toString());
        }
    }
    /**
     * Public so it can run after a confirmation. It shows a progress message, queries by the three
     * field texts and clears the message on both the failure and success paths before reporting.
     */
    public void kereses(){
        JdvMessage.showMessage(this, "Keresés folyamatban");
        try{
            azonosito = kereses.talalatiLista3(szuletesiVezeteknevTextField.getText(), szuletesiUtonev1TextField.getText(), szuletesihelyTextField.getText()); 
        }catch(JdvBfException jbe){
            JdvMessage.errorMsg(this, jbe.toString());
            JdvMessage.clearMessage();
            szuletesiVezeteknevTextField.requestFocus();
            return;
        }
        JdvMessage.clearMessage();
        // Zero hits gives message 1057, and more than ten gives 1047 with azonosito[10] as its
        // argument. For example, a 12-element array reports its element at index 10 and opens
        // nothing.
        if(azonosito.length == 0){
            JdvMessage.errorMsg(this, 1057);
        }else if(azonosito.length>10){
            JdvMessage.errorMsg2(this, 1047, azonosito[10]);
        }else{
            // For 1 to 10 hits the TAJ101_09 frame is created, given kabAlkalmazas before
            // setValues is called, then shown.
            TAJ101_09 taj101_09 = (TAJ101_09) this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
            taj101_09.setKabAlkalmazas(this.kabAlkalmazas);
            taj101_09.setValues();
            taj101_09.setVisible(true);
        }
        // Focus returns to the surname field in every outcome, since the failure path also sets it
        // before returning.
        szuletesiVezeteknevTextField.requestFocus();
    }
    
    /**
     * Returns the array stored by the last successful search, null until one has run; the caller
     * receives the field's own array reference.
     */
    public String[] getAzonositok(){
        return azonosito;
    }
    
    /**
     * Criteria this form does not collect are reported as empty strings, except getSzuletesiDatum
     * below, which returns null.
     */
    public String getTajSzam(){
        return "";
    }
    public String getAnyjaUtonev1(){
        return "";
    }
    public String getAnyjaVezeteknev(){
        return "";
    }
    public String getViseltVezeteknev(){
        return "";
    }
    /**
     * Returns the live field text, so a value edited after the search differs from the one that
     * was searched for.
     */
    public String getSzuletesiVezeteknev(){
        return szuletesiVezeteknevTextField.getText();
    }

    /**
     * hivasiMode starts at 1 and changes only through setHivasiMod; nothing else in this class
     * reads it.
     */
    public int getHivasiMod() {
        return hivasiMode;
    }

    public String getSzuletesiUtonev1() {
        return szuletesiUtonev1TextField.getText();
    }
    public String getSzuletesiUtonev2() {
        return "";
    }
    public String getSzuletesiHely() {
        return szuletesihelyTextField.getText();
    }
    public String getViseltUtonev2() {
        return "";
    }

    public String getViseltUtonev1() {
        return "";
    }
    public String getNevkulcs() {
        return "";
    }

    public Date getSzuletesiDatum() {
        return null;
    }

    public String getNeme() {
        return "";
    }

    public void setHivasiMod(int hivasiMod) {
        hivasiMode = hivasiMod;
    }
    
    /**
     * Copies the three birth values from the record into the fields without validating them or
     * starting a search.
     */
    public void adatFeltoltes(ElektronikusSzemelyiAdatokRec esz) {
        this.szuletesiVezeteknevTextField.setText(esz.getSzulVezNev());
        this.szuletesiUtonev1TextField.setText(esz.getSzulUtoNev1());
        this.szuletesihelyTextField.setText(esz.getSzulHely());
    }

    public boolean isKabAlkalmazas() {
        return kabAlkalmazas;
    }

    public void setKabAlkalmazas(boolean kabAlkalmazas) {
        this.kabAlkalmazas = kabAlkalmazas;
    }
}
