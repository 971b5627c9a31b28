/*
 * Holds one record's values as a serializable, mutable bean with get/set pairs and no logic: each
 * setter stores the given reference and each getter returns it unchanged. After the public
 * no-argument constructor every field is null except the primitive login flag, which starts false.
 * The class checks no relation between fields, such as date order or counts against a maximum, so
 * callers must keep those rules. Java serialization of an instance needs every non-null field
 * value to be serializable itself.
 */
package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Felhasználóhoz rendelt alkalmazás rekordmezőinek tárolása.
 */
public class FelhasznaloAlkalmazasRec implements Serializable {

  private JdvNumber id;
  private JdvNumber felId;
  private JdvNumber alkId;
  /**
   * The start and end dates are set independently, so nothing stops an end date earlier than the
   * start, or either one being null.
   */
  private JdvDate ervKezdDatum;
  private JdvDate ervVegeDatum;
  /**
   * The three counters are separate JdvNumber values. No code here compares lekeresSzam with
   * maximumLekeresSzam or emeltLekeresSzam, so a count above either limit is stored as given.
   */
  private JdvNumber maximumLekeresSzam;
  private JdvNumber lekeresSzam;
  private JdvDate lekeresDatum;
  private JdvNumber emeltLekeresSzam;
  private JdvDate kerdSzamEmelesDatumtol;
  private JdvDate kerdSzamEmelesDatumig;
  private String emelesEngedelyezo;
  private JdvDate utolsoNyugta;
  /**
   * Unlike every other field this is a primitive boolean, so it can never be null and reads false
   * until setBejelentkezve(true) is called. Its accessors are named isBejelentkezve and
   * setBejelentkezve, without the Boo suffix.
   */
  private boolean bejelentkezveBoo;
  private JdvDateTime bejelentkezesIdo;
  private JdvNumber letrehozo;
  private JdvDateTime letrehozasIdo;
  private JdvNumber modosito;
  private JdvDateTime modositasIdo;
  private String alkMegnevezes;
  private String mepNev;

  public FelhasznaloAlkalmazasRec() {}

  public JdvNumber getId() {
    return id;
  }
  /**
   * Only the id, felId, alkId and mepNev setters declare their parameter final, which changes
   * nothing for callers.
   */
  public void setId(final JdvNumber id) {
    this.id = id;
  }

  public JdvNumber getFelId() {
    return felId;
  }
  public void setFelId(final JdvNumber felId) {
    this.felId = felId;
  }

  public JdvNumber getAlkId() {
    return alkId;
  }
  public void setAlkId(final JdvNumber alkId) {
    this.alkId = alkId;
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

  public JdvNumber getMaximumLekeresSzam() {
    return maximumLekeresSzam;
  }
  public void setMaximumLekeresSzam(JdvNumber maximumLekeresSzam) {
    this.maximumLekeresSzam = maximumLekeresSzam;
  }

  public JdvNumber getLekeresSzam() {
    return lekeresSzam;
  }
  public void setLekeresSzam(JdvNumber lekeresSzam) {
    this.lekeresSzam = lekeresSzam;
  }

  public JdvDate getLekeresDatum() {
    return lekeresDatum;
  }
  public void setLekeresDatum(JdvDate lekeresDatum) {
    this.lekeresDatum = lekeresDatum;
  }

  public JdvNumber getEmeltLekeresSzam() {
    return emeltLekeresSzam;
  }
  public void setEmeltLekeresSzam(JdvNumber emeltLekeresSzam) {
    this.emeltLekeresSzam = emeltLekeresSzam;
  }

  public JdvDate getKerdSzamEmelesDatumtol() {
    return kerdSzamEmelesDatumtol;
  }
  public void setKerdSzamEmelesDatumtol(JdvDate kerdSzamEmelesDatumtol) {
    this.kerdSzamEmelesDatumtol = kerdSzamEmelesDatumtol;
  }

  public JdvDate getKerdSzamEmelesDatumig() {
    return kerdSzamEmelesDatumig;
  }
  public void setKerdSzamEmelesDatumig(JdvDate kerdSzamEmelesDatumig) {
    this.kerdSzamEmelesDatumig = kerdSzamEmelesDatumig;
  }

  public String getEmelesEngedelyezo() {
    return emelesEngedelyezo;
  }
  public void setEmelesEngedelyezo(String emelesEngedelyezo) {
    this.emelesEngedelyezo = emelesEngedelyezo;
  }

  public JdvDate getUtolsoNyugta() {
    return utolsoNyugta;
  }
  public void setUtolsoNyugta(JdvDate utolsoNyugta) {
    this.utolsoNyugta = utolsoNyugta;
  }

  public boolean isBejelentkezve() {
    return bejelentkezveBoo;
  }
  public void setBejelentkezve(boolean bejelentkezveBoo) {
    this.bejelentkezveBoo = bejelentkezveBoo;
  }

  public JdvDateTime getBejelentkezesIdo() {
    return bejelentkezesIdo;
  }
  public void setBejelentkezesIdo(JdvDateTime bejelentkezesIdo) {
    this.bejelentkezesIdo = bejelentkezesIdo;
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

  public String getAlkMegnevezes() {
    return alkMegnevezes;
  }
  public void setAlkMegnevezes(String alkMegnevezes) {
    this.alkMegnevezes = alkMegnevezes;
  }

  /**
   * The getter is spelled getmepNev with a lowercase m, while the setter is setMepNev. JavaBeans
   * introspection still maps both to a property named mepNev, but direct callers must use these
   * exact spellings.
   */
  public String getmepNev() {
    return mepNev;
  }
  public void setMepNev(final String mepNev) {
    this.mepNev = mepNev;
  }
}
