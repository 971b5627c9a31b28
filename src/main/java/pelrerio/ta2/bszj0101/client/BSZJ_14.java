/*
 * Swing form for issuing an official certificate: it checks whether the person with a chosen TAJ
 * number qualifies for the selected case type, records the check under a registration number and
 * prints the certificate. The TAJ number arrives from a TAJ101 child window: tajKeres opens it,
 * and when it closes, formWindowClosed copies the tajSzam field (written by setTajszam) into the
 * disabled TAJ text field and enables the check button. actionPerformed sends each button press to
 * clickEllenorzes, clickNyomtat, clickMezokTorlese or tajKeres. clickEllenorzes must succeed
 * before printing, because it stores the thiID that clickNyomtat passes to the report and to the
 * PDF save. focusLost zero-pads the registration-number parts while they are typed.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.igazolvany.client.IgazolvanyBfClient;
import pelrerio.ta2.jasper.HatIgBabavaroDataSourceParameter;
import pelrerio.ta2.jasper.client.JasperHelper;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * Only setTajszam and getTaj are public besides the listener methods; everything else runs from
 * Swing button and focus events on this frame.
 */
public class BSZJ_14 extends KrtMenuModulFrame implements ActionListener,LekerdezesInterface, FocusListener {
	 private static final Category log = Category.getInstance(BSZJ_14.class);
	 /**
	  * TAJ number used by the registration checks, the eligibility check and event logging; null
	  * until setTajszam is called, and neither myInitComponents nor clickMezokTorlese clears it.
	  */
	 private String tajSzam;
	 private TajSzamClient tajszamc = new TajSzamClient();
	 private BizonylatClient bizonylatBf = new BizonylatClient();
	 /**
	  * Identifier returned by szemelytRogzitIktatashoz; null until the first successful recording,
	  * then reused by clickNyomtat as the report's THI_ID and as the key for pdfMentes.
	  */
	 private BigDecimal thiID = null;
	 private NaplozasClient naplozas = new NaplozasClient();
	 private IgazolvanyBfClient igazolvany = new IgazolvanyBfClient();
	 private JdvPanel adatPanel;
	    private JdvTextField alszamTextField;
	    private JdvPanel buttonPanel;
	    private JdvButton ellenorzesButton;
	    private JdvLabel elutasitasOkLabel;
	    private JdvTextArea elutasitasOkLabelKiir;
	    private JdvLabel eredmenyKiirLabel;
	    private JdvLabel eredmenyLabel;
	    private JdvPanel felsoPanel;
	    private JdvLabel figyelemLabel1;
	    private JdvLabel figyelmeztetesLabel;;
	    private JdvLabel figyelmeztetesLabelKiir;
	    private JdvPanel foPanel;
	    private JdvTextField foszamTextField;
	    private JdvDatePanel iktatasDatumDatePanel;
	    private JdvLabel iktatoszamLabel;
	    private JdvPanel keresPanel;
	    private JdvButtonKilep kilepButton;
	    private JdvLabel kotojel1;
	    private JdvLabel kotojel2;
	    private JdvButton mezokTorleseButton;
	    private JdvButton nyomtatButton;
	    private JdvLabel perjel1;
	    private JdvTextField savTextField;
	    private JdvStatusBarPanel statusBarPanel;
	    private JdvButton tajKeresButton1;
	    private JdvLabel tajSzamLabel;
	    private JdvTextField tajTextField;
	    private JdvQueryComboBox ugyTipusComboBox;
	    private JdvLabel ugytipusLabel;

	    /* Creates new form BSZJ_14 */
	    public BSZJ_14() {
	    	
	    	 // initComponents has to run first because myInitComponents and initUgytipusComboBox
	    	 // use the widgets it creates.
	    	 initComponents();
	         myInitComponents();
	         initUgytipusComboBox();
	    }
	    
