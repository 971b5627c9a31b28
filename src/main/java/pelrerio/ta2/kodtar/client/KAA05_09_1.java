/*
 * Runs a Swing form for one record of the parent frame's list, and according to the operation code
 * it creates, edits, invalidates or shows that record. At construction the two query combo boxes
 * load their rows by SQL. When the window opens, the AdatCsoportokRec groups are fetched and,
 * unless creating, each group's stored on/off state is read into alapAllapotTomb and copied into
 * adatkorTomb. setUserdefinedOperation enables fields and fills them through setValues, which
 * loads adatIgenyInfo, or through setDefaultValues. The Rögzít button validates the fields, calls
 * KAA05_09BfClient for the current operation, writes the returned record into the parent's table
 * row, and syncs the group links from adatkorTomb against alapAllapotTomb.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.AdatCsoportokRec;
import pelrerio.ta2.kodtar.AdatIgenyInfo;
import pelrerio.ta2.kodtar.AdatIgenyRec;
import pelrerio.ta2.kodtar.AdatIgenyReszletesAdatFrissitesBf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import org.apache.log4j.Category;

/**
 * The frame is its own ActionListener for the Rögzít and Adatkör buttons, and actionPerformed
 * tells the two apart by their action commands.
 */
public class KAA05_09_1 extends JdvFrame implements ActionListener {

  /**
   * These two codes sit beside the inherited OPERATION_NEW and OPERATION_VIEW. Both
   * actionPerformed and setUserdefinedOperation branch on all four, and any other value makes them
   * do nothing.
   */
  public static final int OPERATION_ERVENYTELENIT = 101;
  public static final int OPERATION_MODOSITAS = 102;

  private static final Category log = Category.getInstance(KAA05_09_1.class);

  /**
   * Every backend read and write of this form goes through this one client instance.
   */
  private KAA05_09BfClient adatIgenyBfClient = new KAA05_09BfClient();
  /**
   * Starts as an empty object and is replaced by adatIgenyInfoRefresh, or by a reload after an
   * insert. Its values are the baseline for closeFrameAccepting and for the start-date check in
   * validateFrame, and its modifier and modification time are sent back to the backend on
   * invalidate and update.
   */
  private AdatIgenyInfo adatIgenyInfo = new AdatIgenyInfo();
  // adatcsoportok tömb
  private AdatCsoportokRec[] adatCsoportTomb;
  // adatkör alapállapota true - aktiv
  public boolean[] alapAllapotTomb;
  // az adatkörök aktuális kijelölése
  public boolean adatkorTomb[] = null;

  private JdvButton adatkorButton;
  private JdvQueryComboBox ajaIdComboBox;
  private JdvConstField ervJovahagyoConstField;
  private JdvDatePanel ervJovahagyvaDatePanel;
  private JdvDatePanel ervKezdDatePanel;
  private JdvDatePanel ervVegeDatePanel;
  private JdvDatePanel ervtelenreKijelolesDatePanel;
  private JdvButtonHelp jdvButtonHelp1;
  private JdvButtonVissza jdvButtonVissza1;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel10;
  private JdvLabel jdvLabel11;
  private JdvLabel jdvLabel12;
  private JdvLabel jdvLabel13;
  private JdvLabel jdvLabel14;
  private JdvLabel jdvLabel15;
  private JdvLabel jdvLabel16;
  private JdvLabel jdvLabel17;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel9;
  private JdvPanel jdvPanel1;
  private JdvPanel jdvPanel2;
  private JdvPanel jdvPanel3;
  private JdvStatusBarPanel jdvStatusBarPanel1;
  private JdvScrollPane jogalapScrollPane;
  private JdvTextArea jogalapTextArea;
  private JdvConstField jovahagyoConstField;
  private JdvCheckBox jovahagyvaCheckBox;
  private JdvDatePanel jovahagyvaDatePanel;
  private JdvConstField letrehozoConstField;
  private JdvDatePanel letrehozvaDatePanel;
  private JdvConstField modositoConstField;
  private JdvDatePanel modositvaDatePanel;
  private JdvQueryComboBox prtIdComboBox;
  private JdvButton rogzitButton;

