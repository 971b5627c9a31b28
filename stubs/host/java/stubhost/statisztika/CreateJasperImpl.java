// Server stand-in (stubs/host): not part of the client. CreateJasper: the report is written as a
// plain file of the kind the parameter asks for (PDF when isPdfShow, else RTF) from the data the
// parameter carries (its parameter map and data rows), into the files folder under jasper/; the
// client downloads it by the name it gets back. Each report made is logged in taj_jasper_naplo,
// which szamlal counts.
package stubhost.statisztika;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.jasper.CreateJasper;
import pelrerio.ta2.jasper.JrDataSourceParameter;
import stubhost.HostCall;

public class CreateJasperImpl implements CreateJasper
{
	private final HostCall call;

	public CreateJasperImpl(HostCall call)
	{
		this.call = call;
	}

	/**
	 * { remote path of the report, the parameter with the report's path as its file identifier }
	 */
	public List createJasper(JrDataSourceParameter jrDataSourceParameter) throws JdvBfException
	{
		String remotePath = keszit(jrDataSourceParameter);
		invoke(jrDataSourceParameter, "setFileazonosito", remotePath);
		List valasz = new ArrayList();
		valasz.add(remotePath);
		valasz.add(jrDataSourceParameter);
		return valasz;
	}

	/**
	 * How many reports were made for the file identifier.
	 */
	public String szamlal(String fileazonosito) throws JdvBfException
	{
		Object count = call.queryValue("select count(*) from taj_jasper_naplo where fileazonosito = ?", new Object[] { fileazonosito });
		return ((BigDecimal) count).toString();
	}

	/**
	 * Makes the report without showing it; returns its remote path.
	 */
	public String runJasperBatch(JrDataSourceParameter jrDataSourceParameter) throws JdvBfException
	{
		return keszit(jrDataSourceParameter);
	}

	private String keszit(JrDataSourceParameter parameter) throws JdvBfException
	{
		String fileazonosito = (String) invoke(parameter, "getFileazonosito", null);
		Map parameterek = (Map) invoke(parameter, "getParameterHashMap", null);
		List adatok = (List) invoke(parameter, "getDataList", null);
		JdvNumber id = call.nextId("taj_jasper_naplo");
		String remotePath = "jasper/" + parameter.getNev() + "_" + id.toBigInteger() + (parameter.isPdfShow() ? ".pdf" : ".rtf");
		List sorok = new ArrayList();
		sorok.add(parameter.getNev());
		if (parameterek != null)
		{
			Iterator it = new TreeMap(parameterek).entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry e = (Map.Entry) it.next();
				sorok.add(e.getKey() + ": " + e.getValue());
			}
		}
		for (int i = 0; adatok != null && i < adatok.size(); i++)
		{
			sorok.add((i + 1) + ". " + new TreeMap((Map) adatok.get(i)));
		}
		File file = StatisztikaFajlok.local(call, remotePath);
		file.getParentFile().mkdirs();
		try
		{
			OutputStream out = new FileOutputStream(file);
			try
			{
				out.write(parameter.isPdfShow() ? pdf(sorok) : rtf(sorok));
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			throw new JdvBfException("A jelentés nem írható: " + e.getMessage(), e);
		}
		call.update("insert into taj_jasper_naplo (id, nev, fileazonosito, fajl, pdf_boo, letrehozo, letrehozas_ido)"
			+ " values (?, ?, ?, ?, ?, ?, systimestamp)", new Object[] { id, parameter.getNev(), fileazonosito, remotePath,
			Boolean.valueOf(parameter.isPdfShow()), call.getFelhasznaloId() });
		return remotePath;
	}

	private static Object invoke(Object target, String name, String argument) throws JdvBfException
	{
		try
		{
			if (argument == null && name.startsWith("get"))
			{
				Method m = target.getClass().getMethod(name);
				return m.invoke(target);
			}
			Method m = target.getClass().getMethod(name, String.class);
			return m.invoke(target, argument);
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
		catch (ReflectiveOperationException e)
		{
			throw new JdvBfException(e.toString(), e);
		}
	}

	/**
	 * An RTF document of the lines.
	 */
	private static byte[] rtf(List sorok) throws IOException
	{
		StringBuffer b = new StringBuffer("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Courier New;}}\\f0\\fs20\n");
		for (int i = 0; i < sorok.size(); i++)
		{
			String s = sorok.get(i).toString();
			for (int j = 0; j < s.length(); j++)
			{
				char c = s.charAt(j);
				if (c == '\\' || c == '{' || c == '}')
				{
					b.append('\\').append(c);
				}
				else if (c > 127)
				{
					b.append("\\u").append((int) c).append('?');
				}
				else
				{
					b.append(c);
				}
			}
			b.append("\\par\n");
		}
		b.append("}\n");
		return b.toString().getBytes("US-ASCII");
	}

	/**
	 * A one-page PDF document of the lines (Courier, WinAnsi text).
	 */
	private static byte[] pdf(List sorok) throws IOException
	{
		StringBuffer text = new StringBuffer("BT /F1 10 Tf 40 800 Td 12 TL\n");
		for (int i = 0; i < sorok.size(); i++)
		{
			String s = sorok.get(i).toString().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
			text.append('(').append(s).append(") Tj T*\n");
		}
		text.append("ET\n");
		byte[] stream = text.toString().getBytes("windows-1252");
		String[] objects = new String[] {
			"<< /Type /Catalog /Pages 2 0 R >>",
			"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
			"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
			"<< /Type /Font /Subtype /Type1 /BaseFont /Courier /Encoding /WinAnsiEncoding >>",
			null };
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write("%PDF-1.4\n".getBytes("US-ASCII"));
		int[] offsets = new int[objects.length];
		for (int i = 0; i < objects.length; i++)
		{
			offsets[i] = out.size();
			out.write(((i + 1) + " 0 obj\n").getBytes("US-ASCII"));
			if (objects[i] != null)
			{
				out.write(objects[i].getBytes("US-ASCII"));
			}
			else
			{
				out.write(("<< /Length " + stream.length + " >>\nstream\n").getBytes("US-ASCII"));
				out.write(stream);
				out.write("endstream".getBytes("US-ASCII"));
			}
			out.write("\nendobj\n".getBytes("US-ASCII"));
		}
		int xref = out.size();
		StringBuffer b = new StringBuffer("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < offsets.length; i++)
		{
			String o = "0000000000" + offsets[i];
			b.append(o.substring(o.length() - 10)).append(" 00000 n \n");
		}
		b.append("trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
		out.write(b.toString().getBytes("US-ASCII"));
		return out.toByteArray();
	}
}
