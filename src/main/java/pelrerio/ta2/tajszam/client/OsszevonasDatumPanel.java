/*
 * One row of a merge form for a date: a label, an editable final date, and two read-only date
 * panels showing the valid and invalid values, each with a radio button. Choosing a radio button
 * copies that side's date into the final date panel, whose value getValue returns; the invalid
 * date is shown in red whenever it differs from the valid one. setErvenyes must precede
 * setErvenytelen, because the colour is computed only when the invalid date is set.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.util.JdvDate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

public class OsszevonasDatumPanel extends JdvPanel implements ActionListener {
  private ButtonGroup buttonGroup1;
  private JdvDatePanel ervenyesDatePanel;
  private JdvRadioButton ervenyesRadioButton;
  private JdvDatePanel ervenytelenDatePanel;
  private JdvRadioButton ervenytelenRadioButton;
  private JdvLabel szovegLabel;
  private JdvDatePanel veglegesDatePanel;

  public OsszevonasDatumPanel() {
    initComponents();
  }

  public OsszevonasDatumPanel(String szoveg) {
    initComponents();
    setSzoveg(szoveg);
  }

  private void initComponents() {
    buttonGroup1 = new ButtonGroup();
    szovegLabel = new JdvLabel();
    veglegesDatePanel = new JdvDatePanel();
    ervenyesRadioButton = new JdvRadioButton();
    ervenyesRadioButton.addActionListener(this);
    ervenyesDatePanel = new JdvDatePanel();
    ervenytelenRadioButton = new JdvRadioButton();
    ervenytelenRadioButton.addActionListener(this);
    ervenytelenDatePanel = new JdvDatePanel();

    // Layout is null, so every child gets absolute bounds below, and the preferred size of 900 by
    // 27 covers the rightmost panel, which ends at x 749 (660 plus 89).
    setPreferredSize(new Dimension(900, 27));
    setLayout(null);

    szovegLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    szovegLabel.setText("Szöveg");
    add(szovegLabel);
    szovegLabel.setBounds(10, 3, 180, 19);
    add(veglegesDatePanel);
    veglegesDatePanel.setBounds(200, 1, 89, 26);

    buttonGroup1.add(ervenyesRadioButton);
    // The valid side starts selected, matching setErvenyes, which also writes its date into the
    // final panel.
    ervenyesRadioButton.setSelected(true);
    ervenyesRadioButton.setActionCommand("acErvenyesRb");
    add(ervenyesRadioButton);
    ervenyesRadioButton.setBounds(400, 3, 20, 21);
    // The two source date panels are disabled so only the final date can be edited; their text is
    // therefore drawn with the disabled text colour set in setErvenytelenForeground.
    ervenyesDatePanel.setEnabled(false);
    add(ervenyesDatePanel);
    ervenyesDatePanel.setBounds(420, 1, 89, 26);

    buttonGroup1.add(ervenytelenRadioButton);
    ervenytelenRadioButton.setActionCommand("acErvenytelenRb");
    add(ervenytelenRadioButton);
    ervenytelenRadioButton.setBounds(640, 3, 20, 21);
    ervenytelenDatePanel.setEnabled(false);
    add(ervenytelenDatePanel);
    ervenytelenDatePanel.setBounds(660, 1, 89, 26);
  }

  public void setSzoveg(String szoveg) {
    szovegLabel.setText(szoveg);
  }

  public void setErvenyes(JdvDate ervenyes) {
    ervenyesDatePanel.setDatum(ervenyes);
    veglegesDatePanel.setDatum(ervenyes);
  }

  public void setErvenytelen(JdvDate ervenytelen) {
    ervenytelenDatePanel.setDatum(ervenytelen);
    setErvenytelenForeground();
  }

  /**
   * Overrides setEnabled to toggle only the final date panel and the radio buttons' visibility, so
   * when disabled the choice disappears while the source dates stay shown.
   */
  public void setEnabled(boolean enabled) {
    veglegesDatePanel.setEnabled(enabled);
    ervenyesRadioButton.setVisible(enabled);
    ervenytelenRadioButton.setVisible(enabled);
  }

  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();
    if (command.equals(ervenyesRadioButton.getActionCommand())) {
      clickErvenyesRadioButton();
    }
    else if (command.equals(ervenytelenRadioButton.getActionCommand())) {
      clickErvenytelenRadioButton();
    }
  }

  /**
   * If reading the source date throws, the exception is discarded and the final date keeps its
   * previous value.
   */
  private void clickErvenyesRadioButton() {
    try {
      veglegesDatePanel.setDatum(ervenyesDatePanel.getDate());
    }
    catch (Exception exc) {
    }
  }

  private void clickErvenytelenRadioButton() {
    try {
      veglegesDatePanel.setDatum(ervenytelenDatePanel.getDate());
    }
    catch (Exception exc) {
    }
  }

  private void setErvenytelenForeground() {
    String value01 = ervenyesDatePanel.getDateStr();
    String value02 = ervenytelenDatePanel.getDateStr();
    // Compares the formatted date strings, so equal dates give black and any difference gives red
    // on all three fields of the invalid date.
    ervenytelenDatePanel.evJdvTextField.setDisabledTextColor(value01.equals(value02) ? Color.BLACK : Color.RED);
    ervenytelenDatePanel.honapJdvTextField.setDisabledTextColor(value01.equals(value02) ? Color.BLACK : Color.RED);
    ervenytelenDatePanel.napJdvTextField.setDisabledTextColor(value01.equals(value02) ? Color.BLACK : Color.RED);
  }

  public JdvDatePanel getDatePanel() {
    return veglegesDatePanel;
  }

  public JdvDate getValue() throws Exception {
    return veglegesDatePanel.getDate();
  }
}
