package pelrerio.ta2.interfesz;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.ta2.fajl.FajlRec;

/**
 * Business interface for building answer files from interface SQL requests.
 */
public interface DBA09Bf extends JdvBf
{
	public String letrehozValaszFajl(FajlRec fajlRec, String inputFajlNev, String outputFajlNev, InterfeszSqlRec sqlRec)
		throws JdvBfException;
	/**
	 * Tells whether the named file has already been processed.
	 */
	public boolean marFeldolgoztak(String fajlNev)
		throws JdvBfException;
}
