/*
 * Holds one flat, mutable record of 76 fields: an id, three top-level String fields, five groups
 * of 13 fields headed zöld, piros, sárga, barna and kék, and a closing group of seven number and
 * date-time fields. Every field is public and also has one getter and one setter, which only read
 * or assign it, so direct field access and accessor calls see and change the same state. Nothing
 * here checks, converts or links values, and the record needs no call order. It keeps whatever the
 * caller stores, null included, and it can be serialized as a whole.
 */
package pelrerio.ta2.riasztas;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field here, so serializing succeeds only if each
 * non-null JdvNumber and JdvDateTime value is itself serializable. No serialVersionUID is
 * declared, so the JVM derives one from the class shape. Adding, removing or renaming a field
 * therefore changes it, and streams written before the change then fail to deserialize with an
 * InvalidClassException.
 */
public class TajRiaFeltetelekRec implements Serializable {
   /**
    * Starts null like every other field. Nothing in this class assigns or checks it, so any rule
    * about presence or uniqueness belongs to the code that fills the record.
    */
   public JdvNumber id;
   /**
    * These three are Strings, not booleans, and their setters store them unchanged. Callers must
    * therefore agree on the exact values, because null, an empty string and any other text are all
    * kept as distinct states.
    */
   public String adatFrissitesEngedelyezve;
   public String riasztasBe;
   public String riasztasUz;

   // zöld szint
   public JdvNumber zoldIranyadoDb;
   /**
    * Each of the five colour groups repeats one layout: the IranyadoDb value, then four JdvNumber
    * values (AbszolutTuresDb, AbszolutTuresSzk, RelativTuresDb, RelativTuresSzk), each followed by
    * a String pair with the suffixes Be and Uz. That makes 13 fields and 26 accessors per group,
    * and changing one group's shape leaves the other four as they were.
    */
   public JdvNumber zoldAbszolutTuresDb;
   public String zoldAbszolutTuresDbBe;
   public String zoldAbszolutTuresDbUz;
   public JdvNumber zoldAbszolutTuresSzk;
   public String zoldAbszolutTuresSzkBe;
   public String zoldAbszolutTuresSzkUz;
   public JdvNumber zoldRelativTuresDb;
   public String zoldRelativTuresDbBe;
   public String zoldRelativTuresDbUz;
   public JdvNumber zoldRelativTuresSzk;
   public String zoldRelativTuresSzkBe;
   public String zoldRelativTuresSzkUz;

   // piros szint
   public JdvNumber pirosIranyadoDb;
   /**
    * The piros group has the same 13-field layout as the zöld group. Its fields are fully
    * independent of the zöld ones, so nothing keeps the values of the two groups in any order or
    * relation.
    */
   public JdvNumber pirosAbszolutTuresDb;
   public String pirosAbszolutTuresDbBe;
   public String pirosAbszolutTuresDbUz;
   public JdvNumber pirosAbszolutTuresSzk;
   public String pirosAbszolutTuresSzkBe;
   public String pirosAbszolutTuresSzkUz;
   public JdvNumber pirosRelativTuresDb;
   public String pirosRelativTuresDbBe;
   public String pirosRelativTuresDbUz;
   public JdvNumber pirosRelativTuresSzk;
   public String pirosRelativTuresSzkBe;
   public String pirosRelativTuresSzkUz;

   // sárga szint
   public JdvNumber sargaIranyadoDb;
   /**
    * The sárga fields are declared third, but their accessors sit at the end of the class, after
    * the egyéb adatok accessors. They are also written getter first, not setter first as
    * elsewhere.
    */
   public JdvNumber sargaAbszolutTuresDb;
   public String sargaAbszolutTuresDbBe;
   public String sargaAbszolutTuresDbUz;
   public JdvNumber sargaAbszolutTuresSzk;
   public String sargaAbszolutTuresSzkBe;
   public String sargaAbszolutTuresSzkUz;
   public JdvNumber sargaRelativTuresDb;
   public String sargaRelativTuresDbBe;
   public String sargaRelativTuresDbUz;
   public JdvNumber sargaRelativTuresSzk;
   public String sargaRelativTuresSzkBe;
   public String sargaRelativTuresSzkUz;

