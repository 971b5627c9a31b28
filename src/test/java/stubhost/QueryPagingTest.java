// Server stand-in (stubs/host), tests: the client's query table model pages through seed rows,
// by page number (getHitCount/getPagingPage) and by cursor (getFirstPage/getNextPage/close).
package stubhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.parameter.client.ParameterTableModel;

/**
 * Compares the client's two ways of loading query rows against the rows read straight from the
 * database.
 */
public class QueryPagingTest
{
	/**
	 * Ordered by id, so the direct read and both models list rows in the same order and index i
	 * means the same row in each.
	 */
	private static final String SQL = "select usernev, id from krt_felhasznalok order by id";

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
	public void pagesOfSeedRows() throws Exception
	{
		// the seed rows as the database holds them
		List usernevek = new ArrayList();
		// Read over JDBC, outside the client, to get the expected list. More than 8 rows
		// guarantees that page 2 of size 4 is full.
		Connection connection = host.getDatabase().getConnection();
		ResultSet rs = connection.createStatement().executeQuery(SQL);
		while (rs.next())
		{
			usernevek.add(rs.getString(1));
		}
		connection.close();
		assertTrue(usernevek.size() > 8);

		HostFixture.connect(host, "KRTADMIN", "admin123");

		JdvQueryTableModel paging = new JdvQueryTableModel(new JdvQueryClient());
		paging.setSql(SQL);
		paging.setPageSize(4);
		// With page size 4, page 2 holds zero-based rows 4 to 7. So page row i is expected to be
		// usernevek.get(4 + i).
		paging.setCurrentPage(2);
		// The asserts read the model right after loadHits, so the rows must be loaded by the time
		// it returns.
		paging.setCreateThread(false);
		paging.loadHits();
		assertEquals(usernevek.size(), paging.getHitNumber());
		assertEquals(4, paging.getRowCount());
		for (int i = 0; i < 4; i++)
		{
			assertEquals(usernevek.get(4 + i), paging.getValueAt(i, 0));
		}

		JdvQueryTableModel cursor = new JdvQueryTableModel(new JdvQueryClient());
		// With the original loader, a page size of 4 and a maximum of 100 rows, the model is
		// expected to hold every row, not just one page. The last row is checked to confirm this.
		cursor.setOriginalHitLoader();
		cursor.setSql(SQL);
		cursor.setPageSize(4);
		cursor.setMaxRows(100);
		cursor.setCreateThread(false);
		cursor.loadHits();
		assertEquals(usernevek.size(), cursor.getRowCount());
		assertEquals(usernevek.get(usernevek.size() - 1), cursor.getValueAt(usernevek.size() - 1, 0));
	}

	@Test
	public void indicatorColumnsComeAsBoolean() throws Exception
	{
		HostFixture.connect(host, "KRTADMIN", "admin123");
		ParameterTableModel model = new ParameterTableModel();
		model.setSql(ParameterTableModel.getSelectBase() + model.getOrderByClause());
		model.loadHits();
		assertTrue(model.getRowCount() > 0);
		// The first row's Karbantarthato comes back as Boolean.FALSE, an object of that type and
		// not a number or string.
		assertEquals(Boolean.FALSE, model.toRecord(0).getKarbantarthato());
	}
}
