package pelrerio.ta2.taj101;

import pelrerio.jdvt.util.JdvNumber;

/**
 * Write side of the filing number, paired with GetIktatoszam.
 */
public interface SetIktatoszam {
    /**
     * Beállítja az iktatószámot.
     * 
     * @param iktat
     */
    public void setIktatoszam(JdvNumber iktat);
}
