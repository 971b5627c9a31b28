/*
 * A Swing frame that searches the TAJ_BMK_SZEMELYEK table with the filled-in search fields and
 * shows the matching rows in bmTable. Choosing a row there loads that row's error records into
 * hibaTable. The frame itself listens to its buttons, to both query models and to bmTable's row
 * selection, so hitsLoaded and valueChanged decide which buttons, fields and panes are active
 * after each load. Both models must exist before initComponents binds the tables to them. The
 * frame can also delete the selected person's errors through OP05_IntClient and build a
 * downloadable list file through ListaKeszitesClient.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.gui.JdvTextFieldDocument;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.client.ListaKeszitesClient;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * One instance serves as the action listener for the four working buttons, the query listener for
 * both models, and the selection listener for bmTable's rows.
 */
public class OP05 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener, ListSelectionListener {
	private static final Category log = Category.getInstance(OP05.class);
	
	//--- tablamodelek
	private JdvQueryTableModel bmModel = new JdvQueryTableModel(new JdvQueryClient() );
	/**
	 * Error model holding three internal columns, of which only the first two are shown;
	 * hitsLoaded reads the hidden third column by index 2.
	 */
	private JdvQueryTableModel hibaModel = new JdvQueryTableModel(new JdvQueryClient());
	
	//--- az adatok tenyleges torlesere szolgal
	private OP05_IntClient hibaTorol = new OP05_IntClient();
	//--- a listakeszituo modul kliense
	private ListaKeszitesClient lista =	new ListaKeszitesClient();
	//---- a felulet allapotai
	private static final int NEITHER = 2;
	/**
	 * Screen states for setScreen: ONLY_TABLE shows the error pane, ONLY_LABEL shows the "no such
	 * person" label in its place, and any other value, such as NEITHER, hides both.
	 */
	private static final int ONLY_TABLE = 1;
	private static final int ONLY_LABEL = 0;
	
