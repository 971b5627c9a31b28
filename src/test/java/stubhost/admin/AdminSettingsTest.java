// Server stand-in (stubs/host), tests: keeping a parameter (DBA02), giving a user the base
// password back (ALT04), messages to the operator and back (UZ01) and the password change's
// refusals (PasswordChangeDialog).
package stubhost.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.http.client.JdvBfServletClientImpl;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSHA1;
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.felhasznalo.JelszoValtoztatas;
import pelrerio.krt.felhasznalo.client.JelszoValtoztatasClient;
import pelrerio.krt.parameter.ParameterRec;
import pelrerio.krt.parameter.client.ParameterBfClient;
import pelrerio.krt.parameter.client.ParameterTableModel;
import pelrerio.krt.uzenet.UzenetView;
import pelrerio.krt.uzenet.client.UzenetBfClient;
import pelrerio.ta2.kodtar.felhasznalo.client.FelhasznaloBfClient;
import stubhost.Host;
import stubhost.HostFixture;
import stubhost.OuterJoinRewriter;

public class AdminSettingsTest
{
	/**
	 * Shared by all tests: started once before them and stopped after them.
	 */
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	private static JdvBfServletClientImpl servletClient;

	/**
	 * Closes the open session first, at both the authorization layer and the servlet client, but
	 * only when a cookie shows one exists; then logs in anew.
	 */
	private static void login(String user, String password) throws Exception
	{
		if (servletClient != null && servletClient.getCookie() != null)
		{
			new KrtAuthorizationBfClient().logoff();
			servletClient.logoff();
		}
		servletClient = HostFixture.login(host, user, password, new JdvNumber("1"));
	}

	private static ParameterTableModel parameters(String nev) throws Exception
	{
		ParameterTableModel model = new ParameterTableModel();
		// The name goes inside a quoted LIKE literal, so a '%' in it acts as a wildcard; the
		// order-by clause is appended last.
		model.setSql(ParameterTableModel.getSelectBase() + " and parameter_nev LIKE '" + nev + "'" + model.getOrderByClause());
		model.loadHits();
		return model;
	}

	/**
	 * A kept parameter changes and the next search shows it; one that may not be kept is refused.
	 */
	@Test
	public void parameterKept() throws Exception
	{
		login("KRTADMIN", "admin123");
		ParameterTableModel found = parameters("NYOMTATASI%");
		assertEquals(1, found.getRowCount());
		ParameterBfClient bf = new ParameterBfClient();
		// Uses the id of the only matching row and stores "750".
		bf.modositParameter((JdvNumber) found.getValueAt(0, ParameterTableModel.ID), "750", new JdvNumber("1"));
		assertEquals("750", parameters("NYOMTATASI%").getValueAt(0, ParameterTableModel.PARAMETER_ERTEK));
		// Reading by the exact name checks the stored value as well as the list.
		assertEquals("750", bf.getParameterErtek("NYOMTATASI_TETELSZAM"));
		try
		{
			// A parameter that may not be kept is refused with JdvNoDataFoundException rather than
			// changed.
			bf.modositParameter((JdvNumber) parameters("TAJ_STATISZTIKA").getValueAt(0, ParameterTableModel.ID), "x", new JdvNumber("1"));
			fail("not kept");
		}
		catch (JdvNoDataFoundException e)
		{
			// karbantarthato_boo 'N'
		}
	}

	/**
	 * A parameter's record read from the rows of the parameter list's query has its description.
	 */
	@Test
	public void parameterRecordHasItsDescription() throws Exception
	{
		Connection c = host.getDatabase().getConnection();
		try
		{
			// Runs the list's select base directly on the host database, after OuterJoinRewriter
			// rewrites it, rather than through the client.
			ResultSet rs = c.createStatement().executeQuery(OuterJoinRewriter.rewrite(ParameterTableModel.getSelectBase()
				+ " and parameter_nev = 'NYOMTATASI_TETELSZAM'"));
			rs.next();
			ParameterRec rec = new ParameterRec();
			rec.setProperties(rs);
			assertEquals("Egy nyomtatásba kerülő tételek legnagyobb száma", rec.getLeiras());
		}
		finally
		{
			c.close();
		}
	}

