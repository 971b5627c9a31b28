/*
 * Contract returning a JdvNumber id and a nev String, plus focusJelenTelepulesekTable; no
 * exceptions are declared.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvNumber;

public interface JelenTelepulesekReszletesAdatFrissitesBf {
    JdvNumber getJelenTelepulesId();
    String getNev();
    void focusJelenTelepulesekTable();
}
