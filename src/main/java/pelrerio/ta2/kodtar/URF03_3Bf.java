/*
 * Declares two operations on a record addressed by id, and both have identical parameter lists.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Approving or refusing the interfaces (URF03_3).
 */
public interface URF03_3Bf extends JdvBf {
  public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
    JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo) throws JdvBfException;

  /**
   * Takes exactly the parameters of jovahagyas, jovahagyvaBoo included, so only the method chosen
   * tells approval from refusal.
   */
  public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
    JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo) throws JdvBfException;
}
