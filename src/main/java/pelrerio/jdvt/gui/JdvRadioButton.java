/*
 * Radio button with a bold font and a transparent background that can carry a user-defined object.
 * Its tab key listener is set up in the constructor, and focus requests are queued on the event
 * queue, as the other controls do.
 */
package pelrerio.jdvt.gui;

import java.awt.Font;

import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

public class JdvRadioButton extends JRadioButton implements JdvControl {

    /**
     * Arbitrary value attached by the caller, and null until it is set.
     */
    private Object userObject;

    public JdvRadioButton() {
        initComponents();
    }

    private void initComponents() {
        this.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        this.addKeyListener(new TabToEnterKeyListener(this));
        this.setOpaque(false);
    }

    public void requestFocus() {
        SwingUtilities.invokeLater(new DoRequestFocus());
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public void clearUserObject() {
        userObject = null;
    }

    public void doRFocus() {
        // Calls the superclass method directly, so the queued request does not queue itself again.
        super.requestFocus();
    }

    class DoRequestFocus implements Runnable {
        public void run() {
            JdvRadioButton.this.doRFocus();
        }
    }
}
