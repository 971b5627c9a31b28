/*
 * Shows one entry of a submitted form with its header data and lets the user view, add, modify,
 * delete or ignore that entry. setValues and setUserdefinedOperation take the header record from
 * an IktatasRecProvider parent and the entry record from a TetelRecProvider parent. They fill the
 * read-only fields, the JogosultPanel editor and the error list panel. Saving sends the edited
 * entry to BizonylatClient.keziRogzites with an operation letter picked from the current operation
 * code, and ignoring goes through BizonylatClient.figyelmenKivulHagy. Both close the frame, and
 * closeFrame makes the parent reload once voltValtozas is set. Person events are written through
 * the two logging clients along the way.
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
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0101.client.JogosultPanel;
import pelrerio.ta2.bszj0101.client.SzemelyiAdatok;
import pelrerio.ta2.bszj0101.client.TetelRecProvider;
import pelrerio.ta2.bszj0201.client.UgyintezoiBeavatkozas;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.client.NaplozasClient;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements HibaHelyProvider through getSorId and getHibaHely, and UgyintezoiBeavatkozas through
 * the indokolás accessors and the ugyintezoiBeavatkozas flag accessors. Both sets of accessors
 * read or write this frame's state.
 */
public class BSZJ_34_09 extends JdvFrame implements java.awt.event.ActionListener, HibaHelyProvider, UgyintezoiBeavatkozas {

  private static final Category log = Category.getInstance(BSZJ_34_09.class);

  /**
   * Server access for entry lookups, manual saving, ignoring entries and TAJ-to-person lookups.
   */
  private BizonylatClient bizonylat = new BizonylatClient();
  /**
   * Turns status codes and user ids into display names for the error list panel.
   */
  private NevesitesClient nevesites = new NevesitesClient();
  /**
   * Writes person events with full registration data; used by naploz and naploz_lekerdezest.
   */
  private NaplozasClient naplo = new NaplozasClient();
  /**
   * A second logging client from the lekerdezes package, used only by naplo for the short
   * person-event form that returns a result vector.
   */
  private pelrerio.ta2.lekerdezes.client.NaplozasClient naplozas = new pelrerio.ta2.lekerdezes.client.NaplozasClient();
  /**
   * Header record from the parent frame; frissites and both logging methods read it, so it must be
   * set before either runs.
   */
  private IktatasAdatokRec iktatasRec;
  /**
   * Entry being shown or edited. It is replaced from the panel before saving or ignoring, and by
   * the server's answer after a save.
   */
  private TetelAdatokRec tetelRec;
  /**
   * Parent's entry kept untouched while operation 141 edits a copy of it.
   */
  private TetelAdatokRec eredetiTetelRec;
  /**
   * Set once a save or ignore has reached the server, so closeFrame knows to make the parent
   * reload its data.
   */
  private boolean voltValtozas = false;
  /**
   * Person id found for the entry's TAJ by the last showSzemelyiAdatok call; null when no person
   * matched.
   */
  private JdvNumber szemelyId;
  /**
   * Held only for the UgyintezoiBeavatkozas accessors; this class never reads it itself.
   */
  private boolean ugyintezoiBeavatkozas = false;

  public BSZJ_34_09() {
    initComponents();
  }

