package pelrerio.krt.menu.client;

import java.util.EventObject;

/**
 * Tells the calling menu how a modul ended and which menu to show next.
 */
public class KrtMenuModulEvent extends EventObject
{
    /**
     * The calling menu remains active
     */
    public final static int KEEP_CURRENT_MENU = 0;
    /**
     * The calling menu turn back to main menu
     */
    public final static int BACK_TO_MAIN_MENU = 1;
    
    /**
     * Stays null unless the three-argument constructor is used; null means the modul ended without
     * an error.
     */
    private Exception error;
    /**
     * Command code
     * <ul>
     * <li>KEEP_CURRENT_MENU: keep current menu active</li>
     * <li>BACK_TO_MAIN_MENU: back to main menu</li>
     * </ul>
     */
    private int menuCommand;
    
    /**
     * menuCommand is not checked, so any int passes; listeners should expect KEEP_CURRENT_MENU or
     * BACK_TO_MAIN_MENU.
     */
    public KrtMenuModulEvent(Object source, int menuCommand)
    {
        super(source);
        this.menuCommand = menuCommand;
    }
    
    public KrtMenuModulEvent(Object source, int menuCommand, Exception error)
    {
        this(source, menuCommand);
        this.error = error;
    }
    /**
     * Method to get an exception when an modul finished with error.
     */
    public java.lang.Exception getError()
    {
        return this.error;
    }

    /**
     * Getter for property menuCommand.
     * @return Value of property menuCommand.
     */
    public int getMenuCommand()
    {
        return this.menuCommand;
    }

}
