/*
 * A remote interface over FajlRec entries: counts, add, modify, fetch by id, cataloguing and
 * archiving. Its members match Fajl's, except that the directory-based katalogizal takes no extra
 * string and getMusSor is absent.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Hashtable;

public interface AutFajl extends JdvBf {

    public Hashtable getDarabok() throws JdvBfException;

    /**
     * Adding a record returns an array of JdvNumber values rather than a single id.
     */
    public JdvNumber[] felvesz(FajlRec rec) throws JdvBfException;

    public void modosit(FajlRec rec) throws JdvBfException;

    public FajlRec getFajl(JdvNumber id) throws JdvBfException;

    public boolean katalogizal() throws JdvBfException;

    public boolean katalogizal(JdvNumber id, KonyvtarRec k) throws JdvBfException;

    public void archival(FajlRec rec) throws JdvBfException;
}
