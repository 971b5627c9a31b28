/*
 * Holds one row of the library query. setProperties copies the named columns of the ResultSet's
 * current row into the fields, and plain getters and setters expose them to the panel and client
 * code.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvRecord;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class KonyvtarRec extends JdvRecord implements Serializable{
	private String konyvtar;
	private String konyvtarTipus;
	private String strukturaTipus;
	private String adatforras;
	private String mepMegyekod;
	/**
	 * Unlike the other fields this is a JdvNumber rather than a String, because KNT_ID is the one
	 * numeric column read here.
	 */
	private JdvNumber kntId;
	
	public void setProperties(ResultSet resultSet) throws SQLException {
		// Lets JdvRecord read its own columns before the library-specific ones. The getId and
		// setId calls the client makes on this record are inherited from JdvRecord, not declared
		// here.
		super.setProperties(resultSet);
		setKonyvtar(resultSet.getString("KONYVTAR"));
		setKonyvtarTipus(resultSet.getString("KONYVTAR_TIPUS"));
		setStrukturaTipus(resultSet.getString("STRUKTURA_TIPUS"));
		setAdatforras(resultSet.getString("ADATFORRAS"));
		setMepMegyekod(resultSet.getString("MEP_MEGYEKOD"));
		// Read through JdvSqlHelper rather than getString so the numeric id arrives as a
		// JdvNumber. It is the key the client query self-joins on to find the linked library.
		setKntId(JdvSqlHelper.toJdvNumber(resultSet,"KNT_ID"));
	}	
	
	public String getKonyvtar() {
		return konyvtar;
	}
	public void setKonyvtar(String konyvtar) {
		this.konyvtar = konyvtar;
	}

	public String getKonyvtarTipus() {
		return konyvtarTipus;
	}

	public void setKonyvtarTipus(String konyvtarTipus) {
		this.konyvtarTipus = konyvtarTipus;
	}

	public String getStrukturaTipus() {
		return strukturaTipus;
	}

	public void setStrukturaTipus(String strukturaTipus) {
		this.strukturaTipus = strukturaTipus;
	}

	public String getAdatforras() {
		return adatforras;
	}

	public void setAdatforras(String adatforras) {
		this.adatforras = adatforras;
	}

	public String getMepMegyekod() {
		return mepMegyekod;
	}

	public void setMepMegyekod(String mepMegyekod) {
		this.mepMegyekod = mepMegyekod;
	}

	public JdvNumber getKntId() {
		return kntId;
	}

	public void setKntId(JdvNumber kntId) {
		this.kntId = kntId;
	}

}
