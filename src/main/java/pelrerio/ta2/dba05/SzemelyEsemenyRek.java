/*
 * A serializable record holding one row of person-event data: identifiers, a date-time, a date,
 * codes and numbers. load copies each column of the current JDBC row into the matching field
 * through its setter, while every other method is a plain getter or setter. Numeric columns go
 * through JdvSqlHelper.toJdvNumber, the two temporal columns through toJdvDate or toJdvDateTime,
 * and text columns through ResultSet.getString. Because load reads all seventeen columns by name,
 * any query that feeds it must select each of those column labels.
 */
package pelrerio.ta2.dba05;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SzemelyEsemenyRek implements Serializable {

    /**
     * Filled from the "id" column by load; like every field here it stays null until load or its
     * setter runs.
     */
    private JdvNumber id;
    private String TAJ;
    /**
     * Holds a full date-time read from idopont_ido, whereas iktatasDatum below holds only a date
     * read from iktatas_datum through a different helper.
     */
    private JdvDateTime idopontIdo;
    private String alkalmazas;
    private JdvNumber BSZJnyilvantartasiSzam;
    private JdvNumber felhasznalo;
    private String tipus;
    private String megye;
    private JdvNumber foszam;
    private JdvNumber alszam;
    private JdvNumber ATIid;
    private String eljaras;
    private String BSZJeltarto;
    private JdvDate iktatasDatum;
    private String jelentesTipus;

    /**
     * These two fields are filled by load from idegen_felhasznalo and valasz exactly like the
     * others, so a query without those columns cannot feed load.
     */
    private String idegenFelhasznalo;
    private JdvNumber valasz;

    /**
     * Leaves all seventeen fields null, so a fresh instance reads as an empty record until load or
     * the setters fill it.
     */
    public SzemelyEsemenyRek() {
        super();
    }

    public JdvNumber getId() {
        return id;
    }

    public void setId(JdvNumber id) {
        this.id = id;
    }

    public String getTAJ() {
        return TAJ;
    }

    public void setTAJ(String TAJ) {
        this.TAJ = TAJ;
    }

    public JdvDateTime getIdopontIdo() {
        return idopontIdo;
    }

    public void setIdopontIdo(JdvDateTime idopontIdo) {
        this.idopontIdo = idopontIdo;
    }

    public String getAlkalmazas() {
        return alkalmazas;
    }

    public void setAlkalmazas(String alkalmazas) {
        this.alkalmazas = alkalmazas;
    }

    public JdvNumber getBSZJnyilvantartasiSzam() {
        return BSZJnyilvantartasiSzam;
    }

    public void setBSZJnyilvantartasiSzam(JdvNumber BSZJnyilvantartasiSzam) {
        this.BSZJnyilvantartasiSzam = BSZJnyilvantartasiSzam;
    }

    public JdvNumber getFelhasznalo() {
        return felhasznalo;
    }

    public void setFelhasznalo(JdvNumber felhasznalo) {
        this.felhasznalo = felhasznalo;
    }

    public String getTipus() {
        return tipus;
    }

    public void setTipus(String tipus) {
        this.tipus = tipus;
    }

    public String getMegye() {
        return megye;
    }

    public void setMegye(String megye) {
        this.megye = megye;
    }

    public JdvNumber getFoszam() {
        return foszam;
    }

    public void setFoszam(JdvNumber foszam) {
        this.foszam = foszam;
    }

    public JdvNumber getAlszam() {
        return alszam;
    }

    public void setAlszam(JdvNumber alszam) {
        this.alszam = alszam;
    }

    public JdvNumber getATIid() {
        return ATIid;
    }

    public void setATIid(JdvNumber ATIid) {
        this.ATIid = ATIid;
    }

    public String getEljaras() {
        return eljaras;
    }

    public void setEljaras(String eljaras) {
        this.eljaras = eljaras;
    }

    public String getBSZJeltarto() {
        return BSZJeltarto;
    }

    public void setBSZJeltarto(String BSZJeltarto) {
        this.BSZJeltarto = BSZJeltarto;
    }

    public JdvDate getIktatasDatum() {
        return iktatasDatum;
    }

    public void setIktatasDatum(JdvDate iktatasDatum) {
        this.iktatasDatum = iktatasDatum;
    }

    public String getIdegenFelhasznalo() {
        return idegenFelhasznalo;
    }

    public void setIdegenFelhasznalo(String idegenFelhasznalo) {
        this.idegenFelhasznalo = idegenFelhasznalo;
    }

    public JdvNumber getValasz() {
        return valasz;
    }

    public void setValasz(JdvNumber valasz) {
        this.valasz = valasz;
    }


    /**
     * Reads the row the cursor is currently on, so the caller must have moved it with next()
     * first. Every field is overwritten, and a text column holding SQL NULL sets its field to null
     * through getString. Under JDBC, a column label missing from the result makes getString throw
     * SQLException, which propagates and may leave the record partly filled.
     */
    public void load(ResultSet resultSet) throws SQLException {

        // Each setter writes its own independent field, so the alphabetical order of these calls
        // carries no meaning and can be changed freely.
        this.setATIid(JdvSqlHelper.toJdvNumber(resultSet, "ati_id"));
        this.setAlkalmazas(resultSet.getString("alkalmazas"));
        this.setAlszam(JdvSqlHelper.toJdvNumber(resultSet, "alszam"));
        this.setBSZJeltarto(resultSet.getString("bszj_eltarto"));
        this.setBSZJnyilvantartasiSzam(JdvSqlHelper.toJdvNumber(resultSet, "bszj_nyilvantartasi_szam"));
        this.setEljaras(resultSet.getString("eljaras"));
        this.setFelhasznalo(JdvSqlHelper.toJdvNumber(resultSet, "felhasznalo"));
        this.setFoszam(JdvSqlHelper.toJdvNumber(resultSet, "foszam"));
        this.setId(JdvSqlHelper.toJdvNumber(resultSet, "id"));
        this.setIdopontIdo(JdvSqlHelper.toJdvDateTime(resultSet, "idopont_ido"));
        this.setIktatasDatum(JdvSqlHelper.toJdvDate(resultSet, "iktatas_datum"));
        // Although its accessors are declared after load, jelentesTipus is filled here like any
        // other field.
        this.setJelentesTipus(resultSet.getString("jelentes_tipus"));
        this.setMegye(resultSet.getString("megye"));
        this.setTAJ(resultSet.getString("taj"));
        this.setTipus(resultSet.getString("tipus"));

        this.setIdegenFelhasznalo(resultSet.getString("idegen_felhasznalo"));
        this.setValasz(JdvSqlHelper.toJdvNumber(resultSet, "valasz"));
    }


    /**
     * The jelentes_tipus value is stored as plain text, with no conversion beyond getString.
     */
    public String getJelentesTipus() {
        return jelentesTipus;
    }

    public void setJelentesTipus(String jelentesTipus) {
        this.jelentesTipus = jelentesTipus;
    }
}
