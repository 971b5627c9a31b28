/*
 * Lists rows of TAJ_BMK_KKSZB_VALASZ_ADATOK joined to their TAJ_BMK_KKSZB_KERDES_VALASZOK records
 * for a filter that the caller supplies. For the selected row it shows the recorded errors, and a
 * button opens a detail frame for that row. A caller sets the WHERE fragment through
 * setWhereSqlBmkSzemelyek and then calls clickKeresestIndit. The load reports back to hitsLoaded,
 * which enables bmTable and selects the first row. That selection reaches valueChanged, which
 * reloads hibaModel with the errors for the selected ID. The row getters, getBmkId and the cell
 * renderer all read bmModel at the table's lowest selected index.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * Acts as its own query, button and selection listener, so each callback below sorts events by
 * comparing the event source with the models, button or selection model it owns.
 */
public class KKSZB03_5 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener, ListSelectionListener
{
	//------------------------------------------------------------------------------
	// Adattagok
	//------------------------------------------------------------------------------
	private static final Category log = Category.getInstance(KKSZB03_4.class);

	// Adatmodellek
	private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
	/**
	 * Backs bmTable, and every selected-row getter reads it by the table's lowest selected index.
	 */
	private JdvQueryTableModel bmModel      = new JdvQueryTableModel(new JdvQueryClient());
	/**
	 * Backs hibaTable and is reloaded with the error rows of the selected BM row each time the
	 * selection settles.
	 */
	private JdvQueryTableModel hibaModel    = new JdvQueryTableModel(new JdvQueryClient());

	/**
	 * Used only by getSzemelySql to turn the selected row's birth and mother data into a list of
	 * identifiers.
	 */
	private SzemelyKeresesClient kereses             = new SzemelyKeresesClient();
	private OP03_2BfClient       kapcsClient         = new OP03_2BfClient();
	/**
	 * WHERE fragment spliced verbatim into getBmSql. It has to begin with a where clause, because
	 * getBmSql appends " and rownum < 2000" directly after it, so it must be set before
	 * clickKeresestIndit.
	 */
	private String               whereSqlBmkSzemelyek = "";
	private String               tajSzam             = "";

	//------------------------------------------------------------------------------
	// Konstruktorok
	//------------------------------------------------------------------------------
	/** Konstruktor */
	public KKSZB03_5()
	{
		// Adatmodell létrehozása
		createSzemelyModel();
		createBmModel();
		createHibaModel();

		// Mezők, komponensek létrehozása
		initComponents();
		// Needs the tables built in initComponents and their column models, which exist only
		// because the three query models were created first and handed to the tables there.
		afterInitComponents();
	}

