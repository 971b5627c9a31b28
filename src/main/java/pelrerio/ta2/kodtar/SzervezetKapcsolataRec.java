/*
 * Holds one link row as plain nullable properties with getters and setters and no checks, so any
 * combination of values can be set, including an end date before the start date. The fields form
 * three groups: who created and last modified the row and when, two approver-and-time pairs with
 * the jovahagyvaBoo flag, and the ervKezdDatum to ervVegeDatum validity span with
 * ervtelenreKijelolesDatum.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * A link of two organisations (krt_szervezetkapcsolatok): prtId is the superior,
 * prtIdKapcsoltSzervezete the subordinate.
 */
public class SzervezetKapcsolataRec implements Serializable {
  /**
   * The link's own id is the key that getSzervezetKapcsolataInfo, Ervenytelenites and
   * deleteSzervezetKapcsolata take.
   */
  private JdvNumber id;
  private JdvNumber prtId;
  private JdvNumber prtIdKapcsoltSzervezete;
  /**
   * letrehozo with letrehozasIdo and modosito with modositasIdo form two who-and-when pairs;
   * insertSzervezetKapcsolata takes a letrehozo, and the later operations take a modosito.
   */
  private JdvNumber letrehozo;
  private JdvDateTime letrehozasIdo;
  private JdvNumber modosito;
  private JdvDateTime modositasIdo;
  /**
   * Declared as a Boolean object rather than boolean, so it has three states: true, false, and
   * null, which a freshly constructed record holds.
   */
  private Boolean jovahagyvaBoo;
  private JdvNumber jovahagyo;
  private JdvDateTime jovahagyasIdo;
  private JdvNumber jovahagyoErv;
  private JdvDateTime jovahagyasErvIdo;
  /**
   * insertSzervezetKapcsolata receives both ends of this span, and Ervenytelenites receives a new
   * ervVegeDatum.
   */
  private JdvDate ervKezdDatum;
  private JdvDate ervVegeDatum;
  private JdvDate ervtelenreKijelolesDatum;

  public SzervezetKapcsolataRec() {
  }

  public JdvNumber getId() {
    return id;
  }

  public void setId(JdvNumber id) {
    this.id = id;
  }

  public JdvNumber getPrtId() {
    return prtId;
  }

  public void setPrtId(JdvNumber prtId) {
    this.prtId = prtId;
  }

  public JdvNumber getPrtIdKapcsoltSzervezete() {
    return prtIdKapcsoltSzervezete;
  }

  public void setPrtIdKapcsoltSzervezete(JdvNumber prtIdKapcsoltSzervezete) {
    this.prtIdKapcsoltSzervezete = prtIdKapcsoltSzervezete;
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

  /**
   * Returns the Boolean as stored; unboxing a null result to boolean throws NullPointerException.
   */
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
