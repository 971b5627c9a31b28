package pelrerio.krt.menu.client;

/**
 * The menu registers this on a modul to regain control and to read the next-menu command.
 */
public interface KrtMenuModulListener extends java.util.EventListener
{
    /**
     * Event to notify the calling menu that the modul finished its job.
     */
    public void modulFinished(KrtMenuModulEvent e);
}
