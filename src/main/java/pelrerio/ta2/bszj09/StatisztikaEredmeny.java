/*
 * Holds a statistics result as three lists of StatisztikaSor rows, one per grouping, each filled
 * from its own ResultSet. The fill methods walk a result set to its end and replace the list
 * contents. vanTalalat reports whether any list has rows, and toString prints each group under a
 * heading line.
 */
package pelrerio.ta2.bszj09;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Category;

public class StatisztikaEredmeny implements Serializable {

  static private Category log = Category.getInstance(StatisztikaEredmeny.class);

  private Vector eredmenyElteresTipus;
  private Vector eredmenyAllapot;
  private Vector eredmenyIntezkedesTipus;

  /**
   * All three lists start empty, so vanTalalat and the fill methods work on a fresh object; a
   * setter passing null would make them throw NullPointerException.
   */
  public StatisztikaEredmeny() {
    eredmenyElteresTipus = new Vector();
    eredmenyAllapot = new Vector();
    eredmenyIntezkedesTipus = new Vector();
  }

  public boolean vanTalalat() {
    // Sums the three sizes: with 0, 2 and 0 rows the sum is 2, so the result is true. Only three
    // empty lists give false.
    return eredmenyElteresTipus.size() + eredmenyAllapot.size() + eredmenyIntezkedesTipus.size() > 0;
  }

  public Vector getEredmenyElteresTipus() {
    return eredmenyElteresTipus;
  }

  public void setEredmenyElteresTipus(Vector eredmenyElteresTipus) {
    this.eredmenyElteresTipus = eredmenyElteresTipus;
  }

  public Vector getEredmenyAllapot() {
    return eredmenyAllapot;
  }

  public void setEredmenyAllapot(Vector eredmenyAllapot) {
    this.eredmenyAllapot = eredmenyAllapot;
  }

  public Vector getEredmenyIntezkedesTipus() {
    return eredmenyIntezkedesTipus;
  }

  public void setEredmenyIntezkedesTipus(Vector eredmenyIntezkedesTipus) {
    this.eredmenyIntezkedesTipus = eredmenyIntezkedesTipus;
  }

  public void fillEredmenyElteresTipus(ResultSet resultSet) throws SQLException {
    // Clearing first makes a second fill replace the rows rather than append. The loop calls
    // next() itself, so the result set must be unread: a row the caller has already consumed would
    // be skipped, and an empty result set leaves the list empty.
    eredmenyElteresTipus.removeAllElements();
    while (resultSet.next()) {
      StatisztikaSor sor = new StatisztikaSor();
      sor.setProperties(resultSet);
      eredmenyElteresTipus.add(sor);
    }
  }

  public void fillEredmenyAllapot(ResultSet resultSet) throws SQLException {
    eredmenyAllapot.removeAllElements();
    while (resultSet.next()) {
      StatisztikaSor sor = new StatisztikaSor();
      sor.setProperties(resultSet);
      eredmenyAllapot.add(sor);
    }
  }

  public void fillEredmenyIntezkedesTipus(ResultSet resultSet) throws SQLException {
    eredmenyIntezkedesTipus.removeAllElements();
    while (resultSet.next()) {
      StatisztikaSor sor = new StatisztikaSor();
      sor.setProperties(resultSet);
      eredmenyIntezkedesTipus.add(sor);
    }
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("==================== elt\u00e9r\u00e9s t\u00edpus\n");
    for (int i = 0; i < getEredmenyElteresTipus().size(); i++)
      sb.append(((StatisztikaSor) getEredmenyElteresTipus().get(i)).toString() + "\n");
    sb.append("==================== \u00e1llapot\n");
    for (int i = 0; i < getEredmenyAllapot().size(); i++)
      sb.append(((StatisztikaSor) getEredmenyAllapot().get(i)).toString() + "\n");
    sb.append("==================== itezked\u00e9s t\u00edpus\n");
    for (int i = 0; i < getEredmenyIntezkedesTipus().size(); i++)
      sb.append(((StatisztikaSor) getEredmenyIntezkedesTipus().get(i)).toString() + "\n");
    return sb.toString();
  }
}
