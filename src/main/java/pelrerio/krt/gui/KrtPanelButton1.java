/*
 * Builds a fixed 800x70 button bar holding ten buttons: seven search and edit buttons from this
 * package, followed by Vissza, Kilép and Help. The panel attaches no listeners; the owner reaches
 * each button through its getter and wires the actions itself. Buttons are added in creation
 * order, and that order sets their sequence in the panel's layout.
 */
package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvPanel;

public class KrtPanelButton1 extends JdvPanel {
    
    /**
     * Creates new form KrtPanelButton1
     */
    public KrtPanelButton1() {
        // initComponents must run first, because it creates the Vissza button that is hidden right
        // after.
        initComponents();
        
        // a vissza gomb rejtve marad
        jdvButtonVissza1.setVisible(false); 
        
    }
    
    /**
     * Every getter returns the single instance created in initComponents, so after construction
     * none of them returns null.
     */
    public KrtButtonKeresiFeltetel getKeresFeltButton() {
        return keresFeltButton;
    }
    
    public KrtButtonKeresestIndit getKeresIndButton() {
        return keresIndButton;
    }
    
    public KrtButtonMezokTorlese getTorolButton() {
        return torolButton;
    }
    
    public KrtButtonFelvesz getFelveszButton() {
        return felveszButton;
    }
    
    public KrtButtonModositasraKijelol getModositJelolButton() {
        return modositJelolButton;
    }
    
    public KrtButtonModosit getModositButton() {
        return modositButton;
    }
    
    public KrtButtonEltavolit getEltavolitButton() {
        return eltavolitButton;
    }
    
    /**
     * Returned even though it is hidden, so a caller can call setVisible(true) on it to show it.
     */
    public JdvButtonVissza getJdvButtonVissza1() {
        return jdvButtonVissza1;
    }
    
    public JdvButtonKilep getJdvButtonKilep1() {
        return jdvButtonKilep1;
    }
    
    public JdvButtonHelp getJdvButtonHelp1() {
        return jdvButtonHelp1;
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        keresFeltButton = new KrtButtonKeresiFeltetel();
        keresIndButton = new KrtButtonKeresestIndit();
        torolButton = new KrtButtonMezokTorlese();
        felveszButton = new KrtButtonFelvesz();
        modositJelolButton = new KrtButtonModositasraKijelol();
        modositButton = new KrtButtonModosit();
        eltavolitButton = new KrtButtonEltavolit();
        jdvButtonVissza1 = new JdvButtonVissza();
        jdvButtonKilep1 = new JdvButtonKilep();
        jdvButtonHelp1 = new JdvButtonHelp();

        // Preferred, minimum and maximum sizes are all 800x70, so a layout that honours these
        // hints keeps the bar at exactly that size.
        setPreferredSize(new java.awt.Dimension(800, 70));
        setMinimumSize(new java.awt.Dimension(800, 70));
        setMaximumSize(new java.awt.Dimension(800, 70));
        add(keresFeltButton);
        add(keresIndButton);
        add(torolButton);
        add(felveszButton);

        add(modositJelolButton);
        add(modositButton);
        add(eltavolitButton);

        // The three shared buttons come last, after the seven feature buttons.
        add(jdvButtonVissza1);
        add(jdvButtonKilep1);
        add(jdvButtonHelp1);
    }//GEN-END:initComponents
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private KrtButtonKeresiFeltetel keresFeltButton;
    private KrtButtonKeresestIndit keresIndButton;
    private KrtButtonMezokTorlese torolButton;
    private KrtButtonFelvesz felveszButton;
    private KrtButtonModositasraKijelol modositJelolButton;
    private KrtButtonModosit modositButton;
    private KrtButtonEltavolit eltavolitButton;
    private JdvButtonVissza jdvButtonVissza1;
    private JdvButtonKilep jdvButtonKilep1;
    private JdvButtonHelp jdvButtonHelp1;
    // End of variables declaration//GEN-END:variables
    
}
