/*
 * Carries one result of SzemelyJogokBf.keresJogosult as eight text fields, each filled through its
 * setter and read back through its getter. No field is checked, trimmed or converted, so every
 * value stays exactly the string that was set, and any field never set reads back as null.
 */
package pelrerio.ta2.tajszam;

import java.io.Serializable;

/**
* Személy jogosultsági adatai.
 */
public class SzemelyJogokRec
	implements Serializable

	{
	
	private String jogosult;
	private String jogosultNev;
	/**
	 * Held as plain text, like valtozasDatum below; nothing in this class parses or checks its
	 * date or time format, so two values can only be compared as strings.
	 */
	private String frissitesIdo;
	private String frissitesOkaNev;
	private String valtozasDatum;
	private String bejelentoNyilvantartasiSzam;
	private String soronKivuli;
	private String dontesOkaNev;

	public String getJogosult() {
		return jogosult;
	}

	public void setJogosult(String jogosult) {
		this.jogosult = jogosult;
	}

	public String getJogosultNev() {
		return jogosultNev;
	}

	public void setJogosultNev(String jogosultNev) {
		this.jogosultNev = jogosultNev;
	}

	public String getFrissitesIdo() {
		return frissitesIdo;
	}

	public void setFrissitesIdo(String frissitesIdo) {
		this.frissitesIdo = frissitesIdo;
	}

	public String getFrissitesOkaNev() {
		return frissitesOkaNev;
	}

	public void setFrissitesOkaNev(String frissitesOkaNev) {
		this.frissitesOkaNev = frissitesOkaNev;
	}

	public String getValtozasDatum() {
		return valtozasDatum;
	}

	public void setValtozasDatum(String valtozasDatum) {
		this.valtozasDatum = valtozasDatum;
	}

	public String getBejelentoNyilvantartasiSzam() {
		return bejelentoNyilvantartasiSzam;
	}

	public void setBejelentoNyilvantartasiSzam(String bejelentoNyilvantartasiSzam) {
		this.bejelentoNyilvantartasiSzam = bejelentoNyilvantartasiSzam;
	}

	public String getSoronKivuli() {
		return soronKivuli;
	}

	public void setSoronKivuli(String soronKivuli) {
		this.soronKivuli = soronKivuli;
	}

	public String getDontesOkaNev() {
		return dontesOkaNev;
	}

	public void setDontesOkaNev(String dontesOkaNev) {
		this.dontesOkaNev = dontesOkaNev;
	}

	
}
