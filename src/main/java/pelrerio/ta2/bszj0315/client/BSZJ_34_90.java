/*
 * A Swing frame that shows one dependent-person item of a registered report, together with the
 * filing number and reporter details of the report header, and lets the user save it as new,
 * modified or cleared. The parent frame supplies both records through IktatasRecProvider and
 * TetelRecProvider; setValues fills the form, and setUserdefinedOperation then picks the edit mode
 * and enables saving. actionPerformed validates the item and stores it through BizonylatClient. It
 * then writes a person event through NaplozasClient and closes the frame. On close the parent is
 * refreshed, but only if a save was attempted. When a frame named "BSZJ_41" is among the parents,
 * the form is view-only: the save and ignore buttons are removed, and opening the form writes the
 * event.
 */
package pelrerio.ta2.bszj0315.client;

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
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0101.client.EltartottPanel;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0101.client.SzemelyiAdatok;
import pelrerio.ta2.bszj0101.client.TetelRecProvider;
import pelrerio.ta2.bszj0201.client.UgyintezoiBeavatkozas;
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.client.NaplozasClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Acts as its own listener for every button wired in initComponents. It serves the error-list
 * panel as HibaHelyProvider and keeps the UgyintezoiBeavatkozas flag for other frames to read.
 */
public class BSZJ_34_90 extends JdvFrame implements ActionListener, HibaHelyProvider, UgyintezoiBeavatkozas {

    private static final Category log = Category.getInstance(BSZJ_34_90.class);

    /**
     * Used both to store the item (keziRogzites) and to resolve a TAJ number to a person id.
     */
    private BizonylatClient bizonylat = new BizonylatClient();
    /**
     * Resolves item status codes and modifier ids to display names for the error list; lookup
     * failures are swallowed in showErrors.
     */
    private NevesitesClient nevesites = new NevesitesClient();
    
    private NaplozasClient naplo = new NaplozasClient();

    /**
     * Report header taken from the parent frame; frissites, validation and naploz all read it, so
     * it must be set before any of them run.
     */
    private IktatasAdatokRec iktatasRec;
    /**
     * The item currently shown and edited; replaced by the panel's content on save and by the
     * returned record afterwards.
     */
    private TetelAdatokRec tetelRec;

    /**
     * In the new-item mode this keeps the parent's record as received, while tetelRec holds the
     * cleaned copy that is edited.
     */
    private TetelAdatokRec eredetiTetelRec;

    /**
     * Set as soon as a save is attempted, even one that later fails, so that closeFrame refreshes
     * the parent.
     */
    private boolean voltValtozas = false;
    
    /**
     * Filled by showSzemelyiAdatok from the TAJ lookup; null means no person was found for the
     * number entered.
     */
    private JdvNumber szemelyId;

    private boolean ugyintezoiBeavatkozas = false;
    private JdvConstField alszamField;
    private JdvLabel bizonylatDatumLabel;
    private JdvDatePanel bizonylatDatumPanel;
    private JdvButton buttonFigyelmenKivulHagy;
    private JdvButton buttonIndokolas;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonRogzit1;
    private JdvButton buttonSzemelyiAdatok1;
    private JdvButtonVissza buttonVissza;
    private JdvConstField csaladiNevField;
    private JdvLabel csaladiNevLabel;
    private JdvConstField eltartoTajSzamField;
    private JdvLabel eltartoTajSzamLabel;
    private EltartottPanel eltartottPanel1;
    private JdvConstField evField;
    private JdvConstField faxField;
    private JdvLabel faxLabel;
    private JdvConstField foszamField;
    private JdvConstField hazszamField;
    private JdvLabel hazszamLabel;
    private JdvConstField helysegField;
    private JdvLabel helysegLabel;
    private HibalistaPanel hibalistaPanel1;
    private JdvConstField honapNapField;
    private JdvLabel iktatoszamLabel;
    private JdvConstField iranyitoszamField;
    private JdvLabel iranyitoszamLabel;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvConstField jelentesTipusField;
    private JdvLabel jogosultakAdataiLabel;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvPanel kozepPanel;
    private JdvConstField kozteruletField;
    private JdvLabel kozteruletLabel;
    private JdvConstField megyekodField;
    private JdvLabel megyekodLabel;
    private JdvLabel perjel1;
    private JdvLabel perjel2;
    private javax.swing.JSeparator separator1;
    private javax.swing.JSeparator separator2;
    private javax.swing.JSeparator separator3;
    private JdvStatusBarPanel statusBar;
    private JdvConstField telefonField;
    private JdvLabel telefonLabel;
    private JdvConstField utonevField;
    private JdvLabel utonevLabel;

