package pelrerio.jdvt.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Category;

/**
 * Egy zip fájl kezelése: fájlok hozzáadása, eltávolítása, kibontása. A
 * műveletek példányonként szinkronizáltak.
 */
public class JdvFileZipper {

	/**
	 * Every instance guards its own zip file with its own lock, so two instances on the same path
	 * are not kept apart.
	 */
	private static final Category log = Category.getInstance(JdvFileZipper.class);

	private Object lock;
	private String zipPath; /* path of the zip file */ 
	private String zipName; /* name of the zip file excepting extension (.zip) */

	/**
	 * @param zipPath -
	 *            a zip fájlt tartalmazó könyvtár.
	 * @param zipName -
	 *            a zip fájl neve ".zip" kiterjesztés nélkül.
	 */
	public JdvFileZipper(String zipPath, String zipName) {
		this.zipPath = zipPath;
		this.zipName = zipName;
		lock = new Object();
	}

	/**
	 * Hozzáadja az adott könyvtárban lévő fájlt a zip fájlhoz, a meglévő
	 * tartalom megtartásával.
	 * 
	 * @param path -
	 *            elérési útvonal, ahol a hozzáadandó fileName fájl van.
	 * @param fileName -
	 *            a hozzáadandó fájl neve
	 */
	public void add(String path, String fileName) throws Exception {
		add(path, fileName, true);
	}

	/**
	 * Hozzáadja az adott könyvtárban lévő fájlt a zip fájlhoz.
	 * 
	 * @param path -
	 *            elérési útvonal, ahol a hozzáadandó fileName fájl van.
	 * @param fileName -
	 *            a hozzáadandó fájl neve
	 * @param append -
	 *            true esetén a meglévő zip tartalmát megtartja (az azonos nevű
	 *            bejegyzést lecseréli), false esetén új zip fájlt ír.
	 */
	public void add(String path, String fileName, boolean append) throws Exception {
		add(path, fileName, append, null);
	}

	/**
	 * Hozzáadja az adott könyvtárban lévő fájlt a zip fájlhoz.
	 * 
	 * @param path -
	 *            elérési útvonal, ahol a hozzáadandó fileName fájl van.
	 * @param fileName -
	 *            a hozzáadandó fájl neve
	 * @param append -
	 *            true esetén a meglévő zip tartalmát megtartja (az azonos nevű
	 *            bejegyzést lecseréli), false esetén új zip fájlt ír.
	 * @param comment -
	 *            a zip bejegyzéshez társított megjegyzés
	 */
	public void add(String path, String fileName, boolean append, String comment) throws Exception {
		synchronized (lock) {
			// The old entry with the same name is removed first, because copying the archive would
			// otherwise produce a duplicate entry name.
			if (append && contains(fileName))
				remove(fileName);

			FileOutputStream fos = null;
			ZipOutputStream zos = null;
			FileInputStream fis = null;
			ZipInputStream zis = null;
			try {
				// The archive path is zipPath + separator + zipName + ".zip"; the temporary copy
				// uses the suffix "old.zip".
				String zip = zipPath + File.separatorChar + zipName + ".zip";
				File out = new File(zip);
				if (out.isFile() && append) {  
					// if the zipfile exists append files to it

					String tmpzip = zipPath + File.separatorChar + zipName + "old.zip";  
					File in = new File(tmpzip);
					
					// a meglévő zip fájlt átnevezi ideiglenes fájlra
					if (!out.renameTo(in)) {
						throw new IOException("cannot rename " + zip + " to " + tmpzip);
					}

					in = new File(tmpzip);
					out = new File(zip);

					fis = new FileInputStream(in);
					zis = new ZipInputStream(fis);
					
					fos = new FileOutputStream(out);
					zos = new ZipOutputStream(fos);
					
					ZipEntry e = zis.getNextEntry();
					int b;
					while ((e != null)) {
						// Each entry is copied byte by byte while the archive is rewritten; this
						// is slow for large entries.
						zos.putNextEntry(e);

						// a bejegyzés tartalmát átmásolja az új zip fájlba
						b = zis.read();
						while (b != -1) {
							zos.write(b);
							b = zis.read();
						}
						e = zis.getNextEntry();
					}

					// zis és fis zárása
					zis.close();
					fis.close();

					// The temporary archive is deleted only after all its entries have been copied
					// into the new file.
					in.delete();
				} else {
					// if the zipfile doesn't exist, creates it
					ensureDirectory(zipPath);
					fos = new FileOutputStream(out);
					zos = new ZipOutputStream(fos);
				}

				ZipEntry entry = new ZipEntry(fileName);

				fis = new FileInputStream(path + File.separatorChar + fileName);  

				entry.setComment(comment);
				zos.putNextEntry(entry);

				// available() is taken as the file length. The file is copied as 100 blocks of
				// length/100 plus the remainder; for example 1234 bytes gives 100×12 + 34.
				int inFileLength = fis.available();

				int bufferBaseLength = inFileLength / 100;
				int bufferRestLength = inFileLength % 100;

				byte[] bufferBase = new byte[bufferBaseLength];
				byte[] bufferRest = new byte[bufferRestLength];

				for (int i = 0; i < 100; i++) {
					// The number of bytes read is not checked; a short read would write stale
					// buffer contents.
					fis.read(bufferBase);
					zos.write(bufferBase);
				}

				fis.read(bufferRest);
				zos.write(bufferRest);
			} finally {
				if (zos != null) {
					zos.flush();
					// finish() writes the zip central directory; fos is closed afterwards because
					// finish() does not close the stream.
					zos.finish();
				}
				if (fos != null) {
					fos.close();
				}
				if (fis != null) {
					fis.close();
				}
			}
		}
	}

