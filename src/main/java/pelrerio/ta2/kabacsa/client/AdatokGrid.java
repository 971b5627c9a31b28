/*
 * Modal dialog that lists data as a two-column table of name and value under read-only TAJ and
 * used-name fields, with Igen and Nem buttons for a yes/no answer. The caller sets the TAJ, name
 * and atiId, then either hands over ready rows with setAdatok(Vector) or lets setAdatok() load
 * them through AdatokBeolvasasa, which also yields the source flags kept in forras. The inner
 * table model reads the dialog's row Vector directly. Once the modal dialog closes, getModalResult
 * tells which button was pressed.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Category;

public class AdatokGrid
  extends JdvDialog
{
  private static final Category log = Category.getInstance(AdatokGrid.class);
  private AdatokGridTableModel tetelekTableModel = new AdatokGridTableModel();

  private Vector sorok = new Vector();

  /**
   * Stays 0 until a button is pressed; Igen sets 1 and Nem sets 2, so closing the window any other
   * way leaves 0.
   */
  private int modalResult = 0;

  private String tajSzam;

  /**
   * Source flags copied from AdatokBeolvasasa by setAdatok(): 0 none, 1 "T", 2 "B", 3 both.
   */
  private int forras = 0;

  private String hasznaltNev;

  private JdvNumber atiId;

  private JdvPanel formPanel;

  private JdvLabel tajSzamLabel;

  private JdvTextField tajSzamTextField;

  private JdvLabel hasznaltNevLabel;

  private JdvTextField hasznaltNevTextField;

  private JdvScrollPane tableScrollpane;

  private JdvTable tetelekTable;

  private JdvPanel buttonPanel;

  private JdvLabel jdvLabel2;

  private JdvButton igenButton;

  private JdvButton nemButton;

  /**
   * Reads the dialog's sorok field on every call, so replacing sorok and repainting the table is
   * enough to show new data.
   */
  class AdatokGridTableModel extends AbstractTableModel {
    public String[] columnNames;

    public AdatokGridTableModel() {
      setColumnNames(new String[] { "Adatnév", "Adat" });
    }

    @Override
    public int getRowCount() {
      if (AdatokGrid.this.sorok == null)
        return 0;

      return AdatokGrid.this.sorok.size();
    }

    /**
     * Rows are [adat, value, funkcio]; only the first two are shown, and any other column gives
     * null.
     */
    @Override
    public Object getValueAt(int row, int col) {
      Vector sor = (Vector)AdatokGrid.this.sorok.get(row);

      Object o = null;
      switch (col)
      {
      case 0:
        o = sor.get(0);
        break;
      case 1:
        o = sor.get(1);
      }

      return o;
    }

    @Override
    public String getColumnName(int col)
    {
      return this.columnNames[col];
    }

    public void setColumnNames(String[] st) {
      this.columnNames = st;
    }

    @Override
    public int getColumnCount()
    {
      return this.columnNames.length;
    }
  }

  /**
   * Both forms build the components through setValues (createChildDialog uses the (Frame, boolean)
   * form), so setTajSzam and the other setters can fill the text fields at once.
   */
  public AdatokGrid()
  {
    this(new Frame(), true);
  }

  public AdatokGrid(Frame parent, boolean modal)
  {
    super(parent, modal);
    setValues();
  }

  /**
   * Replaces the backing rows without firing a model event; revalidate and repaint make the table
   * read them again. A null Vector shows as an empty table.
   */
  public void setAdatok(Vector vv) {
    this.sorok = vv;
    this.tetelekTable.revalidate();
    this.tetelekTable.repaint();
  }

  /**
   * Needs setAtiId and setTajSzam first, because the rows are fetched by atiId and the values are
   * looked up by the TAJ text in the field.
   */
  public void setAdatok()
  {
    AdatokBeolvasasa adatok = new AdatokBeolvasasa(this);
    adatok.setHivasiMod("KA_11");
    adatok.setAtiId(getAtiId());
    Vector v = new Vector();
    // getRows stores the definition rows that getAdatok iterates; if it returns null (no atiId or
    // a failed fetch), getAdatok throws, the catch below reports it, and the old rows stay.
    v = adatok.getRows();
    try {
      this.sorok = adatok.getAdatok(this.tajSzamTextField.getText(), null);
    }
    catch (Exception exc) {
      log.error("Unexpected exception", exc);
      JdvMessage.errorMsg(this, "Hiba miatt nem sikerült az adatok beolvasása");
    }
    // Runs after a failure too, taking whatever flags were gathered before it.
    setForras(adatok.getForras());
    this.tetelekTable.revalidate();
    this.tetelekTable.repaint();
  }

  @Override
