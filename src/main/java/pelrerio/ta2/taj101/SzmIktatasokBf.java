package pelrerio.ta2.taj101;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Hashtable;

/**
 * Filing service. The lookups take the same five keys: county code, main number, band, sub number
 * and filing date.
 */
public interface SzmIktatasokBf extends JdvBf {

	/**
	 * Visszaadja (stringként) az iktatással azonosított rekord tajszámát.
	 */
	public String getTajIktatoszamhoz(String megyekod, JdvNumber foszam, String sav, JdvNumber alszam, String iktatasDatum)
			throws JdvBfException;

	/**
	 * Visszaadja az iktatási rekord adatait.
	 * 
	 * @return Hashtable adatokkal...
	 */
	public Hashtable getIktatasRec(String megyekod, JdvNumber foszam, String sav, JdvNumber alszam, String iktatasDatum)
			throws JdvBfException;

	public String getTajIktat() throws JdvBfException;

	/**
	 * Files one record from the county code, band, user id and user name; it takes no filing number,
	 * unlike the lookups.
	 */
	public int iktat(String megyekod, String sav, JdvNumber felhasznaloId, String felhasznaloNev) throws JdvBfException;

	/**
	 * The MEP identifier is passed here as a String, while NyilvAdatPuffer holds mepId as a
	 * JdvNumber.
	 */
	public String getMepNev(String mepId) throws JdvBfException;

}
