/*
 * Declares two operations on one query limit, addressed by lekLimitId, each of which receives
 * aktualisFelhasznalo.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Approving or refusing the query limits asked for (URF03_2).
 */
public interface URF03_2Bf extends JdvBf {
  /**
   * Approval carries igeny, igenyDatum, fesId, a start date and the modositoId and modositasIdo
   * pair, whereas refusal needs only the id and the user.
   */
  public void jovahagyas(JdvNumber lekLimitId, JdvNumber igeny, JdvDate igenyDatum, JdvNumber fesId, JdvDate ervKezdDatum,
    JdvNumber modositoId, JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo) throws JdvBfException;

  public void elutasitas(JdvNumber lekLimitId, JdvNumber aktualisFelhasznalo) throws JdvBfException;
}
