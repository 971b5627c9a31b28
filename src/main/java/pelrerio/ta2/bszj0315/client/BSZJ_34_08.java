/*
 * Shows one page-08 insured-person item of a filed report and lets the clerk add, correct, delete
 * or ignore it. The parent frame supplies the filing header (IktatasRecProvider) and the item
 * (TetelRecProvider); setValues or setUserdefinedOperation copies them into constant fields and a
 * BiztositottPanel, and the operation code chooses which buttons work. actionPerformed routes
 * button clicks: saving goes through BizonylatClient.keziRogzites, ignoring goes through
 * BizonylatClient.figyelmenKivulHagy, and both write a person event log entry before closing. The
 * voltValtozas flag, set by either path, makes closeFrame call the parent's setValues so the
 * parent reloads its data.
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
import pelrerio.ta2.bszj0101.client.BiztositottPanel;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0101.client.SzemelyiAdatok;
import pelrerio.ta2.bszj0101.client.TetelRecProvider;
import pelrerio.ta2.bszj0201.client.UgyintezoiBeavatkozas;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.client.NaplozasClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import org.apache.log4j.Category;

/**
 * Bejelentő lap a biztosítottakról - tisztítandó jelentésadatok (08-as lap)
 *
 */
public class BSZJ_34_08
    extends JdvFrame
    implements ActionListener, HibaHelyProvider, UgyintezoiBeavatkozas {
  /**
   * Logger shared by every instance; used for lookup failures, skipped or failed event logging,
   * and a debug line after each save.
   */
  private static final Category log = Category.getInstance(BSZJ_34_08.class);

  /**
   * Server client for item operations: category lookup, manual saving, ignoring an item and
   * finding a person id by TAJ number.
   */
  private BizonylatClient bizonylat = new BizonylatClient();
  /**
   * Turns stored codes into display names for the error list: item status text and the modifying
   * user's name.
   */
  private NevesitesClient nevesites = new NevesitesClient();
  /**
   * Person-event client from the tajszam package; only naploz uses it.
   */
  private NaplozasClient naplo = new NaplozasClient();
  /**
   * Second person-event client, from the lekerdezes package, with a different szemelyEsemeny
   * signature; only naplo uses it, so keep the two apart when changing either logging path.
   */
  private pelrerio.ta2.lekerdezes.client.NaplozasClient naplozas = new pelrerio.ta2.lekerdezes.client.
      NaplozasClient();

  /**
   * Filing header (registration number, employer, address, dates) taken from the parent;
   * frissites, naploz, getBikID and the save validation all read it, so it must be set before they
   * run.
   */
  private IktatasAdatokRec iktatasRec;
  /**
   * Item currently shown and edited; replaced by the panel's content when saving or ignoring, and
   * by the server's returned record after a save.
   */
  private TetelAdatokRec tetelRec;
  /**
   * Parent's item as received in operation 141; tetelRec holds the record from
   * TetelAdatokRec.copyFrom with its status, modifier, modification time and correction mark
   * cleared.
   */
  private TetelAdatokRec eredetiTetelRec;
  /**
   * Set once a save or an ignore has gone through; closeFrame checks it to decide whether the
   * parent must reload.
   */
  private boolean voltValtozas = false;
  /**
   * Person id found by showSzemelyiAdatok from the item's TAJ number, kept in the szemelyId
   * property before the personal-data child frame is created.
   */
  private JdvNumber szemelyId;

  /**
   * Flag of the UgyintezoiBeavatkozas interface; this class only stores it and never reads it
   * itself.
   */
  private boolean ugyintezoiBeavatkozas = false;

  private javax.swing.JSeparator bizonylatSeparator1;
  private javax.swing.JSeparator biztositottSeparator;
  private BiztositottPanel biztositottPanel1;
  private JdvConstField aktualisLapField;
  private JdvConstField alszamField;
  private JdvConstField apehSorszamField;
  private JdvConstField apehIktatoszamField;
  private JdvLabel apehIktatoszamLabel;
  private JdvConstField apehMuveletiKodField;
  private JdvLabel apehMuveletiKodLabel;
  private JdvConstField apehOepMuveletiKodField;
  private JdvLabel apehOepMuveletiKodLabel;
  private JdvLabel apehSorszamLabel;
  private JdvLabel bizonylatDatumLabel;
  private JdvDatePanel bizonylatDatumPanel;
  private JdvButton buttonFigyelmenKivulHagy;
  private JdvButtonVissza buttonVissza;
  private JdvButtonKilep buttonKilep;
  private JdvButton buttonRogzit1;
  private JdvButton buttonSzemelyiAdatok1;
  private JdvButton buttonIndokolas;
  private JdvConstField evField;
  private JdvConstField faxField;
  private JdvLabel faxLabel;
  private JdvConstField foglNeveField;
  private JdvLabel foglNeveLabel;
  private JdvConstField foszamField;
  private JdvLabel jdvLabel2;
  private JdvConstField honapNapField;
  private JdvLabel iktatoszamLabel;
  private JdvConstField jelentesTipusField;
  private JdvLabel kotojel1;
  private JdvLabel kotojel2;
  private JdvPanel kozepPanel;
  private JdvLabel lapszamLabel;
  private JdvConstField megyekodField;
  private JdvLabel megyekodLabel;
  private JdvConstField nyilvantartasiSzamField;
  private JdvLabel nyilvantartasiSzamLabel;
  private JdvConstField osszesLapField;
  private JdvLabel osszesAktualisLabel;
  private JdvLabel perjel1;
  private JdvLabel perjel2;
  private JdvConstField telefonField;
  private JdvLabel telefonLabel;
  private JdvConstField targyEvField;
  private JdvConstField targyHoField;
  private JdvLabel targyEvLabel;
  private JdvLabel targyHoLabel;
  private JdvLabel targyHonapLabel;
  private JdvConstField iranyitoszamField;
  private JdvConstField helysegField;
  private JdvConstField kozteruletField;
  private JdvConstField hazszamField;
  private JdvLabel iranyitoszamLabel;
  private JdvLabel helysegLabel;
  private JdvLabel kozteruletLabel;
  private JdvLabel hazszamLabel;
  private JdvButtonHelp buttonHelp;
  private JdvButton kulfFoglAdatButton;
  private HibalistaPanel hibalistaPanel1;

//******************** constructor, initComponents ***********************

  /**
   * constructor
   */
  public BSZJ_34_08() {
    // All widgets are built here; values arrive later through setValues or
    // setUserdefinedOperation.
    initComponents();
  }

  /**
   * initComponents
   */
  private void initComponents() {
    // Every widget goes onto kozepPanel with absolute x, y, width and height; -1 keeps the
    // preferred size, so moving a widget means editing its AbsoluteConstraints.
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
    buttonRogzit1 = new JdvButton();
    // Rögzít, Személyi adatok, Indokolás, Figyelmen kívül hagy and the foreign-employer button all
    // report to this frame's actionPerformed, which tells them apart by action command.
    buttonRogzit1.addActionListener(this);
    honapNapField = new JdvConstField();
    buttonKilep = new JdvButtonKilep();
    bizonylatSeparator1 = new javax.swing.JSeparator();
    biztositottSeparator = new javax.swing.JSeparator();
    iranyitoszamLabel = new JdvLabel();
    helysegLabel = new JdvLabel();
    kozteruletLabel = new JdvLabel();
    targyHonapLabel = new JdvLabel();
    targyEvField = new JdvConstField();
    targyHoField = new JdvConstField();
    targyEvLabel = new JdvLabel();
    targyHoLabel = new JdvLabel();
    iranyitoszamField = new JdvConstField();
    helysegField = new JdvConstField();
    kozteruletField = new JdvConstField();
    hazszamField = new JdvConstField();
    hazszamLabel = new JdvLabel();
    telefonLabel = new JdvLabel();
    faxLabel = new JdvLabel();
    telefonField = new JdvConstField();
    faxField = new JdvConstField();
    lapszamLabel = new JdvLabel();
    osszesAktualisLabel = new JdvLabel();
    aktualisLapField = new JdvConstField();
    osszesLapField = new JdvConstField();
    nyilvantartasiSzamLabel = new JdvLabel();
    nyilvantartasiSzamField = new JdvConstField();
    foglNeveLabel = new JdvLabel();
    foglNeveField = new JdvConstField();
    bizonylatDatumLabel = new JdvLabel();
    bizonylatDatumPanel = new JdvDatePanel();
    jdvLabel2 = new JdvLabel();
    // The error list panel gets this frame as its owner and a fixed column-set string; showErrors
    // refills it from the current item.
    hibalistaPanel1 = new HibalistaPanel(this, "KOD_NEV_KATEGORIA_SULYOSSAG");

    biztositottPanel1 = new BiztositottPanel();

    buttonVissza = new JdvButtonVissza();
    buttonHelp = new JdvButtonHelp();
    apehSorszamLabel = new JdvLabel();
    apehSorszamField = new JdvConstField();
    apehIktatoszamLabel = new JdvLabel();
    apehIktatoszamField = new JdvConstField();
    apehMuveletiKodLabel = new JdvLabel();
    apehMuveletiKodField = new JdvConstField();
    apehOepMuveletiKodLabel = new JdvLabel();
    apehOepMuveletiKodField = new JdvConstField();
    buttonSzemelyiAdatok1 = new JdvButton();
    buttonSzemelyiAdatok1.addActionListener(this);
    buttonIndokolas = new JdvButton();
    buttonIndokolas.addActionListener(this);
    buttonFigyelmenKivulHagy = new JdvButton();
    buttonFigyelmenKivulHagy.addActionListener(this);
    kulfFoglAdatButton = new JdvButton();
    jdvStatusBarPanel1 = new JdvStatusBarPanel();

    setTitle("Bejelentő lap a biztosítottakról - tisztítandó jelentésadatok");
    setName("BSZJ_34_08");

    // The header sits in the top rows (from y 0), the insured panel from y 130, the error list
    // from y 310, the registration number row at y 470 and the buttons at y 500.
    kozepPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    megyekodLabel.setText("Megyekód");
    // The registration number is shown in pieces across one row: county code, main number, dash,
    // report type, dash, subnumber, slash, year, slash, month and day.
    kozepPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 470, -1, -1));

    megyekodField.setMaximumSize(new java.awt.Dimension(10, 24));
    megyekodField.setMinimumSize(new java.awt.Dimension(10, 24));
    megyekodField.setPreferredSize(new java.awt.Dimension(10, 24));
    kozepPanel.add(megyekodField, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 470, 40, -1));

    iktatoszamLabel.setText("Iktatószám");
    kozepPanel.add(iktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 470, -1, -1));

    foszamField.setMaximumSize(new java.awt.Dimension(60, 24));
    foszamField.setMinimumSize(new java.awt.Dimension(60, 24));
    foszamField.setPreferredSize(new java.awt.Dimension(60, 24));
    kozepPanel.add(foszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 470, -1, -1));

    kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    kotojel1.setText("-");
    kozepPanel.add(kotojel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 470, 10, -1));

    jelentesTipusField.setToolTipText("Jelentés típus");
    jelentesTipusField.setMaximumSize(new java.awt.Dimension(10, 24));
    jelentesTipusField.setMinimumSize(new java.awt.Dimension(10, 24));
    jelentesTipusField.setPreferredSize(new java.awt.Dimension(10, 24));
    kozepPanel.add(jelentesTipusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 470, 20, -1));

    kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    kotojel2.setText("-");
    kozepPanel.add(kotojel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 470, 10, -1));

    alszamField.setToolTipText("Alszám");
    alszamField.setMaximumSize(new java.awt.Dimension(10, 24));
    alszamField.setMinimumSize(new java.awt.Dimension(10, 24));
    alszamField.setPreferredSize(new java.awt.Dimension(10, 24));
    kozepPanel.add(alszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 470, 50, -1));

    perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    perjel1.setText("/");
    kozepPanel.add(perjel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 470, 10, -1));

    evField.setToolTipText("Év");
    evField.setMaximumSize(new java.awt.Dimension(10, 24));
    evField.setMinimumSize(new java.awt.Dimension(10, 24));
    evField.setPreferredSize(new java.awt.Dimension(10, 24));
    kozepPanel.add(evField, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 470, 40, -1));

    perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    perjel2.setText("/");
    kozepPanel.add(perjel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 470, 10, -1));

    buttonRogzit1.setMnemonic('R');
    buttonRogzit1.setText("Rögzít");
    buttonRogzit1.setActionCommand("buttonRogzit1");
    // Rögzít starts disabled; only setUserdefinedOperation for 141, 142 or 143 turns it on.
    buttonRogzit1.setEnabled(false);
    kozepPanel.add(buttonRogzit1, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 257, 80, -1));

    honapNapField.setToolTipText("Hónap, nap");
    honapNapField.setMaximumSize(new java.awt.Dimension(10, 24));
    honapNapField.setMinimumSize(new java.awt.Dimension(10, 24));
    honapNapField.setPreferredSize(new java.awt.Dimension(10, 24));
    kozepPanel.add(honapNapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 470, 40, -1));

    kozepPanel.add(buttonKilep, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 500, 60, -1));

    bizonylatSeparator1.setPreferredSize(new java.awt.Dimension(800, 3));
    kozepPanel.add(bizonylatSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 125, -1, -1));

    biztositottSeparator.setPreferredSize(new java.awt.Dimension(800, 3));
    kozepPanel.add(biztositottSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 307, -1, -1));

    iranyitoszamLabel.setText("Irányító szám");
    kozepPanel.add(iranyitoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, -1, -1));

    helysegLabel.setText("Helység (város, község)");
    kozepPanel.add(helysegLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, -1, -1));

    kozteruletLabel.setText("Út, utca, tér neve");
    kozepPanel.add(kozteruletLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 45, -1, -1));

    targyHonapLabel.setText("Tárgyhónap");
    kozepPanel.add(targyHonapLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 20, -1, -1));

    kozepPanel.add(targyEvField, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 20, 40, -1));

    kozepPanel.add(targyHoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 20, 20, -1));

    targyEvLabel.setText("Év");
    kozepPanel.add(targyEvLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 0, -1, -1));

    targyHoLabel.setText("Hó");
    kozepPanel.add(targyHoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 0, -1, -1));

    kozepPanel.add(iranyitoszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 40, -1));

    kozepPanel.add(helysegField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 65, 190, -1));

    kozepPanel.add(kozteruletField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 65, 200, -1));

    kozepPanel.add(hazszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 65, 40, -1));

    hazszamLabel.setText("Házszám");
    kozepPanel.add(hazszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 45, -1, -1));

    telefonLabel.setText("Telefon");
    kozepPanel.add(telefonLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 45, -1, -1));

    faxLabel.setText("Fax");
    kozepPanel.add(faxLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 45, -1, -1));

    kozepPanel.add(telefonField, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 65, 100, -1));

    kozepPanel.add(faxField, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 65, 100, -1));

    lapszamLabel.setText("Lapszám:");
    kozepPanel.add(lapszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 20, -1, -1));

    osszesAktualisLabel.setText("Összes / aktuális");
    kozepPanel.add(osszesAktualisLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 0, -1, -1));

    kozepPanel.add(aktualisLapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 20, 25, -1));

    kozepPanel.add(osszesLapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 20, 25, -1));

    nyilvantartasiSzamLabel.setText("Nyilvántartási száma");
    kozepPanel.add(nyilvantartasiSzamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, -1));

    kozepPanel.add(nyilvantartasiSzamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 90, 120, -1));

    foglNeveLabel.setText("A foglalkoztató neve:");
    kozepPanel.add(foglNeveLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 140, -1));

    kozepPanel.add(foglNeveField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 290, -1));

    bizonylatDatumLabel.setText("Dátum");
    kozepPanel.add(bizonylatDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 470, -1, -1));

    // The date and the insured panel start read-only; operations 141 and 142 enable the insured
    // panel for editing.
    bizonylatDatumPanel.setEnabled(false);
    kozepPanel.add(bizonylatDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 470, 90, -1));

    jdvLabel2.setText("Biztosítottak adatai");
    jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    kozepPanel.add(jdvLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 108, -1, -1));

    kozepPanel.add(hibalistaPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 310, -1, 158));

    biztositottPanel1.setEnabled(false);
    // Tabbing out of the insured panel goes to Rögzít; setValues moves this to Vissza when Rögzít
    // is taken off the panel.
    biztositottPanel1.setNextFocusableComponent(buttonRogzit1);
    kozepPanel.add(biztositottPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 130, -1, 180));

    kozepPanel.add(buttonVissza, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 500, 70, -1));

    kozepPanel.add(buttonHelp, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 500, 60, -1));

    apehSorszamLabel.setText("APEH sorszám");
    kozepPanel.add(apehSorszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 0, -1, -1));

    kozepPanel.add(apehSorszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 20, 25, -1));

    apehIktatoszamLabel.setText("APEH iktsz");
    kozepPanel.add(apehIktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 470, -1, -1));

    apehIktatoszamField.setMaximumSize(new java.awt.Dimension(60, 24));
    apehIktatoszamField.setMinimumSize(new java.awt.Dimension(60, 24));
    apehIktatoszamField.setPreferredSize(new java.awt.Dimension(60, 24));
    kozepPanel.add(apehIktatoszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 470, 140, -1));

    apehMuveletiKodLabel.setText("APEH műv. kód");
    kozepPanel.add(apehMuveletiKodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 500, 100, -1));

    apehMuveletiKodField.setMaximumSize(new java.awt.Dimension(60, 24));
    apehMuveletiKodField.setMinimumSize(new java.awt.Dimension(60, 24));
    apehMuveletiKodField.setPreferredSize(new java.awt.Dimension(60, 24));
    kozepPanel.add(apehMuveletiKodField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 500, 40, -1));

    apehOepMuveletiKodLabel.setText("APEH-NEAK műv. kód");
    kozepPanel.add(apehOepMuveletiKodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 500, 140, -1));

    apehOepMuveletiKodField.setMaximumSize(new java.awt.Dimension(60, 24));
    apehOepMuveletiKodField.setMinimumSize(new java.awt.Dimension(60, 24));
    apehOepMuveletiKodField.setPreferredSize(new java.awt.Dimension(60, 24));
    kozepPanel.add(apehOepMuveletiKodField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 500, 50, -1));

    buttonSzemelyiAdatok1.setMnemonic('a');
    buttonSzemelyiAdatok1.setText("Személyi adatok");
    buttonSzemelyiAdatok1.setActionCommand("buttonSzemelyiAdatok1");
    buttonSzemelyiAdatok1.setPreferredSize(new java.awt.Dimension(140, 25));
    kozepPanel.add(buttonSzemelyiAdatok1, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 180, 140, -1));

    buttonIndokolas.setMnemonic('I');
    buttonIndokolas.setText("Indokolás");
    buttonIndokolas.setPreferredSize(new java.awt.Dimension(100, 25));
    kozepPanel.add(buttonIndokolas, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 500, 90, -1));

    buttonFigyelmenKivulHagy.setMnemonic('F');
    buttonFigyelmenKivulHagy.setText("Figyelmen kívül hagy");
    buttonFigyelmenKivulHagy.setPreferredSize(new java.awt.Dimension(180, 25));
    kozepPanel.add(buttonFigyelmenKivulHagy, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 500, 170, -1));

    // This button has no explicit action command, like Indokolás and Figyelmen kívül hagy;
    // actionPerformed compares against each button's own getActionCommand, so the match follows
    // whatever that returns.
    kulfFoglAdatButton.setText("Külföldi fogl. adat megjelenítés");
    kulfFoglAdatButton.addActionListener(this);
    kozepPanel.add(kulfFoglAdatButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 90, 250, -1));

    getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

    getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

  }
  /**
   * Declared here but assigned near the end of initComponents and placed at the bottom of the
   * content pane.
   */
  private JdvStatusBarPanel jdvStatusBarPanel1;