	      /**
	       * Puts the form into its starting state: check and print disabled, result and warning
	       * areas hidden, and the TAJ field disabled so it is filled only by formWindowClosed. It
	       * leaves the registration-number texts and the date as they are.
	       */
	      private void myInitComponents() {
	    	  ellenorzesButton.setEnabled(false);
	    	  nyomtatButton.setEnabled(false);
	    	  // Unlike the other three buttons, tajKeresButton1 is not registered in
	    	  // initComponents, so this is the only place its clicks reach actionPerformed.
	    	  tajKeresButton1.removeActionListener(this);
	    	  tajKeresButton1.addActionListener(this);
	          eredmenyLabel.setVisible(false);
	          eredmenyKiirLabel.setVisible(false);
	          tajTextField.setEnabled(false);
	          elutasitasOkLabel.setVisible(false);
	          elutasitasOkLabelKiir.setVisible(false);
	          elutasitasOkLabelKiir.setEnabled(false);
	          figyelmeztetesLabel.setVisible(false);
	          figyelmeztetesLabelKiir.setVisible(false);
	          figyelmeztetesLabelKiir.setEnabled(false);
	          foszamTextField.setEnabled(true);
	          alszamTextField.setEnabled(true);
	          savTextField.setEnabled(true);
	          
			  iktatasDatumDatePanel.setEnabled(true);
	          
	          // The middle part of the registration number is fixed at "03" and then disabled, so
	          // the user never types it and validFrame always finds it filled.
	          savTextField.setText("03");
              savTextField.setEnabled(false);
			  
	          tajTextField.setText("");
	          // These registrations make focusLost zero-pad the main number and sub-number
	          // whenever either field loses focus.
	          foszamTextField.removeFocusListener(this);
	          foszamTextField.addFocusListener(this);
	          alszamTextField.removeFocusListener(this);
	          alszamTextField.addFocusListener(this);
	    }
	    

	    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	    private void initComponents() {
	        // Every panel below with a null layout places its children only through setBounds; a
	        // child added without bounds would stay zero-sized and invisible.
	        foPanel = new JdvPanel();
	        adatPanel = new JdvPanel();
	        felsoPanel = new JdvPanel();
	        elutasitasOkLabelKiir = new JdvTextArea();
	        figyelemLabel1 = new JdvLabel();
	        keresPanel = new JdvPanel();
	        ugytipusLabel = new JdvLabel();
	        foszamTextField = new JdvTextField();
	        kotojel1 = new JdvLabel();
	        savTextField = new JdvTextField();
	        kotojel2 = new JdvLabel();
	        alszamTextField = new JdvTextField();
	        perjel1 = new JdvLabel();
	        tajSzamLabel = new JdvLabel();
	        tajTextField = new JdvTextField();
	        tajKeresButton1 = new JdvButton();
	        iktatoszamLabel = new JdvLabel();
	        ugyTipusComboBox = new JdvQueryComboBox();
	        iktatasDatumDatePanel = new JdvDatePanel();
	        eredmenyKiirLabel = new JdvLabel();
	        elutasitasOkLabel = new JdvLabel();
	        buttonPanel = new JdvPanel();
	        ellenorzesButton = new JdvButton();
	        nyomtatButton = new JdvButton();
	        mezokTorleseButton = new JdvButton();
	        kilepButton = new JdvButtonKilep();
	        eredmenyLabel = new JdvLabel();
	        figyelmeztetesLabel = new JdvLabel();
	        figyelmeztetesLabelKiir = new JdvLabel();
	        statusBarPanel = new JdvStatusBarPanel();
	        setTitle("Hatósági igazolások kiadása");
	        setName("BSZJ_14"); // NOI18N
	        foPanel.setLayout(new java.awt.BorderLayout());
	        adatPanel.setLayout(new java.awt.BorderLayout());
	        felsoPanel.setPreferredSize(new java.awt.Dimension(600, 430));
	        felsoPanel.setLayout(null);
	        elutasitasOkLabelKiir.setBackground(new java.awt.Color(240, 240, 240));
	        elutasitasOkLabelKiir.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
	        elutasitasOkLabelKiir.setColumns(120);
	        elutasitasOkLabelKiir.setLineWrap(true);
	        elutasitasOkLabelKiir.setRows(2);
	        elutasitasOkLabelKiir.setWrapStyleWord(true);
	        elutasitasOkLabelKiir.setAutoscrolls(false);
	        elutasitasOkLabelKiir.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); // NOI18N
	        felsoPanel.add(elutasitasOkLabelKiir);
	        elutasitasOkLabelKiir.setBounds(150, 310, 560, 60);
	        figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	        figyelemLabel1.setText("Adja meg a rendelkezésre álló adatokat.");
	        figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); // NOI18N
	        figyelemLabel1.setPreferredSize(new java.awt.Dimension(660, 20));
	        felsoPanel.add(figyelemLabel1);
	        figyelemLabel1.setBounds(0, 10, 780, 20);
	        keresPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
	        keresPanel.setLayout(null);
	        ugytipusLabel.setText("Ügytípus");
	        keresPanel.add(ugytipusLabel);
	        ugytipusLabel.setBounds(20, 30, 54, 19);
	        // Seven digits at most; focusLost pads shorter input to this length, e.g. "123"
	        // becomes "0000123".
	        foszamTextField.setMaxNrOfChars(7);
	        foszamTextField.setOnlyNumber(true);
	        keresPanel.add(foszamTextField);
	        foszamTextField.setBounds(200, 70, 63, 25);
	        kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
	        kotojel1.setText("-");
	        keresPanel.add(kotojel1);
	        kotojel1.setBounds(260, 70, 5, 19);
	        savTextField.setMaxNrOfChars(2);
	        savTextField.setOnlyNumber(true);
	        keresPanel.add(savTextField);
	        savTextField.setBounds(270, 70, 24, 25);
	        kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
	        kotojel2.setText("-");
	        keresPanel.add(kotojel2);
	        kotojel2.setBounds(300, 70, 5, 19);
	        // Five digits at most; focusLost pads it, e.g. "42" becomes "00042", and an empty
	        // field becomes "00000" once a main number exists.
	        alszamTextField.setMaxNrOfChars(5);
	        alszamTextField.setOnlyNumber(true);
	        keresPanel.add(alszamTextField);
	        alszamTextField.setBounds(310, 70, 47, 25);
	        perjel1.setHorizontalAlignment(SwingConstants.CENTER);
	        perjel1.setText("/");
	        keresPanel.add(perjel1);
	        perjel1.setBounds(360, 70, 4, 19);
	        tajSzamLabel.setText("TAJ szám:");
	        keresPanel.add(tajSzamLabel);
	        tajSzamLabel.setBounds(20, 110, 170, 30);
	        // Nine digits, the same length clickEllenorzes uses to recognise an earlier owner's
	        // TAJ number.
	        tajTextField.setMaxNrOfChars(9);
	        tajTextField.setOnlyNumber(true)
	        ;
	        tajTextField.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	                tajTextFieldActionPerformed(evt);
	            }
	        });
	        keresPanel.add(tajTextField);
	        tajTextField.setBounds(200, 110, 90, 25);
	        tajKeresButton1.setMnemonic('R');
	        tajKeresButton1.setText("TAJ keresés");
	        keresPanel.add(tajKeresButton1);
	        tajKeresButton1.setBounds(320, 110, 110, 25);
	        iktatoszamLabel.setText("Iktatószám");
	        keresPanel.add(iktatoszamLabel);
	        iktatoszamLabel.setBounds(20, 70, 66, 19);
	        ugyTipusComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
	        keresPanel.add(ugyTipusComboBox);
	        ugyTipusComboBox.setBounds(200, 30, 280, 25);
	        keresPanel.add(iktatasDatumDatePanel);
	        iktatasDatumDatePanel.setBounds(380, 70, 89, 26);
	        felsoPanel.add(keresPanel);
	        keresPanel.setBounds(20, 60, 750, 190);
	        eredmenyKiirLabel.setText("MEGFELEL");
	        eredmenyKiirLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); // NOI18N
	        felsoPanel.add(eredmenyKiirLabel);
	        eredmenyKiirLabel.setBounds(310, 280, 290, 19);
	        elutasitasOkLabel.setText("Elutasítás oka");
	        felsoPanel.add(elutasitasOkLabel);
	        elutasitasOkLabel.setBounds(30, 310, 100, 19);
	        buttonPanel.setPreferredSize(new java.awt.Dimension(760, 70));
	        ellenorzesButton.setMnemonic('r');
	        ellenorzesButton.setText("Ellenőrzés");
	        // All three buttons share this frame as listener, and actionPerformed tells them apart
	        // only by action command, so each needs a distinct one.
	        ellenorzesButton.addActionListener(this);
	        buttonPanel.add(ellenorzesButton);
	        nyomtatButton.setMnemonic('r');
	        nyomtatButton.setText("Igazolás nyomtatása");
	        nyomtatButton.setPreferredSize(new java.awt.Dimension(170, 25));
	        nyomtatButton.addActionListener(this);
	        buttonPanel.add(nyomtatButton);
	        mezokTorleseButton.setMnemonic('r');
	        mezokTorleseButton.setText("Mezők törlése");
	        mezokTorleseButton.setPreferredSize(new java.awt.Dimension(170, 25));
	        mezokTorleseButton.addActionListener(this);
	        buttonPanel.add(mezokTorleseButton);
	        buttonPanel.add(kilepButton);
	        felsoPanel.add(buttonPanel);
	        buttonPanel.setBounds(0, 480, 780, 40);
	        eredmenyLabel.setText("Az igénylő a hatósági igazolás kiadásának:");
	        felsoPanel.add(eredmenyLabel);
	        eredmenyLabel.setBounds(30, 280, 280, 19);
	        figyelmeztetesLabel.setText("Figyelmeztetés:");
	        felsoPanel.add(figyelmeztetesLabel);
	        figyelmeztetesLabel.setBounds(30, 380, 100, 19);
	        figyelmeztetesLabelKiir.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); // NOI18N
	        felsoPanel.add(figyelmeztetesLabelKiir);
	        figyelmeztetesLabelKiir.setBounds(140, 380, 560, 20);
	        adatPanel.add(felsoPanel, java.awt.BorderLayout.CENTER);
	        foPanel.add(adatPanel, java.awt.BorderLayout.CENTER);
	        getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);
	        getContentPane().add(statusBarPanel, java.awt.BorderLayout.SOUTH);
	        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	        // Centres the 800x600 window, e.g. on a 1920x1080 screen x = (1920-800)/2 = 560 and y
	        // = (1080-600)/2 = 240.
	        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	    }// </editor-fold>//GEN-END:initComponents

		private void tajTextFieldActionPerformed(ActionEvent evt) {
			
		}
		
		/**
		 * Opens the TAJ101 search window in mode 9 and, when that window closes, hands control to
		 * formWindowClosed. If a TAJ number is already shown, the user must first confirm choosing
		 * a new one; answering no leaves the form unchanged.
		 */
		private void tajKeres() {
	        if ( "".equals(tajTextField.getText()) ) {
	        	TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
	         taj101.setHivasiMod(9);
	            taj101.setVisible(true);
	            taj101.addWindowListener(new WindowAdapter() {
	                public void windowClosed(WindowEvent evt) {
	                    BSZJ_14.this.formWindowClosed(evt);
	                }
	            });
	        } else {
	            if ( JdvMessage.yesNo(this, "Kíván új TAJ számot megadni?") ) {
	                // Calling myInitComponents again replaces the earlier action and focus listener
	                // registrations of this form, so the handlers still run once per event.
	                myInitComponents();
	                TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
	                taj101.setHivasiMod(9);
	                taj101.setVisible(true);
	                taj101.addWindowListener(new WindowAdapter() {
	                    public void windowClosed(WindowEvent evt) {
	                        BSZJ_14.this.formWindowClosed(evt);
	                    }
	                });
	            }
	        }        
	    }//tajKeres()
	    
	    
	    /**
	     * Loads the case types: the names of approved code-table entries in the case-type group
	     * with no end date. Sorting on to_number(kod) orders codes numerically, so "10" comes
	     * after "9" rather than after "1". The displayed name is later passed on as the case type.
	     */
	    private void initUgytipusComboBox() {
	        StringBuffer sb = new StringBuffer();
	        sb.append(" select t.megnevezes ");
	        sb.append(" from   krt_kodtarak t ");
	        sb.append(" where  t.kcs_kodcsoport = 'HAT.IG. ÜGYTIPUSOK' ");
	        sb.append("   and  t.erv_vege_datum is null ");
	        sb.append("   and  t.jovahagyva_boo='I' ");
	        sb.append(" order by to_number(t.kod) ");
	        log.debug("initAdlapComboBox(): " + sb.toString());
	        ugyTipusComboBox.setSql(sb.toString());
	        ugyTipusComboBox.loadHits();
	    }

	    /**
	     * Runs when TAJ101 closes. If tajSzam is still null it reports no hit and changes nothing.
	     * Otherwise it shows the number and enables only the check, so printing stays blocked
	     * until a new check passes.
	     */
	    private void formWindowClosed(WindowEvent evt) {
	        if ( tajSzam == null ) {
	            JdvMessage.infoMsg(this, "Az indított keresésre nincs találat!");
	            return;
	        }
	        tajTextField.setText(tajSzam);
	        ellenorzesButton.setEnabled(true);
	        nyomtatButton.setEnabled(false);
	        
	    }
	    
	    /**
	     * A command that matches none of the four buttons is ignored.
	     */
	    public void actionPerformed(ActionEvent actionEvent) {
	        String command = actionEvent.getActionCommand();
	        if ( command.equals(ellenorzesButton.getActionCommand() )) {
	        	clickEllenorzes();
	        } else if ( command.equals(tajKeresButton1.getActionCommand() )) {
	            tajKeres();
	        } else if ( command.equals(nyomtatButton.getActionCommand() )) {
	        	clickNyomtat();
	        } else if ( command.equals(mezokTorleseButton.getActionCommand() )) {
	        	clickMezokTorlese();
	        }
	    }

		
		/**
		 * Clears the registration fields and the date, hides the result, and re-enables the fields
		 * and the TAJ search that clickEllenorzes locked. The fixed "03" and the tajSzam and thiID
		 * fields keep their values.
		 */
		private void clickMezokTorlese() {
			foszamTextField.setText("");
			alszamTextField.setText("");
			iktatasDatumDatePanel.setDatum("");
			tajTextField.setText("");
			foszamTextField.setEnabled(true);
			alszamTextField.setEnabled(true);
			iktatasDatumDatePanel.setEnabled(true);
			ellenorzesButton.setEnabled(false);
			nyomtatButton.setEnabled(false);
			eredmenyKiirLabel.setVisible(false);
			eredmenyLabel.setVisible(false);
			elutasitasOkLabel.setVisible(false);
			elutasitasOkLabelKiir.setVisible(false);
			 figyelmeztetesLabel.setVisible(false);
		     figyelmeztetesLabelKiir.setVisible(false);
	    	 tajKeresButton1.setEnabled(true);
		}
		
		/**
		 * Records a person event for tajSzam with the current application and user ids. A
		 * JdvBfException is only shown to the user and does not reach the caller, so the calling
		 * action still counts as complete.
		 */
		private void naplo(String tipus){
			try {
			int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();
			int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
			naplozas.szemelyEsemeny(tajSzam, alkId, felId, tipus);
				} catch (JdvBfException jbe) {
					JdvMessage.errorMsg(this,jbe.getMessage());
				}
		}
		

		

		/**
		 * Order matters here: validation, then the registration-number checks, then the person
		 * record, then the eligibility check. thiID comes from szemelytRogzitIktatashoz and is
		 * passed both to hatIgazolasEllenorzes and later to printing. If that recording fails,
		 * thiID keeps its previous value and the check stops there. After every completed
		 * check the registration fields are locked until clickMezokTorlese reopens them.
		 */
		private void clickEllenorzes() {
			// validFrame tests in a fixed order (TAJ present, TAJ checksum, registration fields
			// complete), so an empty TAJ reports code 1 even when the registration number is also
			// blank.
			if(validFrame()==1){
				JdvMessage.infoMsg(this, "Az adatok kereséséhez a TAJ szám megadása kötelező!");
				return;
			} 
			if(validFrame()==2){
				JdvMessage.infoMsg(this, "A megadott TAJ-szám CDV hibás!");
				return;
			}
			if(validFrame()==3){
				JdvMessage.infoMsg(this, "Az ellenőrzéshez az iktatószám teljes kitöltése kötelező!");
				return;
			}
			// The selected row's text is the code-table name loaded by initUgytipusComboBox; it is
			// used as the case type both when recording and when checking eligibility.
			JdvQueryComboBoxRow row = ugyTipusComboBox.getQueryModel().getSelectedRow();
	        String selectedText = row.toString();
	        
	        
			try {
				// When iktatoszamNemFoglalte returns true, the number is treated as already issued
				// and the check stops. An exception is shown to the user and the check stops.
				if(bizonylatBf.iktatoszamNemFoglalte(new JdvNumber(foszamTextField.getText()), iktatasDatumDatePanel.getDateStr(), savTextField.getText(),
						alszamTextField.getText(), JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod())){
					JdvMessage.infoMsg(this, "A megadott iktatószám már korábban kiadásra került!");
					return;
				} 	
			} catch (Exception e) {
				e.printStackTrace();
				JdvMessage.errorMsg(this, e.toString());
				return;
			}
			
			try {
				// This lookup gets no sub-number, so it matches any earlier sub-number recorded
				// under the same main number, date and middle part.
				String volteTajSzam = bizonylatBf.iktatoszamKihezTart(new JdvNumber(foszamTextField.getText()), iktatasDatumDatePanel.getDateStr(), savTextField.getText(),
						JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod());
				
				// Rejects the check when this registration number already belongs to a different
				// 9-character TAJ number. Shorter results, such as an empty string, count as "no
				// previous owner". If the lookup throws, the error is shown and the check stops.
				if(volteTajSzam.length()==9 && !tajSzam.equals(volteTajSzam)){
					JdvMessage.infoMsg(this, "A megadott iktatószám egy korábbi alszámmal már más személyhez felvételre került, TAJ szám: "+volteTajSzam);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				JdvMessage.errorMsg(this, e.toString());
				return;
			}
			
			try {
				// The recording also stores tajSzam and the case-type name, and its returned id is
				// what links the eligibility check and the later print to this registration.
				thiID = bizonylatBf.szemelytRogzitIktatashoz(new JdvNumber(foszamTextField.getText()), iktatasDatumDatePanel.getDateStr(), savTextField.getText(),
						alszamTextField.getText(), JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisFelhasznalo().getMepKod(), 
						tajSzam, selectedText);
			} catch (Exception e) {
				e.printStackTrace();
				JdvMessage.showMessage(this, "Iktatás rögzítése sikertelen");
				return;
			}
			
			
			
			// Starting from "" means an exception in hatIgazolasEllenorzes (only printed to the
			// console) ends in the rejection branch with an empty reason.
			String eredmeny="";
			try {
				eredmeny = bizonylatBf.hatIgazolasEllenorzes(selectedText, tajSzam, thiID );
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only the exact string "MEGFELEL" allows printing; any other result string is shown
			// as the rejection reason.
			if("MEGFELEL".equals(eredmeny)){
				nyomtatButton.setEnabled(true);
				eredmenyLabel.setVisible(true);
				eredmenyKiirLabel.setVisible(true);
				eredmenyKiirLabel.setText(eredmeny);
				ellenorzesButton.setEnabled(false);
				elutasitasOkLabel.setVisible(false);
				elutasitasOkLabelKiir.setVisible(false);
				try {
					// The non-domestic warning does not block printing. If isBelfoldi throws, no
					// warning is shown.
					if(!igazolvany.isBelfoldi(tajSzam)){
						figyelmeztetesLabel.setVisible(true);
						figyelmeztetesLabelKiir.setVisible(true); 
						figyelmeztetesLabelKiir.setText("A személy nem belföldi státuszú");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Unlike the success branch, the check button stays enabled here and the case-type
				// combo is never locked, so another case type can be checked against the same
				// registration number.
				nyomtatButton.setEnabled(false);
				eredmenyLabel.setVisible(true);
				eredmenyKiirLabel.setVisible(true);
				eredmenyKiirLabel.setText("NEM FELEL MEG");
				elutasitasOkLabel.setVisible(true);
				elutasitasOkLabelKiir.setText(eredmeny);
				elutasitasOkLabelKiir.setVisible(true);
			}
			
			// Locking these fields keeps the registration number fixed to the thiID just recorded
			// until clickMezokTorlese opens them again.
			foszamTextField.setEnabled(false);
			alszamTextField.setEnabled(false);
			savTextField.setEnabled(false);
			iktatasDatumDatePanel.setEnabled(false);
			tajKeresButton1.setEnabled(false);
			
		}
		
		/**
		 * Builds the parameter map for the "Hat_ig_babavaro" report, with THI_ID from the last
		 * recording plus the current user's name and MEP code, renders it as PDF only, and asks
		 * whether printing succeeded. Only a yes saves the PDF to the repository and logs event
		 * "73".
		 */
		private void clickNyomtat() {
			  JdvQueryComboBoxRow row = ugyTipusComboBox.getQueryModel().getSelectedRow();
		        String selectedText = row.toString();
			
			
		        boolean retValue = true;
		        Map parameterHashMap = new HashMap();
		        String docName = "Hat_ig_babavaro";
		        JasperHelper jasperHelper = new JasperHelper();
		        parameterHashMap.put("AZONOSITO", docName);
		        parameterHashMap.put("THI_ID", thiID);
		        parameterHashMap.put("MODOSITO", JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
		        parameterHashMap.put("MEPKOD", JdvClientSystem.getAktualisFelhasznalo().getMepKod());
		        

		        
		        HatIgBabavaroDataSourceParameter jParameter = new HatIgBabavaroDataSourceParameter();
		        
		        // The timestamp is taken once, so the file id given to the report and the name
		        // later passed to pdfMentes are the same: docName, an underscore, then 14 digits
		        // in yyyyMMddHHmmss form.
		        String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		        jParameter.setFileazonosito(docName +"_"+datumAzonosito);
		        log.error(" jParameter.getFileazonosito(): " + jParameter.getFileazonosito());
		        jParameter.setParameterHashMap(parameterHashMap);
		        jParameter.setRtfShow(false);
		        jParameter.setPdfShow(true);
		        jasperHelper.setJParameter(jParameter);
		        
		        log.error(" docName++datumAzonosito: " + docName +"_"+datumAzonosito);
		        
		        // If rendering fails, the method returns before asking about the print result, so
		        // nothing is saved or logged.
		        try {
		            log.error("pics: " + docName + ".pdf");
		            jasperHelper.showPdf();
		        } catch (Exception exc) {
		            JdvMessage.clearMessage();
		            log.error("clickNyomtat() hiba:",exc);
		            JdvMessage.errorMsg(this, exc.toString());
		            return;
		        }
		        
		        

		        // pdfMentes and naplo share one try block, so a save failure (including a missing
		        // repository path from getRepoPath) skips the event log.
		        boolean nyomtatasSikeres = JdvMessage.noYes(this, "Nyomtatás sikeres volt?");
		        if ( nyomtatasSikeres ) {
		            try {
		                bizonylatBf.pdfMentes(docName +"_"+datumAzonosito, getRepoPath(),thiID);
		                naplo("73");
		            } catch (Exception e) {
		                e.printStackTrace();
		                JdvMessage.errorMsg(this, e.toString());
		            }
		            
		        }
		}

		/**
		 * Reads the "repository" directory mapping and throws when it is null or empty, so callers
		 * get either a non-empty path or an exception.
		 */
		public static String getRepoPath() throws Exception{

	        String repoPath = JdvClientSystem.getDirectoryMappings().getPath("repository");
	        if((repoPath == null) || repoPath.length() == 0){
	            throw new Exception("\"bin\" változó nincs definiálva !");
	        }else{
	            return repoPath;
	         }
	    }
		
		/**
		 * The only writer of tajSzam; formWindowClosed reads the value when the TAJ101 window
		 * closes.
		 */
		public void setTajszam(String tajszam) {
	        tajSzam = tajszam;
	    }
	    
	    // 0: rendben, 1: nincs TAJ, 2: CDV hiba, 3: hiányos iktatószám, 4: hiba
	    private int validFrame() {
	        try{
	            // Checks the displayed TAJ text, which formWindowClosed copies from tajSzam. An
	            // exception from the checksum call is shown to the user and gives code 4.
	            if ( "".equals(tajTextField.getText()) ) return 1;
	            if ( !tajszamc.cdvRendben(tajTextField.getText()) ) return 2;
	            // The date counts as missing when getDateStr returns an empty string; the
	            // sub-number can only be empty here if the main number was never filled, since
	            // focusLost pads it otherwise.
	            if ( "".equals(foszamTextField.getText()) ||  "".equals(alszamTextField.getText()) || "".equals(savTextField.getText()) 
	            		||  "".equals(iktatasDatumDatePanel.getDateStr()) ) return 3;
	        } catch (Exception jbe) {
	            JdvMessage.errorMsg(this, jbe.toString());
	            return 4;
	        }
	        return 0;
	    }  
	    
	    
	    /**
	     * Returns the displayed TAJ number, which is empty until a search result has been applied.
	     */
	    public String getTaj() {
	        return tajTextField.getText();
	    }
	    
	    /**
	     * Trims the text (null counts as empty) and left-pads it with zeros to nrOfChars. An empty
	     * value stays empty unless change is true, e.g. ("", false, 5) gives "" but ("", true, 5)
	     * gives "00000". Text already at or over nrOfChars is returned trimmed but otherwise
	     * unchanged.
	     */
	    private String changeText(boolean change, String text, int nrOfChars) {
	        String value = text;
	        if ( value == null ) {
	            value = "";
	        }
	        value = value.trim();
	        if ( value.length() == 0  && !change ) { 
	            return value;
	        }
	        for ( int i = value.length(); i < nrOfChars; i++ ) {
	            value = "0" + value;
	        }
	        return value;
	    }
	    
	    public void focusGained(FocusEvent focusEvent) {
	    }
	    
	    /**
	     * Leaving the main number pads it and, if it is non-empty, also pads the sub-number,
	     * forcing an empty sub-number to zeros. For example main "123" with an empty sub-number
	     * becomes "0000123" and "00000". Leaving the sub-number forces zeros only when a main
	     * number exists.
	     */
	    public void focusLost(FocusEvent focusEvent) {
	        if ( focusEvent.getComponent() == foszamTextField ) {
	            foszamTextField.setText(changeText(false, foszamTextField.getText(), foszamTextField.getMaxNrOfChars()));
	            if ( foszamTextField.getText() == null || foszamTextField.getText().trim().length() == 0 ) {
	                // nem csinál semmit
	            } else {
	                alszamTextField.setText(changeText(true, alszamTextField.getText(), alszamTextField.getMaxNrOfChars()));
	            }
	        } else if ( focusEvent.getComponent() == savTextField ) {
	            savTextField.setText(changeText(false, savTextField.getText(), savTextField.getMaxNrOfChars()));
	        } else if ( focusEvent.getComponent() == alszamTextField ) {
	            // change stays false while the main number is blank, so a blank sub-number is left
	            // blank and validFrame can still report the registration number as incomplete.
	            boolean change = false;
	            if ( foszamTextField.getText() == null || foszamTextField.getText().trim().length() == 0 ) {
	                // nem csinál semmit
	            } else {
	                change = true;
	            }
	            alszamTextField.setText(changeText(change, alszamTextField.getText(), alszamTextField.getMaxNrOfChars()));
	        }
	    }

}
