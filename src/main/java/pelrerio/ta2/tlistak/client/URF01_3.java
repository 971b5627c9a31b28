/*
 * Shows a menu frame titled "Top listák" that offers twelve mutually exclusive radio choices under
 * two headings, and opens the child frame that matches the selected choice. initComponents builds
 * the whole layout with absolute positions and wires one key handler to the frame and to each
 * radio. In formKeyPressed, the Up and Down arrows move focus and selection in a cycle through the
 * radios, using their index in adatPanel. Enter and the "Választ" button both call
 * statinditButtonActionPerformed, which maps the selected radio to a class name passed to
 * createChildFrame. The key handling depends on the radios filling the first twelve slots of
 * adatPanel.
 */
package pelrerio.ta2.tlistak.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

public class URF01_3 extends KrtMenuModulFrame implements ItemListener {


    /** Creates new form URF01_3 */
    public URF01_3() {
        // initComponents must run first, because it creates every field the following calls use;
        // without it they would dereference null fields.
        initComponents();
        statusBar.setFrame("URF01_3");
        // Starting with the first radio selected and focused gives formKeyPressed a focused radio
        // to move from, and means a choice exists if the button is pressed straight away.
        urf01_31RadioButton.setSelected(true);
        urf01_31RadioButton.grabFocus();
    }

    /**
     * Creates every component, then places each one with setBounds inside null-layout panels, with
     * coordinates in pixels. The order in which children are added to adatPanel matters, because
     * formKeyPressed finds radios by index.
     */
    private void initComponents() {
        statisztikaButtonGroup = new ButtonGroup();
        statusBar = new JdvStatusBarPanel();
        backGroundPanel = new JdvPanel();
        hatterPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        urf01_31RadioButton = new JdvRadioButton();
        urf01_32RadioButton = new JdvRadioButton();
        urf01_33RadioButton = new JdvRadioButton();
        urf01_34RadioButton = new JdvRadioButton();
        urf01_35RadioButton = new JdvRadioButton();
        urf01_36RadioButton = new JdvRadioButton();
        urf01_37RadioButton = new JdvRadioButton();
        urf01_38RadioButton = new JdvRadioButton();
        urf01_39RadioButton = new JdvRadioButton();
        urf01_310RadioButton = new JdvRadioButton();
        urf01_311RadioButton = new JdvRadioButton();
        urf01_312RadioButton = new JdvRadioButton();
        alapinfoLabel = new JdvLabel();
        mukinfoLabel = new JdvLabel();
        separator1 = new JSeparator();
        rendbenPanel = new JdvPanel();
        statinditButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();

        setTitle("Top listák");
        // The frame name is the same identifier string that is passed to statusBar.setFrame.
        setName("URF01_3");
        // Keyboard navigation is handled by one listener on the frame and on each radio: up/down
        // move between the radios and Enter starts the selected list.
        final KeyAdapter formKeyAdapter = new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        };
        addKeyListener(formKeyAdapter);

        statusBar.setFrame("URF01_3");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        backGroundPanel.setLayout(new BorderLayout());

        hatterPanel.setPreferredSize(new Dimension(600, 530));
        // With a null layout, children are positioned only by their own setBounds calls, so
        // adatPanel's preferred size does not affect where it is placed here.
        hatterPanel.setLayout(null);

        adatPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        adatPanel.setPreferredSize(new Dimension(0, 2));
        adatPanel.setLayout(null);

