/*
 * Holds one record read from a JDBC ResultSet row. setProperties lets the JdvRecord base read its
 * own columns first, then fills each field from a column of the same name. Columns are read as
 * strings, except BIK_ID, BDT_ID and TETEL_STATUSZ, which go through JdvSqlHelper.toJdvNumber.
 * copyFrom builds a second record from the first through the getters and setters. isNew decides
 * from the base-class id alone whether the record has an identity yet.
 */
package pelrerio.ta2.bszj0101;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvRecord;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Apart from the id inherited from JdvRecord, all state lives in the private fields below, and the
 * methods of this class read and write them only through the accessors.
 */
public class TetelAdatokRec extends JdvRecord
{
	/**
	 * Filled from the TETEL_TABLA column; like every String field here it stays null until
	 * setProperties or a setter assigns it.
	 */
	private String tetelTabla;
	/**
	 * One of the three JdvNumber fields, alongside bdtId and tetelStatusz; these are the only
	 * columns not read with getString.
	 */
	private JdvNumber bikId;
	private String tajSzam;
	private String csaladiNev;
	private String utonev;
	private String jogcimkod;
	private String feor;
	private String allampolgarsag;
	private String munkaido;
	private String jogosultsagKezdet;
	private String jogosultsagVege;
	private String szuneteltetesKezdet;
	private String szuneteltetesVege;
	private String tbEllatas;
	private String tbEllatasKezdet;
	private String tbEllatasVege;
	private String palyakezdo;
	private String penztarnev;
	private String penztarkod;
	private String lapszam;
	private String sorszam;
	private String javitas;
	private JdvNumber bdtId;
	private String muveletkod;
	  private String javitando;
	  private JdvNumber tetelStatusz;
	  private String apehIktatoszam;
	  private String apehSorszam;
	  private String apehMuveletiKod;
	  private String apehOepMuveletiKod;
	  private String technikaiLezaras;
	  private String indokolas;

  public TetelAdatokRec()
  {
  }

  /**
   * The ResultSet must already be positioned on a row and must expose every column label used
   * below, because JDBC getString throws SQLException for an unknown label. An SQL NULL in a
   * string column arrives here as null and is stored unchanged.
   */
  public void setProperties(ResultSet rs)
    throws SQLException
  {
    // Runs before the subclass columns so the base-class values, including the id that isNew and
    // copyFrom rely on, are set first.
    super.setProperties(rs);
    setTetelTabla (rs.getString("TETEL_TABLA"));
    // Numeric conversion is left to JdvSqlHelper, so the field holds whatever JdvNumber that
    // helper builds for the column, rather than a raw string.
    setBikId(JdvSqlHelper.toJdvNumber(rs,"BIK_ID"));
    setTajSzam (rs.getString("TAJ_SZAM"));
    setCsaladiNev (rs.getString("CSALADI_NEV"));
    setUtonev (rs.getString("UTONEV"));
    setJogcimkod (rs.getString("JOGCIMKOD"));
    setFeor (rs.getString("FEOR"));
    setAllampolgarsag (rs.getString("ALLAMPOLGARSAG"));
    setMunkaido (rs.getString("MUNKAIDO"));
    setJogosultsagKezdet (rs.getString("JOGOSULTSAG_KEZDET"));
    setJogosultsagVege (rs.getString("JOGOSULTSAG_VEGE"));
    setSzuneteltetesKezdet (rs.getString("SZUNETELTETES_KEZDET"));
    setSzuneteltetesVege (rs.getString("SZUNETELTETES_VEGE"));
    setTbEllatas (rs.getString("TB_ELLATAS"));
    setTbEllatasKezdet (rs.getString("TB_ELLATAS_KEZDET"));
    setTbEllatasVege (rs.getString("TB_ELLATAS_VEGE"));
    setPalyakezdo (rs.getString("PALYAKEZDO"));
    setPenztarnev (rs.getString("PENZTARNEV"));
    setPenztarkod (rs.getString("PENZTARKOD"));
    setLapszam (rs.getString("LAPSZAM"));
    setSorszam (rs.getString("SORSZAM"));
    setJavitas (rs.getString("JAVITAS"));
    setBdtId(JdvSqlHelper.toJdvNumber(rs,"BDT_ID"));
    setMuveletkod (rs.getString("MUVELETKOD"));
    setJavitando (rs.getString("JAVITANDO"));
    setTetelStatusz(JdvSqlHelper.toJdvNumber(rs,"TETEL_STATUSZ"));
    setApehIktatoszam(rs.getString("APEH_IKTATOSZAM"));
    setApehSorszam(rs.getString("APEH_SORSZAM"));
    setApehMuveletiKod(rs.getString("APEH_MUVELETI_KOD"));
    setApehOepMuveletiKod(rs.getString("APEH_OEP_MUVELETI_KOD"));
    setTechnikaiLezaras(rs.getString("TECHNIKAI_LEZARAS"));
    setIndokolas(rs.getString("INDOKOLAS"));
  }
  
