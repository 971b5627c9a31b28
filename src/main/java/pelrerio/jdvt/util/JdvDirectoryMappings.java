package pelrerio.jdvt.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.Category;

/**
 * Címtár mappelés: a konfigurációs fájlban megadott kulcsokhoz tartozó
 * könyvtár elérési útvonalak.
 */
public class JdvDirectoryMappings {

	/**
	 * logger instance.
	 */
	private static final Category log = Category.getInstance(JdvDirectoryMappings.class);

	/**
	 * key -> directory mapping.
	 */
	private Map mappings;

	public JdvDirectoryMappings() {
		this.mappings = new HashMap(10);
	}

	/**
	 * Visszaadja az adott nevű mapping könyvtár elérési útvonalát. A
	 * "%USERPROFILE%" részt a felhasználó home könyvtárával helyettesíti.
	 * 
	 * @param key -
	 *            a mapping kulcsa
	 * @return az elérési útvonal, vagy null, ha nincs ilyen mapping
	 */
	public String getPath(String key) {
		String path = (String) mappings.get(key);
		if (path != null) {
			// The substitution is done on every read and never stored, so the map keeps the raw
			// configured value.
			path = path.replace("%USERPROFILE%", System.getProperty("user.home"));
		}
		return path;
	}

	/**
	 * Visszaad adott nevű mappinget.
	 * 
	 * @param key -
	 *            a mapping kulcsa
	 */
	public File getFile(String key) {
		// An unknown key gives a null path, and new File(null) then throws NullPointerException.
		return new File(getPath(key));
	}

	/**
	 * Visszaad adott nevű mapping könyvtárában lévő child fájl File
	 * referenciáját.
	 * 
	 * @param key -
	 *            a mapping kulcsa
	 * @param child -
	 *            a könyvtáron belüli fájl neve
	 */
	public File getFile(String key, String child) {
		return new File(getPath(key), child);
	}

	/**
	 * Konfigurációs fájl kulcs a könyvtár azonosítók (key) vesszővel elválasztott
	 * listájához.
	 */
	public final static String PROPERTYNAME_KEYS = JdvDirectoryMappings.class.getName() + ".keys";

	/**
	 * Konfigurációs fájl kulcs-kezdete a könyvtári elérési útvonalakhoz; a
	 * teljes kulcs: PROPERTYNAME_MAP + "." + key.
	 */
	public final static String PROPERTYNAME_MAP = JdvDirectoryMappings.class.getName() + ".map";

	/**
	 * Beolvassa a property listában megadott mappingeket, és azokat a
	 * mappings-ban tárolja.
	 * 
	 * @param properties
	 *                a config fájl tartalom kulcs=érték listája
	 */
	public void putAll(Properties properties) {
		// A missing keys property leaves the map unchanged; an empty one adds nothing.
		String keys = properties.getProperty(PROPERTYNAME_KEYS);
		if (keys == null) {
			log.debug(PROPERTYNAME_KEYS + " property is not set.");
			return;
		}
		StringTokenizer st = new StringTokenizer(keys, ",");
		while (st.hasMoreTokens()) {
			// Tokens are trimmed, so "a, b" maps the keys "a" and "b".
			String key = st.nextToken().trim();
			String value = properties.getProperty(PROPERTYNAME_MAP + "." + key);
			if (value == null) {
				log.error("There is no directory mapping for " + key);
				continue;
			}
			// A key listed twice overwrites its earlier value; the last entry wins.
			mappings.put(key, value);
			File dir = getFile(key);
			log.info(key + " is mapped to " + dir.getAbsolutePath());
			// A path that is missing is only logged here and not created; create() does that for
			// keys listed under PROPERTYNAME_CREATE.
			if (dir.exists()) {
				if (!dir.isDirectory()) {
					log.error(dir.getAbsolutePath() + " is not a directory.");
				}
				continue;
			}
			log.debug("directory " + dir.getAbsolutePath() + " does not exist.");
		}
	}

	/**
	 * Konfigurációs fájl kulcs azon könyvtár azonosítóihoz (key), amelyeket a
	 * program maga hoz létre szükség esetén.
	 */
	public final static String PROPERTYNAME_CREATE = JdvDirectoryMappings.class.getName() + ".create";

	/**
	 * A létrehozandóként megadott mapping könyvtárakat létrehozza, ha még nem
	 * léteznek.
	 * 
	 * @param properties
	 *                a config fájl tartalom kulcs=érték listája
	 */
	public void create(Properties properties) {
		// Keys listed here must already be loaded by putAll(), otherwise getFile() gets a null
		// path and throws.
		String keys = properties.getProperty(PROPERTYNAME_CREATE);
		if (keys == null) {
			log.debug(PROPERTYNAME_CREATE + " property is not set.");
			return;
		}
		StringTokenizer st = new StringTokenizer(keys, ",");
		while (st.hasMoreTokens()) {
			String key = st.nextToken().trim(); // az elem nevének két végéről
			// leveszi a whitespace
			// karaktereket.
			File dir = getFile(key);
			if (dir.exists()) {
				log.debug(dir.getAbsolutePath() + " already exists.");
				continue;
			}
			// The result of mkdirs() is not checked, so "created." is logged even if creation
			// failed.
			dir.mkdirs();
			log.info(dir.getAbsolutePath() + " created.");
		}
	}

}
