/*
 * Declares three JdvBf operations on OsszeferhetetlenJogcimekRec data: a yes/no check for a pair
 * of jogcímkód strings, inserting a record, and deleting by id, szuloId and modositoId.
 */
package pelrerio.ta2.bszjuj;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface OsszeferhetetlenJogcimekBf extends JdvBf
{
    public boolean vanJogcimParos(String jogcimkod_1, String jogcimkod_2)  throws JdvBfException;
    
    public void insertOsszeferhetetlenJogcimek(OsszeferhetetlenJogcimekRec rec) throws JdvBfException;
    
    public void deletetOsszeferhetetlenJogcimek(JdvNumber id, JdvNumber szuloId, JdvNumber modositoId) throws JdvBfException;

}
