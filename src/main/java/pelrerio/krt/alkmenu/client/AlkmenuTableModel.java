/*
 * Table model listing application–menu assignments. The constructor fixes the column layout once
 * through init. toRecord and toRow then convert between a JdvQueryRow and an AlkalmazasMenuRec
 * using the same index constants. Each of the 22 constants is read by toRecord and written by
 * toRow, so the two methods mirror each other field by field. Results are ordered by the clause
 * from getOrderByClause and fetched through the JdvQueryClient set in init.
 */
package pelrerio.krt.alkmenu.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.alkmenu.AlkalmazasMenuRec;

/**
 * Query table model for application menu records.
 */

public class AlkmenuTableModel extends JdvQueryTableModel {
    /**
     * These are cell positions in a JdvQueryRow. Each must equal the position of its entry in the
     * internal-name array set in init; for example, SORSZAM = 2 pairs with "sorszam".
     */
    public static final int ALK_MEGNEVEZES = 0;
    public static final int MNU_MEGNEVEZES = 1;
    public static final int SORSZAM = 2;
    public static final int ERV_KEZD_DATUM = 3;
    public static final int ERV_VEGE_DATUM = 4;
    public static final int ERVTELENRE_KIJELOLES_DATUM = 5;
    public static final int LETREHOZO_NEVE = 6;
    public static final int LETREHOZAS_IDO = 7;
    public static final int MODOSITO_NEVE = 8;
    public static final int MODOSITAS_IDO = 9;
    public static final int JOVAHAGYVA = 10;
    public static final int JOVAHAGYO_NEVE = 11;
    public static final int JOVAHAGYAS_IDO = 12;
    public static final int JOVAHAGYO_ERV_NEVE = 13;
    public static final int JOVAHAGYAS_ERV_IDO = 14;
    /**
     * Indices 15–21 lie past the 15-column count set in init and get no display header. They hold
     * the JdvNumber keys that toRecord and toRow still carry.
     */
    public static final int ID = 15;
    public static final int MODOSITO = 16;
    public static final int LETREHOZO = 17;
    public static final int JOVAHAGYO = 18;
    public static final int JOVAHAGYO_ERV = 19;
    public static final int ALK_ID = 20;
    public static final int MNU_ID = 21;
    
    public AlkmenuTableModel() {
        // All configuration happens here, so a model is ready for queries as soon as it is
        // constructed.
        init();
    }

    private void init() {        
        // A count of 15 covers indices 0–14, which are exactly the columns that receive a header
        // below.
        setColumnCount(15);
        // The blanket defaults come first so that the per-column calls after them override them.
        // In the reverse order, the headers and the Boolean class would be reset.
        setAllColumnClasses(Object.class);
        setAllColumnNames("");
        setColumnName(ALK_MEGNEVEZES, "Alkalmazás");
        setColumnName(MNU_MEGNEVEZES, "Menü");
        setColumnName(SORSZAM, "Sorszám");
        setColumnName(ERV_KEZD_DATUM, "Érvényesség kezdete");
        setColumnName(ERV_VEGE_DATUM, "Érvényesség vége");
        setColumnName(ERVTELENRE_KIJELOLES_DATUM, "Kijelölt érvényesség vége");
        setColumnName(LETREHOZO_NEVE, "Létrehozó ügyintéző");
        setColumnName(LETREHOZAS_IDO, "Létrehozás dátuma");
        setColumnName(MODOSITO_NEVE, "Módosító ügyintéző");
        setColumnName(MODOSITAS_IDO, "Módosítás dátuma");
        setColumnName(JOVAHAGYVA, "Jóváhagyva");
        setColumnName(JOVAHAGYO_NEVE, "Jóváhagyó");
        setColumnName(JOVAHAGYAS_IDO, "Jóváhagyás dátuma");
        setColumnName(JOVAHAGYO_ERV_NEVE, "Érvénytelenítést jóváhagyó");
        setColumnName(JOVAHAGYAS_ERV_IDO, "Érvénytelenítés jóváhagyás dátuma");
        // There are twenty-two names, one per constant in index order, so the header-less key
        // columns 15–21 also have an internal name.
        setInternalColumnNames(new String[] {
            "alkMegnevezes",
            "mnuMegnevezes",
            "sorszam",
            "ervKezdDatum",
            "ervVegeDatum",
            "ervtelenreKijelolesDatum",
            "letrehozoNeve",
            "letrehozasIdo",
            "modositoNeve",
            "modositasIdo",
            "jovahagyva",
            "jovahagyoNeve",
            "jovahagyasIdo",
            "jovahagyoErvNeve",
            "jovagyasErvIdo",
            "id",
            "modosito",
            "letrehozo",
            "jovahagyo",
            "jovahagyoErv", 
            "alk_id",
            "mnu_id"
            });
        // Only the approval flag gets a specific class, which matches the Boolean cast in
        // toRecord. Every other column stays Object.
        setColumnClass(JOVAHAGYVA, Boolean.class);
        setMaxRows(1000);
        setPageSize(50);
        // Each model gets its own query client instance.
        setQueryClient(new JdvQueryClient());
        
    }
        
