package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Both int-returning methods give callers a numeric result that the interface leaves undefined.
 */
public interface OP03_2Bf extends JdvBf {
	/**
	 * Megfeleltetés indítása.
	 * 
	 * @param typus
	 * @param id
	 * @param tetelId
	 */
	int megfeleltet(String typus, JdvNumber id, JdvNumber tetelId) throws JdvBfException;

	int ujrafeldolgoztat(JdvNumber id, JdvNumber tetelId) throws JdvBfException;

	/**
	 * Megfeleltetés során a BM kapcsolat beállítása.
	 * 
	 * @param tetelId
	 * @param elemzesSzamlaId
	 * @param jogkovetkezmeny
	 */
	void megfeleltetBeallitBmKapcsolat(JdvNumber tetelId, JdvNumber elemzesSzamlaId, JdvNumber jogkovetkezmeny) throws JdvBfException;

	/**
	 * Overloads the name used in OP03_1Bf but takes two ids; this method is not inherited from
	 * there.
	 */
	boolean egyediBmKapcsolat(JdvNumber IdTetel, JdvNumber tetelId) throws JdvBfException;
}
