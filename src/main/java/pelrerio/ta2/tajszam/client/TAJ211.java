/*
 * Shows records whose modification date can be limited by an optional from–to date range, and can
 * hand the same query to a CSV export. The constructor runs three steps in order. First the table
 * model gets its 17 columns. Then the Swing components are built and the table is bound to that
 * model. Last the table's column widths are set. A search validates the dates, builds one SQL text
 * that joins the current and archive tables with UNION ALL, and starts loading into the shared
 * model. The model then calls hitsLoaded, which clears the progress message and either reports no
 * hits or selects the first row. The CSV button reuses the SQL builder but runs only after a
 * search has put rows in the model.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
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
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0202.client.BSZJ_80;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;

import org.apache.log4j.Category;

/************************
 * Lekérdezés        : Dupla TAJ-ra érkezett változások kimutatása TAJ211
 * Modul             : TAJ
 ************************/

public class TAJ211 extends KrtMenuModulFrame implements ActionListener,JdvQueryListener {
  private static final Category log = Category.getInstance(TAJ211.class);

  /**
   * Shared by the table, the search, the load callback and the CSV guard; its row count decides
   * whether an export may start.
   */
  private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel();

  private JdvPanel adatPanel;
  private JdvPanel buttonPanel;
  private JdvButton csvButton;
  private JdvPanel foPanel;
  private JdvButtonHelp helpButton;
  private JdvDatePanel igDatePanel;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvButton keresButton;
  private JdvPanel keresesPanel;
  private JdvButtonKilep kilepButton;
  private JdvStatusBarPanel statusBarPanel;
  private JdvScrollPane szemelyekScrollPane;
  private JdvTable szemelyekTable;
  private JdvDatePanel tolDatePanel;
  
  /**
   * The model is set up before initComponents binds it to the table, and widths come only
   * afterwards because initSzemelyekTable addresses columns 0 to 16 by index.
   */
  public TAJ211() {
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }

  private void initComponents() {//GEN-BEGIN:initComponents
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    keresesPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    tolDatePanel = new JdvDatePanel();
    jdvLabel2 = new JdvLabel();
    igDatePanel = new JdvDatePanel();
    jdvLabel3 = new JdvLabel();
    keresButton = new JdvButton();
    szemelyekScrollPane = new JdvScrollPane();
    szemelyekTable = new JdvTable();
    buttonPanel = new JdvPanel();
    csvButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    statusBarPanel = new JdvStatusBarPanel();

    setTitle("Dupla TAJ-ra érkezett változások kimutatása");
    setName("TAJ211");
    foPanel.setLayout(new BorderLayout());

    adatPanel.setLayout(new BorderLayout());

    keresesPanel.setPreferredSize(new Dimension(790, 60));
    // With a null layout each child is placed only by its setBounds call, so the label, date
    // fields and button keep the fixed coordinates below; the preferred size reserves a 60-pixel
    // strip at the top.
    keresesPanel.setLayout(null);

    jdvLabel1.setText("Adatmódosítás dátum");
    keresesPanel.add(jdvLabel1);
    jdvLabel1.setBounds(120, 22, 140, 19);

    keresesPanel.add(tolDatePanel);
    tolDatePanel.setBounds(270, 20, 89, 26);

    jdvLabel2.setText("-tól");
    keresesPanel.add(jdvLabel2);
    jdvLabel2.setBounds(362, 22, 30, 19);

    keresesPanel.add(igDatePanel);
    igDatePanel.setBounds(400, 20, 89, 26);

    jdvLabel3.setText("-ig");
    keresesPanel.add(jdvLabel3);
    jdvLabel3.setBounds(492, 22, 30, 19);

    keresButton.setMnemonic('r');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(80, 25));
    keresButton.addActionListener(this);
    keresesPanel.add(keresButton);
    keresButton.setBounds(550, 20, 80, 25);

    adatPanel.add(keresesPanel, BorderLayout.NORTH);

    szemelyekTable.setModel(szemelyekModel);
    szemelyekScrollPane.setViewportView(szemelyekTable);

    adatPanel.add(szemelyekScrollPane, BorderLayout.CENTER);

    foPanel.add(adatPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(79, 40));
    csvButton.setMnemonic('c');
    csvButton.setText("Közvetlen csv indítás");
    csvButton.setPreferredSize(new Dimension(180, 25));
    csvButton.addActionListener(this);
    buttonPanel.add(csvButton);

