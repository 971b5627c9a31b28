package pelrerio.krt.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business function for reading and entering a requested number for a user.
 */
public interface LimitEmeles extends JdvBf {
	public JdvNumber[] igenyeltSzamLekerdezes(JdvNumber usId, JdvNumber tulId)
	throws JdvBfException;
	
	/**
	 * aktIgSzam is the requested number to store for usId.
	 */
	public void igenyeltSzamBevitel(JdvNumber aktIgSzam, JdvNumber usId)
	throws JdvBfException;

}
