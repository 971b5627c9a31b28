/*
 * Business-function contract for FEOR entries, where every call except getMessage addresses a row
 * by the feorKod string together with an ervKezdDatum, not by a numeric id. The insert, update and
 * Ervenytelenites calls return a FeorRec, while delete, approval and rejection return nothing.
 * Each method declares JdvBfException.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

public interface KAA05_02Bf extends JdvBf {

    FeorInfo getFeorInfo(String feorKod, JdvDate ervKezdDatum, JdvDate ervVegeDatum) throws JdvBfException;

    FeorRec insertFeor(String feorKod, String feorNev, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
            throws JdvBfException;

    /**
     * Two adjacent JdvDate start dates, ervKezdDatum and regiErvKezdDatum, are passed here, so
     * swapping them still compiles. aktualisFelhasznalo comes before ervtelenreKijelolesDatum here
     * but after it in Ervenytelenites; because their types differ, that mix-up is caught by the
     * compiler.
     */
    FeorRec updateFeor(String feorKod, String feorNev, JdvDate ervKezdDatum, JdvDate regiErvKezdDatum, JdvNumber modosito,
                       JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws JdvBfException;

    /**
     * Unlike updateFeor, this takes no feorNev and no new start, so only the stored start and the
     * marking data are passed on.
     */
    FeorRec Ervenytelenites(String feorKod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum, JdvNumber aktualisFelhasznalo)
            throws JdvBfException;

    void deleteFeor(String feorKod, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException;

    /**
     * jovahagyas and elutasitas share one parameter list, so a call can be switched between them
     * without reordering its arguments.
     */
    void jovahagyas(String feorKod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
                    JdvNumber jovahagyo) throws JdvBfException;

    void elutasitas(String feorKod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,
                    JdvNumber jovahagyo) throws JdvBfException;

    boolean Egyediseg(String feorKod, JdvDate ervKezdDatum) throws JdvBfException;

    String getMessage(String name) throws JdvBfException;
}
