/*
 * Declares the authorization business-facade calls on top of JdvBf and JdvAuthorization: user info
 * for the current or a named user, login to an application by id returning a
 * FelhasznaloAlkalmazas, the server version string, and updateBejelentkezveBoo by id. Every call
 * may fail with JdvBfException.
 */
package pelrerio.krt.authorization;

import pelrerio.jdvt.authorization.JdvAuthorization;
import pelrerio.jdvt.authorization.JdvUserInfo;
import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.FelhasznaloAlkalmazas;

public interface KrtAuthorizationBf extends JdvBf, JdvAuthorization {
	
	public JdvUserInfo getUserInfo() throws JdvBfException;
	public JdvUserInfo getUserInfo(String userCode) throws JdvBfException;
	public FelhasznaloAlkalmazas login(JdvNumber applicationId) throws JdvBfException;
	String getServerVersion() throws JdvBfException;
	public void updateBejelentkezveBoo(JdvNumber id) throws JdvBfException;
}
