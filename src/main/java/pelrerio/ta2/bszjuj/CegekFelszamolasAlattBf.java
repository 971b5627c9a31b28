/*
 * Declares two JdvBf operations, both throwing JdvBfException: setting the iktatoszam for a
 * levelId together with the modifier's id, and fetching an untyped Vector for a cegazonJv value.
 */
package pelrerio.ta2.bszjuj;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface CegekFelszamolasAlattBf
    extends JdvBf
{
    public void updateLevelIktatoszam
        (JdvNumber levelId, String iktatoszam, JdvNumber modositoId)
        throws JdvBfException;

    public Vector getNyitottJogviszonyokLista
        (JdvNumber cegazonJv)
        throws JdvBfException;
}
