/*
 * Table cell renderer that builds a fresh component for every cell based on the value's runtime
 * type. Boolean gives a centered checkbox, Number a right-aligned label, Date a dot-separated date
 * label, and anything else a label with a leading space. The createRenderer overloads store the
 * new component in the shared renderer field, which getTableCellRendererComponent then colors,
 * borders and returns, so an overload must always run before any styling. For selected view
 * columns it also copies the value of a fixed model column in the same row into the tooltip.
 * Boolean cells additionally pin their column to the row height.
 */
package pelrerio.ta2.monitorozas.client;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class JdvTableCellRenderer implements TableCellRenderer
{
	/** A megjelenítő komponens*/
	JComponent renderer;

	/**
	 * A value típusától függően hozza létre a megjelenítő komponenst
	 * (<code>createRenderer(table,value,isSelected,hasFocus,row,col)</code>).
	 * Egyes oszlopoknál a modell egy másik oszlopának értékét
	 * tooltip-ként is beállítja.
	 */
	public Component getTableCellRendererComponent(
		JTable table, 
		Object value, 
		boolean isSelected, 
		boolean hasFocus, 
		int row, 
		int column)
	{
		// Null becomes an empty string and takes the String branch below, so it renders as a label
		// holding a single space.
		if(value == null)
			value = "";

		// Boolean, Number and Date go to their own overloads without the leading space, while
		// String, StringBuffer and every other object become text with a space in front. For
		// example, abc shows as " abc" and the Integer 42 as a right-aligned "42".
		if		(value instanceof Boolean)
			this.createRenderer(
				table,
				(Boolean)value,
				isSelected,
				hasFocus,
				row,
				column);
		else if(value instanceof Number)
			this.createRenderer(
				table,
				(Number)value,
				isSelected,
				hasFocus,
				row,
				column);
		else if(value instanceof Date)
			this.createRenderer(
				table,
				(Date)value,
				isSelected,
				hasFocus,
				row,
				column);
		else if(value instanceof String)
			this.createRenderer(
				table,
				" " + (String)value,
				isSelected,
				hasFocus,
				row,
				column);
		else if(value instanceof StringBuffer)
			this.createRenderer(
				table,
				" " + (StringBuffer)value,
				isSelected,
				hasFocus,
				row,
				column);
		else 
			this.createRenderer(
				table,
				" " + value.toString(),
				isSelected,
				hasFocus,
				row,
				column);

		// A színek beállítása a kiválasztottság szerint:
		renderer.setForeground(isSelected? 
			table.getSelectionForeground(): table.getForeground());
		renderer.setBackground(isSelected? 
			table.getSelectionBackground(): table.getBackground());
		renderer.setFont(table.getFont());

		// With focus, the cell gets the look-and-feel focus border, and an editable focused cell
		// also switches to the focus colors, overriding the selection colors set just above;
		// without focus, a one-pixel empty border is used on every side.
		if (hasFocus)
		{
			renderer.setBorder(
				UIManager.getBorder("Table.focusCellHighlightBorder"));
			if (table.isCellEditable(row, column))
			{
				renderer.setForeground(
					UIManager.getColor("Table.focusCellForeground"));
				renderer.setBackground(
					UIManager.getColor("Table.focusCellBackground"));
			}
		} else
		{
			renderer.setBorder(new EmptyBorder(1, 1, 1, 1));
		}

		// The component is painted opaque unless its background equals the table's and the table
		// is itself opaque; in that case it stays transparent and the table's own background shows
		// through. A null background keeps it opaque.
		boolean colorMatch = (renderer.getBackground() != null) 
			&& renderer.getBackground().equals(table.getBackground()) 
			&& table.isOpaque();
		renderer.setOpaque(!colorMatch);

		// Oszlopszélességek igazítása a táblához
		table.sizeColumnsToFit(-1);

		// The bounds check uses the view's column and row counts, but the lookups below read fixed
		// model columns from 68 to 99 with the same row index. Example: view column 2 in row 0
		// reads model cell (0, 68), and if that cell is non-null its toString text becomes the
		// tooltip. View columns 12 and 16 share model column 98, and unlisted columns get no
		// tooltip.
		if(column < table.getColumnCount() && row < table.getRowCount())
		{
			String s = "";
			TableModel szemelyModel = table.getModel();
			switch(column)
			{
				case 1:
					if(szemelyModel.getValueAt(row,96) != null)
						s = szemelyModel.getValueAt(row,96).toString(); 
					break;
				case 2:
					if(szemelyModel.getValueAt(row,68) != null)
						s = szemelyModel.getValueAt(row,68).toString(); 
					break;
				case 3:
					if(szemelyModel.getValueAt(row,69) != null)
						s = szemelyModel.getValueAt(row,69).toString(); 
					break;
				case 4:
					if(szemelyModel.getValueAt(row,70) != null)
						s = szemelyModel.getValueAt(row,70).toString(); 
					break;
				case 5:
					if(szemelyModel.getValueAt(row,71) != null)
						s = szemelyModel.getValueAt(row,71).toString(); 
					break;
				case 6:
					if(szemelyModel.getValueAt(row,72) != null)
						s = szemelyModel.getValueAt(row,72).toString(); 
					break;
				case 9:
					if(szemelyModel.getValueAt(row,73) != null)
						s = szemelyModel.getValueAt(row,73).toString(); 
					break;
				case 11:
					if(szemelyModel.getValueAt(row,97) != null)
						s = szemelyModel.getValueAt(row,97).toString(); 
					break;
				case 12:
				case 16:
					if(szemelyModel.getValueAt(row,98) != null)
						s = szemelyModel.getValueAt(row,98).toString(); 
					break;
				case 17:
					if(szemelyModel.getValueAt(row,99) != null)
						s = szemelyModel.getValueAt(row,99).toString(); 
					break;
				case 18:
					if(szemelyModel.getValueAt(row,74) != null)
						s = szemelyModel.getValueAt(row,74).toString(); 
					break;
				case 19:
					if(szemelyModel.getValueAt(row,75) != null)
						s = szemelyModel.getValueAt(row,75).toString(); 
					break;
				case 20:
					if(szemelyModel.getValueAt(row,76) != null)
						s = szemelyModel.getValueAt(row,76).toString(); 
					break;
				case 22:
					if(szemelyModel.getValueAt(row,77) != null)
						s = szemelyModel.getValueAt(row,77).toString(); 
					break;
				case 23:
					if(szemelyModel.getValueAt(row,78) != null)
						s = szemelyModel.getValueAt(row,78).toString(); 
					break;
				case 24:
					if(szemelyModel.getValueAt(row,79) != null)
						s = szemelyModel.getValueAt(row,79).toString(); 
					break;
				case 25:
					if(szemelyModel.getValueAt(row,80) != null)
						s = szemelyModel.getValueAt(row,80).toString(); 
					break;
				case 27:
					if(szemelyModel.getValueAt(row,81) != null)
						s = szemelyModel.getValueAt(row,81).toString(); 
					break;
				case 28:
					if(szemelyModel.getValueAt(row,82) != null)
						s = szemelyModel.getValueAt(row,82).toString(); 
					break;
				case 30:
					if(szemelyModel.getValueAt(row,83) != null)
						s = szemelyModel.getValueAt(row,83).toString(); 
					break;
				case 31:
					if(szemelyModel.getValueAt(row,84) != null)
						s = szemelyModel.getValueAt(row,84).toString(); 
					break;
				case 32:
					if(szemelyModel.getValueAt(row,85) != null)
						s = szemelyModel.getValueAt(row,85).toString(); 
					break;
				case 42:
					if(szemelyModel.getValueAt(row,86) != null)
						s = szemelyModel.getValueAt(row,86).toString(); 
					break;
				case 43:
					if(szemelyModel.getValueAt(row,87) != null)
						s = szemelyModel.getValueAt(row,87).toString(); 
					break;
				case 44:
					if(szemelyModel.getValueAt(row,88) != null)
						s = szemelyModel.getValueAt(row,88).toString(); 
					break;
				case 54:
					if(szemelyModel.getValueAt(row,89) != null)
						s = szemelyModel.getValueAt(row,89).toString(); 
					break;
				case 56:
					if(szemelyModel.getValueAt(row,90) != null)
						s = szemelyModel.getValueAt(row,90).toString(); 
					break;
				case 57:
					if(szemelyModel.getValueAt(row,91) != null)
						s = szemelyModel.getValueAt(row,91).toString(); 
					break;
				case 58:
					if(szemelyModel.getValueAt(row,92) != null)
						s = szemelyModel.getValueAt(row,92).toString(); 
					break;
				case 60:
					if(szemelyModel.getValueAt(row,93) != null)
						s = szemelyModel.getValueAt(row,93).toString(); 
					break;
				case 64:
					if(szemelyModel.getValueAt(row,94) != null)
						s = szemelyModel.getValueAt(row,94).toString(); 
					break;
				case 66:
					if(szemelyModel.getValueAt(row,95) != null)
						s = szemelyModel.getValueAt(row,95).toString(); 
					break;
			}
			// A value whose text is empty is treated like null and sets no tooltip; because the
			// component is new on every call, no tooltip carries over from an earlier cell.
			if(!s.equals(""))
				renderer.setToolTipText(s);
		}

		return(renderer);
	}

	/**
	 * Szöveges megjelenítő komponenst (JLabel) hoz létre a value szöveggel.
	 */
	protected void createRenderer(JTable table, String value,
		boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Every text-based overload ends here, so each call replaces renderer with a new JLabel
		// and nothing from the previous cell's component is reused.
		renderer = new JLabel(value);
	}

	/**
	 * A getTableCellRendererComponent ezt hívja, ha a value szám<br />.
	 */
	protected void createRenderer(JTable table, Number value,
		boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The String overload must run first, because it creates the label that the cast below
		// expects renderer to hold.
		String	s = value.toString();
		createRenderer(table,s,isSelected, hasFocus, row, column);
		((JLabel)renderer).setHorizontalAlignment(JLabel.RIGHT);
	}

	protected void createRenderer(JTable table, Date value,
		boolean isSelected, boolean hasFocus, int row, int column)
	{
		// A new SimpleDateFormat is built on each call, and the pattern is chosen by view column,
		// with year, month and day separated by dots.
		SimpleDateFormat	sdf = null;

		switch(column)
		{
			// Only view columns 65 and 67 show the time; HH is a 24-hour clock.
			case 65:
			case 67:
				sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
			break;
			default:
				sdf = new SimpleDateFormat("yyyy.MM.dd");
		}

		String	s = sdf.format(value);
		createRenderer(table,s,isSelected, hasFocus, row, column);
	}

	/**
	 * A getTableCellRendererComponent ezt hívja, ha a value boolean.
	 */
	protected void createRenderer(JTable table, Boolean value,
		boolean isSelected, boolean hasFocus, int row, int column)
	{
		boolean b = value.booleanValue();
		renderer = new JCheckBox();
		((JCheckBox)renderer).setSelected(b);
		((JCheckBox)renderer).setHorizontalAlignment(JCheckBox.CENTER);
		((JCheckBox)renderer).setBorderPainted(true);

		// The checkbox is made square at the row height, and the column is then pinned to that
		// width, widened only as far as the header's minimum width requires; this runs again for
		// every Boolean cell painted.
		renderer.setSize(table.getRowHeight(),table.getRowHeight());
		setFixedColumnWidth(
			table,
			column,
			table.getRowHeight(),
			false);
	}

	/**
	 * A col indexű oszlopra beállítja a width szélességet (legalább a fejléc
	 * minimális szélességét), a resizeable szerint fixálva.
	 */
	protected void setFixedColumnWidth(
			JTable table,
			int col, 
			int width,
			boolean resizeable)
	{
		// The header's own renderer, or the table's default header renderer when none is set,
		// measures the header's minimum width so the header always fits. Example: a requested
		// width of 16 with a header needing 40 becomes 40. When resizeable is false, equal minimum
		// and maximum widths pin the column to that width.
		TableColumn column = 
			table.getColumnModel().getColumn(col);
		TableCellRenderer headerRenderer = 
			column.getHeaderRenderer();
		
		if (headerRenderer == null) 
		{
			headerRenderer = table.getTableHeader().getDefaultRenderer();
		}
		
		Component headerRendererComponent = 
			headerRenderer.getTableCellRendererComponent(table, 
				column.getHeaderValue(), false, false, 0, col);
		width = Math.max(width, headerRendererComponent.getMinimumSize().width);
		
		if (!resizeable) 
		{
			column.setMaxWidth(width);
			column.setMinWidth(width);
		}
		
		column.setPreferredWidth(width);
		
		column.setResizable(resizeable);
	}
}
