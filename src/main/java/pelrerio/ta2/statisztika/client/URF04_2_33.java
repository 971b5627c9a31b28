/*
 * Lists the distinct events from TAJ_ATI_SZEMELY_ESEMENY with type between '31' and '50' for one
 * chosen mep entry, szervezet and user, within a period read from the opening frame, in a
 * read-only grid. Three combo boxes cascade: a selection in mepComboBox reloads
 * szervEgysegComboBox, and a selection there reloads felhasznaloComboBox, each list query being
 * built from the selected row ids. The search button builds the filtered SQL in dataModelLoadHits,
 * and hitsLoaded then locks the inputs and enables Excel export and printing. The idotol and idoig
 * fields are set in nyito when the window opens, and every SQL builder splices them in, so nothing
 * may be queried before that.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * Felhasználónkénti lekérdezések száma a BSZJ nyilvántartásból
 */
public class URF04_2_33 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {

    /**
     * Receives the error text when one of the combo boxes fails to load its list.
     */
    private static final Category log = Category.getInstance(URF04_2_33.class);

    /**
     * Shared statistics helper: it is given the lock parameter name in the constructor, can veto a
     * search in clickKeresestIndit, and is notified in hitsLoaded after every load.
     */
    private StatisztikaKozos kozos = new StatisztikaKozos(this);

    /**
     * Query-backed model of the result grid; createModel configures it and registers this frame as
     * its listener.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * Ordering suffix, appended after all filter conditions because ORDER BY must close the
     * statement.
     */
    private String select2  = " order by ati.taj";

    /**
     * Id of the logged-in user, read once in the constructor.
     */
    private JdvNumber aktualisFelhasznaloJdvNumber;
    /**
     * Number of grid columns; also sizes orszag and the rows built by fejSor0 and osszesitoSor.
     */
    private static final int MODEL_COLUMN_COUNT = 3;

    private long[] orszag = new long[MODEL_COLUMN_COUNT];

    /**
     * Period start as a 'YYYY.MM.DD' string: getSelect passes it to to_date with that mask and
     * getComboSelect compares it as text, so it must keep that exact form.
     */
    private String idotol;
    private String idoig;

