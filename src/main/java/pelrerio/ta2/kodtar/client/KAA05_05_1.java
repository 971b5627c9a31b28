/*
 * Swing detail frame for one current-settlement record: it shows name, county, validity start,
 * invalidation-marking date and read-only audit data, and saves a new record, an invalidation or a
 * modification through JelenTelepulesekBfClient. When the parent frame is a
 * JelenTelepulesekReszletesAdatFrissitesBf it supplies the record id. Cast to KAA05_05, the parent
 * also supplies the table whose row is added or updated after a save. setValues loads
 * jelenTelepulesekInfo, the cached copy that seeds the fields, drives the change check in
 * closeFrameAccepting and supplies the modifier and modification time sent back on save. Saving
 * runs confirmation, then validateFrame, then the client call chosen by getOperation, then the
 * table update and closing.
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
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.JelenTelepulesekInfo;
import pelrerio.ta2.kodtar.JelenTelepulesekRec;
import pelrerio.ta2.kodtar.JelenTelepulesekReszletesAdatFrissitesBf;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JOptionPane;

import org.apache.log4j.Category;

public class KAA05_05_1 extends JdvFrame implements ActionListener
{

  /**
   * Frame-specific operation codes, compared with getOperation() alongside OPERATION_NEW and
   * OPERATION_VIEW in actionPerformed, validateFrame, setValues and setUserdefinedOperation.
   */
  public static final int OPERATION_ERVENYTELENIT = 101;
  public static final int OPERATION_MODOSITAS     = 102;
  private static final Category log=Category.getInstance(KAA05_05_1.class);
  /**
   * Client for the business calls used here: insert, update, invalidation, uniqueness check and
   * detail lookup by id.
   */
  private JelenTelepulesekBfClient jelenTelepulesekClient =
    new JelenTelepulesekBfClient();
  /**
   * Last loaded detail of the edited record; starts as an empty instance until a lookup by id
   * replaces it, and is read by the save branches, validation and closeFrameAccepting.
   */
  private JelenTelepulesekInfo jelenTelepulesekInfo =
    new JelenTelepulesekInfo();

  /**
   * Components must exist before the combo box is filled and before controls are passed to
   * addEditableField, so initComponents runs first.
   */
  public KAA05_05_1()
  {
    initComponents();
    fillMegyekodComboBox();
    // Sets the status bar's frame identifier and clears its other text.
    jdvStatusBarPanel1.setFrame("KAA05-05.1");
    jdvStatusBarPanel1.setEgyeb("");
    // Only these five controls are passed to addEditableField; the audit controls on jdvPanel2 and
    // the end-of-validity panel are not.
    addEditableField(nevTextField);
    addEditableField(megyekodComboBox);
    addEditableField(ervKezdDatePanel);
    addEditableField(ervtelenreKijelolesDatePanel);
    addEditableField(rogzitButton);
  }

  /**
   * Builds the form with absolute positioning (null layouts plus setBounds): edit fields on
   * jdvPanel1, the read-only audit block on jdvPanel2, the button row on jdvPanel3, and the status
   * bar at the bottom.
   */
  private void initComponents()
  {
    jdvPanel1 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    nevTextField = new JdvTextField();
    megyekodComboBox = new JdvQueryComboBox();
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
    // The frame itself receives the save button's events in actionPerformed, which picks them out
    // by action command.
    rogzitButton.addActionListener(this);
    jdvButtonVissza1 = new JdvButtonVissza();
    jdvButtonHelp1 = new JdvButtonHelp();
    jdvLabel15 = new JdvLabel();
    ervVegeDatePanel = new JdvDatePanel();
    jdvStatusBarPanel1 = new JdvStatusBarPanel();

    setTitle("Jelenlegi település tétel");
    setName("KAA05_05_1");
    // Closing the window goes through exitForm so focus returns to the parent's table.
    addWindowListener(new java.awt.event.WindowAdapter()
    {
      public void windowClosing(java.awt.event.WindowEvent evt)
      {
        exitForm(evt);
      }
    });

    jdvPanel1.setBackground(java.awt.Color.white);
    jdvPanel1.setLayout(null);

    jdvLabel1.setText("Érvénytelenre kijelölés dátuma");
    jdvPanel1.add(jdvLabel1);
    jdvLabel1.setBounds(320,160,195,19);

    jdvLabel2.setText("* Jelenlegi település neve");
    jdvPanel1.add(jdvLabel2);
    jdvLabel2.setBounds(145,35,170,19);

    jdvLabel3.setText("* Megye");
    jdvPanel1.add(jdvLabel3);
    jdvLabel3.setBounds(145,95,60,19);

    jdvLabel6.setText("* Érvényesség kezdete");
    jdvPanel1.add(jdvLabel6);
    jdvLabel6.setBounds(145,160,150,19);
    // Name input is limited to 100 characters and set to upper case.
    nevTextField.setMaxNrOfChars(100);
    nevTextField.setUpperCase(true);
    nevTextField.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
        nevTextFieldActionPerformed(evt);
      }
    });
    jdvPanel1.add(nevTextField);
    nevTextField.setBounds(145,55,280,25);
    megyekodComboBox.setPreferredSize(new Dimension(150, 24));
    megyekodComboBox.setMaximumSize(new Dimension(32767, 24));
    megyekodComboBox.setMinimumSize(new Dimension(126, 24));
    jdvPanel1.add(megyekodComboBox);
    megyekodComboBox.setBounds(145,115,280,25);
    jdvPanel1.add(ervKezdDatePanel);
    ervKezdDatePanel.setBounds(145,180,89,26);
    jdvPanel1.add(ervtelenreKijelolesDatePanel);
    ervtelenreKijelolesDatePanel.setBounds(320,180,89,26);
    // Bevelled audit block; its date panels and check box are disabled and the const fields only
    // display text, so nothing here is edited.
    jdvPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.
      swing.border.
      BevelBorder.
      LOWERED));
    jdvPanel2.setLayout(null);

    jdvLabel7.setText("Tájékoztató adatok:");
    jdvLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    jdvPanel2.add(jdvLabel7);
    jdvLabel7.setBounds(55,5,150,19);

    jdvLabel8.setText("Létrehozó ügyintéző");
    jdvPanel2.add(jdvLabel8);
    jdvLabel8.setBounds(55,25,135,19);

    jdvLabel9.setText("Módosító ügyintéző");
    jdvPanel2.add(jdvLabel9);
    jdvLabel9.setBounds(55,70,130,19);

    jdvLabel10.setText("Jóváhagyva:");
    jdvPanel2.add(jdvLabel10);
    jdvLabel10.setBounds(55,115,83,19);

    jdvLabel11.setText("Jóváhagyó ügyintéző");
    jdvPanel2.add(jdvLabel11);
    jdvLabel11.setBounds(55,135,140,19);

    jdvLabel12.setText("Létrehozás dátuma");
    jdvPanel2.add(jdvLabel12);
    jdvLabel12.setBounds(310,25,130,19);

    jdvLabel13.setText("Módosítás dátuma");
    jdvPanel2.add(jdvLabel13);
    jdvLabel13.setBounds(310,70,130,19);

    jdvLabel14.setText("Jóváhagyás dátuma");
    jdvPanel2.add(jdvLabel14);
    jdvLabel14.setBounds(310,135,135,19);

    letrehozvaDatePanel.setEnabled(false);
    jdvPanel2.add(letrehozvaDatePanel);
    letrehozvaDatePanel.setBounds(310,45,89,26);

    modositvaDatePanel.setEnabled(false);
    jdvPanel2.add(modositvaDatePanel);
    modositvaDatePanel.setBounds(310,90,89,26);

    jovahagyvaCheckBox.setEnabled(false);
    jdvPanel2.add(jovahagyvaCheckBox);
    jovahagyvaCheckBox.setBounds(140,115,21,21);

    jovahagyvaDatePanel.setEnabled(false);
    jdvPanel2.add(jovahagyvaDatePanel);
    jovahagyvaDatePanel.setBounds(310,155,89,26);

    jdvPanel2.add(letrehozoConstField);
    letrehozoConstField.setBounds(55,45,250,25);

    jdvPanel2.add(modositoConstField);
    modositoConstField.setBounds(55,90,250,25);

    jdvPanel2.add(jovahagyoConstField);
    jovahagyoConstField.setBounds(55,155,250,25);

    jdvLabel16.setText("Érvénytelenítést jóváhagyó ügyintéző");
    jdvPanel2.add(jdvLabel16);
    jdvLabel16.setBounds(55,185,240,19);

    jdvPanel2.add(ervJovahagyoConstField);
    ervJovahagyoConstField.setBounds(55,205,250,25);

    ervJovahagyvaDatePanel.setEnabled(false);
    jdvPanel2.add(ervJovahagyvaDatePanel);
    ervJovahagyvaDatePanel.setBounds(310,205,89,26);

    jdvLabel17.setText("Érvénytelenítés jóváhagyás dátuma");
    jdvPanel2.add(jdvLabel17);
    jdvLabel17.setBounds(310,185,240,19);

    jdvPanel1.add(jdvPanel2);
    jdvPanel2.setBounds(90,235,615,245);

    rogzitButton.setMnemonic('R');
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(80, 25));
    jdvPanel3.add(rogzitButton);
    jdvPanel3.add(jdvButtonVissza1);
    jdvPanel3.add(jdvButtonHelp1);
    jdvPanel1.add(jdvPanel3);
    jdvPanel3.setBounds(0,490,785,35);


    jdvLabel15.setText("Érvényesség vége");
    jdvPanel1.add(jdvLabel15);
    jdvLabel15.setBounds(525,160,125,19);

    // End of validity is display-only: it is filled from the loaded record in setValues and no
    // save path reads it.
    ervVegeDatePanel.setEnabled(false);
    jdvPanel1.add(ervVegeDatePanel);
    ervVegeDatePanel.setBounds(525,180,89,26);

    getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

    getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

  }

  /**
   * Handler wired to the name field's action event; its body is empty, so pressing Enter there
   * does nothing.
   */
  private void nevTextFieldActionPerformed(java.awt.event.ActionEvent evt)
  {

  }

  /** Returns the focus to the parent frame's table when the window closes. */
  private void exitForm(java.awt.event.WindowEvent evt)
  {
    // The cast is only attempted when the parent has that type; with any other parent the close
    // does nothing extra.
    if (getParentFrame() instanceof JelenTelepulesekReszletesAdatFrissitesBf)
    {
      JelenTelepulesekReszletesAdatFrissitesBf f = (JelenTelepulesekReszletesAdatFrissitesBf)getParentFrame();
      f.focusJelenTelepulesekTable();
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    // Only events whose command matches the save button's are handled.
    if (e.getActionCommand().equals(rogzitButton.getActionCommand()))
    {
      // The confirmation comes first and && short-circuits, so validation, with its messages and
      // uniqueness lookup, runs only after the user answers yes.
      if (JdvMessage.yesNo(this, "Biztosan rögzíti?") && validateFrame())
      {
        // Assumes the parent is a KAA05_05; its table model is the one changed after each save.
        KAA05_05 f = (KAA05_05)getParentFrame();
        JdvQueryTableModel jelenTelepulesekModel =(JdvQueryTableModel) f.getJelenTelepulesTable().getModel();
        int opCode = getOperation();
        switch (opCode)
        {
          // New record: insert, then append a row built from the returned record to the parent's
          // table.
          case OPERATION_NEW:
            try
            {
              // The combo row id is passed as the county code, cast to String; validateFrame has
              // already rejected a missing county.
              String s = (String)megyekodComboBox.getSelectedRow().getId();
              // The insert returns the stored record, and the new row is filled from it rather
              // than from the form, so fields the form does not edit, such as end of validity and
              // the approval flag, come from the record.
              JelenTelepulesekRec jelenTelepulesekRec =
                jelenTelepulesekClient.insertRec(nevTextField.getText(),
                                                 s,
                                                 ervKezdDatePanel.getDate(),
                                                 ervtelenreKijelolesDatePanel.getDate(),
                                                 JdvClientSystem.
                                                 getAktualisFelhasznalo().getId());
              JdvQueryRow row = jelenTelepulesekModel.getEmptyRow();
              row.setCell("id", jelenTelepulesekRec.getId());
              row.setCell("nev", jelenTelepulesekRec.getNev());

              // The county name is read from the combo description; the cell is set only when that
              // text is non-empty.
              String megyeNev = megyekodComboBox.getSelectedRow().getDescription().
                  toString();
              if (megyeNev != null && !megyeNev.equals(""))
              {
                row.setCell("megnevezes", megyeNev);
              }

              row.setCell("erv_kezd_datum",
                          jelenTelepulesekRec.getErvKezdDatum());
              row.setCell("erv_vege_datum",
                          jelenTelepulesekRec.getErvVegeDatum());
              row.setCell("ervtelenre_kijeloles_datum",
                          jelenTelepulesekRec.getErvtelenreKijelolesDatum());
              row.setCell("jovahagyva_boo",
                          jelenTelepulesekRec.getJovahagyvaBoo());
              row.setCell("modosito", jelenTelepulesekRec.getModosito());
              row.setCell("modositas_ido",
                          jelenTelepulesekRec.getModositasIdo());

              f.getJelenTelepulesTable().addRow(row);
              // Reloads the detail by the new id, then closes the parent's co-frame and this
              // frame.
              jelenTelepulesekInfo = jelenTelepulesekClient.
                  getJelenTelepulesekInfo(jelenTelepulesekRec.getId());
              f.closeCoFrame();
              closeFrame();
            }
            catch (Exception ex)
            {
              // Every failure is logged; a JdvBfException wrapping an SQLException with error code
              // 1 shows message 1009, any other JdvBfException shows the generic insert error with
              // the exception text, and other exceptions show no dialog.
              boolean needMsg=true;
              log.error("OPERATION_NEW",ex);
              if(ex instanceof JdvBfException){
                if(((JdvBfException)ex).getOriginalException() instanceof SQLException){
                  int i=((SQLException)((JdvBfException)ex).getOriginalException()).getErrorCode();
                  if (i == 1)
                  {
                    needMsg = false;
                    JdvMessage.errorMsg(this, 1009);
                  }
                }
                if (needMsg)
                {
                  JdvMessage.errorMsg(this, "Hiba a felvitel során!" + ex.toString());
                }
              }
            }

            break;
          // Invalidation: sends the record id with the modifier and modification time from the
          // last loaded detail, plus the chosen invalidation date and the current user's id.
          case OPERATION_ERVENYTELENIT:
            try
            {

              JelenTelepulesekRec jelenTelepulesekRec =
                jelenTelepulesekClient.Ervenytelenites(jelenTelepulesekInfo.getId(),
                                                       jelenTelepulesekInfo.getModosito(),
                                                       jelenTelepulesekInfo.
                                                       getModositasIdo(),
                                                       ervtelenreKijelolesDatePanel.getDate(),
                                                       JdvClientSystem.
                                                       getAktualisFelhasznalo().getId());
              // Updates the parent's currently selected row in place, so that selection must still
              // point at the record this frame was opened for.
              int i =f.getJelenTelepulesTable().getSelectedRow();
              JdvQueryRow row = jelenTelepulesekModel.getRow(i);
              row.setCell("nev", jelenTelepulesekRec.getNev());

              String megyeNev = megyekodComboBox.getSelectedRow().getDescription().
                  toString();
              if (megyeNev != null && !megyeNev.equals(""))
              {
                row.setCell("megnevezes", megyeNev);
              }

              row.setCell("erv_kezd_datum",
                          jelenTelepulesekRec.getErvKezdDatum());
              row.setCell("erv_vege_datum",
                          jelenTelepulesekRec.getErvVegeDatum());
              row.setCell("ervtelenre_kijeloles_datum",
                          jelenTelepulesekRec.getErvtelenreKijelolesDatum());
              row.setCell("jovahagyva_boo",
                          jelenTelepulesekRec.getJovahagyvaBoo());
              row.setCell("modosito", jelenTelepulesekRec.getModosito());
              row.setCell("modositas_ido",
                          jelenTelepulesekRec.getModositasIdo());
              // Reloads jelenTelepulesekInfo so it matches the saved record before the frame
              // closes.
              jelenTelepulesekInfoRefresh();
              closeFrame();

            }
            catch (Exception ex)
            {
              // JdvNoDataFoundException yields the record-already-deleted message; any other
              // failure shows the generic modification error with the exception text. Nothing is
              // logged in this branch.
              boolean needMsg = true;
              if (ex instanceof JdvNoDataFoundException)
              {
                needMsg = false;
                JdvMessage.errorMsg(this, "Már törölték a rekordot!");
              }
              if (needMsg){
                JdvMessage.errorMsg(this,
                                    "Hiba a módosítás során!"+ex.toString());
              }

            }

            break;
          // Modification: like invalidation, but name, county code and start date also come from
          // the form; in updateRec's argument list the invalidation date is the last argument,
          // after the current user's id.
          case OPERATION_MODOSITAS:
            try
            {
              String s = (String)megyekodComboBox.getSelectedRow().getId();
              JelenTelepulesekRec jelenTelepulesekRec =
                jelenTelepulesekClient.updateRec(jelenTelepulesekInfo.getId(),
                                                 nevTextField.getText(),
                                                 s,
                                                 ervKezdDatePanel.getDate(),
                                                 jelenTelepulesekInfo.
                                                 getModosito(),
                                                 jelenTelepulesekInfo.
                                                 getModositasIdo(),
                                                 JdvClientSystem.
                                                 getAktualisFelhasznalo().getId(),
                                                 ervtelenreKijelolesDatePanel.
                                                 getDate());
              // Same in-place update of the selected row as in the invalidation branch.
              int i =f.getJelenTelepulesTable().getSelectedRow();
              JdvQueryRow row = jelenTelepulesekModel.getRow(i);
              row.setCell("nev", jelenTelepulesekRec.getNev());

              String megyeNev = megyekodComboBox.getSelectedRow().getDescription().
                  toString();
              if (megyeNev != null && !megyeNev.equals(""))
              {
                row.setCell("megnevezes", megyeNev);
              }

              row.setCell("erv_kezd_datum",
                          jelenTelepulesekRec.getErvKezdDatum());
              row.setCell("erv_vege_datum",
                          jelenTelepulesekRec.getErvVegeDatum());
              row.setCell("ervtelenre_kijeloles_datum",
                          jelenTelepulesekRec.getErvtelenreKijelolesDatum());
              row.setCell("jovahagyva_boo",
                          jelenTelepulesekRec.getJovahagyvaBoo());
              row.setCell("modosito", jelenTelepulesekRec.getModosito());
              row.setCell("modositas_ido",
                          jelenTelepulesekRec.getModositasIdo());
              jelenTelepulesekInfoRefresh();
              closeFrame();

            }
            catch (Exception ex)
            {
              boolean needMsg = true;
              if (ex instanceof JdvNoDataFoundException)
              {
                needMsg = false;
                JdvMessage.errorMsg(this, "Már törölték a rekordot!");
              }
              if (needMsg){
                JdvMessage.errorMsg(this,
                                    "Hiba a módosítás során!"+ex.toString());
              }

            }

            break;
        }
      }
    }
  }

  /**
   * Runs the checks in a fixed order and stops at the first failure, showing its message, moving
   * focus to that field and returning false; true means every check for the current operation
   * passed.
   */
  public boolean validateFrame()
  {

    if (nevTextField.isEmpty())
    {
      JdvMessage.errorMsg(this, "A megnevezés", 1006);
      nevTextField.requestDefaultFocus();
      return false;
    }
    try
    {

      // A null description counts as no county; any exception while reading the selection is
      // handled the same way by the catch below.
      if (megyekodComboBox.getSelectedRow().getDescription() == null)
      {

        JdvMessage.errorMsg(this, "A megye", 1006);
        megyekodComboBox.requestFocus();
        megyekodComboBox.requestDefaultFocus();
        return false;
      }
    }
    catch (Exception e)
    {

      JdvMessage.errorMsg(this, "A megye", 1006);
      megyekodComboBox.requestFocus();
      megyekodComboBox.requestDefaultFocus();
      return false;
    }

    if (ervKezdDatePanel.isEmpty())
    {
      JdvMessage.errorMsg(this, "Az érvényesség kezdete", 1006);
      ervKezdDatePanel.requestFocustoFirstField();
      return false;
    }

    // Emptiness is tested before validity, so an empty start date reports the required-field
    // message rather than the format one.
    if (!ervKezdDatePanel.isValidDatum())
    {
      JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
      ervKezdDatePanel.requestFocustoFirstField();
      return false;
    }

    // For a new record only a start date before today is rejected: compareToToday must return -1,
    // so today itself passes.
    if (getOperation() == OPERATION_NEW)
    {

      if (ervKezdDatePanel.compareToToday() == -1)
      {
        JdvMessage.errorMsg(this, 1007);
        ervKezdDatePanel.requestFocustoFirstField();
        return false;
      }
      // Uniqueness is checked on name and start date together; if the lookup itself throws, saving
      // is blocked as well.
      try
      {
        // Rekord nem létezhet
        boolean egyedi = jelenTelepulesekClient.Egyediseg(nevTextField.
            getText(),
            ervKezdDatePanel.getDate());
        if (!egyedi)
        {
          JdvMessage.errorMsg(this, 1077);
          nevTextField.requestFocus();
          nevTextField.requestDefaultFocus();
          return false;
        }
      }
      catch (Exception ex)
      {
        JdvMessage.errorMsg(this, "Egyediség vizgálat sikertelen!");
        return false;
      }

    }
    // On modification the new start date may not precede the stored one; an equal date passes
    // because only -1 is rejected. Any exception in the comparison is reported with the same
    // message.
    if (getOperation() == OPERATION_MODOSITAS)
    {
      try
      {
        if (ervKezdDatePanel.getDate().
            compareTo(jelenTelepulesekInfo.getErvKezdDatum()) == -1)
        {

          JdvMessage.errorMsg(this, 1043);
          ervKezdDatePanel.requestFocustoFirstField();
          return false;
        }
      }
      catch (Exception e)
      {
        JdvMessage.errorMsg(this, 1043);
        ervKezdDatePanel.requestFocustoFirstField();
        return false;
      }

    }

    // The invalidation date is optional: an empty panel skips all three checks, while a filled one
    // must be a valid date, not before the start date and not before today.
    if (!ervtelenreKijelolesDatePanel.isValidDatum() &&
        !ervtelenreKijelolesDatePanel.isEmpty())
    {
      JdvMessage.errorMsg(this, 100, " ");
      ervtelenreKijelolesDatePanel.requestFocustoFirstField();
      return false;
    }
    if (!ervtelenreKijelolesDatePanel.isEmpty())
    {
      if (ervtelenreKijelolesDatePanel.compareTo(ervKezdDatePanel) == -1)
      {
        JdvMessage.errorMsg(this, 1008);
        ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        return false;
      }
    }
    // The outer if has no braces; the inner if is its only statement, so the today check runs only
    // for a non-empty date.
    if (!ervtelenreKijelolesDatePanel.isEmpty())
    if (ervtelenreKijelolesDatePanel.compareToToday()==-1){
      JdvMessage.errorMsg(this,1010);
      ervtelenreKijelolesDatePanel.requestFocustoFirstField();
      return false;
    }
    return true;
  }



  /**
   * Decides whether the frame may close. In view mode it always may; otherwise it compares the
   * form with jelenTelepulesekInfo and asks for confirmation only when something changed.
   */
  public boolean closeFrameAccepting()
  {
    if (getOperation() != OPERATION_VIEW)
    {

      try
      {
        boolean ch = false;

        // ch is true when name, county code, start date or invalidation date differs from the
        // loaded record; && short-circuits, so later comparisons run only while earlier ones
        // match.
        ch = !(nevTextField.equalsText(jelenTelepulesekInfo.getNev()) &&
               megyekodComboBox.getSelectedRow().getId().equals(jelenTelepulesekInfo.
            getMegyekod()) &&
               ervKezdDatePanel.compareToJdvDate(jelenTelepulesekInfo.
                                                 getErvKezdDatum()) == 0 &&
               ervtelenreKijelolesDatePanel.
               compareToJdvDate(jelenTelepulesekInfo.getErvtelenreKijelolesDatum()) == 0);

        if (!ch)
        {
          return true;
        }

        else
        {
          // The dialog's answer is returned directly as the permission to close.
          return JdvMessage.noYes(this,
                                  "A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\nValóban visszalép?");

        }

      }
      catch (Exception e)
      {
        // Any exception during the comparison lets the frame close without asking.
        return true;
      }

    }

    return true;
  }

  /**
   * Reloads the record, then copies it into every field; since the reload comes first, a lookup
   * failure leaves all fields as they were.
   */
  public void setValues()
  {

    try
    {

      jelenTelepulesekInfoRefresh();
      nevTextField.setText(jelenTelepulesekInfo.getNev());
      megyekodComboBox.setSelectedItemById(jelenTelepulesekInfo.getMegyekod());
      // Modification proposes today as the new start of validity instead of the stored one.
      if (getOperation() == OPERATION_MODOSITAS)
      {
        ervKezdDatePanel.setDatum(new JdvDate(new Date()));
      }
      else
      {
        ervKezdDatePanel.setDatum(jelenTelepulesekInfo.getErvKezdDatum());
      }
      ervVegeDatePanel.setDatum(jelenTelepulesekInfo.getErvVegeDatum());
      // Invalidation proposes today as the invalidation date; other modes show the stored value.
      if (getOperation() == OPERATION_ERVENYTELENIT)
      {
        ervtelenreKijelolesDatePanel.setDatum(new JdvDate(new Date()));
      }
      else {
      ervtelenreKijelolesDatePanel.setDatum(jelenTelepulesekInfo.
                                            getErvtelenreKijelolesDatum());
      }
      letrehozoConstField.setText(jelenTelepulesekInfo.getLetrehozoNeve());
      letrehozvaDatePanel.setDatum(jelenTelepulesekInfo.getLetrehozasIdo());
      modositoConstField.setText(jelenTelepulesekInfo.getModositoNeve());
      modositvaDatePanel.setDatum(jelenTelepulesekInfo.getModositasIdo());
      // The approval flag is matched by its string form, so only a value printing exactly "true"
      // checks the box; null leaves it unchecked.
      if (jelenTelepulesekInfo.getJovahagyvaBoo() != null)
      {
        if (jelenTelepulesekInfo.getJovahagyvaBoo().toString().equals("true"))
        {
          jovahagyvaCheckBox.setSelected(true);
        }
        else
        {
          jovahagyvaCheckBox.setSelected(false);
        }
      }
      else
      {
        jovahagyvaCheckBox.setSelected(false);
      }
      jovahagyoConstField.setText(jelenTelepulesekInfo.getJovahagyoNeve());
      jovahagyvaDatePanel.setDatum(jelenTelepulesekInfo.getJovahagyasIdo());
      ervJovahagyoConstField.setText(jelenTelepulesekInfo.getJovahagyoErvNeve());
      ervJovahagyvaDatePanel.setDatum(jelenTelepulesekInfo.
                                      getJovahagyasErvIdo());
    } catch (JdvBfException e) {
      // Only JdvBfException is caught: each one prints its stack trace, and the no-data case also
      // shows a code-not-found dialog.
      e.printStackTrace();

      if (e instanceof JdvNoDataFoundException) {
        JOptionPane.showMessageDialog(this,"Nincs meg a kód!","üzenet",JOptionPane.ERROR_MESSAGE);
      }

    }

  }

  /**
   * Replaces jelenTelepulesekInfo with a fresh lookup by the id the parent holds; with any other
   * parent type the cached detail stays unchanged. Lookup errors propagate to the caller.
   */
  public void jelenTelepulesekInfoRefresh() throws
      JdvBfException
  {
    if (getParentFrame() instanceof JelenTelepulesekReszletesAdatFrissitesBf)
    {
      JelenTelepulesekReszletesAdatFrissitesBf f = (JelenTelepulesekReszletesAdatFrissitesBf)
          getParentFrame();

      jelenTelepulesekInfo =
          jelenTelepulesekClient.getJelenTelepulesekInfo(f.getJelenTelepulesId());

    }

  }

  /**
   * Prefills a new record: the user name shown in the status bar as creator and modifier, and
   * today as creation, modification and start dates. Nothing is set unless the parent is a
   * JelenTelepulesekReszletesAdatFrissitesBf.
   */
  public void setDefaultValues()
  {
    if (getParentFrame() instanceof JelenTelepulesekReszletesAdatFrissitesBf)
    {
      JelenTelepulesekReszletesAdatFrissitesBf f = (JelenTelepulesekReszletesAdatFrissitesBf)
          getParentFrame();
      letrehozoConstField.setText(getSBPanel().getFelhNevLabel().getText());
      modositoConstField.setText(getSBPanel().getFelhNevLabel().getText());
      letrehozvaDatePanel.setDatum(new JdvDate(new Date()));
      modositvaDatePanel.setDatum(new JdvDate(new Date()));
      ervKezdDatePanel.setDatum(new JdvDate(new Date()));
    }

  }

  /**
   * Handles the two frame-specific codes; other values change nothing here. Both branches end in
   * setValues, so fields are filled after their enabled state is set.
   */
  public void setUserdefinedOperation(int operation)
  {

    if (operation == OPERATION_ERVENYTELENIT)
    {
      if (isOperationLabelVisibled() && getSBPanel() != null)
      {
        getSBPanel().setMegj("Érvénytelenítés");
      }
      // Invalidation disables every field, then re-enables only the invalidation date and the save
      // button, leaving that date as the only input.
      enableAllFields(false);
      ervtelenreKijelolesDatePanel.setEnabled(true);
      rogzitButton.setEnabled(true);
      setValues();

    }
    if (operation == OPERATION_MODOSITAS)
    {
      if (isOperationLabelVisibled() && getSBPanel() != null)
      {
        getSBPanel().setMegj("Módosítás");
      }
      enableAllFields(true);
      setValues();

    }

  }

  /**
   * Index of the row selected in the parent's table; the parent must be a KAA05_05.
   */
  int getSelectedJelenTelepulesekRow()
  {
    KAA05_05 f = (KAA05_05)getParentFrame();
    return f.getJelenTelepulesTable().getSelectedRow();

  }

  /**
   * Loads counties of code group 'MEGYE TAJ' ordered by name; the query returns megnevezes then
   * kod, and elsewhere the row id is used as the county code and the description as its name.
   */
  void fillMegyekodComboBox()
  {

    megyekodComboBox.setSql(
        "select megnevezes,kod from krt_kodtarak where kcs_kodcsoport = 'MEGYE TAJ' order by megnevezes");

    try
    {
      megyekodComboBox.loadHits();
      // Clearing the selection means the user must pick a county, since validateFrame rejects a
      // missing one.
      megyekodComboBox.setSelectedItem(null);
    }
    catch (Exception e)
    {
      // On failure the error is printed and logged, and construction of the frame continues.
      e.printStackTrace();
      log.error("megyekodComboBox: "+e.toString());
    }
  }

  /**
   * Form controls, all created in initComponents and null before it runs.
   */
  private JdvButton rogzitButton;
  private JdvButtonHelp jdvButtonHelp1;
  private JdvButtonVissza jdvButtonVissza1;
  private JdvCheckBox jovahagyvaCheckBox;
  private JdvConstField jovahagyoConstField;
  private JdvConstField letrehozoConstField;
  private JdvConstField modositoConstField;
  private JdvConstField ervJovahagyoConstField;
  private JdvDatePanel jovahagyvaDatePanel;
  private JdvDatePanel letrehozvaDatePanel;
  private JdvDatePanel modositvaDatePanel;
  private JdvDatePanel ervJovahagyvaDatePanel;
  private JdvDatePanel ervKezdDatePanel;
  private JdvDatePanel ervVegeDatePanel;
  /**
   * ervKezdDatePanel and ervtelenreKijelolesDatePanel hold the dates that are saved;
   * ervVegeDatePanel and the audit date panels only display values.
   */
  private JdvDatePanel ervtelenreKijelolesDatePanel;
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
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel9;
  private JdvPanel jdvPanel1;
  private JdvPanel jdvPanel2;
  private JdvPanel jdvPanel3;
  private JdvQueryComboBox megyekodComboBox;
  private JdvStatusBarPanel jdvStatusBarPanel1;
  private JdvTextField nevTextField;

}
