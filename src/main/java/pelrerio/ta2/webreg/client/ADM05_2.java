/*
 * Shows a window that lists web registration rows from RegisztralTableModel2, shows the selected
 * row's details, and lets the user write a confirmation date into a row. The constructor builds
 * the components, then initRegisztralTable wires the model. It adds a query listener that ends the
 * loading state and a selection listener that copies the selected row's five detail values into
 * read-only fields and caches its id and jovahagyva flag. It then loads the rows with the model's
 * base SQL. Right after loading, the two top fields show the row count and that count minus
 * getVisszaIgSzam. The confirm button acts on the cached flag and the table's selected row.
 */
package pelrerio.ta2.webreg.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class ADM05_2 extends KrtMenuModulFrame {

  private static final Category log = Category.getInstance(ADM05_2.class);
  /**
   * One model instance is shared by the table, both listeners and the button handler. It is
   * created with the frame so initComponents can attach it to the table.
   */
  private RegisztralTableModel2 regisztralTableModel2 = new RegisztralTableModel2();
  /**
   * Id of the most recently selected row, set by the selection listener.
   */
  private JdvNumber mentid = null;
  private int mentmax;
  /**
   * Approval flag of the most recently selected row. It starts false, so the confirm button
   * refuses until a row with a true flag has been selected.
   */
  private boolean jovahagyva;
  /**
   * True from just before loadHits until the hitsLoaded callback runs.
   */
  private boolean betoltesalatt = false;
  /**
   * Row count read right after loading; both top fields are derived from it.
   */
  private int sorokszama;
  private int jsorokszama;

  /**
   * initComponents must run first, because initRegisztralTable and the two calls below use the
   * table, status panel and help button it creates.
   */
  public ADM05_2() {
    initComponents();
    initRegisztralTable();

    statusPanel.setFrame("ADM05_2");
    helpButton.setTopic("ADM05_2");
  }

  /**
   * Builds a GridBagLayout form with four rows. Row 1 holds the two count panels with an empty
   * spacer panel between them, row 2 the table, row 3 the bordered detail panel and row 4 the
   * buttons. The status bar sits south of the form.
   */
  private void initComponents() {
    statusPanel = new JdvStatusBarPanel();
    formPanel = new JdvPanel();
    regisztralScrollPane = new JdvScrollPane();
    regisztralTable = new JdvTable();
    textPanel1 = new JdvPanel();
    keresekSzamaLabel = new JdvLabel();
    keresekSzamaTextField = new JdvTextField();
    textPanel2 = new JdvPanel();
    textPanel3 = new JdvPanel();
    visszaIgLabel = new JdvLabel();
    visszaIgTextField = new JdvTextField();
    adatPanel = new JdvPanel();
    reszletesLabel = new JdvLabel();
    vezetekLabel = new JdvLabel();
    utoNevLabel = new JdvLabel();
    valasztottLabel = new JdvLabel();
    cimLabel = new JdvLabel();
    emailLabel = new JdvLabel();
    vezetekTextField = new JdvTextField();
    utoNevTextField = new JdvTextField();
    valasztottTextField = new JdvTextField();
    cimTextField = new JdvTextField();
    emailTextField = new JdvTextField();
    buttonPanel = new JdvPanel();
    regVisszaButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    GridBagConstraints gridBagConstraints;

    setTitle("Személyek WEB regisztrációja");
    setName("ADM05_2");
    getContentPane().add(statusPanel, BorderLayout.SOUTH);

    formPanel.setLayout(new GridBagLayout());

    // initRegisztralTable later sizes columns 0 to 4, so the model is attached here before that
    // runs.
    regisztralTable.setModel(regisztralTableModel2);
    regisztralScrollPane.setViewportView(regisztralTable);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    // Only this formPanel constraint has a vertical weight, so extra height goes to the table.
    gridBagConstraints.weighty = 0.45;
    gridBagConstraints.insets = new Insets(10, 8, 0, 8);
    formPanel.add(regisztralScrollPane, gridBagConstraints);

    textPanel1.setLayout(new GridBagLayout());

    keresekSzamaLabel.setText("Kérések száma");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    textPanel1.add(keresekSzamaLabel, gridBagConstraints);

    keresekSzamaTextField.setPreferredSize(new Dimension(100, 24));
    // Disabled fields are display-only; initRegisztralTable fills them after loading.
    keresekSzamaTextField.setEnabled(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    textPanel1.add(keresekSzamaTextField, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 0.3;
    formPanel.add(textPanel1, gridBagConstraints);

    // textPanel2 gets no children; its internal padding makes it a spacer between the two count
    // panels.
    textPanel2.setLayout(new GridBagLayout());

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 82;
    gridBagConstraints.ipady = 16;
    gridBagConstraints.weightx = 0.3;
    formPanel.add(textPanel2, gridBagConstraints);

    textPanel3.setLayout(new GridBagLayout());

    visszaIgLabel.setText("Visszaigazolható");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    textPanel3.add(visszaIgLabel, gridBagConstraints);

    visszaIgTextField.setPreferredSize(new Dimension(100, 24));
    visszaIgTextField.setEnabled(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    textPanel3.add(visszaIgTextField, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 2;
    gridBagConstraints.ipady = 6;
    gridBagConstraints.weightx = 0.3;
    formPanel.add(textPanel3, gridBagConstraints);

    // Each label sits in one grid row with its field in the row below. The right column starts at
    // row 2, level with the heading, so its three label/field pairs span rows 2 to 7. The left
    // column's two pairs span rows 4 to 7.
    adatPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    adatPanel.setLayout(new GridBagLayout());

    reszletesLabel.setText("Részletes adatok");
    reszletesLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(10, 30, 0, 0);
    adatPanel.add(reszletesLabel, gridBagConstraints);

    vezetekLabel.setText("Felhasználó vezetékneve");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 30, 0, 0);
    adatPanel.add(vezetekLabel, gridBagConstraints);

    utoNevLabel.setText("Utóneve");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 30, 0, 0);
    adatPanel.add(utoNevLabel, gridBagConstraints);

    valasztottLabel.setText("Választott usernév");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 15, 0, 0);
    adatPanel.add(valasztottLabel, gridBagConstraints);

    cimLabel.setText("Cím");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 15, 0, 0);
    adatPanel.add(cimLabel, gridBagConstraints);

    emailLabel.setText("E-mail cím");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 15, 0, 0);
    adatPanel.add(emailLabel, gridBagConstraints);

    // Preferred and minimum sizes are both set, so GridBagLayout keeps the field 270 pixels wide
    // even when the window is too narrow.
    vezetekTextField.setPreferredSize(new Dimension(270, 24));
    vezetekTextField.setMinimumSize(new Dimension(270, 24));
    vezetekTextField.setEnabled(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 30, 0, 0);
    adatPanel.add(vezetekTextField, gridBagConstraints);

    utoNevTextField.setPreferredSize(new Dimension(270, 24));
    utoNevTextField.setMinimumSize(new Dimension(270, 24));
    utoNevTextField.setEnabled(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 30, 5, 0);
    adatPanel.add(utoNevTextField, gridBagConstraints);

    valasztottTextField.setPreferredSize(new Dimension(270, 24));
    valasztottTextField.setMinimumSize(new Dimension(270, 24));
    valasztottTextField.setEnabled(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 15, 0, 5);
    adatPanel.add(valasztottTextField, gridBagConstraints);

    cimTextField.setPreferredSize(new Dimension(270, 24));
    cimTextField.setMinimumSize(new Dimension(270, 24));
    cimTextField.setEnabled(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 15, 0, 0);
    adatPanel.add(cimTextField, gridBagConstraints);

    emailTextField.setPreferredSize(new Dimension(270, 24));
    emailTextField.setMinimumSize(new Dimension(270, 24));
    emailTextField.setEnabled(false);
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(0, 15, 0, 0);
    adatPanel.add(emailTextField, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = new Insets(10, 50, 0, 50);
    formPanel.add(adatPanel, gridBagConstraints);

    regVisszaButton.setMnemonic('e');
    regVisszaButton.setText("Regisztrációt visszaigazol");
    regVisszaButton.setPreferredSize(new Dimension(200, 25));
    regVisszaButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        regVisszaButtonActionPerformed(evt);
      }
    });
    buttonPanel.add(regVisszaButton);

    buttonPanel.add(kilepButton);

    buttonPanel.add(helpButton);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.gridwidth = 3;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    // The negative ipadx lowers the button panel's minimum width by 40 pixels.
    gridBagConstraints.ipadx = -40;
    gridBagConstraints.insets = new Insets(10, 0, 0, 0);
    formPanel.add(buttonPanel, gridBagConstraints);

    getContentPane().add(formPanel, BorderLayout.CENTER);

    // Centers an 800x600 window. On a 1920x1080 screen, x = (1920-800)/2 = 560 and y =
    // (1080-600)/2 = 240. A screen smaller than the window gives a negative origin.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }

  /**
   * Checks the flag cached by the selection listener rather than re-reading the row. When the flag
   * is false, message 1098 is shown and nothing changes. Otherwise the string of a new JdvDate is
   * written into the REG_DATUMA column of the selected row. Only the table model is updated here;
   * no RegisztralBf call is made.
   */
  private void regVisszaButtonActionPerformed(ActionEvent evt) {

    if (!jovahagyva) {
      JdvMessage.errorMsg(this, 1098);
      return;
    }
    regisztralTableModel2.setValueAt(new JdvDate().toString(), regisztralTable.getSelectedRow(), RegisztralTableModel2.REG_DATUMA);
    JdvMessage.errorMsg(this, "Visszaigazolás megtörtént");
  }

  /**
   * The query listener is registered before loadHits so the hitsLoaded callback is not missed, and
   * the SQL is set before loading.
   */
  private void initRegisztralTable() {
    regisztralTableModel2.addQueryListener(new JdvQueryListener() {
      public void hitsLoaded(JdvQueryEvent e) {
        regisztralTableModel2HitsLoaded(e);
      }
    });

    // Pixel widths for the first five columns; the model must supply at least five columns.
    regisztralTable.getColumnModel().getColumn(0).setPreferredWidth(150);
    regisztralTable.getColumnModel().getColumn(1).setPreferredWidth(80);
    regisztralTable.getColumnModel().getColumn(2).setPreferredWidth(80);
    regisztralTable.getColumnModel().getColumn(3).setPreferredWidth(150);
    regisztralTable.getColumnModel().getColumn(4).setPreferredWidth(150);

    regisztralTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        regisztralTableSelectionModelValueChanged(e);
      }
    });

    statusPanel.registerJTable(regisztralTable);

    // getSelectBase supplies the query text that loadHits runs.
    regisztralTableModel2.setSql(RegisztralTableModel2.getSelectBase());

    // The flag is set just before loading; regisztralTableModel2HitsLoaded clears it.
    betoltesalatt = true;
    regisztralTableModel2.loadHits();

    // The counts are read as soon as loadHits returns, not in the hitsLoaded callback. For
    // example, 12 rows with getVisszaIgSzam returning 5 show 12 and 7.
    sorokszama = regisztralTable.getModel().getRowCount();
    keresekSzamaTextField.setText(new Integer(sorokszama).toString());
    visszaIgTextField.setText(new Integer(sorokszama - regisztralTableModel2.getVisszaIgSzam()).toString());
  }

  /**
   * Query callback; its only effect is to end the loading state.
   */
  public void regisztralTableModel2HitsLoaded(JdvQueryEvent e) {
    betoltesalatt = false;
  }

  public void regisztralTableSelectionModelValueChanged(ListSelectionEvent e) {

    // Skips the intermediate events of a drag, so the detail fields are filled once per final
    // selection.
    if (e.getValueIsAdjusting()) {
      return;
    }
    // The source is the table's selection model, because this listener is registered only there.
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
    // An empty selection blanks the five fields but leaves mentid and jovahagyva at their last
    // values.
    if (lsm.isSelectionEmpty()) {
      vezetekTextField.setText("");
      utoNevTextField.setText("");
      valasztottTextField.setText("");
      cimTextField.setText("");
      emailTextField.setText("");
    } else {
      // With several rows selected, the lowest selected index is used and passed to the model
      // getters as the row index.
      vezetekTextField.setText(regisztralTableModel2.getVezetek(lsm.getMinSelectionIndex()));
      utoNevTextField.setText(regisztralTableModel2.getUto(lsm.getMinSelectionIndex()));
      valasztottTextField.setText(regisztralTableModel2.getUsernev(lsm.getMinSelectionIndex()));
      cimTextField.setText(regisztralTableModel2.getCim(lsm.getMinSelectionIndex()));
      emailTextField.setText(regisztralTableModel2.getEmail(lsm.getMinSelectionIndex()));
      mentid = regisztralTableModel2.getId(lsm.getMinSelectionIndex());
      jovahagyva = regisztralTableModel2.getJovahagyva(lsm.getMinSelectionIndex());
    }
  }

  /**
   * These components are created in initComponents and are null before it runs.
   */
  private JdvPanel adatPanel;
  private JdvPanel buttonPanel;
  private JdvLabel cimLabel;
  private JdvTextField cimTextField;
  private JdvLabel emailLabel;
  private JdvTextField emailTextField;
  private JdvPanel formPanel;
  private JdvButtonHelp helpButton;
  private JdvLabel keresekSzamaLabel;
  private JdvTextField keresekSzamaTextField;
  private JdvButtonKilep kilepButton;
  private JdvButton regVisszaButton;
  private JdvScrollPane regisztralScrollPane;
  private JdvTable regisztralTable;
  private JdvLabel reszletesLabel;
  private JdvStatusBarPanel statusPanel;
  private JdvPanel textPanel1;
  private JdvPanel textPanel2;
  private JdvPanel textPanel3;
  private JdvLabel utoNevLabel;
  private JdvTextField utoNevTextField;
  private JdvLabel valasztottLabel;
  private JdvTextField valasztottTextField;
  private JdvLabel vezetekLabel;
  private JdvTextField vezetekTextField;
  private JdvLabel visszaIgLabel;
  private JdvTextField visszaIgTextField;

}
