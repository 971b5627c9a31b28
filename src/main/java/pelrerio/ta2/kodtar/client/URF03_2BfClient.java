/*
 * A client-side implementation of URF03_2Bf that packs each call into a JdvBfRequest holding the
 * interface name, a method index and positional parameters. It sends the request through the
 * inherited getResponse and accepts only a void response. Any other kind of response becomes a
 * JdvBfException that names the class of the value returned.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.util.JdvNumber;

/**
 * Implements the business interface URF03_2Bf (calls the server).
 */
public class URF03_2BfClient extends pelrerio.jdvt.bf.client.JdvBfClient implements pelrerio.ta2.kodtar.URF03_2Bf{

    /** Creates a new instance of URF03_2BfClient */
    public URF03_2BfClient() {
    }

	/**
	 * @see pelrerio.ta2.kodtar.URF03_2Bf#jovahagyas(JdvNumber,JdvNumber,pelrerio.jdvt.util.JdvDate,JdvNumber,pelrerio.jdvt.util.JdvDate,JdvNumber,pelrerio.jdvt.util.JdvDateTime,JdvNumber)
	 */
	public void jovahagyas(JdvNumber lekLimitId, JdvNumber igeny, pelrerio.jdvt.util.JdvDate igenyDatum, JdvNumber fesId, pelrerio.jdvt.util.JdvDate ervKezdDatum, JdvNumber modositoId, pelrerio.jdvt.util.JdvDateTime modositasIdo, JdvNumber aktualisFelhasznalo)
		throws pelrerio.jdvt.bf.JdvBfException {

		pelrerio.jdvt.bf.JdvBfRequest request = new pelrerio.jdvt.bf.JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.kodtar.URF03_2Bf");
		// Index 0 identifies jovahagyas and index 1 identifies elutasitas; the request carries no
		// method name, and the parameter slots follow the order of the signature, so both the
		// index and the order must stay fixed.
		request.setMethod(0);
		request.setParameters(new Object[8]);
		request.setParameter(0, lekLimitId);
		request.setParameter(1, igeny);
		request.setParameter(2, igenyDatum);
		request.setParameter(3, fesId);
		request.setParameter(4, ervKezdDatum);
		request.setParameter(5, modositoId);
		request.setParameter(6, modositasIdo);
		request.setParameter(7, aktualisFelhasznalo);
		pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
		// Both operations return nothing, so a non-void response is treated as an error rather
		// than ignored.
		if(response.isVoidReturnValue()) {
			return;
		}
		else {
			throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: "
				+ response.getReturnValue().getClass().getName());
		}
	}

	/**
	 * @see pelrerio.ta2.kodtar.URF03_2Bf#elutasitas(JdvNumber,JdvNumber)
	 */
	public void elutasitas(JdvNumber lekLimitId, JdvNumber aktualisFelhasznalo)
		throws pelrerio.jdvt.bf.JdvBfException {

		pelrerio.jdvt.bf.JdvBfRequest request = new pelrerio.jdvt.bf.JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.kodtar.URF03_2Bf");
		request.setMethod(1);
		// Two slots hold the row id and the acting user; unlike an approval, a rejection sends no
		// row data.
		request.setParameters(new Object[2]);
		request.setParameter(0, lekLimitId);
		request.setParameter(1, aktualisFelhasznalo);
		pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
		if(response.isVoidReturnValue()) {
			return;
		}
		else {
			throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: "
				+ response.getReturnValue().getClass().getName());
		}
	}

}//end class
