/*
 * Single request-to-response operation; JdvBfClient implements it and JdvBfServletClient extends
 * it.
 */
package pelrerio.jdvt.bf;

public interface JdvBfExecutor {
	
	public JdvBfResponse getResponse(JdvBfRequest bfRequest) throws JdvBfException;
	
}
