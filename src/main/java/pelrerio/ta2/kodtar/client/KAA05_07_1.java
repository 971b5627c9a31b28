/*
 * Provides a Swing form for one SzervezetInfo record that can create it, edit it, invalidate it,
 * or edit only its three contact fields (levelezesiCim, pfCim, emailCim, each with a start and an
 * end date), chosen by the frame's operation code. When setUserdefinedOperation is called, it
 * enables the fields that operation allows and calls setValues, which reloads szervezetInfo
 * through the parent frame's id and copies it into the form. When the window opens, windowNyitas
 * fills the type combo. The Rögzít button asks for confirmation, runs validateFrame, calls
 * SzervezetBfClient, copies the returned record into the selected row of the parent's table,
 * refreshes szervezetInfo and closes. The szervezetInfo field is the shared baseline:
 * validateFrame and closeFrameAccepting compare the form against it, and its modosito and
 * modositasIdo values are passed back to the invalidate and update calls.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.SzervezetInfo;
import pelrerio.ta2.kodtar.SzervezetRec;
import pelrerio.ta2.kodtar.SzervezetReszletesAdatFrissitesInterface;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.BorderFactory;

import org.apache.log4j.Category;

/**
 * Listens to its own rogzitButton and cimTortenetButton through actionPerformed, which tells the
 * two apart only by their action commands, so the two buttons must keep distinct commands.
 */
public class KAA05_07_1 extends JdvFrame implements ActionListener {
    /**
     * Frame-specific operation codes, used next to the inherited OPERATION_NEW and OPERATION_VIEW;
     * setUserdefinedOperation, actionPerformed, validateFrame and setValues all branch on them.
     */
    public static final int OPERATION_ERVENYTELENIT = 101;
    public static final int OPERATION_MODOSITAS = 102;
    public static final int OPERATION_CIM_MODOSITAS = 103;
    /**
     * Used only for failures of the insert call and of loading the type combo; the other failure
     * paths report through dialogs alone.
     */
    private static final Category log = Category.getInstance(KAA05_07_1.class);
    /**
     * The single client object through which every read and write of the record goes:
     * getSzervezetInfo, insertSzervezet, updateSzervezet, updateCim and Ervenytelenites.
     */
    private SzervezetBfClient szervezetClient = new SzervezetBfClient();
    /**
     * Starts as an empty instance and is replaced by szervezetInfoRefresh or, after an insert, by
     * the freshly read record; it is the baseline for change detection and for the checks against
     * stored dates.
     */
    private SzervezetInfo szervezetInfo = new SzervezetInfo();
    private JdvButton cimTortenetButton;
    private JdvTextField emailCimTextField;
    private JdvDatePanel emailErvKezdDatePanel;
    private JdvDatePanel emailErvVegeDatePanel;
    private JdvConstField ervJovahagyoConstField;
    private JdvDatePanel ervJovahagyvaDatePanel;
    private JdvDatePanel ervKezdDatePanel;
    private JdvDatePanel ervVegeDatePanel;
    private JdvDatePanel ervtelenreKijelolesDatePanel;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvButtonVissza jdvButtonVissza1;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel11;
    private JdvLabel jdvLabel12;
    private JdvLabel jdvLabel13;
    private JdvLabel jdvLabel14;
    private JdvLabel jdvLabel16;
    private JdvLabel jdvLabel17;
    private JdvLabel jdvLabel18;
    private JdvLabel jdvLabel19;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel20;
    private JdvLabel jdvLabel21;
    private JdvLabel jdvLabel22;
    private JdvLabel jdvLabel23;
    private JdvLabel jdvLabel24;
    private JdvLabel jdvLabel25;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    private JdvPanel jdvPanel1;
    private JdvPanel jdvPanel2;
    private JdvPanel jdvPanel3;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvConstField jovahagyoConstField;
    private JdvCheckBox jovahagyvaCheckBox;
    private JdvDatePanel jovahagyvaDatePanel;
    private JdvCheckBox kormanyAblakCheckBox;
    private JdvConstField letrehozoConstField;
    private JdvDatePanel letrehozvaDatePanel;
    private JdvDatePanel levErvKezdDatePanel;
    private JdvDatePanel levErvVegeDatePanel;
    private JdvTextField levelezesiCimTextField;
    private JdvTextField megnevezesTextField;
    private JdvConstField modositoConstField;
    private JdvDatePanel modositvaDatePanel;
    private JdvTextField pfCimTextField;
    private JdvDatePanel pfErvKezdDatePanel;
    private JdvDatePanel pfErvVegeDatePanel;
    private JdvButton rogzitButton;
    private JdvQueryComboBox tipusComboBox;

    /**
     * The components must exist before anything is registered, so initComponents runs first. The
     * fields added here form the editable set the JdvFrame base works with. ervVegeDatePanel, the
     * info panel fields and cimTortenetButton are not in that set, and cimTortenetButton is
     * enabled explicitly so that it is available in every operation.
     */
    public KAA05_07_1() {
        this.initComponents();
        this.jdvStatusBarPanel1.setFrame("KAA05-07.1");
        this.jdvStatusBarPanel1.setMegj("  ");
        this.addEditableField(this.tipusComboBox);
        this.addEditableField(this.megnevezesTextField);
        this.addEditableField(this.ervKezdDatePanel);
        this.addEditableField(this.ervtelenreKijelolesDatePanel);
        this.addEditableField(this.levelezesiCimTextField);
        this.addEditableField(this.levErvKezdDatePanel);
        this.addEditableField(this.levErvVegeDatePanel);
        this.addEditableField(this.pfCimTextField);
        this.addEditableField(this.pfErvKezdDatePanel);
        this.addEditableField(this.pfErvVegeDatePanel);
        this.addEditableField(this.emailCimTextField);
        this.addEditableField(this.emailErvKezdDatePanel);
        this.addEditableField(this.emailErvVegeDatePanel);
        this.addEditableField(this.rogzitButton);
        this.cimTortenetButton.setEnabled(true);
    }

    /**
     * Builds the whole form with absolute positioning: jdvPanel1 holds the inputs, jdvPanel2 is
     * the bevelled panel of read-only info fields, and jdvPanel3 is the button row. Both action
     * buttons register this frame as their listener, so each button click ends in actionPerformed.
     */
    private void initComponents() {
        this.jdvPanel1 = new JdvPanel();
        this.jdvLabel1 = new JdvLabel();
        this.jdvLabel6 = new JdvLabel();
        this.tipusComboBox = new JdvQueryComboBox();
        this.megnevezesTextField = new JdvTextField();
        this.ervKezdDatePanel = new JdvDatePanel();
        this.ervVegeDatePanel = new JdvDatePanel();
        this.jdvPanel2 = new JdvPanel();
        this.jdvLabel7 = new JdvLabel();
        this.jdvLabel8 = new JdvLabel();
        this.jdvLabel9 = new JdvLabel();
        this.jdvLabel10 = new JdvLabel();
        this.jdvLabel11 = new JdvLabel();
        this.jdvLabel12 = new JdvLabel();
        this.jdvLabel13 = new JdvLabel();
        this.jdvLabel14 = new JdvLabel();
        this.letrehozvaDatePanel = new JdvDatePanel();
        this.modositvaDatePanel = new JdvDatePanel();
        this.jovahagyvaCheckBox = new JdvCheckBox();
        this.jovahagyvaDatePanel = new JdvDatePanel();
        this.letrehozoConstField = new JdvConstField();
        this.modositoConstField = new JdvConstField();
        this.jovahagyoConstField = new JdvConstField();
        this.jdvLabel16 = new JdvLabel();
        this.ervJovahagyoConstField = new JdvConstField();
        this.ervJovahagyvaDatePanel = new JdvDatePanel();
        this.jdvLabel17 = new JdvLabel();
        this.jdvPanel3 = new JdvPanel();
        this.rogzitButton = new JdvButton();
        this.rogzitButton.addActionListener(this);
        this.cimTortenetButton = new JdvButton();
        this.cimTortenetButton.addActionListener(this);
        this.jdvButtonVissza1 = new JdvButtonVissza();
        this.jdvButtonHelp1 = new JdvButtonHelp();
        this.jdvLabel2 = new JdvLabel();
        this.jdvLabel5 = new JdvLabel();
        this.jdvLabel4 = new JdvLabel();
        this.jdvLabel18 = new JdvLabel();
        this.jdvLabel19 = new JdvLabel();
        this.ervtelenreKijelolesDatePanel = new JdvDatePanel();
        this.levelezesiCimTextField = new JdvTextField();
        this.levErvKezdDatePanel = new JdvDatePanel();
        this.levErvVegeDatePanel = new JdvDatePanel();
        this.jdvLabel20 = new JdvLabel();
        this.pfCimTextField = new JdvTextField();
        this.pfErvKezdDatePanel = new JdvDatePanel();
        this.pfErvVegeDatePanel = new JdvDatePanel();
        this.jdvLabel21 = new JdvLabel();
        this.emailCimTextField = new JdvTextField();
        this.emailErvKezdDatePanel = new JdvDatePanel();
        this.emailErvVegeDatePanel = new JdvDatePanel();
        this.jdvLabel22 = new JdvLabel();
        this.jdvLabel23 = new JdvLabel();
        this.jdvLabel24 = new JdvLabel();
        this.jdvLabel25 = new JdvLabel();
        this.jdvLabel3 = new JdvLabel();
        this.kormanyAblakCheckBox = new JdvCheckBox();
        this.jdvStatusBarPanel1 = new JdvStatusBarPanel();
        this.setTitle("Külső, belső szerv - szervezet tétel");
        this.setName("KAA05_07_1");
        // windowOpened runs windowNyitas, which loads the type combo once the window is shown.
        // windowClosing runs exitForm, which returns focus to the parent's table.
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                KAA05_07_1.this.windowNyitas(evt);
            }

