package pelrerio.jdvt.util;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/**
 * Jóváhagyandó adatbázis rekord: a JdvRecord közös mezőin túl az
 * érvényesség kezdete és vége, az érvénytelenre kijelölés dátuma, valamint a
 * két jóváhagyási lépés (felvitel jóváhagyása, érvénytelenítés jóváhagyása)
 * jóváhagyója és ideje.
 */
public abstract class JdvConfirmableRecord extends JdvRecord implements Serializable {

	private JdvDate ervKezdDatum;
	private JdvDate ervVegeDatum;
	private JdvDate ervtelenreKijelolesDatum;
	private Boolean jovahagyva;
	private JdvNumber jovahagyo;
	private JdvDateTime jovahagyasIdo;
	private JdvNumber jovahagyoErv;
	private JdvDateTime jovahagyasErvIdo;

	public JdvDate getErvKezdDatum() {
		return ervKezdDatum;
	}

	public void setErvKezdDatum(JdvDate ervKezdDatum) {
		this.ervKezdDatum = ervKezdDatum;
	}

	public JdvDate getErvVegeDatum() {
		return ervVegeDatum;
	}

	public void setErvVegeDatum(JdvDate ervVegeDatum) {
		this.ervVegeDatum = ervVegeDatum;
	}

	public JdvDate getErvtelenreKijelolesDatum() {
		return ervtelenreKijelolesDatum;
	}

	public void setErvtelenreKijelolesDatum(JdvDate ervtelenreKijelolesDatum) {
		this.ervtelenreKijelolesDatum = ervtelenreKijelolesDatum;
	}

	public Boolean getJovahagyva() {
		return jovahagyva;
	}

	public void setJovahagyva(Boolean jovahagyva) {
		this.jovahagyva = jovahagyva;
	}

	public JdvNumber getJovahagyo() {
		return jovahagyo;
	}

	public void setJovahagyo(JdvNumber jovahagyo) {
		this.jovahagyo = jovahagyo;
	}

	public JdvDateTime getJovahagyasIdo() {
		return jovahagyasIdo;
	}

	public void setJovahagyasIdo(JdvDateTime jovahagyasIdo) {
		this.jovahagyasIdo = jovahagyasIdo;
	}

	public JdvNumber getJovahagyoErv() {
		return jovahagyoErv;
	}

	public void setJovahagyoErv(JdvNumber jovahagyoErv) {
		this.jovahagyoErv = jovahagyoErv;
	}

	public JdvDateTime getJovahagyasErvIdo() {
		return jovahagyasErvIdo;
	}

	public void setJovahagyasErvIdo(JdvDateTime jovahagyasErvIdo) {
		this.jovahagyasErvIdo = jovahagyasErvIdo;
	}

	/**
	 * Törölhető, amíg egyik jóváhagyás sem történt meg.
	 */
	public boolean isDeletable() {
		// This and isInvalidable are never both true. After the invalidation is approved, both are
		// false.
		return getJovahagyasIdo() == null && getJovahagyasErvIdo() == null;
	}

	/**
	 * Érvényteleníthető az első jóváhagyás után, amíg az érvénytelenítést
	 * nem hagyták jóvá.
	 */
	public boolean isInvalidable() {
		// Only the approval times decide here; the jovahagyva flag is not consulted.
		return getJovahagyasIdo() != null && getJovahagyasErvIdo() == null;
	}

	/**
	 * Hatályos: az érvényesség már elkezdődött, és vége nincs, vagy még nem
	 * érkezett el (sysdate >= erv_kezd_datum and (erv_vege_datum is null or
	 * erv_vege_datum > sysdate)).
	 */
	public boolean isActive() {
		// The current time is taken once, so both ends are checked against the same instant.
		Date now = new Date();
		// A record without a start date is never active. JdvDate is cut to midnight, so a start of
		// today counts from the beginning of the day. The end day itself is already excluded.
		return getErvKezdDatum() != null && !getErvKezdDatum().after(now)
				&& (getErvVegeDatum() == null || getErvVegeDatum().after(now));
	}

	/**
	 * Archív (nem hatályos): az érvényesség vége már elmúlt (erv_vege_datum <
	 * sysdate).
	 */
	public boolean isArchive() {
		// A null end date is never archive. Because the end date is midnight, the record is
		// archive from the start of its end day, the same moment isActive turns false.
		return getErvVegeDatum() != null && getErvVegeDatum().before(new Date());
	}

	/**
	 * Every listed column has to be present in the result set, even when its value is null.
	 */
	public void setProperties(ResultSet resultSet) throws SQLException {
		// The common audit columns first, then the validity and approval columns.
		super.setProperties(resultSet);
		this.setErvKezdDatum(JdvSqlHelper.toJdvDate(resultSet, "ERV_KEZD_DATUM"));
		this.setErvVegeDatum(JdvSqlHelper.toJdvDate(resultSet, "ERV_VEGE_DATUM"));
		this.setErvtelenreKijelolesDatum(JdvSqlHelper.toJdvDate(resultSet, "ERVTELENRE_KIJELOLES_DATUM"));
		this.setJovahagyva(JdvSqlHelper.toBoolean(resultSet, "JOVAHAGYVA_BOO"));
		this.setJovahagyo(JdvSqlHelper.toJdvNumber(resultSet, "JOVAHAGYO"));
		this.setJovahagyasIdo(JdvSqlHelper.toJdvDateTime(resultSet, "JOVAHAGYAS_IDO"));
		this.setJovahagyoErv(JdvSqlHelper.toJdvNumber(resultSet, "JOVAHAGYO_ERV"));
		this.setJovahagyasErvIdo(JdvSqlHelper.toJdvDateTime(resultSet, "JOVAHAGYAS_ERV_IDO"));
	}
}
