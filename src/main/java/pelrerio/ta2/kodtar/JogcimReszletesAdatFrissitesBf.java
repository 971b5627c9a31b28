package pelrerio.ta2.kodtar;

/**
 * Részletes adatfrissítés szolgáltatás a jogcím karbantartó dialógushoz.
 */
public interface JogcimReszletesAdatFrissitesBf {
    /**
     * A funkció lekérdezi a dialóguson kiválasztott rekord jogcímkódját.
     */
    String getJogcimkod();

    /**
     * A funkció lekérdezi a dialóguson kiválasztott rekord adatlap típusát.
     */
    String getAdatlap_tipus();
}
