/*
 * Table model in which only the confirm and refuse columns can be edited, and the two act as
 * mutually exclusive choices per row. Any edit to a row whose modifier column equals the current
 * user is refused with message 1011 on the owner frame. The column indexes, current user and owner
 * frame must all be set before the first edit.
 */
package pelrerio.krt.kodtar.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;

public class ConfirmationTableModel extends JdvQueryTableModel {
  private int refuseColIndex;
  private int confirmColIndex;
  private JdvNumber currentUser;
  private int modifierColIndex;
  private JdvFrame ownerFrame;
  
  public ConfirmationTableModel() {
  }

    /**
     * Every other column is read-only, whatever the query returns.
     */
    public boolean isCellEditable(int rowIndex, int colIndex) {
      return (colIndex == confirmColIndex) || (colIndex == refuseColIndex);
    }

    
    public void setValueAt(Object obj, int rowIndex, int colIndex) {    
      JdvNumber modifier = (JdvNumber) getValueAt(rowIndex, modifierColIndex);    
      // A user cannot confirm or refuse a row they last modified; the value is not stored and
      // message 1011 appears.
      if (modifier.equals(currentUser)) {
        JdvMessage.errorMsg(ownerFrame, 1011);
      } else {
        super.setValueAt(obj, rowIndex, colIndex);
        // Writing either flag clears the other in the same row; with confirm at 5, setting column
        // 5 writes false into column 6. This happens even when the written value is false.
        if (colIndex == confirmColIndex) {
          super.setValueAt(new Boolean(false), rowIndex, refuseColIndex);
        } else if (colIndex == refuseColIndex) {
          super.setValueAt(new Boolean(false), rowIndex, confirmColIndex);
        }
      }      
    }

    public int getConfirmColIndex() {
      return confirmColIndex;
    }
    /**
     * The refuse index is derived as the next column, so 5 gives 6; calling setRefuseColIndex
     * afterwards overrides it.
     */
    public void setConfirmColIndex(int confirmColIndex) 
    {
      this.confirmColIndex = confirmColIndex;
      this.refuseColIndex = confirmColIndex + 1;
    }
    public int getRefuseColIndex() {
      return refuseColIndex;
    }
    public void setRefuseColIndex(int refuseColIndex) {
      this.refuseColIndex = refuseColIndex;
    }
    public JdvNumber getCurrentUser() {
      return currentUser;
    }
    public void setCurrentUser(JdvNumber currentUser) {
      this.currentUser = currentUser;
    }
    public int getModifierColIndex() {
      return modifierColIndex;
    }
    public void setModifierColIndex(int modifierColIndex) {
      this.modifierColIndex = modifierColIndex;
    }
    public JdvFrame getOwnerFrame() {
      return ownerFrame;
    }
    public void setOwnerFrame(JdvFrame ownerFrame) {
      this.ownerFrame = ownerFrame;
    }
}