	//--- a bmtable oszlopinak nevei, a megfelelo mezo internal neve, es a szelessege
	private String[][] bmAdatok={
		{"Viselt vezetéknév","VISELT_VEZETEKNEV","200"}
		,{"Viselt utónév1","VISELT_UTONEV1","200"}
		,{"Viselt utónév2","VISELT_UTONEV2","200"}
		,{"Viselt dr használat","VISELT_DR_HASZNALAT","200"}
		,{"Viselt név használat","NEV_HASZNALAT","150"}
		,{"Viselt név érv.dát.","BM_VISELT_NEV_ERVENY_DATUM","140"}
		,{"Viselt név átv.dát.","BM_VISELT_NEV_ATVEZ_DATUM","140"}
		,{"Születési vezetéknév","VEZETEKNEV","200"}
		,{"Születési utónév1","UTONEV1","200"}
		,{"Születési utónév2","UTONEV2","200"}
		,{"Születési dr használat","DR_HASZNALAT","160"}
		,{"Születési név érv.dát.","BM_SZUL_NEV_ERVENY_DATUM","150"}
		,{"Születési név átv.dát.","BM_SZUL_NEV_ATVEZ_DATUM","150"}
		,{"Neme","NEME","70"}
		,{"Neme változás dát.","BM_NEME_VALTOZAS_DATUM","150"}
		,{"Neme átvezetés dát.","BM_NEME_ATVEZETES_DATUM","150"}
		,{"Születési dátum","SZULETES_DATUM","140"}
		,{"Születési hely ország","SZULETESI_HELY_ORSZAG_NEVE","200"}
		,{"Születési hely település","SZULETESI_HELYE","200"}
		,{"Születési hely kerület","SZULETES_KERULET","160"}
		,{"Anyja vezetékneve","ANYJA_VEZETEKNEVE","200"}
		,{"Anyja utónév1","ANYJA_UTONEVE1","200"}
		,{"Anyja utónév2","ANYJA_UTONEVE2","200"}
		,{"Anyja dr használat","ANYJA_DR_HASZNALAT","200"}
		,{"Anyja neve érv.dát.","BM_ANYJA_NEVE_ERVENY_DATUM","200"}
		,{"Anyja neve átvez.dat.","BM_ANYJA_NEVE_ATVEZ_DATUM","200"}
		,{"Állampolgárság","ALLAMPOLGARSAG","200"}
		,{"Állampolgárság érv.dát.","BM_ALLAMPOLGARSAG_ERV_DATUM","200"}
		,{"Állampolgárság átv-dát.","BM_ALLAMPOLGARSAG_ATV_DATUM","200"}
		,{"Lakóhely ir.szám","LAKO_IRANYITOSZAM","130"}
		,{"Lakóhely település","LAKO_TELEPULES","200"}
		,{"Lakóhely település kerület","LAKO_TELEP_KER","200"}
		,{"Lakóhely közterület","LAKO_KOZTERULETNEV","200"}
		,{"Lakóhely közterület jelleg","LAKO_KOZTERULET_JELLEG","200"}
		,{"Lakóhely házszám","LAKO_HAZSZAM","140"}
		,{"Lakóhely épület","LAKO_EPULET","140"}
		,{"Lakóhely lépcsőház","LAKO_LEPCSOHAZ","150"}
		,{"Lakóhely szint","LAKO_SZINT","130"}
		,{"Lakóhely ajtó","LAKO_AJTO","130"}
		,{"Lakóhely bejelentkezés dát.","LAKO_BEJELENTKEZES_DATUM","200"}
		,{"Lakóhely kijelentkezés dát.","LAKO_KIJELENTKEZES_DATUM","200"}
		,{"Lakóhely fiktívvé válás dát.","LAKO_FIKTIV_DATUM","200"}
		,{"Lakóhely átv.dát.","BM_LAKO_ATVEZETES_DATUM","140"}
		,{"Lakóhely változás jelzés","LAKOVALT_JELZES","200"}
		,{"Tartózkodási h. ir.szám","TART_IRANYITOSZAM","170"}
		,{"Tartózkodási h. település","TART_TELEPULES","200"}
		,{"Tartózkodási h. település kerület","TART_TELEP_KER","230"}
		,{"Tartózkodási h. közterület","TART_KOZTERULETNEV","200"}
		,{"Tartózkodási h. közterület jelleg","TART_KOZTERULET_JELLEG","240"}
		,{"Tartózkodási h. házszám","TART_HAZSZAM","170"}
		,{"Tartózkodási h. épület","TART_EPULET","170"}
		,{"Tartózkodási h. lépcsőház","TART_LEPCSOHAZ","200"}
		,{"Tartózkodási h. szint","TART_SZINT","160"}
		,{"Tartózkodási h. ajtó","TART_AJTO","150"}
		,{"Tartózkodási h. bejelentkezés dát.","TART_BEJELENTKEZES_DATUM","240"}
		,{"Tartózkodási h. kijelentkezés dát.","TART_KIJELENTKEZES_DATUM","240"}
		,{"Tartózkodási h. fiktívvé válás dát.","TART_FIKTIV_DATUM","250"}
		,{"Tartózkodási h. változás jelzés","TARTVALT_JELZES","250"}
		,{"Tartózkodási h. átv.dát.","BM_TART_ATVEZETES_DATUM","220"}
		,{"Családi állapot","CSALADI_ALLAPOT","130"}
		,{"Családi állapot érv.dát.","BM_CSALADI_ALL_ERVENY_DATUM","180"}
		,{"Családi állapot átv..dát.","BM_CSALADI_ALL_ATVEZ_DATUM","180"}
		,{"Újszülött jelzése","UJSZULOTT","140"}
		,{"Dokumentum","DOKUMENTUM","200"}
		,{"Halálozás dátuma","HALALOZAS_DATUM","200"}
		,{"Halálozás helye ország","HALALOZASI_HELY_ORSZAG_NEVE","200"}
		,{"Halálozás helye","HALALOZASI_HELY","200"}
		,{"Halálozás helye kerület","HALALOZAS_KERULET","200"}
		,{"Nyilvántartás jogcíme","BM_NYILVANTARTAS_JOGCIME","200"}
		,{"Nyilvántartás jogcím érv.dát. ","BM_NYT_JOGCIM_ERVENY_DATUM","200"}
		,{"Nyilvántartás jogcím átv.dát.","BM_NYT_JOGCIM_ATVEZ_DATUM","200"}
		,{"Passzív","PASSZIV","200"}
		,{"Passziválás dátuma","PASSZIVALAS_DATUM","170"}
		,{"Passziválás átv.dát.","BM_PASSZIVALAS_ATVEZ_DATUM","170"}
		,{"Külföldi tartózkodás kezd.dát.","KULF_TART_KEZD","220"}
		,{"Külföldi tartózkodás vége dát.","KULF_TART_VEGE","220"}
		,{"EGT tart. dát.","EGT_TART_DATUM","160"}
		,{"Karbantartás dát.","KARBANTARTAS_DATUM","170"}
		,{"Kapcsolati kód","BM_KAPCSOLAT","150"}
		,{"Névkulcs","NEVKULCS","200"}
		,{"Személyi adatváltozás jelzés","SZEMVALT_JELZES","220"}
		,{"Megújítás dátum","MEGUJDAT","170"}
		,{"","ID","100"}
	};  	
	
  //---- KOMPONENSEK -----------------------------------------------------------  
  private JdvTextFieldDocument jdvTextFieldDocument1;
  private JdvStatusBarPanel statusBarPanel;
  private JdvPanel foPanel;
  private JdvLabel jdvLabel1;
  private JdvScrollPane bmScrollPane;
  private JdvTable bmTable;
  private JdvLabel jdvLabel2;
  private JdvScrollPane hibaScrollPane;
  private JdvTable hibaTable;
  private JdvPanel keresPanel;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvDatePanel karbantartasDatePanel;
  private JdvLabel jdvLabel5;
  private JdvDatePanel szuletes1DatePanel;
  private JdvLabel jdvLabel7;
  private JdvTextField szuletesiVezeteknevTextField;
  private JdvLabel jdvLabel8;
  private JdvTextField szuletesiUtonev1TextField;
  private JdvLabel jdvLabel9;
  private JdvTextField szuletesiHelyTextField;
  private JdvLabel jdvLabel10;
  private JdvTextField anyjaVezetekneveTextField;
  private JdvLabel jdvLabel11;
  private JdvTextField anyjaUtoneve1TextField;
  private JdvDatePanel szuletes2DatePanel;
  private JdvLabel jdvLabel12;
  private JdvLabel jdvLabel13;
  private JdvTextField nemeTextField;
  private JdvPanel buttonPanel;
  private JdvButton keresesifeltetelButton;
  private JdvButton keresestinditButton;
  private JdvButton torlesButton;
  private JdvButton listazButton;
  private JdvButtonKilep kilepButton;
  private JdvButtonHelp sugoButton;
  private JdvLabel nemletezoLabel;
  
