/*
 * A frame that copies an existing user into a new organisational unit. setFelhasznaloInfoRecord
 * passes in the user's record, which fills the name fields, loads the user's active applications
 * into a checkbox table and preselects the current administrative body and unit. Picking an
 * administrative body reloads the unit combo box with the units linked to it. The copy button
 * checks the selections, asks for confirmation, writes the new values into the same record and
 * sends it, with the ticked application IDs, to the maintenance client. The record must be set
 * before the copy button is used, because the load, the checks and the copy all read it.
 */
package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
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
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.FelhasznaloInfoRecord;
import pelrerio.krt.felhasznalo.FelhasznaloKarbView;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

public class DBA01_1Masol extends JdvFrame implements ActionListener,
                                                      JdvQueryListener,
                                                      ItemListener {
  private static final Category log = Category.getInstance(DBA01_1Masol.class);
  /**
   * Returns name, ID and PRT_ID of currently valid, approved bodies; column 2 (PRT_ID) is what
   * changeSzervezetiEgyseg appends to the unit query.
   */
  public static final String SQL_IGAZGATASI_SZERV = "select MEP_NEV, ID, PRT_ID from TAJ_KOD_MEPEK where ERV_KEZD_DATUM<=sysdate and (ERV_VEGE_DATUM>=sysdate or ERV_VEGE_DATUM is null) and JOVAHAGYVA_BOO='I' order by 1";
  /**
   * Ends with "m.PRT_ID=" so the caller must append a PRT_ID and the order clause; the value is
   * concatenated straight into the SQL text.
   */
  public static final String SQL_SZERVEZETI_EGYSEG = "select sz.MEGNEVEZES, sz.ID from KRT_SZERVEZETEK sz, KRT_SZERVEZETKAPCSOLATOK k, TAJ_KOD_MEPEK m where " +
      "sz.ERV_KEZD_DATUM<=sysdate and (sz.ERV_VEGE_DATUM>=sysdate or sz.ERV_VEGE_DATUM is null) and sz.JOVAHAGYVA_BOO = 'I' and sz.ID=k.PRT_ID_KAPCSOLT_SZERVEZETE and k.PRT_ID=m.PRT_ID and m.PRT_ID=";
  /**
   * Ends with "fa.FEL_ID=" for the user id; the constant 'I' fills the "Kell ?" column, which
   * hitsLoaded then overwrites with true.
   */
  public static final String SQL_ALKALMAZASOK = "select distinct a.MEGNEVEZES, 'I', a.ID from KRT_ALKALMAZASOK a, KRT_FELHASZNALO_ALKALMAZASOK fa " +
      "where fa.ALK_ID=a.ID and fa.ERV_VEGE_DATUM is null and fa.FEL_ID=";

  // Saját modell létrehozása:
  private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient()) {
    // Az aktuális cella szerkesztésének engedélyezése vagy tiltása:
    public boolean isCellEditable(int rowIndex, int columnIndex) {
      // Only the checkbox column can be edited; the application names stay read-only.
      return columnIndex == 1;
    }
  };
  /**
   * Null until setFelhasznaloInfoRecord runs; clickMasol changes this same object in place before
   * sending it.
   */
  private FelhasznaloInfoRecord felhasznaloInfoRecord;
  private JdvQueryComboBox igazgatasiSzervComboBox;
  private JdvConstField vezetekNeveConstField;
  private JdvPanel buttonPanel;
  private JdvTable table;
  private JdvQueryComboBox szervezetiEgysegComboBox;
  private JdvStatusBarPanel statusBar;
  private JdvConstField utoNeveConstField;
  private JdvPanel dataPanel;
  private JdvLabel szervezetiEgysegLabel;
  private JdvLabel utoNeveLabel;
  private JdvButtonVissza visszaButton;
  private JdvPanel mainPanel;
  private JdvLabel igazgatasiSzervLabel;
  private JdvLabel alkalmazasokLabel;
  private JdvButton masolButton;
  private JdvLabel vezetekNeveLabel;
  private JdvScrollPane alkalmazasokScrollPane;
  private JdvPanel titlePanel;
  /**
   * createModel must run first, since initComponents hands the configured model to the table and
   * afterInitComponents needs its columns to exist.
   */
  public DBA01_1Masol() {
    createModel();
    initComponents();
    afterInitComponents();
  }

  private void initComponents() {
    mainPanel = new JdvPanel();
    titlePanel = new JdvPanel();
    dataPanel = new JdvPanel();
    vezetekNeveLabel = new JdvLabel();
    vezetekNeveConstField = new JdvConstField();
    utoNeveLabel = new JdvLabel();
    utoNeveConstField = new JdvConstField();
    igazgatasiSzervLabel = new JdvLabel();
    igazgatasiSzervComboBox = new JdvQueryComboBox();
    szervezetiEgysegLabel = new JdvLabel();
    szervezetiEgysegComboBox = new JdvQueryComboBox();
    alkalmazasokLabel = new JdvLabel();
    alkalmazasokScrollPane = new JdvScrollPane();
    table = new JdvTable();
    buttonPanel = new JdvPanel();
    masolButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    statusBar = new JdvStatusBarPanel();
    setName("DBA01_1Masol");
    mainPanel.setLayout(new BorderLayout());
    mainPanel.add(titlePanel, BorderLayout.NORTH);
    // Null layout, so every child below is placed only by its setBounds call.
    dataPanel.setLayout(null);
    vezetekNeveLabel.setText("Felhasználó vezetékneve");
    dataPanel.add(vezetekNeveLabel);
    vezetekNeveLabel.setBounds(60, 20, 159, 20);
    dataPanel.add(vezetekNeveConstField);
    vezetekNeveConstField.setBounds(60, 45, 360, 25);
    utoNeveLabel.setText("Felhasználó utóneve");
    dataPanel.add(utoNeveLabel);
    utoNeveLabel.setBounds(460, 20, 131, 20);
    dataPanel.add(utoNeveConstField);
    utoNeveConstField.setBounds(460, 45, 270, 25);
    igazgatasiSzervLabel.setText("Igazgatási szerv");
    dataPanel.add(igazgatasiSzervLabel);
    igazgatasiSzervLabel.setBounds(60, 90, 100, 20);
    dataPanel.add(igazgatasiSzervComboBox);
    igazgatasiSzervComboBox.setBounds(60, 115, 670, 25);
    szervezetiEgysegLabel.setText("Szervezeti egysége");
    dataPanel.add(szervezetiEgysegLabel);
    szervezetiEgysegLabel.setBounds(60, 160, 122, 20);
    dataPanel.add(szervezetiEgysegComboBox);
    szervezetiEgysegComboBox.setBounds(60, 185, 670, 25);
    alkalmazasokLabel.setText("Alkalmazások");
    dataPanel.add(alkalmazasokLabel);
    alkalmazasokLabel.setBounds(60, 230, 85, 20);
    table.setModel(model);
    alkalmazasokScrollPane.setViewportView(table);
    dataPanel.add(alkalmazasokScrollPane);
    alkalmazasokScrollPane.setBounds(60, 255, 670, 220);
    mainPanel.add(dataPanel, BorderLayout.CENTER);
    masolButton.setText("Másol");
    masolButton.setPreferredSize(new Dimension(80, 25));
    masolButton.addActionListener(this);
    buttonPanel.add(masolButton);
    buttonPanel.add(visszaButton);
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    getContentPane().add(mainPanel, BorderLayout.CENTER);
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    pack();
    // Képernyõhöz igazítás.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The fixed 800x600 size overrides what pack computed; on a 1280x1024 screen the frame is
    // placed at (240, 212).
    setSize(new Dimension(800, 600));
    setLocation( (screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
  }

  private void afterInitComponents() {
    setTableColumnsPreferredWidth();
    statusBar.setFrame(getName());
    statusBar.registerJTable(table);
    fillIgazgatasiSzervComboBox();
    // Registered after the fill, so selection changes made while filling never reach
    // itemStateChanged.
    igazgatasiSzervComboBox.addItemListener(this);
  }

  // Modell beállítás.
  private void createModel() {
    // Oszlopnevek:
    model.setInternalColumnNames(new String[] {"ALKALMAZAS", "KELL", "ID"});
    // Oszlopok száma:
    model.setColumnCount(2);
    // Only two headers are given; the internal ID column is still read by index 2 in
    // getSelectedAlkalmazasok.
    model.addColumnName("Alkalmazás");
    model.addColumnName("Kell ?");
    // Column 1 is then switched to Boolean so the table shows and edits it as a checkbox.
    model.setAllColumnClasses(Object.class);
    // Cellák osztályának beállítása.
    // Ez fontos azért, mert a táblázat szerkesztõje ez alapján választja ki
    // a szerkesztésre használt komponenst:
    model.setColumnClass(1, Boolean.class);
    // Lista mérete MAX 200, Page 100:
    model.setMaxRows(200);
    model.setPageSize(100);
    // Kötés:
    model.addQueryListener(this);
  }

  // A táblázat oszlopszélességeinek beállítása.
  private void setTableColumnsPreferredWidth() {
    // Indices 0 and 1 must stay in step with the column order set in createModel.
    table.getColumnModel().getColumn(0).setPreferredWidth(440);
    table.getColumnModel().getColumn(1).setPreferredWidth(100);
  }

  private void startLoad() {
    // Lists only applications whose link to this user has no end date, sorted by name.
    model.setSql(SQL_ALKALMAZASOK + felhasznaloInfoRecord.getId().toString() + " order by 1");
    // Disabled while loading; hitsLoaded turns it back on only when at least one row arrived.
    table.setEnabled(false);
    model.loadHits();
  }

  public void hitsLoaded(JdvQueryEvent event) {
    // Reference comparison, so only events from this frame's own model are handled.
    if ( (JdvQueryTableModel) event.getSource() == model) {
      // With no rows the table stays disabled, and any copy attempt later stops at the
      // at-least-one-application check.
      if (model.getRowCount() == 0) {
        // Nincs egyetlen alkalmazás sem.
        JdvMessage.errorMsg(this, 1001);
      }
      else {
        // Kijelöljük valamennyi listában szereplõ alkalmazást:
        for(int i=0; i < model.getRowCount(); i++) {
          // Every application starts ticked, so by default the copy keeps all of them.
          model.setValueAt(new Boolean(true), i, 1);
        }
        table.setEnabled(true);
        table.requestFocus();
      }
    }
  }

  void fillIgazgatasiSzervComboBox() {
    try {
      igazgatasiSzervComboBox.setSql(SQL_IGAZGATASI_SZERV);
      igazgatasiSzervComboBox.loadHits();
      // Cleared so no body is chosen until the user or setFelhasznaloInfoRecord picks one.
      igazgatasiSzervComboBox.setSelectedItem(null);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void itemStateChanged(ItemEvent event) {
    // Deselection events are ignored, so one change of choice reloads the units once.
    if (event.getStateChange() == ItemEvent.SELECTED) {
      changeSzervezetiEgyseg();
    }
  }

  private void changeSzervezetiEgyseg() {
    // Index -1 means nothing is selected, as after setSelectedItem(null).
    if (igazgatasiSzervComboBox.getSelectedIndex() != -1) {
      try {
        // Value 2 is PRT_ID; for PRT_ID 15 the SQL ends in "m.PRT_ID=15 order by 1".
        szervezetiEgysegComboBox.setSql(SQL_SZERVEZETI_EGYSEG +
                                        igazgatasiSzervComboBox.getSelectedRow().
                                        getValue(2).toString() + " order by 1");
        szervezetiEgysegComboBox.loadHits();
        // The unit choice is reset, since the old unit may not belong to the new body.
        szervezetiEgysegComboBox.setSelectedItem(null);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Checks run in order; the first failure moves focus where it applies, shows a message and
   * returns false.
   */
  private boolean validateFrame() {
    if (igazgatasiSzervComboBox.getSelectedItem() == null) {
      igazgatasiSzervComboBox.requestDefaultFocus();
      JdvMessage.errorMsg(this, "Az \"" + igazgatasiSzervLabel.getText() + "\" ", 1006);
      return false;
    }
    if (szervezetiEgysegComboBox.getSelectedItem() == null) {
      szervezetiEgysegComboBox.requestDefaultFocus();
      JdvMessage.errorMsg(this, "Az \"" + szervezetiEgysegLabel.getText() + "\" ", 1006);
      return false;
    }
    // A copy must go to a different unit, so choosing the user's current unit is rejected.
    if (felhasznaloInfoRecord.getPrtId().equals((JdvNumber)szervezetiEgysegComboBox.getSelectedRow().getId())) {
      szervezetiEgysegComboBox.requestDefaultFocus();
      JdvMessage.errorMsg(this, "Új szervezeti egység kell!");
      return false;
    }
    if (getSelectedAlkalmazasok().size() == 0) {
      JdvMessage.errorMsg(this, "Legalább egy alkalmazás kell!");
      return false;
    }
    return true;
  }

  /** Esemény kezelõ metódus. */
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    // Matches on the copy button's action command, so other commands are ignored.
    if (command.equals(masolButton.getActionCommand())) {
      clickMasol();
    }
  }

  private void clickMasol() {
    if (!validateFrame()) {
      return;
    }
    if (!JdvMessage.yesNo(this, "Valóban rögzíti?")) {
      return;
    }
    try {
      FelhasznaloKarbClient felhasznaloKarbClient = new FelhasznaloKarbClient();

      // Állítsuk be a megfelelõ értékeket a record-ban:
      felhasznaloInfoRecord.setAlkalmazasKezdeteDatum(new JdvDate());
      // These setters change the shared record before the call, so it keeps the new values even if
      // the call throws.
      felhasznaloInfoRecord.setMepId(new JdvNumber(igazgatasiSzervComboBox.getSelectedRow().getId().toString()));
      felhasznaloInfoRecord.setPrtId(new JdvNumber(szervezetiEgysegComboBox.getSelectedRow().getId().toString()));
      felhasznaloInfoRecord.setLetrehozo(JdvClientSystem.getAktualisFelhasznalo().getId());
      felhasznaloInfoRecord.setModosito(JdvClientSystem.getAktualisFelhasznalo().getId());
      List alkalmazasok = getSelectedAlkalmazasok();
      // Receives the application IDs as strings, as built by getSelectedAlkalmazasok.
      FelhasznaloKarbView ujFelh = felhasznaloKarbClient.felhasznaloMasol(felhasznaloInfoRecord, alkalmazasok);
      JdvMessage.infoMsg(this, "Az új felhasználó csak holnaptól lesz érvényes!");
      // The parent list is refreshed with the new user name only when this frame was opened from
      // DBA01_1C.
      if (getParentFrame() instanceof DBA01_1C) {
        ((DBA01_1C)getParentFrame()).refreshAfterMasol(ujFelh.getFelhasznaloRec().getUsernev());
      }
      // Reached only on success; on an exception the frame stays open with the error shown.
      close();
    }
    catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.toString());
    }
  }

  private List getSelectedAlkalmazasok() {
    List lista = new ArrayList();
    for (int i=0; i < model.getRowCount(); i++) {
      // The cast relies on column 1 holding Boolean values, as set by hitsLoaded and the checkbox
      // editor.
      if ( ( (Boolean) model.getValueAt(i, 1)).booleanValue()) {
        // Column 2 holds the application ID from SQL_ALKALMAZASOK; its string form goes into the
        // list.
        lista.add(model.getValueAt(i, 2).toString()); // ID !
      }
    }
    return lista;
  }

  public FelhasznaloInfoRecord getFelhasznaloInfoRecord() {
    return felhasznaloInfoRecord;
  }

  public void setFelhasznaloInfoRecord(FelhasznaloInfoRecord
                                       felhasznaloInfoRecord) {
    // The load below and later checks dereference this record, so a null argument fails at the
    // next line.
    this.felhasznaloInfoRecord = felhasznaloInfoRecord;
    vezetekNeveConstField.setText(felhasznaloInfoRecord.getVezetekNeve());
    utoNeveConstField.setText(felhasznaloInfoRecord.getUtoNeve());
    // Alkalmazások megjelenítése:
    startLoad();
    // A felhasználó jelenlegi szervezeti egysége és mep id-je:
    igazgatasiSzervComboBox.setSelectedItemById(felhasznaloInfoRecord.getMepId());
    // Runs after the body selection, whose item event has already reloaded and cleared the unit
    // list, so the unit is looked up among the new body's units.
    szervezetiEgysegComboBox.setSelectedItemById(felhasznaloInfoRecord.getPrtId());
  }
}
