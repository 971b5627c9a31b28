/*
 * Shows one registration record read through BizonylatClient in read-only fields and lets the user
 * run the two server actions on it. setValues fetches the record for the iktatószám supplied by
 * the parent frame, and frissites copies it into the fields and sets which buttons are enabled.
 * actionPerformed handles buttonElfogad and buttonElutasit: it calls the matching BizonylatClient
 * method, then refreshes the fields, opens a follow-up window or closes the frame. The iktatasRec
 * field is the state these methods share. setValues must have loaded it before either button is
 * pressed or getBikId is called, because those paths dereference it.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.iktatoszam.IktatoszamProvider;
import pelrerio.ta2.nevesites.client.NevesitesClient;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Egy iktatás adatainak megjelenítése, az iktatás elfogadása vagy elutasítása.
 **/ 

public class BSZJ_12 extends JdvFrame
                     implements ActionListener,
                                IktatasRecProvider
{
    private static final Category log = Category.getInstance(BSZJ_12.class);
    
    /**
     * Server-side calls for the record (load, iktatastElfogad, iktatastVissza); one client per
     * frame.
     */
    private BizonylatClient bizonylat = new BizonylatClient();
    /**
     * Turns codes into display text: the status name for a status number and the user name for a
     * modifier id.
     */
    private NevesitesClient nevesites = new NevesitesClient();
    
    /**
     * Null until setValues loads it; actionPerformed then replaces it with the record returned by
     * iktatastElfogad, so it always holds the last record read from the server.
     */
    private IktatasAdatokRec iktatasRec;
    
    private JdvLabel hazszamLabel;
    private JdvLabel helysegLabel;
    private JdvLabel iktatasStatuszaLabel;
    private JdvLabel iranyitoszamLabel;
    private JdvLabel jelentesFormaLabel;
    private JdvLabel jelentesForrasaLabel;
    private JdvLabel modositoLabel;
    private JdvLabel utcaLabel;
    private JdvLabel targyhonapLabel;
    private JdvLabel eredetiAzonositoLabel;
    private JdvLabel iktatoszamLabel;
    private JdvLabel megyekodLabel;
    private JdvLabel telefonLabel;
    private JdvLabel faxLabel;
    private JdvLabel bejelentoAzonositoLabel;
    private JdvLabel bejelentoNeveLabel;
    private JdvLabel javitandoLabel;
    private JdvLabel modositasDatumaLabel;
    private JdvLabel beerkezesDatumaLabel;
    private JdvLabel cimeLabel;
    private JdvLabel bizonylatDatumaLabel;
    private JdvLabel osszesLapszamLabel;
    private JdvLabel tetelekSzamaLabel;
    
    private JdvConstField utcaField;
    private JdvConstField helysegField;
    private JdvConstField iranyitoszamField;
    private JdvConstField megyekodField;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvConstField alszamField;
    private JdvLabel perjel1;
    private JdvConstField honapNapField;
    private JdvLabel perjel2;
    private JdvConstField evField;
    private JdvConstField foszamField;
    private JdvConstField jelentesTipusField;
    private JdvConstField iktatasStatuszaField;
    private JdvConstField hazszamField;
    private JdvConstField tetelekSzamaField;
    private JdvConstField osszesLapszamField;
    private JdvDatePanel beerkezesDatumaPanel;
    private JdvDatePanel bizonylatDatumaPanel;
    private JdvDatePanel modositasDatumaPanel;
    private JdvConstField bejelentoAzonositoField;
    private JdvConstField modositoField;
    private JdvButton buttonElfogad;
    private JdvButton buttonElutasit;
    private JdvButtonVissza buttonVissza;
    private JdvButtonKilep jdvButtonKilep1;
    private JdvButtonHelp buttonHelp;
    private JdvConstField bejelentoNeveField;
    private JdvConstField javitandoField;
    private JdvConstField targyHoField;
    private JdvConstField targyEvField;
    private JdvConstField eredetiAzonositoField;
    private JdvConstField faxField;
    private JdvConstField telefonField;
    private JdvConstField jelentesFormaField;
    private JdvConstField jelentesForrasaField;
    private JdvStatusBarPanel statusBar;
    private JdvPanel buttonPanel;
    private JdvPanel cimPanel;
    private JdvPanel kozepPanel;
    private JdvPanel loweredPanel;
    /** Creates new form  */
    public BSZJ_12() {
        // Only builds and lays out the components; the data arrives later through setValues.
        initComponents ();    
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // All components are created before any of them is configured or added, so the layout code
        // below can refer to any of them in any order.
        statusBar = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        megyekodLabel = new JdvLabel();
        megyekodField = new JdvConstField();
        iktatoszamLabel = new JdvLabel();
        foszamField = new JdvConstField();
        kotojel1 = new JdvLabel();
        jelentesTipusField = new JdvConstField();
        kotojel2 = new JdvLabel();
        alszamField = new JdvConstField();
        perjel1 = new JdvLabel();
        evField = new JdvConstField();
        perjel2 = new JdvLabel();
        honapNapField = new JdvConstField();
        osszesLapszamLabel = new JdvLabel();
        osszesLapszamField = new JdvConstField();
        bejelentoNeveLabel = new JdvLabel();
        bejelentoNeveField = new JdvConstField();
        tetelekSzamaLabel = new JdvLabel();
        tetelekSzamaField = new JdvConstField();
        targyhonapLabel = new JdvLabel();
        targyEvField = new JdvConstField();
        targyHoField = new JdvConstField();
        beerkezesDatumaLabel = new JdvLabel();
        beerkezesDatumaPanel = new JdvDatePanel();
        bizonylatDatumaLabel = new JdvLabel();
        bizonylatDatumaPanel = new JdvDatePanel();
        cimeLabel = new JdvLabel();
        bejelentoAzonositoLabel = new JdvLabel();
        bejelentoAzonositoField = new JdvConstField();
        eredetiAzonositoLabel = new JdvLabel();
        eredetiAzonositoField = new JdvConstField();
        iktatasStatuszaLabel = new JdvLabel();
        iktatasStatuszaField = new JdvConstField();
        javitandoLabel = new JdvLabel();
        javitandoField = new JdvConstField();
        modositasDatumaLabel = new JdvLabel();
        modositasDatumaPanel = new JdvDatePanel();
        modositoLabel = new JdvLabel();
        modositoField = new JdvConstField();
        jelentesFormaLabel = new JdvLabel();
        jelentesFormaField = new JdvConstField();
        jelentesForrasaLabel = new JdvLabel();
        jelentesForrasaField = new JdvConstField();
        buttonPanel = new JdvPanel();
        buttonElfogad = new JdvButton();
        buttonElutasit = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        jdvButtonKilep1 = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        cimPanel = new JdvPanel();
        iranyitoszamLabel = new JdvLabel();
        iranyitoszamField = new JdvConstField();
        helysegLabel = new JdvLabel();
        helysegField = new JdvConstField();
        utcaLabel = new JdvLabel();
        utcaField = new JdvConstField();
        hazszamLabel = new JdvLabel();
        hazszamField = new JdvConstField();
        telefonLabel = new JdvLabel();
        telefonField = new JdvConstField();
        faxLabel = new JdvLabel();
        faxField = new JdvConstField();
        setTitle("Iktat\u00e1si adatok");
        setName("BSZJ_12"); 
        // Uses the same name that setName gives the frame.
        statusBar.setFrame("BSZJ_12");
        getContentPane ().add (statusBar, "South");
        
        kozepPanel.setBorder (BorderFactory.createBevelBorder (1));
        // With a null layout the child is not sized automatically, so loweredPanel gets explicit
        // bounds near the end of this method.
        kozepPanel.setLayout (null);

        loweredPanel.setBorder (BorderFactory.createBevelBorder (1));
        // AbsoluteConstraints take x, y, width and height, and -1 means the component's preferred
        // size is used for that dimension.
        loweredPanel.setLayout (new AbsoluteLayout ());


        megyekodLabel.setText ("Megyek\u00f3d");
        loweredPanel.add (megyekodLabel, new AbsoluteConstraints (20, 10, -1, -1));

        megyekodField.setPreferredSize (new Dimension (10, 24));
        megyekodField.setMinimumSize (new Dimension (10, 24));
        megyekodField.setMaximumSize (new Dimension (10, 24));
        // The iktatószám is shown split into separate fields with literal separator labels between
        // them: foszam - jelentesTipus - alszam / ev / honapNap, in left-to-right order from x =
        // 230 to x = 480.
        loweredPanel.add (megyekodField, new AbsoluteConstraints (20, 30, 
                30, -1));

        iktatoszamLabel.setText ("Iktat\u00f3sz\u00e1m");
        loweredPanel.add (iktatoszamLabel, new AbsoluteConstraints (230, 10, -1, -1));

        foszamField.setPreferredSize (new Dimension (60, 24));
        foszamField.setMinimumSize (new Dimension (60, 24));
        foszamField.setMaximumSize (new Dimension (60, 24));
        loweredPanel.add (foszamField, new AbsoluteConstraints (230, 30, -1, -1));

        kotojel1.setText ("-");
        kotojel1.setHorizontalAlignment (0);
        loweredPanel.add (kotojel1, new AbsoluteConstraints (290, 30, 10, -1));

        jelentesTipusField.setToolTipText ("Jelent\u00e9s t\u00edpus");
        jelentesTipusField.setPreferredSize (new Dimension (10, 24));
        jelentesTipusField.setMinimumSize (new Dimension (10, 24));
        jelentesTipusField.setMaximumSize (new Dimension (10, 24));
        loweredPanel.add (jelentesTipusField, new AbsoluteConstraints (300, 30, 
                20, -1));

        kotojel2.setText ("-");
        kotojel2.setHorizontalAlignment (0);
        loweredPanel.add (kotojel2, new AbsoluteConstraints (320, 30, 10, -1));

        alszamField.setToolTipText ("Alsz\u00e1m");
        alszamField.setPreferredSize (new Dimension (10, 24));
        alszamField.setMinimumSize (new Dimension (10, 24));
        alszamField.setMaximumSize (new Dimension (10, 24));
        loweredPanel.add (alszamField, new AbsoluteConstraints (330, 30, 50, 
                -1));

        perjel1.setText ("/");
        perjel1.setHorizontalAlignment (0);
        loweredPanel.add (perjel1, new AbsoluteConstraints (380, 30, 10, -1));

        evField.setToolTipText ("\u00c9v");
        evField.setPreferredSize (new Dimension (10, 24));
        evField.setMinimumSize (new Dimension (10, 24));
        evField.setMaximumSize (new Dimension (10, 24));
        loweredPanel.add (evField, new AbsoluteConstraints (390, 30, 40, -1));

        perjel2.setText ("/");
        perjel2.setHorizontalAlignment (0);
        loweredPanel.add (perjel2, new AbsoluteConstraints (430, 30, 10, -1));

        honapNapField.setToolTipText ("H\u00f3nap, nap");
        honapNapField.setPreferredSize (new Dimension (10, 24));
        honapNapField.setMinimumSize (new Dimension (10, 24));
        honapNapField.setMaximumSize (new Dimension (10, 24));
        loweredPanel.add (honapNapField, new AbsoluteConstraints (440, 30, 40, 
                -1));

        osszesLapszamLabel.setText ("\u00d6sszes lapsz\u00e1m");
        loweredPanel.add (osszesLapszamLabel, new AbsoluteConstraints (630, 10, -1, -1));

        // Alignment 11 is SwingConstants.TRAILING, so the count is aligned to the trailing edge.
        osszesLapszamField.setHorizontalAlignment (11);
        loweredPanel.add (osszesLapszamField, new AbsoluteConstraints (640, 30, 
                30, -1));

        bejelentoNeveLabel.setText ("Bejelent\u0151 neve");
        loweredPanel.add (bejelentoNeveLabel, new AbsoluteConstraints (20, 170, -1, -1));

        loweredPanel.add (bejelentoNeveField, new AbsoluteConstraints (20, 190, 700, -1));

        tetelekSzamaLabel.setText ("T\u00e9telek sz\u00e1ma");
        loweredPanel.add (tetelekSzamaLabel, new AbsoluteConstraints (630, 65, -1, -1));

        tetelekSzamaField.setHorizontalAlignment (11);
        loweredPanel.add (tetelekSzamaField, new AbsoluteConstraints (640, 90, 
                30, -1));

        targyhonapLabel.setText ("T\u00e1rgyh\u00f3nap EEEE.HH");
        loweredPanel.add (targyhonapLabel, new AbsoluteConstraints (370, 65, -1, -1));

        targyEvField.setPreferredSize (new Dimension (37, 24));
        targyEvField.setMinimumSize (new Dimension (37, 24));
        targyEvField.setMaximumSize (new Dimension (37, 24));
        loweredPanel.add (targyEvField, new AbsoluteConstraints (370, 90, -1, -1));

        targyHoField.setPreferredSize (new Dimension (21, 24));
        targyHoField.setMinimumSize (new Dimension (21, 24));
        targyHoField.setMaximumSize (new Dimension (21, 24));
        loweredPanel.add (targyHoField, new AbsoluteConstraints (415, 90, -1, -1));

        beerkezesDatumaLabel.setText ("Be\u00e9rkez\u00e9s d\u00e1tuma");
        loweredPanel.add (beerkezesDatumaLabel, new AbsoluteConstraints (20, 65, -1, -1));

        // The date panels are disabled because they only display the record's dates.
        beerkezesDatumaPanel.setEnabled(false);
        loweredPanel.add (beerkezesDatumaPanel, new AbsoluteConstraints (20, 90, 
                90, -1));

        bizonylatDatumaLabel.setText ("Bizonylat d\u00e1tuma");
        loweredPanel.add (bizonylatDatumaLabel, new AbsoluteConstraints (230, 65, -1, -1));
        
        bizonylatDatumaPanel.setEnabled(false);
        loweredPanel.add (bizonylatDatumaPanel, new AbsoluteConstraints (230, 90, 90, -1));

        cimeLabel.setText ("C\u00edme");
        // Style 1 is Font.BOLD, which sets this label apart as a heading over cimPanel.
        cimeLabel.setFont (new Font ("SansSerif", 1, 14));
        loweredPanel.add (cimeLabel, new AbsoluteConstraints (20, 220, -1, -1));

        bejelentoAzonositoLabel.setText ("Nyilv\u00e1ntart\u00e1si sz\u00e1m");
        loweredPanel.add (bejelentoAzonositoLabel, new AbsoluteConstraints (20, 120, -1, -1));

        loweredPanel.add (bejelentoAzonositoField, new AbsoluteConstraints (20, 140, 100, -1));

        eredetiAzonositoLabel.setText ("Eredeti azonos\u00edt\u00f3");
        loweredPanel.add (eredetiAzonositoLabel, new AbsoluteConstraints (230, 120, -1, -1));

        loweredPanel.add (eredetiAzonositoField, new AbsoluteConstraints (230, 140, 180, -1));

        iktatasStatuszaLabel.setText ("Iktat\u00e1s st\u00e1tusza");
        loweredPanel.add (iktatasStatuszaLabel, new AbsoluteConstraints (20, 360, -1, -1));

        loweredPanel.add (iktatasStatuszaField, new AbsoluteConstraints (20, 380, 410, -1));

        javitandoLabel.setText ("Jav\u00edtand\u00f3 \u00e1llapotjelz\u0151");
        loweredPanel.add (javitandoLabel, new AbsoluteConstraints (400, 360, -1, -1));

        loweredPanel.add (javitandoField, new AbsoluteConstraints (490, 380, 20, -1));

        modositasDatumaLabel.setText ("M\u00f3dos\u00edt\u00e1s id\u0151pontja");
        loweredPanel.add (modositasDatumaLabel, new AbsoluteConstraints (560, 360, -1, -1));

        modositasDatumaPanel.setEnabled(false);
        loweredPanel.add (modositasDatumaPanel, new AbsoluteConstraints (560, 380, 90, -1));

        modositoLabel.setText ("M\u00f3dos\u00edt\u00f3 \u00fcgyint\u00e9z\u0151");
        loweredPanel.add (modositoLabel, new AbsoluteConstraints (560, 410, -1, -1));

        loweredPanel.add (modositoField, new AbsoluteConstraints (560, 430, 160, -1));

        jelentesFormaLabel.setText ("Jelent\u00e9s forma");
        loweredPanel.add (jelentesFormaLabel, new AbsoluteConstraints (20, 410, -1, -1));

        loweredPanel.add (jelentesFormaField, new AbsoluteConstraints (20, 430, 
                140, -1));

        jelentesForrasaLabel.setText ("Jelent\u00e9s forr\u00e1sa");
        loweredPanel.add (jelentesForrasaLabel, new AbsoluteConstraints (180, 410, -1, -1));

        loweredPanel.add (jelentesForrasaField, new AbsoluteConstraints (180, 430, 340, -1));

        // FlowLayout(0) is FlowLayout.LEFT, so the buttons are packed from the left edge.
        buttonPanel.setLayout (new FlowLayout (0));

        buttonElfogad.setMnemonic('E');
        buttonElfogad.setText ("Iktat\u00e1st elfogad");
        // The frame itself is the listener, and actionPerformed tells the two buttons apart by
        // their action commands.
        buttonElfogad.addActionListener (this);

        buttonPanel.add (buttonElfogad);

        buttonElutasit.setMnemonic('U');
        buttonElutasit.setText ("Iktat\u00e1st elutas\u00edt");
        buttonElutasit.setPreferredSize (new java.awt.Dimension (130, 25));
        buttonElutasit.addActionListener (this);

        buttonPanel.add (buttonElutasit);

        // buttonVissza, jdvButtonKilep1 and buttonHelp are not given this frame as a listener;
        // actionPerformed reaches buttonVissza only through doClick after a rejection.
        buttonPanel.add(buttonVissza);
        buttonPanel.add(jdvButtonKilep1);
        buttonPanel.add(buttonHelp);
        
        loweredPanel.add (buttonPanel, new AbsoluteConstraints (20, 460, 710, 40));

        // Bevel type 0 is BevelBorder.RAISED, which contrasts with the lowered (type 1) borders of
        // the outer panels.
        cimPanel.setBorder (BorderFactory.createBevelBorder (0));
        cimPanel.setOpaque (true);
        cimPanel.setLayout (new AbsoluteLayout ());

        iranyitoszamLabel.setText ("Ir\u00e1ny\u00edt\u00f3sz\u00e1m");
        cimPanel.add (iranyitoszamLabel, new AbsoluteConstraints (20, 5, -1, -1));

        cimPanel.add (iranyitoszamField, new AbsoluteConstraints (20, 30, 40, -1));

        helysegLabel.setText ("Helys\u00e9g");
        cimPanel.add (helysegLabel, new AbsoluteConstraints (110, 5, -1, -1));

        cimPanel.add (helysegField, new AbsoluteConstraints (110, 30, 240, -1));

        utcaLabel.setText ("Utca");
        cimPanel.add (utcaLabel, new AbsoluteConstraints (360, 5, -1, -1));

        cimPanel.add (utcaField, new AbsoluteConstraints (360, 30, 260, -1));

        hazszamLabel.setText ("H\u00e1zsz\u00e1m");
        cimPanel.add (hazszamLabel, new AbsoluteConstraints (630, 5, -1, -1));

        cimPanel.add (hazszamField, new AbsoluteConstraints (630, 30, 50, -1));

        telefonLabel.setText ("Telefonsz\u00e1m");
        cimPanel.add (telefonLabel, new AbsoluteConstraints (110, 65, -1, -1));

        cimPanel.add (telefonField, new AbsoluteConstraints (110, 85, 110, -1));

        faxLabel.setText ("Fax");
        cimPanel.add (faxLabel, new AbsoluteConstraints (360, 65, -1, -1));

        cimPanel.add (faxField, new AbsoluteConstraints (360, 85, 110, -1));

        loweredPanel.add (cimPanel, new AbsoluteConstraints (20, 240, 700, 120));

        kozepPanel.add (loweredPanel);
        // Needed because kozepPanel has a null layout; without these bounds loweredPanel would
        // have zero size and nothing would show.
        loweredPanel.setBounds (30, 10, 740, 505);

        getContentPane ().add (kozepPanel, "Center");

   }
    
    
    /**
     * Az elfogadási és az elutasítási gomb lenyomásakor lefuttatja a <b>BizonylatClient</b> megfelelő metódusát.
     * @param e Az esemény.
     */
    @Override
    public void actionPerformed(ActionEvent e) 
    {
        // A button's action command defaults to its text, so the two commands differ only because
        // the two button texts differ; the elfogad branch is tested first.
        String command  = e.getActionCommand();
        String elfogad  = buttonElfogad.getActionCommand();
        String elutasit = buttonElutasit.getActionCommand();
        
        if(command.equals(elfogad)) {
            try {
                // The server call is made only when the status is above 12. Otherwise the method
                // goes straight to the BSZJ_13 step below.
                if (iktatasRec.getIktatasStatusz().intValue() > 12){
                    // The returned record replaces the current one, and frissites then redraws the
                    // fields and the button states from it.
                    iktatasRec = bizonylat.iktatastElfogad(iktatasRec.getId());
                    frissites(iktatasRec);
                    // If the status after the call is 25, this throws. The catch below shows the
                    // message, and the BSZJ_13 step is skipped.
                    if((iktatasRec.getIktatasStatusz().intValue() == 25)) 
                        throw new Exception("A feldolgoz\u00e1s nem indult el!");
                    // For form "F", a modal child dialog is created by class name, filled and
                    // shown, and the status checks in the else branch do not run.
                    if( iktatasRec.getJelentesForma().equals("F")) {
                      BSZJ_12StatuszokDialog f 
                        = (BSZJ_12StatuszokDialog )createChildDialog("pelrerio.ta2.bszj0101.client.BSZJ_12StatuszokDialog", true);
                      f.setValues();
                      f.setVisible(true);
                    }
                    else {
                        // For other forms, a resulting status from 13 to 24 inclusive is turned
                        // into its name and thrown, so it is shown as an error and no BSZJ_13
                        // window opens. For example, 20 stops here, while 26 falls through.
                        boolean s_12 = iktatasRec.getIktatasStatusz().intValue() > 12;
                        boolean s_25 = iktatasRec.getIktatasStatusz().intValue() < 25;
                        if( s_12 && s_25 ) {
                            String statusz = nevesites.getIktatasStatusz(iktatasRec.getIktatasStatusz().toString());
                            throw new Exception("A feldolgoz\u00e1s eredm\u00e9nye:\n"+statusz);
                        }
                    }
                }//if
                // This step runs whenever the form is not "F", including when the status was 12 or
                // lower and no server call was made.
                if (!iktatasRec.getJelentesForma().equals("F")) {
                    String j = jelentesTipusField.getText();
                    // The type code is found by a substring test against the literal and then
                    // appended to the class name. For example, "09" creates
                    // pelrerio.ta2.bszj0101.client.BSZJ_13_09, which opens in modify mode.
                    if ("08,09,90".indexOf(j)>-1) {
                        JdvFrame bszj13 = createChildFrame("pelrerio.ta2.bszj0101.client.BSZJ_13_"+j);
                        bszj13.setOperation(OPERATION_MODIFY);
                        bszj13.setVisible(true);
                    }
                }
            }
            catch (Exception x) {
                // Any exception, including runtime ones such as a null record, ends here.
                // Throwable.toString puts the exception class name before the message.
                JdvMessage.errorMsg(this, x.toString());
                return;
            }
        }
        else if(command.equals(elutasit)) {
            try { 
                // Only JdvBfException is caught here. If this call fails, none of the following
                // steps run: no info message, no parent refresh and no closing.
                bizonylat.iktatastVissza(iktatasRec.getId());
                JdvMessage.infoMsg(this, "Az elutas\u00edt\u00e1s megt\u00f6rt\u00e9nt.");
                // The BSZJ_11 parent frame may be absent, hence the null check. When it is
                // present, it reloads its own data after the rejection.
                JdvFrame parent = getParentFrame("BSZJ_11");
                if (parent != null) parent.setValues();
                // Leaves the frame by simulating the press of the back button, so whatever that
                // button does on close also happens here.
                buttonVissza.doClick();
            }
            catch(JdvBfException jbe) {
                JdvMessage.errorMsg(this, jbe.toString());
            }
        }
        
    }
    
    /**
     * Beállítja az ablak értékeit.
     */
    @Override
    public void setValues() {
        // Loads data only when the parent frame supplies an iktatószám. Otherwise the record stays
        // unchanged, which is null on first display.
        if(getParentFrame() instanceof IktatoszamProvider){
            IktatoszamProvider f = (IktatoszamProvider)getParentFrame();
            try {
                // If the load throws, the assignment does not happen and both the old record and
                // the fields are kept; only the error message is shown.
                iktatasRec = bizonylat.getIktatasAdatokRec(f.getIktatoszam());
                frissites(iktatasRec);
            }
            catch(JdvBfException jbe) {
                JdvMessage.errorMsg(this, jbe.toString());
            }            
        }
    }//setValues
    
    /**
     * Copies the parts of the iktatószám into their separate fields. If the date is null, evField
     * and honapNapField keep their previous text.
     */
    private void setIktatoszam(Iktatoszam i)
    {
        megyekodField.setText(i.getMepKod());
        foszamField.setText(i.getFoszam());
        jelentesTipusField.setText( i.getJelentesTipus());
        alszamField.setText(i.getAlszam());
        if( i.getIktatasDatum() != null ) {
            String s = i.getIktatasDatum();
            // Characters 0 to 3 go to evField, character 4 is dropped as a separator, and the rest
            // goes to honapNapField. For a ten-character value, that rest is characters 5 to 9.
            // Any non-null date must therefore have at least 5 characters, or substring throws.
            evField.setText(s.substring(0,4));
            honapNapField.setText(s.substring(5));
        }
    }

    
    /**
     * Beállítja a komponensek értékeit.
     * @param iktatasRec Az iktatási adatok rekordja.
     */
    private void frissites(IktatasAdatokRec iktatasRec) 
    {
        setIktatoszam(iktatasRec.getIktatoszam());
        // A negative status turns both buttons off.
        boolean isTech = iktatasRec.getIktatasStatusz().intValue() < 0;
        if(!isTech){ // Technikai státusz esetén mindkét gomb tiltott
            // buttonElutasit is enabled only for records whose table is "BIK". buttonElfogad is
            // set the same way only for form "F"; for other forms it keeps whatever enabled state
            // it already had.
            boolean isBik = iktatasRec.getTabla().equals("BIK");
            buttonElutasit.setEnabled(isBik);
            if( iktatasRec.getJelentesForma().equals("F")) {
                buttonElfogad.setEnabled(isBik);
            }
        }
        else {
            buttonElutasit.setEnabled(false);
            buttonElfogad.setEnabled(false);
        }
        
        // The given name, when present, is appended after the family name with one space.
        if(iktatasRec.getBejelentoUtonev()!=null) 
            bejelentoNeveField.setText(iktatasRec.getBejelentoNev()+" "+iktatasRec.getBejelentoUtonev());
        else bejelentoNeveField.setText(iktatasRec.getBejelentoNev());
        
        targyEvField.setText(iktatasRec.getTargyEv());
        targyHoField.setText(iktatasRec.getTargyHonap());   
            
        iranyitoszamField.setText(iktatasRec.getIrszam());
        helysegField.setText(iktatasRec.getHelyseg());
        utcaField.setText(iktatasRec.getKozterulet());
        hazszamField.setText(iktatasRec.getHazszam());
        
        // The employer id takes precedence over the TAJ number. If both are null, the field keeps
        // its previous text.
        if(iktatasRec.getBejelentoFoglalkoztato() != null)
            bejelentoAzonositoField.setText(""+iktatasRec.getBejelentoFoglalkoztato());
        else if( iktatasRec.getBejelentoTajSzam() != null)
            bejelentoAzonositoField.setText(iktatasRec.getBejelentoTajSzam());
        
        telefonField.setText(iktatasRec.getTelefon());
        faxField.setText(iktatasRec.getFax());
        
        // If the name lookup throws JdvBfException, the status field keeps its previous text and
        // no message is shown.
        try {
            iktatasStatuszaField.setText(nevesites.getIktatasStatusz(iktatasRec.getIktatasStatusz().toString()));
        }
        catch(JdvBfException jbe) {} 
        
        modositasDatumaPanel.setDatum(iktatasRec.getModositasIdo());
        
        // A null modifier clears the field. Otherwise the user name is looked up, and a failed
        // lookup leaves the previous text, as with the status.
        JdvNumber modosito = iktatasRec.getModosito();
        if(modosito == null) 
            modositoField.setText("");
        else
            try {
                modositoField.setText(nevesites.getFelhasznaloNev(modosito));
            }
            catch(JdvBfException jbe){}
        
        // The status bar text switches at 16: for example, 16 or more shows the first text and 15
        // shows the second.
        if(iktatasRec.getIktatasStatusz().intValue() >= 16)
           getSBPanel().setEgyeb("\u00daj bejelent\u00e9s r\u00f6gz\u00edt\u00e9se");
        else getSBPanel().setEgyeb("Bejelent\u00e9s r\u00f6gz\u00edt\u00e9s\u00e9nek folytat\u00e1sa");
        
        beerkezesDatumaPanel.setDatum(iktatasRec.getBeerkezesDatum());
        // Null counts are shown as empty text rather than passed on to setText.
        if(iktatasRec.getOsszLap() == null) osszesLapszamField.setText("");
        else osszesLapszamField.setText(iktatasRec.getOsszLap());
        
        if(iktatasRec.getTetelekSzama() == null) tetelekSzamaField.setText("");
        else tetelekSzamaField.setText(iktatasRec.getTetelekSzama().toString());
        
        javitandoField.setText(iktatasRec.getJavitando());
        
        bizonylatDatumaPanel.setDatum(iktatasRec.getBizonylatDatum());
        
        // A null original id is shown as empty text.
        eredetiAzonositoField.setText(iktatasRec.getEredetiFszszam() == null ? "" : iktatasRec.getEredetiFszszam() );
        
        // The single-letter codes are replaced with display names by the two mapping methods
        // below.
        jelentesFormaField.setText(getJelentesFormaNeve(iktatasRec.getJelentesForma()));
        
        jelentesForrasaField.setText(getJelentesForrasNeve(iktatasRec.getJelentesForras()));        
        
    }
    
    /**
     * Maps a form code to its display name by exact comparison: null or empty gives "", the codes
     * F, J, I, O and G give fixed names, and any other code is returned unchanged, so "X" gives
     * "X".
     */
    public String getJelentesFormaNeve(String jelentesForma) 
      {
      String nev = "";
      
      if(jelentesForma != null && jelentesForma.length() > 0) 
        {
         if(jelentesForma.equals("F"))
           nev = "Floppy";
         else
           if(jelentesForma.equals("J")) 
             {
             nev = "Jelent\u00e9s";
             }
          else
            if(jelentesForma.equals("I"))
                nev = "Interf\u00e9sz"; 
            else 
                if(jelentesForma.equals("O"))
                    nev = "OCR";
                else 
                    if (jelentesForma.equals("G"))
                        nev = "Gener\u00e1t";
                    else nev = jelentesForma;     
        }
      return nev;
      }
      
    
    /**
     * Maps a source code the same way as getJelentesFormaNeve: null or empty gives "", the codes
     * A, J, E, M, O and P give fixed names, and any other code is returned as it is.
     */
    public String getJelentesForrasNeve(String jelentesForras)
     {
     String nev = "";

      if(jelentesForras != null && jelentesForras.length() > 0) 
        {
         if(jelentesForras.equals("A"))
           {
           nev = "BSZJ adat\u00e1tt\u00f6lt\u00e9s";
           }
          else
            if(jelentesForras.equals("J"))
                {
                nev = "Jelent\u00e9s";
                }
           else 
              if(jelentesForras.equals("E")) 
                {
                nev = "Egy\u00e9ni v\u00e1llalkoz\u00f3k";
                }
             else  
                if(jelentesForras.equals("M"))
                   {
                   nev = "Meg\u00e1llapod\u00e1st k\u00f6t\u00f6k";
                   }
                else 
                   if(jelentesForras.equals("O")) 
                     {
                     nev = "NYUFIG adatszolg\u00e1ltat\u00e1s";
                     }
                  else 
                     if(jelentesForras.equals("P")) 
                       {
                       nev = "APEH 11% -r\u00f3l adatszolg\u00e1ltat\u00e1s";
                       }
                     else
                        nev = jelentesForras;
       }

    return nev;
    }       
 
    /**
     * Implements IktatasRecProvider by returning the current record, which is null until setValues
     * has loaded one.
     */
    @Override
    public IktatasAdatokRec getIktatasRec()
      {
      return iktatasRec;
      }
      
    /**
     * Dereferences the record without a null check, so calling it before setValues has loaded a
     * record throws NullPointerException.
     */
    public JdvNumber getBikId()
      {
      return iktatasRec.getBikId();
      }
    
}
