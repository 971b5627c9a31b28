/*
 * Reuses the URF04_1_22 screen with its own title, name and query, and getSelect builds the SQL
 * from the idotol and idoig fields it inherits.
 */
package pelrerio.ta2.statisztika.client;

/**
 * Új belépők száma adott időszakban a TAJ nyilvántartásban: the same table as the leavers'
 * statistics (URF04_1_22), counting the persons whose record was created in the period.
 */
public class URF04_1_21 extends URF04_1_22
{
	public URF04_1_21()
	{
		setTitle("Új belépők száma adott időszakban a TAJ nyilvántartásban");
		setName("URF04_1_21");
	}

	//Lekérés SQL-je:
	protected String getSelect()
	{
		StringBuffer buff = new StringBuffer(1000);
		buff.append("select");
		buff.append(" kodmepek.mep_nev  MEGNEVEZES");
		// A person counts in the MAGYAR columns only when the country code equals '348' and in the
		// KULFOLDI columns otherwise, including when the outer join finds no country; NEME '1'
		// goes to FERFI, and every other value, null included, goes to NO.
		buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.NEME,'1',1,0),0)) MAGYAR_FERFI");
		buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.NEME,'1',0,1),0)) MAGYAR_NO");
		buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',1,0)) MAGYAR_OSSZES");
		buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.NEME,'1',1,0))) KULFOLDI_FERFI");
		buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.NEME,'1',0,1))) KULFOLDI_NO");
		buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,1)) KULFOLDI_OSSZES");
		buff.append(" , sum(decode(szemely.NEME,'1',1,0)) MEP_FERFI");
		buff.append(" , sum(decode(szemely.NEME,'1',0,1)) MEP_NO");
		// On each row FERFI plus NO gives OSSZES, and MAGYAR_OSSZES plus KULFOLDI_OSSZES gives
		// MEP_OSSZES. For example, a code '348' person with NEME '2' adds one each to MAGYAR_NO,
		// MAGYAR_OSSZES, MEP_NO and MEP_OSSZES.
		buff.append(" , count(*) MEP_OSSZES");
		buff.append(" from TAJ_SZM_SZEMELYEK szemely");
		buff.append(" , TAJ_KOD_MEPEK kodmepek");
		buff.append(" , TAJ_KOD_ORSZAGOK  orszag");
		buff.append(" where szemely.MEP_ID=kodmepek.ID(+)");
		buff.append(" and szemely.ORS_ID_APOLGAR=orszag.ID(+)");
		// to_date(idoig)+1 is the midnight after idoig, so records created at any time on idoig
		// count; between includes both ends, so that midnight itself counts too.
		buff.append(" and szemely.letrehozas_ido between to_date('");
		buff.append(idotol);
		buff.append("','yyyy.mm.dd') and to_date('");
		buff.append(idoig);
		buff.append("','yyyy.mm.dd')+1");
		buff.append(" group by kodmepek.mep_nev");
		buff.append(" order by kodmepek.mep_nev");
		return buff.toString();
	}
}
