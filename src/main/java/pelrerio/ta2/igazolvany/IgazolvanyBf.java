/*
 * Declares the IgazolvanyBf calls, each able to fail with JdvBfException. Most take a TAJ string,
 * and some take an id as a BigDecimal or a JdvNumber. The Iktatashoz methods, the two Lezar
 * methods and tajekoztatotDBbeNyomtat all share the key pnSzmId, pdIktatasDatum, pnSzamlaId,
 * psIktSzam, so one set of those four values can be passed to each of them.
 */
package pelrerio.ta2.igazolvany;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.math.BigDecimal;
import java.util.Vector;

public interface IgazolvanyBf extends JdvBf {

    public String getHelysegnev(String psIranyitoszam) throws JdvBfException;

    public boolean getUjraPostaz(String psTAJSzam) throws JdvBfException;

    public int getOrszag(BigDecimal pnId) throws JdvBfException;

    public Vector getCimek(String psTAJSzam) throws JdvBfException;

    public void igazolas(String psEredetiTAJSzam, String psAnyjaNeve, String psSzuletesiHely,
            String psSzuletesiIdo, String psCim, JdvDate pdKiadasIdo) throws JdvBfException;

    /**
     * Takes the same leading values as igazolas plus psIratIdentifikacios and psKiadasModja, and
     * its parameter list has the same order and types as update.
     */
    public void tajkartya(String psEredetiTAJSzam, String psAnyjaNeve, String psSzuletesiHely,
            String psSzuletesiIdo, String psCim, String psIratIdentifikacios,
            String psKiadasModja, JdvDate pdKiadasDatum) throws JdvBfException;

    /**
     * Returns a BigDecimal, the type that sikeres and getElozoAdatok accept, while
     * getIgazolvanyInfo takes a JdvNumber instead.
     */
    public BigDecimal getId(String psTAJSzam) throws JdvBfException;

    public void sikeres(BigDecimal pnId) throws JdvBfException;

    public Vector getElozoAdatok(BigDecimal pnId) throws JdvBfException;

    public void update(String psTAJSzam, String psAnyjaNeve, String psSzuletesiHely,
            String psSzuletesiIdo, String psCim, String psIratIdentifikacios,
            String psKiadasModja, JdvDate pdKiadasIdo) throws JdvBfException;

    /**
     * Here psSzuletesiHely comes before psAnyjaNeve, the reverse of igazolas, tajkartya and
     * update; both are Strings, so swapped arguments still compile.
     */
    public void updateNyomtat(String psTAJSzam, String psSzuletesiHely,
            String psAnyjaNeve, String psSzuletesiIdo, JdvDate pdKiadasDatum) throws JdvBfException;

    public void ujraPostaz(String psTAJSzam) throws JdvBfException;

    /**
     * Returns the TajIgazolvanyInfo subclass, so callers get the TajIgazolvanyRecord fields plus
     * that subclass's extra fields.
     */
    public TajIgazolvanyInfo getIgazolvanyInfo(JdvNumber pnId) throws JdvBfException;

    public int checkTajszam(String vtaj) throws JdvBfException;

    public JdvDate getHatIgLejarat(String tajszam) throws JdvBfException;

    public void updateHatIgLejarat(String tajszam, JdvDate lejarat) throws JdvBfException;

    public boolean isForeigner(String psTajszam) throws JdvBfException;

    public boolean isBelfoldi(String psTajszam) throws JdvBfException;

    public String getLampaSzinOka(String psSzemelyTAJSzam) throws JdvBfException;

    public boolean isErvenytelen(String psTAJSzam) throws JdvBfException;

    public JdvDate getOkiratiVegDatum(String psTAJSzam) throws JdvBfException;

    public boolean isElsoTAJKartya(String psTAJSzam) throws JdvBfException;

    public JdvDate getMaxJgvVegDatum(String psTAJSzam) throws JdvBfException;
    
    public void szemelytRogzitIktatashoz(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam, String psAllampolgarsag) throws JdvBfException;
    
    /**
     * pdSzuletesiIdo is a JdvDate here, whereas igazolas, tajkartya and update take psSzuletesiIdo
     * as a String.
     */
    public void adatotRogzitIktatashoz(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam, String psAnyjaNeve, String psAllampolgarsag, JdvDate pdSzuletesiIdo, String psSzuletesiHely, String psCim, String psCimAzonosito, String psWARNINGBufor) throws JdvBfException;
    
    public boolean nincsMegSzemelyAzIktatashoz(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam) throws JdvBfException;
    
    public String getSzulTelepules(String psTAJSzam) throws JdvBfException;
    
    /**
     * The only call here that takes a byte array, blHibaUzenetek, alongside the shared four-value
     * key.
     */
    public void tajekoztatoUtanIktatastLezar(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam, byte[] blHibaUzenetek) throws JdvBfException;
    
    public void iktatastLezar(JdvNumber pnSzmId, JdvDate pdIktatasDatum, JdvNumber pnSzamlaId, String psIktSzam) throws JdvBfException;
    
    public String getSzervezetCime(JdvNumber pnSzamlaId) throws JdvBfException;
    
    public void tajekoztatotDBbeNyomtat(String psTAJSzam, String psAnyjaNeve, JdvNumber pnSzmId, JdvDate pdNyomtatasiDatum, JdvNumber pnSzamlaId, String psIktSzam) throws JdvBfException;
}
