/*
 * Swing frame for a two-phase file exchange keyed by a sequence number. In the first phase
 * ("Indít"), the frame finds or reads the control file named by that number, checks its
 * 24-character header, uploads the input files to a server directory and registers them as FajlRec
 * records. It then calls the back-end processing steps that the records' status letters allow. In
 * the second phase ("Kiír"), it registers receipt records, has the back-end build them and
 * downloads them into a chosen local directory. The phases share the fajlok, inputFajlok and
 * nyugtak slot arrays, the cached directory records and the parsed header values.
 * setComponentsEnabled toggles which phase's controls are active, so Kiír is only reachable after
 * Indít has run to its end.
 */
package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvFileChooser;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.border.LineBorder;

import org.apache.log4j.Category;

/**
 * One frame serves as the ActionListener for its own buttons and as the FocusListener of the
 * sequence field, so every event is dispatched by comparing the source or command.
 */
public class KAA02_04
  extends KrtMenuModulFrame
  implements 
   ActionListener
  ,FocusListener
  {
  /**
   * Written to only when closing the control-file reader throws.
   */
  private static final Category log = Category.getInstance(KAA02_04.class);

  /**
   * Back-end clients are created once per frame and reused for every call in both phases.
   */
  private  ApehBfClient     apehBf        =  new ApehBfClient();
  private  KonyvtarClient   konyvtarBf    =  new KonyvtarClient();
  private  FajlClient       fajlBf        =  new FajlClient();

  /**
   * Next sequence number, computed at startup as the stored value plus one and zero-padded to the
   * field width; it stays null when the back-end returned none, which validateApehSorszam rejects.
   */
  private String            apehKapcsolatSorszam  = null;  
  /**
   * Three slots indexed like inputFajlok: 0 control file, 1 the "A" file, 2 the "V" file; a null
   * slot means no such file. Replaced wholesale by validateFajlok, or filled by
   * validateKatalogizalFajlok.
   */
  private FajlRec[]         fajlok                = {null, null, null};
  /**
   * Local files found by validateEPfiles; a slot stays null when the header count for that file is
   * zero or less.
   */
  private File[]            inputFajlok           = {null, null, null};
  /**
   * Set by validateEPFfile from header characters 0-7; later stored on every registered input
   * record.
   */
  private JdvDateTime       adatszolgaltatasDatuma  = null;
  /**
   * The three 8-character header fields joined back together, saved as the control record's
   * megjegyzes.
   */
  private String            fejAllomanyRekord  = null;
  private int               azonositoRekordokSzama  = 0;
  private int               valtozasRekordokSzama   = 0;

  /**
   * Cached by getKonyvtarRec after the first successful lookup, so later clicks reuse the same
   * server directory.
   */
  private KonyvtarRec       uploadKonyvtarRec    = null;
  private KonyvtarRec       downloadKonyvtarRec  = null;
  /**
   * Receipt records; slot i takes its name from fajlok[i], so the indices line up with the input
   * files.
   */
  private FajlRec[]         nyugtak              = {null, null, null};
  /**
   * Rebuilt on each download and shown in the final info dialog.
   */
  private String            downloadInfo         = ""; 


  /**
   * initComponents must run first, because afterInitComponents reads sorszamTextField's maximum
   * length when padding the fetched number.
   */
  public KAA02_04() {
    initComponents();
    afterInitComponents();
  }  

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    // Every child component is positioned by absolute setBounds calls, because the data panels use
    // a null layout.
    foPanel = new pelrerio.jdvt.gui.JdvPanel();
    dataPanel = new pelrerio.jdvt.gui.JdvPanel();
    inputkonyvtarLabel = new pelrerio.jdvt.gui.JdvLabel();
    inputkonyvtarTextField = new pelrerio.jdvt.gui.JdvTextField();
    inputkonyvtarchooserButton = new pelrerio.jdvt.gui.JdvButton();
    sorszamLabel = new pelrerio.jdvt.gui.JdvLabel();
    sorszamTextField = new pelrerio.jdvt.gui.JdvTextField();
    eredmenyLabel = new pelrerio.jdvt.gui.JdvLabel();
    eredmenyPanel = new pelrerio.jdvt.gui.JdvPanel();
    adatszolgdatumLabel = new pelrerio.jdvt.gui.JdvLabel();
    adatszolgdatumConstField = new pelrerio.jdvt.gui.JdvConstField();
    azonositoallomanyLabel = new pelrerio.jdvt.gui.JdvLabel();
    inptetelekLabel = new pelrerio.jdvt.gui.JdvLabel();
    inptetelekConstField = new pelrerio.jdvt.gui.JdvConstField();
    inpjotetelekLabel = new pelrerio.jdvt.gui.JdvLabel();
    inpjotetelekConstField = new pelrerio.jdvt.gui.JdvConstField();
    inphibastetelekLabel = new pelrerio.jdvt.gui.JdvLabel();
    inphibastetelekConstField = new pelrerio.jdvt.gui.JdvConstField();
    valtozasallomanyLabel = new pelrerio.jdvt.gui.JdvLabel();
    outtetelekLabel = new pelrerio.jdvt.gui.JdvLabel();
    outtetelekConstField = new pelrerio.jdvt.gui.JdvConstField();
    outjotetelekLabel = new pelrerio.jdvt.gui.JdvLabel();
    outjotetelekConstField = new pelrerio.jdvt.gui.JdvConstField();
    outhibastetelekLabel = new pelrerio.jdvt.gui.JdvLabel();
    outhibastetelekConstField = new pelrerio.jdvt.gui.JdvConstField();
    outputkonyvtarLabel = new pelrerio.jdvt.gui.JdvLabel();
    outputkonyvtarTextField = new pelrerio.jdvt.gui.JdvTextField();
    outputkonyvtarchooserButton = new pelrerio.jdvt.gui.JdvButton();
    buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
    mezokettorolButton = new pelrerio.jdvt.gui.JdvButton();
    inditButton = new pelrerio.jdvt.gui.JdvButton();
    kiirButton = new pelrerio.jdvt.gui.JdvButton();
    kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
    helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

    setTitle("APEH adatok feldolgozása");
    setName("KAA02_04");
    foPanel.setLayout(new java.awt.BorderLayout());

    dataPanel.setLayout(null);

    inputkonyvtarLabel.setText("* Adatfájlok könyvtára");
    dataPanel.add(inputkonyvtarLabel);
    inputkonyvtarLabel.setBounds(120, 15, 137, 20);

    dataPanel.add(inputkonyvtarTextField);
    inputkonyvtarTextField.setBounds(120, 40, 430, 24);

    inputkonyvtarchooserButton.setText("...");
    // Both chooser buttons show "...", and a button's default command is its text, so distinct
    // commands are needed for actionPerformed to tell them apart.
    inputkonyvtarchooserButton.setActionCommand("inputKonyvtarChooserButton");
    inputkonyvtarchooserButton.addActionListener(this);

    dataPanel.add(inputkonyvtarchooserButton);
    inputkonyvtarchooserButton.setBounds(560, 40, 30, 25);

    sorszamLabel.setText("sorszáma");
    dataPanel.add(sorszamLabel);
    sorszamLabel.setBounds(610, 15, 60, 20);

    // The four-character limit is also the padding width used by vezetoNullak, so changing it
    // changes the file names the code looks for.
    sorszamTextField.setMaxNrOfChars(4);
    sorszamTextField.setOnlyNumber(true);
    // focusLost pads the typed number with leading zeros as soon as the user leaves the field.
    sorszamTextField.addFocusListener(this);

    dataPanel.add(sorszamTextField);
    sorszamTextField.setBounds(630, 40, 40, 24);

    eredmenyLabel.setText("Feldolgozás eredménye");
    dataPanel.add(eredmenyLabel);
    eredmenyLabel.setBounds(120, 82, 151, 20);

    eredmenyPanel.setLayout(null);

    eredmenyPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
    adatszolgdatumLabel.setText("Adatszolgáltatás dátuma:");
    eredmenyPanel.add(adatszolgdatumLabel);
    adatszolgdatumLabel.setBounds(50, 20, 158, 20);

    eredmenyPanel.add(adatszolgdatumConstField);
    adatszolgdatumConstField.setBounds(220, 20, 140, 25);

    azonositoallomanyLabel.setText("Azonosító állomány");
    eredmenyPanel.add(azonositoallomanyLabel);
    azonositoallomanyLabel.setBounds(50, 80, 122, 20);

    inptetelekLabel.setText("Tételszám");
    eredmenyPanel.add(inptetelekLabel);
    inptetelekLabel.setBounds(135, 105, 64, 20);

    inptetelekConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    eredmenyPanel.add(inptetelekConstField);
    inptetelekConstField.setBounds(100, 130, 100, 25);

    inpjotetelekLabel.setText("Jó tételek");
    eredmenyPanel.add(inpjotetelekLabel);
    inpjotetelekLabel.setBounds(288, 105, 60, 20);

    inpjotetelekConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    eredmenyPanel.add(inpjotetelekConstField);
    inpjotetelekConstField.setBounds(250, 130, 100, 25);

    inphibastetelekLabel.setText("Hibás tételek");
    eredmenyPanel.add(inphibastetelekLabel);
    inphibastetelekLabel.setBounds(416, 105, 81, 20);

    inphibastetelekConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    eredmenyPanel.add(inphibastetelekConstField);
    inphibastetelekConstField.setBounds(400, 130, 100, 25);

    valtozasallomanyLabel.setText("Változás állomány");
    eredmenyPanel.add(valtozasallomanyLabel);
    valtozasallomanyLabel.setBounds(50, 190, 113, 20);

    outtetelekLabel.setText("Tételszám");
    eredmenyPanel.add(outtetelekLabel);
    outtetelekLabel.setBounds(135, 215, 64, 20);

    outtetelekConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    eredmenyPanel.add(outtetelekConstField);
    outtetelekConstField.setBounds(100, 240, 100, 25);

    outjotetelekLabel.setText("Jó tételek");
    eredmenyPanel.add(outjotetelekLabel);
    outjotetelekLabel.setBounds(288, 215, 60, 20);

    outjotetelekConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    eredmenyPanel.add(outjotetelekConstField);
    outjotetelekConstField.setBounds(250, 240, 100, 25);

    outhibastetelekLabel.setText("Hibás tételek");
    eredmenyPanel.add(outhibastetelekLabel);
    outhibastetelekLabel.setBounds(416, 215, 81, 20);

    outhibastetelekConstField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    eredmenyPanel.add(outhibastetelekConstField);
    outhibastetelekConstField.setBounds(400, 240, 100, 25);

    dataPanel.add(eredmenyPanel);
    eredmenyPanel.setBounds(120, 105, 550, 290);

    outputkonyvtarLabel.setText("* Válaszfájlok könyvtára");
    dataPanel.add(outputkonyvtarLabel);
    outputkonyvtarLabel.setBounds(120, 415, 149, 20);

    dataPanel.add(outputkonyvtarTextField);
    outputkonyvtarTextField.setBounds(120, 440, 430, 24);

    outputkonyvtarchooserButton.setText("...");
    outputkonyvtarchooserButton.setActionCommand("outputKonyvtarChooserButton");
    outputkonyvtarchooserButton.addActionListener(this);

    dataPanel.add(outputkonyvtarchooserButton);
    outputkonyvtarchooserButton.setBounds(560, 440, 30, 25);

    foPanel.add(dataPanel, java.awt.BorderLayout.CENTER);

    // The remaining buttons keep their text as the action command, which is what actionPerformed
    // matches against.
    buttonPanel.setPreferredSize(new java.awt.Dimension(800, 50));
    mezokettorolButton.setMnemonic('t');
    mezokettorolButton.setText("Mezőket töröl");
    mezokettorolButton.setPreferredSize(new java.awt.Dimension(120, 25));
    mezokettorolButton.addActionListener(this);

    buttonPanel.add(mezokettorolButton);

    inditButton.setMnemonic('i');
    inditButton.setText("Indít");
    inditButton.setPreferredSize(new java.awt.Dimension(70, 25));
    inditButton.addActionListener(this);

    buttonPanel.add(inditButton);

    kiirButton.setMnemonic('r');
    kiirButton.setText("Kiír");
    kiirButton.setPreferredSize(new java.awt.Dimension(65, 25));
    kiirButton.addActionListener(this);

    buttonPanel.add(kiirButton);

    // No listener is added here for the exit and help buttons, so their clicks never reach
    // actionPerformed.
    buttonPanel.add(kilepButton);

    buttonPanel.add(helpButton);

    foPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);

    getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

    // Relies on setName having run above, so the status bar receives the frame name rather than
    // null.
    statusBar.setFrame(getName());
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    // pack sizes the frame to its contents, but afterInitComponents then overrides this with a
    // fixed 800x600.
    pack();
  }//GEN-END:initComponents

  private void afterInitComponents() {
    // Centres the fixed-size frame; for example, a 1280x1024 screen gives the location
    // ((1280-800)/2, (1024-600)/2) = (240, 212).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(800, 600));
    setLocation(
       (screenSize.width  - 800) / 2
      ,(screenSize.height - 600) / 2
    );
    // Starts in input mode, with Indít and the input fields enabled and Kiír and the output fields
    // disabled.
    setComponentsEnabled(true);
    // Runs last because it writes into sorszamTextField and may open an error dialog over the
    // finished frame.
    getApehKapcsolatSorszam();
  }

  public void actionPerformed(ActionEvent e) {
    String cmd = e.getActionCommand();
    // Each branch compares against the button's current command, so changing a button's text
    // without setting an explicit command still keeps the dispatch working.
    if(cmd.equals(inputkonyvtarchooserButton.getActionCommand())) {
      clickDirectoryChooser(inputkonyvtarTextField,inputkonyvtarLabel.getText());
    } else if(cmd.equals(outputkonyvtarchooserButton.getActionCommand())) {
      clickDirectoryChooser(outputkonyvtarTextField,outputkonyvtarLabel.getText());
    } else if(cmd.equals(mezokettorolButton.getActionCommand())) {
      clickMezoketTorol();
    } else if(cmd.equals(inditButton.getActionCommand())) {
      clickIndit();
    } else if(cmd.equals(kiirButton.getActionCommand())) {
      clickKiir();
    }
  }

  /**
   * Opens the chooser at the directory already typed, when there is one, and writes back the
   * chosen path only on approval; cancelling leaves the field unchanged. The dialog title is the
   * label text, including its leading "* ".
   */
  private void clickDirectoryChooser(JdvTextField textField, String dialogTitle) {
    JdvFileChooser fc = null;
    String dir = textField.getText();
    if(dir==null || dir.trim().length()<=0) {
      fc = new JdvFileChooser();
    } else {
      fc = new JdvFileChooser(dir);
    }
    // 1: directories only
    fc.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
    fc.setDialogTitle(dialogTitle);
    if(fc.showOpenDialog(this)==JFileChooser.APPROVE_OPTION) {
      textField.setText(fc.getSelectedFile().getPath());
    }
  }

  /**
   * Resets only the visible fields and returns to input mode. fajlok, nyugtak and the cached
   * directory records keep their values until the next validateFajlok or validateNyugtak call
   * replaces them.
   */
  private void clickMezoketTorol() {
    initFields();
    setComponentsEnabled(true);
  }

  private void initFields() {
    inputkonyvtarTextField.setText("");
    // Restores the number computed at startup; the back-end is not asked again.
    sorszamTextField.setText(apehKapcsolatSorszam);
    adatszolgdatumConstField.setText("");
    inptetelekConstField.setText("");
    inpjotetelekConstField.setText("");
    inphibastetelekConstField.setText("");
    outtetelekConstField.setText("");
    outjotetelekConstField.setText("");
    outhibastetelekConstField.setText("");
    outputkonyvtarTextField.setText("");
  }

  /**
   * Input controls follow enable and output controls take its opposite, so exactly one phase can
   * be operated at a time.
   */
  private void setComponentsEnabled(boolean enable) {
    inditButton.setEnabled(enable);
    inputkonyvtarTextField.setEnabled(enable);
    inputkonyvtarchooserButton.setEnabled(enable);
    sorszamTextField.setEnabled(enable);
    kiirButton.setEnabled(!enable);
    outputkonyvtarTextField.setEnabled(!enable);
    outputkonyvtarchooserButton.setEnabled(!enable);
  }

  /**
   * Runs validation first, then picks back-end calls from the status string built by
   * getFajlokAllapot. For a freshly registered set with all three files that string is
   * "O"+"O"+"K"+"K" = "OOKK": there is no "H", so processing proceeds, and the "K" triggers
   * insertAphSzemelyek. Any early return or exception leaves the frame in input mode. Reaching the
   * end switches to output mode, even when an "H" meant that no back-end call ran.
   */
  private void clickIndit() {
    JdvMessage.showMessage(this,"     Fájlok ellenörzése folyamatban, kérem várjon!     ");
    if(!validateIndit()) {
      JdvMessage.clearMessage();
      return;
    }
    JdvMessage.clearMessage();
    String allapot = null;
    JdvMessage.showMessage(this,"     Feldolgozás folyamatban, kérem várjon!     ");
    // A status "H" on any record skips every back-end call below.
    if(getFajlokAllapot().indexOf("H")==-1) {

    try {

      // The empty then-branch means the upload step runs only when some record still carries
      // status "K"; fajlok is then reloaded so the next check sees the new statuses.
      if(getFajlokAllapot().indexOf("K")==-1) {} else {
        apehBf.insertAphSzemelyek(fajlok,uploadKonyvtarRec.getKonyvtar());
        if(!validateFajlok()) {
          JdvMessage.clearMessage();
          return;
        }
        refreshFieldsFromFajlok();
      }

      // Recomputed because refreshFieldsFromFajlok's preceding reload may have changed the
      // records' statuses.
      allapot = getFajlokAllapot();
      // The numbering update and the processing run happen only when no record is "H" and at least
      // one is "B".
      if(allapot.indexOf("H")==-1 && allapot.indexOf("B")!=-1) {

      // Parsing drops the padding, so "0042" is stored as "42". A non-numeric field throws
      // NumberFormatException, which the catch below reports.
      int sorszam = Integer.parseInt(sorszamTextField.getText().trim());
      apehBf.updApehSorszam(Integer.toString(sorszam)
                           ,JdvClientSystem.getAktualisFelhasznalo().getId()
      );

      apehBf.runApehFeld(fajlok
                        ,JdvClientSystem.getAktualisFelhasznalo().getId()
      );
      // Reloads fajlok so the result panel shows the counts written by runApehFeld.
      if(!validateFajlok()) {
        JdvMessage.clearMessage();
        return;
      }
      refreshFieldsFromFajlok();
      }

    } catch(Exception e) {
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this,e.toString());
      return;
    }
    }

    JdvMessage.clearMessage();
    setComponentsEnabled(false);
  }

  /**
   * validateKiir has already registered the missing receipt records before the confirmation is
   * asked. Answering no clears the fields and returns to input mode, while those records remain.
   */
  private void clickKiir() {
    if(!validateKiir()) return;
    if(!JdvMessage.yesNo(this," Valóban elkészíti a nyugta fájlokat ?")) {
      clickMezoketTorol();
      return;
    }

    JdvMessage.showMessage(this,"     Nyugtafájlok készítés folyamatban, kérem várjon!     ");

    try {

      // The receipts are built only while some receipt record is still "K"; nyugtak is then
      // reloaded so the download uses the back-end's current records.
      if(getNyugtakAllapot().indexOf("K")==-1) {} else {
        apehBf.nyugtakKeszites( nyugtak
                               ,downloadKonyvtarRec.getKonyvtar()
                               ,fajlok
        );
        if(!validateNyugtak()) {
          JdvMessage.clearMessage();
          return;
        }
      }

      // The run log is closed with the ftnId of receipt slot 0, which validateKatalogizalNyugtak
      // always fills, and only after every download succeeded.
      if(validateDownloadNyugtak()) {
        apehBf.zarFutasNaplo(nyugtak[0].getFtnId(),"Sikeres feldolgozás");
        JdvMessage.clearMessage();
        JdvMessage.infoMsg(this,downloadInfo);
      }

    } catch(Exception e) {
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this,e.toString());
      return;
    }

    JdvMessage.clearMessage();
  }

  /**
   * Downloads each non-null receipt from the download directory into the output directory under
   * its azonosito. The remote path is joined with the client JVM's file separator. The first
   * failure stops the loop and returns false, and files already copied stay on disk.
   */
  private boolean validateDownloadNyugtak() {
    try {
      downloadInfo = "     Feldolgozás elkészült !\n"
                   + "\n"
      ;
      String remote_path = null;
      File outputFile = null;
      for(int i=0; i<nyugtak.length; i++) {
        if(nyugtak[i]!=null) { 
          outputFile = new File(outputkonyvtarTextField.getText().trim()
                               ,nyugtak[i].getAzonosito()
          );
          remote_path = downloadKonyvtarRec.getKonyvtar() 
                      + System.getProperty("file.separator") 
                      + outputFile.getName();
          JdvBfClient.getServletClient().fileDownLoad(remote_path
                                                     ,outputFile
          );
          downloadInfo += "  " + outputFile.getPath() + "  \n";
        }
      }
      downloadInfo += "  \n";
    } catch(Exception e) {
      JdvMessage.errorMsg(this,"Fájlok másolása a szerverről hiba : " + e.toString());
      return false;
    }
    return true;
  }

  /**
   * Reads the stored number and adds one. For example, "0041" gives 41+1 = 42, padded to "0042". A
   * null answer shows an error and leaves the field as it was, and a parse or back-end error is
   * reported as a sequence-number error.
   */
  private void getApehKapcsolatSorszam() {
    apehKapcsolatSorszam = null;
    try {
      apehKapcsolatSorszam = apehBf.getApehSorszam();

      if(!validateApehSorszam()) return;

      int i = Integer.parseInt(apehKapcsolatSorszam);
      apehKapcsolatSorszam = vezetoNullak(Integer.toString(i+1)
                                         ,sorszamTextField.getMaxNrOfChars()
      );
      sorszamTextField.setText(apehKapcsolatSorszam);
    } catch(Exception e) {
      JdvMessage.errorMsg(this,"Sorszám hiba: " + e.toString());
    }
  }

  public void focusGained(FocusEvent e) {
  }
  /**
   * Only sorszamTextField registers this listener, but the source check keeps other components
   * from being rewritten.
   */
  public void focusLost(FocusEvent e) {
    if(e.getComponent()==sorszamTextField ) {
      sorszamTextField.setText(
        vezetoNullak(sorszamTextField.getText()
                    ,sorszamTextField.getMaxNrOfChars()
        )
      );
    }
  }

  /**
   * Trims the value and prepends zeros up to len. For example, " 7" with len 4 gives "0007", and
   * null gives "0000". A value already longer than len is returned whole.
   */
  private String vezetoNullak(String value, int len) {
    StringBuffer buff = new StringBuffer();
    if(value==null) value = "";
    value = value.trim();
    buff.append(value);
    while(buff.length()<len) {
      buff.insert(0,"0");
    }
    return buff.toString();
  }

  private boolean validateApehSorszam() {
    if(apehKapcsolatSorszam==null) {
      JdvMessage.errorMsg(this,"Sorszám paraméter nincs beallítva!");
      return false;
    }
    return true;
  }

  /**
   * Always returns true; it only normalises the text so that file names and back-end lookups use
   * the padded form.
   */
  private boolean validateSorszamTextField() {
    sorszamTextField.setText(
        vezetoNullak(sorszamTextField.getText()
                    ,sorszamTextField.getMaxNrOfChars()
        )
    );
    return true;
  }

  /**
   * Replaces fajlok with the back-end's "EP" records for the current sequence text. On an
   * exception the old array stays and false is returned. It serves both to detect an already
   * registered set and to reload after processing.
   */
  private boolean validateFajlok() {
    boolean ok = false;
    try {
      fajlok = apehBf.getTajFjlFajlok("EP",sorszamTextField.getText());
      ok = true;
    } catch(Exception e) {
      JdvMessage.errorMsg(this,e.toString());
    }
    return ok;
  }

  /**
   * Same as validateFajlok, but for the "NY" receipt records, replacing nyugtak.
   */
  private boolean validateNyugtak() {
    boolean ok = false;
    try {
      nyugtak = apehBf.getTajFjlFajlok("NY",sorszamTextField.getText());
      ok = true;
    } catch(Exception e) {
      JdvMessage.errorMsg(this,e.toString());
    }
    return ok;
  }

  /**
   * Each non-null slot fills its section of the result panel; slots 1 and 2 need all three counts
   * to be non-null, since toString is called on each.
   */
  private void refreshFieldsFromFajlok() {
    if(fajlok[0]!=null) {
      adatszolgdatumConstField.setText(fajlok[0].getEloallitasIdo().toString());
    }
    if(fajlok[1]!=null) {
      inptetelekConstField.setText(fajlok[1].getTetelszam().toString());
      inpjotetelekConstField.setText(fajlok[1].getJoTetelszam().toString());
      inphibastetelekConstField.setText(fajlok[1].getHibasTetelszam().toString());
    }
    if(fajlok[2]!=null) {
      outtetelekConstField.setText(fajlok[2].getTetelszam().toString());
      outjotetelekConstField.setText(fajlok[2].getJoTetelszam().toString());
      outhibastetelekConstField.setText(fajlok[2].getHibasTetelszam().toString());
    }
  }

  /**
   * The header is three fixed fields: characters 0-7 a yyyyMMdd date, 8-15 and 16-23 record
   * counts; anything after character 24 is ignored. The fields are reset first, so a failure
   * leaves the counts at zero.
   */
  private boolean validateEPFfile(StringBuffer buff) {
    fejAllomanyRekord        = "";
    adatszolgaltatasDatuma   = null;
    azonositoRekordokSzama   = 0;
    valtozasRekordokSzama    = 0;

    String mezo = null;
    if(buff.length()<8) {
      JdvMessage.errorMsg(this,"Hiányzik az adatszolgáltatás dátuma!");
      return false;
    }
    mezo = buff.toString().substring(0,8);
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
      // Formatting the parsed date back and comparing catches rolled-over values: a day 30 in
      // February parses leniently into March, so the re-formatted text differs and the header is
      // rejected.
      Date dd = sdf.parse(mezo);
      String uj = sdf.format(dd);
      if(!mezo.equals(uj)) {
        JdvMessage.errorMsg(this,"Hibás adatszolgáltatás dátuma : " + mezo);
        return false;
      }
      adatszolgaltatasDatuma = new JdvDateTime(dd.getTime());
    } catch(Exception e) {
      JdvMessage.errorMsg(this,"Hibás adatszolgáltatás dátuma : " + mezo);
      return false;
    }
    fejAllomanyRekord += mezo;

    if(buff.length()<16) {
      JdvMessage.errorMsg(this,"Hiányzik az átadott azonosító rekordok száma!");
      return false;
    }
    mezo = buff.toString().substring(8,16);
    try {
      // The eight digits may carry leading zeros ("00000012" gives 12); spaces or letters make
      // parseInt throw and fail the check.
      azonositoRekordokSzama  = Integer.parseInt(mezo);
    } catch(Exception e) {
      JdvMessage.errorMsg(this,"Hibás az átadott azonosító rekordok száma : " + mezo);
      return false;
    }
    fejAllomanyRekord += mezo;

    if(buff.length()<24) {
      JdvMessage.errorMsg(this,"Hiányzik az átadott változás rekordok száma!");
      return false;
    }
    mezo = buff.toString().substring(16,24);
    try {
      valtozasRekordokSzama = Integer.parseInt(mezo);
    } catch(Exception e) {
      JdvMessage.errorMsg(this,"Hibás az átadott változás rekordok száma : " + mezo);
      return false;
    }
    fejAllomanyRekord += mezo;

    // Shows the header values immediately; the good and bad counts stay empty until back-end
    // records supply them.
    adatszolgdatumConstField.setText(adatszolgaltatasDatuma.toString());
    inptetelekConstField.setText(Integer.toString(azonositoRekordokSzama));
    outtetelekConstField.setText(Integer.toString(valtozasRekordokSzama));

    return true;
  }

  /**
   * Looks for "EP" + fav + "_" + sequence + ".LST" in konyvtar; for example, fav "A" with sequence
   * "0042" gives EPA_0042.LST. When darab is zero or less, the slot stays null and the check
   * passes, so a file the header counts as empty may be absent.
   */
  private boolean validateEPfiles( String  konyvtar
                                 , String  fav
                                 , int     index
                                 , String  msg
                                 , int     darab
  ) {
    inputFajlok[index] = null;
    if(darab>0) { 
      File file = new File(konyvtar
                          ,"EP" + fav + "_" + sorszamTextField.getText().trim() + ".LST"
      );
      if(!file.isFile()) {
        JdvMessage.errorMsg(this
                           ,"A kijelölt könyvtárban " + msg + " tartalmazó fájl  "
                          + "\"" + file.getName() + "\""
                          + "  nem található!"
        );
        return false;
      }
      inputFajlok[index] = file;
    }
    return true;
  }

  /**
   * Skipped entirely when the back-end already holds a control record, since nothing needs reading
   * or uploading then. Otherwise it checks the directory, finds and parses the control file, then
   * requires the "A" and "V" files according to the header counts.
   */
  private boolean validateInput() {
    if(fajlok[0]!=null) return true;
    String konyvtar = inputkonyvtarTextField.getText();
    if(konyvtar==null) konyvtar = "";
    konyvtar = konyvtar.trim();
    if(konyvtar.length()==0) {
      JdvMessage.errorMsg(this,"Kérem adja meg az adatfájlok könyvtárát!");
      return false;
    }
    if(!new File(konyvtar).isDirectory()) {
      JdvMessage.errorMsg(this,"Nem könyvtár : " + konyvtar);
      return false;
    }
    // Cleared so that files found in an earlier, failed attempt are not uploaded again.
    inputFajlok = new File[] {null, null, null};
    if(!validateEPfiles( konyvtar
                       , "F"
                       , 0
                       , "a vezérlőadatokat"
                       , 1
    )
    ) {
      return false;
    }

    File file = inputFajlok[0];
    StringBuffer buff = new StringBuffer();
    Reader r = null;
    try {
      // Reads the whole control file as ISO-8859-2 characters, one character at a time; only the
      // first 24 are used.
      r = new InputStreamReader(new FileInputStream(file),"ISO-8859-2");
      int b;
      while ((b = r.read()) != -1) {
        buff.append((char) b);
      }
    } catch(Exception e) {
      JdvMessage.errorMsg(this,e.toString());
      return false;
    } finally {
      try {
        r.close();
      } catch(Exception e) {
        log.error("reader close() error : ",e);
      }
    }
    if(!validateEPFfile( buff
    )
    ) {
      return false;
    }

    // The header's counts decide whether the "A" and "V" files must exist, so the header has to be
    // parsed before these checks.
    if(!validateEPfiles( konyvtar
                       , "A"
                       , 1
                       , "az azonosító rekordokat"
                       , azonositoRekordokSzama
     )
    ) {
      return false;
    }

    if(!validateEPfiles( konyvtar
                       , "V"
                       , 2
                       , "a változás rekordokat"
                       , valtozasRekordokSzama
    )
    ) {
      return false;
    }

    return true;
  }

  /**
   * Both directory lookups share the same structure type and data source and differ only in the
   * directory type passed.
   */
  private boolean validateDownloadKonyvtarRec() {
    downloadKonyvtarRec = getKonyvtarRec( downloadKonyvtarRec
                                        , "AP"
                                        , "O"
                                        , "6"
    );
    return downloadKonyvtarRec==null ? false : true;
  }

  private boolean validateUploadKonyvtarRec() {
    uploadKonyvtarRec = getKonyvtarRec( uploadKonyvtarRec
                                      , "AP"
                                      , "I"
                                      , "6"
    );
    return uploadKonyvtarRec==null ? false : true;
  }

  /**
   * Returns the cached record when present; otherwise it asks ensureKonyvtarRec. On an error it
   * reports and returns null, which the caller stores, so the next click tries the lookup again.
   */
  private KonyvtarRec getKonyvtarRec( KonyvtarRec konyvtarRec
                                    , String      strukturaTipus 
                                    , String      konyvtarTipus
                                    , String      adatforras 
  ) {
    if(konyvtarRec!=null) return konyvtarRec;
    try {
      konyvtarRec = konyvtarBf.ensureKonyvtarRec( strukturaTipus
                                                , konyvtarTipus
                                                , adatforras
      );
    } catch(Exception e) {
      JdvMessage.errorMsg(this,e.toString());
      return null;
    }
    return konyvtarRec;
  }  

  /**
   * Uploads each found input file to the upload directory under its own name. The first failure
   * aborts and returns false, and files already sent stay on the server.
   */
  private boolean validateUploadFiles() {
    try {
      String remote_path = null;
      for(int i=0; i<inputFajlok.length; i++) {
        if(inputFajlok[i]!=null) {
          remote_path = uploadKonyvtarRec.getKonyvtar() 
                      + System.getProperty("file.separator") 
                      + inputFajlok[i].getName();
          JdvBfClient.getServletClient().fileUpload(remote_path
                                                   ,inputFajlok[i]
          );
        }
      }
    } catch(Exception e) {
      JdvMessage.errorMsg(this,"Fájlok másolása a szerverre hiba : " + e.toString());
      return false;
    }
    return true;
  }  

  /**
   * Registers each found file with felvesz, which returns {id, ftnId}. The first file goes in with
   * a null ftnId, and each later file reuses the ftnId returned before it, so the whole set shares
   * one. With counts 12 and 0, only slots 0 and 1 are registered, and the statuses become "O" and
   * "K".
   */
  private boolean validateKatalogizalFajlok() {
    try {
      JdvNumber ftnId = null;
      int tetelszam = 0;
      for(int i=0; i<inputFajlok.length; i++) {
        if(inputFajlok[i]==null) continue;
        switch(i) {
          // Slots 1 and 2 are registered only when their header count is positive.
          case 1: if(azonositoRekordokSzama<=0) continue;
                  break;
          case 2: if(valtozasRekordokSzama<=0) continue;
                  break;
          default:
        }
        FajlRec rec = new FajlRec();
        rec.setAzonosito(inputFajlok[i].getName());
        rec.setKntId(uploadKonyvtarRec.getId());
        rec.setFtnId(ftnId);
        rec.setAllapot("K");
        rec.setMeret(new JdvNumber(inputFajlok[i].length()));
        rec.setErkezesIdo(new JdvDateTime());
        JdvNumber[] valasz = fajlBf.felvesz(rec);
        rec.setId(valasz[0]);
        rec.setFtnId(valasz[1]);   

        ftnId = rec.getFtnId();
                
        switch(i) {
          case 0: 
                  rec.setEloallitasIdo(adatszolgaltatasDatuma);
                  rec.setTetelszam(1);
                  rec.setJoTetelszam(1);
                  rec.setHibasTetelszam(0);
                  // The control file is marked "O" at once with counts 1/1/0; the data files keep
                  // "K" so that clickIndit runs the upload step for them.
                  rec.setAllapot("O");
                  rec.setMegjegyzes(fejAllomanyRekord);
                  apehBf.updFajlok(rec);
                  break;
          case 1: 
          case 2: 
                  rec.setEloallitasIdo(adatszolgaltatasDatuma);
                  tetelszam = i==1 ? azonositoRekordokSzama 
                                   : valtozasRekordokSzama;
                  rec.setTetelszam(tetelszam);
                  rec.setJoTetelszam(0);
                  rec.setHibasTetelszam(0);
                  apehBf.updFajlok(rec);
                  break;
          default:
        }                                    
        // Stored so that the status checks in clickIndit and validateKiir see the newly registered
        // records.
        fajlok[i] = rec;
      }
    } catch(Exception e) {
      JdvMessage.errorMsg(this,"Katalogizálás : " + e.toString());
      return false;
    }
    return true;
  }

  /**
   * The order matters: validateFajlok must run before the fajlok[0] test and before validateInput,
   * which both rely on it to recognise a set already registered for this number. The upload
   * directory must be known before files are uploaded.
   */
  private boolean validateIndit() {
    if(!validateApehSorszam()) return false;
    if(!validateSorszamTextField()) return false;
    if(!validateFajlok()) return false;
    if(!validateUploadKonyvtarRec()) return false;
    // A set already registered only has its figures shown; nothing is read or uploaded again.
    if(fajlok[0]!=null) {
      refreshFieldsFromFajlok();
    } else {
      if(!validateInput()) return false;
      if(!validateUploadFiles()) return false;
      if(!validateKatalogizalFajlok()) return false;
    }
    return true;
  }

  /**
   * Refuses when any input record is "H", then checks the output directory, loads the existing
   * receipts and registers the missing ones.
   */
  private boolean validateKiir() {
    if(!validateDownloadKonyvtarRec()) return false;
    if(getFajlokAllapot().indexOf("H")!=-1) {
      JdvMessage.errorMsg(this
                         ,"A nyugta fájlok nem készíthetők el!"
      );
      return false;
    }
    String konyvtar = outputkonyvtarTextField.getText();
    if(konyvtar==null) konyvtar = "";
    konyvtar = konyvtar.trim();
    if(konyvtar.length()==0) {
      JdvMessage.errorMsg(this,"Kérem adja meg a válaszfájlok könyvtárát!");
      return false;
    }
    if(!new File(konyvtar).isDirectory()) {
      JdvMessage.errorMsg(this,"Nem könyvtár : " + konyvtar);
      return false;
    }
    if(!validateNyugtak()) return false;
    if(!validateKatalogizalNyugtak()) return false;
    return true;
  }

  /**
   * Fills only empty receipt slots, so repeating Kiír does not register duplicates. Slot 0 is
   * always wanted, and slots 1 and 2 only when the matching input file has a positive bad count.
   * Each name swaps the first two characters for "NY", so EPA_0042.LST becomes NYA_0042.LST. All
   * receipts share the ftnId of fajlok[0], which the Indít phase sets.
   */
  private boolean validateKatalogizalNyugtak() {
    try {
      JdvNumber ftnId = fajlok[0].getFtnId();
      for(int i=0; i<nyugtak.length; i++) {
        if(nyugtak[i]!=null) continue;
        boolean valid = (i==0);
        if(!valid && i==1 && fajlok[1]!=null  
                          && fajlok[1].getHibasTetelszam().intValue()>0) {
          valid = true;
        }
        if(!valid && i==2 && fajlok[2]!=null 
                          && fajlok[2].getHibasTetelszam().intValue()>0) {
          valid = true;
        }
        if(valid) {} else continue;

        FajlRec rec = new FajlRec();
        rec.setAzonosito("NY" + fajlok[i].getAzonosito().substring(2));
        rec.setKntId(downloadKonyvtarRec.getId());
        rec.setFtnId(ftnId);
        rec.setAllapot("K");
        rec.setMeret(new JdvNumber("0"));
        // Only the id is taken from the reply; the ftnId was already set from fajlok[0].
        JdvNumber[] valasz = fajlBf.felvesz(rec);
        rec.setId(valasz[0]);
        nyugtak[i] = rec;
      }
    } catch(Exception e) {
      JdvMessage.errorMsg(this,"Nyugtak katalogizálás : " + e.toString());
      return false;
    }
    return true;
  }

  private String getFajlokAllapot() {
    return getAllapot(fajlok);
  }

  private String getNyugtakAllapot() {
    return getAllapot(nyugtak);
  }

  /**
   * Joins "O" with the status of each non-null record; for example, records "O", null and "H" give
   * "OOH". Because of the leading "O" the result is never empty, and callers test only whether a
   * letter occurs.
   */
  private String getAllapot(FajlRec[] rec) {
    String allapot = "O";
    for(int i=0; i<rec.length; i++) {
      if(rec[i]==null) {} else {
        allapot += rec[i].getAllapot();
      }
    }
    return allapot;
  }

