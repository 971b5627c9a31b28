// Server stand-in (stubs/host): not part of the client. Lists the classes of a package from the
// class path (folders and jars).
package stubhost;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ClassScanner
{
	private ClassScanner()
	{
	}

	/**
	 * The names of the top level classes of the package, and with subPackages those below it too.
	 */
	public static Set classNames(ClassLoader loader, String packageName, boolean subPackages) throws IOException
	{
		Set names = new TreeSet();
		String path = packageName.replace('.', '/');
		Enumeration urls = loader.getResources(path);
		while (urls.hasMoreElements())
		{
			URL url = (URL) urls.nextElement();
			if ("file".equals(url.getProtocol()))
			{
				try
				{
					addFolder(names, new File(url.toURI()), packageName, subPackages);
				}
				catch (URISyntaxException e)
				{
					throw new IOException(e.toString());
				}
			}
			else if ("jar".equals(url.getProtocol()))
			{
				JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
				for (Enumeration entries = jar.entries(); entries.hasMoreElements();)
				{
					String entry = ((JarEntry) entries.nextElement()).getName();
					if (!entry.startsWith(path + "/") || !entry.endsWith(".class") || entry.indexOf('$') >= 0)
					{
						continue;
					}
					String rest = entry.substring(path.length() + 1);
					if (!subPackages && rest.indexOf('/') >= 0)
					{
						continue;
					}
					names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
				}
			}
		}
		return names;
	}

	private static void addFolder(Set names, File folder, String packageName, boolean subPackages)
	{
		File[] files = folder.listFiles();
		if (files == null)
		{
			return;
		}
		for (int i = 0; i < files.length; i++)
		{
			String name = files[i].getName();
			if (files[i].isDirectory())
			{
				if (subPackages)
				{
					addFolder(names, files[i], packageName + "." + name, true);
				}
			}
			else if (name.endsWith(".class") && name.indexOf('$') < 0)
			{
				names.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
			}
		}
	}
}