  /**
   * Copies by assignment, so both records afterwards share the same String and JdvNumber
   * instances. A null argument fails with NullPointerException at the first getter call. The only
   * base-class value carried over is the id; every subclass field is copied, listed here in
   * alphabetical order rather than in declaration order.
   */
  public static TetelAdatokRec copyFrom(TetelAdatokRec rec)
  {
    TetelAdatokRec ret = new TetelAdatokRec();
    ret.setAllampolgarsag(rec.getAllampolgarsag());
    ret.setApehIktatoszam(rec.getApehIktatoszam());
    ret.setApehMuveletiKod(rec.getApehMuveletiKod());
    ret.setApehOepMuveletiKod(rec.getApehOepMuveletiKod());
    ret.setApehSorszam(rec.getApehSorszam());
    ret.setBdtId(rec.getBdtId());
    ret.setBikId(rec.getBikId());
    ret.setCsaladiNev(rec.getCsaladiNev());
    ret.setFeor(rec.getFeor());
    // Copying the id keeps the copy's isNew answer equal to the original's.
    ret.setId(rec.getId());
    ret.setIndokolas(rec.getIndokolas());
    ret.setJavitando(rec.getJavitando());
    ret.setJavitas(rec.getJavitas());
    ret.setJogcimkod(rec.getJogcimkod());
    ret.setJogosultsagKezdet(rec.getJogosultsagKezdet());
    ret.setJogosultsagVege(rec.getJogosultsagVege());
    ret.setLapszam(rec.getLapszam());
    ret.setMunkaido(rec.getMunkaido());
    ret.setMuveletkod(rec.getMuveletkod());
    ret.setPalyakezdo(rec.getPalyakezdo());
    ret.setPenztarkod(rec.getPenztarkod());
    ret.setPenztarnev(rec.getPenztarnev());
    ret.setSorszam(rec.getSorszam());
    ret.setSzuneteltetesKezdet(rec.getSzuneteltetesKezdet());
    ret.setSzuneteltetesVege(rec.getSzuneteltetesVege());
    ret.setTajSzam(rec.getTajSzam());
    ret.setTbEllatas(rec.getTbEllatas());
    ret.setTbEllatasKezdet(rec.getTbEllatasKezdet());
    ret.setTbEllatasVege(rec.getTbEllatasVege());
    ret.setTechnikaiLezaras(rec.getTechnikaiLezaras());
    ret.setTetelStatusz(rec.getTetelStatusz());
    ret.setTetelTabla(rec.getTetelTabla());
    ret.setUtonev(rec.getUtonev());
    return ret;
  }

  /**
   * The short-circuit || is what keeps toString from being called on a null id. Example: id null
   * gives true, an id whose toString is empty gives true, and any other id gives false.
   */
  public boolean isNew()
  {
    return (getId() == null ||
            getId().toString().equals("")
            );
  }
  /**
   * The accessors from here on assign and return references only; they do no validation, trimming
   * or copying, and they accept null.
   */
  public String getTetelTabla()
  {
    return tetelTabla;
  }

  public void setTetelTabla(String value)
  {
    this.tetelTabla = value;
  }

  public JdvNumber getBikId()
  {
    return bikId;
  }

  public void setBikId(JdvNumber value)
  {
    this.bikId = value;
  }

  public String getTajSzam()
  {
    return tajSzam;
  }

  public void setTajSzam(String value)
  {
    this.tajSzam = value;
  }

  public String getCsaladiNev()
  {
    return csaladiNev;
  }

  public void setCsaladiNev(String value)
  {
    this.csaladiNev = value;
  }

  public String getUtonev()
  {
    return utonev;
  }

  public void setUtonev(String value)
  {
    this.utonev = value;
  }

  public String getJogcimkod()
  {
    return jogcimkod;
  }

  public void setJogcimkod(String value)
  {
    this.jogcimkod = value;
  }

  public String getFeor()
  {
    return feor;
  }

  public void setFeor(String value)
  {
    this.feor = value;
  }

  public String getAllampolgarsag()
  {
    return allampolgarsag;
  }

