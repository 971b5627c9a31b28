/*
 * Business interface over JdvBf whose getSelect returns an untyped Vector for string targyEv and
 * targyHonap.
 */
package pelrerio.ta2.statisztika;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.util.Vector;

public interface URF04_2_11Bf extends JdvBf{

	public Vector getSelect(String targyEv,String targyHonap) throws JdvBfException ;

}
