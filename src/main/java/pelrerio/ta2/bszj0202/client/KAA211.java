/*
 * Window that starts a retroactive recalculation for one registration number. Both Keres and the
 * start button run validFrame. validFrame checks that a number was typed and asks nyilvSzamBf for
 * a name to confirm the number exists. It then asks ujrakalkulalBf for the item and TAJ counts and
 * whether a recalculation already happened, filling the two read-only fields on the way. Only when
 * every check passes, and after a yes/no confirmation, does the start button register the job
 * through ujrakalkulalBf.ujrakalkBejegyez.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * <br>Program neve: Visszamenőleges újrakalkulálás indítása
 * <br>Modul: KAA211
 */

public class KAA211 extends KrtMenuModulFrame implements ActionListener
{
  private static final Category log = Category.getInstance(KAA211.class);

  /**
   * Server proxies created with the frame: nyilvSzamBf only confirms that the number exists, while
   * ujrakalkulalBf both reads the counts and registers the recalculation.
   */
  private NyilvSzamClient nyilvSzamBf = new NyilvSzamClient();
  private UjrakalkulalBfClient ujrakalkulalBf = new UjrakalkulalBfClient();

  private JdvPanel adatEsButtonPanel;
  private JdvPanel adatPanel;
  private JdvPanel buttonPanel;
  private JdvPanel foPanel;
  private JdvButtonHelp helpButton;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvButton keresButton;
  private JdvButtonKilep kilepButton;
  private JdvTextField nyilvszamTextField;
  private JdvStatusBarPanel statusBarPanel;
  private JdvConstField tajokSzamaConstField;
  private JdvConstField tetelekSzamaConstField;
  private JdvButton ujrakalkInditButton;

  /**
   * Konstruktora
   */
  public KAA211()
  {
    initComponents();
  }

  /** Initialize the GUI components (IDE) */
  private void initComponents()
  {
    foPanel = new JdvPanel();
    adatEsButtonPanel = new JdvPanel();
    adatPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    nyilvszamTextField = new JdvTextField();
    jdvLabel2 = new JdvLabel();
    tetelekSzamaConstField = new JdvConstField();
    jdvLabel3 = new JdvLabel();
    tajokSzamaConstField = new JdvConstField();
    buttonPanel = new JdvPanel();
    keresButton = new JdvButton();
    ujrakalkInditButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();
    statusBarPanel = new JdvStatusBarPanel();

    setTitle("Visszamenőleges újrakalkulálás indítása");
    setName("KAA211");
    // Null layout: foPanel and adatPanel place their children only through the setBounds calls
    // below, so moving a field means editing its coordinates.
    foPanel.setLayout(null);

    adatEsButtonPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    adatEsButtonPanel.setLayout(new BorderLayout());

    adatPanel.setLayout(null);

    jdvLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel1.setText("Nyilvántartási szám:");
    adatPanel.add(jdvLabel1);
    jdvLabel1.setBounds(110, 100, 300, 19);

    // Input is limited to at most 10 digits, so the trimmed text later passed to new JdvNumber
    // holds only digits.
    nyilvszamTextField.setMaxNrOfChars(10);
    nyilvszamTextField.setOnlyNumber(true);
    adatPanel.add(nyilvszamTextField);
    nyilvszamTextField.setBounds(420, 100, 120, 25);

    jdvLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel2.setText("Nyilvántartási számhoz tartozó tételek száma:");
    adatPanel.add(jdvLabel2);
    jdvLabel2.setBounds(110, 160, 300, 19);
    adatPanel.add(tetelekSzamaConstField);
    tetelekSzamaConstField.setBounds(420, 160, 120, 25);

    jdvLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jdvLabel3.setText("TAJ-ok száma, melyekhez a tételek tartoznak:");
    adatPanel.add(jdvLabel3);
    jdvLabel3.setBounds(110, 220, 300, 19);
    adatPanel.add(tajokSzamaConstField);
    tajokSzamaConstField.setBounds(420, 220, 120, 25);

    adatEsButtonPanel.add(adatPanel, BorderLayout.CENTER);

    buttonPanel.setPreferredSize(new Dimension(710, 40));

    keresButton.setMnemonic('r');
    keresButton.setText("Keres");
    keresButton.setPreferredSize(new Dimension(90, 25));
    // Only Keres and the start button are registered with this frame's listener; the exit and help
    // buttons are added without it.
    keresButton.addActionListener(this);
    buttonPanel.add(keresButton);

    ujrakalkInditButton.setMnemonic('i');
    ujrakalkInditButton.setText("Újrakalkulálás indítása");
    ujrakalkInditButton.setPreferredSize(new Dimension(200, 25));
    ujrakalkInditButton.addActionListener(this);
    buttonPanel.add(ujrakalkInditButton);

    buttonPanel.add(kilepButton);
    buttonPanel.add(helpButton);

    adatEsButtonPanel.add(buttonPanel, BorderLayout.SOUTH);

    foPanel.add(adatEsButtonPanel);
    adatEsButtonPanel.setBounds(40, 40, 710, 460);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 800x600 window: on a 1920x1080 screen x = (1920 - 800) / 2 = 560 and y = (1080 -
    // 600) / 2 = 240.
    setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }

  public void actionPerformed(final ActionEvent e)
  {
    // Dispatch compares the event's command with each button's own command, so the two buttons
    // must keep distinct commands; any other command is ignored.
    String actionCommand = e.getActionCommand();
    if (keresButton.getActionCommand().equals(actionCommand))
    {
      clickKeres();
    }
    else if (ujrakalkInditButton.getActionCommand().equals(actionCommand))
    {
      clickUjrakalkulalasInditas();
    }
  }

  /** Adatok megjelenítése */
  private void clickKeres()
  {
    // Keres shows data only as a side effect of validFrame, which clears and then refills the two
    // count fields.
    if (!validFrame()) { return; }
  }

  /** Újrakalkulálás indításának jóváhagyása */
  private void clickUjrakalkulalasInditas()
  {
    // The checks run again here, so a number edited after Keres, or one already recalculated,
    // cannot be registered.
    if (!validFrame())   { return; }
    // Declining the confirmation returns without any server call.
    if (!JdvMessage.yesNo(this, "Indulhat az újrakalkuláció?"))  { return; }
    try
    {
      // The busy message is cleared on both the success and the failure path before another dialog
      // is shown.
      JdvMessage.showMessage(this, "                 Az adatok feldolgozás folyamatban van!                 ");
      // Sends, in this order, the trimmed number, the fixed task type VISSZAM_UJRAKALK, this
      // module's code and the logged-in user's MEP code; any exception here ends in an error
      // dialog showing its text.
      ujrakalkulalBf.ujrakalkBejegyez(new JdvNumber(nyilvszamTextField.getText().trim()), "VISSZAM_UJRAKALK", "KAA211", JdvClientSystem.getAktualisFelhasznalo().getMepKod());
      JdvMessage.clearMessage();
      JdvMessage.infoMsg(this, "A folyamat a háttérben indul, eredmény megtekintése a Háttérfeldolgozás eredménye menüpontban!");
    }
    catch (Exception ex)
    {
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, ex.toString());
    }
  }

