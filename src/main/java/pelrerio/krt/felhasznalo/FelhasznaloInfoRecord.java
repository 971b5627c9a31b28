/*
 * Adds a user's organisation, e-mail, address and related extra values to FelhasznaloRecord as
 * plain get/set pairs with no checks or logic; FelhasznaloKarb returns it from
 * selectFelhasznaloInfo and accepts it in felhasznaloMasol.
 */
package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class FelhasznaloInfoRecord extends FelhasznaloRecord implements
        Serializable {
    private String mepNev;

    private String szervezetNev;

    private JdvNumber prtId;

    private JdvNumber maxLekSzam;

    private String eMail;

    private String lakcim;

    private String modNev;

    /**
     * Overrides the inherited accessor, so reads and writes go to this class's own mepNev field.
     */
    @Override
    public String getMepNev() {
        return mepNev;
    }

    @Override
    public void setMepNev(String mepNev) {
        this.mepNev = mepNev;
    }

    /**
     * Like getMepNev, the organisation name is kept in this class's own szervezetNev field.
     */
    @Override
    public String getSzervezetNev() {
        return szervezetNev;
    }

    @Override
    public void setSzervezetNev(String szervezetNev) {
        this.szervezetNev = szervezetNev;
    }

    public JdvNumber getPrtId() {
        return prtId;
    }

    public void setPrtId(JdvNumber prtId) {
        this.prtId = prtId;
    }

    public JdvNumber getMaxLekSzam() {
        return maxLekSzam;
    }

    public void setMaxLekSzam(JdvNumber maxLekSzam) {
        this.maxLekSzam = maxLekSzam;
    }

    public String getEMail() {
        return eMail;
    }

    /**
     * The parameter is named mail, so no this qualifier is needed.
     */
    public void setEMail(String mail) {
        eMail = mail;
    }

    public String getLakcim() {
        return lakcim;
    }

    public void setLakcim(String lakcim) {
        this.lakcim = lakcim;
    }

    public String getModNev() {
        return modNev;
    }

    public void setModNev(String modNev) {
        this.modNev = modNev;
    }
}
