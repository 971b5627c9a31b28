package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Serializable bean that adds the full set of user fields, the audit fields and the display names
 * to FelhasznaloInfo. It has no validation and no defaults, so every field starts as null until a
 * setter is called.
 */
public class FelhasznaloRecord extends FelhasznaloInfo implements Serializable {
	/**
	 * Holds the value exactly as it was set. This class never hashes, masks or clears it, and it
	 * is part of the serialized state along with every other field.
	 */
	private String jelszo;
    /**
     * Overrides the FelhasznaloInfo accessors, so the value lives only in this subclass field.
     * Code that reads it through a FelhasznaloInfo reference sees this field.
     */
    private JdvDate ervKezdDatum;
    private JdvDate ervVegeDatum;
    private String vezetekNeve;
    private String utoNeve;
    private JdvDate szuletesiDatum;
    private String tipus;
    private String anyjaVezetekNeve;
    private String anyjaUtoNeve;
    private JdvDate alkalmazasKezdeteDatum;
    /**
     * Nothing here keeps this date, the validity range or the ban date consistent with each other.
     * Any ordering between them has to be enforced by the code that fills the record.
     */
    private JdvDate jelszoLejarDatum;
    /**
     * Separate from the kitiltva flag below. Setting one of them does not set or clear the other,
     * so the two can disagree.
     */
    private JdvDate kitiltasDatum;
    
    private String beosztas;
    
    /**
     * Audit stamps come in pairs: an identifier as a JdvNumber plus a JdvDateTime. The matching
     * ...Ugyintezo string fields hold a display name for the same person, and each half of a pair
     * is set independently.
     */
    private JdvNumber letrehozo;
    private JdvDateTime letrehozasIdo;
    private JdvNumber modosito;
    private JdvDateTime modositasIdo;
    /**
     * Boxed Boolean, so null is a third state next to true and false. Unboxing it into a boolean
     * throws a NullPointerException when it is null.
     */
    private Boolean jovahagyvaBoo;
    private JdvNumber jovahagyo;
    private JdvDateTime jovahagyasIdo;

    /**
     * The Erv group (date, approver id and approval time) is a second approval stamp, kept apart
     * from jovahagyo and jovahagyasIdo. Setting one group never touches the other.
     */
    private JdvDate ervtelenreKijelolesDatum;
    private JdvNumber jovahagyoErv;
    private JdvDateTime jovahagyasErvIdo;
    
    private String letrehozoUgyintezo;
    private String modositoUgyintezo;
    private String jovahagyoUgyintezo;
    private String jovahagyoErvUgyintezo;
    
    private String mepNev;
    
    /**
     * Boxed Boolean with no default, so it is null until it is set. Callers must check for null
     * before they unbox it.
     */
    private Boolean kitiltva;
    
    

    /**
     * {@code getJelszo}
     *
     * @return a {@code String}
     */
    public String getJelszo() {
        return jelszo;
    }

