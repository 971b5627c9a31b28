/*
 * Extends the jogcím record with String fields: jogcim, and one name field for each inherited
 * JdvNumber user field (letrehozo, modosito, jovahagyo, jovahagyoErv). As a subclass, an instance
 * can be passed wherever a JogcimRec is expected, and it adds no logic beyond plain getters and
 * setters.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class JogcimInfo extends JogcimRec implements Serializable {
    private String jogcim;
    private String letrehozoNeve;
    private String modositoNeve;
    private String jovahagyoNeve;
    private String jovahagyoErvNeve;

    public String getJogcim() {
        return jogcim;
    }

    public void setJogcim(String jogcim) {
        this.jogcim = jogcim;
    }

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
