/*
 * Business interface over JdvBf; getAlkalmazasok returns a String array.
 */
package pelrerio.ta2.statisztika;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface URF04_1_29Bf extends JdvBf{
	public String[] getAlkalmazasok() throws JdvBfException ;
}
