/*
 * Event handed to OSCommandListener; its source is the OSCommand that ran the command.
 */
package pelrerio.jdvt.util;

import java.util.EventObject;

public class OSCommandEvent extends EventObject {

    public OSCommandEvent(Object source) {

        super(source);
    }
}
