/*
 * Extends JdvBf with insert, update, delete, Egyediseg and info lookup for IranyitoszamRec, and
 * every method declares JdvBfException.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.util.JdvNumber;

public interface IranyitoszamBf extends JdvBf {
    IranyitoszamRec insertRec(String iranyitoszam, JdvNumber jtpId)
    throws pelrerio.jdvt.bf.JdvBfException;

    IranyitoszamRec updateRec(JdvNumber id, String iranyitoszam, JdvNumber jtpId)
    throws pelrerio.jdvt.bf.JdvBfException;

    void deleteRec(JdvNumber id)
    throws pelrerio.jdvt.bf.JdvBfException;

    /**
     * Takes only the String, unlike JelenTelepulesekBf.Egyediseg, which also takes a date.
     */
    boolean Egyediseg(String iranyitoszam)
    throws pelrerio.jdvt.bf.JdvBfException;

    IranyitoszamInfo getIranyitoszamInfo(JdvNumber id)
    throws pelrerio.jdvt.bf.JdvBfException;

}
