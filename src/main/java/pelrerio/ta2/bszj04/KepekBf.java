package pelrerio.ta2.bszj04;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface KepekBf extends JdvBf
{
    /**
     * Looks up an employer by its number and returns the result as a single string.
     */
    public String getFoglalkoztato(JdvNumber fogl) throws JdvBfException;

    public String getBejelentett(String bejel) throws JdvBfException;
}
