/*
 * Serializable holder linking an id to the atiId and sdaId pair that szolgaltatottAdatokInsert
 * takes; accessors store and return references without checks, so any value not set stays null.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class SzolgaltatottAdatokRec implements Serializable {
    private JdvNumber id;
    private JdvNumber atiId;
    private JdvNumber sdaId;

    public JdvNumber getId(){
        return id;
    }
    public JdvNumber getAtiId(){
        return atiId;
    }
    public JdvNumber getSdaId(){
        return sdaId;
    }
    public void setId(JdvNumber val){
        this.id=val;
    }
    public void setAtiId(JdvNumber val){
        this.atiId=val;
    }
    public void setSdaId(JdvNumber val){
        this.sdaId=val;
    }
}
