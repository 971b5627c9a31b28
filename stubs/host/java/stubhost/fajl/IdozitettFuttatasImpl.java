// Server stand-in (stubs/host): not part of the client. The timed run of the floppy reports
// (ADM06_2_1): the client sends the "at -f bszjrun.sh HH:MI Mon D, YYYY" command of the server's
// scheduler; the stand-in keeps the job in taj_fjl_idozitesek (one at a time, queue "a") and, once
// its time has passed, runs it at the next call: the floppy reports waiting
// (taj_bsj_bedolgozando_iktatasok, process 'F', status 25) are processed (30).
package stubhost.fajl;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.IdozitettFuttatas;
import stubhost.HostCall;

public class IdozitettFuttatasImpl implements IdozitettFuttatas
{
	private static final Pattern AT = Pattern.compile("at\\s+-f\\s+(\\S+)\\s+(\\d{1,2}):(\\d{1,2})(?:\\s+([A-Z][a-z]{2})\\s+(\\d{1,2}),\\s+(\\d{4}))?");

	private static final String HONAPOK = "JanFebMarAprMayJunJulAugSepOctNovDec";

	private final HostCall call;

	public IdozitettFuttatasImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * Runs the jobs whose time has passed.
	 */
	private void esedekesek() throws JdvBfException
	{
		if (call.update("delete from taj_fjl_idozitesek where futas_ido <= sysdate", null) > 0)
		{
			JdvNumber ftnId = FutasNaploImpl.nyit(call, "Floppy-s jelentések időzített bedolgozása");
			int db = call.update("update taj_bsj_bedolgozando_iktatasok set iktatas_statusz = 30, modosito = ?, modositas_ido = ?"
				+ " where folyamat = 'F' and iktatas_statusz = 25", new Object[] { call.getFelhasznaloId(), new JdvDateTime() });
			FutasNaploImpl.zar(call, ftnId, "SIKERES FUTÁS: " + db + " jelentés");
		}
	}

	/**
	 * The scheduler's answer: "job N at YYYY-MM-DD HH:MI"; the time is on the date given, else
	 * today's, or tomorrow's when it has passed.
	 */
	public String runIdozitettFuttatas(String param) throws JdvBfException
	{
		esedekesek();
		Matcher m = AT.matcher(param == null ? "" : param);
		if (!m.find())
		{
			throw new JdvBfException("Hibás időzítési parancs: " + param);
		}
		JdvNumber id = call.nextId("TAJ_FJL_IDOZITESEK");
		Calendar futas = Calendar.getInstance();
		futas.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(2)));
		futas.set(Calendar.MINUTE, Integer.parseInt(m.group(3)));
		futas.set(Calendar.SECOND, 0);
		futas.set(Calendar.MILLISECOND, 0);
		if (m.group(4) != null)
		{
			futas.set(Integer.parseInt(m.group(6)), HONAPOK.indexOf(m.group(4)) / 3, Integer.parseInt(m.group(5)));
		}
		else if (!futas.after(Calendar.getInstance()))
		{
			futas.add(Calendar.DAY_OF_MONTH, 1);
		}
		call.update("insert into taj_fjl_idozitesek (id, parancs, futas_ido, letrehozo, letrehozas_ido) values (?, ?, ?, ?, ?)", new Object[] {
			id, m.group(1), new Timestamp(futas.getTimeInMillis()), call.getFelhasznaloId(), new JdvDateTime() });
		return "job " + id + " at " + call.queryValue("select to_char(futas_ido, 'YYYY-MM-DD HH24:MI') from taj_fjl_idozitesek where id = ?",
			new Object[] { id });
	}

	/**
	 * The jobs waiting, a line each: "N\tYYYY-MM-DD HH:MI a"; empty when there is none.
	 */
	public String runIdozitesLekerdezes(String param) throws JdvBfException
	{
		esedekesek();
		java.util.List rows = call.queryRows("select id, to_char(futas_ido, 'YYYY-MM-DD HH24:MI') from taj_fjl_idozitesek order by futas_ido", null);
		StringBuffer lista = new StringBuffer();
		for (int i = 0; i < rows.size(); i++)
		{
			Object[] row = (Object[]) rows.get(i);
			lista.append(row[0]).append('\t').append(row[1]).append(" a\n");
		}
		return lista.toString();
	}

	/**
	 * Removes job "N.a"; the scheduler's answer is empty.
	 */
	public String runIdozitesTorles(String param) throws JdvBfException
	{
		String id = param == null ? "" : param.trim();
		if (id.endsWith(".a"))
		{
			id = id.substring(0, id.length() - 2);
		}
		if (!id.matches("\\d+") || call.update("delete from taj_fjl_idozitesek where id = ?", new Object[] { new JdvNumber(id) }) == 0)
		{
			throw new JdvBfException("Nincs ilyen időzítés: " + param);
		}
		return "";
	}

	public boolean idozitesUrese() throws JdvBfException
	{
		esedekesek();
		return call.queryValue("select 1 from taj_fjl_idozitesek", null) == null;
	}
}
