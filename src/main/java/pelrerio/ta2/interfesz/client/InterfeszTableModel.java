/*
 * Query table model for interface records that shows six columns and keeps five more internal
 * ones. The index constants address columns and also map position to the internal names set in
 * init. getBaseSql builds the select over taj_int_interfeszek once, in a static buffer, and
 * getOrderByClause supplies the ordering fragment to append to it. Fetching uses a JdvQueryClient,
 * with 100 rows at most in pages of 50.
 */
package pelrerio.ta2.interfesz.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;

public class InterfeszTableModel extends JdvQueryTableModel {
    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(InterfeszTableModel.class);

    /**
     * Indices 0 to 5 are the visible columns; the order must follow the internal name array in
     * init and the select list in getBaseSql.
     */
    public static final int ALKALMAZAS = 0;
    public static final int ELJARAS = 1;
    public static final int JELSZO = 2;
    public static final int ERV_KEZD_DATUM = 3;
    public static final int ERV_VEGE_DATUM = 4;
    public static final int JOVAHAGYVA = 5;

    /**
     * Indices 6 to 10 lie beyond the column count of 6, so they are reachable only as internal
     * columns and never shown.
     */
    public static final int ID = 6;
    public static final int LETREHOZO = 7;
    public static final int LETREHOZAS_IDO = 8;
    public static final int MODOSITO = 9;
    public static final int MODOSITAS_IDO = 10;

    /**
     * Shared by every instance and filled on the first getBaseSql call, so the text is built once
     * per class load.
     */
    private static final StringBuffer baseSql = new StringBuffer();

    /** Creates new InterfeszTableModel */
    public InterfeszTableModel() {
        init();
    }

    private void init() {
        setColumnCount(6);
        setAllColumnClasses(Object.class);
        // Every column name is blanked first; setting the six visible names afterwards means no
        // default header can remain.
        setAllColumnNames("");
        setColumnName(ALKALMAZAS, "Alkalmazás");
        setColumnName(ELJARAS, "Eljárás");
        setColumnName(JELSZO, "Jelszo");
        setColumnName(ERV_KEZD_DATUM, "Érvényesség kezdete");
        setColumnName(ERV_VEGE_DATUM, "Érvényesség vége");
        setColumnName(JOVAHAGYVA, "Jóváhagyva");

        setInternalColumnNames(new String[]{
            "alkalmazas",
            "eljaras",
            "jelszo",
            "ervKezdDatum",
            "ervVegeDatum",
            "jovahagyva",
            "id",
            "letrehozo",
            "letrehozasIdo",
            "modosito",
            "modositasIdo"
        });
        setColumnClass(JOVAHAGYVA, Boolean.class);
        setMaxRows(100);
        setPageSize(50);
        setQueryClient(new JdvQueryClient());
    }





    public static String getBaseSql() {
        // The length check fills the buffer only on the first call, so repeated calls return the
        // same text without appending it twice.
        if (baseSql.length() == 0) {
            baseSql.append("select");
            baseSql.append(" a.alkalmazas");
            baseSql.append(",a.eljaras");
            baseSql.append(",a.jelszo");
            baseSql.append(",a.erv_kezd_datum");
            baseSql.append(",a.erv_vege_datum");
            baseSql.append(",a.jovahagyva_boo");
            baseSql.append(",a.id");
            baseSql.append(",a.letrehozo");
            baseSql.append(",a.letrehozas_ido");
            baseSql.append(",a.modosito");
            baseSql.append(",a.modositas_ido");
            baseSql.append(" from");
            baseSql.append(" taj_int_interfeszek a");
        }
        return baseSql.toString();
    }






    public String getOrderByClause() {
        // Starts with a space so it can be appended directly to the base select, whose last token
        // is the table alias a.
        return " order by alkalmazas";
    }

}
