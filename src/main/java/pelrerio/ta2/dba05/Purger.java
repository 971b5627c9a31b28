package pelrerio.ta2.dba05;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * Purger class.
 *
 * A taj_ati_szemely_esemeny tábla adatainak a törlése.
 */
public class Purger extends Tool {
  /**
   * Intervallum.
   */
   private Interval interval;

  /**
   * Log4J category.
   */
  private static final Category log = Category.getInstance(Purger.class);


  /**
   * Purger constructor comment.
   *
   * @param database Database
   * @param interval Interval
   * @throws IllegalArgumentException
   */
  public Purger(Database database, Interval interval) {
    super(database);

    if (interval == null) {
      throw new IllegalArgumentException("Interval argument is null.");
    }

    this.name = "Archivált naplózási adatok törlése";
    this.interval = interval;
  }


  /**
   * Törlés processzálás.
   *
   * @throws java.sql.SQLException
   */
  public void doPurge() throws SQLException {
    processedRows = 0;

    Connection connection = database.getConnection();

    try {

      // Tranzakciónként legfeljebb transactionSize sort töröl, amíg van mit
      PreparedStatement deleteStatement =
        connection.prepareStatement(
            "delete from taj_ati_szemely_esemeny" +
            " where ? <= trunc(idopont_ido)" +
            " and ? >= trunc(idopont_ido)" +
            " and rownum <= ?");

      deleteStatement.setDate(1, interval.getFrom());
      deleteStatement.setDate(2, interval.getTo());
      deleteStatement.setInt(3, transactionSize);

      // The loop ends when a delete affects no row. The interval ends are inclusive whole days,
      // because trunc drops the time of day.
      for(int c = deleteStatement.executeUpdate(); c > 0;
              c = deleteStatement.executeUpdate()) {
        connection.commit();
        processedRows += c;
        fireMilestoneReachedEvent(processedRows);
      }
      // After the last, empty delete nothing remains uncommitted. This commit and the rollback
      // below are then no-ops.
      connection.commit();
    } finally {
      try {
        connection.rollback();
      } catch (Exception ex) {
        log.error("Rollback error", ex);
      }

      connection.close();
    }
  }


  /**
   * Interval récezése.
   *
   * @return Interval
   */
  public Interval getInterval() {
    return interval;
  }


  /**
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    try {
      fireStartedEvent();
      doPurge();
      fireFinishedEvent(null);
    } catch (Exception ex) {
      log.error("Purge error", ex);
      fireFinishedEvent(ex);
    }
  }


  /**
   * Rekordok száma.
   *
   * @param maxRows Rekordok száma
   */
  public void setMaxRows(int maxRows) {
    this.maxRows = maxRows;
  }
}
