/*
 * Lists the IKT filings of one submitter registration number within a bizonylat date range, both
 * taken from a parent BSZJ_49 frame. setValues builds the SQL and starts the paged load only when
 * the parent is a BSZJ_49. hitsLoaded then enables Tételek and selects the first row, and Tételek
 * opens BSZJ_55_2 with OPERATION_VIEW. cvsFeltetelek turns the same search fields into text.
 */
package pelrerio.ta2.bszj0315.client;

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
import pelrerio.ta2.bszj0308.client.BSZJ_49;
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
 * Iktatások listája nyilvántartási szám és bizonylat dátum szerint (BSZJ_49 keresése). A kiválasztott
 * iktatás tételeit a BSZJ_55_2 mutatja, amely a sor mezőit a getMezo-n át olvassa.
 */
public class BSZJ_55_1 extends JdvFrame implements JdvQueryListener, ActionListener
{
	private static final Category log = Category.getInstance(BSZJ_55_1.class);

	/**
	 * Holds up to 1000 rows, paged by 50. getMezo reads its cells by the internal names set in the
	 * constructor.
	 */
	private JdvQueryTableModel model = new JdvQueryTableModel();
	private JdvTable table;
	private JdvButton buttonTetelek;
	private JdvButtonVissza buttonVissza;
	private JdvButtonKilep buttonKilep;
	private JdvStatusBarPanel jdvStatusBarPanel;

	/** Creates new form BSZJ_55_1 */
	public BSZJ_55_1()
	{
		// The internal names after the visible seven are read by BSZJ_55_2 through getMezo.
		model.setInternalColumnNames(new String[]{"mep", "iktato", "bejel", "bejel_nev", "biz_datum", "targy_evho", "tet_szam", "foszam", "jelentes_tipus", "alszam", "ikt_datum", "targy_ev", "targy_honap", "ikt_id"});
		model.setColumnCount(7);
		model.addColumnName("Megye");
		model.addColumnName("Iktatószám");
		model.addColumnName("Bejelentő");
		model.addColumnName("Bejelentő neve");
		model.addColumnName("Bizonylat dátuma");
		model.addColumnName("Tárgyhónap");
		model.addColumnName("Tételszám");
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
		buttonTetelek = new JdvButton();
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		jdvStatusBarPanel = new JdvStatusBarPanel();

		setTitle("Iktatások listája nyilvántartási szám szerint");
		setName("BSZJ_55_1");
		kozepPanel.setLayout(new BorderLayout());
		gombPanel.setPreferredSize(new Dimension(790, 40));
		buttonTetelek.setMnemonic('T');
		buttonTetelek.setText("Tételek");
		buttonTetelek.setPreferredSize(new Dimension(100, 25));
		buttonTetelek.addActionListener(this);
		gombPanel.add(buttonTetelek);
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
		// Tételek stays disabled until hitsLoaded sees at least one row.
		buttonTetelek.setEnabled(false);
	}

	public void setValues()
	{
		// With any other parent nothing is loaded, and the table stays empty with no progress
		// message.
		if (getParentFrame() instanceof BSZJ_49) {
			BSZJ_49 f = (BSZJ_49) getParentFrame();
			String sql = getBszj_55_1_Sql(f.getNyilvSzam(), f.aBizdat(), f.fBizdat());
			log.debug(sql);
			model.setSql(sql);
			table.setEnabled(false);
			JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
			model.loadHits();
		}
	}

