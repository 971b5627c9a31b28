/*
 * Shows one person's personal data in non-editable fields on a fixed-position form: TAJ number,
 * birth name, birth data, mother's name, the name in use and two countries. Calling
 * setUserdefinedOperation with OPERATION_VIEW_AKTUALIS sets the record source in honnanJonARekord,
 * disables the fields and calls setValues. setValues first runs szemelyInfoRefresh and then copies
 * szemelyInfo and szemelyiAdatokNevek into the fields. szemelyInfoRefresh takes the person id from
 * the parent frame and sends it, with the ATI id, call place and iktatoszam that the getters at
 * the bottom collect from the frame chain, to the person client; it sends the same id to
 * BizonylatClient for the lookup names. Because the refresh reads honnanJonARekord, that field
 * must be set before setValues runs.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvStringConv;
import pelrerio.ta2.bszj0101.SzemelyiAdatokNevek;
import pelrerio.ta2.bszj0315.client.BSZJ_34_08;
import pelrerio.ta2.bszj0315.client.BSZJ_34_09;
import pelrerio.ta2.bszj0315.client.BSZJ_34_90;
import pelrerio.ta2.kabacsa.client.BA_11;
import pelrerio.ta2.taj101.GetIktatoszam;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JSeparator;

import org.apache.log4j.Category;

public class SzemelyiAdatok extends JdvFrame {
	private static final Category log = Category.getInstance(SzemelyiAdatok.class);

	// Konstansok
	public static final int OPERATION_VIEW_AKTUALIS = 110;
    // Rekordkezelő objektumok
    private TajSzemelyInterfaceClient szemelyClient = new TajSzemelyInterfaceClient();
	/**
	 * Holds the last fetched person record. It starts as an empty instance, so setValues still has
	 * something to read when no person id is found, and it is replaced whole on each refresh that
	 * finds an id.
	 */
	public TajTeljesSzemelyInfo szemelyInfo= new TajTeljesSzemelyInfo();
    /**
     * Display names for family status, name usage, citizenship and birth country of the current
     * person, fetched by the same person id as szemelyInfo.
     */
    private SzemelyiAdatokNevek szemelyiAdatokNevek;
	private BizonylatClient bizonylat = new BizonylatClient();
	
	/**
	 * Record source passed to getTeljesSzemelyInfo. It stays 0 until setUserdefinedOperation sets
	 * it to JON_A_REKORD_A_SZEMELYBOL.
	 */
	public int honnanJonARekord;

	private JdvConstField allampolgarOrszagTextField;
	private JdvConstField anyjaDrTextField;
	private JdvConstField anyjaUtoNev1TextField;
	private JdvConstField anyjaUtoNev2TextField;
	private JdvConstField anyjaVezNevTextField;
	private JdvLabel cimLabel;
	private JdvConstField csaladiAllapotTextField;
	private JdvPanel gombPanel;
	private JSeparator jSeparator1;
	private JSeparator jSeparator2;
	private JSeparator jSeparator3;
	private JSeparator jSeparator4;
	private JSeparator jSeparator5;
	private JSeparator jSeparator6;
	private JSeparator jSeparator7;
	private JdvButtonVissza jdvButtonVissza;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel10;
	private JdvLabel jdvLabel11;
	private JdvLabel jdvLabel12;
	private JdvLabel jdvLabel13;
	private JdvLabel jdvLabel14;
	private JdvLabel jdvLabel15;
	private JdvLabel jdvLabel16;
	private JdvLabel jdvLabel17;
	private JdvLabel jdvLabel18;
	private JdvLabel jdvLabel19;
	private JdvLabel jdvLabel2;
	private JdvLabel jdvLabel20;
	private JdvLabel jdvLabel21;
	private JdvLabel jdvLabel22;
	private JdvLabel jdvLabel23;
	private JdvLabel jdvLabel24;
	private JdvLabel jdvLabel25;
	private JdvLabel jdvLabel3;
	private JdvLabel jdvLabel4;
	private JdvLabel jdvLabel5;
	private JdvLabel jdvLabel6;
	private JdvLabel jdvLabel7;
	private JdvLabel jdvLabel8;
	private JdvLabel jdvLabel9;
	private JdvStatusBarPanel jdvStatusBarPanel1;
	private JdvPanel kozepPanel;
	private JdvConstField nemeTextField;
	private JdvConstField nevhasznalatTextField;
	private JdvConstField szulDrTextField;
	private JdvConstField szulHelyTextField;
	private JdvConstField szulIdoTextField;
	private JdvConstField szulKeruletTextField;
	private JdvConstField szulOrszagTextField;
	private JdvConstField szulUtoNev1TextField;
	private JdvConstField szulUtoNev2TextField;
	private JdvConstField szulVezNevTextField;
	private JdvConstField tajTextField;
	private JdvConstField viseltDr1TextField;
	private JdvConstField viseltDr2TextField;
	private JdvConstField viseltUtoNev1TextField;
	private JdvConstField viseltUtoNev2TextField;
	private JdvConstField viseltVezNevTextField;
	
	public SzemelyiAdatok() {
		initComponents();
	}

	/**
	 * Builds the form on a null layout, so every component is placed by setBounds and moving
	 * anything means editing coordinates. Horizontal separators at y 40, 70, 165, 235, 310, 420
	 * and 490 split the form into bands: TAJ, title, birth name, birth data, mother's name, worn
	 * name, countries and the button row.
	 */
	private void initComponents() {
		jdvStatusBarPanel1 = new JdvStatusBarPanel();
		kozepPanel = new JdvPanel();
		cimLabel = new JdvLabel();
		tajTextField = new JdvConstField();
		szulVezNevTextField = new JdvConstField();
		szulUtoNev1TextField = new JdvConstField();
		szulUtoNev2TextField = new JdvConstField();
		szulHelyTextField = new JdvConstField();
		szulKeruletTextField = new JdvConstField();
		anyjaDrTextField = new JdvConstField();
		anyjaVezNevTextField = new JdvConstField();
		anyjaUtoNev1TextField = new JdvConstField();
		anyjaUtoNev2TextField = new JdvConstField();
		viseltDr1TextField = new JdvConstField();
		viseltVezNevTextField = new JdvConstField();
		viseltUtoNev1TextField = new JdvConstField();
		viseltUtoNev2TextField = new JdvConstField();
		viseltDr2TextField = new JdvConstField();
		gombPanel = new JdvPanel();
		jdvButtonVissza = new JdvButtonVissza();
		szulDrTextField = new JdvConstField();
		jSeparator1 = new JSeparator();
		jSeparator2 = new JSeparator();
		jSeparator3 = new JSeparator();
		jSeparator4 = new JSeparator();
		jSeparator5 = new JSeparator();
		jSeparator6 = new JSeparator();
		jSeparator7 = new JSeparator();
		jdvLabel1 = new JdvLabel();
		jdvLabel3 = new JdvLabel();
		jdvLabel4 = new JdvLabel();
		jdvLabel5 = new JdvLabel();
		jdvLabel6 = new JdvLabel();
		jdvLabel7 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		jdvLabel8 = new JdvLabel();
		jdvLabel9 = new JdvLabel();
		jdvLabel10 = new JdvLabel();
		jdvLabel11 = new JdvLabel();
		jdvLabel12 = new JdvLabel();
		jdvLabel13 = new JdvLabel();
		jdvLabel14 = new JdvLabel();
		jdvLabel15 = new JdvLabel();
		jdvLabel16 = new JdvLabel();
		jdvLabel18 = new JdvLabel();
		jdvLabel19 = new JdvLabel();
		jdvLabel20 = new JdvLabel();
		jdvLabel21 = new JdvLabel();
		jdvLabel22 = new JdvLabel();
		jdvLabel23 = new JdvLabel();
		jdvLabel24 = new JdvLabel();
		jdvLabel17 = new JdvLabel();
		jdvLabel25 = new JdvLabel();
		szulIdoTextField = new JdvConstField();
		csaladiAllapotTextField = new JdvConstField();
		nevhasznalatTextField = new JdvConstField();
		allampolgarOrszagTextField = new JdvConstField();
		szulOrszagTextField = new JdvConstField();
		nemeTextField = new JdvConstField();
		
		setTitle("Személyi adatok megtekintése");
		setName("SzemelyiAdatok");
		getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);
		
		kozepPanel.setName("SzemelyiAdatok");
		// With no layout manager the panel ignores the minimum, maximum and preferred sizes set
		// below; only the setBounds call after each add decides the size and place.
		kozepPanel.setLayout(null);
		
		cimLabel.setText("Személyi adatok");
		cimLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		kozepPanel.add(cimLabel);
		cimLabel.setBounds(15, 45, 770, 19);
		
		tajTextField.setMaximumSize(new Dimension(150, 25));
		tajTextField.setMinimumSize(new Dimension(150, 25));
		kozepPanel.add(tajTextField);
		// The TAJ field sits on the top row, right of its label, which spans x 10 to 78.
		tajTextField.setBounds(90, 8, 150, 25);
		
		kozepPanel.add(szulVezNevTextField);
		// The name rows share columns: dr. at x 15 (30 wide), vezetéknév at 55, utónév1 at 385 and
		// utónév2 at 565. The column labels sit 20 px above their fields, for example at y 105
		// over fields at y 125.
		szulVezNevTextField.setBounds(55, 125, 315, 25);
		
		kozepPanel.add(szulUtoNev1TextField);
		szulUtoNev1TextField.setBounds(385, 125, 165, 25);
		
		kozepPanel.add(szulUtoNev2TextField);
		szulUtoNev2TextField.setBounds(565, 125, 170, 25);
		
		szulHelyTextField.setName("szulHelyTextField");
		kozepPanel.add(szulHelyTextField);
		szulHelyTextField.setBounds(115, 195, 255, 25);
		
		kozepPanel.add(szulKeruletTextField);
		szulKeruletTextField.setBounds(385, 195, 60, 25);
		
		kozepPanel.add(anyjaDrTextField);
		anyjaDrTextField.setBounds(15, 280, 30, 25);
		
		anyjaVezNevTextField.setName("anyjaVezNevTextField");
		kozepPanel.add(anyjaVezNevTextField);
		anyjaVezNevTextField.setBounds(55, 280, 320, 25);
		
		anyjaUtoNev1TextField.setName("anyjaUtoNev1TextField");
		kozepPanel.add(anyjaUtoNev1TextField);
		anyjaUtoNev1TextField.setBounds(385, 280, 165, 25);
		
		anyjaUtoNev2TextField.setName("anyjaUtoNev2TextField");
		kozepPanel.add(anyjaUtoNev2TextField);
		anyjaUtoNev2TextField.setBounds(565, 280, 170, 25);
		
		viseltDr1TextField.setName("viseltDr1TextField");
		kozepPanel.add(viseltDr1TextField);
		viseltDr1TextField.setBounds(15, 390, 30, 25);
		
		kozepPanel.add(viseltVezNevTextField);
		viseltVezNevTextField.setBounds(55, 390, 320, 25);
		
		kozepPanel.add(viseltUtoNev1TextField);
		viseltUtoNev1TextField.setBounds(385, 390, 165, 25);
		
		kozepPanel.add(viseltUtoNev2TextField);
		viseltUtoNev2TextField.setBounds(565, 390, 170, 25);
		
		viseltDr2TextField.setName("viseltDr2TextField");
		kozepPanel.add(viseltDr2TextField);
		// Only the worn name has a second dr. field, at x 745 after the given names; setValues
		// fills it separately from the first.
		viseltDr2TextField.setBounds(745, 390, 30, 25);
		
		gombPanel.add(jdvButtonVissza);
		
		kozepPanel.add(gombPanel);
		// The button panel spans the full width just below the last separator at y 490.
		gombPanel.setBounds(0, 495, 790, 35);
		
		kozepPanel.add(szulDrTextField);
		szulDrTextField.setBounds(15, 125, 30, 25);
		
		jSeparator1.setPreferredSize(new Dimension(798, 3));
		kozepPanel.add(jSeparator1);
		jSeparator1.setBounds(0, 40, 798, 3);
		
		jSeparator2.setPreferredSize(new Dimension(798, 3));
		kozepPanel.add(jSeparator2);
		jSeparator2.setBounds(0, 70, 798, 3);
		
		jSeparator3.setPreferredSize(new Dimension(798, 3));
		kozepPanel.add(jSeparator3);
		jSeparator3.setBounds(0, 165, 798, 3);
		
		jSeparator4.setPreferredSize(new Dimension(798, 3));
		kozepPanel.add(jSeparator4);
		jSeparator4.setBounds(0, 235, 798, 3);
		
		jSeparator5.setPreferredSize(new Dimension(798, 3));
		kozepPanel.add(jSeparator5);
		jSeparator5.setBounds(0, 310, 798, 3);
		
		jSeparator6.setPreferredSize(new Dimension(798, 3));
		kozepPanel.add(jSeparator6);
		jSeparator6.setBounds(0, 420, 798, 3);
		
		jSeparator7.setPreferredSize(new Dimension(798, 3));
		kozepPanel.add(jSeparator7);
		jSeparator7.setBounds(0, 490, 798, 3);
		
		jdvLabel1.setText("TAJ szám:");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		kozepPanel.add(jdvLabel1);
		jdvLabel1.setBounds(10, 10, 68, 19);
		
		jdvLabel3.setText("Születési név");
		jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
		kozepPanel.add(jdvLabel3);
		jdvLabel3.setBounds(15, 80, 110, 19);
		
		jdvLabel4.setText("dr.");
		kozepPanel.add(jdvLabel4);
		jdvLabel4.setBounds(15, 105, 17, 19);
		
		jdvLabel5.setText("vezetéknév");
		kozepPanel.add(jdvLabel5);
		jdvLabel5.setBounds(55, 105, 71, 19);
		
		jdvLabel6.setText("utónév1");
		kozepPanel.add(jdvLabel6);
		jdvLabel6.setBounds(385, 105, 51, 19);
		
		jdvLabel7.setText("utónév2");
		kozepPanel.add(jdvLabel7);
		jdvLabel7.setBounds(565, 105, 51, 19);
		
		jdvLabel2.setText("Születési idő");
		kozepPanel.add(jdvLabel2);
		jdvLabel2.setBounds(15, 175, 79, 19);
		
		jdvLabel8.setText("Születési hely");
		kozepPanel.add(jdvLabel8);
		jdvLabel8.setBounds(115, 175, 86, 19);
		
		jdvLabel9.setText("Kerület");
		kozepPanel.add(jdvLabel9);
		jdvLabel9.setBounds(385, 175, 45, 19);
		
		jdvLabel10.setText("Neme");
		kozepPanel.add(jdvLabel10);
		jdvLabel10.setBounds(460, 175, 36, 19);
		
		jdvLabel11.setText("Családi állapot");
		kozepPanel.add(jdvLabel11);
		jdvLabel11.setBounds(565, 175, 93, 19);
		
		jdvLabel12.setText("Anyja neve");
		jdvLabel12.setFont(new Font("SansSerif", Font.BOLD, 14));
		kozepPanel.add(jdvLabel12);
		jdvLabel12.setBounds(15, 240, 100, 19);
		
		jdvLabel13.setText("dr.");
		kozepPanel.add(jdvLabel13);
		jdvLabel13.setBounds(15, 260, 17, 19);
		
		jdvLabel14.setText("vezetéknév");
		kozepPanel.add(jdvLabel14);
		jdvLabel14.setBounds(55, 260, 71, 19);
		
		jdvLabel15.setText("utónév1");
		kozepPanel.add(jdvLabel15);
		jdvLabel15.setBounds(385, 260, 51, 19);
		
		jdvLabel16.setText("utónév2");
		kozepPanel.add(jdvLabel16);
		jdvLabel16.setBounds(565, 260, 51, 19);
		
		jdvLabel18.setText("dr.");
		kozepPanel.add(jdvLabel18);
		jdvLabel18.setBounds(15, 370, 17, 19);
		
		jdvLabel19.setText("vezetéknév");
		kozepPanel.add(jdvLabel19);
		jdvLabel19.setBounds(55, 370, 71, 19);
		
		jdvLabel20.setText("utónév1");
		kozepPanel.add(jdvLabel20);
		jdvLabel20.setBounds(385, 370, 51, 19);
		
		jdvLabel21.setText("utónév2");
		kozepPanel.add(jdvLabel21);
		jdvLabel21.setBounds(565, 370, 51, 19);
		
		jdvLabel22.setText("Viselt név");
		jdvLabel22.setFont(new Font("SansSerif", Font.BOLD, 14));
		kozepPanel.add(jdvLabel22);
		jdvLabel22.setBounds(15, 315, 100, 19);
		
		jdvLabel23.setText("dr.");
		kozepPanel.add(jdvLabel23);
		// Label for the second dr. field, in the worn name label row at y 370 and at the same x as
		// its field.
		jdvLabel23.setBounds(745, 370, 17, 19);
		
		jdvLabel24.setText("Melyik ország állampolgára?");
		kozepPanel.add(jdvLabel24);
		jdvLabel24.setBounds(15, 430, 178, 19);
		
		jdvLabel17.setText("Névviselés módja:");
		kozepPanel.add(jdvLabel17);
		jdvLabel17.setBounds(15, 345, 113, 19);
		
		jdvLabel25.setText("Melyik országban született?");
		kozepPanel.add(jdvLabel25);
		jdvLabel25.setBounds(15, 460, 180, 19);
		
		kozepPanel.add(szulIdoTextField);
		szulIdoTextField.setBounds(15, 195, 90, 25);
		
		kozepPanel.add(csaladiAllapotTextField);
		csaladiAllapotTextField.setBounds(565, 195, 170, 25);
		
		kozepPanel.add(nevhasznalatTextField);
		// The name usage field and its label (y 345) sit between the worn name heading (y 315) and
		// the worn name column labels (y 370).
		nevhasznalatTextField.setBounds(135, 342, 600, 25);
		
		kozepPanel.add(allampolgarOrszagTextField);
		allampolgarOrszagTextField.setBounds(200, 430, 360, 25);
		
		kozepPanel.add(szulOrszagTextField);
		szulOrszagTextField.setBounds(200, 460, 360, 25);
		
		kozepPanel.add(nemeTextField);
		nemeTextField.setBounds(460, 195, 80, 25);
		
		getContentPane().add(kozepPanel, BorderLayout.CENTER);
	}
	/**
	* Képernyő mezőinek feltöltése a lekérdezett paraméterekkel.<br>
	*/
	@Override
	public void setValues(){
		// The refresh runs before any setText. If it throws, every field keeps what it showed
		// before.
		try {
			szemelyInfoRefresh();
			tajTextField.setText(szemelyInfo.getTaj());
			
			szulDrTextField.setText(drHasznalatToString(szemelyInfo.getDrHasznalat()));
		    szulVezNevTextField.setText(szemelyInfo.getVznIdSajatNev());
		    szulUtoNev1TextField.setText(szemelyInfo.getUtoIdSajat1Nev());
		    szulUtoNev2TextField.setText(szemelyInfo.getUtoIdSajat2Nev());
		    
		    szulIdoTextField.setText(JdvStringConv.toString(szemelyInfo.getSzuletesDatuma()));
			szulHelyTextField.setText(szemelyInfo.getEtpIdSzulNev());
			szulKeruletTextField.setText(JdvStringConv.toString(szemelyInfo.getSzuletesKerulet()));
			// "1" shows FÉRFI; any other value, null included, shows NŐ. Null is safe here because
			// the constant is the receiver of equals.
			if ("1".equals(szemelyInfo.getNeme())){
				nemeTextField.setText("FÉRFI");
			} else {
				nemeTextField.setText("NŐ");
			}
			
			// szemelyiAdatokNevek is only assigned in szemelyInfoRefresh. If no person id was
			// found on the first display, it is still null and the name fields are left empty.
			csaladiAllapotTextField.setText(szemelyiAdatokNevek != null ? szemelyiAdatokNevek.getCsaladiAllapotNev() : "");
			
			anyjaDrTextField.setText(drHasznalatToString(szemelyInfo.getAnyjaDrHasznalat()));
			anyjaVezNevTextField.setText(szemelyInfo.getVznIdAnyjaNev());
			anyjaUtoNev1TextField.setText(szemelyInfo.getUtoIdAnyja1Nev());
			anyjaUtoNev2TextField.setText(szemelyInfo.getUtoIdAnyja2Nev());
			
			nevhasznalatTextField.setText(szemelyiAdatokNevek != null ? szemelyiAdatokNevek.getNevHasznalatNev() : "");
			viseltDr1TextField.setText("");
			// The worn name dr. code picks positions: "1" puts Dr. before the surname, "2" after
			// the given names, and "3" in both places, so "3" fills both viseltDr1TextField and
			// viseltDr2TextField. Each field is cleared first, so a previous person's Dr. does not
			// stay.
			if (JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).trim().equals("1")||
				JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).trim().equals("3")){
				viseltDr1TextField.setText("Dr.");
			}
			viseltVezNevTextField.setText(szemelyInfo.getViseltVezeteknev());
			viseltUtoNev1TextField.setText(szemelyInfo.getViseltUtonev1());
			viseltUtoNev2TextField.setText(szemelyInfo.getViseltUtonev2());
			viseltDr2TextField.setText("");
			if (JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).trim().equals("2")||
				JdvStringConv.toString(szemelyInfo.getViseltDrHasznalat()).trim().equals("3")){
				viseltDr2TextField.setText("Dr.");
			}
			allampolgarOrszagTextField.setText(szemelyiAdatokNevek != null ? szemelyiAdatokNevek.getAllampolgarOrszagNev() : "");
			szulOrszagTextField.setText(szemelyiAdatokNevek != null ? szemelyiAdatokNevek.getSzuletettOrszagNev() : "");
			
		} catch (JdvBfException bfe) {
			// Every business exception is printed, but only JdvNoDataFoundException shows a
			// message; any other failure leaves the screen without notice.
			bfe.printStackTrace();
			if (bfe instanceof JdvNoDataFoundException){
				JdvMessage.errorMsg(this,"Nincs meg a személy!");	
			}
		}
	       
	}
	/**
	* Képernyő mezőinek értékeinek resetelése.<br>
	*/
	@Override
	public void setDefaultValues(){
		// Clears all 22 value fields. The title label, szemelyInfo and szemelyiAdatokNevek stay as
		// they are, so a later setValues that finds no person id shows the previous record again.
		tajTextField.setText("");
	    szulVezNevTextField.setText("");
	    szulUtoNev1TextField.setText("");
	    szulIdoTextField.setText("");
	    szulHelyTextField.setText("");
	    nemeTextField.setText("");
	    anyjaVezNevTextField.setText("");
	    anyjaUtoNev1TextField.setText("");
	    szulDrTextField.setText("");
	    szulUtoNev2TextField.setText("");
	    szulKeruletTextField.setText("");
	    anyjaDrTextField.setText("");
	    anyjaUtoNev2TextField.setText("");
	    nevhasznalatTextField.setText("");
	    viseltDr1TextField.setText("");
	    viseltVezNevTextField.setText("");
	    viseltUtoNev1TextField.setText("");
	    viseltUtoNev2TextField.setText("");
	    viseltDr2TextField.setText("");
	    allampolgarOrszagTextField.setText("");
	    szulOrszagTextField.setText("");
	    csaladiAllapotTextField.setText("");
	    }

	
	/**
	 * Returns Dr. for any non-blank code and an empty string for null or blank input: "1" gives
	 * Dr. and "  " gives "". Unlike the worn name code, the value here does not choose a position.
	 */
	String drHasznalatToString(String drHasznalat){
		String retValue = "";
		if (drHasznalat != null && !drHasznalat.trim().equals("")){
			retValue = "Dr."; 
		}
		return retValue;
	}
	
	public void szemelyInfoRefresh() throws JdvBfException{
    	// szmId stays null when the parent is none of the six listed frame types. Then nothing is
    	// fetched and szemelyInfo keeps its previous content.
    	JdvNumber szmId = null;
    	// The first matching type wins. Each branch calls getParentFrame again and casts it only
    	// to reach the same getSzemelyId.
    	if (getParentFrame() instanceof BSZJ_13_08){
    		szmId = ((BSZJ_13_08)getParentFrame()).getSzemelyId();
    	} else if (getParentFrame() instanceof BSZJ_13_09){
    		szmId = ((BSZJ_13_09)getParentFrame()).getSzemelyId();
    	} else if (getParentFrame() instanceof BSZJ_13_90){
    		szmId = ((BSZJ_13_90)getParentFrame()).getSzemelyId();
    	} else if (getParentFrame() instanceof BSZJ_34_08){
    		szmId = ((BSZJ_34_08)getParentFrame()).getSzemelyId();
    	} else if (getParentFrame() instanceof BSZJ_34_09){
    		szmId = ((BSZJ_34_09)getParentFrame()).getSzemelyId();
    	} else if (getParentFrame() instanceof BSZJ_34_90){
    		szmId = ((BSZJ_34_90)getParentFrame()).getSzemelyId();
    	}
    	if (szmId != null){
			// The record is replaced before the names are fetched. If getSzemelyiAdatokNevek
			// throws, szemelyInfo already holds the new person while szemelyiAdatokNevek still
			// holds the previous person's names.
			szemelyInfo = szemelyClient.getTeljesSzemelyInfo(szmId,honnanJonARekord,getHivasHelye(),getAtiId(),getIktatoszam());
			szemelyiAdatokNevek = bizonylat.getSzemelyiAdatokNevek(szmId);
			// A message returned with the record is shown as an info dialog only when it has
			// non-whitespace text; text made only of spaces is skipped.
			if (!szemelyInfo.getEsemenyUtanUzenet().trim().equals("")){
				JdvMessage.infoMsg(this,szemelyInfo.getEsemenyUtanUzenet());
			}
    	}
	}

	@Override
	public void setUserdefinedOperation(int operation){
		// Only OPERATION_VIEW_AKTUALIS (110) does any work; every other code goes to default and
		// changes nothing but the frame name.
		switch (operation){
			case OPERATION_VIEW_AKTUALIS:
				// This must be set before setValues, because szemelyInfoRefresh passes it to
				// getTeljesSzemelyInfo.
				honnanJonARekord = TajTeljesSzemelyInfo.JON_A_REKORD_A_SZEMELYBOL;
				setTitle("Személyi adatok megtekintése");
				jdvStatusBarPanel1.setFrame("SzemelyiAdatok");
				cimLabel.setText("Személyi adatok");
				// The operation label is written only when the frame allows it and a status bar
				// panel exists.
				if (isOperationLabelVisibled() && getSBPanel() != null) {
						getSBPanel().setMegj("Megtekintés");
				}
				enableAllFields(false);
				setValues();
				break;
			default:
				break;
		}
		// Runs for every operation code. The frame's name becomes the status bar's frame name,
		// which for 110 has just been set to "SzemelyiAdatok".
		setName(jdvStatusBarPanel1.getFrame());
	}

	/**
	 * Finds an ancestor frame by the name BA_11 and returns its ATI id, or null when there is no
	 * such frame. The lookup runs twice, once for the test and once for the cast.
	 */
	public JdvNumber getAtiId(){
		JdvNumber retValue = null;
		
		if (getParentFrame("BA_11") != null) {
			retValue = ((BA_11) getParentFrame("BA_11")).getAtiId();
		}
		return retValue;
	}

	/**
	 * Walks up the parent chain and returns the first non-null iktatoszam from a frame that
	 * implements GetIktatoszam; it returns null when the chain ends. For example, a parent with no
	 * number and a grandparent with one yield the grandparent's number. Each frame passed over is
	 * cast to JdvFrame to reach its parent, so the chain has to consist of JdvFrame instances.
	 */
	public JdvNumber getIktatoszam(){
		JdvNumber retValue = null;
		
		// Stops the loop as soon as a number is found, so nearer frames take precedence over
		// farther ones.
		boolean tovább = true;
		Object frame = getParentFrame();
		while (frame != null && tovább){
			if (frame instanceof GetIktatoszam &&
				((GetIktatoszam)frame).getIktatoszam() != null) {
				tovább = false;
				retValue = ((GetIktatoszam)frame).getIktatoszam();
			} else {
				frame = ((JdvFrame)frame).getParentFrame();
			}
		}
		return retValue;
	}

	/**
	 * Asks only the direct parent. If the parent does not implement the interface,
	 * HIVAS_AKARHONNAN is returned.
	 */
	public short getHivasHelye(){
		short retValue = SzemelyReszletesAdatFrissitesInterface.HIVAS_AKARHONNAN;
		
		if (getParentFrame() instanceof SzemelyReszletesAdatFrissitesInterface){
			retValue = ((SzemelyReszletesAdatFrissitesInterface)getParentFrame()).getHivasHelye();
		}
		return retValue;
	}

}