   //barna szint
   public JdvNumber barnaIranyadoDb;
   /**
    * The barna group uses the same 13 fields. No method reads more than one field, so groups share
    * no state beyond living in one object.
    */
   public JdvNumber barnaAbszolutTuresDb;
   public String barnaAbszolutTuresDbBe;
   public String barnaAbszolutTuresDbUz;
   public JdvNumber barnaAbszolutTuresSzk;
   public String barnaAbszolutTuresSzkBe;
   public String barnaAbszolutTuresSzkUz;
   public JdvNumber barnaRelativTuresDb;
   public String barnaRelativTuresDbBe;
   public String barnaRelativTuresDbUz;
   public JdvNumber barnaRelativTuresSzk;
   public String barnaRelativTuresSzkBe;
   public String barnaRelativTuresSzkUz;

   // kék szint
   public JdvNumber kekIranyadoDb;
   /**
    * The kék group is the last of the five. Like the others, each of its JdvNumber fields may be
    * null, and nothing here compares its values with any other group's.
    */
   public JdvNumber kekAbszolutTuresDb;
   public String kekAbszolutTuresDbBe;
   public String kekAbszolutTuresDbUz;
   public JdvNumber kekAbszolutTuresSzk;
   public String kekAbszolutTuresSzkBe;
   public String kekAbszolutTuresSzkUz;
   public JdvNumber kekRelativTuresDb;
   public String kekRelativTuresDbBe;
   public String kekRelativTuresDbUz;
   public JdvNumber kekRelativTuresSzk;
   public String kekRelativTuresSzkBe;
   public String kekRelativTuresSzkUz;

   // egyéb adatok
   public JdvDateTime utolsoRiasztasDatuma;
   /**
    * This is a JdvNumber, while utolsoRiasztasDatuma above is a JdvDateTime. The record does not
    * relate the two, so any arithmetic combining them happens outside this class.
    */
   public JdvNumber riasztasProbaIdokoz;
   public String probaRiasztasUz;
   /**
    * letrehozo/letrehozasIdo and modosito/modositasIdo come in number and date-time pairs. The
    * setters never fill the time automatically, so each half must be set on its own, and nothing
    * stops one half from being set without the other.
    */
   public JdvNumber letrehozo;
   public JdvDateTime letrehozasIdo;
   public JdvNumber modosito;
   public JdvDateTime modositasIdo;

   /**
    * The no-argument constructor leaves every field null. Each getter therefore returns null until
    * its setter runs or its public field is assigned directly.
    */
   public TajRiaFeltetelekRec() {
   }

   /**
    * This setter, like every one below, keeps the reference passed in without copying it. If
    * JdvNumber is mutable, later changes the caller makes to that object are seen through this
    * record too.
    */
   public void setId(JdvNumber id) {
      this.id = id;
   }

   /**
    * Returns the stored reference itself, so the caller and the record share one object.
    */
   public JdvNumber getId() {
      return id;
   }

   /**
    * Accepts null and any text without trimming or case folding. Two values that differ only in
    * case or whitespace therefore stay different.
    */
   public void setAdatFrissitesEngedelyezve(String adatFrissitesEngedelyezve) {
      this.adatFrissitesEngedelyezve = adatFrissitesEngedelyezve;
   }

   public String getAdatFrissitesEngedelyezve() {
      return adatFrissitesEngedelyezve;
   }

   public void setRiasztasBe(String riasztasBe) {
      this.riasztasBe = riasztasBe;
   }

   public String getRiasztasBe() {
      return riasztasBe;
   }

   public void setRiasztasUz(String riasztasUz) {
      this.riasztasUz = riasztasUz;
   }

   public String getRiasztasUz() {
      return riasztasUz;
   }

   // zöld szint
   public void setZoldIranyadoDb(JdvNumber zoldIranyadoDb) {
      // As with every setter in the class, passing null clears the value instead of being
      // rejected.
      this.zoldIranyadoDb = zoldIranyadoDb;
   }

   public JdvNumber getZoldIranyadoDb() {
      return zoldIranyadoDb;
   }

   /**
    * The absolute and relative values of a group are stored side by side but never checked against
    * each other or against IranyadoDb. A negative number, or one larger than IranyadoDb, is kept
    * exactly as given.
    */
   public void setZoldAbszolutTuresDb(JdvNumber zoldAbszolutTuresDb) {
      this.zoldAbszolutTuresDb = zoldAbszolutTuresDb;
   }

   public JdvNumber getZoldAbszolutTuresDb() {
      return zoldAbszolutTuresDb;
   }

