// Server stand-in (stubs/host), tests: a query of the client's own code with Oracle "(+)" outer
// joins returns the rows whose joined rows are missing.
package stubhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.query.JdvQueryResult;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.krt.alkmenu.AlkalmazasMenuRec;

public class OuterJoinTest
{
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

	@Test
	public void outerRowsReturned() throws Exception
	{
		HostFixture.connect(host, "KRTADMIN", "admin123");
		JdvQueryClient query = new JdvQueryClient();

		// menus of applications waiting for approval: nobody approved them, so their approver
		// (fjoh.id(+) = amk.jovahagyo) is missing
		String sql = AlkalmazasMenuRec.getSelectBase() + " and amk.jovahagyva_boo is null";
		// This count comes straight from the table. The outer-joined select must return every one
		// of these rows, which an inner join on the approver would drop.
		int pending = query.getHitCount("select count(*) from krt_alkalmazas_menuk where jovahagyva_boo is null", 0);
		assertTrue(pending > 0);

		// A page of 100 has to be larger than the pending count, so that the page holds all of
		// them and its size can equal the count.
		JdvQueryResult result = query.getFirstPage(sql, 100, false);
		assertEquals(pending, result.getPageSize());
		// jovahagyo_neve is the 12th column of the select
		assertNull(result.getRow(0)[11]);
	}
}
