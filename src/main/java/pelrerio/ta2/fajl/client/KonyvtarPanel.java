/*
 * Builds a Swing form with one text field and five query combo boxes, and serves both as a filter
 * form and as an editor for a KonyvtarRec record. The constructor lays out the widgets, gives each
 * combo its SQL and filter column names, and then loads the combo items. As a filter form,
 * getFeltetel/setFeltetel copy widget values to and from a map, and getSQLFilterExpression joins
 * the widgets' filter expressions. As an editor, setTetel fills the widgets and getTetel reads
 * them back into the record held in tetel. The mode methods set operation, which decides which
 * widgets are enabled and whether a filter expression is produced.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.KonyvtarRec;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * A könyvtár tábla listázó felületét kezelő panel.
 * 
 */
public class KonyvtarPanel extends JdvPanel {

	/**
	 * Record last given to setTetel. getTetel writes widget values into this same object, so
	 * fields with no widget (id, audit data) survive the round trip. clear resets it to null.
	 */
	private KonyvtarRec tetel = null;

	/**
	 * Of these codes, only OPERATION_QUERY is read again, in getSQLFilterExpression. The others
	 * are only stored.
	 */
	private static final int OPERATION_UNDEFINED = -1;

	private static final int OPERATION_INSERT = 0;

	private static final int OPERATION_MODIFY = 1;

	private static final int OPERATION_QUERY = 2;

	private static final int OPERATION_VIEW = 3;

	/**
	 * Starts undefined, so getSQLFilterExpression returns an empty string until lekerdez has been
	 * called.
	 */
	private int operation = OPERATION_UNDEFINED;

	protected JdvQueryComboBox kapcsolodoCombo;

	protected JdvTextField konyvtarField;

	protected JdvQueryComboBox megyeCombo;

	protected JdvQueryComboBox konyvtarTipusCombo;

	private JdvLabel kapcsolodoLabel;

	protected JdvQueryComboBox adatforrasCombo;

	protected JdvQueryComboBox strukturaCombo;

	private JdvLabel megyeLabel;

	private JdvLabel konyvtarTipusLabel;

	private JdvLabel adatforrasLabel;

	private JdvLabel konyvtarLabel;

	private JdvLabel strukturaLabel;

	/**
	 * Order matters: initComponents creates the widgets that myInitComponents configures, and each
	 * combo needs its SQL before its load method calls loadHits.
	 */
	public KonyvtarPanel() {
		initComponents();
		myInitComponents();
		loadKonyvtarTipusCombo();
		loadAdatforrasCombo();
		loadStrukturaCombo();
		loadMegyeCombo();
		loadKapcsolodoCombo();
		requestFocus();
	}

