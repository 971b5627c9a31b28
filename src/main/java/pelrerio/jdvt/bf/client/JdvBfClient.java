/*
 * Client-side executor that forwards each request to one servlet client. That client is shared by
 * all instances through a static field, which setServletClient must fill before the first
 * getResponse. Failures of any kind reach the caller as a thrown JdvBfException rather than as a
 * response carrying one.
 */
package pelrerio.jdvt.bf.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfExecutor;
import pelrerio.jdvt.bf.JdvBfReloginForbiddenException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;

import org.apache.log4j.Category;

public class JdvBfClient implements JdvBfExecutor {
	
	private final Category log = Category.getInstance(JdvBfClient.class);
	
	private static JdvBfServletClient servletClient;
        
    public static void setServletClient(JdvBfServletClient sc) {
    	servletClient = sc;
    }
    
    public static JdvBfServletClient getServletClient() {
    	return servletClient;
    }

	public JdvBfResponse getResponse(JdvBfRequest request) throws JdvBfException {
		JdvBfResponse response = null;
		try {
            // If the response carries a relogin-forbidden exception, its message is shown in an
            // error dialog and the process ends with status -1.
            response = servletClient.getResponse(request);
            if (response.getException() != null) {
            	if (response.getException() instanceof JdvBfReloginForbiddenException) {
                    JdvMessage.errorMsg(new JdvFrame(), response.getException().getMessage());
                    System.exit(-1);
            	}

            }
		}
		catch (Exception e) {
			// Any exception lands here, including a NullPointerException from an unset servlet
			// client or a null response, and a fresh response is made when none exists.
			// JdvBfException instances pass through unchanged and others are wrapped with
			// "JdvBfClient.getResponse()" as the message.
			if (response == null) {
				response = new JdvBfResponse(); 
			}
			response.setException("JdvBfClient.getResponse()", e);
		}
		
		// Rethrows both exceptions sent back in the response and those caught above, so a returned
		// response never holds one.
		if (response.getException() != null) {
			throw response.getException();
		}
		return response;
	}
	
}
