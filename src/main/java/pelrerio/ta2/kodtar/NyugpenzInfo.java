/*
 * Adds two name strings to NyugpenzRec; the inherited setProperties leaves them untouched, so they
 * stay null until set separately.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class NyugpenzInfo extends NyugpenzRec implements Serializable {
  String letrehozoNeve;
  String modositoNeve;

  public String getLetrehozoNeve() {
    return letrehozoNeve;
  }

  public void setLetrehozoNeve(String letrehozoNeve) {
    this.letrehozoNeve = letrehozoNeve;
  }

  public String getModositoNeve() {
    return modositoNeve;
  }

  public void setModositoNeve(String modositoNeve) {
    this.modositoNeve = modositoNeve;
  }
}
