/*
 * Builds an 800x70 button bar like KrtPanelButton1, but with an Új interfész button where that one
 * has Vissza. Ten buttons are created and added in a fixed order, which sets their sequence in the
 * layout. Several buttons get preferred widths here that differ from those their own classes set.
 * Callers fetch buttons through the getters and attach their own listeners. The Módosításra
 * kijelöl button already has one listener attached here.
 */
package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvPanel;

public class KrtPanelButton2 extends JdvPanel {
    
    /**
     * Creates new form KrtPanelButton2
     */
    public KrtPanelButton2() {
        initComponents();
    }
    
    /**
     * Each getter returns the single instance created in initComponents.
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
    
    public JdvButtonKilep getJdvButtonKilep1() {
        return jdvButtonKilep1;
    }
    
    public JdvButtonHelp getJdvButtonHelp1() {
        return jdvButtonHelp1;
    }
    
    /**
     * A plain JdvButton whose text, width and mnemonic J are all set in initComponents rather than
     * by a preset button class.
     */
    public JdvButton getJdvButtonujInterfesz() {
        return jdvButtonujInterfesz;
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
        jdvButtonujInterfesz = new JdvButton();
        jdvButtonKilep1 = new JdvButtonKilep();
        jdvButtonHelp1 = new JdvButtonHelp();

        // All three size hints are 800x70, so the bar is fixed at that size wherever the layout
        // honours them.
        setPreferredSize(new java.awt.Dimension(800, 70));
        setMinimumSize(new java.awt.Dimension(800, 70));
        setMaximumSize(new java.awt.Dimension(800, 70));
        // KrtButtonKeresiFeltetel sets no preferred size itself, so 135x25 here is its only size
        // hint.
        keresFeltButton.setPreferredSize(new java.awt.Dimension(135, 25));
        add(keresFeltButton);
        // 120 overrides the 140 that KrtButtonKeresestIndit sets. torolButton likewise gets 120
        // instead of the 140 from KrtButtonMezokTorlese.
        keresIndButton.setPreferredSize(new java.awt.Dimension(120, 25));
        add(keresIndButton);
        torolButton.setPreferredSize(new java.awt.Dimension(120, 25));
        add(torolButton);
        add(felveszButton);
        
        // 160 overrides the 170 that KrtButtonModositasraKijelol sets. The anonymous listener
        // forwards the event to this panel's private handler, and listeners added later by callers
        // run in addition to it.
        modositJelolButton.setPreferredSize(new java.awt.Dimension(160, 25));
        modositJelolButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                modositJelolButtonActionPerformed(evt);
            }
        });
        
        add(modositJelolButton);
        add(modositButton);
        add(eltavolitButton);
        
        // Set here because this is a plain JdvButton rather than one of the preset button classes.
        jdvButtonujInterfesz.setText("Új interfész");
        jdvButtonujInterfesz.setPreferredSize(new java.awt.Dimension(120, 25));
        jdvButtonujInterfesz.setMnemonic('J');
        add(jdvButtonujInterfesz);
        
        
        // Kilép and Help stay last, after the Új interfész button.
        add(jdvButtonKilep1);
        add(jdvButtonHelp1);
    }//GEN-END:initComponents
    
    private void modositJelolButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_modositJelolButtonActionPerformed
    }//GEN-LAST:event_modositJelolButtonActionPerformed
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private KrtButtonKeresiFeltetel keresFeltButton;
    private KrtButtonKeresestIndit keresIndButton;
    private KrtButtonMezokTorlese torolButton;
    private KrtButtonFelvesz felveszButton;
    private KrtButtonModositasraKijelol modositJelolButton;
    private KrtButtonModosit modositButton;
    private KrtButtonEltavolit eltavolitButton;
    private JdvButton jdvButtonujInterfesz;
    private JdvButtonKilep jdvButtonKilep1;
    private JdvButtonHelp jdvButtonHelp1;
    // End of variables declaration//GEN-END:variables
    
}
