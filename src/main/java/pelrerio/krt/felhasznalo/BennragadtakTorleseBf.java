package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * JdvBF for deleting the stuck logins
 *
 */
public interface BennragadtakTorleseBf extends JdvBf {
    /**
     * Deletes the stuck logins
     *
     * @param usernev
     * @param felId
     * @param alkId
     * @param aktFelhasznalo
     * @param aktAlkalmazas
     * @throws JdvBfException
     */
    BennragadtakTorleseRecord torles(String usernev, JdvNumber felId,
                                            JdvNumber alkId, JdvNumber aktFelhasznalo, JdvNumber aktAlkalmazas) throws JdvBfException;

    /**
     * Query counterpart of torles. Both return the same record type, so callers read the login
     * time and login flag the same way after either call.
     */
    BennragadtakTorleseRecord lekerdezes( String user, JdvNumber felAlkId, JdvNumber alkId, JdvNumber szervezetId, JdvNumber mepId )
            throws JdvBfException;

}
