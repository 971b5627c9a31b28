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
	 * @param tajSzam
	 * @param bvaId
	 * @param felhasznaloId
	 */
	int megfeleltet(String tajSzam, JdvNumber bvaId, JdvNumber felhasznaloId) throws JdvBfException;

	int ujrafeldolgoztat(JdvNumber bvaId, JdvNumber felhasznaloId) throws JdvBfException;

	/**
	 * Megfeleltetés során a BM kapcsolat beállítása.
	 * 
	 * @param szemelyId
	 * @param bmKapcsolat
	 * @param felhasznaloId
	 */
	void megfeleltetBeallitBmKapcsolat(JdvNumber szemelyId, JdvNumber bmKapcsolat, JdvNumber felhasznaloId) throws JdvBfException;

	/**
	 * Overloads the name used in OP03_1Bf but takes two ids; this method is not inherited from
	 * there.
	 */
	boolean egyediBmKapcsolat(JdvNumber szemelyId, JdvNumber bmKapcsolat) throws JdvBfException;
}
