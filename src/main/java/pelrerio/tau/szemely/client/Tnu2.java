/*
 * Provides a window where the user enters a start and an end date, then reads a fixed-width record
 * list from a removable drive and writes a key=value report file to the temp directory. The search
 * button's handler does all the work. It checks both dates, clips each record's date range to the
 * entered period with minDatum and maxDatum, and queries JelentesBfClient once per flag letter.
 * Each hit is written as a person block, followed by either a tab-separated table or repeated
 * 13-field blocks. If no query returned rows, the report file is deleted and the user is told so;
 * otherwise an external program is launched with a document template.
 */
package pelrerio.tau.szemely.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.filechooser.FileSystemView;

import org.apache.log4j.Category;

/**
 * Also registers itself as the OSCommandListener of the command it launches, so it receives the
 * completion callback in osCommandExecuted.
 */
public class Tnu2 extends KrtMenuModulFrame implements OSCommandListener{
  private static final Category log = Category.getInstance(Tnu2.class);

  /**
   * Query client shared by every record of a run; it supplies both the per-flag result rows and
   * the six personal-data values for a TAJ.
   */
  private JelentesBfClient jelentes;
  private String outFilename = null;
  private String fsdFilename = null;
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvPanel jdvPanel1;
  private JdvDatePanel kezdoDate;
  private JdvStatusBarPanel statusBar;
  private JdvButtonVissza jdvButtonVissza;
  private JdvButton jdvButtonKereses;
  private JdvPanel panel2;
  private JdvButtonKilep jdvButtonKilep;
  private JdvPanel panel1;
  private JdvDatePanel vegeDate;
  private JdvButtonHelp jdvButtonHelp;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel1;
  // End of variables declaration//GEN-END:variables


  /** Creates new form Tnu2 */
  public Tnu2() {
    // initComponents must run before the status bar, help button and date panel are touched below,
    // because it is what creates them.
    jelentes = new JelentesBfClient();
    initComponents();
    statusBar.setFrame("Tnu2");
    jdvButtonHelp.setTopic("Tnu2");
    kezdoDate.requestFocustoFirstField();
  }

  /**
   * Both panels use a null layout, so every child is placed by the absolute setBounds calls that
   * follow; moving a component means editing its bounds by hand.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    statusBar = new JdvStatusBarPanel();
    panel1 = new JdvPanel();
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonKilep = new JdvButtonKilep();
    jdvButtonHelp = new JdvButtonHelp();
    jdvLabel3 = new JdvLabel();
    kezdoDate = new JdvDatePanel();
    vegeDate = new JdvDatePanel();

    setTitle("Tanúvédelmi jelentés készítése");
    setName("__NAME__");
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    panel1.setLayout(null);

    panel2.setLayout(null);

    panel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    panel2.setPreferredSize(new java.awt.Dimension(600, 450));
    jdvLabel1.setText("A kereséshez kérem, adja meg a kezdő és vége dátumokat!");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(100, 50, 410, 20);

    jdvLabel2.setText("Kezdő dátum:");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(140, 176, 86, 20);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
    jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    }
    );
    jdvPanel1.add(jdvButtonKereses);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonKilep);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(60, 410, 480, 30);

    jdvLabel3.setText("Vége dátum:");
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(370, 176, 90, 20);

    panel2.add(kezdoDate);
    kezdoDate.setBounds(140, 200, 87, 26);

    panel2.add(vegeDate);
    vegeDate.setBounds(370, 200, 87, 26);

    panel1.add(panel2);
    panel2.setBounds(100, 50, 600, 450);

    getContentPane().add(panel1, java.awt.BorderLayout.CENTER);

  }//GEN-END:initComponents

    /**
     * Runs the whole report on the event thread: validation, file reading, one or more queries per
     * record, and writing the output. Each failed check shows a message, puts focus on the
     * offending date panel and returns before any file is opened.
     */
    private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
      if (kezdoDate.isEmpty()) {
        JdvMessage.errorMsg(this,"Kezdő dátum",1006);
        kezdoDate.requestFocustoFirstField();
        return;
      }

