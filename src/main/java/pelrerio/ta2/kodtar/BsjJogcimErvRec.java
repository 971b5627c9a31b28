/*
 * Serializable, mutable record for the data BsjJogcimErvBf inserts, returns and removes. It holds
 * the jgcJogcimkod, adatlapTipus and ervKezdDatum triple that leads every method of that
 * interface, an ervVegeDatum, and number/time pairs for letrehozo, modosito, jovahagyo and
 * jovahagyoErv. It also holds a jovahagyvaBoo value, an ervtelenreKijelolesDatum and a JdvNumber
 * id. Fields are package-private, so BsjJogcimErvInfo and other classes in pelrerio.ta2.kodtar can
 * read and write them without the accessors, which themselves only assign and return.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class BsjJogcimErvRec implements Serializable 
{
  String    jgcJogcimkod ;
  String    adatlapTipus ;
  JdvDate   ervKezdDatum ;
  JdvDate   ervVegeDatum ;
  JdvNumber letrehozo ;
  JdvDateTime letrehozasIdo ;
  JdvNumber modosito ;
  JdvDateTime modositasIdo ;
  /**
   * Held as a String, not the Boolean used for the same name in AdatIgenyRec and in the jovahagyas
   * and elutasitas parameters, so both a null and an arbitrary string can end up here.
   */
  String    jovahagyvaBoo ;
  JdvNumber jovahagyo ;
  JdvDateTime jovahagyasIdo ;
  JdvNumber jovahagyoErv ;
  JdvDateTime jovahagyasErvIdo ;
  JdvDate   ervtelenreKijelolesDatum ;
  /**
   * No BsjJogcimErvBf method takes this id; they all address records by the leading triple, so in
   * that interface id travels only inside records, never as an argument.
   */
  JdvNumber id;

  public String getJgcJogcimkod() { return jgcJogcimkod ; }
  public void setJgcJogcimkod(String jgcJogcimkod) { this.jgcJogcimkod = jgcJogcimkod ; }

  public String getAdatlapTipus() { return adatlapTipus ; }
  public void setAdatlapTipus(String adatlapTipus) { this.adatlapTipus = adatlapTipus ; }

  public JdvDate getErvKezdDatum() { return ervKezdDatum ; }
  public void setErvKezdDatum(JdvDate ervKezdDatum) { this.ervKezdDatum = ervKezdDatum ; }

  public JdvDate getErvVegeDatum() { return ervVegeDatum ; }
  public void setErvVegeDatum(JdvDate ervVegeDatum) { this.ervVegeDatum = ervVegeDatum ; }

  public JdvNumber getLetrehozo() { return letrehozo ; }
  public void setLetrehozo(JdvNumber letrehozo) { this.letrehozo = letrehozo ; }

  public JdvDateTime getLetrehozasIdo() { return letrehozasIdo ; }
  public void setLetrehozasIdo(JdvDateTime letrehozasIdo) { this.letrehozasIdo = letrehozasIdo ; }

  public JdvNumber getModosito() { return modosito ; }
  public void setModosito(JdvNumber modosito) { this.modosito = modosito ; }

  public JdvDateTime getModositasIdo() { return modositasIdo ; }
  public void setModositasIdo(JdvDateTime modositasIdo) { this.modositasIdo = modositasIdo; }

  public String getJovahagyvaBoo() { return jovahagyvaBoo ; }
  public void setJovahagyvaBoo(String jovahagyvaBoo) { this.jovahagyvaBoo = jovahagyvaBoo ; }

  public JdvNumber getJovahagyo() { return jovahagyo ; }
  public void setJovahagyo(JdvNumber jovahagyo) { this.jovahagyo = jovahagyo ; }

  public JdvDateTime getJovahagyasIdo() { return jovahagyasIdo ; }
  public void setJovahagyasIdo(JdvDateTime jovahagyasIdo) { this.jovahagyasIdo = jovahagyasIdo ; }

  public JdvNumber getJovahagyoErv() { return jovahagyoErv ; }
  public void setJovahagyoErv(JdvNumber jovahagyoErv) { this.jovahagyoErv = jovahagyoErv ; }

  public JdvDateTime getJovahagyasErvIdo() { return jovahagyasErvIdo ; }
  public void setJovahagyasErvIdo(JdvDateTime jovahagyasErvIdo) { this.jovahagyasErvIdo = jovahagyasErvIdo ; }

  public JdvDate getErvtelenreKijelolesDatum() { return ervtelenreKijelolesDatum ; }
  public void setErvtelenreKijelolesDatum(JdvDate ervtelenreKijelolesDatum) { this.ervtelenreKijelolesDatum = ervtelenreKijelolesDatum ; }

  public JdvNumber getId() { return id ; }
  public void setId(JdvNumber id) { this.id = id ; }
} ;
