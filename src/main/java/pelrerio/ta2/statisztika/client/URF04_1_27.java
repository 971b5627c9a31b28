package pelrerio.ta2.statisztika.client;

import java.util.Vector;

import org.apache.log4j.Category;

/**
 * Külső adatszolgáltatások száma a TAJ nyilvántartásból: the same table as the internal data
 * services' statistics (URF04_1_26), counting the person events of the external data service
 * types that URF04_1_27Bf lists.
 */
public class URF04_1_27 extends URF04_1_26
{
	private static final Category log = Category.getInstance(URF04_1_27.class);

	//Az eseménytípusok kódcsoportja
	private static final String ESEMENY_TIPUS = "ESEMÉNY TÍPUS TAJ";

	public URF04_1_27()
	{
		setTitle("Külső adatszolgáltatások száma a TAJ nyilvántartásból");
		setName("URF04_1_27");
	}

	//Lekérés SQL-je:
	protected String getSelect()
	{
		Vector tipusok = new Vector();
		try
		{
			// On failure the list stays empty and the query counts no rows.
			tipusok = new URF04_1_27BfClient().getStatisztikaKulsoAdatszolg(ESEMENY_TIPUS);
		}
		catch (Exception exc)
		{
			log.error(exc);
		}
		StringBuffer buff = new StringBuffer(1000);
		buff.append("select b.MEP_NEV, count(ati.TIPUS) as darabszam");
		buff.append(" from TAJ_SZM_SZEMELYEK a, TAJ_KOD_MEPEK b,");
		buff.append("TAJ_ATI_SZEMELY_ESEMENY ati");
		// Inner join: persons with no MEP are not counted.
		buff.append(" where a.MEP_ID = b.ID");
		buff.append(" and ati.idopont_ido between to_date('");
		buff.append(idotol);
		buff.append("','yyyy.mm.dd') and to_date('");
		buff.append(idoig);
		buff.append("','yyyy.mm.dd')+1");
		// The leading null keeps the list valid SQL when no types came, and null matches no TIPUS.
		buff.append(" and ati.TIPUS in (null");
		for (int i = 0; i < tipusok.size(); i++)
		{
			buff.append(",'" + tipusok.get(i) + "'");
		}
		buff.append(")");
		buff.append(" and ati.TAJ = a.TAJ");
		buff.append(" group by b.MEP_NEV");
		buff.append(" order by b.MEP_NEV");
		return buff.toString();
	}
}