	private void initComponents() {

		konyvtarLabel = new JdvLabel();
		konyvtarField = new JdvTextField();
		strukturaLabel = new JdvLabel();
		strukturaCombo = new JdvQueryComboBox();
		adatforrasLabel = new JdvLabel();
		adatforrasCombo = new JdvQueryComboBox();
		konyvtarTipusLabel = new JdvLabel();
		konyvtarTipusCombo = new JdvQueryComboBox();
		megyeLabel = new JdvLabel();
		megyeCombo = new JdvQueryComboBox();
		kapcsolodoLabel = new JdvLabel();
		kapcsolodoCombo = new JdvQueryComboBox();

		setLayout(new AbsoluteLayout());

		setBorder(new EtchedBorder());
		// Rows sit 50 pixels apart from y=10. The last combo is at y=280 with height 25, ending at
		// 305, inside the preferred height of 316.
		setPreferredSize(new Dimension(732, 316));
		konyvtarLabel.setText("* Könyvtár");
		// Width and height of -1 let AbsoluteLayout use the component's preferred size.
		add(konyvtarLabel, new AbsoluteConstraints(20, 10, -1, -1));

		konyvtarField.setPreferredSize(new Dimension(660, 24));
		// The name set here is passed to JdvMessage.errorMsg by isRendben. megyeCombo and
		// kapcsolodoCombo get no name and are not checked there.
		konyvtarField.setName("Könyvtár"); // NOI18N
		add(konyvtarField, new AbsoluteConstraints(20, 30, 660, -1));

		strukturaLabel.setText("* Struktúra típus");
		add(strukturaLabel, new AbsoluteConstraints(20, 60, -1, -1));

		strukturaCombo.setEditable(true);
		strukturaCombo.setPreferredSize(new Dimension(660, 25));
		strukturaCombo.setName("Struktúra típus"); // NOI18N
		add(strukturaCombo, new AbsoluteConstraints(20, 80, -1, -1));

		adatforrasLabel.setText("* Adatforrás");
		add(adatforrasLabel, new AbsoluteConstraints(20, 110, -1, -1));

		adatforrasCombo.setEditable(true);
		adatforrasCombo.setPreferredSize(new Dimension(660, 25));
		adatforrasCombo.setName("Adatforrás"); // NOI18N
		add(adatforrasCombo, new AbsoluteConstraints(20, 130, -1, -1));

		konyvtarTipusLabel.setText("* Könyvtár típusa");
		add(konyvtarTipusLabel, new AbsoluteConstraints(20, 160, -1, -1));

		konyvtarTipusCombo.setEditable(true);
		konyvtarTipusCombo.setPreferredSize(new Dimension(660, 25));
		konyvtarTipusCombo.setName("Könyvtár típusa"); // NOI18N
		add(konyvtarTipusCombo, new AbsoluteConstraints(20, 180, -1, -1));

		megyeLabel.setText("Megye");
		add(megyeLabel, new AbsoluteConstraints(20, 210, -1, -1));

		megyeCombo.setEditable(true);
		megyeCombo.setPreferredSize(new Dimension(660, 25));
		add(megyeCombo, new AbsoluteConstraints(20, 230, -1, -1));

		kapcsolodoLabel.setText("Kapcsolódó könyvtár");
		add(kapcsolodoLabel, new AbsoluteConstraints(20, 260, -1, -1));

		kapcsolodoCombo.setEditable(true);
		kapcsolodoCombo.setPreferredSize(new Dimension(660, 25));
		add(kapcsolodoCombo, new AbsoluteConstraints(20, 280, -1, -1));
	}

	private void myInitComponents() {

		// Column and type used by the field's getSQLFilterExpression when building the query
		// filter.
		konyvtarField.setFilterColumnName("k.konyvtar");
		konyvtarField.setFilterColumnType(String.class);

		// The code-table query selects megnevezes and kod for one kcs_kodcsoport, sorted by
		// megnevezes.
		konyvtarTipusCombo
				.setSql("select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = 'KÖNYVÁR TÍPUS TAJ'" +
						" order by megnevezes");
		// The filter expressions use the aliases k, m and kk. Any query that takes
		// getSQLFilterExpression must define these aliases.
		konyvtarTipusCombo
				.setNameOfDescriptionFilterColumn("BSZJ_TOOLS.DECODE_KODTAR('KÖNYVÁR TÍPUS TAJ',k.konyvtar_tipus)");
		konyvtarTipusCombo.setNameOfIdFilterColumn("k.konyvtar_tipus");

		((JdvTextField) ((JdvComboBoxEditor) konyvtarTipusCombo.getEditor())
				.getEditorComponent()).setUpperCase(false);

		adatforrasCombo
				.setSql("select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = 'ADATFORRÁS TAJ'" +
						" order by megnevezes");
		adatforrasCombo
				.setNameOfDescriptionFilterColumn("BSZJ_TOOLS.DECODE_KODTAR('ADATFORRÁS TAJ',k.adatforras)");
		adatforrasCombo.setNameOfIdFilterColumn("k.adatforras");
		
		((JdvTextField) ((JdvComboBoxEditor) adatforrasCombo.getEditor())
				.getEditorComponent()).setUpperCase(false);

		strukturaCombo
				.setSql("select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = 'STRUKTÚRA TÍPUS TAJ'" +
						" order by megnevezes");
		strukturaCombo
				.setNameOfDescriptionFilterColumn("BSZJ_TOOLS.DECODE_KODTAR('STRUKTÚRA TÍPUS TAJ',k.struktura_tipus)");
		strukturaCombo.setNameOfIdFilterColumn("k.struktura_tipus");

		((JdvTextField) ((JdvComboBoxEditor) strukturaCombo.getEditor())
				.getEditorComponent()).setUpperCase(false);

		// Unlike the code-table combos, counties come from their own table, filtered by name
		// through alias m.
		megyeCombo.setSql("select mep_nev, mepkod from taj_kod_mepek order by mep_nev");
		megyeCombo.setNameOfDescriptionFilterColumn("m.mep_nev");
		megyeCombo.setNameOfIdFilterColumn("k.mep_megyekod");
		
		((JdvTextField) ((JdvComboBoxEditor) megyeCombo.getEditor())
				.getEditorComponent()).setUpperCase(false);

		// Lists rows of taj_fjl_konyvtarak, so a record can point to another library. getTetel
		// casts the selected id to JdvNumber.
		kapcsolodoCombo
				.setSql("select konyvtar, id from taj_fjl_konyvtarak order by konyvtar");
		kapcsolodoCombo.setNameOfDescriptionFilterColumn("kk.konyvtar");
		kapcsolodoCombo.setNameOfIdFilterColumn("k.knt_id");
		
		((JdvTextField) ((JdvComboBoxEditor) kapcsolodoCombo.getEditor())
				.getEditorComponent()).setUpperCase(false);

	}

