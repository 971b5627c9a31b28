/*
 * Swing frame that either starts an export of personal data for authorization or loads pending
 * authorization files, and lets the user change a stored daily start time. The constructor builds
 * the table model, lays out the controls, then setValues reads the stored time and pending file
 * counts through the service clients. Every button and radio button reports to actionPerformed,
 * which picks a branch by action command. Loading a file list goes through startLoad, which
 * composes SQL for the query model, and hitsLoaded, which re-enables the table once rows arrive.
 * Starting a run checks a per-job running flag parameter, sets it and hands off to the batch
 * client.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.fajl.FutasNaplo;
import pelrerio.ta2.fajl.Konyvtar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The frame is its own listener for query results, actions, table focus and model changes, so all
 * event handling lives in this class.
 */
public class ADM06_4 extends KrtMenuModulFrame implements JdvQueryListener,ActionListener,FocusListener,TableModelListener {
  private static final Category  log = Category.getInstance(ADM06_4.class);

  private BatchClient batch = new BatchClient();
  /**
   * Run-log client used for reading parameters, setting job status flags, saving the scheduled
   * time and closing a run entry.
   */
  private FutasNaplo naplok   = new FutasNaploClient();
  private Konyvtar konyvtarak = new KonyvtarClient();

  /**
   * Query-backed model; its columns and paging are configured in createModels, and the table
   * always reads through it.
   */
  private ADM06_4.MyQueryTableModel modelFile   = new ADM06_4.MyQueryTableModel(new JdvQueryClient());

  /**
   * Lists files in state 'K' whose identifier starts with ATO, FEL or PRT. Because the WHERE
   * clause keeps only 'K', the DECODE always yields 'I' for KIJELOL_BOO. The seven selected
   * columns match the internal column names set in createModels, in the same order.
   */
  private String sqlBaseFile =
  "SELECT f.azonosito, f.meret, f.erkezes_ido, DECODE(f.allapot,'K',TO_CHAR('I'),'N') kijelol_boo,"+
  " f.megjegyzes, f.id, f.ftn_id FROM taj_fjl_fajlok f WHERE (f.allapot='K') AND SUBSTR(f.azonosito,0,3) IN ('ATO','FEL','PRT')";
  /**
   * Empty until the load radio button copies in the " and f.knt_id=..." filter built by setValues;
   * it is placed between the base query and the ordering.
   */
  private String sqlWhereFile = "";
  /**
   * Orders by the first selected column, the file identifier.
   */
  private String sqlOrderFile =  " order by 1";


  private AutFajlClient fajl = new AutFajlClient();
  /**
   * FTN_ID from the count lookup; indit uses it to close the log entry when a job is already
   * flagged as running, and stays null if the lookup returned none.
   */
  private JdvNumber     fnId = null;
  /**
   * Start time as last read from parameter AUTINDUL; actionPerformed compares the text field
   * against it to detect an edited time.
   */
  private String idoPont;
  private String ora;
  private String kp;
  private String perc;


// JDEV2 VARSTART
  private JdvButtonKilep buttonKilep;
  private JdvLabel idozitLabel;
  private JdvTextField idopontTextField;
  private JdvLabel idopontLabel;
  private JdvTable table;
  private JdvButton buttonRogzit;
  private JdvStatusBarPanel statusBar;
  private JdvConstField darabBetoltesField;
  private JdvPanel panel;
  private JdvPanel gombPanel;
  private JdvButton buttonIdozit;
  private JdvPanel idozitesPanel;
  private JdvPanel felsoPanel;
  private JdvRadioButton rbKimentes;
  private JdvPanel kozepPanel;
  private JdvButton buttonMegsem;
  private JdvScrollPane gridPanel;
  private ButtonGroup groupKotegelt;
  private JdvButtonHelp buttonHelp;
  private JdvPanel alsoPanel;
  private JdvLabel darabLabel;
  private JdvButton buttonIndit;
  private JdvRadioButton rbBetoltes;
// JDEV2 VAREND

