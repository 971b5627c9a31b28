package pelrerio.ta2.ka;

import pelrerio.jdvt.util.JdvDateTime;

/**
 * A data request as the detail screen shows it: the record with the creator's and modifier's names
 * and the creation time.
 */
public class KaAdatIgenyInfo extends KaAdatIgenyRec
{
	/**
	 * Display-only names; the ids stay in letrehozo and modosito of the record.
	 */
	private String letrehozoNeve;
	private String modositoNeve;
	private JdvDateTime letrehozasIdo;

	public String getLetrehozoNeve()
	{
		return letrehozoNeve;
	}

	public void setLetrehozoNeve(String val)
	{
		this.letrehozoNeve = val;
	}

	public String getModositoNeve()
	{
		return modositoNeve;
	}

	public void setModositoNeve(String val)
	{
		this.modositoNeve = val;
	}

	public JdvDateTime getLetrehozasIdo()
	{
		return letrehozasIdo;
	}

	public void setLetrehozasIdo(JdvDateTime val)
	{
		this.letrehozasIdo = val;
	}
}
