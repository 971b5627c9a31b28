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
		java.lang.String eljaras,
		java.lang.String input,
		java.lang.String jelszo,
        JdvNumber letrehozo,
		String tnu
	) throws JdvBfException;
    
	public InterfeszMenuRec updateInterfeszMenu(
        JdvNumber id,
		java.lang.String input,
		java.lang.String jelszo,
        JdvNumber elozoModosito,
        JdvDateTime elozoModositasIdo,
        JdvNumber modosito,
		String tnu
	) throws JdvBfException;
    
	/**
	 * jovahagyva chooses the kind of removal: an approved entry is marked invalid from today, any
	 * other is deleted. The modifier and modification time read before must still be the stored ones.
	 */
	public void deleteInterfeszMenu(
		JdvNumber id,
        JdvNumber elozoModosito,
        JdvDateTime elozoModositasIdo,
        JdvNumber modosito,
		boolean jovahagyva
	) throws JdvBfException;
    
	public InterfeszMenuRec getInterfeszMenu(
        JdvNumber id
	) throws JdvBfException;
	
	/**
	 * Adds one outgoing data row under the interface entry with the given intId.
	 */
	public KimenoAdatokRec insertKimenoAdatok(
        JdvNumber sorszam,
		java.lang.String adat,
        JdvNumber intId
	) throws JdvBfException;
    
	/**
	 * Takes the id of the outgoing data row itself, not the id of its interface entry.
	 */
	public void deleteKimenoAdatok(
        JdvNumber id
	) throws JdvBfException;    
}
