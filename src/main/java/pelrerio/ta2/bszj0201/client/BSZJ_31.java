/*
 * Builds a search form of text fields, date panels, check boxes and three SQL-backed combo boxes,
 * checks the entered criteria when Keres is pressed, and then opens the BSZJ_32 or the BSZJ_33
 * child frame in view mode. The constructor lays the components out, then sets each combo's query.
 * The megyekod combo loads at once, while the tétel státusz and hibaoka combos load on a
 * ComboLoader thread. The public getters read the live widget state, and validFrame and getInfo
 * build their decisions from them. focusLost zero-pads the iktatószám parts, and setHivasiMod sets
 * the ugyintezoiBeavatkozas flag that is handed on to whichever child frame opens.
 */
package pelrerio.ta2.bszj0201.client;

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
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class BSZJ_31 extends KrtMenuModulFrame implements ActionListener, FocusListener,
        UgyintezoiBeavatkozas {

    /**Loging az osztalyhoz.*/
    private static final Category log = Category.getInstance(BSZJ_31.class);

    /**
     * Display text and id of the extra first row that initMegyekodComboBox puts into the megyekod
     * combo. getMegyekod returns null when the selected row's id equals the second element, "ORS",
     * so choosing this row means no megyekod filter value.
     */
    public static final Object[] ORSZAGOS_ADATOK = new Object[]{"Országos adatok","ORS"};

    /**
     * Kept exactly as passed to setHivasiMod. Only the value "UGYINTEZOI_BEAVATKOZAS" turns on the
     * ugyintezoiBeavatkozas flag.
     */
    private String hivasiMod;

    /**
     * Handed to the BSZJ_32 or BSZJ_33 frame that actionPerformed opens. It also decides whether
     * setHivasiMod shows the illetékesség button.
     */
    private boolean ugyintezoiBeavatkozas = false;


    /**
     * Used as the last rule of validFrame to check the TAJ entered in bejelentettField.
     */
    private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();

    /** Creates new form BSZJ_31 */
    public BSZJ_31() {
        // Must come first, because myInitComponents configures combos and buttons that only exist
        // once initComponents has created them.
        initComponents();
        myInitComponents();
    }

    /**
     * Creates every component, then places each one in loweredPanel through AbsoluteConstraints(x,
     * y, width, height). A -1 width or height takes the component's preferred size. loweredPanel
     * itself sits in felsoPanel, which has no layout manager, so the setBounds call near the end
     * is what positions it.
     */
    private void initComponents() {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        figyelemLabel1 = new JdvLabel();
        figyelemLabel2 = new JdvLabel();
        megyekodLabel = new JdvLabel();
        megyekodComboBox = new JdvQueryComboBox();
        tetelStatuszLabel = new JdvLabel();
        tetelStatuszComboBox = new JdvQueryComboBox();
        hibatlanCheckBox = new JdvCheckBox();
        figyelmeztetesCheckBox = new JdvCheckBox();
        bdtHibasCheckBox = new JdvCheckBox();
        bjtHibasCheckBox = new JdvCheckBox();
        felreallitottCheckBox = new JdvCheckBox();
        feldolgozasAlattCheckBox = new JdvCheckBox();
        hibaokaLabel = new JdvLabel();
        hibaokaComboBox = new JdvQueryComboBox();
        iktatoszamLabel = new JdvLabel();
        foszamField = new JdvTextField();
        kotojel1 = new JdvLabel();
        jelentesTipusField = new JdvTextField();
        kotojel2 = new JdvLabel();
        alszamField = new JdvTextField();
        perjel1 = new JdvLabel();
        evField = new JdvTextField();
        perjel2 = new JdvLabel();
        honapNapField = new JdvTextField();
        bejelentoLabel = new JdvLabel();
        bejelentoField = new JdvTextField();
        bejelentettLabel = new JdvLabel();
        bejelentettField = new JdvTextField();
        bejelDatLabel = new JdvLabel();
        bejelDatTol = new JdvDatePanel();
        bejelDatIg = new JdvDatePanel();
        bejelIdoszakaLabel = new JdvLabel();
        bejelEvTolField = new JdvTextField();
        bejelHoTolField = new JdvTextField();
        bejelEvIgField = new JdvTextField();
        bejelHoIgField = new JdvTextField();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        // The frame listens to its own three buttons, and actionPerformed tells them apart by
        // action command. The Kilep and Help buttons get no listener here.
        buttonKeres.addActionListener(this);
        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);
        buttonIlletekessegValtas = new JdvButton();
        buttonIlletekessegValtas.addActionListener(this);
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        bejelDatTolLabel = new JdvLabel();
        bejelIdoszakaTolLabel = new JdvLabel();
        bejelDatIgLabel = new JdvLabel();
        bejelIdoszakaIgLabel = new JdvLabel();
        viseltVezNev1bLabel = new JdvLabel();
        viseltVezNev1bField = new JdvTextField();
        jogcimLabel = new JdvLabel();
        jogcimField = new JdvTextField();

        setTitle("Tisztítandó tétel keresési feltétel megadása");
        setName("BSZJ_31");
        // Ties the status bar to the frame name, so it must follow setName.
        jdvStatusBarPanel.setFrame(getName());
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        // With a null layout, children are not sized automatically, which is why loweredPanel
        // later gets explicit bounds.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        loweredPanel.setLayout(new AbsoluteLayout());

        figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel1.setText("Adja meg a rendelkezésre álló adatokat.");
        figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel1.setPreferredSize(new Dimension(660, 20));
        // Width and height are -1, so the label keeps its 660x20 preferred size and is centred
        // across the panel.
        loweredPanel.add(figyelemLabel1, new AbsoluteConstraints(10, 10, -1, -1));

        figyelemLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel2.setText("A felkínált adatmezőket tetszőlegesen töltheti, értelemszerűen egyszerre többet is.");
        figyelemLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel2.setPreferredSize(new Dimension(660, 20));
        loweredPanel.add(figyelemLabel2, new AbsoluteConstraints(10, 40, -1, -1));

        megyekodLabel.setText("Megyekód");
        loweredPanel.add(megyekodLabel, new AbsoluteConstraints(45, 80, -1, -1));

        megyekodComboBox.setPreferredSize(new Dimension(390, 25));
        loweredPanel.add(megyekodComboBox, new AbsoluteConstraints(210, 80, -1, -1));

        tetelStatuszLabel.setText("Tétel státusz");
        loweredPanel.add(tetelStatuszLabel, new AbsoluteConstraints(45, 110, -1, -1));

        tetelStatuszComboBox.setPreferredSize(new Dimension(390, 25));
        loweredPanel.add(tetelStatuszComboBox, new AbsoluteConstraints(210, 110, -1, -1));

        hibatlanCheckBox.setText("Hibátlan tétel");
        // A fixed width of 160 with height -1 lines the left-hand check boxes up in a column at
        // x=120, and the right-hand ones start at x=330.
        loweredPanel.add(hibatlanCheckBox, new AbsoluteConstraints(120, 140, 160, -1));

        figyelmeztetesCheckBox.setText("Képződött jogviszony, de van figyelmeztetés");
        loweredPanel.add(figyelmeztetesCheckBox, new AbsoluteConstraints(330, 140, 320, -1));

        bdtHibasCheckBox.setText("Bedolgozási hibás");
        loweredPanel.add(bdtHibasCheckBox, new AbsoluteConstraints(120, 170, 160, -1));

        bjtHibasCheckBox.setText("Jogviszony képzés hibás");
        loweredPanel.add(bjtHibasCheckBox, new AbsoluteConstraints(330, 170, 190, -1));

        felreallitottCheckBox.setText("Bedolgozásból kizárták");
        loweredPanel.add(felreallitottCheckBox, new AbsoluteConstraints(120, 200, 190, -1));

        feldolgozasAlattCheckBox.setLabel("Feldolgozásra vár vagy feldolgozás alatt");
        loweredPanel.add(feldolgozasAlattCheckBox, new AbsoluteConstraints(330, 200, 300, -1));

        hibaokaLabel.setText("Hiba oka");
        loweredPanel.add(hibaokaLabel, new AbsoluteConstraints(45, 230, -1, -1));

        hibaokaComboBox.setPreferredSize(new Dimension(390, 25));
        // The fixed width of 540 in the constraint overrides the preferred width of 390 set just
        // above.
        loweredPanel.add(hibaokaComboBox, new AbsoluteConstraints(120, 230, 540, -1));

        iktatoszamLabel.setText("Iktatószám");
        loweredPanel.add(iktatoszamLabel, new AbsoluteConstraints(45, 260, -1, -1));

        foszamField.setToolTipText("Főszám");
        // Seven digits at most, and focusLost left-pads the field to this length with zeros, so
        // "123" becomes "0000123".
        foszamField.setMaxNrOfChars(7);
        foszamField.setMaximumSize(new Dimension(10, 24));
        foszamField.setMinimumSize(new Dimension(10, 24));
        // Links foszam to jelentesTipus, which links on to alszam, ev and honapNap in turn.
        // honapNap ends the chain with no next component.
        foszamField.setNextComponent(jelentesTipusField);
        foszamField.setOnlyNumber(true);
        foszamField.setPreferredSize(new Dimension(63, 24));
        loweredPanel.add(foszamField, new AbsoluteConstraints(210, 260, -1, -1));

        kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel1.setText("-");
        kotojel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel1, new AbsoluteConstraints(275, 260, -1, -1));

        jelentesTipusField.setToolTipText("Jelentés típus");
        jelentesTipusField.setMaxNrOfChars(2);
        jelentesTipusField.setMaximumSize(new Dimension(10, 24));
        jelentesTipusField.setMinimumSize(new Dimension(10, 24));
        jelentesTipusField.setNextComponent(alszamField);
        jelentesTipusField.setOnlyNumber(true);
        jelentesTipusField.setPreferredSize(new Dimension(23, 24));
        loweredPanel.add(jelentesTipusField, new AbsoluteConstraints(285, 260, -1, -1));

        kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel2.setText("-");
        kotojel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel2, new AbsoluteConstraints(310, 260, -1, -1));

        alszamField.setToolTipText("Alszám");
        // Five digits at most. focusLost pads alszam to this length, and an empty alszam becomes
        // "00000" once foszam has a value.
        alszamField.setMaxNrOfChars(5);
        alszamField.setMaximumSize(new Dimension(10, 24));
        alszamField.setMinimumSize(new Dimension(10, 24));
        alszamField.setNextComponent(evField);
        alszamField.setOnlyNumber(true);
        alszamField.setPreferredSize(new Dimension(50, 24));
        loweredPanel.add(alszamField, new AbsoluteConstraints(320, 260, -1, -1));

        perjel1.setHorizontalAlignment(SwingConstants.CENTER);
        perjel1.setText("/");
        perjel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel1, new AbsoluteConstraints(370, 260, -1, -1));

        evField.setToolTipText("Év");
        evField.setMaxNrOfChars(4);
        evField.setMaximumSize(new Dimension(10, 24));
        evField.setMinimumSize(new Dimension(10, 24));
        evField.setNextComponent(honapNapField);
        evField.setOnlyNumber(true);
        evField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(evField, new AbsoluteConstraints(380, 260, -1, -1));

        perjel2.setHorizontalAlignment(SwingConstants.CENTER);
        perjel2.setText("/");
        perjel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel2, new AbsoluteConstraints(420, 260, -1, -1));

        honapNapField.setToolTipText("Hónap, nap");
        honapNapField.setMaxNrOfChars(4);
        honapNapField.setMaximumSize(new Dimension(10, 24));
        honapNapField.setMinimumSize(new Dimension(10, 24));
        honapNapField.setOnlyNumber(true);
        honapNapField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(honapNapField, new AbsoluteConstraints(430, 260, -1, -1));

        bejelentoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        bejelentoLabel.setText("Bejelentő azonosítója");
        loweredPanel.add(bejelentoLabel, new AbsoluteConstraints(45, 320, -1, -1));

        // bejelento takes up to 10 digits. bejelentett takes up to 9 digits and is checked by
        // tajSzamEllenorzes in validFrame.
        bejelentoField.setMaxNrOfChars(10);
        bejelentoField.setOnlyNumber(true);
        bejelentoField.setPreferredSize(new Dimension(100, 24));
        loweredPanel.add(bejelentoField, new AbsoluteConstraints(210, 320, 90, -1));

        bejelentettLabel.setHorizontalAlignment(SwingConstants.CENTER);
        bejelentettLabel.setText("Bejelentett TAJ száma");
        loweredPanel.add(bejelentettLabel, new AbsoluteConstraints(340, 320, -1, -1));

        bejelentettField.setMaxNrOfChars(9);
        bejelentettField.setOnlyNumber(true);
        bejelentettField.setPreferredSize(new Dimension(100, 24));
        loweredPanel.add(bejelentettField, new AbsoluteConstraints(490, 320, 80, -1));

        bejelDatLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatLabel.setText("Bejelentés dátuma");
        bejelDatLabel.setPreferredSize(new Dimension(120, 20));
        loweredPanel.add(bejelDatLabel, new AbsoluteConstraints(45, 350, -1, -1));
        // Read through getDateStr and checked with isValidDatum at the start of validFrame.
        loweredPanel.add(bejelDatTol, new AbsoluteConstraints(210, 350, 90, -1));
        loweredPanel.add(bejelDatIg, new AbsoluteConstraints(340, 350, 90, -1));

        bejelIdoszakaLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelIdoszakaLabel.setText("Bejelentés időszaka");


        loweredPanel.add(bejelIdoszakaLabel, new AbsoluteConstraints(45, 380, -1, -1));

        // Year (4 digits) and month (2 digits) fields that getBejelentesIdoszakaTol and
        // getBejelentesIdoszakaIg join into one string, for example "1234" + "56" gives "123456".
        bejelEvTolField.setMaxNrOfChars(4);
        bejelEvTolField.setOnlyNumber(true);
        bejelEvTolField.setPreferredSize(new Dimension(38, 24));
        loweredPanel.add(bejelEvTolField, new AbsoluteConstraints(210, 380, -1, -1));

        bejelHoTolField.setMaxNrOfChars(2);
        bejelHoTolField.setOnlyNumber(true);
        bejelHoTolField.setPreferredSize(new Dimension(22, 24));
        loweredPanel.add(bejelHoTolField, new AbsoluteConstraints(251, 380, -1, -1));

        bejelEvIgField.setMaxNrOfChars(4);
        bejelEvIgField.setOnlyNumber(true);
        bejelEvIgField.setPreferredSize(new Dimension(38, 24));
        loweredPanel.add(bejelEvIgField, new AbsoluteConstraints(340, 380, -1, -1));

        bejelHoIgField.setMaxNrOfChars(2);
        bejelHoIgField.setOnlyNumber(true);
        bejelHoIgField.setPreferredSize(new Dimension(22, 24));
        loweredPanel.add(bejelHoIgField, new AbsoluteConstraints(381, 380, -1, -1));

        // gombPanel keeps its default layout. It is placed at y=440, below every input row.
        gombPanel.setPreferredSize(new Dimension(660, 40));
        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonTorol);

        buttonIlletekessegValtas.setMnemonic('I');
        buttonIlletekessegValtas.setText("Illetékesség váltás");
        buttonIlletekessegValtas.setPreferredSize(new Dimension(170, 25));
        gombPanel.add(buttonIlletekessegValtas);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        loweredPanel.add(gombPanel, new AbsoluteConstraints(10, 440, -1, -1));

        bejelDatTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatTolLabel.setText("- tól");
        loweredPanel.add(bejelDatTolLabel, new AbsoluteConstraints(301, 351, 30, 20));

        bejelIdoszakaTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelIdoszakaTolLabel.setText("- tól");
        loweredPanel.add(bejelIdoszakaTolLabel, new AbsoluteConstraints(276, 381, 30, 20));

        bejelDatIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatIgLabel.setText("- ig");
        loweredPanel.add(bejelDatIgLabel, new AbsoluteConstraints(431, 351, 30, 20));

        bejelIdoszakaIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelIdoszakaIgLabel.setText("- ig");
        loweredPanel.add(bejelIdoszakaIgLabel, new AbsoluteConstraints(406, 381, 30, 20));

        viseltVezNev1bLabel.setHorizontalAlignment(SwingConstants.LEFT);
        viseltVezNev1bLabel.setText("Viselt vez.nev első betűje");
        loweredPanel.add(viseltVezNev1bLabel, new AbsoluteConstraints(45, 290, 160, -1));

        viseltVezNev1bField.setMaxNrOfChars(1);
        viseltVezNev1bField.setPreferredSize(new Dimension(20, 24));
        // Single upper-case character. validFrame allows a search with it only together with a
        // complete iktatószám.
        viseltVezNev1bField.setUpperCase(true);
        loweredPanel.add(viseltVezNev1bField, new AbsoluteConstraints(210, 290, -1, -1));

        jogcimLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        jogcimLabel.setText("Jogcím");
        loweredPanel.add(jogcimLabel, new AbsoluteConstraints(345, 290, 135, -1));

        jogcimField.setMaxNrOfChars(4);
        jogcimField.setOnlyNumber(true);
        jogcimField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(jogcimField, new AbsoluteConstraints(490, 290, -1, -1));

        felsoPanel.add(loweredPanel);
        // The 680x485 bounds hold every absolute position used above, which run up to y=440 for
        // the button row.
        loweredPanel.setBounds(60, 15, 680, 485);

        getContentPane().add(felsoPanel, BorderLayout.CENTER);

    }


    private void myInitComponents() {
        // The megyekod combo loads synchronously, because its contents decide at once whether
        // Keres and the illetékesség button are usable.
        initMegyekodComboBox();
        ((JdvTextField)((JdvComboBoxEditor)megyekodComboBox.getEditor()).getEditorComponent()).setUpperCase(false);

        initTetelStatuszComboBox();
        ((JdvTextField)((JdvComboBoxEditor)tetelStatuszComboBox.getEditor()).getEditorComponent()).setUpperCase(false);

        initHibaOkaComboBox();
        ((JdvTextField)((JdvComboBoxEditor)hibaokaComboBox.getEditor()).getEditorComponent()).setUpperCase(false);

        // Runs only after both combos have their SQL set, because the ComboLoader thread calls
        // loadHits with whatever query each combo holds.
        loadComboBoxes();

        // Only these three iktatószám parts react to losing focus. ev and honapNap are left as
        // typed.
        foszamField.addFocusListener(this);
        alszamField.addFocusListener(this);
        jelentesTipusField.addFocusListener(this);

    }


    private void initMegyekodComboBox() {
        StringBuffer sb = new StringBuffer();
        // If the current application's jelzo is "K", no validity filter is added. Otherwise only
        // rows valid today are kept: erv_kezd_datum on or before today, and ormaxdate of
        // erv_vege_datum on or after today.
        String erv = 
            JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K")
                ? ""
                : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
        // Also keeps only rows with jovahagyva_boo 'I'. The description column shows code and
        // name, and the id column is what selection and getMegyekod use.
        sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' "+erv+" ORDER BY mepkod");
        log.debug("initMegyekodComboBox(): "+sb.toString());
        megyekodComboBox.setSql(sb.toString());
        megyekodComboBox.loadHits();
        
        // The extra row takes the model's own column names so that it matches the loaded rows. It
        // is inserted at index 0 after loadHits so that it stays first.
        JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
        row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
        row.setCells(ORSZAGOS_ADATOK);
        megyekodComboBox.getQueryModel().insertRowAt(row, 0);
        
        // Enabled only when at least one real row exists besides the inserted one and the jelzo is
        // "K". For example, jelzo "K" with 20 loaded rows gives 21 items, so the combo is enabled.
        // A jelzo "K" with no rows, or any other jelzo, leaves it disabled.
        megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1 &&  
                                    "K".equals(JdvClientSystem.getAktualisAlkalmazas().getJelzo()));
        
        // The button shows exactly when the combo starts disabled, since clicking it only
        // re-enables the combo. setHivasiMod can later override this visibility.
        buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());
        
        // Preselects the current user's mepKod if the loaded rows contain it. If they do not, the
        // selection is cleared, the status bar shows the code, and Keres is disabled, so no search
        // can start from this frame.
        if (megyekodComboBox.getQueryModel().findRowByID(
            JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null) {
            megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        } else {
            megyekodComboBox.setSelectedItem(null);
            getSBPanel().setEgyeb("Érvénytelen megye: "+JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            log.info("Érvénytelen megyekód miatt a BSZJ_11 (adattisztítás) nem használható!!! (megyekód: "+JdvClientSystem.getAktualisFelhasznalo().getMepKod()+")");
            buttonKeres.setEnabled(false);
        }                                                                     

    }


    private void initTetelStatuszComboBox() {
        // getMegyekod is read here only for the log line. The query does not depend on it.
        log.debug("initTetelStatuszComboBox():" + getMegyekod());
        StringBuffer sb = new StringBuffer();
        sb.append("select kod||', '||megnevezes description, kod id");
        sb.append(" from krt_kodtarak");
        // Drops code '0' and keeps the 'BSZJ TÉTEL STÁTUSZ TAJ' code group, sorted by name rather
        // than by code.
        sb.append(" where kod <> '0'");
        sb.append(" and kcs_kodcsoport='BSZJ TÉTEL STÁTUSZ TAJ'");
        sb.append(" order by megnevezes");
        tetelStatuszComboBox.setSql(sb.toString());
    }


    /**
     * The thread starts and this method returns before any rows arrive. Until loading finishes,
     * the two combos may be empty.
     */
    private void loadComboBoxes() {
        log.debug("start of loading combo boxes");
        (new ComboLoader(new JdvQueryComboBox[] {
            tetelStatuszComboBox, hibaokaComboBox
        })).start();
    }


    private void initHibaOkaComboBox() {
        log.debug("initHibaOkaComboBox():" + getMegyekod());
        StringBuffer sb = new StringBuffer();
        // The SQL comment embeds the current user's id. distinct removes repeated code/name pairs.
        sb.append("select /*RAGADO BSZJ_31-"+JdvClientSystem.getAktualisFelhasznalo().getId()+"*/ distinct thb.hibakod||', '||thb.nev description, thb.hibakod id");
        sb.append(" from taj_hib_tipus_hibak thb");
        sb.append(" where thb.alrendszer='B'");
        sb.append(" order by thb.hibakod");
        // Gives the model the same column names as the query's aliases, description and id.
        hibaokaComboBox.getQueryModel().setColumnNames(new String[] {
            "description", "id"
        });
        hibaokaComboBox.setSql(sb.toString());
    }


    @Override
    public void actionPerformed(ActionEvent evt) {
        // Each button is recognised by comparing against its current action command, not by the
        // event source.
        String command = evt.getActionCommand();
        String keres = buttonKeres.getActionCommand();
        String torol = buttonTorol.getActionCommand();
        if (command.equals(keres)) {
            // validFrame has already shown its own message, so a failed check simply ends the
            // handler.
            if (!validFrame()) {
                return;
            }
            
            // getInfo returns either the name of the frame to open or an error text, which is
            // shown unchanged in the final branch.
            String info = getInfo(getBejelentett(),getTetelStatusz());

            JdvFrame f;
            if (info.equals("BSZJ_32")) {
                // The child is created by class name and cast to UgyintezoiBeavatkozas, so that
                // class must implement the interface or the cast throws ClassCastException.
                f = createChildFrame("pelrerio.ta2.bszj0202.client.BSZJ_32");
                ((UgyintezoiBeavatkozas)f).setUgyintezoiBeavatkozas(isUgyintezoiBeavatkozas());
            } else if (info.equals("BSZJ_33")) {
                f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33");
                ((UgyintezoiBeavatkozas)f).setUgyintezoiBeavatkozas(isUgyintezoiBeavatkozas());
            } else {
                JdvMessage.errorMsg(this, info);
                return;
            }
            // Both children open in view mode.
            f.setOperation(OPERATION_VIEW);
            f.setVisible(true);
            
        } else if (command.equals(torol)) {
            clear();

        } else if (command.equals(buttonIlletekessegValtas.getActionCommand())) {
            clickIlletekessegValtas();
        }

    }


    /**
     * Runs the rules in a fixed order, and the first one that fails shows its message and returns
     * false. Invalid dates are rejected before any emptiness test. A complete iktatószám returns
     * true at once, so none of the rules below it run in that case.
     */
    private boolean validFrame() {
        if (!bejelDatTol.isValidDatum()) {
            JdvMessage.errorMsg(this, "A bejelentés dátuma -tól dátum nem érvényes dátum");
            return false;
        }
        if (!bejelDatIg.isValidDatum()) {
            JdvMessage.errorMsg(this, "A bejelentés dátuma -ig dátum nem érvényes dátum");
            return false;
        }
        
        boolean vanIktatoszam = false;
        // All five iktatószám parts must be non-empty for this shortcut. For example, leaving
        // honapNap empty sends the search through every later rule.
        if (!BszjUtil.isEmptyOrNull(getFoszam()) && !BszjUtil.isEmptyOrNull(getJelentesTipus()) &&
                !BszjUtil.isEmptyOrNull(getAlszam()) && !BszjUtil.isEmptyOrNull(getEv()) && !BszjUtil.isEmptyOrNull(getHonapNap())) {
            vanIktatoszam = true;
            return true;
        }
        
        // Rejects a search where every criterion is empty. The megyekod selection does not count
        // as a criterion here.
        if (!vanIktatoszam && BszjUtil.isEmptyOrNull(getBejelentesDatumaIg()) && BszjUtil.isEmptyOrNull(getBejelentesDatumaTol()) && 
                BszjUtil.isEmptyOrNull(getBejelentesIdoszakaIg()) && BszjUtil.isEmptyOrNull(getBejelentesIdoszakaTol()) &&
                BszjUtil.isEmptyOrNull(getBejelentett()) && BszjUtil.isEmptyOrNull(getBejelento()) &&
                BszjUtil.isEmptyOrNull(getHibaOka()) && BszjUtil.isEmptyOrNull(getTetelStatuszKategoriak())&& BszjUtil.isEmptyOrNull(getTetelStatusz())
                && BszjUtil.isEmptyOrNull(getJogcim())&& BszjUtil.isEmptyOrNull(getViseltVezNevElsoBetuje())) {
            JdvMessage.errorMsg(this, "Egyetlen keresési feltétel sincs megadva");
            return false;
        }   
        
        // The bejelentés date and period ranges must each be given with both ends or not at all.
        // These four checks reject a range with only one end.
        if (!BszjUtil.isEmptyOrNull(getBejelentesDatumaTol()) && BszjUtil.isEmptyOrNull(getBejelentesDatumaIg())) {
            JdvMessage.errorMsg(this, "Ha a bejelentés dátuma -tól feltétel megadásra került, akkor az "+
                                " bejelentés dátuma -ig megadása is kötelező");
            return false;
        }
        if (BszjUtil.isEmptyOrNull(getBejelentesDatumaTol()) && !BszjUtil.isEmptyOrNull(getBejelentesDatumaIg())) {
            JdvMessage.errorMsg(this, "Ha a bejelentés dátuma -ig feltétel megadásra került, akkor az "+
                                 " bejelentés dátuma -tól megadása is kötelező");
            return false;
        }
        if (!BszjUtil.isEmptyOrNull(getBejelentesIdoszakaTol()) && BszjUtil.isEmptyOrNull(getBejelentesIdoszakaIg())) {
            JdvMessage.errorMsg(this, "Ha a bejelentés időszaka -tól feltétel megadásra került, akkor az  bejelentés"+
                " időszaka -ig megadása is kötelező");
            return false;
        }
        if (BszjUtil.isEmptyOrNull(getBejelentesIdoszakaTol()) && !BszjUtil.isEmptyOrNull(getBejelentesIdoszakaIg())) {
            JdvMessage.errorMsg(this, "Ha a bejelentés időszaka -ig feltétel megadásra került, akkor az  bejelentés"+
                " időszaka -tól megadása is kötelező");
            return false;
        } 
        
        // A complete date or period range alone is not enough. At least one of bejelentett,
        // bejelento or hibaOka must also be given.
        if (((!BszjUtil.isEmptyOrNull(getBejelentesDatumaIg()) && !BszjUtil.isEmptyOrNull(getBejelentesDatumaTol())) ||
                (!BszjUtil.isEmptyOrNull(getBejelentesIdoszakaIg()) && !BszjUtil.isEmptyOrNull(getBejelentesIdoszakaTol()))) && 
                BszjUtil.isEmptyOrNull(getBejelentett()) && BszjUtil.isEmptyOrNull(getBejelento()) && BszjUtil.isEmptyOrNull(getHibaOka()) ) {
            JdvMessage.errorMsg(this, "Bejelentés dátuma vagy időszak megadása mellett a hiba okát, "+
                                "vagy bejelentő azonosítót és/vagy TAJ számot is meg kell adni");
            return false;
        }
        // When neither range has an -ig end, a filled bejelentett ends validation as valid here,
        // before the jogcím, first-letter and TAJ rules run.
        if (BszjUtil.isEmptyOrNull(getBejelentesDatumaIg()) && BszjUtil.isEmptyOrNull(getBejelentesIdoszakaIg()) ) {
            if (!BszjUtil.isEmptyOrNull(getBejelentett())) {
                return true;
            } else {
                // Without a TAJ and without any date or period end, the search is rejected. For
                // example, only a hibaOka selected leads to this message.
                if (BszjUtil.isEmptyOrNull(getBejelentesDatumaIg()) && BszjUtil.isEmptyOrNull(getBejelentesIdoszakaIg()) &&
                    BszjUtil.isEmptyOrNull(getBejelentesDatumaTol()) && BszjUtil.isEmptyOrNull(getBejelentesIdoszakaTol())  && !vanIktatoszam){
                    JdvMessage.errorMsg(this, "TAJ szám hiánya esetén a bejelentés dátuma vagy időszakának "+
                        "megadása kötelező!");
                    return false;
                    }
                }
        }
        if (vanIktatoszam) {
            if (!BszjUtil.isEmptyOrNull(getBejelentett()) && !BszjUtil.isEmptyOrNull(getBejelento())) {
                JdvMessage.errorMsg(this, "Iktatószám megadása esetén bejelentő azonosító vagy TAJ megadása szükséges");
                return false;
                }
            }
        
        if (!BszjUtil.isEmptyOrNull(getHibaOka())) {
            //mehet
        }
        
        // A jogcím search needs a hibaOka, one -ig end (date or period) and one -tól end (date or
        // period).
        if (!BszjUtil.isEmptyOrNull(getJogcim())) {
            if (BszjUtil.isEmptyOrNull(getHibaOka()) ||
                (BszjUtil.isEmptyOrNull(getBejelentesDatumaIg()) && BszjUtil.isEmptyOrNull(getBejelentesIdoszakaIg()) ) ||
                (BszjUtil.isEmptyOrNull(getBejelentesDatumaTol()) && BszjUtil.isEmptyOrNull(getBejelentesIdoszakaTol()) ) ) {
                JdvMessage.errorMsg(this, "Jogcímkódra való kereséskor a hiba oka és az időszak "+
                                    "vagy bejelentés dátumának megadása kötelező");
                return false;
            }
        }
        
        // Any filled first-letter field is rejected here, because a complete iktatószám has
        // already returned true above.
        if (!vanIktatoszam && !BszjUtil.isEmptyOrNull(getViseltVezNevElsoBetuje())) {
                JdvMessage.errorMsg(this, "A kereséshez az iktatószámot is meg kell adni!");
                return false;
                }
        // Last rule: the TAJ in bejelentettField must pass tajSzamEllenorzes, which gets this
        // frame as its first argument.
        if (!tajSzamEllenorzes.tajSzamRendben(this, bejelentettField, false)) {
            return false;
        }
        return true;
    }


    /**
     * The default is "BSZJ_33", and it is returned unchanged whenever viseltVezNev1b or jogcím is
     * filled. Otherwise, with no TAJ, no status and no check box, the result is BSZJ_32 when
     * hibaOka is empty or starts with "IK" after upper-casing. With a TAJ or status, an "IK…"
     * hibaOka yields the error text. For example, hibaOka "IK01" alone gives BSZJ_32, and a TAJ
     * plus "IK01" gives the error.
     */
    private String getInfo(String bejelentett,String tetelStatusz) {
        String info = "BSZJ_33";
        if (BszjUtil.isEmptyOrNull(getViseltVezNevElsoBetuje()) && BszjUtil.isEmptyOrNull(getJogcim())) {
            String hibaOka = getHibaOka().toUpperCase();
            // This relies on getTetelStatusz returning "" when nothing is selected, and on
            // getTetelStatuszKategoriak returning null when zero or all six boxes are checked.
            if (bejelentett.length()==0 && tetelStatusz.length()==0 && getTetelStatuszKategoriak()==null) {
                if (hibaOka.length()==0 || (hibaOka.length()>0 && hibaOka.startsWith("IK"))) {
                    info = "BSZJ_32";
                }
            } else if (hibaOka.length()>0 && hibaOka.startsWith("IK")) {
                info = "Nem összeegyeztethető a kért szűrési feltétel!\n"+
                "Tétel státusz vagy bejelentett TAJ szám nem üres\n"+
                "hiba okaként nem \"IK\"-val kezdődő hibaok adható meg!";
            }
            return info;
        } else {
            return info;    
        }
    }
    
    
    
    /**
     * Resets every search input except the megyekod combo, which keeps its selection and enabled
     * state.
     */
    public void clear() {
        tetelStatuszComboBox.setSelectedItem(null);
        hibaokaComboBox.setSelectedItem(null);
        hibatlanCheckBox.setSelected(false);
        figyelmeztetesCheckBox.setSelected(false);
        bdtHibasCheckBox.setSelected(false);
        bjtHibasCheckBox.setSelected(false);
        felreallitottCheckBox.setSelected(false);
        feldolgozasAlattCheckBox.setSelected(false);
        foszamField.setText("");
        jelentesTipusField.setText("");
        alszamField.setText("");
        evField.setText("");
        honapNapField.setText("");
        viseltVezNev1bField.setText("");
        jogcimField.setText("");
        bejelentoField.setText("");
        bejelentettField.setText("");
        bejelDatTol.clear();
        bejelDatIg.clear();
        bejelEvTolField.setText("");
        bejelHoTolField.setText("");
        bejelEvIgField.setText("");
        bejelHoIgField.setText("");
    }


    /**
     * Only ever enables the megyekod combo. Nothing in this class disables it again.
     */
    public void clickIlletekessegValtas() {
        if (!megyekodComboBox.isEnabled()) {
            megyekodComboBox.setEnabled(true);
        }
    }


    /**
     * Returns null when no row or id is selected or when the "ORS" row is chosen. Otherwise it
     * returns the selected row's id as text.
     */
    public String getMegyekod() {
        JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
        if (row != null && row.getId()!=null) {
            return row.getId().equals(ORSZAGOS_ADATOK[1]) ? null : row.getId().toString();
        } else {
            return null;
        }
    }


    public String getFoszam() {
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


    public String getBejelento() {
        return bejelentoField.getText();
    }
    
    
    public String getBejelentett() {
        return bejelentettField.getText();
    }
    
    
    public String getBejelentesDatumaTol(){
        return bejelDatTol.getDateStr();
    }


    public String getBejelentesDatumaIg(){
        return bejelDatIg.getDateStr();
    }

    
    /**
     * Plain concatenation, so it is empty only when both parts are empty. A year without a month,
     * for example "1234", passes through as "1234".
     */
    public String getBejelentesIdoszakaTol(){
        return bejelEvTolField.getText()+bejelHoTolField.getText();
        
    }

    
    public String getBejelentesIdoszakaIg(){
        return bejelEvIgField.getText()+bejelHoIgField.getText();
    }


    /**
     * Returns "" rather than null when no row is selected, for example the empty row that
     * ComboLoader inserts. getInfo calls length() on this result.
     */
    public String getTetelStatusz() {
        JdvQueryComboBoxRow row = tetelStatuszComboBox.getQueryModel().getSelectedRow();
        String tetel_statusz = "";
        if (row != null && row.getId()!=null) {
            tetel_statusz = row.getId().toString();
        }       
        return tetel_statusz;
    }


    /**
     * Same contract as getTetelStatusz: "" for no selection. getInfo upper-cases this value before
     * testing for "IK".
     */
    public String getHibaOka() {
        JdvQueryComboBoxRow row = hibaokaComboBox.getQueryModel().getSelectedRow();
        String hiba_oka = "";
        if (row != null && row.getId()!=null) {
            hiba_oka = row.getId().toString();
        }       
        return hiba_oka;
    }
    
    
    public String getViseltVezNevElsoBetuje(){
        return viseltVezNev1bField.getText();
    }

    
    public String getJogcim(){
        return jogcimField.getText();
    }

    
    /**
     * Builds a comma-separated list of quoted category names in check-box order, for example
     * "'HIBATLAN','BDT_HIBAS'" for the first and third boxes. db counts the selections, and a
     * comma is written before every item after the first.
     */
    public String getTetelStatuszKategoriak() {
        StringBuffer kat = new StringBuffer();
        int db = 0;
        if (hibatlanCheckBox.isSelected()) {
            if (db>0) {
                kat.append(",");
            }
            kat.append("'HIBATLAN'");
            db++;
        }
        if (figyelmeztetesCheckBox.isSelected()) {
            if (db>0) {
                kat.append(",");
            }
            kat.append("'FIGYELMEZTETES'");
            db++;
        }
        if (bdtHibasCheckBox.isSelected()) {
            if (db>0) {
                kat.append(",");
            }
            kat.append("'BDT_HIBAS'");
            db++;
        }        
        if (bjtHibasCheckBox.isSelected()) {
            if (db>0) {
                kat.append(",");
            }
            kat.append("'BJT_HIBAS'");
            db++;
        }          
        if (felreallitottCheckBox.isSelected()) {
            if (db>0) {
                kat.append(",");
            }
            kat.append("'FELREALLITOTT'");
            db++;
        }        
        if (feldolgozasAlattCheckBox.isSelected()) {
            if (db>0) {
                kat.append(",");
            }
            kat.append("'FELDOLGOZAS_ALATT'");
            db++;
        }
        // Returns null when no box is checked and also when all six are checked, so checking every
        // box counts as no category filter.
        if (db == 0  || db == 6) {
            return null;
        }
        return kat.toString();
    }


    /**
     * Trims the text and left-pads it with zeros to nrOfChars. A null text is treated as "". An
     * empty value stays "" unless change is true, in which case it becomes all zeros. For example,
     * "12" with 5 gives "00012", "" with change=true and 5 gives "00000", and text already at or
     * over the length is returned trimmed.
     */
    private String changeText(boolean change, String text, int nrOfChars) {
        String value = text;
        if (value == null) {
            value = "";
        }
        value = value.trim();
        if ((value.length() == 0) && !change) {
            return value;
        }
        for (int i = value.length(); i < nrOfChars; i++) {
            value = "0" + value;
        }
        return value;
    }


    /**
     * Pads whichever iktatószám part lost focus to its own maximum length. Leaving foszam with a
     * value also pads alszam, filling an empty alszam with zeros. alszam is zero-filled when empty
     * only if foszam has a value; otherwise an empty alszam stays empty.
     */
    public void focusLost(FocusEvent focusEvent) {
        if (focusEvent.getComponent() == foszamField) {
            foszamField.setText(changeText(false, foszamField.getText(), foszamField.getMaxNrOfChars()));
            if (foszamField.getText() != null && foszamField.getText().trim().length() > 0) {
                alszamField.setText(changeText(true, alszamField.getText(), alszamField.getMaxNrOfChars()));
            }
        } else if (focusEvent.getComponent() == jelentesTipusField) {
            jelentesTipusField.setText(changeText(false, jelentesTipusField.getText(), jelentesTipusField.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == alszamField) {
            boolean change = false;
            if (foszamField.getText() != null && foszamField.getText().trim().length() > 0) {
                change = true;
            }
            alszamField.setText(changeText(change, alszamField.getText(), alszamField.getMaxNrOfChars()));
        }
    }


    /**
     * Required by FocusListener; nothing happens on gaining focus.
     */
    public void focusGained(FocusEvent focusEvent) {
        //Ures metodus.
    }
    
    /**
     * The flag is true only for the exact string "UGYINTEZOI_BEAVATKOZAS"; null or any other value
     * turns it off. Button visibility is then set from the flag, replacing what
     * initMegyekodComboBox decided from the combo state.
     */
    public void setHivasiMod(String hivasiMod){
        this.hivasiMod = hivasiMod;
        setUgyintezoiBeavatkozas("UGYINTEZOI_BEAVATKOZAS".equals(hivasiMod));
        buttonIlletekessegValtas.setVisible(!isUgyintezoiBeavatkozas());
    }
    
    public String getHivasiMod(){
        return this.hivasiMod;
    }
    
    
    public boolean isUgyintezoiBeavatkozas() {
        return ugyintezoiBeavatkozas;
    }
    
    
    /**
     * Also called as the UgyintezoiBeavatkozas interface method. Setting the flag directly does
     * not change the illetékesség button, unlike setHivasiMod.
     */
    public void setUgyintezoiBeavatkozas(boolean ugyintezoiBeavatkozas) {
        this.ugyintezoiBeavatkozas = ugyintezoiBeavatkozas;
    }


    /**
     * Background loader for the combos passed in. For each one in array order, it loads the rows,
     * inserts the model's empty row at index 0 and clears the selection, so the getters return ""
     * until the user picks an item.
     */
    private class ComboLoader extends Thread {

        /**
         * Set once in the constructor and then only read by run.
         */
        JdvQueryComboBox[] combos;

        public ComboLoader(JdvQueryComboBox[] combos) {
            super();
            this.combos = combos;
        }


        public void run() {
            for (int i = 0; i < combos.length; i++) {
                combos[i].loadHits();
                // The empty row goes in after loading so that it stays the first entry.
                combos[i].getQueryModel().insertRowAt(combos[i].getQueryModel().getEmptyRow(), 0);
                combos[i].setSelectedItem(null);
            }
            log.debug("finished loading combo boxes");
        }
    }
    


    /**
     * Component fields are created in initComponents. They are declared here, after their use,
     * which Java allows for fields.
     */
    private JdvLabel bejelDatLabel;
    private JdvDatePanel bejelDatIg;
    private JdvLabel bejelDatIgLabel;
    private JdvLabel bejelDatTolLabel;
    private JdvDatePanel bejelDatTol;
    private JdvLabel bejelIdoszakaLabel;
    private JdvLabel bejelIdoszakaIgLabel;
    private JdvLabel bejelIdoszakaTolLabel;
    private JdvTextField bejelEvIgField;
    private JdvTextField bejelEvTolField;
    private JdvTextField bejelHoIgField;
    private JdvTextField bejelHoTolField;
    private JdvTextField bejelentoField;
    private JdvLabel bejelentoLabel;
    private JdvTextField bejelentettField;
    private JdvLabel bejelentettLabel;
    private JdvCheckBox bjtHibasCheckBox;
    private JdvCheckBox bdtHibasCheckBox;
    private JdvButton buttonKeres;
    private JdvButton buttonTorol;
    private JdvButton buttonIlletekessegValtas;
    private JdvCheckBox feldolgozasAlattCheckBox;
    private JdvLabel figyelemLabel1;
    private JdvLabel figyelemLabel2;
    private JdvCheckBox figyelmeztetesCheckBox;
    private JdvCheckBox felreallitottCheckBox;
    private JdvPanel felsoPanel;
    private JdvTextField foszamField;
    private JdvPanel gombPanel;
    private JdvCheckBox hibatlanCheckBox;
    private JdvLabel hibaokaLabel;
    private JdvQueryComboBox hibaokaComboBox;
    private JdvLabel iktatoszamLabel;
    private JdvTextField alszamField;
    private JdvTextField evField;
    private JdvTextField honapNapField;
    private JdvTextField jelentesTipusField;
    private JdvTextField jogcimField;
    private JdvLabel jogcimLabel;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvPanel loweredPanel;
    private JdvQueryComboBox megyekodComboBox;
    private JdvLabel megyekodLabel;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvLabel perjel1;
    private JdvLabel perjel2;
    private JdvQueryComboBox tetelStatuszComboBox;
    private JdvLabel tetelStatuszLabel;

    /**
     * Single-letter input read by getViseltVezNevElsoBetuje and cleared by clear.
     */
    private JdvTextField viseltVezNev1bField;
    
    private JdvLabel viseltVezNev1bLabel;

}
