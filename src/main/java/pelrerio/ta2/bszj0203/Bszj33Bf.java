package pelrerio.ta2.bszj0203;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Bf a jogviszonyok újrakalkulálásához
 */
public interface Bszj33Bf extends JdvBf
{
  /**
   * Elindítja a jogviszonyok újrakalkulálását.
   * @param nyilvszam a nyilvántartási szám
   * @param ugyintezoId az ügyintéző ID
   * @param kezdoSorszam kezdő TAJ, vagy szakma sorszám
   * @param vegeSorszam vég TAJ, vagy szakma sorszám
   * @throws JdvBfException ha hiba keletkezett
   */
  public void jogviszonyokUjrakalkulalas(JdvNumber nyilvszam, JdvNumber ugyintezoId, JdvNumber kezdoSorszam, JdvNumber vegeSorszam) throws JdvBfException;

  /**
   * A paraméterül megadott ügyintézőhöz tartozó tételek azonosítóját adja vissza.
   * @param ugyintezoId az ügyintéző ID-ja
   * @param tipus a tétel típusa
   * @return az ID-k tömbje
   * @throws JdvBfException ha történt hiba
   */
  public String[][] ugyintezoiTarstetelek(JdvNumber ugyintezoId, String tipus) throws JdvBfException;

  /**
   * Takes the item identifiers as one string and returns the statuses as one string; the format of
   * both is set by the server.
   */
  public String getTetelStatuszok(String tetelAzonositok) throws JdvBfException;
}