  /** Creates new form OP05 */
  public OP05() {
    //--- a modellek legyartasa a componensek elott
    createbmModel();
    createhibaModel();
    
    // initComponents binds the tables to the models built above, and afterInitComponents then
    // sizes the table columns that those models define, so this order has to stay.
    initComponents();
    afterInitComponents();
  }
  
  /**
   * Builds every component and places it with absolute bounds: foPanel sits in the centre of the
   * content pane and the status bar sits at the bottom.
   */
  private void initComponents()//GEN-BEGIN:initComponents
  {
    jdvTextFieldDocument1 = new JdvTextFieldDocument();
    statusBarPanel = new JdvStatusBarPanel();
    foPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    bmScrollPane = new JdvScrollPane();
    bmTable = new JdvTable();
    jdvLabel2 = new JdvLabel();
    hibaScrollPane = new JdvScrollPane();
    hibaTable = new JdvTable();
    keresPanel = new JdvPanel();
    jdvLabel3 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    karbantartasDatePanel = new JdvDatePanel();
    jdvLabel5 = new JdvLabel();
    szuletes1DatePanel = new JdvDatePanel();
    jdvLabel7 = new JdvLabel();
    szuletesiVezeteknevTextField = new JdvTextField();
    jdvLabel8 = new JdvLabel();
    szuletesiUtonev1TextField = new JdvTextField();
    jdvLabel9 = new JdvLabel();
    szuletesiHelyTextField = new JdvTextField();
    jdvLabel10 = new JdvLabel();
    anyjaVezetekneveTextField = new JdvTextField();
    jdvLabel11 = new JdvLabel();
    anyjaUtoneve1TextField = new JdvTextField();
    szuletes2DatePanel = new JdvDatePanel();
    jdvLabel12 = new JdvLabel();
    jdvLabel13 = new JdvLabel();
    nemeTextField = new JdvTextField();
    buttonPanel = new JdvPanel();
    keresesifeltetelButton = new JdvButton();
    keresestinditButton = new JdvButton();
    torlesButton = new JdvButton();
    listazButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    sugoButton = new JdvButtonHelp();
    nemletezoLabel = new JdvLabel();

    setTitle("BMK várakozó személyek lekérdezése");
    setName("OP05");
    statusBarPanel.setFrame("OP05");
    getContentPane().add(statusBarPanel, java.awt.BorderLayout.SOUTH);

    // With a null layout, each component gets its position and size only from the setBounds call
    // that follows its add.
    foPanel.setLayout(null);

    jdvLabel1.setText("BMK várakozó személyek");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    foPanel.add(jdvLabel1);
    jdvLabel1.setBounds(320, 10, 190, 19);

    bmTable.setModel(bmModel);
    // Auto-resize is off so the widths from bmAdatok are kept, and the scroll pane scrolls
    // sideways across the 82 visible columns.
    bmTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    bmScrollPane.setViewportView(bmTable);

    foPanel.add(bmScrollPane);
    bmScrollPane.setBounds(10, 30, 780, 160);

    jdvLabel2.setText("Hibák");
    jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    jdvLabel2.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
    jdvLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    foPanel.add(jdvLabel2);
    jdvLabel2.setBounds(380, 200, 50, 19);

    // The error table gets its own model, whose two visible columns are sized in
    // setColumnsPreferredWidth.
    hibaTable.setModel(hibaModel);
    hibaTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    hibaScrollPane.setViewportView(hibaTable);

    foPanel.add(hibaScrollPane);
    hibaScrollPane.setBounds(10, 220, 780, 100);

    // The search panel also uses absolute positions, so the bounds below are relative to this
    // panel and not to foPanel.
    keresPanel.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    keresPanel.setLayout(null);

    jdvLabel3.setText("Keresési feltétel :");
    jdvLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    keresPanel.add(jdvLabel3);
    jdvLabel3.setBounds(10, 12, 130, 19);

    jdvLabel4.setText("Karbantartás dátuma:");
    keresPanel.add(jdvLabel4);
    jdvLabel4.setBounds(170, 10, 137, 19);

    keresPanel.add(karbantartasDatePanel);
    karbantartasDatePanel.setBounds(330, 10, 90, 25);

    jdvLabel5.setText("Születési dátum :");
    keresPanel.add(jdvLabel5);
    jdvLabel5.setBounds(10, 50, 110, 19);

    keresPanel.add(szuletes1DatePanel);
    szuletes1DatePanel.setBounds(160, 50, 90, 25);

    jdvLabel7.setText("Születési vezetéknév :");
    keresPanel.add(jdvLabel7);
    jdvLabel7.setBounds(10, 80, 140, 19);

    // This field feeds the vezeteknev equality filter in getBmSql, and its length cap of 50
    // differs from the cap of 25 on the given-name fields.
    szuletesiVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
    szuletesiVezeteknevTextField.setOnlyAlphabet(true);
    szuletesiVezeteknevTextField.setMaxNrOfChars(50);
    szuletesiVezeteknevTextField.setUpperCase(true);
    szuletesiVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
    keresPanel.add(szuletesiVezeteknevTextField);
    szuletesiVezeteknevTextField.setBounds(160, 80, 210, 24);

    jdvLabel8.setText("Születési utónév1 :");
    keresPanel.add(jdvLabel8);
    jdvLabel8.setBounds(410, 80, 119, 19);

    szuletesiUtonev1TextField.setOnlyAlphabet(true);
    szuletesiUtonev1TextField.setMaxNrOfChars(25);
    szuletesiUtonev1TextField.setUpperCase(true);
    keresPanel.add(szuletesiUtonev1TextField);
    szuletesiUtonev1TextField.setBounds(540, 80, 210, 25);

    jdvLabel9.setText("Születési hely :");
    keresPanel.add(jdvLabel9);
    jdvLabel9.setBounds(410, 50, 120, 19);

    szuletesiHelyTextField.setOnlyAlphabet(true);
    szuletesiHelyTextField.setUpperCase(true);
    keresPanel.add(szuletesiHelyTextField);
    szuletesiHelyTextField.setBounds(540, 50, 210, 25);

    jdvLabel10.setText("Anyja vezetékneve :");
    keresPanel.add(jdvLabel10);
    jdvLabel10.setBounds(10, 110, 126, 19);

    anyjaVezetekneveTextField.setPreferredSize(new java.awt.Dimension(407, 24));
    anyjaVezetekneveTextField.setOnlyAlphabet(true);
    anyjaVezetekneveTextField.setMaxNrOfChars(50);
    anyjaVezetekneveTextField.setUpperCase(true);
    anyjaVezetekneveTextField.setMinimumSize(new java.awt.Dimension(300, 24));
    keresPanel.add(anyjaVezetekneveTextField);
    anyjaVezetekneveTextField.setBounds(160, 110, 210, 24);

    jdvLabel11.setText("Anyja utóneve1 :");
    keresPanel.add(jdvLabel11);
    jdvLabel11.setBounds(410, 110, 110, 19);

    anyjaUtoneve1TextField.setOnlyAlphabet(true);
    anyjaUtoneve1TextField.setMaxNrOfChars(25);
    anyjaUtoneve1TextField.setUpperCase(true);
    keresPanel.add(anyjaUtoneve1TextField);
    anyjaUtoneve1TextField.setBounds(540, 110, 210, 25);

    keresPanel.add(szuletes2DatePanel);
    szuletes2DatePanel.setBounds(280, 50, 90, 25);

    jdvLabel12.setText("-");
    keresPanel.add(jdvLabel12);
    jdvLabel12.setBounds(260, 50, 10, 20);

    // nemeTextField has no length cap here, and its content goes into the neme equality filter
    // unchanged apart from apostrophe doubling.
    jdvLabel13.setText("Neme ( F / N ) :");
    keresPanel.add(jdvLabel13);
    jdvLabel13.setBounds(600, 20, 100, 19);

    nemeTextField.setOnlyAlphabet(true);
    nemeTextField.setUpperCase(true);
    keresPanel.add(nemeTextField);
    nemeTextField.setBounds(700, 18, 50, 25);

    foPanel.add(keresPanel);
    keresPanel.setBounds(20, 330, 760, 150);

    // Disabled at start; hitsLoaded enables it only after a search returns at least one person,
    // and it then resets the form for a new search.
    keresesifeltetelButton.setMnemonic('T');
    keresesifeltetelButton.setText("Keresési feltétel");
    keresesifeltetelButton.setPreferredSize(new java.awt.Dimension(140, 25));
    keresesifeltetelButton.setEnabled(false);
    keresesifeltetelButton.addActionListener(this);
    buttonPanel.add(keresesifeltetelButton);

    // The only search control that is active at start, because the fields start enabled.
    keresestinditButton.setMnemonic('I');
    keresestinditButton.setText("Keresést indít");
    keresestinditButton.setPreferredSize(new java.awt.Dimension(140, 25));
    keresestinditButton.addActionListener(this);
    buttonPanel.add(keresestinditButton);

    // Stays disabled until hitsLoaded finds an error row whose hidden remark contains one of its
    // two markers.
    torlesButton.setMnemonic('t');
    torlesButton.setText("Hiba törlése");
    torlesButton.setPreferredSize(new java.awt.Dimension(110, 25));
    torlesButton.setEnabled(false);
    torlesButton.addActionListener(this);
    buttonPanel.add(torlesButton);

    listazButton.setMnemonic('l');
    listazButton.setText("Listáz");
    listazButton.setPreferredSize(new java.awt.Dimension(110, 25));
    listazButton.addActionListener(this);
    buttonPanel.add(listazButton);

    // The exit and help buttons are not registered with this frame, so actionPerformed never sees
    // them.
    buttonPanel.add(kilepButton);

    sugoButton.setTopic("OP05");
    buttonPanel.add(sugoButton);

    foPanel.add(buttonPanel);
    buttonPanel.setBounds(10, 490, 780, 40);

    // The label sits inside the area of hibaScrollPane (220 to 320 vertically), and setScreen
    // never shows both at once.
    nemletezoLabel.setText("Nem létező személy a TAJ-ban.");
    nemletezoLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    foPanel.add(nemletezoLabel);
    nemletezoLabel.setBounds(290, 240, 220, 19);

    getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

  }//GEN-END:initComponents
  
