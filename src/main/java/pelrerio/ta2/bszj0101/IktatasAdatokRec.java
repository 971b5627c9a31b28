/*
 * Record for one iktatas row, filled column by column from a JDBC ResultSet in setProperties. The
 * inherited JdvRecord state is read first, and isNew is judged by the inherited id. The row's five
 * filing-number columns are combined into a single Iktatoszam object. Numeric columns become
 * JdvNumber values through JdvSqlHelper, and the rest are kept as raw strings. Bizonylat's lookup
 * and acceptance calls return this type. Every column except EREDETI_FSZSZAM must be present in
 * the result set.
 */
package pelrerio.ta2.bszj0101;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvRecord;
import pelrerio.jdvt.util.JdvSqlHelper;
import pelrerio.ta2.iktatoszam.Iktatoszam;

import java.sql.ResultSet;
import java.sql.SQLException;

public class IktatasAdatokRec extends JdvRecord {

  /**
   * Exposed as getTabla/setTabla, not under the field name.
   */
  private String iktatasTabla;
  private String folyamat;
  /**
   * Built fresh by setProperties from the MEGYEKOD, FOSZAM, JELENTES_TIPUS, ALSZAM and
   * IKTATAS_DATUM columns.
   */
  private Iktatoszam iktatoszam;
  private String targyEv;
  private String targyHonap;
  private JdvNumber bejelentoFoglalkoztato;
  private String bejelentoTajSzam;
  private String bejelentoNev;
  private String bejelentoUtonev;
  private String irszam;
  private String helyseg;
  private String kozterulet;
  private String hazszam;
  private String telefon;
  private String fax;
  private String bizonylatDatum;
  private String erkeztetoSzam;
  private String beerkezesDatum;
  private String osszLap;
  private JdvNumber tetelekSzama;
  private String tipus;
  private JdvNumber fjlId;
  private JdvNumber bikId;
  private String jelentesForras;
  private String javitando;
  private String kifizetohely;
  private String elo;
  /**
   * Kept as a JdvNumber like the other numeric columns, not as a string.
   */
  private JdvNumber iktatasStatusz;
  private String jelentesForma;
  /**
   * Stays null when the result set has no EREDETI_FSZSZAM column.
   */
  private String eredetiFszszam;

  /**
   * Maps the current row of rs into this record; rs must already be positioned on a row. A missing
   * column or a read error throws SQLException out of this method, except for the last column.
   */
  @Override
  public void setProperties(ResultSet rs) throws SQLException {
    // Lets JdvRecord read its own columns before the iktatas-specific ones.
    super.setProperties(rs);
    setTabla(rs.getString("IKTATAS_TABLA"));
    setFolyamat(rs.getString("FOLYAMAT"));
    // A new Iktatoszam is made on each call, so one earlier handed out by getIktatoszam is
    // replaced, not changed in place.
    iktatoszam = new Iktatoszam();
    // The MEGYEKOD column is stored as the Iktatoszam's mepKod.
    iktatoszam.setMepKod(rs.getString("MEGYEKOD"));
    iktatoszam.setFoszam(rs.getString("FOSZAM"));
    iktatoszam.setJelentesTipus(rs.getString("JELENTES_TIPUS"));
    iktatoszam.setAlszam(rs.getString("ALSZAM"));
    iktatoszam.setIktatasDatum(rs.getString("IKTATAS_DATUM"));
    setTargyEv(rs.getString("TARGY_EV"));
    setTargyHonap(rs.getString("TARGY_HONAP"));
    // Numeric columns go through JdvSqlHelper.toJdvNumber rather than rs.getString.
    setBejelentoFoglalkoztato(JdvSqlHelper.toJdvNumber(rs, "BEJELENTO_FOGLALKOZTATO"));
    setBejelentoTajSzam(rs.getString("BEJELENTO_TAJ_SZAM"));
    setBejelentoNev(rs.getString("BEJELENTO_NEV"));
    setBejelentoUtonev(rs.getString("BEJELENTO_UTONEV"));
    setIrszam(rs.getString("IRSZAM"));
    setHelyseg(rs.getString("HELYSEG"));
    setKozterulet(rs.getString("KOZTERULET"));
    setHazszam(rs.getString("HAZSZAM"));
    setTelefon(rs.getString("TELEFON"));
    setFax(rs.getString("FAX"));
    setBizonylatDatum(rs.getString("BIZONYLAT_DATUM"));
    setErkeztetoSzam(rs.getString("ERKEZTETO_SZAM"));
    setBeerkezesDatum(rs.getString("BEERKEZES_DATUM"));
    setOsszLap(rs.getString("OSSZ_LAP"));
    setTetelekSzama(JdvSqlHelper.toJdvNumber(rs, "TETELEK_SZAMA"));
    setTipus(rs.getString("TIPUS"));
    setFjlId(JdvSqlHelper.toJdvNumber(rs, "FJL_ID"));
    setBikId(JdvSqlHelper.toJdvNumber(rs, "BIK_ID"));
    setJelentesForras(rs.getString("JELENTES_FORRAS"));
    setJavitando(rs.getString("JAVITANDO"));
    setKifizetohely(rs.getString("KIFIZETOHELY"));
    setElo(rs.getString("ELO"));
    setIktatasStatusz(JdvSqlHelper.toJdvNumber(rs, "IKTATAS_STATUSZ"));
    setJelentesForma(rs.getString("JELENTES_FORMA"));
    // EREDETI_FSZSZAM is optional. Any exception while reading it, such as the SQLException thrown
    // when the query did not select that column, sets the field to null. This lets the same mapper
    // serve queries with and without that column.
    try {
      setEredetiFszszam(rs.getString("EREDETI_FSZSZAM"));
    } catch(Exception exc) {
      setEredetiFszszam(null);
    }
  }