      if (!kezdoDate.isValidDatum()) {
        JdvMessage.errorMsg(this,"A kezdő dátum értéke nem értelmezhető dátumként!");
        kezdoDate.requestFocustoFirstField();
        return;
      }
      if (kezdoDate.compareToToday() == 1) {
        JdvMessage.errorMsg(this,"A kezdő dátum értéke nem lehet nagyobb a napi dátumnál!");
        kezdoDate.requestFocustoFirstField();
        return;
      }
      if (vegeDate.isEmpty()) {
        JdvMessage.errorMsg(this,"Vége dátum",1006);
        vegeDate.requestFocustoFirstField();
        return;
      }
      if (!vegeDate.isValidDatum()) {
        JdvMessage.errorMsg(this,"A vége dátum értéke nem értelmezhető dátumként!");
        vegeDate.requestFocustoFirstField();
        return;
      }
      if (vegeDate.compareToToday() == 1) {
        JdvMessage.errorMsg(this,"A vége dátum értéke nem lehet nagyobb a napi dátumnál!");
        vegeDate.requestFocustoFirstField();
        return;
      }
      // Only the range order is checked here; an equal start and end date passes, giving a one-day
      // period.
      if (vegeDate.compareTo(kezdoDate) < 0 ){
        JdvMessage.errorMsg(this,"A kezdő dátum értéke nem lehet nagyobb a vége dátumnál!");
        vegeDate.requestFocustoFirstField();
        return;
      }

      // The progress message stays up for the whole run and is removed in the finally block, on
      // success as well as on failure.
      JdvMessage.showMessage(this,"               Jelentés készítése folyamatban van               ");

      BufferedReader reader = null;
      PrintWriter writer = null;
      // The period bounds are the raw year, month and day field texts joined together. They are
      // compared as strings against the 8-character dates in the records, so both need the same
      // digit layout for the ordering to hold.
      String idoszakTol = kezdoDate.evJdvTextField.getText()+
                          kezdoDate.honapJdvTextField.getText()+
                          kezdoDate.napJdvTextField.getText();
      String idoszakIg = vegeDate.evJdvTextField.getText()+
                         vegeDate.honapJdvTextField.getText()+
                         vegeDate.napJdvTextField.getText();

