package pelrerio.krt.util;

import pelrerio.jdvt.bf.JdvBfException;

/**
 * <p>A lekérdezési limit túllépését jelző kivétel.<br>
 * </p>
 */
public class LekerdezesLimitException extends JdvBfException
{
    /**
    * Egy új <code>LekerdezesLimitException</code> példányosítását teszi lehetővé.
    */
    public LekerdezesLimitException()
    {}

    /**
     * Egy új <code>LekerdezesLimitException</code> példányosítását teszi lehetővé.
     *
     * @param   message   Leíró szöveg.
     */
    public LekerdezesLimitException(String message)
    {
        // Only passes the message on to the business exception base class.
        super(message);
    }
}
