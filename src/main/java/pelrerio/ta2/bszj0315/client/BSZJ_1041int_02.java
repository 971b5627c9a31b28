/*
 * Shows the sender data of one record in a read-only window and lets the user save that record's
 * XML report to a file. The record covers company name, tax numbers, submission time, e-mail and a
 * foreign address. setValues is the loading path: it takes the id from a BSZJ_34_08 parent frame
 * when there is one, asks KeresesBfClient for a KulfoldiFoglAdatokRec and copies each of its
 * getters into the matching text field. The download button reaches clickXmlLetoltes through
 * actionPerformed, which fetches the report bytes for the same id and writes them to a file picked
 * in a save dialog. Both paths read the shared bikID field, which setValues or setBikID fills.
 */
package pelrerio.ta2.bszj0315.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0315.KulfoldiFoglAdatokRec;
import pelrerio.ta2.bszj1041int.client.KeresesBfClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Category;

/**
 * The frame is its own ActionListener, so the download button's clicks are routed through
 * actionPerformed below.
 */
public class BSZJ_1041int_02  extends KrtMenuModulFrame implements ActionListener {

	/**
	 * Used in clickXmlLetoltes, to log that a download has started.
	 */
	private static final Category log = Category.getInstance(BSZJ_1041int_02.class);

	/**
	 * One client per frame, shared by the record lookup in setValues and the XML fetch in
	 * clickXmlLetoltes.
	 */
	private KeresesBfClient keresesBf = new KeresesBfClient();
	/**
	 * Key passed to both service calls; setValues overwrites it only when the parent frame is a
	 * BSZJ_34_08, otherwise whatever setBikID stored is kept.
	 */
	private BigDecimal bikID;
	/**
	 * Holds the record from the most recent setValues call; it is read only there, right after it
	 * is fetched.
	 */
	private KulfoldiFoglAdatokRec rec;

    private JdvTextField adoAzonositoField;
    private JdvTextField adoSzamField;
    private JdvTextField ajtoField;
    private JdvTextField bekuldesIdoField;
    private JdvTextField bekuldoEmailField;
    private JdvPanel buttonPanel;
    private JdvTextField cegNevField;
    private JdvPanel dataPanel;
    private JdvTextField emeletField;
    private JdvTextField epuletField;
    private JdvTextField euAdoSzamField;
    private JdvPanel foPanel;
    private JdvTextField hazszamField;
    private JdvTextField helysegField;
    private JdvTextField irszamField;
    private JdvLabel jdvLabel16;
    private JdvLabel jdvLabel18;
    private JdvLabel jdvLabel19;
    private JdvLabel jdvLabel20;
    private JdvLabel jdvLabel21;
    private JdvLabel jdvLabel22;
    private JdvLabel jdvLabel23;
    private JdvLabel jdvLabel24;
    private JdvLabel jdvLabel25;
    private JdvLabel jdvLabel26;
    private JdvLabel jdvLabel27;
    private JdvLabel jdvLabel30;
    private JdvLabel jdvLabel31;
    private JdvLabel jdvLabel32;
    private JdvLabel jdvLabel33;
    private JdvLabel jdvLabel34;
    private JdvLabel jdvLabel35;
    private JdvTextField kozteruletJellField;
    private JdvTextField kozteruletNevField;
    private JdvTextField lepcsohazField;
    private JdvTextField orszagField;
    private JdvButtonVissza visszaButton;
    private JdvButton xmlLetoltesButton;



	/**
	 * Delegates with a newly created Frame and true; the two-argument constructor does not keep
	 * either value.
	 */
	public BSZJ_1041int_02() {
		this(new Frame(), true);
	}


