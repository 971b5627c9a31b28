package pelrerio.ta2.foglInfo;

/**
 * Supplies the TAJ number and registration number belonging to a document.
 */
public interface NyilvSzamProvider 
{
	/**
	 * A dokumentumhoz tartozo TAJ szam
	 * 
	 * @return a dokumentumhoz tartozo TAJ szam
	 */
	public String getTajSzam();
	
	/**
	 * A dokumentumhoz tartozo nyilvantartasi szam
	 * 
	 * @return a dokumentumhoz tartozo nyilvantartasi szam
	 */
	public String getNyilvSzam();
}