  /**
   * Builds the fixed layout: header fields at the top, the entry editor in the middle, the error
   * list below it, and the registration number and buttons at the bottom. Every position is an
   * absolute pixel coordinate in kozepPanel.
   */
  private void initComponents() { //GEN-BEGIN:initComponents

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
    buttonSzemelyiAdatok1 = new JdvButton();
    // This frame listens to its own buttons; actionPerformed tells them apart by action command.
    buttonSzemelyiAdatok1.addActionListener(this);
    buttonRogzit1 = new JdvButton();
    buttonRogzit1.addActionListener(this);
    jogosultPanel1 = new pelrerio.ta2.bszj0101.client.JogosultPanel();
    honapNapField = new JdvConstField();
    buttonKilep = new JdvButtonKilep();
    bizonylatDatumPanel = new JdvDatePanel();
    bizonylatDatumLabel = new JdvLabel();
    separator1 = new JSeparator();
    foglNeveLabel = new JdvLabel();
    iranyitoszamLabel = new JdvLabel();
    helysegLabel = new JdvLabel();
    kozteruletLabel = new JdvLabel();
    targyHonapLabel = new JdvLabel();
    targyEvField = new JdvConstField();
    targyHoField = new JdvConstField();
    targyEvLabel = new JdvLabel();
    targyHoLabel = new JdvLabel();
    foglNeveField = new JdvConstField();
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
    jogosultakAdataiLabel = new JdvLabel();
    // The error list panel receives this frame, which is how it can reach getSorId and
    // getHibaHely.
    hibalistaPanel1 = new HibalistaPanel(this, "KOD_NEV_KATEGORIA_SULYOSSAG");
    buttonVissza = new JdvButtonVissza();
    jdvButtonHelp1 = new JdvButtonHelp();
    apehSorszamLabel = new JdvLabel();
    apehSorszamField = new JdvConstField();
    apehIktatoszamLabel = new JdvLabel();
    apehIktatoszamField = new JdvConstField();
    apehMuveletiKodLabel = new JdvLabel();
    apehMuveletiKodField = new JdvConstField();
    apehOepMuveletiKodLabel = new JdvLabel();
    apehOepMuveletiKodField = new JdvConstField();
    separator2 = new JSeparator();
    buttonIndokolas = new JdvButton();
    // No action command is set for this button, so Swing reports its text "Indokolás" as the
    // command, and actionPerformed matches on that.
    buttonIndokolas.addActionListener(this);
    buttonFigyelmenKivulHagy = new JdvButton();
    // The command here is likewise the button text, because none is set explicitly.
    buttonFigyelmenKivulHagy.addActionListener(this);
    jdvStatusBarPanel1 = new JdvStatusBarPanel();
    
    setTitle("Bejelentő lap kizárólag egészségügyi szolgáltatásra jogosultakról - tisztítandó jelentésadatok");
    setName("BSZJ_34_09");
    kozepPanel.setLayout(new AbsoluteLayout());

    megyekodLabel.setText("Megyekód");
    kozepPanel.add(megyekodLabel, new AbsoluteConstraints(140, 470, -1, -1));

    megyekodField.setMaximumSize(new Dimension(10, 24));
    megyekodField.setMinimumSize(new Dimension(10, 24));
    megyekodField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(megyekodField, new AbsoluteConstraints(210, 470, 45, -1));

    iktatoszamLabel.setText("Iktatószám");
    kozepPanel.add(iktatoszamLabel, new AbsoluteConstraints(260, 470, -1, -1));

    foszamField.setMaximumSize(new Dimension(60, 24));
    foszamField.setMinimumSize(new Dimension(60, 24));
    foszamField.setPreferredSize(new Dimension(60, 24));
    kozepPanel.add(foszamField, new AbsoluteConstraints(330, 470, -1, -1));

    kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel1.setText("-");
    kozepPanel.add(kotojel1, new AbsoluteConstraints(390, 470, 10, -1));

    jelentesTipusField.setToolTipText("Jelentés típus");
    jelentesTipusField.setMaximumSize(new Dimension(10, 24));
    jelentesTipusField.setMinimumSize(new Dimension(10, 24));
    jelentesTipusField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(jelentesTipusField, new AbsoluteConstraints(400, 470, 20, -1));

    kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel2.setText("-");
    kozepPanel.add(kotojel2, new AbsoluteConstraints(420, 470, 10, -1));

    alszamField.setToolTipText("Alszám");
    alszamField.setMaximumSize(new Dimension(10, 24));
    alszamField.setMinimumSize(new Dimension(10, 24));
    alszamField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(alszamField, new AbsoluteConstraints(430, 470, 50, -1));

    perjel1.setHorizontalAlignment(SwingConstants.CENTER);
    perjel1.setText("/");
    kozepPanel.add(perjel1, new AbsoluteConstraints(480, 470, 10, -1));

    evField.setToolTipText("Év");
    evField.setMaximumSize(new Dimension(10, 24));
    evField.setMinimumSize(new Dimension(10, 24));
    evField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(evField, new AbsoluteConstraints(490, 470, 40, -1));

    perjel2.setHorizontalAlignment(SwingConstants.CENTER);
    perjel2.setText("/");
    kozepPanel.add(perjel2, new AbsoluteConstraints(530, 470, 10, -1));

    buttonSzemelyiAdatok1.setMnemonic('a');
    buttonSzemelyiAdatok1.setText("Személyi adatok");
    buttonSzemelyiAdatok1.setActionCommand("buttonSzemelyiAdatok1");
    buttonSzemelyiAdatok1.setPreferredSize(new Dimension(140, 25));
    kozepPanel.add(buttonSzemelyiAdatok1, new AbsoluteConstraints(10, 170, 140, -1));

    buttonRogzit1.setMnemonic('R');
    buttonRogzit1.setText("Rögzít");
    buttonRogzit1.setActionCommand("buttonRogzit1");
    // Saving stays off until setUserdefinedOperation picks one of the edit operations.
    buttonRogzit1.setEnabled(false);
    buttonRogzit1.setPreferredSize(new Dimension(60, 25));
    kozepPanel.add(buttonRogzit1, new AbsoluteConstraints(720, 280, -1, -1));

    // The editor starts read-only; operations 141 and 142 enable it, and 143 keeps fields
    // disabled.
    jogosultPanel1.setEnabled(false);
    jogosultPanel1.setNextFocusableComponent(buttonRogzit1);
    kozepPanel.add(jogosultPanel1, new AbsoluteConstraints(0, 130, -1, 180));

    honapNapField.setToolTipText("Hónap, nap");
    honapNapField.setMaximumSize(new Dimension(10, 24));
    honapNapField.setMinimumSize(new Dimension(10, 24));
    honapNapField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(honapNapField, new AbsoluteConstraints(540, 470, 40, -1));

    kozepPanel.add(buttonKilep, new AbsoluteConstraints(670, 500, 60, -1));

    bizonylatDatumPanel.setEnabled(false);
    kozepPanel.add(bizonylatDatumPanel, new AbsoluteConstraints(50, 470, 90, -1));

    bizonylatDatumLabel.setText("Dátum");
    kozepPanel.add(bizonylatDatumLabel, new AbsoluteConstraints(0, 470, -1, -1));

    separator1.setPreferredSize(new Dimension(800, 3));
    kozepPanel.add(separator1, new AbsoluteConstraints(0, 125, -1, -1));

    foglNeveLabel.setText("A foglalkoztató neve:");
    kozepPanel.add(foglNeveLabel, new AbsoluteConstraints(10, 0, -1, -1));

    iranyitoszamLabel.setText("Irányító szám");
    kozepPanel.add(iranyitoszamLabel, new AbsoluteConstraints(10, 45, -1, -1));

    helysegLabel.setText("Helység (város, község)");
    kozepPanel.add(helysegLabel, new AbsoluteConstraints(100, 45, -1, -1));

    kozteruletLabel.setText("Út, utca, tér neve");
    kozepPanel.add(kozteruletLabel, new AbsoluteConstraints(320, 45, -1, -1));

    targyHonapLabel.setText("Tárgyhónap");
    kozepPanel.add(targyHonapLabel, new AbsoluteConstraints(310, 20, -1, -1));

    kozepPanel.add(targyEvField, new AbsoluteConstraints(400, 20, 40, -1));

    kozepPanel.add(targyHoField, new AbsoluteConstraints(450, 20, 20, -1));

    targyEvLabel.setText("Év");
    kozepPanel.add(targyEvLabel, new AbsoluteConstraints(400, 0, -1, -1));

    targyHoLabel.setText("Hó");
    kozepPanel.add(targyHoLabel, new AbsoluteConstraints(450, 0, -1, -1));

    kozepPanel.add(foglNeveField, new AbsoluteConstraints(10, 20, 290, -1));

    kozepPanel.add(iranyitoszamField, new AbsoluteConstraints(10, 65, 40, -1));

    kozepPanel.add(helysegField, new AbsoluteConstraints(80, 65, 190, -1));

    kozepPanel.add(kozteruletField, new AbsoluteConstraints(280, 65, 200, -1));

    kozepPanel.add(hazszamField, new AbsoluteConstraints(490, 65, 40, -1));

    hazszamLabel.setText("Házszám");
    kozepPanel.add(hazszamLabel, new AbsoluteConstraints(480, 45, -1, -1));

    telefonLabel.setText("Telefon");
    kozepPanel.add(telefonLabel, new AbsoluteConstraints(570, 45, -1, -1));

    faxLabel.setText("Fax");
    kozepPanel.add(faxLabel, new AbsoluteConstraints(680, 45, -1, -1));

    kozepPanel.add(telefonField, new AbsoluteConstraints(570, 65, 100, -1));

    kozepPanel.add(faxField, new AbsoluteConstraints(680, 65, 100, -1));

    lapszamLabel.setText("Lapszám:");
    kozepPanel.add(lapszamLabel, new AbsoluteConstraints(510, 20, -1, -1));

    osszesAktualisLabel.setText("Összes / aktuális");
    kozepPanel.add(osszesAktualisLabel, new AbsoluteConstraints(570, 0, -1, -1));

    kozepPanel.add(aktualisLapField, new AbsoluteConstraints(640, 20, 25, -1));

    kozepPanel.add(osszesLapField, new AbsoluteConstraints(580, 20, 25, -1));

    nyilvantartasiSzamLabel.setText("Nyilvántartási száma");
    kozepPanel.add(nyilvantartasiSzamLabel, new AbsoluteConstraints(10, 90, -1, -1));

    kozepPanel.add(nyilvantartasiSzamField, new AbsoluteConstraints(150, 90, 120, -1));

    jogosultakAdataiLabel.setText("Jogosultak adatai");
    jogosultakAdataiLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    kozepPanel.add(jogosultakAdataiLabel, new AbsoluteConstraints(10, 107, -1, -1));

    kozepPanel.add(hibalistaPanel1, new AbsoluteConstraints(0, 310, -1, -1));

    kozepPanel.add(buttonVissza, new AbsoluteConstraints(610, 500, 60, -1));

    kozepPanel.add(jdvButtonHelp1, new AbsoluteConstraints(730, 500, 60, -1));

    apehSorszamLabel.setText("APEH sorszám");
    kozepPanel.add(apehSorszamLabel, new AbsoluteConstraints(690, 0, -1, -1));

    kozepPanel.add(apehSorszamField, new AbsoluteConstraints(720, 20, 25, -1));

    apehIktatoszamLabel.setText("APEH iktsz");
    kozepPanel.add(apehIktatoszamLabel, new AbsoluteConstraints(580, 470, -1, -1));

    apehIktatoszamField.setMaximumSize(new Dimension(60, 24));
    apehIktatoszamField.setMinimumSize(new Dimension(60, 24));
    apehIktatoszamField.setPreferredSize(new Dimension(60, 24));
    kozepPanel.add(apehIktatoszamField, new AbsoluteConstraints(650, 470, 140, 20));

    apehMuveletiKodLabel.setText("APEH műv. kód");
    kozepPanel.add(apehMuveletiKodLabel, new AbsoluteConstraints(0, 500, 100, -1));

    apehMuveletiKodField.setMaximumSize(new Dimension(60, 24));
    apehMuveletiKodField.setMinimumSize(new Dimension(60, 24));
    apehMuveletiKodField.setPreferredSize(new Dimension(60, 24));
    kozepPanel.add(apehMuveletiKodField, new AbsoluteConstraints(100, 500, 40, -1));

    apehOepMuveletiKodLabel.setText("APEH-NEAK műv. kód");
    kozepPanel.add(apehOepMuveletiKodLabel, new AbsoluteConstraints(150, 500, 140, -1));

    apehOepMuveletiKodField.setMaximumSize(new Dimension(60, 24));
    apehOepMuveletiKodField.setMinimumSize(new Dimension(60, 24));
    apehOepMuveletiKodField.setPreferredSize(new Dimension(60, 24));
    kozepPanel.add(apehOepMuveletiKodField, new AbsoluteConstraints(290, 500, 40, -1));

    separator2.setPreferredSize(new Dimension(800, 3));
    kozepPanel.add(separator2, new AbsoluteConstraints(0, 305, -1, -1));

    buttonIndokolas.setMnemonic('I');
    buttonIndokolas.setText("Indokolás");
    buttonIndokolas.setPreferredSize(new Dimension(100, 25));
    kozepPanel.add(buttonIndokolas, new AbsoluteConstraints(520, 500, 90, -1));

    buttonFigyelmenKivulHagy.setMnemonic('F');
    buttonFigyelmenKivulHagy.setText("Figyelmen kívül hagy");
    buttonFigyelmenKivulHagy.setPreferredSize(new Dimension(180, 25));
    kozepPanel.add(buttonFigyelmenKivulHagy, new AbsoluteConstraints(350, 500, 170, -1));

    // The form fills the centre and the status bar sits at the bottom.
    getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

    getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

  } //GEN-END:initComponents


