/*
 * Serializable bean carrying the inputs and outputs of an iktatószám issuing call. Fields prefixed
 * i hold request data, and fields prefixed o hold results such as the generated number, sub-number
 * and error code. Callers fill the inputs through the setters. Once the o fields are set,
 * getIktatoszam builds the display form from both groups. The only shared state is a static date
 * formatter, which is used only while holding its lock.
 */
package pelrerio.ta2.bszjuj;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;
import java.text.SimpleDateFormat;

/**
 * Argumentum rekord az iktatószám kiadásához.
 */
public class IktSzamKiadRec implements Serializable
{
    /**
     * Fields prefixed i are inputs supplied by the caller; this class stores them exactly as
     * given, with no validation or trimming.
     */
    private String iMegye; // Megye azonosító
    private String iAzonTipus; // Adó azonosító típus
    private String iAdoSzam; // Adó azonosító
    private String iAdoJel; // Adó azonosító jelző
    private String iIktSav; // Iktatószám sáv
    private JdvDate iBejDat; // Bejegyzés dátuma
    private String iUgyint; // Ügyintéző
    private JdvNumber iRogzito; // Rögzítő azonosítója
    private String iIratHelye; // Irat helye
    private String iTargy; // Tárgy
    private String iMegjegyez; // Megjegyzés
    private String iIrany; // Irány
    private String oIktSzam; // Keletkezett iktatószám
    private String oIktAlszam; // Keletkezett iktató alszám
    private JdvNumber oResult; // Hibakód
    private JdvNumber pCommit;
    private String iBejAzon;
    private String iBekAzon;

    /**
     * One formatter is shared by every instance; being static it is not part of the serialized
     * state of a record.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    /**
     * The no-argument constructor leaves every field null, so a record must be populated through
     * the setters before it is passed on or formatted.
     */
    public IktSzamKiadRec()
    {
    }

    /**
     * Joins number, band, sub-number and bejegyzés date as number-band-subnumber/yyyyMMdd. For
     * example oIktSzam "123", iIktSav "A" and oIktAlszam "2" give "123-A-2/" followed by the
     * eight-digit date. Unset string fields appear as the text "null", so oIktSzam, oIktAlszam,
     * iIktSav and iBejDat should all be filled before calling.
     */
    public String getIktatoszam()
    {
        // SimpleDateFormat is not thread-safe, so locking on the shared instance keeps concurrent
        // calls on different records from corrupting its internal state.
        synchronized (sdf)
        {
            return oIktSzam + "-" + iIktSav + "-" + oIktAlszam + "/" + sdf.format(iBejDat);
        }
    }

    public String getIMegye()
    {
        return iMegye;
    }

    public void setIMegye(String iMegye)
    {
        this.iMegye = iMegye;
    }

    public String getIAzonTipus()
    {
        return iAzonTipus;
    }

    public void setIAzonTipus(String iAzonTipus)
    {
        this.iAzonTipus = iAzonTipus;
    }

    public String getIAdoSzam()
    {
        return iAdoSzam;
    }

    public void setIAdoSzam(String iAdoSzam)
    {
        this.iAdoSzam = iAdoSzam;
    }

    public String getIAdoJel()
    {
        return iAdoJel;
    }

    public void setIAdoJel(String iAdoJel)
    {
        this.iAdoJel = iAdoJel;
    }

    public String getIIktSav()
    {
        return iIktSav;
    }

    public void setIIktSav(String iIktSav)
    {
        this.iIktSav = iIktSav;
    }

    public JdvDate getIBejDat()
    {
        return iBejDat;
    }

    public void setIBejDat(JdvDate iBejDat)
    {
        this.iBejDat = iBejDat;
    }

    public String getIUgyint()
    {
        return iUgyint;
    }

    public void setIUgyint(String iUgyint)
    {
        this.iUgyint = iUgyint;
    }

    public JdvNumber getIRogzito()
    {
        return iRogzito;
    }

    public void setIRogzito(JdvNumber iRogzito)
    {
        this.iRogzito = iRogzito;
    }

    public String getIIratHelye()
    {
        return iIratHelye;
    }

    public void setIIratHelye(String iIratHelye)
    {
        this.iIratHelye = iIratHelye;
    }

    public String getITargy()
    {
        return iTargy;
    }

    public void setITargy(String iTargy)
    {
        this.iTargy = iTargy;
    }

    public String getIMegjegyez()
    {
        return iMegjegyez;
    }

    public void setIMegjegyez(String iMegjegyez)
    {
        this.iMegjegyez = iMegjegyez;
    }

    public String getIIrany()
    {
        return iIrany;
    }

    public void setIIrany(String iIrany)
    {
        this.iIrany = iIrany;
    }

    public String getOIktSzam()
    {
        return oIktSzam;
    }

    public void setOIktSzam(String oIktSzam)
    {
        this.oIktSzam = oIktSzam;
    }

    public String getOIktAlszam()
    {
        return oIktAlszam;
    }

    public void setOIktAlszam(String oIktAlszam)
    {
        this.oIktAlszam = oIktAlszam;
    }

    public JdvNumber getOResult()
    {
        return oResult;
    }

    public void setOResult(JdvNumber oResult)
    {
        this.oResult = oResult;
    }

    public JdvNumber getPCommit()
    {
        return pCommit;
    }

    public void setPCommit(JdvNumber pCommit)
    {
        this.pCommit = pCommit;
    }

  public String getIBejAzon() {
    return iBejAzon;
  }

  public void setIBejAzon(String iBejAzon) {
    this.iBejAzon = iBejAzon;
  }

  public String getIBekAzon() {
    return iBekAzon;
  }

  public void setIBekAzon(String iBekAzon) {
    this.iBekAzon = iBekAzon;
  }
}
