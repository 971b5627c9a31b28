/*
 * Shows filing items in a paged table. One query combines two sources: unprocessed items joined to
 * their BIK filing, and processed items joined to their IKT filing. getSql chooses the filters by
 * the type of the parent frame and fills sqlWhere, directly or through setWhere and
 * setWhereIktatoszam, then returns the whole UNION ALL text, which setValues passes to the model.
 * After the load, hitsLoaded enables Részletes and selects the first row. Részletes opens a
 * BSZJ_34_ detail frame named after the row's jelentes_tipus, while the csv button sends the same
 * SQL, plus the search text, to BSZJ_80.csvIndit.
 */
package pelrerio.ta2.bszj0203.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszj0101.client.BizonylatClient;
import pelrerio.ta2.bszj0101.client.IktatasRecProvider;
import pelrerio.ta2.bszj0101.client.TetelRecProvider;
import pelrerio.ta2.bszj0201.client.BSZJ_31;
import pelrerio.ta2.bszj0201.client.BSZJ_31_A;
import pelrerio.ta2.bszj0201.client.BSZJ_40;
import pelrerio.ta2.bszj0201.client.UgyintezoiBeavatkozas;
import pelrerio.ta2.bszj0202.client.BSZJ_32;
import pelrerio.ta2.bszj0202.client.BSZJ_32_C;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0202.client.BSZJ_81_1;
import pelrerio.ta2.bszj09.client.BSZJ09_01;
import pelrerio.ta2.bszj09.client.BSZJ09_06;
import pelrerio.ta2.bszj09.client.BSZJ09_08;
import pelrerio.ta2.bszjuj.BszjUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;

/**
 * Bejelentés tételek listája: the items of the filing selected in BSZJ_32 / BSZJ_32_C / BSZJ_81_1, or the
 * items matching the search fields of BSZJ_31 / BSZJ_31_A / BSZJ_40. The detail screen BSZJ_34_xx of the
 * selected item reads it through TetelRecProvider and IktatasRecProvider.
 */
public class BSZJ_33 extends JdvFrame implements JdvQueryListener, ActionListener, UgyintezoiBeavatkozas, TetelRecProvider, IktatasRecProvider
{
	private static final Category log = Category.getInstance(BSZJ_33.class);

	/**
	 * getIktatasRec and getTetelRec use this client to load the records of the selected row.
	 */
	private BizonylatClient bizonylat = new BizonylatClient();
	private JdvQueryTableModel model = new JdvQueryTableModel();
	/**
	 * This flag is only stored and returned through the UgyintezoiBeavatkozas methods; no query
	 * here reads it.
	 */
	private boolean ugyintezoiBeavatkozas = false;
	/**
	 * Shared by getSql, setWhere and setWhereIktatoszam. Index 0 is the WHERE tail of the BDT/BIK
	 * half and index 1 the tail of the BJT/IKT half. getSql resets both on each call, so filters
	 * never pile up across calls.
	 */
	private String[] sqlWhere = new String[2];

	private JdvTable table;
	private JdvButton buttonReszletes;
	private JdvButton buttonCsv;
	private JdvButtonVissza buttonVissza;
	private JdvButtonKilep buttonKilep;
	private JdvStatusBarPanel jdvStatusBarPanel;

	/** Creates new form BSZJ_33 */
	public BSZJ_33()
	{
		// The internal names follow the select list of getSql; the last five are read by name only.
		model.setInternalColumnNames(new String[]{"statusz", "mep", "iktato", "bejel", "bejel_nev", "taj", "nev", "jogcimkod", "jog_kezd", "jog_vege", "jav", "jelentes_tipus", "bik_id", "tet_id", "tet_tab", "ikt_id"});
		model.setColumnCount(11);
		model.addColumnName("Státusz");
		model.addColumnName("Megye");
		model.addColumnName("Iktatószám");
		model.addColumnName("Bejelentő");
		model.addColumnName("Bejelentő neve");
		model.addColumnName("TAJ szám");
		model.addColumnName("Név");
		model.addColumnName("Jogcím");
		model.addColumnName("Jogviszony kezdete");
		model.addColumnName("Jogviszony vége");
		model.addColumnName("Jav.");
		model.setAllColumnClasses(Object.class);
		model.setMaxRows(1000);
		model.setPageSize(50);
		model.setQueryClient(new JdvQueryClient());
		model.addQueryListener(this);
		initComponents();
	}

