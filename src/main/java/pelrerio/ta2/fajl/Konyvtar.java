package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Directory records: lookup by keys or by id, plus ensure variants.
 */
public interface Konyvtar extends JdvBf {

    public JdvNumber felvesz(KonyvtarRec r) throws JdvBfException;

    public void modosit(KonyvtarRec r) throws JdvBfException;

    public void eltavolit(JdvNumber id) throws JdvBfException;

    /**
     * Looks up a record by account and key plus two more strings.
     */
    public KonyvtarRec getKonyvtarRec(String szamla, String kulcs, String j, String tipus) throws JdvBfException;

    public KonyvtarRec getKonyvtarRec(String szamla, String kulcs, String atiId) throws JdvBfException;


    public KonyvtarRec getKonyvtarRec(JdvNumber id) throws JdvBfException;

    /**
     * Unlike getKonyvtarRec, the ensure variants are named to return a record even when none was
     * stored before.
     */
    public KonyvtarRec ensureKonyvtarRec(String f, String kulcs, String j, String z) throws JdvBfException;

    public KonyvtarRec ensureKonyvtarRec(String f, String kulcs, String j) throws JdvBfException;

    public String getKonyvtar(String param) throws JdvBfException;
}
