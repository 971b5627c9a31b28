/*
 * Builds a fixed-size bar of eight buttons, creating and adding them in one step and exposing each
 * through a getter. The panel attaches no action listeners itself, so whoever places it must fetch
 * the buttons through the getters and wire their behaviour. After construction jdvButtonVissza1
 * and eltavolitButton are hidden, and eltavolitButton is also disabled.
 */
package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvPanel;

import java.awt.Dimension;

public class KrtPanelButton3 extends JdvPanel {

    private KrtButtonModosit modositButton;
    private KrtButtonKeresestIndit keresIndButton;
    private JdvButton eltavolitButton;
    private KrtButtonKeresiFeltetel keresFeltButton;
    private KrtButtonModositasraKijelol modositJelolButton;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvButtonKilep jdvButtonKilep1;
    private JdvButtonVissza jdvButtonVissza1;

    //<editor-fold defaultstate="collapsed" desc=" Creator ">
    public KrtPanelButton3() {
        // initComponents must run first because every button field stays null until it does; the
        // two setVisible calls after it would otherwise throw NullPointerException.
        initComponents();
        jdvButtonVissza1.setVisible(false);
        eltavolitButton.setVisible(false);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Getterek ">
    public KrtButtonKeresiFeltetel getKeresFeltButton() {
        return keresFeltButton;
    }

    public KrtButtonKeresestIndit getKeresIndButton() {
        return keresIndButton;
    }

    public KrtButtonModositasraKijelol getModositJelolButton() {
        return modositJelolButton;
    }

    public KrtButtonModosit getModositButton() {
        return modositButton;
    }

    /**
     * eltavolitButton starts both hidden and disabled, so a caller that wants it usable must call
     * setVisible(true) and also setEnabled(true).
     */
    public JdvButton getEltavolitButton() {
        return eltavolitButton;
    }

    public JdvButtonVissza getJdvButtonVissza1() {
        return jdvButtonVissza1;
    }

    public JdvButtonKilep getJdvButtonKilep1() {
        return jdvButtonKilep1;
    }

    public JdvButtonHelp getJdvButtonHelp1() {
        return jdvButtonHelp1;
    }
    //</editor-fold>

    private void initComponents() {

        keresFeltButton = new KrtButtonKeresiFeltetel();
        keresIndButton = new KrtButtonKeresestIndit();
        modositJelolButton = new KrtButtonModositasraKijelol();
        modositButton = new KrtButtonModosit();
        eltavolitButton = new JdvButton();
        jdvButtonVissza1 = new JdvButtonVissza();
        jdvButtonKilep1 = new JdvButtonKilep();
        jdvButtonHelp1 = new JdvButtonHelp();

        // Preferred, minimum and maximum are all 800 by 70, so a layout manager that honours them
        // cannot stretch or shrink the bar; the explicit button widths add up to
        // 140+130+160+90+90+60 = 670, plus the own widths of jdvButtonVissza1 and jdvButtonHelp1.
        setPreferredSize(new java.awt.Dimension(800, 70));
        setMinimumSize(new java.awt.Dimension(800, 70));
        setMaximumSize(new java.awt.Dimension(800, 70));

        keresFeltButton.setPreferredSize(new java.awt.Dimension(140, 25));
        add(keresFeltButton);

        keresIndButton.setPreferredSize(new java.awt.Dimension(130, 25));
        add(keresIndButton);

        modositJelolButton.setPreferredSize(new java.awt.Dimension(160, 25));
        add(modositJelolButton);

        modositButton.setPreferredSize(new java.awt.Dimension(90, 25));
        add(modositButton);

        // Unlike the other buttons, eltavolitButton is a plain JdvButton, so its mnemonic, text
        // and size are all set here.
        eltavolitButton.setMnemonic('E');
        eltavolitButton.setText("Eltávolít");
        eltavolitButton.setPreferredSize(new java.awt.Dimension(90, 25));
        eltavolitButton.setEnabled(false);
        add(eltavolitButton);

        // jdvButtonVissza1 and jdvButtonHelp1 get no preferred size here, so they keep whatever
        // size their own classes give them.
        add(jdvButtonVissza1);

        jdvButtonKilep1.setPreferredSize(new java.awt.Dimension(60, 25));
        add(jdvButtonKilep1);

        add(jdvButtonHelp1);
    }
}
