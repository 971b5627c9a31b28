package pelrerio.ta2.statisztika;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business interface for reading and updating stored parameter values; every call may fail with
 * JdvBfException.
 */
public interface StatisztikaKrtParamBf extends JdvBf{

	public String getParameterErtek(String parameteradatnev) throws JdvBfException ;

	public void updateParameterErtek(String parameteradatnev, String jdvParam1) throws JdvBfException ;

	public String[] getUserNevek(int an) throws JdvBfException ;

	public void setErkezesIdo(JdvNumber jdvParam1) throws JdvBfException ;

}
