/*
 * Swing search form that takes a birth surname, first given name and birth date, checks them, and
 * asks SzemelyKeresesClient for matching identifiers. initComponents builds a form with fixed
 * coordinates. The search button runs the checks in a fixed order, and only when all of them pass
 * does it call kereses(), which stores the result array in azonosito. A result of one to ten
 * identifiers opens a URF02_1_5 child frame. The public getters expose the live field values and
 * the stored array to other code.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * Keresés születési név és születési dátum szerint
 */
public class URF02_1_4 extends KrtMenuModulFrame
{
	private static final Category log = Category.getInstance(URF02_1_4.class);

	/**
	 * Field checker used by the search handler; each call names the field kind ("vezeteknev" or
	 * "utonev") together with the text to test.
	 */
	private AdatellenorzesClient ellenorzes=new AdatellenorzesClient();
	/**
	 * Search client whose talalatiLista2 call returns the identifier array for a surname, given
	 * name and date.
	 */
	private SzemelyKeresesClient kereses=new SzemelyKeresesClient();
	/**
	 * Identifiers from the latest search. It is null before any search and after a failed call,
	 * because kereses resets it before querying.
	 */
	private String[] azonosito=null;
	private int hivasiMode=1;

	private JdvButtonHelp jdvButtonHelp;
	private JdvButton jdvButtonKereses;
	private JdvButtonKilep jdvButtonKilep;
	private JdvButton jdvButtonMezokTorlese;
	private JdvButtonVissza jdvButtonVissza;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel2;
	private JdvLabel jdvLabel3;
	private JdvLabel jdvLabel4;
	private JdvLabel jdvLabel6;
	private JdvPanel jdvPanel1;
	private JdvPanel panel1;
	private JdvPanel panel2;
	private JdvStatusBarPanel statusBar;
	private JdvDatePanel szuletesiDate;
	private JdvTextField szuletesiUtonev1TextField;
	private JdvTextField szuletesiVezeteknevTextField;
	
	/**
	 * initComponents must run first, because statusBar and jdvButtonHelp are created there;
	 * configuring them earlier would hit null references.
	 */
	public URF02_1_4()
	{
		initComponents();
		statusBar.setFrame("URF02_1_4");
		jdvButtonHelp.setTopic("URF02_1_4");
	}

