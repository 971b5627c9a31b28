/*
 * Feeds a Swing combo box from a SQL query. loadHits fetches the result page by page through
 * JdvQueryClient, wraps each row's cells in a JdvQueryComboBoxRow and stores them in the rows
 * vector, which the list-model methods read. The selection is a single row, matched against the
 * loaded rows by a description column or an id column whose positions and names can be configured.
 * Methods that change rows, except setRows, fire the AbstractListModel events the combo box
 * listens to. Set sql, and optionally the page size, row limit, column names and indexes, before
 * calling loadHits. A client is created on the first load if none was supplied.
 */
package pelrerio.jdvt.query.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.query.JdvQueryResult;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

import org.apache.log4j.Category;

public class JdvQueryComboBoxModel extends AbstractListModel implements MutableComboBoxModel {
    private static final Category log = Category.getInstance(JdvQueryComboBoxModel.class);

    /**
     * The default names place the description in column 0 and the id in column 1, which matches
     * the default indexes.
     */
    public static final String[] defaultColumnNames = new String[]{JdvQueryComboBoxRow.DEFULT_NAME_OF_DESCRIPTION, JdvQueryComboBoxRow.DEFULT_NAME_OF_ID};

    /**
     * Holds only JdvQueryComboBoxRow objects, because getRow casts every element to that type.
     */
    protected Vector rows = new Vector();
    private String sql;
    /**
     * The number of rows requested per page. Together with maxRows it decides when loadHits stops
     * paging and what closeOnLastHit is sent.
     */
    private int pageSize = 50;
    private int maxRows = 600;
    private JdvQueryClient queryClient;
    /**
     * The current selection. It need not be one of the loaded rows, because setSelectedItem builds
     * a separate row for values it cannot find.
     */
    private JdvQueryComboBoxRow selectedItem;
    private String[] columnNames;
    /**
     * Column positions used to match descriptions and ids and to build new empty rows. getEmptyRow
     * rejects positions that fall outside columnNames.
     */
    private int indexOfDescription = JdvQueryComboBoxRow.DEFULT_INDEX_OF_DESCRIPTION;
    private int indexOfId = JdvQueryComboBoxRow.DEFULT_INDEX_OF_ID;

    /**
     * Starts with the default two-column layout. Callers using other columns must set names and
     * indexes before rows are created or matched.
     */
    public JdvQueryComboBoxModel() {
        super();
        setColumnNames(defaultColumnNames);
        setIndexOfDescription(JdvQueryComboBoxRow.DEFULT_INDEX_OF_DESCRIPTION);
        setIndexOfId(JdvQueryComboBoxRow.DEFULT_INDEX_OF_ID);
    }

    /**
     * Returns the selected item
     */
    public Object getSelectedItem() {
        return selectedItem;
    }

        /**
         * Turns obj into a row before storing it. A null or blank string clears the selection, a
         * row is used as it is, and any other value is looked up in column colIndex. When no
         * loaded row matches, a new empty row with obj as its description is selected, so typed
         * text still shows. For example, with no loaded row whose id is 7, setSelectedItemById(7)
         * selects a fresh row whose description is 7.
         */
        public void setSelectedItem(int colIndex, Object obj) {
            JdvQueryComboBoxRow newSelectedItem = null;
            if ((obj == null) || ((obj instanceof String) && (((String) obj).trim().length() == 0))) {
                newSelectedItem = null;
            } else if (obj instanceof JdvQueryComboBoxRow) {
                newSelectedItem = (JdvQueryComboBoxRow) obj;
            } else {
                newSelectedItem = findRow(colIndex, obj);
                if (newSelectedItem == null) {
                    newSelectedItem = getEmptyRow();
                    newSelectedItem.setDescription(obj);
                }
            }

            // Rows compare by their cell contents, so selecting an equal row again fires nothing.
            // The index pair -1, -1 is the Swing way of reporting a selection change rather than a
            // list change.
            boolean changed = true;
            if (newSelectedItem == null) {
                changed = selectedItem != null;
            } else {
                changed = !newSelectedItem.equals(selectedItem);
            }

            if (changed) {
                selectedItem = newSelectedItem;
                fireContentsChanged(this, -1, -1);
            }
    }

    public void setSelectedItem(Object obj) {
        setSelectedItem(indexOfDescription, obj);
    }

    public void setSelectedItemById(Object obj) {
        setSelectedItem(indexOfId, obj);
    }

