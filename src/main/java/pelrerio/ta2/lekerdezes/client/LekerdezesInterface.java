package pelrerio.ta2.lekerdezes.client;

/**
 * Egy adott személyhez (taj számhoz) rendelhető lekérdezési osztályok interfésze.
 */
public interface LekerdezesInterface {

  /**
   * A tájszám beállítója.
   * 
   * @param tajszam a tájszám
   */
  public void setTajszam(String tajszam);

}
