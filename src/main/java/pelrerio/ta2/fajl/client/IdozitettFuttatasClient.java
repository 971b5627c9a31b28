/*
 * Implements IdozitettFuttatas on the client side by turning each call into a JdvBfRequest and
 * passing it to the getResponse method inherited from JdvBfClient. Every method tags the request
 * with the interface's class name and a fixed method number, copies its arguments into a parameter
 * array sized to match, and unwraps the response's return value. No state is kept between calls,
 * so the methods can be called in any order.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.fajl.IdozitettFuttatas;

/**
 * IdozitettFuttatas interface kliense.
 */
public class IdozitettFuttatasClient extends JdvBfClient implements IdozitettFuttatas
{
	/**
	 * Konstruktor.
	 */
	public IdozitettFuttatasClient()
	{

		// SEMMI
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.IdozitettFuttatas#runIdozitettFuttatas(java.lang.String)
	 */
	@Override
	public String runIdozitettFuttatas(String param) throws JdvBfException
	{

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(IdozitettFuttatas.class.getName());
		// All four requests carry the same interface name, so method number 0 is what marks this
		// operation; the numbers 0 to 3 follow the order of the methods in this class.
		request.setMethod(0);
		// The array is created at the argument count, here one, before setParameter fills slot 0.
		request.setParameters(new Object[1]);
		request.setParameter(0, param);
		JdvBfResponse response = getResponse(request);

		// A null return value passes through the cast, but any other non-String object causes a
		// ClassCastException.
		return (String) response.getReturnValue();
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.IdozitettFuttatas#runIdozitesLekerdezes(java.lang.String)
	 */
	@Override
	public String runIdozitesLekerdezes(String param) throws JdvBfException
	{

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(IdozitettFuttatas.class.getName());
		request.setMethod(1);
		request.setParameters(new Object[1]);
		request.setParameter(0, param);
		JdvBfResponse response = getResponse(request);

		return (String) response.getReturnValue();
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.IdozitettFuttatas#runIdozitesTorles(java.lang.String)
	 */
	@Override
	public String runIdozitesTorles(String param) throws JdvBfException
	{

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(IdozitettFuttatas.class.getName());
		request.setMethod(2);
		request.setParameters(new Object[1]);
		request.setParameter(0, param);
		JdvBfResponse response = getResponse(request);

		return (String) response.getReturnValue();
	}

	/* (non-Javadoc)
	 * @see pelrerio.ta2.fajl.IdozitettFuttatas#idozitesUrese()
	 */
	@Override
	public boolean idozitesUrese() throws JdvBfException
	{

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(IdozitettFuttatas.class.getName());
		request.setMethod(3);
		// This operation takes no arguments, so an empty array is set, and the result is read
		// through getBooleanReturnValue instead of a cast.
		request.setParameters(new Object[0]);
		JdvBfResponse response = getResponse(request);

		return response.getBooleanReturnValue();
	}

}
