package pelrerio.jdvt.gui;

import pelrerio.jdvt.util.JdvCompare;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvSQLFilter;
import pelrerio.jdvt.util.JdvStringConv;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.apache.log4j.Category;

/**
 * Dátum-ideje panel. Ez a komponens megjelenít egy dátum-ideje adatot.
 * A komponenst JdvDateTime adattikpussal használhatjuk.
 */
public class JdvDateTimePanel extends JdvPanel implements FocusListener, Comparable, JdvSQLFilter, JdvControl, JdvValidable
{
	/** log4j alapú naplózás */
	private static final Category log = Category.getInstance(JdvDatePanel.class);
	/**
	 * Év komponens.
	 */
	public pelrerio.jdvt.gui.JdvTextField evJdvTextField;
	/**
	 * Hónap komponens.
	 */
	public pelrerio.jdvt.gui.JdvTextField honapJdvTextField;
	/**
	 * Nap komponens.
	 */
	public pelrerio.jdvt.gui.JdvTextField napJdvTextField;
	/**
	 * Óra komponens.
	 */
	public pelrerio.jdvt.gui.JdvTextField oraJdvTextField;
	/**
	 * Perc komponens.
	 */
	public pelrerio.jdvt.gui.JdvTextField percJdvTextField;
	/**
	 * Másodperc komponens.
	 */
	public pelrerio.jdvt.gui.JdvTextField masodpercJdvTextField;
	/**
	 * Szűrés esetén a szűrési kifejezésben alkalmazott oszlop neve.
	 */
	private String filterColumnName;
	/**
	 * Szűrés esetén az alkalmazottt relációs operátor.
	 */
	private String relOperator = "=";
	/**
	 * Üres mező ellenőrzés szerint a mező kitöltése kötelező: true.
	 */
	private boolean mandatory;


	/** Creates a new instance of JdvDateTimePanel */
	public JdvDateTimePanel() {
		initComponents();
	}

	/**
	 * Néhány GUI komponens véglegesítése.
	 */
	private void initComponents() {
		// Absolute layout: the fields are placed by setBounds below, and the preferred size must
		// cover the rightmost field.
		setLayout(null);

		// The width of 166 covers the last field, which ends at 141 + 21 = 162, plus a small
		// margin; the height of 26 covers the 24-pixel fields.
		setPreferredSize(new Dimension(166, 26));

		evJdvTextField = new pelrerio.jdvt.gui.JdvTextField();
		honapJdvTextField = new pelrerio.jdvt.gui.JdvTextField();
		napJdvTextField = new pelrerio.jdvt.gui.JdvTextField();
		oraJdvTextField = new pelrerio.jdvt.gui.JdvTextField();
		percJdvTextField = new pelrerio.jdvt.gui.JdvTextField();
		masodpercJdvTextField = new pelrerio.jdvt.gui.JdvTextField();
		honapJdvTextField.addFocusListener(this);
		napJdvTextField.addFocusListener(this);
		oraJdvTextField.addFocusListener(this);
		percJdvTextField.addFocusListener(this);
		masodpercJdvTextField.addFocusListener(this);

		evJdvTextField.setMaxNrOfChars(4);
		evJdvTextField.setOnlyNumber(true);
		// Each field passes focus to the next once it is full; the seconds field gets its
		// successor from setNextFocusableComponent.
		evJdvTextField.setNextComponent(honapJdvTextField);
		honapJdvTextField.setMaxNrOfChars(2);
		honapJdvTextField.setOnlyNumber(true);
		honapJdvTextField.setNextComponent(napJdvTextField);
		napJdvTextField.setMaxNrOfChars(2);
		napJdvTextField.setOnlyNumber(true);
		napJdvTextField.setNextComponent(oraJdvTextField);
		oraJdvTextField.setMaxNrOfChars(2);
		oraJdvTextField.setOnlyNumber(true);
		oraJdvTextField.setNextComponent(percJdvTextField);
		percJdvTextField.setMaxNrOfChars(2);
		percJdvTextField.setOnlyNumber(true);
		percJdvTextField.setNextComponent(masodpercJdvTextField);
		masodpercJdvTextField.setMaxNrOfChars(2);
		masodpercJdvTextField.setOnlyNumber(true);

		add(evJdvTextField);
		// Fields are 4 pixels apart; the year is 37 wide for four digits and the other fields are
		// 21 wide for two.
		evJdvTextField.setBounds(0, 0, 37, 24);
		add(honapJdvTextField);
		honapJdvTextField.setBounds(41, 0, 21, 24);
		add(napJdvTextField);
		napJdvTextField.setBounds(66, 0, 21, 24);
		add(oraJdvTextField);
		oraJdvTextField.setBounds(91, 0, 21, 24);
		add(percJdvTextField);
		percJdvTextField.setBounds(116, 0, 21, 24);
		add(masodpercJdvTextField);
		masodpercJdvTextField.setBounds(141, 0, 21, 24);
	}

