package pelrerio.ta2.bszj0315;

import java.io.Serializable;

/**
 * Plain value holder for the sender's address, tax numbers and submission data; every field is a
 * String and starts null, and no setter checks or trims its input.
 */
public class KulfoldiFoglAdatokRec implements Serializable {

    /** orszag adatelem */
    private String orszag;
    /** irsz adatelem */
    private String irsz;
    /** varos adatelem */
    private String varos;
    /** kozterulet adatelem */
    private String kozterulet;
    /** kozteruletJelleg adatelem */
    private String kozteruletJelleg;
    /** hazszam adatelem */
    private String hazszam;
    /** epulet adatelem */
    private String epulet;
    /** lepcsohaz adatelem */
    private String lepcsohaz;
    /** emelet adatelem */
    private String emelet;
    /** ajto adatelem */
    private String ajto;
    /** adoSzam adatelem */
    private String adoSzam;
    /** euAdoSzam adatelem */
    private String euAdoSzam;
    /** adoAzonosito adatelem */
    private String adoAzonosito;
    /** cegNev adatelem */
    private String cegNev;
    /** bekuldesIdo adatelem */
    private String bekuldesIdo;
    /** bekuldoEmail adatelem */
    private String bekuldoEmail;


    /**
     * KulfoldiFoglAdatokRec default konstruktor.
     */
    public KulfoldiFoglAdatokRec() {
        // No fields are set here, so a fresh record returns null from every getter until a setter
        // has run.
        super();
    }


    /**
     * getAdoAzonosito metódus.
     * @return adoAzonosito return the adoAzonosito
     */
    public String getAdoAzonosito() {
        // Returns whatever was last set, null included; callers that put this straight into a text
        // field pass the null on.
        return this.adoAzonosito;
    }

    /**
     * setAdoAzonosito metódus.
     * @param adoAzonosito The adoAzonosito to set.
     */
    public void setAdoAzonosito(String adoAzonosito) {
        // Stored as given with no format check, so an empty or malformed identifier is kept
        // unchanged.
        this.adoAzonosito = adoAzonosito;
    }

    /**
     * getAdoSzam metódus.
     * @return adoSzam return the adoSzam
     */
    public String getAdoSzam() {
        return this.adoSzam;
    }

    /**
     * setAdoSzam metódus.
     * @param adoSzam The adoSzam to set.
     */
    public void setAdoSzam(String adoSzam) {
        this.adoSzam = adoSzam;
    }

    /**
     * getAjto metódus.
     * @return ajto return the ajto
     */
    public String getAjto() {
        return this.ajto;
    }

    /**
     * setAjto metódus.
     * @param ajto The ajto to set.
     */
    public void setAjto(String ajto) {
        this.ajto = ajto;
    }

    /**
     * getBekuldesIdo metódus.
     * @return bekuldesIdo return the bekuldesIdo
     */
    public String getBekuldesIdo() {
        // Held as text rather than a date type, so any formatting is fixed by whoever fills the
        // record.
        return this.bekuldesIdo;
    }

    /**
     * setBekuldesIdo metódus.
     * @param bekuldesIdo The bekuldesIdo to set.
     */
    public void setBekuldesIdo(String bekuldesIdo) {
        this.bekuldesIdo = bekuldesIdo;
    }

    /**
     * getBekuldoEmail metódus.
     * @return bekuldoEmail return the bekuldoEmail
     */
    public String getBekuldoEmail() {
        return this.bekuldoEmail;
    }

    /**
     * setBekuldoEmail metódus.
     * @param bekuldoEmail The bekuldoEmail to set.
     */
    public void setBekuldoEmail(String bekuldoEmail) {
        // No address validation happens here; the value is shown exactly as stored.
        this.bekuldoEmail = bekuldoEmail;
    }

    /**
     * getCegNev metódus.
     * @return cegNev return the cegNev
     */
    public String getCegNev() {
        return this.cegNev;
    }

