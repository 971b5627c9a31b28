/*
 * Lists processed T1041 messages together with their error lists, using an Oracle SQL query (nvl2,
 * to_date, ||) that joins error-list rows (uhi) to pending filings (bik). Search criteria come
 * from a BSZJ09_07 parent frame and are turned into WHERE conditions, and the hits load into a
 * paged query table model. setValues must be called to copy the criteria and start the load.
 * hitsLoaded then reacts to the finished query by disabling buttons and explaining an empty
 * result. Three buttons act on the selected row, or row 0 when nothing is selected: two download a
 * file through Kereses09BfClient and open it with the desktop's default program, and the third
 * opens a child frame for the filing's items.
 */
package pelrerio.ta2.bszj09.client;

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
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class BSZJ09_08 extends JdvFrame implements JdvQueryListener,
    ActionListener, ListSelectionListener
{
    /**
     * Categoria peldany.
     */
    private static final Category log = Category.getInstance(BSZJ09_08.class);

    /**
     * Naplozo peldany.
     */
    private NaplozasClient naplo = new NaplozasClient();

    /**
     * Model.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel();
    /**
     * Remote client used both for the two file downloads and for checking, after an empty search,
     * whether a report exists for the given NAV number.
     */
    private Kereses09BfClient kereses09Bf = new Kereses09BfClient();

    /**
     * Row index last acted on; valueChanged and the three click handlers set it, and getBikId
     * reads column 8 from it.
     */
    private int selectedRow;
    /**
     * Search criteria copied from the parent in setValues; an empty string leaves that condition
     * out of the WHERE clause, so with all of them empty the query is unfiltered.
     */
    private String megyekod = "";
    private String iktFoszam = "";
    private String iktJelentesTipus = "";
    private String iktDatum = "";
    private String adoSzam = "";
    private String navIktsz = "";
    private String navIktszSorsz = "";
    private String bejelIdoTol = "";
    private String bejelIdoIg = "";
    /**
     * Ids of the row last acted on, read from model columns 8 and 10 by the click handlers.
     */
    private BigDecimal bikId;
    private BigDecimal uhiId;

    /**
     * Elolap megtekintese gomb.
     */
    private JdvButton buttonElolapMegtekint;

    /**
     * Hibalista megjelenitese gomb.
     */
    private JdvButton buttonHibalistMegjelenit;

    /**
     * Kilepes gomb.
     */
    private JdvButtonKilep buttonKilep;

    /**
     * Tetelek gomb.
     */
    private JdvButton buttonTetellista;

    private JdvPanel felsoPanel;
    private JdvLabel figyelemLabel1;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPane;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel kozepPanel;
    private JdvTable table;
    private JdvButtonVissza visszaButton;

    /**
     * Konstruktor.
     */
    public BSZJ09_08()
    {
        // The model is configured first because initComponents binds it to the table; initModel
        // runs last because it needs the table and status bar that initComponents creates.
        createModel();
        initComponents();
        initModel();
    }

    /**
     * model
     * @return String
     */
    public String getSqlModel()
    {
        StringBuffer bf = new StringBuffer();

        // The column aliases below match the internal column names set in createModel, in the same
        // order.
        bf.append(" select uhi.letrehozas_ido         as feld_ido ");
        bf.append("       ,uhi.apeh_iktatoszam ");
        bf.append("       ,uhi.email_cim ");
        // Yields 'Van' when melleklet_nev is not null and 'Nincs' otherwise;
        // clickHibalistaMegtekint tests this column for 'Nincs'.
        bf.append("       ,nvl2(uhi.melleklet_nev,'Van','Nincs') as van_hibalista ");
        // Builds a display number from parts, e.g. megyekod 01, foszam 123, jelentes_tipus A and
        // iktatas_datumk D give 01-123-A-00000/D.
        bf.append("       ,bik.megyekod || '-' || bik.foszam || '-'|| bik.jelentes_tipus || '-00000/' || bik.iktatas_datumk as iktatoszam ");
        bf.append("       ,bik.bejelento_foglalkoztato ");
        bf.append("       ,bik.bejelento_nev ");
        bf.append("       ,bik.tetelek_szama ");
        bf.append("       ,bik.id  as bik_id ");
        bf.append("       ,bik.iktatas_statusz ");
        bf.append("       ,uhi.id ");

        bf.append(" from   taj_bsj_uzenet_hibalista uhi ");
        bf.append("        inner join ");
        bf.append("        taj_bsj_bedolgozando_iktatasok bik ");
        bf.append("        on uhi.bik_id = bik.id ");
        // The always-true condition lets setWhere begin every filter with 'and', whichever filters
        // are present.
        bf.append(" where  1=1 ");
        bf.append(setWhere());

        System.out.println(bf.toString());
        return bf.toString();
    }

    /**
     * SQL szovegkonstansba illesztendo ertekben az aposztrofok duplazasa.
     *
     * @param s String
     * @return String
     */
    private static String sqlErtek(String s)
    {
        // Doubles each apostrophe so the value stays one SQL string literal, e.g. a'b becomes
        // a''b; null is returned unchanged.
        return s == null ? null : s.replace("'", "''");
    }

    /**
     * setWhere
     *
     * @return String
     */
    private String setWhere()
    {
        // Each non-empty criterion appends one 'and' condition; when none are set, the result is
        // an empty string.
        String feltetel = "";

        if (megyekod != null && !"".equals(megyekod))
        {
            feltetel = feltetel + " and bik.megyekod = '" + sqlErtek(megyekod) + "' ";
        }

        if (!"".equals(iktFoszam))
        {
            feltetel = feltetel + " and bik.foszam = '" + sqlErtek(iktFoszam) + "' ";
        }

        if (!"".equals(iktJelentesTipus))
        {
            feltetel = feltetel + " and bik.jelentes_tipus = '" +
                sqlErtek(iktJelentesTipus) + "' ";
        }

        // iktDatum must be eight characters in yyyymmdd order; it is compared with the date that
        // bszj_tools.datum derives from iktatas_datumk.
        if (!"".equals(iktDatum))
        {
            feltetel = feltetel +
                " and bszj_tools.datum(bik.iktatas_datumk) = to_date('" +
                sqlErtek(iktDatum) + "','yyyymmdd') ";
        }

        // The range applies only when both ends are given; with only one end set, no date-range
        // condition is added. Both ends use the dotted yyyy.mm.dd format, unlike iktDatum.
        if (!"".equals(bejelIdoTol) && !"".equals(bejelIdoIg))
        {
            feltetel = feltetel +
                " and bszj_tools.datum(bik.iktatas_datumk) " +
                "between to_date('" +
                sqlErtek(bejelIdoTol) + "','yyyy.mm.dd') and to_date('" +
                sqlErtek(bejelIdoIg) + "','yyyy.mm.dd') ";
        }

        if (!"".equals(navIktsz))
        {
            feltetel = feltetel + " and uhi.apeh_iktatoszam = '" +
                sqlErtek(navIktsz) + "'";
        }

        if (!"".equals(navIktszSorsz))
        {
            feltetel = feltetel + " and uhi.apeh_iktatoszam_sorszam = '" +
                sqlErtek(navIktszSorsz) + "'";
        }

        if (!"".equals(adoSzam))
        {
            // Matches tax numbers by prefix, using only the first six characters, e.g. 12345678
            // yields like '123456%'.
            feltetel = feltetel + " and uhi.adoszam_ak like '" +
                sqlErtek(adoSzam.substring(0,6)) + "%'";
        }

        return feltetel;
    }

    /**
     * createModel
     */
    private void createModel()
    {
        // Ten internal names map the query columns in order; bik_id is index 8, which clickTetelek
        // and getBikId read.
        model.setInternalColumnNames(new String[] {
                                     "feld_ido",
                                     "apeh_iktatoszam",
                                     "email_cim",
                                     "van_hibalista",
                                     "iktatoszam",
                                     "bejelento_foglalkoztato",
                                     "bejelento_nev",
                                     "tetelek_szama",
                                     "bik_id",
                                     "iktatas_statusz"
        });
        model.setColumnCount(8);
        // Only eight headings are added, matching setColumnCount(8) and the eight widths set in
        // initModel, so bik_id and iktatas_statusz get no heading.
        model.addColumnName("Feldolgoz\u00e1s ideje");
        model.addColumnName("NAV iktat\u00f3sz\u00e1m");
        model.addColumnName("Email c\u00edm");
        model.addColumnName("Van hibalista?");
        model.addColumnName("Iktat\u00f3sz\u00e1m");
        model.addColumnName("Bejelent\u0151 nyilv\u00e1ntart\u00e1si sz\u00e1ma");
        model.addColumnName("Bejelent\u0151 megnevez\u00e9se");
        model.addColumnName("T\u00e9telek sz\u00e1ma");
        model.setAllColumnClasses(Object.class);
        model.setMaxRows(200);
        model.setPageSize(100);
        model.setQueryClient(new JdvQueryClient());
        // Registering this frame makes hitsLoaded run when a load finishes.
        model.addQueryListener(this);
    }

    /**
     * initModel
     */
    private void initModel()
    {
        // Widths cover display columns 0 to 7. Auto-resize is off, so inside the scroll pane the
        // table scrolls horizontally instead of squeezing the columns.
        table.getColumnModel().getColumn(0).setPreferredWidth(150);
        table.getColumnModel().getColumn(1).setPreferredWidth(150);
        table.getColumnModel().getColumn(2).setPreferredWidth(150);
        table.getColumnModel().getColumn(3).setPreferredWidth(110);
        table.getColumnModel().getColumn(4).setPreferredWidth(250);
        table.getColumnModel().getColumn(5).setPreferredWidth(210);
        table.getColumnModel().getColumn(6).setPreferredWidth(170);
        table.getColumnModel().getColumn(7).setPreferredWidth(120);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jdvStatusBarPanel.registerJTable(table);

        // Copies the frame's first registered KeyListener onto the table so the same key handling
        // applies while the table has focus; at least one listener must already be registered.
        KeyListener[] ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);
    }

    /**
     * Metodus generalt GUI.
     */
    private void initComponents()
    {
        kozepPanel = new JdvPanel();
        gombPanel = new JdvPanel();
        buttonElolapMegtekint = new JdvButton();
        buttonElolapMegtekint.addActionListener(this);
        buttonHibalistMegjelenit = new JdvButton();
        buttonHibalistMegjelenit.addActionListener(this);
        buttonTetellista = new JdvButton();
        buttonTetellista.addActionListener(this);
        visszaButton = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        gridPane = new JdvScrollPane();
        table = new JdvTable();
        felsoPanel = new JdvPanel();
        figyelemLabel1 = new JdvLabel();
        jdvStatusBarPanel = new JdvStatusBarPanel();

        setTitle("T1041 \u00fczenet feldolgoz\u00e1s hib\u00e1k, tal\u00e1lati lista"); //NOI18N
        setName("BSZJ09_08"); //NOI18N
        kozepPanel.setLayout(new BorderLayout());
        gombPanel.setPreferredSize(new Dimension(790, 70));
        buttonElolapMegtekint.setMnemonic('V'); //NOI18N
        buttonElolapMegtekint.setText("El\u0151lap megtekint\u00e9se"); //NOI18N
        buttonElolapMegtekint.setPreferredSize(new Dimension(200, 25));
        gombPanel.add(buttonElolapMegtekint);

        buttonHibalistMegjelenit.setMnemonic('M'); //NOI18N
        buttonHibalistMegjelenit.setText("Hibalista megtekint\u00e9se"); //NOI18N
        buttonHibalistMegjelenit.setPreferredSize(new Dimension(200, 25));
        gombPanel.add(buttonHibalistMegjelenit);

        buttonTetellista.setMnemonic('J');
        buttonTetellista.setText("Jelent\u00e9st\u00e9telek"); // NOI18N
        buttonTetellista.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonTetellista);

        gombPanel.add(visszaButton);
        gombPanel.add(buttonKilep);

        // Buttons go to the south and the table to the centre of the middle panel, and the heading
        // label to its north; the status bar sits below the middle panel in the content pane.
        kozepPanel.add(gombPanel, BorderLayout.SOUTH);
        gridPane.setMaximumSize(new Dimension(453, 400));
        gridPane.setMinimumSize(new Dimension(453, 300));
        gridPane.setPreferredSize(new Dimension(453, 300));
        // Binding the model here is why createModel must already have run.
        table.setModel(model);
        gridPane.setViewportView(table);

        kozepPanel.add(gridPane, BorderLayout.CENTER);
        felsoPanel.setMaximumSize(new Dimension(600, 120));
        felsoPanel.setMinimumSize(new Dimension(0, 0));
        felsoPanel.setPreferredSize(new Dimension(0, 40));
        felsoPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel1.setText("A keres\u00e9snek megfelel\u0151 tal\u00e1latok list\u00e1ja"); //NOI18N
        figyelemLabel1.setFont(new Font("SansSerif", Font.BOLD, 14)); //NOI18N
        figyelemLabel1.setMaximumSize(new Dimension(400, 19));
        figyelemLabel1.setMinimumSize(new Dimension(400, 19));
        figyelemLabel1.setPreferredSize(new Dimension(790, 20));
        felsoPanel.add(figyelemLabel1);

        kozepPanel.add(felsoPanel, BorderLayout.NORTH);
        getContentPane().add(kozepPanel, BorderLayout.CENTER);
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
    }

    /**
     * Parameterek beallitasa.
     */
    public void setValues()
    {
        Object o = getParentFrame();

        // Criteria are copied only from a BSZJ09_07 parent; with any other parent the previous
        // values stay, which start as empty strings.
        if ( (o instanceof BSZJ09_07)) {
            BSZJ09_07 f = (BSZJ09_07) o;
            megyekod = f.getMegyekod();
            iktFoszam = f.getFoszam();
            // Year and month-day are concatenated into the yyyymmdd string that setWhere expects.
            iktDatum = f.getEv() + f.getHonapNap();
            iktJelentesTipus = f.getJelentesTipus();
            adoSzam = f.getBejelentoAdoszam();

            bejelIdoTol = f.getBejelentesDatumaTol();
            bejelIdoIg = f.getBejelentesDatumaIg();

            navIktsz = f.getNavIktsz();
            navIktszSorsz = f.getNavIktszSorsz();
        }
        // The load starts even when no criteria were copied.
        startLoad();
    }

    /**
     * Adatok betoltese a listaba.
     */
    private void startLoad()
    {
        // The SQL is rebuilt from the current criteria on every load, and a timeout value of 150
        // is handed to the model.
        model.setSql(getSqlModel());
        model.setQueryTimeOut(150);
        table.setEnabled(true);
        table.setVisible(true);
        // The progress message stays up until hitsLoaded clears it.
        JdvMessage.showMessage(this, "Az adatok let\u00f6lt\u00e9se folyamatban van!");
        model.loadHits();
    }

    /**
     * Esemeny hivodik a keresesek vegen.
     * @param e JdvQueryEvent
     */
    public void hitsLoaded(JdvQueryEvent e)
    {
        // Events from any other source are ignored.
        if (e.getSource() == this.model)
        {
            JdvMessage.clearMessage();

            boolean b = (model.getRowCount() > 0);

            // In modify mode both file buttons are disabled whatever the result; otherwise the
            // error-list button is disabled only for an empty result. This method only ever
            // disables buttons and never enables one again.
            if (this.getOperation() == OPERATION_MODIFY)
            {
                buttonHibalistMegjelenit.setEnabled(false);
                buttonElolapMegtekint.setEnabled(false);
            }
            else
            {
                if (!b)
                {
                    buttonHibalistMegjelenit.setEnabled(b);
                }
            }

            if (!b)
            {
                buttonTetellista.setEnabled(b);
            }

            // A timeout takes precedence over the empty-result messages.
            if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT)
            {
                JdvMessage.errorMsg(this,
                    "A keres\u00e9s sok\u00e1ig tart, k\u00e9rem adjon meg \u00fajabb sz\u0171k\u00edt\u00e9si felt\u00e9teleket!");
            }
            else if (model.getRowCount() == 0)
            {
                // For an empty result with a NAV number given, asks the server whether a T1041
                // report with that number exists, so the message tells apart a report that never
                // arrived from one processed without an error list; other empty searches get no
                // message.
                if (!"".equals(navIktsz))
                {
                    try
                    {
                        if (!kereses09Bf.vanT1041jelentes(navIktsz))
                        {
                            JdvMessage.errorMsg(this,
                                "A megadott NAV iktat\u00f3sz\u00e1mmal jelent\u00e9s nem \u00e9rkezett a NEAK TAJ-BSZJ rendszer\u00e9be!");
                        }
                        else
                        {
                            JdvMessage.errorMsg(this,
                                "A megadott NAV iktat\u00f3sz\u00e1m\u00fa jelent\u00e9st a NEAK feldolgozta, " +
                                "de a jelent\u00e9shez hibalista nem k\u00e9sz\u00fclt!");
                        }
                    }
                    catch (Exception ex)
                    {
                        // A failed check is only printed, and no message is shown.
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Lista esemeny.
     *
     * @param e ListSelectionEvent
     */
    public void valueChanged(ListSelectionEvent e)
    {
        // Skips intermediate events while the selection is still being changed.
        if (e.getValueIsAdjusting())
        {
            return;
        }

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        // Lowest selected index, or -1 when the selection is empty.
        this.selectedRow = lsm.getMinSelectionIndex();
    }

    /**
     * actionPerformed.
     *
     * @param evt ActionEvent
     */
    public void actionPerformed(ActionEvent evt)
    {
        // Buttons are told apart by action command, checked in order, so if two buttons share a
        // command the earlier branch wins.
        String command = evt.getActionCommand();
        String elolapMegtekint = buttonElolapMegtekint.getActionCommand();
        String hibalistaMegtekint = buttonHibalistMegjelenit.getActionCommand();
        String tetelekListaja = buttonTetellista.getActionCommand();

        if (command.equals(elolapMegtekint))
        {
            clickElolapMegtekint();
        } else if (command.equals(hibalistaMegtekint))
        {
            clickHibalistaMegtekint();
        }
        else if (command.equals(tetelekListaja))
        {
            clickTetelek();
        }
    }

    /**
     * Tetelek listajanak gombjanak esemenyenek feldolgozasa.
     */
    private void clickTetelek()
    {
        // With nothing selected, the first row is used.
        selectedRow = table.getSelectedRow();
        if (selectedRow == -1)
        {
            selectedRow = 0;
        }

        // Reading the same column 8 from selectedRow keeps this id consistent with what getBikId
        // returns.
        bikId = (BigDecimal) model.getValueAt(selectedRow, 8);

        // The child frame is created by class name and takes over this frame's operation mode.
        JdvFrame f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33");
        f.setOperation(this.getOperation());
        f.setVisible(true);
    }

    /*
     * HIBALISTAJA FELOLVASAS ES MEGJELENITES
     */
    /**
     * Hibalista megtekintes esemeny feldolgozasa.
     */
    private void clickHibalistaMegtekint()
    {
        selectedRow = table.getSelectedRow();
        if (selectedRow == -1)
        {
            selectedRow = 0;
        }

        // Column 10 supplies the id for the download; column 3 is the Van/Nincs flag from the
        // query.
        uhiId = (BigDecimal) model.getValueAt(selectedRow, 10);
        String s = (String) model.getValueAt(selectedRow, 3);

        // Ha nincs hibalista, jelzes es kilepes.
        if ("Nincs".equals(s))
        {
            JdvMessage.infoMsg(this, "A kiv\u00e1lasztott iktat\u00e1shoz nincs hibalista!");
            return;
        }

        byte[] b = null;
        try
        {
            // Type 2 is the file saved below under a .zip name. If the call fails, b stays null,
            // the write below throws, and that exception is only printed, so nothing is opened.
            b = kereses09Bf.T1041fajlLetoltes(uhiId, 2);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // A fixed path is reused, so each download overwrites the previous file; Desktop.open
            // then launches whatever program the system associates with .zip.
            FileOutputStream fileOuputStream =
               new FileOutputStream("C:\\temp\\T1041jelentes_hiba.zip");
            fileOuputStream.write(b);
            fileOuputStream.close();
            Desktop desktop = Desktop.getDesktop();
            File file = new File("C:\\temp\\T1041jelentes_hiba.zip");
            desktop.open(file);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Elolap megtekintesenek esemenyfeldolgozasa.
     */
    private void clickElolapMegtekint()
    {

        selectedRow = table.getSelectedRow();
        if (selectedRow == -1)
        {
            selectedRow = 0;
        }

        // Unlike the error-list button, this one does not check the Van/Nincs flag before
        // downloading.
        uhiId = (BigDecimal) model.getValueAt(selectedRow, 10);
        byte[] b = null;
        try
        {
            // Type 1 is saved as a PDF; a failed download is handled the same way as for the error
            // list.
            b = kereses09Bf.T1041fajlLetoltes(uhiId, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            FileOutputStream fileOuputStream = new FileOutputStream(
                "C:\\temp\\T1041jelentes_hiba_elolap.pdf");
            fileOuputStream.write(b);
            fileOuputStream.close();
            Desktop desktop = Desktop.getDesktop();
            File file = new File("C:\\temp\\T1041jelentes_hiba_elolap.pdf");
            desktop.open(file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * getMezo
     *
     * @param oszlop String
     * @return Object
     */
    public Object getMezo(String oszlop)
    {
        // Reads the value by internal column name from the row currently selected in the table.
        Object o = model.getValueAt(table.getSelectedRow(), oszlop);
        if (o != null)
        {
            return o;
        }
        else
        {
            return null;
        }
    }

    /**
     * setMezo
     *
     * @param oszlop String
     * @param ertek Object
     */
    public void setMezo(String oszlop, Object ertek)
    {
        // Writes into the selected row, addressing the column by its internal name.
        model.setValueAt(ertek, table.getSelectedRow(), oszlop);
    }


    public BigDecimal getBikId()
    {
        // Re-reads bik_id from selectedRow on every call, overwriting any value set through
        // setBikId.
        bikId = (BigDecimal) model.getValueAt(selectedRow, 8);
        return bikId;
    }


    public void setBikId(BigDecimal bikId)
    {
        // Only stores the field; the next getBikId call replaces it.
        this.bikId = bikId;
    }
}
