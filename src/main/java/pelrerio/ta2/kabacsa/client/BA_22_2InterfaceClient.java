package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.kabacsa.BA_22_2Interface;

/**
 * Interfesz lekerdezes
 *
 */
public class BA_22_2InterfaceClient extends JdvBfClient
	implements BA_22_2Interface {


	/**
	 * Foglalkoztato megnevezese
	 *
	 * @param kod Foglalkoztato ny. szama
	 *
	 * @return eredmeny
	 *
	 */
	public String getMegnevezes(String kod) throws JdvBfException
		{
		// Visszateresi ertek
		String retValue;

		// Request osszeallitasa
		JdvBfRequest request = new JdvBfRequest();

		// Interface neve
		request.setInterfaceName(BA_22_2Interface.class.getName());

		// Ez a metodusszam konkret erteket tartalmazzon!
		request.setMethod(0);

		// Egy darab parameter.
		request.setParameters(new Object[1]);
		// Kozvetlen hivott metodus parametereinek szamaval egyezzen meg!
		// Foglalkoztato nyilvantartasi szama
		request.setParameter(0, kod);

		// Kliens-szerver kapcsolat elinditasa
		JdvBfResponse response = getResponse(request);

		// Szerveroldalon letrejott valasz return-ertekenek eltarolasa:
		retValue = (String) response.getReturnValue();

		// The server's value is handed back unchanged, and BA_22_1 writes it straight into the
		// name field. A failed call reaches the caller as JdvBfException, not as a value.
		return retValue;
		} // method getMegnevezes

}// class BA_22_2InterfaceClient