  /**
   * Loads the header and entry from the parent frame and sets up the view. Operations 142 and 143
   * also call it before they adjust the screen.
   */
  public void setValues() {
    // A first guess at the ignore button; when the parent supplies an entry,
    // enabledFigyelmenKivulHagy below overrides it from the entry's status.
    buttonFigyelmenKivulHagy.setEnabled(getOperation() == OPERATION_VIEW);
    if (getParentFrame() instanceof IktatasRecProvider) {
      IktatasRecProvider f = (IktatasRecProvider) getParentFrame();
      this.iktatasRec = f.getIktatasRec();
      frissites();
    }
    if (getParentFrame() instanceof TetelRecProvider) {
	    TetelRecProvider f = (TetelRecProvider)getParentFrame();
	    this.tetelRec = f.getTetelRec();
      jogosultPanel1.setTetel(tetelRec);
      aktualisLapField.setText(tetelRec.getLapszam());
      apehSorszamField.setText(tetelRec.getApehSorszam());
      apehIktatoszamField.setText(tetelRec.getApehIktatoszam());
      apehMuveletiKodField.setText(tetelRec.getApehMuveletiKod());
      apehOepMuveletiKodField.setText(tetelRec.getApehOepMuveletiKod());
      showErrors();
      enabledFigyelmenKivulHagy(tetelRec.getTetelTabla(), tetelRec.getTetelStatusz());
    }
    // When a frame named BSZJ_41 is among the parents, the screen is view-only. The save and
    // ignore buttons are removed outright, focus skips to Vissza, and viewing is logged as a type
    // "34" person event.
    if (getParentFrame("BSZJ_41") != null) {
      kozepPanel.remove(buttonRogzit1);
      kozepPanel.remove(buttonFigyelmenKivulHagy);
      jogosultPanel1.setNextFocusableComponent(buttonVissza);
      naploz(tetelRec);
      buttonKilep.setRequestFocusEnabled(true);
      buttonKilep.requestFocus();
    } else {
      buttonIndokolas.setRequestFocusEnabled(true);
      buttonIndokolas.requestFocus();
    }
    jogosultPanel1.megnez();
  }

