/*
 * Serializable holder of three public Strings, vezNev, utoNev1 and utoNev2, each null until set.
 */
package pelrerio.ta2.taj101;

import java.io.Serializable;

public class ViseltNev implements Serializable {
  public String vezNev = null;
  public String utoNev1 = null;
  public String utoNev2 = null;
  
  public ViseltNev () {
    
  }
}
