package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * A TA2 Nyugdíjpénztártörzs karbantartó dialógusának üzleti logika - interfésze.
 */
public interface KAA05_11_1Bf extends JdvBf {
    /**
     * Új nyugdíjpénztár felvitelére szolgáló funkció.
     *
     * @param kod            A felvitt nyugdíjpénztár kódja
     * @param nyugpenztar    A felvitt nyugdíjpénztár megnevezése
     * @param letrehozo      A létrehozó felhasználó kódja adatbázisban szereplő formában
     * @return A művelet eredményét tartalmazó <code>NyugpenzRec</code> példány
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben
     */
    NyugpenzRec insertRec(String kod, String nyugpenztar, JdvNumber letrehozo) throws JdvBfException;

    /**
     * Nyugdíjpénztár megnevezésének módosítására alkalmas funkció.
     *
     * @param kod         A módosított nyugdíjpénztár kódja
     * @param nyugpenztar A módosított nyugdíjpénztár megnevezése
     * @param modosito    A módosító felhasználó kódja adatbázisban szereplő formában
     * @return A művelet eredményét tartalmazó <code>NyugpenzRec</code> példány
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben
     */
    NyugpenzRec updateRec(String kod, String nyugpenztar, JdvNumber modosito) throws JdvBfException;

    /**
     * Nyugdíjpénztár egyedi törlésére szolgáló funkció.
     *
     * @param kod A nyugdíjpénztár kódja.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben
     */
    void deleteRec(String kod) throws JdvBfException;

    /**
     * Nyugdíjpénztár részletes adatainak betöltésére szolgáló funkció.
     *
     * @param kod A nyugdíjpénztár kódja.
     * @return A megtalált rekord alapján előállított <code>NyugpenzInfo</code> példány.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben
     */
    NyugpenzInfo getNyugpenzInfo(String kod) throws JdvBfException;

    /**
     * Visszaadja a paraméterrel megadott nyugdíjpénztár jóváhagyott érvényességeinek számát.
     */
    int jovahagyottErvSzama(String nyugdijpenztar) throws JdvBfException;

    /**
     * A funkcióval ellenőrizhető a paraméterként megadott nyugdíjpénztár kód egyedisége.
     *
     * @param kod A vizsgálandó nyugdíjpénztár kódja.
     * @return A vizsgálat eredménye.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben.
     */
    boolean egyediseg(String kod) throws JdvBfException;
}
