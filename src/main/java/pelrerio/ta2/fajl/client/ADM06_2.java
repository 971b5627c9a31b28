/*
 * A Swing frame lets an operator pick one batch job from a column of radio buttons, and start it
 * with Indít through a BatchClient. Picking a file-based job clears the file table, then startLoad
 * rebuilds its SQL. The SQL is a base query plus a where fragment that setValues stored on that
 * radio button, and hitsLoaded re-enables the table once the query model reports rows. indit
 * branches on the selected job and passes the IDs of checked rows to the batch call. It then
 * refreshes the counts and reloads the table. The OJOTE red-lamp path opens a child frame, and
 * when that frame closes, formWindowClosed starts the run with the year and month held by setEv
 * and setHonap.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.fajl.ADM06_2Interface;
import pelrerio.ta2.utils.FileExport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.apache.log4j.Category;

/**
 * One instance handles its own button, radio, focus, table-model and query events, so every
 * listener registration below passes this. ADM06_2Interface is met by setEv and setHonap, which
 * are near the end.
 */
public class ADM06_2 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener, FocusListener, TableModelListener, ADM06_2Interface {

	private static final Category log = Category.getInstance(ADM06_2.class);
	/**
	 * Every job started in indit and formWindowClosed goes through this client.
	 */
	private BatchClient batch;

	private MyQueryTableModel modelFile;
	/**
	 * Only rows with allapot 'K' are kept, so the decode yields 'I' for every loaded row. The
	 * Kijelöl column therefore starts with the same value on every file.
	 */
	private String sqlBaseFile = "select f.azonosito, f.meret, f.erkezes_ido, decode(f.allapot,'K',to_char('I'),'N') KIJELOL_BOO, f.megjegyzes, f.id, f.ftn_id from taj_fjl_fajlok f where f.allapot='K'";
	/**
	 * Each radio branch in actionPerformed replaces this before startLoad. It is appended straight
	 * after the base where clause, so every value must begin with " and ".
	 */
	private String sqlWhereFile = "";
	/**
	 * Sorts by the first selected column, the file identifier for files and the registration
	 * number for the other model.
	 */
	private String sqlOrderFile = " order by 1";
	
    private MyQueryTableModel modelBik;
    /**
     * Unlike the file query, KIJELOL_BOO is a constant here, so every row starts with the same
     * check value. ID comes last, for getSelectedIdList.
     */
    private String sqlBaseBik = "select bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,iktatas_datumk) iktato, bejelento_nev||' '||bejelento_utonev bejel_nev, to_char('I') KIJELOL_BOO, ID from TAJ_BSJ_BEDOLGOZANDO_IKTATASOK where IKTATAS_STATUSZ = 25 and JELENTES_FORMA = 'I'";
    private String sqlWhereBik = "";
    private String sqlOrderBik = " order by 1";
    /**
     * Year and month for the OJOTE red-lamp run. They start empty and are filled only through
     * setEv and setHonap, then read by formWindowClosed.
     */
    private String pirosOjoteEv = "";
    private String pirosOjoteHonap = "";

	/**
	 * Source of the pending-file counts and directory ids that setValues reads through getDarabok.
	 */
	private FajlClient fajl;
	
	/**
	 * Holds the file approved in fileValasztas, which fileEllenoriz and the code-request branch of
	 * indit then read. It stays null until a file is approved.
	 */
	private File f = null;

	public ADM06_2() 
	{
		// The models must exist before initComponents, because it binds the table to modelFile.
		batch = new BatchClient();
		modelFile = new MyQueryTableModel(new JdvQueryClient());
		modelBik = new MyQueryTableModel(new JdvQueryClient());
		fajl = new FajlClient();

		// Columns and listeners are set on both models before any component is built.
		createModels();
		initComponents();
		
		// The BSZJ-ONYF sub-options stay disabled until the refresh job is picked in
		// actionPerformed.
		setEnableGroupBszjOnyfAdatokFrissitese(false);
		
		// The first key listener already registered on the frame is reused on the table, so keys
		// typed in the table reach the same handler. This needs at least one listener to be
		// present.
		KeyListener[] ls = getListeners(KeyListener.class);
		table.addKeyListener(ls[0]);
		statusBar.registerJTable(table);
		// Focus events from the table switch the Kijelöl button on and off in focusGained and
		// focusLost.
		table.addFocusListener(this);

		// Column widths are applied only after initComponents has created the table.
		createTable(modelFile);

		// Fills the count fields and stores each job's where fragment before the operator can pick
		// a job.
		setValues();
	}

