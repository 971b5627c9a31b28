/*
 * Serializable bean for one jogcím row. It has no numeric id field; its String code and
 * adatlapTipus correspond to the two values JogcimReszletesAdatFrissitesBf returns for the
 * selected record. The rest are JdvDate validity bounds, JdvDateTime-stamped creation,
 * modification and approval data, and two Boolean flags. JogcimInfo extends it with display
 * strings, and all members are unchecked getter/setter pairs.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class JogcimRec implements Serializable {
    private String jgcJogcimkod;
    private String adatlapTipus;
    /**
     * These are typed JdvDate, while the user stamps below use JdvDateTime.
     */
    private JdvDate ervKezdDatum;
    private JdvDate ervVegeDatum;
    private JdvNumber letrehozo;
    private JdvDateTime letrehozasIdo;
    private JdvNumber modosito;
    private JdvDateTime modositasIdo;
    /**
     * jovahagyvaBoo and jovahagyvaErvBoo are independent Boolean wrappers, so each can also be
     * null, and unboxing a null one throws NullPointerException.
     */
    private Boolean jovahagyvaBoo;
    private JdvNumber jovahagyo;
    private JdvDateTime jovahagyasIdo;
    /**
     * Together with jovahagyoErv and jovahagyasErvIdo, this forms a second flag, user and time
     * group with the same shape as jovahagyvaBoo, jovahagyo and jovahagyasIdo.
     */
    private Boolean jovahagyvaErvBoo;
    private JdvNumber jovahagyoErv;
    private JdvDateTime jovahagyasErvIdo;

    /**
     * This explicit no-argument constructor sets nothing, so every field, including both Boolean
     * flags, begins as null; JogcimInfo's implicit constructor runs it too.
     */
    public JogcimRec() {
    }

    public String getJgcJogcimkod() {
        return jgcJogcimkod;
    }

    /**
     * Stores the argument into jgcJogcimkod as given, with no trimming or null check.
     */
    public void setJgcJogcimkod(String kcsKodcsoport) {
        this.jgcJogcimkod = kcsKodcsoport;
    }

    public String getAdatlapTipus() {
        return adatlapTipus;
    }

    public void setAdatlapTipus(String kod) {
        this.adatlapTipus = kod;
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
}
