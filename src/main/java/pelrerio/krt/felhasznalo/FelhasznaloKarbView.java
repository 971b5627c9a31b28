package pelrerio.krt.felhasznalo;

import java.io.Serializable;

/**
 * Result of a maintenance call, holding the user record and its application access record.
 */
public class FelhasznaloKarbView implements Serializable {

    /** user */
    private FelhasznaloRecord felhasznaloRec = new FelhasznaloRecord();

    /** access control */
    private FelhasznaloAlkalmazas felhasznaloAlkalmazasRec = new FelhasznaloAlkalmazas();

    /**
     * Gets user
     * 
     * @return FelhasznaloRecord
     */
    public FelhasznaloRecord getFelhasznaloRec() {
        return felhasznaloRec;
    }

    /**
     * Sets user
     * 
     * @param felhasznaloRec
     */
    public void setFelhasznaloRec(FelhasznaloRecord felhasznaloRec) {
        this.felhasznaloRec = felhasznaloRec;
    }

    /**
     * Gets the access control
     * 
     * @return FelhasznaloAlkalmazasRec
     */
    public FelhasznaloAlkalmazas getFelhasznaloAlkalmazasRec() {
        return felhasznaloAlkalmazasRec;
    }

    /**
     * Sets the access control
     * 
     * @param felhasznaloAlkalmazasRec
     */
    public void setFelhasznaloAlkalmazasRec(
            FelhasznaloAlkalmazas felhasznaloAlkalmazasRec) {
        this.felhasznaloAlkalmazasRec = felhasznaloAlkalmazasRec;
    }
}