  /** Creates new form KAA05_09_1 */
  public KAA05_09_1() {
    // initComponents must run before the fill calls, because they use the combo boxes it creates.
    initComponents();
    // Combo rows are loaded once, here, so a record opened later in the frame's life still sees
    // the lists as they were at construction.
    fillPrtIdComboBox();
    fillAjaIdComboBox();

    // The empty setEgyeb call clears the status bar's extra text field.
    jdvStatusBarPanel1.setFrame("KAA05-09.1");
    jdvStatusBarPanel1.setEgyeb("");

    // Only these six components are registered as editable; the information panel fields and
    // ervVegeDatePanel are not.
    addEditableField(jogalapTextArea);
    addEditableField(prtIdComboBox);
    addEditableField(ajaIdComboBox);
    addEditableField(ervKezdDatePanel);
    addEditableField(ervtelenreKijelolesDatePanel);
    addEditableField(rogzitButton);
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()//GEN-BEGIN:initComponents
  {
    jdvPanel1 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    prtIdComboBox = new JdvQueryComboBox();
    ajaIdComboBox = new JdvQueryComboBox();
    jogalapScrollPane = new JdvScrollPane();
    jogalapTextArea = new JdvTextArea();
    ervKezdDatePanel = new JdvDatePanel();
    ervtelenreKijelolesDatePanel = new JdvDatePanel();
    jdvPanel2 = new JdvPanel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    jdvLabel9 = new JdvLabel();
    jdvLabel10 = new JdvLabel();
    jdvLabel11 = new JdvLabel();
    jdvLabel12 = new JdvLabel();
    jdvLabel13 = new JdvLabel();
    jdvLabel14 = new JdvLabel();
    letrehozvaDatePanel = new JdvDatePanel();
    modositvaDatePanel = new JdvDatePanel();
    jovahagyvaCheckBox = new JdvCheckBox();
    jovahagyvaDatePanel = new JdvDatePanel();
    letrehozoConstField = new JdvConstField();
    modositoConstField = new JdvConstField();
    jovahagyoConstField = new JdvConstField();
    jdvLabel16 = new JdvLabel();
    ervJovahagyoConstField = new JdvConstField();
    ervJovahagyvaDatePanel = new JdvDatePanel();
    jdvLabel17 = new JdvLabel();
    jdvPanel3 = new JdvPanel();
    rogzitButton = new JdvButton();
    // Both buttons report to actionPerformed below, which compares the event's action command with
    // each button's own.
    rogzitButton.addActionListener(this);
    adatkorButton = new JdvButton();
    adatkorButton.addActionListener(this);
    jdvButtonVissza1 = new JdvButtonVissza();
    jdvButtonHelp1 = new JdvButtonHelp();
    jdvLabel15 = new JdvLabel();
    ervVegeDatePanel = new JdvDatePanel();
    jdvLabel2 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    jdvStatusBarPanel1 = new JdvStatusBarPanel();

    setTitle("Adatszolgáltatási igény tétel");
    setName("KAA05_09_1");
    // windowOpened loads the group arrays that the save paths read later; windowClosing hands
    // focus back to the parent.
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent evt) {
        windowNyitas(evt);
      }

      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    });

    jdvPanel1.setBackground(Color.white);
    jdvPanel1.setMinimumSize(new Dimension(100, 100));
    jdvPanel1.addInputMethodListener(new InputMethodListener() {
      public void caretPositionChanged(InputMethodEvent evt) {
      }

      public void inputMethodTextChanged(InputMethodEvent evt) {
        textChanged(evt);
      }
    });

    // A null layout means every component is placed by the absolute setBounds calls that follow.
    jdvPanel1.setLayout(null);

    jdvLabel1.setText("Érvénytelenre kijelölés dátuma");
    jdvPanel1.add(jdvLabel1);
    jdvLabel1.setBounds(360, 175, 200, 19);

    jdvLabel3.setText("* Szervezet");
    jdvPanel1.add(jdvLabel3);
    jdvLabel3.setBounds(90, 30, 80, 19);

    jdvLabel6.setText("* Érvényesség kezdete");
    jdvPanel1.add(jdvLabel6);
    jdvLabel6.setBounds(90, 175, 160, 19);

    // The combo is made editable, so its text may not match a loaded row; validateFrame and the
    // save paths read only getSelectedRow.
    prtIdComboBox.setEditable(true);
    prtIdComboBox.setMaximumSize(new Dimension(32767, 24));
    prtIdComboBox.setMinimumSize(new Dimension(126, 24));
    prtIdComboBox.setPreferredSize(new Dimension(150, 24));
    prtIdComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        prtIdComboBoxActionPerformed(evt);
      }
    });

    jdvPanel1.add(prtIdComboBox);
    prtIdComboBox.setBounds(90, 55, 265, 25);

    ajaIdComboBox.setEditable(true);
    // Each selection change refreshes the read-only text area through ajaComboItemStateChanged.
    ajaIdComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        ajaComboItemStateChanged(evt);
      }
    });

    jdvPanel1.add(ajaIdComboBox);
    ajaIdComboBox.setBounds(90, 130, 265, 25);

    jogalapScrollPane.setMaximumSize(new Dimension(500, 500));
    jogalapScrollPane.setPreferredSize(new Dimension(330, 110));
    // The text area is only a display; its content always comes from the selected ajaIdComboBox
    // row.
    jogalapTextArea.setEditable(false);
    jogalapTextArea.setLineWrap(true);
    jogalapTextArea.setPreferredSize(new Dimension(500, 500));
    jogalapScrollPane.setViewportView(jogalapTextArea);

    jdvPanel1.add(jogalapScrollPane);
    jogalapScrollPane.setBounds(370, 55, 330, 110);

    jdvPanel1.add(ervKezdDatePanel);
    ervKezdDatePanel.setBounds(90, 195, 89, 26);

    jdvPanel1.add(ervtelenreKijelolesDatePanel);
    ervtelenreKijelolesDatePanel.setBounds(360, 195, 89, 26);

    jdvPanel2.setBorder(BorderFactory.createBevelBorder(javax.swing.border.
        BevelBorder.LOWERED));
    jdvPanel2.setLayout(null);

    jdvLabel7.setText("Tájékoztató adatok:");
    jdvLabel7.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel2.add(jdvLabel7);
    jdvLabel7.setBounds(55, 5, 152, 19);

    jdvLabel8.setText("Létrehozó ügyintéző");
    jdvPanel2.add(jdvLabel8);
    jdvLabel8.setBounds(55, 25, 140, 19);

    jdvLabel9.setText("Módosító ügyintéző");
    jdvPanel2.add(jdvLabel9);
    jdvLabel9.setBounds(55, 70, 130, 19);

    jdvLabel10.setText("Jóváhagyva:");
    jdvPanel2.add(jdvLabel10);
    jdvLabel10.setBounds(490, 115, 90, 19);

    jdvLabel11.setText("Jóváhagyó ügyintéző");
    jdvPanel2.add(jdvLabel11);
    jdvLabel11.setBounds(55, 115, 140, 19);

    jdvLabel12.setText("Létrehozás dátuma");
    jdvPanel2.add(jdvLabel12);
    jdvLabel12.setBounds(310, 25, 130, 19);

    jdvLabel13.setText("Módosítás dátuma");
    jdvPanel2.add(jdvLabel13);
    jdvLabel13.setBounds(310, 70, 130, 19);

    jdvLabel14.setText("Jóváhagyás dátuma");
    jdvPanel2.add(jdvLabel14);
    jdvLabel14.setBounds(310, 115, 135, 19);

    // Audit date panels and the check box in the information panel are disabled, so setValues and
    // setDefaultValues are the only things that fill them.
    letrehozvaDatePanel.setEnabled(false);
    jdvPanel2.add(letrehozvaDatePanel);
    letrehozvaDatePanel.setBounds(310, 45, 89, 26);

    modositvaDatePanel.setEnabled(false);
    jdvPanel2.add(modositvaDatePanel);
    modositvaDatePanel.setBounds(310, 90, 89, 26);

    jovahagyvaCheckBox.setEnabled(false);
    jdvPanel2.add(jovahagyvaCheckBox);
    jovahagyvaCheckBox.setBounds(550, 135, 21, 21);

    jovahagyvaDatePanel.setEnabled(false);
    jdvPanel2.add(jovahagyvaDatePanel);
    jovahagyvaDatePanel.setBounds(310, 135, 89, 26);

    jdvPanel2.add(letrehozoConstField);
    letrehozoConstField.setBounds(55, 45, 250, 25);

    jdvPanel2.add(modositoConstField);
    modositoConstField.setBounds(55, 90, 250, 25);

    jdvPanel2.add(jovahagyoConstField);
    jovahagyoConstField.setBounds(55, 135, 250, 25);

    jdvLabel16.setText("Érvénytelenítést jóváhagyó ügyintéző");
    jdvPanel2.add(jdvLabel16);
    jdvLabel16.setBounds(55, 160, 244, 19);

    jdvPanel2.add(ervJovahagyoConstField);
    ervJovahagyoConstField.setBounds(55, 180, 250, 25);

    ervJovahagyvaDatePanel.setEnabled(false);
    jdvPanel2.add(ervJovahagyvaDatePanel);
    ervJovahagyvaDatePanel.setBounds(310, 180, 89, 26);

    jdvLabel17.setText("Érvénytelenítés jóváhagyás dátuma");
    jdvPanel2.add(jdvLabel17);
    jdvLabel17.setBounds(310, 160, 240, 20);

    jdvPanel1.add(jdvPanel2);
    jdvPanel2.setBounds(90, 250, 615, 225);

    rogzitButton.setMnemonic('R');
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(80, 25));
    jdvPanel3.add(rogzitButton);

    adatkorButton.setMnemonic('A');
    adatkorButton.setText("Adatkör");
    adatkorButton.setPreferredSize(new Dimension(80, 25));
    jdvPanel3.add(adatkorButton);

    jdvPanel3.add(jdvButtonVissza1);
    jdvPanel3.add(jdvButtonHelp1);

    jdvPanel1.add(jdvPanel3);
    jdvPanel3.setBounds(0, 490, 785, 35);

    jdvLabel15.setText("Érvényesség vége");
    jdvPanel1.add(jdvLabel15);
    jdvLabel15.setBounds(585, 175, 130, 19);

    // The end date is shown but never edited here; setValues copies it from adatIgenyInfo.
    ervVegeDatePanel.setEnabled(false);
    jdvPanel1.add(ervVegeDatePanel);
    ervVegeDatePanel.setBounds(585, 195, 89, 26);

    jdvLabel2.setText("*Jogalap azonosító");
    jdvPanel1.add(jdvLabel2);
    jdvLabel2.setBounds(90, 110, 125, 19);

    jdvLabel4.setText("Jogalap");
    jdvPanel1.add(jdvLabel4);
    jdvLabel4.setBounds(375, 35, 55, 19);

    getContentPane().add(jdvPanel1, BorderLayout.CENTER);

    getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

  }
  //GEN-END:initComponents

  private void ajaComboItemStateChanged(ItemEvent evt)//GEN-FIRST:event_ajaComboItemStateChanged
  {//GEN-HEADEREND:event_ajaComboItemStateChanged
    try {
      // Column 2 of the combo row is read as the text to show, which lines up with the third
      // column, jogalap, in the select list of fillAjaIdComboBox.
      JdvQueryComboBoxRow row = ajaIdComboBox.getSelectedRow();
      jogalapTextArea.setText( (String) row.getValue(2));
    } catch (Exception e) {
      // Any failure, such as no selected row or a non-String value, leaves the text area empty
      // instead of stale.
      jogalapTextArea.setText("");
    }
  }//GEN-LAST:event_ajaComboItemStateChanged

  private void textChanged(InputMethodEvent evt)//GEN-FIRST:event_textChanged
  {//GEN-HEADEREND:event_textChanged
  }//GEN-LAST:event_textChanged

  private void windowNyitas(WindowEvent evt)//GEN-FIRST:event_windowNyitas
  {//GEN-HEADEREND:event_windowNyitas

    try {
      // If this fails, the method returns at once and both boolean arrays stay null, so the later
      // save paths have no group state to work with.
      adatCsoportTomb = adatIgenyBfClient.selectAdatCsoportok();
    }
    catch (Exception ex) {
      JdvMessage.errorMsg(this, ex.toString()); return;
    }

    // Both arrays match adatCsoportTomb index for index; new Java arrays start all false, which is
    // the state a new record keeps.
    alapAllapotTomb = new boolean[adatCsoportTomb.length];
    adatkorTomb = new boolean[adatCsoportTomb.length];

    // új rekordnál nem kell lekérdezni
    int opCode = getOperation();
    // A new record has no stored group links yet, so the all-false arrays are left as they are.
    if (opCode == OPERATION_NEW) {

    } else {
      try {
        // The parent's id names the record whose links are queried; this cast expects that parent
        // type.
        AdatIgenyReszletesAdatFrissitesBf f = (AdatIgenyReszletesAdatFrissitesBf) getParentFrame();
        for (int i = 0; i < adatCsoportTomb.length; i++) {
          // One backend call per group returns whether the link exists. The answer goes into both
          // arrays: alapAllapotTomb stays as the stored baseline, and adatkorTomb is the working
          // copy that the save code compares against it.
          alapAllapotTomb[i] =  adatIgenyBfClient.selectSzolgaltatandoAdatok(f.getId(),adatCsoportTomb[i].getId());
          adatkorTomb[i] = alapAllapotTomb[i];
        }
      }
      catch (Exception esv) {
        JdvMessage.errorMsg(this, esv.toString()); return;
      }
    }
  }//GEN-LAST:event_windowNyitas

  private void prtIdComboBoxActionPerformed(ActionEvent evt) { //GEN-FIRST:event_prtIdComboBoxActionPerformed
  } //GEN-LAST:event_prtIdComboBoxActionPerformed

  /** Bezáráskor a fókuszt visszaadja a szülő ablak táblázatának */
  private void exitForm(WindowEvent evt) { //GEN-FIRST:event_exitForm
    // The instanceof check lets the frame close without error when it was opened from another kind
    // of parent.
    if (getParentFrame() instanceof AdatIgenyReszletesAdatFrissitesBf) {
      AdatIgenyReszletesAdatFrissitesBf f = (AdatIgenyReszletesAdatFrissitesBf)
          getParentFrame();
      f.focusAdatIgenyTable();
    }
  } //GEN-LAST:event_exitForm

