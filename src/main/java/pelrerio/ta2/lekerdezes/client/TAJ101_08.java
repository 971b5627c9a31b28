/*
 * Presents ten mutually exclusive radio options and opens the child search frame that belongs to
 * the chosen one. Pressing the Választ button, or Enter, dispatches on the selected radio. Each
 * branch creates a child frame by fully qualified class name, hands it the stored call mode and
 * shows it. The Up and Down arrows move focus around the radio list with wrap-around and make the
 * focused option the selected one. The call mode defaults to 1 and callers change it through the
 * two setHivasiMod overloads.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.border.SoftBevelBorder;

public class TAJ101_08 extends KrtMenuModulFrame {
    // A hívási mód tárolja
    private int hivasiMode=1;
    public JdvRadioButton valaszt5RadioButton;
    public JdvLabel szovegLabel;
    public JdvRadioButton valaszt2RadioButton;
    public JdvStatusBarPanel statusBar;
    public JdvPanel rendbenPanel;
    public JdvRadioButton valaszt7RadioButton;
    public JdvButton jdvButtonRendben;
    public JdvButtonVissza jdvButtonVissza;
    public JdvRadioButton valaszt4RadioButton;
    public JdvRadioButton valaszt9RadioButton;
    public JdvButtonKilep jdvButtonKilep;
    public JdvPanel hatterPanel;
    public JdvRadioButton valaszt1RadioButton;
    public ButtonGroup buttonGroup;
    public JdvRadioButton valaszt6RadioButton;
    public JdvButtonHelp jdvButtonHelp;
    public JdvRadioButton valaszt3RadioButton;
    public JdvRadioButton valaszt10RadioButton;
    public JdvRadioButton valaszt8RadioButton;
    public JdvPanel adatPanel;

    /** Creates new form TAJ101_08 */
    public TAJ101_08() {
        initComponents();
        // Both calls use components that initComponents creates, so they must come after it.
        statusBar.setFrame("TAJ101_08");
        jdvButtonHelp.setTopic("TAJ101_08");
        
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup = new ButtonGroup();
        statusBar = new JdvStatusBarPanel();
        hatterPanel = new JdvPanel();
        szovegLabel = new JdvLabel();
        adatPanel = new JdvPanel();
        valaszt1RadioButton = new JdvRadioButton();
        valaszt2RadioButton = new JdvRadioButton();
        valaszt3RadioButton = new JdvRadioButton();
        valaszt4RadioButton = new JdvRadioButton();
        valaszt5RadioButton = new JdvRadioButton();
        valaszt6RadioButton = new JdvRadioButton();
        valaszt7RadioButton = new JdvRadioButton();
        valaszt8RadioButton = new JdvRadioButton();
        valaszt9RadioButton = new JdvRadioButton();
        valaszt10RadioButton = new JdvRadioButton();
        rendbenPanel = new JdvPanel();
        jdvButtonRendben = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();

        setTitle("Személy kereséshez névviselési mód választása");
        // Frame-level key handler that routes key presses to formKeyPressed, which acts only on
        // Enter, Up and Down.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        hatterPanel.setLayout(null);

        hatterPanel.setPreferredSize(new java.awt.Dimension(600, 530));
        szovegLabel.setText("A viselt név szerinti kereséshez válasszon névviselési módot!");
        szovegLabel.setPreferredSize(new java.awt.Dimension(600, 21));
        szovegLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        hatterPanel.add(szovegLabel);
        szovegLabel.setBounds(180, 10, 490, 21);

        // Ten rows in one column, so the radios stack in the order they are added. The arrow-key
        // code relies on component indices 0 to 9 following that same order.
        adatPanel.setLayout(new GridLayout(10,1));

        adatPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));

        adatPanel.setPreferredSize(new java.awt.Dimension(600, 469));
        // Option 1 starts selected, so the dispatch has a branch to run even if the user never
        // picks an option.
        valaszt1RadioButton.setSelected(true);
        valaszt1RadioButton.setText("Férj vezetékneve, utóneve + né");
        // All ten radios share buttonGroup, so at most one of them is selected at any moment.
        buttonGroup.add(valaszt1RadioButton);
        valaszt1RadioButton.setPreferredSize(new java.awt.Dimension(224, 28));
        valaszt1RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt1RadioButton);

        valaszt2RadioButton.setText("Házastárs vezetékneve, saját utóneve");
        buttonGroup.add(valaszt2RadioButton);
        valaszt2RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt2RadioButton);

        valaszt3RadioButton.setText("Férj vezetékneve + né, saját vezetékneve, utóneve");
        buttonGroup.add(valaszt3RadioButton);
        valaszt3RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt3RadioButton);

        valaszt4RadioButton.setText("Férj vezetékneve, utóneve + né, saját vezetékneve, utóneve");
        buttonGroup.add(valaszt4RadioButton);
        valaszt4RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt4RadioButton);

        valaszt5RadioButton.setText("Férj vezetékneve + né, saját előző viselt vezetékneve, utóneve");
        buttonGroup.add(valaszt5RadioButton);
        valaszt5RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt5RadioButton);

        valaszt6RadioButton.setText("Férj vezetékneve, utóneve + né, saját előző viselt neve");
        buttonGroup.add(valaszt6RadioButton);
        valaszt6RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt6RadioButton);

        valaszt7RadioButton.setText("Családi vezetéknév1 - Családi vezetéknév2, saját utóneve");
        buttonGroup.add(valaszt7RadioButton);
        valaszt7RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt7RadioButton);

        valaszt8RadioButton.setText("Előző házas nevét viseli");
        buttonGroup.add(valaszt8RadioButton);
        valaszt8RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt8RadioButton);

        valaszt9RadioButton.setText("Külföldi nevek");
        buttonGroup.add(valaszt9RadioButton);
        valaszt9RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt9RadioButton);

        valaszt10RadioButton.setText("Születési neve");
        buttonGroup.add(valaszt10RadioButton);
        valaszt10RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(valaszt10RadioButton);

        hatterPanel.add(adatPanel);
        adatPanel.setBounds(187, 33, 420, 415);

        rendbenPanel.setPreferredSize(new java.awt.Dimension(340, 30));
        jdvButtonRendben.setMnemonic('L');
        jdvButtonRendben.setText("Választ");
        jdvButtonRendben.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdvButtonRendbenActionPerformed(evt);
            }
        });

        rendbenPanel.add(jdvButtonRendben);

        rendbenPanel.add(jdvButtonVissza);

        rendbenPanel.add(jdvButtonKilep);

        rendbenPanel.add(jdvButtonHelp);

        hatterPanel.add(rendbenPanel);
        rendbenPanel.setBounds(190, 480, 410, 30);

        getContentPane().add(hatterPanel, java.awt.BorderLayout.CENTER);

        // pack is followed by a fixed 800x600 size, centred on the screen; for example, a
        // 1280x1024 screen puts the frame at (240, 212).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents
    
    private void jdvButtonRendbenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jdvButtonRendbenActionPerformed
        // Uses ten independent if tests rather than else-if; because buttonGroup keeps at most one
        // radio selected, at most one branch runs per click. Each branch casts the
        // createChildFrame result to the expected class, so a returned object of another type
        // throws ClassCastException. Focus then goes back to the chosen radio, so the arrow keys
        // continue from that option.
        if (valaszt1RadioButton.isSelected()) {
            TAJ101_08_1 taj101_08_1 = (TAJ101_08_1)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_1");
            taj101_08_1.setHivasiMod(hivasiMode);
            taj101_08_1.setVisible(true);
            valaszt1RadioButton.requestFocus();
        }
        if (valaszt2RadioButton.isSelected()) {
            TAJ101_08_2 taj101_08_2 = (TAJ101_08_2)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_2");
            taj101_08_2.setHivasiMod(hivasiMode);
            taj101_08_2.setVisible(true);
            valaszt2RadioButton.requestFocus();
        }
        if (valaszt3RadioButton.isSelected()) {
            TAJ101_08_3 taj101_08_3 = (TAJ101_08_3)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_3");
            taj101_08_3.setHivasiMod(hivasiMode);
            taj101_08_3.setVisible(true);
            valaszt3RadioButton.requestFocus();
        }
        if (valaszt4RadioButton.isSelected()) {
            TAJ101_08_4 taj101_08_4 = (TAJ101_08_4)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_4");
            taj101_08_4.setHivasiMod(hivasiMode);
            taj101_08_4.setVisible(true);
            valaszt4RadioButton.requestFocus();
        }
        if (valaszt5RadioButton.isSelected()) {
            TAJ101_08_5 taj101_08_5 = (TAJ101_08_5)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_5");
            taj101_08_5.setHivasiMod(hivasiMode);
            taj101_08_5.setVisible(true);
            valaszt5RadioButton.requestFocus();
        }
        if (valaszt6RadioButton.isSelected()) {
            TAJ101_08_6 taj101_08_6 = (TAJ101_08_6)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_6");
            taj101_08_6.setHivasiMod(hivasiMode);
            taj101_08_6.setVisible(true);
            valaszt6RadioButton.requestFocus();
        }
        if (valaszt7RadioButton.isSelected()) {
            TAJ101_08_7 taj101_08_7 = (TAJ101_08_7)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_7");
            taj101_08_7.setHivasiMod(hivasiMode);
            taj101_08_7.setVisible(true);
            valaszt7RadioButton.requestFocus();
        }
        if (valaszt8RadioButton.isSelected()) {
            TAJ101_08_8 taj101_08_8 = (TAJ101_08_8)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_8");
            taj101_08_8.setHivasiMod(hivasiMode);
            taj101_08_8.setVisible(true);
            valaszt8RadioButton.requestFocus();
        }
        // Opens the same frame class, TAJ101_08_8, as option 8.
        if (valaszt9RadioButton.isSelected()) {
            TAJ101_08_8 taj101_08_8 = (TAJ101_08_8)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_8");
            taj101_08_8.setHivasiMod(hivasiMode);
            taj101_08_8.setVisible(true);
            valaszt9RadioButton.requestFocus();
        }
        // The last option opens TAJ101_05 instead of a TAJ101_08_x frame, again passing the call
        // mode.
        if (valaszt10RadioButton.isSelected()) {
            TAJ101_05 taj101_05 = (TAJ101_05)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_05");
            taj101_05.setHivasiMod(hivasiMode);
            taj101_05.setVisible(true);
            valaszt10RadioButton.requestFocus();
        }
        
    }//GEN-LAST:event_jdvButtonRendbenActionPerformed
    
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        boolean kesz;
        int i;
        // Enter, the up arrow and the down arrow are handled. Other keys are ignored.
        switch (evt.getKeyCode()) {
            case java.awt.event.KeyEvent.VK_ENTER:
                // Passes null because the dispatch method never reads its event argument.
                jdvButtonRendbenActionPerformed(null);
                break;
            // Scans from the last radio downward to find the focused one, then focuses the radio
            // before it, wrapping from index 0 to the last. For example, with 10 radios and index
            // 3 focused, i takes the values 9, 8, …, 3 and focus moves to index 2. If no radio has
            // focus, the loop ends at i = 0 with kesz false and nothing changes.
            case java.awt.event.KeyEvent.VK_UP: //Fel nyíl
                kesz = false;
                i = adatPanel.getComponentCount();
                do {
                    if (adatPanel.getComponent(--i).hasFocus()) {
                        if (i>0) {
                            ((JdvRadioButton)adatPanel.getComponent(i-1)).grabFocus();
                        } else {
                            ((JdvRadioButton)adatPanel.getComponent(adatPanel.getComponentCount()-1)).grabFocus();
                        }
                        kesz = true;
                    }
                } while ((i>0) && !kesz);
                // Selection follows focus, so moving with the arrows also changes which frame the
                // next Enter or Választ opens.
                if (kesz) {
                    ((JdvRadioButton)getFocusOwner()).setSelected(true);
                }
                break;
            // Mirrors the Up case: focus moves to the next radio, and from the last one (index 9)
            // it wraps to index 0.
            case java.awt.event.KeyEvent.VK_DOWN: //Le nyíl
                kesz = false;
                i = adatPanel.getComponentCount();
                do {
                    if (adatPanel.getComponent(--i).hasFocus()) {
                        if (i<adatPanel.getComponentCount()-1) {
                            ((JdvRadioButton)adatPanel.getComponent(i+1)).grabFocus();
                        } else {
                            ((JdvRadioButton)adatPanel.getComponent(0)).grabFocus();
                        }
                        kesz = true;
                    }
                } while ((i>0) && !kesz);
                if (kesz) {
                    ((JdvRadioButton)getFocusOwner()).setSelected(true);
                }
                break;
        }
    }//GEN-LAST:event_formKeyPressed

    /**
     * setHivasiMod(int hivasiMod)
     *
     * A hívó modul hívási módjának beállítására szolgál.
     *
     */
    public void setHivasiMod(int hivasiMod) {
        // Performs no range check; any int is stored and later handed to the child frame.
        this.hivasiMode = hivasiMod;
    }
    
    /**
     * setHivasiMod(String hivasiMod)
     *
     * A hívó modul hívási módjának beállítására szolgál.
     *
     */
    public void setHivasiMod(String hivasiMod) {
        // Parses with the Integer(String) constructor. A null or non-numeric string throws
        // NumberFormatException and leaves the previous mode in place, while "2" stores 2.
        this.hivasiMode = new Integer(hivasiMod).intValue();
    }
}
