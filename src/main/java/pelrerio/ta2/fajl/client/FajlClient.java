/*
 * Client side of the Fajl interface. Each method packs its arguments into a JdvBfRequest with a
 * fixed index from 0 to 7 and sends it through the inherited getResponse. Methods with results
 * read them from the response, either by a cast for object types or by getBooleanReturnValue for
 * the two katalogizal overloads. modosit and archival accept only a void reply. getMusSor is the
 * call IRF08_02_5 uses to fetch text for display.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.Fajl;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;

import java.math.BigDecimal;
import java.util.Hashtable;

public class FajlClient extends JdvBfClient implements Fajl {

	public Hashtable getDarabok(  ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Fajl");
		request.setMethod(0);
		request.setParameters(new Object[0]);
		JdvBfResponse response = getResponse(request);
		// A reply of another object type fails here with a ClassCastException rather than a
		// JdvBfException. A null value passes the cast and is returned as null.
		Hashtable retValue = (Hashtable)response.getReturnValue();
		return retValue;
	}

	public JdvNumber[] felvesz( FajlRec rec ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Fajl");
		request.setMethod(1);
		request.setParameters(new Object[1]);
		request.setParameter( 0, rec );
		JdvBfResponse response = getResponse(request);
		// The same cast rule applies: the caller receives whatever JdvNumber array the reply
		// holds, null included.
		JdvNumber[] retValue = (JdvNumber[])response.getReturnValue();
		return retValue;
	}

	public void modosit( FajlRec rec ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Fajl");
		request.setMethod(2);
		request.setParameters(new Object[1]);
		request.setParameter( 0, rec );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	public FajlRec getFajl( JdvNumber id ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Fajl");
		request.setMethod(3);
		request.setParameters(new Object[1]);
		request.setParameter( 0, id );
		JdvBfResponse response = getResponse(request);
		FajlRec retValue = (FajlRec)response.getReturnValue();
		return retValue;
	}

	/**
	 * The two katalogizal overloads go out as separate indices, 4 with three arguments and 5 with
	 * none. Java overload resolution at the call site alone decides which remote call is made.
	 */
	public boolean katalogizal( JdvNumber id , KonyvtarRec k , String oszt ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Fajl");
		request.setMethod(4);
		request.setParameters(new Object[3]);
		request.setParameter( 0, id );
		request.setParameter( 1, k );
		request.setParameter( 2, oszt );
		JdvBfResponse response = getResponse(request);
		boolean retValue = response.getBooleanReturnValue();
		return retValue;
	}

	public boolean katalogizal(  ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Fajl");
		request.setMethod(5);
		request.setParameters(new Object[0]);
		JdvBfResponse response = getResponse(request);
		boolean retValue = response.getBooleanReturnValue();
		return retValue;
	}

	public void archival( FajlRec rec ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Fajl");
		request.setMethod(6);
		request.setParameters(new Object[1]);
		request.setParameter( 0, rec );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Takes a BigDecimal id where getFajl takes a JdvNumber. The String reply is returned as cast,
	 * so a null value reaches the caller as null.
	 */
	public String getMusSor( BigDecimal id ) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.Fajl");
		request.setMethod(7);
		request.setParameters(new Object[1]);
		request.setParameter( 0, id );
		JdvBfResponse response = getResponse(request);
		String retValue = (String)response.getReturnValue();
		return retValue;
	}

}
