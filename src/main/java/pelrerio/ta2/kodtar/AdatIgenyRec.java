/*
 * Serializable, mutable record of seventeen fields, each reached through one getter and one setter
 * that assign or return the reference with no validation, defaulting or copying. The fields are
 * three JdvNumber ids (id, prtId, ajaId), a megnevezes string and two Boolean flags. They also
 * include four number/time pairs, where letrehozo, modosito, jovahagyo and jovahagyoErv each have
 * a JdvDateTime, and three JdvDate fields. AdatIgenyInfo subclasses it to add a String beside each
 * of the four numbers.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class AdatIgenyRec implements Serializable
{
  private JdvNumber id ;
  private JdvNumber prtId;
  private JdvNumber ajaId;
  private String megnevezes ;
  /**
   * Boolean rather than boolean, so it has three states: a fresh record holds null here, and
   * unboxing it into a primitive boolean throws NullPointerException until setAdatkorBoo has
   * stored a value.
   */
  private Boolean adatkorBoo ;
  private JdvNumber letrehozo ;
  private JdvDateTime letrehozasIdo ;
  private JdvNumber modosito ;
  private JdvDateTime modositasIdo ;
  /**
   * Also a nullable Boolean, whereas BsjJogcimErvRec keeps a field of the same name as a String,
   * so values moved between the two types need explicit conversion.
   */
  private Boolean jovahagyvaBoo ;
  private JdvNumber jovahagyo ;
  private JdvDateTime jovahagyasIdo ;
  private JdvNumber jovahagyoErv ;
  private JdvDateTime jovahagyasErvIdo ;
  /**
   * These three JdvDate fields hold dates without a time part, unlike the JdvDateTime fields
   * above. The setters accept any combination, so any ordering between ervKezdDatum and
   * ervVegeDatum has to be kept by the caller.
   */
  private JdvDate ervKezdDatum ;
  private JdvDate ervVegeDatum ;
  private JdvDate ervtelenreKijelolesDatum ;

  public void setId(JdvNumber id) { this.id = id ; }

  public JdvNumber getId() { return id ; }

  public void setPrtId(JdvNumber prtId) { this.prtId = prtId ; }

  public JdvNumber getPrtId() { return prtId ; }

  public void setAjaId(JdvNumber ajaId) { this.ajaId = ajaId ; }

  public JdvNumber getAjaId() { return ajaId ; }

  public String getMegnevezes () { return megnevezes ; }
  public void setMegnevezes (String megnevezes) { this.megnevezes = megnevezes ; }

  public Boolean getAdatkorBoo () { return adatkorBoo ; }
  public void setAdatkorBoo (Boolean adatkorBoo) { this.adatkorBoo = adatkorBoo ; }

  public JdvNumber getLetrehozo () { return letrehozo ; }
  public void setLetrehozo (JdvNumber letrehozo) { this.letrehozo = letrehozo ; }

  public JdvDateTime getLetrehozasIdo () { return letrehozasIdo ; }
  public void setLetrehozasIdo (JdvDateTime letrehozasIdo) { this.letrehozasIdo = letrehozasIdo ; }

  public JdvNumber getModosito () { return modosito ; }
  public void setModosito (JdvNumber modosito) { this.modosito = modosito ; }

  public JdvDateTime getModositasIdo () { return modositasIdo ; }
  public void setModositasIdo (JdvDateTime modositasIdo) { this.modositasIdo = modositasIdo ; }

  public Boolean getJovahagyvaBoo () { return jovahagyvaBoo ; }
  public void setJovahagyvaBoo (Boolean jovahagyvaBoo) { this.jovahagyvaBoo = jovahagyvaBoo ; }

  public JdvNumber getJovahagyo () { return jovahagyo ; }
  public void setJovahagyo (JdvNumber jovahagyo) { this.jovahagyo = jovahagyo ; }

  public JdvDateTime getJovahagyasIdo () { return jovahagyasIdo ; }
  public void setJovahagyasIdo (JdvDateTime jovahagyasIdo) { this.jovahagyasIdo = jovahagyasIdo ; }

  public JdvNumber getJovahagyoErv () { return jovahagyoErv ; }
  public void setJovahagyoErv (JdvNumber jovahagyoErv) { this.jovahagyoErv = jovahagyoErv ; }

  public JdvDateTime getJovahagyasErvIdo () { return jovahagyasErvIdo ; }
  public void setJovahagyasErvIdo (JdvDateTime jovahagyasErvIdo) { this.jovahagyasErvIdo = jovahagyasErvIdo ; }

  public JdvDate getErvKezdDatum () { return ervKezdDatum ; }
  public void setErvKezdDatum (JdvDate ervKezdDatum) { this.ervKezdDatum = ervKezdDatum ; }

  public JdvDate getErvVegeDatum () { return ervVegeDatum ; }
  public void setErvVegeDatum (JdvDate ervVegeDatum) { this.ervVegeDatum = ervVegeDatum ; }

  public JdvDate getErvtelenreKijelolesDatum () { return ervtelenreKijelolesDatum ; }
  public void setErvtelenreKijelolesDatum (JdvDate ervtelenreKijelolesDatum) { this.ervtelenreKijelolesDatum = ervtelenreKijelolesDatum ; }
} ;
