package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvNumber;

/**
 * Részletes adatfrissítés szolgáltatás a KAA05-03 jogalap karbantartó dialógushoz.
 */
public interface JogalapReszletesAdatFrissitesBf {
    /**
     * A funkció lekérdezi a dialóguson egyedileg azonosítható rekord azonosítóját.
     */
    JdvNumber getId();

    /**
     * A funkció a jogalap táblára helyezi a fókuszt.
     */
    void focusJogalapTable();
}