  /**
   * Enables ignoring by entry status and table. Status -2 always allows it. For table "BJT", only
   * the FELDOLGOZAS_ALATT category blocks it. Any other table is also blocked by FELREALLITOTT. If
   * the category lookup throws, the error is logged and the category stays null, so neither block
   * applies and the button is enabled.
   */
  private void enabledFigyelmenKivulHagy(String tetelTabla, JdvNumber tetelStatusz) {
    String tetelKategoria = null;
    try {
      tetelKategoria = bizonylat.getTetelKategoria(tetelStatusz);
    } catch(Exception exc) {
      log.error(exc);
    }
    boolean feldolgozasAlatt = false;
    boolean felreallitott = false;
    if(tetelKategoria != null) {
      feldolgozasAlatt = "FELDOLGOZAS_ALATT".equals(tetelKategoria);
      felreallitott = "FELREALLITOTT".equals(tetelKategoria);
    }
    
    boolean enabled = false;
    if(tetelStatusz.intValue() == -2) {
      enabled = true;
    } else {
      if("BJT".equals(tetelTabla)) {
        enabled = !feldolgozasAlatt;
      } else {
        enabled = !(feldolgozasAlatt || felreallitott);
      }
    }
    buttonFigyelmenKivulHagy.setEnabled(enabled);
  }

