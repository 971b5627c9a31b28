package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * A TA2 Adatigényt karbantartó használati eset üzleti logika - interfész.
 */
public interface KAA05_09Bf extends JdvBf {
    /**
     * A funkció lekérdezi és visszaadja egy adatigény kiegészítő adatait.
     *
     * @param id Az adatigény azonosítója.
     * @return Az adatigény kiegészítő adatait tartalmazó <code>AdatIgenyInfo</code> példány.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    AdatIgenyInfo getAdatIgenyInfo(JdvNumber id) throws JdvBfException;

    /**
     * A funkció hozzáadja az adatbázishoz az érvényes, megerősítés alatt álló adatigényt.
     *
     * @param prtId          Az érvényes, megerősítés alatt álló adatigény szervezetének azonosítója.
     * @param ajaId          Az érvényes, megerősítés alatt álló adatigény jogalapjának azonosítója.
     * @param ervKezdDatum   Az érvényes, megerősítés alatt álló adatigény érvényesség kezdet dátuma.
     * @param ervVegeDatum   Az érvényes, megerősítés alatt adatigény érvényesség vége dátuma.
     * @param letrehozo      Az adatigényt hozzáadó felhasználó azonosítója.
     * @return A hozzáadás eredményét tartalmazó <code>AdatIgenyRec</code> példány.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    AdatIgenyRec insertAdatIgeny(JdvNumber prtId, JdvNumber ajaId, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo) throws JdvBfException;


    /**
     * A funkció módosítja a paraméterben megadott adatigény elemeit.
     *
     * @param id           Az adatigény azonosítója.
     * @param prtId        Az érvényes, megerősítés alatt adatigény szervezetének azonosítója
     * @param ajaId        Az érvényes, megerősítés alatt adatigény jogalapjának azonosítója
     * @param ervKezdDatum Az érvényes, megerősítés alatt adatigény érvényesség kezdet dátumának értéke
     * @param modosito      Az adatigényt módosító felhasználó azonosítója.
     * @param modositasIdo Az adatigény módosítás idejének értéke.
     * @param aktualisFelhasznalo A módosítást végző felhasználó azonosítója
     * @param ervtelenreKijelolesDatum  Az érvényes, megerősítés alatt lévő adatigény érvénytelenre kijelölésének dátuma.
     * @return A művelet eredményét tartalmazó <code>AdatIgenyRec</code> példány.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    AdatIgenyRec updateAdatIgeny(JdvNumber id, JdvNumber prtId, JdvNumber ajaId, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum) throws JdvBfException;


    /**
     * A funkció módosítja a paraméterben megadott példány állapotát érvénytelenre.
     *
     * @param id           Az adatigény azonosítója.
     * @param modosito      Az adatigényt módosító felhasználó azonosítója.
     * @param modositasIdo Az adatigény módosítás idejének értéke.
     * @param ervtelenreKijelolesDatum  Az érvényes, megerősítés alatt lévő adatigény érvénytelenre kijelölésének dátuma.
     * @param aktualisFelhasznalo Az érvénytelenítést végző felhasználó azonosítója.
     * @return A művelet eredményét tartalmazó <code>AdatIgenyRec</code> példány.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    AdatIgenyRec Ervenytelenites(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervtelenreKijelolesDatum, JdvNumber aktualisFelhasznalo) throws JdvBfException;

    /**
     * A funkció törli a paraméterben megadott példány összes adatát az adatbázisból.
     *
     * @param id           Az adatigény azonosítója.
     * @param modosito      Az adatigényt módosító felhasználó azonosítója.
     * @param modositasIdo Az adatigény módosítás idejének értéke.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void deleteAdatIgeny(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException;

    /**
     * A funkció jóváhagyja a paraméterben megadott adatigényt.
     *
     * @param id           Az adatigény azonosítója.
     * @param ervKezdDatum   Az érvényes, megerősítés alatt lévő adatigény érvényesség kezdet dátuma.
     * @param jovahagyvaBoo    Az adatigény jóváhagyottsága.
     * @param modosito      Az adatigényt utoljára módosító felhasználó azonosítója.
     * @param modositasIdo Az adatigény módosítás idejének értéke.
     * @param jovahagyo    Az elbíráló felhasználó azonosítója.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void jovahagyas(JdvNumber id, JdvDate ervKezdDatum,Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,  JdvNumber jovahagyo) throws JdvBfException;

    /**
     * A funkció elutasítja a paraméterben megadott adatigényt.
     *
     * @param id           Az adatigény azonosítója.
     * @param ervKezdDatum   Az érvényes, megerősítés alatt lévő adatigény érvényesség kezdet dátuma.
     * @param jovahagyvaBoo    Az adatigény jóváhagyottsága.
     * @param modosito      Az adatigényt utoljára módosító felhasználó azonosítója.
     * @param modositasIdo Az adatigény módosítás idejének értéke.
     * @param jovahagyo    Az elbíráló felhasználó azonosítója.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void elutasitas(JdvNumber id, JdvDate ervKezdDatum,Boolean jovahagyvaBoo, JdvNumber modosito, JdvDateTime modositasIdo,  JdvNumber jovahagyo) throws JdvBfException;

    /**
     * Betölti az adatcsoportok listáját legördítőkhöz.
     *
     * @return A lekérdezés eredménye, ami az adatcsoportok listáját adja vissza
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    AdatCsoportokRec[] selectAdatCsoportok() throws JdvBfException;

    /**
     * Ellenőrzi, hogy létezik-e a megkapott kódpár a rendszerben.
     *
     * @param adiId Az adatigény azonosítója.
     * @param acsId Az adatcsoport azonosítója.
     * @return {@code true} értéket ad vissza, ha létezik a kódpár, {@code false} egyébként.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    boolean selectSzolgaltatandoAdatok(JdvNumber adiId, JdvNumber acsId) throws JdvBfException;

    /**
     * Hozzáadja az adatigény kódpárt a relációhoz.
     *
     * @param adiId Az adatigény azonosítója.
     * @param acsId Az adatcsoport azonosítója.
     * @param letrehozo A hozzáadást kezdeményező felhasználó azonosítója.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void insertSzolgaltatandoAdatok(JdvNumber adiId, JdvNumber acsId,  JdvNumber letrehozo) throws JdvBfException;

    /**
     * Törli az adatigény kódpárt a relációból.
     *
     * @param adiId Az adatigény azonosítója.
     * @param acsId Az adatcsoport azonosítója.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void deleteSzolgaltatandoAdatok(JdvNumber adiId, JdvNumber acsId) throws JdvBfException;

    /**
     * A funkció a paraméterként megkapott üzenetkulcshoz tartozó szöveget adja vissza.
     *
     * @param msgKey Az üzenetkulcs, amihez a szöveget keressük.
     * @return A kulcshoz tartozó üzenet.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    String getMessage(String msgKey) throws JdvBfException;
}
