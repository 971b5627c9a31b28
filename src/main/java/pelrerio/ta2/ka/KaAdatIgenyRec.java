/*
 * A Serializable bean that carries one data request between the client and the business functions.
 * It holds ids, a code, a name, validity start and end dates, the creator and modifier ids, the
 * modification stamp, and two sets of data groups. The getters return the stored objects
 * themselves, and a caller who changes a returned set changes the record too.
 */
package pelrerio.ta2.ka;

import java.io.Serializable;
import java.util.HashSet;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * A data request (TAJ_ATI_ADAT_IGENYEK) with the data groups to add to and remove from it;
 * modositasIdo is the optimistic-locking stamp the update checks.
 */
public class KaAdatIgenyRec implements Serializable
{
	private JdvNumber id;
	private JdvNumber prtId;
	private JdvNumber ajaId;
	private String mepkod;
	private String igenyNev;
	/**
	 * Validity period of the request: start and end date.
	 */
	private JdvDate ervKezdDatum;
	private JdvDate ervVegeDatum;
	/**
	 * The creator and modifier are ids; KaAdatIgenyInfo adds their names for display.
	 */
	private JdvNumber letrehozo;
	private JdvNumber modosito;
	private JdvDateTime modositasIdo;
	/**
	 * Raw HashSets whose element type the code does not fix; they are null until set, and their
	 * elements must be Serializable for the record to serialize.
	 */
	private HashSet insertAdatCsoportok;
	private HashSet deleteAdatCsoportok;

	public JdvNumber getId()
	{
		return id;
	}

	public void setId(JdvNumber val)
	{
		this.id = val;
	}

	public JdvNumber getPrtId()
	{
		return prtId;
	}

	public void setPrtId(JdvNumber val)
	{
		this.prtId = val;
	}

	public JdvNumber getAjaId()
	{
		return ajaId;
	}

	public void setAjaId(JdvNumber val)
	{
		this.ajaId = val;
	}

	public String getMepkod()
	{
		return mepkod;
	}

	public void setMepkod(String val)
	{
		this.mepkod = val;
	}

	public String getIgenyNev()
	{
		return igenyNev;
	}

	public void setIgenyNev(String val)
	{
		this.igenyNev = val;
	}

	public JdvDate getErvKezdDatum()
	{
		return ervKezdDatum;
	}

	public void setErvKezdDatum(JdvDate val)
	{
		this.ervKezdDatum = val;
	}

	public JdvDate getErvVegeDatum()
	{
		return ervVegeDatum;
	}

	public void setErvVegeDatum(JdvDate val)
	{
		this.ervVegeDatum = val;
	}

	public JdvNumber getLetrehozo()
	{
		return letrehozo;
	}

	public void setLetrehozo(JdvNumber val)
	{
		this.letrehozo = val;
	}

	public JdvNumber getModosito()
	{
		return modosito;
	}

	public void setModosito(JdvNumber val)
	{
		this.modosito = val;
	}

	public JdvDateTime getModositasIdo()
	{
		return modositasIdo;
	}

	public void setModositasIdo(JdvDateTime val)
	{
		this.modositasIdo = val;
	}

	public HashSet getInsertAdatCsoportok()
	{
		return insertAdatCsoportok;
	}

	public void setInsertAdatCsoportok(HashSet val)
	{
		this.insertAdatCsoportok = val;
	}

	public HashSet getDeleteAdatCsoportok()
	{
		return deleteAdatCsoportok;
	}

	public void setDeleteAdatCsoportok(HashSet val)
	{
		this.deleteAdatCsoportok = val;
	}
}
