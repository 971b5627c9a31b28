/*
 * A Swing frame that collects a surname, two given names and a birth date from
 * ferjVezeteknevTextField, ferjUtonev1TextField, ferjUtonev2TextField and szuletesiDate, then
 * validates them in a fixed order that stops at the first error. After validation it runs the
 * search through SzemelyKeresesClient, either directly or only after the TAJ101_08_1_2 dialog
 * confirms re-entered values. It then reports an empty or oversized result or opens TAJ101_09. As
 * a SzemelyTalalatiListaInterface it hands the result ids and the live field contents to other
 * windows, and it returns empty strings for every criterion this form does not collect.
 */
package pelrerio.ta2.lekerdezes.client;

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

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_08_1 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface
 
{
    private static final Category log = Category.getInstance(TAJ101_08_1.class);

    /**
     * ellenorzes checks the name fields and decides whether the confirmation dialog is needed;
     * kereses runs the search itself.
     */
    private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
    private SzemelyKeresesClient kereses = new SzemelyKeresesClient();

    /**
     * Result of the last search. It is null until a search succeeds, and it is set back to null
     * before each search, so a search that throws leaves no old list behind.
     */
    private String [] azonosito = null;
	/**
	 * Starts at 1 and is changed only through setHivasiMod; within this class it is only handed
	 * back by getHivasiMod.
	 */
	private int hivasiMode = 1;




    /**
     * initComponents must run first, because statusBar and jdvButtonHelp are created there and
     * would still be null in the two calls that follow.
     */
    public TAJ101_08_1()
    {
    	
		initComponents();
		statusBar.setFrame("TAJ101_08_1");
		jdvButtonHelp.setTopic("TAJ101_08_1");
    }
    

    private void initComponents() //GEN-BEGIN:initComponents
    {
        statusBar = new JdvStatusBarPanel();
        panel1 = new JdvPanel();
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        ferjVezeteknevTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonMezokTorlese = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel4 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        ferjUtonev1TextField = new JdvTextField();
        ferjUtonev2TextField = new JdvTextField();
        szuletesiDate = new JdvDatePanel();
        jdvLabel3 = new JdvLabel();
        setTitle("Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // With null layouts every child is placed only by its setBounds call, so moving or
        // resizing a control means editing those coordinates.
        panel1.setLayout(null);

        panel2.setLayout(null);

        panel2.setBorder(new javax.swing.border.BevelBorder(BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));
        jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemz\u0151 adatait!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 420, 17);

        jdvLabel2.setText("* Férj vezetékneve");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 140, 117, 20);

        ferjVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
        ferjVezeteknevTextField.setOnlyAlphabet(true);
        ferjVezeteknevTextField.setMaxNrOfChars(50);
        ferjVezeteknevTextField.setUpperCase(true);
        ferjVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
        panel2.add(ferjVezeteknevTextField);
        ferjVezeteknevTextField.setBounds(40, 167, 220, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
        jdvButtonKereses.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvButtonMezokTorlese.setMnemonic('T');
        jdvButtonMezokTorlese.setText("Mez\u0151k törlése");
        jdvButtonMezokTorlese.setPreferredSize(new Dimension(120, 25));
        jdvButtonMezokTorlese.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jdvButtonMezokTorleseActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonMezokTorlese);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonKilep);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(140, 410, 480, 30);

        jdvLabel4.setText("* Férj utóneve1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(320, 140, 97, 20);

        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 268, 116, 20);

        jdvLabel8.setText("Férj utóneve2");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(550, 140, 88, 20);

        ferjUtonev1TextField.setOnlyAlphabet(true);
        ferjUtonev1TextField.setMaxNrOfChars(25);
        ferjUtonev1TextField.setUpperCase(true);
        panel2.add(ferjUtonev1TextField);
        ferjUtonev1TextField.setBounds(320, 167, 170, 24);

        ferjUtonev2TextField.setOnlyAlphabet(true);
        ferjUtonev2TextField.setMaxNrOfChars(25);
        ferjUtonev2TextField.setUpperCase(true);
        panel2.add(ferjUtonev2TextField);
        ferjUtonev2TextField.setBounds(550, 167, 170, 24);

        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 295, 87, 26);

        jdvLabel3.setText("né");
        panel2.add(jdvLabel3);
        jdvLabel3.setBounds(720, 169, 16, 20);

        panel1.add(panel2);
        panel2.setBounds(20, 50, 760, 450);

        getContentPane().add(panel1, BorderLayout.CENTER);

        pack();

        // pack computes sizes, but the fixed 800x600 size replaces them; the frame is then
        // centred, e.g. on a 1920x1080 screen at ((1920-800)/2, (1080-600)/2) = (560, 240).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);

    } //GEN-END:initComponents

    /**
     * Clears only the inputs; azonosito keeps the last result, so getAzonositok still returns it
     * after this.
     */
    private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt) //GEN-FIRST:event_jdvButtonMezokTorleseActionPerformed
    {//GEN-HEADEREND:event_jdvButtonMezokTorleseActionPerformed
		ferjVezeteknevTextField.setText("");
		ferjUtonev1TextField.setText("");
		ferjUtonev2TextField.setText("");
		szuletesiDate.clear();
    } //GEN-LAST:event_jdvButtonMezokTorleseActionPerformed

    /**
     * Each branch shows one message and moves focus to the offending field, so at most one error
     * is reported per click, and the search starts only when every earlier check has passed.
     */
    private void jdvButtonKeresesActionPerformed(ActionEvent evt) //GEN-FIRST:event_jdvButtonKeresesActionPerformed
    {//GEN-HEADEREND:event_jdvButtonKeresesActionPerformed
		try
		{
			if (ferjVezeteknevTextField.isEmpty())
			{
				JdvMessage.errorMsg(this, "Férj vezetékneve", 1006); 
				ferjVezeteknevTextField.requestFocus();
			} 
			else if (!ellenorzes.ellenorzes("vezeteknev", ferjVezeteknevTextField.getText()))
			{
				JdvMessage.errorMsg2(this, 1037, "Férj vezetékneve");
				ferjVezeteknevTextField.requestFocus();
			}
			else if (ferjUtonev1TextField.isEmpty())
			{
				JdvMessage.errorMsg(this, "Férj utóneve1", 1006); 
				ferjUtonev1TextField.requestFocus();
			} 
			else if (!ellenorzes.ellenorzes("utonev", ferjUtonev1TextField.getText()))
			{
				JdvMessage.errorMsg2(this, 1037, "Férj utóneve1");
				ferjUtonev1TextField.requestFocus();
			}
			else if (! ferjUtonev2TextField.isEmpty() && !ellenorzes.ellenorzes("utonev", ferjUtonev2TextField.getText()))
			{
				JdvMessage.errorMsg2(this, 1037, "Férj utóneve2");
				ferjUtonev2TextField.requestFocus();
			}
			else if (szuletesiDate.isEmpty())
			{
				JdvMessage.errorMsg(this, "Születési dátum", 1006); 
				szuletesiDate.requestFocustoFirstField();
			} 
			else if (!szuletesiDate.isValidDatum())
			{
				JdvMessage.errorMsg(this, 1038); 
				szuletesiDate.requestFocustoFirstField();
			} 
			else if (szuletesiDate.compareToToday() == 1)
			{
				JdvMessage.errorMsg(this, 1039); 
				szuletesiDate.requestFocustoFirstField();
			} 
			else if (ellenorzes.duplaAdatbevitel())
			{
				// Kétszeres adatbevitel: a keresés csak megerősítés után indul
				TAJ101_08_1_2 taj101_08_1_2 = (TAJ101_08_1_2) createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_08_1_2", true, false);
				taj101_08_1_2.setVisible(true);
				if (taj101_08_1_2.getModalResult() == 1)
					kereses();
			}
			else
			{
				kereses();
			}
			
		} 
		catch (JdvBfException jbe)
		{
			JdvMessage.errorMsg(this, jbe.toString()); 
		}
    } //GEN-LAST:event_jdvButtonKeresesActionPerformed


    /**
     * showMessage and clearMessage bracket the remote call, so the progress message is removed
     * even when the call throws, because both catches fall through to clearMessage.
     */
    public void kereses()
    {
		JdvMessage.showMessage(this, "Keresés folyamatban");
		// Clearing first means a failed search cannot leave the previous result visible to
		// getAzonositok or to the checks below.
		azonosito = null;
		try
		{
			azonosito = kereses.talalatiLista5(1, szuletesiDate.getDate() , ferjVezeteknevTextField.getText(),
			ferjUtonev1TextField.getText(), ferjUtonev2TextField.getText(), null, null);
		}
		catch (JdvDateConvException jbe)
		{
			JdvMessage.errorMsg(this, jbe.toString()); 
		}
		catch (JdvBfException jbe)
		{
			JdvMessage.errorMsg(this, jbe.toString()); 
		}
		JdvMessage.clearMessage();

		// If talalatiLista5 threw, azonosito is null at this point and the error has already been
		// shown.
		if (azonosito == null)
		{
			// nothing more to show
		}
		else if (azonosito.length == 0)
			JdvMessage.errorMsg(this, 1046); 
		else if (azonosito.length > 10)
			JdvMessage.errorMsg2(this, 1047, azonosito[10]); 
		else
		{
			// Reached for 1 to 10 ids; setValues runs before the frame is shown.
			TAJ101_09 taj101_09 = (TAJ101_09) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
			taj101_09.setValues();
			taj101_09.setVisible(true);
		}
		// Focus returns to the first field whatever the outcome, ready for a new search.
		ferjVezeteknevTextField.requestFocus();
    }

    //GUI elemek változói
        
    private JdvPanel jdvPanel1;
    private JdvDatePanel szuletesiDate;
    private JdvStatusBarPanel statusBar;
    private JdvTextField ferjUtonev1TextField;
    private JdvButtonVissza jdvButtonVissza;
    private JdvButton jdvButtonKereses;
    private JdvTextField ferjUtonev2TextField;
    private JdvPanel panel2;
    private JdvButtonKilep jdvButtonKilep;
    private JdvPanel panel1;
    private JdvTextField ferjVezeteknevTextField;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel7;
    private JdvButtonHelp jdvButtonHelp;
    private JdvButton jdvButtonMezokTorlese;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel1;
    

	/**
	 * Returns the array itself, null before any successful search or after a failed one.
	 */
	@Override
	public String[] getAzonositok()
	{
		return azonosito;
	}
	
	@Override
	public String getTajSzam()
	{
		// This form has no such criterion, so an empty string is returned; the same holds for the
		// other getters that return "".
		return "";
	}
	
	@Override
	public String getAnyjaUtonev1()
	{
		return "";
	}
	
	@Override
	public String getAnyjaVezeteknev()
	{
		return "";
	}
	
	@Override
	public String getViseltVezeteknev()
	{
		// Reads the field at call time, so TAJ101_08_1_2 compares against what is currently typed,
		// not against a snapshot.
		return ferjVezeteknevTextField.getText();
	}
	
	@Override
	public String getSzuletesiVezeteknev()
	{
		return "";
	}

	@Override
	public int getHivasiMod()
	{
		return hivasiMode;
	}
	
	@Override
	public String getSzuletesiUtonev1()
	{
		return "";
	}
	
	@Override
	public String getSzuletesiUtonev2()
	{
		return "";
	}
	
	@Override
	public String getSzuletesiHely()
	{
		return "";
	}
	
	@Override
	public String getViseltUtonev2()
	{
		return ferjUtonev2TextField.getText();
	}
	
	@Override
	public String getViseltUtonev1()
	{
		return ferjUtonev1TextField.getText();
	}
	
	@Override
	public String getNevkulcs()
	{
		return "";
	}
	
	/**
	 * Used when the confirmation dialog compares dates; a conversion failure is shown as a message
	 * here and null is returned.
	 */
	@Override
	public Date getSzuletesiDatum()
	{
		Date szuletesiDatum = null;
		
		try
		{
			szuletesiDatum = szuletesiDate.getDate();
		}
		catch (JdvDateConvException jbe)
		{
			JdvMessage.errorMsg(this, jbe.toString()); 
		}
		return szuletesiDatum;
	}
	
	@Override
	public String getNeme()
	{
		return "";
	}
	
	public void setHivasiMod(int hivasiMod)
	{
		hivasiMode = hivasiMod;
	}
}
