/*
 * Query table model where only the column at feloldasColIndex is editable; it also holds the
 * owning frame, which DBA01_2 sets on construction and clears on window close.
 */
package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.query.client.JdvQueryTableModel;

public class FeloldasTableModel
	extends JdvQueryTableModel
{
	private int feloldasColIndex;
	private JdvFrame ownerFrame;

	public FeloldasTableModel()
	{
	}

	/**
	 * While feloldasColIndex is left at its default of 0, the first column is the editable one.
	 */
	public boolean isCellEditable(int rowIndex,int colIndex)
	{
		boolean retValue;

		retValue = (colIndex == feloldasColIndex);

		return retValue;
	}

	public void setValueAt(Object obj, int rowIndex, int colIndex)
	{
		super.setValueAt(obj,rowIndex,colIndex);
	}

	public int getFeloldasColIndex()
	{
		return feloldasColIndex;
	}

	public void setFeloldasColIndex(int feloldasColIndex)
	{
		this.feloldasColIndex = feloldasColIndex;
	}

	public JdvFrame getOwnerFrame()
	{
		return ownerFrame;
	}

	public void setOwnerFrame(JdvFrame ownerFrame)
	{
		this.ownerFrame = ownerFrame;
	}
}
