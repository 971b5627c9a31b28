/*
 * Serializable holder for a tajszam and up to three name parts, with getNev joining the name parts
 * into one display string.
 */
package pelrerio.ta2.bszjuj;

import java.io.Serializable;

public class NyitottJogviszonyRec implements Serializable
{
    private String tajszam;
    private String sajatVezetekNev;
    private String sajatUtonev1;
    private String sajatUtonev2;

    /**
     * Appends the surname, then the first and second given names, each trimmed and separated by
     * one space. Null parts are skipped, and trimming again after each append removes the leading
     * space left when earlier parts are null or blank. For example a null surname with given names
     * " X " and "Y" gives "X Y", and all parts null give an empty string.
     */
    public String getNev()
    {
        String nev = "";
        if (sajatVezetekNev != null)
        {
            nev += sajatVezetekNev.trim();
        }
        if (sajatUtonev1 != null)
        {
            nev += (" " + sajatUtonev1.trim());
            nev = nev.trim();
        }
        if (sajatUtonev2 != null)
        {
            nev += (" " + sajatUtonev2.trim());
            nev = nev.trim();
        }
        return nev;
    }

    public String getTajszam()
    {
        return tajszam;
    }

    public void setTajszam(String tajszam)
    {
        this.tajszam = tajszam;
    }

    public String getSajatVezetekNev()
    {
        return sajatVezetekNev;
    }

    public void setSajatVezetekNev(String sajatVezetekNev)
    {
        this.sajatVezetekNev = sajatVezetekNev;
    }

    public String getSajatUtonev1()
    {
        return sajatUtonev1;
    }

    public void setSajatUtonev1(String sajatUtonev1)
    {
        this.sajatUtonev1 = sajatUtonev1;
    }

    public String getSajatUtonev2()
    {
        return sajatUtonev2;
    }

    public void setSajatUtonev2(String sajatUtonev2)
    {
        this.sajatUtonev2 = sajatUtonev2;
    }
}
