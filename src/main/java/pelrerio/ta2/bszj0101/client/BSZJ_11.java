/*
 * Builds a registration screen. It shows how many pending paper-based and floppy reports of types
 * 08 and 09 the server holds, and it takes a registration number (county code, main number, report
 * type, sub-number, year, month-day) used to open the BSZJ_12 child frame. The constructor builds
 * the components first and then calls setValues. setValues resets the number fields through the
 * clear button and loads the counts through the shared BizonylatClient. The search button builds
 * an Iktatoszam from the fields with getIktatoszam and checks it locally and on the server before
 * opening BSZJ_12. The "..." button shows a dialog of pending registrations and copies the chosen
 * one back into the fields.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvStringConv;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.iktatoszam.IktatoszamProvider;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Iktat\u00e1si adatok \u00e1tv\u00e9tele k\u00e9zi r\u00f6gz\u00edt\u00e9sre.<br>
 * BSZJ_11
 */
public class BSZJ_11 extends KrtMenuModulFrame
                       implements java.awt.event.ActionListener, IktatoszamProvider {
  /**
   * Logger for this class; only setValues writes to it, at debug level.
   */
  private static final org.apache.log4j.Category
                                 log = org.apache.log4j.Category.getInstance(BSZJ_11.class);

  /**
   * Client for every server call made here: the counts, the registration-number check and the
   * lookup by id. Each of these calls is wrapped in a catch of JdvBfException.
   */
  private BizonylatClient bizonylat      = new BizonylatClient();
  
  /**
   * Created on the first "..." click and reused on later clicks, so it stays null until then; its
   * contents are refreshed with setValues before each showing.
   */
  private IktatandokGridDialog iktatandokGridDialog=null;

  /** Creates new form */
  public BSZJ_11() {
    // Order matters: setValues clicks mezokTorleseButton and writes into the count fields, so
    // every component must already exist.
    initComponents();
    setValues();
  }


  /**
   * Nests a bevelled panel with absolute layout inside a centre panel with null layout. Three
   * sections are placed from top to bottom: the paper-based count table, the floppy count table,
   * and the registration-number entry row with its buttons.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    statusBar = new JdvStatusBarPanel();
    kozepPanel = new JdvPanel();
    loweredPanel = new JdvPanel();
    jBbejSzamUzenetLabel = new JdvLabel();
    jBejelentesekPanel = new JdvPanel();
    jTipusLabel = new JdvLabel();
    jBejelentesekSzamaLabel = new JdvLabel();
    jTetelszamLabel = new JdvLabel();
    jTipus08ConstField = new JdvConstField();
    jBejSzam08ConstField = new JdvConstField();
    jTetelszam08ConstField = new JdvConstField();
    jTipus09ConstField = new JdvConstField();
    jBejSzam09ConstField = new JdvConstField();
    jTetelszam09ConstField = new JdvConstField();
    iktatoszamUzenetLabel = new JdvLabel();
    megyekodLabel = new JdvLabel();
    megyekodConstField = new JdvConstField();
    IktatoszamLabel = new JdvLabel();
    foszamTextField = new JdvTextField();
    jelentesTipusTextField = new JdvTextField();
    alszamTextField = new JdvTextField();
    evTextField = new JdvTextField();
    honapNapTextField = new JdvTextField();
    keresButton = new JdvButton();
    mezokTorleseButton = new JdvButton();
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    kotojel1 = new JdvLabel();
    kotojel2 = new JdvLabel();
    perjel1 = new JdvLabel();
    perjel2 = new JdvLabel();
    fBejSzamUzenetLabel = new JdvLabel();
    fBejelentesekPanel = new JdvPanel();
    fTipusLabel = new JdvLabel();
    fBejelentesekSzamaLabel = new JdvLabel();
    fTetelszamLabel = new JdvLabel();
    // Only the floppy section hides its item-count column: this label and both of its value fields
    // below. getBejelentesekSzama still writes numbers into the hidden fields.
    fTetelszamLabel.setVisible(false);
    fTipus08ConstField = new JdvConstField();
    fBejSzam08ConstField = new JdvConstField();
    fTetelszam08ConstField = new JdvConstField();
    fTetelszam08ConstField.setVisible(false);
    fTipus09ConstField = new JdvConstField();
    fBejSzam09ConstField = new JdvConstField();
    fTetelszam09ConstField = new JdvConstField();
    fTetelszam09ConstField.setVisible(false);
    buttonIktatandok = new JdvButton();
    // This button, keresButton and mezokTorleseButton all report to this frame; actionPerformed
    // tells them apart by action command.
    buttonIktatandok.addActionListener(this);
    
    setTitle("Iktat\u00e1si adatok \u00e1tv\u00e9tele k\u00e9zi r\u00f6gz\u00edt\u00e9sre");
    setName("BSZJ_11");
    statusBar.setFrame("BSZJ_11");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);
    // With a null layout the centre panel does not size its child, which is why loweredPanel gets
    // explicit bounds at the end of this method.
    kozepPanel.setLayout(null);
    loweredPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    // AbsoluteConstraints take x, y, width and height; a width or height of -1 keeps the
    // component's preferred size.
    loweredPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
    jBbejSzamUzenetLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jBbejSzamUzenetLabel.setText("R\u00f6gz\u00edt\u00e9sre v\u00e1r\u00f3 iktatott pap\u00edr alap\u00fa bejelent\u00e9sek sz\u00e1ma:");
    jBbejSzamUzenetLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    loweredPanel.add(jBbejSzamUzenetLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 580, -1));

    jBejelentesekPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    jBejelentesekPanel.setLayout(new java.awt.GridBagLayout());

    jTipusLabel.setText("T\u00edpus");
    // The header row sets gridx explicitly (0, 1, 2). The value rows below give only gridy and
    // rely on relative placement, which fills each row left to right in the order the fields are
    // added.
    java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    jBejelentesekPanel.add(jTipusLabel, gridBagConstraints1);

    jBejelentesekSzamaLabel.setText("Bejelent\u00e9sek sz\u00e1ma");
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    jBejelentesekPanel.add(jBejelentesekSzamaLabel, gridBagConstraints1);

    jTetelszamLabel.setText("T\u00e9telsz\u00e1m");
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 2;
    gridBagConstraints1.gridy = 0;
    jBejelentesekPanel.add(jTetelszamLabel, gridBagConstraints1);

    jTipus08ConstField.setText("08");
    jTipus08ConstField.setPreferredSize(new java.awt.Dimension(20, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    jBejelentesekPanel.add(jTipus08ConstField, gridBagConstraints1);

    jBejSzam08ConstField.setMaximumSize(new java.awt.Dimension(125, 24));
    jBejSzam08ConstField.setMinimumSize(new java.awt.Dimension(125, 24));
    jBejSzam08ConstField.setPreferredSize(new java.awt.Dimension(125, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    jBejelentesekPanel.add(jBejSzam08ConstField, gridBagConstraints1);

    jTetelszam08ConstField.setMaximumSize(new java.awt.Dimension(64, 24));
    jTetelszam08ConstField.setMinimumSize(new java.awt.Dimension(64, 24));
    jTetelszam08ConstField.setPreferredSize(new java.awt.Dimension(64, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 1;
    jBejelentesekPanel.add(jTetelszam08ConstField, gridBagConstraints1);

    jTipus09ConstField.setText("09");
    jTipus09ConstField.setPreferredSize(new java.awt.Dimension(20, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    jBejelentesekPanel.add(jTipus09ConstField, gridBagConstraints1);

    jBejSzam09ConstField.setMaximumSize(new java.awt.Dimension(125, 24));
    jBejSzam09ConstField.setMinimumSize(new java.awt.Dimension(125, 24));
    jBejSzam09ConstField.setPreferredSize(new java.awt.Dimension(125, 25));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    jBejelentesekPanel.add(jBejSzam09ConstField, gridBagConstraints1);

    jTetelszam09ConstField.setMaximumSize(new java.awt.Dimension(64, 24));
    jTetelszam09ConstField.setMinimumSize(new java.awt.Dimension(64, 24));
    jTetelszam09ConstField.setPreferredSize(new java.awt.Dimension(64, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 2;
    jBejelentesekPanel.add(jTetelszam09ConstField, gridBagConstraints1);

    loweredPanel.add(jBejelentesekPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 340, 100));

    iktatoszamUzenetLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    iktatoszamUzenetLabel.setText("K\u00e9rem adja meg a r\u00f6gz\u00edteni k\u00edv\u00e1nt bejelent\u00e9s iktat\u00f3sz\u00e1m\u00e1t!");
    iktatoszamUzenetLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    loweredPanel.add(iktatoszamUzenetLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 320, 580, -1));

    megyekodLabel.setText("Megyek\u00f3d");
    loweredPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(174, 350, -1, -1));

    // The county code is taken from the logged-in user and shown read-only. setIktatoszam can
    // still overwrite it with the code of a registration picked from the pending list.
    megyekodConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    megyekodConstField.setMaximumSize(new java.awt.Dimension(10, 24));
    megyekodConstField.setMinimumSize(new java.awt.Dimension(10, 24));
    megyekodConstField.setPreferredSize(new java.awt.Dimension(10, 24));
    loweredPanel.add(megyekodConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(174, 370, 35, -1));

    IktatoszamLabel.setText("* Iktat\u00f3sz\u00e1m");
    loweredPanel.add(IktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(174, 400, -1, -1));

    foszamTextField.setToolTipText("F\u0151sz\u00e1m");
    // Seven digits at most. On focus loss the text is left-padded with zeros to this length, so
    // "123" becomes "0000123".
    foszamTextField.setMaxNrOfChars(7);
    foszamTextField.setMaximumSize(new java.awt.Dimension(10, 24));
    foszamTextField.setMinimumSize(new java.awt.Dimension(10, 24));
    // Enter-style navigation follows the chain main number, report type, sub-number, year,
    // month-day, and then the search button.
    foszamTextField.setNextComponent(jelentesTipusTextField);
    foszamTextField.setOnlyNumber(true);
    foszamTextField.setPreferredSize(new java.awt.Dimension(10, 24));
    foszamTextField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent evt) {
        foszamTextFieldFocusLost(evt);
      }
    });

    loweredPanel.add(foszamTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(174, 420, 63, -1));

    jelentesTipusTextField.setToolTipText("Jelent\u00e9s t\u00edpus");
    jelentesTipusTextField.setMaxNrOfChars(2);
    jelentesTipusTextField.setMaximumSize(new java.awt.Dimension(10, 24));
    jelentesTipusTextField.setMinimumSize(new java.awt.Dimension(10, 24));
    jelentesTipusTextField.setNextComponent(alszamTextField);
    jelentesTipusTextField.setOnlyNumber(true);
    jelentesTipusTextField.setPreferredSize(new java.awt.Dimension(10, 24));
    jelentesTipusTextField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent evt) {
        jelentesTipusTextFieldFocusLost(evt);
      }
    });

    loweredPanel.add(jelentesTipusTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(247, 420, 23, -1));

    alszamTextField.setToolTipText("Alsz\u00e1m");
    alszamTextField.setMaxNrOfChars(5);
    alszamTextField.setMaximumSize(new java.awt.Dimension(10, 24));
    alszamTextField.setMinimumSize(new java.awt.Dimension(10, 24));
    alszamTextField.setNextComponent(evTextField);
    alszamTextField.setOnlyNumber(true);
    alszamTextField.setPreferredSize(new java.awt.Dimension(10, 24));
    alszamTextField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent evt) {
        alszamTextFieldFocusLost(evt);
      }
    });
    // Pads the sub-number with zeros whenever the field's component hierarchy changes, for example
    // when it is added to a shown window, just as focus loss does.
    alszamTextField.addHierarchyListener(new java.awt.event.HierarchyListener() {
      public void hierarchyChanged(java.awt.event.HierarchyEvent evt) {
        alszamTextFieldHierarchyChanged(evt);
      }
    });
    loweredPanel.add(alszamTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 420, 50, -1));

    evTextField.setToolTipText("\u00c9v");
    // Neither date field has a padding listener. getIktatoszam uses the month-day field only when
    // it holds exactly four characters.
    evTextField.setMaxNrOfChars(4);
    evTextField.setMaximumSize(new java.awt.Dimension(10, 24));
    evTextField.setMinimumSize(new java.awt.Dimension(10, 24));
    evTextField.setNextComponent(honapNapTextField);
    evTextField.setOnlyNumber(true);
    evTextField.setPreferredSize(new java.awt.Dimension(10, 24));
    loweredPanel.add(evTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 420, 40, -1));

    honapNapTextField.setToolTipText("H\u00f3nap, nap");
    honapNapTextField.setMaxNrOfChars(4);
    honapNapTextField.setMaximumSize(new java.awt.Dimension(10, 24));
    honapNapTextField.setMinimumSize(new java.awt.Dimension(10, 24));
    // The last entry field hands focus to the search button, so a finished entry can be submitted
    // directly.
    honapNapTextField.setNextComponent(keresButton);
    honapNapTextField.setOnlyNumber(true);
    honapNapTextField.setPreferredSize(new java.awt.Dimension(10, 24));
    loweredPanel.add(honapNapTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 420, 40, -1));

    // Alt+R searches and Alt+Z clears; the exit and help buttons carry their own behaviour.
    keresButton.setMnemonic('r');
    keresButton.setText("Keres");
    keresButton.addActionListener(this);
    loweredPanel.add(keresButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 470, -1, -1));

    mezokTorleseButton.setMnemonic('Z');
    mezokTorleseButton.setText("Mez\u0151ket t\u00f6r\u00f6l");
    mezokTorleseButton.addActionListener(this);
    loweredPanel.add(mezokTorleseButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 470, -1, -1));

    loweredPanel.add(buttonKilep, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 470, -1, -1));

    loweredPanel.add(buttonHelp, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 470, -1, -1));

    kotojel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    kotojel1.setText("-");
    loweredPanel.add(kotojel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(237, 420, 10, -1));

    kotojel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    kotojel2.setText("-");
    loweredPanel.add(kotojel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 420, 10, -1));

    perjel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    perjel1.setText("/");
    loweredPanel.add(perjel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 422, 10, -1));

    perjel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    perjel2.setText("/");
    loweredPanel.add(perjel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 422, 10, -1));

    fBejSzamUzenetLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    fBejSzamUzenetLabel.setText("Feldolgozand\u00f3 floppys bejelent\u00e9sek sz\u00e1ma:");
    fBejSzamUzenetLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    loweredPanel.add(fBejSzamUzenetLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 580, -1));

    fBejelentesekPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    fBejelentesekPanel.setLayout(new java.awt.GridBagLayout());

    fTipusLabel.setText("T\u00edpus");
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    fBejelentesekPanel.add(fTipusLabel, gridBagConstraints1);

    fBejelentesekSzamaLabel.setText("Bejelent\u00e9sek sz\u00e1ma");
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    fBejelentesekPanel.add(fBejelentesekSzamaLabel, gridBagConstraints1);

    fTetelszamLabel.setText("T\u00e9telsz\u00e1m");
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 0;
    fBejelentesekPanel.add(fTetelszamLabel, gridBagConstraints1);

    fTipus08ConstField.setText("08");
    fTipus08ConstField.setPreferredSize(new java.awt.Dimension(20, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    fBejelentesekPanel.add(fTipus08ConstField, gridBagConstraints1);

    fBejSzam08ConstField.setMaximumSize(new java.awt.Dimension(125, 24));
    fBejSzam08ConstField.setMinimumSize(new java.awt.Dimension(125, 24));
    fBejSzam08ConstField.setPreferredSize(new java.awt.Dimension(125, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    fBejelentesekPanel.add(fBejSzam08ConstField, gridBagConstraints1);

    fTetelszam08ConstField.setMaximumSize(new java.awt.Dimension(64, 24));
    fTetelszam08ConstField.setMinimumSize(new java.awt.Dimension(64, 24));
    fTetelszam08ConstField.setPreferredSize(new java.awt.Dimension(64, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 1;
    fBejelentesekPanel.add(fTetelszam08ConstField, gridBagConstraints1);

    fTipus09ConstField.setText("09");
    fTipus09ConstField.setPreferredSize(new java.awt.Dimension(20, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    fBejelentesekPanel.add(fTipus09ConstField, gridBagConstraints1);

    fBejSzam09ConstField.setMaximumSize(new java.awt.Dimension(125, 24));
    fBejSzam09ConstField.setMinimumSize(new java.awt.Dimension(125, 24));
    fBejSzam09ConstField.setPreferredSize(new java.awt.Dimension(125, 25));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 15);
    fBejelentesekPanel.add(fBejSzam09ConstField, gridBagConstraints1);

    fTetelszam09ConstField.setMaximumSize(new java.awt.Dimension(64, 24));
    fTetelszam09ConstField.setMinimumSize(new java.awt.Dimension(64, 24));
    fTetelszam09ConstField.setPreferredSize(new java.awt.Dimension(64, 24));
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridy = 2;
    fBejelentesekPanel.add(fTetelszam09ConstField, gridBagConstraints1);

    loweredPanel.add(fBejelentesekPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 200, 340, 100));
    
    buttonIktatandok.setText("...");
    buttonIktatandok.setToolTipText("Befejezetlen iktat\u00e1sok list\u00e1ja");
    buttonIktatandok.setPreferredSize(new Dimension(25,25));
    // Placed right after the month-day field, on the same row as the registration-number inputs.
    loweredPanel.add(buttonIktatandok, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 420, -1, -1));
    
    kozepPanel.add(loweredPanel);
    // 600 by 505 matches the 580-wide message labels at x=10 and the buttons at y=470.
    loweredPanel.setBounds(100, 10, 600, 505);
    getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);
  }//GEN-END:initComponents

  private void alszamTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_alszamTextFieldFocusLost
    // Prepends zeros until the text reaches the field's maximum length. Sub-number "42" becomes
    // "00042" and an empty field becomes "00000"; text already at full length is unchanged.
    String s = alszamTextField.getText();
    while (s.length() < alszamTextField.getMaxNrOfChars())
      s = "0" + s;
    alszamTextField.setText(s);
  }//GEN-LAST:event_alszamTextFieldFocusLost

  /**
   * Same zero padding as on focus loss, triggered here by hierarchy events instead.
   */
  private void alszamTextFieldHierarchyChanged(java.awt.event.HierarchyEvent evt) {//GEN-FIRST:event_alszamTextFieldHierarchyChanged
    String s = alszamTextField.getText();
    while (s.length() < alszamTextField.getMaxNrOfChars())
      s = "0" + s;
    alszamTextField.setText(s);
  }//GEN-LAST:event_alszamTextFieldHierarchyChanged

  /**
   * Pads the report type to two digits, so "8" becomes "08", matching the two-character type
   * strings the rest of the code compares against, such as "90" in iktatoszamRendben.
   */
  private void jelentesTipusTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jelentesTipusTextFieldFocusLost
    String s = jelentesTipusTextField.getText();
    while (s.length() < jelentesTipusTextField.getMaxNrOfChars())
      s = "0" + s;
    jelentesTipusTextField.setText(s);
  }//GEN-LAST:event_jelentesTipusTextFieldFocusLost

  /**
   * Pads the main number to seven digits, so "5" becomes "0000005".
   */
  private void foszamTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_foszamTextFieldFocusLost
    String s = foszamTextField.getText();
    while (s.length() < foszamTextField.getMaxNrOfChars())
      s = "0" + s;
    foszamTextField.setText(s);
  }//GEN-LAST:event_foszamTextFieldFocusLost

  /**
   * Public, so it can be called again to reset the entry fields and reload the counts.
   */
  public void setValues() {
    log.debug("setValues()");

    // a mezők törlése gomb alaphelyzetbe állítja az iktatószám mezőit:
    mezokTorleseButton.doClick();

    // Runs after the reset so the counts reflect the server state at the moment the screen is
    // (re)initialised.
    getBejelentesekSzama();
  }

  /**
   * Lekérdezi a szervertől a rögzítésre váró bejelentések
   * számát, és beírja őket a mezőkbe.
   */
  private void getBejelentesekSzama() {
    // papír alapú bejelentések:
    jBejSzam08ConstField.setText("0");
    // Every count is first set to zero. A type the server does not report, or a failed call, then
    // shows 0 rather than a value left over from an earlier load.
    jTetelszam08ConstField.setText("0");
    jBejSzam09ConstField.setText("0");
    jTetelszam09ConstField.setText("0");

    // floppys bejelentések:
    fBejSzam08ConstField.setText("0");
    fTetelszam08ConstField.setText("0");
    fBejSzam09ConstField.setText("0");
    fTetelszam09ConstField.setText("0");

    try {
      // The result maps "J" (paper-based) and "F" (floppy) to inner tables keyed by report type
      // "08" or "09". Each entry is a JdvNumber array whose index 0 is the report count and index
      // 1 the item count. For example, j.get("08") = [3, 17] shows 3 reports and 17 items.
      Hashtable t = bizonylat.getBejelentesekSzama();

      // papír alapú bejelentések:
      Hashtable j = (Hashtable)t.get("J");
      JdvNumber[] db = (JdvNumber[])j.get("08");
      if(db != null) {
        jBejSzam08ConstField.setText(db[0].toString());
        jTetelszam08ConstField.setText(db[1].toString());
      }
      db = (JdvNumber[])j.get("09");
      if(db != null) {
        jBejSzam09ConstField.setText(db[0].toString());
        jTetelszam09ConstField.setText(db[1].toString());

      }

      // floppys bejelentések:
      Hashtable f = (Hashtable)t.get("F");
      JdvNumber[] db1 = (JdvNumber[])f.get("08");
      if(db1 != null) {
        fBejSzam08ConstField.setText(db1[0].toString());
        fTetelszam08ConstField.setText(db1[1].toString());
      }
      db1 = (JdvNumber[])f.get("09");
      if(db1 != null) {
        fBejSzam09ConstField.setText(db1[0].toString());
        fTetelszam09ConstField.setText(db1[1].toString());
      }

    }
    catch(JdvBfException jbe) {
      // On a server error only a message is shown. Fields already filled before the exception keep
      // their values and the rest stay 0.
      JdvMessage.errorMsg(this, jbe.toString());
    }
  }

  /**
   * Compares the event's command with each button's current action command. Clicking the search
   * button opens BSZJ_12 only after validation, clear resets the entry fields, and "..." picks a
   * pending registration.
   */
  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();
    String keres = keresButton.getActionCommand();
    String torol = mezokTorleseButton.getActionCommand();
    String iktatandok = buttonIktatandok.getActionCommand();

    if(command.equals(keres)) {
      if(iktatoszamRendben()) {
        // BSZJ_12 is opened in view mode, and only when iktatoszamRendben has passed both the
        // local and the server checks.
        JdvFrame bszj12 = createChildFrame("pelrerio.ta2.bszj0101.client.BSZJ_12");
        bszj12.setOperation(OPERATION_VIEW);
        bszj12.setVisible(true);
      }
    }
    else if(command.equals(torol)) {
      // Main number and report type are emptied. The sub-number is emptied here and then
      // immediately set to all zeros by initAlszamTextField.
      foszamTextField.setText("");
      jelentesTipusTextField.setText("");
      alszamTextField.setText("");
      initAlszamTextField();
      // yyyyMMdd yields eight digits: substring(0,4) is the year and substring(4) the four-digit
      // month and day, the same shape the two date fields expect.
      String evhonap = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
      evTextField.setText(evhonap.substring(0,4));
      honapNapTextField.setText(evhonap.substring(4));
      // Focus returns to the first entry field so a new number can be typed right away.
      foszamTextField.requestFocus();
    }
    else if (command.equals(iktatandok)){
      if (iktatandokGridDialog==null){
        // The dialog is created by class name from the frame's factory and cast to
        // IktatandokGridDialog, so that class must be what the name resolves to.
        iktatandokGridDialog=(IktatandokGridDialog)createChildDialog("pelrerio.ta2.bszj0101.client.IktatandokGridDialog", true);
      }
      iktatandokGridDialog.setValues();
      iktatandokGridDialog.setVisible(true);
      // Fields are reset before the chosen registration is read. Any value the lookup does not
      // supply, such as a null registration date, then shows the reset default (today's date)
      // instead of the previous input.
      mezokTorleseButton.doClick();
      JdvNumber id = iktatandokGridDialog.getValasz(); 
      // A null answer means nothing was chosen. A null lookup result or a JdvBfException also
      // leaves the freshly reset fields in place, with no message.
      if (id != null){
        try{
          Iktatoszam i = bizonylat.getIktatoszam(id);
          if (i != null)
            setIktatoszam(i);
        }catch(JdvBfException jbe){
          
        }
      }
    }


  } // end of actionPerformed

  /** Az alszám mezőt csupa nullával tölti fel. */
  private void initAlszamTextField() {
    // Builds a zero string as long as the sub-number allows, "00000" for its five characters.
    String s = "";
    while (s.length() < alszamTextField.getMaxNrOfChars())
      s = "0" + s;
    alszamTextField.setText(s);
  }

  /**
   * Checks in this order: type "90" is refused outright, then an empty number is rejected, then
   * the server validates the number for the paper-based ("J") category. On failure focus goes to
   * the main number; on success it goes to the search button.
   */
  private boolean iktatoszamRendben() {
    boolean rendben = false;
    try {
      Iktatoszam i = getIktatoszam();
      // Compares the report-type field as typed. The field stays unset in the Iktatoszam when
      // empty, so the comparison with "90" is made against a null value.
      if ("90".equals(i.getJelentesTipus())){
        JdvMessage.errorMsg(this, "90-es jelent\u00e9s t\u00edpusra k\u00e9zi r\u00f6gz\u00edt\u00e9s nem lehets\u00e9ges!");
        return false ;
      }
      // isIktatoszamEmpty sees only the parts getIktatoszam actually set, since empty fields are
      // skipped there.
      rendben = !i.isIktatoszamEmpty();
      if (rendben) {
        rendben = bizonylat.iktatoszamRendben(i, "J");
        if(!rendben) {
          // The server rejected the number, and an error message selected by numeric code is
          // shown.
          JdvMessage.errorMsg(this, 10304);
          foszamTextField.requestFocus();
        }
        else {
          keresButton.requestFocus();
        }
      }
      else {
        // The number is empty, and the message by code takes "Az iktatószám" as its subject.
        JdvMessage.errorMsg(this, "Az iktat\u00f3sz\u00e1m", 1006);
        foszamTextField.requestFocus();
      }
    }
    catch(JdvBfException jbe){
      rendben = false;
      JdvMessage.errorMsg(this, jbe.toString());
    }
    // False when a JdvBfException was caught, as the catch block resets it.
    return rendben;
  }

  /**
   * A képernyő mezőibe beírja a megkapott iktatószám értékeit.
   */
  private void setIktatoszam(Iktatoszam i) {
    // Overwrites the county code taken from the logged-in user with the county code of the given
    // registration.
    megyekodConstField.setText(i.getMepKod());
    foszamTextField.setText(i.getFoszam());
    jelentesTipusTextField.setText(i.getJelentesTipus());
    alszamTextField.setText(i.getAlszam());
    // The date is read in dotted form: removing the dots from "yyyy.MM.dd" leaves "yyyyMMdd",
    // split into the year and the month-day fields, the reverse of what getIktatoszam builds. With
    // a null date both date fields keep their current text.
    if(i.getIktatasDatum()!=null){
      String s=i.getIktatasDatum();
      s=JdvStringConv.replaceAll(s,".","");
      evTextField.setText(s.substring(0,4));
      honapNapTextField.setText(s.substring(4));
    }
  }


  /**
   * Visszaadja a képernyőn látható iktatószámból létrehozott objektumot.
   */
  public Iktatoszam getIktatoszam() {
    // Each text part is set only when its field is non-empty, so unset parts let isIktatoszamEmpty
    // detect missing input.
    Iktatoszam i = new Iktatoszam();
    if(!megyekodConstField.getText().equals(""))
      i.setMepKod(megyekodConstField.getText());
    if(!foszamTextField.getText().equals(""))
      i.setFoszam(foszamTextField.getText());
    if(!jelentesTipusTextField.getText().equals(""))
      i.setJelentesTipus(jelentesTipusTextField.getText());
    if(!alszamTextField.getText().equals(""))
      i.setAlszam(alszamTextField.getText());
    // Builds the date from the year and month-day fields. Year "yyyy" with month-day "MMdd" gives
    // "yyyy.MM.dd". A month-day of any other length gives just "yyyy.", and an empty year gives
    // "". The date is set on every call, even when it is empty.
    String s = "";
    s += evTextField.getText();
    if(!s.equals("")) {
      s +=".";
      if(honapNapTextField.getText().length() == 4) {
        s += honapNapTextField.getText().substring(0,2);
        s += ".";
        s += honapNapTextField.getText().substring(2,4);
      }
    }
    i.setIktatasDatum(s);
    return i;
  }

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvLabel IktatoszamLabel;
  private JdvTextField alszamTextField;
  private JdvButtonHelp buttonHelp;
  private JdvButton buttonIktatandok;
  private JdvButtonKilep buttonKilep;
  private JdvTextField evTextField;
  /**
   * Fields starting with f belong to the floppy count table, filled from the "F" entry of the
   * server result.
   */
  private JdvConstField fBejSzam08ConstField;
  private JdvConstField fBejSzam09ConstField;
  private JdvLabel fBejSzamUzenetLabel;
  private JdvPanel fBejelentesekPanel;
  private JdvLabel fBejelentesekSzamaLabel;
  private JdvConstField fTetelszam08ConstField;
  private JdvConstField fTetelszam09ConstField;
  private JdvLabel fTetelszamLabel;
  private JdvConstField fTipus08ConstField;
  private JdvConstField fTipus09ConstField;
  private JdvLabel fTipusLabel;
  /**
   * The five entry fields read by getIktatoszam and written by setIktatoszam, in the on-screen
   * order main number, report type, sub-number, year, month-day.
   */
  private JdvTextField foszamTextField;
  private JdvTextField honapNapTextField;
  private JdvLabel iktatoszamUzenetLabel;
  private JdvLabel jBbejSzamUzenetLabel;
  /**
   * Fields starting with j belong to the paper-based count table, filled from the "J" entry of the
   * server result.
   */
  private JdvConstField jBejSzam08ConstField;
  private JdvConstField jBejSzam09ConstField;
  private JdvPanel jBejelentesekPanel;
  private JdvLabel jBejelentesekSzamaLabel;
  private JdvConstField jTetelszam08ConstField;
  private JdvConstField jTetelszam09ConstField;
  private JdvLabel jTetelszamLabel;
  private JdvConstField jTipus08ConstField;
  private JdvConstField jTipus09ConstField;
  private JdvLabel jTipusLabel;
  private JdvTextField jelentesTipusTextField;
  private JdvButton keresButton;
  private JdvLabel kotojel1;
  private JdvLabel kotojel2;
  private JdvPanel kozepPanel;
  private JdvPanel loweredPanel;
  private JdvConstField megyekodConstField;
  private JdvLabel megyekodLabel;
  private JdvButton mezokTorleseButton;
  private JdvLabel perjel1;
  private JdvLabel perjel2;
  private JdvStatusBarPanel statusBar;
  // End of variables declaration//GEN-END:variables

}
