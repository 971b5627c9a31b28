/*
 * Holds one record's values as a serializable, mutable bean. The public no-argument constructor
 * creates it with every field null, and callers fill and read it through matching get/set pairs.
 * No method validates, converts or copies anything: each setter stores the given reference and
 * each getter returns it unchanged. Java serialization of an instance needs every non-null field
 * value to be serializable itself.
 */
package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Az <code>AdatszolgaltatasBf</code> által visszaadott rekordot
 * reprezentáló osztály.
 */
public class AdatszolgaltatasRec implements Serializable {

  /**
   * Every field is a reference type, so each one stays null until its setter is called, and
   * callers must handle null for any value never set.
   */
  private JdvNumber id;
  private String bejegyzesTipus;
  /**
   * Kept as a String, not a boolean, like lezarva below; the class places no limit on which text
   * these fields hold.
   */
  private String kiadhato;
  private String hivatkozasKulso;
  private String hivatkozasBelso;
  private String lekerdezesCelja;
  /**
   * This is a boxed Boolean, so it has three states: null, true and false. Unboxing a null result
   * of getEngedelyezveBoo into a boolean throws NullPointerException.
   */
  private Boolean engedelyezveBoo;
  private String engedelyezoNeve;
  private String beosztas;
  private JdvDate engedelyezesDatum;
  /**
   * The creator and modifier numbers and their timestamps are set independently, so nothing keeps
   * a person and its time in step.
   */
  private JdvNumber letrehozo;
  private JdvDateTime letrehozasIdo;
  private JdvNumber modosito;
  private JdvDateTime modositasIdo;
  private JdvNumber adiId;
  private String lezarva;
  private JdvNumber prtId;
  private String jogalap;
  private String szervezet;
  private String megkereso;

  /**
   * Leaves every field null, so the setters must run before the getters return any values.
   */
  public AdatszolgaltatasRec() {}

  public JdvNumber getId() {
    return id;
  }
  public void setId(JdvNumber id) {
    this.id = id;
  }

  public String getBejegyzesTipus() {
    return bejegyzesTipus;
  }
  public void setBejegyzesTipus(String bejegyzesTipus) {
    this.bejegyzesTipus = bejegyzesTipus;
  }

  public String getKiadhato() {
    return kiadhato;
  }
  public void setKiadhato(String kiadhato) {
    this.kiadhato = kiadhato;
  }

  public String getHivatkozasKulso() {
    return hivatkozasKulso;
  }
  public void setHivatkozasKulso(String hivatkozasKulso) {
    this.hivatkozasKulso = hivatkozasKulso;
  }

  public String getHivatkozasBelso() {
    return hivatkozasBelso;
  }
  public void setHivatkozasBelso(String hivatkozasBelso) {
    this.hivatkozasBelso = hivatkozasBelso;
  }

  public String getLekerdezesCelja() {
    return lekerdezesCelja;
  }
  public void setLekerdezesCelja(String lekerdezesCelja) {
    this.lekerdezesCelja = lekerdezesCelja;
  }

  public Boolean getEngedelyezveBoo() {
    return engedelyezveBoo;
  }
  public void setEngedelyezveBoo(Boolean engedelyezveBoo) {
    this.engedelyezveBoo = engedelyezveBoo;
  }

  public String getEngedelyezoNeve() {
    return engedelyezoNeve;
  }
  public void setEngedelyezoNeve(String engedelyezoNeve) {
    this.engedelyezoNeve = engedelyezoNeve;
  }

  public String getBeosztas() {
    return beosztas;
  }
  public void setBeosztas(String beosztas) {
    this.beosztas = beosztas;
  }

  public JdvDate getEngedelyezesDatum() {
    return engedelyezesDatum;
  }
  public void setEngedelyezesDatum(JdvDate engedelyezesDatum) {
    this.engedelyezesDatum = engedelyezesDatum;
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

  public JdvNumber getAdiId() {
    return adiId;
  }
  public void setAdiId(JdvNumber adiId) {
    this.adiId = adiId;
  }

  public String getLezarva() {
    return lezarva;
  }
  public void setLezarva(String lezarva) {
    this.lezarva = lezarva;
  }

  public JdvNumber getPrtId() {
    return prtId;
  }
  public void setPrtId(JdvNumber prtId) {
    this.prtId = prtId;
  }

  public String getJogalap() {
    return jogalap;
  }
  public void setJogalap(String jogalap) {
    this.jogalap = jogalap;
  }

  public String getSzervezet() {
    return szervezet;
  }
  public void setSzervezet(String szervezet) {
    this.szervezet = szervezet;
  }

  public String getMegkereso() {
    return megkereso;
  }
  public void setMegkereso(String megkereso) {
    this.megkereso = megkereso;
  }
}
