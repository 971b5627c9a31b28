package pelrerio.ta2.dba05;

import pelrerio.jdvt.util.JdvNumber;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * Exporter class.
 *
 * A taj_ati_szemely_esemeny táblából fix szélességű szöveges fájlba
 * exportálja az adatokat.
 */
public class Exporter extends Tool {
  /**
   * Log4J category.
   */
  private static final Category log = Category.getInstance(Exporter.class);

  /**
   * Intervallum.
   */
  private Interval interval;

  /**
   * Megadott fájl.
   */
  private File file;


  /**
   * Exporter constructor comment.
   *
   * @param database Database
   * @param file File
   * @param interval Interval
   * @throws IllegalArgumentException
   */
  public Exporter(Database database, File file, Interval interval) {
    super(database);

    if (file == null) {
      throw new IllegalArgumentException("File argument is null.");
    }

    if (interval == null) {
      throw new IllegalArgumentException("Interval argument is null.");
    }

    this.name = "Naplózási adatok exportálása az aktív adatbázisból";
    this.file = file;
    this.interval = interval;
  }


  /**
   * Get intervalum.
   *
   * @return Interval
   */
  public Interval getInterval() {
    return interval;
  }


  /**
   * Get fájl.
   *
   * @return File
   */
  public File getFile() {
    return file;
  }


  /**
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    try {
      doExport();
    } catch (Exception ex) {
      log.error("Export error", ex);
      fireFinishedEvent(ex);
    }
  }


  /**
   * Várt sorok számának a meghatározása.
   *
   * @param connection Connection
   * @return int
   * @throws java.sql.SQLException
   */
  private int getNumberOfExpectedRecords(Connection connection)
                                        throws SQLException {
    // Counts only the rows in the date range, which gives the progress maximum. trunc drops the
    // time of day, so both ends of the interval are inclusive whole days.
    String sql =
      "select count(0)" +
      " from taj_ati_szemely_esemeny" +
      " where ? <= trunc(idopont_ido)" +
      " and ? >= trunc(idopont_ido)";

    PreparedStatement select = connection.prepareStatement(sql);
    select.setDate(1, interval.getFrom());
    select.setDate(2, interval.getTo());
    ResultSet resultSet = select.executeQuery();
    resultSet.next();

    return resultSet.getInt(1);
  }


