/*
 * Builds and shows a fixed-size form that displays one data-service record: the requesting
 * organisation, the requester, the legal basis, external and internal file numbers, whether the
 * data may be released to the person concerned, and the approving manager's name, position and
 * date. The constructor lays out the components and then registers each input with the inherited
 * frame. When the hosting menu calls setUserdefinedOperation with OPERATION_KULSOHIVAS and the
 * parent frame implements KA_11_1DataProvider, the frame takes the record id from the parent and
 * fills the fields from AdatszolgaltatasBfClient.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.monitorozas.AdatszolgaltatasBf;
import pelrerio.ta2.monitorozas.AdatszolgaltatasRec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

import org.apache.log4j.Category;

/**
 * Adatszolgáltatást igénylő (megkereső) adatainak rögzítése
 * 
 */
public class KA_11_1 extends KrtMenuModulFrame
{
  /**
   * Key of the record shown by the form; it stays null until setUserdefinedOperation takes it from
   * the parent frame, and adatBetoltes passes it to the client.
   */
  private JdvNumber adatSzolgaltatasokId;
  private String tajSzam;
  private JdvNumber adiId;

  /**
   * Operation code acted on by setUserdefinedOperation; it makes the frame load its record using
   * the id supplied by the parent frame.
   */
  public static final int OPERATION_KULSOHIVAS = 1000;

  private JdvTextField szervezetTextField;
  private JdvLabel kiadhatoLabel;
  private JdvPanel jdvPanel1;
  private JdvCheckBox kiadhatoCheckBox;
  private JdvLabel szervezetLabel;
  private JdvTextField megkeresoTextField;
  private JdvLabel engedelyezoLabel;
  private JdvCheckBox nemKiadhatoCheckBox;
  private JdvLabel engedelyezoNeveLabel;
  private JdvDatePanel engedelyezesDatumaDatePanel;
  private JdvStatusBarPanel jdvStatusBarPanel;
  /**
   * A ButtonGroup allows only one member to be selected, so the two check boxes act like radio
   * buttons.
   */
  private ButtonGroup kiadhatoButtonGroup;
  private JdvLabel megkeresoLabel;
  private JdvLabel jogalapLabel;
  private JdvPanel nyomogombPanel;
  private JTextArea jogalapTextArea;
  private JdvLabel engedelyezesDatumaLabel;
  private JdvLabel belsoUgyiratLabel;
  private JdvTextField kulsoUgyiratTextField;
  private JScrollPane jScrollPane1;
  private JdvLabel kulsoUgyiratLabel;
  private JdvPanel formPanel;
  private JdvButtonVissza jdvButtonVissza1;
  private JdvTextField engedelyezoNeveTextField;
  private JSeparator jSeparator1;
  private JdvLabel engedelyezoBeosztasaLabel;
  private JdvTextField belsoUgyiratTextField;
  private JdvTextField engedelyezoBeosztasaTextField;
  private static final Category log = Category.getInstance(KA_11_1.class);

  /**
   * initComponents must run first because the components registered below are created there; only
   * the ten input components are registered, not the labels, separator or panels.
   */
  public KA_11_1()
  {
    initComponents();
    addEditableField(szervezetTextField);
    addEditableField(megkeresoTextField);
    addEditableField(jogalapTextArea);
    addEditableField(kulsoUgyiratTextField);
    addEditableField(belsoUgyiratTextField);
    addEditableField(kiadhatoCheckBox);
    addEditableField(nemKiadhatoCheckBox);
    addEditableField(engedelyezoNeveTextField);
    addEditableField(engedelyezoBeosztasaTextField);
    addEditableField(engedelyezesDatumaDatePanel);
  }

