package pelrerio.krt.util.client;

import java.util.TimerTask;

import org.apache.log4j.Category;

/**
 * A háttérben folyamatosan futó taszkok ütemezését biztosítja.
 * Leszármazottai példányosítják a <code>TimerTask</code>-okat,
 * melyeket a <code>schedule</code> metódusok ismétlődően ütemeznek.
 * <br>
 * Lehetőséget biztosít <code>cancel</code> metódussal az ütemezett taszk lemondására.
 *
 * <br>
 * Rendelkezik a következő egyedi attribútumokkal:
 * <li>log- naplózási lehetőség a példányaiban
 *<li>period- az ismétlés időköze
 * <li>delay- késleltetés beállítása
 */
public abstract class TimerTaskScheduler
{
    /**
     * Only one task is scheduled at a time; task is null whenever nothing is scheduled.
     */
    private static final Category log = Category.getInstance(TimerTaskScheduler.class);

    private TimerTask task;
    private long period = 1000L * 60;   // ezredmásodpercben
    private long delay = 50;


    public TimerTaskScheduler()
    {
        // getName is abstract and is called here from the constructor, before the subclass fields
        // are initialized.
        log.debug(getName() + " task cereated; delay: " + delay + " period: " + period);
    }

    /**
     * <br>
     * Lemondja a jelenleg ütemezett taszkot.
     * @return true, ha nincs ütemezett taszk, vagy a lemondás sikerült.
     */
    public boolean cancel()
    {
        if (log.isDebugEnabled())
        {
            if (task == null)
            {
                log.debug(getName() + " task already cancelled ");
            }
            else
            {
                log.debug(getName() + " task cancelled ");
            }
        }
        // If TimerTask.cancel returns false (already run or cancelled), task is kept. A later
        // schedule then throws "already scheduled".
        boolean isDone = (task == null) ? true : task.cancel();
        if (isDone)
        {
            task = null;
        }
        return isDone;
    }

    /**
     * Taszk ütemezése aktuális delay-vel.
     *
     */
    public void schedule()
    {
        schedule(this.getDelay());
    }

    /**
     * Taszk ütemezése paraméterben kapott időzítéssel.
     *
     * @param delay ezredmásodpercekben értendő.
     */

    public void schedule(long delay)
    {
        // A new task is built on each scheduling, because a cancelled TimerTask cannot be
        // scheduled again.
        if (task == null)
        {
            try
            {
                task = newTask();
                JdvClientSystem.getTimer().schedule(task, delay, this.getPeriod());
                log.debug(getName() + " task scheduled");
            }
            catch(Exception e)
            {
                // Wraps exceptions such as IllegalStateException from a cancelled timer; only
                // their text is kept.
                task = null;
                throw new RuntimeException(e.toString());
            }
        }
        else
        {
            throw new RuntimeException(getName() + " task already scheduled");
        }
    }

    // delay-ben és period-ban ezredmásodpercekben értendő.
    public long getPeriod()
    {
        return period;
    }

    public void setPeriod(long period)
    {
        this.period = period;
        log.debug(getName() + " task; period is set to " + this.period);
    }

    public abstract String getName();
    protected abstract TimerTask newTask();

    public long getDelay()
    {
        return delay;
    }

    public void setDelay(long delay)
    {
        this.delay = delay;
        log.debug(getName() + " task; delay is set to " + this.delay);
    }

    /**
     * Perceket ezredmásodpercre vált át.
     * @param minutes Percek száma.
     */
    public static long minutesToMills(int minutes)
    {
        // The 60L forces long arithmetic, so no int overflow occurs; e.g. 10 gives 600000.
        return minutes * 60L * 1000;
    }
}
