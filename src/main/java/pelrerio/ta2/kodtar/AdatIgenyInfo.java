/*
 * Extends AdatIgenyRec with four String fields named after its letrehozo, modosito, jovahagyo and
 * jovahagyoErv number fields, so one Serializable object carries each number with a matching name.
 * Accessors pass values through unchanged, and names that are never set stay null.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class AdatIgenyInfo extends AdatIgenyRec implements Serializable
{
  private String letrehozoNeve ;
  private String modositoNeve ;
  private String jovahagyoNeve ;
  private String jovahagyoErvNeve ;

  public String getLetrehozoNeve () { return letrehozoNeve ; }
  public void setLetrehozoNeve (String letrehozoNeve) { this.letrehozoNeve = letrehozoNeve ; }

  public String getModositoNeve () { return modositoNeve ; }
  public void setModositoNeve (String modositoNeve) { this.modositoNeve = modositoNeve ; }

  public String getJovahagyoNeve () { return jovahagyoNeve ; }
  public void setJovahagyoNeve (String jovahagyoNeve) { this.jovahagyoNeve = jovahagyoNeve ; }

  public String getJovahagyoErvNeve () { return jovahagyoErvNeve ; }
  public void setJovahagyoErvNeve (String jovahagyoErvNeve) { this.jovahagyoErvNeve = jovahagyoErvNeve ; }
} ;