    /**
     * {@code setJelszo}
     *
     * @param jelszo a {@code String}
     */
    public void setJelszo(String jelszo) {
        this.jelszo = jelszo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getErvKezdDatum
     *
     * @return a {@code JdvDate}
     */
    @Override
    public JdvDate getErvKezdDatum() {
        return ervKezdDatum;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setErvKezdDatum
     *
     * @param ervKezdDatum a {@code JdvDate}
     */
    @Override
    public void setErvKezdDatum(JdvDate ervKezdDatum) {
        this.ervKezdDatum = ervKezdDatum;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getErvVegeDatum
     *
     * @return a {@code JdvDate}
     */
    @Override
    public JdvDate getErvVegeDatum() {
        return ervVegeDatum;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setErvVegeDatum
     *
     * @param ervVegeDatum a {@code JdvDate}
     */
    @Override
    public void setErvVegeDatum(JdvDate ervVegeDatum) {
        this.ervVegeDatum = ervVegeDatum;
    }
    
    /**
     * {@code getVezetekNeve}
     *
     * @return a {@code String}
     */
    public String getVezetekNeve() {
        return vezetekNeve;
    }

    /**
     * {@code setVezetekNeve}
     *
     * @param vezetekNeve a {@code String}
     */
    public void setVezetekNeve(String vezetekNeve) {
        this.vezetekNeve = vezetekNeve;
    }

    /**
     * {@code getUtoNeve}
     *
     * @return a {@code String}
     */
    public String getUtoNeve() {
        return utoNeve;
    }

    /**
     * {@code setUtoNeve}
     *
     * @param utoNeve a {@code String}
     */
    public void setUtoNeve(String utoNeve) {
        this.utoNeve = utoNeve;
    }

    /**
     * {@code getSzuletesiDatum}
     *
     * @return a {@code JdvDate}
     */
    public JdvDate getSzuletesiDatum() {
        return szuletesiDatum;
    }

    /**
     * {@code setSzuletesiDatum}
     *
     * @param szuletesiDatum a {@code JdvDate}
     */
    public void setSzuletesiDatum(JdvDate szuletesiDatum) {
        this.szuletesiDatum = szuletesiDatum;
    }
    
    /**
     * {@code getTipus}
     *
     * @return a {@code String}
     */
    public String getTipus() {
        return tipus;
    }

    /**
     * {@code setTipus}
     *
     * @param tipus a {@code String}
     */
    public void setTipus(String tipus) {
        this.tipus = tipus;
    }

    /**
     * {@code getAnyjaVezetekNeve}
     *
     * @return a {@code String}
     */
    public String getAnyjaVezetekNeve() {
        return anyjaVezetekNeve;
    }

    /**
     * {@code setAnyjaVezetekNeve}
     *
     * @param anyjaVezetekNeve a {@code String}
     */
    public void setAnyjaVezetekNeve(String anyjaVezetekNeve) {
        this.anyjaVezetekNeve = anyjaVezetekNeve;
    }

    /**
     * {@code getAnyjaUtoNeve}
     *
     * @return a {@code String}
     */
    public String getAnyjaUtoNeve() {
        return anyjaUtoNeve;
    }

    /**
     * {@code setAnyjaUtoNeve}
     *
     * @param anyjaUtoNeve a {@code String}
     */
    public void setAnyjaUtoNeve(String anyjaUtoNeve) {
        this.anyjaUtoNeve = anyjaUtoNeve;
    }

    /**
     * {@code getAlkalmazasKezdeteDatum}
     *
     * @return a {@code JdvDate}
     */
    public JdvDate getAlkalmazasKezdeteDatum() {
        return alkalmazasKezdeteDatum;
    }

    /**
     * {@code setAlkalmazasKezdeteDatum}
     *
     * @param alkalmazasKezdeteDatum a {@code JdvDate}
     */
    public void setAlkalmazasKezdeteDatum(JdvDate alkalmazasKezdeteDatum) {
        this.alkalmazasKezdeteDatum = alkalmazasKezdeteDatum;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getJelszoLejarDatum
     *
     * @return a {@code JdvDate}
     */
    @Override
    public JdvDate getJelszoLejarDatum() {
        return jelszoLejarDatum;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setJelszoLejarDatum
     *
     * @param jelszoLejarDatum a {@code JdvDate}
     */
    @Override
    public void setJelszoLejarDatum(JdvDate jelszoLejarDatum) {
        this.jelszoLejarDatum = jelszoLejarDatum;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getKitiltasDatum
     *
     * @return a {@code JdvDate}
     */
    @Override
    public JdvDate getKitiltasDatum() {
        return kitiltasDatum;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setKitiltasDatum
     *
     * @param kitiltasDatum a {@code JdvDate}
     */
    @Override
    public void setKitiltasDatum(JdvDate kitiltasDatum) {
        this.kitiltasDatum = kitiltasDatum;
    }
    
    /**
     * {@code getBeosztas}
     *
     * @return a {@code String}
     */
    public String getBeosztas() {
        return beosztas;
    }

    /**
     * {@code setBeosztas}
     *
     * @param beosztas a {@code String}
     */
    public void setBeosztas(String beosztas) {
        this.beosztas = beosztas;
    }
   
    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getLetrehozo
     *
     * @return a {@code JdvNumber}
     */
    @Override
    public JdvNumber getLetrehozo() {
        return letrehozo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setLetrehozo
     *
     * @param letrehozo a {@code JdvNumber}
     */
    @Override
    public void setLetrehozo(JdvNumber letrehozo) {
        this.letrehozo = letrehozo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getLetrehozasIdo
     *
     * @return a {@code JdvDateTime}
     */
    @Override
    public JdvDateTime getLetrehozasIdo() {
        return letrehozasIdo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setLetrehozasIdo
     *
     * @param letrehozasIdo a {@code JdvDateTime}
     */
    @Override
    public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
        this.letrehozasIdo = letrehozasIdo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getModosito
     *
     * @return a {@code JdvNumber}
     */
    @Override
    public JdvNumber getModosito() {
        return modosito;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setModosito
     *
     * @param modosito a {@code JdvNumber}
     */
    @Override
    public void setModosito(JdvNumber modosito) {
        this.modosito = modosito;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getModositasIdo
     *
     * @return a {@code JdvDateTime}
     */
    @Override
    public JdvDateTime getModositasIdo() {
        return modositasIdo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setModositasIdo
     *
     * @param modositasIdo a {@code JdvDateTime}
     */
    @Override
    public void setModositasIdo(JdvDateTime modositasIdo) {
        this.modositasIdo = modositasIdo;
    }

    /**
     * {@code getJovahagyvaBoo}
     *
     * @return a {@code Boolean}
     */
    public Boolean getJovahagyvaBoo() {
        return jovahagyvaBoo;
    }

    /**
     * {@code setJovahagyvaBoo}
     *
     * @param jovahagyvaBoo a {@code Boolean}
     */
    public void setJovahagyvaBoo(Boolean jovahagyvaBoo) {
        this.jovahagyvaBoo = jovahagyvaBoo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getJovahagyo
     *
     * @return a {@code JdvNumber}
     */
    @Override
    public JdvNumber getJovahagyo() {
        return jovahagyo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setJovahagyo
     *
     * @param jovahagyo a {@code JdvNumber}
     */
    @Override
    public void setJovahagyo(JdvNumber jovahagyo) {
        this.jovahagyo = jovahagyo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getJovahagyasIdo
     *
     * @return a {@code JdvDateTime}
     */
    @Override
    public JdvDateTime getJovahagyasIdo() {
        return jovahagyasIdo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setJovahagyasIdo
     *
     * @param jovahagyasIdo a {@code JdvDateTime}
     */
    @Override
    public void setJovahagyasIdo(JdvDateTime jovahagyasIdo) {
        this.jovahagyasIdo = jovahagyasIdo;
    }   
    

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getErvtelenreKijelolesDatum
     *
     * @return a {@code JdvDate}
     */
    @Override
    public JdvDate getErvtelenreKijelolesDatum() {
        return ervtelenreKijelolesDatum;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setErvtelenreKijelolesDatum
     *
     * @param ervtelenreKijelolesDatum a {@code JdvDate}
     */
    @Override
    public void setErvtelenreKijelolesDatum(JdvDate ervtelenreKijelolesDatum) {
        this.ervtelenreKijelolesDatum = ervtelenreKijelolesDatum;
    }
    
    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getJovahagyoErv
     *
     * @return a {@code JdvNumber}
     */
    @Override
    public JdvNumber getJovahagyoErv() {
        return jovahagyoErv;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setJovahagyoErv
     *
     * @param jovahagyoErv a {@code JdvNumber}
     */
    @Override
    public void setJovahagyoErv(JdvNumber jovahagyoErv) {
        this.jovahagyoErv = jovahagyoErv;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#getJovahagyasErvIdo
     *
     * @return a {@code JdvDateTime}
     */
    @Override
    public JdvDateTime getJovahagyasErvIdo() {
        return jovahagyasErvIdo;
    }

    /**
     * @see pelrerio.krt.felhasznalo.FelhasznaloInfo#setJovahagyasErvIdo
     *
     * @param jovahagyasErvIdo a {@code JdvDateTime}
     */
    @Override
    public void setJovahagyasErvIdo(JdvDateTime jovahagyasErvIdo) {
        this.jovahagyasErvIdo = jovahagyasErvIdo;
    }    

    /**
     * {@code getLetrehozoUgyintezo}
     *
     * @return a {@code String}
     */
    public String getLetrehozoUgyintezo() {
        return letrehozoUgyintezo;
    }

    /**
     * {@code setLetrehozoUgyintezo}
     *
     * @param letrehozoUgyintezo a {@code String}
     */
    public void setLetrehozoUgyintezo(String letrehozoUgyintezo) {
        this.letrehozoUgyintezo = letrehozoUgyintezo;
    }

    /**
     * {@code getModositoUgyintezo}
     *
     * @return a {@code String}
     */
    public String getModositoUgyintezo() {
        return modositoUgyintezo;
    }

    /**
     * {@code setModositoUgyintezo}
     *
     * @param modositoUgyintezo a {@code String}
     */
    public void setModositoUgyintezo(String modositoUgyintezo) {
        this.modositoUgyintezo = modositoUgyintezo;
    }

    /**
     * {@code getJovahagyoUgyintezo}
     *
     * @return a {@code String}
     */
    public String getJovahagyoUgyintezo() {
        return jovahagyoUgyintezo;
    }

    /**
     * {@code setJovahagyoUgyintezo}
     *
     * @param jovahagyoUgyintezo a {@code String}
     */
    public void setJovahagyoUgyintezo(String jovahagyoUgyintezo) {
        this.jovahagyoUgyintezo = jovahagyoUgyintezo;
    }

    /**
     * {@code getJovahagyoErvUgyintezo}
     *
     * @return a {@code String}
     */
    public String getJovahagyoErvUgyintezo() {
        return jovahagyoErvUgyintezo;
    }

    /**
     * {@code setJovahagyoErvUgyintezo}
     *
     * @param jovahagyoErvUgyintezo a {@code String}
     */
    public void setJovahagyoErvUgyintezo(String jovahagyoErvUgyintezo) {
        this.jovahagyoErvUgyintezo = jovahagyoErvUgyintezo;
    }

    /**
     * {@code getMepNev}
     *
     * @return a {@code String}
     */
    public String getMepNev() {
        return mepNev;
    }

    /**
     * {@code setMepNev}
     *
     * @param mepNev a {@code String}
     */
    public void setMepNev(String mepNev) {
        this.mepNev = mepNev;
    }

    /**
     * {@code getKitiltva}
     *
     * @return a {@code Boolean}
     */
    public Boolean getKitiltva() {
        return kitiltva;
    }

    /**
     * {@code setKitiltva}
     *
     * @param kitiltva a {@code Boolean}
     */
    public void setKitiltva(Boolean kitiltva) {
        this.kitiltva = kitiltva;
    }
    
}
