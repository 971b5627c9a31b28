/*
 * Client-side proxy for the UzenetBf operations. Each method packs its arguments into a
 * JdvBfRequest tagged with the UzenetBf interface name and a fixed method index from 0 to 5. It
 * passes the request to the inherited getResponse and turns the JdvBfResponse back into the
 * interface's return type. Methods with results read an int or cast the returned object, while the
 * three void methods only check that the response carries a void return. The class declares no
 * fields, so calls can be made in any order.
 */
package pelrerio.krt.uzenet.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.uzenet.UzenetBf;
import pelrerio.krt.uzenet.UzenetView;

public class UzenetBfClient extends JdvBfClient implements UzenetBf {


	//-------------------------------------------------------------------------
    /**
     * UzenetBf implementáció.
     * <p>
     * {@link UzenetBf#getNumberOfUnreadMessages}
     **/
	@Override
	public int getNumberOfUnreadMessages(final JdvNumber felhasznaloId)
  throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(UzenetBf.class.getName());
		// The interface name and this index are all that identify the operation in the request.
		// Each of the six methods here uses a distinct index, so two methods sharing one would
		// send indistinguishable requests.
		request.setMethod(0);
		// The parameter array is sized first to the argument count, here one, so that setParameter
		// can fill slot 0; slot order follows the Java signature.
		request.setParameters(new Object[1]);
		request.setParameter(0, felhasznaloId);
		
		JdvBfResponse response = getResponse(request);
		
		final int retValue = response.getIntReturnValue();
		return retValue;
		
	}	

	

	//-------------------------------------------------------------------------
    /**
     * UzenetBf implementáció.
     * <p>
     * {@link UzenetBf#getNumberOfUnreadForOperator}
     **/
	@Override
	public int getNumberOfUnreadForOperator()
  throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(UzenetBf.class.getName());
		request.setMethod(1);
		// There are no arguments, so an empty array is sent.
		request.setParameters(new Object[0]);
		
		JdvBfResponse response = getResponse(request);
		
		final int retValue = response.getIntReturnValue();
		return retValue;
		
	}	

	

	//-------------------------------------------------------------------------
    /**
     * UzenetBf implementáció.
     * <p>
     * {@link UzenetBf#sendReplayOfOperator}
     **/
	@Override
	public void sendReplayOfOperator(final JdvNumber uzenetId, final JdvNumber updateCounter, final String szoveg)
  throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(UzenetBf.class.getName());
		request.setMethod(2);
		// Three slots in signature order: message id at 0, update counter at 1, reply text at 2.
		request.setParameters(new Object[3]);
		request.setParameter(0, uzenetId);
		request.setParameter(1, updateCounter);
		request.setParameter(2, szoveg);
		
		JdvBfResponse response = getResponse(request);
		
		// A void operation must come back with a void return. Any other value is rejected with a
		// JdvBfException naming its runtime class.
		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: "
					+ response.getReturnValue().getClass().getName());
		}

		
	}	

	

	//-------------------------------------------------------------------------
    /**
     * UzenetBf implementáció.
     * <p>
     * {@link UzenetBf#getUzenet}
     **/
	@Override
	public UzenetView getUzenet(final JdvNumber uzenetId)
  throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(UzenetBf.class.getName());
		request.setMethod(3);
		request.setParameters(new Object[1]);
		request.setParameter(0, uzenetId);
		
		JdvBfResponse response = getResponse(request);
		
		// This cast is unchecked. A returned object of another type raises ClassCastException,
		// while a null return value passes the cast and is returned as null.
		final UzenetView retValue = (UzenetView) response.getReturnValue();
		return retValue;
		
	}	

	

	//-------------------------------------------------------------------------
    /**
     * UzenetBf implementáció.
     * <p>
     * {@link UzenetBf#sendMessageToOperator}
     **/
	@Override
	public void sendMessageToOperator(final String szoveg)
  throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(UzenetBf.class.getName());
		request.setMethod(4);
		request.setParameters(new Object[1]);
		request.setParameter(0, szoveg);
		
		JdvBfResponse response = getResponse(request);
		
		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: "
					+ response.getReturnValue().getClass().getName());
		}

		
	}	

	

	//-------------------------------------------------------------------------
    /**
     * UzenetBf implementáció.
     * <p>
     * {@link UzenetBf#setMessageToRead}
     **/
	@Override
	public void setMessageToRead(final JdvNumber uzenetId, final JdvNumber updateCounter)
  throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(UzenetBf.class.getName());
		request.setMethod(5);
		request.setParameters(new Object[2]);
		request.setParameter(0, uzenetId);
		request.setParameter(1, updateCounter);
		
		JdvBfResponse response = getResponse(request);
		
		if (!response.isVoidReturnValue()) {
			throw new JdvBfException("Unexpected class of return value: "
					+ response.getReturnValue().getClass().getName());
		}

		
	}	

}
