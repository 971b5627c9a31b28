/*
 * A search form with five mutually exclusive ways to search. The search can be by a number split
 * into three fields plus a date, by an original identifier, by a foglalkoztato number, by a
 * bejelentett TAJ number, or by a kotet date, number and page. Each radio button handler enables
 * only its own group's inputs. The focus-lost handlers zero-pad the numeric parts, or look up a
 * display name through the shared KepekBfClient. The search button checks the inputs of the
 * selected mode, then opens a BSZJ04_1 child frame, hands it the criteria through one setter, and
 * shows it.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kabacsa.client.LOVFoglalkoztato;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Category;

/**
 * A module frame; createChildFrame and createChildDialog, used below to open the result frame and
 * the lookup dialog, are inherited from KrtMenuModulFrame.
 */
public class BSZJ04 extends KrtMenuModulFrame {
	/**
	 * Backend lookup failures and date conversion errors are only written here; the user sees no
	 * message for them.
	 */
	private static final Category log = Category.getInstance(BSZJ04.class);
	/**
	 * One client per frame, shared by the foglalkoztato and bejelentett focus-lost lookups, which
	 * pass it the field text and show whatever name it returns.
	 */
	private KepekBfClient kepek = new KepekBfClient();
	private Vector outFilenames = null;
	private String fsdFilename = null;
    /** Creates new form BSZJ04 */
    public BSZJ04() {
        // Must run first: every default set below writes into a component that only exists once
        // initComponents has created it.
        initComponents();
		// Defaults match what vezetoNullak yields: a blank five-character alszam pads to "00000",
		// and "08" is the first code the search button accepts, so a fresh form passes the code
		// check.
		alszamTextField.setText("00000");
		// Both date panels start on the current date, so the date-required checks pass unless the
		// user clears or corrupts them.
		iktatasDate.setDatum(new JdvDate(new Date()));
		jelentestipusTextField.setText("08");
		kotetDate.setDatum(new JdvDate(new Date()));
		foszamTextField.requestFocus();

		// The status bar and help topic are both keyed by the frame name also set as the component
		// name in initComponents.
		statusBar.setFrame("BSZJ04");
		jdvButtonHelp.setTopic("BSZJ04");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // Builds the whole form. Each radio button and focus listener only forwards to a private
        // handler method, so behaviour lives in the handlers, not here.
        buttonGroup1 = new ButtonGroup ();
        statusBar = new JdvStatusBarPanel ();
        panel1 = new JdvPanel ();
        panel2 = new JdvPanel ();
        jdvLabel1 = new JdvLabel ();
        jdvPanel1 = new JdvPanel ();
        jdvButtonKereses = new JdvButton ();
        jdvButtonVissza = new JdvButtonVissza ();
        jdvButtonKilep = new JdvButtonKilep ();
        jdvButtonHelp = new JdvButtonHelp ();
        jdvPanel2 = new JdvPanel ();
        jdvLabel2 = new JdvLabel ();
        iktatoszamRadioButton = new JdvRadioButton ();
        foszamTextField = new JdvTextField ();
        jelentestipusTextField = new JdvTextField ();
        alszamTextField = new JdvTextField ();
        iktatasDate = new JdvDatePanel ();
        jdvLabel6 = new JdvLabel ();
        jdvLabel9 = new JdvLabel ();
        jdvLabel10 = new JdvLabel ();
        jdvPanel6 = new JdvPanel ();
        eredetiAzonositoLabel = new JdvLabel ();
        eredetiAzonositoRadioButton = new JdvRadioButton ();
        eredetiAzonositoTextField = new JdvTextField ();
        // This field alone has the shared TEXT_TRIMMER focus listener removed, so whatever that
        // listener does on focus changes does not apply to the original identifier text.
        eredetiAzonositoTextField.removeFocusListener (JdvTextField.TEXT_TRIMMER);
        jdvPanel3 = new JdvPanel ();
        foglalkoztatoTextField = new JdvTextField ();
        foglalkoztatoButton = new JdvButton ();
        jdvLabel4 = new JdvLabel ();
        foglalkoztatoRadioButton = new JdvRadioButton ();
        foglalkoztatoConstField = new JdvConstField ();
        jdvLabel11 = new JdvLabel ();
        jdvPanel5 = new JdvPanel ();
        bejelentettTextField = new JdvTextField ();
        jdvLabel14 = new JdvLabel ();
        bejelentettRadioButton = new JdvRadioButton ();
        bejelentettConstField = new JdvConstField ();
        jdvLabel16 = new JdvLabel ();
        jdvPanel4 = new JdvPanel ();
        kotetszamTextField = new JdvTextField ();
        kotetlapTextField = new JdvTextField ();
        kotetDate = new JdvDatePanel ();
        jdvLabel3 = new JdvLabel ();
        jdvLabel7 = new JdvLabel ();
        jdvLabel8 = new JdvLabel ();
        kotetRadioButton = new JdvRadioButton ();

        setTitle ("K\u00e9pek keres\u00e9se");
        setName ("BSZJ04");
        getContentPane ().add (statusBar, "South");

        // A null layout means panel2 and the button bar are placed only by their setBounds calls;
        // without those they would have zero size and not show.
        panel1.setLayout (null);

        panel2.setLayout (null);

        panel2.setBorder (new BevelBorder (BevelBorder.LOWERED));
        panel2.setPreferredSize (new Dimension (600, 450));
        jdvLabel1.setText ("A keres\u00e9shez k\u00e9rem, adja meg a keres\u00e9si felt\u00e9telt!");
        // Font style 1 is Font.BOLD; the separator labels below use the same bold 14-point font.
        jdvLabel1.setFont (new Font ("SansSerif", 1, 14));
        panel2.add (jdvLabel1);
        jdvLabel1.setBounds (125, 20, 360, 20);

        jdvButtonKereses.setMnemonic ('R');
        jdvButtonKereses.setText ("Keres\u00e9s");
        jdvButtonKereses.setPreferredSize (new Dimension (80, 25));
        jdvButtonKereses.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add (jdvButtonKereses);

        jdvPanel1.add (jdvButtonVissza);

        jdvPanel1.add (jdvButtonKilep);

        jdvPanel1.add (jdvButtonHelp);

        panel2.add (jdvPanel1);
        jdvPanel1.setBounds (60, 410, 480, 30);

        // AbsoluteLayout places each child at the given x,y; a width or height of -1 means the
        // component's preferred size is used.
        jdvPanel2.setLayout (new org.netbeans.lib.awtextra.AbsoluteLayout ());

        jdvPanel2.setBorder (new EtchedBorder ());
        jdvLabel2.setText ("Iktat\u00f3sz\u00e1m:");
        jdvPanel2.add (jdvLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints (100, 20, -1, -1));

        // The iktatoszam mode is selected at start. Its inputs are the only group left enabled,
        // matching what iktatoszamRadioButtonActionPerformed would set.
        iktatoszamRadioButton.setSelected (true);
        // All five radio buttons join buttonGroup1, so selecting one deselects the rest and the
        // search method's if/else chain sees exactly one of them selected.
        buttonGroup1.add (iktatoszamRadioButton);
        iktatoszamRadioButton.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                iktatoszamRadioButtonActionPerformed(evt);
            }
        });

        jdvPanel2.add (iktatoszamRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints (30, 20, -1, -1));

        foszamTextField.setPreferredSize (new Dimension (60, 24));
        // Seven digits at most; on focus loss the value is left-padded with zeros to exactly this
        // length, e.g. "123" becomes "0000123".
        foszamTextField.setMaxNrOfChars (7);
        foszamTextField.setOnlyNumber (true);
        foszamTextField.addFocusListener (new FocusAdapter () {
            public void focusLost (FocusEvent evt) {
                foszamTextFieldFocusLost(evt);
            }
        });

        jdvPanel2.add (foszamTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints (200, 20, -1, -1));

        jelentestipusTextField.setPreferredSize (new Dimension (20, 24));
        // Two digits, padded on focus loss so "9" becomes "09" before the search compares it to
        // the accepted codes.
        jelentestipusTextField.setMaxNrOfChars (2);
        jelentestipusTextField.setOnlyNumber (true);
        jelentestipusTextField.addFocusListener (new FocusAdapter () {
            public void focusLost (FocusEvent evt) {
                jelentestipusTextFieldFocusLost(evt);
            }
        });

        jdvPanel2.add (jelentestipusTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints (270, 20, -1, -1));

        alszamTextField.setPreferredSize (new Dimension (44, 24));
        alszamTextField.setMaxNrOfChars (5);
        alszamTextField.setOnlyNumber (true);
        alszamTextField.addFocusListener (new FocusAdapter () {
            public void focusLost (FocusEvent evt) {
                alszamTextFieldFocusLost(evt);
            }
        });

        jdvPanel2.add (alszamTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints (300, 20, -1, -1));

        jdvPanel2.add (iktatasDate, new org.netbeans.lib.awtextra.AbsoluteConstraints (360, 20, -1, -1));

        jdvLabel6.setText ("-");
        jdvLabel6.setFont (new Font ("SansSerif", 1, 14));
        jdvPanel2.add (jdvLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints (260, 20, -1, -1));

        jdvLabel9.setText ("-");
        jdvLabel9.setFont (new Font ("SansSerif", 1, 14));
        jdvPanel2.add (jdvLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints (290, 20, -1, -1));

        jdvLabel10.setText ("/");
        jdvLabel10.setFont (new Font ("SansSerif", 1, 14));
        jdvPanel2.add (jdvLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints (350, 20, -1, -1));

        panel2.add (jdvPanel2);
        jdvPanel2.setBounds (60, 50, 480, 60);

        jdvPanel6.setLayout (new org.netbeans.lib.awtextra.AbsoluteLayout ());

        jdvPanel6.setBorder (new EtchedBorder ());
        eredetiAzonositoLabel.setText ("Eredeti azonos\u00edt\u00f3:");
        jdvPanel6.add (eredetiAzonositoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints (100, 20, -1, -1));

        buttonGroup1.add (eredetiAzonositoRadioButton);
        eredetiAzonositoRadioButton.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                eredetiAzonositoRadioButtonActionPerformed(evt);
            }
        });

        jdvPanel6.add (eredetiAzonositoRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints (30, 20, -1, -1));

        eredetiAzonositoTextField.setPreferredSize (new Dimension (160, 24));
        // Up to 14 characters of any kind; unlike the neighbouring fields this one has no
        // digits-only restriction and no padding.
        eredetiAzonositoTextField.setMaxNrOfChars (14);
        jdvPanel6.add (eredetiAzonositoTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints (220, 20, -1, -1));

        panel2.add (jdvPanel6);
        jdvPanel6.setBounds (60, 110, 480, 60);

        jdvPanel3.setLayout (new org.netbeans.lib.awtextra.AbsoluteLayout ());

        jdvPanel3.setBorder (new EtchedBorder ());
        foglalkoztatoTextField.setMaxNrOfChars (10);
        foglalkoztatoTextField.setOnlyNumber (true);
        // Disabled until the foglalkoztato radio button is chosen; the same holds for the
        // bejelentett and kotet inputs created below.
        foglalkoztatoTextField.setEnabled (false);
        // Pressing Tab here moves focus to the bejelentett number field, which also fires the
        // focus-lost lookup for this field.
        foglalkoztatoTextField.setNextFocusableComponent (bejelentettTextField);
        foglalkoztatoTextField.addFocusListener (new FocusAdapter () {
            public void focusLost (FocusEvent evt) {
                foglalkoztatoTextFieldFocusLost(evt);
            }
        });

        jdvPanel3.add (foglalkoztatoTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints (320, 20, 90, -1));

        foglalkoztatoButton.setText ("...");
        // Opens the foglalkoztato picker; a confirmed pick fills both the number field and the
        // name field without running the focus-lost lookup.
        foglalkoztatoButton.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                foglalkoztatoButtonActionPerformed(evt);
            }
        });

        jdvPanel3.add (foglalkoztatoButton, new org.netbeans.lib.awtextra.AbsoluteConstraints (420, 20, 30, -1));

        jdvLabel4.setText ("Foglalkoztat\u00f3 nyilv\u00e1ntart\u00e1si sz\u00e1ma:");
        jdvPanel3.add (jdvLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints (100, 20, -1, -1));

        buttonGroup1.add (foglalkoztatoRadioButton);
        foglalkoztatoRadioButton.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                foglalkoztatoRadioButtonActionPerformed(evt);
            }
        });

        jdvPanel3.add (foglalkoztatoRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints (30, 35, -1, -1));

        // Read-only display of the name found for the number typed or picked above; cleared
        // whenever the number field loses focus.
        jdvPanel3.add (foglalkoztatoConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints (200, 50, 250, -1));

        jdvLabel11.setText ("Foglalkoztat\u00f3:");
        jdvPanel3.add (jdvLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints (100, 50, -1, -1));

        panel2.add (jdvPanel3);
        jdvPanel3.setBounds (60, 170, 480, 90);

        jdvPanel5.setLayout (new org.netbeans.lib.awtextra.AbsoluteLayout ());

        jdvPanel5.setBorder (new EtchedBorder ());
        bejelentettTextField.setMaxNrOfChars (9);
        bejelentettTextField.setOnlyNumber (true);
        bejelentettTextField.setEnabled (false);
        bejelentettTextField.addFocusListener (new FocusAdapter () {
            public void focusLost (FocusEvent evt) {
                bejelentettTextFieldFocusLost(evt);
            }
        });

        jdvPanel5.add (bejelentettTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints (370, 20, 80, -1));

        jdvLabel14.setText ("Bejelentett TAJ sz\u00e1ma:");
        jdvPanel5.add (jdvLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints (100, 20, -1, 20));

        buttonGroup1.add (bejelentettRadioButton);
        bejelentettRadioButton.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                bejelentettRadioButtonActionPerformed(evt);
            }
        });

        jdvPanel5.add (bejelentettRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints (30, 35, -1, -1));

        // Shows the name returned for the TAJ number by the bejelentett lookup.
        jdvPanel5.add (bejelentettConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints (200, 50, 250, -1));

        jdvLabel16.setText ("Bejelentett:");
        jdvPanel5.add (jdvLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints (100, 50, -1, -1));

        panel2.add (jdvPanel5);
        jdvPanel5.setBounds (60, 260, 480, 90);

        jdvPanel4.setLayout (new org.netbeans.lib.awtextra.AbsoluteLayout ());

        jdvPanel4.setBorder (new EtchedBorder ());
        // The kotet number and page fields have no focus listener, so unlike the iktatoszam parts
        // they are never zero-padded.
        kotetszamTextField.setMaxNrOfChars (3);
        kotetszamTextField.setOnlyNumber (true);
        kotetszamTextField.setEnabled (false);
        jdvPanel4.add (kotetszamTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints (360, 20, 30, -1));

        kotetlapTextField.setMaxNrOfChars (3);
        kotetlapTextField.setOnlyNumber (true);
        kotetlapTextField.setEnabled (false);
        jdvPanel4.add (kotetlapTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints (420, 20, 30, -1));

        kotetDate.setEnabled (false);
        jdvPanel4.add (kotetDate, new org.netbeans.lib.awtextra.AbsoluteConstraints (240, 20, -1, -1));

        jdvLabel3.setText ("K\u00f6tet azonos\u00edt\u00f3:");
        jdvPanel4.add (jdvLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints (100, 20, -1, -1));

        jdvLabel7.setText ("/");
        jdvLabel7.setFont (new Font ("SansSerif", 1, 14));
        jdvPanel4.add (jdvLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints (340, 20, 10, -1));

        jdvLabel8.setText ("/");
        jdvLabel8.setFont (new Font ("SansSerif", 1, 14));
        jdvPanel4.add (jdvLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints (400, 20, 10, -1));

        buttonGroup1.add (kotetRadioButton);
        kotetRadioButton.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent evt) {
                kotetRadioButtonActionPerformed(evt);
            }
        });

        jdvPanel4.add (kotetRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints (30, 20, -1, -1));

        panel2.add (jdvPanel4);
        jdvPanel4.setBounds (60, 350, 480, 60);

        panel1.add (panel2);
        // The 600x450 panel sits at x=100 in an 800-wide frame, which centres it horizontally:
        // (800 - 600) / 2 = 100.
        panel2.setBounds (100, 50, 600, 450);

        getContentPane ().add (panel1, "Center");

        // pack sizes the frame to its content, but the next lines replace that size with a fixed
        // 800x600.
        pack ();
        Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
        setSize (new Dimension(800, 600));
        // Centres the frame on screen: on a 1024x768 screen the location is ((1024-800)/2,
        // (768-600)/2) = (112, 84); a screen smaller than 800x600 gives negative coordinates.
        setLocation ((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents

	/**
	 * Each of the five mode handlers sets the enabled state of all ten inputs, turning on only the
	 * selected group. This one alone also moves focus to its field.
	 */
	private void eredetiAzonositoRadioButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_eredetiAzonositoRadioButtonActionPerformed
		foszamTextField.setEnabled(false);
		jelentestipusTextField.setEnabled(false);
		alszamTextField.setEnabled(false);
		iktatasDate.setEnabled(false);

		foglalkoztatoTextField.setEnabled(false);

		bejelentettTextField.setEnabled(false);

		kotetDate.setEnabled(false);
		kotetszamTextField.setEnabled(false);
		kotetlapTextField.setEnabled(false);

		eredetiAzonositoTextField.setEnabled(true);
		eredetiAzonositoTextField.requestFocus();
	}//GEN-LAST:event_eredetiAzonositoRadioButtonActionPerformed

	/**
	 * Enables only the bejelentett TAJ number field; its name is filled in by the focus-lost
	 * lookup, not here.
	 */
	private void bejelentettRadioButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_bejelentettRadioButtonActionPerformed
		foszamTextField.setEnabled(false);
		jelentestipusTextField.setEnabled(false);
		alszamTextField.setEnabled(false);
		iktatasDate.setEnabled(false);

		foglalkoztatoTextField.setEnabled(false);

		bejelentettTextField.setEnabled(true);

		kotetDate.setEnabled(false);
		kotetszamTextField.setEnabled(false);
		kotetlapTextField.setEnabled(false);

		eredetiAzonositoTextField.setEnabled(false);
	}//GEN-LAST:event_bejelentettRadioButtonActionPerformed

	/**
	 * The name field is cleared before the lookup so a stale name never remains. Blank input skips
	 * the lookup. On a JdvBfException the error is logged and the name stays empty.
	 */
	private void bejelentettTextFieldFocusLost (FocusEvent evt) {//GEN-FIRST:event_bejelentettTextFieldFocusLost
		bejelentettConstField.setText("");
		if (bejelentettTextField.getText() != null && bejelentettTextField.getText().trim().length() != 0){
			try {
				bejelentettConstField.setText(kepek.getBejelentett(bejelentettTextField.getText()));
			} catch (JdvBfException e) {
				log.error(e);
			}
		}
	}//GEN-LAST:event_bejelentettTextFieldFocusLost

	/**
	 * Clears the name first, then converts the text to a JdvNumber and asks the backend for the
	 * name. A NumberFormatException from the conversion shows an error dialog and skips the
	 * lookup. A backend JdvBfException is only logged.
	 */
	private void foglalkoztatoTextFieldFocusLost (FocusEvent evt) {//GEN-FIRST:event_foglalkoztatoTextFieldFocusLost
		foglalkoztatoConstField.setText("");
		if (foglalkoztatoTextField.getText() != null && foglalkoztatoTextField.getText().trim().length() != 0){
			try {
				JdvNumber i = new JdvNumber(foglalkoztatoTextField.getText());
				try {
					foglalkoztatoConstField.setText(kepek.getFoglalkoztato(i));
				} catch (JdvBfException e) {
					log.error(e);
				}
			} catch (NumberFormatException e){
				JdvMessage.errorMsg(this, "A foglalkoztató azonosító hibás!");
			}
		}
	}//GEN-LAST:event_foglalkoztatoTextFieldFocusLost

	/**
	 * The dialog is created by class name with the flag true. getModalResult is read right after
	 * setVisible returns, so this relies on the dialog blocking until it is closed. Only a result
	 * of 1 copies the chosen id and name into the form; any other result leaves both fields
	 * unchanged.
	 */
	private void foglalkoztatoButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_foglalkoztatoButtonActionPerformed
		LOVFoglalkoztato lov =
			(LOVFoglalkoztato) createChildDialog("pelrerio.ta2.kabacsa.client.LOVFoglalkoztato", true);
		lov.setVisible(true);
		if (lov.getModalResult()==1){
			foglalkoztatoTextField.setText(lov.getResultId().toString());
			foglalkoztatoConstField.setText(lov.getResult());
		}
	}//GEN-LAST:event_foglalkoztatoButtonActionPerformed

	private void alszamTextFieldFocusLost (FocusEvent evt) {//GEN-FIRST:event_alszamTextFieldFocusLost
		// Pads to the field's own maximum length, 5, so "7" becomes "00007" and an emptied field
		// becomes "00000".
		vezetoNullak(alszamTextField, alszamTextField.getMaxNrOfChars());
	}//GEN-LAST:event_alszamTextFieldFocusLost

	private void jelentestipusTextFieldFocusLost (FocusEvent evt) {//GEN-FIRST:event_jelentestipusTextFieldFocusLost
		// Pads to 2 characters, e.g. "8" becomes "08".
		vezetoNullak(jelentestipusTextField, jelentestipusTextField.getMaxNrOfChars());
	}//GEN-LAST:event_jelentestipusTextFieldFocusLost

	private void foszamTextFieldFocusLost (FocusEvent evt) {//GEN-FIRST:event_foszamTextFieldFocusLost
		// Pads to 7 characters, e.g. "42" becomes "0000042".
		vezetoNullak(foszamTextField, foszamTextField.getMaxNrOfChars());
	}//GEN-LAST:event_foszamTextFieldFocusLost

	/**
	 * Enables the kotet date, number and page fields together, since a kotet search reads all
	 * three.
	 */
	private void kotetRadioButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_kotetRadioButtonActionPerformed
		foszamTextField.setEnabled(false);
		jelentestipusTextField.setEnabled(false);
		alszamTextField.setEnabled(false);
		iktatasDate.setEnabled(false);

		foglalkoztatoTextField.setEnabled(false);

		bejelentettTextField.setEnabled(false);

		kotetDate.setEnabled(true);
		kotetszamTextField.setEnabled(true);
		kotetlapTextField.setEnabled(true);

		eredetiAzonositoTextField.setEnabled(false);
	}//GEN-LAST:event_kotetRadioButtonActionPerformed

	/**
	 * Enables only the foglalkoztato number field; the "..." picker button is never disabled, so
	 * it works in every mode.
	 */
	private void foglalkoztatoRadioButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_foglalkoztatoRadioButtonActionPerformed
		foszamTextField.setEnabled(false);
		jelentestipusTextField.setEnabled(false);
		alszamTextField.setEnabled(false);
		iktatasDate.setEnabled(false);

		foglalkoztatoTextField.setEnabled(true);

		bejelentettTextField.setEnabled(false);

		kotetDate.setEnabled(false);
		kotetszamTextField.setEnabled(false);
		kotetlapTextField.setEnabled(false);

		eredetiAzonositoTextField.setEnabled(false);
	}//GEN-LAST:event_foglalkoztatoRadioButtonActionPerformed

	/**
	 * Restores the start-up state: the three number parts and the date are enabled, and all other
	 * inputs are disabled.
	 */
	private void iktatoszamRadioButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_iktatoszamRadioButtonActionPerformed
		foszamTextField.setEnabled(true);
		jelentestipusTextField.setEnabled(true);
		alszamTextField.setEnabled(true);
		iktatasDate.setEnabled(true);

		foglalkoztatoTextField.setEnabled(false);

		bejelentettTextField.setEnabled(false);

		kotetDate.setEnabled(false);
		kotetszamTextField.setEnabled(false);
		kotetlapTextField.setEnabled(false);

		eredetiAzonositoTextField.setEnabled(false);
	}//GEN-LAST:event_iktatoszamRadioButtonActionPerformed

	/**
	 * Dispatches on the selected radio button. Each branch validates its inputs and shows an error
	 * message without opening anything when a check fails. Otherwise it creates a BSZJ04_1 frame,
	 * passes the criteria through one setter, and shows it.
	 */
	private void jdvButtonKeresesActionPerformed (ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed

		if (iktatoszamRadioButton.isSelected()){
			// Padding all three parts again here covers text changed without a focus loss. It is
			// also needed for the code check below, where "9" would not equal "09" unpadded.
			vezetoNullak(foszamTextField, foszamTextField.getMaxNrOfChars());
			vezetoNullak(jelentestipusTextField, jelentestipusTextField.getMaxNrOfChars());
			vezetoNullak(alszamTextField, alszamTextField.getMaxNrOfChars());
			// An empty date or one the panel reports as invalid stops the search before the code
			// check.
			if (iktatasDate.isEmpty() || !iktatasDate.isValidDatum()){
				JdvMessage.errorMsg(this, "A iktatás dátumának megadása kötelező!");
			} else if(!jelentestipusTextField.getText().equals("08") &&
					  !jelentestipusTextField.getText().equals("09") &&
					  !jelentestipusTextField.getText().equals("38") &&
					  !jelentestipusTextField.getText().equals("39") &&
					  !jelentestipusTextField.getText().equals("90") &&
					  !jelentestipusTextField.getText().equals("91") &&
					  !jelentestipusTextField.getText().equals("92")){
					// Reached when the padded code is none of the seven listed values, e.g. "1"
					// pads to "01" and lands here.
					JdvMessage.errorMsg(this, "A sáv csak 08, 09, 38, 39, 90, 91, 92 lehet!");
			} else {
				// The frame is created before the date is converted. If getDate throws
				// JdvDateConvException, the error is only logged and the frame is still shown
				// without the iktatoszam criteria set.
				BSZJ04_1 bszj04_1 = (BSZJ04_1)createChildFrame("pelrerio.ta2.bszj04.client.BSZJ04_1");
				try {
					bszj04_1.setIktatoszam(foszamTextField.getText(),
										   jelentestipusTextField.getText(),
										   alszamTextField.getText(),
										   iktatasDate.getDate());
				} catch (JdvDateConvException e) {
					log.error(e);
				}
				bszj04_1.setVisible(true);
			}
		} else if (foglalkoztatoRadioButton.isSelected()){
			// Only an exactly empty text is rejected; the number is passed as typed, whether or
			// not the name lookup succeeded.
			if (foglalkoztatoTextField.getText().equals("")){
				JdvMessage.errorMsg(this, "A foglalkoztató megadása kötelező!");
			} else {
				BSZJ04_1 bszj04_1 = (BSZJ04_1)createChildFrame("pelrerio.ta2.bszj04.client.BSZJ04_1");
				bszj04_1.setFoglalkoztato(foglalkoztatoTextField.getText());
				bszj04_1.setVisible(true);
			}
		} else if (bejelentettRadioButton.isSelected()){
			// Same rule as the foglalkoztato branch: any non-empty text is sent on, with no check
			// that a bejelentett name was found.
			if (bejelentettTextField.getText().equals("")){
				JdvMessage.errorMsg(this, "A bejelentett TAJ szám megadása kötelező!");
			} else {
				BSZJ04_1 bszj04_1 = (BSZJ04_1)createChildFrame("pelrerio.ta2.bszj04.client.BSZJ04_1");
				bszj04_1.setBejelentett(bejelentettTextField.getText());
				bszj04_1.setVisible(true);
			}
		} else if (kotetRadioButton.isSelected()){
			// The date is checked first, then the kotet number; the page field is optional.
			if (kotetDate.isEmpty() || !kotetDate.isValidDatum()){
				JdvMessage.errorMsg(this, "A dátum megadása kötelező!");
			} else if (kotetszamTextField.getText().equals("")){
				JdvMessage.errorMsg(this, "A kötetszám megadása kötelező!");
			} else {
				String kotetlap = kotetlapTextField.getText();
				// A blank or whitespace-only page is turned into null, so setKotet gets null
				// rather than spaces, e.g. "  " becomes null while "12" is passed as is.
				if (kotetlap!=null && kotetlap.trim().length()==0)
					kotetlap=null;
				BSZJ04_1 bszj04_1 = (BSZJ04_1)createChildFrame("pelrerio.ta2.bszj04.client.BSZJ04_1");
				try {
					// As in the iktatoszam branch, a JdvDateConvException is only logged and the
					// frame is shown anyway.
					bszj04_1.setKotet(kotetDate.getDate(), 
									   kotetszamTextField.getText(),
									   kotetlap);
				} catch (JdvDateConvException e) {
					log.error(e);
				}
				bszj04_1.setVisible(true);
			}
		} else if (eredetiAzonositoRadioButton.isSelected()){
			if (eredetiAzonositoTextField.isEmpty() || !eredetiAzonositoTextField.isValid()){
				JdvMessage.errorMsg(this, "Az eredeti azonosító megadása kötelező!");
			} else {
				BSZJ04_1 bszj04_1 = (BSZJ04_1)createChildFrame("pelrerio.ta2.bszj04.client.BSZJ04_1");
				// The identifier is passed as returned by getText, with no trimming or padding
				// applied in this method.
				bszj04_1.setEredetiAzonosito(eredetiAzonositoTextField.getText());
				bszj04_1.setVisible(true);
			}
		}
	}//GEN-LAST:event_jdvButtonKeresesActionPerformed

	/**
	 * Trims the field's text and left-pads it with '0' up to len characters, then writes it back
	 * into the field. Examples: " 42 " with len 5 becomes "00042"; blank or null becomes len
	 * zeros. Text already len or longer is only trimmed, never cut.
	 */
	public void vezetoNullak(JdvTextField field, int len){
		StringBuffer buff = new StringBuffer();
		if (field.getText()!=null && field.getText().trim().length()>0)
			buff.append(field.getText().trim());
		// The loop starts at the trimmed length, so it inserts exactly len minus that length zeros
		// at the front, or none.
		for (int i=buff.length(); i<len; i++){
			buff.insert(0,'0');
		}
		field.setText(buff.toString());
	}



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JdvTextField foszamTextField;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel11;
    private JdvPanel jdvPanel6;
    private JdvLabel eredetiAzonositoLabel;
    private JdvRadioButton eredetiAzonositoRadioButton;
    private JdvTextField eredetiAzonositoTextField;
    private JdvPanel jdvPanel5;
    private JdvLabel jdvLabel16;
    private JdvPanel jdvPanel4;
    private JdvLabel jdvLabel14;
    private JdvPanel jdvPanel3;
    private JdvPanel panel2;
    private JdvPanel panel1;
    private JdvPanel jdvPanel2;
    private JdvPanel jdvPanel1;
    private JdvStatusBarPanel statusBar;
    private JdvButtonKilep jdvButtonKilep;
    private JdvButtonHelp jdvButtonHelp;
    private JdvButtonVissza jdvButtonVissza;
    private JdvRadioButton bejelentettRadioButton;
    private JdvTextField foglalkoztatoTextField;
    private JdvTextField bejelentettTextField;
    /**
     * Holds the two-digit code that the search accepts only as 08, 09, 38, 39, 90, 91 or 92.
     */
    private JdvTextField jelentestipusTextField;
    private JdvButton jdvButtonKereses;
    private JdvDatePanel kotetDate;
    private JdvLabel jdvLabel9;
    /**
     * Written only by the bejelentett focus-lost lookup.
     */
    private JdvConstField bejelentettConstField;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel4;
    private JdvRadioButton foglalkoztatoRadioButton;
    /**
     * Read by the iktatoszam search branch only when it is non-empty and reports a valid date.
     */
    private JdvDatePanel iktatasDate;
    /**
     * Filled either by the focus-lost lookup or by a confirmed pick in the LOVFoglalkoztato
     * dialog.
     */
    private JdvConstField foglalkoztatoConstField;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel1;
    private JdvTextField kotetszamTextField;
    /**
     * The only optional kotet input; blank input reaches setKotet as null.
     */
    private JdvTextField kotetlapTextField;
    private JdvRadioButton kotetRadioButton;
    private JdvRadioButton iktatoszamRadioButton;
    /**
     * Holds all five mode radio buttons, so at most one search mode is active at a time.
     */
    private ButtonGroup buttonGroup1;
    private JdvTextField alszamTextField;
    private JdvButton foglalkoztatoButton;
    // End of variables declaration//GEN-END:variables

}
