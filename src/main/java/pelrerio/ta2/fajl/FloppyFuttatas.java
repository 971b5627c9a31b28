/*
 * A remote interface with two start calls that each return an int. One takes a single int id and
 * the other takes two ints.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface FloppyFuttatas extends JdvBf {

    public int szerkIndit(int ftnId) throws JdvBfException;

    public int floppyIndit(int k, int d) throws JdvBfException;
}
