/*
 * Shows the open employment relationships that a predecessor registration number reported before a
 * cutoff date, lets the user tick rows by TAJ number, and sends the ticked TAJ set to a background
 * job that moves them to the successor. setValues copies the header data from the parent BSZJ_82
 * frame and starts the query. hitsLoaded re-ticks rows from selectedIds after each load, so ticks
 * survive paging. tableChanged keeps selectedIds and every row sharing a TAJ in step. The
 * isLoading flag must be true while the model fills, so that fill events are not taken as user
 * ticks.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.PagingFrame;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.ta2.bszj0202.BackgroundKezeles;
import pelrerio.ta2.bszjuj.JogvegErtesites;
import pelrerio.ta2.bszjuj.client.IktatoszamKiadasBfClient;
import pelrerio.ta2.bszjuj.client.JogvegErtesitesClient;
import pelrerio.ta2.nevesites.client.NevesitesClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.apache.log4j.Category;

public class BSZJ_82_1 extends JdvFrame implements JdvQueryListener, 
                                                           ActionListener, TableModelListener, PagingFrame {
    private static final Category log = Category.getInstance(BSZJ_82_1.class);
    private NevesitesClient nevesites = new NevesitesClient();
    private HashMap mepek;
    private HashMap statuszok;
    private HashMap forrasok;
    private IktatoszamKiadasBfClient iktatoszamKiadasBf =
        new IktatoszamKiadasBfClient();
    private JogvegErtesites jogvegErtesites = new JogvegErtesitesClient();
    private BackgroundKezeles backgroungKezeles =
        new BackgroundKezelesClient();
    /**
     * True while the model is being filled, and tableChanged ignores every event meanwhile.
     * startLoad and loading set it; hitsLoaded clears it only when at least one row arrived.
     */
    private boolean isLoading = false;
    /**
     * Holds TAJ numbers (column 2), not row ids. It outlives page loads, and the checkbox column
     * is rebuilt from it in hitsLoaded.
     */
    private HashSet<String> selectedIds = new HashSet<String>();
    private JdvQueryTableModel model = new JdvQueryTableModel() {
            
            // Only the "Kell" checkbox column can be edited; all other columns come from the
            // query.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex == 0;
            }
        };
    private JdvButton buttonJogutodhoz;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonOsszestKijelol;
    private JdvButton buttonOsszestTorol;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvDatePanel forduloNapPanel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvConstField jogelodNevText;
    private JdvConstField jogelodText;
    private JdvConstField jogutodNevText;
    private JdvConstField jogutodText;
    private JdvPanel kozepPanel;
    private JdvLabel mezoErtekLabel;
    private JdvLabel mezoErtekLabel1;
    private JdvLabel mezoErtekLabel2;
    private JdvLabel mezoErtekLabel3;
    private JdvLabel mezoErtekLabel4;
    private JdvTable table;

    public BSZJ_82_1() {
        // The nine internal names follow the select's column order. Only the first eight get a
        // visible header, so the trailing id has no caption.
        model.setInternalColumnNames(new String[] { "kell", "tipus", "taj_szam", 
                                                    "viselt_nev", "jgc_jogcimkod", 
                                                    "jogosultsag_kezdet_datum", 
                                                    "feor","munkaido", "id" });
        model.setColumnCount(8);
        model.addColumnName("Kell");
        model.addColumnName("Típus");
        model.addColumnName("TAJ");
        model.addColumnName("Megnevezés");
        model.addColumnName("Jogcím");
        model.addColumnName("Jogosultság kezdet");
        model.addColumnName("FEOR");
        model.addColumnName("Munkaidő");
        model.setAllColumnClasses(Object.class);
        // Column 0 is typed Boolean so that the table shows it as a checkbox; the query returns
        // null there, which tableChanged reads as unticked.
        model.setColumnClass(0, Boolean.class);
        model.setMaxRows(1000);
        model.setPageSize(50);
        model.setQueryClient(new JdvQueryClient());
        model.addQueryListener(this);
        initComponents();
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.getColumnModel().getColumn(0).setPreferredWidth(30);
        table.getColumnModel().getColumn(1).setPreferredWidth(150);
        table.getColumnModel().getColumn(2).setPreferredWidth(80);
        table.getColumnModel().getColumn(3).setPreferredWidth(220);
        table.getColumnModel().getColumn(4).setPreferredWidth(80);
        table.getColumnModel().getColumn(5).setPreferredWidth(80);
        table.getColumnModel().getColumn(6).setPreferredWidth(80);
        table.getColumnModel().getColumn(7).setPreferredWidth(80);
        // Registered only after the model is attached to the table.
        model.addTableModelListener(this);
        jdvStatusBarPanel.registerJTable(table);
        // This relies on the frame already having at least one KeyListener. The first one is
        // forwarded so that keys pressed inside the grid reach the frame's handler.
        KeyListener[] ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Handles a checkbox edit. It reads the row's tick, adds or removes its TAJ in selectedIds,
     * then copies the value to every other row with the same TAJ. Example: rows 3 and 7 share one
     * TAJ, and ticking row 3 sets row 7 to true. The value != b test skips rows that already
     * match, so repeated events stop changing anything.
     */
    public void tableChanged(TableModelEvent ev) {
        if (isLoading == true) {
            return;
        }
        int row = ev.getFirstRow();
        // getFirstRow is -1 for header or structure events, and it can point past the end after a
        // reload; neither case names an editable row.
        if (row < 0 || row + 1 > model.getRowCount()) {
            return;
        }
        boolean value = false;
        if (model.getValueAt(row, 0) != null) {
            value = ((Boolean) model.getValueAt(row, 0)).booleanValue();
        }
        // Assumes the TAJ column is never null, because toString would fail on a null cell.
        String selectedTaj = model.getValueAt(row, 2).toString();
        if (value) {
            selectedIds.add(selectedTaj);
        } else {
            selectedIds.remove(selectedTaj);
        }
        String taj = model.getValueAt(row, 2).toString();
        for (int i = 0; i < model.getRowCount(); i++) {
            boolean b = false;
            if (model.getValueAt(i, 0) != null) {
                b = ((Boolean) model.getValueAt(i, 0)).booleanValue();
            }
            if (taj.equals(model.getValueAt(i, 2).toString()) && value!= b) {
                model.setValueAt(new Boolean(value), i, 0);
            }
        }
    }

    /**
     * Builds an absolutely positioned header with four read-only fields and a disabled date panel,
     * the grid in the centre and the buttons at the bottom. Only the three action buttons are
     * registered with this frame's actionPerformed; Vissza and Kilep are not.
     */
    private void initComponents() {
        kozepPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        mezoErtekLabel = new JdvLabel();
        jogutodText = new JdvConstField();
        mezoErtekLabel1 = new JdvLabel();
        mezoErtekLabel2 = new JdvLabel();
        jogelodNevText = new JdvConstField();
        forduloNapPanel = new JdvDatePanel();
        mezoErtekLabel3 = new JdvLabel();
        mezoErtekLabel4 = new JdvLabel();
        jogelodText = new JdvConstField();
        jogutodNevText = new JdvConstField();
        gridPane = new JdvScrollPane();
        table = new JdvTable();
        gombPanel = new JdvPanel();
        buttonOsszestKijelol = new JdvButton();
        buttonOsszestKijelol.addActionListener(this);
        buttonOsszestTorol = new JdvButton();
        buttonOsszestTorol.addActionListener(this);
        buttonJogutodhoz = new JdvButton();
        buttonJogutodhoz.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        jdvStatusBarPanel = new JdvStatusBarPanel();

        setTitle("Jogelőd-jogutód kezelés találati lista");
        setName("BSZJ_82_1");
        kozepPanel.setLayout(new BorderLayout());

        felsoPanel.setMaximumSize(new Dimension(600, 120));
        felsoPanel.setMinimumSize(new Dimension(0, 0));
        felsoPanel.setPreferredSize(new Dimension(0, 200));
        // With a null layout, the setBounds calls below fix each position. The rows run at y = 10,
        // 50, 90, 130 and 170: predecessor number, predecessor name, successor number, successor
        // name, cutoff date.
        felsoPanel.setLayout(null);

        mezoErtekLabel.setHorizontalAlignment(SwingConstants.LEFT);
        mezoErtekLabel.setText("Jogelőd nyilvántartási száma:");
        felsoPanel.add(mezoErtekLabel);
        mezoErtekLabel.setBounds(10, 10, 190, 19);

        jogutodText.setPreferredSize(new Dimension(525, 25));
        felsoPanel.add(jogutodText);
        jogutodText.setBounds(210, 90, 440, 25);

        mezoErtekLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        mezoErtekLabel1.setText("Jogutód nyilvántartási száma:");
        felsoPanel.add(mezoErtekLabel1);
        mezoErtekLabel1.setBounds(10, 90, 190, 19);

        mezoErtekLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        mezoErtekLabel2.setText("Fordulónap:");
        felsoPanel.add(mezoErtekLabel2);
        mezoErtekLabel2.setBounds(10, 170, 77, 19);

        jogelodNevText.setPreferredSize(new Dimension(525, 25));
        felsoPanel.add(jogelodNevText);
        jogelodNevText.setBounds(210, 50, 440, 25);

        // The cutoff date is for display only; clickJogutodhoz reads it back with getDate when
        // submitting.
        forduloNapPanel.setEnabled(false);
        felsoPanel.add(forduloNapPanel);
        forduloNapPanel.setBounds(210, 170, 90, 26);

        mezoErtekLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        mezoErtekLabel3.setText("Jogelőd neve:");
        felsoPanel.add(mezoErtekLabel3);
        mezoErtekLabel3.setBounds(10, 50, 190, 19);

        mezoErtekLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        mezoErtekLabel4.setText("Jogutód neve:");
        felsoPanel.add(mezoErtekLabel4);
        mezoErtekLabel4.setBounds(10, 130, 190, 19);

        jogelodText.setPreferredSize(new Dimension(525, 25));
        felsoPanel.add(jogelodText);
        jogelodText.setBounds(210, 10, 440, 25);

        jogutodNevText.setPreferredSize(new Dimension(525, 25));
        felsoPanel.add(jogutodNevText);
        jogutodNevText.setBounds(210, 130, 440, 25);

        kozepPanel.add(felsoPanel, BorderLayout.NORTH);

        gridPane.setMaximumSize(new Dimension(453, 400));
        gridPane.setMinimumSize(new Dimension(453, 300));
        gridPane.setPreferredSize(new Dimension(453, 300));
        table.setModel(model);
        gridPane.setViewportView(table);

        kozepPanel.add(gridPane, BorderLayout.CENTER);

        buttonOsszestKijelol.setMnemonic('J');
        buttonOsszestKijelol.setText("Összest kijelöl");
        buttonOsszestKijelol.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonOsszestKijelol);

        buttonOsszestTorol.setMnemonic('T');
        buttonOsszestTorol.setText("Összest töröl");
        buttonOsszestTorol.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonOsszestTorol);

        buttonJogutodhoz.setMnemonic('N');
        buttonJogutodhoz.setText("Jogutódhoz áttétel");
        buttonJogutodhoz.setPreferredSize(new Dimension(160, 25));
        gombPanel.add(buttonJogutodhoz);

        gombPanel.add(buttonVissza);
        gombPanel.add(buttonKilep);

        kozepPanel.add(gombPanel, BorderLayout.SOUTH);

        getContentPane().add(kozepPanel, BorderLayout.CENTER);

        jdvStatusBarPanel.setFrame("BSZJ_82_1");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    }

    /**
     * Must be called after the frame has a BSZJ_82 as its parent, because the cast fails for any
     * other parent. It fills the header from that parent and then starts loading.
     */
    public void setValues() {
        BSZJ_82 bszj82 = (BSZJ_82) getParentFrame();
        jogutodText.setText(bszj82.getJogutodNyilvszam());
        jogutodNevText.setText(bszj82.getJogutodNev());
        jogelodText.setText(bszj82.getJogelodNyilvszam());
        jogelodNevText.setText(bszj82.getJogelodNev());
        forduloNapPanel.setDatum(bszj82.getForduloNap());
        startLoad();
    }

    private void startLoad() {
        // isLoading is set before loadHits so that the model events fired while rows are filled do
        // not reach selectedIds. The progress message is cleared in hitsLoaded.
        isLoading = true;
        model.setSql(getSql());
        JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
        model.loadHits();
    }

    /**
     * Selects relationships reported by the predecessor whose starting item belongs to a
     * registration with report type 08, 09, 91 or 92. Each must start before the cutoff and have
     * no end date, and rows are ordered by TAJ. The leading null column fills the checkbox slot.
     * getForduloNap must yield an eight-digit year, month, day text for to_date.
     */
    private String getSql() {
        BSZJ_82 bszj82 = (BSZJ_82) getParentFrame();
        String select =
            "select null as kelle, bszj_tools.DECODE_KODTAR('JOGVISZONY LÉTREHOZÁS OKA', jgv.letrehozas_oka), jgv.taj_szam, taj_taj.NEVGYAR(jgv.taj_szam) as viselt_nev, jgv.jgc_jogcimkod, jgv.jogosultsag_kezdet_datum, jgv.feor,jgv.munkaido, jgv.id from taj_bsj_jogviszonyok jgv "
            + "inner join taj_szm_szemelyek sz on sz.taj=jgv.taj_szam "
            + "inner join taj_bsj_tetelek bjt on bjt.id=jgv.indito_bjt_id "
            + "inner join taj_bsj_iktatasok ikt on ikt.id = bjt.ikt_id "
            + "where jgv.bejelento_foglalkoztato='" +
            sqlLiteral(bszj82.getJogelodNyilvszam()) + "' and " +
            "ikt.jelentes_tipus in ('08','09','91','92') and " +
            "jgv.jogosultsag_kezdet_datum<to_date('" +
            sqlLiteral(bszj82.getForduloNap()) + "','YYYYMMDD') " +
            "and jgv.jogosultsag_vege_datum is null order by jgv.taj_szam";
        log.info(select);
        return select;
    }

    /**
     * Doubles each single quote so that the value stays inside one quoted SQL literal, so a'b
     * becomes a''b. A null argument becomes the text "null" through String.valueOf.
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Ignores events from other models. With zero rows it shows error 1001, disables the three
     * action buttons and leaves isLoading true. Otherwise isLoading is cleared before re-ticking,
     * so those setValueAt calls pass through tableChanged and also tick any duplicate TAJ rows.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        if (e.getSource() != model) {
            return;
        }
        JdvMessage.clearMessage();
        if (model.getRowCount() == 0) {
            JdvMessage.errorMsg(this, 1001);
            buttonOsszestKijelol.setEnabled(false);
            buttonOsszestTorol.setEnabled(false);
            buttonJogutodhoz.setEnabled(false);
        } else {
            isLoading = false;
            table.setEnabled(true);
            table.requestFocus();
            table.getSelectionModel().setSelectionInterval(0, 0);
            buttonOsszestKijelol.setEnabled(true);
            buttonOsszestTorol.setEnabled(true);
            buttonJogutodhoz.setEnabled(true);
            for (int i = 0; i < model.getRowCount(); i++) {
                if (selectedIds.contains(model.getValueAt(i, 2).toString())) {                    
                    model.setValueAt(new Boolean(true), i, 0);
                }
            }
        }
    }

    /**
     * Dispatches by comparing the event's action command with each button's command; the first
     * match wins.
     */
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        if (command.equals(buttonOsszestKijelol.getActionCommand()) ) {
            clickOsszestKijelol();
        }
        else if (command.equals(buttonOsszestTorol.getActionCommand()) ) {
            clickOsszestTorol();
        }
        else if (command.equals(buttonJogutodhoz.getActionCommand()) ) {
            clickJogutodhoz();
        }
    }

    
    /**
     * Ticks the loaded rows first, then asks the background service for the TAJ list of the whole
     * result. That list covers rows on pages not yet loaded, and it is what later re-ticks them in
     * hitsLoaded. The select repeats getSql's filter but returns only taj_szam. If the call fails,
     * selectedIds holds only the loaded rows.
     */
    private void clickOsszestKijelol() {
        for (int i = 0; i < model.getRowCount(); i++) {
            model.setValueAt(new Boolean(true), i, 0);
            selectedIds.add(model.getValueAt(i, 2).toString());
        }
        BSZJ_82 bszj82 = (BSZJ_82) getParentFrame();
        
        String select = "select jgv.taj_szam from taj_bsj_jogviszonyok jgv "
                        + "inner join taj_szm_szemelyek sz on sz.taj=jgv.taj_szam "
                        + "inner join taj_bsj_tetelek bjt on bjt.id=jgv.indito_bjt_id "
                        + "inner join taj_bsj_iktatasok ikt on ikt.id = bjt.ikt_id "
                        + "where jgv.bejelento_foglalkoztato='" +
                        sqlLiteral(bszj82.getJogelodNyilvszam()) + "' and " +
                        "ikt.jelentes_tipus in ('08','09','91','92') and " +
                        "jgv.jogosultsag_kezdet_datum<to_date('" +
                        sqlLiteral(bszj82.getForduloNap()) + "','YYYYMMDD') " +
                        "and jgv.jogosultsag_vege_datum is null order by jgv.taj_szam";
        try {
            selectedIds.addAll(backgroungKezeles.getAzonList(select));
        } catch (JdvBfException jdv) {
            log.error(jdv.getMessage(), jdv);
            JdvMessage.errorMsg(this, jdv.getLocalizedMessage());
        }
    }

    /**
     * Unticking the rows removes their TAJs through tableChanged, but clear() is still needed for
     * TAJs on pages that are not loaded.
     */
    private void clickOsszestTorol() {
        for (int i = 0; i < model.getRowCount(); i++) {
            model.setValueAt(new Boolean(false), i, 0);
        }
        selectedIds.clear();
    }

    /**
     * Copies the set into a list, in HashSet order, with no particular sequence, and refuses to
     * submit an empty one. It sends the predecessor and successor numbers as shown in the header,
     * plus the cutoff date, to the background job. getDate can throw JdvDateConvException, which
     * is reported separately from service failures.
     */
    private void clickJogutodhoz() {
        try {
            List<String> idk = new ArrayList<String>();
            for (String taj : selectedIds) {
                idk.add(taj);
            }
            log.info("Tajok száma=" + idk.size());
            if (idk.size() == 0) {
                JdvMessage.errorMsg(this, "Legalább egy TAJ kiválasztása kötelező!");
                return;
            }
            JdvMessage.showMessage(this, "Az adatok feldolgozás folyamatban van!");
            backgroungKezeles.jogelodJogutodAtvezet(jogelodText.getText(),
                                                  jogutodText.getText(),
                                                  forduloNapPanel.getDate(),
                                                  idk);
            JdvMessage.clearMessage();
            JdvMessage.infoMsg(this, "A folyamat a háttérben indul, eredmény megtekintése a Háttérfeldolgozás eredménye menüpontban!");
        } catch (JdvBfException bfex) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, bfex.getLocalizedMessage());
        } catch (JdvDateConvException dce) {
            log.error(dce.getMessage(), dce);  
            JdvMessage.errorMsg(this, "Fordulónap dátummá alakítása sikertelen!");
        }
    }


    /**
     * Raises isLoading when a page load begins, so that the rows filled by it are not counted as
     * ticks; hitsLoaded clears it again.
     */
    public void loading() {
        isLoading = true;
    }

    /**
     * Nothing to do here, because completion is handled in hitsLoaded.
     */
    public void loadCompleted() {
    }

}
