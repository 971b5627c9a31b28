/*
 * Window that counts, per b.MEP_NEV, the TAJ person events of one ati.TIPUS within a date period,
 * and shows the counts in a two-column table with a nationwide total under it. The constructor
 * builds the query model and the widgets and puts the frame into a loading state. When the window
 * opens, nyito takes the period (from the parent window if there is one), builds the SQL and
 * starts the load. The model then calls back hitsLoaded, which sums the count column into orszag,
 * shows the total and enables the export buttons. The Excel and print actions write the table plus
 * that total row, so they depend on hitsLoaded having run first.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class URF04_1_26 extends KrtMenuModulFrame 
    implements JdvQueryListener, ActionListener {
 private static final Category log =
        Category.getInstance(URF04_1_26.class);
    
    /**
     * Shared helper: isStartOk decides whether the load may start, and updateParameterErtek is
     * called after each load.
     */
    private StatisztikaKozos kozos = new StatisztikaKozos(this);
    /**
     * Query model feeding the table; createModel configures it and registers this frame as its
     * listener.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
    private JdvNumber aktualisFelhasznaloJdvNumber;
    private static final int MODEL_COLUMN_COUNT = 2;
    /**
     * Running totals indexed by model column; only index 1, the count column, is ever summed and
     * shown.
     */
    private long[] orszag = new long[MODEL_COLUMN_COUNT];
    /**
     * Period bounds as strings in the yyyy.mm.dd form that the SQL's to_date expects; nyito sets
     * them before getSelect runs.
     */
    protected String idotol;
    protected String idoig;
    private boolean filterActivated = false;

    private JdvStatusBarPanel statusBar ;
    private JdvPanel panel ;
    private JdvPanel gombPanel ;
    private JdvButton excelButton ;
    private JdvButton nyomtatasButton ;
    private JdvButtonVissza buttonVissza ;
    private JdvButtonKilep buttonKilep ;
    private JdvButtonHelp buttonHelp ;
    private JdvPanel kozepPanel ;
    private JdvScrollPane gridPanel ;
    private JdvTable table ;
    private JdvPanel alsoPanel ;
    private JdvLabel labelOrsz0 ;
    private JdvLabel labelOrsz1 ;
    private JdvPanel felsoPanel ;
    private JdvPanel jdvPanel1 ;
    private JdvPanel datumPanel ;
    private JLabel jLabel1 ;
    private JdvDatePanel tolDatePanel1 ;
    private JLabel jLabel2 ;
    private JdvDatePanel igDatePanel2 ;
    private JLabel jLabel3 ;
    
    public URF04_1_26() {
        // createModel must run first, because initComponents hands the model to the table and the
        // column widths set below need the model's two columns to exist.
        createModel();
        initComponents();
        table.getColumnModel().getColumn(0).setPreferredWidth(200);
        table.getColumnModel().getColumn(1).setPreferredWidth(60);
        setTableColumnsRenderer();
        // The frame's first registered KeyListener is reused on the table so that keys pressed in
        // the grid reach it; this needs at least one listener on the frame, otherwise ls[0]
        // throws.
        KeyListener ls[] = this.
                getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);
        aktualisFelhasznaloJdvNumber =
                JdvClientSystem.getAktualisFelhasznalo().getId();
        String s = this.getClass().getName();
        // The status bar gets the simple class name, e.g. "URF04_1_26" for this class.
        statusBar.setFrame(s.substring(s.lastIndexOf(".")+1));
        statusBar.registerJTable(table);
        // This only puts the window into its loading state; the query itself starts in nyito once
        // the window opens.
        startLoad();
    }
 private void initComponents()
  {
            statusBar = new JdvStatusBarPanel();
            panel = new JdvPanel();
            gombPanel = new JdvPanel();
            excelButton = new JdvButton();
            nyomtatasButton = new JdvButton();
            buttonVissza = new JdvButtonVissza();
            buttonKilep = new JdvButtonKilep();
            buttonHelp = new JdvButtonHelp();
            kozepPanel = new JdvPanel();
            gridPanel = new JdvScrollPane();
            table = new JdvTable();
            alsoPanel = new JdvPanel();
            labelOrsz0 = new JdvLabel();
            labelOrsz1 = new JdvLabel();
            felsoPanel = new JdvPanel();
            jdvPanel1 = new JdvPanel();
            datumPanel = new JdvPanel();
            jLabel1 = new JLabel();
            tolDatePanel1 = new JdvDatePanel();
            jLabel2 = new JLabel();
            igDatePanel2 = new JdvDatePanel();
            jLabel3 = new JLabel();
            
            setTitle("Belső adatszolgáltatások száma a TAJ nyilvántartásból");
            setName("URF04_1_26");
            // Deferring nyito to windowOpened means the parent's date panels are read, and the
            // query is started, only after the frame is shown.
            addWindowListener( new WindowAdapter()
            {
                public void windowOpened(WindowEvent evt) { nyito(evt); }
            });
            
            statusBar.setName("statusBar");
            getContentPane().add(statusBar, BorderLayout.SOUTH);
            
            panel.setLayout(new BorderLayout());
            
            
            
            excelButton.setMnemonic(108);
            excelButton.setText("Áttöltés Excel-be ");
            excelButton.setPreferredSize(new Dimension(140, 25));
            excelButton.addActionListener(this);
            excelButton.setMnemonic(KeyEvent.VK_L);
            gombPanel.add(excelButton);
            nyomtatasButton.setMnemonic(KeyEvent.VK_N);
            nyomtatasButton.setText("Nyomtatás ");
            nyomtatasButton.setPreferredSize(new Dimension(100, 25));
            nyomtatasButton.addActionListener(this);
            nyomtatasButton.setMnemonic(KeyEvent.VK_N);
            gombPanel.add(nyomtatasButton);
            
            gombPanel.add(buttonVissza);
            buttonKilep.addActionListener(this);
            
            
            gombPanel.add(buttonKilep);
            
            
            gombPanel.add(buttonHelp);
            
            panel.add(gombPanel, BorderLayout.SOUTH);
            
            // Null layout: each child of kozepPanel is placed by the setBounds call that follows
            // its add.
            kozepPanel.setLayout(null);
            
            gridPanel.setPreferredSize(new Dimension(400, 403));
            
            
            table.setModel(model);
            
            gridPanel.setViewportView(table);
            
            kozepPanel.add(gridPanel);
            gridPanel.setBounds(140, 10, 500, 380);
            
            
            alsoPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            alsoPanel.setBorder(new LineBorder(Color.black));
            alsoPanel.setPreferredSize(new Dimension(392, 30));
            labelOrsz0.setBorder(new BevelBorder(BevelBorder.RAISED));
            labelOrsz0.setText("Országosan: ");
            labelOrsz0.setFont(new Font("SansSerif", Font.BOLD, 14));
            alsoPanel.add(labelOrsz0, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));
            
            labelOrsz1.setBorder(new BevelBorder(BevelBorder.RAISED));
            labelOrsz1.setText(" ");
            labelOrsz1.setHorizontalAlignment(SwingConstants.RIGHT);
            alsoPanel.add(labelOrsz1, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 10, 80, -1));
            
            kozepPanel.add(alsoPanel);
            alsoPanel.setBounds(140, 400, 500, 40);
            
            
            
            
            
            kozepPanel.add(felsoPanel);
            felsoPanel.setBounds(0, 0, 1003, 10);
            
            kozepPanel.add(jdvPanel1);
            jdvPanel1.setBounds(180, 350, 0, 0);
            
            datumPanel.setBorder(new LineBorder(Color.black));
            jLabel1.setText("Lekérdezés időszak: ");
            jLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
            datumPanel.add(jLabel1);
            datumPanel.add(tolDatePanel1);
            jLabel2.setText("-tól");
            jLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
            datumPanel.add(jLabel2);
            datumPanel.add(igDatePanel2);
            jLabel3.setText("-ig");
            jLabel3.setFont(new Font("Dialog", Font.BOLD, 14));
            datumPanel.add(jLabel3);
            kozepPanel.add(datumPanel);
            datumPanel.setBounds(140, 450, 500, 40);
            
            
            panel.add(kozepPanel, BorderLayout.CENTER);
            
            getContentPane().add(panel, BorderLayout.CENTER);
            
        }
 private void nyito(WindowEvent evt)
    {
        
        // The cast comes before the null check; casting a null reference succeeds, so the menu
        // case still reaches the branch below.
        URF04_1 dframe = (URF04_1)getParentFrame();
        // Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
        if (getParentFrame() == null)
          idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
        else
        {
        idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
        idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
        }
        // Here the period is display-only and cannot be edited in this window.
        tolDatePanel1.setEnabled(false);
        igDatePanel2.setEnabled(false);
        tolDatePanel1.setDatum(idotol);
        igDatePanel2.setDatum(idoig);
        
        // If the shared start check fails, the load is skipped and the table stays empty and
        // disabled.
        if (!kozos.isStartOk(getName(),"")) return;
        JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
        // Results arrive later through hitsLoaded, which the model calls as its listener.
        model.setSql(getSelect());
        model.loadHits();
    }
 private void setTableColumnsRenderer()
    {
        // Renders the count column right-aligned and shows a null cell as empty text.
        DefaultTableCellRenderer rightTableCellRenderer =
                                new DefaultTableCellRenderer(){
          public void setValue(Object value)
                {
                    setText((value == null) ? "" : value.toString());
                }
            };
        rightTableCellRenderer.setHorizontalAlignment(JLabel.RIGHT);
        table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
    }
  
  private void createModel()
  {
      // Internal names and display names are given per column, in the same order as the model's
      // two columns.
      model.setInternalColumnNames(new String[]
              {"elso","ketto"});
      model.setColumnCount(MODEL_COLUMN_COUNT);
      model.addColumnName("Igazgatási szerv");
      model.addColumnName("Adatszolgáltatások száma");
      model.setAllColumnClasses(Object.class);
      // At most 100 rows are loaded, fetched in pages of 50, and setOrszag sums only the rows the
      // model holds.
      model.setMaxRows(100);
      model.setPageSize(50);
      model.addQueryListener(this);
      
  }
    /**
     * Counts events per b.MEP_NEV by joining persons to their MEP through MEP_ID and events to
     * persons through TAJ. It keeps only ati.TIPUS '53' within the period, and the select yields
     * name, count and TIPUS in that order.
     */
    protected String getSelect(){
      StringBuffer buff= 
            new StringBuffer(1000);
      buff.append("select b.MEP_NEV, count(ati.TIPUS) as darabszam");
      buff.append(" ,ati.TIPUS");
      buff.append(" from TAJ_SZM_SZEMELYEK a, TAJ_KOD_MEPEK b,");
      buff.append("TAJ_ATI_SZEMELY_ESEMENY ati");
      buff.append(" where a.MEP_ID = b.ID");
      buff.append(" and ati.idopont_ido between to_date('");
      buff.append(idotol);
      buff.append("','yyyy.mm.dd') and to_date('");
      buff.append(idoig);
      // The extra day keeps the whole last day in range: to_date gives midnight, so idoig plus one
      // reaches the start of the following day and events during idoig itself fall inside the
      // between.
      buff.append("','yyyy.mm.dd')+1");
      buff.append(" and ati.TIPUS = '53'");
      buff.append(" and ati.TAJ = a.TAJ");
      buff.append(" group by b.MEP_NEV,ati.TIPUS");
      return buff.toString();
  }
  
  
  private void clearFields() {}
  

