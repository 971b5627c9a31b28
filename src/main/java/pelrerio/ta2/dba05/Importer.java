/*
 * Loads a fixed-width ISO-8859-2 text file into the taj_ati_szemely_esemeny table, one line per
 * row. doImport reads lines through readRecord, which slices each line by a width table into a
 * SzemelyEsemenyRek. insert binds that record to one reused prepared statement and counts rows the
 * database rejects as already present instead of failing. Every transactionSize rows the work is
 * committed and a milestone event is fired; a final commit covers the rest, and the connection is
 * rolled back and closed however the import ends. run wraps doImport with started and finished
 * events, and maxRows is never computed here, only set through setMaxRows.
 */
package pelrerio.ta2.dba05;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * Importer class.
 *
 * Fix szélességű szöveges fájlból a taj_ati_szemely_esemeny táblába
 * importálja az adatokat.
 */
public class Importer extends Tool {
  /**
   * Log4J category.
   */
  private static final Category log = Category.getInstance(Importer.class);

  /**
   * Betöltendő fájl.
   */
  private File file;


  /**
   * POS_ALKALMAZAS konstans.
   */
  private static final int POS_ALKALMAZAS = 4;

  /**
   * POS_ALSZAM konstans.
   */
  private static final int POS_ALSZAM = 11;

  /**
   * POS_ATI_ID konstans.
   */
  private static final int POS_ATI_ID = 12;

  /**
   * POS_BSZJ_ELTARTO konstans.
   */
  private static final int POS_BSZJ_ELTARTO = 14;

  /**
   * POS_BSZJ_NYILVANTARTASI_SZAM konstans.
   */
  private static final int POS_BSZJ_NYILVANTARTASI_SZAM = 5;

  /**
   * POS_ELJARAS konstans.
   */
  private static final int POS_ELJARAS = 13;

  /**
   * POS_FELHASZNALO konstans.
   */
  private static final int POS_FELHASZNALO = 6;

  /**
   * POS_FOSZAM konstans.
   */
  private static final int POS_FOSZAM = 9;

  /**
   * POS_ID konstans.
   */
  private static final int POS_ID = 1;

  /**
   * POS_IDOPONT_IDO konstans.
   */
  private static final int POS_IDOPONT_IDO = 3;

  /**
   * POS_IKTATAS_DATUM konstans.
   */
  private static final int POS_IKTATAS_DATUM = 15;

  /**
   * POS_JELENTES_TIPUS konstans.
   */
  private static final int POS_JELENTES_TIPUS = 10;

  /**
   * POS_MEGYE konstans.
   */
  private static final int POS_MEGYE = 8;

  /**
   * POS_TAJ konstans.
   */
  private static final int POS_TAJ = 2;

  /**
   * POS_TIPUS konstans.
   */
  private static final int POS_TIPUS = 7;

  /**
   * POS_IDEGEN_FELHASZNALO konstans.
   */
  private static final int POS_IDEGEN_FELHASZNALO = 16;

  /**
   * POS_VALASZ konstans.
   */
  private static final int POS_VALASZ = 17;

  /**
   * Már létezett sorok száma.
   */
  private int numberOfUniqueConstraintViolations;


  /**
   * Importer konstruktor, amely beállítja a fájl-t.
   *
   * @param database A feldolgozandó adatbázis
   * @param file Betöltendő fájl
   * @throws IllegalArgumentException
   */
  public Importer(Database database, File file) {
    super(database);

    if (file == null) {
      throw new IllegalArgumentException("File argument is null.");
    }

    this.name = "Naplózási adatok importálása az archív adatbázisba";
    this.file = file;
    // Reset only in the constructor, so a second doImport on the same instance adds to the earlier
    // count.
    numberOfUniqueConstraintViolations = 0;
  }


  /**
   * Fájl récezése.
   *
   * @return File
   */
  public File getFile() {
    return file;
  }


