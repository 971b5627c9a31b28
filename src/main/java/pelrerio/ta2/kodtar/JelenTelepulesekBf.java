package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Every method may throw JdvBfException; inserts, updates and deletes receive the acting user and
 * timestamps from the caller rather than reading them themselves.
 */
public interface JelenTelepulesekBf extends JdvBf {

    /**
     * No validity end is carried into updateRec, so the end date can be given only at insert here.
     */
    JelenTelepulesekRec insertRec(String                nev
                                  , String              megyeNev
                                  , JdvDate             ervKezdDatum
                                  , JdvDate             ervVegDatum
                                  , JdvNumber           letrehozoId)
    throws JdvBfException;

    JelenTelepulesekRec updateRec(JdvNumber             id
                                  , String              nev
                                  , String              megyeNev
                                  , JdvDate             ervKezdDatum
                                  , JdvNumber           modositoId
                                  , JdvDateTime         modositasIdo
                                  , JdvNumber           ervtelenreKijeloloId
                                  , JdvDate             ervtelenreKijeloltDatum
    )
    throws JdvBfException;

    /**
     * Capitalised name; takes both an invalidating user and a separate modifying user.
     */
    JelenTelepulesekRec Ervenytelenites(JdvNumber       id
                                        , JdvNumber     ervtelenrekijeloloId
                                        , JdvDateTime   ervtelenrekijelolIdo
                                        , JdvDate       ervtelenreKijelolesDatum
                                        , JdvNumber     modositoId)
    throws JdvBfException;

    void deleteRec(JdvNumber id, JdvNumber modositoId, JdvDateTime modositasiIdo)
    throws pelrerio.jdvt.bf.JdvBfException;

    /**
     * Uniqueness is checked on name together with validity start, so the same name with a
     * different start date is a distinct key.
     */
    boolean Egyediseg(String telepNev,JdvDate ervKezd)
    throws pelrerio.jdvt.bf.JdvBfException;

    JelenTelepulesekInfo getJelenTelepulesekInfo( JdvNumber id )
    throws pelrerio.jdvt.bf.JdvBfException;

    /**
     * Approval and elutasitas share a signature shape but set different flag pairs: jovahagyvaBoo
     * here, jovahagyvaErvBoo there.
     */
    void jovahagyas( JdvNumber id
                     , JdvDate jovahagyasErvKezdDatum
                     , Boolean jovahagyvaBoo
                     , JdvNumber jovahagyoId
                     , JdvDateTime jovahagyasiIdo
                     , JdvNumber modositoId )
    throws pelrerio.jdvt.bf.JdvBfException;

    void elutasitas( JdvNumber id
                     , JdvDate ervenyesitesiKezdDatum
                     , Boolean jovahagyvaErvBoo
                     , JdvNumber jovahagyoErvId
                     , JdvDateTime jovahagyasErvIdo
                     , JdvNumber modositoId )
    throws pelrerio.jdvt.bf.JdvBfException;

}
