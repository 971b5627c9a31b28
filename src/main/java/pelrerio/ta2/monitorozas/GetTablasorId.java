package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.math.BigDecimal;

/**
 * Looks up a row identifier by table name and a BigDecimal key; the result comes back as a
 * JdvNumber.
 */
public interface GetTablasorId extends JdvBf {
	/**
	 * Tablasor azonosito
	 * @param tabla
	 * @param azonosito
	 * @return a táblasor azonosítója
	 * @throws JdvBfException
	 */
	JdvNumber getTablasorId(String tabla, BigDecimal azonosito) throws JdvBfException;
}