  /** a gombesemenyek szetosztasa */
	public void actionPerformed(ActionEvent actionEvent) {
  	// Buttons are told apart by action command string, so every button needs a distinct command;
  	// an event that matches none of them is ignored.
  	String command = actionEvent.getActionCommand();
  	if (command.equals( keresesifeltetelButton.getActionCommand())) {
  		keresesiFeltetel();
  	}
  	else if (command.equals( keresestinditButton.getActionCommand())) {
  		keresestIndit();
  	} 
  	else if (command.equals( torlesButton.getActionCommand())) {
  		hibaTorles();
  	} 
  	else if (command.equals( listazButton.getActionCommand())) {
  		listaz();
  	}
	}
	
	/** keresesi felteteleket kell osszegyujteni */
	private void keresesiFeltetel() {
  	// Returns the frame to edit mode: the search fields open again, the reset button goes
  	// inactive, and the start button becomes active.
  	keresesifeltetelButton.setEnabled(false);
  	keresestinditButton.setEnabled(true);
		setFields(true);
  	//--- mindket tablatol valo elvalasztasi pozicio
		setScreen(NEITHER);
  	//--- mindket tablamodel uritese
  	bmModel.clear();
  	hibaModel.clear();
  	
  	szuletes1DatePanel.requestFocus();
	}
	
