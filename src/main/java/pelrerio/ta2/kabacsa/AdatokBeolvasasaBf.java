/*
 * Declares a JdvBf service that returns untyped Vector results, looked up either by an atiId
 * number or by a taj string.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface AdatokBeolvasasaBf extends JdvBf {
	
	public Vector getAdatokAtiId(JdvNumber atiId) throws JdvBfException;
	
	public Vector getAdatokSzemelyEsemeny(String taj) throws JdvBfException;
	
}
