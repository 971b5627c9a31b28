/*
 * Declares two JdvBf operations that each take an IktSzamKiadRec and return one, declaring
 * JdvBfException.
 */
package pelrerio.ta2.bszjuj;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface IktatoszamKiadasBf
    extends JdvBf
{
    public IktSzamKiadRec iktSzamKiad(IktSzamKiadRec forras)
        throws JdvBfException;

    public IktSzamKiadRec iktSzamKiadFs(IktSzamKiadRec forras)
        throws JdvBfException;
}
