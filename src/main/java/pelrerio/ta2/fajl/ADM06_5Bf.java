/*
 * A remote interface with a count query and a run call that takes a user id, both returning an
 * int.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface ADM06_5Bf extends JdvBf {

    public int getCountMigTetelek() throws JdvBfException;

    public int runOcrAttoltes(JdvNumber felhasznaloId) throws JdvBfException;
}
