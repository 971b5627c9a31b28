package pelrerio.ta2.kodtar.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface FelhasznaloBf extends JdvBf {
    
    /**
     * Both values are passed through as given; this interface states no meaning for them and no
     * checks on them.
     */
    public abstract void limitModosit(JdvNumber alkalmazas, JdvNumber liekeres) throws JdvBfException;
    
    public abstract void jelszoTorles(JdvNumber ID, String strUserName) throws JdvBfException;
    
}
