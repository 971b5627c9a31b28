/*
 * Swing form for editing one county's header and footer entries, its coat-of-arms and NEAK logo
 * flags, and its signer entries, with PDF prints of the county's entries and of a sample layout.
 * The constructor builds the layout and then fills the county combo and the two item combos from
 * the database. Selecting a county starts a fresh header record and reads the two flags through
 * the FejlecekBfClient field; selecting an item looks up the stored entry for that county and item
 * and copies it into the fields. The Rögzít button validates the fields, copies them into the
 * shared records fejlecekRekord and alairoRekord, and sends those records to the same client. A
 * county must be selected before any lookup, save or print can succeed.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.jasper.FejlecLablecKodtarParameter;
import pelrerio.ta2.jasper.FejlecLablecParameter;
import pelrerio.ta2.jasper.client.JasperHelper;
import pelrerio.ta2.kodtar.FejlecekRec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

/**
 * The frame is its own ActionListener and ItemListener: actionPerformed tells the buttons apart by
 * action command, and itemStateChanged tells the three query combos apart by event source.
 */
public class KAA05_12 extends KrtMenuModulFrame implements ActionListener, ItemListener {
    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(KAA05_12.class);
    // -----------------
    // - Mezok -
    // -----------------

    private FejlecekRec fejlecekRekord;
    /**
     * Signer record, created once in afterInitComponents. Its county is replaced on every county
     * selection, and the whole object is replaced by the result of each signer lookup or save.
     */
    private FejlecekRec alairoRekord;
    /**
     * Every lookup, delete, save and uniqueness check goes through this client. Each call can
     * throw; the callers either log the exception or show it in an error dialog.
     */
    private FejlecekBfClient fejlecekBf = new FejlecekBfClient();
    /** Jelzi, hogy a cimer/logo checkboxok allapota valtozott-e. */
    private boolean chBoxValtozott;

    /**
     * A blank description and an id of "0", the same shape as the blank first row that
     * loadFejlecAdatokComboBox adds to the header item list.
     */
    public final static Object[] URES_SOR = { " ", "0" };

    // -----------------
    // - Komponensek -
    // -----------------
    private JdvLabel alairoAdatLabel;
    private JdvLabel alairoAdatelemLabel;
    private JdvQueryComboBox alairoAdatokComboBox;
    private JdvTextField alairoErtekTextField;
    private JdvLabel alairoLabel;
    private JdvPanel bevitelPanel;
    private JdvPanel buttonPanel;
    private JdvCheckBox cimerKellCheckBox;
    private JdvPanel dataPanel;
    private JdvTextField ertekTextField;
    private JdvQueryComboBox fejlecAdatokComboBox;
    private JdvLabel fejlecLabel;
    private JdvLabel fejlecLabel1;
    private JdvLabel fejlecLablecAdatLabel;
    private JdvLabel fejlecLablecAdatLabel2;
    private JdvLabel fejlecLablecAdatelemLabel;
    private JdvButton fejlecLatvanyButton;
    private JdvComboBox fejlecVagyLablecComboBox;
    private JdvPanel foPanel;
    private JdvButton illetekessegValtasButton;
    private JdvButtonKilep kilepButton;
    private JdvButton kodtarNyomtatasButton;
    private JdvQueryComboBox megyeComboBox;
    private JdvLabel megyeLabel;
    private JdvCheckBox oepLogoKellCheckBox;
    private JdvButton rogzitButton;
    private JdvLabel sorLabel;
    private JdvLabel sorSzamLabel;
    private JdvTextField sorTextField;
    private JdvTextField sorszamTextField;
    private JdvStatusBarPanel statusBar;

    /** Konstruktor. */
    public KAA05_12() {
        // The order matters: afterInitComponents loads and wires the components, so initComponents
        // must create them first.
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }

    private void beforeInitComponents() {
    }

