/*
 * Declares JdvBf operations on records addressed by one String jogcimkod: insert, update, delete,
 * an Info lookup, an int-returning jovahagyottAdatlapokSzama and a boolean egyediseg check, each
 * able to throw JdvBfException.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface BsjJogcimekBf extends JdvBf 
{
  /**
   * letrehozo comes before modosito here, the reverse of BsjJogcimErvBf.insertRec; both are
   * JdvNumber, so swapped arguments compile without error.
   */
  BsjJogcimekRec insertRec (String jogcimkod
        , String jogcim
        , String ellatas
        , JdvNumber letrehozo
        , JdvNumber modosito
        , String szuneteltet
        , String munkaido
        , String egeszsegSzolg
        , String allampolgarsagiKorlat
        , String csakBelfoldi
        , String soronKivuli
        , String korlatozottJogosultsag
        ) throws JdvBfException ;
  
  /**
   * Takes modosito but no letrehozo, with the same seven String fields as insertRec.
   */
  BsjJogcimekRec updateRec (String jogcimkod
        , String jogcim
        , String ellatas
        , JdvNumber modosito
        , String szuneteltet
        , String munkaido
        , String egeszsegSzolg
        , String allampolgarsagiKorlat
        , String csakBelfoldi
        , String soronKivuli
        , String korlatozottJogosultsag
        ) throws JdvBfException ;
  
  void deleteRec (String jogcimkod
        ) throws JdvBfException ;
  
  BsjJogcimekInfo getBsjJogcimekInfo(String jogcimkod
        ) throws JdvBfException ;
  
  int jovahagyottAdatlapokSzama(String jogcimkod
        ) throws JdvBfException ;
  
  boolean egyediseg(String jogcimkod
        ) throws JdvBfException ;
  
}
