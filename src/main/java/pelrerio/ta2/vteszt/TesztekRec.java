/*
 * Serializable record of one response-time test: when it ran, the user and application ids, four
 * numeric timing values and a type code. TesztTaj and TesztBszj fill it and pass it to
 * Valaszido.insert, and ADM02_3 lists rows with the same columns.
 */
package pelrerio.ta2.vteszt;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvRecord;

import java.io.Serializable;

public class TesztekRec extends JdvRecord implements Serializable {
  private JdvDateTime tesztIdo;
  private JdvNumber felId;
  private JdvNumber alkId;
  /**
   * TesztTaj and TesztBszj set kli to the millisecond value of the start time, taken just before
   * the remote test call.
   */
  private JdvNumber kli;
  private JdvNumber sek;
  private JdvNumber sev;
  /**
   * Set to the millisecond value taken right after the remote call, so klv minus kli is the
   * duration measured on the client.
   */
  private JdvNumber klv;
  /**
   * Set to "T" by TesztTaj and to "B" by TesztBszj.
   */
  private String    tesztTipus;

  public JdvDateTime getTesztIdo() {
    return tesztIdo;
  }

  public void setTesztIdo(JdvDateTime tesztIdo) {
    this.tesztIdo = tesztIdo;
  }

  public JdvNumber getFelId() {
    return felId;
  }

  public void setFelId(JdvNumber felId) {
    this.felId = felId;
  }

  public JdvNumber getAlkId() {
    return alkId;
  }

  public void setAlkId(JdvNumber alkId) {
    this.alkId = alkId;
  }

  public JdvNumber getKli() {
    return kli;
  }

  public void setKli(JdvNumber kli) {
    this.kli = kli;
  }

  public JdvNumber getSek() {
    return sek;
  }

  public void setSek(JdvNumber sek) {
    this.sek = sek;
  }

  public JdvNumber getSev() {
    return sev;
  }

  public void setSev(JdvNumber sev) {
    this.sev = sev;
  }

  public JdvNumber getKlv() {
    return klv;
  }

  public void setKlv(JdvNumber klv) {
    this.klv = klv;
  }

  public String getTesztTipus() {
    return tesztTipus;
  }

  public void setTesztTipus(String tesztTipus) {
    this.tesztTipus = tesztTipus;
  }
}
