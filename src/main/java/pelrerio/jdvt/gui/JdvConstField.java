/*
 * A read-only text field with a lowered bevel border, a fixed font and a 150x25 preferred size. It
 * stays focusable so its text can still be reached and selected from the keyboard.
 */
package pelrerio.jdvt.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * Konstans megjelenitesu mezo.
 */
public class JdvConstField extends JTextField {
    public JdvConstField() {
        super();
        initComponents();
    }
    
    public JdvConstField(String s) {
        super(s);
        initComponents();
    }
    
    private void initComponents() {
        setForeground(Color.BLACK);
        setFont(new Font("SansSerif", Font.PLAIN, 14));
        setOpaque(true);
        setPreferredSize(new Dimension(150,25));
        setBorder(new BevelBorder(BevelBorder.LOWERED, null, 
                java.awt.Color.lightGray, null, 
                java.awt.Color.darkGray));
        setEditable(false);
        setFocusable(true);
    }

    /**
     * @return Ures-e a mezo?
     */
    public boolean isEmpty() {
        // The text is trimmed first, so a field holding only spaces counts as empty.
        if (getText().trim().equals("")) {
            return true;
        } else {
            return false;
        }
    }
}