	/**
	 * Builds the layout: status bar at the bottom, button row under the centre panel, job radios
	 * in an absolute layout at the top, and the table filling the rest. groupKotegelt makes the
	 * jobs mutually exclusive. The three smaller groups hold the sub-options, placed to the right
	 * at x 495.
	 */
	private void initComponents()
    {
        groupKotegelt = new ButtonGroup();
        groupBszjOnyfAdatokFrissitese = new ButtonGroup();
        groupBszjMav = new ButtonGroup();
        buttonGroup1 = new ButtonGroup();
        statusBar = new JdvStatusBarPanel();
        panel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonIndit = new JdvButton();
        buttonIndit.addActionListener(this);
        buttonKijelol = new JdvButton();
        buttonKijelol.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        kozepPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        rbKodkeres = new JdvRadioButton();
        rbKodkeres.addActionListener(this);
        rbSzinkron = new JdvRadioButton();
        rbSzinkron.addActionListener(this);
        rbAktual = new JdvRadioButton();
        rbAktual.addActionListener(this);
        darabAktualField = new JdvConstField();
        rbBetoltes = new JdvRadioButton();
        rbBetoltes.addActionListener(this);
        darabBetoltesField = new JdvConstField();
        rbFrissites = new JdvRadioButton();
        rbFrissites.addActionListener(this);
        valtozasPanel = new JdvPanel();
        rbValtozasBszjOnyf = new JdvRadioButton();
        rbTeljesBszjOnyf = new JdvRadioButton();
        rbListabolBszjOnyf = new JdvRadioButton();
        rbListabolBszjOnyf.addActionListener(this);
        rbMasRendszer1 = new JdvRadioButton();
        rbMasRendszer1.addActionListener(this);
        rbMavBetoltes = new JdvRadioButton();
        rbMavBetoltes.addActionListener(this);
        darabMavBetoltesField = new JdvConstField();
        rbMavFrissites = new JdvRadioButton();
        rbMavFrissites.addActionListener(this);
        pirosBetoltesValasztasPanel = new JdvPanel();
        rbOjoteOsszes = new JdvRadioButton();
        rbPirosOsszes = new JdvRadioButton();
        rbPirosLampa = new JdvRadioButton();
        rbPirosLampa.addActionListener(this);
        valtozasKKPanel = new JdvPanel();
        rbTeljesKKkeres = new JdvRadioButton();
        rbListabolKKkeres = new JdvRadioButton();
        // This second registration targets rbListabolBszjOnyf again, so no listener on this frame
        // is added to rbListabolKKkeres.
        rbListabolBszjOnyf.addActionListener(this);
        valtozasMavPanel1 = new JdvPanel();
        rbValtozasBszjMav1 = new JdvRadioButton();
        rbTeljesBszjMav1 = new JdvRadioButton();
        rbMakUjszulott = new JdvRadioButton();
        rbMakUjszulott.addActionListener(this);
        makUjszDarabAktualField = new JdvConstField();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();

        setTitle("K\u00f6tegelt feldolgoz\u00e1sok ind\u00edt\u00e1sa");
        setName("ADM06_2");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        panel.setLayout(new java.awt.BorderLayout());

        buttonIndit.setMnemonic('I');
        buttonIndit.setText("Ind\u00edt");
        buttonIndit.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonIndit);

