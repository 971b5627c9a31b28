/*
 * Serializable parameter holder for a statistics query: a megyeKod, a date range given as the
 * strings datumTol and datumIg, and three flags named like the three groups in
 * StatisztikaEredmeny. Nothing here validates the values; the dates are neither parsed nor checked
 * for order.
 */
package pelrerio.ta2.bszj09;

import java.io.Serializable;

import org.apache.log4j.Category;

public class StatisztikaParameter implements Serializable {

  static private Category log = Category.getInstance(StatisztikaParameter.class);

  private String megyeKod;
  private String datumTol;
  private String datumIg;
  /**
   * Boolean fields default to false, so each flag reads false until its setter is called.
   */
  private boolean elteresTipus;
  private boolean allapot;
  private boolean intezkedesTipus;

  public String getMegyeKod() {
    return megyeKod;
  }

  public void setMegyeKod(String megyeKod) {
    this.megyeKod = megyeKod;
  }

  public String getDatumTol() {
    return datumTol;
  }

  public void setDatumTol(String datumTol) {
    this.datumTol = datumTol;
  }

  public String getDatumIg() {
    return datumIg;
  }

  public void setDatumIg(String datumIg) {
    this.datumIg = datumIg;
  }

  public boolean isElteresTipus() {
    return elteresTipus;
  }

  public void setElteresTipus(boolean elteresTipus) {
    this.elteresTipus = elteresTipus;
  }

  public boolean isAllapot() {
    return allapot;
  }

  public void setAllapot(boolean allapot) {
    this.allapot = allapot;
  }

  public boolean isIntezkedesTipus() {
    return intezkedesTipus;
  }

  public void setIntezkedesTipus(boolean intezkedesTipus) {
    this.intezkedesTipus = intezkedesTipus;
  }
}
