/*
 * Handles the closing of a JdvFrame or JdvDialog by either restoring its parent window or passing
 * the close on to the parent, so that nested windows can close as a chain. The closing window's
 * getLastClosedFrame decides which happens. If it returns the window itself, the parent is shown,
 * enabled and brought to the front. Otherwise the parent takes over that value, and for frames
 * also the Bejelentkezesre flag, and is closed as well.
 */
package pelrerio.jdvt.gui;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Az ablakzaras figyelo, aminek hatasara a szulo
 * ablak elorehozasra kerul a gyermek ablak zarasakor.
 */
public class JdvClosingWindowAdapter extends WindowAdapter {
    /**
     * Stays null when the no-arg constructor is used, and then windowClosing does nothing.
     */
    private Window parent = null;
    
    public JdvClosingWindowAdapter() {
        super();
    }
    
    public JdvClosingWindowAdapter(Window parent) {
        this();
        this.parent = parent;
    }
    
    public void windowClosing(WindowEvent evt) {
        Window thisFrame = evt.getWindow();
        if (parent != null) {
            if (thisFrame instanceof JdvFrame) {
                if (((JdvFrame)thisFrame).getLastClosedFrame() == thisFrame) {
                    // When a frame is flagged isBejelentkezesre, its parent is not shown, enabled
                    // or brought forward.
                    if (!((JdvFrame)thisFrame).isBejelentkezesre()) {
                        parent.setVisible(true);
                        parent.setEnabled(true);
                        parent.toFront();          // Feljebb hozza magat a zArt ablak "parent"-je
                    }
                } else {   //Mas zArodott be, utana zarjuk a mar ososeket is:
                    // The parent gets the same lastClosedFrame value, which is not the parent
                    // itself unless it happens to name the parent. The parent therefore also
                    // counts as closed by someone else and passes the close upward.
                    if (parent instanceof JdvFrame) {
                        ((JdvFrame)parent).setLastClosedFrame(((JdvFrame)thisFrame).getLastClosedFrame());
                        ((JdvFrame)parent).setBejelentkezesre(((JdvFrame)thisFrame).isBejelentkezesre());
                        ((JdvFrame)parent).close();
                    } else if (parent instanceof JdvDialog) {
                        ((JdvDialog)parent).setLastClosedFrame(((JdvFrame)thisFrame).getLastClosedFrame());
                        ((JdvDialog)parent).close();
                    }
                }
            } else if (thisFrame instanceof JdvDialog) {
                if (((JdvDialog)thisFrame).getLastClosedFrame() == thisFrame) {
                    parent.setVisible(true);
                    parent.setEnabled(true);
                    parent.toFront();          // Feljebb hozza magat a zArt ablak "parent"-je
                } else {   //Mas zArodott be, utana zarjuk a mar ososeket is:
                    // A dialog has no Bejelentkezesre flag to pass on, so a frame parent gets the
                    // flag cleared to false.
                    if (parent instanceof JdvFrame) {
                        ((JdvFrame)parent).setLastClosedFrame(((JdvDialog)thisFrame).getLastClosedFrame());
                        ((JdvFrame)parent).setBejelentkezesre(false);
                        ((JdvFrame)parent).close();
                    } else if (parent instanceof JdvDialog) {
                        ((JdvDialog)parent).setLastClosedFrame(((JdvDialog)thisFrame).getLastClosedFrame());
                        ((JdvDialog)parent).close();
                    }
                }
            }
        }
    }
}
