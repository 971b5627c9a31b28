/*
 * An exception of the JdvBfException family for an existing login, with or without a message.
 */
package pelrerio.krt.authorization;

import pelrerio.jdvt.bf.JdvBfException;

/**
 * Ha már be van jelentkezve.
 */
public class AlreadyLoggedInException extends JdvBfException {

	public AlreadyLoggedInException() {
	}


	public AlreadyLoggedInException(String msg) {
		super(msg);
	}
}
