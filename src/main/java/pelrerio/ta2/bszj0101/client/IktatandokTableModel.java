/*
 * Table model whose fixed SQL lists rows of taj_bsj_bedolgozando_iktatasok for the getMepKod value
 * of the current user. It has seven internal columns, of which six are shown. The query text is
 * built once in the constructor, and createModel hands it to a JdvQueryClient.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.util.client.JdvClientSystem;

public class IktatandokTableModel extends JdvQueryTableModel {

    private String sqlBase;
    private String sqlOrderBy;



    public IktatandokTableModel() {
        

    // Two branches are unioned. The first takes forms J and G of types 08 and 09 whose
    // tetelek_szama exceeds the number of item rows already stored under that id. The second takes
    // form F rows with status 25. decode turns the form letter into a display label, and the outer
    // rownum<22 keeps at most 21 rows.
    sqlBase =
        
        
        "select * from ("+
            
        //kételemű halmaz
        "select /*+ INDEX(o BIK_VAL)  */  o.megyekod,o.FOSZAM,o.jelentes_tipus,o.alszam,o.iktatas_datumk, "+
        "decode(o.jelentes_forma,'J','Jelentés','F','Floppy','G','Generált'), o.id "+
        "from taj_bsj_bedolgozando_iktatasok o where o.MEGYEKOD = '"+(JdvClientSystem.getAktualisFelhasznalo().getMepKod())+"' "+   
        "and o.jelentes_forma IN ('J','G') and  o.jelentes_forras='J' and o.iktatas_statusz>=0 " +
        "and o.jelentes_tipus in ('08','09') "+
        "group by o.megyekod,o.foszam,o.jelentes_tipus,o.alszam,o.iktatas_datumk,o.tetelek_szama,o.id,o.jelentes_forma  " +
        "having o.tetelek_szama > "+
        "(select count(t.id) from taj_bsj_tetel_adatok_v t where t.bik_id=o.id)"+
        "union "+
        
        //Floppy       
        "select /*+ INDEX(o BIK_VAL)  */  o.megyekod,o.FOSZAM,o.jelentes_tipus,o.alszam,o.iktatas_datumk, "+
            "decode(o.jelentes_forma,'J','Jelentés','F','Floppy','G','Generált'), o.id "+
            "from taj_bsj_bedolgozando_iktatasok o where o.MEGYEKOD = '"+JdvClientSystem.getAktualisFelhasznalo().getMepKod()+"' "+
            "and o.jelentes_forma = 'F' and  o.jelentes_forras='J' and o.iktatas_statusz=25 "+
            "group by o.megyekod,o.foszam,o.jelentes_tipus,o.alszam,o.iktatas_datumk,o.tetelek_szama,o.id,o.jelentes_forma) "+
            "where rownum<22";

        // Sorts on the fifth column, the registration date. It is appended after the rownum
        // filter, so only the rows already picked get sorted.
        sqlOrderBy = " order by 5";
        createModel();
    }

    public void createModel() {
        setInternalColumnNames(new String[]{
            "megyekod",
            "foszam",
            "jelentes_tipus",
            "alszam",
            "iktatas_datum",
            "jelentes_forma",
            "bik_id"});

        // Six headers for seven internal names. bik_id gets no visible column but stays readable
        // by name, which is how the dialog's getMezo gets it.
        setColumnCount(6);
        addColumnName("Megyekód");
        addColumnName("Főszám");
        addColumnName("Jelentés típus");
        addColumnName("Alszám");
        addColumnName("Iktatás dátuma");
        addColumnName("Forma");
        setAllColumnClasses(Object.class);
                
        setMaxRows(20);
        setPageSize(5);

        setQueryClient(new JdvQueryClient());
        setSql(sqlBase+sqlOrderBy);
    }
}
