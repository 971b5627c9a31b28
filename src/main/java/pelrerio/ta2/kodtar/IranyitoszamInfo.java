/*
 * Adds nev and megye Strings to IranyitoszamRec. Both fields are package-private, so classes in
 * this package can set them without the setters.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class IranyitoszamInfo extends IranyitoszamRec  implements Serializable {

    String nev;
    String megye;

    public String getNev() {
        return nev;
    }

    public void setNev(String nev) {
        this.nev = nev;
    }

    public String getMegye() {
        return megye;
    }

    public void setMegye(String megye) {
        this.megye = megye;
    }
}
