/*
 * Holds one result row as a positional array of cell values, with an optional array of cell names
 * so cells can be read or written by index or by name. The static, case-insensitive name lookup
 * lets other classes resolve column names the same way. Equality depends only on the cell values.
 */
package pelrerio.jdvt.query.client;

public class JdvQueryRow {
    private Object[] cells;
    private String[] cellNames;

    /**
     * Returns the first match without regard to case, or -1 when there is none. For example, "ID"
     * in {"description", "id"} gives 1.
     */
    public static int indexOf(String cellName, String[] cellNames) {
        int index = -1;

        for (int i = 0; index == -1 && i < cellNames.length; i++) {
            if (cellName.equalsIgnoreCase(cellNames[i])) {
                index = i;
            }
        }
        return index;
    }
    public int indexOf(String cellName) {
        return indexOf(cellName, cellNames);
    }
    public Object getValue(String cellName) {
        return cells[indexOf(cellName)];
    }
    public Object getValue(int index) {
        return cells[index];
    }
    public Object[] getCells() {
        return cells;
    }
    public void setCells(Object[] cells) {
        this.cells = cells;
    }
    public String[] getCellNames() {
        return cellNames;
    }
    public void setCellNames(String[] cellNames) {
        this.cellNames = cellNames;
    }

    public Object getCell(int index) {
        return cells[index];
    }
    public void setCell(int index, Object cell) {
        cells[index] = cell;
    }
    public void setCell(String cellName, Object cell) {
        cells[indexOf(cellName)] = cell;
    }

    public int length() {
        return cells.length;
    }

    /**
     * Two rows are equal when their cell arrays have the same length and each pair of cells is
     * equal, with null matching only null. Cell names and subclass index settings are ignored, so
     * two combo rows with the same cells but different description indexes compare equal.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof JdvQueryRow) {
            JdvQueryRow row = (JdvQueryRow) obj;
            if (row.cells.length == this.cells.length) {
                isEqual = true;
                for (int i = 0; isEqual && i < cells.length; i++) {
                    if (cells[i] == null) {
                        isEqual = (row.cells[i] == null);
                    } else {
                        isEqual = cells[i].equals(row.cells[i]);
                    }
                }
            } else {
                isEqual = false;
            }
        } else {
            isEqual = false;
        }

        return isEqual;
    }
}
