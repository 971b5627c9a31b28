/*
 * Extends the confirmable record with four display names (creator, modifier, and the two
 * approvers) for list and detail views. setProperties calls the parent first, so the audit,
 * validity and approval columns fill before the four name columns are read as plain strings.
 */
package pelrerio.jdvt.util;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Jóváhagyandó rekord megjelenítésre szánt nézete: a JdvConfirmableRecord
 * mezőin túl a létrehozó, a módosító és a két jóváhagyó neve.
 */
public abstract class JdvConfirmableView extends JdvConfirmableRecord implements Serializable {

	private String letrehozoNeve;
	private String modositoNeve;
	private String jovahagyoNeve;
	private String jovahagyoErvNeve;

	public String getLetrehozoNeve() {
		return letrehozoNeve;
	}

	public void setLetrehozoNeve(String letrehozoNeve) {
		this.letrehozoNeve = letrehozoNeve;
	}

	public String getModositoNeve() {
		return modositoNeve;
	}

	public void setModositoNeve(String modositoNeve) {
		this.modositoNeve = modositoNeve;
	}

	public String getJovahagyoNeve() {
		return jovahagyoNeve;
	}

	public void setJovahagyoNeve(String jovahagyoNeve) {
		this.jovahagyoNeve = jovahagyoNeve;
	}

	public String getJovahagyoErvNeve() {
		return jovahagyoErvNeve;
	}

	public void setJovahagyoErvNeve(String jovahagyoErvNeve) {
		this.jovahagyoErvNeve = jovahagyoErvNeve;
	}

	/**
	 * The result set must carry LETREHOZO_NEVE, MODOSITO_NEVE, JOVAHAGYO_NEVE and
	 * JOVAHAGYO_ERV_NEVE besides the parent's columns, otherwise JDBC getString throws
	 * SQLException.
	 */
	public void setProperties(ResultSet resultSet) throws SQLException {
		super.setProperties(resultSet);
		this.setLetrehozoNeve(resultSet.getString("LETREHOZO_NEVE"));
		this.setModositoNeve(resultSet.getString("MODOSITO_NEVE"));
		this.setJovahagyoNeve(resultSet.getString("JOVAHAGYO_NEVE"));
		this.setJovahagyoErvNeve(resultSet.getString("JOVAHAGYO_ERV_NEVE"));
	}
}
