/*
 * Extends the data provision record with the filing number parts, the requester's name and address
 * parts, the input file, the subject and a partner id, all held as plain fields. getAdatkeroCim is
 * the only logic, joining the address parts for display.
 */
package pelrerio.ta2.ka;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.AdatszolgaltatasokRec;

/**
 * A data provision (TAJ_ATI_ADATSZOLGALTATASOK) with the filing data and requester it was
 * registered under.
 */
public class KaAdatszolgaltatasokRec extends AdatszolgaltatasokRec
{
	private String mepkod;
	private String foszam;
	private JdvDate iktatasDatum;
	private String adatkeroNev;
	private String irszam;
	private String helyseg;
	private String kozterulet;
	private String hazszam;
	private String inpFile;
	private String targy;
	private JdvNumber igPrtId;

	public String getMepkod()
	{
		return mepkod;
	}

	public void setMepkod(String val)
	{
		this.mepkod = val;
	}

	public String getFoszam()
	{
		return foszam;
	}

	public void setFoszam(String val)
	{
		this.foszam = val;
	}

	public JdvDate getIktatasDatum()
	{
		return iktatasDatum;
	}

	public void setIktatasDatum(JdvDate val)
	{
		this.iktatasDatum = val;
	}

	public String getAdatkeroNev()
	{
		return adatkeroNev;
	}

	public void setAdatkeroNev(String val)
	{
		this.adatkeroNev = val;
	}

	public String getIrszam()
	{
		return irszam;
	}

	public void setIrszam(String val)
	{
		this.irszam = val;
	}

	public String getHelyseg()
	{
		return helyseg;
	}

	public void setHelyseg(String val)
	{
		this.helyseg = val;
	}

	public String getKozterulet()
	{
		return kozterulet;
	}

	public void setKozterulet(String val)
	{
		this.kozterulet = val;
	}

	public String getHazszam()
	{
		return hazszam;
	}

	public void setHazszam(String val)
	{
		this.hazszam = val;
	}

	public String getInpFile()
	{
		return inpFile;
	}

	public void setInpFile(String val)
	{
		this.inpFile = val;
	}

	public String getTargy()
	{
		return targy;
	}

	public void setTargy(String val)
	{
		this.targy = val;
	}

	public JdvNumber getIgPrtId()
	{
		return igPrtId;
	}

	public void setIgPrtId(JdvNumber val)
	{
		this.igPrtId = val;
	}

	/**
	 * The requester's address in one line: postcode, town, street and house number, the empty
	 * parts left out.
	 */
	public String getAdatkeroCim()
	{
		// Parts are taken in a fixed order; each null or blank part is skipped and the rest are
		// trimmed, so "A ", null, "" and "B" give "A B", and all-empty parts give "".
		StringBuffer sb = new StringBuffer();
		Object[] parts = {irszam, helyseg, kozterulet, hazszam};
		for (int i = 0; i < parts.length; i++)
		{
			if (parts[i] != null && parts[i].toString().trim().length() > 0)
			{
				// A space is added only when something is already in the buffer, so the result
				// never starts with a separator.
				sb.append(sb.length() > 0 ? " " : "").append(parts[i].toString().trim());
			}
		}
		return sb.toString();
	}
}
