package pelrerio.ta2.taj101;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Hashtable;

/**
 * Filing service. The lookups take the same five keys: TAJ number, filing number, document type,
 * document id and data source.
 */
public interface SzmIktatasokBf extends JdvBf {

	/**
	 * Visszaadja (stringként) az iktatással azonosított rekord tajszámát.
	 */
	public String getTajIktatoszamhoz(String tajszam, JdvNumber iktatoszam, String dokTip, JdvNumber dokAzon, String adatforras)
			throws JdvBfException;

	/**
	 * Visszaadja az iktatási rekord adatait.
	 * 
	 * @return Hashtable adatokkal...
	 */
	public Hashtable getIktatasRec(String tajszam, JdvNumber iktatoszam, String dokTip, JdvNumber dokAzon, String adatforras)
			throws JdvBfException;

	public String getTajIktat() throws JdvBfException;

	/**
	 * Files one record from four keys; it takes no filing number, unlike the lookups.
	 */
	public int iktat(String tajSzam, String dokTip, JdvNumber dokAzon, String adatforras) throws JdvBfException;

	/**
	 * The MEP identifier is passed here as a String, while NyilvAdatPuffer holds mepId as a
	 * JdvNumber.
	 */
	public String getMepNev(String mepId) throws JdvBfException;

}
