/*
 * Table model for pending request-count approvals. It runs a fixed query that returns twenty
 * columns per row and shows the first nine. The user can edit the requested count and tick approve
 * or reject. getValueAt derives the two displayed count columns from hidden columns by comparing
 * dates in the row, and setValueAt keeps the approve and reject ticks mutually exclusive.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import org.apache.log4j.Category;

public class LimitJovahagyasTableModel extends JdvQueryTableModel {

    private static final Category log = Category.getInstance(LimitJovahagyasTableModel.class);

    /**
     * Returns only requests with no decision yet (JOVAHAGYVA_BOO is null) whose request date is
     * today or later. The two to_char('N') columns fill the checkbox positions. The select order
     * must match the index constants below.
     */
    public static final String SELECT_SQL = 
        "select f.VEZETEK_NEVE || ' ' || f.UTO_NEVE as NEV, " +
        "       (select mep.MEP_NEV " +
        "   \t  from TAJ_KOD_MEPEK mep where mep.ID = f.MEP_ID) as MEP_NEV, " +
        "       (select sz.MEGNEVEZES " +
        "   \t  from KRT_SZERVEZETEK sz where sz.ID = f.PRT_ID) as SZERVEZET, " +
        "       (select alk.MEGNEVEZES " +
        "   \t  from KRT_ALKALMAZASOK alk where alk.ID = fa.ALK_ID) as ALKALMAZAS, " +
        "       fa.MAXIMUM_LEKERES_SZAM, fa.LEKERES_SZAM, lek.IGENYELT_LEKERES_SZAM, " +
        "       to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO, " +
        "       fa.MODOSITO, fa.MODOSITAS_IDO, fa.ERV_KEZD_DATUM, " + 
        "       lek.ID, lek.JOVAHAGYVA_BOO, lek.FES_ID, fa.EMELT_LEKERES_SZAM, lek.IGENY_DATUM, " +
        "       fa.KERD_SZAM_EMELESIG_DATUM, " + 
        "       fa.LEKERES_DATUM, sysdate as SYS_DATUM " +
        "  from KRT_FELHASZNALOK f, KRT_FELHASZNALO_ALKALMAZASOK fa, KRT_FELH_LEKERES_SZAMOK lek " +
        " where (lek.JOVAHAGYVA_BOO is null and lek.IGENY_DATUM >= trunc(sysdate)) and " +
        "       fa.FEL_ID = f.ID and lek.FES_ID = fa.ID " +
        " order by NEV, ALKALMAZAS";

    /**
     * Positions in the query row, read with getRow(...).getCell(...).
     */
    public static final int FELH_NEV = 0;
    public static final int MEP_NEV = 1;
    public static final int SZERVEZET = 2;
    public static final int ALKALMAZAS = 3;
    public static final int MAX_LEKERES_SZAM = 4;
    public static final int LEKERES_SZAM = 5;
    public static final int IGENYELT_LEKERES_SZAM = 6;
    public static final int JOVAHAGYAS = 7;
    public static final int ELUTASITAS = 8;
    public static final int MODOSITO = 9;
    public static final int MODOSITAS_IDO = 10;
    public static final int ERV_KEZD_DATUM = 11;
    public static final int ID = 12;
    public static final int JOVAHAGYVA = 13;
    public static final int FES_ID = 14;
    public static final int EMELT_LEKERES_SZAM = 15;
    public static final int IGENY_DATUM = 16;
    public static final int KERD_SZAM_EMELESIG_DATUM = 17;
    public static final int LEKERES_DATUM = 18;
    public static final int SYS_DATUM = 19;


    /**
     * Positions of the nine visible columns. For these, getValueAt's default case passes the
     * visible index unchanged to the base model.
     */
    public static final int TC_FELHASZNALO = 0;
    public static final int TC_IGAZGATASI_SZERV = 1;
    public static final int TC_SZERVEZETI_EGYSEG = 2;
    public static final int TC_ALKALMAZAS = 3;
    public static final int TC_KIUTALT_LEKERES_SZAM = 4;
    public static final int TC_FELHASZNALT_LEKERES_SZAM = 5;
    public static final int TC_IGENYELT_LEKERES_SZAM = 6;
    public static final int TC_JOVAHAGY = 7;
    public static final int TC_ELUTASIT = 8;


    public LimitJovahagyasTableModel() {
        init();
    }


    private void init() {
        setSql(SELECT_SQL);
        // Columns after the ninth stay loaded in each row but are not displayed.
        setColumnCount(9); // Megjelenítendő oszlopok száma
        setAllColumnClasses(Object.class); // Feltétlen legyen Object töltés, ne String.
        setColumnClass(TC_JOVAHAGY, Boolean.class);
        setColumnClass(TC_ELUTASIT, Boolean.class);
        setColumnClass(TC_IGENYELT_LEKERES_SZAM, JdvNumber.class);
        setAllColumnNames("");
        setColumnName(TC_FELHASZNALO, "Felhasználó");
        setColumnName(TC_IGAZGATASI_SZERV, "Igazgatási szerv");
        setColumnName(TC_SZERVEZETI_EGYSEG, "Szervezeti egység");
        setColumnName(TC_ALKALMAZAS, "Alkalmazás");
        setColumnName(TC_KIUTALT_LEKERES_SZAM, "Kiutalt lek.szám");
        setColumnName(TC_FELHASZNALT_LEKERES_SZAM, "Felhasznált lek.szám");
        setColumnName(TC_IGENYELT_LEKERES_SZAM, "Igényelt lek.szám");
        setColumnName(TC_JOVAHAGY, "Jóváhagy");
        setColumnName(TC_ELUTASIT, "Elutasít");
        // Twenty internal names, one per query column, in the same order as the SQL.
        setInternalColumnNames(new String[] {"nev", "mep_nev", "szervezet", "alkalmazas", "max_lek_szam", "lek_szam", "igeny", "jovahagyas",
            "elutasitas", "modosito", "modositas_ido", "erv_kezd_datum", "id", "jovahagyva_boo", "fes_id",
            "emelt_lek_szam", "igeny_datum", "kerd_szam_emelesig_datum", "lekeres_datum", "sys_datum"});
        // Fetches at most 1000 rows, shown 50 per page.
        setMaxRows(1000);
        setPageSize(50);
        setQueryClient(new JdvQueryClient());
    }


    /**
     * Only the requested count and the two checkboxes are editable, matching the three columns
     * setValueAt accepts.
     */
    public boolean isCellEditable(int rowIndex, int colIndex) {

        if (colIndex == TC_IGENYELT_LEKERES_SZAM || colIndex == TC_ELUTASIT ||
            colIndex == TC_JOVAHAGY) {

                return true;

        } else {
            return false;
        }
    }


    public void setValueAt(Object obj, int rowIndex, int colIndex) {

        switch (colIndex) {
            case TC_IGENYELT_LEKERES_SZAM:
                super.setValueAt(obj, rowIndex, colIndex);
                break;
            case TC_JOVAHAGY:
                super.setValueAt(obj, rowIndex, TC_JOVAHAGY);
                // Ticking approve clears reject, and the reverse. The clearing write happens even
                // when the new value is false, so unticking one leaves both false.
                super.setValueAt(new Boolean(false), rowIndex, TC_ELUTASIT);
                break;
            case TC_ELUTASIT:
                super.setValueAt(obj, rowIndex, TC_ELUTASIT);
                super.setValueAt(new Boolean(false), rowIndex, TC_JOVAHAGY);
                break;
            default:
                // Any other column is refused with an exception. isCellEditable keeps read-only
                // cells from reaching this point through editing.
                throw new RuntimeException("Unexpected colIndex value: " + colIndex);
        }

    }


    public Object getValueAt(int rowIndex, int colIndex) {

        int convertedColIndex = -1;

        // The three dates are read from hidden columns on every call, whatever column is asked
        // for.
        JdvDate igDatum = (JdvDate)this.getRow(rowIndex).getCell(IGENY_DATUM);
        JdvDate lekDatum = (JdvDate)this.getRow(rowIndex).getCell(LEKERES_DATUM);
        JdvDate sysDatum = (JdvDate)this.getRow(rowIndex).getCell(SYS_DATUM);

        switch (colIndex) {
            // Shows the raised count EMELT_LEKERES_SZAM when it is present and the request date
            // does not compare as -1 against SYS_DATUM; otherwise shows MAX_LEKERES_SZAM. Example:
            // EMELT 20, MAX 10 and a request date equal to SYS_DATUM give compareTo 0, so 20 is
            // shown.
            case TC_KIUTALT_LEKERES_SZAM:
                if (this.getRow(rowIndex).getCell(EMELT_LEKERES_SZAM) != null &&
                    igDatum != null && igDatum.compareTo(sysDatum) != (-1)) {

                    convertedColIndex = EMELT_LEKERES_SZAM;
                } else {
                    convertedColIndex = MAX_LEKERES_SZAM;
                }
                break;
            case TC_FELHASZNALT_LEKERES_SZAM:
                // The used count appears only when the last request date equals SYS_DATUM. A null
                // or different date shows 0, so a count of 7 from yesterday displays as 0.
                if (lekDatum != null && lekDatum.compareTo(sysDatum) == 0) {
                    convertedColIndex = LEKERES_SZAM;
                } else {
                    return new JdvNumber("0");
                }
                break;
            default:
                // The remaining columns read the row column with the same index.
                return super.getValueAt(rowIndex, colIndex);
        }

        return super.getValueAt(rowIndex, convertedColIndex);

    }
}
