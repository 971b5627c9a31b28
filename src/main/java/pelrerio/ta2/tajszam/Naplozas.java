/*
 * Declares logging calls for events of a person identified by tajszam.
 */
package pelrerio.ta2.tajszam;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;

import java.util.Vector;

/**
 * Személyhez kapcsolódó események naplózása.
 */
public interface Naplozas extends JdvBf{
    public Vector szemelyEsemeny(String tajszam, int esemenyTipus, int esemenyAlTipus, String nevSajat, String nevAnyja,
        String irsz, String telepules, String kozterulet, String hazszam, String epulet, String lepcsohaz, JdvDate datum) throws JdvBfException;

    /**
     * The same as the overload above, without its final JdvDate datum.
     */
    public Vector szemelyEsemeny(String tajszam, int esemenyTipus, int esemenyAlTipus, String nevSajat, String nevAnyja,
        String irsz, String telepules, String kozterulet, String hazszam, String epulet, String lepcsohaz) throws JdvBfException;

    /**
     * Takes szuletesiHely and szuletesiIdo as Strings, places datum before lepcsohaz, and returns
     * nothing, unlike the Vector that szemelyEsemeny returns.
     */
    public void kepnezesEsemeny(String tajszam, String nev, String anyjaNeve, String szuletesiHely, String szuletesiIdo,
        String irsz, String telepules, String kozterulet, String hazszam, JdvDate datum, String lepcsohaz) throws JdvBfException;
}
