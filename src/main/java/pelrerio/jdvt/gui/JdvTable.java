/*
 * Shows query results in a single-selection table and sorts them when a column header is clicked.
 * A click goes through ColumnListener, which updates sortCol and isSortAsc, puts an arrow renderer
 * on that header and calls rendez. For a JdvQueryTableModel, rendez asks the model for an ordered
 * query and blocks further sorts through sortAllowed until hitsLoaded is called back. Any other
 * model is sorted in place by rendezLap and swapRows.
 */
package pelrerio.jdvt.gui;

import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table over a JdvQueryTableModel; clicking a column header sorts by that column.
 */
public class JdvTable extends JTable implements JdvControl, FocusListener, JdvTextHolder, JdvQueryListener {
    /**
     * Selects row 0 whenever the model reports an insert that starts at row 0, such as the first
     * row put into an empty table.
     */
    private TableModelListener myTableModelListener = new TableModelListener() {
        public void tableChanged(TableModelEvent e) {
            if (e.getType() == TableModelEvent.INSERT && e.getFirstRow() == 0) {
                getSelectionModel().setSelectionInterval(0, 0);
            }
        }
    };

	public JdvTable() {
        initComponents();
	}
	private void initComponents() {
		
		setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		getTableHeader().setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 13));
		getTableHeader().setBackground(new java.awt.Color(204, 204, 204));
		setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		addFocusListener(this);
		
		// Listeners for sorting persist
		JTableHeader header = getTableHeader();
		header.setUpdateTableInRealTime(true);
		header.addMouseListener(new ColumnListener(this));
		header.setReorderingAllowed(true);

        // clipboard keys on the table
        addKeyListener(new JdvClipboardKeyListener(this));		
	}
    
    /**
     * Called back by the query model. For a load that was not a sort, every header renderer is
     * cleared so no stale arrow remains. In both cases sortAllowed goes back to true, which
     * unblocks the next sort.
     */
    public void hitsLoaded(JdvQueryEvent e){
        // Clear Sort Header if this is not a rendez 
        if(!e.isSort()){
            System.out.println("-----" + e.getSource().getClass().getName());
            for( int  i=0;i<getColumnCount(); i++){
                this.getColumnModel().getColumn(i).setHeaderRenderer(null);
            }
            tableChanged(new TableModelEvent(this.getModel()));
            this.repaint();
        }

        sortAllowed = true;
    }
    
	/**
	 * Moves the insert listener from the old model to the new one. A JdvQueryTableModel also gets
	 * this table as its query listener, which is how hitsLoaded gets called.
	 */
	public void setModel(TableModel dataModel){
        if(getModel() != null) getModel().removeTableModelListener(myTableModelListener);
		if(dataModel != null) dataModel.addTableModelListener(myTableModelListener);
        if(dataModel instanceof JdvQueryTableModel) ((JdvQueryTableModel)dataModel).addQueryListener(this);
        super.setModel(dataModel);
	}

  public String getStatusString(){
      // Row count, then the 1-based selected row: 10 rows with index 3 selected gives "10/4", and
      // with no selection it gives "10/0".
      return getRowCount() + "/" + (getSelectedRow()+1);
  }
  
	public String getText(){
		StringBuffer sb = new StringBuffer();
		if( getSelectedRow() != -1 && getSelectedColumn() != -1 && getValueAt(getSelectedRow(), getSelectedColumn()) != null ) sb.append(getValueAt(getSelectedRow(), getSelectedColumn()).toString());
        return sb.toString();
	}
	
	public JdvQueryTableModel getQueryModel(){
		return (JdvQueryTableModel)getModel();
	}
	
	/**
	 * The old row count is the new row's index, so with 4 rows the row lands at index 4 and is
	 * selected and scrolled to. When the table was empty, selection is left to the insert
	 * listener.
	 */
	public void addRow(JdvQueryRow row){
		JdvQueryTableModel model=getQueryModel();
		int rowIndex = model.getRowCount();
		model.addRow(row);
		if( rowIndex > 0 ){
			getSelectionModel().setSelectionInterval(rowIndex,rowIndex);
			scrollRectToVisible(this.getCellRect(rowIndex, 0, false)); 
		}
	}

	public void removeRow(int rowIndex){
		JdvQueryTableModel model=getQueryModel();
		// Decides what gets selected next. With 5 rows, removing index 4 selects index 3, while
		// removing index 2 selects index 2, the row that moved up into its place. Nothing is
		// selected once the model is empty.
		boolean lastRow = model.getRowCount()-1 == rowIndex; 
		model.removeRow(rowIndex);
		if( model.getRowCount() > 0 ){
			if( lastRow ) rowIndex--;
			getSelectionModel().setSelectionInterval(rowIndex,rowIndex);
			scrollRectToVisible(this.getCellRect(rowIndex, 0, false)); 
		}
	}

	class DoRequestFocus implements Runnable {
		public void run() {
			doRFocus();
		}
	}
	
	
	/**
	 * Focus is requested later on the event thread, through DoRequestFocus and doRFocus.
	 */
	public void requestFocus(){
		javax.swing.SwingUtilities.invokeLater( new DoRequestFocus());
	}
	
	public void doRFocus(){
		super.requestFocus();
	}

    // header stuff
    
	class HeaderRenderer extends JdvButton implements TableCellRenderer {
		/**
		 * Builds a new button on each call, and the header value must be non-null. The button
		 * takes the icon that ColumnListener set on this renderer instance.
		 */
		public Component getTableCellRendererComponent(JTable table, 
					Object value, 
					boolean isSelected, 
					boolean hasFocus, 
					int row, 
					int column){				

			JdvButton bt = new JdvButton(value.toString());
			bt.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 13));
			bt.setBackground(java.awt.Color.GRAY);
			bt.setIcon( getIcon());
			return bt;
		}
	}

	public void focusLost(FocusEvent e){
			getTableHeader().setBackground(new java.awt.Color(204, 204, 204));
	}

	public void focusGained(FocusEvent e){
		getTableHeader().setBackground(Color.gray);
		int selectedRow = getSelectedRow();
		// Brings the selected row into view when focus returns. No selection (-1) and indexes past
		// the row count are skipped.
		if (selectedRow >= 0 && selectedRow < getRowCount()) {
			scrollRectToVisible(getCellRect(selectedRow , 0, true)); 
		}
	}

	/**
	 * Model index of the sorted column; -1 means none yet, and rendezLap returns at once for it.
	 */
	private int sortCol = -1;
	private boolean isSortAsc = true;

    
    /*
     * Repaints the header cell when a new frame or the whole image
     * has arrived; stops observing once the image is complete or aborted.
     */
    class HeaderImageObserver implements ImageObserver {
      JTableHeader header;
      int col;

      HeaderImageObserver(JTableHeader header, int col) {
        this.header = header;
        this.col = col;
      }

      public boolean imageUpdate(Image img, int flags, int x, int y,
          int w, int h) {
        if((flags & (FRAMEBITS | ALLBITS)) != 0) {
          Rectangle rect = header.getHeaderRect(col);
          header.repaint(rect);
        }
        return (flags & (ALLBITS | ABORT)) == 0;
      }
    }

	class ColumnListener extends MouseAdapter {
		protected JTable table;

		public ColumnListener(JTable t) {
			table = t;
		}

		/**
		 * Maps the click's x to a view column and then to its model index, so sorting follows the
		 * data column even after headers are reordered. Clicking the sorted column again flips the
		 * direction, while any other column starts ascending.
		 */
		public void mouseClicked(MouseEvent e) {
			TableColumnModel colModel = table.getColumnModel();
			int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
			if (columnModelIndex < 0){
					return;
			}
			int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();


			if (modelIndex < 0){
					return;
			}

			if( getSortCol() == modelIndex){
				setIsSortAsc( !isIsSortAsc() );
			}else{
				setIsSortAsc(true);
				setSortCol(modelIndex);
			}

			HeaderRenderer renderer = new HeaderRenderer();
			ImageIcon ic = null;
			if( !isSortAsc ){
				ic = new ImageIcon(JdvClientSystem.getDirectoryMappings().getPath("icons") + File.separator + "orderdownicon.jpg");
			}else{
				ic = new ImageIcon(JdvClientSystem.getDirectoryMappings().getPath("icons") + File.separator + "orderupicon.jpg");

			}
			// The observer repaints this view column's header as the arrow image loads.
			ic.setImageObserver(new HeaderImageObserver(table.getTableHeader(), columnModelIndex));
			renderer.setIcon(ic);
			// Only the clicked column keeps the arrow renderer; the others return to the default
			// header.
			for (int i=0;i < table.getColumnCount();i++){
				if (i == columnModelIndex){
					table.getColumnModel().getColumn(i).setHeaderRenderer(renderer);
				}else{
					table.getColumnModel().getColumn(i).setHeaderRenderer(null);
				}
			}

			rendez(table.getModel(), getSortCol(), isIsSortAsc());
			table.tableChanged(new TableModelEvent(table.getModel()));
			table.repaint();
		}
    }


    public int getSortCol() {
        return sortCol;
    }

    public void setSortCol(int sortCol) {
        this.sortCol = sortCol;
    }

    public boolean isIsSortAsc() {
        return isSortAsc;
    }

    public void setIsSortAsc(boolean isSortAsc) {
        this.isSortAsc = isSortAsc;
    }

  /**
   * Sorts rows in place by comparing adjacent pairs, with one full pass per row, so n rows cost
   * about n squared comparisons. A null above a non-null value is swapped down, so nulls end last
   * in both directions. Pairs with a value that is not Comparable are left as they are. Ascending
   * [3, null, 1] becomes [3, 1, null] after the first pass and [1, 3, null] after the second.
   */
  public void rendezLap(TableModel model, int column, boolean asc) {
      if( column == -1 ) return;
          for(int i = 0; i < model.getRowCount(); i++) {
              for(int j = 1; j < model.getRowCount(); j++) {
                  if(model.getValueAt(j-1, column) == null && model.getValueAt(j, column) != null){
                      swapRows(model, j-1, j); 
                  }

                  if (model.getValueAt(j-1, column) instanceof Comparable && model.getValueAt(j, column) instanceof Comparable) {
                      Comparable comp1 = (Comparable) model.getValueAt(j-1, column);
                      Comparable comp2 = (Comparable) model.getValueAt(j, column);
                      if (comp1.compareTo(comp2) < 0 && !asc) swapRows(model, j-1, j);
                      if (comp1.compareTo(comp2) > 0 && asc) swapRows(model, j-1, j);
                  }
              }
          }
      }

    /**
     * False from the moment a query sort is sent until hitsLoaded runs, so header clicks in
     * between change the arrow but send no query.
     */
    private boolean sortAllowed = true;
  /**
   * For a query model the database sorts: the model's SQL is wrapped as a subquery ordered by the
   * 1-based column position. Model column 2 descending gives "select * from (...) order by 3
   * desc". The model then gets the ordered SQL, page -1, the sort flag, and a firstPage() call.
   */
  public void rendez(TableModel model, int column, boolean asc) {
      if( model instanceof JdvQueryTableModel) {
                    
        if( sortAllowed){
            JdvQueryTableModel qm = (JdvQueryTableModel)model;
            String sql = "select * from (";
            sql += qm.getSql();
            sql += ") order by ";
            sql += ( column + 1 );
            if( !asc ) sql += " desc";
            System.out.println("-" + sql);
            qm.setRendezSql(sql);
            qm.setCurrentPage(-1);
            sortAllowed = false;
            qm.setSort(true);
            qm.firstPage();
        }
      }else{
          // Regular rendezLap
          rendezLap(model, column, asc);
      }
  }

    /**
     * Exchanges two rows cell by cell through setValueAt. For a JdvQueryTableModel the column
     * count is taken from its internal column names, not getColumnCount().
     */
    public void swapRows(TableModel model, int row1, int row2) {
        int columnCount = model.getColumnCount();
        if( model instanceof JdvQueryTableModel) columnCount = ((JdvQueryTableModel)model).getInternalColumnNames().length;
        for(int i = 0; i < columnCount; i++){
            Object tmp1 = model.getValueAt(row1, i);
            Object tmp2 = model.getValueAt(row2, i);
            model.setValueAt(tmp1, row2, i);
            model.setValueAt(tmp2, row1, i);
        }
    }
    
}
