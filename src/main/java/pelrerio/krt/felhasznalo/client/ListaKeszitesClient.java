/*
 * Client-side stub for ListaKeszites: each call packs its arguments into a request addressed by
 * interface name and method index, sends it through getResponse, and returns the response's value.
 */
package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.krt.felhasznalo.ListaKeszites;

public class ListaKeszitesClient extends JdvBfClient implements ListaKeszites {

  public ListaKeszitesClient() {
  }

  // ListaKeszites implementáció
  public String listaKeszit(String sql, String listaNev) throws JdvBfException  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(ListaKeszites.class.getName());
    // Method index 0 and the parameter order sql then listaNev form the contract with the
    // receiving side; the reply value is cast to String.
    request.setMethod(0);
    request.setParameters(new Object[2]);
    request.setParameter(0, sql);
    request.setParameter(1, listaNev);
    JdvBfResponse response = getResponse(request);
    String retValue = (String)response.getReturnValue();
    return retValue;
  }
}
