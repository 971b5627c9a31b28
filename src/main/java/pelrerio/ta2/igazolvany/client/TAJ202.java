/*
 * Shows the certificates that the current user (or a user chosen as a substitute) still has to
 * print, and prints them as a PDF report or as a tab-separated data file opened with a document
 * template. The Postázva and Kézbesítve radio buttons pick one of two SQL queries in setTable; the
 * paged query model loads the rows and calls hitsLoaded back, which enables only the actions that
 * fit the loaded mode. The constructor loads nothing, so setHivasiMod must be called to run the
 * first query. The shared field nyomtat records which template run was started, so that
 * osCommandExecuted can mark the certificates printed and log them after a hatósági igazolvány
 * run.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.OSCommand;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.ZipFajlRec;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0202.client.BSZJ_80BfClient;
import pelrerio.ta2.jasper.TAJHatIgDataSourceParameter;
import pelrerio.ta2.jasper.client.JasperHelper;
import pelrerio.ta2.lekerdezes.client.NaplozasClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class TAJ202 extends KrtMenuModulFrame implements ActionListener,
        JdvQueryListener,
        ListSelectionListener,
        OSCommandListener
{
	private static final Category log = Category.getInstance(TAJ202.class);
	private NaplozasClient naplozas = new NaplozasClient();

	/**
	 * Query-backed table model: setTable gives it its SQL and the print methods read every loaded
	 * row from it by internal column name.
	 */
	private JdvQueryTableModel iModel = new JdvQueryTableModel(
			new JdvQueryClient());
	private CsoportosBfClient csoportos = new CsoportosBfClient();

	/**
	 * User id that setTable concatenates into both queries as the MODOSITO filter; the Helyettesít
	 * dialog can replace it, and csvIndit puts it in the condition text.
	 */
	JdvNumber felId;
	/**
	 * Which template run is in progress: 1 for the certificate, 2 for tértivevény or envelope, 3
	 * for labels, 0 when none; osCommandExecuted acts only on 1 and then resets it.
	 */
	int nyomtat = 0;

	private JdvPanel adatPanel;
	private JdvPanel backgroundPanel;
	private JdvButton buttonBoritek1;
	private JdvButton buttonCsv;
	private JdvButton buttonEltavolit;
	private JdvButton buttonEtikett;
	private ButtonGroup buttonGroup;
	private JdvButtonHelp buttonHelp;
	private JdvButton buttonHelyettesit;
	private JdvButton buttonIgazolvany;
	private JdvButtonKilep buttonKilep;
	private JdvPanel buttonPanel;
	private JdvButton buttonTertiveveny;
	private JdvButtonVissza buttonVissza;
	private JdvLabel jdvLabel1;
	private JdvRadioButton kezbesitveRadioButton;
	private JdvRadioButton postazvaRadioButton;
	private JdvScrollPane scrollPane;
	private JdvStatusBarPanel statusBar;
	private JdvTable table;

	public TAJ202()
	{
		// Starts with the logged-in user; a later substitution changes only this field, not the
		// user the log entries and the CSV record are written under.
		felId = pelrerio.krt.util.client.JdvClientSystem.getAktualisFelhasznalo().getId();
		iModel.setOriginalHitLoader();
		// Ten internal names in SQL select order, so getValueAt(row, "tajszam") and similar calls
		// find the matching query column by position.
		iModel.setInternalColumnNames(new String[]
		{ "nev", "szuletesidatum", "kiallitasdatum", "lejarat", "iranyitoszam", "helysegnev", "cim",
				"ujrapostazas", "tajszam", "id" });
		// Only the first eight columns are shown; tajszam and id stay hidden but can still be read
		// by name.
		iModel.setColumnCount(8);
		iModel.addColumnName("Név");
		iModel.addColumnName("Születési dátum");
		iModel.addColumnName("Kiállítás dátuma");
		iModel.addColumnName("Lejárat dátuma");
		iModel.addColumnName("Irányítószám");
		iModel.addColumnName("Település neve");
		iModel.addColumnName("Utca hsz. / Pf.");
		iModel.addColumnName("Újrapostázás");
		iModel.setAllColumnClasses(Object.class);
		// Caps a load at 200 rows and pages them 10 at a time; the print loops cover every row the
		// model holds.
		iModel.setMaxRows(200);
		iModel.setPageSize(10);
		iModel.addQueryListener(this);

		// initComponents objektumok létrehozása
		initComponents();

		// Status bar paraméterezése
		statusBar.setFrame("TAJ202");

		// Help paraméterezése
		buttonHelp.setTopic("TAJ202");

		// listener-ek beállítása
		buttonEltavolit.addActionListener(this);
		// Each listener runs the same actionPerformed, which tells the sources apart by action
		// command.
		buttonIgazolvany.addActionListener(this);
		buttonTertiveveny.addActionListener(this);
		buttonBoritek1.addActionListener(this);
		buttonEtikett.addActionListener(this);
		buttonHelyettesit.addActionListener(this);
		postazvaRadioButton.addActionListener(this);
		kezbesitveRadioButton.addActionListener(this);
		buttonCsv.addActionListener(this);

		// Column méretek beállítása
		int[] width =
			{ 150, 108, 108, 108, 85, 140, 151, 85 };
		// The eight widths line up with the eight visible columns set by setColumnCount.
		for (int i = 0; i < width.length; i++)
			table.getColumnModel().getColumn(i).setPreferredWidth(width[i]);

		// Table-höz a frame első keyListener-ének rendelése
		KeyListener[] ls = getListeners(KeyListener.class);
		// Lets the table's key presses reach the frame's own key handling; this needs at least one
		// KeyListener to be registered on the frame already.
		table.addKeyListener(ls[0]);

		// eltavolit removes one certificate at a time, so single selection keeps the chosen row
		// unambiguous.
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		statusBar.registerJTable(table);
	}

	private void setTable()
	{
		String select = "";
		// Both branches return the same ten columns in the same order, so the internal column
		// names fit either query.
		if (postazvaRadioButton.isSelected())
		{
			select = "select i.NEV, i.SZULETES_DATUM, i.KIALLITAS_IDO, i.EGT_TART_DATUM, p.IRANYITOSZAM, p.TELEPULES, ";
			select += "p.CIM, i.UJRAPOSTAZNI, s.TAJ, i.ID ";
			select += "from TAJ_SZM_IGAZOLVANYOK i, TAJ_SZM_POSTAZASI_CIMEK p, TAJ_SZM_SZEMELYEK s ";
			select += "where i.ID=p.KTY_ID ";
			select += "and i.letrehozo <> 22 ";
			select += "and i.KIADAS_MODJA='2' ";
			select += "and (i.UT_POSTAZAS_DATUM is null or i.UJRAPOSTAZNI='I') ";
			// The correlated subquery keeps only each person's newest certificate (highest
			// LETREHOZAS_IDO per SZM_ID), so older ones for the same person never show.
			select += "and i.LETREHOZAS_IDO=(select max(j.LETREHOZAS_IDO) from TAJ_SZM_IGAZOLVANYOK j where j.SZM_ID=i.SZM_ID) ";
			select += "and i.MODOSITO=" + felId + " ";
			select += "and i.SZM_ID=s.ID order by i.letrehozas_ido";
		}
		else
		{
			// The three address columns are selected as null here, because this branch does not
			// join the postal address table but must keep the column layout.
			select = "select i.NEV, i.SZULETES_DATUM, i.KIALLITAS_IDO, i.EGT_TART_DATUM, null, null, null, i.UJRAPOSTAZNI, s.TAJ, i.ID ";
			select += "from TAJ_SZM_IGAZOLVANYOK i, TAJ_SZM_SZEMELYEK s ";
			select += "where i.letrehozo <> 22 ";
			select += "and i.KIADAS_MODJA='3' ";
			select += "and (i.KIALLITAS_IDO is null or i.UJRAPOSTAZNI='I') ";
			select += "and i.LETREHOZAS_IDO=(select max(j.LETREHOZAS_IDO) from TAJ_SZM_IGAZOLVANYOK j where j.SZM_ID=i.SZM_ID) ";
			select += "and i.MODOSITO=" + felId + " ";
			select += "and i.SZM_ID=s.ID order by i.letrehozas_ido";
		}

		// Disabling the table and the print buttons before loadHits stops clicks on stale rows;
		// hitsLoaded turns them back on only when rows come back.
		iModel.setSql(select);

		table.setEnabled(false);
		buttonEltavolit.setEnabled(false);
		buttonIgazolvany.setEnabled(false);
		buttonTertiveveny.setEnabled(false);
		buttonBoritek1.setEnabled(false);
		buttonEtikett.setEnabled(false);
		iModel.loadHits();
	}

	/**
	 * Builds the window with absolute positions (null layouts) inside an 800x600 frame centred on
	 * the screen.
	 */
	private void initComponents()
	{
		buttonGroup = new ButtonGroup();
		backgroundPanel = new JdvPanel();
		adatPanel = new JdvPanel();
		jdvLabel1 = new JdvLabel();
		scrollPane = new JdvScrollPane();
		table = new JdvTable();
		postazvaRadioButton = new JdvRadioButton();
		kezbesitveRadioButton = new JdvRadioButton();
		buttonPanel = new JdvPanel();
		buttonEltavolit = new JdvButton();
		buttonIgazolvany = new JdvButton();
		buttonTertiveveny = new JdvButton();
		buttonBoritek1 = new JdvButton();
		buttonEtikett = new JdvButton();
		buttonCsv = new JdvButton();
		buttonHelyettesit = new JdvButton();
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		buttonHelp = new JdvButtonHelp();
		statusBar = new JdvStatusBarPanel();

		setTitle("Hatósági igazolvány utólagos nyomtatása");
		setName("TAJ202");
		backgroundPanel.setLayout(null);

		adatPanel.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		adatPanel.setLayout(null);

		jdvLabel1.setText("Nyomtatásra váró hatósági igazolványok");
		jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		adatPanel.add(jdvLabel1);
		jdvLabel1.setBounds(250, 30, 300, 19);

		table.setModel(iModel);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPane.setViewportView(table);

		adatPanel.add(scrollPane);
		scrollPane.setBounds(10, 60, 776, 330);

		buttonGroup.add(postazvaRadioButton);
		postazvaRadioButton.setSelected(true);
		postazvaRadioButton.setText("Postázva");
		postazvaRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		adatPanel.add(postazvaRadioButton);
		postazvaRadioButton.setBounds(280, 410, 142, 27);

		buttonGroup.add(kezbesitveRadioButton);
		kezbesitveRadioButton.setText("Kézbesítve");
		kezbesitveRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
		adatPanel.add(kezbesitveRadioButton);
		kezbesitveRadioButton.setBounds(420, 410, 100, 27);

		buttonEltavolit.setMnemonic('E');
		buttonEltavolit.setText("Eltávolít");
		buttonEltavolit.setPreferredSize(new Dimension(75, 25));
		buttonPanel.add(buttonEltavolit);

		buttonIgazolvany.setMnemonic('I');
		buttonIgazolvany.setText("Hat. igazolványt nyomtat");
		buttonIgazolvany.setPreferredSize(new Dimension(185, 25));
		buttonPanel.add(buttonIgazolvany);

		buttonTertiveveny.setMnemonic('T');
		buttonTertiveveny.setText("Tértivevényt nyomtat");
		buttonTertiveveny.setPreferredSize(new Dimension(165, 25));
		buttonPanel.add(buttonTertiveveny);

		buttonBoritek1.setMnemonic('T');
		buttonBoritek1.setText("Borítékot nyomtat");
		// Sets the action command explicitly to the button text; the other buttons rely on Swing's
		// default, which uses the text as the command, and actionPerformed compares commands.
		buttonBoritek1.setActionCommand("Borítékot nyomtat");
		buttonBoritek1.setPreferredSize(new Dimension(165, 25));
		buttonPanel.add(buttonBoritek1);
		buttonBoritek1.getAccessibleContext().setAccessibleName("Borítékot nyomtat");

		buttonEtikett.setMnemonic('N');
		buttonEtikett.setText("Etikettet nyomtat");
		buttonEtikett.setPreferredSize(new Dimension(135, 25));
		buttonPanel.add(buttonEtikett);

		buttonCsv.setText("Csv készítés");
		buttonCsv.setPreferredSize(new Dimension(120, 25));
		buttonPanel.add(buttonCsv);

		buttonHelyettesit.setMnemonic('H');
		buttonHelyettesit.setText("Helyettesít");
		buttonHelyettesit.setPreferredSize(new Dimension(95, 25));
		buttonPanel.add(buttonHelyettesit);

		buttonPanel.add(buttonVissza);
		buttonPanel.add(buttonKilep);
		buttonPanel.add(buttonHelp);

		adatPanel.add(buttonPanel);
		buttonPanel.setBounds(20, 450, 750, 70);

		backgroundPanel.add(adatPanel);
		adatPanel.setBounds(0, 0, 794, 534);

		getContentPane().add(backgroundPanel, BorderLayout.CENTER);

		getContentPane().add(statusBar, BorderLayout.SOUTH);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring math: on a 1920x1080 screen the frame starts at x=(1920-800)/2=560 and
		// y=(1080-600)/2=240.
		setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	}

	/**
	 * Sets the start-up mode and performs the first load. "2" selects Kézbesítve and disables the
	 * Postázva option; any other value keeps the default Postázva.
	 */
	public void setHivasiMod(String hivasiMod)
	{
		if (hivasiMod.equals("2"))
		{
			kezbesitveRadioButton.setSelected(true);
			postazvaRadioButton.setEnabled(false);
		}
		setTable();
	}

	/**
	 * Called by the model after loadHits. With rows it enables the table plus Eltávolít and
	 * Igazolvány, and the address-based buttons and CSV only in Postázva mode, whose query returns
	 * addresses. With no rows it notifies a KAA02_01 parent frame through sikeresNyomtatas.
	 */
	public void hitsLoaded(JdvQueryEvent e)
	{
		if (iModel.getRowCount() > 0)
		{
			table.setEnabled(true);
			buttonEltavolit.setEnabled(true);
			buttonIgazolvany.setEnabled(true);
			table.requestFocus();
			if (postazvaRadioButton.isSelected())
			{
				buttonTertiveveny.setEnabled(true);
				buttonBoritek1.setEnabled(true);
				buttonEtikett.setEnabled(true);
				buttonCsv.setEnabled(true);
			}
			else
				buttonCsv.setEnabled(false);
		}
		else
		{
			if (getParentFrame() instanceof KAA02_01)
				((KAA02_01) getParentFrame()).sikeresNyomtatas();
		}
	}

	public void valueChanged(ListSelectionEvent listSelectionEvent)
	{
	}

	/**
	 * The checks are separate ifs, not else-ifs, so a command that matched two buttons would run
	 * both handlers; the button texts differ, so each click matches one.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		String command = evt.getActionCommand();
		if (command.equals(buttonEltavolit.getActionCommand()))
			eltavolit();
		if (command.equals(buttonIgazolvany.getActionCommand()))
			igazolvany();
		if (command.equals(buttonTertiveveny.getActionCommand()))
			tertiveveny();
		if (command.equals(buttonBoritek1.getActionCommand()))
			boritek();
		if (command.equals(buttonEtikett.getActionCommand()))
			etikett();
		if (command.equals(buttonHelyettesit.getActionCommand()))
		{
			// Opens the substitution dialog; once setVisible returns, the dialog's user replaces
			// felId and the list reloads, but only when getNewUser() is not the same object as
			// felId.
			TAJ202_2 taj202_2 = (TAJ202_2) createChildDialog(
					"pelrerio.ta2.igazolvany.client.TAJ202_2", true);
			taj202_2.setVisible(true);
			if (taj202_2.getNewUser() != felId)
			{
				felId = taj202_2.getNewUser();
				setTable();
			}
		}
		if (command.equals(postazvaRadioButton.getActionCommand()))
			setTable();
		if (command.equals(kezbesitveRadioButton.getActionCommand()))
			setTable();
		// Exports the currently loaded query to a zipped CSV on the server side, keeping the
		// table's sort order.
		if (command.equals(buttonCsv.getActionCommand()))
		{
			// Fájl tömörítése
			String select = iModel.getSql();
			// Table columns count from 0 but SQL ORDER BY positions count from 1. For example,
			// sorting descending by the third column (getSortCol()==2) gives "select * from (...)
			// order by 3 desc".
			if (table.getSortCol() != -1)
				select = "select * from (" + select + ") order by "
						+ (table.getSortCol() + 1)
						+ (table.isIsSortAsc() ? "" : " desc");
			log.info("csv select="+ select);
			csvIndit(select, "Felhasználó=" + felId);
		}
	}

	/**
	 * Fills a ZipFajlRec and hands it to BSZJ_80BfClient.futtat. A JdvBfException turns into an
	 * error message instead of the success notice with the file name.
	 */
	private void csvIndit(String sql, String lekerdezesiFeltetelek)
	{
		BSZJ_80BfClient inditCsv = new BSZJ_80BfClient();
		ZipFajlRec zipFajlRec = new ZipFajlRec();

		// Feltöltjük a rekordot
		zipFajlRec.setFelId(JdvClientSystem.getAktualisFelhasznalo().getId());
		String datum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

		// .zip file név elkészítése
		String fotema = "POSTAZAS";
		String fileNev = fotema + "_";
		fileNev += JdvClientSystem.getAktualisFelhasznalo().getMepKod() + "_";
		fileNev += JdvClientSystem.getAktualisFelhasznalo().getId().toString() + "_";
		// Name format POSTAZAS_<mepKod>_<userId>_<yyyyMMddHHmmss>.zip; for mepKod 12 and user 345
		// this is "POSTAZAS_12_345_" followed by the 14-digit timestamp and ".zip".
		zipFajlRec.setFileNev(fileNev + datum + ".zip");

		zipFajlRec.setFotema(fotema);
		// The record starts in the MEG_NEM_FUTOTT state.
		zipFajlRec.setFutasiAllapot(BSZJ_80.FutasiAllapotok.MEG_NEM_FUTOTT.toString());
		zipFajlRec.setKepernyoszam("TAJ202");
		zipFajlRec.setLekerdezesiFeltetelek(lekerdezesiFeltetelek);
		zipFajlRec.setSqlString(sql);
		zipFajlRec.setMepId(new JdvNumber(JdvClientSystem.getAktualisFelhasznalo().getMepKod()));
		try
		{
			inditCsv.futtat(zipFajlRec);
			JdvMessage.infoMsg(this, "A feldolgozás befejeződött!\nAz előállító fájl neve:\n"
					+ zipFajlRec.getFileNev());
		}
		catch (pelrerio.jdvt.bf.JdvBfException jbe)
		{
			JdvMessage.errorMsg(this, jbe.toString());
		}
	}

	/**
	 * Prints the certificates for every loaded row, not only a selected one. The PDF path hands
	 * off to PDFNyomtatas; the other path writes Hat_ig_1.txt and opens Hat_ig_1.dot through an
	 * external launcher.
	 */
	private void igazolvany()
	{
		if (!vanKivalasztottTetel())
			return;

		// Kérdés a nyomtatásról
		if (!JdvMessage.yesNo(this, "Indulhat a nyomtatás?"))
			return;

		// Milyen legyen?
		if (JdvMessage.PDF_vagy_WORD(this,
				"Kérem adja meg az előállító dokumentum típusát!"))
		{
			// PDF esetén JasperHelper hívása
			String tajok = getKijeloltTajok();
			// getKijeloltTajok ends each quoted TAJ with a comma, so one character is cut off:
			// "'1','2'," becomes "'1','2'". The earlier row check ensures the string is not empty
			// here.
			PDFNyomtatas(tajok.substring(0, tajok.length() - 1), "TAJ_hat_ig");
		}
		else
		{
			PrintWriter writer = null;
			try
			{
				/*********************************************
				 * 1. Template-hez előállítja a txt file-okat *
				 *********************************************/
				String tempPath = pelrerio.krt.util.client.JdvClientSystem
						.getDirectoryMappings().getPath("temp");
				String fileName = tempPath + File.separatorChar + "Hat_ig_1.txt";
				writer = new PrintWriter(new FileOutputStream(fileName));

				// The file starts with an Azonosító line and wraps the data rows in Table=start /
				// Table=stop; the same layout is used in all four print methods.
				writer.println("Azonosító=Hat_ig_1");
				writer.println("Table=start");
				for (int c = 0; c < iModel.getRowCount(); c++)
				{
					String taj = iModel.getValueAt(c, "tajszam").toString();
					String nev = iModel.getValueAt(c, "nev").toString();
					String szuldatum = iModel.getValueAt(c, "szuletesidatum").toString();

					// Tajszám kilencjegyűre kiegészítve vezető nullákkal
					while (taj.length() < 9)
						taj = "0" + taj;

					// Mai dátum YYYY. hónapnév DD. alakban
					Date d = new Date();
					SimpleDateFormat sdf;
					// The MMMM pattern writes the month name in the JVM's default locale.
					sdf = new SimpleDateFormat("yyyy. MMMM dd.");
					String sdatum = sdf.format(d);

					// Tajszám három részre szabdalva
					taj = taj.substring(0, 3) + " " + taj.substring(3, 6) + " "
							+ taj.substring(6, 9);

					// Név kezelése
					String n1 = "";
					String n2 = "";
					// -10000000 marks "no split point found"; any real offset lies within
					// ±length/2.
					int j = -10000000;
					// Names longer than 20 characters are split at the space nearest the middle,
					// looking outward from index length/2, right side first. For a 22-character
					// name with a space at index 10: middle 11; i=0 finds no space; i=1 checks 12
					// (no), then 10 (yes), so j=-1, n1=substring(0,10) and n2=substring(11).
					if (nev.length() > 20)
					{
						for (int i = 0; i < (nev.length()) / 2; i++)
						{
							if ((nev.charAt(((nev.length()) / 2) + i) == ' ') && (j == -10000000))
								j = i;
							if ((nev.charAt(((nev.length()) / 2) - i) == ' ') && (j == -10000000))
								j = -i;
						}
					}
					// Shorter names, or long names with no space found, go whole into n1 and leave
					// n2 empty.
					if (j != -10000000)
					{
						n1 = nev.substring(0, (nev.length() / 2) + j);
						n2 = nev.substring((nev.length() / 2) + j + 1, nev.length());
					}
					else
					{
						n1 = nev;
					}

					// Dátum formátum : YYYY.MM.dd.
					SimpleDateFormat sdf2;
					sdf2 = new SimpleDateFormat("yyyy.MM.dd.");
					String sHatIgLejar = "";
					// An empty expiry column is written as an empty field instead of being
					// formatted.
					if (iModel.getValueAt(c, "lejarat") != null)
						sHatIgLejar = sdf2.format(iModel.getValueAt(c, "lejarat"));

					String kiir = n1 + "\t" + n2 + "\t" + szuldatum + "\t" + taj + "\t"
							+ sdatum + "\t" + sHatIgLejar;
					writer.println(kiir);
				}
				writer.println("Table=stop");

				writer.close();
				writer = null;
				// Set before the launcher runs, so osCommandExecuted knows to mark these
				// certificates printed.
				nyomtat = 1;

				/**********************************************************
				 * 2. Bind-olni kell a fájlokat a Template dokumentumokhoz*
				 * 3. A nyomtatás megnyitása a default Word-jel *
				 **********************************************************/
				String dotPath = pelrerio.krt.util.client.JdvClientSystem
						.getDirectoryMappings().getPath("dot");
				String binPath = pelrerio.krt.util.client.JdvClientSystem
						.getDirectoryMappings().getPath("bin");
				String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
				String dotFileName = dotPath + File.separatorChar + "Hat_ig_1.dot";

				OSCommand os_command = new OSCommand();
				os_command.addOSCommandListener(this);
				os_command.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
				os_command.setCreateBatchFile(false);
				Thread runCmd = new Thread(os_command);
				// run() is called directly instead of start(), so the command executes on this
				// thread before the method moves on.
				runCmd.run();
			}
			catch (Exception exc)
			{
				log.error("Hiba TXT írása közben", exc);
			}
			finally
			{
				if (writer != null)
					writer.close();
			}
		}
	}

	/**
	 * Writes one tértivevény row per loaded row, each headed by a ragszám that csoportos.ragszam
	 * looks up from the user and the certificate id.
	 */
	private void tertiveveny()
	{
		if (!vanKivalasztottTetel())
			return;

		// Kérdés a nyomtatásról
		if (!JdvMessage.yesNo(this, "Indulhat a nyomtatás?"))
			return;

		// Milyen legyen?
		if (JdvMessage.PDF_vagy_WORD(this,
				"Kérem adja meg az előállító dokumentum típusát!"))
		{
			// PDF esetén JasperHelper hívása
			String tajok = getKijeloltTajok();
			PDFNyomtatas(tajok.substring(0, tajok.length() - 1), "TAJ_tertiveveny");
		}
		else
		{
			PrintWriter writer = null;
			boolean ragszamjo = true;
			try
			{
				/*********************************************
				 * 1. Template-hez előállítja a txt file-okat *
				 *********************************************/
				String tempPath = pelrerio.krt.util.client.JdvClientSystem
						.getDirectoryMappings().getPath("temp");
				String fileName = tempPath + File.separatorChar + "Tertivev_1.txt";
				writer = new PrintWriter(new FileOutputStream(fileName));

				writer.println("Azonosító=Tertivev_1");
				writer.println("Table=start");
				for (int c = 0; c < iModel.getRowCount(); c++)
				{
					String nev = iModel.getValueAt(c, "nev").toString();
					String iranyitoszam = iModel.getValueAt(c, "iranyitoszam").toString();
					String helysegnev = iModel.getValueAt(c, "helysegnev").toString();
					String cim = iModel.getValueAt(c, "cim").toString();
					int ragszam = csoportos.ragszam(felId.intValue(), iModel.getValueAt(c,
							"id").toString());
					// A negative ragszám shows error 1083 once (ragszamjo guards repeats), leaves
					// that row out of the file and later blocks the launch.
					if (ragszam < 0)
					{
						if (ragszamjo)
							JdvMessage.errorMsg(this, 1083);
						ragszamjo = false;
					}
					else
					{
						String kiir = ragszam + "\t" + nev + "\t" + iranyitoszam + "\t"
								+ helysegnev + "\t" + cim;
						writer.println(kiir);
					}
				}
				writer.println("Table=stop");

				writer.close();
				writer = null;

				// The template opens only when every row got a valid ragszám.
				if (ragszamjo) // hogy csak akkor nyomtasson, ha jo a ragszam
				{
					nyomtat = 2;
					/**********************************************************
					 * 2. Bind-olni kell a fájlokat a Template dokumentumokhoz*
					 * 3. A nyomtatás megnyitása a default Word-jel *
					 **********************************************************/
					String dotPath = pelrerio.krt.util.client.JdvClientSystem
							.getDirectoryMappings().getPath("dot");
					String binPath = pelrerio.krt.util.client.JdvClientSystem
							.getDirectoryMappings().getPath("bin");
					String winApiFileName = binPath + File.separatorChar
							+ "WinAPIShellExecute.exe";
					String dotFileName = dotPath + File.separatorChar + "Tertivev_1.dot";

					OSCommand os_command = new OSCommand();
					os_command.addOSCommandListener(this);
					os_command
							.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
					os_command.setCreateBatchFile(false);
					Thread runCmd = new Thread(os_command);
					runCmd.run();
				}
			}
			catch (Exception exc)
			{
				log.error("Hiba TXT írása közben", exc);
			}
			finally
			{
				if (writer != null)
					writer.close();
			}
		}
	}

	/**
	 * Same flow and file layout as tertiveveny, but it writes Boritek_1.txt, opens Boritek_1.dot
	 * and puts 0 in the first column of each row.
	 */
	private void boritek()
	{
		if (!vanKivalasztottTetel())
			return;

		// Kérdés a nyomtatásról
		if (!JdvMessage.yesNo(this, "Indulhat a nyomtatás?"))
			return;

		// Milyen legyen?
		if (JdvMessage.PDF_vagy_WORD(this,
				"Kérem adja meg az előállító dokumentum típusát!"))
		{
			// PDF esetén JasperHelper hívása
			String tajok = getKijeloltTajok();
			PDFNyomtatas(tajok.substring(0, tajok.length() - 1), "TAJ_boritek");
		}
		else
		{
			PrintWriter writer = null;
			boolean ragszamjo = true;
			try
			{
				/*********************************************
				 * 1. Template-hez előállítja a txt file-okat *
				 *********************************************/
				String tempPath = pelrerio.krt.util.client.JdvClientSystem
						.getDirectoryMappings().getPath("temp");
				String fileName = tempPath + File.separatorChar + "Boritek_1.txt";
				writer = new PrintWriter(new FileOutputStream(fileName));

				writer.println("Azonosító=Boritek_1");
				writer.println("Table=start");
				for (int c = 0; c < iModel.getRowCount(); c++)
				{
					String nev = iModel.getValueAt(c, "nev").toString();
					String iranyitoszam = iModel.getValueAt(c, "iranyitoszam").toString();
					String helysegnev = iModel.getValueAt(c, "helysegnev").toString();
					String cim = iModel.getValueAt(c, "cim").toString();
					int ragszam = 0;
					if (ragszam < 0)
					{
						if (ragszamjo)
							JdvMessage.errorMsg(this, 1083);
						ragszamjo = false;
					}
					else
					{
						String kiir = ragszam + "\t" + nev + "\t" + iranyitoszam + "\t"
								+ helysegnev + "\t" + cim;
						writer.println(kiir);
					}
				}
				writer.println("Table=stop");

				writer.close();
				writer = null;

				if (ragszamjo) // hogy csak akkor nyomtasson, ha jo a ragszam
				{
					nyomtat = 2;
					/**********************************************************
					 * 2. Bind-olni kell a fájlokat a Template dokumentumokhoz*
					 * 3. A nyomtatás megnyitása a default Word-jel *
					 **********************************************************/
					String dotPath = pelrerio.krt.util.client.JdvClientSystem
							.getDirectoryMappings().getPath("dot");
					String binPath = pelrerio.krt.util.client.JdvClientSystem
							.getDirectoryMappings().getPath("bin");
					String winApiFileName = binPath + File.separatorChar
							+ "WinAPIShellExecute.exe";
					String dotFileName = dotPath + File.separatorChar + "Boritek_1.dot";

					OSCommand os_command = new OSCommand();
					os_command.addOSCommandListener(this);
					os_command
							.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
					os_command.setCreateBatchFile(false);
					Thread runCmd = new Thread(os_command);
					runCmd.run();
				}
			}
			catch (Exception exc)
			{
				log.error("Hiba TXT írása közben", exc);
			}
			finally
			{
				if (writer != null)
					writer.close();
			}
		}
	}

	/**
	 * Writes name and address rows for every loaded row to Etikett_adat_01.txt and opens the label
	 * template; nyomtat becomes 3, which osCommandExecuted does not act on.
	 */
	private void etikett()
	{
		if (!vanKivalasztottTetel())
			return;

		// Kérdés a nyomtatásról
		if (!JdvMessage.yesNo(this, "Indulhat a nyomtatás?"))
			return;

		// Milyen legyen?
		if (JdvMessage.PDF_vagy_WORD(this,
				"Kérem adja meg az előállító dokumentum típusát!"))
		{
			// PDF esetén JasperHelper hívása
			String tajok = getKijeloltTajok();
			PDFNyomtatas(tajok.substring(0, tajok.length() - 1), "TAJ_etikett");
		}
		else
		{
			PrintWriter writer = null;
			try
			{
				/****************************************************
				 * 1. Template-hez elõállítja a datafile-okat *
				 ****************************************************/
				String tempPath = pelrerio.krt.util.client.JdvClientSystem
						.getDirectoryMappings().getPath("temp");
				String fileName = tempPath + File.separatorChar + "Etikett_adat_01.txt";
				writer = new PrintWriter(new FileOutputStream(fileName));

				writer.println("Azonosító=Etikett_adat_01");
				writer.println("Table=start");
				for (int c = 0; c < iModel.getRowCount(); c++)
				{
					String nev = iModel.getValueAt(c, "nev").toString();
					String iranyitoszam = iModel.getValueAt(c, "iranyitoszam").toString();
					String helysegnev = iModel.getValueAt(c, "helysegnev").toString();
					String cim = iModel.getValueAt(c, "cim").toString();

					String kiir = nev + "\t" + iranyitoszam + "\t" + helysegnev + "\t"
							+ cim;
					writer.println(kiir);
				}
				writer.println("Table=stop");

				writer.close();
				writer = null;
				nyomtat = 3;

				/**********************************************************
				 * 2. Ki kell nyomtatni a bind-olt dokumentumot *
				 **********************************************************/
				String dotPath = pelrerio.krt.util.client.JdvClientSystem
						.getDirectoryMappings().getPath("dot");
				String binPath = pelrerio.krt.util.client.JdvClientSystem
						.getDirectoryMappings().getPath("bin");
				String winApiFileName = binPath + File.separatorChar + "WinAPIShellExecute.exe";
				String dotFileName = dotPath + File.separatorChar + "Etikett_adat_01.dot";

				OSCommand os_command = new OSCommand();
				os_command.addOSCommandListener(this);
				os_command.setCommand(winApiFileName + " new " + "\"" + dotFileName + "\"");
				os_command.setCreateBatchFile(false);
				Thread runCmd = new Thread(os_command);
				runCmd.run();
			}
			catch (Exception exc)
			{
				log.error("Hiba TXT írása közben", exc);
			}
			finally
			{
				if (writer != null)
					writer.close();
			}
		}

	}

	/**
	 * Removes the selected certificate from the list through csoportos.eltavolit, passing 0 in
	 * Postázva mode and 1 in Kézbesítve mode, then reloads. The reload also runs when nothing is
	 * selected.
	 */
	private void eltavolit()
	{
		ListSelectionModel lsm = table.getSelectionModel();
		if (!lsm.isSelectionEmpty())
		{
			// Kiszedem a kijelölt rekord id-jét
			int selectedRow = lsm.getMinSelectionIndex();
			// The hidden id column holds a JdvNumber, so it is cast before intValue.
			int id = ((JdvNumber) iModel.getValueAt(selectedRow, "id")).intValue();
			try
			{
				if (postazvaRadioButton.isSelected())
					csoportos.eltavolit(id, 0);
				else
					csoportos.eltavolit(id, 1);
			}
			catch (pelrerio.jdvt.bf.JdvBfException jbe)
			{
				// The reload below still runs after an error, so the table shows the database
				// state either way.
				JdvMessage.errorMsg(this, jbe.toString());
			}
		}
		setTable();
	}

	/**
	 * Returns true as soon as the model holds at least one row and false for an empty model; the
	 * table's selection is not consulted.
	 */
	private boolean vanKivalasztottTetel()
	{
		for (int c = 0; c < iModel.getRowCount(); c++)
		{
			return true;
		}
		return false;
	}

	/**
	 * Callback from OSCommand after a template launch. It acts only when nyomtat is 1.
	 */
	public void osCommandExecuted(OSCommandEvent e)
	{
		// Ha a nyomtatás sikeres volt, jegyezzük be ezt
		try
		{
			if (nyomtat == 1)
			{
				// Logs only when the update ran; the parent is notified either way, unless the
				// update threw.
				if (nyomtatottakBejegyzese())
				{
					for (int c = 0; c < iModel.getRowCount(); c++)
					{
						String taj = iModel.getValueAt(c, "tajszam").toString();
						// Each loaded TAJ gets a person event of type "13" through naplo.
						naplo(taj, "13");
					}
				}
				if (getParentFrame() instanceof KAA02_01)
					((KAA02_01) getParentFrame()).sikeresNyomtatas();
			}
		}
		catch (pelrerio.jdvt.bf.JdvBfException jbe)
		{
			JdvMessage.errorMsg(this, jbe.toString());
		}

		// Reset outside the try, so an error still leaves the screen in the idle state for the
		// next run.
		nyomtat = 0;
	}

	/**
	 * Marks every listed certificate printed, and posted when Postázva is chosen. An empty model
	 * skips the update and gives false.
	 */
	private boolean nyomtatottakBejegyzese() throws JdvBfException
	{
		String ids = "";
		for (int c = 0; c < iModel.getRowCount(); c++)
		{
			ids = ids + iModel.getValueAt(c, "id").toString() + ",";
		}
		if (ids.length() == 0)
		{
			return false;
		}
		// This drops the trailing comma, so ids becomes a comma-separated list such as "5,7".
		csoportos.igazolvanyUpdate(ids.substring(0, ids.length() - 1), postazvaRadioButton.isSelected());
		return true;
	}

	/**
	 * Writes one person event for a TAJ through NaplozasClient. Errors appear as a message and do
	 * not stop the caller's loop.
	 */
	private void naplo(String tajszam, String tipus)
	{
		try
		{
			int alkId = pelrerio.krt.util.client.JdvClientSystem.getAktualisAlkalmazas()
					.getAlkId().intValue();
			// This local felId hides the field, so the log entry always names the logged-in user,
			// even while a substitute is active.
			int felId = pelrerio.krt.util.client.JdvClientSystem.getAktualisFelhasznalo()
					.getId().intValue();
			naplozas.szemelyEsemeny(tajszam, alkId, felId, tipus, "I");
		}
		catch (JdvBfException jbe)
		{
			JdvMessage.errorMsg(this, jbe.getMessage());
		}
	}

	/**
	 * Returns every loaded TAJ as "'tajszam'," joined together, ready for an SQL IN list once the
	 * caller drops the final comma; an empty model gives "".
	 */
	private String getKijeloltTajok()
	{
		String tajok = "";
		for (int c = 0; c < iModel.getRowCount(); c++)
		{
			String taj = "'" + iModel.getValueAt(c, "tajszam").toString() + "',";
			tajok += taj;
		}
		return tajok;
	}

	/**
	 * Builds the Jasper report docName.jrxml for the given quoted TAJ list and shows it as a PDF.
	 * Only for TAJ_hat_ig does it ask whether printing succeeded, mark the certificates printed and
	 * write a log entry. An error from showPdf returns before that question is asked.
	 */
	private void PDFNyomtatas(String tajSzamok, String docName)
	{
		// AZONOSITO carries the report name and P_TAJOK the quoted TAJ list, e.g. "'1','2'", for
		// the report query.
		Map parameterHashMap = new HashMap();
		JasperHelper jasperHelper = new JasperHelper();
		parameterHashMap.put("AZONOSITO", docName);
		parameterHashMap.put("P_TAJOK", tajSzamok);

		TAJHatIgDataSourceParameter jParameter = new TAJHatIgDataSourceParameter();
		jParameter.setNev(docName);
		jParameter.setJrxmlFilename(docName + ".jrxml");
		String datumAzonosito = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		// The timestamp suffix, e.g. TAJ_hat_ig_ plus yyyyMMddHHmmss, keeps each run's output
		// identifier distinct.
		jParameter.setFileazonosito(docName + "_" + datumAzonosito);
		log.error(" jParameter.getFileazonosito(): " + jParameter.getFileazonosito());
		jParameter.setParameterHashMap(parameterHashMap);
		jParameter.setRtfShow(false);
		jParameter.setPdfShow(true);
		jasperHelper.setJParameter(jParameter);
		log.error(" docName++datumAzonosito: " + docName + "_" + datumAzonosito);

		try
		{
			log.error("pics: " + docName + ".pdf");
			jasperHelper.showPdf();
		}
		catch (Exception exc)
		{
			// The message is cleared before the error is shown, and the early return skips the
			// success question and the logging.
			JdvMessage.clearMessage();
			log.error("clickPDFNyomtatas() hiba:", exc);
			JdvMessage.errorMsg(this, exc.toString());
			return;
		}

		// Hatósági igazolvány esetén a sikeres nyomtatás naplózása
		if ("TAJ_hat_ig".equals(docName))
		{
			boolean nyomtatasSikeres = JdvMessage.noYes(this, "Nyomtatás sikeres volt?");
			if (nyomtatasSikeres)
			{
				try
				{
					// Marks the certificates first; if that fails, the return skips both the log
					// entries and the reload.
					nyomtatottakBejegyzese();
				}
				catch (JdvBfException jbe)
				{
					JdvMessage.errorMsg(this, jbe.toString());
					return;
				}
				// Beleírjuk a naplóba
				for (int c = 0; c < iModel.getRowCount(); c++)
				{
					// Kijelöltxxx lesz..
					if (iModel.getValueAt(c, "tajszam") != null)
					{
						String taj = iModel.getValueAt(c, "tajszam").toString();
						naplo(taj, "13");
					}
				}
			}
			// Mindenképpen frissítünk
			setTable();
		}
	}
}
