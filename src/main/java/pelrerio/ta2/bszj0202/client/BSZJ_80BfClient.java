/*
 * Client-side stub for the BSZJ_80Bf interface: each method packs its arguments into a
 * JdvBfRequest, sends it through the inherited getResponse, and unpacks the reply. The request
 * carries the interface's class name plus an integer index, 0 through 5 in declaration order, that
 * identifies the called operation. Methods declared void reject any response that carries a value,
 * while the two value-returning methods read the result directly. No state is kept between calls.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0202.BSZJ_80Bf;
import pelrerio.ta2.bszj0202.ZipFajlRec;

public class BSZJ_80BfClient extends JdvBfClient implements BSZJ_80Bf {
  // --------------------------------------
  // public methods
  // --------------------------------------
  public void updateFutasiAllapot(String azonosito, String futasi_allapot) throws JdvBfException {
    // Index 0 selects the status update. The array must be sized to the argument count before
    // setParameter fills its slots by position.
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(BSZJ_80Bf.class.getName());
    request.setMethod(0);
    request.setParameters(new Object[2]);
    request.setParameter(0, azonosito);
    request.setParameter(1, futasi_allapot);
    JdvBfResponse response = getResponse(request);

    // A void operation should come back with a void marker. Any actual value means the reply does
    // not match this call, so it is reported as a JdvBfException naming the value's class.
    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  public void saveBlobToDisc(String futasId, String fajlNev) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(BSZJ_80Bf.class.getName());
    request.setMethod(1);
    request.setParameters(new Object[2]);
    request.setParameter(0, futasId);
    request.setParameter(1, fajlNev);
    JdvBfResponse response = getResponse(request);

    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  public void updateLetolto(String futasId, JdvNumber felhasznaloId, String futasiAllapot) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(BSZJ_80Bf.class.getName());
    request.setMethod(2);
    request.setParameters(new Object[3]);
    request.setParameter(0, futasId);
    request.setParameter(1, felhasznaloId);
    request.setParameter(2, futasiAllapot);
    JdvBfResponse response = getResponse(request);

    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  public boolean insertFutas(ZipFajlRec zipFajl) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(BSZJ_80Bf.class.getName());
    request.setMethod(3);
    request.setParameters(new Object[1]);
    request.setParameter(0, zipFajl);
    JdvBfResponse response = getResponse(request);
    boolean retValue;
    // The boolean is taken from the response as is, without the void check the other methods use.
    retValue = response.getBooleanReturnValue();
    return retValue;
  }

  public void futtat(ZipFajlRec zipFajl) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(BSZJ_80Bf.class.getName());
    request.setMethod(4);
    request.setParameters(new Object[1]);
    request.setParameter(0, zipFajl);
    JdvBfResponse response = getResponse(request);

    if (!response.isVoidReturnValue()) {
      throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }
  }

  public String getZipFileIdbyZipFileNev(String fileNev) throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(BSZJ_80Bf.class.getName());
    request.setMethod(5);
    request.setParameters(new Object[1]);
    request.setParameter(0, fileNev);
    JdvBfResponse response = getResponse(request);
    String retValue;
    // The cast passes a null result through as null but throws ClassCastException if the reply
    // holds a non-String value.
    retValue = (String)response.getReturnValue();
    return retValue;
  }
}