      // Stays true until some query returns a non-empty result; it decides at the end whether the
      // report is kept or deleted.
      boolean nincsAdat = true;
      try {
        // Key names written in front of each value. The TU0 and TU2 arrays map the first six
        // personal-data values; tu1Blokk maps one 13-value group of a Z result.
        String[] tu0Szemely = {"TVZ_SZVNEV","TVZ_SZUNEV","TVZ_SZHELY","TVZ_SZDATUM","TVZ_ANYAVNEV","TVZ_ANYAUNEV"};
        String[] tu1Blokk = {"TVZ_SZERVNEV","TVZ_SZERVCIM","TVZ_ERDVNEV","TVZ_ERDUNEV","TVZ_ERDSZHELY","TVZ_ERDSZDATUM","TVZ_ERDANYVNEV","TVZ_ERDANYUNEV",
                             "TVZ_ERDLAKCIM","TVZ_ERDINDOK","TVZ_ERDIDOPONT","TVZ_UGYHELY","TVZ_UGYNEV"};
        String[] tu2Szemely = {"TVF_SZVNEV","TVF_SZUNEV","TVF_SZUHELY","TVF_SZUDATUM","TVF_ANYAVNEV","TVF_ANYAUNEV"};
        // getMeghajto returns an empty string when no suitable drive is found, and the path then
        // becomes just a separator followed by the file name.
        File file = new File(getMeghajto()+File.separator+"tanuved.txt");
        if (file.isFile() == false) {
          throw new Exception("A tanúvédelmi lemez nem található!");
        }
        // The input is decoded as ISO-8859-2, the Central European Latin charset.
        reader = new BufferedReader( new InputStreamReader( new FileInputStream( file ), "iso-8859-2"));
        String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
        String filename = tempPath +File.separatorChar+"tau.txt";
        writer = new PrintWriter( new FileOutputStream( filename ));

        // Header lines of the report; the per-record blocks follow between the Blokkok=start and
        // Blokkok=stop markers.
        writer.println("Azonosító=TAU");
        writer.println("Repeta_blokk=1");
        writer.println("Felhasználó="+JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
        writer.println("Időszak="+kezdoDate.getDateStr()+"-tól "+vegeDate.getDateStr()+"-ig");
        writer.println("Blokkok=start");

        // Each line is a fixed-width record of 51 characters:
        // TAJ (0-9), start date (9-17), end date (17-25), (25-50), flag (50)
        String sor = reader.readLine();
        // A line that is not exactly 51 characters aborts the whole run with an error, and the
        // partly written file is left in place.
        while (sor != null) {
          if (sor == null || sor.length() != 51) {
            throw new Exception("A tanúvédelmi lemez hibás!");
          }
          String taj = sor.substring(0,9);
          String kezdodatum = sor.substring(9,17);
          // A blank date field means an open end. minDatum turns a blank start into the period
          // start, and maxDatum turns a blank end into the period end.
          if (kezdodatum.equals("        ")) kezdodatum = null;
          kezdodatum = minDatum(kezdodatum,idoszakTol,idoszakIg);
          String vegedatum = sor.substring(17,25);
          if (vegedatum.equals("        ")) vegedatum = null;
          vegedatum = maxDatum(vegedatum,idoszakTol,idoszakIg);
          sor.substring(25,50);
          String flag = sor.substring(50,51);
          // A "Z" record is queried both as "F" and as "Z"
          if (flag.equals("Z")) {
            flag = "F"+flag;
          }
          // The next line is read before the queries run, so a continue in the loop below cannot
          // stall the reader.
          sor = reader.readLine();
          // Loops once for "F", or twice for "FZ". For example, a record with flag Z first gets an
          // F query written as a TU2 block, then a Z query written as TU0/TU1 blocks.
          for (int ss=0;ss<flag.length();ss++) {
            // A null bound means the record's range lies outside the period, and a start after the
            // end means no overlap; in both cases no query is made.
            if (kezdodatum == null || vegedatum == null || kezdodatum.compareTo(vegedatum) > 0) {
              continue;
            }
            Vector<Object> result = jelentes.jelentesQuery(taj,flag.charAt(ss),kezdodatum,vegedatum);
            if (flag.charAt(ss) == 'F') {
              if (result != null && result.size() > 0) {
                nincsAdat = false;
                Vector<Object> szemelyAdatok = jelentes.szemelyAdatokQuery(taj);
                writer.println("Blokk=Repeta_TU2");
                // Assumes the personal-data query returns at least six values; a null value is
                // written as an empty key.
                for (int i=0;i<6;i++) {
                  if (szemelyAdatok.get(i) != null)
                    writer.println(tu2Szemely[i]+"="+szemelyAdatok.get(i).toString());
                  else
                    writer.println(tu2Szemely[i]+"=");
                }
                int k = 0;
                writer.println("Table=start");
                // The result is a flat list read five values per row, so a size of 10 gives two
                // tab-separated rows; leftover values past a multiple of five are not printed.
                for (int j=0;j<(result.size()/5);j++) {
                  for (int i=0;i<5;i++) {
                    if (i>0) {
                      writer.print("\t");
                    }
                    Object value = result.get(k++);
                    if (value != null)
                      writer.print(value.toString());
                  }
                  writer.println();
                }
                writer.println("Table=stop");
              }
            }
            else if (flag.charAt(ss) == 'Z') {
              if (result != null && result.size() > 0) {
                nincsAdat = false;
                Vector<Object> szemelyAdatok = jelentes.szemelyAdatokQuery(taj);
                writer.println("Blokk=Repeta_TU0");
                for (int i=0;i<6;i++) {
                  if (szemelyAdatok.get(i) != null)
                    writer.println(tu0Szemely[i]+"="+szemelyAdatok.get(i).toString());
                  else
                    writer.println(tu0Szemely[i]+"=");
                }
                // The result is a flat list of 13-value groups, each written as its own TU1 block.
                // For example, 26 values give two blocks that read indexes 0–12 and 13–25.
                for (int j=0;j<result.size()/13;j++) {
                  writer.println("Blokk=Repeta_TU1");
                  for (int i=0;i<13;i++) {
                    if (result.get(j*13+i) != null)
                      writer.println(tu1Blokk[i]+"="+result.get(j*13+i).toString());
                    else
                      writer.println(tu1Blokk[i]+"=");
                  }
                }
              }
            }
          }
        }
        writer.println("Blokkok=stop");
        writer.close();
        // Setting the writer to null after closing it keeps the finally block from closing it a
        // second time.
        writer = null;
        if (nincsAdat) {
          try {
            // Deleting the empty report is best-effort; a failure is only logged, and the user
            // still gets the no-data message.
            File delFile = new File(filename);
            delFile.delete();
          } catch (Exception e) {
            log.error(filename+" delete error!!!");
          }
          JdvMessage.infoMsg(this,"  Védelem alatt álló személyre kérdés nem volt a megadott időszakban!  ");
        }
        else {
          String dotPath = JdvClientSystem.getDirectoryMappings().getPath("dot");
          String binPath = JdvClientSystem.getDirectoryMappings().getPath("bin");
          String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
          String dotFileName = dotPath + File.separatorChar + "Tau.dot";

          pelrerio.jdvt.util.OSCommand os_command = new pelrerio.jdvt.util.OSCommand();
          os_command.addOSCommandListener(this);
          // The template path is quoted so a directory with spaces stays one argument; the
          // launched program is given "new" and the template path.
          os_command.setCommand(winApiFileName+" new "+"\""+dotFileName+"\"");
          os_command.setCreateBatchFile(false);
          Thread runCmd = new Thread(os_command);
          runCmd.run();
        }
      } catch (Exception e){
        // Any failure, including a missing drive file or a malformed line, ends up here as an
        // error dialog showing the exception text.
        JdvMessage.errorMsg(this,e.getMessage());
      } finally {
        JdvMessage.clearMessage();
        try {
          if (reader != null) reader.close();
          if (writer != null) writer.close();
        } catch (Exception e) {}
      }

    }//GEN-LAST:event_jdvButtonKeresesActionPerformed

