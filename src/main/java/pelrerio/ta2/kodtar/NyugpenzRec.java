/*
 * Holds one row in six public fields and fills all six from the current ResultSet row in
 * setProperties. Each named column is converted through JdvSqlHelper and stored through its
 * setter. Unlike NyugpenzErvRec it reads no ID column, and PENZTARKOD and PENZTARNEV arrive as
 * plain strings.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NyugpenzRec implements Serializable {
  public String penztarkod;
  public String penztarnev;
  public JdvNumber letrehozo;
  public JdvDateTime letrehozasIdo;
  public JdvNumber modosito;
  public JdvDateTime modositasIdo;

  /**
   * The cursor must already sit on a row. Each call overwrites all six fields, and an SQLException
   * leaves the fields after the failing column with their previous values.
   */
  public void setProperties(ResultSet resultSet) throws SQLException  {
    setPenztarkod(JdvSqlHelper.toString(resultSet, "PENZTARKOD"));
    setPenztarnev(JdvSqlHelper.toString(resultSet, "PENZTARNEV"));
    setLetrehozo(JdvSqlHelper.toJdvNumber(resultSet, "LETREHOZO"));
    setLetrehozasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "LETREHOZAS_IDO"));
    setModosito(JdvSqlHelper.toJdvNumber(resultSet, "MODOSITO"));
    setModositasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "MODOSITAS_IDO"));
  }

  public void setPenztarkod(String penztarkod) {
    this.penztarkod = penztarkod;
  }

  public String getPenztarkod() {
    return penztarkod;
  }

  public void setPenztarnev(String penztarnev) {
    this.penztarnev = penztarnev;
  }

  public String getPenztarnev() {
    return penztarnev;
  }

  public void setLetrehozo(JdvNumber letrehozo) {
    this.letrehozo = letrehozo;
  }

  public JdvNumber getLetrehozo() {
    return letrehozo;
  }

  public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
    this.letrehozasIdo = letrehozasIdo;
  }

  public JdvDateTime getLetrehozasIdo() {
    return letrehozasIdo;
  }

  public void setModosito(JdvNumber modosito) {
    this.modosito = modosito;
  }

  public JdvNumber getModosito() {
    return modosito;
  }

  public void setModositasIdo(JdvDateTime modositasIdo) {
    this.modositasIdo = modositasIdo;
  }

  public JdvDateTime getModositasIdo() {
    return modositasIdo;
  }

}
