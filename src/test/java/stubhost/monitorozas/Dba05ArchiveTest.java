// Server stand-in (stubs/host), tests: DBA05's export, import and purge of the person events over
// the stand-in's H2 TCP port, and the connection checks of its form.
package stubhost.monitorozas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.ta2.dba05.Database;
import pelrerio.ta2.dba05.Exporter;
import pelrerio.ta2.dba05.Importer;
import pelrerio.ta2.dba05.Interval;
import pelrerio.ta2.dba05.ProgressEvent;
import pelrerio.ta2.dba05.ProgressListener;
import pelrerio.ta2.dba05.Purger;
import stubhost.Host;
import stubhost.HostFixture;

public class Dba05ArchiveTest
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

	private static Database database(String service, String password)
	{
		Database db = new Database();
		db.setHost("localhost");
		db.setPort(String.valueOf(host.getH2TcpPort()));
		db.setService(service);
		db.setUser("DBA05");
		db.setPassword(password);
		return db;
	}

	/**
	 * The where text is appended to the SQL as given. The connection is closed in finally even if
	 * the query throws, and count(*) always returns one row for rs.next.
	 */
	private static int count(Database db, String where) throws Exception
	{
		Connection connection = db.getConnection();
		try
		{
			Statement st = connection.createStatement();
			ResultSet rs = st.executeQuery("select count(*) from taj_ati_szemely_esemeny where " + where);
			rs.next();
			return rs.getInt(1);
		}
		finally
		{
			connection.close();
		}
	}

	/**
	 * The run DBA05's Archiver makes: the 2023 events go to the file, into the archive (the one
	 * already there counts as a violation) and out of the active database.
	 */
	@Test
	public void archivesPeriod() throws Exception
	{
		Database active = database(activeService(), "dba05pw");
		Database archive = database(activeService() + ";SCHEMA=ARCHIV", "dba05pw");
		active.validate();
		archive.validate();
		Interval interval = new Interval(new JdvDate("2023.01.01"), new JdvDate("2023.12.31"));
		File file = new File("target/dba05-test.txt");
		// A single failure slot is shared by all three steps. Each step asserts it is still null
		// right after it runs, so a failure points to the step that just ran.
		final Exception[] failure = new Exception[1];
		ProgressListener listener = new ProgressListener()
		{
			public void started(ProgressEvent event)
			{
			}

			public void finished(ProgressEvent event)
			{
				if (event.getException() != null)
				{
					failure[0] = event.getException();
				}
			}

			public void milestoneReached(ProgressEvent event)
			{
			}
		};

		Exporter exporter = new Exporter(active, file, interval);
		exporter.addProgressListener(listener);
		// run is called directly, so each step finishes on the test thread before the next one
		// starts.
		exporter.run();
		assertNull(failure[0]);
		// Three events fall in 2023; the exporter must both count and process all three.
		assertEquals(3, exporter.getMaxRows());
		assertEquals(3, exporter.getProcessedRows());

		Importer importer = new Importer(archive, file);
		importer.addProgressListener(listener);
		// The importer is given the row count that the exporter reported.
		importer.setMaxRows(3);
		importer.run();
		assertNull(failure[0]);
		assertEquals(3, importer.getProcessedRows());
		// One of the three rows already sits in the archive and counts as a unique-constraint
		// violation. The import still processes all three, and ids 110001 to 110003 all end up in
		// the archive with a TAJ.
		assertEquals(1, importer.getNumberOfUniqueConstraintViolations());
		assertEquals(3, count(archive, "id between 110001 and 110003 and taj is not null"));

		Purger purger = new Purger(active, interval);
		purger.addProgressListener(listener);
		purger.run();
		assertNull(failure[0]);
		assertEquals(3, purger.getProcessedRows());
		// trunc drops the time of day, so no event dated on or before the end of 2023 may remain.
		// The next check shows the purge did not empty the table.
		assertEquals(0, count(active, "trunc(idopont_ido) <= date '2023-12-31'"));
		assertTrue(count(active, "1 = 1") > 0);
	}

	/**
	 * The checks of DBA05's Indít: a wrong password, a database without the events table.
	 */
	@Test
	public void validationFailures() throws Exception
	{
		try
		{
			// validate must throw LoginFailedException for the wrong password; fail runs only if
			// it returns.
			database(activeService(), "rossz").validate();
			fail();
		}
		catch (Database.LoginFailedException e)
		{
		}
		try
		{
			// The INFORMATION_SCHEMA schema has no events table, so validate must throw
			// TargetTableNotFoundException.
			database(activeService() + ";SCHEMA=INFORMATION_SCHEMA", "dba05pw").validate();
			fail();
		}
		catch (Database.TargetTableNotFoundException e)
		{
		}
	}

	/**
	 * The stand-in's database name (mem:hosttestN), from its JDBC URL.
	 */
	private static String activeService() throws Exception
	{
		Connection connection = host.getDatabase().getConnection();
		try
		{
			// For example "jdbc:h2:mem:hosttest3;A=B" loses its prefix to become
			// "mem:hosttest3;A=B" and is then cut at the first ';' to give "mem:hosttest3". A URL
			// without ';' is returned whole.
			String url = connection.getMetaData().getURL().substring("jdbc:h2:".length());
			return url.indexOf(';') < 0 ? url : url.substring(0, url.indexOf(';'));
		}
		finally
		{
			connection.close();
		}
	}
}
