/*
 * Confirmation dialog that asks the user to re-enter the two family names, own given name and
 * birth date. It accepts only if each value matches what the parent window returns through
 * SzemelyTalalatiListaInterface. On a full match it sets modalResult to 1 and closes the dialog;
 * the opener reads getModalResult once the dialog has been shown and runs its search only on 1.
 * Each mismatch shows error 1045 naming the field and keeps the dialog open.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_08_7_2 extends JdvDialog {

    private static final Category log = Category.getInstance(TAJ101_08_7_2.class);

	/**
	 * Stays 0 until every value matches; only the Keresés handler sets it to 1 and nothing resets
	 * it, so each confirmation needs a fresh dialog instance.
	 */
	private int							modalResult = 0;

    public TAJ101_08_7_2() {
        // Without a parent, it creates a modal dialog owned by a new, empty Frame.
        this(new Frame(), true);
    }

    public TAJ101_08_7_2(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Uses the same help topic as the search form it confirms.
        jdvButtonHelp.setTopic("TAJ101_08_7");
    }

    /**
     * Uses the same field limits and letter rules as the search form, so text typed identically
     * yields identical strings; the panel uses absolute positioning.
     */
    private void initComponents() {
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        felesegVezeteknevTextField = new JdvTextField();
        ferjVezeteknevTextField = new JdvTextField();
        sajatUtonev1TextField = new JdvTextField();
        szuletesiDate = new JdvDatePanel();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel3 = new JdvLabel();

        setTitle("Megerősítés - Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");

        panel2.setLayout(null);

        panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));
        jdvLabel1.setText("Megerősítésül kérem, adja meg a jellemző adatokat!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 420, 20);

        jdvLabel2.setText("* Családi vezetéknév2");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(300, 110, 195, 20);

        jdvLabel4.setText("* Családi vezetéknév1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(40, 110, 200, 20);

        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 208, 116, 20);

        jdvLabel8.setText("* Saját utónév1");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(550, 110, 96, 20);

        felesegVezeteknevTextField.setOnlyAlphabet(true);
        felesegVezeteknevTextField.setMaxNrOfChars(50);
        felesegVezeteknevTextField.setUpperCase(true);
        panel2.add(felesegVezeteknevTextField);
        felesegVezeteknevTextField.setBounds(40, 137, 220, 24);

        ferjVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
        ferjVezeteknevTextField.setOnlyAlphabet(true);
        ferjVezeteknevTextField.setMaxNrOfChars(50);
        ferjVezeteknevTextField.setUpperCase(true);
        ferjVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
        panel2.add(ferjVezeteknevTextField);
        ferjVezeteknevTextField.setBounds(300, 137, 220, 24);

        sajatUtonev1TextField.setOnlyAlphabet(true);
        sajatUtonev1TextField.setMaxNrOfChars(25);
        sajatUtonev1TextField.setUpperCase(true);
        panel2.add(sajatUtonev1TextField);
        sajatUtonev1TextField.setBounds(550, 137, 170, 24);
        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 235, 87, 26);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
        jdvButtonKereses.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(140, 280, 480, 30);

        jdvLabel3.setText("-");
        jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 24));
        panel2.add(jdvLabel3);
        jdvLabel3.setBounds(275, 136, 16, 20);

        getContentPane().add(panel2, java.awt.BorderLayout.CENTER);

        // The dialog is centered with integer division: on a 1920x1080 screen, (1920-765)/2 = 577
        // and (1080-351)/2 = 364.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(765, 351));
        setLocation((screenSize.width - 765) / 2, (screenSize.height - 351) / 2);
    }

    /**
     * Does nothing unless the parent frame implements SzemelyTalalatiListaInterface. Fields are
     * compared in order with exact String.equals, so any character difference is a mismatch, and
     * the first mismatch stops the check.
     */
    private void jdvButtonKeresesActionPerformed(ActionEvent evt) {
    	if (getParentFrame() instanceof SzemelyTalalatiListaInterface) {
	    	SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)getParentFrame();
      		// Each field is compared with the getter the search form maps it to; for example,
      		// family name 2 is checked against getViseltUtonev1.
      		if (!felesegVezeteknevTextField.getText().equals(sz.getViseltVezeteknev())) {
      			JdvMessage.errorMsg(this, 1045, "Családi vezetéknév1");
				felesegVezeteknevTextField.requestFocus();
      		} else if (!ferjVezeteknevTextField.getText().equals(sz.getViseltUtonev1())) {
      			JdvMessage.errorMsg(this, 1045, "Családi vezetéknév2");
				ferjVezeteknevTextField.requestFocus();
      		} else if (!sajatUtonev1TextField.getText().equals(sz.getViseltUtonev2())) {
      			JdvMessage.errorMsg(this, 1045, "Saját utónév1");
				sajatUtonev1TextField.requestFocus();
			} else if (!szuletesiDate.isEmpty() && szuletesiDate.isValidDatum()
		    			&& szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) == 0) {
		    	modalResult = 1;
		    	closeDialog();
		    } else {
		     	JdvMessage.errorMsg(this, 1045, "Születési dátum");
				szuletesiDate.requestFocustoFirstField();
			}
      	}
	}

	/**
	 * Read by the opener after the dialog closes; 1 means every value was confirmed.
	 */
	public int getModalResult() {
		return modalResult;
	}

    public JdvPanel jdvPanel1;

    public JdvDatePanel szuletesiDate;
    public JdvButtonVissza jdvButtonVissza;
    public JdvButton jdvButtonKereses;
    public JdvPanel panel2;
    public JdvTextField ferjVezeteknevTextField;
    public JdvTextField sajatUtonev1TextField;
    public JdvTextField felesegVezeteknevTextField;
    public JdvLabel jdvLabel8;
    public JdvButtonHelp jdvButtonHelp;
    public JdvLabel jdvLabel7;
    public JdvLabel jdvLabel4;
    public JdvLabel jdvLabel3;
    public JdvLabel jdvLabel2;
    public JdvLabel jdvLabel1;

}