//-- variables declaration//GEN-BEGIN:variables
  private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
  private pelrerio.jdvt.gui.JdvLabel outhibastetelekLabel;
  private pelrerio.jdvt.gui.JdvPanel buttonPanel;
  private pelrerio.jdvt.gui.JdvConstField inpjotetelekConstField;
  private pelrerio.jdvt.gui.JdvLabel sorszamLabel;
  private pelrerio.jdvt.gui.JdvConstField outhibastetelekConstField;
  private pelrerio.jdvt.gui.JdvConstField outjotetelekConstField;
  private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
  private pelrerio.jdvt.gui.JdvButton kiirButton;
  private pelrerio.jdvt.gui.JdvLabel azonositoallomanyLabel;
  private pelrerio.jdvt.gui.JdvButton inditButton;
  private pelrerio.jdvt.gui.JdvLabel inputkonyvtarLabel;
  private pelrerio.jdvt.gui.JdvPanel dataPanel;
  private pelrerio.jdvt.gui.JdvButton mezokettorolButton;
  private pelrerio.jdvt.gui.JdvLabel inpjotetelekLabel;
  private pelrerio.jdvt.gui.JdvPanel eredmenyPanel;
  private pelrerio.jdvt.gui.JdvConstField inptetelekConstField;
  /**
   * Its text supplies the sequence used in file names, back-end lookups and the numbering update.
   */
  private pelrerio.jdvt.gui.JdvTextField sorszamTextField;
  private pelrerio.jdvt.gui.JdvLabel inphibastetelekLabel;
  private pelrerio.jdvt.gui.JdvLabel valtozasallomanyLabel;
  private pelrerio.jdvt.gui.JdvLabel outjotetelekLabel;
  private pelrerio.jdvt.gui.JdvLabel adatszolgdatumLabel;
  private pelrerio.jdvt.gui.JdvConstField adatszolgdatumConstField;
  private pelrerio.jdvt.gui.JdvPanel foPanel;
  private pelrerio.jdvt.gui.JdvTextField outputkonyvtarTextField;
  private pelrerio.jdvt.gui.JdvButton outputkonyvtarchooserButton;
  private pelrerio.jdvt.gui.JdvLabel eredmenyLabel;
  private pelrerio.jdvt.gui.JdvButton inputkonyvtarchooserButton;
  private pelrerio.jdvt.gui.JdvLabel outputkonyvtarLabel;
  private pelrerio.jdvt.gui.JdvTextField inputkonyvtarTextField;
  private pelrerio.jdvt.gui.JdvLabel outtetelekLabel;
  private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
  private pelrerio.jdvt.gui.JdvConstField outtetelekConstField;
  private pelrerio.jdvt.gui.JdvConstField inphibastetelekConstField;
  private pelrerio.jdvt.gui.JdvLabel inptetelekLabel;
//-- variables declaration end//GEN-END:variables

}