  /**
   * Clips a record's start date to the period [tol, ig]. A missing start or one on or before tol
   * gives tol, and a start inside the period is kept. A start after ig gives null, which makes the
   * caller skip the record.
   */
  private String minDatum(String datum,String tol, String ig) {
    String value = null;
    if (datum == null) {
      value = tol;
    }
    else {
      if (datum.compareTo(tol) <= 0) {
        value = tol;
      }
      else if (datum.compareTo(ig) <= 0) {
        value = datum;
      }
    }
    return value;
  }
  /**
   * Picks the first file-system root that is readable, writable, a drive, not a floppy, and whose
   * system type description contains "removable" or its Hungarian form. It returns that root's
   * path, or an empty string when none matches.
   */
  private String getMeghajto() {
    String driveLetter = "";
    String drive;
    String type;
    boolean isDrive;
    boolean isFloppy;
    boolean canRead;
    boolean canWrite;

    FileSystemView fsv = FileSystemView.getFileSystemView();
    File f[] = File.listRoots();
    for (int i = 0; i < f.length; i++) {
      drive = f[i].getPath();
      type = fsv.getSystemTypeDescription(f[i]);
      isDrive = fsv.isDrive(f[i]);
      isFloppy = fsv.isFloppyDrive(f[i]);
      canRead = f[i].canRead();
      canWrite = f[i].canWrite();
      if (canRead && canWrite && !isFloppy && isDrive &&
          (type.toLowerCase().contains("removable") || type.toLowerCase().contains("cserélhető"))) {
        driveLetter = drive;
        break;
      }
    }
    return driveLetter;
  }

  /**
   * Clips a record's end date to the period [tol, ig]. A missing end gives ig, and an end before
   * tol gives null so the record is skipped. An end equal to tol or inside the period is kept, and
   * an end after ig is cut to ig.
   */
  private String maxDatum(String datum,String tol, String ig) {
    String value = null;
    if (datum == null) {
      value = ig;
    }
    else {
      if (datum.compareTo(tol) < 0) {
        value = null;
      }
      else if (datum.equals(tol) ){
        value = tol;
      }
      else if (datum.compareTo(ig) <= 0) {
        value = datum;
      }
      else {
        value = ig;
      }
    }
    return value;
  }

  /**
   * Called back by the launched command once it has run; nothing is done with the event.
   */
  public void osCommandExecuted(OSCommandEvent e) {
  }
}
