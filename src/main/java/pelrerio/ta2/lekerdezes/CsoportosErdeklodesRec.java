/*
 * Carries one group enquiry as a serializable record: the organisation's name and full text
 * address, the name borne, the mother's name, birth data, sex, supporting document, creator and
 * reason. ErdekeltekBf.insertCsoportosErd takes it and returns a BigDecimal, the same type as the
 * csoportosErdId parameter of updateCsoportosErdRec. Every field is public and has a getter and
 * setter that only read or assign, so writing the field directly and calling the setter have the
 * same effect.
 */
package pelrerio.ta2.lekerdezes;

import java.io.Serializable;

/**
 * Serializing an instance works only if every non-null JdvDate and JdvNumber value it holds is
 * itself serializable.
 */
public class CsoportosErdeklodesRec
  implements Serializable {
  /**
   * Leaves every field null; callers fill it through setters or direct field writes, and nothing
   * checks that the required parts are present.
   */
  public CsoportosErdeklodesRec() {
  }


  /**
   * The organisation's settlement, street and street type are free text here, whereas
   * ErdekeltekRec keeps those three as JdvNumber ids and has no building, staircase, floor or door
   * parts for the organisation.
   */
  public String szervezetNeve;
  public String szervezetIranyitoszam;
  public String szervezetTelepules;
  public String szervezetKozterulet;
  public String szervezetKozterJell;
  public String szervezetHazszam;
  public String szervezetEpulet;
  public String szervezetLepcsohaz;
  public String szervezetSzint;
  public String szervezetAjto;
  public String viseltDrHasznalat;
  public String viseltVezeteknev;
  public String viseltUtonev1;
  public String viseltUtonev2;
  /**
   * The mother's surname and given names are text here, while ErdekeltekRec holds them as ids
   * (vznIdAnyja, utoIdAnyja1, utoIdAnyja2), so moving data between the two records needs a
   * code-table lookup such as the one ErdekeltekBf.getId is declared to do.
   */
  public String anyjaDrHasznalat;
  public String anyjaVezeteknev;
  public String anyjaUtoneve1;
  public String anyjaUtoneve2;
  /**
   * The birthplace is a settlement name here, while ErdekeltekRec stores it only as the id
   * etpIdSzul.
   */
  public String szuletesTelepules;
  public pelrerio.jdvt.util.JdvDate szuletesDatum;
  public pelrerio.jdvt.util.JdvNumber szuletesKerulet;
  /**
   * Sex is a JdvNumber here but a String in ErdekeltekRec, so copying it from one record to the
   * other needs a conversion.
   */
  public pelrerio.jdvt.util.JdvNumber neme;
  public String igazoloDokumentum;
  public String igazoloDokTipus;
  /**
   * The creator is the only audit field; unlike ErdekeltekRec, this record has no creation or
   * transfer time, no TAJ number and no residence address.
   */
  public pelrerio.jdvt.util.JdvNumber letrehozo;
  /**
   * The enquiry reason is named erdeklodesOka here and erdOka in ErdekeltekRec.
   */
  public String erdeklodesOka;


  public String getAnyjaDrHasznalat() {
    return anyjaDrHasznalat;
  }

  public void setAnyjaDrHasznalat(String anyjaDrHasznalat) {
    this.anyjaDrHasznalat = anyjaDrHasznalat;
  }

  public String getAnyjaUtoneve1() {
    return anyjaUtoneve1;
  }

  public void setAnyjaUtoneve1(String anyjaUtoneve1) {
    this.anyjaUtoneve1 = anyjaUtoneve1;
  }

  public String getAnyjaUtoneve2() {
    return anyjaUtoneve2;
  }

  public void setAnyjaUtoneve2(String anyjaUtoneve2) {
    this.anyjaUtoneve2 = anyjaUtoneve2;
  }

  public String getAnyjaVezeteknev() {
    return anyjaVezeteknev;
  }

  public void setAnyjaVezeteknev(String anyjaVezeteknev) {
    this.anyjaVezeteknev = anyjaVezeteknev;
  }

  public String getErdeklodesOka() {
    return erdeklodesOka;
  }

  public void setErdeklodesOka(String erdeklodesOka) {
    this.erdeklodesOka = erdeklodesOka;
  }

  public String getIgazoloDokTipus() {
    return igazoloDokTipus;
  }

  public void setIgazoloDokTipus(String igazoloDokTipus) {
    this.igazoloDokTipus = igazoloDokTipus;
  }

  public String getIgazoloDokumentum() {
    return igazoloDokumentum;
  }

  public void setIgazoloDokumentum(String igazoloDokumentum) {
    this.igazoloDokumentum = igazoloDokumentum;
  }

  public pelrerio.jdvt.util.JdvNumber getLetrehozo() {
    return letrehozo;
  }

  public void setLetrehozo(pelrerio.jdvt.util.JdvNumber letrehozo) {
    this.letrehozo = letrehozo;
  }

  public String getSzervezetAjto() {
    return szervezetAjto;
  }

  public void setSzervezetAjto(String szervezetAjto) {
    this.szervezetAjto = szervezetAjto;
  }

  public String getSzervezetEpulet() {
    return szervezetEpulet;
  }

  public void setSzervezetEpulet(String szervezetEpulet) {
    this.szervezetEpulet = szervezetEpulet;
  }

  public String getSzervezetHazszam() {
    return szervezetHazszam;
  }

  public void setSzervezetHazszam(String szervezetHazszam) {
    this.szervezetHazszam = szervezetHazszam;
  }

  public String getSzervezetIranyitoszam() {
    return szervezetIranyitoszam;
  }

  public void setSzervezetIranyitoszam(String szervezetIranyitoszam) {
    this.szervezetIranyitoszam = szervezetIranyitoszam;
  }

  public String getSzervezetKozterJell() {
    return szervezetKozterJell;
  }

  public void setSzervezetKozterJell(String szervezetKozterJell) {
    this.szervezetKozterJell = szervezetKozterJell;
  }

  public String getSzervezetKozterulet() {
    return szervezetKozterulet;
  }

  public void setSzervezetKozterulet(String szervezetKozterulet) {
    this.szervezetKozterulet = szervezetKozterulet;
  }

  public String getSzervezetLepcsohaz() {
    return szervezetLepcsohaz;
  }

  public void setSzervezetLepcsohaz(String szervezetLepcsohaz) {
    this.szervezetLepcsohaz = szervezetLepcsohaz;
  }

  public String getSzervezetNeve() {
    return szervezetNeve;
  }

  public void setSzervezetNeve(String szervezetNeve) {
    this.szervezetNeve = szervezetNeve;
  }

  public String getSzervezetSzint() {
    return szervezetSzint;
  }

  public void setSzervezetSzint(String szervezetSzint) {
    this.szervezetSzint = szervezetSzint;
  }

  public String getSzervezetTelepules() {
    return szervezetTelepules;
  }

  public void setSzervezetTelepules(String szervezetTelepules) {
    this.szervezetTelepules = szervezetTelepules;
  }

  public pelrerio.jdvt.util.JdvDate getSzuletesDatum() {
    return szuletesDatum;
  }

  public void setSzuletesDatum(pelrerio.jdvt.util.JdvDate szuletesDatum) {
    this.szuletesDatum = szuletesDatum;
  }

  public pelrerio.jdvt.util.JdvNumber getSzuletesKerulet() {
    return szuletesKerulet;
  }

  public void setSzuletesKerulet(pelrerio.jdvt.util.JdvNumber szuletesKerulet) {
    this.szuletesKerulet = szuletesKerulet;
  }

  public String getSzuletesTelepules() {
    return szuletesTelepules;
  }

  public void setSzuletesTelepules(String szuletesTelepules) {
    this.szuletesTelepules = szuletesTelepules;
  }

  public String getViseltDrHasznalat() {
    return viseltDrHasznalat;
  }

  public void setViseltDrHasznalat(String viseltDrHasznalat) {
    this.viseltDrHasznalat = viseltDrHasznalat;
  }

  public String getViseltUtonev1() {
    return viseltUtonev1;
  }

  public void setViseltUtonev1(String viseltUtonev1) {
    this.viseltUtonev1 = viseltUtonev1;
  }

  public String getViseltUtonev2() {
    return viseltUtonev2;
  }

  public void setViseltUtonev2(String viseltUtonev2) {
    this.viseltUtonev2 = viseltUtonev2;
  }

  public String getViseltVezeteknev() {
    return viseltVezeteknev;
  }

  public void setViseltVezeteknev(String viseltVezeteknev) {
    this.viseltVezeteknev = viseltVezeteknev;
  }

  /**
   * getNeme and setNeme come after the other accessors, out of field order; like the rest, they
   * pass the reference through unchanged.
   */
  public pelrerio.jdvt.util.JdvNumber getNeme() {
    return neme;
  }

  public void setNeme(pelrerio.jdvt.util.JdvNumber neme) {
    this.neme = neme;
  }
}
