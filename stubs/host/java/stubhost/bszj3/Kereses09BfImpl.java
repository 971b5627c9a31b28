// Server stand-in (stubs/host): not part of the client. The electronic reports (BSZJ09_06,
// BSZJ09_08, TAJ240, TAJ241): the files kept with them (error lists, NAV messages, notices) and
// the front page of a report, written as a one-page PDF from its data; a report is marked for
// processing again in the scheduled-task log (taj_bsj_utemezett_naplo).
package stubhost.bszj3;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.ta2.bszj09.Kereses09Bf;
import stubhost.HostCall;

public class Kereses09BfImpl implements Kereses09Bf
{
	private final HostCall call;

	public Kereses09BfImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * tipus 1: the front page (PDF), 2: the error list of the report.
	 */
	public byte[] fajlLetoltes(BigDecimal id, int tipus) throws JdvBfException
	{
		if (tipus == 2)
		{
			return NavKeresesBfImpl.fajl(call, "select hibalista_tartalom from taj_bsj_ejelentes_hibalista where bik_id = ?", id);
		}
		Object[] row = call.queryRow("select megyekod || '-' || foszam || '-' || jelentes_tipus || '-' || alszam || '/' || iktatas_datumk,"
			+ " bejelento_foglalkoztato, bejelento_nev, tetelek_szama from taj_bsj_bedolgozando_iktatasok where id = ?", new Object[] { id });
		if (row == null)
		{
			throw new JdvNoDataFoundException("Nincs ilyen jelentés: " + id);
		}
		return pdf(new String[] { "Jelentes elolapja", "Iktatoszam: " + row[0], "Foglalkoztato: " + row[1], "Bejelento: " + row[2],
			"Tetelek szama: " + row[3] });
	}

	/**
	 * A one-page PDF of the lines, in the standard Helvetica font.
	 */
	static byte[] pdf(String[] sorok)
	{
		StringBuffer tartalom = new StringBuffer("BT /F1 12 Tf 50 790 Td 16 TL");
		for (int i = 0; i < sorok.length; i++)
		{
			tartalom.append(" (").append(sorok[i].replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
		}
		tartalom.append(" ET");
		String[] objektumok = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
			"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
			"<< /Length " + tartalom.length() + " >>\nstream\n" + tartalom + "\nendstream",
			"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>" };
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StringBuffer xref = new StringBuffer("xref\n0 6\n0000000000 65535 f \n");
		write(out, "%PDF-1.4\n");
		for (int i = 0; i < objektumok.length; i++)
		{
			xref.append(String.format("%010d 00000 n \n", out.size()));
			write(out, (i + 1) + " 0 obj\n" + objektumok[i] + "\nendobj\n");
		}
		int xrefHely = out.size();
		write(out, xref + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + xrefHely + "\n%%EOF\n");
		return out.toByteArray();
	}

	private static void write(ByteArrayOutputStream out, String s)
	{
		byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
		out.write(b, 0, b.length);
	}

	public void jelentesUjrafeldolgoz(BigDecimal id) throws JdvBfException
	{
		if (call.queryValue("select id from taj_bsj_bedolgozando_iktatasok where id = ? and iktatas_statusz = 25", new Object[] { id }) == null)
		{
			throw new JdvBfException("A jelentés nem újrafeldolgozható: " + id);
		}
		JdvDateTime most = new JdvDateTime();
		call.update("insert into taj_bsj_utemezett_naplo (id, feladat_tipus, statusz, megjegyzes, letrehozas_ido)"
			+ " values (?, 'JELENTES_UJRAFELDOLGOZAS', 'FV', ?, ?)", new Object[] { call.nextId("TAJ_BSJ_UTEMEZETT_NAPLO"), "bik_id=" + id, most });
	}

	/**
	 * tipus 1: the NAV message the error list answers, 2: the error list sent by e-mail.
	 */
	public byte[] T1041fajlLetoltes(BigDecimal id, int tipus) throws JdvBfException
	{
		if (tipus == 2)
		{
			return NavKeresesBfImpl.fajl(call, "select melleklet from taj_bsj_uzenet_hibalista where id = ?", id);
		}
		return NavKeresesBfImpl.fajl(call, "select u.fajl from taj_bsj_uzenet_hibalista h, taj_bsj_uzenetek u"
			+ " where h.id = ? and u.apeh_iktatoszam = h.apeh_iktatoszam order by u.apeh_iktatoszam_sorszam desc", id);
	}

	public boolean vanT1041jelentes(String tajSzam) throws JdvBfException
	{
		return call.queryValue("select 1 from taj_bsj_uzenetek where apeh_iktatoszam = ?", new Object[] { tajSzam }) != null;
	}

	public byte[] TajErvValtErtesitesLetoltes(BigDecimal id) throws JdvBfException
	{
		return NavKeresesBfImpl.fajl(call, "select fajl from taj_szm_erv_valt_ertesitesek where id = ?", id);
	}

	public byte[] JgvValtErtesitesLetoltes(BigDecimal id) throws JdvBfException
	{
		return NavKeresesBfImpl.fajl(call, "select fajl from taj_bsj_jgv_valt_ertesitesek where id = ?", id);
	}
}
