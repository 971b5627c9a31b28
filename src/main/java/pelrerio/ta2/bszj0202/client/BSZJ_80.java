package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0201.client.BSZJ_31;
import pelrerio.ta2.bszj0202.ZipFajlRec;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingConstants;

/**
 * This frame is the action listener for three of its own buttons, and actionPerformed tells them
 * apart by action command.
 */
public class BSZJ_80 extends KrtMenuModulFrame implements ActionListener, FocusListener {

    /**
     * Console-ra irasokhoz hasznalhato log.
     */
    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(BSZJ_80.class);
    /**
     * Kept exactly as passed to setHivasiMod; letolto is derived from it at that moment.
     */
    private String hivasiMod;
    /**
     * Becomes true when setHivasiMod gets exactly "LETOLTO", or when setLetolto(true) is called
     * directly.
     */
    private boolean letolto = false;

    /**
     * A háttérben futó feldolgozások főtémái.
     */
    public enum Fotemak {

        BVOP_TETELEK,
        D_ERVENYTELENRE_ADATVALTOZAS,
        FOGLERTESITESE,
        IKTATAS_VISSZAVONAS,
        IKTSZJOGV,
        JELENTOTAJJELENTETTTAJJGV,
        JELENTTETEKMEGYEILEK,
        JELENTTETLEK,
        JELENTTETORSZLEK,
        JELENTTETORSZLEKJGV,
        JELENTTETORSZLEKOSSZ,
        JOGUTODLAS_ATVEZETES,
        JOGVLEK,
        KIFIZETOHELYNEM,
        KULSO_ADATSZOLG_STAT,
        MEGYEITETHIBASJOGV,
        NYILVANTARTASI_SZAM_ATVEZETES,
        NYTSZDATJOGV,
        NYTSZSZEMELYTAJJOGV,
        POSTAZAS,
        POSTAZAS_UJSZULOTT,
        SZEMELYTAJJOGV,
        TAJBEJELENTOJOGV,
        TETELSTATMEGYEJOGV,
        VISSZAM_UJRAKALK,;
    }

    /**
     * A feldolgozások futási állapotai.
     */
    public enum FutasiAllapotok {

        /**
         * Stored as text. csvIndit writes MEG_NEM_FUTOTT for each run it queues, and allapotCombo
         * lists these names in this order after the leading entry.
         */
        MEG_NEM_FUTOTT,
        FUT,
        KESZ,
        HIBA,
        FUTASRA_VAR,
        FUTAS_TOROLVE,
        LETOLTVE;
    }

