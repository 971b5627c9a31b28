/*
 * A serializable record of string fields with getters and setters, passed to
 * BvopBf.updateErvenytelen and keziAzonositas. Every value, the date included, is held as text,
 * and nothing here parses or validates it.
 */
package pelrerio.ta2.bvop;

import java.io.Serializable;

public class ErvenytelenRec
        implements Serializable {
    /**
     * These seven fields have package access, so other classes in pelrerio.ta2.bvop can read and
     * set them without the accessors; only jogcimkod is private.
     */
    String taj;
    String ervenytelen;
    String ervenyvaltozasDatum;
    String ervenyvaltozasDok;
    String ervenyvaltozasDokTipus;
    String adatforras;
    String jovahagyasAllapot;
    private String jogcimkod;

    public String getTaj() {
        return taj;
    }

    public void setTaj(String taj) {
        this.taj = taj;
    }

    public String getErvenytelen() {
        return ervenytelen;
    }

    public void setErvenytelen(String ervenytelen) {
        this.ervenytelen = ervenytelen;
    }

    /**
     * Returns the date text as stored, in whatever format the setter received.
     */
    public String getErvenyvaltozasDatum() {
        return ervenyvaltozasDatum;
    }

    public void setErvenyvaltozasDatum(String ervenyvaltozasDatum) {
        this.ervenyvaltozasDatum = ervenyvaltozasDatum;
    }

    public String getErvenyvaltozasDok() {
        return ervenyvaltozasDok;
    }

    public void setErvenyvaltozasDok(String ervenyvaltozasDok) {
        this.ervenyvaltozasDok = ervenyvaltozasDok;
    }

    public String getErvenyvaltozasDokTipus() {
        return ervenyvaltozasDokTipus;
    }

    public void setErvenyvaltozasDokTipus(String ervenyvaltozasDokTipus) {
        this.ervenyvaltozasDokTipus = ervenyvaltozasDokTipus;
    }

    public String getAdatforras() {
        return adatforras;
    }

    public void setAdatforras(String adatforras) {
        this.adatforras = adatforras;
    }

    public String getJovahagyasAllapot() {
        return jovahagyasAllapot;
    }

    public void setJovahagyasAllapot(String jovahagyasAllapot) {
        this.jovahagyasAllapot = jovahagyasAllapot;
    }

    public String getJogcimkod() {
        return jogcimkod;
    }

    public void setJogcimkod(String jogcimkod) {
        this.jogcimkod = jogcimkod;
    }
}
