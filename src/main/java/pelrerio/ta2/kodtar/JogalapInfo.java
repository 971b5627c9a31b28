/*
 * Extends JogalapRec with the same four String fields as FeorInfo and JelenTelepulesekInfo
 * (letrehozoNeve, modositoNeve, jovahagyoNeve, jovahagyoErvNeve), each with a plain getter and
 * setter. They start null, and nothing here fills or validates them, so a caller must set each one
 * it needs.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class JogalapInfo extends JogalapRec implements Serializable {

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
