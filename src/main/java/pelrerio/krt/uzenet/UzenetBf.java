package pelrerio.krt.uzenet;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Üzenetek a felhasználók és az operátor között (krt_uzenet_felhasznalonak).
 * A kliens proxy (UzenetBfClient) a metódusokat a felsorolás sorrendjében,
 * 0-tól 5-ig számozza.
 */
public interface UzenetBf extends JdvBf {

	/**
	 * A felhasználónak küldött, még el nem olvasott üzenetek száma.
	 *
	 * @param felhasznaloId a címzett felhasználó azonosítója
	 */
	public int getNumberOfUnreadMessages(JdvNumber felhasznaloId) throws JdvBfException;

	/**
	 * Az operátornak küldött, még el nem olvasott üzenetek száma.
	 */
	public int getNumberOfUnreadForOperator() throws JdvBfException;

	/**
	 * Az operátor válasza egy üzenetre: a válasz a kérdező felhasználónak megy,
	 * az eredeti üzenet olvasottá válik.
	 *
	 * @param uzenetId a megválaszolt üzenet azonosítója
	 * @param updateCounter a megválaszolt üzenet beolvasáskori módosításszáma
	 * @param szoveg a válasz szövege
	 */
	public void sendReplayOfOperator(JdvNumber uzenetId, JdvNumber updateCounter, String szoveg) throws JdvBfException;

	/**
	 * Egy üzenet lekérdezése azonosító alapján.
	 */
	public UzenetView getUzenet(JdvNumber uzenetId) throws JdvBfException;

	/**
	 * Üzenet küldése az operátornak a bejelentkezett felhasználó nevében.
	 */
	public void sendMessageToOperator(String szoveg) throws JdvBfException;

	/**
	 * Az üzenet olvasottra állítása. Ha az üzenetet a beolvasás óta
	 * módosították (más a módosításszám), JdvNoDataFoundException.
	 */
	public void setMessageToRead(JdvNumber uzenetId, JdvNumber updateCounter) throws JdvBfException;
}
