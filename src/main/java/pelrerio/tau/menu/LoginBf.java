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
	 * @param modosito Berhelyettesítendő adat.
	 * @param ertek Behelyettesített adat értéke.
	 */
	public void updateModosito(String modosito,String ertek)
		throws JdvBfException;
}
