/*
 * A remote interface over FajlRec entries: counts as a Hashtable, add returning JdvNumber ids,
 * modify, fetch by id, cataloguing, archiving, and getMusSor, which returns a string for a
 * BigDecimal id.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.math.BigDecimal;
import java.util.Hashtable;

public interface Fajl extends JdvBf {

    public Hashtable getDarabok() throws JdvBfException;

    public JdvNumber[] felvesz(FajlRec rec) throws JdvBfException;

    public void modosit(FajlRec rec) throws JdvBfException;

    public FajlRec getFajl(JdvNumber id) throws JdvBfException;

    public boolean katalogizal() throws JdvBfException;

    /**
     * Unlike the AutFajl variant, this overload takes a third string argument alongside the id and
     * the KonyvtarRec.
     */
    public boolean katalogizal(JdvNumber id, KonyvtarRec k, String oszt) throws JdvBfException;

    public void archival(FajlRec rec) throws JdvBfException;

    public String getMusSor(BigDecimal id) throws JdvBfException;
}
