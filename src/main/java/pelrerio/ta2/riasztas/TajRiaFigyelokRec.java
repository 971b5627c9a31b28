/*
 * Holds one watcher row: name and contact details, two yes/no flags for email and SMS, a free-text
 * note, and audit fields for creation and modification. The flags are stored as strings; the
 * boolean accessors translate them, reading "I" in either letter case as true and anything else,
 * including null, as false, and writing only "I" or "N". Fields are public as well as behind
 * accessors, so callers can also assign them directly.
 */
package pelrerio.ta2.riasztas;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Riasztás figyelők rekord
 */
public class TajRiaFigyelokRec implements Serializable {

    public JdvNumber id;
    public String nev;
    public String email;
    public String kellEmailtKuldeni;
    public String telefonszam;
    public String kellSmstKuldeni;
    public String megjegyzes;
    public JdvNumber letrehozo;
    public JdvDateTime letrehozasIdo;
    public JdvNumber modosito;
    public JdvDateTime modositasIdo;

    public void setId(JdvNumber id) {
        this.id = id;
    }

    public JdvNumber getId() {
        return id;
    }

    public void setNev(String nev) {
        this.nev = nev;
    }

    public String getNev() {
        return nev;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setKellEmailtKuldeni(String kellEmailtKuldeni) {
        this.kellEmailtKuldeni = kellEmailtKuldeni;
    }

    public String getKellEmailtKuldeni() {
        return kellEmailtKuldeni;
    }

    /**
     * Null is checked first because toUpperCase on null would throw NullPointerException; "I"
     * gives true, while "N", "" or "Y" all give false.
     */
    public boolean isKellEmailtKuldeni() {
        if (kellEmailtKuldeni == null) return false;
        else return "I".equals(kellEmailtKuldeni.toUpperCase());
    }

    /**
     * Overload of the String setter: true stores "I" and false stores "N", so a value written here
     * reads back through isKellEmailtKuldeni as the same boolean.
     */
    public void setKellEmailtKuldeni(boolean isSelected) {
        kellEmailtKuldeni = isSelected ? "I" : "N";
    }

    public void setTelefonszam(String telefonszam) {
        this.telefonszam = telefonszam;
    }

    public String getTelefonszam() {
        return telefonszam;
    }

    public void setKellSmstKuldeni(String kellSmstKuldeni) {
        this.kellSmstKuldeni = kellSmstKuldeni;
    }

    public String getKellSmstKuldeni() {
        return kellSmstKuldeni;
    }

    /**
     * Same rule as isKellEmailtKuldeni: only text that upper-cases to "I" counts as true, and null
     * counts as false.
     */
    public boolean isKellSmstKuldeni() {
        if (kellSmstKuldeni == null) return false;
        else return "I".equals(kellSmstKuldeni.toUpperCase());
    }

    /**
     * Stores "I" or "N"; the String overload beside it accepts any text, which isKellSmstKuldeni
     * then treats as false unless it upper-cases to "I".
     */
    public void setKellSmstKuldeni(boolean isSelected) {
        kellSmstKuldeni = isSelected ? "I" : "N";
    }


    public void setMegjegyzes(String megjegyzes) {
        this.megjegyzes = megjegyzes;
    }

    public String getMegjegyzes() {
        return megjegyzes;
    }

    public void setLetrehozo(JdvNumber letrehozo) {
        this.letrehozo = letrehozo;
    }

    public JdvNumber getLetrehozo() {
        return letrehozo;
    }

    public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
        this.letrehozasIdo = letrehozasIdo;
    }

    public JdvDateTime getLetrehozasIdo() {
        return letrehozasIdo;
    }

    public void setModosito(JdvNumber modosito) {
        this.modosito = modosito;
    }

    public JdvNumber getModosito() {
        return modosito;
    }

    public void setModositasIdo(JdvDateTime modositasIdo) {
        this.modositasIdo = modositasIdo;
    }

    public JdvDateTime getModositasIdo() {
        return modositasIdo;
    }
}
