/*
 * Carries one person's data as strings: three name groups, each split into one VezNev and two
 * UtoNev parts, plus viseltNev, szulHely and szulIdo. Every member is a plain getter or setter,
 * and all fields start as null.
 */
package pelrerio.ta2.kulsoadatszolg;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so any field change alters the computed serial version, and older
 * serialized copies stop reading back.
 */
public class ElektronikusSzemelyiAdatokRec implements Serializable {
	/**
	 * viseltNev sits beside the split viseltVezNev and viseltUtoNev fields, but nothing links
	 * them; setting one leaves the others unchanged.
	 */
	private String viseltNev;
	private String szulVezNev;
	private String szulUtoNev1;
	/**
	 * Each group has exactly two UtoNev slots; a single value leaves the second null unless a
	 * caller sets it.
	 */
	private String szulUtoNev2;
	private String anyjaVezNev;
	private String anyjaUtoNev1;
	private String anyjaUtoNev2;
	private String szulHely;
	/**
	 * A raw string with no parsing, so any format set is returned as is.
	 */
	private String szulIdo;
	private String viseltVezNev;
	private String viseltUtoNev1;
	private String viseltUtoNev2;
	/**
	 * @return the anyjaUtoNev1
	 */
	public String getAnyjaUtoNev1() {
		return anyjaUtoNev1;
	}

	public void setAnyjaUtoNev1(String anyjaUtoNev1) {
		this.anyjaUtoNev1 = anyjaUtoNev1;
	}
	/**
	 * @return the anyjaUtoNev2
	 */
	public String getAnyjaUtoNev2() {
		return anyjaUtoNev2;
	}

	public void setAnyjaUtoNev2(String anyjaUtoNev2) {
		this.anyjaUtoNev2 = anyjaUtoNev2;
	}
	/**
	 * @return the anyjaVezNev
	 */
	public String getAnyjaVezNev() {
		return anyjaVezNev;
	}

	public void setAnyjaVezNev(String anyjaVezNev) {
		this.anyjaVezNev = anyjaVezNev;
	}
	/**
	 * @return the szulHely
	 */
	public String getSzulHely() {
		return szulHely;
	}

	public void setSzulHely(String szulHely) {
		this.szulHely = szulHely;
	}
	/**
	 * @return the szulIdo
	 */
	public String getSzulIdo() {
		return szulIdo;
	}

	public void setSzulIdo(String szulIdo) {
		this.szulIdo = szulIdo;
	}
	/**
	 * @return the szulUtoNev1
	 */
	public String getSzulUtoNev1() {
		return szulUtoNev1;
	}

	public void setSzulUtoNev1(String szulUtoNev1) {
		this.szulUtoNev1 = szulUtoNev1;
	}
	/**
	 * @return the szulUtoNev2
	 */
	public String getSzulUtoNev2() {
		return szulUtoNev2;
	}

	public void setSzulUtoNev2(String szulUtoNev2) {
		this.szulUtoNev2 = szulUtoNev2;
	}
	/**
	 * @return the szulVezNev
	 */
	public String getSzulVezNev() {
		return szulVezNev;
	}

	public void setSzulVezNev(String szulVezNev) {
		this.szulVezNev = szulVezNev;
	}
	/**
	 * @return the viseltNev
	 */
	public String getViseltNev() {
		return viseltNev;
	}

	public void setViseltNev(String viseltNev) {
		this.viseltNev = viseltNev;
	}
	/**
	 * @return the viseltUtoNev1
	 */
	public String getViseltUtoNev1() {
		return viseltUtoNev1;
	}

	public void setViseltUtoNev1(String viseltUtoNev1) {
		this.viseltUtoNev1 = viseltUtoNev1;
	}
	/**
	 * @return the viseltUtoNev2
	 */
	public String getViseltUtoNev2() {
		return viseltUtoNev2;
	}

	public void setViseltUtoNev2(String viseltUtoNev2) {
		this.viseltUtoNev2 = viseltUtoNev2;
	}
	/**
	 * @return the viseltVezNev
	 */
	public String getViseltVezNev() {
		return viseltVezNev;
	}

	public void setViseltVezNev(String viseltVezNev) {
		this.viseltVezNev = viseltVezNev;
	}
}
