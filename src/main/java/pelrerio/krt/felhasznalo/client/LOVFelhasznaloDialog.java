/*
 * Modal search dialog that builds a SQL query over KRT_FELHASZNALOK rows with TIPUS '1' and loads
 * the hits into a one-column table through a query table model. The query is built from two name
 * fields, a match-position radio group, an active/inactive/all radio group and an optional PRT_ID
 * restriction. Pressing search disables the table and both action buttons, hands the SQL to the
 * model and starts loading; hitsLoaded re-enables them and preselects the first row. Confirming
 * reads the selected row's hidden id, fetches a record for it, passes it to the parent frame when
 * that frame is a LOVFelhasznalo, then closes. setPartner must be called before a search for the
 * PRT_ID filter to apply.
 */
package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.LOVFelhasznalo;
import pelrerio.krt.felhasznalo.LOVFelhasznaloRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class LOVFelhasznaloDialog extends JdvDialog implements JdvQueryListener, ActionListener {

  private  final static Category log = Category.getInstance("pelrerio.krt.felhasznalo.client.LOVFelhasznaloDialog");

  /**
   * Base query every search starts from; its two selected columns, the concatenated name and ID,
   * map by position to the internal column names nev and id set in createModel. Every later
   * condition is appended as an " and ..." fragment, so this text must end inside the where
   * clause.
   */
  public final static String SQL_FELH_START = "select VEZETEK_NEVE||' '||UTO_NEVE as nev, ID from KRT_FELHASZNALOK "+
                                              "where TIPUS='1'";

  /**
   * Partner id that, when non-null, adds a PRT_ID condition to every later search; it stays null
   * until setPartner is called.
   */
  private JdvNumber prtId;

  private JdvQueryTableModel tableModel = new JdvQueryTableModel(new JdvQueryClient());

  private JdvRadioButton aktivRadioButton;
  private JdvPanel buttonPanel;
  private JdvPanel dataPanel;
  private ButtonGroup felhButtonGroup;
  private JdvLabel felhLabel;
  private JdvPanel felhPanel;
  private JdvRadioButton inaktivRadioButton;
  private JdvLabel jdvLabel1;
  private JdvButton keresButton;
  private JdvRadioButton kezdodikRadioButton;
  private JdvPanel mainPanel;
  private JdvRadioButton mindenSorRadioButton;
  private JdvLabel partnerLabel;
  private JdvConstField partnernevConstField;
  private JdvButton rendbenButton;
  private ButtonGroup szovegButtonGroup;
  private JdvLabel szovegElhelyezkedesLabel;
  private JdvPanel szovegPanel;
  private JdvTable table;
  private JdvScrollPane tableScrollPanel;
  private JdvRadioButton tartalmazzaRadioButton;
  private JdvPanel titlePanel;
  private JdvLabel utonevLabel;
  private JdvTextField utonevTextField;
  private JdvRadioButton vegzodikRadioButton;
  private JdvLabel vezeteknevLabel;
  private JdvTextField vezeteknevTextField;
  private JdvButtonVissza visszaButton;

  public LOVFelhasznaloDialog() {
    this(new Frame(), true);
  }

  /** Creates new form LOVFelhasznaloDialog */
  public LOVFelhasznaloDialog(Frame parent, boolean modal) {
    super(parent, modal);
    // createModel runs before initComponents, so the table is bound to a model whose columns and
    // query listener are already configured.
    createModel();
    initComponents();
    // The partner row stays hidden until setPartner supplies a partner.
    partnerLabel.setVisible(false);
    partnernevConstField.setVisible(false);

    prtId = null;
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    felhButtonGroup = new ButtonGroup();
    szovegButtonGroup = new ButtonGroup();
    mainPanel = new JdvPanel();
    titlePanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    dataPanel = new JdvPanel();
    partnerLabel = new JdvLabel();
    partnernevConstField = new JdvConstField();
    vezeteknevLabel = new JdvLabel();
    vezeteknevTextField = new JdvTextField();
    utonevLabel = new JdvLabel();
    utonevTextField = new JdvTextField();
    keresButton = new JdvButton();
    tableScrollPanel = new JdvScrollPane();
    table = new JdvTable();
    felhPanel = new JdvPanel();
    felhLabel = new JdvLabel();
    aktivRadioButton = new JdvRadioButton();
    inaktivRadioButton = new JdvRadioButton();
    mindenSorRadioButton = new JdvRadioButton();
    szovegPanel = new JdvPanel();
    szovegElhelyezkedesLabel = new JdvLabel();
    kezdodikRadioButton = new JdvRadioButton();
    vegzodikRadioButton = new JdvRadioButton();
    tartalmazzaRadioButton = new JdvRadioButton();
    buttonPanel = new JdvPanel();
    rendbenButton = new JdvButton();
    visszaButton = new JdvButtonVissza();

    setTitle("Felhasználó");
    mainPanel.setLayout(new BorderLayout());

    titlePanel.setPreferredSize(new Dimension(500, 50));
    titlePanel.setLayout(new GridLayout(1, 0));

    jdvLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jdvLabel1.setText("Kérem, válassza ki a megfelelőt !");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    titlePanel.add(jdvLabel1);

    mainPanel.add(titlePanel, BorderLayout.NORTH);

    // Absolute positioning: every child needs explicit setBounds, and the partner row keeps its
    // space at the top even while hidden.
    dataPanel.setLayout(null);

    partnerLabel.setText("Szervezet:");
    dataPanel.add(partnerLabel);
    partnerLabel.setBounds(20, 2, 67, 19);

    dataPanel.add(partnernevConstField);
    partnernevConstField.setBounds(90, 1, 390, 25);

    vezeteknevLabel.setText("Felhasználó vezetéknév");
    dataPanel.add(vezeteknevLabel);
    vezeteknevLabel.setBounds(20, 28, 155, 19);

    // Both name fields are upper-cased on entry and capped at 50 and 20 characters, so the LIKE
    // patterns built by getWhere always compare upper-case text.
    vezeteknevTextField.setMaxNrOfChars(50);
    vezeteknevTextField.setUpperCase(true);
    dataPanel.add(vezeteknevTextField);
    vezeteknevTextField.setBounds(20, 50, 250, 25);

    utonevLabel.setText("utónév");
    dataPanel.add(utonevLabel);
    utonevLabel.setBounds(280, 28, 45, 19);

    utonevTextField.setMaxNrOfChars(20);
    utonevTextField.setUpperCase(true);
    dataPanel.add(utonevTextField);
    utonevTextField.setBounds(280, 50, 200, 25);

    keresButton.setMnemonic('K');
    keresButton.setText("Keres");
    // Both buttons share this dialog as listener, and actionPerformed tells them apart by action
    // command.
    keresButton.addActionListener(this);

    dataPanel.add(keresButton);
    keresButton.setBounds(400, 110, 80, 25);

    table.setModel(tableModel);
    tableScrollPanel.setViewportView(table);

    dataPanel.add(tableScrollPanel);
    tableScrollPanel.setBounds(20, 150, 460, 230);

    felhPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    felhPanel.setLayout(null);

    felhLabel.setText("Felhasználó:");
    felhPanel.add(felhLabel);
    felhLabel.setBounds(10, 5, 82, 19);

    felhButtonGroup.add(aktivRadioButton);
    // Active is the default status filter and starts-with is the default match mode, so a search
    // with untouched radios adds the active conditions and prefix LIKE patterns.
    aktivRadioButton.setSelected(true);
    aktivRadioButton.setText("aktív");
    aktivRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    felhPanel.add(aktivRadioButton);
    aktivRadioButton.setBounds(100, 2, 55, 27);

    felhButtonGroup.add(inaktivRadioButton);
    inaktivRadioButton.setText("inaktív");
    inaktivRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    felhPanel.add(inaktivRadioButton);
    inaktivRadioButton.setBounds(185, 2, 65, 27);

    felhButtonGroup.add(mindenSorRadioButton);
    mindenSorRadioButton.setText("minden sor");
    mindenSorRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    felhPanel.add(mindenSorRadioButton);
    mindenSorRadioButton.setBounds(270, 2, 95, 27);

    dataPanel.add(felhPanel);
    felhPanel.setBounds(20, 80, 370, 30);

    szovegPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    szovegPanel.setLayout(null);

    szovegElhelyezkedesLabel.setText("Szövegrész:");
    szovegPanel.add(szovegElhelyezkedesLabel);
    szovegElhelyezkedesLabel.setBounds(10, 5, 82, 19);

    szovegButtonGroup.add(kezdodikRadioButton);
    kezdodikRadioButton.setSelected(true);
    kezdodikRadioButton.setText("kezdődik");
    kezdodikRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    szovegPanel.add(kezdodikRadioButton);
    kezdodikRadioButton.setBounds(100, 2, 81, 27);

    szovegButtonGroup.add(vegzodikRadioButton);
    vegzodikRadioButton.setText("végződik");
    vegzodikRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    szovegPanel.add(vegzodikRadioButton);
    vegzodikRadioButton.setBounds(185, 2, 81, 27);

    szovegButtonGroup.add(tartalmazzaRadioButton);
    tartalmazzaRadioButton.setText("tartalmazza");
    tartalmazzaRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    szovegPanel.add(tartalmazzaRadioButton);
    tartalmazzaRadioButton.setBounds(270, 2, 97, 27);

    dataPanel.add(szovegPanel);
    szovegPanel.setBounds(20, 112, 370, 30);

    mainPanel.add(dataPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(500, 55));
    rendbenButton.setMnemonic('R');
    rendbenButton.setText("Rendben");
    rendbenButton.setPreferredSize(new Dimension(90, 25));
    rendbenButton.addActionListener(this);

    buttonPanel.add(rendbenButton);

    buttonPanel.add(visszaButton);

    mainPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(mainPanel, BorderLayout.CENTER);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the fixed 500x520 dialog; on a 1920x1080 screen it lands at x 710, y 280.
    setBounds((screenSize.width-500)/2, (screenSize.height-520)/2, 500, 520);
  }

  public void createModel() {
    // Two internal columns are named but only the name column, headed Felhasználók, is shown; id
    // stays readable by name for clickRendben. At most 200 rows load, fetched in pages of 100, and
    // registering this dialog as listener makes hitsLoaded run when loading finishes.
    tableModel.setInternalColumnNames(new String [] { "nev", "id" });
    tableModel.setColumnCount(1);
    tableModel.addColumnName("Felhasználók");
    tableModel.setAllColumnClasses(Object.class);
    tableModel.setMaxRows(200);
    tableModel.setPageSize(100);
    tableModel.addQueryListener(this);
  }

  private void clickKeres() {
    // Conditions follow the base query in a fixed order, and each helper returns an empty string
    // when it adds nothing. Example: surname KOV, prefix mode, active, no partner gives ...where
    // TIPUS='1' and VEZETEK_NEVE like 'KOV%' and sysdate between ... and JOVAHAGYVA_BOO='I' order
    // by 1.
    StringBuffer buff = new StringBuffer();
    buff.append(SQL_FELH_START);
    buff.append(getWhere("VEZETEK_NEVE", vezeteknevTextField.getText()));
    buff.append(getWhere("UTO_NEVE", utonevTextField.getText()));
    buff.append(getAktivInaktivMind());
    buff.append(getWherePrtId());
    // order by 1 sorts by the concatenated name column.
    buff.append(" order by 1");

    JdvMessage.showMessage(this, "          Keresés folyamatban          ");
    tableModel.setSql(buff.toString());
    // These controls stay disabled until hitsLoaded, so no second search or confirm can start
    // while the model is loading.
    table.setEnabled(false);
    keresButton.setEnabled(false);
    rendbenButton.setEnabled(false);
    tableModel.loadHits();
  }

  // JdvQueryListener
  public void hitsLoaded(JdvQueryEvent evt) {
    // Clears the progress message shown by clickKeres and re-enables search. Confirm is re-enabled
    // only when rows came back, so after zero hits it remains disabled from clickKeres.
    JdvMessage.clearMessage();
    table.setEnabled(true);
    keresButton.setEnabled(true);
    if (table.getRowCount() == 0) {
      JdvMessage.errorMsg(this, "Nincs találat!");
    }
    else {
      rendbenButton.setEnabled(true);
      // Preselecting row 0 means an immediate confirm picks the first name in sort order.
      table.getSelectionModel().setSelectionInterval(0, 0);
    }
  }

  /**
   * Returns an empty string for null or blank input, so that field adds no condition. Otherwise it
   * trims the value, doubles each single quote so it stays one SQL literal, and wraps it in % by
   * the match-position radio. Example: O'NEIL with contains selected yields " and UTO_NEVE like
   * '%O''NEIL%'".
   */
  private String getWhere(String fieldName, String value) {
    StringBuffer buff = new StringBuffer();
    if (value != null && value.trim().length() > 0) {
      value = value.trim();
      StringBuffer newValue = new StringBuffer();
      for (int i=0; i<value.length(); i++) {
        if (value.charAt(i) == '\'')
          newValue.append("''");
        else
          newValue.append(value.charAt(i));
      }
      value = newValue.toString();
      buff.append(" and " + fieldName);
      if (tartalmazzaRadioButton.isSelected())
        buff.append(" like '%" + value + "%'");
      else if (vegzodikRadioButton.isSelected())
        buff.append(" like '%" + value + "'");
      else if (kezdodikRadioButton.isSelected())
        buff.append(" like '" + value + "%'");
    }
    return buff.toString();
  }

  /**
   * Active means the current database date lies in the validity range and the approved flag is
   * 'I'. Inactive is the exact negation of that pair: outside the range or not approved. When all
   * rows is selected nothing is added, so both kinds are listed.
   */
  private String getAktivInaktivMind() {
    StringBuffer buff = new StringBuffer();
    if (aktivRadioButton.isSelected())
      buff.append(" and sysdate between ERV_KEZD_DATUM and ftools.ormaxdate(ERV_VEGE_DATUM) and JOVAHAGYVA_BOO='I'");
    else if (inaktivRadioButton.isSelected())
      buff.append(" and (sysdate not between ERV_KEZD_DATUM and ftools.ormaxdate(ERV_VEGE_DATUM) or JOVAHAGYVA_BOO<>'I')");
    return buff.toString();
  }

  /**
   * Yields an empty string when no partner is set; otherwise the id is appended as its toString
   * text.
   */
  private String getWherePrtId() {
    StringBuffer buff = new StringBuffer();
    if (prtId != null)
      buff.append(" and PRT_ID=" + prtId.toString());
    return buff.toString();
  }

  /**
   * The two buttons must keep distinct action commands for this dispatch to work; any other
   * command is ignored.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    if (command.equals(keresButton.getActionCommand()))
      clickKeres();
    else if (command.equals(rendbenButton.getActionCommand()))
      clickRendben();
  }

  /**
   * Does nothing when no row is selected. The id comes from the hidden id column of the selected
   * row. Any failure during lookup or refresh is printed, and the dialog still closes.
   */
  private void clickRendben() {
    ListSelectionModel lsm = table.getSelectionModel();

    if (!lsm.isSelectionEmpty()) {
      if (getParentFrame() != null && getParentFrame() instanceof LOVFelhasznalo) {
        int selectedRow = lsm.getMinSelectionIndex();
        try {
          FelhasznaloKarbClient bf = new FelhasznaloKarbClient();
          // Fetches the full record for the chosen id through FelhasznaloKarbClient, then hands it
          // to the parent frame.
          LOVFelhasznaloRecord felh = bf.getLOVFelhasznaloRecord((JdvNumber)tableModel.getValueAt(selectedRow, "id"));
          ((LOVFelhasznalo)getParentFrame()).refreshFromLOVFelhasznalo(felh);
        }
        catch (Exception exc) {
          exc.printStackTrace();
        }
      }
      close();
    }
  }

  /**
   * Stores the partner id for later searches and reveals the partner row with its name; rows
   * already loaded are not queried again.
   */
  public void setPartner(JdvNumber prtId, String prtNeve) {
    this.prtId = prtId;
    partnernevConstField.setText(prtNeve);
    partnerLabel.setVisible(true);
    partnernevConstField.setVisible(true);
  }
}
