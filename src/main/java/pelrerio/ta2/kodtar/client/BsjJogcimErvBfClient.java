/*
 * Implements BsjJogcimErvBf by turning each call into a JdvBfRequest and passing it to the
 * inherited getResponse. Every method follows the same order: name the interface, set an operation
 * index (0 through 7 in declaration order), size the parameter array to the argument count, fill
 * the slots by position, then read the reply. All eight operations put jgcJogcimkod, adatlapTipus
 * and ervKezdDatum in slots 0, 1 and 2, and any further arguments follow in signature order.
 * Replies are either cast to a record type, read as a boolean, or checked to be void. The class
 * declares no fields of its own.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.BsjJogcimErvBf;
import pelrerio.ta2.kodtar.BsjJogcimErvInfo;
import pelrerio.ta2.kodtar.BsjJogcimErvRec;

public class BsjJogcimErvBfClient extends JdvBfClient implements BsjJogcimErvBf {

	/**
	 * Operation 0 copies the seven arguments into slots 0 to 6 in signature order. The reply is
	 * cast to BsjJogcimErvRec, so a null reply returns null and a reply of another type throws
	 * ClassCastException.
	 */
	public BsjJogcimErvRec insertRec(
		                         String jgcJogcimkod, String adatlapTipus,
		                         JdvDate ervKezdDatum,
		                         JdvDate ervVegeDatum,
		                         JdvDate ervtelenreKijelolesDatum,
		                         JdvNumber modosito,
		                         JdvNumber letrehozo)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimErvBf.class.getName());
	    // Each method in this class uses its own index, and the index is the only part of the
	    // request that names the operation, so two methods sharing an index would send
	    // indistinguishable requests.
	    request.setMethod(0);
	    // There are seven slots, one per argument, and slot order follows the signature, so
	    // reordering the setParameter calls would change which value travels in which position.
	    request.setParameters(new Object[7]);
	    request.setParameter(0, jgcJogcimkod);
	    request.setParameter(1, adatlapTipus);
	    request.setParameter(2, ervKezdDatum);
	    request.setParameter(3, ervVegeDatum);
	    request.setParameter(4, ervtelenreKijelolesDatum);
	    request.setParameter(5, modosito);
	    request.setParameter(6, letrehozo);

	    JdvBfResponse response = getResponse(request);
	    BsjJogcimErvRec retValue = (BsjJogcimErvRec) response.getReturnValue();
	    return retValue;
	}

	/**
	 * Operation 1 is identified by the three key values alone, and since nothing is returned the
	 * reply is checked rather than read.
	 */
	public void deleteRec(
		                   String jgcJogcimkod, String adatlapTipus,
		                   JdvDate ervKezdDatum)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimErvBf.class.getName());
	    request.setMethod(1);
	    request.setParameters(new Object[3]);
	    request.setParameter(0, jgcJogcimkod);
	    request.setParameter(1, adatlapTipus);
	    request.setParameter(2, ervKezdDatum);

	    JdvBfResponse response = getResponse(request);
	    // A reply that carries a value is treated as an error, and the exception message ends with
	    // that value's class name; for example, a BsjJogcimErvRec reply would put that class's
	    // full name in the message.
	    if(!response.isVoidReturnValue()) {
	        throw new JdvBfException("Unexpected class of return value: "
	                + response.getReturnValue().getClass().getName());
	    }
	}

	/**
	 * Operation 2 sends the same three keys as deleteRec, and the reply is cast to
	 * BsjJogcimErvInfo, so a null reply passes the cast and is returned as null.
	 */
	public BsjJogcimErvInfo getBsjJogcimErvInfo(
		                                     String jgcJogcimkod,
		                                     String adatlapTipus,
		                                     JdvDate ervKezdDatum)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimErvBf.class.getName());
	    request.setMethod(2);
	    request.setParameters(new Object[3]);
	    request.setParameter(0, jgcJogcimkod);
	    request.setParameter(1, adatlapTipus);
	    request.setParameter(2, ervKezdDatum);

	    JdvBfResponse response = getResponse(request);
	    BsjJogcimErvInfo retValue = (BsjJogcimErvInfo) response.getReturnValue();
	    return retValue;
	}

	/**
	 * Operation 3 reads its result through getBooleanReturnValue instead of a cast, so the caller
	 * always gets a primitive boolean.
	 */
	public boolean egyediseg(
		                  String jgcJogcimkod, String adatlapTipus,
		                  JdvDate ervKezdDatum)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimErvBf.class.getName());
	    request.setMethod(3);
	    request.setParameters(new Object[3]);
	    request.setParameter(0, jgcJogcimkod);
	    request.setParameter(1, adatlapTipus);
	    request.setParameter(2, ervKezdDatum);

	    JdvBfResponse response = getResponse(request);
	    boolean retValue = response.getBooleanReturnValue();
	    return retValue;
	}

	/**
	 * This sends exactly the same three values in the same slots as egyediseg, and only index 4
	 * tells the two requests apart.
	 */
	public boolean atfedes(
		                String jgcJogcimkod, String adatlapTipus,
		                JdvDate ervKezdDatum)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimErvBf.class.getName());
	    request.setMethod(4);
	    request.setParameters(new Object[3]);
	    request.setParameter(0, jgcJogcimkod);
	    request.setParameter(1, adatlapTipus);
	    request.setParameter(2, ervKezdDatum);

	    JdvBfResponse response = getResponse(request);
	    boolean retValue = response.getBooleanReturnValue();
	    return retValue;
	}

	/**
	 * Operation 5 uses five slots: the three keys, then ervtelenreKijelolesDatum in slot 3 and
	 * ervtelenito in slot 4. Unlike deleteRec, it returns the reply cast to BsjJogcimErvRec.
	 */
	public BsjJogcimErvRec eltavolitRec(
		                                 String jgcJogcimkod, String adatlapTipus,
		                                 JdvDate ervKezdDatum,
		                                 JdvDate ervtelenreKijelolesDatum,
		                                 JdvNumber ervtelenito)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimErvBf.class.getName());
	    request.setMethod(5);
	    request.setParameters(new Object[5]);
	    request.setParameter(0, jgcJogcimkod);
	    request.setParameter(1, adatlapTipus);
	    request.setParameter(2, ervKezdDatum);
	    request.setParameter(3, ervtelenreKijelolesDatum);
	    request.setParameter(4, ervtelenito);

	    JdvBfResponse response = getResponse(request);
	    BsjJogcimErvRec retValue = (BsjJogcimErvRec) response.getReturnValue();
	    return retValue;
	}

	/**
	 * Operation 6 has parameters and slots that match elutasitas one for one, so the index is the
	 * only difference between the two requests.
	 */
	public void jovahagyas(
		            String jgcJogcimkod, String adatlapTipus,
		            JdvDate ervKezdDatum,
		            Boolean jovahagyvaBoo,
		            JdvNumber modosito,
		            JdvDateTime modositasIdo,
		            JdvNumber jovahagyo)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimErvBf.class.getName());
	    request.setMethod(6);
	    request.setParameters(new Object[7]);
	    request.setParameter(0, jgcJogcimkod);
	    request.setParameter(1, adatlapTipus);
	    request.setParameter(2, ervKezdDatum);
	    // jovahagyvaBoo is a Boolean object here, so it may be
	    // sent as null.
	    request.setParameter(3, jovahagyvaBoo);
	    request.setParameter(4, modosito);
	    // modositasIdo is a JdvDateTime, the only date-time value sent by this class; every other
	    // date here is a JdvDate.
	    request.setParameter(5, modositasIdo);
	    request.setParameter(6, jovahagyo);

	    JdvBfResponse response = getResponse(request);
	    if(!response.isVoidReturnValue()) {
	        throw new JdvBfException("Unexpected class of return value: "
	                + response.getReturnValue().getClass().getName());
	    }
	}

	/**
	 * Operation 7 is the last index used here, and it builds the same seven-slot request as
	 * jovahagyas, including a possibly null jovahagyvaBoo in slot 3.
	 */
	public void elutasitas(
		            String jgcJogcimkod, String adatlapTipus,
		            JdvDate ervKezdDatum,
		            Boolean jovahagyvaBoo,
		            JdvNumber modosito,
		            JdvDateTime modositasIdo,
		            JdvNumber jovahagyo)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimErvBf.class.getName());
	    request.setMethod(7);
	    request.setParameters(new Object[7]);
	    request.setParameter(0, jgcJogcimkod);
	    request.setParameter(1, adatlapTipus);
	    request.setParameter(2, ervKezdDatum);
	    request.setParameter(3, jovahagyvaBoo);
	    request.setParameter(4, modosito);
	    request.setParameter(5, modositasIdo);
	    request.setParameter(6, jovahagyo);

	    JdvBfResponse response = getResponse(request);
	    // This is the same void check as deleteRec and jovahagyas: any returned value raises
	    // JdvBfException instead of being ignored.
	    if(!response.isVoidReturnValue()) {
	        throw new JdvBfException("Unexpected class of return value: "
	                + response.getReturnValue().getClass().getName());
	    }
	}


}
