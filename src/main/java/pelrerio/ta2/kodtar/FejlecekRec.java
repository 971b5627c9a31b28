/*
 * Mutable serializable holder of one record, with twenty-one private fields. Each field has a
 * plain getter and setter that store and return the value exactly as given, with no checks, copies
 * or derived values. Nothing is computed between calls, so a caller can fill the fields in any
 * order and read back exactly what was set. Object fields start null until set, and the two
 * primitive boolean flags start false.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class FejlecekRec implements Serializable {

    /**
     * Setters keep the passed JdvNumber, JdvDate and JdvDateTime instance itself rather than a
     * copy, so this record and the caller hold the same object.
     */
    private JdvNumber id;
    private String mepkod;
    private JdvNumber fadId;
    private String ertek;
    private JdvNumber sor;
    private JdvNumber sorszam;
    private JdvDate ervKezdDatum;
    /**
     * The property is spelled ervVegDatum here, while FeorRec and JelenTelepulesekRec use
     * ervVegeDatum, so code that maps fields by property name must use this class's spelling.
     */
    private JdvDate ervVegDatum;
    private JdvNumber letrehozo;
    private JdvDateTime letrehozasIdo;
    /**
     * Likewise spelled ervenytelenreKijelolDatum here, against ervtelenreKijelolesDatum in FeorRec
     * and JelenTelepulesekRec.
     */
    private JdvDate ervenytelenreKijelolDatum;
    /**
     * jovahagyvaBoo is a String in this class, whereas FeorRec and JelenTelepulesekRec declare it
     * as Boolean, so copying between them needs a conversion.
     */
    private String jovahagyvaBoo;
    private JdvNumber jovahagyo;
    private JdvDateTime jovahagyasIdo;
    private JdvNumber jovahagyoErv;
    /**
     * Named jovahagyoErvIdo here, while FeorRec and JelenTelepulesekRec use jovahagyasErvIdo for
     * their JdvDateTime field of this group.
     */
    private JdvDateTime jovahagyoErvIdo;
    private JdvNumber modosito;
    private JdvDateTime modositasIdo;
	/**
	 * Primitive booleans can never be null and default to false, so an unset flag reads as false
	 * rather than failing. Their getters use the is prefix (isOepLogoKell, isCimerKell), which is
	 * the JavaBeans getter form for primitive boolean.
	 */
	private boolean oepLogoKell;
	private boolean cimerKell;
	/**
	 * tipus is a free String, and nothing in this class restricts its values.
	 */
	private String tipus;

    public JdvNumber getId() {
        return id;
    }

    public void setId(JdvNumber id) {
        this.id = id;
    }

    public String getMepkod() {
        return mepkod;
    }

    public void setMepkod(String mepkod) {
        this.mepkod = mepkod;
    }

    public JdvNumber getFadId() {
        return fadId;
    }

    public void setFadId(JdvNumber fadId) {
        this.fadId = fadId;
    }

    public String getErtek() {
        return ertek;
    }

    public void setErtek(String ertek) {
        this.ertek = ertek;
    }

    public JdvNumber getSor() {
        return sor;
    }

    public void setSor(JdvNumber sor) {
        this.sor = sor;
    }

    public JdvNumber getSorszam() {
        return sorszam;
    }

    public void setSorszam(JdvNumber sorszam) {
        this.sorszam = sorszam;
    }

    public JdvDate getErvKezdDatum() {
        return ervKezdDatum;
    }

    public void setErvKezdDatum(JdvDate ervKezdDatum) {
        this.ervKezdDatum = ervKezdDatum;
    }

    public JdvDate getErvVegDatum() {
        return ervVegDatum;
    }

    public void setErvVegDatum(JdvDate ervVegDatum) {
        this.ervVegDatum = ervVegDatum;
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

    public JdvDate getErvenytelenreKijelolDatum() {
        return ervenytelenreKijelolDatum;
    }

    public void setErvenytelenreKijelolDatum(JdvDate ervenytelenreKijelolDatum) {
        this.ervenytelenreKijelolDatum = ervenytelenreKijelolDatum;
    }

    public String getJovahagyvaBoo() {
        return jovahagyvaBoo;
    }

    public void setJovahagyvaBoo(String jovahagyvaBoo) {
        this.jovahagyvaBoo = jovahagyvaBoo;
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

    public JdvNumber getJovahagyoErv() {
        return jovahagyoErv;
    }

    public void setJovahagyoErv(JdvNumber jovahagyoErv) {
        this.jovahagyoErv = jovahagyoErv;
    }

    public JdvDateTime getJovahagyoErvIdo() {
        return jovahagyoErvIdo;
    }

    public void setJovahagyoErvIdo(JdvDateTime jovahagyoErvIdo) {
        this.jovahagyoErvIdo = jovahagyoErvIdo;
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

	public boolean isOepLogoKell() {
		return oepLogoKell;
	}

	public void setOepLogoKell(boolean oepLogoKell) {
		this.oepLogoKell = oepLogoKell;
	}

	public boolean isCimerKell() {
		return cimerKell;
	}

	public void setCimerKell(boolean cimerKell) {
		this.cimerKell = cimerKell;
	}

	public String getTipus() {
		return tipus;
	}

	public void setTipus(String tipus) {
		this.tipus = tipus;
	}

}
