/*
 * Shows the data groups of one data service, lets the user untick groups and set a validity
 * period, and records each unticked group through a SzolgaltatottAdatokBf client. The service id
 * comes from the parent frame that opened this one (KA_11, KA_21 or KA00_0). setValues builds the
 * query and the components and loads the rows. The hitsLoaded callback then asks the service for
 * dates already recorded and either unlocks the form or shows it read-only. After a successful
 * save, the rogzit handler pushes flags, dates and column headers back into the parent frame and
 * presses the back button.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvOverlappingValiditesException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.ka.client.KA00_0;
import pelrerio.ta2.kabacsa.SzolgaltatottAdatokBf;

import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class Adatkor extends KrtMenuModulFrame implements JdvQueryListener, ListSelectionListener {
    
    private static final Category log =
            Category.getInstance(Adatkor.class);
    
    /**
     * SQL text built in createModel and handed to the table model in setValues.
     */
    private String adatkorSelect;
    private AdatkorTableModel tetelekTableModel = new AdatkorTableModel();
    /**
     * These three are reset at the start of every save, filled from the rows being saved, and then
     * passed on to the parent frame.
     */
    private boolean vanFoglalkoztato = false;
    private boolean vanBejelentettSzemely = false;
    private String bejelentettSzemelySuffix = "";
    /**
     * When true, hitsLoaded skips the funkcio prefix test, so the editability of the date fields
     * depends only on the forras column.
     */
    private boolean fromErintett2 = false;
    
    private JdvLabel feliratLabel;
    private JdvPanel formPanel;
    private JdvDatePanel idoszakIgDate;
    private JdvDatePanel idoszakTolDate;
    private JdvButtonKilep jdvButtonKilep;
    private JdvButtonVissza jdvButtonVissza;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvScrollPane jdvScrollPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvButton rogzitButton;
    private JdvTable tetelekTable;
    
    public Adatkor() {
        super();
        fromErintett2 = false;
    }
    
    /**
     * Order matters: createModel must run before initComponents because the table is given the
     * already configured model, and the components must exist before the dates are set. Expects at
     * least one KeyListener on the frame, since ls[0] is read without a length check; the table
     * forwards its keys to it. The SQL uses the parent's service id, so the parent frame must be
     * known before this call.
     */
    public void setValues() {
        createModel();
        initComponents();
        KeyListener ls[] = getListeners(KeyListener.class);
        tetelekTable.addKeyListener(ls[0]);
        tetelekTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
        tetelekTableModel.setSql(adatkorSelect);
        // Runs the query; the query listener registered in createModel receives the result in
        // hitsLoaded.
        tetelekTableModel.loadHits();
        idoszakTolDate.setDatum(new JdvDate());
        idoszakIgDate.setDatum(new JdvDate());
    }
    
    private void createModel() {
        // The decode yields 'I' when no recorded row exists for this service and data item, and
        // 'N' when one does; that column feeds the checkbox. The service id is concatenated
        // directly, so a null id ends up as the literal text null in the query.
        adatkorSelect = "select rownum, acs.ADAT, decode("
                + "(select tt.ID from taj_ati_szolgaltatott_adatok tt where ad.ID=tt.ATI_ID and szol.ID = tt.SDA_ID)" + ", null, 'I', 'N')" + " as ENGEDELYEZVE_BOO, "
                + "szol.ID as SZOL_ID, acs.FORRAS, acs.FUNKCIO"
                + " from TAJ_ATI_ADATSZOLGALTATASOK ad, TAJ_ATI_SZOLGALTATANDO_ADATOK szol, TAJ_ATI_ADATCSOPORTOK acs"
                + " where ad.ID = " + getAdatSzolgaltatasokId()
                + " and ad.ADI_ID = szol.ADI_ID"
                + " and szol.ACS_ID = acs.ID"
                + " order by acs.sorrend";
        // Column 2 (engedelyezve_boo) is the only editable cell; see
        // AdatkorTableModel.isCellEditable.
        tetelekTableModel.setCheckBoxColIndex(2);
        tetelekTableModel.setOwnerFrame(this);
        // Only the first three internal columns are displayed; id, forras and funkcio stay hidden
        // but are read by name in the handlers.
        tetelekTableModel.setColumnCount(3);
        tetelekTableModel.setInternalColumnNames(
                new String[] { "sorszam", "adat", "engedelyezve_boo", "id", "forras", "funkcio" });
        tetelekTableModel.addColumnName("Sorszám");
        tetelekTableModel.addColumnName("Adat");
        tetelekTableModel.addColumnName("Elutasit");
        tetelekTableModel.setAllColumnClasses(Object.class);
        tetelekTableModel.setColumnClass(2, Boolean.class);
        tetelekTableModel.setMaxRows(500);
        tetelekTableModel.setPageSize(50);
        tetelekTableModel.setQueryClient(new JdvQueryClient());
        tetelekTableModel.addQueryListener(this);
    }
    
    private void initComponents() {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        formPanel = new JdvPanel();
        feliratLabel = new JdvLabel();
        jdvScrollPane = new JdvScrollPane();
        tetelekTable = new JdvTable();
        rogzitButton = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        idoszakTolDate = new JdvDatePanel();
        idoszakIgDate = new JdvDatePanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();

        setTitle("Adatkör");
        setName("Adatkor");

        jdvStatusBarPanel.setFrame("Adatkor");

        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);
        
        formPanel.setPreferredSize(new java.awt.Dimension(800, 560));
        formPanel.setLayout(null);

        feliratLabel.setText("Adatcsoportok");
        feliratLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        formPanel.add(feliratLabel);
        feliratLabel.setBounds(340, 40, 102, 19);

        tetelekTable.setModel(tetelekTableModel);

        initTetelekTable();
        jdvScrollPane.setViewportView(tetelekTable);

        formPanel.add(jdvScrollPane);
        jdvScrollPane.setBounds(10, 110, 780, 380);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzit");
        rogzitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rogzitButtonActionPerformed(evt);
            }
        });

        formPanel.add(rogzitButton);
        rogzitButton.setBounds(175, 493, 150, 25);

        formPanel.add(jdvButtonVissza);
        jdvButtonVissza.setBounds(325, 493, 150, 25);

        formPanel.add(jdvButtonKilep);
        jdvButtonKilep.setBounds(475, 493, 150, 25);

        idoszakTolDate.setEnabled(false);
        formPanel.add(idoszakTolDate);
        idoszakTolDate.setBounds(320, 80, 90, 26);

        idoszakIgDate.setEnabled(false);
        formPanel.add(idoszakIgDate);
        idoszakIgDate.setBounds(440, 80, 90, 26);

        jdvLabel1.setText("Időszak:");
        formPanel.add(jdvLabel1);
        jdvLabel1.setBounds(260, 80, 51, 19);

        jdvLabel2.setText("-");
        formPanel.add(jdvLabel2);
        jdvLabel2.setBounds(420, 80, 20, 19);

        getContentPane().add(formPanel, java.awt.BorderLayout.CENTER);

    }
    
    /**
     * Works in two passes. The first only inspects unticked rows to decide whether anything is to
     * be saved and which kinds of source they come from. The second inserts one record per
     * unticked row.
     */
    private void rogzitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        boolean vanRogziteniValo = false;
        vanFoglalkoztato = false;
        vanBejelentettSzemely = false;
        bejelentettSzemelySuffix = "";
        String forras = "";
        String funkcio = "";
        for (int i = 0; i < tetelekTable.getRowCount(); i++) {
            if (!getEngedelyezveBoo(i)) {
                vanRogziteniValo = true;
                forras =
                        tetelekTableModel.getValueAt(i, "forras").
                        toString();
                funkcio =
                        tetelekTableModel.getValueAt(i, "funkcio").
                        toString();
                // F marks an employer source and B a registered person; any other value only
                // counts as something to save.
                if (forras.equals("F")) {
                    vanFoglalkoztato = true;
                } else if (forras.equals("B")) {
                    vanBejelentettSzemely = true;
                    // ELTARTOTT is tested first because it contains ELTARTO: funkcio XELTARTOTT
                    // would otherwise get the suffix ELTARTO. With several B rows, the last
                    // matching one decides the suffix.
                    if (funkcio.indexOf("ELTARTOTT") > -1) {
                        bejelentettSzemelySuffix = "ELTARTOTT";
                    } else if (funkcio.indexOf("ELTARTO") > -1) {
                        bejelentettSzemelySuffix = "ELTARTO";
                    }
                }
            }
        }
        if (!vanRogziteniValo) {
            JdvMessage.errorMsg(this, "Nincs kijelölve adatcsoport!");
            return;
        }
        for (int row = 0; row < tetelekTable.getRowCount(); row++) {
            if (!getEngedelyezveBoo(row)) {
                try {
                    JdvNumber atiId = getAdatSzolgaltatasokId();
                    JdvNumber sdaId =
                            new JdvNumber(tetelekTableModel.getValueAt(
                            row, "id").toString());
                    SzolgaltatottAdatokBf bf =
                            new SzolgaltatottAdatokBfClient();
                    // The third argument is true for every source except T. The dates are taken
                    // from the two panels as they stand, whether or not the panels were editable.
                    bf.szolgaltatottAdatokInsert(atiId, sdaId,
                            !tetelekTableModel.getValueAt(row, "forras").
                            toString().equals("T"),
                            idoszakTolDate.getDate(),
                            idoszakIgDate.getDate());
                } catch (JdvOverlappingValiditesException e) {
                    // An overlap with an existing validity shows its own message code and stops;
                    // inserts already made for earlier rows in this loop are not undone by this
                    // method.
                    JdvMessage.errorMsg(this, e.getMsgCode());
                    return;
                } catch (Exception e) {
                    // Any other failure is logged, shown as message 1025, and also stops the loop.
                    log.error(e);
                    JdvMessage.errorMsg(this, 1025);
                    return;
                }
            }
        }
        // Reached only when every insert succeeded. The form is then locked: the button is
        // disabled, and setRogzitve makes the checkboxes read-only.
        rogzitButton.setEnabled(false);
        // The parent is marked as recorded only when no employer row was saved; with an employer
        // row it is put into the employer search state instead.
        setRogzitettAdatkor(!vanFoglalkoztato);
        setFoglalkoztatoKeresesButton(vanFoglalkoztato);
        tetelekTableModel.setRogzitve(true);
        setDatumok();
        jdvButtonVissza.doClick();
    }
    
    private void initTetelekTable() {
        jdvStatusBarPanel.registerJTable(tetelekTable);
    }
    
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        if (tetelekTableModel != null) {
            tetelekTableModel.setOwnerFrame(null);
        }
    }
    
    /**
     * Enabling also unlocks the checkbox column, because rogzitve is set to the opposite of
     * enable.
     */
    public void setComponentsEnabled(boolean enable) {
        idoszakTolDate.setEnabled(enable);
        idoszakIgDate.setEnabled(enable);
        rogzitButton.setEnabled(enable);
        tetelekTableModel.setRogzitve(!enable);
    }
    
    /**
     * nem_taj decides whether the period fields may be edited. A null result means nothing is
     * recorded yet for this service: the form is unlocked, every row is unticked so all become
     * save candidates, and the date fields are editable only when nem_taj is true and are cleared
     * otherwise. A non-null result is read as [from, to], and the form becomes read-only showing
     * those dates; a null element clears its field. Any failure is shown as the exception text.
     */
    private void getSzolgaltatottDatumok(boolean nem_taj) {
        try {
            SzolgaltatottAdatokBf bf = new SzolgaltatottAdatokBfClient();
            Date datumok[] = bf.getSzolgaltatottDatumTolIg(getAdatSzolgaltatasokId());
            if (datumok == null) {
                setComponentsEnabled(true);
                idoszakTolDate.setEnabled(nem_taj);
                idoszakIgDate.setEnabled(nem_taj);
                if (!nem_taj) {
                    idoszakTolDate.clear();
                    idoszakIgDate.clear();
                }
                for (int i = 0; i < tetelekTable.getRowCount(); i++) {
                    tetelekTableModel.setValueAt(
                            new Boolean(false), i, "engedelyezve_boo");
                }
                tetelekTable.repaint();
            } else {
                setComponentsEnabled(false);
                if (datumok[0] == null) {
                    idoszakTolDate.clear();
                } else {
                    idoszakTolDate.setDatum(new JdvDate(datumok[0]));
                }
                if (datumok[1] == null) {
                    idoszakIgDate.clear();
                } else {
                    idoszakIgDate.setDatum(new JdvDate(datumok[1]));
                }
            }
        } catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.toString());
        }
    }
    
    /**
     * Computes nem_taj for getSzolgaltatottDatumok. It is true when some row's source differs from
     * T, but it is forced to false when, outside Erintett2 mode, any funkcio starts with UMUNK,
     * NMUNK, UELT or NELT. Example: sources T and F with funkcio ABC give true; adding a row with
     * funkcio UELT1 gives false.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        boolean van = false;
        boolean is_dat = false;
        if (tetelekTable.getRowCount() != 0) {
            tetelekTable.requestFocus();
            // Selects the first row so getCurrentRow has a value right after loading.
            tetelekTable.getSelectionModel().setSelectionInterval(0, 0);
            for (int i = 0; i < tetelekTable.getRowCount(); i++) {
                String funkcio =
                        tetelekTableModel.getValueAt(i, "funkcio").
                        toString();
                if (!isFromErintett2()) {
                    is_dat = (is_dat ||
                            funkcio.startsWith("UMUNK") ||
                            funkcio.startsWith("NMUNK") ||
                            funkcio.startsWith("UELT") ||
                            funkcio.startsWith("NELT"));
                }
                if (!tetelekTableModel.getValueAt(i, "forras").
                        toString().equals("T")) {
                    van = true;
                }
            }
        } else {
            // An empty result disables saving, but getSzolgaltatottDatumok still runs afterwards
            // and, if nothing is recorded, re-enables the button through
            // setComponentsEnabled(true).
            rogzitButton.setEnabled(false);
        }
        if (is_dat) {
            van = false;
        }
        getSzolgaltatottDatumok(van);
    }
    
    /**
     * Reads the service id from the parent frame; for any other parent type it returns null, which
     * createModel writes into the SQL and the save handler passes to the insert.
     */
    private JdvNumber getAdatSzolgaltatasokId() {
        if (getParentFrame() instanceof KA_11) {
            KA_11 f = (KA_11) getParentFrame();
            return f.getAtiId();
        } else if (getParentFrame() instanceof KA_21) {
            KA_21 f = (KA_21) getParentFrame();
            return f.getAtiId();
        } else if (getParentFrame() instanceof KA00_0) {
            KA00_0 f = (KA00_0) getParentFrame();
            return f.getAtiId();
        } else {
            return null;
        }
    }
    
    /**
     * Uses the selected row; getCurrentRow returns -1 when nothing is selected, so a selection is
     * expected here.
     */
    public String getSzolgaltatandoAdatokId() {
        return tetelekTableModel.getValueAt(getCurrentRow(), "id").toString();
    }
    
    /**
     * A KA_11 parent is also switched to FIXED_STATE here; KA_21 and KA00_0 parents receive the
     * registered-person flag instead.
     */
    private void setRogzitettAdatkor(boolean rogzitettAdatkor) {
        if (getParentFrame() instanceof KA_11) {
            KA_11 f = (KA_11) getParentFrame();
            f.setRogzitettAdatkor(rogzitettAdatkor);
            f.setKaState(KA_11.FIXED_STATE);
        } else if (getParentFrame() instanceof KA_21) {
            KA_21 f = (KA_21) getParentFrame();
            f.setRogzitettAdatkor(rogzitettAdatkor);
            f.setVanBejelentettSzemely(vanBejelentettSzemely);
        } else if (getParentFrame() instanceof KA00_0) {
            KA00_0 f = (KA00_0) getParentFrame();
            f.setRogzitettAdatkor(rogzitettAdatkor);
            f.setVanBejelentettSzemely(vanBejelentettSzemely);
        }
    }
    
    /**
     * Only KA_11 and KA00_0 parents are handled; a KA_21 parent gets nothing from this method.
     * Both branches set the same flags and rename columns 1 and 2 of the parent's table to
     * employer or TAJ headings.
     */
    private void setFoglalkoztatoKeresesButton(boolean foglalkoztato) {
        if (getParentFrame() instanceof KA_11) {
            KA_11 f = (KA_11) getParentFrame();
            f.setKaState(KA_11.FIXED_STATE);
            f.setVanFoglalkoztato(foglalkoztato);
            f.setFoglalkoztatoKeresesButton(foglalkoztato);
            f.setRogzitettAdatkor(!foglalkoztato);
            f.setVanBejelentettSzemely(vanBejelentettSzemely);
            f.setBejelentettSzemelySuffix(bejelentettSzemelySuffix);
            if (foglalkoztato) {
                f.setListazBezarButton(foglalkoztato);
                f.getTetelekTable().getColumnModel().getColumn(1).setHeaderValue("Foglalkoztató");
                f.getTetelekTable().getColumnModel().getColumn(2).setHeaderValue("Megnevezés");
            } else {
                f.getTetelekTable().getColumnModel().getColumn(1).setHeaderValue("TAJ szám");
                f.getTetelekTable().getColumnModel().getColumn(2).setHeaderValue("Viselt név");
            }
        } else if (getParentFrame() instanceof KA00_0) {
            KA00_0 f = (KA00_0) getParentFrame();
            f.setKaState(KA00_0.FIXED_STATE);
            f.setVanFoglalkoztato(foglalkoztato);
            f.setFoglalkoztatoKeresesButton(foglalkoztato);
            f.setRogzitettAdatkor(!foglalkoztato);
            f.setVanBejelentettSzemely(vanBejelentettSzemely);
            f.setBejelentettSzemelySuffix(bejelentettSzemelySuffix);
            if (foglalkoztato) {
                f.setListazBezarButton(foglalkoztato);
                f.getTetelekTable().getColumnModel().getColumn(1).setHeaderValue("Foglalkoztató");
                f.getTetelekTable().getColumnModel().getColumn(2).setHeaderValue("Megnevezés");
            } else {
                f.getTetelekTable().getColumnModel().getColumn(1).setHeaderValue("TAJ szám");
                f.getTetelekTable().getColumnModel().getColumn(2).setHeaderValue("Viselt név");
            }
        }
    }
    
    /**
     * Copies the period to the parent. Failures are only logged, so the save handler still goes on
     * to press the back button.
     */
    private void setDatumok() {
        try {
            if (getParentFrame() instanceof KA_11) {
                KA_11 f = (KA_11) getParentFrame();
                f.setTolDate(idoszakTolDate.getDate());
                f.setIgDate(idoszakIgDate.getDate());
            } else if (getParentFrame() instanceof KA_21) {
                KA_21 f = (KA_21) getParentFrame();
                f.setTolDate(idoszakTolDate.getDate());
                f.setIgDate(idoszakIgDate.getDate());
            } else if (getParentFrame() instanceof KA00_0) {
                KA00_0 f = (KA00_0) getParentFrame();
                f.setTolDate(idoszakTolDate.getDate());
                f.setIgDate(idoszakIgDate.getDate());
            }
        } catch (Exception exc) {
            log.error(exc);
        }
    }
    
    /**
     * Casts without a check, so the cell must hold a Boolean; false means the row is to be saved.
     */
    private boolean getEngedelyezveBoo(int row) {
        return ((Boolean) tetelekTableModel.getValueAt(row, "engedelyezve_boo")).booleanValue();
    }
    
    public int getCurrentRow() {
        return tetelekTable.getSelectedRow();
    }
    
    public void valueChanged(javax.swing.event.ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
    }
    
    public boolean isFromErintett2() {
        return fromErintett2;
    }
    
    /**
     * Must be set before the rows load to have any effect on hitsLoaded.
     */
    public void setFromErintett2(boolean fromErintett2) {
        this.fromErintett2 = fromErintett2;
    }
}
