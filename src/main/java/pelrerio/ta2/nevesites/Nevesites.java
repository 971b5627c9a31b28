package pelrerio.ta2.nevesites;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * This is the java interface for the "<b>Nevesites</b>"
 * JDV Business Facade.
 */
public interface Nevesites
        extends JdvBf {

    /**
     * getFelhasznaloNev
     * lekérdezi az érintett személy nevét
     * @param val a kód
     * @return a felhasznalo neve
     * @throws JdvBfException
     */
    String getFelhasznaloNev(JdvNumber val)
            throws JdvBfException;

    /**
     * getUsernev
     * lekérdezi az érintett személy nevét
     * @param val a kód
     * @return a felhasznalo neve
     * @throws JdvBfException
     */
    String getUsernev(JdvNumber val)
            throws JdvBfException;

    /**
     * getMepNev
     * lekérdezi az érintett személy nevét
     * @param val a mep_azon
     * @return mep_nev
     * @throws JdvBfException
     */
    String getMepNev(String val)
            throws JdvBfException;

    /**
     * getPztNev
     * lekérdezi az érintett személy nevét
     * @param val a mep_azon
     * @return pzt_nev
     * @throws JdvBfException
     */
    String getPztNev(String val)
            throws JdvBfException;

    /**
     * getJogcim
     * lekérdezi az érintett személy nevét
     * @param val a mep_azon
     * @return jogcim
     * @throws JdvBfException
     */
    String getJogcim(String val)
            throws JdvBfException;

    /**
     * getIktatasStatusz
     * lekérdezi az iktatás nevét
     * @param val a mep_azon
     * @return megnevezés
     * @throws JdvBfException
     */
    String getIktatasStatusz(String val)
            throws JdvBfException;

    /**
     * getTetelStatusz
     * lekérdezi a tétel nevét
     * @param val a mep_azon
     * @return megnevezés
     * @throws JdvBfException
     */
    String getTetelStatusz(String val)
            throws JdvBfException;

    /**
     * getBszjAdatforrasTaj
     * lekérdez
     * @param val a mep_azon
     * @return megnevezés
     * @throws JdvBfException
     */
    String getBszjAdatforrasTaj(String val)
            throws JdvBfException;
}
