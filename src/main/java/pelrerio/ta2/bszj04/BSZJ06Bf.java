package pelrerio.ta2.bszj04;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface BSZJ06Bf extends JdvBf
{
    public String[] getFoglalkoztatoAdatok(JdvNumber foglid)
        throws JdvBfException;

    /**
     * Returns an int count from moving registration numbers from pRegi to pUj.
     */
    public int nyilvSzamAtvezetes(String pMigTaj, String pKezelo, JdvNumber pRegi,
                                  JdvNumber pUj) throws JdvBfException;
}