	/**
	 * The filings of the submitter with the given registration number, with a bizonylat date
	 * between the two bounds (yyyy.mm.dd text; an empty bound adds no filter).
	 */
	public String getBszj_55_1_Sql(String nyilvSzam, String aBizdat, String fBizdat)
	{
		StringBuffer buff = new StringBuffer();
		// iktato is built from foszam padded to 7 digits, alszam padded to 5 with a missing value
		// as 0, and the filing date as YYYY.MM.DD. For example, foszam 123 with no alszam passes
		// '0000123' and '00000'.
		buff.append("SELECT ikt.megyekod mep, bszj_tools.iktatoszam(lpad(TO_CHAR(ikt.foszam),7,'0'),ikt.jelentes_tipus,lpad(TO_CHAR(nvl(ikt.alszam,0)),5,'0'),TO_CHAR(ikt.iktatas_datum,'YYYY.MM.DD')) iktato");
		buff.append(", nvl(TO_CHAR(ikt.bejelento_foglalkoztato), ikt.bejelento_taj_szam) bejel, ikt.bejelento_nev||' '||ikt.bejelento_utonev bejel_nev");
		buff.append(", TO_CHAR(ikt.bizonylat_datum,'YYYY.MM.DD') biz_datum, ikt.targy_ev||ikt.targy_honap targy_evho, ikt.tetelek_szama tet_szam");
		// The raw filing-number parts and target month are selected again under their own names,
		// so getMezo can return them separately.
		buff.append(", lpad(TO_CHAR(ikt.foszam),7,'0') foszam, ikt.jelentes_tipus jelentes_tipus, lpad(TO_CHAR(nvl(ikt.alszam,0)),5,'0') alszam");
		buff.append(", ikt.iktatas_datum ikt_datum, ikt.targy_ev targy_ev, ikt.targy_honap targy_honap, ikt.id ikt_id");
		buff.append(" FROM taj_bsj_iktatasok ikt");
		// Every non-digit is stripped and the rest is inlined as a number, so " 12-34 " gives
		// 1234. nyilvSzam must not be null.
		buff.append(" WHERE ikt.bejelento_foglalkoztato = ").append(nyilvSzam.trim().replaceAll("\\D", ""));
		if (!BszjUtil.isEmptyOrNull(aBizdat))
			buff.append(" AND ikt.bizonylat_datum >= to_date('").append(aBizdat.replace("'", "")).append("','YYYY.MM.DD')");
		if (!BszjUtil.isEmptyOrNull(fBizdat))
			buff.append(" AND ikt.bizonylat_datum <= to_date('").append(fBizdat.replace("'", "")).append("','YYYY.MM.DD')");
		// Oldest filing first; filings on the same date are ordered by main number.
		buff.append(" ORDER BY ikt.iktatas_datum, ikt.foszam");
		return buff.toString();
	}

	/**
	 * A csv fájlhoz tartozó keresési feltételek szövege.
	 */
	public String cvsFeltetelek(Object parentFrame)
	{
		List<String> queryWhere = new ArrayList<String>();
		StringBuffer buff = new StringBuffer();
		// Only a BSZJ_49 parent produces lines; any other parent gives an empty string.
		if (parentFrame instanceof BSZJ_49) {
			BSZJ_49 f = (BSZJ_49) parentFrame;
			queryWhere.add("Nyilvántartási szám:" + BszjUtil.notNullString(f.getNyilvSzam()));
			queryWhere.add("Bizonylat dátuma-tól:" + BszjUtil.notNullString(f.aBizdat()));
			queryWhere.add("Bizonylat dátuma-ig:" + BszjUtil.notNullString(f.fBizdat()));
		}
		for (int i = 0; i < queryWhere.size(); i++)
			buff.append(queryWhere.get(i) + "\n");
		return buff.toString();
	}

	public void hitsLoaded(JdvQueryEvent e)
	{
		// With no rows, message 1001 is shown and the table stays disabled. Otherwise the first
		// row is selected, so the Tételek button has a row for getMezo.
		JdvMessage.clearMessage();
		boolean b = model.getRowCount() > 0;
		buttonTetelek.setEnabled(b);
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
		// Requires a selected row. The child always opens with OPERATION_VIEW, whatever this
		// frame's own operation is.
		if (evt.getSource() == buttonTetelek && table.getSelectedRow() >= 0) {
			JdvFrame f = createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_55_2");
			f.setOperation(OPERATION_VIEW);
			f.setVisible(true);
		}
	}
}
