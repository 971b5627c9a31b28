/*
 * Serializable holder for one item tied to an atiId: a megnevezes text, a jogalap text and a
 * JdvDateTime idopontIdo. Three of its fields match parameters of the NaplozasBf szemelyEsemeny
 * methods; the time is not among those parameters.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class SzemelyEsemenyRec implements Serializable  {
    private String megnevezes;
    private JdvDateTime idopontIdo;
    private String jogalap;
    private JdvNumber atiId;
    public String getMegnevezes(){
        return megnevezes;
    }
    public void setMegnevezes(String val){
        this.megnevezes=val;
    }
    public JdvDateTime getIdopontIdo(){
        return idopontIdo;
    }
    public void setIdopontIdo(JdvDateTime val){
        this.idopontIdo=val;
    }
    public String getJogalap(){
        return jogalap;
    }
    public void setJogalap(String val){
        this.jogalap=val;
    }
    public JdvNumber getAtiId(){
        return atiId;
    }
    public void setAtiId(JdvNumber val){
        this.atiId=val;
    }
}
