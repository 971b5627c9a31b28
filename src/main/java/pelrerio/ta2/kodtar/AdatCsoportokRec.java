/*
 * Serializable holder for a JdvNumber id and a String adat; the accessors store and return values
 * unchanged, with no checks.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class AdatCsoportokRec implements Serializable {
  private JdvNumber id;
  private String adat;
  
  public JdvNumber getId() {
    return id;
  }
  
  public void setId(JdvNumber id) {
    this.id = id;
  }
  
  public String getAdat() {
    return adat;
  }
  
  public void setAdat(String adat) {
    this.adat = adat;
  }
}
