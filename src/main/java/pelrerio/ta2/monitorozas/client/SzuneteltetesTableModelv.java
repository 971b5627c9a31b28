/*
 * Builds a select statement for one id and runs it through the inherited loadHits. setJgvId, and
 * optionally setJgvKod, are called before loadHits, which assembles the statement from the fixed
 * fragments below.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.util.JdvNumber;

public class SzuneteltetesTableModelv extends pelrerio.jdvt.query.client.JdvQueryTableModel
	{	private String sqlBaseA = "SELECT id";
		private String sqlBaseB = ",szuneteltetes_kezdet_datum,szuneteltetes_vege_datum FROM taj_bsj_szuneteltetesek WHERE jgv_id=";
		private String sqlOrderBy = " order by id";
		private JdvNumber jgvId=null;
		private String jgvKod=null;

		public SzuneteltetesTableModelv()
		{
			createModel();
		}

		public void createModel()
			{
			setInternalColumnNames(
				new String[]{"id",
							 "jgvkod",
							 "nev",
							 "szuneteltetes_kezdet_datum",
							 "szuneteltetes_vege_datum"});
			
			setColumnCount(4);
			addColumnName("ID");
			addColumnName("Jogviszonykód");
			addColumnName("Szüneteltetés kezdete");
			addColumnName("Szüneteltetés vége");


			setAllColumnClasses(Object.class);

			setMaxRows(100);
			setPageSize(5);
			setCreateThread(false);
			setQueryClient(new pelrerio.jdvt.query.client.JdvQueryClient());
			}

		/*
		 * @see pelrerio.jdvt.query.client.JdvQueryTableModel#loadHits()
		 */
		public void loadHits()
		{	if(jgvKod == null)
				setSql(sqlBaseA + sqlBaseB + jgvId + sqlOrderBy);
			else
				setSql(sqlBaseA + "," + toSqlLiteral(jgvKod) + sqlBaseB + jgvId.toString() + sqlOrderBy);

			super.loadHits();
		}
		
		private static String toSqlLiteral(String value)
		{
			// Doubling each single quote keeps the value inside one SQL string literal, so A'B
			// becomes 'A''B'.
			return "'" + value.replace("'", "''") + "'";
		}

		public void setJgvKod(String jgvKod)
		{
			this.jgvKod=jgvKod;
		}

		public void setJgvId(JdvNumber jgvId)
		{
			this.jgvId=jgvId;
		}
	}
