package pelrerio.ta2.foglInfo;

import pelrerio.jdvt.bf.JdvBfException;

public interface NyilvSzam extends pelrerio.jdvt.bf.JdvBf
{
    /**
     * Result code for a registration number that does not exist; callers compare ellenoriz results
     * against it.
     */
    public static final int HIBA_NYSZ_NEM_LETEZIK = 10306;
	
	/**
	 * Ellenorzi a nyilvantartasi szamot, az eredmenyt kodkent adja vissza.
	 * 
	 * @param nyilvSzam
	 * @return az ellenorzes eredmenykodja
	 * @throws JdvBfException
	 */
	int ellenoriz(String nyilvSzam) throws JdvBfException;
	
	/**
	 * Returns name and address together in one call instead of separate getNev and getCim round
	 * trips.
	 */
	FoglFoglalkoztatoInfo getFoglInfo(String nyilvSzam)
		throws JdvBfException;

	/**
	 * Létezik-e a paraméterként kapott nyilvántartási szám
	 * 
	 * @param nyilvSzam
	 * @return létezik-e a paraméterként kapott nyilvántartási szám
	 * @throws JdvBfException
	 */
	boolean letezik(String nyilvSzam) throws JdvBfException;
	
	/**
	 * A nyilvántartási számmal azonosított munkáltató neve
	 * 
	 * @param nyilvSzam
	 * @return a nyilvántartási számmal azonosított munkáltató neve
	 * @throws JdvBfException
	 */
	String getNev(String nyilvSzam) throws JdvBfException;
	
	/**
	 * A nyilvántartási számmal azonosított munkáltató címe
	 * 
	 * @param nyilvSzam
	 * @return a nyilvántartási számmal azonosított munkáltató címe
	 * @throws JdvBfException
	 */
	String getCim(String nyilvSzam) throws JdvBfException;
}
