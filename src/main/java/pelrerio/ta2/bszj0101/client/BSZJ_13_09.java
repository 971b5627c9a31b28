/*
 * Runs a Swing form for entering and correcting the items of one filed report, two items at a
 * time, under a header that shows the report's data. setValues must run first: it takes the report
 * record from the parent frame, and frissites then fills the header, the total item count and the
 * two item panels, with the last stored item in the upper panel and a new one below it. Each item
 * is placed by page and row number, with seven rows to a page. fel and le shift the pair of items
 * forward or back through the stored items, and rogzit stores one panel's item, logs a person
 * event, reports any errors and moves on. The focus handlers, together with the enabling done
 * after each step, disable whichever panel the operator is not working in.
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
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.hiba.client.HibaGridDialog;
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.hiba.client.HibakClient;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.client.NaplozasClient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * HibaHelyProvider is served by getHibaHely and getSorId, which return the table and row id of the
 * item stored last, so that error lookups can find that row.
 */
public class BSZJ_13_09 extends JdvFrame implements ActionListener, HibaHelyProvider
{
  /**
   * Gets debug output when an item is stored or when error lookup fails, info output when
   * person-event logging is skipped, and error output when that logging throws.
   */
  private static final Category log = Category.getInstance(BSZJ_13_09.class);
  /**
   * Provides every stored-item query and the store itself: last, next and previous item, manual
   * store, and person id from a TAJ.
   */
  private BizonylatClient bizonylat = new BizonylatClient();
  private NaplozasClient naplo = new NaplozasClient();
  private HibakClient hiba = new HibakClient();
  private NevesitesClient nevesites = new NevesitesClient();
  /**
   * Stays null until setValues finds a parent that implements IktatasRecProvider; frissites,
   * createUjTetel and naploz all dereference it.
   */
  private IktatasAdatokRec iktatasRec; //Adott iktatáshoz tartozó rekord
  /**
   * Set by rogzit to the id of the item just stored and read through getSorId when the error list
   * is fetched; null before the first store.
   */
  private JdvNumber sorId; //Hibák listázásnál jól jön
  /**
   * Overwritten by each showSzemelyiAdatok lookup, even when the lookup returns null.
   */
  private JdvNumber szemelyId; //Személyi adatok megjelenítéséhez
  /**
   * Set by rogzit to the stored item's table name, which is paired with sorId when errors are
   * looked up.
   */
  private String hibaHely; //Hibák listázásnak fontos
  /**
   * Rows per page. isUtolso and createUjTetel both turn a page and row into a position with it, so
   * it must match the paging that the stored items use.
   */
  private final int SOR_PER_LAP=7; //Egy oldalon mennyi sor
  /**
   * Built on first use in showErrors and kept for later calls, together with its button panel.
   */
  HibaGridDialog hibaGridDialog;
  JdvPanel hibaGridGombPanel;

  /** Creates new form BSZJ_13_09 */
  public BSZJ_13_09()
  {
    // Must come first, because the listeners below attach to javitasField of panels that
    // initComponents creates.
    initComponents ();
    
    // Focus entering this panel's correction field makes the upper panel the active one; see
    // javitasField1FocusGained.
    jogosultPanel1.javitasField.addFocusListener(new java.awt.event.FocusAdapter()
    {
      public void focusGained(java.awt.event.FocusEvent evt)
      {
        javitasField1FocusGained(evt);
      }
    });
    // The same for the lower panel, which disables the upper one in turn.
    jogosultPanel2.javitasField.addFocusListener(new java.awt.event.FocusAdapter()
    {
      public void focusGained(java.awt.event.FocusEvent evt)
      {
        javitasField2FocusGained(evt);
      }
    });
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  @SuppressWarnings("unchecked")
  private void initComponents()//GEN-BEGIN:initComponents
  {
    // Layout is absolute. Header fields sit between y 0 and 110, the two item panels at y 160 and
    // 320, and the report number, date and buttons from y 478, with separators at 155, 315 and 475
    // between these bands.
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
    jogosultPanel1 = new JogosultPanel();
    buttonSzemelyiAdatok1 = new JdvButton();
    // Each action button sends its events to actionPerformed, which tells them apart only by their
    // action command strings.
    buttonSzemelyiAdatok1.addActionListener(this);
    buttonRogzit1 = new JdvButton();
    buttonRogzit1.addActionListener(this);
    jogosultPanel2 = new JogosultPanel();
    buttonSzemelyiAdatok2 = new JdvButton();
    buttonSzemelyiAdatok2.addActionListener(this);
    buttonRogzit2 = new JdvButton();
    buttonRogzit2.addActionListener(this);
    honapNapField = new JdvConstField();
    buttonKovetkezo = new JdvButton();
    // No action command is set on this button, so actionPerformed matches it on whatever
    // getActionCommand returns for it.
    buttonKovetkezo.addActionListener(this);
    buttonKilep = new JdvButtonKilep();
    bizonylatDatumPanel = new JdvDatePanel();
    bizonylatDatumLabel = new JdvLabel();
    separator1 = new JSeparator();
    separator2 = new JSeparator();
    separator3 = new JSeparator();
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
    buttonHelp = new JdvButtonHelp();

    setTitle("Bejelentő lap kizárólag egészségügyi szolgáltatásra jogosultakról");
    setName("BSZJ_13_09");
    // Arrow and page keys reach formKeyPressed only through this frame-level listener.
    addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(java.awt.event.KeyEvent evt)
      {
        formKeyPressed(evt);
      }
    });

    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    kozepPanel.setLayout(new AbsoluteLayout());

