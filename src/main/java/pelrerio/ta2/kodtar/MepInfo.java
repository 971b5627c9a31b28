/*
 * Extends MepRec with String name fields for the user stamps and replaces the mepNev accessors
 * with its own field. Because the overrides never call the superclass methods, a name set on a
 * MepInfo is read back from MepInfo's field, and any storage MepRec keeps for the name is left
 * untouched.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class MepInfo extends MepRec implements Serializable {


    private String mepNev;
    private String letrehozoNeve;
    private String modositoNeve;
    private String jovahagyoNeve;
    private String jovahagyoErvNeve;

    /**
     * Dynamic dispatch selects this override even through a MepRec reference, so such callers also
     * read this class's field.
     */
    @Override
    public String getMepNev() {
        return mepNev;
    }

    @Override
    public void setMepNev(String mepNev) {
        this.mepNev = mepNev;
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
