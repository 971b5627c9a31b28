package pelrerio.ta2.interfesz;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business interface for maintaining interface menu entries and their outgoing data rows.
 */
public interface InterfeszMenuBf extends JdvBf
{
	public InterfeszMenuRec insertInterfeszMenu(
        java.lang.String alkalmazas,
		java.lang.String elj,
		java.lang.String jlsz,
		java.lang.String input,
        JdvNumber letrehozo,
		String tnu
	) throws JdvBfException;
    
	public InterfeszMenuRec updateInterfeszMenu(
        JdvNumber id,
		java.lang.String alk,
		java.lang.String elj,
        JdvNumber modosito,
        JdvDateTime modositasIdo,
        JdvNumber jovahagyo,
		String tnu
	) throws JdvBfException;
    
	/**
	 * torlesFizikai chooses a physical delete; the approver and approval time are passed for the
	 * other, logical kind.
	 */
	public void deleteInterfeszMenu(
		JdvNumber id,
        JdvNumber jovahagyo,
        JdvDateTime jovahagyasIdo,
        JdvNumber modosito,
		boolean torlesFizikai
	) throws JdvBfException;
    
	public InterfeszMenuRec getInterfeszMenu(
        JdvNumber id
	) throws JdvBfException;
	
	/**
	 * Adds one outgoing data row under the interface entry with the given id.
	 */
	public KimenoAdatokRec insertKimenoAdatok(
        JdvNumber id,
		java.lang.String data,
        JdvNumber letrehozo
	) throws JdvBfException;
    
	/**
	 * Takes a privatid, which is not the same parameter as the id that insertKimenoAdatok takes.
	 */
	public void deleteKimenoAdatok(
        JdvNumber privatid
	) throws JdvBfException;    
}
