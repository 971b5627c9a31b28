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
     * @param penztarkod     A felvitt nyugdíjpénztár kódja
     * @param penztarnev     A felvitt nyugdíjpénztár megnevezése
     * @param letrehozo      A létrehozó felhasználó kódja adatbázisban szereplő formában
     * @return A művelet eredményét tartalmazó <code>NyugpenzRec</code> példány
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben
     */
    NyugpenzRec insertRec(String penztarkod, String penztarnev, JdvNumber letrehozo) throws JdvBfException;

    /**
     * Nyugdíjpénztár megnevezésének módosítására alkalmas funkció.
     *
     * @param penztarkod  A módosított nyugdíjpénztár kódja
     * @param penztarnev  A módosított nyugdíjpénztár megnevezése
     * @param modosito    A módosító felhasználó kódja adatbázisban szereplő formában
     * @return A művelet eredményét tartalmazó <code>NyugpenzRec</code> példány
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben
     */
    NyugpenzRec updateRec(String penztarkod, String penztarnev, JdvNumber modosito) throws JdvBfException;

    /**
     * Nyugdíjpénztár egyedi törlésére szolgáló funkció.
     *
     * @param penztarkod A nyugdíjpénztár kódja.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben
     */
    void deleteRec(String penztarkod) throws JdvBfException;

    /**
     * Nyugdíjpénztár részletes adatainak betöltésére szolgáló funkció.
     *
     * @param penztarkod A nyugdíjpénztár kódja.
     * @return A megtalált rekord alapján előállított <code>NyugpenzInfo</code> példány.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben
     */
    NyugpenzInfo getNyugpenzInfo(String penztarkod) throws JdvBfException;

    /**
     * Visszaadja a paraméterrel megadott nyugdíjpénztár jóváhagyott érvényességeinek számát.
     */
    int jovahagyottErvSzama(String penztarkod) throws JdvBfException;

    /**
     * A funkcióval ellenőrizhető a paraméterként megadott nyugdíjpénztár kód egyedisége.
     *
     * @param penztarkod A vizsgálandó nyugdíjpénztár kódja.
     * @return A vizsgálat eredménye.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben.
     */
    boolean egyediseg(String penztarkod) throws JdvBfException;
}
