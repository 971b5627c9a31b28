/*
 * Shows one BsjJogcimErv record in a fixed-layout frame and, depending on the current operation,
 * inserts a new record, deletes it, or sets its marked end of validity through
 * BsjJogcimErvBfClient. setDefaultValues fills an empty form from the parent KAA05_01, while
 * setUserdefinedOperation loads the stored record through setValues and locks the fields. The
 * Rögzít button routes by operation to newRec, torlesRec or eltavolitRec. Each asks for
 * confirmation, calls the server, mirrors the result into the parent's adatlap table and closes.
 * jogcimErvInfoRec is the baseline for Vissza's unsaved-change check, and finishOperation skips
 * that check after a successful save.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.BsjJogcimErvInfo;
import pelrerio.ta2.kodtar.BsjJogcimErvRec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * The frame listens to its own Rögzít and Vissza buttons. The parent frame is cast to KAA05_01 for
 * every table update, so those paths assume that parent type.
 */
public class KAA05_01_2 extends JdvFrame implements ActionListener{
  /**
   * Used only in the catch blocks of newRec and eltavolitRec, so failed inserts and marks are
   * logged with their stack trace before any message is shown.
   */
  private static final Category log=Category.getInstance(KAA05_01_2.class);
//Server kapcsolat
  private BsjJogcimErvInfo jogcimErvInfoRec=new BsjJogcimErvInfo();
  /**
   * The single server client for every lookup, uniqueness and overlap check, insert, delete and
   * mark call in this frame.
   */
  private BsjJogcimErvBfClient jogcimErvClient=new BsjJogcimErvBfClient();

  /**
   * Set only after a successful insert or mark, just before close. visszaCloseFrameAccepting then
   * returns true without asking.
   */
  private boolean finishOperation=false; //módosítás során igaz ha volt módosítás

  private JdvLabel adatlapLabel;
  private JdvQueryComboBox adatlapQueryComboBox;
  private JdvLabel allampolgarsagiKorlatLabel;
  private JdvConstField allampolgarsagiKorlatNeveConstField;
  private JdvPanel buttonPanel;
  private JdvDatePanel ervkezdeteDatePanel;
  private JdvLabel ervkezdeteLabel;
  private JdvDatePanel ervtelenreKijelolesDatePanel;
  private JdvLabel ervtelenreKijelolesLabel;
  private JdvDatePanel ervvegeDatePanel;
  private JdvLabel ervvegeLabel;
  private JdvButtonHelp helpButton;
  private JdvPanel jdvPanel;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JdvConstField jogcimkodConstField;
  private JdvLabel jogcimkodLabel;
  private JdvConstField jogcimnevConstField;
  private JdvLabel jogcimnevLabel;
  private JdvDatePanel jovahagyasDatePanel;
  private JdvDatePanel jovahagyasErvDatePanel;
  private JdvLabel jovahagyasErvLabel;
  private JdvLabel jovahagyasLabel;
  private JdvConstField jovahagyoConstField;
  private JdvConstField jovahagyoErvConstField;
  private JdvLabel jovahagyoErvLabel;
  private JdvLabel jovahagyoLabel;
  private JdvCheckBox jovahagyvaCheckBox;
  private JdvConstField letrehozoConstField;
  private JdvLabel letrehozoLabel;
  private JdvDatePanel letrehozvaDatePanel;
  private JdvLabel letrehozvaLabel;
  private JdvConstField modositoConstField;
  private JdvLabel modositoLabel;
  private JdvDatePanel modositvaDatePanel;
  private JdvLabel modositvaLabel;
  private JdvButton rogzitButton;
  private JdvPanel tajekoztatoPanel;
  private JdvLabel tajekoztatoadatokLabel;
  private JdvButton visszaButton;

  /** Creates a new instance of KAA05_01_2 */
  public KAA05_01_2() {
    // Components must exist before anything else touches them. initComponents also sets the frame
    // name that the status bar receives on the next line.
    initComponents();
    jdvStatusBarPanel.setFrame(getName());
    jdvStatusBarPanel.setEgyeb("");

    // Loads the combo options before registering editable fields, so the combo is already
    // populated when later code selects an item by id.
    fillComboBox();
    addEditableFields();
  }