  /**
   * A record counts as new when its inherited id is null or prints as an empty string. For
   * example, a record built by hand and not yet saved has no id, so this returns true; one loaded
   * through setProperties normally carries the row's id.
   */
  public boolean isNew() {
    return getId() == null || getId().toString().equals("");
  }

  /**
   * Returns the value read from the IKTATAS_TABLA column.
   */
  public String getTabla() {
    return iktatasTabla;
  }

  public void setTabla(String newIktatasTabla) {
    iktatasTabla = newIktatasTabla;
  }

  public String getFolyamat() {
    return folyamat;
  }

  public void setFolyamat(String folyamat) {
    this.folyamat = folyamat;
  }

  public Iktatoszam getIktatoszam() {
    return iktatoszam;
  }

  public void setIktatoszam(Iktatoszam iktatoszam) {
    this.iktatoszam = iktatoszam;
  }

  public String getTargyEv() {
    return targyEv;
  }

  public void setTargyEv(String newTargyEv) {
    targyEv = newTargyEv;
  }

  public String getTargyHonap() {
    return targyHonap;
  }

  public void setTargyHonap(String newTargyHonap) {
    targyHonap = newTargyHonap;
  }

  public JdvNumber getBejelentoFoglalkoztato() {
    return bejelentoFoglalkoztato;
  }

  public void setBejelentoFoglalkoztato(JdvNumber newBejelentoFoglalkoztato) {
    bejelentoFoglalkoztato = newBejelentoFoglalkoztato;
  }

  public String getBejelentoTajSzam() {
    return bejelentoTajSzam;
  }

  public void setBejelentoTajSzam(String bejelentoTajSzam) {
    this.bejelentoTajSzam = bejelentoTajSzam;
  }

  public String getBejelentoNev() {
    return bejelentoNev;
  }

  public void setBejelentoNev(String newBejelentoNev) {
    bejelentoNev = newBejelentoNev;
  }

  public String getBejelentoUtonev() {
    return bejelentoUtonev;
  }

  public void setBejelentoUtonev(String newBejelentoUtonev) {
    bejelentoUtonev = newBejelentoUtonev;
  }

  public String getIrszam() {
    return irszam;
  }

  public void setIrszam(String newIrszam) {
    irszam = newIrszam;
  }

  public String getHelyseg() {
    return helyseg;
  }

  public void setHelyseg(String newHelyseg) {
    helyseg = newHelyseg;
  }

  public String getKozterulet() {
    return kozterulet;
  }

  public void setKozterulet(String newKozterulet) {
    kozterulet = newKozterulet;
  }

  public String getHazszam() {
    return hazszam;
  }

  public void setHazszam(String newHazszam) {
    hazszam = newHazszam;
  }

  public String getTelefon() {
    return telefon;
  }

  public void setTelefon(String newTelefon) {
    telefon = newTelefon;
  }

  public String getFax() {
    return fax;
  }

  public void setFax(String newFax) {
    fax = newFax;
  }

  public String getBizonylatDatum() {
    return bizonylatDatum;
  }

  public void setBizonylatDatum(String newBizonylatDatum) {
    bizonylatDatum = newBizonylatDatum;
  }

  public String getErkeztetoSzam() {
    return erkeztetoSzam;
  }

  public void setErkeztetoSzam(String newErkeztetoSzam) {
    erkeztetoSzam = newErkeztetoSzam;
  }

  public String getBeerkezesDatum() {
    return beerkezesDatum;
  }

  public void setBeerkezesDatum(String newBeerkezesDatum) {
    beerkezesDatum = newBeerkezesDatum;
  }

  public String getOsszLap() {
    return osszLap;
  }

  public void setOsszLap(String newOsszLap) {
    osszLap = newOsszLap;
  }

  public JdvNumber getTetelekSzama() {
    return tetelekSzama;
  }

  public void setTetelekSzama(JdvNumber newTetelekSzama) {
    tetelekSzama = newTetelekSzama;
  }

  public String getTipus() {
    return tipus;
  }

  public void setTipus(String newTipus) {
    tipus = newTipus;
  }

  public JdvNumber getFjlId() {
    return fjlId;
  }

  public void setFjlId(JdvNumber newFjlId) {
    fjlId = newFjlId;
  }

  public JdvNumber getBikId() {
    return bikId;
  }

  public void setBikId(JdvNumber newBikId) {
    bikId = newBikId;
  }

  public String getJelentesForras() {
    return jelentesForras;
  }

  public void setJelentesForras(String newJelentesForras) {
    jelentesForras = newJelentesForras;
  }

  public String getJavitando() {
    return javitando;
  }

  public void setJavitando(String javitando) {
    this.javitando = javitando;
  }

  public String getKifizetohely() {
    return kifizetohely;
  }

  public void setKifizetohely(String kifizetohely) {
    this.kifizetohely = kifizetohely;
  }

  public String getElo() {
    return elo;
  }

  public void setElo(String elo) {
    this.elo = elo;
  }

  public JdvNumber getIktatasStatusz() {
    return iktatasStatusz;
  }

  public void setIktatasStatusz(JdvNumber iktatasStatusz) {
    this.iktatasStatusz = iktatasStatusz;
  }

  public String getJelentesForma() {
    return jelentesForma;
  }

  public void setJelentesForma(String jelentesForma) {
    this.jelentesForma = jelentesForma;
  }

  public String getEredetiFszszam() {
    return eredetiFszszam;
  }

  public void setEredetiFszszam(String eredetiFszszam) {
    this.eredetiFszszam = eredetiFszszam;
  }
}
