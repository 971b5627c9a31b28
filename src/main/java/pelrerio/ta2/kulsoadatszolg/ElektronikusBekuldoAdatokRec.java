/*
 * Holds one submitter's data as strings: identifiers, a name, two address blocks, phone numbers
 * and date values, each read and written through a plain getter and setter pair with no checks or
 * conversion. Only the default constructor exists, so every field is null until its setter runs.
 */
package pelrerio.ta2.kulsoadatszolg;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serial version is computed from the class shape. Adding,
 * removing or renaming a field changes it, and earlier serialized copies no longer read back.
 */
public class ElektronikusBekuldoAdatokRec implements Serializable {
	private String taj;
	/**
	 * The k group adds kNeve to five address parts; the l group below repeats those five parts
	 * without a name.
	 */
	private String kNeve;
	private String kIrsz;
	private String kVaros;
	private String kKozterulet;
	private String kKozteruletJelleg;
	private String kHazszam;
	private String lIrsz;
	private String lVaros;
	private String lKozterulet;
	private String lKozteruletJelleg;
	private String lHazszam;
	private String telSzam;
	private String hivSzam;
	private String adoSzam;
	/**
	 * datumTol, datumIg, kelt and keltido are raw strings, and nothing here parses them, so any
	 * format a caller sets is returned as is.
	 */
	private String datumTol;
	private String datumIg;
	private String kelt;
	private String keltido;

	/**
	 * @return  A hozzá tartozó adószám. 
	 */
	public String getAdoSzam() {
		return adoSzam;
	}

	public void setAdoSzam(String adoSzam) {
		this.adoSzam = adoSzam;
	}
	/**
	 * @return  Az adatlekérés záró dátuma. 
	 */
	public String getDatumIg() {
		return datumIg;
	}

	public void setDatumIg(String datumIg) {
		this.datumIg = datumIg;
	}
	/**
	 * @return  Az adatlekérés kezdő dátuma. 
	 */
	public String getDatumTol() {
		return datumTol;
	}

	public void setDatumTol(String datumTol) {
		this.datumTol = datumTol;
	}
	/**
	 * @return the hivSzam
	 */
	public String getHivSzam() {
		return hivSzam;
	}

	public void setHivSzam(String hivSzam) {
		this.hivSzam = hivSzam;
	}
	/**
	 * @return the kHazszam
	 */
	public String getKHazszam() {
		// Under the JavaBeans rule that two leading capitals keep a name unchanged, introspection
		// sees this property as KHazszam, not kHazszam; the same holds for every k and l getter.
		return kHazszam;
	}

	/**
	 * The parameter drops the prefix, so the field is assigned without this. Renaming the
	 * parameter to kHazszam would make the line assign the parameter to itself.
	 */
	public void setKHazszam(String hazszam) {
		kHazszam = hazszam;
	}
	/**
	 * @return the kIrsz
	 */
	public String getKIrsz() {
		return kIrsz;
	}

	public void setKIrsz(String irsz) {
		kIrsz = irsz;
	}
	/**
	 * @return the kKozterulet
	 */
	public String getKKozterulet() {
		return kKozterulet;
	}

	public void setKKozterulet(String kozterulet) {
		kKozterulet = kozterulet;
	}
	/**
	 * @return the kKozteruletJelleg
	 */
	public String getKKozteruletJelleg() {
		return kKozteruletJelleg;
	}

	public void setKKozteruletJelleg(String kozteruletJelleg) {
		kKozteruletJelleg = kozteruletJelleg;
	}
	/**
	 * @return the kNeve
	 */
	public String getKNeve() {
		return kNeve;
	}

	public void setKNeve(String neve) {
		kNeve = neve;
	}
	/**
	 * @return the kVaros
	 */
	public String getKVaros() {
		return kVaros;
	}

	public void setKVaros(String varos) {
		kVaros = varos;
	}
	/**
	 * @return  A levél kelte. 
	 */
	public String getKelt() {
		return kelt;
	}

	public void setKelt(String kelt) {
		this.kelt = kelt;
	}
	/**
	 * @return the keltido
	 */
	public String getKeltido() {
		return keltido;
	}

	public void setKeltido(String keltido) {
		this.keltido = keltido;
	}
	/**
	 * @return the lHazszam
	 */
	public String getLHazszam() {
		return lHazszam;
	}

	public void setLHazszam(String hazszam) {
		lHazszam = hazszam;
	}
	/**
	 * @return the lIrsz
	 */
	public String getLIrsz() {
		return lIrsz;
	}

	public void setLIrsz(String irsz) {
		lIrsz = irsz;
	}
	/**
	 * @return the lKozterulet
	 */
	public String getLKozterulet() {
		return lKozterulet;
	}

	public void setLKozterulet(String kozterulet) {
		lKozterulet = kozterulet;
	}
	/**
	 * @return the lKozteruletJelleg
	 */
	public String getLKozteruletJelleg() {
		return lKozteruletJelleg;
	}

	public void setLKozteruletJelleg(String kozteruletJelleg) {
		lKozteruletJelleg = kozteruletJelleg;
	}
	/**
	 * @return the lVaros
	 */
	public String getLVaros() {
		return lVaros;
	}

	public void setLVaros(String varos) {
		lVaros = varos;
	}
	/**
	 * @return  A hozzá tartozó TAJ szám. 
	 */
	public String getTaj() {
		return taj;
	}

	public void setTaj(String taj) {
		this.taj = taj;
	}
	/**
	 * @return the telSzam
	 */
	public String getTelSzam() {
		return telSzam;
	}

	public void setTelSzam(String telSzam) {
		this.telSzam = telSzam;
	}
}
