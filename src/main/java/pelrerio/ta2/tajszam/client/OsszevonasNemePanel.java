/*
 * One row of a merge form for a person's sex: Férfi and Nő radio buttons holding the chosen value,
 * and two read-only fields showing the valid and invalid values with a radio button each. Values
 * arrive as codes "1" or "2" and are shown as their labels; choosing a side's radio button selects
 * the matching sex button, and getValue turns the selected sex button back into a code. As in the
 * date row, the invalid value is coloured by comparison with the valid one, so setErvenyes should
 * come first.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class OsszevonasNemePanel extends JdvPanel implements ActionListener {

  private static final Category log = Category.getInstance(OsszevonasNemePanel.class);

  private ButtonGroup buttonGroup1;
  private ButtonGroup ferfiNoButtonGroup;

  private JdvConstField ervenyesConstField;
  private JdvConstField ervenytelenConstField;
  private JdvRadioButton ervenyesRadioButton;
  private JdvRadioButton ervenytelenRadioButton;
  private JdvLabel szovegLabel;
  private JdvRadioButton ferfiRadioButton;
  private JdvRadioButton noRadioButton;

  public OsszevonasNemePanel() {
    initComponents();
  }

  public OsszevonasNemePanel(String szoveg) {
    initComponents();
    setSzoveg(szoveg);
  }

  private void initComponents() {
    buttonGroup1 = new ButtonGroup();
    ferfiNoButtonGroup = new ButtonGroup();

    szovegLabel = new JdvLabel();
    ferfiRadioButton = new JdvRadioButton();
    noRadioButton = new JdvRadioButton();

    ervenyesRadioButton = new JdvRadioButton();
    ervenyesRadioButton.addActionListener(this);
    ervenyesConstField = new JdvConstField();

    ervenytelenRadioButton = new JdvRadioButton();
    ervenytelenRadioButton.addActionListener(this);
    ervenytelenConstField = new JdvConstField();

    setPreferredSize(new Dimension(900, 27));
    setLayout(null);

    szovegLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    szovegLabel.setText("Neme");
    add(szovegLabel);
    szovegLabel.setBounds(10, 3, 180, 19);

    // ferfiNoButtonGroup keeps the two sex buttons mutually exclusive, independent of
    // buttonGroup1, which holds the two side selectors.
    ferfiNoButtonGroup.add(ferfiRadioButton);
    // Férfi starts selected, so getValue returns "1" before any value is set.
    ferfiRadioButton.setSelected(true);
    ferfiRadioButton.setText("Férfi");
    ferfiRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    add(ferfiRadioButton);
    ferfiRadioButton.setBounds(200, 1, 60, 27);

    ferfiNoButtonGroup.add(noRadioButton);
    noRadioButton.setText("Nő");
    noRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    add(noRadioButton);
    noRadioButton.setBounds(260, 1, 50, 27);

    buttonGroup1.add(ervenyesRadioButton);
    ervenyesRadioButton.setSelected(true);
    ervenyesRadioButton.setActionCommand("acErvenyesRb");
    add(ervenyesRadioButton);
    ervenyesRadioButton.setBounds(400, 3, 20, 21);
    add(ervenyesConstField);
    ervenyesConstField.setBounds(420, 1, 60, 25);

    buttonGroup1.add(ervenytelenRadioButton);
    ervenytelenRadioButton.setActionCommand("acErvenytelenRb");
    add(ervenytelenRadioButton);
    ervenytelenRadioButton.setBounds(640, 3, 20, 21);
    add(ervenytelenConstField);
    ervenytelenConstField.setBounds(660, 1, 60, 25);
  }

  public void setSzoveg(String szoveg) {
    szovegLabel.setText(szoveg);
  }

  public void setErvenyes(String ervenyes) {
    ervenyesConstField.setText(getNemeMegnevezes(ervenyes));
    // Copies the valid value into the sex buttons at once, whichever side button is selected; with
    // input "2" the field shows "Nő" and noRadioButton becomes selected.
    clickErvenyesRadioButton();
  }

  public void setErvenytelen(String ervenytelen) {
    ervenytelenConstField.setText(getNemeMegnevezes(ervenytelen));
    setErvenytelenForeground();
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

  private void clickErvenyesRadioButton() {
    selectFerfiVagyNo(ervenyesConstField.getText());
  }

  private void clickErvenytelenRadioButton() {
    selectFerfiVagyNo(ervenytelenConstField.getText());
  }

  /**
   * Matches the displayed label, not the code; an empty label, from an unknown or null code,
   * leaves the current selection unchanged.
   */
  private void selectFerfiVagyNo(String s) {
    if (s != null) {
      if ("Férfi".equals(s)) {
        ferfiRadioButton.setSelected(true);
      }
      else if ("Nő".equals(s)) {
        noRadioButton.setSelected(true);
      }
    }
  }

  /**
   * Any input other than "1" or "2", including null, yields an empty string rather than an error.
   */
  private String getNemeMegnevezes(String neme) {
    if (neme != null) {
      if ("1".equals(neme)) {
        return "Férfi";
      }
      else if ("2".equals(neme)) {
        return "Nő";
      }
    }
    return "";
  }

  private void setErvenytelenForeground() {
    String value01 = ervenyesConstField.getText();
    String value02 = ervenytelenConstField.getText();

    value01 = (value01 != null) ? value01 : "";
    value01 = (value01 != null) ? value01 : "";
    // Red whenever the two labels differ, for example "Férfi" against "Nő" or a label against an
    // empty field; black when they match.
    ervenytelenConstField.setForeground(value01.equals(value02) ? Color.BLACK : Color.RED);
  }

  /**
   * Returns null only when neither sex button is selected; otherwise the code mirrors
   * getNemeMegnevezes, "1" for Férfi and "2" for Nő.
   */
  public String getValue() {
    if (ferfiRadioButton.isSelected()) {
      return "1";
    }
    else if (noRadioButton.isSelected()) {
      return "2";
    }
    return null;
  }
}
