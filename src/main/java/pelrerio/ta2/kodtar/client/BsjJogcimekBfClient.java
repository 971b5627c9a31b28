package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.BsjJogcimekBf;
import pelrerio.ta2.kodtar.BsjJogcimekInfo;
import pelrerio.ta2.kodtar.BsjJogcimekRec;

/**
 * Client stub for BsjJogcimekBf; method indexes 0 to 5 follow the declaration order below and must
 * stay aligned with the receiving side.
 */
public class BsjJogcimekBfClient extends JdvBfClient implements BsjJogcimekBf {

	public BsjJogcimekRec insertRec(
		                         String mepKod,
		                         String kieg,
		                         String irsz,
		                         JdvNumber varosKod,
		                         JdvNumber vktKod,
		                         String bkod,
		                         String hazKod,
		                         String hrsz,
		                         String mepNev1,
		                         String mepNev2,
		                         String powner,
		                         String oep2019Kod12Szj)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(0);
	    // Twelve slots: insertRec sends vktKod at index 4, which updateRec does not send at all.
	    request.setParameters(new Object[12]);
	    request.setParameter(0, mepKod);
	    request.setParameter(1, kieg);
	    request.setParameter(2, irsz);
	    request.setParameter(3, varosKod);
	    request.setParameter(4, vktKod);
	    request.setParameter(5, bkod);
	    request.setParameter(6, hazKod);
	    request.setParameter(7, hrsz);
	    request.setParameter(8, mepNev1);
	    request.setParameter(9, mepNev2);
	    request.setParameter(10, powner);
	    request.setParameter(11, oep2019Kod12Szj);

	    JdvBfResponse response = getResponse(request);
	    BsjJogcimekRec retValue = (BsjJogcimekRec) response.getReturnValue();
	    return retValue;
	}

	public BsjJogcimekRec updateRec(
		                         String mepKod,
		                         String kieg,
		                         String irsz,
		                         JdvNumber varosKod,
		                         String bkod,
		                         String hazKod,
		                         String hrsz,
		                         String mepNev1,
		                         String mepNev2,
		                         String powner,
		                         String oep2019Kod12Szj)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(1);
	    // Eleven slots, one fewer than insertRec because vktKod is absent, so every parameter from
	    // bkod onward sits one index lower than in insertRec.
	    request.setParameters(new Object[11]);
	    request.setParameter(0, mepKod);
	    request.setParameter(1, kieg);
	    request.setParameter(2, irsz);
	    request.setParameter(3, varosKod);
	    request.setParameter(4, bkod);
	    request.setParameter(5, hazKod);
	    request.setParameter(6, hrsz);
	    request.setParameter(7, mepNev1);
	    request.setParameter(8, mepNev2);
	    request.setParameter(9, powner);
	    request.setParameter(10, oep2019Kod12Szj);

	    JdvBfResponse response = getResponse(request);
	    BsjJogcimekRec retValue = (BsjJogcimekRec) response.getReturnValue();
	    return retValue;
	}

	public void deleteRec(String mepKod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(2);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, mepKod);

	    JdvBfResponse response = getResponse(request);
	    // Any non-void response to the delete is turned into a JdvBfException naming the returned
	    // class.
	    if(!response.isVoidReturnValue()) {
	        throw new JdvBfException("Unexpected class of return value: "
	                + response.getReturnValue().getClass().getName());
	    }
	}

	public BsjJogcimekInfo getBsjJogcimekInfo(String mepKod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(3);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, mepKod);

	    JdvBfResponse response = getResponse(request);
	    BsjJogcimekInfo retValue = (BsjJogcimekInfo) response.getReturnValue();
	    return retValue;
	}

	public int jovahagyottAdatlapokSzama(String mepKod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(4);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, mepKod);

	    JdvBfResponse response = getResponse(request);
	    // Read as a primitive int, so this count can never come back as null.
	    int retValue = response.getIntReturnValue();
	    return retValue;
	}

	/**
	 * Only mepKod is sent, so this check is keyed on that single code.
	 */
	public boolean egyediseg(String mepKod)
		throws
			JdvBfException
	{
	    JdvBfRequest request = new JdvBfRequest();
	    request.setInterfaceName(BsjJogcimekBf.class.getName());
	    request.setMethod(5);
	    request.setParameters(new Object[1]);
	    request.setParameter(0, mepKod);

	    JdvBfResponse response = getResponse(request);
	    boolean retValue = response.getBooleanReturnValue();
	    return retValue;
	}


}
