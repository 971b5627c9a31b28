/*
 * Lets the user pick a user from a list-of-values dialog, set a from/to date range and choose one
 * of three radio buttons, then builds an SQL select text and loads the matching rows into a
 * five-column table through a JdvQueryTableModel. The frame switches between a search-condition
 * mode, where the filters are editable, and a result mode, where the table is active;
 * gombokSetEnabled flips between the two. The search button validates the inputs and calls
 * startLoad; the model then calls back hitsLoaded, which selects the first row and so triggers
 * valueChanged and synchronizeDetails to enable or disable igenyButton. State shared across these
 * steps is felhId, set by refreshFromLOVFelhasznalo and read by getSelect, plus the hidden model
 * columns ati_id and alkalmazas_id that getAdatszolgaltatasokId and adatszolgaltasFrame read by
 * name.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.LOVFelhasznalo;
import pelrerio.krt.felhasznalo.LOVFelhasznaloRecord;
import pelrerio.krt.felhasznalo.client.LOVFelhasznaloDialog;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kabacsa.client.BA_11;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Serves as its own query, action and list-selection listener, and as the callback target of the
 * user LOV dialog; the public get methods near the end return values taken from the selected row
 * or from the chosen user.
 */
public class URF01_1_1 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener, ListSelectionListener, KA_11_1DataProvider, LOVFelhasznalo {
  private static final Category log = Category.getInstance(URF01_1_1.class);

  /**
   * Only five headers are added in createModel; the other two internal names, ati_id and
   * alkalmazas_id, are not shown but are read by name through getValueAt.
   */
  private static final int MODEL_COLUMN_COUNT = 5;
  private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Id of the user last chosen in the LOV dialog, null until refreshFromLOVFelhasznalo runs;
   * validateFrame checks the name field rather than this, and both are set together in
   * refreshFromLOVFelhasznalo.
   */
  private JdvNumber felhId;

  private ButtonGroup aktivArchivButtonGroup;
  private JdvPanel aktivArchivPanel;
  private JdvRadioButton aktivRadioButton;
  private JdvPanel alsoPanel;
  private JdvRadioButton archivRadioButton;
  private JdvConstField felhasznaloConstField;
  private JdvButton felhasznaloLOVButton;
  private JdvButton feltetelButton;
  private JdvPanel gombPanel;
  private JdvScrollPane gridPanel;
  private JdvButtonHelp helpButton;
  private JdvDatePanel igDatePanel;
  private JdvButton igenyButton;
  private JdvConstField jdvConstField1;
  private JdvConstField jdvConstField2;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvButton keresesButton;
  private JdvPanel keresesiFeltetelekPanel;
  private JdvButtonKilep kilepButton;
  private JdvPanel kozepPanel;
  private JdvRadioButton mindenSorRadioButton;
  private JdvPanel panel;
  private JdvStatusBarPanel statusBar;
  private JdvTable table;
  private JdvDatePanel tolDatePanel;
  private JdvButtonVissza visszaButton;

  public URF01_1_1() {
    // createModel must run before initComponents, which passes the model to the table, and
    // tableSetColumnsPreferredWidth must run after it, because getColumn(4) needs the five columns
    // to exist in the table's column model.
    createModel();
    initComponents();
    tableSetColumnsPreferredWidth();
    // the frame's own key listener also handles keys pressed in the table
    KeyListener ls[] = getListeners(KeyListener.class);
    // The frame must already have at least one KeyListener here, otherwise ls[0] throws
    // ArrayIndexOutOfBoundsException.
    table.addKeyListener(ls[0]);
    statusBar.registerJTable(table);
    table.getSelectionModel().addListSelectionListener(this);
    // Both dates default to today, so an unchanged search covers only the current day.
    tolDatePanel.setDatum(new JdvDate());
    igDatePanel.setDatum(new JdvDate());
    // Stays disabled until a selected row has a non-null igeny_boo; see synchronizeDetails.
    igenyButton.setEnabled(false);
    // Starts in search-condition mode: empty model, disabled table, editable filters.
    clickKeresesiFeltetel();
  }

