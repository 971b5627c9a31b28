/*
 * Swing label whose constructor sets a plain 14-point SansSerif font and black text on each new
 * instance.
 */
package pelrerio.jdvt.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * Cimke a Jdv urlapok szamara.
 */
public class JdvLabel extends JLabel {

    public JdvLabel() {
        super();
        // Runs after super() so these settings replace the look-and-feel defaults that JLabel
        // installs.
        initComponents();
    }

    private void initComponents() {
        setFont(new Font("SansSerif", Font.PLAIN, 14));
        setForeground(Color.BLACK);
    }
}
