/*
 * Adapts a query row for a combo box by marking two cells, by position, as the description shown
 * in the list and the id used for lookups. The model's loading code creates rows with the no-arg
 * constructor and then gives them names and cells. Rows for typed or unknown values are instead
 * built empty from the column names and then filled.
 */
package pelrerio.jdvt.query.client;

public class JdvQueryComboBoxRow extends JdvQueryRow {
    private int indexOfDescription = DEFULT_INDEX_OF_DESCRIPTION;
    private int indexOfId = DEFULT_INDEX_OF_ID;
    
    public static final String DEFULT_NAME_OF_DESCRIPTION = "description";
    public static final int DEFULT_INDEX_OF_DESCRIPTION = 0;
    public static final String DEFULT_NAME_OF_ID = "id";
    public static final int DEFULT_INDEX_OF_ID = 1;

    /**
     * Leaves the cells and names unset and the indexes at 0 and 1. Cells must be set before the
     * description or id is read or written.
     */
    public JdvQueryComboBoxRow() {
        super();
    }

    /**
     * Both indexes must lie within cellNames, otherwise IllegalArgumentException is thrown. The
     * cell array starts with one null per name.
     */
    public JdvQueryComboBoxRow(String[] cellNames, int indexOfDescription, int indexOfId) {
        super();
        if (indexOfDescription < 0 || indexOfDescription >= cellNames.length) {
            throw new IllegalArgumentException("Invalid indexOfDescription argument: " + indexOfDescription);
        }
        if (indexOfId < 0 || indexOfId >= cellNames.length) {
            throw new IllegalArgumentException("Invalid indexOfId argument: " + indexOfId);
        }

        setCellNames(cellNames);
        setCells(new Object[cellNames.length]);

        this.indexOfDescription = indexOfDescription;
        this.indexOfId = indexOfId;
    }
    /**
     * Finds the "description" and "id" columns by name, without regard to case. If either is
     * missing, its index is -1 and the checking constructor throws.
     */
    public JdvQueryComboBoxRow(String[] cellNames) {
        this(cellNames, JdvQueryRow.indexOf(DEFULT_NAME_OF_DESCRIPTION, cellNames), JdvQueryRow.indexOf(DEFULT_NAME_OF_ID, cellNames));
    }

    public Object getDescription() {
        return this.getCell(indexOfDescription);
    }
    public void setDescription(Object description) {
        this.setCell(indexOfDescription, description);
    }
    public Object getId() {
        return this.getCell(indexOfId);
    }
    public void setId(Object id) {
        this.setCell(indexOfId, id);
    }

    /**
     * A missing description becomes an empty string, since the default combo renderer shows a row
     * through toString.
     */
    public String toString() {
        Object description = getDescription();
        if (description == null) {
            return "";
        } else {
            return description.toString();
        }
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
}
