package pelrerio.ta2.kodtar.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface FelhasznaloBf extends JdvBf {
    
    /**
     * Takes the id of the pending query-limit request and the number of queries asked for.
     */
    public abstract void limitModosit(JdvNumber id, JdvNumber lekeresSzam) throws JdvBfException;
    
    public abstract void jelszoTorles(JdvNumber id, String usernev) throws JdvBfException;
    
}
