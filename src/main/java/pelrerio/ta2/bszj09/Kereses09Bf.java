package pelrerio.ta2.bszj09;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.math.BigDecimal;

/**
 * Report download and reprocessing functions. Download methods return the file content as a byte
 * array, selected by the report id and, where present, a download type.
 */
public interface Kereses09Bf extends JdvBf {

  /**
   * @param id
   *          jelentesId
   * @param tipus
   *          a letoltes tipusa
   */
  byte[] fajlLetoltes(BigDecimal id, int tipus) throws JdvBfException;

  /**
   * @param id
   *          jelentes id-ja
   */
  void jelentesUjrafeldolgoz(BigDecimal id) throws JdvBfException;

  /**
   * @param id
   *          jelentes id-ja
   * @param tipus
   *          a letoltes tipusa
   */
  byte[] T1041fajlLetoltes(BigDecimal id, int tipus) throws JdvBfException;

  boolean vanT1041jelentes(String tajSzam) throws JdvBfException;

  byte[] TajErvValtErtesitesLetoltes(BigDecimal id) throws JdvBfException;

  byte[] JgvValtErtesitesLetoltes(BigDecimal id) throws JdvBfException;
}
