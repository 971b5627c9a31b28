package pelrerio.krt.felhasznalo.client;

import java.util.EventObject;

/**
 * Jelszóváltoztatást kezdeményező ablak eseményeit leíró objektum.
 */
public class PasswordChangeEvent extends EventObject {

    /**
     * The source is the dialog that raised the event.
     */
    public PasswordChangeEvent(Object source) {
        super(source);
    }
}
