/*
 * Builds a statistics table from the query in getSelect: for each b.mep_nev (the Megye column) it
 * counts events of tipus '52' and '54' in a date period, plus their sum. National totals are shown
 * under the table, and the table can be exported to Excel or to a print file. The constructor
 * builds the four-column query model and the layout, and leaves the table disabled. When the
 * window opens, nyito fixes the period and starts the load. hitsLoaded then sums the columns into
 * orszag, shows the totals and enables the export buttons. The orszag array and the idotol/idoig
 * strings are shared by the query, the labels and both exports.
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
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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

public class URF04_2_34
       extends  KrtMenuModulFrame
       implements JdvQueryListener, ActionListener
{
  
  private static final Category log = Category.getInstance(URF04_2_34.class);
  private StatisztikaKozos kozos=new StatisztikaKozos(this);
  private JdvQueryTableModel model=new JdvQueryTableModel(new JdvQueryClient());
  private JdvNumber aktualisFelhasznaloJdvNumber;
  private static final int MODEL_COLUMN_COUNT=4;
  /**
   * National totals indexed like the model columns: 1 to 3 hold the sums of those columns, and
   * index 0 is never summed so it stays 0.
   */
  private long[] orszag = new long[MODEL_COLUMN_COUNT];
  /**
   * Period bounds as date strings, set in nyito; getSelect parses them with the 'yyyy.mm.dd' mask,
   * so they must have that form.
   */
  private String idotol, idoig;

  private boolean filterActivated=false;
  private JdvStatusBarPanel statusBar;
  private JdvPanel panel;
  private JdvPanel gombPanel;
  private JdvButton excelButton;
  private JdvButton nyomtatasButton;
  private JdvButtonVissza buttonVissza;
  private JdvButtonKilep buttonKilep;
  private JdvButtonHelp buttonHelp;
  private JdvPanel kozepPanel;
  private JdvScrollPane gridPanel;
  private JdvTable table;
  private JdvPanel alsoPanel;
  private JdvLabel labelOrsz0;
  private JdvLabel labelOrsz1;
  private JdvLabel labelOrsz2;
  private JdvLabel labelOrsz3;
  private JdvPanel datumPanel;
  private JLabel jLabel1;
  private JdvDatePanel tolDatePanel;
  private JdvLabel jdvLabel1;
  private JdvDatePanel igDatePanel;
  private JdvLabel jdvLabel2;


  public URF04_2_34()
  {
    // The order below matters: the model must exist before initComponents hands it to the table,
    // and the column widths and renderers need the table's columns, which come from the model.
    kozos.setLockParameterName("BSZJ_STATISZTIKA");
    createModel();
    initComponents();
    table.getColumnModel().getColumn(0).setPreferredWidth(100);
    table.getColumnModel().getColumn(1).setPreferredWidth(80);
    table.getColumnModel().getColumn(2).setPreferredWidth(80);
    table.getColumnModel().getColumn(3).setPreferredWidth(80);
    setTableColumnsRenderer();

    // Forwards the frame's first registered key listener to the table, so keys pressed while the
    // table has focus reach the frame's handler; this needs at least one key listener on the
    // frame, or ls[0] throws.
    KeyListener[] ls=getListeners(KeyListener.class);
    table.addKeyListener(ls[0]);

    aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();

    String className = this.getClass().getName();
    // Passes only the simple class name, e.g. "pelrerio.ta2.statisztika.client.URF04_2_34" becomes
    // "URF04_2_34".
    statusBar.setFrame(className.substring(className.lastIndexOf(".") + 1));
    statusBar.registerJTable(table);
    // Zeroes the totals and disables the table and the export buttons until hitsLoaded reports the
    // result.
    startLoad();
  }

  private void initComponents()
  {

// frame komponensek inicializalása

    statusBar = new JdvStatusBarPanel();
    panel = new JdvPanel();
    gombPanel = new JdvPanel();
    excelButton = new JdvButton();
    nyomtatasButton = new JdvButton();
    buttonVissza=new JdvButtonVissza();
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    kozepPanel = new JdvPanel();
    gridPanel = new JdvScrollPane();
    table = new JdvTable();
    alsoPanel = new JdvPanel();
    labelOrsz0 = new JdvLabel();
    labelOrsz1 = new JdvLabel();
    labelOrsz2 = new JdvLabel();
    labelOrsz3 = new JdvLabel();
    datumPanel = new JdvPanel();
    jLabel1 = new JLabel();
    tolDatePanel = new JdvDatePanel();
    jdvLabel1 = new JdvLabel();
    igDatePanel = new JdvDatePanel();
    jdvLabel2 = new JdvLabel();

    setTitle("Működési információk / Adatszolgáltatások száma a BSZJ nyilvántartásból");
    setName("URF04_2_34");
    // The query is started on windowOpened rather than in the constructor, so the parent frame can
    // be read and the message can be shown on a visible window.
    addWindowListener(new WindowAdapter()
      {
        public void windowOpened(WindowEvent evt)
        {
          nyito(evt);
        }
      });

    statusBar.setName("statusBar");
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    panel.setLayout(new BorderLayout());

    excelButton.setMnemonic('l');
    excelButton.setText("Áttöltés Excel-be ");
    excelButton.setPreferredSize(new java.awt.Dimension(140, 25));
    excelButton.addActionListener(this);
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
    panel.add(gombPanel, BorderLayout.SOUTH);


    // With a null layout each child is placed by its setBounds call: the grid at y=10, the totals
    // strip at y=400, the date strip at y=450.
    kozepPanel.setLayout(null);


    gridPanel.setPreferredSize(new Dimension(400, 403));

    table.setModel(model);
    table.addFocusListener(new FocusAdapter()
      {
        public void focusGained(FocusEvent evt)
        {
          tableFocusGained(evt);
        }
        public void focusLost(FocusEvent evt)
        {
          tableFocusLost(evt);
        }
      });

    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel);
    // The 780-pixel width matches the totals strip below, so the four total labels line up under
    // the table columns.
    gridPanel.setBounds(10, 10, 780, 380);


    alsoPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 5));

    alsoPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
    alsoPanel.setPreferredSize(new Dimension(392, 30));
    labelOrsz0.setBorder(new BevelBorder(BevelBorder.RAISED));
    labelOrsz0.setText("Országosan: ");
    labelOrsz0.setPreferredSize(new java.awt.Dimension(210, 24));
    labelOrsz0.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

    // Label 0 is the caption; labels 1 to 3 sit under model columns 1 to 3 and show orszag[1..3].
    alsoPanel.add(labelOrsz0);

    labelOrsz1.setBorder(new BevelBorder(BevelBorder.RAISED));
    labelOrsz1.setText(" ");
    labelOrsz1.setHorizontalAlignment(SwingConstants.RIGHT);
    labelOrsz1.setPreferredSize(new java.awt.Dimension(185, 24));

    alsoPanel.add(labelOrsz1);

    labelOrsz2.setBorder(new BevelBorder(BevelBorder.RAISED));
    labelOrsz2.setText(" ");
    labelOrsz2.setHorizontalAlignment(SwingConstants.RIGHT);
    labelOrsz2.setPreferredSize(new java.awt.Dimension(185, 24));

    alsoPanel.add(labelOrsz2);

    labelOrsz3.setBorder(new BevelBorder(BevelBorder.RAISED));
    labelOrsz3.setText(" ");
    labelOrsz3.setHorizontalAlignment(SwingConstants.RIGHT);
    labelOrsz3.setPreferredSize(new java.awt.Dimension(185, 24));

    alsoPanel.add(labelOrsz3);

    kozepPanel.add(alsoPanel);
    alsoPanel.setBounds(10, 400, 780, 40);

    datumPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
    jLabel1.setText("Lekérdezés dátuma: ");
    jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));

    datumPanel.add(jLabel1);

    datumPanel.add(tolDatePanel);

    jdvLabel1.setText("-tól");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

    datumPanel.add(jdvLabel1);

    datumPanel.add(igDatePanel);

    jdvLabel2.setText("-ig");
    jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

    datumPanel.add(jdvLabel2);

    kozepPanel.add(datumPanel);
    datumPanel.setBounds(140, 450, 500, 40);

    panel.add(kozepPanel, BorderLayout.CENTER);

    getContentPane().add(panel, BorderLayout.CENTER);

  }

  private void tableFocusLost(FocusEvent evt)
  {
    header0SetBackground(table.getTableHeader().getBackground());
  }

  private void tableFocusGained(FocusEvent evt)
  {
    header0SetBackground(table.getTableHeader().getBackground());
  }

  private void header0SetBackground(Color color)
  {
  }

  private void nyito(WindowEvent evt)
  {
    URF04_2 dframe = ((URF04_2) this.getParentFrame());

    // Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
    if (getParentFrame() == null)
      idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
    else
    {
    idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
    idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
    }
    // The date panels only display the period; it cannot be changed here, because the query is
    // built once from idotol/idoig.
    tolDatePanel.setEnabled(false) ;
    igDatePanel.setEnabled(false) ;
    tolDatePanel.setDatum(idotol);
    igDatePanel.setDatum(idoig);

    // If isStartOk refuses the start, no query runs, so hitsLoaded never fires and the export
    // buttons stay disabled.
    if(!kozos.isStartOk(this.getName(),""))
     return;
    JdvMessage.showMessage(this,"Statisztika készítés folyamatban");

    model.setSql(getSelect());
    model.loadHits();
  }

  private void setTableColumnsRenderer()
  {
    // Shows null cells as empty text instead of "null"; it is used for the three count columns,
    // right-aligned.
    DefaultTableCellRenderer rightTableCellRenderer=new DefaultTableCellRenderer()
    {
      public void setValue(Object value)
      {
        setText((value==null)?"":value.toString());
      }
    };
    rightTableCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
    table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
    table.getColumnModel().getColumn(2).setCellRenderer(rightTableCellRenderer);
    table.getColumnModel().getColumn(3).setCellRenderer(rightTableCellRenderer);
  }

  private void createModel()
  {
    // The four internal names, the column count and the four headers must stay in step with the
    // four columns selected by getSelect and with MODEL_COLUMN_COUNT.
    model.setInternalColumnNames(new String[]
                                 {
                                 "megye",
                                 "mep52",
                                 "mep55",
                                 "ossz"});
    model.setColumnCount(4);

    model.addColumnName("Megye");
    model.addColumnName("Külső adatszolgáltatás");
    model.addColumnName("Belső adatszolgáltatás");
    model.addColumnName("Összesen");

    model.setAllColumnClasses(Object.class);

    model.setMaxRows(100);
    model.setPageSize(50);
    model.addQueryListener(this);
  }


  private String getSelect()
  {
    StringBuffer buff=new StringBuffer(1000);

    // The select lists the columns in model order: group name, count of tipus '52', count of tipus
    // '54', total. Because the where clause keeps only those two types, the total in each row
    // equals the sum of the two counts.
    buff.append("select b.mep_nev MEP_NEV");
    buff.append(" , sum(decode(ati.tipus,'52',1,0)) MEP_52");
    buff.append(" , sum(decode(ati.tipus,'54',1,0)) MEP_55");
    buff.append(" , count(ati.tipus) as MEP_OSSZES");
    buff.append(" from TAJ_SZM_SZEMELYEK a");
    buff.append(" , TAJ_KOD_MEPEK b");
    buff.append(" , TAJ_ATI_SZEMELY_ESEMENY ati");
    buff.append(" where a.mep_id = b.id");
    buff.append(" and ati.eljaras is null");
    buff.append(" and ati.idopont_ido between to_date('");
    buff.append(idotol);
    buff.append("','yyyy.mm.dd') and to_date('");
    buff.append(idoig);
    // Adding one day to the end date makes the between cover the whole last day. Without it,
    // events after midnight at the start of that day would be dropped, since to_date gives
    // midnight.
    buff.append("','yyyy.mm.dd')+1");
    buff.append(" and ati.tipus in ('52','54')");
    buff.append(" and a.taj = ati.taj");
    buff.append(" group by b.mep_nev");

    return buff.toString();
  }

  private void clearFields()
  {

  }

  public void actionPerformed(ActionEvent evt)
  {
    String command=evt.getActionCommand();

    if(command.equals(excelButton.getActionCommand()))
    {
      clickExcel();
    }
    else
    if(command.equals(nyomtatasButton.getActionCommand()))
    {
      clickNyomtatas();
    }
    else
    if(command.equals(buttonKilep.getActionCommand()))
    {
      // Closes this frame and then, if it was opened from a parent, the parent as well.
      closeFrame();
      JdvFrame frame= (JdvFrame) this.getParentFrame();
      if (frame != null)
      {
        frame.closeFrame();
      }
    }
  }


  private void clickNyomtatas()
  {
    String sor2 = "" + idotol + " - " + idoig;

    PrintFile doc = new PrintFile(getName());

    // Steps run in file order: open, first page with title and period, table start, data rows,
    // totals row, table stop, close, archive, print. Any exception stops the sequence and its
    // message is shown as an error.
    try
    {
      doc.openOutputFile();
      doc.addFirstPage(getTitle(), sor2, "", this.getName());
      doc.addTableStart();
      doc.add(table.getQueryModel());
      doc.add(osszesitoSor());
      doc.addTableStop();
      doc.closeOutputFile();
      doc.archivOutputFile();
      doc.runPrint();
    }
    catch (Exception exc)
    {
      JdvMessage.errorMsg(this, exc.getMessage());
    }
  }

  private void clickExcel()
  {
    String[] title0 = new String[]
                      {
                      "" + this.getTitle()};
    ExcelFile excel = new ExcelFile(getName());

    // The sheet gets the header row from fejSor1, then the model rows, then the totals row, so it
    // has the same four columns as the table.
    try
    {
      excel.openOutputFile();
      excel.add(fejSor1());
      excel.add(table.getQueryModel());
      excel.add(osszesitoSor());
      excel.closeOutputFile();
      excel.runExcel();
    }
    catch (Exception exc)
    {
      JdvMessage.errorMsg(this, exc.getMessage());
    }

  }

  private String[] fejSor0()
  {
    String[] sor0 = new String[MODEL_COLUMN_COUNT];

    sor0[0] = "Vizsgált időszak: " + idotol + " - " + idoig ;
     return sor0;
  }

  private String[] fejSor1()
  {
    String[] sor1 = new String[MODEL_COLUMN_COUNT];

    sor1[0] = "Megye";
    sor1[1] = "Külső adatszolgáltatás";
    sor1[2] = "Belső adatszolgáltatás";
    sor1[3] = "Összesen";
    return sor1;
  }

  private String[] osszesitoSor()
  {
    // The totals row for both exports; it reads orszag as it stands, so before hitsLoaded it holds
    // zeros from initOrszag.
    String[] sor0 = new String[MODEL_COLUMN_COUNT];

    sor0[0] = "Országosan:";
    sor0[1] = "" + orszag[1];
    sor0[2] = "" + orszag[2];
    sor0[3] = "" + orszag[3];
    return sor0;
  }

  private void initOrszag()
  {
    for(int col = 0; col < MODEL_COLUMN_COUNT; col++)
    {
      orszag[col] = 0L;
    }
  }

  private void showOrszag()
  {
      labelOrsz1.setText("" + orszag[1]);
      labelOrsz2.setText("" + orszag[2]);
      labelOrsz3.setText("" + orszag[3]);
  }


  private void startLoad()
  {
    initOrszag();
    showOrszag();
    // Passing true disables the buttons, since gombokSetEnabled negates its argument.
    gombokSetEnabled(true);
    table.setEnabled(false);
    JdvMessage.showMessage(this,"Statisztika készítés folyamatban");
  }

  public void hitsLoaded(JdvQueryEvent e)
  {
    JdvMessage.clearMessage();
    kozos.updateParameterErtek(null);
    // Acts only on events from this frame's model. An empty result shows error 1066 and leaves the
    // table and the buttons disabled.
    if ((JdvQueryTableModel) e.getSource() == model)
    {
      if (model.getRowCount() == 0)
      {
        JdvMessage.errorMsg(this,1066);
      }
      else
      {
        setOrszag();
        showOrszag();
        // Passing false enables the Excel and print buttons, now that there is data to export.
        gombokSetEnabled(false);
        table.setEnabled(true);
        table.requestFocus();
      }
    }
  }

  private void gombokSetEnabled(boolean true_false)
  {
    excelButton.setEnabled(!true_false);
    nyomtatasButton.setEnabled(!true_false);
  }


  /**
   * Recomputes the totals from zero on each call, so calling it again does not double-count. For
   * example, rows (3,1,4) and (2,0,2) give orszag = [0,5,1,6]. Each cell is parsed from its text,
   * so a null or non-numeric cell in columns 1 to 3 throws. Only the rows the model holds are
   * summed.
   */
  private void setOrszag()
  {
    JdvQueryTableModel lista = table.getQueryModel();
    initOrszag();
    int row_count = lista.getRowCount();
    // sorokon megy végig
    for (int row = 0; row < row_count; row++)
    {
      // oszlopokon megy végig
      for (int col = 1; col < MODEL_COLUMN_COUNT; col++)
      {
        orszag[col] += (new Long(lista.getValueAt(row, col).toString())).longValue();
      }
    }
  }
}
