/*
 * Declares read and write access to a user's usernev string and JdvNumber id.
 */
package pelrerio.jdvt.authorization;

import pelrerio.jdvt.util.JdvNumber;

public interface JdvUserInfo {
	
	public String getUsernev();
	
	public void setUsernev(String usernev);
	
	public JdvNumber getId();
	
	public void setId(JdvNumber id);

}
