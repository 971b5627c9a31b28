/*
 * Groups the parts of one address into a serializable bean: a postal code and house-level parts as
 * strings, three id numbers as JdvNumber and three JdvDate values. Every field starts null and
 * changes only through its own setter, which stores the argument without any check, so a partly
 * filled record is normal and readers must allow for null in each field.
 */
package pelrerio.ta2.tajszam;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Cím adatai.
 *
 */
public class TajCimRec
	implements Serializable

	{
	private String iranyitoszam;
	/**
	 * These three ids are JdvNumber objects, not primitives, so an id that was never set is null
	 * rather than zero.
	 */
	private JdvNumber jtpId;
	private JdvNumber kztId;
	private JdvNumber ktjId;
	private String hazSzam;
	private String epulet;
	private String lepcsohaz;
	private String szint;
	private String ajto;
	/**
	 * Each getter returns the very reference its setter stored, with no copy, so a caller that
	 * keeps one of these dates shares that object with the record.
	 */
	private JdvDate bejelentkezesDatum;
	private JdvDate kijelentkezesDatum;
	private JdvDate fiktivDatum;

	public String getIranyitoszam() {
		return iranyitoszam;
	}

	public void setIranyitoszam(String iranyitoszam) {
		this.iranyitoszam = iranyitoszam;
	}

	public JdvNumber getJtpId() {
		return jtpId;
	}

	public void setJtpId(JdvNumber jtpId) {
		this.jtpId = jtpId;
	}

	public JdvNumber getKztId() {
		return kztId;
	}

	public void setKztId(JdvNumber kztId) {
		this.kztId = kztId;
	}

	public JdvNumber getKtjId() {
		return ktjId;
	}

	public void setKtjId(JdvNumber ktjId) {
		this.ktjId = ktjId;
	}

	public String getHazSzam() {
		return hazSzam;
	}

	public void setHazSzam(String hazSzam) {
		this.hazSzam = hazSzam;
	}

	public String getEpulet() {
		return epulet;
	}

	public void setEpulet(String epulet) {
		this.epulet = epulet;
	}

	public String getLepcsohaz() {
		return lepcsohaz;
	}

	public void setLepcsohaz(String lepcsohaz) {
		this.lepcsohaz = lepcsohaz;
	}

	public String getSzint() {
		return szint;
	}

	public void setSzint(String szint) {
		this.szint = szint;
	}

	public String getAjto() {
		return ajto;
	}

	public void setAjto(String ajto) {
		this.ajto = ajto;
	}

	public JdvDate getBejelentkezesDatum() {
		return bejelentkezesDatum;
	}

	public void setBejelentkezesDatum(JdvDate bejelentkezesDatum) {
		this.bejelentkezesDatum = bejelentkezesDatum;
	}

	public JdvDate getKijelentkezesDatum() {
		return kijelentkezesDatum;
	}

	public void setKijelentkezesDatum(JdvDate kijelentkezesDatum) {
		this.kijelentkezesDatum = kijelentkezesDatum;
	}

	public JdvDate getFiktivDatum() {
		return fiktivDatum;
	}

	public void setFiktivDatum(JdvDate fiktivDatum) {
		this.fiktivDatum = fiktivDatum;
	}


}
