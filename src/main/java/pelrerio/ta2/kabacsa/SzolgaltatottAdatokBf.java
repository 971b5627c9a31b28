/*
 * Declares a JdvBf service that inserts a SzolgaltatottAdatokRec from atiId, sdaId, a csoportos
 * flag and a JdvDate range, and returns a java.util.Date array for an atiId.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Date;

public interface SzolgaltatottAdatokBf extends JdvBf {
    public SzolgaltatottAdatokRec szolgaltatottAdatokInsert(JdvNumber atiId, JdvNumber sdaId, boolean csoportos, JdvDate datumTol, JdvDate datumIg)throws JdvBfException ;
    public Date[] getSzolgaltatottDatumTolIg(JdvNumber atiId)throws JdvBfException;
}