	@Test
	public void basePasswordGivenBack() throws Exception
	{
		login("KRTADMIN", "admin123");
		// As the administrator, resets user 6, TESZTUSER, to the base password; the session is
		// then closed so the user can connect with that password.
		new FelhasznaloBfClient().jelszoTorles(new JdvNumber("6"), "TESZTUSER");
		new KrtAuthorizationBfClient().logoff();
		servletClient.logoff();
		servletClient = HostFixture.connect(host, "TESZTUSER", "alap1234");
		FelhasznaloInfo user = (FelhasznaloInfo) new KrtAuthorizationBfClient().getUserInfo();
		assertEquals("TESZTUSER", user.getUsernev());
		// The reset password's expiry date is today, so compareTo gives 0.
		assertEquals(0, user.getJelszoLejarDatum().compareTo(new pelrerio.jdvt.util.JdvDate()));
	}

	@Test
	public void passwordChangeRefusals() throws Exception
	{
		login("KRTUGYINT", "ugyint123");
		JelszoValtoztatas bf = new JelszoValtoztatasClient();
		JdvNumber id = new JdvNumber("2");
		// Passwords travel as SHA-1 digests; a wrong old password gives HIBA_JELSZO and a new one
		// equal to the old gives HIBA_EGYEZO.
		assertEquals(JelszoValtoztatas.HIBA_JELSZO, bf.valtoztat(id, JdvSHA1.encryptPassword("rossz"), JdvSHA1.encryptPassword("uj12345")));
		assertEquals(JelszoValtoztatas.HIBA_EGYEZO, bf.valtoztat(id, JdvSHA1.encryptPassword("ugyint123"),
			JdvSHA1.encryptPassword("ugyint123")));
	}

	/**
	 * A message to the operator is unread until the operator answers; the answer reaches the
	 * sender, and an answer to a message changed meanwhile is refused.
	 */
	@Test
	public void messageAnsweredOnce() throws Exception
	{
		login("KRTUGYINT", "ugyint123");
		UzenetBfClient bf = new UzenetBfClient();
		// The count is taken before sending, so the later checks hold whatever messages already
		// exist.
		int unread = bf.getNumberOfUnreadForOperator();
		bf.sendMessageToOperator("Nem nyílik a lista.");
		login("KRTADMIN", "admin123");
		assertEquals(unread + 1, bf.getNumberOfUnreadForOperator());
		// The id and update_counter are read straight from the table, matched by the message text.
		JdvQueryTableModel rows = HostFixture.query("select id, update_counter from krt_uzenet_felhasznalonak where szoveg = 'Nem nyílik a lista.'");
		JdvNumber id = (JdvNumber) rows.getValueAt(0, 0);
		JdvNumber counter = (JdvNumber) rows.getValueAt(0, 1);
		UzenetView uzenet = bf.getUzenet(id);
		assertEquals("KRTUGYINT", uzenet.getFelTolUsernev());
		// Answering with the current counter clears the message from the unread count.
		bf.sendReplayOfOperator(id, counter, "Újraindítás után igen.");
		assertEquals(unread, bf.getNumberOfUnreadForOperator());
		try
		{
			// The same counter is now stale, because the first answer raised update_counter, so a
			// second answer is refused.
			bf.sendReplayOfOperator(id, counter, "Még egyszer.");
			fail("answered meanwhile");
		}
		catch (JdvNoDataFoundException e)
		{
			// update_counter grew
		}
		// User 2's unread count minus the unread messages other than the answer gives 1, so
		// exactly the answer is waiting unread.
		assertEquals(1, bf.getNumberOfUnreadMessages(new JdvNumber("2")) - unreadBefore(bf));
	}

	private static int unreadBefore(UzenetBfClient bf) throws Exception
	{
		// Counts user 2's unread messages, leaving out the answer's text.
		return ((JdvNumber) HostFixture.query("select count(*) from krt_uzenet_felhasznalonak where fel_nak_id = 2"
			+ " and elolvasva_boo = 'N' and szoveg <> 'Újraindítás után igen.'").getValueAt(0, 0)).intValue();
	}
}
