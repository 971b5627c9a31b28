/*
 * Extends JelenTelepulesekRec with four String fields named after the parent's letrehozo,
 * modosito, jovahagyo and jovahagyoErv fields plus a Neve suffix, with plain accessors.
 * JelenTelepulesekBf.getJelenTelepulesekInfo returns this type. Nothing here links the Strings to
 * the parent's JdvNumber values, so each stays null until set.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class JelenTelepulesekInfo extends JelenTelepulesekRec implements Serializable {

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
