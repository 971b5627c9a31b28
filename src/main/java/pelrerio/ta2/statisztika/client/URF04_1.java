/*
 * Builds a Swing menu-module window where the user picks one of fourteen statistics with radio
 * buttons, may set a from/to period, and then opens a separate child frame for the chosen
 * statistic. The constructor lays out the form and then selects the first option, which runs
 * itemStateChanged and so sets up the period fields. Each radio change calls setEnabledIdoTolIg,
 * which enables the two date panels for the nine period-based statistics and clears and disables
 * them for the other five. Pressing the start button runs clickStatinditButton, which for
 * period-based statistics opens the child frame only if validateFrame accepts the dates. The two
 * date panels are the shared state: the item handler fills or clears them, validation reads them,
 * and getJdvDatePanel returns them by component name.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.border.SoftBevelBorder;

/**
 * The frame registers itself as the listener, so one instance handles the item events of every
 * radio button and the action event of the start button.
 */
public class URF04_1 
    extends KrtMenuModulFrame
    implements ItemListener, ActionListener {
  /**
   * Konstruktor.
   */
  public URF04_1() {
    // Must run first: it creates statusBar and sets the frame name that the next line reads, so
    // reversing them would dereference a null statusBar.
    initComponents();

    // getName() returns the "URF04_1" name assigned inside initComponents.
    statusBar.setFrame(getName());
    // The item listeners are already registered at this point, so this selection goes through
    // itemStateChanged and the form opens with both date panels cleared and disabled.
    szemelyRadioButton.setSelected(true);
  }
  /**
   * Hozza létre a modul felületét.
   */
  private void initComponents() {
    // Every component is created before any is configured, so later steps can add any component to
    // any container regardless of order.
    statisztikaButtonGroup = new ButtonGroup();
    statusBar = new JdvStatusBarPanel();
    backgroundPanel = new JdvPanel();
    hatterPanel = new JdvPanel();
    rendbenPanel = new JdvPanel();
    statinditButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    adatPanel = new JdvPanel();
    alapinfoLabel = new JdvLabel();
    szemelyRadioButton = new JdvRadioButton();
    szemelyjogcimRadioButton = new JdvRadioButton();
    szemelyallampRadioButton = new JdvRadioButton();
    separator1 = new JSeparator();
    mukinfoLabel = new JdvLabel();
    ujbelepoRadioButton = new JdvRadioButton();
    kilepoRadioButton = new JdvRadioButton();
    modRadioButton = new JdvRadioButton();
    alkalmRadioButton = new JdvRadioButton();
    felhRadioButton = new JdvRadioButton();
    belsoRadioButton = new JdvRadioButton();
    kulsoRadioButton = new JdvRadioButton();
    csopRadioButton = new JdvRadioButton();
    interfeszRadioButton = new JdvRadioButton();
    idoLabel = new JdvLabel();
    idotolLabel = new JdvLabel();
    idoigLabel = new JdvLabel();
    idotolDatePanel = new JdvDatePanel();
    idoigDatePanel = new JdvDatePanel();
    techinfoLabel = new JdvLabel();
    bmkapcsRadioButton = new JdvRadioButton();
    adattisztitRadioButton = new JdvRadioButton();
    separator2 = new JSeparator();

    setTitle("TAJ nyilvántartásból lekérdezhető statisztikák");
    // This name is what the constructor passes to the status bar.
    setName("URF04_1");
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    backgroundPanel.setLayout(new BorderLayout());

    hatterPanel.setPreferredSize(new Dimension(600, 530));
    // With a null layout, a child's size and position come only from setBounds, so every add below
    // is paired with a setBounds call. A child added without one would stay zero-sized and not
    // show.
    hatterPanel.setLayout(null);

    rendbenPanel.setPreferredSize(new Dimension(340, 30));

    statinditButton.setMnemonic('i');
    statinditButton.setText("Statisztika indítása");
    // Only the start button is wired to actionPerformed here. The exit and help buttons get no
    // listener from this class.
    statinditButton.addActionListener(this);
    rendbenPanel.add(statinditButton);

    rendbenPanel.add(kilepButton);

    rendbenPanel.add(helpButton);

    hatterPanel.add(rendbenPanel);
    // Under the null layout these bounds decide the size, so the 410-pixel width replaces the
    // 340-pixel preferred width set above.
    rendbenPanel.setBounds(190, 490, 410, 30);

    adatPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    adatPanel.setLayout(null);

    alapinfoLabel.setText("Alapinformációk");
    alapinfoLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(alapinfoLabel);
    alapinfoLabel.setBounds(20, 10, 120, 19);

    // Each radio button joins statisztikaButtonGroup, so at most one statistic is selected, and
    // each registers this frame as item listener. A new option needs both steps, plus its own
    // branches in itemStateChanged and clickStatinditButton.
    statisztikaButtonGroup.add(szemelyRadioButton);
    szemelyRadioButton.setText("Nyilvántartott személyek száma");
    szemelyRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    szemelyRadioButton.addItemListener(this);
    adatPanel.add(szemelyRadioButton);
    szemelyRadioButton.setBounds(30, 30, 230, 27);

    statisztikaButtonGroup.add(szemelyjogcimRadioButton);
    szemelyjogcimRadioButton.setText("Nyilvántartottak száma jogcím szerint");
    szemelyjogcimRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    szemelyjogcimRadioButton.addItemListener(this);
    adatPanel.add(szemelyjogcimRadioButton);
    szemelyjogcimRadioButton.setBounds(30, 50, 260, 27);

    statisztikaButtonGroup.add(szemelyallampRadioButton);
    szemelyallampRadioButton.setText("Nyilvántartottak száma állampolgárság szerint");
    szemelyallampRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    szemelyallampRadioButton.addItemListener(this);
    adatPanel.add(szemelyallampRadioButton);
    szemelyallampRadioButton.setBounds(30, 70, 320, 27);

    adatPanel.add(separator1);
    separator1.setBounds(10, 100, 390, 2);

    mukinfoLabel.setText("Működési információk");
    mukinfoLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(mukinfoLabel);
    mukinfoLabel.setBounds(20, 110, 170, 19);

    // This starts the nine period-based options. They are stacked from y=130 in 20-pixel steps
    // down to 290, and each one enables the date panels when picked.
    statisztikaButtonGroup.add(ujbelepoRadioButton);
    ujbelepoRadioButton.setText("Új belépők száma adott időszakban");
    ujbelepoRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    ujbelepoRadioButton.addItemListener(this);
    adatPanel.add(ujbelepoRadioButton);
    ujbelepoRadioButton.setBounds(30, 130, 250, 27);

    statisztikaButtonGroup.add(kilepoRadioButton);
    kilepoRadioButton.setText("Kilépők száma adott időszakban");
    kilepoRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    kilepoRadioButton.addItemListener(this);
    adatPanel.add(kilepoRadioButton);
    kilepoRadioButton.setBounds(30, 150, 230, 27);

    statisztikaButtonGroup.add(modRadioButton);
    modRadioButton.setText("Módosítások száma adott időszakban");
    modRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    modRadioButton.addItemListener(this);
    adatPanel.add(modRadioButton);
    modRadioButton.setBounds(30, 170, 270, 27);

    statisztikaButtonGroup.add(alkalmRadioButton);
    alkalmRadioButton.setText("Alkalmazásonkénti lekérdezések száma");
    alkalmRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    alkalmRadioButton.addItemListener(this);
    adatPanel.add(alkalmRadioButton);
    alkalmRadioButton.setBounds(30, 190, 280, 27);

    statisztikaButtonGroup.add(felhRadioButton);
    felhRadioButton.setText("Felhasználónkénti lekérdezések száma");
    felhRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    felhRadioButton.addItemListener(this);
    adatPanel.add(felhRadioButton);
    felhRadioButton.setBounds(30, 210, 280, 27);

    statisztikaButtonGroup.add(belsoRadioButton);
    belsoRadioButton.setText("Belső adatszolgáltatások száma");
    belsoRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    belsoRadioButton.addItemListener(this);
    adatPanel.add(belsoRadioButton);
    belsoRadioButton.setBounds(30, 230, 230, 27);

    statisztikaButtonGroup.add(kulsoRadioButton);
    kulsoRadioButton.setText("Külső adatszolgáltatások száma");
    kulsoRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    kulsoRadioButton.addItemListener(this);
    adatPanel.add(kulsoRadioButton);
    kulsoRadioButton.setBounds(30, 250, 230, 27);

    statisztikaButtonGroup.add(csopRadioButton);
    csopRadioButton.setText("Csoportos adatszolgáltatások száma");
    csopRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    csopRadioButton.addItemListener(this);
    adatPanel.add(csopRadioButton);
    csopRadioButton.setBounds(30, 270, 260, 27);

    statisztikaButtonGroup.add(interfeszRadioButton);
    interfeszRadioButton.setText("Interfészen keresztüli adatszolgáltatások száma");
    interfeszRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    interfeszRadioButton.addItemListener(this);
    adatPanel.add(interfeszRadioButton);
    interfeszRadioButton.setBounds(30, 290, 330, 27);

    idoLabel.setText("Statisztika időszaka");
    idoLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(idoLabel);
    idoLabel.setBounds(20, 330, 145, 19);

    idotolLabel.setText("Időszaktól");
    adatPanel.add(idotolLabel);
    idotolLabel.setBounds(180, 330, 70, 19);

    idoigLabel.setText("Időszakig");
    adatPanel.add(idoigLabel);
    idoigLabel.setBounds(290, 330, 65, 19);

    // getJdvDatePanel finds the panels by these names, so changing a name here breaks that lookup.
    idotolDatePanel.setName("idotolDatePanel");
    adatPanel.add(idotolDatePanel);
    idotolDatePanel.setBounds(180, 350, 89, 26);

    idoigDatePanel.setName("idoigDatePanel");
    adatPanel.add(idoigDatePanel);
    idoigDatePanel.setBounds(290, 350, 89, 26);

    techinfoLabel.setText("Technikai információk");
    techinfoLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    adatPanel.add(techinfoLabel);
    techinfoLabel.setBounds(20, 390, 165, 19);

    // These two technical options, like the first three, disable and clear the period fields.
    statisztikaButtonGroup.add(bmkapcsRadioButton);
    bmkapcsRadioButton.setText("BM kapcsolati kódok száma");
    bmkapcsRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    bmkapcsRadioButton.addItemListener(this);
    adatPanel.add(bmkapcsRadioButton);
    bmkapcsRadioButton.setBounds(30, 410, 210, 27);

    statisztikaButtonGroup.add(adattisztitRadioButton);
    adattisztitRadioButton.setText("Adattisztításra kijelölt tételek száma");
    adattisztitRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
    adattisztitRadioButton.addItemListener(this);
    adatPanel.add(adattisztitRadioButton);
    adattisztitRadioButton.setBounds(30, 430, 255, 27);

    // Added last but placed at y=380, between the date row (350 + 26 = 376) and the
    // technical-information label at y=390.
    adatPanel.add(separator2);
    separator2.setBounds(10, 380, 390, 2);

    hatterPanel.add(adatPanel);
    adatPanel.setBounds(195, 10, 410, 470);

    backgroundPanel.add(hatterPanel, BorderLayout.CENTER);

    getContentPane().add(backgroundPanel, BorderLayout.CENTER);

    // Centres the fixed 800x600 frame. On a 1920x1080 screen, x = (1920-800)/2 = 560 and y =
    // (1080-600)/2 = 240. A screen smaller than the frame gives a negative offset.
    Dimension screenSize =
      Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2,
              (screenSize.height-600)/2,
              800, 600);
  }
