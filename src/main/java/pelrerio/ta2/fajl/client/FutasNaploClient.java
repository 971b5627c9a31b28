/*
 * Client for the FutasNaplo interface, mapping nine calls to indices 0 to 8 and sending each
 * through the inherited getResponse. nyit returns a JdvNumber, while torol, zar and setFilesH take
 * a JdvNumber as their first argument. getKrtParameter reads a String back, and the remaining
 * calls accept only a void reply. The Java overloads of nyit and zar each become distinct indices,
 * so the number of arguments at the call site picks the remote call.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.FutasNaplo;

public class FutasNaploClient extends JdvBfClient implements FutasNaplo {

	public void torol( JdvNumber id ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FutasNaplo");
		request.setMethod(0);
		request.setParameters(new Object[1]);
		request.setParameter( 0, id );
		JdvBfResponse response = getResponse(request);
		// Success here means a void reply. Any value in the response throws a JdvBfException
		// carrying that value's class name.
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 1 sends param. The no-argument nyit below is index 2, so the two are separate remote
	 * calls rather than one call with a default.
	 */
	public JdvNumber nyit( String param ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FutasNaplo");
		request.setMethod(1);
		request.setParameters(new Object[1]);
		request.setParameter( 0, param );
		JdvBfResponse response = getResponse(request);
		// A reply of another type ends in a ClassCastException, and a null reply is returned as
		// null.
		JdvNumber retValue = (JdvNumber)response.getReturnValue();
		return retValue;
	}

	public JdvNumber nyit(  ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FutasNaplo");
		request.setMethod(2);
		request.setParameters(new Object[0]);
		JdvBfResponse response = getResponse(request);
		JdvNumber retValue = (JdvNumber)response.getReturnValue();
		return retValue;
	}

	public void zar( JdvNumber id ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FutasNaplo");
		request.setMethod(3);
		request.setParameters(new Object[1]);
		request.setParameter( 0, id );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 4 sends megj at position 1 after the id, while zar(id) at index 3 sends the id alone.
	 */
	public void zar( JdvNumber id , String megj ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FutasNaplo");
		request.setMethod(4);
		request.setParameters(new Object[2]);
		request.setParameter( 0, id );
		request.setParameter( 1, megj );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 5 returns the String reply directly after the cast, with no fallback when it is null.
	 */
	public String getKrtParameter( String nev ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FutasNaplo");
		request.setMethod(5);
		request.setParameters(new Object[1]);
		request.setParameter( 0, nev );
		JdvBfResponse response = getResponse(request);
		String retValue = (String)response.getReturnValue();
		return retValue;
	}

	/**
	 * ido is passed as text in whatever format the caller builds; nothing here parses or checks
	 * it.
	 */
	public void setIdozit( String ido ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FutasNaplo");
		request.setMethod(6);
		request.setParameters(new Object[1]);
		request.setParameter( 0, ido );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Key and ertek go in this order as positions 0 and 1.
	 */
	public void setStatus( String nev , String ertek ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FutasNaplo");
		request.setMethod(7);
		request.setParameters(new Object[2]);
		request.setParameter( 0, nev );
		request.setParameter( 1, ertek );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

	/**
	 * Index 8 takes ftnId as a JdvNumber, whereas FloppyFuttatasClient.szerkIndit takes its ftnId
	 * as an int.
	 */
	public void setFilesH( JdvNumber ftnId ) throws JdvBfException {

		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName("pelrerio.ta2.fajl.FutasNaplo");
		request.setMethod(8);
		request.setParameters(new Object[1]);
		request.setParameter( 0, ftnId );
		JdvBfResponse response = getResponse(request);
		if( response.isVoidReturnValue() ) {
			return;
		}
		throw new JdvBfException( "Unexpected class of return value: "
                         + response.getReturnValue().getClass().getName() ); 
	}

}