	/**
	 * Dátum év komponens érték köteés.
	 * @param ev Esetleg tördelés nélküli év.
	 */
	public void setEv(String ev) {
		evJdvTextField.setText(ev);
	}

	/**
	 * Dátum hónap komponens érték köteés.
	 * @param honap Esetleg tördelés nélküli hónap.
	 */
	public void setHonap(String honap) {
		honapJdvTextField.setText(honap);
	}

	/**
	 * Dátum nap komponens érték köteés.
	 * @param nap Esetleg tördelés nélküli nap.
	 */
	public void setNap(String nap) {
		napJdvTextField.setText(nap);
	}

	/**
	 * Dátum óra komponens érték köteés.
	 * @param ora Esetleg tördelés nélküli óra.
	 */
	public void setOra(String ora) {
		oraJdvTextField.setText(ora);
	}

	/**
	 * Dátum perc komponens érték köteés.
	 * @param perc Esetleg tördelés nélküli perc értéke.
	 */
	public void setPerc(String perc) {
		percJdvTextField.setText(perc);
	}

	/**
	 * Dátum másodperc komponens érték köteés.
	 * @param masodperc Esetleg tördelés nélküli másodperc értéke.
	 */
	public void setMasodperc(String masodperc) {
		masodpercJdvTextField.setText(masodperc);
	}

	/**
	 * A mezők feltöltése az év, hónap, nap, óra, perc, másodperc értékekkel.
	 * @param yyyyMMddHHMISS Például: 20110325120000.
	 */
	public void setDatum(String yyyyMMddHHMISS) {
		try {
			// Clearing first keeps fields beyond the end of a short input from holding values from
			// an earlier date.
			clear();
			if (yyyyMMddHHMISS != null) {
				// A pontok eltávolítása
				yyyyMMddHHMISS = JdvStringConv.replaceAll(yyyyMMddHHMISS.trim(), ".", "");
				if (yyyyMMddHHMISS.length() > 0) {
					if (yyyyMMddHHMISS.length() < 4) {
						setEv(yyyyMMddHHMISS);
					} else {
						setEv(yyyyMMddHHMISS.substring(0, 4));
						if (yyyyMMddHHMISS.length() < 6) {
							setHonap(yyyyMMddHHMISS.substring(4));
						} else {
							setHonap(yyyyMMddHHMISS.substring(4, 6));
							if (yyyyMMddHHMISS.length() < 8) {
								setNap(yyyyMMddHHMISS.substring(6));
							} else {
								setNap(yyyyMMddHHMISS.substring(6, 8));
								if (yyyyMMddHHMISS.length() < 10) {
									setOra(yyyyMMddHHMISS.substring(8));
								} else {
									setOra(yyyyMMddHHMISS.substring(8, 10));
									if (yyyyMMddHHMISS.length() < 12) {
										setPerc(yyyyMMddHHMISS.substring(10));
									} else {
										setPerc(yyyyMMddHHMISS.substring(10, 12));
										// Seconds take everything after position 12, so extra
										// characters land in the seconds field instead of being
										// dropped.
										if (yyyyMMddHHMISS.length() > 12) {
											setMasodperc(yyyyMMddHHMISS.substring(12));
										}
									}
								}
							}
						}
					}
				}
			}
		} catch(Exception e) {
			log.error(e.toString());
		}
	}

	/**
	 * Beállítja a dátum-idejét a megadott dátum-idejére.
	 * @param dateTime A dátum-ideje értéke.
	 */
	public void setDatum(JdvDateTime dateTime) {
		String s = null;
		if (dateTime != null)
			s = JdvStringConv.replaceAll(JdvStringConv.replaceAll(dateTime.format("YYYY.MM.DD HH:MI:SS"), " ", ""), ":", "");
		setDatum(s);
	}