  public ADM06_4() {
    super();
    createModels();
// JDEV2 INITSTART
    initComponents();
// JDEV2 INITEND

    KeyListener[] ls = getListeners(KeyListener.class);
    table.addKeyListener(ls[0]);
    statusBar.registerJTable(table);
    table.addFocusListener(this);
    createTable();
    setValues();
  }

// JDEV2 INITSTART
  private void initComponents() {

    // Makes the export and load radio buttons mutually exclusive.
    groupKotegelt = new ButtonGroup();

    statusBar = new JdvStatusBarPanel();
    panel = new JdvPanel();
    kozepPanel = new JdvPanel();
    felsoPanel = new JdvPanel();
    darabLabel = new JdvLabel();
    rbKimentes = new JdvRadioButton();
    rbKimentes.addActionListener(this);
    rbBetoltes = new JdvRadioButton();
    rbBetoltes.addActionListener(this);
    darabBetoltesField = new JdvConstField();
    gridPanel = new JdvScrollPane();
    table = new JdvTable();
    alsoPanel = new JdvPanel();
    idozitesPanel = new JdvPanel();
    idopontLabel = new JdvLabel();
    buttonRogzit = new JdvButton();
    buttonRogzit.addActionListener(this);
    idozitLabel = new JdvLabel();
    idopontTextField = new JdvTextField();
    buttonMegsem = new JdvButton();
    buttonMegsem.addActionListener(this);
    gombPanel = new JdvPanel();
    buttonIndit = new JdvButton();
    buttonIndit.addActionListener(this);
    buttonIdozit = new JdvButton();
    buttonIdozit.addActionListener(this);
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();

    setTitle("Autorizációs fájlműveletek");
    setName("ADM06_4");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, BorderLayout.SOUTH);
    panel.setLayout(new BorderLayout());

    felsoPanel.setLayout(new AbsoluteLayout());
    felsoPanel.setPreferredSize(new Dimension(800, 160));
    darabLabel.setText("Fájl darabszáma");
    felsoPanel.add(darabLabel, new AbsoluteConstraints(450, 20, -1, -1));

    rbKimentes.setMnemonic('E');
    rbKimentes.setText("Személyi adatok kimentése az autorizáció számára");
    groupKotegelt.add(rbKimentes);
    felsoPanel.add(rbKimentes, new AbsoluteConstraints(40, 50, -1, -1));

    rbBetoltes.setMnemonic('A');
    rbBetoltes.setText("Autorizáció felhasználó és naplóadatainak betöltése");
    groupKotegelt.add(rbBetoltes);
    felsoPanel.add(rbBetoltes, new AbsoluteConstraints(40, 100, -1, -1));

    darabBetoltesField.setHorizontalAlignment(SwingConstants.RIGHT);
    darabBetoltesField.setPreferredSize(new Dimension(104, 25));
    felsoPanel.add(darabBetoltesField, new AbsoluteConstraints(450, 100, -1, -1));

    kozepPanel.add(felsoPanel);

    gridPanel.setPreferredSize(new Dimension(790, 150));
    table.setModel(modelFile);
    gridPanel.setViewportView(table);
    kozepPanel.add(gridPanel);

    alsoPanel.setLayout(new BorderLayout());

    idozitesPanel.setLayout(new AbsoluteLayout());
    idozitesPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
    idozitesPanel.setPreferredSize(new Dimension(750, 100));
    idopontLabel.setText("Napi indítás időpontja (ÓÓ:PP):");
    idozitesPanel.add(idopontLabel, new AbsoluteConstraints(20, 50, -1, -1));

    buttonRogzit.setMnemonic('R');
    buttonRogzit.setText("Rögzít");
    buttonRogzit.setPreferredSize(new Dimension(80, 25));
    idozitesPanel.add(buttonRogzit, new AbsoluteConstraints(400, 50, -1, -1));

    idozitLabel.setText("Időzítés adatai");
    idozitLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    idozitesPanel.add(idozitLabel, new AbsoluteConstraints(20, 20, -1, -1));

    // Five characters is exactly the ÓÓ:PP format that the Rögzít branch requires.
    idopontTextField.setMaxNrOfChars(5);
    idozitesPanel.add(idopontTextField, new AbsoluteConstraints(230, 50, 40, -1));

    buttonMegsem.setMnemonic('M');
    buttonMegsem.setText("Mégsem");
    buttonMegsem.setPreferredSize(new Dimension(80, 25));
    idozitesPanel.add(buttonMegsem, new AbsoluteConstraints(510, 50, -1, -1));

    alsoPanel.add(idozitesPanel, BorderLayout.SOUTH);

    kozepPanel.add(alsoPanel);

    panel.add(kozepPanel, BorderLayout.CENTER);

    buttonIndit.setMnemonic('I');
    buttonIndit.setText("Indít");
    buttonIndit.setPreferredSize(new Dimension(80, 25));
    gombPanel.add(buttonIndit);

    buttonIdozit.setMnemonic('T');
    buttonIdozit.setText("Időzít");
    buttonIdozit.setPreferredSize(new Dimension(80, 25));
    gombPanel.add(buttonIdozit);