    /**
     * Switched on by clickKeresestIndit before each search; only while it is true does
     * dataModelLoadHits add the combo filters and the ordering. Nothing in this class switches it
     * off again.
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
    private JdvPanel felsoPanel;
    private JdvLabel mepLabel;
    private JdvPanel datumPanel;
    private JLabel jLabel1;
    private JdvDatePanel tolDatePanel1;
    private JLabel jLabel2;
    private JdvDatePanel igDatePanel2;
    private JLabel jLabel3;
    private JdvQueryComboBox mepComboBox;
    private JdvQueryComboBox szervEgysegComboBox;
    private JdvQueryComboBox felhasznaloComboBox;
    private JdvLabel szervezetiEgysegLabel;
    private JdvLabel felhasznaloLabel;

    /**
     * Builds the frame in a fixed order: createModel comes first because initComponents hands the
     * model to the table, and the column widths and renderer follow because they need the table
     * that initComponents creates.
     */
    public URF04_2_33() {
      super();
      // LockParameterNames asszociálása a frame-el

      kozos.setLockParameterName("BSZJ_STATISZTIKA");

      createModel();
      initComponents(); // creates gui-elements
      // Widths for the three model columns, indexes 0 to 2; another model column count would need
      // matching lines here.
      table.getColumnModel().getColumn(0).setPreferredWidth(80);
      table.getColumnModel().getColumn(1).setPreferredWidth(140);
      table.getColumnModel().getColumn(2).setPreferredWidth(80);
      setTableColumnsRenderer();

      // Forwards the first key listener already on the frame to the table, so keys typed in the
      // grid reach it too; at least one listener must exist at this point or the index fails.
      KeyListener ls[] = getListeners(KeyListener.class);
      table.addKeyListener(ls[0]);

      aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();

      // Keeps only the simple class name, e.g. "pelrerio.ta2.statisztika.client.URF04_2_33"
      // becomes "URF04_2_33".
      String className = getClass().getName();
      statusBar.setFrame(className.substring(className.lastIndexOf(".") + 1));
      statusBar.registerJTable(table); // for query-string

      // ItemListener-ek hozzárendelése a szükséges komponensekhez
      mepComboBox.addItemListener(new ItemListener() {
        // Item events fire on clearing as well as on selecting; each handler checks for a selected
        // row before it reloads the next combo.
        public void itemStateChanged(ItemEvent evt) {
          mepComboBoxItemStateChanged(evt);
        }
      });

      szervEgysegComboBox.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent evt) {
          szervEgysegComboBoxItemStateChanged(evt);
        }
      });

      felhasznaloComboBox.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent evt) {
          felhasznaloComboBoxItemStateChanged(evt);
        }
      });

      addEditableField(mepComboBox);

      // With true, only the search button is enabled; the condition, Excel and print buttons wait
      // for a result.
      gombokSetEnabled(true);
    }

    private void initComponents() {
                //GEN-BEGIN:initComponents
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
                felsoPanel = new JdvPanel();
                mepLabel = new JdvLabel();
                datumPanel = new JdvPanel();
                jLabel1 = new JLabel();
                tolDatePanel1 = new JdvDatePanel();
                jLabel2 = new JLabel();
                igDatePanel2 = new JdvDatePanel();
                jLabel3 = new JLabel();
                mepComboBox = new JdvQueryComboBox();
                szervEgysegComboBox = new JdvQueryComboBox();
                felhasznaloComboBox = new JdvQueryComboBox();
                szervezetiEgysegLabel = new JdvLabel();
                felhasznaloLabel = new JdvLabel();

                setTitle("Felhasználónkénti lekérdezések száma a BSZJ nyilvántartásból");
                setName("URF04_2_33");
                // The period and the first combo are filled on window open rather than in the
                // constructor, because they depend on the parent frame's date panels.
                addWindowListener(new java.awt.event.WindowAdapter() {
                        public void windowOpened(java.awt.event.WindowEvent evt) {
                                nyito(evt);
                        }
                });

                statusBar.setName("statusBar");
                getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

                panel.setLayout(new java.awt.BorderLayout());

                feltetelButton.setMnemonic('t');
                feltetelButton.setText("Keresési feltétel ");
                feltetelButton.setPreferredSize(new java.awt.Dimension(140, 25));
                // Every button on this frame sends its events to actionPerformed, which tells them
                // apart by action command.
                feltetelButton.addActionListener(this);
                // This second setMnemonic call replaces the lowercase one set just above; the
                // other buttons repeat the same pattern.
                feltetelButton.setMnemonic('T');
                gombPanel.add(feltetelButton);

                keresesButton.setMnemonic('i');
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

                // Of the three stock buttons, only buttonKilep is wired to actionPerformed here.
                buttonKilep.addActionListener(this);

                gombPanel.add(buttonKilep);

                gombPanel.add(buttonHelp);

                panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

                // Null layout: each child below is placed by its own setBounds call, not by its
                // preferred size.
                kozepPanel.setLayout(null);

                gridPanel.setPreferredSize(new java.awt.Dimension(400, 403));
                table.setModel(model);
                gridPanel.setViewportView(table);

                kozepPanel.add(gridPanel);
                // The grid sits to the right of the combo column, which occupies x 10 to 260.
                gridPanel.setBounds(270, 10, 500, 420);

                kozepPanel.add(felsoPanel);
                felsoPanel.setBounds(0, 0, 1003, 10);

                mepLabel.setText("*Igazgatási szerv ");
                kozepPanel.add(mepLabel);
                mepLabel.setBounds(10, 50, 109, 20);

                // Shows the period read from the parent; nyito disables both date panels, so this
                // frame cannot change it.
                datumPanel.setBorder(new LineBorder(Color.black));

                jLabel1.setText("Lekérdezés id\u0151szak: ");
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
                datumPanel.setBounds(320, 450, 410, 40);

                mepComboBox.setPreferredSize(new java.awt.Dimension(250, 25));
                kozepPanel.add(mepComboBox);
                mepComboBox.setBounds(10, 80, 250, 25);

                szervEgysegComboBox.setPreferredSize(new java.awt.Dimension(250, 25));
                kozepPanel.add(szervEgysegComboBox);
                szervEgysegComboBox.setBounds(10, 200, 250, 25);

                felhasznaloComboBox.setPreferredSize(new java.awt.Dimension(250, 25));
                kozepPanel.add(felhasznaloComboBox);
                felhasznaloComboBox.setBounds(10, 320, 250, 25);

                szervezetiEgysegLabel.setText("*Szervezeti egység");
                kozepPanel.add(szervezetiEgysegLabel);
                szervezetiEgysegLabel.setBounds(10, 170, 119, 20);

                felhasznaloLabel.setText("*Felhasználó");
                kozepPanel.add(felhasznaloLabel);
                felhasznaloLabel.setBounds(10, 290, 81, 20);

                panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

                getContentPane().add(panel, java.awt.BorderLayout.CENTER);

        }
        //GEN-END:initComponents

  private void nyito(java.awt.event.WindowEvent evt) {
    // Kezdő dátumok leolvasása az előző form-ból
    URF04_2 dframe = (URF04_2) getParentFrame();
    // The parent frame must be a URF04_2 with date panels named idotolDatePanel and
    // idoigDatePanel. Otherwise the cast or the lookup fails when the window opens.
    // Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
    if (getParentFrame() == null)
      idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
    else
    {
    // The panel names must match the ones registered in the parent frame, or the lookup returns
    // nothing to read.
    idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
    idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
    }

    // The period is fixed by the caller, so both date panels are display-only here.
    tolDatePanel1.setEnabled(false);
    igDatePanel2.setEnabled(false);

    tolDatePanel1.setDatum(idotol);
    igDatePanel2.setDatum(idoig);

    // Must follow the assignment of idotol and idoig, because the combo query filters on validity
    // within that period.
    fillmepComboBox();
    // The dependent combos stay disabled until a selection above them runs their item handler.
    szervEgysegComboBox.setEnabled(false);
    felhasznaloComboBox.setEnabled(false);

    szervEgysegComboBox.setSelectedItem(null);

  }

  // a grid oszlopaiban amik nem default formátumúak-formázás megadása

  private void setTableColumnsRenderer() {
    // Renderer that writes null as an empty string and any other value via toString,
    // right-aligned.
    DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {
      public void setValue(Object value) {
        setText(value == null ? "" : value.toString());
      }
    };
    rightTableCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

  }


  private void createModel() {

    // A táblamodell deklarálása 3 oszloppal, a belső oszlopnevek megadása (a JdvTable DomainMap generálása
    // miatt kötelező kitölteni)
    model.setInternalColumnNames(new String[] {"elso", "ketto", "harom"});

    // Must agree with the three internal names above, the three column titles below and the widths
    // set in the constructor.
    model.setColumnCount(MODEL_COLUMN_COUNT);

    // oszlopnevek definiálása

    model.addColumnName("TAJ számok");
    model.addColumnName("Eseménytípus");
    model.addColumnName("Lekérdezés id\u0151pontja");

    // Oszlop típusok definiálása
    model.setAllColumnClasses(Object.class);

    model.setMaxRows(100);
    model.setPageSize(50);
    // Registers this frame so that hitsLoaded runs when a load of this model finishes.
    model.addQueryListener(this);
  }

  // SQL stringek elkészítése

  //(1)     A mezők azonosítói a query-alias-os változatban
  private String getSelect() {
    // Base statement without ORDER BY; dataModelLoadHits adds the filters and select2. Tables b, c
    // and mep are joined to the events only by the conditions added there, and DISTINCT keeps one
    // row per taj, type name and time.
    StringBuffer buff = new StringBuffer(1000);
    buff.append("select distinct ati.taj,tar.megnevezes,ati.idopont_ido");
    buff.append(" from TAJ_ATI_SZEMELY_ESEMENY ati");
    buff.append(" , KRT_SZERVEZETEK b, KRT_FELHASZNALOK c");
    buff.append(" ,TAJ_KOD_MEPEK mep");
    buff.append(" , KRT_KODTARAK tar");
    // tipus is compared as a string, so this range is lexicographic, not numeric.
    buff.append(" where ati.tipus between '31' and '50'");
    buff.append(" and ati.ELJARAS is null");
    buff.append(" and ati.IDOPONT_IDO between to_date('");
    buff.append(idotol);
    buff.append("','YYYY.MM.DD') and to_date('");
    buff.append(idoig);
    // Adding one day to the end date makes the upper bound midnight after the last day, so events
    // at any time on that day are included; BETWEEN is inclusive, so that midnight itself also
    // matches.
    buff.append("','YYYY.MM.DD')+1");
    // Looks up the type's display name in the code table group for these events.
    buff.append(" and tar.kcs_kodcsoport='ESEMÉNY TÍPUS TAJ'");
    buff.append(" and tar.kod = ati.tipus");

    return buff.toString();
  }

  /**
   * Clearing the combos fires their item events, but the null checks in the handlers stop any
   * reload.
   */
  private void clearFields() {
    mepComboBox.setSelectedItem(null);
    szervEgysegComboBox.setSelectedItem(null);
    felhasznaloComboBox.setSelectedItem(null);
  }

  // a lekérdezési időszakban érvényes, jóváhagyott igazgatási szervek
  private String getComboSelect() {
    // Only approved entries valid across the whole period: validity start at or before idotol and
    // validity end at or after idoig. The dates are compared as 'YYYY.MM.DD' text, which sorts
    // like the dates because the fields are zero-padded.
    StringBuffer buff = new StringBuffer(1000);
    buff.append("select mep_nev, id");
    buff.append(" from TAJ_KOD_MEPEK");
    buff.append(" where JOVAHAGYVA_BOO = 'I'");
    buff.append(" and to_char(ERV_KEZD_DATUM,'YYYY.MM.DD') <= '");
    buff.append(idotol);
    buff.append("' and to_char(ftools.ORMAXDATE(ERV_VEGE_DATUM),'YYYY.MM.DD') >= '");
    buff.append(idoig);
    buff.append("' order by mep_nev");
    return buff.toString();
  }

  // ezzel a eljárással megkötjük, hogy a táblából melyik mezőkkel akarunk feltölteni
  void fillmepComboBox() {
    // The query depends on idotol and idoig, so it is rebuilt on each call. A load error is only
    // logged, and the combo keeps whatever it held.
    mepComboBox.setSql(getComboSelect());
    try {
      mepComboBox.loadHits(); // töltse fel a mezőket
      mepComboBox.setSelectedItem(null); // hogy kezdésnél mindig üres legyen
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("fillmepComboBox: " + e.toString());
    }
  }

  // a kiválasztott igazgatási szervhez kapcsolt szervezeti egységek
  private String getSzervEgysegComboSelect() {
    StringBuffer buff = new StringBuffer(1000);
    // Needs a selected row in mepComboBox; the only caller runs after mepComboBoxItemStateChanged
    // has checked that.
    String mepComboKod = mepComboBox.getSelectedRow().getId().toString();
    buff.append("select distinct szerv.megnevezes, szerv.id");
    buff.append(" from");
    buff.append(" TAJ_kod_mepek mep");
    buff.append(" ,KRT_SZERVEZETEK szerv");
    buff.append(" ,KRT_SZERVEZETKAPCSOLATOK szervkapcs");
    buff.append(" where ");
    buff.append(" mep.id = '");
    buff.append(mepComboKod);
    // Joins the entry's prt_id through KRT_SZERVEZETKAPCSOLATOK to the linked szervezet rows.
    buff.append("' and mep.prt_id = szervkapcs.prt_id");
    buff.append(" and szervkapcs.prt_id_kapcsolt_szervezete = szerv.id");
    buff.append(" order by szerv.megnevezes");
    return buff.toString();
  }

  // Ezzel töltjük fel a combo-t
  void fillszervEgysegComboBox() {
    szervEgysegComboBox.setSql(getSzervEgysegComboSelect());
    try {
      szervEgysegComboBox.loadHits(); // töltse fel a mezőket
      // Left disabled after loading; mepComboBoxItemStateChanged enables it right after this call
      // returns.
      szervEgysegComboBox.setEnabled(false);
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("fillszervEgysegComboBox: " + e.toString());
    }
  }

  private String getFelhasznaloComboSelect() {
    StringBuffer buff = new StringBuffer(1000);
    // Needs selections in both mepComboBox and szervEgysegComboBox; the ids go into the SQL
    // unquoted.
    String mepComboKod = mepComboBox.getSelectedRow().getId().toString();
    String szervComboKod = szervEgysegComboBox.getSelectedRow().getId().toString();
    buff.append("Select");
    // Display column: family and given name joined with a space, also used for ordering through
    // the alias nev.
    buff.append(" VEZETEK_NEVE ||' '|| UTO_NEVE as nev,");
    buff.append(" ID,");
    buff.append(" PRT_ID");
    buff.append(" From KRT_FELHASZNALOK");
    buff.append(" Where");
    buff.append(" MEP_ID=" + mepComboKod + " AND");
    buff.append(" PRT_ID=" + szervComboKod);
    buff.append(" order by nev");
    return buff.toString();
  }

  // Ezzel töltjük fel a combo-t
  void fillfelhasznaloComboBox() {
    felhasznaloComboBox.setSql(getFelhasznaloComboSelect());
    try {
      // The row limit of the combo's own query model is raised to 3000 before loading.
      felhasznaloComboBox.getQueryModel().setMaxRows(3000);
      felhasznaloComboBox.loadHits(); // töltse fel a mezőket
      felhasznaloComboBox.setSelectedItem(null); // hogy kezdésnél mindig üres legyen
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("fillfelhasznaloComboBox: " + e.toString());
    }
  }

  // gombkezelő eljárás

  public void actionPerformed(ActionEvent evt) {
    // Compares action commands, so each button needs a distinct command for the chain below to
    // pick the right handler.
    String command = evt.getActionCommand();

    if (command.equals(feltetelButton.getActionCommand()))
      clickKeresesiFeltetel();
    else if (command.equals(keresesButton.getActionCommand())) {
      clickKeresestIndit();
    }
    else if (command.equals(excelButton.getActionCommand())) {
      clickExcel();
    }
    else if (command.equals(nyomtatasButton.getActionCommand())) {
      clickNyomtatas();
    }
    else if (command.equals(buttonKilep.getActionCommand())) { // kilép
      // Closes this frame and then, if one exists, the frame that opened it.
      closeFrame(); // saját frame-et bezárjuk
      JdvFrame frame = (JdvFrame) getParentFrame();
      if (frame != null)
        frame.closeFrame(); // ha a function a hívó menü
    }
  }

  /**
   * esemenykezelo eljaras
   * @param evt ItemEvent
   */
  private void mepComboBoxItemStateChanged(ItemEvent evt) {
    // A non-null row is required because getSzervEgysegComboSelect reads its id.
    if (mepComboBox.getSelectedRow() != null) {
      fillszervEgysegComboBox();
      szervEgysegComboBox.setEnabled(true);
    }
  }

  /**
   * esemenykezelo eljaras
   * @param evt ItemEvent
   */
  private void szervEgysegComboBoxItemStateChanged(ItemEvent evt) {
    // A non-null row is required because getFelhasznaloComboSelect reads its id; mepComboBox is
    // already selected, since this combo is enabled only after it.
    if (szervEgysegComboBox.getSelectedRow() != null) {
      fillfelhasznaloComboBox();
      felhasznaloComboBox.setEnabled(true);
    }
  }

  /**
   * esemenykezelo eljaras
   * @param evt ItemEvent
   */
  private void felhasznaloComboBoxItemStateChanged(ItemEvent evt) {
    if (felhasznaloComboBox.getSelectedRow() != null) {
    }
  }

  private void clickKeresesiFeltetel() {
    // Resets for a new search: clears the grid and all three selections, re-enables only the
    // search button, and unlocks mepComboBox, which hitsLoaded disabled. The two lower combos
    // unlock again only through the cascade.
    model.clear();
    clearFields();
    gombokSetEnabled(true);
    mepComboBox.setEnabled(true);
  }

  private void clickKeresestIndit() {
    // All three selections are required before anything is queried.
    if (mepComboBox.getSelectedItem() != null && felhasznaloComboBox.getSelectedItem() != null && szervEgysegComboBox.getSelectedItem() != null) {
      filterActivated = true;
      // ellenőrzi hogy mehet-e tovább a statisztika készítés??
      if (!kozos.isStartOk(getName(), ""))
        return;
      // This message stays up until hitsLoaded clears it.
      JdvMessage.showMessage(this, "Statisztika készítés folyamatban van!");
      dataModelLoadHits();
    }
    else {
      gombokSetEnabled(true);
      // Reports the first missing selection in the order mepComboBox, felhasznaloComboBox,
      // szervEgysegComboBox; e.g. with a mep entry chosen but no user, only the user message
      // appears.
      if (mepComboBox.getSelectedItem() != null) {
        if (felhasznaloComboBox.getSelectedItem() != null) {
          if (szervEgysegComboBox.getSelectedItem() == null) {
            JdvMessage.errorMsg(this, "Kérem adja meg a keresési feltételt (a szervezeti egységet)!");
          }
        }
        else
          JdvMessage.errorMsg(this, "Kérem adja meg a keresési feltételt (a felhasználót)!");
      }
      else
        JdvMessage.errorMsg(this, "Kérem adja meg a keresési feltételt (az Igazgatási szervet)!");
    }
  }

  private void clickNyomtatas() {
    // Needs a mep selection, since its description is printed on the first page; otherwise message
    // 1068 is shown.
    if (mepComboBox.getSelectedItem() != null) {
      String sor2 = "" + idotol + " - " + idoig;
      String sor3 = mepComboBox.getSelectedRow().getDescription().toString();

      PrintFile doc = new PrintFile(getName());
      try {
        // The steps must run in this order: open the file, first page, table start, rows, table
        // stop, close, archive, print. Any exception along the way is shown as an error message.
        doc.openOutputFile();

        doc.addFirstPage(getTitle(), sor2, sor3, getName());
        doc.addTableStart();

        doc.add(table.getQueryModel());

        doc.addTableStop();
        doc.closeOutputFile();
        doc.archivOutputFile(); // on the server-side
        // nyomtató lefuttatása
        doc.runPrint();
      }
      catch (Exception exc) {
        JdvMessage.errorMsg(this, exc.getMessage());
      }
    }
    else
      JdvMessage.errorMsg(this, 1068);
  }

  private void clickExcel() {
    // Needs a mep selection, because fejSor1 reads its description; otherwise message 1068 is
    // shown.
    if (mepComboBox.getSelectedItem() != null) {
      String title0 = "" + getTitle();
      ExcelFile excel = new ExcelFile(getName());
      try {
        excel.openOutputFile();

        // The header row goes in before the model rows, so it opens the exported sheet.
        excel.add(fejSor1());

        excel.add(table.getQueryModel());
        excel.closeOutputFile();

        excel.runExcel(); // on the client side; write out excel-file, start excel
        }
      catch (Exception exc) {
        JdvMessage.errorMsg(this, exc.getMessage());
      }
    }
    else {
      JdvMessage.errorMsg(this, 1068);
    }

  }

  private String[] fejSor0() {
    // Only the first cell is filled; the others stay null.
    String[] sor = new String[MODEL_COLUMN_COUNT];
    sor[0] = "Vizsgált id\u0151szak: " + idotol + " - " + idoig;
    return sor;
  }

  private String[] fejSor1() {
    // Four cells: the three column titles plus the selected mep description, one more than the
    // model has columns.
    String[] sor = new String[4];
    sor[0] = "TAJ számok";
    sor[1] = "Eseménytípus";
    sor[2] = "Lekérdezés id\u0151pontja";
    sor[3] = "Lekérdezés típusa: " + mepComboBox.getSelectedRow().getDescription().toString();
    return sor;
  }

  private String[] osszesitoSor() {
    // Label row with only the first cell filled.
    String[] sor = new String[MODEL_COLUMN_COUNT];
    sor[0] = "Országosan:";
    return sor;
  }

  private void initOrszag() {
  }

  private void showOrszag() {
  }

  /**
   * a lekérdezés SQL-jének beállítása és a keresés elindítása
   */
  private void startLoad() {
     // Loads without any filter: base statement plus ordering.
     model.setSql(getSelect() + select2);
     table.setEnabled(true);
     model.loadHits();
  }

  public void hitsLoaded(JdvQueryEvent e) {
    // Clears the message shown when the search started.
    JdvMessage.clearMessage();
    // Runs for every load event this frame receives, before the source check below.
    kozos.updateParameterErtek(null);

    // lekérdeztük a táblát
    if ( (JdvQueryTableModel) e.getSource() == model) {
      if (model.getRowCount() == 0) {
        // On an empty result the inputs stay editable, so the user can change the selections and
        // search again.
        JdvMessage.errorMsg(this, 1001);
      }
      else {
        setOrszag();
        // With false, search is disabled and the condition, Excel and print buttons are enabled;
        // together with the disabled combos this locks the form until the condition button is
        // pressed.
        gombokSetEnabled(false);
        mepComboBox.setEnabled(false);
        szervEgysegComboBox.setEnabled(false);
        felhasznaloComboBox.setEnabled(false);
        table.setEnabled(true);
        table.requestFocus();
      }
    }
  }

  /**
   * a szűrés feltételének összerakása a kijelölt rekordokkal és a model lekérdezése SQL-el
   */
  void dataModelLoadHits() {
    // Starts from the base statement. Without filterActivated the statement is sent as is, with
    // neither filters nor ordering.
    StringBuffer selectString = new StringBuffer(getSelect());
    String s;

    if (filterActivated) {

      // igazgatási szerv
      if (mepComboBox.getSelectedItem() != null ) {

        // The description only decides whether the filter is added (it must be non-empty); the
        // condition itself uses the row id.
        s = mepComboBox.getSelectedRow().getDescription().toString();
        if (s != null && !s.equals("")) {
          s = s.replace('*', '%');
          s = mepComboBox.getSelectedRow().getId().toString();
          selectString.append(" and mep.id = '");
          selectString.append(s);
          selectString.append("'");
        }
      }

      // felhasználó
      if (felhasznaloComboBox.getSelectedItem() != null) {
        s = felhasznaloComboBox.getSelectedRow().getId().toString();
        // Joins events to the user table c and pins c to the selected user's id.
        selectString.append(" and ati.felhasznalo = c.id");
        selectString.append(" and c.id = '");
        selectString.append(s);
        selectString.append("'");
      }

      // szervezeti egység
      if (szervEgysegComboBox.getSelectedItem() != null) {
        s = szervEgysegComboBox.getSelectedRow().getId().toString();
        // Joins c to the szervezet table b and pins the user's prt_id to the selected szervezet.
        selectString.append(" and c.prt_id=b.id");
        selectString.append(" and c.prt_id = '");
        selectString.append(s);
        selectString.append("'");
      }
      selectString.append(select2);
    }
    model.setSql(selectString.toString());

    model.loadHits();
  }

  /**
   * true enables only search; false disables search and enables the condition, Excel and print
   * buttons. The four buttons are therefore never all enabled at once.
   */
  private void gombokSetEnabled(boolean true_false) {
    feltetelButton.setEnabled(!true_false);
    keresesButton.setEnabled(true_false);
    excelButton.setEnabled(!true_false);
    nyomtatasButton.setEnabled(!true_false);
  }

  private void setOrszag() {
  }
}
