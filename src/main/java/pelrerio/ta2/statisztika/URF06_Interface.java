/*
 * Business interface over JdvBf: FileIras returns an int, while datumBeallit and FileNev return
 * Strings.
 */
package pelrerio.ta2.statisztika;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface URF06_Interface extends JdvBf{

	public int FileIras()throws JdvBfException;

	public String datumBeallit()throws JdvBfException;
	
	public String FileNev()throws JdvBfException;

}
