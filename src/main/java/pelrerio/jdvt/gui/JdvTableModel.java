/*
 * Abstract read-only table model whose column count and titles come from the array given to
 * setColumnNames, so that array must be set before a table asks for columns.
 */
package pelrerio.jdvt.gui;

import javax.swing.table.AbstractTableModel;

public abstract class JdvTableModel extends AbstractTableModel {

  private String[] columnNames;
  private Object[] longValues;
  
  public int getColumnCount() {
    return columnNames.length;
  }

  public String getColumnName( int col ) {
    return columnNames[col];
  }

  public boolean isCellEditable( int row, int col ) {
    return false;
  }

  public void setColumnNames( String[] columnNames ) {
    this.columnNames = columnNames;
  }

  public void setLongValues( Object[] values ) {
    longValues = values;
  }

  /**
   * Builds one string of M characters per length: {3, 5} gives "MMM" and "MMMMM".
   */
  public void setLongValues( int[] lengths ) {
    longValues = new Object[ lengths.length ];
    String s = null;
    for( int i=0; i<lengths.length; i++ ) {
      s = new String();
      for( int j=0; j<lengths[i]; j++ )
        s += "M";
      longValues[i] = s;
    }
  }
}
