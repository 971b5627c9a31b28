/*
 * Carries one measurement row: its id, the time it was taken, a ...SzamoltDb and a
 * ...SzamoltElozoDb count for each of five colour-named categories, and audit fields.
 * setProperties fills every field from the current row of a JDBC ResultSet by column name through
 * JdvSqlHelper, so the caller must already have moved the cursor onto a row, for example after
 * rs.next() returned true. The remaining members are plain accessors over public fields.
 * RiasztasInfo keeps one instance, created empty by its constructor.
 */
package pelrerio.ta2.riasztas;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Riasztás mérés eredmények
 */
public class TajRiaMeresekRec implements Serializable {

    /**
     * All fields are public, so they can be assigned directly as well as through the setters that
     * setProperties uses.
     */
    public JdvNumber id;
    public JdvDateTime meresIdopont;
    /**
     * Each colour has a pair, ...SzamoltDb and ...SzamoltElozoDb; the database columns use the
     * same words in upper case with underscores, e.g. zoldSzamoltElozoDb is read from
     * ZOLD_SZAMOLT_ELOZO_DB.
     */
    public JdvNumber zoldSzamoltDb;
    public JdvNumber zoldSzamoltElozoDb;
    public JdvNumber pirosSzamoltDb;
    public JdvNumber pirosSzamoltElozoDb;
    public JdvNumber barnaSzamoltDb;
    public JdvNumber barnaSzamoltElozoDb;
    public JdvNumber kekSzamoltDb;
    public JdvNumber kekSzamoltElozoDb;
    public JdvNumber letrehozo;
    public JdvDateTime letrehozasIdo;
    public JdvNumber modosito;
    public JdvDateTime modositasIdo;
    /**
     * The sarga pair is declared after the audit fields but is read between zold and piros in
     * setProperties; declaration order plays no part in the mapping.
     */
    public JdvNumber sargaSzamoltDb;
    public JdvNumber sargaSzamoltElozoDb;


    /**
     * Reads sixteen columns, one per field, and assigns each through its setter; because every
     * lookup is by column name, the order of the reads does not change the result. How an SQL NULL
     * is turned into a JdvNumber or JdvDateTime is decided inside JdvSqlHelper. If a lookup throws
     * SQLException, it propagates to the caller and the fields assigned before it keep their new
     * values, so the record can be left partly filled.
     */
    public void setProperties(ResultSet rs) throws SQLException {
        setId(JdvSqlHelper.toJdvNumber(rs, "ID"));
        setMeresIdopont(JdvSqlHelper.toJdvDateTime(rs, "MERES_IDOPONT"));
        setZoldSzamoltDb(JdvSqlHelper.toJdvNumber(rs, "ZOLD_SZAMOLT_DB"));
        setZoldSzamoltElozoDb(JdvSqlHelper.toJdvNumber(rs, "ZOLD_SZAMOLT_ELOZO_DB"));
        setSargaSzamoltDb(JdvSqlHelper.toJdvNumber(rs, "SARGA_SZAMOLT_DB"));
        setSargaSzamoltElozoDb(JdvSqlHelper.toJdvNumber(rs, "SARGA_SZAMOLT_ELOZO_DB"));
        setPirosSzamoltDb(JdvSqlHelper.toJdvNumber(rs, "PIROS_SZAMOLT_DB"));
        setPirosSzamoltElozoDb(JdvSqlHelper.toJdvNumber(rs, "PIROS_SZAMOLT_ELOZO_DB"));
        setBarnaSzamoltDb(JdvSqlHelper.toJdvNumber(rs, "BARNA_SZAMOLT_DB"));
        setBarnaSzamoltElozoDb(JdvSqlHelper.toJdvNumber(rs, "BARNA_SZAMOLT_ELOZO_DB"));
        setKekSzamoltDb(JdvSqlHelper.toJdvNumber(rs, "KEK_SZAMOLT_DB"));
        setKekSzamoltElozoDb(JdvSqlHelper.toJdvNumber(rs, "KEK_SZAMOLT_ELOZO_DB"));
        setLetrehozo(JdvSqlHelper.toJdvNumber(rs, "LETREHOZO"));
        setLetrehozasIdo(JdvSqlHelper.toJdvDateTime(rs, "LETREHOZAS_IDO"));
        setModosito(JdvSqlHelper.toJdvNumber(rs, "MODOSITO"));
        setModositasIdo(JdvSqlHelper.toJdvDateTime(rs, "MODOSITAS_IDO"));
    }


