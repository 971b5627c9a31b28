package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business functions for jogalap entries, where records are addressed by numeric id rather than by
 * code and date.
 */
public interface KAA05_03Bf extends JdvBf {

    JogalapInfo getJogalapInfo(JdvNumber jogalap) throws JdvBfException;

    /**
     * Unlike updateJogalap, this takes an end date and no id.
     */
    JogalapRec insertJogalap(String jogalapNev, String jogalapi, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo)
            throws JdvBfException;

    JogalapRec updateJogalap(JdvNumber jgl_id, String jogalapNev, String jgl_jogalap, JdvDate ervKezdDatum, JdvNumber kodkiegTabla,
                             JdvDateTime letrehozasIdo, JdvNumber letrehozoVezerlo, JdvDate kodkiegTechnikaiElem) throws JdvBfException;

    /**
     * Parameter names do not match their types here; go by the types and their order when calling.
     */
    JogalapRec Ervenytelenites(JdvNumber jgl_id, JdvNumber letrehozasIdo, JdvDateTime letrehozoVezerlo, JdvDate kodkiegTechnikaiElem,
                               JdvNumber modositoVezerlo) throws JdvBfException;

    void deleteJogalap(JdvNumber jgl_id, JdvNumber letrehozasIdo, JdvDateTime letrehozoTechnikaiElem) throws JdvBfException;

    void jovahagyas(JdvNumber jgl_id, JdvDate ervKezdDatum, Boolean kodJovahagyas, JdvNumber jovahagyasIdo,
                    JdvDateTime jovahagyo, JdvNumber modositoVezerlo) throws JdvBfException;

    void elutasitas(JdvNumber jgl_id, JdvDate ervKezdDatum, Boolean kodJovahagyas, JdvNumber jovahagyasIdo,
                    JdvDateTime jovahagyo, JdvNumber modositoVezerlo) throws JdvBfException;

    boolean Egyediseg(String jogalap, JdvDate ervKezdDatum) throws JdvBfException;

    /**
     * Checks whether a data request exists for the given id; igenyDate returns a date for the same
     * id.
     */
    boolean adatIgeny(JdvNumber jgl_id) throws JdvBfException;

    JdvDate igenyDate(JdvNumber jgl_id) throws JdvBfException;

    String getMessage(String name) throws JdvBfException;

}