    buttonPanel.add(kilepButton);

    buttonPanel.add(helpButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres an 800x600 window; on a 1920x1080 screen the origin is (1920-800)/2 = 560 and
    // (1080-600)/2 = 240.
    setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }//GEN-END:initComponents

  private void beforeInitComponents() {
    createSzemelyekModel();
  }
  private void afterInitComponents() {
    initSzemelyekTable();
    // The status bar is tied to this frame's name and to the result table.
    statusBarPanel.setFrame(getName());
    statusBarPanel.registerJTable(szemelyekTable);
  }
  
  /**
   * Lists 17 expressions in the same order as the internal column names in createSzemelyekModel.
   * Both UNION ALL branches call this, so their column counts always match.
   */
  private String getSelectSzemelyek() {
    StringBuffer sb = new StringBuffer();
    sb.append(" select");
    sb.append(" TAJ");
    sb.append(", PASSZIV KH_PASSZIVALASI_KOD");
    sb.append(", SZEMVALT_JELZES");
    sb.append(", VISELT_VEZETEKNEV||' '||VISELT_UTONEV1||' '||nvl(VISELT_UTONEV2,'') SZEMELY_VISELT_NEV");
    sb.append(", taj_taj.nevgyar(TAJ,'SAJAT') SZEMELY_NEV");
    sb.append(", SZULETES_DATUM SZUL_DATUM");
    sb.append(", taj_kod.etelepules_dk(etp_id_szul) SZUL_HELY");
    sb.append(", taj_taj.nevgyar(TAJ,'ANYJA') ANYJA_NEV");
    sb.append(", LAKOVALT_JELZES");
    sb.append(", nvl(lako_iranyitoszam,'') LAKO_IRSZAM");
    sb.append(", nvl(taj_kod.jtelepules_dk(jtp_id_lako),'') LAKO_TELEPULES");
    sb.append(", replace(nvl(taj_taj.cimgyar(taj,'LAKO'),''),'_ISMERETLEN_','') LAKO_CIM");
    sb.append(", TARTVALT_JELZES");
    sb.append(", nvl(tart_iranyitoszam,'') TART_IRSZAM");
    sb.append(", nvl(taj_kod.jtelepules_dk(jtp_id_tart),'') TART_TELEPULES");
    sb.append(", replace(nvl(taj_taj.cimgyar(taj,'TART'),''),'_ISMERETLEN_','') TART_CIM");
    sb.append(", to_char(MODOSITAS_IDO, 'yyyy.mm.dd')");
    return sb.toString();
  }
  /**
   * Builds the shared filter. The date condition is added only when at least one field is filled,
   * and trunc compares whole days. Filling only "ig" gives "trunc(MODOSITAS_IDO) <= expr", filling
   * only "tól" gives ">=", and filling both gives "between". A field that cannot be converted
   * throws JdvDateConvException from getDate.
   */
  private String getWhereSzemelyek() throws JdvDateConvException {
    StringBuffer sb = new StringBuffer();
    sb.append(" where");
    sb.append(" ERVENYTELEN = 'D'");
    sb.append(" and ADATFORRAS = '1'");
    sb.append(" and BM_KAPCSOLAT is not null");
    // The four change conditions are wrapped in one parenthesis so their ORs stay inside the
    // surrounding AND chain.
    sb.append(" and (SZEMVALT_JELZES = '1' or LAKOVALT_JELZES = '1' or TARTVALT_JELZES = '1'");
    sb.append(" or PASSZIV not in ('0', '4', '5', '6', '7', '8', '9', 'T'))")        ;
    sb.append(" and MODOSITO<>4");
    if (!tolDatePanel.isEmpty() || !igDatePanel.isEmpty()) {
      sb.append(" and trunc(MODOSITAS_IDO) ");
      if (tolDatePanel.isEmpty()) {
        sb.append(" <= ").append(igDatePanel.getDate().getSqlExpression());
      } else if (igDatePanel.isEmpty()) {
        sb.append(" >= ").append(tolDatePanel.getDate().getSqlExpression());
      } else {
        sb.append(" between ").append(tolDatePanel.getDate().getSqlExpression());
        sb.append(" and ").append(igDatePanel.getDate().getSqlExpression());
      }
    }
    return sb.toString();
  }
  
