/*
 * A Swing frame for entering and saving the declaration record tied to a TAJ number. It is built
 * with the current user's county, and today is preset as the consent date. When the TAJ field
 * loses focus, the number is zero-padded and the borne name is looked up. A stored record is then
 * either loaded into the form or the other fields are cleared. Saving asks for confirmation, runs
 * validateFrame, copies the fields into a new BnyNyilatkozatokRec and passes it to adatokMentes.
 * That method inserts or updates through bnyO1Bf, and the returned record is redisplayed. The
 * field nyilatkozatRekord links these steps: null means the next save is an insert.
 */
package pelrerio.bta.haziorvos.client;

import pelrerio.bta.haziorvos.BnyNyilatkozatokRec;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.ButtonGroup;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * <p>Description: Háziorvos nyilatkozat rögzítés </p>
 */


public class BNY_01
    extends pelrerio.krt.menu.client.KrtMenuModulFrame
    implements java.awt.event.ActionListener
             , java.awt.event.FocusListener
{
   private static final Category log = Category.getInstance( BNY_01.class );

   /**
    * Back-end client used for every lookup (county name, borne name, CDV check, record search) and
    * for every insert or update.
    */
   private BNY_01BfClient bnyO1Bf = new BNY_01BfClient();
   /**
    * The record currently loaded or last saved; it stays null until a TAJ lookup finds a stored
    * record or an insert succeeds, and clickMezoketTorol sets it back to null so that the next
    * save inserts.
    */
   private BnyNyilatkozatokRec nyilatkozatRekord = null;

   //Base components
   private JdvRadioButton igenRadioButton;
   /**
    * Groups the Igen and Nem buttons so that exactly one of them is selected, which lets
    * clickRogzit derive the code from igenRadioButton alone.
    */
   private ButtonGroup igennemButtonGroup;
   private JdvButton mezoketorolButton;
   private JdvTextField modositoneveTextField;
   private JdvLabel letrehozoLabel;
   private JdvLabel letrehozasidoLabel;
   private JdvRadioButton nemRadioButton;
   private JdvTextField letrehozoneveTextField;
   private JdvLabel visszavonasdatumaLabel;
   private JdvPanel foPanel;
   private JdvStatusBarPanel statusBar;
   private JdvPanel buttonPanel;
   private JdvLabel visszavonasiktLabel;
   private JdvDatePanel hozzajarulasdatumaDatePanel;
   private JdvLabel mepLabel;
   private JdvButton rogzitButton;
   private JdvDatePanel visszavonasdatumaDatePanel;
   private JdvPanel adatPanel;
   private JdvLabel hozzajarulasdatumaLabel;
   private JdvTextField mepTextField;
   private JdvTextField iktatoszamTextField;
   private JdvTextField mepnevTextField;
   private JdvTextField visszavonasiktTextField;
   private JdvButtonHelp helpButton;
   private JdvTextField ikteloTextField;
   private JdvLabel iktatoszamLabel;
   private JdvLabel hozzajarulasLabel;
   private JdvLabel viseltnevLabel;
   private JdvTextField modositasidoTextField;
   private JdvTextField letrehozasidoTextField;
   private JdvLabel modositoLabel;
   private JdvTextField tajTextField;
   private JdvTextField viseltnevTextField;
   private JdvLabel modositasidoLabel;
   private JdvLabel tajLabel;
   private JdvButtonKilep kilepButton;

   public BNY_01()
   {

      // Must run first, because every component field is created there and the following lines
      // dereference them.
      initComponents();
      statusBar.setFrame( this.getName() );
      // The county code is taken from the logged-in user, and setMepnevTextField then reads it
      // back from this field to fetch the county name, so the two calls must stay in this order.
      mepTextField.setText( JdvClientSystem.getAktualisFelhasznalo().getMepKod() );
      setMepnevTextField();
      // A new JdvDate is used as today's date, so a new declaration defaults to consent given now,
      // matching the preselected Igen button.
      hozzajarulasdatumaDatePanel.setDatum( new JdvDate() );
   }

   //init proc
   private void initComponents()
   {
      igennemButtonGroup = new ButtonGroup();
      foPanel = new JdvPanel();
      adatPanel = new JdvPanel();
      mepLabel = new JdvLabel();
      mepTextField = new JdvTextField();
      mepnevTextField = new JdvTextField();
      iktatoszamLabel = new JdvLabel();
      ikteloTextField = new JdvTextField();
      iktatoszamTextField = new JdvTextField();
      tajLabel = new JdvLabel();
      tajTextField = new JdvTextField();
      viseltnevLabel = new JdvLabel();
      viseltnevTextField = new JdvTextField();
      hozzajarulasLabel = new JdvLabel();
      igenRadioButton = new JdvRadioButton();
      nemRadioButton = new JdvRadioButton();
      hozzajarulasdatumaLabel = new JdvLabel();
      hozzajarulasdatumaDatePanel = new JdvDatePanel();
      visszavonasiktLabel = new JdvLabel();
      visszavonasiktTextField = new JdvTextField();
      visszavonasdatumaLabel = new JdvLabel();
      visszavonasdatumaDatePanel = new JdvDatePanel();
      letrehozoLabel = new JdvLabel();
      letrehozoneveTextField = new JdvTextField();
      letrehozasidoLabel = new JdvLabel();
      letrehozasidoTextField = new JdvTextField();
      modositoLabel = new JdvLabel();
      modositoneveTextField = new JdvTextField();
      modositasidoLabel = new JdvLabel();
      modositasidoTextField = new JdvTextField();
      buttonPanel = new JdvPanel();
      mezoketorolButton = new JdvButton();
      rogzitButton = new JdvButton();
      kilepButton = new JdvButtonKilep();
      helpButton = new JdvButtonHelp();
      statusBar = new JdvStatusBarPanel();

      setTitle( "Nyilatkozat rögzítése" );
      setName( "BNY_01" );
      // Absolute positioning: with a null layout every component below needs explicit setBounds,
      // and the panel sizes are fixed to fit the 800x600 frame.
      foPanel.setLayout( null );

      adatPanel.setLayout( null );
      adatPanel.setBorder( new BevelBorder( BevelBorder.RAISED ) );

     mepLabel.setText( "Megye:" );
     adatPanel.add( mepLabel );
     mepLabel.setBounds( 30, 40, 46, 20);

     mepTextField.setEnabled( false );
     adatPanel.add( mepTextField );
     mepTextField.setBounds( 200, 40, 30, 24);

     mepnevTextField.setEnabled( false );
     adatPanel.add( mepnevTextField );
     mepnevTextField.setBounds( 240, 40, 350, 24);

     iktatoszamLabel.setText( "Iktatószám:" );
     adatPanel.add( iktatoszamLabel );
     iktatoszamLabel.setBounds( 30, 80, 70, 20);

     ikteloTextField.setEnabled( false );
     adatPanel.add( ikteloTextField );
     ikteloTextField.setBounds( 200, 80, 20, 24);

     // The registration number accepts at most 7 digits, which valueIktSzam later turns into a
     // JdvNumber.
     iktatoszamTextField.setMaxNrOfChars( 7 );
     iktatoszamTextField.setOnlyNumber( true );
     iktatoszamTextField.setEnabled( false );
     adatPanel.add( iktatoszamTextField );
     iktatoszamTextField.setBounds( 220, 80, 300, 24);

     tajLabel.setText( "* TAJ:" );
     adatPanel.add( tajLabel );
     tajLabel.setBounds( 30, 120, 37, 20);

     // The 9-character maximum also sets the length that insertNullak pads the TAJ number to on
     // focus loss.
     tajTextField.setMaxNrOfChars( 9 );
     tajTextField.setOnlyNumber( true );
     // Focus loss on this field triggers focusLostTaj, the only path that loads an existing record
     // into the form.
     tajTextField.addFocusListener( this );
     adatPanel.add( tajTextField );
     tajTextField.setBounds( 200, 120, 80, 24);

     viseltnevLabel.setText( "Viseltnév:" );
     adatPanel.add( viseltnevLabel );
     viseltnevLabel.setBounds( 30, 160, 61, 20);

     viseltnevTextField.setEnabled( false );
     adatPanel.add( viseltnevTextField );
     viseltnevTextField.setBounds( 200, 160, 500, 24);

     hozzajarulasLabel.setText( "Hozzájárulás:" );
     adatPanel.add( hozzajarulasLabel );
     hozzajarulasLabel.setBounds( 30, 200, 83, 20);

     // Igen is the default, so a fresh form requires a consent date in validateFrame unless Nem is
     // chosen.
     igenRadioButton.setSelected( true );
     igenRadioButton.setText( "Igen" );
     igennemButtonGroup.add( igenRadioButton );
     igenRadioButton.setFont( new java.awt.Font( "SansSerif", 0, 14 ) );
     adatPanel.add( igenRadioButton );
     igenRadioButton.setBounds( 200, 195, 52, 28);

     nemRadioButton.setText( "Nem" );
     igennemButtonGroup.add( nemRadioButton );
     nemRadioButton.setFont( new java.awt.Font( "SansSerif", 0, 14 ) );
     adatPanel.add( nemRadioButton );
     nemRadioButton.setBounds( 260, 195, 53, 28);

     hozzajarulasdatumaLabel.setText( "Hozzájárulás dátuma:" );
     adatPanel.add( hozzajarulasdatumaLabel );
     hozzajarulasdatumaLabel.setBounds( 30, 240, 134, 20);

     adatPanel.add( hozzajarulasdatumaDatePanel );
     hozzajarulasdatumaDatePanel.setBounds( 200, 235, 87, 26 );

     visszavonasiktLabel.setText( "Visszavonás iktatószáma:" );
     adatPanel.add( visszavonasiktLabel );
     visszavonasiktLabel.setBounds( 30, 280, 160, 20);

     visszavonasiktTextField.setEnabled( false );
     adatPanel.add( visszavonasiktTextField );
     visszavonasiktTextField.setBounds( 200, 280, 300, 24 );

     visszavonasdatumaLabel.setText( "Visszavonás dátuma:" );
     adatPanel.add( visszavonasdatumaLabel );
     visszavonasdatumaLabel.setBounds( 30, 320, 133, 20);

     adatPanel.add( visszavonasdatumaDatePanel );
     visszavonasdatumaDatePanel.setBounds( 200, 315, 87, 26 );

     letrehozoLabel.setText( "Létrehozó ügyintéző:" );
     adatPanel.add( letrehozoLabel );
     letrehozoLabel.setBounds( 30, 360, 131, 20);

     letrehozoneveTextField.setEnabled( false );
     adatPanel.add( letrehozoneveTextField );
     letrehozoneveTextField.setBounds( 200, 360, 330, 24);

     letrehozasidoLabel.setText( "dátuma:" );
     adatPanel.add( letrehozasidoLabel );
     letrehozasidoLabel.setBounds( 545, 360, 51, 20);

     letrehozasidoTextField.setEnabled( false );
     adatPanel.add( letrehozasidoTextField );
     letrehozasidoTextField.setBounds( 600, 360, 140, 24);

     modositoLabel.setText( "Módosító ügyintéző:" );
     adatPanel.add( modositoLabel );
     modositoLabel.setBounds( 30, 400, 126, 20);

     modositoneveTextField.setEnabled( false );
     adatPanel.add( modositoneveTextField );
     modositoneveTextField.setBounds( 200, 400, 330, 24);

     modositasidoLabel.setText( "dátuma:" );
     adatPanel.add( modositasidoLabel );
     modositasidoLabel.setBounds( 545, 400, 51, 20);

     modositasidoTextField.setEnabled( false );
     adatPanel.add( modositasidoTextField );
     modositasidoTextField.setBounds( 600, 400, 140, 24);

      foPanel.add( adatPanel );
      adatPanel.setBounds( 10, 10, 775, 460 );

      mezoketorolButton.setMnemonic( 't' );
      mezoketorolButton.setText( "Mezőket töröl" );
      mezoketorolButton.setPreferredSize( new java.awt.Dimension( 130, 25 ) );
      // Both this button and rogzitButton report to actionPerformed, which tells them apart by
      // their action command strings.
      mezoketorolButton.addActionListener( this );
      buttonPanel.add( mezoketorolButton );

      rogzitButton.setMnemonic( 'R' );
      rogzitButton.setText( "Rögzít" );
      rogzitButton.setPreferredSize( new java.awt.Dimension( 85, 25 ) );
      rogzitButton.addActionListener( this );
      buttonPanel.add( rogzitButton );

      buttonPanel.add( kilepButton );
      buttonPanel.add( helpButton );

      foPanel.add( buttonPanel );
      buttonPanel.setBounds( 0, 480, 800, 40 );

      getContentPane().add( foPanel, java.awt.BorderLayout.CENTER );
      getContentPane().add( statusBar, java.awt.BorderLayout.SOUTH );

      // pack lays out the components first, and setSize then forces the fixed 800x600 size that
      // the absolute bounds assume.
      pack();
      java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
         .getScreenSize();
      this.setSize( new java.awt.Dimension( 800, 600 ) );
      // Centres the frame; on a 1920x1080 screen the location is ((1920-800)/2, (1080-600)/2) =
      // (560, 240).
      this.setLocation( ( screenSize.width - 800) / 2, ( screenSize.height - 600) / 2 );
   }

   /**
    * Form inicializalas rekordokbol.
    * @param rec Nyilatkozat rekord
    */

   public void initFrame( BnyNyilatkozatokRec rec)
   {
      // Fills every field from the record and leaves viseltnevTextField as it is. The creation and
      // modification times must be non-null, because toString is called on them.
      mepTextField.setText( rec.getMegye() );
      ikteloTextField.setText( rec.getIktElo() );
      // A null registration number is shown as an empty field rather than the text "null".
      iktatoszamTextField.setText( rec.getIktSzam1() == null ? "" : rec.getIktSzam1().toString() );
      tajTextField.setText( rec.getTaj() );
      // Code "2" selects Nem and any other code selects Igen. rec.getKod() must not be null
      // here.
      if (rec.getKod().equals( "2" ))
         nemRadioButton.setSelected( true );
      else
         igenRadioButton.setSelected( true );
      hozzajarulasdatumaDatePanel.setDatum( rec.getErvTolDatum() );
      visszavonasiktTextField.setText( rec.getIktSzam2() == null ? "" : rec.getIktSzam2().toString() );
      visszavonasdatumaDatePanel.setDatum( rec.getErvIgDatum() );
      letrehozoneveTextField.setText( rec.getLetrehozoNeve() );
      letrehozasidoTextField.setText( rec.getLetrehozasIdo().toString() );
      modositoneveTextField.setText( rec.getModositoNeve() );
      modositasidoTextField.setText( rec.getModositasIdo().toString() );
   }

   /**
    * ActionEvent kezelese
    */

   public void actionPerformed( ActionEvent aev )
   {
      // Dispatches by action command text, so two buttons with the same text would both run the
      // branch for rogzitButton.
      String actionCommand = aev.getActionCommand();

      if (actionCommand.equals( rogzitButton.getActionCommand() ))
         clickRogzit();
      else if (actionCommand.equals( mezoketorolButton.getActionCommand() ))
         clickMezoketTorol( true );
   }

   /**
    * A mezoket a TAJ szam kivetelevel ( ha paramkent false) torli.
    * @param tajIs boolean
    */

   public void clickMezoketTorol(boolean tajIs)
   {
      // Forgetting the loaded record means the next Rögzít goes through the insert branch of
      // adatokMentes.
      nyilatkozatRekord = null;

      ikteloTextField.setText( "" );
      iktatoszamTextField.setText( "" );
      // With false, the TAJ number and the borne name just looked up are kept; focusLostTaj uses
      // this when no stored record exists for the TAJ number.
      if (tajIs)
      {
         tajTextField.setText( "" );
         viseltnevTextField.setText( "" );
      }

      igenRadioButton.setSelected( true );
      // Resets the form to its construction state: Igen selected, consent dated today and the
      // revocation date empty.
      hozzajarulasdatumaDatePanel.setDatum( new JdvDate() );
      visszavonasiktTextField.setText( "" );
      visszavonasdatumaDatePanel.clear();
      letrehozoneveTextField.setText( "" );
      letrehozasidoTextField.setText( "" );
      modositoneveTextField.setText( "" );
      modositasidoTextField.setText( "" );
   }

   /**
    * A szamkent megadott szoveges iktatoszambol szam osztaly peldanyt keszit.
    * Ures vagy csak szokozokbol allo szoveg eseten null
    * erteket ad vissza.
    * @param value String pl.: "1234567"
    * @return JdvNumber 1234567
    */

   private JdvNumber valueIktSzam(String value)
   {
      // Blank or whitespace-only input yields null, so the record stores no number. For example "
      // 1234567 " becomes JdvNumber("1234567").
      JdvNumber ret = null;
      if ( value != null && value.trim().length() > 0)
         ret = new JdvNumber( value.trim() );
      return ret;
   }

   public void clickRogzit()
   {
      // Nothing is validated or sent unless the user answers yes, and a failed validateFrame has
      // already shown its own error message.
      if (!JdvMessage.yesNo( this, "Valóban indítja a rögzítést?"))
         return;
      if (!validateFrame())
         return;

      // The waiting message stays up until clearMessage below, which runs whether the save
      // succeeds or throws.
      JdvMessage.showMessage( this, "A rögzítés folyamatban van, kérem várja... " );

      try
      {
         BnyNyilatkozatokRec rec = new BnyNyilatkozatokRec();
         // Copying the loaded record's id lets the update calls act on that stored row; on insert
         // the id stays unset.
         if (nyilatkozatRekord != null)
            rec.setId( nyilatkozatRekord.getId() );
         rec.setMegye( mepTextField.getText() );
         rec.setIktSzam1( valueIktSzam( iktatoszamTextField.getText() ));
         rec.setIktElo( ikteloTextField.getText() );
         rec.setIktSzam2( valueIktSzam( visszavonasiktTextField.getText() ));
         rec.setTaj( tajTextField.getText() );
         rec.setErvTolDatum( hozzajarulasdatumaDatePanel.getDate() );
         rec.setErvIgDatum( visszavonasdatumaDatePanel.getDate() );
         // The radio buttons map to code "1" (Igen) or "2" (Nem); adatokMentes may override this
         // with "3".
         rec.setKod( igenRadioButton.isSelected() ? "1" : "2" );
         // The current user is always recorded as modifier, while the creator is set only on
         // insert inside adatokMentes.
         rec.setModosito( JdvClientSystem.getAktualisFelhasznalo().getId() );

         adatokMentes( rec );
         // Redisplays the record returned by the back end, so the generated creator and modifier
         // names and times appear in the form.
         initFrame( nyilatkozatRekord );
      }
      catch(Exception exc)
      {
         JdvMessage.errorMsg( this, "A rögzítés nem sikerült: " + exc.getMessage() );

      }
      // The catch does not rethrow, so this line is reached after both success and failure.
      JdvMessage.clearMessage();
   }

   private void adatokMentes( BnyNyilatkozatokRec rec) throws Exception
   {
      // Chooses the save path: no loaded record leads to insert. A loaded record whose iktElo is
      // "E" with no borne name leads to updateKod3. Every other loaded record leads to updateKod1
      // or updateKod2 by the radio buttons.
      if (nyilatkozatRekord == null)
      {
         rec.setLetrehozo( JdvClientSystem.getAktualisFelhasznalo().getId() );
         nyilatkozatRekord = bnyO1Bf.insert( rec );
      }
      else if (isIktEloE())
      {
         // The borne name was refreshed by validateFrame just before, so an empty name here means
         // the TAJ lookup found nobody.
         if ( viseltnevTextField.getText() == null ||
              viseltnevTextField.getText().trim().length() == 0 )
         {
               // Overrides the "1" or "2" set in clickRogzit before the record is sent.
               rec.setKod( "3" );
               nyilatkozatRekord = bnyO1Bf.updateKod3( rec );
         }
         else
            updateKod_1_2( rec );
      }
      else
         updateKod_1_2( rec );
   }

   private void updateKod_1_2( BnyNyilatkozatokRec rec)throws Exception
   {
      // Nem selects updateKod2 and Igen selects updateKod1, matching codes "2" and "1" in
      // clickRogzit.
      if ( nemRadioButton.isSelected() )
         nyilatkozatRekord = bnyO1Bf.updateKod2( rec );
      else
         nyilatkozatRekord = bnyO1Bf.updateKod1( rec );
   }

   private boolean isIktEloE()
   {
      // Each condition is checked in order, so a missing record or a null iktElo gives false
      // instead of an exception.
      return( nyilatkozatRekord != null &&
              nyilatkozatRekord.getIktElo() != null &&
              nyilatkozatRekord.getIktElo().equals( "E" ));
   }

   /**
    * Ellenorzi a nyilatkozat rogzites alapveto adatait.
    * @return boolean True: ha rendben van a megadasuk; egyeb esetben false
    */

   public boolean validateFrame()
   {
      // Checks run in order and stop at the first failure, showing one error message. A loaded
      // record with iktElo "E" is excused from both the CDV check and the existing-name check.
      if ( tajTextField.isEmpty() )
      {
         JdvMessage.errorMsg( this, "TAJ :  a mezőt kötelező kitölteni!");
         return false;
      }

      try
      {
         // cdvRendben runs first; any exception it throws is shown and treated as a failed
         // validation.
         if ( !bnyO1Bf.cdvRendben( tajTextField.getText() ) && !isIktEloE())
         {
            JdvMessage.errorMsg( this, "CDV hibás TAJ szám");
            return false;
         }
      }
      catch(Exception exc)
      {
         JdvMessage.errorMsg( this, exc.toString() );
         return false;
      }

      // The name is looked up again here because the TAJ field may have changed without losing
      // focus, for example when Rögzít is pressed by mnemonic.
      setViseltnevTextField();
      if ( viseltnevTextField.getText() == null ||
           viseltnevTextField.getText().trim().length() == 0 )
      {
         // When the name is empty and the record is of the "E" kind, validation passes without any
         // date checks.
         if ( !isIktEloE() )
         {
            JdvMessage.errorMsg( this, "Nem létező TAJ szám!");
            return false;
         }
      }
      else
      {
         // The consent date must be a valid date, and it may be empty only when Nem is selected.
         if ( !hozzajarulasdatumaDatePanel.isValidDatum() )
         {
            JdvMessage.errorMsg( this, "Hibás hozzájárulás dátum!");
            return false;
         }
         else
         if ( hozzajarulasdatumaDatePanel.isEmpty() && igenRadioButton.isSelected() )
         {
            JdvMessage.errorMsg( this, "Hozzájárulás dátum :  a mezőt kötelező kitölteni!");
            return false;
         }

         // The revocation date must be valid, and it is required only when Nem is selected.
         if ( !visszavonasdatumaDatePanel.isValidDatum() )
         {
            JdvMessage.errorMsg( this, " Hibás visszavonás dátum!");
            return false;
         }
         else
         if ( visszavonasdatumaDatePanel.isEmpty() && nemRadioButton.isSelected() )
         {
            JdvMessage.errorMsg( this, "Visszavonás dátum :  a mezőt kötelező kitölteni!");
            return false;
         }
      }
      return true;
   }

   //Megye kod ala kereste be a megye nevet.

   private void setMepnevTextField()
   {
      String mep_nev = "";
      String mep_kod = mepTextField.getText();
      if( mep_kod != null) mep_kod = mep_kod.trim();

      // A null or blank county code skips the lookup, and the name field is cleared.
      if ( mep_kod != null && mep_kod.length() > 0 )
      {
         try
         {
            mep_nev = bnyO1Bf.getMepNev( mep_kod );
         }
         catch(Exception exc)
         {
            // On failure the error is shown and the name field is still set to the empty string.
            JdvMessage.errorMsg( this, exc.getMessage());
         }
      }
      mepnevTextField.setText( mep_nev );

   }

   //TAJ kod ala beallital a viseltnevTextField- t

   private void setViseltnevTextField()
   {
      // An empty result from this method is what validateFrame and adatokMentes test for a TAJ
      // number with no person.
      String nev = "";
      String taj = tajTextField.getText();
      if( taj != null) taj = taj.trim();

      if ( taj != null && taj.length() > 0 )
      {
         try
         {
            nev = bnyO1Bf.getViseltNev( taj );
         }
         catch(Exception exc)
         {
            JdvMessage.errorMsg( this, exc.getMessage());
         }
      }

      // Set even after an exception, so a failed lookup leaves the field empty.
      viseltnevTextField.setText( nev );
   }

//    FocusListener

   public void focusGained( FocusEvent fev )
   {
   }

   public void focusLost( FocusEvent fev )
   {
      // Only the TAJ field registers this listener, so the check guards against other components.
      Component comp = fev.getComponent();
      if ( comp == tajTextField )
         focusLostTaj();
   }

   //Adott text mezo ele nullakat illeszt mindaddig, amig az eri a maximalis karakter hosszt.

   public void insertNullak (JdvTextField textField)
   {

      // Text that is null or blank after trimming is left unchanged, so an empty field never
      // becomes all zeros.
      StringBuffer buff = new StringBuffer();
      if ( textField.getText() != null ) buff.append( textField.getText().trim() );
      if ( buff.length() > 0 )
      {
         // Pads on the left up to getMaxNrOfChars: "123" with a maximum of 9 becomes "000000123".
         // Text already at or over the maximum is left as it is.
         while ( buff.length() < textField.getMaxNrOfChars() )
            buff.insert( 0,'0');
         textField.setText( buff.toString() );
      }
   }

   private void focusLostTaj()
   {
      // Padding happens before both lookups, so they receive the full 9-digit form.
      insertNullak( tajTextField );
      setViseltnevTextField();

      try
      {
         // If keresRec throws, the assignment does not happen and nyilatkozatRekord keeps its
         // previous value.
         nyilatkozatRekord = bnyO1Bf.keresRec( tajTextField.getText() );
         // A found record fills the form for editing. Otherwise the other fields are cleared and
         // nyilatkozatRekord is null, so the next save inserts a new record for this TAJ number.
         if ( nyilatkozatRekord != null )
            initFrame( nyilatkozatRekord );
         else
            clickMezoketTorol( false );
      }
      catch(Exception exc)
      {
         JdvMessage.errorMsg( this, exc.toString() );
      }
   }

}
