/*
 * Builds and runs a Swing search-criteria form for faulty registrations. The form takes a county,
 * an item status, an error cause, a from–to range of filing numbers split into five fields each, a
 * submitter number and an insured person's TAJ number. The constructor builds all widgets before
 * anything else runs. The county list then loads synchronously, and the status and error-cause
 * lists load on a background thread. Focus handlers zero-pad filing-number parts as they are left.
 * The Keres button validates the TAJ number and then opens a child frame chosen by name. Public
 * getters return each criterion as text, with an empty string when a combo has no selection.
 */
package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.client.JogvegErtesitesClient;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class BSZJ_31_C extends KrtMenuModulFrame implements ActionListener, FocusListener
{
  /**
   * Shared logger for the SQL text, combo loading and the submitter-number lookup.
   */
  private static final Category log = Category.getInstance(BSZJ_31_C.class);

  /**
   * Last county code seen by the county combo handler. It stays null until that handler first
   * runs, and the handler uses the null to pick the user's default county.
   */
  private String mep;
  /**
   * One TAJ-number validator, used both when the TAJ field fires an action and when Keres is
   * pressed.
   */
  private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();
  //A bejelentő adószáma, amit lekérünk a getBejelentoAdoszam()-ban 
  private String bejelentoAdoszamStr = "";

  /** Creates new form BSZJ_31_C */
  public BSZJ_31_C() {
    // Widgets must exist before myInitComponents clears them, fills the combos and attaches focus
    // listeners, so this order cannot be swapped.
    initComponents();
    myInitComponents();
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()//GEN-BEGIN:initComponents
  {
    // Every widget is created before any property is set, because later setNextComponent calls
    // refer to fields created further down.
    jdvStatusBarPanel = new JdvStatusBarPanel();
    felsoPanel = new JdvPanel();
    loweredPanel = new JdvPanel();
    figyelemLabel1 = new JdvLabel();
    figyelemLabel2 = new JdvLabel();
    megyekodLabel = new JdvLabel();
    tetelStatuszComboBox = new JdvQueryComboBox();
    hibaokaComboBox = new JdvQueryComboBox();
    tetelStatuszLabel = new JdvLabel();
    hibaokaLabel = new JdvLabel();
    iktatoszamLabel = new JdvLabel();
    foszamField = new JdvTextField();
    kotojel1 = new JdvLabel();
    jelentesTipusField = new JdvTextField();
    kotojel2 = new JdvLabel();
    alszamField = new JdvTextField();
    perjel1 = new JdvLabel();
    evField = new JdvTextField();
    perjel2 = new JdvLabel();
    honapNapField = new JdvTextField();
    bejelentoField = new JdvTextField();
    bejelentettLabel = new JdvLabel();
    bejelentettField = new JdvTextField();
    gombPanel = new JdvPanel();
    buttonKeres = new JdvButton();
    // Keres and Mezőket töröl both route to this frame's own actionPerformed, which tells them
    // apart by action command.
    buttonKeres.addActionListener(this);
    buttonTorol = new JdvButton();
    buttonTorol.addActionListener(this);
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    megyekodComboBox = new JdvQueryComboBox();
    jdvLabel1 = new JdvLabel();
    tolLabel = new JdvLabel();
    foszam2Field = new JdvTextField();
    kotojel21 = new JdvLabel();
    jelentesTipus2Field = new JdvTextField();
    kotojel22 = new JdvLabel();
    alszam2Field = new JdvTextField();
    perjel21 = new JdvLabel();
    ev2Field = new JdvTextField();
    perjel22 = new JdvLabel();
    honapNap2Field = new JdvTextField();
    igLabel = new JdvLabel();
    kiertesitettekCheckBox = new JdvCheckBox();
    nyilvSzamRadioButton = new JdvRadioButton();
    // The radio button also sends its events to the frame's actionPerformed. Its command matches
    // neither button's command, so that handler does nothing with it.
    nyilvSzamRadioButton.addActionListener(this);
    adoSzamRadioButton = new JdvRadioButton();
    nyilvSzamRadioButton.addActionListener(this);

    setTitle("Hibás bejelentések keresési feltétel megadása");
    setName("BSZJ_31_C");
    jdvStatusBarPanel.setFrame(this.getName());
    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    // With a null layout, loweredPanel is placed only by the setBounds call near the end of this
    // method.
    felsoPanel.setLayout(null);

    loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    // AbsoluteLayout positions each child at the x, y given in its AbsoluteConstraints, and -1
    // keeps the preferred width or height.
    loweredPanel.setLayout(new AbsoluteLayout());

    figyelemLabel1.setText("Adja meg a rendelkezésre álló adatokat.");
    figyelemLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    figyelemLabel1.setPreferredSize(new Dimension(660, 20));
    figyelemLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    loweredPanel.add(figyelemLabel1, new AbsoluteConstraints(10, 10, -1, -1));

    figyelemLabel2.setText("A felkínált adatmezőket tetszőlegesen töltheti, értelemszerűen egyszerre többet is.");
    figyelemLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    figyelemLabel2.setPreferredSize(new Dimension(660, 20));
    figyelemLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
    loweredPanel.add(figyelemLabel2, new AbsoluteConstraints(10, 40, -1, -1));

    megyekodLabel.setText("Megyekód");
    loweredPanel.add(megyekodLabel, new AbsoluteConstraints(55, 110, -1, -1));

    tetelStatuszComboBox.setPreferredSize(new Dimension(390, 25));
    loweredPanel.add(tetelStatuszComboBox, new AbsoluteConstraints(209, 145, -1, -1));

    hibaokaComboBox.setPreferredSize(new Dimension(390, 25));
    loweredPanel.add(hibaokaComboBox, new AbsoluteConstraints(120, 180, 540, -1));

    tetelStatuszLabel.setText("Tétel státusz");
    loweredPanel.add(tetelStatuszLabel, new AbsoluteConstraints(55, 145, -1, -1));

    hibaokaLabel.setText("Hiba oka");
    loweredPanel.add(hibaokaLabel, new AbsoluteConstraints(55, 180, -1, -1));

    iktatoszamLabel.setText("Iktatószám");
    loweredPanel.add(iktatoszamLabel, new AbsoluteConstraints(130, 220, -1, -1));

    foszamField.setToolTipText("Főszám");
    // The first filing-number row is foszam (7 digits), jelentesTipus (2), alszam (5), ev (4) and
    // honapNap (4). All are numeric only and are linked in that order through setNextComponent.
    foszamField.setMaxNrOfChars(7);
    foszamField.setMaximumSize(new Dimension(10, 24));
    foszamField.setMinimumSize(new Dimension(10, 24));
    foszamField.setNextComponent(jelentesTipusField);
    foszamField.setOnlyNumber(true);
    foszamField.setPreferredSize(new Dimension(63, 24));
    loweredPanel.add(foszamField, new AbsoluteConstraints(209, 215, -1, -1));

    kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel1.setText("-");
    kotojel1.setPreferredSize(new Dimension(10, 20));
    loweredPanel.add(kotojel1, new AbsoluteConstraints(272, 215, -1, -1));

    jelentesTipusField.setToolTipText("Jelentés típus");
    jelentesTipusField.setMaxNrOfChars(2);
    jelentesTipusField.setMaximumSize(new Dimension(10, 24));
    jelentesTipusField.setMinimumSize(new Dimension(10, 24));
    jelentesTipusField.setNextComponent(alszamField);
    jelentesTipusField.setOnlyNumber(true);
    jelentesTipusField.setPreferredSize(new Dimension(23, 24));
    loweredPanel.add(jelentesTipusField, new AbsoluteConstraints(282, 215, -1, -1));

    kotojel2.setText("-");
    kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel2.setPreferredSize(new Dimension(10, 20));
    loweredPanel.add(kotojel2, new AbsoluteConstraints(305, 215, -1, -1));

    alszamField.setToolTipText("Alszám");
    alszamField.setPreferredSize(new Dimension(50, 24));
    alszamField.setMaxNrOfChars(5);
    alszamField.setMaximumSize(new Dimension(10, 24));
    alszamField.setNextComponent(evField);
    alszamField.setMinimumSize(new Dimension(10, 24));
    alszamField.setOnlyNumber(true);
    // The listener forwards to alszamFieldActionPerformed, which has an empty body.
    alszamField.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          alszamFieldActionPerformed(evt);
        }
      }
      );
    loweredPanel.add(alszamField, new AbsoluteConstraints(315, 215, -1, -1));

    perjel1.setText("/");
    perjel1.setHorizontalAlignment(SwingConstants.CENTER);
    perjel1.setPreferredSize(new Dimension(10, 20));
    loweredPanel.add(perjel1, new AbsoluteConstraints(365, 215, -1, -1));

    evField.setToolTipText("Év");
    evField.setPreferredSize(new Dimension(40, 24));
    evField.setMaxNrOfChars(4);
    evField.setMaximumSize(new Dimension(10, 24));
    evField.setNextComponent(honapNapField);
    evField.setMinimumSize(new Dimension(10, 24));
    evField.setOnlyNumber(true);
    loweredPanel.add(evField, new AbsoluteConstraints(375, 215, -1, -1));

    perjel2.setText("/");
    perjel2.setHorizontalAlignment(SwingConstants.CENTER);
    perjel2.setPreferredSize(new Dimension(10, 20));
    loweredPanel.add(perjel2, new AbsoluteConstraints(415, 215, -1, -1));

    honapNapField.setToolTipText("Hónap, nap");
    honapNapField.setPreferredSize(new Dimension(40, 24));
    honapNapField.setMaxNrOfChars(4);
    honapNapField.setMaximumSize(new Dimension(10, 24));
    honapNapField.setMinimumSize(new Dimension(10, 24));
    honapNapField.setOnlyNumber(true);
    loweredPanel.add(honapNapField, new AbsoluteConstraints(425, 215, -1, -1));

    // Up to 10 digits. The digits mean a tax number or a registration number depending on which
    // radio button is selected, as interpreted in getBejelentoAdoszam.
    bejelentoField.setMaxNrOfChars(10);
    bejelentoField.setOnlyNumber(true);
    bejelentoField.setPreferredSize(new Dimension(100, 24));
    loweredPanel.add(bejelentoField, new AbsoluteConstraints(209, 300, 90, -1));

    bejelentettLabel.setText("Bejelentett TAJ száma");
    bejelentettLabel.setHorizontalAlignment(SwingConstants.CENTER);
    loweredPanel.add(bejelentettLabel, new AbsoluteConstraints(370, 300, -1, -1));

    // The TAJ field accepts at most 9 digits. Its full check is done by tajSzamEllenorzes, on an
    // action and again on Keres.
    bejelentettField.setMaxNrOfChars(9);
    bejelentettField.setOnlyNumber(true);
    bejelentettField.setPreferredSize(new Dimension(100, 24));
    // Pressing Enter here validates the TAJ number at once, without waiting for Keres.
    bejelentettField.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          bejelentettFieldActionPerformed(evt);
        }
      }
      );
    loweredPanel.add(bejelentettField, new AbsoluteConstraints(520, 300, 80, -1));

    gombPanel.setPreferredSize(new Dimension(660, 40));
    buttonKeres.setMnemonic('R');
    buttonKeres.setText("Keres");
    gombPanel.add(buttonKeres);

    buttonTorol.setMnemonic('M');
    buttonTorol.setText("Mezőket töröl");
    gombPanel.add(buttonTorol);

    gombPanel.add(buttonKilep);

    gombPanel.add(buttonHelp);

    loweredPanel.add(gombPanel, new AbsoluteConstraints(10, 440, -1, -1));

    megyekodComboBox.setPreferredSize(new Dimension(390, 25));
    // Each selection change records the chosen county in mep through
    // megyekodComboBoxActionPerformed.
    megyekodComboBox.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          megyekodComboBoxActionPerformed(evt);
        }
      }
      );
    loweredPanel.add(megyekodComboBox, new AbsoluteConstraints(209, 110, -1, -1));

    jdvLabel1.setText("Az első 500 tétel fog megjelenni!");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    loweredPanel.add(jdvLabel1, new AbsoluteConstraints(240, 400, -1, -1));

    tolLabel.setText("- tól");
    loweredPanel.add(tolLabel, new AbsoluteConstraints(470, 220, -1, -1));

    // The second row mirrors the first with the same widths and limits and forms the upper ("-
    // ig") end of the range. It has no setNextComponent links.
    foszam2Field.setToolTipText("Főszám");
    foszam2Field.setMaxNrOfChars(7);
    foszam2Field.setMaximumSize(new Dimension(10, 24));
    foszam2Field.setMinimumSize(new Dimension(10, 24));
    foszam2Field.setOnlyNumber(true);
    foszam2Field.setPreferredSize(new Dimension(63, 24));
    loweredPanel.add(foszam2Field, new AbsoluteConstraints(209, 250, -1, -1));

    kotojel21.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel21.setText("-");
    kotojel21.setPreferredSize(new Dimension(10, 20));
    loweredPanel.add(kotojel21, new AbsoluteConstraints(272, 250, -1, -1));

    jelentesTipus2Field.setToolTipText("Jelentés típus");
    jelentesTipus2Field.setMaxNrOfChars(2);
    jelentesTipus2Field.setMaximumSize(new Dimension(10, 24));
    jelentesTipus2Field.setMinimumSize(new Dimension(10, 24));
    jelentesTipus2Field.setOnlyNumber(true);
    jelentesTipus2Field.setPreferredSize(new Dimension(23, 24));
    loweredPanel.add(jelentesTipus2Field, new AbsoluteConstraints(282, 250, -1, -1));

    kotojel22.setText("-");
    kotojel22.setHorizontalAlignment(SwingConstants.CENTER);
    kotojel22.setPreferredSize(new Dimension(10, 20));
    loweredPanel.add(kotojel22, new AbsoluteConstraints(305, 250, -1, -1));

    alszam2Field.setToolTipText("Alszám");
    alszam2Field.setPreferredSize(new Dimension(50, 24));
    alszam2Field.setMaxNrOfChars(5);
    alszam2Field.setMaximumSize(new Dimension(10, 24));
    alszam2Field.setMinimumSize(new Dimension(10, 24));
    alszam2Field.setOnlyNumber(true);
    loweredPanel.add(alszam2Field, new AbsoluteConstraints(315, 250, -1, -1));

    perjel21.setText("/");
    perjel21.setHorizontalAlignment(SwingConstants.CENTER);
    perjel21.setPreferredSize(new Dimension(10, 20));
    loweredPanel.add(perjel21, new AbsoluteConstraints(365, 250, -1, -1));

    ev2Field.setToolTipText("Év");
    ev2Field.setPreferredSize(new Dimension(40, 24));
    ev2Field.setMaxNrOfChars(4);
    ev2Field.setMaximumSize(new Dimension(10, 24));
    ev2Field.setMinimumSize(new Dimension(10, 24));
    ev2Field.setOnlyNumber(true);
    loweredPanel.add(ev2Field, new AbsoluteConstraints(375, 250, -1, -1));

    perjel22.setText("/");
    perjel22.setHorizontalAlignment(SwingConstants.CENTER);
    perjel22.setPreferredSize(new Dimension(10, 20));
    loweredPanel.add(perjel22, new AbsoluteConstraints(415, 250, -1, -1));

    honapNap2Field.setToolTipText("Hónap, nap");
    honapNap2Field.setPreferredSize(new Dimension(40, 24));
    honapNap2Field.setMaxNrOfChars(4);
    honapNap2Field.setMaximumSize(new Dimension(10, 24));
    honapNap2Field.setMinimumSize(new Dimension(10, 24));
    honapNap2Field.setOnlyNumber(true);
    loweredPanel.add(honapNap2Field, new AbsoluteConstraints(425, 250, -1, -1));

    igLabel.setText("- ig");
    loweredPanel.add(igLabel, new AbsoluteConstraints(470, 250, -1, -1));

    kiertesitettekCheckBox.setText("Kiértesítettek is");
    loweredPanel.add(kiertesitettekCheckBox, new AbsoluteConstraints(460, 340, -1, -1));

    nyilvSzamRadioButton.setMnemonic('E');
    // Both radio buttons start selected here. myInitComponents then deselects the tax-number
    // button, so the registration-number button is the starting choice.
    nyilvSzamRadioButton.setSelected(true);
    nyilvSzamRadioButton.setText("Nyilvántartási szám:");
    nyilvSzamRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    nyilvSzamRadioButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          nyilvSzamRadioButtonActionPerformed(evt);
        }
      }
      );
    loweredPanel.add(nyilvSzamRadioButton, new AbsoluteConstraints(60, 280, -1, -1));

    adoSzamRadioButton.setMnemonic('E');
    adoSzamRadioButton.setSelected(true);
    adoSzamRadioButton.setText("Adószám:");
    adoSzamRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    adoSzamRadioButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          adoSzamRadioButtonActionPerformed(evt);
        }
      }
      );
    loweredPanel.add(adoSzamRadioButton, new AbsoluteConstraints(60, 320, -1, -1));

    felsoPanel.add(loweredPanel);
    // The bounds fix the bevelled panel at 680 by 485 inside the null-layout upper panel.
    loweredPanel.setBounds(60, 15, 680, 485);

    getContentPane().add(felsoPanel, BorderLayout.CENTER);

  }//GEN-END:initComponents

  /**
   * The two radio buttons belong to no ButtonGroup. Each handler clears the other button when its
   * own button becomes selected, which keeps at most one of them on.
   */
  private void adoSzamRadioButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_adoSzamRadioButtonActionPerformed
  {
    
    if (adoSzamRadioButton.isSelected()) {
      nyilvSzamRadioButton.setSelected(!adoSzamRadioButton.isSelected()); //az ellentétese NEM fog beállítódni
    }
    
  }//GEN-LAST:event_adoSzamRadioButtonActionPerformed

  private void nyilvSzamRadioButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_nyilvSzamRadioButtonActionPerformed
  {//GEN-HEADEREND:event_nyilvSzamRadioButtonActionPerformed
    
    if (nyilvSzamRadioButton.isSelected()) {
      adoSzamRadioButton.setSelected(!nyilvSzamRadioButton.isSelected()); //az ellentétese NEM fog beállítódni
    }
    
  }//GEN-LAST:event_nyilvSzamRadioButtonActionPerformed

  private void alszamFieldActionPerformed(ActionEvent evt){//GEN-FIRST:event_alszamFieldActionPerformed
  }

  private void bejelentettFieldActionPerformed(ActionEvent evt){//GEN-FIRST:event_bejelentettFieldActionPerformed
    tajSzamEllenorzes.tajSzamRendben(this, bejelentettField, false);
  }

  /**
   * The first call, while mep is null, selects the logged-in user's county. Later calls copy the
   * current selection into mep when it differs.
   */
  private void megyekodComboBoxActionPerformed(ActionEvent evt){//GEN-FIRST:event_megyekodComboBoxActionPerformed
    //ha még nem volt a comboban kijelölt cella, beállítjuk a felhasználó alapértelmezett mepjét
    if (mep == null){
      // The user's county code becomes both the remembered value and the combo selection.
      mep = JdvClientSystem.getAktualisFelhasznalo().getMepKod();
      megyekodComboBox.setSelectedItemById(mep);
    }

    //a kiválasztott mep megjegyzése
    if (!mep.equals(getMegyekod())) {
      // getMegyekod returns "" when nothing is selected, so mep becomes "" rather than null in
      // that case.
      mep = getMegyekod();
    }


  }//GEN-LAST:event_megyekodComboBoxActionPerformed


  /**
   * Runs once after initComponents. It clears the fields, sets SQL on all three combos and loads
   * the county list synchronously. The status and error lists load in the background, and focus
   * listeners go on the filing-number fields.
   */
  private void myInitComponents() {
    // This clear runs before the status and error combos are loaded, so ComboLoader clears their
    // selection again after inserting the empty row.
    clear();
    initMegyekodComboBox();
    ((JdvTextField)((JdvComboBoxEditor)megyekodComboBox.getEditor()).getEditorComponent()).setUpperCase(false);
    initTetelStatuszComboBox();
    ((JdvTextField)((JdvComboBoxEditor)tetelStatuszComboBox.getEditor()).getEditorComponent()).setUpperCase(false);
    initHibaOkaComboBox();
    ((JdvTextField)((JdvComboBoxEditor)hibaokaComboBox.getEditor()).getEditorComponent()).setUpperCase(false);
    // Only the status and error-cause combos go to the background loader. The county combo was
    // already loaded inside initMegyekodComboBox.
    loadComboBoxes();
    // Focus listeners go on seven fields, but focusLost acts only on foszam, jelentesTipus and
    // alszam. Events from the other four pass through with no effect.
    foszamField.addFocusListener(this);
    alszamField.addFocusListener(this);
    jelentesTipusField.addFocusListener(this);
    foszam2Field.addFocusListener(this);
    alszam2Field.addFocusListener(this);
    ev2Field.addFocusListener(this);
    honapNap2Field.addFocusListener(this);
    // Resets the pair so only the registration-number option is on, overriding the both-selected
    // state left by initComponents.
    nyilvSzamRadioButton.setSelected(true);
    adoSzamRadioButton.setSelected(false);

  }

  /**
   * Fills the county combo with "code, name" rows ordered by code. It enables the combo only for
   * the "K" application. If the user's own county code is not in the list, it also disables Keres.
   */
  private void initMegyekodComboBox() {
    StringBuffer sb = new StringBuffer();
    // When the current application's marker is "K", no date filter is added. Otherwise only
    // counties whose validity period covers today are listed.
    String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K")?"":"and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
    sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' "+erv+" ORDER BY mepkod");
    
    log.debug("initMegyekodComboBox(): " + sb.toString());
    megyekodComboBox.setSql(sb.toString());
    // Loads rows synchronously, so getItemCount and findRowByID below see the full list.
    megyekodComboBox.loadHits();
    //megyét csak a központi alkalmazásban lehet választani
    megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1 && JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K"));
    //ha a felhasználó megyekódja érvényes
    if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null) {
      megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    }
    else {
      // With no valid county the selection is cleared and the status bar reports the code. Keres
      // is switched off so no search can start.
      megyekodComboBox.setSelectedItem(null);
      getSBPanel().setEgyeb("Érvénytelen megye: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      log.info("Érvénytelen megyekód miatt a BSZJ_11 (adattisztítás) nem használható!!! (megyekód: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod() + ")");
      buttonKeres.setEnabled(false);
    }
  }

  /**
   * Only sets the SQL for the item-status list. Rows are fetched later by ComboLoader. Code '0' is
   * excluded from the list.
   */
  private void initTetelStatuszComboBox() {
    log.debug("initTetelStatuszComboBox():"+mep);
    StringBuffer sb = new StringBuffer();
    sb.append("select kod||', '||megnevezes description, kod id");
    sb.append(" from krt_kodtarak");
    sb.append(" where kod <> '0'");
    sb.append(" and kcs_kodcsoport=\'BSZJ TÉTEL STÁTUSZ TAJ\'");
    sb.append(" order by megnevezes");
    tetelStatuszComboBox.setSql(sb.toString());
  }

  /**
   * Starts one thread that loads both combos one after the other. The constructor returns without
   * waiting for it.
   */
  private void loadComboBoxes() {
    log.debug("start of loading combo boxes");
    new ComboLoader(new JdvQueryComboBox[] {tetelStatuszComboBox, hibaokaComboBox }).start();
  }

  /**
   * Lists distinct error codes for subsystem 'B' as "code, name". The column names are set to
   * match the SQL aliases description and id, which the getters read through getId.
   */
  private void initHibaOkaComboBox() {
    log.debug("initHibaOkaComboBox():"+mep);
    StringBuffer sb = new StringBuffer();
    // The SQL comment text includes the current user's id. It has no effect on the rows returned.
    sb.append("select /*RAGADO BSZJ_31_C-" + JdvClientSystem.getAktualisFelhasznalo().getId() +"*/ distinct thb.hibakod||', '||thb.nev description, thb.hibakod id");
    sb.append(" from taj_hib_tipus_hibak thb");
    sb.append(" where thb.alrendszer='B'");
    sb.append(" order by thb.hibakod");
    hibaokaComboBox.getQueryModel().setColumnNames(new String[] {"description", "id"});
    hibaokaComboBox.setSql(sb.toString());
  }

  /**
   * The only pre-search check is the TAJ number in bejelentettField. Other criteria are not
   * validated here.
   */
  private boolean validFrame(){
    if (!tajSzamEllenorzes.tajSzamRendben(this, bejelentettField, false))
      return false;
    return true;
  }

  /**
   * For Keres, the TAJ number must pass first. getInfo then returns either a frame name or an
   * error message, and a name opens that child frame in view mode. Mezőket töröl resets the
   * fields. Any other command is ignored.
   */
  public void actionPerformed(ActionEvent evt) {
    String command = evt.getActionCommand();
    String keres = buttonKeres.getActionCommand();
    String torol = buttonTorol.getActionCommand();
    String info = null;
    JdvFrame f = null;

    // Action commands are compared as strings, so changing a button's command or text can change
    // which branch runs.
    if (command.equals(keres)) {
      if (!validFrame())return;
      info = getInfo(getBejelentett(), getTetelStatusz());
      if (info.equals("BSZJ_32_C")){
        f = createChildFrame("pelrerio.ta2.bszj0202.client.BSZJ_32_C");
      } else if (info.equals("BSZJ_33_C")){
        f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33_C");
      } else {
        JdvMessage.errorMsg(this, info);
        return;
      }
      f.setOperation(OPERATION_VIEW);
      f.setVisible(true);
    }else if (command.equals(torol)) {
        clear();
    }
  }

  /**
   * Returns a string used in two ways, either as one of the two child-frame names or as an error
   * text for the caller. It starts from "BSZJ_33_C" and reads the error cause in upper case.
   */
  private String getInfo(String bejelentett, String tetel_statusz){
    String info = "BSZJ_33_C";
    String hiba_oka = getHibaOka().toUpperCase();
    if (hiba_oka.length() != 0 && tetel_statusz.length() < 0
            && (hiba_oka.length() <= 0 || !hiba_oka.startsWith("IK"))){
      if (hiba_oka.length() > 0 && hiba_oka.startsWith("IK"))
        info = "Nem összeegyeztethető a kért szűrési feltétel!\nTétel státusz vagy bejelentett TAJ szám nem üres\nhiba okaként nem \"IK\"-val kezdődő hibaok adható meg!";
    } else {
      info = "BSZJ_32_C";
    }
    return info;
  }

  /**
   * Resets both filing-number rows: foszam and jelentesTipus become empty, alszam becomes "00000",
   * and ev and honapNap get today's year and month-day. It also blanks both combos, the submitter
   * field and the TAJ field. County, checkbox and radio buttons are kept.
   */
  public void clear() {
    // The yyyyMMdd pattern gives eight digits. substring(0, 4) is the four-digit year and
    // substring(4) the four-digit month and day, matching the 4-character ev and honapNap fields.
    String mainap = new SimpleDateFormat("yyyyMMdd").format(new Date());
    foszamField.setText("");
    jelentesTipusField.setText("");
    alszamField.setText("00000");
    evField.setText(mainap.substring(0, 4));
    honapNapField.setText(mainap.substring(4));

    foszam2Field.setText("");
    jelentesTipus2Field.setText("");
    alszam2Field.setText("00000");
    ev2Field.setText(mainap.substring(0, 4));
    honapNap2Field.setText(mainap.substring(4));

    tetelStatuszComboBox.setSelectedItem(null);
    hibaokaComboBox.setSelectedItem(null);
    bejelentoField.setText("");
    bejelentettField.setText("");
  }

  /**
   * Returns the id of the selected county row as text, or "" when no row is selected or the row's
   * id is null.
   */
  public String getMegyekod() {
    JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();

    if (row != null) {
      return row.getId() == null ? "" : row.getId().toString();
    }
    else {
      return "";
    }

  }

  public boolean isKiertesitettek(){
    return kiertesitettekCheckBox.isSelected();
  }

  public String getFoszam() {
    return foszamField.getText();
  }

  public String getFoszam2() {
    return foszam2Field.getText();
  }

  public String getJelentesTipus() {
    return jelentesTipusField.getText();
  }

    public String getJelentesTipus2() {
    return jelentesTipus2Field.getText();
  }

  public String getAlszam() {
    return alszamField.getText();
  }

  public String getAlszam2() {
    return alszam2Field.getText();
  }

  public String getEv() {
    return evField.getText();
  }

  public String getEv2() {
    return ev2Field.getText();
  }

  public String getHonapNap() {
    return honapNapField.getText();
  }

  public String getHonapNap2() {
    return honapNap2Field.getText();
  }

  /**
   * Returns the submitter number to search by. With the tax-number option on, the field text is
   * converted through getNyilvantartasiSzam. With the registration-number option on, the text is
   * used as typed. The result is stored in bejelentoAdoszamStr.
   */
  public String getBejelentoAdoszam(){
    if (adoSzamRadioButton.isSelected()) {
      JogvegErtesitesClient jec = new JogvegErtesitesClient();
      try {
        // A remote call made each time this getter runs while the tax-number option is selected.
        bejelentoAdoszamStr = jec.getNyilvantartasiSzam(bejelentoField.getText());
        log.debug("bejelentoAdoszamStr" + bejelentoAdoszamStr); 
      } catch (JdvBfException jbe) {
        // On failure the error is logged and shown, and bejelentoAdoszamStr keeps its previous
        // value ("" if never set). That previous value is then returned.
        log.error("getNyilvantartasiSzam", jbe);
        JdvMessage.errorMsg(this, jbe.getMessage());
      }
    } else if (nyilvSzamRadioButton.isSelected()){
      bejelentoAdoszamStr = bejelentoField.getText();
      log.debug("bejelentoAdoszamStr" + bejelentoAdoszamStr); 
      log.debug("bejelentoField.getText()" + bejelentoField.getText());
    }
    log.debug("bejelentoAdoszamStr a getnel: " + bejelentoAdoszamStr);
    return bejelentoAdoszamStr;
  }

  public String getBejelentett() {
    return bejelentettField.getText();
  }

  /**
   * Returns the id of the selected status row as text, or "" for no selection, a null id, or the
   * empty row that ComboLoader inserts at the top.
   */
  public String getTetelStatusz(){
    JdvQueryComboBoxRow row = tetelStatuszComboBox.getQueryModel().getSelectedRow();
    String tetel_statusz = "";
    if (row != null && row.getId() != null) {
      tetel_statusz = row.getId().toString();
    }
    return tetel_statusz;
  }

  /**
   * Same pattern as getTetelStatusz, applied to the error-cause combo.
   */
  public String getHibaOka(){
    JdvQueryComboBoxRow row = hibaokaComboBox.getQueryModel().getSelectedRow();
    String hiba_oka = "";
    if (row != null && row.getId() != null) {
      hiba_oka = row.getId().toString();
    }
    return hiba_oka;
  }

  /**
   * Trims the text and left-pads it with zeros up to nrOfChars, for example "42" with 7 gives
   * "0000042". Null counts as "". Empty text stays empty unless change is true, and then it
   * becomes all zeros ("00000" for 5). Text already at or over nrOfChars is returned trimmed but
   * otherwise unchanged.
   */
  private String changeText(boolean change, String text, int nrOfChars){
    String value = text;
    if (value == null)
      value = "";
    value = value.trim();
    if (value.length() == 0 && !change)
        return value;
    for (int i = value.length(); i < nrOfChars; i++)
      value = "0"+value;
    return value;
  }

  /**
   * Pads the filing-number parts when the user leaves them. A filled foszam also forces alszam to
   * be padded, so an empty alszam becomes "00000". Leaving a filled alszam pads it, and leaving an
   * empty alszam keeps it empty only while foszam is blank.
   */
  public void focusLost(FocusEvent focusEvent) {
    if (focusEvent.getComponent() == foszamField){
      // With change false, an empty foszam stays empty instead of turning into seven zeros.
      foszamField.setText(changeText(false, foszamField.getText(), foszamField.getMaxNrOfChars()));
      if (foszamField.getText()!=null && foszamField.getText().trim().length()>0)
        alszamField.setText(changeText(true,alszamField.getText(),alszamField.getMaxNrOfChars()));
    } else if (focusEvent.getComponent() == jelentesTipusField){
      // The 2-character report type is padded the same way, so "3" becomes "03" and empty stays
      // empty.
      jelentesTipusField.setText(changeText(false,jelentesTipusField.getText(),jelentesTipusField.getMaxNrOfChars()));
    } else if (focusEvent.getComponent() == alszamField){
      boolean change = false;
      // A blank or whitespace-only foszam leaves change false, so an empty alszam is not filled
      // with zeros.
      if (foszamField.getText()!=null && foszamField.getText().trim().length()>0)
        change = true;
      alszamField.setText(changeText(change,alszamField.getText(),alszamField.getMaxNrOfChars()));
    }

  }

  /**
   * Required by FocusListener. No work is done when a field gains focus.
   */
  public void focusGained(FocusEvent focusEvent) {
    //do nothing here
  }

  // Variables declaration//GEN-BEGIN:variables
  private JdvRadioButton adoSzamRadioButton;
  private JdvTextField alszamField;
  private JdvTextField bejelentettField;
  private JdvLabel bejelentettLabel;
  /**
   * Holds the submitter number as typed. Its meaning depends on the radio buttons and is resolved
   * in getBejelentoAdoszam.
   */
  private JdvTextField bejelentoField;
  private JdvButtonHelp buttonHelp;
  private JdvButton buttonKeres;
  private JdvButtonKilep buttonKilep;
  private JdvButton buttonTorol;
  private JdvTextField evField;
  private JdvPanel felsoPanel;
  private JdvLabel figyelemLabel1;
  private JdvLabel figyelemLabel2;
  private JdvTextField foszamField;
  private JdvPanel gombPanel;
  /**
   * Error-cause list loaded by ComboLoader. Its selected id feeds getHibaOka and, through that,
   * getInfo.
   */
  private JdvQueryComboBox hibaokaComboBox;
  private JdvLabel hibaokaLabel;
  private JdvTextField honapNapField;
  private JdvLabel iktatoszamLabel;
  private JdvLabel jdvLabel1;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JdvTextField jelentesTipusField;
  private JdvCheckBox kiertesitettekCheckBox;
  private JdvLabel kotojel1;
  private JdvLabel kotojel2;
  private JdvPanel loweredPanel;
  /**
   * County list. It is the only combo loaded synchronously, and it can be disabled depending on
   * the application and the number of rows.
   */
  private JdvQueryComboBox megyekodComboBox;
  private JdvLabel megyekodLabel;
  private JdvRadioButton nyilvSzamRadioButton;
  private JdvLabel perjel1;
  private JdvLabel perjel2;
  private JdvQueryComboBox tetelStatuszComboBox;
  private JdvLabel tetelStatuszLabel;
  private JdvLabel tolLabel;
  private JdvLabel igLabel;
  /**
   * The fields from here down form the second ("- ig") filing-number row. It is cleared and
   * padded-on-focus alongside the first, though only the first row's fields are padded by
   * focusLost.
   */
  private JdvTextField foszam2Field;
  private JdvLabel kotojel21;
  private JdvTextField jelentesTipus2Field;
  private JdvLabel kotojel22;
  private JdvTextField alszam2Field;
  private JdvLabel perjel21;
  private JdvTextField ev2Field;
  private JdvLabel perjel22;
  private JdvTextField honapNap2Field;

  // End of variables declaration//GEN-END:variables
  private class ComboLoader extends Thread {

    /**
     * The combos to fill, processed in array order on this thread.
     */
    JdvQueryComboBox[] combos;

    public ComboLoader(JdvQueryComboBox[] combos) {
      this.combos = combos;
    }

    /**
     * For each combo: fetch rows, insert the model's empty row at index 0 so a blank choice
     * exists, then clear the selection so the form starts with no status or error cause chosen.
     */
    public void run() {
      for (int i = 0; i < combos.length; i++) {
        combos[i].loadHits();
        // The empty row sits at index 0. Selecting it gives a row whose id the getters treat as
        // "", the same as no selection.
        combos[i].getQueryModel().insertRowAt(combos[i].getQueryModel().getEmptyRow(), 0);
        combos[i].setSelectedItem(null);
      }
      log.debug("finished loading combo boxes");
    }
  }
}