    /**
     * Returns the length of the list
     */
    public int getSize() {
        return rows.size();
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the data item at <code>index</code>
     */
    public Object getElementAt(int index) {
        return getRow(index);
    }

    public String getSql() {
        return sql;
    }
    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getMaxRows() {
        return maxRows;
    }
    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    /**
     * Reloads everything from sql. It clears the current rows and selection, then fetches pages
     * until a page is empty or short, the server reports no more hits, or maxRows is reached. At
     * the end it fires one interval-added event for all rows and selects the first one. With
     * pageSize 50 and maxRows 600, twelve full pages are read and the loop stops at 600 rows. Only
     * the twelfth request sends closeOnLastHit true, because 550 + 50 >= 600.
     */
    public void loadHits() {

        if (queryClient == null) {
            queryClient = new JdvQueryClient();
        }

        clear();

        // Declared outside the try so that finally can close the cursor named by the latest
        // response.
        String cursorId = null;
        try {
            JdvQueryResult queryResult = queryClient.getFirstPage(sql, pageSize, isLastPage());
            cursorId = queryResult.getCursorId();
            
            boolean moreHits = false;
            do {
                // An empty page ends loading even if the server reported more hits.
                if (queryResult.getPageSize() > 0) {
                    int firstRow = rows.size();

                    for (int i = 0; i < queryResult.getPageSize(); i++) {
                        JdvQueryRow row = new JdvQueryComboBoxRow();
                        row.setCellNames(getColumnNames());
                        row.setCells(queryResult.getRow(i));
                        rows.add(row);
                    }
                    int lastRow = rows.size() - 1;

                    // A page shorter than pageSize counts as the last one, whatever isMoreHits
                    // says.
                    if (queryResult.getPageSize() >= pageSize && queryResult.isMoreHits()) {
                        moreHits = true;
                    } else {
                        moreHits = false;
                    }

                    // Once maxRows is reached while hits remain, the rest are left unread and only
                    // an error is logged.
                    if (moreHits && rows.size() < maxRows) {
                        queryResult = queryClient.getNextPage(cursorId, pageSize, isLastPage());
                        cursorId = queryResult.getCursorId();
                    } else {
                        if (moreHits) {
                            RuntimeException e = new RuntimeException("A találatok száma meghaladja a " + maxRows + " sort.");
                            log.error("Combobox loading error");
                        }
                        break;
                    }
                } else {
                    break;
                }
            } while(true);

            // All rows are announced in one event after every page has arrived, rather than page
            // by page.
            if (rows.size() > 0) {

                int firstRow = 0;
                int lastRow = rows.size() - 1;
                fireIntervalAdded(this, firstRow, lastRow);
            }

            if (rows.size() > 0) {
                setSelectedItem(getRow(0));
            }

        } catch (Exception e) {
            // Failures are logged, not rethrown, and rows added before the failure stay in the
            // vector.
            log.error("loadHits() error", e);
        } finally {
            // Whenever a cursor id was received, the cursor is closed by that id, even after an
            // error. A failure to close is only logged.
            if (cursorId != null) {
                try {
                    queryClient.close(cursorId);
                } catch (JdvBfException e) {
                    log.error("Unable to close cursor: " + cursorId, e);
                }
            }
        }

    }

    /**
     * The removed range is taken before the vector is emptied, because the size is 0 afterwards.
     * The selection is reset even when no rows were loaded.
     */
    public void clear() {
        if (rows.size() > 0) {
            int firstRow = 0;
            int lastRow = rows.size() - 1;
            rows.clear();

            fireIntervalRemoved(this, firstRow, lastRow);

        }
        setSelectedItem(null);
    }

    public JdvQueryClient getQueryClient() {
        return queryClient;
    }
    public void setQueryClient(JdvQueryClient queryClient) {
        this.queryClient = queryClient;
    }


    /**
     * @return Returns the row at the specified index.
     */
    public JdvQueryComboBoxRow getRow(int index) {
        return (JdvQueryComboBoxRow) rows.get(index);
    }

    /** Returns row count.
     */
    public int getRowCount() {
        return rows.size();
    }

    /**
     * Set new row at specified row index.
     * @param row The row to set.
     */
    public void setRow(int index, JdvQueryComboBoxRow row) {
        rows.set(index,row);
        fireContentsChanged(this, index, index);
    }

    /**
     * Builds a row with one null cell per column name. The row constructor throws
     * IllegalArgumentException if either index lies outside those names.
     */
    public JdvQueryComboBoxRow getEmptyRow() {
        return new JdvQueryComboBoxRow(columnNames, indexOfDescription, indexOfId);
    }

    public void removeRowAt(int index) {
        rows.remove(index);
        fireIntervalRemoved(this, index, index);
    }
    public void removeRow(JdvQueryComboBoxRow row) {
        removeRowAt(rows.indexOf(row));
    }

    public void addRow(JdvQueryComboBoxRow row) {
        int index = rows.size();
        rows.add(row);
        fireIntervalAdded(this, index, index);
    }

    public void insertRowAt(JdvQueryComboBoxRow row, int index) {
        rows.add(index, row);
        fireIntervalAdded(this, index, index);
    }

    /**
     * Column names are matched without regard to case against columnNames.
     */
    public JdvQueryComboBoxRow findRow(String colName, Object value) {
        return findRow(JdvQueryRow.indexOf(colName, columnNames), value);
    }
    public JdvQueryComboBoxRow findRowByDescription(Object desc) {
        return findRow(indexOfDescription, desc);
    }

    public JdvQueryComboBoxRow findRowByID(Object id) {
        return findRow(indexOfId, id);
    }
    /**
     * rowIndexOf gives -1 when nothing matches, so only a real match passes the bounds check.
     */
    public JdvQueryComboBoxRow findRow(int colIndex, Object value) {
        JdvQueryComboBoxRow row = null;
        int rowIndex = rowIndexOf(colIndex, value);
        if (rowIndex >= 0 && rowIndex < rows.size()) {
            row = getRow(rowIndex);
        }
        return row;
    }
    /**
     * Finds the first row whose cell in colIndex equals value, or, for a String value, whose
     * cell's toString equals it. For example, "42" finds a row holding Integer 42. A null value or
     * no match gives -1, and null cells are skipped.
     */
    public int rowIndexOf(int colIndex, Object value) {
        int rowIndex = -1;

        if (value != null) {
            for (int i = 0; rowIndex == -1 && i < rows.size(); i++) {
                Object cell = ((JdvQueryComboBoxRow)rows.get(i)).getCell(colIndex);
                if (cell != null) {
                    if (value.equals(cell)
                        || (value instanceof String
                            && ((String)value).equals(cell.toString()))) {
                        rowIndex = i;
                    }
                }
            }
        }
        return rowIndex;
    }
    /**
     * A row argument is matched by whole-row equality, and any other object by the description
     * column.
     */
    public int rowIndexOf(Object obj) {

        int rowIndex = -1;
        if (obj != null) {

            if (obj instanceof JdvQueryComboBoxRow) {

                JdvQueryComboBoxRow row = (JdvQueryComboBoxRow) obj;

                for (int i = 0; rowIndex == -1 && i < rows.size(); i++) {
                    if (row.equals((JdvQueryComboBoxRow) rows.get(i))) {
                        rowIndex = i;
                    }
                }
            } else {
                    rowIndex = rowIndexOf(this.indexOfDescription, obj);
            }

        }
        return rowIndex;
    }

    public String[] getColumnNames() {
        return columnNames;
    }
    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
    }
    public int getIndexOfDescription() {
        return indexOfDescription;
    }
    public void setIndexOfDescription(int indexOfDescription) {
        this.indexOfDescription = indexOfDescription;
    }
    public int getIndexOfId() {
        return indexOfId;
    }
    public void setIndexOfId(int indexOfId) {
        this.indexOfId = indexOfId;
    }
    /**
     * Returns the same object as getSelectedItem, but typed as a row.
     */
    public JdvQueryComboBoxRow getSelectedRow() {
        return selectedItem;
    }
    public void setSelectedRow(JdvQueryComboBoxRow selectedRow) {
        setSelectedItem(selectedRow);
    }
    /**
     * Wraps a plain value as a new row with that value as its description, so the
     * MutableComboBoxModel methods accept strings as well as rows. Only null maps to null, which
     * those methods reject.
     */
    public JdvQueryComboBoxRow toRow(Object obj) {
        JdvQueryComboBoxRow row = null;

        if (obj == null) {
            row = null;
        } else if (obj instanceof JdvQueryComboBoxRow) {
            row = (JdvQueryComboBoxRow) obj;
        } else {
            row = getEmptyRow();
            row.setDescription(obj);
        }
        return row;
    }

