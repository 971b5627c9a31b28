/*
 * A Swing screen that uploads a chosen data file to the server, registers it as a file record, has
 * the server process it, and shows ten result values the server returns. The screen has two button
 * states. In the start state the user picks and reads a file. In the result state the user can
 * either open a child frame for manual identification or download the response file, and an
 * optional error file, into a chosen directory. The fields adatFile, bvopFjlId and aktEredmeny
 * carry the current job between the handlers. setFields switches to the result state and
 * munkaIndul switches back, and munkaIndul also reloads any job still pending on the server. A
 * successful download deletes the server-side job and returns the screen to the start state.
 */
package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.FutasNaploClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;
import pelrerio.ta2.statisztika.client.StatisztikaKrtParamBfClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * <code>KAA02_02</code> <i>BVOP munkabeolvasás, nyugta</i> képernyő.
 */
public class KAA02_02 extends KrtMenuModulFrame implements ActionListener
{
  /**
   * Hibakezelés Apache log4j eszközeivel
   */
  private static final Category log = Category.getInstance(KAA02_02.class);

  //Dokumentum (fájl) nevei
  private File adatFile = null;
  /**
   * File name up to its first dot, set by setNevAzonosito and cleared to null by initFields.
   */
  private String nevAzonosito = null;
  /**
   * Full name last passed to setNevAzonosito, extension included; initFields does not clear it,
   * and it is handed to the manual-identification frame.
   */
  private String inputFileName = "";

  //Statisztika kliens
  private StatisztikaKrtParamBfClient stat = new StatisztikaKrtParamBfClient();

  //BVOP kliens
  private BvopBfClient bvopClient = new BvopBfClient();
  //Az aktuális munka eredménye
  private String[] aktEredmeny = null;
  //Az aktuális BVOP fájl azonosítója
  private JdvNumber bvopFjlId = null;

  /**
   * Konstruktor.
   */
  public KAA02_02()
  {
    // Must run first: the next two lines and munkaIndul dereference components that only exist
    // after initComponents.
    initComponents();
    // getName returns "KAA02_02", the name initComponents assigns to this frame.
    statusBar.setFrame(this.getName());
    // May restore a job already processed on the server and put the screen straight into the
    // result state.
    munkaIndul();
  }