    /**
     * Queues a run without waiting for it: the file name is fotema, the user's mepKod, the user id
     * and datum joined by underscores, plus ".zip". For example fotema "POSTAZAS", mepKod "01", id
     * 123 and datum "D" give "POSTAZAS_01_123_D.zip".
     */
    public void csvIndit(String sql, String lekerdezesiFeltetelek, String fotema, String kepernyoszam, boolean uzenet, String datum) {

        BSZJ_80BfClient inditCsv = new BSZJ_80BfClient();
        ZipFajlRec zipFajlRec = new ZipFajlRec();
        zipFajlRec.setFelId(JdvClientSystem.getAktualisFelhasznalo().getId());

        // A null datum becomes the local time as 14 digits, so two calls by the same user for the
        // same fotema within one second produce the same file name.
        if (datum == null) {
            datum = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
        }

        String fileNev = fotema + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "_";
        fileNev += JdvClientSystem.getAktualisFelhasznalo().getId().toString() + "_";

        zipFajlRec.setFileNev(fileNev + datum + ".zip");
        zipFajlRec.setFotema(fotema);
        zipFajlRec.setFutasiAllapot(FutasiAllapotok.MEG_NEM_FUTOTT.toString());
        zipFajlRec.setKepernyoszam(kepernyoszam);
        zipFajlRec.setLekerdezesiFeltetelek(lekerdezesiFeltetelek);
        zipFajlRec.setSqlString(sql);
        // The same mepKod appears as text in the file name and is stored here as a JdvNumber.
        zipFajlRec.setMepId(new JdvNumber(JdvClientSystem.getAktualisFelhasznalo().getMepKod()));
        // Stays false if insertFutas throws. The exception is shown as an error dialog and not
        // rethrown, so the caller gets no sign of the failure.
        boolean sikeres = false;

        try {
            sikeres = inditCsv.insertFutas(zipFajlRec);
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        // The info dialog with the file name appears only when the insert reported success and the
        // caller asked for it. A false return from insertFutas shows nothing.
        if (sikeres && uzenet) {
            JdvMessage.infoMsg(this, "A feldolgoz\u00e1s a h\u00e1tt\u00e9rben elindult!\n" + "Az el\u0151\u00e1ll\u00f3 f\u00e1jl neve:\n" + zipFajlRec.getFileNev());
        }
    }

    /**
     * Creates new form BSZJ_80.
     */
    public BSZJ_80() {
        // initComponents must run first because myInitComponents calls clear() and works on combos
        // and fields that only exist after it.
        initComponents();
        myInitComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        nyilvszamAdoszamButtonGroup = new javax.swing.ButtonGroup();
        felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
        figyelemLabel = new pelrerio.jdvt.gui.JdvLabel();
        megyekodLabel = new pelrerio.jdvt.gui.JdvLabel();
        megyekodComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        letoltoField = new pelrerio.jdvt.gui.JdvTextField();
        inditoLabel = new pelrerio.jdvt.gui.JdvLabel();
        letoltesdatumLabel = new pelrerio.jdvt.gui.JdvLabel();
        letoltesdatumtolPanel = new pelrerio.jdvt.gui.JdvDatePanel();
        tolLabel = new pelrerio.jdvt.gui.JdvLabel();
        letoltesdatumigPanel = new pelrerio.jdvt.gui.JdvDatePanel();
        igLabel = new pelrerio.jdvt.gui.JdvLabel();
        allapotLabel = new pelrerio.jdvt.gui.JdvLabel();
        allapotCombo = new pelrerio.jdvt.gui.JdvComboBox();
        fotemaLabel = new pelrerio.jdvt.gui.JdvLabel();
        fotemaCombo = new pelrerio.jdvt.gui.JdvComboBox();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        buttonRogzit = new pelrerio.jdvt.gui.JdvButton();
        // Only this button and the next two are wired to actionPerformed here.
        buttonRogzit.addActionListener(this);
        buttonTorol = new pelrerio.jdvt.gui.JdvButton();
        buttonTorol.addActionListener(this);
        buttonIlletekessegValtas = new pelrerio.jdvt.gui.JdvButton();
        buttonIlletekessegValtas.addActionListener(this);
        buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        letoltoLabel = new pelrerio.jdvt.gui.JdvLabel();
        inditoField = new pelrerio.jdvt.gui.JdvTextField();
        inditasdatumLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        inditasdatumtolPanel = new pelrerio.jdvt.gui.JdvDatePanel();
        inditasdatumigPanel = new pelrerio.jdvt.gui.JdvDatePanel();
        igLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        tolLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        setTitle("A h\u00e1tt\u00e9rben futtatott lek\u00e9rdez\u00e9sek megtekint\u00e9se");
        setName("BSZJ_80");
        // With a null layout, loweredPanel is placed only by the setBounds call after it is added.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        // Each AbsoluteConstraints below gives x, y, width and height, where -1 means the
        // component's preferred size.
        loweredPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel.setText("K\u00e9rem megadni a sz\u0171r\u00e9se felt\u00e9teleket!");
        figyelemLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        figyelemLabel.setPreferredSize(new java.awt.Dimension(660, 20));
        loweredPanel.add(figyelemLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        megyekodLabel.setText("* Megyek\u00f3d");
        loweredPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 80, 90, -1));

        megyekodComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        loweredPanel.add(megyekodComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 80, 390, -1));

