/*
 * Table model behind OP04_1: it declares seven displayed columns plus an id column and gives them
 * display names and internal names for the query's result columns. It attaches a JdvQueryClient
 * that runs the SQL from getSelectBase. Row accessors read the id and KIAD_KER_EGYSZ_LIM cells as
 * JdvNumber values for the frame.
 */
package pelrerio.ta2.kodtar.felhasznalo.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;

public class OP04_1TableModel extends JdvQueryTableModel {

	/**
	 * Column indices shared with OP04_1. Indices 0 to 6 are displayed, while ID (7) lies past the
	 * column count of seven and is read only through getRow.
	 */
	public final static int ALAKALMAZAS = 0;
	public final static int FELHASZNALO_NEV = 1;
	public final static int ENG_NAPI_LIMIT = 2;
	public final static int FELH_NAPI_LIMIT = 3;
	public final static int KIAD_KER_EGYSZ_LIM = 4;
	public final static int IG_SZERVE = 5;
	public final static int SZERV_EGY = 6;
	public final static int ID = 7;
	
	public OP04_1TableModel() {
		init();
	}
	
	private void init() {
	    setColumnCount( 7 );
		setAllColumnClasses( Object.class );
		setAllColumnNames( "" );
		setColumnName( ALAKALMAZAS, "Alkalmazás" );
		setColumnName( FELHASZNALO_NEV, "Felhasználó" );
		setColumnName( ENG_NAPI_LIMIT, "Engedélyezett napi limit" );
		setColumnName( FELH_NAPI_LIMIT, "Felhasznált napi limit" );
		setColumnName( KIAD_KER_EGYSZ_LIM, "Kiadásra kerülő egszeri limit" );
		setColumnName( IG_SZERVE, "Igazgatási szerve" );
		setColumnName( SZERV_EGY, "Szervezeti egysége" );
		// Eight internal names in column-index order, so the last one pairs with ID.
		setInternalColumnNames(new String[] {
			"alkalmazas",
			"felhasznalo",
			"engNapiLimit",					
			"felhNapiLimit",
			"kiadKerEgszLim",
			"igSzerve",				
			"szervEgys",
			"id"					
		});
		setMaxRows(1000);
		setPageSize(50);
	    setQueryClient( new JdvQueryClient() );
	}
	
	/**
	 * Casts the ID cell to JdvNumber and returns a new JdvNumber built from it. A cell of another
	 * type throws ClassCastException.
	 */
	public JdvNumber getId(int rowIndex) {
		JdvQueryRow row=getRow(rowIndex);
		return new JdvNumber((JdvNumber)row.getCell(OP04_1TableModel.ID));
	}
	
	/**
	 * Returns the limit as text for the edit field, through a JdvNumber built from the cell.
	 */
	public String getKiadKerEgyszLim(int rowIndex) {
		JdvQueryRow row=getRow(rowIndex);
		return new JdvNumber((JdvNumber)row.getCell(OP04_1TableModel.KIAD_KER_EGYSZ_LIM)).toString();
	}
	
	/**
	 * Selects KRT_FELH_LEKERES_SZAMOK rows whose IGENY_DATUM falls on the current day and whose
	 * JOVAHAGYVA_BOO is null. These are joined to their user, application and organisation rows
	 * and ordered by alkalmazas.
	 */
	public static String getSelectBase() {
		StringBuffer sb = new StringBuffer();
		sb.append( "Select" );
		sb.append( " alk.MEGNEVEZES as alkalmazas," );
		sb.append( " felh.NEVE as felhasznalo," );
		// The sign of the day difference is -1 only when kerd_szam_emelesig_datum is before today,
		// which picks maximum_lekeres_szam; otherwise emelt_lekeres_szam is used. Example:
		// yesterday gives -1 and the maximum, today gives 0 and the emelt value.
		sb.append( " decode( sign(trunc(krtfa.kerd_szam_emelesig_datum)-trunc(sysdate)), -1, krtfa.maximum_lekeres_szam, krtfa.emelt_lekeres_szam) as engNapiLimit," );
		sb.append( " krtfa.LEKERES_SZAM as felhNapiLimit," );
		sb.append( " kflsz.IGENYELT_LEKERES_SZAM as kiadKerEgyszLim," );
		sb.append( " tkm.MEP_NEV as igSzerve," );
		sb.append( " krtsz.MEGNEVEZES as szervEgy," );
	    sb.append( " kflsz.ID as id" );
		sb.append( " From" );
		sb.append( " KRT_ALKALMAZASOK alk," );
		// The inline view builds neve from VEZETEK_NEVE and UTO_NEVE joined by a single space.
		sb.append( " (Select PRT_ID,MEP_ID,ID,VEZETEK_NEVE ||' '|| UTO_NEVE as neve From KRT_FELHASZNALOK) felh," );
		sb.append( " TAJ_KOD_MEPEK tkm," );
		sb.append( " KRT_SZERVEZETEK krtsz," );
		sb.append( " KRT_FELHASZNALO_ALKALMAZASOK krtfa," );
		sb.append( " KRT_FELH_LEKERES_SZAMOK kflsz" );
		sb.append( " Where" );
		sb.append( " felh.MEP_ID=tkm.ID AND" );
		sb.append( " felh.PRT_ID=krtsz.ID AND" );
		sb.append( " felh.ID=krtfa.FEL_ID AND" );
		sb.append( " alk.ID=krtfa.ALK_ID AND" );
		sb.append( " kflsz.FES_ID=krtfa.ID AND" );
		sb.append( " trunc(kflsz.IGENY_DATUM)=trunc(sysdate) AND" );
		sb.append( " kflsz.JOVAHAGYVA_BOO IS NULL" );
		sb.append( " Order by alkalmazas" );
		
		return sb.toString();
	}		
}