/**
   * Vezérlőgombokhoz rendeli az eseményeket.
   *
   * @param e A generált esemény.
   */
  public void actionPerformed(ActionEvent e) {
    // Dispatch is by action command string, not by event source.
    String command = e.getActionCommand();

    // Any other command is ignored. Only the start button registers this listener.
    if (command.equals(statinditButton.getActionCommand()))
      clickStatinditButton();
  }
  /**
   * Meghivja a "Statisztika indítása" gomb megnyomásakor az adott
   * alform-ot.
   */
  private void clickStatinditButton() {
    // The branches are tried in the order the options appear on screen, and the first selected
    // button decides which child frame opens.
    if (this.szemelyRadioButton.isSelected()) {
      // The fully qualified class name passed to createChildFrame and the cast must name the same
      // class. Otherwise the cast throws ClassCastException.
      URF04_1_11 dlg = (URF04_1_11)createChildFrame("pelrerio.ta2.statisztika."+
                                                "client.URF04_1_11");
      dlg.setVisible(true);
      return;
    }
    
    if (this.szemelyjogcimRadioButton.isSelected()) {
      URF04_1_13 dlg = (URF04_1_13)createChildFrame("pelrerio.ta2.statisztika."+
                                                "client.URF04_1_13");
      dlg.setVisible(true);
      return;
    }
    
    if (this.szemelyallampRadioButton.isSelected()) {
      URF04_1_15 dlg = (URF04_1_15)createChildFrame("pelrerio.ta2.statisztika."+
                                                "client.URF04_1_15");
      dlg.setVisible(true);
      return;
    }
    
    // When validateFrame fails there is no return, so control falls through to the remaining
    // checks. Because the button group allows only one selection, none of them match, and the
    // method ends with nothing opened after the validation message has been shown.
    if (this.ujbelepoRadioButton.isSelected()) {
      if (validateFrame()) {
        URF04_1_21 dlg = (URF04_1_21)createChildFrame("pelrerio.ta2.statisztika."+
                                                  "client.URF04_1_21");
        dlg.setVisible(true);
        return;
      }
    }
    
    if (this.kilepoRadioButton.isSelected()) {
      if (validateFrame()) {
        URF04_1_22 dlg = (URF04_1_22)createChildFrame("pelrerio.ta2.statisztika."+
                                                  "client.URF04_1_22");
        dlg.setVisible(true);
        return;
      }
    }
    
    if (this.modRadioButton.isSelected()) {
      if (validateFrame()) {
        URF04_1_23 dlg = (URF04_1_23)createChildFrame("pelrerio.ta2.statisztika."+
                                                  "client.URF04_1_23");
        dlg.setVisible(true);
        return;
      }
    }
    
    if (this.alkalmRadioButton.isSelected()) {
      if (validateFrame()) {
        URF04_1_24 dlg = (URF04_1_24)createChildFrame("pelrerio.ta2.statisztika."+
                                                  "client.URF04_1_24");
        dlg.setVisible(true);
        return;
      }
    }
    
    if (this.felhRadioButton.isSelected()) {
      if (validateFrame()) {
        URF04_1_25 dlg = (URF04_1_25)createChildFrame("pelrerio.ta2.statisztika."+
                                                  "client.URF04_1_25");
        dlg.setVisible(true);
        return;
      }
    }
    
    if (this.belsoRadioButton.isSelected()) {
      if (validateFrame()) {
        URF04_1_26 dlg = (URF04_1_26)createChildFrame("pelrerio.ta2.statisztika."+
                                                  "client.URF04_1_26");
        dlg.setVisible(true);
        return;
      }
    }
    
    if (this.kulsoRadioButton.isSelected()) {
      if (validateFrame()) {
        URF04_1_27 dlg = (URF04_1_27)createChildFrame("pelrerio.ta2.statisztika."+
                                                  "client.URF04_1_27");
        dlg.setVisible(true);
        return;
      }
    }
    
    if (this.csopRadioButton.isSelected()) {
      if (validateFrame()) {
        URF04_1_28 dlg = (URF04_1_28)createChildFrame("pelrerio.ta2.statisztika."+
                                                  "client.URF04_1_28");
        dlg.setVisible(true);
        return;
      }
    }
    
    if (this.interfeszRadioButton.isSelected()) {
      if (validateFrame()) {
        URF04_1_29 dlg = (URF04_1_29)createChildFrame("pelrerio.ta2.statisztika."+
                                                  "client.URF04_1_29");
        dlg.setVisible(true);
        return;
      }
    }
    
    // Like the first three options, the two technical statistics open without date validation,
    // because their date panels are disabled and cleared.
    if (this.bmkapcsRadioButton.isSelected()) {
      URF04_1_31 dlg = (URF04_1_31)createChildFrame("pelrerio.ta2.statisztika."+
                                                "client.URF04_1_31");
      dlg.setVisible(true);
      return;
    }
    
    if (this.adattisztitRadioButton.isSelected()) {
      URF04_1_33 dlg = (URF04_1_33)createChildFrame("pelrerio.ta2.statisztika."+
                                                "client.URF04_1_33");
      dlg.setVisible(true);
      return;
    }
  }


  /**
   * Visszaadja a dátum mezőkre mutató referenciát.
   *
   * @param name Mező neve.
   * @return JdvDatePanel referenciája, null ha nem volt egyező név.
   */
  public JdvDatePanel getJdvDatePanel(String name) {
    // The lookup compares against the component names set in initComponents. A null name throws
    // NullPointerException here, since equals is called on the argument.
    if (name.equals(idotolDatePanel.getName()))
      return idotolDatePanel;
    else if (name.equals(idoigDatePanel.getName()))
      return idoigDatePanel;
    else {
      // Any name other than the two panel names returns null, so callers must check the result.
      return null;
    }
  }
  /**
   * A statisztika idószakára vonatkozó mezők engálása/tiltása.
   */
  private void setEnabledIdoTolIg(boolean sw) {
    // When enabling, only an empty or invalid field is replaced with today's date. A valid date
    // the user already typed is kept across switches between period-based options.
    if (sw) {
      if (idotolDatePanel.isEmpty() || 
         !idotolDatePanel.isValidDatum()) {
        idotolDatePanel.setDatum(new JdvDate(new Date()));
      }                         
      if (idoigDatePanel.isEmpty() || 
         !idoigDatePanel.isValidDatum()) {
        idoigDatePanel.setDatum(new JdvDate(new Date()));
      }
    }
    else {
      // When disabling, both fields are emptied, so a non-period statistic leaves no dates behind.
      // The next enable then fills them with today.
      idotolDatePanel.clear();
      idoigDatePanel.clear();
    }                         
    // The enabled state is set last, after the contents are adjusted, and the same value applies
    // to both panels.
    idotolDatePanel.setEnabled(sw);
    idoigDatePanel.setEnabled(sw);
  }
  
  /**
   * Beállítgatja a mezőket a kiválasztott statisztika szerint.
   */
  public void itemStateChanged(ItemEvent e) {
    // This cast holds because the listener is registered only on JdvRadioButton instances.
    JdvRadioButton source = (JdvRadioButton)e.getSource();

    // The handler never checks e.getStateChange(), so it runs for deselection as well as
    // selection. When a ButtonGroup switches options, Swing deselects the old button before
    // selecting the new one, so the newly selected button's setting is applied last and wins. For
    // example, going from a period option to szemelyRadioButton first enables and then clears the
    // panels.
    if (source==szemelyRadioButton) {
      setEnabledIdoTolIg(false);
    }
    else if (source==szemelyjogcimRadioButton) {
      setEnabledIdoTolIg(false);
    }
    else if (source==szemelyallampRadioButton) {
      setEnabledIdoTolIg(false);
    }
    else if (source==ujbelepoRadioButton) {
      setEnabledIdoTolIg(true);
    }
    else if (source==kilepoRadioButton) {
      setEnabledIdoTolIg(true);
    }
    else if (source==modRadioButton) {
      setEnabledIdoTolIg(true);
    }
    else if (source==alkalmRadioButton) {
      setEnabledIdoTolIg(true);
    }
    else if (source==felhRadioButton) {
      setEnabledIdoTolIg(true);
    }
    else if (source==belsoRadioButton) {
      setEnabledIdoTolIg(true);
    }
    else if (source==kulsoRadioButton) {
      setEnabledIdoTolIg(true);
    }
    else if (source==csopRadioButton) {
      setEnabledIdoTolIg(true);
    }
    else if (source==interfeszRadioButton) {
      setEnabledIdoTolIg(true);
    }
    else if (source==bmkapcsRadioButton) {
      setEnabledIdoTolIg(false);
    }
    else if (source==adattisztitRadioButton) {
      setEnabledIdoTolIg(false);
    }
  }

  /**
   * Validálja az űrlapot, hogy ha időszakban kell a statisztikát
   * kérdezni, akkor az időszak megfelelő-e?
   *
   * @return true, ha minden rendben, különben false.
   */
  public boolean validateFrame() {
    // The checks run in a fixed order: from-date empty, from-date invalid, to-date empty, to-date
    // invalid, period reversed, to-date in the future. Only the first failure is reported, and
    // focus moves to the panel at fault.
    if (idotolDatePanel.isEmpty()) {
      JdvMessage.errorMsg(this, "Időszaktól", 1006);
      idotolDatePanel.requestFocustoFirstField();
      return false;
    }
    // An empty field is caught by the check above, so this message covers only a filled-in but
    // malformed date.
    if (!idotolDatePanel.isValidDatum()) {
      JdvMessage.errorMsg(this, 100, "  Időszaktól");
      idotolDatePanel.requestFocustoFirstField();
      return false;
    }
    if (idoigDatePanel.isEmpty()) {
      JdvMessage.errorMsg(this, "Időszakig", 1006);
      idoigDatePanel.requestFocustoFirstField();
      return false;
    }
    if (!idoigDatePanel.isValidDatum()) {
      JdvMessage.errorMsg(this, 100, "  Időszakig");
      idoigDatePanel.requestFocustoFirstField();
      return false;
    }
    // A to-date three days before the from-date compares below zero and is rejected. Equal dates
    // give zero and pass, so a one-day period is allowed.
    if (idoigDatePanel.compareTo(idotolDatePanel)<0) {
      JdvMessage.errorMsg(this, 1008);
      idoigDatePanel.requestFocustoFirstField();
      return false;
    }
    // Only a to-date after today is rejected. A to-date of today compares equal and passes.
    if (idoigDatePanel.compareToToday()>0) {
      idoigDatePanel.requestFocustoFirstField();
      JdvMessage.errorMsg(this, 1070, " (Időszakig)");
      return false;
    }
    // Reached only when both dates are present and valid, from is not after to, and to is not in
    // the future.
    return true;
  }
  
  /**
   * Each component is assigned once in initComponents. The two date panels, the button group and
   * the radio buttons are the fields the handlers read after construction.
   */
  private JdvPanel adatPanel;
  private JdvRadioButton adattisztitRadioButton;
  private JdvLabel alapinfoLabel;
  private JdvRadioButton alkalmRadioButton;
  private JdvPanel backgroundPanel;
  private JdvRadioButton belsoRadioButton;
  private JdvRadioButton bmkapcsRadioButton;
  private JdvRadioButton csopRadioButton;
  private JdvRadioButton felhRadioButton;
  private JdvPanel hatterPanel;
  private JdvButtonHelp helpButton;
  private JdvLabel idoLabel;
  private JdvDatePanel idoigDatePanel;
  private JdvLabel idoigLabel;
  private JdvDatePanel idotolDatePanel;
  private JdvLabel idotolLabel;
  private JdvRadioButton interfeszRadioButton;
  private JdvButtonKilep kilepButton;
  private JdvRadioButton kilepoRadioButton;
  private JdvRadioButton kulsoRadioButton;
  private JdvRadioButton modRadioButton;
  private JdvLabel mukinfoLabel;
  private JdvPanel rendbenPanel;
  private JSeparator separator1;
  private JSeparator separator2;
  private JdvButton statinditButton;
  private ButtonGroup statisztikaButtonGroup;
  private JdvStatusBarPanel statusBar;
  private JdvRadioButton szemelyRadioButton;
  private JdvRadioButton szemelyallampRadioButton;
  private JdvRadioButton szemelyjogcimRadioButton;
  private JdvLabel techinfoLabel;
  private JdvRadioButton ujbelepoRadioButton;
  // End of variables declaration
}