// -------------- 'Rögzít' esemény behatárolása --------------------//
  @Override
  public void actionPerformed(ActionEvent e) {

    // The confirmation dialog runs before validation, so a user who answers no never sees
    // validation messages.
    if (e.getActionCommand().equals(rogzitButton.getActionCommand()) &&
        JdvMessage.yesNo(this, "Biztosan rögzíti?")) {
      // The parent is cast to KAA05_09 here to reach its table model, whose rows are updated after
      // a successful save.
      if (validateFrame()) {
        KAA05_09 f = (KAA05_09)
            getParentFrame();
        JdvQueryTableModel adatIgenyModel = (JdvQueryTableModel) f.
            getAdatIgenyTable().getModel();
        int opCode = getOperation();
        switch (opCode) {
          // új felvitel
          case OPERATION_NEW: {
            try {
              // The organisation id comes from the row id, while the jogalap id is read from value
              // 1 of its row, the id column in that combo's select list.
              JdvNumber prtId = (JdvNumber) (prtIdComboBox.getSelectedRow().getId());
              JdvNumber ajaId = (JdvNumber) (ajaIdComboBox.getSelectedRow().getValue(1));

              // The insert sends the two ids, both dates and the current user's id, and it returns
              // the stored record, including server-set fields such as the end date and
              // modification data.
              AdatIgenyRec adatIgenyRec =  adatIgenyBfClient.insertAdatIgeny(prtId,ajaId,ervKezdDatePanel.getDate(),
                  ervtelenreKijelolesDatePanel.getDate(),JdvClientSystem.getAktualisFelhasznalo().getId());

              // Az adatIgenyModel feltöltése a megfelelő mezőkkel !!!
              JdvQueryRow row = adatIgenyModel.getEmptyRow();
              row.setCell("id", adatIgenyRec.getId());
              // Calling toString on a null description throws, so a combo without a description
              // lands in the catch block below rather than in the null check.
              String megnevezes = prtIdComboBox.getSelectedRow().getDescription().toString();
              if (megnevezes != null && !megnevezes.equals("")) {
                row.setCell("megnevezes",megnevezes);
              }
              String jogalapNev = ajaIdComboBox.getSelectedRow().getDescription().toString();
              if (jogalapNev != null && !jogalapNev.equals("")) {
                row.setCell("jogalap_nev",jogalapNev);
              }

              // adatkor_boo is true if at least one group is selected. For example, with
              // adatkorTomb {false, true, false} the loop sets true at index 1 and breaks; with
              // all false it stays false.
              adatIgenyRec.setAdatkorBoo(new Boolean(false));
              for ( int i = 0; i < adatCsoportTomb.length; i++) {
                if (adatkorTomb[i]) {
                 adatIgenyRec.setAdatkorBoo(new Boolean(true));
                 break;
              }
              }
              row.setCell("adatkor_boo",adatIgenyRec.getAdatkorBoo());
              row.setCell("erv_kezd_datum",adatIgenyRec.getErvKezdDatum());
              row.setCell("erv_vege_datum",adatIgenyRec.getErvVegeDatum());
              row.setCell("ervtelenre_kijeloles_datum",
                          adatIgenyRec.getErvtelenreKijelolesDatum());
              row.setCell("jovahagyva_boo",adatIgenyRec.getJovahagyvaBoo());
              row.setCell("modosito",adatIgenyRec.getModosito());
              row.setCell("modositas_ido",adatIgenyRec.getModositasIdo());
              // The group links are written only after the main record exists, because they need
              // its new id.
              if (adatkorTomb != null) {
              insertSzolgaltatandoAdatok(adatIgenyRec.getId());
              }
              // The row reaches the parent table only after the inserts, so a failure earlier in
              // the try block adds no row.
              f.getAdatIgenyTable().addRow(row);
              // adatIgenyInfo is reloaded for the new id, so it matches the saved record before
              // the frame closes.
              adatIgenyInfo = adatIgenyBfClient.getAdatIgenyInfo(adatIgenyRec.getId());
              // The parent's co-frame is closed first and then this frame.
              f.closeCoFrame();
              closeFrame();
              return;
            }
            catch (Exception ex) {
              // Only JdvBfException failures show a message, and an SQL error inside one picks the
              // text. Code 1 shows message 1009, code 20202 shows message 1093, and any other code
              // shows the generic text. Other exception types are only logged.
              boolean needMsg = true;
              log.error("OPERATION_NEW", ex);
              if (ex instanceof JdvBfException) {
                if (((JdvBfException)ex).getOriginalException() instanceof
                    SQLException) {
                  int i = ( (SQLException) ( (JdvBfException)ex).
                           getOriginalException()).getErrorCode();
                  if (i == 00001) {
                    needMsg = false;
                    JdvMessage.errorMsg(this, 1009);
                  }
                  if (i == 20202) {
                    needMsg = false;
                    JdvMessage.errorMsg(this, 1093);
                  }
                }
                if (needMsg) {
                  JdvMessage.errorMsg(this, "Hiba a felvitel során!" + ex.toString());
                }
              }
            }
            return;
          }
          case OPERATION_ERVENYTELENIT: {
            try {
              // Invalidation sends the record id, the modifier and modification time captured when
              // the form was filled, the new invalidation date and the current user's id.
              AdatIgenyRec adatIgenyRec =  adatIgenyBfClient.Ervenytelenites(adatIgenyInfo.getId(),
                  adatIgenyInfo.getModosito(),adatIgenyInfo.getModositasIdo(),
                  ervtelenreKijelolesDatePanel.getDate(),JdvClientSystem.getAktualisFelhasznalo().getId());

              // The parent table's selected row is assumed to be the record being edited, so its
              // cells are overwritten with the returned values.
              int j = f.getAdatIgenyTable().getSelectedRow();
              JdvQueryRow row = adatIgenyModel.getRow(j);
              row.setCell("erv_kezd_datum",adatIgenyRec.getErvKezdDatum());
              row.setCell("erv_vege_datum",adatIgenyRec.getErvVegeDatum());
              row.setCell("ervtelenre_kijeloles_datum",
                          adatIgenyRec.getErvtelenreKijelolesDatum());
              row.setCell("jovahagyva_boo",adatIgenyRec.getJovahagyvaBoo());
              row.setCell("modosito",adatIgenyRec.getModosito());
              row.setCell("modositas_ido",adatIgenyRec.getModositasIdo());
              // adatIgenyInfo is reloaded after the save, so it reflects the new modification
              // data.
              adatIgenyInfoRefresh();
              closeFrame();

            }
            catch (Exception ex) {
              boolean needMsg = true;
              // A JdvNoDataFoundException from the backend shows a message that the record was
              // already deleted.
              if (ex instanceof JdvNoDataFoundException) {
                JdvMessage.errorMsg(this, "Már törölték a rekordot!");
              }
              if (needMsg) {
                JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
              }
            }
            return;
          }
          case OPERATION_MODOSITAS: {
            try {
              JdvNumber prtId = (JdvNumber) (prtIdComboBox.getSelectedRow().getId());
              JdvNumber ajaId = (JdvNumber) (ajaIdComboBox.getSelectedRow().getValue(1));

              // The update takes the same ids and dates as an insert, plus the stored modifier and
              // modification time from adatIgenyInfo and the current user.
              AdatIgenyRec adatIgenyRec =  adatIgenyBfClient.updateAdatIgeny(adatIgenyInfo.getId(),
                  prtId,ajaId,ervKezdDatePanel.getDate(),
                  adatIgenyInfo.getModosito(),adatIgenyInfo.getModositasIdo(),
                  JdvClientSystem.getAktualisFelhasznalo().getId(),
                  ervtelenreKijelolesDatePanel.getDate());

              // Az adatIgenyModel feltöltése a megfelelő mezőkkel !!!
              int j = f.getAdatIgenyTable().getSelectedRow();
              // The cells are set on the model's row object in place; no row is added or removed.
              JdvQueryRow row = adatIgenyModel.getRow(j);

              String megnevezes = prtIdComboBox.getSelectedRow().getDescription().toString();
              if (megnevezes != null && !megnevezes.equals("")) {
                row.setCell("megnevezes",megnevezes);
              }
              String jogalapNev = ajaIdComboBox.getSelectedRow().getDescription().toString();
              if (jogalapNev != null && !jogalapNev.equals("")) {
                row.setCell("jogalap_nev",jogalapNev);
              }

              // This is the same any-selected rule as in the insert branch, computed from the
              // working copy adatkorTomb.
              adatIgenyRec.setAdatkorBoo(new Boolean(false));
              for ( int i = 0; i < adatCsoportTomb.length; i++) {
                if (adatkorTomb[i]) {
                 adatIgenyRec.setAdatkorBoo(new Boolean(true));
                 break;
              }
              }
              row.setCell("adatkor_boo",adatIgenyRec.getAdatkorBoo());
              row.setCell("erv_kezd_datum",adatIgenyRec.getErvKezdDatum());
              row.setCell("erv_vege_datum",adatIgenyRec.getErvVegeDatum());
              row.setCell("ervtelenre_kijeloles_datum",
                          adatIgenyRec.getErvtelenreKijelolesDatum());
              row.setCell("jovahagyva_boo",adatIgenyRec.getJovahagyvaBoo());
              row.setCell("modosito",adatIgenyRec.getModosito());
              row.setCell("modositas_ido",adatIgenyRec.getModositasIdo());

              // This syncs the group links by comparing the working copy with the stored baseline,
              // instead of rewriting all of them.
              updateSzolgaltatandoAdatok(adatIgenyRec.getId());

              // The reload runs after the link changes, once the main update has succeeded.
              adatIgenyInfoRefresh();
              closeFrame();
              return;
            }
            catch (Exception ex) {
              boolean needMsg = true;
              if (ex instanceof JdvNoDataFoundException) {
                JdvMessage.errorMsg(this, "Már törölték a rekordot!");
              }
              if (needMsg) {
                JdvMessage.errorMsg(this,
                                    "Hiba a módosítás során!" + ex.toString());
              }
            }
            return;
          }
        }
      }
    }

    // This check runs apart from the Rögzít branch, so the Adatkör button works in every
    // operation, including view.
    if (e.getActionCommand().equals(adatkorButton.getActionCommand())) {
      int opCode = getOperation();
      // The child frame is created by class name and gets this frame's current operation.
      JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_09_2");
      j.setOperation(opCode);
      j.setVisible(true);
    }
  }

