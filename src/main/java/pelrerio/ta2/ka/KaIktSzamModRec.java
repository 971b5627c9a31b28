/*
 * A Serializable record that carries the inputs of a sub-number request as strings and returns a
 * numeric result code and the new sub-number as a string. It has no logic; every field is null
 * until set.
 */
package pelrerio.ta2.ka;

import java.io.Serializable;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Parameters (i...) and results (o...) of giving out a new sub-number (alszám) under a filing main
 * number of WTB_KA_IKTATASOK; oResult 0 means success.
 */
public class KaIktSzamModRec implements Serializable
{
	private String iModTip;
	private String iMegye;
	private String iIktSzam;
	private String iIktSav;
	private String iTargy;
	/**
	 * Null until the business function has filled it, so test for null before comparing it with 0.
	 */
	private JdvNumber oResult;
	private String oAlszam;

	public String getIModTip()
	{
		return iModTip;
	}

	public void setIModTip(String val)
	{
		this.iModTip = val;
	}

	public String getIMegye()
	{
		return iMegye;
	}

	public void setIMegye(String val)
	{
		this.iMegye = val;
	}

	public String getIIktSzam()
	{
		return iIktSzam;
	}

	public void setIIktSzam(String val)
	{
		this.iIktSzam = val;
	}

	public String getIIktSav()
	{
		return iIktSav;
	}

	public void setIIktSav(String val)
	{
		this.iIktSav = val;
	}

	public String getITargy()
	{
		return iTargy;
	}

	public void setITargy(String val)
	{
		this.iTargy = val;
	}

	public JdvNumber getOResult()
	{
		return oResult;
	}

	public void setOResult(JdvNumber val)
	{
		this.oResult = val;
	}

	public String getOAlszam()
	{
		return oAlszam;
	}

	public void setOAlszam(String val)
	{
		this.oAlszam = val;
	}
}
