/*
 * Declares a JdvBf contract that covers a TAJ check, withdrawal by table and id, and a date update
 * that also takes a sub-number. It also declares a filing-number search, a contact lookup, an item
 * update returning a boolean, a bulk warning insert and a file insert that returns a JdvNumber.
 */
package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface BSZJ_32_C_Bf extends JdvBf  {
  
  /**
   * The county code comes first, then the value typed as reporter.
   */
  boolean isTajSzam(String megyekod, String bejelento) throws JdvBfException;

  void bszjVisszavon(String iktatasTabla, JdvNumber id) throws JdvBfException;

  void updateHibalistaDatumAlszam(String bikId, String tabla, String alszam) throws JdvBfException;
  
  Vector iktatoszamKeres(String mep, String foszam, String beerkezesDatum, JdvNumber bejelentoFoglalkoztato, 
                         String bikId, String tabla, boolean egyezesMinta) throws JdvBfException;

  Vector elerhetoseg(JdvNumber mepId) throws JdvBfException;

  boolean updateTetelek(JdvNumber iktatasId, JdvNumber mepId) throws JdvBfException;

  /**
   * Takes fourteen positional arguments, many of them adjacent Strings, so swapping two of them
   * still compiles; callers and implementations must keep exactly this order.
   */
  void insertFigyelmeztetesek(String ugyintezoHh, String figyelmHh, String kod, String targyhonap, JdvNumber mepId,
                              String alapTabla, String kodAlapTabla, String info, JdvNumber nyHozzId, 
                              String cetelekCkod, JdvNumber megyekod, String figyelmeztetesKod, JdvNumber iktatasId, String mezoNevek)
  throws JdvBfException;

  /**
   * Returns a JdvNumber rather than void, so callers can pick up the value produced by the insert.
   */
  JdvNumber insertFajl(String szoveg, String azonosito, String irany, String tipus, String tableName, 
                       String info, String cAblakId, String felhasznaloId , String filepath, String targyhonap, 
                       String jelentestipus) throws JdvBfException;

}