	private void initComponents()
	{
		JdvPanel kozepPanel = new JdvPanel();
		JdvPanel gombPanel = new JdvPanel();
		JdvScrollPane gridPane = new JdvScrollPane();
		table = new JdvTable();
		buttonReszletes = new JdvButton();
		buttonCsv = new JdvButton();
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		jdvStatusBarPanel = new JdvStatusBarPanel();

		setTitle("Bejelentés tételek listája");
		setName("BSZJ_33");
		kozepPanel.setLayout(new BorderLayout());
		gombPanel.setPreferredSize(new Dimension(790, 40));
		buttonReszletes.setMnemonic('R');
		buttonReszletes.setText("Részletes");
		buttonReszletes.setPreferredSize(new Dimension(100, 25));
		buttonReszletes.addActionListener(this);
		gombPanel.add(buttonReszletes);
		buttonCsv.setText("Közvetlen csv indítás");
		buttonCsv.setPreferredSize(new Dimension(180, 25));
		buttonCsv.addActionListener(this);
		gombPanel.add(buttonCsv);
		buttonVissza.setMnemonic('r');
		buttonVissza.setText("Keres");
		gombPanel.add(buttonVissza);
		gombPanel.add(buttonKilep);
		kozepPanel.add(gombPanel, BorderLayout.SOUTH);
		gridPane.setPreferredSize(new Dimension(780, 300));
		table.setModel(model);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		gridPane.setViewportView(table);
		kozepPanel.add(gridPane, BorderLayout.CENTER);
		getContentPane().add(kozepPanel, BorderLayout.CENTER);
		getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
		jdvStatusBarPanel.registerJTable(table);
		// Only Részletes waits for hits. The csv button works even before a load, because it
		// builds its own SQL from the parent.
		buttonReszletes.setEnabled(false);
	}

	public void setValues()
	{
		// The parent is passed as Object, so any frame can open this list. An unknown parent
		// reaches the 1=0 branch of getSql, and the load returns no rows.
		String sql = getSql(getParentFrame());
		log.debug(sql);
		model.setSql(sql);
		table.setEnabled(false);
		JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
		model.loadHits();
	}

