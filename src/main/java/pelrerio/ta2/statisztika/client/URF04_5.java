/*
 * Lets the user pick a date range, query processing-run log records in it, and list them in a
 * table, showing the two remark texts of the selected row in read-only areas below. The
 * constructor configures the query model, builds the fixed-position layout, then wires listeners
 * and sets default dates. Starting a search validates the dates, builds the SQL from them and asks
 * the model to load rows, and the model reports back through hitsLoaded. buttonsSetEnabled
 * switches the frame between a search mode, where the dates can be edited, and a browse mode,
 * where the table is active; the search-condition button switches back to search mode.
 */
package pelrerio.ta2.statisztika.client;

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
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class URF04_5 extends KrtMenuModulFrame
		                                        implements ActionListener, JdvQueryListener, ListSelectionListener {

  private static final Category log = Category.getInstance(URF04_5.class);

  /**
   * Created at field initialisation, so it already exists when the constructor body configures it;
   * the same instance is the table model, the query target and the source checked in hitsLoaded.
   */
  private JdvQueryTableModel      feldolgozasokModel    = new JdvQueryTableModel(new JdvQueryClient());
  private JdvPanel                jdvPanel1;
  private JdvPanel                jdvPanel11;
  private JdvPanel                jdvPanel12;
  private JdvPanel                jdvPanel13;
  private JdvDatePanel            jdvDatePanel7;
  private JdvDatePanel            jdvDatePanel8;
  private JdvButton               jdvButton3;
  private JdvButton               jdvButton4;
  private JdvButtonKilep          kilep2jdvButton;
  private JdvButtonHelp           sugojdvButton;
  private JdvScrollPane           jdvScrollPane1;
  private JdvTable                jdvTable1;
  private JSeparator              jSeparator1;
  private JdvTextArea             jdvTextArea7;
  private JdvScrollPane           jdvScrollPane5;
  private JdvTextArea             jdvTextArea8;
  private JdvScrollPane           jdvScrollPane6;
  private JdvStatusBarPanel       statusBar;
  private JdvLabel         jdvLabel522345;
  private JdvLabel         jdvLabel523345;
  private JdvLabel         jdvLabel524345;
  private JdvLabel         jdvLabel525345;
  private JdvLabel         jdvLabel526345;
  private JdvLabel         jdvLabel527345;



  /**
   * The order matters: the model's columns are defined before initComponents hands it to the
   * table, and afterInitComponents sets widths on table columns 0 to 4, which exist only after
   * that.
   */
  public URF04_5() {
    createFoldolgozasokModel();
    initComponents();
    afterInitComponents();
  }

  private void initComponents() {
    jdvPanel1 = new JdvPanel();
    jdvPanel11 = new JdvPanel();
    jdvScrollPane1 = new JdvScrollPane();
    jdvTable1 = new JdvTable();
    jSeparator1 = new JSeparator();
    jdvLabel522345 = new JdvLabel();
    jdvLabel523345 = new JdvLabel();
    jdvLabel524345 = new JdvLabel();
    jdvScrollPane5 = new JdvScrollPane();
    jdvTextArea7 = new JdvTextArea();
    jdvScrollPane6 = new JdvScrollPane();
    jdvTextArea8 = new JdvTextArea();
    jdvPanel12 = new JdvPanel();
    jdvLabel525345 = new JdvLabel();
    jdvLabel526345 = new JdvLabel();
    jdvDatePanel7 = new JdvDatePanel();
    jdvLabel527345 = new JdvLabel();
    jdvDatePanel8 = new JdvDatePanel();
    jdvPanel13 = new JdvPanel();
    jdvButton3 = new JdvButton();
    jdvButton4 = new JdvButton();
    kilep2jdvButton = new JdvButtonKilep();
    sugojdvButton = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();


    setTitle("Futás adatok lekérdezése");
    setName("URF04_5");


    jdvPanel1.setPreferredSize(new Dimension(800, 560));
    jdvPanel1.setLayout(new BorderLayout());


    jdvPanel11.setPreferredSize(new Dimension(800, 525));
    // With a null layout every child below needs its own setBounds call; a child added without one
    // keeps a zero size and stays invisible.
    jdvPanel11.setLayout(null);

    jdvTable1.setModel(feldolgozasokModel);
    // With auto-resize off, the preferred widths set later (280 + 280 + 150 × 3 = 1010 pixels) are
    // kept, and the 780-pixel scroll pane scrolls sideways instead of squeezing the columns.
    jdvTable1.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
    jdvScrollPane1.setViewportView(jdvTable1);
    jdvPanel11.add(jdvScrollPane1);
    jdvScrollPane1.setBounds(10, 5, 780, 340);

    jdvPanel11.add(jSeparator1);
    jSeparator1.setBounds(10, 355, 780, 2);

    jdvLabel522345.setText("Feldolgozás tájékoztató adatok");
    jdvLabel522345.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel11.add(jdvLabel522345);
    jdvLabel522345.setBounds(10, 364, 217, 19);

    jdvLabel523345.setText("Fájl megjegyzés");
    jdvPanel11.add(jdvLabel523345);
    jdvLabel523345.setBounds(345, 364, 101, 19);

    jdvLabel524345.setText("Futásnapló megjegyzés");
    jdvPanel11.add(jdvLabel524345);
    jdvLabel524345.setBounds(480, 364, 149, 19);

    jdvTextArea7.setLineWrap(true);
    jdvTextArea7.setBorder(null);
    jdvTextArea7.setEditable(false);
    jdvTextArea7.setPreferredSize(new Dimension(380, 400));
    jdvTextArea7.setMaxNrOfChars(2000);
    // Both remark areas are display-only; their text is set only by refreshReszletes and
    // initReszletes.
    jdvTextArea7.setEnabled(false);
    jdvScrollPane5.setViewportView(jdvTextArea7);
    jdvPanel11.add(jdvScrollPane5);
    jdvScrollPane5.setBounds(70, 386, 380, 40);

    jdvScrollPane6.setPreferredSize(new Dimension(303, 60));
    jdvTextArea8.setLineWrap(true);
    jdvTextArea8.setBorder(null);
    jdvTextArea8.setEditable(false);
    jdvTextArea8.setPreferredSize(new Dimension(300, 400));
    jdvTextArea8.setMaxNrOfChars(2000);
    jdvTextArea8.setEnabled(false);
    jdvScrollPane6.setViewportView(jdvTextArea8);
    jdvPanel11.add(jdvScrollPane6);
    jdvScrollPane6.setBounds(480, 386, 300, 40);

    jdvPanel12.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    jdvPanel12.setLayout(null);

    jdvLabel525345.setText("Keresési feltételek");
    jdvLabel525345.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel12.add(jdvLabel525345);
    jdvLabel525345.setBounds(10, 4, 134, 19);

    jdvLabel526345.setText("* Dátumtól");
    jdvPanel12.add(jdvLabel526345);
    jdvLabel526345.setBounds(20, 21, 65, 19);
    jdvPanel12.add(jdvDatePanel7);
    jdvDatePanel7.setBounds(20, 39, 90, 26);

    jdvLabel527345.setText("* Dátumig");
    jdvPanel12.add(jdvLabel527345);
    jdvLabel527345.setBounds(120, 21, 61, 19);
    jdvPanel12.add(jdvDatePanel8);
    jdvDatePanel8.setBounds(120, 39, 90, 26);

    jdvPanel11.add(jdvPanel12);
    jdvPanel12.setBounds(10, 430, 780, 68);

    jdvPanel1.add(jdvPanel11, BorderLayout.CENTER);


    jdvPanel13.setPreferredSize(new Dimension(800, 35));
    jdvButton3.setMnemonic('T');
    jdvButton3.setText("Keresési feltétel");
    jdvButton3.setPreferredSize(new Dimension(140, 25));
    jdvButton3.addActionListener(this);
    jdvPanel13.add(jdvButton3);

    jdvButton4.setMnemonic('I');
    jdvButton4.setText("Keresést indít");
    jdvButton4.setPreferredSize(new Dimension(120, 25));
    jdvButton4.addActionListener(this);
    jdvPanel13.add(jdvButton4);

    jdvPanel13.add(kilep2jdvButton);

    jdvPanel13.add(sugojdvButton);

    jdvPanel1.add(jdvPanel13, BorderLayout.SOUTH);

    getContentPane().add(jdvPanel1, BorderLayout.CENTER);

    getContentPane().add(statusBar, BorderLayout.SOUTH);
    // Centres the 800×600 frame; on a 1920×1080 screen, for example, x = (1920 − 800) / 2 = 560
    // and y = (1080 − 600) / 2 = 240.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width - 800) / 2,
              (screenSize.height - 600) / 2, 800,
              600);

  }

  private void afterInitComponents() {
    setTableColumnsPreferredWidth();
    // Forwards the first key listener registered on the frame to the table, so that keys keep
    // working while the table has focus; indexing ls[0] requires at least one such listener to be
    // registered by the time this runs.
    KeyListener[] ls =  getListeners(KeyListener.class);
    jdvTable1.addKeyListener(ls[0]);
    jdvTable1.getSelectionModel().addListSelectionListener(this);

    statusBar.setFrame(getName());
    statusBar.registerJTable(jdvTable1);

    // Starts in search mode: table disabled, date panels and the start button enabled, the
    // search-condition button disabled.
    jdvTable1.setEnabled(false);
    buttonsSetEnabled(true);

    // alapértelmezett időszak: az elmúlt 3 nap
    jdvDatePanel7.setDatum(new JdvDate((new Date()).getTime() -
                                       Long.parseLong("259200000")));
    // The from date is now minus 259200000 ms, which is 3 × 24 × 3600 × 1000. Because the SQL
    // compares the truncated run start day with both dates inclusively, the default range covers
    // today and the three days before it.
    jdvDatePanel8.setDatum(new JdvDate());
  }

  /**
   * Dispatches by comparing the event's action command with each button's own action command; any
   * other command is ignored.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    if (command.equals(jdvButton3.getActionCommand())) { //"Keresési feltétel"
      clickKeresesiFeltetel();
    }
    else if (command.equals(jdvButton4.getActionCommand())) { // "Keresést indít"
      clickKeresestIndit();
    }
  }

  /**
   * Returns to search mode: drops the loaded rows, disables the table, blanks both remark areas
   * and re-enables the date inputs for a new search.
   */
  private void clickKeresesiFeltetel() {
    feldolgozasokModel.clear();
    jdvTable1.setEnabled(false);
    initReszletes();
    buttonsSetEnabled(true);
    jdvDatePanel7.requestFocustoFirstField();
  }

  /**
   * Nothing is loaded unless every date check in validateForm passes.
   */
  private void clickKeresestIndit() {
    if (validateForm())
      startFelgolgozasokLoad();
  }

  /**
   * Constant structure type that the query requires of the directory record.
   */
  private String getStrukturaTipus() {
    return "LI";
  }

  /**
   * Joins run logs to files and files to directories, keeps runs whose start day lies between the
   * two dates, and sorts the newest first. decode maps the first 10 characters of the file
   * identifier to a readable title, giving an empty string for any other prefix. The seven
   * selected columns come in the same order as the internal names in createFoldolgozasokModel. The
   * date strings are placed inside to_date with the YYYY.MM.DD mask, so getDateStr must return
   * that form.
   */
  public String getFelgolgozasokSql() {
    StringBuffer szures = new StringBuffer();
    szures.append(" and trunc(n.FUTAS_KEZDETE_IDO)");
    szures.append(" between to_date('" + jdvDatePanel7.getDateStr() +
                  "','YYYY.MM.DD')");
    szures.append(" and to_date('" + jdvDatePanel8.getDateStr() +
                  "','YYYY.MM.DD')");
    szures.append(" and k.STRUKTURA_TIPUS='" + getStrukturaTipus() + "'");

    return
        "select decode(substr(f.AZONOSITO,1,10), 'URF04_1_11', 'Nyilvántartott személyek száma'," +
        " 'URF04_1_13', 'Nyilvántartottak száma jogcím szerint', 'URF04_1_15', 'Nyilvántartottak száma állampolgárság szerint'," +
        " 'URF04_1_21', 'Új belépők száma adott időszakban', 'URF04_1_22', 'Kilépők száma adott időszakban', 'URF04_1_23', 'Módosítások száma adott időszakban'," +
        " 'URF04_1_24', 'Alkalmazásonkénti lekérdezések száma', 'URF04_1_25', 'Felhasználónkénti lekérdezések száma', 'URF04_1_26', 'Belső adatszolgáltatások száma'," +
        " 'URF04_1_27', 'Külső adatszolgáltatások száma', 'URF04_1_28', 'Csoportos adatszolgáltatások száma', 'URF04_1_29', 'Interfészen keresztüli adatszolgáltatások száma'," +
        " 'URF04_1_31', 'BM kapcsolati kódok száma', 'URF04_1_33', 'Adattisztításra jelölt tételek száma'," +
        " 'URF04_2_21', 'BSZJ nyilvántartásban nyilvántartott személyek száma', 'URF04_2_22', 'BSZJ nyilvántartásban nyilvántartott bejelentők száma'," +
        " 'URF04_2_31', 'Bejelentett személyek száma adott időszakban a BSZJ nyilvántartásból', 'URF04_2_32', 'Alkalmazásonkénti lekérdezések száma a BSZJ nyilvántartásból'," +
        " 'URF04_2_33', 'Felhasználónkénti lekérdezések száma a BSZJ nyilvántartásból', 'URF04_2_34', 'Adatszolgáltatások száma adott időszakban a BSZJ nyilvántartásból'," +
        " 'URF04_2_41', 'Technikai adatok'," +
        " ''), "+
                "f.AZONOSITO, f.HIVATKOZOTT_AZONOSITO, n.FUTAS_KEZDETE_IDO, n.FUTAS_VEGE_IDO , "
                + "f.MEGJEGYZES as FAJL_MEGJEGYZES, n.MEGJEGYZES as NAPLO_MEGJEGYZES "
                + "from TAJ_FJL_FUTAS_NAPLOK n, TAJ_FJL_FAJLOK f, TAJ_FJL_KONYVTARAK k where n.ID=f.FTN_ID and f.KNT_ID=k.ID "
                + szures.toString()
                + " order by n.FUTAS_KEZDETE_IDO desc";
  }

  /**
   * Seven internal names but only five visible columns and headers: the two remark columns stay in
   * the model, hidden from the table, and getColumnText reads them by name. Registering this frame
   * as query listener is what makes hitsLoaded run after a load.
   */
  private void createFoldolgozasokModel() {
    feldolgozasokModel.setInternalColumnNames(new String[] {
                                              "MEGNEVEZES",
                                              "AZONOSITO",
                                              "HIVATKOZOTT_AZONOSITO",
                                              "FUTAS_KEZDETE_IDO",
                                              "FUTAS_VEGE_IDO",
                                              "FAJL_MEGJEGYZES",
                                              "NAPLO_MEGJEGYZES"
    });
    feldolgozasokModel.setColumnCount(5);
    feldolgozasokModel.addColumnName("Megnevezés");
    feldolgozasokModel.addColumnName("Fájl neve");
    feldolgozasokModel.addColumnName("Kapcsolódó fájl neve");
    feldolgozasokModel.addColumnName("Futás kezdete");
    feldolgozasokModel.addColumnName("Futás vége");
    feldolgozasokModel.setAllColumnClasses(Object.class);
    feldolgozasokModel.setMaxRows(400);
    feldolgozasokModel.setPageSize(200);
    feldolgozasokModel.addQueryListener(this);
  }

  /**
   * Indexes 0 to 4 match the five visible columns set by setColumnCount(5); a different column
   * count there must be reflected here.
   */
  private void setTableColumnsPreferredWidth() {
    jdvTable1.getColumnModel().getColumn(0).setPreferredWidth(280);
    jdvTable1.getColumnModel().getColumn(1).setPreferredWidth(280);
    jdvTable1.getColumnModel().getColumn(2).setPreferredWidth(150);
    jdvTable1.getColumnModel().getColumn(3).setPreferredWidth(150);
    jdvTable1.getColumnModel().getColumn(4).setPreferredWidth(150);
  }


  /**
   * The SQL is rebuilt from the current dates on each load; the table stays disabled until
   * hitsLoaded finds rows.
   */
  public void startFelgolgozasokLoad() {
    feldolgozasokModel.setSql(getFelgolgozasokSql());
    jdvTable1.setEnabled(false);
    feldolgozasokModel.loadHits();
  }

  // JdvQueryListener metódusai ////////////////////
  public void hitsLoaded(JdvQueryEvent e) {
    // Only loads of this frame's model are handled. With zero rows, error 1001 is shown and the
    // frame stays in search mode; otherwise it switches to browse mode and focuses the table.
    JdvMessage.clearMessage();
    if ((JdvQueryTableModel) e.getSource() == feldolgozasokModel) {
      if (feldolgozasokModel.getRowCount() == 0) {
        JdvMessage.errorMsg(this, 1001);
      }
      else {
        buttonsSetEnabled(false);
        jdvTable1.setEnabled(true);
        jdvTable1.requestFocus();
      }
    }
  }

  // ListSelectionListener metódus ////////////////////
  public void valueChanged(ListSelectionEvent listSelectionEvent) {
    // Skips intermediate events while a selection is still being dragged, so the remark areas are
    // refreshed once per finished change.
    if (listSelectionEvent.getValueIsAdjusting())
      return;
    ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();
    if (lsm == jdvTable1.getSelectionModel() &&
        !lsm.isSelectionEmpty()) {
      // With several rows selected, the topmost one supplies the remarks.
      int selectedRow = lsm.getMinSelectionIndex();
      refreshReszletes(selectedRow);
    }

  }

  /**
   * Reads the hidden remark columns of the given model row by their internal names.
   */
  private void refreshReszletes(int rowIndex) {
    jdvTextArea7.setText(getColumnText(rowIndex, "FAJL_MEGJEGYZES"));
    jdvTextArea8.setText(getColumnText(rowIndex, "NAPLO_MEGJEGYZES"));
  }

  private void initReszletes() {
    jdvTextArea7.setText("");
    jdvTextArea8.setText("");
  }

  /**
   * A null cell becomes an empty string, so rows without remarks clear the areas instead of
   * failing on toString.
   */
  private String getColumnText(int rowIndex, String columnName) {
    if (feldolgozasokModel.getValueAt(rowIndex, columnName) == null)
      return "";
    return feldolgozasokModel.getValueAt(rowIndex, columnName).toString();
  }

  /**
   * Checks run in a fixed order: from date empty, from date invalid, to date empty, to date
   * invalid, then to date earlier than from date. The first failure shows its message, focuses the
   * offending field and stops. Equal dates pass, because only a negative comparison is rejected.
   */
  private boolean validateForm() {
    if (jdvDatePanel7.isEmpty()) {
      JdvMessage.errorMsg(this, "Dátumtól  ", 1006);
      jdvDatePanel7.requestFocustoFirstField();
      return false;
    }
    if (!jdvDatePanel7.isValidDatum()) {
      JdvMessage.errorMsg(this, 100, "  Dátumtól");
      jdvDatePanel7.requestFocustoFirstField();
      return false;
    }
    if (jdvDatePanel8.isEmpty()) {
      JdvMessage.errorMsg(this, "Dátumig  ", 1006);
      jdvDatePanel8.requestFocustoFirstField();
      return false;
    }
    if (!jdvDatePanel8.isValidDatum()) {
      JdvMessage.errorMsg(this, 100, "  Dátumig");
      jdvDatePanel8.requestFocustoFirstField();
      return false;
    }
    if (jdvDatePanel8.compareTo(jdvDatePanel7) < 0) {
      JdvMessage.errorMsg(this, 1102);
      jdvDatePanel8.requestFocustoFirstField();
      return false;
    }
    return true;
  }

  /**
   * Beállítja, hogy mely gombok aktívak.
   * @param boo a gombok állapota
   */
  private void buttonsSetEnabled(boolean boo) {
    // true gives search mode (dates and the start button usable, the condition button not); false
    // gives the reverse, so exactly one of the two buttons is enabled at a time.
    jdvDatePanel7.setEnabled(boo);
    jdvDatePanel8.setEnabled(boo);
    jdvButton4.setEnabled(boo);
    jdvButton3.setEnabled(!boo);
  }

}
