package pelrerio.jdvt.authorization;

import pelrerio.jdvt.bf.JdvBfException;

/**
 * A bejelentkezés vagy a jogosultság ellenőrzése nem sikerült. A LoginDialog-ok
 * az üzenetét (getMessage) mutatják meg a felhasználónak.
 */
public class JdvNotAuthorizedException extends JdvBfException {

	/**
	 * Leaves the message to the JdvBfException no-argument constructor, so login dialogs get no
	 * text of this class's own.
	 */
	public JdvNotAuthorizedException() {
		super();
	}

	public JdvNotAuthorizedException(String msg) {
		super(msg);
	}
}