    public BSZJ_34_90() {
        initComponents();
    }

    /**
     * Builds the form on an AbsoluteLayout, so every component position is a fixed pixel
     * coordinate inside kozepPanel. Only the four buttons that get this frame as listener can
     * reach actionPerformed.
     */
    private void initComponents() {
        statusBar = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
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
        eltartottPanel1 = new EltartottPanel();
        buttonRogzit1 = new JdvButton();
        // Registered as listener right after creation so that the later setActionCommand value is
        // what actionPerformed compares against.
        buttonRogzit1.addActionListener(this);
        honapNapField = new JdvConstField();
        buttonKilep = new JdvButtonKilep();
        bizonylatDatumPanel = new JdvDatePanel();
        bizonylatDatumLabel = new JdvLabel();
        separator1 = new javax.swing.JSeparator();
        separator2 = new javax.swing.JSeparator();
        separator3 = new javax.swing.JSeparator();
        csaladiNevLabel = new JdvLabel();
        csaladiNevField = new JdvConstField();
        iranyitoszamLabel = new JdvLabel();
        helysegLabel = new JdvLabel();
        kozteruletLabel = new JdvLabel();
        iranyitoszamField = new JdvConstField();
        helysegField = new JdvConstField();
        kozteruletField = new JdvConstField();
        hazszamField = new JdvConstField();
        hazszamLabel = new JdvLabel();
        telefonLabel = new JdvLabel();
        faxLabel = new JdvLabel();
        telefonField = new JdvConstField();
        faxField = new JdvConstField();
        eltartoTajSzamLabel = new JdvLabel();
        eltartoTajSzamField = new JdvConstField();
        jogosultakAdataiLabel = new JdvLabel();
        utonevLabel = new JdvLabel();
        utonevField = new JdvConstField();
        // The error list gets this frame so it can ask getSorId and getHibaHely for the row it
        // describes.
        hibalistaPanel1 = new HibalistaPanel(this);
        buttonVissza = new JdvButtonVissza();
        jdvButtonHelp1 = new JdvButtonHelp();
        buttonSzemelyiAdatok1 = new JdvButton();
        buttonSzemelyiAdatok1.addActionListener(this);
        buttonIndokolas = new JdvButton();
        // No action command is set on this button, so Swing reports its text as the command, and
        // actionPerformed matches it through the same getter.
        buttonIndokolas.addActionListener(this);
        buttonFigyelmenKivulHagy = new JdvButton();
        // Listens to this frame, but actionPerformed has no branch for its command; the button is
        // also disabled whenever values or an operation are set.
        buttonFigyelmenKivulHagy.addActionListener(this);

        setTitle("Bejelentő lap az eltartott hozzátartozókról - tisztítandó jelentésadatok");
        setName("BSZJ_34_90"); // NOI18N
        statusBar.setFrame("BSZJ_34_90");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        kozepPanel.setLayout(new AbsoluteLayout());

        megyekodLabel.setText("Megyekód");
        kozepPanel.add(megyekodLabel, new AbsoluteConstraints(170, 480, -1, -1));

        megyekodField.setMaximumSize(new java.awt.Dimension(10, 24));
        megyekodField.setMinimumSize(new java.awt.Dimension(10, 24));
        megyekodField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(megyekodField, new AbsoluteConstraints(250, 478, 45, -1));

        iktatoszamLabel.setText("Iktatószám");
        kozepPanel.add(iktatoszamLabel, new AbsoluteConstraints(170, 505, -1, -1));

        foszamField.setMaximumSize(new java.awt.Dimension(60, 24));
        foszamField.setMinimumSize(new java.awt.Dimension(60, 24));
        foszamField.setPreferredSize(new java.awt.Dimension(60, 24));
        kozepPanel.add(foszamField, new AbsoluteConstraints(250, 503, -1, -1));

        kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel1.setText("-");
        kozepPanel.add(kotojel1, new AbsoluteConstraints(310, 503, 10, -1));

        jelentesTipusField.setToolTipText("Jelentés típus");
        jelentesTipusField.setMaximumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setMinimumSize(new java.awt.Dimension(10, 24));
        jelentesTipusField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(jelentesTipusField, new AbsoluteConstraints(320, 503, 20, -1));

        kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        kotojel2.setText("-");
        kozepPanel.add(kotojel2, new AbsoluteConstraints(340, 503, 10, -1));

        alszamField.setToolTipText("Alszám");
        alszamField.setMaximumSize(new java.awt.Dimension(10, 24));
        alszamField.setMinimumSize(new java.awt.Dimension(10, 24));
        alszamField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(alszamField, new AbsoluteConstraints(350, 503, 50, -1));

        perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel1.setText("/");
        kozepPanel.add(perjel1, new AbsoluteConstraints(400, 505, 10, -1));

        evField.setToolTipText("Év");
        evField.setMaximumSize(new java.awt.Dimension(10, 24));
        evField.setMinimumSize(new java.awt.Dimension(10, 24));
        evField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(evField, new AbsoluteConstraints(410, 503, 40, -1));

        perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        perjel2.setText("/");
        kozepPanel.add(perjel2, new AbsoluteConstraints(450, 505, 10, -1));

        // The item panel starts read-only; only the new-item and correction modes enable it.
        eltartottPanel1.setEnabled(false);
        eltartottPanel1.setNextFocusableComponent(buttonRogzit1);
        kozepPanel.add(eltartottPanel1, new AbsoluteConstraints(0, 210, -1, -1));

        buttonRogzit1.setMnemonic('R');
        buttonRogzit1.setText("Rögzít");
        buttonRogzit1.setActionCommand("buttonRogzit1"); // NOI18N
        // Saving stays impossible until setUserdefinedOperation picks a mode and enables the
        // button.
        buttonRogzit1.setEnabled(false);
        buttonRogzit1.setPreferredSize(new java.awt.Dimension(60, 25));
        kozepPanel.add(buttonRogzit1, new AbsoluteConstraints(730, 280, -1, -1));

        honapNapField.setToolTipText("Hónap, nap");
        honapNapField.setMaximumSize(new java.awt.Dimension(10, 24));
        honapNapField.setMinimumSize(new java.awt.Dimension(10, 24));
        honapNapField.setPreferredSize(new java.awt.Dimension(10, 24));
        kozepPanel.add(honapNapField, new AbsoluteConstraints(460, 503, 40, -1));
        kozepPanel.add(buttonKilep, new AbsoluteConstraints(640, 503, -1, -1));

        bizonylatDatumPanel.setEnabled(false);
        kozepPanel.add(bizonylatDatumPanel, new AbsoluteConstraints(60, 480, 90, -1));

        bizonylatDatumLabel.setText("Dátum");
        kozepPanel.add(bizonylatDatumLabel, new AbsoluteConstraints(10, 480, -1, -1));

        separator1.setPreferredSize(new java.awt.Dimension(800, 3));
        kozepPanel.add(separator1, new AbsoluteConstraints(0, 210, -1, -1));

        separator2.setPreferredSize(new java.awt.Dimension(800, 3));
        kozepPanel.add(separator2, new AbsoluteConstraints(0, 310, -1, -1));

        separator3.setPreferredSize(new java.awt.Dimension(800, 3));
        kozepPanel.add(separator3, new AbsoluteConstraints(0, 475, -1, -1));

        csaladiNevLabel.setText("Az eltartó családi neve");
        kozepPanel.add(csaladiNevLabel, new AbsoluteConstraints(10, 45, -1, -1));
        kozepPanel.add(csaladiNevField, new AbsoluteConstraints(10, 65, 290, -1));

        iranyitoszamLabel.setText("Irányító szám");
        kozepPanel.add(iranyitoszamLabel, new AbsoluteConstraints(10, 90, -1, -1));

        helysegLabel.setText("Helység (város, község)");
        kozepPanel.add(helysegLabel, new AbsoluteConstraints(110, 90, -1, -1));

        kozteruletLabel.setText("Út, utca, tér neve");
        kozepPanel.add(kozteruletLabel, new AbsoluteConstraints(310, 90, -1, -1));
        kozepPanel.add(iranyitoszamField, new AbsoluteConstraints(10, 110, 40, -1));
        kozepPanel.add(helysegField, new AbsoluteConstraints(110, 110, 190, -1));
        kozepPanel.add(kozteruletField, new AbsoluteConstraints(310, 110, 200, -1));
        kozepPanel.add(hazszamField, new AbsoluteConstraints(520, 110, 40, -1));

        hazszamLabel.setText("Házszám");
        kozepPanel.add(hazszamLabel, new AbsoluteConstraints(520, 90, -1, -1));

        telefonLabel.setText("Telefon");
        kozepPanel.add(telefonLabel, new AbsoluteConstraints(10, 135, -1, -1));

        faxLabel.setText("Fax");
        kozepPanel.add(faxLabel, new AbsoluteConstraints(130, 135, -1, -1));
        kozepPanel.add(telefonField, new AbsoluteConstraints(10, 155, 100, -1));
        kozepPanel.add(faxField, new AbsoluteConstraints(130, 155, 100, -1));

        eltartoTajSzamLabel.setText("Eltartó TAJ száma");
        kozepPanel.add(eltartoTajSzamLabel, new AbsoluteConstraints(10, 0, -1, -1));
        kozepPanel.add(eltartoTajSzamField, new AbsoluteConstraints(10, 20, 120, -1));

        jogosultakAdataiLabel.setText("Nagykorú eltartott hozzátartozók adatai");
        // Only the section heading gets a larger bold font; all other labels keep the default
        // look.
        jogosultakAdataiLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); // NOI18N
        kozepPanel.add(jogosultakAdataiLabel, new AbsoluteConstraints(10, 190, -1, -1));