        letoltoField.setMaxNrOfChars(15);
        letoltoField.setPreferredSize(new java.awt.Dimension(135, 24));
        letoltoField.setUpperCase(true);
        loweredPanel.add(letoltoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 190, 135, -1));

        inditoLabel.setText("Feldolgoz\u00e1st ind\u00edt\u00f3");
        loweredPanel.add(inditoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 140, 140, -1));

        letoltesdatumLabel.setText("Let\u00f6lt\u00e9s d\u00e1tuma ");
        loweredPanel.add(letoltesdatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 250, 200, -1));
        loweredPanel.add(letoltesdatumtolPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 240, 90, -1));

        tolLabel.setText("- t\u00f3l");
        loweredPanel.add(tolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 240, -1, -1));
        loweredPanel.add(letoltesdatumigPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 240, 90, -1));

        igLabel.setText("- ig");
        loweredPanel.add(igLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 240, -1, -1));

        allapotLabel.setText("Fut\u00e1si \u00e1llapot");
        loweredPanel.add(allapotLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 330, 110, -1));

        // Starts with a single string item, so clear() can select index 0 before myInitComponents
        // replaces the items.
        allapotCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"\u00d6sszes"}));
        loweredPanel.add(allapotCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 330, 300, -1));

        fotemaLabel.setText("F\u0151t\u00e9ma");
        loweredPanel.add(fotemaLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 370, 110, -1));

        fotemaCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"\u00d6sszes"}));
        fotemaCombo.setPreferredSize(new java.awt.Dimension(200, 22));
        loweredPanel.add(fotemaCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 370, 300, -1));

        gombPanel.setPreferredSize(new java.awt.Dimension(660, 40));
        buttonRogzit.setMnemonic('R');
        buttonRogzit.setText("Keres");
        buttonRogzit.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonRogzit);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mez\u0151ket t\u00f6r\u00f6l");
        buttonTorol.setPreferredSize(new java.awt.Dimension(130, 25));
        gombPanel.add(buttonTorol);

        buttonIlletekessegValtas.setMnemonic('I');
        buttonIlletekessegValtas.setText("Illet\u00e9kess\u00e9g v\u00e1lt\u00e1s");
        buttonIlletekessegValtas.setPreferredSize(new java.awt.Dimension(170, 25));
        gombPanel.add(buttonIlletekessegValtas);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        loweredPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

        letoltoLabel.setText("Let\u00f6lt\u0151 neve");
        loweredPanel.add(letoltoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 200, 90, -1));

        inditoField.setMaxNrOfChars(15);
        inditoField.setPreferredSize(new java.awt.Dimension(135, 24));
        inditoField.setUpperCase(true);
        loweredPanel.add(inditoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 135, 135, -1));

        inditasdatumLabel1.setText("Feldolgoz\u00e1s ind\u00edt\u00e1s\u00e1nak ideje");
        loweredPanel.add(inditasdatumLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 290, 200, -1));
        loweredPanel.add(inditasdatumtolPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 290, 90, -1));
        loweredPanel.add(inditasdatumigPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 290, 90, -1));

        igLabel1.setText("- ig");
        loweredPanel.add(igLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 292, -1, -1));

        tolLabel1.setText("- t\u00f3l");
        loweredPanel.add(tolLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(382, 292, -1, -1));

        felsoPanel.add(loweredPanel);
        // Sets the fixed position and size of the inner panel inside felsoPanel.
        loweredPanel.setBounds(50, 20, 680, 485);

        getContentPane().add(felsoPanel, BorderLayout.CENTER);

        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    }//GEN-END:initComponents

    /**
     * Each call returns a new object whose toString is the given text. The combo shows that text,
     * and the getters get the value back only through toString, not through equals.
     */
    private Object makeObj(final String item) {
        return new Object() {

            @Override
            public String toString() {
                return item;
            }
        };
    }

    private void myInitComponents() {
        // Runs while both combos still hold their one-item models from initComponents, so
        // setSelectedIndex(0) has an item to select.
        clear();
        initMegyekodComboBox();
        ((JdvTextField) ((JdvComboBoxEditor) megyekodComboBox.getEditor()).getEditorComponent()).setUpperCase(false);
        // Depends on the enabled state that initMegyekodComboBox has just set, so the call above
        // must come first.
        if (megyekodComboBox.isEnabled()) {
            megyekodComboBox.requestFocus();
        } else {
            inditoField.requestFocus();
        }
        fotemaCombo.removeAllItems();
        fotemaCombo.addItem(makeObj("\u00d6sszes"));
        for (Fotemak c : Fotemak.values()) {
            fotemaCombo.addItem(makeObj(c.toString()));
        }
        allapotCombo.removeAllItems();
        allapotCombo.addItem(makeObj("\u00d6sszes"));
        for (FutasiAllapotok c : FutasiAllapotok.values()) {
            allapotCombo.addItem(makeObj(c.toString()));
        }
    }

    private void initMegyekodComboBox() {
        StringBuffer sb = new StringBuffer();
        // When the application jelzo is "K" no extra condition is added. Otherwise only rows whose
        // erv_kezd_datum is not after today and whose erv_vege_datum, passed through
        // ftools.ormaxdate, is not before today are listed.
        String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? "" : "and (erv_kezd_datum<=trunc(sysdate) "
                + "and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
        // Each row shows "mepkod, mep_nev" with mepkod as its id. Only rows with
        // jovahagyva_boo='I' are kept, sorted by mepkod.
        sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' " + erv + " ORDER BY mepkod");
        megyekodComboBox.setSql(sb.toString());
        megyekodComboBox.loadHits();
        // A row built from the query's column names and the cells in BSZJ_31.ORSZAGOS_ADATOK is
        // put at index 0, ahead of all database rows.
        JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
        row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
        row.setCells(BSZJ_31.ORSZAGOS_ADATOK);
        megyekodComboBox.getQueryModel().insertRowAt(row, 0);
        // Enabled only when the query returned at least one row besides the inserted one (count
        // above 1) and the jelzo is "K".
        megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1 && JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K"));
        // The button is visible exactly when the combo starts disabled. Clicking it enables the
        // combo.
        buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());
        // The user's mepKod is preselected when it matches a row id. Otherwise the selection is
        // cleared, the code is shown in the status bar and Keres is disabled, so no search can
        // start from this frame.
        if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null) {
            megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        } else {
            megyekodComboBox.setSelectedItem(null);
            getSBPanel().setEgyeb("\u00c9rv\u00e9nytelen megye: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            buttonRogzit.setEnabled(false);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvLabel allapotLabel;
    private pelrerio.jdvt.gui.JdvComboBox allapotCombo;
    private pelrerio.jdvt.gui.JdvLabel fotemaLabel;
    private pelrerio.jdvt.gui.JdvComboBox fotemaCombo;
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButton buttonRogzit;
    private pelrerio.jdvt.gui.JdvButton buttonTorol;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel;
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvLabel igLabel;
    private pelrerio.jdvt.gui.JdvLabel igLabel1;
    private pelrerio.jdvt.gui.JdvLabel inditasdatumLabel1;
    private pelrerio.jdvt.gui.JdvDatePanel inditasdatumigPanel;
    private pelrerio.jdvt.gui.JdvDatePanel inditasdatumtolPanel;
    private pelrerio.jdvt.gui.JdvTextField inditoField;
    private pelrerio.jdvt.gui.JdvLabel inditoLabel;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvLabel letoltesdatumLabel;
    private pelrerio.jdvt.gui.JdvDatePanel letoltesdatumigPanel;
    private pelrerio.jdvt.gui.JdvDatePanel letoltesdatumtolPanel;
    private pelrerio.jdvt.gui.JdvTextField letoltoField;
    private pelrerio.jdvt.gui.JdvLabel letoltoLabel;
    private pelrerio.jdvt.gui.JdvPanel loweredPanel;
    private pelrerio.jdvt.gui.JdvQueryComboBox megyekodComboBox;
    private pelrerio.jdvt.gui.JdvLabel megyekodLabel;
    private javax.swing.ButtonGroup nyilvszamAdoszamButtonGroup;
    private pelrerio.jdvt.gui.JdvLabel tolLabel;
    private pelrerio.jdvt.gui.JdvLabel tolLabel1;
    private pelrerio.jdvt.gui.JdvButton buttonIlletekessegValtas;
    // End of variables declaration//GEN-END:variables

    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        JdvFrame f;
        if (command.equals(buttonRogzit.getActionCommand())) {
            // A failed check has already shown its message and moved focus, so the child frame is
            // not opened.
            if (!validateFrame()) {
                return;
            }
            // The child frame is created by class name and opened read-only through
            // OPERATION_VIEW.
            f = createChildFrame("pelrerio.ta2.bszj0202.client.BSZJ_80_1");
            f.setOperation(OPERATION_VIEW);
            f.setVisible(true);

        } else if (command.equals(buttonTorol.getActionCommand())) {
            clear();
        } else if (command.equals(buttonIlletekessegValtas.getActionCommand())) {
            // Only enables the county combo; it never disables it again, and the button stays
            // visible.
            clickIlletekessegValtas();
        }
    }

    /**
     * Az illetékesség váltás gombnyomási eseményének feldolgozása.
     */
    public void clickIlletekessegValtas() {
        if (!megyekodComboBox.isEnabled()) {
            megyekodComboBox.setEnabled(true);
        }
    }

    /**
     * Resets the four date panels, both combos to their index-0 entry and both text fields. The
     * county combo keeps its selection.
     */
    public void clear() {
        letoltesdatumtolPanel.clear();
        letoltesdatumigPanel.clear();
        inditasdatumtolPanel.clear();
        inditasdatumigPanel.clear();
        allapotCombo.setSelectedIndex(0);
        fotemaCombo.setSelectedIndex(0);
        inditoField.setText("");
        letoltoField.setText("");
    }

    /**
     * Returns the selected row's id as text, or "" when no row is selected (as after an unknown
     * mepKod) or when the id is null.
     */
    public String getMegyekod() {
        JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
        if (row != null) {
            return row.getId() == null ? "" : row.getId().toString();
        } else {
            return "";
        }
    }

    public String getAllapotCombo() {
        if (allapotCombo.getSelectedItem() != null) {
            String selected = allapotCombo.getSelectedItem().toString();
            if ("\u00d6sszes".equals(selected)) {
                return null;
            }
            return selected;
        } else {
            return null;
        }
    }

    /**
     * Same mapping as getAllapotCombo, returning a Fotemak name or null.
     */
    public String getFotemaCombo() {
        if (fotemaCombo.getSelectedItem() != null) {
            String selected = fotemaCombo.getSelectedItem().toString();
            if ("\u00d6sszes".equals(selected)) {
                return null;
            }
            return selected;
        } else {
            return null;
        }
    }

    /**
     * Returns the raw text. The field itself limits input to 15 characters and upper case.
     */
    public String getLetolto() {
        return letoltoField.getText();
    }

    public String getIndito() {
        return inditoField.getText();
    }

    /**
     * Joins the year, month and day field texts in that order with no separator. Returns null
     * whenever isValidDatum is false.
     */
    public String getLetoltesDatumtol() {
        if (letoltesdatumtolPanel.isValidDatum()) {
            return letoltesdatumtolPanel.evJdvTextField.getText() + letoltesdatumtolPanel.honapJdvTextField.getText() + letoltesdatumtolPanel.napJdvTextField.getText();
        } else {
            return null;
        }
    }

    public String getLetoltesDatumig() {
        if (letoltesdatumigPanel.isValidDatum()) {
            return letoltesdatumigPanel.evJdvTextField.getText() + letoltesdatumigPanel.honapJdvTextField.getText() + letoltesdatumigPanel.napJdvTextField.getText();
        } else {
            return null;
        }
    }

    public String getInditasDatumtol() {
        if (inditasdatumtolPanel.isValidDatum()) {
            return inditasdatumtolPanel.evJdvTextField.getText() + inditasdatumtolPanel.honapJdvTextField.getText() + inditasdatumtolPanel.napJdvTextField.getText();
        } else {
            return null;
        }
    }

    public String getInditasDatumig() {
        if (inditasdatumigPanel.isValidDatum()) {
            return inditasdatumigPanel.evJdvTextField.getText() + inditasdatumigPanel.honapJdvTextField.getText() + inditasdatumigPanel.napJdvTextField.getText();
        } else {
            return null;
        }
    }

    private int intEmpty(JdvTextField textField) {
        if (textField.isEmpty()) {
            return 0;
        }
        return 1;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a message and moves
     * focus to the faulty panel. Empty panels are never rejected.
     */
    public boolean validateFrame() {
        if (!letoltesdatumtolPanel.isEmpty() && !letoltesdatumtolPanel.isValidDatum()) {
            JdvMessage.errorMsg(this, "D\u00e1tum t\u00f3l megad\u00e1sa nem megfelel\u0151!");
            letoltesdatumtolPanel.requestFocus();
            return false;
        }

        if (!letoltesdatumigPanel.isEmpty() && !letoltesdatumigPanel.isValidDatum()) {
            JdvMessage.errorMsg(this, "D\u00e1tum ig megad\u00e1sa nem megfelel\u0151!");
            letoltesdatumigPanel.requestFocus();
            return false;
        }

        // The order check runs only when both ends are filled. An end date equal to the start
        // passes, because only compareTo < 0 fails.
        if (!letoltesdatumtolPanel.isEmpty() && !letoltesdatumigPanel.isEmpty()) {
            if (letoltesdatumigPanel.compareTo(letoltesdatumtolPanel) < 0) {
                JdvMessage.errorMsg(this, 1102);
                letoltesdatumigPanel.requestFocustoFirstField();
                return false;
            }
        }

        if (!inditasdatumtolPanel.isEmpty() && !inditasdatumtolPanel.isValidDatum()) {
            JdvMessage.errorMsg(this, "D\u00e1tum t\u00f3l megad\u00e1sa nem megfelel\u0151!");
            inditasdatumtolPanel.requestFocus();
            return false;
        }

        if (!inditasdatumigPanel.isEmpty() && !inditasdatumigPanel.isValidDatum()) {
            JdvMessage.errorMsg(this, "D\u00e1tum ig megad\u00e1sa nem megfelel\u0151!");
            inditasdatumigPanel.requestFocus();
            return false;
        }

        // Same range rule for the start-time panels. Both ends were already shown to be valid
        // dates above.
        if (!inditasdatumtolPanel.isEmpty() && !inditasdatumigPanel.isEmpty()) {
            if (inditasdatumigPanel.compareTo(inditasdatumtolPanel) < 0) {
                JdvMessage.errorMsg(this, 1102);
                inditasdatumigPanel.requestFocustoFirstField();
                return false;
            }
        }

        return true;
    }

    private String changeText(boolean change, String text, int nrOfChars) {
        String value = text;
        if (value == null) {
            value = "";
        }
        value = value.trim();

        if (value.length() == 0 && !change) {
            return value;
        }

        for (int i = value.length(); i < nrOfChars; i++) {
            value = "0" + value;
        }
        
        return value;
    }

    /**
     * A hívási mód beállítása.
     *
     * @param hivasiMod A hívási mód: LETOLTO vagy nem LETOLTO.
     */
    public void setHivasiMod(String hivasiMod) {
        // The match is exact and case-sensitive, so null, "letolto" or any other value sets
        // letolto to false.
        this.hivasiMod = hivasiMod;
        this.setLetolto("LETOLTO".equals(hivasiMod));

    }

    /**
     * A hívási mód.
     *
     * @return A hívási mód kódja.
     */
    public String getHivasiMod() {
        return hivasiMod;
    }

    /**
     * Letöltő hívási mód esetén igaz.
     *
     * @return Letöltés esetén igaz értékű.
     */
    public boolean isLetolto() {
        return letolto;
    }

    /**
     * Changes the flag without touching hivasiMod, so after this call the two can disagree.
     */
    public void setLetolto(boolean letolto) {
        this.letolto = letolto;
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent focusEvent) {
        boolean change = false;
    }
}
