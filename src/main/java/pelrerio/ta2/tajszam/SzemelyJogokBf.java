package pelrerio.ta2.tajszam;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Specifikáció a személy jogosultságok kezeléséhez.
 */
public interface SzemelyJogokBf
		extends JdvBf
	{

	/** jogosultság keresése TAJ szám alapján.
	 */
	public abstract SzemelyJogokRec keresJogosult( String tajSzam)
		throws JdvBfException;


	/** jogosultság vizsgálata TAJ szám alapján.
	 */
	public abstract void jogosultsagVizsgalat( String tajSzam)
		throws JdvBfException;


}
