package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.OP03_1Bf;

/**
 * Client-side proxy for OP03_1Bf: each method packs its arguments into a request naming the
 * interface and a method number, then sends it through getResponse.
 */
public class OP03_1BfClient extends JdvBfClient implements OP03_1Bf {


	/**
	 * Constructor for the OP03_1BfClient object
	 */
	public OP03_1BfClient() {
	}


	/**
	 * Beallit bm kapcsolatot az adott ertekkel.
	 *
	 *@param id A bovitmeny azonositoja.
	 *@param szemelyId A TAJ szemely azonositoja
	 *@param modositoId A modosito felhasznalo azonositoja.
	 *@exception JdvBfException
	 */
	@Override
	public void beallitBmKapcsolat(JdvNumber id, JdvNumber szemelyId, JdvNumber modositoId) throws JdvBfException {
		// The method number and parameter order must match what the receiving side of OP03_1Bf
		// expects, or the call reaches the wrong operation.
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(OP03_1Bf.class.getName());

		// set method number to beallitBmKapcsolat
		request.setMethod(0);

		// The array is sized to the argument count first; each setParameter index must stay below
		// that size.
		request.setParameters(new Object[3]);
		request.setParameter(0, id);
		request.setParameter(1, szemelyId);
		request.setParameter(2, modositoId);

		JdvBfResponse response = getResponse(request);

		// A void call must come back with a void result; any returned value means the two sides
		// disagree on the method, so it fails here instead of being ignored.
		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: "
					 + response.getReturnValue().getClass().getName());
		}
	}


	/**
	 * Visszadja a bm kapcsolat egyediseget.
	 *
	 *@param id A bovitmeny azonositoja.
	 *@return Igaz, ha a bm kapcsolat egyedi, kulonben ha az allando.
	 *@exception JdvBfException
	 */
	@Override
	public boolean egyediBmKapcsolat(JdvNumber id) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(OP03_1Bf.class.getName());

		// set method number to egyediBmKapcsolat
		request.setMethod(1);

		request.setParameters(new Object[1]);
		request.setParameter(0, id);

		// No void check here: the result is read directly as a boolean, so the response must carry
		// one.
		JdvBfResponse response = getResponse(request);
		boolean retValue = response.getBooleanReturnValue();

		return retValue;
	}


	/**
	 * Visszaadja, hogy vannak e hibak halozati oldalon.
	 *
	 *@param id A bovitmeny azonositoja
	 *@return Visszadolg, hogy vannak e halozati oldali hibak.
	 *@exception JdvBfException
	 */
	@Override
	public boolean vannakETajHibHibak(JdvNumber id) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(OP03_1Bf.class.getName());

		// set method number to vannakETajHibHibak
		request.setMethod(2);

		request.setParameters(new Object[1]);
		request.setParameter(0, id);

		// Same request layout as the other calls, with method number 2 and the extension id as the
		// only parameter.
		JdvBfResponse response = getResponse(request);
		boolean retValue = response.getBooleanReturnValue();

		return retValue;
	}

}
