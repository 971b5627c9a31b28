/*
 * Swing form for the registration block of a person record, used to enter, edit or only show the
 * document type and id, jogcim, data source, hat.ig. expiry, validity status and the last
 * igazolvány issue. It keeps no person data of its own: every value is read from and written back
 * to the main TAJ101_10 frame found by getTAJ101_10Frame, mainly its nyilvAdatPuffer and
 * szemelyInfo. setUserdefinedOperation chooses the mode, calls enableAllFields, and then fills the
 * form with setDefaultValues for new entries or setValues for the other modes. On save, validFrame
 * checks the widgets in a fixed order and rebuilds the buffer. buttonRogzitActionPerformed then
 * sends positional parameter vectors to the server and may open TAJ104.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.bf.JdvDuplicateKeyException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxModel;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvStringConv;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.igazolvany.IgazolvanyBf;
import pelrerio.ta2.igazolvany.TajIgazolvanyInfo;
import pelrerio.ta2.igazolvany.client.IgazolvanyBfClient;
import pelrerio.ta2.igazolvany.client.IgazolvanyInterface;
import pelrerio.ta2.igazolvany.client.TAJ104;
import pelrerio.ta2.lekerdezes.Adatellenorzes;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.taj101.NyilvAdatPuffer;
import pelrerio.ta2.tajszam.TajSzam;
import pelrerio.ta2.tajszam.TajSzemelyInterface;
import pelrerio.ta2.tajszam.TajTeljesSzemelyInfo;
import pelrerio.ta2.tajszam.client.TajSzamClient;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * Implements IgazolvanyInterface through the public getTajszam, which returns ujTajSzam; the
 * handlers below assign that field before each TAJ104 child is created.
 */
public class TAJ101_12 extends JdvFrame implements IgazolvanyInterface {

  //
  // Private változók deklarálása:
  //
  private static final Category log = Category.getInstance(TAJ101_12.class);
  /**
   * Server client used only by igazolvanyInfoRefresh, which fetches the last igazolvány issue for
   * the person id.
   */
  private IgazolvanyBf igazolvanyClient = new IgazolvanyBfClient();
  /**
   * Shown in kiallitasPanel. igazolvanyInfoRefresh overwrites it, and setValues treats a null
   * result as no issue and clears every field of that panel.
   */
  private TajIgazolvanyInfo igazolvanyInfo=new TajIgazolvanyInfo();
  /**
   * Returned by getTajszam. It holds the server-generated number after a new entry, or the current
   * number when card data changed, and stays null until one of those paths runs.
   */
  private String ujTajSzam;
  /**
   * One-shot flag armed through setKellWindowActivated; formWindowActivated acts only while it is
   * true and clears it first, so later activations of the window do nothing.
   */
  private boolean kellWindowActivated=false;
  /**
   * Server client for the person insert and update, the iktatoszam update, and the four jogcim and
   * ervtelenOk lists.
   */
  private TajSzemelyInterface tajSzemelyInterfaceBf=new TajSzemelyInterfaceClient();
  /**
   * jogcim rows offered while the combo is enabled (list 0 of the server call); filled by
   * vectorokFeltoltese and swapped in by refreshComboBox.
   */
  private Vector vectorJogcimErvenyes = new Vector();
	/**
	 * Full jogcim rows (list 1), shown while the combo is disabled, so that a stored id that is
	 * only in this list can still be selected.
	 */
	private Vector vectorJogcimOsszes = new Vector();
	/**
	 * ervtelenOk rows used while ervtelenOkQueryComboBox is enabled (list 2).
	 */
	private Vector vectorErvtelenOkErvenyes = new Vector();
	/**
	 * Full ervtelenOk rows (list 3), used while that combo is disabled.
	 */
	private Vector vectorErvtelenOkOsszes = new Vector();

  //
  // Generált változók:
  //
  private JdvConstField adatforrasConstField;
  /**
   * The constructor hides it and initComponents disables it. It only holds the selected source id,
   * and its item listener copies the description into adatforrasConstField, which covers the same
   * area.
   */
  private JdvQueryComboBox adatforrasQueryComboBox;
  private JdvConstField anyjaNeveConstField;
  private JdvDatePanel atvetelDatumPanel;
  private JdvConstField bmKapcsKodConstField;
  private JdvButtonVissza buttonElozo;
  private JdvButtonHelp buttonHelp;
  private JdvButtonKilep buttonKilep;
  private JdvButton buttonRogzit;
  private JdvButton buttonVissza;
  private JdvLabel cim2Label;
  private JdvLabel cimLabel;
  private JdvTextField dokAzonositoTextField;
  private JdvQueryComboBox dokTipQueryComboBox;
  private JdvDatePanel egtTartDatumPanel;
  private JdvCheckBox egyeztetesCheckBox;
  private JdvButton elutasitasOkaButton;
  private JdvCheckBox erv1CheckBox;
  private JdvCheckBox erv2CheckBox;
  private JdvButton ervButton;
  private ButtonGroup ervButtonGroup;
  private JdvDatePanel ervKezdPanel;
  private JdvPanel ervPanel;
  private JdvConstField ervStatuszConstField;
  private JdvQueryComboBox ervValtDokTipQueryComboBox;
  private JdvTextField ervbenTajTextField;
  private JdvLabel ervenyvaltozasDatumLabel;
  private JdvDatePanel ervenyvaltozasDatumPanel;
  private JdvDatePanel ervtelenDatumPanel;
  private JdvQueryComboBox ervtelenOkQueryComboBox;
  private JdvTextField ervvaltDokAzonositoTextField;
  private JdvTextField halalHelyTextField;
  private JdvQueryComboBox halalOrszagQueryComboBox;
  private JdvLabel hatIgLejarLabel;
  private JdvButton hibakButton;
  private JdvConstField hibaszamConstField;
  private JSeparator igazolvanySeparator;
  private JSeparator jSeparator1;
  private JSeparator jSeparator2;
  private JSeparator jSeparator3;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel10;
  private JdvLabel jdvLabel11;
  private JdvLabel jdvLabel12;
  private JdvLabel jdvLabel14;
  private JdvLabel jdvLabel15;
  private JdvLabel jdvLabel17;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel20;
  private JdvLabel jdvLabel21;
  private JdvLabel jdvLabel22;
  private JdvLabel jdvLabel23;
  private JdvLabel jdvLabel24;
  private JdvLabel jdvLabel25;
  private JdvLabel jdvLabel26;
  private JdvLabel jdvLabel27;
  private JdvLabel jdvLabel28;
  private JdvLabel jdvLabel29;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel30;
  private JdvLabel jdvLabel31;
  private JdvLabel jdvLabel32;
  private JdvLabel jdvLabel33;
  private JdvLabel jdvLabel34;
  private JdvLabel jdvLabel35;
  private JdvLabel jdvLabel36;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel9;
  private JdvPanel jdvPanel1;
  private JdvStatusBarPanel jdvStatusBarPanel1;
  private JdvQueryComboBox jogcimQueryComboBox;
  private JdvDatePanel kiallitasDatumPanel;
  private JdvConstField kiallitasModConstField;
  private JdvPanel kiallitasPanel;
  private JdvTextField kkField;
  private JdvDatePanel nyilvVetDatumPanel;
  private JdvDatePanel postaDatumPanel;
  private JdvConstField postaHelyConstField;
  private JdvConstField postaIrSzamConstField;
  private JdvConstField postaUtcaConstField;
  private JdvLabel szinkStatusLabel;
  private JdvCheckBox szinkronizalniCheckBox;
  private JdvDatePanel szulDatumPanel;
  private JdvConstField szulHelyConstField;
  private JdvConstField szulNevConstField;
  private JdvConstField tajConstField;
  private JdvDatePanel tertivDatumPanel;
  private JdvConstField tertivRagszamConstField;
  private JdvDatePanel utolsoSzinkDatumPanel;

  public TAJ101_12() {
    setBuildVer("1.26");
    // Widgets must exist before they are registered as editable and before their lists are loaded,
    // so initComponents runs first.
    initComponents();
    // The source combo stays in the layout but hidden; adatforrasConstField, placed over it at x
    // 105 to 255, shows its description instead.
    adatforrasQueryComboBox.setVisible(false);
    setEditableFields();
    // Loads the code table combos and the two server list pairs. An exception there is logged and
    // skips the remaining loads; it does not stop construction.
    fillQueryComboBoxes();
  }

