/*
 * Provides a search window for NAV messages: the user enters a numeric NAV iktatószám and picks an
 * adatlap type from a combo box filled from a code table, and Keres builds a type-specific SQL
 * query and loads it into a paged table model. When the load finishes, hitsLoaded records the
 * search through KeresesBfClient and, if nothing was found, offers to log a resend request,
 * refusing a second one on the same day. A selected result row can be downloaded as an XML file
 * or, for T1041 rows with a Bejelentő hiba status, marked for reprocessing, after which the search
 * is rerun. The selectedRow field, updated by the table's selection listener, decides which row
 * the XML download uses.
 */
package pelrerio.ta2.bszjnav.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.JFileChooser;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Category;

public class BSZJ70 extends KrtMenuModulFrame implements ActionListener,
                                                         JdvQueryListener,
                                                         ListSelectionListener
{


  /**
   * Log4j category used to log button commands, the download start and the combo box query.
   */
  private static final Category log = Category.getInstance(BSZJ70.class);
  /**
   * Result model shared by the table, the SQL builder and the load callback; it must exist before
   * initComponents attaches it to the table, which is why beforeInitComponents fills it first.
   */
  private JdvQueryTableModel navUzenetekModel = new JdvQueryTableModel();
  /**
   * Client for the server-side calls: recording searches and resend requests, checking earlier
   * requests, fetching message XML and marking messages for reprocessing.
   */
  private KeresesBfClient keresesBf = new KeresesBfClient();
  /**
   * Row index used by the XML download; it starts at the int default 0 and is set to -1 by the
   * selection listener when the selection is cleared.
   */
  private int selectedRow;

  /** Creates new form BSZJ70 */
  public BSZJ70()
  {
    // The order matters: the model is configured before the table is built, and column widths and
    // listeners are added only after the table and its columns exist.
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }

  /** Builds and lays out the components of the form. */
  private void initComponents()
  {
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    felsoPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    jSeparator2 = new JSeparator();
    jdvLabel8 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    jdvTextField1 = new JdvTextField();
    adlapTipusComboBox = new JdvQueryComboBox();
    gridScrollPane = new JdvScrollPane();
    navUzenetekTable = new JdvTable();
    buttonPanel = new JdvPanel();
    keresButton = new JdvButton();
    xmlLetoltesButton = new JdvButton();
    foraAllitasButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    statusBarPanel = new JdvStatusBarPanel();
    
    setTitle("NAV üzenet keresés");
    setName("BSZJ70");
    foPanel.setLayout(new BorderLayout());
    
    adatPanel.setLayout(new BorderLayout());
    
    felsoPanel.setPreferredSize(new Dimension(792, 210));
    // The upper panel uses absolute positioning, so every child below needs explicit bounds to be
    // visible.
    felsoPanel.setLayout(null);
    
    jdvLabel1.setText("NAV iktatószám:");
    felsoPanel.add(jdvLabel1);
    jdvLabel1.setBounds(30, 50, 120, 19);
    
    jdvLabel2.setText("Lekérdezési feltételek megadása");
    jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel2);
    jdvLabel2.setBounds(20, 10, 320, 19);
    felsoPanel.add(jSeparator2);
    jSeparator2.setBounds(0, 175, 800, 3);
    
    jdvLabel8.setText("Lekérdezés eredménye");
    jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel8);
    jdvLabel8.setBounds(30, 185, 320, 19);
    
    jdvLabel3.setText("NAV adatlap típusa:");
    felsoPanel.add(jdvLabel3);
    jdvLabel3.setBounds(30, 100, 130, 19);
    
    // Only digits are accepted, since the value is compared directly to the apeh_iktatoszam
    // column.
    jdvTextField1.setOnlyNumber(true);
    jdvTextField1.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        jdvTextField1ActionPerformed(evt);
      }
    });
    
    felsoPanel.add(jdvTextField1);
    jdvTextField1.setBounds(170, 50, 150, 25);
    
    
    adlapTipusComboBox.setPreferredSize(new Dimension(390, 25));
    felsoPanel.add(adlapTipusComboBox);
    adlapTipusComboBox.setBounds(170, 100, 150, 25);

    adatPanel.add(felsoPanel, BorderLayout.NORTH);
    
    // The table shows whatever the query model loads; the model is created and configured in
    // beforeInitComponents.
    navUzenetekTable.setModel(navUzenetekModel);
    gridScrollPane.setViewportView(navUzenetekTable);
    
    adatPanel.add(gridScrollPane, BorderLayout.CENTER);
    
    foPanel.add(adatPanel, BorderLayout.CENTER);
    
    keresButton.setMnemonic('r');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(90, 25));
    // The frame itself dispatches button clicks in actionPerformed by comparing action commands.
    keresButton.addActionListener(this);
    
    buttonPanel.add(keresButton);
    
    
    xmlLetoltesButton.setMnemonic('J');
    xmlLetoltesButton.setText("Jelentés letöltése XML-ben");
    xmlLetoltesButton.setPreferredSize(new Dimension(250, 25));
    xmlLetoltesButton.addActionListener(this);
    xmlLetoltesButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        xmlLetoltesButtonActionPerformed(evt);
      }
    });
    
    buttonPanel.add(xmlLetoltesButton);
    
    foraAllitasButton.setMnemonic('J');
    foraAllitasButton.setText("Újrafeldolgozásra bejegyez");
    foraAllitasButton.setPreferredSize(new Dimension(250, 25));
    foraAllitasButton.addActionListener(this);
    foraAllitasButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        foraAllitasButtonActionPerformed(evt);
      }
    });

    
    buttonPanel.add(foraAllitasButton);
    
    
    
    buttonPanel.add(kilepButton);
    
    
    foPanel.add(buttonPanel, BorderLayout.SOUTH);
    
    getContentPane().add(foPanel, BorderLayout.CENTER);
    
    getContentPane().add(statusBarPanel, java.awt.BorderLayout.SOUTH);
    
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers an 800x600 window; on a 1920x1080 screen this gives x = (1920-800)/2 = 560 and y =
    // (1080-600)/2 = 240.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    private void xmlLetoltesButtonActionPerformed(ActionEvent evt)
    {
    }

    private void jdvTextField1ActionPerformed(ActionEvent evt)
    {
      
    }

    private void foraAllitasButtonActionPerformed(ActionEvent evt)
    {
    }
    
  /** Sets up the table model before the components are built */
  private void beforeInitComponents()
  {
    createnavUzenetekModel();
  }  
  /** Sets up the table, the combo box and the status bar after the components are built */
  private void afterInitComponents()
  {
    // Runs after initComponents because it reads table columns and registers listeners on the
    // built components.
    initnavUzenetekTable();
    initAdlapComboBox();
    statusBarPanel.setFrame(getName());
    statusBarPanel.registerJTable(navUzenetekTable);
  }  
  private JdvPanel adatPanel;
  private JdvQueryComboBox adlapTipusComboBox;
  private JdvPanel buttonPanel;
  private JdvPanel felsoPanel;
  private JdvPanel foPanel;
  private JdvButton foraAllitasButton;
  private JdvScrollPane gridScrollPane;
  private JSeparator jSeparator2;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel8;
  private JdvTextField jdvTextField1;
  private JdvTable navUzenetekTable;
  private JdvButton keresButton;
  private JdvButtonKilep kilepButton;
  private JdvStatusBarPanel statusBarPanel;
  private JdvButton xmlLetoltesButton;

  /** Doubles the single quotes so the text can be used inside an SQL string literal */
  private static String sqlLiteral(String text)
  {
    // Turns each single quote into two so the value cannot end the quoted SQL literal early; for
    // example 12'3 becomes 12''3. A null argument is returned as null.
    return text == null ? null : text.replace("'", "''");
  }

  private String getSqlNavUzenetek()
  {
    StringBuffer sb = new StringBuffer();
    // The selected combo row's text is used from its third character onward as the type code; text
    // shorter than two characters makes substring throw, and no selection would make toString
    // fail.
    JdvQueryComboBoxRow row = adlapTipusComboBox.getQueryModel().getSelectedRow();
    String selectedText = row.toString();
    // Each branch reads from a different message table, but all return the same six columns in the
    // same order, so index 3 is the status text and index 5 is the id wherever results are read. A
    // type matching no branch yields an empty SQL string.
    if (selectedText.substring(2).equals("T1041"))
    {
      sb.append(" select t.apeh_iktatoszam ");
      sb.append("       ,t.apeh_iktatoszam_sorszam ");
      sb.append("       ,t.letrehozas_ido ");
      // Maps stored status codes to display text; any code not listed shows as Ismeretlen.
      sb.append("       ,decode(t.feldolgozas_statusz ");
      sb.append("             ,'FO','Nem feldolgozott' ");
      sb.append("             ,'T','Feldolgozva' ");
      sb.append("             ,'J','Feldolgozva' ");
      sb.append("             ,'FH','Formai hiba' ");
      sb.append("             ,'BH','Bejelentő hiba' ");
      sb.append("             ,'%%','Feldolgozás hiba' ");
      sb.append("             ,'%J','Feldolgozás hiba' ");
      sb.append("             ,'Ismeretlen') feldolgozas_statusz ");
      // Builds the NEAK filing number from the matching row of the filing table through
      // iktatas_id; a missing match gives null.
      sb.append("       ,(select i.megyekod || '-' || i.foszam || '-' || i.jelentes_tipus || '-' || i.alszam || '/' || i.iktatas_datumk ");
      sb.append("        from ta2_at.taj_bsj_bedolgozando_iktatasok i where i.id = t.iktatas_id) oep_iktatoszam ");
      sb.append("       ,t.id ");
      sb.append(" from   taj_bsj_uzenetek t ");
      sb.append(" where  t.apeh_iktatoszam = '" + sqlLiteral(jdvTextField1.getText()) + "' ");
      sb.append("   and  t.uzenet_tipus = 'J' ");
    }
    else if (selectedText.substring(2).equals("T1011"))
    {
      sb.append(" select t.apeh_iktatoszam ");
      sb.append("       ,t.apeh_iktatoszam_sorszam ");
      sb.append("       ,t.letrehozas_ido ");
      sb.append("       ,decode(t.feldolgozas_statusz ");
      sb.append("             ,'FO','Nem feldolgozott' ");
      sb.append("             ,'T','Feldolgozva' ");
      sb.append("             ,'J','Feldolgozva' ");
      sb.append("             ,'FH','Formai hiba' ");
      sb.append("             ,'BH','Bejelentő hiba' ");
      sb.append("             ,'%%','Feldolgozás hiba' ");
      sb.append("             ,'%J','Feldolgozás hiba' ");
      sb.append("             ,'Ismeretlen') feldolgozas_statusz ");
      sb.append("       ,(select i.megyekod || '-' || i.foszam || '-' || i.jelentes_tipus || '-' || i.alszam || '/' || i.iktatas_datumk ");
      sb.append("        from ta2_at.taj_bsj_bedolgozando_iktatasok i where i.id = t.iktatas_id) oep_iktatoszam ");
      sb.append("       ,t.id ");
      sb.append(" from   taj_bsj_t1011_uzenetek t ");
      sb.append(" where  t.apeh_iktatoszam = '" + sqlLiteral(jdvTextField1.getText()) + "' ");
      sb.append("   and  t.uzenet_tipus = 'J' ");
    }
    else if (selectedText.substring(2).equals("T1041E") || selectedText.substring(2).equals("T1041TEL"))
    {
      sb.append(" select t.apeh_iktatoszam ");
      sb.append("       ,t.apeh_iktatoszam_sorszam ");
      sb.append("       ,t.letrehozas_ido ");
      sb.append("       ,decode(t.feldolgozas_statusz ");
      sb.append("             ,'OK','Feldolgozva' ");
      sb.append("             ,'BH','Bejelentő hiba' ");
      sb.append("             ,'Hibás bejelentés') feldolgozas_statusz ");
      sb.append("       ,(select i.megyekod || '-' || i.foszam || '-' || i.jelentes_tipus || '-' || i.alszam || '/' || i.iktatas_datumk ");
      sb.append("        from ta2_at.taj_bsj_bedolgozando_iktatasok i where i.id = t.iktatas_id) oep_iktatoszam ");
      sb.append("       ,t.id ");
      sb.append(" from   bsj_t1041e_uzenetek t ");
      sb.append(" where  t.apeh_iktatoszam = '" + sqlLiteral(jdvTextField1.getText()) + "' ");
      sb.append("   and  t.uzenet_tipus = 'J' ");

    }    
    else if (selectedText.substring(2).equals("T1041INT"))
    {
      sb.append(" select t.apeh_iktatoszam ");
      sb.append("       ,t.apeh_iktatoszam_sorszam ");
      sb.append("       ,t.letrehozas_ido ");
      sb.append("       ,decode(t.feldolgozas_statusz ");
      sb.append("             ,'FO','Nem feldolgozott' ");
      sb.append("             ,'T','Feldolgozva' ");
      sb.append("             ,'J','Feldolgozva' ");
      sb.append("             ,'FH','Formai hiba' ");
      sb.append("             ,'BH','Bejelentő hiba' ");
      sb.append("             ,'%%','Feldolgozás hiba' ");
      sb.append("             ,'%J','Feldolgozás hiba' ");
      sb.append("             ,'Ismeretlen') feldolgozas_statusz ");
      sb.append("       ,(select i.megyekod || '-' || i.foszam || '-' || i.jelentes_tipus || '-' || i.alszam || '/' || i.iktatas_datumk ");
      sb.append("        from ta2_at.taj_bsj_bedolgozando_iktatasok i where i.id = t.iktatas_id) oep_iktatoszam ");
      sb.append("       ,t.id ");
      sb.append(" from   taj_bsj_t1041int_uzenetek t ");
      sb.append(" where  t.apeh_iktatoszam = '" + sqlLiteral(jdvTextField1.getText()) + "' ");
      sb.append("   and  t.uzenet_tipus = 'J' ");
    }
    else if (selectedText.substring(2).equals("T1042E") ||selectedText.substring(2).equals("T1042TEL"))
    {
      sb.append(" select t.apeh_iktatoszam ");
      sb.append("       ,t.apeh_iktatoszam_sorszam ");
      sb.append("       ,t.letrehozas_ido ");
      sb.append("       ,decode(t.feldolgozas_statusz ");
      sb.append("             ,'FO','Nem feldolgozott' ");
      sb.append("             ,'T','Feldolgozva' ");
      sb.append("             ,'J','Feldolgozva' ");
      sb.append("             ,'FH','Formai hiba' ");
      sb.append("             ,'BH','Bejelentő hiba' ");
      sb.append("             ,'%%','Feldolgozás hiba' ");
      sb.append("             ,'%J','Feldolgozás hiba' ");
      sb.append("             ,'Ismeretlen') feldolgozas_statusz ");
      // Unlike the other branches, the NEAK number is built from the message row's own columns,
      // with a fixed 00000 sub-number and the filing date formatted as YYYYMMDD.
      sb.append("       ,t.iktatas_megyekod || '-' || t.iktatas_foszam || '-' || t.iktatas_jelentes_tipus || '-' || '00000' || '/' || to_char(t.iktatas_datum,'YYYYMMDD') as oep_iktatoszam ");
      sb.append("       ,t.id ");
      sb.append(" from   Taj_Bsj_T1042e_Uzenetek t ");
      sb.append(" where  t.apeh_iktatoszam = '" + sqlLiteral(jdvTextField1.getText()) + "' ");
      sb.append("   and  t.uzenet_tipus = 'J' ");
    }
    return sb.toString();
  }
  private void createnavUzenetekModel()
  {
    // Names the columns the query results are read into, in addition to the headers added below.
    navUzenetekModel.setInternalColumnNames(new String[]{  "JELENTES_TIPUSA"
                                                         , "APEH_IKTATOSZAM"
                                                         , "APEH_IKTATOSZAM_SORSZAM"
                                                         , "LETREHOZAS_IDO"
                                                         , "FELDOLGOZAS_STATUSZ"
                                                         , "OEP_IKTATOSZAM"
                                                         , "ID"
                                                       });
    navUzenetekModel.setColumnCount(5);
    navUzenetekModel.addColumnName("NAV iktatószám");
    navUzenetekModel.addColumnName("NAV iktatószám sorszám");
    navUzenetekModel.addColumnName("Létrehozás idő");
    navUzenetekModel.addColumnName("Feldolgozás státusz");
    navUzenetekModel.addColumnName("NEAK iktatószám");    
    navUzenetekModel.addColumnName("ID");

    navUzenetekModel.setAllColumnClasses(Object.class);
    // Limits a search to 1000 rows, fetched in pages of 50.
    navUzenetekModel.setMaxRows(1000);
    navUzenetekModel.setPageSize(50);
    navUzenetekModel.setQueryClient(new JdvQueryClient());
    // Registers the frame so that hitsLoaded runs when an asynchronous load finishes.
    navUzenetekModel.addQueryListener(this);
  }
  private void initnavUzenetekTable()
  {
    KeyListener[] ls = this.getListeners(KeyListener.class);
    // Passes the frame's first registered key listener on to the table, so keys pressed while the
    // table has focus are handled the same way; if the frame has no key listener, this index
    // fails.
    navUzenetekTable.addKeyListener(ls[0]);
    navUzenetekTable.getSelectionModel().addListSelectionListener(this);
    navUzenetekTable.getColumnModel().getColumn(0).setPreferredWidth(150);
    navUzenetekTable.getColumnModel().getColumn(1).setPreferredWidth(230);
    navUzenetekTable.getColumnModel().getColumn(2).setPreferredWidth(190);
    navUzenetekTable.getColumnModel().getColumn(3).setPreferredWidth(190);
    navUzenetekTable.getColumnModel().getColumn(4).setPreferredWidth(320);
  }
  public void actionPerformed(ActionEvent actionEvent)
  {
    // Buttons are identified by their action command, which by default is their text, so changing
    // a button's text keeps the dispatch consistent.
    String command = actionEvent.getActionCommand();
    log.info(command);
    if(command.equals(keresButton.getActionCommand()))
    {
      clickKeres();
    }
    else if (command.equals(xmlLetoltesButton.getActionCommand()))
    {
      clickXmlLetoltes();
    }
    else if (command.equals(foraAllitasButton.getActionCommand()))
    {
      clickFOraAllitas();
    }
  }
  public void hitsLoaded(JdvQueryEvent e)
  {
    // Removes the progress message that clickKeres shows before starting the load.
    JdvMessage.clearMessage();
    // Compares by reference so only loads of this frame's result model are handled.
    if ((JdvQueryTableModel) e.getSource() == navUzenetekModel)
    {
      if (navUzenetekModel.getRowCount() == 0)
      {
        try
        {
          // With an empty result the user is asked whether to request a resend; every branch below
          // records the search, and the final boolean is true only when a new resend request is
          // logged.
          if(JdvMessage.noYes(this, "Nem található jelentés a megadott iktatószámmal és adatlap típussal (évtől függetlenül) az adatbázisban.\r\nKéri az üzenet újraküldését a NAV-tól?"))
          {
            // Allows at most one resend request per type and number per day; a repeated request is
            // recorded only as a plain search.
            if (keresesBf.voltMarMaErreIgeny(adlapTipusComboBox.getText(), jdvTextField1.getText()))
            {
              JdvMessage.infoMsg(this,"Erre az iktatószámra már volt újrakérés a mai napon");
              keresesBf.keresesIgenyRogzites(adlapTipusComboBox.getText(),jdvTextField1.getText(), JdvClientSystem.getAktualisFelhasznalo().getId(), false);
            }
            else
            {
              keresesBf.keresesIgenyRogzites(adlapTipusComboBox.getText(),jdvTextField1.getText(), JdvClientSystem.getAktualisFelhasznalo().getId(), true);
              JdvMessage.infoMsg(this,"Az újrakérési igény rögzítve.");
            }
          }
          else
          {
            keresesBf.keresesIgenyRogzites(adlapTipusComboBox.getText(),jdvTextField1.getText(), JdvClientSystem.getAktualisFelhasznalo().getId(), false);
          }
        }
        catch (Exception ex)
        {
          // Server errors here are only printed, so the user gets no message if recording fails.
          ex.printStackTrace();
        }
      }
      else
      {
        try
        {
          // A successful search with results is still recorded, with the resend flag false.
          keresesBf.keresesIgenyRogzites(adlapTipusComboBox.getText(),jdvTextField1.getText(), JdvClientSystem.getAktualisFelhasznalo().getId(), false);
        }
        catch (Exception exc)
        {
          exc.printStackTrace();
        }
      }
    }
  }

  private void clickFOraAllitas()
  {
    if (navUzenetekTable.getSelectedRow() == -1)
    {
      JdvMessage.infoMsg(this, "Nincs kiválasztott sor");
      return;
    }
    String uzenetStatusz = "";
    // Reads the status and id from columns 3 and 5 of the selected row, following the column order
    // of every query in getSqlNavUzenetek.
    uzenetStatusz = (String) navUzenetekModel.getValueAt(navUzenetekTable.getSelectedRow(), 3);
    BigDecimal uzenetID = (BigDecimal) navUzenetekModel.getValueAt(navUzenetekTable.getSelectedRow(), 5);
    JdvQueryComboBoxRow row = adlapTipusComboBox.getQueryModel().getSelectedRow();
    String selectedText = row.toString();
    // Reprocessing is allowed only when the status text is Bejelentő hiba and the type code is
    // exactly T1041.
    if (uzenetStatusz.equals("Bejelentő hiba") && selectedText.substring(2).equals("T1041") &&  !selectedText.substring(2).equals("T1041INT"))
    {
      try
      {
        keresesBf.foraAllitas(uzenetID);
        JdvMessage.infoMsg(this,"Újrafeldolgozásra bejegyezve");    
      }
      catch (Exception e)
      {
        e.printStackTrace();
        JdvMessage.errorMsg(this, e.toString());
      }
    }
    else
    {
      JdvMessage.infoMsg(this,"Csak Bejelentő hibás T1041-es jelentést lehet újrafeldolgoztatni!!!");    
    }  
      // The search is always run again so the table shows the new status; this also triggers
      // hitsLoaded, which records another search.
      clickKeres();
    
  }
  private void clickKeres()
  {
    // Stops with a message when the number field is empty, before any SQL is built.
    if (!validFrame())
    {
      JdvMessage.infoMsg(this, "Nincs megadva NAV iktatószám a kereséshez");
      return;
    }

    navUzenetekModel.setSql(getSqlNavUzenetek());
    JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
    // The load runs through the query client; its result arrives later in hitsLoaded.
    navUzenetekModel.loadHits();
  }
  public void valueChanged(ListSelectionEvent e)
  {
    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    // Stores the lowest selected index, or -1 when nothing is selected.
    selectedRow = lsm.getMinSelectionIndex();
  }

  private void clickXmlLetoltes()
  {
    log.info("XML letöltés elindult");
    BigDecimal uzenetID = new BigDecimal(1);
    // With no row selected, the download falls back to the first row of the result, if there is one.
    if (selectedRow == -1)
    {
      selectedRow = 0;
    }
    // Guards against a selection left over from an earlier, longer result; with an empty result,
    // rowCount is 0 and even row 0 is rejected.
    if (selectedRow >= navUzenetekModel.getRowCount())
    {
      JdvMessage.infoMsg(this, "Nincs kiválasztott sor");
      return;
    }
    uzenetID = (BigDecimal) navUzenetekModel.getValueAt(selectedRow, 5);
    byte[] b = null;
    try
    {
      // The XML bytes are fetched before the save dialog opens, so a server error stops the
      // download without asking for a file.
      b = keresesBf.xmlLetoltes(adlapTipusComboBox.getText(),JdvClientSystem.getAktualisFelhasznalo().getId(), uzenetID);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      JdvMessage.errorMsg(this, e.toString());
      return;
    }

    JFileChooser jfc = new JFileChooser();
    FileNameExtensionFilter fnef = new FileNameExtensionFilter("XML fájl", ".xml");
    jfc.setFileFilter(fnef);
    int result = jfc.showSaveDialog(this);
    // Only an explicit cancel stops here; the selected file is used for any other dialog result.
    if(result == JFileChooser.CANCEL_OPTION)
    {
      return;
    }
    File file = jfc.getSelectedFile();
    BufferedOutputStream bs = null;

    try
    {
      String fileName = file.getAbsolutePath();
      // Ha nem adott megfájl kiterjesztést a felhasználó,  akkor rácsatoljuk
      if(fileName.indexOf(".") < 0)
      {
        fileName = fileName + ".xml";
      }
      FileOutputStream fs = new FileOutputStream(fileName);
      bs = new BufferedOutputStream(fs);
      bs.write(b);
      bs.close();
      // Setting the stream to null after a successful close means the block below closes it only
      // when writing failed part way.
      bs = null;
    }
    catch(Exception ioe)
    {
      ioe.printStackTrace();
    }

    if(bs != null)
    {
      try
      {
        bs.close();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  private boolean validFrame()
  {
    try
    {
      // Only an empty string counts as missing; text made up only of spaces passes.
      if("".equals(jdvTextField1.getText()))
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    catch(Exception jbe)
    {
      // Any exception while reading the field is shown to the user and treated as invalid input.
      JdvMessage.errorMsg(this, jbe.toString());
      return false;
    }
  }

  private void initAdlapComboBox()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(" select t.kod ");
    sb.append(" from   krt_kodtarak t ");
    // Loads the type codes from the NAV_UZENET_KERES_TIPUSOK code group, taking only entries with
    // no end date that are approved with I.
    sb.append(" where  t.kcs_kodcsoport = 'NAV_UZENET_KERES_TIPUSOK' ");
    sb.append("   and  t.erv_vege_datum is null ");
    sb.append("   and  t.jovahagyva_boo='I' ");
    // Sorts numerically on the egyeb column, which must hold numeric text for every selected row
    // or the conversion fails.
    sb.append(" order by to_number(t.egyeb) ");
    log.debug("initAdlapComboBox(): " + sb.toString());
    adlapTipusComboBox.setSql(sb.toString());
    adlapTipusComboBox.loadHits();
  }
}
