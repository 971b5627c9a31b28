/*
 * A Swing frame that loads a mailed record by its number, then records one or two dates against it
 * for the current user. The user types the number into ragszamTextField and presses keresButton.
 * ragszamKeres then asks CsoportosBfClient.erkeztetesQuery for the record, fills the disabled
 * display fields and unlocks the two editable date panels and the two action buttons. rogzitButton
 * runs a fixed chain of date checks in actionPerformed and, if every check passes, sends the dates
 * through erkeztetesUpdate, after which alapallapot resets the form; kovetkezoButton resets it
 * without saving. The number from the last successful search is kept in keresettRagszam and shared
 * between the search and the save.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * The frame is itself the listener for keresButton, rogzitButton and kovetkezoButton, and
 * actionPerformed tells them apart by comparing action commands.
 */
public class TAJ203 extends KrtMenuModulFrame implements ActionListener {
    private static final Category log = Category.getInstance(TAJ203.class);

    /**
     * One client instance serves every query and update made while this frame exists.
     */
    private CsoportosBfClient csoportos = new CsoportosBfClient();
    /**
     * Null until the first search that returns a record; only ragszamKeres sets it and only the
     * save branch reads it.
     */
    private String keresettRagszam;

    private JdvButtonKilep buttonKilep;
    private JdvDatePanel tertivevenyDate;
    private JdvPanel jdvPanel1;
    private JdvDatePanel atvetelDate;
    private JdvTextField cimTextField;
    private JdvDatePanel szuletesiDate;
    private JdvButton kovetkezoButton;
    private JdvPanel centerPanel;
    private JdvButtonVissza buttonVissza;
    private JdvTextField ragszamTextField;
    private JdvStatusBarPanel statusBar;
    private JdvButton keresButton;
    private JdvLabel jdvLabel11;
    private JdvTextField telepulesTextField;
    private JdvLabel jdvLabel10;
    private JdvButton rogzitButton;
    private JdvTextField iranyitoszamTextField;
    private JdvButtonHelp buttonHelp;
    private JdvPanel mainPanel;
    private JdvDatePanel postazasDate;
    private JdvLabel jdvLabel9;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel3;
    private JdvDatePanel kiallitasDate;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel1;
    private JdvTextField nevTextField;

