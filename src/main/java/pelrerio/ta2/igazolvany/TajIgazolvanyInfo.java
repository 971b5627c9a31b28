/*
 * Extends TajIgazolvanyRecord with eight more fields behind unchecked getters and setters. Its
 * pRagszam, pPostazasDatum and pTertiVevenyDatum sit beside the inherited utRagszam,
 * utPostazasDatum and utTertivevenyDatum. One instance therefore holds both sets, and a caller
 * must choose which accessor to use.
 */
package pelrerio.ta2.igazolvany;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class TajIgazolvanyInfo extends TajIgazolvanyRecord implements Serializable  {
    
    private JdvNumber pCimId;
    private String pIranyitoszam;
    private String pTelepules;
    private String pCim;
    private JdvDate pPostazasDatum;
    private String pRagszam;
    private JdvDate pTertiVevenyDatum;
    
    /**
     * Stored apart from the inherited kiadasModja; setting one never changes the other.
     */
    private String kiadasModjaNev;

    /** Creates a new instance of TajIgazolvanyInfo */
    public TajIgazolvanyInfo() {
        // Runs the implicit no-argument constructor of TajIgazolvanyRecord, which in turn runs
        // JdvRecord's no-argument constructor.
        super();
    }
    
    /**
     * Accessor names capitalise the p prefix, so the pIranyitoszam field is reached as
     * getPIranyitoszam and setPIranyitoszam.
     */
    public String getPIranyitoszam() {
        return pIranyitoszam;
    }

    public void setPIranyitoszam(String pIranyitoszam) {
        this.pIranyitoszam = pIranyitoszam;
    }
    
    public String getPTelepules() {
        return pTelepules;
    }

    public void setPTelepules(String pTelepules) {
        this.pTelepules = pTelepules;
    }
    
    public String getPCim() {
        return pCim;
    }

    public void setPCim(String pCim) {
        this.pCim = pCim;
    }
    
    public JdvDate getPPostazasDatum() {
        return pPostazasDatum;
    }

    public void setPPostazasDatum(JdvDate pPostazasDatum) {
        this.pPostazasDatum = pPostazasDatum;
    }
    
    public String getPRagszam() {
        return pRagszam;
    }

    public void setPRagszam(String pRagszam) {
        this.pRagszam = pRagszam;
    }
    
    public JdvDate getPTertiVevenyDatum() {
        return pTertiVevenyDatum;
    }

    public void setPTertiVevenyDatum(JdvDate pTertiVevenyDatum) {
        this.pTertiVevenyDatum = pTertiVevenyDatum;
    }

    public JdvNumber getPCimId() {
        return pCimId;
    }

    public void setPCimId(JdvNumber pCimId) {
        this.pCimId = pCimId;
    }

    public java.lang.String getKiadasModjaNev()
    {
        return kiadasModjaNev;
    }

    public void setKiadasModjaNev(java.lang.String kiadasModjaNev)
    {
        this.kiadasModjaNev = kiadasModjaNev;
    }


}
