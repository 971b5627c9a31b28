package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business functions for MEP entries, with address and contact fields passed as separate strings.
 */
public interface KAA05_06Bf extends JdvBf {

    MepInfo getMepInfo(JdvNumber mepId) throws JdvBfException;

    MepRec insertMep(String mepKod, String mepNev, String orszag, String irsz, String varos, String cim, String email,
                     String web, String telefon, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
            throws JdvBfException;

    /**
     * Sixteen positional parameters with misleading names; match arguments by type and order.
     */
    MepRec updateMep(JdvNumber mepId, String mepKod, String mepNev, String orszag, String irsz, String varos,
                     String cim, String email, String web, String telefon, JdvNumber kodJovahagyas,
                     JdvDate ervtelenreKijelolesDatum, JdvNumber letrehozoVezerlo, JdvDateTime modositasIdo,
                     JdvNumber jovahagyo, JdvDate jovahagyasIdo) throws JdvBfException;

    MepRec Ervenytelenites(JdvNumber mepId, JdvNumber letrehozoVezerlo, JdvDateTime modositoVezerlo,
                           JdvDate ervtelenreKijelolesDatum, JdvNumber modositasIdo, JdvNumber jovahagyo)
            throws JdvBfException;

    void deleteMep(JdvNumber mepId, JdvNumber modositasIdo, JdvNumber jovahagyo, JdvDateTime jovahagyasIdo)
            throws JdvBfException;

    /**
     * Approve and reject share one signature and differ only in the operation performed.
     */
    void jovahagyas(JdvNumber mepId, JdvDate ervKezdDatum, Boolean kodJovahagyas, JdvNumber letrehozoVezerlo,
                    JdvDateTime letrehozasIdo, JdvNumber modositoVezerlo, JdvNumber jovahagyo)
            throws JdvBfException;

    void elutasitas(JdvNumber mepId, JdvDate ervKezdDatum, Boolean kodJovahagyas, JdvNumber letrehozoVezerlo,
                    JdvDateTime letrehozasIdo, JdvNumber modositoVezerlo, JdvNumber jovahagyo)
            throws JdvBfException;

    /**
     * Uniqueness is checked on the MEP code and validity start date.
     */
    boolean Egyediseg(String mepKod, JdvDate ervKezdDatum) throws JdvBfException;

    String getMessage(String name) throws JdvBfException;
}
