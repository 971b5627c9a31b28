/*
 * A text field that shows a highlight background while focused, selects all its text on focus
 * gain, and restores the background it had at construction on focus loss. The default highlight is
 * RGB (255, 204, 0).
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.gui.JdvTextField;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class ColoredTextField extends JdvTextField implements FocusListener, ActionListener {

  Color color;
  Color origColor;

  public ColoredTextField() {
    this(new Color(0xFF,0xCC,0x00));
  }

  public ColoredTextField(Color c) {
    color = c;
    // Captured before the listeners are added, so it is the unhighlighted background.
    origColor = getBackground();
    addFocusListener(this);
    addActionListener(this);
  }

  public void focusLost(FocusEvent e) {
    setBackground(origColor);
  }

  public void focusGained(FocusEvent e) {
    setBackground(color);
    // Caret at 0, then moved to the text length, selects the whole text so new input replaces it.
    setCaretPosition(0);
    moveCaretPosition(getText().length());
  }

  public void actionPerformed(ActionEvent e) {
    JdvTextField tf = (JdvTextField)e.getSource();
  }

}
