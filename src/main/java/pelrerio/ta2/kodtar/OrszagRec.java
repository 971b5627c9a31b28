/*
 * Holds one record as a serializable bean with seventeen private fields behind getter and setter
 * pairs, and a no-argument constructor that leaves them null. Unlike NyugpenzErvRec it has no
 * ResultSet loader, so the code that builds it must call each setter itself. No setter validates
 * or copies its argument, so values come back as the same references that were given.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class OrszagRec implements Serializable {
  private JdvNumber id;
  private String nev;
  /**
   * Both codes are plain Strings with no length or format check, so any padding or letter case in
   * the stored text is kept exactly.
   */
  private String isoSzamkod;
  private String isoBetukod;

  private JdvNumber letrehozo;
  private JdvDateTime letrehozasIdo;
  private JdvNumber modosito;
  private JdvDateTime modositasIdo;

  /**
   * jovahagyvaBoo and jovahagyvaErvBoo are boxed Booleans and may be null. Unboxing a null one
   * into a boolean throws NullPointerException, so check them before using them in a condition.
   */
  private Boolean jovahagyvaBoo;
  private JdvNumber jovahagyo;
  private JdvDateTime jovahagyasIdo;

  /**
   * jovahagyvaErvBoo has no counterpart in MepRec or NyugpenzErvRec.
   */
  private Boolean jovahagyvaErvBoo;
  private JdvNumber jovahagyoErv;
  private JdvDateTime jovahagyasErvIdo;

  /**
   * No setter checks that ervKezdDatum precedes ervVegeDatum or that ervtelenreKijelolesDatum
   * falls between them.
   */
  private JdvDate ervKezdDatum;
  private JdvDate ervVegeDatum;

  private JdvDate ervtelenreKijelolesDatum;

  public OrszagRec() {
  }

  public JdvNumber getId() {
    return this.id;
  }

  public void setId(JdvNumber id) {
    this.id = id;
  }

  public String getNev() {
    return nev;
  }

  public void setNev(String nev) {
    this.nev = nev;
  }

  public String getIsoSzamkod() {
    return isoSzamkod;
  }

  public void setIsoSzamkod(String isoSzamkod) {
    this.isoSzamkod = isoSzamkod;
  }

  public String getIsoBetukod() {
    return isoBetukod;
  }

  public void setIsoBetukod(String isoBetukod) {
    this.isoBetukod = isoBetukod;
  }

  public JdvNumber getLetrehozo() {
    return letrehozo;
  }

  public void setLetrehozo(JdvNumber letrehozo) {
    this.letrehozo = letrehozo;
  }

  public JdvDateTime getLetrehozasIdo() {
    return letrehozasIdo;
  }

  public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
    this.letrehozasIdo = letrehozasIdo;
  }

  public JdvNumber getModosito() {
    return modosito;
  }

  public void setModosito(JdvNumber modosito) {
    this.modosito = modosito;
  }

  public JdvDateTime getModositasIdo() {
    return modositasIdo;
  }

  public void setModositasIdo(JdvDateTime modositasIdo) {
    this.modositasIdo = modositasIdo;
  }

  public Boolean getJovahagyvaBoo() {
    return jovahagyvaBoo;
  }

  public void setJovahagyvaBoo(Boolean jovahagyvaBoo) {
    this.jovahagyvaBoo = jovahagyvaBoo;
  }

  public JdvNumber getJovahagyo() {
    return jovahagyo;
  }

  public void setJovahagyo(JdvNumber jovahagyo) {
    this.jovahagyo = jovahagyo;
  }

  public JdvDateTime getJovahagyasIdo() {
    return jovahagyasIdo;
  }

  public void setJovahagyasIdo(JdvDateTime jovahagyasIdo) {
    this.jovahagyasIdo = jovahagyasIdo;
  }

  public Boolean getJovahagyvaErvBoo() {
    return jovahagyvaErvBoo;
  }

  public void setJovahagyvaErvBoo(Boolean jovahagyvaErvBoo) {
    this.jovahagyvaErvBoo = jovahagyvaErvBoo;
  }

  public JdvNumber getJovahagyoErv() {
    return jovahagyoErv;
  }

  public void setJovahagyoErv(JdvNumber jovahagyoErv) {
    this.jovahagyoErv = jovahagyoErv;
  }

  public JdvDateTime getJovahagyasErvIdo() {
    return jovahagyasErvIdo;
  }

  public void setJovahagyasErvIdo(JdvDateTime jovahagyasErvIdo) {
    this.jovahagyasErvIdo = jovahagyasErvIdo;
  }

  public JdvDate getErvKezdDatum() {
    return ervKezdDatum;
  }

  public void setErvKezdDatum(JdvDate ervKezdDatum) {
    this.ervKezdDatum = ervKezdDatum;
  }

  public JdvDate getErvVegeDatum() {
    return ervVegeDatum;
  }

  public void setErvVegeDatum(JdvDate ervVegeDatum) {
    this.ervVegeDatum = ervVegeDatum;
  }

  public JdvDate getErvtelenreKijelolesDatum() {
    return ervtelenreKijelolesDatum;
  }

  public void setErvtelenreKijelolesDatum(JdvDate ervtelenreKijelolesDatum) {
    this.ervtelenreKijelolesDatum = ervtelenreKijelolesDatum;
  }

}
