package pelrerio.ta2.foglInfo;

/**
 * Supplies the TAJ numbers of the reported person and of the reporter.
 */
public interface Taj2SzamProvider 
{
	/**
	 * a bejelentett TAJ szama
	 * 
	 * @return a bejelentett TAJ szama
	 */
	public String getBejelentettTajSzam();
	
	/**
	 * a bejelento TAJ szama
	 * 
	 * @return a bejelento TAJ szama
	 */
	public String getBejelentoTajSzam();

}