   public void setZoldAbszolutTuresDbBe(String zoldAbszolutTuresDbBe) {
      this.zoldAbszolutTuresDbBe = zoldAbszolutTuresDbBe;
   }

   public String getZoldAbszolutTuresDbBe() {
      return zoldAbszolutTuresDbBe;
   }

   public void setZoldAbszolutTuresDbUz(String zoldAbszolutTuresDbUz) {
      this.zoldAbszolutTuresDbUz = zoldAbszolutTuresDbUz;
   }

   public String getZoldAbszolutTuresDbUz() {
      return zoldAbszolutTuresDbUz;
   }

   public void setZoldAbszolutTuresSzk(JdvNumber zoldAbszolutTuresSzk) {
      this.zoldAbszolutTuresSzk = zoldAbszolutTuresSzk;
   }

   public JdvNumber getZoldAbszolutTuresSzk() {
      return zoldAbszolutTuresSzk;
   }

   public void setZoldAbszolutTuresSzkBe(String zoldAbszolutTuresSzkBe) {
      this.zoldAbszolutTuresSzkBe = zoldAbszolutTuresSzkBe;
   }

   public String getZoldAbszolutTuresSzkBe() {
      return zoldAbszolutTuresSzkBe;
   }

   public void setZoldAbszolutTuresSzkUz(String zoldAbszolutTuresSzkUz) {
      this.zoldAbszolutTuresSzkUz = zoldAbszolutTuresSzkUz;
   }

   public String getZoldAbszolutTuresSzkUz() {
      return zoldAbszolutTuresSzkUz;
   }

   public void setZoldRelativTuresDb(JdvNumber zoldRelativTuresDb) {
      this.zoldRelativTuresDb = zoldRelativTuresDb;
   }

   public JdvNumber getZoldRelativTuresDb() {
      return zoldRelativTuresDb;
   }

   public void setZoldRelativTuresDbBe(String zoldRelativTuresDbBe) {
      this.zoldRelativTuresDbBe = zoldRelativTuresDbBe;
   }

   public String getZoldRelativTuresDbBe() {
      return zoldRelativTuresDbBe;
   }

   public void setZoldRelativTuresDbUz(String zoldRelativTuresDbUz) {
      this.zoldRelativTuresDbUz = zoldRelativTuresDbUz;
   }

   public String getZoldRelativTuresDbUz() {
      return zoldRelativTuresDbUz;
   }

   public void setZoldRelativTuresSzk(JdvNumber zoldRelativTuresSzk) {
      this.zoldRelativTuresSzk = zoldRelativTuresSzk;
   }

   public JdvNumber getZoldRelativTuresSzk() {
      return zoldRelativTuresSzk;
   }

   public void setZoldRelativTuresSzkBe(String zoldRelativTuresSzkBe) {
      this.zoldRelativTuresSzkBe = zoldRelativTuresSzkBe;
   }

   public String getZoldRelativTuresSzkBe() {
      return zoldRelativTuresSzkBe;
   }

   public void setZoldRelativTuresSzkUz(String zoldRelativTuresSzkUz) {
      this.zoldRelativTuresSzkUz = zoldRelativTuresSzkUz;
   }

   public String getZoldRelativTuresSzkUz() {
      return zoldRelativTuresSzkUz;
   }

   // piros szint
   public void setPirosIranyadoDb(JdvNumber pirosIranyadoDb) {
      // The piros accessors follow the same pattern: each one touches only its own field, so
      // setting them in any order produces the same final state.
      this.pirosIranyadoDb = pirosIranyadoDb;
   }

   public JdvNumber getPirosIranyadoDb() {
      return pirosIranyadoDb;
   }

   public void setPirosAbszolutTuresDb(JdvNumber pirosAbszolutTuresDb) {
      this.pirosAbszolutTuresDb = pirosAbszolutTuresDb;
   }

   public JdvNumber getPirosAbszolutTuresDb() {
      return pirosAbszolutTuresDb;
   }

   public void setPirosAbszolutTuresDbBe(String pirosAbszolutTuresDbBe) {
      this.pirosAbszolutTuresDbBe = pirosAbszolutTuresDbBe;
   }

   public String getPirosAbszolutTuresDbBe() {
      return pirosAbszolutTuresDbBe;
   }

