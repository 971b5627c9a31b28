package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.util.List;

/**
 * Business interface for creating, modifying, removing and deleting users and their application
 * access.
 */
public interface FelhasznaloKarb extends JdvBf {

    /**
     * Creates user.
     * 
     * @param usernev
     * @param jelszo
     * @param megnevezes
     * @param eMail
     * @param jelszoLejarDatum
     * @param mepKod
     * @param megyekod
     * @param lakcim
     * @param kitiltasDatum
     * @param szervezetId
     * @param mepId
     * @param maxLekSzam
     * @param emelesEngedelyezo
     * @param fejlec
     * @param alkId
     * @param felId
     * @param lekeresSzam
     * @param emeltLekeresSzam
     * @return
     */
    FelhasznaloKarbView felhasznaloFelvitel(String usernev, String jelszo,
            String megnevezes, String eMail, JdvDate jelszoLejarDatum,
            String mepKod, String megyekod, String lakcim,
            JdvDate kitiltasDatum, JdvNumber szervezetId, JdvNumber mepId,
            JdvNumber maxLekSzam, JdvNumber emelesEngedelyezo, String fejlec,
            JdvNumber alkId, JdvNumber felId, JdvNumber lekeresSzam,
            JdvNumber emeltLekeresSzam) throws JdvBfException;

    /**
     * Modifies user
     * 
     * @param felId
     * @param usernev
     * @param jelszo
     * @param megnevezes
     * @param eMail
     * @param jelszoLejarDatum
     * @param mepKod
     * @param megyekod
     * @param lakcim
     * @param kitiltasDatum
     * @param szervezetId
     * @param mepId
     * @param maxLekSzam
     * @param lekeresDatum
     * @param fejlec
     * @param alkId
     * @param emeltLekeresSzam
     * @param lekeresSzam
     * @param maximumLekeresSzam
     * @param ujJelszo
     * @param kitiltva
     * @param aktiv
     * @param torolt
     * @return
     */
    FelhasznaloKarbView felhasznaloModositas(JdvNumber felId, String usernev,
            String jelszo, String megnevezes, String eMail,
            JdvDate jelszoLejarDatum, String mepKod, String megyekod,
            String lakcim, JdvDate kitiltasDatum, JdvNumber szervezetId,
            JdvNumber mepId, JdvNumber maxLekSzam, JdvDate lekeresDatum,
            String fejlec, JdvNumber alkId, JdvNumber emeltLekeresSzam,
            JdvNumber lekeresSzam, JdvNumber maximumLekeresSzam,

            boolean ujJelszo, boolean kitiltva, boolean aktiv, boolean torolt)
            throws JdvBfException;

    /**
     * Removes user
     * 
     * @param usernev
     * @param felId
     * @param alkId
     * @param szervezetId
     * @return
     */
    FelhasznaloKarbView felhasznaloEltavolitas(String usernev,
            JdvNumber felId, JdvNumber alkId, JdvNumber szervezetId)
            throws JdvBfException;

    /**
     * Deletes user
     * 
     * @param felId
     * @param alkId
     * @return
     */
    FelhasznaloKarbView felhasznaloTorles(JdvNumber felId, JdvNumber alkId)
            throws JdvBfException;

    /**
     * Determines if you can modify the user.
     * 
     * @param felId
     * @param alkId
     * @return
     */
    boolean isModosithato(JdvNumber felId, JdvNumber alkId)
            throws JdvBfException;

    /**
     * Approves a number of questions.
     * 
     * @param felId
     * @param datum
     * @param engedelyezett
     * @param alkId
     * @param idopont
     * @param lekeresSzam
     * @throws JdvBfException
     */
    void jovahagyas(JdvNumber felId, JdvDate datum, Boolean engedelyezett,
            JdvNumber alkId, JdvDateTime idopont, JdvNumber lekeresSzam)
            throws JdvBfException;

    /**
     * Removes the expansion of the number of questions.
     * 
     * @param felId
     * @param datum
     * @param engedelyezett
     * @param alkId
     * @param idopont
     * @param lekeresSzam
     * @throws JdvBfException
     */
    void elutasitas(JdvNumber felId, JdvDate datum, Boolean engedelyezett,
            JdvNumber alkId, JdvDateTime idopont, JdvNumber lekeresSzam)
            throws JdvBfException;

    /**
     * Gets user information
     * 
     * @param felId
     */
    FelhasznaloInfoRecord selectFelhasznaloInfo(JdvNumber felId)
            throws JdvBfException;

    /**
     * Gets user LOV assigned to an application
     * 
     * @param alkId
     * @return
     */
    LOVFelhasznaloRecord getLOVFelhasznaloRecord(JdvNumber alkId)
            throws JdvBfException;

    /**
     * Gives user to application
     * 
     * @param userInfo
     * @param alkIdList
     * @return
     */
    FelhasznaloKarbView felhasznaloMasol(FelhasznaloInfoRecord userInfo,
            List alkIdList) throws JdvBfException;

    /**
     * Numeric codes for the four maintenance operations. Interface fields are implicitly public
     * static final, so these are constants shared by all implementations.
     */
    final int METHOD_felhasznaloFelvitel = 0;

    final int METHOD_felhasznaloModositas = 1;

    final int METHOD_felhasznaloEltavolitas = 2;

    final int METHOD_felhasznaloTorles = 3;
}
