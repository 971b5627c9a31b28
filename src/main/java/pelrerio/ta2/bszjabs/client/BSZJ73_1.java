/*
 * Shows the current user's query-log entries for one TAJ number in a table and opens a detail
 * frame for the chosen entry. setValues takes the TAJ from a BSZJ73 parent, locks the field and
 * calls clickKeres. clickKeres builds the SQL, disables the table and the button, and starts
 * loading through lovModel. The model then calls back hitsLoaded, which enables the table and
 * selects the first row. valueChanged keeps selectedRow and the button state current. A button
 * click goes through actionPerformed to clickRendben, which reads the hidden id and direction-code
 * columns of that row and opens one of three child frames.
 */
package pelrerio.ta2.bszjabs.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kulsoadatszolg.WtbKaIktatasok3Rec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class BSZJ73_1 extends JdvFrame implements JdvQueryListener,
		ListSelectionListener, ActionListener {

	private static final Category log = Category.getInstance(BSZJ73_1.class);
	
	private JdvQueryTableModel lovModel = new JdvQueryTableModel(); // A modal
																	// táblát
																	// kezelő
																	// TableModel
	private boolean modalResult = false;
	private WtbKaIktatasok3Rec wtbKaIktatasok3Rec;
	/**
	 * Filters the query; it comes from the parent frame in setValues or from setTaj.
	 */
	private String taj;
	/**
	 * Id of the chosen log row, set in clickRendben; stays null until a row has been chosen.
	 */
	private BigDecimal naploID = null;
	/**
	 * Direction code of the chosen row (1, 2 or 3), which decides which child frame is opened.
	 */
	private int lekerdezesIranya;
	
	/**
	 * Lowest selected row index, kept by valueChanged and read by clickRendben; it starts at 0.
	 */
	private int selectedRow;

	private JdvPanel buttonPanel;
	private JdvLabel cimLabel;
	private JdvPanel foPanel;
	private JdvTable lovTable;
	private JdvScrollPane lovTableScrollPane;
	private JdvButton rendbenButton;
	private JdvLabel tajLabel;
	private JdvTextField tajTextField;
	private JdvButtonVissza visszaButton;

	/**
	 * Creates new form BSZJ73_1
	 */
	public BSZJ73_1() {
		this(new Frame(), true);
	}

	public BSZJ73_1(Frame parent, boolean modal) {
		// createModel must run first, because initComponents attaches lovModel to the table, and
		// initModel then sizes columns 0 to 3, which exist only once the four visible columns are
		// in the model.
		createModel();
		initComponents();
		initModel();
		lovTable.getSelectionModel().addListSelectionListener(this);
	}

	private void initComponents() {
		foPanel = new JdvPanel();
		cimLabel = new JdvLabel();
		tajLabel = new JdvLabel();
		tajTextField = new JdvTextField();
		lovTableScrollPane = new JdvScrollPane();
		lovTable = new JdvTable();
		buttonPanel = new JdvPanel();
		rendbenButton = new JdvButton();
		visszaButton = new JdvButtonVissza();
		setTitle("Iktatószám keresés");
		setName("BSZJ73_1");
		foPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
		foPanel.setPreferredSize(new Dimension(500, 600));
		// With a null layout, every child is placed by its own setBounds call below.
		foPanel.setLayout(null);
		cimLabel.setHorizontalAlignment(SwingConstants.CENTER);
		cimLabel.setText("Kérem, válassza ki a megfelelőt!");
		cimLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		cimLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		foPanel.add(cimLabel);
		cimLabel.setBounds(30, 20, 570, 19);
		tajLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		tajLabel.setText("TAJ szám");
		foPanel.add(tajLabel);
		tajLabel.setBounds(30, 60, 70, 20);
		// Accepts at most nine characters, digits only.
		tajTextField.setMaxNrOfChars(9);
		tajTextField.setMinimumSize(new Dimension(300, 24));
		tajTextField.setOnlyNumber(true);
		tajTextField.setPreferredSize(new Dimension(300, 24));
		tajTextField.setUpperCase(true);
		foPanel.add(tajTextField);
		tajTextField.setBounds(110, 60, 130, 24);
		lovTable.setModel(lovModel);
		lovTableScrollPane.setViewportView(lovTable);
		foPanel.add(lovTableScrollPane);
		lovTableScrollPane.setBounds(30, 110, 600, 290);
		rendbenButton.setMnemonic('R');
		rendbenButton.setText("Választ");
		rendbenButton.setPreferredSize(new Dimension(80, 25));
		// The click reaches clickRendben through this frame's actionPerformed, which matches the
		// button's action command.
		rendbenButton.addActionListener(this);
		rendbenButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				rendbenButtonActionPerformed(evt);
			}
		});
		buttonPanel.add(rendbenButton);
		buttonPanel.add(visszaButton);
		foPanel.add(buttonPanel);
		buttonPanel.setBounds(30, 420, 570, 35);
		getContentPane().add(foPanel, BorderLayout.CENTER);
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		// Centres the 675x499 window, e.g. on a 1920x1080 screen x = (1920-675)/2 = 622 and y =
		// (1080-499)/2 = 290 by integer division.
		setBounds((screenSize.width - 675) / 2, (screenSize.height - 499) / 2,
				675, 499);
	}

	private void rendbenButtonActionPerformed(java.awt.event.ActionEvent evt) {
		
	}

	/**
	 * A szülő ablak TAJ száma alapján elindítja a keresést
	 */
	public void setValues() {
		Object o = getParentFrame();
		// With any other parent nothing is filled in and no search starts.
		if (o instanceof BSZJ73) {
			BSZJ73 f = (BSZJ73) o;
			taj = f.getTaj();
			tajTextField.setText(taj);
			tajTextField.setEnabled(false);
			clickKeres();
		}
	}

	// A táblázat modelljének beállítása
	public void createModel() {
		// The internal names must match the SQL aliases in clickKeres; the last two columns are
		// hidden but can still be read by name in clickRendben.
		lovModel
				.setInternalColumnNames(new String[] { "letrehozas_ido",
						"lekerdezes_ugyszama", "legyujtes_oka",
						"lekerdezes_iranya", "id", "lekerdezes_iranya_kod" }); // MInden
																				// oszlop
																				// neve
		lovModel.setColumnCount(4); // Ennyi oszlopot látunk
		lovModel.addColumnName("Elemzés ideje"); // A látható oszlopok fejléc
													// neveit kell megadni.
		lovModel.addColumnName("Lekérdezés ügyszáma");
		lovModel.addColumnName("Legyűjtés oka");
		lovModel.addColumnName("Lekérdezés iránya");
		lovModel.setAllColumnClasses(Object.class);
		// With pages of 100 rows this allows at most 15 pages.
		lovModel.setMaxRows(1500); // A lekérdezhető sorok maximális száma
		lovModel.setPageSize(100); // Egyszerre betöltött sorok száma (hány
									// lapozható)
		lovModel.setQueryClient(new JdvQueryClient());
		// Registering this frame is what makes the model call hitsLoaded.
		lovModel.addQueryListener(this);
	}

	private void initModel() {
		lovTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		lovTable.getColumnModel().getColumn(1).setPreferredWidth(185);
		lovTable.getColumnModel().getColumn(2).setPreferredWidth(190);
		lovTable.getColumnModel().getColumn(3).setPreferredWidth(125);
		lovTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// Az ablak első billentyűfigyelője a táblázaton is figyel
		KeyListener[] ls = getListeners(KeyListener.class);
		// getListeners returns an empty array when no KeyListener is registered, so this relies on
		// the frame already having one.
		lovTable.addKeyListener(ls[0]);
	}

	// A napló lekérdezése a TAJ szám alapján
	private void clickKeres() {
		tajTextField.setText(taj);
		StringBuffer sb = new StringBuffer();
		sb
				.append(" select to_char(aln.letrehozas_ido,'yyyy.mm.dd') as letrehozas_ido ");
		sb.append("       ,aln.lekerdezes_ugyszama ");
		sb.append("       ,aln.legyujtes_oka ");
		// Turns direction codes 1, 2 and 3 into display text; the raw code is also selected as
		// lekerdezes_iranya_kod for clickRendben.
		sb.append("       ,decode(aln.lekerdezes_iranya,1,'BSZJ --> ABS' ");
		sb.append("                                    ,2,'ABS --> BSZJ' ");
		sb
				.append("                                    ,3,'Összes adat megjelenítése') as lekerdezes_iranya ");
		sb.append("       ,aln.id ");
		sb.append("       ,aln.lekerdezes_iranya as lekerdezes_iranya_kod ");
		sb
				.append(" from   taj_bsj_abs_lekerdezes_naplo aln ");
		sb.append(" where  aln.taj_szam                 =   '");
		// Doubles single quotes so they stay inside the literal, e.g. ab'c becomes ab''c.
		sb.append(taj == null ? null : taj.replace("'", "''"));
		sb.append("'");
		// Shows only the entries created by the currently logged-in user.
		sb.append("   and  aln.letrehozo = "+JdvClientSystem.getAktualisFelhasznalo().getId());
		// Newest id first, so the row auto-selected in hitsLoaded is the latest entry.
		sb.append(" order by id desc ");
		System.out.println(sb);
		JdvMessage.showMessage(this, "        Keresés folyamatban        ");
		lovModel.setSql(sb.toString());
		// The table and the button stay disabled until hitsLoaded runs, so no choice can be made
		// from a half-loaded result.
		lovTable.setEnabled(false);
		rendbenButton.setEnabled(false);
		lovModel.loadHits(); // TableModellel együtt használva - ha TableModel
								// nincs használva, akkor ez és hitsLoaded nem
								// kell
	}

	// A lekérdezés eredményének betöltése után
	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();
		lovTable.setEnabled(true);
		// With zero rows the button stays disabled; otherwise selecting row 0 fires valueChanged,
		// which sets selectedRow to 0 and enables the button.
		if (lovTable.getRowCount() == 0) {
			JdvMessage.errorMsg(this, "Nincs találat!");
			rendbenButton.setEnabled(false);
		} else {
			lovTable.getSelectionModel().setSelectionInterval(0, 0);
			rendbenButton.setEnabled(true);
			lovTable.requestFocusInWindow();
		}
	}

	// Választ gomb Actionje
	public void clickRendben() {
		// The casts expect the query client to return id as a BigDecimal and the direction code as
		// a JdvNumber.
		naploID = (BigDecimal) lovModel.getValueAt(selectedRow, "id");
		JdvNumber lekI = (JdvNumber)lovModel.getValueAt(selectedRow, "lekerdezes_iranya_kod");
		lekerdezesIranya = lekI.intValue();
		// Code 1 opens BSZJ74 without setting its parent, while codes 2 and 3 get this frame as
		// parent; any other code opens nothing. All three open in view mode.
		if (lekerdezesIranya == 1) {
			JdvFrame f = createChildFrame("pelrerio.ta2.bszjabs.client.BSZJ74");
			f.setOperation(OPERATION_VIEW);
			f.setVisible(true);
		} else if (lekerdezesIranya == 2) {
			JdvFrame f = createChildFrame("pelrerio.ta2.bszjabs.client.BSZJ74_2");
			f.setParentFrame(this);
			f.setOperation(OPERATION_VIEW);
			f.setVisible(true);
		} else if (lekerdezesIranya == 3) {
			JdvFrame f = createChildFrame("pelrerio.ta2.bszjabs.client.BSZJ74_3");
			f.setParentFrame(this);
			f.setOperation(OPERATION_VIEW);
			f.setVisible(true);
		}
	}

	public void valueChanged(ListSelectionEvent listSelectionEvent) {
		// Ignore extra messages.
		if (listSelectionEvent.getValueIsAdjusting())
			return;

		ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent
				.getSource();
		if (lsm.isSelectionEmpty()) {
			// Ha nincs semmi kijelölve
			rendbenButton.setEnabled(false);
		} else {
			rendbenButton.setEnabled(true);
			// A legkisebb kijelölt sor indexe
			selectedRow = lsm.getMinSelectionIndex();
		}
	}

	public void actionPerformed(ActionEvent actionEvent) {
		String command = actionEvent.getActionCommand();

		// Only an event carrying the Választ button's action command triggers the selection.
		if (command.equals(rendbenButton.getActionCommand())) {
			clickRendben();

		}
	}

	public boolean isModalResult() {
		return modalResult;
	}

	public void setModalResult(boolean modalResult) {
		this.modalResult = modalResult;
	}

	public String getTaj() {
		return taj;
	}

	public void setTaj(String taj) {
		this.taj = taj;
	}

	/**
	 * 0 until clickRendben has read a row.
	 */
	public int getLekerdezesIranya() {
		return lekerdezesIranya;
	}

	public void setLekerdezesIranya(int lekerdezesIranya) {
		this.lekerdezesIranya = lekerdezesIranya;
	}

	/**
	 * Null until a row has been chosen with the Választ button.
	 */
	public BigDecimal getNaploID() {
		return naploID;
	}

	public void setNaploID(BigDecimal naploID) {
		this.naploID = naploID;
	}
}
