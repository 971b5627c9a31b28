/*
 * Implements the authorization calls on the client side. Each method builds a JdvBfRequest that
 * names KrtAuthorizationBf, sets a method index and fills a positional parameter array. The
 * request goes out through the inherited getResponse, and the reply is then cast to the return
 * type. Indices 0 to 4 follow the order of the interface's declarations, and 5 to 7 serve
 * credential login, applicationLogin and logoff. Methods without a result only check that the
 * reply holds no value.
 */
package pelrerio.krt.authorization.client;

import pelrerio.jdvt.authorization.JdvUserInfo;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.authorization.KrtAuthorizationBf;
import pelrerio.krt.felhasznalo.FelhasznaloAlkalmazas;

public class KrtAuthorizationBfClient extends JdvBfClient implements KrtAuthorizationBf {

	public JdvUserInfo getUserInfo() throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtAuthorizationBf.class.getName());
		// Index 0 is the first declaration, getUserInfo(); besides the interface name, this number
		// is all that tells the methods apart, so changing it requests another operation.
		request.setMethod(0);
		// An empty array, not null, tells that no arguments are sent.
		request.setParameters(new Object[0]);

		JdvBfResponse response = getResponse(request);

		// A reply of another type makes the cast throw ClassCastException, while a null return
		// value comes back as null.
		JdvUserInfo retValue = (JdvUserInfo)response.getReturnValue();
		return retValue;
	}

	public JdvUserInfo getUserInfo(String userCode) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtAuthorizationBf.class.getName());
		request.setMethod(1);
		// The array is sized to the single argument before slot 0 is filled.
		request.setParameters(new Object[1]);
		request.setParameter(0, userCode);

		JdvBfResponse response = getResponse(request);

		JdvUserInfo retValue = (JdvUserInfo)response.getReturnValue();
		return retValue;
	}

	public FelhasznaloAlkalmazas login(JdvNumber applicationId) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtAuthorizationBf.class.getName());
		request.setMethod(2);
		request.setParameters(new Object[1]);
		// The same applicationId parameter layout is used by applicationLogin at index 6.
		request.setParameter(0, applicationId);

		JdvBfResponse response = getResponse(request);

		FelhasznaloAlkalmazas retValue = (FelhasznaloAlkalmazas)response.getReturnValue();
		return retValue;
	}

	public String getServerVersion() throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtAuthorizationBf.class.getName());
		request.setMethod(3);
		request.setParameters(new Object[0]);

		JdvBfResponse response = getResponse(request);

		// The version is expected as a String reply.
		String retValue = (String)response.getReturnValue();
		return retValue;
	}

	public void updateBejelentkezveBoo(JdvNumber id) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtAuthorizationBf.class.getName());
		request.setMethod(4);
		request.setParameters(new Object[1]);
		request.setParameter(0, id);

		JdvBfResponse response = getResponse(request);
		// No value is expected here, so a non-void reply is reported as an error naming the class
		// of the value received.
		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
		}
	}

	public JdvUserInfo login(String usercode, String password, int mode) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtAuthorizationBf.class.getName());
		// Parameter order is usercode, password, then mode.
		request.setMethod(5);
		request.setParameters(new Object[3]);
		request.setParameter(0, usercode);
		request.setParameter(1, password);
		// The int mode is autoboxed to Integer to fit the Object array.
		request.setParameter(2, mode);

		JdvBfResponse response = getResponse(request);

		JdvUserInfo retValue = (JdvUserInfo)response.getReturnValue();
		return retValue;
	}

	public void applicationLogin(JdvNumber applicationId) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtAuthorizationBf.class.getName());
		request.setMethod(6);
		request.setParameters(new Object[1]);
		request.setParameter(0, applicationId);

		JdvBfResponse response = getResponse(request);
		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
		}
	}

	/**
	 * Index 7 sends no arguments and, like 4 and 6, accepts only a void reply.
	 */
	public void logoff() throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtAuthorizationBf.class.getName());
		request.setMethod(7);
		request.setParameters(new Object[0]);

		JdvBfResponse response = getResponse(request);
		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
		}
	}
}