    /** Creates new form TAJ203. */
    public TAJ203() {
        super();
        initComponents();
        statusBar.setFrame("TAJ203");
        buttonHelp.setTopic("TAJ203");
        // Saving or moving on only makes sense once a record is loaded, so both buttons start
        // disabled; ragszamKeres enables them and alapallapot disables them again.
        rogzitButton.setEnabled(false);
        kovetkezoButton.setEnabled(false);
        keresButton.addActionListener(this);
        rogzitButton.addActionListener(this);
        kovetkezoButton.addActionListener(this);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // Every component is created before any is configured, because later steps add them to
        // panels and the constructor uses statusBar, buttonHelp and the buttons right after this
        // method returns.
        mainPanel = new JdvPanel();
        centerPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        ragszamTextField = new JdvTextField();
        keresButton = new JdvButton();
        nevTextField = new JdvTextField();
        szuletesiDate = new JdvDatePanel();
        iranyitoszamTextField = new JdvTextField();
        telepulesTextField = new JdvTextField();
        cimTextField = new JdvTextField();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        jdvLabel10 = new JdvLabel();
        jdvLabel11 = new JdvLabel();
        kiallitasDate = new JdvDatePanel();
        postazasDate = new JdvDatePanel();
        tertivevenyDate = new JdvDatePanel();
        atvetelDate = new JdvDatePanel();
        jdvPanel1 = new JdvPanel();
        rogzitButton = new JdvButton();
        kovetkezoButton = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Post\u00e1zott hat\u00f3s\u00e1gi igazolv\u00e1ny t\u00e9rtivev\u00e9ny\u00e9nek \u00e9rkeztet\u00e9se");
        setName("__NAME__");
        // Both panels use null layouts, so each component's position and size come only from its
        // setBounds call; a component added without bounds keeps zero size and does not appear.
        mainPanel.setLayout(null);

        centerPanel.setLayout(null);
        centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        jdvLabel1.setText("K\u00e9rem, \u00edrja be a t\u00e9rtivev\u00e9ny adatait!");
        jdvLabel1.setPreferredSize(new Dimension(126, 20));
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        centerPanel.add(jdvLabel1);
        jdvLabel1.setBounds(230, 30, 250, 20);

        // Accepts at most 15 characters, digits only; the text is passed to the query as typed.
        ragszamTextField.setMaxNrOfChars(15);
        ragszamTextField.setOnlyNumber(true);
        ragszamTextField.addActionListener(new ActionListener() {
                                               public void actionPerformed(ActionEvent evt) {
                                                   ragszamTextFieldActionPerformed(evt);
                                               }
                                           });
        centerPanel.add(ragszamTextField);
        ragszamTextField.setBounds(40, 120, 130, 24);

        keresButton.setMnemonic('R');
        keresButton.setText("Keres");
        centerPanel.add(keresButton);
        keresButton.setBounds(180, 120, 60, 25);

        // From here the name, address and date fields are filled from the query result and stay
        // disabled; only tertivevenyDate and atvetelDate are ever enabled for input.
        nevTextField.setEnabled(false);
        centerPanel.add(nevTextField);
        nevTextField.setBounds(40, 180, 300, 24);

        szuletesiDate.setEnabled(false);
        centerPanel.add(szuletesiDate);
        szuletesiDate.setBounds(370, 180, 87, 26);

        iranyitoszamTextField.setMaxNrOfChars(4);
        iranyitoszamTextField.setOnlyNumber(true);
        iranyitoszamTextField.setEnabled(false);
        centerPanel.add(iranyitoszamTextField);
        iranyitoszamTextField.setBounds(40, 240, 40, 24);

        telepulesTextField.setEnabled(false);
        centerPanel.add(telepulesTextField);
        telepulesTextField.setBounds(150, 240, 170, 24);

        cimTextField.setEnabled(false);
        centerPanel.add(cimTextField);
        cimTextField.setBounds(350, 240, 300, 24);

        jdvLabel2.setText("Ragsz\u00e1m");
        centerPanel.add(jdvLabel2);
        jdvLabel2.setBounds(40, 100, 58, 20);

        jdvLabel3.setText("N\u00e9v");
        centerPanel.add(jdvLabel3);
        jdvLabel3.setBounds(40, 160, 24, 20);

        jdvLabel4.setText("Ir\u00e1ny\u00edt\u00f3sz\u00e1m");
        centerPanel.add(jdvLabel4);
        jdvLabel4.setBounds(40, 220, 90, 20);

        jdvLabel5.setText("Ki\u00e1ll\u00edt\u00e1s d\u00e1tuma");
        centerPanel.add(jdvLabel5);
        jdvLabel5.setBounds(40, 280, 110, 20);

        jdvLabel6.setText("T\u00e9rtivev\u00e9ny d\u00e1tuma");
        centerPanel.add(jdvLabel6);
        jdvLabel6.setBounds(370, 280, 130, 20);

        jdvLabel7.setText("Telep\u00fcl\u00e9s");
        centerPanel.add(jdvLabel7);
        jdvLabel7.setBounds(150, 220, 62, 20);

        jdvLabel8.setText("Utca, hsz. / Pf.");
        centerPanel.add(jdvLabel8);
        jdvLabel8.setBounds(350, 220, 100, 20);

        jdvLabel9.setText("Sz\u00fclet\u00e9si d\u00e1tum");
        centerPanel.add(jdvLabel9);
        jdvLabel9.setBounds(370, 160, 100, 20);

        jdvLabel10.setText("Post\u00e1z\u00e1s d\u00e1tuma");
        centerPanel.add(jdvLabel10);
        jdvLabel10.setBounds(200, 280, 110, 20);

        jdvLabel11.setText("\u00c1tv\u00e9tel d\u00e1tuma");
        centerPanel.add(jdvLabel11);
        jdvLabel11.setBounds(550, 280, 100, 20);

        kiallitasDate.setEnabled(false);
        centerPanel.add(kiallitasDate);
        kiallitasDate.setBounds(40, 300, 87, 26);

        postazasDate.setEnabled(false);
        centerPanel.add(postazasDate);
        postazasDate.setBounds(200, 300, 87, 26);

        tertivevenyDate.setEnabled(false);
        centerPanel.add(tertivevenyDate);
        tertivevenyDate.setBounds(370, 300, 87, 26);

        atvetelDate.setEnabled(false);
        centerPanel.add(atvetelDate);
        atvetelDate.setBounds(550, 300, 87, 26);

        rogzitButton.setMnemonic('T');
        rogzitButton.setText("T\u00e9rtivev\u00e9nyt r\u00f6gz\u00edt");
        jdvPanel1.add(rogzitButton);

        kovetkezoButton.setMnemonic('Z');
        kovetkezoButton.setText("K\u00f6vetkez\u0151 t\u00e9rtivev\u00e9ny");
        kovetkezoButton.setPreferredSize(new Dimension(180, 25));
        jdvPanel1.add(kovetkezoButton);

        jdvPanel1.add(buttonVissza);
        jdvPanel1.add(buttonKilep);
        jdvPanel1.add(buttonHelp);

        centerPanel.add(jdvPanel1);
        // jdvPanel1 lines up the five buttons below the date row; its 670 width fits inside
        // centerPanel's 690.
        jdvPanel1.setBounds(10, 370, 670, 40);

        mainPanel.add(centerPanel);
        centerPanel.setBounds(50, 50, 690, 430);

        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // pack runs first, then setSize fixes the window at 800 by 600 regardless of the packed
        // size. The window is then centred: on a 1920 by 1080 screen it is placed at
        // ((1920-800)/2, (1080-600)/2) = (560, 240).
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(new Dimension(800, 600));
        this.setLocation((screenSize.width - 800) / 2,
                         (screenSize.height - 600) / 2);
    }

