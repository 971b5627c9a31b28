/*
 * Remote JdvBf service with one call that takes a string and returns a string, and may throw
 * JdvBfException.
 */
package pelrerio.ta2.taj101;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Revizori elutasítás szolgáltatás.
 * 
 */
public interface RevizoriElutasitas extends JdvBf {
    public String revElutasitas(String adat) throws JdvBfException;

}
