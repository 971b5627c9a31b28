/*
 * Holds one faulty migration item as a flat, serializable set of values. Every column is a public
 * field with a matching getter and setter that only store or return it. Instances come back from
 * HibasMigTetelekBf.getHibasMigTetelekRecord and, after editing, are handed to
 * updateTajBsjMigTetelek, so the same record travels in both directions. Nothing here validates,
 * converts or links fields, so any rule about their content lives in the code on either side.
 */
package pelrerio.ta2.bszj04;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Serializable lets instances be written and read with Java serialization; that works only if the
 * object held in bejelentoFoglalkoztato is serializable at runtime too, since it is the one field
 * that is not a String.
 */
public class HibasMigTetelekRecord implements Serializable
{
    /**
     * Because the fields are public, code can read or write them directly and bypass the
     * accessors; both routes touch the same storage, but any logic later added to a setter would
     * be skipped by direct writes.
     */
    public String megyekod;
    public String targyEv;
    public String targyHonap;
    public String eredetiFszszam;
    /**
     * The only numeric field is typed as JdvNumber rather than String, so its setter and getter
     * pass an object reference, not text.
     */
    public JdvNumber bejelentoFoglalkoztato;
    public String bejelentoTajSzam;
    public String bejelentoNev;
    public String bejelentoUtonev;
    public String irszam;
    public String helyseg;
    public String kozterulet;
    public String hazszam;
    public String telefon;
    public String fax;
    /**
     * Date-named fields such as bizonylatDatum, beerkezesDatum and iktatasDatum are plain Strings;
     * no format is enforced here, so parsing and checking are left to the code that fills or reads
     * them.
     */
    public String bizonylatDatum;
    public String beerkezesDatum;
    public String foszam;
    public String sav;
    public String alszam;
    public String iktatasDatum;
    public String osszLap;
    /**
     * tajSzam is separate from bejelentoTajSzam; the two have their own accessors and nothing here
     * keeps them equal.
     */
    public String tajSzam;
    public String csaladiNev;
    public String utonev;
    public String jogcimkod;
    public String jogosultsagVege;
    public String szuneteltetesKezdet;
    public String szuneteltetesVege;
    public String tbEllatas;
    public String tbEllatasKezdet;
    public String tbEllatasVege;
    public String palyakezdo;
    public String feor;
    public String allampolgarsag;
    public String munkaido;
    public String jogosultsagKezdet;
    /**
     * penztarnev and penztarkod are independent Strings; setting one does not update the other.
     */
    public String penztarnev;
    public String penztarkod;
    public String lapszam;
    public String sorszam;
    public String javitas;
    public String kulsoAzonosito;
    public String tipus;
    public String hveg;
    /**
     * rowid is a field of the record itself, so an edited instance passed to
     * updateTajBsjMigTetelek carries a row identifier with it, while the table name travels as a
     * separate argument.
     */
    public String rowid;

    /**
     * The no-argument constructor leaves every field null; code building a record by hand has to
     * set each value it needs, and readers must expect null in any field.
     */
    public HibasMigTetelekRecord()
    {
    }

    /**
     * Setters store the argument as given, null included, with no trimming or length check; each
     * getter returns whatever the last set or direct field write left.
     */
    public void setMegyekod(String megyekod)
    {
        this.megyekod = megyekod;
    }

    /**
     * Getters do no defaulting: a field that was never set returns null, so callers that compare
     * or concatenate values must handle that case.
     */
    public String getMegyekod()
    {
        return this.megyekod;
    }

    public void setTargyEv(String targyEv)
    {
        this.targyEv = targyEv;
    }

    public String getTargyEv()
    {
        return this.targyEv;
    }

    public void setTargyHonap(String targyHonap)
    {
        this.targyHonap = targyHonap;
    }

    public String getTargyHonap()
    {
        return this.targyHonap;
    }

    public void setEredetiFszszam(String eredetiFszszam)
    {
        this.eredetiFszszam = eredetiFszszam;
    }

