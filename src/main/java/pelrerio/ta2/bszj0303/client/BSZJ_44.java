/*
 * Builds a Swing search window that takes two TAJ numbers, a bejelento and a bejelentett one, and
 * sends them to the BSZJ_53 view frame or straight to a CSV export. Keres and the CSV button share
 * one path: first the bejelentett number and then the bejelento number must pass
 * TajSzamEllenorzes. Only after both pass does TanuvedettSzemelyBfClient check the bejelentett
 * number for protection, and a protected person or a failed check stops the flow. Only then does
 * the pressed button decide between opening BSZJ_53 in view mode and building the SQL from both
 * numbers for BSZJ_80. Both text fields are the only state, and the getters read them live.
 */
package pelrerio.ta2.bszj0303.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0201.client.TanuvedettSzemelyBfClient;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0313.client.BSZJ_53;
import pelrerio.ta2.foglInfo.Taj2SzamProvider;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_1;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class BSZJ_44 extends KrtMenuModulFrame implements ActionListener,Taj2SzamProvider,TanuvedSzolgalatInterface {
    private static final Category log = Category.getInstance(BSZJ_44.class);
    
    /**
     * Used by the protection check in actionPerformed, which looks up only the bejelentett number.
     */
    private TanuvedettSzemelyBfClient tavedettClient = new TanuvedettSzemelyBfClient();
    
    /**
     * Shared format checker for both fields, used on Enter in either field and before any search
     * or export.
     */
    private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();
    private JdvLabel bejelentettTajSzamLabel;
    private JdvTextField bejelentettTajSzamTextField;
    private JdvLabel bejelentoTajSzamLabel;
    private JdvTextField bejelentoTajSzamTextField;
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButton buttonKeres;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonTorol;
    private JdvButtonVissza buttonVissza;
    private JdvLabel eredmenyLabel1;
    private JdvLabel eredmenyLabel2;
    private JdvPanel felsoPanel;
    private JdvLabel figyelemLabel1;
    private JdvLabel figyelemLabel2;
    private JdvPanel gombPanel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel loweredPanel;

    /** Creates new form BSZJ_44 */
    public BSZJ_44() {
        initComponents ();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        // figyelemLabel1 at y=40 and figyelemLabel2 at y=60 together form one two-line notice; the
        // text is split across the two labels.
        figyelemLabel2 = new JdvLabel();
        bejelentoTajSzamLabel = new JdvLabel();
        bejelentoTajSzamTextField = new JdvTextField();
        bejelentettTajSzamLabel = new JdvLabel();
        bejelentettTajSzamTextField = new JdvTextField();
        eredmenyLabel1 = new JdvLabel();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        buttonKeres.addActionListener(this);
        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        buttonCsv = new JdvButton();
        buttonCsv.addActionListener(this);
        eredmenyLabel2 = new JdvLabel();
        figyelemLabel1 = new JdvLabel();

        setTitle("Bejelentő TAJ száma és a bejelentett TAJ száma szerinti keresés");
        setName("BSZJ_44");
        jdvStatusBarPanel.setFrame("BSZJ_44");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        // With null layouts every child is placed by its own setBounds call.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        loweredPanel.setLayout(null);

        figyelemLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel2.setText("bejelentett személy TAJ számát!");
        figyelemLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(figyelemLabel2);
        figyelemLabel2.setBounds(10, 60, 660, 19);

        bejelentoTajSzamLabel.setHorizontalAlignment(SwingConstants.CENTER);
        bejelentoTajSzamLabel.setText("* Bejelentő személy TAJ száma");
        loweredPanel.add(bejelentoTajSzamLabel);
        bejelentoTajSzamLabel.setBounds(70, 170, 280, 19);

        // Each field accepts at most nine digits; tajSzamRendben still checks the format before
        // use.
        bejelentoTajSzamTextField.setMaxNrOfChars(9);
        bejelentoTajSzamTextField.setOnlyNumber(true);
        // Enter in the bejelento field only validates that field; it never starts a search.
        bejelentoTajSzamTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bejelentoTajSzamTextFieldActionPerformed(evt);
            }
        });
        
        loweredPanel.add(bejelentoTajSzamTextField);
        bejelentoTajSzamTextField.setBounds(180, 190, 80, 25);

        bejelentettTajSzamLabel.setHorizontalAlignment(SwingConstants.CENTER);
        bejelentettTajSzamLabel.setText("* Bejelentett személy TAJ száma");
        loweredPanel.add(bejelentettTajSzamLabel);
        bejelentettTajSzamLabel.setBounds(350, 170, 280, 19);

        bejelentettTajSzamTextField.setMaxNrOfChars(9);
        bejelentettTajSzamTextField.setOnlyNumber(true);
        // Enter in the bejelentett field only validates that field.
        bejelentettTajSzamTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bejelentettTajSzamTextFieldActionPerformed(evt);
            }
        });
        
        loweredPanel.add(bejelentettTajSzamTextField);
        bejelentettTajSzamTextField.setBounds(460, 190, 80, 25);

        // eredmenyLabel1 at y=280 and eredmenyLabel2 at y=300 show one result description across
        // two lines.
        eredmenyLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        eredmenyLabel1.setText("A keresés eredménye a bejelentett személy eltartó által");
        loweredPanel.add(eredmenyLabel1);
        eredmenyLabel1.setBounds(10, 280, 660, 20);

        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new Dimension(120, 25));
        gombPanel.add(buttonTorol);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        buttonCsv.setMnemonic('M');
        buttonCsv.setText("Közvetlen csv indítás");
        buttonCsv.setPreferredSize(new Dimension(200, 25));
        gombPanel.add(buttonCsv);

        loweredPanel.add(gombPanel);
        gombPanel.setBounds(10, 390, 660, 40);

        eredmenyLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        eredmenyLabel2.setText("bejelentett tételeinek listája.");
        loweredPanel.add(eredmenyLabel2);
        eredmenyLabel2.setBounds(10, 300, 660, 20);

        figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel1.setText("* A kereséshez kérem, adja meg a bejelentő személy és a ");
        figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(figyelemLabel1);
        figyelemLabel1.setBounds(10, 40, 660, 19);

        felsoPanel.add(loweredPanel);
        loweredPanel.setBounds(60, 60, 680, 440);

        getContentPane().add(felsoPanel, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 window, e.g. on a 1920x1080 screen x = 560 and y = 240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }//GEN-END:initComponents
    
    /**
     * The boolean result is ignored, since Enter only validates.
     */
    private void bejelentettTajSzamTextFieldActionPerformed(ActionEvent evt) {
        tajSzamEllenorzes.tajSzamRendben(this,bejelentettTajSzamTextField,true);
    }    
   

    /**
     * Dispatches by comparing the event's command with each button's current action command; an
     * unmatched command does nothing.
     */
    public void actionPerformed(ActionEvent evt)   {

        String command = evt.getActionCommand();
        String keres=buttonKeres.getActionCommand();
        String torol=buttonTorol.getActionCommand();

        // Keres and CSV share validation and the protection check. The bejelentett field is
        // checked first, and if it fails the bejelento field is not checked at all, so only one
        // format message appears.
        if (command.equals(keres) || command.equals(buttonCsv.getActionCommand()))   {
            //ha formailag nem jó a szám, false-al tér vissza
            if(tajSzamEllenorzes.tajSzamRendben(this,bejelentettTajSzamTextField,true))
                if(tajSzamEllenorzes.tajSzamRendben(this,bejelentoTajSzamTextField,true)){
                    // Any exception, including a failed cast, is caught, shown as an error and
                    // ends the action.
                    try   {
                        // Only the bejelentett number, read through getTajszam and trimmed, is
                        // checked for protection; the bejelento number is not.
                        if(tavedettClient.isTanuvedett(getTajszam().trim())){
                            TAJ101_09_1 taj101_09_1 = (TAJ101_09_1)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09_1");
                            taj101_09_1.setVisible(true);                            
                            return;
                        }
                    } 
                    catch (Exception exc)     {
                        JdvMessage.errorMsg(this, exc.getMessage());
                        return;
                    }
                
                    // The branch is chosen only after both gates pass: Keres opens the view frame,
                    // and the CSV button takes the else branch.
                    if (command.equals(keres)) {
                        // The child frame is created by class name and set to view mode before it
                        // is shown.
                        JdvFrame bszj53 = createChildFrame("pelrerio.ta2.bszj0313.client.BSZJ_53");
                        bszj53.setOperation(OPERATION_VIEW);
                        bszj53.setVisible(true);
                    }
                    else {
                        BSZJ_53 bszj_53 = new BSZJ_53();
                        String feltetelek=bszj_53.cvsFeltetelek(this);
                        // The SQL receives the untrimmed text of both fields, bejelentett first
                        // and bejelento second.
                        String sql = bszj_53.getBszj_53_Sql(getBejelentettTajSzam(), getBejelentoTajSzam());
                        BSZJ_80 f = new BSZJ_80();
                        // BSZJ_80 runs the export with the query, the conditions and the two fixed
                        // names passed here.
                        f.csvIndit(sql, feltetelek, "JELENTOTAJJELENTETTTAJJGV", "BSZJ_53", 
                                true, null);
                    }
                }
        }
        else if (command.equals(torol))   {
            // Both fields are cleared, and focus goes to the bejelento field, the first of the
            // pair.
            bejelentoTajSzamTextField.setText("");
            bejelentettTajSzamTextField.setText("");
            bejelentoTajSzamTextField.requestFocus();
        }


    }

    /**
     * Validates only the bejelento field; the result is ignored.
     */
    private void bejelentoTajSzamTextFieldActionPerformed(ActionEvent evt) {
        //ha formailag nem jó a szám, false-al tér vissza

        tajSzamEllenorzes.tajSzamRendben(this,bejelentoTajSzamTextField,true);
    }

    /** Getter for property bejelentettTajSzam.
     * @return Value of property bejelentettTajSzam.
     *
     */
    public String getBejelentettTajSzam() {
        // Returns the raw bejelentett text, which is passed to getBszj_53_Sql.
        return bejelentettTajSzamTextField.getText();
    }

    /** Getter for property bejelentoTajSzam.
     * @return Value of property bejelentoTajSzam.
     *
     */
    public String getBejelentoTajSzam() {
        // Returns the raw bejelento text, which is passed to getBszj_53_Sql.
        return bejelentoTajSzamTextField.getText();
    }

    /** Getter for property tajSzam.
     * @return Value of property tajSzam.
     *
     */
    public String getTajszam() {
        // Despite its generic name, this returns the bejelentett number, the one that
        // actionPerformed checks for protection.
        return bejelentettTajSzamTextField.getText();
    }
    
    /**
     * Code 0 shows TanuVedelemiSzolgalatInfo[0] as an error and 1 shows
     * TanuVedelemiSzolgalatInfo[1] as info; any other code shows nothing.
     */
    public void set101091Result(int result) {
        if (result == 0) {
            JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[result]);

        }
        if (result == 1) {
            JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[result]);
        }        
    }     
}
