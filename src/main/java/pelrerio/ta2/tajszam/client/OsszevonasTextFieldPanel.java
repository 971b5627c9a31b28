/*
 * Shows one row of a record merge in which the final value is typed into an upper-case text field,
 * next to read-only valid and invalid fields chosen by radio buttons. When a settlement panel is
 * linked, the typed text is treated as a postal code: losing focus, clicking a radio button or
 * calling setErvenyes reloads that panel with the settlements of the code. In doctor mode the
 * field is locked, values show as "Dr." or empty, a mouse click toggles between the two, and
 * getValue returns "1" or null. The invalid field turns red whenever its text differs from the
 * valid one.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

public class OsszevonasTextFieldPanel extends JdvPanel implements ActionListener {

    /**
     * The panel whose combo is reloaded with settlements for the typed code; while it is null the
     * reload does nothing.
     */
    private OsszevonasQueryComboBoxPanel telepulesPanel;


    /**
     * When true, values are shown only as a "Dr." marker instead of their own text.
     */
    private boolean doktorHasznalat = false;

    /** Creates new form OsszevonasTextFieldPanel */
    public OsszevonasTextFieldPanel() {
        // initComponents does not touch the flag, so setting it before or after building the
        // components has the same effect.
        doktorHasznalat = false;
        initComponents();
    }

    public OsszevonasTextFieldPanel(String szoveg) {
        initComponents();
        doktorHasznalat = false;

        setSzoveg(szoveg);
    }

    /** Builds and lays out the components of the panel. */
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        szovegLabel = new JdvLabel();
        veglegesTextField = new JdvTextField();
        ervenyesRadioButton = new JdvRadioButton();
        ervenyesRadioButton.addActionListener(this);
        ervenyesConstField = new JdvConstField();
        ervenytelenRadioButton = new JdvRadioButton();
        ervenytelenRadioButton.addActionListener(this);
        ervenytelenConstField = new JdvConstField();

        setPreferredSize(new Dimension(900, 27));
        setLayout(null);

        szovegLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        szovegLabel.setText("Szöveg");
        add(szovegLabel);
        szovegLabel.setBounds(10, 3, 180, 19);

        veglegesTextField.setUpperCase(true);
        // A click acts only in doctor mode, where it toggles the "Dr." marker.
        veglegesTextField.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                veglegesTextFieldMouseClicked(evt);
            }
        });

        // Leaving the field reloads the linked settlement list for whatever code was typed.
        veglegesTextField.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                veglegesTextFieldFocusLost(evt);
            }
        });

        add(veglegesTextField);
        veglegesTextField.setBounds(200, 1, 200, 25);

        buttonGroup1.add(ervenyesRadioButton);
        ervenyesRadioButton.setSelected(true);
        ervenyesRadioButton.setActionCommand("acErvenyesRb");
        add(ervenyesRadioButton);
        ervenyesRadioButton.setBounds(400, 3, 20, 21);

        add(ervenyesConstField);
        ervenyesConstField.setBounds(420, 1, 220, 25);

        buttonGroup1.add(ervenytelenRadioButton);
        ervenytelenRadioButton.setActionCommand("acErvenytelenRb");
        add(ervenytelenRadioButton);
        ervenytelenRadioButton.setBounds(640, 3, 20, 21);

        add(ervenytelenConstField);
        ervenytelenConstField.setBounds(660, 1, 220, 25);

    }

    private void veglegesTextFieldFocusLost(FocusEvent evt) {
        fillTelepulesComboBox();
    }

    private void veglegesTextFieldMouseClicked(MouseEvent evt) {
        clickDoktor();
    }

    public void fillTelepulesComboBox() {
        if (getTelepulesPanel() != null) {
            String irszam = veglegesTextField.getText();
            if (irszam == null) {
                irszam = "";
            }
            // A trimmed null or blank entry becomes "", which loads every settlement instead of
            // filtering by code.
            irszam = irszam.trim();
            getTelepulesPanel().startLoad(getHelysegSql(irszam));
            // startLoad clears the selection, so the first row is selected again whenever the list
            // is not empty.
            if (getTelepulesPanel().getComboBox().getItemCount() >= 1) {
                getTelepulesPanel().getComboBox().setSelectedIndex(0);
            }
            // The combo is locked only when exactly one row came back; for example, a code
            // matching one settlement forces that choice, while zero rows or several rows leave it
            // open.
            getTelepulesPanel().getComboBox().setEnabled(getTelepulesPanel().getComboBox().getItemCount() != 1);
        }
    }

    private String getHelysegSql(String irszam) {
        String irszamCondition = "";
        String eleje = "";
        // A non-empty code adds a filter on the postal code, with single quotes doubled so the
        // typed text stays inside the SQL literal.
        if (irszam.length() > 0) {
            // quotes are doubled so the typed text stays inside the SQL literal
            irszamCondition = " AND (i.iranyitoszam = '" + irszam.trim().replace("'", "''") + "')";
        } else {
            // Without a code, a leading row with null name and id is joined in front of the list,
            // giving an empty choice.
            eleje = "select null as nev, null as id, '-' as sorrend  from dual union ";
        }

        // The query returns settlements linked to a postal code row that are currently valid
        // (start date before now, end date null or later) and approved with 'I', sorted by the
        // sort column and then id; the current user's id is embedded in an SQL comment.
        String sql = eleje
                + "select /*RAGADO OsszevonasTextFieldPanel-hely-" + JdvClientSystem.getAktualisFelhasznalo().getId() + "*/ t.nev, t.id, t.nev as sorrend"
                + " from taj_kod_jelen_telepulesek t, taj_kod_telepul_iranyitoszamok i"
                + " where (t.id = i.jtp_id)"
                + irszamCondition
                + " AND (t.ervenyesseg_kezdet_datum < SYSDATE)"
                + " AND (NVL(t.ervenyesseg_vege_datum,SYSDATE + 1) > SYSDATE)"
                + " AND (t.JOVAHAGYVA_BOO = 'I')"
                + " order by sorrend, id";

        return sql;
    }

    public OsszevonasQueryComboBoxPanel getTelepulesPanel() {
        return telepulesPanel;
    }

    public void setTelepulesPanel(OsszevonasQueryComboBoxPanel telepulesPanel) {
        this.telepulesPanel = telepulesPanel;
    }

    public void setSzoveg(String szoveg) {
        szovegLabel.setText(szoveg);
    }

    public void setErvenyes(String ervenyes) {
        // In doctor mode any non-blank value is shown as "Dr." in both the valid field and the
        // final field.
        if (!isDoktorHasznalat()) {
            ervenyesConstField.setText(ervenyes);
            veglegesTextField.setText(ervenyes);
        } else {
            ervenyesConstField.setText(getDoktorMegnevezes(ervenyes));
            veglegesTextField.setText(getDoktorMegnevezes(ervenyes));
        }
        // The final text has just changed, so the linked settlement list is reloaded for it.
        fillTelepulesComboBox();
    }

    public void setErvenytelen(String ervenytelen) {
        if (!isDoktorHasznalat()) {
            ervenytelenConstField.setText(ervenytelen);
        } else {
            ervenytelenConstField.setText(getDoktorMegnevezes(ervenytelen));
        }

        setErvenytelenForeground();
    }

    /**
     * Only the widths of the three fields change; their x positions stay as set in initComponents.
     */
    public void setWidth(int width) {
        veglegesTextField.setSize(width, 25);
        ervenyesConstField.setSize(width, 25);
        ervenytelenConstField.setSize(width, 25);
    }

    public void setMaxNrOfChars(int maxNrOfChars) {
        veglegesTextField.setMaxNrOfChars(maxNrOfChars);
    }

    public void setOnlyNumber(boolean onlyNumber) {
        veglegesTextField.setOnlyNumber(onlyNumber);
    }

    /**
     * Enabling also shows or hides the radio buttons; the panel's own enabled state and its
     * read-only fields are not changed.
     */
    public void setEnabled(boolean enabled) {
        veglegesTextField.setEnabled(enabled);
        setVisibleRadioButtons(enabled);
    }

    public void setVisibleRadioButtons(boolean visible) {
        ervenyesRadioButton.setVisible(visible);
        ervenytelenRadioButton.setVisible(visible);
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals(ervenyesRadioButton.getActionCommand())) {
            clickErvenyesRadioButton();
        } else if (command.equals(ervenytelenRadioButton.getActionCommand())) {
            clickErvenytelenRadioButton();
        }
    }

    private void clickErvenyesRadioButton() {
        // Copying the chosen side into the final field is followed by a settlement reload, the
        // same as a manual edit.
        veglegesTextField.setText(ervenyesConstField.getText());
        fillTelepulesComboBox();
    }

    private void clickErvenytelenRadioButton() {
        veglegesTextField.setText(ervenytelenConstField.getText());
        fillTelepulesComboBox();
    }

    private void setErvenytelenForeground() {
        String value01 = ervenyesConstField.getText();
        String value02 = ervenytelenConstField.getText();

        if (value01 == null) {
            value01 = "";
        }
        if (value01 == null) {
            value01 = "";
        }
        // Equal texts stay black, and any difference, including "" against "Dr.", shows red.
        ervenytelenConstField.setForeground(value01.equals(value02) ? Color.BLACK : Color.RED);
    }

    /**
     * Getter for property doktorHasznalat.
     * @return Value of property doktorHasznalat.
     */
    public boolean isDoktorHasznalat() {
        return doktorHasznalat;
    }

    /**
     * Setter for property doktorHasznalat.
     * @param doktorHasznalat New value of property doktorHasznalat.
     */
    public void setDoktorHasznalat(boolean doktorHasznalat) {
        this.doktorHasznalat = doktorHasznalat;
        // Only switching the mode on locks the field and turns off upper-casing; passing false
        // sets the flag without restoring either.
        if (doktorHasznalat) {
            veglegesTextField.setEnabled(false);
            veglegesTextField.setUpperCase(false);
        }
    }


    private String getDoktorMegnevezes(String value) {
        // Any non-blank input, for example "1", becomes "Dr."; null or blank input becomes "".
        if (value != null && value.trim().length() != 0) {
            return "Dr.";
        } else {
            return "";
        }
    }

    private String getValueFromDoktorMegnevezes() {
        String value = veglegesTextField.getText();
        // This reverses the marker: any non-blank text, normally "Dr.", returns "1", and blank
        // returns null.
        if (value != null && value.trim().length() != 0) {
            return "1";
        } else {
            return null;
        }

    }

    private void clickDoktor() {
        if (isDoktorHasznalat()) {
            // A click on an empty field fills in "Dr." and a click on a filled one clears it.
            if (veglegesTextField.isEmpty()) {
                veglegesTextField.setText("Dr.");
            } else {
                veglegesTextField.setText("");
            }
        }
    }

    private ButtonGroup buttonGroup1;
    private JdvConstField ervenyesConstField;
    private JdvRadioButton ervenyesRadioButton;
    private JdvConstField ervenytelenConstField;
    private JdvRadioButton ervenytelenRadioButton;
    private JdvLabel szovegLabel;
    private JdvTextField veglegesTextField;

    /**
     * In plain mode an empty field gives null, otherwise the text as typed.
     */
    public String getValue() {
        if (!isDoktorHasznalat()) {
            if (veglegesTextField.isEmpty()) {
                return null;
            } else {
                return veglegesTextField.getText();
            }
        } else {
            return getValueFromDoktorMegnevezes();
        }
    }
}
