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
     * @param adatIgeny_id Az adatigény azonosítója.
     * @return Az adatigény kiegészítő adatait tartalmazó <code>AdatIgenyInfo</code> példány.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    AdatIgenyInfo getAdatIgenyInfo(JdvNumber adatIgeny_id) throws JdvBfException;

    /**
     * A funkció hozzáadja az adatbázishoz az érvényes, megerősítés alatt álló adatigényt.
     *
     * @param adatCsoport    Az érvényes, megerősítés alatt álló adatigény adatcsoport eleme.
     * @param szolgaltato    Az érvényes, megerősítés alatt álló adatigény szolgáltató eleme.
     * @param ervKezdDatum   Az érvényes, megerősítés alatt álló adatigény érvényesség kezdet dátuma.
     * @param ervVegeDatum   Az érvényes, megerősítés alatt adatigény érvényesség vége dátuma.
     * @param letrehozo      Az adatigényt hozzáadó felhasználó azonosítója.
     * @return A hozzáadás eredményét tartalmazó <code>AdatIgenyRec</code> példány.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    AdatIgenyRec insertAdatIgeny(JdvNumber adatCsoport, JdvNumber szolgaltato, JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo) throws JdvBfException;


    /**
     * A funkció módosítja a paraméterben megadott adatigény elemeit.
     *
     * @param adatIgeny_id Az adatigény azonosítója.
     * @param adatCsoport  Az érvényes, megerősítés alatt adatigény adatcsoport elemének értéke
     * @param szolgaltato  Az érvényes, megerősítés alatt adatigény szolgáltató elemének értéke
     * @param ervKezdDatum Az érvényes, megerősítés alatt adatigény érvényesség kezdet dátumának értéke
     * @param modosito      Az adatigényt módosító felhasználó azonosítója.
     * @param modositasIdo Az adatigény módosítás idejének értéke.
     * @param letrehozo    Az adatigényt létrehozó felhasználó azonosítója
     * @param ervVegeDatum  Az érvényes, megerősítés alatt lévő adatigény érvényesség vége dátumának értéke.
     * @return A művelet eredményét tartalmazó <code>AdatIgenyRec</code> példány.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    AdatIgenyRec updateAdatIgeny(JdvNumber adatIgeny_id, JdvNumber adatCsoport, JdvNumber szolgaltato, JdvDate ervKezdDatum, JdvNumber modosito, JdvDateTime modositasIdo, JdvNumber letrehozo, JdvDate ervVegeDatum) throws JdvBfException;


    /**
     * A funkció módosítja a paraméterben megadott példány állapotát érvénytelenre.
     *
     * @param adatIgeny_id Az adatigény azonosítója.
     * @param modosito      Az adatigényt módosító felhasználó azonosítója.
     * @param modositasIdo Az adatigény módosítás idejének értéke.
     * @param ervVegeDatum  Az érvényes, megerősítés alatt lévő adatigény érvényesség vége dátumának értéke.
     * @return A művelet eredményét tartalmazó <code>AdatIgenyRec</code> példány.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    AdatIgenyRec Ervenytelenites(JdvNumber adatIgeny_id, JdvNumber modosito, JdvDateTime modositasIdo, JdvDate ervVegeDatum, JdvNumber jovahagyo) throws JdvBfException;

    /**
     * A funkció törli a paraméterben megadott példány összes adatát az adatbázisból.
     *
     * @param adatIgeny_id Az adatigény azonosítója.
     * @param modosito      Az adatigényt módosító felhasználó azonosítója.
     * @param modositasIdo Az adatigény módosítás idejének értéke.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void deleteAdatIgeny(JdvNumber adatIgeny_id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException;

    /**
     * A funkció jóváhagyja a paraméterben megadott adatigényt.
     *
     * @param adatIgeny_id Az adatigény azonosítója.
     * @param ervKezdDatum   Az érvényes, megerősítés alatt lévő adatigény érvényesség kezdet dátuma.
     * @param kodJovahagyas    Az adatigény jóváhagyottsága.
     * @param jovahagyasIdo Az elbíráló felhasználó azonosítója.
     * @param jovahagyo    Az adatigény jóváhagyás idejének értéke.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void jovahagyas(JdvNumber adatIgeny_id, JdvDate ervKezdDatum,Boolean kodJovahagyas, JdvNumber jovahagyasIdo, JdvDateTime jovahagyo,  JdvNumber jovahagy) throws JdvBfException;

    /**
     * A funkció elutasítja a paraméterben megadott adatigényt.
     *
     * @param adatIgeny_id Az adatigény azonosítója.
     * @param ervKezdDatum   Az érvényes, megerősítés alatt lévő adatigény érvényesség kezdet dátuma.
     * @param kodJovahagyas    Az adatigény jóváhagyottsága.
     * @param jovahagyasIdo Az elbíráló felhasználó azonosítója.
     * @param jovahagyo    Az elbírálás idejének értéke.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void elutasitas(JdvNumber adatIgeny_id, JdvDate ervKezdDatum,Boolean kodJovahagyas, JdvNumber jovahagyasIdo, JdvDateTime jovahagyo,  JdvNumber jovahagy) throws JdvBfException;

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
     * @param szolgaltato Az adatigény szolgáltató komponense.
     * @param adatcsoport Az adatigény adatcsoport komponense.
     * @return {@code true} értéket ad vissza, ha létezik a kódpár, {@code false} egyébként.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    boolean selectSzolgaltatandoAdatok(JdvNumber szolgaltato, JdvNumber adatcsoport) throws JdvBfException;

    /**
     * Hozzáadja az adatigény kódpárt a relációhoz.
     *
     * @param szolgaltato Az adatigény szolgáltató komponense.
     * @param adatcsoport Az adatigény adatcsoport komponense.
     * @param user A hozzáadást kezdeményező felhasználó azonosítója.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void insertSzolgaltatandoAdatok(JdvNumber szolgaltato, JdvNumber adatcsoport,  JdvNumber user) throws JdvBfException;

    /**
     * Törli az adatigény kódpárt a relációból.
     *
     * @param szolgaltato Az adatigény szolgáltató komponense.
     * @param adatcsoport Az adatigény adatcsoport komponense.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    void deleteSzolgaltatandoAdatok(JdvNumber szolgaltato, JdvNumber adatcsoport) throws JdvBfException;

    /**
     * A funkció a paraméterként megkapott üzenetkulcshoz tartozó szöveget adja vissza.
     *
     * @param msgKey Az üzenetkulcs, amihez a szöveget keressük.
     * @return A kulcshoz tartozó üzenet.
     * @throws JdvBfException Ha nem sikerül a lekérdezés.
     */
    String getMessage(String msgKey) throws JdvBfException;
}