    gombPanel.add(buttonKilep);

    gombPanel.add(buttonHelp);

    panel.add(gombPanel, BorderLayout.SOUTH);

    getContentPane().add(panel, BorderLayout.CENTER);
  }
// JDEV2 INITEND

  private void createModels()
  {
    // Internal names follow the SELECT column order. setColumnCount(3) shows only identifier, size
    // and arrival time; ID, FTN_ID and the flag stay readable by name.
    modelFile.setInternalColumnNames(new String[]
    { "AZONOSITO", "MERET", "ERKEZES_IDO", "KIJELOL_BOO", "MEGJEGYZES", "ID", "FTN_ID"});
    modelFile.setColumnCount(3);
    modelFile.addColumnName("Fájl neve");
    modelFile.addColumnName("Fájl mérete");
    modelFile.addColumnName("Fájl érkezési ideje");
    modelFile.setAllColumnClasses(Object.class);
    // Column 2, the arrival time, is typed as a date-time so it renders as one; all other columns
    // stay Object.
    modelFile.setColumnClass(2, JdvDateTime.class);
    modelFile.setMaxRows(100);
    modelFile.setPageSize(50);
    modelFile.addQueryListener(this);
    modelFile.addTableModelListener(this);
  }

  /**
   * Rebuilds the view columns from the model and reapplies widths; indit calls it again after a
   * load run.
   */
  private void createTable()
  {
    table.setModel(modelFile);
    table.createDefaultColumnsFromModel();
    table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    table.getColumnModel().getColumn(0).setPreferredWidth(450);
    table.getColumnModel().getColumn(1).setPreferredWidth(100);
    table.getColumnModel().getColumn(2).setPreferredWidth(150);
  }

    /**
     * Resets the screen to export mode with the time controls disabled, then fills the time field
     * and the file count. If the service throws, the exception is swallowed and fields keep their
     * earlier values.
     */
    public void setValues() {
      buttonRogzit.setEnabled(false);
      buttonMegsem.setEnabled(false);
      idopontTextField.setEnabled(false);
      rbKimentes.setSelected(true);
      rbKimentes.requestFocus();
      try {
        idoPont = naplok.getKrtParameter("AUTINDUL");
        idopontTextField.setText(idoPont);

        Hashtable darabok = fajl.getDarabok();
        if (darabok!=null) {
          JdvNumber db = (JdvNumber) darabok.get("AUT_DB");
          if (db!=null)
            darabBetoltesField.setText(db.toString());
          else
            darabBetoltesField.setText("");

          JdvNumber autId = (JdvNumber) darabok.get("AUT_ID");
          // The load filter exists only when both AUT_ID and a non-empty count are present.
          // Example: AUT_ID 42 and count 3 give " and f.knt_id=42". Otherwise the user object is
          // cleared, and the load branch then disables Indít.
          if (autId!=null && !darabBetoltesField.getText().equals(""))
            rbBetoltes.setUserObject(" and f.knt_id="+autId.toString());
          else
            rbBetoltes.clearUserObject();
          fnId = (JdvNumber) darabok.get("FTN_ID");
        }
      } catch (JdvBfException jbe) {
      }
  }


  /**
   * Chooses a branch by comparing the event's command with each control's current command. The
   * first equal comparison wins, so controls sharing the same command text would run the earlier
   * branch.
   */
  public void actionPerformed(ActionEvent evt) {
    String command  = evt.getActionCommand();
    String indit    = buttonIndit.getActionCommand();
    String kimentes = rbKimentes.getActionCommand();
    String betoltes = rbBetoltes.getActionCommand();
    String idozit   = buttonIdozit.getActionCommand();
    String rogzit   = buttonRogzit.getActionCommand();
    String megsem   = buttonMegsem.getActionCommand();
    if(command.equals(indit)) {
      // If the time field differs from idoPont, the new text is adopted and only scheduling runs;
      // Indít must be pressed again to start processing. Rögzít stores the time without updating
      // idoPont, so the first Indít after it also takes this branch.
      if (!idopontTextField.getText().equals(idoPont)) {
        idoPont = idopontTextField.getText();
        idozit();
      } else {
        indit();
      }
    } else if(command.equals(kimentes)){
      buttonIndit.setEnabled(true);
      // Switching to export empties the file table, since export does not use the list.
      modelFile.clear();
    } else if(command.equals(betoltes)){
      // Indít is enabled when there is a file count or an edited time. It is disabled again when
      // no filter exists, because without the filter no list can be loaded.
      if (!darabBetoltesField.getText().equals("") || !idoPont.equals(idopontTextField.getText()))
        buttonIndit.setEnabled(true);

      if (rbBetoltes.getUserObject() != null) {
        sqlWhereFile = (String)rbBetoltes.getUserObject();
        startLoad();
      }
      else buttonIndit.setEnabled(false);
    } else if(command.equals(idozit)){
      // Enters time-editing mode: only the time field, Rögzít and Mégsem stay usable until one of
      // those two buttons restores the normal state.
      buttonRogzit.setEnabled(true);
      buttonMegsem.setEnabled(true);
      idopontTextField.setEnabled(true);
      table.setEnabled(false);
      rbKimentes.setEnabled(false);
      rbBetoltes.setEnabled(false);
      buttonIndit.setEnabled(false);
      buttonIdozit.setEnabled(false);
      idopontTextField.requestFocus();
    } else if(command.equals(rogzit)){
      // An unchanged time does nothing here, so the screen stays in editing mode.
      if (!idopontTextField.getText().equals(idoPont)) {
        if (idopontTextField.getText().length()!=5) {
          JdvMessage.errorMsg(this, "Hibás időpont!");
          idopontTextField.requestFocus();
        } else {
          // Splits for example "07:30" into ora "07", kp ":" and perc "30". The range checks
          // compare strings lexicographically: "30" fails against "23" because '3' > '2', and "
          // 7:30" trims to "7", which fails because "7" > "23".
          ora    = idopontTextField.getText().substring(0,2).trim();
          kp     = idopontTextField.getText().substring(2,3).trim();
          perc   = idopontTextField.getText().substring(3,5).trim();

          if (ora.compareTo("0")>= 0 && ora.compareTo("23")<=0 && perc.compareTo("0")>=0 && perc.compareTo("59")<=0 && kp.equals(":")) {
            try {
              // On failure the method returns and the screen stays in editing mode. The normal
              // state below is restored only after a successful save.
              naplok.setIdozit(idopontTextField.getText());

            } catch (JdvBfException e) {
              log.debug("Nem sikerült tárolni az időpontot!");
              log.error(e);
              JdvMessage.errorMsg(this, "Nem sikerült tárolni az időpontot!");
              idopontTextField.requestFocus();
              return;
            }

            rbKimentes.setEnabled(true);
            rbBetoltes.setEnabled(true);
            table.setEnabled(true);
            buttonRogzit.setEnabled(false);
            buttonMegsem.setEnabled(false);
            idopontTextField.setEnabled(false);
            buttonIndit.setEnabled(true);
            buttonIdozit.setEnabled(true);
          } else {
            JdvMessage.errorMsg(this, "Hibás időpont!");
            idopontTextField.requestFocus();
          }
        }
      }
    } else if(command.equals(megsem)){
      // Leaves editing mode and puts the stored time back into the field, discarding the edit.
      rbKimentes.setEnabled(true);
      rbBetoltes.setEnabled(true);
      table.setEnabled(true);
      buttonRogzit.setEnabled(false);
      buttonMegsem.setEnabled(false);
      idopontTextField.setEnabled(false);
      buttonIndit.setEnabled(true);
      buttonIdozit.setEnabled(true);
      idopontTextField.setText(idoPont);
      rbKimentes.requestFocus();
    }
  }

  /**
   * Indít stays disabled while the job is launched and is re-enabled at the end, whether the
   * launch succeeded, was refused or threw.
   */
  private void indit() {
    buttonIndit.setEnabled(false);
    try {
      if(rbKimentes.isSelected()) {
          String s = naplok.getKrtParameter("AUTKIMENT");
          // A value of "1" means a previous export is marked as running. In that case the known
          // file run is marked and closed with a note, and the new start is refused; otherwise the
          // flag is set before the batch starts.
          if(s != null && s.equals("1")) {
            if(fnId != null) {
              naplok.setFilesH(fnId);
              naplok.zar(fnId,"Az előző feldolgozás folyamatban van.");
            }
            JdvMessage.errorMsg(this,"Folyamatban lévő feldolgozás miatt nem indítható!");
         } else {
           JdvMessage.showMessage(this,"A feldolgozás folyamatban.");
           naplok.setStatus("AUTKIMENT", "1");
           batch.runTajTaa();
           rbKimentes.requestFocus();
         }
      } else if (rbBetoltes.isSelected() && !darabBetoltesField.getText().equals("")) {
          String s = naplok.getKrtParameter("AUTBETOLT");
          if(s != null && s.equals("1")) {
            if(fnId != null) {
              naplok.setFilesH(fnId);
              naplok.zar(fnId,"Az előző feldolgozás folyamatban van.");
            }
            JdvMessage.errorMsg(this,"Folyamatban lévő feldolgozás miatt nem indítható!");
         } else {
           JdvMessage.showMessage(this,"A feldolgozás folyamatban.");
           naplok.setStatus("AUTBETOLT","1");
           batch.runTaaSze(modelFile.getSelectedIdList());

           setValues();
           createTable();
           startLoad();
           rbBetoltes.requestFocus();
         }
      }
      // Removes the "in progress" message shown before the batch call, on both the started and
      // refused paths.
      JdvMessage.clearMessage();
    }
    catch (JdvBfException jbe) {
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, jbe.toString());
    }
    buttonIndit.setEnabled(true);
  }

  /**
   * Asks the batch client to schedule the job; on failure the exception text is shown instead.
   */
  private void idozit() {
    try {
      // The success message is shown only when scheduling succeeds.
      batch.idozit();
      JdvMessage.infoMsg(this,"A feldolgozás időzítése megtörtént.");
    } catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
    }
  }

  /**
   * The table stays disabled until hitsLoaded re-enables it, which happens only when the query
   * returns rows; an empty result leaves it disabled.
   */
  private void startLoad()
  {
    table.getQueryModel().setSql(sqlBaseFile + sqlWhereFile + sqlOrderFile);
    log.debug(table.getQueryModel().getSql().toString());
    table.setEnabled(false);
    table.getQueryModel().loadHits();
  }

  public void hitsLoaded(JdvQueryEvent e)
  {
    // Reacts only to results from this table's own model, and only when at least one row came
    // back; row 0 is then selected.
    if (e.getSource() == table.getQueryModel() &&
        table.getQueryModel().getRowCount()!=0
        ) {

      table.setEnabled(true);
      table.requestFocus();
      table.setRowSelectionInterval(0, 0);
    }
  }

  /**
   * Re-enables the export radio button whenever the table loses focus.
   */
  public void focusLost(FocusEvent e){
    rbKimentes.setEnabled(true);
  }

  public void focusGained(FocusEvent e){
  }
  public void tableChanged(TableModelEvent e){
  }

  private class MyQueryTableModel extends JdvQueryTableModel
  {

    public MyQueryTableModel() {
      super();
    }

    public MyQueryTableModel(JdvQueryClient queryClient) {
      super(queryClient);
    }

    /**
     * Only Boolean-typed columns are editable. createModels types every column as Object, with
     * column 2 as a date-time, so no shown column is editable.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
      return getColumnClass(columnIndex) == Boolean.class;
    }

    public boolean hasSelected()
    {
      boolean found = columnIndexOf("KIJELOL_BOO") > -1 && getRows().size() >0;
      for (int i = 0;!found && i < getRows().size();i++)
        found = ((Boolean)getValueAt(i, "KIJELOL_BOO")).booleanValue();
      return found;
    }

    // IDs ordered by file kind: PRT files first, then FEL, then ATO
    public Vector getSelectedIdList()
    {
      String gva;
      Vector list = new Vector();
      // Each loaded row is considered. found only requires that KIJELOL_BOO exists and rows are
      // present; otherwise the list is empty.
      boolean found = columnIndexOf("KIJELOL_BOO") > -1 && getRows().size() >0;

      // Three passes order the IDs by the tag found anywhere in the identifier. Example: rows
      // ATO1, PRT2, FEL3 give IDs in the order PRT2, FEL3, ATO1. An identifier containing two tags
      // is added once per matching pass.
      for (int i = 0;found && i < getRows().size();i++) {
        JdvQueryRow row = getRow(i);
        gva = getValueAt(i, "AZONOSITO").toString();
        if(gva.indexOf("PRT")>-1)  list.add(row.getValue("ID"));
      }
      for (int i = 0;found && i < getRows().size();i++) {
        JdvQueryRow row = getRow(i);
        gva = getValueAt(i, "AZONOSITO").toString();
        if(gva.indexOf("FEL")>-1)  list.add(row.getValue("ID"));
      }
      for (int i = 0;found && i < getRows().size();i++) {
        JdvQueryRow row = getRow(i);
        gva = getValueAt(i, "AZONOSITO").toString();
        if(gva.indexOf("ATO")>-1)  list.add(row.getValue("ID"));
      }

      return list;
    }
  }
}