            @Override
            public void windowClosing(WindowEvent evt) {
                KAA05_07_1.this.exitForm(evt);
            }
        });
        // With a null layout every component is sized only by its setBounds call; one added
        // without bounds has zero size and is not visible.
        this.jdvPanel1.setLayout(null);
        this.jdvLabel1.setText("Érvényesség vége");
        this.jdvPanel1.add(this.jdvLabel1);
        this.jdvLabel1.setBounds(580, 95, 125, 19);
        this.jdvLabel6.setText("* Érvényesség kezdete");
        this.jdvPanel1.add(this.jdvLabel6);
        this.jdvLabel6.setBounds(145, 95, 150, 19);
        this.jdvPanel1.add(this.tipusComboBox);
        this.tipusComboBox.setBounds(80, 25, 310, 25);
        // Turns on the name field's upper-case mode; closeFrameAccepting and the MODOSITAS branch
        // of actionPerformed compare this text with the stored name.
        this.megnevezesTextField.setUpperCase(true);
        this.jdvPanel1.add(this.megnevezesTextField);
        this.megnevezesTextField.setBounds(80, 70, 650, 25);
        this.jdvPanel1.add(this.ervKezdDatePanel);
        this.ervKezdDatePanel.setBounds(145, 115, 89, 26);
        // Disabled and left out of the editable set, so the end of validity is only ever shown
        // from szervezetInfo and is never sent to the client.
        this.ervVegeDatePanel.setEnabled(false);
        this.jdvPanel1.add(this.ervVegeDatePanel);
        this.ervVegeDatePanel.setBounds(580, 115, 89, 26);
        this.jdvPanel2.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        this.jdvPanel2.setLayout(null);
        this.jdvLabel7.setText("Tájékoztató adatok:");
        this.jdvLabel7.setFont(new Font("SansSerif", Font.BOLD, 14));
        this.jdvPanel2.add(this.jdvLabel7);
        this.jdvLabel7.setBounds(20, 5, 150, 19);
        this.jdvLabel8.setText("Létrehozó ügyintéző");
        this.jdvLabel8.setFont(new Font("SansSerif", Font.PLAIN, 12));
        this.jdvPanel2.add(this.jdvLabel8);
        this.jdvLabel8.setBounds(20, 25, 120, 16);
        this.jdvLabel9.setText("Módosító ügyintéző");
        this.jdvLabel9.setFont(new Font("SansSerif", Font.PLAIN, 12));
        this.jdvPanel2.add(this.jdvLabel9);
        this.jdvLabel9.setBounds(20, 70, 120, 16);
        this.jdvLabel10.setText("Jóváhagyva:");
        this.jdvLabel10.setFont(new Font("SansSerif", Font.PLAIN, 12));
        this.jdvPanel2.add(this.jdvLabel10);
        this.jdvLabel10.setBounds(555, 115, 80, 16);
        this.jdvLabel11.setText("Jóváhagyó ügyintéző");
        this.jdvLabel11.setFont(new Font("SansSerif", Font.PLAIN, 12));
        this.jdvPanel2.add(this.jdvLabel11);
        this.jdvLabel11.setBounds(20, 115, 120, 16);
        this.jdvLabel12.setText("Létrehozás dátuma");
        this.jdvLabel12.setFont(new Font("SansSerif", Font.PLAIN, 12));
        this.jdvPanel2.add(this.jdvLabel12);
        this.jdvLabel12.setBounds(275, 25, 120, 16);
        this.jdvLabel13.setText("Módosítás dátuma");
        this.jdvLabel13.setFont(new Font("SansSerif", Font.PLAIN, 12));
        this.jdvPanel2.add(this.jdvLabel13);
        this.jdvLabel13.setBounds(275, 70, 120, 16);
        this.jdvLabel14.setText("Jóváhagyás dátuma");
        this.jdvLabel14.setFont(new Font("SansSerif", Font.PLAIN, 12));
        this.jdvPanel2.add(this.jdvLabel14);
        this.jdvLabel14.setBounds(275, 115, 120, 16);
        // The creation, modification and approval date panels in jdvPanel2 are display-only;
        // setValues and setDefaultValues fill them.
        this.letrehozvaDatePanel.setEnabled(false);
        this.jdvPanel2.add(this.letrehozvaDatePanel);
        this.letrehozvaDatePanel.setBounds(275, 45, 89, 26);
        this.modositvaDatePanel.setEnabled(false);
        this.jdvPanel2.add(this.modositvaDatePanel);
        this.modositvaDatePanel.setBounds(275, 90, 89, 26);
        // The approval checkbox only shows getJovahagyvaBoo; setValues treats a null value as
        // unchecked.
        this.jovahagyvaCheckBox.setEnabled(false);
        this.jdvPanel2.add(this.jovahagyvaCheckBox);
        this.jovahagyvaCheckBox.setBounds(565, 135, 21, 21);
        this.jovahagyvaDatePanel.setEnabled(false);
        this.jdvPanel2.add(this.jovahagyvaDatePanel);
        this.jovahagyvaDatePanel.setBounds(275, 135, 89, 26);
        this.jdvPanel2.add(this.letrehozoConstField);
        this.letrehozoConstField.setBounds(20, 45, 250, 25);
        this.jdvPanel2.add(this.modositoConstField);
        this.modositoConstField.setBounds(20, 90, 250, 25);
        this.jdvPanel2.add(this.jovahagyoConstField);
        this.jovahagyoConstField.setBounds(20, 135, 250, 25);
        this.jdvLabel16.setText("Érvénytelenítést jóváhagyó ügyintéző");
        this.jdvLabel16.setFont(new Font("SansSerif", Font.PLAIN, 12));
        this.jdvPanel2.add(this.jdvLabel16);
        this.jdvLabel16.setBounds(20, 160, 210, 16);
        this.jdvPanel2.add(this.ervJovahagyoConstField);
        this.ervJovahagyoConstField.setBounds(20, 180, 250, 25);
        this.ervJovahagyvaDatePanel.setEnabled(false);
        this.jdvPanel2.add(this.ervJovahagyvaDatePanel);
        this.ervJovahagyvaDatePanel.setBounds(275, 180, 89, 26);
        this.jdvLabel17.setText("Érvénytelenítés jóváhagyás dátuma");
        this.jdvLabel17.setFont(new Font("SansSerif", Font.PLAIN, 12));
        this.jdvPanel2.add(this.jdvLabel17);
        this.jdvLabel17.setBounds(275, 160, 210, 16);
        // The info panel sits inside jdvPanel1 at y 280, under the email row that ends at y 275.
        this.jdvPanel1.add(this.jdvPanel2);
        this.jdvPanel2.setBounds(75, 280, 655, 210);
        this.rogzitButton.setMnemonic('R');
        this.rogzitButton.setText("Rögzít");
        this.rogzitButton.setPreferredSize(new Dimension(80, 25));
        this.jdvPanel3.add(this.rogzitButton);
        this.cimTortenetButton.setMnemonic('C');
        this.cimTortenetButton.setText("Cím történet");
        this.cimTortenetButton.setPreferredSize(new Dimension(120, 25));
        this.jdvPanel3.add(this.cimTortenetButton);
        this.jdvPanel3.add(this.jdvButtonVissza1);
        this.jdvPanel3.add(this.jdvButtonHelp1);
        this.jdvPanel1.add(this.jdvPanel3);
        this.jdvPanel3.setBounds(15, 495, 755, 35);
        this.jdvLabel2.setText("* Szervezet típusa");
        this.jdvPanel1.add(this.jdvLabel2);
        this.jdvLabel2.setBounds(80, 5, 120, 19);
        this.jdvLabel5.setText("* Megnevezés");
        this.jdvPanel1.add(this.jdvLabel5);
        this.jdvLabel5.setBounds(80, 50, 100, 19);
        this.jdvLabel4.setText("Levelezési cím");
        this.jdvPanel1.add(this.jdvLabel4);
        this.jdvLabel4.setBounds(85, 140, 100, 19);
        this.jdvLabel18.setText("* Érvényesség kezdete");
        this.jdvPanel1.add(this.jdvLabel18);
        this.jdvLabel18.setBounds(425, 140, 148, 19);
        this.jdvLabel19.setText("Érvényesség vége");
        this.jdvPanel1.add(this.jdvLabel19);
        this.jdvLabel19.setBounds(580, 140, 125, 19);
        this.jdvPanel1.add(this.ervtelenreKijelolesDatePanel);
        this.ervtelenreKijelolesDatePanel.setBounds(335, 115, 89, 26);
        this.jdvPanel1.add(this.levelezesiCimTextField);
        this.levelezesiCimTextField.setBounds(85, 160, 335, 25);
        this.jdvPanel1.add(this.levErvKezdDatePanel);
        this.levErvKezdDatePanel.setBounds(425, 160, 89, 26);
        this.jdvPanel1.add(this.levErvVegeDatePanel);
        this.levErvVegeDatePanel.setBounds(580, 160, 89, 26);
        this.jdvLabel20.setText("Pf cím");
        this.jdvPanel1.add(this.jdvLabel20);
        this.jdvLabel20.setBounds(85, 185, 50, 19);
        this.jdvPanel1.add(this.pfCimTextField);
        this.pfCimTextField.setBounds(85, 205, 335, 25);
        this.jdvPanel1.add(this.pfErvKezdDatePanel);
        this.pfErvKezdDatePanel.setBounds(425, 205, 89, 26);
        this.jdvPanel1.add(this.pfErvVegeDatePanel);
        this.pfErvVegeDatePanel.setBounds(580, 205, 89, 26);
        this.jdvLabel21.setText("Email");
        this.jdvPanel1.add(this.jdvLabel21);
        this.jdvLabel21.setBounds(85, 230, 50, 19);
        this.jdvPanel1.add(this.emailCimTextField);
        this.emailCimTextField.setBounds(85, 250, 335, 25);
        this.jdvPanel1.add(this.emailErvKezdDatePanel);
        this.emailErvKezdDatePanel.setBounds(425, 250, 89, 26);
        this.jdvPanel1.add(this.emailErvVegeDatePanel);
        this.emailErvVegeDatePanel.setBounds(580, 250, 89, 26);
        this.jdvLabel22.setText("* Érvényesség kezdete");
        this.jdvPanel1.add(this.jdvLabel22);
        this.jdvLabel22.setBounds(425, 185, 148, 19);
        this.jdvLabel23.setText("* Érvényesség kezdete");
        this.jdvPanel1.add(this.jdvLabel23);
        this.jdvLabel23.setBounds(425, 230, 148, 19);
        this.jdvLabel24.setText("Érvényesség vége");
        this.jdvPanel1.add(this.jdvLabel24);
        this.jdvLabel24.setBounds(580, 185, 125, 19);
        this.jdvLabel25.setText("Érvényesség vége");
        this.jdvPanel1.add(this.jdvLabel25);
        this.jdvLabel25.setBounds(580, 230, 125, 19);
        this.jdvLabel3.setText("Érvénytelenre kijelölés dátuma");
        this.jdvPanel1.add(this.jdvLabel3);
        this.jdvLabel3.setBounds(335, 95, 200, 19);
        this.kormanyAblakCheckBox.setText("Kormányablak?");
        // The handler it calls is empty. The checkbox state is read directly with isSelected when
        // the record is saved or compared.
        this.kormanyAblakCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                KAA05_07_1.this.kormanyAblakCheckBoxActionPerformed(evt);
            }
        });
        this.jdvPanel1.add(this.kormanyAblakCheckBox);
        this.kormanyAblakCheckBox.setBounds(420, 20, 180, 30);
        // BorderLayout constraint names: the form fills the centre and the status bar sits at the
        // bottom.
        this.getContentPane().add(this.jdvPanel1, "Center");
        this.getContentPane().add(this.jdvStatusBarPanel1, "South");
        // Centres the 800 by 600 window. For example, on a 1920 by 1080 screen x is (1920 - 800) /
        // 2 = 560 and y is (1080 - 600) / 2 = 240.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    /**
     * Runs when the window is first shown, so the combo query and selection can use the operation
     * code and the szervezetInfo values already in place. For OPERATION_CIM_MODOSITAS it disables
     * the four core inputs again, matching what setUserdefinedOperation does for that operation.
     */
    private void windowNyitas(WindowEvent evt) {
        this.fillTipusComboBox();
        int opCode = this.getOperation();
        if(opCode == OPERATION_CIM_MODOSITAS) {
            this.tipusComboBox.setEnabled(false);
            this.megnevezesTextField.setEnabled(false);
            this.ervKezdDatePanel.setEnabled(false);
            this.ervtelenreKijelolesDatePanel.setEnabled(false);
        }

    }

    /**
     * Only a parent that implements SzervezetReszletesAdatFrissitesInterface gets its table
     * refocused on close; any other parent is left untouched.
     */
    private void exitForm(WindowEvent evt) {
        if(this.getParentFrame() instanceof SzervezetReszletesAdatFrissitesInterface) {
            SzervezetReszletesAdatFrissitesInterface f = (SzervezetReszletesAdatFrissitesInterface)this.getParentFrame();
            f.focusSzervezetTable();
        }

    }

    /**
     * Intentionally has no effect; see the listener registration in initComponents.
     */
    private void kormanyAblakCheckBoxActionPerformed(ActionEvent evt) {
    }

    /**
     * The two ifs are independent. Each completed case of the save branch returns, so the history
     * button check runs only for other commands, a declined confirmation, a failed validation, or
     * an operation that reaches default.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String opCodeString;
        // For OPERATION_ERVENYTELENIT the confirmation asks about invalidation; every other
        // operation gets the generic save question.
        if(e.getActionCommand().equals(this.rogzitButton.getActionCommand())) {
            int opCode = this.getOperation();
            if(opCode == OPERATION_ERVENYTELENIT) {
                opCodeString = "Biztosan érvényteleníti?";
            } else {
                opCodeString = "Biztosan rögzíti?";
            }

            boolean needMsg;
            String tipusNev;
            // The confirmation comes first and && short-circuits, so validateFrame and its error
            // dialogs run only after the user answers yes.
            if(JdvMessage.yesNo(this, opCodeString) && this.validateFrame()) {
                // Here the parent must be a KAA05_07, because its szervezet table is both the
                // source of the selected row and the target of the result; any other parent makes
                // this cast throw.
                KAA05_07 f = (KAA05_07)this.getParentFrame();
                JdvQueryTableModel szervezetModel = (JdvQueryTableModel)f.getSzervezetTable().getModel();
                System.out.println(opCode);
                // OPERATION_NEW comes from JdvFrame. Any code not listed, such as OPERATION_VIEW,
                // reaches default and saves nothing.
                switch(opCode) {
                case OPERATION_NEW:
                    // At first tipusNev holds the selected combo row's id, which is the kod column
                    // of the combo query. Later it is reused for the description text.
                    tipusNev = (String)this.tipusComboBox.getSelectedRow().getId();

                    try {
                        // Sends every form value together with the current user's id and the
                        // kormanyablak flag. The returned record, not the form, supplies the cells
                        // of the new table row, so the row shows what the client returned, such as
                        // erv_vege_datum and jovahagyva_boo.
                        SzervezetRec szervezetRec1 = this.szervezetClient.insertSzervezet(tipusNev, this.megnevezesTextField.getText(), this.ervKezdDatePanel.getDate(), this.ervtelenreKijelolesDatePanel.getDate(), this.levelezesiCimTextField.getText(), this.levErvKezdDatePanel.getDate(), this.levErvVegeDatePanel.getDate(), this.pfCimTextField.getText(), this.pfErvKezdDatePanel.getDate(), this.pfErvVegeDatePanel.getDate(), this.emailCimTextField.getText(), this.emailErvKezdDatePanel.getDate(), this.emailErvVegeDatePanel.getDate(), JdvClientSystem.getAktualisFelhasznalo().getId(), this.kormanyAblakCheckBox.isSelected());
                        // The row starts from the model's empty row, so cells not set below keep
                        // the model's empty values.
                        JdvQueryRow row = szervezetModel.getEmptyRow();
                        row.setCell("id", szervezetRec1.getId());
                        // The type cells are filled only when the description is non-empty;
                        // otherwise the row keeps its empty tipus and tipus_kod cells.
                        tipusNev = this.tipusComboBox.getSelectedRow().getDescription().toString();
                        if(tipusNev != null && !tipusNev.equals("")) {
                            row.setCell("tipus", tipusNev);
                            row.setCell("tipus_kod", this.tipusComboBox.getSelectedRow().getId().toString());
                        }

                        row.setCell("megnevezes", szervezetRec1.getMegnevezes());
                        row.setCell("erv_kezd_datum", szervezetRec1.getErvKezdDatum());
                        row.setCell("erv_vege_datum", szervezetRec1.getErvVegeDatum());
                        row.setCell("ervtelenre_kijeloles_datum", szervezetRec1.getErvtelenreKijelolesDatum());
                        row.setCell("jovahagyva_boo", szervezetRec1.getJovahagyvaBoo());
                        row.setCell("modosito", szervezetRec1.getModosito());
                        row.setCell("modositas_ido", szervezetRec1.getModositasIdo());
                        // Adds the row to the parent table, then loads the new record by its
                        // returned id into szervezetInfo before the frame closes.
                        f.getSzervezetTable().addRow(row);
                        this.szervezetInfo = this.szervezetClient.getSzervezetInfo(szervezetRec1.getId());
                        this.closeFrame();
                    } catch (Exception ex) {
                        needMsg = true;
                        log.error("OPERATION_NEW", ex);
                        if(ex instanceof JdvBfException) {
                            if(((JdvBfException)ex).getOriginalException() instanceof SQLException) {
                                int i = ((SQLException)((JdvBfException)ex).getOriginalException()).getErrorCode();
                                if(i == 1) {
                                    needMsg = false;
                                    JdvMessage.errorMsg(this, 1009);
                                }
                            }

                            if(needMsg) {
                                JdvMessage.errorMsg(this, "Hiba a felvitel során!" + ex.toString());
                            }
                        }
                    }
                    // Returning here keeps the history button check below from running after a
                    // save.
                    return;
                case OPERATION_ERVENYTELENIT:
                    try {
                        // Passes the id, modosito and modositasIdo from the snapshot loaded by
                        // setValues, the invalidation date from the panel and the current user's
                        // id; the returned record then refreshes the selected table row.
                        SzervezetRec szervezetRec2 = this.szervezetClient.Ervenytelenites(this.szervezetInfo.getId(), this.szervezetInfo.getModosito(), this.szervezetInfo.getModositasIdo(), this.ervtelenreKijelolesDatePanel.getDate(), JdvClientSystem.getAktualisFelhasznalo().getId());
                        // Reads the selected row, overwrites its cells in place and writes it back
                        // at getSelectedSzervezetRow, which reads the same selection again from
                        // the parent table.
                        int i = f.getSzervezetTable().getSelectedRow();
                        JdvQueryRow row = szervezetModel.getRow(i);
                        row.setCell("megnevezes", szervezetRec2.getMegnevezes());
                        row.setCell("erv_kezd_datum", szervezetRec2.getErvKezdDatum());
                        row.setCell("erv_vege_datum", szervezetRec2.getErvVegeDatum());
                        row.setCell("ervtelenre_kijeloles_datum", szervezetRec2.getErvtelenreKijelolesDatum());
                        row.setCell("jovahagyva_boo", szervezetRec2.getJovahagyvaBoo());
                        row.setCell("modosito", szervezetRec2.getModosito());
                        row.setCell("modositas_ido", szervezetRec2.getModositasIdo());
                        szervezetModel.setRow(this.getSelectedSzervezetRow(), row);
                        // Reloads the snapshot after the write so that it matches the stored
                        // record before the frame closes.
                        this.szervezetInfoRefresh();
                        this.closeFrame();
                    } catch (Exception ex) {
                        needMsg = true;
                        if(ex instanceof JdvNoDataFoundException) {
                            needMsg = false;
                            JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                        }

                        if(needMsg) {
                            JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
                        }
                    }
                    return;
                case OPERATION_MODOSITAS:
                    tipusNev = (String)this.tipusComboBox.getSelectedRow().getId();
                    // This placeholder is replaced by the record that updateSzervezet returns.
                    SzervezetRec szervezetRec = new SzervezetRec();

                    try {
                        String megnevezes;
                        System.out.println(this.kormanyAblakCheckBox.isSelected());
                        System.out.println(this.szervezetInfo.getKormanyablak());
                        // The name is sent only when at least one core attribute differs from the
                        // snapshot, otherwise null is passed. The core attributes are the type id,
                        // the name, the start date, the invalidation date and the kormanyablak
                        // flag. For the invalidation date three cases count: both set but
                        // different, newly set where none was stored, or cleared where one was
                        // stored. Since && binds tighter than ||, each of these pairs is its own
                        // alternative. For example, when only the email changes, megnevezes is
                        // null.
                        if(!this.szervezetInfo.getTipus().equals(tipusNev) || !this.szervezetInfo.getMegnevezes().equals(this.megnevezesTextField.getText()) || this.ervKezdDatePanel.compareToJdvDate(this.szervezetInfo.getErvKezdDatum()) != 0 || !this.ervtelenreKijelolesDatePanel.isEmpty() && this.szervezetInfo.getErvtelenreKijelolesDatum() != null && this.ervtelenreKijelolesDatePanel.compareToJdvDate(this.szervezetInfo.getErvtelenreKijelolesDatum()) != 0 || !this.ervtelenreKijelolesDatePanel.isEmpty() && this.szervezetInfo.getErvtelenreKijelolesDatum() == null || this.ervtelenreKijelolesDatePanel.isEmpty() && this.szervezetInfo.getErvtelenreKijelolesDatum() != null || this.kormanyAblakCheckBox.isSelected() && !this.szervezetInfo.getKormanyablak() || !this.kormanyAblakCheckBox.isSelected() && this.szervezetInfo.getKormanyablak()) {
                            megnevezes = this.megnevezesTextField.getText();
                        } else {
                            megnevezes = null;
                        }

                        // Sends the id, the snapshot's modosito and modositasIdo, every form
                        // field, the current user's id and the checkbox state; megnevezes is the
                        // value chosen above.
                        szervezetRec = this.szervezetClient.updateSzervezet(this.szervezetInfo.getId(), tipusNev, megnevezes, this.szervezetInfo.getModosito(), this.szervezetInfo.getModositasIdo(), this.ervKezdDatePanel.getDate(), this.ervtelenreKijelolesDatePanel.getDate(), this.levelezesiCimTextField.getText(), this.levErvKezdDatePanel.getDate(), this.levErvVegeDatePanel.getDate(), this.pfCimTextField.getText(), this.pfErvKezdDatePanel.getDate(), this.pfErvVegeDatePanel.getDate(), this.emailCimTextField.getText(), this.emailErvKezdDatePanel.getDate(), this.emailErvVegeDatePanel.getDate(), JdvClientSystem.getAktualisFelhasznalo().getId(), this.kormanyAblakCheckBox.isSelected());
                        int i = f.getSzervezetTable().getSelectedRow();
                        JdvQueryRow row = szervezetModel.getRow(i);
                        // tipusNev is reused for the description; as in the insert branch, the
                        // type cells are written only when it is non-empty.
                        tipusNev = this.tipusComboBox.getSelectedRow().getDescription().toString();
                        if(tipusNev != null && !tipusNev.equals("")) {
                            row.setCell("tipus", tipusNev);
                            row.setCell("tipus_kod", this.tipusComboBox.getSelectedRow().getId().toString());
                        }

                        row.setCell("megnevezes", szervezetRec.getMegnevezes());
                        row.setCell("erv_kezd_datum", szervezetRec.getErvKezdDatum());
                        row.setCell("erv_vege_datum", szervezetRec.getErvVegeDatum());
                        row.setCell("ervtelenre_kijeloles_datum", szervezetRec.getErvtelenreKijelolesDatum());
                        row.setCell("jovahagyva_boo", szervezetRec.getJovahagyvaBoo());
                        row.setCell("modosito", szervezetRec.getModosito());
                        row.setCell("modositas_ido", szervezetRec.getModositasIdo());
                        // Writes the updated row back at the currently selected index, then
                        // reloads the snapshot and closes.
                        szervezetModel.setRow(this.getSelectedSzervezetRow(), row);
                        this.szervezetInfoRefresh();
                        this.closeFrame();
                    } catch (Exception ex) {
                        needMsg = true;
                        if(ex instanceof JdvNoDataFoundException) {
                            needMsg = false;
                            JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                        }

                        if(needMsg) {
                            JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
                        }
                    }
                    return;
                case OPERATION_CIM_MODOSITAS:
                    tipusNev = (String)this.tipusComboBox.getSelectedRow().getId();

                    try {
                        // Sends only the three contact texts, their start and end dates and the
                        // user id; the returned value is not used.
                        this.szervezetClient.updateCim(this.szervezetInfo.getId(), this.levelezesiCimTextField.getText(), this.levErvKezdDatePanel.getDate(), this.levErvVegeDatePanel.getDate(), this.pfCimTextField.getText(), this.pfErvKezdDatePanel.getDate(), this.pfErvVegeDatePanel.getDate(), this.emailCimTextField.getText(), this.emailErvKezdDatePanel.getDate(), this.emailErvVegeDatePanel.getDate(), JdvClientSystem.getAktualisFelhasznalo().getId());
                        int i = f.getSzervezetTable().getSelectedRow();
                        // The row is fetched and stored back unchanged, because this branch
                        // updates none of its cells; the snapshot is then reloaded.
                        JdvQueryRow row = szervezetModel.getRow(i);
                        szervezetModel.setRow(this.getSelectedSzervezetRow(), row);
                        this.szervezetInfoRefresh();
                        this.closeFrame();
                    } catch (Exception ex) {
                        needMsg = true;
                        if(ex instanceof JdvNoDataFoundException) {
                            needMsg = false;
                            JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                        }

                        if(needMsg) {
                            JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
                        }
                    }
                    return;
                // Ends the switch without saving and goes on to the history button check.
                default:
                    break;
                }
            }
        }

        if(e.getActionCommand().equals(this.cimTortenetButton.getActionCommand())) {
            // Opens the frame by its class name as a child of this frame, in view-only mode.
            JdvFrame childFrame = this.createChildFrame("pelrerio.ta2.kodtar.client.KAA05_07_3");
            childFrame.setOperation(JdvFrame.OPERATION_VIEW);
            childFrame.show();
        }

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, which shows a message,
     * moves focus to the field and returns false. The order is name, type, start date, optional
     * invalidation date, then each contact group, and a contact group is checked only when its
     * text field is not empty. Numbered messages are passed through to JdvMessage as they are.
     */
    public boolean validateFrame() {
        if(this.megnevezesTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "A megnevezés", 1006);
            this.megnevezesTextField.requestDefaultFocus();
            return false;
        } else {
            try {
                // An exception while reading the selection, such as no selected row, is handled
                // exactly like a missing description.
                if(this.tipusComboBox.getSelectedRow().getDescription() == null) {
                    JdvMessage.errorMsg(this, "A tipus", 1006);
                    this.tipusComboBox.requestFocus();
                    this.tipusComboBox.requestDefaultFocus();
                    return false;
                }
            } catch (Exception ex) {
                JdvMessage.errorMsg(this, "A tipus", 1006);
                this.tipusComboBox.requestFocus();
                this.tipusComboBox.requestDefaultFocus();
                return false;
            }

            // The start date must be present and valid. A start date before today is rejected only
            // for OPERATION_NEW.
            if(this.ervKezdDatePanel.isEmpty()) {
                JdvMessage.errorMsg(this, "Az érvényesség kezdete", 1006);
                this.ervKezdDatePanel.requestFocustoFirstField();
                return false;
            } else if(!this.ervKezdDatePanel.isValidDatum()) {
                JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
                this.ervKezdDatePanel.requestFocustoFirstField();
                return false;
            } else if(this.getOperation() == OPERATION_NEW && this.ervKezdDatePanel.compareToToday() == -1) {
                JdvMessage.errorMsg(this, 1007);
                this.ervKezdDatePanel.requestFocustoFirstField();
                return false;
            } else {
                // For OPERATION_MODOSITAS the start date may not move earlier than the stored one;
                // if the comparison throws, for example with no stored date, this check is
                // skipped.
                if(this.getOperation() == OPERATION_MODOSITAS) {
                    try {
                        if(this.ervKezdDatePanel.getDate().compareTo(this.szervezetInfo.getErvKezdDatum()) == -1) {
                            JdvMessage.errorMsg(this, 1043);
                            this.ervKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }
                    } catch (Exception ex) {
                        ;
                    }
                }

                // The invalidation date is optional. When filled in, it must be a valid date, not
                // before the start date and not before today. For example, with a start on day 10
                // an invalidation date on day 8 fails with message 1008.
                if(!this.ervtelenreKijelolesDatePanel.isValidDatum() && !this.ervtelenreKijelolesDatePanel.isEmpty()) {
                    JdvMessage.errorMsg(this, 100, " ");
                    this.ervtelenreKijelolesDatePanel.requestFocustoFirstField();
                    return false;
                } else if(!this.ervtelenreKijelolesDatePanel.isEmpty() && this.ervtelenreKijelolesDatePanel.compareTo(this.ervKezdDatePanel) == -1) {
                    JdvMessage.errorMsg(this, 1008);
                    this.ervtelenreKijelolesDatePanel.requestFocustoFirstField();
                    return false;
                } else if(!this.ervtelenreKijelolesDatePanel.isEmpty() && this.ervtelenreKijelolesDatePanel.compareToToday() == -1) {
                    JdvMessage.errorMsg(this, 1010);
                    this.ervtelenreKijelolesDatePanel.requestFocustoFirstField();
                    return false;
                } else {
                    // A contact text needs its own start date. The start must be valid and not
                    // before the record's start date. An optional end must be valid, not before
                    // that start and not before today.
                    if(!this.levelezesiCimTextField.isEmpty()) {
                        if(this.levErvKezdDatePanel.isEmpty()) {
                            JdvMessage.errorMsg(this, "A levelezési cím érvényesség kezdete", 1006);
                            this.levErvKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.levErvKezdDatePanel.isValidDatum()) {
                            JdvMessage.errorMsg(this, 100, " A levelezési cím érvényesség kezdete");
                            this.levErvKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        // The check against the stored start applies only in the two modification
                        // operations and only when no text of this kind was stored, that is when
                        // the contact is being added; setValues locks the text and start of a
                        // stored contact. Here an exception skips the check.
                        if((this.getOperation() == OPERATION_MODOSITAS || this.getOperation() == OPERATION_CIM_MODOSITAS) && this.szervezetInfo.getLevelezesiCim() == null) {
                            try {
                                if(this.levErvKezdDatePanel.getDate().compareTo(this.szervezetInfo.getLevErvKezdDatum()) == -1) {
                                    JdvMessage.errorMsg(this, 1043);
                                    this.levErvKezdDatePanel.requestFocustoFirstField();
                                    return false;
                                }
                            } catch (Exception ex) {
                                ;
                            }
                        }

                        try {
                            // Unlike the previous check, an exception in this comparison counts as
                            // a failure and shows the same message 1095.
                            if(this.levErvKezdDatePanel.compareTo(this.ervKezdDatePanel) == -1) {
                                JdvMessage.errorMsg(this, 1095);
                                this.levErvKezdDatePanel.requestFocustoFirstField();
                                return false;
                            }
                        } catch (Exception ex) {
                            JdvMessage.errorMsg(this, 1095);
                            this.levErvKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        // The end date is optional. Only a non-empty entry that does not parse is
                        // rejected here.
                        if(!this.levErvVegeDatePanel.isValidDatum() && !this.levErvVegeDatePanel.isEmpty()) {
                            JdvMessage.errorMsg(this, 100, " ");
                            this.levErvVegeDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.levErvVegeDatePanel.isEmpty() && this.levErvVegeDatePanel.compareTo(this.levErvKezdDatePanel) == -1) {
                            JdvMessage.errorMsg(this, 1008);
                            this.levErvVegeDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.levErvVegeDatePanel.isEmpty() && this.levErvVegeDatePanel.compareToToday() == -1) {
                            JdvMessage.errorMsg(this, 1010);
                            this.levErvVegeDatePanel.requestFocustoFirstField();
                            return false;
                        }
                    }

                    // Same rules as for levelezesiCim, applied to pfCim and its two date panels.
                    if(!this.pfCimTextField.isEmpty()) {
                        if(this.pfErvKezdDatePanel.isEmpty()) {
                            JdvMessage.errorMsg(this, "A postafiók cím érvényesség kezdete", 1006);
                            this.pfErvKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.pfErvKezdDatePanel.isValidDatum()) {
                            JdvMessage.errorMsg(this, 100, " A postafiók cím érvényesség kezdete");
                            this.pfErvKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        // Applies only when no pfCim was stored, in the two modification
                        // operations; an exception skips the check.
                        if((this.getOperation() == OPERATION_MODOSITAS || this.getOperation() == OPERATION_CIM_MODOSITAS) && this.szervezetInfo.getPfCim() == null) {
                            try {
                                if(this.pfErvKezdDatePanel.getDate().compareTo(this.szervezetInfo.getPfErvKezdDatum()) == -1) {
                                    JdvMessage.errorMsg(this, 1043);
                                    this.pfErvKezdDatePanel.requestFocustoFirstField();
                                    return false;
                                }
                            } catch (Exception ex) {
                                ;
                            }
                        }

                        try {
                            if(this.pfErvKezdDatePanel.compareTo(this.ervKezdDatePanel) == -1) {
                                JdvMessage.errorMsg(this, 1095);
                                this.pfErvKezdDatePanel.requestFocustoFirstField();
                                return false;
                            }
                        } catch (Exception ex) {
                            JdvMessage.errorMsg(this, 1095);
                            this.pfErvKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.pfErvVegeDatePanel.isValidDatum() && !this.pfErvVegeDatePanel.isEmpty()) {
                            JdvMessage.errorMsg(this, 100, " ");
                            this.pfErvVegeDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.pfErvVegeDatePanel.isEmpty() && this.pfErvVegeDatePanel.compareTo(this.pfErvKezdDatePanel) == -1) {
                            JdvMessage.errorMsg(this, 1008);
                            this.pfErvVegeDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.pfErvVegeDatePanel.isEmpty() && this.pfErvVegeDatePanel.compareToToday() == -1) {
                            JdvMessage.errorMsg(this, 1010);
                            this.pfErvVegeDatePanel.requestFocustoFirstField();
                            return false;
                        }
                    }

                    // Same rules again, for emailCim and its two date panels.
                    if(!this.emailCimTextField.isEmpty()) {
                        if(this.emailErvKezdDatePanel.isEmpty()) {
                            JdvMessage.errorMsg(this, "Az email cím érvényesség kezdete", 1006);
                            this.emailErvKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.emailErvKezdDatePanel.isValidDatum()) {
                            JdvMessage.errorMsg(this, 100, " Az email cím érvényesség kezdete");
                            this.emailErvKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        // Applies only when no emailCim was stored, in the two modification
                        // operations; an exception skips the check.
                        if((this.getOperation() == OPERATION_MODOSITAS || this.getOperation() == OPERATION_CIM_MODOSITAS) && this.szervezetInfo.getEmailCim() == null) {
                            try {
                                if(this.emailErvKezdDatePanel.getDate().compareTo(this.szervezetInfo.getEmailErvKezdDatum()) == -1) {
                                    JdvMessage.errorMsg(this, 1043);
                                    this.emailErvKezdDatePanel.requestFocustoFirstField();
                                    return false;
                                }
                            } catch (Exception ex) {
                                ;
                            }
                        }

                        try {
                            if(this.emailErvKezdDatePanel.compareTo(this.ervKezdDatePanel) == -1) {
                                JdvMessage.errorMsg(this, 1095);
                                this.emailErvKezdDatePanel.requestFocustoFirstField();
                                return false;
                            }
                        } catch (Exception ex) {
                            JdvMessage.errorMsg(this, 1095);
                            this.emailErvKezdDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.emailErvVegeDatePanel.isValidDatum() && !this.emailErvVegeDatePanel.isEmpty()) {
                            JdvMessage.errorMsg(this, 100, " ");
                            this.emailErvVegeDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.emailErvVegeDatePanel.isEmpty() && this.emailErvVegeDatePanel.compareTo(this.emailErvKezdDatePanel) == -1) {
                            JdvMessage.errorMsg(this, 1008);
                            this.emailErvVegeDatePanel.requestFocustoFirstField();
                            return false;
                        }

                        if(!this.emailErvVegeDatePanel.isEmpty() && this.emailErvVegeDatePanel.compareToToday() == -1) {
                            JdvMessage.errorMsg(this, 1010);
                            this.emailErvVegeDatePanel.requestFocustoFirstField();
                            return false;
                        }
                    }

                    // Reached only when every applicable check has passed.
                    return true;
                }
            }
        }
    }

    /**
     * In OPERATION_VIEW the frame may close without asking. Otherwise ch collects any difference
     * between the form and szervezetInfo, and only then is the user asked to confirm that the
     * unsaved input is lost; the answer becomes the result.
     */
    @Override
    public boolean closeFrameAccepting() {
        if(this.getOperation() != OPERATION_VIEW) {
            boolean ch = false;
            // The name is compared as text and the start date through compareToJdvDate; both set
            // the starting value of ch.
            ch = !this.megnevezesTextField.equalsText(this.szervezetInfo.getMegnevezes()) || this.ervKezdDatePanel.compareToJdvDate(this.szervezetInfo.getErvKezdDatum()) != 0;

            try {
                // A cleared invalidation date that was stored counts as a change, and so does a
                // date entered where none was stored. Two set dates count as a change only when
                // they differ. An exception here leaves ch as it was.
                if(this.ervtelenreKijelolesDatePanel.getDate() == null && this.szervezetInfo.getErvtelenreKijelolesDatum() != null) {
                    ch = true;
                }

                if(this.ervtelenreKijelolesDatePanel.getDate() != null) {
                    if(this.szervezetInfo.getErvtelenreKijelolesDatum() != null) {
                        ch = ch || !this.ervtelenreKijelolesDatePanel.getDate().equals(this.szervezetInfo.getErvtelenreKijelolesDatum());
                    } else {
                        ch = true;
                    }
                }
            } catch (Exception ex) {
                ;
            }

            // Each contact group is checked in its own try, so an exception in one group does not
            // stop the checks of the others.
            try {
                // A contact that was stored but is now empty counts as a change. Its dates are
                // compared only while the text is non-empty, so clearing the text is reported by
                // this check alone.
                if(this.levelezesiCimTextField.isEmpty() && this.szervezetInfo.getLevelezesiCim() != null) {
                    ch = true;
                }

                if(!this.levelezesiCimTextField.isEmpty()) {
                    if(!this.levelezesiCimTextField.equalsText(this.szervezetInfo.getLevelezesiCim())) {
                        ch = true;
                    }

                    if(this.levErvKezdDatePanel.getDate() == null && this.szervezetInfo.getLevErvKezdDatum() != null) {
                        ch = true;
                    }

                    if(this.levErvKezdDatePanel.getDate() != null) {
                        // equals(null) is false, so a start date entered where none was stored
                        // counts as a change. The ch || form keeps any earlier true result.
                        ch = ch || !this.levErvKezdDatePanel.getDate().equals(this.szervezetInfo.getLevErvKezdDatum());
                    }

                    if(this.levErvVegeDatePanel.getDate() == null && this.szervezetInfo.getLevErvVegeDatum() != null) {
                        ch = true;
                    }

                    if(this.levErvVegeDatePanel.getDate() != null) {
                        ch = ch || !this.levErvVegeDatePanel.getDate().equals(this.szervezetInfo.getLevErvVegeDatum());
                    }
                }
            } catch (Exception ex) {
                ;
            }

            // Same comparison for pfCim and its dates.
            try {
                if(this.pfCimTextField.isEmpty() && this.szervezetInfo.getPfCim() != null) {
                    ch = true;
                }

                if(!this.pfCimTextField.isEmpty()) {
                    if(!this.pfCimTextField.equalsText(this.szervezetInfo.getPfCim())) {
                        ch = true;
                    }

                    if(this.pfErvKezdDatePanel.getDate() == null && this.szervezetInfo.getPfErvKezdDatum() != null) {
                        ch = true;
                    }

                    if(this.pfErvKezdDatePanel.getDate() != null) {
                        ch = ch || !this.pfErvKezdDatePanel.getDate().equals(this.szervezetInfo.getPfErvKezdDatum());
                    }

                    if(this.pfErvVegeDatePanel.getDate() == null && this.szervezetInfo.getPfErvVegeDatum() != null) {
                        ch = true;
                    }

                    if(this.pfErvVegeDatePanel.getDate() != null) {
                        ch = ch || !this.pfErvVegeDatePanel.getDate().equals(this.szervezetInfo.getPfErvVegeDatum());
                    }
                }
            } catch (Exception ex) {
                ;
            }

            // Same comparison for emailCim and its dates. For example, clearing a stored email
            // makes ch true and the prompt appears.
            try {
                if(this.emailCimTextField.isEmpty() && this.szervezetInfo.getEmailCim() != null) {
                    ch = true;
                }

                if(!this.emailCimTextField.isEmpty()) {
                    if(!this.emailCimTextField.equalsText(this.szervezetInfo.getEmailCim())) {
                        ch = true;
                    }

                    if(this.emailErvKezdDatePanel.getDate() == null && this.szervezetInfo.getEmailErvKezdDatum() != null) {
                        ch = true;
                    }

                    if(this.emailErvKezdDatePanel.getDate() != null) {
                        ch = ch || !this.emailErvKezdDatePanel.getDate().equals(this.szervezetInfo.getEmailErvKezdDatum());
                    }

                    if(this.emailErvVegeDatePanel.getDate() == null && this.szervezetInfo.getEmailErvVegeDatum() != null) {
                        ch = true;
                    }

                    if(this.emailErvVegeDatePanel.getDate() != null) {
                        ch = ch || !this.emailErvVegeDatePanel.getDate().equals(this.szervezetInfo.getEmailErvVegeDatum());
                    }
                }
            } catch (Exception ex) {
                ;
            }

            // The result of the dialog decides whether the frame may close; with no differences it
            // closes at once.
            return ch?JdvMessage.noYes(this, "A visszalépés alkalmával az eddig bevitt és nem rögzített adatok elvesznek.\r\nValóban visszalép?"):true;
        } else {
            return true;
        }
    }

    /**
     * Reloads the snapshot first, then fills every field from it. The operation code chooses the
     * defaults: OPERATION_MODOSITAS starts the record at today, OPERATION_CIM_MODOSITAS keeps the
     * stored start, both give today's start to contacts not yet stored, and
     * OPERATION_ERVENYTELENIT proposes today as the invalidation date. If a JdvBfException occurs,
     * the fields not reached yet keep their previous contents.
     */
    @Override
    public void setValues() {
        try {
            this.szervezetInfoRefresh();
            this.tipusComboBox.setSelectedItemById(this.szervezetInfo.getTipus());
            this.megnevezesTextField.setText(this.szervezetInfo.getMegnevezes());
            this.levelezesiCimTextField.setText(this.szervezetInfo.getLevelezesiCim());
            // A stored contact gets its text and start locked, so in the modification operations
            // only its end date can change; a contact not yet stored stays open for entry.
            if(this.szervezetInfo.getLevelezesiCim() != null) {
                this.levelezesiCimTextField.setEnabled(false);
                this.levErvKezdDatePanel.setEnabled(false);
            }

            this.levErvKezdDatePanel.setDatum(this.szervezetInfo.getLevErvKezdDatum());
            this.levErvVegeDatePanel.setDatum(this.szervezetInfo.getLevErvVegeDatum());
            this.pfCimTextField.setText(this.szervezetInfo.getPfCim());
            if(this.szervezetInfo.getPfCim() != null) {
                this.pfCimTextField.setEnabled(false);
                this.pfErvKezdDatePanel.setEnabled(false);
            }

            this.pfErvKezdDatePanel.setDatum(this.szervezetInfo.getPfErvKezdDatum());
            this.pfErvVegeDatePanel.setDatum(this.szervezetInfo.getPfErvVegeDatum());
            this.emailCimTextField.setText(this.szervezetInfo.getEmailCim());
            if(this.szervezetInfo.getEmailCim() != null) {
                this.emailCimTextField.setEnabled(false);
                this.emailErvKezdDatePanel.setEnabled(false);
            }

            this.emailErvKezdDatePanel.setDatum(this.szervezetInfo.getEmailErvKezdDatum());
            this.emailErvVegeDatePanel.setDatum(this.szervezetInfo.getEmailErvVegeDatum());
            // Operations other than the two modification ones show the stored start date
            // unchanged.
            if(this.getOperation() != OPERATION_MODOSITAS && this.getOperation() != OPERATION_CIM_MODOSITAS) {
                this.ervKezdDatePanel.setDatum(this.szervezetInfo.getErvKezdDatum());
            } else {
                if(this.getOperation() == OPERATION_MODOSITAS) {
                    this.ervKezdDatePanel.setDatum(new JdvDate(new Date()));
                } else {
                    this.ervKezdDatePanel.setDatum(this.szervezetInfo.getErvKezdDatum());
                }

                // A missing contact gets today as a proposed start, which validateFrame requires
                // once its text is filled in.
                if(this.szervezetInfo.getLevelezesiCim() == null) {
                    this.levErvKezdDatePanel.setDatum(new JdvDate(new Date()));
                }

                if(this.szervezetInfo.getPfCim() == null) {
                    this.pfErvKezdDatePanel.setDatum(new JdvDate(new Date()));
                }

                if(this.szervezetInfo.getEmailCim() == null) {
                    this.emailErvKezdDatePanel.setDatum(new JdvDate(new Date()));
                }
            }

            this.ervVegeDatePanel.setDatum(this.szervezetInfo.getErvVegeDatum());
            // Invalidation gets today's date as a proposal and focus on that panel; every other
            // operation shows the stored invalidation date.
            if(this.getOperation() == OPERATION_ERVENYTELENIT) {
                this.ervtelenreKijelolesDatePanel.setDatum(new JdvDate(new Date()));
                this.ervtelenreKijelolesDatePanel.requestFocus();
            } else {
                this.ervtelenreKijelolesDatePanel.setDatum(this.szervezetInfo.getErvtelenreKijelolesDatum());
            }

            this.letrehozoConstField.setText(this.szervezetInfo.getLetrehozoNeve());
            this.letrehozvaDatePanel.setDatum(this.szervezetInfo.getLetrehozasIdo());
            this.modositoConstField.setText(this.szervezetInfo.getModositoNeve());
            this.modositvaDatePanel.setDatum(this.szervezetInfo.getModositasIdo());
            // A null approval flag is shown as unchecked rather than unboxed.
            if(this.szervezetInfo.getJovahagyvaBoo() != null) {
                this.jovahagyvaCheckBox.setSelected(this.szervezetInfo.getJovahagyvaBoo());
            } else {
                this.jovahagyvaCheckBox.setSelected(false);
            }

            this.jovahagyoConstField.setText(this.szervezetInfo.getJovahagyoNeve());
            this.jovahagyvaDatePanel.setDatum(this.szervezetInfo.getJovahagyasIdo());
            this.ervJovahagyoConstField.setText(this.szervezetInfo.getJovahagyoErvNeve());
            this.ervJovahagyvaDatePanel.setDatum(this.szervezetInfo.getJovahagyasErvIdo());
            // Disabled on every run of setValues that reaches this line, so in operations that
            // load values through setValues the flag is read-only. This includes
            // OPERATION_MODOSITAS, where enableAllFields(true) runs earlier.
            this.kormanyAblakCheckBox.setEnabled(false);
            this.kormanyAblakCheckBox.setSelected(this.szervezetInfo.getKormanyablak());
        } catch (JdvBfException e) {
            e.printStackTrace();
            if(e instanceof JdvNoDataFoundException) {
                JdvMessage.errorMsg(this, "Nincs meg a kód!");
            }
        }

    }

    /**
     * Rereads the record by the id the parent frame supplies. With any other parent the old
     * snapshot is kept, and a client failure is passed on to the caller.
     */
    public void szervezetInfoRefresh() throws JdvBfException {
        if(this.getParentFrame() instanceof SzervezetReszletesAdatFrissitesInterface) {
            SzervezetReszletesAdatFrissitesInterface f = (SzervezetReszletesAdatFrissitesInterface)this.getParentFrame();
            this.szervezetInfo = this.szervezetClient.getSzervezetInfo(f.getId());
        }

    }

    /**
     * New-record defaults: the current user's name as creator and modifier, and today's date for
     * creation, modification and every start date. This happens only when the parent implements
     * SzervezetReszletesAdatFrissitesInterface.
     */
    @Override
    public void setDefaultValues() {
        if(this.getParentFrame() instanceof SzervezetReszletesAdatFrissitesInterface) {
            SzervezetReszletesAdatFrissitesInterface f = (SzervezetReszletesAdatFrissitesInterface)this.getParentFrame();
            this.letrehozoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
            this.modositoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
            this.letrehozvaDatePanel.setDatum(new JdvDate(new Date()));
            this.modositvaDatePanel.setDatum(new JdvDate(new Date()));
            this.ervKezdDatePanel.setDatum(new JdvDate(new Date()));
            this.levErvKezdDatePanel.setDatum(new JdvDate(new Date()));
            this.pfErvKezdDatePanel.setDatum(new JdvDate(new Date()));
            this.emailErvKezdDatePanel.setDatum(new JdvDate(new Date()));
        }

    }

    /**
     * Handles only the three frame-specific codes. Each branch sets the status bar note when the
     * operation label is shown, sets which fields are enabled, and calls setValues last, so the
     * locks that setValues applies to stored contacts and the checkbox take priority over the
     * enabling done here.
     */
    @Override
    public void setUserdefinedOperation(int operation) {
        if(operation == OPERATION_ERVENYTELENIT) {
            if(this.isOperationLabelVisibled() && this.getSBPanel() != null) {
                this.getSBPanel().setMegj("Érvénytelenítés");
            }

            // For invalidation every registered field is disabled, then only the invalidation date
            // panel and the save button are enabled again.
            this.enableAllFields(false);
            this.ervtelenreKijelolesDatePanel.setEnabled(true);
            this.rogzitButton.setEnabled(true);
            this.setValues();
        }

        if(operation == OPERATION_MODOSITAS) {
            if(this.isOperationLabelVisibled() && this.getSBPanel() != null) {
                this.getSBPanel().setMegj("Módosítás");
            }

            this.enableAllFields(true);
            this.setValues();
        }

        if(operation == OPERATION_CIM_MODOSITAS) {
            if(this.isOperationLabelVisibled() && this.getSBPanel() != null) {
                this.getSBPanel().setMegj("Cím módosítás");
            }

            // Address-only editing enables everything, then disables the type, name, start and
            // invalidation inputs and the checkbox.
            this.enableAllFields(true);
            this.megnevezesTextField.setEnabled(false);
            this.ervKezdDatePanel.setEnabled(false);
            this.ervtelenreKijelolesDatePanel.setEnabled(false);
            this.tipusComboBox.setEnabled(false);
            this.kormanyAblakCheckBox.setEnabled(false);
            this.setValues();
        }

    }

    /**
     * Requires a KAA05_07 parent; the result is the selected row index of its table, and
     * actionPerformed uses it as the write-back position.
     */
    int getSelectedSzervezetRow() {
        KAA05_07 f = (KAA05_07)this.getParentFrame();
        return f.getSzervezetTable().getSelectedRow();
    }

    /**
     * Both queries list the approved rows of one code group from krt_kodtarak that are valid
     * today, ordered by name. When the operation code is not 0, rows whose kod is '1' are also
     * left out. After loading, the stored type is selected unless the operation code is 1, in
     * which case the selection is cleared. A failure is only printed and logged, and the combo
     * keeps whatever it already held.
     */
    void fillTipusComboBox() {
        int opcode = this.getOperation();
        if(opcode == 0) {
            this.tipusComboBox.setSql("select megnevezes,kod from  krt_kodtarak where  kcs_kodcsoport = \'SZERVEZET TÍPUS TAJ\' and (erv_kezd_datum <= trunc(sysdate) and (erv_vege_datum >= trunc(sysdate) or erv_vege_datum is null ) and jovahagyva_boo = \'I\') order by megnevezes");
        } else {
            this.tipusComboBox.setSql("select megnevezes,kod from  krt_kodtarak where kod != \'1\' and kcs_kodcsoport = \'SZERVEZET TÍPUS TAJ\' and (erv_kezd_datum <= trunc(sysdate) and (erv_vege_datum >= trunc(sysdate) or erv_vege_datum is null ) and jovahagyva_boo = \'I\') order by megnevezes");
        }

        try {
            this.tipusComboBox.loadHits();
            if(opcode != 1) {
                this.tipusComboBox.setSelectedItemById(this.szervezetInfo.getTipus());
            } else {
                this.tipusComboBox.setSelectedItem(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("tipusComboBox: " + e.toString());
        }

    }
}
