/*
 * Swing form for one "Adatszolgáltatási jogalap tétel" record, used to create it, modify it or
 * mark it invalid. The active operation decides which fields are editable
 * (setUserdefinedOperation) and what they are prefilled with (setValues, setDefaultValues).
 * Pressing Rögzít asks for confirmation and runs validateFrame. Only then does it send an insert,
 * update or invalidation call through jogalapClient, copy the returned JogalapRec into the parent
 * KAA05_03 table and close the form. The shared jogalapInfo field holds the record as last loaded
 * from the server. The update, invalidation, validation and close-confirmation steps all read it,
 * so it must be reloaded before those paths run.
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
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.JogalapInfo;
import pelrerio.ta2.kodtar.JogalapRec;
import pelrerio.ta2.kodtar.JogalapReszletesAdatFrissitesBf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JOptionPane;

import org.apache.log4j.Category;

/**
 * Absolute-layout frame that is its own ActionListener, but only for the Rögzít button; the window
 * listener and checkbox use anonymous listeners. OPERATION_NEW and OPERATION_VIEW, used below, are
 * not declared here and come from a supertype.
 */
public class KAA05_03_1 extends JdvFrame implements ActionListener {
    /**
     * Operation codes this frame adds to the inherited ones; actionPerformed, validateFrame,
     * setValues and setUserdefinedOperation branch on them through getOperation().
     */
    public static final int OPERATION_ERVENYTELENIT = 101;
    public static final int OPERATION_MODOSITAS = 102;
    
    /**
     * Single client instance used for every server call in this form: insert, update,
     * invalidation, uniqueness check, the latest allowed invalidation date and record reload.
     */
    private KAA05_03BfClient jogalapClient = new KAA05_03BfClient();
    /**
     * Starts as an empty JogalapInfo, which is what a new record keeps until its insert succeeds;
     * jogalapInfoRefresh replaces it with the server copy whose id comes from the parent frame.
     */
    private JogalapInfo jogalapInfo = new JogalapInfo();
        
  /** Creates new form KAA05_03_1 */
  public KAA05_03_1() {
    // Must run first, because every component field is null until initComponents creates it.
    initComponents();
    jdvStatusBarPanel1.setFrame("KAA05-03.1");
    jdvStatusBarPanel1.setEgyeb("");
    // Registers the inputs and the Rögzít button with the frame as editable fields; the read-only
    // informational fields are left out.
    addEditableField(jogalapNevTextField);
    addEditableField(jogalapTextArea);
    addEditableField(ervKezdDatePanel);
    addEditableField(ervtelenreKijelolesDatePanel);
    addEditableField(rogzitButton);
  }
  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    // Every component is created before any property is set, because later statements add them to
    // panels that must already exist.
    jdvPanel1 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    jogalapNevTextField = new JdvTextField();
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
    // The listener is this frame, so actionPerformed must tell this button apart by its action
    // command.
    rogzitButton.addActionListener(this);
    jdvButtonVissza1 = new JdvButtonVissza();
    jdvButtonHelp1 = new JdvButtonHelp();
    jdvLabel15 = new JdvLabel();
    ervVegeDatePanel = new JdvDatePanel();
    jdvLabel2 = new JdvLabel();
    jdvStatusBarPanel1 = new JdvStatusBarPanel();
    
