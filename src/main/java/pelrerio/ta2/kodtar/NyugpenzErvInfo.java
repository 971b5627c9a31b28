/*
 * Extends NyugpenzErvRec with five name strings kept beside its numeric fields. The inherited
 * setProperties does not touch them, so each stays null until the caller sets it after loading the
 * row.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class NyugpenzErvInfo extends NyugpenzErvRec implements Serializable {
  /**
   * These five fields are package-private, so classes in this package can read or write them
   * without the accessors.
   */
  String letrehozoNeve;
  String modositoNeve;
  String jovahagyoNeve;
  String jovahagyoErvNeve;
  String penztarNeve;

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

  public String getPenztarNeve() {
    return penztarNeve;
  }

  public void setPenztarNeve(String penztarNeve) {
    this.penztarNeve = penztarNeve;
  }
}