//******************** Values and overwriting Classes ********************

  /**
   * beállítja az értékeket
   */
  public void setValues() {
    // The ignore button starts enabled only in view mode; if the parent supplies an item,
    // enabledFigyelmenKivulHagy then sets it again from the item's table and status.
    buttonFigyelmenKivulHagy.setEnabled(getOperation() == OPERATION_VIEW);
    if (getParentFrame() instanceof IktatasRecProvider) {
      IktatasRecProvider f = (IktatasRecProvider) getParentFrame();
      iktatasRec = f.getIktatasRec();
      // Header fields are filled only when the parent is an IktatasRecProvider; otherwise
      // iktatasRec keeps its earlier value, and the foreign-employer check at the end reads it.
      frissites();
    }
    if (getParentFrame() instanceof TetelRecProvider) {
      TetelRecProvider f = (TetelRecProvider) getParentFrame();
      tetelRec = f.getTetelRec();
      biztositottPanel1.setTetel(tetelRec);
      aktualisLapField.setText(tetelRec.getLapszam());
      apehSorszamField.setText(tetelRec.getApehSorszam());
      apehIktatoszamField.setText(tetelRec.getApehIktatoszam());
      apehMuveletiKodField.setText(tetelRec.getApehMuveletiKod());
      apehOepMuveletiKodField.setText(tetelRec.getApehOepMuveletiKod());
      // The error list is refreshed from the new item before the ignore button is decided, both
      // from the same tetelRec.
      showErrors();
      enabledFigyelmenKivulHagy(tetelRec.getTetelTabla(), tetelRec.getTetelStatusz());
    }
    // With a BSZJ_41 frame among the parents the page is view-only: Rögzít and the ignore button
    // are removed, tab order ends at Vissza, the view is logged as a type 34 event and focus goes
    // to Kilép.
    if (getParentFrame("BSZJ_41") != null) {
      kozepPanel.remove(buttonRogzit1);
      kozepPanel.remove(buttonFigyelmenKivulHagy);
      biztositottPanel1.setNextFocusableComponent(buttonVissza);
      naploz(tetelRec);
      buttonKilep.setRequestFocusEnabled(true);
      buttonKilep.requestDefaultFocus();
      buttonKilep.requestFocus();
    }
    else {
      // In the other case focus starts on Indokolás.
      buttonIndokolas.setRequestFocusEnabled(true);
      buttonIndokolas.requestFocus();
    }
    // Puts the insured panel into its view state after the item has been loaded into it.
    biztositottPanel1.megnez();
    // The foreign-employer data button is shown only when the filing employer's number equals this
    // one fixed value, and hidden for every other employer.
    if (iktatasRec.getBejelentoFoglalkoztato().intValue() == 196259010) {
      kulfFoglAdatButton.setVisible(true);
    }
    else {
      kulfFoglAdatButton.setVisible(false);
    }
  }

  /**
   * @param tetelTabla
   * @param tetelStatusz
   */
  private void enabledFigyelmenKivulHagy(String tetelTabla, JdvNumber tetelStatusz) {
    // A failed category lookup is only logged; tetelKategoria stays null and both category flags
    // stay false, so the item then counts as neither in processing nor set aside.
    String tetelKategoria = null;
    try {
      tetelKategoria = bizonylat.getTetelKategoria(tetelStatusz);
    }
    catch (Exception exc) {
      log.error(exc);
    }
    boolean feldolgozasAlatt = false;
    boolean felreallitott = false;
    if (tetelKategoria != null) {
      feldolgozasAlatt = "FELDOLGOZAS_ALATT".equals(tetelKategoria);
      felreallitott = "FELREALLITOTT".equals(tetelKategoria);
    }
    boolean enabled = false;
    // Status -2 enables the button whatever the category. For table BJT only the FELDOLGOZAS_ALATT
    // category blocks it; for any other table FELREALLITOTT blocks it as well. A FELREALLITOTT
    // item is therefore ignorable in BJT but not in another table.
    if (tetelStatusz.intValue() == -2) {
      enabled = true;
    }
    else if ("BJT".equals(tetelTabla)) {
      enabled = !feldolgozasAlatt;
    }
    else {
      enabled = (!feldolgozasAlatt && !felreallitott);
    }
    buttonFigyelmenKivulHagy.setEnabled(enabled);
  }

  /**
   * beállítja az operation alapján az értékeket
   */
  public void setUserdefinedOperation(int operation) {
    // Each operation starts with the ignore button off; 142 and 143 switch it off again after
    // setValues, because setValues can re-enable it.
    buttonFigyelmenKivulHagy.setEnabled(false);
    switch (operation) {
      // 141 (status text "Új tétel") loads the header and a fresh copy of the parent's item, then
      // opens the panel for editing so a new item can be saved.
      case 141:
        if (getParentFrame() instanceof IktatasRecProvider) {
          IktatasRecProvider f = (IktatasRecProvider) getParentFrame();
          iktatasRec = f.getIktatasRec();
          frissites();
        }
        if (getParentFrame() instanceof TetelRecProvider) {
          TetelRecProvider f = (TetelRecProvider) getParentFrame();
          eredetiTetelRec = f.getTetelRec();
          // The copy's status, modifier, modification time and correction mark are cleared, so the
          // parent's item in eredetiTetelRec is not the record being edited.
          tetelRec = TetelAdatokRec.copyFrom(eredetiTetelRec);
          tetelRec.setTetelStatusz(null);
          tetelRec.setModosito(null);
          tetelRec.setModositasIdo(null);
          tetelRec.setJavitas(null);
          biztositottPanel1.setTetel(tetelRec);
          aktualisLapField.setText(tetelRec.getLapszam());
          apehSorszamField.setText(tetelRec.getApehSorszam());
          apehIktatoszamField.setText(tetelRec.getApehIktatoszam());
          apehMuveletiKodField.setText(tetelRec.getApehMuveletiKod());
          apehOepMuveletiKodField.setText(tetelRec.getApehOepMuveletiKod());
        }
        biztositottPanel1.setEnabled(true);
        buttonRogzit1.setEnabled(true);
        biztositottPanel1.requestFocus();
        // The status bar note appears only when operation labels are visible and a status bar
        // panel exists; the same check guards 142 and 143.
        if (isOperationLabelVisibled()
            && getSBPanel() != null) {
          getSBPanel().setMegj("Új tétel");
        }
        break;

      case 142:
        // 142 (status text "Javítás") reloads everything through setValues, clears the correction
        // mark and opens the panel for editing.
        setValues();
        buttonFigyelmenKivulHagy.setEnabled(false);
        // tetelRec must be non-null here, so the parent must be a TetelRecProvider for 142 and
        // 143.
        tetelRec.setJavitas(null);
        biztositottPanel1.setTetel(tetelRec);
        biztositottPanel1.setEnabled(true);
        buttonRogzit1.setEnabled(true);
        biztositottPanel1.requestFocus();
        if (isOperationLabelVisibled()
            && getSBPanel() != null) {
          getSBPanel().setMegj("Javítás");
        }
        break;

      // 143 (status text "Törlés") loads the item, marks it with correction mark X and makes every
      // field read-only; Rögzít then only confirms the deletion.
      case 143:
        setValues();
        buttonFigyelmenKivulHagy.setEnabled(false);
        tetelRec.setJavitas("X");
        biztositottPanel1.setTetel(tetelRec);
        enableAllFields(false);
        buttonRogzit1.setEnabled(true);
        if (isOperationLabelVisibled()
            && getSBPanel() != null) {
          getSBPanel().setMegj("Törlés");
        }
        break;
    }
  }

  /**
   * Splits a registration number into the row of constant fields; the date part is optional and
   * handled by length.
   */
  private void setIktatoszam(Iktatoszam i) {
    megyekodField.setText(i.getMepKod());
    foszamField.setText(i.getFoszam());
    jelentesTipusField.setText(i.getJelentesTipus());
    alszamField.setText(i.getAlszam());

    // A null or empty filing date leaves the year and month-day fields as they were.
    if ((i.getIktatasDatum() == null) || i.getIktatasDatum().equals("")) {
      //nincs dátum beállítva
    }
    else {
      String s = i.getIktatasDatum(); //YYYYMMDD jön
      // Any string longer than 4 characters gives the year from its first four characters; shorter
      // strings set nothing.
      if (s.length() > 4) {
        evField.setText(s.substring(0, 4));
      }
      // A plain 8-character YYYYMMDD string gives MMDD from position 4 on. A longer string such as
      // YYYY-MM-DD takes characters 5-6 and 8 onward, which again gives MMDD without separators.
      // Lengths 5 to 7 set only the year.
      if (s.length() == 8) {
        honapNapField.setText(s.substring(4)); //4-tol a vegeig
      }
      if (s.length() > 8) {
        honapNapField.setText(s.substring(5, 7) + s.substring(8)); //5-tol 7-ig meg 8-tol a vegeig
      }
    }
  }

  /**
   * Copies the filing header into the header fields; numeric values pass through
   * BszjUtil.notNullString before being shown.
   */
  private void frissites() {
    setIktatoszam(iktatasRec.getIktatoszam());
    foglNeveField.setText(iktatasRec.getBejelentoNev());
    targyEvField.setText(iktatasRec.getTargyEv());
    targyHoField.setText(iktatasRec.getTargyHonap());
    iranyitoszamField.setText(iktatasRec.getIrszam());
    helysegField.setText(iktatasRec.getHelyseg());
    kozteruletField.setText(iktatasRec.getKozterulet());
    hazszamField.setText(iktatasRec.getHazszam());
    nyilvantartasiSzamField.setText(BszjUtil.notNullString(iktatasRec.getBejelentoFoglalkoztato()));
    telefonField.setText(iktatasRec.getTelefon());
    faxField.setText(iktatasRec.getFax());
    bizonylatDatumPanel.setDatum(iktatasRec.getBizonylatDatum());
    osszesLapField.setText(BszjUtil.notNullString(iktatasRec.getOsszLap()));
  }

