/*
 * Presents four search modes as radio buttons and opens the matching search frame when the select
 * button is pressed or Enter reaches the frame. Before the new frame is shown, it receives the
 * value in hivasiMode through its own setHivasiMod. hivasiMode is 1 unless setHivasiMod was called
 * on this frame. Up and Down keys move focus and selection around the radio buttons, wrapping at
 * both ends, using each button's index in adatPanel. All widgets are placed with absolute bounds
 * inside hatterPanel, and the window is fixed at 800x600 and centred on screen.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

public class URF02_1 extends KrtMenuModulFrame {
    /**
     * Forwarded unchanged to every child frame opened from jdvButtonRendbenActionPerformed; only
     * setHivasiMod replaces the default of 1.
     */
    private int hivasiMode=1;
    /**
     * Makes the four radio buttons mutually exclusive, so at most one branch of
     * jdvButtonRendbenActionPerformed opens a frame per press.
     */
    private ButtonGroup buttonGroup;
    private JdvStatusBarPanel statusBar;
    private JdvPanel backgroundPanel;
    private JdvPanel hatterPanel;
    private JdvLabel szovegLabel;
    private JdvPanel adatPanel;
    private JdvRadioButton valaszt1RadioButton;
    private JdvRadioButton valaszt2RadioButton;
    private JdvRadioButton valaszt3RadioButton;
    private JdvRadioButton valaszt4RadioButton;
    private JdvPanel rendbenPanel;
    private JdvButton jdvButtonRendben;
    private JdvButtonVissza jdvButtonVissza;
    private JdvButtonKilep jdvButtonKilep;
    private JdvButtonHelp jdvButtonHelp;
    private JdvLabel szovegLabel2;

    /** Creates new form URF02_1
     */
    public URF02_1() {
        // Must run first: statusBar and jdvButtonHelp are created inside initComponents, and the
        // next two calls would throw NullPointerException before that.
        initComponents();
        statusBar.setFrame("URF02_1");
        jdvButtonHelp.setTopic("URF02_1");
    }

    private void initComponents() {
        buttonGroup = new ButtonGroup();
        statusBar = new JdvStatusBarPanel();
        backgroundPanel = new JdvPanel();
        hatterPanel = new JdvPanel();
        szovegLabel = new JdvLabel();
        adatPanel = new JdvPanel();
        valaszt1RadioButton = new JdvRadioButton();
        valaszt2RadioButton = new JdvRadioButton();
        valaszt3RadioButton = new JdvRadioButton();
        valaszt4RadioButton = new JdvRadioButton();
        rendbenPanel = new JdvPanel();
        jdvButtonRendben = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        szovegLabel2 = new JdvLabel();

        setTitle("TAJ nyilvántartás adatainak monitorozása");
        // Key presses delivered to the frame itself are routed to formKeyPressed for Enter and
        // arrow handling.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        backgroundPanel.setLayout(new java.awt.BorderLayout());

        // With a null layout each child appears only where its setBounds call puts it, so
        // preferred sizes set below do not position anything.
        hatterPanel.setLayout(null);

        hatterPanel.setPreferredSize(new java.awt.Dimension(600, 800));
        szovegLabel.setText("A TAJ nyilvántatás személyi és lakcím adatainak monitorozásához");
        szovegLabel.setPreferredSize(new java.awt.Dimension(600, 21));
        szovegLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        hatterPanel.add(szovegLabel);
        szovegLabel.setBounds(150, 20, 490, 21);

        // Four rows, one column: the buttons keep their add order, so valaszt1 to valaszt4 sit at
        // indexes 0 to 3, which formKeyPressed relies on for arrow navigation.
        adatPanel.setLayout(new java.awt.GridLayout(4, 1));

        adatPanel.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        adatPanel.setPreferredSize(new java.awt.Dimension(600, 469));
        // Preselecting the first option means a choice always exists, so pressing Enter straight
        // away opens URF02_1_1.
        valaszt1RadioButton.setSelected(true);
        valaszt1RadioButton.setText("Keresés TAJ szám tartomány szerint");
        buttonGroup.add(valaszt1RadioButton);
        valaszt1RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt1RadioButton);

        valaszt2RadioButton.setText("Keresés egyedi TAJ szám szerint");
        buttonGroup.add(valaszt2RadioButton);
        valaszt2RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt2RadioButton);

        valaszt3RadioButton.setText("Keresés névkulcs szerint");
        buttonGroup.add(valaszt3RadioButton);
        valaszt3RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt3RadioButton);

        valaszt4RadioButton.setText("Keresés születési név és születési dátum szerint");
        buttonGroup.add(valaszt4RadioButton);
        valaszt4RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt4RadioButton);

        hatterPanel.add(adatPanel);
        // These bounds, not the 600x469 preferred size, decide the shown size of the option panel:
        // 360x310 at (210, 100).
        adatPanel.setBounds(210, 100, 360, 310);

        rendbenPanel.setPreferredSize(new Dimension(340, 30));
        jdvButtonRendben.setMnemonic('V');
        jdvButtonRendben.setText("Választ");
        jdvButtonRendben.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvButtonRendbenActionPerformed(evt);
            }
        });

        rendbenPanel.add(jdvButtonRendben);
        rendbenPanel.add(jdvButtonVissza);
        rendbenPanel.add(jdvButtonKilep);
        rendbenPanel.add(jdvButtonHelp);
        hatterPanel.add(rendbenPanel);
        rendbenPanel.setBounds(190, 490, 410, 30);

        szovegLabel2.setText("válasszon indulási pozíciót");
        szovegLabel2.setPreferredSize(new java.awt.Dimension(600, 21));
        szovegLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        hatterPanel.add(szovegLabel2);
        szovegLabel2.setBounds(290, 40, 200, 21);

        backgroundPanel.add(hatterPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(backgroundPanel, java.awt.BorderLayout.CENTER);

        // pack lays out the frame, then setSize overrides the packed size with a fixed 800x600;
        // centring on a 1920x1080 screen gives location (560, 240).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(new java.awt.Dimension(800, 600));
        this.setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }

    /**
     * evt is never read, which lets formKeyPressed pass null. Each branch builds its child by
     * fully qualified class name, forwards hivasiMode before showing it, then returns focus to the
     * chosen radio button.
     */
    private void jdvButtonRendbenActionPerformed(java.awt.event.ActionEvent evt) {
        if (valaszt1RadioButton.isSelected()) {
            // The cast assumes createChildFrame returns an instance of the named class; any other
            // type would throw ClassCastException here.
            URF02_1_1 urf02_1_1 = (URF02_1_1)createChildFrame("pelrerio.ta2.monitorozas.client.URF02_1_1");
            urf02_1_1.setHivasiMod(this.hivasiMode);
            urf02_1_1.setVisible(true);
            valaszt1RadioButton.requestFocus();
        }

        if (valaszt2RadioButton.isSelected()) {
            URF02_1_2 urf02_1_2 = (URF02_1_2)createChildFrame("pelrerio.ta2.monitorozas.client.URF02_1_2");
            urf02_1_2.setHivasiMod(this.hivasiMode);
            urf02_1_2.setVisible(true);
            valaszt2RadioButton.requestFocus();
        }

        if (valaszt3RadioButton.isSelected()) {
            URF02_1_3 urf02_1_3 = (URF02_1_3)createChildFrame("pelrerio.ta2.monitorozas.client.URF02_1_3");
            urf02_1_3.setHivasiMod(this.hivasiMode);
            urf02_1_3.setVisible(true);
            valaszt3RadioButton.requestFocus();
        }

        if (valaszt4RadioButton.isSelected()) {
            URF02_1_4 urf02_1_4 = (URF02_1_4)createChildFrame("pelrerio.ta2.monitorozas.client.URF02_1_4");
            urf02_1_4.setHivasiMod(this.hivasiMode);
            urf02_1_4.setVisible(true);
            valaszt4RadioButton.requestFocus();
        }
    }

    // Up/down arrows move the selection cyclically among the radio buttons, Enter opens the chosen form
    private void formKeyPressed(KeyEvent evt) {
        int i = 0;
        boolean kesz = false;

        switch (evt.getKeyCode()) {
            case KeyEvent.VK_ENTER:
                jdvButtonRendbenActionPerformed(null);

                break;

            case KeyEvent.VK_UP:
                kesz = false;
                // The scan starts at the component count and pre-decrements, so with four buttons
                // it checks indexes 3, 2, 1, 0 in that order.
                i = adatPanel.getComponentCount();

                do {
                    if (adatPanel.getComponent(--i).hasFocus()) {
                        // Up moves to the previous button, wrapping from index 0 to the last; e.g.
                        // focus on index 2 moves to 1, focus on 0 moves to 3.
                        if (i > 0) {
                            ((JdvRadioButton)adatPanel.getComponent(i - 1)).grabFocus();
                        }
                        else {
                            ((JdvRadioButton)adatPanel.getComponent(adatPanel.getComponentCount() -
                                                                    1)).grabFocus();
                        }

                        kesz = true;
                    }
                }
                while ((i > 0) && !kesz);

                // kesz stays false when no radio button had focus, leaving the selection as it
                // was; otherwise the newly focused button is selected so the group choice follows
                // focus.
                if (kesz) {
                    ((JdvRadioButton)(getFocusOwner())).setSelected(true);
                }

                break;

            case KeyEvent.VK_DOWN:
                kesz = false;
                i = adatPanel.getComponentCount();

                do {
                    if (adatPanel.getComponent(--i).hasFocus()) {
                        // Down moves to the next button and wraps from the last to index 0; e.g.
                        // focus on index 3 of four moves to 0.
                        if (i < adatPanel.getComponentCount() - 1) {
                            ((JdvRadioButton)adatPanel.getComponent(i + 1)).grabFocus();
                        }
                        else {
                            ((JdvRadioButton)adatPanel.getComponent(0)).grabFocus();
                        }

                        kesz = true;
                    }
                }
                while ((i > 0) && !kesz);

                if (kesz) {
                    ((JdvRadioButton)(getFocusOwner())).setSelected(true);
                }

                break;
        } // switch
    }
    
    /**
     * Only frames opened after this call receive the new value.
     */
    public void setHivasiMod(int hivasiMod){
        hivasiMode = hivasiMod;
    }}