	/**
	 * Builds the item query: the to-be-processed items (BDT of BIK) UNION ALL the processed ones
	 * (BJT of IKT). sqlWhere[0] filters the first half, sqlWhere[1] the second.
	 */
	public String getSql(Object parentFrame)
	{
		// Both halves start as "1=1", so each filter can be appended as " and ...".
		sqlWhere[0] = " 1=1";
		sqlWhere[1] = " 1=1";
		if (parentFrame instanceof BSZJ_32) {
			// Only the half of the selected filing's table is kept.
			BSZJ_32 f = (BSZJ_32) parentFrame;
			String id = String.valueOf(f.getMezo("id"));
			boolean bik = "BIK".equals(f.getMezo("tabla"));
			// For example, tabla 'BIK' with id 42 gives " bik.id = 42" for the first half and "
			// 1=0" for the second. Any other tabla value swaps the two.
			sqlWhere[0] = bik ? " bik.id = " + szam(id) : " 1=0";
			sqlWhere[1] = bik ? " 1=0" : " ikt.id = " + szam(id);
		} else if (parentFrame instanceof BSZJ_32_C) {
			BSZJ_32_C f = (BSZJ_32_C) parentFrame;
			String id = String.valueOf(f.getMezo("id"));
			boolean bik = "BIK".equals(f.getMezo("tabla"));
			sqlWhere[0] = bik ? " bik.id = " + szam(id) : " 1=0";
			sqlWhere[1] = bik ? " 1=0" : " ikt.id = " + szam(id);
		} else if (parentFrame instanceof BSZJ_81_1) {
			// For BSZJ_81_1 the id is matched against BIK only, and the IKT half is switched off.
			sqlWhere[0] = " bik.id = " + szam(String.valueOf(((BSZJ_81_1) parentFrame).getMezo("id")));
			sqlWhere[1] = " 1=0";
		} else if (parentFrame instanceof BSZJ09_06 || parentFrame instanceof BSZJ09_08) {
			// The items of the selected e-report, unprocessed (BDT) or processed (BJT).
			String id = String.valueOf(parentFrame instanceof BSZJ09_06 ? ((BSZJ09_06) parentFrame).getBikId() : ((BSZJ09_08) parentFrame).getBikId());
			// The same id is matched as bik.id in the first half and as ikt.bik_id in the second.
			// Both the unprocessed items and the processed items tied to that BIK id are therefore
			// listed.
			sqlWhere[0] = " bik.id = " + szam(id);
			sqlWhere[1] = " ikt.bik_id = " + szam(id);
		} else if (parentFrame instanceof BSZJ09_01) {
			// Data cleaning of an EFORM: the items of its TAJ number.
			setWhere(null, null, ((BSZJ09_01) parentFrame).getTajSzam(), null, null, null, null);
		} else if (parentFrame instanceof BSZJ_31) {
			BSZJ_31 f = (BSZJ_31) parentFrame;
			setWhere(f.getMegyekod(), f.getBejelento(), f.getBejelentett(), f.getBejelentesDatumaTol(), f.getBejelentesDatumaIg(), f.getViseltVezNevElsoBetuje(), f.getJogcim());
			// The year and month-day fields are joined into one yyyymmdd value. setWhereIktatoszam
			// uses it only when all four parts of the filing number are filled.
			setWhereIktatoszam(f.getJelentesTipus(), f.getFoszam(), f.getEv() + f.getHonapNap(), f.getAlszam());
			if (!BszjUtil.isEmptyOrNull(f.getTetelStatusz())) {
				// The status goes through szam, so only its digits and minus signs are inlined.
				sqlWhere[0] = sqlWhere[0] + " and bdt.tetel_statusz = " + szam(f.getTetelStatusz());
				sqlWhere[1] = sqlWhere[1] + " and bjt.tetel_statusz = " + szam(f.getTetelStatusz());
			}
			// The ticked status categories (a quoted list) keep the items whose status is in one.
			if (f.getTetelStatuszKategoriak() != null) {
				sqlWhere[0] = sqlWhere[0] + " and bdt.tetel_statusz in (select k.tetel_statusz from taj_bsj_tetel_statusz_kategoriak k where k.kategoria in (" + f.getTetelStatuszKategoriak() + "))";
				sqlWhere[1] = sqlWhere[1] + " and bjt.tetel_statusz in (select k.tetel_statusz from taj_bsj_tetel_statusz_kategoriak k where k.kategoria in (" + f.getTetelStatuszKategoriak() + "))";
			}
		} else if (parentFrame instanceof BSZJ_31_A) {
			// A filing number range (each part between the two fields), as in BSZJ_32, with the
			// name initial / legal title of the item.
			BSZJ_31_A f = (BSZJ_31_A) parentFrame;
			setWhere(f.getMegyekod(), null, null, null, null, f.getViseltVezNevElsoBetuje(), f.getJogcim());
			// The BIK half compares stored text: foszam and alszam are quoted, and the date is
			// taken from iktatas_datumk with the dots removed. The IKT half compares numbers and a
			// DATE, so the same inputs go through szam and to_date. An empty bound becomes '' or
			// null, and in Oracle a between with a null bound matches no row.
			sqlWhere[0] = sqlWhere[0] + " and bik.jelentes_tipus between '" + szoveg(f.getJelentesTipus()) + "' and '" + szoveg(f.getJelentesTipus2()) + "'"
				+ " and bik.foszam between '" + szoveg(f.getFoszam()) + "' and '" + szoveg(f.getFoszam2()) + "'"
				+ " and substr(replace(bik.iktatas_datumk,'.',''),1,8) between '" + szoveg(f.getEv() + f.getHonapNap()) + "' and '" + szoveg(f.getEv2() + f.getHonapNap2()) + "'"
				+ " and bik.alszam between '" + szoveg(f.getAlszam()) + "' and '" + szoveg(f.getAlszam2()) + "'";
			sqlWhere[1] = sqlWhere[1] + " and ikt.jelentes_tipus between '" + szoveg(f.getJelentesTipus()) + "' and '" + szoveg(f.getJelentesTipus2()) + "'"
				+ " and ikt.foszam between " + szam(f.getFoszam()) + " and " + szam(f.getFoszam2())
				+ " and ikt.iktatas_datum between to_date('" + szoveg(f.getEv() + f.getHonapNap()) + "','yyyymmdd') and to_date('" + szoveg(f.getEv2() + f.getHonapNap2()) + "','yyyymmdd')"
				+ " and ikt.alszam between " + szam(f.getAlszam()) + " and " + szam(f.getAlszam2());
		} else if (parentFrame instanceof BSZJ_40) {
			BSZJ_40 f = (BSZJ_40) parentFrame;
			setWhere(f.getMegyekod(), f.getBejelento(), f.getBejelentett(), f.getBejelentesDatumaTol(), f.getBejelentesDatumaIg(), f.getViseltVezNevElsoBetuje(), f.getJogcim());
			setWhereIktatoszam(f.getJelentesTipus(), f.getFoszam(), f.getEv() + f.getHonapNap(), f.getAlszam());
		} else {
			// Any other parent switches both halves off, so the query still runs but returns no
			// rows.
			sqlWhere[0] = " 1=0";
			sqlWhere[1] = " 1=0";
		}
		StringBuffer b = new StringBuffer();
		// The outer select renames the union's columns to the model's internal names, in the same
		// order. The iktato column is built by bszj_tools.iktatoszam from the four filing-number
		// parts.
		b.append("SELECT tetel_statusz statusz, megyekod mep, bszj_tools.iktatoszam(foszam,jelentes_tipus,alszam,iktatas_datum) iktato");
		// bejel is the employer number when it is set, otherwise bejelento_taj_szam. setWhere
		// matches the submitter the same way.
		b.append(", nvl(TO_CHAR(bejelento_foglalkoztato), bejelento_taj_szam) bejel, bejelento_nev||' '||bejelento_utonev bejel_nev");
		b.append(", taj_szam taj, csaladi_nev||' '||utonev nev, jogcimkod, jog_kezd, jog_vege, jav, jelentes_tipus, bik_id, tet_id, tet_tab, ikt_id");
		b.append(" FROM (SELECT bdt.tetel_statusz, bik.megyekod, bik.foszam, bik.jelentes_tipus, bik.alszam, bik.iktatas_datumk iktatas_datum");
		b.append(", bik.bejelento_foglalkoztato, bik.bejelento_taj_szam, bik.bejelento_nev, bik.bejelento_utonev, bdt.taj_szam, bdt.csaladi_nev, bdt.utonev");
		// In this half, jav is the constant 'I', tet_tab is 'BDT', and ikt_id repeats bik.id.
		b.append(", bdt.jogcimkod, bdt.jogosultsag_kezdet jog_kezd, bdt.jogosultsag_vege jog_vege, 'I' jav, bik.id bik_id, bdt.id tet_id, 'BDT' tet_tab, bik.id ikt_id");
		b.append(" FROM taj_bsj_bedolgozando_tetelek bdt, taj_bsj_bedolgozando_iktatasok bik");
		b.append(" WHERE bdt.bik_id = bik.id and").append(sqlWhere[0]);
		// The IKT half converts its values to the text layout of the BIK half. foszam is padded to
		// 7 digits and alszam to 5, with a missing alszam shown as 0, and dates become YYYY.MM.DD.
		// Both halves then feed the same iktatoszam call and sort together; for example, foszam
		// 123 becomes 0000123.
		b.append(" UNION ALL SELECT bjt.tetel_statusz, ikt.megyekod, lpad(TO_CHAR(ikt.foszam),7,'0'), ikt.jelentes_tipus, lpad(TO_CHAR(nvl(ikt.alszam,0)),5,'0'), TO_CHAR(ikt.iktatas_datum,'YYYY.MM.DD')");
		b.append(", ikt.bejelento_foglalkoztato, ikt.bejelento_taj_szam, ikt.bejelento_nev, ikt.bejelento_utonev, bjt.taj_szam, bjt.csaladi_nev, bjt.utonev");
		// tet_tab 'BJT' marks rows whose tet_id is a bjt.id, and jav comes from bjt.javitando
		// here.
		b.append(", bjt.jogcimkod, TO_CHAR(bjt.jogosultsag_kezdet_datum,'YYYY.MM.DD'), TO_CHAR(bjt.jogosultsag_vege_datum,'YYYY.MM.DD'), bjt.javitando, ikt.bik_id, bjt.id, 'BJT', ikt.id");
		b.append(" FROM taj_bsj_tetelek bjt, taj_bsj_iktatasok ikt");
		b.append(" WHERE bjt.ikt_id = ikt.id and").append(sqlWhere[1]);
		// Rows are ordered by the built filing number, then by the TAJ column.
		b.append(") ORDER BY iktato, taj");
		return b.toString();
	}

