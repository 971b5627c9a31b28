/*
 * Remote interface with one void operation taking a taj and a modosito string.
 */
package pelrerio.bta.menu;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface LoginBf extends JdvBf {

    public void updateModosito(String taj, String modosito) throws JdvBfException;

}
