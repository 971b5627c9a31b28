/*
 * Shows a search-result list of person records matching a set of identifiers handed over by the
 * calling frame. An upper grid holds current rows and a lower grid holds archived versions of the
 * selected row. setValues drives setup: it reads the call mode and identifier list from the
 * parent, configures both query models, builds the widgets, hides buttons per mode and starts the
 * person query. Query results arrive through hitsLoaded, and row selection arrives through
 * valueChanged, which chains an archive query for the chosen row. activeTable and activeModel
 * track which grid last took focus; the interface getters and button handlers read the selected
 * row from that pair, and ganyolas reloads the list with a new identifier.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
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
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.igazolvany.client.IgazolvanyInterface;
import pelrerio.ta2.igazolvany.client.TAJ104;
import pelrerio.ta2.taj101.client.SzemelyFelvitelInterface;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ101_10;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * The frame listens to its own models, tables and buttons, and it exposes the selected row's
 * fields through the person-data interface getters it implements; almost all of its state is set
 * up once in setValues.
 */
public class TAJ201_01 extends KrtMenuModulFrame implements
		IgazolvanyInterface, JdvQueryListener, ActionListener, ListSelectionListener,
		SzemelyFelvitelInterface, SzemelyReszletesAdatFrissitesInterface {

	 /** Create a static Category (from log4j package).*/
	private static final Category log = Category.getInstance(pelrerio.ta2.lekerdezes.client.TAJ201_01.class);

	/**
	 * Parent frame seen as SzemelyTalalatiListaInterface; it stays null when the parent does not
	 * implement it, and then the getters that read the parent in modes 2 and 7 return empty
	 * strings.
	 */
	private SzemelyTalalatiListaInterface sz=null;
	
	/**
	 * Only records the build string; all components are created in setValues, so fields such as
	 * the tables stay null until that runs.
	 */
	public TAJ201_01() {
		super();
		setBuildVer("1.02");
	}
    
    /**
     * Model behind the upper grid; createModel configures its columns and startLoad replaces its
     * SQL on every load.
     */
    private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(
            new JdvQueryClient());

    /**
     * Model behind the lower grid, reloaded by synchronizeArchiveModel whenever a person row is
     * selected.
     */
    private JdvQueryTableModel archiveModel = new JdvQueryTableModel(
            new JdvQueryClient());

    /**
     * Grid that last gained focus. The row getters, getSorTipus, getSzemelyId and getTajszam read
     * from it, so they answer for whichever grid the user last worked in.
     */
    private JdvTable activeTable;

    /**
     * Kept in step with activeTable; setValues and each finished archive load reset both to the
     * person grid.
     */
    private JdvQueryTableModel activeModel;

    /**
     * Comma-separated quoted identifiers spliced into the IN clauses of startLoad; getParameters
     * builds it and ganyolas can replace it.
     */
    private String azonositoLista = "";
    /**
     * Call mode read from the parent. It decides which buttons are visible and whether the pótlás
     * union is queried (below 9). It also decides which getters read the parent instead of the row
     * (2 and 7) and what getHivasHelye returns. It stays 1 when the parent lacks the interface.
     */
    private int hivasiMod = 1;
    /**
     * Row indexes saved by ganyolas before a reload so hitsLoaded can reselect the same rows; -1
     * means nothing is pending.
     */
    private int selectedArchive = -1;
    private int selectedSzemely = -1;
    /**
     * Builds the widget tree: a button bar at the bottom, the person grid in the middle and the
     * archive grid below it, each with a caption. It relies on createModel having run, because the
     * tables take the already configured models. Both tables' selection models report to
     * valueChanged, and the focus and key handlers switch activeTable and move focus between the
     * grids.
     */
    private void initComponents() {
        statusBar = new JdvStatusBarPanel();
        panel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        buttonReszletes = new JdvButton();
        buttonAzonosit = new JdvButton();
        buttonBeleptet = new JdvButton();
        buttonModosit = new JdvButton();
        buttonPotol = new JdvButton();
        buttonMasodlat = new JdvButton();
        buttonValaszt = new JdvButtonKilep();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        kozepPanel = new JdvPanel();
        gridPanel1 = new JdvScrollPane();
        szemelyTable = new JdvTable();
        alsoPanel = new JdvPanel();
        gridLabel2 = new JdvLabel();
        gridPanel2 = new JdvScrollPane();
        archiveTable = new JdvTable();
        felsoPanel = new JdvPanel();
        gridLabel1 = new JdvLabel();

        setTitle("Hibás személyi adatok találati listája");
        setName("TAJ201_01");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        panel.setBorder(BorderFactory.createBevelBorder(
                javax.swing.border.BevelBorder.LOWERED));
        panel.setLayout(new BorderLayout());

        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new Dimension(70, 25));
        gombPanel.add(buttonKeres);

        buttonReszletes.setMnemonic('R');
        buttonReszletes.setText("Részletes adatok");
        // Részletes, Módosít, Másodlat and Választ start disabled; valueChanged enables them once
        // a person row is selected.
        buttonReszletes.setEnabled(false);
        buttonReszletes.setPreferredSize(new Dimension(140, 25));
        gombPanel.add(buttonReszletes);

        buttonAzonosit.setMnemonic('A');
        buttonAzonosit.setText("Azonosít");
        buttonAzonosit.setPreferredSize(new Dimension(80, 25));
        gombPanel.add(buttonAzonosit);

        buttonBeleptet.setMnemonic('B');
        buttonBeleptet.setText("Újat beléptet");
        buttonBeleptet.setPreferredSize(new Dimension(105, 25));
        gombPanel.add(buttonBeleptet);

        buttonModosit.setMnemonic('M');
        buttonModosit.setText("Adatot módosít");
        buttonModosit.setPreferredSize(new Dimension(125, 25));
        buttonModosit.setEnabled(false);
        gombPanel.add(buttonModosit);

        buttonPotol.setMnemonic('P');
        buttonPotol.setText("Adatot pótol");
        buttonPotol.setPreferredSize(new Dimension(105, 25));
        gombPanel.add(buttonPotol);

        buttonMasodlat.setMnemonic('H');
        buttonMasodlat.setText("Hat.ig.másodlat");
        buttonMasodlat.setPreferredSize(new Dimension(125, 25));
        buttonMasodlat.setEnabled(false);
        gombPanel.add(buttonMasodlat);

        buttonValaszt.setMnemonic('T');
        buttonValaszt.setText("Választ");
        buttonValaszt.setEnabled(false);
        gombPanel.add(buttonValaszt);
        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        panel.add(gombPanel, BorderLayout.SOUTH);

        kozepPanel.setLayout(new BorderLayout());

        gridPanel1.setPreferredSize(new Dimension(453, 150));
        // Selection changes of this grid go to valueChanged, which starts the archive query for
        // the selected row.
        szemelyTable.setModel(szemelyModel);
        szemelyTable.getSelectionModel().addListSelectionListener(this);
        szemelyTable.addFocusListener(
                new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        szemelyTableFocusGained(evt);
                    }
                });
        szemelyTable.addKeyListener(
                new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        szemelyTableKeyPressed(evt);
                    }
                });

        gridPanel1.setViewportView(szemelyTable);

        kozepPanel.add(gridPanel1, BorderLayout.CENTER);

        alsoPanel.setLayout(new BorderLayout());

        gridLabel2.setText("A kijelölt sorban levő személy archív adatai");

        gridLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        alsoPanel.add(gridLabel2, BorderLayout.NORTH);

        gridPanel2.setPreferredSize(new Dimension(453, 220));
        archiveTable.setModel(archiveModel);
        // The archive grid reports to the same valueChanged, which tells the two grids apart by
        // their selection model.
        archiveTable.getSelectionModel().addListSelectionListener(this);
        archiveTable.addFocusListener(
                new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        archiveTableFocusGained(evt);
                    }
                });
        archiveTable.addKeyListener(
                new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        archiveTableKeyPressed(evt);
                    }
                });

        gridPanel2.setViewportView(archiveTable);

        alsoPanel.add(gridPanel2, BorderLayout.CENTER);

        kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

        felsoPanel.setLayout(new BorderLayout());

        gridLabel1.setText("Aktuális nyilvántartási adatok");

        gridLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(gridLabel1, BorderLayout.CENTER);

        kozepPanel.add(felsoPanel, BorderLayout.NORTH);

        panel.add(kozepPanel, BorderLayout.CENTER);

        getContentPane().add(panel, BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers an 800 by 600 window; on a 1280 by 1024 screen the top-left corner lands at
        // (240, 212).
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    /**
     * Focus on the person grid makes it the active source and enables the buttons that act on
     * current rows, undoing archiveTableFocusGained.
     */
    private void szemelyTableFocusGained(FocusEvent evt) {
        activeTable = szemelyTable;
        activeModel = szemelyModel;
        buttonModosit.setEnabled(true);
        buttonMasodlat.setEnabled(true);
        buttonValaszt.setEnabled(true);
    }

    /**
     * PageUp moves focus back to the person grid. Both page keys get key code 0, so the table's
     * own page scrolling no longer matches the event.
     */
    private void archiveTableKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_PAGE_UP) {
            szemelyTable.requestFocus();
            evt.setKeyCode(0);
        }
        if (evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
            evt.setKeyCode(0);
        }
    }

    /**
     * PageDown moves to the archive grid only when it is enabled; it is disabled while its query
     * runs. Both page keys are zeroed so the table does not also scroll a page.
     */
    private void szemelyTableKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_PAGE_UP) {
            evt.setKeyCode(0);
        }
        if (evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
            if (archiveTable.isEnabled()) {
                archiveTable.requestFocus();
            }
            evt.setKeyCode(0);
        }
    }

    /**
     * Focus on the archive grid makes the getters read archive rows and disables Módosít, Másodlat
     * and Választ, so these act only on a person-grid row.
     */
    private void archiveTableFocusGained(FocusEvent evt) {
        activeTable = archiveTable;
        activeModel = archiveModel;
        buttonModosit.setEnabled(false);
        buttonMasodlat.setEnabled(false);
        buttonValaszt.setEnabled(false);
    }

    /**
     * Configures both models the same way. They have 15 internal column names that must match, in
     * order, the 15 select items built in startLoad and synchronizeArchiveModel. The hidden ones
     * (id, the single name parts, neme, sortipus) are still readable by name through getValueAt,
     * which is how the getters and clickKeres use them.
     */
    private void createModel() {
        szemelyModel.setInternalColumnNames(new String[] {
                "adatforras", "tajszam", "tajervenyesseg", "szuletesinev",
                "szuletesidatum", "szuletesihely", "anyjaneve", "hibastatusz",
                "id", "szuletesivnev", "szuletesiunev1", "neme", "anyjavnev",
                "anyjaunev1",  "sortipus"});
        // Only the first eight internal columns are shown, with these headers in the same order.
        szemelyModel.setColumnCount(8);
        szemelyModel.addColumnName("Adatforrás");
        szemelyModel.addColumnName("TAJ szám");
        szemelyModel.addColumnName("TAJ érvényesség");
        szemelyModel.addColumnName("Születési név");
        szemelyModel.addColumnName("Születési dátum");
        szemelyModel.addColumnName("Születési hely");
        szemelyModel.addColumnName("Anyja neve");
        szemelyModel.addColumnName("Hiba státusz");
        szemelyModel.setAllColumnClasses(Object.class);
        // At most 100 rows are fetched, loaded in pages of 50.
        szemelyModel.setMaxRows(100);
        szemelyModel.setPageSize(50);
        szemelyModel.addQueryListener(this);

        archiveModel.setInternalColumnNames(new String[] {
                "adatforras", "tajszam", "tajervenyesseg", "szuletesinev",
                "szuletesidatum", "szuletesihely", "anyjaneve", "hibastatusz",
                "id", "szuletesivnev", "szuletesiunev1", "neme", "anyjavnev",
                "anyjaunev1",  "sortipus"});
        archiveModel.setColumnCount(8);
        archiveModel.addColumnName("Adatforrás");
        archiveModel.addColumnName("TAJ szám");
        archiveModel.addColumnName("TAJ érvényesség");
        archiveModel.addColumnName("Születési név");
        archiveModel.addColumnName("Születési dátum");
        archiveModel.addColumnName("Születési hely");
        archiveModel.addColumnName("Anyja neve");
        // The archive query yields an empty literal in the error-status position, so this column
        // has an empty header.
        archiveModel.addColumnName("");
        archiveModel.setAllColumnClasses(Object.class);
        archiveModel.setMaxRows(100);
        archiveModel.setPageSize(50);
        archiveModel.addQueryListener(this);
    }

    /**
     * Reads the call mode and identifiers from the parent frame. Each identifier is wrapped in
     * single quotes with inner quotes doubled, and the results are joined with commas; e.g.
     * {"123", "4'5"} gives '123','4''5'. A null array leaves the list empty, which startLoad then
     * replaces with a literal.
     */
    private void getParameters() {
        if (getParentFrame() instanceof SzemelyTalalatiListaInterface) {
            sz = (SzemelyTalalatiListaInterface)getParentFrame();
            hivasiMod = sz.getHivasiMod();
            String[] azonositok = sz.getAzonositok();
            azonositoLista = "";
            if (azonositok != null) {
                for(int i=0; i < azonositok.length; i++) {
                    // quotes are doubled so the value stays a SQL literal
                    azonositoLista += "'" + String.valueOf(azonositok[i]).replace("'", "''") + "',";
                }
                // Removes the trailing comma after the last item; skipped for an empty array so
                // the substring end never becomes -1.
                if (azonositoLista.length() > 0) {
                    azonositoLista = azonositoLista.substring(
                            0, azonositoLista.length() - 1);
                }
            }
        } else {
            // Without the interface only the message appears; hivasiMod keeps its default 1 and
            // the list is left unchanged.
            JdvMessage.errorMsg(this, "A hívó frame nem valósítja meg a " +
                    "SzemelyTalalatiListaInterface-t");
        }
    }

    /**
     * Hides buttons by call mode; buttons not named in a case stay visible, and modes outside 1 to
     * 10 hide nothing. Mode 9 is the only one that keeps Választ visible, Részletes is hidden only
     * in mode 3, and Keres, Vissza, Kilép and Help are never hidden.
     */
    private void setVisibleComponents() {
        switch(hivasiMod) {
            case 1:
            case 5:
                buttonAzonosit.setVisible(false);
                buttonBeleptet.setVisible(false);
                buttonPotol.setVisible(false);
                buttonValaszt.setVisible(false);
                break;
            case 2:
                buttonAzonosit.setVisible(false);
                buttonPotol.setVisible(false);
                buttonValaszt.setVisible(false);
                break;
            case 3:
                buttonReszletes.setVisible(false);
                buttonAzonosit.setVisible(false);
                buttonBeleptet.setVisible(false);
                buttonPotol.setVisible(false);
                buttonValaszt.setVisible(false);
                break;
            case 4:
                buttonAzonosit.setVisible(false);
                buttonBeleptet.setVisible(false);
                buttonModosit.setVisible(false);
                buttonValaszt.setVisible(false);
                buttonMasodlat.setVisible(false);
                break;
            case 6:
            case 10:
                buttonAzonosit.setVisible(false);
                buttonBeleptet.setVisible(false);
                buttonModosit.setVisible(false);
                buttonPotol.setVisible(false);
                buttonMasodlat.setVisible(false);
                buttonValaszt.setVisible(false);
                break;
            case 7:
                buttonAzonosit.setVisible(false);
                buttonModosit.setVisible(false);
                buttonPotol.setVisible(false);
                buttonValaszt.setVisible(false);
                break;
            case 8:
                buttonModosit.setVisible(false);
                buttonPotol.setVisible(false);
                buttonMasodlat.setVisible(false);
                buttonValaszt.setVisible(false);
                break;
            case 9:
                buttonAzonosit.setVisible(false);
                buttonBeleptet.setVisible(false);
                buttonModosit.setVisible(false);
                buttonPotol.setVisible(false);
                buttonMasodlat.setVisible(false);
                break;
        }
    }

    /**
     * Reacts only to the final event of a selection change. A person-grid selection disables that
     * grid, starts the archive query for the chosen row and enables the row buttons; hitsLoaded
     * re-enables the grid when the archive rows arrive. Archive-grid selections need no action
     * here.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm == szemelyTable.getSelectionModel()) {
            // With no person rows there is nothing to show archive data for, so the archive grid
            // is cleared and every row-dependent button, Keres included, is disabled.
            if (szemelyModel.getRowCount() == 0) {
                archiveModel.clear();
                buttonKeres.setEnabled(false);
                buttonReszletes.setEnabled(false);
                buttonModosit.setEnabled(false);
                buttonMasodlat.setEnabled(false);
                buttonValaszt.setEnabled(false);
                return;
            }
            // Single selection mode makes the minimum index the selected row; it is -1 after the
            // selection is cleared, and synchronizeArchiveModel then does nothing.
            int selectedRow = lsm.getMinSelectionIndex();
            // The person grid is disabled so its selection cannot change while the archive rows
            // for this one load.
            szemelyTable.setEnabled(false);
            synchronizeArchiveModel(selectedRow);
            buttonKeres.setEnabled(true);
            buttonReszletes.setEnabled(true);
            buttonModosit.setEnabled(true);
            buttonMasodlat.setEnabled(true);
            buttonValaszt.setEnabled(true);
        } else if (lsm == archiveTable.getSelectionModel()) {
        }
    }

    /**
     * Builds the archive query for one person row. Its 15 select items follow the person query, so
     * the same internal column names apply, and the last item 1 marks archive rows for
     * getSorTipus. Rows are limited to the person's id and ordered newest change first. The
     * archive grid is disabled until hitsLoaded sees the result.
     */
    private void synchronizeArchiveModel(int curSzemelyRow) {
        // Skips -1 from a cleared selection and any index past the loaded rows.
        if (curSzemelyRow >=0 && curSzemelyRow < szemelyModel.getRowCount()) {
            String archiveSelect = "select k.megnevezes, s.taj, " +
                    "decode(s.ervenytelen, null, 'Érvényes', 'Érvénytelen'), ";
            archiveSelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat) ||' '" +
                    "||TAJ_KOD.UTONEV_DK(s.uto_id_sajat1)||' '||" +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_sajat2), ";
            archiveSelect += "s.szuletes_datum, TAJ_KOD.ETELEPULES_DK(" +
                    "s.etp_id_szul), ";
            archiveSelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja)||' '" +
                    "||TAJ_KOD.UTONEV_DK(s.uto_id_anyja1)||' '||" +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_anyja2), ";
            // Archive rows carry an empty literal in the error-status column, then the hidden id,
            // name-part, neme and type items.
            archiveSelect += "'', s.id, " +
                    "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat), " +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_sajat1), s.neme, ";
            archiveSelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja), " +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_anyja1), 1 ";
            archiveSelect += "from taj_szm_szemely_archivok s, " +
                    "krt_kodtarak k ";
            // The (+) outer join keeps rows whose adatforras has no code in this code group;
            // megnevezes is then null.
            archiveSelect += "where k.kod (+)=s.adatforras and " +
                    "k.kcs_kodcsoport (+)='SZEMÉLY ADATFORRÁS TAJ' ";
            // The value of the hidden id column is concatenated directly into the IN list.
            archiveSelect += "and s.szm_id in (";
            archiveSelect += szemelyModel.getValueAt(
                    curSzemelyRow, "id").toString();
            archiveSelect += ") order by s.modositas_ido desc";
            archiveTable.setEnabled(false);
            archiveModel.setSql(archiveSelect);
            log.debug("synchronizeArchiveModel: ArchiveModel.getSql= " +
                    archiveModel.getSql());
            archiveModel.loadHits();
        }
    }

    /**
     * Dispatches buttons by comparing action commands, each if independent of the others.
     * Afterwards focus returns to the active grid, or to Pótol when that grid is disabled.
     */
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        String command = evt.getActionCommand();
        if (command.equals(buttonReszletes.getActionCommand())) {
            TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame(
                    "pelrerio.ta2.taj101.client.TAJ101_10");
            // The row type from the hidden sortipus column picks the view: 0 for current rows, 1
            // for archive rows, 2 for rows of the pótlás table.
            switch (getSorTipus()) {
                case 0 : {
                    taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
                    break;
                }
                case 1 : {
                    taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_ARCHIV);
                    break;
                }
                case 2 : {
                    taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_POTLAS);
                    break;
                }
            }
            // The child frame is shown only when its event limit is non-zero; otherwise it is
            // closed again without appearing.
            if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
                taj101_10.setVisible(true);
            } else {
                taj101_10.closeFrame();
            }
        }
        if (command.equals(buttonAzonosit.getActionCommand())) {
        	
        }
        // Beléptet and Pótol open the child with a fixed operation that does not depend on the
        // selected row.
        if (command.equals(buttonBeleptet.getActionCommand())) {
            TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame(
                    "pelrerio.ta2.taj101.client.TAJ101_10");
            taj101_10.setOperation(TAJ101_10.OPERATION_SZEMELYFELVITEL);
            taj101_10.setVisible(true);
        }
        if (command.equals(buttonModosit.getActionCommand())) {
            TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame(
                    "pelrerio.ta2.taj101.client.TAJ101_10");
            // Only row types 0 and 2 are mapped to an edit operation here.
            switch (getSorTipus()) {
                case 0 : {
                    taj101_10.setOperation(TAJ101_10.OPERATION_MOD_AKTUALIS);
                    break;
                }
                case 2 : {
                    taj101_10.setOperation(TAJ101_10.OPERATION_MOD_POTLAS);
                    break;
                }
            }
            if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
                taj101_10.setVisible(true);
            } else {
                taj101_10.closeFrame();
            }
        }
        if (command.equals(buttonPotol.getActionCommand())) {
            TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame(
                    "pelrerio.ta2.taj101.client.TAJ101_10");
            taj101_10.setOperation(TAJ101_10.OPERATION_TAJPOTLAS);
            taj101_10.setVisible(true);
        }
        // Másodlat opens the TAJ104 frame and sets its call mode before showing it.
        if (command.equals(buttonMasodlat.getActionCommand())) {
            TAJ104 taj104 = (TAJ104) createChildFrame(
                    "pelrerio.ta2.igazolvany.client.TAJ104");
            taj104.setHivasiMod(3);
            taj104.setVisible(true);
        }
        // Walks up the parent chain while each frame is a JdvFrame and passes the selected TAJ
        // number to every ancestor implementing LekerdezesInterface. last ends as the frame just
        // below the outermost such ancestor. If that ancestor is the direct parent, previous is
        // still null and no frame is handed to the button.
        if (command.equals(buttonValaszt.getActionCommand())) {
            // Megkeressük azt a process-t, amelyik eléri a LekerdezesInterface-t
            // implementáló olyan osság-át amelynek a szülõje nem implementálja a
            // LekerdezesInterface-t
        	Object frame = getParentFrame(), previous = null;
        	JdvFrame last = null;
        	
        	while (frame != null && frame instanceof JdvFrame) {
        		
        		if (frame instanceof LekerdezesInterface) {
        			((LekerdezesInterface)frame).setTajszam(getTajszam());
        			last = (JdvFrame)previous;
        		}
        		
        		previous = frame;
        		frame = ((JdvFrame)frame).getParentFrame();
        		
        	}
        	
        	if (last != null) {
        		buttonValaszt.setLastClosedFrame(last);
        	}
        	
        }
        if (command.equals(buttonVissza.getActionCommand())) {
        }
        if (command.equals(buttonKeres.getActionCommand())) {
            clickKeres();
        }
        if (activeTable.isEnabled()) {
            activeTable.requestFocus();
        } else {
            buttonPotol.requestFocus();
        }
    }

    /**
     * Builds a name key from the selected person row and opens TAJ201_01_1 with it. The key is
     * yyyymmdd from the birth date text, then the first letters of own surname, own first given
     * name, mother's surname, mother's first given name and birth place, then neme. E.g.
     * "1975-03-08", Kovács, János, Nagy, an empty mother's given name and Budapest give
     * 19750308KJN_B followed by the neme value.
     */
    private void clickKeres() {
        int rowIndex = szemelyTable.getSelectionModel().getMinSelectionIndex();
        // With nothing selected there is no row to build the key from.
        if (rowIndex < 0) return;

        //születési dátum + vezetéknevek elsõ betûi + csonkolt begépelt
        // születési hely + nem kódja
        StringBuffer buff = new StringBuffer(14);
        // The fixed substring positions expect date text that starts yyyy, separator, mm,
        // separator, dd, with the separators at index 4 and 7.
        String txt = getColumnFromSzemely(rowIndex, "szuletesidatum");
        buff.append(txt.substring(0, 4)); // évszám
        buff.append(txt.substring(5, 7)); // hó
        buff.append(txt.substring(8,10)); // nap
        buff.append(getElsoBetu(getColumnFromSzemely(rowIndex, "szuletesivnev")));
        buff.append(getElsoBetu(getColumnFromSzemely(rowIndex, "szuletesiunev1")));
        buff.append(getElsoBetu(getColumnFromSzemely(rowIndex, "anyjavnev")));
        buff.append(getElsoBetu(getColumnFromSzemely(rowIndex, "anyjaunev1")));
        buff.append(getElsoBetu(getColumnFromSzemely(rowIndex, "szuletesihely")));
        // neme is appended whole, not cut to one character.
        buff.append(getColumnFromSzemely(rowIndex, "neme"));

        TAJ201_01_1 taj201_01_1 = (TAJ201_01_1)createChildFrame(
                "pelrerio.ta2.lekerdezes.client.TAJ201_01_1");
        taj201_01_1.setNevkulcsTextField(buff.toString());
        taj201_01_1.setVisible(true);
    }

    /**
     * Reads a cell by internal column name and turns null into an empty string, so callers can
     * append it or take its length without a null check.
     */
    private String getColumnFromSzemely(int pRowIndex, String pColName) {
        if (szemelyModel.getValueAt(pRowIndex, pColName) == null) {
            return "";
        } else {
            return szemelyModel.getValueAt(pRowIndex, pColName).toString();
        }
    }

    /**
     * First character, or an underscore for an empty or null value, so each later letter keeps its
     * position in the key.
     */
    private String getElsoBetu(String txt) {
        if (txt == null || txt.length() == 0) return "_";
        return txt.substring(0, 1);
    }

    /**
     * Builds and runs the person query: current rows from taj_szm_szemelyek tagged 0 and, in modes
     * below 9, rows from taj_szm_szemely_potlasok tagged 2. Both are filtered by the identifier
     * list and sorted by TAJ number, and both branches produce the 15 items named in createModel.
     * The grid is disabled until hitsLoaded.
     */
    private void startLoad() {
        // An empty list would leave IN () in the SQL, so a single quoted literal takes its place.
        if (azonositoLista.equals("")) {
            azonositoLista = "'ABCDEFGHIJKLMN'";
        }
        // Validity text: with ervenytelen null the row reads Érvényes, and with it set it reads
        // Érvénytelen. jovahagyas_allapot 1 replaces either with the matching marked-for text.
        String szemelySelect = "select k.megnevezes, s.taj, ";
        szemelySelect += "decode(s.ervenytelen, null, ";
        szemelySelect += "decode(s.jovahagyas_allapot, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), ";
        szemelySelect += "decode(s.jovahagyas_allapot, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen')), ";
        szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat) ||' '||" +
                "TAJ_KOD.UTONEV_DK(s.uto_id_sajat1)||' '||" +
                "TAJ_KOD.UTONEV_DK(s.uto_id_sajat2), ";
        szemelySelect += "s.szuletes_datum, TAJ_KOD.ETELEPULES_DK(" +
                "s.etp_id_szul), ";
        szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja)||' '||" +
                "TAJ_KOD.UTONEV_DK(s.uto_id_anyja1)||' '||" +
                "TAJ_KOD.UTONEV_DK(s.uto_id_anyja2), ";
        // Error status: rows without hibas_sor 'I' show Nem hibás. For the others, the row's SZM
        // error codes are mapped (! to 0, 8 to 3, 9 to 2, others unchanged) and the string maximum
        // is decoded. E.g. codes ! and 9 become 0 and 2, and max 2 gives Hibás; a max other than
        // 0, 2 or 3 leaves the cell empty.
        szemelySelect += "decode(s.hibas_sor, 'I', ";
        szemelySelect += "decode((select max(decode(h2.hiba_statusz, '!', '0', '8', '3', '9', '2', h2.hiba_statusz)) from taj_hib_hibak h2, krt_kodtarak k2 ";
        szemelySelect += "where h2.hiba_hely='SZM' and h2.sor_id=s.id), '0', 'Nem hibás', '2', 'Hibás', '3', 'Javítás megkezdve'), 'Nem hibás'), ";
        szemelySelect += "s.id, " +
                "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat), " +
                "TAJ_KOD.UTONEV_DK(s.uto_id_sajat1), s.neme, ";
        szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja), " +
                "TAJ_KOD.UTONEV_DK(s.uto_id_anyja1), 0 ";
        szemelySelect += "from taj_szm_szemelyek s, krt_kodtarak k ";
        szemelySelect += "where k.kod (+)=s.adatforras ";
        szemelySelect += "and k.kcs_kodcsoport (+)='SZEMÉLY ADATFORRÁS TAJ' ";
        szemelySelect += "and s.taj in (";
        szemelySelect += azonositoLista;
        szemelySelect += ")";
        if (hivasiMod < 9) {
            szemelySelect += " union ";
            // Pótlás rows get a fixed validity text and an empty error status, and they take the
            // birth place from etp_id instead of etp_id_szul.
            szemelySelect += "select k.megnevezes, s.taj, 'Pótlásra kijelölt', ";
            szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat) ||' '||" +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_sajat1)||' '||" +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_sajat2), ";
            szemelySelect += "s.szuletes_datum, TAJ_KOD.ETELEPULES_DK(" +
                    "s.etp_id), ";
            szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja)||' '||" +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_anyja1)||' '||" +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_anyja2), ";
            szemelySelect += "'', s.id, " +
                    "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat), " +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_sajat1), s.neme, ";
            szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja), " +
                    "TAJ_KOD.UTONEV_DK(s.uto_id_anyja1), 2 ";
            szemelySelect += "from taj_szm_szemely_potlasok s, " +
                    "krt_kodtarak k ";
            szemelySelect += "where k.kod (+)=s.adatforras ";
            szemelySelect += "and k.kcs_kodcsoport (+)='SZEMÉLY ADATFORRÁS TAJ' ";
            szemelySelect += "and s.taj in (";
            szemelySelect += azonositoLista;
            szemelySelect += ")";
        }
        // Sorts by the alias taj, which both branches of the union share.
        szemelySelect += " order by taj";

        szemelyModel.setSql(szemelySelect);
        szemelyTable.setEnabled(false);
        szemelyModel.loadHits();
    }

    /**
     * Completion callback for both models, told apart by source. For the person model it either
     * reports an empty result or selects the first row, which starts the archive query through
     * valueChanged; a row saved by ganyolas then replaces that selection. For the archive model it
     * makes the person grid active again, re-enables the grids that have rows and restores a saved
     * archive row.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        if ((JdvQueryTableModel)e.getSource() == szemelyModel) {
            if ( szemelyModel.getRowCount() == 0 ) {
                // In modes 2, 4 and 7 an empty result moves focus to Pótol instead of showing an
                // error message.
                if ( hivasiMod == 2 ||
                        hivasiMod == 4 || hivasiMod == 7) {
                    buttonPotol.requestFocus();
                } else {
                    JdvMessage.errorMsg(this, 1001);
                }
            } else {
                // Row 0 is selected first so there is a selection even when the saved index is -1.
                szemelyTable.getSelectionModel().setSelectionInterval(0, 0);
                szemelyTable.requestFocusInWindow();
                // The saved index is applied once and then cleared, so later loads start again
                // from the first row.
                if (selectedSzemely > -1) {
                    szemelyTable.getSelectionModel().setSelectionInterval(
                            selectedSzemely, selectedSzemely);
                    selectedSzemely = -1;
                }
            }
        }
        if ((JdvQueryTableModel)e.getSource() == archiveModel) {
            // Resets the active pair to the person grid even if the archive grid had focus,
            // matching the grid that receives focus below.
            activeTable = szemelyTable;
            activeModel = szemelyModel;
            if (szemelyModel.getRowCount() > 0) {
                szemelyTable.setEnabled(true);
            }
            if (archiveModel.getRowCount() > 0) {
                archiveTable.setEnabled(true);
                if (selectedArchive > -1) {
                    archiveTable.getSelectionModel().setSelectionInterval(
                            selectedArchive, selectedArchive);
                    selectedArchive = -1;
                }
            }
            // When the person grid stays disabled because it has no rows, focus falls back to
            // Pótol.
            if (activeTable != null && activeTable.isEnabled()) {
                activeTable.requestFocus();
            } else {
                buttonPotol.requestFocus();
            }
        }
    }

    /**
     * Sets up the whole frame, and the order matters. Parameters come first because hivasiMod and
     * the identifier list feed setVisibleComponents and startLoad. createModel comes before
     * initComponents because the tables take the configured models, and column widths can be set
     * only after the tables exist.
     */
    public void setValues() {
        getParameters();
        createModel();
        initComponents();
        statusBar.setFrame(getName());
        setVisibleComponents();

        // Preferred widths for the eight visible columns, applied to both grids so their columns
        // line up.
        int[] width = {71, 78, 113, 126, 107, 95, 114, 82};
        for (int i = 0; i < 8; i++) {
            szemelyTable.getColumnModel().getColumn(i).setPreferredWidth(
                    width[i]);
            archiveTable.getColumnModel().getColumn(i).setPreferredWidth(
                    width[i]);
        }

        // Kilép and Help get no listener from this frame.
        buttonKeres.addActionListener(this);
        buttonReszletes.addActionListener(this);
        buttonAzonosit.addActionListener(this);
        buttonBeleptet.addActionListener(this);
        buttonModosit.addActionListener(this);
        buttonPotol.addActionListener(this);
        buttonMasodlat.addActionListener(this);
        buttonValaszt.addActionListener(this);
        buttonVissza.addActionListener(this);

        buttonPotol.setRequestFocusEnabled(true);
        // The frame's first registered key listener is also attached to both grids so their key
        // presses reach it.
        KeyListener[] ls = getListeners(KeyListener.class);
        szemelyTable.addKeyListener(ls[0]);
        szemelyTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
        archiveTable.addKeyListener(ls[0]);
        archiveTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
        // The person grid is active from the start, so the getters have a grid to read before any
        // focus event.
        activeTable = szemelyTable;
        activeModel = szemelyModel;
        statusBar.registerJTable(szemelyTable);
        statusBar.registerJTable(archiveTable);
        // Loading starts last, after all listeners and the active pair are in place for
        // hitsLoaded.
        startLoad();
    }
    // SzemelyFelvitel interface implementácio
    public String getSzulIdo() {
        String result = "";
        // In modes 2 and 7 these person-data getters return the parent's values instead of the
        // selected row. Otherwise they read the active grid's selected row and return empty when
        // nothing is selected.
        if (hivasiMod != 2 && hivasiMod != 7) {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow, "szuletesidatum").
                        toString();
            }
        } else {
            if (sz!=null) result = sz.getSzuletesiDatum().toString();
        }
        return result;
    }

    /**
     * Same pattern as the other getters; a null mother's given name yields an empty string.
     */
    public String getAnyjaUtoNev1() {
        String result = "";
        if (hivasiMod != 2 && hivasiMod != 7) {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                Object anyjaUtoNev1 = activeModel.getValueAt(selectedRow, "anyjaunev1");
                result = anyjaUtoNev1 == null ? "" : anyjaUtoNev1.toString();
            }
        } else {
            if (sz!=null) result = sz.getAnyjaUtonev1();
        }
        return result;
    }

    public String getSzulUtoNev1() {
        String result = "";
        if (hivasiMod != 2 && hivasiMod != 7) {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow,
                        "szuletesiunev1").toString();
            }
        } else {
            if (sz!=null) result = sz.getSzuletesiUtonev1();
        }
        return result;
    }

    public String getSzulVezNev() {
        String result = "";
        if (hivasiMod != 2 && hivasiMod != 7) {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow,
                        "szuletesivnev").toString();
            }
        } else {
            if (sz!=null) result = sz.getSzuletesiVezeteknev();
        }
        return result;
    }

    public String getSzulHely() {
        String result = "";
        if (hivasiMod != 2 && hivasiMod != 7) {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow,
                        "szuletesihely").toString();
            }
        } else {
            if (sz!=null) result = sz.getSzuletesiHely();
        }
        return result;
    }

    public String getNeme() {
        String result = "";
        if (hivasiMod != 2 && hivasiMod != 7) {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow, "neme").
                        toString();
            }
        } else {
            if (sz!=null) result = sz.getNeme();
        }
        return result;
    }

    public String getAnyjaVezNev() {
        String result = "";
        if (hivasiMod != 2 && hivasiMod != 7) {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow,
                        "anyjavnev").toString();
            }
        } else {
            if (sz!=null) result = sz.getAnyjaVezeteknev();
        }
        return result;
    }

    /**
     * Row type from the hidden sortipus column: 0 current, 1 archive, 2 pótlás table; it is also 0
     * when nothing is selected.
     */
    public short getSorTipus() {
        short result = 0;
        ListSelectionModel lsm = activeTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            int selectedRow = lsm.getMinSelectionIndex();
            result = ((JdvNumber) activeModel.getValueAt(selectedRow,
                    "sortipus")).shortValue();
        }
        return result;
    }

    /**
     * id of the active grid's selected row, or null when nothing is selected.
     */
    public JdvNumber getSzemelyId() {
        JdvNumber result = null;
        ListSelectionModel lsm = activeTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            int selectedRow = lsm.getMinSelectionIndex();
            result = (JdvNumber) activeModel.getValueAt(selectedRow, "id");
        }
        return result;
    }

    /**
     * TAJ number of the active grid's selected row, or empty; unlike getTajSzam, which asks the
     * parent.
     */
    public String getTajszam() {
        String result = "";
        ListSelectionModel lsm = activeTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            int selectedRow = lsm.getMinSelectionIndex();
            result = activeModel.getValueAt(selectedRow, "tajszam").toString();
        }
        return result;
    }

    /**
     * Maps call mode to a location code: mode 7 gives 1, modes 5, 6 and 10 give their own number,
     * and every other mode gives 0.
     */
    public short getHivasHelye(){
        if(hivasiMod==7) { 
        			return 1;
        }
        if(hivasiMod==5) { 
			return 5;
		} 
        if(hivasiMod==6) { 
			return 6;
		} 
        if(hivasiMod==10) { 
			return 10;
		}else{
        	return 0;
        }
    }

	/**
	 * Parent's TAJ number, or empty when the parent lacks SzemelyTalalatiListaInterface.
	 */
	public String getTajSzam() {
		if (sz!=null) return sz.getTajSzam();
		return "";
	}

	/**
	 * Reload hook: adjusts the query limit, can switch the list to a single identifier, clears a
	 * TAJ102 parent's fields, remembers the current selections and reruns startLoad.
	 */
	public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam) {
		// A value n above 0 stores limit n-1 (e.g. 5 stores 4); 0 passes the check but stores
		// nothing, and negative values skip the block.
		if (ujLimitSzam != null && ujLimitSzam.intValue() > -1) {
			int i = ujLimitSzam.intValue();
			JdvNumber lekerdezesLimit = new JdvNumber("" + (i-1));
			if (i > 0) JdvClientSystem.setLekerdezesLimit(lekerdezesLimit);
		}
		// A non-empty identifier replaces the whole list with one quoted value, with quotes
		// doubled as in getParameters.
		if (ujTajSzam != null && !ujTajSzam.equals("")) {
			azonositoLista = "'" + ujTajSzam.replace("'", "''") + "'";
		}
		// A null ujLimitSzam is treated like any value other than -2. Only -2 skips clearing the
		// fields of a TAJ102 parent.
		if ((ujLimitSzam == null || ujLimitSzam.intValue() != -2) && getParentFrame() instanceof TAJ102) {
			((TAJ102)getParentFrame()).jdvButtonMezokTorleseActionPerformedCaller();
		}
		// Selections are saved as positions, so hitsLoaded reselects the same row indexes after
		// the reload even if the rows behind them changed.
		selectedSzemely = szemelyTable.getSelectionModel().getMinSelectionIndex();
		selectedArchive = archiveTable.getSelectionModel().getMinSelectionIndex();
		startLoad();
	}
    
    /**
     * Widget fields are created in initComponents and stay null before it runs.
     */
    private JdvPanel alsoPanel;
    private pelrerio.jdvt.gui.JdvButton buttonAzonosit;
    private pelrerio.jdvt.gui.JdvButton buttonBeleptet;
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
    private pelrerio.jdvt.gui.JdvButton buttonKeres;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButton buttonMasodlat;
    private pelrerio.jdvt.gui.JdvButton buttonModosit;
    private pelrerio.jdvt.gui.JdvButton buttonPotol;
    private pelrerio.jdvt.gui.JdvButton buttonReszletes;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonValaszt;
    private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvLabel gridLabel1;
    private pelrerio.jdvt.gui.JdvLabel gridLabel2;
    private pelrerio.jdvt.gui.JdvScrollPane gridPanel1;
    private pelrerio.jdvt.gui.JdvScrollPane gridPanel2;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;
    private pelrerio.jdvt.gui.JdvPanel panel;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
    private pelrerio.jdvt.gui.JdvTable szemelyTable;
    private pelrerio.jdvt.gui.JdvTable archiveTable;

}
