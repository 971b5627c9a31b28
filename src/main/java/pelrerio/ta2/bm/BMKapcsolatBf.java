package pelrerio.ta2.bm;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Remote business-facade contract; the client stub addresses its methods by index, so declaration
 * order matters.
 */
public interface BMKapcsolatBf extends JdvBf {

  public BmAdatokRec getBmAdatok(String tajSzam) throws JdvBfException; 

  /**
   * Stores the two flag settings for the given TAJ number; returns nothing, and the client rejects any
   * non-void reply.
   */
  public void rogzit(String tajSzam, 
                     boolean isBmKKJelzesBekapcsolva, 
                     boolean isBmSzinkronJelzesBekapcsolva) throws JdvBfException;

}
