package pelrerio.krt.menu;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Business facade for the menu; the client numbers its methods 0, 1, 2 in this declaration order.
 */
public interface KrtMenuBf extends JdvBf {
  /**
   * Returns the root menu with the whole tree below it for the given application id.
   */
  KrtMenu getRootMenu(JdvNumber id_alkalmazas) throws JdvBfException;
  String getValidationList() throws JdvBfException;
  boolean isKABAlkalmazas(JdvNumber id_alkalmazas) throws JdvBfException;
}
