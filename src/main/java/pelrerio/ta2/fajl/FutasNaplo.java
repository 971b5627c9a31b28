/*
 * A remote interface around run-log entries. nyit opens an entry and returns its JdvNumber id,
 * while zar and torol take such an id. Further calls read a string parameter by name, set a
 * schedule string, set a named status value, and act on a JdvNumber ftn id.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface FutasNaplo extends JdvBf {

    public void torol(JdvNumber id) throws JdvBfException;

    public JdvNumber nyit() throws JdvBfException;

    /**
     * Same as nyit() but passes a string parameter along with the open request.
     */
    public JdvNumber nyit(String param) throws JdvBfException;

    public void zar(JdvNumber id) throws JdvBfException;

    /**
     * The overload with a second string sends an extra text value alongside the id.
     */
    public void zar(JdvNumber id, String megj) throws JdvBfException;

    public String getKrtParameter(String nev) throws JdvBfException;

    public void setIdozit(String ido) throws JdvBfException;

    public void setStatus(String nev, String ertek) throws JdvBfException;

    public void setFilesH(JdvNumber ftnId) throws JdvBfException;
}
