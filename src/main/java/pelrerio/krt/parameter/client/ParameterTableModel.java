/*
 * Presents parameter records in a table: seven columns are shown with headers, and four more
 * (indexes 7 to 10) travel along in each row. toRecord and toRow convert rows to ParameterRec and
 * back using the same index constants. The constants, the internal name array and the select list
 * in getSelectBase must therefore keep one order.
 */
package pelrerio.krt.parameter.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.parameter.ParameterRec;

public class ParameterTableModel extends JdvQueryTableModel
{
    public static final int PARAMETER_NEV = 0;
    public static final int PARAMETER_ERTEK = 1;
    public static final int KARBANTARTHATO_BOO = 2;
    public static final int LETREHOZO_NEV = 3;
    public static final int LETREHOZAS_IDO = 4;
    public static final int MODOSITO_NEV = 5;
    public static final int MODOSITAS_IDO = 6;
    // Rejtett oszlopok
    public static final int ID = 7;
    public static final int MODOSITO = 8;
    public static final int LETREHOZO = 9;
    public static final int LEIRAS = 10;

    public ParameterTableModel()
    {
        init();
    }
    private void init() {
        // Only indexes 0 to 6 become visible columns; 7 to 10 stay hidden, yet toRecord and toRow
        // still read and write them.
        setColumnCount(7);
        setAllColumnClasses(java.lang.Object.class);
        setAllColumnNames("");
        setColumnName(PARAMETER_NEV, "Paraméter");
        setColumnName(PARAMETER_ERTEK, "Paraméter értéke");
        setColumnName(KARBANTARTHATO_BOO, "Módosítható");
        setColumnName(LETREHOZO_NEV, "Létrehozó ügyintéző");
        setColumnName(LETREHOZAS_IDO, "Létrehozás dátuma");
        setColumnName(MODOSITO_NEV, "Módosító ügyintéző");
        setColumnName(MODOSITAS_IDO, "Módosítás dátuma");
        // Entry i must match the constant whose value is i; for example, LEIRAS is 10 and "leiras"
        // is the eleventh entry.
        setInternalColumnNames(new String[]{
                                   "parameterNev",// PARAMETER_NEV 0
                                   "parameterErtek",// PARAMETER_ERTEK 1
                                   "karbantarthato",// KARBANTARTHATO_BOO 2
                                   "letrehozoNev",// LETREHOZO_NEV 3
                                   "letrehozasIdo",// LETREHOZAS_IDO 4
                                   "modositoNev",// MODOSITO_NEV 5
                                   "modositasIdo",// MODOSITAS_IDO 6
                                   "id",// ID 7
                                   "modosito",// MODOSITO 8
                                   "letrehozo",// LETREHOZO 9
                                   "leiras"// LEIRAS 10
                               });
        // Overrides the Object class set above for column 2 only, matching the Boolean cast that
        // toRecord applies to that cell.
        setColumnClass(KARBANTARTHATO_BOO, java.lang.Boolean.class);
        setMaxRows(1000);
        setPageSize(50);
        setCreateThread(false);
        setQueryClient(new JdvQueryClient());
    }

    @Override
    public String getOrderByClause() {
        // parameter_nev is the first column selected by getSelectBase, so rows come back sorted by
        // parameter name.
        return " order by parameter_nev";
    }

    public ParameterRec toRecord(int rowIndex) {
        // Each cell is cast to the type its setter takes; a null cell passes through as null,
        // while a cell of another type throws ClassCastException.
        JdvQueryRow row = getRow(rowIndex);
        ParameterRec rec = new ParameterRec();
        rec.setParameterNev((String)row.getCell(PARAMETER_NEV));
        rec.setParameterErtek((String)row.getCell(PARAMETER_ERTEK));
        rec.setKarbantarthato((Boolean)row.getCell(KARBANTARTHATO_BOO));
        rec.setLetrehozoNev((String)row.getCell(LETREHOZO_NEV));
        rec.setLetrehozasIdo((JdvDateTime)row.getCell(LETREHOZAS_IDO));
        rec.setModositoNev((String)row.getCell(MODOSITO_NEV));
        rec.setModositasIdo((JdvDateTime)row.getCell(MODOSITAS_IDO));
        rec.setId((JdvNumber)row.getCell(ID));
        rec.setModosito((JdvNumber)row.getCell(MODOSITO));
        rec.setLetrehozo((JdvNumber)row.getCell(LETREHOZO));
        rec.setLeiras((String)row.getCell(LEIRAS));
        return rec;
    }

    public JdvQueryRow toRow(ParameterRec rec) {
        // Starts from an empty row and sets all eleven cells, so the hidden ones (id, modifier and
        // creator ids, description) are filled too.
        JdvQueryRow row = getEmptyRow();
        row.setCell(PARAMETER_NEV, rec.getParameterNev());
        row.setCell(PARAMETER_ERTEK, rec.getParameterErtek());
        row.setCell(KARBANTARTHATO_BOO, rec.getKarbantarthato());
        row.setCell(LETREHOZO_NEV, rec.getLetrehozoNev());
        row.setCell(LETREHOZAS_IDO, rec.getLetrehozasIdo());
        row.setCell(MODOSITO_NEV, rec.getModositoNev());
        row.setCell(MODOSITAS_IDO, rec.getModositasIdo());
        row.setCell(ID, rec.getId());
        row.setCell(MODOSITO, rec.getModosito());
        row.setCell(LETREHOZO, rec.getLetrehozo());
        row.setCell(LEIRAS, rec.getLeiras());
        return row;
    }

    public static String getSelectBase(){
        StringBuffer sb = new StringBuffer();
        sb.append("select");
        sb.append(" parameter_nev");
        sb.append(",parameter_ertek");
        sb.append(",karbantarthato_boo");
        sb.append(",flet.neve as letrehozo_nev");
        sb.append(",letrehozas_ido");
        sb.append(",fmod.neve as modosito_nev");
        sb.append(",modositas_ido");
        // Qualified with par because both user subqueries also expose an id column, which would
        // make a bare id ambiguous.
        sb.append(",par.id");
        sb.append(",modosito");
        sb.append(",letrehozo");
        sb.append(",leiras");
        sb.append(" from");
        sb.append(" krt_parameterek par");
        // The same user subquery appears twice, under flet and fmod, so the creator and the
        // modifier are joined independently; each name is the surname, a space, then the given
        // name.
        sb.append(",(select id, vezetek_neve || ' ' || uto_neve as neve from krt_felhasznalok) flet");
        sb.append(",(select id, vezetek_neve || ' ' || uto_neve as neve from krt_felhasznalok) fmod");
        sb.append(" where");
        // The (+) marks the user side as optional in an Oracle outer join, so a parameter with no
        // matching creator or modifier still appears, with a null name.
        sb.append(" flet.id(+) = par.letrehozo");
        sb.append(" and fmod.id(+) = par.modosito");
        return sb.toString();
    }
}