  /**
   * Switches the frame into one of three edit modes. 141 creates a new entry from a copy of the
   * parent's, 142 modifies the shown entry, and 143 marks it for deletion. Any other code leaves
   * the ignore button disabled and changes nothing else.
   */
  public void setUserdefinedOperation(int operation) {
    buttonFigyelmenKivulHagy.setEnabled(false);
    switch (operation) {
      case 141                      :
        if (getParentFrame() instanceof IktatasRecProvider) {
          IktatasRecProvider f = (IktatasRecProvider) getParentFrame();
          this.iktatasRec = f.getIktatasRec();
          frissites();
        }
        if (getParentFrame() instanceof TetelRecProvider) {
          TetelRecProvider f = (TetelRecProvider) getParentFrame();
          this.eredetiTetelRec = f.getTetelRec();
          // Works on a copy, so the parent's record stays as it was if the new entry is never
          // saved.
          this.tetelRec = TetelAdatokRec.copyFrom(eredetiTetelRec);
          // The copy starts without status, modifier, modification time or correction mark, so
          // none of these carry over from the original.
          tetelRec.setTetelStatusz(null);
          tetelRec.setModosito(null);
          tetelRec.setModositasIdo(null);
          tetelRec.setJavitas(null);
          jogosultPanel1.setTetel(tetelRec);
          aktualisLapField.setText(tetelRec.getLapszam());
          apehSorszamField.setText(tetelRec.getApehSorszam());
          apehIktatoszamField.setText(tetelRec.getApehIktatoszam());
          apehMuveletiKodField.setText(tetelRec.getApehMuveletiKod());
          apehOepMuveletiKodField.setText(tetelRec.getApehOepMuveletiKod());
        }
        jogosultPanel1.setEnabled(true);
        buttonRogzit1.setEnabled(true);
        jogosultPanel1.requestFocus();
        if (isOperationLabelVisibled() && getSBPanel() != null) {
          getSBPanel().setMegj("Új tétel");
        }
        break;
      case 142                      :
        setValues();
        // setValues may have enabled ignoring from the entry status; while editing it must stay
        // off.
        buttonFigyelmenKivulHagy.setEnabled(false);
        // A modification must reach the editor with an empty correction field, because saving in
        // mode 142 rejects any other value.
        tetelRec.setJavitas(null);
        jogosultPanel1.setTetel(tetelRec);
        jogosultPanel1.setEnabled(true);
        buttonRogzit1.setEnabled(true);
        jogosultPanel1.requestFocus();
        if (isOperationLabelVisibled() && getSBPanel() != null) {
          getSBPanel().setMegj("Javítás");
        }
        break;
      case 143                      :
        setValues();
        buttonFigyelmenKivulHagy.setEnabled(false);
        // "X" in the correction field marks the entry for deletion, and the editor fields are
        // locked so only this mark is saved.
        tetelRec.setJavitas("X");
        jogosultPanel1.setTetel(tetelRec);
        enableAllFields(false);
        buttonRogzit1.setEnabled(true);
        if (isOperationLabelVisibled() && getSBPanel() != null) {
          getSBPanel().setMegj("Törlés");
        }
        break;
      default                       :
        break;
    }
  }

  /**
   * Spreads a registration number over the bottom fields. The date string is split by length. Four
   * or fewer characters set nothing, and five to seven set only the year. Exactly eight, as in
   * "YYYYMMDD", give year "YYYY" and month-day "MMDD". More than eight, as in "YYYY-MM-DD", take
   * characters 5–6 and everything from 8 on, again giving "MMDD".
   */
  private void setIktatoszam(Iktatoszam i) {
    megyekodField.setText(i.getMepKod());
    foszamField.setText(i.getFoszam());
    jelentesTipusField.setText(i.getJelentesTipus());
    alszamField.setText(i.getAlszam());
    if (i.getIktatasDatum() != null && !i.getIktatasDatum().equals("")) {
      String s = i.getIktatasDatum();
      if (s.length() > 4) {
        evField.setText(s.substring(0, 4));
      }
      if (s.length() == 8) {
        honapNapField.setText(s.substring(4));
      }
      if (s.length() > 8) {
        honapNapField.setText(s.substring(5, 7) + s.substring(8));
      }
    }
  }

