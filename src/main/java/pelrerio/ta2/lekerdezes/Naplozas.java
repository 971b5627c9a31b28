/*
 * Declares event lookups for one person by TAJ number, two int dates and an event code; each
 * szemelyEsemeny overload adds one argument, naploUgykezelo then erdektelUgykezOrgId, and returns
 * an untyped Vector.
 */
package pelrerio.ta2.lekerdezes;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface Naplozas extends JdvBf{
    public Vector szemelyEsemeny(String tajszam, int kezdoDatum, int vegDatum, String esemenyKod) throws JdvBfException;
    public Vector szemelyEsemeny(String tajszam, int kezdoDatum, int vegDatum, String esemenyKod, String naploUgykezelo) throws JdvBfException;
    public Vector szemelyEsemeny(String tajszam, int kezdoDatum, int vegDatum, String esemenyKod, String naploUgykezelo, JdvNumber erdektelUgykezOrgId) throws JdvBfException;
}
