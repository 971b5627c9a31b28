/*
 * Holds six String values behind plain getters and setters that accept any value, null included,
 * and is Serializable with a public no-argument constructor.
 */
package pelrerio.ta2.igazolvany;

import java.io.Serializable;

public class NapiForgReszlRec implements Serializable  {
    /**
     * Fields are package-private, so classes in pelrerio.ta2.igazolvany can read and write them
     * without going through the setters.
     */
    String taj;
    String hasznaltNev;
    String ido;
    String alkalmazasNev;
    String iktatoSzam;
    /**
     * The explicit null matches the default that every other field here gets anyway.
     */
    String engedelyezo = null;

    public NapiForgReszlRec() {
    }

    public String getTaj() {
        return taj;
    }

    public void setTaj(String taj) {
        this.taj = taj;
    }

    public String getHasznaltNev() {
        return hasznaltNev;
    }

    public void setHasznaltNev(String hasznaltNev) {
        this.hasznaltNev = hasznaltNev;
    }

    public String getIdo() {
        return ido;
    }

    public void setIdo(String ido) {
        this.ido = ido;
    }

    public String getAlkalmazasNev() {
        return alkalmazasNev;
    }

    public void setAlkalmazasNev(String alkalmazasNev) {
        this.alkalmazasNev = alkalmazasNev;
    }

    public String getIktatoSzam() {
        return iktatoSzam;
    }

    public void setIktatoSzam(String iktatoSzam) {
        this.iktatoSzam = iktatoSzam;
    }

    public String getEngedelyezo() {
        return engedelyezo;
    }

    public void setEngedelyezo(String engedelyezo) {
        this.engedelyezo = engedelyezo;
    }
}
