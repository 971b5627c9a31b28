package pelrerio.ta2.bszj0315;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.math.BigDecimal;

public interface IktRecCount  extends JdvBf {

	/**
	 * Takes the identifier as a String, while getIktRecBikId answers with a BigDecimal.
	 */
	public int szamlal(String bikId)  throws JdvBfException;

    public BigDecimal getIktRecBikId(String BIK_ID)  throws JdvBfException;


}