	/**
	 * Each load method builds a ComboLoader and calls run() directly, so loading happens on the
	 * calling thread.
	 */
	protected void loadKonyvtarTipusCombo() {

		ComboLoader loader = new ComboLoader(konyvtarTipusCombo);
		loader.run();
	}

	protected void loadAdatforrasCombo() {

		ComboLoader loader = new ComboLoader(adatforrasCombo);
		loader.run();
	}

	protected void loadStrukturaCombo() {

		ComboLoader loader = new ComboLoader(strukturaCombo);
		loader.run();
	}

	protected void loadMegyeCombo() {

		ComboLoader loader = new ComboLoader(megyeCombo);
		loader.run();
	}

	protected void loadKapcsolodoCombo() {

		ComboLoader loader = new ComboLoader(kapcsolodoCombo);
		// Like the other four combos, this one loads synchronously through run(), so its items
		// arrive and it is enabled or disabled by item count before the constructor returns.
		loader.run();
	}

	/*
	 * Bizonyos componensek event-jének simulálása, hogy azok enervén, adjanak
	 * lehetőséget a text mező validátorainak a lefutására, a mezők minden
	 * esetében.
	 */
	private void validateFields() {

		// The text field gets its event through dispatchEvent, so it passes through normal AWT
		// event processing. The combos have actionPerformed called directly.
		konyvtarField.dispatchEvent(new ActionEvent(konyvtarField,
				ActionEvent.ACTION_PERFORMED, konyvtarField.getText()));
		konyvtarTipusCombo.actionPerformed(new ActionEvent(konyvtarTipusCombo,
				ActionEvent.ACTION_PERFORMED, konyvtarTipusCombo
						.getActionCommand()));
		adatforrasCombo.actionPerformed(new ActionEvent(adatforrasCombo,
				ActionEvent.ACTION_PERFORMED, konyvtarTipusCombo
						.getActionCommand()));
		strukturaCombo.actionPerformed(new ActionEvent(strukturaCombo,
				ActionEvent.ACTION_PERFORMED, konyvtarTipusCombo
						.getActionCommand()));
		megyeCombo.actionPerformed(new ActionEvent(megyeCombo,
				ActionEvent.ACTION_PERFORMED, konyvtarTipusCombo
						.getActionCommand()));
		kapcsolodoCombo.actionPerformed(new ActionEvent(kapcsolodoCombo,
				ActionEvent.ACTION_PERFORMED, konyvtarTipusCombo
						.getActionCommand()));
	}

