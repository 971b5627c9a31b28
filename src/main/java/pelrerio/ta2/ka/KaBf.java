/*
 * Declares the remote business functions of the data services; every operation can throw
 * JdvBfException. The two insert methods return a JdvNumber. getWtbKaIktatasokRec and getNewAlszam
 * take a record and return one of the same type: the argument carries the lookup or input values
 * and the result carries the answer.
 */
package pelrerio.ta2.ka;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.AdatCsoportokRec;

import java.util.HashSet;

/**
 * Business functions of the data services (KA): data requests, their data groups, data provisions
 * and the filing numbers they are registered under.
 */
public interface KaBf extends JdvBf
{
	public KaAdatIgenyInfo getKaAdatIgenyInfo(JdvNumber adatIgenyId) throws JdvBfException;

	public AdatCsoportokRec[] selectAdatCsoportok() throws JdvBfException;

	/**
	 * Returns a raw HashSet whose element type the interface does not fix.
	 */
	public HashSet selectSzolgaltatandoAdatok(JdvNumber id) throws JdvBfException;

	public JdvNumber insertAdatIgeny(KaAdatIgenyRec rec) throws JdvBfException;

	public void updateAdatIgeny(KaAdatIgenyRec rec) throws JdvBfException;

	public boolean isAdatIgenyTorolheto(JdvNumber adatIgenyId) throws JdvBfException;

	public void deleteAdatIgeny(JdvNumber adatIgenyId) throws JdvBfException;

	public void ervenytelenitAdatIgeny(JdvNumber adatIgenyId, JdvNumber okId) throws JdvBfException;

	public KaAdatszolgaltatasokRec getKaAdatszolgaltatasokRec(JdvNumber id) throws JdvBfException;

	public JdvNumber insertTajAtiAdatszolgaltatasok(KaAdatszolgaltatasokRec rec) throws JdvBfException;

	public WtbKaIktatasokRec getWtbKaIktatasokRec(WtbKaIktatasokRec rec) throws JdvBfException;

	/**
	 * The caller fills the i... fields and reads oResult and oAlszam from the returned record.
	 */
	public KaIktSzamModRec getNewAlszam(KaIktSzamModRec rec) throws JdvBfException;
}
