/*
 * Holds one row that links alkId to mnuId with a sorszam and the two looked-up megnevezes values,
 * on top of what JdvConfirmableView keeps. getSelectBase supplies the query text, and
 * setProperties reads back the column names and aliases that query produces, so the two must
 * change together.
 */
package pelrerio.krt.alkmenu;

import pelrerio.jdvt.util.JdvConfirmableView;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSqlHelper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A valós viselése a szereplésnek az alkalmazásokban és a menükben tárolt szereplés - reménytelenül - els\u0151sorban azok valós tartalmát rögzíti és a valós megfeleltetésükre alkalmas.
 *<br/> 
 * <p><b>Title:</b>     Valós viselés alkalmazás - menü 
 */

public class AlkalmazasMenuRec extends JdvConfirmableView implements Serializable
    {
    /** Az alkalmazás azonosítója [number] */
    private JdvNumber alkId;
    
	public JdvNumber getAlkId()
	{
		return alkId;
	}

	public void setAlkId(JdvNumber alkId)
	{
		this.alkId = alkId;
	}

    /** A menü azonosítója [number] */
    private JdvNumber mnuId;
    
	public JdvNumber getMnuId()
	{
		return mnuId;
	}

	public void setMnuId(JdvNumber mnuId)
	{
		this.mnuId = mnuId;
	}

    /** Az alkalmazás menükben megjelenítésének sorrendje [number] */
    private JdvNumber sorszam;
    
	public JdvNumber getSorszam()
	{
		return sorszam;
	}

	public void setSorszam(JdvNumber sorszam)
	{
		this.sorszam = sorszam;
	}

	/**
	 * Calls super first so the inherited columns are read before the local ones. A column label
	 * missing from the result set throws SQLException. JDBC matches labels case-insensitively, so
	 * "ALK_ID" finds amk.alk_id.
	 */
	public void setProperties(ResultSet rs) throws SQLException {
		super.setProperties(rs);

		setAlkId
			(JdvSqlHelper.toJdvNumber(rs,"ALK_ID"));
		// "alkMegnevezes" and "mnuMegnevezes" exist only as aliases set in getSelectBase; a query
		// without those aliases fails here.
		setAlkMegnevezes
			(rs.getString("alkMegnevezes"));
		
		setMnuId
			(JdvSqlHelper.toJdvNumber(rs,"MNU_ID"));
		setMnuMegnevezes
			(rs.getString("mnuMegnevezes"));
	
		setSorszam
			(JdvSqlHelper.toJdvNumber(rs,"SORSZAM"));
	}

	/**
	 * Returns the select and from clauses plus the join conditions only. The text ends inside the
	 * where clause, so any further filter must be appended starting with " and".
	 */
	public static String getSelectBase()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("select");
		sb.append(" alk.megnevezes as alkMegnevezes");
		sb.append(",mnu.megnevezes as mnuMegnevezes");
		sb.append(",amk.sorszam");
		sb.append(",amk.erv_kezd_datum");
		sb.append(",amk.erv_vege_datum");
		sb.append(",amk.ervtelenre_kijeloles_datum");
		sb.append(",flet.neve as letrehozo_neve");
		sb.append(",amk.letrehozas_ido");
		sb.append(",fmod.neve as modosito_neve");
		sb.append(",amk.modositas_ido");
		sb.append(",amk.jovahagyva_boo");
		sb.append(",fjoh.neve jovahagyo_neve");
		sb.append(",amk.jovahagyas_ido");
		sb.append(",fejh.neve as jovahagyo_erv_neve");
		sb.append(",amk.jovahagyas_erv_ido");
		sb.append(",amk.id");
		sb.append(",amk.modosito");
		sb.append(",amk.letrehozo");
		sb.append(",amk.jovahagyo");
		sb.append(",amk.jovahagyo_erv");
		sb.append(",amk.alk_id");
		sb.append(",amk.mnu_id");
		sb.append(" from");
		sb.append(" krt_alkalmazas_menuk amk");
		sb.append(",krt_alkalmazasok alk");
		sb.append(",krt_menuk mnu");
		// The same user subquery appears four times, one copy for each of letrehozo, modosito,
		// jovahagyo and jovahagyo_erv. Each copy joins the two name columns with a space.
		sb.append(",(select id, vezetek_neve || ' ' || uto_neve as neve from krt_felhasznalok) flet");
		sb.append(",(select id, vezetek_neve || ' ' || uto_neve as neve from krt_felhasznalok) fmod");
		sb.append(",(select id, vezetek_neve || ' ' || uto_neve as neve from krt_felhasznalok) fjoh");
		sb.append(",(select id, vezetek_neve || ' ' || uto_neve as neve from krt_felhasznalok) fejh");
		sb.append(" where");
		// Oracle's (+) marks outer joins: an amk row is kept even when its alk, mnu or user
		// reference has no match, and the looked-up names then come back null.
		sb.append(" alk.id(+) = amk.alk_id");
		sb.append(" and mnu.id(+) = amk.mnu_id");
		sb.append(" and flet.id(+) = amk.letrehozo");
		sb.append(" and fmod.id(+) = amk.modosito");
		sb.append(" and fjoh.id(+) = amk.jovahagyo");
		sb.append(" and fejh.id(+) = amk.jovahagyo_erv");
		return sb.toString();
	}
	
    /**
     * Az alkalmazás megnevezése [string]
     */
    private String alkMegnevezes;

    public String getAlkMegnevezes() {
        return alkMegnevezes;
    }

    public void setAlkMegnevezes(String alkMegnevezes) {
        this.alkMegnevezes = alkMegnevezes;
    }
    
    /**
     * A menü megnevezése [string]
     */
    private String mnuMegnevezes;

    public String getMnuMegnevezes() {
        return mnuMegnevezes;
    }

    public void setMnuMegnevezes(String mnuMegnevezes) {
        this.mnuMegnevezes = mnuMegnevezes;
    }
    
    }
