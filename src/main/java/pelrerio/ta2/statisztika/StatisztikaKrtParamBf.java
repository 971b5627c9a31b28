/*
 * Business interface over JdvBf that reads and updates a string value by parameter name, returns a
 * String array for an int id, and takes a JdvNumber in setErkezesIdo.
 */
package pelrerio.ta2.statisztika;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface StatisztikaKrtParamBf extends JdvBf{

	public String getParameterErtek(String parameterNev) throws JdvBfException ;

	public void updateParameterErtek(String parameterNev, String parameterErtek) throws JdvBfException ;

	public String[] getUserNevek(int felhasznaloId) throws JdvBfException ;

	public void setErkezesIdo(JdvNumber fajlId) throws JdvBfException ;

}
