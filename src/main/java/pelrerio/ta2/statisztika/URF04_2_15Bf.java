/*
 * Business interface over JdvBf; createPszafFile returns a String array or throws JdvBfException.
 */
package pelrerio.ta2.statisztika;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface URF04_2_15Bf extends JdvBf{

	public String[] createPszafFile() throws JdvBfException;

}
