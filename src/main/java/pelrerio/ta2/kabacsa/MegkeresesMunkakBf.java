/*
 * Declares a JdvBf service to insert, delete and fetch MegkeresesMunkakRec rows; insert takes
 * every record column except id and letrehozasIdo.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface MegkeresesMunkakBf extends JdvBf {
    public MegkeresesMunkakRec insertMegkeresesMunkak(JdvNumber sor,String taj,String hasznaltNev,JdvNumber letrehozo,String vanAdat,JdvNumber atiId) throws JdvBfException;
    public MegkeresesMunkakRec deleteMegkeresesMunkak(JdvNumber id) throws JdvBfException;
    public MegkeresesMunkakRec getMegkeresesMunkak(JdvNumber id) throws JdvBfException;
}