  /**
   * Adatok ellenőrzése
   * @return true, ha adatok OK, egyébként false
   */
  private boolean validFrame()
  {
    // Clearing first means stale counts never stay visible after a failed check; only a lookup
    // that reaches marVoltUjrakalkulalas refills them.
    tetelekSzamaConstField.setText("");
    tajokSzamaConstField.setText("");
    if (BszjUtil.isEmptyOrNull(nyilvszamTextField.getText())) { JdvMessage.errorMsg(this, "A nyilvántartási szám megadása kötelező!"); return false; }
    try
    {
      // A blank or null name is treated as an unknown number, and an exception also fails
      // validation.
      String nev = nyilvSzamBf.getNev(nyilvszamTextField.getText().trim());
      if (BszjUtil.isEmptyOrNull(nev)) { JdvMessage.errorMsg(this, "A megadott nyilvántartási szám nem található!"); return false; }
    }
    catch (Exception exc)
    {
      JdvMessage.errorMsg(this, exc.toString());
      return false;
    }
    // A recalculation already on record, or a failed query, makes the number invalid.
    if (marVoltUjrakalkulalas()) { return false; }
    return true;
  }

  /**
   * Lekérdezi, hogy a nyilvántartáshoz tartozó tételeket nem kalkulálta-e más újra
   * @return true, ha volt már újrakalkulálás, egyébként false
   */
  private boolean marVoltUjrakalkulalas()
  {
    boolean voltUjrakalk = false;
    JdvMessage.showMessage(this, "                 Kis türelmet kérek...                 ");
    try
    {
      // Expected result: [0] holds a boolean as text, [1] the item count and [2] the TAJ count;
      // the counts are shown exactly as returned.
      String[] tetelekEsTajok = ujrakalkulalBf.ujrakalkTetelekTajok(new JdvNumber(nyilvszamTextField.getText().trim()));
      JdvMessage.clearMessage();
      // Boolean(String) gives true only for "true" in any letter case, so null or any other text
      // counts as no prior recalculation.
      voltUjrakalk = new Boolean(tetelekEsTajok[0]).booleanValue();
      tetelekSzamaConstField.setText(tetelekEsTajok[1]);
      tajokSzamaConstField.setText(tetelekEsTajok[2]);
      if (voltUjrakalk)
      {
        JdvMessage.errorMsg(this, "A nyilvántartási szám tételeit már újrakalkulálták!");
      }
      return voltUjrakalk;
    }
    catch (Exception exc)
    {
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, exc.toString());
      // On failure, returning true blocks the start, so nothing is registered.
      return true;
    }
  }
}
