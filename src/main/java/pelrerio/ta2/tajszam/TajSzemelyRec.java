package pelrerio.ta2.tajszam;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvRecord;

import java.io.Serializable;

/**
* TAJ személy rekord.
 */
public class TajSzemelyRec
	extends JdvRecord
	implements Serializable
	{

	/**
	 * Every field starts null, and no setter checks or copies its argument. Serializing succeeds
	 * only if each non-null field value, including the two TajTeljesCimInfo addresses, is itself
	 * serializable. Otherwise NotSerializableException is thrown. No serialVersionUID is declared,
	 * so the JVM computes one from the class. Changing fields or non-private methods changes it,
	 * and earlier serialized forms then fail with InvalidClassException.
	 */
	private String taj;
	private String drHasznalat;
	/**
	 * vznIdSajat and the utoIdSajat fields are JdvNumber values, while the visel name fields below
	 * are Strings. Nothing in this record links or converts between the two.
	 */
	private JdvNumber vznIdSajat;
	/**
	 * utoIdSajat2 may be set while utoIdSajat1 stays null. The same holds for the numbered Anyja
	 * and visel fields.
	 */
	private JdvNumber utoIdSajat1;
	private JdvNumber utoIdSajat2;
	/**
	 * Nothing here orders szuletesDatuma, halalozasDatum or hatIgLejarat against each other, and
	 * each may be null.
	 */
	private JdvDate szuletesDatuma;
	private JdvNumber etpIdSzul;
	private JdvNumber szuletesKerulet;
	private String neme;
	private String csaladiAllapot;
	private String anyjaDrHasznalat;
	private JdvNumber vznIdAnyja;
	private JdvNumber utoIdAnyja1;
	private JdvNumber utoIdAnyja2;
	private String nevHasznalat;
	private String viseltDrHasznalat;
	private String viseltVezeteknev;
	private String viseltUtonev1;
	private String viseltUtonev2;
	private JdvNumber orsIdAPolgar;
	/**
	 * The setters keep the given TajTeljesCimInfo object itself rather than a copy, and the
	 * getters hand out that same object. Changes made through the caller's reference to lakcim or
	 * tartozkodasiCim therefore show up in this record.
	 */
	private TajTeljesCimInfo lakcim;
	private TajTeljesCimInfo tartozkodasiCim;
	private String igazoloDokTipus;
	private String igazoloDokumentum;
	private String jogcim;
	private String adatforras;
	private JdvNumber bmKapcsolat;
	private JdvDate szinkronizalasDatum;
	/**
	 * Boolean wrapper that stays null until set, so unboxing getSzinkronizalniBoo() in a condition
	 * throws NullPointerException on a fresh record.
	 */
	private Boolean szinkronizalniBoo;
	private String hibasSor;
	private String ervenytelen;
	private String jovahagyasAllapot;
	private String elutasitas;
	private JdvDate ervenyvaltozasDatum;
	private String szmTaj;
	private String ervenyvaltozasDokTipus;
	private String ervenyvaltozasDok;
	private JdvNumber oreIdHal;
	private JdvNumber etpIdHal;
	private JdvDate halalozasDatum;
	/**
	 * The rev fields match ervenytelen through halalozasDatum field by field in order and type.
	 * revOreId and revEtpId stand where the unprefixed group has oreIdHal and etpIdHal.
	 */
	private String revErvenytelen;
	private JdvDate revErvenyvaltozasDatum;
	private String revSzmTaj;
	private String revErvenyvaltozasDokTipus;
	private String revErvenyvaltozasDok;
	private JdvNumber revOreId;
	private JdvNumber revEtpId;
	private JdvDate revHalalozasDatum;
	private JdvNumber oreIdSzul;
	private String elutasitasOka;
	private JdvDate hatIgLejarat;
	/**
	 * isHajlektalan treats only "I" as true, and the boolean setter writes only "I" or "N".
	 */
	private String hajlektalan;			//'I'
	/**
	 * Plain text with no boolean view, unlike hajlektalan, and nothing here limits its values.
	 */
	private String belfoldi;

	/**
	 * @return the taj
	 */
	public String getTaj() {
		return this.taj;
	}

	/**
	 * @param taj the taj to set
	 */
	public void setTaj(String taj) {
		this.taj = taj;
	}

	/**
	 * @return the drHasznalat
	 */
	public String getDrHasznalat() {
		return this.drHasznalat;
	}

	/**
	 * @param drHasznalat the drHasznalat to set
	 */
	public void setDrHasznalat(String drHasznalat) {
		this.drHasznalat = drHasznalat;
	}

	/**
	 * @return the vznIdSajat
	 */
	public JdvNumber getVznIdSajat() {
		return this.vznIdSajat;
	}

	/**
	 * @param vznIdSajat the vznIdSajat to set
	 */
	public void setVznIdSajat(JdvNumber vznIdSajat) {
		this.vznIdSajat = vznIdSajat;
	}

	/**
	 * @return the utoIdSajat1
	 */
	public JdvNumber getUtoIdSajat1() {
		return this.utoIdSajat1;
	}

	/**
	 * @param utoIdSajat1 the utoIdSajat1 to set
	 */
	public void setUtoIdSajat1(JdvNumber utoIdSajat1) {
		this.utoIdSajat1 = utoIdSajat1;
	}

	/**
	 * @return the utoIdSajat2
	 */
	public JdvNumber getUtoIdSajat2() {
		return this.utoIdSajat2;
	}

	/**
	 * @param utoIdSajat2 the utoIdSajat2 to set
	 */
	public void setUtoIdSajat2(JdvNumber utoIdSajat2) {
		this.utoIdSajat2 = utoIdSajat2;
	}

	/**
	 * @return the szuletesDatuma
	 */
	public JdvDate getSzuletesDatuma() {
		return this.szuletesDatuma;
	}

	/**
	 * @param szuletesDatuma the szuletesDatuma to set
	 */
	public void setSzuletesDatuma(JdvDate szuletesDatuma) {
		this.szuletesDatuma = szuletesDatuma;
	}

	/**
	 * @return the etpIdSzul
	 */
	public JdvNumber getEtpIdSzul() {
		return this.etpIdSzul;
	}

	/**
	 * @param etpIdSzul the etpIdSzul to set
	 */
	public void setEtpIdSzul(JdvNumber etpIdSzul) {
		this.etpIdSzul = etpIdSzul;
	}

	/**
	 * @return the szuletesKerulet
	 */
	public JdvNumber getSzuletesKerulet() {
		return this.szuletesKerulet;
	}

	/**
	 * @param szuletesKerulet the szuletesKerulet to set
	 */
	public void setSzuletesKerulet(JdvNumber szuletesKerulet) {
		this.szuletesKerulet = szuletesKerulet;
	}

	/**
	 * @return the neme
	 */
	public String getNeme() {
		return this.neme;
	}

	/**
	 * @param neme the neme to set
	 */
	public void setNeme(String neme) {
		this.neme = neme;
	}

	/**
	 * @return the csaladiAllapot
	 */
	public String getCsaladiAllapot() {
		return this.csaladiAllapot;
	}

	/**
	 * @param csaladiAllapot the csaladiAllapot to set
	 */
	public void setCsaladiAllapot(String csaladiAllapot) {
		this.csaladiAllapot = csaladiAllapot;
	}

	/**
	 * @return the anyjaDrHasznalat
	 */
	public String getAnyjaDrHasznalat() {
		return this.anyjaDrHasznalat;
	}

	/**
	 * @param anyjaDrHasznalat the anyjaDrHasznalat to set
	 */
	public void setAnyjaDrHasznalat(String anyjaDrHasznalat) {
		this.anyjaDrHasznalat = anyjaDrHasznalat;
	}

	/**
	 * @return the vznIdAnyja
	 */
	public JdvNumber getVznIdAnyja() {
		return this.vznIdAnyja;
	}

	/**
	 * @param vznIdAnyja the vznIdAnyja to set
	 */
	public void setVznIdAnyja(JdvNumber vznIdAnyja) {
		this.vznIdAnyja = vznIdAnyja;
	}

	/**
	 * @return the utoIdAnyja1
	 */
	public JdvNumber getUtoIdAnyja1() {
		return this.utoIdAnyja1;
	}

	/**
	 * @param utoIdAnyja1 the utoIdAnyja1 to set
	 */
	public void setUtoIdAnyja1(JdvNumber utoIdAnyja1) {
		this.utoIdAnyja1 = utoIdAnyja1;
	}

	/**
	 * @return the utoIdAnyja2
	 */
	public JdvNumber getUtoIdAnyja2() {
		return this.utoIdAnyja2;
	}

	/**
	 * @param utoIdAnyja2 the utoIdAnyja2 to set
	 */
	public void setUtoIdAnyja2(JdvNumber utoIdAnyja2) {
		this.utoIdAnyja2 = utoIdAnyja2;
	}

	/**
	 * @return the nevHasznalat
	 */
	public String getNevHasznalat() {
		return this.nevHasznalat;
	}

	/**
	 * @param nevHasznalat the nevHasznalat to set
	 */
	public void setNevHasznalat(String nevHasznalat) {
		this.nevHasznalat = nevHasznalat;
	}

	/**
	 * @return the viseltDrHasznalat
	 */
	public String getViseltDrHasznalat() {
		return this.viseltDrHasznalat;
	}

	/**
	 * @param viseltDrHasznalat the viseltDrHasznalat to set
	 */
	public void setViseltDrHasznalat(String viseltDrHasznalat) {
		this.viseltDrHasznalat = viseltDrHasznalat;
	}

	/**
	 * @return the viseltVezeteknev
	 */
	public String getViseltVezeteknev() {
		return this.viseltVezeteknev;
	}

	/**
	 * @param viseltVezeteknev the viseltVezeteknev to set
	 */
	public void setViseltVezeteknev(String viseltVezeteknev) {
		this.viseltVezeteknev = viseltVezeteknev;
	}

	/**
	 * @return the viseltUtonev1
	 */
	public String getViseltUtonev1() {
		return this.viseltUtonev1;
	}

	/**
	 * @param viseltUtonev1 the viseltUtonev1 to set
	 */
	public void setViseltUtonev1(String viseltUtonev1) {
		this.viseltUtonev1 = viseltUtonev1;
	}

	/**
	 * @return the viseltUtonev2
	 */
	public String getViseltUtonev2() {
		return this.viseltUtonev2;
	}

	/**
	 * @param viseltUtonev2 the viseltUtonev2 to set
	 */
	public void setViseltUtonev2(String viseltUtonev2) {
		this.viseltUtonev2 = viseltUtonev2;
	}

	/**
	 * @return the orsIdAPolgar
	 */
	public JdvNumber getOrsIdAPolgar() {
		return this.orsIdAPolgar;
	}

	/**
	 * @param orsIdAPolgar the orsIdAPolgar to set
	 */
	public void setOrsIdAPolgar(JdvNumber orsIdAPolgar) {
		this.orsIdAPolgar = orsIdAPolgar;
	}

	/**
	 * @return the lakcim
	 */
	public TajTeljesCimInfo getLakcim() {
		return this.lakcim;
	}

	/**
	 * @param lakcim the lakcim to set
	 */
	public void setLakcim(TajTeljesCimInfo lakcim) {
		this.lakcim = lakcim;
	}

	/**
	 * @return the tartozkodasiCim
	 */
	public TajTeljesCimInfo getTartozkodasiCim() {
		return this.tartozkodasiCim;
	}

	/**
	 * @param tartozkodasiCim the tartozkodasiCim to set
	 */
	public void setTartozkodasiCim(TajTeljesCimInfo tartozkodasiCim) {
		this.tartozkodasiCim = tartozkodasiCim;
	}

	/**
	 * @param igazoloDokTipus the igazoloDokTipus to set
	 */
	public void setIgazoloDokTipus(String igazoloDokTipus) {
		this.igazoloDokTipus = igazoloDokTipus;
	}

	/**
	 * @param igazoloDokumentum the igazoloDokumentum to set
	 */
	public void setIgazoloDokumentum(String igazoloDokumentum) {
		this.igazoloDokumentum = igazoloDokumentum;
	}

	public void setJogcim(String jogcim) {
		this.jogcim = jogcim;
	}

	/**
	 * @param adatforras the adatforras to set
	 */
	public void setAdatforras(String adatforras) {
		this.adatforras = adatforras;
	}

	/**
	 * @param bmKapcsolat the bmKapcsolat to set
	 */
	public void setBmKapcsolat(JdvNumber bmKapcsolat) {
		this.bmKapcsolat = bmKapcsolat;
	}

	/**
	 * @param szinkronizalasDatum the szinkronizalasDatum to set
	 */
	public void setSzinkronizalasDatum(JdvDate szinkronizalasDatum) {
		this.szinkronizalasDatum = szinkronizalasDatum;
	}

	/**
	 * @param szinkronizalniBoo the szinkronizalniBoo to set
	 */
	public void setSzinkronizalniBoo(Boolean szinkronizalniBoo) {
		this.szinkronizalniBoo = szinkronizalniBoo;
	}

	/**
	 * @param hibasSor the hibasSor to set
	 */
	public void setHibasSor(String hibasSor) {
		this.hibasSor = hibasSor;
	}

	/**
	 * @param ervenytelen the ervenytelen to set
	 */
	public void setErvenytelen(String ervenytelen) {
		this.ervenytelen = ervenytelen;
	}

	/**
	 * @param jovahagyasAllapot the jovahagyasAllapot to set
	 */
	public void setJovahagyasAllapot(String jovahagyasAllapot) {
		this.jovahagyasAllapot = jovahagyasAllapot;
	}

	/**
	 * @param elutasitas the elutasitas to set
	 */
	public void setElutasitas(String elutasitas) {
		this.elutasitas = elutasitas;
	}

	/**
	 * @param ervenyvaltozasDatum the ervenyvaltozasDatum to set
	 */
	public void setErvenyvaltozasDatum(JdvDate ervenyvaltozasDatum) {
		this.ervenyvaltozasDatum = ervenyvaltozasDatum;
	}

	/**
	 * @param szmTaj the szmTaj to set
	 */
	public void setSzmTaj(String szmTaj) {
		this.szmTaj = szmTaj;
	}

	/**
	 * @param ervenyvaltozasDokTipus the ervenyvaltozasDokTipus to set
	 */
	public void setErvenyvaltozasDokTipus(String ervenyvaltozasDokTipus) {
		this.ervenyvaltozasDokTipus = ervenyvaltozasDokTipus;
	}

	/**
	 * @param ervenyvaltozasDok the ervenyvaltozasDok to set
	 */
	public void setErvenyvaltozasDok(String ervenyvaltozasDok) {
		this.ervenyvaltozasDok = ervenyvaltozasDok;
	}

	/**
	 * @param oreIdHal the oreIdHal to set
	 */
	public void setOreIdHal(JdvNumber oreIdHal) {
		this.oreIdHal = oreIdHal;
	}

	/**
	 * @param etpIdHal the etpIdHal to set
	 */
	public void setEtpIdHal(JdvNumber etpIdHal) {
		this.etpIdHal = etpIdHal;
	}

	/**
	 * @param halalozasDatum the halalozasDatum to set
	 */
	public void setHalalozasDatum(JdvDate halalozasDatum) {
		this.halalozasDatum = halalozasDatum;
	}

	/**
	 * @param revErvenytelen the revErvenytelen to set
	 */
	public void setRevErvenytelen(String revErvenytelen) {
		this.revErvenytelen = revErvenytelen;
	}

	/**
	 * @param revErvenyvaltozasDatum the revErvenyvaltozasDatum to set
	 */
	public void setRevErvenyvaltozasDatum(JdvDate revErvenyvaltozasDatum) {
		this.revErvenyvaltozasDatum = revErvenyvaltozasDatum;
	}

	/**
	 * @param revSzmTaj the revSzmTaj to set
	 */
	public void setRevSzmTaj(String revSzmTaj) {
		this.revSzmTaj = revSzmTaj;
	}

	/**
	 * @param revErvenyvaltozasDokTipus the revErvenyvaltozasDokTipus to set
	 */
	public void setRevErvenyvaltozasDokTipus(String revErvenyvaltozasDokTipus) {
		this.revErvenyvaltozasDokTipus = revErvenyvaltozasDokTipus;
	}

	/**
	 * @param revErvenyvaltozasDok the revErvenyvaltozasDok to set
	 */
	public void setRevErvenyvaltozasDok(String revErvenyvaltozasDok) {
		this.revErvenyvaltozasDok = revErvenyvaltozasDok;
	}

	/**
	 * @param revOreId the revOreId to set
	 */
	public void setRevOreId(JdvNumber revOreId) {
		this.revOreId = revOreId;
	}

	/**
	 * @param revEtpId the revEtpId to set
	 */
	public void setRevEtpId(JdvNumber revEtpId) {
		this.revEtpId = revEtpId;
	}

	/**
	 * @param revHalalozasDatum the revHalalozasDatum to set
	 */
	public void setRevHalalozasDatum(JdvDate revHalalozasDatum) {
		this.revHalalozasDatum = revHalalozasDatum;
	}

	/**
	 * @return the igazoloDokTipus
	 */
	public String getIgazoloDokTipus() {
		return this.igazoloDokTipus;
	}

	/**
	 * @return the igazoloDokumentum
	 */
	public String getIgazoloDokumentum() {
		return this.igazoloDokumentum;
	}

	/**
	 * @return the jogcim
	 */
	public String getJogcim() {
		return this.jogcim;
	}

	/**
	 * @return the adatforras
	 */
	public String getAdatforras() {
		return this.adatforras;
	}

	/**
	 * @return the bmKapcsolat
	 */
	public JdvNumber getBmKapcsolat() {
		return this.bmKapcsolat;
	}

	/**
	 * @return the szinkronizalasDatum
	 */
	public JdvDate getSzinkronizalasDatum() {
		return this.szinkronizalasDatum;
	}

	/**
	 * @return the szinkronizalniBoo
	 */
	public Boolean getSzinkronizalniBoo() {
		return this.szinkronizalniBoo;
	}

	/**
	 * @return the hibasSor
	 */
	public String getHibasSor() {
		return this.hibasSor;
	}

	/**
	 * @return the ervenytelen
	 */
	public String getErvenytelen() {
		return this.ervenytelen;
	}

	/**
	 * @return the jovahagyasAllapot
	 */
	public String getJovahagyasAllapot() {
		return this.jovahagyasAllapot;
	}

	/**
	 * @return the elutasitas
	 */
	public String getElutasitas() {
		return this.elutasitas;
	}

	/**
	 * @return the ervenyvaltozasDatum
	 */
	public JdvDate getErvenyvaltozasDatum() {
		return this.ervenyvaltozasDatum;
	}

	/**
	 * @return the szmTaj
	 */
	public String getSzmTaj() {
		return this.szmTaj;
	}

	/**
	 * @return the ervenyvaltozasDokTipus
	 */
	public String getErvenyvaltozasDokTipus() {
		return this.ervenyvaltozasDokTipus;
	}

	/**
	 * @return the ervenyvaltozasDok
	 */
	public String getErvenyvaltozasDok() {
		return this.ervenyvaltozasDok;
	}

	/**
	 * @return the oreIdHal
	 */
	public JdvNumber getOreIdHal() {
		return this.oreIdHal;
	}

	/**
	 * @return the etpIdHal
	 */
	public JdvNumber getEtpIdHal() {
		return this.etpIdHal;
	}

	/**
	 * @return the halalozasDatum
	 */
	public JdvDate getHalalozasDatum() {
		return this.halalozasDatum;
	}

	/**
	 * @return the revErvenytelen
	 */
	public String getRevErvenytelen() {
		return this.revErvenytelen;
	}

	/**
	 * @return the revErvenyvaltozasDatum
	 */
	public JdvDate getRevErvenyvaltozasDatum() {
		return this.revErvenyvaltozasDatum;
	}

	/**
	 * @return the revSzmTaj
	 */
	public String getRevSzmTaj() {
		return this.revSzmTaj;
	}

	/**
	 * @return the revErvenyvaltozasDokTipus
	 */
	public String getRevErvenyvaltozasDokTipus() {
		return this.revErvenyvaltozasDokTipus;
	}

	/**
	 * @return the revErvenyvaltozasDok
	 */
	public String getRevErvenyvaltozasDok() {
		return this.revErvenyvaltozasDok;
	}

	/**
	 * @return the revOreId
	 */
	public JdvNumber getRevOreId() {
		return this.revOreId;
	}

	/**
	 * @return the revEtpId
	 */
	public JdvNumber getRevEtpId() {
		return this.revEtpId;
	}

	/**
	 * @return the revHalalozasDatum
	 */
	public JdvDate getRevHalalozasDatum() {
		return this.revHalalozasDatum;
	}

	/**
	 * @return the oreIdSzul
	 */
	public JdvNumber getOreIdSzul() {
		return this.oreIdSzul;
	}

	/**
	 * @param oreIdSzul the oreIdSzul to set
	 */
	public void setOreIdSzul(JdvNumber oreIdSzul) {
		this.oreIdSzul = oreIdSzul;
	}

	/**
	 * @return the elutasitasOka
	 */
	public String getElutasitasOka() {
		return this.elutasitasOka;
	}

	/**
	 * @param elutasitasOka the elutasitasOka to set
	 */
	public void setElutasitasOka(String elutasitasOka) {
		this.elutasitasOka = elutasitasOka;
	}

	/**
	 * @return the hatIgLejarat
	 */
	public JdvDate getHatIgLejarat() {
		return this.hatIgLejarat;
	}

	/**
	 * @param hatIgLejarat the hatIgLejarat to set
	 */
	public void setHatIgLejarat(JdvDate hatIgLejarat) {
		this.hatIgLejarat = hatIgLejarat;
	}

	/**
	 * @return the hajlektalan
	 */
	public String getHajlektalan() {
		// Returns the raw text, which is null when the flag was never set. Use isHajlektalan for a
		// yes or no answer that treats null as no.
		return this.hajlektalan;
	}

	/**
	 * @param hajlektalan the hajlektalan to set
	 */
	public void setHajlektalan(String hajlektalan) {
		// Stores the text as given, so null and values other than "I" and "N" remain possible
		// here, which the boolean setter below can never produce.
		this.hajlektalan = hajlektalan;
	}

	/**
	 * True only when hajlektalan is exactly "I". Null, "N", lowercase "i" or any other text gives
	 * false, so text stored through the String setter can read as false even when it was meant as
	 * yes.
	 */
	public boolean isHajlektalan() {
		// An unset flag reads as false, the same as "N".
		if (this.hajlektalan == null) return false;
		return "I".equals(this.hajlektalan);
	}

	/**
	 * Always stores "I" or "N", never null, so afterwards getHajlektalan() no longer reports an
	 * unset value. A Boolean argument is unboxed into this overload and throws
	 * NullPointerException when it is null, while a literal null goes to the String setter
	 * instead.
	 */
	public void setHajlektalan(boolean booHajlektalan) {
		this.hajlektalan = booHajlektalan ? "I" : "N";
	}

	/**
	 * @return the belfoldi
	 */
	public String getBelfoldi() {
		return this.belfoldi;
	}

	/**
	 * @param belfoldi the belfoldi to set
	 */
	public void setBelfoldi(String belfoldi) {
		this.belfoldi = belfoldi;
	}

}
