/*
 * A Swing frame that shows data groups in a three-column table and lets the user tick which ones
 * to record, with an optional from/to period and an "open only" checkbox. The caller sets the
 * recorded flag, the service id, the request id, the requester name and the stored dates, then
 * calls startLoad. startLoad picks edit or view mode and one of three queries from getSql, and
 * hitsLoaded reacts when the rows arrive. The record button collects the ticked rows, validates
 * and confirms, sends them through KulsoAdatszolgBfClient, reports success to the parent KA32
 * frame and closes the frame.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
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
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

/**
 * Adatcsoport kiválasztó képernyő.
 */
public class KA33 extends JdvFrame
    implements JdvQueryListener, ActionListener {

  private static final Category log = Category.getInstance(KA33.class);

  /**
   * Only column 2 (Megjelenik) can ever be edited, and only while rogzitve is false, so in view
   * mode the tick boxes are locked; Sorszám and Adat are always read-only.
   */
  private JdvQueryTableModel adatcsoportokModel = new
      JdvQueryTableModel(new JdvQueryClient()) {
    public boolean isCellEditable(int rowIndex, int columnIndex) {
      return columnIndex == 2 ? !isRogzitve() : false;
    }
  };

  /**
   * IGAZ, ha az adatok már rögzítve vannak, azaz korábban létrejött
   * az adatigény. Így az adatcsoportok nem módosíthatók.
   *
   * HAMIS, ha az adatok még nincsenek elmentve. Így az adatcsoportok
   * módosíthatók.
   */
  private boolean rogzitve = false;

  /**
   * Képernyő egyik elindítási paramétere: Adatszolgáltatás ID.
   */
  private JdvNumber adatszolgaltatasId;

  /**
   * Képernyő egyik elindítási paramétere: Adatigény ID.
   *
   * Ez lehet null, amikor egy korábban nem rögzített adatigényt
   * szándékszunk most rögzíteni.
   */
  private JdvNumber adatIgenyId;

  /**
   * Képernyő egyik elindítási paramétere: Igénylő neve.
   *
   * Pl: "Bejelentő", "Érintett 2" vagy "Egyedi igény".
   */
  private String igenyNev;

  /**
   * Backend client used by clickRogzit to store the ticked data groups and obtain the request id.
   */
  private KulsoAdatszolgBfClient kulsoAdatszolgBf = new
      KulsoAdatszolgBfClient();

  /**
   * Rögzített állapotban megjelenített dátumtól.
   */
  private JdvDate tolDate;

  /**
   * Rögzített állapotban megjelenített dátumig.
   */
  private JdvDate igDate;

  private JdvScrollPane adatcsoportokScrollPane;
  private JdvTable adatcsoportokTable;
  private JdvPanel buttonPanel;
  private JdvCheckBox csakNyitottak;
  private JdvPanel dataPanel;
  private JdvPanel foPanel;
  private JdvDatePanel igDatePanel;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvButton mindenKijelolesMegszuntetButton;
  private JdvButton mindentKijelolButton;
  private JdvButton rogzitButton;
  private JdvStatusBarPanel statusBar;
  private JdvDatePanel tolDatePanel;
  private JdvButtonVissza visszaButton;

  /**
   * The model's columns are defined before initComponents attaches the model to the table, so that
   * initModel, run from afterInitComponents, can address table columns 0 to 2.
   */
  public KA33() {
    createAdatcsoportokModel();
    initComponents();
    afterInitComponents();
  }

  /**
   * Only toggles the checkbox itself; the date panels react only when the user clicks it, through
   * csakNyitottakActionPerformed.
   */
  public void setCsakNyitottakEnabled(boolean b) {
    csakNyitottak.setEnabled(b);
  }

  private void initComponents() {

    foPanel = new JdvPanel();
    dataPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    tolDatePanel = new JdvDatePanel();
    jdvLabel3 = new JdvLabel();
    igDatePanel = new JdvDatePanel();
    jdvLabel4 = new JdvLabel();
    adatcsoportokScrollPane = new JdvScrollPane();
    adatcsoportokTable = new JdvTable();
    csakNyitottak = new JdvCheckBox();
    buttonPanel = new JdvPanel();
    rogzitButton = new JdvButton();
    mindentKijelolButton = new JdvButton();
    mindenKijelolesMegszuntetButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    statusBar = new JdvStatusBarPanel();

    setTitle("Adatkör");
    setName("KA33");
    foPanel.setLayout(new BorderLayout());

    // With a null layout every child is placed by its setBounds pixel rectangle, so moving or
    // resizing a widget means editing those coordinates.
    dataPanel.setLayout(null);

    jdvLabel1.setText("Adatcsoportok");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    dataPanel.add(jdvLabel1);
    jdvLabel1.setBounds(340, 3, 120, 19);

    jdvLabel2.setText("Időszak:");
    dataPanel.add(jdvLabel2);
    jdvLabel2.setBounds(180, 30, 55, 19);

    dataPanel.add(tolDatePanel);
    tolDatePanel.setBounds(250, 30, 89, 26);

    jdvLabel3.setText("-tól");
    dataPanel.add(jdvLabel3);
    jdvLabel3.setBounds(340, 30, 30, 19);

    dataPanel.add(igDatePanel);
    igDatePanel.setBounds(380, 30, 89, 26);

    jdvLabel4.setText("-ig");
    dataPanel.add(jdvLabel4);
    jdvLabel4.setBounds(470, 30, 30, 19);

    adatcsoportokTable.setModel(adatcsoportokModel);
    adatcsoportokScrollPane.setViewportView(adatcsoportokTable);

    dataPanel.add(adatcsoportokScrollPane);
    adatcsoportokScrollPane.setBounds(40, 65, 700, 420);

    csakNyitottak.setText("Csak nyitott jogviszonyok");
    csakNyitottak.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        csakNyitottakActionPerformed(evt);
      }
    });
    dataPanel.add(csakNyitottak);
    csakNyitottak.setBounds(500, 30, 200, 27);

    foPanel.add(dataPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(790, 33));
    rogzitButton.setMnemonic('R');
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new java.awt.Dimension(90, 25));
    rogzitButton.addActionListener(this);

    buttonPanel.add(rogzitButton);

    mindentKijelolButton.setMnemonic('j');
    mindentKijelolButton.setText("Mindet kijelöl");
    mindentKijelolButton.setPreferredSize(new java.awt.Dimension(130, 25));
    mindentKijelolButton.addActionListener(this);

    buttonPanel.add(mindentKijelolButton);

    mindenKijelolesMegszuntetButton.setMnemonic('g');
    mindenKijelolesMegszuntetButton.setText("Minden kijelölést megszüntet");
    mindenKijelolesMegszuntetButton.setPreferredSize(new
        java.awt.Dimension(240, 25));
    mindenKijelolesMegszuntetButton.addActionListener(this);

    buttonPanel.add(mindenKijelolesMegszuntetButton);

    buttonPanel.add(visszaButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    getContentPane().add(statusBar, BorderLayout.SOUTH);

    // Centres the fixed 800x600 window, e.g. on a 1920x1080 screen at x = (1920-800)/2 = 560 and y
    // = (1080-600)/2 = 240.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds( (screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800,
              600);
  }//end initComponents() 

  /**
   * Ticking "open only" clears and disables both date panels, so a recording made in that state
   * sends empty dates; unticking re-enables them but does not restore the cleared values.
   */
  private void csakNyitottakActionPerformed(java.awt.event.ActionEvent evt) {
    if (csakNyitottak.isSelected()) {
      tolDatePanel.clear();
      tolDatePanel.setEnabled(false);
      igDatePanel.clear();
      igDatePanel.setEnabled(false);
    }
    else {
      tolDatePanel.setEnabled(true);
      igDatePanel.setEnabled(true);
    }
  }

  /**
   * The date panels and the three action buttons are registered through the inherited
   * addEditableField; the checkbox and the Vissza button are not.
   */
  private void afterInitComponents() {
    statusBar.setFrame(getName());

    addEditableField(tolDatePanel);
    addEditableField(igDatePanel);
    addEditableField(mindentKijelolButton);
    addEditableField(mindenKijelolesMegszuntetButton);
    addEditableField(rogzitButton);

    initModel();
  }

  /**
   * Chooses one of three queries. If rogzitve is set, it lists the groups linked to the service
   * and derives the flag from delivered data. If a request id exists, it uses the same join with
   * the flag taken from szol.TIPUS and excludes group 10021. Otherwise it lists every group with
   * ELEMI '3' and KIADHATO '1', all ticked and without a SZOLGALTATANDO_ID. The inner query is
   * sorted by SORREND, and the outer select numbers the rows after that sort, so SORREND values
   * 10, 20 and 35 become SORSZAM 1, 2 and 3.
   */
  private String getSql() {
    StringBuffer sb = new StringBuffer();

    if (isRogzitve()) {
      sb.append("select");
      sb.append(" acs.SORREND");
      sb.append(", acs.ADAT");
      // A row counts as shown ('I') when a delivered-data record exists for this service and data
      // group in either the live table or the archive table; if neither has one, the subqueries
      // yield null and decode maps it to 'N'. Each subquery is aggregated, so it returns one row
      // even when a data group has records in both tables.
      sb.append(
          ", decode(nvl((select max(t.ID) from TAJ_ATI_SZOLGALTATOTT_ADATOK t"
          +
          " where ad.ID = t.ATI_ID and szol.ID = t.SDA_ID), (select max(t.ID) from TA2_ARCH.TAJ_ATI_SZOLGALTATOTT_ADATOK t"
          +
          " where ad.ID = t.ATI_ID and szol.ID = t.SDA_ID)), null, 'N', 'I') MEGJELENIK_BOO");
      sb.append(", szol.ID SZOLGALTATANDO_ID");
      sb.append(", acs.ID ADATCSOPORT_ID");
      sb.append(" from");
      sb.append(" TAJ_ATI_ADATSZOLGALTATASOK ad");
      sb.append(", TAJ_ATI_SZOLGALTATANDO_ADATOK szol");
      sb.append(", TAJ_ATI_ADATCSOPORTOK acs");
      sb.append(" where");
      // The id is concatenated into the text; if it is null the condition reads "ad.ID = null",
      // which matches no row, and hitsLoaded takes its empty branch.
      sb.append(" ad.ID = " + getAdatszolgaltatasId());
      sb.append(" and ad.ADI_ID = szol.ADI_ID");
      sb.append(" and szol.ACS_ID = acs.ID");
      sb.append(" order by");
      sb.append(" acs.SORREND");
    }
    else if (getAdatIgenyId() != null) {
      sb.append("select");
      sb.append(" acs.SORREND");
      sb.append(", acs.ADAT");
      // A missing TIPUS becomes 'I', so groups without a stored type start out ticked.
      sb.append(", nvl(szol.TIPUS, 'I') MEGJELENIK_BOO");
      sb.append(", szol.ID SZOLGALTATANDO_ID");
      sb.append(", acs.ID ADATCSOPORT_ID");
      sb.append(" from");
      sb.append(" TAJ_ATI_ADATSZOLGALTATASOK ad");
      sb.append(", TAJ_ATI_SZOLGALTATANDO_ADATOK szol");
      sb.append(", TAJ_ATI_ADATCSOPORTOK acs");
      sb.append(" where");
      sb.append(" ad.ID = " + getAdatszolgaltatasId());
      sb.append(" and ad.ADI_ID = szol.ADI_ID");
      sb.append(" and szol.ACS_ID = acs.ID");
      sb.append(" and szol.ACS_ID <> 10021");
      sb.append(" order by");
      sb.append(" acs.SORREND");
    }
    else {
      // igenyId == null
      sb.append("select");
      sb.append(" acs.SORREND");
      sb.append(", acs.ADAT");
      sb.append(", 'I' MEGJELENIK_BOO");
      // No SZOLGALTATANDO_ID exists before the request is created, so clickRogzit sends null in
      // the first slot of each pair.
      sb.append(", null SZOLGALTATANDO_ID");
      sb.append(", acs.ID ADATCSOPORT_ID");
      sb.append(" from");
      sb.append(" TAJ_ATI_ADATCSOPORTOK acs");
      sb.append(" where");
      sb.append(" acs.ELEMI = '3'");
      sb.append(" and acs.KIADHATO = '1'");
      sb.append(" and acs.ID <> 10021");
      sb.append(" order by");
      sb.append(" acs.SORREND");

    }

    // rownum is applied to the rows of the already sorted subquery, which is why the numbering
    // follows SORREND and not the physical row order.
    String select = "select rownum SORSZAM, ADAT, MEGJELENIK_BOO, SZOLGALTATANDO_ID, ADATCSOPORT_ID from ( " +
        sb.toString() + ") order by sorszam";
    return select;

  }

  /**
   * The model has five internal names but only three visible columns; SZOLGALTATANDO_ID and
   * ADATCSOPORT_ID stay hidden and are read by name in clickRogzit. Column 2 is typed Boolean so
   * it shows as a tick box, and loading stops at 500 rows in pages of 100.
   */
  private void createAdatcsoportokModel() {
    this.adatcsoportokModel.setColumnCount(3);
    adatcsoportokModel.setInternalColumnNames(new String[] {
                                              "SORSZAM", "ADAT",
                                              "MEGJELENIK_BOO",
                                              "SZOLGALTATANDO_ID",
                                              "ADATCSOPORT_ID"});

    adatcsoportokModel.addColumnName("Sorszám");
    adatcsoportokModel.addColumnName("Adat");
    adatcsoportokModel.addColumnName("Megjelenik");

    adatcsoportokModel.setAllColumnClasses(Object.class);
    adatcsoportokModel.setColumnClass(2, Boolean.class);

    adatcsoportokModel.setMaxRows(500);
    adatcsoportokModel.setPageSize(100);

    adatcsoportokModel.setQueryClient(new JdvQueryClient());
    adatcsoportokModel.addQueryListener(this);
  }

  /**
   * The widths 100 + 500 + 90 = 690 fit inside the 700-pixel scroll pane. The frame's first
   * registered KeyListener is also added to the table, so the frame's key handling keeps working
   * while the table has focus; this requires the frame to have at least one such listener.
   */
  private void initModel() {

    adatcsoportokTable.getColumnModel().getColumn(0).setPreferredWidth(100);
    adatcsoportokTable.getColumnModel().getColumn(1).setPreferredWidth(500);
    adatcsoportokTable.getColumnModel().getColumn(2).setPreferredWidth(90);

    statusBar.registerJTable(adatcsoportokTable);
    KeyListener[] ls = getListeners(KeyListener.class);
    adatcsoportokTable.addKeyListener(ls[0]);

  }

  /**
   * Must run after the setters, because the mode, the date handling and the SQL all read them. In
   * new mode the dates are editable only for the three requester names accepted by
   * isDatumTolIgEditalhato. In view mode the stored tolDate and igDate are displayed. The loading
   * message stays up until hitsLoaded clears it.
   */
  public void startLoad() {

    if (!isRogzitve()) {
      // módosítható az adatcsoportok oszlop
      // tól ig dátumok az igénylő szerint szerkeszthetõk
      setOperation(OPERATION_NEW);
      tolDatePanel.setEnabled(isDatumTolIgEditalhato());
      igDatePanel.setEnabled(isDatumTolIgEditalhato());
    }
    else {
      // nem módosítható az adatcsoportok oszlop
      // tól ig dátumok nem szerkeszthetõk
      setOperation(OPERATION_VIEW);
      tolDatePanel.setDatum(getTolDate());
      igDatePanel.setDatum(getIgDate());
    }

    JdvMessage.showMessage(this,
                           "        Adatok letöltése folyamatban van...        ");
    adatcsoportokModel.setSql(getSql());
    adatcsoportokModel.loadHits();
  }

  /**
   * Only events from this frame's own model are handled. An empty result disables the dates and
   * the record button and shows message 1001; otherwise the first row is selected and the table
   * gets focus.
   */
  public void hitsLoaded(JdvQueryEvent e) {
    JdvMessage.clearMessage();
    if ( ( (JdvQueryTableModel) e.getSource()) == adatcsoportokModel) {
      if (adatcsoportokModel.getRowCount() == 0) {
        tolDatePanel.setEnabled(false);
        igDatePanel.setEnabled(false);
        rogzitButton.setEnabled(false);
        JdvMessage.errorMsg(this, 1001);
      }
      else {
        adatcsoportokTable.setEnabled(true);
        adatcsoportokTable.getSelectionModel().setSelectionInterval(0, 0);
        adatcsoportokTable.requestFocusInWindow();
      }
    }
  }

  /**
   * Buttons are told apart by comparing action commands; Vissza is not wired to this listener.
   */
  public void actionPerformed(ActionEvent e) {

    String actionCommand = e.getActionCommand();

    if (actionCommand.equals(rogzitButton.getActionCommand())) {
      clickRogzit();
    }
    else if (actionCommand.equals(mindentKijelolButton.getActionCommand())) {
      clickKijelol(true);
    }
    else if (actionCommand.equals(mindenKijelolesMegszuntetButton.
                                  getActionCommand())) {
      clickKijelol(false);
    }

  }

  /**
   * A képernyõ lap EGYIK fontos metódusa, a képernyõn látható gombok közül
   * a RÖGZÍTÉS megy itt végbe.
   */
  private void clickRogzit() {

    // Each ticked row contributes a pair [SZOLGALTATANDO_ID, ADATCSOPORT_ID]; for example, ticking
    // rows 1 and 3 out of 3 yields a list of two pairs.
    List<Object[]> adatcsoportok = new ArrayList<>();
    for (int i = 0; i < adatcsoportokTable.getRowCount(); i++) {
      Boolean megjelenik = (Boolean) adatcsoportokModel.getValueAt(i,
          "MEGJELENIK_BOO");
      if (megjelenik.booleanValue()) {
        adatcsoportok.add(new Object[] {
                          adatcsoportokModel.getValueAt(i, "SZOLGALTATANDO_ID"),
                          adatcsoportokModel.getValueAt(i, "ADATCSOPORT_ID")});
      }
    }

    // The checks run in this order (at least one group, then date validation, then user
    // confirmation), so the backend is called only after all three pass.
    if (adatcsoportok.size() == 0) {
      JdvMessage.errorMsg(this, "Legalább 1 adatcsoport kell!");
      return;
    }

    if (!validFrame()) {
      return;
    }

    if (!JdvMessage.yesNo(this, "Indulhat a rögzítés?")) {
      return;
    }

    try {

      // The dates are read straight from the panels, so they are empty when "open only" is ticked
      // or when the user left them blank.
      JdvNumber ujAdatIgenyId = kulsoAdatszolgBf.insertSzolgaltatottAdatok(
          getAdatszolgaltatasId()
          , getAdatIgenyId()
          , adatcsoportok
          , tolDatePanel.getDate()
          , igDatePanel.getDate()
          , csakNyitottak.isSelected()
          );

      // The returned id is adopted only when none was given, so an existing request keeps its own
      // id.
      if (getAdatIgenyId() == null) {
        setAdatIgenyId(ujAdatIgenyId);
      }

      // Any exception here, from the insert or from the parent callback (including a failed cast
      // to KA32), is shown as its toString and leaves the frame open.
      KA32 ka32 = (KA32) getParentFrame();
      ka32.sikeresInsertSzolgaltatottAdatokUtan(getAdatIgenyId(),
                                                tolDatePanel.getDate(),
                                                igDatePanel.getDate()
          );

    }
    catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.toString());
      return;
    }

    // Closing by simulating the Vissza click happens only after a successful recording.
    visszaButton.doClick();

  }

  /**
   * Writes the same flag into every row through the model, so it sets all rows at once, e.g.
   * clearing every tick before the user picks a few.
   */
  private void clickKijelol(boolean kijeloles) {
    for (int i = 0; i < adatcsoportokTable.getRowCount(); i++) {
      adatcsoportokModel.setValueAt(new Boolean(kijeloles), i,
                                    "MEGJELENIK_BOO");
    }
  }

  /**
   * This is an exact, case-sensitive match; calling equals on the literals means a null igenyNev
   * simply yields false.
   */
  private boolean isDatumTolIgEditalhato() {
    return "Bejelentő".equals(igenyNev)
        || "Érintett 2".equals(igenyNev)
        || "Egyedi igény".equals(igenyNev);
  }

  /**
   * Dates are checked only in new mode with editable dates. Either panel may be empty, but a
   * filled one must hold a valid date, and when both are filled "ig" may not be earlier than
   * "tól"; the same day passes because compareTo returns 0.
   */
  private boolean validFrame() {

    if ( (getOperation() == OPERATION_NEW) && isDatumTolIgEditalhato()) {
      // szerkeszthetõ a tól ig dátum, validálni kell ennek a tartalmát -->

      if (!tolDatePanel.isEmpty()) {
        if (tolDatePanel.isValidDatum() == false) {
          JdvMessage.errorMsg(this, 100, "  Időszak tól");
          tolDatePanel.requestFocustoFirstField();
          return false;
        }
      }
      if (!igDatePanel.isEmpty()) {
        if (igDatePanel.isValidDatum() == false) {
          JdvMessage.errorMsg(this, 100, "  Időszak ig");
          igDatePanel.requestFocustoFirstField();
          return false;
        }
      }
      if ( (!tolDatePanel.isEmpty()) && (!igDatePanel.isEmpty())) {
        if (igDatePanel.compareTo(tolDatePanel) < 0) {
          JdvMessage.errorMsg(this, 1102); // A kezdõ dátumnál korábbi ig dátum
          igDatePanel.requestFocustoFirstField();
          return false;
        }
      }

      // <-- szerkeszthetõ a tól ig dátum, validálni kell ennek a tartalmát
    }

    return true;
  }

  public boolean isRogzitve() {
    return rogzitve;
  }

  /**
   * startLoad, getSql and the model's isCellEditable all read this flag, so it has to be set
   * before startLoad.
   */
  public void setRogzitve(boolean rogzitve) {
    this.rogzitve = rogzitve;
  }

  public JdvNumber getAdatszolgaltatasId() {
    return adatszolgaltatasId;
  }

  public void setAdatszolgaltatasId(JdvNumber adatszolgaltatasId) {
    this.adatszolgaltatasId = adatszolgaltatasId;
  }

  public JdvNumber getAdatIgenyId() {
    return adatIgenyId;
  }

  /**
   * Besides the caller, clickRogzit sets this with the id returned by the backend when it was
   * null.
   */
  public void setAdatIgenyId(JdvNumber adatIgenyId) {
    this.adatIgenyId = adatIgenyId;
  }

  public String getIgenyNev() {
    return igenyNev;
  }

  public void setIgenyNev(String igenyNev) {
    this.igenyNev = igenyNev;
  }

  public JdvDate getTolDate() {
    return tolDate;
  }

  /**
   * Shown in the date panel only in view mode (rogzitve true).
   */
  public void setTolDate(JdvDate tolDate) {
    this.tolDate = tolDate;
  }

  public JdvDate getIgDate() {
    return igDate;
  }

  public void setIgDate(JdvDate igDate) {
    this.igDate = igDate;
  }

} //end class KA33
