package pelrerio.ta2.lekerdezes;

/**
 * Does not extend JdvBf. Its two methods declare no checked exceptions.
 */
public interface TanuvedSzolgalatInterface {
  /**
   * Beállítja a megfeleltetés eredményét.
   * @param result int - a megfeleltetés eredménye
   */
   public void set101091Result(int result);
  /**
   * Visszadja a személy TAJ számát.
   * @return String - a személy TAJ száma
   */
   public String getTajszam();

}
