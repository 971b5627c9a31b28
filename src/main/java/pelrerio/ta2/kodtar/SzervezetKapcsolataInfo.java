/*
 * Carries one organisation link with every SzervezetKapcsolataRec field plus two strings,
 * megnevezes and tipus, which a new instance leaves null; getSzervezetKapcsolataInfo returns this
 * type.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

/**
 * Adds the name and type name of the subordinate organisation.
 */
public class SzervezetKapcsolataInfo extends SzervezetKapcsolataRec implements Serializable {
  private String megnevezes;
  private String tipus;

  public SzervezetKapcsolataInfo() {
  }

  public String getMegnevezes() {
    return megnevezes;
  }

  public void setMegnevezes(String megnevezes) {
    this.megnevezes = megnevezes;
  }

  public String getTipus() {
    return tipus;
  }

  public void setTipus(String tipus) {
    this.tipus = tipus;
  }
}
