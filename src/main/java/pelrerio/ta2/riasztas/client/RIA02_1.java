/*
 * A form for editing one record with a name, e-mail, phone number, two "Aktív" flags and a note,
 * opened from a RIA02 parent frame that holds a table. setValues loads a record by the id the
 * parent supplies, and setDefaultValues starts a blank one. Both show the record through
 * showValues. Pressing Rögzít asks for confirmation, requires a non-empty name and copies the
 * inputs into the shared aktualisTajRiaFigyelokRec. Depending on getOperation, it then sends the
 * record to TajRiaFigyelokBfClient as an insert or an update. On success the parent's table gains
 * a row, or its selected row is rewritten, and the frame closes; on an exception an error message
 * is shown and the form stays open.
 */
package pelrerio.ta2.riasztas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.riasztas.TajRiaFigyelokRec;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

import org.apache.log4j.Category;

public class RIA02_1 extends JdvFrame implements ActionListener {

  private static final Category log = Category.getInstance(RIA02_1.class);
  /**
   * The record being edited, shared by every load and save method. It is replaced by setValues and
   * setDefaultValues, and again by the record the server returns after an insert or update, so the
   * parent table is filled from the returned values.
   */
  private TajRiaFigyelokRec aktualisTajRiaFigyelokRec = new TajRiaFigyelokRec();
  private TajRiaFigyelokBfClient tajRiaFigyelokBf =
    new TajRiaFigyelokBfClient();

  private JdvPanel buttonPanel;
  private JdvPanel dataPanel;
  private JdvTextField emailTextField;
  private JdvPanel foPanel;
  private JdvButtonHelp helpButton;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvCheckBox kellEmailCheckBox;
  private JdvCheckBox kellSmsCheckBox;
  private JdvTextField megjegyzesTextField;
  private JdvTextField nevTextField;
  private JdvButton rogzitButton;
  private JdvStatusBarPanel statusBarPanel;
  private JdvTextField telefonTextField;
  private JdvButtonVissza visszaButton;

  public RIA02_1() {
    // The inputs and the Rögzít button are passed to addEditableField after they exist; the Vissza
    // and help buttons are not registered.
    initComponents();

    addEditableField(nevTextField);
    addEditableField(emailTextField);
    addEditableField(kellEmailCheckBox);
    addEditableField(telefonTextField);
    addEditableField(kellSmsCheckBox);
    addEditableField(megjegyzesTextField);
    addEditableField(rogzitButton);
  }

  private void initComponents() {
    foPanel = new JdvPanel();
    dataPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    nevTextField = new JdvTextField();
    jdvLabel2 = new JdvLabel();
    emailTextField = new JdvTextField();
    kellEmailCheckBox = new JdvCheckBox();
    jdvLabel3 = new JdvLabel();
    telefonTextField = new JdvTextField();
    kellSmsCheckBox = new JdvCheckBox();
    jdvLabel4 = new JdvLabel();
    megjegyzesTextField = new JdvTextField();
    buttonPanel = new JdvPanel();
    rogzitButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    helpButton = new JdvButtonHelp();
    statusBarPanel = new JdvStatusBarPanel();

    setTitle("Figyel\u0151");
    setName("RIA02_1");
    // With a null layout every component is placed by its own setBounds call in absolute pixels,
    // so resizing one element means adjusting the coordinates of its neighbours by hand.
    foPanel.setLayout(null);

    dataPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(
      javax.swing.border.BevelBorder.RAISED));
    dataPanel.setLayout(null);

    jdvLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    jdvLabel1.setText("* Név:");
    dataPanel.add(jdvLabel1);
    jdvLabel1.setBounds(40, 50, 100, 19);

    // Name, e-mail and phone are set to upper case; the note field is not.
    nevTextField.setUpperCase(true);
    dataPanel.add(nevTextField);
    nevTextField.setBounds(150, 50, 390, 25);

    jdvLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    jdvLabel2.setText("E-mail:");
    dataPanel.add(jdvLabel2);
    jdvLabel2.setBounds(40, 120, 100, 19);

    emailTextField.setUpperCase(true);
    dataPanel.add(emailTextField);
    emailTextField.setBounds(150, 120, 390, 25);

    kellEmailCheckBox.setText("Aktív");
    dataPanel.add(kellEmailCheckBox);
    kellEmailCheckBox.setBounds(560, 120, 80, 27);

    jdvLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    jdvLabel3.setText("Telefon:");
    dataPanel.add(jdvLabel3);
    jdvLabel3.setBounds(40, 190, 100, 19);

