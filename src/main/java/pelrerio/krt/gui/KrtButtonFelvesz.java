package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButton;

/**
 * Mnemonic F must stay unique among the buttons sharing a panel with it; the preferred width is
 * 90.
 */
public class KrtButtonFelvesz extends JdvButton {
    
    /**
     * Creates new form KrtButtonFelvesz
     */
    public KrtButtonFelvesz() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setMnemonic('F');
        setText("Felvesz");
        setPreferredSize(new java.awt.Dimension(90, 25));
    }//GEN-END:initComponents
    
}
