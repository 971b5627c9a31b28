/*
 * Builds a Swing frame that counts one user's events per event type over a date range, then prints
 * a summary and detailed lists for the types the user ticks. The constructor sets up the table
 * model and widgets, reads the reviewer flag, fills the user combo and resets to search mode.
 * "Keresést indít" validates the inputs and stores the count SQL in select. It then loads the
 * model, and hitsLoaded pre-ticks rows and switches the buttons to print mode. "Nyomtat" writes a
 * PrintFile from the model rows plus detail rows fetched through clientReszl. In reviewer mode any
 * user of the same MEP can be chosen; otherwise only the current user.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.igazolvany.NapiForgReszlRec;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

/**
 * Listens to its own buttons through actionPerformed and to the table model's load results through
 * hitsLoaded.
 */
public class TAJ204_01 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {

    private static final Category log = Category.getInstance(TAJ204_01.class);
    /**
     * Fetches the per-type detail rows when printing, and records the last receipt time after a
     * non-reviewer prints.
     */
    private NapiForgReszlBfClient clientReszl = new NapiForgReszlBfClient();
    /**
     * Set once by setRevizor from the application flag; it decides which users fillComboBox lists
     * and which filter controls are shown and enabled.
     */
    private boolean revizor = false;
    /**
     * Only column 2, the "detailed list needed" checkbox, is editable, so the user can change only
     * which event types get a detail block.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient()) {

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return columnIndex == 2;
        }
    };
    /**
     * Holds the SQL built by getSelectSql; startLoad hands it to the model.
     */
    private String select;
    /**
     * Optional extra filter on the code table's EGYEB column; it must be set before a search to
     * take effect, and null means no filter.
     */
    private String hivasiMod;
    private JdvDatePanel datumDatePanel;
    private JdvRadioButton eloRadioButton;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPanel;
    private JdvButtonHelp helpButton;
    private JdvDatePanel igDatePanel;
    private JdvLabel jdvLabel1;
    private JdvButton keresestinditButton;
    private JdvButtonKilep kilepButton;
    private JdvPanel kozepPanel;
    private JdvLabel label1;
    private JdvLabel label2;
    private JdvLabel label3;
    private JdvLabel label4;
    private JdvButton masikButton;
    private JdvButton nyomtatButton;
    private ButtonGroup osszesEloButtonGroup;
    private JdvRadioButton osszesRadioButton;
    private JdvPanel panel;
    private JdvStatusBarPanel statusBar;
    private JdvTextField szuresNevTextField;
    private JdvTable table;
    private JdvButton ugyintezoKeresesButton;
    private JdvQueryComboBox usernevQueryComboBox;

    /** Creates new form TAJ204_01 */
    public TAJ204_01() {
        super();
        // createModel runs before initComponents, so the model already has its columns when the
        // table is bound to it and sized.
        createModel();
        initComponents();
        // Raises the combo's row limit so a large MEP's user list is not cut short.
        usernevQueryComboBox.getQueryModel().setMaxRows(5000);
        // The until date defaults to today; the from date is left empty and must be filled in
        // before searching.
        igDatePanel.setDatum(new JdvDate());
        statusBar.setFrame(getName());
        statusBar.registerJTable(table);
        setTableColumnsPreferredWidth();
        // a frame első KeyListener-ét a táblára is fel kell tenni
        KeyListener[] ls = getListeners(KeyListener.class);
        // Takes element 0 of the array, so it relies on the frame already having at least one
        // KeyListener at this point.
        table.addKeyListener(ls[0]);
        // setRevizor must run before fillComboBox, because the combo's SQL filter depends on
        // revizor. clickMasik comes last to put the widgets into search mode.
        setRevizor();
        fillComboBox();
        clickMasik();
    }