   public void setPirosAbszolutTuresDbUz(String pirosAbszolutTuresDbUz) {
      this.pirosAbszolutTuresDbUz = pirosAbszolutTuresDbUz;
   }

   public String getPirosAbszolutTuresDbUz() {
      return pirosAbszolutTuresDbUz;
   }

   public void setPirosAbszolutTuresSzk(JdvNumber pirosAbszolutTuresSzk) {
      this.pirosAbszolutTuresSzk = pirosAbszolutTuresSzk;
   }

   public JdvNumber getPirosAbszolutTuresSzk() {
      return pirosAbszolutTuresSzk;
   }

   public void setPirosAbszolutTuresSzkBe(String pirosAbszolutTuresSzkBe) {
      this.pirosAbszolutTuresSzkBe = pirosAbszolutTuresSzkBe;
   }

   public String getPirosAbszolutTuresSzkBe() {
      return pirosAbszolutTuresSzkBe;
   }

   public void setPirosAbszolutTuresSzkUz(String pirosAbszolutTuresSzkUz) {
      this.pirosAbszolutTuresSzkUz = pirosAbszolutTuresSzkUz;
   }

   public String getPirosAbszolutTuresSzkUz() {
      return pirosAbszolutTuresSzkUz;
   }

   public void setPirosRelativTuresDb(JdvNumber pirosRelativTuresDb) {
      this.pirosRelativTuresDb = pirosRelativTuresDb;
   }

   public JdvNumber getPirosRelativTuresDb() {
      return pirosRelativTuresDb;
   }

   public void setPirosRelativTuresDbBe(String pirosRelativTuresDbBe) {
      this.pirosRelativTuresDbBe = pirosRelativTuresDbBe;
   }

   public String getPirosRelativTuresDbBe() {
      return pirosRelativTuresDbBe;
   }

   public void setPirosRelativTuresDbUz(String pirosRelativTuresDbUz) {
      this.pirosRelativTuresDbUz = pirosRelativTuresDbUz;
   }

   public String getPirosRelativTuresDbUz() {
      return pirosRelativTuresDbUz;
   }

   public void setPirosRelativTuresSzk(JdvNumber pirosRelativTuresSzk) {
      this.pirosRelativTuresSzk = pirosRelativTuresSzk;
   }

   public JdvNumber getPirosRelativTuresSzk() {
      return pirosRelativTuresSzk;
   }

   public void setPirosRelativTuresSzkBe(String pirosRelativTuresSzkBe) {
      this.pirosRelativTuresSzkBe = pirosRelativTuresSzkBe;
   }

   public String getPirosRelativTuresSzkBe() {
      return pirosRelativTuresSzkBe;
   }

   public void setPirosRelativTuresSzkUz(String pirosRelativTuresSzkUz) {
      this.pirosRelativTuresSzkUz = pirosRelativTuresSzkUz;
   }

   public String getPirosRelativTuresSzkUz() {
      return pirosRelativTuresSzkUz;
   }

   // barna szint
   public void setBarnaIranyadoDb(JdvNumber barnaIranyadoDb) {
      // Because the fields are public, code can bypass these methods. Logic added to a setter
      // would not run for direct field assignments.
      this.barnaIranyadoDb = barnaIranyadoDb;
   }

   public JdvNumber getBarnaIranyadoDb() {
      return barnaIranyadoDb;
   }

   public void setBarnaAbszolutTuresDb(JdvNumber barnaAbszolutTuresDb) {
      this.barnaAbszolutTuresDb = barnaAbszolutTuresDb;
   }

   public JdvNumber getBarnaAbszolutTuresDb() {
      return barnaAbszolutTuresDb;
   }

   public void setBarnaAbszolutTuresDbBe(String barnaAbszolutTuresDbBe) {
      this.barnaAbszolutTuresDbBe = barnaAbszolutTuresDbBe;
   }

   public String getBarnaAbszolutTuresDbBe() {
      return barnaAbszolutTuresDbBe;
   }

   public void setBarnaAbszolutTuresDbUz(String barnaAbszolutTuresDbUz) {
      this.barnaAbszolutTuresDbUz = barnaAbszolutTuresDbUz;
   }

   public String getBarnaAbszolutTuresDbUz() {
      return barnaAbszolutTuresDbUz;
   }

