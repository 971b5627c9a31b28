// Server stand-in (stubs/host): not part of the client. The main menu of an application: its
// top-level menus (krt_alkalmazas_menuk) with the menu tree below them (krt_menuk).
package stubhost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.KrtMenu;
import pelrerio.krt.menu.KrtMenuBf;
import pelrerio.krt.menu.KrtMenuLeaf;
import pelrerio.krt.menu.KrtMenuNode;

public class KrtMenuBfImpl implements KrtMenuBf
{
	/** Columns of krt_menuk read into a node, in this order. */
	private static final String MENU_COLUMNS =
		"mnu.menu, mnu.szulo_menu, mnu.megnevezes, mnu.gomb_megn, mnu.sorszam, mnu.kep, mnu.modul_nev, mnu.parameter, mnu.jovahagyas_tabla";

	private final HostCall call;

	public KrtMenuBfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * The menu tree of the application (KrtMenuHandler.buildMenu passes the application id): the
	 * root stands for the application, its children are the application's valid, approved top-level
	 * menus in their order (sorszam of krt_alkalmazas_menuk), each with its krt_menuk subtree. A
	 * node that is the parent of other nodes is a KrtMenu, the others KrtMenuLeaf.
	 */
	public KrtMenu getRootMenu(JdvNumber id_alkalmazas) throws JdvBfException
	{
		Object[] alkalmazas = call.queryRow("select megnevezes, kep from krt_alkalmazasok where id = ?", new Object[] { id_alkalmazas });
		if (alkalmazas == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen alkalmazás: " + id_alkalmazas);
		}
		KrtMenu root = new KrtMenu();
		root.setMenu(null);
		root.setMegnevezes((String) alkalmazas[0]);
		root.setGombMegn((String) alkalmazas[0]);
		root.setKep((String) alkalmazas[1]);
		root.setLevel(0);

		// the children of each menu key, in order
		Map children = new HashMap();
		List all = call.queryRows("select " + MENU_COLUMNS + " from krt_menuk mnu where mnu.szulo_menu is not null"
			+ " order by mnu.szulo_menu, mnu.sorszam, mnu.menu", null);
		for (int i = 0; i < all.size(); i++)
		{
			Object[] row = (Object[]) all.get(i);
			List list = (List) children.get(row[1]);
			if (list == null)
			{
				list = new ArrayList();
				children.put(row[1], list);
			}
			list.add(row);
		}

		List tops = call.queryRows("select " + MENU_COLUMNS + ", amk.sorszam"
			+ " from krt_alkalmazas_menuk amk, krt_menuk mnu"
			+ " where mnu.id = amk.mnu_id and amk.alk_id = ? and amk.jovahagyva_boo = 'I'"
			+ " and trunc(sysdate) >= amk.erv_kezd_datum and trunc(sysdate) <= ftools.ormaxdate(amk.erv_vege_datum)"
			+ " order by amk.sorszam, mnu.menu", new Object[] { id_alkalmazas });
		for (int i = 0; i < tops.size(); i++)
		{
			Object[] row = (Object[]) tops.get(i);
			KrtMenuNode node = build(row, children, root, new LinkedHashSet());
			// the place of a top-level menu is its place in the application
			node.setSorszam((JdvNumber) row[9]);
			root.addChildNode(node);
		}
		root.removeEmptyChildNodes();
		return root;
	}

	private KrtMenuNode build(Object[] row, Map children, KrtMenuNode parent, Set path) throws JdvBfException
	{
		String menu = (String) row[0];
		if (!path.add(menu))
		{
			throw new JdvBfException("A menü körbe hivatkozik: " + path);
		}
		List below = (List) children.get(menu);
		KrtMenuNode node;
		if (below == null || below.isEmpty())
		{
			KrtMenuLeaf leaf = new KrtMenuLeaf();
			leaf.setModulNev((String) row[6]);
			leaf.setParameter((String) row[7]);
			leaf.setJovahagyasTabla((String) row[8]);
			node = leaf;
		}
		else
		{
			node = new KrtMenu();
		}
		node.setMenu(menu);
		node.setSzuloMenu((String) row[1]);
		node.setMegnevezes((String) row[2]);
		node.setGombMegn(row[3] != null ? (String) row[3] : (String) row[2]);
		node.setSorszam((JdvNumber) row[4]);
		node.setKep((String) row[5]);
		node.setParent(parent);
		node.setLevel(parent.getLevel() + 1);
		if (node instanceof KrtMenu)
		{
			for (int i = 0; i < below.size(); i++)
			{
				((KrtMenu) node).addChildNode(build((Object[]) below.get(i), children, node, path));
			}
		}
		path.remove(menu);
		return node;
	}

	/**
	 * The tables of the application's menu items (jovahagyas_tabla) that hold rows waiting for
	 * approval: new rows (jovahagyva_boo null) or rows marked invalid (ervtelenre_kijeloles_datum),
	 * as URF03_4 lists them. Their names separated by commas; empty when none waits.
	 */
	public String getValidationList() throws JdvBfException
	{
		Set tables = new LinkedHashSet();
		JdvNumber alkalmazas = call.getAlkalmazasId();
		if (alkalmazas != null)
		{
			collectTables(getRootMenu(alkalmazas), tables);
		}
		StringBuffer sb = new StringBuffer();
		for (Iterator it = tables.iterator(); it.hasNext();)
		{
			String name = ((String) it.next()).trim();
			String table = name.toUpperCase();
			Object[] columns = call.queryRow("select sum(case when column_name = 'JOVAHAGYVA_BOO' then 1 else 0 end),"
				+ " sum(case when column_name = 'ERVTELENRE_KIJELOLES_DATUM' then 1 else 0 end)"
				+ " from information_schema.columns where table_schema = schema() and table_name = ?", new Object[] { table });
			if (columns == null || columns[0] == null || ((JdvNumber) columns[0]).intValue() == 0)
			{
				continue;
			}
			String where = "jovahagyva_boo is null";
			if (((JdvNumber) columns[1]).intValue() > 0)
			{
				where += " or ervtelenre_kijeloles_datum is not null";
			}
			// the table name comes from krt_menuk and is checked against the schema above
			Object count = call.queryValue("select count(*) from " + table + " where " + where, null);
			if (((JdvNumber) count).intValue() > 0)
			{
				if (sb.length() > 0)
				{
					sb.append(',');
				}
				sb.append(name);
			}
		}
		return sb.toString();
	}

	private static void collectTables(KrtMenuNode node, Set tables)
	{
		if (node instanceof KrtMenuLeaf)
		{
			String table = ((KrtMenuLeaf) node).getJovahagyasTabla();
			if (table != null && table.trim().length() > 0)
			{
				tables.add(table);
			}
			return;
		}
		List children = ((KrtMenu) node).getChildNodes();
		for (int i = 0; i < children.size(); i++)
		{
			collectTables((KrtMenuNode) children.get(i), tables);
		}
	}

	/**
	 * True when the logged in user uses the application as a user of a KAB organisation
	 * (krt_szervezetek.kab = 'I' of the user's organisation) with a right to the application.
	 */
	public boolean isKABAlkalmazas(JdvNumber id_alkalmazas) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from krt_felhasznalo_alkalmazasok fea, krt_felhasznalok f, krt_szervezetek sz"
			+ " where fea.alk_id = ? and fea.fel_id = ? and f.id = fea.fel_id and sz.id = f.prt_id and sz.kab = 'I'",
			new Object[] { id_alkalmazas, call.getFelhasznaloId() });
		return ((JdvNumber) count).intValue() > 0;
	}
}
