/*
 * Shows, for one user, the rejected person records and the rejected replacement records they last
 * modified, and lets them open each row in a detail frame. setQuery builds a two-branch SQL union
 * filtered on felId and hands it to szemelyModel; startLoad locks the controls, and hitsLoaded
 * unlocks them once rows arrive. The selection drives the valid-TAJ button through valueChanged,
 * and the getters read the selected row by internal column name. Each detail button sets the taj
 * flag before creating the TAJ101_10 child, and that flag decides whether getSzemelyId returns the
 * row's own id or the id of its valid-TAJ record.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import pelrerio.ta2.igazolvany.client.TAJ202_2;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ101_10;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Revizor által elutasított tételek lekérdezése
 */
public class TAJ205 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener, ListSelectionListener, SzemelyReszletesAdatFrissitesInterface {

    private static final Category log = Category.getInstance(TAJ205.class);

    private JovahagyasBfClient jovahagyas = new JovahagyasBfClient();
    /**
     * Holds the rows loaded from setQuery's SQL; the table is bound to it in initComponents.
     */
    private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());

    private String azonositoLista = "";
    private int hivasiMod = 1;
    
    /**
     * True makes getSzemelyId read the "id" column (the listed record itself), false makes it read
     * "id2" (the record found through the valid TAJ); every detail button sets it before creating
     * the child frame.
     */
    private boolean taj = true;
    
    /**
     * Starts as the logged-in user's id; both union branches filter MODOSITO on it, and the
     * Helyettesít dialog can replace it.
     */
    private JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();

    public TAJ205() {
        // The eleven names line up one for one with the eleven select-list columns of setQuery,
        // and the getters look values up by these names, so both lists must change together.
        szemelyModel.setInternalColumnNames(new String[]{"tajszam", "valtozas", "elutasitasoka", "viseltnev", "szuletesidatum", "szuletesihely",
                    "anyjaneve", "ervenyestaj", "sortipus","id","id2"});

        // Only the first eight columns are shown; sortipus, id and id2 stay hidden but remain
        // readable by name.
        szemelyModel.setColumnCount(8);
        szemelyModel.addColumnName("TAJ szám");
        szemelyModel.addColumnName("Változás");
        szemelyModel.addColumnName("Elutasítás oka");
        szemelyModel.addColumnName("Név");
        szemelyModel.addColumnName("Születési dátum");
        szemelyModel.addColumnName("Születési hely");
        szemelyModel.addColumnName("Anyja neve");
        szemelyModel.addColumnName("Érvényes TAJ");
        
        szemelyModel.setAllColumnClasses(Object.class);
        szemelyModel.setMaxRows(100);
        szemelyModel.setPageSize(50);
        // Registered before any load so that hitsLoaded is called for the first query started at
        // the end of the constructor.
        szemelyModel.addQueryListener(this);

        initComponents();

        statusBar.setFrame("TAJ205");
        buttonHelp.setTopic("TAJ205");

        // One width per visible column; the loop bound of 8 must match setColumnCount above.
        int[] width = {77, 67, 94, 131, 106, 95, 85, 91};
        int i = 0;

        for (i = 0; i < 8; i++) {
            szemelyTable.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
        }

        buttonReszletes.addActionListener(this);
        buttonErvenyes.addActionListener(this);
        buttonModosit.addActionListener(this);
        buttonHelyettesit.addActionListener(this);

        // Hands the frame's first key listener to the table so the frame's key handling also works
        // while the table has focus; an empty array would throw here.
        KeyListener ls[] = getListeners(KeyListener.class);
        szemelyTable.addKeyListener(ls[0]);

        // With single selection, getMinSelectionIndex in the getters is always the one selected
        // row.
        szemelyTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        statusBar.registerJTable(szemelyTable);

        // Runs last because startLoad disables components that initComponents must already have
        // created.
        setQuery();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        statusBar = new JdvStatusBarPanel();
        panel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonReszletes = new JdvButton();
        buttonErvenyes = new JdvButton();
        buttonModosit = new JdvButton();
        buttonHelyettesit = new JdvButton();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        kozepPanel = new JdvPanel();
        gridPanel1 = new JdvScrollPane();
        szemelyTable = new JdvTable();
        felsoPanel = new JdvPanel();
        ugyintezoLabel = new JdvLabel();

        setTitle("Revizor által elutasított tételek");
        setName("TAJ205");

        statusBar.setFrame("TAJ205");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        panel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel.setLayout(new java.awt.BorderLayout());

        buttonReszletes.setMnemonic('R');
        buttonReszletes.setText("Részletes adatok");
        buttonReszletes.setPreferredSize(new java.awt.Dimension(135, 25));
        gombPanel.add(buttonReszletes);

        buttonErvenyes.setMnemonic('T');
        buttonErvenyes.setText("Érvényes TAJ-t megnéz");
        // Starts disabled; valueChanged enables it only for rows that have a valid TAJ.
        buttonErvenyes.setEnabled(false);
        buttonErvenyes.setPreferredSize(new java.awt.Dimension(180, 25));
        gombPanel.add(buttonErvenyes);

        buttonModosit.setMnemonic('M');
        buttonModosit.setText("Adatot módosít");
        buttonModosit.setPreferredSize(new java.awt.Dimension(130, 25));
        gombPanel.add(buttonModosit);

        buttonHelyettesit.setMnemonic('H');
        buttonHelyettesit.setText("Helyettesít");
        buttonHelyettesit.setPreferredSize(new java.awt.Dimension(100, 25));
        gombPanel.add(buttonHelyettesit);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        // Absolute layout: each child below gets explicit bounds after being added.
        kozepPanel.setLayout(null);

        gridPanel1.setPreferredSize(new java.awt.Dimension(453, 150));
        szemelyTable.setModel(szemelyModel);
        szemelyTable.getSelectionModel().addListSelectionListener(this);
        gridPanel1.setViewportView(szemelyTable);

        kozepPanel.add(gridPanel1);
        gridPanel1.setBounds(20, 40, 750, 440);

        felsoPanel.setLayout(new java.awt.BorderLayout());

        kozepPanel.add(felsoPanel);
        felsoPanel.setBounds(0, 0, 796, 0);

        ugyintezoLabel.setText("Revizor által elutasított tételek listája");
        ugyintezoLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        kozepPanel.add(ugyintezoLabel);
        ugyintezoLabel.setBounds(260, 20, 280, 19);

        panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800x600 frame; on a 1920x1080 screen it lands at x=(1920-800)/2=560,
        // y=(1080-600)/2=240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }//GEN-END:initComponents

    /**
     * The first branch takes person records in approval state 3, and because the WHERE keeps only
     * state 3, valtozas is 'Érvénytelenítés' when ervenytelen is null and 'Újraérvényesítés'
     * otherwise, with sortipus 0 and id_2 taken from the outer-joined record whose TAJ equals
     * SZM_TAJ. The second branch takes replacement records with ELUTASITAS='1', labelled 'Pótlás',
     * with sortipus 2 and id_2 fixed at -1. The mother's second given name and the valid-TAJ
     * record are outer joins, so rows without them still appear. UNION drops duplicate rows, and
     * the result is ordered by TAJ.
     */
    public void setQuery() {
        String select = "select s.TAJ, decode(s.ervenytelen, null, decode(s.jovahagyas_allapot, 3, 'Érvénytelenítés', ''), ";
        select = select + "decode(s.jovahagyas_allapot, 3, 'Újraérvényesítés', '')) valtozas, s.ELUTASITAS_OKA, ";
        select = select + "s.VISELT_VEZETEKNEV||' '||s.VISELT_UTONEV1||' '||s.VISELT_UTONEV2 szm_viseltnev, s.SZULETES_DATUM, t.NEV szul_hely, ";
        select = select + "v.NEV||' '||u1.NEV||' '||u2.NEV anyja_neve, s.SZM_TAJ ervenyestaj, 0 sortipus, s.ID id_1, s2.ID id_2 ";
        select = select + "from TAJ_SZM_SZEMELYEK s, TAJ_KOD_EREDENDO_TELEPULESEK t, TAJ_KOD_VEZETEK_NEVEK v, TAJ_KOD_UTONEVEK u1, ";
        select = select + "TAJ_KOD_UTONEVEK u2, TAJ_SZM_SZEMELYEK s2 ";
        select = select + "where s.ETP_ID_SZUL=t.ID and v.id=s.vzn_id_anyja and u1.id=s.uto_id_anyja1 and u2.id(+)=s.uto_id_anyja2 ";
        select = select + "and s.JOVAHAGYAS_ALLAPOT in ('3') and s2.TAJ(+)=s.SZM_TAJ ";
        select = select + "and s.MODOSITO=" + felId;
        select = select + " union ";
        select = select + "select s.TAJ, 'Pótlás' valtozas, s.ELUTASITAS_OKA, s.VISELT_VEZETEKNEV||' '||s.VISELT_UTONEV1||' '||s.VISELT_UTONEV2 szm_viseltnev, ";
        select = select + "s.SZULETES_DATUM, t.NEV szul_hely, v.NEV||' '||u1.NEV||' '||u2.NEV anyja_neve, '' ervenyestaj, 2 sortipus, s.ID id_1, -1 id_2 ";
        select = select + "from TAJ_SZM_SZEMELY_POTLASOK s, TAJ_KOD_EREDENDO_TELEPULESEK t, TAJ_KOD_VEZETEK_NEVEK v, TAJ_KOD_UTONEVEK u1, TAJ_KOD_UTONEVEK u2 ";
        select = select + "where s.ETP_ID=t.ID and v.id=s.vzn_id_anyja and u1.id=s.uto_id_anyja1 and u2.id(+)=s.uto_id_anyja2 ";
        select = select + "and s.ELUTASITAS='1' ";
        select = select + "and s.MODOSITO=" + felId;
        select = select + " order by 1 ";

        szemelyModel.setSql(select);

        startLoad();
    }

    /**
     * Table and all four action buttons stay disabled from here until hitsLoaded re-enables them,
     * so no button can act on a half-loaded model.
     */
    private void startLoad() {
        szemelyTable.setEnabled(false);
        buttonReszletes.setEnabled(false);
        buttonErvenyes.setEnabled(false);
        buttonModosit.setEnabled(false);
        buttonHelyettesit.setEnabled(false);

        szemelyModel.loadHits();
    }

    /**
     * The checks are independent ifs, each matching the event's command against one button's
     * action command.
     */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        pelrerio.ta2.taj101.client.TAJ101_10 taj101_10;

        if (command.equals(buttonReszletes.getActionCommand())) {
            // Set before the child is created so that getSzemelyId yields the listed record's own
            // id.
            taj = true;
            taj101_10 = (pelrerio.ta2.taj101.client.TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
            // Only sortipus 0 and 2 come out of the query; any other value leaves the operation
            // unset.
            switch (getSorTipus()) {
                case 0:                   
                    taj101_10.setOperation(pelrerio.ta2.taj101.client.TAJ101_10.OPERATION_VIEW_AKTUALIS);
                    break;
                case 2:                    
                    taj101_10.setOperation(pelrerio.ta2.taj101.client.TAJ101_10.OPERATION_VIEW_POTLAS);
                    break;
            }
            // A zero event limit closes the child straight away instead of showing it.
            if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
                taj101_10.setVisible(true);
            } else {
                taj101_10.closeFrame();
            }
        }
        
        if (command.equals(buttonErvenyes.getActionCommand())) {
            // False makes getSzemelyId return id2, the record that holds the valid TAJ; the button
            // is enabled only when that column is non-null.
            taj = false;
            taj101_10 = (pelrerio.ta2.taj101.client.TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
            taj101_10.setOperation(pelrerio.ta2.taj101.client.TAJ101_10.OPERATION_VIEW_AKTUALIS);
            if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
                taj101_10.setVisible(true);
            } else {
                taj101_10.closeFrame();
            }
        } 
        
        if (command.equals(buttonModosit.getActionCommand())) {
            taj = true;
            taj101_10 = (pelrerio.ta2.taj101.client.TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
            switch (getSorTipus()) {
                case 0:
                    taj101_10.setOperation(pelrerio.ta2.taj101.client.TAJ101_10.OPERATION_MOD_AKTUALIS);
                    break;
                
                case 2:
                    taj101_10.setOperation(pelrerio.ta2.taj101.client.TAJ101_10.OPERATION_MOD_POTLAS);
                    break;
            }
            if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
                taj101_10.setVisible(true);
            } else {
                taj101_10.closeFrame();
            }
        } 
        
        if (command.equals(buttonHelyettesit.getActionCommand())) {
            // Once setVisible returns, a user that differs from felId replaces it and the list is
            // queried again for that user.
            TAJ202_2 taj202_2 = (TAJ202_2) createChildDialog("pelrerio.ta2.igazolvany.client.TAJ202_2", true);
            taj202_2.setVisible(true);
            if (taj202_2.getNewUser() != felId) {
                felId = taj202_2.getNewUser();
                setQuery();
            }
        }
    }


    /**
     * Events from other models are ignored. With rows, the first row is selected, which fires
     * valueChanged and so sets the valid-TAJ button, and the table takes focus. With no rows,
     * message 1001 is shown. Helyettesít is enabled in both cases, so another user can still be
     * chosen from an empty list.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        if ((JdvQueryTableModel)e.getSource()==szemelyModel) {
            if (szemelyModel.getRowCount() != 0) {
                szemelyTable.setEnabled(true);
                szemelyTable.getSelectionModel().setSelectionInterval(0, 0);
                szemelyTable.requestFocusInWindow();
                buttonReszletes.setEnabled(true);
                buttonModosit.setEnabled(true);
            } else {
                JdvMessage.errorMsg(this, 1001);
            }
            buttonHelyettesit.setEnabled(true);
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        // Skips the intermediate events of a drag so the button state is computed once for the
        // final selection.
        if (e.getValueIsAdjusting()) {
            return;
        }
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm == szemelyTable.getSelectionModel() && !lsm.isSelectionEmpty()) {
            // A null ervenyestaj means there is no valid TAJ to show, so the valid-TAJ button
            // stays off for that row.
            if (szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "ervenyestaj") == null) {
                buttonErvenyes.setEnabled(false);
            } else {
                buttonErvenyes.setEnabled(true);
            }
        }
    }

    /**
     * Returns an empty string when nothing is selected.
     */
    public String getValtozas() {
        String result = "";
        ListSelectionModel lsm = szemelyTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            result = szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "valtozas").toString();
        }
        return result;
    }

    /**
     * Returns an empty string when nothing is selected.
     */
    public String getTajszam() {
        String result = "";
        ListSelectionModel lsm = szemelyTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            result = szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "tajszam").toString();
        }
        return result;
    }

    /**
     * With no selection this returns 0, the same value as a person-record row, so the switches in
     * actionPerformed treat it as that case.
     */
    public short getSorTipus() {
        short result = 0;
        ListSelectionModel lsm = szemelyTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            result = ((JdvNumber) szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "sortipus")).shortValue();
        }
        return result;
    }

    /**
     * Returns null when nothing is selected; otherwise builds a new JdvNumber from the text of the
     * column chosen by the taj flag.
     */
    public JdvNumber getSzemelyId() {
        JdvNumber result = null;
        ListSelectionModel lsm = szemelyTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            if (taj) { 
                result = new JdvNumber(szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "id").toString());
            } else {
                result = new JdvNumber(szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "id2").toString());
            }
        }
        return result;
    }

    /**
     * Always reports call location 0.
     */
    public short getHivasHelye() {
        return 0;
    }

    /**
     * Ignores both arguments and reloads the current query with the same felId.
     */
    public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam) {
        startLoad();
    }

    // Variables declaration//GEN-BEGIN:variables
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonReszletes;
    private JdvButton buttonErvenyes;
    private JdvButton buttonHelyettesit;
    private JdvButton buttonModosit;
    private JdvPanel felsoPanel;
    private JdvLabel ugyintezoLabel;
    private JdvPanel panel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPanel1;
    private JdvTable szemelyTable;
    private JdvPanel kozepPanel;
    private JdvStatusBarPanel statusBar;
    // End of variables declaration//GEN-END:variables

}