  /**
   * Builds a filter panel at the bottom of the centre area, the table in a scroll pane above it, a
   * button row under both, and the status bar at the very bottom of the content pane.
   */
  private void initComponents() {
    aktivArchivButtonGroup = new ButtonGroup();
    panel = new JdvPanel();
    kozepPanel = new JdvPanel();
    alsoPanel = new JdvPanel();
    keresesiFeltetelekPanel = new JdvPanel();
    felhasznaloConstField = new JdvConstField();
    felhasznaloLOVButton = new JdvButton();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    tolDatePanel = new JdvDatePanel();
    jdvLabel3 = new JdvLabel();
    igDatePanel = new JdvDatePanel();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvConstField1 = new JdvConstField();
    jdvLabel6 = new JdvLabel();
    jdvConstField2 = new JdvConstField();
    jdvLabel7 = new JdvLabel();
    aktivArchivPanel = new JdvPanel();
    aktivRadioButton = new JdvRadioButton();
    archivRadioButton = new JdvRadioButton();
    mindenSorRadioButton = new JdvRadioButton();
    gridPanel = new JdvScrollPane();
    table = new JdvTable();
    gombPanel = new JdvPanel();
    feltetelButton = new JdvButton();
    keresesButton = new JdvButton();
    igenyButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();

    setTitle("Egyes felhaszn\u00e1l\u00f3k lek\u00e9rdez\u00e9seinek ellen\u0151rz\u00e9se");
    setName("URF01_1_1");
    panel.setLayout(new BorderLayout());
    
    kozepPanel.setLayout(new BorderLayout());

    alsoPanel.setPreferredSize(new Dimension(780, 170));
    keresesiFeltetelekPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    keresesiFeltetelekPanel.setPreferredSize(new Dimension(770, 160));
    // With a null layout every child is placed only by its setBounds coordinates, so moving or
    // resizing one control means adjusting the others' bounds by hand.
    keresesiFeltetelekPanel.setLayout(null);

    keresesiFeltetelekPanel.add(felhasznaloConstField);
    felhasznaloConstField.setBounds(20, 70, 190, 25);

    felhasznaloLOVButton.setText("...");
    felhasznaloLOVButton.setActionCommand("felhasznaloLOVButton");
    felhasznaloLOVButton.setPreferredSize(new Dimension(140, 25));
    felhasznaloLOVButton.addActionListener(this);

    keresesiFeltetelekPanel.add(felhasznaloLOVButton);
    felhasznaloLOVButton.setBounds(215, 70, 25, 25);

    jdvLabel1.setText("Keres\u00e9si felt\u00e9telek");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));

    keresesiFeltetelekPanel.add(jdvLabel1);
    jdvLabel1.setBounds(20, 10, 150, 19);

    jdvLabel2.setText("*Vizsg\u00e1lt id\u0151szak");

    keresesiFeltetelekPanel.add(jdvLabel2);
    jdvLabel2.setBounds(20, 110, 110, 19);

    keresesiFeltetelekPanel.add(tolDatePanel);
    tolDatePanel.setBounds(20, 130, 89, 26);

    jdvLabel3.setText("-t\u00f3l");

    keresesiFeltetelekPanel.add(jdvLabel3);
    jdvLabel3.setBounds(110, 130, 30, 19);

    keresesiFeltetelekPanel.add(igDatePanel);
    igDatePanel.setBounds(150, 130, 89, 26);

    jdvLabel4.setText("-ig");

    keresesiFeltetelekPanel.add(jdvLabel4);
    jdvLabel4.setBounds(240, 130, 25, 19);

    jdvLabel5.setText("*Felhaszn\u00e1l\u00f3");

    keresesiFeltetelekPanel.add(jdvLabel5);
    jdvLabel5.setBounds(20, 50, 90, 19);

    // jdvConstField1 and jdvConstField2 are display-only and are filled from the chosen user
    // record; getIgazgatasiSzerv and getSzervezetiEgyseg return their text.
    keresesiFeltetelekPanel.add(jdvConstField1);
    jdvConstField1.setBounds(260, 70, 190, 25);

    jdvLabel6.setText("Igazgat\u00e1si szerv");

    keresesiFeltetelekPanel.add(jdvLabel6);
    jdvLabel6.setBounds(260, 50, 110, 19);

    keresesiFeltetelekPanel.add(jdvConstField2);
    jdvConstField2.setBounds(470, 70, 180, 25);

    jdvLabel7.setText("Szervezeti egys\u00e9g");

    keresesiFeltetelekPanel.add(jdvLabel7);
    jdvLabel7.setBounds(470, 50, 120, 19);

    aktivArchivPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    aktivArchivPanel.setLayout(null);

    // One ButtonGroup makes the three radio buttons mutually exclusive; aktivRadioButton starts
    // selected, and getSelect picks its source tables from whichever is selected.
    aktivArchivButtonGroup.add(aktivRadioButton);
    aktivRadioButton.setSelected(true);
    aktivRadioButton.setText("akt\u00edv");
    aktivRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 12));

    aktivArchivPanel.add(aktivRadioButton);
    aktivRadioButton.setBounds(10, 5, 50, 28);

    aktivArchivButtonGroup.add(archivRadioButton);
    archivRadioButton.setText("arch\u00edv");
    archivRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 12));

    aktivArchivPanel.add(archivRadioButton);
    archivRadioButton.setBounds(10, 30, 60, 28);

    aktivArchivButtonGroup.add(mindenSorRadioButton);
    mindenSorRadioButton.setText("minden sor");
    mindenSorRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 12));

    aktivArchivPanel.add(mindenSorRadioButton);
    mindenSorRadioButton.setBounds(10, 55, 90, 28);

    keresesiFeltetelekPanel.add(aktivArchivPanel);
    aktivArchivPanel.setBounds(660, 60, 100, 90);

    alsoPanel.add(keresesiFeltetelekPanel);

    kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

    gridPanel.setPreferredSize(new Dimension(453, 600));
    table.setModel(model);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    table.setPreferredScrollableViewportSize(new Dimension(450, 600));
    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel, BorderLayout.CENTER);

    panel.add(kozepPanel, BorderLayout.CENTER);

    
    feltetelButton.setMnemonic((int)'G');
    feltetelButton.setText("Keres\u00e9si felt\u00e9tel");
    feltetelButton.addActionListener(this);

    // This second setMnemonic call replaces the first, so VK_T is the mnemonic that takes effect.
    feltetelButton.setMnemonic(KeyEvent.VK_T);
    gombPanel.add(feltetelButton);

    keresesButton.setText("Keres\u00e9st ind\u00edt");
    keresesButton.setPreferredSize(new Dimension(130, 25));
    keresesButton.addActionListener(this);

    keresesButton.setMnemonic(KeyEvent.VK_I);
    gombPanel.add(keresesButton);

    // No action command is set for these buttons, so Swing falls back to the button text, and
    // actionPerformed tells feltetelButton, keresesButton and igenyButton apart only because their
    // labels differ.
    igenyButton.setMnemonic((int)'G');
    igenyButton.setText("Ig\u00e9ny");
    igenyButton.setPreferredSize(new Dimension(100, 25));
    igenyButton.addActionListener(this);

    gombPanel.add(igenyButton);

    gombPanel.add(visszaButton);

    gombPanel.add(kilepButton);

    gombPanel.add(helpButton);

    panel.add(gombPanel, BorderLayout.SOUTH);

    getContentPane().add(panel, BorderLayout.CENTER);

    statusBar.setFrame("URF01_1_1");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    
    // Centres an 800x600 window; on a 1280x1024 screen x = (1280-800)/2 = 240 and y = (1024-600)/2
    // = 212.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }


  /**
   * All five visible columns get the same width; with AUTO_RESIZE_ALL_COLUMNS these act as
   * proportions, so each column takes an equal share of the viewport.
   */
  private void tableSetColumnsPreferredWidth() {
    table.getColumnModel().getColumn(0).setPreferredWidth(160);
    table.getColumnModel().getColumn(1).setPreferredWidth(160);
    table.getColumnModel().getColumn(2).setPreferredWidth(160);
    table.getColumnModel().getColumn(3).setPreferredWidth(160);
    table.getColumnModel().getColumn(4).setPreferredWidth(160);
  }

  private void createModel() {
    // These names map the select columns by position (taj, idopont_ido, megnevezes, alkalmazas,
    // igeny_boo, ati_id, alkalmazas_id) to the names used with getValueAt, so any change to the
    // column order in getSelect must be mirrored here.
    model.setInternalColumnNames(new String[] {"taj","datum","cel","alkalmazas","igeny_boo", "ati_id", "alkalmazas_id"});
    model.setColumnCount(MODEL_COLUMN_COUNT);
    model.addColumnName("TAJ sz\u00e1m");
    model.addColumnName("Lek\u00e9rdez\u00e9si d\u00e1tum");
    model.addColumnName("Lek\u00e9rdez\u00e9si c\u00e9l");
    model.addColumnName("Alkalmaz\u00e1s");
    model.addColumnName("Ig\u00e9ny");
    model.setAllColumnClasses(Object.class);
    // Column 4 is declared Boolean, so JTable uses its Boolean renderer for that column.
    model.setColumnClass(4,Boolean.class);
    model.setMaxRows(100);
    model.setPageSize(50);
    model.setQueryClient(new JdvQueryClient());
    // Registers this frame so that hitsLoaded is called with the result of loadHits.
    model.addQueryListener(this);
  }

  /**
   * Appends a day-granular range: TRUNC drops the time part of idopont_ido, so both end days are
   * inclusive, and a from and to on the same day return all events of that day. Each date is
   * formatted with the same YYYY.MM.DD mask that to_date parses. If getDate or format throws, the
   * exception is only printed and the buffer is returned with whatever had been appended before
   * it.
   */
  private StringBuffer between(StringBuffer buff) {
    try {
        buff.append(" and TRUNC(e.idopont_ido) between to_date('" 
            +tolDatePanel.getDate().format("YYYY.MM.DD")
                +"','YYYY.MM.DD') ");
            
        buff.append(" and to_date('" 
            +igDatePanel.getDate().format("YYYY.MM.DD")
                +"','YYYY.MM.DD')");
    }
    catch (Exception e){
        e.printStackTrace();
    }
    return buff;
  }

  
  /**
   * Builds one select per chosen table: one table for the first two radio buttons, both tables
   * joined by UNION for mindenSorRadioButton, and UNION drops duplicate rows. Each select joins
   * the event table to a single code group of krt_kodtarak and to krt_alkalmazasok, comparing a.ID
   * as text with e.alkalmazas. The trailing "order by 2" sorts the whole result, union included,
   * by idopont_ido.
   */
  private String getSelect() 
  {
    StringBuffer bf = new StringBuffer(1000);
    String[] tableNames;
    if (aktivRadioButton.isSelected()){
        tableNames = new String[]{"TAJ_ATI_SZEMELY_ESEMENY"};
    } else if (archivRadioButton.isSelected()) {
        tableNames = new String[]{"TAJ_ATI_SZEMELY_ESEMENY_ARCH"};
    } else {
        tableNames = new String[]{"TAJ_ATI_SZEMELY_ESEMENY","TAJ_ATI_SZEMELY_ESEMENY_ARCH"};
    }
    // one select per table, joined with union
    for (int i = 0; i < tableNames.length; i++){
        if (i > 0){
            bf.append(" union");
        }
        bf.append(" select e.taj, e.idopont_ido, k.megnevezes, a.MEGNEVEZES alkalmazas");
        // decode yields 'I' when ati_id is non-null and null otherwise; synchronizeDetails and
        // adatszolgaltasFrame test this value to decide whether the igenyButton action is
        // available.
        bf.append(", decode(ati_id,null,null,'I') as igeny_boo, ati_id");
        bf.append(", e.alkalmazas as alkalmazas_id");
        bf.append(" from "+ tableNames[i] + " e, krt_kodtarak k, krt_alkalmazasok a");
        bf.append(" where k.KCS_KODCSOPORT = 'ESEM\u00c9NY T\u00cdPUS TAJ'");
        bf.append(" and e.tipus = k.kod");
        bf.append(" and to_char(a.ID) = e.alkalmazas");

        
        
        bf.append(" and e.eljaras is null");
        between(bf);

        // felhId is inserted through its string form, so refreshFromLOVFelhasznalo must have run
        // before a search.
        bf.append(" and e.FELHASZNALO = " + felhId);
    }
    bf.append(" order by 2");
    return bf.toString();
 }

 private void startLoad() {
    // getSelect is evaluated a second time here only when debug logging is enabled.
    if (log.isDebugEnabled()) log.debug("SELECT ="+ getSelect() );
    model.setSql(getSelect());
    // The table stays disabled until hitsLoaded re-enables it after a successful, non-empty load.
    table.setEnabled(false);
    model.loadHits();
 }

  public void hitsLoaded(JdvQueryEvent e) {
     // Clears the progress message shown by clickKeresestIndit before reporting the outcome.
     JdvMessage.clearMessage();
     if ((JdvQueryTableModel)e.getSource() == model) { 
        // On failure the event type is shown and the frame stays in search-condition mode.
        if (e.getEventType() != JdvQueryEvent.HITS_LOADED_SUCCESSFULLY) {
             JdvMessage.errorMsg(this,"A lek\u00e9rdez\u00e9s nem siker\u00fclt! (" + e.getEventType() +")");
             return;
        }
        if (model.getRowCount() == 0) {
            // An empty result shows message 1001 and also leaves the frame in search-condition
            // mode.
            JdvMessage.errorMsg(this,1001);
        } else {
            gombokSetEnabled(false);
            table.setEnabled(true);
            table.requestFocus();
            // Selecting row 0 fires valueChanged, which sets igenyButton for that row.
            table.getSelectionModel().setSelectionInterval(0,0);
        }
     }
  }

  public void valueChanged(ListSelectionEvent e) {
    // Intermediate events during a drag are ignored; only the final selection is handled, using
    // its lowest index.
    if (e.getValueIsAdjusting()) {
        return;
    }
    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    if (lsm.isSelectionEmpty()) {
        return;
    }
    int selectedRow = lsm.getMinSelectionIndex();
    synchronizeDetails(selectedRow);
  }

  public void synchronizeDetails(int selectedRow) {
     // The bounds check guards against indices that no longer exist in the model, for example
     // after model.clear.
     if (selectedRow >= 0 && selectedRow < model.getRowCount() && model.getValueAt(selectedRow,"igeny_boo") != null) {
         igenyButton.setEnabled(true);
     }
     else
         igenyButton.setEnabled(false);
  }


  /**
   * Checks run in a fixed order and stop at the first failure, which focuses the offending
   * control, shows a message and returns false. Emptiness is checked before validity and validity
   * before any comparison, so compareTo and compareToToday only see valid dates. The rules
   * enforced are: a user is chosen, start is not after today, end is not before start, and end is
   * not after today.
   */
  public boolean validateFrame() {
      if (felhasznaloConstField.getText() == null || felhasznaloConstField.getText().length() == 0){
          JdvMessage.errorMsg(this,"A \" Felhaszn\u00e1l\u00f3\" ",1006);
          felhasznaloLOVButton.requestFocus();
          return false;
      }
      if (tolDatePanel.isEmpty()){
          tolDatePanel.requestFocus();
          JdvMessage.errorMsg(this,"A vizsg\u00e1lt id\u0151szak kezdete",1006);
          return false;
      }
      if (igDatePanel.isEmpty()){
          igDatePanel.requestFocus();
          JdvMessage.errorMsg(this,"A vizsg\u00e1lt id\u0151szak v\u00e9ge",1006);
          return false;
      }
      if (!tolDatePanel.isValidDatum()){
          tolDatePanel.requestFocustoFirstField();
          JdvMessage.errorMsg(this,100," (A vizsg\u00e1lt id\u0151szak kezdete)");
          return false;
      }
      
      if (tolDatePanel.compareToToday() > 0){
          tolDatePanel.requestFocustoFirstField();
          JdvMessage.errorMsg(this,1070
          ," (A vizsg\u00e1lt id\u0151szak kezdete)");
          return false;
      }
      if (!igDatePanel.isValidDatum()){
          igDatePanel.requestFocustoFirstField();
          JdvMessage.errorMsg(this,100," (A vizsg\u00e1lt id\u0151szak v\u00e9ge)");
          return false;
      }
      // The end date is the one compared, but focus goes to the start field.
      if (igDatePanel.compareTo(tolDatePanel) == -1){
          tolDatePanel.requestFocustoFirstField();
          JdvMessage.errorMsg(this,1071);
          return false;
      }
      if (igDatePanel.compareToToday() > 0){
          igDatePanel.requestFocustoFirstField();
          JdvMessage.errorMsg(this,1070
          ," (A vizsg\u00e1lt id\u0151szak v\u00e9ge)");
          return false;
      }
      return true;
  }
 
  
  public void actionPerformed(ActionEvent evt) {
      String command = evt.getActionCommand();
      // Dispatches on the action command; felhasznaloLOVButton is the only one given an explicit
      // command, and the others match on their label text.
      if (command.equals(feltetelButton.getActionCommand())){
          clickKeresesiFeltetel();
      } else if (command.equals(keresesButton.getActionCommand())){
          clickKeresestIndit();
      } else if (command.equals(igenyButton.getActionCommand())){
          adatszolgaltasFrame();
      } else if (command.equals(felhasznaloLOVButton.getActionCommand())){
          clickFelhasznaloLOVButton();
      }
  }

  private void clickFelhasznaloLOVButton()
  {
      // The chosen user is not returned here; the dialog delivers it by calling
      // refreshFromLOVFelhasznalo on this frame.
      LOVFelhasznaloDialog lov =
        (LOVFelhasznaloDialog)createChildDialog("pelrerio.krt.felhasznalo.client.LOVFelhasznaloDialog",true);
      lov.setVisible(true);
  }

  private void clickKeresesiFeltetel()
  {
      // Returns to search-condition mode: empties the result, disables the table and makes the
      // filters editable again.
      model.clear();
      table.setEnabled(false);
      gombokSetEnabled(true);
      felhasznaloLOVButton.grabFocus();
  }
  
  private void clickKeresestIndit()
  {
      // Nothing is loaded unless every check in validateFrame passes.
      if (!validateFrame()) {return;}
      JdvMessage.showMessage(this,"Lek\u00e9rdez\u00e9s folyamatban");
      startLoad();
  }
  
  /**
   * true means search-condition mode (filters, radio buttons and keresesButton on, feltetelButton
   * off), and false means result mode with the reverse; igenyButton and the table are handled
   * elsewhere.
   */
  private void gombokSetEnabled(boolean true_false)
  {
      tolDatePanel.setEnabled(true_false);
      igDatePanel.setEnabled(true_false);
      felhasznaloLOVButton.setEnabled(true_false);
      feltetelButton.setEnabled(!true_false);
      keresesButton.setEnabled(true_false);
      aktivRadioButton.setEnabled(true_false);
      archivRadioButton.setEnabled(true_false);
      mindenSorRadioButton.setEnabled(true_false);
  }
  
    public JdvNumber getAdatszolgaltatasokId() {
        // Expects a selected row whose ati_id is non-null; adatszolgaltasFrame checks igeny_boo,
        // which decode makes non-null exactly when ati_id is, before opening a child frame.
        int selectedRow = table.getSelectedRow();
        return new JdvNumber(model.getValueAt(selectedRow,"ati_id").toString());
    }

    private void adatszolgaltasFrame() {
       // Proceeds only when the table has rows and the selected row has igeny_boo set; otherwise
       // error 1000 is shown.
       if (table.getSelectedRowCount() > -1 && table.getRowCount() > 0 &&
           model.getValueAt(table.getSelectedRow(),"igeny_boo") != null)
       {
        String alkalmazas_id = model.getValueAt(table.getSelectedRow(),"alkalmazas_id").toString();
        // application 431 opens KA_11_1, every other one BA_11
        if (alkalmazas_id.equals("431")){
            JdvFrame j = createChildFrame("pelrerio.ta2.monitorozas.client.KA_11_1");
            // Both child frames are opened with their OPERATION_KULSOHIVAS operation, and focus
            // then returns to the table.
            j.setOperation(KA_11_1.OPERATION_KULSOHIVAS);
            j.setVisible(true);
            table.requestFocus();            
        } else {
            JdvFrame j = createChildFrame("pelrerio.ta2.kabacsa.client.BA_11");
            j.setOperation(BA_11.OPERATION_KULSOHIVAS);
            j.setVisible(true);
            table.requestFocus();                        
        }
      } else {
          JdvMessage.errorMsg(this,"Az \"Ig\u00e9ny\" ",1000);
      }
    }

    public String getIgazgatasiSzerv() {
        return jdvConstField1.getText();
    }

    public String getSzervezetiEgyseg() {
        return jdvConstField2.getText();
    }

    /**
     * Called by the LOV dialog with the chosen record; it sets the displayed name as
     * getVezetekNeve, a space, then getUtoNeve, stores the id that getSelect filters on, and fills
     * the two organisation fields.
     */
    public void refreshFromLOVFelhasznalo(LOVFelhasznaloRecord felhasznalo) {
        felhasznaloConstField.setText(felhasznalo.getVezetekNeve() + " " + felhasznalo.getUtoNeve());
        felhId = felhasznalo.getId();
        jdvConstField1.setText(felhasznalo.getMepNeve());
        jdvConstField2.setText(felhasznalo.getSzervezetNeve());
    }
  
}
