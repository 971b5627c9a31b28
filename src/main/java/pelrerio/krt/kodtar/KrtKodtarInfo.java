/*
 * Extends the KrtKodtarRec entry with display strings: the code group's name and the names
 * belonging to the letrehozo, modosito, jovahagyo and jovahagyoErv person numbers.
 * KrtKodtar.getKodInfo returns this type.
 */
package pelrerio.krt.kodtar;

import java.io.Serializable;

public class KrtKodtarInfo extends KrtKodtarRec implements Serializable {
	/**
	 * Each name is held apart from its number in the superclass; the setters neither look it up
	 * nor keep the two in step.
	 */
	private String kodcsoportMegnevezes;
	private String letrehozoNeve;
	private String modositoNeve;
	private String jovahagyoNeve;
	private String jovahagyoErvNeve;

	public String getKodcsoportMegnevezes() {
		return kodcsoportMegnevezes;
	}

	public void setKodcsoportMegnevezes(String kodcsoportMegnevezes) {
		this.kodcsoportMegnevezes = kodcsoportMegnevezes;
	}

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

}
