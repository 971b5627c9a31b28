/*
 * Implements BsjJogcimekBf as a client: each method wraps its arguments in a JdvBfRequest under
 * operation indices 0 to 5, passes it to the inherited getResponse and converts the reply.
 * jogcimkod is always slot 0, and deleteRec, getBsjJogcimekInfo, jovahagyottAdatlapokSzama and
 * egyediseg send nothing else. insertRec and updateRec carry the full set of String fields, so
 * their slot numbering is where edits need the most care. Replies are cast to BsjJogcimekRec or
 * BsjJogcimekInfo, read as an int or a boolean, or required to be void.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.BsjJogcimekBf;
import pelrerio.ta2.kodtar.BsjJogcimekInfo;
import pelrerio.ta2.kodtar.BsjJogcimekRec;

public class BsjJogcimekBfClient extends JdvBfClient implements BsjJogcimekBf {

	/**
	 * Operation 0 copies twelve arguments into slots 0 to 11 in signature order and returns the
	 * reply cast to BsjJogcimekRec.
	 */
	public BsjJogcimekRec insertRec(
		                         String jogcimkod,
		                         String jogcim,
		                         String ellatas,
		                         JdvNumber letrehozo,
		                         JdvNumber modosito,
		                         String szuneteltet,
		                         String munkaido,
		                         String egeszsegSzolg,
		                         String allampolgarsagiKorlat,
		                         String csakBelfoldi,
		                         String soronKivuli,
		                         String korlatozottJogosultsag)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(0);
	    // Twelve slots: insertRec sends letrehozo at index 3, which updateRec does not send at all.
	    request.setParameters(new Object[12]);
	    request.setParameter(0, jogcimkod);
	    request.setParameter(1, jogcim);
	    request.setParameter(2, ellatas);
	    request.setParameter(3, letrehozo);
	    request.setParameter(4, modosito);
	    request.setParameter(5, szuneteltet);
	    request.setParameter(6, munkaido);
	    request.setParameter(7, egeszsegSzolg);
	    request.setParameter(8, allampolgarsagiKorlat);
	    request.setParameter(9, csakBelfoldi);
	    request.setParameter(10, soronKivuli);
	    request.setParameter(11, korlatozottJogosultsag);

	    JdvBfResponse response = getResponse(request);
	    BsjJogcimekRec retValue = (BsjJogcimekRec) response.getReturnValue();
	    return retValue;
	}

	/**
	 * Operation 1 takes the same fields as insertRec except letrehozo, and returns the reply cast
	 * to BsjJogcimekRec, or null when the reply holds null.
	 */
	public BsjJogcimekRec updateRec(
		                         String jogcimkod,
		                         String jogcim,
		                         String ellatas,
		                         JdvNumber modosito,
		                         String szuneteltet,
		                         String munkaido,
		                         String egeszsegSzolg,
		                         String allampolgarsagiKorlat,
		                         String csakBelfoldi,
		                         String soronKivuli,
		                         String korlatozottJogosultsag)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(1);
	    // Eleven slots, one fewer than insertRec because letrehozo is absent, so every parameter from
	    // modosito onward sits one index lower than in insertRec.
	    request.setParameters(new Object[11]);
	    request.setParameter(0, jogcimkod);
	    request.setParameter(1, jogcim);
	    request.setParameter(2, ellatas);
	    request.setParameter(3, modosito);
	    request.setParameter(4, szuneteltet);
	    request.setParameter(5, munkaido);
	    request.setParameter(6, egeszsegSzolg);
	    request.setParameter(7, allampolgarsagiKorlat);
	    request.setParameter(8, csakBelfoldi);
	    request.setParameter(9, soronKivuli);
	    // Slot 10 is the last of eleven here, while korlatozottJogosultsag sits in slot 11 in
	    // insertRec, so copying a line between the two methods without shifting its index would
	    // misplace the value.
	    request.setParameter(10, korlatozottJogosultsag);

	    JdvBfResponse response = getResponse(request);
	    BsjJogcimekRec retValue = (BsjJogcimekRec) response.getReturnValue();
	    return retValue;
	}

	/**
	 * Operation 2 has jogcimkod as its only slot, and the reply must be void.
	 */
	public void deleteRec(String jogcimkod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(2);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, jogcimkod);

	    JdvBfResponse response = getResponse(request);
	    // Any non-void reply is turned into a JdvBfException whose message gives the returned
	    // value's class name.
	    if(!response.isVoidReturnValue()) {
	        throw new JdvBfException("Unexpected class of return value: "
	                + response.getReturnValue().getClass().getName());
	    }
	}

	/**
	 * Operation 3 returns its single-key lookup result cast to BsjJogcimekInfo, and a null reply
	 * is returned as null.
	 */
	public BsjJogcimekInfo getBsjJogcimekInfo(String jogcimkod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(3);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, jogcimkod);

	    JdvBfResponse response = getResponse(request);
	    BsjJogcimekInfo retValue = (BsjJogcimekInfo) response.getReturnValue();
	    return retValue;
	}

	/**
	 * Operation 4 reads the count with getIntReturnValue, so the caller receives a primitive int
	 * rather than a boxed value.
	 */
	public int jovahagyottAdatlapokSzama(String jogcimkod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(4);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, jogcimkod);

	    JdvBfResponse response = getResponse(request);
	    int retValue = response.getIntReturnValue();
	    return retValue;
	}

	/**
	 * Only jogcimkod is sent, so this check is keyed on that single code.
	 */
	public boolean egyediseg(String jogcimkod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    // Index 5 is the highest in this interface, one past jovahagyottAdatlapokSzama.
	    request.setMethod(5);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, jogcimkod);

	    JdvBfResponse response = getResponse(request);
	    boolean retValue = response.getBooleanReturnValue();
	    return retValue;
	}


}
