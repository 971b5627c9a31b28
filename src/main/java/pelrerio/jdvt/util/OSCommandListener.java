/*
 * Callback invoked on the OSCommand thread after its command finished or failed.
 */
package pelrerio.jdvt.util;

import java.util.EventListener;

public interface OSCommandListener extends EventListener {

    public void osCommandExecuted(OSCommandEvent evt);
}
