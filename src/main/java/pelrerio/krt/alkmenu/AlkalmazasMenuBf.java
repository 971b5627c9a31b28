/*
 * Declares the operations on records that tie an alk_id to a mnu_id with a sorszam and a validity
 * date range. Each may fail with JdvBfException. Insert, delete and get return the affected
 * AlkalmazasMenuRec.
 */
package pelrerio.krt.alkmenu;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

public interface AlkalmazasMenuBf extends JdvBf
    {
    public AlkalmazasMenuRec insertAlkalmazasMenu(JdvNumber alk_id, JdvNumber mnu_id, JdvNumber sorszam,JdvDate erv_kezd_datum,JdvDate erv_vege_datum, JdvNumber letrehozo) throws JdvBfException;
    /**
     * Takes the modifier and modification time read before and the modifying user, and returns a
     * record rather than void.
     */
    public AlkalmazasMenuRec deleteAlkalmazasMenu(JdvNumber id, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo, JdvNumber modosito) throws JdvBfException ;
    public AlkalmazasMenuRec getAlkalmazasMenu(JdvNumber id) throws JdvBfException ;
	/**
	 * jovahagyas and elutasitas take identical parameters, including the previously read modifier
	 * and modification time. They return nothing, so a caller that needs the updated record has to
	 * fetch it again with getAlkalmazasMenu.
	 */
	public void jovahagyas(JdvNumber id, JdvDate erv_kezd_datum, Boolean jovahagyva, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo,JdvNumber jovahagyo) throws JdvBfException;
	public void elutasitas(JdvNumber id,JdvDate erv_kezd_datum, Boolean jovahagyva, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo,JdvNumber jovahagyo) throws JdvBfException;
    }
