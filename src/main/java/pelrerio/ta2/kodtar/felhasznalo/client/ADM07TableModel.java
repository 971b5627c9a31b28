/*
 * Defines the six-column model behind the ADM07 table and the Oracle select that fills it. The
 * columns are application name, the user's full name, the MEP_NEV of the user's TAJ_KOD_MEPEK row,
 * the organization name, today's allowed query count and the used count. The index constants, the
 * display names set in init and the internal aliases are three parallel lists kept in the same
 * order.
 */
package pelrerio.ta2.kodtar.felhasznalo.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;

public class ADM07TableModel extends JdvQueryTableModel {

    /**
     * ADM07 uses these indexes to set widths. Each one must equal the position used in init's
     * setColumnName calls and in the internal-name array.
     */
    public static final int ALAKALMAZAS = 0;
    public static final int FELHASZNALO_NEV = 1;
    public static final int IG_SZERVE = 2;
    public static final int SZERV_EGY = 3;
    public static final int ENG_NAPI_LIMIT = 4;
    public static final int FELH_NAPI_LIMIT = 5;

    public ADM07TableModel() {
        init();
    }

    private void init() {
        setColumnCount( 6 );
        setAllColumnClasses( Object.class );
        setAllColumnNames( "" );
        setColumnName( 0, "Alkalmaz\u00e1s" );
        setColumnName( 1, "Felhaszn\u00e1l\u00f3" );
        setColumnName( 2, "Igazgat\u00e1si szerve" );
        setColumnName( 3, "Szervezeti egys\u00e9ge" );
        setColumnName( 4, "Enged\u00e9lyezett napi limit" );
        setColumnName( 5, "Felhaszn\u00e1lt napi limit" );

        // These aliases must match the select list.
        setInternalColumnNames( new String[] { "alkalmazas", "felhasznalo", "igSzerve", "szervEgy", "engNapiLimit", "felhNapiLimit" } );
        // Row cap and page size are handed to the JdvQueryTableModel base class.
        setMaxRows( 1000 );
        setPageSize( 50 );
        setQueryClient( new JdvQueryClient() );
    }

    public String getOrderByClause() {
        // Returns a single space instead of a sort clause; getSelectBase contains no ORDER BY
        // either.
        return " ";
    }

    public static String getSelectBase() {
        StringBuffer sb = new StringBuffer();
        sb.append( "Select" );
        sb.append( " alk.MEGNEVEZES as alkalmazas," );
        sb.append( " felh.NEVE as felhasznalo," );
        sb.append( " tkm.MEP_NEV as igSzerve," );
        sb.append( " krtsz.MEGNEVEZES as szervEgy," );
        // sign(...) is -1 only when the raise date falls before today, and then the base maximum
        // applies; otherwise the raised count applies. For example, a date of yesterday gives -1
        // and maximum_lekeres_szam, while a date of today gives 0 and emelt_lekeres_szam. A null
        // date makes sign null, which decode does not match to -1, so the raised count is used.
        sb.append( " decode( sign(trunc(krtfa.kerd_szam_emelesig_datum)-trunc(sysdate)), -1, krtfa.maximum_lekeres_szam, krtfa.emelt_lekeres_szam) as engNapiLimit," );
        sb.append( " krtfa.LEKERES_SZAM as felhNapiLimit" );
        sb.append( " From" );
        sb.append( " KRT_ALKALMAZASOK alk," );
        // The inline view builds the full name as surname, a space, then given name, under the
        // alias neve.
        sb.append( " (Select PRT_ID,MEP_ID,ID,VEZETEK_NEVE ||' '|| UTO_NEVE as neve From KRT_FELHASZNALOK) felh," );
        sb.append( " TAJ_KOD_MEPEK tkm," );
        sb.append( " KRT_SZERVEZETEK krtsz," );
        sb.append( " KRT_FELHASZNALO_ALKALMAZASOK krtfa" );
        sb.append( " Where" );
        sb.append( " felh.MEP_ID=tkm.ID AND" );
        sb.append( " felh.PRT_ID=krtsz.ID AND" );
        sb.append( " felh.ID=krtfa.FEL_ID AND" );
        sb.append( " alk.ID=krtfa.ALK_ID AND" );
        // Keeps only user-application rows whose logged-in flag is 'I'.
        sb.append( " krtfa.BEJELENTKEZVE_BOO='I'" );
        return sb.toString();
    }

}
