/*
 * Mutable serializable record of fifteen private fields, each with a plain getter and setter that
 * store and return the value as given, with no validation, derived values or required call order.
 * It has the same letrehozo, modosito, jovahagyo and erv fields as JelenTelepulesekRec. In place
 * of id, nev and megyekod it has the Strings feorSzam and feorMegnevezes.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class FeorRec implements Serializable {

    /**
     * feorSzam is a String, so leading zeros and any non-digit characters are kept exactly as set.
     * Compare it with equals, not ==.
     */
    private String feorSzam;
    private String feorMegnevezes;
    private JdvNumber letrehozo;
    private JdvDateTime letrehozasIdo;
    private JdvNumber modosito;
    private JdvDateTime modositasIdo;
    /**
     * Boolean wrappers have three distinct states: null, TRUE and FALSE. Unboxing a null, as in if
     * (rec.getJovahagyvaBoo()), throws NullPointerException, so use Boolean.TRUE.equals(...) when
     * null is possible.
     */
    private Boolean jovahagyvaBoo;
    private JdvNumber jovahagyo;
    private JdvDateTime jovahagyasIdo;
    /**
     * The same three-state rule holds for jovahagyvaErvBoo. It is stored separately from
     * jovahagyvaBoo, and setting one leaves the other unchanged.
     */
    private Boolean jovahagyvaErvBoo;
    private JdvNumber jovahagyoErv;
    private JdvDateTime jovahagyasErvIdo;
    /**
     * ervKezdDatum and ervVegeDatum are stored independently, and nothing here checks their order
     * or that either is set.
     */
    private JdvDate ervKezdDatum;
    private JdvDate ervVegeDatum;
    /**
     * Spelled ervtelenreKijelolesDatum, matching JelenTelepulesekRec and the parameter of that
     * name in JelenTelepulesekBf, whereas FejlecekRec uses ervenytelenreKijelolDatum.
     */
    private JdvDate ervtelenreKijelolesDatum;

    public String getFeorSzam() {
        return feorSzam;
    }

    public void setFeorSzam(String feorSzam) {
        this.feorSzam = feorSzam;
    }

    public String getFeorMegnevezes() {
        return feorMegnevezes;
    }

    public void setFeorMegnevezes(String feorMegnevezes) {
        this.feorMegnevezes = feorMegnevezes;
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

    public void setErvVegeDatum(JdvDate ervVegeDatum) {
        this.ervVegeDatum = ervVegeDatum;
    }

    public JdvDate getErvtelenreKijelolesDatum() { 
        return ervtelenreKijelolesDatum; 
    } 
 
    public void setErvtelenreKijelolesDatum(JdvDate ervtelenreKijelolesDatum) { 
        this.ervtelenreKijelolesDatum = ervtelenreKijelolesDatum; 
    } 
 
}