// -------------- 'Rögzít' esemény vége --------------------------//

// -------------- Mezők ellenőrzése állapotfüggően ---------------//
  public boolean validateFrame() {
    // szervezet beallitása kötelező
    try {
      // The checks run in a fixed order, and the first one that fails shows its message, focuses
      // its field and returns false. An exception from a missing selected row counts as an empty
      // field.
      if (prtIdComboBox.getSelectedRow().getDescription() == null) {
        JdvMessage.errorMsg(this, "A szervezet", 1006);
        prtIdComboBox.requestFocus();
        prtIdComboBox.requestDefaultFocus();
        return false;
      }
    } catch (Exception e) {
      JdvMessage.errorMsg(this, "A szervezet", 1006);
      prtIdComboBox.requestFocus();
      prtIdComboBox.requestDefaultFocus();
      return false;
    }
    // jogalap beallitása kötelező
    try {
      if (ajaIdComboBox.getSelectedRow().getDescription() == null) {
        JdvMessage.errorMsg(this, "A jogalap", 1006);
        ajaIdComboBox.requestFocus();
        ajaIdComboBox.requestDefaultFocus();
        return false;
      }
    } catch (Exception e) {
      JdvMessage.errorMsg(this, "A jogalap", 1006);
      ajaIdComboBox.requestFocus();
      ajaIdComboBox.requestDefaultFocus();
      return false;
    }
    // ervénynesség kezdete kötelező
    if (!ervKezdDatePanel.isValidDatum()) {
      // The start date is required and must be a valid date before any comparison on it is made.
      JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
      ervKezdDatePanel.requestFocustoFirstField();
      return false;
    }
    // ha új rekord a kezdet nem lehet a múltban
    if (getOperation() == OPERATION_NEW &&
        ervKezdDatePanel.compareToToday() == -1) {
      // A new record may not start before today: if today is the 10th, a start on the 9th gives
      // compareToToday -1 and is rejected, while the 10th is accepted.
      JdvMessage.errorMsg(this, 1007);
      ervKezdDatePanel.requestFocustoFirstField();
      return false;
    }
    // ha módosítunk, a kezdet dátum nem lehet korábbi az eddiginél
    if  (getOperation() == this.OPERATION_MODOSITAS) {
      try {
      // When modifying, the start may not move earlier than the stored start. For example, stored
      // 1 March and entered 28 February gives -1 and fails. A null stored date that throws also
      // fails.
      if (ervKezdDatePanel.getDate().compareTo(adatIgenyInfo.
          getErvKezdDatum()) == -1) {
        JdvMessage.errorMsg(this,1043);
        ervKezdDatePanel.requestFocustoFirstField();
        return false;
      }
      }
      catch (Exception e) {
        JdvMessage.errorMsg(this,1043);
        ervKezdDatePanel.requestFocustoFirstField();
        return false;
    }
    }

    // érvénytelenre kijelölés nem kötelező, de nem lehet érvénytelen
    if (!ervtelenreKijelolesDatePanel.isValidDatum() &&
        !ervtelenreKijelolesDatePanel.isEmpty()) {
      // An empty invalidation date is allowed; only a filled but invalid one is rejected.
      JdvMessage.errorMsg(this, 100, " ");
      ervtelenreKijelolesDatePanel.requestFocustoFirstField();
      return false;
    }
    // Érvénynetlenre kijelölés kezdete nem lehet megelőző mint az érvényesség kezdete mező
    if (!ervtelenreKijelolesDatePanel.isEmpty() &&
        ervtelenreKijelolesDatePanel.compareTo(ervKezdDatePanel) == -1) {
      // A filled invalidation date must not precede the start date; an equal date is allowed.
      JdvMessage.errorMsg(this, 1008);
      ervtelenreKijelolesDatePanel.requestFocustoFirstField();
      return false;
    }
    // érvénytelenre kijelölés nem lehet a múltban
    if (!ervtelenreKijelolesDatePanel.isEmpty() &&
        ervtelenreKijelolesDatePanel.compareToToday() == -1) {
      // A filled invalidation date must also not lie before today.
      JdvMessage.errorMsg(this, 1010);
      ervtelenreKijelolesDatePanel.requestFocustoFirstField();
      return false;
    }
    // All checks passed; the caller may save.
    return true;
  }

  @Override
  public boolean closeFrameAccepting() {
    // View mode never asks. Other modes ask only when one of the four edited values differs from
    // the stored record.
    if (getOperation() != OPERATION_VIEW) {
      try {
        boolean ch =false;
        // The two ids are compared with equals and the two dates with compareToJdvDate, and any
        // single difference sets ch.
        ch = !prtIdComboBox.getSelectedRow().getId().equals(adatIgenyInfo.getPrtId()) ||
          !ajaIdComboBox.getSelectedRow().getValue(1).equals(adatIgenyInfo.getAjaId())||
          ervKezdDatePanel.compareToJdvDate(adatIgenyInfo.getErvKezdDatum()) != 0 ||
          ervtelenreKijelolesDatePanel.compareToJdvDate(adatIgenyInfo.getErvtelenreKijelolesDatum()) != 0;
        if (!ch) {
          return true;
        }
        return JdvMessage.noYes(this,
                                "A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\nValóban visszalép?");
      }
      catch (Exception e) {
        // Any exception during the comparison, such as no selected row, lets the frame close
        // without asking.
        return true;
      }
    }
    else {
      return true;
    }
  }