  /**
   * Record insertálás.
   *
   * @param insert  Beszúrás
   * @param record  Szemelyesemeny record
   * @throws java.sql.SQLException
   */
  private void insert(PreparedStatement insert,
                      SzemelyEsemenyRek record) throws SQLException {

    // Each POS_ constant is the 1-based placeholder index of its column in prepareInsert (id is 1,
    // valasz is 17), so the order of these set calls does not matter, but the constants and the
    // column list must change together.
    insert.setBigDecimal(POS_ATI_ID, record.getATIid());
    insert.setString(POS_ALKALMAZAS, record.getAlkalmazas());
    insert.setBigDecimal(POS_ALSZAM, record.getAlszam());
    insert.setString(POS_BSZJ_ELTARTO, record.getBSZJeltarto());
    insert.setBigDecimal(POS_BSZJ_NYILVANTARTASI_SZAM, record.getBSZJnyilvantartasiSzam());
    insert.setString(POS_ELJARAS, record.getEljaras());
    insert.setBigDecimal(POS_FELHASZNALO, record.getFelhasznalo());
    insert.setBigDecimal(POS_FOSZAM, record.getFoszam());
    insert.setBigDecimal(POS_ID, record.getId());
    insert.setTimestamp(POS_IDOPONT_IDO, record.getIdopontIdo());
    insert.setDate(POS_IKTATAS_DATUM, record.getIktatasDatum());
    insert.setString(POS_JELENTES_TIPUS, record.getJelentesTipus());
    insert.setString(POS_MEGYE, record.getMegye());
    insert.setString(POS_TAJ, record.getTAJ());
    insert.setString(POS_TIPUS, record.getTipus());
    insert.setString(POS_IDEGEN_FELHASZNALO, record.getIdegenFelhasznalo());
    insert.setBigDecimal(POS_VALASZ, record.getValasz());

    // Error code 1 or SQLState 23505 is taken as a duplicate key, so the row is skipped and
    // counted; any other SQLException propagates and aborts doImport.
    try {
      insert.executeUpdate();
    } catch (SQLException ex) {
      // 1-es hibakód (Oracle) vagy 23505 SQL state: egyedi kulcs megsértése, a sor már létezik
      if (ex.getErrorCode() != 1 && !"23505".equals(ex.getSQLState())) {
        throw ex;
      }
      numberOfUniqueConstraintViolations++;
      log.debug(record.getId() + " már létezett!");
    }

    // Counts attempted rows, duplicates included: 10 lines with 3 already present give
    // processedRows 10 and 3 violations, and commits and milestones follow this count.
    processedRows++;
  }