public void actionPerformed(ActionEvent evt)
  {
          String command = evt.getActionCommand();
          // Buttons are told apart by action command, so the first branch whose command matches
          // wins.
          if (command.equals(excelButton.getActionCommand())) 
            clickExcel();
          else if (command.equals(nyomtatasButton.getActionCommand())) 
            clickNyomtatas();
          else if (command.equals(buttonKilep.getActionCommand())) 
          {
              // Closes this frame, then the parent too if there is one, so the exit button leaves
              // both windows.
              closeFrame();
              JdvFrame frame = (JdvFrame)getParentFrame();
              if (frame!=null) frame.closeFrame();
          
          }
  }
    
  private void clickNyomtatas(){
      String sor2 = ""+ idotol + " - " + idoig;
      // The steps run in this order; an exception at any step skips the rest and is shown as an
      // error message.
      PrintFile doc = new PrintFile(getName());
      try
      {
          doc.openOutputFile();
          doc.addFirstPage(getTitle(),sor2,"",getName() );
          doc.addTableStart();
          doc.add(table.getQueryModel());
          // The total row follows the table rows and holds orszag[1] as summed by setOrszag, or 0
          // if no load has finished.
          doc.add(osszesitoSor());
          doc.addTableStop();
          doc.closeOutputFile();
          doc.archivOutputFile();
          doc.runPrint();
      }
      catch(Exception exc) {
          JdvMessage.errorMsg(this,exc.getMessage());
      }
      
  }

  private void clickExcel() 
  {
      String title[] ={""+getTitle()};
      ExcelFile excel = new ExcelFile(getName());
      try
      {
          excel.openOutputFile();
          // The output is the header row, then the table's rows, then the total row.
          excel.add(fejSor1());
          excel.add(table.getQueryModel());
          excel.add(osszesitoSor());
          excel.closeOutputFile();
          excel.runExcel();
          
      } 
      catch(Exception exc) {
          JdvMessage.errorMsg(this,exc.getMessage());
      }
  }
  private String[] fejSor0()
  {
      String sor[] = new String[MODEL_COLUMN_COUNT];
      sor[0]= "Vizsgált időszak: " + idotol + " - " + idoig;
      return sor;
  }
  private String[] fejSor1()
  {
      String sor[] = new String[MODEL_COLUMN_COUNT];
      sor[0]= "Igazgatási szerv";
      sor[1]= "Adatszolgáltatások száma";
      return sor;
  }

  
  /**
   * Total row: the label goes in the first cell and the summed count in the second, e.g. rows of
   * 12 and 30 give "42".
   */
  private String[] osszesitoSor(){
      String sor[] = new String[MODEL_COLUMN_COUNT];
      sor[0]= "Országosan:";
      sor[1]= ""+orszag[1];
      return sor;
  }





  /**
   * Zeros every total; it is called before each summation so totals never carry over between
   * loads.
   */
  private void initOrszag(){
  
    for (int col=0; col<MODEL_COLUMN_COUNT;col++){
        orszag[col]=0;
      }
  }
  
