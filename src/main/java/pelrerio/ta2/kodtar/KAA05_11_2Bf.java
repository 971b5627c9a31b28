package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

/**
 * A TA2 nyugdíjpénztár-érvényesség karbantartó dialógusának üzleti logika - interfésze.
 */
public interface KAA05_11_2Bf extends JdvBf {
    /**
     * Új nyugdíjpénztár-érvényesség felvitelére szolgál.
     *
     * @param penztarkod A nyugdíjpénztár kódja.
     * @param ervKezdDatum  Az új érvényesség kezdetét megadó dátum.
     * @param ervVegeDatum  Az új érvényesség végét megadó dátum.
     * @param ervtelenreKijelolesDatum Az érvénytelenre kijelölés dátuma.
     * @param letrehozo     A létrehozó felhasználó kódja adatbázisban szereplő formában.
     * @return A művelet eredményét tartalmazó <code>NyugpenzErvRec</code> példány
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben.
     */
    NyugpenzErvRec insertRec(String penztarkod, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvDate ervtelenreKijelolesDatum, JdvNumber letrehozo) throws JdvBfException;

    /**
     * Nyugdíjpénztár-érvényesség törlésére szolgáló funkció
     *
     * @param penztarkod A nyugdíjpénztár kódja
     * @param ervKezdDatum   A törlendő érvényesség kezdetét megadó dátum
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben
     */
    void deleteRec(String penztarkod, JdvDate ervKezdDatum) throws JdvBfException;

    /**
     * Nyugdíjpénztár-érvényesség részletes adatainak betöltésére szolgáló funkció.
     *
     * @param penztarkod A nyugdíjpénztár kódja.
     * @param ervKezdDatum   Az érvényesség kezdetét megadó dátum.
     * @return A megtalált adatrekord alapján elkészített <code>NyugpenzErvInfo</code> példány.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben.
     */
    NyugpenzErvInfo getNyugpenzErvInfo(String penztarkod, JdvDate ervKezdDatum) throws JdvBfException;

    /**
     * A funkcióval ellenőrizhető a paraméterként megadott érvényesség egyedisége.
     *
     * @param penztarkod A nyugdíjpénztár kódja.
     * @param ervKezdDatum   Vizsgált érvényesség kezdetét jelző dátum.
     * @return A vizsgálat eredménye.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben.
     */
    boolean egyediseg(String penztarkod, JdvDate ervKezdDatum) throws JdvBfException;

    /**
     * A funkcióval ellenőrizhető, hogy nyugdíjpénztár meglévő érvényességeivel ütközik-e egy új.
     *
     * @param penztarkod A nyugdíjpénztár kódja.
     * @param ervKezdDatum   Az új érvényesség kezdetét megadó paraméter.
     * @return Igazat ad vissza, ha van átfedés, amúgy hamisat.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben.
     */
    boolean atfedes(String penztarkod, JdvDate ervKezdDatum) throws JdvBfException;

    /**
     * Érvényesség érvényen kívül helyezésére szolgáló funkció.
     *
     * @param penztarkod    A nyugdíjpénztár kódja.
     * @param ervKezdDatum      Az érvényesség kezdetét megadó dátum.
     * @param ervtelenreKijelolesDatum Az érvénytelenre kijelölés dátuma.
     * @param ervtelenito      Az érvénytelenítést végző felhasználó.
     * @return A művelet eredményét tartalmazó <code>NyugpenzErvRec</code> példány.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben.
     */
    NyugpenzErvRec eltavolitRec(String penztarkod, JdvDate ervKezdDatum, JdvDate ervtelenreKijelolesDatum, JdvNumber ervtelenito) throws JdvBfException;

    /**
     * Művelet jóváhagyására szolgáló funkció
     * a nyugdíjpénztár érvényesség rekordjai számára.
     *
     * @param penztarkod A nyugdíjpénztár kódja.
     * @param ervKezdDatum   Az érvényesség kezdetét megadó dátum.
     * @param jovahagyvaBoo  A jóváhagyottság értéke.
     * @param jovahagyo                  A jóváhagyást végző felhasználó kódja.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben.
     */
    void jovahagyas(String penztarkod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber jovahagyo) throws JdvBfException;

    /**
     * Művelet elutasítására szolgáló funkció
     * a nyugdíjpénztár érvényesség rekordjai számára.
     *
     * @param penztarkod A nyugdíjpénztár kódja.
     * @param ervKezdDatum   Az érvényesség kezdetét megadó dátum.
     * @param jovahagyvaBoo  A jóváhagyottság értéke.
     * @param jovahagyo    Az elutasítást végző felhasználó kódja.
     * @throws JdvBfException Ha nem sikerült elvégezni az adatbázis-lekérdezést a háttérben.
     */
    void elutasitas(String penztarkod, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber jovahagyo) throws JdvBfException;
}
