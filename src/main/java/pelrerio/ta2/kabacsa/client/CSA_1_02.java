/*
 * Lets the user pick a target directory and hands it to the parent frame that opened this one,
 * which then saves its result files there. The path field is disabled and filled through a
 * directory chooser. The "Ment" button validates the path, passes it to a CSA_1, CSA_2 or
 * TAJ101_09_3 parent and starts that parent's save. A path still in the field marks a save that
 * has not succeeded, and closeFrameAccepting uses that to ask before the frame closes.
 */
package pelrerio.ta2.kabacsa.client;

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
import pelrerio.ta2.lekerdezes.client.TAJ101_09_3;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class CSA_1_02 extends KrtMenuModulFrame
                      implements ActionListener {

    
    private static final Category log = Category.getInstance(CSA_1_02.class);
	
	private JdvStatusBarPanel jdvStatusBarPanel;
	private JdvPanel felsoPanel;
	private JdvPanel loweredPanel;
	private JdvLabel figyelemLabel;
	private JdvLabel tajSzamLabel;
	private JdvTextField celkonyvtarTextField;
	private JdvPanel gombPanel;
	private JdvButton mentButton;
	private JdvButtonVissza buttonVissza;
	private JdvButtonKilep buttonKilep;
	private JdvButtonHelp buttonHelp;
	private JdvButton konyvtarButton;
    
	public CSA_1_02() {
        initComponents();
        konyvtarButton.addActionListener( this );
        mentButton.addActionListener( this );
         
        // Disabled so the path comes from the chooser in fileValasztas, which writes a canonical
        // directory path; the empty text is what closeFrameAccepting reads as nothing left to
        // save.
        celkonyvtarTextField.setEnabled( false );
        celkonyvtarTextField.setText( "" );     
    }
 
	/** This method is called from within the constructor
	 * to initialize the form.
	 */
	private void initComponents() {
		jdvStatusBarPanel = new JdvStatusBarPanel();
		felsoPanel = new JdvPanel();
		loweredPanel = new JdvPanel();
		figyelemLabel = new JdvLabel();
		tajSzamLabel = new JdvLabel();
		celkonyvtarTextField = new JdvTextField();
		gombPanel = new JdvPanel();
		mentButton = new JdvButton();
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		buttonHelp = new JdvButtonHelp();
		konyvtarButton = new JdvButton();
	
		setTitle("Eredményfájl mentése ");
		setName("CSA_1_02");
		setResizable(false);
		jdvStatusBarPanel.setFrame("CSA_1_02");
		getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
	
		// Null layouts mean every child is placed by the setBounds calls below, so moving a
		// control means changing its bounds, not a layout manager.
		felsoPanel.setLayout(null);
	
		loweredPanel.setLayout(null);
	
		loweredPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		figyelemLabel.setText("Az elkészült eredményfájlok mentéséhez válassza ki a célkönyvtárat!");
		figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
		figyelemLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		loweredPanel.add(figyelemLabel);
		figyelemLabel.setBounds(10, 20, 660, 20);
	
		tajSzamLabel.setText("* Célkönytár kiválasztása");
		tajSzamLabel.setHorizontalAlignment(SwingConstants.LEFT);
		loweredPanel.add(tajSzamLabel);
		tajSzamLabel.setBounds(170, 170, 160, 20);
	
		loweredPanel.add(celkonyvtarTextField);
		celkonyvtarTextField.setBounds(170, 190, 270, 24);
	
		mentButton.setMnemonic('M');
		mentButton.setText("Ment");
		mentButton.setPreferredSize(new Dimension(100, 25));
		gombPanel.add(mentButton);
	
		gombPanel.add(buttonVissza);
	
		gombPanel.add(buttonKilep);
	
		gombPanel.add(buttonHelp);
	
		loweredPanel.add(gombPanel);
		gombPanel.setBounds(10, 390, 660, 40);
	
		konyvtarButton.setText("...");
		konyvtarButton.setPreferredSize(new Dimension(50, 25));
		loweredPanel.add(konyvtarButton);
		konyvtarButton.setBounds(450, 190, 50, 25);
	
		felsoPanel.add(loweredPanel);
		loweredPanel.setBounds(60, 50, 680, 440);
	
		getContentPane().add(felsoPanel, BorderLayout.CENTER);
	
		// pack sizes the frame first, then the fixed 800x600 size replaces it; centring subtracts
		// that size from the screen size and halves it, e.g. a 1920x1080 screen gives a location
		// of (560, 240).
		pack();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(800, 600));
		setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
	}
   
    /**
     * Each command is read from the button itself, so the match keeps working if a button's text
     * or command changes; any other command is ignored.
     */
    public void actionPerformed( ActionEvent evt ) {
    	
		String command = evt.getActionCommand(); 
		String ment = mentButton.getActionCommand();
		String konyvtar = konyvtarButton.getActionCommand();
		
		if ( command.equals( ment )) {
			ment();
		} else if ( command.equals( konyvtar )) {
		    fileValasztas();
		}
    }
    
    /**
     * Only checks that a directory has been chosen; on failure focus moves to the path field, the
     * error names it, and ment stops before any save.
     */
    public boolean validateFrame() {

		if( celkonyvtarTextField.isEmpty() ) { 
			celkonyvtarTextField.requestFocus(); 
				   JdvMessage.errorMsg( this, "A \"Célkönyvtár\" ", 1006 );
				   return false;
	    } 

    	return true;
    }
    
    private void ment() {

		// Validation runs before the progress message, so an empty path shows only the error and
		// no save is started.
		if( !validateFrame() ) {
            return;
        }
		
		// mentés időben tartó művelet
		JdvMessage.showMessage( this, "Eredmény fájlok mentése folyamatban" );
		
        // Each branch clears the path only after a successful save, so closeFrameAccepting keeps
        // asking for confirmation after a failure; failures are logged and shown to the user.
        if ( getParentFrame() instanceof CSA_1 ) {
            try { 
                CSA_1 csa_1 = (CSA_1) getParentFrame();
                // The directory is handed to the parent before its save call, so the save goes
                // into the chosen path.
                csa_1.setEredmenyKonyvtar( celkonyvtarTextField.getText() ); 
                csa_1.getEredmenyFileMentes(); 
                celkonyvtarTextField.setText( "" );
            
            } catch( Exception e ) {

                log.error( e );
                // The exception text is shown as is; the path stays in the field, so the user can
                // retry or is asked again on close.
                JdvMessage.errorMsg( this, e.toString() );
            } finally {
                
                // Runs on success and on failure, so the progress message shown before the save is
                // removed either way.
                JdvMessage.clearMessage();
            }
        } else if ( getParentFrame() instanceof CSA_2 ) {
            try { 
                CSA_2 csa_2 = (CSA_2) getParentFrame();
                csa_2.setEredmenyKonyvtar( celkonyvtarTextField.getText() ); 
                csa_2.getEredmenyFileMentes(); 
                celkonyvtarTextField.setText( "" );
            
            } catch( Exception e ) {

                log.error( e );
                JdvMessage.errorMsg( this, e.toString() );
            } finally {
                
                JdvMessage.clearMessage();
            }
        } else if ( getParentFrame() instanceof TAJ101_09_3 ) {
            try { 
                // Same steps as the CSA_1 branch, but this parent's save method is
                // getEredmenyFileokMentese.
                TAJ101_09_3 keresoKepernyo = (TAJ101_09_3) getParentFrame();
                keresoKepernyo.setEredmenyKonyvtar( celkonyvtarTextField.getText() ); 
                keresoKepernyo.getEredmenyFileokMentese(); 
                celkonyvtarTextField.setText( "" );
            
            } catch( Exception e ) {

                log.error( e );
                JdvMessage.errorMsg( this, e.toString() );
            } finally {
                
                JdvMessage.clearMessage();
            }
        }
    }
	
	/**
	 * Only directories can be picked; approval writes the canonical path, while cancelling or an
	 * IOException from getCanonicalPath leaves the field as it was, the latter only logged.
	 */
	private void fileValasztas() {
		try {
			JFileChooser fc = new JFileChooser();
			fc.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
			fc.setDialogTitle( "Célkönyvtár választás" );
			fc.setApproveButtonText( "Rendben" );
		
			if ( fc.showOpenDialog( celkonyvtarTextField ) == JFileChooser.APPROVE_OPTION ) {
				File f = fc.getSelectedFile();
				celkonyvtarTextField.setText( f.getCanonicalPath() );
			}
		} catch ( Exception x ) {
			log.error( x.toString() );
		}
	}

    /**
     * Returns true to allow closing; a non-empty path means the last save did not complete, so the
     * user's yes/no answer decides instead.
     */
    public boolean closeFrameAccepting() { 
        boolean eredmeny = true;
        
        if ( !celkonyvtarTextField.getText().equals( "" ) ) {
            eredmeny = JdvMessage.yesNo( this, "Mentés nélkül kilép?" );
        }    
        
        return eredmeny;
    }
}