    private void ragszamTextFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Expects null for no match, or a Vector whose indexes 0 to 6 fill nevTextField,
     * szuletesiDate, kiallitasDate, postazasDate, iranyitoszamTextField, telepulesTextField and
     * cimTextField in that order. The element types must therefore be String, three Dates, then
     * three Strings, and each Date is wrapped in a JdvDate for its panel.
     */
    private void ragszamKeres() {
        try {
            Vector result = csoportos.erkeztetesQuery(ragszamTextField.getText());
            if (result != null) {
                // The number is stored before the fields are filled, so a later save targets the
                // record these fields came from.
                keresettRagszam = ragszamTextField.getText();
                nevTextField.setText((String) result.get(0));
                szuletesiDate.setDatum(new JdvDate((Date) result.get(1)));
                kiallitasDate.setDatum(new JdvDate((Date) result.get(2)));
                postazasDate.setDatum(new JdvDate((Date) result.get(3)));
                iranyitoszamTextField.setText((String)result.get(4));
                telepulesTextField.setText((String) result.get(5));
                cimTextField.setText((String) result.get(6));
                // Focus moves to tertivevenyDate because it is the one input the save requires.
                tertivevenyDate.setEnabled(true);
                atvetelDate.setEnabled(true);
                rogzitButton.setEnabled(true);
                kovetkezoButton.setEnabled(true);
                tertivevenyDate.requestFocustoFirstField();
            }
            else {
                // A null result shows message 1085 and changes nothing else, so the fields,
                // enabled buttons and keresettRagszam from an earlier search stay as they were.
                JdvMessage.errorMsg(this, 1085);
            }

        }
        catch (JdvBfException jbe) {
            // A failure in the query call is shown using the exception's toString text, and the
            // form is left untouched.
            JdvMessage.errorMsg(this, jbe.toString());
        }
    }

    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        // These are three separate ifs rather than an else chain, so every event is tested against
        // all three commands.
        if (command.equals(keresButton.getActionCommand())) {
            ragszamKeres();
        }
        if (command.equals(rogzitButton.getActionCommand())) {
            try {
                // The checks run in this order and stop at the first failure, showing a message
                // and putting focus on the offending panel. tertivevenyDate must be filled and
                // valid, must not make compareToToday return 1, and must not be earlier than
                // postazasDate.
                if (tertivevenyDate.isEmpty()) {
                    JdvMessage.errorMsg(this, "T\u00e9rtivev\u00e9ny d\u00e1tuma", 1006);
                    tertivevenyDate.requestFocustoFirstField();
                }
                else if (!tertivevenyDate.isValidDatum()) {
                    JdvMessage.errorMsg(this, "T\u00e9rtivev\u00e9ny d\u00e1tum", 1086);
                    tertivevenyDate.requestFocustoFirstField();
                }
                else if (tertivevenyDate.compareToToday() == 1) {
                    JdvMessage.errorMsg(this, "T\u00e9rtivev\u00e9ny d\u00e1tum", 1087);
                    tertivevenyDate.requestFocustoFirstField();
                }
                else if (tertivevenyDate.compareTo(postazasDate) < 0) {
                    JdvMessage.errorMsg(this, "T\u00e9rtivev\u00e9ny d\u00e1tum", 1088);
                    tertivevenyDate.requestFocustoFirstField();
                }
                else if (!atvetelDate.isEmpty() &&!atvetelDate.isValidDatum()) {
                    JdvMessage.errorMsg(this, "\u00c1tv\u00e9tel d\u00e1tum", 1086);
                    atvetelDate.requestFocustoFirstField();
                }
                else if (!atvetelDate.isEmpty() &&
                         atvetelDate.compareTo(postazasDate) < 0) {

                    JdvMessage.errorMsg(this, "\u00c1tv\u00e9tel d\u00e1tum", 1088);
                    atvetelDate.requestFocustoFirstField();
                }
                else if (!atvetelDate.isEmpty() &&
                         atvetelDate.compareTo(tertivevenyDate) > 0) {
                    // This check is reached only when atvetelDate is later than tertivevenyDate.
                    // Example: with postazas on day 3, tertiveveny on day 8 and atvetel on day 9,
                    // every earlier check passes and this one shows message 1089. An atvetel on
                    // day 8 would pass, because only a result above zero is rejected.
                    JdvMessage.errorMsg(this, 1089);
                    atvetelDate.requestFocustoFirstField();
                }
                else {
                    // The number kept from the last successful search is used, so the update goes
                    // to the record whose details are shown, even if the field was edited since.
                    csoportos.erkeztetesUpdate(keresettRagszam,
                                               tertivevenyDate.getDate(),
                                               atvetelDate.getDate(),
                                               JdvClientSystem.
                            getAktualisFelhasznalo().getId().intValue());
                    // The reset runs only when erkeztetesUpdate returns without throwing, so a
                    // failed save keeps the entered dates on screen for another attempt.
                    alapallapot();
                }
            }
            catch (JdvDateConvException jbe) {
                // A date conversion failure anywhere in this block shows its text and leaves every
                // entry in place so the user can correct it.
                JdvMessage.errorMsg(this, jbe.toString());
            }
            catch (JdvBfException jbe) {
                JdvMessage.errorMsg(this, jbe.toString());
            }
        }
        if (command.equals(kovetkezoButton.getActionCommand())) {
            // Discards the loaded record without saving anything.
            alapallapot();
        }
    }

    /** Clears the form and returns it to its initial state. */
    private void alapallapot() {
        // Besides emptying every field, this disables the two input date panels and both action
        // buttons and returns focus to the number field, matching the state the constructor
        // leaves. keresettRagszam keeps its old value, which cannot be used again because
        // rogzitButton stays disabled until a new successful search overwrites it.
        ragszamTextField.setText("");
        nevTextField.setText("");
        szuletesiDate.clear();
        iranyitoszamTextField.setText("");
        telepulesTextField.setText("");
        cimTextField.setText("");
        kiallitasDate.clear();
        postazasDate.clear();
        tertivevenyDate.clear();
        atvetelDate.clear();
        tertivevenyDate.setEnabled(false);
        atvetelDate.setEnabled(false);
        rogzitButton.setEnabled(false);
        kovetkezoButton.setEnabled(false);
        ragszamTextField.requestFocus();
    }
}
