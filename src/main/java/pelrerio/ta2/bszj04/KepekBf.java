package pelrerio.ta2.bszj04;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface KepekBf extends JdvBf
{
    /**
     * Looks up an employer by its number and returns the result as a single string.
     */
    public String getFoglalkoztato(JdvNumber fogl) throws JdvBfException;

    public String getBejelentett(String bejel) throws JdvBfException;

    /**
     * The images of the reports matching the criteria that are not null (BSZJ04_1): one Vector a
     * row of iktatószám, bejelentő, kötet dátuma, kötetszám, kötetlap.
     */
    public Vector getKepek(JdvNumber foszam, String jelentesTipus, JdvNumber alszam, JdvDate iktatasDatum,
                           JdvNumber foglalkoztato, String bejelentett, JdvDate kotetDatum, String kotetszam,
                           String kotetlap, String eredetiAzonosito) throws JdvBfException;
}
