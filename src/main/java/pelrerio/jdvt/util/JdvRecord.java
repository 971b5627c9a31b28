/*
 * Base class for a database record carrying an id, creator, creation time, modifier and
 * modification time. setProperties fills these from the ID, LETREHOZAS_IDO, LETREHOZO,
 * MODOSITAS_IDO and MODOSITO columns of the current ResultSet row through JdvSqlHelper.
 * checkOptimisticLocking then compares the stored modifier and time with values the caller read
 * earlier, and rejects a stale change.
 */
package pelrerio.jdvt.util;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * Egy adatbázis rekord közös mezői (azonosító, létrehozó, létrehozás ideje,
 * módosító, módosítás ideje) és az optimista zárolás ellenőrzése.
 */

public abstract class JdvRecord implements Serializable {

	private static final Category log = Category.getInstance(JdvRecord.class);

    private JdvNumber id;
    private JdvNumber modosito;
    private JdvDateTime modositasIdo;
    private JdvDateTime letrehozasIdo;
    private JdvNumber letrehozo;
    
    public JdvNumber getId() {
        return id;
    }
    
    public void setId(JdvNumber id) {
        this.id = id;
    }   

    public JdvDateTime getModositasIdo() {
        return modositasIdo;
    }
    
    public void setModositasIdo(JdvDateTime modositasIdo) {
        this.modositasIdo = modositasIdo;
    }

    public JdvNumber getModosito() {
        return modosito;
    }
    
    public void setModosito(JdvNumber modosito) {
        this.modosito = modosito;
    }
    
    /**
     * Passes only if both the modifier and the modification time are equal. Otherwise it logs and
     * throws. modosito and modositasIdo must be non-null, since equals is called on them.
     * BigDecimal equality is scale-sensitive, so a modifier of 5 does not equal 5.0.
     */
    public void checkOptimisticLocking(JdvNumber elozoModosito, JdvDateTime elozoModositasIdo) throws JdvBfOptimisticLockingException {
        if (modosito.equals(elozoModosito) && modositasIdo.equals(elozoModositasIdo)) {
        	return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getName());
        sb.append(": optimistic locking failed");
        sb.append("elozoModosito = ");
        sb.append(elozoModosito);
        sb.append("; modosito = ");
        sb.append(modosito);
        sb.append("; elozoModositasIdo = ");
        sb.append(elozoModositasIdo);
        sb.append("; modositasIdo");
        sb.append(modositasIdo);
        log.error(sb);
        throw new JdvBfOptimisticLockingException(sb.toString());
    }

    public JdvDateTime getLetrehozasIdo() {
        return letrehozasIdo;
    }

    public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
        this.letrehozasIdo = letrehozasIdo;
    }

    public JdvNumber getLetrehozo() {
        return letrehozo;
    }
    
    public void setLetrehozo(JdvNumber letrehozo) {
        this.letrehozo = letrehozo;
    }
    
    /**
     * Every listed column must exist in the result set, and the cursor must already be on a row.
     */
    public void setProperties(ResultSet resultSet) throws SQLException {
        this.setId(JdvSqlHelper.toJdvNumber(resultSet, "ID"));
        this.setLetrehozasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "LETREHOZAS_IDO"));
        this.setLetrehozo(JdvSqlHelper.toJdvNumber(resultSet, "LETREHOZO"));
        this.setModositasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "MODOSITAS_IDO"));
        this.setModosito(JdvSqlHelper.toJdvNumber(resultSet, "MODOSITO"));
    }
}
