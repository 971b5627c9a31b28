/*
 * Declares operations on top of JdvBf: name lookups by a code or by a TAJ string, a boolean check
 * on a TAJ, single-record lookup, insertion and kod updates; every method can throw
 * JdvBfException.
 */
package pelrerio.bta.haziorvos;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface BNY_01Bf extends JdvBf
{

  public String getMepNev(String mepKod) throws JdvBfException;
  public String getViseltNev(String taj) throws JdvBfException;
  
  public boolean cdvRendben(String taj) throws JdvBfException;
  /**
   * Looks up one record by the TAJ number.
   */
  public BnyNyilatkozatokRec keresRec(String taj)throws JdvBfException;
  public BnyNyilatkozatokRec insert(BnyNyilatkozatokRec rec) throws JdvBfException;
  public BnyNyilatkozatokRec  updateKod1(BnyNyilatkozatokRec rec) throws JdvBfException;
  public BnyNyilatkozatokRec  updateKod2(BnyNyilatkozatokRec rec) throws JdvBfException;
  public BnyNyilatkozatokRec  updateKod3(BnyNyilatkozatokRec rec) throws JdvBfException;
}
