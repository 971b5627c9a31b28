/*
 * Builds a fixed-layout Swing registration window: a paged query table, three read-only counter
 * fields above it, a detail panel of text fields below, and a button row. The constructor
 * configures the query model, builds the components, wires listeners, then disables the table and
 * starts loadHits. The model calls back hitsLoaded, which re-enables the table and gives it focus.
 * Every button press arrives at actionPerformed, which tells the buttons apart by action command.
 */
package pelrerio.ta2.admin.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**Felhasználó regisztrálása fejlesztés alatt*/
public class ADM05_1 extends KrtMenuModulFrame implements JdvQueryListener,
		ActionListener {
	private static final Category log = Category.getInstance(ADM05_1.class);

	/**
	 * The model is created at field initialisation, before the constructor body runs. It is
	 * therefore ready both for the column setup in the constructor and for sTable.setModel inside
	 * initComponents.
	 */
	private JdvQueryTableModel sModel = new JdvQueryTableModel(
			new JdvQueryClient());

	private JdvButtonKilep kilepButton;

	private JdvButton regisztralButton;

	private JdvTextField szervezetTextField;

	private JdvPanel jdvPanel1;

	private JdvTextField emailTextField;

	private JdvTextField cimTextField;

	private JdvPanel buttonPanel;

	private JdvTextField lekerdezesTextField;

	private JdvTable sTable;
    /** Alsó státuszsor */
	private JdvStatusBarPanel statusBar;

	private JdvTextField usernevTextField;

	private JdvLabel jdvLabel12;

	private JdvLabel jdvLabel11;

	private JdvLabel jdvLabel10;

	private JdvTextField keresekTextField;

	private JdvButton igazolButton;

	private JdvTextField beosztasTextField;

	private JdvTextField varTextField;

	private JdvScrollPane jdvScrollPane1;

	private JdvTextField igazolhatoTextField;

	private JdvButton rogzitButton;

	private JdvPanel mainPanel;

	private JdvLabel jdvLabel9;

	private JdvLabel jdvLabel8;

	private JdvLabel jdvLabel7;

	private JdvTextField utonevTextField;

	private JdvLabel jdvLabel6;

	private JdvLabel jdvLabel5;

	private JdvButtonHelp helpButton;

	private JdvLabel jdvLabel4;

	private JdvLabel jdvLabel3;

	private JdvTextField vezeteknevTextField;

	private JdvLabel jdvLabel2;

	private JdvLabel jdvLabel1;

	public ADM05_1() {
		super();
		String sSelect = "";
		// Internal column names are set to an empty array, and the six display headers are
		// appended one by one with addColumnName in the order the table shows them.
		sModel.setInternalColumnNames(new String[0]);
		// Six columns, matching the six addColumnName calls that follow.
		sModel.setColumnCount(6);
		sModel.addColumnName("Szervezet");
		sModel.addColumnName("Személy neve");
		sModel.addColumnName("Jóváhagyva");
		sModel.addColumnName("Elutasítva");
		sModel.addColumnName("Kérés ideje");
		sModel.addColumnName("Regisztráció dátuma");
		sModel.setAllColumnClasses(java.lang.Object.class);
		// At most 100 rows are fetched and shown 10 per page, so a full result spans 10 pages.
		sModel.setMaxRows(100);
		sModel.setPageSize(10);
		// The frame is registered before loadHits is started at the end of the constructor, so it
		// is already a listener when the load runs.
		sModel.addQueryListener(this);
		// This call must come before the following lines. statusBar, helpButton, the buttons and
		// sTable are only created inside it, and using them earlier would throw
		// NullPointerException.
		initComponents();
		statusBar.setFrame("ADM05_1");
		helpButton.setTopic("ADM05_1");
		regisztralButton.addActionListener(this);
		rogzitButton.addActionListener(this);
		igazolButton.addActionListener(this);
		// Key events on the table are forwarded to the first KeyListener already registered on the
		// frame. Indexing element 0 requires at least one to exist, otherwise
		// ArrayIndexOutOfBoundsException is thrown.
		KeyListener ls[] = getListeners(KeyListener.class);
		sTable.addKeyListener(ls[0]);
        // csak egy sor választására nyíljon lehetőség !!!
		sTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
        // státuszsorba illesztem
		statusBar.registerJTable(sTable);
        // adat betöltése
		sModel.setSql(sSelect);
		// The table stays disabled while rows load, and hitsLoaded turns it back on.
		sTable.setEnabled(false);
		sModel.loadHits();
	}

	private void initComponents() {
		mainPanel = new JdvPanel();
		keresekTextField = new JdvTextField();
		varTextField = new JdvTextField();
		igazolhatoTextField = new JdvTextField();
		jdvScrollPane1 = new JdvScrollPane();
		sTable = new JdvTable();
		buttonPanel = new JdvPanel();
		regisztralButton = new JdvButton();
		rogzitButton = new JdvButton();
		igazolButton = new JdvButton();
		kilepButton = new JdvButtonKilep();
		helpButton = new JdvButtonHelp();
		jdvLabel1 = new JdvLabel();
		jdvLabel2 = new JdvLabel();
		jdvLabel3 = new JdvLabel();
		jdvPanel1 = new JdvPanel();
		jdvLabel4 = new JdvLabel();
		jdvLabel5 = new JdvLabel();
		jdvLabel6 = new JdvLabel();
		jdvLabel7 = new JdvLabel();
		jdvLabel8 = new JdvLabel();
		jdvLabel9 = new JdvLabel();
		szervezetTextField = new JdvTextField();
		vezeteknevTextField = new JdvTextField();
		utonevTextField = new JdvTextField();
		beosztasTextField = new JdvTextField();
		usernevTextField = new JdvTextField();
		cimTextField = new JdvTextField();
		emailTextField = new JdvTextField();
		lekerdezesTextField = new JdvTextField();
		jdvLabel10 = new JdvLabel();
		jdvLabel11 = new JdvLabel();
		jdvLabel12 = new JdvLabel();
		statusBar = new JdvStatusBarPanel();
		setTitle("Szervezetek WEB regisztrációja");
		setName("__NAME__");
		// With a null layout every child needs an explicit setBounds call. A component added
		// without bounds keeps a zero size and is not visible.
		mainPanel.setLayout(null);
		// The three counter fields are for display only, so they are disabled rather than
		// editable.
		keresekTextField.setEnabled(false);
		mainPanel.add(keresekTextField);
		keresekTextField.setBounds(130, 30, 70, 24);
		varTextField.setEnabled(false);
		mainPanel.add(varTextField);
		varTextField.setBounds(370, 30, 70, 24);
		igazolhatoTextField.setEnabled(false);
		mainPanel.add(igazolhatoTextField);
		igazolhatoTextField.setBounds(600, 30, 70, 24);
		sTable.setModel(sModel);
		jdvScrollPane1.setViewportView(sTable);
		mainPanel.add(jdvScrollPane1);
		jdvScrollPane1.setBounds(10, 70, 770, 200);
		regisztralButton.setMnemonic('R');
		regisztralButton.setText("Regisztrál");
		regisztralButton.setPreferredSize(new Dimension(90, 25));
		buttonPanel.add(regisztralButton);
		rogzitButton.setMnemonic('G');
		rogzitButton.setText("Rögzít");
		rogzitButton.setPreferredSize(new Dimension(90, 25));
		buttonPanel.add(rogzitButton);
		igazolButton.setMnemonic('I');
		igazolButton.setText("Regisztációt visszaigazol");
		igazolButton.setPreferredSize(new Dimension(200, 25));
		buttonPanel.add(igazolButton);
		buttonPanel.add(kilepButton);
		buttonPanel.add(helpButton);
		mainPanel.add(buttonPanel);
		// The button row sits below the detail panel at y 485 and spans the same 770 width as the
		// table's scroll pane.
		buttonPanel.setBounds(10, 485, 770, 35);
		jdvLabel1.setText("Kérések száma");
		mainPanel.add(jdvLabel1);
		jdvLabel1.setBounds(120, 10, 100, 20);
		jdvLabel2.setText("Jóváhagyásra vár");
		mainPanel.add(jdvLabel2);
		jdvLabel2.setBounds(350, 10, 120, 20);
		jdvLabel3.setText("Visszaigazolható");
		mainPanel.add(jdvLabel3);
		jdvLabel3.setBounds(580, 10, 110, 20);
		jdvPanel1.setLayout(null);
		jdvPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jdvLabel4.setText("Részletes adatok");
		jdvLabel4.setFont(new Font("SansSerif", Font.BOLD, 14));
		jdvPanel1.add(jdvLabel4);
		jdvLabel4.setBounds(30, 10, 130, 20);
		jdvLabel5.setText("Szervezet");
		jdvPanel1.add(jdvLabel5);
		jdvLabel5.setBounds(30, 34, 61, 20);
		jdvLabel6.setText("Felhasználó vezetékneve");
		jdvPanel1.add(jdvLabel6);
		jdvLabel6.setBounds(30, 74, 180, 20);
		jdvLabel7.setText("Utóneve");
		jdvPanel1.add(jdvLabel7);
		jdvLabel7.setBounds(30, 114, 52, 20);
		jdvLabel8.setText("Beosztása");
		jdvPanel1.add(jdvLabel8);
		jdvLabel8.setBounds(30, 154, 80, 20);
		jdvLabel9.setText("Választott usernév");
		jdvPanel1.add(jdvLabel9);
		jdvLabel9.setBounds(360, 34, 120, 20);
		jdvPanel1.add(szervezetTextField);
		szervezetTextField.setBounds(30, 50, 300, 24);
		jdvPanel1.add(vezeteknevTextField);
		vezeteknevTextField.setBounds(30, 90, 300, 24);
		jdvPanel1.add(utonevTextField);
		utonevTextField.setBounds(30, 130, 300, 24);
		jdvPanel1.add(beosztasTextField);
		beosztasTextField.setBounds(30, 170, 300, 24);
		jdvPanel1.add(usernevTextField);
		usernevTextField.setBounds(360, 50, 300, 24);
		jdvPanel1.add(cimTextField);
		cimTextField.setBounds(360, 90, 300, 24);
		jdvPanel1.add(emailTextField);
		emailTextField.setBounds(360, 130, 300, 24);
		// This field accepts at most 10 characters, and digits only.
		lekerdezesTextField.setMaxNrOfChars(10);
		lekerdezesTextField.setOnlyNumber(true);
		jdvPanel1.add(lekerdezesTextField);
		lekerdezesTextField.setBounds(360, 170, 110, 24);
		jdvLabel10.setText("Cím");
		jdvPanel1.add(jdvLabel10);
		jdvLabel10.setBounds(360, 74, 25, 20);
		jdvLabel11.setText("E-mail cím");
		jdvPanel1.add(jdvLabel11);
		jdvLabel11.setBounds(360, 114, 65, 20);
		jdvLabel12.setText("Kiutalt lekérdezési szám");
		jdvPanel1.add(jdvLabel12);
		jdvLabel12.setBounds(360, 154, 160, 20);
		mainPanel.add(jdvPanel1);
		jdvPanel1.setBounds(50, 280, 690, 200);
		// The main panel fills the centre and the status bar sits at the bottom, using
		// BorderLayout constraint strings.
		getContentPane().add(mainPanel, "Center");
		getContentPane().add(statusBar, "South");
		pack();
		java.awt.Dimension screenSize = Toolkit.getDefaultToolkit()
				.getScreenSize();
		// The fixed 800x600 size replaces whatever size pack computed. The window is then centred:
		// on a 1280x1024 screen it lands at ((1280-800)/2, (1024-600)/2) = (240, 212).
		setSize(new java.awt.Dimension(800, 600));
		setLocation((screenSize.width - 800) / 2,
				(screenSize.height - 600) / 2);
	}

	@Override
	public void hitsLoaded(JdvQueryEvent e) {
		// Runs when the model reports loaded hits. It enables the table that was disabled in the
		// constructor and moves keyboard focus to it.
		sTable.setEnabled(true);
		sTable.requestFocus();
	}

	/** Eseményfigyelő - Esemény kezelő */
	@Override
	public void actionPerformed(ActionEvent evt) {
		// Each button is matched by comparing the event's command with that button's action
		// command. The checks are separate ifs, so buttons sharing a command would all match.
		String command = evt.getActionCommand();
		if (command.equals(regisztralButton.getActionCommand())) {
			
		}
		if (command.equals(rogzitButton.getActionCommand())) {
			
		}
		if (command.equals(igazolButton.getActionCommand())) {
			
		}
	}

}
