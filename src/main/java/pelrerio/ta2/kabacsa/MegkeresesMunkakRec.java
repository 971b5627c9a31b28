/*
 * Maps one row of TAJ_ATI_MEGKERESES_MUNKAK. setProperties fills the row from a JDBC ResultSet
 * after the JdvConfirmableView base has read its own columns. getSelectBase builds the SELECT text
 * that list queries start from; its trailing where 1=1 lets callers append further and-conditions.
 * That query also yields a vanAdatNev label, which this class's setProperties does not read, so
 * that field is filled through its own setter.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.util.JdvConfirmableView;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;

public class MegkeresesMunkakRec extends JdvConfirmableView implements Serializable  {
    /** TAJ_ATI_MEGKERESES_MUNKAK.sor */
    private JdvNumber sor;
    /** TAJ_ATI_MEGKERESES_MUNKAK.id */
    private JdvNumber id;
    /** TAJ_ATI_MEGKERESES_MUNKAK.taj */
    private String taj;
    /** TAJ_ATI_MEGKERESES_MUNKAK.hasznalt_nev */
    private String hasznaltNev;
    /** TAJ_ATI_MEGKERESES_MUNKAK.letrehozo */
    private JdvNumber letrehozo;
    /** TAJ_ATI_MEGKERESES_MUNKAK.letrehozas_ido */
    private JdvDateTime letrehozasIdo;
    /** TAJ_ATI_MEGKERESES_MUNKAK.van_adat */
    private String vanAdat;
    /** TAJ_ATI_MEGKERESES_MUNKAK.ati_id */
    private JdvNumber atiId;

    /**
     * Display label for van_adat; getSelectBase computes it in SQL with decode, mapping '0', '1'
     * and '2' to fixed texts and any other value to an empty string literal.
     */
    private String vanAdatNev;

    /**
     * Reads columns by name, so the ResultSet must contain ID, SOR, HASZNALT_NEV, TAJ, LETREHOZO,
     * LETREHOZAS_IDO, VAN_ADAT and ATI_ID; rs.getString on an absent column label throws
     * SQLException.
     */
    public void setProperties(java.sql.ResultSet rs) throws java.sql.SQLException{
        // Runs first so the base class reads its own columns; the calls below set this class's
        // fields.
        super.setProperties(rs);
        setId(JdvSqlHelper.toJdvNumber(rs,"ID"));
        setSor(JdvSqlHelper.toJdvNumber(rs,"SOR"));
        setHasznaltNev(rs.getString("HASZNALT_NEV"));
        setTaj(rs.getString("TAJ"));
        setLetrehozo(JdvSqlHelper.toJdvNumber(rs,"LETREHOZO"));
        setLetrehozasIdo(JdvSqlHelper.toJdvDateTime(rs,"LETREHOZAS_IDO"));
        setVanAdat(rs.getString("VAN_ADAT"));
        setAtiId(JdvSqlHelper.toJdvNumber(rs,"ATI_ID"));
    }

    /** TAJ_ATI_MEGKERESES_MUNKAK.sor */
    public JdvNumber getSor(){
        return sor;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.sor */
    public void setSor(JdvNumber val){
        this.sor=val;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.id */
    public JdvNumber getId(){
        return id;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.id */
    public void setId(JdvNumber val){
        this.id=val;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.taj */
    public String getTaj(){
        return taj;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.taj */
    public void setTaj(String val){
        this.taj=val;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.hasznalt_nev */
    public String getHasznaltNev(){
        return hasznaltNev;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.hasznalt_nev */
    public void setHasznaltNev(String val){
        this.hasznaltNev=val;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.letrehozo */
    public JdvNumber getLetrehozo(){
        return letrehozo;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.letrehozo */
    public void setLetrehozo(JdvNumber val){
        this.letrehozo=val;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.letrehozas_ido */
    public JdvDateTime getLetrehozasIdo(){
        return letrehozasIdo;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.letrehozas_ido */
    public void setLetrehozasIdo(JdvDateTime val){
        this.letrehozasIdo=val;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.van_adat */
    public String getVanAdat(){
        return vanAdat;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.van_adat */
    public void setVanAdat(String val){
        this.vanAdat=val;
    }

    public String getVanAdatNev() {
        return vanAdatNev;
    }

    public void setVanAdatNev(String vanAdatNev) {
        this.vanAdatNev = vanAdatNev;
    }
    
    /** TAJ_ATI_MEGKERESES_MUNKAK.ati_id */
    public JdvNumber getAtiId(){
        return atiId;
    }
    /** TAJ_ATI_MEGKERESES_MUNKAK.ati_id */
    public void setAtiId(JdvNumber val){
        this.atiId=val;
    }
    
    /**
     * Same as getSelectBase(false), so the second selected column is taj.
     */
    public static String getSelectBase() {
    	return getSelectBase(false);
    }
    
    /**
     * With vanFoglalkoztato true the second column becomes nyilv_szam instead of taj; for example
     * getSelectBase(true) starts with " select distinct sor, nyilv_szam, hasznalt_nev". Because of
     * distinct, rows that agree on every selected column but differ in id, letrehozo or ati_id
     * come back only once.
     */
    public static String getSelectBase(boolean vanFoglalkoztato) {
    	StringBuffer sb = new StringBuffer();
    	String taj_nyilvSzam = vanFoglalkoztato ? "nyilv_szam" : "taj";
        sb.append(" select distinct sor, " + taj_nyilvSzam + ", hasznalt_nev");
        // decode compares van_adat with each key in turn: '1' gives the second label, while a
        // value such as '3', or a null, falls through to the final default.
        sb.append(", decode(van_adat,'0','Adatkör szerinti adatok','1','Adatokat nem tartjuk nyilván','2','Nem azonositható','') as vanAdatNev");
        // The condition 1=1 always holds, so callers can append " and ..." clauses without
        // checking whether a where clause already exists.
        sb.append(", van_adat"+" from taj_ati_megkereses_munkak where 1=1");
        return sb.toString();
    }
}