    /**
     * Uses null layouts with absolute bounds, so moving or resizing a widget means editing its
     * setBounds coordinates by hand.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        osszesEloButtonGroup = new ButtonGroup();
        panel = new JdvPanel();
        kozepPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        label1 = new JdvLabel();
        eloRadioButton = new JdvRadioButton();
        osszesRadioButton = new JdvRadioButton();
        szuresNevTextField = new JdvTextField();
        label2 = new JdvLabel();
        usernevQueryComboBox = new JdvQueryComboBox();
        label3 = new JdvLabel();
        datumDatePanel = new JdvDatePanel();
        label4 = new JdvLabel();
        igDatePanel = new JdvDatePanel();
        jdvLabel1 = new JdvLabel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        gombPanel = new JdvPanel();
        keresestinditButton = new JdvButton();
        nyomtatButton = new JdvButton();
        masikButton = new JdvButton();
        ugyintezoKeresesButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Felhasználói időszaki forgalom (nyugtázás) nyomtatása");
        setName("TAJ204_01");
        panel.setLayout(new BorderLayout());

        kozepPanel.setLayout(null);

        felsoPanel.setLayout(null);

        label1.setText("Felhasználói időszaki forgalom");
        label1.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(label1);
        label1.setBounds(270, 5, 215, 19);

        osszesEloButtonGroup.add(eloRadioButton);
        eloRadioButton.setSelected(true);
        eloRadioButton.setText("Élő");
        eloRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        felsoPanel.add(eloRadioButton);
        eloRadioButton.setBounds(10, 40, 45, 27);

        osszesEloButtonGroup.add(osszesRadioButton);
        osszesRadioButton.setText("Összes");
        osszesRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        felsoPanel.add(osszesRadioButton);
        osszesRadioButton.setBounds(10, 65, 75, 27);

        szuresNevTextField.setUpperCase(true);
        felsoPanel.add(szuresNevTextField);
        szuresNevTextField.setBounds(88, 60, 50, 25);

        label2.setText("Felhasználó neve");
        felsoPanel.add(label2);
        label2.setBounds(150, 35, 111, 19);

        felsoPanel.add(usernevQueryComboBox);
        usernevQueryComboBox.setBounds(150, 60, 300, 25);

        label3.setText("Dátum -tól");
        felsoPanel.add(label3);
        label3.setBounds(460, 35, 90, 19);

        felsoPanel.add(datumDatePanel);
        datumDatePanel.setBounds(460, 60, 90, 26);

        label4.setText("Kérem, jelölje meg, hogy az alábbi felhasználói tevékenységtípusok közül melyekről kér részletes listát!");
        label4.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(label4);
        label4.setBounds(40, 95, 724, 19);

        felsoPanel.add(igDatePanel);
        igDatePanel.setBounds(560, 60, 90, 26);

        jdvLabel1.setText("Dátum -ig");
        felsoPanel.add(jdvLabel1);
        jdvLabel1.setBounds(560, 35, 61, 19);

        kozepPanel.add(felsoPanel);
        felsoPanel.setBounds(5, 0, 780, 117);

        table.setModel(model);
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel);
        gridPanel.setBounds(5, 120, 780, 320);

        panel.add(kozepPanel, BorderLayout.CENTER);

        gombPanel.setPreferredSize(new Dimension(715, 55));
        keresestinditButton.setMnemonic('I');
        keresestinditButton.setText("Keresést indít");
        keresestinditButton.setPreferredSize(new Dimension(130, 25));
        keresestinditButton.addActionListener(this);

        gombPanel.add(keresestinditButton);

        nyomtatButton.setMnemonic('N');
        nyomtatButton.setText("Nyomtat");
        nyomtatButton.setPreferredSize(new Dimension(100, 25));
        nyomtatButton.addActionListener(this);

        gombPanel.add(nyomtatButton);

        masikButton.setMnemonic('M');
        masikButton.setText("Másik ügyintéző");
        masikButton.addActionListener(this);

        gombPanel.add(masikButton);

        ugyintezoKeresesButton.setText("Ügyintéző keresés");
        ugyintezoKeresesButton.addActionListener(this);

        gombPanel.add(ugyintezoKeresesButton);

        gombPanel.add(kilepButton);

        gombPanel.add(helpButton);

        panel.add(gombPanel, BorderLayout.SOUTH);

        getContentPane().add(panel, BorderLayout.CENTER);

        statusBar.setName("statusBar");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 frame; on a 1920x1080 screen x = (1920-800)/2 = 560 and y =
        // (1080-600)/2 = 240.
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }//GEN-END:initComponents

    /**
     * Joins the event-type code table with per-type event counts for the selected user. Because
     * the join is inner, only types with at least one event in the range appear. KELL is a null
     * placeholder that hitsLoaded fills with a Boolean. The selected columns line up with the
     * internal column names set in createModel.
     */
    private String getSelectSql() {
        StringBuffer sql = new StringBuffer();
        sql.append("select kodtar.MEGNEVEZES, esemeny.DARAB, null as KELL, kodtar.KOD");
        sql.append(" from");
        sql.append("( select MEGNEVEZES, KOD, EGYEB from KRT_KODTARAK");
        sql.append(" where KCS_KODCSOPORT='ESEMÉNY TÍPUS TAJ'");
        sql.append(" order by kod");
        sql.append(" ) kodtar");
        sql.append(" ,( select count(*) as DARAB, TIPUS");
        sql.append(" from TAJ_ATI_SZEMELY_ESEMENY");
        sql.append(" where IDOPONT_IDO ");
        // The from bound starts at 00:00:00 and the until bound below ends at 23:59:59, so both
        // end days are counted whole.
        sql.append(" between to_date('" + datumDatePanel.getDateStr() + " 00:00:00','YYYY.MM.DD HH24:SS:MI')");
        sql.append(" and to_date('" + igDatePanel.getDateStr() + " 23:59:59','YYYY.MM.DD HH24:SS:MI')");
        // Needs a selected combo row; validateFrame checks for a selection before this is built.
        sql.append(" and FELHASZNALO=" + usernevQueryComboBox.getSelectedRow().getId());
        sql.append(" group by TIPUS");
        sql.append(" ) esemeny");
        sql.append(" where kodtar.KOD = esemeny.TIPUS");
        // Adds the EGYEB filter only when a calling mode was set through setHivasiMod.
        if (getHivasiMod() != null) {//a modul hívásakor volt beállítva HivasiMod
            sql.append(" and kodtar.EGYEB = '" + getHivasiMod() + "'");
        }
        return sql.toString();
    }

