/*
 * Holds the full person record: the inherited person fields plus resolved display names for id
 * fields, a validity status code with its readable label, error counters and follow-up event data.
 * Apart from getErvStatuszNev, which maps the status code to a label, every method is a plain
 * getter or setter.
 */
package pelrerio.ta2.tajszam;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the default computed version changes
 * whenever fields are added, removed or retyped, and instances serialized before such a change
 * cannot be read back after it.
 */
public class TajTeljesSzemelyInfo extends TajSzemelyRec implements Serializable {

  /**
   * Labels are ordered so that the entry at index code minus one matches the ERV_STATUSZ_ constant
   * with that code; adding a status needs both a new constant and a label at the matching
   * position. For example, ERV_STATUSZ_POTLASRA_KIJELOLT is 5 and selects index 4, "Pótlásra
   * kijelölt".
   */
  public static final String ervStatuszNevek[] = {
    "Érvényes",
    "Érvénytelen",
    "Érvénytelenítésre kijelölt",
    "Újraérvényesítésre kijelölt",
    "Pótlásra kijelölt",
    "Érvénytelenítésre kijelölt - Elutasítva",
    "Újraérvényesítésre kijelölt - Elutasítva",
    "Pótlásra kijelölt - Elutasítva"
  };
  /**
   * Codes start at 1, not 0, and run without gaps to 8, the length of ervStatuszNevek;
   * getErvStatuszNev relies on both.
   */
  public static final int ERV_STATUSZ_ERVENYES = 1;
  public static final int ERV_STATUSZ_ERVENYTELEN = 2;
  public static final int ERV_STATUSZ_ERVENYTELENITESRE_KIJELOLT = 3;
  public static final int ERV_STATUSZ_UJRAERVENYESITESRE_KIJELOLT = 4;
  public static final int ERV_STATUSZ_POTLASRA_KIJELOLT = 5;
  public static final int ERV_STATUSZ_ERVENYTELENITESRE_KIJELOLT_EUTASITVA = 6;
  public static final int ERV_STATUSZ_UJRAERVENYESITESRE_KIJELOLT_EUTASITVA = 7;
  public static final int ERV_STATUSZ_POTLASRA_KIJELOLT_EUTASITVA = 8;

  /**
   * Three distinct int codes, 1 to 3, in a numbering separate from the status codes, so a value of
   * 1 here does not mean ERV_STATUSZ_ERVENYES.
   */
  public static final int JON_A_REKORD_A_SZEMELYBOL = 1;
  public static final int JON_A_REKORD_AZ_ARCHIVBOL = 2;
  public static final int JON_A_REKORD_A_POTLASBOL = 3;

  private String vznIdSajatNev;
  private String utoIdSajat1Nev;
  private String utoIdSajat2Nev;
  private String etpIdSzulNev;
  private String vznIdAnyjaNev;
  private String utoIdAnyja1Nev;
  private String utoIdAnyja2Nev;

  /**
   * Holds one of the ERV_STATUSZ_ codes; as an int field it is 0 until setErvStatusz is called,
   * which is outside the range getErvStatuszNev accepts.
   */
  private int ervStatusz;
  private String etpIdHalNev;
  private String revEtpIdNev;
  private String letrehozoNev;
  private String modositoNev;
  /**
   * osszesHiba starts at 0 and volt8asHiba at false; they are set independently and no method here
   * derives one from the other.
   */
  private int osszesHiba;
  private boolean volt8asHiba;

  /**
   * The three esemenyUtan fields are stored independently; the two JdvNumber fields are null until
   * set, and their getters return the stored instance itself, not a copy.
   */
  private JdvNumber esemenyUtanLimit;
  private JdvNumber esemenyUtanId;
  private String esemenyUtanUzenet;

  private String oreIdHalNev;
  private String revOreIdHalNev;

  private String belfoldiMegnevezes;

  private String oepKK;

  public TajTeljesSzemelyInfo() {
  }

  public String getVznIdSajatNev() {
    return vznIdSajatNev;
  }

  public void setVznIdSajatNev(String vznIdSajatNev) {
    this.vznIdSajatNev = vznIdSajatNev;
  }

  public String getUtoIdSajat1Nev() {
    return utoIdSajat1Nev;
  }

  public void setUtoIdSajat1Nev(String utoIdSajat1Nev) {
    this.utoIdSajat1Nev = utoIdSajat1Nev;
  }

