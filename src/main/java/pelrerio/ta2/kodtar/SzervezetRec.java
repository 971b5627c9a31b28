/*
 * Holds one organisation as a flat set of nullable properties with getters and setters and no
 * checks. Besides the name, the tipus code and the kormanyablak flag, it repeats the audit,
 * approval and validity fields of SzervezetKapcsolataRec. It then adds three contact entries,
 * levelezesiCim, pfCim and emailCim, each a string with its own start and end date. A contact can
 * therefore begin or lapse apart from the organisation's own ervKezdDatum and ervVegeDatum.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * An organisation (krt_szervezetek): its type code, name, the government window flag (kab), its
 * validity with approval, and its mailing address, post box and e-mail address (krt_cimek) with
 * their validity.
 */
public class SzervezetRec implements Serializable {
  private JdvNumber id;
  /**
   * A plain String code rather than an enum, so any text can be stored; SzervezetKapcsolataInfo
   * has a tipus string of its own.
   */
  private String tipus;
  private String megnevezes;
  /**
   * Declared as a Boolean object, so the flag can be true, false or null; a new record leaves it
   * null.
   */
  private Boolean kormanyablak;
  private JdvNumber letrehozo;
  private JdvDateTime letrehozasIdo;
  private JdvNumber modosito;
  private JdvDateTime modositasIdo;
  /**
   * Approval is held as this flag plus two separate approver-and-time pairs, jovahagyo with
   * jovahagyasIdo and jovahagyoErv with jovahagyasErvIdo, each settable on its own.
   */
  private Boolean jovahagyvaBoo;
  private JdvNumber jovahagyo;
  private JdvDateTime jovahagyasIdo;
  private JdvNumber jovahagyoErv;
  private JdvDateTime jovahagyasErvIdo;
  /**
   * The organisation's own validity span, kept next to ervtelenreKijelolesDatum; nothing here
   * compares the dates.
   */
  private JdvDate ervKezdDatum;
  private JdvDate ervVegeDatum;
  private JdvDate ervtelenreKijelolesDatum;
  /**
   * Each contact entry pairs a String with a start and end date of its own; setting the string
   * leaves its two dates as they were.
   */
  private String levelezesiCim;
  private JdvDate levErvKezdDatum;
  private JdvDate levErvVegeDatum;
  /**
   * The post box entry, kept like levelezesiCim with pfErvKezdDatum and pfErvVegeDatum.
   */
  private String pfCim;
  private JdvDate pfErvKezdDatum;
  private JdvDate pfErvVegeDatum;
  /**
   * The e-mail entry, with emailErvKezdDatum and emailErvVegeDatum as its span.
   */
  private String emailCim;
  private JdvDate emailErvKezdDatum;
  private JdvDate emailErvVegeDatum;

  /**
   * Leaves every field null, including both Boolean flags.
   */
  public SzervezetRec() {
  }

  public JdvNumber getId() {
    return id;
  }

  public void setId(JdvNumber id) {
    this.id = id;
  }

  public String getTipus() {
    return tipus;
  }

  public void setTipus(String tipus) {
    this.tipus = tipus;
  }

  public String getMegnevezes() {
    return megnevezes;
  }

  public void setMegnevezes(String megnevezes) {
    this.megnevezes = megnevezes;
  }

  /**
   * Unboxing a null result to boolean throws NullPointerException, so a caller that needs a plain
   * boolean tests for null first.
   */
  public Boolean getKormanyablak() {
    return kormanyablak;
  }

  public void setKormanyablak(Boolean kormanyablak) {
    this.kormanyablak = kormanyablak;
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

  public String getLevelezesiCim() {
    return levelezesiCim;
  }

  public void setLevelezesiCim(String levelezesiCim) {
    this.levelezesiCim = levelezesiCim;
  }

  public JdvDate getLevErvKezdDatum() {
    return levErvKezdDatum;
  }

  public void setLevErvKezdDatum(JdvDate levErvKezdDatum) {
    this.levErvKezdDatum = levErvKezdDatum;
  }

  public JdvDate getLevErvVegeDatum() {
    return levErvVegeDatum;
  }

  public void setLevErvVegeDatum(JdvDate levErvVegeDatum) {
    this.levErvVegeDatum = levErvVegeDatum;
  }

  public String getPfCim() {
    return pfCim;
  }

  public void setPfCim(String pfCim) {
    this.pfCim = pfCim;
  }

  public JdvDate getPfErvKezdDatum() {
    return pfErvKezdDatum;
  }

  public void setPfErvKezdDatum(JdvDate pfErvKezdDatum) {
    this.pfErvKezdDatum = pfErvKezdDatum;
  }

  public JdvDate getPfErvVegeDatum() {
    return pfErvVegeDatum;
  }

  public void setPfErvVegeDatum(JdvDate pfErvVegeDatum) {
    this.pfErvVegeDatum = pfErvVegeDatum;
  }

  public String getEmailCim() {
    return emailCim;
  }

  public void setEmailCim(String emailCim) {
    this.emailCim = emailCim;
  }

  public JdvDate getEmailErvKezdDatum() {
    return emailErvKezdDatum;
  }

  public void setEmailErvKezdDatum(JdvDate emailErvKezdDatum) {
    this.emailErvKezdDatum = emailErvKezdDatum;
  }

  public JdvDate getEmailErvVegeDatum() {
    return emailErvVegeDatum;
  }

  public void setEmailErvVegeDatum(JdvDate emailErvVegeDatum) {
    this.emailErvVegeDatum = emailErvVegeDatum;
  }
}