  /**
   * Places the status bar in SOUTH, the form in NORTH and the button panel in WEST. jdvPanel1 has
   * a null layout, so each child's setBounds call fixes its pixel position and size inside that
   * panel.
   */
  private void initComponents()
  {
    kiadhatoButtonGroup = new ButtonGroup();
    jdvStatusBarPanel = new JdvStatusBarPanel();
    formPanel = new JdvPanel();
    jdvPanel1 = new JdvPanel();
    szervezetLabel = new JdvLabel();
    jogalapLabel = new JdvLabel();
    kulsoUgyiratLabel = new JdvLabel();
    kulsoUgyiratTextField = new JdvTextField();
    belsoUgyiratLabel = new JdvLabel();
    belsoUgyiratTextField = new JdvTextField();
    kiadhatoLabel = new JdvLabel();
    kiadhatoCheckBox = new JdvCheckBox();
    nemKiadhatoCheckBox = new JdvCheckBox();
    engedelyezoLabel = new JdvLabel();
    engedelyezoNeveLabel = new JdvLabel();
    engedelyezoNeveTextField = new JdvTextField();
    engedelyezoBeosztasaLabel = new JdvLabel();
    engedelyezoBeosztasaTextField = new JdvTextField();
    engedelyezesDatumaLabel = new JdvLabel();
    engedelyezesDatumaDatePanel = new JdvDatePanel();
    jSeparator1 = new JSeparator();
    jScrollPane1 = new JScrollPane();
    jogalapTextArea = new JTextArea();
    szervezetTextField = new JdvTextField();
    megkeresoLabel = new JdvLabel();
    megkeresoTextField = new JdvTextField();
    nyomogombPanel = new JdvPanel();
    jdvButtonVissza1 = new JdvButtonVissza();
    setTitle("Adatszolgáltatást igénylő (megkereső) adatainak rögzítése");
    setName("KA_11_1");
    jdvStatusBarPanel.setFrame("KA_11_1");
    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
    //======== formPanel ========
    formPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
    formPanel.setPreferredSize(new Dimension(
             800, 490));
    //======== jdvPanel1 ========
    jdvPanel1.setLayout(null);
    // With no layout manager, jdvPanel1 cannot work out a preferred size from its children, so
    // this explicit size is what formPanel uses.
    jdvPanel1.setPreferredSize(new Dimension(
             800, 500));
    szervezetLabel.setText("Szervezet megnevezése");
    jdvPanel1.add(szervezetLabel);
    szervezetLabel.setBounds(42, 5, 152, 20);
    jogalapLabel.setText("Hivatkozás jogalapra, jogcímre");
    jdvPanel1.add(jogalapLabel);
    jogalapLabel.setBounds(42, 130, 192, 20);
    kulsoUgyiratLabel.setText("Ügyirat külső nyilvántartási száma");
     jdvPanel1.add(kulsoUgyiratLabel);
     kulsoUgyiratLabel.setBounds(40, 260, 213, 20);
    jdvPanel1.add(kulsoUgyiratTextField);
    kulsoUgyiratTextField.setBounds(40, 280, 350, 24);
    belsoUgyiratLabel.setText("Ügyirat belső nyilvántartási száma");
    jdvPanel1.add(belsoUgyiratLabel);
    belsoUgyiratLabel.setBounds(410, 260, 214, 20);
    jdvPanel1.add(belsoUgyiratTextField);
    belsoUgyiratTextField.setBounds(410, 280, 350, 24);
    kiadhatoLabel.setText("Érintett magánszemélynek");
    jdvPanel1.add(kiadhatoLabel);
    kiadhatoLabel.setBounds(410, 320, 165, 20);
    // A new form starts on "Kiadható"; adatBetoltes later sets one of the two boxes from the
    // record.
    kiadhatoCheckBox.setSelected(true);
    kiadhatoCheckBox.setText("Kiadható");
    // Both boxes share the group, so ticking "Nem adható ki" clears "Kiadható" and the reverse.
    kiadhatoButtonGroup.add(kiadhatoCheckBox);
    jdvPanel1.add(kiadhatoCheckBox);
    kiadhatoCheckBox.setBounds(620, 310, 81, 28);
    nemKiadhatoCheckBox.setText("Nem adható ki");
    kiadhatoButtonGroup.add(nemKiadhatoCheckBox);
    jdvPanel1.add(nemKiadhatoCheckBox);
    nemKiadhatoCheckBox.setBounds(620, 330, 115, 28);
    engedelyezoLabel.setText("Az adatszolgáltatást engedélyező vezető");
    engedelyezoLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel1.add(engedelyezoLabel);
    engedelyezoLabel.setBounds(40, 390, 283, 20);
    engedelyezoNeveLabel.setText("Neve");
    jdvPanel1.add(engedelyezoNeveLabel);
    engedelyezoNeveLabel.setBounds(40, 410, 32, 20);
    jdvPanel1.add(engedelyezoNeveTextField);
    engedelyezoNeveTextField.setBounds(40, 430, 300, 24);
    engedelyezoBeosztasaLabel.setText("Beosztása");
    jdvPanel1.add(engedelyezoBeosztasaLabel);
    engedelyezoBeosztasaLabel.setBounds(360, 410, 65, 20);
    jdvPanel1.add(engedelyezoBeosztasaTextField);
    engedelyezoBeosztasaTextField.setBounds(360, 430, 240, 24);
    engedelyezesDatumaLabel.setText("Engedélyezés dátuma");
    jdvPanel1.add(engedelyezesDatumaLabel);
    engedelyezesDatumaLabel.setBounds(620, 410, 139, 20);
    jdvPanel1.add(engedelyezesDatumaDatePanel);
    engedelyezesDatumaDatePanel.setBounds(620, 430, 87, 26);
    jSeparator1.setPreferredSize(new Dimension(
             800, 3));
    jdvPanel1.add(jSeparator1);
    // Full-width line at y 370 that separates the requester fields above from the approving
    // manager's fields below.
    jSeparator1.setBounds(0, 370, 800, 3);
    //======== jScrollPane1 ========
    jogalapTextArea.setWrapStyleWord(true);
    // Long legal-basis text wraps at word boundaries within the 720-pixel scroll pane, so only
    // vertical scrolling is needed.
    jogalapTextArea.setLineWrap(true);
    
    jScrollPane1.setViewportView(jogalapTextArea);
    jdvPanel1.add(jScrollPane1);
    jScrollPane1.setBounds(40, 150, 720, 100);
    jdvPanel1.add(szervezetTextField);
    szervezetTextField.setBounds(40, 26, 720, 24);
    megkeresoLabel.setText("Megkereső megnevezése");
    jdvPanel1.add(megkeresoLabel);
    megkeresoLabel.setBounds(42, 65, 161, 20);
    jdvPanel1.add(megkeresoTextField);
    megkeresoTextField.setBounds(40, 85, 720, 24);
    formPanel.add(jdvPanel1);
    getContentPane().add(formPanel, BorderLayout.NORTH);
    nyomogombPanel.setPreferredSize(new Dimension(
             800, 70));
    nyomogombPanel.setMinimumSize(new Dimension(
             800, 70));
    nyomogombPanel.setMaximumSize(new Dimension(
             800, 70));
    nyomogombPanel.add(jdvButtonVissza1);
    getContentPane().add(nyomogombPanel, BorderLayout.WEST);
    // pack sizes the window from the preferred sizes, and setSize then replaces that with a fixed
    // 800 by 600.
    pack();
    Dimension sSize=Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(
             800, 600));
    // Centres the window on the screen; for example, a 1920 by 1080 screen gives ((1920-800)/2,
    // (1080-600)/2) = (560, 240).
    setLocation((sSize.width-800)/2,(sSize.height-600)/2);
  }

  /**
   * Only OPERATION_KULSOHIVAS is handled and any other code does nothing. The case also does
   * nothing when the parent frame does not implement KA_11_1DataProvider, so no record is loaded.
   */
  @Override
  public void setUserdefinedOperation(int operation)
  {
    switch (operation)
    {
      case OPERATION_KULSOHIVAS: {
        if (getParentFrame() instanceof KA_11_1DataProvider)
        {
            enableAllFields(false);
            // The cast cannot fail because the instanceof test above has already checked the
            // parent's type.
            adatSzolgaltatasokId = ((KA_11_1DataProvider) getParentFrame()).getAdatszolgaltatasokId();
            adatBetoltes();
        }
        break;
      }//end case
    }//end switch
    
  }//end setUserdefinedOperation

  /**
   * Fetches the record for adatSzolgaltatasokId and copies each of its properties into the
   * matching field. Any exception, whether from the client call or from a setter, is caught and
   * its message shown in an error dialog. Fields already set before the failure keep their new
   * values, and the remaining fields keep what they had.
   */
  private void adatBetoltes()
  {
    try
    {
      AdatszolgaltatasBf client = new AdatszolgaltatasBfClient();
      AdatszolgaltatasRec rec = client.getAdatszolgaltatas(adatSzolgaltatasokId);
      kulsoUgyiratTextField.setText(rec.getHivatkozasKulso());
      belsoUgyiratTextField.setText(rec.getHivatkozasBelso());
      engedelyezoNeveTextField.setText(rec.getEngedelyezoNeve());
      // The null check comes before equals so a missing flag does not throw. Only exactly "I"
      // selects "Kiadható"; null or any other value, such as "N" or lowercase "i", selects "Nem
      // adható ki".
      if (rec.getKiadhato()!= null && rec.getKiadhato().equals("I"))
      {
        kiadhatoCheckBox.setSelected(true);
        nemKiadhatoCheckBox.setSelected(false);
      }
      else
      {
        kiadhatoCheckBox.setSelected(false);
        nemKiadhatoCheckBox.setSelected(true);
      }
      
      engedelyezoBeosztasaTextField.setText(rec.getBeosztas());
      engedelyezesDatumaDatePanel.setDatum(rec.getEngedelyezesDatum());
      szervezetTextField.setText(rec.getSzervezet());
      megkeresoTextField.setText(rec.getMegkereso());
      jogalapTextArea.setText(rec.getJogalap());     
      
      
    }
    catch (Exception exc)
    {
      JdvMessage.errorMsg(this, exc.getMessage());
    }

  }
  
  
  
  
  
}
