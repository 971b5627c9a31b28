package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButton;

/**
 * Mnemonic M must stay unique among the buttons sharing a panel with it; the preferred width is
 * 100.
 */
public class KrtButtonModosit extends JdvButton {
    
    /**
     * Creates new form KrtButtonModosit
     */
    public KrtButtonModosit() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setMnemonic('M');
        setText("Módosít");
        setPreferredSize(new java.awt.Dimension(100, 25));
    }//GEN-END:initComponents
    
}
