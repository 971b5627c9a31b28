package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business functions for country entries, addressed by numeric orsz_id.
 */
public interface KAA05_04Bf extends JdvBf {

    /**
     * The orszagKod parameter is a JdvNumber here, while insertOrszag takes it as a String.
     */
    OrszagInfo getOrszagInfo(JdvNumber orszagKod) throws JdvBfException;

    OrszagRec insertOrszag(String orszagKod, String orszagNev, String valuta, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
            throws JdvBfException;

    OrszagRec updateOrszag(JdvNumber orsz_id, String orszagKod, String orszagNev, String valuta, JdvDate ervKezdDatum,
                           JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber modositoVezerlo,
                           JdvDate ervtelenreKijelolesDatum) throws JdvBfException;

    /**
     * Parameter names do not match their types; rely on position and type when calling.
     */
    OrszagRec Ervenytelenites(JdvNumber orsz_id, JdvNumber letrehozoVezerlo, JdvDateTime modositoVezerlo, JdvDate modositasIdo,
                              JdvNumber letrehozasIdo) throws JdvBfException;

    void deleteOrszag(JdvNumber orsz_id, JdvNumber letrehozasIdo, JdvDateTime letrehozoTechnikaiElem) throws JdvBfException;

    void jovahagyas(JdvNumber orsz_id, JdvDate ervKezdDatum, Boolean kodJovahagyas, JdvNumber jovahagyasIdo,
                    JdvDateTime jovahagyo, JdvNumber jovahagyasErv) throws JdvBfException;

    void elutasitas(JdvNumber orsz_id, JdvDate ervKezdDatum, Boolean kodJovahagyas, JdvNumber jovahagyasIdo,
                    JdvDateTime jovahagyo, JdvNumber jovahagyasErv) throws JdvBfException;

    /**
     * The uniqueness check uses the string country code together with the start date, not the id.
     */
    boolean Egyediseg(String orszagKod, JdvDate ervKezdDatum) throws JdvBfException;

    String getMessage(String name) throws JdvBfException;

}
