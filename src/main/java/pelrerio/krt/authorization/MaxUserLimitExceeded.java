package pelrerio.krt.authorization;

import pelrerio.jdvt.bf.JdvBfException;

/**
 * Ha a felhasználók száma túllépi az engedélyezett számot.
 */
public class MaxUserLimitExceeded extends JdvBfException {

	public MaxUserLimitExceeded() {
	}


	/**
	 * The message is passed unchanged to JdvBfException.
	 */
	public MaxUserLimitExceeded(String msg) {
		super(msg);
	}
}