	/**
	 * The progress message stays on screen until hitsLoaded clears it when a load finishes;
	 * nothing is loaded when validation fails.
	 */
	private void keresestIndit() {
		if (validSearch()) {
			JdvMessage.showMessage(this, "A keresés folyamatban van...");
			startLoad();
		}		
	}
  
  //---- a lekerdezesek eredmenyeinek kezelese ---------------------------------
	/** akkor fut le, amikor valamelyik tablamodell betoltotte a talalatokat */
	public void hitsLoaded(JdvQueryEvent e) {
  	//---a sikeres toltes minden esetben kitorli az info uzenetet
  	JdvMessage.clearMessage();
  	// The event source is compared by reference against both models, because the frame listens to
  	// both and the follow-up action depends on which one finished.
  	if( (JdvQueryTableModel)e.getSource() == bmModel) {
  		//--- nincs talalat
  		if(bmModel.getRowCount() == 0) {
  			// With no hits, the fields stay editable and the error area is hidden, while the
  			// search button keeps its state so the user can change the criteria and search again.
  			JdvMessage.errorMsg( this, 1075 );
  			setFields(true);
  			setScreen(NEITHER);
  		}
  		else {
  			keresesifeltetelButton.setEnabled(true);
  			keresestinditButton.setEnabled(false);
  			torlesButton.setEnabled(false);
  			setFields(false);
  			bmTable.setEnabled(true);
  			// Selecting row 0 fires valueChanged, which loads the errors of the first person, so
  			// the error table fills without a click.
  			bmTable.getSelectionModel().setSelectionInterval(0, 0);
  			bmTable.requestFocus();
  		}		  		
  	}
  	else if( (JdvQueryTableModel)e.getSource() == hibaModel) {
  		// Delete is disabled before the scan below, so it ends up enabled only when this load
  		// contains a matching row.
  		torlesButton.setEnabled(false);
  		if(hibaModel.getRowCount() == 0) {
  			//--- nincs hiba: a "nem letezo szemely" felirat jelenik meg
  			setScreen(ONLY_LABEL);
  		}
  		else {
  			setScreen(ONLY_TABLE);
  			hibaTable.setEnabled(true);
  			for (int i=0;i<hibaModel.getRowCount();i++) {
  				// Index 2 is the hidden MEGJEGYZES column; getHibaSql turns a null remark into a
  				// single space, so each row carries a value to search.
  				String megjegyzes=hibaModel.getValueAt(i,2).toString();;  		  			
  				// Either marker in any row enables deletion, and later rows never disable it
  				// again; for example, with three rows where only the second contains SZM_2_UK, the
  				// button ends up enabled.
  				if ((megjegyzes.indexOf("SZM_1_UK")!=-1)||(megjegyzes.indexOf("SZM_2_UK")!=-1)) {
  					torlesButton.setEnabled(true);
  				}
  			}
  		}
  	}
	}
	
	// --- ListSelectionListener ---------------------------------------------
	public void valueChanged(ListSelectionEvent listSelectionEvent) {
		// Intermediate events fired while a selection is still being dragged are skipped, so
		// errors load once per settled selection.
		if (listSelectionEvent.getValueIsAdjusting()) 
    	return;
	
		ListSelectionModel lsm = (ListSelectionModel)listSelectionEvent.getSource();
		if (lsm == bmTable.getSelectionModel()) {
			// An empty result table leaves no person to show errors for, so both models are
			// cleared and no query runs.
			if (bmTable.getRowCount()==0) {
				//--- ures tabla: mindket modell uritese
				bmModel.clear();
				hibaModel.clear();
				return;
			}
			// With no row selected (a finished load clears the selection) there is no person id.
			if (lsm.isSelectionEmpty()) return;
			// Each settled change of the selected person reloads the error table; the table stays
			// disabled until hitsLoaded enables it.
			hibaModel.clear();
			hibaTable.setEnabled(false);
			loadHiba();							
		}			
	}
	
