/*
 * Combo box whose items come from an SQL query held in a JdvQueryComboBoxModel. All query, loading
 * and selection calls are passed to that model. From the selected row it builds an SQL filter
 * condition and a readable version of it, using configured id and description column names.
 */
package pelrerio.jdvt.gui;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryComboBoxModel;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.util.CompositeSQLFilter;
import pelrerio.jdvt.util.JdvSQLFilter;

public class JdvQueryComboBox extends JdvComboBox implements JdvSQLFilter, JdvTextHolder {
	private String nameOfIdFilterColumn;
	private String nameOfDescriptionFilterColumn;
	
	public JdvQueryComboBox() {
		super(new JdvQueryComboBoxModel());
		
		// Adds clipboard key handling, given this component as its text holder.
		addKeyListener(new JdvClipboardKeyListener(this));
	}

	public String getSql() {
		return getQueryModel().getSql();
	}

    public void setSql(String sql) {
		getQueryModel().setSql(sql);
	}
	
	public JdvQueryComboBoxModel getQueryModel() {
		return (JdvQueryComboBoxModel) getModel();
	}

	public void loadHits() {
		getQueryModel().loadHits();
	}

	public void setSelectedItemById(Object id) {
		getQueryModel().setSelectedItemById(id);
	}
	
    public JdvQueryComboBoxRow getSelectedRow() {
		return getQueryModel().getSelectedRow();
	}
    
	public JdvQueryClient getQueryClient() {
		return getQueryModel().getQueryClient();
	}

	public void setQueryClient(JdvQueryClient queryClient) {
		getQueryModel().setQueryClient(queryClient);
	}
	
	public String getNameOfIdFilterColumn() {
		return nameOfIdFilterColumn;
	}
	public void setNameOfIdFilterColumn(String nameOfIdFilterColumn) {
		this.nameOfIdFilterColumn = nameOfIdFilterColumn;
	}
	public String getNameOfDescriptionFilterColumn() {
		return nameOfDescriptionFilterColumn;
	}
	public void setNameOfDescriptionFilterColumn(
			String nameOfDescriptionFilterColumn) {
		this.nameOfDescriptionFilterColumn = nameOfDescriptionFilterColumn;
	}

	/**
	 * A filter is active when a row is selected and either its id is non-null, or its description
	 * is non-null and at least one filter column name is non-empty.
	 */
	public boolean isActiveFilter() {
		boolean active = false;
		
		JdvQueryComboBoxRow selectedRow = getSelectedRow();
		if (selectedRow != null) {
			active = (selectedRow.getId() != null) || ((selectedRow.getDescription() != null)
					&& (((getNameOfDescriptionFilterColumn() != null) && !getNameOfDescriptionFilterColumn().equals(""))
							|| ((getNameOfIdFilterColumn() != null) && !getNameOfIdFilterColumn().equals(""))));
		}
		
		return active;
	}

	public String getSQLFilterExpression() {
		String expr = null;
		
		if (isActiveFilter()) {	
			JdvQueryComboBoxRow selectedRow = getSelectedRow();			
			StringBuffer sb = new StringBuffer();			    	

			// An id takes priority. For example, with id column ID the condition is ID = followed
			// by the value as CompositeSQLFilter.toString formats it.
			if (selectedRow.getId() != null) {
				sb.append(getNameOfIdFilterColumn());
				sb.append(" = ");
                sb.append(CompositeSQLFilter.toString(selectedRow.getId()));
			} else {

				// quotes are doubled so the text stays a single SQL literal
				String descr = selectedRow.getDescription().toString().replace("'", "''");

				// An asterisk marks a wildcard. For example, description ab* with column NAME
				// gives NAME like 'ab%'.
				if (descr.indexOf('*') >= 0) {
					sb.append(getNameOfDescriptionFilterColumn());
					sb.append(" like '");
					sb.append(descr.replace('*', '%'));
					sb.append("'");
				} else {
					sb.append(getNameOfDescriptionFilterColumn());
					sb.append(" = '");
					sb.append(descr);
					sb.append("'");
				}				
			}
			
			expr = sb.toString();
		}
		
		return expr;
	}

	public String getSQLFilterReadable() {
		String expr = null;
		
		if (isActiveFilter()) {	
			JdvQueryComboBoxRow selectedRow = getSelectedRow();			
			// The component name is the label. When it is null and a description exists, the
			// description column name is used instead.
			String name = getName();
			
			if ((name == null) && (selectedRow.getDescription() != null)) {
				name = getNameOfDescriptionFilterColumn();
			}
			
			// A row active only by its id with a null description shows its id instead.
			String descr = (selectedRow.getDescription() != null)
					? selectedRow.getDescription().toString()
					: String.valueOf(selectedRow.getId());
			
			StringBuffer sb = new StringBuffer();
			sb.append(name);
			sb.append(" = '");
			// Quotes are not doubled here, unlike in getSQLFilterExpression, because the text is
			// meant for display only.
			sb.append(descr.replace('*', '%'));
			sb.append("'");
			
			expr = sb.toString();
		}
		
		return expr;
	}

	public boolean requestDefaultFocus() {
		// Reports that this component takes no default focus.
		return false;
	}

	public void setSelectedItem(Object anObject) {
		// Goes straight to the model and does not call JComboBox's own setSelectedItem handling.
		getQueryModel().setSelectedItem(anObject);
	}	
}