    public String getEredetiFszszam()
    {
        return this.eredetiFszszam;
    }

    /**
     * The record keeps the same JdvNumber object the caller passed in, not a copy, and the getter
     * hands out that same object.
     */
    public void setBejelentoFoglalkoztato(JdvNumber bejelentoFoglalkoztato)
    {
        this.bejelentoFoglalkoztato = bejelentoFoglalkoztato;
    }

    public JdvNumber getBejelentoFoglalkoztato()
    {
        return this.bejelentoFoglalkoztato;
    }

    public void setBejelentoTajSzam(String bejelentoTajSzam)
    {
        this.bejelentoTajSzam = bejelentoTajSzam;
    }

    public String getBejelentoTajSzam()
    {
        return this.bejelentoTajSzam;
    }

    public void setBejelentoNev(String bejelentoNev)
    {
        this.bejelentoNev = bejelentoNev;
    }

    public String getBejelentoNev()
    {
        return this.bejelentoNev;
    }

    public void setBejelentoUtonev(String bejelentoUtonev)
    {
        this.bejelentoUtonev = bejelentoUtonev;
    }

    public String getBejelentoUtonev()
    {
        return this.bejelentoUtonev;
    }

    public void setIrszam(String irszam)
    {
        this.irszam = irszam;
    }

    public String getIrszam()
    {
        return this.irszam;
    }

    public void setHelyseg(String helyseg)
    {
        this.helyseg = helyseg;
    }

    public String getHelyseg()
    {
        return this.helyseg;
    }

    public void setKozterulet(String kozterulet)
    {
        this.kozterulet = kozterulet;
    }

    public String getKozterulet()
    {
        return this.kozterulet;
    }

    public void setHazszam(String hazszam)
    {
        this.hazszam = hazszam;
    }

    public String getHazszam()
    {
        return this.hazszam;
    }

    public void setTelefon(String telefon)
    {
        this.telefon = telefon;
    }

    public String getTelefon()
    {
        return this.telefon;
    }

    public void setFax(String fax)
    {
        this.fax = fax;
    }

    public String getFax()
    {
        return this.fax;
    }

    public void setBizonylatDatum(String bizonylatDatum)
    {
        this.bizonylatDatum = bizonylatDatum;
    }

    public String getBizonylatDatum()
    {
        return this.bizonylatDatum;
    }

    public void setBeerkezesDatum(String beerkezesDatum)
    {
        this.beerkezesDatum = beerkezesDatum;
    }

    public String getBeerkezesDatum()
    {
        return this.beerkezesDatum;
    }

    public void setFoszam(String foszam)
    {
        this.foszam = foszam;
    }

    public String getFoszam()
    {
        return this.foszam;
    }

    public void setSav(String sav)
    {
        this.sav = sav;
    }

    public String getSav()
    {
        return this.sav;
    }

    public void setAlszam(String alszam)
    {
        this.alszam = alszam;
    }

    public String getAlszam()
    {
        return this.alszam;
    }

    public void setIktatasDatum(String iktatasDatum)
    {
        this.iktatasDatum = iktatasDatum;
    }

    public String getIktatasDatum()
    {
        return this.iktatasDatum;
    }

    public void setOsszLap(String osszLap)
    {
        this.osszLap = osszLap;
    }

    public String getOsszLap()
    {
        return this.osszLap;
    }

    public void setTajSzam(String tajSzam)
    {
        this.tajSzam = tajSzam;
    }

    public String getTajSzam()
    {
        return this.tajSzam;
    }

    public void setCsaladiNev(String csaladiNev)
    {
        this.csaladiNev = csaladiNev;
    }

    public String getCsaladiNev()
    {
        return this.csaladiNev;
    }

    public void setUtonev(String utonev)
    {
        this.utonev = utonev;
    }

    public String getUtonev()
    {
        return this.utonev;
    }

    public void setJogcimkod(String jogcimkod)
    {
        this.jogcimkod = jogcimkod;
    }