  /**
   * Copies the header record into the read-only header fields. iktatasRec must be set first, which
   * both callers do just before calling it.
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
    // The registration number and page count go through BszjUtil.notNullString before display,
    // unlike the other header values, which are set as returned.
    nyilvantartasiSzamField.setText(BszjUtil.notNullString(iktatasRec.getBejelentoFoglalkoztato()));
    telefonField.setText(iktatasRec.getTelefon());
    faxField.setText(iktatasRec.getFax());
    bizonylatDatumPanel.setDatum(iktatasRec.getBizonylatDatum());
    osszesLapField.setText(BszjUtil.notNullString(iktatasRec.getOsszLap()));
  }

  /**
   * Dispatches the four buttons that have this frame as listener; Kilép, Vissza and Help are not
   * among them.
   */
  public void actionPerformed(java.awt.event.ActionEvent evt) {
    String command = evt.getActionCommand();
    if (command.equals(buttonRogzit1.getActionCommand())) {
      try {
        // The editor holds the user's changes, so the record is read back from it before anything
        // is checked or sent.
        this.tetelRec = jogosultPanel1.getTetel();
        if (getOperation() == 141 || getOperation() == 142) {
          // New and modified entries may not carry a correction mark. Only deletion (143) sends
          // one, and it sets "X" itself below.
          if(!BszjUtil.isEmptyOrNull(tetelRec.getJavitas())) {
            JdvMessage.errorMsg(this, "Javítás mező csak üres lehet!");
            return;
          }
          if(!jogosultPanel1.isJogosultPanelValid())
            return;
        }
        // Exit, back and save are locked for the duration of the server call so the user cannot
        // leave or save twice.
        setButtonsEnabled(false);
        // Set before the server call, so it stays true even when the call fails, and a later
        // closeFrame will still reload the parent.
        voltValtozas = true;
        String muvelet = null;
        // Operation letter for the server: 141 → "U", 142 → "M", 143 → "T". Any other operation
        // sends null.
        if (getOperation() == 141) {
          muvelet = "U";
          tetelRec.setJavitas(null);
        } else if (getOperation() == 142) {
          muvelet = "M";
          tetelRec.setJavitas(null);
        } else if (getOperation() == 143) {
          muvelet = "T";
          tetelRec.setJavitas("X");
        }
        TetelAdatokRec ujTetel = bizonylat.keziRogzites(tetelRec, muvelet);
        JdvMessage.infoMsg(this, "A tétel letárolásra került!");
        // A null answer keeps the record as sent, so the editor and the log entry use the user's
        // data.
        if(ujTetel != null)
          tetelRec = ujTetel;
    	  log.debug("rögzítés: "+tetelRec.getTetelTabla()+","+tetelRec.getId());
        jogosultPanel1.setTetel(tetelRec);
        naploz(tetelRec);
        jogosultPanel1.setEnabled(false);
        buttonRogzit1.setEnabled(false);
        // After a successful save the frame drops back to view mode before closing, and closeFrame
        // makes the parent reload because voltValtozas is true.
        setOperation(OPERATION_VIEW);
        showErrors();
        closeFrame();
      } catch (JdvBfException jbe) {
        showErrors();
        JdvMessage.errorMsg(this, jbe.toString());
        // Only a failed save re-enables saving, so the user can correct the data and try again.
        buttonRogzit1.setEnabled(true);
      }
      // Runs after both success and failure. It does not re-enable the save button; only a
      // failed save does that, in the branch above.
      setButtonsEnabled(true);
    } else if (command.equals(buttonSzemelyiAdatok1.getActionCommand())) {
      showSzemelyiAdatok(jogosultPanel1);
    } else if (command.equals(buttonIndokolas.getActionCommand())) {
      clickIndokolas();
    } else if (command.equals(buttonFigyelmenKivulHagy.getActionCommand())) {
      clickFigyelmenKivulHagy();
    }
  }

  /**
   * false disables exit, back and save. true re-enables only exit and back, so save stays as the
   * caller left it.
   */
  private void setButtonsEnabled(boolean b) {
    buttonKilep.setEnabled(b);
    buttonVissza.setEnabled(b);
    if(!b)
      buttonRogzit1.setEnabled(b);
  }

  /**
   * When something was saved or ignored, the parent redisplays before this frame closes; the
   * parent must be a JdvFrame for the cast.
   */
  public void closeFrame() {
    if (voltValtozas) {
      ((JdvFrame) getParentFrame()).setValues();
    }
    super.closeFrame();
  }

  /**
   * Refills the error list panel from tetelRec. Status name, modifier name and modification date
   * are added only when present. A failed name lookup silently leaves that item out, and the panel
   * is still redrawn.
   */
  private void showErrors() {
    hibalistaPanel1.clear();
    if (tetelRec.getTetelStatusz() != null) {
      try {
        String s = tetelRec.getTetelStatusz().toString();
        hibalistaPanel1.setStatusz(nevesites.getTetelStatusz(s));
      } catch (JdvBfException jbe) {
      }
    }
    if (tetelRec.getModosito() != null) {
      try {
        hibalistaPanel1.setModosito(nevesites.getFelhasznaloNev(tetelRec.getModosito()));
      } catch (JdvBfException jbe) {
      }
    }
    if (tetelRec.getModositasIdo() != null) {
      hibalistaPanel1.setModositasDatuma(tetelRec.getModositasIdo());
    }
    hibalistaPanel1.setValues();
  }