	/*
	 * A felületen elhelyezett kezelői elemek aktuális értékeinek összegyűjtése
	 * egy map-be, az elemekkel mint kulcsokkal.
	 */
	public HashMap getFeltetel() {

		// Validators run first, so typed but uncommitted text is processed before the values are
		// read.
		validateFields();
		// The keys are this panel's own widget objects, so setFeltetel finds the values by looking
		// up the same objects.
		HashMap feltetel = new HashMap();
		feltetel.put(konyvtarField, konyvtarField.getText());
		feltetel.put(konyvtarTipusCombo, konyvtarTipusCombo.getSelectedItem());
		feltetel.put(adatforrasCombo, adatforrasCombo.getSelectedItem());
		feltetel.put(strukturaCombo, strukturaCombo.getSelectedItem());
		feltetel.put(megyeCombo, megyeCombo.getSelectedItem());
		feltetel.put(kapcsolodoCombo, kapcsolodoCombo.getSelectedItem());
		return feltetel;
	}

	public void setFeltetel(HashMap feltetel) {

		if (feltetel != null) {

			// A map without this key gives null, which becomes the field's text.
			konyvtarField.setText((String) feltetel.get(konyvtarField));
			konyvtarTipusCombo.setSelectedItem(feltetel.get(konyvtarTipusCombo));
			adatforrasCombo.setSelectedItem(feltetel.get(adatforrasCombo));
			strukturaCombo.setSelectedItem(feltetel.get(strukturaCombo));
			megyeCombo.setSelectedItem(feltetel.get(megyeCombo));
			kapcsolodoCombo.setSelectedItem(feltetel.get(kapcsolodoCombo));
		} else {
			// A null map resets every widget and also drops tetel.
			clear();
		}
	}

	/**
	 * A szűrési feltétel megfelelőségének az ellenőrzése.
	 */
	public boolean isFeltetelRendben() {

		// True as soon as any one widget has a value. For example, only a county selected gives
		// true, and everything empty gives false, so a query with no condition at all is refused.
		return (!konyvtarField.getText().equals(""))
				|| ((konyvtarTipusCombo.getSelectedItem() != null) && !konyvtarTipusCombo
						.getSelectedItem().equals(""))
				|| ((adatforrasCombo.getSelectedItem() != null) && !adatforrasCombo
						.getSelectedItem().equals(""))
				|| ((strukturaCombo.getSelectedItem() != null) && !strukturaCombo
						.getSelectedItem().equals(""))
				|| ((megyeCombo.getSelectedItem() != null) && !megyeCombo
						.getSelectedItem().equals(""))
				|| ((kapcsolodoCombo.getSelectedItem() != null) && !kapcsolodoCombo
						.getSelectedItem().equals(""));
	}

	/**
	 * A JdvQueryRow objektum formájában átadott rekordból az egyes mezők
	 * adattartalmának a felhasználói felület elemeire való feltöltése.
	 */
	public void setTetel(JdvQueryRow row) {

		// This local variable shadows the field. The field is only set by the overload called
		// below.
		KonyvtarRec tetel = new KonyvtarRec();

		// Column names are upper case, and each cast assumes the row holds that type. A different
		// type throws ClassCastException.
		tetel.setId((JdvNumber) row.getValue("ID"));
		tetel.setLetrehozasIdo((JdvDateTime) row.getValue("LETREHOZAS_IDO"));
		tetel.setLetrehozo((JdvNumber) row.getValue("LETREHOZO"));
		tetel.setModositasIdo((JdvDateTime) row.getValue("MODOSITAS_IDO"));
		tetel.setModosito((JdvNumber) row.getValue("MODOSITO"));
		tetel.setKonyvtar((String) row.getValue("KONYVTAR"));
		tetel.setKonyvtarTipus((String) row.getValue("KONYVTAR_TIPUS"));
		tetel.setStrukturaTipus((String) row.getValue("STRUKTURA_TIPUS"));
		tetel.setAdatforras((String) row.getValue("ADATFORRAS"));
		tetel.setMepMegyekod((String) row.getValue("MEP_MEGYEKOD"));
		tetel.setKntId((JdvNumber) row.getValue("KNT_ID"));

		setTetel(tetel);
	}

