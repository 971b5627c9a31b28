/*
 * Takes a TAJ number typed by the user and pads it with leading zeros to the field's
 * nine-character limit. It checks the number through TajSzamClient for CDV and through
 * AdatellenorzesClient for existence; when a check fails it shows a numbered error message and
 * returns focus to the field. After the checks pass, a modal confirmation dialog is shown first
 * when duplaAdatbevitel reports true. kereses then stores the number as the only identifier and
 * opens TAJ101_09. As a SzemelyTalalatiListaInterface the form reports the TAJ number, the
 * identifier array and the call mode, while every other criterion getter returns an empty string
 * or null.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.util.Date;

/**
 * Person search by TAJ number. The entered number is padded with leading
 * zeros, checked (CDV and existence), then the result list is opened.
 */
public class TAJ101_02 extends KrtMenuModulFrame 
                                             implements SzemelyTalalatiListaInterface {

  private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(TAJ101_02.class);


    
  private TajSzamClient				 	tajszam = new TajSzamClient();
  private AdatellenorzesClient 				ellenorzes = new AdatellenorzesClient();
  private SzemelyKeresesClient 				kereses = new SzemelyKeresesClient();
  
  /**
   * Null until kereses runs; after that it holds a one-element array with the padded TAJ number.
   */
  private String[] 					azonosito = null;
  /**
   * Holds the padded number from the last non-empty entry, even if that entry failed the checks;
   * kereses and getTajSzam read it.
   */
  private String					taj = "";
  private int						hivasiMode = 1; 

  private boolean       				  	kabAlkalmazas =  false;
  
  private JdvButtonHelp jdvButtonHelp;
  private JdvButton jdvButtonKereses;
  private JdvButtonKilep jdvButtonKilep;
  private JdvButtonVissza jdvButtonVissza;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvPanel jdvPanel1;
  private JdvPanel panel1;
  private JdvPanel panel2;
  private JdvStatusBarPanel statusBar;
  private JdvTextField tajTextField;

  
  /** Creates new form TAJ101_02 */
  public TAJ101_02() {
    initComponents();
    statusBar.setFrame("TAJ101_02");
    jdvButtonHelp.setTopic("TAJ101_02");
  }

  /** Builds and lays out the form components. */
  private void initComponents() {//GEN-BEGIN:initComponents
   statusBar = new JdvStatusBarPanel();
   panel1 = new JdvPanel();
   panel2 = new JdvPanel();
   jdvLabel1 = new JdvLabel();
   jdvLabel2 = new JdvLabel();
   tajTextField = new JdvTextField();
   jdvLabel3 = new JdvLabel();
   jdvPanel1 = new JdvPanel();
   jdvButtonKereses = new JdvButton();
   jdvButtonVissza = new JdvButtonVissza();
   jdvButtonKilep = new JdvButtonKilep();
   jdvButtonHelp = new JdvButtonHelp();
   setTitle("Személy keresés TAJ szám szerint");
   setName("TAJ101_02");
   getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

   panel1.setLayout(null);

   panel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
   panel2.setPreferredSize(new java.awt.Dimension(600, 450));
   panel2.setLayout(null);

   jdvLabel1.setText("A kereséshez kérem, adja meg a TAJ számot!");
   jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
   panel2.add(jdvLabel1);
   jdvLabel1.setBounds(140, 50, 340, 19);

   jdvLabel2.setText("TAJ szám:");
   panel2.add(jdvLabel2);
   jdvLabel2.setBounds(190, 176, 80, 19);

   // The padding loop in the search handler reads this nine-character limit, so changing it
   // changes the padded length.
   tajTextField.setMaxNrOfChars(9);
   tajTextField.setMinimumSize(new java.awt.Dimension(300, 24));
   tajTextField.setOnlyNumber(true);
   tajTextField.setPreferredSize(new java.awt.Dimension(300, 24));
   panel2.add(tajTextField);
   tajTextField.setBounds(280, 175, 80, 24);

   jdvLabel3.setText("A kitöltendő mezőben a vezető nullákat nem kell megadni.");
   panel2.add(jdvLabel3);
   jdvLabel3.setBounds(110, 300, 390, 19);

   jdvButtonKereses.setMnemonic('R');
   jdvButtonKereses.setText("Keresés");
   jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
   jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
     jdvButtonKeresesActionPerformed(evt);
    }
   });

   jdvPanel1.add(jdvButtonKereses);

   jdvPanel1.add(jdvButtonVissza);

   jdvPanel1.add(jdvButtonKilep);

   jdvPanel1.add(jdvButtonHelp);

   panel2.add(jdvPanel1);
   jdvPanel1.setBounds(60, 410, 480, 30);

   panel1.add(panel2);
   panel2.setBounds(100, 50, 600, 450);

   getContentPane().add(panel1, java.awt.BorderLayout.CENTER);


   java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
   setBounds((screenSize.width-800)/2,(screenSize.height-600)/2,800,600);

  }//GEN-END:initComponents

  private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
 
    Integer i;
    boolean ok = true;
    
    if (tajTextField.getText().equals("")) {
	  JdvMessage.errorMsg(this,10301);
	  ok = false;
    } else {
	  taj = tajTextField.getText();
	  // Left-pads with zeros up to the field limit; for example "12345" becomes "000012345".
	  while (tajTextField.getMaxNrOfChars() > taj.length()) {
		taj = "0"+taj;
	  }
		try {
		if (! tajszam.cdvRendben(taj)) {
  		  ok = false;
		  JdvMessage.errorMsg(this,10303);
		} else if (! ellenorzes.letezikTajszam(taj)) {
		  // Takes every character except the last as a number; for "000012345" this is 1234.
		  i = new Integer(taj.substring(0, (taj.length()-1)));
		  // A missing number at or below the value returned by legnagyobbTajszam gets message
		  // 1058, and a higher one gets 10302.
		  if (ellenorzes.legnagyobbTajszam() >= i.intValue()) {
			JdvMessage.errorMsg(this,1058);
		  } else {
		    JdvMessage.errorMsg(this,10302);
		  }
      	      ok = false;
		}
	  } catch(JdvBfException jbe) {
		JdvMessage.errorMsg(this,jbe.toString());
		ok = false;
	  } 
    }

    if (! ok) {
      tajTextField.requestFocus();
    } else {

		try {
	  // When this reports true, the search runs only after the modal dialog is confirmed;
	  // otherwise it runs at once.
	  if (ellenorzes.duplaAdatbevitel()) {
		TAJ101_02_2 taj101_02_2 = (TAJ101_02_2) this.createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_02_2", true, false);
	    taj101_02_2.setVisible(true);
		// 1: the dialog was confirmed
		if (taj101_02_2.getModalResult() == 1) {
		  kereses();
		}  
	  }  else  {
		kereses();
	  }  
		} catch(JdvBfException jbe) {
		JdvMessage.errorMsg(this,jbe.toString());
		}		   
	  }
  }//GEN-LAST:event_jdvButtonKeresesActionPerformed
  
  /**
   * Public and reads the taj field directly, so it searches with whatever number the last handler
   * run stored.
   */
  public void kereses() {
    azonosito = new String[1];
    azonosito[0] = taj;
  	TAJ101_09 taj101_09 = (TAJ101_09) this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
  	taj101_09.setKabAlkalmazas(kabAlkalmazas);
    // setValues is called after the kab flag is handed over and before the frame is shown.
    taj101_09.setValues();
  	taj101_09.setVisible(true);
  	tajTextField.requestFocus();

  }
  
   
  public String[]  getAzonositok() {
	return this.azonosito;
  }
  
  public String getTajSzam() {
	return this.taj;
  }
 

  public String getAnyjaUtonev1() {
	return "";
  }


  public String getAnyjaVezeteknev() {
	return "";
  }


  public String getViseltVezeteknev() {
	return "";
  }

  
  public String getSzuletesiVezeteknev() {
	return "";
  }

  
  public int 	getHivasiMod() {
	return this.hivasiMode;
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
	return "";
  }

  
  public String getViseltUtonev1() {
	return "";
  }

  
  public String getNevkulcs() {
	return "";
  }

  
  public Date getSzuletesiDatum() {
   
	return null;
  }

  
  public String getNeme() {
	return "";
  }

  
  public void setHivasiMod(int hivasiMod) {
      hivasiMode = hivasiMod;
  }

  

   
  public	boolean	isKabAlkalmazas() {
	return this.kabAlkalmazas;
  }
 
  public	void	setKabAlkalmazas(boolean p_kabAlkalmazas) {
	 this.kabAlkalmazas = p_kabAlkalmazas;
   
  }    
    
}
