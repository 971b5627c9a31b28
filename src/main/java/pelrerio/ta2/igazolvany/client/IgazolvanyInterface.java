package pelrerio.ta2.igazolvany.client;

/**
 * Interfész, amivel egy osztályhoz hozzárendelhetõ a taj száma.
 */
public interface IgazolvanyInterface {
    /**
     * visszaadja a betöltött adathoz tartozó tajszámot.
     * @return a tajszám
     */
    String getTajszam();
}
