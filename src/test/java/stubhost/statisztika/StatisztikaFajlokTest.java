// Server stand-in (stubs/host), tests: the statistics files the server makes through the client's
// proxies: the PSZÁF file of URF06 (written, dated, downloaded), the TAJ validity reply of
// URF04_2_14 for an uploaded file, and the reports of CreateJasper as the client downloads them.
package stubhost.statisztika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.http.client.JdvBfServletClientImpl;
import pelrerio.ta2.jasper.KABDataSourceParameter;
import pelrerio.ta2.jasper.client.CreateJasperClient;
import pelrerio.ta2.statisztika.client.URF04_2_14BfClient;
import pelrerio.ta2.statisztika.client.URF06_InterfaceClient;
import stubhost.Host;
import stubhost.HostFixture;

/**
 * Calls the server through the client's proxy classes only. No screen opens and no dialog watcher
 * runs.
 */
public class StatisztikaFajlokTest
{
	private static Host host;

	/**
	 * The connection from connect, used here for uploading to and downloading from the host's file
	 * store.
	 */
	private static JdvBfServletClientImpl servletClient;

	@BeforeClass
	public static void start() throws Exception
	{
		host = HostFixture.start();
		servletClient = HostFixture.connect(host, "KRTADMIN", "admin123");
	}

	@AfterClass
	public static void stop()
	{
		host.stop();
	}

	@Test
	public void pszafFajlUrf06() throws Exception
	{
		URF06_InterfaceClient kapcs = new URF06_InterfaceClient();
		// Before any file is written, datumBeallit gives null and FileNev throws
		// JdvNoDataFoundException; the empty catch is the expected path.
		assertNull(kapcs.datumBeallit());
		try
		{
			kapcs.FileNev();
			fail("no file yet");
		}
		catch (JdvNoDataFoundException e)
		{
		}
		// FileIras gives a positive result once it has written the file. After that the date is
		// set and FileNev names the file to download.
		assertTrue(kapcs.FileIras() > 0);
		assertNotNull(kapcs.datumBeallit());
		File le = File.createTempFile("pszaf", ".txt");
		servletClient.fileDownLoad(kapcs.FileNev(), le);
		// Decoded as ISO-8859-2 and checked for the TAJ number 123456788 followed by the field
		// separator.
		assertTrue(new String(Files.readAllBytes(le.toPath()), "ISO-8859-2").contains("123456788;"));
		le.delete();
	}

	@Test
	public void tajErvenyessegValaszFajl() throws Exception
	{
		File be = File.createTempFile("erv", ".txt");
		// Two CRLF-ended records, each a 9-digit TAJ number followed by the 8-digit date 20240301.
		Files.write(be.toPath(), "12345678820240301\r\n99999999920240301\r\n".getBytes("ISO-8859-2"));
		servletClient.fileUpload("bejovo/bszj/ERV01.txt", be);
		URF04_2_14BfClient client = new URF04_2_14BfClient();
		// The upload alone does not count as processed. The taj_fjl_fajlok row inserted below,
		// with azonosito ERV01.txt, makes marFeldolgoztak true.
		assertFalse(client.marFeldolgoztak("ERV01.txt"));
		Connection c = host.getDatabase().getConnection();
		PreparedStatement ps = c.prepareStatement("insert into taj_fjl_fajlok (id, azonosito, knt_id, allapot) values (111000, 'ERV01.txt', 1, 'O')");
		ps.executeUpdate();
		ps.close();
		c.close();
		assertTrue(client.marFeldolgoztak("ERV01.txt"));

		// Asks for the reply ERV01.out, which is downloaded below from the same folder as
		// ERV01.out.zip.
		assertTrue(client.letrehozValaszFajl("ERV01.txt", "ERV01.out"));
		File zip = new File(be.getPath() + ".zip");
		servletClient.fileDownLoad("bejovo/bszj/ERV01.out.zip", zip);
		ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip));
		assertEquals("ERV01.out", in.getNextEntry().getName());
		String valasz = new String(in.readAllBytes(), "ISO-8859-2");
		in.close();
		assertEquals("12345678820240301I\r\n99999999920240301N\r\n", valasz);
		be.delete();
		zip.delete();
	}

	@Test
	public void jasperJelentesPdfEsRtf() throws Exception
	{
		KABDataSourceParameter parameter = new KABDataSourceParameter();
		parameter.setPdfShow(true);
		parameter.setFileazonosito("KAB-1");
		parameter.getParameterHashMap().put("CIM", "Tájékoztató");
		ArrayList<Map> adatok = new ArrayList<Map>();
		Map sor = new HashMap();
		sor.put("TAJ", "123456788");
		adatok.add(sor);
		parameter.setDataList(adatok);
		CreateJasperClient client = new CreateJasperClient();

		// The reply list holds the downloadable file name at index 0 and the returned parameter at
		// index 1.
		List valasz = client.createJasper(parameter);
		File pdf = File.createTempFile("jasper", ".pdf");
		servletClient.fileDownLoad(valasz.get(0).toString(), pdf);
		// windows-1252 turns each byte into one character, so the binary PDF can be searched as
		// text.
		String tartalom = new String(Files.readAllBytes(pdf.toPath()), "windows-1252");
		assertTrue(tartalom.startsWith("%PDF-"));
		assertTrue(tartalom.contains("TAJ=123456788"));
		assertTrue(((KABDataSourceParameter) valasz.get(1)).isPdfShow());
		// szamlal counts the reports made under file id KAB-1: 1 after the PDF, 2 after the RTF.
		assertEquals("1", client.szamlal("KAB-1"));

		parameter.setPdfShow(false);
		parameter.setRtfShow(true);
		File rtf = File.createTempFile("jasper", ".rtf");
		// runJasperBatch gives the file name directly, with no list around it.
		servletClient.fileDownLoad(client.runJasperBatch(parameter), rtf);
		assertTrue(new String(Files.readAllBytes(rtf.toPath()), "US-ASCII").startsWith("{\\rtf1"));
		assertEquals("2", client.szamlal("KAB-1"));
		pdf.delete();
		rtf.delete();
	}
}
