/*
 * Holds one code-table entry as a serializable bean passed between KrtKodtar calls and their
 * callers. It carries the code group and code with their name and extra text, who created,
 * modified and approved the entry and when, and its validity dates. Every field is reached only
 * through plain getters and setters with no checks, so any field may be null.
 */
package pelrerio.krt.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Serialization succeeds only if every JdvNumber, JdvDate and JdvDateTime value held is itself
 * serializable or null.
 */
public class KrtKodtarRec implements Serializable {
  
	/**
	 * kcsKodcsoport, kod and ervKezdDatum together are the key the KrtKodtar methods use to
	 * address one entry, and Egyediseg checks uniqueness over that same triple.
	 */
	private String kcsKodcsoport;
	private String kod;
	private String megnevezes;
  private String egyeb;
  
  private JdvNumber letrehozo;
  private JdvDateTime letrehozasIdo;
  /**
   * modosito and modositasIdo are what callers hand back as elozoModosito and elozoModositasIdo to
   * methods such as updateKod, where the timestamp lets an implementation detect a concurrent
   * change.
   */
  private JdvNumber modosito;
  private JdvDateTime modositasIdo;
  private JdvNumber jovahagyo;
  private JdvDateTime jovahagyasIdo;
  private JdvDate ervKezdDatum;
  private JdvDate ervVegeDatum;
  /**
   * A Boolean object, not a boolean, so it has three states, null, TRUE and FALSE, and unboxing it
   * while null throws NullPointerException.
   */
  private Boolean  jovahagyvaBoo;
  private JdvNumber jovahagyoErv;
  private JdvDateTime jovahagyasErvIdo;
  /**
   * The date from which Ervenytelenites marks the entry invalid, kept apart from ervVegeDatum.
   */
  private JdvDate ervtelenreKijelolesDatum;
  
  public String getKcsKodcsoport() { return kcsKodcsoport; }
  public void setKcsKodcsoport(String v) { kcsKodcsoport = v; }

  public String getKod() { return kod; }
  public void setKod(String v) { kod = v; }

  public String getMegnevezes() { return megnevezes; }
	public void setMegnevezes(String v) { megnevezes = v; }

	public String getEgyeb() {
		return egyeb;
	}

	public void setEgyeb(String egyeb) {
		this.egyeb = egyeb;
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
	

	public JdvNumber getJovahagyo() {
		return jovahagyo;
	}
	public void setJovahagyo(JdvNumber jovahagyo) {
		this.jovahagyo = jovahagyo;
	}
	

	public JdvDateTime getJovahagyasIdo() {
		return jovahagyasIdo;
	}
	public void setJovahagyasIdo(JdvDateTime jovahagyasIdo) {
		this.jovahagyasIdo = jovahagyasIdo;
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
	

	public Boolean getJovahagyvaBoo() {
		return jovahagyvaBoo;
	}
	public void setJovahagyvaBoo(Boolean jovahagyvaBoo) {
		this.jovahagyvaBoo = jovahagyvaBoo;
	}
	

	public JdvNumber getJovahagyoErv() {
		return jovahagyoErv;
	}
	public void setJovahagyoErv(JdvNumber jovahagyoErv) {
		this.jovahagyoErv = jovahagyoErv;
	}
	

	public JdvDateTime getJovahagyasErvIdo() {
		return jovahagyasErvIdo;
	}
	public void setJovahagyasErvIdo(JdvDateTime jovahagyasErvIdo) {
		this.jovahagyasErvIdo = jovahagyasErvIdo;
	}
	
	
	public JdvDate getErvtelenreKijelolesDatum() {
		return ervtelenreKijelolesDatum;
	}
	public void setErvtelenreKijelolesDatum(JdvDate ervtelenreKijelolesDatum) {
		this.ervtelenreKijelolesDatum = ervtelenreKijelolesDatum;
	}
}