  /**
   * Builds the whole UI with null layouts and absolute bounds, so every position and size is set
   * explicitly. Moving a component means editing its setBounds call. Read-only values use
   * disabled, non-focusable fields. Required inputs have labels starting with "*".
   */
  private void initComponents() {
    jdvStatusBarPanel=new JdvStatusBarPanel();
    jdvPanel=new JdvPanel();
    jogcimkodLabel=new JdvLabel();
    jogcimkodConstField=new JdvConstField();
    jogcimnevLabel=new JdvLabel();
    jogcimnevConstField=new JdvConstField();
    adatlapLabel=new JdvLabel();
    adatlapQueryComboBox=new JdvQueryComboBox();
    ervkezdeteLabel=new JdvLabel();
    ervkezdeteDatePanel=new JdvDatePanel();
    ervtelenreKijelolesLabel=new JdvLabel();
    ervtelenreKijelolesDatePanel=new JdvDatePanel();
    ervvegeLabel=new JdvLabel();
    ervvegeDatePanel=new JdvDatePanel();

    tajekoztatoPanel=new JdvPanel();
    tajekoztatoadatokLabel=new JdvLabel();
    jovahagyvaCheckBox=new JdvCheckBox();
    letrehozoLabel=new JdvLabel();
    letrehozoConstField=new JdvConstField();
    letrehozvaLabel=new JdvLabel();
    letrehozvaDatePanel=new JdvDatePanel();
    modositoLabel=new JdvLabel();
    modositoConstField=new JdvConstField();
    modositvaLabel=new JdvLabel();
    modositvaDatePanel=new JdvDatePanel();
    jovahagyoLabel=new JdvLabel();
    jovahagyoConstField=new JdvConstField();
    jovahagyasLabel=new JdvLabel();
    jovahagyasDatePanel=new JdvDatePanel();
    jovahagyoErvLabel=new JdvLabel();
    jovahagyoErvConstField=new JdvConstField();
    jovahagyasErvLabel=new JdvLabel();
    jovahagyasErvDatePanel=new JdvDatePanel();

    buttonPanel=new JdvPanel();
    rogzitButton=new JdvButton();
    rogzitButton.addActionListener(this);
    visszaButton=new JdvButton();
    visszaButton.addActionListener(this);
    helpButton=new JdvButtonHelp();
    allampolgarsagiKorlatLabel=new JdvLabel();
    allampolgarsagiKorlatNeveConstField=new JdvConstField();

    setTitle("BSZJ jogcím adatlap (részletes)");
    setName("KAA05_01_2");
    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    // With a null layout, the order of add calls does not decide placement. For example, the
    // állampolgársági korlát row is added last but appears at y=80, between the name row and the
    // adatlap row.
    jdvPanel.setLayout(null);

    jogcimkodLabel.setText("Jogcím kód");
    jdvPanel.add(jogcimkodLabel);
    jogcimkodLabel.setBounds(100, 10, 70, 19);

    jogcimkodConstField.setEnabled(false);
    jogcimkodConstField.setRequestFocusEnabled(false);
    jdvPanel.add(jogcimkodConstField);
    jogcimkodConstField.setBounds(100, 30, 50, 25);

    jogcimnevLabel.setText("Jogcím megnevezés");
    jdvPanel.add(jogcimnevLabel);
    jogcimnevLabel.setBounds(200, 10, 126, 19);

    jogcimnevConstField.setEnabled(false);
    jogcimnevConstField.setPreferredSize(new Dimension(605, 25));
    jogcimnevConstField.setRequestFocusEnabled(false);
    jdvPanel.add(jogcimnevConstField);
    jogcimnevConstField.setBounds(200, 30, 500, 25);

    adatlapLabel.setText("* Adatlap");
    jdvPanel.add(adatlapLabel);
    adatlapLabel.setBounds(100, 105, 57, 19);

    adatlapQueryComboBox.setPreferredSize(new Dimension(605, 25));
    jdvPanel.add(adatlapQueryComboBox);
    adatlapQueryComboBox.setBounds(100, 125, 605, 25);

    ervkezdeteLabel.setText("* Érvényesség kezdete");
    jdvPanel.add(ervkezdeteLabel);
    ervkezdeteLabel.setBounds(100, 155, 144, 19);

    jdvPanel.add(ervkezdeteDatePanel);
    ervkezdeteDatePanel.setBounds(100, 175, 90, 26);

    ervtelenreKijelolesLabel.setText("Kijelölt érvényesség vége");
    jdvPanel.add(ervtelenreKijelolesLabel);
    ervtelenreKijelolesLabel.setBounds(300, 155, 161, 19);

    jdvPanel.add(ervtelenreKijelolesDatePanel);
    ervtelenreKijelolesDatePanel.setBounds(300, 175, 90, 26);

    ervvegeLabel.setText("Érvényesség vége");
    jdvPanel.add(ervvegeLabel);
    ervvegeLabel.setBounds(520, 155, 117, 19);

    // The end-of-validity date is never typed here; newRec and eltavolitRec write the value
    // returned by the server into the parent table.
    ervvegeDatePanel.setEnabled(false);
    ervvegeDatePanel.setRequestFocusEnabled(false);
    jdvPanel.add(ervvegeDatePanel);
    ervvegeDatePanel.setBounds(520, 175, 90, 26);

    tajekoztatoPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    tajekoztatoPanel.setLayout(null);

    tajekoztatoadatokLabel.setText("Tájékoztató adatok:");
    tajekoztatoadatokLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    tajekoztatoPanel.add(tajekoztatoadatokLabel);
    tajekoztatoadatokLabel.setBounds(50, 10, 135, 19);

    jovahagyvaCheckBox.setText("Jóváhagyva");
    jovahagyvaCheckBox.setEnabled(false);
    jovahagyvaCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
    jovahagyvaCheckBox.setRequestFocusEnabled(false);
    tajekoztatoPanel.add(jovahagyvaCheckBox);
    jovahagyvaCheckBox.setBounds(50, 40, 101, 27);

    letrehozoLabel.setText("Létrehozó ügyintéző");
    tajekoztatoPanel.add(letrehozoLabel);
    letrehozoLabel.setBounds(50, 70, 127, 19);

    tajekoztatoPanel.add(letrehozoConstField);
    letrehozoConstField.setBounds(50, 90, 250, 25);

    letrehozvaLabel.setText("Létrehozás dátuma");
    tajekoztatoPanel.add(letrehozvaLabel);
    letrehozvaLabel.setBounds(340, 70, 121, 19);

    letrehozvaDatePanel.setEnabled(false);
    letrehozvaDatePanel.setRequestFocusEnabled(false);
    tajekoztatoPanel.add(letrehozvaDatePanel);
    letrehozvaDatePanel.setBounds(340, 90, 90, 26);

    modositoLabel.setText("Módosító ügyintéző");
    tajekoztatoPanel.add(modositoLabel);
    modositoLabel.setBounds(50, 120, 121, 19);

    tajekoztatoPanel.add(modositoConstField);
    modositoConstField.setBounds(50, 140, 250, 25);

    modositvaLabel.setText("Módosítás dátuma");
    tajekoztatoPanel.add(modositvaLabel);
    modositvaLabel.setBounds(340, 120, 115, 19);

    modositvaDatePanel.setEnabled(false);
    modositvaDatePanel.setRequestFocusEnabled(false);
    tajekoztatoPanel.add(modositvaDatePanel);
    modositvaDatePanel.setBounds(340, 140, 90, 26);

    jovahagyoLabel.setText("Jóváhagyó ügyintéző");
    tajekoztatoPanel.add(jovahagyoLabel);
    jovahagyoLabel.setBounds(50, 170, 132, 19);

    tajekoztatoPanel.add(jovahagyoConstField);
    jovahagyoConstField.setBounds(50, 190, 250, 25);

    jovahagyasLabel.setText("Jóváhagyás dátuma");
    tajekoztatoPanel.add(jovahagyasLabel);
    jovahagyasLabel.setBounds(340, 170, 126, 19);

    jovahagyasDatePanel.setEnabled(false);
    jovahagyasDatePanel.setRequestFocusEnabled(false);
    tajekoztatoPanel.add(jovahagyasDatePanel);
    jovahagyasDatePanel.setBounds(340, 190, 90, 26);

    jovahagyoErvLabel.setText("Érvénytelenítést jóváhagyó ügyintéző");
    tajekoztatoPanel.add(jovahagyoErvLabel);
    jovahagyoErvLabel.setBounds(50, 220, 234, 19);

    tajekoztatoPanel.add(jovahagyoErvConstField);
    jovahagyoErvConstField.setBounds(50, 240, 250, 25);

    jovahagyasErvLabel.setText("Érvénytelenítés jóváhagyás dátuma");
    tajekoztatoPanel.add(jovahagyasErvLabel);
    jovahagyasErvLabel.setBounds(340, 220, 224, 19);

    jovahagyasErvDatePanel.setEnabled(false);
    jovahagyasErvDatePanel.setRequestFocusEnabled(false);
    tajekoztatoPanel.add(jovahagyasErvDatePanel);
    jovahagyasErvDatePanel.setBounds(340, 240, 90, 26);

    jdvPanel.add(tajekoztatoPanel);
    tajekoztatoPanel.setBounds(100, 210, 605, 280);

    rogzitButton.setMnemonic(KeyEvent.VK_R);
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(80, 25));
    buttonPanel.add(rogzitButton);

