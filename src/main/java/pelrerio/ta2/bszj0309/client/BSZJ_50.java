/*
 * Swing search form: the user picks a county and an item status from database-backed combo boxes
 * and can add a filing date range, the first letter of an employer name, and a registration or tax
 * number. Picking a county row copies its name and codes into fields and then loads the status
 * combo, so statuses exist only after a county is chosen. Both "Keres" and the CSV button first
 * run validFrame, which rejects a badly filled date and, when the tax number option is on,
 * replaces the tax number with the registration number found for it. "Keres" then opens BSZJ_56 in
 * view mode. The CSV button passes this frame and its getters to BSZJ_56 to build the SQL and the
 * condition text, and BSZJ_80 runs the CSV export.
 */
package pelrerio.ta2.bszj0309.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0316.client.BSZJ_56;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.bszjuj.client.JogvegErtesitesClient;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * Igazgatási határkör és tételstátusz szerinti keresés
 */
public class BSZJ_50 extends KrtMenuModulFrame implements ActionListener {

    /**
     * Log4j category; failures while loading combos, looking up tax numbers and converting dates
     * are only logged here, and the form keeps running.
     */
    private static final Category log = Category.getInstance(BSZJ_50.class);

    /**
     * County name, county code and mepkod come from columns 0, 1 and 2 of the selected county row;
     * the status text and code come from columns 0 and 1 of the status row. All stay null until a
     * row is selected.
     */
    private String megyekod, megyenev, tetelStatusz, mepkod, tetelStatuszKod;
    /**
     * Client whose getNyilvantartasiSzam maps a tax number to a registration number;
     * adoszamRendben uses it.
     */
    private JogvegErtesitesClient jogvegErtesitesBf = new JogvegErtesitesClient();
    /**
     * Makes the registration number and tax number radio buttons mutually exclusive, so one field
     * can serve both kinds of number.
     */
    private ButtonGroup nyilvszamAdoszamButtonGroup;
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButton buttonKeres;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonTorol;
    private JdvButtonVissza buttonVissza;
    private JdvDatePanel datumigPanel;
    private JdvDatePanel datumtolPanel;
    private JdvPanel felsoPanel;
    private JdvTextField foglNev1bField;
    private JdvLabel foglNev1bLabel;
    private JdvLabel megyekodLabel;
    private JdvQueryComboBox megyekodQueryComboBox;
    private JdvPanel gombPanel;
    private JdvLabel igLabel;
    private JdvLabel iktdatumLabel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel loweredPanel;
    private JdvRadioButton nyilvSzamRadioButton;
    private JdvRadioButton adoSzamRadioButton;
    private JdvTextField nyilvszamAdoszamField;
    private JdvLabel tetelStatuszLabel;
    private JdvQueryComboBox tetelStatuszQueryComboBox;
    private JdvLabel tolLabel;

