/*
 * A query table model whose only editable cells lie in one configured column, and only while the
 * rows are not marked as recorded. Adatkor sets that column and flips the recorded flag.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.query.client.JdvQueryTableModel;

public class AdatkorTableModel extends JdvQueryTableModel {

    private int checkBoxColIndex;
    private JdvFrame ownerFrame;
    private boolean rogzitve = false;

    public AdatkorTableModel() {
        super();
    }

    /**
     * Example: with checkBoxColIndex 2, cell (0,2) is editable until setRogzitve(true) is called;
     * every other column is always read-only.
     */
    public boolean isCellEditable(int rowIndex, int colIndex) {
        return colIndex == checkBoxColIndex && !getRogzitve();
    }

    public boolean getRogzitve() {
        return rogzitve;
    }

    public void setRogzitve(boolean newRogzitve) {
        rogzitve = newRogzitve;
    }

    public int getCheckBoxColIndex() {
        return checkBoxColIndex;
    }

    public void setCheckBoxColIndex(int checkBoxColIndex) {
        this.checkBoxColIndex = checkBoxColIndex;
    }

    public JdvFrame getOwnerFrame() {
        return ownerFrame;
    }

    public void setOwnerFrame(JdvFrame ownerFrame) {
        this.ownerFrame = ownerFrame;
    }
}