	/**
	 * Az átadott {@link pelrerio.ta2.fajl.KonyvtarRec}
	 * objektum tagváltozóiból a felhasználói felület elemeinek a feltöltése.
	 */
	public void setTetel(KonyvtarRec tetel) {

		this.tetel = tetel;
		if (tetel != null) {

			konyvtarField.setText(tetel.getKonyvtar());
			// The combos are set by the stored codes, not by the descriptions shown to the user.
			konyvtarTipusCombo.setSelectedItemById(tetel.getKonyvtarTipus());
			adatforrasCombo.setSelectedItemById(tetel.getAdatforras());
			strukturaCombo.setSelectedItemById(tetel.getStrukturaTipus());
			megyeCombo.setSelectedItemById(tetel.getMepMegyekod());
			kapcsolodoCombo.setSelectedItemById(tetel.getKntId());
		} else {
			clear();
		}
	}

	/**
	 * A {@link #tetel} mindegyik tagváltozójába a felhasználói felület
	 * elemeiből történő feltöltés.
	 */
	public KonyvtarRec getTetel() {

		// A new record is created only when none is held. The returned object is the one kept in
		// tetel, so the caller and the panel share it.
		if (tetel == null) {
			tetel = new KonyvtarRec();
		}

		tetel.setKonyvtar(konyvtarField.getText());
		// Each combo stores the id of its selected row, or null when getSelectedRow returns null.
		JdvQueryComboBoxRow row = konyvtarTipusCombo
				.getSelectedRow();
		if (row != null) {
			tetel.setKonyvtarTipus((String) row.getId());
		} else {
			tetel.setKonyvtarTipus(null);
		}

		row = strukturaCombo.getSelectedRow();
		if (row != null) {
			tetel.setStrukturaTipus((String) row.getId());
		} else {
			tetel.setStrukturaTipus(null);
		}

		row = adatforrasCombo.getSelectedRow();
		if (row != null) {
			tetel.setAdatforras((String) row.getId());
		} else {
			tetel.setAdatforras(null);
		}

		row = megyeCombo.getSelectedRow();
		if (row != null) {
			tetel.setMepMegyekod((String) row.getId());
		} else {
			tetel.setMepMegyekod(null);
		}

		row = kapcsolodoCombo.getSelectedRow();
		if (row != null) {
			tetel.setKntId((JdvNumber) row.getId());
		} else {
			tetel.setKntId(null);
		}

		return tetel;
	}

	/**
	 * A panel kezelőelemeire vonatkozóan a módosítási mód beállítása.
	 */
	public void modosit() {

		// In modify mode only the library name and the linked library stay editable. The four code
		// combos are locked.
		operation = OPERATION_MODIFY;
		konyvtarField.setEnabled(true);
		kapcsolodoCombo.setEnabled(true);
		konyvtarTipusCombo.setEnabled(false);
		adatforrasCombo.setEnabled(false);
		strukturaCombo.setEnabled(false);
		megyeCombo.setEnabled(false);
	}

	/**
	 * A panel kezelőelemeire vonatkozóan a lekérdezési mód beállítása.
	 */
	public void lekerdez() {

		operation = OPERATION_QUERY;
		// Query and insert modes unlock every widget, while megnez locks them all.
		setEnabled(true);
	}

	public void felvitel() {

		operation = OPERATION_INSERT;
		setEnabled(true);
	}

	public void megnez() {

		operation = OPERATION_VIEW;
		setEnabled(false);
	}

	@Override
	public void setEnabled(boolean b) {

		// Disabling the panel itself does not reach its children, so each widget is switched one
		// by one.
		super.setEnabled(b);
		konyvtarField.setEnabled(b);
		kapcsolodoCombo.setEnabled(b);
		konyvtarTipusCombo.setEnabled(b);
		adatforrasCombo.setEnabled(b);
		strukturaCombo.setEnabled(b);
		megyeCombo.setEnabled(b);

	}