    telefonTextField.setUpperCase(true);
    dataPanel.add(telefonTextField);
    telefonTextField.setBounds(150, 190, 390, 25);

    kellSmsCheckBox.setText("Aktív");
    dataPanel.add(kellSmsCheckBox);
    kellSmsCheckBox.setBounds(560, 190, 80, 27);

    jdvLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    jdvLabel4.setText("Megjegyzés:");
    dataPanel.add(jdvLabel4);
    jdvLabel4.setBounds(40, 260, 100, 19);

    dataPanel.add(megjegyzesTextField);
    megjegyzesTextField.setBounds(150, 260, 390, 25);

    foPanel.add(dataPanel);
    dataPanel.setBounds(40, 70, 710, 340);

    rogzitButton.setMnemonic('R');
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(80, 25));
    // Only this button is wired to the frame's listener, and actionPerformed reacts to nothing
    // else.
    rogzitButton.addActionListener(this);
    buttonPanel.add(rogzitButton);
    buttonPanel.add(visszaButton);
    buttonPanel.add(helpButton);

    foPanel.add(buttonPanel);
    buttonPanel.setBounds(50, 450, 700, 40);

    getContentPane().add(foPanel, "Center");
    getContentPane().add(statusBarPanel, "South");

    // Centres an 800x600 window on the screen; for example, a 1920x1080 screen gives x =
    // (1920-800)/2 = 560 and y = (1080-600)/2 = 240.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds(
      (screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }


  public void actionPerformed(ActionEvent actionEvent) {
    String actionCommand = actionEvent.getActionCommand();

    // Dispatch compares action commands rather than event sources, so any component sharing
    // Rögzít's command would also trigger a save.
    if (actionCommand.equals(rogzitButton.getActionCommand())) {
      clickRogzit();
    }
  }

  private void clickRogzit() {
    // The confirmation comes before validation, so the user is asked even when the name is empty
    // and the save is refused afterwards.
    if (!JdvMessage.yesNo(this, "Biztosan rögzíti?")) {
      return;
    }

    if (!validateFrame()) {
      return;
    }

    // 1: new record, 2: modify record
    switch (getOperation()) {
    // Operation values other than new and modify match no case, and the method returns without
    // saving.
    case OPERATION_NEW:
      felvitel();

      break;

    case OPERATION_MODIFY:
      modositas();

      break;
    }
  }

  private void felvitel() {
    // In new mode this fills the record prepared by setDefaultValues, so fields not taken from the
    // inputs keep their defaults.
    setAktualisTajRiaFigyelokRecFromInput();

    // Creator and modifier are both reset to the current user just before the insert, overriding
    // what setDefaultValues stored.
    aktualisTajRiaFigyelokRec.setLetrehozo(
      JdvClientSystem.getAktualisFelhasznalo().getId());
    aktualisTajRiaFigyelokRec.setModosito(
      aktualisTajRiaFigyelokRec.getLetrehozo());

    try {
      // The returned record replaces the local one, so the row built below, including its ID cell,
      // reflects the server's result rather than the raw input.
      aktualisTajRiaFigyelokRec =
        tajRiaFigyelokBf.insertRec(aktualisTajRiaFigyelokRec);

      //Adatok átadása az megnyitó formnak.
      RIA02 f = (RIA02) getParentFrame();
      JdvQueryTableModel model = f.getTable().getQueryModel();
      // The cell keys must match the column names of the parent's query model for the new row to
      // show these values.
      JdvQueryRow row = model.getEmptyRow();
      row.setCell("NEV", aktualisTajRiaFigyelokRec.getNev());
      row.setCell("EMAIL", aktualisTajRiaFigyelokRec.getEmail());
      row.setCell(
        "KELL_EMAILT_KULDENI",
        aktualisTajRiaFigyelokRec.getKellEmailtKuldeni());
      row.setCell(
        "TELEFONSZAM", aktualisTajRiaFigyelokRec.getTelefonszam());
      row.setCell(
        "KELL_SMST_KULDENI",
        aktualisTajRiaFigyelokRec.getKellSmstKuldeni());
      row.setCell("MEGJEGYZES", aktualisTajRiaFigyelokRec.getMegjegyzes());
      // Only an inserted row gets its ID cell set here; in modify mode the existing row keeps the
      // ID it already has.
      row.setCell("ID", aktualisTajRiaFigyelokRec.getId());

      f.getTable().addRow(row);

      // The frame closes only when the whole block succeeds; on an exception the user's input
      // stays in place for another attempt.
      closeFrame();
    } catch (Exception exc) {
      JdvMessage.errorMsg(this, "Felvitel nem sikerült: \n" + exc.toString());
    }
  }

  private void modositas() {
    // The record loaded by setValues is reused, so its id and creator are kept, and only the
    // edited fields and the modifier change.
    setAktualisTajRiaFigyelokRecFromInput();
    aktualisTajRiaFigyelokRec.setModosito(
      JdvClientSystem.getAktualisFelhasznalo().getId());

    try {
      aktualisTajRiaFigyelokRec =
        tajRiaFigyelokBf.updateRec(aktualisTajRiaFigyelokRec);

      //Adatok frissitése a grid-ben is.
      RIA02 f = (RIA02) getParentFrame();
      // Assumes the parent table's current selection is the row this record was loaded from,
      // because that row is the one overwritten.
      int selectedRow = f.getTable().getSelectedRow();
      JdvQueryTableModel model = f.getTable().getQueryModel();
      JdvQueryRow row = model.getRow(selectedRow);

      row.setCell("NEV", aktualisTajRiaFigyelokRec.getNev());
      row.setCell("EMAIL", aktualisTajRiaFigyelokRec.getEmail());
      row.setCell(
        "KELL_EMAILT_KULDENI",
        aktualisTajRiaFigyelokRec.getKellEmailtKuldeni());
      row.setCell(
        "TELEFONSZAM", aktualisTajRiaFigyelokRec.getTelefonszam());
      row.setCell(
        "KELL_SMST_KULDENI",
        aktualisTajRiaFigyelokRec.getKellSmstKuldeni());
      row.setCell("MEGJEGYZES", aktualisTajRiaFigyelokRec.getMegjegyzes());

      closeFrame();
    } catch (Exception exc) {
      JdvMessage.errorMsg(
        this, "Módosítás nem sikerült: \n" + exc.toString());
    }
  }

  public void setValues() {
    // The id comes from the parent frame. If loading fails, only an error is shown and the fields
    // keep their previous contents.
    JdvNumber id = ((RIA02) getParentFrame()).getTajRiaFigyelokId();

    try {
      aktualisTajRiaFigyelokRec = tajRiaFigyelokBf.getTajRiaFigyelokRec(id);
      showValues(aktualisTajRiaFigyelokRec);
    } catch (Exception exc) {
      JdvMessage.errorMsg(this, exc.toString());
    }
  }

  public void setDefaultValues() {
    // A fresh record, with the current user as both creator and modifier, is shown in the fields
    // for a new entry.
    aktualisTajRiaFigyelokRec = new TajRiaFigyelokRec();

    aktualisTajRiaFigyelokRec.setLetrehozo(
      JdvClientSystem.getAktualisFelhasznalo().getId());
    aktualisTajRiaFigyelokRec.setModosito(
      JdvClientSystem.getAktualisFelhasznalo().getId());

    showValues(aktualisTajRiaFigyelokRec);
  }

  private void showValues(TajRiaFigyelokRec rec) {
    nevTextField.setText(rec.getNev());
    emailTextField.setText(rec.getEmail());
    // The checkboxes are set from the record's boolean accessors, while the table cells use the
    // get accessors of the same flags.
    kellEmailCheckBox.setSelected(rec.isKellEmailtKuldeni());
    telefonTextField.setText(rec.getTelefonszam());
    kellSmsCheckBox.setSelected(rec.isKellSmstKuldeni());
    megjegyzesTextField.setText(rec.getMegjegyzes());
  }

  private void setAktualisTajRiaFigyelokRecFromInput() {
    aktualisTajRiaFigyelokRec.setNev(nevTextField.getText());
    aktualisTajRiaFigyelokRec.setEmail(emailTextField.getText());
    aktualisTajRiaFigyelokRec.setKellEmailtKuldeni(
      kellEmailCheckBox.isSelected());
    aktualisTajRiaFigyelokRec.setTelefonszam(telefonTextField.getText());
    aktualisTajRiaFigyelokRec.setKellSmstKuldeni(kellSmsCheckBox.isSelected());
    aktualisTajRiaFigyelokRec.setMegjegyzes(megjegyzesTextField.getText());
  }

  public boolean validateFrame() {
    // The name is the only required input, and the error message names that field.
    if (BszjUtil.isEmptyOrNull(nevTextField.getText())) {
      JdvMessage.errorMsg(this, "A név", 1006);

      return false;
    }

    return true;
  }
}
