package pelrerio.krt.uzenet;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvRecord;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Egy üzenet (krt_uzenet_felhasznalonak sora) a küldő felhasználó login
 * nevével.
 */
public class UzenetView extends JdvRecord implements Serializable {

	/** A küldő felhasználó azonosítója [fel_tol_id] */
	private JdvNumber felTolId;
	/** A küldő felhasználó login neve [krt_felhasznalok.usernev] */
	private String felTolUsernev;
	/** A címzett felhasználó azonosítója [fel_nak_id] */
	private JdvNumber felNakId;
	/** Az üzenet szövege [szoveg] */
	private String szoveg;
	/** Elolvasva [elolvasva_boo] */
	private boolean elolvasva;
	/** Az operátornak szól [operatornak_boo] */
	private boolean operatornak;
	/** A rekord módosításainak száma [update_counter] */
	private JdvNumber updateCounter;

	public JdvNumber getFelTolId() {
		return felTolId;
	}

	public void setFelTolId(JdvNumber felTolId) {
		this.felTolId = felTolId;
	}

	public String getFelTolUsernev() {
		return felTolUsernev;
	}

	public void setFelTolUsernev(String felTolUsernev) {
		this.felTolUsernev = felTolUsernev;
	}

	public JdvNumber getFelNakId() {
		return felNakId;
	}

	public void setFelNakId(JdvNumber felNakId) {
		this.felNakId = felNakId;
	}

	public String getSzoveg() {
		return szoveg;
	}

	public void setSzoveg(String szoveg) {
		this.szoveg = szoveg;
	}

	public boolean isElolvasva() {
		return elolvasva;
	}

	public void setElolvasva(boolean elolvasva) {
		this.elolvasva = elolvasva;
	}

	public boolean isOperatornak() {
		return operatornak;
	}

	public void setOperatornak(boolean operatornak) {
		this.operatornak = operatornak;
	}

	public JdvNumber getUpdateCounter() {
		return updateCounter;
	}

	public void setUpdateCounter(JdvNumber updateCounter) {
		this.updateCounter = updateCounter;
	}

	/**
	 * A result set-nek a JdvRecord oszlopain túl a fel_tol_id, fel_tol_usernev,
	 * fel_nak_id, szoveg, elolvasva_boo, operatornak_boo és update_counter
	 * oszlopokat kell tartalmaznia. Null jelző oszlop hamisnak számít.
	 */
	public void setProperties(ResultSet rs) throws SQLException {
		// The common JdvRecord columns are read first.
		super.setProperties(rs);
		setFelTolId(JdvSqlHelper.toJdvNumber(rs, "FEL_TOL_ID"));
		// The query has to alias krt_felhasznalok.usernev as FEL_TOL_USERNEV.
		setFelTolUsernev(rs.getString("FEL_TOL_USERNEV"));
		setFelNakId(JdvSqlHelper.toJdvNumber(rs, "FEL_NAK_ID"));
		setSzoveg(rs.getString("SZOVEG"));
		// Boolean.TRUE.equals turns a null or false flag into false without a null check.
		setElolvasva(Boolean.TRUE.equals(JdvSqlHelper.toBoolean(rs, "ELOLVASVA_BOO")));
		setOperatornak(Boolean.TRUE.equals(JdvSqlHelper.toBoolean(rs, "OPERATORNAK_BOO")));
		// This is the counter that setMessageToRead and sendReplayOfOperator expect back. A stale
		// value makes them fail.
		setUpdateCounter(JdvSqlHelper.toJdvNumber(rs, "UPDATE_COUNTER"));
	}
}
