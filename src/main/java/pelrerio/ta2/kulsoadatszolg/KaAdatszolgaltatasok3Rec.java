package pelrerio.ta2.kulsoadatszolg;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ka.KaAdatszolgaltatasokRec;

/**
 * Extends the base data-service record with the fields the third data-service variant needs. The
 * registry number is a JdvNumber, while the tax number, TAJ and income stay strings.
 */
public class KaAdatszolgaltatasok3Rec extends KaAdatszolgaltatasokRec {
	private String adoszam;
	private String taj;
	private String targyMegnevezes;
	private String adatgyujtTipus;
	private String leiras;
	/**
	 * Income is stored as free text, not a number, so it can hold an explanatory sentence such as
	 * the fixed text in KulsoAdatszolgBf.
	 */
	private String jovedelem;
	/**
	 * May be null until a registry number is assigned.
	 */
	private JdvNumber nyilvSzam;

	
	
	/**
	 * @return Returns the adoszam.
	 */
	public String getAdoszam() {
		return adoszam;
	}

	/**
	 * @param adoszam The adoszam to set.
	 */
	public void setAdoszam(String adoszam) {
		this.adoszam = adoszam;
	}

	/**
	 * @return Returns the taj.
	 */
	public String getTaj() {
		return taj;
	}

	/**
	 * @param taj The taj to set.
	 */
	public void setTaj(String taj) {
		this.taj = taj;
	}

	/**
	 * @return Returns the targyMegnevezes.
	 */
	public String getTargyMegnevezes() {
		return targyMegnevezes;
	}

	/**
	 * @param targyMegnevezes The targyMegnevezes to set.
	 */
	public void setTargyMegnevezes(String targyMegnevezes) {
		this.targyMegnevezes = targyMegnevezes;
	}

	/**
	 * @return the adatgyujtTipus
	 */
	public String getAdatgyujtTipus() {
		return adatgyujtTipus;
	}

	/**
	 * @param adatgyujtTipus the adatgyujtTipus to set
	 */
	public void setAdatgyujtTipus(String adatgyujtTipus) {
		this.adatgyujtTipus = adatgyujtTipus;
	}

	/**
	 * @return the leiras
	 */
	public String getLeiras() {
		return leiras;
	}

	/**
	 * @param leiras the leiras to set
	 */
	public void setLeiras(String leiras) {
		this.leiras = leiras;
	}

	/**
	 * @return the jovedelem
	 */
	public String getJovedelem() {
		return jovedelem;
	}

	/**
	 * @param jovedelem the jovedelem to set
	 */
	public void setJovedelem(String jovedelem) {
		this.jovedelem = jovedelem;
	}

	/**
	 * @return the nyilvSzam
	 */
	public JdvNumber getNyilvSzam() {
		return nyilvSzam;
	}

	/**
	 * @param nyilvSzam the nyilvSzam to set
	 */
	public void setNyilvSzam(JdvNumber nyilvSzam) {
		this.nyilvSzam = nyilvSzam;
	}	
	
}