    public void setId(JdvNumber id) {
        this.id = id;
    }

    public JdvNumber getId() {
        return id;
    }


    public void setMeresIdopont(JdvDateTime meresIdopont) {
        this.meresIdopont = meresIdopont;
    }

    public JdvDateTime getMeresIdopont() {
        return meresIdopont;
    }


    public void setZoldSzamoltDb(JdvNumber zoldSzamoltDb) {
        this.zoldSzamoltDb = zoldSzamoltDb;
    }

    public JdvNumber getZoldSzamoltDb() {
        return zoldSzamoltDb;
    }


    public void setZoldSzamoltElozoDb(JdvNumber zoldSzamoltElozoDb) {
        this.zoldSzamoltElozoDb = zoldSzamoltElozoDb;
    }

    public JdvNumber getZoldSzamoltElozoDb() {
        return zoldSzamoltElozoDb;
    }


    public void setPirosSzamoltDb(JdvNumber pirosSzamoltDb) {
        this.pirosSzamoltDb = pirosSzamoltDb;
    }

    public JdvNumber getPirosSzamoltDb() {
        return pirosSzamoltDb;
    }


    public void setPirosSzamoltElozoDb(JdvNumber pirosSzamoltElozoDb) {
        this.pirosSzamoltElozoDb = pirosSzamoltElozoDb;
    }

    public JdvNumber getPirosSzamoltElozoDb() {
        return pirosSzamoltElozoDb;
    }


    public void setBarnaSzamoltDb(JdvNumber barnaSzamoltDb) {
        this.barnaSzamoltDb = barnaSzamoltDb;
    }

    public JdvNumber getBarnaSzamoltDb() {
        return barnaSzamoltDb;
    }


    public void setBarnaSzamoltElozoDb(JdvNumber barnaSzamoltElozoDb) {
        this.barnaSzamoltElozoDb = barnaSzamoltElozoDb;
    }

    public JdvNumber getBarnaSzamoltElozoDb() {
        return barnaSzamoltElozoDb;
    }


    public void setKekSzamoltDb(JdvNumber kekSzamoltDb) {
        this.kekSzamoltDb = kekSzamoltDb;
    }

    public JdvNumber getKekSzamoltDb() {
        return kekSzamoltDb;
    }


    public void setKekSzamoltElozoDb(JdvNumber kekSzamoltElozoDb) {
        this.kekSzamoltElozoDb = kekSzamoltElozoDb;
    }

    public JdvNumber getKekSzamoltElozoDb() {
        return kekSzamoltElozoDb;
    }


    public void setLetrehozo(JdvNumber letrehozo) {
        this.letrehozo = letrehozo;
    }

    public JdvNumber getLetrehozo() {
        return letrehozo;
    }


    public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
        this.letrehozasIdo = letrehozasIdo;
    }

    public JdvDateTime getLetrehozasIdo() {
        return letrehozasIdo;
    }


    public void setModosito(JdvNumber modosito) {
        this.modosito = modosito;
    }

    public JdvNumber getModosito() {
        return modosito;
    }


    public void setModositasIdo(JdvDateTime modositasIdo) {
        this.modositasIdo = modositasIdo;
    }

    public JdvDateTime getModositasIdo() {
        return modositasIdo;
    }

    /**
     * The sarga accessors sit at the end of the class, apart from the other colours, and behave
     * the same way as those.
     */
    public JdvNumber getSargaSzamoltDb() {
        return sargaSzamoltDb;
    }

    public void setSargaSzamoltDb(JdvNumber sargaSzamoltDb) {
        this.sargaSzamoltDb = sargaSzamoltDb;
    }

    public JdvNumber getSargaSzamoltElozoDb() {
        return sargaSzamoltElozoDb;
    }

    public void setSargaSzamoltElozoDb(JdvNumber sargaSzamoltElozoDb) {
        this.sargaSzamoltElozoDb = sargaSzamoltElozoDb;
    }
}