//********** Commons ****************************************************

  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();
    // Save path: validates (new and correction only), disables the buttons, sends the item with an
    // operation letter, logs the event and closes the frame.
    if (command.equals(buttonRogzit1.getActionCommand())) {
      try {
        // The panel's current content replaces tetelRec, so any edits made in the panel are what
        // gets saved.
        tetelRec = biztositottPanel1.getTetel();

        // Only 141 and 142 are checked: the correction mark must be empty and the panel must pass
        // its own validation against the filing employer. A failed check returns before any button
        // is disabled.
        if (getOperation() == 141 || getOperation() == 142) {
          if (!BszjUtil.isEmptyOrNull(tetelRec.getJavitas())) {
            JdvMessage.errorMsg(this, "Javítás mező csak üres lehet!");
            return;
          }
          if (!biztositottPanel1.isBiztositottPanelValid(iktatasRec.getBejelentoFoglalkoztato())) {
            return;
          }
        }
        setButtonsEnabled(false);
        // Set before the server call, so even a failed save makes closeFrame reload the parent.
        voltValtozas = true;
        String muvelet = null;
        // The operation picks the letter sent to keziRogzites: 141 U, 142 M, 143 T. The correction
        // mark is cleared for U and M and set to X for T; any other operation sends a null letter
        // and leaves the mark alone.
        if (getOperation() == 141) {
          muvelet = "U";
          tetelRec.setJavitas(null);
        }
        else if (getOperation() == 142) {
          muvelet = "M";
          tetelRec.setJavitas(null);
        }
        else if (getOperation() == 143) {
          muvelet = "T";
          tetelRec.setJavitas("X");
        }
        TetelAdatokRec ujTetel = bizonylat.keziRogzites(tetelRec, muvelet);
        JdvMessage.infoMsg(this, "A tétel letárolásra került!");

        // A null result keeps the locally built record, so the panel and the event log always get
        // some item.
        if (ujTetel != null) {
          tetelRec = ujTetel;
        }
        log.debug("rögzítés: " + tetelRec.getTetelTabla() + "," + tetelRec.getId());
        biztositottPanel1.setTetel(tetelRec);

        // The saved item is logged as a person event before the page switches to view mode and
        // closes.
        naploz(tetelRec);
        biztositottPanel1.setEnabled(false);
        buttonRogzit1.setEnabled(false);
        setOperation(OPERATION_VIEW);
        showErrors();
        closeFrame();
      }
      catch (JdvBfException jbe) {
        // setButtonsEnabled(true) below only re-enables Kilép and Vissza, never Rögzít, so Rögzít
        // is re-enabled here to let the user retry after a server error.
        buttonRogzit1.setEnabled(true);
        showErrors();
        JdvMessage.errorMsg(this, jbe.toString());
      }
      // Reached after both success and failure; validation failures have already returned before
      // this point.
      setButtonsEnabled(true);
      return;
    }
    if (command.equals(buttonSzemelyiAdatok1.getActionCommand())) {
      showSzemelyiAdatok(biztositottPanel1); //itt a tajt használja
    }
    else if (command.equals(buttonIndokolas.getActionCommand())) {
      clickIndokolas();
    }
    else if (command.equals(buttonFigyelmenKivulHagy.getActionCommand())) {
      clickFigyelmenKivulHagy();
    }
    else if (command.equals(this.kulfFoglAdatButton.getActionCommand())) {
      clickKulfAdatokMegjelenitese();
    }
  }

  private void clickKulfAdatokMegjelenitese() {
    // Opens the foreign-employer data frame as a child, in view mode only.
    JdvFrame f = createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_1041int_02");
    f.setOperation(OPERATION_VIEW);
    f.setVisible(true);
  }

  /**
   * true turns on only Kilép and Vissza; false turns off Rögzít as well, so Rögzít must be
   * re-enabled separately where needed.
   */
  private void setButtonsEnabled(boolean b) {
    buttonKilep.setEnabled(b);
    buttonVissza.setEnabled(b);
    if (!b) {
      buttonRogzit1.setEnabled(b);
    }
  }

  public void closeFrame() {
    // The frame is closed first and the parent reloaded afterwards, only after a save or an
    // ignore; the cast assumes the parent is a JdvFrame.
    super.closeFrame();
    if (voltValtozas) {
      ((JdvFrame) getParentFrame()).setValues();
    }
  }

  /**
   * Hibaüzenetek frissítése
   */
  private void showErrors() {
    // Rebuilds the error list header: each optional part (status name, modifier name, modification
    // time) is added only if the item has it, and a failed name lookup just leaves that part out
    // before setValues redraws the panel.
    hibalistaPanel1.clear();
    if (tetelRec.getTetelStatusz() != null) {
      try {
        String s = tetelRec.getTetelStatusz().toString();
        hibalistaPanel1.setStatusz(nevesites.getTetelStatusz(s));
      }
      catch (JdvBfException jbe) {
      }
    }
    if (tetelRec.getModosito() != null) {
      try {
        hibalistaPanel1.setModosito(nevesites.getFelhasznaloNev(tetelRec.getModosito()));
      }
      catch (JdvBfException jbe) {
      }
    }
    if (tetelRec.getModositasIdo() != null) {
      hibalistaPanel1.setModositasDatuma(tetelRec.getModositasIdo());
    }
    hibalistaPanel1.setValues();
  }