	/**
	 * panel1 and panel2 use null layouts, so every child is placed only by its setBounds call. The
	 * 600x450 panel2 sits at (100,50) inside the 800x600 frame.
	 */
	private void initComponents(){//GEN-BEGIN:initComponents
		statusBar = new JdvStatusBarPanel();
		panel1 = new JdvPanel();
		panel2 = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		szuletesiVezeteknevTextField = new JdvTextField();
		jdvPanel1 = new JdvPanel();
		jdvButtonKereses = new JdvButton();
		jdvButtonMezokTorlese = new JdvButton();
		jdvButtonVissza = new JdvButtonVissza();
		jdvButtonKilep = new JdvButtonKilep();
		jdvButtonHelp = new JdvButtonHelp();
		jdvLabel4 = new JdvLabel();
		jdvLabel6 = new JdvLabel();
		szuletesiUtonev1TextField = new JdvTextField();
		szuletesiDate = new JdvDatePanel();
		jdvLabel3 = new JdvLabel();

		setTitle("Keresés születési név és születési dátum szerint");
		setName("URF02_1_4");
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		panel1.setLayout(null);

		panel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		panel2.setPreferredSize(new Dimension(600, 450));
		panel2.setLayout(null);

		jdvLabel1.setText("adja meg az alábbi jellemző személyi adatokat!");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		panel2.add(jdvLabel1);
		jdvLabel1.setBounds(150, 50, 340, 19);

		jdvLabel2.setText("* Születési vezetéknév");
		panel2.add(jdvLabel2);
		jdvLabel2.setBounds(40, 140, 150, 19);

		// Under the null layout the preferred and minimum sizes have no effect; the visible width
		// is the 170 pixels given in setBounds.
		szuletesiVezeteknevTextField.setMaxNrOfChars(50);
		szuletesiVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
		szuletesiVezeteknevTextField.setOnlyAlphabet(true);
		szuletesiVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
		szuletesiVezeteknevTextField.setUpperCase(true);
		panel2.add(szuletesiVezeteknevTextField);
		szuletesiVezeteknevTextField.setBounds(40, 167, 170, 24);

		jdvButtonKereses.setMnemonic('R');
		jdvButtonKereses.setText("Keresést indít");
		jdvButtonKereses.setPreferredSize(new Dimension(125, 25));
		// The listener only forwards to the handler method, so the validation logic stays in one
		// place.
		jdvButtonKereses.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				jdvButtonKeresesActionPerformed(evt);
			}
		});
		jdvPanel1.add(jdvButtonKereses);

		jdvButtonMezokTorlese.setMnemonic('T');
		jdvButtonMezokTorlese.setText("Mezőket töröl");
		jdvButtonMezokTorlese.setPreferredSize(new Dimension(120, 25));
		jdvButtonMezokTorlese.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				jdvButtonMezokTorleseActionPerformed(evt);
			}
		});
		jdvPanel1.add(jdvButtonMezokTorlese);

		jdvPanel1.add(jdvButtonVissza);

		jdvPanel1.add(jdvButtonKilep);

		jdvPanel1.add(jdvButtonHelp);

		panel2.add(jdvPanel1);
		jdvPanel1.setBounds(50, 410, 505, 35);

		jdvLabel4.setText("* Születési utónév1");
		panel2.add(jdvLabel4);
		jdvLabel4.setBounds(320, 140, 130, 19);

		jdvLabel6.setText("* Születési dátum");
		panel2.add(jdvLabel6);
		jdvLabel6.setBounds(40, 220, 240, 19);

		// The given name allows 25 characters against 50 for the surname, and both fields accept
		// letters only and force upper case.
		szuletesiUtonev1TextField.setMaxNrOfChars(25);
		szuletesiUtonev1TextField.setOnlyAlphabet(true);
		szuletesiUtonev1TextField.setUpperCase(true);
		panel2.add(szuletesiUtonev1TextField);
		szuletesiUtonev1TextField.setBounds(320, 167, 170, 25);

		panel2.add(szuletesiDate);
		szuletesiDate.setBounds(40, 250, 89, 26);

		jdvLabel3.setText("A TAJ nyilvántartás személyi és lakcím adat rekordjának kijelöléséhez");
		jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
		panel2.add(jdvLabel3);
		jdvLabel3.setBounds(60, 30, 500, 19);

		panel1.add(panel2);
		panel2.setBounds(100, 50, 600, 450);

		getContentPane().add(panel1, BorderLayout.CENTER);

		// Centres the frame on screen, e.g. on a 1920x1080 screen x=(1920-800)/2=560 and
		// y=(1080-600)/2=240.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
	}//GEN-END:initComponents

	/**
	 * Clears only the three inputs; the identifiers from an earlier search stay in azonosito.
	 */
	private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt){//GEN-FIRST:event_jdvButtonMezokTorleseActionPerformed
		szuletesiVezeteknevTextField.setText("");
		szuletesiUtonev1TextField.setText("");
		szuletesiDate.clear();
	}//GEN-LAST:event_jdvButtonMezokTorleseActionPerformed

	/**
	 * The checks run top to bottom and the first failure shows its message, moves focus to the
	 * offending field and stops. Errors from the checker calls land in the catch below.
	 */
	private void jdvButtonKeresesActionPerformed(ActionEvent evt){//GEN-FIRST:event_jdvButtonKeresesActionPerformed
		try
		{
			if (szuletesiVezeteknevTextField.isEmpty())
			{
				JdvMessage.errorMsg(this,"Születési vezetéknév",1006); //kötelező kitöltés
				szuletesiVezeteknevTextField.requestFocus();
			}
			else if (!ellenorzes.ellenorzes("vezeteknev",szuletesiVezeteknevTextField.getText()))
			{
				JdvMessage.errorMsg(this,"Születési vezetéknév",1037); //hibás
				szuletesiVezeteknevTextField.requestFocus();
			}
			else if (szuletesiUtonev1TextField.isEmpty())
			{
				JdvMessage.errorMsg(this,"Születési utónév1",1006); //kötelező kitöltés
				szuletesiUtonev1TextField.requestFocus();
			}
			else if (!ellenorzes.ellenorzes("utonev",szuletesiUtonev1TextField.getText()))
			{
				JdvMessage.errorMsg(this,"Születési utónév1",1037); //hibás
				szuletesiUtonev1TextField.requestFocus();
			}
			else if (szuletesiDate.isEmpty())
			{
				JdvMessage.errorMsg(this,"Születési dátum",1006); //kötelező kitöltés
				szuletesiDate.requestFocustoFirstField();
			}
			else if (!szuletesiDate.isValidDatum())
			{
				JdvMessage.errorMsg(this,1038); //hibás dátum
				szuletesiDate.requestFocustoFirstField();
			}
			else if (szuletesiDate.compareToToday()==1) //azaz szuletesiDate a későbbi
			{
				JdvMessage.errorMsg(this,1039); //hibás dátum
				szuletesiDate.requestFocustoFirstField();
			}
			else
				kereses();
		}
		catch (JdvBfException jbe)
		{
			JdvMessage.errorMsg(this,jbe.toString());
		}
	}//GEN-LAST:event_jdvButtonKeresesActionPerformed

	/**
	 * Shows a progress message around the remote call and clears it afterwards. A date conversion
	 * or service error is reported in a dialog and leaves azonosito null.
	 */
	public void kereses()
	{
		JdvMessage.showMessage(this,"Keresés folyamatban");
		// Resetting here ensures a failed call cannot leave the previous search's hits in
		// azonosito.
		azonosito=null;
		try
		{
			azonosito=kereses.talalatiLista2(szuletesiVezeteknevTextField.getText(),szuletesiUtonev1TextField.getText(),
				szuletesiDate.getDate());
		}
		catch (JdvDateConvException jbe)
		{
			JdvMessage.errorMsg(this,jbe.toString());
		}
		catch (JdvBfException jbe)
		{
			JdvMessage.errorMsg(this,jbe.toString());
		}
		JdvMessage.clearMessage();
		// Three outcomes follow the call: null means an error was already shown; zero hits gives
		// 1076; more than ten gives 1047. For example, 3 hits opens the child frame, while 11 are
		// refused.
		if (azonosito==null)
		{
			// a hibát a catch ág már jelezte
		}
		else if (azonosito.length==0)
			JdvMessage.errorMsg(this,1076);
		else if (azonosito.length>10)
			JdvMessage.errorMsg(this,1047);
		else
		{
			// The child is created by class name and cast, and setValues runs before setVisible,
			// so the frame is filled before it appears.
			URF02_1_5 urf02_1_5=(URF02_1_5)createChildFrame("pelrerio.ta2.monitorozas.client.URF02_1_5");
			urf02_1_5.setValues();
			urf02_1_5.setVisible(true);
		}
		// Focus returns to the surname field whatever the outcome, ready for a new search.
		szuletesiVezeteknevTextField.requestFocusInWindow();
	}

	/**
	 * Returns the field's current text rather than a copy taken at search time, so edits made
	 * after a search are visible here.
	 */
	public String getSzuletesiVezeteknev()
	{
		return szuletesiVezeteknevTextField.getText();
	}

	/**
	 * Returns the stored array itself; the value is null if no search has yet succeeded.
	 */
	public String[] getAzonositok()
	{
		return azonosito;
	}
	
	/**
	 * A conversion failure is shown in a dialog and the method then returns null, so callers must
	 * handle a null date.
	 */
	public Date getSzuletesiDatum()
	{
		Date szuletesiDatum=null;
		try
		{
			szuletesiDatum=szuletesiDate.getDate();
		}
		catch (JdvDateConvException jbe)
		{
			JdvMessage.errorMsg(this,jbe.toString());
		}
		return szuletesiDatum;
	}
	
	public String getSzuletesiUtonev1()
	{
		return szuletesiUtonev1TextField.getText();
	}

	/**
	 * Stores the call mode, which otherwise keeps its initial value of 1.
	 */
	public void setHivasiMod(int hivasiMod)
	{
		hivasiMode=hivasiMod;
	}
}
