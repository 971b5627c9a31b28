package pelrerio.ta2.tajszam;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/** Specifikacio a TAJSZAMszerinti keresesekhez.
 * Van egy tag az esetleges hibakodok szamra.
 */
public interface TajSzam
	extends JdvBf
	{

	/** A CDV ellenőrzés nem sikerült.
	 */
	public static final int HIBA_CDV = 10303;

	/** A TAJ szám nem létezik.
	 */
	public static final int HIBA_NEM_LETEZIK = 10302;


	/** Ellenőrzi a CDV-t, és meglétét az adatbázisban.
	 * Az esetleges hibakód HIBA_CDV, vagy HIBA_NEM_LETEZIK,
	 * vagy 0 ha nem volt hiba.
	 * @return 0 ha az adatok rendben voltak
	 * @param tajszam kért TAJ szám.
	 * @throws JdvBfException hiba, a számmal kapcsolatban.
	 */
	public abstract int ellenoriz( String tajszam)
		throws JdvBfException ;


	/**
	 * Visszaadja a TAJ számhoz tartozó BSZJ adatokat.
	 * @param tajSzam kért TAJ szám
	 * @throws JdvBfException
	 */
	public abstract TajSzemelyInfo getBszjAdatok( String tajSzam)
		throws JdvBfException;

	/** Kerdezes van-e ilyen TAJ szam.
	 * @param tajszam
	 * @throws JdvBfException
	 */
	public abstract boolean letezik( String tajszam)
		throws JdvBfException;

	/** CDV ellenőrzés.
	 * @param tajszam
	 * @throws JdvBfException
	 */
	public abstract boolean cdvRendben( String tajszam)
		throws JdvBfException;

	/** név keresés TAJ szám alapján.
	 */
	public abstract String getNev( String tajszam)
		throws JdvBfException;

	/** cím keresés.
	 */
	public abstract String getCim( String tajszam)
		throws JdvBfException;
}
