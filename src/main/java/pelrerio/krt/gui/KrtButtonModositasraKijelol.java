package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButton;

/**
 * Default preferred width 170 with mnemonic D. KrtPanelButton2 overrides the width to 160.
 */
public class KrtButtonModositasraKijelol extends JdvButton {
    
    /**
     * Creates new form KrtButtonModositasraKijelol
     */
    public KrtButtonModositasraKijelol() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setMnemonic('D');
        setText("Módosításra kijelöl");
        setPreferredSize(new java.awt.Dimension(170, 25));
    }//GEN-END:initComponents
    
}
