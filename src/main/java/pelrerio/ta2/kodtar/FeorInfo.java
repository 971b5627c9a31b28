/*
 * Extends FeorRec with four String fields, each named after one of the parent's JdvNumber fields
 * (letrehozo, modosito, jovahagyo, jovahagyoErv) plus a Neve suffix. Nothing here fills or checks
 * them, so they stay null until set and are not kept in step with the parent's numbers.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class FeorInfo extends FeorRec implements Serializable {

    private String letrehozoNeve;
    private String modositoNeve;
    private String jovahagyoNeve;
    private String jovahagyoErvNeve;


    public String getLetrehozoNeve() {
        return letrehozoNeve;
    }

    public void setLetrehozoNeve(String letrehozoNeve) {
        this.letrehozoNeve = letrehozoNeve;
    }

    public String getModositoNeve() {
        return modositoNeve;
    }

    public void setModositoNeve(String modositoNeve) {
        this.modositoNeve = modositoNeve;
    }

    public String getJovahagyoNeve() {
        return jovahagyoNeve;
    }

    public void setJovahagyoNeve(String jovahagyoNeve) {
        this.jovahagyoNeve = jovahagyoNeve;
    }

    public String getJovahagyoErvNeve() {
        return jovahagyoErvNeve;
    }

    public void setJovahagyoErvNeve(String jovahagyoErvNeve) {
        this.jovahagyoErvNeve = jovahagyoErvNeve;
    }
}
