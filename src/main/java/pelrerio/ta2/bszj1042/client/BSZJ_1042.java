/*
 * Builds a Swing search-criteria frame: a county combo box, a NEAK filing number split into five
 * fields, a report date range, NAV filing number fields, employer tax and registration numbers, a
 * reported TAJ number, and a flag for including submissions that failed processing. The
 * constructor lays out the widgets first and then fills the county combo from a database query,
 * with an extra nationwide pseudo-row placed at the top. Every button press goes through
 * actionPerformed. Keres validates the input and opens child frame BSZJ_1042_02 with this frame as
 * parent. The public getters return the entered values, and the focus handlers left-pad parts of
 * the filing number with zeros.
 */
package pelrerio.ta2.bszj1042.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class BSZJ_1042 extends KrtMenuModulFrame implements ActionListener,
        FocusListener, LekerdezesInterface {
    /**
     * Class-wide log4j logger, used for the SQL trace, the invalid-county warning and the
     * combo-loading messages.
     */
    private static final Category log = Category.getInstance(BSZJ_1042.class);

    /**
     * Stored by setHivasiMod and only read back through getHivasiMod.
     */
    private String hivasiMod;

    /**
     * Cells of the nationwide pseudo-row, in query column order (description, id); getMegyekod
     * turns the id "ORS" into null.
     */
    public static final Object[] ORSZAGOS_ADATOK = new Object[] {
            "Országos adatok", "ORS" };

    /**
     * Used by validFrame to check the reported TAJ field before any search is accepted.
     */
    private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();

    /**
     * Holds the TAJ number handed in through setTajszam; formWindowClosed copies it into the TAJ
     * field and then resets it to null.
     */
    private String tajSzam;

    private JdvTextField alszamField;

    private JdvDatePanel bejelDatIg;

    private JdvLabel bejelDatIgLabel;

    private JdvLabel bejelDatLabel;

    private JdvDatePanel bejelDatTol;

    private JdvLabel bejelDatTolLabel;

    private JdvTextField bejelentettTAJField;

    private JdvLabel bejelentettTAJLabel;

    private JdvButtonHelp buttonHelp;

    private JdvButton buttonIlletekessegValtas;

    private JdvButton buttonKeres;

    private JdvButtonKilep buttonKilep;

    private JdvButton buttonTorol;

    private JdvTextField evField;

    private JdvPanel felsoPanel;

    private JdvLabel figyelemLabel1;

    private JdvLabel figyelemLabel2;

    private JdvTextField foglAdoszamField1;

    private JdvLabel foglAdoszamLabel;

    private JdvTextField foglNyilvszamField1;

    private JdvLabel foglNyilvszamLabel;

    private JdvTextField foszamField;

    private JdvPanel gombPanel;

    private JdvTextField honapNapField;

    private JdvStatusBarPanel jdvStatusBarPanel;

    private JdvTextField jelentesTipusField;

    private JdvCheckBox kellFeldolgozasHibasIs;

    private JdvLabel kotojel1;

    private JdvLabel kotojel2;

    private JdvPanel loweredPanel;

    private JdvQueryComboBox megyekodComboBox;

    private JdvLabel megyekodLabel;

    private JdvTextField navBarkodField1;

    private JdvLabel navBarkodLabel1;

    private JdvTextField navBarkodSorszamField;

    private JdvLabel navBarkodSorszamLabel;

    private JdvLabel oepIktatoszamLabel;

    private JdvLabel perjel1;

    private JdvLabel perjel2;

    private JdvButton tajKeresesButton;

    // End of variables declaration//GEN-END:variables

    public BSZJ_1042() {
        // The order matters: myInitComponents uses the combo, the buttons and the fields that
        // initComponents creates.
        initComponents();
        myInitComponents();
    }

    /**
     * Only Keres, Mezőket töröl, Illetékesség váltás and TAJ keresés register this frame as their
     * listener; Kilep and Help get no listener here.
     */
    private void initComponents() // GEN-BEGIN:initComponents
    {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        figyelemLabel1 = new JdvLabel();
        figyelemLabel2 = new JdvLabel();
        megyekodLabel = new JdvLabel();
        megyekodComboBox = new JdvQueryComboBox();
        navBarkodSorszamLabel = new JdvLabel();
        kellFeldolgozasHibasIs = new JdvCheckBox();
        foglNyilvszamLabel = new JdvLabel();
        bejelentettTAJLabel = new JdvLabel();
        bejelentettTAJField = new JdvTextField();
        bejelDatLabel = new JdvLabel();
        bejelDatTol = new JdvDatePanel();
        bejelDatIg = new JdvDatePanel();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        // These buttons share one listener, and actionPerformed tells them apart by comparing
        // action-command strings, so two buttons with equal commands would always take the first
        // matching branch.
        buttonKeres.addActionListener(this);
        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);
        buttonIlletekessegValtas = new JdvButton();
        buttonIlletekessegValtas.addActionListener(this);
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        bejelDatTolLabel = new JdvLabel();
        bejelDatIgLabel = new JdvLabel();
        foglAdoszamLabel = new JdvLabel();
        navBarkodSorszamField = new JdvTextField();
        navBarkodLabel1 = new JdvLabel();
        foglNyilvszamField1 = new JdvTextField();
        navBarkodField1 = new JdvTextField();
        foglAdoszamField1 = new JdvTextField();
        oepIktatoszamLabel = new JdvLabel();
        foszamField = new JdvTextField();
        kotojel1 = new JdvLabel();
        jelentesTipusField = new JdvTextField();
        kotojel2 = new JdvLabel();
        alszamField = new JdvTextField();
        perjel1 = new JdvLabel();
        evField = new JdvTextField();
        perjel2 = new JdvLabel();
        honapNapField = new JdvTextField();
        tajKeresesButton = new JdvButton();

        setTitle("Tisztítandó tétel keresési feltétel megadása");
        // The status bar is keyed by getName() on the next line, so this name and the status bar
        // stay coupled.
        setName("BSZJ_31");
        jdvStatusBarPanel.setFrame(getName());
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout the lowered panel is only shown because of the explicit setBounds
        // after it is added.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(BorderFactory
                .createBevelBorder(BevelBorder.LOWERED));
        // AbsoluteConstraints take x, y, width, height; -1 means the component's preferred size is
        // used.
        loweredPanel.setLayout(new AbsoluteLayout());

        figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel1.setText("Adja meg a rendelkezésre álló adatokat.");
        figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel1.setPreferredSize(new java.awt.Dimension(660, 20));
        loweredPanel.add(figyelemLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                10, 10, -1, -1));

        figyelemLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel2
                .setText("A felkínált adatmezőket tetszőlegesen töltheti, értelemszerűen egyszerre többet is.");
        figyelemLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel2.setPreferredSize(new java.awt.Dimension(660, 20));
        loweredPanel.add(figyelemLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                10, 40, -1, -1));

        megyekodLabel.setText("Megyekód");
        loweredPanel.add(megyekodLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 80, -1,
                        -1));

        megyekodComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        loweredPanel.add(megyekodComboBox,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 80, 410,
                        -1));

        navBarkodSorszamLabel.setText("NAV iktatószám sorszám");
        loweredPanel.add(navBarkodSorszamLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 200, -1,
                        -1));

        kellFeldolgozasHibasIs.setActionCommand("Feldolgozási hibás bejelentésekben is keresés");
        kellFeldolgozasHibasIs.setLabel("Feldolgozási hibás bejelentésekben is keresés");
        kellFeldolgozasHibasIs
                .addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        kellFeldolgozasHibasIsActionPerformed(evt);
                    }
                });

        loweredPanel.add(kellFeldolgozasHibasIs,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 400, 340,
                        -1));

        foglNyilvszamLabel.setText("Foglalkoztató nyilvántartási száma");
        loweredPanel.add(foglNyilvszamLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 300, -1,
                        -1));

        bejelentettTAJLabel.setHorizontalAlignment(SwingConstants.CENTER);
        bejelentettTAJLabel.setText("Bejelentett TAJ száma");
        loweredPanel.add(bejelentettTAJLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 360, -1,
                        -1));

        // TAJ input is capped at 9 digits; its validity is checked later by tajSzamEllenorzes in
        // validFrame.
        bejelentettTAJField.setMaxNrOfChars(9);
        bejelentettTAJField.setOnlyNumber(true);
        bejelentettTAJField.setPreferredSize(new java.awt.Dimension(100, 24));
        loweredPanel.add(bejelentettTAJField,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 360, 80,
                        -1));

        bejelDatLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatLabel.setText("Bejelentés dátuma");
        bejelDatLabel.setPreferredSize(new java.awt.Dimension(120, 20));
        loweredPanel.add(bejelDatLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, -1,
                        -1));

        loweredPanel.add(bejelDatTol,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 160, 90,
                        -1));

        loweredPanel.add(bejelDatIg,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 160, 90,
                        -1));

        gombPanel.setPreferredSize(new java.awt.Dimension(660, 40));
        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new java.awt.Dimension(130, 25));
        gombPanel.add(buttonTorol);

        buttonIlletekessegValtas.setMnemonic('I');
        buttonIlletekessegValtas.setText("Illetékesség váltás");
        buttonIlletekessegValtas.setPreferredSize(new java.awt.Dimension(170,
                25));
        gombPanel.add(buttonIlletekessegValtas);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        loweredPanel.add(gombPanel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1,
                        -1));

        bejelDatTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatTolLabel.setText("- tól");
        loweredPanel.add(bejelDatTolLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 160, 30,
                        20));

        bejelDatIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatIgLabel.setText("- ig");
        loweredPanel.add(bejelDatIgLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 160, 30,
                        20));

        foglAdoszamLabel.setHorizontalAlignment(SwingConstants.LEFT);
        foglAdoszamLabel.setText("Foglalkoztató adószáma");
        loweredPanel.add(foglAdoszamLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 260, 160,
                        -1));

        // getNavBarkodSorszam and getViseltVezNevElsoBetuje both return this field's text.
        navBarkodSorszamField.setMaxNrOfChars(15);
        navBarkodSorszamField.setOnlyNumber(true);
        navBarkodSorszamField.setPreferredSize(new java.awt.Dimension(20, 24));
        navBarkodSorszamField.setUpperCase(true);
        loweredPanel.add(navBarkodSorszamField,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 200,
                        110, -1));

        navBarkodLabel1.setText("NAV iktatószám");
        loweredPanel.add(navBarkodLabel1,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 200, -1,
                        -1));

        foglNyilvszamField1.setMaxNrOfChars(15);
        foglNyilvszamField1.setOnlyNumber(true);
        foglNyilvszamField1.setPreferredSize(new java.awt.Dimension(20, 24));
        foglNyilvszamField1.setUpperCase(true);
        loweredPanel.add(foglNyilvszamField1,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 300,
                        140, -1));

        navBarkodField1.setMaxNrOfChars(15);
        navBarkodField1.setOnlyNumber(true);
        navBarkodField1.setPreferredSize(new java.awt.Dimension(20, 24));
        navBarkodField1.setUpperCase(true);
        loweredPanel.add(navBarkodField1,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 200,
                        110, -1));

        foglAdoszamField1.setMaxNrOfChars(11);
        foglAdoszamField1.setOnlyNumber(true);
        foglAdoszamField1.setPreferredSize(new java.awt.Dimension(20, 24));
        foglAdoszamField1.setUpperCase(true);
        loweredPanel.add(foglAdoszamField1,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 260,
                        140, -1));

        oepIktatoszamLabel.setText("NEAK iktatószám");
        loweredPanel.add(oepIktatoszamLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 120, -1,
                        -1));

        // The NEAK filing number is entered as
        // foszam(7)-jelentesTipus(2)-alszam(5)/ev(4)/honapNap(4); validFrame accepts it as a
        // criterion only when all five parts are filled.
        foszamField.setToolTipText("Főszám");
        foszamField.setMaxNrOfChars(7);
        foszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        foszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        foszamField.setOnlyNumber(true);
        foszamField.setPreferredSize(new java.awt.Dimension(63, 24));
        loweredPanel.add(foszamField,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 120, -1,
                        -1));

        kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel1.setText("-");
        kotojel1.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel1,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 120, -1,
                        -1));

        jelentesTipusField.setToolTipText("Jelentés típus");
        jelentesTipusField.setMaxNrOfChars(2);
        jelentesTipusField.setMaximumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setMinimumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setOnlyNumber(true);
        jelentesTipusField.setPreferredSize(new java.awt.Dimension(23, 24));
        loweredPanel.add(jelentesTipusField,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 120, -1,
                        -1));

        kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel2.setText("-");
        kotojel2.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(kotojel2,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 120, -1,
                        -1));

        alszamField.setToolTipText("Alszám");
        alszamField.setMaxNrOfChars(5);
        alszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        alszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        alszamField.setOnlyNumber(true);
        alszamField.setPreferredSize(new java.awt.Dimension(50, 24));
        loweredPanel
                .add(alszamField,
                        new org.netbeans.lib.awtextra.AbsoluteConstraints(300,
                                120, -1, -1));

        perjel1.setHorizontalAlignment(SwingConstants.CENTER);
        perjel1.setText("/");
        perjel1.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel1,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 120, -1,
                        -1));

        evField.setToolTipText("Év");
        evField.setMaxNrOfChars(4);
        evField.setMaximumSize(new java.awt.Dimension(10, 24));
        evField.setMinimumSize(new java.awt.Dimension(10, 24));
        evField.setOnlyNumber(true);
        evField.setPreferredSize(new java.awt.Dimension(40, 24));
        loweredPanel.add(evField,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 120, -1,
                        -1));

        perjel2.setHorizontalAlignment(SwingConstants.CENTER);
        perjel2.setText("/");
        perjel2.setPreferredSize(new java.awt.Dimension(10, 20));
        loweredPanel.add(perjel2,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 120, -1,
                        -1));

        honapNapField.setToolTipText("Hónap, nap");
        honapNapField.setMaxNrOfChars(4);
        honapNapField.setMaximumSize(new java.awt.Dimension(10, 24));
        honapNapField.setMinimumSize(new java.awt.Dimension(10, 24));
        honapNapField.setOnlyNumber(true);
        honapNapField.setPreferredSize(new java.awt.Dimension(40, 24));
        loweredPanel.add(honapNapField,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 120, -1,
                        -1));

        tajKeresesButton.setMnemonic('T');
        tajKeresesButton.setText("TAJ keresés");
        tajKeresesButton.setPreferredSize(new java.awt.Dimension(103, 25));
        // Handled in actionPerformed, which calls clickTajKereses.
        tajKeresesButton.addActionListener(this);
        loweredPanel.add(tajKeresesButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                320, 360, -1, -1));

        felsoPanel.add(loweredPanel);
        // Bounds are set explicitly because felsoPanel has a null layout.
        loweredPanel.setBounds(60, 15, 680, 485);

        getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

    } // GEN-END:initComponents

    /**
     * The handler is empty; the checkbox state is read on demand through isKellHibas.
     */
    private void kellFeldolgozasHibasIsActionPerformed(ActionEvent evt) {
        
    }

    /**
     * Runs after the widgets exist. It fills the county combo, allows lower case in its editor and
     * registers focus listeners so focusLost can zero-pad. Only foszam, alszam and jelentesTipus
     * are registered, so ev and honapNap are never padded.
     */
    private void myInitComponents() {
        initMegyekodComboBox();
        ((JdvTextField) ((JdvComboBoxEditor) megyekodComboBox.getEditor())
                .getEditorComponent()).setUpperCase(false);
        // loadComboBoxes only writes a debug message, so the county combo is the only combo filled
        // at startup.
        loadComboBoxes();

        foszamField.addFocusListener(this);
        alszamField.addFocusListener(this);
        jelentesTipusField.addFocusListener(this);
    }

    /**
     * Loads the county list, adds the nationwide row on top, decides whether the combo may be
     * changed and preselects the current user's county. If that county is missing, search is
     * blocked.
     */
    private void initMegyekodComboBox() {
        StringBuffer sb = new StringBuffer();
        // When the application marker is "K" no validity filter is added. Otherwise only counties
        // whose start date is on or before today and whose end date, passed through
        // ftools.ormaxdate, is on or after today are kept.
        String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo()
                .equals("K") ? "" : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
        // Each row shows "code, name" and uses the code as its id; only approved rows are
        // included, ordered by code.
        sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' "
                + erv + " ORDER BY mepkod");
        log.debug("initMegyekodComboBox(): " + sb.toString());
        megyekodComboBox.setSql(sb.toString());
        megyekodComboBox.loadHits();
        // The row is given the query's own column names so the model treats it like a queried row.
        // It is inserted after loadHits so it sits above the counties.
        JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
        row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
        row.setCells(ORSZAGOS_ADATOK);
        megyekodComboBox.getQueryModel().insertRowAt(row, 0);
        // The combo is enabled only under application marker "K" and only when at least one real
        // county exists besides the nationwide row. For example, one county plus the nationwide
        // row gives 2 items, which is greater than 1, so the combo is enabled.
        megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1
                && "K".equals(JdvClientSystem.getAktualisAlkalmazas()
                        .getJelzo()));
        // The Illetékesség váltás button is shown only while the combo is locked, because clicking
        // it unlocks the combo.
        buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());
        // The user's own county is preselected when the loaded list contains it.
        if (megyekodComboBox.getQueryModel().findRowByID(
                JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null)
            megyekodComboBox.setSelectedItemById(JdvClientSystem
                    .getAktualisFelhasznalo().getMepKod());
        else {
            // With an unknown county the selection is cleared, the status bar names the code, and
            // the Keres button is disabled on the next lines, so no search can start from this
            // frame; the TAJ lookup and field clearing still work.
            megyekodComboBox.setSelectedItem(null);
            getSBPanel().setEgyeb(
                    "Érvénytelen megye: "
                            + JdvClientSystem.getAktualisFelhasznalo()
                                    .getMepKod());
            log
                    .info("Érvénytelen megyekód miatt a BSZJ_11 (adattisztítás) nem használható!!! (megyekód: "
                            + JdvClientSystem.getAktualisFelhasznalo()
                                    .getMepKod() + ")");
            buttonKeres.setEnabled(false);
        }
    }

    private void loadComboBoxes() {
        log.debug("start of loading combo boxes");
    }

    public void actionPerformed(ActionEvent evt) {
        // Each branch compares against the button's current action command, read fresh on every
        // event.
        String command = evt.getActionCommand();
        String keres = buttonKeres.getActionCommand();
        String torol = buttonTorol.getActionCommand();
        String tajKereses = tajKeresesButton.getActionCommand();

        if (command.equals(keres)) {
            // validFrame shows its own error message, so an invalid input just returns here.
            if (!validFrame())
                return;
            // The child is created by class name, gets this frame as parent and opens in view
            // mode.
            JdvFrame f = createChildFrame("pelrerio.ta2.bszj1042.client.BSZJ_1042_02");
            f.setParentFrame(this);
            f.setOperation(OPERATION_VIEW);
            f.setVisible(true);

        } else if (command.equals(torol)) {
            clear();

        } else if (command
                .equals(BSZJ_1042.this.buttonIlletekessegValtas.getActionCommand())) {
            clickIlletekessegValtas();
            
        } else if (command.equals(tajKereses)) {
            clickTajKereses();
        }
    }

    /**
     * A search is allowed when the input matches one of these cases, checked in order: all five
     * filing-number parts are filled; both date ends are filled; the NAV filing number is filled;
     * both employer fields are empty and the TAJ field is filled; or at least one employer field
     * is filled. A single date end, the county, the NAV sequence number and the checkbox never
     * count on their own.
     */
    private boolean validFrame() {

        // Ellenôrizzük, hogy legalább van egy érvényes keresési feltétel
        // megadva
        boolean isKeresheto = false;
        // Example: foszam "0000123", jelentesTipus "01", alszam "00005", ev "2020" and an empty
        // honapNap fail this case and fall through to the others.
        if (!BszjUtil.isEmptyOrNull(getFoszam())
                && !BszjUtil.isEmptyOrNull(getJelentesTipus())
                && !BszjUtil.isEmptyOrNull(getAlszam())
                && !BszjUtil.isEmptyOrNull(getEv())
                && !BszjUtil.isEmptyOrNull(getHonapNap()))
            isKeresheto = true;
        else if (!bejelDatIg.isEmpty() && !bejelDatTol.isEmpty())
            isKeresheto = true;
        else if (!navBarkodField1.isEmpty())
            isKeresheto = true;
        else if (foglAdoszamField1.isEmpty() && foglNyilvszamField1.isEmpty()) {
            // Reached only when both employer fields are empty, so here the TAJ field alone
            // decides.
            if (!bejelentettTAJField.isEmpty())
                isKeresheto = true;
        } else
            isKeresheto = true;

        // TAJ szám mezô ellenôrzése
        if (!tajSzamEllenorzes.tajSzamRendben(this, bejelentettTAJField, false))
            return false;

        // The TAJ check runs before this, so a bad TAJ number rejects the input even when a valid
        // criterion exists.
        if (!isKeresheto) {
            JdvMessage.errorMsg(this, "Nincs érvényes keresési feltétel megadva!");
            return false;
        }
        
        return true;
    }
    
    /**
     * Always returns the constant frame code; both parameters are ignored.
     */
    private String getInfo(String bejelentett, String tetelStatusz) {
        return "BSZJ_1042";
    }

    /**
     * Resets the checkbox and every text and date input. The county combo selection and its
     * enabled state are left unchanged.
     */
    public void clear() {
        kellFeldolgozasHibasIs.setSelected(false);
        foszamField.setText("");
        jelentesTipusField.setText("");
        alszamField.setText("");
        evField.setText("");
        honapNapField.setText("");
        navBarkodField1.setText("");
        navBarkodSorszamField.setText("");
        foglAdoszamField1.setText("");
        foglNyilvszamField1.setText("");
        bejelentettTAJField.setText("");
        bejelDatTol.clear();
        bejelDatIg.clear();
    }

    /**
     * Only ever enables the combo; nothing shown here disables it again apart from
     * initMegyekodComboBox.
     */
    public void clickIlletekessegValtas() {
        if (!megyekodComboBox.isEnabled())
            megyekodComboBox.setEnabled(true);
        
    }

    /**
     * Returns null when nothing is selected, when the id is null, or when the nationwide row (id
     * "ORS") is selected. Any other row returns its id as text.
     */
    public String getMegyekod() {
        JdvQueryComboBoxRow row = megyekodComboBox
                .getQueryModel().getSelectedRow();
        return row == null || row.getId() == null ? null : (row.getId().equals(
                ORSZAGOS_ADATOK[1]) ? null : row.getId().toString());
    }

    public String getFoszam() {
        // This and the following getters return the raw field text, which is zero-padded only
        // after that field has lost focus.
        return foszamField.getText();
    }

    public String getJelentesTipus() {
        return jelentesTipusField.getText();
    }

    public String getAlszam() {
        return alszamField.getText();
    }

    public String getEv() {
        return evField.getText();
    }

    public String getHonapNap() {
        return honapNapField.getText();
    }

    public String getBejelentett() {
        return bejelentettTAJField.getText();
    }

    public String getBejelentesDatumaTol() {
        return bejelDatTol.getDateStr();
    }

    public String getBejelentesDatumaIg() {
        return bejelDatIg.getDateStr();
    }

    public String getViseltVezNevElsoBetuje() {
        // Returns the NAV filing-number sequence field, the same text as getNavBarkodSorszam.
        return navBarkodSorszamField.getText();
    }

    /**
     * A paraméter szám alapján a mezôt nullákkal pótolja balról. Üres mezôt
     * csak akkor pótol, ha a change igaz.
     * 
     * @param change
     *            Üres mezô is pótlandó-e.
     * @param text
     *            A mezô értéke.
     * @param nrOfChars
     *            A mezô karakterhossza.
     */
    private String changeText(boolean change, String text, int nrOfChars) {
        // A null input is treated as empty, then trimmed. An empty value is returned unpadded
        // unless change is true. Otherwise zeros are prepended up to nrOfChars. For example, "42"
        // with length 5 gives "00042", and "" with change=true and length 5 gives "00000". A value
        // already at or over the length is returned unchanged.
        String value = text;
        if (value == null)
            value = "";
        value = value.trim();
        if ((value.length() == 0) && !change)
            return value;
        for (int i = value.length(); i < nrOfChars; i++) {
            value = "0" + value;
        }
        return value;
    }

    /**
     * Pads the filing-number parts to their maximum length when focus leaves them, so a partly
     * typed value has a fixed width.
     */
    public void focusLost(FocusEvent focusEvent) {

        if (focusEvent.getComponent() == foszamField) {
            // The main number is padded to 7 only if non-empty, so "123" becomes "0000123".
            foszamField.setText(changeText(false, foszamField.getText(),
                    foszamField.getMaxNrOfChars()));
            if ((foszamField.getText() != null)
                    && (foszamField.getText().trim().length() > 0)) {
                // Once the main number is present, the sub-number is forced to full width even
                // when empty, so "" becomes "00000" and "5" becomes "00005".
                alszamField.setText(changeText(true, alszamField.getText(),
                        alszamField.getMaxNrOfChars()));
            }
        } else if (focusEvent.getComponent() == jelentesTipusField) {
            // The report type is padded to 2 only when non-empty, so "1" becomes "01".
            jelentesTipusField.setText(changeText(false, jelentesTipusField
                    .getText(), jelentesTipusField.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == alszamField) {
            // An empty sub-number is zero-filled only when a main number exists, which matches the
            // padding done in the foszam branch.
            boolean change = false;
            if ((foszamField.getText() != null)
                    && (foszamField.getText().trim().length() > 0)) {
                change = true;
            }
            alszamField.setText(changeText(change, alszamField.getText(),
                    alszamField.getMaxNrOfChars()));
        }
    }

    public void focusGained(FocusEvent focusEvent) {

    }
    
    /**
     * hivasi Mod beallito fuggvenye
     * @param hivasiMod
     */
    public void setHivasiMod(String hivasiMod) {
        // Shows the Illetékesség váltás button even when the combo is already enabled, overriding
        // the visibility set in initMegyekodComboBox.
        this.hivasiMod = hivasiMod;
        
        buttonIlletekessegValtas.setVisible(true);
    }
    
    /**
     * hivasiMod lekerdezo
     * 
     * @return
     */
    public String getHivasiMod() {
        return hivasiMod;
    }
    
    public String getNavBarkod() {
        return navBarkodField1.getText();
    }

    public String getNavBarkodSorszam() {
        return navBarkodSorszamField.getText();
    }
    
    public String getFoglAdoszam() {
        return foglAdoszamField1.getText();
    }
    
    public String getFoglNyilvszam() {
        return foglNyilvszamField1.getText();
    }

    public boolean isKellHibas() {
        // Read on demand; no action handler stores this state elsewhere.
        return kellFeldolgozasHibasIs.isSelected();
    }

    /**
     * Background thread that loads each given combo, puts the model's empty row at index 0 and
     * clears the selection. No code in this file starts it.
     */
    private class ComboLoader extends Thread {

        JdvQueryComboBox[] combos;

        public ComboLoader(JdvQueryComboBox[] combos) {
            super();
            this.combos = combos;
        }

        public void run() {
            for (int i = 0; i < combos.length; i++) {
                combos[i].loadHits();
                // The empty row is inserted after loadHits so it ends up above the loaded rows.
                combos[i].getQueryModel().insertRowAt(
                        combos[i].getQueryModel().getEmptyRow(), 0);
                combos[i].setSelectedItem(null);
            }
            // Logged once, after all combos in the array have been processed.
            log.debug("finished loading combo boxes");
        }

    }

    private void clickTajKereses() {
        // The cast requires the child created from this class name to be a TAJ101.
        final TAJ101 taj101 = (TAJ101) this
                .createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
        taj101.setHivasiMod(9);
        // The close listener is added after the window is shown, and formWindowClosed runs when
        // the lookup window closes.
        taj101.setVisible(true);
        taj101.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });
    }

    /**
     * A TAJ keresés ablak bezárása után beírja a kapott TAJ számot a mezôbe.
     * 
     * @param evt
     *            Az esemény.
     */
    private void formWindowClosed(WindowEvent evt) {
        // tajSzam is cleared once it has been written into the field, so a later lookup with no
        // hit shows the no-hit message.
        if (tajSzam == null) {
            // No TAJ number was handed in before the lookup closed, so the field keeps its
            // previous value.
            JdvMessage.infoMsg(this, "Az indított keresésre nincs találat!");
            return;
        }
        
        // The handed-in TAJ number overwrites whatever was typed; it is not validated here, only
        // later by validFrame.
        bejelentettTAJField.setText(tajSzam);
        tajSzam = null;

    }

    public void setTajszam(String tajszam) {
        // The value is only applied when formWindowClosed runs next; until then it just waits in
        // tajSzam.
        tajSzam = tajszam;
    }
}
