/*
 * Paged query table model that shows five titled columns, names eleven internal fields, and
 * fetches rows through a JdvQueryClient.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;

public class AdatszolgaltatasokTableModel extends JdvQueryTableModel {

    /**
     * The constants index the internal names array. Values 0 to 4 also match the five visible
     * columns, while ID through SZID (5 to 10) lie beyond setColumnCount(5) and match only
     * internal names.
     */
    public static final int MEGNEVEZES = 0;
    public static final int HIVATKOZAS_KULSO = 1;
    public static final int HIVATKOZAS_BELSO = 2;
    public static final int JOGALAP_NEV = 3;
    public static final int MODOSITO = 4;
    public static final int ID = 5;
    public static final int ENGEDELYEZO_NEVE = 6;
    public static final int BEOSZTAS = 7;
    public static final int ENGEDELYZES_DATUM = 8;
    public static final int KIADHATO = 9;
    public static final int SZID = 10;


    // Constructor
    public AdatszolgaltatasokTableModel() {
        init();
    }


    // Init
    private void init() {
        setColumnCount(5);
        setAllColumnClasses(Object.class);
        // Every header is blanked first, and the five setColumnName calls below then fill each
        // visible column.
        setAllColumnNames("");
        setColumnName(MEGNEVEZES, "Megkereső");
        setColumnName(HIVATKOZAS_KULSO, "Ügyirat külső nyilv. száma");
        setColumnName(HIVATKOZAS_BELSO, "Ügyirat belső nyilv. száma");
        setColumnName(JOGALAP_NEV, "Jogalap azonosító");
        setColumnName(MODOSITO, "Rögzitő ügyintéző");
        // Positions must stay in step with the constants: for example, index 5 is "id" for ID and
        // index 10 is "szid" for SZID.
        setInternalColumnNames(new String[] {"megnevezes","hivatkozasKulso","hivatkozasBelso","jogalap_nev","modosito","id","engedelyezo_neve","beosztas","engedelyzes_datum","kiadhato","szid"});
        setMaxRows(1000);
        setPageSize(50);
        setQueryClient(new JdvQueryClient());
    }


}
