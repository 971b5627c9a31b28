/*
 * Serializable holder of three strings, adat, funkcio and forras; each is set and read on its own
 * through accessors with no checks, so any of them may be null.
 */
package pelrerio.ta2.kabacsa;

import java.io.Serializable;

public class AdatokBeolvasasaRec implements Serializable {

	private String adat;
	private String funkcio;
	private String forras;

	public String getAdat() {
		return adat;
	}
	public void setAdat(String adat) {
		this.adat = adat;
	}
	public String getFunkcio() {
		return funkcio;
	}
	public void setFunkcio(String funkcio) {
		this.funkcio = funkcio;
	}
	public String getForras() {
		return forras;
	}
	public void setForras(String forras) {
		this.forras = forras;
	}
	
}
