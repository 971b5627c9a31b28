/*
 * Shows the result list of a search whose criteria come from the parent KA40 frame, and opens the
 * selected hit in a KA43 child frame. setValues copies the criteria into fields and calls
 * startLoad. startLoad gives the model the SQL from getSqlModel, which adds the filter built by
 * setWhere, and starts loading; hitsLoaded then reports a timeout or an empty result. Pressing
 * "Részletes adatok" copies the selected row into the detail fields and opens KA43 in view mode.
 * The public getters expose those fields and the criteria. createModel must run before
 * initComponents, which must run before initModel.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class KA41 extends JdvFrame implements JdvQueryListener, ActionListener, ListSelectionListener {

    private static final Category log = Category.getInstance(KA41.class);
    private NaplozasClient naplo = new NaplozasClient();
    private JdvQueryTableModel model = new JdvQueryTableModel();
    /**
     * Row index used by the detail action; valueChanged stores -1 when nothing is selected, and
     * clickReszletekMegtekint overwrites it from the table anyway.
     */
    private int selectedRow;
    /**
     * Search criteria copied from KA40 by setValues. An empty string adds no condition in
     * setWhere. clickReszletekMegtekint later overwrites several of them with values from the
     * selected row.
     */
    private String megyekod = "";
    private String iktFoszam = "";
    private String iktDatum = "";
    private String adoszam = "";
    private String bejelIdoTol = "";
    private String bejelIdoIg = "";
    private String bekuldoNeve = "";
    private String iktSzam = "";
    private String erkSzam = "";
    private String bekuldoEmail = "";
    /**
     * Match modes for the LIKE filters: 0 is prefix, 1 is contains and 2 is suffix; any other
     * value adds no condition.
     */
    private int bekuldoNeveKeresesiMod;
    private int erkSzamKeresesiMod;
    private int bekuldoEmailKeresesiMod;
    /**
     * Form type filter; 0 or less adds no condition. Types 1 to 4 are the ones given labels in the
     * SELECT.
     */
    private int nyomtatvanyTipusa;
    /**
     * Detail values taken from the selected row by clickReszletekMegtekint and read through the
     * getters.
     */
    private String statusz = "";
    private JdvNumber hibaStatusz;
    private JdvNumber vcsat;
    private String feldolgozasStatusz = "";
    private String isUgyintezohozKerult = "";
    private String isUgyintezoElektrMegoldotta = "";
    private String isLezartAti = "";
    private String erintettNevVagyAdoszam = "";
    private BigDecimal ekaID;
    private BigDecimal atiID;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonReszletek;
    private JdvPanel felsoPanel;
    private JdvLabel figyelemLabel1;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel kozepPanel;
    private JdvTable table;
    private JdvButtonVissza visszaButton;

    // A KA40 formról átvett adatokra lekérdezést generáló sqlModel összeállítása.
    public String getSqlModel() {
        StringBuffer bf = new StringBuffer();

        // The status 0 gives 'Hibátlan'. Any other value, including null, falls through to the
        // default 'Hibás'.
        bf.append(" select decode(t.statusz,0,'Hibátlan' ");
        bf.append("                          ,'Hibás') as feld_allapot ");
        bf.append("       ,decode(id_nyomtatvany_tipus,1,'Végrehajtó' ");
        bf.append("                                   ,2,'Önkormányzat' ");
        bf.append("                                   ,3,'Bejelentő' ");
        bf.append("                                   ,4,'Eü. szolgáltató' ");
        bf.append("                                   ,'Ismeretlen nyomtatvány típus') as nyomtatvany_tipusa ");
        bf.append("       ,t.hkp_nev ");
        bf.append("       ,t.hkp_email ");
        bf.append("       ,t.hkp_erk_szam ");
        // Builds a display number from ikt_szam plus the fixed '-16-00000/' and the date as
        // yyyy.mm.dd, so ikt_szam 1234 gives "1234-16-00000/" and then the date. If ikt_szam is
        // null, the concatenation starts with '-', so decode returns null instead of a half-built
        // number.
        bf.append("       ,decode(substr(t.ikt_szam || '-16-00000/' || to_char(t.ikt_dat, 'yyyy.mm.dd'), ");
        bf.append("                         1, ");
        bf.append("                         1),'-',null,t.ikt_szam || '-16-00000/' || to_char(t.ikt_dat, 'yyyy.mm.dd')) as erk_szam  ");
        bf.append("       ,t.kneve ");
        bf.append("       ,t.kado ");
        // In Oracle, trim of a blank name yields null, so a missing or all-space vneve falls back
        // to the tax number kado.
        bf.append("       ,nvl(trim(t.vneve),kado) as rola_kertek_adatot ");
        // Every column from here on is hidden from the grid because setColumnCount is 9.
        // clickReszletekMegtekint reads these columns by position, so the SELECT order fixes
        // indices 9 to 19; a reordering here must be mirrored there.
        bf.append("       ,t.id as eka_id ");
        bf.append("       ,t.id_nyomtatvany_tipus ");
        bf.append("       ,to_number(t.statusz) ");
        bf.append("       ,t.ikt_szam ");
        bf.append("       ,to_char(ikt_dat,'yyyymmdd') ");
        bf.append("       ,a.id as ati_id ");
        bf.append("       ,t.v_csat ");
        bf.append("       ,eka.feldolgozas_statusz ");
        bf.append("       ,eka.ugyintezohoz_kerult ");
        // Reduces the reply column to a flag: 'I' when an electronic reply exists, otherwise 'N'.
        bf.append("       ,nvl2(eka.ugyintezoi_elektr_valasz,'I','N') as ugyintezoi_elektr_valasz ");
        bf.append("       ,a.lezarva ");
        // The left joins keep forms that have no ATI or EKA row; those columns then come back
        // null.
        bf.append(" from   szejadm_hk_nyomtatvany t left join taj_ati_adatszolgaltatasok a on t.id=a.eka_id ");
        bf.append("        left join taj_eka_nyomtatvany_adatok eka on t.id = eka.id ");
        // The always-true condition lets every filter from setWhere begin with " and".
        bf.append(" where 1=1 ");

        bf.append(setWhere());

        return bf.toString();

    }

    /**Az SQL szövegkonstansba kerülő érték aposztrófjainak megkettőzése.*/
    private static String sqlString(String s) {
        // Doubles each apostrophe so the value stays inside its quoted SQL literal, e.g. O'Neil
        // becomes O''Neil.
        return s == null ? null : s.replace("'", "''");
    }

    /**
     * Builds the filter from the fields copied in setValues. An empty string (or a null megyekod) means no
     * condition.
     */
    private String setWhere() {
        String feltetel = "";

        if (megyekod != null && !"".equals(megyekod)) {   //A saját megyéje alapértelmezetten.
            // The counter number is left-padded with zeros to 7 digits, so ikt_szam 1234 is
            // compared as '0001234'. iktFoszam must therefore arrive in that padded form to match.
            feltetel += " and t.megyekod = '" + sqlString(megyekod) + "' ";
        }
        if (!"".equals(iktFoszam)) {   //Iktatószám vizsgálat.
            feltetel += " and lpad(t.ikt_szam,7,'0') = '" + sqlString(iktFoszam) + "' ";
        }
        if (!"".equals(iktDatum)) {   //Iktatás dátuma vizsgálat.
            // iktDatum is compared in yyyymmdd form, the same form setValues builds by joining
            // year and month-day.
            feltetel += " and to_char(ikt_dat,'yyyymmdd') = '" + sqlString(iktDatum) + "' ";
        }
        // A range applies only when both ends are given; one end alone adds nothing.
        if (!"".equals(bejelIdoTol) && !"".equals(bejelIdoIg)) {   //Bejelentés beérkezésének időpontja.
            // Adding 1 to the upper date makes the end day inclusive for rows whose ikt_dat
            // carries a time of day, because BETWEEN reaches midnight of the following day.
            feltetel += " and t.ikt_dat between to_date('" + sqlString(bejelIdoTol) + "','yyyy.mm.dd') and to_date('" + sqlString(bejelIdoIg) + "','yyyy.mm.dd')+1 ";
        }

        if (!"".equals(bekuldoNeve)) {   //Bekuldő neve.
            // Mode 0 matches names starting with the value, 1 names containing it and 2 names
            // ending with it.
            if (bekuldoNeveKeresesiMod == 0) {
                feltetel += " and upper(t.hkp_nev) like '" + sqlString(bekuldoNeve) + "%' ";
            } else if (bekuldoNeveKeresesiMod == 1) {
                feltetel += " and upper(t.hkp_nev) like '%" + sqlString(bekuldoNeve) + "%' ";
            } else if (bekuldoNeveKeresesiMod == 2) {
                feltetel += " and upper(t.hkp_nev) like '%" + sqlString(bekuldoNeve) + "' ";
            }
        }

        if (!"".equals(erkSzam)) {   //Erkeztetesi szam.
            if (erkSzamKeresesiMod == 0) {
                feltetel += " and t.hkp_erk_szam like '" + sqlString(erkSzam) + "%' ";
            } else if (erkSzamKeresesiMod == 1) {
                feltetel += " and t.hkp_erk_szam like '%" + sqlString(erkSzam) + "%' ";
            } else if (erkSzamKeresesiMod == 2) {
                feltetel += " and t.hkp_erk_szam like '%" + sqlString(erkSzam) + "' ";
            }
        }

        if (!"".equals(bekuldoEmail)) {   //Bekuldo email címe.
            if (bekuldoEmailKeresesiMod == 0) {
                feltetel += " and upper(t.hkp_email) like '" + sqlString(bekuldoEmail) + "%' ";
            } else if (bekuldoEmailKeresesiMod == 1) {
                feltetel += " and upper(t.hkp_email) like '%" + sqlString(bekuldoEmail) + "%' ";
            } else if (bekuldoEmailKeresesiMod == 2) {
                feltetel += " and upper(t.hkp_email) like '%" + sqlString(bekuldoEmail) + "' ";
            }
        }

        if (!"".equals(adoszam)) {   //Adoszam vizsgálat.
            feltetel += " and t.kado = '" + sqlString(adoszam) + "' ";
        }
        if (nyomtatvanyTipusa > 0) {
            feltetel += " and t.id_nyomtatvany_tipus = " + nyomtatvanyTipusa;
        }

        return feltetel;
    }

    public KA41() {
        // Order matters: the model's columns must exist before initComponents attaches it to the
        // table, and initModel sizes table columns that exist only after that.
        createModel();
        initComponents();
        initModel();
    }

    /**Az oszlopok modellezése, beállítása.*/
    private void createModel() {

        // Internal names are what getMezo and setMezo look up.
        model.setInternalColumnNames(new String[]{"statusz"//0
                    , "nyomtatvany_tipusa"//1
                    , "hkp_nev"//2
                    , "hkp_email"//3
                    , "hkp_erk_szam"//4
                    , "erk_szam"//5
                    , "kneve"//6
                    , "kado"//7
                    , "rola_kertek_adatot"//8
                    , "eka_id"//9
                    , "ati_id"});//10

        // Only the first 9 columns are shown, which matches the 9 titles below and the widths set
        // in initModel.
        model.setColumnCount(9);

        /**A GUI-n látható oszlopnevek.*/
        model.addColumnName("Feldolgozás állapota");
        model.addColumnName("Nyomtatvány típusa");
        model.addColumnName("Beküldő neve");
        model.addColumnName("Beküldő e-mail címe");
        model.addColumnName("Érkeztetési szám");
        model.addColumnName("Iktatószám");
        model.addColumnName("Adatkérő neve");
        model.addColumnName("Adatkérő adószáma");
        model.addColumnName("Érintett személy/adószám");
        model.setAllColumnClasses(Object.class);
        model.setMaxRows(200);
        model.setPageSize(100);
        model.setQueryClient(new JdvQueryClient());
        model.addQueryListener(this);
    }

    /**Kiegészítések a beállításokhoz.*/
    private void initModel() {
        table.getColumnModel().getColumn(0).setPreferredWidth(150);
        table.getColumnModel().getColumn(1).setPreferredWidth(130);
        table.getColumnModel().getColumn(2).setPreferredWidth(150);
        table.getColumnModel().getColumn(3).setPreferredWidth(110);
        table.getColumnModel().getColumn(4).setPreferredWidth(140);
        table.getColumnModel().getColumn(5).setPreferredWidth(250);
        table.getColumnModel().getColumn(6).setPreferredWidth(210);
        table.getColumnModel().getColumn(7).setPreferredWidth(170);
        table.getColumnModel().getColumn(8).setPreferredWidth(120);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jdvStatusBarPanel.registerJTable(table);
        // Passes the frame's first registered KeyListener to the table, so keys pressed while the
        // grid has focus reach the frame. At least one listener must already be registered here.
        KeyListener[] ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);

    }

    private void initComponents() {
        kozepPanel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonReszletek = new JdvButton();
        buttonReszletek.addActionListener(this);
        visszaButton = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        gridPane = new JdvScrollPane();
        table = new JdvTable();
        felsoPanel = new JdvPanel();
        figyelemLabel1 = new JdvLabel();
        jdvStatusBarPanel = new JdvStatusBarPanel();

        setTitle("Találatok listája");
        setName("KA41"); // NOI18N

        kozepPanel.setLayout(new BorderLayout());

        gombPanel.setPreferredSize(new Dimension(790, 70));

        buttonReszletek.setMnemonic('V');
        buttonReszletek.setText("Részletes adatok");
        // The button has two listeners: this class through actionPerformed, and this anonymous
        // one, which calls a method with an empty body.
        buttonReszletek.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonReszletekActionPerformed(evt);
            }
        });
        gombPanel.add(buttonReszletek);

        gombPanel.add(visszaButton);
        gombPanel.add(buttonKilep);

        kozepPanel.add(gombPanel, BorderLayout.SOUTH);

        gridPane.setMaximumSize(new Dimension(453, 400));
        gridPane.setMinimumSize(new Dimension(453, 300));
        gridPane.setPreferredSize(new Dimension(453, 300));

        table.setModel(model);
        gridPane.setViewportView(table);

        kozepPanel.add(gridPane, BorderLayout.CENTER);

        felsoPanel.setMaximumSize(new Dimension(600, 120));
        felsoPanel.setMinimumSize(new Dimension(0, 0));
        felsoPanel.setPreferredSize(new Dimension(0, 40));
        felsoPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel1.setText("A keresésnek megfelelő találatok listája");
        figyelemLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        figyelemLabel1.setMaximumSize(new Dimension(400, 19));
        figyelemLabel1.setMinimumSize(new Dimension(400, 19));
        figyelemLabel1.setPreferredSize(new Dimension(790, 20));
        felsoPanel.add(figyelemLabel1);

        kozepPanel.add(felsoPanel, BorderLayout.NORTH);

        getContentPane().add(kozepPanel, BorderLayout.CENTER);

        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
    }

    private void buttonReszletekActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**Szülő panel paraméterezése elindításkor.*/
    public void setValues() {

        // Criteria are copied only when the parent is a KA40; otherwise the fields keep their
        // current values, which are empty at first, so the query runs unfiltered except for the
        // form type.
        Object o = getParentFrame();
        if (o instanceof KA40) {
            KA40 f = (KA40) o;
            megyekod = f.getMegyekod();
            iktFoszam = f.getFoszam();
            // Year plus month-day gives the yyyymmdd text that setWhere compares; two empty parts
            // give "" and no date filter.
            iktDatum = f.getEv() + f.getHonapNap();
            adoszam = f.getAdoszam();
            bejelIdoTol = f.getBejelentesDatumaTol();
            bejelIdoIg = f.getBejelentesDatumaIg();
            bekuldoNeve = f.getBekuldoNeve();
            bekuldoNeveKeresesiMod = f.getBekuldoNeveKeresesiMod();
            erkSzam = f.getErkSzam();
            erkSzamKeresesiMod = f.getErkSzamKeresesiMod();
            bekuldoEmail = f.getBekuldoEmail();
            bekuldoEmailKeresesiMod = f.getBekuldoEmailKeresesiMod();
            nyomtatvanyTipusa = f.getNyomtatvanyTipusa();
        }
        startLoad();
    }

    /**
     * A lekérdezés elindítása.
     */
    private void startLoad() {
        // The SQL must be set before loadHits, because the model runs whatever text it holds.
        model.setSql(getSqlModel());
        model.setQueryTimeOut(150);
        table.setEnabled(true);
        table.setVisible(true);
        // This progress message stays up until hitsLoaded clears it.
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
        model.loadHits();
    }

    /**
     * Esemény. Ha az adatlekérdezés nem történt meg az időtúllépés
     * vagy a túl nagy adatmennyiség miatt, vagy nincs találat,
     * informálni szükséges a felhasználót.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        // The source check ignores events from any other model this listener may be registered on.
        if (e.getSource() == model) {

            JdvMessage.clearMessage();
            // A timeout is reported first; a finished query with zero rows shows message 1001.
            if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT) {
                JdvMessage.errorMsg(this, "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
            } else if (model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            }
        }
    }

    /**
     * Függvénnyel feljegyezzük a kiválasztott sor indexét.
     */
    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        // getMinSelectionIndex returns -1 when the selection is empty.
        selectedRow = lsm.getMinSelectionIndex();
    }

    public void actionPerformed(ActionEvent evt) {

        String command = evt.getActionCommand();
        // A Swing button whose action command is unset reports its text, so this compares against
        // "Részletes adatok" unless a command was set.
        String reszletekMegtekint = buttonReszletek.getActionCommand();

        if (command.equals(reszletekMegtekint)) {
            clickReszletekMegtekint();
        }

    }

    /**Egy aktuális sor adatainak részletes megjelenítése egy panelen.*/
    private void clickReszletekMegtekint() {


        selectedRow = table.getSelectedRow();
        // With no selection the first row is selected, so the positional reads below always have a
        // row.
        if (selectedRow == -1) {
            selectedRow = 0;
            table.setRowSelectionInterval(selectedRow, selectedRow);
        }

        // Indices follow the SELECT order, not the internal names: 8 is the affected person or tax
        // number, 9 eka_id, 14 ati_id, 15 v_csat, 16 to 19 the EKA and ATI flags.
        erintettNevVagyAdoszam = (String) model.getValueAt(table.getSelectedRow(), 8);
        ekaID = ((BigDecimal) model.getValueAt(table.getSelectedRow(), 9));
        atiID = ((BigDecimal) model.getValueAt(table.getSelectedRow(), 14));
        vcsat = (JdvNumber) model.getValueAt(table.getSelectedRow(), 15);
        feldolgozasStatusz = (String) model.getValueAt(table.getSelectedRow(), 16);
        isUgyintezohozKerult = (String) model.getValueAt(table.getSelectedRow(), 17);
        isUgyintezoElektrMegoldotta = (String) model.getValueAt(table.getSelectedRow(), 18);
        isLezartAti = (String) model.getValueAt(table.getSelectedRow(), 19);
        // Column 0 holds the text label 'Hibátlan' or 'Hibás'; the numeric status is read from
        // column 11 into hibaStatusz.
        statusz = (String) model.getValueAt(table.getSelectedRow(), 0);
        adoszam = (String) model.getValueAt(table.getSelectedRow(), 7);
        bekuldoNeve = (String) model.getValueAt(table.getSelectedRow(), 2);
        erkSzam = (String) model.getValueAt(table.getSelectedRow(), 4);
        iktSzam = (String) model.getValueAt(table.getSelectedRow(), 5);
        bekuldoEmail = (String) model.getValueAt(table.getSelectedRow(), 3);
        JdvNumber nyt = (JdvNumber) model.getValueAt(table.getSelectedRow(), 10);
        nyomtatvanyTipusa = nyt.intValue();
        hibaStatusz = (JdvNumber) model.getValueAt(table.getSelectedRow(), 11);

        // Column 5 is null when ikt_szam is null, so the raw number and date are taken only for
        // registered rows. Otherwise iktFoszam and iktDatum keep their earlier values.
        if (iktSzam != null) {
            iktFoszam = (String) model.getValueAt(table.getSelectedRow(), 12);
            iktDatum = (String) model.getValueAt(table.getSelectedRow(), 13);
        }

        // KA43 is opened in view mode after all detail fields are set.
        JdvFrame f = createChildFrame("pelrerio.ta2.kulsoadatszolg.client.KA43");
        f.setOperation(OPERATION_VIEW);
        f.setVisible(true);
    }

    public Object getMezo(String oszlop) {

        // Reads the selected row's value for a column given by its internal name; both branches
        // return that value unchanged, null included.
        Object o = model.getValueAt(table.getSelectedRow(), oszlop);

        if (o != null) {
            return o;
        } else {
            return null;
        }

    }

    public void setMezo(String oszlop, Object ertek) {
        // Writes into the model at the selected row, for a column given by its internal name.
        model.setValueAt(ertek, table.getSelectedRow(), oszlop);
    }

    /**
     * Returns the same field as getEkaID.
     */
    public BigDecimal getEkaId() {
        return ekaID;
    }

    public void setEkaId(BigDecimal ekaId) {
        this.ekaID = ekaId;
    }

    public String getAdoszam() {
        return adoszam;
    }

    public String getBekuldoEmail() {
        return bekuldoEmail;
    }

    public String getBekuldoNeve() {
        return bekuldoNeve;
    }

    public BigDecimal getEkaID() {
        return ekaID;
    }

    public String getErkSzam() {
        return erkSzam;
    }

    public String getIktDatum() {
        return iktDatum;
    }

    public String getIktFoszam() {
        return iktFoszam;
    }

    public int getNyomtatvanyTipusa() {
        return nyomtatvanyTipusa;
    }

    public String getStatusz() {
        return statusz;
    }

    public JdvNumber getHibaStatusz() {
        return hibaStatusz;
    }

    public String getIktSzam() {
        return iktSzam;
    }

    /**
     * Null when the form has no joined ATI row, because of the left join.
     */
    public BigDecimal getAtiID() {
        return atiID;
    }

    public JdvNumber getVcsat() {
        // Holds column 15 of the last row opened for details.
        return vcsat;
    }

    public String getFeldolgozasStatusz() {
        // Comes from the joined EKA row and is null when that row is missing.
        return feldolgozasStatusz;
    }

    public String getIsLezartAti() {
        return isLezartAti;
    }

    public String getIsUgyintezoElektrMegoldotta() {
        // Always 'I' or 'N' once a row has been opened, because of the nvl2 in the SELECT.
        return isUgyintezoElektrMegoldotta;
    }

    public String getIsUgyintezohozKerult() {
        // Null until a row is opened with the detail button.
        return isUgyintezohozKerult;
    }

    public String getErintettNevVagyAdoszam() {
        // Holds the vendor name, or the tax number when the name was blank.
        return erintettNevVagyAdoszam;
    }
}