private void showOrszag(){
    labelOrsz1.setText(""+orszag[1]);
  }
  
  private void startLoad(){
    initOrszag();
    showOrszag();
    // true disables both export buttons until a load succeeds; see gombokSetEnabled.
    gombokSetEnabled(true);
    table.setEnabled(false);
    JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
    
  }

  public void hitsLoaded(JdvQueryEvent e){
      JdvMessage.clearMessage();
      // Called with null after every load event, before the source is checked.
      kozos.updateParameterErtek(null);
      // Only events from this frame's own model are handled.
      if( (JdvQueryTableModel)e.getSource() == model) {
          if (model.getRowCount() == 0) {
              // An empty result shows message 1066 and leaves the export buttons and the table
              // disabled.
              JdvMessage.errorMsg(this,1066);
          }
          else
          {
            setOrszag();
            showOrszag();
            // false enables the export buttons now that there is a total to write.
            gombokSetEnabled(false);
            table.setEnabled(true);
            table.requestFocus();
          tolDatePanel1.setEnabled(false);
          igDatePanel2.setEnabled(false);
          }
          

      }
  }





  /**
   * The flag is inverted: true disables the Excel and print buttons, and false enables them.
   */
  private void gombokSetEnabled(boolean true_false){
     excelButton.setEnabled(!true_false);
     nyomtatasButton.setEnabled(!true_false);
  }
  
  private void setOrszag(){
    JdvQueryTableModel lista = table.getQueryModel();
      initOrszag();
      int row_count = lista.getRowCount();
          for (int row = 0; row<row_count; row++  ){
            // Each row's count cell is parsed as a long from its string form and added to
            // orszag[1]; a null cell or non-numeric text throws.
            orszag[1] += new Long(lista.getValueAt(row,1).toString()).longValue();
      }
      
    }

  
  
}
