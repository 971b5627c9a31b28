package pelrerio.ta2.tajszam;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Specifikáció az újraérvényesítendő TAJ-ok kezeléséhez.
 *
 */
public interface TajSzmUjraervendoTajokBf
		extends JdvBf
	{

	/** Törlés.
	 */
	public abstract void torol(JdvNumber oreId, String szemFlag, JdvNumber vznId, JdvNumber utoId, String szmTaj)
		throws JdvBfException;

}
