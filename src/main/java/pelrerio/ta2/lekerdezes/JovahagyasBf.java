package pelrerio.ta2.lekerdezes;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Approval facade. Approving keys on the TAJ number and a case file number; rejecting keys on a
 * document type and sequence number.
 */
public interface JovahagyasBf extends JdvBf {
    /**
     * Returns a boolean outcome, while errors surface as JdvBfException.
     */
    boolean jovahagy(String taj, String ugyiratszam, int osszegzesBesorolas) throws JdvBfException;
    /**
     * Here the case file is an int, while jovahagy takes the case file number as a String.
     */
    void elutasit(String dokumTipus, String dokumSorszam, int ugyirat, String indok) throws JdvBfException;
    void ervValtErtTorol(String taj) throws JdvBfException;
}
