/*
 * Lists the interfaces that take an input file and, for the row the user picks, uploads a local
 * text file to the server and downloads the output file the server builds from it. Construction
 * configures the query model, builds the fixed-position form and starts the query; hitsLoaded then
 * enables the inputs once rows have arrived. Clicking the output button validates the form, asks
 * for confirmation, and rejects a file name the server reports as already processed. It then
 * records the file in the FAJL table, uploads it and closes that read run. Finally it asks
 * DBA09BfClient for the output file and downloads it beside the input as name + ".out".
 */
package pelrerio.ta2.interfesz.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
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
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvFileChooser;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.FutasNaploClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;
import pelrerio.ta2.interfesz.InterfeszSqlRec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFileChooser;

public class DBA09 extends KrtMenuModulFrame
  implements ActionListener, JdvQueryListener
{
  private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(DBA09.class);

  /**
   * Holds both the three visible columns and the hidden code columns; clickOutputFajlLetrehozas
   * reads the selected row's codes back out of it by internal name.
   */
  private JdvQueryTableModel interfeszModel = new JdvQueryTableModel();
  private DBA09BfClient bfClient = new DBA09BfClient();


   /**
   * Creates new form
   */

  public DBA09()
  {
    // afterInitComponents must run last, because startLoad and setComponentsEnabled touch the
    // table, text field and buttons that initComponents creates.
    createInterfeszModel();
    initComponents();
    afterInitComponents();
  }


  /**
   * Grafikus objektumok inicializálása
   */

  private void initComponents()
  {
    foPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    interfeszScrollPane = new JdvScrollPane();
    interfeszTable = new JdvTable();
    inputPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    inputFileNameTextField = new JdvTextField();
    fileChooserButton = new JdvButton();
    buttonPanel = new JdvPanel();
    outputfajlButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    statusBarPanel = new JdvStatusBarPanel();


    setTitle("Interfésszel készülõ *.txt állományok");
    setName("DBA09");

    foPanel.setLayout(new BorderLayout());

    // With a null layout, each child is placed only by its setBounds rectangle, so moving or
    // resizing a component means editing those coordinates.
    adatPanel.setLayout(null);

    interfeszTable.setModel(interfeszModel);
    interfeszScrollPane.setViewportView(interfeszTable);
    adatPanel.add(interfeszScrollPane);
    interfeszScrollPane.setBounds(65, 30, 660, 300);

    inputPanel.setLayout(null);

    jdvLabel1.setText("Input fájl:");
    inputPanel.add(jdvLabel1);
    jdvLabel1.setBounds(90, 10, 57, 20);

    inputPanel.add(inputFileNameTextField);
    inputFileNameTextField.setBounds(160, 10, 440, 24);

    fileChooserButton.setText("...");
    fileChooserButton.addActionListener(this);
    inputPanel.add(fileChooserButton);
    fileChooserButton.setBounds(620, 10, 30, 25);

    adatPanel.add(inputPanel);
    inputPanel.setBounds(20, 380, 760, 100);

    foPanel.add(adatPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(650, 55));
    outputfajlButton.setMnemonic(KeyEvent.VK_O);
    outputfajlButton.setText("Output fájl létrehozás");
    outputfajlButton.setPreferredSize(new Dimension(190, 25));
    outputfajlButton.addActionListener(this);
    buttonPanel.add(outputfajlButton);
    buttonPanel.add(kilepButton);
    buttonPanel.add(helpButton);
    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);
    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    // The frame is forced to 800x600 after pack and centred; on a 1920x1080 screen the corner
    // lands at (560, 240).
    pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
  }  // end of init components




  /** Az initComponents utáni további beállítások */
  private void afterInitComponents()
  {
    statusBarPanel.setFrame(getName());
    statusBarPanel.registerJTable(interfeszTable);
    // Starting the query here disables the inputs until the hitsLoaded callback, registered in
    // createInterfeszModel, turns them back on.
    startLoad();
  }


  /** A panelhez tartozó SQL utasítás szerkesztése (Model-be kerül) */
  private String getInterfeszSql()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("select");
    buff.append("  (select megnevezes from krt_kodtarak where kcs_kodcsoport='ALKALMAZÁS' and kod=alkalmazas) as ALKALMAZAS_NEV");
    buff.append(", (select megnevezes from krt_kodtarak where kcs_kodcsoport='ELJÁRÁS TAJ' and kod=eljaras) as ELJARAS_NEV");
    buff.append(", (select megnevezes from krt_kodtarak where kcs_kodcsoport='MEZŐK CSOPORT TAJ' and kod=input) as INPUT_NEV");
    buff.append(", ALKALMAZAS");
    buff.append(", ELJARAS");
    buff.append(", INPUT");
    buff.append(" from TAJ_INT_INTERFESZEK");
    // Only interfaces with INPUT 'H' or 'T', approved ('I'), and whose validity window includes
    // today are offered, sorted by the looked-up application and procedure names.
    buff.append(" where (INPUT = 'H' or INPUT = 'T')");
    buff.append(" and trunc(ERV_KEZD_DATUM) <= trunc(sysdate)");
    buff.append(" and ftools.ormaxdate(trunc(ERV_VEGE_DATUM)) >= trunc(sysdate)");
    buff.append(" and JOVAHAGYVA_BOO = 'I'");
    buff.append(" order by ALKALMAZAS_NEV, ELJARAS_NEV");
    return buff.toString();
  }



  private void createInterfeszModel()
  {
    interfeszModel.setInternalColumnNames(
        new String[] {"ALKALMAZAS_NEV", "ELJARAS_NEV", "INPUT_NEV",
                      "ALKALMAZAS", "ELJARAS", "INPUT"});

    // Only the first three internal columns are shown; ALKALMAZAS, ELJARAS and INPUT stay hidden
    // but can still be read by name through getValueAt.
    interfeszModel.setColumnCount(3);
    interfeszModel.addColumnName("Kapcsolodó inf. rendszer");
    interfeszModel.addColumnName("Hívott tárolt eljárás");
    interfeszModel.addColumnName("Bejövő adatok");

    interfeszModel.setAllColumnClasses(Object.class);

    // At most 1000 rows are kept, fetched in pages of 500.
    interfeszModel.setMaxRows(1000);
    interfeszModel.setPageSize(500);

    interfeszModel.setQueryClient(new JdvQueryClient());
    interfeszModel.addQueryListener(this);
  }



  /** ActionEvent kezelése */
  public void actionPerformed(ActionEvent event)
  {
    String command = event.getActionCommand();

    // Both buttons report to this one listener and are told apart only by action command, so two
    // buttons sharing a command would always take the first branch.
    if (command.equals(outputfajlButton.getActionCommand())) {
      clickOutputFajlLetrehozas();
    }

    else if (command.equals(fileChooserButton.getActionCommand())) {
      clickFileChooser();
    }

  }




  public void clickFileChooser()
  {
    File input = new File(inputFileNameTextField.getText());
    JdvFileChooser file_chooser = new JdvFileChooser();
    file_chooser.setDialogTitle("Válassza ki az input fájlt");
    // The chooser starts at the typed path only when that path exists; otherwise its start
    // directory is left unchanged.
    if (input.exists()) file_chooser.setCurrentDirectory(input);
    if (file_chooser.showOpenDialog(this)==JFileChooser.APPROVE_OPTION) {
      input = file_chooser.getSelectedFile();
      inputFileNameTextField.setText(input.getPath());
    }
  }


  /** Elindítja az adott interfészhez tartozó output fájl létrehozását */
  public void clickOutputFajlLetrehozas() {

    // Nothing happens without a selected interface row; after that, the form must validate and the
    // user must confirm, before any server call.
    if (interfeszTable.getSelectionModel().isSelectionEmpty()) return;

    if (!validateFrame()) return;

    if (!JdvMessage.yesNo(this, "Indulhat az output fájl létrehozása?")) return;

    File input_file = new File(inputFileNameTextField.getText().trim());
    // Resolving to the absolute file first gives a parent even for a bare name, so for
    // C:\data\be.txt the path is C:\data, the name be.txt and the output be.txt.out beside it.
    String input_path = input_file.getAbsoluteFile().getParent();
    String input_file_name = input_file.getName();
    String output_file_name = input_file_name + ".out";

    // Ellenõrzi, hogy a fájl beolvasás után volt-e már feldolgozva
    DBA09BfClient bfClient;
    try {
      bfClient = new DBA09BfClient();
      // Duplicates are detected by file name only, so the same name from another folder is also
      // rejected; any failure of this check stops the run.
      boolean feldolgoztak = bfClient.marFeldolgoztak(input_file_name);
      if (feldolgoztak) { // Ez a fájl már feldolgozásra került
        JdvMessage.errorMsg2(this, 1114, input_file_name);
        return;
      }
    } catch (Exception ex1) {
      JdvMessage.errorMsg(this, ex1.getMessage());
      return;
    } // end_of_try

    JdvMessage.showMessage(this, "Fájl feldolgozása folyamatban van...");
    JdvNumber zero = new JdvNumber(0.0);

    KonyvtarClient konyvtarClient = new KonyvtarClient();
    KonyvtarRec konyvtarRec = null;

    FajlClient fajlClient = new FajlClient();
    FajlRec fajlRec = new FajlRec();
    FutasNaploClient futasnaploClient = new FutasNaploClient();

    JdvNumber[] valasz = null;
    String msg = "";

    try {
      // The directory record supplies both the KntId for the FAJL row and the server-side folder
      // prefix for the upload path.
      konyvtarRec = konyvtarClient.ensureKonyvtarRec("IN", "I", "3");
      String remoteFilePath = konyvtarRec.getKonyvtar() + File.separatorChar + input_file_name;

      // Beolvasás bejegyzése a FAJL táblába
      fajlRec.setKntId(konyvtarRec.getId());
      // FtnId starts at zero and is replaced by the value the server returns from felvesz.
      fajlRec.setFtnId(zero);
      fajlRec.setAzonosito(input_file_name);
      fajlRec.setAllapot("F");
      fajlRec.setMeret(new JdvNumber(input_file.length()));
      fajlRec.setErkezesIdo(new JdvDateTime());
      // felvesz returns the new FAJL id in slot 0 and the run-log id in slot 1; a non-null valasz
      // also tells the catch block that a FAJL row exists to mark as failed.
      valasz = fajlClient.felvesz(fajlRec);
      fajlRec.setId(valasz[0]);
      fajlRec.setFtnId(valasz[1]);
      fajlRec.setHibasTetelszam(zero);
      fajlRec.setJoTetelszam(zero);
      fajlRec.setTetelszam(zero);
      fajlRec.setMegjegyzes(null);
      fajlRec.setHivatkozottAzonosito(null);

      // input fájl feltöltése a szerverre
      JdvBfClient.getServletClient().fileUpload(remoteFilePath, input_file);

      // After a successful upload the row moves from state "F" to "O", and its run log is closed
      // with a success message.
      fajlRec.setAllapot("O");
      msg = "SIKERES FUTÁS";
      fajlClient.modosit(fajlRec);  // Beolvasás lezárása
      futasnaploClient.zar(fajlRec.getFtnId(), msg);  // Beolvasás futásának lezárása
      // Clearing valasz here means a later failure while building or downloading the output no
      // longer rewrites the already closed read run.
      valasz = null;

      // The first selected row index is passed straight to the model without view conversion, so
      // it relies on table rows matching model rows.
      int rowIndex = interfeszTable.getSelectionModel().getMinSelectionIndex();
      InterfeszSqlRec rec = new InterfeszSqlRec();
      rec.setAlkalmazas(getStringValue(rowIndex, "ALKALMAZAS"));
      rec.setEljaras(getStringValue(rowIndex, "ELJARAS"));
      rec.setInput(getStringValue(rowIndex, "INPUT"));
      rec.setFelhasznalo(JdvClientSystem.getAktualisFelhasznalo().getId().toString());

      // remoteFilePath is reused to hold the server-side path of the generated output file, which
      // is then downloaded.
      remoteFilePath = bfClient.letrehozValaszFajl(fajlRec, input_file_name, output_file_name, rec);

      // output (válasz) fájl letöltése a szerverrõl
      String o_file = input_path + File.separatorChar + output_file_name;
      File output_file = new File(o_file);

      // Removing an older local output first makes the exists check after the download reflect
      // this run only; a failed delete is ignored.
      if (output_file.exists()) {
        try {
          output_file.delete();
        } catch (Exception dee) {
        } // end_of_try
      } // end_of_if

      JdvBfClient.getServletClient().fileDownLoad(remoteFilePath, output_file);

      if (!output_file.exists()) {
        JdvMessage.errorMsg(this, 1099);
      } else {
        JdvMessage.infoMsg(this, "Feldolgozás befejeződött. A fájl neve: " + o_file);
      } // end_of_if

    } catch (Exception exc) {
      // State "H" and a failure entry in the run log are written only while valasz is still set,
      // that is, after felvesz and before the read run closed.
      if (valasz != null  // FAJL táblába bejegyzés volt
      ) {
        try {
          fajlRec.setAllapot("H");
          fajlClient.modosit(fajlRec);
          futasnaploClient.zar(fajlRec.getFtnId(), "SIKERTELEN FUTÁS: " + exc.toString());
        } catch (Exception xx) {
        } // end_of_try
      } // end_of_if
      JdvMessage.errorMsg(this, exc.getMessage());
    } // end_of_try

    // The progress message is cleared after both success and failure; the early returns above
    // leave before it is shown.
    JdvMessage.clearMessage();

  }



  /**
   * Returns an empty string for a null cell, so the InterfeszSqlRec setters never receive null.
   */
  private String getStringValue(int rowIndex, String columnName) {
    String value = "";
    if (interfeszModel.getValueAt(rowIndex, columnName) != null)
      value = interfeszModel.getValueAt(rowIndex, columnName).toString();

    return value;
  }



  /**
   * Rejects an empty field and any path that is not an existing regular file (a directory fails
   * isFile), focusing the field on every rejection.
   */
  public boolean validateFrame() {

    File ff;

    if (inputFileNameTextField.isEmpty()) {
      JdvMessage.errorMsg(this, "Input fájl ", 1006);
      inputFileNameTextField.requestFocus();
      return false;
    }

    ff = new File(inputFileNameTextField.getText());
    if (!ff.isFile()) {
      JdvMessage.errorMsg(this, "Hiányzik az input fájl!");
      inputFileNameTextField.requestFocus();
      return false;
    }

    if (!ff.exists()) {
      JdvMessage.errorMsg(this, "Hiányzik az input fájl!");
      inputFileNameTextField.requestFocus();
      return false;
    }

    return true;
  }



  /** Adatokat betöltõ SQL lekérdezés elindítása */
  public void startLoad() {
    setComponentsEnabled(false);
    interfeszModel.setSql(getInterfeszSql());
    interfeszModel.loadHits();
  }



  /**
   * When the query returns no rows, the table itself is disabled as well; this must follow
   * setComponentsEnabled(false), which always re-enables the table.
   */
  public void hitsLoaded(JdvQueryEvent event) {
    if (interfeszModel.getRowCount() == 0) {
      JdvMessage.errorMsg(this, 1001);
      setComponentsEnabled(false);
      interfeszTable.setEnabled(false);
    } else {
      setComponentsEnabled(true);
    } // end_of_if
  }



  private void setComponentsEnabled(boolean enable) {
    // The table is enabled on every call so it stays browsable; only hitsLoaded disables it, for
    // an empty result.
    interfeszTable.setEnabled(true);
    inputFileNameTextField.setEnabled(enable);
    fileChooserButton.setEnabled(enable);
    outputfajlButton.setEnabled(enable);
    // Focus goes to the table when editing is allowed, and to the exit button otherwise.
    if (enable)
      interfeszTable.requestFocus();
    else
      kilepButton.requestFocus();
  }



  // Szervando valtozok deklaracioja
  private JdvPanel foPanel;
  private JdvPanel adatPanel;
  private JdvScrollPane interfeszScrollPane;
  private JdvTable interfeszTable;
  private JdvPanel inputPanel;
  private JdvLabel jdvLabel1;
  private JdvTextField inputFileNameTextField;
  private JdvButton fileChooserButton;
  private JdvPanel buttonPanel;
  private JdvButton outputfajlButton;
  private JdvButtonKilep kilepButton;
  private JdvButtonHelp helpButton;
  private JdvStatusBarPanel statusBarPanel;
  // End of variables declaration

}
