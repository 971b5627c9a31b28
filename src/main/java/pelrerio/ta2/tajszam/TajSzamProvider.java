package pelrerio.ta2.tajszam;

/**
 * TAJ számot szolgáltató objektum.
 */
public interface TajSzamProvider {
    /** Az aktuális TAJ szám. */
    public String getTajSzam();
}
