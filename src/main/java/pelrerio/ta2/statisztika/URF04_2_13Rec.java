package pelrerio.ta2.statisztika;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Serializable row grouped only by year, month, county code, citizenship and title code, with a
 * headcount.
 */
public class URF04_2_13Rec implements Serializable {

	/**
	 * Year and month stay plain strings; nothing here checks their format.
	 */
	private String targyEv;
	private String targyHonap;
	private String megyekod;
	private String allampolgarsag;
	private String jogcimkod;
	/**
	 * Headcount for the combination above; it can be null.
	 */
	private JdvNumber letszam;

    /**
	 * Getter for property targyEv.
	 * @return Value of property targyEv.
	 */
    public String getTargyEv() {
		return targyEv;
	}
    
    /**
	 * Setter for property targyEv.
	 * @param targyEv New value of property targyEv.
	 */
    public void setTargyEv(String targyEv) {
		this.targyEv = targyEv;
	}

    /**
	 * Getter for property targyHonap.
	 * @return Value of property targyHonap.
	 */
    public String getTargyHonap() {
		return targyHonap;
	}
    
    /**
	 * Setter for property targyHonap.
	 * @param targyHonap New value of property targyHonap.
	 */
    public void setTargyHonap(String targyHonap) {
		this.targyHonap = targyHonap;
	}

    /**
	 * Getter for property megyekod.
	 * @return Value of property megyekod.
	 */
    public String getMegyekod() {
		return megyekod;
	}
    
    /**
	 * Setter for property megyekod.
	 * @param megyekod New value of property megyekod.
	 */
    public void setMegyekod(String megyekod) {
		this.megyekod = megyekod;
	}
    
    /**
	 * Getter for property allampolgarsag.
	 * @return Value of property allampolgarsag.
	 */
    public String getAllampolgarsag() {
		return allampolgarsag;
	}
    
    /**
	 * Setter for property allampolgarsag.
	 * @param allampolgarsag New value of property allampolgarsag.
	 */
    public void setAllampolgarsag(String allampolgarsag) {
		this.allampolgarsag = allampolgarsag;
	}

    /**
	 * Getter for property jogcimkod.
	 * @return Value of property jogcimkod.
	 */
    public String getJogcimkod() {
		return jogcimkod;
	}
    
    /**
	 * Setter for property jogcimkod.
	 * @param jogcimkod New value of property jogcimkod.
	 */
    public void setJogcimkod(String jogcimkod) {
		this.jogcimkod = jogcimkod;
	}

    /**
	 * Getter for property letszam.
	 * @return Value of property letszam.
	 */
    public JdvNumber getLetszam() {
		return letszam;
	}
    
    /**
	 * Setter for property letszam.
	 * @param letszam New value of property letszam.
	 */
    public void setLetszam(JdvNumber letszam) {
		this.letszam = letszam;
	}

}
