/*
 * Declares insert, update and delete operations that each return a KrtAlkalmazasRec and may fail
 * with JdvBfException.
 */
package pelrerio.krt.alkmenu;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface KrtAlkalmazasKez extends pelrerio.jdvt.bf.JdvBf
    {
    KrtAlkalmazasRec alkInsert(String megnevezes,JdvNumber max_felhasznalo,String kep,JdvNumber letrehozo,JdvNumber modosito,String jelzo,String fejlec) throws JdvBfException;
    KrtAlkalmazasRec alkUpdate(JdvNumber id,String megnevezes,JdvNumber max_felhasznalo,String kep,JdvNumber modosito,String jelzo,String fejlec) throws JdvBfException;
    KrtAlkalmazasRec alkDelete(JdvNumber id) throws JdvBfException;

    /**
     * Numbered 0 to 2 in the order the three methods are declared.
     */
    static final int METHOD_alkInsert = 0;
    static final int METHOD_alkUpdate = 1;
    static final int METHOD_alkDelete = 2;
    }
