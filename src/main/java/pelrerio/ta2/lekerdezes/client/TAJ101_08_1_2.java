/*
 * A modal confirmation dialog that repeats the parent form's name and birth-date fields, so the
 * user must type the same values a second time. On Keresés it reads the parent's current values
 * through SzemelyTalalatiListaInterface and compares them field by field, stopping at the first
 * mismatch with message 1045 and moving focus there. When every value matches, it sets modalResult
 * to 1 and closes; the opener reads getModalResult after setVisible returns.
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

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_08_1_2  extends JdvDialog
 
{

    private static final Category log = Category.getInstance(TAJ101_08_1_2.class);

	/**
	 * Stays 0 unless every comparison in jdvButtonKeresesActionPerformed succeeds, so closing the
	 * dialog any other way reads as not confirmed.
	 */
	private int modalResult = 0;

    /** Creates new form TAJ101_08_1_2 */
    public TAJ101_08_1_2()
 
    {
        // Builds the dialog modal, with a newly created Frame as owner.
        this(new Frame(), true);
    }

    /** Creates new form TAJ101_08_1_2 */
    public TAJ101_08_1_2 ( java.awt.Frame parent, boolean modal )
 
    {
        super(parent, modal);
    	initComponents();
        // Uses the same help topic as TAJ101_08_1, so both windows open the same help page.
        jdvButtonHelp.setTopic("TAJ101_08_1");
    }

    /**
     * Same fields and limits as the parent form, laid out 40 pixels higher, without the clear or
     * exit buttons, and sized 800x322 and centred.
     */
    private void initComponents()//GEN-BEGIN:initComponents
 
    {
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        ferjVezeteknevTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel4 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        ferjUtonev1TextField = new JdvTextField();
        ferjUtonev2TextField = new JdvTextField();
        szuletesiDate = new JdvDatePanel();
        jdvLabel3 = new JdvLabel();
        setTitle("Megerősítés - Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");
        panel2.setLayout(null);

        panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel2.setPreferredSize(new java.awt.Dimension(600, 450));
        jdvLabel1.setText("Megerősítésül kérem, ismételje meg a jellemz\u0151 adatokat!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(200, 30, 400, 17);

        jdvLabel2.setText("* Férj vezetékneve");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 100, 117, 20);

        ferjVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
        ferjVezeteknevTextField.setOnlyAlphabet(true);
        ferjVezeteknevTextField.setMaxNrOfChars(50);
        ferjVezeteknevTextField.setUpperCase(true);
        ferjVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
        panel2.add(ferjVezeteknevTextField);
        ferjVezeteknevTextField.setBounds(40, 127, 220, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
        jdvButtonKereses.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent evt)
 
    {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(140, 260, 480, 30);

        jdvLabel4.setText("* Férj utóneve1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(320, 100, 97, 20);

        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 188, 116, 20);

        jdvLabel8.setText("Férj utóneve2");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(550, 100, 88, 20);

        ferjUtonev1TextField.setOnlyAlphabet(true);
        ferjUtonev1TextField.setMaxNrOfChars(25);
        ferjUtonev1TextField.setUpperCase(true);
        panel2.add(ferjUtonev1TextField);
        ferjUtonev1TextField.setBounds(320, 127, 170, 24);

        ferjUtonev2TextField.setOnlyAlphabet(true);
        ferjUtonev2TextField.setMaxNrOfChars(25);
        ferjUtonev2TextField.setUpperCase(true);
        panel2.add(ferjUtonev2TextField);
        ferjUtonev2TextField.setBounds(550, 127, 170, 24);

        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 215, 87, 26);

        jdvLabel3.setText("né");
        panel2.add(jdvLabel3);
        jdvLabel3.setBounds(720, 129, 16, 20);

        getContentPane().add(panel2, BorderLayout.CENTER);

        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(800, 322));
		setLocation((screenSize.width - 800) / 2, (screenSize.height - 322)/ 2);
    } //GEN-END:initComponents

    private void jdvButtonKeresesActionPerformed(ActionEvent evt)
    {
		// The parent must implement SzemelyTalalatiListaInterface to supply the values to compare;
		// otherwise the click does nothing and modalResult stays 0.
		if (this.getParentFrame() instanceof SzemelyTalalatiListaInterface)
		{
			SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface) getParentFrame();
			
			// equals is an exact, case-sensitive match; both forms set their fields the same way
			// (alphabet only, upper case, same length limits), so equal input yields equal text.
			if (! ferjVezeteknevTextField.getText().equals(sz.getViseltVezeteknev()))
			{
				JdvMessage.errorMsg(this, 1045, "Férj vezetékneve"); 
				ferjVezeteknevTextField.requestFocus();
			}
			else if (! ferjUtonev1TextField.getText().equals(sz.getViseltUtonev1()))
			{
				JdvMessage.errorMsg(this, 1045, "Férj utóneve1"); 
				ferjUtonev1TextField.requestFocus();
			}
			else if (! ferjUtonev2TextField.getText().equals(sz.getViseltUtonev2()))
			{
				JdvMessage.errorMsg(this, 1045, "Férj utóneve2"); 
				ferjUtonev2TextField.requestFocus();
			}
			else if (szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum() ||
				szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) !=0)
			{
				JdvMessage.errorMsg(this, 1045, "Születési dátum"); 
				szuletesiDate.requestFocustoFirstField();
			}
			else
			{
				// modalResult is set before closeDialog, so the opener sees 1 once setVisible
				// returns.
				modalResult = 1;
				closeDialog();

			}
		}
    }
    
    public int getModalResult()
    {
      return modalResult;
    }


    //GUI elemek változói
        
    private JdvPanel jdvPanel1;
    private JdvDatePanel szuletesiDate;
    private JdvTextField ferjUtonev1TextField;
    private JdvButtonVissza jdvButtonVissza;
    private JdvButton jdvButtonKereses;
    private JdvTextField ferjUtonev2TextField;
    private JdvPanel panel2;
    private JdvTextField ferjVezeteknevTextField;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel7;
    private JdvButtonHelp jdvButtonHelp;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel1;
}