	/**
	 * Builds the components and nothing more; no data is shown until setValues runs.
	 */
	public BSZJ_1041int_02(Frame parent, boolean modal) {
		initComponents();
	}


	
    /**
     * Creates every label, field and button first, then configures and places them. The data panel
     * goes in the centre of foPanel and the button strip in its south.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        foPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        bekuldesIdoField = new JdvTextField();
        jdvLabel16 = new JdvLabel();
        jdvLabel18 = new JdvLabel();
        jdvLabel20 = new JdvLabel();
        jdvLabel21 = new JdvLabel();
        jdvLabel22 = new JdvLabel();
        jdvLabel23 = new JdvLabel();
        cegNevField = new JdvTextField();
        irszamField = new JdvTextField();
        helysegField = new JdvTextField();
        kozteruletNevField = new JdvTextField();
        kozteruletJellField = new JdvTextField();
        jdvLabel19 = new JdvLabel();
        jdvLabel30 = new JdvLabel();
        hazszamField = new JdvTextField();
        jdvLabel31 = new JdvLabel();
        orszagField = new JdvTextField();
        jdvLabel33 = new JdvLabel();
        adoSzamField = new JdvTextField();
        adoAzonositoField = new JdvTextField();
        jdvLabel34 = new JdvLabel();
        bekuldoEmailField = new JdvTextField();
        jdvLabel32 = new JdvLabel();
        jdvLabel24 = new JdvLabel();
        epuletField = new JdvTextField();
        jdvLabel25 = new JdvLabel();
        lepcsohazField = new JdvTextField();
        jdvLabel26 = new JdvLabel();
        emeletField = new JdvTextField();
        jdvLabel27 = new JdvLabel();
        ajtoField = new JdvTextField();
        jdvLabel35 = new JdvLabel();
        euAdoSzamField = new JdvTextField();
        buttonPanel = new JdvPanel();
        visszaButton = new JdvButtonVissza();
        xmlLetoltesButton = new JdvButton();

        setTitle("Bek\u00fcld\u0151 adatai");
        setName("BSZJ_1041int_02");
        foPanel.setLayout(new BorderLayout());

        // With no layout manager, each component is placed by its own setBounds in pixels. Moving
        // a field means editing both it and its label: address labels sit 20 px above their
        // fields, e.g. the postcode label at y 300 and its field at y 320.
        dataPanel.setLayout(null);

        bekuldesIdoField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Disabled, like every other text field here, so the window only displays data and the
        // user cannot edit it.
        bekuldesIdoField.setEnabled(false);
        bekuldesIdoField.setMaxNrOfChars(40);
        dataPanel.add(bekuldesIdoField);
        bekuldesIdoField.setBounds(190, 140, 170, 25);

        jdvLabel16.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel16.setText("H\u00e1zsz\u00e1m");
        dataPanel.add(jdvLabel16);
        jdvLabel16.setBounds(640, 300, 100, 19);

        jdvLabel18.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel18.setText("Bek\u00fcld\u0151 c\u00edme:");
        dataPanel.add(jdvLabel18);
        jdvLabel18.setBounds(20, 220, 160, 19);

        jdvLabel20.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel20.setText("Helys\u00e9gn\u00e9v");
        dataPanel.add(jdvLabel20);
        jdvLabel20.setBounds(120, 300, 150, 19);

        jdvLabel21.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel21.setText("K\u00f6zter\u00fclet neve");
        dataPanel.add(jdvLabel21);
        jdvLabel21.setBounds(290, 300, 200, 19);

        jdvLabel22.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel22.setText("K\u00f6zter\u00fclet jellege");
        dataPanel.add(jdvLabel22);
        jdvLabel22.setBounds(500, 300, 130, 19);

        jdvLabel23.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel23.setText("Irsz\u00e1m");
        dataPanel.add(jdvLabel23);
        jdvLabel23.setBounds(40, 300, 70, 19);

        cegNevField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        cegNevField.setEnabled(false);
        cegNevField.setMaxNrOfChars(40);
        dataPanel.add(cegNevField);
        cegNevField.setBounds(190, 20, 550, 25);

        irszamField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        irszamField.setEnabled(false);
        irszamField.setMaxNrOfChars(40);
        dataPanel.add(irszamField);
        irszamField.setBounds(40, 320, 70, 25);

        helysegField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        helysegField.setEnabled(false);
        helysegField.setMaxNrOfChars(40);
        dataPanel.add(helysegField);
        helysegField.setBounds(120, 320, 160, 25);

        kozteruletNevField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        kozteruletNevField.setEnabled(false);
        kozteruletNevField.setMaxNrOfChars(40);
        dataPanel.add(kozteruletNevField);
        kozteruletNevField.setBounds(290, 320, 200, 25);

        kozteruletJellField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        kozteruletJellField.setEnabled(false);
        kozteruletJellField.setMaxNrOfChars(40);
        dataPanel.add(kozteruletJellField);
        kozteruletJellField.setBounds(500, 320, 130, 25);

        jdvLabel19.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel19.setText("Bek\u00fcld\u00e9s id\u0151pontja:");
        dataPanel.add(jdvLabel19);
        jdvLabel19.setBounds(20, 140, 160, 30);

        jdvLabel30.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel30.setText("Bek\u00fcld\u0151 c\u00e9g neve:");
        dataPanel.add(jdvLabel30);
        jdvLabel30.setBounds(20, 20, 130, 30);

        hazszamField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hazszamField.setEnabled(false);
        hazszamField.setMaxNrOfChars(40);
        dataPanel.add(hazszamField);
        hazszamField.setBounds(640, 320, 100, 25);

        jdvLabel31.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel31.setText("Orsz\u00e1g:");
        dataPanel.add(jdvLabel31);
        jdvLabel31.setBounds(40, 250, 60, 19);

        orszagField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        orszagField.setEnabled(false);
        orszagField.setMaxNrOfChars(40);
        dataPanel.add(orszagField);
        orszagField.setBounds(40, 270, 450, 25);

        jdvLabel33.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel33.setText("Bek\u00fcld\u0151 c\u00e9g ad\u00f3sz\u00e1ma:");
        dataPanel.add(jdvLabel33);
        jdvLabel33.setBounds(20, 60, 150, 30);

        adoSzamField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        adoSzamField.setEnabled(false);
        adoSzamField.setMaxNrOfChars(40);
        dataPanel.add(adoSzamField);
        adoSzamField.setBounds(190, 60, 170, 25);

        adoAzonositoField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        adoAzonositoField.setEnabled(false);
        adoAzonositoField.setMaxNrOfChars(40);
        dataPanel.add(adoAzonositoField);
        adoAzonositoField.setBounds(190, 100, 170, 25);

        jdvLabel34.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel34.setText("Bek\u00fcld\u0151 ad\u00f3azonos\u00edt\u00f3ja:");
        dataPanel.add(jdvLabel34);
        jdvLabel34.setBounds(20, 100, 160, 30);

        bekuldoEmailField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        bekuldoEmailField.setEnabled(false);
        bekuldoEmailField.setMaxNrOfChars(40);
        dataPanel.add(bekuldoEmailField);
        bekuldoEmailField.setBounds(190, 180, 350, 25);

        jdvLabel32.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel32.setText("Bek\u00fcld\u0151 e-mail c\u00edme:");
        dataPanel.add(jdvLabel32);
        jdvLabel32.setBounds(20, 180, 140, 30);

        jdvLabel24.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel24.setText("\u00c9p\u00fclet");
        dataPanel.add(jdvLabel24);
        jdvLabel24.setBounds(40, 350, 70, 19);

        epuletField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        epuletField.setEnabled(false);
        epuletField.setMaxNrOfChars(40);
        dataPanel.add(epuletField);
        epuletField.setBounds(40, 370, 70, 25);

        jdvLabel25.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel25.setText("L\u00e9pcs\u0151h\u00e1z");
        dataPanel.add(jdvLabel25);
        jdvLabel25.setBounds(120, 350, 150, 19);

        lepcsohazField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lepcsohazField.setEnabled(false);
        lepcsohazField.setMaxNrOfChars(40);
        dataPanel.add(lepcsohazField);
        lepcsohazField.setBounds(120, 370, 160, 25);

        jdvLabel26.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel26.setText("Emelet");
        dataPanel.add(jdvLabel26);
        jdvLabel26.setBounds(290, 350, 200, 19);

        emeletField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        emeletField.setEnabled(false);
        emeletField.setMaxNrOfChars(40);
        dataPanel.add(emeletField);
        emeletField.setBounds(290, 370, 200, 25);

        jdvLabel27.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel27.setText("Ajt\u00f3");
        dataPanel.add(jdvLabel27);
        jdvLabel27.setBounds(500, 350, 130, 19);

        ajtoField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        ajtoField.setEnabled(false);
        ajtoField.setMaxNrOfChars(40);
        dataPanel.add(ajtoField);
        ajtoField.setBounds(500, 370, 130, 25);

        jdvLabel35.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jdvLabel35.setText("Bek\u00fcld\u0151 c\u00e9g EU ad\u00f3sz\u00e1ma:");
        dataPanel.add(jdvLabel35);
        jdvLabel35.setBounds(380, 60, 180, 30);

        euAdoSzamField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        euAdoSzamField.setEnabled(false);
        euAdoSzamField.setMaxNrOfChars(40);
        dataPanel.add(euAdoSzamField);
        euAdoSzamField.setBounds(570, 60, 170, 25);

        foPanel.add(dataPanel, BorderLayout.CENTER);

        // Fixes the south strip at 45 px tall, which leaves room for the 25 px high buttons.
        buttonPanel.setPreferredSize(new Dimension(600, 45));
        buttonPanel.add(visszaButton);

        xmlLetoltesButton.setMnemonic('J');
        xmlLetoltesButton.setText("Jelent\u00e9s let\u00f6lt\u00e9se XML-ben");
        xmlLetoltesButton.setPreferredSize(new Dimension(250, 25));
        // Two listeners are registered, so each click reaches both. The frame's actionPerformed
        // starts the download; the anonymous one calls xmlLetoltesButtonActionPerformed, whose
        // body has no statements.
        xmlLetoltesButton.addActionListener(this);
        xmlLetoltesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                xmlLetoltesButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(xmlLetoltesButton);

        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        // Centres the 775 by 482 window on the screen; on a 1920 by 1080 screen the corner lands
        // at x (1920-775)/2 = 572 and y (1080-482)/2 = 299.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-775)/2, (screenSize.height-482)/2, 775, 482);
    }//GEN-END:initComponents

    private void xmlLetoltesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_xmlLetoltesButtonActionPerformed
    }//GEN-LAST:event_xmlLetoltesButtonActionPerformed



	/**
	* Adatok feltoltese
	*/
	@Override
	public void setValues() {
    
    	// Only a BSZJ_34_08 parent supplies the id; with any other parent, or none, bikID keeps
    	// its earlier value, possibly from setBikID.
    	Object o = getParentFrame();
    	if ( o instanceof BSZJ_34_08 ) {
    		BSZJ_34_08 f = (BSZJ_34_08) o;
    		bikID = f.getBikID();
    	}		

		try {
			// Placeholder that the record's company name replaces further down; if the lookup
			// throws first, this text stays on screen.
			cegNevField.setText("Adatok lesznek");
			// A null result would make the next getter call throw, which the catch below absorbs,
			// leaving the remaining fields unchanged.
			rec = keresesBf.getBekuldoadatok(bikID);
			// Each record value is copied into its own field; the postcode, city and street values
			// go to irszamField, helysegField and kozteruletNevField.
			orszagField.setText(rec.getOrszag());
			irszamField.setText(rec.getIrsz());
			helysegField.setText(rec.getVaros());
			kozteruletNevField.setText(rec.getKozterulet());
			kozteruletJellField.setText(rec.getKozteruletJelleg());
			hazszamField.setText(rec.getHazszam());
			epuletField.setText(rec.getEpulet());
			lepcsohazField.setText(rec.getLepcsohaz());
			emeletField.setText(rec.getEmelet());
			ajtoField.setText(rec.getAjto());
			adoSzamField.setText(rec.getAdoSzam());
			euAdoSzamField.setText(rec.getEuAdoSzam());
			adoAzonositoField.setText(rec.getAdoAzonosito());			
			cegNevField.setText(rec.getCegNev());
			bekuldesIdoField.setText(rec.getBekuldesIdo());
			bekuldoEmailField.setText(rec.getBekuldoEmail());
			
		
		} catch (Exception e) {
			// Failures are only printed to the console; unlike the download path, the user gets no
			// message dialog.
			e.printStackTrace();
		}				
	}


