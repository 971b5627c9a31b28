/*
 * Lets the user choose a source file and a data service type, checks the file's line format, and
 * reports the outcome to a CSA_2 parent when the frame closes. The chooser records the file with
 * its size and modification time. The check first asks CsoportosAdatszolgBfClient whether the file
 * name is unique, then reads the file line by line through rekordszam and sorEllenoriz and shows
 * the line count and status. The "Tovább" button is enabled only by a check with status "Ok", and
 * fileVissza requires that enabled state before handing the data to the parent; choosing another
 * file disables it again.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.fajl.FajlRec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class CSA_1_03 extends KrtMenuModulFrame implements ActionListener {

    private static final Category log = Category.getInstance( CSA_1_03.class );
    
    /**
     * The fields from here to adatszolg_megnevezes hold what fileVissza passes to the CSA_2
     * parent; f, meret and datum are set by the chooser, the rest are read from the form at close.
     */
    private boolean accept = false;
    private String filename = "";
    private String adatszolg = "";
    /**
     * Stays null unless the record count field had text when fileVissza ran.
     */
    private JdvNumber rekordszam;
    private String hibastatusz = "";
    private JdvNumber meret;
    
    private File f = null;
    private FajlRec fajlRec = null;
    private JdvDateTime datum = null;
    private String adatszolg_megnevezes = null;

    private JdvQueryComboBox adatszolgComboBox;
    private JdvButtonKilep buttonKilep;
    private JdvButtonVissza buttonVissza;
    private JdvButton ellenorizButton;
    private JdvPanel felsoPanel;
    private JdvButton forrasButton;
    private JdvTextField forrasTextField;
    private JdvPanel gombPanel;
    private JdvTextField hibastatuszTextField;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvPanel jdvPanel1;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel loweredPanel;
    private JdvTextField rekordszamTextField;
    private JdvLabel tajSzamLabel;

    /** Creates new form CSA_1_03 */
    public CSA_1_03() {
        initComponents();
        
        forrasButton.addActionListener( this );
        ellenorizButton.addActionListener( this );
        buttonVissza.addActionListener( this );
        
        addEditableField( forrasTextField );
        addEditableField( rekordszamTextField );
        addEditableField( hibastatuszTextField );

		enableAllFields( false );

        // Loading the entries first lets clearFields end with the first entry selected;
        // filladatszolgComboBox alone leaves no selection.
        filladatszolgComboBox();
        clearFields();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
	    jdvStatusBarPanel = new JdvStatusBarPanel();
	    felsoPanel = new JdvPanel();
	    loweredPanel = new JdvPanel();
	    tajSzamLabel = new JdvLabel();
	    jdvLabel1 = new JdvLabel();
	    jdvLabel3 = new JdvLabel();
	    forrasButton = new JdvButton();
	    forrasTextField = new JdvTextField();
	    adatszolgComboBox = new JdvQueryComboBox();
	    jdvPanel1 = new JdvPanel();
	    jdvLabel4 = new JdvLabel();
	    jdvLabel5 = new JdvLabel();
	    jdvLabel6 = new JdvLabel();
	    hibastatuszTextField = new JdvTextField();
	    rekordszamTextField = new JdvTextField();
	    gombPanel = new JdvPanel();
	    ellenorizButton = new JdvButton();
	    buttonVissza = new JdvButtonVissza();
	    buttonKilep = new JdvButtonKilep();
	    
	    setTitle("Forrás fájl kiválasztása");
	    setName("CSA_1_03");
	    jdvStatusBarPanel.setFrame("CSA_1_03");
	    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
	
	    felsoPanel.setLayout(null);
	
	    loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	    loweredPanel.setLayout(null);
	
	    tajSzamLabel.setHorizontalAlignment(SwingConstants.LEFT);
	    tajSzamLabel.setText("*Adatszolgáltatás");
	    loweredPanel.add(tajSzamLabel);
	    tajSzamLabel.setBounds(170, 160, 120, 19);
	
	    jdvLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	    jdvLabel1.setText("Csoportos tanúvédelmi ellenőrzéshez válassza ki a forrás fájlt!");
	    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
	    loweredPanel.add(jdvLabel1);
	    jdvLabel1.setBounds(20, 30, 660, 19);
	
	    jdvLabel3.setHorizontalAlignment(SwingConstants.LEFT);
	    jdvLabel3.setText("*Forrás fájl");
	    loweredPanel.add(jdvLabel3);
	    jdvLabel3.setBounds(170, 110, 70, 19);
	
	    forrasButton.setText("...");
	    loweredPanel.add(forrasButton);
	    forrasButton.setBounds(460, 130, 50, 25);
	
	    loweredPanel.add(forrasTextField);
	    forrasTextField.setBounds(170, 130, 270, 25);
	
	    loweredPanel.add(adatszolgComboBox);
	    adatszolgComboBox.setBounds(170, 190, 270, 25);
	
	    jdvPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
	    jdvPanel1.setLayout(null);
	
	    jdvLabel4.setText("Ellenőrzés");
	    jdvLabel4.setFont(new Font("SansSerif", Font.BOLD, 14));
	    jdvPanel1.add(jdvLabel4);
	    jdvLabel4.setBounds(120, 10, 74, 19);
	
	    jdvLabel5.setText("Rekordszám:");
	    jdvPanel1.add(jdvLabel5);
	    jdvLabel5.setBounds(20, 50, 82, 19);
	
	    jdvLabel6.setText("Hibastátusz:");
	    jdvPanel1.add(jdvLabel6);
	    jdvLabel6.setBounds(20, 90, 76, 19);
	
	    jdvPanel1.add(hibastatuszTextField);
	    hibastatuszTextField.setBounds(150, 90, 110, 25);
	
	    jdvPanel1.add(rekordszamTextField);
	    rekordszamTextField.setBounds(150, 50, 110, 25);
	
	    loweredPanel.add(jdvPanel1);
	    jdvPanel1.setBounds(170, 230, 340, 140);
	
	    ellenorizButton.setMnemonic('E');
	    ellenorizButton.setText("Fájlt ellenőriz");
	    gombPanel.add(ellenorizButton);
	
	    // The button labelled "Tovább" doubles as the flag that the current file passed the check;
	    // its own click handler below does nothing.
	    buttonVissza.setText("Tovább");
	    buttonVissza.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent evt) {
	            buttonVisszaActionPerformed(evt);
	        }
	    });
	    gombPanel.add(buttonVissza);
	
	    gombPanel.add(buttonKilep);
	
	    loweredPanel.add(gombPanel);
	    gombPanel.setBounds(10, 390, 660, 40);
	
	    felsoPanel.add(loweredPanel);
	    loweredPanel.setBounds(60, 60, 680, 440);
	
	    getContentPane().add(felsoPanel, BorderLayout.CENTER);
	
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    // Centres the fixed 800x600 frame, e.g. at (560, 240) on a 1920x1080 screen.
	    setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    private void buttonVisszaActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    private void clearFields() {
        forrasTextField.setText( "" );
        adatszolgComboBox.setSelectedItem( null );  
        rekordszamTextField.setText( "" );
        hibastatuszTextField.setText( "" );
        
        // Clearing to null and then selecting index 0 leaves the first loaded entry selected,
        // which validateFrame accepts as a chosen service.
        adatszolgComboBox.setSelectedIndex( 0 );
        
        // Disabled so no earlier check result counts before the chosen file has been checked.
        buttonVissza.setEnabled( false );
    }

    private void fileValasztas() {
        try {
			JFileChooser fc = new JFileChooser();
			fc.setFileSelectionMode( JFileChooser.FILES_ONLY );
			fc.setDialogTitle( "Forrás fájl választás" );
			fc.setApproveButtonText( "Rendben" );

			// On approval the file, its modification time and length are stored for fileVissza,
			// and the old count, status and Tovább state are reset so the new file must be checked
			// again; cancelling changes nothing.
			if ( fc.showOpenDialog( forrasTextField ) == JFileChooser.APPROVE_OPTION ) {
				f = fc.getSelectedFile();
				long mod = f.lastModified();
				datum = new JdvDateTime( mod );                
				forrasTextField.setText( f.getCanonicalPath() );
				meret = new JdvNumber( f.length() );
				rekordszamTextField.setText( "" );
				hibastatuszTextField.setText( "" );
				buttonVissza.setEnabled( false );
			}
		} catch ( Exception x ) {
			log.error( x.toString() );
		}
    }
    
    void filladatszolgComboBox() {

		// Lists only codes starting with CS in the 'STRUKTÚRA TÍPUS TAJ' code group; fileVissza
		// later reads the selected row's id and description.
		adatszolgComboBox.setSql( "select MEGNEVEZES, KOD from KRT_KODTARAK where kcs_kodcsoport = 'STRUKTÚRA TÍPUS TAJ' and kod like 'CS%' order by kcs_kodcsoport" );
		
		try {
			adatszolgComboBox.loadHits();
			adatszolgComboBox.setSelectedItem( null );
		} 
		catch ( Exception e ) { 
            // A failed load is only logged; the frame still opens.
            log.error( "filladatszolgComboBox: " + e.toString() );
        }
    }
    
    /**
     * Checks the source path first, then the service; the first missing one gets focus and an
     * error, and ellenoriz stops. Focus goes to forrasButton because the path is filled through
     * the chooser.
     */
    private boolean validateFrame() {
    	if( forrasTextField.isEmpty() ) { 
			forrasButton.requestFocus(); 
            JdvMessage.errorMsg( this, "A \" Forrás fájl \" ", 1006 );
            return false; 
		} 
		if( adatszolgComboBox.getSelectedItem() ==  null ) { 
			adatszolgComboBox.requestDefaultFocus(); 
            JdvMessage.errorMsg( this, "Az \" Adatszolgáltatás \" ", 1006 ); 
            return false; 
		}
        return true;
    }
    
    /**
     * Runs on every close and always returns true, so closing is never blocked; data goes to the
     * parent only when it is a CSA_2, a path and service are set and the file passed the check.
     */
    private boolean fileVissza() {
        
        try {
            if ( getParentFrame() instanceof CSA_2 ) {
                
                // Both a filename and a service are needed, and the file must have passed the check.
                if ( buttonVissza.isEnabled() && !forrasTextField.isEmpty() && adatszolgComboBox.getSelectedItem() !=  null ) {
                    
                    // accept is set to true only here and is not reset afterwards.
                    accept = true;
                
                    // set vissza
                    filename = forrasTextField.getText();
                    // The service code and its name come from the selected row's id and
                    // description, not from the displayed item.
                    adatszolg = adatszolgComboBox.getSelectedRow().getId().toString();
                    adatszolg_megnevezes = adatszolgComboBox.getSelectedRow().getDescription().toString();
                
                    // Empty count text leaves rekordszam as it was, null if it was never set.
                    if ( rekordszamTextField.getText() != null && !rekordszamTextField.getText().equals("") ) {
                        rekordszam = new JdvNumber( rekordszamTextField.getText() );    
                    }                
                    hibastatusz = hibastatuszTextField.getText();

                    ( (CSA_2) getParentFrame() ).setKuldottFileRow( accept, filename, adatszolg, rekordszam, hibastatusz, meret, datum, adatszolg_megnevezes );
                }
            }
        } catch( Exception e ) {

            // Any failure while collecting or handing over the data is only logged, and the method
            // still returns true.
            log.error( "" + e.toString() );
        }
                
        return true;
    }
    
    public boolean closeFrameAccepting() { 
		return fileVissza();
    }
        
    /**
     * Commands are read from the buttons themselves, so the match follows any change of button
     * text or command; other commands are ignored.
     */
    public void actionPerformed( ActionEvent evt ) {
    	
		String command = evt.getActionCommand();
		
		if ( command.equals( forrasButton.getActionCommand() ) ) {
		    fileValasztas();
		} else if ( command.equals( ellenorizButton.getActionCommand() ) ) {
		    ellenoriz();
		}
    }
        
    private void ellenoriz() {
        
        if( !validateFrame() ) {
            return;
        }
        
        CsoportosAdatszolgBfClient client = new CsoportosAdatszolgBfClient();
        
        // E-Akta - tanúvédelmi ellenőrzésnél a névnek egyedinek kell lennie
        try {
            // A name that was already uploaded stops the check with Tovább disabled; if the lookup
            // itself throws, the error is shown and the line check below still runs.
            if( !client.isEgyediFajlnev( f.getName() ) ) {
                JdvMessage.errorMsg( this, "Fájl ellenőrzés sikertelen, már létezik ezzel a névvel feltöltött fájl" );
                buttonVissza.setEnabled( false );
                return;
            }
        } catch (JdvBfException exc) {
            log.error( exc );
            JdvMessage.errorMsg( this, "Hiba történt ellenőrzés közben" );
        }          
        
        
        try {            
            // rekordszam reads the whole file, its count and status fill the two fields, and only
            // status "Ok", meaning every line passed, enables Tovább.
            fajlRec = rekordszam( f );
   			rekordszamTextField.setText( fajlRec.getTetelszam().toString() );
   			hibastatuszTextField.setText( fajlRec.getAllapot() );
   			
            if ( "Ok".equals( fajlRec.getAllapot() ) ) {
                JdvMessage.infoMsg( this, "Fájl ellenőrzés sikeres, tanúvédelmi ellenőrzés futtatható" );
                buttonVissza.setEnabled( true );
            } else {
                JdvMessage.errorMsg( this, "Fájl ellenőrzés sikertelen, tanúvédelmi ellenőrzés nem futtatható" );
                buttonVissza.setEnabled( false );
            }
		} catch ( JdvBfException exc ) {
            // When rekordszam throws, the fields and the Tovább state are left as they were before
            // the check.
            log.error( exc );
			JdvMessage.errorMsg( this, "Hiba történt ellenőrzés közben" );
		}
    }
    
    public FajlRec rekordszam( File file ) throws JdvBfException {

		log.debug( "rekordszam" ); 
		FajlRec fajlRec = new FajlRec();
		int tetelszam = 0;
		int joTetelszam = 0;
		int i = 0;
		Vector hibak = new Vector();

		try {
			log.debug( "nev=" + file.getCanonicalPath() ); 

			BufferedReader br = new BufferedReader( new InputStreamReader( new FileInputStream( file ) ) );
			String sor = ""; 
            sor = br.readLine();

            if( sor != null ) {
                
                while ( sor != null ) { 
                    try {
                        // Counting starts at 1, so the stored numbers match the file's line
                        // numbers.
                        tetelszam++;
                        fajlRec.setTetelszam( tetelszam );

                        sorEllenoriz( sor );
                        joTetelszam++;
                        fajlRec.setJoTetelszam( joTetelszam );
                        // The bad count is refreshed after each line, so the record stays current
                        // if reading stops early.
                        fajlRec.setHibasTetelszam( tetelszam - joTetelszam );

                    } catch ( Exception e ) {
                        if ( log.isDebugEnabled() ) 
                            log.debug( e.toString() );
                        fajlRec.setHibasTetelszam( tetelszam - joTetelszam );
                        // Line numbers are stored as strings so they can be joined into the note.
                        hibak.add( tetelszam + "" );
                    } 
                    sor = br.readLine();
                }  
                
                if ( hibak.size() > 0 ) {
                    String s = "";
                    for ( i = 0; i < hibak.size(); i++ ) {
                        if ( i > 0 ) {
                            s += ", ";
                        }
                        s += hibak.elementAt( i );
                    }
                    
                    // too long an error list gets replaced by a general message
                    String hiba = "Hibás sorok! (sorszámok:" + s + ")";
                    // Every number plus its ", " separator adds up, so a few hundred bad lines
                    // pass 2000 characters; past that, the general structure message replaces the
                    // list.
                    if ( hiba.length() >= 2000 ) {
                        hiba = "Az állományban nem található megfelelő rekordstruktúra!";
                    }
                    
                    fajlRec.setMegjegyzes( hiba );
                }

                br.close();
                
                // Status is "Ok" only when every line passed; ellenoriz compares against this
                // exact text.
                fajlRec.setAllapot( tetelszam == joTetelszam ? "Ok" : "Hibás" );
            }			

		} catch ( Exception e ) {
			// A JdvBfException is passed on to ellenoriz; any other failure, such as an unreadable
			// file, is logged, and the record built so far is returned, with status unset if
			// reading stopped before the end.
			if ( e instanceof JdvBfException ) {
				throw (JdvBfException) e;
            }    

			String msg = "TNU CSOPORTOS A.SZ. rekordszam hiba";
			log.error( msg, e );
		}
		return fajlRec;
	}
	
	/**
	 * A valid line is exactly 9 characters that Integer.parseInt accepts with a value other than
	 * zero; nine digits stay within int range, at most 999,999,999. "12345678a" fails with a
	 * NumberFormatException and "000000000" fails the zero check; rekordszam counts both as bad
	 * lines.
	 */
	private void sorEllenoriz( String sor ) throws Exception {
        if ( sor.length() != 9 ) {
            throw new Exception( "Nem megfelelő rekord hossz" );
        }
        if ( 0 == Integer.parseInt( sor ) ) {
            throw new Exception( "A sor nem csak számokat tartalmaz" );
        }
	}
}