public void setValues() {
    initComponents();

    // Hands the dialog's first KeyListener to the table so key handling still works while the
    // table has focus; at least one listener must be registered or ls[0] throws.
    KeyListener[] ls = getListeners(KeyListener.class);
    this.tetelekTable.addKeyListener(ls[0]);

    this.tetelekTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
  }

  private void initComponents()
  {
    this.formPanel = new JdvPanel();
    this.tajSzamLabel = new JdvLabel();
    this.tajSzamTextField = new JdvTextField();
    this.hasznaltNevLabel = new JdvLabel();
    this.hasznaltNevTextField = new JdvTextField();
    this.tableScrollpane = new JdvScrollPane();
    this.tetelekTable = new JdvTable();
    this.buttonPanel = new JdvPanel();
    this.jdvLabel2 = new JdvLabel();
    this.igenButton = new JdvButton();
    this.nemButton = new JdvButton();

    setTitle("Adatok");
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setName("AdatkorGrid");
    setModal(true);
    // Both panels use null layouts with fixed bounds, so sizes and child positions have to be
    // changed together.
    this.formPanel.setLayout(null);

    this.formPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    this.formPanel.setPreferredSize(new Dimension(600, 450));
    this.tajSzamLabel.setText("TAJ szám:");
    this.formPanel.add(this.tajSzamLabel);
    this.tajSzamLabel.setBounds(5, 10, 70, 20);

    this.tajSzamTextField.setEditable(false);
    this.tajSzamTextField.setEnabled(false);
    this.formPanel.add(this.tajSzamTextField);
    this.tajSzamTextField.setBounds(75, 10, 80, 24);

    this.hasznaltNevLabel.setText("Viselt név:");
    this.formPanel.add(this.hasznaltNevLabel);
    this.hasznaltNevLabel.setBounds(190, 10, 70, 20);

    this.hasznaltNevTextField.setEditable(false);
    this.hasznaltNevTextField.setEnabled(false);
    this.formPanel.add(this.hasznaltNevTextField);
    this.hasznaltNevTextField.setBounds(260, 10, 330, 24);

    this.tetelekTable.setModel(this.tetelekTableModel);
    initTetelekTable();
    this.tableScrollpane.setViewportView(this.tetelekTable);

    this.formPanel.add(this.tableScrollpane);
    this.tableScrollpane.setBounds(5, 50, 585, 320);

    this.buttonPanel.setLayout(null);

    this.jdvLabel2.setText("KIADHATÓ?");
    this.jdvLabel2.setFont(new Font("SansSerif", Font.PLAIN, 18));
    this.buttonPanel.add(this.jdvLabel2);
    this.jdvLabel2.setBounds(250, 10, 100, 20);

    this.igenButton.setText("Igen");
    this.igenButton.addActionListener(new ActionListener()
    {
      @Override
public void actionPerformed(ActionEvent evt) {
        AdatokGrid.this.igenButtonActionPerformed(evt);
      }
    });
    this.buttonPanel.add(this.igenButton);
    this.igenButton.setBounds(150, 40, 150, 25);

    this.nemButton.setText("Nem");
    this.nemButton.addActionListener(new ActionListener()
    {
      @Override
public void actionPerformed(ActionEvent evt) {
        AdatokGrid.this.nemButtonActionPerformed(evt);
      }
    });
    this.buttonPanel.add(this.nemButton);
    this.nemButton.setBounds(300, 40, 150, 25);

    this.formPanel.add(this.buttonPanel);
    this.buttonPanel.setBounds(5, 370, 585, 80);

    getContentPane().add(this.formPanel, "North");

    // The packed size is then replaced by a fixed 600x480 size and the dialog is centred, e.g. at
    // (660, 300) on a 1920x1080 screen.
    pack();

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(600, 480));
    setLocation((screenSize.width - 600) / 2, (screenSize.height - 480) / 2);
  }

  private void nemButtonActionPerformed(ActionEvent evt) {
    this.modalResult = 2;
    closeDialog();
  }

  private void igenButtonActionPerformed(ActionEvent evt) {
    this.modalResult = 1;
    closeDialog();
  }

  public int getModalResult()
  {
    return this.modalResult;
  }

  private void initTetelekTable()
  {
  }

  public String getTajSzam() {
    return this.tajSzam;
  }

  /**
   * Also shows the value in the read-only field, which setAdatok() later reads as the TAJ to look
   * up.
   */
  public void setTajSzam(String tajSzam) {
    this.tajSzam = tajSzam;
    this.tajSzamTextField.setText(tajSzam);
  }

  public int getForras() {
    return this.forras;
  }

  public void setForras(int forras) {
    this.forras = forras;
  }

  public String getHasznaltNev() {
    return this.hasznaltNev;
  }

  public void setHasznaltNev(String hasznaltNev) {
    this.hasznaltNev = hasznaltNev;
    this.hasznaltNevTextField.setText(hasznaltNev);
  }

  public JdvNumber getAtiId() {
    return this.atiId;
  }

  /**
   * Only stored here; setAdatok() reads it when loading the rows.
   */
  public void setAtiId(JdvNumber atiId) {
    this.atiId = atiId;
  }
}
