/*
 * Shows, per administrative body, how many entries in the BSZJ register are marked for data
 * cleansing, split into three report-type groups plus a total, with country-wide sums in a row of
 * labels under the table. The constructor builds the table model and the screen. Opening the
 * window checks StatisztikaKozos, then starts an asynchronous query that getSelect builds. The
 * model calls hitsLoaded when rows arrive, which fills the orszag totals and enables the export
 * buttons. Printing and Excel export both write the model rows followed by a totals row built from
 * orszag, so they depend on a successful load having run setOrszag.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class URF04_2_41 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener
{
    private static final Category log = Category.getInstance(URF04_2_41.class);

    /**
     * Column count shared by the model, the orszag totals, the header row and the totals row; all
     * four rely on the same five-column order.
     */
    private static final int MODEL_COLUMN_COUNT = 5;
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * Country-wide totals indexed by model column; index 0 is the name column, is never summed and
     * stays 0.
     */
    private long[] orszag = new long[MODEL_COLUMN_COUNT];
    /**
     * Shared statistics helper; it gates the start in formWindowOpened and is notified in
     * hitsLoaded.
     */
    private StatisztikaKozos kozos = new StatisztikaKozos(this);

    /** Creates new form URF04_2_41 */
    public URF04_2_41()
    {
        kozos.setLockParameterName("BSZJ_STATISZTIKA");

        createModel();
        initComponents();
        setTableColumnsPreferredWidth();
        setTableColumnsRenderer();

        KeyListener[] ls = getListeners(KeyListener.class);
        // Forwards the table's key events to the first KeyListener registered on the frame, which
        // requires at least one to exist at this point.
        table.addKeyListener(ls[0]);

        clickKeresestIndit();
    }

    /**
     * Internal names, headers and column count must line up one-to-one with the five columns
     * returned by getSelect, in the same order.
     */
    private void createModel()
    {
        // createModel 0/3 ==============================================
        model.setInternalColumnNames(
            new String[]{"mep_nev", "bej_08", "bej_09", "bej_90", "mep_osszes"}
        );
        model.setColumnCount(MODEL_COLUMN_COUNT);

        // createModel 1/3 ==============================================
        model.addColumnName("Igazgatási szerv");
        model.addColumnName("08-as és 91-es bejelentés");
        model.addColumnName("09-es és 92-es bejelentés");
        model.addColumnName("90-es bejelentés");
        model.addColumnName("Összesen");
        // Declares every column as Object; setOrszag therefore parses the numeric cells from their
        // text rather than casting them.
        model.setAllColumnClasses(Object.class);

        // createModel 3/3 ==============================================
        model.setMaxRows(100);
        model.setPageSize(50);
        // Registers this frame so the model reports finished loads through hitsLoaded.
        model.addQueryListener(this);
    }
    // createModel vége =====================================

    /**
     * A képernyő komponenseinek létrehozása és elrendezése.
     */
    private void initComponents()
    {
//GEN-BEGIN:initComponents
        tajButtonGroup = new ButtonGroup();
        panel = new JdvPanel();
        kozepPanel = new JdvPanel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        alsoPanel = new JdvPanel();
        labelOrsz0 = new JLabel();
        labelOrsz1 = new JLabel();
        labelOrsz2 = new JLabel();
        labelOrsz3 = new JLabel();
        labelOrsz4 = new JLabel();
        gombPanel = new JdvPanel();
        excelButton = new JdvButton();
        nyomtatasButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Adattisztításra kijelölt tételek száma a BSZJ nyilvántartásban");
        setName("URF04_2_41");
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        panel.setLayout(new BorderLayout());

        // kozepPanel and alsoPanel use absolute positioning, so every child needs explicit
        // setBounds or it will not be shown.
        kozepPanel.setLayout(null);

        table.setModel(model);
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel);
        gridPanel.setBounds(0, 30, 792, 450);

        alsoPanel.setLayout(null);

        alsoPanel.setPreferredSize(new Dimension(780, 22));
        alsoPanel.setMinimumSize(new Dimension(780, 22));
        alsoPanel.setMaximumSize(new Dimension(780, 22));
        labelOrsz0.setText("Országosan");
        labelOrsz0.setHorizontalAlignment(SwingConstants.CENTER);
        labelOrsz0.setFont(new Font("SansSerif", Font.BOLD, 14));
        labelOrsz0.setPreferredSize(new Dimension(190, 20));
        labelOrsz0.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz0.setMinimumSize(new Dimension(310, 20));
        labelOrsz0.setAlignmentX(0.5F);
        labelOrsz0.setMaximumSize(new Dimension(310, 20));
        alsoPanel.add(labelOrsz0);
        // The totals labels are placed to sit under the table columns: x positions 0, 191, 341,
        // 491, 641 with widths 190 and 150 follow the column widths set in
        // setTableColumnsPreferredWidth.
        labelOrsz0.setBounds(0, 1, 190, 20);

        labelOrsz1.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz1.setFont(new Font("SansSerif", Font.PLAIN, 14));
        labelOrsz1.setPreferredSize(new Dimension(150, 20));
        labelOrsz1.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz1.setMinimumSize(new Dimension(160, 20));
        labelOrsz1.setAlignmentX(0.5F);
        labelOrsz1.setMaximumSize(new Dimension(200, 20));
        alsoPanel.add(labelOrsz1);
        labelOrsz1.setBounds(191, 1, 150, 20);

        labelOrsz2.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz2.setFont(new Font("SansSerif", Font.PLAIN, 14));
        labelOrsz2.setPreferredSize(new Dimension(150, 20));
        labelOrsz2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz2.setMinimumSize(new Dimension(160, 20));
        labelOrsz2.setAlignmentX(0.5F);
        labelOrsz2.setMaximumSize(new Dimension(200, 20));
        alsoPanel.add(labelOrsz2);
        labelOrsz2.setBounds(341, 1, 150, 20);

        labelOrsz3.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz3.setFont(new Font("SansSerif", Font.PLAIN, 14));
        labelOrsz3.setPreferredSize(new Dimension(150, 20));
        labelOrsz3.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz3.setMinimumSize(new Dimension(160, 20));
        labelOrsz3.setAlignmentX(0.5F);
        labelOrsz3.setMaximumSize(new Dimension(200, 20));
        alsoPanel.add(labelOrsz3);
        labelOrsz3.setBounds(491, 1, 150, 20);

        labelOrsz4.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz4.setFont(new Font("SansSerif", Font.PLAIN, 14));
        labelOrsz4.setPreferredSize(new Dimension(150, 20));
        labelOrsz4.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz4.setMinimumSize(new Dimension(160, 20));
        labelOrsz4.setAlignmentX(0.5F);
        labelOrsz4.setMaximumSize(new Dimension(200, 20));
        alsoPanel.add(labelOrsz4);
        labelOrsz4.setBounds(641, 1, 150, 20);

        kozepPanel.add(alsoPanel);
        alsoPanel.setBounds(0, 476, 792, 22);

        panel.add(kozepPanel, BorderLayout.CENTER);

        excelButton.setText("Áttöltés Excel-be");
        // Only the Excel, print and exit buttons route to actionPerformed; the back and help
        // buttons are added without this listener.
        excelButton.addActionListener(this);
        excelButton.setMnemonic('L');
        gombPanel.add(excelButton);

        nyomtatasButton.setText("Nyomtatás");
        nyomtatasButton.setPreferredSize(new Dimension(90, 25));
        nyomtatasButton.addActionListener(this);
        nyomtatasButton.setMnemonic('N');
        gombPanel.add(nyomtatasButton);

        gombPanel.add(visszaButton);

        kilepButton.addActionListener(this);
        gombPanel.add(kilepButton);

        gombPanel.add(helpButton);

        panel.add(gombPanel, BorderLayout.SOUTH);

        getContentPane().add(panel, BorderLayout.CENTER);

        statusBar.setFrame("URF04_2_41");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // The fixed 800x600 size replaces the packed size, and the frame is centred, e.g. on a
        // 1920x1080 screen the origin is (560, 240).
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents

    private void formWindowOpened(WindowEvent evt)//GEN-FIRST:event_formWindowOpened
    {//GEN-HEADEREND:event_formWindowOpened
        // If the shared start check fails, the method returns before any query runs, leaving the
        // table empty and the export buttons enabled.
        if (!kozos.isStartOk(getName(), "")) return;

        // The progress message stays up until hitsLoaded clears it.
        JdvMessage.showMessage(this, "A statisztika készítése folyamatban van...");

        excelButton.setEnabled(false);
        nyomtatasButton.setEnabled(false);

        model.clear();
        // The table and export buttons stay disabled until a non-empty result arrives; the totals
        // labels are reset to 0 before loading.
        table.setEnabled(false);

        initOrszag();
        showOrszag();

        startLoad();
    }//GEN-LAST:event_formWindowOpened

    private void setTableColumnsPreferredWidth()
    {
        table.getColumnModel().getColumn(0).setPreferredWidth(190);
        table.getColumnModel().getColumn(1).setPreferredWidth(150);
        table.getColumnModel().getColumn(2).setPreferredWidth(150);
        table.getColumnModel().getColumn(3).setPreferredWidth(150);
        table.getColumnModel().getColumn(4).setPreferredWidth(150);
    }

    /** A számoszlopok jobbra igazítva jelennek meg.
     */
    private void setTableColumnsRenderer()
    {
        // One renderer instance is shared by the four numeric columns; null cells are shown as
        // empty text instead of "null".
        DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {

            public void setValue(Object value) {
                setText((value == null) ? "" : value.toString());
            }
        };
        rightTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
        table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(2).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(3).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(4).setCellRenderer(rightTableCellRenderer);
    }

    private void clickKeresestIndit()
    {
    }

    /**
     * loadHits returns without the result; the rows are delivered later through hitsLoaded.
     */
    private void startLoad()
    {
        model.setSql(getSelect());
        model.loadHits();
    }

    /**
     * Megyénként összeszámolja a 08/91-es, 09/92-es és 90-es bejelentések
     * tételeit, valamint ezek összegét.
     *
     * @return String
     */
    private String getSelect()
    {
        // The outer query takes its rows from the osszes subquery, so a body appears only if it
        // has at least one counted entry in any of the five report types. Its name comes from
        // TAJ_KOD_MEPEK through an inner join. The three per-group subqueries are outer-joined,
        // and nvl turns a missing group into 0.
        StringBuffer buff = new StringBuffer(1000);

        // select 0/11 ================================================
        buff.append("select kod.MEP_NEV, ");
        buff.append("  nvl(ny.NYOLC,0), ");
        buff.append("  nvl(ki.KILENC,0), ");
        buff.append("  nvl(kv.KILENCVEN,0), ");
        // The total column is the sum of the three group counts, so it always equals columns 1 to
        // 3 added together.
        buff.append("  nvl(ny.NYOLC,0)+nvl(ki.KILENC,0)+nvl(kv.KILENCVEN,0) ");

        // select 1/11 ================================================
        buff.append("from ");

        // select 2/11 ================================================
        buff.append("(select ikt.MEGYEKOD MEPKOD, ");

        // select 3/11 ================================================
        buff.append("        count(*) + sum(decode(sign(ikt.IKTATAS_STATUSZ-12), 1, 1 ,0)) NYOLC ");
        buff.append("   from TAJ_BSJ_TETELEK_V tet, TAJ_BSJ_IKTATAS_ADATOK_V ikt ");
        buff.append("  where tet.BIK_ID(+) = ikt.BIK_ID ");

        // select 4/11 ================================================
        buff.append("    and tet.TETEL_STATUSZ > 0 ");
        buff.append("    and ikt.JELENTES_TIPUS in ('08', '91') ");

        // select 5/11 ================================================
        buff.append("  group by ikt.MEGYEKOD) ny, ");
        buff.append("(select ikt.MEGYEKOD MEPKOD, ");
        buff.append("        count(*) + sum(decode(sign(ikt.IKTATAS_STATUSZ-12), 1, 1 ,0)) KILENC ");
        buff.append("   from TAJ_BSJ_TETELEK_V tet, TAJ_BSJ_IKTATAS_ADATOK_V ikt ");
        buff.append("  where tet.BIK_ID(+) = ikt.BIK_ID ");
        buff.append("    and tet.TETEL_STATUSZ > 0 ");
        buff.append("    and ikt.JELENTES_TIPUS in ('09', '92') ");

        // select 6/11 ================================================
        buff.append("  group by ikt.MEGYEKOD) ki, ");
        buff.append("(select ikt.MEGYEKOD MEPKOD, ");
        buff.append("        count(*) + sum(decode(sign(ikt.IKTATAS_STATUSZ-12), 1, 1 ,0)) KILENCVEN ");
        buff.append("   from TAJ_BSJ_TETELEK_V tet, TAJ_BSJ_IKTATAS_ADATOK_V ikt ");
        buff.append("  where tet.BIK_ID(+) = ikt.BIK_ID ");
        buff.append("    and tet.TETEL_STATUSZ > 0 ");
        buff.append("    and ikt.JELENTES_TIPUS in ('90') ");

        // select 7/11 ================================================
        buff.append("  group by ikt.MEGYEKOD) kv, ");
        buff.append("(select ikt.MEGYEKOD MEPKOD ");
        buff.append("   from TAJ_BSJ_TETELEK_V tet, TAJ_BSJ_IKTATAS_ADATOK_V ikt ");
        buff.append("  where tet.BIK_ID(+) = ikt.BIK_ID ");
        buff.append("    and tet.TETEL_STATUSZ > 0 ");
        // Lists the union of the three groups' report types, so every body with a count in ny, ki
        // or kv also has a row here.
        buff.append("    and ikt.JELENTES_TIPUS in ('08', '91', '09', '92', '90') ");

        // select 8/11 ================================================
        buff.append("  group by ikt.MEGYEKOD) osszes, ");
        buff.append("TAJ_KOD_MEPEK kod ");

        // select 9/11 ================================================
        // join miatt feltétel
        buff.append("where osszes.MEPKOD = kod.MEPKOD ");

        // select 10/11 ===============================================
        buff.append("  and osszes.MEPKOD = ny.MEPKOD(+) ");
        buff.append("  and osszes.MEPKOD = ki.MEPKOD(+) ");
        buff.append("  and osszes.MEPKOD = kv.MEPKOD(+) ");

        // select vége ================================================
        log.debug(buff.toString());
        return buff.toString();
    }

    /**
     * Megérkeztek az adatok
     * @param e
     */
    public void hitsLoaded(JdvQueryEvent e)
    {
        // Clearing the message and updating the shared parameter happen for every load event,
        // before the source is checked.
        JdvMessage.clearMessage();

        kozos.updateParameterErtek(null);

        // Only events coming from this frame's own model are handled; others are ignored apart
        // from the two steps above.
        if ((JdvQueryTableModel)e.getSource() == model)
        {
            // With no rows, only error 1001 is shown; the table and export buttons remain
            // disabled, and the totals labels keep the zeros shown at window opening.
            if (model.getRowCount() == 0)
                JdvMessage.errorMsg(this, 1001);
            else
            {
                setOrszag();
                showOrszag();
                table.setEnabled(true);
                excelButton.setEnabled(true);
                nyomtatasButton.setEnabled(true);
                table.requestFocus();
            }
        }
    }

    private void initOrszag()
    {
        for (int col = 0; col < MODEL_COLUMN_COUNT; col++)
            orszag[col] = 0;
    }

    /**
     * Sums columns 1 to 4 over every row that the table's query model reports, after zeroing the
     * totals. Each cell's text must parse as a whole number; nvl in the query keeps these cells
     * non-null. Example: two rows with 4 and 7 in the 08/91 column give orszag[1] = 11.
     */
    private void setOrszag()
    {
        JdvQueryTableModel lista = table.getQueryModel();

        initOrszag();

        int row_count = lista.getRowCount();
        for (int row=0; row < row_count; row++)
            for (int col=1; col < MODEL_COLUMN_COUNT; col++)
                orszag[col] += (new Long(lista.getValueAt(row, col).toString())).longValue();
    }

    /**
     * labelOrsz0 keeps its fixed caption; only the four numeric labels are refreshed from orszag.
     */
    private void showOrszag()
    {
        labelOrsz1.setText(""+orszag[1]);
        labelOrsz2.setText(""+orszag[2]);
        labelOrsz3.setText(""+orszag[3]);
        labelOrsz4.setText(""+orszag[4]);
    }

    /**
     * Buttons are told apart by comparing the event's action command with each button's current
     * command.
     */
    public void actionPerformed(ActionEvent evt)
    {
        String command = evt.getActionCommand();
        if (command.equals(excelButton.getActionCommand()))
            clickExcel();
        else if (command.equals(nyomtatasButton.getActionCommand()))
            clickNyomtatas();
        else if (command.equals(kilepButton.getActionCommand()))
        {
            // Closes this window and then, when one exists, the parent frame, which must be a
            // JdvFrame for the cast to succeed.
            closeFrame();
            JdvFrame frame = (JdvFrame)getParentFrame();
            if (frame != null)
                frame.closeFrame();
        }
    }

    /**
     * The print steps must run in this order: open, first page, table start, data rows, totals
     * row, table end, close, archive, print. Any exception stops the remaining steps and shows its
     * message.
     */
    private void clickNyomtatas()
    {
        // The radio-button helpers return a fixed empty text and "3", so these values are the same
        // on every call.
        String rb_text = getSelectedRadioButtonText();
        String rb = getSelectedRadioButtonNumber();
        PrintFile doc = new PrintFile(getName(), rb);
        try {
            doc.openOutputFile();
            doc.addFirstPage(getTitle(), rb_text, "", getName());
            doc.addTableStart();
            doc.add(table.getQueryModel());
            doc.add(osszesitoSor());
            doc.addTableStop();
            doc.closeOutputFile();
            doc.archivOutputFile();
            doc.runPrint();
        } catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
    }

    private void clickExcel()
    {
        String rb_text = getSelectedRadioButtonText();
        String rb = getSelectedRadioButtonNumber();

        // The title row is the window title, " / " and the radio-button text; since that text is
        // empty, the title ends with " / ".
        String[] title = {""+getTitle()+" / "+rb_text};
        ExcelFile excel = new ExcelFile(getName(), rb);
        try {
            excel.openOutputFile();
            excel.add(title);
            // Workbook rows are written as title, header, data rows, then the totals row.
            excel.add(fejSor1());
            excel.add(table.getQueryModel());
            excel.add(osszesitoSor());
            excel.closeOutputFile();
            excel.runExcel();
        } catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
    }

    /**
     * Repeats the model headers from createModel, so the two must be changed together to keep the
     * export headings matching the screen.
     */
    private String[] fejSor1()
    {
        String sor[] = new String[MODEL_COLUMN_COUNT];

        sor[0] = "Igazgatási szerv";
        sor[1] = "08-as és 91-es bejelentés";
        sor[2] = "09-es és 92-es bejelentés";
        sor[3] = "90-es bejelentés";
        sor[4] = "Összesen";

        return sor;
    }

    /**
     * Builds the totals line from orszag as set by the last setOrszag, so it shows zeros if no
     * non-empty load has completed.
     */
    private String[] osszesitoSor()
    {
        String[] sor = new String[MODEL_COLUMN_COUNT];

        sor[0] = "Országosan:";

        for (int i=1; i < MODEL_COLUMN_COUNT; i++)
            sor[i] = ""+orszag[i];

        return sor;
    }

    private String getSelectedRadioButtonText()
    {
        String text = "";

        return text;
    }

    private String getSelectedRadioButtonNumber()
    {
        // Constant identifier passed to PrintFile and ExcelFile along with the frame name.
        return "3";
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup tajButtonGroup;
    private JdvPanel panel;
    private JdvPanel kozepPanel;
    private JdvScrollPane gridPanel;
    private JdvTable table;
    private JdvPanel alsoPanel;
    private JLabel labelOrsz0;
    private JLabel labelOrsz1;
    private JLabel labelOrsz2;
    private JLabel labelOrsz3;
    private JLabel labelOrsz4;
    private JdvPanel gombPanel;
    private JdvButton excelButton;
    private JdvButton nyomtatasButton;
    private JdvButtonVissza visszaButton;
    private JdvButtonKilep kilepButton;
    private JdvButtonHelp helpButton;
    private JdvStatusBarPanel statusBar;
    // End of variables declaration//GEN-END:variables

}
