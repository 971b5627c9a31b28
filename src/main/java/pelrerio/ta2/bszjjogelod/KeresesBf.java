/*
 * Remote operations for predecessor reprocessing: register a message for reprocessing, fetch a
 * higher processed sequence number, and check for an existing registration.
 */
package pelrerio.ta2.bszjjogelod;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.math.BigDecimal;

public interface KeresesBf 
    extends JdvBf
{

  void ujrafeldolgozasraBejegyzes(BigDecimal uzenet_id, JdvNumber felhasznalo_id,String barKod,String sorszam) throws JdvBfException;
  
  String getMaxSorszam(String barKod,String barKodSorszam) throws JdvBfException;
  
  boolean vanMarBejegyezve(String barKod,String barKodSorszam) throws JdvBfException;
}
