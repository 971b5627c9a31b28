/*
 * Holds twelve values on top of JdvRecord, each with a setter and a getter that store and return
 * the reference as given, with no checks, copying or defaults. The setters come first and the
 * getters after, in the same field order. TajIgazolvanyInfo extends it, and
 * IgazolvanyBf.getIgazolvanyInfo returns that subclass.
 */
package pelrerio.ta2.igazolvany;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvRecord;

import java.io.Serializable;

public class TajIgazolvanyRecord extends JdvRecord implements Serializable {
    
    private String nev;
    private JdvDate szuletesDatum;
   
    private String igazolvanyTipus;
    /**
     * A JdvNumber, the same type as the pnSzmId key that the IgazolvanyBf Iktatashoz methods take.
     */
    private JdvNumber szmId;
   
    private JdvDate kiallitasIdo;
    
    private String kiadasModja;
    
    private JdvDate atvetelDatum;
    
    private String utRagszam;
    private JdvDate utPostazasDatum;
    private JdvDate utTertivevenyDatum;
    /**
     * utPostazasSikere and ujrapostazni are Strings rather than booleans, so this class does not
     * fix their allowed values.
     */
    private String utPostazasSikere;
    private String ujrapostazni;
    
    /**
     * Setters accept null and overwrite the field unconditionally; nothing tracks whether a value
     * was ever set, so an unset field reads back as null.
     */
    public void setNev(String nev) {
        this.nev = nev;
    }
    
    public void setSzuletesDatum(JdvDate szuletesDatum) {
        this.szuletesDatum = szuletesDatum;
    }
    
    public void setIgazolvanyTipus(String igazolvanyTipus) {
        this.igazolvanyTipus = igazolvanyTipus;
    }
    
    public void setSzmId(JdvNumber szmId) {
        this.szmId = szmId;
    }
    
    public void setKiallitasIdo(JdvDate kiallitasIdo) {
        this.kiallitasIdo = kiallitasIdo;
    }
    
    public void setKiadasModja(String kiadasModja) {
        this.kiadasModja = kiadasModja;
    }
    
    public void setAtvetelDatum(JdvDate atvetelDatum) {
        this.atvetelDatum = atvetelDatum;
    }
    
    public void setUtRagszam(String utRagszam) {
        this.utRagszam = utRagszam;
    }
    
    public void setUtPostazasDatum(JdvDate utPostazasDatum) {
        this.utPostazasDatum = utPostazasDatum;
    }
    
    public void setUtTertivevenyDatum(JdvDate utTertivevenyDatum) {
        this.utTertivevenyDatum = utTertivevenyDatum;
    }
    
    public void setUtPostazasSikere(String utPostazasSikere) {
        this.utPostazasSikere = utPostazasSikere;
    }

    public void setUjrapostazni(String ujrapostazni) {
        this.ujrapostazni = ujrapostazni;
    }
    
    public String getNev() {
        return nev;
    }
    
    public JdvDate getSzuletesDatum() {
        return szuletesDatum;
    }
    
    public String getIgazolvanyTipus() {
        return igazolvanyTipus;
    }
    
    public JdvNumber getSzmId() {
        return szmId;
    }
    
    public JdvDate getKiallitasIdo() {
        return kiallitasIdo;
    }
    
    public String getKiadasModja() {
        return kiadasModja;
    }
    
    public JdvDate getAtvetelDatum() {
        return atvetelDatum;
    }
    
    public String getUtRagszam() {
        return utRagszam;
    }
    
    public JdvDate getUtPostazasDatum() {
        return utPostazasDatum;
    }
    
    public JdvDate getUtTertivevenyDatum() {
        return utTertivevenyDatum;
    }
    
    public String getUtPostazasSikere() {
        return utPostazasSikere;
    }

    public String getUjrapostazni() {
        return ujrapostazni;
    }    
    
}
