package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButton;

/**
 * Default preferred width 140 with mnemonic I. KrtPanelButton2 overrides the width to 120.
 */
public class KrtButtonKeresestIndit extends JdvButton {
    
    /**
     * Creates new form KrtButtonKeresestIndit
     */
    public KrtButtonKeresestIndit() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setMnemonic('I');
        setText("Keresést indít");
        setPreferredSize(new java.awt.Dimension(140, 25));
    }//GEN-END:initComponents
    
}
