/*
 * Lets the user pick one of three search forms for the BSZJ register and opens the matching child
 * frame. initComponents builds a fixed 800x600 centered window of absolutely positioned panels,
 * and the constructor then preselects the first radio button. When the window first opens, nyito
 * copies an id from a BA_11 parent, and getAtiId hands it out through AtiIdProvider. Both the
 * Választ button and the Enter key go to statinditButtonActionPerformed, which chooses the child
 * frame from the selected radio button.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0302.client.BSZJ_43;
import pelrerio.ta2.bszj0307.client.BSZJ_48;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

/**
 * Szűrési feltétel megadása a BSZJ nyilvántartásból való lekérdezéshez a BA_11 keresőablakból induláskor
 * 
 */
public class BA_22 extends KrtMenuModulFrame implements ItemListener,
	AtiIdProvider {

    private static final Category log = Category.getInstance(BA_22.class);

    /**
     * Stays null until the window-open handler fills it, so getAtiId called before the window is
     * shown returns null.
     */
    private JdvNumber atiId;

    private JdvLabel alapinfoLabel;

    private JdvButtonVissza jdvButtonVissza1;

    private JdvRadioButton intvalRadioButton;

    private JdvRadioButton belepoRadioButton;

    private JdvPanel backgroundPanel;

    private JdvPanel hatterPanel;

    private JdvPanel rendbenPanel;

    private JdvStatusBarPanel statusBar;

    private JdvPanel adatPanel;

    /**
     * Groups the three radio buttons so at most one is selected, which means at most one branch in
     * statinditButtonActionPerformed can run.
     */
    private ButtonGroup statisztikaButtonGroup;

    private JdvPanel radioButtonPanel;

    private JdvButtonKilep kilepButton;

    private JdvRadioButton kilepoRadioButton;

    private JdvButton statinditButton;

    private JdvButtonHelp helpButton;

    /**
     * Creates new form BA_22
     */
    public BA_22() {
	initComponents();
	// Must follow initComponents, because statusBar is only created there; calling it earlier
	// would throw a NullPointerException.
	statusBar.setFrame("BA_22");

	// Preselecting a button means Választ or Enter always opens a frame, even if the user never
	// clicks a radio button.
	belepoRadioButton.setSelected(true);
    }

    private void initComponents() {
	statisztikaButtonGroup = new ButtonGroup();
	statusBar = new JdvStatusBarPanel();
	backgroundPanel = new JdvPanel();
	hatterPanel = new JdvPanel();
	rendbenPanel = new JdvPanel();
	statinditButton = new JdvButton();
	jdvButtonVissza1 = new JdvButtonVissza();
	kilepButton = new JdvButtonKilep();
	helpButton = new JdvButtonHelp();
	adatPanel = new JdvPanel();
	alapinfoLabel = new JdvLabel();
	radioButtonPanel = new JdvPanel();
	belepoRadioButton = new JdvRadioButton();
	kilepoRadioButton = new JdvRadioButton();
	intvalRadioButton = new JdvRadioButton();

	setTitle("Keresés a BSZJ nyilvántartásból");
	setName("BA_22");
	// Key events reach this listener only while the frame itself holds keyboard focus, not while a
	// child component does.
	addKeyListener(new java.awt.event.KeyAdapter() {
	    public void keyPressed(java.awt.event.KeyEvent evt) {
		formKeyPressed(evt);
	    }
	});
	// windowOpened fires once, on first display, so the parent's id is read at that moment rather
	// than in the constructor.
	addWindowListener(new java.awt.event.WindowAdapter() {
	    public void windowOpened(java.awt.event.WindowEvent evt) {
		nyito(evt);
	    }
	});

	getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

	backgroundPanel.setLayout(new java.awt.BorderLayout());

	
	// With a null layout every child needs an explicit setBounds, or it keeps a zero size and is
	// not visible.
	hatterPanel.setLayout(null);
	hatterPanel.setPreferredSize(new java.awt.Dimension(600, 530));
	rendbenPanel.setPreferredSize(new java.awt.Dimension(340, 30));
	statinditButton.setText("Választ");
	statinditButton.setMnemonic(java.awt.event.KeyEvent.VK_I);
	statinditButton.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		statinditButtonActionPerformed(evt);
	    }
	});

	rendbenPanel.add(statinditButton);

	rendbenPanel.add(jdvButtonVissza1);

	rendbenPanel.add(kilepButton);
	
	rendbenPanel.add(helpButton);

	hatterPanel.add(rendbenPanel);
	// Under the null layout these bounds override the 340x30 preferred size, so the button row is
	// 520 pixels wide at x=145.
	rendbenPanel.setBounds(145, 490, 520, 30);

	adatPanel.setLayout(null);

	adatPanel.setBorder(new javax.swing.border.SoftBevelBorder(
		javax.swing.border.BevelBorder.LOWERED));
	alapinfoLabel.setText("A BSZJ nyilvántartásból való kereséshez válasszon lekérdezési formát");
	alapinfoLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
	adatPanel.add(alapinfoLabel);
	alapinfoLabel.setBounds(80, 70, 493, 19);

	radioButtonPanel.setLayout(null);

	radioButtonPanel.setBorder(new javax.swing.border.SoftBevelBorder(
		javax.swing.border.BevelBorder.LOWERED));
	belepoRadioButton.setText("Bejelentett személy TAJ száma szerint");
	statisztikaButtonGroup.add(belepoRadioButton);
	belepoRadioButton.addItemListener(this);

	radioButtonPanel.add(belepoRadioButton);
	belepoRadioButton.setBounds(30, 20, 560, 27);

	kilepoRadioButton
		.setText("Foglalkoztató nyilvántartási száma és a bejelentett személy TAJ száma szerint");
	statisztikaButtonGroup.add(kilepoRadioButton);
	kilepoRadioButton.addItemListener(this);

	radioButtonPanel.add(kilepoRadioButton);
	kilepoRadioButton.setBounds(30, 50, 566, 27);

	intvalRadioButton
		.setText(
		"Foglalkoztató nyilvántartási száma adott időintervallumra");
	statisztikaButtonGroup.add(intvalRadioButton);
	intvalRadioButton.addItemListener(this);

	radioButtonPanel.add(intvalRadioButton);
	intvalRadioButton.setBounds(30, 80, 560, 27);

	adatPanel.add(radioButtonPanel);
	radioButtonPanel.setBounds(30, 160, 610, 120);

	hatterPanel.add(adatPanel);
	adatPanel.setBounds(60, 10, 670, 400);

	backgroundPanel.add(hatterPanel, java.awt.BorderLayout.CENTER);

	getContentPane().add(backgroundPanel, java.awt.BorderLayout.CENTER);

	// pack sizes the frame from its contents, but setSize then replaces that with a fixed 800x600.
	pack();
	java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
		.getScreenSize();
	setSize(new java.awt.Dimension(800, 600));
	// Centers the window: on a 1920x1080 screen the top-left corner lands at ((1920-800)/2,
	// (1080-600)/2) = (560, 240).
	setLocation((screenSize.width - 800) / 2,
		(screenSize.height - 600) / 2);
    }

    private void nyito(java.awt.event.WindowEvent evt) {
	// The parent is matched by fully qualified class name, not instanceof, so only an exact BA_11
	// parent supplies the id; a subclass of BA_11 or any other parent leaves atiId null, and
	// getAtiId then returns null. Opened from the menu it has no parent frame, and atiId stays null.
	if (getParentFrame() != null && getParentFrame().getClass().getName().equals("pelrerio.ta2.kabacsa.client.BA_11")) {
	    BA_11 dframe = (BA_11) getParentFrame();
	    atiId = dframe.getAtiId();
	}
    }
    
    /**
     * Billentyűkombinációk kezelése a BA_22 ablakban 
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
	switch (evt.getKeyCode()) {
	case KeyEvent.VK_ENTER: {
	    // The handler never reads its event argument, so passing null is fine.
	    statinditButtonActionPerformed(null);
	    break;
	}
	default: {
	    break;
	}
	}
    }

    private void statinditButtonActionPerformed(java.awt.event.ActionEvent evt) {
	// The class name in the string must match the cast on the same line, or createChildFrame's
	// result raises a ClassCastException. If no radio button were selected, nothing would open.
	if (belepoRadioButton.isSelected() && validateFrame()) {
	    BSZJ_43 bszj_43 = (BSZJ_43) createChildFrame("pelrerio.ta2.bszj0302.client.BSZJ_43");
	    
	    bszj_43.setVisible(true);
	} else if (kilepoRadioButton.isSelected() && validateFrame()) {
	    BSZJ_48 bszj_48 = (BSZJ_48) createChildFrame("pelrerio.ta2.bszj0307.client.BSZJ_48");
		
	    bszj_48.setVisible(true);
	} else if (intvalRadioButton.isSelected() && validateFrame()) {
	    BA_22_1 ba = (BA_22_1) createChildFrame("pelrerio.ta2.kabacsa.client.BA_22_1");

	    ba.setVisible(true);
	}
    }

    public void itemStateChanged(ItemEvent itemEvent) {
	// Registered only on the three radio buttons, so the cast holds; the selection itself is read
	// later, when the user confirms.
	JdvRadioButton button = (JdvRadioButton) itemEvent.getSource();
    }

    /**
     * Exposes the id taken from the BA_11 parent; it can be null when the frame has another parent
     * or none.
     */
    public JdvNumber getAtiId() {
	return atiId;
    }

    /**
     * Always true, so in statinditButtonActionPerformed only the selected radio button decides
     * which frame opens.
     */
    public boolean validateFrame() {
	return true;
    }
}