	/**
	 * The search fields of BSZJ_31 / BSZJ_40; an empty field adds no filter. Dates are yyyy.mm.dd.
	 */
	private void setWhere(String megyekod, String bejelento, String bejelentett, String datumTol, String datumIg, String nevBetu, String jogcim)
	{
		// Each filled field adds the same condition to both halves: on the BIK/BDT columns in the
		// first half and on the IKT/BJT columns in the second.
		if (!BszjUtil.isEmptyOrNull(megyekod)) {
			sqlWhere[0] = sqlWhere[0] + " and bik.megyekod = '" + szoveg(megyekod) + "'";
			sqlWhere[1] = sqlWhere[1] + " and ikt.megyekod = '" + szoveg(megyekod) + "'";
		}
		if (!BszjUtil.isEmptyOrNull(bejelento)) {
			sqlWhere[0] = sqlWhere[0] + " and nvl(TO_CHAR(bik.bejelento_foglalkoztato), bik.bejelento_taj_szam) = '" + szoveg(bejelento.trim()) + "'";
			sqlWhere[1] = sqlWhere[1] + " and nvl(TO_CHAR(ikt.bejelento_foglalkoztato), ikt.bejelento_taj_szam) = '" + szoveg(bejelento.trim()) + "'";
		}
		if (!BszjUtil.isEmptyOrNull(bejelentett)) {
			sqlWhere[0] = sqlWhere[0] + " and bdt.taj_szam = '" + szoveg(bejelentett.trim()) + "'";
			sqlWhere[1] = sqlWhere[1] + " and bjt.taj_szam = '" + szoveg(bejelentett.trim()) + "'";
		}
		// A date is used only when it has exactly 10 characters after trimming, the length of
		// yyyy.mm.dd; any other length is ignored. The BIK half compares bizonylat_datumk as text,
		// which keeps date order only while both sides use this zero-padded form. The IKT half
		// converts the value with to_date.
		if (!BszjUtil.isEmptyOrNull(datumTol) && datumTol.trim().length() == 10) {
			sqlWhere[0] = sqlWhere[0] + " and bik.bizonylat_datumk >= '" + szoveg(datumTol.trim()) + "'";
			sqlWhere[1] = sqlWhere[1] + " and ikt.bizonylat_datum >= to_date('" + szoveg(datumTol.trim()) + "','YYYY.MM.DD')";
		}
		if (!BszjUtil.isEmptyOrNull(datumIg) && datumIg.trim().length() == 10) {
			sqlWhere[0] = sqlWhere[0] + " and bik.bizonylat_datumk <= '" + szoveg(datumIg.trim()) + "'";
			sqlWhere[1] = sqlWhere[1] + " and ikt.bizonylat_datum <= to_date('" + szoveg(datumIg.trim()) + "','YYYY.MM.DD')";
		}
		if (!BszjUtil.isEmptyOrNull(nevBetu)) {
			// The name initial is upper-cased and matched as a prefix, so 'k' becomes like 'K%'.
			sqlWhere[0] = sqlWhere[0] + " and bdt.csaladi_nev like '" + szoveg(nevBetu.trim().toUpperCase()) + "%'";
			sqlWhere[1] = sqlWhere[1] + " and bjt.csaladi_nev like '" + szoveg(nevBetu.trim().toUpperCase()) + "%'";
		}
		if (!BszjUtil.isEmptyOrNull(jogcim)) {
			sqlWhere[0] = sqlWhere[0] + " and bdt.jogcimkod = '" + szoveg(jogcim.trim()) + "'";
			sqlWhere[1] = sqlWhere[1] + " and bjt.jogcimkod = '" + szoveg(jogcim.trim()) + "'";
		}
	}

