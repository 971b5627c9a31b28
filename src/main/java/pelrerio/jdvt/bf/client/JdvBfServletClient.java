/*
 * Transport-level executor that is set up from JdvProperties, takes login credentials with a login
 * type, and can log off. It also uploads and downloads files by document name; file transfers
 * report failure as IOException, while the other operations declare no checked exception.
 */
package pelrerio.jdvt.bf.client;

import pelrerio.jdvt.bf.JdvBfExecutor;
import pelrerio.jdvt.util.JdvProperties;

import java.io.File;
import java.io.IOException;

public interface JdvBfServletClient extends JdvBfExecutor {

	public void initialize(JdvProperties properties);
	
	public void setAuthorizationParams(String username, String password, int loginType);
	
	public void logoff();
	
	public void fileUpload(String docFileName, File file) throws IOException;
	
	public void fileDownLoad(String docFileName, File file) throws IOException;

	public void fileDownLoad(String docFileName, File file, boolean checkFileExists) throws IOException;

	
}