	//---- INIT rutinok ----------------------------------------------------------
	private void createbmModel() {
		// bmAdatok has 83 entries, and the last one (ID) has an empty header, so the model shows
		// 82 columns but knows all 83 internal names; getCurrentId reads ID by name.
		bmModel.setColumnCount(bmAdatok.length-1);
		String[] bmInternalColumnNames = new String[bmAdatok.length];
		for (int i=0;i<bmAdatok.length;i++) {
			bmInternalColumnNames[i] = bmAdatok[i][1];
			if (i < bmAdatok.length-1) {
				bmModel.addColumnName(bmAdatok[i][0]);
			}
		}
		bmModel.setInternalColumnNames(bmInternalColumnNames);
		bmModel.setAllColumnClasses(Object.class);
		// The same value, 200, is used for both the row cap and the page size.
		bmModel.setMaxRows(200);
		bmModel.setPageSize(200);
		//--- a modell figyelje esemenyeit
		bmModel.addQueryListener(this);
	}
	
	/**
	 * The three internal names line up by position with the three columns selected in getHibaSql.
	 */
	private void createhibaModel() {
		//--- 3 belso oszlop, ebbol 2 lathato
		hibaModel.setInternalColumnNames(new String[] {"KELETKEZESI_IDO"
			,"HIBA","MEGJEGYZES" });
		hibaModel.setColumnCount(2);
		hibaModel.addColumnName("Keletkezési idő");
		hibaModel.addColumnName("Hiba");
		hibaModel.setAllColumnClasses(Object.class);
		hibaModel.setMaxRows(40);
		hibaModel.setPageSize(40);
		//--- a modell figyelje esemenyeit
		hibaModel.addQueryListener(this);
	}
	
	/** a tablak bekotese a statusbarba, billentyu- es kijeloles-figyelok beallitasa */ 
	private void afterInitComponents() {

		// Registers the frame again under its own name, which initComponents set to "OP05".
		statusBarPanel.setFrame(this.getName());
		//--- a tablak regisztralasa a statusbarban
		statusBarPanel.registerJTable( hibaTable);
		statusBarPanel.registerJTable( bmTable);

		//--- a frame elso keylistenere a tablakon is figyeljen
		KeyListener[] ls = getListeners(KeyListener.class);
		
		setColumnsPreferredWidth();

		// Gives both tables the frame's first key listener, so key handling also works while a
		// table has focus; this takes index 0 of whatever listeners the frame holds at this point.
		hibaTable.addKeyListener(ls[0]);
		bmTable.addKeyListener(ls[0]);

		// Only bmTable's selection is watched; selecting a row in hibaTable starts no action.
		bmTable.getSelectionModel().addListSelectionListener(this);
		
		// Initial state: both tables are inactive and both the error table and the label are
		// hidden until a search returns rows.
		hibaTable.setEnabled(false);
		bmTable.setEnabled(false);
		setScreen(NEITHER);				
	}
	
	private void setColumnsPreferredWidth() {
  	// Only the two visible error columns get widths: 150 for the time and 600 for the error text.
  	hibaTable.getColumnModel().getColumn(0).setPreferredWidth(150);
  	hibaTable.getColumnModel().getColumn(1).setPreferredWidth(600);
		for (int i=0;i<bmAdatok.length-1;i++) {
			// The third element of each bmAdatok entry is parsed as the pixel width, so an entry
			// that is not a number would throw NumberFormatException; the loop stops before ID,
			// which has no visible column.
			bmTable.getColumnModel().getColumn(i).setPreferredWidth(Integer.parseInt(bmAdatok[i][2]));
		}
	}	
	
