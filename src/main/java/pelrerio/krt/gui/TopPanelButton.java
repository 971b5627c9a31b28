/*
 * Builds an 800 by 70 bar with five buttons, creating and adding them in initComponents, and hands
 * four of them out through getters so the surrounding screen can attach behaviour. Only
 * feltetelButton gets a listener inside this class.
 */
package pelrerio.krt.gui;

import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TopPanelButton extends JdvPanel {

    private KrtButtonKeresiFeltetel feltetelButton;

    private KrtButtonKeresestIndit keresesButton;

    private JdvButtonVissza jdvButtonVissza1;

    private JdvButtonKilep jdvButtonKilep1;

    private JdvButtonHelp jdvButtonHelp1;

    //<editor-fold defaultstate="collapsed" desc=" Creator ">
    public TopPanelButton() {
        initComponents();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Getterek ">
    public KrtButtonKeresiFeltetel getKeresFeltButton() {
        return feltetelButton;
    }

    public KrtButtonKeresestIndit getKeresIndButton() {
        return keresesButton;
    }

    public JdvButtonKilep getJdvButtonKilep1() {
        return jdvButtonKilep1;
    }

    public JdvButtonHelp getJdvButtonHelp1() {
        return jdvButtonHelp1;
    }
    //</editor-fold>

    private void initComponents() {

        feltetelButton = new KrtButtonKeresiFeltetel();
        keresesButton = new KrtButtonKeresestIndit();
        jdvButtonVissza1 = new JdvButtonVissza();
        jdvButtonKilep1 = new JdvButtonKilep();
        jdvButtonHelp1 = new JdvButtonHelp();

        setPreferredSize(new Dimension(800, 70));
        setMinimumSize(new Dimension(800, 70));
        setMaximumSize(new Dimension(800, 70));

        // Clicks on feltetelButton are routed through this anonymous listener to
        // feltetelButtonActionPerformed.
        feltetelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                feltetelButtonActionPerformed(evt);
            }
        });
        add(feltetelButton);

        add(keresesButton);

        // jdvButtonVissza1 is added and stays visible, but no getter returns it, so outside code
        // can neither attach a listener to it nor hide it.
        add(jdvButtonVissza1);

        add(jdvButtonKilep1);

        add(jdvButtonHelp1);
    }

    private void feltetelButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }
}
