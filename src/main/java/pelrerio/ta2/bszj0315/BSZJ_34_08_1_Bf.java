package pelrerio.ta2.bszj0315;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business-function contract for the button permission check; implementations report failures as
 * JdvBfException rather than returning a status.
 */
public interface BSZJ_34_08_1_Bf extends JdvBf {


    /**
	 * 
     * F_GOMB jogosultsagrendszer mukodteteshez   
     * @param p_BIK_ID bevallas azonosito
     * @param p_GOMBID gomb azonosito
     * @param p_TUGRID tugr azonosito
     *  
    */   
	
    public JdvNumber jogvGomb( JdvNumber p_BIK_ID,
                               JdvNumber p_GOMBID,
                               String p_TUGRID) throws JdvBfException;
}