    visszaButton.setMnemonic(KeyEvent.VK_V);
    visszaButton.setText("Vissza");
    visszaButton.setPreferredSize(new Dimension(80, 25));
    buttonPanel.add(visszaButton);

    buttonPanel.add(helpButton);

    jdvPanel.add(buttonPanel);
    buttonPanel.setBounds(5, 490, 785, 35);

    allampolgarsagiKorlatLabel.setText("Állampolgársági korlát");
    jdvPanel.add(allampolgarsagiKorlatLabel);
    allampolgarsagiKorlatLabel.setBounds(100, 60, 139, 19);

    allampolgarsagiKorlatNeveConstField.setEnabled(false);
    allampolgarsagiKorlatNeveConstField.setPreferredSize(new Dimension(605, 25));
    allampolgarsagiKorlatNeveConstField.setRequestFocusEnabled(false);
    jdvPanel.add(allampolgarsagiKorlatNeveConstField);
    allampolgarsagiKorlatNeveConstField.setBounds(100, 80, 290, 25);

    // Only the status bar (SOUTH) and the main panel (CENTER) go into the content pane. The info
    // panel and the button panel sit inside jdvPanel.
    getContentPane().add(jdvPanel, BorderLayout.CENTER);

    Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
    // Centers an 800x600 frame. On a 1280x1024 screen, x=(1280-800)/2=240 and y=(1024-600)/2=212.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);

  }

  /**
   * Lists the inputs that enableAllFields and the edit modes act on. The Rögzít button is included
   * alongside the data fields.
   */
  private void addEditableFields() {
    addEditableField(adatlapQueryComboBox);
    addEditableField(ervkezdeteDatePanel);
    addEditableField(ervtelenreKijelolesDatePanel);
    addEditableField(jovahagyvaCheckBox);
    addEditableField(rogzitButton);
  }

  public void actionPerformed(ActionEvent e) {
    // Compares the command with the button's current action command rather than a fixed string, so
    // it still matches after setUserdefinedOperation relabels the button to "Törlés".
    if(e.getActionCommand().equals(rogzitButton.getActionCommand())) { //Rögzít gomb
      // OPERATION_NEW is inherited, while the delete and mark codes come from KAA05_01. Any other
      // operation, such as viewing, makes Rögzít do nothing.
      int opCode=getOperation();
      switch(opCode) {
        case OPERATION_NEW: //új rekord
          newRec();
          break;
        case KAA05_01.OPERATION_TORLES: //törlés
          torlesRec();
          break;
        case KAA05_01.OPERATION_ELTAVOLIT: //eltávolítás
          eltavolitRec();
          break;
      }
    }
    else if(e.getActionCommand().equals(visszaButton.getActionCommand())) { //Vissza gomb
      // Closes only when the unsaved-change check allows it or the user confirms.
      if(visszaCloseFrameAccepting()) {
        close();
      }
    }
  }

  /*****************************/
  /*** Új adatlap rekord rögzítése ***/
  /*****************************/
  private void newRec() {
    // The && short-circuits, so validateFrame and its server-side uniqueness and overlap checks
    // run only after the user answers yes.
    if(JdvMessage.yesNo(this, "Biztosan rögzíti?") && validateFrame()) { //Nyugtázta hogy mentheti az üzenetablakban és validálás rendben
      //Foglaljuk le a szükséges objektumokat
      KAA05_01 f=(KAA05_01)getParentFrame();
      // Fetched before the try block because both the new row and the table update below need the
      // parent table's model.
      JdvQueryTableModel adatlapModel=(JdvQueryTableModel)f.getAdatlapTable().getModel();
      try {
        //Rekord felvitele az adatbázisba
        BsjJogcimErvRec rec=jogcimErvClient.insertRec(
          jogcimkodConstField.getText(),
          adatlapQueryComboBox.getSelectedRow().getId().toString(),
          ervkezdeteDatePanel.getDate(),
          ervvegeDatePanel.getDate(),
          ervtelenreKijelolesDatePanel.getDate(),
          JdvClientSystem.getAktualisFelhasznalo().getId(),
          JdvClientSystem.getAktualisFelhasznalo().getId() //jelenleg azonos módosító ügyintézővel
        );
        //Új rekord felvétele a szülő ablak táblájába
        JdvQueryRow row=adatlapModel.getEmptyRow();
        // The parent row is filled from the record returned by the server, not from the form, so
        // server-set values appear as stored. Only the display name comes from the combo's
        // selected item.
        row.setCell("adatlap_megnevezes", adatlapQueryComboBox.getSelectedItem()); //adatlap megnevezés beírása külön
        row.setCell("erv_kezd_datum", rec.getErvKezdDatum());
        row.setCell("erv_vege_datum", rec.getErvVegeDatum());
        row.setCell("ervtelenre_kijeloles_datum", rec.getErvtelenreKijelolesDatum());
        // The flag is stored as a string; getBoo turns it into the Boolean the table column holds.
        row.setCell("jovahagyva_boo", new Boolean(getBoo(rec.getJovahagyvaBoo())));
        row.setCell("jgc_jogcimkod", rec.getJgcJogcimkod());
        row.setCell("adatlap_tipus", rec.getAdatlapTipus());
        // The new row is appended. The table is then enabled, so it becomes usable when this
        // record is its first.
        f.getAdatlapTable().addRow(row);
        f.getAdatlapTable().setEnabled(true);
        // Marked finished before close so the Vissza change check does not prompt for data that is
        // already saved.
        finishOperation=true;
        close();
      }
      catch (Exception ex) { //J2EE kivétel kiszedése
        boolean needMsg = true;
        log.error("OPERATION_NEW",ex);
        // Only a JdvBfException leads to a message here. If it wraps an SQLException, its vendor
        // error code decides between the fixed duplicate message and the generic text.
        if(ex instanceof JdvBfException) {
          if(((JdvBfException)ex).getOriginalException() instanceof SQLException) { //JdvBfException-ből SQLException kiolvasása
            int i=((SQLException)(((JdvBfException)ex).getOriginalException())).getErrorCode();
            //ORA-00001: egyedi index sérülés
            if(i==1) {
              needMsg=false;
              // Message 1009 replaces the generic text, so the user sees one message per failure.
              JdvMessage.errorMsg(this,1009); //Már létezig a rögzítni kivánt rekord. A rögzítés megszakad.
            }
          }
          if(needMsg) {
            JdvMessage.errorMsg(this,"Hiba a felvitel során!"+ex.toString());
          }
        }
      }
    }
  }

  /**************************/
  /*** Adatlap rekord törlése ***/
  /**************************/
  private void torlesRec() {
    // Deletion skips validateFrame entirely. The record is keyed by jogcimkod, the selected
    // adatlap id and the start date loaded into the disabled form.
    if(JdvMessage.yesNo(this,"Valóban szeretne törölni?")) { //Nyugtázta hogy törölhet
      try {
        // The server delete runs before the parent row is removed. If it throws, the catch only
        // reports the error, and the table and frame stay as they were.
        jogcimErvClient.deleteRec(
          jogcimkodConstField.getText(),
          adatlapQueryComboBox.getSelectedRow().getId().toString(),
          ervkezdeteDatePanel.getDate() //eredeti érvényesség kezdete a rekord kiválasztás miatt
        );
        //Rekord eltávolítás a szülő ablak táblájából
        KAA05_01 f=(KAA05_01)getParentFrame();
        JdvQueryTableModel adatlapModel=(JdvQueryTableModel)f.getAdatlapTable().getModel();
        // Removes whichever row is selected in the parent table at this moment, so that selection
        // must still point at the deleted record.
        adatlapModel.removeRow(getSelectedAdatlapRow());
        close();
      }
      catch (Exception ex) { //J2EE kivétel kiszedése
        // finishOperation is not set here, but the delete operation already makes
        // visszaCloseFrameAccepting return true.
        JdvMessage.errorMsg(this,"Hiba a törlés során!"+ex.toString());
      }
    }
  }

  /*****************************/
  /*** Meglévő rekord módosítása ***/
  /*****************************/
  private void eltavolitRec() {
    // Same confirm-then-validate order as newRec. For this operation validateFrame checks only the
    // marked end date.
    if(JdvMessage.yesNo(this,"Biztosan rögzíti?") && validateFrame()) { //Nyugtázta hogy mentheti az üzenetablakban és validálás rendben
      KAA05_01 f=(KAA05_01)getParentFrame();
      JdvQueryTableModel adatlapModel=(JdvQueryTableModel)f.getAdatlapTable().getModel();
      try {
        // Sends the record key, the new marked end date and the current user's id. The server
        // returns the updated record, which is used to rebuild the parent row.
        BsjJogcimErvRec rec=jogcimErvClient.eltavolitRec(
          jogcimkodConstField.getText(),
          adatlapQueryComboBox.getSelectedRow().getId().toString(),
          ervkezdeteDatePanel.getDate(), //eredeti érvényesség kezdete a rekord kiválasztás miatt
          ervtelenreKijelolesDatePanel.getDate(),
          JdvClientSystem.getAktualisFelhasznalo().getId()
        );
        //Kiválasztott rekord módosítása a szülő ablak table-ában
        JdvQueryRow row=adatlapModel.getEmptyRow();
        row.setCell("adatlap_megnevezes", adatlapQueryComboBox.getSelectedItem()); //adatlap megnevezés beírása külön
        row.setCell("erv_kezd_datum", rec.getErvKezdDatum());
        row.setCell("erv_vege_datum", rec.getErvVegeDatum());
        row.setCell("ervtelenre_kijeloles_datum", rec.getErvtelenreKijelolesDatum());
        row.setCell("jovahagyva_boo", new Boolean(getBoo(rec.getJovahagyvaBoo())));
        row.setCell("jgc_jogcimkod", rec.getJgcJogcimkod());
        row.setCell("adatlap_tipus", rec.getAdatlapTipus());
        // Replaces the selected parent row in place instead of appending, so the table keeps its
        // order and size.
        adatlapModel.setRow(getSelectedAdatlapRow(),row);

        finishOperation=true;
        close();
      }
      catch (Exception ex) { //J2EE kivétel kiszedése
        boolean needMsg = true;
        log.error("OPERATION_ELTAVOLIT",ex);
        // The same error handling as newRec, but with its own generic text. Error code 1 maps to
        // fixed message 1009.
        if(ex instanceof JdvBfException) {
          if(((JdvBfException)ex).getOriginalException() instanceof SQLException) { //JdvBfException-ből SQLException kiolvasása
            int i=((SQLException)(((JdvBfException)ex).getOriginalException())).getErrorCode();
            //ORA-00001: egyedi index sérülés
            if(i==1) {
              needMsg=false;
              JdvMessage.errorMsg(this,1009); //Már létezig a rögzítni kivánt rekord. A rögzítés megszakad.
            }
          }
          if(needMsg) {
            JdvMessage.errorMsg(this,"Hiba a módosítás során!"+ex.toString());
          }
        }
      }
    }
  }

  /**
   * Returns false at the first failed check, after showing a message and usually moving focus to
   * the offending field. Later checks are skipped.
   */
  public boolean validateFrame() {
    // Only a new record checks the start date and asks the server about uniqueness and overlap. In
    // delete and mark modes the start date comes from the stored record.
    if(getOperation()==OPERATION_NEW) { //új rekord
    //Érvényesség kezdete dátum típus helyessége és kötelező jellege
      if(ervkezdeteDatePanel.isEmpty()) {
        JdvMessage.errorMsg(this, "Érvényesség kezdete", 1006);
        ervkezdeteDatePanel.requestFocustoFirstField();
        return false;
      }
      // The empty check runs first so an empty start date gets the required-field message, not the
      // invalid-date one.
      if(!ervkezdeteDatePanel.isValidDatum()) {
        JdvMessage.errorMsg(this, 100,"  Érvényesség kezdete");
        ervkezdeteDatePanel.requestFocustoFirstField();
        return false;
      }
      // The server checks run only after the start date is known to be valid, so the client is
      // never called with a malformed date.
      boolean egyedi=false;
      try {
        //egyediségvizsgálat
        egyedi=jogcimErvClient.egyediseg(
          jogcimkodConstField.getText(),
          adatlapQueryComboBox.getSelectedRow().getId().toString(),
          ervkezdeteDatePanel.getDate()
        );
        if(!egyedi) {
          JdvMessage.errorMsg(this,1067); //Egyedi kulcsok: jogcímkód+adatlaptípus)
          adatlapQueryComboBox.requestDefaultFocus();
          return false;
        }
      } catch (Exception ex) { //J2EE kivétel kiszedése
        JdvMessage.errorMsg(this,"Egyediség vizgálat sikertelen!");
        return false;
      }
      boolean atfedes=false;
      try {
        //átfedésvizsgálat
        atfedes=jogcimErvClient.atfedes(
          jogcimkodConstField.getText(),
          adatlapQueryComboBox.getSelectedRow().getId().toString(),
          ervkezdeteDatePanel.getDate()
        );
        // A true result means overlapping validity for this jogcimkod and adatlap type. The save
        // is refused and focus returns to the adatlap combo.
        if(atfedes) {
          JdvMessage.errorMsg(this,"Átfedő érvényességek! (Egyedi kulcsok:jogcim + adatlap típus)");
          adatlapQueryComboBox.requestDefaultFocus();
          return false;
        }
      } catch (Exception ex) { //J2EE kivétel kiszedése
        JdvMessage.errorMsg(this,"Átfedés vizgálat sikertelen!");
        return false;
      }
    }
    //Kijelölt érvényesség vége dátum típus helyessége
    if(!ervtelenreKijelolesDatePanel.isEmpty()) {
      // An empty marked end date is allowed here. Only a filled one must be a valid date.
      if(!ervtelenreKijelolesDatePanel.isValidDatum()) {
        JdvMessage.errorMsg(this, 100,"  Kijelölt érvényesség vége");
        ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        return false;
      }
      else if(ervtelenreKijelolesDatePanel.compareTo(ervkezdeteDatePanel)<0) {
        JdvMessage.errorMsg(this, 1008); //Hibás dátumok. Az érvénytelenítés dátuma nem lehet előbbi mint az érvényesség kezdete.
        ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        return false;
      }
    }

    //Érvénytelen jelölésnél kötelező jellegű a kijelölt érvényesség vége mező
    if(getOperation()==KAA05_01.OPERATION_ELTAVOLIT) { //eltávolítás
      if(ervtelenreKijelolesDatePanel.isEmpty()) {
        JdvMessage.errorMsg(this, "Kijelölt érvényesség vége", 1006);
        ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        return false;
      }
      else if(ervtelenreKijelolesDatePanel.compareToToday()==-1) {
        JdvMessage.errorMsg(this,1010); //Az érvénytelenítés dátuma nem lehet régi.
        ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        return false;
      }
    }
    return true;
  }//validate

  /** Visszalépés az űrlapról (Ez nem ugyan az mint az ablakra "Bezár" gombja a főmenüben !!!) */
  public boolean visszaCloseFrameAccepting() {
    // Stays true unless the user is asked and declines, so unchanged forms close silently.
    boolean close_boo=true;
    int operation=getOperation();
    // View and delete modes have nothing to lose. A finished save has already stored the data.
    if(((operation==OPERATION_VIEW)
    || (operation==KAA05_01.OPERATION_TORLES)
    || (finishOperation))) { //Mindegyik esetben automatikus kilépés
      return true;
    }
    else { //Megerősítés kérése az esetlegesen elvesző adatközlésről
      boolean ch=true;
      // A new form counts as changed when the combo is off its first entry, the start date is
      // invalid or not today, or a marked end date was typed. Right after setDefaultValues (index
      // 0, start today, no end), ch is false and Vissza closes without asking.
      if(operation==OPERATION_NEW) {
        ch=((adatlapQueryComboBox.getSelectedIndex()!=0) || ((!ervkezdeteDatePanel.isValidDatum() || (ervkezdeteDatePanel.isValidDatum()) && ervkezdeteDatePanel.compareToToday()!=0)) || (!ervtelenreKijelolesDatePanel.isEmpty()));
      }
      else {
        // Other modes compare the form with jogcimErvInfoRec. A change means a different adatlap
        // id, a valid start date different from the stored one, or a marked end date that was
        // removed, added or changed.
        ch=((!adatlapQueryComboBox.getSelectedRow().getId().toString().equals(jogcimErvInfoRec.getAdatlapTipus())) //nem egyezik ugyan összehasonlítás
        || ((ervkezdeteDatePanel.isValidDatum() && ervkezdeteDatePanel.compareToJdvDate(jogcimErvInfoRec.getErvKezdDatum())!=0))
        || ((!ervtelenreKijelolesDatePanel.isValidDatum() || (ervtelenreKijelolesDatePanel.isEmpty())) && (jogcimErvInfoRec.getErvtelenreKijelolesDatum()!=null))
        || ((!ervtelenreKijelolesDatePanel.isEmpty()) && (jogcimErvInfoRec.getErvtelenreKijelolesDatum()==null))
        || ((!ervtelenreKijelolesDatePanel.isEmpty()) && (jogcimErvInfoRec.getErvtelenreKijelolesDatum()!=null) && ervtelenreKijelolesDatePanel.compareToJdvDate(jogcimErvInfoRec.getErvtelenreKijelolesDatum())!=0) );
      }

      // noYes's answer becomes the result, so Vissza closes only when the user confirms losing the
      // changes.
      if(ch)
        close_boo = JdvMessage.noYes(
          this,
          "A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\nValóban visszalép?"
        );
    }
    return close_boo;
  }

  public void setValues() {
    try {
      // Reloads the record from the server first. If that throws, none of the fields below are
      // filled.
      jogcimErvInfoRefresh();
      jogcimkodConstField.setText(jogcimErvInfoRec.getJgcJogcimkod());
      jogcimnevConstField.setText(jogcimErvInfoRec.getJogcimNeve());
      allampolgarsagiKorlatNeveConstField.setText(jogcimErvInfoRec.getAllampolgarsagiKorlatNeve());
      // Selects the combo entry whose id matches the stored adatlap type, which is the same id
      // that later operations send back to the server.
      adatlapQueryComboBox.setSelectedItemById(jogcimErvInfoRec.getAdatlapTipus());
      ervkezdeteDatePanel.setDatum(jogcimErvInfoRec.getErvKezdDatum());
      ervtelenreKijelolesDatePanel.setDatum(jogcimErvInfoRec.getErvtelenreKijelolesDatum());
      ervvegeDatePanel.setDatum(jogcimErvInfoRec.getErvVegeDatum());
      jovahagyvaCheckBox.setSelected(getBoo(jogcimErvInfoRec.getJovahagyvaBoo()));
      letrehozoConstField.setText(jogcimErvInfoRec.getLetrehozoNeve());
      letrehozvaDatePanel.setDatum(jogcimErvInfoRec.getLetrehozasIdo());
      modositoConstField.setText(jogcimErvInfoRec.getModositoNeve());
      modositvaDatePanel.setDatum(jogcimErvInfoRec.getModositasIdo());
      jovahagyoConstField.setText(jogcimErvInfoRec.getJovahagyoNeve());
      jovahagyasDatePanel.setDatum(jogcimErvInfoRec.getJovahagyasIdo());
      jovahagyoErvConstField.setText(jogcimErvInfoRec.getJovahagyoErvNeve());
      jovahagyasErvDatePanel.setDatum(jogcimErvInfoRec.getJovahagyasErvIdo());
    }
    catch(JdvBfException e) {
      // A missing record gets its own message. Other JdvBfExceptions leave the form unfilled
      // without a message.
      if(e instanceof JdvNoDataFoundException)
        JdvMessage.errorMsg(this,"Nincs meg a rekord!");
    }

  }

  /**
   * Only "I", in any case, gives true. For example, "i" gives true, while "N", an empty string or
   * null gives false.
   */
  private boolean getBoo(String value) {
    boolean boo=false;
    if((value!=null)&&(value.toUpperCase().equals("I"))) {
      boo=true;
    }
    return boo;
  }

  /**
   * Handles two parent types that both supply the record key (jogcimkod, adatlap type, start
   * date). With any other parent, jogcimErvInfoRec keeps its previous value.
   */
  public void jogcimErvInfoRefresh() throws JdvBfException {
    if(getParentFrame() instanceof KAA05_01) {
      KAA05_01 frame=(KAA05_01)getParentFrame();
      jogcimErvInfoRec=jogcimErvClient.getBsjJogcimErvInfo(frame.getJogcimkod(), frame.getAdatlap_tipus(), frame.getErvKezdDatum());
    }
    else if(getParentFrame() instanceof IRF08_01_1_01) {
      IRF08_01_1_01 frame=(IRF08_01_1_01)getParentFrame();
      jogcimErvInfoRec=jogcimErvClient.getBsjJogcimErvInfo(frame.getJogcimkod(), frame.getAdatlap_tipus(), frame.getErvKezdDatum());
    }
  }

  /**
   * Fills a new form: the key fields come from the parent KAA05_01, the start date defaults to
   * today, and the current user is shown as both creator and modifier with today's date.
   */
  public void setDefaultValues() {
    KAA05_01 frame=(KAA05_01)getParentFrame();
    jogcimkodConstField.setText(frame.getJogcimkod());
    jogcimnevConstField.setText(frame.getJogcimnev());
    allampolgarsagiKorlatNeveConstField.setText(frame.getAllampolgarsagiKorlatNeve());
    ervkezdeteDatePanel.setDatum(new JdvDate());
    letrehozoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
    letrehozvaDatePanel.setDatum(new JdvDate());
    modositoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
    modositvaDatePanel.setDatum(new JdvDate());
  }

  public void setUserdefinedOperation(int operation) {
    // Delete mode locks every field and shows the stored record. The button is relabeled and
    // re-enabled after the fields are locked so the user can still confirm.
    if(operation==KAA05_01.OPERATION_TORLES) { //törlés
      if(isOperationLabelVisibled() && (getSBPanel()!=null)) {
        // The status-bar note appears only when the operation label is visible and a status bar
        // panel exists.
        getSBPanel().setMegj("TÖRLÉS");
      }
      enableAllFields(false);
      rogzitButton.setText("Törlés");
      rogzitButton.setEnabled(true);
      // Values are loaded after locking, so the loaded record is shown in read-only fields.
      setValues();
    }
    // Mark mode locks the fields, loads the record, then unlocks only the marked end date.
    if(operation==KAA05_01.OPERATION_ELTAVOLIT) { //eltávolítás
      if(isOperationLabelVisibled() && (getSBPanel()!=null)) {
        getSBPanel().setMegj("ELTÁVOLÍT");
      }
      enableAllFields(false);
      rogzitButton.setEnabled(true);
      setValues();
      // This check must come after setValues so an already stored marked end date is kept. Only an
      // empty one defaults to today.
      if(ervtelenreKijelolesDatePanel.isEmpty()) {
        ervtelenreKijelolesDatePanel.setDatum(new JdvDate());
      }
      ervtelenreKijelolesDatePanel.setEnabled(true);
      ervtelenreKijelolesDatePanel.requestFocus();
    }
  }

  /**
   * Returns the parent KAA05_01 table's current selection, which torlesRec and eltavolitRec use as
   * the row to remove or replace.
   */
  private int getSelectedAdatlapRow() {
    KAA05_01 f=(KAA05_01)getParentFrame();
    return f.getAdatlapTable().getSelectedRow();
  }

  /**
   * The combo's options come from one fixed query on KRT_KODTARAK, limited to a single code group.
   * The combo's row id is what the rest of the frame treats as the adatlap type.
   */
  private void fillComboBox() {
    StringBuffer buff=new StringBuffer(300);
    buff.append("select MEGNEVEZES, KOD");
    buff.append(" from KRT_KODTARAK");
    buff.append(" where KCS_KODCSOPORT = 'BSZJ JELENTÉS JELLEG TAJ'");
    adatlapQueryComboBox.setSql(buff.toString());
    adatlapQueryComboBox.loadHits();
  }

}