    public void insertElementAt(Object obj, int index) {
        JdvQueryComboBoxRow row = toRow(obj);
        if (row == null) {
            throw new IllegalArgumentException("Element can not be null");
        }
        insertRowAt(row, index);
    }

    public void removeElementAt(int index) {
        removeRowAt(index);
    }

    /**
     * The position is looked up from the original object, so a plain value removes the first row
     * whose description matches it.
     */
    public void removeElement(Object obj) {
        JdvQueryComboBoxRow row = toRow(obj);
        if (row == null) {
            throw new IllegalArgumentException("Element can not be null");
        }
        removeRowAt(rowIndexOf(obj));
    }

    public void addElement(Object obj) {
        JdvQueryComboBoxRow row = toRow(obj);
        if (row == null) {
            throw new IllegalArgumentException("Element can not be null");
        }
        addRow(row);
    }

    /**
     * True once one more page would reach maxRows, and loadHits sends it as closeOnLastHit. With 0
     * rows it is true only if pageSize alone reaches maxRows.
     */
    public boolean isLastPage() {
        return (rows.size() + pageSize) >= maxRows;
    }

    /**
     * Returns the backing vector itself, so changes made through it fire no events.
     */
    public Vector getRows() {
        return rows;
    }
    /**
     * Replaces the backing vector without firing any event. Its elements must be
     * JdvQueryComboBoxRow objects.
     */
    public void setRows(Vector rows) {
        this.rows = rows;
    }
}
