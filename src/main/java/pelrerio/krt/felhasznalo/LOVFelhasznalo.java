package pelrerio.krt.felhasznalo;

/**
 * Olyan osztalyok altal implementalt interface, amelyek egy kivalasztott
 * {@link LOVFelhasznaloRecord} alapjan frissitik az adataikat.
 */
public interface LOVFelhasznalo {
    
    /**
     * A kivalasztott felhasznalo adatai alapjan frissit.
     * 
     * @param lovFelhasznalo a {@code LOVFelhasznaloRecord}
     */
    public void refreshFromLOVFelhasznalo(LOVFelhasznaloRecord lovFelhasznalo);
}