// -------------- Mezők ellenőrzése állapotfüggően vége-----//

// adatIgenyInfo-ba adatbázithívással beolvassa az adtott id-jű rekordot
  @Override
  public void setValues() {
    // The record is loaded first, because the combo selections and every field below come from it.
    try {
      adatIgenyInfoRefresh();
      // combo boxok feltöltése
      prtIdComboBox.setSelectedItemById(adatIgenyInfo.getPrtId());
      // The combos are matched by the stored ids; the text area is then filled directly, since the
      // item listener's result is not relied on.
      ajaIdComboBox.setSelectedItemById(adatIgenyInfo.getAjaId());
      JdvQueryComboBoxRow row = ajaIdComboBox.getSelectedRow();
      // A null selected row throws here and is not caught by the JdvBfException handler below.
      jogalapTextArea.setText( (String) row.getValue(2));

      // dátumok feltöltése

      if (getOperation() == OPERATION_MODOSITAS) {
        // When modifying, the start date defaults to today rather than the stored one.
        // validateFrame then rejects it only if today is before the stored start.
        ervKezdDatePanel.setDatum(new JdvDate(new Date()));
      } else {
        ervKezdDatePanel.setDatum(adatIgenyInfo.getErvKezdDatum());
      }
      ervVegeDatePanel.setDatum(adatIgenyInfo.getErvVegeDatum());
      if (getOperation() == OPERATION_ERVENYTELENIT) {
        // When invalidating, the invalidation date defaults to today, which passes the
        // not-in-the-past check.
        ervtelenreKijelolesDatePanel.setDatum(new JdvDate(new Date()));
      } else {
        ervtelenreKijelolesDatePanel.setDatum(adatIgenyInfo.
                                              getErvtelenreKijelolesDatum());
      }

      // Tájékoztatóadatok feltöltése
      letrehozoConstField.setText(adatIgenyInfo.getLetrehozoNeve());
      letrehozvaDatePanel.setDatum(adatIgenyInfo.getLetrehozasIdo());
      modositoConstField.setText(adatIgenyInfo.getModositoNeve());
      modositvaDatePanel.setDatum(adatIgenyInfo.getModositasIdo());
      // The flag counts as set only when its string form is exactly "true"; null or anything else
      // unchecks the box.
      if (adatIgenyInfo.getJovahagyvaBoo() != null) {
        if (adatIgenyInfo.getJovahagyvaBoo().toString().equals("true")) {
          jovahagyvaCheckBox.setSelected(true);
        } else {
          jovahagyvaCheckBox.setSelected(false);
        }
      } else {
        jovahagyvaCheckBox.setSelected(false);
      }
      jovahagyoConstField.setText(adatIgenyInfo.getJovahagyoNeve());
      jovahagyvaDatePanel.setDatum(adatIgenyInfo.getJovahagyasIdo());
      ervJovahagyoConstField.setText(adatIgenyInfo.getJovahagyoErvNeve());
      ervJovahagyvaDatePanel.setDatum(adatIgenyInfo.getJovahagyasErvIdo());
    } catch (JdvBfException e) {
      // Only a missing record gets a dialog; other backend errors are just printed.
      e.printStackTrace();
      if (e instanceof
          JdvNoDataFoundException) {
        JOptionPane.showMessageDialog(this, "Nincs meg a kód!",
                                      "üzenet",
                                      JOptionPane.ERROR_MESSAGE);
      }
    }
  }
  // ---------------------- setValues vége ------------------------//

  public void adatIgenyInfoRefresh() throws JdvBfException {
    // With any other parent type, adatIgenyInfo keeps its previous value.
    if (getParentFrame() instanceof AdatIgenyReszletesAdatFrissitesBf) {
      AdatIgenyReszletesAdatFrissitesBf f = (AdatIgenyReszletesAdatFrissitesBf)
          getParentFrame();
      adatIgenyInfo = adatIgenyBfClient.getAdatIgenyInfo(f.getId());
    }
  }

  @Override
  public void setDefaultValues() {
    // For a new record, both creator and modifier show the logged-in user's name from the status
    // bar, and all three dates start as today.
    if (getParentFrame() instanceof AdatIgenyReszletesAdatFrissitesBf) {
      AdatIgenyReszletesAdatFrissitesBf f = (AdatIgenyReszletesAdatFrissitesBf)
          getParentFrame();
      letrehozoConstField.setText(getSBPanel().getFelhNevLabel().getText());
      modositoConstField.setText(getSBPanel().getFelhNevLabel().getText());
      letrehozvaDatePanel.setDatum(new JdvDate(new Date()));
      modositvaDatePanel.setDatum(new JdvDate(new Date()));
      ervKezdDatePanel.setDatum(new JdvDate(new Date()));
    }
  }

