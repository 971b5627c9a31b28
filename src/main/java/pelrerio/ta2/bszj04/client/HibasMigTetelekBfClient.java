/*
 * Client-side proxy for the HibasMigTetelekBf operations. Each method packs its arguments into a
 * JdvBfRequest tagged with the interface name and a fixed method index, passes it to the inherited
 * getResponse, and unpacks the JdvBfResponse. No state is kept between calls, and every method
 * builds a fresh request. Results come back in one of three ways: a cast object, a boolean via
 * getBooleanReturnValue, or, for the two void methods, a check that nothing was returned.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj04.HibasMigTetelekBf;
import pelrerio.ta2.bszj04.HibasMigTetelekRecord;

public class HibasMigTetelekBfClient extends JdvBfClient implements HibasMigTetelekBf {

  public HibasMigTetelekRecord getHibasMigTetelekRecord(String tabla, String rowid) throws JdvBfException {

    JdvBfRequest __request = new JdvBfRequest();
    __request.setInterfaceName(HibasMigTetelekBf.class.getName());
    // The request carries this index and the interface name, not the Java method name, so each
    // method's index (0 to 5 here) must stay distinct and match the operation it stands for.
    __request.setMethod(0);
    // The parameter array is sized to the argument count first, and the setParameter calls below
    // fill it by position, so the order tabla, rowid is part of the call contract.
    __request.setParameters(new Object[2]);
    __request.setParameter(0, tabla);
    __request.setParameter(1, rowid);

    JdvBfResponse __response = getResponse(__request);
    // A null return value passes the cast and is returned as null; a value of any other type
    // raises ClassCastException.
    HibasMigTetelekRecord __retValue = (HibasMigTetelekRecord) __response.getReturnValue();
    return __retValue;
  }

  public boolean letezoTajBsjMigTajSzamok(String tajSzam) throws JdvBfException {

    JdvBfRequest __request = new JdvBfRequest();
    __request.setInterfaceName(HibasMigTetelekBf.class.getName());
    __request.setMethod(1);
    __request.setParameters(new Object[1]);
    __request.setParameter(0, tajSzam);

    JdvBfResponse __response = getResponse(__request);
    boolean __retValue = __response.getBooleanReturnValue();
    return __retValue;
  }

  public boolean letezoTajBsjMigFoglalkoztatok(JdvNumber nyilvantartasiSzam) throws JdvBfException {

    JdvBfRequest __request = new JdvBfRequest();
    __request.setInterfaceName(HibasMigTetelekBf.class.getName());
    __request.setMethod(2);
    __request.setParameters(new Object[1]);
    __request.setParameter(0, nyilvantartasiSzam);

    JdvBfResponse __response = getResponse(__request);
    boolean __retValue = __response.getBooleanReturnValue();
    return __retValue;
  }

  public void updateTajBsjMigTetelek(String tabla, HibasMigTetelekRecord tetel) throws JdvBfException {

    JdvBfRequest __request = new JdvBfRequest();
    __request.setInterfaceName(HibasMigTetelekBf.class.getName());
    __request.setMethod(3);
    __request.setParameters(new Object[2]);
    __request.setParameter(0, tabla);
    __request.setParameter(1, tetel);

    JdvBfResponse __response = getResponse(__request);
    // A void operation must yield a void response; any returned value is reported as an error
    // naming its runtime class.
    if (!__response.isVoidReturnValue())
      throw new JdvBfException("Unexpected class of return value: " + __response.getReturnValue().getClass().getName());
  }

  public void runMigBetolt(JdvNumber felhasznaloId, String megyekod) throws JdvBfException {

    JdvBfRequest __request = new JdvBfRequest();
    __request.setInterfaceName(HibasMigTetelekBf.class.getName());
    __request.setMethod(4);
    __request.setParameters(new Object[2]);
    __request.setParameter(0, felhasznaloId);
    __request.setParameter(1, megyekod);

    JdvBfResponse __response = getResponse(__request);
    if (!__response.isVoidReturnValue())
      throw new JdvBfException("Unexpected class of return value: " + __response.getReturnValue().getClass().getName());
  }

  public String[][] getBedolgozGrid(String megyekod) throws JdvBfException {

    JdvBfRequest __request = new JdvBfRequest();
    __request.setInterfaceName(HibasMigTetelekBf.class.getName());
    __request.setMethod(5);
    __request.setParameters(new Object[1]);
    __request.setParameter(0, megyekod);

    JdvBfResponse __response = getResponse(__request);
    String[][] __retValue = (String[][]) __response.getReturnValue();
    return __retValue;
  }
}