    private void createModel() {
        // Four internal columns but only three visible ones. KOD stays hidden, yet it can still be
        // read with getValueAt(i, 3), which hitsLoaded and clickNyomtat rely on.
        model.setInternalColumnNames(new String[]{"MEGNEVEZES" ,"DARAB" ,"KELL" ,"KOD"});
        model.setColumnCount(3);
        model.addColumnName("Tevékenység megnevezése");
        model.addColumnName("Tevékenység alkalomszáma");
        model.addColumnName("Részletes lista kell");
        model.setAllColumnClasses(Object.class);
        model.setColumnClass(1, JdvNumber.class);
        // A Boolean class for column 2 makes the table render and edit it as a checkbox.
        model.setColumnClass(2, Boolean.class);
        // At most 400 rows are loaded, fetched from the server 200 at a time.
        model.setMaxRows(400);
        model.setPageSize(200);//server oldalon ennyit szed ki egyszerre a táblának
        model.addQueryListener(this);
    }

    private void setTableColumnsPreferredWidth() {
        // The three widths add up to 780, the width of the scroll pane.
        table.getColumnModel().getColumn(0).setPreferredWidth(440);
        table.getColumnModel().getColumn(1).setPreferredWidth(200);
        table.getColumnModel().getColumn(2).setPreferredWidth(140);
    }

