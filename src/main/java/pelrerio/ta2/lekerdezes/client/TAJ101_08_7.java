/*
 * Collects two family names, an own given name and a birth date, then validates them in a fixed
 * order. It runs a person search and keeps the returned identifiers in azonosito. When the checker
 * asks for double data entry, a modal TAJ101_08_7_2 dialog must first re-enter the same values,
 * and the search runs only if that dialog reports success. A search returning one to ten
 * identifiers opens a TAJ101_09 frame. The SzemelyTalalatiListaInterface getters expose the
 * entered values and the stored identifiers to the dialog and to other callers.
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

/**
 * Implements SzemelyTalalatiListaInterface so other windows can read the entered data; getters for
 * data this form does not collect return empty strings.
 */
public class TAJ101_08_7 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface {

    private static final Category log = Category.getInstance(TAJ101_08_7.class);

    /**
     * Runs the per-field format checks and, through duplaAdatbevitel, decides whether the
     * confirmation dialog is required before searching.
     */
    private AdatellenorzesClient 	ellenorzes = new AdatellenorzesClient();
    /**
     * Performs the actual search; its result array replaces azonosito on each successful call.
     */
    private SzemelyKeresesClient	kereses = new SzemelyKeresesClient();
    /**
     * Identifiers of the last successful search; null until the first one succeeds, and the Mezők
     * törlése button does not reset it.
     */
    private String[]					azonosito = null;
	/**
	 * Call mode exposed through getHivasiMod and setHivasiMod; it starts at 1 and this class never
	 * changes it itself.
	 */
	private int							hivasiMode = 1;
		
    public TAJ101_08_7() {
        // initComponents must run first: statusBar and jdvButtonHelp are created there, so calling
        // setFrame or setTopic before it would throw a NullPointerException.
        initComponents();
        statusBar.setFrame("TAJ101_08_7");
        jdvButtonHelp.setTopic("TAJ101_08_7");
    }
            
