/*
 * Builds a tab-separated text report and runs a helper program that writes its content into a .dot
 * template. A caller first calls openOutputFile, which names the file after dot_azon in the "temp"
 * directory. It then writes a header with addFirstPage or addFirstPage2, marker lines and data
 * rows through the add methods, and calls closeOutputFile. runPrint checks that the report, the
 * helper executable in "bin" and the template in "dot" all exist before starting the helper.
 * archivOutputFile uploads the same file to a server directory and records it, and
 * runPrintFromArchiv downloads an archived copy back into temp and prints it.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.OSCommand;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.FutasNaploClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;
import pelrerio.ta2.utils.client.SpionClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.apache.log4j.Category;

public class PrintFile implements OSCommandListener 
{
 private static final Category log = Category.getInstance(PrintFile.class);

 /**
  * Separates the template name from the timestamp in archive file names; runPrintFromArchiv splits
  * on it to recover the template name.
  */
 private static final String ELVALASZTO = "___";


 private OSCommand os_command;
 /**
  * Full path of the report, set through setPrintFileName; null until openOutputFile or
  * runPrintFromArchiv sets it, and read by runPrint and archivOutputFile.
  */
 private String file_name;
 private String dot_azon;
 private String suffix;
 private Writer output_writer;
 /**
  * Written into the header as Repeta_blokk; stays 0 unless setRepetaBlokk is called.
  */
 private int repeta_blokk;
 /**
  * Remote client used only to record the upload's arrival time in archivOutputFile.
  */
 private StatisztikaKrtParamBfClient stat = new StatisztikaKrtParamBfClient();

 public PrintFile(String dot_azon, String suffix) 
 {
  os_command = new OSCommand();
  // Registers this object for command events, which osCommandExecuted ignores.
  os_command.addOSCommandListener(this);
  // Empty strings become null, so openOutputFile rejects an empty template name and
  // getTempFileName leaves out an empty suffix.
  this.dot_azon = dot_azon==null? null : (dot_azon.length()==0? null: dot_azon);
  this.suffix = suffix==null? null : (suffix.length()==0? null: suffix);
  file_name = null;
  output_writer = null;
  repeta_blokk=0;
 }

 public PrintFile(String dot_azon) 
 {
  this(dot_azon, null);
 }

 public String getPrintFileName() { return file_name; }
 /**
  * Example: tempPath "/tmp" with '/' as separator and azon "STAT1" give "/tmp/STAT1.txt".
  */
 public void setPrintFileName(String tempPath, String azon) { file_name =  tempPath + File.separatorChar + azon + ".txt"; }

 public void setRepetaBlokk(int repeta_blokk) { this.repeta_blokk = repeta_blokk; }
 public int getRepetaBlokk() { return repeta_blokk; }

 public String getTempFileName() 
 {
  // Builds dot_azon + "___" + timestamp, then "_" + suffix when a suffix is set, then ".txt";
  // dot_azon "STAT1" with suffix "A" gives a name of the form STAT1___YYYYMMDD_HHMISS_A.txt. The
  // timestamp is taken on each call.
  String dt = (new JdvDateTime()).format("YYYYMMDD_HHMISS");
  String tmp = dot_azon+ELVALASZTO+dt;
  if (suffix!=null)
   tmp += "_" + suffix;
  tmp += ".txt";
  return tmp;
 }

 public String getTempPath() throws Exception 
 {
  // Each of the three path getters reads a named directory mapping and throws when it is missing
  // or empty, so no path is built on a null base.
  String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
  if (tempPath==null || tempPath.length()==0)
   throw new Exception("\"temp\" változó nincs definiálva !");
  return tempPath;
 }

 public String getBinPath() throws Exception 
 {
  String binPath = JdvClientSystem.getDirectoryMappings().getPath("bin");
  if (binPath==null || binPath.length()==0)
   throw new Exception("\"bin\" változó nincs definiálva !");
  return binPath;
 }

 public String getDotPath() throws Exception 
 {
  String dotPath = JdvClientSystem.getDirectoryMappings().getPath("dot");
  if (dotPath==null || dotPath.length()==0)
   throw new Exception("\"dot\" változó nincs definiálva !");
  return dotPath;
 }

 public File getFileIsExists(String pFileName) throws Exception
 {
  // Returns the File only when it exists; otherwise throws with the path in the message.
  File file = new File(pFileName);
  if (!file.exists())
   throw new Exception("\"" + pFileName + "\" fájl nem található ");
  return file;
 }

 public void openOutputFile() throws Exception 
 {
  // The template name becomes the report's file name, so without it there is nothing to open.
  if (dot_azon==null)
   throw new Exception("DOT fájl neve hiányzik !");
 
  String tempPath = getTempPath();
  setPrintFileName(tempPath, dot_azon);
  // FileWriter truncates any earlier report of the same name; the writer stays open until
  // closeOutputFile, and every add method needs it open.
  output_writer = new BufferedWriter(new FileWriter(getPrintFileName()));
 }

 public void closeOutputFile() throws Exception 
 {
  // Does nothing when no file was opened.
  if (output_writer != null)
   output_writer.close();
 }
 
 public void runPrint() throws Exception
 {
  String dotPath = getDotPath();
  String binPath = getBinPath();
  // The three checks run in order, so the first missing file (report, helper, template) is the one
  // named in the exception; the local variable only keeps the last checked File.
  File file = getFileIsExists(getPrintFileName());
  String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
  file = getFileIsExists(winApiFileName);
  String dotFileName = dotPath + File.separatorChar + dot_azon + ".dot";
  file = getFileIsExists(dotFileName);
  // The helper gets the verb "new" and the quoted template path; the report path itself is not
  // passed on the command line.
  os_command.setCommand(winApiFileName + " new " + "\""+dotFileName+"\"");
  os_command.setCreateBatchFile(false);
  Thread runCmd = new Thread(os_command);
  runCmd.run();
 }

 public void runPrintFromArchiv(String konyvtar, String archivFileName) throws Exception 
 {
  // The template name is the part before "___", so "STAT1___YYYYMMDD_HHMISS.txt" gives "STAT1". A
  // name without the separator, or starting with it, is cut at the first dot instead: "STAT1.txt"
  // gives "STAT1", and a name with no dot is kept whole.
  int index = archivFileName.indexOf(ELVALASZTO);
  if (index>0)
   dot_azon = archivFileName.substring(0,index);
  else 
  {
   index = archivFileName.indexOf(".");
   dot_azon = (index>=0) ? archivFileName.substring(0,index) : archivFileName;
  }

  String tempPath = getTempPath();
  setPrintFileName(tempPath, dot_azon);

  // Törlõm a file-t, ha létezik:
  File file = new File(getPrintFileName());
  if (file.exists())
  {
   // A false return from delete and any exception are both discarded, so the download proceeds
   // either way.
   try { file.delete(); } catch(Exception dee) {}
  }

  // Letöltöm a file-t az archívumból a futtatás elõtt:
  String remoteFilePath = konyvtar + File.separatorChar + archivFileName;
  JdvBfClient.getServletClient().fileDownLoad(remoteFilePath, file);

  // Futtatom a programot, ami a file-bol ir DOT-ba:
  runPrint();
 }

 public void runSpion(String title) throws Exception 
 {
  SpionClient spion = new SpionClient();
  // Passes nyit's result for the title straight to zar, with nothing between the two calls.
  spion.zar(spion.nyit(title));
 }

 public void archivOutputFile() throws Exception 
 {
  // Uses a fixed set of structure, directory and data-source codes.
  archivOutputFile("LI", "O", "3");
 }

 public void archivOutputFile(String strukturaTipus, String konyvtarTipus, String adatforras) throws Exception 
 {
  KonyvtarClient konyvtarClient = new KonyvtarClient();
  // The returned directory record supplies both the upload directory and the id that links the
  // file record to it.
  KonyvtarRec konyvtarRec = konyvtarClient.ensureKonyvtarRec(strukturaTipus, konyvtarTipus, adatforras);

  FajlClient fajlClient = new FajlClient();
  FajlRec fajlRec = new FajlRec();

  FutasNaploClient futasnaploClient = new FutasNaploClient();
  // The archive name is computed once, so the stored record and the upload path carry the same
  // name.
  String tmpFileNeve = getTempFileName();
  String remoteFilePath = konyvtarRec.getKonyvtar() + File.separatorChar + tmpFileNeve;

  // Reads file_name, so openOutputFile must have run first; the recorded size is the local file's
  // length before upload.
  File file = new File(file_name);
  JdvNumber nulla = new JdvNumber(0.0);

  // Stays null until felvesz creates the record, which tells the catch block whether there is a
  // record and run log to mark as failed.
  JdvNumber valasz[] = null;
  try
  {
   fajlRec.setKntId(konyvtarRec.getId());
   fajlRec.setFtnId(nulla);
   fajlRec.setAzonosito(tmpFileNeve);
   // The record starts in state "F", moves to "O" after a successful upload and to "H" on failure.
   fajlRec.setAllapot("F");
   fajlRec.setMeret(new JdvNumber(file.length()));
   fajlRec.setErkezesIdo(null);
   valasz = fajlClient.felvesz(fajlRec);

   // A valasz tartalmaz egy rekord id-t 
   // és a futasnapló_id-t az ujonnan beszúrt rekordhoz:
   fajlRec.setId(valasz[0]);
   fajlRec.setFtnId(valasz[1]);
   // Item counts are zeroed before the record is written back by modosit.
   fajlRec.setHibasTetelszam(nulla);
   fajlRec.setJoTetelszam(nulla);
   fajlRec.setTetelszam(nulla);
   fajlRec.setMegjegyzes(null);
   fajlRec.setHivatkozottAzonosito(null);
   JdvBfClient.getServletClient().fileUpload(remoteFilePath, file);
   // The arrival time is set only after the upload has returned.
   stat.setErkezesIdo(fajlRec.getId());

   fajlRec.setAllapot("O");
   fajlClient.modosit(fajlRec);
   futasnaploClient.zar(fajlRec.getFtnId(), "SIKERES FUTÁS");
  } catch (Exception exc)
  {
   if (valasz!=null)
   {
    fajlRec.setAllapot("H");
    fajlClient.modosit(fajlRec);
    futasnaploClient.zar(fajlRec.getFtnId(), "SIKERTELEN FUTÁS: " + exc.toString());
   }
   // The failure is recorded first and the original exception is then rethrown, so callers still
   // see why archiving failed.
   throw exc;
  }
 }

 /**
  * Marker lines bracketing table and block sections, each ended with CRLF and flushed at once.
  */
 public void addTableStart() throws Exception { output_writer.write("Table=start\r\n"); output_writer.flush(); }
 public void addTableStop() throws Exception { output_writer.write("Table=stop\r\n"); output_writer.flush(); }
 public void addBlokkStart() throws Exception { output_writer.write("Blokkok=start\r\n"); output_writer.flush(); }
 public void addBlokkStop() throws Exception { output_writer.write("Blokkok=stop\r\n"); output_writer.flush(); }

 public void addFirstPage(String cim, String beallitas1, String beallitas2, String azonosito) throws Exception 
 {
  // Missing organization or user names are written as empty values.
  String szervezet_neve = JdvClientSystem.getAktualisFelhasznalo().getSzervezetNev();
  if (szervezet_neve==null) szervezet_neve = "";
  String felhasznalo_neve = JdvClientSystem.getAktualisFelhasznalo().getMegnevezes();
  if (felhasznalo_neve==null) felhasznalo_neve = "";
 
  // The header is key=value lines in a fixed order; addFirstPage2 writes the same lines with B3
  // and B4 after B2.
  output_writer.write("Azonosító="+ azonosito +"\r\n");
  output_writer.write("Repeta_blokk="+ getRepetaBlokk() +"\r\n");
  output_writer.write("CÍM="+ cim +"\r\n");
  output_writer.write("B1="+ beallitas1 +"\r\n");
  output_writer.write("B2="+ beallitas2 +"\r\n");
  output_writer.write("Felhasználó="+ felhasznalo_neve +"\r\n");
  output_writer.write("Szervezete="+ szervezet_neve +"\r\n");
  output_writer.write("Dátum="+ new JdvDate() +"\r\n");
  output_writer.flush();
 }

 public void addFirstPage2(String cim, String beallitas1, String beallitas2, String beallitas3, String beallitas4, String azonosito) throws Exception 
 {
  String szervezet_neve = JdvClientSystem.getAktualisFelhasznalo().getSzervezetNev();
  if (szervezet_neve==null) szervezet_neve = "";
  String felhasznalo_neve = JdvClientSystem.getAktualisFelhasznalo().getMegnevezes();
  if (felhasznalo_neve==null) felhasznalo_neve = "";
 
  output_writer.write("Azonosító="+ azonosito +"\r\n");
  output_writer.write("Repeta_blokk="+ getRepetaBlokk() +"\r\n");
  output_writer.write("CÍM="+ cim +"\r\n");
  output_writer.write("B1="+ beallitas1 +"\r\n");
  output_writer.write("B2="+ beallitas2 +"\r\n");
  output_writer.write("B3="+ beallitas3 +"\r\n");
  output_writer.write("B4="+ beallitas4 +"\r\n");
  output_writer.write("Felhasználó="+ felhasznalo_neve +"\r\n");
  output_writer.write("Szervezete="+ szervezet_neve +"\r\n");
  output_writer.write("Dátum="+ new JdvDate() +"\r\n");
  output_writer.flush();
 }

 public void add(JdvQueryTableModel lista) throws Exception 
 {
  // Cells are separated by tabs with none after the last, and a null cell leaves an empty field,
  // so a row a, null, c becomes "a\t\tc" plus CRLF. Each row is flushed as soon as it is written.
  int row_count = lista.getRowCount();
  int col_count = lista.getColumnCount();
  for (int row=0; row<row_count; row++) 
  {
   for (int col=0; col<col_count; col++) 
   {
    if (lista.getValueAt(row, col)!=null)
     output_writer.write(""+lista.getValueAt(row, col).toString());
    if (col<col_count-1)
     output_writer.write("\t");
   }
   output_writer.write("\r\n");
   output_writer.flush();
  }
 }

 public void add(String row) throws Exception 
 {
  output_writer.write(row+"\r\n");
  output_writer.flush();
 }

 public void add(String[] row) throws Exception 
 {
  int count = row.length;
  for (int i=0; i<count; i++)
  {
   // Same layout as the table variant: null entries become empty fields, and an empty array writes
   // only CRLF.
   if (row[i]!=null)
    output_writer.write(row[i]);
   if (i<count-1)
    output_writer.write("\t");
  }
  output_writer.write("\r\n");
  output_writer.flush();
 }

 /**
  * Required by OSCommandListener; completion events are ignored.
  */
 public void osCommandExecuted(OSCommandEvent e) {}
}
