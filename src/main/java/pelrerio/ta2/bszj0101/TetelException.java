/*
 * Business-layer exception type for this package with only a no-argument constructor.
 */
package pelrerio.ta2.bszj0101;

import pelrerio.jdvt.bf.JdvBfException;

public class TetelException extends JdvBfException
{
  public TetelException()
  {
  }
}