        utonevLabel.setText("Utónév");
        kozepPanel.add(utonevLabel, new AbsoluteConstraints(305, 45, -1, -1));
        kozepPanel.add(utonevField, new AbsoluteConstraints(305, 65, 170, -1));
        // The error list sits right under the second separator (y 310), between the item panel and
        // the filing-number row.
        kozepPanel.add(hibalistaPanel1, new AbsoluteConstraints(0, 315, -1, -1));
        kozepPanel.add(buttonVissza, new AbsoluteConstraints(560, 503, -1, -1));
        kozepPanel.add(jdvButtonHelp1, new AbsoluteConstraints(720, 503, -1, -1));

        buttonSzemelyiAdatok1.setMnemonic('a');
        buttonSzemelyiAdatok1.setText("Személyi adatok");
        buttonSzemelyiAdatok1.setActionCommand("buttonSzemelyiAdatok1");
        buttonSzemelyiAdatok1.setPreferredSize(new java.awt.Dimension(140, 25));
        kozepPanel.add(buttonSzemelyiAdatok1, new AbsoluteConstraints(100, 235, 140, -1));

        buttonIndokolas.setMnemonic('I');
        buttonIndokolas.setText("Indokolás");
        buttonIndokolas.setPreferredSize(new java.awt.Dimension(100, 25));
        kozepPanel.add(buttonIndokolas, new AbsoluteConstraints(690, 477, -1, -1));

