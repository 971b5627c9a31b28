/*
 * Describes the outcome of a query load for JdvQueryListener callbacks. It carries one of five
 * type codes, 0 to 4, for success, interruption, an exceeded hit limit, an error or a timeout,
 * plus a sort flag that starts false.
 */
package pelrerio.jdvt.query.client;

import java.util.EventObject;

public class JdvQueryEvent extends EventObject {
    public static final int HITS_LOADED_SUCCESSFULLY = 0;
    public static final int HITS_LOADING_INTERRUPTED = 1;
    public static final int MAXHITS_EXCEEDED = 2;
    public static final int HITS_LOADING_ERROR = 3;
    public static final int QUERYTIMEOUT = 4;

    private int eventType; // Az eseménytípus

    private boolean sort = false;

    public JdvQueryEvent(Object source, int eventType) {
        super(source);
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public boolean isSort() {
        return sort;
    }
    public void setSort(boolean sort) {
        this.sort = sort;
    }
}
