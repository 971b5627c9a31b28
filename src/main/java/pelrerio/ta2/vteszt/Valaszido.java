/*
 * Remote test operations: tesztTaj and tesztBszj each return a TesztekRec, which callers in
 * TesztTaj and TesztBszj pass back to insert.
 */
package pelrerio.ta2.vteszt;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface Valaszido extends JdvBf {
  void tesztVonal()                          throws JdvBfException;
  TesztekRec tesztTaj(String taj)            throws JdvBfException;
  TesztekRec tesztBszj(String bszj)          throws JdvBfException;
  void insert(TesztekRec teszt)              throws JdvBfException;
}