    /**
     * Builds the form with null layouts, so every component needs explicit setBounds; the status
     * bar goes south and the form panel fills the center.
     */
    private void initComponents() {
        statusBar = new JdvStatusBarPanel();
        panel1 = new JdvPanel();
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
        jdvButtonMezokTorlese = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel3 = new JdvLabel();

        setTitle("Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        panel1.setLayout(null);

        panel2.setLayout(null);

        panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));
        jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemző adatait!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 420, 20);

        jdvLabel2.setText("* Családi vezetéknév2");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(300, 140, 190, 20);

        jdvLabel4.setText("* Családi vezetéknév1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(40, 140, 200, 20);

        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 268, 116, 20);

        jdvLabel8.setText("* Saját utónév1");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(550, 140, 96, 20);

        // Both surname fields take up to 50 letters and the given-name field up to 25; the
        // confirmation dialog configures its fields the same way, so re-entered text is produced
        // by identical rules.
        felesegVezeteknevTextField.setOnlyAlphabet(true);
        felesegVezeteknevTextField.setMaxNrOfChars(50);
        felesegVezeteknevTextField.setUpperCase(true);
        panel2.add(felesegVezeteknevTextField);
        felesegVezeteknevTextField.setBounds(40, 167, 220, 24);

        ferjVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
        ferjVezeteknevTextField.setOnlyAlphabet(true);
        ferjVezeteknevTextField.setMaxNrOfChars(50);
        ferjVezeteknevTextField.setUpperCase(true);
        ferjVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
        panel2.add(ferjVezeteknevTextField);
        ferjVezeteknevTextField.setBounds(300, 167, 220, 24);

        sajatUtonev1TextField.setOnlyAlphabet(true);
        sajatUtonev1TextField.setMaxNrOfChars(25);
        sajatUtonev1TextField.setUpperCase(true);
        panel2.add(sajatUtonev1TextField);
        sajatUtonev1TextField.setBounds(550, 167, 170, 24);
        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 295, 87, 26);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
        jdvButtonKereses.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvButtonMezokTorlese.setMnemonic('T');
        jdvButtonMezokTorlese.setText("Mezők törlése");
        jdvButtonMezokTorlese.setPreferredSize(new Dimension(120, 25));
        jdvButtonMezokTorlese.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvButtonMezokTorleseActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonMezokTorlese);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonKilep);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(140, 410, 480, 30);

        jdvLabel3.setText("-");
        jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 24));
        panel2.add(jdvLabel3);
        jdvLabel3.setBounds(275, 166, 16, 20);

        panel1.add(panel2);
        panel2.setBounds(20, 50, 760, 450);

        getContentPane().add(panel1, BorderLayout.CENTER);

        // pack is followed by a fixed 800x600 size, centered with integer division; on a 1920x1080
        // screen the frame lands at (560, 240).
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }

    /**
     * Clears only the inputs; the previous search result in azonosito stays available through
     * getAzonositok.
     */
    private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt) {
    	felesegVezeteknevTextField.setText("");
    	ferjVezeteknevTextField.setText("");
    	sajatUtonev1TextField.setText("");
    	szuletesiDate.clear();
    }

    /**
     * Checks stop at the first failure, which shows an error and focuses the offending field. The
     * order is family name 2 (empty, then format), then family name 1, then own given name 1, then
     * the birth date (empty, invalid, then compareToToday returning 1). Only when all pass does
     * the search start, either directly or after confirmation.
     */
    private void jdvButtonKeresesActionPerformed(ActionEvent evt) {

        try {
	        if (ferjVezeteknevTextField.isEmpty()) {
	        	JdvMessage.errorMsg(this, "Családi vezetéknév2", 1006);
				ferjVezeteknevTextField.requestFocus();
			} else if (!ellenorzes.ellenorzes("vezeteknev", ferjVezeteknevTextField.getText())) {					
				JdvMessage.errorMsg2(this, 1037, "Családi vezetéknév2");
				ferjVezeteknevTextField.requestFocus();
			} else if (felesegVezeteknevTextField.isEmpty()) {
				JdvMessage.errorMsg(this, "Családi vezetéknév1", 1006);
				felesegVezeteknevTextField.requestFocus();
			} else if (!ellenorzes.ellenorzes("vezeteknev", felesegVezeteknevTextField.getText())) {
				JdvMessage.errorMsg2(this, 1037, "Családi vezetéknév1");
				felesegVezeteknevTextField.requestFocus();
			} else if (sajatUtonev1TextField.isEmpty()) {
				JdvMessage.errorMsg(this, "Saját utónév1", 1006);
				sajatUtonev1TextField.requestFocus();
			} else if (!ellenorzes.ellenorzes("utonev", sajatUtonev1TextField.getText())) {
				JdvMessage.errorMsg2(this, 1037, "Saját utónév1");
				sajatUtonev1TextField.requestFocus();
			} else if (szuletesiDate.isEmpty()) {
				JdvMessage.errorMsg(this, "Születési dátum", 1006);
				szuletesiDate.requestFocustoFirstField();
			} else if (!szuletesiDate.isValidDatum()) {
				JdvMessage.errorMsg(this, 1038);
				szuletesiDate.requestFocustoFirstField();
			} else if (szuletesiDate.compareToToday() == 1) {
				JdvMessage.errorMsg(this, 1039);
				szuletesiDate.requestFocustoFirstField();
			} else if (ellenorzes.duplaAdatbevitel()) {
	        	TAJ101_08_7_2 taj101_08_7_2 = (TAJ101_08_7_2)createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_08_7_2", true, false);
	        	taj101_08_7_2.setVisible(true);
		        if (taj101_08_7_2.getModalResult() == 1) {
		        	kereses();
		        }
	        } else {
	        	kereses();
	        }

        } catch (JdvBfException jbe) {
            	JdvMessage.errorMsg(this, jbe.toString());
        }

    }
    
    /**
     * Public so it serves both the direct path and the confirmed path. It passes the constant 7,
     * the birth date, family name 1, own given name 1 and family name 2 in the positions shown,
     * with null for the other two. The progress message is cleared on every exit before any error
     * or result window appears.
     */
    public void kereses() {
    	JdvMessage.showMessage(this, "Keresés folyamatban");  	
	    try {
	    	azonosito = kereses.talalatiLista5(7, szuletesiDate.getDate(), 
	    		felesegVezeteknevTextField.getText(), sajatUtonev1TextField.getText(),
	    		null, ferjVezeteknevTextField.getText(), null);
	    } catch (JdvDateConvException jbe) {
	        // If the search throws, azonosito keeps its previous value. On the very first search
	        // that value is null, so the result handling below is skipped.
	        JdvMessage.errorMsg(this, jbe.toString());
	        JdvMessage.clearMessage();
	        return;
	    } catch (JdvBfException jbe) {
	        JdvMessage.errorMsg(this, jbe.toString());
	        JdvMessage.clearMessage();
	        return;
	    }
    	// Cleared before the result handling so the progress message does not remain behind the
    	// error dialogs or the result frame.
    	JdvMessage.clearMessage();

       	// Zero identifiers gives error 1046, more than ten gives error 1047 with the element at
       	// index 10, and one to ten opens the result frame. For example, 3 identifiers open
       	// TAJ101_09, and 11 identifiers show 1047 with azonosito[10], which exists because the
       	// length is at least 11.
       	if (azonosito.length == 0) { 
       		JdvMessage.errorMsg(this, 1046);
       	} else if (azonosito.length > 10) {
       		JdvMessage.errorMsg2(this, 1047, azonosito[10]);
       	} else {   
       	    // The frame is created by class name and cast, so that name must resolve to a
       	    // TAJ101_09 or the cast throws ClassCastException.
       	    TAJ101_09 taj101_09 = (TAJ101_09)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
            taj101_09.setValues();
            taj101_09.setVisible(true);
       	}
        // Focus returns to family name 1 after every completed search, whatever the result count;
        // the exception paths return before reaching this.
        felesegVezeteknevTextField.requestFocus();
    }

    /**
     * May return null before the first successful search, since azonosito starts as null.
     */
    public String[] getAzonositok() {
    	return azonosito;
    }

	public String getTajSzam() {
		return "";
	}

	public String getAnyjaUtonev1() {
		return "";
	}

	public String getAnyjaVezeteknev() {
		return "";
	}

	/**
	 * Family name 1 maps to getViseltVezeteknev, family name 2 to getViseltUtonev1 and own given
	 * name 1 to getViseltUtonev2; the confirmation dialog compares its fields against exactly
	 * these pairings.
	 */
	public String getViseltVezeteknev() {
		return felesegVezeteknevTextField.getText();
	}

	public String getSzuletesiVezeteknev() {
		return "";
	}

	public int getHivasiMod() {
		return hivasiMode;
	}

	public String getSzuletesiUtonev1() {
		return "";
	}

	public String getSzuletesiUtonev2() {
		return "";
	}

	public String getSzuletesiHely() {
		return "";
	}

	public String getViseltUtonev2() {
		return sajatUtonev1TextField.getText();
	}

	public String getViseltUtonev1() {
		return ferjVezeteknevTextField.getText();
	}

	public String getNevkulcs() {
		return "";
	}

	/**
	 * Returns null when the date panel cannot be converted, after showing the conversion error;
	 * the confirmation dialog passes this value straight into new JdvDate.
	 */
	public Date getSzuletesiDatum() {
    	Date szuletesiDatum = null;
    	try {
   			szuletesiDatum = szuletesiDate.getDate();
  		} catch (JdvDateConvException jbe) {
  			JdvMessage.errorMsg(this, jbe.toString());
		}
		return szuletesiDatum;
	}

	public String getNeme() {
		return "";
	}

	public void setHivasiMod(int hivasiMod) {
		hivasiMode = hivasiMod;
	}
		
    /**
     * Public component fields, all assigned in initComponents.
     */
    public JdvPanel jdvPanel1;

    public JdvDatePanel szuletesiDate;
    public JdvStatusBarPanel statusBar;
    public JdvButtonVissza jdvButtonVissza;
    public JdvButton jdvButtonKereses;
    public JdvPanel panel2;
    public JdvButtonKilep jdvButtonKilep;
    public JdvPanel panel1;
    public JdvTextField ferjVezeteknevTextField;
    public JdvTextField sajatUtonev1TextField;
    public JdvTextField felesegVezeteknevTextField;
    public JdvLabel jdvLabel8;
    public JdvButtonHelp jdvButtonHelp;
    public JdvLabel jdvLabel7;
    public JdvButton jdvButtonMezokTorlese;
    public JdvLabel jdvLabel4;
    public JdvLabel jdvLabel3;
    public JdvLabel jdvLabel2;
    public JdvLabel jdvLabel1;

}
