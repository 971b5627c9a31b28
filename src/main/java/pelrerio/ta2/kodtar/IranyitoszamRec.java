/*
 * Serializable record with three package-private fields and plain accessors. Other classes in
 * pelrerio.ta2.kodtar can read or write the fields directly, bypassing the setters.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class IranyitoszamRec implements Serializable {

    /**
     * IranyitoszamBf.insertRec takes no id; the id is passed only to updateRec, deleteRec and
     * getIranyitoszamInfo.
     */
    JdvNumber id;
    String iranyitoszam;
    JdvNumber jtpId;

    public JdvNumber getId() {
        return id;
    }

    public void setId(JdvNumber id) {
        this.id = id;
    }

    public String getIranyitoszam() {
        return iranyitoszam;
    }

    public void setIranyitoszam(String iranyitoszam) {
        this.iranyitoszam = iranyitoszam;
    }

    public JdvNumber getJtpId() {
        return jtpId;
    }

    public void setJtpId(JdvNumber jtpId) {
        this.jtpId = jtpId;
    }

}
