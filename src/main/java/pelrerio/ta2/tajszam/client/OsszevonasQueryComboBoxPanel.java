/*
 * Shows one row of a record merge: a caption, a query-backed combo box holding the final choice,
 * and two read-only fields holding a valid and an invalid value, each with a radio button in one
 * shared group. startLoad fills the combo from SQL, and later lookups by id depend on that load.
 * setErvenyes and setErvenytelen find an id in the combo and copy its text into the matching
 * field. Clicking a radio button pushes that field's text back into the combo's selection. The
 * invalid field turns red whenever its text differs from the valid one, and getValue reports the
 * id of the selected row.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class OsszevonasQueryComboBoxPanel extends JdvPanel implements ActionListener {

    private static final Category log = Category.getInstance(OsszevonasQueryComboBoxPanel.class);
    
    /** Creates new form OsszevonasQueryComboBoxPanel */
    public OsszevonasQueryComboBoxPanel() {
        initComponents();
    }

    public OsszevonasQueryComboBoxPanel(String szoveg) {
        initComponents();
        setSzoveg(szoveg);
    }

    /** Builds and lays out the components of the panel. */
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        szovegLabel = new JdvLabel();
        veglegesQueryComboBox = new JdvQueryComboBox();
        ervenyesRadioButton = new JdvRadioButton();
        ervenyesRadioButton.addActionListener(this);
        ervenyesConstField = new JdvConstField();
        ervenytelenRadioButton = new JdvRadioButton();
        ervenytelenRadioButton.addActionListener(this);
        ervenytelenConstField = new JdvConstField();

        // With the null layout every child is placed by absolute bounds; the last field ends at
        // x=880, inside the 900-pixel preferred width.
        setPreferredSize(new Dimension(900, 27));
        setLayout(null);

        szovegLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        szovegLabel.setText("Szöveg");
        add(szovegLabel);
        szovegLabel.setBounds(10, 3, 180, 19);

        add(veglegesQueryComboBox);
        veglegesQueryComboBox.setBounds(200, 1, 200, 25);

        buttonGroup1.add(ervenyesRadioButton);
        // The valid side starts selected, but selecting it here does not copy anything into the
        // combo.
        ervenyesRadioButton.setSelected(true);
        // actionPerformed tells the two buttons apart by these command strings, so they must stay
        // distinct.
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

    private ButtonGroup buttonGroup1;
    private JdvConstField ervenyesConstField;
    private JdvRadioButton ervenyesRadioButton;
    private JdvConstField ervenytelenConstField;
    private JdvRadioButton ervenytelenRadioButton;
    private JdvLabel szovegLabel;
    private JdvQueryComboBox veglegesQueryComboBox;

    public void setSzoveg(String szoveg) {
        szovegLabel.setText(szoveg);
    }

    public void setErvenyes(Object ervenyes) {
        // If the id is not found the index stays -1 and the field keeps its previous text, while
        // the combo stays on whatever the lookup left.
        veglegesQueryComboBox.setSelectedItemById(ervenyes);
        if (veglegesQueryComboBox.getSelectedIndex() != -1) {
            if (veglegesQueryComboBox.getSelectedItem() == null) {
                ervenyesConstField.setText("");
            } else {
                ervenyesConstField.setText(veglegesQueryComboBox.getSelectedItem().toString());
            }
        }
    }

    public void setErvenytelen(Object ervenytelen) {
        // The lookup borrows the combo's selection, so the current final choice is saved here and
        // restored afterwards.
        int oldIndex = veglegesQueryComboBox.getSelectedIndex();
        veglegesQueryComboBox.setSelectedItemById(ervenytelen);
        if (veglegesQueryComboBox.getSelectedIndex() != -1) {
            if (veglegesQueryComboBox.getSelectedItem() == null) {
                ervenytelenConstField.setText("");
            } else {
                ervenytelenConstField.setText(veglegesQueryComboBox.getSelectedItem().toString());
            }
        }
        // Restoring the saved index leaves the user's final choice unchanged; -1 means nothing is
        // selected.
        veglegesQueryComboBox.setSelectedIndex(oldIndex);

        setErvenytelenForeground();
    }

    /**
     * Unlike the one-argument form, the caller supplies the shown text directly and no lookup is
     * needed to fill the field; null becomes an empty string.
     */
    public void setErvenyes(Object ervenyes, String fieldValue) {
        if (fieldValue == null) {
            fieldValue = "";
        }
        veglegesQueryComboBox.setSelectedItemById(ervenyes);
        ervenyesConstField.setText(fieldValue);
    }

    /**
     * Only the invalid field's text changes here; the combo selection is left alone.
     */
    public void setErvenytelen(Object ervenytelen, String fieldValue) {
        if (fieldValue == null) {
            fieldValue = "";
        }
        ervenytelenConstField.setText(fieldValue);

        setErvenytelenForeground();
    }

    public void startLoad(String sql) {
        veglegesQueryComboBox.setSql(sql);
        // At most 30000 rows are loaded into the combo.
        veglegesQueryComboBox.getQueryModel().setMaxRows(30000);
        try {
            veglegesQueryComboBox.loadHits();
            // The selection is cleared after loading, so getValue returns null until a row is
            // chosen; a failing load is only logged and the combo keeps whatever state loadHits
            // left.
            veglegesQueryComboBox.setSelectedItem(null);
        } catch (Exception exc) {
            log.error(exc);
        }
    }

    public JdvQueryComboBox getComboBox() {
        return veglegesQueryComboBox;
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
        // The field's text is passed as the item to select, so the combo must hold an item that
        // matches that text.
        veglegesQueryComboBox.setSelectedItem(ervenyesConstField.getText());
    }

    private void clickErvenytelenRadioButton() {
        veglegesQueryComboBox.setSelectedItem(ervenytelenConstField.getText());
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
        // Equal texts such as "Pécs" and "Pécs" stay black, while "" against "Pécs" shows red.
        ervenytelenConstField.setForeground(value01.equals(value02) ? Color.BLACK : Color.RED);
    }

    public Object getValue() {
        // A selected row yields its id; with no selection (-1) the result is null.
        if (veglegesQueryComboBox.getSelectedIndex() != -1) {
            return veglegesQueryComboBox.getSelectedRow().getId();
        } else {
            return null;
        }
    }
}