	//------------------------------------------------------------------------------
	// Komponensek létrehozása
	//------------------------------------------------------------------------------
	// Komponensek
	private JdvButton bmReszletesButton;
	private JdvScrollPane bmScrollPane;
	private JdvTable bmTable;
	private JdvPanel buttonPanel;
	private JdvPanel foPanel;
	private JdvScrollPane hibaScrollPane;
	private JdvTable hibaTable;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel3;
	private JdvButtonKilep kilepButton;
	private JdvStatusBarPanel statusBarPanel;
	private JdvButtonVissza visszaButton;
	/** A komponensek felrakása */
	private void initComponents()
	{
		// The main panel gets a null layout, so every component below is placed by absolute
		// setBounds calls inside an 800x600 frame.
		foPanel = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		bmScrollPane = new JdvScrollPane();
		bmTable = new JdvTable();
		buttonPanel = new JdvPanel();
		bmReszletesButton = new JdvButton();
		visszaButton = new JdvButtonVissza();
		kilepButton = new JdvButtonKilep();
		hibaScrollPane = new JdvScrollPane();
		hibaTable = new JdvTable();
		jdvLabel3 = new JdvLabel();
		statusBarPanel = new JdvStatusBarPanel();

		setTitle("BM kapcsolati kód egyeztetése");
		setName("KKSZB03_4");
		// Fő panel
		foPanel.setLayout(null);
		// jdvLabel1
		jdvLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jdvLabel1.setText("Kiválasztott tétel hibái");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		foPanel.add(jdvLabel1);
		jdvLabel1.setBounds(0, 320, 770, 19);
		// bmTable
		bmTable.setModel(bmModel);
		// With auto-resize off, the 13 columns keep the preferred widths from
		// setBmTableColumnsPreferredWidth, which add up to 1,690 pixels, much wider than the
		// 770-pixel pane.
		bmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		bmScrollPane.setViewportView(bmTable);
		foPanel.add(bmScrollPane);
		bmScrollPane.setBounds(10, 50, 770, 250);
		// bmReszletesButton
		bmReszletesButton.setMnemonic('M');
		bmReszletesButton.setText("SZL részletes adatok");
		bmReszletesButton.setPreferredSize(new Dimension(165, 25));
		// This is the only button wired to the frame's actionPerformed, which tells it apart by
		// action command.
		bmReszletesButton.addActionListener(this);
		buttonPanel.add(bmReszletesButton);
		// visszaButton
		buttonPanel.add(visszaButton);
		// kilepButton
		buttonPanel.add(kilepButton);
		foPanel.add(buttonPanel);
		buttonPanel.setBounds(10, 450, 770, 70);
		// hibaTable
		hibaTable.setModel(hibaModel);
		// Auto-resize is off here too; the three widths set in setHibaTableColumnsPreferredWidth
		// add up to 765 pixels, just inside the 770-pixel pane.
		hibaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		hibaScrollPane.setViewportView(hibaTable);
		foPanel.add(hibaScrollPane);
		hibaScrollPane.setBounds(0, 350, 770, 80);
		// jdvLabel3
		jdvLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jdvLabel3.setText("BM SZL nyilvántartásból kapott tételek adatai");
		jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
		foPanel.add(jdvLabel3);
		jdvLabel3.setBounds(10, 15, 770, 19);
		// foPanel.add()
		getContentPane().add(foPanel, "Center");
		// statusBarPanel
		getContentPane().add(statusBarPanel, "South");

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the 800x600 frame on the screen; on a 1280x1024 screen the frame starts at (240,
		// 212).
		setBounds( (screenSize.width - 800) / 2,  (screenSize.height - 600) / 2,  800, 600);
	}

	/** Az initComponents() után szükséges dolgok */
	private void afterInitComponents()
	{
		// KeyListener-ek hozzárendelése
		KeyListener[] ls  = getListeners(KeyListener.class);
		// Forwards the first KeyListener registered on the frame to bmTable, so keys pressed while
		// the table has focus reach it too. At least one such listener must exist, otherwise ls[0]
		// throws ArrayIndexOutOfBoundsException.
		bmTable.addKeyListener(ls[0]);

		// Kiosztjuk a táblának rendelt felületrészt az oszlopok között
		setBmTableColumnsPreferredWidth();
		setHibaTableColumnsPreferredWidth();

		// Kijelölésváltozás figyelő
		bmTable.getSelectionModel().addListSelectionListener(this);

		// Státuszbar beállítása
		statusBarPanel.setFrame(getName());
		statusBarPanel.registerJTable(bmTable);
		bmTable.setRowHeight(20);
		// bmTable stays disabled until hitsLoaded finds at least one row.
		bmTable.setEnabled(false);
	}

	//------------------------------------------------------------------------------
	// Események kezelése
	//------------------------------------------------------------------------------
	/** Gombok megnyomása */
	public void actionPerformed(ActionEvent actionEvent)
	{
		String command = actionEvent.getActionCommand();

		// Matches on action command rather than on the event source.
		if ( command.equals(bmReszletesButton.getActionCommand()))
		{
			clickbmReszletesAdatok();
		}
	}

	//-----------------------------------------------
	/** Részletes adatok gomb - BM SZL adatokat mutatja meg */
	//-----------------------------------------------
	private void clickbmReszletesAdatok()
	{
		// Az azonosítót és a kapcsolati kódot átadjuk a KKSZB03_3-nak
		JdvNumber bmkId = getBmkId();
		// Both values come from the row at the lowest selected index of bmTable.
		JdvNumber bmKapcsolat = getBmkBmKapcsolat();

		// The frame is created by class name and then cast, so the string must name KKSZB03_3 or a
		// subclass, or the cast throws ClassCastException.
		KKSZB03_3 opKKSZB03_3 = (KKSZB03_3)createChildFrame("pelrerio.ta2.monitorozas.client.KKSZB03_3");
		// bmkId átadása
		opKKSZB03_3.setBmkId(bmkId);
		// The identifier and the connection code are set before setVisible and clickKeresestIndit,
		// so the child's search starts with both in place.
		opKKSZB03_3.setBmKapcsolat(bmKapcsolat);
		opKKSZB03_3.setVisible(true);
		opKKSZB03_3.clickKeresestIndit();
	}

	//-----------------------------------------------
	/** Indítja a keresést */
	//-----------------------------------------------
	public void clickKeresestIndit()
	{
		// The message stays up until hitsLoaded clears it, once the load reports back.
		JdvMessage.showMessage(this, "A keresés folyamatban van...");
		startBmLoad();
	}

	//-----------------------------------------------
	/** Újrafeldolgoztatás */
	//-----------------------------------------------
	private void clickUjrafeldolgoztat()
	{
		// Azonosító lekérése
		JdvNumber bmkId = getBmkId();

		// Megkérdezzük, hogy biztosan elindítja-e
		if (JdvMessage.yesNo(this, "Biztosan elindítja az újrafeldolgozást?"))
		{
			JdvMessage.showMessage(this, "          Kis türelmet kérek...          ");
			try
			{
				// Elindítjuk az újrafeldolgozást
				int valasz = -1;
				valasz = kapcsClient.ujrafeldolgoztat(bmkId, JdvClientSystem.getAktualisFelhasznalo().getId());
				JdvMessage.clearMessage();
				if (valasz == 0)
				{
					bmModelRemoveSelectedRow();
					JdvMessage.infoMsg(this, "Újrafeldolgozás sikeres");
				}
				else
				{
					JdvMessage.infoMsg(this, "Újrafeldolgozás megtörtént, de a rekordhoz hibák íródtak");
				}
			}
			catch (Exception exc)
			{
				JdvMessage.clearMessage();
				JdvMessage.errorMsg(this, exc.toString());
			}
		}
		startBmLoad();
	}

	//-----------------------------------------------
	/** Elindítja a adatbázisból az adatok lekérdezését */
	//-----------------------------------------------
	private void startBmLoad()
	{
		// Lekérjük az új adatokat
		bmModel.setSql(getBmSql());
		// The table remains disabled while the load runs; hitsLoaded re-enables it only if rows
		// arrive.
		bmTable.setEnabled(false);
		bmModel.loadHits();
	}

	private void startHibaLoad()
	{
		// getHibaSql reads the currently selected ID, so this may run only while a bmTable row is
		// selected, which valueChanged checks before calling it.
		hibaModel.setSql(getHibaSql());
		hibaTable.setEnabled(false);
		hibaModel.loadHits();
	}

	//-----------------------------------------------
	/** Jdv esemény kezelése */
	//-----------------------------------------------
	public void hitsLoaded(JdvQueryEvent e)
	{
		// Clears the progress message whichever of the three models finished, since szemelyModel
		// also registers this frame as its listener.
		JdvMessage.clearMessage();

		// Ha a BM modell töltődött be
		if  ( (JdvQueryTableModel)e.getSource() == bmModel)
		{
			// An empty result shows message 1075 and leaves bmTable disabled.
			if (bmModel.getRowCount() == 0)
			{
				// Nincs találat
				JdvMessage.errorMsg(this, 1075);
			}
			else
			{
				// A táblát utólag aktiváljuk
				bmTable.setEnabled(true);
				// Első sort kijelöljük
				bmTable.getSelectionModel().setSelectionInterval(0, 0);
				// Selecting row 0 fires valueChanged, which then loads that row's errors into
				// hibaTable.
				bmTable.requestFocus();
			}
		}
		else if ( (JdvQueryTableModel)e.getSource() == hibaModel)
		{
			// An empty error list is not reported to the user.
			if (hibaModel.getRowCount() == 0)
			{
				// Nincs találat - ezt nem üzenjük
			}
		}
	}

	//------------------------------------------------------------------------------
	// Programspecifikus fv-ek
	//------------------------------------------------------------------------------
	/** bmModel-ből bmTable-ben kijelölt sor törlése */
	private void bmModelRemoveSelectedRow()
	{
		int selectedRowIndex = bmTable.getSelectedRow();
		// With no selection, getSelectedRow gives -1, so the removal is skipped and the branch
		// below disables bmTable.
		if (selectedRowIndex > -1)
		{
			// Az kapcs.kódot  megjegyezzük
			long toroltBmKapcsolat = ((JdvNumber)bmModel.getValueAt(selectedRowIndex, "BM_KAPCSOLATI_KOD")).longValue();
			// Az aktuális sort töröljük
			bmModel.removeRow(selectedRowIndex);
			// Megnézzük, hogy nem szerepelt-e mégegyszer
			for (int i=0; i<bmModel.getRowCount(); i++)
			{
				// After the selected row goes, every other row with the same BM_KAPCSOLATI_KOD is
				// removed as well.
				long aktualisBmKapcsolat = ((JdvNumber)bmModel.getValueAt(i, "BM_KAPCSOLATI_KOD")).longValue();
				if (aktualisBmKapcsolat == toroltBmKapcsolat)
				{
					// Decrementing i makes the loop recheck the row that moved up into index i.
					// For example, codes [5,7,5,5] with row 0 selected become [7,5,5], then [7,5],
					// then [7].
					bmModel.removeRow(i); i--;
				}
			}
			// Ha a sorindex nem kisebb a sorok számánál, akkor az utolsó sorba állunk
			selectedRowIndex = (bmModel.getRowCount() <= selectedRowIndex ? bmModel.getRowCount()-1 : selectedRowIndex);
		}

		// The index was clamped to the last row. Selecting row 2 of three rows with distinct codes
		// leaves two rows and moves the selection to row 1. If no rows remain, the index is -1 and
		// bmTable is disabled.
		if (selectedRowIndex != -1)
		{
			bmTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
			bmTable.requestFocus();
		}
		else
		{
			bmTable.setEnabled(false);
		}
	}

	/**
	 * Builds the person query. A non-null tajSzam is used directly; null means the identifiers are
	 * first looked up from the selected BM row's birth names, birth place, birth date and mother's
	 * names.
	 */
	public String getSzemelySql(String tajSzam)
	{
		String azonositoLista = "";
		// Ha nincs megadva TAJ szám, akkor a személykeresővel keresünk
		if (tajSzam == null)
		{
			// Megkeressük a tajsz.-t
			String[] azonositok = null;
			try
			{
				// A search failure is only logged; azonositok stays null, so the single-literal
				// list below is used.
				azonositok = kereses.talalatiLista(getSzulVezNev(), getSzulUtoNev1(), getSzulHely(), new JdvDate(getSzulIdo()),
												   getAnyjaVezNev(), getAnyjaUtoNev1(), null);
			}
			catch (Exception exc)
			{
				log.error("getSzemelySql() - kereses.talalatiLista(...) hiba:", exc);
			}
			// A talált azonosítók listájának összefűzése
			if (azonositok != null)
			{
				for (int i=0; i<azonositok.length; i++)
				{
					if (i>0) azonositoLista = azonositoLista + ",";
					// Each identifier is quoted and inner quotes are doubled, so ["123", "4'5"]
					// becomes '123','4''5'.
					azonositoLista = azonositoLista + "'" + String.valueOf(azonositok[i]).replace("'", "''") + "'";
				}
			}
			if (azonositoLista.length() == 0)
			{
				// A single literal keeps the IN list non-empty when nothing was found, so the
				// statement stays valid and matches only rows whose TAJ equals that literal.
				azonositoLista = "'xxx'";
			}
		}
		else
		{
			// Single quotes in the given TAJ number are doubled, as for the searched identifiers.
			azonositoLista = "'" + tajSzam.replace("'", "''") + "'";
		}

		// Az SQL összefűzése
		StringBuffer sql = new StringBuffer();
		sql.append(" select");
		sql.append("  BM_KAPCSOLAT");
		sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_SAJAT ) as VEZ_NEV");
		sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT1 ) as UTO_NEV1");
		sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT2 ) as UTO_NEV2");
		sql.append(", s.SZULETES_DATUM");
		sql.append(", (select NEV from TAJ_KOD_EREDENDO_TELEPULESEK where ID=s.ETP_ID_SZUL ) as SZUL_HELY");
		// NEME codes '1' and '2' become the male and female labels; any other value is shown as
		// stored.
		sql.append(", decode(s.NEME,'1','FÉRFI','2','NŐ',s.NEME) as NEME_NEV");
		sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_ANYJA ) as ANYJA_VEZ_NEV");
		sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA1 ) as ANYJA_UTO_NEV1");
		sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA2 ) as ANYJA_UTO_NEV2");
		sql.append(", s.VISELT_VEZETEKNEV");
		sql.append(", s.VISELT_UTONEV1");
		sql.append(", s.VISELT_UTONEV2");
		sql.append(", s.TAJ");
		// Combines two columns into one of four labels. A null ERVENYTELEN gives valid, or marked
		// for invalidation when JOVAHAGYAS_ALLAPOT is 1. A non-null one gives invalid, or marked
		// for revalidation when the state is 1.
		sql.append(", decode(s.ERVENYTELEN, null, decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen')) as ERVENYESSEG_NEV");
		sql.append(", s.ID");

		sql.append(" from TAJ_SZM_SZEMELYEK s");
		sql.append(" where s.TAJ in (" + azonositoLista +")");
		sql.append(" order by s.TAJ");

		return sql.toString();
	}

	//-----------------------------------------------
	/** TARTALMI MEZŐK BEÁLLÍTÁSA */
	//-----------------------------------------------
	/** Személy adatok táblázatának létrehozása */
	private void createSzemelyModel()
	{
		// Beállítjuk, hogy az eredeti logikát kell lefuttatni
		szemelyModel.setOriginalHitLoader();

		// A táblázat oszlopainak megadása
		szemelyModel.setInternalColumnNames(new String[] {"BM_KAPCSOLAT", "VEZ_NEV", "UTO_NEV1", "UTO_NEV2", "SZULETES_DATUM", "SZUL_HELY", "NEME_NEV", "ANYJA_VEZ_NEV", "ANYJA_UTO_NEV1", "ANYJA_UTO_NEV2", "VISELT_VEZETEKNEV", "VISELT_UTONEV1", "VISELT_UTONEV2", "TAJ", "ERVENYESSEG_NEV", "ID"});
		// There are sixteen internal names but 15 headed columns; ID comes after the 15 headed
		// ones and gets no header of its own.
		szemelyModel.setColumnCount(15);
		szemelyModel.addColumnName("Kapcs.azonosító");
		szemelyModel.addColumnName("Születési vezetéknév");
		szemelyModel.addColumnName("Születési utónév1");
		szemelyModel.addColumnName("Születési utónév2");
		szemelyModel.addColumnName("Születési dátum");
		szemelyModel.addColumnName("Születési hely");
		szemelyModel.addColumnName("Neme");
		szemelyModel.addColumnName("Anyja vezetéknév");
		szemelyModel.addColumnName("Anyja utónév1");
		szemelyModel.addColumnName("Anyja utónév2");
		szemelyModel.addColumnName("Viselt vezetéknév");
		szemelyModel.addColumnName("Viselt utónév1");
		szemelyModel.addColumnName("Viselt utónév2");
		szemelyModel.addColumnName("TAJ szám");
		szemelyModel.addColumnName("TAJ érvényesség");

		// Oszlopok alapértelmezett osztályai
		szemelyModel.setAllColumnClasses(Object.class);

		// A táblázat hosszúságának beállítása
		szemelyModel.setMaxRows(500);
		// Caps the model at 500 rows with a page size of 50.
		szemelyModel.setPageSize(50);

		// Adatlekérési események kezelése - hits loaded
		szemelyModel.addQueryListener(this);
	}

	//-----------------------------------------------
	/** Lekérdezéshez az SQL megadása */
	//-----------------------------------------------
	public String getBmSql()
	{
		// Az SQL összefűzése
		StringBuffer sql = new StringBuffer();
		// The select list follows the internal names in createBmModel position for position. The
		// seventh item, UPPER(NEME_NEV), lines up with the internal name NEME_NEV.
		sql.append(" select");
		sql.append("  BM_KAPCSOLATI_KOD");
		sql.append(", SZUL_NEV_VEZNEV");
		sql.append(", SZUL_NEV_UTONEV1");
		sql.append(", SZUL_NEV_UTONEV2");
		sql.append(", SZUL_DATUM");
		sql.append(", SZUL_TELEPULES");
		sql.append(", UPPER(NEME_NEV)");
		sql.append(", ANYJA_NEV_VEZNEV");
		sql.append(", ANYJA_NEV_UTONEV1");
		sql.append(", ANYJA_NEV_UTONEV2");
		sql.append(", VISELT_NEV_VEZNEV");
		sql.append(", VISELT_NEV_UTONEV1");
		sql.append(", VISELT_NEV_UTONEV2");
		sql.append(", bva.ID");
		sql.append(", bva.SORSZAM");

		sql.append("  from TAJ_BMK_KKSZB_VALASZ_ADATOK bva");
		sql.append("       inner join");
		sql.append("       TAJ_BMK_KKSZB_KERDES_VALASZOK bkv");
		sql.append("       on bva.bkv_id = bkv.id");

		// The caller's fragment supplies the where clause that the "and" below continues.
		sql.append(getWhereSqlBmkSzemelyek());


		// rownum < 2000 allows at most 1,999 rows, within bmModel's 2,000-row limit and page size.
		sql.append(" and rownum < 2000");

		// Orders by connection code, then by SORSZAM (column 15), then by birth surname and first
		// given name.
		sql.append(" order by 1,15,2,3");

		return sql.toString();
	}

	public String getHibaSql()
	{
		// Az SQL összefűzése
		StringBuffer sql = new StringBuffer();
		sql.append(" select hib.keletkezes_ido ");
		sql.append("       ,hib.thb_hibakod ");
		sql.append("       ,thb.nev ");
		sql.append(" from   taj_hib_hibak hib ");
		sql.append("        inner join ");
		sql.append("        taj_hib_tipus_hibak thb ");
		sql.append("        on hib.thb_hibakod = thb.hibakod ");
		// sor_id is matched against the selected BM row's ID, and only error rows whose location
		// is 'BVA' are kept.
		sql.append(" where  hib.sor_id = " + getBmkId() + " ");
		sql.append("   and  hib.hiba_hely = 'BVA' ");
		return sql.toString();
	}

	//-----------------------------------------------
	/** BM adatok táblázatának létrehozása */
	//-----------------------------------------------
	private void createBmModel()
	{
		// Beállítjuk, hogy az eredeti logikát kell lefuttatni
		bmModel.setOriginalHitLoader();

		// A táblázat oszlopainak megadása
		bmModel.setInternalColumnNames(new String[] {"BM_KAPCSOLATI_KOD", "SZUL_NEV_VEZNEV", "SZUL_NEV_UTONEV1", "SZUL_NEV_UTONEV2", "SZUL_DATUM", "SZUL_TELEPULES", "NEME_NEV", "ANYJA_NEV_VEZNEV", "ANYJA_NEV_UTONEV1", "ANYJA_NEV_UTONEV2", "VISELT_NEV_VEZNEV", "VISELT_NEV_UTONEV1", "VISELT_NEV_UTONEV2", "ID", "SORSZAM"});
		// There are fifteen internal names but 13 headed columns. ID and SORSZAM are still
		// selected, since getBmkId reads ID and getBmSql sorts on SORSZAM, yet they get no header.
		// setBmTableColumnsPreferredWidth sizes only indices 0 to 12.
		bmModel.setColumnCount(13);
		bmModel.addColumnName("Kapcs.azonosító");
		bmModel.addColumnName("Születési vezetéknév");
		bmModel.addColumnName("Születési utónév1");
		bmModel.addColumnName("Születési utónév2");
		bmModel.addColumnName("Születési dátum");
		bmModel.addColumnName("Születési hely");
		bmModel.addColumnName("Neme");
		bmModel.addColumnName("Anyja vezetéknév");
		bmModel.addColumnName("Anyja utónév1");
		bmModel.addColumnName("Anyja utónév2");
		bmModel.addColumnName("Viselt vezetéknév");
		bmModel.addColumnName("Viselt utónév1");
		bmModel.addColumnName("Viselt utónév2");

		// Oszlopok alapértelmezett osztályai
		bmModel.setAllColumnClasses(Object.class);

		// A táblázat hosszúságának beállítása
		bmModel.setMaxRows(2000);
		bmModel.setPageSize(2000);

		// Adatlekérési események kezelése - hits loaded
		bmModel.addQueryListener(this);
	}



	//-----------------------------------------------
	/** Hibák adatok táblázatának létrehozása */
	//-----------------------------------------------
	private void createHibaModel()
	{
		// Beállítjuk, hogy az eredeti logikát kell lefuttatni
		hibaModel.setOriginalHitLoader();

		// A táblázat oszlopainak megadása
		hibaModel.setInternalColumnNames(new String[] {"KELETKEZES_IDO", "THB_HIBAKOD", "NEV"});
		// Creation time, error code and error name, in the order getHibaSql selects them.
		hibaModel.setColumnCount(3);
		hibaModel.addColumnName("Keletkezés idő");
		hibaModel.addColumnName("Hibakód");
		hibaModel.addColumnName("Hiba megnevezése");

		// Oszlopok alapértelmezett osztályai
		hibaModel.setAllColumnClasses(Object.class);

		// A táblázat hosszúságának beállítása
		hibaModel.setMaxRows(2000);
		hibaModel.setPageSize(2000);

		// Adatlekérési események kezelése - hits loaded
		hibaModel.addQueryListener(this);
	}


	//-----------------------------------------------
	/** TÁBLÁZAT OSZLOPOK BEÁLLÍTÁSA */
	//-----------------------------------------------
	/** bmTable oszlopainak méretezése */
	private void setBmTableColumnsPreferredWidth()
	{
		// Assumes the 13 headed columns from createBmModel; any index beyond them is never sized
		// here.
		bmTable.getColumnModel().getColumn(0).setPreferredWidth(120);
		bmTable.getColumnModel().getColumn(1).setPreferredWidth(150);
		bmTable.getColumnModel().getColumn(2).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(3).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(4).setPreferredWidth(120);
		bmTable.getColumnModel().getColumn(5).setPreferredWidth(170);
		bmTable.getColumnModel().getColumn(6).setPreferredWidth(50);
		bmTable.getColumnModel().getColumn(7).setPreferredWidth(150);
		bmTable.getColumnModel().getColumn(8).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(9).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(10).setPreferredWidth(150);
		bmTable.getColumnModel().getColumn(11).setPreferredWidth(130);
		bmTable.getColumnModel().getColumn(12).setPreferredWidth(130);
	}

	/** hibaTable oszlopainak méretezése */
	private void setHibaTableColumnsPreferredWidth()
	{
		hibaTable.getColumnModel().getColumn(0).setPreferredWidth(135);
		hibaTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		hibaTable.getColumnModel().getColumn(2).setPreferredWidth(530);
	}

	//------------------------------------------------------------------------------
	// Egyéb fv-ek
	//------------------------------------------------------------------------------
	/** Változik a kijelölt sor a BM táblában */
	public void valueChanged(ListSelectionEvent listSelectionEvent)
	{
		// Intermediate events of a multi-step selection change are skipped, so the error query
		// runs once per settled selection.
		if (listSelectionEvent.getValueIsAdjusting())
		{
			// Ez egy összetett esemény részeleme - átmenetileg nem lépünk be
			return;
		}
		ListSelectionModel lsm = (ListSelectionModel)listSelectionEvent.getSource();

		// Reacts only to bmTable's own selection model.
		if ( lsm == bmTable.getSelectionModel())
		{
			if (bmTable.getSelectedRowCount() > 0)
			{
				// Each settled selection reloads hibaTable for the row now selected.
				startHibaLoad();
			}
			// When bmTable has no rows, both bmModel and szemelyModel are cleared.
			if (bmTable.getRowCount() == 0)
			{
				bmModel.clear();
				szemelyModel.clear();
				return;
			}
		}
	}

	/** Egy adott mező tartalma, ha nem null */
	private String getTextFromBm(int rowIndex, String columnName)
	{
		// A null cell becomes the empty string; other values are upper-cased, so the person search
		// gets uniform input.
		if (bmModel.getValueAt(rowIndex, columnName) == null) {
			return "";
		}
		return bmModel.getValueAt(rowIndex, columnName).toString().toUpperCase();
	}

	/** Szül vezetéknév, ha nem null */
	public String getSzulVezNev()
	{
		// Uses the lowest selected index, which is -1 when nothing is selected.
		return getTextFromBm( bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_NEV_VEZNEV");
	}

	/** Szül utónév, ha nem null */
	public String getSzulUtoNev1()
	{
		return getTextFromBm( bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_NEV_UTONEV1");
	}

	/** Szül dátum, ha nem null */
	public String getSzulIdo()
	{
		return getTextFromBm( bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_DATUM".replace(".", ""));
	}

	/** Szül hely, ha nem null */
	public String getSzulHely()
	{
		return getTextFromBm( bmTable.getSelectionModel().getMinSelectionIndex(), "SZUL_TELEPULES");
	}

	/** Az anyja vezetéknév megkeresése */
	public String getAnyjaVezNev()
	{
		return getTextFromBm( bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_NEV_VEZNEV");
	}

	/** Az anyja utonév1 megkeresése */
	public String getAnyjaUtoNev1()
	{
		return getTextFromBm( bmTable.getSelectionModel().getMinSelectionIndex(), "ANYJA_NEV_UTONEV1");
	}

	/** A kijelölt BM tétel azonosítója */
	public JdvNumber getBmkId()
	{
		// Reads the headerless ID column of the lowest selected row. getHibaSql and
		// clickbmReszletesAdatok both depend on this value.
		return (JdvNumber)bmModel.getValueAt( bmTable.getSelectionModel().getMinSelectionIndex(), "ID");
	}

	public String getWhereSqlBmkSzemelyek()
	{
		return whereSqlBmkSzemelyek;
	}

	public void setWhereSqlBmkSzemelyek(String whereSqlBmkSzemelyek)
	{
		this.whereSqlBmkSzemelyek = whereSqlBmkSzemelyek;
	}

	public JdvNumber getBmkBmKapcsolat()
	{
		// Same lookup as getBmkId, but for the connection code, which is passed to the detail
		// frame.
		return (JdvNumber)bmModel.getValueAt( bmTable.getSelectionModel().getMinSelectionIndex(), "BM_KAPCSOLATI_KOD");
	}


	//------------------------------------------------------------------------------
	class ColoredTableCellRenderer extends DefaultTableCellRenderer
	{
		public ColoredTableCellRenderer()
		{
			   super();
		}

		public Component getTableCellRendererComponent(JTable table,
								Object value, boolean isSelected,
								boolean hasFocus, int row, int column)
		{
			Component renderer = super.getTableCellRendererComponent(
									table, value, isSelected, hasFocus, row, column);

			Object bmValue = bmModel.getValueAt(
								bmTable.getSelectionModel().getMinSelectionIndex(), column);

			// Each cell is compared with the same column index of the selected bmModel row. After
			// trimming, "ABC " and "ABC" count as equal, and a null matches only an empty or blank
			// value.
			String v1 = (bmValue == null ? "" : bmValue.toString().trim());
			String v2 = (value == null ? "" : value.toString().trim());

			if (!v1.equals(v2))
			{
				renderer.setForeground(Color.red);
			}
			else if (!isSelected)
			{
				// Matching cells get the table's foreground back, because the renderer component
				// is reused between cells. Selected matching cells keep the selection colour the
				// superclass has just set.
				renderer.setForeground(table.getForeground());
			}

			return renderer;
		}
	}
	//------------------------------------------------------------------------------
}
//------------------------------------------------------------------------------