	//---- AKCIOK ----------------------------------------------------------------	
	private boolean validSearch() {
		// Checks run in a fixed order and stop at the first failure, moving focus to the field at
		// fault: each date must be empty or valid, the birth-date range must have both ends or
		// neither, the end must not precede the start, and at least one field must be filled.
		if (!karbantartasDatePanel.isEmpty() && !karbantartasDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100,"  Karbantartás dátuma");
			karbantartasDatePanel.requestFocustoFirstField();						
			return false;
		}
		if (!szuletes1DatePanel.isEmpty() && !szuletes1DatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100,"  Születési dátum ... -tól");
			szuletes1DatePanel.requestFocustoFirstField();						
			return false;
		}
		if (!szuletes2DatePanel.isEmpty() && !szuletes2DatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100,"  Születési dátum ... -ig");
			szuletes2DatePanel.requestFocustoFirstField();						
			return false;
		}
		// A range with only one end is rejected from either side; for example, an empty "from"
		// with a filled "to" fails here, and the reverse fails on the next check.
		if (szuletes1DatePanel.isEmpty() && !szuletes2DatePanel.isEmpty()) {
			JdvMessage.errorMsg(this,"Születési dátum ... -tól  ",1006);
			szuletes1DatePanel.requestFocustoFirstField();
			return false;
		}
		if (szuletes2DatePanel.isEmpty() && !szuletes1DatePanel.isEmpty()) {
			JdvMessage.errorMsg(this,"Születési dátum ... -ig  ",1006);
			szuletes2DatePanel.requestFocustoFirstField();
			return false;
		}
		if (!szuletes1DatePanel.isEmpty() && !szuletes2DatePanel.isEmpty()) {
			// An end date equal to the start date passes, since only compareTo below 0 is
			// rejected; this matches the inclusive between in getBmSql.
			if (szuletes2DatePanel.compareTo(szuletes1DatePanel)<0) {
				JdvMessage.errorMsg(this,1102);
				szuletes2DatePanel.requestFocustoFirstField();
				return false;
			}
		}
		// All nine search inputs are tested, so a search with no criteria at all is refused.
		if (karbantartasDatePanel.isEmpty() && szuletes1DatePanel.isEmpty()
			 && szuletes2DatePanel.isEmpty()
			 && anyjaVezetekneveTextField.isEmpty()
			 && anyjaUtoneve1TextField.isEmpty()
			 && szuletesiUtonev1TextField.isEmpty()
			 && szuletesiVezeteknevTextField.isEmpty()
			 && szuletesiHelyTextField.isEmpty()
			 && nemeTextField.isEmpty()) {
			JdvMessage.errorMsg(this,"Legalább 1 keresési feltétel közül kitöltése kötelező!");
			szuletes1DatePanel.requestFocustoFirstField();
			return false;				 	
		}
		return true;		
	}

	/** a lekerdezesek inditasa, tablak uritese */
	private void startLoad() {
		//--- kiuritjuk a tablat
		bmModel.clear();
		// The table stays disabled during the load, and hitsLoaded enables it again once rows
		// arrive.
		bmTable.setEnabled(false);
		bmModel.setSql(getBmSql());
		bmModel.loadHits();
		// The row count is read straight after loadHits; when rows are present, the errors are
		// loaded for whichever bmTable row getCurrentId finds selected at that moment.
		if (bmModel.getRowCount()>0) {
			loadHiba();
		}
		else {
			torlesButton.setEnabled(false);
		}
	}
	
	private void loadHiba() {
		// Clears the old errors and builds the query from the currently selected bmTable row, so a
		// row must be selected first.
		hibaModel.clear();
  	hibaTable.setEnabled(false);
  	hibaModel.setSql(getHibaSql());
		hibaModel.loadHits();		
	}
	
	//--------------------------------- SQL --------------------------------------	
  /** SQL szovegliteralba irt ertekben az aposztrofok duplazasa */
  private static String sqlStr(String s) {
  	// Doubles each apostrophe so a value stays inside its quoted SQL literal; for example, O'HARA
  	// becomes O''HARA, and null is passed through as null.
  	return s == null ? null : s.replace("'", "''");
  }

  private String getBmSql() {
  	// Selects every internal name in bmAdatok order, ID included, so the result columns match the
  	// model's internal column names.
  	StringBuffer sql = new StringBuffer();
  	sql.append("select ");
  	for (int i=0;i<bmAdatok.length;i++) {
  		if (i>0) sql.append(",");
  		sql.append(bmAdatok[i][1]);
  	}
  	// The condition ID>0 gives every optional filter below a fixed starting point, so each one can
  	// simply append " and ...".
  	sql.append(" from TAJ_BMK_SZEMELYEK where ID>0");  	
  	if (!karbantartasDatePanel.isEmpty()) {
  		// Compares the date as text in YYYY.MM.DD form, so getDateStr has to produce that same
  		// form for any rows to match.
  		sql.append(" and to_char(KARBANTARTAS_DATUM,'YYYY.MM.DD')='"
  			+karbantartasDatePanel.getDateStr() + "'");  		
  	}
		// between includes both ends; for example, 1980.01.01 to 1980.12.31 matches every birth
		// date in 1980.
		if (!szuletes1DatePanel.isEmpty() && !szuletes2DatePanel.isEmpty()) {
			sql.append(" and SZULETES_DATUM");
			sql.append(" between to_date('");
			sql.append(szuletes1DatePanel.getDateStr());
			sql.append("','YYYY.MM.DD')");		
			sql.append(" and to_date('");
			sql.append(szuletes2DatePanel.getDateStr());
			sql.append("','YYYY.MM.DD')");		
		}
  	if (!szuletes1DatePanel.isEmpty() && szuletes2DatePanel.isEmpty()) {
  		sql.append(" and to_char(SZULETES_DATUM,'YYYY.MM.DD')='"
  			+szuletes1DatePanel.getDateStr() + "'");
  	}
  	// Text filters are exact equality matches against the typed value, with apostrophes doubled by
  	// sqlStr.
  	if (!szuletesiVezeteknevTextField.isEmpty()) {
  		sql.append(" and vezeteknev='"+sqlStr(szuletesiVezeteknevTextField.getText()) + "'");
  	}
  	if (!szuletesiUtonev1TextField.isEmpty()) {
  		sql.append(" and utonev1='"+sqlStr(szuletesiUtonev1TextField.getText()) + "'");
  	}
  	if (!anyjaVezetekneveTextField.isEmpty()) {
  		sql.append(" and anyja_vezetekneve='"+sqlStr(anyjaVezetekneveTextField.getText()) + "'");
  	}
  	if (!anyjaUtoneve1TextField.isEmpty()) {
  		sql.append(" and anyja_utoneve1='"+sqlStr(anyjaUtoneve1TextField.getText()) + "'");
  	}
  	if (!szuletesiHelyTextField.isEmpty()) {
  		sql.append(" and szuletesi_helye='"+sqlStr(szuletesiHelyTextField.getText()) + "'");
  	}
  	if (!nemeTextField.isEmpty()) {
  		sql.append(" and neme='"+sqlStr(nemeTextField.getText()) + "'");
  	}
  	// Results are ordered by the name in use (surname first, then given name), so row 0, which
  	// hitsLoaded selects, is the first person in that order.
  	sql.append(" order by viselt_vezeteknev,viselt_utonev1");
  	return sql.toString();
  }	  
  		
  private String getHibaSql () {
  	String id = getCurrentId();
  	StringBuffer sql = new StringBuffer();
  	// decode turns a null remark into a single space, so the hidden third column always has a
  	// value for the marker search in hitsLoaded.
  	sql.append(" select h.keletkezes_ido, t.nev, decode(h.megjegyzes,null,' ',h.megjegyzes)");
		sql.append(" from taj_hib_hibak h,taj_hib_tipus_hibak t");
		// Only errors recorded with location BMS are matched to the selected person through
		// sor_id; the id is appended as bare text, not inside quotes.
		sql.append(" where h.thb_hibakod=t.hibakod and h.hiba_hely='BMS' and h.sor_id=" + id);
		sql.append(" order by keletkezes_ido");
  	return sql.toString();
  }
  
  private String getCurrentId() {
  	// Returns the ID of the selected bmTable row as text, or a single space when no row is
  	// selected.
  	String s=" ";
  	int i=bmTable.getSelectedRow();
  	if (i>-1) {
  		// The value is read by internal name from the model, so it works even though ID has no
  		// visible column.
  		s=bmModel.getValueAt(i,"ID").toString();
  	}  	  	
  	return s;
  }
  
  /**
   * Turns all nine search inputs on or off together: they are enabled while criteria are being
   * entered and disabled while results are shown.
   */
  private void setFields(boolean b) {
  	szuletes1DatePanel.setEnabled(b);
  	szuletes2DatePanel.setEnabled(b);
  	karbantartasDatePanel.setEnabled(b);
  	szuletesiHelyTextField.setEnabled(b);
  	szuletesiUtonev1TextField.setEnabled(b);
  	szuletesiVezeteknevTextField.setEnabled(b);
  	anyjaUtoneve1TextField.setEnabled(b);
  	anyjaVezetekneveTextField.setEnabled(b);
  	nemeTextField.setEnabled(b);
  }
  
  private void hibaTorles() {
  	if (JdvMessage.yesNo(this, "Biztos, hogy törli a hibát?")) {
  		// The delete call receives the ID of the selected person, not of an error row, so it
  		// targets that person's errors.
  		String s = getCurrentId();
			try {
				hibaTorol.hibaTorlesek( new JdvNumber( s ) );
				// After a successful delete, the same search runs again with the unchanged fields
				// so both tables refresh; after a failure, nothing reloads and the error is shown
				// and logged.
				startLoad();
			}
			catch (Exception e) {
				JdvMessage.errorMsg(this, e.toString());
				log.error(e);
			}			
  	}
  }
  
  /**
   * Switches between the error table with its heading, the "no such person" label, or neither.
   */
  private void setScreen(int which) {
		if (which==ONLY_TABLE) {
			jdvLabel2.setVisible(true);
			hibaScrollPane.setVisible(true);
			nemletezoLabel.setVisible(false);
		}
		else if (which==ONLY_LABEL) {
			jdvLabel2.setVisible(false);
			hibaScrollPane.setVisible(false);
			nemletezoLabel.setVisible(true);
		}
		else {
			jdvLabel2.setVisible(false);
			hibaScrollPane.setVisible(false);
			nemletezoLabel.setVisible(false);
		}
  }
  
  /** a BMTAJHI fajl elkeszitese es letoltese */
	private void listaz() {
		// Runs only after the user confirms, and the progress message is cleared at the end on
		// every path past the confirmation.
		if (JdvMessage.noYes(this, "Biztos hogy elindítja a fájl készítést?")) {
			JdvMessage.showMessage(this, "Fájl írása folyamatban van...");
			try {
				String listaNev = "BMTAJHI";
				// Set difference: the seven identifying columns (birth date as YYYYMMDD) of every
				// person, minus those of persons who have at least one error row with location
				// BMS.
				String s = "(select to_char(t.szuletes_datum,'YYYYMMDD'),t.vezeteknev,t.utonev1,t.szuletesi_helye,";
				s = s + "t.anyja_vezetekneve,t.anyja_utoneve1,t.neme from taj_bmk_szemelyek t)";
				s = s + " minus (select to_char(t.szuletes_datum,'YYYYMMDD'),";
				s = s + "t.vezeteknev,t.utonev1,t.szuletesi_helye,t.anyja_vezetekneve,t.anyja_utoneve1,t.neme";
				s = s + " from taj_bmk_szemelyek t,taj_hib_hibak h";
				s = s + " where h.sor_id=t.id and h.hiba_hely='BMS')";				
				// The list file is built from the query and returned as a path; only its file name
				// is reused for the local copy.
				String sourceFile = lista.listaKeszit(s, listaNev);
				File tmp = new File(sourceFile);
				//--- csak a filenevre lesz szukseg
				String destFile = tmp.getName();
				// The local target is the file name placed in the directory mapped as "temp".
				File file = new File(JdvClientSystem.getDirectoryMappings().getPath("temp"), destFile);
				try {
					// A download failure is caught here and shown, while a JdvBfException from
					// building the list is caught by the outer handler.
					JdvBfClient.getServletClient().fileDownLoad(sourceFile,file);
					JdvMessage.clearMessage();
					JdvMessage.infoMsg( this, "A fájl neve: "+file.getName()+"\n"+"helye: "+file.getParent());
				}
				catch (Exception e){
					JdvMessage.errorMsg(this,e.toString());
				}							
			}
			catch(JdvBfException jbe) {
				JdvMessage.errorMsg( this, jbe.toString());
			}
			JdvMessage.clearMessage();
		}		
	}
}
