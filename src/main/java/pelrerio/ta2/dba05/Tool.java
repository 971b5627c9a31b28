/*
 * An abstract base for runnable jobs that work against a Database; subclasses implement run and
 * keep their progress in the protected row counters. Listeners added through addProgressListener
 * are called synchronously, in the order they were added, by the three fire methods. Each fire
 * method builds one ProgressEvent with this tool as its source and hands it to every listener.
 * When an instance is constructed it copies the static default batch size, so changing the default
 * later affects only tools created afterwards.
 */
package pelrerio.ta2.dba05;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Category;

public abstract class Tool implements Runnable {

    protected Database database;
    /**
     * Raw ArrayList, so adding the same listener twice makes it fire twice per event. remove drops
     * only its first occurrence.
     */
    private List listenerList;
    private static Category log = Category.getInstance(Tool.class);
    protected String name;
    /**
     * Shared by all Tool instances. It starts at 100 and is read only by the constructor.
     */
    private static int defaultTransactionSize = 100;
    protected int maxRows;
    protected int processedRows;
    protected int transactionSize;

    /**
     * A null database is rejected with IllegalArgumentException before any field is set.
     * processedRows starts at 0, while maxRows and name keep their defaults (0 and null) until a
     * subclass assigns them.
     */
    public Tool(Database database) {
        if (database == null) {
            throw new IllegalArgumentException("Database argument is null.");
        }
        this.database = database;
        this.processedRows = 0;
        this.transactionSize = defaultTransactionSize;
        this.listenerList = new ArrayList();
    }

    public abstract void run();

    public int getTransactionSize() {
        return transactionSize;
    }

    /**
     * No range check is made: zero or a negative size is stored as given.
     */
    public void setTransactionSize(int transactionSize) {
        this.transactionSize = transactionSize;
    }

    public Database getDatabase() {
        return database;
    }

    public void addProgressListener(ProgressListener listener) {
        listenerList.add(listener);
    }

    public void removeProgressListener(ProgressListener listener) {
        listenerList.remove(listener);
    }

    public void fireStartedEvent() {
        // The listener list is iterated directly, so a listener that adds or removes listeners
        // from inside its callback triggers ArrayList's ConcurrentModificationException.
        Iterator listeners = listenerList.iterator();
        final ProgressEvent event = new ProgressEvent(this);
        while (listeners.hasNext()) {
            ((ProgressListener) listeners.next()).started(event);
        }
    }

    public void fireFinishedEvent(Exception exception) {
        Iterator listeners = listenerList.iterator();
        // The exception argument travels inside the event, which goes to every listener's finished
        // callback.
        final ProgressEvent event = new ProgressEvent(this, exception);
        while (listeners.hasNext()) {
            ((ProgressListener) listeners.next()).finished(event);
        }
    }

    public void fireMilestoneReachedEvent(int numberOfRows) {
        Iterator listeners = listenerList.iterator();
        // numberOfRows is carried in the event as given. Nothing here updates processedRows, so
        // subclasses keep that counter themselves.
        final ProgressEvent event = new ProgressEvent(this, numberOfRows);
        while (listeners.hasNext()) {
            ((ProgressListener) listeners.next()).milestoneReached(event);
        }
    }

    public String getName() {
        return name;
    }

    public static int getDefaultTransactionSize() {
        return defaultTransactionSize;
    }

    public static void setDefaultTransactionSize(int aSize) {
        defaultTransactionSize = aSize;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public int getProcessedRows() {
        return processedRows;
    }
}