  public void setAllampolgarsag(String value)
  {
    this.allampolgarsag = value;
  }

  public String getMunkaido()
  {
    return munkaido;
  }

  public void setMunkaido(String value)
  {
    this.munkaido = value;
  }

  public String getJogosultsagKezdet()
  {
    return jogosultsagKezdet;
  }

  public void setJogosultsagKezdet(String value)
  {
    this.jogosultsagKezdet = value;
  }

  public String getJogosultsagVege()
  {
    return jogosultsagVege;
  }

  public void setJogosultsagVege(String value)
  {
    this.jogosultsagVege = value;
  }

  public String getSzuneteltetesKezdet()
  {
    return szuneteltetesKezdet;
  }

  public void setSzuneteltetesKezdet(String value)
  {
    this.szuneteltetesKezdet = value;
  }

  public String getSzuneteltetesVege()
  {
    return szuneteltetesVege;
  }

  public void setSzuneteltetesVege(String value)
  {
    this.szuneteltetesVege = value;
  }

  /**
   * The tbEllatasKezdet pair sits before the tbEllatas pair; accessor order has no effect on
   * behaviour.
   */
  public String getTbEllatasKezdet()
  {
    return tbEllatasKezdet;
  }

  public void setTbEllatasKezdet(String value)
  {
    this.tbEllatasKezdet = value;
  }

  public String getTbEllatas()
  {
    return tbEllatas;
  }

  public void setTbEllatas(String value)
  {
    this.tbEllatas = value;
  }

  public String getTbEllatasVege()
  {
    return tbEllatasVege;
  }

  public void setTbEllatasVege(String value)
  {
    this.tbEllatasVege = value;
  }

  public String getPalyakezdo()
  {
    return palyakezdo;
  }

  public void setPalyakezdo(String value)
  {
    this.palyakezdo = value;
  }

  public String getPenztarnev()
  {
    return penztarnev;
  }

  public void setPenztarnev(String value)
  {
    this.penztarnev = value;
  }

  public String getPenztarkod()
  {
    return penztarkod;
  }

  public void setPenztarkod(String value)
  {
    this.penztarkod = value;
  }

  public String getLapszam()
  {
    return lapszam;
  }

  public void setLapszam(String value)
  {
    this.lapszam = value;
  }

  public String getSorszam()
  {
    return sorszam;
  }

  public void setSorszam(String value)
  {
    this.sorszam = value;
  }

  public String getJavitas()
  {
    return javitas;
  }

  public void setJavitas(String value)
  {
    this.javitas = value;
  }

  /**
   * copyFrom passes this JdvNumber on by reference, so the copy and the original share it.
   */
  public JdvNumber getBdtId()
  {
    return bdtId;
  }

  public void setBdtId(JdvNumber value)
  {
    this.bdtId = value;
  }

  public String getMuveletkod()
  {
    return muveletkod;
  }

  public void setMuveletkod(String value)
  {
    this.muveletkod = value;
  }


  public String getJavitando()
  {
    return javitando;
  }

  public void setJavitando(String value)
  {
    this.javitando = value;
  }

  /**
   * Numeric status read from TETEL_STATUSZ through toJdvNumber, not as a string.
   */
  public JdvNumber getTetelStatusz()
  {
    return tetelStatusz;
  }

  public void setTetelStatusz(JdvNumber value)
  {
    this.tetelStatusz = value;
  }


  public String getApehIktatoszam()
  {
    return apehIktatoszam;
  }

  public void setApehIktatoszam(String value)
  {
    this.apehIktatoszam = value;
  }

  public String getApehSorszam()
  {
    return apehSorszam;
  }

  public void setApehSorszam(String value)
  {
    this.apehSorszam = value;
  }

  public String getApehMuveletiKod()
  {
    return apehMuveletiKod;
  }

  public void setApehMuveletiKod(String value)
  {
    this.apehMuveletiKod = value;
  }

  public String getApehOepMuveletiKod()
  {
    return apehOepMuveletiKod;
  }

  public void setApehOepMuveletiKod(String value)
  {
    this.apehOepMuveletiKod = value;
  }

  public String getTechnikaiLezaras()
  {
    return technikaiLezaras;
  }

  public void setTechnikaiLezaras(String value)
  {
    this.technikaiLezaras = value;
  }

  /**
   * The last column read in setProperties; it is copied in copyFrom like the others.
   */
  public String getIndokolas()
  {
    return indokolas;
  }

  public void setIndokolas(String value)
  {
    this.indokolas = value;
  }
}
