package pelrerio.ta2.bszj04;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface HibasMigTetelekBf extends JdvBf
{
    /**
     * Looks up one faulty migration item by county code and main number.
     */
    public HibasMigTetelekRecord getHibasMigTetelekRecord(String megyekod,
                                                          String foszam)
                                                          throws JdvBfException;

    public boolean letezoTajBsjMigTajSzamok(String tajSzam) throws JdvBfException;

    /**
     * Checks by the given number whether matching employer rows exist.
     */
    public boolean letezoTajBsjMigFoglalkoztatok(JdvNumber hiba_mig) throws JdvBfException;

    /**
     * Writes the edited item back, together with the separate number given as tb_taj.
     */
    public void updateTajBsjMigTetelek(String tb_taj, HibasMigTetelekRecord tetel)
                                       throws JdvBfException;

    public void runMigBetolt(JdvNumber szemely_id, String megyekod)
                             throws JdvBfException;

    public String[][] getBedolgozGrid(String megyekod) throws JdvBfException;
}
