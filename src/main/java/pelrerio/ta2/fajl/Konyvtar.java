/*
 * A remote interface over KonyvtarRec: felvesz adds a record and returns its id, modosit updates
 * one, and eltavolit removes one by id. Lookups go by id or by three or four string keys, and the
 * ensure variants take the same key lists. getKonyvtar returns a string for a single key.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface Konyvtar extends JdvBf {

    public JdvNumber felvesz(KonyvtarRec r) throws JdvBfException;

    public void modosit(KonyvtarRec r) throws JdvBfException;

    public void eltavolit(JdvNumber id) throws JdvBfException;

    /**
     * Looks up a record by structure type, directory type, data source and county code.
     */
    public KonyvtarRec getKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras, String megyekod) throws JdvBfException;

    /**
     * The same lookup as the four-key overload but without the county code argument.
     */
    public KonyvtarRec getKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras) throws JdvBfException;


    public KonyvtarRec getKonyvtarRec(JdvNumber id) throws JdvBfException;

    /**
     * The ensure variants take the same key lists as the getKonyvtarRec lookups and likewise
     * return a KonyvtarRec.
     */
    public KonyvtarRec ensureKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras, String megyekod) throws JdvBfException;

    public KonyvtarRec ensureKonyvtarRec(String strukturaTipus, String konyvtarTipus, String adatforras) throws JdvBfException;

    public String getKonyvtar(String strukturaTipus) throws JdvBfException;
}