	/**
	 * A complete filing number (type, main number, yyyymmdd, sub number) filters both halves, as in
	 * BSZJ_32; a partial one adds no filter.
	 */
	private void setWhereIktatoszam(String tipus, String foszam, String datum, String alszam)
	{
		// Also returns when the joined date is shorter than 8 characters, for example when the
		// month-day field is empty.
		if (BszjUtil.isEmptyOrNull(tipus) || BszjUtil.isEmptyOrNull(foszam) || datum == null || datum.length() < 8 || BszjUtil.isEmptyOrNull(alszam))
			return;
		// The BIK half compares text, so foszam and alszam must match the stored form exactly. The
		// IKT half passes them through szam, so only their digits count there.
		sqlWhere[0] = sqlWhere[0] + " and bik.jelentes_tipus = '" + szoveg(tipus.trim()) + "' and bik.foszam = '" + szoveg(foszam.trim())
			+ "' and substr(replace(bik.iktatas_datumk,'.',''),1,8) = '" + szoveg(datum.trim()) + "' and bik.alszam = '" + szoveg(alszam.trim()) + "'";
		sqlWhere[1] = sqlWhere[1] + " and ikt.jelentes_tipus = '" + szoveg(tipus.trim()) + "' and ikt.foszam = " + szam(foszam)
			+ " and ikt.iktatas_datum = to_date('" + szoveg(datum.trim()) + "','yyyymmdd') and ikt.alszam = " + szam(alszam);
	}