   public void setBarnaAbszolutTuresSzk(JdvNumber barnaAbszolutTuresSzk) {
      this.barnaAbszolutTuresSzk = barnaAbszolutTuresSzk;
   }

   public JdvNumber getBarnaAbszolutTuresSzk() {
      return barnaAbszolutTuresSzk;
   }

   public void setBarnaAbszolutTuresSzkBe(String barnaAbszolutTuresSzkBe) {
      this.barnaAbszolutTuresSzkBe = barnaAbszolutTuresSzkBe;
   }

   public String getBarnaAbszolutTuresSzkBe() {
      return barnaAbszolutTuresSzkBe;
   }

   public void setBarnaAbszolutTuresSzkUz(String barnaAbszolutTuresSzkUz) {
      this.barnaAbszolutTuresSzkUz = barnaAbszolutTuresSzkUz;
   }

   public String getBarnaAbszolutTuresSzkUz() {
      return barnaAbszolutTuresSzkUz;
   }

   public void setBarnaRelativTuresDb(JdvNumber barnaRelativTuresDb) {
      this.barnaRelativTuresDb = barnaRelativTuresDb;
   }

   public JdvNumber getBarnaRelativTuresDb() {
      return barnaRelativTuresDb;
   }

   public void setBarnaRelativTuresDbBe(String barnaRelativTuresDbBe) {
      this.barnaRelativTuresDbBe = barnaRelativTuresDbBe;
   }

   public String getBarnaRelativTuresDbBe() {
      return barnaRelativTuresDbBe;
   }

   public void setBarnaRelativTuresDbUz(String barnaRelativTuresDbUz) {
      this.barnaRelativTuresDbUz = barnaRelativTuresDbUz;
   }

   public String getBarnaRelativTuresDbUz() {
      return barnaRelativTuresDbUz;
   }

   public void setBarnaRelativTuresSzk(JdvNumber barnaRelativTuresSzk) {
      this.barnaRelativTuresSzk = barnaRelativTuresSzk;
   }

   public JdvNumber getBarnaRelativTuresSzk() {
      return barnaRelativTuresSzk;
   }

   public void setBarnaRelativTuresSzkBe(String barnaRelativTuresSzkBe) {
      this.barnaRelativTuresSzkBe = barnaRelativTuresSzkBe;
   }

   public String getBarnaRelativTuresSzkBe() {
      return barnaRelativTuresSzkBe;
   }

   public void setBarnaRelativTuresSzkUz(String barnaRelativTuresSzkUz) {
      this.barnaRelativTuresSzkUz = barnaRelativTuresSzkUz;
   }

   public String getBarnaRelativTuresSzkUz() {
      return barnaRelativTuresSzkUz;
   }

   // kék szint
   public void setKekIranyadoDb(JdvNumber kekIranyadoDb) {
      // The kék accessors close the run of colour-group accessors in this part of the class. The
      // sárga accessors are not here but at the end.
      this.kekIranyadoDb = kekIranyadoDb;
   }

   public JdvNumber getKekIranyadoDb() {
      return kekIranyadoDb;
   }

   public void setKekAbszolutTuresDb(JdvNumber kekAbszolutTuresDb) {
      this.kekAbszolutTuresDb = kekAbszolutTuresDb;
   }

   public JdvNumber getKekAbszolutTuresDb() {
      return kekAbszolutTuresDb;
   }

   public void setKekAbszolutTuresDbBe(String kekAbszolutTuresDbBe) {
      this.kekAbszolutTuresDbBe = kekAbszolutTuresDbBe;
   }

   public String getKekAbszolutTuresDbBe() {
      return kekAbszolutTuresDbBe;
   }

   public void setKekAbszolutTuresDbUz(String kekAbszolutTuresDbUz) {
      this.kekAbszolutTuresDbUz = kekAbszolutTuresDbUz;
   }

   public String getKekAbszolutTuresDbUz() {
      return kekAbszolutTuresDbUz;
   }

   public void setKekAbszolutTuresSzk(JdvNumber kekAbszolutTuresSzk) {
      this.kekAbszolutTuresSzk = kekAbszolutTuresSzk;
   }

   public JdvNumber getKekAbszolutTuresSzk() {
      return kekAbszolutTuresSzk;
   }

   public void setKekAbszolutTuresSzkBe(String kekAbszolutTuresSzkBe) {
      this.kekAbszolutTuresSzkBe = kekAbszolutTuresSzkBe;
   }