	/**
	 * A mezők kitöltöttségének a checkelése, illetve a helyes felület elemek
	 * kitöltöttségének az ellenörzése.
	 */
	public boolean isRendben() {

		// The mandatory checks run top to bottom in layout order, and the first empty one is
		// reported. Megye and the linked library are optional.
		JComponent lastComponent = null;

		// Kötelező mezők kitöltésének az ellenörzése.
		if (konyvtarField.getText().equals("")) {

			lastComponent = konyvtarField;
		} else if (strukturaCombo.getSelectedItem() == null) {

			lastComponent = strukturaCombo;
		} else if (adatforrasCombo.getSelectedItem() == null) {

			lastComponent = adatforrasCombo;
		} else if (konyvtarTipusCombo.getSelectedItem() == null) {

			lastComponent = konyvtarTipusCombo;
		}
		if (lastComponent != null) {
			// Focus moves to the offending widget before the message is shown, so the user lands
			// on it.
			lastComponent.requestDefaultFocus();
			lastComponent.requestFocus();
			JdvMessage
					.errorMsg(this, lastComponent.getName(), 1006);
			// Mandatory checks fail first. The description check below runs only once all four
			// required values are present.
			return false;
		}

		// Combok 'semleges' elemének az ellenőrzése.
		if (strukturaCombo.getSelectedItem() != null
				&& strukturaCombo.getSelectedRow().getDescription().equals(
						"*")) {

			lastComponent = strukturaCombo;
		} else if (adatforrasCombo.getSelectedItem() != null
				&& adatforrasCombo.getSelectedRow().getDescription().equals(
						"*")) {

			lastComponent = adatforrasCombo;
		} else if (konyvtarTipusCombo.getSelectedItem() != null
				&& konyvtarTipusCombo.getSelectedRow().getDescription()
						.equals("*")) {

			lastComponent = konyvtarTipusCombo;
		}
		if (lastComponent != null) {
			lastComponent.requestDefaultFocus();
			lastComponent.requestFocus();
			// Same reporting path as above, but with a different message code.
			JdvMessage.errorMsg(this, lastComponent.getName(), 1014);
			return false;
		}

		return true;
	}

	public String getSQLFilterExpression() {

		// Outside query mode the filter is always empty, even if widgets hold values.
		if (operation != OPERATION_QUERY) {
			return "";
		}
		// Each non-null expression gets " and " in front of it, so two expressions a and b give "
		// and a and b". The caller appends this after an existing condition.
		StringBuffer sb = new StringBuffer();
		String s = konyvtarField.getSQLFilterExpression();
		if (s != null) {
			sb.append(" and ");
			sb.append(s);
		}
		s = konyvtarTipusCombo.getSQLFilterExpression();
		if (s != null) {
			sb.append(" and ");
			sb.append(s);
		}

		s = adatforrasCombo.getSQLFilterExpression();
		if (s != null) {
			sb.append(" and ");
			sb.append(s);
		}

		s = strukturaCombo.getSQLFilterExpression();
		if (s != null) {
			sb.append(" and ");
			sb.append(s);
		}

		s = megyeCombo.getSQLFilterExpression();
		if (s != null) {
			sb.append(" and ");
			sb.append(s);
		}

		s = kapcsolodoCombo.getSQLFilterExpression();
		if (s != null) {
			sb.append(" and ");
			sb.append(s);
		}

		return sb.toString();
	}

	/**
	 * A panel kezelői elemeinek a törlése.
	 */
	public void clear() {

		// Dropping tetel makes the next getTetel start a new record instead of changing the
		// previous one.
		tetel = null;
		konyvtarField.setText(null);
		konyvtarTipusCombo.setSelectedItem(null);
		kapcsolodoCombo.setSelectedItem(null);
		adatforrasCombo.setSelectedItem(null);
		strukturaCombo.setSelectedItem(null);
		megyeCombo.setSelectedItem(null);
	}

	@Override
	public void requestFocus() {

		// Focus on the panel is always handed to the library name field.
		konyvtarField.requestDefaultFocus();
		konyvtarField.requestFocus();
	}

	/**
	 * A combo {@code loadHits()} hívását végző osztály.
	 */
	private class ComboLoader extends Thread {

		JdvQueryComboBox combo;

		public ComboLoader(JdvQueryComboBox combo) {
			this.combo = combo;
		}

		@Override
		public void run() {

			// The selection is saved before loadHits and set back afterwards, so a value chosen
			// earlier survives the reload.
			Object o = combo.getSelectedItem();
			combo.loadHits();
			combo.setEnabled((combo.getItemCount() > 0));
			combo.setSelectedItem(o);
		}
	}
}