	private static String szoveg(String s)
	{
		return s.replace("'", "''");
	}

	/**
	 * Keeps only digits and minus signs so the value can be inlined as a number; for example, "
	 * 12a3" gives 123. A null value, or one with no digits, gives the literal null, and an = or
	 * between with null matches no row.
	 */
	private static String szam(String s)
	{
		String d = s == null ? "" : s.replaceAll("[^0-9-]", "");
		return d.length() == 0 ? "null" : d;
	}

	/**
	 * A csv fájlhoz tartozó keresési feltételek szövege (BSZJ_40 keresése).
	 */
	public String cvsFeltetelek(Object parentFrame)
	{
		List<String> queryWhere = new ArrayList<String>();
		StringBuffer buff = new StringBuffer();
		// Only a BSZJ_40 parent produces text, one label:value line per field; any other parent
		// gives an empty string.
		if (parentFrame instanceof BSZJ_40) {
			BSZJ_40 f = (BSZJ_40) parentFrame;
			queryWhere.add("Megyekód:" + BszjUtil.notNullString(f.getMegyekod()));
			queryWhere.add("Viselt vez.nev első betűje:" + BszjUtil.notNullString(f.getViseltVezNevElsoBetuje()));
			queryWhere.add("Jogcím:" + BszjUtil.notNullString(f.getJogcim()));
			queryWhere.add("Bejelentő azonosítója:" + BszjUtil.notNullString(f.getBejelento()));
			queryWhere.add("Bejelentett TAJ száma:" + BszjUtil.notNullString(f.getBejelentett()));
			queryWhere.add("Bejelentés dátuma-tól:" + BszjUtil.notNullString(f.getBejelentesDatumaTol()));
			queryWhere.add("Bejelentés dátuma-ig:" + BszjUtil.notNullString(f.getBejelentesDatumaIg()));
		}
		for (int i = 0; i < queryWhere.size(); i++)
			buff.append(queryWhere.get(i) + "\n");
		return buff.toString();
	}

