package pelrerio.ta2.bszj04;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface HibasMigTetelekBf extends JdvBf
{
    /**
     * Looks up one faulty migration item by its county's migration table and its row id.
     */
    public HibasMigTetelekRecord getHibasMigTetelekRecord(String tabla,
                                                          String rowid)
                                                          throws JdvBfException;

    public boolean letezoTajBsjMigTajSzamok(String tajSzam) throws JdvBfException;

    /**
     * Checks by the given registration number whether matching employer rows exist.
     */
    public boolean letezoTajBsjMigFoglalkoztatok(JdvNumber nyilvantartasiSzam) throws JdvBfException;

    /**
     * Writes the edited item back into the given migration table.
     */
    public void updateTajBsjMigTetelek(String tabla, HibasMigTetelekRecord tetel)
                                       throws JdvBfException;

    public void runMigBetolt(JdvNumber felhasznaloId, String megyekod)
                             throws JdvBfException;

    public String[][] getBedolgozGrid(String megyekod) throws JdvBfException;
}
