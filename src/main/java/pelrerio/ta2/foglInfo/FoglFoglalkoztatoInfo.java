package pelrerio.ta2.foglInfo;

import java.io.Serializable;

/**
 * Serializable so it can be returned by value from the remote NyilvSzam call in
 * NyilvSzamClient.getFoglInfo; both fields may be null when never set.
 */
public class FoglFoglalkoztatoInfo implements Serializable 
{
    private String  nev;
    private String cim;
    
    public FoglFoglalkoztatoInfo() 
    {
        
    }
    
    /**
     * Sets the value of the nev property.
     * 
     * @param nev the new value of the nev property
     */
    public void setNev(String nev) 
    {
        this.nev = nev;
    }
    
    /**
     * Access method for the nev property.
     * 
     * @return   the current value of the nev property
     */
    public String getNev() {
        return nev;
    }
    
    /**
     * Sets the value of the cim property.
     * 
     * @param cim the new value of the cim property
     */
    public void setCim(String cim) {
        this.cim = cim;
    }
    
    /**
     * Access method for the cim property.
     * 
     * @return   the current value of the cim property
     */
    public String getCim() {
        return cim;
    }
}
