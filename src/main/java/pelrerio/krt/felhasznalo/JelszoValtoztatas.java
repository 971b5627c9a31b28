package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Felhasznalo jelszavanak valtoztatasara felhasznalt jdvt osztalyok altal
 * implementalt interface.
 */
public interface JelszoValtoztatas extends JdvBf {
    /** Hibakod. */
    public static final int HIBA_EGYEZO = 1024;

    /** Hibakod. */
    public static final int HIBA_JELSZO = 1025;   

    /**
     * A regi es az uj jelszo megadasaval valtoztatja a felhasznalo jelszavat.
     * 
     * @param felhasznaloId A felhasznalo azonositoja.
     * @param regiJelszo A felhasznalo regi jelszava.
     * @param ujJelszo A felhasznalo uj jelszava.
     * @return Ok, vagy hiba. Lehetseges hibak: HIBA_EGYEZO, HIBA_JELSZO
     * @throws JdvBfException
     */
    public int valtoztat(JdvNumber felhasznaloId,String regiJelszo,String ujJelszo) 
    		throws JdvBfException;

    /**
     * Az uj jelszo megadasaval valtoztatja a felhasznalo jelszavat.
     * 
     * @param felhasznaloId a {@code felhasznalo id-je}
     * @param ujJelszo a {@code jelszo}
     * @return Ok, vagy hiba. Lehetseges hibak: HIBA_EGYEZO, HIBA_JELSZO
     * @throws JdvBfException
     */
    public int valtoztat(JdvNumber felhasznaloId,String ujJelszo) throws JdvBfException;

    
}