    megyekodLabel.setText("Megyekód");
    kozepPanel.add(megyekodLabel, new AbsoluteConstraints(170, 478, -1, -1));

    megyekodField.setMaximumSize(new Dimension(10, 24));
    megyekodField.setMinimumSize(new Dimension(10, 24));
    megyekodField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(megyekodField, new AbsoluteConstraints(245, 478, 35, -1));

    iktatoszamLabel.setText("Iktatószám");
    kozepPanel.add(iktatoszamLabel, new AbsoluteConstraints(170, 503, -1, -1));

    foszamField.setMaximumSize(new Dimension(65, 24));
    foszamField.setMinimumSize(new Dimension(65, 24));
    foszamField.setPreferredSize(new Dimension(65, 24));
    kozepPanel.add(foszamField, new AbsoluteConstraints(245, 503, -1, -1));

    kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel1.setText("-");
    kozepPanel.add(kotojel1, new AbsoluteConstraints(310, 503, 10, -1));

    jelentesTipusField.setToolTipText("Jelentés típus");
    jelentesTipusField.setMaximumSize(new Dimension(10, 24));
    jelentesTipusField.setMinimumSize(new Dimension(10, 24));
    jelentesTipusField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(jelentesTipusField, new AbsoluteConstraints(320, 503, 20, -1));

    kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel2.setText("-");
    kozepPanel.add(kotojel2, new AbsoluteConstraints(340, 503, 10, -1));

    alszamField.setToolTipText("Alszám");
    alszamField.setMaximumSize(new Dimension(10, 24));
    alszamField.setMinimumSize(new Dimension(10, 24));
    alszamField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(alszamField, new AbsoluteConstraints(350, 503, 50, -1));

    perjel1.setHorizontalAlignment(SwingConstants.CENTER);
    perjel1.setText("/");
    kozepPanel.add(perjel1, new AbsoluteConstraints(400, 505, 10, -1));

    evField.setToolTipText("Év");
    evField.setMaximumSize(new Dimension(10, 24));
    evField.setMinimumSize(new Dimension(10, 24));
    evField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(evField, new AbsoluteConstraints(410, 503, 40, -1));

    perjel2.setHorizontalAlignment(SwingConstants.CENTER);
    perjel2.setText("/");
    kozepPanel.add(perjel2, new AbsoluteConstraints(450, 505, 10, -1));

    // Upper item panel. The buttons at y 230 and 285 belong to it, and the lower panel at y 320
    // has its own pair at y 390 and 445.
    kozepPanel.add(jogosultPanel1, new AbsoluteConstraints(0, 160, -1, -1));

    // Both personal-data buttons carry mnemonic 'a', and both store buttons carry 'R'.
    buttonSzemelyiAdatok1.setMnemonic('a');
    buttonSzemelyiAdatok1.setText("Személyi adatok");
    buttonSzemelyiAdatok1.setActionCommand("buttonSzemelyiAdatok1");
    buttonSzemelyiAdatok1.setPreferredSize(new Dimension(140, 25));
    kozepPanel.add(buttonSzemelyiAdatok1, new AbsoluteConstraints(100, 230, 140, -1));

    buttonRogzit1.setMnemonic('R');
    buttonRogzit1.setText("Rögzít");
    buttonRogzit1.setActionCommand("buttonRogzit1");
    buttonRogzit1.setPreferredSize(new Dimension(60, 25));
    kozepPanel.add(buttonRogzit1, new AbsoluteConstraints(730, 285, -1, -1));

    kozepPanel.add(jogosultPanel2, new AbsoluteConstraints(0, 320, -1, -1));

    buttonSzemelyiAdatok2.setMnemonic('a');
    buttonSzemelyiAdatok2.setText("Személyi adatok");
    buttonSzemelyiAdatok2.setActionCommand("buttonSzemelyiAdatok2");
    buttonSzemelyiAdatok2.setPreferredSize(new Dimension(140, 25));
    kozepPanel.add(buttonSzemelyiAdatok2, new AbsoluteConstraints(100, 390, 140, -1));

    buttonRogzit2.setMnemonic('R');
    buttonRogzit2.setText("Rögzít");
    buttonRogzit2.setActionCommand("buttonRogzit2");
    buttonRogzit2.setPreferredSize(new Dimension(60, 25));
    kozepPanel.add(buttonRogzit2, new AbsoluteConstraints(730, 445, -1, -1));