        buttonKijelol.setMnemonic('l');
        buttonKijelol.setText("Kijel\u00f6l");
        // Kijelöl starts disabled, and only focusGained on the table enables it.
        buttonKijelol.setEnabled(false);
        buttonKijelol.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonKijelol);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        kozepPanel.setLayout(new java.awt.BorderLayout());

        felsoPanel.setMinimumSize(new java.awt.Dimension(479, 350));
        felsoPanel.setPreferredSize(new java.awt.Dimension(600, 300));
        // Absolute layout: every component below is placed at fixed pixel coordinates. The job
        // radios sit at x 110, and the count fields and sub-option panels sit at x 495 to 505.
        felsoPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        groupKotegelt.add(rbKodkeres);
        rbKodkeres.setMnemonic('a');
        // Code request is the default job, so pressing Indít at once runs runBmszlK with the
        // Teljes sub-option.
        rbKodkeres.setSelected(true);
        rbKodkeres.setText("BMSZL kapcsolati k\u00f3dk\u00e9r\u00e9s");
        felsoPanel.add(rbKodkeres, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 20, -1, -1));

        groupKotegelt.add(rbSzinkron);
        rbSzinkron.setMnemonic('z');
        rbSzinkron.setText("BMSZL szinkroniz\u00e1ci\u00f3 k\u00e9r\u00e9s");
        // The anonymous listener only forwards to rbSzinkronActionPerformed, which is empty. The
        // work for this radio happens in the szinkron branch of actionPerformed, through the
        // listener added earlier.
        rbSzinkron.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSzinkronActionPerformed(evt);
            }
        });

        felsoPanel.add(rbSzinkron, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 47, -1, -1));

        groupKotegelt.add(rbAktual);
        rbAktual.setMnemonic('e');
        rbAktual.setText("BMSZL szem\u00e9ly aktualiz\u00e1l\u00e1s");
        felsoPanel.add(rbAktual, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 74, -1, -1));

        // The count fields are filled only by setValues. An empty field there also clears the
        // matching job's where fragment.
        darabAktualField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        darabAktualField.setPreferredSize(new java.awt.Dimension(104, 25));
        darabAktualField.setLayout(null);
        felsoPanel.add(darabAktualField, new org.netbeans.lib.awtextra.AbsoluteConstraints(505, 70, -1, -1));

        groupKotegelt.add(rbBetoltes);
        rbBetoltes.setMnemonic('o');
        rbBetoltes.setText("ONYF-BSZJ adatok bet\u00f6lt\u00e9se");
        felsoPanel.add(rbBetoltes, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 101, -1, -1));

        darabBetoltesField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        darabBetoltesField.setPreferredSize(new java.awt.Dimension(104, 25));
        darabBetoltesField.setLayout(null);
        felsoPanel.add(darabBetoltesField, new org.netbeans.lib.awtextra.AbsoluteConstraints(505, 101, -1, -1));

        groupKotegelt.add(rbFrissites);
        rbFrissites.setMnemonic('f');
        rbFrissites.setText("BSZJ-ONYF adatok friss\u00edt\u00e9se");
        felsoPanel.add(rbFrissites, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 128, -1, -1));

        groupBszjOnyfAdatokFrissitese.add(rbValtozasBszjOnyf);
        // indit passes the selection state of Változás to runBOaf as its boolean argument.
        rbValtozasBszjOnyf.setSelected(true);
        rbValtozasBszjOnyf.setText("V\u00e1ltoz\u00e1s");
        valtozasPanel.add(rbValtozasBszjOnyf);

        groupBszjOnyfAdatokFrissitese.add(rbTeljesBszjOnyf);
        rbTeljesBszjOnyf.setText("Teljes");
        valtozasPanel.add(rbTeljesBszjOnyf);

        // Listából shares this group with Változás and Teljes. indit tests it before rbFrissites,
        // so selecting it changes which batch call runs.
        groupBszjOnyfAdatokFrissitese.add(rbListabolBszjOnyf);
        rbListabolBszjOnyf.setText("List\u00e1b\u00f3l");
        valtozasPanel.add(rbListabolBszjOnyf);

        felsoPanel.add(valtozasPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(495, 125, 255, 30));

        groupKotegelt.add(rbMasRendszer1);
        rbMasRendszer1.setMnemonic('t');
        rbMasRendszer1.setText("Adatszolg\u00e1ltat\u00e1s E-PENZ rendszernek");
        felsoPanel.add(rbMasRendszer1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 209, -1, -1));

        groupKotegelt.add(rbMavBetoltes);
        rbMavBetoltes.setMnemonic('o');
        rbMavBetoltes.setText("M\u00c1V-BSZJ adatok bet\u00f6lt\u00e9se");
        felsoPanel.add(rbMavBetoltes, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 155, -1, -1));

        darabMavBetoltesField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        darabMavBetoltesField.setPreferredSize(new java.awt.Dimension(104, 25));
        darabMavBetoltesField.setLayout(null);
        felsoPanel.add(darabMavBetoltesField, new org.netbeans.lib.awtextra.AbsoluteConstraints(505, 160, -1, -1));

        groupKotegelt.add(rbMavFrissites);
        rbMavFrissites.setMnemonic('f');
        rbMavFrissites.setText("BSZJ-M\u00c1V adatok friss\u00edt\u00e9se");
        felsoPanel.add(rbMavFrissites, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 182, -1, -1));

        // This group holds both the red-lamp choices and the MAV Változás and Teljes buttons.
        // OJOTE being selected here means rbValtozasBszjMav1 starts unselected, so runBMaf gets
        // false until the operator picks Változás.
        groupBszjMav.add(rbOjoteOsszes);
        rbOjoteOsszes.setSelected(true);
        rbOjoteOsszes.setText("Csak OJOTE pirosak");
        rbOjoteOsszes.setEnabled(false);
        pirosBetoltesValasztasPanel.add(rbOjoteOsszes);

        groupBszjMav.add(rbPirosOsszes);
        rbPirosOsszes.setText("\u00d6sszes");
        rbPirosOsszes.setEnabled(false);
        rbPirosOsszes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPirosOsszesActionPerformed(evt);
            }
        });

        pirosBetoltesValasztasPanel.add(rbPirosOsszes);

        felsoPanel.add(pirosBetoltesValasztasPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(495, 230, 270, 30));

        groupKotegelt.add(rbPirosLampa);
        rbPirosLampa.setText("PIROS l\u00e1mp\u00e1s TAJ-ok \u00e1tad\u00e1sa NAV-nak");
        rbPirosLampa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPirosLampaActionPerformed(evt);
            }
        });

        felsoPanel.add(rbPirosLampa, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 237, -1, -1));

        // With Teljes selected, indit calls runBmszlK with null instead of file content.
        buttonGroup1.add(rbTeljesKKkeres);
        rbTeljesKKkeres.setSelected(true);
        rbTeljesKKkeres.setText("Teljes");
        valtozasKKPanel.add(rbTeljesKKkeres);

        buttonGroup1.add(rbListabolKKkeres);
        rbListabolKKkeres.setText("List\u00e1b\u00f3l");
        valtozasKKPanel.add(rbListabolKKkeres);

        felsoPanel.add(valtozasKKPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(495, 20, 170, 30));

        groupBszjMav.add(rbValtozasBszjMav1);
        rbValtozasBszjMav1.setText("V\u00e1ltoz\u00e1s");
        rbValtozasBszjMav1.setEnabled(false);
        valtozasMavPanel1.add(rbValtozasBszjMav1);

        groupBszjMav.add(rbTeljesBszjMav1);
        rbTeljesBszjMav1.setText("Teljes");
        rbTeljesBszjMav1.setEnabled(false);
        valtozasMavPanel1.add(rbTeljesBszjMav1);

        felsoPanel.add(valtozasMavPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(495, 180, 170, 34));

        groupKotegelt.add(rbMakUjszulott);
        rbMakUjszulott.setText("M\u00c1K \u00fajsz\u00fcl\u00f6tt bet\u00f6lt\u00e9s");
        felsoPanel.add(rbMakUjszulott, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 263, -1, -1));

        makUjszDarabAktualField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        makUjszDarabAktualField.setPreferredSize(new java.awt.Dimension(104, 25));
        makUjszDarabAktualField.setLayout(null);
        felsoPanel.add(makUjszDarabAktualField, new org.netbeans.lib.awtextra.AbsoluteConstraints(505, 270, -1, -1));

        kozepPanel.add(felsoPanel, java.awt.BorderLayout.NORTH);

        gridPanel.setMaximumSize(new java.awt.Dimension(140, 50));
        gridPanel.setPreferredSize(new java.awt.Dimension(140, 90));
        // Bound here once, then rebound by createTable whenever the model or its columns must be
        // rebuilt.
        table.setModel(modelFile);
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel, java.awt.BorderLayout.CENTER);

        panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800×600 window. On a 1920×1080 screen the origin is (560, 240).
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    /**
     * Does nothing. Red-lamp selection is handled by the pirosLampa branch of actionPerformed.
     */
    private void rbPirosLampaActionPerformed(ActionEvent evt) {
    }

    private void rbPirosOsszesActionPerformed(ActionEvent evt) {
    }

    private void rbSzinkronActionPerformed(ActionEvent evt) {
    }

    /**
     * All of these components are created in initComponents, so none may be touched before it
     * runs.
     */
    private ButtonGroup buttonGroup1;
    private JdvButtonHelp buttonHelp;
    private JdvButton buttonIndit;
    private JdvButton buttonKijelol;
    private JdvButtonKilep buttonKilep;
    private JdvButtonVissza buttonVissza;
    private JdvConstField darabAktualField;
    private JdvConstField darabBetoltesField;
    private JdvConstField darabMavBetoltesField;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPanel;
    private ButtonGroup groupBszjMav;
    private ButtonGroup groupBszjOnyfAdatokFrissitese;
    private ButtonGroup groupKotegelt;
    private JdvPanel kozepPanel;
    private JdvConstField makUjszDarabAktualField;
    private JdvPanel panel;
    private JdvPanel pirosBetoltesValasztasPanel;
    private JdvRadioButton rbAktual;
    private JdvRadioButton rbBetoltes;
    private JdvRadioButton rbFrissites;
    private JdvRadioButton rbKodkeres;
    private JdvRadioButton rbListabolBszjOnyf;
    private JdvRadioButton rbListabolKKkeres;
    private JdvRadioButton rbMakUjszulott;
    private JdvRadioButton rbMasRendszer1;
    private JdvRadioButton rbMavBetoltes;
    private JdvRadioButton rbMavFrissites;
    private JdvRadioButton rbOjoteOsszes;
    private JdvRadioButton rbPirosLampa;
    private JdvRadioButton rbPirosOsszes;
    private JdvRadioButton rbSzinkron;
    private JdvRadioButton rbTeljesBszjMav1;
    private JdvRadioButton rbTeljesBszjOnyf;
    private JdvRadioButton rbTeljesKKkeres;
    private JdvRadioButton rbValtozasBszjMav1;
    private JdvRadioButton rbValtozasBszjOnyf;
    private JdvStatusBarPanel statusBar;
    private JdvTable table;
    private JdvPanel valtozasKKPanel;
    private JdvPanel valtozasMavPanel1;
    private JdvPanel valtozasPanel;
    
    


	/**
	 * The internal names map the SQL result columns in order. setColumnCount limits display to the
	 * first four (three for the other model), so MEGJEGYZES, ID and FTN_ID stay hidden but can
	 * still be read by name. Both models report to this frame, and hitsLoaded sorts their events
	 * by source.
	 */
	private void createModels()
	{
		modelFile.setInternalColumnNames(new String[]{"AZONOSITO", "MERET", "ERKEZES_IDO", "KIJELOL_BOO", "MEGJEGYZES", "ID", "FTN_ID"});
		modelFile.setColumnCount(4);
		modelFile.addColumnName("Fájl neve");
		modelFile.addColumnName("Fájl mérete");
		modelFile.addColumnName("Fájl érkezési ideje");
		modelFile.addColumnName("Kijelöl");
		modelFile.setAllColumnClasses(Object.class);
		modelFile.setColumnClass(2, JdvDateTime.class);
		// The Boolean class makes Kijelöl a checkbox column, and isCellEditable makes it the only
		// column the user can edit.
		modelFile.setColumnClass(3, Boolean.class);
		// Row limits handed to the query model. Both models use the same values.
		modelFile.setMaxRows(100);
		modelFile.setPageSize(50);
		modelFile.addQueryListener(this);
		modelFile.addTableModelListener(this);


        // Only the registration number, the name and the check column are shown; ID stays hidden
        // for getSelectedIdList.
        modelBik.setInternalColumnNames(new String[]{"IKTATO", "BEJEL_NEV", "KIJELOL_BOO", "ID"});
        modelBik.setColumnCount(3);
        modelBik.addColumnName("Iktatószám");
        modelBik.addColumnName("Bejelentő név");
        modelBik.addColumnName("Kijelöl");
        modelBik.setAllColumnClasses(Object.class);
        modelBik.setColumnClass(2, Boolean.class);
        modelBik.setMaxRows(100);
        modelBik.setPageSize(50);
        modelBik.addQueryListener(this);
        modelBik.addTableModelListener(this);

		
	}

	/**
	 * Rebinding the model rebuilds the table columns, so widths are reapplied on every call. The
	 * file model has four visible columns and any other model has three, which is why the branch
	 * must match the model: column index 3 exists only for modelFile.
	 */
	private void createTable(JdvQueryTableModel model) 
	{
		table.setModel(model);
		table.createDefaultColumnsFromModel();

		if(model.equals(modelFile))
		{
			table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			table.getColumnModel().getColumn(0).setPreferredWidth(450);
			table.getColumnModel().getColumn(1).setPreferredWidth(100);
			table.getColumnModel().getColumn(2).setPreferredWidth(150);
			table.getColumnModel().getColumn(3).setPreferredWidth(50);
		}		
		else
		{
			table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			table.getColumnModel().getColumn(0).setPreferredWidth(300);
			table.getColumnModel().getColumn(1).setPreferredWidth(400);
			table.getColumnModel().getColumn(2).setPreferredWidth(50);
		}
	}
			
	/**
	 * Each count in the Hashtable is shown in its field, and a missing count leaves the field
	 * empty. For each of the four file jobs, a " and f.knt_id=<id>" fragment is stored on the
	 * radio only when the id exists and the field is not empty; otherwise it is cleared and
	 * actionPerformed skips loading. For example, BMSZL_DB 3 with BMSZL_ID 12 gives "3" and " and
	 * f.knt_id=12".
	 */
	public void setValues() 
	{
		try
		{
			Hashtable darabok = fajl.getDarabok();
			// A null table leaves every field and user object as it was.
			if (darabok != null)
			{
				
				JdvNumber db = (JdvNumber)darabok.get("BMSZL_DB");
				if (db != null)
				{
					darabAktualField.setText(db.toString());
				}
				else
				{
					darabAktualField.setText("");
				}	
				
				db = (JdvNumber)darabok.get("MAKUJSZ_DB");
				if (db != null)
				{
					makUjszDarabAktualField.setText(db.toString());
				}
				else
				{
					makUjszDarabAktualField.setText("");
				}
				db = (JdvNumber)darabok.get("ONYF_DB");
				if (db != null)
				{
					// The ONYF field receives a single space rather than the count. Being
					// non-empty, it still lets the ONYF where fragment be set below.
					darabBetoltesField.setText(" ");
				}
				else
				{
					darabBetoltesField.setText("");
				}

				db = (JdvNumber)darabok.get("MAV_DB");
				if (db != null)
				{
					darabMavBetoltesField.setText(db.toString());
				}
				else
				{
					darabMavBetoltesField.setText("");
				}

				JdvNumber bmszlId = (JdvNumber)darabok.get("BMSZL_ID");
				// The check reads the field text just written, so a missing count also drops the
				// fragment even when the id exists.
				if (bmszlId != null && !darabAktualField.getText().equals(""))
					rbAktual.setUserObject(" and f.knt_id=" + bmszlId.toString());
				else
					rbAktual.clearUserObject();

                JdvNumber makUjId = (JdvNumber)darabok.get("MAKUJSZ_ID");
                if (makUjId != null && !makUjszDarabAktualField.getText().equals(""))
                    rbMakUjszulott.setUserObject(" and f.knt_id=" + makUjId.toString());
                else
                    rbMakUjszulott.clearUserObject();

                JdvNumber onyfId = (JdvNumber)darabok.get("ONYF_ID");
                if (onyfId != null && !darabBetoltesField.getText().equals(""))
					rbBetoltes.setUserObject(" and f.knt_id=" + onyfId.toString());
				else
					rbBetoltes.clearUserObject();

				JdvNumber mavId = (JdvNumber)darabok.get("MAV_ID");
				if (mavId != null && !darabMavBetoltesField.getText().equals(""))
					rbMavBetoltes.setUserObject(" and f.knt_id=" + mavId.toString());
				else
					rbMavBetoltes.clearUserObject();
			}
		} 
        catch (JdvBfException jbe) 
		{
            // Only logged. Fields and fragments keep whatever the previous call set.
            log.error("fajl.getDarabok() error: ", jbe);
        }
		
	}
			
	/**
	 * The event's command is compared against each component's current action command, in the
	 * order below. The first match wins, so if two components share a command, the earlier branch
	 * handles both.
	 */
	public void actionPerformed(ActionEvent evt) 
	{
		String command = evt.getActionCommand();
		String indit = buttonIndit.getActionCommand();
		String kijelol = buttonKijelol.getActionCommand();
		String aktual = rbAktual.getActionCommand();
		String betoltes = rbBetoltes.getActionCommand();
		String frissites = rbFrissites.getActionCommand();
		String kodkeres = rbKodkeres.getActionCommand();
		String szinkron = rbSzinkron.getActionCommand();
        String pirosLampa = rbPirosLampa.getActionCommand();
        String makUjszulott = rbMakUjszulott.getActionCommand();
        String masRendszer1 = rbMasRendszer1.getActionCommand();
		String betoltesMav = rbMavBetoltes.getActionCommand();
		String frissitesMav = rbMavFrissites.getActionCommand();
		
		String betoltesListabol = rbListabolBszjOnyf.getActionCommand();
		String teljesKKkeres = rbTeljesKKkeres.getActionCommand();
		String listabolKKkers = rbListabolKKkeres.getActionCommand();
		
		if (command.equals(indit)) {
		    indit();
		} 
		else if(command.equals(betoltesListabol))
        {
            modelFile.clear();
            table.setEnabled(false);
            setEnableGroupMAVAdatokFrissitese(false);
            
            createTable(modelFile);
            statusBar.setEgyeb("");
            log.info("betoltes");
            if (rbBetoltes.getUserObject() != null) 
            {
                sqlWhereFile = (String)rbBetoltes.getUserObject() + " and f.azonosito like 'ONYFKTAJ%' ";
                startLoad();
            }
		}
		else if(command.equals(kijelol))
		{
			// Flips the check of the row selected in the table. Kijelöl is enabled only while the
			// table has focus.
			int rowIndex = table.getSelectedRow();

			Boolean selected = (Boolean)modelFile.getValueAt(rowIndex, "KIJELOL_BOO");

            modelFile.setValueAt(new Boolean(!selected.booleanValue()), rowIndex, "KIJELOL_BOO");
		}
		else if(command.equals(aktual)) {
			modelFile.clear();
			table.setEnabled(false);
			setEnableGroupBszjOnyfAdatokFrissitese(false);
			setEnableGroupKKkeresFrissitese(false);
			setEnableGroupPiros(false);
			setEnableGroupMAVAdatokFrissitese(false);
		
			createTable(modelFile);
			statusBar.setEgyeb("");
			if (rbAktual.getUserObject() != null) 
			{
			    sqlWhereFile = (String)rbAktual.getUserObject();
				startLoad();
			}
		} 
		else if(command.equals(betoltes))
		{
			modelFile.clear();
			table.setEnabled(false);
			setEnableGroupBszjOnyfAdatokFrissitese(false);
			setEnableGroupKKkeresFrissitese(false);
			setEnableGroupPiros(false);
			setEnableGroupMAVAdatokFrissitese(false);
		
			createTable(modelFile);
			statusBar.setEgyeb("");
			log.info("betoltes");
			if (rbBetoltes.getUserObject() != null) 
			{
			    // Restricts the ONYF directory to names starting ONYFITAJ or ONYFXTAJ; szur checks
			    // these same two patterns before the run.
			    sqlWhereFile = (String)rbBetoltes.getUserObject() + " and (f.azonosito like 'ONYFITAJ%' or f.azonosito like 'ONYFXTAJ%') ";
				startLoad();
			}
		} 
		else if(command.equals(frissites)) 
		{
			setModelFile();
			setEnableGroupBszjOnyfAdatokFrissitese(true);
			setEnableGroupKKkeresFrissitese(false);
			setEnableGroupPiros(false);
			setEnableGroupMAVAdatokFrissitese(false);
		}
        else if(command.equals(makUjszulott))
        {
            modelFile.clear();
            table.setEnabled(false);
            setEnableGroupBszjOnyfAdatokFrissitese(false);
            setEnableGroupKKkeresFrissitese(false);
            setEnableGroupPiros(false);
            setEnableGroupMAVAdatokFrissitese(false);
        
            createTable(modelFile);
            statusBar.setEgyeb("");
            // The directory is found by name with a subquery rather than by the fragment from
            // setValues, so this load runs even when the count field is empty.
            sqlWhereFile = " and f.knt_id = (select id from taj_fjl_konyvtarak k where k.konyvtar='makujsz') ";
            startLoad();
        } 
		else if(command.equals(kodkeres))
		{
			setEnableGroupKKkeresFrissitese(true);
			setEnableGroupBszjOnyfAdatokFrissitese(false);
			setEnableGroupPiros(false);
			setEnableGroupMAVAdatokFrissitese(false);
			setModelFile();
		}
		else if(command.equals(szinkron)) 
		{
			setModelFile();
			setEnableGroupBszjOnyfAdatokFrissitese(false);
			setEnableGroupKKkeresFrissitese(false);
			setEnableGroupPiros(false);
			setEnableGroupMAVAdatokFrissitese(false);
		}
		else if(command.equals(pirosLampa)) {
			modelFile.clear();
			table.setEnabled(false);
			setEnableGroupPiros(true);
			setEnableGroupBszjOnyfAdatokFrissitese(false);
			setEnableGroupKKkeresFrissitese(false);
			setEnableGroupMAVAdatokFrissitese(false);
		}
		else if(command.equals(masRendszer1))
		{
			// Leaves the sub-option groups in their current enabled state.
			setModelFile();
		}
		else if(command.equals(betoltesMav))
		{
			modelFile.clear();
			table.setEnabled(false);
			setEnableGroupBszjOnyfAdatokFrissitese(false);
			setEnableGroupKKkeresFrissitese(false);
			setEnableGroupPiros(false);
			setEnableGroupMAVAdatokFrissitese(false);
		
			createTable(modelFile);
			statusBar.setEgyeb("");
			if (rbMavBetoltes.getUserObject() != null) 
			{
                sqlWhereFile = (String)rbMavBetoltes.getUserObject();
				startLoad();
			}
		}
		else if(command.equals(frissitesMav))
		{	
			setModelFile();
			setEnableGroupBszjOnyfAdatokFrissitese(false);
			setEnableGroupKKkeresFrissitese(false);
			setEnableGroupPiros(false);
			setEnableGroupMAVAdatokFrissitese(true);
		}
		else if(!command.equals(listabolKKkers) && command.equals(teljesKKkeres))
		{
			setEnableGroupBszjOnyfAdatokFrissitese(true);
		}
	}

    /**
     * Checks every row. A name is accepted if FileExport.filenevCheck passes for feltetel or, when
     * it is not null, for feltetel2. A checked row whose name passes neither is unchecked in
     * place, with one message per rejected row. Unchecked rows are left alone, and hasSelected
     * afterwards sees only the surviving checks.
     */
    public void szur(MyQueryTableModel modelFile, String feltetel, String feltetel2)
    {
    	log.info("szur size be:" + modelFile.getRowCount());
        for(int i=0;i<modelFile.getRowCount();i++)
        {
        	JdvQueryRow row = modelFile.getRow(i);
            String filenev = (String)row.getValue("AZONOSITO");
            // The cast relies on KIJELOL_BOO holding a Boolean, as set up in createModels.
            Boolean selected = (Boolean)row.getValue("KIJELOL_BOO");
        	log.info(i + ". szur filenev:" + filenev);
            boolean rosszFilenev = true;
            if(FileExport.filenevCheck(filenev, feltetel))
            {
            	rosszFilenev = false;
     	    }
            if(feltetel2 != null && FileExport.filenevCheck(filenev, feltetel2))
            {
            	rosszFilenev = false;
            }
            if(selected.booleanValue() && rosszFilenev)
            {
            	JdvMessage.infoMsg(this,"Hibás állománynév ! Nem kerül feldolgozásra! " + filenev);
            	modelFile.getRow(i).setCell("KIJELOL_BOO", new Boolean(false));
            }
        }
        // getSelectedIdList here counts the checked rows that remain.
        log.info("szur size ki:" + modelFile.getSelectedIdList().size());
    }
		
	/**
	 * Indít is disabled and a progress message shown while the job runs in this thread. The job is
	 * chosen by testing radio buttons in the order below. Each file job runs only when a row is
	 * checked, then refreshes counts, rebinds and reloads the table. Only JdvBfException is
	 * caught; after it, or after a normal end, Indít is enabled again.
	 */
	private void indit() 
	{
		buttonIndit.setEnabled(false);
		JdvMessage.showMessage(this,"               A feldolgozás folyamatban.               ");
		try
		{
			if(rbAktual.isSelected())
			{
				if (modelFile.hasSelected()) {
					batch.runBmszlA(modelFile.getSelectedIdList());
					setValues();
					createTable(modelFile);
					startLoad();
					rbAktual.grabFocus();
				} else {
					JdvMessage.infoMsg(this,"Nincs bedolgozandó állomány!");
				}
			}
            else if(rbMakUjszulott.isSelected())
            {
                if (modelFile.hasSelected()) {
                    batch.runMakUjszulott(modelFile.getSelectedIdList());
                    setValues();
                    createTable(modelFile);
                    startLoad();
                    rbMakUjszulott.grabFocus();
                } else {
                    JdvMessage.infoMsg(this,"Nincs bedolgozandó állomány!");
                }
            }
            else if(rbBetoltes.isSelected())
			{
				log.info("rbBetoltes");
				// Unchecks any row whose name fails both ONYF patterns before the IDs are
				// collected.
				szur(modelFile, "ONYFITAJ", "ONYFXTAJ");
                if (modelFile.hasSelected()) {
					batch.runOBab(modelFile.getSelectedIdList(), "O");
					setValues();
					createTable(modelFile);
					startLoad();
					rbBetoltes.grabFocus();
				} else {
                    JdvMessage.infoMsg(this,"Nincs bedolgozandó állomány!");
                }

			}
			else if(rbListabolBszjOnyf.isSelected())
			{
				log.info("listbából");
				szur(modelFile, "ONYFKTAJ", null);
                if (modelFile.hasSelected()) {
					batch.runOBabLista(modelFile.getSelectedIdList(), "O");
					setValues();
					createTable(modelFile);
					startLoad();
					rbFrissites.grabFocus();
				} else {
                    JdvMessage.infoMsg(this,"Nincs bedolgozandó állomány!");
                }

			}
			else if(rbFrissites.isSelected())
			{
				batch.runBOaf(rbValtozasBszjOnyf.isSelected());
				rbFrissites.grabFocus();
			}
			else if(rbKodkeres.isSelected()) 
			{
				// Listából sends a chosen file. Every line must pass fileEllenoriz first, and a
				// cancelled chooser sends nothing.
				if(rbListabolKKkeres.isSelected())
				{	
					if(fileValasztas()) {
						if(fileEllenoriz()) {
							JdvMessage.infoMsg(this,"A bedolgozandó állomány megfelelő, a fájl készítése a háttérben elindult!");
							try 
							{
								// The whole file is read into an array sized by its length and
								// passed as raw bytes.
								FileInputStream fis = new FileInputStream(f);
								byte[] fileContent = new byte[(int)f.length()];
								fis.read(fileContent); 
								batch.runBmszlK(fileContent);
							}
							catch (IOException ioe)
							{
								log.error("Hiba a fájl átalakításánál: " + ioe);
							}
						} else {
							JdvMessage.infoMsg(this,"A bedolgozandó állományban hibás rekordok találhatóak!");
						}	
					}		
				}
				else
					batch.runBmszlK(null);
				rbKodkeres.grabFocus();
			} 
			else if(rbSzinkron.isSelected()) 
			{
				batch.runBmszlSz();
				rbSzinkron.grabFocus();
			}
			else if(rbPirosLampa.isSelected())
			{
				
				// The progress message is removed so that only the yes/no question is shown.
				JdvMessage.clearMessage();
				
				if(JdvMessage.yesNo(this,"Elindítja a piros lámpás legyűjtést?")) 
				{
					if(rbOjoteOsszes.isSelected())
					{
						// The local f shadows the file field. The child frame is created by class
						// name and opened for viewing. When it closes, formWindowClosed starts the
						// collection.
						JdvFrame f = createChildFrame("pelrerio.ta2.fajl.client.ADM06_2_2");
						f.setOperation(OPERATION_VIEW);
						f.setVisible(true);
						f.addWindowListener(new WindowAdapter() {
							public void windowClosed(WindowEvent evt) {
								formWindowClosed(evt);}});
					}
					else if (rbPirosOsszes.isSelected())
					{
						// Összes runs at once with true, an empty year and month, and the current
						// user's id.
						batch.runPirosLampa(true, "", "", JdvClientSystem.getAktualisFelhasznalo().getId());
						rbPirosLampa.grabFocus();
						JdvMessage.infoMsg(this,"A legyűjtés a háttérben elindult");
					}
					
				}
			}
			else if(rbMasRendszer1.isSelected()) 
			{
				batch.runEpenz();
				rbMasRendszer1.grabFocus();
			}
			else if(rbMavBetoltes.isSelected()) 
			{
				if (modelFile.hasSelected()) {
					batch.runOBab(modelFile.getSelectedIdList(), "M");
					setValues();
					createTable(modelFile);
					startLoad();
					rbMavBetoltes.grabFocus();
				} else {
					JdvMessage.infoMsg(this,"Nincs bedolgozandó állomány!");
				}
			}
			else if(rbMavFrissites.isSelected()) 
			{
				batch.runBMaf(rbValtozasBszjMav1.isSelected());
				rbMavFrissites.grabFocus();
			}
			// Clears the progress message on normal completion, including when no branch matched.
			JdvMessage.clearMessage();
        } catch (JdvBfException jbe) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, jbe.toString());
        }
		buttonIndit.setEnabled(true);
	}

	/**
	 * Runs however the child frame was closed, using whatever year and month setEv and setHonap
	 * last stored, or empty strings. The success notice is shown even after an error message.
	 */
	private void formWindowClosed(WindowEvent evt) {
		try
		{
			batch.runPirosLampa(false, pirosOjoteEv, pirosOjoteHonap, JdvClientSystem.getAktualisFelhasznalo().getId());
			rbPirosLampa.grabFocus();
        } catch (JdvBfException jbe) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, jbe.toString());
        }
		JdvMessage.infoMsg(this,"A legyűjtés a háttérben elindult");
	}

		
		/**
		 * The SQL comes from whichever model the table currently shows. For files it is base +
		 * where + order, for example the base query + " and f.knt_id=12 and (f.azonosito like
		 * 'ONYFITAJ%' or …) " + " order by 1". The table stays disabled until hitsLoaded
		 * re-enables it.
		 */
		private void startLoad() 
		{
			log.info("startLoad");
			if(table.getQueryModel().equals(modelFile)) 
			{
				System.out.println("Képernyő SQL: "+sqlBaseFile + sqlWhereFile + sqlOrderFile);
				table.getQueryModel().setSql(sqlBaseFile + sqlWhereFile + sqlOrderFile);
			} 
			else 
			{
                // Shown only for the other model; hitsLoaded clears it.
                JdvMessage.showMessage(this,"               Kérem varjon....               ");
				System.out.println("Képernyő SQL: "+sqlBaseBik + sqlWhereBik + sqlOrderBik);
				table.getQueryModel().setSql(sqlBaseBik + sqlWhereBik + sqlOrderBik);
			}
			table.setEnabled(false);

			table.getQueryModel().loadHits();
			log.info(table.getQueryModel().getSql());
			log.error(table.getQueryModel().getSql());

		}

		/**
		 * Events from a model the table no longer shows are ignored. An empty result leaves the
		 * table disabled; otherwise it gets focus and row 0 is selected, which also lets Kijelöl
		 * be enabled.
		 */
		public void hitsLoaded(JdvQueryEvent e) 
		{
			if (((JdvQueryTableModel) e.getSource()) == table.getQueryModel()) 
			{
				if(table.getQueryModel().equals(modelBik))
                {
                    JdvMessage.clearMessage();
                }
				if(table.getQueryModel().getRowCount() != 0) 
				{
					table.setEnabled(true);
					table.requestFocus();
					table.setRowSelectionInterval(0, 0);
				}
			}

		}

		/**
		 * Kijelöl acts on the table's selected row, so it is usable only while the table has
		 * focus.
		 */
		public void focusLost(FocusEvent e) 
		{
			if (e.getSource() == table)
			{
				buttonKijelol.setEnabled(false);
			}		

		}

		public void focusGained(FocusEvent e) 
		{
			if (e.getSource() == table) 
			{
				buttonKijelol.setEnabled(true);
			}
		}

		/**
		 * Registered on both models; does nothing.
		 */
		public void tableChanged(TableModelEvent e)
		{	
		}
		
		/**
		 * Rebinding happens only when another model is shown, so existing column widths are kept.
		 * The ONYF sub-options are always disabled here, so callers that need them must enable
		 * them after this call.
		 */
		private void setModelFile() 
		{
			modelFile.clear();
			if (!table.getQueryModel().equals(modelFile)) 
			{
				createTable(modelFile);
			}
			table.setEnabled(false);
			statusBar.setEgyeb("");
			setEnableGroupBszjOnyfAdatokFrissitese(false);
		}

		private void setEnableGroupBszjOnyfAdatokFrissitese(boolean enabled) 
		{
			rbValtozasBszjOnyf.setEnabled(enabled);
			rbTeljesBszjOnyf.setEnabled(enabled);
			rbListabolBszjOnyf.setEnabled(enabled);
		}

		private void setEnableGroupPiros(boolean enabled)
		{
			rbOjoteOsszes.setEnabled(enabled);
			rbPirosOsszes.setEnabled(enabled);
		}
		
		private void setEnableGroupKKkeresFrissitese(boolean enabled) 
		{
			rbTeljesKKkeres.setEnabled(enabled);
			rbListabolKKkeres.setEnabled(enabled);
		}

		private void setEnableGroupMAVAdatokFrissitese(boolean enabled) 
		{
			rbValtozasBszjMav1.setEnabled(enabled);
			rbTeljesBszjMav1.setEnabled(enabled);
		}

		
		/**
		 * An inner class, so both models share the frame. It adds checkbox editing and collects
		 * the checked rows.
		 */
		private class MyQueryTableModel extends JdvQueryTableModel 
		{

			public MyQueryTableModel() 
			{
				super();
			}

			public MyQueryTableModel(JdvQueryClient queryClient) 
			{
				super(queryClient);
			}

			/**
			 * Only the Boolean column, Kijelöl, is editable, so the user can also tick rows
			 * directly without the Kijelöl button.
			 */
			public boolean isCellEditable(int rowIndex, int columnIndex) 
			{
				return getColumnClass(columnIndex) == Boolean.class;
			}

			/**
			 * Returns false when the model lacks KIJELOL_BOO or has no rows. Otherwise it stops at
			 * the first checked row: with checks false, true, false the loop ends at i = 1.
			 */
			public boolean hasSelected() 
			{
				boolean found = columnIndexOf("KIJELOL_BOO") > -1 && getRows().size() > 0;
				if (!found) 
					return false;
				else 
				{
					found = false;
					for (int i = 0; !found && i < getRows().size(); i++) 
						found = ((Boolean) getValueAt(i, "KIJELOL_BOO")).booleanValue();
					return found;
				}
			}

			/**
			 * Returns the hidden ID of every checked row, in row order. For checks on rows 0 and 2
			 * with IDs 5 and 9 the result is [5, 9]. Without the column or rows, the Vector is
			 * empty.
			 */
			public Vector getSelectedIdList() 
			{
				Vector list = new Vector();
				boolean found = columnIndexOf("KIJELOL_BOO") > -1 && getRows().size() > 0;
				for (int i = 0; found && i < getRows().size(); i++) 
				{
					JdvQueryRow row = getRow(i);
					Boolean selected = (Boolean)row.getValue("KIJELOL_BOO");
					if (selected)
						list.add(row.getValue("ID"));
				}
				return list;
			}
		}
		
    /**
     * Returns true only when the dialog is approved, storing the choice in f. Cancel leaves f
     * unchanged, and an exception is logged and gives false.
     */
    private boolean fileValasztas()
    {
        boolean valasz=false;
        try
        {
            JFileChooser fc = new JFileChooser();
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fc.setDialogTitle("Forrás fájl választás");
            fc.setApproveButtonText("Rendben");
            int returnVal = fc.showOpenDialog(this);
            if(returnVal == JFileChooser.APPROVE_OPTION) {
                f = fc.getSelectedFile();
                valasz=true;
            } else
                valasz=false;
        }
        catch(Exception x)
        {
            log.error(x.toString());

        }
        return valasz;
    }

    // every line of the chosen file must be exactly 9 characters long
    private boolean fileEllenoriz()
    {
        try
        {
            log.debug("nev=" + f.getCanonicalPath());
            // Lines are decoded as ISO-8859-2, so the length is counted in characters, with
            // readLine dropping the line terminator.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(f),"iso-8859-2"));
            String sor = reader.readLine();
            if(sor!=null){
                while(sor!=null) {
                    try
                    {
                        // The first line that is not 9 characters long gives false at once:
                        // "123456789" passes, "12345678" fails.
                        if(sor.length() != 9) {
                            return false;
                        }
                    }
                    catch(Exception e)
                    {
                        if(log.isDebugEnabled())
                            log.debug(e.toString());
                    }
                    sor = reader.readLine();
                }
              reader.close();
            } else {
                // An empty file gives true.
                return true;
            }

            return true;
        }
        catch(Exception e)
        {
            log.error(e.toString());
            // Any exception while opening or reading also gives true.
            return true;
        }
    }

	/**
	 * Stores the year that formWindowClosed passes to runPirosLampa.
	 */
	public void setEv(String ev) 
	{
		pirosOjoteEv = ev;
					
	}

	/**
	 * Stores the month that formWindowClosed passes to runPirosLampa.
	 */
	public void setHonap(String honap) 
	{
		pirosOjoteHonap = honap;
	}
}
