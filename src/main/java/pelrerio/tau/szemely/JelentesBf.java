/*
 * Declares a remote business interface with two queries keyed by a taj string, each returning a
 * Vector.
 */
package pelrerio.tau.szemely;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.util.Vector;

public interface JelentesBf extends JdvBf
{
  public Vector jelentesQuery(String taj, char jelleg, String kezdodatum, String vegedatum) throws JdvBfException;
  public Vector szemelyAdatokQuery(String taj)throws JdvBfException;
}
