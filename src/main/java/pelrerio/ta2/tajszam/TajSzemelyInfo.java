/*
 * Holds the person data that TajSzam.getBszjAdatok returns for a TAJ number: the number itself,
 * two name parts, four address parts, a citizenship code, a status number, a further code and a
 * revalidation flag. Its setters store values unchecked and its getters return them unchanged, so
 * each field reads null until it is set.
 */
package pelrerio.ta2.tajszam;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class TajSzemelyInfo implements Serializable {
    private String tajSzam;
    private String vznNev;
    private String utoNev;
    private String irszam;
    private String helyseg;
    private String kozterulet;
    private String hazszam;
    private String allampolgarsagKod;
    /**
     * Kept as a JdvNumber rather than a primitive, so the status stays null until set instead of
     * defaulting to zero.
     */
    private JdvNumber tajStatusz;
    private String mepKod;
    /**
     * A Boolean wrapper, not boolean, so it has three states: null when never set, TRUE or FALSE;
     * unboxing it in a condition while it is null throws NullPointerException.
     */
    private Boolean isUjraervenyesitendo;

    public Boolean getIsUjraervenyesitendo() {
        return isUjraervenyesitendo;
    }

    public void setIsUjraervenyesitendo(Boolean isUjraervenyesitendo) {
        this.isUjraervenyesitendo = isUjraervenyesitendo;
    }

    public String getMepKod() {
        return mepKod;
    }

    public void setMepKod(String mepKod) {
        this.mepKod = mepKod;
    }

    public String getTajSzam() {
        return tajSzam;
    }

    public void setTajSzam(String tajSzam) {
        this.tajSzam = tajSzam;
    }

    public String getVznNev() {
        return vznNev;
    }

    public void setVznNev(String vznNev) {
        this.vznNev = vznNev;
    }

    public String getUtoNev() {
        return utoNev;
    }

    public void setUtoNev(String utoNev) {
        this.utoNev = utoNev;
    }

    public String getIrszam() {
        return irszam;
    }

    public void setIrszam(String irszam) {
        this.irszam = irszam;
    }

    public String getHelyseg() {
        return helyseg;
    }

    public void setHelyseg(String helyseg) {
        this.helyseg = helyseg;
    }

    public String getKozterulet() {
        return kozterulet;
    }

    public void setKozterulet(String kozterulet) {
        this.kozterulet = kozterulet;
    }

    public String getHazszam() {
        return hazszam;
    }

    public void setHazszam(String hazszam) {
        this.hazszam = hazszam;
    }

    public String getAllampolgarsagKod() {
        return allampolgarsagKod;
    }

    public void setAllampolgarsagKod(String allampolgarsagKod) {
        this.allampolgarsagKod = allampolgarsagKod;
    }

    public JdvNumber getTajStatusz() {
        return tajStatusz;
    }

    public void setTajStatusz(JdvNumber tajStatusz) {
        this.tajStatusz = tajStatusz;
    }

}
