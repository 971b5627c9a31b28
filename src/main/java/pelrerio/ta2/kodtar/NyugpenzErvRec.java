/*
 * Holds one row in fourteen fields and fills them from the current row of a JDBC ResultSet.
 * setProperties reads each column by name through a JdvSqlHelper converter and passes the value to
 * the matching setter, so a subclass that overrides a setter changes what is stored. The fields
 * are public as well as having accessors, so other code can bypass the setters entirely.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NyugpenzErvRec implements Serializable {
  public JdvNumber id;
  public String penztarkod;
  public JdvDate ervKezdDatum;
  public JdvDate ervVegeDatum;
  public JdvNumber letrehozo;
  public JdvDateTime letrehozasIdo;
  public JdvNumber modosito;
  public JdvDateTime modositasIdo;
  /**
   * Stored as a String, unlike the Boolean of the same name in MepRec and OrszagRec. setProperties
   * fills it through JdvSqlHelper.toString, so tests on it have to compare against the column's
   * text.
   */
  public String jovahagyvaBoo;
  public JdvNumber jovahagyo;
  public JdvDateTime jovahagyasIdo;
  public JdvNumber jovahagyoErv;
  /**
   * A JdvDate here and read with toJdvDate, while MepRec and OrszagRec keep the same-named field
   * as JdvDateTime, so copying between them needs a conversion.
   */
  public JdvDate jovahagyasErvIdo;
  public JdvDate ervtelenreKijelolesDatum;

  /**
   * Reads from whatever row the ResultSet cursor is on, so the caller must already have advanced
   * it with next(). The query must return all fourteen column labels used below. Every field is
   * overwritten, so an instance reused for the next row keeps nothing from the previous one. An
   * SQLException stops the method partway, leaving earlier fields updated and later ones with
   * their old values.
   */
  public void setProperties(ResultSet resultSet) throws SQLException {
    setId(JdvSqlHelper.toJdvNumber(resultSet, "ID"));
    setPenztarkod(JdvSqlHelper.toString(resultSet, "PENZTARKOD"));
    setErvKezdDatum(JdvSqlHelper.toJdvDate(resultSet, "ERV_KEZD_DATUM"));
    setErvVegeDatum(JdvSqlHelper.toJdvDate(resultSet, "ERV_VEGE_DATUM"));
    setLetrehozo(JdvSqlHelper.toJdvNumber(resultSet, "LETREHOZO"));
    setLetrehozasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "LETREHOZAS_IDO"));
    setModosito(JdvSqlHelper.toJdvNumber(resultSet, "MODOSITO"));
    setModositasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "MODOSITAS_IDO"));
    setJovahagyvaBoo(JdvSqlHelper.toString(resultSet, "JOVAHAGYVA_BOO"));
    setJovahagyo(JdvSqlHelper.toJdvNumber(resultSet, "JOVAHAGYO"));
    setJovahagyasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "JOVAHAGYAS_IDO"));
    setJovahagyoErv(JdvSqlHelper.toJdvNumber(resultSet, "JOVAHAGYO_ERV"));
    setJovahagyasErvIdo(JdvSqlHelper.toJdvDate(resultSet, "JOVAHAGYAS_ERV_IDO"));
    setErvtelenreKijelolesDatum(JdvSqlHelper.toJdvDate(resultSet,"ERVTELENRE_KIJELOLES_DATUM"));
  }

  public void setId(JdvNumber id) {
    this.id = id;
  }

  public JdvNumber getId() {
    return id;
  }

  public void setPenztarkod(String penztarkod) {
    this.penztarkod = penztarkod;
  }

  public String getPenztarkod() {
    return penztarkod;
  }

  public void setErvKezdDatum(JdvDate ervKezdDatum) {
    this.ervKezdDatum = ervKezdDatum;
  }

  public JdvDate getErvKezdDatum() {
    return ervKezdDatum;
  }

  public void setErvVegeDatum(JdvDate ervVegeDatum) {
    this.ervVegeDatum = ervVegeDatum;
  }

  public JdvDate getErvVegeDatum() {
    return ervVegeDatum;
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

  public void setJovahagyvaBoo(String string) {
    jovahagyvaBoo = string;
  }

  public String getJovahagyvaBoo() {
    return jovahagyvaBoo;
  }

  public void setJovahagyo(JdvNumber jovahagyo) {
    this.jovahagyo = jovahagyo;
  }

  public JdvNumber getJovahagyo() {
    return jovahagyo;
  }

  public void setJovahagyasIdo(JdvDateTime jovahagyasIdo) {
    this.jovahagyasIdo = jovahagyasIdo;
  }

  public JdvDateTime getJovahagyasIdo() {
    return jovahagyasIdo;
  }

  public void setJovahagyoErv(JdvNumber jovahagyoErv) {
    this.jovahagyoErv = jovahagyoErv;
  }

  public JdvNumber getJovahagyoErv() {
    return jovahagyoErv;
  }

  public void setJovahagyasErvIdo(JdvDate jovahagyasErvIdo) {
    this.jovahagyasErvIdo = jovahagyasErvIdo;
  }

  public JdvDate getJovahagyasErvIdo() {
    return jovahagyasErvIdo;
  }

  public void setErvtelenreKijelolesDatum(JdvDate ervtelenreKijelolesDatum) {
    this.ervtelenreKijelolesDatum = ervtelenreKijelolesDatum;
  }

  public JdvDate getErvtelenreKijelolesDatum() {
    return ervtelenreKijelolesDatum;
  }


}
