/*
 * Holds one row of the PARAMETER table: the parameter name and value, the flag that decides
 * whether it may be edited, the creator and modifier names and a description. setProperties fills
 * the record from the current row of a JDBC ResultSet, first through JdvRecord and then column by
 * column. DBA02 turns rows into these records and shows them in its detail fields.
 */
package pelrerio.krt.parameter;

import pelrerio.jdvt.util.JdvRecord;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A PARAMETER tábla mezőit tartalmazó rekord.
 */
public class ParameterRec extends JdvRecord implements Serializable {

    //    Attribútumok
    private String parameterNev;
    private String parameterErtek;
    /**
     * In DBA02 this flag drives the "Módosítható" checkbox, and a record with false here cannot be
     * put into edit mode.
     */
    private Boolean karbantarthato;
    private String letrehozoNev;
    private String modositoNev;
    private String leiras;

    //    Getter és setter
    public String getParameterNev() {
        return parameterNev;
    }

    public void setParameterNev(String parameterNev) {
        this.parameterNev = parameterNev;
    }

    public String getParameterErtek() {
        return parameterErtek;
    }

    public void setParameterErtek(String parameterErtek) {
        this.parameterErtek = parameterErtek;
    }

    public Boolean getKarbantarthato() {
        return karbantarthato;
    }

    public void setKarbantarthato(Boolean karbantarthato) {
        this.karbantarthato = karbantarthato;
    }

    public String getLetrehozoNev() {
        return letrehozoNev;
    }

    public void setLetrehozoNev(String letrehozoNev) {
        this.letrehozoNev = letrehozoNev;
    }

    public String getModositoNev() {
        return modositoNev;
    }

    public void setModositoNev(String modositoNev) {
        this.modositoNev = modositoNev;
    }

    public String getLeiras() {
        return leiras;
    }

    public void setLeiras(String leiras) {
        this.leiras = leiras;
    }
    
    //    BD oszlopokat feldolgozó metódus.
    @Override
    public void setProperties(ResultSet rs) throws SQLException {
        // Runs first so the columns handled by JdvRecord are set before the table-specific ones
        // below.
        super.setProperties(rs);
        setParameterNev(rs.getString("PARAMETER_NEV"));
        setParameterErtek(rs.getString("PARAMETER_ERTEK"));
        // Read through JdvSqlHelper.toBoolean, not a plain getString, because this column becomes
        // a Boolean.
        setKarbantarthato(JdvSqlHelper.toBoolean(rs, "KARBANTARTHATO_BOO"));
        setLetrehozoNev(rs.getString("LETREHOZO_NEV"));
        setModositoNev(rs.getString("MODOSITO_NEV"));
        setLeiras(rs.getString("LEIRAS"));
    }
    
}
