package pelrerio.ta2.lekerdezes.client;

import java.util.Date;

/**
 * Személy találati lista lekérdezéséhez szükséges keresési adatok.
 */
public interface SzemelyTalalatiListaInterface {
  
    /**
     * Visszaadja hivas mod.
     *
     * @return the hivasiMod
     */
    public int getHivasiMod();

    /**
     * Visszaadja azonositok.
     *
     * @return the azonositok
     */
    public String[] getAzonositok();

    /**
     * Visszaadja taj szam.
     *
     * @return the tajSzam
     */
    public String getTajSzam();

    /**
     * Visszaadja nevkulcs.
     *
     * @return the nevkulcs
     */
    public String getNevkulcs();

    /**
     * Visszaadja szuletesi vezeteknev.
     *
     * @return the szulVezeteknev
     */
    public String getSzuletesiVezeteknev();

    /**
     * Visszaadja szuletesi utonev1.
     *
     * @return the szulUtonev1
     */
    public String getSzuletesiUtonev1();

    /**
     * Visszaadja szuletesi utonev2.
     *
     * @return the szulUtonev2
     */
    public String getSzuletesiUtonev2();

    /**
     * Visszaadja szuletesi hely.
     *
     * @return the szulHely
     */
    public String getSzuletesiHely();

    /**
     * Visszaadja szuletesi datum.
     *
     * @return the szulDatum
     */
    public Date getSzuletesiDatum();

    /**
     * Visszaadja anya vezeteknev.
     *
     * @return the anyaVezeteknev
     */
    public String getAnyjaVezeteknev();

    /**
     * Visszaadja anya utonev1.
     *
     * @return the anyaUtonev1
     */
    public String getAnyjaUtonev1();
    
    /**
     * Visszaadja viselt vezeteknev.
     *
     * @return the viseltVezeteknev
     */
    public String getViseltVezeteknev();
    
    /**
     * Visszaadja viselt utonev1.
     *
     * @return the viseltUtonev1
     */
    public String getViseltUtonev1();
    
    /**
     * Visszaadja viselt utonev2.
     *
     * @return the viseltUtonev2
     */
    public String getViseltUtonev2();
    
    /**
     * Visszaadja neme.
     *
     * @return the neme
     */
    public String getNeme();

}
