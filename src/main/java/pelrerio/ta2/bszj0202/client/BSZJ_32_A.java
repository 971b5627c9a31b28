/*
 * Lists filings with faulty items that match the filters of the parent BSZJ_31_B window, and lets
 * the user notify the filer of the selected one. The constructor sets up the query model, and
 * setValues builds the SQL from the parent's filters and loads it. hitsLoaded then either reports
 * an empty result or selects the first row. The Értesítés button runs ertesites, which asks the
 * business facade whether the filer can be notified, updates the row through it and reloads the
 * list. setValues must be called once the parent frame is set, because the filters are read from
 * it only at that point.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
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
import pelrerio.ta2.bszj0201.client.BSZJ_31_B;
import pelrerio.ta2.bszj0202.BSZJ_32_ABf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;

/**
 * Foglalkoztató - bejelentő értesítése a hibás tételekről: a BSZJ_31_B szűrőfeltételeinek megfelelő
 * hibás bejelentések listája, a kijelölt bejelentés bejelentőjének értesítése.
 */
public class BSZJ_32_A extends JdvFrame implements JdvQueryListener, ActionListener
{
	private static final Category log = Category.getInstance(BSZJ_32_A.class);

	private BSZJ_32_ABf bf = new BSZJ_32_ABfClient();
	private JdvQueryTableModel model = new JdvQueryTableModel();

	private JdvButtonHelp buttonHelp;
	private JdvButtonKilep buttonKilep;
	private JdvButton buttonErtesit;
	private JdvButtonVissza buttonVissza;
	private JdvPanel kozepPanel;
	private JdvPanel gombPanel;
	private JdvScrollPane gridPane;
	private JdvStatusBarPanel jdvStatusBarPanel;
	private JdvTable table;

