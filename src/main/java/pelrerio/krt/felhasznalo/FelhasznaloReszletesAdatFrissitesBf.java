package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.util.JdvNumber;

/**
 * Egy felhasznalo reszletes adatainanak frissitesere szolgalo bf-e.
 */
public interface FelhasznaloReszletesAdatFrissitesBf {
    /**
     * Lekerdezi a frissitendo felhasznalo azonositojat.
     * 
     * @return A felhasznalo azonositoja.
     */
    public JdvNumber getId();

}
