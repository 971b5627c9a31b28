/*
 * Declares two szemelyEsemeny overloads on a JdvBf service; both take taj, atiId, felhasznaloId,
 * jogalap and megnevezes, one also takes a szervezetId, and both return a Vector.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface NaplozasBf extends JdvBf {
    public Vector szemelyEsemeny(String taj,JdvNumber atiId, JdvNumber felhasznaloId, String jogalap, JdvNumber szervezetId, String megnevezes)throws JdvBfException;
    public Vector szemelyEsemeny(String taj,JdvNumber atiId, JdvNumber felhasznaloId, String jogalap, String megnevezes)throws JdvBfException;
}
