package pelrerio.jdvt.gui;

import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Legordulo lista szerkesztoje: a szerkeszto mezo egy JdvTextField,
 * alapertelmezesben nagybetusitessel.
 */
public class JdvComboBoxEditor extends BasicComboBoxEditor {

    public JdvComboBoxEditor() {
        super();
    }

    /**
     * A szerkeszto mezo letrehozasa; a BasicComboBoxEditor konstruktora hivja.
     */
    protected JTextField createEditorComponent() {
        // Runs from the superclass constructor, so it must not read fields of this subclass; they
        // are not yet initialised.
        JdvTextField field = new JdvTextField();
        field.setBorder(null);
        // Typed text is upper-cased by default.
        field.setUpperCase(true);
        return field;
    }
}
