package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.authorization.JdvUserInfo;
import pelrerio.jdvt.util.JdvConfirmableRecord;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Extra information about the user
 * 
 */
public class FelhasznaloInfo extends JdvConfirmableRecord implements
        JdvUserInfo, Serializable {

    /** login name */
    private String usernev;

    /** human meaning of username */
    private String megnevezes;

    /** organisation identification number */
    private JdvNumber szervezetId;

    /** name of the organisation/ party */
    private String szervezetNev;

    /** mep identifaction number */
    private JdvNumber mepId;

    /** Hungarian county code */
    private String megyekod;

    /** mep code */
    private String mepKod;

    /** password expiry */
    private JdvDate jelszoLejarDatum;

    /** date of being blocked */
    private JdvDate kitiltasDatum;
    
    /**
     * Filled from titkos_adatkezeles. Only this class's load method and setter touch it.
     */
    private String titkosAdatkezeles;
    
    /**
     * Gets usernev value
     * 
     * @return
     */
    @Override
    public String getUsernev() {
        return usernev;
    }

    /**
     * Sets usernev value
     * 
     * @param usernev
     */
    @Override
    public void setUsernev(String usernev) {
        this.usernev = usernev;
    }

    /**
     * Gets human name of the user
     * 
     * @return
     */
    public String getMegnevezes() {
        return megnevezes;
    }

    /**
     * Sets human name of the user
     * 
     * @param megnevezes
     */
    public void setMegnevezes(String megnevezes) {
        this.megnevezes = megnevezes;
    }

    /**
     * Gets organisation id
     * 
     * @return
     */
    public JdvNumber getSzervezetId() {
        return szervezetId;
    }

    /**
     * Sets organisation id
     * 
     * @param szervezetId
     */
    public void setSzervezetId(JdvNumber szervezetId) {
        this.szervezetId = szervezetId;
    }

    /**
     * Gets organisation name
     * 
     * @return
     */
    public String getSzervezetNev() {
        return szervezetNev;
    }

    /**
     * Sets organisation name
     * 
     * @param szervezetNev
     */
    public void setSzervezetNev(String szervezetNev) {
        this.szervezetNev = szervezetNev;
    }

    /**
     * Gets mep id
     * 
     * @return
     */
    public JdvNumber getMepId() {
        return mepId;
    }

    /**
     * Sets mep id
     * 
     * @param mepId
     */
    public void setMepId(JdvNumber mepId) {
        this.mepId = mepId;
    }

    /**
     * Gets county code
     * 
     * @return
     */
    public String getMegyekod() {
        return megyekod;
    }

    /**
     * Sets county code
     * 
     * @param megyekod
     */
    public void setMegyekod(String megyekod) {
        this.megyekod = megyekod;
    }

    /**
     * Gets mep code
     * 
     * @return
     */
    public String getMepKod() {
        return mepKod;
    }

    /**
     * Sets mep code
     * 
     * @param mepCode
     */
    public void setMepKod(String mepCode) {
        this.mepKod = mepCode;
    }

    /**
     * Sets properties from the tableset
     */
    @Override
    public void setProperties(ResultSet resultSet) throws SQLException {
        setPropeties(resultSet);
    }

    /**
     * Sets properties from the tableset
     */
    public void setPropeties(ResultSet resultSet) throws SQLException {
        // The superclass load runs first, so the user-specific columns below are set after
        // anything it fills.
        super.setProperties(resultSet);
        // Dates are read through JdvSqlHelper, so a null column gives a null JdvDate rather than a
        // default date.
        setJelszoLejarDatum(JdvSqlHelper.toJdvDate(resultSet,
                "jelszo_lejar_datum"));
        setKitiltasDatum(JdvSqlHelper.toJdvDate(resultSet, "kitiltas_datum"));
        setMegnevezes(resultSet.getString("megnevezes"));
        setMegyekod(resultSet.getString("megyekod"));
        // mep_id and mepkod are read separately. The numeric id and the textual code are not
        // derived from each other here.
        setMepId(JdvSqlHelper.toJdvNumber(resultSet, "mep_id"));
        setMepKod(resultSet.getString("mepkod"));
        // The organisation id comes from the prt_id column, not a column named after szervezet.
        setSzervezetId(JdvSqlHelper.toJdvNumber(resultSet, "prt_id"));
        setSzervezetNev(resultSet.getString("szervezet_nev"));
        // usernev is also exposed through the JdvUserInfo accessors, so this value is what the
        // authorization layer sees as the login name.
        setUsernev(resultSet.getString("usernev"));
        // Stored as the raw column string with no conversion or default, so it is null when the
        // column is null.
        setTitkosAdatkezeles(resultSet.getString("titkos_adatkezeles"));
    }

    /**
     * Gets password expiration date
     * 
     * @return
     */
    public JdvDate getJelszoLejarDatum() {
        return jelszoLejarDatum;
    }

    /**
     * Sets password expiration date
     * 
     * @param jelszoLejarDatum
     */
    public void setJelszoLejarDatum(JdvDate jelszoLejarDatum) {
        this.jelszoLejarDatum = jelszoLejarDatum;
    }

    /**
     * Gets date of blockage
     * 
     * @return
     */
    public JdvDate getKitiltasDatum() {
        return kitiltasDatum;
    }

    /**
     * Sets date of blockage
     * 
     * @param kitiltasDatum
     */
    public void setKitiltasDatum(JdvDate kitiltasDatum) {
        this.kitiltasDatum = kitiltasDatum;
    }

    /**
     * @return the titkosAdatkezeles
     */
    public String getTitkosAdatkezeles() {
        return titkosAdatkezeles;
    }

    /**
     * @param titkosAdatkezeles the titkosAdatkezeles to set
     */
    public void setTitkosAdatkezeles(String titkosAdatkezeles) {
        this.titkosAdatkezeles = titkosAdatkezeles;
    }
}
