// Server stand-in (stubs/host): not part of the client. Messages between the users and the
// operator (krt_uzenet_felhasznalonak); after login the client asks for the unread ones regularly
// (MessageCheckingScheduler).
package stubhost;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.uzenet.UzenetBf;
import pelrerio.krt.uzenet.UzenetView;

/**
 * UPDATE_COUNTER grows by one at every change of a message, so a client holding an older value
 * learns (JdvNoDataFoundException) that somebody changed it meanwhile.
 */
public class UzenetBfImpl implements UzenetBf
{
	private final HostCall call;

	public UzenetBfImpl(HostCall call)
	{
		this.call = call;
	}

	public int getNumberOfUnreadMessages(JdvNumber felhasznaloId) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from krt_uzenet_felhasznalonak"
			+ " where fel_nak_id = ? and operatornak_boo = 'N' and elolvasva_boo = 'N'", new Object[] { felhasznaloId });
		return ((JdvNumber) count).intValue();
	}

	public int getNumberOfUnreadForOperator() throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from krt_uzenet_felhasznalonak where operatornak_boo = 'I' and elolvasva_boo = 'N'",
			null);
		return ((JdvNumber) count).intValue();
	}

	/**
	 * The operator's (the logged in user's) answer goes to the sender of the message, and the
	 * message becomes read.
	 */
	public void sendReplayOfOperator(JdvNumber uzenetId, JdvNumber updateCounter, String szoveg) throws JdvBfException
	{
		UzenetView uzenet = getUzenet(uzenetId);
		if (uzenet.getUpdateCounter().compareTo(updateCounter) != 0)
		{
			throw new JdvNoDataFoundException("Az üzenetet időközben módosították: " + uzenetId);
		}
		insert(uzenet.getFelTolId(), "N", szoveg);
		setMessageToRead(uzenetId, updateCounter);
	}

	/**
	 * The message with its sender's user name.
	 */
	public UzenetView getUzenet(JdvNumber uzenetId) throws JdvBfException
	{
		UzenetView uzenet = (UzenetView) call.queryRecord(UzenetView.class, "select u.*, f.usernev as fel_tol_usernev"
			+ " from krt_uzenet_felhasznalonak u left outer join krt_felhasznalok f on f.id = u.fel_tol_id where u.id = ?",
			new Object[] { uzenetId });
		if (uzenet == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen üzenet: " + uzenetId);
		}
		return uzenet;
	}

	public void sendMessageToOperator(String szoveg) throws JdvBfException
	{
		insert(null, "I", szoveg);
	}

	private void insert(JdvNumber felNakId, String operatornak, String szoveg) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		JdvDateTime most = new JdvDateTime();
		call.update("insert into krt_uzenet_felhasznalonak (id, fel_tol_id, fel_nak_id, operatornak_boo, elolvasva_boo, szoveg,"
			+ " update_counter, letrehozo, letrehozas_ido, modosito, modositas_ido) values (?, ?, ?, ?, 'N', ?, 0, ?, ?, ?, ?)",
			new Object[] { call.nextId("KRT_UZENET_FELHASZNALONAK"), felhasznalo, felNakId, operatornak, szoveg, felhasznalo, most,
				felhasznalo, most });
	}

	public void setMessageToRead(JdvNumber uzenetId, JdvNumber updateCounter) throws JdvBfException
	{
		int count = call.update("update krt_uzenet_felhasznalonak set elolvasva_boo = 'I', update_counter = update_counter + 1,"
			+ " modosito = ?, modositas_ido = ? where id = ? and update_counter = ?",
			new Object[] { call.getFelhasznaloId(), new JdvDateTime(), uzenetId, updateCounter });
		if (count == 0)
		{
			throw new JdvNoDataFoundException("Az üzenetet időközben módosították vagy törölték: " + uzenetId);
		}
	}
}
