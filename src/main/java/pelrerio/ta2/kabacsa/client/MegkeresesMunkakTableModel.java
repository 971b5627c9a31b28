/*
 * Table model for the rows of a request's jobs, with four visible columns plus a hidden vanAdat
 * value. toRecord and toRow convert between table rows and MegkeresesMunkakRec by fixed cell
 * indexes that follow the constants below. The rows are loaded through its own JdvQueryClient and
 * ordered by sor.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.MegkeresesMunkakRec;

public class MegkeresesMunkakTableModel extends JdvQueryTableModel {
  public MegkeresesMunkakTableModel() {
    init();
  }

  /**
   * Cell indexes that toRecord and toRow use; VAN_ADAT, at index 4, is beyond the four displayed
   * columns.
   */
  public static final int SOR=0;
  public static final int TAJ=1;
  public static final int HASZNALT_NEV=2;
  public static final int VAN_ADAT_NEV=3;
  public static final int VAN_ADAT=4;

  private void init() {
    setColumnCount(4);
    setAllColumnClasses(Object.class);
    // All headers are cleared first, and only the four visible columns get a caption.
    setAllColumnNames("");
    setColumnName(SOR,         "Sorszám");
    setColumnName(TAJ,         "TAJ szám");
    setColumnName(HASZNALT_NEV,"Viselt név");
    setColumnName(VAN_ADAT_NEV,"Állapot");
    // The order of these names matches the index constants, from sor at 0 to vanAdat at 4.
    setInternalColumnNames(new String[]{
      "sor", "taj", "hasznaltNev", "vanAdatNev", "vanAdat"
    });
    setMaxRows(2000);
    setPageSize(50);
    setQueryClient(new JdvQueryClient());
  }

  /**
   * Rows are returned in ascending sor order.
   */
  public String getOrderByClause() {
    return " order by sor";
  }

  public MegkeresesMunkakRec toRecord(int rowIndex) {
    JdvQueryRow row = getRow(rowIndex);
    MegkeresesMunkakRec rec = new MegkeresesMunkakRec();
    rec.setSor((JdvNumber)row.getCell(0));
    rec.setTaj((String)row.getCell(1));
    rec.setHasznaltNev((String)row.getCell(2));
    // Cell 4 holds the code and cell 3 its display name, matching VAN_ADAT and VAN_ADAT_NEV.
    rec.setVanAdat((String)row.getCell(4));
    rec.setVanAdatNev((String)row.getCell(3));
    return rec;
  }

  public JdvQueryRow toRow(MegkeresesMunkakRec rec) {
    JdvQueryRow row=getEmptyRow();
    row.setCell(0,rec.getSor());
    row.setCell(1,rec.getTaj());
    row.setCell(2,rec.getHasznaltNev());
    row.setCell(4,rec.getVanAdat());
    row.setCell(3,rec.getVanAdatNev());

    return row;
  }

}
