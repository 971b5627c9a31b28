/*
 * Swing frame that lists the TAJ validity-change notifications stored for one TAJ number and opens
 * the PDF of a selected, finished notification. The user types a number or picks one through the
 * TAJ101 child frame, and Keres builds an SQL query from it. The query runs through a paged
 * JdvQueryTableModel, and hitsLoaded reports an empty result. The download button fetches the
 * document bytes through Kereses09BfClient for the row whose raw status is 'FK', writes them to a
 * fixed file and opens it with the desktop's default application. The tajSzam field is shared
 * state, written by searches, by setTajszam and read after the child frame closes.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj09.client.Kereses09BfClient;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class TAJ240
    extends KrtMenuModulFrame
    implements ActionListener, JdvQueryListener, ListSelectionListener, LekerdezesInterface {
  /**
   * Used by actionPerformed to log the action command of every button press.
   */
  private static final Category log = Category.getInstance(TAJ240.class);

  /**
   * Created and configured in beforeInitComponents; each search replaces its SQL before loading.
   */
  private JdvQueryTableModel ertesitesekModel = new JdvQueryTableModel();
  private Kereses09BfClient kereses09Bf = new Kereses09BfClient();
  /**
   * Written by valueChanged and overwritten by clickErtLetoltes from the table's own selection.
   */
  private int selectedRow;
  /**
   * Starts empty; set from the text field by clickKeres or through setTajszam, and a null value is
   * read by formWindowClosed as a lookup with no hit.
   */
  private String tajSzam = "";
  private BigDecimal ertesitesId;
  private JdvPanel adatPanel;
  private JdvPanel buttonPanel;
  private JdvButton ertLetoltesButton;
  private JdvTable ertesitesekTable;
  private JdvPanel felsoPanel;
  private JdvPanel foPanel;
  private JdvScrollPane gridScrollPane;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel8;
  private JdvButton keresButton;
  private JdvButtonKilep kilepButton;
  private JdvStatusBarPanel statusBarPanel;
  private JdvButton tajKeresesButton;
  private JdvTextField tajSzamField;

  /**
   * The order matters: the model must exist before initComponents hands it to the table, and the
   * column widths in afterInitComponents need the table's columns.
   */
  public TAJ240() {
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }

  private void initComponents() {
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    felsoPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    tajSzamField = new JdvTextField();
    tajKeresesButton = new JdvButton();
    gridScrollPane = new JdvScrollPane();
    ertesitesekTable = new JdvTable();
    buttonPanel = new JdvPanel();
    keresButton = new JdvButton();
    ertLetoltesButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    statusBarPanel = new JdvStatusBarPanel();

    // $JBuilder_Skel_Generated
    setTitle("Ügyfélkapura küldött TAJ érvényváltozás értesítések megtekintése");
    setName("TAJ240");
    foPanel.setLayout(new BorderLayout());

    // $JBuilder_Skel_Generated
    adatPanel.setLayout(new BorderLayout());

    // $JBuilder_Skel_Generated
    felsoPanel.setPreferredSize(new Dimension(792, 160));
    // With a null layout every child of this panel is placed only by its setBounds call.
    felsoPanel.setLayout(null);

    // $JBuilder_Skel_Generated
    jdvLabel1.setText("TAJ szám");
    felsoPanel.add(jdvLabel1);
    jdvLabel1.setBounds(30, 50, 120, 19);

    // $JBuilder_Skel_Generated
    jdvLabel2.setText("Lekérdezési feltételek megadása");
    jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel2);
    jdvLabel2.setBounds(20, 10, 320, 19);

    // $JBuilder_Skel_Generated
    jdvLabel8.setText("Lekérdezés eredménye");
    jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(jdvLabel8);
    jdvLabel8.setBounds(20, 130, 320, 20);

    // $JBuilder_Skel_Generated
    tajSzamField.setMaxNrOfChars(9);
    tajSzamField.setOnlyNumber(true);
    tajSzamField.setPreferredSize(new Dimension(100, 24));
    felsoPanel.add(tajSzamField);
    tajSzamField.setBounds(100, 50, 100, 24);

    // $JBuilder_Skel_Generated
    tajKeresesButton.setMnemonic('T');
    tajKeresesButton.setText("TAJ keresés");
    tajKeresesButton.setPreferredSize(new Dimension(103, 25));
    // Routes to this frame's actionPerformed, which tells the buttons apart by action command.
    tajKeresesButton.addActionListener(this);
    felsoPanel.add(tajKeresesButton);
    tajKeresesButton.setBounds(220, 50, 110, 25);

    // $JBuilder_Skel_Generated
    adatPanel.add(felsoPanel, BorderLayout.NORTH);

    // $JBuilder_Skel_Generated - JTable wizard: start
    ertesitesekTable.setModel(this.ertesitesekModel);
    // $JBuilder_Skel_Generated
    gridScrollPane.setViewportView(ertesitesekTable);

    adatPanel.add(gridScrollPane, BorderLayout.CENTER);

    // $JBuilder_Skel_Generated
    foPanel.add(adatPanel, BorderLayout.CENTER);

    // $JBuilder_Skel_Generated
    keresButton.setMnemonic('r');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(90, 25));
    keresButton.addActionListener(this);
    buttonPanel.add(keresButton);

    // $JBuilder_Skel_Generated
    ertLetoltesButton.setMnemonic('J');
    ertLetoltesButton.setText("Értesítés letöltése");
    ertLetoltesButton.setPreferredSize(new Dimension(170, 25));
    ertLetoltesButton.addActionListener(this);
    // A second listener on the same button, delegating to ertLetoltesButtonActionPerformed.
    ertLetoltesButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        ertLetoltesButtonActionPerformed(evt);
      }
    });
    buttonPanel.add(ertLetoltesButton);

    // $JBuilder_Skel_Generated
    buttonPanel.add(kilepButton);

    // $JBuilder_Skel_Generated
    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    // $JBuilder_Skel_Generated
    this.getContentPane().add(foPanel, BorderLayout.CENTER);

    // $JBuilder_Skel_Generated
    this.getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    // $JBuilder_Skel_Generated
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres an 800x600 frame; on a 1920x1080 screen it lands at x=(1920-800)/2=560,
    // y=(1080-600)/2=240.
    this.setBounds( (screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);

    // $JBuilder_End_Generated
  }

  private void ertLetoltesButtonActionPerformed(ActionEvent evt) {
    // TODO Beiktatni a kódot ide
  }

  private void beforeInitComponents() {
    this.createErtesitesekModel();
  }

  private void afterInitComponents() {
    this.initErtesitesekTable();
    // Binds the status bar to the frame name "TAJ240" and to the result table.
    statusBarPanel.setFrame(this.getName());
    statusBarPanel.registerJTable(ertesitesekTable);
  }

  /**
   * The decode calls turn status codes and change types into display labels, while the raw id and
   * status go last, at indexes 5 and 6, where clickErtLetoltes reads them.
   */
  private String getSqlErtesitesek() {
    StringBuffer sb = new StringBuffer();

    sb.append(" select decode(t.feldolgozas_statusz,'RG','Feldolgozásra vár' ") ;
    sb.append("                                    ,'FT','Feldolgozás alatt' ") ;
    sb.append("                                    ,'FH','Feldolgozás hibás' ") ;
    sb.append("                                    ,'FK','Feldolgozás kész') as feldolgozas_statusz ") ;
    sb.append("       ,t.taj_szam "                                          ) ;
    sb.append("       ,decode(t.erv_valt_tipus,'ERVENYTELENITES','Érvénytelenítés' ");
    sb.append("                               ,'ERVENYESITES','Érvényesítés') as ertesites_tipus ");
    sb.append("       ,t.datum ");
    sb.append("       ,nvl2(t.ertesites_kikuldes_id,'Értesítés elküldve: ' || to_char(t.modositas_ido,'yyyy.mm.dd. hh24:mi:ss'),t.hiba) as ertesites_allapot "); // Ha van kiküldés azonosító: "Értesítés elküldve: " + módosítás ideje, egyébként a hiba mező tartalma
    sb.append("       ,t.id, t.feldolgozas_statusz "                           );
    sb.append(" from   taj_szm_erv_valt_ertesitesek t ");
    sb.append("        left join ");
    sb.append("        taj_szm_szemelyek s ");
    sb.append("        on t.taj_szam = s.taj ");
    // The always-true condition lets each filter be appended with a leading "and".
    sb.append(" where  1=1 ");

    // Doubling single quotes keeps a quote inside the literal, e.g. 12'3 becomes '12''3'; a null
    // tajSzam becomes the text 'null' through string concatenation.
    sb.append(" and t.taj_szam = '" + (tajSzam == null ? null : tajSzam.replace("'", "''")) + "'");

    return sb.toString();
  }

  private void createErtesitesekModel() {
    // Uppercase names match the SQL aliases as Oracle returns unquoted identifiers.
    ertesitesekModel.setInternalColumnNames(new String[] {
                                     "FELDOLGOZAS_STATUSZ",
                                     "TAJ_SZAM",
                                     "ERTESITES_TIPUS",
                                     "DATUM",
                                     "ERTESITES_ALLAPOT",
                                     "ID"
    });

    ertesitesekModel.setColumnCount(5);
    ertesitesekModel.addColumnName("Feldolgozás állapot");
    ertesitesekModel.addColumnName("TAJ szám");
    ertesitesekModel.addColumnName("Típus");
    ertesitesekModel.addColumnName("Változás dátuma");
    ertesitesekModel.addColumnName("Értesítés állapota");
    ertesitesekModel.addColumnName("ID");
    ertesitesekModel.setAllColumnClasses(Object.class);
    // With a page size of 50 and a cap of 1000 rows, at most 20 pages can be loaded.
    ertesitesekModel.setMaxRows(1000);
    ertesitesekModel.setPageSize(50);

    ertesitesekModel.setQueryClient(new JdvQueryClient());

    // Makes hitsLoaded run when this model finishes loading.
    ertesitesekModel.addQueryListener(this);
  }

  private void initErtesitesekTable() {
    // Needs at least one KeyListener on the frame at this point; with none, ls[0] throws.
    KeyListener[] ls = this.getListeners(KeyListener.class);
    ertesitesekTable.addKeyListener(ls[0]);

    /** @todo - JdvQueryTableModel methodusara cserelni. */
    ertesitesekTable.getColumnModel().getColumn(0).setPreferredWidth(190);
    ertesitesekTable.getColumnModel().getColumn(1).setPreferredWidth(160);
    ertesitesekTable.getColumnModel().getColumn(2).setPreferredWidth(170);
    ertesitesekTable.getColumnModel().getColumn(3).setPreferredWidth(170);
    ertesitesekTable.getColumnModel().getColumn(4).setPreferredWidth(400);
  }

  /**
   * Each button's action command is compared in turn; when none is set, Swing uses the button
   * text, so the differing labels keep the branches apart.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    String command = actionEvent.getActionCommand();
    log.info(command);

    if (command.equals(keresButton.getActionCommand())) {
      clickKeres();
    } else if (command.equals(ertLetoltesButton.getActionCommand())) {
      clickErtLetoltes();
    } else if (command.equals(tajKeresesButton.getActionCommand())) {
      clickTajKereses();
    }
  }

  public void hitsLoaded(JdvQueryEvent e) {
    // Clears the progress message that clickKeres shows before loading.
    JdvMessage.clearMessage();

    // Reacts only to this frame's own model, and only an empty result produces a message.
    if ( ( (JdvQueryTableModel) e.getSource()) == ertesitesekModel) {
      if (ertesitesekModel.getRowCount() == 0) {
        try {
          JdvMessage.infoMsg(this, "Nem található értesítés a megadott TAJ számhoz");
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  private void clickKeres() {
    // An empty field stops the search before any SQL is built.
    if (!validFrame()) {
      JdvMessage.infoMsg(this, "Nincs megadva TAJ szám a kereséshez");
      return;
    }

    // Copied before the SQL is built, because getSqlErtesitesek reads tajSzam rather than the
    // field.
    tajSzam = tajSzamField.getText();

    ertesitesekModel.setSql(getSqlErtesitesek());

    JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
    // The progress message stays until hitsLoaded clears it.
    ertesitesekModel.loadHits();

    return;
  }

  public void valueChanged(ListSelectionEvent e) {
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
    // The lowest selected index, or -1 when the selection is empty.
    selectedRow = lsm.getMinSelectionIndex();
  }

  /**
   * The row used below comes from the table's own selection, or the first row when nothing is
   * selected.
   */
  private void clickErtLetoltes() {
    selectedRow = ertesitesekTable.getSelectedRow();
    if (selectedRow == -1) {
      selectedRow = 0;
    }

    // Column 5 holds the notification id as BigDecimal and column 6 the raw status code from the
    // query.
    ertesitesId = (BigDecimal) ertesitesekModel.getValueAt(selectedRow, 5);
    String statusz = (String)ertesitesekModel.getValueAt(selectedRow,6);
    // Only rows whose raw status is 'FK' have a downloadable document; any other status stops here
    // with a message.
    if(!"FK".equals(statusz)){
      JdvMessage.infoMsg(this, "A kiválasztott sorhoz nincs letölthető értesítés");
      return;
    }
    byte[] b = null;

    // If the fetch fails, the error is printed and shown, and nothing is written.
    try {
      // Returns the document as a byte array for the chosen id.
      b = this.kereses09Bf.TajErvValtErtesitesLetoltes(this.ertesitesId);
    } catch (Exception e) {
      e.printStackTrace();
      JdvMessage.errorMsg(this, e.toString());
      return;
    }

    try {
      // Each download overwrites the same file, which is then opened with the default application.
      FileOutputStream fileOuputStream = new FileOutputStream("C:\\temp\\TAJ_erv_valt.pdf");

      fileOuputStream.write(b);
      fileOuputStream.close();

      Desktop desktop = null;
      desktop = Desktop.getDesktop();

      File file = new File("C:\\temp\\TAJ_erv_valt.pdf");
      desktop.open(file);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * True only when the field text is not empty; a failure while reading it is shown as an error
   * and counts as invalid.
   */
  private boolean validFrame() {
    try {

      if (!"".equals(tajSzamField.getText())) {
        return true;
      }


    }
    catch (Exception jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      return false;
    }



    return false;
  }

/**
 * Sets tajSzam without touching the field; formWindowClosed later copies it into the field.
 */
public void setTajszam(String tajszam) {
  this.tajSzam = tajszam;

}

private void clickTajKereses() {
  // Opens TAJ101 as a child frame in mode 9 and listens for it to close.
  TAJ101 taj101 = (TAJ101) this.createChildFrame(
      "pelrerio.ta2.lekerdezes.client.TAJ101");
  taj101.setHivasiMod(9);
  taj101.setVisible(true);
  taj101.addWindowListener(new WindowAdapter() {
    public void windowClosed(WindowEvent evt) {
      formWindowClosed(evt);
    }
  });
}

/**
 * A null tajSzam gives a no-hit message and leaves the field as it was; otherwise the field takes
 * the current value, which may still be the previous or initial empty one.
 */
private void formWindowClosed(WindowEvent evt) {
  if(this.tajSzam == null){
    String jdvMessage = "Az indított keresésre nincs találat!";
    JdvMessage.infoMsg(this, jdvMessage);
    return;
  }
  this.tajSzamField.setText(tajSzam);
}


}