  /**
   * Kérés előkészítése.
   *
   * @param connection Connection
   * @throws java.sql.SQLException  hiba
   * @return PreparedStatement
   */
  private PreparedStatement prepareInsert(Connection connection)
                             throws SQLException {
    // Seventeen columns and seventeen placeholders; their order defines the indexes the POS_
    // constants refer to.
    StringBuffer sb =  new StringBuffer();
    sb.append("insert into taj_ati_szemely_esemeny (");
    sb.append(" id");
    sb.append(" ,taj");
    sb.append(" ,idopont_ido");
    sb.append(" ,alkalmazas");
    sb.append(" ,bszj_nyilvantartasi_szam");
    sb.append(" ,felhasznalo");
    sb.append(" ,tipus");
    sb.append(" ,megye");
    sb.append(" ,foszam");
    sb.append(" ,jelentes_tipus");
    sb.append(" ,alszam");
    sb.append(" ,ati_id");
    sb.append(" ,eljaras");
    sb.append(" ,bszj_eltarto");
    sb.append(" ,iktatas_datum");
    sb.append(" ,idegen_felhasznalo");
    sb.append(" ,valasz");
    sb.append(" ) values (");
    sb.append(" ?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" ,?");
    sb.append(" )");
    log.debug(sb);
    return connection.prepareStatement(sb.toString());
  }


  /**
   * Record beolvasása szerializált objektumként.
   *
   * @param inputStream ObjectInputStream    input
   * @throws java.io.IOException         input output
   * @throws ClassNotFoundException      class not found
   * @return SzemelyEsemenyRek, vagy null a folyam végén
   */
  protected SzemelyEsemenyRek readRecord(ObjectInputStream inputStream)
               throws IOException, ClassNotFoundException {
    // An EOFException marks the end of the stream and yields null to end a read loop; other
    // IOExceptions and ClassNotFoundException propagate.
    try {
      return (SzemelyEsemenyRek) inputStream.readObject();
    } catch (EOFException ex) {
      log.debug("java.io.EOFException on inputstream");
      return null;
    }
  }


  /**
   * Record beolvasása a filerendszerből.
   *
   * A fájl formátuma:
   *
   *  soronként egy rekord, a mezők fix szélességben.
   *
   *
   * @param reader BufferedReader    input
   * @throws java.io.IOException         input output
   * @throws ClassNotFoundException      class not found
   * @return SzemelyEsemenyRek, vagy null üres sornál vagy a fájl végén
   */
  protected SzemelyEsemenyRek readRecord(BufferedReader reader)
                               throws IOException, ClassNotFoundException {
    try {
      // Must match Exporter's length array entry for entry, which pads each field to these widths;
      // together they give a 339-character line.
      final int[] length = new int[] { 20, 9, 14, 15, 11, 20, 2, 3, 8, 2, 6, 20, 40, 9, 8, 150, 2 };
      // tol is the start and ig the exclusive end of the current field, i its index in length.
      int tol = 0, ig = 0;
      int i = 0;
      SzemelyEsemenyRek rec = new SzemelyEsemenyRek();
      String sor = reader.readLine();
      // A blank line ends the import just like end of file, so any lines after it are never read.
      if (sor == null || sor.equals("")) {
        return null;
      }
      // First field, ID, spans characters 0 to 20; a non-empty line shorter than 339 characters
      // makes one of the substring calls throw StringIndexOutOfBoundsException, which is not
      // caught.
      ig = tol + length[i];
      String s = sor.substring(tol, ig);
      // Trimming strips the padding, so an all-blank field is stored as null rather than as an
      // empty string.
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setId(new JdvNumber(s));
      }
      else {
        rec.setId(null);
      }
      tol = ig;
      // The pre-increment moves i to the next width before adding it: TAJ takes length[1] = 9 and
      // spans 20 to 29.
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setTAJ(s);
      }
      else {
        rec.setTAJ(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        // IDOPONT_IDO spans 29 to 43 and holds 14 digits; parse with a ParsePosition returns null
        // instead of throwing when the text does not match the pattern.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        java.text.ParsePosition pos = new java.text.ParsePosition(0);
        java.util.Date d = sdf.parse(s, pos);
        rec.setIdopontIdo(new JdvDateTime(d));
      }
      else {
        rec.setIdopontIdo(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setAlkalmazas(s);
      }
      else {
        rec.setAlkalmazas(null);
      }
      tol = ig;
      // BSZJ_NYILVANTARTASI_SZAM spans 58 to 69; the numeric fields go through JdvNumber, the text
      // fields are kept as strings.
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setBSZJnyilvantartasiSzam(new JdvNumber(s));
      }
      else {
        rec.setBSZJnyilvantartasiSzam(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setFelhasznalo(new JdvNumber(s));
      }
      else {
        rec.setFelhasznalo(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setTipus(s);
      }
      else {
        rec.setTipus(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setMegye(s);
      }
      else {
        rec.setMegye(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setFoszam(new JdvNumber(s));
      }
      else {
        rec.setFoszam(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setJelentesTipus(s);
      }
      else {
        rec.setJelentesTipus(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setAlszam(new JdvNumber(s));
      }
      else {
        rec.setAlszam(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setATIid(new JdvNumber(s));
      }
      else {
        rec.setATIid(null);
      }
      tol = ig;
      // ELJARAS spans 130 to 170, the second-widest field after IDEGEN_FELHASZNALO.
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setEljaras(s);
      }
      else {
        rec.setEljaras(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setBSZJeltarto(s);
      }
      else {
        rec.setBSZJeltarto(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        // IKTATAS_DATUM spans 179 to 187 and holds only the date part, 8 digits.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");
        java.text.ParsePosition pos = new java.text.ParsePosition(0);
        java.util.Date d = sdf.parse(s, pos);
        rec.setIktatasDatum(new JdvDate(d));
      }
      else {
        rec.setIktatasDatum(null);
      }
      tol = ig;
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setIdegenFelhasznalo(s);
      }
      else {
        rec.setIdegenFelhasznalo(null);
      }
      tol = ig;
      // VALASZ is the last field, 337 to 339; characters beyond 339 are ignored.
      ig += length[++i]; 
      s = sor.substring(tol, ig);
      s = s.trim();
      if (s != null && !s.equals("")) {
        rec.setValasz(new JdvNumber(s));
      }
      else {
        rec.setValasz(null);
      }
      return rec;
    } catch (EOFException ex) {
      log.debug("java.io.EOFException on inputstream");
      return null;
    }
  }


  /**
   * Importálás a fájlból a taj_ati_szemely_esemeny táblába.
   *
   * @throws java.sql.SQLException
   * @throws IOException
   * @throws ClassNotFoundException
   */
  public void doImport() throws SQLException, IOException,
                                ClassNotFoundException {
    // maxRows is left as set by setMaxRows; only the processed count is reset here.
    processedRows = 0;

    // Obtained outside the try, so if getConnection fails nothing needs rollback or close.
    Connection connection = database.getConnection();
    BufferedReader reader = null;

    try {
      // Same character set the Exporter writes with, so accented text survives the round trip.
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "iso-8859-2"));
      try {
        PreparedStatement insert = prepareInsert(connection);

        SzemelyEsemenyRek rec = readRecord(reader);
        // Reads until readRecord returns null at end of file or at a blank line.
        for(; rec != null; rec = readRecord(reader)) {
          insert(insert, rec);

          // Needs a nonzero transactionSize, since modulo by zero throws ArithmeticException on
          // the first row; with 1000 and 2500 lines, commits come at 1000 and 2000 and the one
          // below covers the last 500.
          if (processedRows % transactionSize == 0) {
            connection.commit();
            log.debug("comitted at " + processedRows);
            fireMilestoneReachedEvent(processedRows);
          }
        }

        connection.commit();
      } finally {
        // Close failures are swallowed so they cannot hide an earlier insert or read exception.
        if (reader != null) {
          try {
            reader.close();
          } catch (Exception ex) {
            // ignored
          }
        }
      }
    } finally {
      try {
        // After a successful final commit there is nothing left to undo; after a failure this
        // discards only rows since the last commit, so with size 1000 and a failure at row 2300
        // the first 2000 rows stay.
        connection.rollback();
      } catch (SQLException ex) {
        log.error("Rollback error", ex);
      }

      connection.close();
    }
  }


  /**
   * Már létező sorok számának a récezése.
   *
   * @return int
   */
  public int getNumberOfUniqueConstraintViolations() {
    return numberOfUniqueConstraintViolations;
  }


  /**
   * Run metódus, amely meghívja a doImport metódust.
   *
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    try {
      // Started is fired before any row is read and finished with null only when doImport returns
      // normally; on any exception finished carries it, after doImport's own finally has already
      // rolled back and closed the connection.
      fireStartedEvent();
      doImport();
      fireFinishedEvent(null);
    } catch (Exception ex) {
      log.error("Import error", ex);
      fireFinishedEvent(ex);
    }
  }


  /**
   * Rekordok száma.
   *
   * @param maxRows Rekordok száma
   */
  public void setMaxRows(int maxRows) {
    // Importer does not count the file's lines itself, so a caller supplies the expected total
    // here.
    this.maxRows = maxRows;
  }
}