  /**
   * Felhasználói interface elemek inicializálása.
   */
  private void initComponents()
  {//GEN-BEGIN:initComponents
    // Every component is created before any is configured, so the layout code below can add them
    // in any order; the fields they go into are declared at the end of the class.
    foPanel = new JdvPanel();
    kozepPanel = new JdvPanel();
    felsoPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    adatfileTextField = new JdvTextField();
    adatfilekeresButton = new JdvButton();
    eredmenyPanel2 = new JdvPanel();
    jdvLabel21 = new JdvLabel();
    jdvLabel211 = new JdvLabel();
    beolvasottTetelekConstField = new JdvConstField();
    jdvLabel212 = new JdvLabel();
    fogvatartasKezdeteConstField = new JdvConstField();
    jdvLabel213 = new JdvLabel();
    fogvatartasVegeConstField = new JdvConstField();
    jdvLabel214 = new JdvLabel();
    hibasKeresekConstField = new JdvConstField();
    jdvLabel22 = new JdvLabel();
    jdvLabel221 = new JdvLabel();
    jdvLabel2211 = new JdvLabel();
    visszadottTajConstField = new JdvConstField();
    jdvLabel2212 = new JdvLabel();
    ervenytelenTajConstField = new JdvConstField();
    jdvLabel2213 = new JdvLabel();
    nemazonositottSzemelyConstField = new JdvConstField();
    jdvLabel222 = new JdvLabel();
    jdvLabel2221 = new JdvLabel();
    nemazonositottTajConstField = new JdvConstField();
    jdvLabel2222 = new JdvLabel();
    ervenytelenitettTajConstField = new JdvConstField();
    jdvLabel2223 = new JdvLabel();
    biztositasiJogviszonyVegeConstField = new JdvConstField();
    alsoPanel = new JdvPanel();
    jdvLabel9 = new JdvLabel();
    valaszfilehelyeTextField = new JdvTextField();
    valaszfilehelyeButton = new JdvButton();
    gombPanel = new JdvPanel();
    beolvasButton = new JdvButton();
    kezzelazonositButton = new JdvButton();
    kiirButton = new JdvButton();
    mezokettorolButton = new JdvButton();
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

    setTitle("BVOP TAJ szám kiadás, beléptetés, érvénytelenítés");
    setName("KAA02_02");
    foPanel.setLayout(new java.awt.BorderLayout());

    // With a null layout each child appears only where its own setBounds call puts it; the three
    // sub-panels are stacked by hand at y 0, 60 and 415, so changing one height means moving the
    // panels below it.
    kozepPanel.setLayout(null);

    felsoPanel.setPreferredSize(new java.awt.Dimension(780, 100));
    felsoPanel.setLayout(null);

    jdvLabel1.setText("BVOP adatfájl kiválasztása");
    felsoPanel.add(jdvLabel1);
    jdvLabel1.setBounds(100, 20, 168, 19);

    felsoPanel.add(adatfileTextField);
    adatfileTextField.setBounds(275, 20, 390, 25);

    adatfilekeresButton.setText("...");
    // The explicit action command set next is what actionPerformed compares against, independent
    // of the "..." caption shared with the other browse button.
    adatfilekeresButton.addActionListener(this);
    adatfilekeresButton.setActionCommand("adatfilekeresButton");
    felsoPanel.add(adatfilekeresButton);
    adatfilekeresButton.setBounds(670, 20, 30, 25);

    kozepPanel.add(felsoPanel);
    felsoPanel.setBounds(0, 0, 780, 55);

    eredmenyPanel2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    eredmenyPanel2.setLayout(null);

    jdvLabel21.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel21.setText("Feldolgozás eredménye");
    jdvLabel21.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    eredmenyPanel2.add(jdvLabel21);
    jdvLabel21.setBounds(20, 5, 200, 19);

    jdvLabel211.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel211.setText("Beolvasott tételek száma");
    eredmenyPanel2.add(jdvLabel211);
    jdvLabel211.setBounds(90, 25, 156, 19);

    eredmenyPanel2.add(beolvasottTetelekConstField);
    beolvasottTetelekConstField.setBounds(310, 25, 250, 22);

    jdvLabel212.setText("Fogvatartás kezdete");
    eredmenyPanel2.add(jdvLabel212);
    jdvLabel212.setBounds(90, 50, 129, 19);

    eredmenyPanel2.add(fogvatartasKezdeteConstField);
    fogvatartasKezdeteConstField.setBounds(310, 50, 250, 22);

    jdvLabel213.setText("Fogvatartás vége");
    eredmenyPanel2.add(jdvLabel213);
    jdvLabel213.setBounds(90, 75, 111, 19);

    eredmenyPanel2.add(fogvatartasVegeConstField);
    fogvatartasVegeConstField.setBounds(310, 75, 250, 22);

    jdvLabel214.setText("Hibás kérések száma");
    eredmenyPanel2.add(jdvLabel214);
    jdvLabel214.setBounds(90, 100, 133, 19);

    eredmenyPanel2.add(hibasKeresekConstField);
    hibasKeresekConstField.setBounds(310, 100, 250, 22);

    jdvLabel22.setText("Feldolgozási statisztika");
    jdvLabel22.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    eredmenyPanel2.add(jdvLabel22);
    jdvLabel22.setBounds(20, 125, 190, 19);

    jdvLabel221.setText("Fogvatartás kezdete");
    eredmenyPanel2.add(jdvLabel221);
    jdvLabel221.setBounds(55, 145, 129, 19);

    jdvLabel2211.setText("Visszaadott TAJ-ok száma");
    eredmenyPanel2.add(jdvLabel2211);
    jdvLabel2211.setBounds(90, 165, 164, 19);

    eredmenyPanel2.add(visszadottTajConstField);
    visszadottTajConstField.setBounds(310, 165, 250, 22);

    jdvLabel2212.setText("Érvénytelen TAJ-ok száma");
    eredmenyPanel2.add(jdvLabel2212);
    jdvLabel2212.setBounds(90, 190, 167, 19);

    eredmenyPanel2.add(ervenytelenTajConstField);
    ervenytelenTajConstField.setBounds(310, 190, 250, 22);

    jdvLabel2213.setText("Nem azonosított személyek száma");
    eredmenyPanel2.add(jdvLabel2213);
    jdvLabel2213.setBounds(90, 215, 213, 19);

    eredmenyPanel2.add(nemazonositottSzemelyConstField);
    nemazonositottSzemelyConstField.setBounds(310, 215, 250, 22);

    jdvLabel222.setText("Fogvatartás vége");
    eredmenyPanel2.add(jdvLabel222);
    jdvLabel222.setBounds(55, 240, 111, 19);

    jdvLabel2221.setText("Nem azonosított TAJ-ok száma");
    eredmenyPanel2.add(jdvLabel2221);
    jdvLabel2221.setBounds(90, 260, 192, 19);

    eredmenyPanel2.add(nemazonositottTajConstField);
    nemazonositottTajConstField.setBounds(310, 260, 250, 22);

    jdvLabel2222.setText("Érvénytelenített TAJ-ok száma");
    eredmenyPanel2.add(jdvLabel2222);
    jdvLabel2222.setBounds(90, 285, 190, 19);

    eredmenyPanel2.add(ervenytelenitettTajConstField);
    ervenytelenitettTajConstField.setBounds(310, 285, 250, 22);

    jdvLabel2223.setText("Biztosítási jogviszony vége");
    eredmenyPanel2.add(jdvLabel2223);
    jdvLabel2223.setBounds(90, 310, 166, 19);

    eredmenyPanel2.add(biztositasiJogviszonyVegeConstField);
    biztositasiJogviszonyVegeConstField.setBounds(310, 310, 250, 22);

    kozepPanel.add(eredmenyPanel2);
    eredmenyPanel2.setBounds(100, 60, 600, 350);

    alsoPanel.setLayout(null);

    jdvLabel9.setText("Válaszfájl helye");
    alsoPanel.add(jdvLabel9);
    jdvLabel9.setBounds(100, 10, 110, 19);

    alsoPanel.add(valaszfilehelyeTextField);
    valaszfilehelyeTextField.setBounds(275, 10, 390, 25);

    valaszfilehelyeButton.setText("...");
    valaszfilehelyeButton.addActionListener(this);
    valaszfilehelyeButton.setActionCommand("valaszfilehelyeButton");
    alsoPanel.add(valaszfilehelyeButton);
    valaszfilehelyeButton.setBounds(670, 10, 30, 25);

    kozepPanel.add(alsoPanel);
    alsoPanel.setBounds(0, 415, 780, 55);

    foPanel.add(kozepPanel, java.awt.BorderLayout.CENTER);

    gombPanel.setPreferredSize(new java.awt.Dimension(770, 45));
    // No action command is set here, so Swing reports the button text "Beolvas" as the command;
    // actionPerformed compares against this same button's getActionCommand, so renaming the
    // caption keeps dispatch working.
    beolvasButton.setMnemonic('O');
    beolvasButton.setText("Beolvas");
    beolvasButton.setPreferredSize(new java.awt.Dimension(100, 25));
    beolvasButton.addActionListener(this);
    gombPanel.add(beolvasButton);

    kezzelazonositButton.setMnemonic('A');
    kezzelazonositButton.setText("Kézzel azonosít / Érvényesít");
    kezzelazonositButton.setPreferredSize(new java.awt.Dimension(220, 25));
    kezzelazonositButton.addActionListener(this);
    gombPanel.add(kezzelazonositButton);

    kiirButton.setMnemonic('I');
    kiirButton.setText("Kiír");
    kiirButton.setPreferredSize(new java.awt.Dimension(70, 25));
    kiirButton.addActionListener(this);
    gombPanel.add(kiirButton);

    mezokettorolButton.setMnemonic('T');
    mezokettorolButton.setText("Mezőket töröl");
    mezokettorolButton.setPreferredSize(new java.awt.Dimension(130, 25));
    mezokettorolButton.addActionListener(this);
    gombPanel.add(mezokettorolButton);

    gombPanel.add(buttonKilep);
    gombPanel.add(buttonHelp);

    foPanel.add(gombPanel, java.awt.BorderLayout.SOUTH);

    getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

    statusBar.setName("statusBar");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // Centers the fixed 800x600 window, e.g. on a 1920x1080 screen x=(1920-800)/2=560 and
    // y=(1080-600)/2=240.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }//GEN-END:initComponents
  
  /**
   * Beolvasott fájl neve (kiterjesztés nélkül).
   * @return fájl név
   */
  private String getNevAzonosito()
  {
    return nevAzonosito;
  }

  /**
   * Beolvasott (kijelölt) fájl neve (kiterjesztés nélkül).
   * @param file_name fájl neve
   */
  private void setNevAzonosito(String file_name)
  {
    // Stored before truncation, so it keeps the extension.
    inputFileName=file_name;

    // indexOf finds the first dot: "abc.tar.gz" gives len 3 and "abc". If there is no dot (-1) or
    // the dot is the first character (0), the whole name is kept, so ".cfg" stays ".cfg". A null
    // argument throws NullPointerException.
    int len = file_name.indexOf(".");
    if(len<=0)
    {
      len=file_name.length();
    }
    nevAzonosito = file_name.substring(0,len);
  }

  public String getInputFileName()
  {
    return inputFileName;
  }


  /**
   * Felhasználói interface elsődleges működése.
   * @param evt beérkezett esemény
   */
  @Override
  public void actionPerformed(ActionEvent evt)
  {
    // Each branch compares against a button's current action command, so every button needs a
    // distinct command or caption for its branch to be reached.
    String command = evt.getActionCommand();
    if(command.equals(adatfilekeresButton.getActionCommand()))
    {
      keresAdatfile();
    }
    else if(command.equals(valaszfilehelyeButton.getActionCommand()))
    {
      keresValaszfileHelye();
    }
    else if(command.equals(kezzelazonositButton.getActionCommand()))
    {
      // The child frame is created by fully qualified class name and cast. This button is only
      // enabled by setFields, which both of its callers reach after assigning bvopFjlId, so the id
      // passed here belongs to the job on screen.
      KAA02_02_1 frame = (KAA02_02_1) this.createChildFrame("pelrerio.ta2.bvop.client.KAA02_02_1");

      
      frame.setBvopFjlId(bvopFjlId);
      frame.setDokNeve(getInputFileName());

      frame.setVisible(true);
    }
    else if(command.equals(mezokettorolButton.getActionCommand()))
    {
      // Clears texts and the selected file only; button enabling is left as it is.
      initFields();
    }
    else if(command.equals(beolvasButton.getActionCommand()))
    {
      // Upload and processing of the selected file.
      adatToOracle();
    }
    else if(command.equals(kiirButton.getActionCommand()))
    {
      // Download of the response files and closing of the job.
      clickKiir();
    }
  }
  
  
  /**
   * Adatfájl kiválasztása interaktív ablakkal
   * Esemény kezelése
   */
  private void keresAdatfile()
  {
    JFileChooser file_chooser = new JFileChooser();

    // On cancel the previous selection, if any, is kept unchanged.
    if(file_chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
    {
      adatFile = file_chooser.getSelectedFile();
      // Derives nevAzonosito and inputFileName from the bare name, while the text field shows the
      // absolute path.
      setNevAzonosito(adatFile.getName());
      adatfileTextField.setText(adatFile.getAbsolutePath());
    }
  }

  /**
   * Válaszfájl könyvtárának kiválasztása interaktív ablakkal
   * Esemény kezelése
   */
  private void keresValaszfileHelye()
  {
    JFileChooser file_chooser = new JFileChooser();
    File dir_file = null;

    // Only directories can be chosen, because clickKiir uses this path as the parent of the
    // downloaded files.
    file_chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    if(file_chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
    {
      dir_file = file_chooser.getSelectedFile();
      valaszfilehelyeTextField.setText(dir_file.getPath());
    }
  }
  
   
  /**
   * Válaszfájl(ok) kiírása (fájlonként)
   * Esemény kezelése, Kiír gomb
   */
  private void clickKiir()
  {
    // A target directory is required; error 1111 is shown and focus is moved to the empty field.
    if(valaszfilehelyeTextField.getText().length()==0)
    {
      JdvMessage.errorMsg(this,1111);
      valaszfilehelyeTextField.requestFocus();
      return;
    }

    // The progress message is cleared at the end of the method on both success and failure.
    JdvMessage.showMessage(this,"Kiíratás folyamatban van...");
    Vector sorok = new Vector();

    try
    {
      // The returned vector holds the remote directory at index 0 and the file name at index 1;
      // fewer elements make get throw, which the outer catch reports.
      sorok = bvopClient.nyugtaFile(bvopFjlId);
      String konyvtar = (String) sorok.get(0);
      String fajl_nev = (String) sorok.get(1);

      // The local copy keeps the server's file name inside the chosen directory.
      File output_file = new File(valaszfilehelyeTextField.getText(), fajl_nev);

      if (output_file.exists())
      {
        try
        {
          // Any existing local file is removed before download; a failed delete is ignored and the
          // download is still attempted.
          output_file.delete();
        }
        catch(Exception dee)
        {}
      }

      String remoteFilePath;
      // The remote path is joined with this client's File.separatorChar, so it assumes both sides
      // use the same separator.
      remoteFilePath = konyvtar
             + File.separatorChar + fajl_nev;
      JdvBfClient.getServletClient().fileDownLoad(remoteFilePath,
          output_file);

      // The second file is optional: an empty vector means there is nothing more to download.
      sorok = bvopClient.hibaFile(bvopFjlId);
      if (sorok.size() > 0)
      {
        konyvtar = (String) sorok.get(0);
        fajl_nev = (String) sorok.get(1);

        output_file = new File(valaszfilehelyeTextField.getText(), fajl_nev);

        if (output_file.exists())
        {
          try
          {
            output_file.delete();
          }
          catch (Exception dee)
          {}
        }

        remoteFilePath = konyvtar
            + File.separatorChar + fajl_nev;
        JdvBfClient.getServletClient().fileDownLoad(remoteFilePath,
            output_file);
      }

      // Reached only after every download succeeded; if anything above throws, the server job
      // stays and the screen keeps its result state so the user can retry.
      bvopClient.deleteTajWbtBvop(bvopFjlId);
      // munkaIndul restores the start-state buttons and may load another pending job, then
      // initFields empties the text fields and the selected file.
      munkaIndul();
      initFields();
    }
    catch (Exception exc)
    {
      // Error 1112 is shown first, followed by the exception's own message.
      JdvMessage.errorMsg(this,1112);
      JdvMessage.errorMsg(this, exc.getMessage());
    }
    JdvMessage.clearMessage();
  }

  /**
   * Fájl(ok) beolvasása (fájlonként)
   * Esemény kezelése
   */
  private void adatToOracle()
  {
    log.info("adatToOracle");
    
    // A file must have been chosen with keresAdatfile; initFields resets this to null.
    if(adatFile==null)
    {
      JdvMessage.errorMsg(this,1113);
      return;
    }

    try
    {
      //ha már egyszer beolvasva volt, akkor kilép
      boolean boo = bvopClient.marFeldolgoztak(adatFile.getName());
      // The check is by bare file name, so the same name from another directory is also rejected,
      // and the fields are cleared.
      if(boo)
      {
        JdvMessage.errorMsg2(this,1114,adatFile.getName());
        initFields();
        return;
      }
    }
    catch (Exception ex1)
    {
      // If the check itself fails, the method returns without any message to the user.
      return;
    }

    JdvMessage.showMessage(this,"BVOP fájl beolvasása folyamatban van...");

    // Used as the initial run-log id and the initial item counts.
    JdvNumber zero = new JdvNumber(0.0);
    String tmpFileNeve = null;
    KonyvtarClient konyvtarClient = new KonyvtarClient();
    KonyvtarRec konyvtarRec = null;
    FajlClient fajlClient = new FajlClient();
    FajlRec fajlRec = new FajlRec();
    FutasNaploClient futasnaploClient = new FutasNaploClient();
    JdvNumber[] valasz = null;
    boolean input_ok = false;

    String msg = "";

    try
    {
      // var: fájl fogadó könyvtár
      konyvtarRec = konyvtarClient.ensureKonyvtarRec("BV","I","5");
      tmpFileNeve = adatFile.getName();
      String remoteFilePath = konyvtarRec.getKonyvtar() + File.separatorChar + tmpFileNeve;
      fajlRec.setKntId(konyvtarRec.getId());
      fajlRec.setFtnId(zero);
      fajlRec.setAzonosito(tmpFileNeve);
      // The record starts in state "F" and later becomes "O" on success or "H" on failure.
      fajlRec.setAllapot("F");
      fajlRec.setMeret(new JdvNumber(adatFile.length()));
      fajlRec.setErkezesIdo(null);

      // The result carries the new record id at index 0 and the run-log id at index 1. Once valasz
      // is non-null the record exists on the server, which the catch block relies on.
      valasz = fajlClient.felvesz(fajlRec);
      
      fajlRec.setId(valasz[0]);
      fajlRec.setFtnId(valasz[1]);
      fajlRec.setHibasTetelszam(zero);
      fajlRec.setJoTetelszam(zero);
      fajlRec.setTetelszam(zero);
      fajlRec.setMegjegyzes(null);
      fajlRec.setHivatkozottAzonosito(null);

      // The upload happens only after the record is created; if it throws, the catch marks the
      // record "H" and closes the run log.
      JdvBfClient.getServletClient().fileUpload(remoteFilePath, adatFile);
      stat.setErkezesIdo(fajlRec.getId());

      // The server processes the uploaded file; false means its content did not have the expected
      // structure.
      input_ok = bvopClient.insertTajWbtBvop(fajlRec.getId(),konyvtarRec.getKonyvtar(),tmpFileNeve);
      log.info("bvopClient.insertTajWbtBvop(fajlRec.getId(), konyvtarRec.getKonyvtar(), tmpFileNeve)");
      if (input_ok)
      {
        //Visszaolvassuk a feldolgozás eredményét
        aktEredmeny = bvopClient.feldolgozasEredmenye(fajlRec.getId());
        if (aktEredmeny != null)
        {
          // bvopFjlId is set only when results come back. If they are null, the screen stays in
          // the start state even though the record is marked "O".
          bvopFjlId = fajlRec.getId();
          // Passing the real File sets the name fields from it and switches the screen to the
          // result state.
          setFields(adatFile.getAbsolutePath(), adatFile, aktEredmeny);
        }

        msg = "SIKERES FUTÁS";
        fajlRec.setAllapot("O");

      }
      else
      {
        msg = "A fájl nem BVOP adatszolgáltatásnak megfelelő struktúrát tartalmazza";
        fajlRec.setAllapot("H");
        JdvMessage.errorMsg(this, msg);
        initFields();

      }

      // Both branches save the final state and close the run log with the message chosen above.
      fajlClient.modosit(fajlRec);
      futasnaploClient.zar(fajlRec.getFtnId(),msg);

    }
    catch (Exception exc)
    {
      // Cleanup runs only if the record was created; its own errors are swallowed so that the
      // original exception message is the one shown.
      if(valasz!=null)
      {
        try
        {
          fajlRec.setAllapot("H"); 
          fajlClient.modosit(fajlRec);
          futasnaploClient.zar(fajlRec.getFtnId(),"SIKERTELEN FUTÁS: "+exc.toString());
        }
        catch(Exception xx){}
      }
      JdvMessage.errorMsg(this, exc.getMessage());
    }
    JdvMessage.clearMessage();
  }
  
  /**
   * Mezők inicializálása.
   */
  private void initFields()
  {
    // Does not touch bvopFjlId, aktEredmeny, inputFileName or any button state.
    adatfileTextField.setText("");
   
    adatFile = null;
    nevAzonosito = null;

    beolvasottTetelekConstField.setText("");
    fogvatartasKezdeteConstField.setText("");
    fogvatartasVegeConstField.setText("");
    hibasKeresekConstField.setText("");
    visszadottTajConstField.setText("");
    ervenytelenTajConstField.setText("");
    nemazonositottSzemelyConstField.setText("");
    nemazonositottTajConstField.setText("");
    ervenytelenitettTajConstField.setText("");
    biztositasiJogviszonyVegeConstField.setText("");
    valaszfilehelyeTextField.setText("");    
  }
  
  /**
   * Mezők inicializálása (ablak előtér).
   * @param file_name beérkező fájl abszolút neve/teljes elérhetősége
   * @param file adatfájl, vagy null
   * @param eredmeny feldolgozás eredményei
   */
  private void setFields(String file_name, File file, String[] eredmeny)
  {
    adatfileTextField.setText(file_name);
    adatFile = file;
    // For a job restored by munkaIndul, file is null and the name comes from the server-supplied
    // string instead.
    setNevAzonosito((file==null)?file_name:file.getName());

    // eredmeny must have at least ten entries, otherwise ArrayIndexOutOfBoundsException is thrown
    // to the caller.
    beolvasottTetelekConstField.setText(eredmeny[0]);
    fogvatartasKezdeteConstField.setText(eredmeny[1]);
    fogvatartasVegeConstField.setText(eredmeny[2]);
    hibasKeresekConstField.setText(eredmeny[3]);
    visszadottTajConstField.setText(eredmeny[4]);
    ervenytelenTajConstField.setText(eredmeny[5]);
    nemazonositottSzemelyConstField.setText(eredmeny[6]);
    nemazonositottTajConstField.setText(eredmeny[7]);
    ervenytelenitettTajConstField.setText(eredmeny[8]);
    biztositasiJogviszonyVegeConstField.setText(eredmeny[9]);
    
    // Entries 5 and 6 must be integers after trimming, else NumberFormatException reaches the
    // caller. E.g. "2" and "0" sum to 2, so van_meg is true: manual identification is enabled and
    // download is disabled. With "0" and "0", download is enabled instead.
    boolean van_meg = Integer.parseInt(ervenytelenTajConstField.getText().trim()) +
                      Integer.parseInt(nemazonositottSzemelyConstField.getText().trim())>0;

    // Locks file selection and reading so the shown results cannot be replaced until the job is
    // finished.
    beolvasButton.setEnabled(false);
    adatfilekeresButton.setEnabled(false);
    mezokettorolButton.setEnabled(false);
    adatfileTextField.setEnabled(false);
    kezzelazonositButton.setEnabled(van_meg);
    kiirButton.setEnabled(!van_meg);
    valaszfilehelyeTextField.setEnabled(!van_meg);
    valaszfilehelyeButton.setEnabled(!van_meg);


  }
  
  /**
   * Felhasználói felület új munka könyvelésére.
   */
  public void munkaIndul()
  {
    // Start state: only reading, choosing a file and clearing are possible; the file text field is
    // always read-only and filled only through the chooser.
    beolvasButton.setEnabled(true);
    adatfilekeresButton.setEnabled(true);
    mezokettorolButton.setEnabled(true);
    adatfileTextField.setEnabled(false);
    kezzelazonositButton.setEnabled(false);
    kiirButton.setEnabled(false);
    valaszfilehelyeTextField.setEnabled(false);
    valaszfilehelyeButton.setEnabled(false);


    try
    {
      // Returns null when no job is pending. Otherwise index 0 is the job id and index 1 is the
      // file name shown on screen.
      String[] ss = bvopClient.elsoBvopMunkaFile();
      if (ss != null)
      {
        bvopFjlId = new JdvNumber(ss[0]);
        //Az előző munka eredménye
        aktEredmeny = bvopClient.feldolgozasEredmenye(bvopFjlId);
        if (aktEredmeny != null)
        {
          setFields(ss[1], null, aktEredmeny);
        }
      }
    }
    catch (Exception ex)
    {
      // Errors are only logged; the screen stays in the start state set above.
      log.error("hiba: munkaIndul()=" + ex.toString());
    }
  }

  /**
   * Component fields, created and laid out in initComponents.
   */
  private JdvTextField adatfileTextField;
  private JdvButton adatfilekeresButton;

  private JdvPanel alsoPanel;
  private JdvButton beolvasButton;
  private JdvConstField beolvasottTetelekConstField;
  private JdvConstField biztositasiJogviszonyVegeConstField;
  private JdvButtonHelp buttonHelp;
  private JdvButtonKilep buttonKilep;
  private JdvPanel eredmenyPanel2;
  private JdvConstField ervenytelenTajConstField;
  private JdvConstField ervenytelenitettTajConstField;
  private JdvPanel felsoPanel;
  private JdvPanel foPanel;
  private JdvConstField fogvatartasKezdeteConstField;
  private JdvConstField fogvatartasVegeConstField;
  private JdvPanel gombPanel;
  private JdvConstField hibasKeresekConstField;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel21;
  private JdvLabel jdvLabel211;
  private JdvLabel jdvLabel212;
  private JdvLabel jdvLabel213;
  private JdvLabel jdvLabel214;
  private JdvLabel jdvLabel22;
  private JdvLabel jdvLabel221;
  private JdvLabel jdvLabel2211;
  private JdvLabel jdvLabel2212;
  private JdvLabel jdvLabel2213;
  private JdvLabel jdvLabel222;
  private JdvLabel jdvLabel2221;
  private JdvLabel jdvLabel2222;
  private JdvLabel jdvLabel2223;
  private JdvLabel jdvLabel9;
  private JdvButton kezzelazonositButton;
  private JdvButton kiirButton;
  private JdvPanel kozepPanel;
  private JdvButton mezokettorolButton;
  private JdvConstField nemazonositottSzemelyConstField;
  private JdvConstField nemazonositottTajConstField;
  private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
  private JdvButton valaszfilehelyeButton;
  private JdvTextField valaszfilehelyeTextField;
  private JdvConstField visszadottTajConstField;
  // End of variables declaration//GEN-END:variables
  
}
