/*
 * Has the same call shape as KAA05_03Bf: insertOrszag returns an OrszagRec without taking an id,
 * and getOrszagInfo, updateOrszag, Ervenytelenites, deleteOrszag, jovahagyas and elutasitas each
 * take the id first. getMessage looks up a String by name, and each method declares
 * JdvBfException.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business functions for country entries, addressed by numeric id.
 */
public interface KAA05_04Bf extends JdvBf {

    OrszagInfo getOrszagInfo(JdvNumber id) throws JdvBfException;

    /**
     * nev, isoSzamkod and isoBetukod are three adjacent Strings, and updateOrszag repeats them in
     * the same order after id. The compiler cannot catch a swap among them, so callers must match
     * this order exactly.
     */
    OrszagRec insertOrszag(String nev, String isoSzamkod, String isoBetukod, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
            throws JdvBfException;

    OrszagRec updateOrszag(JdvNumber id, String nev, String isoSzamkod, String isoBetukod, JdvDate ervKezdDatum,
                           JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo,
                           JdvDate ervtelenreKijelolesDatum) throws JdvBfException;

    /**
     * Carries only the id, the user and time fields and the marking date, with no name, codes or
     * start date. ervtelenreKijelolesDatum comes before aktualisFelhasznalo here, the reverse of
     * updateOrszag.
     */
    OrszagRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum,
                              JdvNumber aktualisFelhasznalo) throws JdvBfException;

    void deleteOrszag(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException;

    void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
                    JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException;

    void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
                    JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException;

    /**
     * The uniqueness check uses the country name together with the start date, not the id.
     */
    boolean Egyediseg(String nev, JdvDate ervKezdDatum) throws JdvBfException;

    String getMessage(String name) throws JdvBfException;

}
