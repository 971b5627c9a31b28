package pelrerio.krt.menu.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.KrtMenu;
import pelrerio.krt.menu.KrtMenuBf;

/**
 * Remote stub for KrtMenuBf; each method packs a request that the server dispatches by interface
 * name and method index.
 */
public class KrtMenuBfClient extends JdvBfClient implements KrtMenuBf {
  public KrtMenuBfClient() {
    super();
  }
	/**
	 * A root menü lekérdezése. A root és az alatta lévő összes
	 * menü benne lesz a hierarchiában.
	 * @param id_alkalmazas Az alkalmazás azonosító.
	 * @return A root menü.
	 * @throws JdvBfException A kivételt dobása, ha valami hiba történt a műveletvégzés közben.
	 */
	public KrtMenu getRootMenu(JdvNumber id_alkalmazas) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtMenuBf.class.getName());
		// Index 0 must match getRootMenu's position in KrtMenuBf; reordering the interface breaks
		// the mapping.
		request.setMethod(0);
    // The parameter array must be sized before setParameter fills slot 0.
    request.setParameters(new Object[1]);
    request.setParameter(0, id_alkalmazas);
		JdvBfResponse response = getResponse(request);
		// The returned tree is a copy that arrived through serialization, so changes made here are
		// not sent back to the server.
		KrtMenu retValue = (KrtMenu)response.getReturnValue();
		return retValue;
	}
	/**
	 * A validációs listát adja vissza.
	 * @return A validációs lista
	 * @throws JdvBfException A kivételt dobása, ha valami hiba történt a műveletvégzés közben.
	 */
	public String getValidationList() throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtMenuBf.class.getName());
		// Index 1 is getValidationList, which takes no arguments, so an empty parameter array is
		// sent.
		request.setMethod(1);
    request.setParameters(new Object[0]);
		JdvBfResponse response = getResponse(request);
		String retValue = (String)response.getReturnValue();
		return retValue;
	}
	/**
	 * Alkalmazás KAB-os e?
	 * @param id_alkalmazas Az alkalmazás azonosítója.
	 * @return Ha az alkalmazás KAB-os, akkor true, egyébként false.
	 * @throws JdvBfException A kivételt dobása, ha valami hiba történt a műveletvégzés közben.
	 */
	public boolean isKABAlkalmazas(JdvNumber id_alkalmazas) throws JdvBfException {
		JdvBfRequest request = new JdvBfRequest();
		request.setInterfaceName(KrtMenuBf.class.getName());
		// Index 2 is isKABAlkalmazas; the result is read as a primitive boolean instead of cast
		// from an Object.
		request.setMethod(2);
    request.setParameters(new Object[1]);
    request.setParameter(0, id_alkalmazas);
		JdvBfResponse response = getResponse(request);
		boolean retValue = response.getBooleanReturnValue();
		return retValue;
	}
}
