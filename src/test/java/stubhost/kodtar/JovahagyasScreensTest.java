// Server stand-in (stubs/host), tests: the approval screens of ta2.kodtar under Xvfb against the
// in-process stand-in. Each lists the rows waiting for approval; a row marked approved (or
// refused) and stored drops out of the list, and the stand-in keeps the decision.
package stubhost.kodtar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kodtar.SzervezetInfo;
import pelrerio.ta2.kodtar.client.BsjJogcimErvBfClient;
import pelrerio.ta2.kodtar.client.KAA05_02BfClient;
import pelrerio.ta2.kodtar.client.SzervezetBfClient;
import stubhost.Host;

public class JovahagyasScreensTest
{
	private static Host host;

	@BeforeClass
	public static void start() throws Exception
	{
		host = Screens.start();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		Screens.stop(host);
	}

	/**
	 * The screen (its list model field) marks its first row with the given action and stores it;
	 * the list it loads again is one row shorter. Returns the rows listed before.
	 */
	private static int decide(String screen, String model, final String action) throws Exception
	{
		final KrtMenuModulFrame frame = Screens.open("pelrerio.ta2.kodtar.client." + screen);
		JdvQueryTableModel list = (JdvQueryTableModel) Screens.field(frame, model);
		int before = list.getRowCount();
		assertTrue(screen + " lists the rows waiting", before > 0);
		// Cleared here so the count assertion below reports only the texts this decision raised.
		Screens.messages.clear();
		Screens.run(new Runnable()
		{
			public void run()
			{
				try
				{
					// The action must be a public no-argument method of the frame's class or a
					// superclass. Any failure is rethrown on the event thread, and the test sees
					// it only through the row count.
					Method m = frame.getClass().getMethod(action);
					m.invoke(frame);
					// This runs in the same event-thread task as the action, so nothing else runs
					// between marking and storing.
					frame.getClass().getMethod("rogzit").invoke(frame);
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		// This reads the model taken before the action, so the screen must reload into that same
		// model object, not a new one.
		assertEquals(screen + ": " + Screens.messages, before - 1, list.getRowCount());
		assertTrue(screen + " closes back to the menu", Screens.close(frame));
		return before;
	}

	@Test
	public void eachApprovalScreenStoresItsDecision() throws Exception
	{
		String[][] screens = { { "IRF08_01_1_01", "jogcimModel" }, { "IRF08_01_1_03", "jogalapModel" },
			{ "IRF08_01_1_04", "orszagModel" }, { "IRF08_01_1_05", "telepulesModel" }, { "IRF08_01_1_06", "igSzervModel" },
			{ "IRF08_01_1_10", "adatkorModel" }, { "IRF08_01_1_11", "penztarModel" }, { "URF03_2", "lekLimitModel" },
			{ "URF03_3", "interfeszModel" } };
		for (int i = 0; i < screens.length; i++)
		{
			decide(screens[i][0], screens[i][1], "jovahagy");
		}
	}

	/**
	 * The first organisation listed (107001) was marked invalid; approving it ends its validity on
	 * the marked day.
	 */
	@Test
	public void approvedInvalidationEndsTheOrganisation() throws Exception
	{
		// Read before deciding, because approving clears the marked day (checked below).
		SzervezetInfo before = new SzervezetBfClient().getSzervezetInfo(new JdvNumber("107001"));
		decide("IRF08_01_1_07", "szervezetModel", "jovahagy");
		SzervezetInfo after = new SzervezetBfClient().getSzervezetInfo(new JdvNumber("107001"));
		assertEquals(before.getErvtelenreKijelolesDatum(), after.getErvVegeDatum());
		assertEquals(null, after.getErvtelenreKijelolesDatum());
		assertEquals("ADMIN ANNA", after.getJovahagyoErvNeve());
	}

	/**
	 * The FEOR number waiting is refused: it no longer waits and is not approved.
	 */
	@Test
	public void refusedFeorIsRefused() throws Exception
	{
		KrtMenuModulFrame frame = Screens.open("pelrerio.ta2.kodtar.client.IRF08_01_1_02");
		JdvQueryTableModel list = (JdvQueryTableModel) Screens.field(frame, "feorModel");
		// The key of row 0 is read first because decide works on row 0 and the row drops out
		// afterwards. This assumes the reopened screen lists the same row first.
		String feorSzam = (String) list.getValueAt(0, "feor_szam");
		pelrerio.jdvt.util.JdvDate kezd = (pelrerio.jdvt.util.JdvDate) list.getValueAt(0, "erv_kezd_datum");
		Screens.close(frame);
		decide("IRF08_01_1_02", "feorModel", "elutasit");
		assertEquals(Boolean.FALSE, new KAA05_02BfClient().getFeorInfo(feorSzam, kezd, null).getJovahagyvaBoo());
	}

	/**
	 * A validity KRTADMIN recorded himself can't be marked approved on his own approval screen:
	 * the screen says so, the mark stays off and the row still waits after storing.
	 */
	@Test
	public void ownChangeIsNotApproved() throws Exception
	{
		final JdvDate ma = new JdvDate();
		// Recorded by user 1, the same user the client is logged in as.
		new BsjJogcimErvBfClient().insertRec("2919", "08", ma, null, null, new JdvNumber("1"), new JdvNumber("1"));
		final KrtMenuModulFrame frame = Screens.open("pelrerio.ta2.kodtar.client.IRF08_01_1_01");
		final JdvQueryTableModel list = (JdvQueryTableModel) Screens.field(frame, "jogcimModel");
		int sor = 0;
		// The inserted row must be listed, because this search stops only when it finds it.
		while (!"2919".equals(list.getValueAt(sor, "jogcimkod")))
		{
			sor++;
		}
		final int own = sor;
		int before = list.getRowCount();
		Screens.messages.clear();
		Screens.run(new Runnable()
		{
			public void run()
			{
				// The mark is set straight in the model at column 5, not through an action such as
				// jovahagy.
				list.setValueAt(Boolean.TRUE, own, 5);
				((pelrerio.ta2.kodtar.client.IRF08_01_1_01) frame).rogzit();
			}
		});
		// The refusal is matched by part of the screen's message text.
		assertTrue(Screens.messages.toString(), Screens.messages.toString().indexOf("saját maga által rögzített") >= 0);
		assertEquals(before, list.getRowCount());
		// Null, not FALSE: the mark was never stored, unlike the refusal in refusedFeorIsRefused.
		assertEquals(null, new BsjJogcimErvBfClient().getBsjJogcimErvInfo("2919", "08", ma).getJovahagyvaBoo());
		assertTrue(Screens.close(frame));
	}
}
