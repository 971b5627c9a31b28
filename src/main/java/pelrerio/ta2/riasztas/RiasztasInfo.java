/*
 * Bundles a TajRiaFeltetelekRec, a TajRiaMeresekRec and six JdvNumber values into one serializable
 * object, the type that TajRiaFeltetelekBf.frissit returns. Fields are only read and replaced
 * through plain accessors. Each setter stores the reference it is given, so a caller that keeps
 * that object shares it with this holder.
 */
package pelrerio.ta2.riasztas;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class RiasztasInfo implements Serializable {

    private TajRiaFeltetelekRec feltetelekRec;
    private TajRiaMeresekRec meresekRec;
    private JdvNumber elviMaxValtozo;
    /**
     * The five ...UjSzamolt values, one per colour, sit beside the colour pairs of
     * TajRiaMeresekRec; each holds a single number, with no separate ...ElozoDb companion as that
     * record has.
     */
    private JdvNumber zoldUjSzamolt;
    private JdvNumber sargaUjSzamolt;
    private JdvNumber pirosUjSzamolt;
    private JdvNumber barnaUjSzamolt;
    private JdvNumber kekUjSzamolt;


    /**
     * Starts every field non-null: empty records from their no-arg constructors and JdvNumber
     * values built from "0", so getters return these defaults until a setter replaces them.
     */
    public RiasztasInfo() {
        feltetelekRec = new TajRiaFeltetelekRec();
        meresekRec = new TajRiaMeresekRec();
        elviMaxValtozo = new JdvNumber("0");
        zoldUjSzamolt = new JdvNumber("0");
        sargaUjSzamolt = new JdvNumber("0");
        pirosUjSzamolt = new JdvNumber("0");
        barnaUjSzamolt = new JdvNumber("0");
        kekUjSzamolt = new JdvNumber("0");
    }


    public TajRiaFeltetelekRec getFeltetelekRec() {
        return feltetelekRec;
    }

    public void setFeltetelekRec(TajRiaFeltetelekRec feltetelekRec) {
        this.feltetelekRec = feltetelekRec;
    }

    public TajRiaMeresekRec getMeresekRec() {
        return meresekRec;
    }

    public void setMeresekRec(TajRiaMeresekRec meresekRec) {
        this.meresekRec = meresekRec;
    }

    public JdvNumber getElviMaxValtozo() {
        return elviMaxValtozo;
    }

    public void setElviMaxValtozo(JdvNumber elviMaxValtozo) {
        this.elviMaxValtozo = elviMaxValtozo;
    }

    public JdvNumber getZoldUjSzamolt() {
        return zoldUjSzamolt;
    }

    public void setZoldUjSzamolt(JdvNumber zoldUjSzamolt) {
        this.zoldUjSzamolt = zoldUjSzamolt;
    }

    public JdvNumber getPirosUjSzamolt() {
        return pirosUjSzamolt;
    }

    public void setPirosUjSzamolt(JdvNumber pirosUjSzamolt) {
        this.pirosUjSzamolt = pirosUjSzamolt;
    }

    public JdvNumber getBarnaUjSzamolt() {
        return barnaUjSzamolt;
    }

    public void setBarnaUjSzamolt(JdvNumber barnaUjSzamolt) {
        this.barnaUjSzamolt = barnaUjSzamolt;
    }

    public JdvNumber getKekUjSzamolt() {
        return kekUjSzamolt;
    }

    public void setKekUjSzamolt(JdvNumber kekUjSzamolt) {
        this.kekUjSzamolt = kekUjSzamolt;
    }

    public JdvNumber getSargaUjSzamolt() {
        return sargaUjSzamolt;
    }

    public void setSargaUjSzamolt(JdvNumber sargaUjSzamolt) {
        this.sargaUjSzamolt = sargaUjSzamolt;
    }
}