    /**
     * setCegNev metódus.
     * @param cegNev The cegNev to set.
     */
    public void setCegNev(String cegNev) {
        this.cegNev = cegNev;
    }

    /**
     * getEmelet metódus.
     * @return emelet return the emelet
     */
    public String getEmelet() {
        return this.emelet;
    }

    /**
     * setEmelet metódus.
     * @param emelet The emelet to set.
     */
    public void setEmelet(String emelet) {
        this.emelet = emelet;
    }

    /**
     * getEpulet metódus.
     * @return epulet return the epulet
     */
    public String getEpulet() {
        return this.epulet;
    }

    /**
     * setEpulet metódus.
     * @param epulet The epulet to set.
     */
    public void setEpulet(String epulet) {
        this.epulet = epulet;
    }

    /**
     * getEuAdoSzam metódus.
     * @return euAdoSzam return the euAdoSzam
     */
    public String getEuAdoSzam() {
        return this.euAdoSzam;
    }

    /**
     * setEuAdoSzam metódus.
     * @param euAdoSzam The euAdoSzam to set.
     */
    public void setEuAdoSzam(String euAdoSzam) {
        // Kept apart from adoSzam, so a record may carry either number, both or neither.
        this.euAdoSzam = euAdoSzam;
    }

    /**
     * getHazszam metódus.
     * @return hazszam return the hazszam
     */
    public String getHazszam() {
        return this.hazszam;
    }

    /**
     * setHazszam metódus.
     * @param hazszam The hazszam to set.
     */
    public void setHazszam(String hazszam) {
        this.hazszam = hazszam;
    }

    /**
     * getIrsz metódus.
     * @return irsz return the irsz
     */
    public String getIrsz() {
        return this.irsz;
    }

    /**
     * setIrsz metódus.
     * @param irsz The irsz to set.
     */
    public void setIrsz(String irsz) {
        // Held as a String so leading zeros and letters survive.
        this.irsz = irsz;
    }

    /**
     * getKozterulet metódus.
     * @return kozterulet return the kozterulet
     */
    public String getKozterulet() {
        return this.kozterulet;
    }

    /**
     * setKozterulet metódus.
     * @param kozterulet The kozterulet to set.
     */
    public void setKozterulet(String kozterulet) {
        this.kozterulet = kozterulet;
    }

    /**
     * getKozteruletJelleg metódus.
     * @return kozteruletJelleg return the kozteruletJelleg
     */
    public String getKozteruletJelleg() {
        return this.kozteruletJelleg;
    }

    /**
     * setKozteruletJelleg metódus.
     * @param kozteruletJelleg The kozteruletJelleg to set.
     */
    public void setKozteruletJelleg(String kozteruletJelleg) {
        this.kozteruletJelleg = kozteruletJelleg;
    }

    /**
     * getLepcsohaz metódus.
     * @return lepcsohaz return the lepcsohaz
     */
    public String getLepcsohaz() {
        return this.lepcsohaz;
    }

    /**
     * setLepcsohaz metódus.
     * @param lepcsohaz The lepcsohaz to set.
     */
    public void setLepcsohaz(String lepcsohaz) {
        this.lepcsohaz = lepcsohaz;
    }

    /**
     * getOrszag metódus.
     * @return orszag return the orszag
     */
    public String getOrszag() {
        return this.orszag;
    }

    /**
     * setOrszag metódus.
     * @param orszag The orszag to set.
     */
    public void setOrszag(String orszag) {
        // Free text rather than a code, shown as is in the sender panel.
        this.orszag = orszag;
    }

    /**
     * getVaros metódus.
     * @return varos return the varos
     */
    public String getVaros() {
        return this.varos;
    }

    /**
     * setVaros metódus.
     * @param varos The varos to set.
     */
    public void setVaros(String varos) {
        this.varos = varos;
    }

}
