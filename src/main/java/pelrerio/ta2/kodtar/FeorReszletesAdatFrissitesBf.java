/*
 * Contract exposing feorSzam, two JdvDate values and focusFeorTable; no method declares
 * exceptions.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;

public interface FeorReszletesAdatFrissitesBf {
    String getFeorSzam();
    JdvDate getErvKezdDatum();
    JdvDate getErvVegeDatum();
    void focusFeorTable(); 
}