   public String getKekAbszolutTuresSzkBe() {
      return kekAbszolutTuresSzkBe;
   }

   public void setKekAbszolutTuresSzkUz(String kekAbszolutTuresSzkUz) {
      this.kekAbszolutTuresSzkUz = kekAbszolutTuresSzkUz;
   }

   public String getKekAbszolutTuresSzkUz() {
      return kekAbszolutTuresSzkUz;
   }

   public void setKekRelativTuresDb(JdvNumber kekRelativTuresDb) {
      this.kekRelativTuresDb = kekRelativTuresDb;
   }

   public JdvNumber getKekRelativTuresDb() {
      return kekRelativTuresDb;
   }

   public void setKekRelativTuresDbBe(String kekRelativTuresDbBe) {
      this.kekRelativTuresDbBe = kekRelativTuresDbBe;
   }

   public String getKekRelativTuresDbBe() {
      return kekRelativTuresDbBe;
   }

   public void setKekRelativTuresDbUz(String kekRelativTuresDbUz) {
      this.kekRelativTuresDbUz = kekRelativTuresDbUz;
   }

   public String getKekRelativTuresDbUz() {
      return kekRelativTuresDbUz;
   }

   public void setKekRelativTuresSzk(JdvNumber kekRelativTuresSzk) {
      this.kekRelativTuresSzk = kekRelativTuresSzk;
   }

   public JdvNumber getKekRelativTuresSzk() {
      return kekRelativTuresSzk;
   }

   public void setKekRelativTuresSzkBe(String kekRelativTuresSzkBe) {
      this.kekRelativTuresSzkBe = kekRelativTuresSzkBe;
   }

   public String getKekRelativTuresSzkBe() {
      return kekRelativTuresSzkBe;
   }

   public void setKekRelativTuresSzkUz(String kekRelativTuresSzkUz) {
      this.kekRelativTuresSzkUz = kekRelativTuresSzkUz;
   }

   public String getKekRelativTuresSzkUz() {
      return kekRelativTuresSzkUz;
   }

   // egyéb adatok
   public void setUtolsoRiasztasDatuma(JdvDateTime utolsoRiasztasDatuma) {
      // Keeps the given JdvDateTime. The record never updates it on its own, so the value changes
      // only when a caller sets it.
      this.utolsoRiasztasDatuma = utolsoRiasztasDatuma;
   }

   public JdvDateTime getUtolsoRiasztasDatuma() {
      return utolsoRiasztasDatuma;
   }

   /**
    * riasztasProbaIdokoz is a bare JdvNumber with no unit attached in this class. Whatever unit
    * callers assume must be applied consistently outside it.
    */
   public void setRiasztasProbaIdokoz(JdvNumber riasztasProbaIdokoz) {
      this.riasztasProbaIdokoz = riasztasProbaIdokoz;
   }

   public JdvNumber getRiasztasProbaIdokoz() {
      return riasztasProbaIdokoz;
   }

   public void setProbaRiasztasUz(String probaRiasztasUz) {
      this.probaRiasztasUz = probaRiasztasUz;
   }

   public String getProbaRiasztasUz() {
      return probaRiasztasUz;
   }

   /**
    * letrehozo and modosito hold numbers only. The record does not check them against anything,
    * and it accepts null.
    */
   public void setLetrehozo(JdvNumber letrehozo) {
      this.letrehozo = letrehozo;
   }

   public JdvNumber getLetrehozo() {
      return letrehozo;
   }