// Operáció beállítása esetén végrehajtandó parancsok
  @Override
  public void setUserdefinedOperation(int operation) {
    // érvénytelenítés esetén
    if (operation == OPERATION_ERVENYTELENIT) {
      // Invalidation disables every field and then re-enables only the invalidation date and the
      // Rögzít button.
      if (this.isOperationLabelVisibled() && getSBPanel() != null) {
        getSBPanel().setMegj("Érvénytelenítés");
      }
      // The order matters here: enableAllFields(false) would switch off the two components enabled
      // just after it.
      enableAllFields(false);
      ervtelenreKijelolesDatePanel.setEnabled(true);
      rogzitButton.setEnabled(true);
      setValues();
    }
    // módosítás esetén
    if (operation == OPERATION_MODOSITAS) {
      if (this.isOperationLabelVisibled() && getSBPanel() != null) {
        getSBPanel().setMegj("Módosítás");
      }
      enableAllFields(true);
      rogzitButton.setEnabled(true);
      adatkorButton.setEnabled(true);
      setValues();
    }
    // új felvitel esetén
    if (operation == OPERATION_NEW) {
      if (this.isOperationLabelVisibled() && getSBPanel() != null) {
        getSBPanel().setMegj("Felvitel");
      }
      enableAllFields(true);
      rogzitButton.setEnabled(true);
      adatkorButton.setEnabled(true);
      setDefaultValues();
    }
    // részletes adatok megtekintése esetén
    if (operation == OPERATION_VIEW) {
      if (this.isOperationLabelVisibled() && getSBPanel() != null) {
        getSBPanel().setMegj("Részletes adatok");
      }
      // View mode keeps the Adatkör button usable while every other field stays disabled, so the
      // group state can still be opened.
      enableAllFields(false);
      adatkorButton.setEnabled(true);
      setValues();
    }
  }

  int getSelectedAdatIgenyRow() {
    // Returns the parent table's selected row index; the cast expects the parent to be KAA05_09.
    KAA05_09 f = (KAA05_09) getParentFrame();
    return f.getAdatIgenyTable().getSelectedRow();
  }

  void fillPrtIdComboBox() {
    // Loads rows whose validity covers today, with a start on or before today and an end on or
    // after today or null, whose approved flag is 'I', ordered by name.
    prtIdComboBox.setSql(
        "select megnevezes,id from krt_szervezetek where tipus = '3' and " +
        "(erv_kezd_datum <= trunc(sysdate) and (erv_vege_datum >= trunc(sysdate) or erv_vege_datum is null)) " +
        "and jovahagyva_boo = 'I' order by megnevezes");
    try {
      prtIdComboBox.loadHits();
      // Clearing the selection after loading makes the user choose, and validateFrame enforces
      // that. A load failure is only logged.
      prtIdComboBox.setSelectedItem(null);
    } catch (Exception e) {
      e.printStackTrace();
      log.error("prtIdComboBox: " + e.toString());
    }
  }

  void fillAjaIdComboBox() {
    // The select list order, jogalap_nev then id then jogalap, is what getValue(1) and getValue(2)
    // read elsewhere.
    ajaIdComboBox.setSql(
        "select jogalap_nev,id,jogalap from taj_ati_jogalapok where " +
        "(erv_kezd_datum <= trunc(sysdate) and (erv_vege_datum >= trunc(sysdate) or erv_vege_datum is null)) " +
        "and jovahagyva_boo = 'I' order by jogalap_nev");
    try {
      // On failure the combo keeps whatever rows it had, and the error is logged.
      ajaIdComboBox.loadHits();
      ajaIdComboBox.setSelectedItem(null);
    } catch (Exception e) {
      e.printStackTrace();
      log.error("ajaIdComboBox: " + e.toString());
    }

  }

  // ----------------------- KARBANTARTOSZOL ---------------------- //
  public void insertSzolgaltatandoAdatok(JdvNumber adiId) {
    try {
      // Inserts one link per group selected in adatkorTomb. An exception stops the loop, so groups
      // after the failing one are not inserted.
      for (int i = 0; i < adatCsoportTomb.length; i++) {
        if (adatkorTomb[i]) {
          adatIgenyBfClient.insertSzolgaltatandoAdatok(adiId,
              adatCsoportTomb[i].getId(),JdvClientSystem.getAktualisFelhasznalo().getId());
        }
      }
    }
    catch (Exception ex) {
      // Error handling matches the insert branch of actionPerformed, except that only SQL code 1
      // has its own message, 1009.
      boolean needMsg = true;
      log.error("OPERATION_NEW", ex);
      if (ex instanceof JdvBfException) {
        if (((JdvBfException) ex).getOriginalException() instanceof
            SQLException) {
          int i = ( (SQLException) ( (JdvBfException) ex).
                   getOriginalException()).getErrorCode();
          if (i ==
              00001) {
            needMsg = false;
            JdvMessage.errorMsg(this, 1009);
          }
        }
        if (needMsg) {
          JdvMessage.errorMsg(this,
                              "Hiba az adatkör felvitel során!" + ex.toString());
        }
      }
    }
  }

  public void updateSzolgaltatandoAdatok(JdvNumber adiId) {
    try {
      // Each group falls into one of four cases. Selected now but not before gets an insert, not
      // selected now but before gets a delete, and unchanged ones make no call. For example,
      // baseline {true, false} and current {false, true} delete group 0 and insert group 1.
      for (int i = 0; i < adatCsoportTomb.length; i++) {
        if (adatkorTomb[i]) {
          // ha változás volt
          if (!alapAllapotTomb[i] ) {
            // Inserting only when the baseline is false avoids recreating a link that already
            // exists.
            adatIgenyBfClient.insertSzolgaltatandoAdatok(adiId,
              adatCsoportTomb[i].getId(),JdvClientSystem.getAktualisFelhasznalo().getId());
          }
        }
        else {
          // A link is deleted only if it existed when the window opened.
          if (alapAllapotTomb[i]) {
            adatIgenyBfClient.deleteSzolgaltatandoAdatok(adiId,
              adatCsoportTomb[i].getId());
          }
        }
      }
    }
    catch (Exception ex) {
      // The first failing call stops the loop, so later groups keep their old state while earlier
      // changes stay applied.
      boolean needMsg = true;
      log.error("OPERATION_NEW", ex);
      if (ex instanceof JdvBfException) {
        if (((JdvBfException) ex).getOriginalException() instanceof
            SQLException) {
          int i = ( (SQLException) ( (JdvBfException) ex).
                   getOriginalException()).getErrorCode();
          if (i ==
              00001) {
            needMsg = false;
            JdvMessage.errorMsg(this, 1009);
          }
        }
        if (needMsg) {
          JdvMessage.errorMsg(this,
                              "Hiba az adatkör felvitel során!" + ex.toString());
        }
      }
    }
  }

}