	/**
	 * Ha a path könyvtár nem létezik, létrehozza.
	 */
	private void ensureDirectory(String path) throws FileNotFoundException {
		File outDir = new File(path);
		// mkdir() creates only the last directory level, so a missing parent gives
		// FileNotFoundException.
		if (!outDir.isDirectory() && !outDir.mkdir()) {
			throw new FileNotFoundException(path);
		}
	}

	/**
	 * Check if the archive file contains a file with this name.
	 */
	public boolean contains(String fileName) throws ZipException, IOException {
		boolean contains = false;

		// lock only one thread at time
		synchronized (lock) {
			String zip = zipPath + File.separatorChar + zipName + ".zip";
			File in = new File(zip);
			if (in.isFile()) {
				ZipFile zf = new ZipFile(in);
				// Entry names are matched exactly, case-sensitively, with no path normalization.
				contains = zf.getEntry(fileName) != null;
				zf.close();
			}
		}

		return contains;
	}

	/**
	 * Returns the number of files in the archive
	 */
	public int size() throws ZipException, IOException {
		int i = 0;

		// lock only one thread at time
		synchronized (lock) {
			String zip = zipPath + File.separatorChar + zipName + ".zip";
			File in = new File(zip);
			if (in.isFile()) {
				ZipFile zf = new ZipFile(in);
				Enumeration e = zf.entries();
				while (e.hasMoreElements()) {
					e.nextElement();
					i++;
				}
				zf.close();
			}
		}

		return i;
	}

	/**
	 * Rebuilds the archive without the named entry. The lock is reentrant, so calling contains()
	 * and size() while holding it is allowed.
	 */
	public void remove(String fileName) throws Exception {
		synchronized (lock) {
			FileInputStream fis = null;
			ZipInputStream zis = null;
			FileOutputStream fos = null;
			ZipOutputStream zos = null;
			File in = null;
			boolean done = false;

			try {
				String zip = zipPath + File.separatorChar + zipName + ".zip";
				File out = new File(zip);

				// ha nem létezik a file, akkor nem kell a remove()...
				if (!out.isFile())
					return;

				// Ha csak a törlendő fájl van benne, a zip fájlt töröljük.
				if (contains(fileName) && size() == 1) {
					out.delete();
					return;
				}

				String tmpzip = zipPath + File.separatorChar + zipName + "old.zip";
				in = new File(tmpzip);
				// The original archive is moved to the temporary name, then copied back under the
				// original name without the removed entry.
				if (!out.renameTo(in)) {
					throw new IOException("cannot rename " + zip + " to " + tmpzip);
				}
				in = new File(tmpzip);
				out = new File(zip);

				fis = new FileInputStream(in);
				zis = new ZipInputStream(fis);
				fos = new FileOutputStream(out);
				zos = new ZipOutputStream(fos);

				int b;
				ZipEntry e = zis.getNextEntry();
				while (e != null) {
					// add all files except the one to remove
					if (!e.getName().equals(fileName)) {
						zos.putNextEntry(e);
						b = zis.read();
						while (b != -1) {
							zos.write(b);
							b = zis.read();
						}
					}
					e = zis.getNextEntry();
				}
				done = true;
			} finally {

				if (zis != null) {
					zis.close();
				}

				if (fis != null) {
					fis.close();
				}
				if (zos != null) {
					zos.flush();
					zos.finish();
				}
				if (fos != null) {
					fos.close();
				}
				if (in != null && done) {
					// delete the tmp archive file
					in.delete();
				}
			}
		}
	}

	/**
	 * Writes the named entry to path/fileName. The output file is created before the search, so it
	 * exists, empty, even if no entry has that name.
	 */
	public void extract(String path, String fileName) throws Exception {
		synchronized (lock) {
			FileInputStream fis = null;
			ZipInputStream zis = null;
			FileOutputStream fos = null;
			int b;
			String zip = zipPath + File.separatorChar + zipName + ".zip";
			File in = new File(zip);
			if (in.isFile()) {
				fis = new FileInputStream(in);
				zis = new ZipInputStream(fis);
				String out = path + File.separatorChar + fileName;
				fos = new FileOutputStream(out);
				ZipEntry e = zis.getNextEntry();
				while (e != null) {
					if (e.getName().equals(fileName)) {
						b = zis.read();
						while (b != -1) {
							fos.write(b);
							b = zis.read();
						}
					}
					e = zis.getNextEntry();
				}
				zis.close();
				fis.close();
				fos.close();
			}
		}
	}

}
