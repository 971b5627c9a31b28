/*
 * Serializable single row of a statistics result: megyeKod, megyeNev, kod, kodNev and a JdvNumber
 * ertek. setProperties loads it from the current ResultSet row, and toString renders it as one
 * line.
 */
package pelrerio.ta2.bszj09;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

public class StatisztikaSor implements Serializable {

  static private Category log = Category.getInstance(StatisztikaSor.class);

  private String megyeKod;
  private String megyeNev;
  private String kod;
  private String kodNev;
  private JdvNumber ertek;

  public String getMegyeKod() {
    return megyeKod;
  }

  public void setMegyeKod(String megyeKod) {
    this.megyeKod = megyeKod;
  }

  public String getMegyeNev() {
    return megyeNev;
  }

  public void setMegyeNev(String megyeNev) {
    this.megyeNev = megyeNev;
  }

  public String getKod() {
    return kod;
  }

  public void setKod(String kod) {
    this.kod = kod;
  }

  public String getKodNev() {
    return kodNev;
  }

  public void setKodNev(String kodNev) {
    this.kodNev = kodNev;
  }

  public JdvNumber getErtek() {
    return ertek;
  }

  public void setErtek(JdvNumber ertek) {
    this.ertek = ertek;
  }

  /**
   * Does not advance the cursor; StatisztikaEredmeny calls next() before each call.
   */
  public void setProperties(ResultSet resultSet) throws SQLException {

    setMegyeKod(resultSet.getString("MEGYEKOD"));
    setMegyeNev(resultSet.getString("MEGYENEV"));
    setKod(resultSet.getString("KOD"));
    setKodNev(resultSet.getString("KODNEV"));
    setErtek(JdvSqlHelper.toJdvNumber(resultSet, "ERTEK"));
  }

  /**
   * megyeKod only gates the output and is not printed itself. With megyeKod set, megyeNev A,
   * kodNev B and ertek 12, the line is A, tab, B, tab, 12, and ertek must then be non-null. With
   * megyeKod null the result is an empty string.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    if (getMegyeKod() != null) {
      sb.append(getMegyeNev());
      sb.append("\t" + getKodNev());
      sb.append("\t" + getErtek().toString());
    }
    return sb.toString();
  }
}
