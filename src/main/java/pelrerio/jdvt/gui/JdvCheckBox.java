/*
 * A checkbox with a fixed font, black text and a transparent background that sends its focus
 * requests to the Swing event queue instead of acting on them at once.
 */
package pelrerio.jdvt.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

/**
 * Jelolonegyzet.
 */
public class JdvCheckBox extends JCheckBox implements JdvControl {

        
    public JdvCheckBox() {
        super();
        initComponents();
    }
    
    public JdvCheckBox(String label) {
        super(label);
        initComponents();
    }
    
    private void initComponents() {
        setFont(new Font("SansSerif", Font.PLAIN, 14));
        setOpaque(false);
        addKeyListener(new pelrerio.jdvt.gui.TabToEnterKeyListener(this));
        setForeground(Color.BLACK);
    }
    
   /**
     * A fokuszkerest kesleltetve, az esemenykezelo szalon hajtja vegre.
     */
    public void requestFocus() {
        // invokeLater runs the request after the events already queued. The Runnable calls
        // doRFocus rather than requestFocus, because calling this override again would only queue
        // another request.
        SwingUtilities.invokeLater(new DoRequestFocus());
    }
    
     class DoRequestFocus implements Runnable{
        public void run() {
            doRFocus();
        }
    } 
    
    /**
     * Skips the delay and focuses at once through JCheckBox's own requestFocus.
     */
    public void doRFocus(){
        super.requestFocus();
    }
    
}
