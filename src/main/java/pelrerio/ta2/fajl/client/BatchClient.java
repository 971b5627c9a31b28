/*
 * Forwards each call of the Batch interface to a remote side through the inherited getResponse,
 * one request per call. Every method builds a new JdvBfRequest. The request names the interface as
 * a string, picks the call by a fixed index from 0 to 13, and copies the arguments into a
 * parameter array in declaration order. All fourteen calls here are void, so each one accepts only
 * a void response. Any returned value becomes a JdvBfException that names the value's class. The
 * class declares no fields of its own.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.Batch;

import java.util.Vector;

public class BatchClient extends JdvBfClient implements Batch {

	/**
	 * Sends the file contents (tartalom) as the single argument to method 0; any non-void reply is treated as
	 * a protocol mismatch.
	 */
	public void runBmszlK( byte[] tartalom ) throws JdvBfException {

		// A new request object is built on every call, so repeated calls never reuse request state
		// set up here.
		JdvBfRequest request = new JdvBfRequest();
		// The interface is named by a literal string, not derived from the Batch type, so renaming
		// or moving Batch leaves these requests carrying the old name.
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		// Index 0 identifies runBmszlK. The index, not the Java method name, is what the request
		// carries, so these numbers must stay fixed when calls are added or reordered.
		request.setMethod(0);
		// The array is sized to the single argument that setParameter then places at position 0.
		request.setParameters(new Object[1]);
		request.setParameter( 0, tartalom );
		// Nothing here catches exceptions, so any JdvBfException raised while getting the response
		// reaches the caller unchanged.
		JdvBfResponse response = getResponse(request);
		// A void response is the only outcome that counts as success for this call.
		if( response.isVoidReturnValue() ) {
			return;
		}
		// This line is reached only when the response carries a value. For example, a reply
		// holding a java.lang.String produces a message ending in java.lang.String.
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 1 is sent with an empty parameter array, so no arguments travel, but the same
	 * void-only check applies.
	 */
	public void runBmszlSz(  ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(1);
		request.setParameters(new Object[0]);
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 2 passes the Vector whole as its single parameter, with no check of its contents or of
	 * null on this side.
	 */
	public void runBmszlA( Vector list ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(2);
		request.setParameters(new Object[1]);
		request.setParameter( 0, list );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Sends the parameter vector and the code s as positions 0 and 1 of method 3; swapping them
	 * changes their meaning on the server.
	 */
	public void runOBab( Vector list, String s ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(3);
		request.setParameters(new Object[2]);
		request.setParameter( 0, list );
		request.setParameter( 1, s );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 4 takes exactly the same argument shape as runOBab at index 3, so only the index tells
	 * the two calls apart.
	 */
	public void runOBabLista( Vector list, String s ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(4);
		request.setParameters(new Object[2]);
		request.setParameter( 0, list );
		request.setParameter( 1, s );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 5 hands the boolean to setParameter as a primitive. runBMaf at index 6 has the
	 * identical shape, so mixing up the two methods cannot be caught by argument types.
	 */
	public void runBOaf( boolean valtozasok ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(5);
		request.setParameters(new Object[1]);
		request.setParameter( 0, valtozasok );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	public void runBMaf( boolean valtozasok ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(6);
		request.setParameters(new Object[1]);
		request.setParameter( 0, valtozasok );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 7 takes one Vector argument, the same shape as indices 2, 9 and 13.
	 */
	public void runMasRendszer( Vector list ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(7);
		request.setParameters(new Object[1]);
		request.setParameter( 0, list );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 8 takes no arguments, like indices 1, 10 and 11.
	 */
	public void runTajTaa(  ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(8);
		request.setParameters(new Object[0]);
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	public void runTaaSze( Vector list ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(9);
		request.setParameters(new Object[1]);
		request.setParameter( 0, list );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 10 lacks the run prefix of its neighbours, but its request is built and checked the
	 * same way.
	 */
	public void idozit(  ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(10);
		request.setParameters(new Object[0]);
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	public void runEpenz(  ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(11);
		request.setParameters(new Object[0]);
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 12 sends four values in a fixed order: mind at 0, ev and honap as strings at 1 and 2,
	 * and felhasznaloId at 3. ev and honap go out as whatever text the caller supplies, unchecked.
	 */
	public void runPirosLampa( boolean mind , String ev , String honap , JdvNumber felhasznaloId ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(12);
		request.setParameters(new Object[4]);
		request.setParameter( 0, mind );
		request.setParameter( 1, ev );
		request.setParameter( 2, honap );
		request.setParameter( 3, felhasznaloId );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 13, the highest in this interface, takes one Vector argument.
	 */
	public void runMakUjszulott( Vector list ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Batch");
		request.setMethod(13);
		request.setParameters(new Object[1]);
		request.setParameter( 0, list );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

}