    honapNapField.setToolTipText("Hónap, nap");
    honapNapField.setMaximumSize(new Dimension(10, 24));
    honapNapField.setMinimumSize(new Dimension(10, 24));
    honapNapField.setPreferredSize(new Dimension(10, 24));
    kozepPanel.add(honapNapField, new AbsoluteConstraints(460, 503, 40, -1));

    buttonKovetkezo.setMnemonic('B');
    buttonKovetkezo.setText("Következő bejelentés");
    kozepPanel.add(buttonKovetkezo, new AbsoluteConstraints(620, 478, 170, -1));

    kozepPanel.add(buttonKilep, new AbsoluteConstraints(620, 503, -1, -1));

    // Disabled, so the document date set in frissites is shown only and cannot be edited.
    bizonylatDatumPanel.setEnabled(false);
    kozepPanel.add(bizonylatDatumPanel, new AbsoluteConstraints(60, 480, 90, -1));

    bizonylatDatumLabel.setText("Dátum");
    kozepPanel.add(bizonylatDatumLabel, new AbsoluteConstraints(10, 480, -1, -1));

    separator1.setPreferredSize(new Dimension(800, 3));
    kozepPanel.add(separator1, new AbsoluteConstraints(0, 155, -1, -1));

    separator2.setPreferredSize(new Dimension(800, 3));
    kozepPanel.add(separator2, new AbsoluteConstraints(0, 315, -1, -1));

    separator3.setPreferredSize(new Dimension(800, 3));
    kozepPanel.add(separator3, new AbsoluteConstraints(0, 475, -1, -1));

    foglNeveLabel.setText("A foglalkoztató neve:");
    kozepPanel.add(foglNeveLabel, new AbsoluteConstraints(10, 0, -1, -1));

    iranyitoszamLabel.setText("Irányító szám");
    kozepPanel.add(iranyitoszamLabel, new AbsoluteConstraints(10, 45, -1, -1));

    helysegLabel.setText("Helység (város, község)");
    kozepPanel.add(helysegLabel, new AbsoluteConstraints(100, 45, -1, -1));

    kozteruletLabel.setText("Út, utca, tér neve");
    kozepPanel.add(kozteruletLabel, new AbsoluteConstraints(320, 45, -1, -1));

    targyHonapLabel.setText("Tárgyhónap");
    kozepPanel.add(targyHonapLabel, new AbsoluteConstraints(420, 20, -1, -1));

    kozepPanel.add(targyEvField, new AbsoluteConstraints(510, 20, 40, -1));

    kozepPanel.add(targyHoField, new AbsoluteConstraints(560, 20, 20, -1));

    targyEvLabel.setText("Év");
    kozepPanel.add(targyEvLabel, new AbsoluteConstraints(510, 0, -1, -1));

    targyHoLabel.setText("Hó");
    kozepPanel.add(targyHoLabel, new AbsoluteConstraints(560, 0, -1, -1));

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
    kozepPanel.add(lapszamLabel, new AbsoluteConstraints(620, 20, -1, -1));

    osszesAktualisLabel.setText("Összes / aktuális");
    kozepPanel.add(osszesAktualisLabel, new AbsoluteConstraints(680, 0, -1, -1));

    kozepPanel.add(aktualisLapField, new AbsoluteConstraints(750, 20, 25, -1));

    kozepPanel.add(osszesLapField, new AbsoluteConstraints(690, 20, 25, -1));

    nyilvantartasiSzamLabel.setText("Nyilvántartási száma");
    kozepPanel.add(nyilvantartasiSzamLabel, new AbsoluteConstraints(10, 90, -1, -1));

    kozepPanel.add(nyilvantartasiSzamField, new AbsoluteConstraints(10, 110, 120, -1));

    jogosultakAdataiLabel.setText("Jogosultak adatai");
    jogosultakAdataiLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    kozepPanel.add(jogosultakAdataiLabel, new AbsoluteConstraints(5, 135, 140, -1));

    kozepPanel.add(buttonHelp, new AbsoluteConstraints(720, 503, -1, -1));

    getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

  }//GEN-END:initComponents

  /**
   * Up and Page Up call fel, which moves forward to later items; Down and Page Down call le, which
   * moves back to earlier ones. Changing the key code to VK_UNDEFINED stops any listener that
   * handles the same event later from acting on the navigation key as well. Other keys pass
   * through unchanged.
   */
  private void formKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_formKeyPressed
  {//GEN-HEADEREND:event_formKeyPressed

    switch(evt.getKeyCode()) 
    {
             case java.awt.event.KeyEvent.VK_PAGE_UP : fel(); evt.setKeyCode(KeyEvent.VK_UNDEFINED); break;
             case java.awt.event.KeyEvent.VK_UP      : fel(); evt.setKeyCode(KeyEvent.VK_UNDEFINED); break;
             case java.awt.event.KeyEvent.VK_PAGE_DOWN    : le(); evt.setKeyCode(KeyEvent.VK_UNDEFINED); break;
             case java.awt.event.KeyEvent.VK_DOWN    : le(); evt.setKeyCode(KeyEvent.VK_UNDEFINED); break;
    }
    
  }//GEN-LAST:event_formKeyPressed

  //Fel a lapon
  private void fel()
  {
    // Moves forward only from a stored item in the lower panel that is not the last one; in every
    // other case nothing happens.
    TetelAdatokRec tetel2 = jogosultPanel2.getTetel();
    if(!tetel2.isNew() && !isUtolso(tetel2))
    {
      try
      {
        // When there is no later stored item, a new item is built at the next position, so walking
        // past the stored items opens an entry slot.
        TetelAdatokRec kovetkezo = bizonylat.getKovetkezoTEA(iktatasRec.getBikId(),tetel2.getId());
        if(kovetkezo == null)
        {
          kovetkezo = createUjTetel(tetel2);
        }
        aktualisLapField.setText(kovetkezo.getLapszam());
        // Shifts the pair forward: the old lower item moves to the top and the next item fills the
        // bottom.
        jogosultPanel1.setTetel(tetel2);
        jogosultPanel2.setTetel(kovetkezo);
        
        // Only a new item gets its lower-panel controls enabled and focused here; a stored item
        // keeps whatever enabled state the panel already had.
        if(kovetkezo.isNew())
        {
          buttonSzemelyiAdatok2.setEnabled(true);
          buttonRogzit2.setEnabled(true);
          jogosultPanel2.setEnabled(true);
          jogosultPanel2.requestFocus();              
        }
      }
      catch(JdvBfException jbe)
      {
        JdvMessage.errorMsg(this,jbe.toString());
      }
    }
  }
  
  //Le a lapon
  private void le()
  {
    // Moves back only from a stored upper item that is not on page 1, row 1.
    TetelAdatokRec tetel1 = jogosultPanel1.getTetel();

    if(!tetel1.isNew() && !isElso(tetel1))
    {
      try
      {
        TetelAdatokRec elozo = bizonylat.getElozoTEA(iktatasRec.getBikId(),tetel1.getId());
        // When there is no earlier item, both panels stay as they were.
        if(elozo != null)
        {
          // Shifts the pair back: the earlier item goes on top and the old top item moves below.
          // Both panels are disabled and show stored data only, and the page field follows the
          // lower item.
          jogosultPanel1.setTetel(elozo);
          jogosultPanel1.setEnabled(false);  
          buttonSzemelyiAdatok1.setEnabled(jogosultPanel1.isEnabled());
          buttonRogzit1.setEnabled(jogosultPanel1.isEnabled());
          
          jogosultPanel2.setTetel(tetel1);
          jogosultPanel2.setEnabled(false);
          buttonSzemelyiAdatok2.setEnabled(jogosultPanel2.isEnabled());
          buttonRogzit2.setEnabled(jogosultPanel2.isEnabled());
          
          aktualisLapField.setText(tetel1.getLapszam());
        }
      }
      catch(JdvBfException jbe)
      {
        //Hiba esetén új tétel kerül a felső panelre
        jogosultPanel1.setTetel(createUjTetel(null));
      }
    }
  }

  /**
   * Makes the upper panel the active one: its buttons are enabled, the page field shows its item's
   * page, and the lower panel and its buttons are disabled.
   */
  private void javitasField1FocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_javitasField1FocusGained
  {//GEN-HEADEREND:event_javitasField1FocusGained
    
    buttonSzemelyiAdatok1.setEnabled(true);
    buttonRogzit1.setEnabled(true);
    aktualisLapField.setText(jogosultPanel1.getTetel().getLapszam());
    
    //Tiltjuk a lent lévőt
    jogosultPanel2.setEnabled(false);
    buttonSzemelyiAdatok2.setEnabled(false);
    buttonRogzit2.setEnabled(false);
  }//GEN-LAST:event_javitasField1FocusGained

  /**
   * Mirror of javitasField1FocusGained: the lower panel becomes active and the upper one is
   * disabled.
   */
  private void javitasField2FocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_javitasField2FocusGained
  {//GEN-HEADEREND:event_javitasField2FocusGained
    
    buttonSzemelyiAdatok2.setEnabled(true);
    buttonRogzit2.setEnabled(true);
    aktualisLapField.setText(jogosultPanel2.getTetel().getLapszam());
    
    //Tiltjuk a fent lévőt
    jogosultPanel1.setEnabled(false);
    buttonSzemelyiAdatok1.setEnabled(false);
    buttonRogzit1.setEnabled(false);
  }//GEN-LAST:event_javitasField2FocusGained

  /**
   * Only OPERATION_MODIFY adds a status-bar note; any other operation is just passed to the
   * superclass.
   */
  public void setOperation(int operation)
  {
    super.setOperation(operation);
    switch(operation)
    {
      case OPERATION_MODIFY: {getSBPanel().setMegj("Felvitel/Módosít"); break;}
    }
  }
  
  public void setValues()
  {   
    // If the parent frame cannot supply the report record, iktatasRec and the form stay as they
    // were.
    if(getParentFrame() instanceof IktatasRecProvider)
    {
      IktatasRecProvider f = (IktatasRecProvider)getParentFrame();
      iktatasRec = f.getIktatasRec();
      frissites();
    } 
  }
  
  /**
   * The date string is split by position: its first four characters go to the year field, the
   * character at index 4 is dropped, and the rest goes to the month/day field. When there is no
   * date, both fields keep their earlier text.
   */
  private void setIktatoszam(Iktatoszam i)
  {
    megyekodField.setText(i.getMepKod());
    foszamField.setText(i.getFoszam());
    jelentesTipusField.setText(i.getJelentesTipus());
    alszamField.setText(i.getAlszam());
    if(i.getIktatasDatum() != null)
    {
      String s = i.getIktatasDatum();
      evField.setText(s.substring(0,4));
      honapNapField.setText(s.substring(5));
    }
  }
  
  //Mezők feltöltése
  private void frissites()
  {
    // Fills the header from the report record, then works out the starting pair of items.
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
    
    // A report status of 16 or more means a new report is being entered; a lower status means an
    // earlier entry is being continued.
    if(iktatasRec.getIktatasStatusz().intValue() >= 16)
    {
      getSBPanel().setEgyeb("Új bejelentés rögzítése");
    }
    else
    {
      getSBPanel().setEgyeb("Bejelentés rögzítésének folytatása"); 
    }    
    bizonylatDatumPanel.setDatum(iktatasRec.getBizonylatDatum());
    osszesLapField.setText(BszjUtil.notNullString(iktatasRec.getOsszLap()));
    // Must be set before any isUtolso call below, because isUtolso compares against this total.
    tetelszam = iktatasRec.getTetelekSzama();
    TetelAdatokRec tetel1 = null;
    boolean tetel1IsNew = true;

    try
    {
      // The last stored item goes on top, disabled. When none is stored yet, a new item at page 1,
      // row 1 goes there instead and keeps its panel editable.
      tetel1 = bizonylat.getUtolsoTEA(iktatasRec.getBikId());
      //Ha van már rögzített
      if(tetel1 != null)
      {
        tetel1IsNew = false;
        jogosultPanel1.setEnabled(false);
        buttonSzemelyiAdatok1.setEnabled(jogosultPanel1.isEnabled());
        buttonRogzit1.setEnabled(jogosultPanel1.isEnabled());
      }
      else
      {
        tetel1 = createUjTetel(null);
      }
      jogosultPanel1.setTetel(tetel1);

      //Ha van még rögzítendő tétel, az alsó panelre új tétel kerül
      if(tetel1.isNew() || !isUtolso(tetel1))
      {
        TetelAdatokRec tetel2 = createUjTetel(tetel1);
        jogosultPanel2.setTetel(tetel2);
      }
      else
      {
        //Ha az utolsó tétel már rögzítve van, akkor beállitjuk az előző lapot
        le();
        jogosultPanel2.setEnabled(false);
        buttonSzemelyiAdatok2.setEnabled(jogosultPanel2.isEnabled());
        buttonRogzit2.setEnabled(jogosultPanel2.isEnabled());
        getSBPanel().setEgyeb("Az összes tétel letárolásra került!");
      }
     
     // Focus goes to the correction field only when nothing was stored yet; this also fires
     // javitasField1FocusGained.
     if(tetel1IsNew)
     {
        jogosultPanel1.javitasField.requestFocus();
     }
    }
    catch(JdvBfException jbe)
    {
      JdvMessage.errorMsg(this,jbe.toString());
    }
  }
  
  /**
   * Tells the buttons apart by action command. The next-report command is checked first, then the
   * store buttons, then the personal-data buttons.
   */
  public void actionPerformed(ActionEvent evt)
  {
    String command = evt.getActionCommand();
    String kovetkezo = buttonKovetkezo.getActionCommand();
    String rogzit1 = buttonRogzit1.getActionCommand();
    String rogzit2 = buttonRogzit2.getActionCommand();
    
    if(command.equals(kovetkezo))
    {
      kovetkezo();
    }
    else if(command.equals(rogzit1))
    {
      // Exit and next report stay disabled while rogzit runs, including any modal dialogs it
      // opens, and are enabled again when it returns.
      buttonKilep.setEnabled(false);
      buttonKovetkezo.setEnabled(false);
      rogzit(jogosultPanel1);    
      buttonKilep.setEnabled(true);
      buttonKovetkezo.setEnabled(true);
    }
    else if(command.equals(rogzit2))
    {
      buttonKilep.setEnabled(false);
      buttonKovetkezo.setEnabled(false);
      rogzit(jogosultPanel2);
      buttonKilep.setEnabled(true);
      buttonKovetkezo.setEnabled(true);
    }
    else if(command.equals(buttonSzemelyiAdatok1.getActionCommand()))
    {
      showSzemelyiAdatok(jogosultPanel1);
    }
    else if(command.equals(buttonSzemelyiAdatok2.getActionCommand()))
    {
      showSzemelyiAdatok(jogosultPanel2);
    }
  }
  
  /**
   * Tells whether an item's position reaches the report's total item count. The position is
   * (page-1)*7+row; for example, page 2, row 3 is position 10, so with 10 items in total it counts
   * as the last one. tetelszam must already be set by frissites.
   */
  private boolean isUtolso(TetelAdatokRec t)
  {
    int sorszam = new JdvNumber(t.getSorszam()).intValue();
    int lapszam = new JdvNumber(t.getLapszam()).intValue();  
    
    return tetelszam.intValue() <= ((lapszam-1)*SOR_PER_LAP)+sorszam ;
  }
  
  /**
   * True only at page 1, row 1, which is where le stops.
   */
  private boolean isElso(TetelAdatokRec t)
  {
    int sorszam = new JdvNumber(t.getSorszam()).intValue();
    int lapszam = new JdvNumber(t.getLapszam()).intValue();
    
    return (lapszam == 1 && sorszam == 1);
  }
  
  /**
   * Checks the lower panel's item, or the upper one's when the lower item is new. A warning is
   * needed only when that item is stored but is not the last, which means items remain to be
   * entered.
   */
  private void kovetkezo()
  {
    JogosultPanel p = jogosultPanel2;
    TetelAdatokRec t = p.getTetel();
    if(t.isNew())
    {
      p = jogosultPanel1;
      t = p.getTetel();
    }

    boolean kellUzenet = t != null && !t.isNew() && !isUtolso(t);
    if(!kellUzenet || warningMsg())
    {
      // Closes this frame and a JdvFrame parent, then asks the frame named BSZJ_11, if there is
      // one, to reload through setValues.
      closeFrame();
      if(getParentFrame() instanceof JdvFrame)
      {
        ((JdvFrame)getParentFrame()).closeFrame();
      }
      JdvFrame parent = getParentFrame("BSZJ_11");
      if(parent != null)
      {
        parent.setValues();
      }
    }
    else
    {
      // When the operator chooses Vissza, focus goes to the panel that holds a new item, or to the
      // lower panel when neither holds one.
      p = jogosultPanel1.getTetel().isNew() ? jogosultPanel1 : jogosultPanel2;
      p.requestFocus();
    }
  }
  
  /**
   * A non-empty correction field or an invalid panel stops the store with no server call.
   * Otherwise the person event is logged first, because it reads t.isNew() and the status from the
   * item as entered. The item is then stored with "K" for a new item or "M" for a stored one.
   */
  private void rogzit(JogosultPanel p)
  {
    TetelAdatokRec t = p.getTetel();
    
    if(!BszjUtil.isEmptyOrNull(t.getJavitas()))
    {
      JdvMessage.errorMsg(this, "Javítás mező csak üres lehet!");
      return;
    }
    
    if(!p.isJogosultPanelValid())
    {
      return;
    }
    
    try
    {
      naploz(t);
      // Captured before the store, because t may be replaced below by the record the server
      // returns, and the branches later in the method still need to know whether this store was an
      // insert.
      boolean isNew = t.isNew();
      TetelAdatokRec ujTetel = null;
      if(isNew)
      {
       ujTetel = bizonylat.keziRogzites(t,"K");
      }
      else
      {
       ujTetel = bizonylat.keziRogzites(t,"M");
      }
      if(ujTetel != null)
      {
        t = ujTetel;
      }
      // These two values must be set before the error lookup and showErrors, which read them back
      // through getSorId and getHibaHely.
      sorId = t.getId();
      hibaHely = t.getTetelTabla();
      p.setTetel(t);
      
      log.debug("rögzítés: "+hibaHely+","+sorId);
      
      JdvNumber statusz = t.getTetelStatusz();
      //A rekord hibás státusszal került tárolásra
      if(statusz != null && statusz.intValue() != 0)
      {
        Vector hibak = null;
        try
        {
          // A failed lookup is only logged; hibak then stays null and the status-name message
          // below is shown instead of the error grid.
          hibak = hiba.getHibak(getHibaHely(),getSorId());
        }
        catch(JdvBfException jbe)
        {
          log.debug("Hiba a hibák keresése közben!",jbe);
        }
          
        // When the last item was just inserted, the operator is told that everything is stored
        // before seeing the errors.
        if(isUtolso(t) && isNew)
        {
          getSBPanel().setEgyeb("Az összes tétel letárolásra került!");
          JdvMessage.infoMsg(this, "Az összes tétel letárolásra került!");
        }
        
        if(hibak != null && hibak.size() > 0)
        {
          //Hibakijelzése
          String chooseShowErrors = showErrors();
          // "E" means the operator accepted the errors: the form moves on exactly as if the store
          // had succeeded. Closing the dialog any other way returns focus to the same panel for
          // correction.
          if(chooseShowErrors.equals("E"))
          {
            if(isUtolso(t) && isNew)
            {
              kovetkezo();
            }
            else
            {
              fel();
              jogosultPanel1.setEnabled(false);
              buttonSzemelyiAdatok1.setEnabled(false);
              buttonRogzit1.setEnabled(false);
              jogosultPanel2.requestFocus();
            }
          }
          else
          {
            p.requestFocus(); 
          }
        }
        else //Nincs hibalista
        {
          //List státuszok nevesítése
          String s = nevesites.getTetelStatusz(statusz.toString());
          JdvMessage.errorMsg(this,"Tétel hibák:\n"+s+"");
        }
      }
      else //Minden rendben rögzítésre került
      {
        // With no errors, inserting the last item ends the report through kovetkezo, which may
        // warn and close the frame; in every other case the form steps forward to the next slot.
        if(isUtolso(t) && isNew)
        {
          getSBPanel().setEgyeb("Az összes tétel letárolásra került!");
          JdvMessage.infoMsg(this, "Az összes tétel letárolásra került!");
          kovetkezo();
        }
        else //Nem az utolsó tétel került rögzítésre
        {
          //Felfelé léptet
          JdvMessage.infoMsg(this, "A tétel letárolásra került!");
          fel();
          // After fel, the stored item sits in the upper panel, so that panel is locked and the
          // operator continues in the lower one.
          jogosultPanel1.setEnabled(false);
          buttonSzemelyiAdatok1.setEnabled(false);
          buttonRogzit1.setEnabled(false);
          jogosultPanel2.requestFocus();
        }
      }
    }
    catch(JdvBfException jbe)
    {
      JdvMessage.errorMsg(this,jbe.toString());
    }
  }
  
  private void showSzemelyiAdatok(JogosultPanel p)
  {
    // A null or blank TAJ is rejected before any server call; the lookup uses the trimmed value.
    if(p.getTetel().getTajSzam() == null || p.getTetel().getTajSzam().trim().length() == 0)
    {
      JdvMessage.errorMsg(this,"TAJ nincs megadva");
      return;
    }
    try
    {
      setSzemelyId(bizonylat.getSzemelyId(p.getTetel().getTajSzam().trim()));

      if(getSzemelyId() == null)
      {
        JdvMessage.errorMsg(this,"Nem létező TAJ");//TAJ nem létezik
        return;
      }
    }
    catch(JdvBfException jbe)
    {
      JdvMessage.errorMsg(this,jbe.toString());
      return;
    }
    
    // The child frame is created before the access check and closed again when the event-after
    // limit it loads is 0, so the operator sees personal data only with some permission.
    SzemelyiAdatok f = (SzemelyiAdatok)createChildFrame("pelrerio.ta2.bszj0101.client.SzemelyiAdatok");
    f.setOperation(SzemelyiAdatok.OPERATION_VIEW_AKTUALIS);
    //Ha nincs semmilyen jogosultsága nem lehet megnézni
    if(f.szemelyInfo.getEsemenyUtanLimit().intValue() != 0)
    {
      f.setVisible(true);
    }
    else
    {
      f.closeFrame();
    }
  }  
  
  //Új tétel rögzítésekor a 31-es esemény
  //Módosításnál a 32-es  
  private void naploz(TetelAdatokRec t)
  {
    String tipus = t.isNew() ? "31" : "32";
    
    try
    {
      String taj = t.getTajSzam();
      if(t.getTetelStatusz() != null && t.getTetelStatusz().intValue() == 14)
      {
        log.info("A 09-es lapról a "+tipus+"-es személy esemény írása 14-es tételstátusz miatt nem történhet meg!");
      }
      else if(taj != null && !taj.equals(""))  
      {
        JdvNumber alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId();
        JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
        JdvNumber nyilvSzam = iktatasRec.getBejelentoFoglalkoztato();
        Iktatoszam ikt = iktatasRec.getIktatoszam();
        String jel = "I";
      
        // The event carries the application and user ids, the employer registration number (empty
        // when null), the parts of the report number and its filing date, with null for the slot
        // after the year and "I" as marker.
        naplo.szemelyEsemeny(taj,alkId.intValue(),felId.intValue(),tipus,
                nyilvSzam == null ? "" : nyilvSzam.toString(),ikt.getMepKod(),
                ikt.getFoszam(),ikt.getJelentesTipus(),ikt.getAlszam(),null,jel,new JdvDate(ikt.getIktatasDatum()));
      }
      else
      {
        log.info("A 09-es lapról a "+tipus+"-es személy esemény írása üres TAJ-szám miatt nem történhet meg!");
      }
    }
    catch(Exception e)
    {
      log.error("A 09-es lapról a "+tipus+"-es személy esemény írása közben hiba lépett fel!",e);
    }
  }
  
  /**
   * The next position follows the previous item, wrapping after row 7; for example, page 1, row 7
   * becomes page 2, row 1. With null, the item starts at page 1, row 1. The item is tied to the
   * current report, and as a side effect the page field shows the new page.
   */
  private TetelAdatokRec createUjTetel(TetelAdatokRec elozoTetel)
  {
    TetelAdatokRec uj = new TetelAdatokRec();
    
    int sorszam = 1;
    int lapszam = 1;
    if(elozoTetel != null)
    {
      sorszam = new JdvNumber(elozoTetel.getSorszam()).intValue();
      lapszam = new JdvNumber(elozoTetel.getLapszam()).intValue();
      sorszam++;
      if(sorszam > SOR_PER_LAP)
      {
        sorszam -= SOR_PER_LAP;
        lapszam++;
      }
    }
    
    uj.setSorszam(""+sorszam);
    uj.setLapszam(""+lapszam);
    uj.setBikId(iktatasRec.getBikId());
    aktualisLapField.setText(uj.getLapszam());
    
    return uj;
  }
  
  private boolean warningMsg()
  {
    Object[] gombok = {"Következő bejelentés","Vissza"};
    int valasz = JOptionPane.showOptionDialog(this,"Van még rögzítendő tétel!","Figyelmeztetés",
        JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,gombok,gombok[0]);
    // The first custom button maps to YES_OPTION. Vissza, or closing the dialog, gives any other
    // value and so returns false.
    return valasz == JOptionPane.YES_OPTION;
  }
  
  /**
   * Written by the Elfogad button listener in showErrors and read back as that method's result.
   */
  String choose = "";
  private JdvConstField aktualisLapField;
  private JdvConstField alszamField;
  private JdvLabel bizonylatDatumLabel;
  private JdvDatePanel bizonylatDatumPanel;
  private JdvButtonHelp buttonHelp;
  private JdvButtonKilep buttonKilep;
  private JdvButton buttonKovetkezo;
  private JdvButton buttonRogzit1;
  private JdvButton buttonRogzit2;
  private JdvButton buttonSzemelyiAdatok1;
  private JdvButton buttonSzemelyiAdatok2;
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
  private JdvConstField honapNapField;
  private JdvLabel iktatoszamLabel;
  private JdvConstField iranyitoszamField;
  private JdvLabel iranyitoszamLabel;
  private JdvConstField jelentesTipusField;
  private JogosultPanel jogosultPanel1;
  private JogosultPanel jogosultPanel2;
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
  private JSeparator separator1;
  private JSeparator separator2;
  private JSeparator separator3;
  private JdvStatusBarPanel statusBar;
  private JdvConstField targyEvField;
  private JdvLabel targyEvLabel;
  private JdvConstField targyHoField;
  private JdvLabel targyHoLabel;
  private JdvLabel targyHonapLabel;
  private JdvConstField telefonField;
  private JdvLabel telefonLabel;
  /**
   * Total item count of the report, taken from iktatasRec in frissites; isUtolso needs it to be
   * non-null.
   */
  private JdvNumber tetelszam;
  
  /**
   * The dialog is built once and reused, with its buttons replaced by a single "Elfogad" button
   * that records "E". choose is cleared before each showing, so only an acceptance in this call
   * returns "E". The dialog is modal, so the return waits until it closes.
   */
  private String showErrors()
  {
    if(hibaGridDialog == null)
    {
      hibaGridDialog = (HibaGridDialog)createChildDialog("pelrerio.ta2.hiba.client.HibaGridDialog",true);    
      hibaGridGombPanel = hibaGridDialog.getGombPanel();
      hibaGridGombPanel.removeAll();

      JdvButtonVissza e = new JdvButtonVissza();
      e.setText("Elfogad");
      e.setMnemonic('E');
      e.addActionListener(new BSZJ_13_09.HibaGridActionListener()
      {
        public void actionPerformed(ActionEvent evt) 
        {
          choose = "E";
        }
      });
      hibaGridGombPanel.add(e);  
    }
    choose = "";
    hibaGridDialog.setValues();
    hibaGridDialog.setVisible(true);
    return choose;
  }

  /**
   * Returns the id stored by the last rogzit; through HibaHelyProvider it names the row whose
   * errors are listed.
   */
  public JdvNumber getSorId()
  {
    return sorId;
  }

  /**
   * Returns the table name recorded by the last rogzit, null until something has been stored.
   */
  public String getHibaHely()
  {
    return hibaHely;
  }

  public JdvNumber getSzemelyId()
  {
    return szemelyId;
  }

  public void setSzemelyId(JdvNumber szemelyId)
  {
    this.szemelyId = szemelyId;
  }

  /**
   * Gives showErrors a named base for its anonymous button listener; it declares nothing beyond
   * ActionListener, so each subclass must supply actionPerformed.
   */
  private abstract class HibaGridActionListener implements java.awt.event.ActionListener
  {
    
  }
  
}
