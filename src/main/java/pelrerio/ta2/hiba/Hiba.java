/*
 * Holds one error record as a serializable bean. setProperties fills its fourteen fields column by
 * column from a JDBC row. Text columns are read directly as strings, while the numeric and
 * timestamp columns go through the JdvSqlHelper converters. After loading, the values are read or
 * replaced only through plain getters and setters, which do no checking or copying.
 */
package pelrerio.ta2.hiba;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Hiba implements Serializable {
	/**
	 * Each field maps to exactly one column read in setProperties. Numeric and timestamp columns
	 * are held in the JdvNumber and JdvDateTime types that JdvSqlHelper produces.
	 */
	private JdvNumber id;
	private String hibaStatusz;
	private JdvDateTime keletkezesIdo;
	private String thbHibakod;
	private String hibaHely;
	private String adatforras;
	private JdvNumber sorId;
	private JdvNumber szint;
	private JdvDateTime listazasIdo;
	private JdvDateTime megszuntetesIdo;
    private String megjegyzes;
    private JdvNumber ftnId;
    private JdvNumber felId;
    private JdvNumber fjlId;

	/**
	 * Copies the cursor's current row, so the caller must have moved the ResultSet onto a row
	 * first. All fourteen column labels must be present in the result. If one is missing, the
	 * lookup throws SQLException, the remaining setters are skipped, and fields set earlier keep
	 * their new values. getString yields null for SQL NULL.
	 */
	public void setProperties(ResultSet resultSet)
			throws SQLException {
		setHibaHely(resultSet.getString("hiba_hely"));
		setSorId(JdvSqlHelper.toJdvNumber(resultSet, "sor_id"));
		setId(JdvSqlHelper.toJdvNumber(resultSet, "id"));
		setHibaStatusz(resultSet.getString("hiba_statusz"));
		setKeletkezesIdo(JdvSqlHelper.toJdvDateTime(resultSet, "keletkezes_ido"));
		setThbHibakod(resultSet.getString("thb_hibakod"));
		setAdatforras(resultSet.getString("adatforras"));
		setSzint(JdvSqlHelper.toJdvNumber(resultSet, "szint"));
		setListazasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "listazas_ido"));
		setMegszuntetesIdo(JdvSqlHelper.toJdvDateTime(resultSet, "megszuntetes_ido"));
        setMegjegyzes(resultSet.getString("megjegyzes"));
        setFtnId(JdvSqlHelper.toJdvNumber(resultSet, "ftn_id"));
        setFelId(JdvSqlHelper.toJdvNumber(resultSet, "fel_id"));
        setFjlId(JdvSqlHelper.toJdvNumber(resultSet, "fjl_id"));
	}

	public JdvNumber getId() {
		return id;
	}

	public void setId(JdvNumber id) {
		this.id = id;
	}

	public String getHibaStatusz() {
		return hibaStatusz;
	}

	public void setHibaStatusz(String hibaStatusz) {
		this.hibaStatusz = hibaStatusz;
	}

	public JdvDateTime getKeletkezesIdo() {
		return keletkezesIdo;
	}

	public void setKeletkezesIdo(JdvDateTime keletkezesIdo) {
		this.keletkezesIdo = keletkezesIdo;
	}

	public String getThbHibakod() {
		return thbHibakod;
	}

	public void setThbHibakod(String thbHibakod) {
		this.thbHibakod = thbHibakod;
	}

	public String getHibaHely() {
		return hibaHely;
	}

	public void setHibaHely(String hibaHely) {
		this.hibaHely = hibaHely;
	}

	public String getAdatforras() {
		return adatforras;
	}

	public void setAdatforras(String adatforras) {
		this.adatforras = adatforras;
	}

	public JdvNumber getSorId() {
		return sorId;
	}

	public void setSorId(JdvNumber sorId) {
		this.sorId = sorId;
	}

	public JdvNumber getSzint() {
		return szint;
	}

	public void setSzint(JdvNumber szint) {
		this.szint = szint;
	}

	public JdvDateTime getListazasIdo() {
		return listazasIdo;
	}

	public void setListazasIdo(JdvDateTime listazasIdo) {
		this.listazasIdo = listazasIdo;
	}

	public JdvDateTime getMegszuntetesIdo() {
		return megszuntetesIdo;
	}

	public void setMegszuntetesIdo(JdvDateTime megszuntetesIdo) {
		this.megszuntetesIdo = megszuntetesIdo;
	}

    public String getMegjegyzes() {
        return megjegyzes;
    }

    public void setMegjegyzes(String megjegyzes) {
        this.megjegyzes = megjegyzes;
    }

    public JdvNumber getFtnId() {
        return ftnId;
    }

    public void setFtnId(JdvNumber ftnId) {
        this.ftnId = ftnId;
    }

    public JdvNumber getFelId() {
        return felId;
    }

    public void setFelId(JdvNumber felId) {
        this.felId = felId;
    }

    public JdvNumber getFjlId() {
        return fjlId;
    }

    public void setFjlId(JdvNumber fjlId) {
        this.fjlId = fjlId;
    }
}
