/*
 * Carries one page of query rows from the query service to the caller, together with the cursor id
 * for fetching further pages and a flag saying whether more hits remain.
 */
package pelrerio.jdvt.query;

import java.io.Serializable;
import java.util.List;

public class JdvQueryResult implements Serializable {
    private boolean moreHits;
    private List rows;
    private String cursorId;

    public boolean isMoreHits() {
        return moreHits;
    }
    public void setMoreHits(boolean moreHits) {
        this.moreHits = moreHits;
    }

    public List getRows() {
        return rows;
    }
    public void setRows(List rows) {
        this.rows = rows;
    }

    public String getCursorId() {
        return cursorId;
    }
    public void setCursorId(String cursorId) {
        this.cursorId = cursorId;
    }

    /**
     * Counts the rows actually held, not the requested page size, and gives 0 when no row list is
     * set. loadHits compares this count with the requested size to spot a short page.
     */
    public int getPageSize() {
        int retValue = 0;
        if (rows != null) {
            retValue = rows.size();
        }
        return retValue;
    }

    /**
     * Each element of rows must be an Object[] of cell values, or this cast fails.
     */
    public Object[] getRow(int index) {
        return (Object[])rows.get(index);
    }
}
