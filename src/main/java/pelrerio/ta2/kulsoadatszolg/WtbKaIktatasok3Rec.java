package pelrerio.ta2.kulsoadatszolg;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ka.WtbKaIktatasokRec;

/**
 * Adds to the inherited record the requester's tax number, TAJ, subject name and registry number;
 * every field may be null until it is set.
 */
public class WtbKaIktatasok3Rec extends WtbKaIktatasokRec {

	private String adatkeroAdosz;
	private String adatkeroTaj;
	private String targyMegnevezes;
	private JdvNumber nyilvSzam;

	/**
	 * @return Returns the adatkeroAdosz.
	 */
	public String getAdatkeroAdosz() {
		return adatkeroAdosz;
	}

	/**
	 * @param adatkeroAdosz The adatkeroAdosz to set.
	 */
	public void setAdatkeroAdosz(String adatkeroAdosz) {
		this.adatkeroAdosz = adatkeroAdosz;
	}

	/**
	 * Returns the 11 characters that follow the first "Adószám: " label in the text, or null when
	 * the label is absent or fewer than 11 characters follow it. For example, "Adószám:
	 * 12345678-1-23 x" yields "12345678-1-23" cut to its first 11 characters.
	 */
	public String getAdatkeroAdoszFromIktSzoveg(String iktSzoveg_) {
		String szam = null;
		String adoszamS = "Adószám: ";
		// A null argument is treated as an empty text, so the method returns null instead of
		// throwing.
		String iktSzoveg = "";

		if (iktSzoveg_ != null) {
			iktSzoveg = iktSzoveg_;
		}

		// Trimming happens before the search, so trailing spaces do not count toward the 11
		// characters.
		iktSzoveg = iktSzoveg.trim();
		if (iktSzoveg.indexOf(adoszamS) > -1) {
			szam = iktSzoveg.substring(iktSzoveg.indexOf(adoszamS) + adoszamS.length());
			// A shorter remainder yields null rather than a partial number, so callers never get a
			// truncated value.
			if (szam.length() >= 11) {
				szam = szam.substring(0, 11);
			} else {
				szam = null;
			}
		}
		return szam;
	}

	/**
	 * @return Returns the adatkeroTaj.
	 */
	public String getAdatkeroTaj() {
		return adatkeroTaj;
	}

	/**
	 * @param adatkeroTaj The adatkeroTaj to set.
	 */
	public void setAdatkeroTaj(String adatkeroTaj) {
		this.adatkeroTaj = adatkeroTaj;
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
