/*
 * Fixed-size, non-resizable dialog that shows one centred text message, titled as a message.
 * Callers build it with a frame or dialog parent, set the text with setMessage and show it.
 * Closing it from the window re-enables its parent window, hides the dialog and releases it.
 */
package pelrerio.jdvt.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class JdvShowMessageDialog extends JDialog {

    private JdvLabel messageLabel;

    public JdvShowMessageDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setResizable(false);
    }

    public JdvShowMessageDialog(Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setResizable(false);
    }

    private void initComponents() {
        messageLabel = new JdvLabel();

        setTitle("Üzenet");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Placeholder text, replaced through setMessage.
        messageLabel.setText("jdvLabel1");
        messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(messageLabel, BorderLayout.CENTER);

        pack();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The size set here overrides the one pack() chose. The dialog is then placed in the
        // middle of the screen, for example at (705, 500) on a 1920×1080 screen.
        setSize(new Dimension(510, 80));
        setLocation((screenSize.width-510)/2,(screenSize.height-80)/2);
    }

    private void closeDialog(WindowEvent evt) {
        if (getParent()!=null) {
            // Re-enables the parent window before the dialog is disposed.
            this.getParent().setEnabled(true);
        }
        setVisible(false);
        dispose();
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
    }
}
