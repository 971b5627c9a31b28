/*
 * Declares JdvBf operations that all begin with the same triple of jgcJogcimkod, adatlapTipus and
 * ervKezdDatum. They cover an insert, deleteRec and eltavolitRec, an Info lookup, the egyediseg
 * and atfedes checks, and the paired jovahagyas and elutasitas updates. All of them may throw
 * JdvBfException. Data comes back as BsjJogcimErvRec, or as its subclass BsjJogcimErvInfo from the
 * lookup, while deleteRec and the two status calls return nothing.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

public interface BsjJogcimErvBf extends JdvBf 
{
  /**
   * The caller passes the acting user twice, as modosito and as letrehozo.
   */
  BsjJogcimErvRec insertRec (String jgcJogcimkod
                              , String adatlapTipus
                              , JdvDate ervKezdDatum
                              , JdvDate ervVegeDatum
                              , JdvDate ervtelenreKijelolesDatum
                              , JdvNumber modosito
                              , JdvNumber letrehozo
                              ) throws JdvBfException ;
  
  void deleteRec (String jgcJogcimkod
                              , String adatlapTipus
                              , JdvDate ervKezdDatum
                            ) throws JdvBfException ;
  
  BsjJogcimErvInfo getBsjJogcimErvInfo(String jgcJogcimkod
                              , String adatlapTipus
                              , JdvDate ervKezdDatum
                            ) throws JdvBfException ;
  
  /**
   * Shares its parameter list with atfedes; both answer with a bare boolean, and nothing in the
   * signature tells which result a caller should act on.
   */
  boolean egyediseg(String jgcJogcimkod
                              , String adatlapTipus
                              , JdvDate ervKezdDatum
                            ) throws JdvBfException ;

  boolean atfedes(String jgcJogcimkod
                              , String adatlapTipus
                              , JdvDate ervKezdDatum
                            ) throws JdvBfException ;
  
  /**
   * Unlike deleteRec, this returns a BsjJogcimErvRec and also takes ervtelenreKijelolesDatum and
   * ervtelenito.
   */
  BsjJogcimErvRec eltavolitRec(String jgcJogcimkod
                              , String adatlapTipus
                              , JdvDate ervKezdDatum
                              , JdvDate ervtelenreKijelolesDatum
                              , JdvNumber ervtelenito
                            ) throws JdvBfException ;

  /**
   * Has exactly the parameters of elutasitas. jovahagyvaBoo arrives as a Boolean while
   * BsjJogcimErvRec stores that field as a String. The caller also supplies modositasIdo here,
   * whereas insertRec takes no timestamp at all.
   */
  void jovahagyas(String jgcJogcimkod
                              , String adatlapTipus
                              , JdvDate ervKezdDatum
                              , Boolean jovahagyvaBoo
                              , JdvNumber modosito
                              , JdvDateTime modositasIdo
                              , JdvNumber jovahagyo
                            ) throws JdvBfException ;

  void elutasitas(String jgcJogcimkod
                              , String adatlapTipus
                              , JdvDate ervKezdDatum
                              , Boolean jovahagyvaBoo
                              , JdvNumber modosito
                              , JdvDateTime modositasIdo
                              , JdvNumber jovahagyo
                            ) throws JdvBfException ;
}
