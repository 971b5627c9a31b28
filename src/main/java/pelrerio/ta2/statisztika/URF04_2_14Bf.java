package pelrerio.ta2.statisztika;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Business interface that checks whether a file is already processed and creates a reply file for
 * it.
 */
public interface URF04_2_14Bf extends JdvBf{
	
	public boolean marFeldolgoztak(String fajlnev) throws JdvBfException ;
	
	/**
	 * The return value reports whether the reply file for the given input and output file names was
	 * created.
	 */
	public boolean letrehozValaszFajl(String inputFajlnev, String outputFajlnev) throws JdvBfException ;
	
}
