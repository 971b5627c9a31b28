/*
 * Receives a tool's start, milestone and finish events; finish carries any failure exception.
 */
package pelrerio.ta2.dba05;

import java.util.EventListener;

/**
 * Progress Listener.
 * 
 */
public interface ProgressListener extends EventListener {
  public void started(ProgressEvent event);
  public void finished(ProgressEvent event);
  public void milestoneReached(ProgressEvent event);
}
