package pelrerio.ta2.lekerdezes;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Approval facade. Approving and rejecting both key on the TAJ number, the approving user and the
 * row type.
 */
public interface JovahagyasBf extends JdvBf {
    /**
     * Returns a boolean outcome, while errors surface as JdvBfException.
     */
    boolean jovahagy(String taj, String felhasznalo, int sortipus) throws JdvBfException;
    /**
     * Takes the same TAJ number, user and row type as jovahagy, and the reason for rejecting.
     */
    void elutasit(String taj, String felhasznalo, int sortipus, String indok) throws JdvBfException;
    void ervValtErtTorol(String taj) throws JdvBfException;
}
