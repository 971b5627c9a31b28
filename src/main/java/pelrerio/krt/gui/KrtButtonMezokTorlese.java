package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButton;

/**
 * Default preferred width 140 with mnemonic Z. KrtPanelButton2 overrides the width to 120.
 */
public class KrtButtonMezokTorlese extends JdvButton {
    
    /**
     * Creates new form KrtButtonMezokTorlese
     */
    public KrtButtonMezokTorlese() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setMnemonic('Z');
        setText("Mezők törlése");
        setPreferredSize(new java.awt.Dimension(140, 25));
    }//GEN-END:initComponents
    
}