//******************* Esemény napló bejegyzés ****************************

  /**
   * @param t a naplózandó tétel
   */
  private void naploz(TetelAdatokRec t) {
    // Event type 34 is used when a BSZJ_41 frame is among the parents and 33 otherwise; the same
    // type appears in every log message below.
    String tipus = getParentFrame("BSZJ_41") != null
        ? "34"
        : "33";
    try {
      String taj = t.getTajSzam();
      // No event is written for items with status 14 or without a TAJ number; both cases only
      // produce an info log line.
      if (t.getTetelStatusz() != null && t.getTetelStatusz().intValue() == 14) {
        log.info("A 08-as lapról a " + tipus + "-es személy esemény írása 14-es tételstátusz miatt nem történhet meg!");
      }
      else if (taj == null || taj.equals("")) {
        log.info("A 08-as lapról a " + tipus + "-es személy esemény írása üres TAJ-szám miatt nem történhet meg!");
      }
      else {
        JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
        JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
        JdvNumber nyilvSzam = iktatasRec.getBejelentoFoglalkoztato();
        String bik = iktatasRec.getBejelentoTajSzam();
        Iktatoszam ikt = iktatasRec.getIktatoszam();
        // The event is written with marker I, together with the filing employer's number (empty
        // string if missing) and the parts of the registration number.
        String jel = "I"; //indirekt esemény

        naplo.szemelyEsemeny(taj, alkId.intValue(), felId.intValue(), tipus,
            nyilvSzam == null ? "" : nyilvSzam.toString(),
            ikt.getMepKod(), ikt.getFoszam(),
            ikt.getJelentesTipus(), ikt.getAlszam(), null, jel);
      }
    }
    catch (Exception e) {
      // Any failure while writing the event is logged and swallowed, so saving and viewing carry
      // on.
      log.error("A 08-as lapról a " + tipus + "-es személy esemény írása közben hiba lépett fel!", e);
    }
  }

  public JdvNumber getSorId() {
    // Reads the item from the panel rather than tetelRec, so it reflects unsaved edits; returns
    // null when the panel has no item. getHibaHely does the same for the table name.
    final TetelAdatokRec tetel = biztositottPanel1.getTetel();
    if (tetel != null) {
      return tetel.getId();
    }
    return null;
  }

  public String getHibaHely() {
    final TetelAdatokRec tetel = biztositottPanel1.getTetel();
    if (tetel != null) {
      return tetel.getTetelTabla();
    }
    return null;
  }

  /**
   * szemelyihez ugrik
   */
  private void showSzemelyiAdatok(BiztositottPanel p) {
    // A null or blank TAJ number stops with a message before any server call.
    if (p.getTetel().getTajSzam() == null || p.getTetel().getTajSzam().trim().length() == 0) {
      JdvMessage.errorMsg(this, "TAJ nincs megadva");
      return;
    }
    try {
      // The found id is stored in the szemelyId property before the personal-data frame is
      // created; a null id means the TAJ number is unknown and nothing is opened.
      this.setSzemelyId(bizonylat.getSzemelyId(p.getTetel().getTajSzam().trim()));
      if (this.getSzemelyId() == null) {
        JdvMessage.errorMsg(this, "Nem létező TAJ");
        return;
      }
    }
    catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      return;
    }

    SzemelyiAdatok f = (SzemelyiAdatok) createChildFrame("pelrerio.ta2.bszj0101.client.SzemelyiAdatok");
    f.setOperation(SzemelyiAdatok.OPERATION_VIEW_AKTUALIS);
    // The frame is shown only when its szemelyInfo reports a non-zero after-event limit; otherwise
    // it is closed straight away.
    if (f.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
      f.setVisible(true);
    }
    else {
      f.closeFrame();
    }
  }

