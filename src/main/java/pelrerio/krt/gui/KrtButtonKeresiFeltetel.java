package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButton;

/**
 * No preferred size is set here, so its width depends on the text unless the panel sets one.
 */
public class KrtButtonKeresiFeltetel extends JdvButton {
    
    /**
     * Creates new form KrtButtonKeresiFeltetel
     */
    public KrtButtonKeresiFeltetel() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setMnemonic('T');
        setText("Keresési feltétel");
    }//GEN-END:initComponents
    
}
