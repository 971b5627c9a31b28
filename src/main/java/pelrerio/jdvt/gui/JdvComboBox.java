/*
 * A combo box with a custom editor, tab-to-enter handling, Ctrl+C copy through the clipboard
 * listener, delayed focus requests and an optional mandatory check. getText gives the clipboard
 * listener the text of the selected item. validateContent combines isMandatory with isEmpty; when
 * a required selection is missing, it moves focus back to the box and reports the problem through
 * JdvMessage.
 */
package pelrerio.jdvt.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Legordulo lista, kotelezo kitoltes ellenorzesevel.
 */
public class JdvComboBox extends JComboBox implements JdvControl, JdvValidable, JdvTextHolder {
    //A mezo kotelezo-e:
    private boolean mandatory;
    
    public JdvComboBox() {
        super();
        initComponents();
    }
    
    public JdvComboBox(ComboBoxModel aModel) {
        super(aModel);
        initComponents();
    }
    
    private void initComponents() {
        setFont(new Font("SansSerif", Font.PLAIN, 14));
        setPreferredSize(new Dimension(150,25));
        setEditor(new pelrerio.jdvt.gui.JdvComboBoxEditor());
        addKeyListener(new pelrerio.jdvt.gui.TabToEnterKeyListener(this));
        // The box passes itself as the JdvTextHolder, so Ctrl+C copies what getText returns.
        addKeyListener(new pelrerio.jdvt.gui.JdvClipboardKeyListener(this));
        setForeground(Color.BLACK);
    }
    
    /**
     * Gives the selected item's toString, or an empty string when nothing is selected, so callers
     * never get null.
     */
    public String getText() {
        if (getSelectedItem() != null) {
            return getSelectedItem().toString();
        } else {
            return "";
        }
    }
    
    /**
     * A fokuszkerest kesleltetve, az esemenykezelo szalon hajtja vegre.
     */
    public void requestFocus() {
        // The Runnable calls doRFocus instead of this method, so the request is not queued over
        // and over.
        SwingUtilities.invokeLater(new DoRequestFocus());
    }
    
    class DoRequestFocus implements Runnable{
        public void run() {
                doRFocus();
        }
    }   
    
    public void doRFocus(){
        super.requestFocus();
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
    
  /**
     * @return   Ures-e a mezo?
     */
    public boolean isEmpty() {
        // Only null, or an item equal to the empty string, counts as empty. A string of spaces, or
        // an object whose toString is empty, does not.
        Object item = getModel().getSelectedItem();
        if (item == null || item.equals("")) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Returns true with no side effects unless the box is both mandatory and empty. Only then does
     * it move focus and show an error, naming the component when a name has been set.
     */
    public boolean validateContent() {
        boolean valid = true;
        if (isMandatory() && isEmpty()) {
            valid = false;
            requestDefaultFocus();       //Ez viszi ra a focust
            requestFocus();
            if (getName() != null && !getName().equals("")) {
                JdvMessage.errorMsg(this, "K\u00f6telez\u0151 mez\u0151: " + getName() + "!");
            } else {
                JdvMessage.errorMsg(this, "A mez\u0151 kit\u00f6lt\u00e9se k\u00f6telez\u0151!");
            }
        }
        return valid;
    }
}
