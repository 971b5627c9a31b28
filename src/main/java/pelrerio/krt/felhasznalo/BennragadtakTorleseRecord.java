package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Record class for stuck logins/ -- az adatbázistáblának
 * megfelelő rekord
 *
 */
public class BennragadtakTorleseRecord implements Serializable {
    /**
     * Filled from the bejelentkezes_ido column by setProperties.
     */
    private JdvDateTime bejelentkezesIdo; 
    private String bejelentkezveBoo; 
    /**
     * setProperties never fills this field, so it only changes through setAllapot and keeps its
     * previous value after a reload.
     */
    private String allapot;

    /**
     * gets logging date
     * @return
     */
    public JdvDateTime getBejelentkezesIdo() {
        return bejelentkezesIdo;
    }
    /**
     * sets logging date
     * @param bejelentkezesIdo
     */
    public void setBejelentkezesIdo(JdvDateTime bejelentkezesIdo) {
        this.bejelentkezesIdo = bejelentkezesIdo;
    }

    /**
     * is he logged in or not
     * @return
     */
    public String getBejelentkezveBoo() {
        return bejelentkezveBoo;
    }
    /**
     * sets boolean, if he is logged in or not
     * @param bejelentkezveBoo
     */
    public void setBejelentkezveBoo(String bejelentkezveBoo) {
        this.bejelentkezveBoo = bejelentkezveBoo;
    }

    /**
     * state
     * @return
     */
    public String getAllapot() {
        return allapot;
    }
    /**
     * sets the state
     * @param allapot
     */
    public void setAllapot(String allapot) {
        this.allapot = allapot;
    }
    /**
     * sets the whole record
     * @param resultSet
     */
    public void setProperties(ResultSet resultSet) throws SQLException {
        // Column names must match the aliases of the query that produced the result set. A missing
        // column makes this method throw SQLException.
        bejelentkezesIdo = JdvSqlHelper.toJdvDateTime(resultSet, "bejelentkezes_ido");
        // Kept as the raw column string. FelhasznaloAlkalmazas instead converts the same column to
        // a boolean.
        bejelentkezveBoo = resultSet.getString("bejelentkezve_boo");
    }
}
