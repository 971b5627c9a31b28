/*
 * Adds letrehozoNeve and modositoNeve Strings beside the two JdvNumber fields of BsjJogcimekRec;
 * getBsjJogcimekInfo in BsjJogcimekBf returns this type.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

public class BsjJogcimekInfo extends BsjJogcimekRec implements Serializable
{
  String    letrehozoNeve ;
  String    modositoNeve ;
  
  public String getLetrehozoNeve ()
  {
    return this.letrehozoNeve ;
  }
  
  public void setLetrehozoNeve (String letrehozoNeve)
  {
    this.letrehozoNeve = letrehozoNeve ;
  }
  
  public String getModositoNeve ()
  {
    return this.modositoNeve ;
  }
  
  public void setModositoNeve (String modositoNeve)
  {
    this.modositoNeve = modositoNeve ;
  }
  
} ;
