/*
 * Extends the inherited address record with two more text fields and a copyObject method that
 * builds an independent copy, so that changing the copy's strings, dates or numeric ids leaves the
 * source object untouched. Copying reads every inherited value through its getter and writes it
 * through the matching setter, while the two local fields are assigned directly.
 */
package pelrerio.ta2.tajszam;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvStringConv;

import org.apache.log4j.Category;

public class TajTeljesCimInfo extends TajCimRec {

  private static final Category log = Category.getInstance(TajTeljesCimInfo.class);

  private String jelenTelepules;
  private String kozterulet;

  public TajTeljesCimInfo() {
  }

  public String getJelenTelepules() {
    return jelenTelepules;
  }

  public void setJelenTelepules(String jelenTelepules) {
    this.jelenTelepules = jelenTelepules;
  }

  public String getKozterulet() {
    return kozterulet;
  }

  public void setKozterulet(String kozterulet) {
    this.kozterulet = kozterulet;
  }

  /**
   * Dates are cloned and JdvNumber ids rebuilt through the copy constructor only when non-null, so
   * a null stays null in the copy; every string passes through JdvStringConv.toString before being
   * wrapped in a new String.
   */
  public TajTeljesCimInfo copyObject() {
    TajTeljesCimInfo retValue = new TajTeljesCimInfo();
    retValue.jelenTelepules = new String(JdvStringConv.toString(this.jelenTelepules));
    retValue.kozterulet = new String(JdvStringConv.toString(this.kozterulet));
    retValue.setAjto(new String(JdvStringConv.toString(this.getAjto())));

    // The three date clones share one try block: if one clone fails, the failure is logged and the
    // later dates in this block stay unset on the copy, while the strings and ids below are still
    // copied.
    try {
      if (this.getBejelentkezesDatum() != null) {
        retValue.setBejelentkezesDatum((JdvDate)this.getBejelentkezesDatum().clone());
      }
      if (this.getKijelentkezesDatum() != null) {
        retValue.setKijelentkezesDatum((JdvDate)this.getKijelentkezesDatum().clone());
      }
      if (this.getFiktivDatum() != null) {
        retValue.setFiktivDatum((JdvDate)this.getFiktivDatum().clone());
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      log.error("Nem sikerült a dátumok klónozása!\n" + e.getMessage());
    }
    retValue.setEpulet(new String(JdvStringConv.toString(this.getEpulet())));
    retValue.setHazSzam(new String(JdvStringConv.toString(this.getHazSzam())));
    retValue.setIranyitoszam(new String(JdvStringConv.toString(this.getIranyitoszam())));

    if (this.getJtpId() != null) {
      retValue.setJtpId(new JdvNumber(this.getJtpId()));
    }
    if (this.getKtjId() != null) {
      retValue.setKtjId(new JdvNumber(this.getKtjId()));
    }
    if (this.getKztId() != null) {
      retValue.setKztId(new JdvNumber(this.getKztId()));
    }

    retValue.setLepcsohaz(new String(JdvStringConv.toString(this.getLepcsohaz())));
    retValue.setSzint(new String(JdvStringConv.toString(this.getSzint())));

    return retValue;
  }

}
