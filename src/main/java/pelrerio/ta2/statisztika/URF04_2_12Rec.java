package pelrerio.ta2.statisztika;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Serializable row like URF04_2_11Rec but without the FEOR field, so its headcount groups one
 * level coarser.
 */
public class URF04_2_12Rec implements Serializable {

	/**
	 * Year and month stay strings; no format or range is enforced by this class.
	 */
	private String targyEv;
	private String targyHonap;
	private String megyekod;
	/**
	 * JdvNumber field, so null means "not set" rather than zero.
	 */
	private JdvNumber bejelentoFoglalkoztato;
	private String kifizetohely;
	private String allampolgarsag;
	private String jogcimkod;
	/**
	 * Headcount for the key fields above; null until it is set.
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
	 * Getter for property bejelentoFoglalkoztato.
	 * @return Value of property bejelentoFoglalkoztato.
	 */
    public JdvNumber getBejelentoFoglalkoztato() {
		return bejelentoFoglalkoztato;
	}
    
    /**
	 * Setter for property bejelentoFoglalkoztato.
	 * @param bejelentoFoglalkoztato New value of property bejelentoFoglalkoztato.
	 */
    public void setBejelentoFoglalkoztato(JdvNumber bejelentoFoglalkoztato) {
		this.bejelentoFoglalkoztato = bejelentoFoglalkoztato;
	}

    /**
	 * Getter for property kifizetohely.
	 * @return Value of property kifizetohely.
	 */
    public String getKifizetohely() {
		return kifizetohely;
	}
    
    /**
	 * Setter for property kifizetohely.
	 * @param kifizetohely New value of property kifizetohely.
	 */
    public void setKifizetohely(String kifizetohely) {
		this.kifizetohely = kifizetohely;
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
