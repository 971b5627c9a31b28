/*
 * Query launcher window for BSZJ items, with two mutually exclusive modes: a county query that
 * opens the BSZJ_40 child frame, and a national query keyed by a TAJ number with one of three
 * query types. In national mode each query type can either open its own child frame or, through
 * the CSV button, take the conditions text and SQL from a new instance of that frame's class and
 * pass them to BSZJ_80.csvIndit. Before any national query, validFrame pads the TAJ field with
 * leading zeros, runs the TAJ format check and then the witness-protection lookup. A protected
 * person opens TAJ101_09_1 and stops the query. Checkbox events switch the national-only controls
 * on and off.
 */
package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0312.client.BSZJ_52;
import pelrerio.ta2.bszj0312.client.BSZJ_52_1;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.lekerdezes.client.TAJ101_09_1;
import pelrerio.ta2.tajszam.TajSzamProvider;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

/**
 * BSZJ tételek országos lekérdezése
 */
public class BSZJ_60
    extends KrtMenuModulFrame implements ActionListener, FocusListener,
    TajSzamProvider, TanuvedSzolgalatInterface, ItemListener {
  private static final Category log = Category.getInstance(BSZJ_60.class);

  /**
   * Remote client asked by validFrame whether the entered TAJ number is in the protected
   * witness/victim register.
   */
  private TanuvedettSzemelyBfClient tavedettClient = new
      TanuvedettSzemelyBfClient();
  /**
   * Checks the TAJ field before a national query. validFrame passes it this frame and the text
   * field.
   */
  private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();

  private JdvButton buttonCsv;
  private ButtonGroup buttonGroup1;
  private ButtonGroup buttonGroup2;
  private JdvPanel buttonPanel;
  private JdvPanel foPanel;
  private JdvButtonHelp helpButton;
  private JdvCheckBox iktatoCheckBox;
  private JdvButton inditButton;
  private JdvCheckBox jogviszonyCheckBox;
  private JdvButtonKilep kilepButton;
  private JdvCheckBox megyeCheckBox;
  private JdvPanel megyePanel;
  private JdvCheckBox orszagCheckBox;
  private JdvPanel orszagPanel;
  private JdvCheckBox osszesCheckBox;
  private JdvStatusBarPanel statusBar;
  private JdvLabel tajLabel;
  private JdvTextField tajTextField;

  public BSZJ_60() {
    initComponents();
    // This has to run after initComponents, because that method creates statusBar and sets the
    // frame name to "BSZJ_60".
    statusBar.setFrame(getName());
    // The county checkbox starts selected, so the national-only controls start disabled to match.
    setOrszagPanelEnabled(false);
  }

  private void initComponents() {
    buttonGroup1 = new ButtonGroup();
    buttonGroup2 = new ButtonGroup();
    foPanel = new JdvPanel();
    megyePanel = new JdvPanel();
    megyeCheckBox = new JdvCheckBox();
    orszagPanel = new JdvPanel();
    orszagCheckBox = new JdvCheckBox();
    tajLabel = new JdvLabel();
    tajTextField = new JdvTextField();
    jogviszonyCheckBox = new JdvCheckBox();
    iktatoCheckBox = new JdvCheckBox();
    osszesCheckBox = new JdvCheckBox();
    buttonPanel = new JdvPanel();
    inditButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    buttonCsv = new JdvButton();
    // The CSV button gets its listener here, before its text and size are set further down. Both
    // the Start and CSV buttons end in actionPerformed.
    buttonCsv.addActionListener(this);
    statusBar = new JdvStatusBarPanel();

    setTitle("BSZJ t\u00e9telek orsz\u00e1gos lek\u00e9rdez\u00e9se");
    setName("BSZJ_60");

    foPanel.setLayout( null);

    megyePanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
    megyePanel.setLayout( null);

    // Both mode checkboxes are in buttonGroup1, so they act like radio buttons and only one mode
    // is selected at a time.
    buttonGroup1.add(megyeCheckBox);
    megyeCheckBox.setSelected(true);
    megyeCheckBox.setText("Megyei t\u00e9telek keres\u00e9si felt\u00e9telek megad\u00e1sa");
    megyeCheckBox.setFont(new Font("SansSerif", Font.BOLD, 18));
    megyeCheckBox.addItemListener(this);

    megyePanel.add(megyeCheckBox);
    megyeCheckBox.setBounds(140, 60, 450, 33);



    foPanel.add(megyePanel);
    megyePanel.setBounds(50, 40, 700, 150);

    orszagPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
    orszagPanel.setLayout( null);

    buttonGroup1.add(orszagCheckBox);
    orszagCheckBox.setText("BSZJ t\u00e9telek orsz\u00e1gos lek\u00e9rdez\u00e9se");
    orszagCheckBox.setFont(new Font("SansSerif", Font.BOLD, 18));
    orszagCheckBox.addItemListener(this);

    orszagPanel.add(orszagCheckBox);
    orszagCheckBox.setBounds(140, 40, 360, 33);

    tajLabel.setText("* Bejelentett TAJ sz\u00e1m:");
    orszagPanel.add(tajLabel);
    tajLabel.setBounds(160, 100, 144, 19);

    // The field takes at most 9 digits. focusLostTajTextField pads shorter input up to this same
    // limit.
    tajTextField.setMaxNrOfChars(9);
    tajTextField.setOnlyNumber(true);
    tajTextField.addFocusListener(this);

    orszagPanel.add(tajTextField);
    tajTextField.setBounds(310, 100, 80, 25);

    // The three query-type checkboxes share buttonGroup2, so exactly one type applies.
    // "jogviszony" is the default.
    buttonGroup2.add(jogviszonyCheckBox);
    jogviszonyCheckBox.setSelected(true);
    jogviszonyCheckBox.setText("jogviszony");
    orszagPanel.add(jogviszonyCheckBox);
    jogviszonyCheckBox.setBounds(410, 100, 91, 27);

    buttonGroup2.add(iktatoCheckBox);
    iktatoCheckBox.setText("jogviszony iktat\u00f3sz\u00e1m szerint");
    orszagPanel.add(iktatoCheckBox);
    iktatoCheckBox.setBounds(410, 130, 205, 27);

    buttonGroup2.add(osszesCheckBox);
    osszesCheckBox.setText("\u00f6sszes t\u00e9tel");
    orszagPanel.add(osszesCheckBox);
    osszesCheckBox.setBounds(410, 160, 99, 27);

    foPanel.add(orszagPanel);
    orszagPanel.setBounds(50, 220, 700, 220);

    inditButton.setMnemonic('i');
    inditButton.setText("Ind\u00edt");
    inditButton.setPreferredSize(new Dimension(80, 25));
    inditButton.addActionListener(this);
    buttonPanel.add(inditButton);

    buttonPanel.add(kilepButton);
    buttonPanel.add(helpButton);

    buttonCsv.setMnemonic('M');
    buttonCsv.setText("K\u00f6zvetlen csv ind\u00edt\u00e1s");
    buttonCsv.setPreferredSize(new Dimension(200, 25));

    buttonPanel.add(buttonCsv);

    foPanel.add(buttonPanel);
    buttonPanel.setBounds(50, 480, 700, 40);

    getContentPane().add(foPanel, "Center");
    getContentPane().add(statusBar, "South");

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the fixed 808x634 window. On a 1920x1080 screen, x = (1920-808)/2 = 556 and y =
    // (1080-634)/2 = 223.
    setBounds( (screenSize.width - 808) / 2, (screenSize.height - 634) / 2, 808,
              634);
  }

//=== EVENT ===
  /**
   *  Gombok click eseményeinek kezelése.
   *@param event  Event objektum
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    // The click is routed by comparing the event's action command with each button's command.
    // Start sets csvIndit to false and the CSV button sets it to true.
    String command = event.getActionCommand();
    if (command.equals(inditButton.getActionCommand())) {
      clickIndit(false);
    }
    else if (command.equals(buttonCsv.getActionCommand())) {
      clickIndit(true);
    }
  }

  private void clickIndit(boolean csvIndit) {
    JdvFrame frame;
    // County mode ignores csvIndit and skips validation, so it always opens BSZJ_40 in view mode.
    if (megyeCheckBox.isSelected()) {
      frame = createChildFrame("pelrerio.ta2.bszj0201.client.BSZJ_40");
      frame.setOperation(OPERATION_VIEW);
      frame.setVisible(true);
    }
    else {
      // Stops here if the TAJ number is malformed, belongs to a protected person, or the lookup
      // fails. Any message or window has already been shown by validFrame.
      if (!validFrame()) {
        return;
      }

      // jogviszony
      if (jogviszonyCheckBox.isSelected()) {

        //pelrerio.ta2.bszj0312.client.BSZJ_52_1
        if (csvIndit) {
          // In CSV mode no window opens. This instance only supplies the conditions text, built
          // from this frame, and the SQL built from the padded TAJ number. BSZJ_80 then runs the
          // export under its own pair of identifiers.
          BSZJ_52_1 bszj_52_1 = new BSZJ_52_1();
          String feltetelek = bszj_52_1.cvsFeltetelek(this);
          String sql = bszj_52_1.getBszj_52_1_Sql(getTajSzam());
          BSZJ_80 f_80 = new BSZJ_80();
          f_80.csvIndit(sql, feltetelek, "JELENTTETORSZLEK", "BSZJ_52_1", true, null);
        }
        else {
          frame = createChildFrame("pelrerio.ta2.bszj0312.client.BSZJ_52_1");
          frame.setOperation(OPERATION_VIEW);
          frame.setVisible(true);
        }
      }
      else if (osszesCheckBox.isSelected()) {
        //pelrerio.ta2.bszj0201.client.BSZJ_61
        if (csvIndit) {
          // Same CSV pattern for "all items", using BSZJ_61's jogviszony SQL.
          BSZJ_61 bszj_61 = new pelrerio.ta2.bszj0201.client.BSZJ_61();
          String feltetelek = bszj_61.cvsFeltetelek(this);
          String sql = bszj_61.getSqlJogviszonyModel(getTajSzam());
          BSZJ_80 f_80 = new BSZJ_80();
          f_80.csvIndit(sql, feltetelek, "JELENTTETORSZLEKOSSZ", "BSZJ_61", true, null);
        }
        else {
          frame = createChildFrame("pelrerio.ta2.bszj0201.client.BSZJ_61");
          frame.setOperation(OPERATION_VIEW);
          frame.setVisible(true);
        }
      }
      else if (iktatoCheckBox.isSelected()) {
        //pelrerio.ta2.bszj0312.client.BSZJ_52
        if (csvIndit) {
          // Same CSV pattern for the registration-number query, using BSZJ_52.
          BSZJ_52 bszj_52 = new BSZJ_52();
          String feltetelek = bszj_52.cvsFeltetelek(this);
          String sql = bszj_52.getBszj_52_Sql(getTajSzam());
          BSZJ_80 f_80 = new BSZJ_80();
          f_80.csvIndit(sql, feltetelek, "JELENTTETORSZLEKJGV", "BSZJ_52", true, null);
        }
        else {
          frame = createChildFrame("pelrerio.ta2.bszj0312.client.BSZJ_52");
          frame.setOperation(OPERATION_VIEW);
          frame.setVisible(true);
        }
      }
    }
  }

  /**
   * Left-pads a non-empty, trimmed TAJ value with zeros up to the field's limit and writes it
   * back. For example, "12345" with a limit of 9 becomes "000012345". An empty or null value stays
   * empty, and a value already at the limit is unchanged.
   */
  private void focusLostTajTextField() {
    int maxNrOfChars = tajTextField.getMaxNrOfChars();
    String value = tajTextField.getText();
    if (value == null) {
      value = "";
    }
    value = value.trim();
    if (value.length() != 0) {
      for (int i = value.length(); i < maxNrOfChars; i++) {
        value = "0" + value;
      }
    }
    tajTextField.setText(value);
  }

  /**
   * Ellenőrzi a fő részt, hogy az keresési & nyomtatási funkcióhoz megfelelő-e.
   * @return true, minden rendben.
   */
  private boolean validFrame() {
    boolean valid = true;

    // Padding runs first so that both the format check and the register lookup see the full
    // 9-digit value.
    focusLostTajTextField();
    if (!tajSzamEllenorzes.tajSzamRendben(this, tajTextField, true)) {
      valid = false;
    }
    try {
      // The remote lookup runs only when the format check passed. A hit marks the frame invalid
      // and shows TAJ101_09_1 instead of running the query.
      if (valid &&
          tavedettClient.isTanuvedett(getTajSzam())) {
        valid = false;
        TAJ101_09_1 taj101_09_1 = (TAJ101_09_1)
            createChildFrame(
            "pelrerio.ta2.lekerdezes.client.TAJ101_09_1");
        taj101_09_1.setVisible(true);
      }
    }
    catch (Exception exc) {
      // Any exception from the lookup or from creating the child frame blocks the query and shows
      // the exception text.
      valid = false;
      JdvMessage.errorMsg(this, exc.toString());
    }

    return valid;
  }

  // TajSzamProvider
  /**
   * Visszaadja a TAJ számot.
   * @return String
   */
  @Override
  public String getTajSzam() {
    // Returns the field text as it is. Callers get the padded form only after focus has left the
    // field or validFrame has run.
    return tajTextField.getText();
  }

  @Override
  public String getTajszam() {
    return getTajSzam();
  }

  // TanuvedSzolgalatInterface
  /**
   * A tanúvédelmi ellenőrzés eredményének kijelzése.
   *
   * @param res int
   */
  @Override
  public void set101091Result(int res) {
    // Result 0 is shown as an error and 1 as information, both using the matching entry of
    // TAJ101_09.TanuVedelemiSzolgalatInfo. Any other value shows nothing.
    if(res==0){
      JdvMessage.errorMsg(this,TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
    }
    if(res==1){
      JdvMessage.infoMsg(this,TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
    }
  }

  // FocusListener
  @Override
  public void focusGained(FocusEvent event) {
  }

  @Override
  public void focusLost(FocusEvent event) {
    // Padding runs when the TAJ field loses focus, so the user sees the full 9-digit form right
    // away.
    if(event.getComponent() == tajTextField) {
      focusLostTajTextField();
    }
  }

  /**
     * Jelölőnégyzetek állapotváltozáskori event kezelése.
     * @param event jelölőnégyzet álapot váltáskor keletkező event.
     */
    @Override
    public void itemStateChanged(ItemEvent event){
        // Only SELECTED events act. When the group moves the selection, the other box's DESELECTED
        // event is ignored, and the newly selected box alone decides the panel state.
        if(event.getSource().equals(megyeCheckBox) && event.getStateChange()==ItemEvent.SELECTED){
            setOrszagPanelEnabled(false);
        } else if(event.getSource().equals(orszagCheckBox) && event.getStateChange()==ItemEvent.SELECTED){
            setOrszagPanelEnabled(true);
        }
    }

    /**
     * The national mode checkbox and the Start, Exit and Help buttons are not touched here, so the
     * user can always switch modes. Only the CSV button depends on the mode.
     */
    private void setOrszagPanelEnabled(boolean enable) {
        tajTextField.setEnabled(enable);
        jogviszonyCheckBox.setEnabled(enable);
        iktatoCheckBox.setEnabled(enable);
        osszesCheckBox.setEnabled(enable);
        buttonCsv.setEnabled(enable);
    }

}
