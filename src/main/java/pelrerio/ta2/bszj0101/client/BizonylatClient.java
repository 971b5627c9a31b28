/*
 * Implements Bizonylat on the client side. Each method packs its arguments into a JdvBfRequest,
 * passes it to the inherited getResponse, and unpacks the JdvBfResponse that comes back. Every
 * request carries Bizonylat's fully qualified name, a numeric method index and an Object array
 * whose positions follow the Java parameter list. The indices run 0 through 23 in declaration
 * order. Results are cast from getReturnValue, read with getBooleanReturnValue for boolean
 * methods, or, for the two void methods, checked to be a void return. The class declares no
 * fields, so it adds no state of its own.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.Bizonylat;
import pelrerio.ta2.bszj0101.IktatasAdatokRec;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.iktatoszam.Iktatoszam;

import java.math.BigDecimal;

/**
 * A request names its operation only by the interface name and index, so no two methods may share
 * an index. Overloads with the same Java name are told apart only by their indices.
 */
public class BizonylatClient extends JdvBfClient implements Bizonylat {

   public BizonylatClient() {
      super();
   }

  /**
   * Sends method 0 with an empty parameter array. The result is cast to a raw Hashtable, so its
   * key and value types are not checked here. A return value of any other class raises
   * ClassCastException at the cast.
   */
  public java.util.Hashtable getBejelentesekSzama() throws JdvBfException {
     JdvBfResponse response;
     java.util.Hashtable retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(0);
     request.setParameters( new Object[] {} );

     response = getResponse(request);
     retValue = (java.util.Hashtable) response.getReturnValue();

     return retValue;
  }

  public boolean iktatoszamRendben(Iktatoszam iktatoszam, String folyamat) throws JdvBfException {
     JdvBfResponse response;
     boolean retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(1);
     // The array is sized to the two parameters as nulls, then filled by position: iktatoszam at
     // 0, folyamat at 1.
     request.setParameters( new Object[] { null, null } );
     request.setParameter(0, iktatoszam);
     request.setParameter(1, folyamat);

     response = getResponse(request);
     // Boolean results are read with getBooleanReturnValue rather than a cast, here and in methods
     // 2, 18 and 20.
     retValue = response.getBooleanReturnValue();

     return retValue;
  }

  /**
   * This overload has no folyamat argument. It is sent as its own index 2 with a one-slot array,
   * not as method 1 with a null second parameter.
   */
  public boolean iktatoszamRendben(Iktatoszam iktatoszam) throws JdvBfException {
     JdvBfResponse response;
     boolean retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(2);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, iktatoszam);

     response = getResponse(request);
     retValue = response.getBooleanReturnValue();

