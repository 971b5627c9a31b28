package pelrerio.tau.menu;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * A LoginFrame-hez szükséges metódusok, melyekre kliensoldalon is szükség van.
 *
 */
public interface LoginBf extends JdvBf
{
	/**
	 * Elmenti a modositó oszlopot.
	 * @param taj A személy TAJ száma.
	 * @param modosito A modosító oszlopba írt érték.
	 */
	public void updateModosito(String taj,String modosito)
		throws JdvBfException;
}
