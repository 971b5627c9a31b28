/*
 * Wraps a java.util.Timer that is created on first use and discarded on cancel, so the same
 * wrapper can schedule again after a cancel, whereas a cancelled java.util.Timer rejects new tasks
 * with IllegalStateException. Each schedule method passes its arguments to the current Timer.
 */
package pelrerio.krt.util.client;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Category;

/**
 * Újrainicializálást biztosít a <code>Timer</code>számára.
 *
 */
public class ReusableTimer
{
    private static final Category log = Category.getInstance(ReusableTimer.class);
    private Timer timer;

    /**
     * Visszaadja az instanciált Timer példányt.
     * Az első híváskor példányosít.
     * @return A Timer példány.
     */
    private Timer getTimer()
    {
        // Creates the Timer lazily, which also recreates it after cancel has set the field to
        // null.
        if (timer == null)
        {
            timer = new Timer();
            log.debug("New timer instance created");
        }
        return timer;
    }

    public void schedule(TimerTask task, Date time)
    {
        getTimer().schedule(task, time);
    }

    /**
     * Lemondja a futó Timer példányt.
     */
    public void cancel()
    {
        if (timer == null)
        {
            log.debug("There isn't any timer instance to drop");
        }
        else
        {
            timer.cancel();
            // Clearing the field lets the next schedule call get a fresh Timer instead of the
            // cancelled one.
            timer = null;
            log.debug("Current timer instance dropped");
        }
    }

    public void schedule(TimerTask task, long delay, long period)
    {
        getTimer().schedule(task, delay, period);
    }

    public void schedule(TimerTask task, Date firstTime, long period)
    {
        getTimer().schedule(task, firstTime, period);
    }

    public void schedule(TimerTask task, long delay)
    {
        getTimer().schedule(task, delay);
    }

    public void scheduleAtFixedRate(TimerTask task, long delay, long period)
    {
        getTimer().scheduleAtFixedRate(task, delay, period);
    }

    public void scheduleAtFixedRate(TimerTask task, Date firstTime, long period)
    {
        getTimer().scheduleAtFixedRate(task, firstTime, period);
    }
}
