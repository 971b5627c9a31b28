/*
 * Holds one record as a mutable, serializable bean: twenty-four private fields, each exposed
 * through a plain getter and setter pair, plus a no-argument constructor so callers can build it
 * empty and fill it field by field. No method reads another field, validates its argument or
 * copies it. Every value is therefore stored and returned as the same reference it was given, and
 * stays null until set. Nothing here loads or saves the record, so the code that fills and reads
 * it decides the order of calls.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class MepRec implements Serializable {
  private JdvNumber id;
  private String mepkod;
  private String mepNev;
  private String megyekod;
  private String megnevezes;
  /**
   * ragszamTol, ragszamIg and utolsoRagszam are kept as Strings and no setter compares them.
   * Nothing here keeps utolsoRagszam between the other two, or ragszamTol not after ragszamIg. Any
   * numeric check has to parse them first, since as text "9" sorts after "10".
   */
  private String ragszamTol;
  private String ragszamIg;
  private String utolsoRagszam;
  private String iranyitoszam;
  private String telepules;
  private String cim;
  private JdvNumber prtId;
  private JdvNumber letrehozo;
  private JdvDateTime letrehozasIdo;
  private JdvNumber modosito;
  private JdvDateTime modositasIdo;
  /**
   * A boxed Boolean, so it has three states: true, false, and null for a record whose flag was
   * never set; unboxing it into a boolean while null throws NullPointerException.
   */
  private Boolean jovahagyvaBoo;
  private JdvNumber jovahagyo;
  private JdvDateTime jovahagyasIdo;
  private JdvNumber jovahagyoErv;
  private JdvDateTime jovahagyasErvIdo;
  /**
   * The three date fields are JdvDate while the other time fields are JdvDateTime, and no setter
   * checks that ervKezdDatum comes before ervVegeDatum or where ervtelenreKijelolesDatum falls.
   */
  private JdvDate ervKezdDatum;
  private JdvDate ervVegeDatum;
  private JdvDate ervtelenreKijelolesDatum;

  /**
   * Leaves every field null; callers set only what they need through the setters.
   */
  public MepRec() {
  }

  /**
   * Stores the given reference as is, null included, and the same holds for every setter below.
   */
  public void setId(JdvNumber id) {
    this.id = id;
  }

  public JdvNumber getId() {
    return this.id;
  }

  public String getMepkod() {
    return mepkod;
  }

  public void setMepkod(String mepkod) {
    this.mepkod = mepkod;
  }

  public String getMepNev() {
    return mepNev;
  }

  public void setMepNev(String mepNev) {
    this.mepNev = mepNev;
  }

  public String getMegyekod() {
    return megyekod;
  }

  public void setMegyekod(String megyekod) {
    this.megyekod = megyekod;
  }

  public String getMegnevezes() {
    return megnevezes;
  }

  public void setMegnevezes(String megnevezes) {
    this.megnevezes = megnevezes;
  }

  public String getRagszamTol() {
    return ragszamTol;
  }

  public void setRagszamTol(String ragszamTol) {
    this.ragszamTol = ragszamTol;
  }

  public String getRagszamIg() {
    return ragszamIg;
  }

  public void setRagszamIg(String ragszamIg) {
    this.ragszamIg = ragszamIg;
  }

  public String getUtolsoRagszam() {
    return utolsoRagszam;
  }

  public void setUtolsoRagszam(String utolsoRagszam) {
    this.utolsoRagszam = utolsoRagszam;
  }

  public String getIranyitoszam() {
    return iranyitoszam;
  }

  public void setIranyitoszam(String iranyitoszam) {
    this.iranyitoszam = iranyitoszam;
  }

  public String getTelepules() {
    return telepules;
  }

  public void setTelepules(String telepules) {
    this.telepules = telepules;
  }

  public String getCim() {
    return cim;
  }

  public void setCim(String cim) {
    this.cim = cim;
  }

  public void setPrtId(JdvNumber prtId) {
    this.prtId = prtId;
  }

  public JdvNumber getPrtId() {
    return prtId;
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
   * Returns the wrapper itself, which may be null, so test for null before using it in a
   * condition.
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
