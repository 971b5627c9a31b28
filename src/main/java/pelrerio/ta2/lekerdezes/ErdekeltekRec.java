/*
 * Holds one interested person's record in the form ErdekeltekBf.insert takes: id, sex,
 * organisation and residence address, names, the mother's name, birth data, supporting document,
 * audit times, enquiry reason and TAJ number. Many values are JdvNumber ids of code-table entries,
 * while the person's own names, house numbers and document data stay text. Fields are public and
 * each has a getter and setter that only read or assign, so no invariant is kept and any field may
 * be null.
 */
package pelrerio.ta2.lekerdezes;

import java.io.Serializable;

/**
 * Serializing an instance works only if the JdvNumber, JdvDate and JdvDateTime values it holds are
 * themselves serializable.
 */
public class ErdekeltekRec
    implements Serializable {
  /** azonosito */
  public pelrerio.jdvt.util.JdvNumber id;
  /** neme, stringkent tarolva */
  public String neme;
  // *** szervezet adatai
  /** szervezet neve */
  public String szervezet; // szervezet nevét tartalmazó szöveges érték
  /** szervezet irányítószáma */
  public String szervIranyitoszam;
  /** szervezet településének azonosítója */
  public pelrerio.jdvt.util.JdvNumber jtpIdSzerv;
  /** szervezet közterületének azonosítója */
  public pelrerio.jdvt.util.JdvNumber kztIdSzerv;
  /** szervezet közterület-jellegének azonosítója */
  public pelrerio.jdvt.util.JdvNumber ktjIdSzerv;
  /** szervezet házszáma */
  public String szervHazszam;
  // SZEMELYES ADATOK
  /** viselt név: dr. használata */
  public String viseltDrHasznalat;
  /** viselt vezetéknév  */
  public String viseltVezeteknev;
  /** viselt első utónév */
  public String viseltUtonev1;
  /** viselt második utónév */
  public String viseltUtonev2;
  // ANYJÁNAK ADATAI
  /** anyja neve: dr. használata */
  public String anyjaDrHasznalat;
  /** anyja vezetéknevének azonosítója */
  public pelrerio.jdvt.util.JdvNumber vznIdAnyja;
  /** anyja első utónevének azonosítója */
  public pelrerio.jdvt.util.JdvNumber utoIdAnyja1;
  /** anyja második utónevének azonosítója */
  public pelrerio.jdvt.util.JdvNumber utoIdAnyja2;
  // SZÜLETÉSI
  /** születési hely azonosítója */
  public pelrerio.jdvt.util.JdvNumber etpIdSzul;
  /** születési dátum */
  public pelrerio.jdvt.util.JdvDate szuletesDatum;
  /** születési kerület (pl. X. kerület esetén 10) */
  public pelrerio.jdvt.util.JdvNumber szuletesKerulet;
  // LAKCIM
  /** lakcím irányítószáma */
  public String lakoIranyitoszam;
  /** lakcím településének azonosítója */
  public pelrerio.jdvt.util.JdvNumber jtpIdLako;
  /** lakcím közterületének azonosítója */
  public pelrerio.jdvt.util.JdvNumber kztIdLako;
  /** lakcím közterület-jellegének azonosítója */
  public pelrerio.jdvt.util.JdvNumber ktjIdLako;
  /** lakcím házszáma */
  public String lakoHazszam;
  /** lakcím épület */
  public String lakoEpulet;
  /** lakcím lépcsőház */
  public String lakoLepcsohaz;
  /** lakcím szint */
  public String lakoSzint;
  /** lakcím ajtó */
  public String lakoAjto;
  /** igazoló dokumentum száma */
  public String igazoloDokumentum;
  /** igazoló dokumentum típusa */
  public String igazoloDokTipus;
  /** létrehozó */
  public pelrerio.jdvt.util.JdvNumber letrehozo;
  /** rögzítés ideje */
  public pelrerio.jdvt.util.JdvDateTime letrehozasIdo;
  /** adattovábbítás ideje */
  public pelrerio.jdvt.util.JdvDateTime adattovabbitasIdo;
  /** érdeklődés oka */
  public String erdOka;
  /** TAJ szám */
  public String taj;

  /*   setterek, getterek                      */
  public void setId(pelrerio.jdvt.util.JdvNumber id) {
    // Stores the caller's reference without copying it; the id is a JdvNumber while
    // ErdekeltekBf.updateCsoportosErdRec takes the interested person's id as a BigDecimal, so a
    // caller passing this id there must convert it.
    this.id = id;
  }

  public pelrerio.jdvt.util.JdvNumber getId() {
    return id;
  }

  public void setNeme(String neme) {
    // Sex is kept as text here though CsoportosErdeklodesRec keeps it as a JdvNumber, so a value
    // taken from a group enquiry must be turned into a string before it is set.
    this.neme = neme;
  }

  public String getNeme() {
    return neme;
  }

  public void setSzervezet(String szervezet) {
    // Only the organisation's name, postcode and house number are text; its settlement, street and
    // street type are held as ids in jtpIdSzerv, kztIdSzerv and ktjIdSzerv.
    this.szervezet = szervezet;
  }

  public String getSzervezet() {
    return szervezet;
  }

  public void setSzervIranyitoszam(String szervIranyitoszam) {
    this.szervIranyitoszam = szervIranyitoszam;
  }

  public String getSzervIranyitoszam() {
    return szervIranyitoszam;
  }

  public void setJtpIdSzerv(pelrerio.jdvt.util.JdvNumber jtpIdSzerv) {
    // Takes an id, not a name; turning a settlement name into this id happens outside the record,
    // for example through a code-table lookup like ErdekeltekBf.getId.
    this.jtpIdSzerv = jtpIdSzerv;
  }

  public pelrerio.jdvt.util.JdvNumber getJtpIdSzerv() {
    return jtpIdSzerv;
  }

  public void setKztIdSzerv(pelrerio.jdvt.util.JdvNumber kztIdSzerv) {
    this.kztIdSzerv = kztIdSzerv;
  }

  public pelrerio.jdvt.util.JdvNumber getKztIdSzerv() {
    return kztIdSzerv;
  }

  public void setKtjIdSzerv(pelrerio.jdvt.util.JdvNumber ktjIdSzerv) {
    this.ktjIdSzerv = ktjIdSzerv;
  }

  public pelrerio.jdvt.util.JdvNumber getKtjIdSzerv() {
    return ktjIdSzerv;
  }

  public void setSzervHazszam(String szervHazszam) {
    this.szervHazszam = szervHazszam;
  }

  public String getSzervHazszam() {
    return szervHazszam;
  }

  public void setViseltDrHasznalat(String viseltDrHasznalat) {
    // All four parts of the name borne stay text, unlike the mother's surname and given names,
    // which are ids.
    this.viseltDrHasznalat = viseltDrHasznalat;
  }

  public String getViseltDrHasznalat() {
    return viseltDrHasznalat;
  }

  public void setViseltVezeteknev(String viseltVezeteknev) {
    this.viseltVezeteknev = viseltVezeteknev;
  }

  public String getViseltVezeteknev() {
    return viseltVezeteknev;
  }

  public void setViseltUtonev1(String viseltUtonev1) {
    this.viseltUtonev1 = viseltUtonev1;
  }

  public String getViseltUtonev1() {
    return viseltUtonev1;
  }

  public void setViseltUtonev2(String viseltUtonev2) {
    this.viseltUtonev2 = viseltUtonev2;
  }

  public String getViseltUtonev2() {
    return viseltUtonev2;
  }

  public void setAnyjaDrHasznalat(String anyjaDrHasznalat) {
    this.anyjaDrHasznalat = anyjaDrHasznalat;
  }

  public String getAnyjaDrHasznalat() {
    return anyjaDrHasznalat;
  }

  public void setVznIdAnyja(pelrerio.jdvt.util.JdvNumber vznIdAnyja) {
    // Takes the id of the mother's surname, not the surname itself; CsoportosErdeklodesRec carries
    // the same surname as text.
    this.vznIdAnyja = vznIdAnyja;
  }

  public pelrerio.jdvt.util.JdvNumber getVznIdAnyja() {
    return vznIdAnyja;
  }

  public void setUtoIdAnyja1(pelrerio.jdvt.util.JdvNumber utoIdAnyja1) {
    this.utoIdAnyja1 = utoIdAnyja1;
  }

  public pelrerio.jdvt.util.JdvNumber getUtoIdAnyja1() {
    return utoIdAnyja1;
  }

  public void setUtoIdAnyja2(pelrerio.jdvt.util.JdvNumber utoIdAnyja2) {
    this.utoIdAnyja2 = utoIdAnyja2;
  }

  public pelrerio.jdvt.util.JdvNumber getUtoIdAnyja2() {
    return utoIdAnyja2;
  }

  public void setEtpIdSzul(pelrerio.jdvt.util.JdvNumber etpIdSzul) {
    // The birthplace exists only as an id, with no text field beside it, so a birthplace that was
    // not resolved can only be left null.
    this.etpIdSzul = etpIdSzul;
  }

  public pelrerio.jdvt.util.JdvNumber getEtpIdSzul() {
    return etpIdSzul;
  }

  public void setSzuletesDatum(pelrerio.jdvt.util.JdvDate szuletesDatum) {
    this.szuletesDatum = szuletesDatum;
  }

  public pelrerio.jdvt.util.JdvDate getSzuletesDatum() {
    return szuletesDatum;
  }

  public void setSzuletesKerulet(pelrerio.jdvt.util.JdvNumber szuletesKerulet) {
    this.szuletesKerulet = szuletesKerulet;
  }

  public pelrerio.jdvt.util.JdvNumber getSzuletesKerulet() {
    return szuletesKerulet;
  }

  public void setLakoIranyitoszam(String lakoIranyitoszam) {
    // The residence postcode and the house, building, staircase, floor and door parts are text,
    // while settlement, street and street type are ids; the organisation address has only
    // postcode, ids and house number.
    this.lakoIranyitoszam = lakoIranyitoszam;
  }

  public String getLakoIranyitoszam() {
    return lakoIranyitoszam;
  }

  public void setJtpIdLako(pelrerio.jdvt.util.JdvNumber jtpIdLako) {
    this.jtpIdLako = jtpIdLako;
  }

  public pelrerio.jdvt.util.JdvNumber getJtpIdLako() {
    return jtpIdLako;
  }

  public void setKztIdLako(pelrerio.jdvt.util.JdvNumber kztIdLako) {
    this.kztIdLako = kztIdLako;
  }

  public pelrerio.jdvt.util.JdvNumber getKztIdLako() {
    return kztIdLako;
  }

  public void setKtjIdLako(pelrerio.jdvt.util.JdvNumber ktjIdLako) {
    this.ktjIdLako = ktjIdLako;
  }

  public pelrerio.jdvt.util.JdvNumber getKtjIdLako() {
    return ktjIdLako;
  }

  public void setLakoHazszam(String lakoHazszam) {
    this.lakoHazszam = lakoHazszam;
  }

  public String getLakoHazszam() {
    return lakoHazszam;
  }

  public void setLakoEpulet(String lakoEpulet) {
    this.lakoEpulet = lakoEpulet;
  }

  public String getLakoEpulet() {
    return lakoEpulet;
  }

  public void setLakoLepcsohaz(String lakoLepcsohaz) {
    this.lakoLepcsohaz = lakoLepcsohaz;
  }

  public String getLakoLepcsohaz() {
    return lakoLepcsohaz;
  }

  public void setLakoSzint(String lakoSzint) {
    this.lakoSzint = lakoSzint;
  }

  public String getLakoSzint() {
    return lakoSzint;
  }

  public void setLakoAjto(String lakoAjto) {
    this.lakoAjto = lakoAjto;
  }

  public String getLakoAjto() {
    return lakoAjto;
  }

  public void setIgazoloDokumentum(String igazoloDokumentum) {
    // The document number and its type are two independent strings; the record does not check that
    // one is set whenever the other is.
    this.igazoloDokumentum = igazoloDokumentum;
  }

  public String getIgazoloDokumentum() {
    return igazoloDokumentum;
  }

  public void setIgazoloDokTipus(String igazoloDokTipus) {
    this.igazoloDokTipus = igazoloDokTipus;
  }

  public String getIgazoloDokTipus() {
    return igazoloDokTipus;
  }

  public void setLetrehozo(pelrerio.jdvt.util.JdvNumber letrehozo) {
    this.letrehozo = letrehozo;
  }

  public pelrerio.jdvt.util.JdvNumber getLetrehozo() {
    return letrehozo;
  }

  public void setLetrehozasIdo(pelrerio.jdvt.util.JdvDateTime letrehozasIdo) {
    // Creation and transfer times are JdvDateTime values, unlike the birth date, which is a
    // JdvDate.
    this.letrehozasIdo = letrehozasIdo;
  }

  public pelrerio.jdvt.util.JdvDateTime getLetrehozasIdo() {
    return letrehozasIdo;
  }

  public void setAdattovabbitasIdo(pelrerio.jdvt.util.JdvDateTime
                                   adattovabbitasIdo) {
    this.adattovabbitasIdo = adattovabbitasIdo;
  }

  public pelrerio.jdvt.util.JdvDateTime getAdattovabbitasIdo() {
    return adattovabbitasIdo;
  }

  public void setErdOka(String erdOka) {
    this.erdOka = erdOka;
  }

  public String getErdOka() {
    return erdOka;
  }

  public void setTaj(String taj) {
    // The TAJ number is a String, so leading zeros are kept; Adatellenorzes.letezikTajszam also
    // takes a String, but legnagyobbTajszam returns an int, so comparing with that result needs a
    // numeric conversion.
    this.taj = taj;
  }

  public String getTaj() {
    // Returns the stored reference, which is null until setTaj or a direct field write has run.
    return taj;
  }

}
