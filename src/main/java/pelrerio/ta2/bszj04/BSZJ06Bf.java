package pelrerio.ta2.bszj04;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface BSZJ06Bf extends JdvBf
{
    public String[] getFoglalkoztatoAdatok(JdvNumber nyilvantartasiSzam)
        throws JdvBfException;

    /**
     * Returns an int count from moving registration numbers from eredetiAzonosito to ujAzonosito.
     */
    public int nyilvSzamAtvezetes(String mepKod, String eredetiAzonosito, JdvNumber ujAzonosito,
                                  JdvNumber felhasznaloId) throws JdvBfException;
}