  public String getUtoIdSajat2Nev() {
    return utoIdSajat2Nev;
  }

  public void setUtoIdSajat2Nev(String utoIdSajat2Nev) {
    this.utoIdSajat2Nev = utoIdSajat2Nev;
  }

  public String getEtpIdSzulNev() {
    return etpIdSzulNev;
  }

  public void setEtpIdSzulNev(String etpIdSzulNev) {
    this.etpIdSzulNev = etpIdSzulNev;
  }

  public String getVznIdAnyjaNev() {
    return vznIdAnyjaNev;
  }

  public void setVznIdAnyjaNev(String vznIdAnyjaNev) {
    this.vznIdAnyjaNev = vznIdAnyjaNev;
  }

  public String getUtoIdAnyja1Nev() {
    return utoIdAnyja1Nev;
  }

  public void setUtoIdAnyja1Nev(String utoIdAnyja1Nev) {
    this.utoIdAnyja1Nev = utoIdAnyja1Nev;
  }

  public String getUtoIdAnyja2Nev() {
    return utoIdAnyja2Nev;
  }

  public void setUtoIdAnyja2Nev(String utoIdAnyja2Nev) {
    this.utoIdAnyja2Nev = utoIdAnyja2Nev;
  }

  public int getErvStatusz() {
    return ervStatusz;
  }

  public void setErvStatusz(int ervStatusz) {
    this.ervStatusz = ervStatusz;
  }

  public String getEtpIdHalNev() {
    return etpIdHalNev;
  }

  public void setEtpIdHalNev(String etpIdHalNev) {
    this.etpIdHalNev = etpIdHalNev;
  }

  public String getRevEtpIdNev() {
    return revEtpIdNev;
  }

  public void setRevEtpIdNev(String revEtpIdNev) {
    this.revEtpIdNev = revEtpIdNev;
  }

  public String getLetrehozoNev() {
    return letrehozoNev;
  }

  public void setLetrehozoNev(String letrehozoNev) {
    this.letrehozoNev = letrehozoNev;
  }

  /**
   * Indexes the label array with the status code minus one, so valid input is 1 to 8: code 2
   * yields "Érvénytelen", while the default 0 or any value above 8 throws
   * ArrayIndexOutOfBoundsException.
   */
  public String getErvStatuszNev() {
    return ervStatuszNevek[ervStatusz - 1];
  }

  public String getModositoNev() {
    return modositoNev;
  }

  public void setModositoNev(String modositoNev) {
    this.modositoNev = modositoNev;
  }

  public int getOsszesHiba() {
    return osszesHiba;
  }

  public void setOsszesHiba(int osszesHiba) {
    this.osszesHiba = osszesHiba;
  }

  public boolean isVolt8asHiba() {
    return volt8asHiba;
  }

  public void setVolt8asHiba(boolean volt8asHiba) {
    this.volt8asHiba = volt8asHiba;
  }

  public JdvNumber getEsemenyUtanLimit() {
    return esemenyUtanLimit;
  }

  public void setEsemenyUtanLimit(JdvNumber esemenyUtanLimit) {
    this.esemenyUtanLimit = esemenyUtanLimit;
  }

  public JdvNumber getEsemenyUtanId() {
    return esemenyUtanId;
  }

  public void setEsemenyUtanId(JdvNumber esemenyUtanId) {
    this.esemenyUtanId = esemenyUtanId;
  }

  public String getEsemenyUtanUzenet() {
    return esemenyUtanUzenet;
  }

  public void setEsemenyUtanUzenet(String esemenyUtanUzenet) {
    this.esemenyUtanUzenet = esemenyUtanUzenet;
  }

  public String getOreIdHalNev() {
    return oreIdHalNev;
  }

  public void setOreIdHalNev(String oreIdHalNev) {
    this.oreIdHalNev = oreIdHalNev;
  }

  public String getRevOreIdHalNev() {
    return revOreIdHalNev;
  }

  public void setRevOreIdHalNev(String revOreIdHalNev) {
    this.revOreIdHalNev = revOreIdHalNev;
  }

  public String getBelfoldiMegnevezes() {
    return belfoldiMegnevezes;
  }

  public void setBelfoldiMegnevezes(String belfoldiMegnevezes) {
    this.belfoldiMegnevezes = belfoldiMegnevezes;
  }

  public String getOepKK() {
    return oepKK;
  }

  public void setOepKK(String oepKK) {
    this.oepKK = oepKK;
  }

}
