/*
 * Counts, for each administrative organ, how many events of four type codes fell in a chosen
 * period, and shows national totals under the table. The constructor builds the five-column query
 * model, lays out the components, and through startLoad zeroes the totals and disables the table
 * and the export buttons. When the window opens, nyito fixes the period, asks the shared
 * StatisztikaKozos helper whether to start, then sets the SQL and starts loading. hitsLoaded sums
 * the loaded rows into orszag, shows the sums and enables the table and buttons. Excel export and
 * printing both write the table rows followed by one totals row built from orszag.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class URF04_1_28 extends pelrerio.krt.menu.client.KrtMenuModulFrame implements pelrerio.jdvt.query.client.JdvQueryListener, java.awt.event.ActionListener {
    
    private static final Category log = Category.getInstance( URF04_1_28.class );
        
    /**
     * Shared statistics helper bound to this frame; nyito asks it whether the run may start, and
     * hitsLoaded calls it after each load.
     */
    private StatisztikaKozos kozos = new StatisztikaKozos(this);

    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
    
    private JdvNumber aktualisFelhasznaloJdvNumber;
        
    /**
     * One name column plus four count columns; this size is shared by the model, the orszag array
     * and every exported row array.
     */
    private static final int MODEL_COLUMN_COUNT = 5;

    /**
     * National totals indexed like the table columns: slots 1 to 4 hold the column sums, and slot
     * 0 is never summed and stays 0.
     */
    private long[] orszag = new long[MODEL_COLUMN_COUNT];
            
    /**
     * Period bounds as date strings, pasted into the SQL, which parses them with the mask
     * yyyy.mm.dd.
     */
    private String idotol;
        
    private String idoig;

    private boolean filterActivated = false;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
    private pelrerio.jdvt.gui.JdvPanel panel;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvButton excelButton;
    private pelrerio.jdvt.gui.JdvButton nyomtatasButton;
    private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;
    private pelrerio.jdvt.gui.JdvScrollPane gridPanel;
    private pelrerio.jdvt.gui.JdvTable table;
    private pelrerio.jdvt.gui.JdvPanel alsoPanel;
    private pelrerio.jdvt.gui.JdvLabel labelOrsz0;
    private pelrerio.jdvt.gui.JdvLabel labelOrsz1;
    private pelrerio.jdvt.gui.JdvLabel labelOrsz2;
    private pelrerio.jdvt.gui.JdvLabel labelOrsz3;
    private pelrerio.jdvt.gui.JdvLabel labelOrsz4;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    private pelrerio.jdvt.gui.JdvPanel datumPanel;
    private javax.swing.JLabel jLabel1;
    private pelrerio.jdvt.gui.JdvDatePanel tolDatePanel1;
    private javax.swing.JLabel jLabel2;
    private pelrerio.jdvt.gui.JdvDatePanel igDatePanel2;
    private javax.swing.JLabel jLabel3;
    private pelrerio.jdvt.gui.JdvPanel fejcimPanel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;

    /** Creates a new instance of URF04_1_28 */
    public URF04_1_28() {
        // createModel must run first: initComponents attaches this model to the table, and the
        // width and renderer calls below look up columns 0 to 4, which exist only once the model
        // reports five columns.
        createModel();
        initComponents();
        
        // kulonleges beallitasok
        
        // table szelessegenek a beallitasa
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setPreferredWidth(50);
        table.getColumnModel().getColumn(2).setPreferredWidth(50);
        table.getColumnModel().getColumn(3).setPreferredWidth(80);
        table.getColumnModel().getColumn(4).setPreferredWidth(80);
        setTableColumnsRenderer();
        // a keret elso KeyListener-enek atadasa a gridnek
        KeyListener[] ls = getListeners(KeyListener.class);
        // Needs the frame to have at least one KeyListener, otherwise indexing ls[0] throws; the
        // grid then reacts to the same keys as the frame.
        table.addKeyListener(ls[0]);
        // Az aktuálisan bejelentkezett felhasználó adatait lekérdezzük.
        aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();
        
        // statuszbar: documentum beregisztralasa a'la URF04
        java.lang.String className = getClass().getName();
        // Keeps the text after the last dot, so pelrerio.ta2.statisztika.client.URF04_1_28 becomes
        // URF04_1_28; with no dot, lastIndexOf gives -1 and the whole name is kept.
        statusBar.setFrame(className.substring(className.lastIndexOf(".") +1));
        statusBar.registerJTable(table);
        // Only prepares the screen; the query itself starts in nyito when the window opens, once
        // the period is known.
        startLoad();
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        panel = new pelrerio.jdvt.gui.JdvPanel();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        excelButton = new pelrerio.jdvt.gui.JdvButton();
        nyomtatasButton = new pelrerio.jdvt.gui.JdvButton();
        buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
        gridPanel = new pelrerio.jdvt.gui.JdvScrollPane();
        table = new pelrerio.jdvt.gui.JdvTable();
        alsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        labelOrsz0 = new pelrerio.jdvt.gui.JdvLabel();
        labelOrsz1 = new pelrerio.jdvt.gui.JdvLabel();
        labelOrsz2 = new pelrerio.jdvt.gui.JdvLabel();
        labelOrsz3 = new pelrerio.jdvt.gui.JdvLabel();
        labelOrsz4 = new pelrerio.jdvt.gui.JdvLabel();
        jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        datumPanel = new pelrerio.jdvt.gui.JdvPanel();
        jLabel1 = new javax.swing.JLabel();
        tolDatePanel1 = new pelrerio.jdvt.gui.JdvDatePanel();
        jLabel2 = new javax.swing.JLabel();
        igDatePanel2 = new pelrerio.jdvt.gui.JdvDatePanel();
        jLabel3 = new javax.swing.JLabel();
        fejcimPanel = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();

        setTitle("Csoportos adatszolgáltatások száma a TAJ nyilvántartásból");
        setName("URF04_1_28");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                nyito(evt);
            }
        });
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        panel.setLayout(new java.awt.BorderLayout());

        excelButton.setMnemonic(108);
        excelButton.setText("Áttöltés Excel-be ");
        excelButton.setPreferredSize(new java.awt.Dimension(140, 25));
        excelButton.addActionListener(this);
        // setMnemonic keeps only its last value, so this call replaces the mnemonic set a few
        // lines above.
        excelButton.setMnemonic(KeyEvent.VK_L);
        gombPanel.add(excelButton);

        nyomtatasButton.setMnemonic(KeyEvent.VK_N);
        nyomtatasButton.setText("Nyomtatás ");
        nyomtatasButton.setPreferredSize(new java.awt.Dimension(100, 25));
        nyomtatasButton.addActionListener(this);
        nyomtatasButton.setMnemonic(KeyEvent.VK_N);
        gombPanel.add(nyomtatasButton);

        gombPanel.add(buttonVissza);

        buttonKilep.addActionListener(this);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        // With no layout manager, each child below is placed by the setBounds call that follows
        // its add; jdvPanel1 gets a zero size and so takes no space.
        kozepPanel.setLayout(null);

        gridPanel.setPreferredSize(new java.awt.Dimension(400, 403));
        table.setModel(model);
        table.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tableFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                tableFocusLost(evt);
            }
        });

        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel);
        gridPanel.setBounds(10, 40, 780, 350);

        alsoPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 3, 5));

        alsoPanel.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
        alsoPanel.setPreferredSize(new java.awt.Dimension(392, 30));
        labelOrsz0.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        labelOrsz0.setText("Országosan: ");
        labelOrsz0.setPreferredSize(new java.awt.Dimension(165, 24));
        labelOrsz0.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        alsoPanel.add(labelOrsz0);

        labelOrsz1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        labelOrsz1.setText(" ");
        labelOrsz1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz1.setPreferredSize(new java.awt.Dimension(135, 24));
        alsoPanel.add(labelOrsz1);

        labelOrsz2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        labelOrsz2.setText(" ");
        labelOrsz2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz2.setPreferredSize(new java.awt.Dimension(135, 24));
        alsoPanel.add(labelOrsz2);

        labelOrsz3.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        labelOrsz3.setText(" ");
        labelOrsz3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz3.setPreferredSize(new java.awt.Dimension(160, 24));
        alsoPanel.add(labelOrsz3);

        labelOrsz4.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        labelOrsz4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz4.setPreferredSize(new java.awt.Dimension(160, 24));
        alsoPanel.add(labelOrsz4);

        kozepPanel.add(alsoPanel);
        alsoPanel.setBounds(10, 400, 780, 40);

        kozepPanel.add(jdvPanel1);
        jdvPanel1.setBounds(180, 350, 0, 0);

        datumPanel.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
        jLabel1.setText("Lekérdezés időszak: ");
        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        datumPanel.add(jLabel1);

        datumPanel.add(tolDatePanel1);

        jLabel2.setText("-tól");
        jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        datumPanel.add(jLabel2);

        datumPanel.add(igDatePanel2);

        jLabel3.setText("-ig");
        jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        datumPanel.add(jLabel3);

        kozepPanel.add(datumPanel);
        datumPanel.setBounds(140, 450, 500, 40);

        fejcimPanel.setOpaque(true);

        jdvLabel1.setText("Adatszolgáltatások száma ");
        jdvLabel1.setOpaque(true);
        fejcimPanel.add(jdvLabel1);

        kozepPanel.add(fejcimPanel);
        fejcimPanel.setBounds(10, 5, 780, 35);

        panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);

    }
    // </editor-fold>
    
    private void tableFocusLost(java.awt.event.FocusEvent evt) {
        // Both focus handlers pass the same colour, the table header's background, so the title
        // strip looks the same whether or not the grid has focus.
        header0SetBackground(table.getTableHeader().getBackground());
    }
    
    private void tableFocusGained(java.awt.event.FocusEvent evt) {
        header0SetBackground(table.getTableHeader().getBackground());
    }
    
    private void header0SetBackground(java.awt.Color color) {
        jdvLabel1.setBackground(color);
        fejcimPanel.setBackground(color);
    }
    
    private void nyito(java.awt.event.WindowEvent evt) {
        // Casting a null parent gives null without an error, so the menu case below reaches no
        // dereference of dframe.
        URF04_1 dframe = (URF04_1) getParentFrame();
        // The period is read from the parent frame only when the window opens, after the
        // constructor has run, so the fields stay null until then.
        // Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
        if (getParentFrame() == null)
          idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
        else
        {
        // Both bounds are read from the parent's date panels registered under these names, so the
        // parent must be a URF04_1 that has them.
        idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
        idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
        }
        
        // The date panels only display the period here and are not editable; changing it means
        // going back to the parent frame.
        tolDatePanel1.setEnabled(false);
        igDatePanel2.setEnabled(false);
        tolDatePanel1.setDatum(idotol);
        igDatePanel2.setDatum(idoig);
        // If the helper refuses the start, no SQL is set and no load begins, so hitsLoaded never
        // runs and the buttons stay disabled.
        if (!kozos.isStartOk(getName(),"")) {return;}
        // start
        
        JdvMessage.showMessage(this,"Statisztika készítés folyamatban");
        model.setSql(getSelect());
        model.loadHits();
        
    }
    
    private void setTableColumnsRenderer() {
        // oszlopok orientacioja
        DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {
            public void setValue (final Object value) {
                // Null cells are shown as an empty string instead of the text "null".
                setText((value == null) ? "" : value.toString());
            }
        };
        rightTableCellRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        
        // Only the four count columns are right-aligned; column 0, the organ name, keeps the
        // default renderer.
        table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(2).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(3).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(4).setCellRenderer(rightTableCellRenderer);
    }

    
    private void createModel () {
        // Internal names and display headers are given in the same order, and their count must
        // match MODEL_COLUMN_COUNT.
        model.setInternalColumnNames(new String[] {"igszerv","taj1","taj2","taj3","taj4"});
        model.setColumnCount(MODEL_COLUMN_COUNT);
        model.addColumnName("Igazgatási szerv");
        model.addColumnName("Taj-ra névkulcs");
        model.addColumnName("Névkulcsra TAJ");
        model.addColumnName("Személyi adatokra Taj");
        model.addColumnName("Taj-ra személyi adatok");
        // All columns are typed as Object, so the counts reach the renderer and setOrszag as plain
        // values and are turned into text or parsed there.
        model.setAllColumnClasses(Object.class);
        model.setMaxRows(100);
        model.setPageSize(50);
        model.addQueryListener(this);
        
    }
    
    private String getSelect() {
        StringBuffer buff = new StringBuffer(1000);
        buff.append("select b.MEP_NEV");
        // decode yields 1 when the event's type equals the code and 0 otherwise, so each sum
        // counts the events of one code per organ; an organ with two events of code 55 and one of
        // 57 gets 2, 0, 1, 0.
        buff.append(", sum(decode(ati.tipus,'55',1,0)) TAJ_1");
        buff.append(" , sum(decode(ati.tipus,'56',1,0)) TAJ_2");
        buff.append(" , sum(decode(ati.tipus,'57',1,0)) TAJ_3");
        buff.append(" , sum(decode(ati.tipus,'58',1,0)) TAJ_4");
        buff.append(" from TAJ_SZM_SZEMELYEK a");
        buff.append(" , TAJ_KOD_MEPEK b");
        buff.append(" , TAJ_ATI_SZEMELY_ESEMENY ati");
        buff.append(" where a.taj = ati.taj ");
        buff.append(" and a.mep_id = b.id");
        // Both ends are inclusive, and the upper end is the to-date's midnight plus one day, so
        // events at any time on the last day are counted too.
        buff.append(" and ati.idopont_ido between to_date('");
        buff.append(idotol);
        buff.append("','yyyy.mm.dd') and to_date('");
        buff.append(idoig);
        buff.append("','yyyy.mm.dd')+1");
        // Keeps only the four codes being summed, so no row is made from events that would add 0
        // to every column.
        buff.append(" and ati.tipus between '55' and '58'");
        // One result row per organ name, in name order, with the name followed by the four sums in
        // the order of the model's columns.
        buff.append(" group by b.MEP_NEV");
        buff.append(" order by b.mep_nev");
        
        
        return buff.toString();
    }
    
    
    
    private void clearFields() {
    }
    
    
    
    
    // Listener-ek
    
    // A ActionEvent kezelése.
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        String command = evt.getActionCommand();

        // Buttons are told apart by their action command; if two buttons shared a command, the
        // first matching branch would take the event.
        if (command.equals(excelButton.getActionCommand())) {
            clickExcel();
        } else if (command.equals(nyomtatasButton.getActionCommand())) {
            clickNyomtatas();
        } else if (command.equals(buttonKilep.getActionCommand())) {
            // Ebben a framban a "Kilépés" gombra kattintva csak a frame bezáródjék, az alkalmazás futása ne szűnjön meg.
            closeFrame();
            // Closes the parent too, when there is one; without a parent only this frame closes.
            JdvFrame frame = (JdvFrame) getParentFrame();
            if (frame != null) {
                frame.closeFrame();
            }
        } 
    }

    private void clickNyomtatas() {
        String sor2 = "" + idotol + " - " + idoig;
        // The print document is named after the frame name and written in a fixed order: open,
        // first page with title and period, table start, data rows, totals row, table end, close,
        // archive, print.
        PrintFile doc = new PrintFile(getName());
        try {
            doc.openOutputFile();
            doc.addFirstPage(getTitle(), sor2, "",getName());

            doc.addTableStart();
            doc.add(table.getQueryModel());
            doc.add(osszesitoSor());
            doc.addTableStop();
            
            doc.closeOutputFile();
            doc.archivOutputFile();
            doc.runPrint();
        } catch (Exception exc) {
            // Any failure in the sequence stops the remaining steps and shows the exception
            // message in a dialog.
            JdvMessage.errorMsg(this,exc.getMessage());
        }
        
        
    }

    private void clickExcel() {
        String[] title0 = { "" + getTitle()};
        ExcelFile excel = new ExcelFile(getName());
        try {
             excel.openOutputFile();
             // The sheet gets a header row, then the query rows, then the national totals, each as
             // one row of five cells.
             excel.add(fejSor1());
             excel.add(table.getQueryModel());
             excel.add(osszesitoSor());
             excel.closeOutputFile();
             excel.runExcel();
        } catch (Exception exc) {
            JdvMessage.errorMsg(this,exc.getMessage());
        }

    }

    private String[] fejSor0 () {
        String[] sor = new String[MODEL_COLUMN_COUNT];
        // Only the first cell is filled; the others stay null.
        sor[0] = "Vizsgált időszak: "+idotol+" - " + idoig;
        return sor;
    }   
    
    private String[] fejSor1 () {
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "Igazgatási szerv";
        sor[1] = "TAJ-ra névkulcs";
        sor[2] = "Névkulcsra TAJ";
        sor[3] = "Személyi adatokra TAJ";
        sor[4] = "TAJ-ra személyi adatok";
        return sor;
    }   

    private String[] fejSor2 () {
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "";
        // Only the first two cells are set; cells 2 to 4 stay null.
        sor[1] = "Férfi";
        return sor;
    }   

    private String[] osszesitoSor () {
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "Országosan:";
        // Uses the values summed by setOrszag; before a successful load all four are 0.
        sor[1] = ""+orszag[1];
        sor[2] = ""+orszag[2];
        sor[3] = ""+orszag[3];
        sor[4] = ""+orszag[4];
        return sor;
    }

    private void initOrszag() {
        for (int col = 0 ; col < MODEL_COLUMN_COUNT ; col++) {
            orszag[col] = 0;
        }
    }

    private void showOrszag() {
        labelOrsz1.setText(""+orszag[1]);
        labelOrsz2.setText(""+orszag[2]);
        labelOrsz3.setText(""+orszag[3]);
        labelOrsz4.setText(""+orszag[4]);
    }
    private void startLoad() {
        initOrszag();
        // The bottom labels show 0 until a load that returns rows replaces them.
        showOrszag();
        // The flag is inverted: true disables the Excel and print buttons, so nothing can be
        // exported before data arrives.
        gombokSetEnabled(true);
        table.setEnabled(false);
        JdvMessage.showMessage(this,"Statisztika készítés folyamatban");
     }
     
    public void hitsLoaded(JdvQueryEvent e) {
        // event során intézkedünk
        JdvMessage.clearMessage();
        // Called for every finished load, whether or not it returned rows.
        kozos.updateParameterErtek(null);

        // Only a load of this frame's own model updates the totals and the controls.
        if ((JdvQueryTableModel)e.getSource() == model) {
            if (model.getRowCount() == 0) {
                // An empty result shows a numbered error message and leaves the table and export
                // buttons disabled from startLoad.
                JdvMessage.errorMsg(this,1066);
            } else {
                // setOrszag must run before showOrszag, which only copies the array into the
                // labels.
                setOrszag();
                showOrszag();
                gombokSetEnabled(false);
                table.setEnabled(true);
                table.requestFocus();
                tolDatePanel1.setEnabled(false);
                igDatePanel2.setEnabled(false);
            }
        }

    }
    
    private void gombokSetEnabled(boolean true_false) {
        // Both export buttons get the opposite of the flag.
        excelButton.setEnabled(!true_false);
        nyomtatasButton.setEnabled(!true_false);
    }

    private void setOrszag() {

        // This is the same model the table was given in initComponents, so the sums cover the rows
        // the model holds.
        JdvQueryTableModel lista = table.getQueryModel();
        // Zeroing first keeps totals from an earlier load from being added in again.
        initOrszag();
        int row_count = lista.getRowCount();
        for (int row = 0 ; row < row_count ; row++) {
            for (int col = 1 ; col < MODEL_COLUMN_COUNT ; col++) {
                // Each count cell is parsed from its text and added to its column total; with two
                // rows holding 3 and 4 in column 1, orszag[1] ends at 7. A null cell or
                // non-numeric text throws here and stops the summing.
                orszag[col] += new Long(lista.getValueAt(row, col).toString()).longValue();
            }
        }

    }
    
    
}
