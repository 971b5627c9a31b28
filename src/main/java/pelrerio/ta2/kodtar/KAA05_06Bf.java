/*
 * Same shape as KAA05_04Bf with one addition: every call after insertMep that changes, removes or
 * approves a row also takes a JdvNumber prtId, while getMepInfo takes only the id. Egyediseg keys
 * on mepkod with a start date.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business functions for MEP entries, with county, sticker number and address fields passed as
 * separate strings.
 */
public interface KAA05_06Bf extends JdvBf {

    MepInfo getMepInfo(JdvNumber id) throws JdvBfException;

    /**
     * Nine Strings run back to back from mepkod to cim, and the compiler cannot check their order,
     * so callers must follow it exactly. updateMep repeats the same sequence after id and then
     * adds prtId, which insertMep does not take.
     */
    MepRec insertMep(String mepkod, String mepNev, String megyekod, String ragszamTol, String ragszamIg, String utolsoRagszam,
                     String iranyitoszam, String telepules, String cim, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
            throws JdvBfException;

    MepRec updateMep(JdvNumber id, String mepkod, String mepNev, String megyekod, String ragszamTol, String ragszamIg,
                     String utolsoRagszam, String iranyitoszam, String telepules, String cim, JdvNumber prtId,
                     JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo,
                     JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws JdvBfException;

    MepRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo,
                           JdvDate ervtelenreKijelolesDatum, JdvNumber aktualisFelhasznalo, JdvNumber prtId)
            throws JdvBfException;

    /**
     * prtId is second here but last in Ervenytelenites, jovahagyas and elutasitas. Since id, prtId
     * and modosito are all JdvNumber, passing them in the wrong order still compiles.
     */
    void deleteMep(JdvNumber id, JdvNumber prtId, JdvNumber modosito, JdvDateTime modositasIdo)
            throws JdvBfException;

    /**
     * jovahagyo and prtId are adjacent JdvNumber parameters at the end, and elutasitas uses the
     * identical list.
     */
    void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
                    JdvDateTime modositasIdo, JdvNumber jovahagyo, JdvNumber prtId)
            throws JdvBfException;

    void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
                    JdvDateTime modositasIdo, JdvNumber jovahagyo, JdvNumber prtId)
            throws JdvBfException;

    boolean Egyediseg(String mepkod, JdvDate ervKezdDatum) throws JdvBfException;

    String getMessage(String name) throws JdvBfException;
}
