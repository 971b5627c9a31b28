/*
 * Extends JdvBf with create, update, Ervenytelenites, delete, Egyediseg, info lookup, jovahagyas
 * and elutasitas for JelenTelepulesekRec, and every method declares JdvBfException. Every call
 * that changes an existing row takes modosito and modositasIdo alongside the id. updateRec and
 * Ervenytelenites also take aktualisFelhasznalo as a separate parameter.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

public interface JelenTelepulesekBf extends JdvBf {

    /**
     * Takes no id or letrehozasIdo, so a caller reads the id from the returned record. It also
     * takes ervVegeDatum, which updateRec does not.
     */
    JelenTelepulesekRec insertRec(String                nev
                                  , String              megyekod
                                  , JdvDate             ervKezdDatum
                                  , JdvDate             ervVegeDatum
                                  , JdvNumber           letrehozo)
    throws JdvBfException;

    /**
     * Has no ervVegeDatum parameter, and takes ervtelenreKijelolesDatum instead.
     */
    JelenTelepulesekRec updateRec(JdvNumber             id
                                  , String              nev
                                  , String              megyekod
                                  , JdvDate             ervKezdDatum
                                  , JdvNumber           modosito
                                  , JdvDateTime         modositasIdo
                                  , JdvNumber           aktualisFelhasznalo
                                  , JdvDate             ervtelenreKijelolesDatum
    )
    throws JdvBfException;

    /**
     * Capitalised name; takes the modifier and time read before and, separately, the acting user.
     */
    JelenTelepulesekRec Ervenytelenites(JdvNumber       id
                                        , JdvNumber     modosito
                                        , JdvDateTime   modositasIdo
                                        , JdvDate       ervtelenreKijelolesDatum
                                        , JdvNumber     aktualisFelhasznalo)
    throws JdvBfException;

    /**
     * Takes modosito and modositasIdo besides the id, whereas IranyitoszamBf.deleteRec takes the
     * id alone.
     */
    void deleteRec(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo)
    throws pelrerio.jdvt.bf.JdvBfException;

    /**
     * Checks the name together with ervKezdDatum, not the name alone.
     */
    boolean Egyediseg(String nev,JdvDate ervKezdDatum)
    throws pelrerio.jdvt.bf.JdvBfException;

    JelenTelepulesekInfo getJelenTelepulesekInfo( JdvNumber id )
    throws pelrerio.jdvt.bf.JdvBfException;

    /**
     * Approval and elutasitas share a signature shape and differ only in the operation
     * performed.
     */
    void jovahagyas( JdvNumber id
                     , JdvDate ervKezdDatum
                     , Boolean jovahagyvaBoo
                     , JdvNumber modosito
                     , JdvDateTime modositasIdo
                     , JdvNumber jovahagyo )
    throws pelrerio.jdvt.bf.JdvBfException;

    /**
     * Arguments have the same order and types as jovahagyas, so calling the wrong one of the two
     * still compiles.
     */
    void elutasitas( JdvNumber id
                     , JdvDate ervKezdDatum
                     , Boolean jovahagyvaBoo
                     , JdvNumber modosito
                     , JdvDateTime modositasIdo
                     , JdvNumber jovahagyo )
    throws pelrerio.jdvt.bf.JdvBfException;

}
