package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Serializable row for a selection list. The name strings start as empty strings rather than null,
 * so string operations on a freshly constructed instance do not throw, although a setter can still
 * store null.
 */
public class LOVFelhasznaloRecord implements Serializable {
    /**
     * The only field without a default. It stays null until setId is called, unlike the name
     * strings.
     */
    private JdvNumber id;
    private String vezetekNeve="";
    private String utoNeve="";
    private String mepNeve="";
    private String szervezetNeve="";
    private String felettesSzervezetNeve="";
    /**
     * Starts as true, so a record whose loader never sets this flag counts as true. It is still a
     * boxed Boolean, so setting it to null makes unboxing throw.
     */
    private Boolean isKabSzervezetFelhasznaloja=true;
    
    /**
     * {@code getId}
     *
     * @return a {@code JdvNumber}
     */
    public JdvNumber getId() {
        return id;
    }

    /**
     * {@code setId}
     *
     * @param id a {@code JdvNumber}
     */
    public void setId(JdvNumber id) {
        this.id = id;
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
     * {@code getMepNeve}
     *
     * @return a {@code String}
     */
    public String getMepNeve() {
        return mepNeve;
    }

    /**
     * {@code setMepNeve}
     *
     * @param mepNeve a {@code String}
     */
    public void setMepNeve(String mepNeve) {
        this.mepNeve = mepNeve;
    }

    /**
     * {@code getSzervezetNeve}
     *
     * @return a {@code String}
     */
    public String getSzervezetNeve() {
        return szervezetNeve;
    }

    /**
     * {@code setSzervezetNeve}
     *
     * @param szervezetNeve a {@code String}
     */
    public void setSzervezetNeve(String szervezetNeve) {
        this.szervezetNeve = szervezetNeve;
    }

    /**
     * {@code getFelettesSzervezetNeve}
     *
     * @return a {@code String}
     */
    public String getFelettesSzervezetNeve() {
        return felettesSzervezetNeve;
    }

    /**
     * {@code setFelettesSzervezetNeve}
     *
     * @param felettesSzervezetNeve a {@code String}
     */
    public void setFelettesSzervezetNeve(String felettesSzervezetNeve) {
        this.felettesSzervezetNeve = felettesSzervezetNeve;
    }

    /**
     * {@code getIsKabSzervezetFelhasznaloja}
     *
     * @return a {@code Boolean}
     */
    public Boolean getIsKabSzervezetFelhasznaloja() {
        return isKabSzervezetFelhasznaloja;
    }

    /**
     * {@code setIsKabSzervezetFelhasznaloja}
     * 
     * @param isKabSzervezetFelhasznaloja a {@code Boolean}
     */
    public void setIsKabSzervezetFelhasznaloja(Boolean isKabSzervezetFelhasznaloja) {
        this.isKabSzervezetFelhasznaloja = isKabSzervezetFelhasznaloja;
    }
    
}
