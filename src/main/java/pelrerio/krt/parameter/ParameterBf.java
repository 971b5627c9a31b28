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
     * @param id Kiválasztott rekord id-ja
     * @param parameterErtek Módosított érték 
     * @param modosito A módosító felhasználó azonosítója.
     */    
    void modositParameter(JdvNumber id, String parameterErtek, JdvNumber modosito) throws JdvBfException;
    
     /**
     * Betölti a kiválasztott Parametert.
     * @param parameterNev A keresett Parameter neve.
     * @return A Parameter értéke.
     */
    String getParameterErtek(String parameterNev) throws JdvBfException;
    

}