	/**
	 * With no rows, message 1001 is shown and the table stays disabled from setValues. Otherwise
	 * the first row is selected, so getMezo has a row to read.
	 */
	public void hitsLoaded(JdvQueryEvent e)
	{
		JdvMessage.clearMessage();
		boolean b = model.getRowCount() > 0;
		buttonReszletes.setEnabled(b);
		if (!b) {
			JdvMessage.errorMsg(this, 1001);
		} else {
			table.setEnabled(true);
			table.requestFocus();
			table.getSelectionModel().setSelectionInterval(0, 0);
		}
	}

	public Object getMezo(String oszlop)
	{
		// With no selection the row index is -1, so callers check getSelectedRow first.
		return model.getValueAt(table.getSelectedRow(), oszlop);
	}

	public void actionPerformed(ActionEvent evt)
	{
		if (evt.getSource() == buttonReszletes && table.getSelectedRow() >= 0) {
			String j = (String) getMezo("jelentes_tipus");
			// indexOf on the comma-separated list decides whether a detail frame is opened. For
			// example, '09' opens BSZJ_34_ followed by the result of csereJelentesTipus('09'),
			// while '10' opens nothing.
			if ((j != null) && "08,09,90,91,92".indexOf(j) > -1) {
				JdvFrame f = createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_34_" + BszjUtil.csereJelentesTipus(j));
				// The detail frame gets this frame's operation.
				f.setOperation(getOperation());
				f.setVisible(true);
			}
		} else if (evt.getSource() == buttonCsv) {
			// A new BSZJ_80 only starts the csv run. getSql is called again with the current
			// parent, so the file uses the same filters as the table, and sqlWhere is rebuilt as a
			// side effect.
			BSZJ_80 f = new BSZJ_80();
			f.csvIndit(getSql(getParentFrame()), cvsFeltetelek(getParentFrame()), "JELENTTETEKMEGYEILEK", "BSZJ_33", true, null);
		}
	}

	/*
	 * @see IktatasRecProvider
	 */
	public IktatasAdatokRec getIktatasRec()
	{
		try {
			// Loads the filing by the row's bik_id. On a JdvBfException the error is shown and
			// null is returned, so the detail frame must handle null.
			return bizonylat.getIktatasAdatokRec(new JdvNumber(String.valueOf(getMezo("bik_id"))));
		} catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
			return null;
		}
	}

	/*
	 * @see TetelRecProvider
	 */
	public TetelAdatokRec getTetelRec()
	{
		try {
			// tet_id holds bdt.id or bjt.id depending on the half, and the row's tet_tab column
			// tells which.
			return bizonylat.getTetelAdatokRec(new JdvNumber(String.valueOf(getMezo("tet_id"))));
		} catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
			return null;
		}
	}

	public boolean isUgyintezoiBeavatkozas()
	{
		return ugyintezoiBeavatkozas;
	}

	public void setUgyintezoiBeavatkozas(boolean value)
	{
		// Set from outside through UgyintezoiBeavatkozas; no query in this frame reads it.
		ugyintezoiBeavatkozas = value;
	}
}