        buttonFigyelmenKivulHagy.setMnemonic('F');
        buttonFigyelmenKivulHagy.setText("Figyelmen kívül hagy");
        buttonFigyelmenKivulHagy.setPreferredSize(new java.awt.Dimension(180, 25));
        kozepPanel.add(buttonFigyelmenKivulHagy, new AbsoluteConstraints(510, 477, -1, -1));

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);
    }

    @Override
    public void setValues() {
    //1.rész

        buttonFigyelmenKivulHagy.setEnabled(false);
        // Each provider check is independent, so a parent that implements only one interface fills
        // only that half of the form.
        if( getParentFrame() instanceof IktatasRecProvider ) {
            IktatasRecProvider f = (IktatasRecProvider)getParentFrame();
            iktatasRec = f.getIktatasRec();
            frissites();
        }
        if( getParentFrame() instanceof TetelRecProvider ) {
            TetelRecProvider f = (TetelRecProvider)getParentFrame();
            tetelRec =  f.getTetelRec();
            eltartottPanel1.setTetel(tetelRec);
            showErrors();
        }

    //2.rész
        if( getParentFrame( "BSZJ_41" ) != null ){
            kozepPanel.remove( buttonRogzit1 );
            kozepPanel.remove( buttonFigyelmenKivulHagy );
            eltartottPanel1.setNextFocusableComponent( buttonVissza );
            // In view-only use the person event is written when the form opens, because no save
            // will trigger it.
            naploz( tetelRec );
            buttonKilep.requestDefaultFocus();
            buttonKilep.requestFocus();
        } else {
            buttonIndokolas.requestDefaultFocus();
            buttonIndokolas.requestFocus();
        }

    //3.rész
        eltartottPanel1.megnez();
    }

    @Override
    public void setUserdefinedOperation(int operation) {
        buttonFigyelmenKivulHagy.setEnabled( false );
        switch (operation) {
            case 141 : {
        // 1.rész

                if( getParentFrame() instanceof IktatasRecProvider ) {
                    IktatasRecProvider f = (IktatasRecProvider)getParentFrame();
                    iktatasRec = f.getIktatasRec();
                    frissites();
                }
                if( getParentFrame() instanceof TetelRecProvider ) {
                    TetelRecProvider f = (TetelRecProvider)getParentFrame();
                    eredetiTetelRec =  f.getTetelRec();
                    // Works on a copy so the parent's record is untouched if the user leaves
                    // without saving. Status, modifier, modification time and correction mark are
                    // cleared so the new item starts without the old item's history. showErrors is
                    // not called here, so the error list keeps whatever it showed before.
                    tetelRec = TetelAdatokRec.copyFrom( eredetiTetelRec );
                    tetelRec.setTetelStatusz(null);
                    tetelRec.setModosito(null);
                    tetelRec.setModositasIdo(null);
                    tetelRec.setJavitas(null);
                    eltartottPanel1.setTetel( tetelRec );
                }

            // 2.rész
                eltartottPanel1.setEnabled(true);
                buttonRogzit1.setEnabled(true);
                eltartottPanel1.requestFocus();
                if (isOperationLabelVisibled() && getSBPanel() != null) {
                    getSBPanel().setMegj("Új tétel");
                }
            }
            break;
            case 142 : {
                // setValues reloads tetelRec from the parent, so the correction mark must be
                // cleared after it and the record pushed back into the panel.
                setValues();
                tetelRec.setJavitas( null );
                eltartottPanel1.setTetel( tetelRec );
                eltartottPanel1.setEnabled(true);
                buttonRogzit1.setEnabled(true);
                eltartottPanel1.requestFocus();
                if (isOperationLabelVisibled() && getSBPanel() != null) {
                    getSBPanel().setMegj("Javítás");
                }
            }
            break;
            case 143 : {
                setValues();
                // The delete mode keeps the fields read-only (enableAllFields(false)) and only
                // enables saving. The "X" mark set here is set again at save time.
                tetelRec.setJavitas("X");
                eltartottPanel1.setTetel( tetelRec );
                enableAllFields(false);
                buttonRogzit1.setEnabled(true);
                if (isOperationLabelVisibled() && getSBPanel() != null) {
                    getSBPanel().setMegj("Törlés");
                }
            }
            break;
        }
    }

    /**
     * Splits the filing number into its five display fields. The filing date string is cut by
     * length: more than 4 characters fills the year from the first four. Exactly 8, as in
     * "yyyyMMdd", puts the last four into the month-day field. More than 8, as in "yyyy.MM.dd",
     * takes characters 5–6 and from 8 onward, dropping the separators at index 4 and 7 to give
     * "MMdd". A null or empty date leaves both fields as they were.
     */
    private void setIktatoszam(Iktatoszam iktatoszam) {
        megyekodField.setText(iktatoszam.getMepKod());
        foszamField.setText(iktatoszam.getFoszam());
        jelentesTipusField.setText(iktatoszam.getJelentesTipus());
        alszamField.setText(iktatoszam.getAlszam());

        if(iktatoszam.getIktatasDatum()!=null &&
                !iktatoszam.getIktatasDatum().equals("")){
            String s = iktatoszam.getIktatasDatum();
            if (s.length() > 4) {
                evField.setText(s.substring(0,4));
            }
            if (s.length() == 8) {
                honapNapField.setText(s.substring(4));
            }
            if (s.length() > 8) {
                honapNapField.setText(s.substring(5,7)+s.substring(8));
            }
        }
    }

    /**
     * Copies the header record into the read-only fields; the TAJ number is concatenated with ""
     * so a null number shows as the text "null" instead of throwing.
     */
    private void frissites() {
        setIktatoszam(iktatasRec.getIktatoszam());
        csaladiNevField.setText(iktatasRec.getBejelentoNev());
        utonevField.setText(iktatasRec.getBejelentoUtonev());
        iranyitoszamField.setText(iktatasRec.getIrszam());
        helysegField.setText(iktatasRec.getHelyseg());
        kozteruletField.setText(iktatasRec.getKozterulet());
        hazszamField.setText(iktatasRec.getHazszam());
        eltartoTajSzamField.setText(""+iktatasRec.getBejelentoTajSzam());
        telefonField.setText(iktatasRec.getTelefon());
        faxField.setText(iktatasRec.getFax());

        bizonylatDatumPanel.setDatum(iktatasRec.getBizonylatDatum());
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        if (command.equals(buttonRogzit1.getActionCommand())) {
            try {
                // The panel is the source of truth at save time, so any edits the user made
                // replace tetelRec before validation.
                tetelRec = eltartottPanel1.getTetel();
                // Only the new-item and correction modes are validated, against the header's TAJ
                // number and employer; a failed check returns before any button is disabled, so
                // nothing needs restoring.
                if ( (getOperation() == 141 || getOperation() == 142)
                        && !eltartottPanel1.isEltartottPanelValid( iktatasRec.getBejelentoTajSzam(), iktatasRec.getBejelentoFoglalkoztato())) {
                    return;
                }
                setButtonsEnabled(false);
                voltValtozas = true;
                // The operation code sent to the server follows the mode: 141 gives "U", 142 gives
                // "M", 143 gives "T". Any other mode sends null.
                String muvelet = null;
                if (getOperation() == 141) {
                    muvelet = "U";
                    tetelRec.setJavitas( null );
                }
                else if (getOperation() == 142) {
                    muvelet = "M";
                    tetelRec.setJavitas( null );
                }
                else if (getOperation() == 143) {
                    muvelet = "T";
                    tetelRec.setJavitas( "X" );
                }

                TetelAdatokRec ujTetel = bizonylat.keziRogzites(tetelRec, muvelet);
                JdvMessage.infoMsg(this, "A tétel letárolásra került!");
                // The server may return a refreshed record, such as one with a new id; a null
                // result keeps the record that was sent.
                if( ujTetel != null ) {
                    tetelRec = ujTetel;
                }
                log.debug("rögzítés: " + tetelRec.getTetelTabla() + "," + tetelRec.getId());
                eltartottPanel1.setTetel( tetelRec );
                // The event is written only after a successful store; naploz catches its own
                // errors, so a logging failure cannot undo the save or stop the frame from
                // closing.
                naploz( tetelRec );
                eltartottPanel1.setEnabled(false);
                buttonRogzit1.setEnabled(false);
                setOperation(OPERATION_VIEW);
                showErrors();
                // closeFrame runs before setButtonsEnabled(true) below, which still executes
                // afterwards on the closed frame.
                closeFrame();
            } catch (JdvBfException jbe) {
                // On a failed save the error list is refreshed and the save button re-enabled, so
                // the user can correct the data and retry; voltValtozas stays true.
                showErrors();
                JdvMessage.errorMsg(this, jbe.toString());
                buttonRogzit1.setEnabled(true);
            }
            setButtonsEnabled(true);
        }
        else if( command.equals(buttonSzemelyiAdatok1.getActionCommand()) ) {
            showSzemelyiAdatok(eltartottPanel1);
        }
        else if( command.equals(buttonIndokolas.getActionCommand())) {
            clickIndokolas();
        }
    }
    /**
     * Disabling also turns off the save button; enabling leaves it as it is, so it is re-enabled
     * by setUserdefinedOperation or after a failed save.
     */
    private void setButtonsEnabled(boolean enabled) {
        buttonKilep.setEnabled(enabled);
        buttonVissza.setEnabled(enabled);
        if( !enabled ) {
            buttonRogzit1.setEnabled(enabled);
        }
    }
   
    @Override
    public void closeFrame() {
        if(voltValtozas) {
            ((JdvFrame)getParentFrame()).setValues();
        }
        super.closeFrame();
    }

    /**
     * Rebuilds the error list from the current item. The list is cleared first, so fields whose
     * value is null or whose name lookup throws stay empty instead of showing stale data.
     */
    private void showErrors() {
        hibalistaPanel1.clear();
        if (tetelRec.getTetelStatusz() != null) {
            try {
                String s = tetelRec.getTetelStatusz().toString();
                hibalistaPanel1.setStatusz(nevesites.getTetelStatusz(s));
            } catch (JdvBfException jbe) {}
        }
        if (tetelRec.getModosito() != null) {
            try {
                hibalistaPanel1.setModosito(nevesites.getFelhasznaloNev(tetelRec.getModosito()));
            } catch (JdvBfException jbe) {}
        }
        if(tetelRec.getModositasIdo() != null) {
            hibalistaPanel1.setModositasDatuma(tetelRec.getModositasIdo());
        }
        hibalistaPanel1.setValues();
    }

    /**
     * Writes a person event for the item's TAJ number; the type is "34" under a "BSZJ_41" ancestor
     * and "33" otherwise. An item with status 14 or an empty TAJ number is skipped with an info
     * log entry. Every exception, including null records, is logged and swallowed, so callers
     * never see a failure.
     */
    private void naploz( TetelAdatokRec tetel ) {
        String tipus = (getParentFrame( "BSZJ_41" ) != null) ? "34" : "33";
        try {
            String taj = tetel.getTajSzam();
            if(tetel.getTetelStatusz() != null && tetel.getTetelStatusz().intValue() == 14){
                log.info("A 90-es lapról a " + tipus + "-es személy esemény írása 14-es tételstátusz miatt nem történhet meg!");
            }
            else if( taj != null &&  ! taj.equals("") ) {
                // The current application and user ids come from the client-wide session, not from
                // this frame.
                JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
                JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();

                JdvNumber nyilvSzam = iktatasRec.getBejelentoFoglalkoztato();
                iktatasRec.getBejelentoTajSzam();
                Iktatoszam ikt = iktatasRec.getIktatoszam();
                String jel = "I";
                // A missing employer number is sent as an empty string. The filing number parts
                // come from the header, not from the item. The argument before "I" is always
                // passed as null.
                naplo.szemelyEsemeny( taj, alkId.intValue(), felId.intValue(), tipus, nyilvSzam == null ? "" : nyilvSzam.toString() ,
                ikt.getMepKod(), ikt.getFoszam(), ikt.getJelentesTipus(), ikt.getAlszam(), null, jel );
            } else{
                log.info("A 90-es lapról a " + tipus + "-es személy esemény írása üres TAJ-szám miatt nem történhet meg!");
            }
        } catch( Exception e ) {
            log.error("A 90-es lapról a " + tipus + "-es személy esemény írása közben hiba lépett fel!", e);
        }
    }

    @Override
    public JdvNumber getSorId() {
        TetelAdatokRec tetel = eltartottPanel1.getTetel();
        if( tetel != null ) {
            return tetel.getId();
        }
        return null;
    }
    @Override
    public String getHibaHely() {
        TetelAdatokRec tetel = eltartottPanel1.getTetel();
        if( tetel != null ) {
            return tetel.getTetelTabla();
        }
        return null;
    }

    /**
     * Opens the person window for the TAJ number typed in the panel. A blank number, a lookup
     * error or an unknown person shows a message and opens nothing.
     */
    private void showSzemelyiAdatok(EltartottPanel eltartottPanel) {
        if(eltartottPanel.getTetel().getTajSzam() == null ||
                eltartottPanel.getTetel().getTajSzam().trim().length()==0) {
            JdvMessage.errorMsg(this, "TAJ nincs megadva");
        } else {
            try {
                // The number is trimmed before lookup, matching the blank check above that also
                // trims.
                setSzemelyId( bizonylat.getSzemelyId(eltartottPanel.getTetel().getTajSzam().trim()) );
                if( getSzemelyId() == null ) {
                    JdvMessage.errorMsg(this, "Nem létező TAJ");
                return;
                }
            } catch (JdvBfException jbe) {
                JdvMessage.errorMsg(this, jbe.toString());
              return;
            }

            SzemelyiAdatok f = (SzemelyiAdatok) createChildFrame(
                "pelrerio.ta2.bszj0101.client.SzemelyiAdatok");
            f.setOperation(SzemelyiAdatok.OPERATION_VIEW_AKTUALIS);
            // The child frame is always created, but it is shown only when its person info reports
            // a non-zero limit; otherwise it is closed at once without appearing.
            if( f.szemelyInfo.getEsemenyUtanLimit().intValue() != 0 ) {
                f.setVisible(true);
            }
            else {
                f.closeFrame();
    }

        }
    }

    @Override
    public boolean isUgyintezoiBeavatkozas() {
        return ugyintezoiBeavatkozas;
    }

    @Override
    public void setUgyintezoiBeavatkozas(boolean ugyintezoiBeavatkozas) {
        this.ugyintezoiBeavatkozas = ugyintezoiBeavatkozas;
    }

    /**
     * Reads the justification from tetelRec, so it reflects the record last loaded or saved, not
     * unsaved edits in the panel.
     */
    public String getIndokolas() {
        return tetelRec.getIndokolas();
    }

    public void setIndokolas(String indokolas) {
        tetelRec.setIndokolas(indokolas);
    }


    /**
     * Opens the justification window with this item's text. The window is made visible before its
     * text and mode are set. It can edit in any of the three edit modes and is view-only
     * otherwise, including after a save has switched this frame to view mode.
     */
    private void clickIndokolas() {
        BSZJ_34_I f = (BSZJ_34_I)createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_34_I");
        f.setVisible(true);
        f.setIndokolas(getIndokolas());
        switch (getOperation()) {
            case 141 :
            case 142 :
            case 143 :
                f.setOperation(OPERATION_MODIFY);
                break;
            default:
                f.setOperation(OPERATION_VIEW);
                break;
        }
    }

    public JdvNumber getSzemelyId() {
        return szemelyId;
    }

    public void setSzemelyId(JdvNumber szemelyId) {
        this.szemelyId = szemelyId;
    }
}
