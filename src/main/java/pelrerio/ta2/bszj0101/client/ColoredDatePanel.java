/*
 * Adds focus highlighting to a date panel made of year, month and day text fields. Whichever of
 * these components gains focus is painted in a highlight color, and a text field also gets its
 * whole text selected; on focus loss the background is reset. When the panel itself gains focus it
 * hands focus to the year field. Leaving the day field forward sends focus on to whatever follows
 * its parent container. The default highlight is RGB (255, 204, 0).
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvTextField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public class ColoredDatePanel extends JdvDatePanel implements FocusListener, ActionListener {

  Color color;
  /**
   * Read once from the year field's background, and restored on any listened component losing
   * focus, the panel itself included.
   */
  Color origColor;

  public ColoredDatePanel() {
    this(new Color(0xFF,0xCC,0x00));
  }

  public ColoredDatePanel(Color c) {
    color = c;
    // Read before any listener is added, so it holds the unhighlighted background.
    origColor = evJdvTextField.getBackground();
    addFocusListener(this);
    evJdvTextField.addFocusListener(this);
    honapJdvTextField.addFocusListener(this);
    napJdvTextField.addFocusListener(this);
    evJdvTextField.addActionListener(this);
    honapJdvTextField.addActionListener(this);
    napJdvTextField.addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    JdvTextField tf = (JdvTextField)e.getSource();
  }

  public void focusLost(FocusEvent e) {
    Component c = e.getComponent();
    c.setBackground(origColor);
    // tabbing forward out of the day field moves focus to the component after this panel
    if (c instanceof JTextField && c.equals(napJdvTextField) && !e.isTemporary()) {
    Container cc = c.getParent();
    // Only when the focus went to the component the traversal policy places right after the day
    // field, and a component exists after the day field's parent, is focus pushed past that
    // parent. Temporary losses, such as a window deactivating, are excluded above.
    if (
      cc.getFocusCycleRootAncestor().getFocusTraversalPolicy() != null &&
      cc.getFocusCycleRootAncestor().getFocusTraversalPolicy().getComponentAfter(cc.getFocusCycleRootAncestor(),c) == e.getOppositeComponent() &&
      cc.getFocusCycleRootAncestor().getFocusTraversalPolicy().getComponentAfter(cc.getFocusCycleRootAncestor(),cc) != null
    ) cc.getFocusCycleRootAncestor().getFocusTraversalPolicy().getComponentAfter(cc.getFocusCycleRootAncestor(),cc).requestFocus();
    }
  }

  public void focusGained(FocusEvent e) {
    Component c = e.getComponent();
    c.setBackground(color);
    if (c instanceof JTextField) {
    JTextField tf = (JTextField)c;
    // Caret at 0, then moved to the end, selects the whole text so typing replaces it; for text of
    // length 4 the selection spans 0 to 4.
    tf.setCaretPosition(0);
    tf.moveCaretPosition(tf.getText().length());
    }
    // the panel itself passes focus on to the year field
    else evJdvTextField.requestFocus();
  }

}
