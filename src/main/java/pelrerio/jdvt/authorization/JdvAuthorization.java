/*
 * Declares login, application selection and logoff as a JdvBf interface, each reporting failure
 * through JdvBfException.
 */
package pelrerio.jdvt.authorization;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface JdvAuthorization extends JdvBf {

	public JdvUserInfo login(String username, String password, int loginType)
		throws JdvBfException;
		
	public void applicationLogin(JdvNumber applicationId)
		throws JdvBfException;
	
	public void logoff() throws JdvBfException;
	
}
