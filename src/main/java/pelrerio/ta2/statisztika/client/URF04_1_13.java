/*
 * Shows, per administrative unit, how many people the TAJ register holds under one chosen legal
 * title, with a national total, and exports that table to Excel or to print. The constructor
 * builds the table model, lays out the form with absolute positions and fills the legal-title
 * combo box from the code table. Pressing the search button builds SQL from the selected title and
 * loads the shared model. The model reports completion through hitsLoaded, which sums the counts
 * into orszag and switches the buttons from query-entry mode to result mode. The print and Excel
 * actions then read the loaded model and that total.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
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
import java.awt.event.KeyListener;

import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class URF04_1_13
    extends KrtMenuModulFrame
    implements JdvQueryListener, ActionListener
{
  private static final org.apache.log4j.Category log =
    org.apache.log4j.Category.getInstance(URF04_1_13.class);

  /**
   * Shared statistics helper bound to this frame; it gates each search through isStartOk and is
   * told through updateParameterErtek when a load finishes.
   */
  private StatisztikaKozos kozos = new StatisztikaKozos(this);

  /**
   * Single table model for the whole frame; createModel configures it, the table displays it, and
   * this frame listens for its load events.
   */
  private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

  private String select = null;
  private String select1 =
    "select b.mep_nev, count(a.jogcim) as darabszam ,a.jogcim " +
    "from TAJ_SZM_SZEMELYEK a, TAJ_KOD_MEPEK b,KRT_KODTARAK c where " +
    "a.mep_id = b.id and " +
    "c.KCS_KODCSOPORT = 'NYILVÁNTARTÁS JOGCÍME TAJ' and " +
    "c.kod = a.jogcim";

  private String select2 =
    " group by b.mep_nev,a.jogcim";

  private JdvNumber aktualisFelhasznaloJdvNumber;

  private static final int MODEL_COLUMN_COUNT = 2;

  /**
   * Only index 1 carries data: the sum of the count column over all loaded rows, shown in
   * labelOrsz1 and written as the total row; index 0 is only ever reset to zero.
   */
  private long orszag[] = new long[MODEL_COLUMN_COUNT];
  /**
   * Set to true by the first search that has a title selected, and nothing shown here sets it back
   * to false.
   */
  private boolean filterActivated = false;

  private JdvStatusBarPanel statusBar;
  private JdvPanel panel;
  private JdvPanel gombPanel;
  private JdvButton feltetelButton;
  private JdvButton keresesButton;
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
  private JdvPanel felsoPanel;
  private JdvQueryComboBox jogcimComboBox;
  private JdvLabel jogcimLabel;

  public URF04_1_13()
  {
    super();
    // Must run before initComponents, which hands the model to the table, and the column widths
    // below need the table's columns to exist.
    createModel();
    initComponents();
    table.getColumnModel().getColumn(0).setPreferredWidth(180);
    table.getColumnModel().getColumn(1).setPreferredWidth(80);
    setTableColumnsRenderer();
    // The frame's first registered key listener is also attached to the table, so the same key
    // handling applies while the table has focus.
    KeyListener[] ls = this.getListeners(
        KeyListener.class);
    table.addKeyListener(ls[0]);

    aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().
                                   getId();

    String s = getClass().getName();
    // The status bar gets the simple class name. For example,
    // "pelrerio.ta2.statisztika.client.URF04_1_13" becomes "URF04_1_13".
    statusBar.setFrame(s.substring(s.lastIndexOf(".") + 1));
    statusBar.registerJTable(table);

    filljogcimComboBox();
    addEditableField(jogcimComboBox);
    // Starting state is query entry: only the search button is enabled.
    gombokSetEnabled(true);
  } // public URF04_1_13

  /**
   * Init form.
   */
  private void initComponents()
  {
    statusBar = new JdvStatusBarPanel();
    panel = new JdvPanel();
    gombPanel = new JdvPanel();
    feltetelButton = new JdvButton();
    keresesButton = new JdvButton();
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
    jogcimComboBox = new JdvQueryComboBox();
    jogcimLabel = new JdvLabel();

    setTitle("TAJ nyilvántartásban nyilvántartottak száma  jogcím szerint");
    setName("URF04_1_13"); // NOI18N
    statusBar.setName("statusBar"); // NOI18N
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    panel.setLayout(new java.awt.BorderLayout());

    feltetelButton.setMnemonic('t');
    feltetelButton.setText("Keresési feltétel ");
    feltetelButton.setPreferredSize(new java.awt.Dimension(140, 25));
    feltetelButton.addActionListener(this);
    feltetelButton.setMnemonic('T');
    gombPanel.add(feltetelButton);

    keresesButton.setText("Keresést indít ");
    keresesButton.setPreferredSize(new java.awt.Dimension(140, 25));
    keresesButton.addActionListener(this);
    keresesButton.setMnemonic('I');
    gombPanel.add(keresesButton);

    excelButton.setMnemonic('l');
    excelButton.setText("Áttöltés Excel-be ");
    excelButton.setPreferredSize(new java.awt.Dimension(140, 25));
    excelButton.addActionListener(this);
    excelButton.setMnemonic('L');
    gombPanel.add(excelButton);

    nyomtatasButton.setMnemonic('N');
    nyomtatasButton.setText("Nyomtatás ");
    nyomtatasButton.setPreferredSize(new java.awt.Dimension(100, 25));
    nyomtatasButton.addActionListener(this);
    nyomtatasButton.setMnemonic('N');
    gombPanel.add(nyomtatasButton);

    gombPanel.add(buttonVissza);

    buttonKilep.addActionListener(this);
    gombPanel.add(buttonKilep);

    gombPanel.add(buttonHelp);

    panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

    // Null layout: every child of this panel is placed by the setBounds call that follows it.
    kozepPanel.setLayout(null);

    gridPanel.setPreferredSize(new java.awt.Dimension(400, 403));
    table.setModel(model);
    gridPanel.setViewportView(table);
    kozepPanel.add(gridPanel);
    gridPanel.setBounds(320, 40, 410, 380);

    alsoPanel.setLayout(null);
    alsoPanel.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
    alsoPanel.setPreferredSize(new java.awt.Dimension(800, 30));
    labelOrsz0.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    labelOrsz0.setText("Országosan: ");
    labelOrsz0.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    alsoPanel.add(labelOrsz0);
    labelOrsz0.setBounds(10, 10, 95, 24);

    labelOrsz1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    labelOrsz1.setText(" ");
    labelOrsz1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    alsoPanel.add(labelOrsz1);
    labelOrsz1.setBounds(320, 10, 80, 24);

    kozepPanel.add(alsoPanel);
    alsoPanel.setBounds(320, 430, 410, 40);

    kozepPanel.add(felsoPanel);
    felsoPanel.setBounds(0, 0, 1003, 10);

    kozepPanel.add(jogcimComboBox);
    jogcimComboBox.setBounds(30, 150, 250, 25);

    jogcimLabel.setText("*Jogcím ");
    kozepPanel.add(jogcimLabel);
    jogcimLabel.setBounds(30, 120, 53, 20);

    panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

    getContentPane().add(panel, java.awt.BorderLayout.CENTER);
  }

  /**
   * A táblázat oszlopigazítási módjának beállítása.
   */
  private void setTableColumnsRenderer()
  {
    DefaultTableCellRenderer rightTableCellRenderer =
        new DefaultTableCellRenderer()
    {
      @Override
      public void setValue(Object aValue)
      {
        // A null cell value is drawn as empty text; anything else uses its toString.
        setText( (aValue == null) ? "" : aValue.toString());
      }
    };

    // Right alignment applies only to column 1, the count column; column 0 keeps the default
    // renderer.
    rightTableCellRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    //ebben az esetben csak az 1-s oszlop formazasat allitjuk "jobbra"
    table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);

  }

  /**
   * Data Model létrehozása
   */
  private void createModel()
  {
    // The model shows two columns, with internal names "elso" and "ketto", and displays them under
    // the unit-name and count headings added below.
    model.setInternalColumnNames(new String[] {"elso", "ketto"});
    model.setColumnCount(MODEL_COLUMN_COUNT);
    model.addColumnName("Igazgatási szerv");
    model.addColumnName("Nyilvántartottak száma");

    model.setAllColumnClasses(Object.class);
    // The model holds at most 100 rows, paged 50 at a time.
    model.setMaxRows(100);
    model.setPageSize(50);
    model.addQueryListener(this);

  }

  /**
   * Clear kiválasztási mezők.
   */
  private void clearFields()
  {
    jogcimComboBox.setSelectedItem(null);

  }

  /**
   * A lista feltöltése.
   */
  void filljogcimComboBox()
  {
    jogcimComboBox.setSql(
        "select megnevezes,kod from KRT_KODTARAK " +
        "where kcs_kodcsoport = 'NYILVÁNTARTÁS JOGCÍME TAJ' order by megnevezes");
    try
    {
      jogcimComboBox.loadHits();
      jogcimComboBox.setSelectedItem(null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      log.error("filljogcimComboBox: " + e.toString());
    }
  }

  /**
   * ActionPerformed event method.
   * @param evt Action Event
   */
  @Override
  public void actionPerformed(ActionEvent evt)
  {
    String command = evt.getActionCommand();
    // Dispatches by comparing action commands, so each listened-to button must carry a distinct
    // command. The back and help buttons are not registered with this listener here.
    if (command.equals(feltetelButton.getActionCommand()))
    {
      clickKeresesiFeltetel();
    }
    else if (command.equals(keresesButton.getActionCommand()))
    {
      clickKeresestIndit();
    }
    else if (command.equals(excelButton.getActionCommand()))
    {
      clickExcel();
    }
    else if (command.equals(nyomtatasButton.getActionCommand()))
    {
      clickNyomtatas();
    }
    else if (command.equals(buttonKilep.getActionCommand()))
    {
      // Closes this frame first, then the parent frame if there is one.
      closeFrame();

      JdvFrame frame = (JdvFrame) getParentFrame();
      if (frame != null)
      {
        frame.closeFrame();
      }
    }
  } // public void actionPerformed(ActionEvent evt)

  /**
   * Keresési feltétel menü
   */
  private void clickKeresesiFeltetel()
  {
    // Returns to query entry: empty table, cleared title, total shown as 0, only the search button
    // enabled and the combo box editable again.
    model.clear();
    clearFields();
    initOrszag();
    showOrszag();
    gombokSetEnabled(true);
    jogcimComboBox.setEnabled(true);
  }

  /**
   * Keresést indít menü
   */
  private void clickKeresestIndit()
  {
    // The old total is cleared before validation, so a rejected or failed search never leaves a
    // stale figure on screen.
    initOrszag();
    showOrszag();

    //Be kell kérnünk a szűrési adatokat
    if (jogcimComboBox.getSelectedItem() != null)
    {
      filterActivated = true;

      // If the shared helper refuses the start, the method returns before loading, and the buttons
      // stay as they were.
      if (!kozos.isStartOk(getName(), ""))
      {
        return;
      }

      // This progress message stays up until hitsLoaded clears it.
      JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
      dataModelLoadHits();
    }
    else
    {
      gombokSetEnabled(true);
      JdvMessage.errorMsg(this,
                          "Kérem adja meg a keresési feltételt (a jogcímet)!");
    }
  }

  /**
   * Nyomtatás menü
   */
  private void clickNyomtatas()
  {
    if (jogcimComboBox.getSelectedItem() != null)
    {
      // The selected title's description becomes the subtitle of the printed first page.
      String sor2 = jogcimComboBox.getSelectedRow().getDescription().toString();

      PrintFile doc = new PrintFile(getName());
      try
      {
        // The order matters: open, first page, table start, data rows, total row, table stop,
        // close, then archive and print. Any exception stops the sequence and its message is shown
        // to the user.
        doc.openOutputFile();
        doc.addFirstPage(getTitle(), sor2, "", getName());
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
    else
    {
      JdvMessage.errorMsg(this,
                          "Kérem adja meg a keresési feltételt (a jogcímet)!");
    }
  }

  /**
   * Áttöltés Excel menü
   */
  private void clickExcel()
  {
    if (jogcimComboBox.getSelectedItem() != null)
    {
      String title0[] =
          {
          "" + getTitle()};
      ExcelFile excel = new ExcelFile(getName());

      try
      {
        // The Excel output is a header row from fejSor1, then the loaded rows, then the total row
        // from osszesitoSor.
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
    else
    {
      JdvMessage.errorMsg(this,
                          "Kérem adja meg a keresési feltételt (a jogcímet)!");
    }

  }

  /**
   * Excel fájl 1-s header soranak feltoltese.
   * @return String sor
   */
  private String[] fejSor1()
  {
    String sor[] = new String[3];
    sor[0] = "" + "Igazgatási szerv";
    sor[1] = "Nyilvántartottak száma";
    // The third header cell names the filter, for example "Jogcím: " followed by the selected
    // title's description.
    sor[2] = "Jogcím: " +
        jogcimComboBox.getSelectedRow().getDescription().toString();
    return sor;
  } // private String[] fejSor1()

  /**
   * Excel fájl 2-s header soranak feltoltese.
   * @return String sor
   */
  private String[] fejSor2()
  {
    String sor[] = new String[2];
    sor[0] = "" + "";
    sor[1] = "Férfi";
    return sor;
  }

  /**
   * Excel fájl összesítő soranak feltöltése.
   * @return String sor
   */
  private String[] osszesitoSor()
  {
    String sor[] = new String[2];
    sor[0] = "" + "Országosan:";
    // The total cell is the current orszag[1], for example "42" after loading rows with counts 12
    // and 30.
    sor[1] = "" + orszag[ 1];
    return sor;
  }

  /**
   * Az InitOrszag() inicializálja 0-ra az oszlopokat.
   */
  private void initOrszag()
  {
    for (int col = 0; col < MODEL_COLUMN_COUNT; col++)
    {
      orszag[col] = 0;
    }
  }

  /**
   * Országos fejléceknél az értékek kiíratása.
   */
  private void showOrszag()
  {
    // Only the index-1 total is shown; it reads 0 right after initOrszag.
    labelOrsz1.setText("" + orszag[ 1]);
  }

  /**
   * Start a LOAD.
   */
  private void startLoad()
  {
    // Runs the base query and the grouping with no title condition.
    model.setSql(select1 + select2);
    table.setEnabled(true);
    model.loadHits();
  }

  /**
   * Hits loaded table model event.
   * If data loading done then this event is launched.
   * @param e JdvQueryEvent
   */
  @Override
  public void hitsLoaded(JdvQueryEvent e)
  {
    // The progress message is cleared and the helper is notified whatever the result.
    JdvMessage.clearMessage();
    kozos.updateParameterErtek(null);
    // Only loads of this frame's own model are handled.
    if ( (JdvQueryTableModel) e.getSource() == model)
    {
      if (model.getRowCount() == 0)
      {
        // With no rows, error 1001 is shown and the buttons stay in query-entry mode, so the user
        // can pick another title and search again.
        JdvMessage.errorMsg(this, 1001);
      }
      else
      {
        setOrszag();
        showOrszag();
        // Result mode: condition, Excel and print buttons are enabled, search is disabled, and the
        // title stays locked until the condition button is pressed.
        gombokSetEnabled(false);
        jogcimComboBox.setEnabled(false);
        table.setEnabled(true);
        table.requestFocus();
      }
    } //if hitsLoaded
  }

  /**
   * Az dataModelLoadHits method feltölti a model adatait.
   */
  void dataModelLoadHits()
  {
    // The query is built fresh from select1 each time, so conditions from earlier searches do not
    // pile up.
    StringBuffer selectString = new StringBuffer(select1);

    String s = null;

    //Jogcím szerinti szűrés.
    if (filterActivated && (jogcimComboBox.getSelectedItem() != null))
    {
      s = jogcimComboBox.getSelectedRow().getDescription().toString();
      if (s != null && !s.equals(""))
      {
        // A '*' typed as a wildcard becomes SQL '%', and single quotes are doubled for the
        // literal. For example, Munka* gives " and c.megnevezes like 'Munka%'", and O'x becomes
        // 'O''x'.
        s = s.replace('*', '%');
        s = s.replace("'", "''");
        selectString.append(" and c.megnevezes like '" + s + "'");
        // The grouping is appended only after the title condition, because GROUP BY must follow
        // the WHERE clause.
        selectString.append(select2);
      }
    }
    model.setSql(selectString.toString());
    model.loadHits();
  } // void dataModelLoadHits()

  /**
   * Gombok állapotának beállítása.
   * @param true_false true / false
   */
  private void gombokSetEnabled(boolean true_false)
  {
    // true gives query mode, with only search enabled. false gives result mode, with the
    // condition, Excel and print buttons enabled and search disabled.
    feltetelButton.setEnabled(!true_false);
    keresesButton.setEnabled(true_false);
    excelButton.setEnabled(!true_false);
    nyomtatasButton.setEnabled(!true_false);
  }

  /**
   * Az országos sor oszlopinak feltöltése.
   */
  private void setOrszag()
  {
    // The table's query model is the same model loaded by dataModelLoadHits.
    JdvQueryTableModel lista = table.getQueryModel();

    initOrszag();
    int row_count = lista.getRowCount();
    for (int row = 0; row < row_count; row++)
    {
        // Each row's count is read as text and parsed to a long. For example, rows with counts
        // "12" and "30" give orszag[1] = 42.
        orszag[ 1] += new Long(lista.getValueAt(row, 1).toString()).longValue();
    }
  }
} // class URF04_1_13
