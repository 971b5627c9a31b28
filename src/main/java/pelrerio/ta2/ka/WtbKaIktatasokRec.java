package pelrerio.ta2.ka;

import java.io.Serializable;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

/**
 * A filing entry of WTB_KA_IKTATASOK (county, main number, date, requester, subject); found tells
 * whether the lookup by main number and date hit a row.
 */
public class WtbKaIktatasokRec implements Serializable
{
	private String megye;
	private String iktSzam;
	private JdvDate iktDat;
	private String jelentesTipus;
	private String alszam;
	private String ev;
	private String honapNap;
	private String bekNev;
	private JdvNumber bekIrsz;
	private String bekHely;
	private String bekKter;
	private String bekHsz;
	private String targy;
	private boolean found;

	public String getMegye()
	{
		return megye;
	}

	public void setMegye(String val)
	{
		this.megye = val;
	}

	public String getIktSzam()
	{
		return iktSzam;
	}

	public void setIktSzam(String val)
	{
		this.iktSzam = val;
	}

	public JdvDate getIktDat()
	{
		return iktDat;
	}

	public void setIktDat(JdvDate val)
	{
		this.iktDat = val;
	}

	public String getJelentesTipus()
	{
		return jelentesTipus;
	}

	public void setJelentesTipus(String val)
	{
		this.jelentesTipus = val;
	}

	public String getAlszam()
	{
		return alszam;
	}

	public void setAlszam(String val)
	{
		this.alszam = val;
	}

	public String getEv()
	{
		return ev;
	}

	public void setEv(String val)
	{
		this.ev = val;
	}

	public String getHonapNap()
	{
		return honapNap;
	}

	public void setHonapNap(String val)
	{
		this.honapNap = val;
	}

	public String getBekNev()
	{
		return bekNev;
	}

	public void setBekNev(String val)
	{
		this.bekNev = val;
	}

	public JdvNumber getBekIrsz()
	{
		return bekIrsz;
	}

	public void setBekIrsz(JdvNumber val)
	{
		this.bekIrsz = val;
	}

	public String getBekHely()
	{
		return bekHely;
	}

	public void setBekHely(String val)
	{
		this.bekHely = val;
	}

	public String getBekKter()
	{
		return bekKter;
	}

	public void setBekKter(String val)
	{
		this.bekKter = val;
	}

	public String getBekHsz()
	{
		return bekHsz;
	}

	public void setBekHsz(String val)
	{
		this.bekHsz = val;
	}

	public String getTargy()
	{
		return targy;
	}

	public void setTargy(String val)
	{
		this.targy = val;
	}

	/**
	 * The requester's address in one line: postcode, town, street and house number, the empty
	 * parts left out.
	 */
	public String getAdatkeroCim()
	{
		StringBuffer sb = new StringBuffer();
		Object[] parts = {bekIrsz, bekHely, bekKter, bekHsz};
		for (int i = 0; i < parts.length; i++)
		{
			if (parts[i] != null && parts[i].toString().trim().length() > 0)
			{
				sb.append(sb.length() > 0 ? " " : "").append(parts[i].toString().trim());
			}
		}
		return sb.toString();
	}

	/**
	 * Clears every field, so the record can be filled for a new filing number.
	 */
	public void init()
	{
		megye = null;
		iktSzam = null;
		iktDat = null;
		jelentesTipus = null;
		alszam = null;
		ev = null;
		honapNap = null;
		bekNev = null;
		bekIrsz = null;
		bekHely = null;
		bekKter = null;
		bekHsz = null;
		targy = null;
		found = false;
	}

	public boolean isFound()
	{
		return found;
	}

	public void setFound(boolean val)
	{
		this.found = val;
	}
}