	/**
	 * Egy gombra kattintas utan meghivodo fv.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// A click counts as a download request when its action command equals the download
		// button's own command, whatever component the event came from.
		String command = e.getActionCommand();
		String xmlLetoltes = xmlLetoltesButton.getActionCommand();
		if ( command.equals(xmlLetoltes) ) {
			clickXmlLetoltes();
		}
	}

	/**
	 * XML letoltes
	 */
	private void clickXmlLetoltes() {
	    log.info("XML letöltés elindult");
	    
	    
		// Stays null if the lookup throws, in which case the download stops before the save dialog.
		byte[] b = null;
		try {
		    // The bytes are fetched before the file dialog opens, so a failing lookup never asks
		    // the user for a file name.
		    b  = keresesBf.xmlLetoltesBikre(bikID); 
		} catch (Exception e) {
			e.printStackTrace();
			// Shows the exception text to the user, and the return below ends the download.
			JdvMessage.errorMsg(this, e.toString());
			return;
		}
		
		JFileChooser jfc = new JFileChooser();
		
        // The filter only limits which files the dialog lists; the .xml extension itself is added
        // further down.
        FileNameExtensionFilter fnef = new FileNameExtensionFilter("XML fájl","xml" );  
        jfc.setFileFilter(fnef);
        
        int result = jfc.showSaveDialog(this);		
		// Only an explicit cancel ends here; any other result goes on to read the selected file.
		if (result == JFileChooser.CANCEL_OPTION) return;
		File file = jfc.getSelectedFile();
				
		BufferedOutputStream bs = null;
		try {			
			String fileName = file.getAbsolutePath();
			// A name without any dot gets .xml appended: "jelentes" becomes "jelentes.xml", while
			// "jelentes.txt" is kept as typed.
			if (file.getName().indexOf(".") < 0) fileName = fileName + ".xml";
			FileOutputStream fs = new FileOutputStream(fileName);
			bs = new BufferedOutputStream(fs);
			bs.write(b);
			bs.close();
			// Clearing the reference after a successful close stops the cleanup below from closing
			// the stream a second time.
			bs = null;
		} catch (Exception ioe) {
			ioe.printStackTrace();
		}
		// bs is still set only when the write or the first close threw after the stream was
		// created; this attempts the close again.
		if (bs != null) {
			try {
				bs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Lets a caller set the id when the parent is not a BSZJ_34_08. setValues replaces it whenever
	 * the parent is one.
	 */
	public void setBikID(BigDecimal bikID) {
		this.bikID = bikID;
	}	

}
