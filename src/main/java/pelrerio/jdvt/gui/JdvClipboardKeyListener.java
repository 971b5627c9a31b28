package pelrerio.jdvt.gui;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Kezeli a ctrl+C billenty lenyomasat a mezon,
 * ilyenkor a clipboardra helyezi a tartalmat.
 * A szovegmezo tartalmat a JdvTextHolder interfeszen
 * keresztul erheti el.
 */
public class JdvClipboardKeyListener extends KeyAdapter {
    private JdvTextHolder jdvTextHolder = null;
    
    public JdvClipboardKeyListener(JdvTextHolder j) {
        super();
        this.jdvTextHolder = j;
    }
    
    public void keyPressed(KeyEvent e) {
        if (e.isControlDown()) {
            // Compares the localized key text rather than the key code, so the match depends on
            // the platform returning "C" for that key.
            String keyText = KeyEvent.getKeyText(e.getKeyCode());
            if (keyText.equals("C")) {
                // Clearing the key code keeps other handlers from acting on the same Ctrl+C press
                // after the text has been copied.
                e.setKeyCode(KeyEvent.VK_UNDEFINED);
                StringSelection ss = new StringSelection(jdvTextHolder.getText());
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, ss);
            }
        }
    }
}