  /**
   * The where clause is built twice, once per table, and reads the date fields each time. "order
   * by 1" sorts the combined rows by the first select column, TAJ.
   */
  private String getSqlSzemelyek() throws JdvDateConvException {
    StringBuffer sb = new StringBuffer();
    sb.append(getSelectSzemelyek());
    sb.append(" from TAJ_SZM_SZEMELYEK");
    sb.append(getWhereSzemelyek());
    sb.append(" union all ");
    sb.append(getSelectSzemelyek());
    sb.append(" from TAJ_SZM_SZEMELY_ARCHIVOK");
    sb.append(getWhereSzemelyek());
    sb.append(" order by 1");
    return sb.toString();
  }

  /**
   * The internal names, the setColumnCount value and the 17 headers below must stay in the same
   * order and count. Registering this frame as query listener is what makes hitsLoaded run after
   * loadHits.
   */
  private void createSzemelyekModel() {
    szemelyekModel.setInternalColumnNames(new String[] 
        {"TAJ","KH_PASSZIVALASI_KOD","SZEMVALT_JELZES","SZEMELY_VISELT_NEV","SZEMELY_NEV",
         "SZUL_DATUM","SZUL_HELY","ANYJA_NEV","LAKOVALT_JELZES","LAKO_IRSZAM","LAKO_TELEPULES","LAKO_CIM",
         "TARTVALT_JELZES","TART_IRSZAM","TART_TELEPULES","TART_CIM","MODOSITAS_IDO"});
    szemelyekModel.setColumnCount(17);
    szemelyekModel.addColumnName("Taj");
    szemelyekModel.addColumnName("KH passziválási kód");
    szemelyekModel.addColumnName("Személyi adat változás jelzése");
    szemelyekModel.addColumnName("Viselt név");
    szemelyekModel.addColumnName("Születési név");
    szemelyekModel.addColumnName("Születési dátum");
    szemelyekModel.addColumnName("Születési hely");
    szemelyekModel.addColumnName("Anyja neve");
    szemelyekModel.addColumnName("Lakóhely változás jelzése");
    szemelyekModel.addColumnName("Lakcím ir.szám");
    szemelyekModel.addColumnName("Lakcím település");
    szemelyekModel.addColumnName("Lakcím");
    szemelyekModel.addColumnName("Tartózkodási hely változás jelzése");
    szemelyekModel.addColumnName("Tart. ir.szám");
    szemelyekModel.addColumnName("Tart. település");
    szemelyekModel.addColumnName("Tart. cím");
    szemelyekModel.addColumnName("Módosítás dátuma");
    szemelyekModel.setAllColumnClasses(Object.class);
    szemelyekModel.setMaxRows(2000);
    szemelyekModel.setPageSize(50);
    szemelyekModel.setQueryClient(new JdvQueryClient());
    szemelyekModel.addQueryListener(this);
  }

  /**
   * Adds the frame's first registered KeyListener to the table, so at least one must already exist
   * on the frame or ls[0] fails. Auto-resize is off so these widths stay as set: they add up to
   * 2870 pixels, wider than the 800-pixel window, so the scroll pane scrolls sideways.
   */
  private void initSzemelyekTable() {
    KeyListener[] ls = getListeners(KeyListener.class);
    szemelyekTable.addKeyListener(ls[0]);
    szemelyekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(90);
    szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(100);
    szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(90);
    szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(300);
    szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(300);
    szemelyekTable.getColumnModel().getColumn(5).setPreferredWidth(140);
    szemelyekTable.getColumnModel().getColumn(6).setPreferredWidth(250);
    szemelyekTable.getColumnModel().getColumn(7).setPreferredWidth(300);
    szemelyekTable.getColumnModel().getColumn(8).setPreferredWidth(90);
    szemelyekTable.getColumnModel().getColumn(9).setPreferredWidth(110);
    szemelyekTable.getColumnModel().getColumn(10).setPreferredWidth(150);
    szemelyekTable.getColumnModel().getColumn(11).setPreferredWidth(240);
    szemelyekTable.getColumnModel().getColumn(12).setPreferredWidth(90);
    szemelyekTable.getColumnModel().getColumn(13).setPreferredWidth(100);
    szemelyekTable.getColumnModel().getColumn(14).setPreferredWidth(150);
    szemelyekTable.getColumnModel().getColumn(15).setPreferredWidth(240);
    szemelyekTable.getColumnModel().getColumn(16).setPreferredWidth(130);
  }
  
