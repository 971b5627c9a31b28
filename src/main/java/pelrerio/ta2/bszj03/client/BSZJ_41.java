/*
 * Shows a chooser window with twelve search options for the BSZJ register and, on the Választ
 * button or Enter, opens the child frame that matches the selected option. Three options (11, 3
 * and 4) work in two steps. They first open a person lookup frame and arm a one-shot flag. When
 * this window is activated again with a non-blank TAJ number in the private text field, the window
 * listener opens the person list frame that the option named, in view mode. Up and Down arrows
 * move focus and selection through the options, wrapping at both ends.
 */
package pelrerio.ta2.bszj03.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0201.client.BSZJ_66;
import pelrerio.ta2.bszj0301.client.BSZJ_42;
import pelrerio.ta2.bszj0302.client.BSZJ_43;
import pelrerio.ta2.bszj0303.client.BSZJ_44;
import pelrerio.ta2.bszj0306.client.BSZJ_47;
import pelrerio.ta2.bszj0307.client.BSZJ_48;
import pelrerio.ta2.bszj0308.client.BSZJ_49;
import pelrerio.ta2.bszj0309.client.BSZJ_50;
import pelrerio.ta2.bszj0317.client.BSZJ_67;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101_03;
import pelrerio.ta2.lekerdezes.client.TAJ101_08;
import pelrerio.ta2.tajszam.TajSzamProvider;
import pelrerio.ta2.tajszam.client.NaplozasClient;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class BSZJ_41 extends KrtMenuModulFrame implements TajSzamProvider, LekerdezesInterface {

    private TajSzamClient tajSzam = new TajSzamClient();
    private NaplozasClient naplozas = new NaplozasClient();

	private String szemelyListazoFrameName;
    private String szemelyEsemenyKod;
    private boolean szemelyListazoIndulhat = false;

    private JdvTextField tajSzamTextField;

    /** Creates new BSZJ_41 */
    public BSZJ_41() {
        initComponents ();
        
        statusBar.setFrame("BSZJ_41");
        
		// Runs the second step of a two-step lookup when this window becomes active again, usually
		// after the lookup frame opened by rendbenButtonActionPerformed gives back focus.
		addWindowListener(
			new WindowAdapter() {
				public void windowActivated(WindowEvent evt) {
					// The flag is cleared before anything else, so a later activation does not
					// open the person list again. A blank TAJ number also uses up the flag.
					if ( szemelyListazoIndulhat ) {
						szemelyListazoIndulhat = false;
						// A blank TAJ means no person was picked, so no list frame is opened.
						// getTajSzam reads the text field created by the most recent lookup
						// option.
						if ( !getTajSzam().trim().equals("") ) {
							// szemelyListazoFrameName holds the class name stored by the option
							// that set the flag.
							JdvFrame szemelyListazoFrame = createChildFrame(szemelyListazoFrameName);
							szemelyListazoFrame.setOperation(OPERATION_VIEW);
							szemelyListazoFrame.setVisible(true);
						}
					}
				}
			}
		);
         
    }
    
    /**
     * Builds the form: the status bar goes south and an absolutely positioned background panel
     * sits in the centre. That panel holds the heading, the grid of option buttons and the button
     * row.
     */
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        statusBar = new JdvStatusBarPanel();
        hatterPanel = new JdvPanel();
        szovegLabel = new JdvLabel();
        adatPanel = new JdvPanel();
        valaszt1RadioButton = new JdvRadioButton();
        valaszt2RadioButton = new JdvRadioButton();
        valaszt11RadioButton = new JdvRadioButton();
        valaszt3RadioButton = new JdvRadioButton();
        valaszt4RadioButton = new JdvRadioButton();
        valaszt5RadioButton = new JdvRadioButton();
        valaszt6RadioButton = new JdvRadioButton();
        valaszt7RadioButton = new JdvRadioButton();
        valaszt8RadioButton = new JdvRadioButton();
        valaszt9RadioButton = new JdvRadioButton();
        valaszt10RadioButton = new JdvRadioButton();
        valaszt12RadioButton = new JdvRadioButton();
        rendbenPanel = new JdvPanel();
        rendbenButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        helpButton = new JdvButtonHelp();

        setTitle("Bejelentés tételek ellenőrzésének keresési feltétel választása");
        setName("BSZJ_41");
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        getContentPane().add(statusBar, BorderLayout.SOUTH);

        hatterPanel.setPreferredSize(new Dimension(600, 530));
        hatterPanel.setLayout(new AbsoluteLayout());

        szovegLabel.setText("A BSZJ nyilvántartásából való kereséshez válasszon lekérdezési formát!");
        szovegLabel.setPreferredSize(new Dimension(600, 21));
        // In NetBeans AbsoluteConstraints, -1 for width and height means the component's preferred
        // size is used.
        hatterPanel.add(szovegLabel, new AbsoluteConstraints(115, 2, -1, -1));

        adatPanel.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        adatPanel.setPreferredSize(new Dimension(600, 469));
        // One row for each of the twelve radio buttons. formKeyPressed casts every component of
        // adatPanel to JdvRadioButton, so only radio buttons may be added here.
        adatPanel.setLayout(new GridLayout(12, 1));

        buttonGroup.add(valaszt1RadioButton);
        // Preselecting the first option keeps one option selected from the start. A ButtonGroup
        // lets clicks switch the selection but not clear it, so exactly one branch of
        // rendbenButtonActionPerformed runs.
        valaszt1RadioButton.setSelected(true);
        valaszt1RadioButton.setText("Bejelentő TAJ száma szerint");
        valaszt1RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt1RadioButton);

        buttonGroup.add(valaszt2RadioButton);
        valaszt2RadioButton.setText("Bejelentett személy TAJ száma szerint");
        valaszt2RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt2RadioButton);

        buttonGroup.add(valaszt11RadioButton);
		// The order of adding to adatPanel sets both the on-screen order and the order the arrow
		// keys follow. Option 11 sits third, so numbers do not match positions.
		valaszt11RadioButton.setText("Bejelentett személy névkulcs szerint");
        valaszt11RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        valaszt11RadioButton.setPreferredSize(new Dimension(293, 28));
        adatPanel.add(valaszt11RadioButton);

        buttonGroup.add(valaszt3RadioButton);
        valaszt3RadioButton.setText("Bejelentő személy neve és születési ideje szerint");
        valaszt3RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt3RadioButton);

        buttonGroup.add(valaszt4RadioButton);
        valaszt4RadioButton.setText("Bejelentett személy neve és születési ideje szerint");
        valaszt4RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt4RadioButton);

        buttonGroup.add(valaszt5RadioButton);
        valaszt5RadioButton.setText("Iktatószám szerint");
        valaszt5RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt5RadioButton);

        buttonGroup.add(valaszt6RadioButton);
        valaszt6RadioButton.setText("Tétel státusza és az iktató megye szerint");
        valaszt6RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt6RadioButton);

        buttonGroup.add(valaszt7RadioButton);
        valaszt7RadioButton.setText("Foglalkoztató nyilvántartási száma és a bizonylat dátum intervallum szerint");
        valaszt7RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt7RadioButton);

        buttonGroup.add(valaszt8RadioButton);
        valaszt8RadioButton.setText("Foglalkoztató nyilvántartási száma és a bejelentett személy TAJ száma szerint");
        valaszt8RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt8RadioButton);

        buttonGroup.add(valaszt9RadioButton);
        valaszt9RadioButton.setText("Bejelentő TAJ száma és a bejelentett TAJ száma szerint");
        valaszt9RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt9RadioButton);

        buttonGroup.add(valaszt10RadioButton);
        valaszt10RadioButton.setText("Jelentés tételek lekérdezése");
        valaszt10RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt10RadioButton);

        buttonGroup.add(valaszt12RadioButton);
        valaszt12RadioButton.setText("Jogviszonyok lekérdezése");
        valaszt12RadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        adatPanel.add(valaszt12RadioButton);

        hatterPanel.add(adatPanel, new AbsoluteConstraints(120, 23, -1, -1));

        rendbenPanel.setPreferredSize(new Dimension(340, 30));

        rendbenButton.setMnemonic('L');
        rendbenButton.setText("Választ");
        // Enter in formKeyPressed reaches the same handler with a null event.
        rendbenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rendbenButtonActionPerformed(evt);
            }
        });
        rendbenPanel.add(rendbenButton);

        rendbenPanel.add(visszaButton);

        rendbenPanel.add(helpButton);

        hatterPanel.add(rendbenPanel, new AbsoluteConstraints(250, 491, -1, -1));

        getContentPane().add(hatterPanel, BorderLayout.CENTER);
    }

    /**
     * Opens the child frame for the selected option. The other twelve checks are independent ifs,
     * but only one radio button can be selected, so only one frame opens. Most options just show
     * their frame. Options 11, 3 and 4 instead prepare the two-step flow finished by the window
     * listener.
     */
    private void rendbenButtonActionPerformed(ActionEvent evt) {
        if ( valaszt1RadioButton.isSelected() ) {
            BSZJ_42 bszj42 = (BSZJ_42) createChildFrame("pelrerio.ta2.bszj0301.client.BSZJ_42");
            bszj42.setVisible(true);        
        }
        
        if ( valaszt2RadioButton.isSelected() ) {
            BSZJ_43 bszj43 = (BSZJ_43) createChildFrame("pelrerio.ta2.bszj0302.client.BSZJ_43");
            bszj43.setVisible(true);        
        }
        
        // Options 11, 3 and 4 do the same steps and differ only in the lookup frame, the list
        // frame and the event code. Option 11 uses TAJ101_03, BSZJ_52_1 and "34". Option 3 uses
        // TAJ101_08, BSZJ_51 and "36". Option 4 uses TAJ101_08, BSZJ_52_1 and "34".
        if ( valaszt11RadioButton.isSelected() ) {
        	// A new text field for each lookup means the TAJ number of an earlier lookup cannot
        	// start this one's list frame.
        	tajSzamTextField = new JdvTextField();
        	setTajszam(null);
            // The flag is armed before the lookup frame is shown, so the activation that follows
            // its closing finds it set.
            szemelyListazoIndulhat = true;
			TAJ101_03 taj101_03 = (TAJ101_03) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_03");
			// All three lookup branches pass call mode 9.
			taj101_03.setHivasiMod(9);
			taj101_03.setVisible(true);
            // The target frame name is stored after the lookup frame is shown. The window listener
            // reads it only on a later activation.
            szemelyListazoFrameName = "pelrerio.ta2.bszj0312.client.BSZJ_52_1";        
            szemelyEsemenyKod = "34";
        }
        
        if ( valaszt3RadioButton.isSelected() ) {
        	tajSzamTextField = new JdvTextField();
        	setTajszam(null);
            szemelyListazoIndulhat = true;
			TAJ101_08 taj101_08 = (TAJ101_08) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08");
			taj101_08.setHivasiMod(9);
			taj101_08.setVisible(true);
            szemelyListazoFrameName = "pelrerio.ta2.bszj0311.client.BSZJ_51";        
            szemelyEsemenyKod = "36";
        }
        
        if ( valaszt4RadioButton.isSelected() ) {
        	tajSzamTextField = new JdvTextField();
			setTajszam(null);
			szemelyListazoIndulhat = true;
			TAJ101_08 taj101_08 = (TAJ101_08) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08");
			taj101_08.setHivasiMod(9);
			taj101_08.setVisible(true);
			szemelyListazoFrameName = "pelrerio.ta2.bszj0312.client.BSZJ_52_1";        
			szemelyEsemenyKod = "34";
        }
        
        if ( valaszt5RadioButton.isSelected() ) {
            BSZJ_47 bszj47 = (BSZJ_47) createChildFrame("pelrerio.ta2.bszj0306.client.BSZJ_47");
            bszj47.setVisible(true);        
        }
        
        if ( valaszt6RadioButton.isSelected() ) {
            BSZJ_50 bszj50 = (BSZJ_50) createChildFrame("pelrerio.ta2.bszj0309.client.BSZJ_50");
            bszj50.setVisible(true);        
        }
        
        if ( valaszt7RadioButton.isSelected() ) {
            BSZJ_49 bszj49 = (BSZJ_49) createChildFrame("pelrerio.ta2.bszj0308.client.BSZJ_49");
            bszj49.setVisible(true);        
        }
        
        if ( valaszt8RadioButton.isSelected() ) {
            BSZJ_48 bszj48 = (BSZJ_48) createChildFrame("pelrerio.ta2.bszj0307.client.BSZJ_48");
            bszj48.setVisible(true);        
        }
        
        if ( valaszt9RadioButton.isSelected() ) {
            BSZJ_44 bszj44 = (BSZJ_44) createChildFrame("pelrerio.ta2.bszj0303.client.BSZJ_44");
            bszj44.setVisible(true);        
        }
        
        if ( valaszt10RadioButton.isSelected() ) {
            BSZJ_66 bszj66 = (BSZJ_66) createChildFrame("pelrerio.ta2.bszj0201.client.BSZJ_66");
            bszj66.setVisible(true);        
        }
        
        if ( valaszt12RadioButton.isSelected() ) {
            BSZJ_67 bszj67 = (BSZJ_67) createChildFrame("pelrerio.ta2.bszj0317.client.BSZJ_67");
            bszj67.setVisible(true);        
        }
    }

    /**
     * Enter works like the Választ button. Up and Down move focus cyclically through adatPanel's
     * radio buttons and then select the one that got focus, so the selection follows the keyboard.
     */
    private void formKeyPressed(KeyEvent evt) {
        boolean kesz;
        int i;
		switch ( evt.getKeyCode() ) {
	        case KeyEvent.VK_ENTER:
	            // The event parameter is not read by rendbenButtonActionPerformed, so null is
	            // passed.
	            rendbenButtonActionPerformed(null);
	            break;
	        case KeyEvent.VK_UP:
	            kesz = false;
	            // The scan runs from the last component down to index 0, looking for the focused
	            // radio button. If none has focus, the loop ends at i = 0 with kesz false and
	            // nothing changes.
	            i = adatPanel.getComponentCount();
	            do {
	                if ( adatPanel.getComponent(--i).hasFocus() ) {
	                    // Wraps around. With 12 buttons and focus on index 0, Up moves focus to
	                    // index 11. Otherwise it moves to i - 1.
	                    if ( i > 0 ) {
	                        ((JdvRadioButton) adatPanel.getComponent(i - 1)).grabFocus();
	                    }
	                    else {
	                        ((JdvRadioButton) adatPanel.getComponent(adatPanel.getComponentCount() - 1)).grabFocus();
	                    }
	                    kesz = true;
	                }
	            }
	            while ( (i > 0) && (!kesz) );
	            // Selects whatever now owns the focus and casts it to JdvRadioButton. This assumes
	            // grabFocus has already moved the focus to the chosen button.
	            if ( kesz == true ) {
	                ((JdvRadioButton) getFocusOwner()).setSelected(true);
	            }
	            break;
	        case KeyEvent.VK_DOWN:
	            kesz = false;
	            i = adatPanel.getComponentCount();
	            do {
	                if ( adatPanel.getComponent(--i).hasFocus() ) {
	                    // Wraps around. With 12 buttons and focus on index 11, Down moves focus to
	                    // index 0. Otherwise it moves to i + 1.
	                    if ( i < (adatPanel.getComponentCount() - 1) ) {
	                        ((JdvRadioButton) adatPanel.getComponent(i + 1)).grabFocus();
	                    }
	                    else {
	                        ((JdvRadioButton) adatPanel.getComponent(0)).grabFocus();
	                    }
	                    kesz = true;
	                }
	            }
	            while ( (i > 0) && (!kesz) );
	            if ( kesz == true ) {
	                ((JdvRadioButton) getFocusOwner()).setSelected(true);
	            }
	            break;     
		}
    }

    /**
     * Joins the twelve option buttons so that only one can be selected at a time.
     */
    private ButtonGroup buttonGroup;
    private JdvButton rendbenButton;
    private JdvButtonVissza visszaButton;
    private JdvButtonHelp helpButton;
    private JdvPanel adatPanel;
    private JdvLabel szovegLabel;
    private JdvPanel rendbenPanel;
    private JdvPanel hatterPanel;
    private JdvStatusBarPanel statusBar;
    private JdvRadioButton valaszt12RadioButton;
    private JdvRadioButton valaszt10RadioButton;
    private JdvRadioButton valaszt9RadioButton;
    private JdvRadioButton valaszt8RadioButton;
    private JdvRadioButton valaszt7RadioButton;
    private JdvRadioButton valaszt6RadioButton;
    private JdvRadioButton valaszt5RadioButton;
    private JdvRadioButton valaszt4RadioButton;
    private JdvRadioButton valaszt3RadioButton;
    private JdvRadioButton valaszt11RadioButton;
    private JdvRadioButton valaszt2RadioButton;
    private JdvRadioButton valaszt1RadioButton;

	/**
	 * Writes into the text field of the latest lookup option. The field is created only in the
	 * lookup branches of rendbenButtonActionPerformed, so this works on the field those branches
	 * set up.
	 */
	public void setTajszam(String tajszam) {
    	tajSzamTextField.setText(tajszam);
	}

	/**
	 * Feeds the blank check in the window listener. It returns the text of the field created by
	 * the most recent lookup option.
	 */
	public String getTajSzam() {
    	return tajSzamTextField.getText();
	}

}
