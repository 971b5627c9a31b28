/*
 * Declares three query variants returning raw Vectors that differ in their arguments: one JdvDate,
 * two JdvDates, or two JdvDates plus the String array pTajszamok. It also declares
 * updUtolsoNyugtaIdo, which takes two JdvNumbers.
 */
package pelrerio.ta2.igazolvany;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface NapiForgReszlBf extends JdvBf {
    
    public Vector getReszletesAdatok(JdvDate pKDate, JdvNumber pUserId, String psAlkalmazas) throws JdvBfException;
    
    public Vector getReszletesAdatok2(JdvDate pKezdoDatum, JdvDate pZaroDatum, JdvNumber pUserId, String psAlkalmazas) throws JdvBfException;
    
    public Vector getReszletesAdatok204_02(JdvDate pKezdoDatum, JdvDate pZaroDatum, JdvNumber pUserId, String psAlkalmazas, String[] pTajszamok) throws JdvBfException;

    public void updUtolsoNyugtaIdo(JdvNumber pUserId, JdvNumber pAlkalmazasId) throws JdvBfException;
}
