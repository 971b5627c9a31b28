package pelrerio.ta2.tajszam;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/** Specifikacio a TAJSZAMszerinti keresesekhez.
 *
 */
public interface TajSzamIrsz
	extends JdvBf
	{

    /** cím lekérdezés.
     */
    public abstract String getCim(String tajszam)
            throws JdvBfException;
}