    /**
     * Compares the event's command with each button's current action command. Unmatched commands,
     * such as those from the exit and help buttons, fall through with no action here.
     */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        if (command.equals(keresestinditButton.getActionCommand())) {
            clickKeresestIndit();
        } else if (command.equals(masikButton.getActionCommand())) {
            clickMasik();
        } else if (command.equals(nyomtatButton.getActionCommand())) {
            clickNyomtat();
        } else if (command.equals(ugyintezoKeresesButton.getActionCommand())) {
            fillComboBox();
        }
    }

    /**
     * Output order is a header, then a summary table of all rows, then one block per ticked row.
     * Any exception from building or printing clears the progress message and shows the exception
     * text.
     */
    private void clickNyomtat() {
        JdvMessage.showMessage(this, "Listakészítés folyamatban");
        PrintFile doc = new PrintFile(this.getName(), "");
        String datum = datumDatePanel.getDateStr();
        String datumig = igDatePanel.getDateStr();
        String usernev = "" + usernevQueryComboBox.getSelectedItem();
        // Cells 3 and 2 of the combo row are MEP_NEV and the organisation's MEGNEVEZES, following
        // the column order of the SELECT in fillComboBox.
        String megye = (String) usernevQueryComboBox.getSelectedRow().getCell(3);
        String szerv = (String) usernevQueryComboBox.getSelectedRow().getCell(2);
        String reszl = "";
        try {
            doc.openOutputFile();
            doc.setRepetaBlokk(1);
            doc.addFirstPage2(this.getTitle(), usernev, datum + " - " + datumig, megye, szerv, this.getName());
            doc.add("Fej_B1=" + usernev);
            doc.add("Fej_B3=" + szerv);
            doc.add("Fej_B2=" + datum + " - " + datumig);
            doc.addTableStart();

            // k counts the ticked rows in the first pass. It is then reused as the detail-row
            // index, which is fine because its count is only needed for the check below.
            int i = 0, k = 0;
            for (; i < model.getRowCount(); i++) {
                // The cast relies on hitsLoaded having put a Boolean into column 2 of every row.
                reszl = ((Boolean) model.getValueAt(i, 2)).booleanValue() ? "I" : "";
                k += reszl.equals("I") ? 1 : 0;
                doc.add(model.getValueAt(i, 0).toString() + "\t" + model.getValueAt(i, 1).toString() + "\t" + reszl);
            }
            doc.addTableStop();
            // Detail blocks are fetched and written only when at least one row is ticked.
            if (k > 0) {
                doc.add("Blokkok=start");
                for (i = 0; i < model.getRowCount(); i++) {
                    if (((Boolean) model.getValueAt(i, 2)).booleanValue()) {
                        // Makes one client call per ticked type, passing the type code from hidden
                        // column 3 together with the same dates and user as the search.
                        Vector rows = clientReszl.getReszletesAdatok2(
                                datumDatePanel.getDate(), igDatePanel.getDate(),
                                (JdvNumber) usernevQueryComboBox.getSelectedRow().getId(),
                                model.getValueAt(i, 3).toString());
                        doc.add("Repeta_B1=" + usernev);
                        doc.add("Repeta_B4=" + szerv);
                        doc.add("Repeta_B2=" + datum + " - " + datumig);
                        doc.add("Repeta_B3=" + model.getValueAt(i, 0).toString());
                        doc.addTableStart();
                        for (k = 0; k < rows.size(); k++) {
                            NapiForgReszlRec row = (NapiForgReszlRec) rows.get(k);
                            String s = model.getValueAt(i, 3).toString();
                            String szam = "";
                            // For type codes 51 to 54 the filing number is printed as-is. For
                            // other types it is printed only when present and at least 10
                            // characters long, so "12345" prints as an empty field.
                            if (s.equals("51") || s.equals("52") || s.equals("53") || s.equals("54")) {
                                szam = row.getIktatoSzam();
                            } else {
                                szam = row.getIktatoSzam() == null || row.getIktatoSzam().toString().length() < 10 ? "" : row.getIktatoSzam();
                            }
                            // Writes one tab-separated line of six fields, with null values
                            // printed as empty text.
                            doc.add(
                                    (row.getTaj() == null ? "" : row.getTaj()) + "\t" + (row.getHasznaltNev() == null ? "" : row.getHasznaltNev()) + "\t" + (row.getIdo() == null ? "" : row.getIdo()) + "\t" + (row.getAlkalmazasNev() == null ? "" : row.getAlkalmazasNev()) + "\t" + szam + "\t" + (row.getEngedelyezo() == null ? "" : row.getEngedelyezo()));
                        }
                        doc.addTableStop();
                    }
                }
            }
            doc.add("Blokkok=stop");
            doc.closeOutputFile();
            doc.runPrint();
            // Only a non-reviewer printing a range that starts today updates the last receipt
            // time, for the current user and application.
            if (!revizor) {
                if (datumDatePanel.compareToToday() == 0) {
                    clientReszl.updUtolsoNyugtaIdo(JdvClientSystem.getAktualisAlkalmazas().getFelId(), JdvClientSystem.getAktualisAlkalmazas().getAlkId());
                }
            }
            JdvMessage.clearMessage();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, exc.toString());
        }
    }

    /**
     * Clears the results and returns to search mode. The user combo stays greyed out for
     * non-reviewers, who can only change the dates.
     */
    private void clickMasik() {
        model.clear();
        setButtonsEnabled(true);
        usernevQueryComboBox.setEnabled(revizor);
        datumDatePanel.requestFocustoFirstField();
        if (revizor) {
            usernevQueryComboBox.requestFocus();
        }
    }

    private void clickKeresestIndit() {

        // Nothing is loaded unless every input check passes; validateFrame reports the first
        // failing input itself.
        if (validateFrame()) {
            JdvMessage.showMessage(this, "Statisztika készítése folyamatban van");

            select = getSelectSql();//szűrőfeltétel szerkesztése
            startLoad();
        }
    }

    /**
     * Checks the from date and then the until date, each for empty, invalid and later than today,
     * then their order, then the user. It stops at the first failure and, for date failures, moves
     * focus to the date field it blames.
     */
    public boolean validateFrame() {
        if (datumDatePanel.isEmpty()) {
            JdvMessage.errorMsg(this, "-tól dátum", 1006);
            datumDatePanel.requestFocustoFirstField();
            return false;
        }
        if (datumDatePanel.isValidDatum() == false) {
            JdvMessage.errorMsg(this, 100, " -tól dátum");
            datumDatePanel.requestFocustoFirstField();
            return false;
        }
        if (datumDatePanel.compareToToday() > 0) {
            JdvMessage.errorMsg(this, "A -tól dátum nem lehet nagyobb a mainál");
            datumDatePanel.requestFocustoFirstField();
            return false;
        }
        if (igDatePanel.isEmpty()) {
            JdvMessage.errorMsg(this, "-ig dátum", 1006);
            igDatePanel.requestFocustoFirstField();
            return false;
        }
        if (igDatePanel.isValidDatum() == false) {
            JdvMessage.errorMsg(this, 100, " -ig dátum");
            igDatePanel.requestFocustoFirstField();
            return false;
        }
        if (igDatePanel.compareToToday() > 0) {
            JdvMessage.errorMsg(this, "Az -ig dátum nem lehet nagyobb a mainál");
            igDatePanel.requestFocustoFirstField();
            return false;
        }

        // Rejects an until date earlier than the from date; equal dates are allowed and give a
        // single-day range.
        if (igDatePanel.compareTo(datumDatePanel) < 0) {
            JdvMessage.errorMsg(this, "Az -tól dátum nem lehet nagyobb az -ig dátumnál");
            datumDatePanel.requestFocustoFirstField();
            return false;
        }
        if (usernevQueryComboBox.getSelectedItem() == null) {
            JdvMessage.errorMsg(this, "Felhasználó neve", 1006);
            return false;
        }
        return true;
    }

    /**
     * The table stays disabled until hitsLoaded re-enables it. With zero result rows it stays
     * disabled and the buttons stay in search mode.
     */
    private void startLoad() {
        model.setSql(select);
        table.setEnabled(false);
        model.loadHits();
    }

    /**
     * Only reacts to loads of this frame's own model, and clears the progress message in every
     * case.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        JdvMessage.clearMessage();
        if (((JdvQueryTableModel) e.getSource()) == model) {
            if (model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                boolean boo;
                for (int i = 0; i < model.getRowCount(); i++) {
                    // Pre-ticks types whose code sorts at or before "08" as text. For example "05"
                    // is ticked, while "51" and "1" are not, because both sort after "08".
                    boo = model.getValueAt(i, 3).toString().compareTo("08") <= 0;
                    model.setValueAt(new Boolean(boo), i, 2);
                }
                // Switches to print mode: search inputs are locked and Nyomtat and Másik are
                // enabled.
                setButtonsEnabled(false);
                table.setEnabled(true);
                table.requestFocus();
            }
        }
    }

    /**
     * Reviewers get every user of their own MEP; others get only themselves. Only TIPUS '1' users
     * are listed. The organisation is outer-joined, so users without one still appear, while the
     * MEP join is inner.
     */
    private void fillComboBox() {
        StringBuffer buff = new StringBuffer();
        String and_feltetel;
        if (revizor) {
            and_feltetel = "f.MEP_ID=" + JdvClientSystem.getAktualisFelhasznalo().getMepId();
        } else {
            and_feltetel = "f.ID=" + JdvClientSystem.getAktualisFelhasznalo().getId();
        }
        if (!BszjUtil.isEmptyOrNull(szuresNevTextField.getText())) {
            // Applies the name filter as a surname prefix, with single quotes doubled so O'NEIL
            // becomes O''NEIL inside the SQL literal.
            and_feltetel = and_feltetel + " and f.VEZETEK_NEVE like '" + szuresNevTextField.getText().trim().replace("'", "''") + "%'";
        }
        buff.append(" select f.VEZETEK_NEVE||' '||f.UTO_NEVE, f.ID, s.MEGNEVEZES, m.MEP_NEV");
        buff.append(" from KRT_FELHASZNALOK f, KRT_SZERVEZETEK s, TAJ_KOD_MEPEK m");
        buff.append(" where f.TIPUS='1'");
        buff.append(" and f.PRT_ID=s.ID(+) and f.MEP_ID=m.ID");
        buff.append(" and " + and_feltetel);
        // With "Élő" selected, only users whose validity has no end date or ends today or later
        // are listed.
        if (eloRadioButton.isSelected()) {
            buff.append(" and (f.erv_vege_datum is null or f.erv_vege_datum>=trunc(sysdate))");
        }
        buff.append(" order by f.VEZETEK_NEVE, f.UTO_NEVE");
        usernevQueryComboBox.setSql(buff.toString());

        usernevQueryComboBox.loadHits();
    }

    private void setRevizor() {
        String jelzo = JdvClientSystem.getAktualisAlkalmazas().getJelzo();
        // A null flag counts as non-reviewer; only the exact value "R" turns reviewer mode on.
        revizor = jelzo == null ? false : jelzo.equals("R");
        if (!revizor) {
            // Non-reviewers never see the user filters, since their combo can only ever hold
            // themselves.
            osszesRadioButton.setVisible(false);
            eloRadioButton.setVisible(false);
            szuresNevTextField.setVisible(false);
            ugyintezoKeresesButton.setVisible(false);
            //a combo ki van szürkítve
        }
    }

    /**
     * true means search mode and false means print mode; Nyomtat and Másik are always enabled
     * opposite to the search inputs. The reviewer filter controls are touched only in reviewer
     * mode, because they are hidden otherwise.
     */
    private void setButtonsEnabled(boolean boo) {
        usernevQueryComboBox.setEnabled(boo && revizor);
        datumDatePanel.setEnabled(boo);
        igDatePanel.setEnabled(boo);
        keresestinditButton.setEnabled(boo);
        nyomtatButton.setEnabled(!boo);
        // The same button reads "Másik ügyintéző" for reviewers and "Másik dátum" for others,
        // matching what clickMasik lets each change.
        masikButton.setText(revizor ? "Másik ügyintéző" : "Másik dátum");
        masikButton.setEnabled(!boo);
        if (revizor) {
            osszesRadioButton.setEnabled(boo);
            eloRadioButton.setEnabled(boo);
            szuresNevTextField.setEnabled(boo);
            ugyintezoKeresesButton.setEnabled(boo);
        }
    }

    /**
     * Returns null unless a calling mode was set, in which case getSelectSql leaves out the EGYEB
     * filter.
     */
    public String getHivasiMod() {
        return hivasiMod;
    }

    /**
     * Takes effect from the next search, since getSelectSql reads it each time it builds the SQL.
     */
    public void setHivasiMod(String hivasiMod) {
        this.hivasiMod = hivasiMod;
    }
}
