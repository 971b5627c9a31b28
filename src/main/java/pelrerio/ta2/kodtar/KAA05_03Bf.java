/*
 * Business-function contract for jogalap entries. insertJogalap takes no id and returns a
 * JogalapRec, while every later lookup and change takes a JdvNumber id first. Egyediseg instead
 * takes the jogalapNev string with a start date, and adatIgeny and igenyDate are further per-id
 * queries that return a flag and a date.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

public interface KAA05_03Bf extends JdvBf {

    JogalapInfo getJogalapInfo(JdvNumber id) throws JdvBfException;

    JogalapRec insertJogalap(String jogalapNev, String jogalap, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
            throws JdvBfException;

    /**
     * Only one start date is passed, next to the id, with no old start as in
     * KAA05_02Bf.updateFeor. aktualisFelhasznalo precedes ervtelenreKijelolesDatum here but
     * follows it in Ervenytelenites.
     */
    JogalapRec updateJogalap(JdvNumber id, String jogalapNev, String jogalap, JdvDate ervKezdDatum, JdvNumber modosito,
                             JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws JdvBfException;

    JogalapRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum,
                               JdvNumber aktualisFelhasznalo) throws JdvBfException;

    void deleteJogalap(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException;

    /**
     * Both approval calls pass ervKezdDatum along with the id, while deleteJogalap and
     * Ervenytelenites take no start date.
     */
    void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
                    JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException;

    void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
                    JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException;

    boolean Egyediseg(String jogalapNev, JdvDate ervKezdDatum) throws JdvBfException;

    boolean adatIgeny(JdvNumber id) throws JdvBfException;

    JdvDate igenyDate(JdvNumber id) throws JdvBfException;

    String getMessage(String name) throws JdvBfException;

}
