package pelrerio.ta2.statisztika;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.util.Vector;

/**
 * Business interface that returns the external data service rows for the given code group as an
 * untyped Vector.
 */
public interface URF04_1_27Bf extends JdvBf{
	public Vector getStatisztikaKulsoAdatszolg(String kodcsoport) throws JdvBfException ;
}
