/*
 * Serializable bean holding one jogalap row: a numeric id, two strings, audit stamps that each
 * pair a JdvNumber user field with a JdvDateTime, approval data, and JdvDate validity bounds.
 * KAA05_03Bf returns it from insertJogalap, updateJogalap and Ervenytelenites, and its fields are
 * named like the parameters those methods take. Each field has a plain getter/setter pair with no
 * checks, so any field may be null until it is set.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Default Java serialization writes every non-transient field, so serializing an instance only
 * succeeds if each Jdv value it holds is itself Serializable or null.
 */
public class JogalapRec implements Serializable {

    /**
     * Numeric identifier of the row, passed to KAA05_03Bf methods as id.
     */
    private JdvNumber id;
    private String jogalapNev;
    private String jogalap;
    private JdvNumber letrehozo;
    /**
     * The creation stamp is set separately from letrehozo, and the bean keeps no link between the
     * two.
     */
    private JdvDateTime letrehozasIdo;
    private JdvNumber modosito;
    private JdvDateTime modositasIdo;
    /**
     * This is a Boolean wrapper rather than boolean, so it starts as null; unboxing it into a
     * boolean while it is null throws NullPointerException.
     */
    private Boolean jovahagyvaBoo;
    private JdvNumber jovahagyo;
    private JdvDateTime jovahagyasIdo;
    private JdvNumber jovahagyoErv;
    private JdvDateTime jovahagyasErvIdo;
    /**
     * The validity bounds are JdvDate while the stamps above are JdvDateTime, and ervKezdDatum is
     * the date that KAA05_03Bf.Egyediseg pairs with jogalapNev.
     */
    private JdvDate ervKezdDatum;
    private JdvDate ervVegeDatum;
    /**
     * This is set on its own, apart from ervVegeDatum; KAA05_03Bf.updateJogalap and
     * Ervenytelenites both take a value of this name.
     */
    private JdvDate ervtelenreKijelolesDatum;


    public JdvNumber getId() {
        return id;
    }

    public void setId(JdvNumber id) {
        this.id = id;
    }

    public String getJogalapNev() {
        return jogalapNev;
    }

    public void setJogalapNev(String jogalapNev) {
        this.jogalapNev = jogalapNev;
    }

    public String getJogalap() {
        return jogalap;
    }

    public void setJogalap(String jogalap) {
        this.jogalap = jogalap;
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
