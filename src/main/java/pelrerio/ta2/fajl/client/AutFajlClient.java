/*
 * A client stub for AutFajl that forwards each of its seven calls to the server as a request
 * carrying the interface name, a method index from 0 to 6 and the arguments in order. Object
 * results are cast to the expected type, so a value of another type ends in a ClassCastException.
 * The two void methods, modosit and archival, check that the response is void and otherwise throw
 * JdvBfException naming the class that came back. The two katalogizal overloads reach the server
 * only through their different indices, 4 and 5.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.AutFajl;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;

import java.util.Hashtable;

public class AutFajlClient extends JdvBfClient implements AutFajl
{
	/**
	 * Fileok elkeszitesenel hasznaltak adatait, szamlalot tartalmaz.
	 */
	public Hashtable getDarabok() throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		 request.setInterfaceName(AutFajl.class.getName());
		 request.setMethod(0);
		 request.setParameters(new Object[0]);

		 JdvBfResponse response = getResponse(request);
		 // The keys and values of the table come from the server and are not checked here.
		 Hashtable retValue = (Hashtable)response.getReturnValue();
		 return retValue;
	}

	public JdvNumber[] felvesz(FajlRec rec) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		 request.setInterfaceName(AutFajl.class.getName());
		 request.setMethod(1);
		 request.setParameters(new Object[1]);
		 request.setParameter(0, rec);

		 JdvBfResponse response = getResponse(request);
		 JdvNumber[] retValue = (JdvNumber[])response.getReturnValue();
		 return retValue;
	}

	public void modosit(FajlRec rec) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		 request.setInterfaceName(AutFajl.class.getName());
		 request.setMethod(2);
		 request.setParameters(new Object[1]);
		 request.setParameter(0, rec);

		 JdvBfResponse response = getResponse(request);
		 // If the server returns a value, for example a Boolean, the exception message names
		 // java.lang.Boolean.
		 if (! response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: "+
				response.getReturnValue().getClass().getName());
		 }
	}

	public FajlRec getFajl(JdvNumber id) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		 request.setInterfaceName(AutFajl.class.getName());
		 request.setMethod(3);
		 request.setParameters(new Object[1]);
		 request.setParameter(0, id);

		 JdvBfResponse response = getResponse(request);
		 FajlRec retValue = (FajlRec)response.getReturnValue();
		 return retValue;
	}

	public boolean katalogizal() throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		 request.setInterfaceName(AutFajl.class.getName());
		 request.setMethod(4);
		 request.setParameters(new Object[0]);

		 JdvBfResponse response = getResponse(request);
		 // The no-argument overload uses index 4, and the overload with id and k uses 5.
		 boolean retValue = response.getBooleanReturnValue();
		 return retValue;
	}

	/**
	 * Manualis kataloogizalas, a felhasznaland FajlRec valtozok utolso elekeit feltetelezi kitoltve.
	 */
	public boolean katalogizal(JdvNumber id, KonyvtarRec k) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		 request.setInterfaceName(AutFajl.class.getName());
		 request.setMethod(5);
		 request.setParameters(new Object[2]);
		 // Arguments are sent with id first and k second, and the server must read them in that
		 // order.
		 request.setParameter(0, id);
		 request.setParameter(1, k);

		 JdvBfResponse response = getResponse(request);
		 boolean retValue = response.getBooleanReturnValue();
		 return retValue;
	}

	public void archival(FajlRec rec) throws JdvBfException
	{
		JdvBfRequest request = new JdvBfRequest();
		 request.setInterfaceName(AutFajl.class.getName());
		 request.setMethod(6);
		 request.setParameters(new Object[1]);
		 request.setParameter(0, rec);

		 JdvBfResponse response = getResponse(request);
		 if (! response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: "+
				response.getReturnValue().getClass().getName());
		 }
	}

}
