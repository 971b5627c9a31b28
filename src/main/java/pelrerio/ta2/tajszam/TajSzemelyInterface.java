package pelrerio.ta2.tajszam;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.taj101.CsupaszNev;
import pelrerio.ta2.taj101.ViseltNev;

import java.util.List;

/**Interface a TAJ személyek kezeléséhez
 */
public interface TajSzemelyInterface
	extends JdvBf
{
	/**SzemelyId alapján kéri le az adatokat
	 */
	public TajTeljesSzemelyInfo getTeljesSzemelyInfo(JdvNumber szemelyId, int info, short gyujtoFlags, JdvNumber kerDatuma, JdvNumber tajSzam)
		throws JdvBfException;


	/**Csupasz viselt név előállítása
	 */
	public CsupaszNev setCsupaszViseltNev(String ujDrHasznalat, ViseltNev uj) throws JdvBfException;

	/**ViseltNev szerkesztéshez.
	 */
	public ViseltNev setViseltNev(String ujDrHasznalat, String vezeteknev1, String vezeteknev2, String utonev1, String utonev2, String ujUtonev1, String ujUtonev2)
		throws JdvBfException;

	/**Új személy felvitele
	 */
	public String szemelyFelvitel(Object veglegesitoRec) throws JdvBfException;

	/**Személy módosítása
	 */
	public void szemelyModositas(Object veglegesitoRec, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException;

	/**Személy hibás adatainak módosítása
	 */
	public void szemelyHibaModositas(JdvNumber szemelyId, JdvNumber hibaId, String statusz, String megjegyzes) throws JdvBfException;

	/**Tétel iktatószám módosítás
	 */
	public void updateIktatoSzamTetel(JdvNumber iktId, String tajSzam) throws JdvBfException;

	/**Dupla TAJ megszüntetése
	 */
	public void duplaTajMegszuntetes(TajTeljesSzemelyInfo toRec, TajTeljesSzemelyInfo fromRec) throws JdvBfException;

	/**BMKapcsolat esetén tételek számának lekérdezése
	 */
	public int bmkSzemelyTetelek(JdvNumber bmkapcsId) throws JdvBfException;

	/**BMKapcsolat esetén tételek feldolgozása
	 */
	public void bmkSzemelyFeldolgozas(JdvNumber bmkapcsId) throws JdvBfException;

	/**A jogcímek és az érvénytelenítési okok listáit adja vissza
	 */
	public List[] getJogcimEsErvenytelenitestajOkListak() throws JdvBfException;
}