  /**
   * Writes a person event for the entry: type "34" when opened under BSZJ_41, otherwise "33".
   * Entries with status 14 or an empty TAJ are skipped with an info log entry. Any failure is
   * logged and not passed on, so viewing and saving continue.
   */
  private void naploz(TetelAdatokRec t) {
    String tipus = (getParentFrame("BSZJ_41") != null) ? "34" : "33";
    try {
      String taj = t.getTajSzam();
      if (t.getTetelStatusz() != null && t.getTetelStatusz().intValue() == 14) {
        log.info("A 09-es lapról a " + tipus + "-es személy esemény írása 14-es tételstátusz miatt nem történhet meg!");
      } else if (taj == null || taj.equals("")) {
        log.info("A 09-es lapról a " + tipus + "-es személy esemény írása üres TAJ-szám miatt nem történhet meg!");
      } else {
        JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
        JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
        JdvNumber nyilvSzam = iktatasRec.getBejelentoFoglalkoztato();
        iktatasRec.getBejelentoTajSzam();
        Iktatoszam ikt = iktatasRec.getIktatoszam();
        String jel = "I";
        // A missing registration number is sent as an empty string; the next to last argument is
        // always null and the marker is always "I".
        naplo.szemelyEsemeny(taj, alkId.intValue(), felId.intValue(), tipus, (nyilvSzam == null ? "" : nyilvSzam.toString()), ikt.getMepKod(), ikt.getFoszam(), ikt.getJelentesTipus(), ikt.getAlszam(), null, jel);
      }
    } catch (Exception e) {
      log.error("A 09-es lapról a " + tipus + "-es személy esemény írása közben hiba lépett fel!", e);
    }
  }
  
  /**
   * Writes a type "34" person event with no status or TAJ checks. Any exception, including a null
   * registration number, is swallowed without a log entry.
   */
  private void naploz_lekerdezest(TetelAdatokRec t) {
    try {
      String taj = t.getTajSzam();
      JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
      JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
      String tipus = "34";
      JdvNumber nyilvSzam = iktatasRec.getBejelentoFoglalkoztato();
      iktatasRec.getBejelentoTajSzam();
      Iktatoszam ikt = iktatasRec.getIktatoszam();
      String jel = "I";
      naplo.szemelyEsemeny(taj, alkId.intValue(), felId.intValue(), tipus, nyilvSzam.toString(), ikt.getMepKod(), ikt.getFoszam(), ikt.getJelentesTipus(), ikt.getAlszam(), null, jel);
    } catch (Exception e) {
    }
  }

  /**
   * Id of the entry the editor currently holds, or null when it holds none; taken from the panel,
   * not from tetelRec.
   */
  public JdvNumber getSorId() {
		TetelAdatokRec tetel = jogosultPanel1.getTetel();
		if (tetel != null)
			return tetel.getId();
		return null;
  }
	
	/**
	 * Table of the entry the editor currently holds, or null when it holds none.
	 */
	public String getHibaHely() {
		TetelAdatokRec tetel = jogosultPanel1.getTetel();
		if (tetel != null)
			return tetel.getTetelTabla();
		return null; 
  }

