/*
 * This is a menu-module main frame that shows a row of fixed-size buttons above an empty form
 * area, with a status bar at the bottom. Megkeresés and Betekintés each open another screen, KA_11
 * or KA_12, through createChildFrame with a fully qualified class name. Szerviz gets no listener
 * here. All components are created and placed once, in initComponents, which the constructor
 * calls.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import org.apache.log4j.Category;

public class KA_0 extends KrtMenuModulFrame {
    private static final Category log = Category.getInstance(KA_0.class);

    public KA_0() {
        initComponents();
    }

    private void initComponents() {                                   
        jdvStatusBarPanel = new JdvStatusBarPanel();
        formPanel = new JdvPanel();
        buttonPanel = new JdvPanel();
        megkeresesButton = new JdvButton();
        betekintesButton = new JdvButton();
        szervizButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        sugoButton = new JdvButtonHelp();

        setTitle("Külső adatszolgáltató alkalmazás");
        setName("KA_0");
        // The status bar is given the same name, "KA_0", that setName assigns to the frame on the
        // line above.
        jdvStatusBarPanel.setFrame("KA_0");
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // The BorderLayout lets buttonPanel, added at NORTH, span the form's width while the
        // CENTER area stays empty.
        formPanel.setLayout(new java.awt.BorderLayout());
        formPanel.setBorder(new javax.swing.border.TitledBorder(""));
        formPanel.setPreferredSize(new java.awt.Dimension(790, 560));
        buttonPanel.setPreferredSize(new java.awt.Dimension(790, 40));

        megkeresesButton.setText("Megkeresés");
        // Every button gets the same 140x25 preferred size, so the row looks uniform. Five buttons
        // need 700 pixels against the panel's preferred width of 790.
        megkeresesButton.setPreferredSize(new java.awt.Dimension(140, 25));
        megkeresesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                megkeresesButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(megkeresesButton);

        betekintesButton.setText("Betekintés");
        betekintesButton.setPreferredSize(new java.awt.Dimension(140, 25));
        betekintesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                betekintesButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(betekintesButton);

        szervizButton.setText("Szerviz");
        szervizButton.setPreferredSize(new java.awt.Dimension(140, 25));
        buttonPanel.add(szervizButton);

        kilepButton.setPreferredSize(new java.awt.Dimension(140, 25));
        kilepButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kilepButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(kilepButton);

        sugoButton.setPreferredSize(new java.awt.Dimension(140, 25));
        buttonPanel.add(sugoButton);

        // The button panel is placed in the form panel, not directly in the content pane, so it
        // sits inside the form's titled border.
        formPanel.add(buttonPanel, java.awt.BorderLayout.NORTH);

        getContentPane().add(formPanel, java.awt.BorderLayout.CENTER);

    }                                  

    private void kilepButtonActionPerformed(java.awt.event.ActionEvent evt) {                                            
    }                                           

    /**
     * The list of the open requests (KA_12), as BA_00 opens its own screen.
     */
    private void betekintesButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        // The class is named by a string, so the compiler cannot check it: renaming or moving
        // KA_12 fails only when the button is pressed.
        createChildFrame("pelrerio.ta2.kabacsa.client.KA_12").setVisible(true);
    }                                                

    /**
     * A new request (KA_11), as BA_00 opens its own screen.
     */
    private void megkeresesButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        // This uses the same string-based creation as Betekintés, here for KA_11, so it shares the
        // same run-time-only check of the class name.
        createChildFrame("pelrerio.ta2.kabacsa.client.KA_11").setVisible(true);
    }                                                


    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvPanel formPanel;
    private pelrerio.jdvt.gui.JdvPanel buttonPanel;
    private pelrerio.jdvt.gui.JdvButton megkeresesButton;
    private pelrerio.jdvt.gui.JdvButton betekintesButton;
    private pelrerio.jdvt.gui.JdvButton szervizButton;
    private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
    private pelrerio.jdvt.gui.JdvButtonHelp sugoButton;
}
