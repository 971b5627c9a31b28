/*
 * Mutable serializable record of sixteen private fields with plain getters and setters that keep
 * and return exactly what was set, with no checks or copies. JelenTelepulesekBf returns it from
 * insertRec, updateRec and Ervenytelenites, and JelenTelepulesekInfo extends it. Every field
 * starts null, including the Boolean flags.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class JelenTelepulesekRec implements Serializable{

    private JdvNumber id;
    private String nev;
    private String megyekod;
    private JdvNumber letrehozo;
    private JdvDateTime letrehozasIdo;
    private JdvNumber modosito;
    private JdvDateTime modositasIdo;
    /**
     * Boolean wrapper with three states: null, TRUE and FALSE. Unboxing a null, for example in if
     * (rec.getJovahagyvaBoo()), throws NullPointerException.
     */
    private Boolean jovahagyvaBoo;
    private JdvNumber jovahagyo;
    private JdvDateTime jovahagyasIdo;
    /**
     * jovahagyvaErvBoo is set independently of jovahagyvaBoo, and no setter in this class touches
     * more than one field.
     */
    private Boolean jovahagyvaErvBoo;
    private JdvNumber jovahagyoErv;
    private JdvDateTime jovahagyasErvIdo;
    /**
     * ervKezdDatum and ervVegeDatum are stored as given, and nothing here checks their order.
     */
    private JdvDate ervKezdDatum;
    private JdvDate ervVegeDatum;
    private JdvDate ervtelenreKijelolesDatum;

    public JdvNumber getId() {
        return id;
    }

    public void setId(JdvNumber id) {
        this.id = id;
    }

    public String getNev() {
        return nev;
    }

    public void setNev(String nev) {
        this.nev = nev;
    }

    public String getMegyekod() {
        return megyekod;
    }

    public void setMegyekod(String megyekod) {
        this.megyekod = megyekod;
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

    public Boolean getJovahagyvaBoo() {
        return jovahagyvaBoo;
    }

    public void setJovahagyvaBoo(Boolean jovahagyvaBoo) {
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

    public Boolean getJovahagyvaErvBoo() {
        return jovahagyvaErvBoo;
    }

    public void setJovahagyvaErvBoo(Boolean jovahagyvaErvBoo) {
        this.jovahagyvaErvBoo = jovahagyvaErvBoo;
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

    public JdvDate getErvKezdDatum() {
        return ervKezdDatum;
    }

    public void setErvKezdDatum(JdvDate ervKezdDatum) {
        this.ervKezdDatum = ervKezdDatum;
    }

    public JdvDate getErvVegeDatum() {
        return ervVegeDatum;
    }

    /**
     * The parameter is named ervVegDate, but the bean property is ervVegeDatum, matching the
     * getter.
     */
    public void setErvVegeDatum(JdvDate ervVegDate) {
        this.ervVegeDatum = ervVegDate;
    }

    public JdvDate getErvtelenreKijelolesDatum() {
        return ervtelenreKijelolesDatum;
    }

    /**
     * This parameter is also named ervVegDate, yet it is written to ervtelenreKijelolesDatum and
     * leaves ervVegeDatum untouched.
     */
    public void setErvtelenreKijelolesDatum(JdvDate ervVegDate) {
        this.ervtelenreKijelolesDatum = ervVegDate;
    }

}
