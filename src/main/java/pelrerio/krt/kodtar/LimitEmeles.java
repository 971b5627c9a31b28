package pelrerio.krt.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business function for reading and entering a requested number for a user.
 */
public interface LimitEmeles extends JdvBf {
	public JdvNumber[] igenyeltSzamLekerdezes(JdvNumber alkId, JdvNumber felId)
	throws JdvBfException;
	
	/**
	 * igenyeltSzam is the requested number to store for the user's application record felhAlkId.
	 */
	public void igenyeltSzamBevitel(JdvNumber felhAlkId, JdvNumber igenyeltSzam)
	throws JdvBfException;

}