    private void afterInitComponents() {
        // Becomes true only in clickRogzit, when a checkbox no longer matches the flag held in
        // fejlecekRekord.
        chBoxValtozott = false;
        // The county combo is loaded and preselected before the item listeners are added below, so
        // that first selection fires no itemStateChanged. The block further down therefore repeats
        // the county handling by hand.
        initMegyekodComboBox();
        // The frame name passed here is "KAA05_12", set by setName in initComponents.
        statusBar.setFrame(this.getName());
        loadComboBoxes();
        fejlecekRekord = new FejlecekRec();
        alairoRekord = new FejlecekRec();
        // The form has no line or position fields for signers, so the signer record carries 0 for
        // both until a lookup replaces it.
        alairoRekord.setSorszam(new JdvNumber("0"));
        alairoRekord.setSor(new JdvNumber("0"));
        megyeComboBox.addItemListener(this);
        fejlecAdatokComboBox.addItemListener(this);
        alairoAdatokComboBox.addItemListener(this);

        // The county-switch button is enabled only when the current user's mep code equals this
        // fixed code. initMegyekodComboBox has already decided whether the button is visible at
        // all.
        String elsoMepkod = "990";
        if (elsoMepkod.equals(JdvClientSystem.getAktualisFelhasznalo().getMepKod())) {
            illetekessegValtasButton.setEnabled(true);
        } else {
            illetekessegValtasButton.setEnabled(false);
        }
        // This mirrors the county branch of itemStateChanged: the NEAK logo and coat-of-arms flags
        // are fetched here.
        if (megyeComboBox.getSelectedRow() != null) {
            // Here the signer combo and field are not cleared, unlike in itemStateChanged; at
            // startup they are already empty because loadAlairoAdatokComboBox left no selection.
            fejlecekRekord = new FejlecekRec();
            fejlecekRekord.setMepkod((String) megyeComboBox.getSelectedRow().getId());
            alairoRekord.setMepkod((String) megyeComboBox.getSelectedRow().getId());
            // a rekordban tarolja a NEAK logo igenyet
            try {
                // If kellOepLogo throws, the coat-of-arms lookup after it is skipped as well. Both
                // checkboxes then keep their previous state, and the error is only logged.
                fejlecekRekord.setOepLogoKell(fejlecekBf.kellOepLogo(fejlecekRekord.getMepkod()));
                oepLogoKellCheckBox.setSelected(fejlecekRekord.isOepLogoKell());
                fejlecekRekord.setCimerKell(fejlecekBf.kellCimer(fejlecekRekord.getMepkod()));
                cimerKellCheckBox.setSelected(fejlecekRekord.isCimerKell());
            } catch (Exception exc) {
                log.error(exc);
            }
            fejlecAdatokComboBox.setSelectedIndex(-1);
            ertekTextField.setText("");
            sorTextField.setText("");
            sorszamTextField.setText("");
        }

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        //GEN-BEGIN:initComponents
        foPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        bevitelPanel = new JdvPanel();
        megyeLabel = new JdvLabel();
        megyeComboBox = new JdvQueryComboBox();
        cimerKellCheckBox = new JdvCheckBox();
        fejlecLablecAdatelemLabel = new JdvLabel();
        fejlecAdatokComboBox = new JdvQueryComboBox();
        ertekTextField = new JdvTextField();
        sorLabel = new JdvLabel();
        sorTextField = new JdvTextField();
        alairoLabel = new JdvLabel();
        sorszamTextField = new JdvTextField();
        sorSzamLabel = new JdvLabel();
        fejlecLabel = new JdvLabel();
        alairoAdatelemLabel = new JdvLabel();
        alairoAdatokComboBox = new JdvQueryComboBox();
        alairoAdatLabel = new JdvLabel();
        alairoErtekTextField = new JdvTextField();
        fejlecLablecAdatLabel = new JdvLabel();
        fejlecVagyLablecComboBox = new JdvComboBox();
        fejlecLablecAdatLabel2 = new JdvLabel();
        fejlecLabel1 = new JdvLabel();
        oepLogoKellCheckBox = new JdvCheckBox();
        buttonPanel = new JdvPanel();
        illetekessegValtasButton = new JdvButton();
        rogzitButton = new JdvButton();
        kodtarNyomtatasButton = new JdvButton();
        fejlecLatvanyButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        statusBar = new JdvStatusBarPanel();

        setTitle("Fejléc adatok megadása");
        setName("KAA05_12");
        foPanel.setLayout(new java.awt.BorderLayout());

        // A null layout means each component sits exactly where its setBounds call puts it, and
        // nothing reflows when the frame is resized. Moving a field means editing its bounds and
        // checking it against its neighbours by hand.
        dataPanel.setLayout(null);

        bevitelPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        bevitelPanel.setLayout(null);

        megyeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        megyeLabel.setText("Megye");
        bevitelPanel.add(megyeLabel);
        megyeLabel.setBounds(40, 30, 80, 19);

        bevitelPanel.add(megyeComboBox);
        megyeComboBox.setBounds(130, 30, 540, 25);

        cimerKellCheckBox.setText("Ország címer kell?");
        cimerKellCheckBox.setHorizontalAlignment(SwingConstants.LEFT);
        cimerKellCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        cimerKellCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cimerKellCheckBoxActionPerformed(evt);
            }
        });

        bevitelPanel.add(cimerKellCheckBox);
        cimerKellCheckBox.setBounds(40, 110, 180, 27);

        fejlecLablecAdatelemLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fejlecLablecAdatelemLabel.setText("Adatelem");
        bevitelPanel.add(fejlecLablecAdatelemLabel);
        fejlecLablecAdatelemLabel.setBounds(40, 200, 80, 19);

        bevitelPanel.add(fejlecAdatokComboBox);
        fejlecAdatokComboBox.setBounds(130, 200, 540, 25);

        // A header value may be up to 100 characters; signer values are limited to 58 further
        // down.
        ertekTextField.setMaxNrOfChars(100);
        bevitelPanel.add(ertekTextField);
        ertekTextField.setBounds(130, 240, 540, 25);

        sorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        sorLabel.setText("Sor száma");
        bevitelPanel.add(sorLabel);
        sorLabel.setBounds(40, 280, 80, 30);

        // A single numeric character. validFrameFejlec reads only that first character and accepts
        // 1 to 7.
        sorTextField.setMaxNrOfChars(1);
        sorTextField.setOnlyNumber(true);
        bevitelPanel.add(sorTextField);
        sorTextField.setBounds(130, 280, 30, 25);

        alairoLabel.setHorizontalAlignment(SwingConstants.LEFT);
        alairoLabel.setText("Aláíró adatok szerkesztése adatok szerkesztése");
        alairoLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        alairoLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        bevitelPanel.add(alairoLabel);
        alairoLabel.setBounds(20, 350, 350, 19);

        // Also a single digit; validFrameFejlec accepts 1 to 9 for the position within the line.
        sorszamTextField.setMaxNrOfChars(1);
        sorszamTextField.setOnlyNumber(true);
        bevitelPanel.add(sorszamTextField);
        sorszamTextField.setBounds(640, 280, 30, 25);

        sorSzamLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        sorSzamLabel.setText("Sorban elfoglalt hely");
        bevitelPanel.add(sorSzamLabel);
        sorSzamLabel.setBounds(480, 280, 140, 30);

        fejlecLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fejlecLabel.setText("Címer, NEAK logó");
        fejlecLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        fejlecLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        bevitelPanel.add(fejlecLabel);
        fejlecLabel.setBounds(20, 80, 260, 19);

        alairoAdatelemLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        alairoAdatelemLabel.setText("Adatelem");
        bevitelPanel.add(alairoAdatelemLabel);
        alairoAdatelemLabel.setBounds(30, 380, 120, 19);

        bevitelPanel.add(alairoAdatokComboBox);
        alairoAdatokComboBox.setBounds(160, 380, 500, 25);

        alairoAdatLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        alairoAdatLabel.setText("Adat");
        bevitelPanel.add(alairoAdatLabel);
        alairoAdatLabel.setBounds(30, 420, 120, 19);

        alairoErtekTextField.setMaxNrOfChars(58);
        bevitelPanel.add(alairoErtekTextField);
        alairoErtekTextField.setBounds(160, 420, 500, 25);

        fejlecLablecAdatLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fejlecLablecAdatLabel.setText("Fejléc/lábléc");
        bevitelPanel.add(fejlecLablecAdatLabel);
        fejlecLablecAdatLabel.setBounds(200, 280, 100, 30);

        // The item order is relied on elsewhere: clickRogzit turns index 0 into type "F" and any
        // other index into "L", and itemStateChanged maps "F" back to 0 and "L" to 1. Reordering
        // these items would swap the stored types.
        fejlecVagyLablecComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Fejléc",
                "Lábléc" }));
        bevitelPanel.add(fejlecVagyLablecComboBox);
        fejlecVagyLablecComboBox.setBounds(320, 280, 150, 25);

        fejlecLablecAdatLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        fejlecLablecAdatLabel2.setText("Adat");
        bevitelPanel.add(fejlecLablecAdatLabel2);
        fejlecLablecAdatLabel2.setBounds(40, 240, 80, 19);

        fejlecLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        fejlecLabel1.setText("Fejléc - lábléc adatok szerkesztése");
        fejlecLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        fejlecLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
        bevitelPanel.add(fejlecLabel1);
        fejlecLabel1.setBounds(20, 160, 260, 19);

        oepLogoKellCheckBox.setText("NEAK logó kell?");
        oepLogoKellCheckBox.setHorizontalAlignment(SwingConstants.LEFT);
        oepLogoKellCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        oepLogoKellCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oepLogoKellCheckBoxActionPerformed(evt);
            }
        });

        bevitelPanel.add(oepLogoKellCheckBox);
        oepLogoKellCheckBox.setBounds(350, 110, 180, 27);

        dataPanel.add(bevitelPanel);
        bevitelPanel.setBounds(20, 10, 750, 460);

        foPanel.add(dataPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setPreferredSize(new java.awt.Dimension(780, 50));
        illetekessegValtasButton.setMnemonic('F');
        illetekessegValtasButton.setText("Illetékesség váltás");
        // All four buttons share this frame as listener. actionPerformed compares the event's
        // action command with each button's own command, so the commands must differ between
        // buttons.
        illetekessegValtasButton.addActionListener(this);
        buttonPanel.add(illetekessegValtasButton);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new java.awt.Dimension(90, 25));
        rogzitButton.addActionListener(this);
        buttonPanel.add(rogzitButton);

        kodtarNyomtatasButton.setMnemonic('F');
        kodtarNyomtatasButton.setText("Kódértékek nyomtatása");
        kodtarNyomtatasButton.setPreferredSize(new java.awt.Dimension(200, 25));
        kodtarNyomtatasButton.addActionListener(this);
        kodtarNyomtatasButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kodtarNyomtatasButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(kodtarNyomtatasButton);

        fejlecLatvanyButton.setMnemonic('F');
        fejlecLatvanyButton.setText("Látványkép nyomtatása");
        fejlecLatvanyButton.setPreferredSize(new java.awt.Dimension(200, 25));
        fejlecLatvanyButton.addActionListener(this);
        buttonPanel.add(fejlecLatvanyButton);

        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 800 by 600 window on the screen. For example, a 1920 by 1080 screen
        // gives x = (1920 − 800) / 2 = 560 and y = (1080 − 600) / 2 = 240.
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }//GEN-END:initComponents

    /**
     * The checkbox states are read only when saving, in clickRogzit, so toggling one does nothing
     * straight away.
     */
    private void cimerKellCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void oepLogoKellCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void kodtarNyomtatasButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    // -----------------
    // - Eljarasok -
    // -----------------

    /**
     * Betolti a fejlec es az alairo adatelemek comboboxait.
     */
    private void loadComboBoxes() {
        // Both combos end up with no selection (index −1), so clickRogzit skips both header and
        // signer saves until the user picks an item.
        loadFejlecAdatokComboBox();
        loadAlairoAdatokComboBox();
    }

    /**
     * Initializes mepkod combobox.
     */
    private void initMegyekodComboBox() {
        // When the application flag is "K" the query adds no date filter. Otherwise it keeps only
        // counties whose start date is on or before today and whose end date, passed through
        // ftools.ormaxdate, is on or after today. In both cases only approved rows (jovahagyva_boo
        // = 'I') are listed, ordered by code, and each row's id is the mep code.
        StringBuffer sb = new StringBuffer();
        String erv = "";
        erv = (JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K")) ? "" :
                "and (erv_kezd_datum<=trunc(sysdate) and " +
                "ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
        sb.append("SELECT mepkod||', '||mep_nev description, mepkod id " +
                "FROM taj_kod_mepek " +
                "WHERE jovahagyva_boo='I' " + erv +
                " ORDER BY mepkod");

        megyeComboBox.setSql(sb.toString());
        megyeComboBox.loadHits();
        JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
        row.setCellNames(megyeComboBox.getQueryModel().getColumnNames());
        // The combo can be used directly only in a "K" application that lists more than one
        // county. In every other case it starts disabled, and the county-switch button is shown so
        // that it can be enabled later.
        megyeComboBox.setEnabled(megyeComboBox.getItemCount() > 1 && "K".equals(JdvClientSystem
                .getAktualisAlkalmazas().getJelzo()));
        illetekessegValtasButton.setVisible(!megyeComboBox.isEnabled());

        // Preselects the user's own county when it is in the list. If it is not, nothing is
        // selected, the status bar names the rejected code, and saves and prints then stop with
        // "Megye megadása kötelező!".
        if (megyeComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null) {
            megyeComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        } else {
            megyeComboBox.setSelectedItem(null);
            getSBPanel().setEgyeb("Érvénytelen megye: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            log.info("Érvénytelen megyekód (megyekód: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod() + ")");
        }
    }

    /**
     * A Fejléc comboBoxát kéri le az adattáblából.
     */
    private void loadFejlecAdatokComboBox() {
        // Adds a blank row (description ' ', id 0, sorrend 0) to the 'FL' items and sorts by
        // sorrend, so the blank row comes first whenever every item's sorrend is above 0.
        // validFrameFejlec treats index 0 as this blank row and skips the required-field checks
        // for it.
        StringBuffer sb = new StringBuffer();
        sb.append(" select ures,nulla ");
        sb.append(" from   ( ");
        sb.append("         select ' ' ures, 0 nulla ,0 sorrend ");
        sb.append("           from dual ");
        sb.append("         union ");
        sb.append("         select MEGNEVEZES, ID,sorrend ");
        sb.append("           from TAJ_KOD_FEJLEC_ADATOK t ");
        sb.append("          where LISTABA = 'FL' ");
        sb.append("         order by sorrend ");
        sb.append("        ) ");

        fejlecAdatokComboBox.setSql(sb.toString());
        fejlecAdatokComboBox.loadHits();
        // Clears the selection that loading may have set, so no header item counts as chosen at
        // startup.
        fejlecAdatokComboBox.setSelectedIndex(-1);
    } // loadFejlecAdatokComboBox

    /**
     * Az Aláíró comboBoxát kéri le az adattáblából.
     */
    private void loadAlairoAdatokComboBox() {
        StringBuffer sb = new StringBuffer();
        // Signer items are the 'AI' rows, sorted by their description (column 1), with no blank
        // row.
        sb.append("select MEGNEVEZES, ID from TAJ_KOD_FEJLEC_ADATOK where LISTABA = 'AI' order by 1");
        alairoAdatokComboBox.setSql(sb.toString());
        alairoAdatokComboBox.loadHits();
        alairoAdatokComboBox.setSelectedIndex(-1);
    } // loadAlairoAdatokComboBox

    /** Listener interfész metódusa. */
    public void itemStateChanged(ItemEvent event) {
        // Each branch reacts only to SELECTED events. A deselect event fired while the selection
        // changes therefore causes no extra lookup.
        if (event.getSource().equals(megyeComboBox) && event.getStateChange() == ItemEvent.SELECTED) {
            if (megyeComboBox.getSelectedRow() != null) {
                // A new header record per county keeps the item id, value and line numbers of the
                // previous county out of the next save. The signer record is reused, but its combo
                // is cleared below, so no signer save runs until a new signer item is picked.
                fejlecekRekord = new FejlecekRec();
                fejlecekRekord.setMepkod((String) megyeComboBox.getSelectedRow().getId());
                alairoRekord.setMepkod((String) megyeComboBox.getSelectedRow().getId());
                // NEAK logo igenyet kerdezi le az adatbazisbol
                // cimer igenyet is kerdezi
                try {
                    fejlecekRekord.setOepLogoKell(fejlecekBf.kellOepLogo(fejlecekRekord.getMepkod()));
                    oepLogoKellCheckBox.setSelected(fejlecekRekord.isOepLogoKell());

                    fejlecekRekord.setCimerKell(fejlecekBf.kellCimer(fejlecekRekord.getMepkod()));
                    cimerKellCheckBox.setSelected(fejlecekRekord.isCimerKell());
                } catch (Exception exc) {
                    log.error(exc);
                }
                fejlecAdatokComboBox.setSelectedIndex(-1);
                ertekTextField.setText("");
                sorTextField.setText("");
                sorszamTextField.setText("");
                alairoAdatokComboBox.setSelectedIndex(-1);
                alairoErtekTextField.setText("");
            }
        } else if (event.getSource().equals(fejlecAdatokComboBox) && event.getStateChange() == ItemEvent.SELECTED) {
            if (fejlecAdatokComboBox.getSelectedRow() != null) {
                // The selected item's id and the record's county form the lookup key. The record
                // returned by keresMepkodEsFadId replaces fejlecekRekord, so later flag
                // comparisons and saves work on the returned object.
                fejlecekRekord.setFadId((JdvNumber) fejlecAdatokComboBox.getSelectedRow().getId());
                try {
                    fejlecekRekord = fejlecekBf.keresMepkodEsFadId(fejlecekRekord);
                    // a fejlec ertek editbe belerakjuk a kinyert valuet
                    ertekTextField.setText(fejlecekRekord.getErtek());
                    sorTextField.setText(numberToString(fejlecekRekord.getSor()));
                    sorszamTextField.setText(numberToString(fejlecekRekord.getSorszam()));

                    // Type "F" selects Fejléc (index 0) and "L" selects Lábléc (index 1). Any
                    // other value leaves the header/footer combo as it was.
                    if ("F".equals(fejlecekRekord.getTipus())) {
                        fejlecVagyLablecComboBox.setSelectedIndex(0);
                    } else if ("L".equals(fejlecekRekord.getTipus())) {
                        fejlecVagyLablecComboBox.setSelectedIndex(1);
                    }
                } catch (Exception exc) {
                    log.error(exc);
                }
            }
        } else if (event.getSource().equals(alairoAdatokComboBox) && event.getStateChange() == ItemEvent.SELECTED) {
            if (alairoAdatokComboBox.getSelectedRow() != null) {
                // Same lookup as for header items, but the result goes into alairoRekord and only
                // its value is shown.
                alairoRekord.setFadId((JdvNumber) alairoAdatokComboBox.getSelectedRow().getId());
                try {
                    alairoRekord = fejlecekBf.keresMepkodEsFadId(alairoRekord);
                    // az alairoErtekTextField editbe belerakjuk a kinyert valuet
                    alairoErtekTextField.setText(alairoRekord.getErtek());
                } catch (Exception exc) {
                    log.error(exc);
                }
            }
        }
    }

    /**
     * JdvNumber-bol Stringet csinal.
     */
    private String numberToString(JdvNumber value) {
        // A null number becomes an empty string, so the field appears blank instead of showing
        // "null".
        if (value == null) {
            return "";
        }
        return value.toString();
    }

    // ----------

    /**
     * Gombnyomas (Rogzit, Latvanykep, Kodertekek, Illetekesseg valtas) kezelese.
     * @param e gombnyomas esemeny
     */
    public void actionPerformed(ActionEvent e) {

        // The first matching button command wins. A command that matches no button is ignored.
        String command = e.getActionCommand();
        if (command.equals(rogzitButton.getActionCommand())) {
            clickRogzit();
        }
        else if (command.equals(fejlecLatvanyButton.getActionCommand())) {
            clickLatvany();
        } else if (command.equals(kodtarNyomtatasButton.getActionCommand())) {
            clickKodtarNyomtatas();
        }
        else if (command.equals(illetekessegValtasButton.getActionCommand())) {
            // engedelyezzuk a megye comboboxot, igy ujravalaszthato
            clickIlletekessegValtas();
        }
    }

    private void clickKodtarNyomtatas() {
        // Both print paths need a county because its id is passed to the report as P_MEPKOD.
        if (megyeComboBox.getSelectedRow() == null) {
            JdvMessage.errorMsg(this, "Megye megadása kötelező!");
            megyeComboBox.requestFocusInWindow();
            return;
        }

        // The report is chosen by AZONOSITO = "fejlec_lablec_kodtar" and limited to the selected
        // county through P_MEPKOD.
        Map parameterHashMap = new HashMap();
        String docName = "fejlec_lablec_kodtar";
        JasperHelper jasperHelper = new JasperHelper();
        parameterHashMap.put("AZONOSITO", docName);
        parameterHashMap.put("P_MEPKOD", (String) megyeComboBox.getSelectedRow().getId());
        FejlecLablecKodtarParameter jParameter = new FejlecLablecKodtarParameter();
        // The file identifier is the document name plus the current time to the second in
        // yyyyMMddHHmmss form, so two prints in the same second get the same identifier.
        String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
        jParameter.setFileazonosito(docName + "_" + datumAzonosito);
        log.error(" jParameter.getFileazonosito(): " + jParameter.getFileazonosito());
        jParameter.setParameterHashMap(parameterHashMap);
        // Only the PDF output is shown; RTF output is switched off.
        jParameter.setRtfShow(false);
        jParameter.setPdfShow(true);
        jasperHelper.setJParameter(jParameter);
        log.error(" docName++datumAzonosito: " + docName + "_" + datumAzonosito);
        try {
            log.error("pics: " + docName + ".pdf");
            jasperHelper.showPdf();
            JdvMessage.clearMessage();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            log.error("fejlecKodtarNyomtatasa() hiba:", exc);
            JdvMessage.errorMsg(this, exc.toString());
        }
    }

    /**
     * A Rogzit gomb kezelese: a fejlec-lablec, cimer/logo es alairo adatok mentese.
     */
    private void clickRogzit() {

        // Index 0 gives "F". Every other index, including −1, gives "L".
        if (fejlecVagyLablecComboBox.getSelectedIndex() == 0) {
            fejlecekRekord.setTipus("F");
        } else {
            fejlecekRekord.setTipus("L");
        }

        // Marks a change when either checkbox differs from the flag stored in the current record.
        // For example, a record with cimerKell false and a ticked coat-of-arms box sets
        // chBoxValtozott to true. The checkbox states are then copied into the record in every
        // case.
        if ((cimerKellCheckBox.isSelected() == true && fejlecekRekord.isCimerKell() == false)
                || (cimerKellCheckBox.isSelected() == false && fejlecekRekord.isCimerKell() == true)
                || (oepLogoKellCheckBox.isSelected() == true && fejlecekRekord.isOepLogoKell() == false)
                || (oepLogoKellCheckBox.isSelected() == false && fejlecekRekord.isOepLogoKell() == true)) {
            chBoxValtozott = true;
        }
        fejlecekRekord.setCimerKell(cimerKellCheckBox.isSelected());
        fejlecekRekord.setOepLogoKell(oepLogoKellCheckBox.isSelected());

        // fejlec adatelem
        if (fejlecAdatokComboBox.getSelectedIndex() > -1) {
            // The header branch runs whenever any header item is selected, the blank row included.
            // A failed validation stops the whole save, so the signer section below is skipped as
            // well.
            if (validFrameFejlec() == false) {
                return; // rossz adatbevitel eseten nem megyunk tovabb
            }
            // ha nem tolt ki semmit meegis valasztott valamit akkor
            // toroltetjuk vele a dolgokat
            if (BszjUtil.isEmptyOrNull(ertekTextField.getText())) {
                // validFrameFejlec has already asked the user to confirm deleting a non-blank
                // item, so an empty value deletes it here. The return also skips the signer save.
                // If the delete throws, the error is shown and execution falls through to the save
                // confirmation below.
                try {
                    fejlecekRekord = fejlecekBf.torolFejlec(fejlecekRekord);
                    return;
                } catch (Exception exc) {
                    JdvMessage.clearMessage();
                    JdvMessage.errorMsg(this, exc.toString());
                }
            }
            if (JdvMessage.yesNo(this, "Indulhat a fejléc-lábléc adatok rögzítése?") == false) {
                return;
            }
            JdvMessage.showMessage(this, "          Adatok rögzítése folyamatban van...          ");
            try {
                // The checkbox flags copied above go out with this header save, so the
                // checkbox-only branch below is not needed when an item is selected.
                fejlecekRekord = fejlecekBf.mentFejlec(fejlecekRekord);
                JdvMessage.clearMessage();
            } catch (Exception exc) {
                JdvMessage.clearMessage();
                JdvMessage.errorMsg(this, exc.toString());
            }

        }
        else if (chBoxValtozott) { // ha csak a cimer/logo checkboxok valtoztak
            // Runs only when no header item is selected and a checkbox differed from the record at
            // the time of this or an earlier click.
            if (JdvMessage.yesNo(this, "Indulhat a címer/NEAK logó adatok rögzítése?") == false) {
                return;
            }
            JdvMessage.showMessage(this, "          Adatok rögzítése folyamatban van...          ");
            try {
                fejlecekRekord = fejlecekBf.mentFejlec(fejlecekRekord);
                JdvMessage.clearMessage();
            } catch (Exception exc) {
                JdvMessage.clearMessage();
                JdvMessage.errorMsg(this, exc.toString());
            }

        }

        // alairas adatelem
        if (alairoAdatokComboBox.getSelectedIndex() > -1) {
            // The signer save runs whatever the header step did, unless that step returned early
            // because of failed validation, a deletion or a declined confirmation.
            if (validFrameAlairo() == false) {
                return; // rossz adatbevitel eseten nem megyunk tovabb
            }
            if (JdvMessage.yesNo(this, "Indulhat az aláíró adatok rögzítése?") == false) {
                return;
            }
            JdvMessage.showMessage(this, "          Adatok rögzítése folyamatban van...          ");
            try {
                alairoRekord = fejlecekBf.mentAlairo(alairoRekord);
                JdvMessage.clearMessage();
            } catch (Exception exc) {
                JdvMessage.clearMessage();
                JdvMessage.errorMsg(this, exc.toString());
            }
        }

    }

    /**
     * Engedelyezi a megye valtasat.
     */
    public void clickIlletekessegValtas() {
        // Once enabled, the county combo behaves like any other: a new selection goes through
        // itemStateChanged and reloads the flags for that county.
        if (!megyeComboBox.isEnabled()) {
            megyeComboBox.setEnabled(true);
        }
    }

    /**
     * Latvanykep nyomtatasa.
     */
    private void clickLatvany() {
        // nyomtatasInditasa reads the selected county's id without checking it, so the check must
        // stay here.
        if (megyeComboBox.getSelectedRow() == null) {
            JdvMessage.errorMsg(this, "Megye megadása kötelező!");
            megyeComboBox.requestFocusInWindow();
            return;
        }
        nyomtatasInditasa();
    }

    /**
     * nyomtatas megkezdese.
     */
    private void nyomtatasInditasa() {
        // Same steps as clickKodtarNyomtatas, but for the "bejelento_egyedi_sablon" document with
        // a FejlecLablecParameter.
        Map parameterHashMap = new HashMap();
        String docName = "bejelento_egyedi_sablon";
        JasperHelper jasperHelper = new JasperHelper();
        parameterHashMap.put("AZONOSITO", docName);
        parameterHashMap.put("P_MEPKOD", (String) megyeComboBox.getSelectedRow().getId());

        FejlecLablecParameter jParameter = new FejlecLablecParameter();
        String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
        jParameter.setFileazonosito(docName + "_" + datumAzonosito);
        log.error(" jParameter.getFileazonosito(): " + jParameter.getFileazonosito());
        jParameter.setParameterHashMap(parameterHashMap);
        jParameter.setRtfShow(false);
        jParameter.setPdfShow(true);
        jasperHelper.setJParameter(jParameter);

        log.error(" docName++datumAzonosito: " + docName + "_" + datumAzonosito);
        try {
            log.error("pics: " + docName + ".pdf");
            jasperHelper.showPdf();
            JdvMessage.clearMessage();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            log.error("fejlecNyomtatasa() hiba:", exc);
            JdvMessage.errorMsg(this, exc.toString());
        }
    }

    // ----------

    /**
     * Ervenyessegi ellenorzes felvitel eseten.
     * @return true, ha minden bevitt adat ervenyes, egyebkent false
     */
    private boolean validFrameFejlec() {
        // Checks run in order and write into fejlecekRekord as they pass: value, then line, then
        // position. A failure part-way therefore leaves the earlier fields already updated in the
        // record.
        if (megyeComboBox.getSelectedRow() == null) {
            JdvMessage.errorMsg(this, "Megye megadása kötelező!");
            megyeComboBox.requestFocusInWindow();
            return false;
        }
        if (fejlecAdatokComboBox.getSelectedRow() == null) {
            JdvMessage.errorMsg(this, "Adatelem megadása kötelező!");
            fejlecAdatokComboBox.requestFocusInWindow();
            return false;
        }

        System.out.println(fejlecAdatokComboBox.getSelectedIndex());

        // ures ertek eseten a torles megerositese
        if (BszjUtil.isEmptyOrNull(ertekTextField.getText()) && fejlecAdatokComboBox.getSelectedIndex() > 0) {
            // Reached only for a non-blank item with an empty value. Confirming returns true
            // without copying the value, and clickRogzit then deletes the entry.
            if (JdvMessage.yesNo(this, "Biztosan törölni akarja a kijelölt adatelemet?") == true) {
                return true;
            }
            return false;
        }
        // a fejlec ertek editbol atvesszuk az erteket
        fejlecekRekord.setErtek(ertekTextField.getText());

        // For the blank row (index 0) the line number is not required. The range check below runs
        // only when the field is filled.
        if (BszjUtil.isEmptyOrNull(sorTextField.getText()) && fejlecAdatokComboBox.getSelectedIndex() > 0) {
            JdvMessage.errorMsg(this, "Sor száma megadása kötelező!");
            sorTextField.requestFocusInWindow();
            return false;
        }
        char c;
        // Only the first character is checked, which is enough because the field holds one
        // character. "0" and "8" are rejected; "1" through "7" pass.
        if (!BszjUtil.isEmptyOrNull(sorTextField.getText())) {
            c = sorTextField.getText().charAt(0);
            if (!('1' <= c && c <= '7')) {
                JdvMessage.errorMsg(this, "A sor száma csak 1 és 7 között lehet!");
                sorTextField.requestFocusInWindow();
                return false;
            }

        } // not null
        // The line stays null only when the field is empty, which the check above allows only for
        // the blank row.
        fejlecekRekord.setSor(BszjUtil.isEmptyOrNull(sorTextField.getText()) ? null : new JdvNumber(sorTextField.getText()));

        if (BszjUtil.isEmptyOrNull(sorszamTextField.getText()) && fejlecAdatokComboBox.getSelectedIndex() > 0) {
            JdvMessage.errorMsg(this, "Sorban elfoglalt hely megadása kötelező!");
            sorszamTextField.requestFocusInWindow();
            return false;
        }

        if (!BszjUtil.isEmptyOrNull(sorszamTextField.getText())) {
            // Checks the position within the line the same way, with the range 1 to 9.
            c = sorszamTextField.getText().charAt(0);
            // sorrend checkes
            if (!('1' <= c && c <= '9')) {
                JdvMessage.errorMsg(this, "A sorban elfoglalt hely csak 1 és 9 között lehet!");
                sorszamTextField.requestFocusInWindow();
                return false;
            }
        }
        fejlecekRekord.setSorszam(BszjUtil.isEmptyOrNull(sorszamTextField.getText()) ? null : new JdvNumber(sorszamTextField.getText()));

        // checkeljuk az adatbazisbol is
        try {
            // The database must not already hold this county, line and position combination. A
            // failed call also counts as invalid, so nothing is saved while the check cannot run.
            if (fejlecekBf.letezikMepkodSorSorszam(fejlecekRekord) == true) {
                JdvMessage
                        .errorMsg(this, "Már létezik ilyen megye - sor - sorelem összeállítás!");
                sorszamTextField.requestFocusInWindow();
                return false;
            }
        } catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.toString());
            return false;
        }
        return true;
    }

    /**
     * Ervenyessegi ellenorzes felvitel eseten.
     * @return true, ha minden bevitt adat ervenyes, egyebkent false
     */
    private boolean validFrameAlairo() {

        // Only the county is required for signers. The value is copied even when it is empty, and
        // no delete confirmation is asked for.
        if (megyeComboBox.getSelectedRow() == null) {
            JdvMessage.errorMsg(this, "Megye megadása kötelező!");
            megyeComboBox.requestFocusInWindow();
            return false;
        }

        alairoRekord.setErtek(alairoErtekTextField.getText());

        return true;
    }

}
