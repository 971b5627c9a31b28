/*
 * Adds seven String fields to BsjJogcimErvRec: four sit beside the parent's letrehozo, modosito,
 * jovahagyo and jovahagyoErv numbers. The other three are jogcimNeve, adatlapTipusNeve and
 * allampolgarsagiKorlatNeve. The last has no matching field in BsjJogcimErvRec, though
 * BsjJogcimekRec holds an allampolgarsagiKorlat. getBsjJogcimErvInfo in BsjJogcimErvBf returns
 * this type.
 */
package pelrerio.ta2.kodtar;

import java.io.Serializable;

/**
 * Extends BsjJogcimErvRec with display names; the fields are package-private, so code in
 * pelrerio.ta2.kodtar can set them without the setters.
 */
public class BsjJogcimErvInfo extends BsjJogcimErvRec implements Serializable
{
  /**
   * None of these Strings gets a default: unset ones stay null through both getter and setter,
   * unlike csakBelfoldi in BsjJogcimekRec, which is turned into "N".
   */
  String    letrehozoNeve ;
  String    modositoNeve ;
  String    jovahagyoNeve ;
  String    jovahagyoErvNeve ;
  String    jogcimNeve ;
  String    adatlapTipusNeve ;
  String    allampolgarsagiKorlatNeve ;
  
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
  
  public String getJovahagyoNeve ()
  {
    return this.jovahagyoNeve ;
  }
  
  public void setJovahagyoNeve (String jovahagyoNeve)
  {
    this.jovahagyoNeve = jovahagyoNeve ;
  }
  
  public String getJovahagyoErvNeve ()
  {
    return this.jovahagyoErvNeve ;
  }
  
  public void setJovahagyoErvNeve (String jovahagyoErvNeve)
  {
    this.jovahagyoErvNeve = jovahagyoErvNeve ;
  }
  
  public String getJogcimNeve ()
  {
    return jogcimNeve ;
  }
  
  public void setJogcimNeve (String jogcimNeve)
  {
    this.jogcimNeve = jogcimNeve ;
  }
  
  public String getAdatlapTipusNeve ()
  {
    return adatlapTipusNeve ;
  }
  
  public void setAdatlapTipusNeve (String adatlapTipusNeve)
  {
    this.adatlapTipusNeve = adatlapTipusNeve ;
  }
  
  public String getAllampolgarsagiKorlatNeve ()
  {
    return allampolgarsagiKorlatNeve;
  }
  
  public void setAllampolgarsagiKorlatNeve (String allampolgarsagiKorlatNeve)
  {
    this.allampolgarsagiKorlatNeve = allampolgarsagiKorlatNeve;
  }
} ;
