package pelrerio.krt.parameter;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * A Parameter tábla kezelését végző üzleti funkció.
 */
public interface ParameterBf extends JdvBf {

    /**
     * A kiválasztott Parameter módosítása.
     * @param mentid Kiválasztott rekord id-ja
     * @param parameterErtek Módosított érték 
     * @param modosito A módosító felhasználó azonosítója.
     */    
    void modositParameter(JdvNumber mentid, String parameterErtek, JdvNumber modosito) throws JdvBfException;
    
     /**
     * Betölti a kiválasztott Parametert.
     * @param parameter_nev A keresett Parameter neve.
     * @return A Parameter értéke.
     */
    String getParameterErtek(String parameter_nev) throws JdvBfException;
    

}
