package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.monitorozas.OP03_2Bf;

/**
 * Client-side proxy for OP03_2Bf; method numbers 0 to 3 follow the order of the methods below.
 */
public class OP03_2BfClient extends JdvBfClient implements OP03_2Bf {


	/**
	 * Constructor for the OP03_2BfClient object
	 */
	public OP03_2BfClient() {
	}


	/**
	 * Visszadja az az adott kapcsolat egyediseget
	 *
	 *@param bmKapcsolat A kapcsolat azonositoja
	 *@return true, ha a kapcsolat egyedi
	 */
	@Override
	public boolean egyediBmKapcsolat(JdvNumber szemelyId, JdvNumber bmKapcsolat) throws JdvBfException {
		// The method number and parameter positions must match what the receiving side of OP03_2Bf
		// expects.
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(OP03_2Bf.class.getName());

		// set method number to egyediBmKapcsolat
		request.setMethod(0);

		// Two parameters: szemelyId at index 0 and bmKapcsolat at index 1.
		request.setParameters(new Object[2]);
		request.setParameter(0, szemelyId);
		request.setParameter(1, bmKapcsolat);

		JdvBfResponse response = getResponse(request);
		boolean retValue = response.getBooleanReturnValue();

		return retValue;
	}


	/**
	 * Beallitja a bmk kapcsolot erteke.
	 *
	 *@param bmKapcsolat A kapcsolat azonosito.
	 *@param felhasznaloId A modosito felhasznalo azonositoja
	 */
	@Override
	public void megfeleltetBeallitBmKapcsolat(JdvNumber szemelyId, JdvNumber bmKapcsolat, JdvNumber felhasznaloId) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(OP03_2Bf.class.getName());

		// set method number to megfeleltetBeallitBmKapcsolat
		request.setMethod(1);

		request.setParameters(new Object[3]);
		request.setParameter(0, szemelyId);
		request.setParameter(1, bmKapcsolat);
		request.setParameter(2, felhasznaloId);

		JdvBfResponse response = getResponse(request);

		// A void call must return no value; anything else is reported as a mismatch.
		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: "
					 + response.getReturnValue().getClass().getName());
		}
	}


	/**
	 *@param tajSzam     A szemely TAJ szama
	 *@param felhasznaloId A modosito felhasznalo azonositoja
	 */
	@Override
	public int megfeleltet(String tajSzam, JdvNumber bvaId, JdvNumber felhasznaloId) throws JdvBfException {
		// The TAJ number goes first, followed by the two ids; the int result is passed back unchanged.
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(OP03_2Bf.class.getName());

		// set method number to megfeleltet
		request.setMethod(2);

		request.setParameters(new Object[3]);
		request.setParameter(0, tajSzam);
		request.setParameter(1, bvaId);
		request.setParameter(2, felhasznaloId);

		JdvBfResponse response = getResponse(request);
		int retValue = response.getIntReturnValue();

		return retValue;
	}


	/**
	 * Same layout as egyediBmKapcsolat, but with method number 3 and an int result.
	 */
	@Override
	public int ujrafeldolgoztat(JdvNumber bvaId, JdvNumber felhasznaloId) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(OP03_2Bf.class.getName());

		// set method number to ujrafeldolgoztat
		request.setMethod(3);

		request.setParameters(new Object[2]);
		request.setParameter(0, bvaId);
		request.setParameter(1, felhasznaloId);

		JdvBfResponse response = getResponse(request);
		int retValue = response.getIntReturnValue();

		return retValue;
	}

}