  //
  // Component-ek létrehozása
  //
  private void initComponents() {
    ervButtonGroup=new ButtonGroup();
    jdvStatusBarPanel1=new JdvStatusBarPanel();
    jdvPanel1=new JdvPanel();
    kiallitasPanel=new JdvPanel();
    jdvLabel28=new JdvLabel();
    jdvLabel29=new JdvLabel();
    jdvLabel30=new JdvLabel();
    jdvLabel31=new JdvLabel();
    jdvLabel32=new JdvLabel();
    jdvLabel33=new JdvLabel();
    jdvLabel34=new JdvLabel();
    jdvLabel35=new JdvLabel();
    jdvLabel36=new JdvLabel();
    kiallitasDatumPanel=new JdvDatePanel();
    kiallitasModConstField=new JdvConstField();
    atvetelDatumPanel=new JdvDatePanel();
    postaIrSzamConstField=new JdvConstField();
    postaHelyConstField=new JdvConstField();
    postaUtcaConstField=new JdvConstField();
    postaDatumPanel=new JdvDatePanel();
    tertivRagszamConstField=new JdvConstField();
    tertivDatumPanel=new JdvDatePanel();
    jSeparator1=new JSeparator();
    jSeparator2=new JSeparator();
    igazolvanySeparator=new JSeparator();
    jdvLabel1=new JdvLabel();
    jdvLabel2=new JdvLabel();
    jdvLabel3=new JdvLabel();
    jdvLabel4=new JdvLabel();
    jdvLabel5=new JdvLabel();
    cimLabel=new JdvLabel();
    jdvLabel7=new JdvLabel();
    dokTipQueryComboBox=new JdvQueryComboBox();
    jdvLabel8=new JdvLabel();
    dokAzonositoTextField=new JdvTextField();
    jdvLabel9=new JdvLabel();
    nyilvVetDatumPanel=new JdvDatePanel();
    jdvLabel10=new JdvLabel();
    jogcimQueryComboBox=new JdvQueryComboBox();
    jdvLabel11=new JdvLabel();
    adatforrasQueryComboBox=new JdvQueryComboBox();
    egtTartDatumPanel=new JdvDatePanel();
    buttonKilep=new JdvButtonKilep();
    buttonHelp=new JdvButtonHelp();
    buttonRogzit=new JdvButton();
    tajConstField=new JdvConstField();
    szulNevConstField=new JdvConstField();
    szulDatumPanel=new JdvDatePanel();
    szulHelyConstField=new JdvConstField();
    anyjaNeveConstField=new JdvConstField();
    ervPanel=new JdvPanel();
    bmKapcsKodConstField=new JdvConstField();
    utolsoSzinkDatumPanel=new JdvDatePanel();
    szinkStatusLabel=new JdvLabel();
    szinkronizalniCheckBox=new JdvCheckBox();
    hibaszamConstField=new JdvConstField();
    hibakButton=new JdvButton();
    egyeztetesCheckBox=new JdvCheckBox();
    cim2Label=new JdvLabel();
    erv1CheckBox=new JdvCheckBox();
    erv2CheckBox=new JdvCheckBox();
    ervButton=new JdvButton();
    elutasitasOkaButton=new JdvButton();
    ervStatuszConstField=new JdvConstField();
    ervKezdPanel=new JdvDatePanel();
    ervtelenOkQueryComboBox=new JdvQueryComboBox();
    ervtelenDatumPanel=new JdvDatePanel();
    ervbenTajTextField=new JdvTextField();
    ervValtDokTipQueryComboBox=new JdvQueryComboBox();
    ervvaltDokAzonositoTextField=new JdvTextField();
    halalOrszagQueryComboBox=new JdvQueryComboBox();
    halalHelyTextField=new JdvTextField();
    jdvLabel23=new JdvLabel();
    jdvLabel21=new JdvLabel();
    jdvLabel20=new JdvLabel();
    jdvLabel22=new JdvLabel();
    jdvLabel24=new JdvLabel();
    jdvLabel26=new JdvLabel();
    jdvLabel27=new JdvLabel();
    jdvLabel25=new JdvLabel();
    jdvLabel17=new JdvLabel();
    jdvLabel14=new JdvLabel();
    jdvLabel15=new JdvLabel();
    jSeparator3=new JSeparator();
    jdvLabel12=new JdvLabel();
    kkField=new JdvTextField();
    buttonElozo=new JdvButtonVissza();
    buttonVissza=new JdvButton();
    adatforrasConstField=new JdvConstField();
    hatIgLejarLabel=new JdvLabel();
    ervenyvaltozasDatumLabel=new JdvLabel();
    ervenyvaltozasDatumPanel=new JdvDatePanel();

    // Close and activate events are routed to exitForm and formWindowActivated; the latter runs
    // the deferred TAJ104 or finish step armed by setKellWindowActivated.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
      public void windowActivated(WindowEvent evt) {
        formWindowActivated(evt);
      }
    });

    // The status bar goes to the south edge; jdvPanel1, holding all other widgets, is added to the
    // center at the end of this method.
    getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

    // Null layout: every child keeps the exact pixel rectangle from setBounds, so moving a widget
    // means editing its numbers, and overlapping rectangles are not rearranged.
    jdvPanel1.setLayout(null);

    kiallitasPanel.setLayout(null);

    jdvLabel28.setText("Hatósági igazolvány utolsó kiállításának adatai");
    jdvLabel28.setFont(new Font("SansSerif", Font.BOLD, 14));
    kiallitasPanel.add(jdvLabel28);
    jdvLabel28.setBounds(5, 7, 330, 19);

    jdvLabel29.setText("Módosítás utáni kiadás");
    kiallitasPanel.add(jdvLabel29);
    jdvLabel29.setBounds(5, 35, 144, 19);

    jdvLabel30.setText("Kiállítás dátuma:");
    kiallitasPanel.add(jdvLabel30);
    jdvLabel30.setBounds(155, 34, 103, 19);

    jdvLabel31.setText("Kiállítás módja:");
    kiallitasPanel.add(jdvLabel31);
    jdvLabel31.setBounds(355, 34, 94, 19);

    jdvLabel32.setText("Átvétel dátuma:");
    kiallitasPanel.add(jdvLabel32);
    jdvLabel32.setBounds(600, 34, 98, 19);

    jdvLabel33.setText("Postázási cím:");
    kiallitasPanel.add(jdvLabel33);
    jdvLabel33.setBounds(5, 62, 89, 19);

    jdvLabel34.setText("Postázás dátuma:");
    kiallitasPanel.add(jdvLabel34);
    jdvLabel34.setBounds(5, 90, 112, 19);

    jdvLabel35.setText("Tértivevény ragszáma:");
    kiallitasPanel.add(jdvLabel35);
    jdvLabel35.setBounds(210, 90, 143, 19);

    jdvLabel36.setText("Tértivevény dátuma:");
    kiallitasPanel.add(jdvLabel36);
    jdvLabel36.setBounds(565, 90, 129, 19);

    // Date panels that only display data start disabled; setValues fills them from the buffer or
    // from the igazolvány record.
    kiallitasDatumPanel.setEnabled(false);
    kiallitasPanel.add(kiallitasDatumPanel);
    kiallitasDatumPanel.setBounds(265, 32, 89, 26);

    // Initial texts equal to the field names are placeholders. setValues replaces the ones it
    // fills, and setDefaultValues hides the panels holding the rest.
    kiallitasModConstField.setText("kiallitasModConstField");
    kiallitasPanel.add(kiallitasModConstField);
    kiallitasModConstField.setBounds(455, 32, 140, 25);

    atvetelDatumPanel.setEnabled(false);
    kiallitasPanel.add(atvetelDatumPanel);
    atvetelDatumPanel.setBounds(700, 32, 89, 26);

    postaIrSzamConstField.setText("postaIrSzamConstField");
    kiallitasPanel.add(postaIrSzamConstField);
    postaIrSzamConstField.setBounds(100, 60, 65, 25);

    postaHelyConstField.setText("postaHelyConstField");
    kiallitasPanel.add(postaHelyConstField);
    postaHelyConstField.setBounds(170, 60, 245, 25);

    postaUtcaConstField.setText("postaUtcaConstField");
    kiallitasPanel.add(postaUtcaConstField);
    postaUtcaConstField.setBounds(420, 60, 365, 25);

    postaDatumPanel.setEnabled(false);
    kiallitasPanel.add(postaDatumPanel);
    postaDatumPanel.setBounds(120, 88, 89, 26);

    tertivRagszamConstField.setText("tertivRagszamConstField");
    kiallitasPanel.add(tertivRagszamConstField);
    tertivRagszamConstField.setBounds(360, 88, 205, 25);

    tertivDatumPanel.setEnabled(false);
    kiallitasPanel.add(tertivDatumPanel);
    tertivDatumPanel.setBounds(700, 88, 89, 26);

    jdvPanel1.add(kiallitasPanel);
    // The igazolvány block sits at y 410, directly under ervPanel (y 160, height 250);
    // setDefaultValues hides it together with igazolvanySeparator for new entries.
    kiallitasPanel.setBounds(0, 410, 800, 115);

    jdvPanel1.add(jSeparator1);
    jSeparator1.setBounds(0, 50, 800, 3);

    jdvPanel1.add(jSeparator2);
    jSeparator2.setBounds(0, 160, 800, 3);

    jdvPanel1.add(igazolvanySeparator);
    igazolvanySeparator.setBounds(0, 410, 800, 3);

    jdvLabel1.setText("TAJ szám");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel1.add(jdvLabel1);
    jdvLabel1.setBounds(5, 2, 64, 19);

    jdvLabel2.setText("Név");
    jdvPanel1.add(jdvLabel2);
    jdvLabel2.setBounds(110, 2, 24, 19);

    jdvLabel3.setText("Születési dátum");
    jdvPanel1.add(jdvLabel3);
    jdvLabel3.setBounds(375, 2, 99, 19);

    jdvLabel4.setText("Születési hely");
    jdvPanel1.add(jdvLabel4);
    jdvLabel4.setBounds(485, 2, 86, 19);

    jdvLabel5.setText("Anyja neve");
    jdvPanel1.add(jdvLabel5);
    jdvLabel5.setBounds(625, 2, 70, 19);

    cimLabel.setText("Nyilvántartásba vételi adatok");
    cimLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel1.add(cimLabel);
    cimLabel.setBounds(5, 55, 775, 19);

    jdvLabel7.setText("Dokumentum típusa:");
    jdvPanel1.add(jdvLabel7);
    jdvLabel7.setBounds(5, 77, 129, 19);

    jdvPanel1.add(dokTipQueryComboBox);
    dokTipQueryComboBox.setBounds(140, 75, 325, 25);

    jdvLabel8.setText("*azonosítója:");
    jdvPanel1.add(jdvLabel8);
    jdvLabel8.setBounds(470, 77, 80, 19);

    dokAzonositoTextField.setText("dokAzonositoTextField");
    // Document id accepts at most 40 characters and is forced to upper case; vaneAposztrof later
    // refuses a single quote in it.
    dokAzonositoTextField.setMaxNrOfChars(40);
    dokAzonositoTextField.setUpperCase(true);
    jdvPanel1.add(dokAzonositoTextField);
    dokAzonositoTextField.setBounds(550, 75, 235, 25);

    jdvLabel9.setText("Nyilvántartásba vétel dátuma:");
    jdvPanel1.add(jdvLabel9);
    jdvLabel9.setBounds(5, 105, 186, 19);

    // Registration date is display only: setValues copies the creation time, and setDefaultValues
    // sets a newly constructed JdvDate.
    nyilvVetDatumPanel.setEnabled(false);
    jdvPanel1.add(nyilvVetDatumPanel);
    nyilvVetDatumPanel.setBounds(195, 103, 89, 26);

    jdvLabel10.setText("*jogcíme:");
    jdvPanel1.add(jdvLabel10);
    jdvLabel10.setBounds(290, 105, 57, 19);

    jdvPanel1.add(jogcimQueryComboBox);
    jogcimQueryComboBox.setBounds(350, 103, 435, 25);

    jdvLabel11.setText("Adatok forrása:");
    jdvPanel1.add(jdvLabel11);
    jdvLabel11.setBounds(5, 132, 97, 19);

    adatforrasQueryComboBox.setEnabled(false);
    // Item events on the hidden source combo mirror its description into adatforrasConstField, so
    // every setSelectedItemById on it also updates the visible text.
    adatforrasQueryComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        adatforrasQueryComboBoxItemStateChanged(evt);
      }
    });

    jdvPanel1.add(adatforrasQueryComboBox);
    adatforrasQueryComboBox.setBounds(155, 130, 100, 25);

    jdvPanel1.add(egtTartDatumPanel);
    egtTartDatumPanel.setBounds(698, 130, 89, 26);

    jdvPanel1.add(buttonKilep);
    buttonKilep.setBounds(675, 415, 55, 25);

    jdvPanel1.add(buttonHelp);
    buttonHelp.setBounds(730, 415, 55, 25);

    // In the two edit modes setValues changes this mnemonic to 'M' and the label to 'Módosításokat
    // rögzít'.
    buttonRogzit.setMnemonic('N');
    buttonRogzit.setText("Nyilvántartásba felvesz");
    // Save runs the chain of confirm, validFrame (which also fills the buffer), and the server
    // call in buttonRogzitActionPerformed.
    buttonRogzit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonRogzitActionPerformed(evt);
      }
    });

    jdvPanel1.add(buttonRogzit);
    buttonRogzit.setBounds(370, 415, 185, 25);

    tajConstField.setText("tajConstField");
    jdvPanel1.add(tajConstField);
    tajConstField.setBounds(5, 20, 95, 25);

    szulNevConstField.setText("szulNevConstField");
    jdvPanel1.add(szulNevConstField);
    szulNevConstField.setBounds(110, 20, 265, 25);

    szulDatumPanel.setEnabled(false);
    jdvPanel1.add(szulDatumPanel);
    szulDatumPanel.setBounds(390, 20, 89, 26);

    szulHelyConstField.setText("szulHelyConstField");
    jdvPanel1.add(szulHelyConstField);
    szulHelyConstField.setBounds(485, 20, 135, 25);

    anyjaNeveConstField.setText("anyjaNeveConstField");
    jdvPanel1.add(anyjaNeveConstField);
    anyjaNeveConstField.setBounds(625, 20, 160, 25);

    // Validity panel spanning y 160 to 410. validFrame checks its fields only while it is visible,
    // and setDefaultValues hides it for new entries.
    ervPanel.setLayout(null);

    ervPanel.add(bmKapcsKodConstField);
    bmKapcsKodConstField.setBounds(110, 5, 85, 25);

    utolsoSzinkDatumPanel.setEnabled(false);
    ervPanel.add(utolsoSzinkDatumPanel);
    utolsoSzinkDatumPanel.setBounds(340, 5, 89, 26);

    // setValues resets this text to empty and then picks it from the connection code and the
    // source id; szinkronizalniCheckBox is enabled only when the label reads the not-in-sync text.
    szinkStatusLabel.setText("Státusz: Nincs szinkron a BM-mel");
    ervPanel.add(szinkStatusLabel);
    szinkStatusLabel.setBounds(430, 5, 207, 19);

    szinkronizalniCheckBox.setText("Sz.kérés bekapcsolva");
    ervPanel.add(szinkronizalniCheckBox);
    szinkronizalniCheckBox.setBounds(640, 0, 163, 27);

    hibaszamConstField.setHorizontalAlignment(SwingConstants.RIGHT);
    hibaszamConstField.setText("hibaszamConstField");
    ervPanel.add(hibaszamConstField);
    hibaszamConstField.setBounds(70, 35, 55, 25);

    hibakButton.setMnemonic('H');
    hibakButton.setText("Hibák");
    // setValues enables this button only when szemelyInfo reports a nonzero error total.
    hibakButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hibakButtonActionPerformed(evt);
      }
    });

    ervPanel.add(hibakButton);
    hibakButton.setBounds(130, 35, 135, 25);

    egyeztetesCheckBox.setText("Egyeztetés folyamatban");
    // Display only; setValues ticks it from szemelyInfo.isVolt8asHiba.
    egyeztetesCheckBox.setEnabled(false);
    ervPanel.add(egyeztetesCheckBox);
    egyeztetesCheckBox.setBounds(620, 30, 175, 27);

    cim2Label.setText("Archív érvényességi adatok");
    cim2Label.setFont(new Font("SansSerif", Font.BOLD, 14));
    ervPanel.add(cim2Label);
    cim2Label.setBounds(5, 75, 200, 19);

    erv1CheckBox.setText("Újraérvényesítésre kijelölést töröl");
    // The two checkbox handlers keep erv1 and erv2 mutually exclusive by clearing the other box
    // when one is ticked.
    erv1CheckBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        erv1CheckBoxItemStateChanged(evt);
      }
    });

    ervPanel.add(erv1CheckBox);
    erv1CheckBox.setBounds(285, 70, 233, 27);

    erv2CheckBox.setText("Értéket módosít");
    erv2CheckBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        erv2CheckBoxItemStateChanged(evt);
      }
    });

    ervPanel.add(erv2CheckBox);
    erv2CheckBox.setBounds(520, 70, 123, 27);

    ervButton.setMnemonic('R');
    ervButton.setText("Hatályos érvényességet kérem");
    // The button's own label serves as its two-state toggle between buffered and rev values; see
    // ervButtonActionPerformed.
    ervButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        ervButtonActionPerformed(evt);
      }
    });

    ervPanel.add(ervButton);
    ervButton.setBounds(430, 75, 235, 20);

    elutasitasOkaButton.setMnemonic('T');
    elutasitasOkaButton.setText("Elutasítás oka");
    elutasitasOkaButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        elutasitasOkaButtonActionPerformed(evt);
      }
    });

    ervPanel.add(elutasitasOkaButton);
    elutasitasOkaButton.setBounds(670, 75, 115, 20);

    ervStatuszConstField.setText("ervStatuszConstField");
    ervStatuszConstField.setEnabled(false);
    ervPanel.add(ervStatuszConstField);
    ervStatuszConstField.setBounds(180, 100, 355, 25);

    ervKezdPanel.setEnabled(false);
    ervPanel.add(ervKezdPanel);
    ervKezdPanel.setBounds(700, 100, 89, 26);

    // Each action event re-derives the enabled state and contents of ervbenTaj and the halal
    // fields from the selected reason code.
    ervtelenOkQueryComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        ervtelenOkQueryComboBoxActionPerformed(evt);
      }
    });

    ervPanel.add(ervtelenOkQueryComboBox);
    ervtelenOkQueryComboBox.setBounds(140, 130, 395, 25);

    ervtelenDatumPanel.setEnabled(false);
    ervPanel.add(ervtelenDatumPanel);
    ervtelenDatumPanel.setBounds(700, 130, 89, 26);

    ervbenTajTextField.setText("ervbenTajTextField");
    ervbenTajTextField.setEnabled(false);
    // Up to 9 characters, digits only. validFrame checks its check digit, that it is not the
    // person's own number, and that it exists on the server.
    ervbenTajTextField.setMaxNrOfChars(9);
    ervbenTajTextField.setOnlyNumber(true);
    ervbenTajTextField.setUpperCase(true);
    ervPanel.add(ervbenTajTextField);
    ervbenTajTextField.setBounds(200, 160, 125, 25);

    // The validity-change document type and id start locked; setErvBlockEnabled(true) opens
    // exactly these two.
    ervValtDokTipQueryComboBox.setEnabled(false);
    ervPanel.add(ervValtDokTipQueryComboBox);
    ervValtDokTipQueryComboBox.setBounds(250, 190, 285, 25);

    ervvaltDokAzonositoTextField.setText("ervvaltDokAzonositoTextField");
    ervvaltDokAzonositoTextField.setEnabled(false);
    ervvaltDokAzonositoTextField.setUpperCase(true);
    ervPanel.add(ervvaltDokAzonositoTextField);
    ervvaltDokAzonositoTextField.setBounds(620, 190, 165, 25);

    // Editable, so the user can type a country that is not in the list; validFrame reads the typed
    // text and runs the code table check on it.
    halalOrszagQueryComboBox.setEditable(true);
    halalOrszagQueryComboBox.setEnabled(false);
    ervPanel.add(halalOrszagQueryComboBox);
    halalOrszagQueryComboBox.setBounds(250, 220, 285, 25);

    halalHelyTextField.setText("halalHelyTextField");
    halalHelyTextField.setEnabled(false);
    halalHelyTextField.setUpperCase(true);
    ervPanel.add(halalHelyTextField);
    halalHelyTextField.setBounds(540, 220, 245, 25);

    jdvLabel23.setText("Érvénytelenítés dátuma:");
    ervPanel.add(jdvLabel23);
    jdvLabel23.setBounds(540, 130, 152, 19);

    jdvLabel21.setText("Érvényesség kezdete:");
    ervPanel.add(jdvLabel21);
    jdvLabel21.setBounds(555, 100, 139, 19);

    jdvLabel20.setText("TAJ érvényességi státusza:");
    ervPanel.add(jdvLabel20);
    jdvLabel20.setBounds(5, 100, 172, 19);

    jdvLabel22.setText("Érvénytelenítés oka:");
    ervPanel.add(jdvLabel22);
    jdvLabel22.setBounds(5, 130, 128, 19);

    jdvLabel24.setText("Érvényben maradó TAJ szám:");
    ervPanel.add(jdvLabel24);
    jdvLabel24.setBounds(5, 160, 188, 19);

    jdvLabel26.setText("Érvényességvált. dokumentum típusa:");
    ervPanel.add(jdvLabel26);
    jdvLabel26.setBounds(5, 190, 239, 19);

    jdvLabel27.setText("Elhalálozás ország / helységnév:");
    ervPanel.add(jdvLabel27);
    jdvLabel27.setBounds(5, 220, 205, 19);

    jdvLabel25.setText("azonosítója:");
    ervPanel.add(jdvLabel25);
    jdvLabel25.setBounds(540, 190, 75, 19);

    jdvLabel17.setText("Hibaszám:");
    ervPanel.add(jdvLabel17);
    jdvLabel17.setBounds(5, 35, 64, 19);

    jdvLabel14.setText("BM kapcs. kód:");
    ervPanel.add(jdvLabel14);
    jdvLabel14.setBounds(5, 5, 96, 19);

    jdvLabel15.setText("Utolsó szinkr. dátuma:");
    ervPanel.add(jdvLabel15);
    jdvLabel15.setBounds(200, 5, 138, 19);

    ervPanel.add(jSeparator3);
    jSeparator3.setBounds(0, 65, 800, 3);

    jdvLabel12.setText("ÖNY Kapcsolati kód:");
    ervPanel.add(jdvLabel12);
    jdvLabel12.setBounds(270, 35, 140, 25);

    // Display only; nyilvAdatTaroloFeltoltes copies a non-blank value back into the buffer's
    // oepKK.
    kkField.setEnabled(false);
    ervPanel.add(kkField);
    kkField.setBounds(410, 35, 150, 25);

    jdvPanel1.add(ervPanel);
    ervPanel.setBounds(0, 160, 800, 250);

    buttonElozo.setMnemonic('E');
    buttonElozo.setText("Előző");
    // In non-view modes this only refreshes the main frame's buffer from the widgets; see
    // buttonElozoActionPerformed.
    buttonElozo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonElozoActionPerformed(evt);
      }
    });

    jdvPanel1.add(buttonElozo);
    buttonElozo.setBounds(555, 415, 60, 25);

    buttonVissza.setMnemonic('V');
    buttonVissza.setText("Vissza");
    buttonVissza.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonVisszaActionPerformed(evt);
      }
    });

    jdvPanel1.add(buttonVissza);
    buttonVissza.setBounds(615, 415, 60, 25);

    adatforrasConstField.setText("adatforrasConstField");
    jdvPanel1.add(adatforrasConstField);
    adatforrasConstField.setBounds(105, 130, 150, 25);

    hatIgLejarLabel.setText("Hat.ig.lejárat:");
    jdvPanel1.add(hatIgLejarLabel);
    hatIgLejarLabel.setBounds(610, 132, 85, 19);

    ervenyvaltozasDatumLabel.setText("Érvényesség kezdete:");
    jdvPanel1.add(ervenyvaltozasDatumLabel);
    ervenyvaltozasDatumLabel.setBounds(290, 132, 139, 19);

    // Validity start for new entries; visibleErvenyvaltozasDatum shows it and fills it from the
    // buffer only in OPERATION_SZEMELYFELVITEL.
    jdvPanel1.add(ervenyvaltozasDatumPanel);
    ervenyvaltozasDatumPanel.setBounds(435, 130, 89, 26);

    getContentPane().add(jdvPanel1, BorderLayout.CENTER);

  }

  //
  // Ablak bezáráskor hívódik
  //
  private void exitForm(WindowEvent evt) {

  }

  //
  // Ablak aktiválásakor hívódik
  //
  private void formWindowActivated(WindowEvent evt) {
    // Runs once per arming. If the main frame reports changed card data, TAJ104 opens in mode 2
    // with the current TAJ number; otherwise the edit is reported as done and this frame closes.
    if (kellWindowActivated) {
      // Cleared before anything else: windowActivated fires on every reactivation, for example
      // when the message box or TAJ104 gives focus back, and without this the branch would run
      // again.
      kellWindowActivated = false;
      TAJ101_10 f = getTAJ101_10Frame();
      if (f.isKartyaAdatChanged()) {
        // Set before TAJ104 is created, so getTajszam already returns this number.
        ujTajSzam=f.szemelyInfo.getTaj();
        TAJ104 j = (TAJ104)createChildFrame("pelrerio.ta2.igazolvany.client.TAJ104");
        j.setHivasiMod(2);
        j.setVisible(true);
      }
      else {
        JdvMessage.infoMsg(this, "A módosítás sikeresen véget ért.");
        // Passes the main frame's parent to setLastClosedFrame before closing, the same pattern
        // used after every finished or failed save.
        setLastClosedFrame((JdvFrame)f.getParentFrame());
        closeFrame();
      }
    }
  }

  //
  // Érvénytelenítés oka állítás hatására hívódik
  //
  private void ervtelenOkQueryComboBoxActionPerformed(ActionEvent evt) {
    // Passing true re-derives the dependent fields for the newly chosen reason; with no selection
    // or a null id, the called method changes nothing.
    ervtelenOkQueryComboBoxhozTartozoMezokAllitasa(true);
  }

  //
  // Elutasítás oka gombra kattintáskor hívódik
  //
  private void elutasitasOkaButtonActionPerformed(ActionEvent evt) {
    TAJ101_10 f = getTAJ101_10Frame();
    // Shows the stored rejection reason trimmed, or a fixed text when it is null; an empty stored
    // string produces an empty message.
    if (f.szemelyInfo.getElutasitasOka() != null)
      JdvMessage.infoMsg(this, f.szemelyInfo.getElutasitasOka().trim());
    else
      JdvMessage.infoMsg(this, "Nincs elutasítás oka!");
  }

  //
  // Visszalépés gombra kattintáskor hívódik
  //
  private void buttonVisszaActionPerformed(ActionEvent evt) {
    TAJ101_10 f = getTAJ101_10Frame();
    // View modes close at once. Edit modes ask first through noYes, and close only on a positive
    // answer.
    if (f.isOperationView()) {
      closeFrame();
    }
    else {
      if (JdvMessage.noYes(this, "A visszalépés alkalmával az eddig bevitt nyilvántartási adatok elvesznek.\n Valóban visszalép?"))
        closeFrame();
    }
  }

  //
  // Előző gombra kattintáskor hívódik
  //
  private void buttonElozoActionPerformed(ActionEvent evt) {
    TAJ101_10 f = getTAJ101_10Frame();
    // Outside view mode, values typed here are copied into the main frame's buffer without running
    // validFrame, so incomplete input is buffered as it stands.
    if (!f.isOperationView())
      nyilvAdatTaroloFeltoltes();
  }

  //
  // Hibák gombra kattintáskor hívódik
  //
  private void hibakButtonActionPerformed(ActionEvent evt) {
    TAJ101_10 f = getTAJ101_10Frame();
    // The child dialog gets the person id through startQuery before it is shown; the button is
    // usable only when setValues found a nonzero error total.
    SzemelyHibakDialog j = (SzemelyHibakDialog)createChildDialog("pelrerio.ta2.taj101.client.SzemelyHibakDialog",true);
    j.startQuery(f.szemelyInfo.getId());
    j.setVisible(true);
  }

  //
  // Adatforrás állítás hatására hívódik
  //
  private void adatforrasQueryComboBoxItemStateChanged(ItemEvent evt) {
    // Guarded because setSelectedItemById(null), as used in fillQueryComboBoxes, leaves the combo
    // without a selected row.
    if (adatforrasQueryComboBox.getSelectedRow()!=null)
      adatforrasConstField.setText(adatforrasQueryComboBox.getSelectedRow().getDescription().toString());
  }

  //
  // Érvényesség értéket módosít checkbox állítás hatására hívódik
  //
  private void erv2CheckBoxItemStateChanged(ItemEvent evt) {
    // Mutual exclusion with erv1: the new state of erv2 is saved in b before erv1 is cleared and
    // written back afterwards. This keeps the user's choice even if clearing erv1 re-enters erv1's
    // handler, which would itself clear erv2.
    if (erv1CheckBox.isSelected()) {
      boolean b = erv2CheckBox.isSelected();
      erv1CheckBox.setSelected(false);
      erv2CheckBox.setSelected(b);
    }
    // Behaviour depends on the stored validity status. Each branch enables the block when the box
    // is ticked; when it is unticked, it calls nyilvAdatErvBlokkTaroloFeltoltes, reloads the block
    // from the buffer and locks it again.
    TAJ101_10 f = getTAJ101_10Frame();
    //
    // Hatályos
    //
    if (f.szemelyInfo.getErvStatusz() == 1) {
      if (erv2CheckBox.isSelected()) {
        setErvBlockEnabled(true);
      }
      else {
        // The same three calls, in this order, close every untick branch: the main frame's buffer
        // method first, then setErvBlokkValues("pufferből"), then the lock.
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
    //
    // Újraérvényesítésre kijelölés
    //
    else if (f.szemelyInfo.getErvStatusz()==2) {
      if (erv2CheckBox.isSelected()) {
        // For status 2 the start date stays locked while the reason and invalidation date open.
        // setErvBlockEnabled itself only opens the document type and id, so each extra field is
        // enabled after that call.
        setErvBlockEnabled(true);
        ervKezdPanel.setEnabled(false);
        ervtelenOkQueryComboBoxSetEnabled(true);
        ervtelenDatumPanel.setEnabled(true);
      }
      else {
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
    //
    // Érvénytelenítésre kijelölés
    //
    else if (f.szemelyInfo.getErvStatusz()==3) {
      if (erv2CheckBox.isSelected()) {
        // For status 3 the reason and invalidation date open on top of the document fields; the
        // start date stays locked.
        setErvBlockEnabled(true);
        ervtelenOkQueryComboBoxSetEnabled(true);
        ervtelenDatumPanel.setEnabled(true);
      }
      else {
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
    //
    // Elutasított (ÚRE-re adott)
    //
    else if (f.szemelyInfo.getErvStatusz()==4) {
      if (erv2CheckBox.isSelected()) {
        // For status 4 only the document type and id open.
        setErvBlockEnabled(true);
      }
      else {
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
    else if (f.szemelyInfo.getErvStatusz()==6 ||
             f.szemelyInfo.getErvStatusz()==7) {
    }
  }

  //
  // Újraérvényesítésre kijelölést töröl checkbox állítás hatására hívódik
  //
  private void erv1CheckBoxItemStateChanged(ItemEvent evt) {
    // Mirror of the erv2 handler: b keeps erv1's new state while erv2 is cleared, in case clearing
    // erv2 re-enters its handler.
    if (erv2CheckBox.isSelected()) {
      boolean b = erv1CheckBox.isSelected();
      erv2CheckBox.setSelected(false);
      erv1CheckBox.setSelected(b);
    }
    TAJ101_10 f = getTAJ101_10Frame();
    //
    // Hatályos
    //
    if (f.szemelyInfo.getErvStatusz()==1) {
      // Status 1: ticking shows the status name at index 2 and opens the reason and invalidation
      // date in addition to the document fields.
      if (erv1CheckBox.isSelected()) {
        ervStatuszConstField.setText(TajTeljesSzemelyInfo.ervStatuszNevek[2]);
        setErvBlockEnabled(true);
        ervtelenOkQueryComboBoxSetEnabled(true);
        ervtelenDatumPanel.setEnabled(true);
      }
      else {
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
    //
    // Újraérvényesítésre kijelölés
    //
    else if (f.szemelyInfo.getErvStatusz()==2) {
      if (erv1CheckBox.isSelected()) {
        // Status 2: ticking shows the name at index 3, empties the remaining-TAJ field and opens
        // the start date. Unticking relabels the box, and nyilvAdatTaroloFeltoltes later saves
        // that label text.
        erv1CheckBox.setText("Újraérvényesítésre kijelölést töröl");
        ervStatuszConstField.setText(TajTeljesSzemelyInfo.ervStatuszNevek[3])  ;
        setErvBlockEnabled(true);
        ervbenTajTextField.setText("");
        ervKezdPanel.setEnabled(true);
      }
      else {
        erv1CheckBox.setText("Újra érvényesít");
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
    //
    // Érvénytelenítésre kijelölés
    //
    else if (f.szemelyInfo.getErvStatusz()==3) {
      if (erv1CheckBox.isSelected()) {
        erv1CheckBox.setText("Érvénytelenít");
        // Status 3: ticking loads the "nemrevből" values straight from szemelyInfo and locks every
        // field.
        setErvBlokkValues("nemrevből");
        // Set after setErvBlokkValues, which always writes the buffered status text first and
        // would otherwise leave that text shown.
        ervStatuszConstField.setText(TajTeljesSzemelyInfo.ervStatuszNevek[0])  ;
        setErvBlockEnabled(false);
      }
      else {
        erv1CheckBox.setText("Érvénytelenítésre kijelölést töröl");
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
    //
    // Elutasított (ÚRE-re adott)
    //
    else if (f.szemelyInfo.getErvStatusz()==4) {
      if (erv1CheckBox.isSelected()) {
        erv1CheckBox.setText("Újra érvényesít");
        setErvBlokkValues("nemrevből");
        // Status 4 follows the same pattern as status 3, but with the status name at index 1.
        ervStatuszConstField.setText(TajTeljesSzemelyInfo.ervStatuszNevek[1])  ;
        setErvBlockEnabled(false);
      }
      else {
        erv1CheckBox.setText("Újraérvényesítésre kijelölést töröl");
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
    else if (f.szemelyInfo.getErvStatusz()==6) {
      if (erv1CheckBox.isSelected()) {
        erv1CheckBox.setText("Érvénytelenítésre kijelölést töröl");
        // Status 6: ticking shows the name at index 2 and opens the reason and invalidation date,
        // like status 1.
        ervStatuszConstField.setText(TajTeljesSzemelyInfo.ervStatuszNevek[2])  ;
        setErvBlockEnabled(true);
        ervtelenOkQueryComboBoxSetEnabled(true);
        ervtelenDatumPanel.setEnabled(true);
      }
      else {
        erv1CheckBox.setText("Érvénytelenít");
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
    else if (f.szemelyInfo.getErvStatusz()==7) {
      // For status 7 this writes erv1RadioText into the main frame's current buffer before either
      // branch runs; nyilvAdatTaroloFeltoltes later replaces that buffer with one built from the
      // widgets.
      f.nyilvAdatPuffer.erv1RadioText ="Újra érvényesít";
      if (erv1CheckBox.isSelected()) {
        erv1CheckBox.setText("Újraérvénytelenítésre kijelölést töröl");
        ervStatuszConstField.setText(TajTeljesSzemelyInfo.ervStatuszNevek[3])  ;
        setErvBlockEnabled(true);
      }
      else {
        erv1CheckBox.setText("Újra érvényesít");
        f.nyilvAdatErvBlokkTaroloFeltoltes();
        setErvBlokkValues("pufferből");
        setErvBlockEnabled(false);
      }
    }
  }

  //
  // Hatályos érvényességet kérem gombra kattintáskor hívódik
  //
  private void ervButtonActionPerformed(ActionEvent evt) {
    // The label is the only state. The first click shows the "revből" values and relabels the
    // button, and the next click restores the buffered values; enabled states are not touched.
    if (ervButton.getText().equals("Hatályos érvényességet kérem")) {
      ervButton.setText("Kijelölt érvényességet kérem");
      setErvBlokkValues("revből");
    }
    else {
      ervButton.setText("Hatályos érvényességet kérem");
      setErvBlokkValues("pufferből");
    }
  }

  //
  // Rögzit gombra kattintáskor hívódik
  //
  private void buttonRogzitActionPerformed(ActionEvent evt) {
    // Confirm comes first, then validFrame. On success validFrame also rebuilds f.nyilvAdatPuffer,
    // so the vectors below carry the input that was just validated.
    if (JdvMessage.yesNo(this, "Biztosan rögzíti?")) {
      TAJ101_10 f = getTAJ101_10Frame();
      if (validFrame()) {
        // Disabled once validation passes, and no path in this class enables it again; each
        // failure path closes the frame.
        buttonRogzit.setEnabled(false);
        // May be null. In that case the optional last vector slot is left out and
        // updateIktatoSzamTetel is not called.
        JdvNumber iktatoszamId = getIktatoszam();
        // Dispatches on this frame's own operation; any other operation falls to default, which
        // does nothing.
        switch (getOperation()) {
          //
          // Nyilvántartásba vétel
          // =======================================
          case TAJ101_10.OPERATION_SZEMELYFELVITEL: {
            //
            // Felvitel
            //
            Vector parameter = new Vector();
            // Slots are positional: 0 nevAdatPuffer, 1 inputLakcim, 2 inputTartCim, 3
            // nyilvAdatPuffer, 4 hajlektalan, 5 optional iktatoszam id. Vector.add(index, x)
            // accepts an index only up to the current size, so the slots must be added in this
            // order.
            parameter.add(0,f.nevAdatPuffer);
            parameter.add(1,f.inputLakcim);
            parameter.add(2,f.inputTartCim);
            parameter.add(3,f.nyilvAdatPuffer);
            // A null hajlektalan value is written back to szemelyInfo as "N" before sending, so
            // slot 4 always holds a non-null value.
            if (f.szemelyInfo.getHajlektalan() == null) f.szemelyInfo.setHajlektalan("N");
            parameter.add(4,f.szemelyInfo.getHajlektalan());
            if (iktatoszamId!=null)
              parameter.add(5,iktatoszamId);
            try {
              // After the server returns the generated number, it is stored on szemelyInfo and,
              // when an iktatoszam id exists, passed to updateIktatoSzamTetel.
              JdvMessage.showMessage(this, "TAJ generálás folyamatban van...");
              ujTajSzam=tajSzemelyInterfaceBf.szemelyFelvitel(parameter);
              f.szemelyInfo.setTaj(ujTajSzam);
              if (iktatoszamId!=null)
                tajSzemelyInterfaceBf.updateIktatoSzamTetel(iktatoszamId,ujTajSzam);
              TAJ104 j = (TAJ104)createChildFrame("pelrerio.ta2.igazolvany.client.TAJ104");
              // Mode 1 is used after creating a new person; this frame stays open behind TAJ104.
              j.setHivasiMod(1);
              j.setVisible(true);
            }
            catch (Exception ex) {
              // Any failure, including one in the iktatoszam update after a successful insert,
              // shows an error and closes the frame; JdvDuplicateKeyException gets its own text.
              log.error(ex);
              if (ex instanceof JdvDuplicateKeyException)
                JdvMessage.errorMsg(this,"Már létezik a természetes azonosítókkal személy a nyilvántartásban!");
              else
                JdvMessage.errorMsg(this,"Taj-felvitel hiba!\n"+ex.toString());
              setLastClosedFrame((JdvFrame)f.getParentFrame());
              closeFrame();
            }
            break;
          }
          //
          // TAJ-pótlás
          // ===========
          case TAJ101_10.OPERATION_TAJPOTLAS: {
            //
            // Felvitel
            //
            Vector parameter = new Vector();
            parameter.add(0,f.nevAdatPuffer);
            parameter.add(1,f.inputLakcim);
            parameter.add(2,f.inputTartCim);
            parameter.add(3,f.nyilvAdatPuffer);
            if (f.szemelyInfo.getHajlektalan() == null) f.szemelyInfo.setHajlektalan("N");
            parameter.add(4,f.szemelyInfo.getHajlektalan());
            if (iktatoszamId!=null)
              parameter.add(5,iktatoszamId);
            try {
              // Same vector as a new entry, but the returned number is only kept in ujTajSzam. The
              // iktatoszam update uses the number already on szemelyInfo, and no TAJ104 opens.
              ujTajSzam=tajSzemelyInterfaceBf.szemelyFelvitel(parameter);
              if (iktatoszamId!=null)
                tajSzemelyInterfaceBf.updateIktatoSzamTetel(iktatoszamId,f.szemelyInfo.getTaj());
              JdvMessage.infoMsg(this, "A tajpótlás sikeresen befejeződött!");
              setLastClosedFrame((JdvFrame)f.getParentFrame());
              closeFrame();
            }
            catch (Exception ex) {
              log.error(ex);
              if (ex instanceof JdvDuplicateKeyException)
                JdvMessage.errorMsg(this,"Már létezik a természetes azonosítókkal személy a nyilvántartásban!");
              else
                JdvMessage.errorMsg(this,"Taj-pótlás hiba!\n"+ex.toString());
              setLastClosedFrame((JdvFrame)f.getParentFrame());
              closeFrame();
            }
            break;
          }
          //
          // Nyilvántartási adatok módosítása
          // =================================
          case TAJ101_10.OPERATION_MOD_AKTUALIS: {
            //
            // TAJ személy tábla módosítása
            //
            Vector parameter = new Vector();
            // From slot 4 on, the edit vector differs from the entry one: table name,
            // esemenyUtanId, then three Boolean change flags (name or registration, address,
            // validity), hajlektalan at 9, and the optional iktatoszam id at 10.
            parameter.add(0,f.nevAdatPuffer);
            parameter.add(1,f.inputLakcim);
            parameter.add(2,f.inputTartCim);
            parameter.add(3,f.nyilvAdatPuffer);
            parameter.add(4,"TAJ_SZM_SZEMELYEK");
            parameter.add(5,f.szemelyInfo.getEsemenyUtanId());
            parameter.add(6,new Boolean(f.isNevFormChanged() || f.isNyilvFormChanged()));
            parameter.add(7,new Boolean(f.isCimFormChanged()));
            parameter.add(8,new Boolean(f.isErvChanged()));
            if (f.szemelyInfo.getHajlektalan() == null) f.szemelyInfo.setHajlektalan("N");
            parameter.add(9,f.szemelyInfo.getHajlektalan());
            if (iktatoszamId!=null)
              parameter.add(10,iktatoszamId);
            try {
              // The modifier and modification time from szemelyInfo are passed alongside the
              // vector.
              tajSzemelyInterfaceBf.szemelyModositas(parameter,f.szemelyInfo.getModosito(),f.szemelyInfo.getModositasIdo());
              if (iktatoszamId!=null)
                tajSzemelyInterfaceBf.updateIktatoSzamTetel(iktatoszamId,f.szemelyInfo.getTaj());
              //
              // Hibás sor esetén TAJ103_04-be ugrik vissza:
              //
              if (f.getHivasHelye()==5 && f.szemelyInfo.getHibasSor().equals("I")) {
                // When getHivasHelye is 5 and the hibás row flag is "I", TAJ103_04 opens in modify
                // mode and the refresh and TAJ104 steps are skipped.
                JdvFrame j = createChildFrame("pelrerio.ta2.taj101.client.TAJ103_04");
                j.setOperation(JdvFrame.OPERATION_MODIFY);
                j.setVisible(true);
              }
              else {
                //
                // BF frame-en adatainak frissítése:
                //
                f.szemelyInfoRefresh();
                //
                // Kártyaadat változás esetén, csak hatályos státusznál:
                //
                if (f.isKartyaAdatChanged() && f.szemelyInfo.getErvStatusz()==1) {
                  // szemelyInfoRefresh ran just above, so the status 1 test reads fresh data. The
                  // number is set before TAJ104 is created so that getTajszam returns it.
                  ujTajSzam=f.szemelyInfo.getTaj();
                  TAJ104 j = (TAJ104)createChildFrame("pelrerio.ta2.igazolvany.client.TAJ104");
                  j.setHivasiMod(2);
                  j.setVisible(true);
                }
                else {
                  JdvMessage.infoMsg(this, "A módosítás sikeresen véget ért.");
                  setLastClosedFrame((JdvFrame)f.getParentFrame());
                  closeFrame();
                }
              }
            }
            catch (Exception ex) {
              log.error(ex);
              if (ex instanceof JdvDuplicateKeyException)
                JdvMessage.errorMsg(this,"Már létezik a természetes azonosítókkal személy a nyilvántartásban!");
              else
                JdvMessage.errorMsg(this,"Taj-módosítás hiba!\n"+ex.toString());
              setLastClosedFrame((JdvFrame)f.getParentFrame());
              closeFrame();
            }
            break;
          }
          //
          // Archív nyilvántartási adatok módosítása
          // ==================================
          case TAJ101_10.OPERATION_MOD_POTLAS: {
            //
            // TAJ személy tábla módosítása
            //
            Vector parameter = new Vector();
            // Same layout as the current-data edit, except that slot 4 names
            // TAJ_SZM_SZEMELY_POTLASOK and success only reports and closes, with no TAJ104 step.
            parameter.add(0,f.nevAdatPuffer);
            parameter.add(1,f.inputLakcim);
            parameter.add(2,f.inputTartCim);
            parameter.add(3,f.nyilvAdatPuffer);
            parameter.add(4,"TAJ_SZM_SZEMELY_POTLASOK");
            parameter.add(5,f.szemelyInfo.getEsemenyUtanId());
            parameter.add(6,new Boolean(f.isNevFormChanged() || f.isNyilvFormChanged()));
            parameter.add(7,new Boolean(f.isCimFormChanged()));
            parameter.add(8,new Boolean(f.isErvChanged()));
            if (f.szemelyInfo.getHajlektalan() == null) f.szemelyInfo.setHajlektalan("N");
            parameter.add(9,f.szemelyInfo.getHajlektalan());
            if (iktatoszamId!=null)
              parameter.add(10,iktatoszamId);
            try {
              tajSzemelyInterfaceBf.szemelyModositas(parameter,f.szemelyInfo.getModosito(),f.szemelyInfo.getModositasIdo());
              ujTajSzam = f.szemelyInfo.getTaj();
              if (iktatoszamId!=null)
                tajSzemelyInterfaceBf.updateIktatoSzamTetel(iktatoszamId,ujTajSzam);
              JdvMessage.infoMsg(this, "A módosítás sikeresen véget ért.");
              setLastClosedFrame((JdvFrame)f.getParentFrame());
              closeFrame();
            }
            catch (Exception ex) {
              log.error(ex);
              if (ex instanceof JdvDuplicateKeyException)
                JdvMessage.errorMsg(this,"Már létezik a természetes azonosítókkal személy a nyilvántartásban!");
              else
                JdvMessage.errorMsg(this,"Taj-módosítás hiba!\n"+ex.toString());
              setLastClosedFrame((JdvFrame)f.getParentFrame());
              closeFrame();
            }
            break;
          }
          default: {
            break;
          }
        }
      }
    }
  }

  //
  // Érvényesség mezők állítása a radio gombokhoz viszonyítva
  //
  void setErvBlockEnabled(boolean enable) {
    // Whatever enable says, the start date, reason, invalidation date, ervbenTaj and halal fields
    // are locked, and only the document type and id follow the flag; callers enable any further
    // field after this call.
    ervKezdPanel.setEnabled(false);
    // Goes through ervtelenOkQueryComboBoxSetEnabled so the list is swapped to the full rows
    // before the combo is disabled.
    ervtelenOkQueryComboBoxSetEnabled(false);
    ervtelenDatumPanel.setEnabled(false);
    ervbenTajTextField.setEnabled(false);
    ervValtDokTipQueryComboBox.setEnabled(enable);
    ervvaltDokAzonositoTextField.setEnabled(enable);
    halalOrszagQueryComboBox.setEnabled(false);
    halalHelyTextField.setEnabled(false);
  }

  //
  // Szerkesztett mezők setEditableField metódusokkal állítom be
  //
  void setEditableFields() {
    // Registers nine input widgets through addEditableField. The display fields and the dependent
    // validity fields are not among them and are switched only by the handlers in this class.
    addEditableField(dokTipQueryComboBox);
    addEditableField(dokAzonositoTextField);
    addEditableField(jogcimQueryComboBox);
    addEditableField(szinkronizalniCheckBox);
    addEditableField(erv1CheckBox);
    addEditableField(erv2CheckBox);
    addEditableField(ervtelenOkQueryComboBox);
    addEditableField(egtTartDatumPanel);
    addEditableField(ervenyvaltozasDatumPanel);
  }

  //
  // Visszaadja a fő TAJ101_10 frame-et
  //
  public TAJ101_10 getTAJ101_10Frame() {
    // Looks one level up, then two, for the main frame, and returns null if neither is a
    // TAJ101_10. Callers here use the result without a null test, so this frame must be opened
    // under a TAJ101_10 or one of its children.
    TAJ101_10 retValue = null;
    if (getParentFrame() instanceof TAJ101_10)
      retValue = (TAJ101_10)getParentFrame();
    else {
      // The cast requires the parent to be a JdvFrame; a parent of another type throws
      // ClassCastException here.
      if (((JdvFrame)getParentFrame()).getParentFrame() instanceof TAJ101_10)
        retValue = (TAJ101_10)((JdvFrame)getParentFrame()).getParentFrame();
    }
    return retValue;
  }

  //
  // Overwrite JdvFrame setValues osztály
  //
  public void setValues() {
    // Fills the form for edit and view modes from the main frame's named input widgets, its
    // nyilvAdatPuffer and szemelyInfo, and the igazolvány record fetched from the server.
    TAJ101_10 f = getTAJ101_10Frame();
    //
    // Adatfelvitelből vett adatok
    // ===========================
    tajConstField.setText(f.getTextField("tajTextField").getText());
    // Name parts are joined with single spaces and no trimming: the parts "A", "B" and "" give "A
    // B " with a trailing space.
    szulNevConstField.setText(f.getTextField("szulVezNevTextField").getText()+" "+
                              f.getTextField("szulUtoNev1TextField").getText()+" "+
                              f.getTextField("szulUtoNev2TextField").getText());
    szulHelyConstField.setText(f.getTextField("szulHelyTextField").getText()+" "+
                               f.getTextField("szulKeruletTextField").getText());
    // The birth date is copied as the date string of the main frame's szulIdoPanel.
    szulDatumPanel.setDatum(f.getJdvDatePanel("szulIdoPanel").getDateStr());
    anyjaNeveConstField.setText(f.getTextField("anyjaVezNevTextField").getText()+" "+
                               f.getTextField("anyjaUtoNev1TextField").getText()+" "+
                               f.getTextField("anyjaUtoNev2TextField").getText());

    //
    // Nyilvántartási adatok
    // =====================
    //
    // Dokument tipus és azonosító
    //
    dokTipQueryComboBox.setSelectedItemById(f.nyilvAdatPuffer.dokTip);
    dokAzonositoTextField.setText(f.nyilvAdatPuffer.dokAzonosito);
    //
    // Nyilvántartásba vétel dátuma
    //
    nyilvVetDatumPanel.setDatum(f.szemelyInfo.getLetrehozasIdo());
    //
    // Nyilvántartásban jogcime
    //
    jogcimQueryComboBox.setSelectedItemById(f.nyilvAdatPuffer.jogcim);
    //
    // Adatok forrása
    //
    if (!f.isOperationView() && (f.isNevFormChanged() || f.isCimFormChanged())) {
      // When name or address changed in an edit, the source is forced to id "3" if getHivasHelye
      // is 1 and to id "2" otherwise. The buffered source is used only in view mode or when
      // neither changed; in every case the item listener updates adatforrasConstField.
      if (f.getHivasHelye()==1)
        adatforrasQueryComboBox.setSelectedItemById("3");
      else
        adatforrasQueryComboBox.setSelectedItemById("2");
    }
    else
      adatforrasQueryComboBox.setSelectedItemById(f.nyilvAdatPuffer.adatforras);
    //
    // Hat.ig.lejárata
    //
    if (!f.isNevFormChanged() && f.isCimFormChanged()) {
    }
    // setHatIgLejar at the end sets this same date again and makes the field visible.
    egtTartDatumPanel.setDatum(f.nyilvAdatPuffer.hatIgLejarat);
    //
    // BM kapcs.kód, KK, utolsó szinkronizálás dátuma
    //
    bmKapcsKodConstField.setText(JdvStringConv.toString(f.nyilvAdatPuffer.bmKapcsKod));
    kkField.setText(JdvStringConv.toString(f.nyilvAdatPuffer.oepKK));
    utolsoSzinkDatumPanel.setDatum(f.nyilvAdatPuffer.utolsoSzinkDatum);
    //
    // BM szinkron állapota
    //
    szinkStatusLabel.setText("");
    // Sync status is computed only for the current-data edit and the two listed views; other modes
    // keep the empty label. Example: a non-blank connection code with source id "1" gives the
    // in-sync text, id "2" gives the not-in-sync text, and a blank code gives neither.
    switch (getOperation()) {
      case TAJ101_10.OPERATION_MOD_AKTUALIS:
      case TAJ101_10.OPERATION_VIEW_AKTUALIS:
      case TAJ101_10.OPERATION_VIEW_ARCHIV: {
        if (!bmKapcsKodConstField.getText().trim().equals("") &&
            adatforrasQueryComboBox.getSelectedRow() != null &&
            adatforrasQueryComboBox.getSelectedRow().getId().toString().equals("1")) {
          szinkStatusLabel.setText("Státusz: Szinkronban van a BM-mel");
        }
        if (!bmKapcsKodConstField.getText().trim().equals("") &&
            adatforrasQueryComboBox.getSelectedRow() != null &&
            !adatforrasQueryComboBox.getSelectedRow().getId().toString().equals("1")) {
          szinkStatusLabel.setText("Státusz: Nincs szinkron a BM-mel");
        }
      }
    }
    //
    // Szinkronizálás bekapcsolása jelölőnégyzet
    //
    szinkronizalniCheckBox.setSelected(f.nyilvAdatPuffer.szinkronizalni.booleanValue());
    // Enabled only when the label reads the not-in-sync text. This runs after enableAllFields in
    // setUserdefinedOperation, so it overrides the blanket enable.
    szinkronizalniCheckBox.setEnabled(szinkStatusLabel.getText().equals("Státusz: Nincs szinkron a BM-mel"));
    //
    // Hibaszám és gomb
    //
    hibaszamConstField.setText("" + f.szemelyInfo.getOsszesHiba());
    // The error list button is usable only with a nonzero total error count.
    hibakButton.setEnabled(f.szemelyInfo.getOsszesHiba() != 0);
    egyeztetesCheckBox.setSelected(f.szemelyInfo.isVolt8asHiba());
    //
    // Archív érvényességi státusz
    //
    setErvButtons();
    // setErvButtons ran first, so the boxes already carry their buffered labels and ticks before
    // the block values are loaded.
    setErvBlokkValues("pufferből");
    switch (getOperation()) {
      //
      // Nyilvantartás módosítás
      //
      case TAJ101_10.OPERATION_MOD_AKTUALIS:
      case TAJ101_10.OPERATION_MOD_POTLAS: {
        // The block opens only if either box was ticked in the buffer.
        setErvBlockEnabled(f.nyilvAdatPuffer.erv1RadioSelected || f.nyilvAdatPuffer.erv2RadioSelected);
        // The handlers are rerun with a null event, which they never read, to restore the
        // per-status texts and field enabling for a restored tick.
        if (erv1CheckBox.isVisible() && erv1CheckBox.isSelected())
          erv1CheckBoxItemStateChanged(null);
        if (erv2CheckBox.isVisible() && erv2CheckBox.isSelected())
          erv2CheckBoxItemStateChanged(null);
        buttonRogzit.setText("Módosításokat rögzít");
        buttonRogzit.setMnemonic('M');
        break;
      }
      //
      // Megtekintés
      //
      case TAJ101_10.OPERATION_VIEW_AKTUALIS: {
        // View modes hide the previous and save buttons; the input fields were already disabled by
        // enableAllFields(false).
        buttonElozo.setVisible(false);
        buttonRogzit.setVisible(false);
        break;
      }
      //
      // Archív megtekintés
      //
      case TAJ101_10.OPERATION_VIEW_ARCHIV: {
        buttonElozo.setVisible(false);
        buttonRogzit.setVisible(false);
        break;
      }
      //
      // Potolt megtekintés
      //
      case TAJ101_10.OPERATION_VIEW_POTLAS: {
        buttonElozo.setVisible(false);
        buttonRogzit.setVisible(false);
        break;
      }
    }
    //
    // Hatósági igazolvány adatai
    // ==========================
    //
    igazolvanyInfoRefresh();
    // A null record clears every igazolvány field, so values from an earlier fill do not remain on
    // screen.
    if (igazolvanyInfo==null) {
      //
      // Kiállítás dátuma
      //
      kiallitasDatumPanel.clear();
      //
      // Kiállítás módja
      //
      kiallitasModConstField.setText(null);
      //
      // Átvétel dátuma
      //
      atvetelDatumPanel.clear();
      //
      // Postázási cím
      //
      postaIrSzamConstField.setText(null);
      postaHelyConstField.setText(null);
      postaUtcaConstField.setText(null);
      //
      // Postázás dátuma
      //
      postaDatumPanel.clear();
      //
      // Tértivevény ragszáma
      //
      tertivRagszamConstField.setText(null);
      //
      // Tértivevény dátuma
      //
      tertivDatumPanel.clear();
    }
    else {
      //
      // Kiállítás dátuma
      //
      kiallitasDatumPanel.setDatum(igazolvanyInfo.getKiallitasIdo());
      //
      // Kiállítás módja
      //
      kiallitasModConstField.setText(igazolvanyInfo.getKiadasModjaNev());
      //
      // Átvétel dátuma
      //
      atvetelDatumPanel.setDatum(igazolvanyInfo.getAtvetelDatum());
      //
      // Postázási cím
      //
      postaIrSzamConstField.setText(igazolvanyInfo.getPIranyitoszam());
      postaHelyConstField.setText(igazolvanyInfo.getPTelepules());
      postaUtcaConstField.setText(igazolvanyInfo.getPCim());
      //
      // Postázás dátuma
      //
      postaDatumPanel.setDatum(igazolvanyInfo.getPPostazasDatum());
      //
      // Tértivevény ragszáma
      //
      tertivRagszamConstField.setText(igazolvanyInfo.getPRagszam());
      //
      // Tértivevény dátuma
      //
      tertivDatumPanel.setDatum(igazolvanyInfo.getPTertiVevenyDatum());
    }
    //
    // Hat.ig. lejárata
    // =================
    setHatIgLejar(f);
    // Both helpers also end setDefaultValues, so the expiry field is visible, and the start date
    // shown only for new entries, on every fill path.
    visibleErvenyvaltozasDatum(f);
  }

  //
  // Érvényesség blokk structurájának feltöltése
  //
  public void setErvBlokkValues(String mit) {
    // mit picks the source of the dependent fields: "pufferből" reads the buffer, "nemrevből"
    // reads the plain szemelyInfo getters, and any other string, such as "revből" from ervButton,
    // reads the rev getters.
    TAJ101_10 f= getTAJ101_10Frame();
    // Status text and validity start always come from the buffer whatever mit is; callers that
    // need another status text set it after this call.
    ervStatuszConstField.setText(f.nyilvAdatPuffer.ervStatuszText);
    ervKezdPanel.setDatum(f.nyilvAdatPuffer.ervKezd);
    if (mit.equals("pufferből")) {
      ervtelenOkQueryComboBox.setSelectedItemById(f.nyilvAdatPuffer.ervtelenOk);
      ervtelenDatumPanel.setDatum(f.nyilvAdatPuffer.ervtelenDatum);
      ervbenTajTextField.setText(f.nyilvAdatPuffer.ervbenTaj);
      ervValtDokTipQueryComboBox.setSelectedItemById(f.nyilvAdatPuffer.ervValtDokTip);
      ervvaltDokAzonositoTextField.setText(f.nyilvAdatPuffer.ervvaltDokAzonosito);
      // The country is selected by its name through setSelectedItem, matching the editable combo's
      // text, rather than by id.
      halalOrszagQueryComboBox.setSelectedItem(f.nyilvAdatPuffer.halalOrszagNev);
      halalHelyTextField.setText(f.nyilvAdatPuffer.halalHely);
    }
    else if (mit.equals("nemrevből")) {
      ervtelenOkQueryComboBox.setSelectedItemById(f.szemelyInfo.getErvenytelen());
      ervtelenDatumPanel.setDatum(f.szemelyInfo.getHalalozasDatum());
      ervbenTajTextField.setText(f.szemelyInfo.getSzmTaj());
			ervValtDokTipQueryComboBox.setSelectedItemById(f.szemelyInfo.getErvenyvaltozasDokTipus());
			ervvaltDokAzonositoTextField.setText(f.szemelyInfo.getErvenyvaltozasDok());
      halalOrszagQueryComboBox.setSelectedItem(f.szemelyInfo.getOreIdHalNev());
      halalHelyTextField.setText(f.szemelyInfo.getEtpIdHalNev());
    }
    else {
      ervtelenOkQueryComboBox.setSelectedItemById(f.szemelyInfo.getRevErvenytelen());
      ervtelenDatumPanel.setDatum(f.szemelyInfo.getRevHalalozasDatum());
      ervbenTajTextField.setText(f.szemelyInfo.getRevSzmTaj());
			ervValtDokTipQueryComboBox.setSelectedItemById(f.szemelyInfo.getRevErvenyvaltozasDokTipus());
			ervvaltDokAzonositoTextField.setText(f.szemelyInfo.getRevErvenyvaltozasDok());
      halalOrszagQueryComboBox.setSelectedItem(f.szemelyInfo.getRevOreIdHalNev());
      halalHelyTextField.setText(f.szemelyInfo.getRevEtpIdNev());
    }
  }

  //
  // Archív érvényességigazolás gombok állítása
  //
  void setErvButtons() {
    TAJ101_10 f= getTAJ101_10Frame();
    // The rejection reason button follows the buffered visibility flag in every mode.
    elutasitasOkaButton.setVisible(f.nyilvAdatPuffer.elutasitasOkaButtonVisible);
    switch (getOperation()) {
      // Both edit modes show each box only if the buffer holds a label text for it, and restore
      // that text and tick; a null text hides the box.
      case TAJ101_10.OPERATION_MOD_AKTUALIS: {
        if (f.nyilvAdatPuffer.erv1RadioText != null) {
          erv1CheckBox.setVisible(true);
          erv1CheckBox.setText(f.nyilvAdatPuffer.erv1RadioText);
          erv1CheckBox.setSelected(f.nyilvAdatPuffer.erv1RadioSelected);
        }
        else
          erv1CheckBox.setVisible(false);
        if (f.nyilvAdatPuffer.erv2RadioText != null) {
          erv2CheckBox.setVisible(true);
          erv2CheckBox.setText(f.nyilvAdatPuffer.erv2RadioText);
          erv2CheckBox.setSelected(f.nyilvAdatPuffer.erv2RadioSelected);
        }
        else
          erv2CheckBox.setVisible(false);
        ervButton.setVisible(false);
        break;
      }
      case TAJ101_10.OPERATION_MOD_POTLAS: {
        if (f.nyilvAdatPuffer.erv1RadioText != null) {
          erv1CheckBox.setVisible(true);
          erv1CheckBox.setText(f.nyilvAdatPuffer.erv1RadioText);
          erv1CheckBox.setSelected(f.nyilvAdatPuffer.erv1RadioSelected);
        }
        else
          erv1CheckBox.setVisible(false);
        if (f.nyilvAdatPuffer.erv2RadioText != null) {
          erv2CheckBox.setVisible(true);
          erv2CheckBox.setText(f.nyilvAdatPuffer.erv2RadioText);
          erv2CheckBox.setSelected(f.nyilvAdatPuffer.erv2RadioSelected);
        }
        else
          erv2CheckBox.setVisible(false);
        ervButton.setVisible(false);
        break;
      }
      // Archive and pótlás views hide all three controls; every other operation, including the
      // current-data view, shows only ervButton.
      case TAJ101_10.OPERATION_VIEW_ARCHIV:
      case TAJ101_10.OPERATION_VIEW_POTLAS: {
        erv1CheckBox.setVisible(false);
        erv2CheckBox.setVisible(false);
        ervButton.setVisible(false);
        break;
      }
      default: {
        erv1CheckBox.setVisible(false);
        erv2CheckBox.setVisible(false);
        ervButton.setVisible(true);
        break;
      }
    }
  }

  //
  // Hat,ig.lejárata állítása
  //
  void setHatIgLejar(TAJ101_10 f) {
    // Makes the field and its label visible in every mode, so validFrame's visibility-guarded date
    // check always applies.
    egtTartDatumPanel.setDatum(f.nyilvAdatPuffer.hatIgLejarat);
    egtTartDatumPanel.setVisible(true);
    hatIgLejarLabel.setVisible(true);
  }

  //
  // Érvényesség kezdete panel megjelenítési lehetősége az adatfelvitelhez
  //
  void visibleErvenyvaltozasDatum(TAJ101_10 f) {
    // Shown only for a new person, filled from the buffered start date; in other modes it stays
    // hidden, which also skips its two checks in validFrame.
    boolean visible = false;
    if (getOperation() == TAJ101_10.OPERATION_SZEMELYFELVITEL) {
      ervenyvaltozasDatumPanel.setDatum(f.nyilvAdatPuffer.ervKezd);
      visible=true;
    }
    ervenyvaltozasDatumLabel.setVisible(visible);
    ervenyvaltozasDatumPanel.setVisible(visible);
  }

  //
  // Overwrite JdvFrame setDefaultValues osztály
  //
  public void setDefaultValues() {
    // New-entry fill: the same header fields as setValues, then empty or default registration
    // values, with the validity and igazolvány panels hidden.
    TAJ101_10 f = getTAJ101_10Frame();
    //
    // Adatfelvitelből vett adatok
    // ===========================
    tajConstField.setText(f.getTextField("tajTextField").getText());
    szulNevConstField.setText(f.getTextField("szulVezNevTextField").getText()+" "+
                              f.getTextField("szulUtoNev1TextField").getText()+" "+
                              f.getTextField("szulUtoNev2TextField").getText());
    szulHelyConstField.setText(f.getTextField("szulHelyTextField").getText()+" "+
                               f.getTextField("szulKeruletTextField").getText());
    szulDatumPanel.setDatum(f.getJdvDatePanel("szulIdoPanel").getDateStr());
    anyjaNeveConstField.setText(f.getTextField("anyjaVezNevTextField").getText()+" "+
                               f.getTextField("anyjaUtoNev1TextField").getText()+" "+
                               f.getTextField("anyjaUtoNev2TextField").getText());

    //
    // Nyilvántartási adatok
    // =====================
    //
    // Dokument tipus és azonosító
    //
    dokTipQueryComboBox.setSelectedItemById(f.nyilvAdatPuffer.dokTip);
    dokAzonositoTextField.setText(f.nyilvAdatPuffer.dokAzonosito);
    //
    // Nyilvántartásban jogcime
    //
    switch (f.getOperation()) {
      case TAJ101_10.OPERATION_SZEMELYFELVITEL:
      case TAJ101_10.OPERATION_TAJPOTLAS:
      case TAJ101_10.OPERATION_MOD_AKTUALIS:
      case TAJ101_10.OPERATION_MOD_POTLAS: {
        // This switch reads the main frame's operation, not this frame's. For the four input
        // operations the jogcim starts without a selection; any other operation keeps the buffered
        // jogcim.
        jogcimQueryComboBox.setSelectedItemById(null);
        break;
      }
      default : {
        jogcimQueryComboBox.setSelectedItemById(f.nyilvAdatPuffer.jogcim);
        break;
      }
    }
    //
    // Adatok forrása
    //
    if (f.getHivasHelye()==1)
      adatforrasQueryComboBox.setSelectedItemById("3");
    else
      adatforrasQueryComboBox.setSelectedItemById("2");

    //
    // Nyilvántartásba vétel dátuma
    //
    nyilvVetDatumPanel.setDatum(new JdvDate());
    //
    // Archív érv.gombok
    //
    ervPanel.setVisible(false);
    //
    // Hat.ig.adatai
    // =============
    //
    // Panel
    //
    kiallitasPanel.setVisible(false);
    //
    // Elválasztó
    //
    igazolvanySeparator.setVisible(false);
    //
    // Gombok
    //
    buttonVissza.setBounds(615,495,60,25);
    // Buttons move 80 pixels down, from y 415 to y 495, into the area of the hidden igazolvány
    // panel; buttonVissza was moved on the line above.
    buttonKilep.setBounds(675,495,55,25);
    buttonHelp.setBounds(730,495,55,25);
    buttonRogzit.setBounds(370,495,185,25);
    buttonElozo.setBounds(555,495,60,25);
    //
    // Hatóságig lejárat
    //
    setHatIgLejar(f);
    visibleErvenyvaltozasDatum(f);
  }

  //
  // Combo-k feltöltése
  //
  void fillQueryComboBoxes() {
		// Three combos share one query shape: description and code for a code group, ordered by
		// description. The document type group feeds both document type combos.
		dokTipQueryComboBox.setSql("select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = 'HIVATKOZOTT DOKUMENTUM TIPUS TAJ' order by megnevezes");
		adatforrasQueryComboBox.setSql("select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = 'SZEMÉLY ADATFORRÁS TAJ' order by megnevezes");
    ervValtDokTipQueryComboBox.setSql("select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = 'HIVATKOZOTT DOKUMENTUM TIPUS TAJ' order by megnevezes");
    // The country query embeds the current user's id inside an SQL comment, so its text differs
    // per user; only rows flagged 'I' are listed, ordered by name.
    halalOrszagQueryComboBox.setSql("select /*RAGADO TAJ101_12-"+JdvClientSystem.getAktualisFelhasznalo().getId()+"*/ nev, id from taj_kod_orszag_eredetik where szerkesztesnel_eng_boo = 'I' order by nev");
    // The country model's row cap is raised to 1300 before loading.
    halalOrszagQueryComboBox.getQueryModel().setMaxRows(1300);
    try {
      // Each load is followed by setSelectedItemById(null), so the form starts with no selection;
      // an exception skips the remaining loads and is only logged.
      dokTipQueryComboBox.loadHits();
      dokTipQueryComboBox.setSelectedItemById(null);
      log.debug("dokTipQueryComboBox loaded");
      adatforrasQueryComboBox.loadHits();
      adatforrasQueryComboBox.setSelectedItemById(null);
      log.debug("adatforrasQueryComboBox loaded");
      ervValtDokTipQueryComboBox.loadHits();
      ervValtDokTipQueryComboBox.setSelectedItemById(null);
      log.debug("ervValtDokTipQueryComboBox loaded");
      halalOrszagQueryComboBox.loadHits();
      halalOrszagQueryComboBox.setSelectedItemById(null);
      log.debug("halalOrszagQueryComboBox loaded");

      // One server call returns four lists in fixed order: the enabled-state and full jogcim
      // lists, then the same pair for ervtelenOk.
      List[] listak = tajSzemelyInterfaceBf.getJogcimEsErvenytelenitestajOkListak();
      vectorokFeltoltese(vectorJogcimErvenyes, listak[0]);
      vectorokFeltoltese(vectorJogcimOsszes, listak[1]);
      vectorokFeltoltese(vectorErvtelenOkErvenyes, listak[2]);
      vectorokFeltoltese(vectorErvtelenOkOsszes, listak[3]);

      // The starting rows follow the combo's current enabled state; refreshComboBox later swaps
      // rows only when that state changes, so this first choice must match it.
      if (jogcimQueryComboBox.isEnabled()) {
        jogcimQueryComboBox.getQueryModel().setRows(vectorJogcimErvenyes);
      } else {
        jogcimQueryComboBox.getQueryModel().setRows(vectorJogcimOsszes);
      }
      jogcimQueryComboBox.setSelectedItemById(null);

      if (ervtelenOkQueryComboBox.isEnabled()) {
        ervtelenOkQueryComboBox.getQueryModel().setRows(vectorErvtelenOkErvenyes);
      } else {
        ervtelenOkQueryComboBox.getQueryModel().setRows(vectorErvtelenOkOsszes);
      }
      ervtelenOkQueryComboBox.setSelectedItemById(null);
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("fillQueryComboBoxes: ", e);
    }
  }

	/**
	 * Rebuilds eredmeny in place: each list element must be an Object[] of cells and becomes one
	 * combo row with the default column names. An empty list leaves an empty vector, and the
	 * fields keep referencing the same Vector objects.
	 */
	private void vectorokFeltoltese(Vector eredmeny, List lista) {
		eredmeny.clear();
		for (int i = 0; i < lista.size(); i++) {
			JdvQueryRow row = new JdvQueryComboBoxRow();
			row.setCellNames(JdvQueryComboBoxModel.defaultColumnNames);
			row.setCells((Object[])lista.get(i));
			eredmeny.add(row);
		}
	}


  //
  // Overwrite JdvFrame enableAllFields osztály
  //
  public void enableAllFields(boolean b) {
    // Rows are swapped before super runs because refreshComboBoxes compares each combo's current
    // enabled state with b. If super ran first and changed that state, the comparison would see no
    // change and no swap would happen.
    refreshComboBoxes(b);
    super.enableAllFields(b);
  }


  //
  // Figyelembe veszi az üzleti szabályokat, melyek érvényesek a szerkesztett mezők bevitelére
  //
  public void setUserdefinedOperation(int operation) {
    // Each mode sets the title, status bar frame id, heading and optional status bar note, then
    // calls enableAllFields before the value fill, so the fill's own per-field enabling wins over
    // the blanket state.
    switch (operation) {
      //
      // Taj-létrehozás:
      //
      case TAJ101_10.OPERATION_SZEMELYFELVITEL: {
        setTitle("Személy nyilvántartási adatainak bevitele");
        jdvStatusBarPanel1.setFrame("TAJ102_03");
        cimLabel.setText("Kérem, adja meg az új belépő nyilvántartásbavételi adatait!");
        if (isOperationLabelVisibled() && getSBPanel() != null) getSBPanel().setMegj("Felvitel");
        enableAllFields(true);
        setDefaultValues();
        break;
      }
      //
      // Teljes adatvesztés:
      //
      case TAJ101_10.OPERATION_TAJPOTLAS: {
        setTitle("TAJ szám teljes adatvesztésének pótlása");
        jdvStatusBarPanel1.setFrame("TAJ102_03");
        cimLabel.setText("Kérem, adja meg a TAJpótláshoz a nyilvántartásbavételi adatokat!");
        if (isOperationLabelVisibled() && getSBPanel() != null) getSBPanel().setMegj("Felvitel");
        enableAllFields(true);
        setDefaultValues();
        break;
      }
      //
      // Nyilvántartási adatok módosítása:
      //
      case TAJ101_10.OPERATION_MOD_AKTUALIS: {
        setTitle("Személy nyilvántartási adatainak módosítása");
        jdvStatusBarPanel1.setFrame("TAJ103_03");
        cimLabel.setText("Nyilvántartásbavételi adatok módosítása");
        if (isOperationLabelVisibled() && getSBPanel() != null) getSBPanel().setMegj("Módosítás");
        enableAllFields(true);
        setValues();
        break;
      }
      //
      // Archív nyilvántartási adatok módosítása:
      //
      case TAJ101_10.OPERATION_MOD_POTLAS: {
        setTitle("Személy nyilvántartási adatainak módosítása");
        jdvStatusBarPanel1.setFrame("TAJ103_03");
        cimLabel.setText("Nyilvántartásbavételi adatok módosítása");
        if (isOperationLabelVisibled() && getSBPanel() != null) getSBPanel().setMegj("Módosítás");
        enableAllFields(true);
        setValues();
        break;
      }
      //
      // TAJ-megtekintés:
      //
      case TAJ101_10.OPERATION_VIEW_AKTUALIS: {
        setTitle("Nyilvántartási adatok megtekintése");
        jdvStatusBarPanel1.setFrame("TAJ101_12");
        cimLabel.setText("Nyilvántartásbavételi adatok");
        if (isOperationLabelVisibled() && getSBPanel() != null) getSBPanel().setMegj("Megtekintés");
        enableAllFields(false);
        setValues();
        break;
      }
      //
      // Archív nyilvántartási adatok:
      //
      case TAJ101_10.OPERATION_VIEW_ARCHIV: {
        setTitle("Archív nyilvántartási adatok megtekintése");
        jdvStatusBarPanel1.setFrame("TAJ101_12");
        cimLabel.setText("Archív nyilvántartásbavételi adatok");
        if (isOperationLabelVisibled() && getSBPanel() != null) getSBPanel().setMegj("Megtekintés");
        enableAllFields(false);
        setValues();
        break;
      }
      //
      // Potolt nyilvántartási adatok:
      //
      case TAJ101_10.OPERATION_VIEW_POTLAS: {
        setTitle("Pótolt nyilvántartási adatok megtekintése");
        jdvStatusBarPanel1.setFrame("TAJ101_12");
        cimLabel.setText("Pótolt nyilvántartásbavételi adatok");
        if (isOperationLabelVisibled() && getSBPanel() != null) getSBPanel().setMegj("Megtekintés");
        enableAllFields(false);
        setValues();
        break;
      }
    }
    // The frame name follows the status bar id: TAJ102_03 for the two input modes, TAJ103_03 for
    // edits, TAJ101_12 for views. An operation not listed leaves whatever id the bar already had.
    setName(jdvStatusBarPanel1.getFrame());
  }


  //
  // Űrlap ellenőrzése (ez után van puffer metódushívás)
  //
  boolean validFrame() {
    // View mode returns true without any checks. Otherwise the else-if chain stops at the first
    // failed rule, shows its message and focuses the field, and only when every rule passes does
    // nyilvAdatTaroloFeltoltes rebuild the buffer.
    boolean retValue = true;
    TAJ101_10 f = getTAJ101_10Frame();
    if (!f.isOperationView()) {
      String incorrectField = "";
      // Read once as typed text, since the country combo is editable; both the empty-country test
      // and the code table check below use this string.
      String halalOrszag = halalOrszagQueryComboBox.getText();
      try {
        //
        // Dokumentum típusa nem üres
        //
        if (dokTipQueryComboBox.getSelectedRow()==null) {
          JdvMessage.errorMsg(this, "Kötelező megadni az igazoló dokumentum típusát!");
          dokTipQueryComboBox.requestFocus();
          retValue = false;
        }
        //
        // Dokumentum azonositoja nem üres
        //
        else if (dokAzonositoTextField.isEmpty()) {
          JdvMessage.errorMsg(this, "Kötelező megadni az igazoló dokumentum azonosítóját!");
          dokAzonositoTextField.requestFocus();
          retValue = false;
        }
        //
        // Jogcím nem üres
        //
        else if (jogcimQueryComboBox.getSelectedRow()==null) {
          JdvMessage.errorMsg(this, "Kötelező megadni a jogcímet!");
          jogcimQueryComboBox.requestFocus();
          retValue = false;
        }
        //
        // Jogcím id nem lehet null
        //
        else if (jogcimQueryComboBox.getSelectedRow()!=null && jogcimQueryComboBox.getSelectedRow().getId()==null) {
          // A selected row whose id is null counts as an invalid jogcim.
          JdvMessage.errorMsg(this, "Érvénytelen a jogcím!");
          jogcimQueryComboBox.requestFocus();
          retValue = false;
        }
        //
        // Érvénytelenitési ok nem üres
        //
        else if (ervPanel.isVisible() && ervtelenOkQueryComboBox.isEnabled() &&
            ervtelenOkQueryComboBox.getSelectedRow()==null) {
          JdvMessage.errorMsg(this, "Kötelező megadni az érvénytelenítés okát!");
          ervtelenOkQueryComboBox.requestFocus();
          retValue = false;
        }
        //
        // Érvénytelenítési ok id nem lehet null
        //
        else if (ervPanel.isVisible() && ervtelenOkQueryComboBox.isEnabled() &&
            ervtelenOkQueryComboBox.getSelectedRow()!=null &&
            ervtelenOkQueryComboBox.getSelectedRow().getId()==null) {
          JdvMessage.errorMsg(this, "Érvénytelen az érvénytelenítés ok!");
          ervtelenOkQueryComboBox.requestFocus();
          retValue = false;
        }
        //
        // "D" érvénytelenítési ok nem választható
        //
        else if (ervPanel.isVisible() && ervtelenOkQueryComboBox.isEnabled() &&
            ((String)ervtelenOkQueryComboBox.getSelectedRow().getId()).trim().equals("D")) {
          // Reason code "D" is refused whenever the reason combo is enabled on a visible panel.
          // The earlier branch already stops a missing selection, so getSelectedRow is non-null
          // when this cast runs.
          JdvMessage.errorMsg(this, "Ez az érvénytelenítés ok már nem lehet kiválasztani!");
          ervtelenOkQueryComboBox.requestFocus();
          retValue = false;
        }
        //
        // Érvénytelenítés dátuma nem üres
        //
        else if (ervPanel.isVisible() && ervtelenDatumPanel.isEnabled() &&
            ervtelenDatumPanel.isEmpty()) {
          JdvMessage.errorMsg(this, "Kötelező megadni az érvénytelenítés dátumát!");
          ervtelenDatumPanel.requestFocustoFirstField();
          retValue = false;
        }
        //
        // Érvénytelenítés dátuma helyes kell legyen
        //
        else if (ervPanel.isVisible() && ervtelenDatumPanel.isEnabled() &&
            !ervtelenDatumPanel.isValidDatum()) {
          JdvMessage.errorMsg(this, "Az érvénytelenítés dátuma nem megfelelő!");
          ervtelenDatumPanel.requestFocustoFirstField();
          retValue = false;
        }
        //
        // Érvénytelenités dátuma nem lehet későbbi a mai napnál
        //
        else if (ervPanel.isVisible() && ervtelenDatumPanel.isEnabled() &&
            ervtelenDatumPanel.getDate() != null &&
            ervtelenDatumPanel.compareToToday() > 0) {
          // compareToToday above zero means the date is after today: an invalidation dated
          // tomorrow fails, while one dated today passes.
          JdvMessage.errorMsg(this, "A(z) 'érvénytelenítés dátuma' nem lehet nagyobb a mai napnál!");
          ervtelenDatumPanel.requestFocustoFirstField();
          retValue = false;
        }
        //
        // Érvényességváltozás dokumentum tipusa nem üres
        //
        else if (ervPanel.isVisible() && ervValtDokTipQueryComboBox.isEnabled() &&
            ervValtDokTipQueryComboBox.getSelectedRow() == null) {
          JdvMessage.errorMsg(this, "Kötelező megadni az érvényváltozás dokumentum típusát!");
          ervValtDokTipQueryComboBox.requestFocus();
          retValue = false;
        }
        //
        // Érvényességváltozás dokumentum azonositoja nem üres
        //
        else if (ervPanel.isVisible() && ervvaltDokAzonositoTextField.isEnabledDeMostTenyleg() &&
            ervvaltDokAzonositoTextField.isEmpty()) {
          JdvMessage.errorMsg(this, "Kötelező megadni az érvényváltozás dokumentum azonosítóját!");
          ervvaltDokAzonositoTextField.requestFocus();
          retValue = false;
        }
        //
        // Érvényesség kezdet kötelező
        //
        else if (ervPanel.isVisible() && ervKezdPanel.isEnabled() &&
            ervKezdPanel.isEmpty()) {
          JdvMessage.errorMsg(this, "Kötelező megadni az érvényesség kezdetét!");
          ervKezdPanel.requestFocustoFirstField();
          retValue = false;
        }
        //
        // Érvényesség kezdet helyes dátumnak kell lennie
        //
        else if (ervPanel.isVisible() && ervKezdPanel.isEnabled() &&
            !ervKezdPanel.isValidDatum()) {
          JdvMessage.errorMsg(this, "Az érvényesség kezdete nem megfelelő!");
          ervKezdPanel.requestFocustoFirstField();
          retValue = false;
        }
        //
        // Halálozás ország nem lehet üres
        //
        else if (ervPanel.isVisible() && ervtelenOkQueryComboBox.isEnabled() &&
            (((String)ervtelenOkQueryComboBox.getSelectedRow().getId()).trim().equals("1")) &&
            halalOrszag.equals("")) {
          // With reason "1" on an enabled reason combo, the typed country must not be empty.
          JdvMessage.errorMsg(this, "Az elhalálozás országát kötelező megadni!");
          halalOrszagQueryComboBox.requestFocus();
          retValue = false;
        }
        //
        // Halálozás helyét kötelező megadni
        //
        else if (ervPanel.isVisible() && halalHelyTextField.isEnabledDeMostTenyleg() &&
            (((String)ervtelenOkQueryComboBox.getSelectedRow().getId()).trim().equals("1")) &&
            halalHelyTextField.isEmpty()) {
          JdvMessage.errorMsg(this, "Az elhalálozás helyét kötelező megadni!");
          halalHelyTextField.requestFocus();
          retValue = false;
        }
        //
        // Hat.ig.lejárat kötelező érvényes dátumnak kell lennie
        //
        else if (egtTartDatumPanel.isVisible() && !egtTartDatumPanel.isValidDatum()) {
          // Checked whenever visible, which setHatIgLejar makes it in every mode.
          JdvMessage.errorMsg(this, "A hat.ig lejárat nem megfelelő!");
          egtTartDatumPanel.requestFocustoFirstField();
          retValue = false;
        }
        //
        // Érvényes kezdet érvényes dátumnak kell lennie
        //
        else if (ervenyvaltozasDatumPanel.isVisible() && !ervenyvaltozasDatumPanel.isValidDatum()) {
          JdvMessage.errorMsg(this, "Az érvényesség kezdete nem megfelelő!");
          ervenyvaltozasDatumPanel.requestFocustoFirstField();
          retValue = false;
        }
        //
        // Érvényes kezdet nem lehet kisebb a születési dátumnál
        //
        else if (ervenyvaltozasDatumPanel.isVisible() && !ervenyvaltozasDatumPanel.isEmpty() &&
                 ervenyvaltozasDatumPanel.getDate().compareTo(f.nevAdatPuffer.szulIdo) < 0) {
          // A start before the buffered birth date is rejected: one day earlier makes compareTo
          // negative, while the same day passes.
          JdvMessage.errorMsg(this, "Az érvényesség kezdete kisebb, mint a születési dátum!");
          ervenyvaltozasDatumPanel.requestFocustoFirstField();
          retValue = false;
        }
        else {
          //
          // Halálozás ország ellenőrzése
          //
          if (ervPanel.isVisible() && ervtelenOkQueryComboBox.isEnabled() &&
              (((String)ervtelenOkQueryComboBox.getSelectedRow().getId()).trim().equals("1"))) {
            // From here the checks are not chained. Each one can change retValue, and the
            // apostrophe check runs even after an earlier failure, so more than one message can
            // appear.
            AdatellenorzesClient adatellClient = new AdatellenorzesClient();
            if (!adatellClient.ellenorzes("eredetiország",halalOrszag)) {
              // For a country missing from the code table, the user is asked, and the boolean
              // answer from javitas_Jovahagyva becomes retValue.
              retValue = JdvMessage.javitas_Jovahagyva(this, "Az 'elhalálozás országa' mező értéke még nem szerepel a kódtárban!");
              halalOrszagQueryComboBox.requestFocus();
            }
          }
          //
          // Érvényben maradó TAJ szám ellenőrzése
          //
          if (retValue && ervbenTajTextField.isEnabledDeMostTenyleg()) {
            if (ervbenTajTextField.isEmpty()) {
              JdvMessage.errorMsg(this, "Kötelező megadni az érvényben maradó tajszámot!");
              ervbenTajTextField.requestFocus();
              retValue = false;
            }
            else {
              TajSzam tajClient = new TajSzamClient();
              // Three steps in order: the check digit through cdvRendben, then the number must not
              // be the person's own TAJ, then it must exist on the server.
              if (!tajClient.cdvRendben(ervbenTajTextField.getText())) {
                JdvMessage.errorMsg(this, "A megadott érvényben maradó tajszám nem tajszám!");
                ervbenTajTextField.requestFocus();
                retValue = false;
              }
              else if (ervbenTajTextField.getText().equals(f.szemelyInfo.getTaj())) {
                JdvMessage.errorMsg(this, "A megadott érvényben maradó tajszám nem mutathat önmagára!");
                ervbenTajTextField.requestFocus();
                retValue = false;
              }
              else {
                Adatellenorzes adatellClient = new AdatellenorzesClient();
                if (!adatellClient.letezikTajszam(ervbenTajTextField.getText())) {
                  JdvMessage.errorMsg(this, "A megadott érvényben maradó tajszám nem található!");
                  ervbenTajTextField.requestFocus();
                  retValue = false;
                }
              }
            }
          }
          //
          // Vane aposztrof
          //
          if (vaneAposztrof()) {
            // Refuses the save when vaneAposztrof finds a single quote in the document id, the
            // validity-change document id or the halal place.
            JdvMessage.errorMsg(this, "A beírt karakterek nem tartalmazhatnak ' jelet!");
            retValue = false;
          }
          //
          // Külföldi érvénytelenítési ok ellenőrzése
          //
          if (retValue && ervPanel.isVisible() && ervtelenOkQueryComboBox.isEnabled()) {
            String ervenytelenitesOkaKod = ((String)ervtelenOkQueryComboBox.getSelectedRow().getId()).trim();
            // Codes "9" and "H" are allowed only for a foreign person, meaning the main frame's
            // citizenship combo has no selection or a description other than MAGYARORSZÁG.
            // Example: MAGYARORSZÁG with "9" fails, while an empty citizenship with "H" passes.
            boolean kulfoldiErvenytelenitesOk = ervenytelenitesOkaKod.equals("9") || ervenytelenitesOkaKod.equals("H");
            boolean isKulfoldi = f.getQueryComboBox("allampolgarComboBox").getSelectedRow() == null ||
                !f.getQueryComboBox("allampolgarComboBox").getSelectedRow().getDescription().equals("MAGYARORSZÁG");
            if (!isKulfoldi && kulfoldiErvenytelenitesOk) {
              JdvMessage.errorMsg(this, "Az érvénytelenítési ok ennél a TAJ belföldi állapotnál nem megengedett!");
              ervtelenOkQueryComboBox.requestFocus();
              retValue = false;
            }
          }
        }
        // Filling the buffer is part of a successful validation, so buttonRogzitActionPerformed
        // reads fresh buffer data right after this returns.
        if (retValue) nyilvAdatTaroloFeltoltes();
      }
      catch (Exception e) {
        // Any exception inside, whether from a server check or a cast, turns into false with an
        // error message, so the save stops.
        retValue = false;
        JdvMessage.errorMsg(this,"Nem sikerült a képernyő kitöltésének ellenőrzése!\n"+e.toString());
        log.error("Nem sikerült a nyilv.adat képernyő kitöltésének ellenőrzése!", e);
      }
    }
    return retValue;
  }

  private boolean vaneAposztrof() {
    boolean valasz = false;
    // True as soon as any of the three free-text fields contains a single quote.
    if (dokAzonositoTextField.getText().indexOf("'") >= 0 ||
			ervvaltDokAzonositoTextField.getText().indexOf("'") >= 0 ||
			halalHelyTextField.getText().indexOf("'") >= 0)
      valasz = true;
    return valasz;
  }

  //
  // Nyilvántartási adatokhoz tartozó buffer feltöltése
  //
  void nyilvAdatTaroloFeltoltes() {
    // Builds a brand new buffer and swaps it into the main frame at the end, so any buffer field
    // not set below keeps NyilvAdatPuffer's initial value instead of the old content.
    TAJ101_10 f = getTAJ101_10Frame();
    NyilvAdatPuffer nyilvAdatPuffer = new NyilvAdatPuffer();
    nyilvAdatPuffer.mustRefreshFromHere = true;

    // azonosításra szolgáló dokumentum típusa, azonosítója
    if (dokTipQueryComboBox.getSelectedRow() != null)
      nyilvAdatPuffer.dokTip = (String)dokTipQueryComboBox.getSelectedRow().getId();
    nyilvAdatPuffer.dokAzonosito = dokAzonositoTextField.getText();

    // a nyilvántartásba vétel jogcíme
    if (jogcimQueryComboBox.getSelectedRow() != null)
      nyilvAdatPuffer.jogcim = (String)jogcimQueryComboBox.getSelectedRow().getId();

    // az adatok forrása
    if (adatforrasQueryComboBox.getSelectedRow() != null)
      nyilvAdatPuffer.adatforras = (String)adatforrasQueryComboBox.getSelectedRow().getId();
    //
    // hatóságig érvényes
    //
    try {
      // The date reads share one try block. A failing read skips the later reads in it and leaves
      // those buffer fields unset; it is logged except in the two input operations.
      nyilvAdatPuffer.hatIgLejarat = egtTartDatumPanel.getDate();
      //
      // Érvényesség kezdet (Felvitel)
      //
      if (getOperation() == TAJ101_10.OPERATION_SZEMELYFELVITEL) {
        // For a new person, ervKezdPanel is rebuilt from the visible start date only when that
        // date is set and is not today. Example: a start equal to today leaves ervKezd empty,
        // while a start a week back is copied.
        ervKezdPanel.clear();
        if (!ervenyvaltozasDatumPanel.isEmpty())
          if (ervenyvaltozasDatumPanel.compareToToday() != 0)
            ervKezdPanel.setDatum(ervenyvaltozasDatumPanel.getDate());
      }

      //
      // BMkapcsKod
      //
      if (bmKapcsKodConstField.getText() != null &&
        !bmKapcsKodConstField.getText().trim().equals("")) {
        // The connection code is converted to JdvNumber only when it is non-blank; a blank code
        // leaves the buffer field unset.
        nyilvAdatPuffer.bmKapcsKod = new JdvNumber(bmKapcsKodConstField.getText());
      }
      //
      // KK
      //
      if (kkField.getText() != null &&
        !kkField.getText().trim().equals("")) {
        nyilvAdatPuffer.oepKK = kkField.getText();
      }
      //
      // utolsó szinkronizálás dátuma
      //
      nyilvAdatPuffer.utolsoSzinkDatum = utolsoSzinkDatumPanel.getDate();

        //
        // érvényesség kezdete
        //

        nyilvAdatPuffer.ervKezd = ervKezdPanel.getDate();

        //
        // érvénytelenítés dátuma
        //

        nyilvAdatPuffer.ervtelenDatum = ervtelenDatumPanel.getDate();

    }
    catch (Exception e) {
        if (getOperation() != TAJ101_10.OPERATION_TAJPOTLAS && getOperation() != TAJ101_10.OPERATION_SZEMELYFELVITEL)
          log.error("Nem sikerült az adatpuffer feltöltése!", e);
    }
    //
    // Mindig puferozom a szinkronizálni mező értékét
    //
    nyilvAdatPuffer.szinkronizalni = new Boolean(szinkronizalniCheckBox.isSelected());
    //
    // Archív radio gombjai, azoknak állatapotuk
    //
    nyilvAdatPuffer.erv1RadioSelected=erv1CheckBox.isSelected();
    // Ticks are always saved, but label texts only for visible boxes; setErvButtons later hides a
    // box whose text is null.
    if (erv1CheckBox.isVisible())
      nyilvAdatPuffer.erv1RadioText=erv1CheckBox.getText();
    nyilvAdatPuffer.erv2RadioSelected=erv2CheckBox.isSelected();
    if (erv2CheckBox.isVisible())
      nyilvAdatPuffer.erv2RadioText=erv2CheckBox.getText();
    nyilvAdatPuffer.elutasitasOkaButtonVisible = elutasitasOkaButton.isVisible();
    nyilvAdatPuffer.ervStatuszText= ervStatuszConstField.getText();

    //
    // Archív érvényességi mező tartalma
    if (ervtelenOkQueryComboBox.getSelectedRow() != null)
      nyilvAdatPuffer.ervtelenOk = (String)ervtelenOkQueryComboBox.getSelectedRow().getId();
    nyilvAdatPuffer.ervbenTaj = ervbenTajTextField.getText();
    if (ervValtDokTipQueryComboBox.getSelectedRow() != null)
      nyilvAdatPuffer.ervValtDokTip = (String)ervValtDokTipQueryComboBox.getSelectedRow().getId();
    nyilvAdatPuffer.ervvaltDokAzonosito= ervvaltDokAzonositoTextField.getText();
    if (halalOrszagQueryComboBox.getSelectedRow() != null)
      nyilvAdatPuffer.halalOrszag = (JdvNumber)halalOrszagQueryComboBox.getSelectedRow().getId();
    // The country is stored twice: the id of the selected row when one matches, and always the
    // typed name, which setErvBlokkValues uses to restore it.
    nyilvAdatPuffer.halalOrszagNev = halalOrszagQueryComboBox.getText();
    nyilvAdatPuffer.halalHely = halalHelyTextField.getText();
    //
    // az adatokat rögzítő:
    //
    if (getOperation()!=TAJ101_10.OPERATION_SZEMELYFELVITEL && getOperation()!=TAJ101_10.OPERATION_TAJPOTLAS) {
      // Edits keep the original creator from szemelyInfo, while new entries record the current
      // user; the current user is the modifier in every case.
      nyilvAdatPuffer.letrehozo = f.szemelyInfo.getLetrehozo();
    }
    else {
      nyilvAdatPuffer.letrehozo = JdvClientSystem.getAktualisFelhasznalo().getId();
    }
    //
    // az adatokat módosító:
    //
    nyilvAdatPuffer.modosito = JdvClientSystem.getAktualisFelhasznalo().getId();
    //
    // mep id
    //
    nyilvAdatPuffer.mepId = JdvClientSystem.getAktualisFelhasznalo().getMepId();
    //
    // Eredeti érvényesség értéke
    //
    nyilvAdatPuffer.eredetiErvStatusz = f.szemelyInfo.getErvStatusz();
    //
    // A form hívásának helye
    //
    nyilvAdatPuffer.hivasHelye=f.getHivasHelye();
    // The swap and the two flags come last; setErvChanged receives isErvChanged, which is true
    // when either validity box is ticked.
    f.nyilvAdatPuffer = nyilvAdatPuffer;
    f.setNyilvFormChanged();
    f.setErvChanged(isErvChanged());
  }
  
  boolean isErvChanged() {
    // True for any ticked box, including a tick restored from the buffer by setErvButtons.
    return erv1CheckBox.isSelected() || erv2CheckBox.isSelected();
  }

  //
  // Visszaadja az újra generált tajszámot
  //
  public String getTajszam() {
    return ujTajSzam;
  }

  //
  // Overwrite JdvFrame closeFrameAccepting osztály
  //
  public boolean closeFrameAccepting() {
    // Asks only outside view mode while an exit is in progress. A no answer clears the exit flag
    // and passes this frame to setLastClosedFrame, and the refusal is returned.
    boolean retValue = true;
    TAJ101_10 f = getTAJ101_10Frame();
    if (!f.isOperationView() && isKilepesFolyamatban()) {
      retValue =JdvMessage.yesNo(this, "A beírt adatok adatbázisba rögzítése még nem történt meg.\n Valóban kilép?");
      if(!retValue){
        setKilepesFolyamatban(false);
        setLastClosedFrame(this);
      }
    }
    return retValue;
  }

	//
	// Érvénytelenitési okokhoz tartozó mezők állítása
	//
	void ervtelenOkQueryComboBoxhozTartozoMezokAllitasa(boolean enabled) {
		// Acts only when enabled is true and a row with a non-null id is selected; otherwise the
		// dependent fields keep their current state and values.
		if (enabled && ervtelenOkQueryComboBox.getSelectedRow() != null &&
            ervtelenOkQueryComboBox.getSelectedRow().getId() != null) {
			//
			// Érvényben maradó tajszám
			//
			if (((String)ervtelenOkQueryComboBox.getSelectedRow().getId()).trim().equals("D")) {
              // Reason "D" opens the ervbenTaj field; any other reason locks it and clears its
              // text, so no earlier number is buffered.
              ervbenTajTextField.setEnabled(true);
            }
            else {
              ervbenTajTextField.setEnabled(false);
              ervbenTajTextField.setText("");
            }
			//
			// Elhalálozási hely + ország
			//
			if (((String)ervtelenOkQueryComboBox.getSelectedRow().getId()).trim().equals("1") ||
                ((String)ervtelenOkQueryComboBox.getSelectedRow().getId()).trim().equals("2")) {
              // Reasons "1" and "2" open the halal country and place unless in view mode. An empty
              // country editor is preset to MAGYARORSZÁG, while a typed country is kept.
              boolean isView = getTAJ101_10Frame().isOperationView();
			  halalOrszagQueryComboBox.setEnabled(!isView);
              if (((JdvTextField)halalOrszagQueryComboBox.getEditor().getEditorComponent()).isEmpty())
                halalOrszagQueryComboBox.setSelectedItem("MAGYARORSZÁG");
              halalHelyTextField.setEnabled(!isView);
            }
            else {
              // Other reasons lock and empty both halal fields.
              halalOrszagQueryComboBox.setEnabled(false);
              halalHelyTextField.setEnabled(false);
              halalOrszagQueryComboBox.setSelectedItem(null);
              halalHelyTextField.setText("");
            }
		}
	}

  //
  // Az ervtelenOkQueryComboBox enabled tulajdonságának állítása a listával és a kapcsolódó mezőkkel együtt
  //
  void ervtelenOkQueryComboBoxSetEnabled(boolean enabled) {
    // The row swap runs first, while isEnabled still reports the old state, then the enable
    // change, then the dependent fields for the new state.
    refreshErvtelenOkQueryComboBox(enabled);
    ervtelenOkQueryComboBox.setEnabled(enabled);
    ervtelenOkQueryComboBoxhozTartozoMezokAllitasa(enabled);
  }

	private void refreshComboBoxes(boolean ujEnabled) {
		refreshJogcimQueryComboBox(ujEnabled);
		refreshErvtelenOkQueryComboBox(ujEnabled);
	}

	private void refreshJogcimQueryComboBox(boolean ujEnabled) {
		// The selection to restore is the row id, or the row's description when the id is null, or
		// null when nothing is selected.
		refreshComboBox(jogcimQueryComboBox, jogcimQueryComboBox.isEnabled(), ujEnabled, vectorJogcimErvenyes,
			vectorJogcimOsszes, jogcimQueryComboBox.getSelectedRow() == null ? null :
			(jogcimQueryComboBox.getSelectedRow().getId() == null ? (String)jogcimQueryComboBox.getSelectedRow().getDescription() : (String)jogcimQueryComboBox.getSelectedRow().getId()));
	}

	private void refreshErvtelenOkQueryComboBox(boolean ujEnabled) {
		refreshComboBox(ervtelenOkQueryComboBox, ervtelenOkQueryComboBox.isEnabled(), ujEnabled, vectorErvtelenOkErvenyes,
			vectorErvtelenOkOsszes, ervtelenOkQueryComboBox.getSelectedRow() == null ? null :
			(ervtelenOkQueryComboBox.getSelectedRow().getId() == null ? (String)ervtelenOkQueryComboBox.getSelectedRow().getDescription() : (String)ervtelenOkQueryComboBox.getSelectedRow().getId()));
	}

	private void refreshComboBox(JdvQueryComboBox comboBox, boolean aktualisEnabled, boolean ujEnabled,
		Vector ervenyes, Vector osszes, String kulcs) {
		// Swaps only on a real change of enabled state. Example: a disabled combo showing the full
		// rows that is now enabled gets the enabled-state rows and reselects kulcs; a call with an
		// unchanged state does nothing.
		if (ujEnabled != aktualisEnabled) {
			comboBox.getQueryModel().setRows(ujEnabled ? ervenyes : osszes);
			comboBox.setSelectedItemById(kulcs);
		}
	}

  void igazolvanyInfoRefresh() {
    try {
      TAJ101_10 f = getTAJ101_10Frame();
      // Any exception from the fetch is caught and ignored, leaving igazolvanyInfo unchanged.
      igazolvanyInfo = igazolvanyClient.getIgazolvanyInfo(f.szemelyInfo.getId());
    } catch(Exception e) {}
  }

  public void setKellWindowActivated(boolean b) {
    kellWindowActivated=b;
  }

  public JdvNumber getIktatoszam() {
    // Read from the main frame on every call; buttonRogzitActionPerformed reads it once per save.
    return getTAJ101_10Frame().getIktatoszam();
  }
}
