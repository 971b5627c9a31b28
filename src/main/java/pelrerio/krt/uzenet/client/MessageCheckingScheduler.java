package pelrerio.krt.uzenet.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.client.WindowActivationTracer;
import pelrerio.krt.felhasznalo.FelhasznaloAlkalmazas;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.krt.util.client.TimerTaskScheduler;
import pelrerio.krt.uzenet.UzenetBf;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

import org.apache.log4j.Category;

/**
 * Az olvasatlan üzenetek időszakos ellenőrzése. Operátor alkalmazásban az
 * operátornak küldött, egyébként a bejelentkezett felhasználónak küldött
 * olvasatlan üzeneteket számolja, és ha van ilyen, figyelmezteti a
 * felhasználót.
 */
public class MessageCheckingScheduler extends TimerTaskScheduler
{
    private static final Category log = Category.getInstance(MessageCheckingScheduler.class);

    public String getName()
    {
        return "Message Checking Scheduler";
    }

    protected TimerTask newTask()
    {
        return new MessageChecker();
    }

    private static class MessageChecker extends TimerTask
    {
        /**
         * Each task from newTask has its own checker and its own client.
         */
        private UzenetBf uzenetBf = new UzenetBfClient();

        private void checkMessages() throws JdvBfException
        {
            // The user and application are read on every run, so a logout or an application change
            // takes effect at the next tick.
            FelhasznaloInfo felhasznalo = JdvClientSystem.getAktualisFelhasznalo();
            FelhasznaloAlkalmazas alkalmazas = JdvClientSystem.getAktualisAlkalmazas();
            // Nobody is logged in (any more): there is nothing to check.
            if (felhasznalo == null || alkalmazas == null)
            {
                return;
            }
            // Both values are final because the anonymous Runnable reads them.
            final boolean operator = alkalmazas.isOperatorApp();
            // In the operator application the operator's count is used and the user id is ignored.
            final int count = operator
                ? uzenetBf.getNumberOfUnreadForOperator()
                : uzenetBf.getNumberOfUnreadMessages(felhasznalo.getId());
            log.debug("Unread messages: " + count);
            // Nothing is shown for zero. While unread messages remain, the notice repeats on every
            // tick.
            if (count > 0)
            {
                // The check runs on the timer thread; the message is shown on the Swing event thread.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        String msg = operator
                            ? "Az operátornak " + count + " olvasatlan üzenete van!"
                            : "Önnek " + count + " olvasatlan üzenete van!";
                        JdvMessage.infoMsg(WindowActivationTracer.getInstance().getLastActivatedWindow(), msg);
                    }
                });
            }
        }

        /**
         * Every exception is logged and swallowed so that one failing check does not end the
         * timer task.
         */
        public void run()
        {
            try
            {
                checkMessages();
            }
            catch (Exception e)
            {
                // Only Exception is caught; an Error still ends the run and reaches the Timer.
                log.error("Unexpected exception", e);
            }
        }
    }
}
