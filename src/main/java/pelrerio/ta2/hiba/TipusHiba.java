/*
 * Serializable holder of four string properties describing one error type, keyed by its code.
 * HibakClient casts the return value of its getTipusHiba request to this type.
 */
package pelrerio.ta2.hiba;

import java.io.Serializable;

public class TipusHiba implements Serializable {
	private String hibakod;
	private String nev;
	private String hibaok;
	private String alrendszer;

	public String getHibakod() {
		return hibakod;
	}

	public void setHibakod(String hibakod) {
		this.hibakod = hibakod;
	}

	public String getNev() {
		return nev;
	}

	public void setNev(String nev) {
		this.nev = nev;
	}

	public String getHibaok() {
		return hibaok;
	}

	public void setHibaok(String hibaok) {
		this.hibaok = hibaok;
	}

	public String getAlrendszer() {
		return alrendszer;
	}

	public void setAlrendszer(String alrendszer) {
		this.alrendszer = alrendszer;
	}
}
