/*
 * A display record that extends SzervezetRec with the organisation type's name and four user
 * names. It has only plain getters and setters, and every added field is null until set.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

/**
 * Adds the name of the organisation's type and the names of the users behind the ids of
 * SzervezetRec.
 */
public class SzervezetInfo extends SzervezetRec implements Serializable {
  private String tipusMegnevezes;
  private String letrehozoNeve;
  /**
   * Name of the last modifier, held next to the modifier id inherited from SzervezetRec.
   */
  private String modositoNeve;
  private String jovahagyoNeve;
  private String jovahagyoErvNeve;

  public SzervezetInfo() {
  }

  public String getTipusMegnevezes() {
    return tipusMegnevezes;
  }

  public void setTipusMegnevezes(String tipusMegnevezes) {
    this.tipusMegnevezes = tipusMegnevezes;
  }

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

  public String getJovahagyoNeve() {
    return jovahagyoNeve;
  }

  public void setJovahagyoNeve(String jovahagyoNeve) {
    this.jovahagyoNeve = jovahagyoNeve;
  }

  public String getJovahagyoErvNeve() {
    return jovahagyoErvNeve;
  }

  public void setJovahagyoErvNeve(String jovahagyoErvNeve) {
    this.jovahagyoErvNeve = jovahagyoErvNeve;
  }
}
