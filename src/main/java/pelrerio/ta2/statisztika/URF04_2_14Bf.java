package pelrerio.ta2.statisztika;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Business interface that checks whether a year is already processed and creates a reply file for
 * it.
 */
public interface URF04_2_14Bf extends JdvBf{
	
	public boolean marFeldolgoztak(String targyev) throws JdvBfException ;
	
	/**
	 * The return value reports whether the reply file for the given year and file name was
	 * created.
	 */
	public boolean letrehozValaszFajl(String targyev, String fajlnev) throws JdvBfException ;
	
}
