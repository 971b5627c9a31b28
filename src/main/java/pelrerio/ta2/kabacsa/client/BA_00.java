/*
 * Menu-module frame that builds a status bar and a form panel with a top row of four buttons, and
 * opens the BA_11 child frame from the Megkeresés button. The constructor runs initComponents
 * once. That method creates every component first, then configures each one and adds it to the
 * layout: the status bar goes to the south edge and the form panel to the centre. The form panel
 * holds the button row at its north edge.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.TitledBorder;

import org.apache.log4j.Category;

public class BA_00 extends KrtMenuModulFrame {

    private static final Category log = Category.getInstance(BA_00.class);

    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel formPanel;
    private JdvPanel buttonPanel;
    private JdvButton megkeresesButton;
    private JdvButton szervizButton;
    private JdvButtonKilep kilepButton;
    private JdvButtonHelp sugoButton;


    public BA_00() {
        initComponents();
    }

    private void initComponents() {

        // All components are created before any of them is configured, so the setup and listener
        // wiring below never touch an unassigned field.
        jdvStatusBarPanel = new JdvStatusBarPanel();
        formPanel = new JdvPanel();
        buttonPanel = new JdvPanel();
        megkeresesButton = new JdvButton();
        szervizButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        sugoButton = new JdvButtonHelp();

        setTitle("Belső adatszolgáltató alkalmazás");
        setName("BA_00");
        // The status bar gets the same "BA_00" identifier that setName gives the frame.
        jdvStatusBarPanel.setFrame("BA_00");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        formPanel.setLayout(new BorderLayout());
        // A TitledBorder with an empty title draws the border line with no caption text.
        formPanel.setBorder(new TitledBorder(""));
        formPanel.setPreferredSize(new Dimension(790, 560));

        // Four buttons of 140 px each need 560 px, which fits within the 790 px width given to
        // this row.
        buttonPanel.setPreferredSize(new Dimension(790, 40));

        megkeresesButton.setText("Megkeresés");
        megkeresesButton.setPreferredSize(new Dimension(140, 25));
        // Each listener only forwards the event to a private handler, so button behaviour is
        // changed in the handler methods rather than here.
        megkeresesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                megkeresesButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(megkeresesButton);

        szervizButton.setText("Szerviz");
        szervizButton.setPreferredSize(new Dimension(140, 25));
        szervizButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                szervizButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(szervizButton);

        kilepButton.setPreferredSize(new Dimension(140, 25));
        kilepButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kilepButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(kilepButton);

        // The help button gets the same size as the other three but no listener here.
        sugoButton.setPreferredSize(new Dimension(140, 25));
        buttonPanel.add(sugoButton);

        formPanel.add(buttonPanel, BorderLayout.NORTH);

        getContentPane().add(formPanel, BorderLayout.CENTER);

    }

    private void szervizButtonActionPerformed(ActionEvent evt) {
    }

    private void kilepButtonActionPerformed(ActionEvent evt) {
    }

    private void megkeresesButtonActionPerformed(ActionEvent evt) {
        // The child frame is requested by its fully qualified class name as a string, so renaming
        // or moving BA_11 is not caught until run time. The cast throws ClassCastException if the
        // frame that comes back is not a BA_11.
        BA_11 ba_11 = (BA_11)createChildFrame("pelrerio.ta2.kabacsa.client.BA_11");
        ba_11.setVisible(true);
    }

}