   public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
      this.letrehozasIdo = letrehozasIdo;
   }

   public JdvDateTime getLetrehozasIdo() {
      return letrehozasIdo;
   }

   public void setModosito(JdvNumber modosito) {
      this.modosito = modosito;
   }

   public JdvNumber getModosito() {
      return modosito;
   }

   /**
    * Setting modositasIdo does not touch modosito, and the reverse is also true. The two can drift
    * apart unless the caller sets both.
    */
   public void setModositasIdo(JdvDateTime modositasIdo) {
      this.modositasIdo = modositasIdo;
   }

   /**
    * This is the last accessor of the egyéb adatok group. The accessors that follow belong to the
    * sárga group, declared out of field order.
    */
   public JdvDateTime getModositasIdo() {
      return modositasIdo;
   }
   /**
    * The sárga accessors start here, with each getter placed before its setter. They behave
    * exactly like the other groups' accessors, each reading or writing only its own field.
    */
   public JdvNumber getSargaAbszolutTuresDb() {
     return sargaAbszolutTuresDb;
   }

   /**
    * As in the other groups, nothing ties this value to sargaAbszolutTuresSzk or to the Be and Uz
    * strings stored next to it.
    */
   public void setSargaAbszolutTuresDb(JdvNumber sargaAbszolutTuresDb) {
     this.sargaAbszolutTuresDb = sargaAbszolutTuresDb;
   }

   public String getSargaAbszolutTuresDbBe() {
     return sargaAbszolutTuresDbBe;
   }

   public void setSargaAbszolutTuresDbBe(String sargaAbszolutTuresDbBe) {
     this.sargaAbszolutTuresDbBe = sargaAbszolutTuresDbBe;
   }

   public String getSargaAbszolutTuresDbUz() {
     return sargaAbszolutTuresDbUz;
   }

   public void setSargaAbszolutTuresDbUz(String sargaAbszolutTuresDbUz) {
     this.sargaAbszolutTuresDbUz = sargaAbszolutTuresDbUz;
   }

   public JdvNumber getSargaAbszolutTuresSzk() {
     return sargaAbszolutTuresSzk;
   }

   public void setSargaAbszolutTuresSzk(JdvNumber sargaAbszolutTuresSzk) {
     this.sargaAbszolutTuresSzk = sargaAbszolutTuresSzk;
   }

   public String getSargaAbszolutTuresSzkBe() {
     return sargaAbszolutTuresSzkBe;
   }

   public void setSargaAbszolutTuresSzkBe(String sargaAbszolutTuresSzkBe) {
     this.sargaAbszolutTuresSzkBe = sargaAbszolutTuresSzkBe;
   }

   public String getSargaAbszolutTuresSzkUz() {
     return sargaAbszolutTuresSzkUz;
   }

   public void setSargaAbszolutTuresSzkUz(String sargaAbszolutTuresSzkUz) {
     this.sargaAbszolutTuresSzkUz = sargaAbszolutTuresSzkUz;
   }

   /**
    * In this section sargaIranyadoDb's accessors come after the absolute ones, although the field
    * itself is declared first in its group. Declaration order has no effect on behaviour.
    */
   public JdvNumber getSargaIranyadoDb() {
     return sargaIranyadoDb;
   }

   public void setSargaIranyadoDb(JdvNumber sargaIranyadoDb) {
     this.sargaIranyadoDb = sargaIranyadoDb;
   }

   public JdvNumber getSargaRelativTuresDb() {
     return sargaRelativTuresDb;
   }

   public void setSargaRelativTuresDb(JdvNumber sargaRelativTuresDb) {
     this.sargaRelativTuresDb = sargaRelativTuresDb;
   }

   public String getSargaRelativTuresDbBe() {
     return sargaRelativTuresDbBe;
   }

   public void setSargaRelativTuresDbBe(String sargaRelativTuresDbBe) {
     this.sargaRelativTuresDbBe = sargaRelativTuresDbBe;
   }

   public String getSargaRelativTuresDbUz() {
     return sargaRelativTuresDbUz;
   }

   public void setSargaRelativTuresDbUz(String sargaRelativTuresDbUz) {
     this.sargaRelativTuresDbUz = sargaRelativTuresDbUz;
   }

   public JdvNumber getSargaRelativTuresSzk() {
     return sargaRelativTuresSzk;
   }

   public void setSargaRelativTuresSzk(JdvNumber sargaRelativTuresSzk) {
     this.sargaRelativTuresSzk = sargaRelativTuresSzk;
   }

   public String getSargaRelativTuresSzkBe() {
     return sargaRelativTuresSzkBe;
   }

   public void setSargaRelativTuresSzkBe(String sargaRelativTuresSzkBe) {
     this.sargaRelativTuresSzkBe = sargaRelativTuresSzkBe;
   }

   public String getSargaRelativTuresSzkUz() {
     return sargaRelativTuresSzkUz;
   }

   /**
    * This is the last accessor in the class. With it, each of the 76 fields has exactly one getter
    * and one setter, 152 accessors in all.
    */
   public void setSargaRelativTuresSzkUz(String sargaRelativTuresSzkUz) {
     this.sargaRelativTuresSzkUz = sargaRelativTuresSzkUz;
   }
}
