/*
 * Shows the records whose identifiers the parent frame supplies, loaded by SQL into an upper
 * table, plus a lower table with the archive rows of whichever upper row is selected. setValues
 * drives startup in order: getParameters reads the mode and identifiers from the parent,
 * createModel and initComponents build the two query models and their tables, setVisibleComponents
 * hides buttons for the mode, and startLoad runs the query. hitsLoaded selects a row when results
 * arrive; valueChanged on the upper table then calls synchronizeArchiveModel, whose results come
 * back through hitsLoaded again. activeTable and activeModel track the table that last had focus,
 * and the getters read that table's selected row for the child frames that actionPerformed opens.
 * When no TAJ100 frame is among the ancestors, an action first opens TAJ100 and stores nCommand,
 * and setIktatoszam carries the action out later.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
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
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.monitorozas.client.KKSZB03_2;
import pelrerio.ta2.taj101.GetIktatoszam;
import pelrerio.ta2.taj101.SetIktatoszam;
import pelrerio.ta2.taj101.client.SzemelyFelvitelInterface;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ100;
import pelrerio.ta2.taj101.client.TAJ101_10;
import pelrerio.ta2.taj101.client.TAJ101_10B;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Személy találati lista ablak.
 *
 */
public class TAJ101_09 extends KrtMenuModulFrame implements IgazolvanyInterface, JdvQueryListener, ActionListener, ListSelectionListener,
        SzemelyFelvitelInterface,
        SzemelyReszletesAdatFrissitesInterface,
        GetIktatoszam,
        SetIktatoszam,
        TanuvedSzolgalatInterface {

    /**
     * A könnyebb használat érdekében tárolja a hívó ablak által megvalósított interfészt.
     *
     */
    private SzemelyTalalatiListaInterface sz = null;
    /**
     * A BM kapcsolat törléséhez használt kliens.
     *
     */
    private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
    /**
     * A személyt megtestesítő táblázatot kezelő objektum.
     *
     */
    private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * A személyhez tartozó archív adatokat megtestesítő táblázatot kezelő objektum.
     *
     */
    private JdvQueryTableModel archiveModel = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * A személy események naplózásához használt kliens.
     *
     */
    private NaplozasClient naplozas = new NaplozasClient();

    /**
     * Table that last gained focus. setValues sets it to szemelyTable before any load, and the two
     * focus handlers switch it. Every row getter reads its selection, so after the archive table
     * gains focus the getters return archive row values.
     */
    private JdvTable activeTable;

    /**
     * Model paired with activeTable and always switched together with it, so a row index taken
     * from one table's selection is looked up in that same table's model.
     */
    private JdvQueryTableModel activeModel;

    /**
     * Used by bmkSzemelyBedolgozas, first to count pending items for the selected row's
     * bm_kapcsolat value and then to process them.
     */
    private TajSzemelyInterfaceClient tajSzemelyInterfaceBf = new TajSzemelyInterfaceClient();

    /**
     * A hívó ablak által megadott azonosítók listája.
     *
     */
    private String azonositoLista = "";
    /**
     * A hívó ablak által megadott hívási mód.
     *
     */
    private int hivasiMod = 1;

    /**
     * Archive row index that ganyolas saves before a reload. hitsLoaded reselects it if it is
     * still in range and then resets it to -1, so only the next archive load uses it.
     */
    private int selectedArchive = -1;

    /**
     * Upper-table row index that ganyolas saves before a reload. hitsLoaded reselects it if it is
     * still in range and resets it to -1 after the first upper load.
     */
    private int selectedSzemely = -1;
    
    /**
     * Holds the value passed to setIktatoszam and returned by getIktatoszam. It stays null until
     * setIktatoszam is called.
     */
    private JdvNumber iktatoSzam = null;
    /**
     * Action waiting while TAJ100 is open: 1 for buttonModosit, 2 for buttonMasodlat, 3 for
     * buttonBeleptet and 4 for buttonPotol. setIktatoszam runs the matching action and resets the
     * value to 0, meaning nothing is pending.
     */
    private int nCommand = 0;
    /**
     * Becomes true as soon as any button other than Vissza or Kilep is handled. While it is still
     * false, leaving through Vissza or Kilep with a TAJ101_02 parent writes an event through
     * naplo.
     */
    private boolean voltFunkcio = false;
    
    /**
     * Read only in setVisibleComponents, so it must be set through setKabAlkalmazas before
     * setValues runs. When true, the archive grid and its label are hidden.
     */
    private boolean kabAlkalmazas = false;
    
    /**
     * Messages shown by set101091Result; the result code is used directly as the index, 0 for the
     * error text and 1 for the info text.
     */
    public static final String[] TanuVedelemiSzolgalatInfo = new String[] { "Továbblépéshez ki kell tölteni az adatokat!",
                                                                            "A keresett adat nem jeleníthető meg, kérjük hívja a ( ) 555-0100 telefonszámot." };

    /**
     * Osztály konstruktora. Beállítja a modul verziószámát.
     *
     */
    public TAJ101_09() {
        // The constructor only records the build version. All components, models and parameters
        // are created later in setValues, so the component fields are null until then.
        setBuildVer("1.04");
    }

    /**
     * Builds and lays out every component. setValues calls it after createModel because the tables
     * are bound to szemelyModel and archiveModel here; button action listeners are attached
     * afterwards in setValues.
     */
    private void initComponents() {
        statusBar = new JdvStatusBarPanel();
        panel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonReszletes = new JdvButton();
        buttonBMTorles = new JdvButton();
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

        setTitle("Személy találati lista");
        setName("TAJ101_09");
        statusBar.setFrame("TAJ101_09");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        panel.setLayout(new BorderLayout());

        // Reszletes, Modosit, Masodlat and Valaszt start disabled. valueChanged enables them once
        // an upper-table row is selected and disables them again when the selection becomes empty.
        buttonReszletes.setMnemonic('R');
        buttonReszletes.setText("Részletes adatok");
        buttonReszletes.setEnabled(false);
        buttonReszletes.setPreferredSize(new java.awt.Dimension(140, 25));
        gombPanel.add(buttonReszletes);

        buttonBMTorles.setMnemonic('K');
        buttonBMTorles.setText("BM kapcsolat törlés");
        buttonBMTorles.setPreferredSize(new java.awt.Dimension(155, 25));
        gombPanel.add(buttonBMTorles);
        
        buttonAzonosit.setMnemonic('A');
        buttonAzonosit.setText("Azonosít");
        buttonAzonosit.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonAzonosit);

        buttonBeleptet.setMnemonic('B');
        buttonBeleptet.setText("Újat beléptet");
        buttonBeleptet.setPreferredSize(new java.awt.Dimension(110, 25));
        gombPanel.add(buttonBeleptet);

        buttonModosit.setMnemonic('M');
        buttonModosit.setText("Adatot módosít");
        buttonModosit.setEnabled(false);
        buttonModosit.setPreferredSize(new java.awt.Dimension(125, 25));
        gombPanel.add(buttonModosit);

        buttonPotol.setMnemonic('P');
        buttonPotol.setText("Adatot pótol");
        buttonPotol.setPreferredSize(new java.awt.Dimension(105, 25));
        gombPanel.add(buttonPotol);

        buttonMasodlat.setMnemonic('H');
        buttonMasodlat.setText("Hat.ig.másodlat");
        buttonMasodlat.setEnabled(false);
        buttonMasodlat.setPreferredSize(new java.awt.Dimension(125, 25));
        gombPanel.add(buttonMasodlat);

        // buttonValaszt has the exit-button type; when it is pressed, actionPerformed gives it a
        // frame through setLastClosedFrame.
        buttonValaszt.setMnemonic('T');
        buttonValaszt.setText("Választ");
        buttonValaszt.setEnabled(false);
        gombPanel.add(buttonValaszt);

        gombPanel.add(buttonVissza);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);

        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        kozepPanel.setLayout(new BorderLayout());

        gridPanel1.setPreferredSize(new java.awt.Dimension(453, 150));
        // Both tables send their selection events to this frame; valueChanged tells them apart by
        // comparing the event source with each table's selection model.
        szemelyTable.setModel(szemelyModel);
        szemelyTable.getSelectionModel().addListSelectionListener(this);
        // Gaining focus makes this table the active pair and enables the buttons that act on
        // upper-table rows.
        szemelyTable.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                szemelyTableFocusGained(evt);
            }
        });
        // PageUp and PageDown are captured here to move focus between the two tables instead of
        // paging.
        szemelyTable.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                szemelyTableKeyPressed(evt);
            }
        });
        gridPanel1.setViewportView(szemelyTable);

        kozepPanel.add(gridPanel1, BorderLayout.CENTER);

        alsoPanel.setLayout(new BorderLayout());

        gridLabel2.setText("A kijelölt sorban levő személy archív adatai");
        gridLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        alsoPanel.add(gridLabel2, BorderLayout.NORTH);

        gridPanel2.setPreferredSize(new java.awt.Dimension(453, 220));
        archiveTable.setModel(archiveModel);
        archiveTable.getSelectionModel().addListSelectionListener(this);
        archiveTable.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                archiveTableFocusGained(evt);
            }
        });
        archiveTable.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                archiveTableKeyPressed(evt);
            }
        });
        gridPanel2.setViewportView(archiveTable);

        alsoPanel.add(gridPanel2, BorderLayout.CENTER);

        kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

        felsoPanel.setLayout(new BorderLayout());

        gridLabel1.setText("Aktuális nyilvántartási adatok");
        gridLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        felsoPanel.add(gridLabel1, BorderLayout.CENTER);

        kozepPanel.add(felsoPanel, BorderLayout.NORTH);

        panel.add(kozepPanel, BorderLayout.CENTER);

        getContentPane().add(panel, BorderLayout.CENTER);

        // Centres an 800 by 600 window; on a 1920 by 1080 screen this places it at x 560 and y
        // 240.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    /**
     * Enables the row-action buttons whether or not a row is selected; an empty selection disables
     * them again through valueChanged.
     */
    private void szemelyTableFocusGained(FocusEvent evt) {
        activeTable = szemelyTable;
        activeModel = szemelyModel;
        buttonModosit.setEnabled(true);
        buttonMasodlat.setEnabled(true);
        buttonValaszt.setEnabled(true);
        buttonBMTorles.setEnabled(true);
    }

    /**
     * PageUp moves focus back to the upper table. Both page keys get key code 0, so handlers that
     * see the event later no longer receive a page key, and the table does not page its own rows.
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
     * PageDown moves focus to the archive table only when it is enabled. synchronizeArchiveModel
     * disables it during a load, and hitsLoaded enables it again only when archive rows came back.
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
     * Buttons that act only on upper-table rows are disabled here. Reszletes stays enabled, so
     * details can be opened for an archive row; getSorTipus then returns 1 and the details view
     * uses the archive operation.
     */
    private void archiveTableFocusGained(FocusEvent evt) {
        activeTable = archiveTable;
        activeModel = archiveModel;
        buttonModosit.setEnabled(false);
        buttonMasodlat.setEnabled(false);
        buttonValaszt.setEnabled(false);
        buttonBMTorles.setEnabled(false);
    }

    /**
     * Internal column names must follow the SELECT column order in startLoad and
     * synchronizeArchiveModel. Only the first 8 columns are displayed; the rest are hidden but
     * read by name through getValueAt. The upper model has 18 names, including modosito and
     * bm_kapcsolat; the archive model has 16 names and neither of those two.
     */
    private void createModel() {
        szemelyModel.setInternalColumnNames(new String[] { "adatforras", "tajszam", "tajervenyesseg", "szuletesinev",
                                                           "szuletesidatum", "szuletesihely", "anyjaneve", "hibastatusz", "id", "szuletesivnev",
                                                           "szuletesiunev1", "neme", "anyjavnev", "anyjaunev1", "sortipus",
                                                           "modosito", "taj", "bm_kapcsolat" });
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
        szemelyModel.setMaxRows(100);
        szemelyModel.setPageSize(10);
        // Registering this frame makes hitsLoaded run when either model finishes loading.
        szemelyModel.addQueryListener(this);

        archiveModel.setInternalColumnNames(new String[] { "adatforras", "tajszam", "tajervenyesseg", "szuletesinev",
                                                           "szuletesidatum", "szuletesihely", "anyjaneve", "hibastatusz", "id", "szuletesivnev",
                                                           "szuletesiunev1", "neme", "anyjavnev", "anyjaunev1", "sortipus", "taj" });
        archiveModel.setColumnCount(8);
        archiveModel.addColumnName("Adatforrás");
        archiveModel.addColumnName("TAJ szám");
        archiveModel.addColumnName("TAJ érvényesség");
        archiveModel.addColumnName("Születési név");
        archiveModel.addColumnName("Születési dátum");
        archiveModel.addColumnName("Születési hely");
        archiveModel.addColumnName("Anyja neve");
        // The eighth archive column has an empty header because the archive query returns an empty
        // literal there instead of an error status.
        archiveModel.addColumnName("");
        archiveModel.setAllColumnClasses(Object.class);
        archiveModel.setMaxRows(100);
        archiveModel.setPageSize(10);
        archiveModel.addQueryListener(this);
    }

    /**
     * A hívó frame által megvalósított interfészen keresztül begyűjti a hívási módot és az azonosítókat.
     *
     */
    private void getParameters() {
        // If the parent does not implement the interface, only an error is shown: sz stays null,
        // hivasiMod keeps its default of 1, and azonositoLista keeps its previous value.
        if (getParentFrame() instanceof SzemelyTalalatiListaInterface) {
            sz = (SzemelyTalalatiListaInterface) getParentFrame();
            hivasiMod = sz.getHivasiMod();
            String[] azonositok = sz.getAzonositok();
            azonositoLista = "";
            if (azonositok != null) {
                for (int i = 0; i < azonositok.length; i++) {
                    // Each identifier is wrapped in single quotes, embedded quotes are doubled,
                    // and a comma is appended. For example {"123", "O'B"} gives '123','O''B', and
                    // the trailing comma is removed below. A null element becomes the text null
                    // through String.valueOf.
                    azonositoLista += "'" + String.valueOf(azonositok[i]).replace("'", "''") + "',";
                }
                // With an empty array the list stays empty here, and startLoad substitutes its
                // placeholder.
                if (azonositoLista.length() > 0) {
                    azonositoLista = azonositoLista.substring(0, azonositoLista.length() - 1);
                }
            }
        } else {
            JdvMessage.errorMsg(this, "A hívó frame nem valósítja meg a SzemelyTalalatiListaInterface-t");
        }
    }

    /**
     * A hívási módtól függően beállítja a panel gombjainak láthatóságát.
     *
     */
    private void setVisibleComponents() {
        // Each mode hides the buttons that do not apply to it. Modes 1 and 5 hide the same set,
        // modes 6 and 10 share one branch, and mode 13 is the only listed mode that keeps BMTorles
        // visible. Any mode not listed falls to default and leaves every button visible.
        switch (hivasiMod) {
        case 1:
            buttonAzonosit.setVisible(false);
            buttonBeleptet.setVisible(false);
            buttonPotol.setVisible(false);
            buttonValaszt.setVisible(false);
            buttonBMTorles.setVisible(false);
            break;
        case 2:
            buttonAzonosit.setVisible(false);
            buttonPotol.setVisible(false);
            buttonValaszt.setVisible(false);
            buttonBMTorles.setVisible(false);
            break;
        case 3:
            buttonReszletes.setVisible(false);
            buttonAzonosit.setVisible(false);
            buttonBeleptet.setVisible(false);
            buttonPotol.setVisible(false);
            buttonValaszt.setVisible(false);
            buttonBMTorles.setVisible(false);
            break;
        case 4:
            buttonAzonosit.setVisible(false);
            buttonBeleptet.setVisible(false);
            buttonModosit.setVisible(false);
            buttonValaszt.setVisible(false);
            buttonMasodlat.setVisible(false);
            buttonBMTorles.setVisible(false);
            break;
        case 5:
            buttonAzonosit.setVisible(false);
            buttonBeleptet.setVisible(false);
            buttonPotol.setVisible(false);
            buttonValaszt.setVisible(false);
            buttonBMTorles.setVisible(false);
            break;
        case 6:        
        case 10:
            buttonAzonosit.setVisible(false);
            buttonBeleptet.setVisible(false);
            buttonModosit.setVisible(false);
            buttonPotol.setVisible(false);
            buttonMasodlat.setVisible(false);
            buttonValaszt.setVisible(false);
            buttonBMTorles.setVisible(false);
            break;
        case 7:
            buttonAzonosit.setVisible(false);
            buttonModosit.setVisible(false);
            buttonPotol.setVisible(false);
            buttonValaszt.setVisible(false);
            buttonBMTorles.setVisible(false);
            break;
        case 8:
            buttonModosit.setVisible(false);
            buttonPotol.setVisible(false);
            buttonMasodlat.setVisible(false);
            buttonValaszt.setVisible(false);
            buttonBMTorles.setVisible(false);
            break;
        case 9:
            buttonAzonosit.setVisible(false);
            buttonBeleptet.setVisible(false);
            buttonModosit.setVisible(false);
            buttonPotol.setVisible(false);
            buttonMasodlat.setVisible(false);
            buttonBMTorles.setVisible(false);
            break;
        case 13:
            buttonAzonosit.setVisible(false);
            buttonBeleptet.setVisible(false);
            buttonModosit.setVisible(false);
            buttonPotol.setVisible(false);
            buttonMasodlat.setVisible(false);
            buttonValaszt.setVisible(false);
            buttonBMTorles.setVisible(true);          
            break;
        default:
            break;
        }
        
        // Only the archive grid and its label are hidden; valueChanged still loads archive rows
        // for each selection.
        if(kabAlkalmazas){               
            gridPanel2.setVisible(false);
            gridLabel2.setVisible(false);
        }
    }

    /**
     * A sor kijelölésének módosítására induló eseménykezelő. Üres kijelölés esetén az archív modell
     * kiürül és a gombok letiltódnak, egyébként az archív modell a kijelölt sorhoz szinkronizálódik.
     * @param e A kijelölés változását leíró esemény.
     *
     */
    public void valueChanged(ListSelectionEvent e) {
        // If cell selection is enabled, both row and column change events are
        // fired
        if (e.getValueIsAdjusting()) {
            // Intermediate events fired while a selection is still changing are skipped, so the
            // archive query runs once per final selection.
            return;
        }

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm == szemelyTable.getSelectionModel()) {
            if (lsm.isSelectionEmpty()) {
                archiveModel.clear();
                buttonReszletes.setEnabled(false);
                buttonModosit.setEnabled(false);
                buttonMasodlat.setEnabled(false);
                buttonValaszt.setEnabled(false);
            } else {
                // The tables use single selection, so the minimum index is the one selected row.
                int selectedRow = lsm.getMinSelectionIndex();
                // The upper table stays disabled while the archive query runs, so no new row can
                // be picked before it finishes. The archive branch of hitsLoaded enables it again
                // when upper rows exist.
                szemelyTable.setEnabled(false);
                synchronizeArchiveModel(selectedRow);
                buttonReszletes.setEnabled(true);
                buttonModosit.setEnabled(true);
                buttonMasodlat.setEnabled(true);
                buttonValaszt.setEnabled(true);
            }
        } else if (lsm == archiveTable.getSelectionModel()) {
            // Selection changes in the archive table need no handling.
            ;
        }
    }

    /**
     * Ez a függvény szinkronizálja az archív modellt a személy modell kijelölt sorának azonosítója alapján.
     * @param curSzemelyRow A személy modellben kijelölt sor indexe.
     *
     */
    private void synchronizeArchiveModel(int curSzemelyRow) {
        // The range check skips indexes left over from an earlier result, for example after a
        // reload returned fewer rows.
        if (curSzemelyRow >= 0 && curSzemelyRow < szemelyModel.getRowCount()) {
            String archiveSelect = "select k.megnevezes, ";
            // The visible TAJ column carries the number only in mode 10. In every mode the hidden
            // taj column at the end of the query still carries it, and getTajszam reads that
            // column.
            archiveSelect += ((hivasiMod == 10) ? "s.taj, " : "'', ");
            // Archive rows show Érvényes when ervenytelen is null and Érvénytelen otherwise.
            archiveSelect += "decode(s.ervenytelen, null, 'Érvényes', 'Érvénytelen'), ";
            archiveSelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat) ||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat1)";
            archiveSelect += "||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat2), ";
            archiveSelect += "s.szuletes_datum, TAJ_KOD.ETELEPULES_DK(s.etp_id_szul), ";
            archiveSelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja)||' '||";
            archiveSelect += "TAJ_KOD.UTONEV_DK(s.uto_id_anyja1)||' '||TAJ_KOD.UTONEV_DK(s.uto_id_anyja2), ";
            archiveSelect += "'' l, s.id, TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat), TAJ_KOD.UTONEV_DK(s.uto_id_sajat1), s.neme, ";
            archiveSelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja), TAJ_KOD.UTONEV_DK(s.uto_id_anyja1), 1, s.taj staj ";
            archiveSelect += "from taj_szm_szemely_archivok s, krt_kodtarak k ";
            // The (+) outer join keeps archive rows that have no entry in the code table; their
            // first column is then null.
            archiveSelect += "where k.kod (+)=s.adatforras and k.kcs_kodcsoport (+)='SZEMÉLY ADATFORRÁS TAJ' ";
            archiveSelect += "and s.szm_id in (";
            // The selected row's id becomes the only value of the IN list.
            archiveSelect += szemelyModel.getValueAt(curSzemelyRow, "id").toString();
            // Newest archive rows come first, so the row 0 that hitsLoaded selects by default is
            // the most recent one.
            archiveSelect += ") order by s.archivalas_ido desc";

            // The archive table stays disabled until the archive branch of hitsLoaded finds rows.
            archiveTable.setEnabled(false);
            archiveModel.setSql(archiveSelect);
            log.debug("synchronizeArchiveModel: ArchiveModel.getSql= " + archiveModel.getSql());
            archiveModel.loadHits();
        }

    }

    /**
     * A gombok eseménykezelője.
     *
     */

    public void actionPerformed(ActionEvent evt) {
        // Every button except Kilep and Help is registered to this handler in setValues, so the
        // action command identifies which button was pressed.
        String command = evt.getActionCommand();
        
        // The event is written only when the frame is left through Vissza or Kilep, no other
        // button was handled before, and the parent is a TAJ101_02.
        if(!command.equals(buttonVissza.getActionCommand()) && !command.equals(buttonKilep.getActionCommand())){
            voltFunkcio = true;
        }else if(!voltFunkcio && getParentFrame() instanceof TAJ101_02){
            naplo();
        }
        // When the selected upper row has modosito 4, every non-exit button, including Valaszt and
        // BMTorles, opens TAJ101_09_1 instead of its own action. getModosito always reads the
        // upper table, even while the archive table has focus.
        if (!(command.equals(buttonVissza.getActionCommand()) || command.equals(buttonKilep.getActionCommand())) 
                && getModosito() == 4) {
            TAJ101_09_1 taj101_09_1 = (TAJ101_09_1) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09_1");
            taj101_09_1.setVisible(true);
        } else {
            if (command.equals(buttonReszletes.getActionCommand())) {                
                
                // getHivasHelye returns 6 only in mode 6, which uses TAJ101_10B; other modes use
                // TAJ101_10. Row types 0, 1 and 2 choose the current, archive or fill-in view, and
                // any other value leaves the child's operation unset.
                if (getHivasHelye() == 6) {
                    TAJ101_10B taj101_10b = (TAJ101_10B) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10B");
                    switch (getSorTipus()) {
                        case 0:
                            taj101_10b.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
                            break;
                        case 1:
                            taj101_10b.setOperation(TAJ101_10.OPERATION_VIEW_ARCHIV);
                            break;
                        case 2:
                            taj101_10b.setOperation(TAJ101_10.OPERATION_VIEW_POTLAS);
                            break;
                    }
                    // A child whose esemenyUtanLimit is 0 is closed right away instead of being
                    // shown.
                    if (taj101_10b.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
                        taj101_10b.setVisible(true);
                    } else {
                        taj101_10b.closeFrame();
                    }
                    // Returning here also skips the focus handling at the end of this method.
                    return;
                } else {
                    TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
                    switch (getSorTipus()) {
                        case 0:
                            taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
                            break;
                        case 1:
                            taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_ARCHIV);
                            break;
                        case 2:
                            taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_POTLAS);
                            break;
                    }
                    if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
                        taj101_10.setVisible(true);
                    } else {
                        taj101_10.closeFrame();
                    }
                }
            }
            // Azonosit has no action of its own here.
            if (command.equals(buttonAzonosit.getActionCommand())) {
                ;
            }
            // With a TAJ100 ancestor the actions run at once. Otherwise TAJ100 is opened first and
            // the action waits in nCommand for setIktatoszam.
            if (isThereAnyTAJ100()) {
                if (command.equals(buttonModosit.getActionCommand())) {

                    // Pending items are processed before a modification only for current rows,
                    // which have row type 0.
                    if(getSorTipus() == 0) {
                        bmkSzemelyBedolgozas();
                    }

                    TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
                    // Archive rows (type 1) get no modify operation; Modosit is disabled anyway
                    // while the archive table has focus.
                    switch (getSorTipus()) {
                        case 0:
                            taj101_10.setOperation(TAJ101_10.OPERATION_MOD_AKTUALIS);
                            break;
                        case 2:
                            taj101_10.setOperation(TAJ101_10.OPERATION_MOD_POTLAS);
                            break;
                    }
                    if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
                        taj101_10.setVisible(true);
                    } else {
                        taj101_10.closeFrame();
                    }
                }
                if (command.equals(buttonMasodlat.getActionCommand())) {
                    TAJ104 taj104 = (TAJ104) createChildFrame("pelrerio.ta2.igazolvany.client.TAJ104");
                    // The duplicate document is opened in TAJ104 mode 3.
                    taj104.setHivasiMod(3);
                    taj104.setVisible(true);
                }
                if (command.equals(buttonBeleptet.getActionCommand())) {
                    TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
                    taj101_10.setOperation(TAJ101_10.OPERATION_SZEMELYFELVITEL);
                    taj101_10.setVisible(true);
                }
                if (command.equals(buttonPotol.getActionCommand())) {
                    TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
                    taj101_10.setOperation(TAJ101_10.OPERATION_TAJPOTLAS);
                    taj101_10.setVisible(true);
                }
            } else {
                // Nincs TAJ100 a szülők között: előbb a TAJ100 nyílik meg, a művelet a setIktatoszam-ban folytatódik
                if (command.equals(buttonBeleptet.getActionCommand())) {
                    // setIktatoszam later opens TAJ101_10 for new entry entry, matching the direct
                    // path above.
                    nCommand = 3;
                    TAJ100 taj100 = (TAJ100) createChildFrame("pelrerio.ta2.taj101.client.TAJ100");
                    taj100.setHivasiMod(1);
                    taj100.setVisible(true);                    
                }
                if (command.equals(buttonModosit.getActionCommand())) {
                    // In this path pending items are processed for any row type, not only type 0,
                    // before TAJ100 opens in mode 2.
                    bmkSzemelyBedolgozas();
                    nCommand = 1;
                    TAJ100 taj100 = (TAJ100) createChildFrame("pelrerio.ta2.taj101.client.TAJ100");
                    taj100.setHivasiMod(2);
                    taj100.setVisible(true);
                }
                if (command.equals(buttonPotol.getActionCommand())) {
                    nCommand = 4;
                    TAJ100 taj100 = (TAJ100) createChildFrame("pelrerio.ta2.taj101.client.TAJ100");
                    taj100.setHivasiMod(1);
                    taj100.setVisible(true);
                }
                if (command.equals(buttonMasodlat.getActionCommand())) {
                    nCommand = 2;
                    TAJ100 taj100 = (TAJ100) createChildFrame("pelrerio.ta2.taj101.client.TAJ100");
                    taj100.setHivasiMod(3);
                    taj100.setVisible(true);
                }
            }
            // Walks up the chain of JdvFrame ancestors. Each LekerdezesInterface ancestor receives
            // the selected TAJ, and last records the ancestor one level below it, which is null
            // when that ancestor is the direct parent. taj101frame keeps the highest TAJ101
            // ancestor that is not a LekerdezesInterface. For example, with the chain this, A, B
            // where B implements LekerdezesInterface, last becomes A.
            if (command.equals(buttonValaszt.getActionCommand())) {
                Object taj101frame = null;
                Object parentFrame = getParentFrame();
                Object previousFrame = null;
                JdvFrame last = null;

                while ((parentFrame != null) && parentFrame instanceof JdvFrame) {
                    if (parentFrame instanceof LekerdezesInterface) {
                        ((LekerdezesInterface) parentFrame).setTajszam(this.getTajszam());
                        last = (JdvFrame) previousFrame;
                    } else {
                        if (parentFrame instanceof TAJ101) {
                            taj101frame = parentFrame;
                        }
                    }
                    previousFrame = parentFrame;
                    parentFrame = ((JdvFrame) parentFrame).getParentFrame();
                }
                // When the recorded frame is a KKSZB03_2, the TAJ101 ancestor is passed instead;
                // that value is null if none was found.
                if ((last != null) && last instanceof KKSZB03_2) {
                    last = (JdvFrame) taj101frame;
                }

                buttonValaszt.setLastClosedFrame(last);
            }
            // BM kapcsolat törlése
            if (command.equals(buttonBMTorles.getActionCommand())) {
                // Deletes only after the user confirms, passing the selected row's TAJ and the
                // current user's id. A JdvBfException ends in an error message and nothing else.
                try {
                    if (JdvMessage.noYes(this, "Biztosan törölni kívánja a kapcsolati kódot?")) {
                        kereses.bMKapcsolatTorles(getTajszam(), JdvClientSystem.getAktualisFelhasznalo().getId().intValue());
                        JdvMessage.infoMsg(this, "A BM kapcsolat törlése sikeres!");
                    }
                } catch (JdvBfException e) {
                    JdvMessage.errorMsg(this, "A BM kapcsolat törlése nem sikerült!");
                }
            }
        }
        // Vissza has no extra handling here.
        if (command.equals(buttonVissza.getActionCommand())) {
            ;
        }

        // Focus goes back to the active table, which setValues sets before any button can be
        // pressed; if that table is disabled, for example during a load, focus goes to
        // buttonPotol.
        if (activeTable.isEnabled()) {
            activeTable.requestFocus();
        } else {
            buttonPotol.requestFocus();
        }
    }
    
    /**
     * Processes pending items only when a row is selected and its bm_kapcsolat value is not null.
     * The count call decides whether a wait message and the processing step follow. Failures of
     * the processing step are shown to the user, while failures of the count call are only logged.
     */
    private void bmkSzemelyBedolgozas(){
        JdvMessage.clearMessage();
        // A kijelölt személy bedolgozatlan BM adatsorainak feldolgozása a módosítás előtt
        ListSelectionModel lsm = activeTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            int selectedRow = lsm.getMinSelectionIndex();
            Object bmKapcs = activeModel.getValueAt(selectedRow, "bm_kapcsolat");                            
            if(bmKapcs!=null){                            
                try{
                    // The column value is cast to JdvNumber, the type the processing client takes.
                    int talalatokSzama = tajSzemelyInterfaceBf.bmkSzemelyTetelek((JdvNumber) bmKapcs);
                    if(talalatokSzama > 0){
                        JdvMessage.showMessage(this, "A személynek bedolgozatlan adatsorai vannak, a bedolgozás befejezéséig kis türelmet kérünk!");
                        try {
                            tajSzemelyInterfaceBf.bmkSzemelyFeldolgozas((JdvNumber) bmKapcs);
                            JdvMessage.clearMessage();
                            JdvMessage.infoMsg(this, "A személy adatait feldolgoztuk, az adatmódosítás megkezdődhet!");
                        } catch (Exception ex) {
                            log.error(ex);
                            JdvMessage.clearMessage();
                            JdvMessage.errorMsg(this, "A bedolgozás nem sikerült!\n" + ex.toString());
                        }
                    }                                
                }catch(Exception exc){

                    log.error(exc);

                }
            }
        }
    }

    /**
     * Writes event code "18" for the selected row's TAJ, or for an empty string when nothing is
     * selected, together with the current application and user ids. A JdvBfException is shown as
     * an error message.
     */
    private void naplo() {
        try {
            int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();
            int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
            String taj = "";
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                taj = activeModel.getValueAt(selectedRow, "taj").toString();
            }
            naplozas.szemelyEsemeny(taj, alkId, felId, "18");
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(this, jbe.getMessage());
        }
    }

    /**
     * Az azonosítók listájából összeállítja a lekérdezést és elindítja a betöltést.
     *
     */
    private void startLoad() {
        // Builds the upper query from azonositoLista and starts loading it. Its columns must match
        // the internal names in createModel, because the getters read them by name.
        if (azonositoLista.equals("")) {
            azonositoLista = "'ABCDEFGHIJKLMN'"; // az IN lista ne legyen üres
        }
        String szemelySelect = "select k.megnevezes, ";
        // The visible TAJ column is filled only in mode 10; the trailing s.taj staj column is
        // filled in every mode.
        szemelySelect += ((hivasiMod == 10) ? "s.taj, " : "'', ");
        // Nested decode: if ervenytelen is null, approval state 1 gives Érvénytelenítésre kijelölt
        // and any other state gives Érvényes. If ervenytelen is set, state 1 gives
        // Újraérvényesítésre kijelölt and any other state gives Érvénytelen.
        szemelySelect += "decode(s.ervenytelen, null, ";
        szemelySelect += "decode(s.jovahagyas_allapot, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), ";
        szemelySelect += "decode(s.jovahagyas_allapot, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen')), ";
        szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat) ||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat1)";
        szemelySelect += "||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat2), ";
        szemelySelect += "s.szuletes_datum, TAJ_KOD.ETELEPULES_DK(s.etp_id_szul), ";
        szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja)||' '||";
        szemelySelect += "TAJ_KOD.UTONEV_DK(s.uto_id_anyja1)||' '||TAJ_KOD.UTONEV_DK(s.uto_id_anyja2), ";
        // The error status is computed only when hibas_sor is 'I'; other rows show Nem hibás. The
        // subquery maps codes '!' to '0', '8' to '3' and '9' to '2', keeps other codes, and takes
        // the maximum as a string. For example, codes '!' and '9' become '0' and '2', the maximum
        // '2' gives Hibás, and a maximum with no listed translation gives null.
        szemelySelect += "decode(s.hibas_sor, 'I', ";
        szemelySelect += "decode((select max(decode(h2.hiba_statusz, '!', '0', '8', '3', '9', '2', h2.hiba_statusz)) from taj_hib_hibak h2, krt_kodtarak k2 ";
        szemelySelect += "where h2.hiba_hely='SZM' and h2.sor_id=s.id), '0', 'Nem hibás', '2', 'Hibás', '3', 'Javítás megkezdve'), 'Nem hibás'), ";
        szemelySelect += "s.id, TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat), TAJ_KOD.UTONEV_DK(s.uto_id_sajat1), s.neme, ";
        // The literal 0 marks these rows as current (row type 0), and the trailing s.taj is
        // aliased staj so the final ORDER BY can sort the whole union.
        szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja), TAJ_KOD.UTONEV_DK(s.uto_id_anyja1), 0, s.modosito, s.taj staj ";
        szemelySelect += ", s.bm_kapcsolat ";
        szemelySelect += "from taj_szm_szemelyek s, krt_kodtarak k ";
        szemelySelect += "where k.kod (+)=s.adatforras ";
        szemelySelect += "and k.kcs_kodcsoport (+)='SZEMÉLY ADATFORRÁS TAJ' ";
        szemelySelect += "and s.taj in (";
        szemelySelect += azonositoLista;
        szemelySelect += ")";

        // Modes below 9 also union in rows from the fill-in table with row type 2, fixed status
        // text and a null bm_kapcsolat. Both halves must return the same columns in the same
        // order.
        if (hivasiMod < 9) {
            szemelySelect += " union ";
            szemelySelect += "select k.megnevezes, ";
            szemelySelect += (hivasiMod == 10) ? "s.taj, " : "'', ";
            szemelySelect += "'Pótlásra kijelölt', ";
            szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat) ||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat1)";
            szemelySelect += "||' '||TAJ_KOD.UTONEV_DK(s.uto_id_sajat2), ";
            szemelySelect += "s.szuletes_datum, TAJ_KOD.ETELEPULES_DK(s.etp_id), ";
            szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja)||' '||";
            szemelySelect += "TAJ_KOD.UTONEV_DK(s.uto_id_anyja1)||' '||TAJ_KOD.UTONEV_DK(s.uto_id_anyja2), ";
            szemelySelect += "'' l, s.id, TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_sajat), TAJ_KOD.UTONEV_DK(s.uto_id_sajat1), s.neme, ";
            szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(s.vzn_id_anyja), TAJ_KOD.UTONEV_DK(s.uto_id_anyja1), 2, s.modosito, s.taj staj ";
            szemelySelect += ", null bm_kapcsolat ";
            szemelySelect += "from taj_szm_szemely_potlasok s, krt_kodtarak k ";
            szemelySelect += "where k.kod (+)=s.adatforras ";
            szemelySelect += "and k.kcs_kodcsoport (+)='SZEMÉLY ADATFORRÁS TAJ' ";
            szemelySelect += "and s.taj in (";
            szemelySelect += azonositoLista;
            szemelySelect += ")";
        }
        // Sorts the whole result by the staj alias, so current and fill-in rows with the same TAJ
        // sit next to each other.
        szemelySelect += " order by staj";

        szemelyModel.setSql(szemelySelect);
        // The upper table stays disabled until an archive load finishes. If the query returns no
        // rows, no archive load starts and the table stays disabled.
        szemelyTable.setEnabled(false);
        szemelyModel.loadHits();
    }

    /**
     * A lekerdezes lefutasakor hivodi meg az esemenykezelo. Megallapitja melyik lista adatai erkeztek
     * meg, majd a forrasa alapjan szetagazik. Mindket esetben megvizsgalja a talalatok meretet, majd
     * kulonbozo akcio hajtodik vegre az eredmeny szeleten.
     *
     * @param e A lekérdezés végét jelző eseményt leíró objektum.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        // Both models report here, so the event source decides which branch runs.
        if ((JdvQueryTableModel) e.getSource() == szemelyModel) {
            if (szemelyModel.getRowCount() == 0) {
                // With no upper rows, modes 2, 4 and 7 only move focus to buttonPotol; all other
                // modes show message 1001.
                if (hivasiMod == 2 || hivasiMod == 4 || hivasiMod == 7) {
                    buttonPotol.requestFocus();
                } else {
                    JdvMessage.errorMsg(this, 1001);
                }
            } else {
                // Selecting row 0 fires valueChanged and starts the archive load for that row. A
                // saved index from ganyolas then moves the selection and loads again. For example,
                // a saved 3 with 5 rows ends on row 3, while a saved 7 with 5 rows stays on row 0.
                szemelyTable.getSelectionModel().setSelectionInterval(0, 0);
                szemelyTable.requestFocus();
                if (selectedSzemely > -1 && selectedSzemely < szemelyModel.getRowCount()) {
                    szemelyTable.getSelectionModel().setSelectionInterval(selectedSzemely, selectedSzemely);
                }
                selectedSzemely = -1;
            }
        }
        // Archive results enable the upper table again, which synchronizeArchiveModel disabled,
        // provided it has rows.
        if ((JdvQueryTableModel) e.getSource() == archiveModel) {
            if (szemelyModel.getRowCount() > 0) {
                szemelyTable.setEnabled(true);
            }
            // The archive table is enabled only when rows arrived; with none it stays disabled,
            // and PageDown will not move focus there.
            if (archiveModel.getRowCount() > 0) {
                archiveTable.setEnabled(true);
                archiveTable.getSelectionModel().setSelectionInterval(0, 0);
                if (selectedArchive > -1 && selectedArchive < archiveModel.getRowCount()) {
                    archiveTable.getSelectionModel().setSelectionInterval(selectedArchive, selectedArchive);
                }
                selectedArchive = -1;
            }
            // A disabled active table sends focus to buttonPotol first, but focus is then always
            // set on the upper table.
            if (activeTable != null && activeTable.isEnabled()) {
                log.info("NOW");
            } else {
                buttonPotol.requestFocus();
            }
            szemelyTable.requestFocus();
        }
    }

    /**
     * Az osztály inicializáló művelete. Begyűjti a paramétereket, legenerálja a komponenseket, beállítja
     * a gombok láthatóságát és eseménykezelőit, majd elindítja a lekérdezést.
     *
     */
    public void setValues() {
        // The order matters: parameters first so hivasiMod is known, models before components
        // because initComponents binds the tables to them, visibility once the buttons exist, and
        // the load last.
        getParameters();
        createModel();
        initComponents();

        statusBar.setFrame("TAJ101_09");
        buttonHelp.setTopic("TAJ101_09");

        setVisibleComponents();

        // Widths for the 8 visible columns, the same for both tables. They add up to 786 pixels,
        // which fits the 800 pixel window.
        int[] width = new int[] { 71, 78, 113, 126, 107, 95, 114, 82 };
        for (int i = 0; i < 8; i++) {
            szemelyTable.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
            archiveTable.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
        }
        // Gombok eseménykezelői
        buttonReszletes.addActionListener(this);
        // Help and Kilep are not registered here; every other button goes through actionPerformed.
        buttonAzonosit.addActionListener(this);
        buttonBeleptet.addActionListener(this);
        buttonModosit.addActionListener(this);
        buttonPotol.addActionListener(this);
        buttonMasodlat.addActionListener(this);
        buttonValaszt.addActionListener(this);
        buttonVissza.addActionListener(this);
        buttonBMTorles.addActionListener(this); // BM kapcsolat törléshez
        buttonPotol.setRequestFocusEnabled(true);
        // A frame első billentyűkezelője a táblázatokon is működjön
        KeyListener[] ls = getListeners(KeyListener.class);
        // ls[0] requires the frame to have at least one KeyListener by now; with none, this line
        // throws an array index exception.
        szemelyTable.addKeyListener(ls[0]);
        // Single selection keeps getMinSelectionIndex equal to the one selected row, which every
        // getter relies on.
        szemelyTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        archiveTable.addKeyListener(ls[0]);
        archiveTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The active pair defaults to the upper table, so getters and actionPerformed have a table
        // to read before either table has gained focus.
        activeTable = szemelyTable;
        activeModel = szemelyModel;
        statusBar.registerJTable(szemelyTable);
        statusBar.registerJTable(archiveTable);

        startLoad();
    }

    /**
     * Interfész metódusának implementálása, mely ellenőrzések után visszaadja a kiválasztott személy adott
     * mezőjét.
     *
     * @return a mező értéke.
     */
    public String getSzulIdo() {
        // In modes 2 and 7 the value comes from the parent through sz rather than from a table
        // row, and it is an empty string when sz is null. Otherwise it is the szuletesidatum
        // column of the active table's selected row, or an empty string when nothing is selected.
        String result = "";
        if (hivasiMod == 2 || hivasiMod == 7) {
            if (sz != null) {
                result = sz.getSzuletesiDatum().toString();
            }
        } else {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow, "szuletesidatum").toString();
            }
        }
        return result;
    }

    /**
     * Interfész metódusának implementálása, mely ellenőrzések után visszaadja a kiválasztott személy adott
     * mezőjét.
     *
     * @return a mező értéke.
     */
    public String getAnyjaUtoNev1() {
        // Same pattern as getSzulIdo: the parent's getAnyjaUtonev1 in modes 2 and 7, otherwise the
        // anyjaunev1 column of the selected row.
        String result = "";
        if (hivasiMod == 2 || hivasiMod == 7) {
            if (sz != null) {
                result = sz.getAnyjaUtonev1();
            }
        } else {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow, "anyjaunev1").toString();
            }
        }
        return result;
    }

    /**
     * Interfész metódusának implementálása, mely ellenőrzések után visszaadja a kiválasztott személy adott
     * mezőjét.
     *
     * @return a mező értéke.
     */
    public String getSzulUtoNev1() {
        // Same pattern: the parent's getSzuletesiUtonev1 in modes 2 and 7, otherwise the
        // szuletesiunev1 column of the selected row.
        String result = "";
        if (hivasiMod == 2 || hivasiMod == 7) {
            if (sz != null) {
                result = sz.getSzuletesiUtonev1();
            }
        } else {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow, "szuletesiunev1").toString();
            }
        }
        return result;
    }

    /**
     * Interfész metódusának implementálása, mely ellenőrzések után visszaadja a kiválasztott személy adott
     * mezőjét.
     *
     * @return a mező értéke.
     */
    public String getSzulVezNev() {
        // Same pattern: the parent's getSzuletesiVezeteknev in modes 2 and 7, otherwise the
        // szuletesivnev column of the selected row.
        String result = "";
        if (hivasiMod == 2 || hivasiMod == 7) {
            if (sz != null) {
                result = sz.getSzuletesiVezeteknev();
            }
        } else {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow, "szuletesivnev").toString();
            }
        }
        return result;
    }

    /**
     * Interfész metódusának implementálása, mely ellenőrzések után visszaadja a kiválasztott személy adott
     * mezőjét.
     *
     * @return a mező értéke.
     */
    public String getSzulHely() {
        // Same pattern: the parent's getSzuletesiHely in modes 2 and 7, otherwise the
        // szuletesihely column of the selected row.
        String result = "";
        if (hivasiMod == 2 || hivasiMod == 7) {
            if (sz != null) {
                result = sz.getSzuletesiHely();
            }
        } else {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow, "szuletesihely").toString();
            }
        }
        return result;
    }

    /**
     * Interfész metódusának implementálása, mely ellenőrzések után visszaadja a kiválasztott személy adott
     * mezőjét.
     *
     * @return a mező értéke.
     */
    public String getNeme() {
        // Same pattern: the parent's getNeme in modes 2 and 7, otherwise the neme column of the
        // selected row.
        String result = "";
        if (hivasiMod == 2 || hivasiMod == 7) {
            if (sz != null) {
                result = sz.getNeme();
            }
        } else {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow, "neme").toString();
            }
        }
        return result;
    }

    /**
     * Interfész metódusának implementálása, mely ellenőrzések után visszaadja a kiválasztott személy adott
     * mezőjét.
     *
     * @return a mező értéke.
     */
    public String getAnyjaVezNev() {
        // Same pattern: the parent's getAnyjaVezeteknev in modes 2 and 7, otherwise the anyjavnev
        // column of the selected row.
        String result = "";
        if (hivasiMod == 2 || hivasiMod == 7) {
            if (sz != null) {
                result = sz.getAnyjaVezeteknev();
            }
        } else {
            ListSelectionModel lsm = activeTable.getSelectionModel();
            if (!lsm.isSelectionEmpty()) {
                int selectedRow = lsm.getMinSelectionIndex();
                result = activeModel.getValueAt(selectedRow, "anyjavnev").toString();
            }
        }
        return result;
    }

    /**
     * The row type comes from the SQL literals: 0 for current rows, 1 for archive rows and 2 for
     * fill-in rows. It also returns 0 when nothing is selected, so an empty selection is handled
     * like a current row.
     */
    public short getSorTipus() {
        short result = 0;
        ListSelectionModel lsm = activeTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            int selectedRow = lsm.getMinSelectionIndex();
            result = ((JdvNumber) activeModel.getValueAt(selectedRow, "sortipus")).shortValue();
        }
        return result;
    }
    
    /**
     * Reads the upper table even when the archive table is active, because only the upper query
     * returns modosito. It returns 0 when nothing is selected.
     */
    public short getModosito() {
        short result = 0;
        ListSelectionModel lsm = szemelyTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            int selectedRow = lsm.getMinSelectionIndex();
            result = ((JdvNumber) szemelyModel.getValueAt(selectedRow, "modosito")).shortValue();
        }
        return result;
    }

    /**
     * Returns the selected row's id from the active table, or null when nothing is selected.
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
     * Reads the hidden taj column (the staj alias), which both queries fill in every mode. This
     * differs from getTajSzam, which returns the parent's value.
     */
    public String getTajszam() {
        String result = "";
        ListSelectionModel lsm = activeTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            int selectedRow = lsm.getMinSelectionIndex();
            result = activeModel.getValueAt(selectedRow, "taj").toString();
        }
        return result;
    }

    /**
     * Maps the mode to a call location: 7 gives 1, 5 gives 5, 6 gives 6, 10 and 13 give 10, and
     * every other mode gives 0. actionPerformed checks for 6 to choose TAJ101_10B.
     */
    public short getHivasHelye() {
        log.debug("getHivasHelye() hivasiMod:" + hivasiMod);

        if (hivasiMod == 7) {
            return 1;
        }
        if (hivasiMod == 5) {
            return 5;
        }
        if (hivasiMod == 6) {
            return 6;
        }
        if (hivasiMod == 10 || hivasiMod == 13) {
            return 10;
        }
        return 0;
    }

    /**
     * Returns the parent's TAJ through sz, or an empty string when getParameters could not set sz.
     */
    public String getTajSzam() {
        if (sz != null) {
            return sz.getTajSzam();            
        } else
            return "";
        }

    /**
     *
     * Beállítja a lekérdezési limitet és az azonosítót, majd újratölti a listát.
     * @param ujLimitSzam Ha ennek az értéke nagyobb mint 0, akkor a lekérdezési limit eggyel kisebb értékre áll.
     * @param ujTajSzam Ha az értéke nem üres string, akkor a lista erre a TAJ számra töltődik újra.
     *
     */
    public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam) {
        // Only values of 0 or more are considered, and the new limit is set only when the value is
        // positive. For example, 3 sets a query limit of 2, 0 changes nothing, and -1 or -2 skip
        // this block.
        if ((ujLimitSzam != null) && !(ujLimitSzam.intValue() <= -1)) {
            int limit = ujLimitSzam.intValue();
            JdvNumber ujLimit = new JdvNumber("" + (limit - 1));

            if (limit > 0) {
                JdvClientSystem.setLekerdezesLimit(ujLimit);
            }
        }
        if ((ujTajSzam != null) && !ujTajSzam.equals("")) {
            // A non-empty TAJ replaces the whole identifier list with that single quoted value,
            // with embedded quotes doubled.
            azonositoLista = "'" + ujTajSzam.replace("'", "''") + "'";
        }

        // -2 limit esetén a TAJ102 szülő mezői megmaradnak
        if (ujLimitSzam == null || ujLimitSzam.intValue() != -2) {
            // Unless the limit is -2, a TAJ102 parent has its field-clearing action run.
            if (getParentFrame() instanceof TAJ102) {
                ((TAJ102) getParentFrame()).jdvButtonMezokTorleseActionPerformedCaller();
            }
        }
        // Saves the current selections (-1 when empty) so hitsLoaded can reselect the same rows
        // after the reload.
        selectedSzemely = this.szemelyTable.getSelectionModel().getMinSelectionIndex();
        selectedArchive = this.archiveTable.getSelectionModel().getMinSelectionIndex();
        startLoad();
    }

    public JdvNumber getIktatoszam() {
        return iktatoSzam;
    }

    /**
     * Stores the value and then carries out the action waiting in nCommand, the same way as the
     * direct path in actionPerformed. Pending items for action 1 were already processed before
     * TAJ100 opened. nCommand is reset at the end, so later calls only store the value.
     */
    public void setIktatoszam(JdvNumber iktatoszam) {
        this.iktatoSzam = iktatoszam;
        
        if(nCommand == 1){
            TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
            switch (getSorTipus()) {
                case 0:
                    taj101_10.setOperation(TAJ101_10.OPERATION_MOD_AKTUALIS);
                    break;
                case 2:
                    taj101_10.setOperation(TAJ101_10.OPERATION_MOD_POTLAS);
                    break;
            }
            if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
                taj101_10.setVisible(true);
            } else {
                taj101_10.closeFrame();
            }
        }

        if(nCommand == 2){
            TAJ104 taj104 = (TAJ104) createChildFrame("pelrerio.ta2.igazolvany.client.TAJ104");
            taj104.setHivasiMod(3);
            taj104.setVisible(true);
        }

        if(nCommand == 3){
            TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
            taj101_10.setOperation(TAJ101_10.OPERATION_SZEMELYFELVITEL);
            taj101_10.setVisible(true);
        }

        if(nCommand == 4){
            TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
            taj101_10.setOperation(TAJ101_10.OPERATION_TAJPOTLAS);
            taj101_10.setVisible(true);
        }
        nCommand = 0;
    }

    /**
     * Only result codes 0 and 1 show a message; any other value is ignored.
     */
    public void set101091Result(int res) {
        if(res == 0)
            JdvMessage.errorMsg(this, TanuVedelemiSzolgalatInfo[res]);
        if(res == 1)
            JdvMessage.infoMsg(this, TanuVedelemiSzolgalatInfo[res]);    
    }

    /**
     * The walk starts with this frame itself and follows getParentFrame, casting each parent to
     * JdvFrame. It returns true as soon as a TAJ100 is found.
     */
    private boolean isThereAnyTAJ100() {
        JdvFrame par = this;

        while (par != null && !(par instanceof TAJ100)) {
            par = (JdvFrame) par.getParentFrame();
        }
        if (par != null) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Returns the flag that setVisibleComponents uses to hide the archive grid.
     */
    public boolean isKabAlkalmazas(){
        return kabAlkalmazas;
    }
    
    /**
     * Must be called before setValues, since the flag is read only while the components are being
     * set up.
     */
    public void setKabAlkalmazas(boolean kabAlkalmazas){
        this.kabAlkalmazas = kabAlkalmazas;
    }

    // Variables declaration
    private JdvPanel alsoPanel;
    private JdvTable archiveTable;
    private JdvButton buttonAzonosit;
    private JdvButton buttonBMTorles;
    private JdvButton buttonBeleptet;

    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonMasodlat;
    private JdvButton buttonModosit;
    private JdvButton buttonPotol;
    private JdvButton buttonReszletes;
    private JdvButtonKilep buttonValaszt;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvLabel gridLabel1;
    private JdvLabel gridLabel2;
    private JdvScrollPane gridPanel1;
    private JdvScrollPane gridPanel2;
    private JdvPanel kozepPanel;
    private JdvPanel panel;
    private JdvStatusBarPanel statusBar;
    private JdvTable szemelyTable;

    /**
     * log4j logger for the debug, info and error output of this frame.
     */
    private static final Category log = Category.getInstance(TAJ101_09.class);
}