    setTitle("Adatszolgáltatási jogalap tétel");
    setName("KAA05_03_1");
    // Closing the window only hands focus back to the parent's table; the closing itself is left
    // to the frame's own handling.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        exitForm(evt);
      }
    });
    
    jdvPanel1.setBackground(java.awt.Color.white);
    // Null layout on the main panel means each setBounds call below fixes the exact pixel position
    // and size of its component.
    jdvPanel1.setLayout(null);
    
    jdvLabel1.setText("Érvénytelenre kijelölés dátuma");
    jdvPanel1.add(jdvLabel1);
    jdvLabel1.setBounds(295, 180, 200, 19);
    
    jdvLabel4.setText("* Jogalap kód");
    jdvPanel1.add(jdvLabel4);
    jdvLabel4.setBounds(90, 20, 95, 19);
    
    jdvLabel6.setText("* Érvényesség kezdete");
    jdvPanel1.add(jdvLabel6);
    jdvLabel6.setBounds(90, 180, 160, 19);
    
    // The code field accepts at most 100 characters and is forced to upper case, which is the form
    // the uniqueness check and insert receive.
    jogalapNevTextField.setMaxNrOfChars(100);
    jogalapNevTextField.setUpperCase(true);
    jdvPanel1.add(jogalapNevTextField);
    jogalapNevTextField.setBounds(90, 50, 95, 25);
    
    jogalapTextArea.setLineWrap(true);
    jogalapScrollPane.setViewportView(jogalapTextArea);
    
    jdvPanel1.add(jogalapScrollPane);
    jogalapScrollPane.setBounds(215, 45, 490, 130);
    
    jdvPanel1.add(ervKezdDatePanel);
    ervKezdDatePanel.setBounds(90, 200, 89, 26);
    
    jdvPanel1.add(ervtelenreKijelolesDatePanel);
    ervtelenreKijelolesDatePanel.setBounds(295, 200, 89, 26);
    
    // Informational panel: creator, modifier and approver names and dates, plus invalidation
    // approval, all filled by setValues or setDefaultValues and never sent back to the server.
    jdvPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    jdvPanel2.setLayout(null);
    
    jdvLabel7.setText("Tájékoztató adatok:");
    jdvLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    jdvPanel2.add(jdvLabel7);
    jdvLabel7.setBounds(55, 5, 150, 19);
    
    jdvLabel8.setText("Létrehozó ügyintéző");
    jdvPanel2.add(jdvLabel8);
    jdvLabel8.setBounds(55, 25, 140, 19);
    
    jdvLabel9.setText("Módosító ügyintéző");
    jdvPanel2.add(jdvLabel9);
    jdvLabel9.setBounds(55, 70, 130, 19);
    
    jdvLabel10.setText("Jóváhagyva:");
    jdvPanel2.add(jdvLabel10);
    jdvLabel10.setBounds(500, 115, 90, 19);
    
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
    jdvLabel14.setBounds(310, 115, 140, 19);
    
    // Date panels in the informational area are disabled, so they only display values.
    letrehozvaDatePanel.setEnabled(false);
    jdvPanel2.add(letrehozvaDatePanel);
    letrehozvaDatePanel.setBounds(310, 45, 89, 26);
    
    modositvaDatePanel.setEnabled(false);
    jdvPanel2.add(modositvaDatePanel);
    modositvaDatePanel.setBounds(310, 90, 89, 26);
    
    // The approval checkbox is disabled and its handler is empty, so it only shows the
    // jovahagyvaBoo state set in setValues.
    jovahagyvaCheckBox.setEnabled(false);
    jovahagyvaCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jovahagyvaCheckBoxActionPerformed(evt);
      }
    });
    
    jdvPanel2.add(jovahagyvaCheckBox);
    jovahagyvaCheckBox.setBounds(555, 135, 21, 21);
    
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
    jdvLabel16.setBounds(55, 160, 245, 19);
    
    jdvPanel2.add(ervJovahagyoConstField);
    ervJovahagyoConstField.setBounds(55, 180, 250, 25);
    
    ervJovahagyvaDatePanel.setEnabled(false);
    jdvPanel2.add(ervJovahagyvaDatePanel);
    ervJovahagyvaDatePanel.setBounds(310, 180, 89, 26);
    
    jdvLabel17.setText("Érvénytelenítés jóváhagyás dátuma");
    jdvPanel2.add(jdvLabel17);
    jdvLabel17.setBounds(310, 160, 240, 19);
    
    jdvPanel1.add(jdvPanel2);
    jdvPanel2.setBounds(90, 250, 615, 225);
    
    rogzitButton.setMnemonic('R');
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new java.awt.Dimension(80, 25));
    jdvPanel3.add(rogzitButton);
    
    jdvPanel3.add(jdvButtonVissza1);
    
    jdvPanel3.add(jdvButtonHelp1);
    
    jdvPanel1.add(jdvPanel3);
    jdvPanel3.setBounds(0, 490, 785, 35);
    
    jdvLabel15.setText("Érvényesség vége");
    jdvPanel1.add(jdvLabel15);
    jdvLabel15.setBounds(510, 180, 125, 19);
    
    // The validity end date is display-only; no save call reads it, and it changes only through
    // the returned record.
    ervVegeDatePanel.setEnabled(false);
    jdvPanel1.add(ervVegeDatePanel);
    ervVegeDatePanel.setBounds(510, 200, 89, 26);
    
    jdvLabel2.setText("*Jogalap");
    jdvPanel1.add(jdvLabel2);
    jdvLabel2.setBounds(210, 20, 70, 19);
    
    getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);
    
    getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);
  }//GEN-END:initComponents

    /**
     * Intentionally empty handler; the checkbox is never enabled, so this body is not reached by
     * the user.
     */
    private void jovahagyvaCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jovahagyvaCheckBoxActionPerformed
            } 
    /**
     * Only acts when the parent is a JogalapReszletesAdatFrissitesBf; with any other parent,
     * closing does nothing extra.
     */
    private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        if (getParentFrame() instanceof JogalapReszletesAdatFrissitesBf){
            JogalapReszletesAdatFrissitesBf f = (JogalapReszletesAdatFrissitesBf)getParentFrame();
            f.focusJogalapTable(); // Table visszafókuszálása
        }
    } 
  
          
  /**
   * Save flow: confirm, then validate, then dispatch on the current operation. On success the
   * parent table row is written from the server's returned record rather than from the form
   * fields, so derived values such as the end date and approval flag come from the server.
   */
  public void actionPerformed(ActionEvent e){
      // Reacts only to the Rögzít button's command, which is the only action this frame registers
      // itself for.
      if (e.getActionCommand().equals(rogzitButton.getActionCommand())){
          // The confirmation comes before validation, so the user confirms even when validation
          // then rejects the input.
          if(!JdvMessage.yesNo(this,"Biztosan rögzíti?")) return;
          
          if (validateFrame()){
              // Assumes the parent is a KAA05_03; with any other parent this cast throws before
              // anything is saved.
              KAA05_03 f = (KAA05_03)getParentFrame();
              JdvQueryTableModel jogalapModel = (JdvQueryTableModel)f.getJogalapTable().getModel();
              // No default branch: OPERATION_VIEW or any unlisted code leaves the form open with
              // nothing saved.
              int opCode = getOperation();
              switch (opCode) {
                  case OPERATION_NEW:
                      try{
                          // új jogalap rögzítése
                          JogalapRec jogalapRec = jogalapClient.insertJogalap(
                          jogalapNevTextField.getText(),
                          jogalapTextArea.getText(),
                          ervKezdDatePanel.getDate(),
                          ervtelenreKijelolesDatePanel.getDate(),
                          JdvClientSystem.getAktualisFelhasznalo().getId()
                          );
                          // rekord beszúrása a JdvQueryTableModellbe
                          JdvQueryRow row = jogalapModel.getEmptyRow();
                          // Cell names must match the column names of the parent's query model; a
                          // new row gets all nine columns, including modifier and modification
                          // time.
                          row.setCell("id", jogalapRec.getId());
                          row.setCell("jogalap_nev", jogalapRec.getJogalapNev());
                          row.setCell("jogalap", jogalapRec.getJogalap());
                          row.setCell("erv_kezd_datum", jogalapRec.getErvKezdDatum());
                          row.setCell("erv_vege_datum", jogalapRec.getErvVegeDatum());
                          row.setCell("ervtelenre_kijeloles_datum", jogalapRec.getErvtelenreKijelolesDatum());
                          row.setCell("jovahagyva_boo", jogalapRec.getJovahagyvaBoo());
                          row.setCell("modosito", jogalapRec.getModosito());
                          row.setCell("modositas_ido", jogalapRec.getModositasIdo());
                          // The row is appended in the client table only; the server already holds
                          // the record from insertJogalap.
                          f.getJogalapTable().addRow(row);
                          // Reloads the full info for the new id so jogalapInfo no longer holds
                          // the empty starting object.
                          jogalapInfo = jogalapClient.getJogalapInfo(jogalapRec.getId());
                          
                          // The parent's co-frame is closed before this frame, and neither runs if
                          // any earlier step threw.
                          f.closeCoFrame();
                          closeFrame();
                      }catch(Exception ex){
                          // Every failure is logged, but a dialog appears only for a
                          // JdvBfException; any other exception type leaves just the log entry.
                          boolean needMsg=true;
                          log.error("OPERATION_NEW",ex);
                          if (ex instanceof JdvBfException) {
                              if (((JdvBfException)ex).getOriginalException()
                              instanceof SQLException) {
                                  int i = ((SQLException)((JdvBfException)ex).
                                  getOriginalException()).getErrorCode();
                                  // A wrapped SQLException with vendor error code 1 gets the
                                  // catalogued message 1009 instead of the generic text; any other
                                  // code falls through to the generic message with the exception
                                  // text.
                                  if (i==1) {
                                      needMsg = false;
                                      JdvMessage.errorMsg(this,1009);
                                  }
                              }
                              if (needMsg)
                                  JdvMessage.errorMsg(this,"Hiba a felvitel során!"+ex.toString());
                          }
                      }
                      break;
                  // The update sends the record id plus the modifier and modification time as they
                  // were when jogalapInfo was loaded, together with the edited values and the
                  // current user's id.
                  case OPERATION_MODOSITAS:
                      try{
                          // a módosítás gombra kijelölt tábla sor
                          JogalapRec jogalapRec = jogalapClient.updateJogalap(
                          jogalapInfo.getId(),
                          jogalapNevTextField.getText(),
                          jogalapTextArea.getText(),
                          ervKezdDatePanel.getDate(),
                          jogalapInfo.getModosito(),
                          jogalapInfo.getModositasIdo(),
                          JdvClientSystem.getAktualisFelhasznalo().getId(),
                          ervtelenreKijelolesDatePanel.getDate()
                          );
                          
                          // a kijelölt sor frissítése a JdvQueryTableModellben
                          int i = f.getJogalapTable().getSelectedRow();
                          // The row index is the parent table's current selection, so the
                          // selection must still point at the edited record when the user saves.
                          JdvQueryRow row = jogalapModel.getRow(i);
                          row.setCell("id", jogalapRec.getId());
                          row.setCell("jogalap_nev", jogalapRec.getJogalapNev());
                          row.setCell("jogalap", jogalapRec.getJogalap());
                          row.setCell("erv_kezd_datum", jogalapRec.getErvKezdDatum());
                          row.setCell("erv_vege_datum", jogalapRec.getErvVegeDatum());
                          row.setCell("ervtelenre_kijeloles_datum", jogalapRec.getErvtelenreKijelolesDatum());
                          row.setCell("jovahagyva_boo", jogalapRec.getJovahagyvaBoo());
                          row.setCell("modosito", jogalapRec.getModosito());
                          row.setCell("modositas_ido", jogalapRec.getModositasIdo());
                          // Reload happens after the table row is updated; if it throws, the catch
                          // below shows the error and the frame stays open.
                          jogalapInfoRefresh();
                          
                          closeFrame();
                      }catch(Exception ex){
                          boolean needMsg=true;
                          // JdvNoDataFoundException is reported as the record having been deleted;
                          // any other exception shows the generic modify error with its text.
                          if (ex instanceof JdvNoDataFoundException) {
                              needMsg = false;
                              JdvMessage.errorMsg(this,"Már törölték a rekordot!");
                          }
                          if (needMsg)
                              JdvMessage.errorMsg(this,"Hiba a módosítás során!"+ex.toString());
                      }
                      break;
                  // Invalidation sends only the id, the stored modifier and modification time, the
                  // entered invalidation date and the current user. Name, text and start date are
                  // not resent.
                  case OPERATION_ERVENYTELENIT:
                      try{
                          JogalapRec jogalapRec = jogalapClient.Ervenytelenites(
                          jogalapInfo.getId(),
                          jogalapInfo.getModosito(),
                          jogalapInfo.getModositasIdo(),
                          ervtelenreKijelolesDatePanel.getDate(),
                          JdvClientSystem.getAktualisFelhasznalo().getId()
                          );
                          
                          // a kijelölt sor frissítése a JdvQueryTableModellben
                          int i = f.getJogalapTable().getSelectedRow();
                          // Unlike the modify branch, this updates seven cells and leaves the
                          // modosito and modositas_ido columns as they were.
                          JdvQueryRow row = jogalapModel.getRow(i);
                          row.setCell("id", jogalapRec.getId());
                          row.setCell("jogalap_nev", jogalapRec.getJogalapNev());
                          row.setCell("jogalap", jogalapRec.getJogalap());
                          row.setCell("erv_kezd_datum", jogalapRec.getErvKezdDatum());
                          row.setCell("erv_vege_datum", jogalapRec.getErvVegeDatum());
                          row.setCell("ervtelenre_kijeloles_datum", jogalapRec.getErvtelenreKijelolesDatum());
                          row.setCell("jovahagyva_boo", jogalapRec.getJovahagyvaBoo());
                          jogalapInfoRefresh();
                          
                          closeFrame();
                      }catch(Exception ex){
                          boolean needMsg=true;
                          if (ex instanceof JdvNoDataFoundException) {
                              needMsg = false;
                              JdvMessage.errorMsg(this,"Már törölték a rekordot!");
                          }
                          if (needMsg)
                              JdvMessage.errorMsg(this,"Hiba az érvénytelenítés során!"+ex.toString());
                      }
                      break;
              }// switch vége
          }
      }
  }
  
  /**
   * Checks run in a fixed order, and the first failure shows its message, moves focus to the
   * offending field and returns false. Required fields and date formats come first, then
   * operation-specific rules, then the optional invalidation date.
   */
  public boolean validateFrame(){
      // The focus calls on the field happen only after the error dialog has been dismissed.
      if(jogalapNevTextField.isEmpty()){
          JdvMessage.errorMsg(this,"A jogalap kód",1006);
          jogalapNevTextField.requestFocus();
          jogalapNevTextField.requestDefaultFocus();
          return false;
      }
      
      // Only an exactly empty string fails; text made of whitespace passes this check.
      if(jogalapTextArea.getText().compareTo("") == 0){
          JdvMessage.errorMsg(this,"A jogalap",1006);
          jogalapTextArea.requestDefaultFocus();
          return false;
      }
      
      if(ervKezdDatePanel.isEmpty()){
          JdvMessage.errorMsg(this,"Az érvényesség kezdete",1006);
          ervKezdDatePanel.requestFocustoFirstField();
          return false;
      }
      
      // Format validity is checked only after emptiness, so an empty panel reports the
      // required-field message, not the format message.
      if(!ervKezdDatePanel.isValidDatum()){
          JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
          ervKezdDatePanel.requestFocustoFirstField();
          return false;
      }
      
      // New records only: a start date that compares as earlier than today is rejected with
      // message 1007.
      if(getOperation() == OPERATION_NEW){
          if(ervKezdDatePanel.compareToToday() == -1){
              JdvMessage.errorMsg(this,1007);
              ervKezdDatePanel.requestFocustoFirstField();
              return false;
          }
          
          try{
              // Uniqueness is checked on the name together with the start date. If the server call
              // fails, saving is refused rather than allowed.
              boolean egyedi = jogalapClient.Egyediseg(
              jogalapNevTextField.getText(),
              ervKezdDatePanel.getDate()
              );
              // A false result rejects the save with message 1084 and returns focus to the code
              // field.
              if (!egyedi) {
                  JdvMessage.errorMsg(this, 1084);
                  jogalapNevTextField.requestFocus();
                  jogalapNevTextField.requestDefaultFocus();
                  return false;
              }
          }catch(Exception ex){
              JdvMessage.errorMsg(this, "Egyediség vizsgálat sikertelen!");
              return false;
          }
      }
      
      // Modify: the new start date may not fall before the stored start date. Any exception in the
      // comparison, for example from a stored date that cannot be compared, is treated as a
      // violation with the same message 1043.
      if(getOperation() == OPERATION_MODOSITAS){
          try{
              if(ervKezdDatePanel.getDate().compareTo(jogalapInfo.getErvKezdDatum()) == -1){
                  JdvMessage.errorMsg(this, 1043);
                  ervKezdDatePanel.requestFocustoFirstField();
                  return false;
              }
          }catch(Exception e){
              JdvMessage.errorMsg(this, 1043);
              ervKezdDatePanel.requestFocustoFirstField();
              return false;
          }
      }
      
      // The invalidation date is optional, so a format error counts only when something was typed.
      if(!ervtelenreKijelolesDatePanel.isValidDatum() && !ervtelenreKijelolesDatePanel.isEmpty()){
          JdvMessage.errorMsg(this, 100, " ");
          ervtelenreKijelolesDatePanel.requestFocustoFirstField();
          return false;
      }
      
      // A filled invalidation date earlier than the start date fails with 1008; equal dates pass,
      // because only -1 is rejected.
      if(!ervtelenreKijelolesDatePanel.isEmpty() && ervtelenreKijelolesDatePanel.compareTo(ervKezdDatePanel) == -1){
          JdvMessage.errorMsg(this, 1008);
          ervtelenreKijelolesDatePanel.requestFocustoFirstField();
          return false;
      }
      
      // A filled invalidation date earlier than today fails with 1010, whatever the operation.
      if(!ervtelenreKijelolesDatePanel.isEmpty() && ervtelenreKijelolesDatePanel.compareToToday() == -1){
          JdvMessage.errorMsg(this, 1010);
          ervtelenreKijelolesDatePanel.requestFocustoFirstField();
          return false;
      }
      
      // Invalidation only: the server supplies the earliest allowed invalidation date for this
      // record. Example: if the server returns a date three days after the entered one, message
      // 1081 shows that date and the field is overwritten with it, so pressing Rögzít again can
      // pass.
      if(getOperation() == OPERATION_ERVENYTELENIT){
          // This initial value is always replaced by the server result, which may be null; null
          // skips the check.
          JdvDate maxDate = new JdvDate();
          try{
              // A failed server call blocks the save rather than skipping the check.
              maxDate = jogalapClient.igenyDate(jogalapInfo.getId());
              if(maxDate != null)
                  if(ervtelenreKijelolesDatePanel.getDate().compareTo(maxDate) == -1){
                      JdvMessage.errorMsg(this,1081, maxDate.toString());
                      ervtelenreKijelolesDatePanel.setDatum(maxDate);
                      ervtelenreKijelolesDatePanel.requestFocustoFirstField();
                      return false;
                  }
          }catch(Exception e){
              JdvMessage.errorMsg(this, "Az adatigények érvényességének vizsgálata sikertelen!");
              return false;
          }
      } 
      
      return true;
  }
  
  
  //Closing Ask!
  public boolean closeFrameAccepting(){
      // View mode never asks. In other modes, any difference in code, text, start date or
      // invalidation date from jogalapInfo triggers a No/Yes confirmation. If comparing throws,
      // for example against the empty starting info of a new record, the close is allowed without
      // asking.
      if(getOperation() != OPERATION_VIEW){
          try{
              boolean ch = false;
              ch = jogalapTextArea.getText().compareTo(jogalapInfo.getJogalap()) != 0 ||
              !jogalapNevTextField.equalsText(jogalapInfo.getJogalapNev()) ||
              ervKezdDatePanel.compareToJdvDate(jogalapInfo.getErvKezdDatum()) != 0 ||
              ervtelenreKijelolesDatePanel.compareToJdvDate(jogalapInfo.getErvtelenreKijelolesDatum()) != 0;
              
              if(!ch)
                  return true;
              else
                  return JdvMessage.noYes(this,"A visszalépés alkalmával az eddig bevitt új adatok elvesznek.\r\nValóban visszalép?");
          }catch(Exception e){
              return true;
          }
      }
      return true;
  }
  
  /**
   * Loads fresh server data first, then fills every field from it. Modify prefills the start date
   * with today and invalidation prefills the invalidation date with today. Example: if the stored
   * start date is later than today, the prefilled today value fails the modify start-date check
   * (1043) until the user enters a date that is not earlier.
   */
  public void setValues(){
      try{
          jogalapInfoRefresh();
          jogalapNevTextField.setText(jogalapInfo.getJogalapNev());
          jogalapTextArea.setText(jogalapInfo.getJogalap());
          
          if(getOperation() == OPERATION_MODOSITAS)
              ervKezdDatePanel.setDatum(new JdvDate(new Date()));
          else
              ervKezdDatePanel.setDatum(jogalapInfo.getErvKezdDatum());
          
          ervVegeDatePanel.setDatum(jogalapInfo.getErvVegeDatum());
          
          if(getOperation() == OPERATION_ERVENYTELENIT)
              ervtelenreKijelolesDatePanel.setDatum(new JdvDate(new Date()));
          else
              ervtelenreKijelolesDatePanel.setDatum(jogalapInfo.getErvtelenreKijelolesDatum());
          
          letrehozoConstField.setText(jogalapInfo.getLetrehozoNeve());
          letrehozvaDatePanel.setDatum(jogalapInfo.getLetrehozasIdo());
          modositoConstField.setText(jogalapInfo.getModositoNeve());
          modositvaDatePanel.setDatum(jogalapInfo.getModositasIdo());
          
          // The approval flag is compared through its string form; null or any value other than
          // "true" leaves the box unticked.
          if (jogalapInfo.getJovahagyvaBoo()!= null) {
              if(jogalapInfo.getJovahagyvaBoo().toString().equals("true"))
                  jovahagyvaCheckBox.setSelected(true);
              else
                  jovahagyvaCheckBox.setSelected(false);
          }
          else
              jovahagyvaCheckBox.setSelected(false);
          
          jovahagyoConstField.setText(jogalapInfo.getJovahagyoNeve()); 
          jovahagyvaDatePanel.setDatum(jogalapInfo.getJovahagyasIdo());
          
          ervJovahagyoConstField.setText(jogalapInfo.getJovahagyoErvNeve()); 
          ervJovahagyvaDatePanel.setDatum(jogalapInfo.getJovahagyasErvIdo());
          
      }catch(JdvBfException e){
              e.printStackTrace();
          if(e instanceof JdvNoDataFoundException)
              JOptionPane.showMessageDialog(this,"Nincs meg a kód!", "üzenet",JOptionPane.ERROR_MESSAGE);
      }
  }
  
  /**
   * Reloads only when the parent is a JogalapReszletesAdatFrissitesBf, whose getId supplies the
   * record id; with any other parent, jogalapInfo keeps its previous value.
   */
  public void jogalapInfoRefresh()throws JdvBfException{
      if(getParentFrame() instanceof JogalapReszletesAdatFrissitesBf){
          JogalapReszletesAdatFrissitesBf f = (JogalapReszletesAdatFrissitesBf)getParentFrame();
          jogalapInfo = jogalapClient.getJogalapInfo(f.getId());
      }
  }
  
  /**
   * Defaults for a new record: the current user name from the status bar as creator and modifier,
   * and today for the creation, modification and start dates. This happens only under a
   * JogalapReszletesAdatFrissitesBf parent.
   */
  public void setDefaultValues(){
      if(getParentFrame() instanceof JogalapReszletesAdatFrissitesBf){
          JogalapReszletesAdatFrissitesBf f = (JogalapReszletesAdatFrissitesBf)getParentFrame();
          letrehozoConstField.setText(getSBPanel().getFelhNevLabel().getText());
          modositoConstField.setText(getSBPanel().getFelhNevLabel().getText());
          letrehozvaDatePanel.setDatum(new JdvDate(new Date()));
          modositvaDatePanel.setDatum(new JdvDate(new Date()));
          ervKezdDatePanel.setDatum(new JdvDate(new Date()));
      }
  }
  
  /**
   * Handles only this class's two codes; any other value is ignored here. Field enabling runs
   * before setValues, so the loaded values land in fields already set to the right editability.
   */
  public void setUserdefinedOperation(int operation){
      if(operation == OPERATION_ERVENYTELENIT){
          if (isOperationLabelVisibled())
              if (getSBPanel()!=null) getSBPanel().setMegj("Érvénytelenítés");
          // Invalidation disables everything, then re-enables only the invalidation date and the
          // Rögzít button.
          enableAllFields(false);
          ervtelenreKijelolesDatePanel.setEnabled(true);
          rogzitButton.setEnabled(true);
          setValues();
      }
      if(operation == OPERATION_MODOSITAS){
          if (isOperationLabelVisibled())
              if (getSBPanel()!=null) getSBPanel().setMegj("Módosítás");
          // Modify enables all registered fields except the code, so the record's code cannot
          // change through an update.
          enableAllFields(true);
          jogalapNevTextField.setEnabled(false);
          setValues();
      }
  }
  
  /**
   * Package-private helper with the same cast as actionPerformed, so it also requires a KAA05_03
   * parent.
   */
  int getSelectedJogalapRow(){
      KAA05_03 f = (KAA05_03)getParentFrame();
      return f.getJogalapTable().getSelectedRow();
  }
  
  // Variables declaration - do not modify
  private JdvConstField letrehozoConstField;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel9;
  private JdvLabel jdvLabel12;
  private JdvDatePanel letrehozvaDatePanel;
  private JdvLabel jdvLabel13;
  private JdvDatePanel modositvaDatePanel;
  private JdvLabel jdvLabel10;
  private JdvLabel jdvLabel11;
  private JdvConstField modositoConstField;
  private JdvPanel jdvPanel3;
  private JdvTextField jogalapNevTextField;
  private JdvStatusBarPanel jdvStatusBarPanel1;
  /**
   * Optional invalidation date; validateFrame checks it only when filled, except for the
   * server-supplied earliest-date rule during invalidation.
   */
  private JdvDatePanel ervtelenreKijelolesDatePanel;
  private JdvButton rogzitButton;
  private JdvPanel jdvPanel1;
  private JdvScrollPane jogalapScrollPane;
  private JdvConstField jovahagyoConstField;
  private JdvCheckBox jovahagyvaCheckBox;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel6;
  private JdvDatePanel jovahagyvaDatePanel;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel4;
  private JdvTextArea jogalapTextArea;
  private JdvButtonVissza jdvButtonVissza1;
  private JdvDatePanel ervVegeDatePanel;
  private JdvLabel jdvLabel14;
  private JdvLabel jdvLabel17;
  private JdvDatePanel ervJovahagyvaDatePanel;
  private JdvConstField ervJovahagyoConstField;
  private JdvLabel jdvLabel16;
  private JdvLabel jdvLabel15;
  /**
   * Start date, which is required in every save; its allowed range depends on the operation, as
   * validateFrame shows.
   */
  private JdvDatePanel ervKezdDatePanel;
  private JdvButtonHelp jdvButtonHelp1;
  private JdvPanel jdvPanel2;
  /**
   * The only logging in this class happens in the insert branch's error handler.
   */
  private static final Category log = Category.getInstance(KAA05_03_1.class);
  
  // End of variables declaration//GEN-END:variables
  
}
