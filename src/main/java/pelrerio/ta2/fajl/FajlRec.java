/*
 * A serializable record for one file entry: identifiers, size, several date-times, three item
 * counts, a status and a remark. setProperties fills every field from the current ResultSet row by
 * upper-case column label, using JdvSqlHelper for numbers and date-times and getString for text.
 * The remaining methods are accessors. Each of the three count fields has an extra int setter that
 * wraps the value in a new JdvNumber.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * No constructor is declared, so the implicit one leaves all fields null until setProperties or
 * the setters run.
 */
public class FajlRec implements Serializable {

    private JdvNumber id;
    private String azonosito;
    private JdvNumber meret;
    private JdvDateTime eloallitasIdo;
    private JdvNumber ftnId;
    private JdvNumber kntId;
    private String hivatkozottAzonosito;
    private JdvDateTime erkezesIdo;
    private JdvDateTime kuldesIdo;
    private JdvDateTime archivalasIdo;
    private JdvDateTime feldolgozasKezdeteIdo;
    /**
     * These three counts can each be set from a JdvNumber or an int. Nothing here checks that they
     * agree with one another.
     */
    private JdvNumber tetelszam;
    private JdvNumber joTetelszam;
    private JdvNumber hibasTetelszam;
    private String allapot;
    private String megjegyzes;

    /**
     * Reads the row the cursor is on, so the caller must have positioned it. Every field is
     * overwritten, and text columns holding SQL NULL become null. Under JDBC, a label missing from
     * the query makes getString throw SQLException, which may leave the record partly updated.
     */
    public void setProperties(ResultSet rs) throws SQLException {

        setId(JdvSqlHelper.toJdvNumber(rs, "ID"));
        setAzonosito(rs.getString("AZONOSITO"));
        setMeret(JdvSqlHelper.toJdvNumber(rs, "MERET"));
        setEloallitasIdo(JdvSqlHelper.toJdvDateTime(rs, "ELOALLITAS_IDO"));
        // FTN_ID and KNT_ID are stored as JdvNumber values, like ID, rather than as strings.
        setFtnId(JdvSqlHelper.toJdvNumber(rs, "FTN_ID"));
        setKntId(JdvSqlHelper.toJdvNumber(rs, "KNT_ID"));
        setHivatkozottAzonosito(rs.getString("HIVATKOZOTT_AZONOSITO"));
        setErkezesIdo(JdvSqlHelper.toJdvDateTime(rs, "ERKEZES_IDO"));
        setKuldesIdo(JdvSqlHelper.toJdvDateTime(rs, "KULDES_IDO"));
        setArchivalasIdo(JdvSqlHelper.toJdvDateTime(rs, "ARCHIVALAS_IDO"));
        setFeldolgozasKezdeteIdo(JdvSqlHelper.toJdvDateTime(rs, "FELDOLGOZAS_KEZDETE_IDO"));
        setTetelszam(JdvSqlHelper.toJdvNumber(rs, "TETELSZAM"));
        setJoTetelszam(JdvSqlHelper.toJdvNumber(rs, "JO_TETELSZAM"));
        setHibasTetelszam(JdvSqlHelper.toJdvNumber(rs, "HIBAS_TETELSZAM"));
        setAllapot(rs.getString("ALLAPOT"));
        setMegjegyzes(rs.getString("MEGJEGYZES"));
    }

    public JdvNumber getId() {
        return id;
    }

    public void setId(JdvNumber id) {
        this.id = id;
    }

    public String getAzonosito() {
        return azonosito;
    }

    public void setAzonosito(String azonosito) {
        this.azonosito = azonosito;
    }

    public JdvNumber getMeret() {
        return meret;
    }

    public void setMeret(JdvNumber meret) {
        this.meret = meret;
    }

    public JdvDateTime getEloallitasIdo() {
        return eloallitasIdo;
    }

    public void setEloallitasIdo(JdvDateTime eloallitasIdo) {
        this.eloallitasIdo = eloallitasIdo;
    }

    public JdvNumber getFtnId() {
        return ftnId;
    }

    public void setFtnId(JdvNumber ftnId) {
        this.ftnId = ftnId;
    }

    public JdvNumber getKntId() {
        return kntId;
    }

    public void setKntId(JdvNumber kntId) {
        this.kntId = kntId;
    }

    public String getHivatkozottAzonosito() {
        return hivatkozottAzonosito;
    }

    public void setHivatkozottAzonosito(String hivatkozottAzonosito) {
        this.hivatkozottAzonosito = hivatkozottAzonosito;
    }

    public JdvDateTime getErkezesIdo() {
        return erkezesIdo;
    }

    public void setErkezesIdo(JdvDateTime erkezesIdo) {
        this.erkezesIdo = erkezesIdo;
    }

    public JdvDateTime getKuldesIdo() {
        return kuldesIdo;
    }

    public void setKuldesIdo(JdvDateTime kuldesIdo) {
        this.kuldesIdo = kuldesIdo;
    }

    public JdvDateTime getArchivalasIdo() {
        return archivalasIdo;
    }

    public void setArchivalasIdo(JdvDateTime archivalasIdo) {
        this.archivalasIdo = archivalasIdo;
    }

    public JdvDateTime getFeldolgozasKezdeteIdo() {
        return feldolgozasKezdeteIdo;
    }

    public void setFeldolgozasKezdeteIdo(JdvDateTime feldolgozasKezdeteIdo) {
        this.feldolgozasKezdeteIdo = feldolgozasKezdeteIdo;
    }

    public JdvNumber getTetelszam() {
        return tetelszam;
    }

    public void setTetelszam(JdvNumber tetelszam) {
        this.tetelszam = tetelszam;
    }

    /**
     * The int overload can never store null. For example, setTetelszam(0) stores a JdvNumber built
     * from 0, so clearing the field needs the JdvNumber overload with null.
     */
    public void setTetelszam(int tetelszam) {
        this.tetelszam = new JdvNumber(tetelszam);
    }

    public JdvNumber getJoTetelszam() {
        return joTetelszam;
    }

    public void setJoTetelszam(JdvNumber joTetelszam) {
        this.joTetelszam = joTetelszam;
    }

    /**
     * Same wrapping as the int tetelszam setter: the stored value is a new JdvNumber built from
     * the int.
     */
    public void setJoTetelszam(int joTetelszam) {
        this.joTetelszam = new JdvNumber(joTetelszam);
    }

    public JdvNumber getHibasTetelszam() {
        return hibasTetelszam;
    }

    public void setHibasTetelszam(JdvNumber hibasTetelszam) {
        this.hibasTetelszam = hibasTetelszam;
    }

    /**
     * Same wrapping as the other int setters, so a plain int count becomes a non-null JdvNumber.
     */
    public void setHibasTetelszam(int hibasTetelszam) {
        this.hibasTetelszam = new JdvNumber(hibasTetelszam);
    }

    /**
     * java.lang.String is spelled out here but is the same type as the String used elsewhere in
     * this class.
     */
    public java.lang.String getAllapot() {
        return allapot;
    }

    public void setAllapot(java.lang.String newAllapot) {
        allapot = newAllapot;
    }

    public String getMegjegyzes() {
        return megjegyzes;
    }

    public void setMegjegyzes(String megjegyzes) {
        this.megjegyzes = megjegyzes;
    }
}
