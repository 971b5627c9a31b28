/*
 * Password input field that applies length, case and character-class limits through its document
 * and can require a value before validation passes. The limits live in a JdvTextFieldDocument made
 * by createDefaultModel, and each setter updates both this field's copy and the document.
 * validateContent checks mandatory fields, moves focus back to the field and shows an error. Focus
 * requests are deferred to the event queue.
 */
package pelrerio.jdvt.gui;

import java.awt.Font;

import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

public class JdvPasswordField extends JPasswordField implements JdvControl, JdvValidable {

    /**
     * These fields have no initializers on purpose. createDefaultModel runs from the superclass
     * constructor, before initializers would run, so initializer values would overwrite what it
     * sets.
     */
    private int maxNrOfChars;
    private boolean upperCase;
    private boolean onlyNumber;
    private boolean onlyAlphabet;
    private Object nextComponent;
    private boolean mandatory;

    public JdvPasswordField() {
        initComponents();
    }

    public JdvPasswordField(String text) {
        super(text);
        initComponents();
    }

    public JdvPasswordField(int cols) {
        super(cols);
        initComponents();
    }

    private void initComponents() {
        this.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));

        this.addKeyListener(new TabToEnterKeyListener(this));
    }

    protected Document createDefaultModel() {
        // Defaults are up to 1000 characters, with no case or character-class limit and no next
        // component.
        maxNrOfChars = 1000;
        upperCase = false;
        onlyNumber = false;
        onlyAlphabet = false;
        nextComponent = null;

        return new JdvTextFieldDocument(maxNrOfChars, upperCase,
            onlyNumber, onlyAlphabet, nextComponent);
    }

    /**
     * The cast assumes the document is still the JdvTextFieldDocument built in createDefaultModel.
     * A document of another type set later makes every setter here throw ClassCastException.
     */
    public void setMaxNrOfChars(int maxNrOfChars) {
        this.maxNrOfChars = maxNrOfChars;
        ((JdvTextFieldDocument) getDocument()).setMaxNrOfChars(maxNrOfChars);
    }

    public int getMaxNrOfChars() {
        return maxNrOfChars;
    }

    public void setUpperCase(boolean upperCase) {
        this.upperCase = upperCase;
        ((JdvTextFieldDocument) getDocument()).setUpperCase(upperCase);
    }

    public boolean getUpperCase() {
        return upperCase;
    }

    public void setOnlyNumber(boolean onlyNumber) {
        this.onlyNumber = onlyNumber;
        ((JdvTextFieldDocument) getDocument()).setOnlyNumber(onlyNumber);
    }

    public boolean getOnlyNumber() {
        return onlyNumber;
    }

    public void setOnlyAlphabet(boolean onlyAlphabet) {
        this.onlyAlphabet = onlyAlphabet;
        ((JdvTextFieldDocument) getDocument()).setOnlyAlphabet(onlyAlphabet);
    }

    public boolean getOnlyAlphabet() {
        return onlyAlphabet;
    }

    public void setNextComponent(Object component) {
        nextComponent = component;
        ((JdvTextFieldDocument) getDocument()).setNextComponent(component);
    }

    public Object getNextComponent() {
        return nextComponent;
    }

    /**
     * A null or zero-length password both count as empty.
     */
    public boolean isEmpty() {
        char[] password = getPassword();
        return password == null || password.length == 0;
    }

    public void setText(String text) {
        Object next = getNextComponent();

        // The next component is taken off the document while the text is replaced and put back
        // afterwards. Whatever the document does with it then applies only to typed input, not to
        // a programmatic set.
        setNextComponent(null);

        super.setText(text);

        setNextComponent(next);
    }

    public boolean validateContent() {
        boolean valid = true;

        if (isMandatory() && isEmpty()) {
            valid = false;
            // Focus is requested before the error message is shown, so the field holds focus when
            // the message closes.
            requestDefaultFocus();
            requestFocus();
            // Uses the component name in the message when it is set and non-empty. Otherwise it
            // shows a generic message.
            if ((getName() != null) && (!getName().equals(""))) {
                JdvMessage.errorMsg(this,
                    "Kötelező mező: " + getName() + "!");
            } else {
                JdvMessage.errorMsg(this,
                    "A mező kitöltése kötelező!");
            }
        }

        return valid;
    }

    public void requestFocus() {
        // The request is queued with invokeLater, so it runs after the events already waiting,
        // such as the error dialog above.
        SwingUtilities.invokeLater(new DoRequestFocus());
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void doRFocus() {
        // Calls the superclass method directly, because calling the overridden requestFocus here
        // would only queue the request again.
        super.requestFocus();
    }

    class DoRequestFocus implements Runnable {
        public void run() {
            JdvPasswordField.this.doRFocus();
        }
    }
}
