package pelrerio.ta2.monitorozas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface OP03_1Bf extends JdvBf {

	/**
	 * Shared constant that every implementing class inherits; changing it affects every place that
	 * compares against it.
	 */
	public static final String BMTETEL_HIBA_HELY = "BM";
	/**
	 * Megadja, vannak-e hibák az adott azonosítóhoz.
	 * 
	 * @param id
	 * @throws JdvBfException
	 */
	public boolean vannakETajHibHibak(JdvNumber id) throws JdvBfException;

	/**
	 * Megadja, egyedi-e a BM kapcsolat.
	 * 
	 * @param id
	 * @throws JdvBfException
	 */
	public boolean egyediBmKapcsolat(JdvNumber id) throws JdvBfException;

	/**
	 * Sets the BM link for an id; the ids are passed as-is and the operation returns no result.
	 */
	public void beallitBmKapcsolat(JdvNumber id, JdvNumber szemelyId, JdvNumber modositoId) throws JdvBfException;
}
