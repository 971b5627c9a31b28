/*
 * Extends OrszagRec with four private name strings and their accessors; nothing here fills them,
 * so each stays null until its setter is called.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class OrszagInfo extends OrszagRec implements Serializable {
  private String letrehozoNeve;
  private String modositoNeve;
  private String jovahagyoNeve;
  private String jovahagyoErvNeve;

  /**
   * Runs the implicit OrszagRec constructor, leaving the inherited fields and the four names all
   * null.
   */
  public OrszagInfo() {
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
