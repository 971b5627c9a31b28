/*
 * Builds a fixed-layout Swing window that shows a person's identifying data read-only and lets the
 * user edit two CimPanel address blocks plus the hajlektalan check box, with all data taken from a
 * parent frame of type TAJ101_10 or TAJ101_10B. setUserdefinedOperation chooses the title,
 * status-bar frame id and field editability for an operation code, then fills the form through
 * setValues or setDefaultValues, which read the parent's named text fields and its inputLakcim,
 * inputTartCim and szemelyInfo objects. With a TAJ101_10 parent outside view operations,
 * validFrame checks the addresses and dates and, only when every check passes, writes the address
 * data and flag back into the parent; the back button writes back the same data without checking
 * it. With a TAJ101_10B parent the form is only read from: validFrame and closeFrameAccepting
 * return true at once and nothing is written back.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.ta2.gui.CimPanel;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;

import org.apache.log4j.Category;

public class TAJ101_11 extends JdvFrame {

  /**
   * Used only by validFrame, which logs the original and current fiktiv dates at info level and
   * any exception thrown during validation.
   */
  private static final Category log = Category.getInstance(TAJ101_11.class);

  //A fiktívvé tétel eredeti dátumai: ezeket csak törölni lehet, változtatni nem.
  private JdvDate lakoFiktivDatum;
  /**
   * Both originals are captured only by setValues in the two modification operations; elsewhere
   * they keep their earlier value, which is null for a new frame, and validFrame then accepts only
   * an empty fiktiv date for that address.
   */
  private JdvDate tartFiktivDatum;

  private JdvConstField anyjaNeveConstField;
  /**
   * Hidden by setUserdefinedOperation when the parent is a TAJ101_10B or reports 6 from
   * getHivasHelye; otherwise it opens TAJ101_12 after a successful validFrame.
   */
  private JdvButton buttonTovAdatok;
  private JdvButtonVissza buttonVissza;
  private JdvLabel cimLabel;
  private JdvPanel gombPanel;
  /**
   * Its selection is copied into the parent's szemelyInfo by validFrame and the back button, and
   * read back from it by every fill method.
   */
  private JdvCheckBox hajlektalanCheckBox;
  private JSeparator jSeparator1;
  private JSeparator jSeparator2;
  private JSeparator jSeparator3;
  private JdvButtonHelp jdvButtonHelp1;
  private JdvButtonKilep jdvButtonKilep1;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel31;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel9;
  private JdvPanel jdvPanel1;
  private JdvStatusBarPanel jdvStatusBarPanel1;
  private CimPanel lakcimPanel;
  /**
   * Holds only the label and the read-only modification date, which every fill path sets from
   * szemelyInfo.getModositasIdo() or clears.
   */
  private JdvPanel lastModPanel;
  private JdvConstField szulHelyConstField;
  private JdvDatePanel szulIdoPanel;
  private JdvConstField szulNevConstField;
  private JdvConstField tajConstField;
  private CimPanel tartcimPanel;
  private JdvDatePanel utolsoModositasPanel;

  /**
   * initComponents must run before setEditableFields, because the latter registers the components
   * created there; in the other order it would pass null references.
   */
  public TAJ101_11() {
    setBuildVer("1.04");
    initComponents();
    setEditableFields();
  }


  /**
   * Builds the component tree once, with absolute pixel positions inside an 800x600 window; no
   * data is loaded here, so the texts set below stay visible until a fill method replaces them.
   */
  private void initComponents() { //GEN-BEGIN:initComponents
    jdvStatusBarPanel1 = new JdvStatusBarPanel();
    jdvPanel1 = new JdvPanel();
    cimLabel = new JdvLabel();
    tajConstField = new JdvConstField();
    szulNevConstField = new JdvConstField();
    szulIdoPanel = new JdvDatePanel();
    szulHelyConstField = new JdvConstField();
    anyjaNeveConstField = new JdvConstField();
    lakcimPanel = new CimPanel();
    tartcimPanel = new CimPanel();
    lastModPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    utolsoModositasPanel = new JdvDatePanel();
    gombPanel = new JdvPanel();
    buttonTovAdatok = new JdvButton();
    buttonVissza = new JdvButtonVissza();
    jdvButtonKilep1 = new JdvButtonKilep();
    jdvButtonHelp1 = new JdvButtonHelp();
    jSeparator1 = new JSeparator();
    jSeparator2 = new JSeparator();
    jSeparator3 = new JSeparator();
    jdvLabel2 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    jdvLabel31 = new JdvLabel();
    jdvLabel9 = new JdvLabel();
    hajlektalanCheckBox = new JdvCheckBox();

    // exitForm has an empty body, so this listener adds no closing behaviour of its own.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        exitForm(evt);
      }
    });

    // The status bar goes to the south edge and jdvPanel1 takes the centre once it is fully
    // populated further down.
    getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

    // With no layout manager each child is drawn exactly at its setBounds rectangle, so every
    // component added to jdvPanel1 needs an explicit setBounds call or it gets zero size.
    jdvPanel1.setLayout(null);

    // setUserdefinedOperation overwrites this heading in each of its seven handled operation
    // cases.
    cimLabel.setText("V\u00e1ltoz\u00f3 sz\u00f6vegr\u00e9sz");
    cimLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    jdvPanel1.add(cimLabel);
    cimLabel.setBounds(155, 5, 630, 19);

    // This text and those of the other JdvConstField instances are replaced by setValues,
    // setValuesFromTAJ101_10B or setDefaultValues before the data is shown.
    tajConstField.setText("tajConstField");
    jdvPanel1.add(tajConstField);
    tajConstField.setBounds(45, 70, 100, 25);

    szulNevConstField.setText("szulNevConstField");
    jdvPanel1.add(szulNevConstField);
    szulNevConstField.setBounds(155, 70, 345, 25);

    // Disabled because the birth date is shown only; it is filled from the parent's own
    // szulIdoPanel as a date string.
    szulIdoPanel.setEnabled(false);
    jdvPanel1.add(szulIdoPanel);
    szulIdoPanel.setBounds(510, 70, 89, 26);

    szulHelyConstField.setText("szulHelyConstField");
    jdvPanel1.add(szulHelyConstField);
    szulHelyConstField.setBounds(155, 120, 345, 25);

    anyjaNeveConstField.setText("anyjaNeveConstField");
    jdvPanel1.add(anyjaNeveConstField);
    anyjaNeveConstField.setBounds(510, 120, 275, 25);

    // The address panels sit between the separators: lakcimPanel spans y 180 to 274 below the
    // separator at 155, tartcimPanel spans y 339 to 433 above the one at 435.
    jdvPanel1.add(lakcimPanel);
    lakcimPanel.setBounds(40, 180, 750, 94);

    jdvPanel1.add(tartcimPanel);
    tartcimPanel.setBounds(40, 339, 750, 94);

    // lastModPanel also uses absolute layout, so the bounds of its two children are relative to
    // its own top-left corner, not to jdvPanel1.
    lastModPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    lastModPanel.setLayout(null);

    jdvLabel1.setText("Utols\u00f3 m\u00f3dos\u00edt\u00e1s d\u00e1tuma:");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    lastModPanel.add(jdvLabel1);
    jdvLabel1.setBounds(50, 12, 180, 19);

    // Read-only like the birth date; setValues clears it and then sets it again from szemelyInfo
    // after its switch.
    utolsoModositasPanel.setEnabled(false);
    lastModPanel.add(utolsoModositasPanel);
    utolsoModositasPanel.setBounds(260, 10, 90, 26);

    jdvPanel1.add(lastModPanel);
    lastModPanel.setBounds(195, 445, 400, 40);

    // On the usual Swing look and feels Alt+T fires the same action as a click.
    buttonTovAdatok.setMnemonic('T');
    buttonTovAdatok.setText("Tov\u00e1bbi adatok");
    buttonTovAdatok.setPreferredSize(new java.awt.Dimension(140, 25));
    buttonTovAdatok.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonTovAdatokActionPerformed(evt);
      }
    });

    gombPanel.add(buttonTovAdatok);

    // Only the two buttons defined here get listeners in this class.
    buttonVissza.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonVisszaActionPerformed(evt);
      }
    });

    gombPanel.add(buttonVissza);

    gombPanel.add(jdvButtonKilep1);

    gombPanel.add(jdvButtonHelp1);

    jdvPanel1.add(gombPanel);
    gombPanel.setBounds(5, 490, 780, 35);

    // The three separators span the full width of the content area and split it into the identity
    // band, the lakcim band and the tartcim band.
    jSeparator1.setPreferredSize(new java.awt.Dimension(798, 3));
    jdvPanel1.add(jSeparator1);
    jSeparator1.setBounds(0, 155, 798, 3);

    jSeparator2.setPreferredSize(new java.awt.Dimension(798, 3));
    jdvPanel1.add(jSeparator2);
    jSeparator2.setBounds(0, 275, 798, 3);

    jSeparator3.setPreferredSize(new java.awt.Dimension(798, 3));
    jdvPanel1.add(jSeparator3);
    jSeparator3.setBounds(0, 435, 798, 3);

    jdvLabel2.setText("Azonos\u00edt\u00f3 mez\u0151k");
    jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    jdvPanel1.add(jdvLabel2);
    jdvLabel2.setBounds(10, 25, 118, 19);

    jdvLabel3.setText("TAJ sz\u00e1m");
    jdvPanel1.add(jdvLabel3);
    jdvLabel3.setBounds(45, 45, 60, 19);

    jdvLabel4.setText("Sz\u00fclet\u00e9si n\u00e9v (vezet\u00e9kn\u00e9v + ut\u00f3n\u00e9v1 + ut\u00f3n\u00e9v2)");
    jdvPanel1.add(jdvLabel4);
    jdvLabel4.setBounds(155, 45, 302, 19);

    jdvLabel5.setText("Sz\u00fclet\u00e9si id\u0151");
    jdvPanel1.add(jdvLabel5);
    jdvLabel5.setBounds(510, 45, 79, 19);

    jdvLabel6.setText("Sz\u00fclet\u00e9si hely (helys\u00e9gn\u00e9v + ker\u00fclet)");
    jdvPanel1.add(jdvLabel6);
    jdvLabel6.setBounds(155, 100, 231, 19);

    jdvLabel7.setText("Anyja neve (vezet\u00e9kn\u00e9v+ut\u00f3n\u00e9v1+ut\u00f3n\u00e9v2)");
    jdvPanel1.add(jdvLabel7);
    jdvLabel7.setBounds(510, 100, 273, 19);

    jdvLabel8.setText("Lakc\u00edm");
    jdvLabel8.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    jdvPanel1.add(jdvLabel8);
    jdvLabel8.setBounds(15, 160, 48, 19);

    jdvLabel31.setText("Tart\u00f3zkod\u00e1si c\u00edm");
    jdvLabel31.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    jdvPanel1.add(jdvLabel31);
    jdvLabel31.setBounds(15, 280, 117, 19);

    jdvLabel9.setText("Hajl\u00e9ktalan?");
    jdvPanel1.add(jdvLabel9);
    jdvLabel9.setBounds(45, 300, 90, 19);

    // The check box sits in the tartcim band at y 320, just above tartcimPanel at 339, under its
    // label at y 300.
    jdvPanel1.add(hajlektalanCheckBox);
    hajlektalanCheckBox.setBounds(40, 320, 20, 21);

    getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 800x600 window: on a 1920x1080 screen the origin is ((1920-800)/2, (1080-600)/2)
    // = (560, 240); on a screen narrower than 800 pixels x becomes negative, for example -80 at
    // width 640.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  } //GEN-END:initComponents

  //a címadatokat a panelekből a TAJ101_10 objektumba másolja.
  private void buttonVisszaActionPerformed(ActionEvent evt) { //GEN-FIRST:event_buttonVisszaActionPerformed
    // A TAJ101_10B parent receives nothing back, so going back from it changes no data.
    if (getParentFrame() instanceof TAJ101_10B) return;

    TAJ101_10 f = (TAJ101_10)getParentFrame();
    // Unlike validFrame, this copy runs without any checks, so whatever the panels hold, including
    // invalid entries, reaches the parent in every non-view operation.
    if (!f.isOperationView()) {
      lakcimPanel.fillCimInfo(f.inputLakcim);
      tartcimPanel.fillCimInfo(f.inputTartCim);
      f.szemelyInfo.setHajlektalan(hajlektalanCheckBox.isSelected());
      // Called after both addresses and the flag are copied, so the parent is told of the change
      // only once its data is complete.
      f.setCimFormChanged();
    }
  } //GEN-LAST:event_buttonVisszaActionPerformed

  private void buttonTovAdatokActionPerformed(ActionEvent evt) { //GEN-FIRST:event_buttonTovAdatokActionPerformed
    // validFrame also writes the address data back into the parent when it succeeds, so the child
    // frame is opened only after the parent holds the edited values.
    if (validFrame()) {
      JdvFrame childFrame = createChildFrame("pelrerio.ta2.taj101.client.TAJ101_12");
      // The child receives this frame's operation code, so both windows work in the same
      // operation.
      childFrame.setOperation(getOperation());
      childFrame.setVisible(true);
    }
  } //GEN-LAST:event_buttonTovAdatokActionPerformed


  /**
   * Only the two address panels and the check box are registered; the identifying fields are
   * JdvConstField or disabled date panels and are not listed.
   */
  void setEditableFields() {
    addEditableField(lakcimPanel);
    addEditableField(tartcimPanel);
    addEditableField(hajlektalanCheckBox);
  }

  /**
   * Bezáráskor nem tesz semmit.
   */
  private void exitForm(java.awt.event.WindowEvent evt) { //GEN-FIRST:event_exitForm
  } //GEN-LAST:event_exitForm


  /**
   * Fills the form for the modification and view operations, delegating to setValuesFromTAJ101_10B
   * for a TAJ101_10B parent; for an operation code matched by no case the switch does nothing, but
   * the modification date after it is still set.
   */
  public void setValues() {
    if (getParentFrame() instanceof TAJ101_10B) {
    	setValuesFromTAJ101_10B();
    	return;
    }
    TAJ101_10 f = (TAJ101_10)getParentFrame();

    switch (getOperation()) {
        case TAJ101_10.OPERATION_MOD_AKTUALIS:
        case TAJ101_10.OPERATION_MOD_POTLAS:
            //Nem csak megjeleníti, hanem néhány mező értékét a szülő képernyőből állítja be!
            tajConstField.setText(f.getTextField("tajTextField").getText());
            // Joins the three name parts with single spaces and no trimming, so parts "A", "B" and
            // an empty third part give "A B " with a trailing space; the other joined fields
            // behave the same way.
            szulNevConstField.setText(f.getTextField("szulVezNevTextField").getText() + " " +
                f.getTextField("szulUtoNev1TextField").getText() + " " +
                f.getTextField("szulUtoNev2TextField").getText());
            szulHelyConstField.setText(f.getTextField("szulHelyTextField").getText() + " " +
                f.getTextField("szulKeruletTextField").getText());
            // The birth date passes as a string from the parent's date panel into this one.
            szulIdoPanel.setDatum(f.getJdvDatePanel("szulIdoPanel").getDateStr());
            anyjaNeveConstField.setText(f.getTextField("anyjaVezNevTextField").getText() + " " +
                f.getTextField("anyjaUtoNev1TextField").getText() + " " +
                f.getTextField("anyjaUtoNev2TextField").getText());

            // In this method the combo boxes are filled with true before setAllFields loads the
            // address; setDefaultValues uses the opposite order and passes false.
            lakcimPanel.fillComboBoxes(true);
            tartcimPanel.fillComboBoxes(true);
            lakcimPanel.setAllFields(f.inputLakcim);
            tartcimPanel.setAllFields(f.inputTartCim);
            // The cleared value does not last: the statement after the switch sets the date from
            // szemelyInfo.
            utolsoModositasPanel.clear();
            hajlektalanCheckBox.setSelected(f.szemelyInfo.isHajlektalan());

            //A fiktív dátum mezőit szerkeszthetővé teszi.
            lakcimPanel.fiktivPanel.evJdvTextField.setEnabled(true);
            lakcimPanel.fiktivPanel.honapJdvTextField.setEnabled(true);
            lakcimPanel.fiktivPanel.napJdvTextField.setEnabled(true);
            tartcimPanel.fiktivPanel.evJdvTextField.setEnabled(true);
            tartcimPanel.fiktivPanel.honapJdvTextField.setEnabled(true);
            tartcimPanel.fiktivPanel.napJdvTextField.setEnabled(true);
            //Az eredeti fiktív dátumokat megjegyzi a validFrame ellenőrzéséhez.
            try {
                // If either getDate call throws, only the stack trace is printed and the remaining
                // field keeps its earlier value, so validFrame then compares against that earlier
                // value or null.
                lakoFiktivDatum = lakcimPanel.fiktivPanel.getDate();
                tartFiktivDatum = tartcimPanel.fiktivPanel.getDate();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // ha nincs irszam, akkor a helység comboBox legyen enabled...
            if (lakcimPanel.irSzamTextField.isEmpty())
                lakcimPanel.helysegComboBox.setEnabled(true);
            else
                lakcimPanel.helysegComboBox.setEnabled(false);
            // Same rule for tartcimPanel: the combo box is editable only while its postal code
            // field is empty.
            if (tartcimPanel.irSzamTextField.isEmpty())
                tartcimPanel.helysegComboBox.setEnabled(true);
            else
                tartcimPanel.helysegComboBox.setEnabled(false);
            break;

        // The view operations show the same data but leave the fiktiv fields as enableAllFields
        // left them and record no original fiktiv dates.
        case TAJ101_10.OPERATION_VIEW_AKTUALIS:
        case TAJ101_10.OPERATION_VIEW_ARCHIV:
        case TAJ101_10.OPERATION_VIEW_POTLAS:
              tajConstField.setText(f.getTextField("tajTextField").getText());
              szulNevConstField.setText(f.getTextField("szulVezNevTextField").getText() + " " +
                f.getTextField("szulUtoNev1TextField").getText() + " " +
                f.getTextField("szulUtoNev2TextField").getText());
              szulHelyConstField.setText(f.getTextField("szulHelyTextField").getText() + " " +
                  f.getTextField("szulKeruletTextField").getText());
              szulIdoPanel.setDatum(f.getJdvDatePanel("szulIdoPanel").getDateStr());
              anyjaNeveConstField.setText(f.getTextField("anyjaVezNevTextField").getText() + " " +
                  f.getTextField("anyjaUtoNev1TextField").getText() + " " +
                  f.getTextField("anyjaUtoNev2TextField").getText());

              lakcimPanel.fillComboBoxes(true);
              tartcimPanel.fillComboBoxes(true);
              lakcimPanel.setAllFields(f.inputLakcim);
              tartcimPanel.setAllFields(f.inputTartCim);
              utolsoModositasPanel.clear();
              hajlektalanCheckBox.setSelected(f.szemelyInfo.isHajlektalan());
            break;
    }

    // Runs for every TAJ101_10 parent whatever the operation, so the modification date always
    // reflects szemelyInfo at the time of filling.
    utolsoModositasPanel.setDatum(f.szemelyInfo.getModositasIdo());
  }

  /**
   * Mirrors the view branch of setValues for a TAJ101_10B parent, but always disables both helyseg
   * combo boxes and does no fiktiv-date handling, so the original fiktiv dates are not recorded
   * here.
   */
  public void setValuesFromTAJ101_10B() {
      TAJ101_10B f = (TAJ101_10B)getParentFrame();

      tajConstField.setText(f.getTextField("tajTextField").getText());
      szulNevConstField.setText(f.getTextField("szulVezNevTextField").getText() + " " +
          f.getTextField("szulUtoNev1TextField").getText() + " " +
          f.getTextField("szulUtoNev2TextField").getText());
      szulHelyConstField.setText(f.getTextField("szulHelyTextField").getText() + " " +
          f.getTextField("szulKeruletTextField").getText());
      szulIdoPanel.setDatum(f.getJdvDatePanel("szulIdoPanel").getDateStr());
      anyjaNeveConstField.setText(f.getTextField("anyjaVezNevTextField").getText() + " " +
          f.getTextField("anyjaUtoNev1TextField").getText() + " " +
          f.getTextField("anyjaUtoNev2TextField").getText());

      lakcimPanel.fillComboBoxes(true);
      tartcimPanel.fillComboBoxes(true);
      lakcimPanel.setAllFields(f.inputLakcim);
      tartcimPanel.setAllFields(f.inputTartCim);
      // a helysegek comboi disabled
      lakcimPanel.helysegComboBox.setEnabled(false);
      tartcimPanel.helysegComboBox.setEnabled(false);

      // Set directly, without clearing it first as the TAJ101_10 branches do.
      utolsoModositasPanel.setDatum(f.szemelyInfo.getModositasIdo());
      hajlektalanCheckBox.setSelected(f.szemelyInfo.isHajlektalan());
  }


  /**
   * Fills the form for the two entry operations; for a TAJ101_10B parent it returns at once and
   * the texts from initComponents stay in place.
   */
  public void setDefaultValues() {
    if (getParentFrame() instanceof TAJ101_10B) return;

    TAJ101_10 f = (TAJ101_10)getParentFrame();

    switch (getOperation()) {
        case TAJ101_10.OPERATION_SZEMELYFELVITEL:
            tajConstField.setText(f.getTextField("tajTextField").getText());
            szulNevConstField.setText(f.getTextField("szulVezNevTextField").getText() + " " +
                f.getTextField("szulUtoNev1TextField").getText() + " " +
                f.getTextField("szulUtoNev2TextField").getText());
            szulHelyConstField.setText(f.getTextField("szulHelyTextField").getText() + " " +
                f.getTextField("szulKeruletTextField").getText());
            szulIdoPanel.setDatum(f.getJdvDatePanel("szulIdoPanel").getDateStr());
            anyjaNeveConstField.setText(f.getTextField("anyjaVezNevTextField").getText() + " " +
                f.getTextField("anyjaUtoNev1TextField").getText() + " " +
                f.getTextField("anyjaUtoNev2TextField").getText());
            // Here setAllFields loads the address before fillComboBoxes(false) runs, the reverse
            // of the order used in setValues.
            lakcimPanel.setAllFields(f.inputLakcim);
            tartcimPanel.setAllFields(f.inputTartCim);
            lakcimPanel.fillComboBoxes(false);
            tartcimPanel.fillComboBoxes(false);
            // The modification date stays cleared in both entry cases, because no statement after
            // the switch sets it.
            utolsoModositasPanel.clear();
            hajlektalanCheckBox.setSelected(f.szemelyInfo.isHajlektalan());

            //A fiktív dátum mezőit szerkeszthetővé teszi.
            lakcimPanel.fiktivPanel.evJdvTextField.setEnabled(true);
            lakcimPanel.fiktivPanel.honapJdvTextField.setEnabled(true);
            lakcimPanel.fiktivPanel.napJdvTextField.setEnabled(true);
            tartcimPanel.fiktivPanel.evJdvTextField.setEnabled(true);
            tartcimPanel.fiktivPanel.honapJdvTextField.setEnabled(true);
            tartcimPanel.fiktivPanel.napJdvTextField.setEnabled(true);
            break;

        // Same steps as the case above, differing only in the operation code that selects it.
        case TAJ101_10.OPERATION_TAJPOTLAS:
            tajConstField.setText(f.getTextField("tajTextField").getText());
            szulNevConstField.setText(f.getTextField("szulVezNevTextField").getText() + " " +
                f.getTextField("szulUtoNev1TextField").getText() + " " +
                f.getTextField("szulUtoNev2TextField").getText());
            szulHelyConstField.setText(f.getTextField("szulHelyTextField").getText() + " " +
                f.getTextField("szulKeruletTextField").getText());
            szulIdoPanel.setDatum(f.getJdvDatePanel("szulIdoPanel").getDateStr());
            anyjaNeveConstField.setText(f.getTextField("anyjaVezNevTextField").getText() + " " +
                f.getTextField("anyjaUtoNev1TextField").getText() + " " +
                f.getTextField("anyjaUtoNev2TextField").getText());
            lakcimPanel.setAllFields(f.inputLakcim);
            tartcimPanel.setAllFields(f.inputTartCim);
            lakcimPanel.fillComboBoxes(false);
            tartcimPanel.fillComboBoxes(false);
            utolsoModositasPanel.clear();
            hajlektalanCheckBox.setSelected(f.szemelyInfo.isHajlektalan());

            //A fiktív dátum mezőit szerkeszthetővé teszi.
            lakcimPanel.fiktivPanel.evJdvTextField.setEnabled(true);
            lakcimPanel.fiktivPanel.honapJdvTextField.setEnabled(true);
            lakcimPanel.fiktivPanel.napJdvTextField.setEnabled(true);
            tartcimPanel.fiktivPanel.evJdvTextField.setEnabled(true);
            tartcimPanel.fiktivPanel.honapJdvTextField.setEnabled(true);
            tartcimPanel.fiktivPanel.napJdvTextField.setEnabled(true);
            break;
    }
  }


  /**
   * Configures the frame for an operation code: each of the seven cases sets the title, the
   * status-bar frame id (TAJ102_02 for entry, TAJ103_02 for modification, TAJ101_11 for viewing),
   * the heading and an optional status note, enables or disables the fields, then fills them; an
   * unknown code changes none of these.
   */
  public void setUserdefinedOperation(int operation) {
      switch (operation) {

          //------- Felvitel presetek -----------------------------------------------
          case TAJ101_10.OPERATION_SZEMELYFELVITEL: //mûvelet végrehajtás változóinak beállítása
              setTitle("Szem\u00e9ly c\u00edmadatainak  bevitele");
              jdvStatusBarPanel1.setFrame("TAJ102_02"); //statuszsor
              cimLabel.setText("K\u00e9rem, adja meg az \u00faj bel\u00e9p\u0151 c\u00edmadatait!");
              if (isOperationLabelVisibled() && getSBPanel() != null)
                  getSBPanel().setMegj("Felvitel"); //statuszsor
              // The blanket enable runs before the fill method, so the per-field setEnabled calls
              // inside setDefaultValues and setValues are the last to act on the fiktiv fields and
              // helyseg combo boxes.
              enableAllFields(true); //összes mező aktívvá tétele
              setDefaultValues();
              break;

          case TAJ101_10.OPERATION_TAJPOTLAS: //mûvelet végrehajtás változóinak beállítása
              setTitle("Tajp\u00f3tl\u00e1s c\u00edmadatainak  bevitele");
              jdvStatusBarPanel1.setFrame("TAJ102_02"); //statuszsor
              cimLabel.setText("K\u00e9rem, adja meg a TAJp\u00f3tl\u00e1shoz a c\u00edmadatokat!");
              if (isOperationLabelVisibled() && getSBPanel() != null)
                  getSBPanel().setMegj("Felvitel"); //statuszsor
              enableAllFields(true); //összes mező aktívvá tétele
              setDefaultValues();
              break;

          //------- Módosítás presetek -----------------------------------------------
          case TAJ101_10.OPERATION_MOD_AKTUALIS: //mûvelet végrehajtás változóinak beállítása
              setTitle("Szem\u00e9ly c\u00edmadatainak  m\u00f3dos\u00edt\u00e1sa");
              jdvStatusBarPanel1.setFrame("TAJ103_02"); //statuszsor
              cimLabel.setText("Lakc\u00edm adatok m\u00f3dos\u00edt\u00e1sa");
              if (isOperationLabelVisibled() && getSBPanel() != null)
                  getSBPanel().setMegj("M\u00f3dos\u00edt\u00e1s"); //statuszsor
              enableAllFields(true); //összes mező aktívvá tétele
              setValues();
              break;

          case TAJ101_10.OPERATION_MOD_POTLAS: //mûvelet végrehajtás változóinak beállítása
              setTitle("Tajp\u00f3tl\u00e1s c\u00edmadatainak  m\u00f3dos\u00edt\u00e1sa");
              jdvStatusBarPanel1.setFrame("TAJ103_02"); //statuszsor
              cimLabel.setText("Lakc\u00edm adatok m\u00f3dos\u00edt\u00e1sa");
              if (isOperationLabelVisibled() && getSBPanel() != null)
                  getSBPanel().setMegj("M\u00f3dos\u00edt\u00e1s"); //statuszsor
              enableAllFields(true); //összes mező aktívvá tétele
              setValues();
              break;

          //------- Megtekintés presetek -----------------------------------------------
          case TAJ101_10.OPERATION_VIEW_AKTUALIS: //mûvelet végrehajtás változóinak beállítása
              setTitle("Szem\u00e9ly c\u00edmadatainak  megtekint\u00e9se");
              jdvStatusBarPanel1.setFrame("TAJ101_11"); //statuszsor
              cimLabel.setText("Lakc\u00edm adatok megtekint\u00e9se");
              if (isOperationLabelVisibled() && getSBPanel() != null)
                  getSBPanel().setMegj("Megtekint\u00e9s"); //statuszsor
              // View cases disable the fields before filling, and setValues enables nothing in its
              // view branch, so the form stays read-only.
              enableAllFields(false); //összes mező inaktívvá tétele
              setValues();
              break;

          case TAJ101_10.OPERATION_VIEW_ARCHIV: //mûvelet végrehajtás változóinak beállítása
              setTitle("Szem\u00e9ly arh\u00edv-c\u00edmadatainak  megtekint\u00e9se");
              jdvStatusBarPanel1.setFrame("TAJ101_11"); //statuszsor
              cimLabel.setText("Lakc\u00edm adatok megtekint\u00e9se");
              if (isOperationLabelVisibled() && getSBPanel() != null)
                  getSBPanel().setMegj("Megtekint\u00e9s"); //statuszsor
              enableAllFields(false); //összes mező inaktívvá tétele
              setValues();
              break;

          case TAJ101_10.OPERATION_VIEW_POTLAS: //mûvelet végrehajtás változóinak beállítása
              setTitle("Szem\u00e9ly p\u00f3tolt c\u00edmadatainak  megtekint\u00e9se");
              jdvStatusBarPanel1.setFrame("TAJ101_11"); //statuszsor
              cimLabel.setText("Lakc\u00edm adatok megtekint\u00e9se");
              if (isOperationLabelVisibled() && getSBPanel() != null)
                  getSBPanel().setMegj("Megtekint\u00e9s"); //statuszsor
              enableAllFields(false); //összes mező inaktívvá tétele
              setValues();
              break;
      }//switch

      // Names the window after the status-bar frame id chosen above, for example TAJ101_11 for the
      // three view operations.
      setName(jdvStatusBarPanel1.getFrame());

      // The button is hidden after the switch, so this rule holds for every operation code,
      // including unknown ones.
      if (getParentFrame() instanceof TAJ101_10B)
          buttonTovAdatok.setVisible(false);
      else {
          TAJ101_10 f = (TAJ101_10)getParentFrame();
          if (f.getHivasHelye() == 6) buttonTovAdatok.setVisible(false);
      }
  }


  /**
   * is valid the frame for continue?
   */
  boolean validFrame() {
    // A TAJ101_10B parent is never validated and gets nothing written back.
    if (getParentFrame() instanceof TAJ101_10B) return true;

    boolean retValue = true;
    TAJ101_10 f = (TAJ101_10)getParentFrame();

    // In view operations every check is skipped and true is returned without writing anything
    // back.
    if (!f.isOperationView()) {
      String incorrectField = "";
      // Logs the recorded originals and the current field texts before any check runs.
      log.info(lakoFiktivDatum);
      log.info(tartFiktivDatum);
      log.info(lakcimPanel.fiktivPanel.getDateStr());
      log.info(tartcimPanel.fiktivPanel.getDateStr());

      try {
        // Because of the short-circuit OR, tartcimPanel.validFields does not run when lakcimPanel
        // fails; the two checks are the first steps of an else-if chain in which the first failure
        // stops the rest.
        if (!lakcimPanel.validFields("lakc\u00edm") || !tartcimPanel.validFields("tart.c\u00edm")) {
          retValue = false;
        }
        else
          //Nem megfelelő bejelentési dátum megadás esetén jelzi, hiba miatt áll meg.
         if (lakcimPanel.bejelentPanel.getDate() != null && lakcimPanel.bejelentPanel.compareTo(f.nevAdatPuffer.szulIdo) < 0 ) {
            retValue = false;
            JdvMessage.errorMsg(this, "A(z) lakc\u00edm bejelent\u00e9s d\u00e1tuma nem lehet kisebb a sz\u00fclet\u00e9s d\u00e1tum\u00e1n\u00e1l!");
            lakcimPanel.bejelentPanel.requestFocustoFirstField();
          }
        else
         if (tartcimPanel.bejelentPanel.getDate() != null && tartcimPanel.bejelentPanel.compareTo(f.nevAdatPuffer.szulIdo) < 0 ) {
            retValue = false;
            JdvMessage.errorMsg(this, "A(z) tart.c\u00edm bejelent\u00e9s d\u00e1tuma nem lehet kisebb a sz\u00fclet\u00e9s d\u00e1tum\u00e1n\u00e1l!");
            tartcimPanel.bejelentPanel.requestFocustoFirstField();
          }
         //Nem megfelelő kijelentési dátum megadás esetén jelzi, hiba miatt áll meg.
        else
          if (lakcimPanel.kijelentPanel.getDate() != null && lakcimPanel.kijelentPanel.compareTo(f.nevAdatPuffer.szulIdo) < 0 ) {
            retValue = false;
            JdvMessage.errorMsg(this, "A(z) lakc\u00edm kijelent\u00e9s d\u00e1tuma nem lehet kisebb a sz\u00fclet\u00e9s d\u00e1tum\u00e1n\u00e1l!");
            lakcimPanel.kijelentPanel.requestFocustoFirstField();
          }
        else
          if (tartcimPanel.kijelentPanel.getDate() != null && tartcimPanel.kijelentPanel.compareTo(f.nevAdatPuffer.szulIdo) < 0) {
            retValue = false;
            JdvMessage.errorMsg(this, "A(z) tart.c\u00edm kijelent\u00e9s d\u00e1tuma nem lehet kisebb a sz\u00fclet\u00e9s d\u00e1tum\u00e1n\u00e1l!");
            tartcimPanel.kijelentPanel.requestFocustoFirstField();
          }
       else {
         //Ellenőrzi, hogy a fiktív dátumot csak törölték-e, nem változtatták meg.
         if (lakoFiktivDatum == null && lakcimPanel.fiktivPanel.getDate() != null ||
             lakoFiktivDatum != null && lakcimPanel.fiktivPanel.getDate() != null &&
             lakcimPanel.fiktivPanel.getDate().compareTo(lakoFiktivDatum) != 0) {
           retValue = false;
           JdvMessage.errorMsg(this, "A lak\u00f3hely hely fikt\u00edvv\u00e9 t\u00e9tel\u00e9nek d\u00e1tum\u00e1t csak t\u00f6r\u00f6lni lehet, v\u00e1ltoztatni nem!");
         } else
           if (tartFiktivDatum == null && tartcimPanel.fiktivPanel.getDate() != null ||
               tartFiktivDatum != null && tartcimPanel.fiktivPanel.getDate() != null &&
               tartcimPanel.fiktivPanel.getDate().compareTo(tartFiktivDatum) != 0) {
             retValue = false;
             JdvMessage.errorMsg(this, "A tart\u00f3zkod\u00e1si hely fikt\u00edvv\u00e9 t\u00e9tel\u00e9nek d\u00e1tum\u00e1t csak t\u00f6r\u00f6lni lehet, v\u00e1ltoztatni nem!");
           } else
             if (vaneAposztrof()) {
               JdvMessage.errorMsg(this, "A be\u00edrt karakterek nem tartalmazhatnak ' jelet!");
               retValue = false;
             }
        // This write-back sits inside the final else branch, so it runs only when every earlier
        // check, including the apostrophe check, has passed.
        if (retValue) {
          //A címadatokat visszaírja a szülő képernyő objektumaiba.
          lakcimPanel.fillCimInfo(f.inputLakcim);
          tartcimPanel.fillCimInfo(f.inputTartCim);
          f.szemelyInfo.setHajlektalan(hajlektalanCheckBox.isSelected());
          f.setCimFormChanged();
        }
       }
      } catch (Exception e) {
        // Any exception from the checks or the write-back ends in false with an error dialog
        // carrying the exception message and a logged stack trace.
        retValue = false;
        JdvMessage.errorMsg(this, "Nem siker\u00fclt a k\u00e9perny\u0151 kit\u00f6lt\u00e9s\u00e9nek ellen\u0151rz\u00e9se!\n" + e.getMessage());
        log.error("Nem siker\u00fclt a c\u00edmadat k\u00e9perny\u0151 kit\u00f6lt\u00e9s\u00e9nek ellen\u0151rz\u00e9se!",e);
      }
    }
    return retValue;
  }

  /*
   * Ellenőrzi, hogy a beírt címadatok tartalmaznak-e "'" aposztrófot.
   *
   * @return true, ha bár az egyik mezőben is van aposztróf
   */
  private boolean vaneAposztrof() {
    boolean valasz = false;

    if ((this.lakcimPanel.irSzamTextField.getText().indexOf("'") >= 0) ||
        (this.lakcimPanel.kozterTextField.getText().indexOf("'") >= 0) ||
        (this.lakcimPanel.hazSzamTextField.getText().indexOf("'") >= 0) ||
        (this.lakcimPanel.epuletTextField.getText().indexOf("'") >= 0) ||
        (this.lakcimPanel.emeletTextField.getText().indexOf("'") >= 0) ||
        (this.lakcimPanel.lepcsohazTextField.getText().indexOf("'") >= 0) ||
        (this.lakcimPanel.ajtoTextField.getText().indexOf("'") >= 0) ||
        (this.tartcimPanel.irSzamTextField.getText().indexOf("'") >= 0) ||
        (this.tartcimPanel.kozterTextField.getText().indexOf("'") >= 0) ||
        (this.tartcimPanel.hazSzamTextField.getText().indexOf("'") >= 0) ||
        (this.tartcimPanel.epuletTextField.getText().indexOf("'") >= 0) ||
        (this.tartcimPanel.emeletTextField.getText().indexOf("'") >= 0) ||
        (this.tartcimPanel.lepcsohazTextField.getText().indexOf("'") >= 0) ||
        (this.tartcimPanel.ajtoTextField.getText().indexOf("'") >= 0)
        ) {
      valasz = true;
    }
    return valasz;
  }


  // Does user want to really close the frame?
  public boolean closeFrameAccepting() {
    // A TAJ101_10B parent never causes a confirmation question.
    if (getParentFrame() instanceof TAJ101_10B) return true;

    boolean retValue = true;
    TAJ101_10 f = (TAJ101_10)getParentFrame();

    if (!f.isOperationView()) {
      // The question is asked only while isKilepesFolyamatban is true in a non-view operation; in
      // every other case the close is accepted.
      if (isKilepesFolyamatban()) {
        retValue = JdvMessage.yesNo(this, "A be\u00edrt adatok adatb\u00e1zisba r\u00f6gz\u00edt\u00e9se m\u00e9g nem t\u00f6rt\u00e9nt meg.\n Val\u00f3ban kil\u00e9p?");
        // On a refusal the exit flag is reset and this frame is passed to setLastClosedFrame, so
        // the pending exit is dropped and the frame stays open.
        if (!retValue) {
          setKilepesFolyamatban(false);
          setLastClosedFrame(this);
        }
      }
    }
    return retValue;
  }

}
