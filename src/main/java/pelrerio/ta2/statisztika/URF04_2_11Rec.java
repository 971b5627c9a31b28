package pelrerio.ta2.statisztika;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Serializable row holding one line of the result keyed by year, month, county code, employer, pay
 * place, citizenship, title code and FEOR, with a headcount.
 */
public class URF04_2_11Rec implements Serializable {

	/**
	 * Year and month are kept as strings, exactly as they were passed in; no format is checked
	 * here.
	 */
	private String targyEv;
	private String targyHonap;
	private String megyekod;
	/**
	 * JdvNumber rather than a primitive, so a missing value can stay null instead of becoming
	 * zero.
	 */
	private JdvNumber bejelentoFoglalkoztato;
	private String kifizetohely;
	private String allampolgarsag;
	private String jogcimkod;
	private String feor;
	/**
	 * Headcount for the combination of key fields above; null when it was never set.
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
	 * Getter for property feor.
	 * @return Value of property feor.
	 */
    public String getFeor() {
		return feor;
	}
    
    /**
	 * Setter for property feor.
	 * @param feor New value of property feor.
	 */
    public void setFeor(String feor) {
		this.feor = feor;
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