//******************** UgyintezoiBeavatkozas, indokolás ****************

  public boolean isUgyintezoiBeavatkozas() {
    return this.ugyintezoiBeavatkozas;
  }

  public void setUgyintezoiBeavatkozas(boolean ugyintezoiBeavatkozas) {
    this.ugyintezoiBeavatkozas = ugyintezoiBeavatkozas;
  }

  public String getIndokolas() {
    // Both reason accessors go straight to tetelRec, so they need an item to be loaded first.
    return tetelRec.getIndokolas();
  }

  public void setIndokolas(String indokolas) {
    tetelRec.setIndokolas(indokolas);
  }

  private void clickIndokolas() {
    // The reason frame is made visible, then gets the current reason, then its mode: editable for
    // operations 141-143, read-only for anything else.
    BSZJ_34_I f = (BSZJ_34_I) createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_34_I");
    f.setVisible(true);
    f.setIndokolas(getIndokolas());

    switch (getOperation()) {
      case 141:
      case 142:
      case 143:
        f.setOperation(OPERATION_MODIFY);
        break;
      default:
        f.setOperation(OPERATION_VIEW);
        break;
    }
  }

  private void clickFigyelmenKivulHagy() {
    // Nothing happens unless the user confirms with yes.
    if (!JdvMessage.noYes(this, "Biztosan figyelmen kívül hagy?")) {
      return;
    }
    setButtonsEnabled(false);
    try {
      // The reason dialog is created as a child dialog with true as its second argument, and its
      // reason is read right after setVisible.
      FigyelmenKivulHagyIndokolas indokolasDialog
          = (FigyelmenKivulHagyIndokolas) createChildDialog("pelrerio.ta2.bszj0315.client.FigyelmenKivulHagyIndokolas", true);
      indokolasDialog.setValues();
      indokolasDialog.setVisible(true);
      JdvMessage.showMessage(this, "          Kis türelmet kérek!          ");
      // The panel's item supplies the id and table sent with the reason; on success the change
      // flag is set, a type 37 person event is logged and the frame closes.
      tetelRec = biztositottPanel1.getTetel();
      bizonylat.figyelmenKivulHagy(tetelRec.getId(), tetelRec.getTetelTabla(), indokolasDialog.getIndokolas());
      voltValtozas = true;
      naplo("37", tetelRec.getTajSzam());
      JdvMessage.clearMessage();
      closeFrame();

    }
    catch (Exception jbe) {
      JdvMessage.clearMessage();
      showErrors();
      JdvMessage.errorMsg(this, jbe.getMessage());
    }
    setButtonsEnabled(true);
  }

//**************** Paraméterezhető naplózás *****************************************

  private void naplo(String tipus, String tajszam) {
    try {
      int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();
      int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
      Vector result = naplozas.szemelyEsemeny(tajszam,
          alkId,
          felId,
          tipus,
          "I",
          null);
      String naploId = (String) result.get(2);
    }
    catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.getMessage());
    }
  }

//***************************** szemelyid property ***********

  public JdvNumber getSzemelyId() {
    return szemelyId;
  }

  public void setSzemelyId(JdvNumber szemelyId) {
    this.szemelyId = szemelyId;
  }


  /**
   * @return JdvNumber
   */
  public JdvNumber getBikID() {
    // Returns the filing header's bik id; iktatasRec must already be loaded by setValues or
    // operation 141.
    return this.iktatasRec.getBikId();
  }

}