    /**
     * Creates new form BSZJ_50
     */
    public BSZJ_50() {
        // Components must exist before the clear button can be removed and the combos filled.
        initComponents();
        // The clear button is built and wired, but removing it here keeps it off the form.
        gombPanel.remove(buttonTorol);
        fillMegyekodQueryComboBox();
        megyekodQueryComboBox.grabFocus();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        nyilvszamAdoszamButtonGroup = new ButtonGroup();
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        megyekodLabel = new JdvLabel();
        megyekodQueryComboBox = new JdvQueryComboBox();
        tetelStatuszLabel = new JdvLabel();
        tetelStatuszQueryComboBox = new JdvQueryComboBox();
        iktdatumLabel = new JdvLabel();
        datumtolPanel = new JdvDatePanel();
        tolLabel = new JdvLabel();
        datumigPanel = new JdvDatePanel();
        igLabel = new JdvLabel();
        foglNev1bLabel = new JdvLabel();
        foglNev1bField = new JdvTextField();
        nyilvszamAdoszamField = new JdvTextField();
        nyilvSzamRadioButton = new JdvRadioButton();
        adoSzamRadioButton = new JdvRadioButton();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        // Keres, Torol and Csv share this frame as listener, and actionPerformed tells them apart
        // by action command; Vissza, Kilep and Help get no listener here.
        buttonKeres.addActionListener(this);
        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        buttonCsv = new JdvButton();
        buttonCsv.addActionListener(this);

        setTitle("Igazgatási hatáskör és tételstátusz szerinti keresés");
        setName("BSZJ_50");
        jdvStatusBarPanel.setFrame("BSZJ_50");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        // Null layouts: every child is placed with explicit setBounds pixel values.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        loweredPanel.setLayout(null);

        megyekodLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        megyekodLabel.setText("*Megye");
        loweredPanel.add(megyekodLabel);
        megyekodLabel.setBounds(25, 60, 190, 19);

        // Selecting a county copies its row into the fields and reloads the status list.
        megyekodQueryComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                megyekodQueryComboBoxActionPerformed(evt);
            }
        });

        loweredPanel.add(megyekodQueryComboBox);
        megyekodQueryComboBox.setBounds(230, 60, 480, 25);

        tetelStatuszLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        tetelStatuszLabel.setText("*Tételstátusz");
        loweredPanel.add(tetelStatuszLabel);
        tetelStatuszLabel.setBounds(25, 120, 190, 19);

        // Selecting a status only copies its text and code into fields.
        tetelStatuszQueryComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tetelStatuszQueryComboBoxActionPerformed(evt);
            }
        });

        loweredPanel.add(tetelStatuszQueryComboBox);
        tetelStatuszQueryComboBox.setBounds(230, 120, 480, 25);

        iktdatumLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        iktdatumLabel.setText("Iktatás dátum");
        loweredPanel.add(iktdatumLabel);
        iktdatumLabel.setBounds(25, 180, 190, 19);

        loweredPanel.add(datumtolPanel);
        datumtolPanel.setBounds(230, 180, 90, 26);

        tolLabel.setText("- tól");
        loweredPanel.add(tolLabel);
        tolLabel.setBounds(322, 181, 24, 19);

        loweredPanel.add(datumigPanel);
        datumigPanel.setBounds(360, 180, 90, 26);

        igLabel.setText("- ig");
        loweredPanel.add(igLabel);
        igLabel.setBounds(452, 181, 20, 19);

        foglNev1bLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        foglNev1bLabel.setText("Foglalkoztató név kezdőbetű");
        foglNev1bLabel.setPreferredSize(new java.awt.Dimension(170, 19));
        loweredPanel.add(foglNev1bLabel);
        foglNev1bLabel.setBounds(25, 240, 190, 19);

        // Holds exactly one character, forced to upper case, used as the employer name's
        // first-letter filter.
        foglNev1bField.setMaxNrOfChars(1);
        foglNev1bField.setPreferredSize(new java.awt.Dimension(20, 24));
        foglNev1bField.setUpperCase(true);
        loweredPanel.add(foglNev1bField);
        foglNev1bField.setBounds(230, 240, 20, 24);

        // Up to 15 digits; the same field holds a registration number or a tax number, depending
        // on which radio button is selected.
        nyilvszamAdoszamField.setMaxNrOfChars(15);
        nyilvszamAdoszamField.setOnlyNumber(true);
        nyilvszamAdoszamField.setPreferredSize(new java.awt.Dimension(135, 24));
        loweredPanel.add(nyilvszamAdoszamField);
        nyilvszamAdoszamField.setBounds(230, 300, 135, 24);

        nyilvszamAdoszamButtonGroup.add(nyilvSzamRadioButton);
        // Registration number is the default interpretation of the number field.
        nyilvSzamRadioButton.setSelected(true);
        nyilvSzamRadioButton.setText("Nyilvántartási szám");
        nyilvSzamRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        loweredPanel.add(nyilvSzamRadioButton);
        nyilvSzamRadioButton.setBounds(75, 283, 145, 27);

        nyilvszamAdoszamButtonGroup.add(adoSzamRadioButton);
        adoSzamRadioButton.setText("Adószám");
        adoSzamRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        loweredPanel.add(adoSzamRadioButton);
        adoSzamRadioButton.setBounds(75, 317, 83, 27);

        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new java.awt.Dimension(120, 25));
        gombPanel.add(buttonTorol);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        buttonCsv.setMnemonic('M');
        buttonCsv.setText("Közvetlen csv indítás");
        buttonCsv.setPreferredSize(new java.awt.Dimension(200, 25));
        gombPanel.add(buttonCsv);

        loweredPanel.add(gombPanel);
        // The button row sits inside the lowered panel, below the criteria.
        gombPanel.setBounds(10, 400, 710, 40);

        felsoPanel.add(loweredPanel);
        loweredPanel.setBounds(30, 30, 730, 460);

        getContentPane().add(felsoPanel, BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 window; for example, on a 1920x1080 screen it is placed at
        // x=(1920-800)/2=560, y=(1080-600)/2=240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    private void megyekodQueryComboBoxActionPerformed(ActionEvent evt) {
        getMegyekodSor();
    }

    private void tetelStatuszQueryComboBoxActionPerformed(ActionEvent evt) {
        getTetelStatuszSor();
    }

    /**
     * Megyekód figyelése
     */
    private void getMegyekodSor() {
        // Both the index and the row are checked, so an empty or cleared selection leaves the
        // earlier values in place.
        JdvQueryComboBoxRow selectedMegyekodRow = megyekodQueryComboBox.getSelectedRow();
        int i = megyekodQueryComboBox.getSelectedIndex();
        if (i > -1 && selectedMegyekodRow != null) {
            megyenev = selectedMegyekodRow.getValue(0).toString();
            megyekod = selectedMegyekodRow.getValue(1).toString();
            mepkod = selectedMegyekodRow.getValue(2).toString();
            // Reloading here keeps the status list in step with the chosen county.
            fillTetelStatuszQueryComboBox();
        }
    }

    /**
     * Combo töltése
     */
    void fillMegyekodQueryComboBox() {
        // Column order matters: getMegyekodSor reads name, county code and mepkod by positions 0,
        // 1 and 2.
        String szelektstr = "SELECT mep_nev,megyekod,mepkod FROM taj_kod_mepek ORDER BY mepkod";
        megyekodQueryComboBox.setSql(szelektstr);
        try {
            megyekodQueryComboBox.loadHits();
            // Preselects the logged-in user's county by id; an exception from loading or from this
            // lookup is only logged, and the combo keeps whatever state it had.
            megyekodQueryComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMegyekod().toString());
        } catch (Exception e) {
            log.error("fillMegyekodQueryComboBox: " + e.toString());
        }
    }

    /**
     * TételSttusz figyelése
     */
    private void getTetelStatuszSor() {
        // Same guard as the county handler: with no valid selection the last status values are
        // kept.
        JdvQueryComboBoxRow selectedTetelStatuszRow = tetelStatuszQueryComboBox.getSelectedRow();
        int i = tetelStatuszQueryComboBox.getSelectedIndex();
        if (i > -1 && selectedTetelStatuszRow != null) {
            tetelStatusz = selectedTetelStatuszRow.getValue(0).toString();
            tetelStatuszKod = selectedTetelStatuszRow.getValue(1).toString();
        }
    }

    /**
     * Combo töltése
     */
    void fillTetelStatuszQueryComboBox() {
        // Column 0 is the display text "name (code)" and column 1 the bare code, matching the
        // indexes read in getTetelStatuszSor.
        String szelektstr = "SELECT megnevezes||' ('||kod||')',kod "
                + "FROM krt_kodtarak "
                + "WHERE kcs_kodcsoport='BSZJ TÉTEL STÁTUSZ TAJ'"
                + "ORDER BY megnevezes";
        tetelStatuszQueryComboBox.setSql(szelektstr);
        try {
            tetelStatuszQueryComboBox.loadHits();
            // After a reload, selects the item matching the code of the currently selected row; an
            // exception from this is only logged.
            tetelStatuszQueryComboBox.setSelectedItem(tetelStatuszQueryComboBox.getSelectedRow().getValue(1).toString());
        } catch (Exception e) {
            log.error("fillTetelStatuszQueryComboBox: " + e.toString());
        }
    }

    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        // Search path: on failed validation the user has already seen an error message, so the
        // handler just returns.
        if (command.equals(buttonKeres.getActionCommand())) {
            // The search and CSV paths both validate the dates and the tax number before
            // proceeding.
            if (!validFrame()) {
                return;
            }
            //BSZJ_56 frame
            JdvFrame bszj56 = createChildFrame("pelrerio.ta2.bszj0316.client.BSZJ_56");
            bszj56.setOperation(OPERATION_VIEW);
            bszj56.setVisible(true);
        } else if (command.equals(buttonCsv.getActionCommand())) {
            if (!validFrame()) {
                return;
            }
            // The BSZJ_56 instance is never shown; it only turns this frame's criteria into
            // condition text and SQL for the export.
            BSZJ_56 bszj_56 = new BSZJ_56();
            String feltetelek = bszj_56.cvsFeltetelek(this);
            // Date bounds are passed as SQL expressions, null when left empty; the number passed
            // is the registration number if validFrame converted a tax number.
            String sql = bszj_56.getBszj_56_Sql(getIktDatumtolSqlExpression(),
                    getIktDatumigSqlExpression(),
                    getFoglalkoztatoNev1betu(),
                    getFoglalkoztatoNyilvantartasiSzam());
            BSZJ_80 f = new BSZJ_80();
            // Starts the CSV export with the built SQL, the condition text and the report
            // identifiers.
            f.csvIndit(sql, feltetelek, "TETELSTATMEGYEJOGV", "BSZJ_56", true, null);

        }
    }

    /**
     * Ellenőrzi a megadott dátumokat, és adószám esetén az adószámot
     */
    private boolean validFrame() {
        // An empty date is allowed; only a filled but invalid date is rejected, and the from-date
        // is checked first, so at most one message appears.
        if (!datumtolPanel.isEmpty() && !datumtolPanel.isValidDatum()) {
            JdvMessage.errorMsg(this, "Hibás iktatás dátim-tól");
            return false;
        } else if (!datumigPanel.isEmpty() && !datumigPanel.isValidDatum()) {
            JdvMessage.errorMsg(this, "Hibás iktatás dátim-ig");
            return false;
        } else if (adoSzamRadioButton.isSelected() == true) {
            if (adoszamRendben(nyilvszamAdoszamField.getText())) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Szűrési feltétel 'nyilvántartási szám kitöltve' ha true
     *
     * @return Szűrési feltétel 'nyilvántartási szám kitöltve' ha true
     */
    public boolean getNyilvSzamRadioButtonValasztva() {
        // After a successful tax number lookup this returns true, because adoszamRendben switches
        // the selection.
        return nyilvSzamRadioButton.isSelected();
    }

    /*
     * Megnézi, hogy adószám-e a megadott szöveg. Ha igen, akkor meghívja a BF-t, hogy azonosítsa a cégnyilvántartási számot hozzá
     */
    private boolean adoszamRendben(String adoszam) {
        boolean rendben = true;
        String nyilvszam = null;
        // An empty tax number skips the lookup and counts as valid, so the search runs with no
        // number filter.
        if (!BszjUtil.isEmptyOrNull(adoszam)) {
            try {
                nyilvszam = jogvegErtesitesBf.getNyilvantartasiSzam(adoszam);
                // A null result means the tax number is unknown, which blocks the search with a
                // message.
                if (nyilvszam != null) {
                    // The field now holds the registration number and the radio switches to match,
                    // so later getters and a repeated click need no lookup.
                    nyilvszamAdoszamField.setText(nyilvszam);
                    nyilvSzamRadioButton.setSelected(true);
                } else {
                    JdvMessage.errorMsg(this, "Ismeretlen adószám!");
                    rendben = false;
                }
            } catch (Exception exc) {
                // A lookup failure is logged and its message shown, and the search is blocked.
                log.error(exc);
                JdvMessage.errorMsg(this, exc.getMessage());
                rendben = false;
            }
        }
        return rendben;
    }

    /**
     * Megyenév visszaadása
     *
     * @return Megyénév
     */
    public String getMepNev() {
        // Returns null until a county row has been selected.
        return megyenev;
    }

    public String getMegyeKod() {
        return megyekod;
    }

    public String getMepKod() {
        return mepkod;
    }

    /**
     * Tételstátusz
     *
     * @return Tételstátusz
     */
    public String getStatusz() {
        return tetelStatusz;
    }

    /**
     * Tételstátusz kód
     *
     * @return Tételstátusz kód
     */
    public String getStatuszKod() {
        return tetelStatuszKod;
    }

    /**
     * Iktatás kezdő dátuma sql
     *
     * @return Iktatás kezdő dátuma sql
     */
    public String getIktDatumtolSqlExpression() {
        // Yields null for an empty date or one whose conversion throws; validFrame has already
        // rejected filled invalid dates on the button paths.
        if (!BszjUtil.isEmptyOrNull(datumtolPanel.getDateStr())) {
            try {
                return datumtolPanel.getDate().getSqlExpression();
            } catch (Exception exc) {
                log.error("BSZJ_50 - hibás dátum-tól : " + datumtolPanel.getDateStr());
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Iktatás záró dátuma sql
     *
     * @return Iktatás záró dátuma sql
     */
    public String getIktDatumigSqlExpression() {
        // Same handling as the from-date: null when empty or when conversion fails.
        if (!BszjUtil.isEmptyOrNull(datumigPanel.getDateStr())) {
            try {
                return datumigPanel.getDate().getSqlExpression();
            } catch (Exception exc) {
                log.error("BSZJ_50 - hibás dátum-ig : " + datumigPanel.getDateStr());
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Foglalkeztató cégnév kezdőbetűje
     *
     * @return  Foglalkeztató cégnév kezdőbetűje
     */
    public String getFoglalkoztatoNev1betu() {
        // At most one upper-case letter; empty when the user gave no initial.
        return foglNev1bField.getText();
    }

    /**
     * Nyilvántartási vagy adószám
     *
     * @return Nyilvántartási vagy adószám
     */
    public String getFoglalkoztatoNyilvantartasiSzam() {
        // Returns whatever the number field holds; after validation with the tax option on, that
        // is the looked-up registration number.
        return nyilvszamAdoszamField.getText();
    }
}
