// Server stand-in (stubs/host), tests: a file uploaded through the client's transport comes back
// the same when downloaded.
package stubhost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pelrerio.jdvt.http.client.JdvBfServletClientImpl;

/**
 * Each test here shares one Host, started once before the tests and stopped after them. The test
 * sends a file through the client's transport and reads it back.
 */
public class FileTransferTest
{
	/**
	 * Set in start and stopped in stop. Files written by an upload stay in the host's files folder
	 * for any later test of the class.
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

	@Test
	public void uploadAndDownload() throws Exception
	{
		JdvBfServletClientImpl servletClient = HostFixture.connect(host, "KRTADMIN", "admin123");
		// Byte i is i*31 cut to a byte, so the content varies. For example, i=9 gives 279, which
		// is stored as 23. A shifted, reordered or cut-short copy then fails the final comparison.
		byte[] content = new byte[70000];
		for (int i = 0; i < content.length; i++)
		{
			content[i] = (byte) (i * 31);
		}
		File local = File.createTempFile("upload", ".bin");
		File back = new File(local.getPath() + ".back");
		Files.write(local.toPath(), content);

		// The upload path uses backslashes, while the check and the download use forward slashes.
		// The isFile check shows that the host stores the file under its files folder at the
		// slash-separated path.
		servletClient.fileUpload("export\\teszt\\feltoltes.bin", local);
		assertTrue(new File(host.getFilesFolder(), "export/teszt/feltoltes.bin").isFile());
		servletClient.fileDownLoad("export/teszt/feltoltes.bin", back);

		assertArrayEquals(content, Files.readAllBytes(back.toPath()));
		local.delete();
		back.delete();
	}
}