    public String getOrderByClause() {
        // Sorts by application name, then by sequence number, using the internal column names
        // rather than the display headers.
        return " order by alkMegnevezes, sorszam";
    }    
    
    public AlkalmazasMenuRec toRecord(int rowIndex) {
        // Each cell is cast to the type its record setter expects. A null cell passes through as
        // null, while a cell of another type throws ClassCastException.
        JdvQueryRow row = getRow(rowIndex);
        AlkalmazasMenuRec rec = new AlkalmazasMenuRec();
        rec.setAlkId((JdvNumber) row.getCell(ALK_ID));
        rec.setAlkMegnevezes((String) row.getCell(ALK_MEGNEVEZES));
        rec.setErvKezdDatum((JdvDate) row.getCell(ERV_KEZD_DATUM));
        rec.setErvVegeDatum((JdvDate) row.getCell(ERV_VEGE_DATUM));
        rec.setErvtelenreKijelolesDatum((JdvDate) row.getCell(ERVTELENRE_KIJELOLES_DATUM));
        rec.setId((JdvNumber) row.getCell(ID));
        rec.setJovahagyasErvIdo((JdvDateTime) row.getCell(JOVAHAGYAS_ERV_IDO));
        rec.setJovahagyasIdo((JdvDateTime) row.getCell(JOVAHAGYAS_IDO));
        rec.setJovahagyo((JdvNumber) row.getCell(JOVAHAGYO));
        rec.setJovahagyoErv((JdvNumber) row.getCell(JOVAHAGYO_ERV));
        rec.setJovahagyoErvNeve((String) row.getCell(JOVAHAGYO_ERV_NEVE));
        rec.setJovahagyoNeve((String) row.getCell(JOVAHAGYO_NEVE));
        rec.setJovahagyva((Boolean) row.getCell(JOVAHAGYVA));
        rec.setLetrehozasIdo((JdvDateTime) row.getCell(LETREHOZAS_IDO));
        rec.setLetrehozo((JdvNumber) row.getCell(LETREHOZO));
        rec.setLetrehozoNeve((String) row.getCell(LETREHOZO_NEVE));
        rec.setMnuId((JdvNumber) row.getCell(MNU_ID));
        rec.setMnuMegnevezes((String) row.getCell(MNU_MEGNEVEZES));
        rec.setModositasIdo((JdvDateTime) row.getCell(MODOSITAS_IDO));
        rec.setModosito((JdvNumber) row.getCell(MODOSITO));
        rec.setModositoNeve((String) row.getCell(MODOSITO_NEVE));
        rec.setSorszam((JdvNumber) row.getCell(SORSZAM));
        
        return rec;
    }

    public JdvQueryRow toRow(AlkalmazasMenuRec rec) {
        // Starts from an empty row of this model and fills all 22 cells, including the keys beyond
        // the displayed columns, so the result carries every field that toRecord reads back.
        JdvQueryRow row = getEmptyRow();
        row.setCell(ALK_MEGNEVEZES, rec.getAlkMegnevezes());
        row.setCell(MNU_MEGNEVEZES, rec.getMnuMegnevezes());
        row.setCell(SORSZAM, rec.getSorszam());
        row.setCell(ERV_KEZD_DATUM, rec.getErvKezdDatum());
        row.setCell(ERV_VEGE_DATUM, rec.getErvVegeDatum());
        row.setCell(ERVTELENRE_KIJELOLES_DATUM, rec.getErvtelenreKijelolesDatum());
        row.setCell(LETREHOZO_NEVE, rec.getLetrehozoNeve());
        row.setCell(LETREHOZAS_IDO, rec.getLetrehozasIdo());
        row.setCell(MODOSITO_NEVE, rec.getModositoNeve());
        row.setCell(MODOSITAS_IDO, rec.getModositasIdo());
        row.setCell(JOVAHAGYVA, rec.getJovahagyva());
        row.setCell(JOVAHAGYO_NEVE, rec.getJovahagyoNeve());
        row.setCell(JOVAHAGYAS_IDO, rec.getJovahagyasIdo());
        row.setCell(JOVAHAGYO_ERV_NEVE, rec.getJovahagyoErvNeve());
        row.setCell(JOVAHAGYAS_ERV_IDO, rec.getJovahagyasErvIdo());
        row.setCell(ID, rec.getId());
        row.setCell(MODOSITO, rec.getModosito());
        row.setCell(LETREHOZO, rec.getLetrehozo());
        row.setCell(JOVAHAGYO, rec.getJovahagyo());
        row.setCell(JOVAHAGYO_ERV, rec.getJovahagyoErv());
        row.setCell(ALK_ID, rec.getAlkId());
        row.setCell(MNU_ID, rec.getMnuId());
        return row;
    }
}
