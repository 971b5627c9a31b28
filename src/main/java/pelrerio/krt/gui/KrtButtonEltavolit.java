package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButton;

/**
 * Mnemonic E must stay unique among the buttons sharing a panel with it, which also use F, I, T,
 * Z, M and D.
 */
public class KrtButtonEltavolit extends JdvButton {
    
    /**
     * Creates new form KrtButtonEltavolit
     */
    public KrtButtonEltavolit() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setMnemonic('E');
        setText("Eltávolít");
        setPreferredSize(new java.awt.Dimension(100, 25));
    }//GEN-END:initComponents
    
}
