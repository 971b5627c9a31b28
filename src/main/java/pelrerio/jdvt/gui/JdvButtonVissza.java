/*
 * A Vissza button with an 80x25 preferred size and the V key as its mnemonic. It listens to its
 * own presses, walks up its container ancestors and closes the first JdvFrame or JdvDialog it
 * finds.
 */
package pelrerio.jdvt.gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

/**
 * A Vissza gombot megvalosito osztaly. Lenyomasakor a gombot
 * tartalmazo legkozelebbi JdvFrame vagy JdvDialog ablak bezarul.
 */
public class JdvButtonVissza extends JdvButton implements ActionListener {
    public JdvButtonVissza() {
        initComponents();                
        addActionListener(this);
    }
    
    /**
     * Setting comp to null ends the loop right after the close. If there is no such ancestor,
     * getParent eventually returns null and nothing is closed. The flags are set before close() so
     * they are already in place while the window closes.
     */
    public void actionPerformed(ActionEvent e){
        Object comp = this;
        while (comp != null) {
            if (comp instanceof JdvFrame) {
                ((JdvFrame)comp).setVisszaFolyamatban(true);
                ((JdvFrame)comp).setBejelentkezesre(false);
                ((JdvFrame)comp).close();
                comp=null;
            } else if (comp instanceof JdvDialog) {
                ((JdvDialog)comp).setVisszaFolyamatban(true);
                ((JdvDialog)comp).close();
                comp=null;
            } else {
                comp = ((Container)comp).getParent();
            }
        }
    }
    
    private void initComponents() {
        setPreferredSize(new Dimension(80, 25));
        setText("Vissza");
        setMnemonic(KeyEvent.VK_V);
    }
}
