package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.util.JdvConfirmableRecord;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Access control record class.
 *
 */
public class FelhasznaloAlkalmazas extends JdvConfirmableRecord implements
        Serializable {
    private JdvNumber felId;

    private JdvNumber alkId;

    /**
     * Upper limit that the demand count in lekeresSzam is measured against.
     */
    private JdvNumber maximumLekeresSzam;

    /**
     * Current demand count for the application. After setProperties it is never null.
     */
    private JdvNumber lekeresSzam;

    private JdvDate lekeresDatum;

    private JdvNumber emeltLekeresSzam;

    private JdvDate kerdSzamEmelesDatumtol;

    private JdvDate kerdSzamEmelesDatumig;

    private JdvNumber emelesEngedelyezo;

    private JdvDateTime utolsoNyugtaIdo;

    /**
     * Primitive field, so it defaults to false on a new record and can never be null, unlike the
     * other wrapper-typed fields.
     */
    private boolean bejelentkezve;

    private JdvDateTime bejelentkezesIdo;

    private String alkMegnevezes;

    private String fejlec;

    private String jelzo;
    
    /**
     * Session id of the login, read straight from the result set. It is null when the column holds
     * no value.
     */
    private String httpSessionId;

    
    /** flag value of operator applications */
    public static final String OPERATOR_APP_JELZO = "O";

    /**
     * Gets user id.
     * 
     * @return
     */
    public JdvNumber getFelId() {
        return felId;
    }

    /**
     * Sets user id.
     * 
     * @param felId
     */
    public void setFelId(JdvNumber felId) {
        this.felId = felId;
    }

    /**
     * Gets application id.
     * 
     * @return
     */
    public JdvNumber getAlkId() {
        return alkId;
    }

    /**
     * Sets application id.
     * 
     * @param alkId
     */
    public void setAlkId(JdvNumber alkId) {
        this.alkId = alkId;
    }

    /**
     * Gets maximum demands
     * 
     * @return
     */
    public JdvNumber getMaximumLekeresSzam() {
        return maximumLekeresSzam;
    }

    /**
     * Sets maximum of demand
     * 
     * @param maximumLekeresSzam
     */
    public void setMaximumLekeresSzam(JdvNumber maximumLekeresSzam) {
        this.maximumLekeresSzam = maximumLekeresSzam;
    }

    /**
     * Gets demands
     * 
     * @return
     */
    public JdvNumber getLekeresSzam() {
        return lekeresSzam;
    }

    /**
     * Sets demands
     * 
     * @param lekeresSzam
     */
    public void setLekeresSzam(JdvNumber lekeresSzam) {
        this.lekeresSzam = lekeresSzam;
    }

    /**
     * Gets demand date
     * 
     * @return
     */
    public JdvDate getLekeresDatum() {
        return lekeresDatum;
    }

    /**
     * Sets demand date
     * 
     * @param lekeresDatum
     */
    public void setLekeresDatum(JdvDate lekeresDatum) {
        this.lekeresDatum = lekeresDatum;
    }

    /**
     * Gets jacked up number of demands
     * 
     * @return
     */
    public JdvNumber getEmeltLekeresSzam() {
        return emeltLekeresSzam;
    }

    /**
     * Sets jacked up number of demands
     * 
     * @param emeltLekeresSzam
     */
    public void setEmeltLekeresSzam(JdvNumber emeltLekeresSzam) {
        this.emeltLekeresSzam = emeltLekeresSzam;
    }

    /**
     * Gets the question number jacked from date
     * 
     * @return
     */
    public JdvDate getKerdSzamEmelesDatumtol() {
        return kerdSzamEmelesDatumtol;
    }

    /**
     * Sets date of jacked question number
     * 
     * @param kerdSzamEmelesDatumtol
     */
    public void setKerdSzamEmelesDatumtol(JdvDate kerdSzamEmelesDatumtol) {
        this.kerdSzamEmelesDatumtol = kerdSzamEmelesDatumtol;
    }

    /**
     * Gets date until when the number of question can be jacked up
     * 
     * @return
     */
    public JdvDate getKerdSzamEmelesDatumig() {
        return kerdSzamEmelesDatumig;
    }

    /**
     * Accepts the date until when the number of question can be jacked up;
     * the value is not stored.
     * 
     * @param kerdSzamEmelesDatumig
     */
    public void setKerdSzamEmelesDatumig(JdvDate kerdSzamEmelesDatumig) {
    }

    /**
     * Gets the number of question jacker
     * 
     * @return
     */
    public JdvNumber getEmelesEngedelyezo() {
        return emelesEngedelyezo;
    }

    /**
     * Sets the number of question jacker
     * 
     * @param emelesEngedelyezo
     */
    public void setEmelesEngedelyezo(JdvNumber emelesEngedelyezo) {
        this.emelesEngedelyezo = emelesEngedelyezo;
    }

    /**
     * Gets last operation time -- nyugta
     * 
     * @return
     */
    public JdvDateTime getUtolsoNyugtaIdo() {
        return utolsoNyugtaIdo;
    }

    /**
     * Sets for last operation time -- nyugta
     * 
     * @param utolsoNyugtaIdo
     */
    public void setUtolsoNyugtaIdo(JdvDateTime utolsoNyugtaIdo) {
        this.utolsoNyugtaIdo = utolsoNyugtaIdo;
    }

    /**
     * Is it logged in.
     * 
     * @return
     */
    public boolean isBejelentkezve() {
        return bejelentkezve;
    }

    /**
     * Is it logged in
     * 
     * @param bejelentkezve
     */
    public void setBejelentkezve(boolean bejelentkezve) {
        this.bejelentkezve = bejelentkezve;
    }

    /**
     * Gets log in time
     * 
     * @return
     */
    public JdvDateTime getBejelentkezesIdo() {
        return bejelentkezesIdo;
    }

    /**
     * Sets log in time
     * 
     * @param bejelentkezesIdo
     */
    public void setBejelentkezesIdo(JdvDateTime bejelentkezesIdo) {
        this.bejelentkezesIdo = bejelentkezesIdo;
    }

    /**
     * Gets application human name
     * 
     * @return
     */
    public String getAlkMegnevezes() {
        return alkMegnevezes;
    }

    /**
     * Sets application human name
     * 
     * @param alkMegnevezes
     */
    public void setAlkMegnevezes(String alkMegnevezes) {
        this.alkMegnevezes = alkMegnevezes;
    }

    /**
     * Sets elements from the result set 
     */
    @Override
    public void setProperties(ResultSet resultSet) throws SQLException {
        // Each column is copied through its setter, so a subclass overriding a setter also changes
        // how the record loads.
        setAlkId(JdvSqlHelper.toJdvNumber(resultSet, "alk_id"));
        setAlkMegnevezes(resultSet.getString("alk_megnevezes"));
        setBejelentkezesIdo(JdvSqlHelper.toJdvDateTime(resultSet,
                "bejelentkezes_ido"));
        // Stored in a primitive boolean, so a row with no value cannot be told apart from a
        // logged-out one after the load.
        setBejelentkezve(JdvSqlHelper.toBoolean(resultSet, "bejelentkezve_boo"));
        setEmelesEngedelyezo(JdvSqlHelper.toJdvNumber(resultSet,
                "emeles_engedelyezo"));
        setEmeltLekeresSzam(JdvSqlHelper.toJdvNumber(resultSet,
                "emelt_lekeres_szam"));
        setFejlec(resultSet.getString("fejlec"));
        setFelId(JdvSqlHelper.toJdvNumber(resultSet, "fel_id"));
        // Raw flag string from the jelzo column. isOperatorApp compares it against
        // OPERATOR_APP_JELZO.
        setJelzo(resultSet.getString( "jelzo" ) );
        setKerdSzamEmelesDatumig(JdvSqlHelper.toJdvDate(resultSet,
                "kerd_szam_emelesig_datum"));
        setKerdSzamEmelesDatumtol(JdvSqlHelper.toJdvDate(resultSet,
                "kerd_szam_emelestol_datum"));
        setLekeresDatum(JdvSqlHelper.toJdvDate(resultSet, "lekeres_datum"));
        setLekeresSzam(JdvSqlHelper.toJdvNumber(resultSet, "lekeres_szam"));
        setMaximumLekeresSzam(JdvSqlHelper.toJdvNumber(resultSet,
                "maximum_lekeres_szam"));
        setUtolsoNyugtaIdo(JdvSqlHelper.toJdvDateTime(resultSet,
                "utolso_nyugta_ido"));
        // The column is read as HTTP_SESSION_ID, in capitals, unlike the other columns. JDBC
        // column lookup is case-insensitive, so either case matches.
        setHttpSessionId( resultSet.getString("HTTP_SESSION_ID" ) );
        // Callers can use lekeresSzam after a load without a null check. A null lekeres_szam
        // column becomes 0 here, while every other numeric field may stay null.
        if (lekeresSzam == null) {
            lekeresSzam = new JdvNumber("0");
        }
    }

    /**
     * Gets the human value of the application
     * 
     * @return
     */
    public String getFejlec() {
        return fejlec;
    }

    /**
     * Sets the human value of the application
     * 
     * @param string
     */
    public void setFejlec(String string) {
        fejlec = string;
    }

    /**
     * Gets indifier belongs to  application
     * 
     * @return
     */
    public String getJelzo() {
        return jelzo;
    }

    /**
     * Sets flag
     * 
     * @param jelzo
     */
    public void setJelzo(String jelzo) {
        this.jelzo = jelzo;
    }
    
    
    /** logins for operator apps
     * 
     * @return
     */
    public boolean isOperatorApp(){
        // The constant is the receiver, so a null jelzo gives false instead of throwing. Both "O"
        // and "o" count as operator applications.
        return OPERATOR_APP_JELZO.equalsIgnoreCase( jelzo );
    }

    /**
     * Gets http session id
     * @return
     */
    public String getHttpSessionId() {
        return httpSessionId;
    }

    /**
     * Sets http session id
     * @param httpSessionId
     */
    public void setHttpSessionId(String httpSessionId) {
        this.httpSessionId = httpSessionId;
    }
}
