/*
 * Builds a Swing search window for one bejelentett person's TAJ number and sends a valid number
 * either to the BSZJ_52_1 view frame or straight to a CSV export. Each search first passes two
 * gates in order: TajSzamEllenorzes checks the number's format, then tanuvedett asks
 * TanuvedettSzemelyBfClient whether the person is protected. A protected person, or a failed
 * check, stops the flow. The only state is the text field, which the getters read live each time
 * they are called. set101091Result turns a result code into a message on this frame.
 */
package pelrerio.ta2.bszj0302.client;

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
import pelrerio.ta2.bszj0312.client.BSZJ_52_1;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_1;
import pelrerio.ta2.tajszam.TajSzamProvider;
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

public class BSZJ_43 extends KrtMenuModulFrame implements ActionListener,TajSzamProvider,TanuvedSzolgalatInterface {
    private static final Category log = Category.getInstance(BSZJ_43.class);
    

    /**
     * Used only by tanuvedett to ask whether the entered TAJ number belongs to a protected person.
     */
    private TanuvedettSzemelyBfClient tavedettClient = new TanuvedettSzemelyBfClient();   
    
    /**
     * Shared format checker for all three entry points: Enter in the field, the Keres button and
     * the CSV button.
     */
    private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButton buttonKeres;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonTorol;
    private JdvButtonVissza buttonVissza;
    private JdvLabel eredmenyLabel;
    private JdvPanel felsoPanel;
    private JdvLabel figyelemLabel;
    private JdvPanel gombPanel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel loweredPanel;
    private JdvLabel tajSzamLabel;
    private JdvTextField tajSzamTextField;

