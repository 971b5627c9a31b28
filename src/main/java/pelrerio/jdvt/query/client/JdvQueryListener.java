/*
 * Declares a single callback through which a JdvQueryEvent is delivered.
 */
package pelrerio.jdvt.query.client;

import java.util.EventListener;

public interface JdvQueryListener extends EventListener {
    public void hitsLoaded(JdvQueryEvent event);

}