  @Override
  public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    if ((JdvQueryTableModel) e.getSource() == szemelyekModel) {
      if (szemelyekModel.getRowCount() == 0) {
        JdvMessage.errorMsg(this, 1001);
      } else {
        szemelyekTable.getSelectionModel().setSelectionInterval(0, 0);
        szemelyekTable.requestFocusInWindow();
      }
    }
  }

  
  @Override
  public void actionPerformed(ActionEvent e) {
    // Dispatches by comparing the event's command with each button's own command, so the two
    // buttons must keep different commands.
    String actionCommand = e.getActionCommand();
    if (keresButton.getActionCommand().equals(actionCommand)) {
      clickKeres();
    } else if (csvButton.getActionCommand().equals(actionCommand)) {
      clickCsvKeszites();
    }
  }

  /**
   * Stops silently after validFrame has shown its own message. If the SQL cannot be built, the
   * exception text is shown and nothing loads. Otherwise a progress message stays up until
   * hitsLoaded clears it.
   */
  private void clickKeres() {
    if (!validFrame()) {
      return;
    }
    try {
      szemelyekModel.setSql(getSqlSzemelyek());
    } catch (Exception exc) {
      JdvMessage.errorMsg(this, "SELECT összeállítása nem sikerült!\n" + exc.toString());
      return;
    }
    JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
    szemelyekModel.loadHits();
  }

  /**
   * Export is refused while the model is empty, so a search must come first. The SQL is rebuilt
   * from the current date fields, so dates edited after the search are the ones the export uses.
   */
  private void clickCsvKeszites() {
    if (szemelyekModel.getRowCount() == 0) {
      JdvMessage.infoMsg(this, "Nincs adat");
      return;
    }
    try {
      BSZJ_80 f = new BSZJ_80();
      // Passes the freshly built SQL, the filter description from csvFeltetelek and this frame's
      // name to BSZJ_80; any exception it throws is shown instead of propagating.
      f.csvIndit(getSqlSzemelyek(), csvFeltetelek(), "D_ERVENYTELENRE_ADATVALTOZAS", "TAJ211", true, null);
    } catch (Exception exc) {
      JdvMessage.errorMsg(this, "A feldolgozás indítása nem sikerült.\n" + exc.toString());
    }
  }
  
  /**
   * Always returns two lines, one per date field, each with the field text after the colon, or
   * nothing after the colon when the field is empty; for example a search with only "tól" filled
   * ends with the bare line "Módosítás dátumig:".
   */
  private String csvFeltetelek() {
    StringBuffer sb = new StringBuffer();
    String ertek;
    if (!tolDatePanel.isEmpty()) {
      ertek = tolDatePanel.getDateStr();
    } else {
      ertek = "";
    }
    sb.append("Módosítás dátumtól:" + ertek + "\n");
    if (!igDatePanel.isEmpty()) {
      ertek = igDatePanel.getDateStr();
    } else {
      ertek = "";
    }
    sb.append("Módosítás dátumig:" + ertek + "\n");
    return sb.toString();
  }
  
  /**
   * Returns at the first failure, after showing a message and moving focus to the faulty field.
   * Empty fields always pass. A filled field must hold a valid date. When both are filled, an "ig"
   * earlier than "tól" shows message 1102 and focuses the first part of the "ig" panel.
   */
  private boolean validFrame() {
    if (!tolDatePanel.isEmpty() && !tolDatePanel.isValidDatum()) {
      JdvMessage.errorMsg(this, "Dátum tól megadása nem megfelelő!");
      tolDatePanel.requestFocus();
      return false;
    }
    if (!igDatePanel.isEmpty() && !igDatePanel.isValidDatum()) {
      JdvMessage.errorMsg(this, "Dátum ig megadása nem megfelelő!");
      igDatePanel.requestFocus();
      return false;
    }
    if (!tolDatePanel.isEmpty() && !igDatePanel.isEmpty() && igDatePanel.compareTo(tolDatePanel) < 0) {
      JdvMessage.errorMsg(this, 1102);
      igDatePanel.requestFocustoFirstField();
      return false;
    }
    return true;
  }



}