	/**
	 * A mezők értékeinek összekötése dátummá.
	 * @throws JdvDateConvException Ha nem megfelelő a dátum.
	 * @return A dátum vagy null, ha üres
	 */
	public JdvDateTime getDateTime() throws JdvDateConvException {
		JdvDateTime retValue = null;
		// An all-empty panel returns null without attempting a conversion, so no exception is
		// thrown for it.
		if (!isEmpty())
			retValue = new JdvDateTime(getDateStr());
		return retValue;
	}

	/**
	 * A mezők értékeinek összekötése dátummá.
	 * @return A dátum vagy "", ha üres
	 */
	public String getDateStr() {
		if (isEmpty())
			return "";	// Ha üres nem dátumot ad vissza
		// Fields are joined even when some are empty, so a partly filled panel gives something
		// like "2011.03. ::" and the conversion in getDateTime rejects it. A full panel gives
		// "2011.03.25 12:00:00".
		return evJdvTextField.getText() + "." + honapJdvTextField.getText() + "." + napJdvTextField.getText()
			   + " " + oraJdvTextField.getText() + ":" + percJdvTextField.getText() + ":"
			   + masodpercJdvTextField.getText();
	}

	/**
	 * Az összes mező engedélyezése vagy letiltása.
	 *
	 * Scenario:
	 * Az összes mezőre alkalmazza a tiltás paramétert.
	 */
	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// The panel and each field are switched together, because disabling only the panel would
		// leave its fields editable.
		evJdvTextField.setEnabled(b);
		honapJdvTextField.setEnabled(b);
		napJdvTextField.setEnabled(b);
		oraJdvTextField.setEnabled(b);
		percJdvTextField.setEnabled(b);
		masodpercJdvTextField.setEnabled(b);
	}

	/**
	 * A {@link FocusEvent FocusEvent} implementációja.
	 */
	@Override
	public void focusGained(FocusEvent e) {
	}

	/**
	 * A {@link FocusEvent FocusEvent} implementációja.
	 * Az egyjegyű értéket vezető nullával egészíti ki.
	 */
	@Override
	public void focusLost(FocusEvent e) {
		// Temporary focus loss, such as switching windows, leaves the text untouched, so padding
		// happens only when focus really moves on.
		if (!e.isTemporary()) {
			JdvTextField t = (JdvTextField)e.getSource();
			// A single character is padded to two, so "5" becomes "05". Only the registered fields
			// get this; the year field has no focus listener and is never padded.
			if (t.getText().trim().length() == 1)
				t.setText("0"+t.getText().trim());
		}
	}
	/**
	 * Megadja, hogy a dátum érvényes formátumú-e.
	 */
	public boolean isValidDatum() {
		// An empty panel counts as valid here; only validateContent enforces that a value is
		// required.
		if (isEmpty())
			return true;
		try {
			getDateTime();
			return true;
		} catch (JdvDateConvException e) {
			return false;
		}
	}
	/**
	 * Megadja, hogy a dátum komponens üres-e.
	 */
	public boolean isEmpty() {
		return evJdvTextField.isEmpty() && honapJdvTextField.isEmpty() && napJdvTextField.isEmpty() &&
			   oraJdvTextField.isEmpty() && percJdvTextField.isEmpty() && masodpercJdvTextField.isEmpty();
	}
	/**
	 * Törli a komponens összes mezőjének tartalmát.
	 */
	public void clear() {
		setEv("");
		setHonap("");
		setNap("");
		setOra("");
		setPerc("");
		setMasodperc("");
	}
	/**
	 * Fókuszt beállítja az első mezőre.
	 */
	public void requestFocustoFirstField() {
		evJdvTextField.requestFocus();
	}
	/**
	 * Összehasonlítja a dátum-időt az Object-ként vett paraméterrel
	 * (JdvDate, JdvDateTimePanel vagy szöveges dátum). Az üres panel a
	 * JdvCompare szerint a legkisebb.
	 */
	@Override
	public int compareTo(Object o) {
		try {
			if (o instanceof JdvDate)
				return JdvCompare.compare(getDateTime(), (JdvDate)o);
			else if (o instanceof JdvDateTimePanel)
				return JdvCompare.compare(getDateTime(), ((JdvDateTimePanel)o).getDateTime());
			else
				return JdvCompare.compare(getDateTime(), new JdvDateTime(o.toString()));
		} catch (JdvDateConvException e) {
			// Conversion errors are rethrown unchecked because compareTo cannot declare a checked
			// exception.
			throw new RuntimeException(e.toString());
		}
	}
	/**
	 * Összehasonlítja a dátum-időt a megadott paraméterrel.
	 * @param dt Az összehasonlító dátum-idő.
	 */
	public int compareToJdvDateTime(JdvDateTime dt) {
		try {
			return JdvCompare.compare(getDateTime(), dt);
		} catch (JdvDateConvException e) {
			throw new RuntimeException(e.toString());
		}
	}
	/**
	 * Összehasonlítja a dátum-időt az aktuális dátum-idővel.
	 */
	public int compareToToday() {
		return compareToJdvDateTime(new JdvDateTime());
	}

	/**
	 * Ellenőrzi a mező tartalmát, érvényesség szerint.
	 *
	 * Scenario:
	 * Ellenőrzi a mező tartalmát, érvényesség szerint.
	 *
	 * Post:
	 * Az érvényesség igaz volta esetén: true
	 * Egyébként figyelmeztet és false-t ad vissza.
	 */
	@Override
	public boolean validateContent() {
		boolean valid = true;

		// Fields are checked in screen order and only the first empty one is reported and focused,
		// so the user fixes them one at a time.
		if (isMandatory()) {
			JdvTextField hibas = null;
			if (evJdvTextField.isEmpty()) {
				valid = false;
				hibas = evJdvTextField;
				// Both focus requests are made so the empty field receives focus even when the
				// plain request alone does not move it.
				evJdvTextField.requestDefaultFocus();
				evJdvTextField.requestFocus();
			} else if (honapJdvTextField.isEmpty()) {
				valid = false;
				hibas = honapJdvTextField;
				honapJdvTextField.requestDefaultFocus();
				honapJdvTextField.requestFocus();
			} else if (napJdvTextField.isEmpty()) {
				valid = false;
				hibas = napJdvTextField;
				napJdvTextField.requestDefaultFocus();
				napJdvTextField.requestFocus();
			} else if (oraJdvTextField.isEmpty()) {
				valid = false;
				hibas = oraJdvTextField;
				oraJdvTextField.requestDefaultFocus();
				oraJdvTextField.requestFocus();
			} else if (percJdvTextField.isEmpty()) {
				valid = false;
				hibas = percJdvTextField;
				percJdvTextField.requestDefaultFocus();
				percJdvTextField.requestFocus();
			} else if (masodpercJdvTextField.isEmpty()) {
				valid = false;
				hibas = masodpercJdvTextField;
				masodpercJdvTextField.requestDefaultFocus();
				masodpercJdvTextField.requestFocus();
			}

			if (!valid) {
				// The message names the panel and the failing field when both names are set, the
				// panel alone when only it has a name, and falls back to a generic text otherwise.
				if (getName() != null && !getName().equals(""))
					if (hibas != null && hibas.getName() != null)
						JdvMessage.errorMsg(this, "Kötelező mező: " + getName() + "." + hibas.getName() + "!");
					else
						JdvMessage.errorMsg(this, "Kötelező mező: " + getName() + "!");
				else
					JdvMessage.errorMsg(this, "A mező kitöltése kötelező!");
			}
		}
		return valid;
	}

	/**
	 * Visszaadja a dátum-idő mezőt szűrező kifejezés SQL
	 * formátumban, pl. "FIELD = to_date('2001.01.01 12:30:00','YYYY.MM.DD HH24:MI:SS')"
	 *
	 * Scenario:
	 * Visszaadja a dátum-idő mezőt szűrező kifejezés SQL
	 * formátumban.
	 *
	 * Pre:
	 * A filterColumnName és a relOperator beállított.
	 *
	 * Post:
	 * A szűrési kifejezés. pl. "FIELD = to_date('2001.01.01 12:30:00','YYYY.MM.DD HH24:MI:SS')"
	 */
	@Override
	public String getSQLFilterExpression() {
		String expr = null;
		// When no filter is active the result is null, not an empty string, so callers must skip
		// null before joining filter parts.
		if (isActiveFilter()) {
			try {
				StringBuffer sb = new StringBuffer();
				// Column name and operator are inserted exactly as set, with no quoting or
				// checking.
				sb.append(getFilterColumnName());
				sb.append(" ");
				sb.append(getRelOperator());
				sb.append(" to_date('");
				// The to_date mask below must match the text produced by JdvDateTime.toString; if
				// either changes, the other has to change with it.
				sb.append(getDateTime().toString());
				sb.append("','YYYY.MM.DD HH24:MI:SS')");
				expr = sb.toString();
			} catch (JdvDateConvException ex) {
				// A conversion failure becomes an unchecked exception here, so isValidDatum should
				// be called before building a filter.
				throw new IllegalArgumentException("Date conversion failed");
			}
		}

		return expr;
	}

	/**
	 * Visszaadja a dátum-idő mezőt szűrő kifejezést emberi olvasható formában,
	 * pl. "transaction_time > 2001.01.01 12:30:00".
	 *
	 * Scenario:
	 * Visszaadja a dátum-idő mezőt szűrő kifejezést emberi olvasható formában.
	 *
	 * Pre:
	 * A filterColumnName és a relOperator beállított.
	 *
	 * Post:
	 * Az emberi olvasható szűrési kifejezés. pl. "transaction_time > 2001.01.01 12:30:00".
	 */
	@Override
	public String getSQLFilterReadable() {
		String expr = null;
		if (isActiveFilter()) {
			try {
				StringBuffer sb = new StringBuffer();
				String name = getName();
				// The component name is preferred for display, and the column name is used only
				// when no name is set.
				if (name == null)
					name = getFilterColumnName();
				sb.append(name);
				sb.append(" ");
				sb.append(getRelOperator());
				sb.append(" ");
				sb.append(getDateTime().toString());
				expr = sb.toString();
			} catch (JdvDateConvException ex) {
				throw new IllegalArgumentException("Date conversion failed");
			}
		}

		return expr;
	}

	/**
	 * Ha a mezőben nincs semmi vagy nincs a filterColumnName beállítva,
	 * akkor false, egyébként true.
	 *
	 * Scenario:
	 * Visszaadja, hogy be van-e állítva szűrési feltétel.
	 */
	@Override
	public boolean isActiveFilter() {
		// Both conditions are required: a value in at least one field and a non-empty column name.
		return !isEmpty() && getFilterColumnName() != null &&
			   !getFilterColumnName().equals("");
	}

	/**
	 * Szűrés esetén a kifejezésben alkalmazott oszlop neve.
	 */
	public String getFilterColumnName() {
		return filterColumnName;
	}
	/**
	 * Szűrés esetén a kifejezésben alkalmazott oszlop nevének beállítása.
	 */
	public void setFilterColumnName(String filterColumnName) {
		this.filterColumnName = filterColumnName;
	}
	/**
	 * Szűrés esetén az alkalmazottt relációs operátor.
	 */
	public String getRelOperator() {
		return relOperator;
	}
	/**
	 * Szűrés esetén az alkalmazott relációs operátor beállítása,
	 * pl. = < > <= >= < > !=
	 * @param relOperator
	 * pl. = < > <= >= < > !=
	 */
	public void setRelOperator(String relOperator) {
		this.relOperator = relOperator;
	}

	/**
	 * Beállítja az utolsó mező után következő komponenst,
	 * ez a <b>masodpercJdvTextField után következő komponens.</b>
	 */
	@Override
	public void setNextFocusableComponent(Component aComponent) {
		super.setNextFocusableComponent(aComponent);
		// The seconds field is the end of the internal chain, so focus leaves the panel only
		// through this component.
		masodpercJdvTextField.setNextComponent(aComponent);
	}

	/**
	 * Megadja, hogy a mező kitöltése kötelező.
	 *
	 * Scenario:
	 * Ha a mező kötelező, akkor true
	 * nem kötelező, akkor false.
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * Beállítja, hogy a mező kitöltése kötelező legyen.
	 *
	 * Scenario:
	 * Ha a mező kötelező, akkor true
	 * nem kötelező, akkor false.
	 */
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

}