  /**
   * Export processzálás.
   *
   * @throws java.sql.SQLException
   * @throws IOException
   */
  private void doExport() throws SQLException, IOException {
    processedRows = 0;

    Connection connection = null;
    BufferedWriter writer = null;

    try {
      connection = database.getConnection();
      // The count is taken before the export starts, so rows inserted or deleted meanwhile can
      // make processedRows end above or below maxRows.
      this.maxRows = getNumberOfExpectedRecords(connection);
      fireStartedEvent();

      ResultSet resultSet = getResultSet(connection);

      java.sql.Timestamp idopont = null;
      JdvNumber id = null;

      // The ISO-8859-2 encoding must match the one Importer reads with, or accented characters
      // will not round-trip.
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "iso-8859-2"));
      // Lapozás: amíg az előző lekérdezés adott sort, az utolsó kiírt sor után folytatja
      boolean marad = true;
      // Each pass reads at most 50000 rows. The next pass resumes after the last (idopont_ido, id)
      // written, and the loop stops on the first pass that returns no row.
      while (marad) {
        marad = false;
        try {
          while (resultSet.next()) {
             marad = true;
              writeText(writer, resultSet);

              processedRows++;

              if (processedRows % transactionSize == 0) {
                fireMilestoneReachedEvent(processedRows);
              }

              // The key of the last written row is remembered so getResultSet2 can continue
              // strictly after it. This relies on the order by idopont_ido, id.
              idopont = (java.sql.Timestamp)resultSet.getObject("IDOPONT_IDO");
              id = new JdvNumber(resultSet.getBigDecimal("ID"));
          }
        }
        finally {
          writer.flush();
        }
        resultSet = getResultSet2(connection, idopont, id);
      }
    } finally {
      if (writer != null) {
        writer.close();
        writer = null;
      }
      if (connection != null) {
        try {
          // The export only reads, so the rollback just ends whatever transaction the connection
          // holds before it is closed.
          connection.rollback();
        } catch (SQLException ex) {
          log.error("Rollback error", ex);
        }

        connection.close();
      }
    }

    // Only reached on success. On failure, run() reports the exception instead.
    fireFinishedEvent(null);
  }


  /**
   * Sor kiírása.
   *
   * @param writer Writer
   * @param resultSet ResultSet
   * @throws java.sql.SQLException
   * @throws IOException
   */
  private void writeText(BufferedWriter writer, ResultSet resultSet)
                                               throws SQLException, IOException {
    // Every record ends in CRLF whatever the platform. Importer splits lines with readLine, which
    // accepts this.
    final char[] crlf = new char[] {'\r', '\n'};

    final String[] field =
      new String[] {
                    "ID",
                    "TAJ",
                    "IDOPONT_IDO",
                    "ALKALMAZAS",
                    "BSZJ_NYILVANTARTASI_SZAM",
                    "FELHASZNALO",
                    "TIPUS",
                    "MEGYE",
                    "FOSZAM",
                    "JELENTES_TIPUS",
                    "ALSZAM",
                    "ATI_ID",
                    "ELJARAS",
                    "BSZJ_ELTARTO",
                    "IKTATAS_DATUM",
                    "IDEGEN_FELHASZNALO",
                    "VALASZ"
    };

    // Type codes per column: n number, c text, t timestamp as yyyyMMddHHmmss, d date as yyyyMMdd.
    // Order must follow field and length.
    final char[] type =
      new char[] {'n', 'c', 't', 'c', 'n', 'n', 'c', 'c', 'n', 'c', 'n', 'n', 'c', 'c', 'd', 'c', 'n'};
    
    // The widths sum to 339 characters per row and must equal Importer's length table. Example: ID
    // takes characters 0-19, TAJ 20-28.
    final int[] length =
      new int[] { 20, 9, 14, 15, 11, 20, 2, 3, 8, 2, 6, 20, 40, 9, 8, 150, 2 };

    String row = "";

    for ( int i=0; i<field.length; i++) {
      // Columns are read by position, not by the names in field, so the select * column order must
      // match this list.
      Object value = resultSet.getObject(i+1);
      String result = "";
      // A null value becomes an all-space field, which Importer reads back as null.
      if (value != null) { 
        switch(type[i]) {
          case 't':
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
            result = sdf.format((java.util.Date)value);
            break;
          case 'c':
            result = value.toString();
            break;
          case 'n':
            result = value.toString();
            break;
          case 'd':
            sdf = new java.text.SimpleDateFormat("yyyyMMdd");
            result = sdf.format((java.util.Date)value);
            break;
        }
      }
      // Values are padded on the right but never cut. A value longer than its width shifts every
      // later field in the row.
      while (result.length() < length[i])
        result+=" ";  
      row +=result;
    }
   
    writer.write(row);
    writer.write(crlf);
  }

  /**
   * Adatok olvasása az adatbázisból.
   *
   * @param connection Connection
   * @return ResultSet
   * @throws java.sql.SQLException
   */
  private ResultSet getResultSet(Connection connection)
                                throws SQLException {
    String sql =
      "select /*+ FIRST_ROWS */ * from taj_ati_szemely_esemeny" +
      " where ? <= trunc(idopont_ido)" +
      " and ? >= trunc(idopont_ido)";
    
    // The rows are sorted in the inner query and rownum then takes the first 50000 of them, so the
    // continuation condition in getResultSet2 resumes exactly after the last row written.
    sql = "select * from (" + sql + " order by idopont_ido, id) where rownum<=50000";
    
    PreparedStatement select = connection.prepareStatement(sql);
    select.setDate(1, interval.getFrom());
    select.setDate(2, interval.getTo());
    return select.executeQuery();
  }

  /**
   * Adatok olvasása az adatbázisból a megadott időpont és azonosító utáni sorokkal.
   *
   * @param connection Connection
   * @param idopont az utolsó kiírt sor időpontja
   * @param id az utolsó kiírt sor azonosítója
   * @return ResultSet
   * @throws java.sql.SQLException
   */
  private ResultSet getResultSet2(Connection connection, java.sql.Timestamp idopont, JdvNumber id)
                                throws SQLException {
    String sql =
      "select /*+ FIRST_ROWS */ * from taj_ati_szemely_esemeny" +
      " where ? <= trunc(idopont_ido)" +
      " and ? >= trunc(idopont_ido)";
    
    // Selects rows strictly after the given key: same time with a larger id, or a later time.
    // Parameters 3 and 5 are the same timestamp.
    sql += " and ((idopont_ido=? and id>?) or idopont_ido>?) order by idopont_ido, id";
    sql = "select * from (" + sql + ") where rownum <=50000";
    
    PreparedStatement select = connection.prepareStatement(sql);
    select.setDate(1, interval.getFrom());
    select.setDate(2, interval.getTo());
    select.setTimestamp(3, idopont);
    select.setBigDecimal(4, id);
    select.setTimestamp(5, idopont);
    return select.executeQuery();
  }
}