    /** Creates new form BSZJ_43 */
    public BSZJ_43() {
        initComponents ();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        figyelemLabel = new JdvLabel();
        tajSzamLabel = new JdvLabel();
        tajSzamTextField = new JdvTextField();
        eredmenyLabel = new JdvLabel();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        // Three buttons share this frame as listener, so actionPerformed must tell them apart by
        // their action command strings.
        buttonKeres.addActionListener(this);
        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        buttonCsv = new JdvButton();
        buttonCsv.addActionListener(this);

        setTitle("Bejelentett személy TAJ száma szerinti keresés");
        setName("BSZJ_43");
        jdvStatusBarPanel.setFrame("BSZJ_43");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        // With null layouts every child is placed by its own setBounds call, so moving a component
        // means editing its coordinates.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        loweredPanel.setLayout(null);

        figyelemLabel.setText("* A kereséshez kérem adja meg a bejelentett személy TAJ számát!");
        figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(figyelemLabel);
        figyelemLabel.setBounds(10, 20, 660, 19);

        tajSzamLabel.setText("* Bejelentett személy TAJ száma");
        tajSzamLabel.setHorizontalAlignment(SwingConstants.CENTER);
        loweredPanel.add(tajSzamLabel);
        tajSzamLabel.setBounds(10, 170, 660, 19);

        // The field accepts at most nine digits; tajSzamRendben still does the actual format check
        // before any search.
        tajSzamTextField.setMaxNrOfChars(9);
        tajSzamTextField.setOnlyNumber(true);
        // Pressing Enter in the field only validates the number; it never starts a search.
        tajSzamTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tajSzamTextFieldActionPerformed(evt);
            }
        });

        loweredPanel.add(tajSzamTextField);
        tajSzamTextField.setBounds(300, 190, 80, 25);

        eredmenyLabel.setText("A keresés eredménye a bejelentett személy jogviszonyadatainak listája.");
        eredmenyLabel.setHorizontalAlignment(SwingConstants.CENTER);
        loweredPanel.add(eredmenyLabel);
        eredmenyLabel.setBounds(10, 310, 660, 19);

        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőt töröl");
        buttonTorol.setPreferredSize(new Dimension(100, 25));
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

        felsoPanel.add(loweredPanel);
        loweredPanel.setBounds(60, 60, 680, 440);

        getContentPane().add(felsoPanel, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 window, e.g. on a 1920x1080 screen x = (1920-800)/2 = 560 and y =
        // (1080-600)/2 = 240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }//GEN-END:initComponents
    
    /**
     * Dispatches by comparing the event's command with each button's current action command; an
     * unmatched command does nothing.
     */
    public void actionPerformed(ActionEvent evt)   {
        
        String command = evt.getActionCommand();
        String keres=buttonKeres.getActionCommand();
        String torol=buttonTorol.getActionCommand();
        
        if (command.equals(keres)) {
            //ha formailag nem jó a szám, false-al tér vissza
            if(tajSzamEllenorzes.tajSzamRendben(this,tajSzamTextField,true)){
                // The protection check runs only after the format check has passed, so an invalid
                // number never reaches the client.
                if (tanuvedett()) {
                    return;
                }
                // The child frame is created by class name and switched to view mode before it is
                // shown.
                JdvFrame bszj52_1 = createChildFrame("pelrerio.ta2.bszj0312.client.BSZJ_52_1");
                bszj52_1.setOperation(OPERATION_VIEW);
                bszj52_1.setVisible(true);
            }

        }
        else if (command.equals(torol)) {
            // Clears the number and returns focus to the field so a new one can be typed at once.
            tajSzamTextField.setText("");
            tajSzamTextField.requestFocus();
        }
        else if (command.equals(buttonCsv.getActionCommand())) {
            //ha formailag nem jó a szám, false-al tér vissza

            if(tajSzamEllenorzes.tajSzamRendben(this,tajSzamTextField,true)){
              
                // A protected person stops here, as on the search path.
                if (tanuvedett()) {
                    return;
                }
                // The CSV path builds the export query directly from the field text.
                BSZJ_52_1 bszj_52_1 = new BSZJ_52_1();
                // The conditions text is built from this frame, and the SQL from the raw field
                // text returned by getTajSzam.
                String feltetelek=bszj_52_1.cvsFeltetelek(this);
                String sql = bszj_52_1.getBszj_52_1_Sql(getTajSzam());
              
                BSZJ_80 f_80 = new BSZJ_80();
                // BSZJ_80 runs the export with the query, the conditions and the two fixed names
                // passed here.
                f_80.csvIndit(sql, feltetelek, "SZEMELYTAJJOGV", "BSZJ_52_1", 
                true, null);
            }
        }
            
        
    }
    
    /**
     * A protected person opens the TAJ101_09_1 frame. True when the search or the CSV must stop:
     * the person is protected, or the check failed (its message is shown).
     */
    private boolean tanuvedett() {
        // Any exception, including a failed cast below, is caught and shown as an error, so a
        // failed check never lets the search go on.
        try {
            // The number is trimmed before the lookup; the SQL built on the CSV path uses the
            // untrimmed text.
            if(tavedettClient.isTanuvedett(getTajszam().trim())){
                // The cast relies on createChildFrame returning a TAJ101_09_1 for this class name.
                TAJ101_09_1 taj101_09_1 = (TAJ101_09_1)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09_1");
                taj101_09_1.setVisible(true);
                return true;
            }
        } catch (Exception exc)     {
            JdvMessage.errorMsg(this, exc.getMessage());
             return true;
        }
        return false;
    }

    /**
     * The boolean result of tajSzamRendben is ignored here, since Enter only validates.
     */
    private void tajSzamTextFieldActionPerformed(ActionEvent evt) {
        //ha formailag nem jó a szám, false-al tér vissza

        tajSzamEllenorzes.tajSzamRendben(this,tajSzamTextField,true);
        
    }
    
    
    /** Getter for property tajSzam.
     * @return Value of property tajSzam.
     *
     */
    public String getTajSzam() {
        // Returns the raw field text; the CSV path passes it to getBszj_52_1_Sql.
        return tajSzamTextField.getText();
    }
    

    /** Getter for property tajSzam.
     * @return Value of property tajSzam.
     *
     */
    public String getTajszam() {
        // Returns the same text as getTajSzam; tanuvedett reads the number through this getter.
        return tajSzamTextField.getText();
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