     return retValue;
  }

  /**
   * Method 3. A null return value passes through the cast unchanged and reaches the caller as
   * null.
   */
  public Iktatoszam getIktatoszam(JdvNumber iktatasId) throws JdvBfException {
     JdvBfResponse response;
     Iktatoszam retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(3);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, iktatasId);

     response = getResponse(request);
     retValue = (Iktatoszam) response.getReturnValue();

     return retValue;
  }

  /**
   * The two getIktatasAdatokRec overloads differ only in argument type, Iktatoszam here and
   * JdvNumber below. They are sent as separate indices, 4 and 5.
   */
  public IktatasAdatokRec getIktatasAdatokRec(Iktatoszam pIktatoszam) throws JdvBfException {
     JdvBfResponse response;
     IktatasAdatokRec retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(4);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, pIktatoszam);

     response = getResponse(request);
     retValue = (IktatasAdatokRec) response.getReturnValue();

     return retValue;
  }

  public IktatasAdatokRec getIktatasAdatokRec(JdvNumber bszj0101) throws JdvBfException {
     JdvBfResponse response;
     IktatasAdatokRec retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(5);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, bszj0101);

     response = getResponse(request);
     retValue = (IktatasAdatokRec) response.getReturnValue();

     return retValue;
  }

  /**
   * Takes the same single iktatasId as iktatastVissza (method 7), but expects an IktatasAdatokRec
   * back rather than a JdvNumber.
   */
  public IktatasAdatokRec iktatastElfogad(JdvNumber iktatasId) throws JdvBfException {
     JdvBfResponse response;
     IktatasAdatokRec retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(6);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, iktatasId);

     response = getResponse(request);
     retValue = (IktatasAdatokRec) response.getReturnValue();

     return retValue;
  }

  public JdvNumber iktatastVissza(JdvNumber iktatasId) throws JdvBfException {
     JdvBfResponse response;
     JdvNumber retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(7);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, iktatasId);

     response = getResponse(request);
     retValue = (JdvNumber) response.getReturnValue();

     return retValue;
  }

  public JdvNumber iktatastRogzit(JdvNumber iktatasId, String muvelet, String token, String alias) throws JdvBfException {
     JdvBfResponse response;
     JdvNumber retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(8);
     // Four slots; the order iktatasId, muvelet, token, alias is the positional
     // contract for method 8.
     request.setParameters( new Object[] { null, null, null, null } );
     request.setParameter(0, iktatasId);
     request.setParameter(1, muvelet);
     request.setParameter(2, token);
     request.setParameter(3, alias);

     response = getResponse(request);
     retValue = (JdvNumber) response.getReturnValue();

     return retValue;
  }

  public TetelAdatokRec getTetelAdatokRec(JdvNumber tetelId) throws JdvBfException {
     JdvBfResponse response;
     TetelAdatokRec retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(9);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, tetelId);

     response = getResponse(request);
     retValue = (TetelAdatokRec) response.getReturnValue();

     return retValue;
  }

  /**
   * Method 10 takes only iktatasId. getElozoTEA and getKovetkezoTEA (methods 11 and 12)
   * additionally pass a tetelId in slot 1.
   */
  public TetelAdatokRec getUtolsoTEA(JdvNumber iktatasId) throws JdvBfException {
     JdvBfResponse response;
     TetelAdatokRec retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(10);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, iktatasId);

     response = getResponse(request);
     retValue = (TetelAdatokRec) response.getReturnValue();

     return retValue;
  }

  public TetelAdatokRec getElozoTEA(JdvNumber iktatasId, JdvNumber tetelId) throws JdvBfException {
     JdvBfResponse response;
     TetelAdatokRec retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(11);
     // Parameter order is iktatasId then tetelId, the same as in getKovetkezoTEA; swapping them would
     // send each value in the other's slot.
     request.setParameters( new Object[] { null, null } );
     request.setParameter(0, iktatasId);
     request.setParameter(1, tetelId);

     response = getResponse(request);
     retValue = (TetelAdatokRec) response.getReturnValue();

     return retValue;
  }

  public TetelAdatokRec getKovetkezoTEA(JdvNumber iktatasId, JdvNumber tetelId) throws JdvBfException {
     JdvBfResponse response;
     TetelAdatokRec retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(12);
     request.setParameters( new Object[] { null, null } );
     request.setParameter(0, iktatasId);
     request.setParameter(1, tetelId);

     response = getResponse(request);
     retValue = (TetelAdatokRec) response.getReturnValue();

     return retValue;
  }

  /**
   * The kartyaBeolvasott string is sent unchanged as the only parameter of method 13, and the
   * result is cast to JdvNumber.
   */
  public JdvNumber getSzemelyId(String kartyaBeolvasott) throws JdvBfException {
     JdvBfResponse response;
     JdvNumber retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(13);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, kartyaBeolvasott);

     response = getResponse(request);
     retValue = (JdvNumber) response.getReturnValue();

     return retValue;
  }

  /**
   * The return type is written fully qualified because SzemelyiAdatokNevek is not imported in this
   * file.
   */
  public pelrerio.ta2.bszj0101.SzemelyiAdatokNevek getSzemelyiAdatokNevek(JdvNumber szemelyId) throws JdvBfException {
     JdvBfResponse response;
     pelrerio.ta2.bszj0101.SzemelyiAdatokNevek retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(14);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, szemelyId);

     response = getResponse(request);
     retValue = (pelrerio.ta2.bszj0101.SzemelyiAdatokNevek) response.getReturnValue();

     return retValue;
  }

  /**
   * Method 15 sends the whole TetelAdatokRec in slot 0 and muvelet in slot 1, and returns whatever
   * TetelAdatokRec the response holds.
   */
  public TetelAdatokRec keziRogzites(TetelAdatokRec tetelAdatok, String muvelet) throws JdvBfException {
     JdvBfResponse response;
     TetelAdatokRec retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(15);
     request.setParameters( new Object[] { null, null } );
     request.setParameter(0, tetelAdatok);
     request.setParameter(1, muvelet);

     response = getResponse(request);
     retValue = (TetelAdatokRec) response.getReturnValue();

     return retValue;
  }

  /**
   * Void method 16. The response must report a void return value; otherwise a JdvBfException
   * naming the returned object's class is thrown, so an unexpected result is not silently dropped.
   */
  public void figyelmenKivulHagy(JdvNumber tetelId, String tetelTabla, String indokolas) throws JdvBfException {
     JdvBfResponse response;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(16);
     request.setParameters( new Object[] { null, null, null } );
     request.setParameter(0, tetelId);
     request.setParameter(1, tetelTabla);
     request.setParameter(2, indokolas);

     response = getResponse(request);
     if (!response.isVoidReturnValue())
        throw new JdvBfException("Unexpected class of return value: " + 
           response.getReturnValue().getClass().getName());
  }

  /**
   * Method 17. The return value is cast to String, so a non-String result fails here with
   * ClassCastException.
   */
  public String getTetelKategoria(JdvNumber tetelId) throws JdvBfException {
     JdvBfResponse response;
     String retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(17);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, tetelId);

     response = getResponse(request);
     retValue = (String) response.getReturnValue();

     return retValue;
  }

  public boolean oferhetetlenMiattiEll(JdvNumber tetelId) throws JdvBfException {
     JdvBfResponse response;
     boolean retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(18);
     request.setParameters( new Object[] { null } );
     request.setParameter(0, tetelId);

     response = getResponse(request);
     retValue = response.getBooleanReturnValue();

     return retValue;
  }

  /**
   * Unlike most methods here, igazolasId is passed as a BigDecimal, not a JdvNumber, so callers must
   * convert before calling.
   */
  public String hatIgazolasEllenorzes(String ugyTipus, String tajSzam, BigDecimal igazolasId) throws JdvBfException {
     JdvBfResponse response;
     String retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(19);
     request.setParameters( new Object[] { null, null, null } );
     request.setParameter(0, ugyTipus);
     request.setParameter(1, tajSzam);
     request.setParameter(2, igazolasId);

     response = getResponse(request);
     retValue = (String) response.getReturnValue();

     return retValue;
  }

  /**
   * Method 20 has six positional slots. iktatoszamKihezTart below takes the same values without
   * alszam, so there felhasznaloId sits at slot 3 instead of 4 and mepKod at 4 instead of 5.
   */
  public boolean iktatoszamNemFoglalte(JdvNumber foszam, String iktatasDatum, String sav, String alszam, JdvNumber felhasznaloId, String mepKod) throws JdvBfException {
     JdvBfResponse response;
     boolean retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(20);
     request.setParameters( new Object[] { null, null, null, null, null, null } );
     request.setParameter(0, foszam);
     request.setParameter(1, iktatasDatum);
     request.setParameter(2, sav);
     request.setParameter(3, alszam);
     request.setParameter(4, felhasznaloId);
     request.setParameter(5, mepKod);

     response = getResponse(request);
     retValue = response.getBooleanReturnValue();

     return retValue;
  }

  public String iktatoszamKihezTart(JdvNumber foszam, String iktatasDatum, String sav, JdvNumber felhasznaloId, String mepKod) throws JdvBfException {
     JdvBfResponse response;
     String retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(21);
     request.setParameters( new Object[] { null, null, null, null, null } );
     request.setParameter(0, foszam);
     request.setParameter(1, iktatasDatum);
     request.setParameter(2, sav);
     request.setParameter(3, felhasznaloId);
     request.setParameter(4, mepKod);

     response = getResponse(request);
     retValue = (String) response.getReturnValue();

     return retValue;
  }

  /**
   * Method 22 returns a BigDecimal rather than a JdvNumber, so the cast further down expects
   * exactly that class.
   */
  public BigDecimal szemelytRogzitIktatashoz(JdvNumber foszam, String iktatasDatum, String sav, String alszam, JdvNumber felhasznaloId, String mepKod, String tajSzam, String ugyTipus) throws JdvBfException {
     JdvBfResponse response;
     BigDecimal retValue;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(22);
     // Eight positional slots; foszam, iktatasDatum, sav, alszam, felhasznaloId, mepKod, tajSzam, ugyTipus must stay
     // in this order for method 22.
     request.setParameters( new Object[] { null, null, null, null, null, null, null, null } );
     request.setParameter(0, foszam);
     request.setParameter(1, iktatasDatum);
     request.setParameter(2, sav);
     request.setParameter(3, alszam);
     request.setParameter(4, felhasznaloId);
     request.setParameter(5, mepKod);
     request.setParameter(6, tajSzam);
     request.setParameter(7, ugyTipus);

     response = getResponse(request);
     retValue = (BigDecimal) response.getReturnValue();

     return retValue;
  }

  /**
   * Void method 23 sends pdfNev, pdfHely and a BigDecimal igazolasId, the same identifier type
   * used by hatIgazolasEllenorzes. Like figyelmenKivulHagy, it rejects any response that is not a
   * void return.
   */
  public void pdfMentes(String pdfNev, String pdfHely, BigDecimal igazolasId) throws JdvBfException {
     JdvBfResponse response;

     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(Bizonylat.class.getName());
     request.setMethod(23);
     request.setParameters( new Object[] { null, null, null } );
     request.setParameter(0, pdfNev);
     request.setParameter(1, pdfHely);
     request.setParameter(2, igazolasId);

     response = getResponse(request);
     if (!response.isVoidReturnValue())
        throw new JdvBfException("Unexpected class of return value: " + 
           response.getReturnValue().getClass().getName());
  }

}