	public BSZJ_32_A()
	{
		// The internal names are the SQL column aliases in order; the first 7 are shown.
		model.setInternalColumnNames(new String[] { "statusz", "mep", "iktato", "bejel", "bejel_nev", "ikt_datum",
			"hibalista_datum", "id", "tabla", "bejelento_foglalkoztato" });
		// The three columns past the seventh (id, tabla, bejelento_foglalkoztato) stay hidden but
		// are still read by name in ertesites.
		model.setColumnCount(7);
		model.addColumnName("Státusz");
		model.addColumnName("Megye");
		model.addColumnName("Iktatószám");
		model.addColumnName("Bejelentő");
		model.addColumnName("Bejelentő neve");
		model.addColumnName("Iktatás dátuma");
		model.addColumnName("Értesítve");
		model.setAllColumnClasses(Object.class);
		model.setMaxRows(1000);
		model.setPageSize(50);
		model.setQueryClient(new JdvQueryClient());
		// The window listens to its own model so hitsLoaded can react to each load, including the
		// reload after a notification.
		model.addQueryListener(this);
		initComponents();
		jdvStatusBarPanel.registerJTable(table);
		// Single selection matches ertesites, which acts only on getSelectedRow.
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	private void initComponents()
	{
		kozepPanel = new JdvPanel();
		gombPanel = new JdvPanel();
		buttonErtesit = new JdvButton();
		// Only this button gets the window as listener; actionPerformed tells it apart by the
		// event source.
		buttonErtesit.addActionListener(this);
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		buttonHelp = new JdvButtonHelp();
		gridPane = new JdvScrollPane();
		table = new JdvTable();
		jdvStatusBarPanel = new JdvStatusBarPanel();

		setTitle("Bejelentők értesítése a hibás tételekről");
		setName("BSZJ_32_A");
		kozepPanel.setLayout(new BorderLayout());

		buttonErtesit.setMnemonic('r');
		buttonErtesit.setText("Értesítés");
		buttonErtesit.setPreferredSize(new Dimension(130, 25));
		gombPanel.add(buttonErtesit);

		buttonVissza.setText("Keres");
		gombPanel.add(buttonVissza);
		gombPanel.add(buttonKilep);
		gombPanel.add(buttonHelp);
		kozepPanel.add(gombPanel, BorderLayout.SOUTH);

		gridPane.setPreferredSize(new Dimension(700, 300));
		table.setModel(model);
		gridPane.setViewportView(table);
		kozepPanel.add(gridPane, BorderLayout.CENTER);

		getContentPane().add(kozepPanel, BorderLayout.CENTER);
		getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
	}

	/**
	 * A szülő ablak szűrőfeltételeinek megfelelő rekordok betöltése.
	 */
	public void setValues()
	{
		// The parent's filters are read here, so later changes in the parent take effect only on
		// the next call.
		model.setSql(getSql());
		model.loadHits();
	}

	/**
	 * Aposztrófok duplázása SQL szövegkonstanshoz.
	 */
	private static String sqlText(String s)
	{
		// For example a'b becomes a''b, so a quote inside a filter value cannot end the SQL
		// literal.
		return s == null ? null : s.replace("'", "''");
	}

	/**
	 * A hibás bejelentéseket (hibás tétel, vagy 51-es státuszú 08-as jelentés) lekérdező SQL a szülő
	 * ablak szűrőfeltételeivel.
	 */
	private String getSql()
	{
		StringBuffer sqlWhere = new StringBuffer();
		// If the parent is some other window, no filters are added and every faulty filing is
		// listed.
		if (getParentFrame() instanceof BSZJ_31_B)
		{
			BSZJ_31_B f = (BSZJ_31_B) getParentFrame();
			// The national row ("ORS") lists every county.
			if (f.getMegyekod().length() > 0 && !"ORS".equals(f.getMegyekod()))
			{
				// Each condition starts with " and" because it is appended after the base WHERE
				// condition.
				sqlWhere.append(" and bik.megyekod = '").append(sqlText(f.getMegyekod())).append("'");
			}
			String bejelento = f.getKeresoBejelentoFoglalkoztato();
			if (bejelento != null)
			{
				// to_char lets the numeric employer column be compared with the text entered in
				// the parent; null means no filer filter.
				sqlWhere.append(" and to_char(bik.bejelento_foglalkoztato) = '").append(sqlText(bejelento)).append("'");
			}
			// BSZJ_31_B accepts the filing numbers only complete, from and to.
			if (f.getFoszam().length() > 0)
			{
				// The key is foszam, type, alszam and the first 8 characters of the filing date
				// with the dots removed (YYYY.MM.DD gives YYYYMMDD). It is compared as text, so
				// the range is correct only when every part has a fixed width.
				sqlWhere.append(" and bik.foszam||bik.jelentes_tipus||bik.alszam||substr(replace(bik.iktatas_datumk,'.',''),1,8) between '")
					.append(sqlText(f.getFoszam() + f.getJelentesTipus() + f.getAlszam() + f.getEv() + f.getHonapNap())).append("' and '")
					.append(sqlText(f.getFoszam2() + f.getJelentesTipus2() + f.getAlszam2() + f.getEv2() + f.getHonapNap2())).append("'");
			}
			// An empty date panel counts as valid and gives an empty text.
			if (f.getDatumtol() != null && f.getDatumtol().length() > 0 && f.getDatumig() != null && f.getDatumig().length() > 0)
			{
				// Both ends are required; a range with only one end adds no condition.
				sqlWhere.append(" and substr(replace(bik.iktatas_datumk,'.',''),1,8) between '").append(sqlText(f.getDatumtol())).append("' and '")
					.append(sqlText(f.getDatumig())).append("'");
			}
			// "I" keeps only notified filings, "N" only those not yet notified, and any other
			// value adds no condition.
			if ("I".equals(f.getErtesitesiAllapot()))
			{
				sqlWhere.append(" and bik.hibalista_datum is not null");
			}
			else if ("N".equals(f.getErtesitesiAllapot()))
			{
				sqlWhere.append(" and bik.hibalista_datum is null");
			}
			// "összes" stands for all report types, so it adds no condition.
			if (f.getJelentesTipusCombo() != null && !"összes".equals(f.getJelentesTipusCombo()))
			{
				sqlWhere.append(" and bik.jelentes_tipus = '").append(sqlText(f.getJelentesTipusCombo())).append("'");
			}
		}
		StringBuffer buff = new StringBuffer();
		buff.append(" SELECT bik.iktatas_statusz statusz, bik.megyekod mep");
		buff.append(" ,bik.foszam||'-'||bik.jelentes_tipus||'-'||bik.alszam||'/'||bik.iktatas_datumk iktato");
		buff.append(" ,nvl(to_char(bik.bejelento_foglalkoztato), bik.bejelento_taj_szam) bejel");
		buff.append(" ,bik.bejelento_nev||' '||bik.bejelento_utonev bejel_nev");
		buff.append(" ,bik.iktatas_datumk ikt_datum, bik.hibalista_datum hibalista_datum");
		buff.append(" ,bik.id id, 'BIK' tabla, bik.bejelento_foglalkoztato bejelento_foglalkoztato");
		buff.append(" FROM taj_bsj_bedolgozando_iktatasok bik");
		// The base condition: at least one item with one of the listed statuses, or a type 08
		// filing with status 51.
		buff.append(" WHERE ((select count(bdt.id) from taj_bsj_bedolgozando_tetelek bdt");
		buff.append(" where bdt.tetel_statusz in (16,14,8,6,4,2) and bdt.bik_id=bik.id)>0");
		buff.append(" or (bik.jelentes_tipus='08' and bik.iktatas_statusz=51))");
		// The filters come after the closing parenthesis, so they narrow both branches of the OR.
		buff.append(sqlWhere);
		buff.append(" ORDER BY bik.iktatas_datumk");
		log.debug("Kiadott select a: " + buff.toString());
		return buff.toString();
	}

	public void hitsLoaded(JdvQueryEvent e)
	{
		if (model.getRowCount() == 0)
		{
			JdvMessage.showMessage(this, "Nincs a feltételeknek megfelelő hibás bejelentés!");
		}
		else
		{
			// Selecting the first row lets Értesítés work right away without a click.
			table.getSelectionModel().setSelectionInterval(0, 0);
		}
	}

	public void actionPerformed(ActionEvent evt)
	{
		if (evt.getSource() == buttonErtesit)
		{
			ertesites();
		}
	}

	/**
	 * A kijelölt bejelentés bejelentőjének értesítése: a hibalista dátuma a mai nap lesz.
	 */
	private void ertesites()
	{
		// getSelectedRow returns -1 when no row is selected.
		int sor = table.getSelectedRow();
		if (sor < 0)
		{
			JdvMessage.errorMsg(this, "Nincs kijelölt bejelentés!");
			return;
		}
		Object bejelento = model.getValueAt(sor, "bejelento_foglalkoztato");
		try
		{
			// A filing with no employer id (its list column then shows the TAJ number) cannot be
			// notified.
			if (bejelento == null || !bf.lehetErtesitestKuldeni(new JdvNumber(bejelento.toString())))
			{
				JdvMessage.errorMsg(this, "A bejelentő elérhetősége nem ismert, értesítés nem küldhető!");
				return;
			}
			bf.updateHibalistaDatum(model.getValueAt(sor, "id").toString(), (String) model.getValueAt(sor, "tabla"));
			// Reloads with the same SQL so the update shows, and hitsLoaded selects the first row
			// again.
			model.loadHits();
		}
		catch (JdvBfException ex)
		{
			log.error("ertesites(): ", ex);
			// On failure the list is not reloaded, and the facade's message is shown as is.
			JdvMessage.errorMsg(this, ex.getMessage());
		}
	}
}
