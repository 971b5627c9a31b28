package pelrerio.ta2.bszj0315;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.math.BigDecimal;

public interface IktRecCount  extends JdvBf {

	/**
	 * Takes the WHERE condition as a String, while getIktRecBikId answers with a BigDecimal.
	 */
	public int szamlal(String feltetel)  throws JdvBfException;

    public BigDecimal getIktRecBikId(String feltetel)  throws JdvBfException;


}
