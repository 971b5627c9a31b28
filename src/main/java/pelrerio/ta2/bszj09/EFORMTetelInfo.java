/*
 * Serializable record of one EFORM item, using the same loading and locking scheme as EFORMInfo:
 * setProperties copies a database row into every field, and checkOptimisticLocking rejects stale
 * edits. Besides the modosito and modositasIdo pair, it holds letrehozo, letrehozoNev,
 * letrehozasIdo and efoId, read from the EFO_ID column. EFORMInterface passes this type to
 * eformTetelFelvitel and eformTetelModositas.
 */
package pelrerio.ta2.bszj09;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

public class EFORMTetelInfo implements Serializable {

  /**
   * Shared log4j category, used only for the locking failure message.
   */
  static private Category log = Category.getInstance(EFORMTetelInfo.class);

  private JdvNumber id;
  private JdvNumber modosito;
  /**
   * Paired with modosito as the version stamp that checkOptimisticLocking checks against the
   * caller's earlier values.
   */
  private JdvDateTime modositasIdo;
  private JdvDateTime letrehozasIdo;
  private String modositoNev;
  private JdvNumber letrehozo;
  private String belsoAzon;
  private String intezkedesTipus;
  private String intezkedesTipusNev;
  private String megjegyzes;
  private JdvNumber efoId;
  private String letrehozoNev;

  public JdvNumber getId() {
    return id;
  }

  public void setId(JdvNumber id) {
    this.id = id;
  }

  public JdvDateTime getModositasIdo() {
    return modositasIdo;
  }

  public void setModositasIdo(JdvDateTime modositasIdo) {
    this.modositasIdo = modositasIdo;
  }

  public JdvNumber getModosito() {
    return modosito;
  }

  public void setModosito(JdvNumber modosito) {
    this.modosito = modosito;
  }

  /**
   * Returns quietly only when both the stored modosito and modositasIdo equal the supplied ones. A
   * difference in either logs the full comparison and throws JdvBfOptimisticLockingException. The
   * stored fields must be set, because equals is invoked on them.
   */
  public void checkOptimisticLocking(JdvNumber elozoModosito, JdvDateTime elozoModositasIdo) throws JdvBfOptimisticLockingException {

    if (modosito.equals(elozoModosito) && modositasIdo.equals(elozoModositasIdo))
      return;

    StringBuffer sb = new StringBuffer();
    sb.append(this.getClass().getName());
    sb.append(": optimistic locking failed");
    sb.append("elozoModosito = ");
    sb.append(elozoModosito);
    sb.append("; modosito = ");
    sb.append(modosito);
    sb.append("; elozoModositasIdo = ");
    sb.append(elozoModositasIdo);
    sb.append("; modositasIdo");
    sb.append(modositasIdo);
    log.error(sb);
    throw new JdvBfOptimisticLockingException(sb.toString());
  }

  public JdvDateTime getLetrehozasIdo() {
    return letrehozasIdo;
  }

  public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
    this.letrehozasIdo = letrehozasIdo;
  }

  public String getModositoNev() {
    return modositoNev;
  }

  public void setModositoNev(String modositoNev) {
    this.modositoNev = modositoNev;
  }

  public JdvNumber getLetrehozo() {
    return letrehozo;
  }

  public void setLetrehozo(JdvNumber letrehozo) {
    this.letrehozo = letrehozo;
  }

  public String getBelsoAzon() {
    return belsoAzon;
  }

  public void setBelsoAzon(String belsoAzon) {
    this.belsoAzon = belsoAzon;
  }

  public String getIntezkedesTipus() {
    return intezkedesTipus;
  }

  public void setIntezkedesTipus(String intezkedesTipus) {
    this.intezkedesTipus = intezkedesTipus;
  }

  public String getIntezkedesTipusNev() {
    return intezkedesTipusNev;
  }

  public void setIntezkedesTipusNev(String intezkedesTipusNev) {
    this.intezkedesTipusNev = intezkedesTipusNev;
  }

  public String getMegjegyzes() {
    return megjegyzes;
  }

  public void setMegjegyzes(String megjegyzes) {
    this.megjegyzes = megjegyzes;
  }

  public JdvNumber getEfoId() {
    return efoId;
  }

  public void setEfoId(JdvNumber efoId) {
    this.efoId = efoId;
  }

  public String getLetrehozoNev() {
    return letrehozoNev;
  }

  public void setLetrehozoNev(String letrehozoNev) {
    this.letrehozoNev = letrehozoNev;
  }

  /**
   * Reads the current row without moving the cursor, so the caller must call next() first. Numbers
   * and date-times go through JdvSqlHelper, while LETREHOZONEV, MODOSITONEV and the other text
   * columns are read with getString, giving null for SQL NULL. A missing column label makes JDBC
   * throw SQLException, and fields set before that point stay changed.
   */
  public void setProperties(ResultSet resultSet) throws SQLException {

    setId(JdvSqlHelper.toJdvNumber(resultSet, "ID"));
    setLetrehozo(JdvSqlHelper.toJdvNumber(resultSet, "LETREHOZO"));
    setLetrehozoNev(resultSet.getString("LETREHOZONEV"));
    setLetrehozasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "LETREHOZAS_IDO"));
    setModositasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "MODOSITAS_IDO"));
    setModosito(JdvSqlHelper.toJdvNumber(resultSet, "MODOSITO"));
    setModositoNev(resultSet.getString("MODOSITONEV"));
    setBelsoAzon(resultSet.getString("BELSO_AZON"));
    setIntezkedesTipus(resultSet.getString("INTEZKEDES_TIPUS"));
    setIntezkedesTipusNev(resultSet.getString("INTEZKEDES_TIPUS_NEV"));
    setMegjegyzes(resultSet.getString("MEGJEGYZES"));
    setEfoId(JdvSqlHelper.toJdvNumber(resultSet, "EFO_ID"));

  }
}
