/*
 * Serializable record of one EFORM entry, filled from a database row by setProperties and guarded
 * against concurrent edits by checkOptimisticLocking. setProperties copies one column into each
 * field, converting numeric and date-time columns through JdvSqlHelper and reading the rest as
 * strings. checkOptimisticLocking compares the stored modosito and modositasIdo with the values a
 * caller read earlier and throws if either differs. The record must therefore be loaded before the
 * check means anything.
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

public class EFORMInfo implements Serializable {

  /**
   * Per-class log4j category; checkOptimisticLocking writes its failure message here before
   * throwing.
   */
  static private Category log = Category.getInstance(EFORMInfo.class);

  private JdvNumber id;
  /**
   * modosito and modositasIdo together form the version stamp that checkOptimisticLocking
   * compares.
   */
  private JdvNumber modosito;
  private JdvDateTime modositasIdo;
  private JdvDateTime letrehozasIdo;

  private String taj;
  private String megyeKod;
  private String megyeNev;
  private JdvNumber eformAzon;
  private String tipus;
  private String tipusNev;
  private String idegenUgyintezo;
  private String allapot;
  private String allapotNev;
  private String modositoNev;
  private String viseltNev;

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
   * Both stored fields must be non-null, since equals is called on them. Example: with stored
   * modosito 7 and time T, a caller passing 7 and T returns at once. Passing 7 with any other
   * time, or any other modosito with T, logs the mismatch and throws
   * JdvBfOptimisticLockingException.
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
    // The message is logged at error level as well as carried in the exception, so the mismatch is
    // recorded even if a caller catches it.
    log.error(sb);
    throw new JdvBfOptimisticLockingException(sb.toString());
  }

  public JdvDateTime getLetrehozasIdo() {
    return letrehozasIdo;
  }

  public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
    this.letrehozasIdo = letrehozasIdo;
  }

  public String getTaj() {
    return taj;
  }

  public void setTaj(String taj) {
    this.taj = taj;
  }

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

  public JdvNumber getEformAzon() {
    return eformAzon;
  }

  public void setEformAzon(JdvNumber eformAzon) {
    this.eformAzon = eformAzon;
  }

  public String getTipus() {
    return tipus;
  }

  public void setTipus(String tipus) {
    this.tipus = tipus;
  }

  public String getTipusNev() {
    return tipusNev;
  }

  public void setTipusNev(String tipusNev) {
    this.tipusNev = tipusNev;
  }

  public String getIdegenUgyintezo() {
    return idegenUgyintezo;
  }

  public void setIdegenUgyintezo(String idegenUgyintezo) {
    this.idegenUgyintezo = idegenUgyintezo;
  }

  public String getAllapot() {
    return allapot;
  }

  public void setAllapot(String allapot) {
    this.allapot = allapot;
  }

  public String getAllapotNev() {
    return allapotNev;
  }

  public void setAllapotNev(String allapotNev) {
    this.allapotNev = allapotNev;
  }

  /**
   * Reads the row the cursor is already on and never calls next(), so the caller must position the
   * ResultSet first. Every column label named here has to be present in the query, or JDBC raises
   * SQLException. String columns holding SQL NULL come back as null.
   */
  public void setProperties(ResultSet resultSet) throws SQLException {

    setId(JdvSqlHelper.toJdvNumber(resultSet, "ID"));
    setLetrehozasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "LETREHOZAS_IDO"));
    setModositasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "MODOSITAS_IDO"));
    setModosito(JdvSqlHelper.toJdvNumber(resultSet, "MODOSITO"));
    setModositoNev(resultSet.getString("MODOSITONEV"));
    setTaj(resultSet.getString("TAJ"));
    setMegyeKod(resultSet.getString("MEGYEKOD"));
    setMegyeNev(resultSet.getString("MEGYENEV"));
    setEformAzon(JdvSqlHelper.toJdvNumber(resultSet, "EFORM_AZON"));
    setTipus(resultSet.getString("TIPUS"));
    setTipusNev(resultSet.getString("TIPUSNEV"));
    setIdegenUgyintezo(resultSet.getString("IDEGEN_UGYINTEZO"));
    setAllapot(resultSet.getString("ALLAPOT"));
    setAllapotNev(resultSet.getString("ALLAPOTNEV"));
    setViseltNev(resultSet.getString("VISELTNEV"));
  }

  public String getModositoNev() {
    return modositoNev;
  }

  public void setModositoNev(String modositoNev) {
    this.modositoNev = modositoNev;
  }

  public String getViseltNev() {
    return viseltNev;
  }

  public void setViseltNev(String viseltNev) {
    this.viseltNev = viseltNev;
  }
}
