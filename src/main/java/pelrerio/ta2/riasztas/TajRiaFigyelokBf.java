/*
 * Service contract for TajRiaFigyelokRec rows, keyed by a JdvNumber id: fetch, insert, update and
 * delete, with insert and update handing back a record and every call able to throw
 * JdvBfException.
 */
package pelrerio.ta2.riasztas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface TajRiaFigyelokBf extends JdvBf {


    public TajRiaFigyelokRec getTajRiaFigyelokRec(JdvNumber id) throws JdvBfException;
    public TajRiaFigyelokRec insertRec(TajRiaFigyelokRec rec) throws JdvBfException;
    public TajRiaFigyelokRec updateRec(TajRiaFigyelokRec rec) throws JdvBfException;
    public void deleteRec(JdvNumber id) throws JdvBfException;



}
