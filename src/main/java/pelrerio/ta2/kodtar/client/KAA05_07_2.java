/*
 * A Swing form that records a new link between the organization chosen in the parent frame and an
 * alarendelt organization, optionally adding a felettes one, or sets an end date on an existing
 * link. setUserdefinedOperation picks the mode: OPERATION_ERVENYTELENIT fills the form through
 * setValues, and OPERATION_FOLERENDELT fills it through setDefaultValues. The fill methods set SQL
 * on the two JdvQueryComboBox fields and call loadHits; row column 1 holds the id, 2 the type name
 * and 3 and 4 the validity dates. The Rögzít button runs actionPerformed, which confirms, calls
 * validateFrame, writes through the Bf clients, updates the parent KAA05_07 table, sets rogzitve
 * and closes. closeFrameAccepting reads rogzitve and the field values to decide whether to ask
 * before closing.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.SzervezetInfo;
import pelrerio.ta2.kodtar.SzervezetKapcsolataInfo;
import pelrerio.ta2.kodtar.SzervezetKapcsolataRec;
import pelrerio.ta2.kodtar.SzervezetReszletesAdatFrissitesInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.border.LineBorder;

import org.apache.log4j.Category;

public class KAA05_07_2 extends JdvFrame implements ActionListener {
  /**
   * Operation codes compared against getOperation() and the stored op, alongside the inherited
   * OPERATION_NEW and OPERATION_VIEW.
   */
  public static final int  OPERATION_ERVENYTELENIT              = 101;      
  public static final int  OPERATION_FOLERENDELT         = 103;
  
  /**
   * Client for link reads and writes: selectFelettes, the inserts, Ervenytelenites and
   * getSzervezetKapcsolataInfo.
   */
  private SzervezetKapcsolataBfClient szervezetKapcsolataClient = new SzervezetKapcsolataBfClient();
  /**
   * Client used only by szervezetInfoRefresh to load the owning organization.
   */
  private SzervezetBfClient szervezetClient = new SzervezetBfClient();

  /**
   * Owning organization, reloaded from the parent frame's getId() by szervezetInfoRefresh; its
   * tipus drives the combo queries and the type checks in validateFrame.
   */
  private SzervezetInfo szervezetInfo = new SzervezetInfo();
  /**
   * Link being edited, reloaded from the parent frame's getKapcsolataId(); supplies the id,
   * modifier and modification time for Ervenytelenites and the reference values for
   * closeFrameAccepting.
   */
  private SzervezetKapcsolataInfo szervezetKapcsolataInfo= new SzervezetKapcsolataInfo();
  /**
   * Id of the felettes already linked when the form was filled (column 1 of the selected felettes
   * row), or null; while non-null, no felettes is inserted and the felettes dates are not
   * validated.
   */
  private JdvNumber oldFelettesId;
  /**
   * Set in the OPERATION_NEW branch from column 1 of the selected felettes row; null when nothing
   * is selected.
   */
  private JdvNumber felettesPrtId;
  private JdvNumber felettesId;
  /**
   * Id of the chosen alarendelt organization, from column 1 of its combo row.
   */
  private JdvNumber alarendeltId;
  /**
   * Set to true after a successful save, just before closeFrame, so that closeFrameAccepting
   * returns true without asking.
   */
  private boolean rogzitve = false;
  /**
   * Operation passed to setUserdefinedOperation; setDefaultValues compares it with
   * OPERATION_FOLERENDELT to decide whether to pre-fill today's dates.
   */
  private int op; 
  private static final Category log = Category.getInstance(KAA05_07_2.class);  

  /**
   * Builds the components, then registers the four date panels, the button and both combo boxes as
   * editable fields; both combo boxes start enabled and are disabled later by
   * setUserdefinedOperation or setDefaultValues.
   */
  public KAA05_07_2() {
    initComponents();
    jdvStatusBarPanel1.setFrame("KAA05-07.2");
    jdvStatusBarPanel1.setEgyeb("");
    oldFelettesId = null;
    addEditableField(felettesErvKezdDatePanel);
    addEditableField(felettesErvVegeDatePanel);
    addEditableField(alarendeltErvKezdDatePanel);
    addEditableField(alarendeltErvVegeDatePanel);
    addEditableField(rogzitButton);
    addEditableField(alarendeltComboBox);
    addEditableField(felettesComboBox);
    felettesComboBox.setEnabled(true);
    alarendeltComboBox.setEnabled(true);
  }

  /**
   * Every panel uses a null layout with absolute bounds, so components keep their positions when
   * the window is resized. The Rögzít button's listener is this frame, and actionPerformed tells
   * it apart by action command.
   */
  private void initComponents() {
    jdvPanel1 = new JdvPanel();
    jdvLabel2 = new JdvLabel();
    szervezetTipusConstField = new JdvConstField();
    szervezetMegnevezesConstField = new JdvConstField();
    jdvLabel8 = new JdvLabel();
    jdvPanel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    felettesComboBox = new JdvQueryComboBox();
    felettesErvKezdDatePanel = new JdvDatePanel();
    felettesErvVegeDatePanel = new JdvDatePanel();
    jdvLabel5 = new JdvLabel();
    felettesTipusConstField = new JdvConstField();
    jdvPanel4 = new JdvPanel();
    alarendeltTipusConstField = new JdvConstField();
    alarendeltComboBox = new JdvQueryComboBox();
    jdvLabel3 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    alarendeltErvKezdDatePanel = new JdvDatePanel();
    alarendeltErvVegeDatePanel = new JdvDatePanel();
    jdvLabel7 = new JdvLabel();
    jdvPanel3 = new JdvPanel();
    rogzitButton = new JdvButton();
    rogzitButton.addActionListener(this);

    jdvButtonVissza1 = new JdvButtonVissza();
    jdvButtonHelp1 = new JdvButtonHelp();
    jdvStatusBarPanel1 = new JdvStatusBarPanel();

    setTitle("Külső, belső szerv - szervezet tétel");
    setName("KAA05_07_1");
    // windowClosing routes to exitForm, which hands focus back to the parent's link table.
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent evt) {
        windowNyitas(evt);
      }
      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    }
    );

    jdvPanel1.setLayout(null);

    jdvLabel2.setText("Szervezet típusa");
    jdvPanel1.add(jdvLabel2);
    jdvLabel2.setBounds(85, 15, 104, 20);

    jdvPanel1.add(szervezetTipusConstField);
    szervezetTipusConstField.setBounds(85, 45, 195, 25);

    jdvPanel1.add(szervezetMegnevezesConstField);
    szervezetMegnevezesConstField.setBounds(290, 45, 415, 25);

    jdvLabel8.setText("Megnevezés");
    jdvPanel1.add(jdvLabel8);
    jdvLabel8.setBounds(290, 15, 79, 20);

    jdvPanel2.setLayout(null);

    jdvPanel2.setBorder(new LineBorder(Color.black));
    jdvLabel1.setText("Érvényesség vége");
    jdvPanel2.add(jdvLabel1);
    jdvLabel1.setBounds(240, 80, 117, 20);

    jdvLabel6.setText("* Érvényesség kezdete");
    jdvPanel2.add(jdvLabel6);
    jdvLabel6.setBounds(35, 80, 144, 20);

    // Keeps the felettes type field in step with the selection.
    felettesComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        felettesComboBoxStateChanged(evt);
      }
    }
    );

    jdvPanel2.add(felettesComboBox);
    felettesComboBox.setBounds(240, 35, 415, 25);

    jdvPanel2.add(felettesErvKezdDatePanel);
    felettesErvKezdDatePanel.setBounds(35, 100, 87, 26);

    jdvPanel2.add(felettesErvVegeDatePanel);
    felettesErvVegeDatePanel.setBounds(240, 100, 87, 26);

    jdvLabel5.setText("Felettes szervezete");
    jdvLabel5.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel2.add(jdvLabel5);
    jdvLabel5.setBounds(35, 10, 140, 20);

    jdvPanel2.add(felettesTipusConstField);
    felettesTipusConstField.setBounds(35, 35, 195, 25);

    jdvPanel1.add(jdvPanel2);
    jdvPanel2.setBounds(50, 105, 690, 155);

    jdvPanel4.setLayout(null);

    jdvPanel4.setBorder(new LineBorder(Color.black));
    jdvPanel4.add(alarendeltTipusConstField);
    alarendeltTipusConstField.setBounds(35, 35, 195, 25);

    // Keeps the alarendelt type field in step with the selection.
    alarendeltComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        alarendeltComboBoxStateChanged(evt);
      }
    }
    );

    jdvPanel4.add(alarendeltComboBox);
    alarendeltComboBox.setBounds(240, 35, 415, 25);

    jdvLabel3.setText("* Érvényesség kezdete");
    jdvPanel4.add(jdvLabel3);
    jdvLabel3.setBounds(40, 80, 144, 20);

    jdvLabel4.setText("Érvényesség vége");
    jdvPanel4.add(jdvLabel4);
    jdvLabel4.setBounds(240, 80, 117, 20);

    jdvPanel4.add(alarendeltErvKezdDatePanel);
    alarendeltErvKezdDatePanel.setBounds(35, 100, 87, 26);

    jdvPanel4.add(alarendeltErvVegeDatePanel);
    alarendeltErvVegeDatePanel.setBounds(240, 100, 87, 26);

    jdvLabel7.setText("Alárendelt szervezet");
    jdvLabel7.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel4.add(jdvLabel7);
    jdvLabel7.setBounds(35, 10, 145, 20);

    jdvPanel1.add(jdvPanel4);
    jdvPanel4.setBounds(50, 295, 690, 150);

    rogzitButton.setMnemonic('R');
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(80, 25));
    jdvPanel3.add(rogzitButton);

    jdvPanel3.add(jdvButtonVissza1);
    jdvPanel3.add(jdvButtonHelp1);

    jdvPanel1.add(jdvPanel3);
    jdvPanel3.setBounds(15, 465, 755, 35);

    getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);
    getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

    // pack runs first, and then the size is fixed at 800x600 and centred; on a 1920x1080 screen
    // the location is ((1920-800)/2, (1080-600)/2) = (560, 240).
    pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width-800)/ 2, (screenSize.height-600)/2);
  }

  /**
   * Shows column 2 of the selected row, which is the type name c.megnevezes in every felettes
   * query. Any exception while reading the row clears the field.
   */
  private void felettesComboBoxStateChanged(ItemEvent evt) {
    try {
      JdvQueryComboBoxRow row2 = felettesComboBox.getSelectedRow();
      felettesTipusConstField.setText((String)row2.getValue(2));
    } catch(Exception e) {
      felettesTipusConstField.setText("");
    }
  }

  /**
   * Same as the felettes handler: column 2 is the type name, and any exception clears the field.
   */
  private void alarendeltComboBoxStateChanged(ItemEvent evt) {
    try {
      JdvQueryComboBoxRow row1 = alarendeltComboBox.getSelectedRow();
      alarendeltTipusConstField.setText((String)row1.getValue(2));
    } catch(Exception e) {
      alarendeltTipusConstField.setText("");
    }
  }

  /**
   * Opening the window does no work; the fields are filled through setUserdefinedOperation,
   * setValues or setDefaultValues.
   */
  private void windowNyitas(WindowEvent evt) {
  }

  /**
   * Only when the parent implements SzervezetReszletesAdatFrissitesInterface is focus returned to
   * its link table; with any other parent, nothing happens here.
   */
  private void exitForm(WindowEvent evt) {
    if(getParentFrame() instanceof SzervezetReszletesAdatFrissitesInterface) {
      SzervezetReszletesAdatFrissitesInterface f = (SzervezetReszletesAdatFrissitesInterface)getParentFrame();
      f.focusSzervezetKapcsolataTable();
    } 
  }

  /**
   * Only the Rögzít button is handled. Validation runs only after the user answers yes. The parent
   * frame is cast to KAA05_07, so this path requires that parent class in order to reach its two
   * tables.
   */
  public void actionPerformed(ActionEvent e) { 
    if (e.getActionCommand().equals(rogzitButton.getActionCommand())) {
      int opCode = getOperation();
      String opCodeString;
      // The confirmation text is chosen from the current operation; every code other than
      // OPERATION_ERVENYTELENIT gets the record prompt.
      if (opCode == OPERATION_ERVENYTELENIT)
        opCodeString = "Biztosan érvényteleníti?";
      else opCodeString = "Biztosan rögzíti?";

      if (JdvMessage.yesNo(this, opCodeString))
        if (validateFrame()) {
          KAA05_07 f = (KAA05_07)getParentFrame();
          JdvQueryTableModel szervezetKapcsolataModel = (JdvQueryTableModel)f.getSzervezetKapcsolataTable().getModel();
          JdvQueryTableModel szervezetModel = (JdvQueryTableModel)f.getSzervezetTable().getModel();
          switch (opCode) {
            // The alarendelt link is inserted only when an alarendelt row is selected, and the
            // felettes link only when a felettes is selected and none existed before. So a save
            // may write one link, both or neither before closing.
            case OPERATION_NEW:
              JdvQueryComboBoxRow row1 = alarendeltComboBox.getSelectedRow();
              if (row1 != null) {
                alarendeltId = (JdvNumber)row1.getValue(1);
              }
              else {
                alarendeltId = null;
              }
              try {
                // szervezetkapcsolat insert
                if (alarendeltId != null) {
                  // Arguments are the owning organization id, the alarendelt id, the two panel
                  // dates and the current user's id; the returned record supplies the new id and
                  // the stored dates for the table row.
                  SzervezetKapcsolataRec szervezetKapcsolataRec =
                    szervezetKapcsolataClient.insertSzervezetKapcsolata(szervezetInfo.getId(),
                    alarendeltId, alarendeltErvKezdDatePanel.getDate(), alarendeltErvVegeDatePanel.getDate(),
                    JdvClientSystem.getAktualisFelhasznalo().getId());
                  // telepítés a táblázatba
                  JdvQueryRow row = szervezetKapcsolataModel.getEmptyRow();
                  row.setCell("id",szervezetKapcsolataRec.getId());
                  String alarendeltNev = alarendeltComboBox.getSelectedRow().getDescription().toString();
                  // The name cell is left unset when the description is empty.
                  if (alarendeltNev != null && !alarendeltNev.equals("")) {
                    row.setCell("megnevezes",alarendeltNev);
                  }
                  row.setCell("tipus",(String)row1.getValue(2));
                  row.setCell("erv_kezd_datum",szervezetKapcsolataRec.getErvKezdDatum());
                  row.setCell("erv_vege_datum",szervezetKapcsolataRec.getErvVegeDatum());
                  f.getSzervezetKapcsolataTable().addRow(row);
                  // Reloads the link info for the newly inserted id, then clears the alarendelt
                  // selection.
                  szervezetKapcsolataInfo = szervezetKapcsolataClient.getSzervezetKapcsolataInfo(szervezetKapcsolataRec.getId());
                  alarendeltComboBox.setSelectedItem(null);
                }
                
                JdvQueryComboBoxRow row2 = felettesComboBox.getSelectedRow();
                if (row2 != null) {
                  felettesPrtId = (JdvNumber)row2.getValue(1);
                }
                else {
                  felettesPrtId = null;
                }
                // The felettes insert is skipped when a felettes was already linked at fill time,
                // even if a different row is now selected.
                if (felettesPrtId != null && oldFelettesId == null) {
                  // kapcsolat insert
                  szervezetKapcsolataClient.insertFelettes(szervezetInfo.getId(), felettesPrtId,
                    felettesErvKezdDatePanel.getDate(), felettesErvVegeDatePanel.getDate(),
                    JdvClientSystem.getAktualisFelhasznalo().getId());
                }

                // rogzitve must be set before closeFrame, because closeFrameAccepting reads it to
                // skip the discard prompt.
                rogzitve = true;
                closeFrame();
              } catch(Exception ex) {
                // The error is always logged. A JdvBfException that wraps an SQLException with
                // error code 1 shows message 1009; any other JdvBfException shows the generic text
                // with the exception. The frame stays open in both cases.
                boolean needMsg = true;
                log.error("OPERATION_NEW", ex);
                if (ex instanceof JdvBfException) {
                  if (((JdvBfException)ex).getOriginalException() instanceof SQLException) {
                    int i = ((SQLException)((JdvBfException)ex).getOriginalException()).getErrorCode();
                    if (i == 1) {
                      needMsg = false;
                      JdvMessage.errorMsg(this, 1009);
                    }
                  }
                  if (needMsg)
                    JdvMessage.errorMsg(this, "Hiba a felvitel során!" + ex.toString());
                }
              }  
              break;

            // Relies on setValues having loaded szervezetKapcsolataInfo and selected its
            // alarendelt row. The link is closed with the date from the end-date panel, and the
            // stored modifier and modification time are passed along with the current user.
            case OPERATION_ERVENYTELENIT:
              row1 = alarendeltComboBox.getSelectedRow();
              alarendeltId = (JdvNumber)row1.getValue(1);
              try {
                // szervezetkapcsolat érvénytelenítése
                SzervezetKapcsolataRec szervezetKapcsolataRec =
                  szervezetKapcsolataClient.Ervenytelenites(szervezetKapcsolataInfo.getId(), 
                  alarendeltErvVegeDatePanel.getDate(),szervezetKapcsolataInfo.getModosito(),szervezetKapcsolataInfo.getModositasIdo(),
                  JdvClientSystem.getAktualisFelhasznalo().getId());

                // update
                int i = f.getSzervezetKapcsolataTable().getSelectedRow();
                JdvQueryRow row = szervezetKapcsolataModel.getRow(i);
                row.setCell("erv_vege_datum", szervezetKapcsolataRec.getErvVegeDatum());
                row.setCell("modosito", szervezetKapcsolataRec.getModosito());
                row.setCell("modositas_ido", szervezetKapcsolataRec.getModositasIdo());
                szervezetKapcsolataModel.setRow(getSelectedSzervezetKapcsolataRow(), row);
                // Reloads the link info after the update so that it holds the new modifier and
                // time.
                szervezetKapcsolataInfoRefresh();
                rogzitve = true;
                closeFrame();
              } catch(Exception ex) {
                // On failure the frame stays open, and the return skips the break.
                boolean needMsg = true;
                if (ex instanceof JdvNoDataFoundException) {
                  JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                }
                if (needMsg) JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
                return;
              }  
              break;

            default: 
              break;
          }
        }
    }
  }

  /**
   * Returns false at the first failed check, after showing a message and focusing the field
   * concerned. Any exception thrown during the checks skips the remaining checks and returns false.
   */
  public boolean validateFrame() {
    try {
      // The alarendelt checks run only when a row with a description is selected. szervezetInfo is
      // reloaded first so that the tipus test uses current data.
      if (alarendeltComboBox.getSelectedRow() != null && alarendeltComboBox.getSelectedRow().getDescription() != null) {
        szervezetInfoRefresh();
        JdvQueryComboBoxRow row1 = alarendeltComboBox.getSelectedRow();
        // Column 5 is a.tipus, which only the alarendelt queries select. An owner of tipus "1"
        // needs an alarendelt of tipus "2", and "3" needs "4"; owners of any other tipus pass this
        // check.
        if (szervezetInfo.getTipus().equals("1") && !((String)row1.getValue(5)).equals("2")) {
          JdvMessage.errorMsg(this, 1115);
          return false;
        }
        if (szervezetInfo.getTipus().equals("3") && !((String)row1.getValue(5)).equals("4")) {
          JdvMessage.errorMsg(this, 1115);
          return false;
        }
        if (alarendeltErvKezdDatePanel.isEmpty()) {
          JdvMessage.errorMsg(this, "Az érvényesség kezdete", 1006);
          alarendeltErvKezdDatePanel.requestFocustoFirstField();
          return false;
        }
        // The start date must be present and valid in every mode, but it is compared with today
        // only for new records.
        if (!alarendeltErvKezdDatePanel.isValidDatum()) {
          JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
          alarendeltErvKezdDatePanel.requestFocustoFirstField();
          return false;
        }
        if (getOperation() == OPERATION_NEW) {
          // compareToToday() == -1 rejects a start date before today; today itself is accepted.
          if (alarendeltErvKezdDatePanel.compareToToday() == -1) {
            JdvMessage.errorMsg(this, 1007);
            alarendeltErvKezdDatePanel.requestFocustoFirstField();
            return false;
          }            
        }
        // The end date is optional: an empty panel passes, and only a non-empty, invalid date
        // fails.
        if (!alarendeltErvVegeDatePanel.isValidDatum() && !alarendeltErvVegeDatePanel.isEmpty()) {
          JdvMessage.errorMsg(this, 100, " ");
          alarendeltErvVegeDatePanel.requestFocustoFirstField();
          return false;
        }
        if (!alarendeltErvVegeDatePanel.isEmpty()) {
          // Only an end date strictly before the start date fails; for example, start 10 March and
          // end 9 March is rejected, while equal dates pass.
          if (alarendeltErvVegeDatePanel.compareTo(alarendeltErvKezdDatePanel) == -1) {
            JdvMessage.errorMsg(this, 1008);
            alarendeltErvVegeDatePanel.requestFocustoFirstField();
            return false;
          }
        }
        if (!alarendeltErvVegeDatePanel.isEmpty()) {
          // A non-empty end date must also not be earlier than today.
          if (alarendeltErvVegeDatePanel.compareToToday() == -1) {
            JdvMessage.errorMsg(this, 1010);
            alarendeltErvVegeDatePanel.requestFocustoFirstField();
            return false;
          }
        }
      }  
      // the felettes dates are only checked when a new record has a newly chosen felettes
      if (felettesComboBox.getSelectedRow() != null && felettesComboBox.getSelectedRow().getDescription() != null && oldFelettesId == null && getOperation() == OPERATION_NEW) {
        // The felettes dates get the same checks in the same order as the alarendelt dates, with
        // the same message codes.
        if (felettesErvKezdDatePanel.isEmpty()) {
          JdvMessage.errorMsg(this, "Az érvényesség kezdete", 1006);
          felettesErvKezdDatePanel.requestFocustoFirstField();
          return false;
        }
        if (!felettesErvKezdDatePanel.isValidDatum()) {
          JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
          felettesErvKezdDatePanel.requestFocustoFirstField();
          return false;
        }
        if (getOperation() == OPERATION_NEW) {
          if (felettesErvKezdDatePanel.compareToToday() == -1) {
            JdvMessage.errorMsg(this, 1007);
            felettesErvKezdDatePanel.requestFocustoFirstField();
            return false;
          }            
        }
        if (!felettesErvVegeDatePanel.isValidDatum() && !felettesErvVegeDatePanel.isEmpty()) {
          JdvMessage.errorMsg(this, 100, " ");
          felettesErvVegeDatePanel.requestFocustoFirstField();
          return false;
        }
        if (!felettesErvVegeDatePanel.isEmpty()) {
          if (felettesErvVegeDatePanel.compareTo(felettesErvKezdDatePanel) == -1) {
            JdvMessage.errorMsg(this, 1008);
            felettesErvVegeDatePanel.requestFocustoFirstField();
            return false;
          }
        }
        if (!felettesErvVegeDatePanel.isEmpty()) {
          if (felettesErvVegeDatePanel.compareToToday() == -1) {
            JdvMessage.errorMsg(this, 1010);
            felettesErvVegeDatePanel.requestFocustoFirstField();
            return false;
          }
        }
      }  
    } catch(Exception e) {
      log.error("validateFrame", e);
      JdvMessage.errorMsg(this, "Hiba az ellenőrzés során!" + e.toString());
      return false;
    }
    return true;    
  }

  /**
   * Returns true without asking in view mode, after a save, or when no change is detected;
   * otherwise it returns the answer to the discard question. In new mode, a change is an
   * alarendelt name that differs from szervezetKapcsolataInfo's name, or a felettes chosen when
   * none existed before.
   */
  public boolean closeFrameAccepting() {
    if (getOperation() != OPERATION_VIEW) {
      boolean ch = false;
      if (getOperation() == OPERATION_NEW) {
        JdvQueryComboBoxRow row1 = alarendeltComboBox.getSelectedRow();
        if (row1 != null) {
          String alarendeltNev = alarendeltComboBox.getSelectedRow().getDescription().toString();
          if (!alarendeltNev.equals(szervezetKapcsolataInfo.getMegnevezes())) ch = true;
        }
        JdvQueryComboBoxRow row2 = felettesComboBox.getSelectedRow();
        if (row2 != null) {
          String felettesNev = felettesComboBox.getSelectedRow().getDescription().toString();
          if (!rogzitve && oldFelettesId == null && felettesNev != null) ch = true;
        }
      }
      // In invalidation mode, a change is a non-null end date that is not equal to the link's
      // stored start date; exceptions while reading the date are ignored and count as no change.
      if (getOperation() == OPERATION_ERVENYTELENIT) {
        try {
          if (alarendeltErvVegeDatePanel.getDate() != null)
            if(!alarendeltErvVegeDatePanel.getDate().equals(szervezetKapcsolataInfo.getErvKezdDatum())) ch = true;
        } catch(Exception e){}
      }
      
      if (!rogzitve) {
        if (ch) {
          return JdvMessage.noYes(this, "A visszalépés alkalmával az eddig bevitt és nem rögzített adatok elvesznek.\r\nValóban visszalép?" );
        }
        else return true;
      } else {
        return true;
      }
    }
    else {
      return true;
    }
  }

  /**
   * Fills the form for an existing link. The alarendelt box is loaded with only that link's
   * organization and then selected by id. The felettes box is loaded and selected with the id
   * returned by selectFelettes. When a felettes row is found, its dates are copied and its id
   * becomes oldFelettesId.
   */
  public void setValues() {
    try {
      szervezetInfoRefresh();
      szervezetKapcsolataInfoRefresh();
      szervezetMegnevezesConstField.setText(szervezetInfo.getMegnevezes());
      szervezetTipusConstField.setText(szervezetInfo.getTipusMegnevezes());
      fillAlarendeltMegtekintComboBox();
      alarendeltComboBox.setSelectedItemById(szervezetKapcsolataInfo.getPrtIdKapcsoltSzervezete());
      JdvQueryComboBoxRow row1 = alarendeltComboBox.getSelectedRow();
      if (row1 != null) {
        alarendeltTipusConstField.setText((String)row1.getValue(2));
      }
      // selectFelettes is called twice: once as the query filter and once as the id to select.
      fillFelettesComboBox(szervezetKapcsolataClient.selectFelettes(szervezetInfo.getId()));
      felettesComboBox.setSelectedItemById(szervezetKapcsolataClient.selectFelettes(szervezetInfo.getId()));
      JdvQueryComboBoxRow row2 = felettesComboBox.getSelectedRow();
      if (row2 != null) {
        felettesTipusConstField.setText((String)row2.getValue(2));
        felettesErvKezdDatePanel.setDatum((JdvDate)row2.getValue(3));
        felettesErvVegeDatePanel.setDatum((JdvDate)row2.getValue(4));
        oldFelettesId = (JdvNumber)row2.getValue(1);
      }
      else {
        felettesComboBox.setSelectedItem(null);
        oldFelettesId = null;
      }
      // The link's own dates are shown. In invalidation mode, the end date is then replaced by
      // today and focused, which makes today the default end date that is passed to
      // Ervenytelenites.
      alarendeltErvKezdDatePanel.setDatum(szervezetKapcsolataInfo.getErvKezdDatum());
      alarendeltErvVegeDatePanel.setDatum(szervezetKapcsolataInfo.getErvVegeDatum());
      if (getOperation() == OPERATION_ERVENYTELENIT) {
        alarendeltErvVegeDatePanel.setDatum(new JdvDate(new Date()));
        alarendeltErvVegeDatePanel.requestFocus();
      } else alarendeltErvVegeDatePanel.setDatum(szervezetKapcsolataInfo.getErvVegeDatum());
    } catch(JdvBfException e) {
      e.printStackTrace();
      if (e instanceof JdvNoDataFoundException) {
        JdvMessage.errorMsg(this, "Nincs meg a kód!");
      }
    }
  }

  /**
   * Only a parent that implements SzervezetReszletesAdatFrissitesInterface supplies the id; with
   * any other parent, the previous szervezetKapcsolataInfo is kept. Client errors propagate to the
   * caller.
   */
  public void szervezetKapcsolataInfoRefresh() throws JdvBfException {
    if(getParentFrame() instanceof SzervezetReszletesAdatFrissitesInterface) {
      SzervezetReszletesAdatFrissitesInterface f = (SzervezetReszletesAdatFrissitesInterface)getParentFrame();
      szervezetKapcsolataInfo = szervezetKapcsolataClient.getSzervezetKapcsolataInfo(f.getKapcsolataId());
    }
  }

  /**
   * Same rule as szervezetKapcsolataInfoRefresh, but the organization id comes from the parent's
   * getId().
   */
  public void szervezetInfoRefresh() throws JdvBfException {
    if(getParentFrame() instanceof SzervezetReszletesAdatFrissitesInterface) {
      SzervezetReszletesAdatFrissitesInterface f = (SzervezetReszletesAdatFrissitesInterface)getParentFrame();
      szervezetInfo = szervezetClient.getSzervezetInfo(f.getId());
    }
  }

  /**
   * Fills the form for recording. Failing to load the link info is ignored, and the header falls
   * back to the link's name and type when the organization has no name.
   */
  public void setDefaultValues() {
    try {
      szervezetInfoRefresh();
      try {
        szervezetKapcsolataInfoRefresh();
      } catch(Exception e) {};
      try {
        if (szervezetInfo.getMegnevezes() != null) {
          szervezetMegnevezesConstField.setText(szervezetInfo.getMegnevezes());
          szervezetTipusConstField.setText(szervezetInfo.getTipusMegnevezes());
        }
        else {
          szervezetMegnevezesConstField.setText(szervezetKapcsolataInfo.getMegnevezes());
          szervezetTipusConstField.setText(szervezetKapcsolataInfo.getTipus());
        }
      } catch(Exception e) {}
      fillAlarendeltComboBox();

      fillFelettesComboBox(szervezetKapcsolataClient.selectFelettes(szervezetInfo.getId()));
      felettesComboBox.setSelectedItemById(szervezetKapcsolataClient.selectFelettes(szervezetInfo.getId()));
      JdvQueryComboBoxRow row2 = felettesComboBox.getSelectedRow();
      // When a felettes is already linked, it is shown with its dates and its controls are locked,
      // so a save can only add an alarendelt link.
      if (row2 != null) {
        felettesTipusConstField.setText((String)row2.getValue(2));
        oldFelettesId = (JdvNumber)row2.getValue(1);
        felettesErvKezdDatePanel.setDatum((JdvDate)row2.getValue(3));
        felettesErvVegeDatePanel.setDatum((JdvDate)row2.getValue(4));
        felettesErvVegeDatePanel.setEnabled(false);
        felettesErvKezdDatePanel.setEnabled(false);
        felettesComboBox.setEnabled(false);
      }
      else {
        fillFelettesComboBoxFelvitel();
        if (op != OPERATION_FOLERENDELT) {
          alarendeltErvKezdDatePanel.setDatum(new JdvDate(new Date()));
          if (!(szervezetInfo.getTipus().toString().equals("1") || szervezetInfo.getTipus().toString().equals("3")))
            felettesErvKezdDatePanel.setDatum(new JdvDate(new Date()));
        }
        felettesComboBox.setSelectedItem(null);
        oldFelettesId = null;
      }
      // Owners of tipus "1" or "3" never get editable felettes controls here, whether or not a
      // felettes exists.
      if (szervezetInfo.getTipus().toString().equals("1") || szervezetInfo.getTipus().toString().equals("3")) {
        felettesErvVegeDatePanel.setEnabled(false);
        felettesErvKezdDatePanel.setEnabled(false);
        felettesComboBox.setEnabled(false);
      }    
    } catch(Exception e) {}
    // Runs even when the block above failed: the alarendelt start date is set to today again for a
    // parent that implements the interface, unless op is OPERATION_FOLERENDELT.
    if(getParentFrame() instanceof SzervezetReszletesAdatFrissitesInterface) {
      SzervezetReszletesAdatFrissitesInterface f = (SzervezetReszletesAdatFrissitesInterface)getParentFrame();
      if (op != OPERATION_FOLERENDELT) alarendeltErvKezdDatePanel.setDatum(new JdvDate(new Date()));
    }
  }

  /**
   * Stores the code in op for setDefaultValues. Fields are disabled before the fill methods run,
   * because those methods do not re-enable anything. Codes other than the two handled here are
   * only stored.
   */
  public void setUserdefinedOperation(int operation) { 
    op = operation;
    // Invalidation mode leaves only the end-date panel and the Rögzít button usable.
    if (operation == OPERATION_ERVENYTELENIT) { 
      if (isOperationLabelVisibled() && getSBPanel() != null) 
        getSBPanel().setMegj("Érvénytelenítés");
      enableAllFields(false); 
      alarendeltErvVegeDatePanel.setEnabled(true);
      rogzitButton.setEnabled(true);
      felettesComboBox.setEnabled(false);
      alarendeltComboBox.setEnabled(false);
          
      setValues();
    }
    // OPERATION_FOLERENDELT shows the form read-only, filled by setDefaultValues.
    if (operation == OPERATION_FOLERENDELT) {
      if (isOperationLabelVisibled() && getSBPanel() != null) 
        getSBPanel().setMegj("Megtekintés");
      enableAllFields(false);
      felettesComboBox.setEnabled(false);
      alarendeltComboBox.setEnabled(false);
      setDefaultValues();
    }
  }

  /**
   * Both row helpers cast the parent to KAA05_07 and return its table's selected index.
   */
  int getSelectedSzervezetRow() {
    KAA05_07 f = (KAA05_07)getParentFrame();
    return f.getSzervezetTable().getSelectedRow();
  }

  int getSelectedSzervezetKapcsolataRow() {
    KAA05_07 f = (KAA05_07)getParentFrame();
    return f.getSzervezetKapcsolataTable().getSelectedRow();
  }

  /**
   * Reloads the link info and lists only the organization with that link's
   * prt_id_kapcsolt_szervezete id. The query columns, in order, are name, id, type name, start
   * date, end date and tipus. The selection is cleared after loading, and setValues then selects
   * the row by id.
   */
  void fillAlarendeltMegtekintComboBox() {
    try {
      szervezetKapcsolataInfoRefresh();
    } catch(Exception e) {}
    alarendeltComboBox.setSql("select a.megnevezes,a.id, c.megnevezes, a.erv_kezd_datum,a.erv_vege_datum,a.tipus from krt_szervezetek a,krt_kodtarak c "+
      " where   (a.tipus = c.kod and c.kcs_kodcsoport = 'SZERVEZET TÍPUS TAJ'  and "+
      " (c.erv_kezd_datum <= trunc(sysdate) and (c.erv_vege_datum >= trunc(sysdate) or c.erv_vege_datum is null ))  and c.jovahagyva_boo = 'I') " +
      " and a.jovahagyva_boo = 'I'  and a.id = " + szervezetKapcsolataInfo.getPrtIdKapcsoltSzervezete() + "  ");

    try {
      alarendeltComboBox.loadHits();
      alarendeltComboBox.setSelectedItem(null);
    } catch(Exception e) {
      e.printStackTrace();
      log.error("tipusComboBox: " + e.toString());
    }
  }

  /**
   * Candidate alarendelt organizations, limited to 2000 rows: owner tipus "1" or "2" lists tipus
   * 2, and "3" or "4" lists tipus 4. The owner itself is excluded, and so is any organization that
   * already appears as the linked organization of a link valid today (count = 0).
   */
  void fillAlarendeltComboBox() {
    String tipus = " ";
    try {
      szervezetInfoRefresh();
    } catch(Exception e) {}
    alarendeltComboBox.getQueryModel().setMaxRows(2000);
    if (szervezetInfo.getTipus().toString().equals("1")) tipus = "2";
    if (szervezetInfo.getTipus().toString().equals("2")) tipus = "2";
    if (szervezetInfo.getTipus().toString().equals("3")) tipus = "4";
    if (szervezetInfo.getTipus().toString().equals("4")) tipus = "4";
    
    alarendeltComboBox.setSql("select a.megnevezes,a.id, c.megnevezes, a.erv_kezd_datum,a.erv_vege_datum,a.tipus from krt_szervezetek a,krt_kodtarak c "+
    " where  a.tipus = " + tipus + " and  (a.tipus = c.kod and c.kcs_kodcsoport = 'SZERVEZET TÍPUS TAJ' "+
    " and  (c.erv_kezd_datum <= trunc(sysdate) and "+
    "(c.erv_vege_datum >= trunc(sysdate) or c.erv_vege_datum is null ))  and c.jovahagyva_boo = 'I')  "+
    "and a.jovahagyva_boo = 'I' "+
    " and a.id != "+ szervezetInfo.getId() +
    " and ((select count(*) as count from krt_szervezetkapcsolatok d where d.prt_id_kapcsolt_szervezete = a.id "+
    " and (d.erv_kezd_datum <= trunc(sysdate) and (d.erv_vege_datum is null or d.erv_vege_datum >= trunc(sysdate))) )  = 0)"+
    " order by a.megnevezes ");


    // A load failure is logged and leaves the box with its previous contents.
    try {
      alarendeltComboBox.loadHits();
      alarendeltComboBox.setSelectedItem(null);
    } catch(Exception e) {
      e.printStackTrace();
      log.error("tipusComboBox: " + e.toString());
    }
  }

  /**
   * Lists only the organization whose id equals felettesId, joined with its type name. Rows have
   * no column 5, so only columns 1 to 4 are read from felettes rows.
   */
  void fillFelettesComboBox(JdvNumber felettesId) {
    String tipus = " ";
    try {
      szervezetInfoRefresh();
    } catch(Exception e) {}
    if (szervezetInfo.getTipus().toString().equals("2")) tipus = "(a.tipus = '1' or a.tipus = '2') and ";
    if (szervezetInfo.getTipus().toString().equals("4")) tipus = "(a.tipus = '3' or a.tipus = '4') and  ";
    felettesComboBox.setSql("select a.megnevezes,a.id, c.megnevezes, a.erv_kezd_datum,a.erv_vege_datum from krt_szervezetek a,krt_kodtarak c "+
    " where     "+
    "(a.tipus = c.kod and c.kcs_kodcsoport = 'SZERVEZET TÍPUS TAJ' and (c.erv_kezd_datum <= trunc(sysdate) and (c.erv_vege_datum >= trunc(sysdate) or c.erv_vege_datum is null ))  and c.jovahagyva_boo = 'I') "+
    " and a.jovahagyva_boo = 'I' "+
    " and a.id = " + felettesId +
    " order by a.megnevezes");

    try {
      felettesComboBox.loadHits();
      felettesComboBox.setSelectedItem(null);
    } catch(Exception e) {
      e.printStackTrace();
      log.error("tipusComboBox: " + e.toString());
    }
  }

  /**
   * Candidate felettes organizations, limited to 2000 rows and excluding the owner: tipus "1"
   * lists 1, "2" lists 1 or 2, "3" lists 3, and "4" lists 3 or 4; any other tipus adds no type
   * filter.
   */
  void fillFelettesComboBoxFelvitel() {
    String tipus = " ";
    try {
      szervezetInfoRefresh();
    } catch(Exception e) {}
    felettesComboBox.getQueryModel().setMaxRows(2000);
    if (szervezetInfo.getTipus().toString().equals("2")) tipus = "(a.tipus = '1' or a.tipus = '2') and ";
    if (szervezetInfo.getTipus().toString().equals("1")) tipus = "(a.tipus = '1' ) and ";
    if (szervezetInfo.getTipus().toString().equals("3")) tipus = "(a.tipus = '3' ) and ";
    if (szervezetInfo.getTipus().toString().equals("4")) tipus = "(a.tipus = '3' or a.tipus = '4') and  ";
    felettesComboBox.setSql("select a.megnevezes,a.id, c.megnevezes, a.erv_kezd_datum,a.erv_vege_datum from krt_szervezetek a,krt_kodtarak c "+
    " where   "+tipus+
    "  (a.tipus = c.kod and c.kcs_kodcsoport = 'SZERVEZET TÍPUS TAJ' and (c.erv_kezd_datum <= trunc(sysdate) and (c.erv_vege_datum >= trunc(sysdate) or c.erv_vege_datum is null ))  and c.jovahagyva_boo = 'I') "+
    " and a.jovahagyva_boo = 'I' "+
    " and a.id != "+ szervezetInfo.getId() +
    " order by a.megnevezes");

    try {
      felettesComboBox.loadHits();
      felettesComboBox.setSelectedItem(null);
    } catch(Exception e) {
      e.printStackTrace();
      log.error("tipusComboBox: " + e.toString());
    }
  }

  /**
   * Components built in initComponents; each combo box's rows follow the column order of the SQL
   * last set by a fill method.
   */
  private JdvPanel jdvPanel1;
  private JdvLabel jdvLabel2;
  private JdvConstField szervezetTipusConstField;
  private JdvConstField szervezetMegnevezesConstField;
  private JdvLabel jdvLabel8;
  private JdvPanel jdvPanel2;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel6;
  private JdvQueryComboBox felettesComboBox;
  private JdvDatePanel felettesErvKezdDatePanel;
  private JdvDatePanel felettesErvVegeDatePanel;
  private JdvLabel jdvLabel5;
  private JdvConstField felettesTipusConstField;
  private JdvPanel jdvPanel4;
  private JdvConstField alarendeltTipusConstField;
  private JdvQueryComboBox alarendeltComboBox;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvDatePanel alarendeltErvKezdDatePanel;
  private JdvDatePanel alarendeltErvVegeDatePanel;
  private JdvLabel jdvLabel7;
  private JdvPanel jdvPanel3;
  private JdvButton rogzitButton;
  private JdvButtonVissza jdvButtonVissza1;
  private JdvButtonHelp jdvButtonHelp1;
  private JdvStatusBarPanel jdvStatusBarPanel1;

}