  /**
   * Opens the person data frame for the entry's TAJ. A blank TAJ, a TAJ with no person, or a
   * lookup error each stops with a message before any frame is created. The frame is shown only
   * when its event limit is nonzero, and otherwise closed at once.
   */
  private void showSzemelyiAdatok(JogosultPanel p) {
    if (p.getTetel().getTajSzam() == null || p.getTetel().getTajSzam().trim().length() == 0) {
      JdvMessage.errorMsg(this, "TAJ nincs megadva");
      return;
    }
    try {
      setSzemelyId(bizonylat.getSzemelyId(p.getTetel().getTajSzam().trim()));
      if (getSzemelyId() == null) {
        JdvMessage.errorMsg(this, "Nem létező TAJ");
        return;
      }
    } catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.toString());
      return;
    }
    SzemelyiAdatok f = (SzemelyiAdatok) createChildFrame("pelrerio.ta2.bszj0101.client.SzemelyiAdatok");
    f.setOperation(SzemelyiAdatok.OPERATION_VIEW_AKTUALIS);
    if (f.szemelyInfo.getEsemenyUtanLimit().intValue() != 0) {
      f.setVisible(true);
    } else {
      f.closeFrame();
    }
  }

  public boolean isUgyintezoiBeavatkozas() {
    return ugyintezoiBeavatkozas;
  }

  public void setUgyintezoiBeavatkozas(boolean ugyintezoiBeavatkozas) {
    this.ugyintezoiBeavatkozas = ugyintezoiBeavatkozas;
  }

  /**
   * Reads and writes the reason directly on tetelRec, so a reason set here goes into the next
   * save.
   */
  public String getIndokolas() {
    return tetelRec.getIndokolas();
  }

  public void setIndokolas(String indokolas) {
    tetelRec.setIndokolas(indokolas);
  }

  /**
   * Opens the reason editor, which is editable during operations 141–143 and read-only otherwise.
   * The frame is made visible before the reason and the operation are passed to it.
   */
  private void clickIndokolas() {
    BSZJ_34_I f = (BSZJ_34_I)createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_34_I");
    f.setVisible(true);
    f.setIndokolas(getIndokolas());
    switch(getOperation()) {
      case 141:
      case 142:
      case 143:
        f.setOperation(OPERATION_MODIFY);
        break;
      default:
        f.setOperation(OPERATION_VIEW);
    }
  }

  /**
   * Figyelmen kivül hagyja a tételt és kilép az adatlapból.
   */
  private void clickFigyelmenKivulHagy() {
    if (!JdvMessage.noYes(this, "Biztosan figyelmen kívül hagy?")) {
      return;
    }

    // Exit, back and save stay locked until the server call finishes, whether it succeeds or
    // fails.
    setButtonsEnabled(false);
    try {
      // The dialog is shown first, and the reason is read from it only after setVisible returns.
      final FigyelmenKivulHagyIndokolas f  = (FigyelmenKivulHagyIndokolas)createChildDialog("pelrerio.ta2.bszj0315.client.FigyelmenKivulHagyIndokolas", true);
      f.setValues();
      f.setVisible(true);

      JdvMessage.showMessage(this,"          Kis türelmet kérek!          ");

      // The current record is taken from the editor so the server receives the id and table of
      // what is on screen.
      tetelRec = jogosultPanel1.getTetel();
      bizonylat.figyelmenKivulHagy(tetelRec.getId(), tetelRec.getTetelTabla(), f.getIndokolas());
      voltValtozas = true;

      // Logs the ignore as a type "37" person event; naplo handles its own server errors, so
      // closing still happens after a logging failure.
      naplo("37", tetelRec.getTajSzam());

      JdvMessage.clearMessage();
      closeFrame();
    } catch (Exception jbe) {
      JdvMessage.clearMessage();
      showErrors();
      JdvMessage.errorMsg(this, jbe.toString());
    }
    setButtonsEnabled(true);
  }
  
  /**
   * Writes a short person event through the lekerdezes logging client with marker "I". A
   * JdvBfException is shown to the user, and the third element of the returned vector is read but
   * not used.
   */
  private void naplo(String tipus, String tajszam) {
    try {
      int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();
      int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
      Vector result = naplozas.szemelyEsemeny(tajszam, alkId, felId, tipus, "I", null);
      String naploId = (String)result.get(2);
    } catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this, jbe.getMessage());
    }
  }

  public JdvNumber getSzemelyId() {
    return szemelyId;
  }

  public void setSzemelyId(JdvNumber szemelyId) {
    this.szemelyId = szemelyId;
  }
                          

    private JdvConstField aktualisLapField;
    private JdvConstField alszamField;
    private JdvConstField apehIktatoszamField;
    private JdvLabel apehIktatoszamLabel;
    private JdvConstField apehMuveletiKodField;
    private JdvLabel apehMuveletiKodLabel;
    private JdvConstField apehOepMuveletiKodField;
    private JdvLabel apehOepMuveletiKodLabel;
    private JdvConstField apehSorszamField;
    private JdvLabel apehSorszamLabel;
    private JdvLabel bizonylatDatumLabel;
    private JdvDatePanel bizonylatDatumPanel;
    private JdvButton buttonFigyelmenKivulHagy;
    private JdvButton buttonIndokolas;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonRogzit1;
    private JdvButton buttonSzemelyiAdatok1;
    private JdvButtonVissza buttonVissza;
    private JdvConstField evField;
    private JdvConstField faxField;
    private JdvLabel faxLabel;
    private JdvConstField foglNeveField;
    private JdvLabel foglNeveLabel;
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
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvConstField jelentesTipusField;
    private pelrerio.ta2.bszj0101.client.JogosultPanel jogosultPanel1;
    private JdvLabel jogosultakAdataiLabel;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvPanel kozepPanel;
    private JdvConstField kozteruletField;
    private JdvLabel kozteruletLabel;
    private JdvLabel lapszamLabel;
    private JdvConstField megyekodField;
    private JdvLabel megyekodLabel;
    private JdvConstField nyilvantartasiSzamField;
    private JdvLabel nyilvantartasiSzamLabel;
    private JdvLabel osszesAktualisLabel;
    private JdvConstField osszesLapField;
    private JdvLabel perjel1;
    private JdvLabel perjel2;
    private javax.swing.JSeparator separator1;
    private javax.swing.JSeparator separator2;
    private JdvConstField targyEvField;
    private JdvLabel targyEvLabel;
    private JdvConstField targyHoField;
    private JdvLabel targyHoLabel;
    private JdvLabel targyHonapLabel;
    private JdvConstField telefonField;
    private JdvLabel telefonLabel;

}