        // Putting every radio in the same ButtonGroup keeps at most one selected, which lets
        // statinditButtonActionPerformed act on the first selected radio it finds. Rows in this
        // first group sit 20 pixels apart, at y 30, 50, 70 and 90.
        statisztikaButtonGroup.add(urf01_31RadioButton);
        urf01_31RadioButton.setText("TAJ nyt-ból legtöbbet lekérdező felhasználók");
        urf01_31RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_31RadioButton);
        urf01_31RadioButton.setBounds(30, 30, 310, 27);

        statisztikaButtonGroup.add(urf01_32RadioButton);
        urf01_32RadioButton.setText("TAJ nyt-ból legtöbbet lekérdezett TAJ számok");
        urf01_32RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_32RadioButton);
        urf01_32RadioButton.setBounds(30, 50, 311, 27);

        statisztikaButtonGroup.add(urf01_33RadioButton);
        urf01_33RadioButton.setText("TAJ nyt-ba legtöbb új beléptetést rögzítő ügyintézők");
        urf01_33RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_33RadioButton);
        urf01_33RadioButton.setBounds(30, 70, 351, 27);

        statisztikaButtonGroup.add(urf01_34RadioButton);
        urf01_34RadioButton.setText("TAJ nyt-ban legtöbb módosítást végző ügyintézők");
        urf01_34RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_34RadioButton);
        urf01_34RadioButton.setBounds(30, 90, 337, 27);

        statisztikaButtonGroup.add(urf01_35RadioButton);
        // The second group starts lower, at y 160, leaving room for the separator at y 122 and the
        // second heading at y 140; its rows then follow every 20 pixels up to y 300.
        urf01_35RadioButton.setText("BSZJ nyt-ból legtöbbet lekérdező felhasználók");
        urf01_35RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_35RadioButton);
        urf01_35RadioButton.setBounds(30, 160, 315, 27);

        statisztikaButtonGroup.add(urf01_36RadioButton);
        urf01_36RadioButton.setText("BSZJ nyt-ból legtöbbet lekérdezett biztosítottak");
        urf01_36RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_36RadioButton);
        urf01_36RadioButton.setBounds(30, 180, 319, 27);

        statisztikaButtonGroup.add(urf01_37RadioButton);
        urf01_37RadioButton.setText("BSZJ nyt-ból legtöbbet lekérdezett eü. ell-ra jogosultak ");
        urf01_37RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_37RadioButton);
        urf01_37RadioButton.setBounds(30, 200, 373, 27);

        statisztikaButtonGroup.add(urf01_38RadioButton);
        urf01_38RadioButton.setText("BSZJ nyt-ból legtöbbet lekérdezett hozzátartozók");
        urf01_38RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_38RadioButton);
        urf01_38RadioButton.setBounds(30, 220, 331, 27);

        statisztikaButtonGroup.add(urf01_39RadioButton);
        urf01_39RadioButton.setText("BSZJ nyt-ból legtöbbet lekérdezett foglalkoztatók");
        urf01_39RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_39RadioButton);
        urf01_39RadioButton.setBounds(30, 240, 331, 27);

        statisztikaButtonGroup.add(urf01_310RadioButton);
        urf01_310RadioButton.setText("BSZJ nyt-ből legtöbbet lekérdezett bejelentők");
        urf01_310RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_310RadioButton);
        urf01_310RadioButton.setBounds(30, 260, 309, 27);

        statisztikaButtonGroup.add(urf01_311RadioButton);
        urf01_311RadioButton.setText("BSZJ nyt-ba legtöbb bejelentés tételt rögzítő ügyintézők");
        urf01_311RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_311RadioButton);
        urf01_311RadioButton.setBounds(30, 280, 373, 27);

        statisztikaButtonGroup.add(urf01_312RadioButton);
        urf01_312RadioButton.setText("BSZJ nyt-ban legtöbb bejelentés tételt módosító ügyintézők");
        urf01_312RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(urf01_312RadioButton);
        urf01_312RadioButton.setBounds(30, 300, 397, 27);
        // Only the radios are in adatPanel at this point.
        for (int k = 0; k < adatPanel.getComponentCount(); k++) {
            adatPanel.getComponent(k).addKeyListener(formKeyAdapter);
        }

        alapinfoLabel.setText("Alapinformációk");
        alapinfoLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(alapinfoLabel);
        alapinfoLabel.setBounds(20, 10, 120, 19);

        mukinfoLabel.setText("Top listák a BSZJ nyilvántartásból");
        mukinfoLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(mukinfoLabel);
        mukinfoLabel.setBounds(20, 140, 260, 19);
        adatPanel.add(separator1);
        separator1.setBounds(10, 122, 390, 2);

        // adatPanel covers x 190 to 620 and y 10 to 480, and the button row starts at y 490, so
        // the two do not overlap.
        hatterPanel.add(adatPanel);
        adatPanel.setBounds(190, 10, 430, 470);

        rendbenPanel.setPreferredSize(new Dimension(340, 30));
        // The V mnemonic gives the button a keyboard shortcut, alongside the Enter handling in
        // formKeyPressed.
        statinditButton.setMnemonic('V');
        statinditButton.setText("Választ");
        statinditButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                statinditButtonActionPerformed(evt);
            }
        });

        rendbenPanel.add(statinditButton);

        rendbenPanel.add(kilepButton);

        rendbenPanel.add(helpButton);

        hatterPanel.add(rendbenPanel);
        rendbenPanel.setBounds(190, 490, 410, 30);

        backGroundPanel.add(hatterPanel, BorderLayout.CENTER);

        // In NORTH, backGroundPanel takes hatterPanel's preferred height of 530 pixels, while the
        // status bar stays in SOUTH.
        getContentPane().add(backGroundPanel, BorderLayout.NORTH);

    }

    /**
     * Handles a key pressed on the frame or on any radio. For Down and Up it scans the radios from
     * the last index to the first to find the one with focus, moves focus to its neighbour and
     * wraps around at either end, then selects the new focus owner so focus and selection stay
     * together. If no radio has focus, nothing moves and nothing is selected.
     */
    private void formKeyPressed(KeyEvent evt) {
        boolean kesz;
        int i;
        // the radio buttons come first in adatPanel, followed by two labels and the separator
        int radioCount=adatPanel.getComponentCount()-3;

        switch (evt.getKeyCode()) {
            case KeyEvent.VK_DOWN:
                i=radioCount;
                kesz=false;
                // Pre-decrementing from radioCount checks indices 11 down to 0, and the loop ends
                // after index 0 or once the focused radio is found. Example: focus on index 3
                // moves to index 4, while focus on index 11 fails i<11 and wraps to index 0.
                do {
                    if(adatPanel.getComponent(--i).hasFocus()) {
                        if(i<radioCount-1) ((JdvRadioButton) adatPanel.getComponent(i+1)).grabFocus();
                        else ((JdvRadioButton) adatPanel.getComponent(0)).grabFocus();
                        kesz=true;
                    }
                } while(i>0&&!kesz);
                // Selecting the focus owner makes the highlighted radio the chosen list as well,
                // so a later Enter opens the list the user moved to.
                if(kesz) ((JdvRadioButton) getFocusOwner()).setSelected(true);
                break;
            case KeyEvent.VK_UP:
                i=radioCount;
                kesz=false;
                do {
                    if(adatPanel.getComponent(--i).hasFocus()) {
                        // Mirror of the Down case: focus on index 4 moves to index 3, and focus on
                        // index 0 wraps to index radioCount-1, the last radio.
                        if(i>0) ((JdvRadioButton) adatPanel.getComponent(i-1)).grabFocus();
                        else ((JdvRadioButton) adatPanel.getComponent(radioCount-1)).grabFocus();
                        kesz=true;
                    }
                } while(i>0&&!kesz);
                if(kesz) ((JdvRadioButton) getFocusOwner()).setSelected(true);
                break;
            case KeyEvent.VK_ENTER:
                // The handler never reads its event argument, so passing null is enough to reuse
                // the button's action from the keyboard.
                statinditButtonActionPerformed(null);
                break;
        }
    }

    /**
     * Tests the radios in display order and opens the child frame for the first one that is
     * selected. createChildFrame receives the fully qualified class name, and its result is cast
     * to that class before being made visible. If no radio were selected, nothing would open.
     */
    private void statinditButtonActionPerformed(ActionEvent evt) {
        if(urf01_31RadioButton.isSelected()) {
            URF01_3_1 urf01_3_1=(URF01_3_1) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_1");
            urf01_3_1.setVisible(true);
        }
        else if(urf01_32RadioButton.isSelected()) {
            URF01_3_2 urf01_3_2=(URF01_3_2) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_2");
            urf01_3_2.setVisible(true);
        }
        else if(urf01_33RadioButton.isSelected()) {
            URF01_3_3 urf01_3_3=(URF01_3_3) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_3");
            urf01_3_3.setVisible(true);
        }
        else if(urf01_34RadioButton.isSelected()) {
            URF01_3_4 urf01_3_4=(URF01_3_4) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_4");
            urf01_3_4.setVisible(true);
        }
        else if(urf01_35RadioButton.isSelected()) {
            URF01_3_5 urf01_3_5=(URF01_3_5) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_5");
            urf01_3_5.setVisible(true);
        }
        else if(urf01_36RadioButton.isSelected()) {
            URF01_3_6 urf01_3_6=(URF01_3_6) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_6");
            urf01_3_6.setVisible(true);
        }
        else if(urf01_37RadioButton.isSelected()) {
            URF01_3_7 urf01_3_7=(URF01_3_7) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_7");
            urf01_3_7.setVisible(true);
        }
        else if(urf01_38RadioButton.isSelected()) {
            URF01_3_8 urf01_3_8=(URF01_3_8) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_8");
            urf01_3_8.setVisible(true);
        }
        else if(urf01_39RadioButton.isSelected()) {
            URF01_3_9 urf01_3_9=(URF01_3_9) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_9");
            urf01_3_9.setVisible(true);
        }
        else if(urf01_310RadioButton.isSelected()) {
            URF01_3_10 urf01_3_10=(URF01_3_10) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_10");
            urf01_3_10.setVisible(true);
        }
        else if(urf01_311RadioButton.isSelected()) {
            URF01_3_11 urf01_3_11=(URF01_3_11) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_11");
            urf01_3_11.setVisible(true);
        }
        else if(urf01_312RadioButton.isSelected()) {
            // Only this last choice is gated by validateFrame, and when validateFrame returns
            // false no frame is created.
            if(validateFrame()) {
                URF01_3_12 urf01_3_12=(URF01_3_12) createChildFrame("pelrerio.ta2.tlistak.client.URF01_3_12");
                urf01_3_12.setVisible(true);
            }
        }
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        JdvRadioButton jdvRadioButton=(JdvRadioButton) itemEvent.getSource();
    }

    /**
     * Returns true without any check, so the gated branch in statinditButtonActionPerformed opens
     * its frame the same way the other eleven do.
     */
    public boolean validateFrame() {
        return true;
    }

    private JdvPanel adatPanel;
    private JdvLabel alapinfoLabel;
    private JdvPanel backGroundPanel;
    private JdvPanel hatterPanel;
    private JdvButtonHelp helpButton;
    private JdvButtonKilep kilepButton;
    private JdvLabel mukinfoLabel;
    private JdvPanel rendbenPanel;
    private JSeparator separator1;
    private JdvButton statinditButton;
    /**
     * Holds all twelve radios so that selecting one deselects the others.
     */
    private ButtonGroup statisztikaButtonGroup;
    private JdvStatusBarPanel statusBar;
    /**
     * The radio fields are listed in alphabetical order, so urf01_310 to urf01_312 come before
     * urf01_31 here; their order in adatPanel follows initComponents, not this list.
     */
    private JdvRadioButton urf01_310RadioButton;
    private JdvRadioButton urf01_311RadioButton;
    private JdvRadioButton urf01_312RadioButton;
    private JdvRadioButton urf01_31RadioButton;
    private JdvRadioButton urf01_32RadioButton;
    private JdvRadioButton urf01_33RadioButton;
    private JdvRadioButton urf01_34RadioButton;
    private JdvRadioButton urf01_35RadioButton;
    private JdvRadioButton urf01_36RadioButton;
    private JdvRadioButton urf01_37RadioButton;
    private JdvRadioButton urf01_38RadioButton;
    private JdvRadioButton urf01_39RadioButton;
    // End of variables declaration
}