    public String getJogcimkod()
    {
        return this.jogcimkod;
    }

    public void setJogosultsagVege(String jogosultsagVege)
    {
        this.jogosultsagVege = jogosultsagVege;
    }

    public String getJogosultsagVege()
    {
        return this.jogosultsagVege;
    }

    public void setSzuneteltetesKezdet(String szuneteltetesKezdet)
    {
        this.szuneteltetesKezdet = szuneteltetesKezdet;
    }

    public String getSzuneteltetesKezdet()
    {
        return this.szuneteltetesKezdet;
    }

    public void setSzuneteltetesVege(String szuneteltetesVege)
    {
        this.szuneteltetesVege = szuneteltetesVege;
    }

    public String getSzuneteltetesVege()
    {
        return this.szuneteltetesVege;
    }

    public void setTbEllatas(String tbEllatas)
    {
        this.tbEllatas = tbEllatas;
    }

    public String getTbEllatas()
    {
        return this.tbEllatas;
    }

    public void setTbEllatasKezdet(String tbEllatasKezdet)
    {
        this.tbEllatasKezdet = tbEllatasKezdet;
    }

    public String getTbEllatasKezdet()
    {
        return this.tbEllatasKezdet;
    }

    public void setTbEllatasVege(String tbEllatasVege)
    {
        this.tbEllatasVege = tbEllatasVege;
    }

    public String getTbEllatasVege()
    {
        return this.tbEllatasVege;
    }

    public void setPalyakezdo(String palyakezdo)
    {
        this.palyakezdo = palyakezdo;
    }

    public String getPalyakezdo()
    {
        return this.palyakezdo;
    }

    public void setFeor(String feor)
    {
        this.feor = feor;
    }

    public String getFeor()
    {
        return this.feor;
    }

    public void setAllampolgarsag(String allampolgarsag)
    {
        this.allampolgarsag = allampolgarsag;
    }

    public String getAllampolgarsag()
    {
        return this.allampolgarsag;
    }

    public void setMunkaido(String munkaido)
    {
        this.munkaido = munkaido;
    }

    public String getMunkaido()
    {
        return this.munkaido;
    }

    public void setJogosultsagKezdet(String jogosultsagKezdet)
    {
        this.jogosultsagKezdet = jogosultsagKezdet;
    }

    public String getJogosultsagKezdet()
    {
        return this.jogosultsagKezdet;
    }

    public void setPenztarnev(String penztarnev)
    {
        this.penztarnev = penztarnev;
    }

    public String getPenztarnev()
    {
        return this.penztarnev;
    }

    public void setPenztarkod(String penztarkod)
    {
        this.penztarkod = penztarkod;
    }

    public String getPenztarkod()
    {
        return this.penztarkod;
    }

    public void setLapszam(String lapszam)
    {
        this.lapszam = lapszam;
    }

    public String getLapszam()
    {
        return this.lapszam;
    }

    public void setSorszam(String sorszam)
    {
        this.sorszam = sorszam;
    }

    public String getSorszam()
    {
        return this.sorszam;
    }

    public void setJavitas(String javitas)
    {
        this.javitas = javitas;
    }

    public String getJavitas()
    {
        return this.javitas;
    }

    public void setKulsoAzonosito(String kulsoAzonosito)
    {
        this.kulsoAzonosito = kulsoAzonosito;
    }

    public String getKulsoAzonosito()
    {
        return this.kulsoAzonosito;
    }

    public void setTipus(String tipus)
    {
        this.tipus = tipus;
    }

    public String getTipus()
    {
        return this.tipus;
    }

    public void setHveg(String hveg)
    {
        this.hveg = hveg;
    }

    public String getHveg()
    {
        return this.hveg;
    }

    /**
     * setRowid is an ordinary setter like the others; no check ties the new value to an existing
     * row.
     */
    public void setRowid(String rowid)
    {
        this.rowid = rowid;
    }

    public String getRowid()
    {
        return this.rowid;
    }
}
